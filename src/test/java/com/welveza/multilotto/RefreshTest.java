/*
 * Starts the app's first run through AppStart against the rule's draw service, waits for the
 * refresh, then checks what reached SQLite, the task URLs built from it and the results tab. The
 * rule's stop, use and useData change what is served before a run. The stub.version system
 * property that one test sets is cleared after each test so it cannot carry over. Two tests work
 * directly instead, on the app config handler and on SettingsHandler's static fields.
 */
package com.welveza.multilotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.BallVO;
import com.jalranix.lottery.model.vo.PrizeVO;
import com.jalranix.lottery.model.vo.ResultVO;
import com.jalranix.lottery.model.webservice.TaskBuilder;
import com.jalranix.lottery.model.xml.GetApplicationDetailsHandler;
import com.jalranix.lottery.utilities.SettingsHandler;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import stubs.DrawServiceStub;

/**
 * Refresh from the draw service: session, app config, new-lottery results, latest results and
 * prizes, then the 180-day results, all stored in SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshTest {

	@Rule
	public final AppStart.DrawService drawService = new AppStart.DrawService();

	@After
	public void clearVersion() {
		// System properties outlive the test, so without this the next test would also see the
		// newer version.
		System.clearProperty("stub.version");
	}

	@Test
	public void refreshStoresTheServedDrawsBallsAndPrizes() {
		ActivityController<MainTabbedActivity> main = AppStart.startFirstRun("English", "EuroJackpot", "EuroMillions");
		AppStart.waitForRefresh(main);

		List<Integer> ids = new ArrayList<>();
		for (ResultVO result : DB.loadAllResults()) {
			ids.add(result.getId());
		}
		// Both chosen lotteries' recent draws are present; each id absent below is so for the
		// reason its message gives.
		assertTrue(ids.contains(379105));
		assertTrue(ids.contains(101204));
		assertFalse("not chosen", ids.contains(202905));
		assertFalse("older than 180 days", ids.contains(379101));
		List<Integer> balls = new ArrayList<>();
		for (BallVO ball : DB.loadBallsForResult(379105)) {
			balls.add(ball.getValue());
		}
		// Balls come back from the database in the same order the results page's row shows them.
		assertEquals(List.of(7, 13, 24, 38, 49, 3, 8), balls);
		List<Integer> prizes = new ArrayList<>();
		for (PrizeVO prize : DB.getPrizes(379105)) {
			prizes.add(prize.getPrizeId());
		}
		assertTrue(prizes.contains(83));
		assertTrue(prizes.contains(15));

		ResultsActivity results = AppStart.tab(main.get(), "Page1");
		// The reload button is enabled again once the refresh has ended.
		assertTrue(results.findViewById(R.id.button_reload).isEnabled());
		assertTrue(AppStart.find(results.findViewById(R.id.layout_results_content), "EuroMillions") != null);
	}

	@Test
	public void latestResultsAskOnlySinceTheStoredTimestampAndPrizesOnlyWhereNeeded() throws Exception {
		ActivityController<MainTabbedActivity> main = AppStart.startFirstRun("English", "EuroJackpot");
		AppStart.waitForRefresh(main);

		String timestamp = DB.getTimestamp(1);
		assertFalse(timestamp.isEmpty());
		String url = TaskBuilder.buildGetLatestResultsTask().getUrl();
		// The trailing & makes the match exact: a stored timestamp that is only a prefix of the
		// one sent would not pass.
		assertTrue(url, url.contains("timestamp=" + timestamp + "&"));

		// Queuing marks each result as fetched, so a second build finds none flagged.
		TaskBuilder.buildListOfGetLatestPrizeTask();
		assertFalse(DB.isUpdateNeeded(379105));
		// Nothing is left flagged, so the second build queues no task.
		assertEquals(0, TaskBuilder.buildListOfGetLatestPrizeTask().size());
		DB.setResultUpdated(379104, "1");
		// Flagging one result again brings the count to exactly one.
		assertEquals(1, TaskBuilder.buildListOfGetLatestPrizeTask().size());
	}

	@Test
	public void aFailedFeedEndsTheRunAndRefreshWorksAgain() throws Exception {
		// With the service stopped, the first run's refresh fails at its first feed.
		drawService.stop();
		ActivityController<MainTabbedActivity> main = AppStart.startFirstRun("English", "EuroJackpot");
		AppStart.waitForRefresh(main);
		ResultsActivity results = AppStart.tab(main.get(), "Page1");
		Button refresh = results.findViewById(R.id.button_reload);
		// The button is re-enabled and nothing is stored, so the failed run ended rather than
		// staying locked.
		assertTrue(refresh.isEnabled());
		assertTrue(DB.loadAllResults().isEmpty());

		drawService.use(DrawServiceStub.start(0));
		refresh.performClick();
		// No toast means the click was not refused as locked, so the new refresh starts at once.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		AppStart.waitForRefresh(main);
		assertFalse(DB.loadAllResults().isEmpty());
	}

	@Test
	public void refreshWhileLoadingShowsTheLockedToast() {
		ActivityController<MainTabbedActivity> main = AppStart.startFirstRun("English", "EuroJackpot");
		ResultsActivity results = AppStart.tab(main.get(), "Page1");
		Button refresh = results.findViewById(R.id.button_reload);
		// Only the button is waited for, not the refresh, so the click lands while the refresh
		// still runs.
		AppStart.waitUntil(refresh::isEnabled);
		refresh.performClick();
		assertEquals(results.getString(R.string.msg_refresh_locked), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLotteryTheAppDoesNotListLeavesTheOthersTicketLinks() throws IOException {
		drawService.useData("lottery 999 EUR 1 http://www.draws.example/tickets/unknown");
		AppStart.waitForRefresh(AppStart.startFirstRun("English", "EuroJackpot"));

		// USA Powerball (index 11) is the config's last lottery before the unknown one.
		assertEquals("http://www.draws.example/tickets/powerball", DB.GetTicketURL(11));
	}

	@Test
	public void anEmptyAppConfigElementReadsAsEmptyText() throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XMLReader reader = factory.newSAXParser().getXMLReader();
		reader.setContentHandler(new GetApplicationDetailsHandler());
		// The version element is read as the number 3 and the empty download element as empty
		// text.
		reader.parse(new InputSource(new StringReader("<multilottery><version>3</version><download></download></multilottery>")));
		assertEquals(3, SettingsHandler.MyVersion);
		assertEquals("", SettingsHandler.MyUpdateURL);
	}

	@Test
	public void offlineShowsTheMessageBox() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the connectivity shadow reports no connection.
		Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
		ResultsActivity results = AppStart.tab(AppStart.start().get(), "Page1");
		assertEquals(View.VISIBLE, results.findViewById(R.id.message_box).getVisibility());
		assertEquals(results.getString(R.string.msg_update_loading),
				((TextView) results.findViewById(R.id.message_title)).getText().toString());
	}

	@Test
	public void aNewerServerVersionShowsTheUpdateBoxOnTheNextStart() {
		// The property sets the version the service reports; 2 must count as newer than the app's
		// own.
		System.setProperty("stub.version", "2");
		AppStart.waitForRefresh(AppStart.startFirstRun("English", "EuroJackpot"));
		// The next start is a new process: nothing of the app config is held in memory.
		SettingsHandler.MyUpdateURL = "";

		ResultsActivity results = AppStart.tab(AppStart.start().get(), "Page1");
		assertEquals(View.VISIBLE, results.findViewById(R.id.message_box).getVisibility());
		results.findViewById(R.id.message_button).performClick();
		// The update button's ACTION_VIEW intent is recorded on the application's shadow.
		Intent view = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.draws.example/android/multilotto.apk", view.getDataString());
	}
}
