/*
 * Drives the app under Robolectric for the tests. It starts the app through its splash screen and
 * routes plain http traffic to a local draw service stub. It opens and closes activities with the
 * lifecycle calls Android would make, finds and taps views by their shown text, and runs the main
 * looper until background loading ends. Tests begin with start or startFirstRun, move between
 * screens with open, close, tab and tap, and call waitForRefresh before reading loaded data.
 */
package com.welveza.multilotto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubs.DrawServiceStub;

/**
 * Host support: starts the app as Android would, from the launcher's SplashActivity to the
 * MainTabbedActivity it opens, and lets the main looper run while background tasks finish.
 */
public final class AppStart {

	private AppStart() {
	}

	/**
	 * A JUnit rule: the draw service stand-in runs during each test, and the app is sent to it.
	 * A test ends once a refresh it started is over, so none of its tasks finishes in the next test.
	 */
	public static class DrawService extends ExternalResource {

		/**
		 * The stub now in use; use replaces it, and after() stops only this one.
		 */
		private DrawServiceStub stub;

		@Override
		protected void before() throws IOException {
			// Runs before every test that has the rule, so each test gets its own stub and proxy
			// setting.
			use(DrawServiceStub.start(0));
		}

		/**
		 * Sends the app to another stand-in, started by the caller; the rule stops it after the test.
		 */
		public void use(DrawServiceStub theStub) {
			stub = theStub;
			useDrawService(stub.getPort());
		}

		/**
		 * Sends the app to a stand-in whose data is stubs/draws.txt with the lines added.
		 */
		public void useData(String... lines) throws IOException {
			Path data = Files.createTempFile("draws", ".txt");
			List<String> all = new ArrayList<>(Files.readAllLines(Paths.get("stubs/draws.txt")));
			all.addAll(Arrays.asList(lines));
			Files.write(data, all);
			// The old stub is stopped before the field is overwritten, because after() stops only
			// the stub held at the end. The data file is read relative to the working directory,
			// so tests must run from the directory that holds stubs/draws.txt.
			stop();
			use(new DrawServiceStub(0, data.toString()));
		}

		public void stop() {
			stub.stop();
		}

		@Override
		protected void after() {
			LotteryApplication app = (LotteryApplication) RuntimeEnvironment.getApplication();
			// Waiting for loading to end before stopping keeps a refresh begun in this test from
			// reaching a stopped service or finishing during the next test.
			waitUntil(() -> !app.isLoadingIsRunning());
			stub.stop();
		}
	}

	/**
	 * Sends the app's fixed http:// addresses to the draw service stand-in on this machine.
	 */
	public static void useDrawService(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(port));
	}

	/**
	 * Opens the launcher's SplashActivity, lets its timer fire and opens the main screen it
	 * starts.
	 */
	public static ActivityController<MainTabbedActivity> start() {
		// setup runs create, start, postCreate, resume and visible on the splash screen.
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// Advancing the main looper's clock by 100 ms runs the delayed messages due by then, such
		// as the splash's timer, which starts the next activity.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		// The intent the splash started carries whatever extras it set, so the main screen is
		// built from it rather than from a bare intent.
		Intent main = Shadows.shadowOf(splash.get()).getNextStartedActivity();
		return Robolectric.buildActivity(MainTabbedActivity.class, main).setup();
	}

	/**
	 * Opens the activity the app last started (such as settings) over the main screen, which
	 * Android then pauses and stops.
	 */
	public static <T extends Activity> ActivityController<T> open(
			ActivityController<MainTabbedActivity> main, Class<T> type) {
		Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Fails at once when the app started some other activity, naming the intent it did start.
		if (!intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("started " + intent);
		}
		// Pausing and stopping the main screen first matches the order Android uses when a new
		// activity covers it.
		main.pause().stop();
		return Robolectric.buildActivity(type, intent).setup();
	}

	/**
	 * Closes the opened activity once it has finished itself, and brings the main screen back.
	 */
	public static void close(ActivityController<MainTabbedActivity> main, ActivityController<? extends Activity> opened) {
		// Only an activity that called finish() itself may be closed, so a screen that should have
		// closed but did not fails here.
		if (!opened.get().isFinishing()) {
			throw new AssertionError(opened.get() + " did not finish");
		}
		opened.pause().stop().destroy();
		// restart then resume returns the stopped main screen to the foreground, running its
		// onRestart, onStart and onResume.
		main.restart().resume();
	}

	/**
	 * First run: the app opens settings by itself; this picks the language and the lotteries by
	 * their shown names and saves.
	 */
	public static ActivityController<MainTabbedActivity> startFirstRun(String language, String... lotteries) {
		ActivityController<MainTabbedActivity> main = start();
		ActivityController<SettingsActivity> settings = open(main, SettingsActivity.class);
		// The language rows are tapped on the first settings page; layout_save then moves on to
		// the lottery page.
		View content = settings.get().findViewById(R.id.layout_settings_content);
		tap(content, language);
		View next = settings.get().findViewById(R.id.layout_save);
		next.performClick();
		for (String lottery : lotteries) {
			// The content view is looked up again for each lottery rather than reusing the
			// reference taken on the first page.
			tap(settings.get().findViewById(R.id.layout_settings_content), lottery);
		}
		settings.get().findViewById(R.id.layout_save).performClick();
		close(main, settings);
		return main;
	}

	/**
	 * Opens settings with the Results tab's button, taps the row and saves.
	 */
	public static void choose(ActivityController<MainTabbedActivity> main, ResultsActivity results, String row) {
		results.findViewById(R.id.button_settings).performClick();
		ActivityController<SettingsActivity> settings = open(main, SettingsActivity.class);
		tap(settings.get().findViewById(R.id.layout_settings_content), row);
		settings.get().findViewById(R.id.layout_save).performClick();
		close(main, settings);
	}

	/**
	 * Taps the row that shows the text: the text's own clickable container, or the clickable view
	 * beside it (a switch).
	 */
	public static void tap(View root, String text) {
		TextView label = find(root, text);
		if (label == null) {
			throw new AssertionError("no view shows " + text);
		}
		// Walks up from the label toward root but never reaches root itself. At each level the
		// view is clicked if it is clickable; otherwise the first clickable child of its parent is
		// clicked, which catches a switch sitting beside the label.
		for (View view = label; view != root; view = (View) view.getParent()) {
			if (view.isClickable()) {
				view.performClick();
				return;
			}
			// The scan includes the view itself, already known not to be clickable, and clicks the
			// first clickable child in layout order even when there are several.
			ViewGroup parent = (ViewGroup) view.getParent();
			for (int i = 0; i < parent.getChildCount(); i++) {
				if (parent.getChildAt(i).isClickable()) {
					parent.getChildAt(i).performClick();
					return;
				}
			}
		}
		// Reached when no view from the label up to just below root, and no sibling along the way,
		// is clickable.
		throw new AssertionError("nothing to tap at " + text);
	}

	/**
	 * The first TextView under root that shows exactly the text, or null.
	 */
	public static TextView find(View root, String text) {
		for (TextView view : views(root, TextView.class)) {
			// contentEquals compares the whole text exactly, so padding spaces count: " Check "
			// does not match "Check".
			if (text.contentEquals(view.getText())) {
				return view;
			}
		}
		return null;
	}

	/**
	 * The views of the type under root, root included, in layout order.
	 */
	public static <T extends View> List<T> views(View root, Class<T> type) {
		// Depth-first in pre-order: a group comes before its children, and the children come in
		// index order.
		List<T> found = new ArrayList<>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(views(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}

	/**
	 * The activity of the tab with the given tag ("Page1" ...), once that tab has been shown.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T tab(MainTabbedActivity main, String tag) {
		// Switching to the tab makes the TabHost create that tab's activity on first show, so the
		// lookup by the same tag finds it; the cast is unchecked, so a wrong type throws
		// ClassCastException where the caller assigns the result.
		main.getTabHost().setCurrentTabByTag(tag);
		return (T) main.getLocalActivityManager().getActivity(tag);
	}

	/**
	 * Waits until the refresh has ended: the 180-day load completed, or the first run failed.
	 */
	public static void waitForRefresh(ActivityController<MainTabbedActivity> main) {
		LotteryApplication app = (LotteryApplication) main.get().getApplication();
		waitUntil(() -> !app.isLoadingIsRunning());
	}

	/**
	 * Runs the main looper until the condition holds, failing after 30 seconds.
	 */
	public static void waitUntil(BooleanSupplier condition) {
		// The limit is wall-clock time, not looper time, because background threads run in real
		// time.
		long end = System.currentTimeMillis() + Duration.ofSeconds(30).toMillis();
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// Each pass runs the messages posted to the main looper, such as results from
			// background tasks, then sleeps 20 ms so those threads can progress.
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt ends the wait as a test failure carrying the cause.
				throw new AssertionError(e);
			}
		}
	}
}
