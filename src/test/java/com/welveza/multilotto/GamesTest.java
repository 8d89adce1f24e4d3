/*
 * Checks the Games tab end to end. After a first run and a second start, its VideoView is given
 * the app's raw games video and started. The end layout stays hidden until playback completes. Its
 * two rows then open the casino address in a browser, or hide the layout to replay.
 */
package com.welveza.multilotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The Games tab (casino flag on in the service's config): it plays its video, then offers Go To
 * The Casino and Replay This Video.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

	@Rule
	public final AppStart.DrawService drawService = new AppStart.DrawService();

	@Test
	public void gamesTabPlaysTheVideoThenOffersTheCasinoAndReplay() throws Exception {
		ActivityController<MainTabbedActivity> first = AppStart.startFirstRun("English", "EuroJackpot");
		AppStart.waitForRefresh(first);
		// The first main screen is destroyed before the second start, so only one main screen is
		// live when the Games tab is used.
		first.pause().stop().destroy();
		ActivityController<MainTabbedActivity> main = AppStart.start();
		AppStart.waitForRefresh(main);

		GamesActivity games = AppStart.tab(main.get(), "Page5");
		ShadowVideoView video = Shadows.shadowOf((VideoView) games.findViewById(R.id.games_video));
		assertEquals("android.resource://com.welveza.multilotto/raw/games", video.getVideoURIString());
		// Opening the video's URI and reading one byte shows the raw resource exists and is not
		// empty.
		assertTrue(games.getContentResolver().openInputStream(Uri.parse(video.getVideoURIString())).read() >= 0);
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		View end = games.findViewById(R.id.mywebview);
		assertEquals(View.GONE, end.getVisibility());

		// The shadow VideoView does not play, so completion is signalled by calling the listener
		// directly, here with a null player.
		video.getOnCompletionListener().onCompletion(null);
		assertEquals(View.VISIBLE, end.getVisibility());
		AppStart.tap(end, " Go To The Casino ");
		// The casino row starts an ACTION_VIEW intent for the address, which a browser would
		// handle.
		Intent browser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://games.sampledraws.example", browser.getDataString());
		AppStart.tap(end, " Replay This Video ");
		assertEquals(View.GONE, end.getVisibility());
	}
}
