/*
 * Plays a video bundled with the app as soon as the activity is created and, when it ends, shows
 * an end screen with two buttons. One opens CasinoURL in the browser; the other hides the end
 * screen and starts the video again, which leads back to the end screen when playback completes.
 */
package com.welveza.multilotto;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.jalranix.lottery.common.Buffer;
import com.jalranix.lottery.common.Objects;

public class GamesActivity extends Activity {
	LinearLayout myEndScreen;
	VideoView myVideoView;
	Uri uri;
	String CasinoURL = "http://games.sampledraws.example";

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.games);

		myEndScreen = (LinearLayout) findViewById(R.id.mywebview);

		// Hidden until the video completes.
		myEndScreen.setVisibility(View.GONE);
		myVideoView = (VideoView) findViewById(R.id.games_video);
		// Addresses the raw resource named games inside this app's own package.
		uri = Uri.parse("android.resource://" + getPackageName() + "/raw/games");
		PlayVideo();
	}

	private void PlayVideo() {
		myVideoView.setVideoURI(uri);
		myVideoView.requestFocus();

		// Completion shows the end screen, so every playback, replays included, ends there.
		myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				ShowEndScreen();
			}
		});
		myVideoView.start();

	}

	private void ShowEndScreen() {
		myEndScreen.setVisibility(View.VISIBLE);
		// Cleared first, so showing the screen again after a replay does not add a second pair of
		// buttons.
		myEndScreen.removeAllViews();
		myEndScreen.setBackgroundResource(R.drawable.final_screen);
		myEndScreen.setOrientation(LinearLayout.VERTICAL);
		myEndScreen.setGravity(Gravity.CENTER);

		LinearLayout GoToCasino = new LinearLayout(this);
		GoToCasino.addView(Objects.MakeButton("Go To The Casino", false));
		GoToCasino.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ToTheCasino();
			}
		});

		LinearLayout PlayItAgainSam = new LinearLayout(this);
		PlayItAgainSam.addView(Objects.MakeButton("Replay This Video", false));
		PlayItAgainSam.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PlayItAgain();
			}
		});

		myEndScreen.addView(GoToCasino, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		myEndScreen.addView(new Buffer(this, 20));
		myEndScreen.addView(PlayItAgainSam,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

	}

	private void ToTheCasino() {
		Uri uriUrl = Uri.parse(CasinoURL);
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		startActivity(launchBrowser);
	}

	private void PlayItAgain() {
		// Hiding the end screen lets the replayed video be seen.
		myEndScreen.setVisibility(View.GONE);
		PlayVideo();
	}

}
