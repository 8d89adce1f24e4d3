/*
 * Runs the archive tab as a two-page view whose page number is kept in the static CURRENT_PAGE.
 * initpage rebuilds the content area from scratch for that page: page 1 lists the selected
 * lotteries as tappable rows. Tapping a row whose breakdowns() is true stores that lottery in
 * CURRENT_LOTTO and switches to page 2, which loads its archive page into a fresh WebView. The
 * back key, the back button and a touch on the already-current archive tab each return to page 1.
 * The activity expects MainTabbedActivity as its parent, since it casts getParent() to it and
 * looks up the tab view there.
 */
package com.welveza.multilotto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalranix.lottery.common.Buffer;
import com.jalranix.lottery.common.DisplaySettings;
import com.jalranix.lottery.common.Graphics;
import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.common.MessageBox;
import com.jalranix.lottery.common.Objects;
import com.jalranix.lottery.utilities.Identifier;
import com.jalranix.lottery.utilities.SettingsHandler;
import com.jalranix.lottery.utilities.Tester;

import java.net.HttpURLConnection;
import java.net.URL;

@SuppressWarnings("static-access")
public class ArchiveActivity extends Activity {
	public static final String TAG = SplashActivity.class.getSimpleName();

	public static final int MAIN_ACTIVITY = 1;
	private WebView webView;
	/**
	 * Last archive address built by webStartApp; gotosite opens this same address in the browser.
	 */
	public static String MyURL = "";

	private Button buttonRefresh;
	private ImageButton buttonBack;
	private Button buttonSettings;
	private LinearLayout layoutContent;
	private ImageView mainlogo;
	private ScrollView scrollLayout;
	private LinearLayout InitialLayout;

	/**
	 * CURRENT_PAGE and CURRENT_LOTTO are static, so they are shared by every instance and outlive
	 * recreation of the activity.
	 */
	private static int CURRENT_PAGE = 1;
	private static int CURRENT_LOTTO = 0;

	/**
	 * Display scale, multiplied into the fixed sizes used for the lottery rows.
	 */
	private float scl;
	private MessageBox myMessage;
	
	/**
	 * Kept so the static checkurl has a context for the connectivity check: the application's,
	 * which outlives this activity.
	 */
	private static Context appContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// A. Initiate window

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.archive);
		// B. Find Other items
		layoutContent = (LinearLayout) findViewById(R.id.layout_archive_content);
		mainlogo = (ImageView) findViewById(R.id.archivelogo);

		// C. Create some layouts which we use during run-time
		scrollLayout = new ScrollView(this);
		InitialLayout = new LinearLayout(this);
		InitialLayout.setOrientation(LinearLayout.VERTICAL);

		// D. Get Scale, for smart graphics reasons...
		scl = DisplaySettings.MyScale;

		// E. Create Message Box
		myMessage = new MessageBox(this);

		// Extra
		appContext = getApplicationContext();

		// G. Buttons
		this.initRefreshButton();
		this.initBackButton();
		this.setTabButtonListener();
		this.initSettingsButton();

		// H. Create Our first page
		initpage();
	}

	/**
	 * Passes 4 as Setit's first argument, along with the current lotto and page, before opening
	 * settings; onResume resets to page 1 and lotto 0 whenever MyLastActForSettings is 4.
	 */
	private void initSettingsButton() {
		// 1. Initial setting
		buttonSettings = (Button) findViewById(R.id.button_settings);

		// 2. Set listener, basically do a set it
		buttonSettings.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A. Get Settings ready
				SettingsHandler.Setit(4, CURRENT_LOTTO, CURRENT_PAGE);
				// B. Go to settings activity
				Intent myIntent = new Intent(ArchiveActivity.this,
						SettingsActivity.class);
				startActivity(myIntent);
			}
		});
	}

	protected void onResume() {
		super.onResume();
		Localisation.getLoc();

		if (SettingsHandler.MyLastActForSettings == 4) {
			CURRENT_PAGE = 1;
			CURRENT_LOTTO = 0;
		}
		SettingsHandler.Setit(0, 1, 0);

		// The content is rebuilt on every resume, so the list reflects the lotteries selected at
		// that moment.
		initpage();

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case MAIN_ACTIVITY:

			// A result for MAIN_ACTIVITY closes this activity; other request codes are ignored.
			this.finish();

			break;
		}
	}

	/* Pick up the event if the user has touched on the Tab button. */
	private void setTabButtonListener() {
		// getParent() must be the hosting MainTabbedActivity, because the tab view lives in its
		// layout, not in this one.
		View myView = getParent().findViewById(R.id.layout_archive_tab);
		myView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// Only the press is acted on, and only when the archive tab is already current, so
				// tapping the tab again returns to the list.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// 1. Check which tab is current
					if (((MainTabbedActivity) ArchiveActivity.this.getParent())
							.getTabHost().getCurrentTabTag()
							.contentEquals(MainTabbedActivity.ARCHIVE_ACTIVITY_TAG)) {
						CURRENT_PAGE = 1;
						buttonBack.setVisibility(View.INVISIBLE);
						initpage();
					}
				}
				// Returning false leaves the touch unconsumed, so the tab host still handles the
				// tab switch.
				return false;
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Consumes the back key press so the default back handling does not run; the action
		// happens in onKeyUp.
		return (keyCode == KeyEvent.KEYCODE_BACK);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// On the list page, back finishes the activity; on any other page it returns to the
			// list.
			if (CURRENT_PAGE == 1) {
				closeapp();
			} else {
				CURRENT_PAGE = 1;
				buttonBack.setVisibility(View.INVISIBLE);
				initpage();
				return true;
			}
		}
		return false;
	}
	
	private void closeapp() {
		ArchiveActivity.this.finish();
	}

	private void initRefreshButton() {
		buttonRefresh = (Button) findViewById(R.id.button_reload);
		// The reload button stays hidden in this activity.
		buttonRefresh.setVisibility(View.INVISIBLE);
	}

	private void initBackButton() {
		buttonBack = (ImageButton) findViewById(R.id.back_button);
		buttonBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Page 2 steps back to the list and page 3 steps back to page 2; any other value
				// leaves the page unchanged.
				switch (CURRENT_PAGE) {
				case 2:
					CURRENT_PAGE = 1;
					buttonBack.setVisibility(View.INVISIBLE);
					initpage();
					break;
				case 3:
					CURRENT_PAGE = 2;
					initpage();
					break;
				}
			}
		});
		// Hidden at start because the first page shown is the list.
		buttonBack.setVisibility(View.INVISIBLE);
	}

	/**
	 * Flags shared with the WebView client in addWebView, telling a redirect that arrives before
	 * the current page has finished apart from a completed load.
	 */
	boolean loadingFinished = true;
	boolean redirect = false;

	public void initpage() {
		// All three containers are cleared because the same scrollLayout and InitialLayout objects
		// are reused: InitialLayout must be detached from scrollLayout before it can be added
		// again, and a ScrollView holds only one child.
		layoutContent.removeAllViews();
		InitialLayout.removeAllViews();
		scrollLayout.removeAllViews();

		switch (CURRENT_PAGE) {
		case 1:
			buttonBack.setVisibility(View.INVISIBLE);
			mainlogo.setImageDrawable(this.getResources().getDrawable(
					R.drawable.logo));
			InitialLayout.addView(new Buffer(this, 5));
			InitialLayout.addView(
					Objects.MakeMainTitle(this.getString(Localisation.MyTabA), 0, Color.BLACK),
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			InitialLayout.addView(new Buffer(this, 5));
			// A white Buffer separates the title from the rows, as it does after each row.
			InitialLayout.addView(new Buffer(this, 1,
					Color.WHITE));
			// Fills InitialLayout with the lottery rows before it is placed in the scroll view.
			displaylottos();
			scrollLayout.addView(InitialLayout,
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			layoutContent.addView(scrollLayout,
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			break;
		case 2:
			buttonBack.setVisibility(View.VISIBLE);
			// The header logo switches to the chosen lottery's graphic.
			mainlogo.setImageDrawable(Graphics.ReturnGraphic(CURRENT_LOTTO, 0, this));
			// Padding is removed so the web page can use the whole content area.
			layoutContent.setPadding(0, 0, 0, 0);
			webStartApp();
			break;
		}
	}

	private void displaylottos() {
		// FIND SELECTED LOTTERIES AND DISPLAY THEM
		for (int thelotto = 0; thelotto < Lotteries.NUMBER_OF_LOTTERIES; thelotto++) {
			// Only lotteries marked as selected get a row; with none selected the list shows just
			// the title.
			if (Lotteries.MyLotto[thelotto].isselected() == true) {
				// PlayLayout
				LinearLayout lottoLayout = new LinearLayout(this);
				lottoLayout.setOrientation(LinearLayout.HORIZONTAL);
				lottoLayout.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.lottery_choice_bg));
				lottoLayout.setGravity(Gravity.CENTER);
				lottoLayout.setPadding(10, 0, 10, 0);
				// LottoLogo
				ImageView lottoLogo = new ImageView(this);
				// LottoName
				TextView lottoName = Objects.MakeText(
						Lotteries.MyLotto[thelotto].getName(), 0, Color.BLACK,
						20, Gravity.CENTER_VERTICAL | Gravity.LEFT);
				// Playable
				ImageView lottoArrow = new ImageView(this);

				lottoLogo.setImageDrawable(Graphics.ReturnGraphic(thelotto, 0,
						this));
				lottoArrow.setImageDrawable(getResources().getDrawable(
						R.drawable.arrow_2));

				lottoLayout.addView(lottoLogo, (int) (90 * scl), (int) (40 * scl));
				lottoLayout.addView(new Buffer(this, 10, true));
				// The name gets the screen width less 130 scaled units, leaving room for the
				// 90-wide logo, the arrow and the spacing; 480 pixels at scale 1.5 gives 480 - 195
				// = 285.
				int nameLength = DisplaySettings.MyScreenWidth - (int) (130 * scl);
				lottoLayout.addView(lottoName, nameLength, (int) (30 * scl));
				lottoLayout.addView(lottoArrow, (int) (7 * scl),
						(int) (15 * scl));
				// Final copy of the loop index for the listener, which runs after the loop has
				// moved on.
				final int dalotto = thelotto;
				// Do the work
				lottoLayout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Rows for lotteries whose breakdowns() is false do nothing when tapped.
						if (Lotteries.MyLotto[dalotto].breakdowns() == true) {
							CURRENT_LOTTO = dalotto;
							CURRENT_PAGE = 2;
							initpage();
						}
					}
				});
				InitialLayout.addView(lottoLayout,
						LinearLayout.LayoutParams.FILL_PARENT, (int) (48 * scl));
				InitialLayout.addView(new Buffer(this, 1,
						Color.WHITE));
			}

		}
	}

	private void webStartApp() {

		addWebView();
		// The address joins SettingsHandler's start, the localised path, the lottery's archive
		// part and SettingsHandler's end, in that order.
		MyURL = SettingsHandler.URLstart
				+ getResources().getString(Localisation.MyAsp)
				+ Lotteries.MyLotto[CURRENT_LOTTO].GetArchiveURL()
				+ SettingsHandler.URLend;

		Tester.Logit(MyURL);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// Clearing the cache makes each visit fetch the archive again instead of showing a stored
		// copy.
		webView.clearCache(true);
		webView.loadUrl(MyURL);

	}

	private void addWebView() {

		// A new WebView is created each time page 2 opens; initpage removes the previous one along
		// with the rest of the content.
		webView = new WebView(this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		webView.setLayoutParams(params);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setWebViewClient(new WebViewClient() {

			public boolean shouldOverrideUrlLoading(WebView view,
					String urlNewString) {
				// A new address arriving while the previous load is unfinished is marked as a
				// redirect.
				if (!loadingFinished) {
					redirect = true;
				}

				loadingFinished = false;
				// Loads the address in this WebView and returns true, so followed links stay
				// inside the tab instead of opening a browser.
				webView.loadUrl(urlNewString);

				// The background turns white from the first followed link on.
				webView.setBackgroundColor(Color.WHITE);
				return true;
			}

			public void onPageStarted(WebView view, String url) {
				loadingFinished = false;

			}

			public void onPageFinished(WebView view, String url) {
				// loadingFinished is set only when no redirect is pending; when one is pending,
				// the flag is cleared instead, so a later finish in the chain can complete the
				// load.
				if (!redirect) {
					loadingFinished = true;
				}

				if (loadingFinished && !redirect) {

				} else {
					redirect = false;
				}

			}
		});
		layoutContent.addView(webView);
	}

	private void errorscreen(int myerror) {
		// 0 shows the site-unreachable box, whose button opens MyURL in the browser and finishes
		// this activity; 1 shows the no-connection box, whose button finishes it. Any other value
		// shows nothing.
		switch (myerror) {
		case 0:
			// Just in Case Website is Down!
			myMessage.SetTitle(this.getResources().getString(Localisation.MyBox_u2c));
			myMessage.SetBody(this.getResources().getString(Localisation.MyBox_u2cfull));
			myMessage.ShowBox();
			myMessage.bottomButton.setVisibility(View.VISIBLE);
			// Earlier buttons are removed first so repeated calls do not stack them.
			myMessage.bottomButton.removeAllViews();
			myMessage.bottomButton.addView(Objects.MakeButton(this.getResources()
					.getString(Localisation.MyBox_tib), false));
			myMessage.bottomButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					gotosite();
					closeapp();
				}
			});
			break;
		case 1:
			// No Internet Connection
			myMessage.SetTitle(this.getResources().getString(Localisation.MyBox_noi));
			myMessage.SetBody(this.getResources().getString(Localisation.MyBox_noifull));
			myMessage.ShowBox();
			myMessage.bottomButton.setVisibility(View.VISIBLE);
			myMessage.bottomButton.removeAllViews();
			myMessage.bottomButton.addView(Objects.MakeButton(this.getResources()
					.getString(Localisation.MyBox_close), false));
			myMessage.bottomButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					closeapp();
					myMessage.HideBox();
				}
			});
			break;
		}
	}

	private void gotosite() {

		Uri uriUrl = Uri.parse(MyURL);
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		startActivity(launchBrowser);
	}

	/**
	 * Returns the HTTP status code, or -1 when offline. It returns 0 when the URL is malformed or
	 * the connection throws. appContext must be set by onCreate first.
	 */
	public static int checkurl(String MyURL) {
		int MyCode = 0;

		try {
			URL url = new URL(MyURL);
			if (Identifier.isConnected(appContext) == true) {
				HttpURLConnection hconn = (HttpURLConnection) url.openConnection();
				// getResponseCode sends the request and blocks until the server's status line
				// arrives.
				MyCode = hconn.getResponseCode();
			} else {
				MyCode = -1;
			}

		} catch (Exception e) {

		}

		return MyCode;
	}

	/**
	 * A simpler client that loads every followed link in the same view, without the redirect
	 * tracking of the client built in addWebView.
	 */
	class OnFinishListener extends WebViewClient {
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
