/*
 * Drives the three results pages by tapping texts and views that AppStart finds in the results
 * content view. Each test follows a first run whose refresh start() waits for, so the draws are
 * already stored. A lottery tap opens its draws, and the info button or a previous draw's row
 * opens a draw's prize table, which prizeRows flattens to strings for comparing. The back button,
 * the back key and the results tab step back through the same pages.
 */
package com.welveza.multilotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.controls.BallRow;
import com.jalranix.lottery.controls.LottoResult;
import com.jalranix.lottery.controls.PrizeDetailsView;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Results: page 1 lists the chosen lotteries, page 2 a lottery's draws, page 3 a draw's prizes,
 * with the stand-in's draws (stubs/draws.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

	/**
	 * Shared by two tests, so the prize page rebuilt after recreate must match the one first
	 * shown; each entry uses prizeRows' prize|amount|winners form.
	 */
	private static final List<String> UK_PRIZES = List.of("Match 6|£3,800,000|0", "Match 5 & Bonus|£61,200|2",
			"Match 5|£1,650|98", "Match 4|£140.00|4,102");

	@Rule
	public final AppStart.DrawService drawService = new AppStart.DrawService();

	/** First run with the lotteries chosen; the refresh against the stand-in is waited for. */
	private static ActivityController<MainTabbedActivity> start(String... lotteries) {
		ActivityController<MainTabbedActivity> main = AppStart.startFirstRun("English", lotteries);
		AppStart.waitForRefresh(main);
		return main;
	}

	@Test
	public void twoLotteriesShowTheirDrawsAndPrizesAndBuyTicketsOpensTheTicketUrl() {
		ResultsActivity results = AppStart.tab(start("EuroJackpot", "UK National Lottery").get(), "Page1");
		View content = results.findViewById(R.id.layout_results_content);

		AppStart.tap(content, "UK National Lottery");
		// Row 0 is the latest draw of the tapped lottery.
		assertEquals(List.of(3, 11, 19, 27, 35, 48, 22), AppStart.views(content, BallRow.class).get(0).getBallList());
		infoButton(content).performClick();
		assertEquals(UK_PRIZES, prizeRows(content));
		// The label is searched with its surrounding spaces, as the view shows it; this lottery's
		// box has none.
		assertNull("no tickets for this lottery", AppStart.find(AppStart.views(content, LottoResult.class).get(0), " Buy tickets "));

		// Two presses step from the prize page to the draws and then to the list.
		results.findViewById(R.id.back_button).performClick();
		results.findViewById(R.id.back_button).performClick();
		AppStart.tap(content, "EuroJackpot");
		List<BallRow> rows = AppStart.views(content, BallRow.class);
		assertEquals(List.of(7, 13, 24, 38, 49, 3, 8), rows.get(0).getBallList());
		assertEquals(List.of(2, 19, 27, 31, 44, 1, 6, 0), rows.get(1).getBallList());
		assertNotNull(AppStart.find(content, "€27,000,000"));
		assertNotNull(AppStart.find(content, "Estimated jackpot\n€34,000,000"));
		// Tapping a previous draw's row opens that draw's prizes, the same page the info button
		// opens for the latest.
		rows.get(1).performClick();
		assertEquals(List.of("Match 5 + 2|€20,000,000|0", "Match 5 + 1|€980,000|1", "Match 4 + 2|€5,003|7",
				"Match 4 + 1|€210.60|30"), prizeRows(content));
		AppStart.tap(AppStart.views(content, LottoResult.class).get(0), " Buy tickets ");
		// The ticket link is started from the results activity, so its shadow records the intent.
		Intent browser = Shadows.shadowOf(results).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.draws.example/tickets/eurojackpot", browser.getDataString());
	}

	@Test
	public void aRecreatedResultsTabShowsTheOpenDrawsPrizes() {
		ActivityController<MainTabbedActivity> main = start("EuroJackpot", "UK National Lottery");
		// The type witness tells tab which activity to return, since the result is chained rather
		// than assigned.
		View content = AppStart.<ResultsActivity>tab(main.get(), "Page1").findViewById(R.id.layout_results_content);
		AppStart.tap(content, "UK National Lottery");
		infoButton(content).performClick();

		// recreate rebuilds the main activity and its tab children, so the tab and its content
		// view must be looked up again.
		main.recreate();
		ResultsActivity results = AppStart.tab(main.get(), "Page1");
		content = results.findViewById(R.id.layout_results_content);
		assertEquals(UK_PRIZES, prizeRows(content));
		// One step back from the restored prize page shows the draws of the same lottery.
		results.findViewById(R.id.back_button).performClick();
		assertEquals(List.of(3, 11, 19, 27, 35, 48, 22), AppStart.views(content, BallRow.class).get(0).getBallList());
	}

	@Test
	public void aDrawnPreviousDrawsRowTakesANewBall() {
		View content = AppStart.<ResultsActivity>tab(start("EuroJackpot").get(), "Page1")
				.findViewById(R.id.layout_results_content);
		AppStart.tap(content, "EuroJackpot");
		BallRow previous = AppStart.views(content, BallRow.class).get(1);
		// Pending main-looper work runs first, so the row is laid out before it is drawn.
		ShadowLooper.idleMainLooper();

		// Drawing keeps a picture of the row and lets its views go.
		previous.draw(new Canvas(Bitmap.createBitmap(320, 100, Bitmap.Config.ARGB_8888)));
		// Adding at index 0 replaces the first value: the row keeps eight values, with 2 turned
		// into 9.
		previous.addBall(0, previous.getResources().getDrawable(R.drawable.ball_blue_large), 9);
		assertEquals(List.of(9, 19, 27, 31, 44, 1, 6, 0), previous.getBallList());
	}

	@Test
	public void superEnalottosLatestRowLeavesRoomForItsThreeBallGroups() throws IOException {
		// Serves one lottery line and one draw line for it, in the format useData takes.
		drawService.useData("lottery 16 EUR 0 http://www.draws.example/tickets/superenalotto",
				"draw 16 160101 101 1 1:5,17,33,48,62,81 47:12 48:70");
		View content = AppStart.<ResultsActivity>tab(start("SuperEnalotto").get(), "Page1")
				.findViewById(R.id.layout_results_content);
		AppStart.tap(content, "SuperEnalotto");
		TextView ball = AppStart.find(AppStart.views(content, BallRow.class).get(0), "5");

		// Eight ball places and a ninth spare, beside 25 pixels for each of the three groups.
		int width = content.getResources().getDisplayMetrics().widthPixels;
		// Example: a 480-pixel wide screen leaves 480 - 75 = 405, so each ball is 405 / 9 = 45
		// pixels wide; integer division drops any remainder.
		assertEquals((width - 3 * 25) / 9, ball.getLayoutParams().width);
	}

	@Test
	public void backButtonAndBackKeyStepBackAPageAndTheResultsTabReturnsToTheList() {
		MainTabbedActivity main = start("EuroJackpot").get();
		ResultsActivity results = AppStart.tab(main, "Page1");
		View content = results.findViewById(R.id.layout_results_content);
		View back = results.findViewById(R.id.back_button);

		AppStart.tap(content, "EuroJackpot");
		infoButton(content).performClick();
		assertNotNull(AppStart.find(content, "Draw information"));
		back.performClick();
		assertNull(AppStart.find(content, "Draw information"));
		assertNotNull(AppStart.find(content, "Estimated jackpot\n€34,000,000"));
		back.performClick();
		assertNotNull(AppStart.find(content, "EuroJackpot"));
		// On page 1 the back button is hidden but keeps its space: INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, back.getVisibility());

		AppStart.tap(content, "EuroJackpot");
		AppStart.views(content, BallRow.class).get(1).performClick();
		// Both halves of the key press go to the main activity and reach the results tab, stepping
		// page 3 back to page 2.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNull(AppStart.find(content, "Draw information"));
		assertNotNull(AppStart.find(content, "Estimated jackpot\n€34,000,000"));

		infoButton(content).performClick();
		// A touch down on the results tab while page 3 shows returns straight to page 1.
		main.findViewById(R.id.layout_results_tab).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertNotNull(AppStart.find(content, "EuroJackpot"));
		assertNull(AppStart.find(content, "Draw information"));
	}

	/** ResultsActivity is instrumented so that its clock is the host's, which the test sets. */
	@Test
	@Config(instrumentedPackages = "com.welveza.multilotto.ResultsActivity")
	public void timeLeftToTheNextDrawIsInDaysHoursAndMinutesAndTbcOnceItHasPassed() {
		ResultsActivity results = AppStart.tab(start("EuroJackpot").get(), "Page1");
		View content = results.findViewById(R.id.layout_results_content);
		// The stand-in serves EuroJackpot's next draw as tomorrow's date.
		long nextDraw = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

		// Whole minutes count: the clock is set half a minute further back.
		SystemClock.setCurrentTimeMillis(nextDraw - (2 * 1440 + 3 * 60 + 1) * 60000L - 30000L);
		AppStart.tap(content, "EuroJackpot");
		assertNotNull(AppStart.find(content, "2 days 3 hours 1 minute"));

		results.findViewById(R.id.back_button).performClick();
		// 1440 + 60 + 5 = 1505 minutes: singular day and hour, plural minutes.
		SystemClock.setCurrentTimeMillis(nextDraw - (1440 + 60 + 5) * 60000L - 30000L);
		AppStart.tap(content, "EuroJackpot");
		assertNotNull(AppStart.find(content, "1 day 1 hour 5 minutes"));

		results.findViewById(R.id.back_button).performClick();
		// A minute after the draw time, the countdown is replaced by TBC.
		SystemClock.setCurrentTimeMillis(nextDraw + 60000L);
		AppStart.tap(content, "EuroJackpot");
		assertNotNull(AppStart.find(content, "TBC"));
	}

	@Test
	public void prizesShowInTheChosenCurrencyWithThousandsSeparatorsAndCents() {
		ActivityController<MainTabbedActivity> main = start("UK National Lottery");
		ResultsActivity results = AppStart.tab(main.get(), "Page1");
		AppStart.choose(main, results, "Euros");
		// Choosing the currency is followed by another refresh wait before the pages are read.
		AppStart.waitForRefresh(main);
		View content = results.findViewById(R.id.layout_results_content);

		AppStart.tap(content, "UK National Lottery");
		assertNotNull(AppStart.find(content, "Estimated jackpot\n€5,647,058"));
		infoButton(content).performClick();
		// Large amounts are whole euros and only the smallest keeps two decimals, as in the pound
		// table; winner counts are unchanged.
		assertEquals(List.of("Match 6|€4,470,588|0", "Match 5 & Bonus|€72,000|2", "Match 5|€1,941|98",
				"Match 4|€164.71|4,102"), prizeRows(content));
	}

	@Test
	public void aLotteryWithNoStoredDrawsShowsTheLoadingToast() {
		ResultsActivity results = AppStart.tab(start("EuroJackpot", "German Lotto").get(), "Page1");
		View content = results.findViewById(R.id.layout_results_content);

		AppStart.tap(content, "German Lotto");
		// The toast text is the string whose id Localisation.MyUpl holds.
		assertEquals(results.getString(Localisation.MyUpl), ShadowToast.getTextOfLatestToast());
		assertNotNull("the list stays", AppStart.find(content, "EuroJackpot"));
		assertNull(AppStart.find(content, "Estimated jackpot"));
	}

	/** The latest box's info button: the page's only tappable image that is not a button. */
	private static View infoButton(View root) {
		for (ImageView image : AppStart.views(root, ImageView.class)) {
			// ImageButton extends ImageView, so buttons must be excluded explicitly; the first
			// match in view order wins.
			if (image.isClickable() && !(image instanceof ImageButton)) {
				return image;
			}
		}
		throw new AssertionError("no info button");
	}

	/** Page 3's prize table rows as "prize|amount|winners". */
	private static List<String> prizeRows(View root) {
		List<String> rows = new ArrayList<>();
		ViewGroup table = AppStart.views(root, PrizeDetailsView.class).get(0);
		// Child 0 is skipped; each later child is a row of three TextViews: prize, amount and
		// winners.
		for (int i = 1; i < table.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) table.getChildAt(i);
			rows.add(((TextView) row.getChildAt(0)).getText() + "|" + ((TextView) row.getChildAt(1)).getText() + "|"
					+ ((TextView) row.getChildAt(2)).getText());
		}
		return rows;
	}
}
