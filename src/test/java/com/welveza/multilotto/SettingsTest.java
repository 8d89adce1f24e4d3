/*
 * Opens settings either through a first run or through AppStart.open on a normal start, ticks
 * languages, currencies and lotteries by their shown text and saves with the layout_save view.
 * Results are then read from the main activity's tab labels, the results page, the database and
 * the static fields of Currencies and SettingsHandler. All tests share one JVM, so newProcess
 * resets the static language and currency before the restart test starts the app again.
 */
package com.welveza.multilotto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.jalranix.lottery.common.Currencies;
import com.jalranix.lottery.common.Languages;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.ResultVO;
import com.jalranix.lottery.utilities.SettingsHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Settings: the first run opens it by itself; language, currency and lotteries are saved and
 * drive the tabs and pages; none chosen, four or more, restoring on the next start, and new
 * lotteries fetched on the next refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Rule
	public final AppStart.DrawService drawService = new AppStart.DrawService();

	@Test
	public void firstRunInGermanThenEurosShowsGermanTabsAndOnlyTheTwoLotteries() {
		ActivityController<MainTabbedActivity> main = AppStart.startFirstRun("Deutsche", "EuroJackpot", "USA Powerball");
		AppStart.waitForRefresh(main);
		ResultsActivity results = AppStart.tab(main.get(), "Page1");
		// Euros is chosen from the results page through AppStart.choose, after the refresh so the
		// page is already filled.
		AppStart.choose(main, results, "Euros");

		// Four German tab labels show that the language choice reached the tabs.
		assertArrayEquals(new String[] {"Ergebnisse", "Prüfung", "Generator", "Archiv"}, labels(main.get()));
		View page = results.findViewById(R.id.layout_results_content);
		assertNotNull(AppStart.find(page, "Ergebnisse"));
		assertNotNull(AppStart.find(page, "EuroJackpot"));
		assertNull(AppStart.find(page, "EuroMillions"));
		AppStart.tap(page, "USA Powerball");
		// Only the start of the jackpot label is fixed; after the currency change it must end in
		// the euro sign.
		String jackpot = textStarting(page, "Geschätzter Jackpot");
		assertNotNull(jackpot);
		assertTrue(jackpot, jackpot.endsWith("€"));
	}

	@Test
	public void savingWithNoLotteryShowsTheMessageAndStays() {
		ActivityController<MainTabbedActivity> main = AppStart.start();
		SettingsActivity settings = AppStart.open(main, SettingsActivity.class).get();
		View next = settings.findViewById(R.id.layout_save);
		// The first click moves past the page before the lottery list; the second tries to save
		// with none ticked.
		next.performClick();
		next.performClick();

		assertEquals(View.VISIBLE, settings.findViewById(R.id.message_box).getVisibility());
		assertEquals(settings.getString(R.string.settings_header_no_lottos_chosen),
				((TextView) settings.findViewById(R.id.message_title)).getText().toString());
		assertFalse(settings.isFinishing());
		AppStart.tap(settings.findViewById(R.id.layout_settings_content), "EuroJackpot");
		next.performClick();
		// Once one lottery is ticked, the same click saves and finishes settings.
		assertTrue(settings.isFinishing());
	}

	@Test
	public void fourOrMoreLotteriesAskFirstAndChangeKeepsSettingsOpen() {
		ActivityController<MainTabbedActivity> main = AppStart.start();
		ActivityController<SettingsActivity> settings = AppStart.open(main, SettingsActivity.class);
		View next = settings.get().findViewById(R.id.layout_save);
		next.performClick();
		String[] four = {"EuroJackpot", "EuroMillions", "UK National Lottery", "USA Powerball"};
		for (String lottery : four) {
			AppStart.tap(settings.get().findViewById(R.id.layout_settings_content), lottery);
		}
		next.performClick();
		View box = settings.get().findViewById(R.id.message_box);
		assertEquals(View.VISIBLE, box.getVisibility());
		assertEquals(settings.get().getString(R.string.settings_header_many_lottos_chosen),
				((TextView) settings.get().findViewById(R.id.message_title)).getText().toString());
		// The second button dismisses the question and keeps settings open for changes.
		settings.get().findViewById(R.id.message_button2).performClick();
		assertEquals(View.GONE, box.getVisibility());
		assertFalse(settings.get().isFinishing());

		next.performClick();
		// The first button confirms, so all four are saved and listed on the results page.
		settings.get().findViewById(R.id.message_button).performClick();
		AppStart.close(main, settings);
		ResultsActivity results = AppStart.tab(main.get(), "Page1");
		for (String lottery : four) {
			assertNotNull(lottery, AppStart.find(results.findViewById(R.id.layout_results_content), lottery));
		}
	}

	@Test
	public void choicesAreRestoredOnTheNextStart() {
		ActivityController<MainTabbedActivity> first = AppStart.startFirstRun("Deutsche", "EuroJackpot", "USA Powerball");
		AppStart.waitForRefresh(first);
		AppStart.choose(first, AppStart.tab(first.get(), "Page1"), "Euros");
		// The first main activity goes through its whole teardown before the new start.
		first.pause().stop().destroy();
		newProcess();

		ActivityController<MainTabbedActivity> main = AppStart.start();
		// No activity is started: with choices stored, settings does not open by itself.
		assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// The restored start shows five tab labels, one more than right after the first run's
		// choice.
		assertArrayEquals(new String[] {"Ergebnisse", "Prüfung", "Generator", "Archiv", "Spiele"}, labels(main.get()));
		View page = AppStart.tab(main.get(), "Page1").findViewById(R.id.layout_results_content);
		assertNotNull(AppStart.find(page, "EuroJackpot"));
		assertNotNull(AppStart.find(page, "USA Powerball"));
		assertNull(AppStart.find(page, "EuroMillions"));
		// The currency chosen before the restart is read back as 2, not the 0 that newProcess
		// left.
		assertEquals(2, Currencies.SELECTED_CURRENCY);
	}

	@Test
	public void aNewlyChosenLotteryIsFetchedInFullOnTheNextRefresh() {
		ActivityController<MainTabbedActivity> main = AppStart.startFirstRun("English", "EuroJackpot");
		AppStart.waitForRefresh(main);
		ResultsActivity results = AppStart.tab(main.get(), "Page1");
		AppStart.choose(main, results, "EuroMillions");
		// Choosing an extra lottery sets SettingsHandler.NewLottos to "1" before any refresh runs.
		assertEquals("1", SettingsHandler.NewLottos);

		results.findViewById(R.id.button_reload).performClick();
		AppStart.waitForRefresh(main);
		// 101201 is EuroMillions' draw of 11 days ago: older than the EuroJackpot draw the
		// latest-results timestamp already covers, so only the new-lottery fetch brings it.
		boolean found = false;
		for (ResultVO result : DB.loadAllResults()) {
			// The |= keeps found true once any stored result has the id.
			found |= result.getId() == 101201;
		}
		assertTrue(found);
		assertNotNull(AppStart.find(results.findViewById(R.id.layout_results_content), "EuroMillions"));
	}

	@Test
	@Config(qualifiers = "de")
	public void firstRunOnAGermanDeviceKeepsTheTickedGermanWhenNoLanguageIsTapped() {
		ActivityController<MainTabbedActivity> main = AppStart.start();
		ActivityController<SettingsActivity> settings = AppStart.open(main, SettingsActivity.class);
		View next = settings.get().findViewById(R.id.layout_save);
		next.performClick();
		AppStart.tap(settings.get().findViewById(R.id.layout_settings_content), "EuroJackpot");
		next.performClick();
		AppStart.close(main, settings);

		assertEquals(3, DB.getLanguage());
		assertEquals("Ergebnisse", labels(main.get())[0]);
	}

	@Test
	public void switchingFromItalianToGermanDropsTheItalianDrawButton() {
		ActivityController<MainTabbedActivity> main = AppStart.startFirstRun("Italiano", "EuroJackpot");
		AppStart.waitForRefresh(main);
		ResultsActivity results = AppStart.tab(main.get(), "Page1");
		AppStart.choose(main, results, "Deutsche");
		AppStart.tap(results.findViewById(R.id.layout_results_content), "EuroJackpot");

		View page = results.findViewById(R.id.layout_results_content);
		// After the switch, only the plain draw-information image shows, not the Italian one.
		assertFalse(showsImage(page, R.drawable.it_button_view_draw_information));
		assertTrue(showsImage(page, R.drawable.button_view_draw_information));
	}

	/**
	 * A new process starts with no language read and the native currency.
	 */
	private static void newProcess() {
		// Without this, these statics would keep the first start's values across the simulated
		// restart.
		Languages.CURRENT_LANGUAGE = -1;
		Currencies.SELECTED_CURRENCY = 0;
	}

	private static String[] labels(MainTabbedActivity main) {
		TabWidget tabs = main.getTabHost().getTabWidget();
		String[] labels = new String[tabs.getTabCount()];
		for (int i = 0; i < labels.length; i++) {
			// Each tab indicator is a ViewGroup whose first child is the label TextView.
			labels[i] = ((TextView) ((ViewGroup) tabs.getChildTabViewAt(i)).getChildAt(0)).getText().toString();
		}
		return labels;
	}

	private static String textStarting(View root, String start) {
		for (TextView view : AppStart.views(root, TextView.class)) {
			// The first TextView in view order that starts with the text wins; null is returned
			// when none does.
			if (view.getText().toString().startsWith(start)) {
				return view.getText().toString();
			}
		}
		return null;
	}

	private static boolean showsImage(View root, int drawable) {
		for (ImageView view : AppStart.views(root, ImageView.class)) {
			// Views with no drawable are skipped; a drawable matches by the resource id it was
			// created from.
			if (view.getDrawable() != null && Shadows.shadowOf(view.getDrawable()).getCreatedFromResId() == drawable) {
				return true;
			}
		}
		return false;
	}
}
