/*
 * Hosts the app's tabs, and each tab runs a child activity through an Intent. Four tabs are always
 * added, and the games tab only when DB.ProcessCasino() is true. The tag constants let the
 * children find tabs: GeneratorActivity compares the current tag with GENERATOR_ACTIVITY_TAG and
 * switches to GAME_ACTIVITY_TAG. onCreate stores the tab host and this activity in TabUtilities
 * before the tab labels are set. Each start selects the first tab, each stop marks the app as not
 * running, and each resume sets fullscreen one second later through a delayed message.
 */
package com.welveza.multilotto;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TextView;

import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.TabUtilities;
import com.jalranix.lottery.model.AppRunState;
import com.jalranix.lottery.model.database.DB;

public class MainTabbedActivity extends TabActivity {

	private static final String TAG = MainTabbedActivity.class.getSimpleName();

	/**
	 * Tags are compared and selected by string. The tab activities compare and select them
	 * through these constants.
	 */
	public static final String RESULTS_ACTIVITY_TAG = "Page1";
	public static final String CHECKER_ACTIVITY_TAG = "Page2";
	public static final String GENERATOR_ACTIVITY_TAG = "Page3";
	public static final String ARCHIVE_ACTIVITY_TAG = "Page4";
	public static final String GAME_ACTIVITY_TAG = "Page5";

	public static final String SETTINGS_ACTIVITY_TAG = "Page6";

	private TabHost tabHost;

	public TextView TextRes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Comes before super.onCreate and setContentView, because window features have to be
		// requested before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_tabbed);
		createTabs();

		// Stores the host and this activity in TabUtilities' static fields before setTabLabels
		// runs.
		TabUtilities.tabHost = tabHost;

		TabUtilities.context = MainTabbedActivity.this;

		Localisation.getLoc();
		TabUtilities.setTabLabels();

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Every start selects the first tab, the results, whatever tab was open before the stop.
		tabHost.setCurrentTab(0);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clears the running state that LotteryApplication sets when the process starts.
		AppRunState.instance().setRunning(false);
	}

	@Override
	protected void onResume() {
		super.onResume();

		requestWindowUpdate();
	}

	private void createTabs() {

		tabHost = getTabHost();
		LayoutInflater inflater = LayoutInflater.from(this);

		Intent intent;
		TabHost.TabSpec spec;

		intent = new Intent(this, ResultsActivity.class);
		spec = tabHost.newTabSpec(RESULTS_ACTIVITY_TAG);

		spec.setIndicator(inflater.inflate(R.layout.results_tab, null));
		spec.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent(this, CheckerActivity.class);
		spec = tabHost.newTabSpec(CHECKER_ACTIVITY_TAG);
		spec.setIndicator(inflater.inflate(R.layout.checker_tab, null));
		spec.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent(this, GeneratorActivity.class);
		spec = tabHost.newTabSpec(GENERATOR_ACTIVITY_TAG);
		spec.setIndicator(inflater.inflate(R.layout.generator_tab, null));
		spec.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent(this, ArchiveActivity.class);
		spec = tabHost.newTabSpec(ARCHIVE_ACTIVITY_TAG);
		spec.setIndicator(inflater.inflate(R.layout.archive_tab, null));
		spec.setContent(intent);
		tabHost.addTab(spec);

		// The games tab exists only when DB.ProcessCasino() is true, and GeneratorActivity shows
		// its banner under the same check, so switching to GAME_ACTIVITY_TAG finds a tab.
		if (DB.ProcessCasino()) {
			intent = new Intent(this, GamesActivity.class);
			spec = tabHost.newTabSpec(GAME_ACTIVITY_TAG);
			spec.setIndicator(inflater.inflate(R.layout.games_tab, null));
			spec.setContent(intent);
			tabHost.addTab(spec);
		}

	}

	/**
	 * Only a message code; handleMessage compares msg.what with it.
	 */
	private static final int REFRESH_WINDOW_FLAG = 1113456;

	/**
	 * Built with the activity, so its messages run on the thread that created the activity, the UI
	 * thread, where window flags can be changed.
	 */
	private final Handler homeHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == REFRESH_WINDOW_FLAG) {
				getWindow()
						.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
								WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
	};

	private void requestWindowUpdate() {
		Message msg = Message.obtain(homeHandler);
		msg.what = REFRESH_WINDOW_FLAG;
		// Fullscreen is applied one second after each resume; when several messages are queued,
		// each one sets the same flag again.
		homeHandler.sendMessageDelayed(msg, 1000);
	}

}
