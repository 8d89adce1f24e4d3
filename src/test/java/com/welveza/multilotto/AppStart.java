package com.welveza.multilotto;

import android.app.Activity;
import android.content.Intent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Host support: starts the app as Android would, from the launcher's SplashActivity to the
 * MainTabbedActivity it opens, and lets the main looper run while background tasks finish.
 */
public final class AppStart {

	private AppStart() {
	}

	/**
	 * Sends the app's fixed http:// addresses to the draw service stand-in on this machine.
	 */
	public static void useDrawService(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(port));
	}

	public static MainTabbedActivity start() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
		Intent main = Shadows.shadowOf(splash.get()).getNextStartedActivity();
		return Robolectric.buildActivity(MainTabbedActivity.class, main).setup().get();
	}

	/**
	 * The activity of the tab with the given tag ("Page1" ...), once that tab has been shown.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T tab(MainTabbedActivity main, String tag) {
		main.getTabHost().setCurrentTabByTag(tag);
		return (T) main.getLocalActivityManager().getActivity(tag);
	}

	/**
	 * Runs the main looper until the condition holds, failing after 30 seconds.
	 */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + Duration.ofSeconds(30).toMillis();
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
