/*
 * Runs the Checker tab from the app's first run against the draw service stub. Tapping numbers in
 * a lottery's BallTables picks them, and the prompt counts down what is left. Check lists the
 * stored draws with matched balls marked, Load more appends older draws, and Reset clears the
 * picks. Picks survive a restart and a recreate. Tests reach the lottery page through
 * openEuroJackpot or openLottery, which share the main controller field.
 */
package com.welveza.multilotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalranix.lottery.controls.BallTable;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Checker job: from the app's start against the draw service stand-in, pick numbers for
 * EuroJackpot (stub lottery 379: 5 main balls of 50, 2 Euro balls of 8) and check them against
 * the stored 180-day draws.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckerTest {

	@Rule
	public final AppStart.DrawService drawService = new AppStart.DrawService();
	/**
	 * Set by openEuroJackpot or by a test and read by openLottery, so it must be assigned before
	 * openLottery runs.
	 */
	private ActivityController<MainTabbedActivity> main;

	@Test
	public void checkListsTheStoredDrawsWithTheMatchedBallsMarked() {
		View content = openEuroJackpot();
		List<BallTable> tables = tables(content);
		pick(tables.get(0), 7, 13, 30, 31, 32);
		pick(tables.get(1), 3, 5);
		ListView list = check(content);
		// The adapter's four rows include the row that shows the heading text found next.
		assertEquals(4, list.getAdapter().getCount());
		assertNotNull(AppStart.find(list, "Checking your numbers"));
		// Newest stub draw 379105: 7,13,24,38,49 and Euro 3,8.
		TextView matched = AppStart.find(list, "2 Main Balls & 1 Euro");
		// Picks 7, 13, 30, 31, 32 with 3, 5 share 7 and 13 with that draw's main balls and 3 with
		// its Euro balls, hence the 2 and 1; the label and the balls sit in the same row layout
		// two levels up, so the row is the label's grandparent.
		View draw = (View) matched.getParent().getParent();
		// Matched main balls use the large blue drawable and unmatched ones the super-light grey;
		// matched Euro balls use the large red and unmatched ones the light grey.
		assertBall(draw, "7", R.drawable.ball_blue_large);
		assertBall(draw, "13", R.drawable.ball_blue_large);
		assertBall(draw, "24", R.drawable.ball_grey_superlight);
		assertBall(draw, "3", R.drawable.ball_red_large);
		assertBall(draw, "8", R.drawable.ball_grey_light);
		// Another row matches a single main ball.
		assertNotNull(AppStart.find(list, "1 Main Ball"));
	}

	@Test
	public void loadMoreAddsTheOlderDraws() throws IOException {
		// Four extra draws are added to the stub's data, each with the same numbers that are
		// picked below.
		drawService.useData("draw 379 379111 811 20 1:1,2,3,4,5 66:1,2", "draw 379 379110 810 25 1:1,2,3,4,5 66:1,2",
				"draw 379 379109 809 30 1:1,2,3,4,5 66:1,2", "draw 379 379108 808 35 1:1,2,3,4,5 66:1,2");
		View content = openEuroJackpot();
		List<BallTable> tables = tables(content);
		pick(tables.get(0), 1, 2, 3, 4, 5);
		pick(tables.get(1), 1, 2);
		ListView list = check(content);
		// Six rows show first; after Load more two more appear, and the last row no longer offers
		// Load more, so the list has reached its end.
		assertEquals(6, list.getAdapter().getCount());
		View last = lastRow(list);
		// The button text carries padding spaces, which find matches exactly.
		AppStart.tap(last, " Load more ");
		assertEquals(8, list.getAdapter().getCount());
		assertNull(AppStart.find(lastRow(list), " Load more "));
	}

	@Test
	public void promptSaysWhatIsLeftAndCheckAppearsWhenNothingIs() {
		View content = openEuroJackpot();
		List<BallTable> tables = tables(content);
		// With nothing picked, the prompt asks for the full counts of 5 main and 2 Euro, and the
		// Check button is not shown.
		assertTrue(shows(content, "Select 5 Main Balls and 2 Euros"));
		assertFalse(shows(content, " Check "));
		pick(tables.get(0), 1, 2, 3, 4);
		pick(tables.get(1), 1);
		// Four of five main and one of two Euro leave 1 and 1, and the prompt switches to the
		// singular words.
		assertTrue(shows(content, "Select 1 Main Ball and 1 Euro"));
		pick(tables.get(0), 5);
		// A full set drops out of the prompt, and Check stays hidden until every set is full.
		assertTrue(shows(content, "Select 1 Euro"));
		assertFalse(shows(content, " Check "));
		pick(tables.get(1), 2);
		assertFalse(shows(content, "Select 1 Euro"));
		assertTrue(shows(content, " Check "));
	}

	@Test
	public void eachTableTakesNoMoreThanItsDrawnCount() {
		View content = openEuroJackpot();
		List<BallTable> tables = tables(content);
		// The sixth main tap and the third Euro tap are ignored because each table is already
		// full.
		pick(tables.get(0), 1, 2, 3, 4, 5, 6);
		pick(tables.get(1), 1, 2, 3);
		assertEquals(Arrays.asList(1, 2, 3, 4, 5), tables.get(0).getSelectedBalls());
		assertEquals(Arrays.asList(1, 2), tables.get(1).getSelectedBalls());
		// Tapping a picked number unpicks it, so removing 2 frees a place for 6; getSelectedBalls
		// returns the values in rising order, not in tap order.
		pick(tables.get(0), 2, 6);
		assertEquals(Arrays.asList(1, 3, 4, 5, 6), tables.get(0).getSelectedBalls());
	}

	@Test
	public void picksAreRestoredOnTheNextStart() {
		View content = openEuroJackpot();
		List<BallTable> tables = tables(content);
		pick(tables.get(0), 9, 21, 40);
		pick(tables.get(1), 4);

		// A second start without the settings flow, since the first run already saved the choices,
		// so the picks can only come from storage.
		main = AppStart.start();
		AppStart.waitForRefresh(main);
		content = openLottery("EuroJackpot");
		tables = tables(content);
		assertEquals(Arrays.asList(9, 21, 40), tables.get(0).getSelectedBalls());
		assertEquals(Arrays.asList(4), tables.get(1).getSelectedBalls());
		// Three of five main and one of two Euro leave 2 and 1.
		assertTrue(shows(content, "Select 2 Main Balls and 1 Euro"));
	}

	@Test
	public void resetClearsThePicksAndTheirStoredRows() {
		View content = openEuroJackpot();
		List<BallTable> tables = tables(content);
		pick(tables.get(0), 7, 13, 30, 31, 32);
		pick(tables.get(1), 3, 5);
		// Reset clears both tables at once and restores the full prompt.
		AppStart.tap(content, " Reset ");
		assertTrue(tables.get(0).getSelectedBalls().isEmpty());
		assertTrue(tables.get(1).getSelectedBalls().isEmpty());
		assertTrue(shows(content, "Select 5 Main Balls and 2 Euros"));
		assertFalse(shows(content, " Check "));
		pick(tables.get(0), 7);
		assertEquals(Arrays.asList(7), tables.get(0).getSelectedBalls());

		// Reopening shows only the 7 picked after Reset, so Reset cleared the stored picks and not
		// only the shown ones.
		content = openLottery("EuroJackpot");
		tables = tables(content);
		assertEquals(Arrays.asList(7), tables.get(0).getSelectedBalls());
		assertTrue(tables.get(1).getSelectedBalls().isEmpty());
	}

	@Test
	public void aRecreatedCheckerKeepsTheOpenLottery() {
		main = AppStart.startFirstRun("English", "EuroJackpot", "UK National Lottery");
		AppStart.waitForRefresh(main);
		openLottery("UK National Lottery");

		main.recreate();
		View content = AppStart.<CheckerActivity>tab(main.get(), "Page2").findViewById(R.id.layout_checker_content);
		// The recreated tab still shows the lottery opened before, and its prompt asks for 6 main
		// balls and nothing else.
		assertTrue(shows(content, "Select 6 Main Balls"));
	}

	/**
	 * First run with English and EuroJackpot against the stub; once the refresh (with its 180-day
	 * load) is over, the Checker tab's EuroJackpot page.
	 */
	private View openEuroJackpot() {
		main = AppStart.startFirstRun("English", "EuroJackpot");
		AppStart.waitForRefresh(main);
		return openLottery("EuroJackpot");
	}

	/**
	 * Taps the Checker tab (a tap on it while shown goes back to its lottery list), then the
	 * lottery.
	 */
	private View openLottery(String name) {
		// tab() first makes the Checker tab current, so its activity exists before the touch is
		// sent.
		CheckerActivity checker = AppStart.tab(main.get(), "Page2");
		View tab = main.get().findViewById(R.id.layout_checker_tab);
		long now = SystemClock.uptimeMillis();
		// A down and an up at the tab's origin make a tap on the tab layout, which, with the tab
		// already shown, returns the Checker to its lottery list from whatever page it was on.
		tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		View content = checker.findViewById(R.id.layout_checker_content);
		AppStart.tap(content, name);
		return content;
	}

	private static List<BallTable> tables(View root) {
		return AppStart.views(root, BallTable.class);
	}

	private static void pick(BallTable table, int... numbers) {
		for (int number : numbers) {
			table.findViewById(number).performClick();
		}
	}

	private static ListView check(View content) {
		// Running the main looper after the tap lets the result list be posted; the list is then
		// the content's first child.
		AppStart.tap(content, " Check ");
		ShadowLooper.idleMainLooper();
		return (ListView) ((ViewGroup) content).getChildAt(0);
	}

	private static boolean shows(View root, String text) {
		TextView view = AppStart.find(root, text);
		// isShown also requires every ancestor to be visible, so text inside a hidden layout
		// counts as not shown.
		return view != null && view.isShown();
	}

	private static void assertBall(View row, String number, int drawable) {
		TextView ball = AppStart.find(row, number);
		// The ball's number is the assertion message, so a failure names the ball that had the
		// wrong drawable.
		assertEquals(number, drawable, Shadows.shadowOf(ball.getBackground()).getCreatedFromResId());
	}

	private static View lastRow(ListView list) {
		// Selecting the last position scrolls it into view; after the looper runs, the ListView
		// has built that row as its last child, since it holds child views only for the rows on
		// screen.
		list.setSelection(list.getAdapter().getCount() - 1);
		ShadowLooper.idleMainLooper();
		return list.getChildAt(list.getChildCount() - 1);
	}
}
