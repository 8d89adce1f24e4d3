/*
 * Shows, inside the tab host, a list of the selected lotteries and then a page that generates
 * numbers for the chosen lottery by a phone shake or a button press. The static CURRENT_PAGE picks
 * the page (1 the list, 2 one lottery's panel) and CURRENT_LOTTO the lottery. initpage rebuilds
 * contentLayout for the current page, and the back key, back button, tab touch and return from
 * settings all lead through it. A shake or a button press goes to shakeit, which plays a random
 * sound and shows placeholder text in the ball row. carryon asks the GeneratorProxy to generate
 * for CURRENT_LOTTO and rebuilds the panel from its ball list. The shake listener runs only while
 * page 2 is shown, and shakeron tracks whether it is registered.
 */
package com.welveza.multilotto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalranix.lottery.common.Buffer;
import com.jalranix.lottery.common.CommonText;
import com.jalranix.lottery.common.DisplaySettings;
import com.jalranix.lottery.common.Graphics;
import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.common.Objects;
import com.jalranix.lottery.controls.BallRow;
import com.jalranix.lottery.controls.ControlsFactory;
import com.jalranix.lottery.model.GeneratorProxy;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.utilities.SettingsHandler;
import com.jalranix.lottery.utilities.ShakeListener;
import com.jalranix.lottery.utilities.SoundManager;

import java.util.Random;

public class GeneratorActivity extends Activity {

	public static final String TAG = GeneratorActivity.class.getSimpleName();

	/**
	 * Shared by every instance; only selectsounds draws from it.
	 */
	private static Random rand = new Random();

	// Current page index.
	private static int CURRENT_PAGE = 1;

	// UI widget sizes.
	 private static final int GENERATE_BUTTON_WIDTH = 150;
	 private static final int GENERATE_BUTTON_HEIGHT = 45;
	

	private static final int GENERATE_BUTTON_MARGIN_Y = 25;
	private static final int GENERATE_BUTTON_MARGIN_X = 0;

	private static final int ROW_HEADER_TEXT_SIZE = 16;

	/**
	 * Content area from the generator layout; initpage and initLottoPanel empty it and fill it
	 * again on every page change and every generation.
	 */
	protected LinearLayout contentLayout;

	private ImageView mainLogo;

	private ScrollView scroller;

	/**
	 * Holds the lottery list of page 1. It is created once in onCreate and reused, so initpage
	 * empties it before each rebuild.
	 */
	private LinearLayout InitialLayout;

	private Button buttonSettings;
	private Button buttonRefresh;

	private ImageButton buttonBack;

	/**
	 * Ball row of the current panel, replaced on each initLottoPanel call. randomizeballs and
	 * carryon clear it, so page 2 must have been built at least once, or the field is still null.
	 */
	protected BallRow balls;

	/**
	 * Index into Lotteries.MyLotto. onResume resets it to 0 after a return from settings. Static,
	 * like CURRENT_PAGE, so a recreated activity shows the same lottery's page.
	 */
	private static int CURRENT_LOTTO = 0;

	// SOUND STUFF
	private SoundManager mSoundManager;
	private boolean TActive;
	private boolean SActive;

	// SHAKER STUFF
	private ShakeListener MyShake;
	/**
	 * True only between startshaker() and the next onPause, onStop or return to the list. This
	 * keeps a second ShakeListener from being registered.
	 */
	private boolean shakeron = false;

	private float scale;
	private int mylottoindex;
	private int mylottoid;


	/**
	 * Screen density from the display metrics. The list rows in displaylottos are sized with scl
	 * from DisplaySettings, not with this.
	 */
	protected float dipFactor;

	// ----------------------------------
	// Activity lifecycle
	// ----------------------------------
	private float scl;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Has to come before setContentView, because window features can't be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.generator);

		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		DisplayMetrics metr = new DisplayMetrics();
		display.getMetrics(metr);
		dipFactor = metr.density;
		scale = dipFactor;

		contentLayout = (LinearLayout) findViewById(R.id.layout_generator_content);

		contentLayout.setOrientation(LinearLayout.VERTICAL);

		mainLogo = (ImageView) findViewById(R.id.generatorlogo);

		scroller = (ScrollView) findViewById(R.id.layout_generator_scroller);

		InitialLayout = new LinearLayout(this);
		InitialLayout.setOrientation(LinearLayout.VERTICAL);

		// Multiplier for the list row sizes in displaylottos; for example, a 48-unit row becomes
		// 72 pixels when MyScale is 1.5.
		scl = DisplaySettings.MyScale;

		// ----------------------------------
		// Option button listeners
		// ----------------------------------
		setTabButtonListener();
		// The buttons are looked up before initpage runs, because initpage sets the back button's
		// visibility and would fail on a null field.
		initRefreshButton();
		initBackButton();
		initSettingsButton();

		// ----------------------------------
		// Initialise UI
		// ----------------------------------
		initpage();

		// ----------------------------------
		// Initialise sound engine
		// ----------------------------------

		mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());

		mSoundManager.addSound(1, R.raw.roll);

		// The end of a sound leads back here, so a shake or button press first shows placeholder
		// text, and the real generation and redraw come from carryon when this listener fires
		// while SoundManager.playable is set.
		mSoundManager.setOnStopListener(new SoundManager.OnStopListener() {

			public void onStop() {
				if (SoundManager.playable) {
					carryon();
				}

			}
		});
	}

	private void initSettingsButton() {
		buttonSettings = (Button) findViewById(R.id.button_settings);

		// Records the lottery and page before leaving. onResume compares
		// SettingsHandler.MyLastActForSettings with the same 3, and on a match it goes back to the
		// list with lottery 0.
		buttonSettings.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Do something when the button is clicked
				SettingsHandler.Setit(3, CURRENT_LOTTO, CURRENT_PAGE);
				Intent myIntent = new Intent(GeneratorActivity.this,
						SettingsActivity.class);
				startActivity(myIntent);
			}
		});

	}

	private void initRefreshButton() {
		buttonRefresh = (Button) findViewById(R.id.button_reload);
		// This screen has no reload action, so the shared button is only hidden.
		buttonRefresh.setVisibility(View.INVISIBLE);
	}

	private void initBackButton() {
		buttonBack = (ImageButton) findViewById(R.id.back_button);

		buttonBack.setOnClickListener(new OnClickListener() {

			// Only page 2 has a page to go back to; on page 1 the button is hidden and a click
			// does nothing.
			public void onClick(View v) {
				// Do something when the button is clicked
				switch (CURRENT_PAGE) {

				case 2:
					CURRENT_PAGE = 1;
					buttonBack.setVisibility(View.INVISIBLE);
					initpage();

				}

			}
		});
		// Hidden at the start; initpage makes it visible again when it builds page 2.
		buttonBack.setVisibility(View.INVISIBLE);
	}

	// MENU THINGS ############################

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the key-down for Back so the default handling doesn't act on it; the choice
		// between leaving and going back is made in onKeyUp.
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean consume = false;
		// On the list, Back finishes the activity and returns false, so the event is not marked as
		// consumed. On a lottery page it goes back to the list and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (CURRENT_PAGE == 1) {
				closeapp();

			} else {
				CURRENT_PAGE = 1;
				buttonBack.setVisibility(View.INVISIBLE);
				initpage();
				consume = true;
			}

		}
		return consume;
	}

	private void closeapp() {
		finish();
	}

	private void setTabButtonListener() {
		// getParent() must be the hosting MainTabbedActivity, as the cast below also needs it; run
		// without a parent activity, this call fails.
		View rootLayout = getParent().findViewById(
				R.id.layout_generator_tab);
		rootLayout.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v,
					MotionEvent event) {
				// Acts only when the touch goes down while the generator tab is already current,
				// so tapping that tab again brings back the list.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (((MainTabbedActivity) getParent()).getTabHost()
							.getCurrentTabTag()
							.contentEquals(MainTabbedActivity.GENERATOR_ACTIVITY_TAG)) {
						CURRENT_PAGE = 1;
						buttonBack.setVisibility(View.INVISIBLE);
						initpage();

					}

				}

				// Returns false so the touch still reaches the tab widget for its normal tab
				// switching.
				return false;
			}
		});
	}

	/**
	 * Shared path for a shake and the generate button. It plays a random sound and puts
	 * placeholder text in the ball row; the new numbers come later through carryon.
	 */
	private void shakeit() {

		int soundid = selectsounds();

		SoundManager.play(this, soundid);

		randomizeballs();

	}

	private int selectsounds() {
		int returnit;

		// Yields 1 to 10, one case for each value; for example, nextInt returning 4 gives 5 and
		// the cash sound.
		int randomint = rand.nextInt(10) + 1;

		switch (randomint) {
		case 1:
			returnit = R.raw.arrow;
			break;
		case 2:
			returnit = R.raw.boing;
			break;
		case 3:
			returnit = R.raw.bowling;
			break;
		case 4:
			returnit = R.raw.burp;
			break;
		case 5:
			returnit = R.raw.cash;
			break;
		case 6:
			returnit = R.raw.fart;
			break;
		case 7:
			returnit = R.raw.honk;
			break;
		case 8:
			returnit = R.raw.machine;
			break;
		case 9:
			returnit = R.raw.punch;
			break;
		case 10:
			returnit = R.raw.ray;
			break;

		default:
			returnit = R.raw.roll;
			break;
		}

		return returnit;
	}

	private void startshaker() {
		// Creates and registers a new listener on every call, so callers check shakeron first to
		// avoid a second one.
		MyShake = new ShakeListener(
				(SensorManager) getSystemService(SENSOR_SERVICE));
		MyShake.setForceThreshHold(1.9);
		MyShake.setOnShakeListener(new ShakeListener.OnShakeListener() {

			public void onShake() {
				// Same playable check as the generate button, so a shake is ignored while
				// SoundManager.playable is false.
				if (SoundManager.playable) {
					shakeit();

				}

			}
		});
		shakeron = true;
	}

	// the Main Tab inits

	public void initpage() {
		// Both are cleared first. InitialLayout is reused, so it has to be detached from
		// contentLayout before it is added again, and its old rows removed so the list isn't
		// doubled.
		contentLayout.removeAllViews();
		InitialLayout.removeAllViews();
		// Set the ui content.
		switch (CURRENT_PAGE) {

		case 1:
			// The list has nothing to shake for; a lottery's page starts the shaker again.
			if (shakeron) {
				MyShake.stoplistener();
				shakeron = false;
			}
			buttonBack.setVisibility(ImageButton.INVISIBLE);
			mainLogo.setImageDrawable(getResources().getDrawable(
					R.drawable.logo));
			InitialLayout.addView(new Buffer(this, 5));
			InitialLayout.addView(Objects.MakeMainTitle(
					getString(Localisation.MyTabG), 0, Color.BLACK),
					LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			InitialLayout.addView(new Buffer(this, 5));

			InitialLayout.addView(new Buffer(this, 1, Color.WHITE));

			// Page 2 gives the scroller a background and contentLayout side padding; the list
			// clears both.
			scroller.setBackgroundDrawable(null);

			// Appends one row for each selected lottery after the title and dividers added above.
			displaylottos();

			// Create the layout.
			contentLayout.setPadding(0, 0, 0, 0);

			contentLayout.addView(InitialLayout, LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			contentLayout.setBackgroundResource(R.drawable.bg_veil_trans);

			break;

		case 2:

			buttonBack.setVisibility(ImageButton.VISIBLE);

			mainLogo.setImageDrawable(Graphics.ReturnGraphic(CURRENT_LOTTO, 0,
					this));
			contentLayout.setPadding(10, 0, 10, 0);
			scroller.setBackgroundResource(R.drawable.bg_area_latest);
			// Builds the panel, then carryon generates a first set and rebuilds the panel with the
			// new balls.
			initLottoPanel();
			carryon();
			break;
		}
	}

	private void displaylottos() {

		// The loop index is both the position in Lotteries.MyLotto and the value a click later
		// stores in CURRENT_LOTTO.
		for (int thelotto = 0; thelotto < Lotteries.NUMBER_OF_LOTTERIES; thelotto++) {

			if (Lotteries.MyLotto[thelotto].isselected()) {

				LinearLayout lottoLayout = new LinearLayout(this);
				lottoLayout.setOrientation(LinearLayout.HORIZONTAL);
				lottoLayout.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.lottery_choice_bg));
				lottoLayout.setGravity(Gravity.CENTER);
				lottoLayout.setPadding(10, 0, 10, 0);

				ImageView lottoLogo = new ImageView(this);
				TextView lottoName = Objects.MakeText(
						Lotteries.MyLotto[thelotto].getName(), 0, Color.BLACK,
						20, Gravity.CENTER_VERTICAL | Gravity.LEFT);
				ImageView lottoArrow = new ImageView(this);

				lottoLogo.setImageDrawable(Graphics.ReturnGraphic(thelotto, 0,
						this));
				lottoArrow.setImageDrawable(getResources().getDrawable(
						R.drawable.arrow_2));

				// Fixed 90 by 40 units for the logo, multiplied by scl like every size in the row.
				lottoLayout.addView(lottoLogo, (int) (90 * scl), (int) (40 * scl));

				lottoLayout.addView(new Buffer(this, 10, true));

				// The name gets the width left after the fixed parts; for example, with
				// MyScreenWidth 480 and scl 1.5 it is 480 - 195 = 285 pixels.
				int nameLength = DisplaySettings.MyScreenWidth
						- (int) (130 * scl);
				lottoLayout.addView(lottoName, nameLength, (int) (30 * scl));
				lottoLayout.addView(lottoArrow, (int) (7 * scl), (int) (15 * scl));

				// Final copy of the loop index, so the click listener keeps this row's lottery.
				final int dalotto = thelotto;
				lottoLayout.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						// Only lotteries whose breakdowns() is true open a page; for the others
						// the click does nothing.
						if (Lotteries.MyLotto[dalotto].breakdowns()) {
							CURRENT_LOTTO = dalotto;
							CURRENT_PAGE = 2;
							// The shaker starts before initpage, which for page 2 also generates
							// the first set.
							if (!shakeron) {
								startshaker();
							}
							initpage();
						}

					}
				});
				// Each row is 48 scaled units high and is followed by a one-unit white divider.
				InitialLayout.addView(lottoLayout, LayoutParams.FILL_PARENT,
						(int) (48 * scl));
				InitialLayout.addView(new Buffer(this, 1, Color.WHITE));
			}
		}

	}

	private void initLottoPanel() {
		// Clear UI content.
		contentLayout.removeAllViews();
		// Cleared here as well because carryon rebuilds the panel without going through initpage.
		contentLayout.setBackgroundResource(R.drawable.bg_area_latest);
		// Title.
		TextView title = new TextView(this);
		title.setTypeface(Objects.tf_main, Typeface.BOLD);
		title.setTextSize(34);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Color.WHITE);
		title.setShadowLayer(1f, 6f, 6f, Color.BLACK);
		title.setText(Lotteries.MyLotto[CURRENT_LOTTO].getName() + CommonText.SPACE
				+ getString(Localisation.MyTabC));

		String myTitle = Lotteries.MyLotto[CURRENT_LOTTO].getName()
				+ CommonText.NEWLINE + getResources().getString(Localisation.MyRtg);
		// Replaces the text set just above, so the title shows the uppercased lottery name with
		// MyRtg on a second line.
		title.setText(myTitle.toUpperCase());

		TextView header = new TextView(this);
		header.setTypeface(Objects.tf_main, Typeface.BOLD);
		header.setText(getResources().getString(Localisation.MyYrn));
		header.setTextSize(ROW_HEADER_TEXT_SIZE);
		header.setTextColor(Color.WHITE);
		header.setGravity(Gravity.LEFT);

		contentLayout.addView(new Buffer(this, 10));
		contentLayout.addView(title, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		contentLayout.addView(new Buffer(this, 10));
		contentLayout.addView(header, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Combinations checked area.
		GeneratorProxy proxy = (GeneratorProxy) Model.instance().getProxy(
				"proxy.generator");
		// Builds a new ball row from the proxy's current list on every call and stores it in
		// balls, in place of the previous one.
		balls = ControlsFactory.getSelectedRow(proxy.getBallList(), this,
				CURRENT_LOTTO);

		contentLayout.addView(new Buffer(this, 10));
		contentLayout.addView(balls, LayoutParams.FILL_PARENT, balls
				.getPreferredHeight());
		contentLayout.addView(new Buffer(this, 5));

		initShakeText();

		contentLayout.addView(new Buffer(this, 15));
		// Bottom button.
		initGeneratorButton();
		contentLayout.addView(new Buffer(this, 15));

		// MainTabbedActivity uses the same check before adding the game tab, which the banner
		// switches to.
		if (DB.ProcessCasino()) {
			initBanner();
		}

	}

	/**
	 * Adds an empty spacer 1 pixel wide and 20 high with weight 1, then the centred MyS2g hint
	 * below it.
	 */
	private void initShakeText() {
		// spacer
		contentLayout.addView(new TextView(this),
				new LayoutParams(1, 20, 1));

		TextView header = new TextView(this);
		header.setTypeface(Objects.tf_main, Typeface.BOLD);
		header.setText(getResources().getString(Localisation.MyS2g));
		header.setTextSize(ROW_HEADER_TEXT_SIZE);
		header.setTextColor(Color.WHITE);
		header.setGravity(Gravity.CENTER_HORIZONTAL);

		contentLayout.addView(header, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	private void initGeneratorButton() {
		LinearLayout generateButton = Objects.MakeButton(
				getString(Localisation.MyGen), false);

		generateButton.setGravity(Gravity.CENTER);

		Objects.getButtonWidth(getString(Localisation.MyGen), false);

		// Button Listener
		generateButton.setOnClickListener(new OnClickListener() {

			// Takes the same path as a shake, including the SoundManager.playable check.
			public void onClick(View v) {
				if (SoundManager.playable) {
					shakeit();
				}

			}
		});

		// The button row has a fixed height of 75 pixels and is not scaled with scl.
		contentLayout.addView(generateButton, LayoutParams.FILL_PARENT, 75);
	}

	/**
	 * Called from shakeit: it empties the row and shows the MyBGe text in it until carryon draws
	 * the generated balls.
	 */
	public void randomizeballs() {
		balls.clearBalls();
		ControlsFactory.fillResultViewWithText(getResources().getString(
				Localisation.MyBGe), balls);
	}

	/**
	 * Generates a new set for CURRENT_LOTTO through the proxy, then rebuilds the whole panel so
	 * that initLottoPanel reads the new ball list. It runs when page 2 opens, on resume, and from
	 * the sound stop listener.
	 */
	public void carryon() {
		balls.clearBalls();
		GeneratorProxy proxy = (GeneratorProxy) Model.instance().getProxy(
				"proxy.generator");
		proxy.generate(CURRENT_LOTTO);
		initLottoPanel();

	}

	private void initBanner() {
		ImageView playGamesBanner = new ImageView(this);
		playGamesBanner.setBackgroundColor(Color.TRANSPARENT);
		playGamesBanner.setPadding(0, 0, 0, 0);
		playGamesBanner.setImageResource(R.drawable.banner);
		playGamesBanner.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Tab switching goes through the parent, and the GAME_ACTIVITY_TAG tab is added
				// only under the same DB.ProcessCasino() check that shows this banner.
				MainTabbedActivity activity = (MainTabbedActivity) getParent();
				activity.getTabHost().setCurrentTabByTag(
						MainTabbedActivity.GAME_ACTIVITY_TAG);

			}
		});
		contentLayout.addView(playGamesBanner, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

	}

	// --------------------------------------
	// Lifecycle events
	// --------------------------------------
	@Override
	public void onResume() {

		super.onResume();
		Localisation.getLoc();

		int comingfrom = SettingsHandler.MyLastActForSettings;

		// A return from settings always starts again at the list, with lottery 0.
		if (comingfrom == 3) {
			CURRENT_PAGE = 1;
			CURRENT_LOTTO = 0;
		}
		SettingsHandler.Setit(0, 1, 0);

		initpage();
		// onPause and onStop clear shakeron, so resuming on page 2 registers the shaker again and
		// generates a new set.
		if (CURRENT_PAGE == 2) {
			if (!shakeron) {
				startshaker();
				carryon();
			}
		}
	}

	@Override
	protected void onPause() {
		// Stops listening to the sensor while the activity is not in front. shakeron is cleared in
		// every case so that onResume starts a new listener.
		if (shakeron) {
			MyShake.stoplistener();
		}
		shakeron = false;
		super.onPause();
	}

	@Override
	protected void onStop() {
		if (shakeron) {
			MyShake.stoplistener();
		}
		shakeron = false;
		super.onStop();
	}

}
