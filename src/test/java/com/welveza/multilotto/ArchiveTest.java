/*
 * Checks the Archive tab end to end. After a first run with two lotteries and the refresh, tapping
 * a lottery puts a WebView first in the content layout, loading that lottery's archive address:
 * the address has an it segment when Italiano is chosen and none in English. Links in the page
 * load in the same WebView. The back button or back key restores the list and hides the button.
 * Recreating the main screen reloads the open lottery's page.
 */
package com.welveza.multilotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The Archive tab: a chosen lottery's archive page opens in a WebView, its links stay inside it,
 * and back (button or key) returns to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {

	@Rule
	public final AppStart.DrawService drawService = new AppStart.DrawService();

	@Test
	public void archiveOpensEachChosenLotterysPageAndBackReturnsToTheList() throws Exception {
		ActivityController<MainTabbedActivity> main = AppStart.startFirstRun("Italiano", "EuroJackpot", "UK National Lottery");
		AppStart.waitForRefresh(main);
		ArchiveActivity archive = AppStart.tab(main.get(), "Page4");
		ViewGroup content = archive.findViewById(R.id.layout_archive_content);
		View back = archive.findViewById(R.id.back_button);

		AppStart.tap(content, "EuroJackpot");
		WebView view = (WebView) content.getChildAt(0);
		ShadowWebView web = Shadows.shadowOf(view);
		assertEquals("http://www.draws.example/android/v1/it/eurojackpot-archive.asp", web.getLastLoadedUrl());
		// shouldOverrideUrlLoading returning true means the client handled the link itself, and
		// the last loaded URL shows it did so by loading the link in this WebView.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "http://www.draws.example/draw/1"));
		assertEquals("http://www.draws.example/draw/1", web.getLastLoadedUrl());

		back.performClick();
		assertEquals(View.INVISIBLE, back.getVisibility());
		AppStart.tap(content, "UK National Lottery");
		assertEquals("http://www.draws.example/android/v1/it/uk-lotto-archive.asp",
				Shadows.shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());

		// Both the down and the up events are sent, as a real key press would send them; the list
		// then shows again, which finding a lottery's name under the content layout confirms.
		archive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		archive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNotNull(AppStart.find(content, "EuroJackpot"));
		assertEquals(View.INVISIBLE, back.getVisibility());
	}

	@Test
	public void aRecreatedArchiveShowsTheOpenLotterysPage() {
		ActivityController<MainTabbedActivity> main = AppStart.startFirstRun("English", "EuroJackpot", "UK National Lottery");
		AppStart.waitForRefresh(main);
		AppStart.tap(AppStart.<ArchiveActivity>tab(main.get(), "Page4").findViewById(R.id.layout_archive_content),
				"UK National Lottery");

		// recreate destroys the main screen and builds a new one from its saved state, so the
		// tab's activity and views must be looked up again.
		main.recreate();
		ViewGroup content = AppStart.<ArchiveActivity>tab(main.get(), "Page4").findViewById(R.id.layout_archive_content);
		assertEquals("http://www.draws.example/android/v1/uk-lotto-archive.asp",
				Shadows.shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
	}
}
