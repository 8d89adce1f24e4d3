/*
 * Shows lottery results on three pages inside a tab of MainTabbedActivity. The page number is kept
 * in the static CURRENT_PAGE. Page 1 lists the selected lotteries. Page 2 shows the next draw, the
 * latest result and the previous results for CURRENT_LOTTO. Page 3 lays the prize details of
 * CURRENT_RESULT over page 2. To change page, the code sets the static page and calls initpage,
 * which clears the content area and rebuilds it from the database. onStart registers listeners on
 * two web service agents and calls doStartRefresh, which checks the network, slides in a progress
 * bar and starts the primary agent. Its task callbacks move the bar through 20/40/60. If it
 * succeeds, the page is rebuilt and the 180-day agent is started. The application's loading flag
 * stays set until that second agent finishes or the first one fails, and the refresh button checks
 * this flag.
 */
package com.welveza.multilotto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ls.ws.common.IServiceAgentListener;
import com.ls.ws.common.IWSMethod;
import com.ls.ws.common.ResultStatus;
import com.jalranix.lottery.common.Buffer;
import com.jalranix.lottery.common.CommonText;
import com.jalranix.lottery.common.Currencies;
import com.jalranix.lottery.common.DisplaySettings;
import com.jalranix.lottery.common.Graphics;
import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.common.MessageBox;
import com.jalranix.lottery.common.Objects;
import com.jalranix.lottery.common.Prizes;
import com.jalranix.lottery.controls.BallRow;
import com.jalranix.lottery.controls.ControlsFactory;
import com.jalranix.lottery.controls.LottoResult;
import com.jalranix.lottery.controls.MessageSwitcher;
import com.jalranix.lottery.model.AppRunState;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.PrizeProxy;
import com.jalranix.lottery.model.ResultProxy;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.database.DatabaseFacade;
import com.jalranix.lottery.model.vo.PrizeVO;
import com.jalranix.lottery.model.vo.ResultVO;
import com.jalranix.lottery.model.webservice.Agent180Days;
import com.jalranix.lottery.model.webservice.LotteryServiceAgent;
import com.jalranix.lottery.model.webservice.WSMethod;
import com.jalranix.lottery.utilities.DateFunctions;
import com.jalranix.lottery.utilities.SettingsHandler;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

/**
 * Expects a MainTabbedActivity as its parent, because the tab listener, the banner and onResume
 * cast getParent() to it.
 */
public class ResultsActivity extends Activity
{
	/**
	 * Passed to TextView.setTextSize(float), which reads the value as scaled pixels.
	 */
	private static final float LAST_UPDATE_TEXT_SIZE = 9.0f;
	/**
	 * Both slide animations of the progress bar last this many milliseconds.
	 */
	private static final long ANIMATION_DURATION = 500;
	/**
	 * Multiplied by DisplaySettings.MyScale before use, so at scale 1.5 the bottom padding is 30
	 * pixels.
	 */
	private static final int LAST_UPDATE_PADDING_BOTTOM = 20;
	private static final int LAST_UPDATE_PADDING_TOP = 20;
	/**
	 * Scaled into the padding field; at scale 2 this gives 20 pixels on each side of the detail
	 * view.
	 */
	private static final int MAIN_LAYOUT_PADDING = 10;

	public static final class IDs
	{
		public static final int FIVE_RESULT_VIEW = 1000;
		public static final int APP_LINKS_LAYOUT = 2000;
		/**
		 * One above APP_LINKS_LAYOUT, so 2001.
		 */
		public static final int APP_LINKS_HEADER = APP_LINKS_LAYOUT + 1;
	}

	/**
	 * Shared by the update, offline and no-results dialogs. Each one empties bottomButton, adds an
	 * OK button and sets a new click listener, so only the most recent dialog's action is
	 * attached.
	 */
	private MessageBox myMessage;
	/**
	 * Created in startMessaging. setRefreshProgress calls into it, so it must not run before the
	 * first startMessaging.
	 */
	private MessageSwitcher messSwitcher;
	private LottoResult singleResultView;
	/**
	 * Vertical container for the page 2 boxes. fillWidgets replaces it with a new instance on each
	 * build.
	 */
	private LinearLayout mainResultsView;
	/**
	 * Static, like CURRENT_PAGE and CURRENT_LOTTO, so a recreated activity can rebuild page 3.
	 */
	private static ResultVO CURRENT_RESULT;
	/**
	 * Reused between pages: on page 1 it wraps InitialLayout and on page 2 it wraps the
	 * previous-results box. A ScrollView holds only one child and a view with a parent can't be
	 * added again, so initpage empties it and its parents first.
	 */
	private ScrollView scrollLayout;
	/**
	 * Root content area from the layout. Every page is added here after initpage clears it.
	 */
	private RelativeLayout mainLayout;
	/**
	 * Starts above the screen and slides in. The animations move it by its own measured height.
	 */
	private LinearLayout progressLayout;
	private TranslateAnimation progressHidingAnimation;
	private TranslateAnimation progressShowingAnimation;
	private TextView progressText;
	private ImageButton buttonBack;
	private Button buttonRefresh, buttonSettings;
	/**
	 * Collects the ball rows built by the most recent addResults call. It is replaced on each
	 * call.
	 */
	private List<BallRow> rowList;
	private LinearLayout InitialLayout;
	/**
	 * Jackpot, TimeLeft and NextDraw hold one slot per lottery. setupscreen sizes them to
	 * Lotteries.NUMBER_OF_LOTTERIES and resets them to empty strings and zero.
	 */
	private String[] Jackpot;
	private String[] TimeLeft;
	private long[] NextDraw;
	private ImageView mainLogo;
	private Context context;
	/**
	 * getProgress maps these to stages of the primary agent. PROGRESS_100 is set only after a
	 * successful load, and PROGRESS_0 resets the bar at the start of a refresh.
	 */
	private static final int PROGRESS_20 = 20;
	private static final int PROGRESS_40 = 40;
	private static final int PROGRESS_60 = 60;
	private static final int PROGRESS_100 = 100;
	private static final int PROGRESS_0 = 0;
	/**
	 * MAIN_LAYOUT_PADDING scaled to pixels in setupscreen.
	 */
	private int padding;
	private TextView lastUpdatedTextView;
	private ProgressBar progressBar;
	private static int paddingheight = 20;
	/**
	 * stepBack and initpage switch on the literals 1, 2 and 3, so these values must stay equal to
	 * them.
	 */
	private static int RESULTS_PAGE_1 = 1;
	private static int RESULTS_PAGE_2 = 2;
	private static int RESULTS_PAGE_3 = 3;
	/**
	 * This is static, so the current page is shared by all instances and kept when the activity is
	 * recreated in the same process. CURRENT_LOTTO is kept the same way.
	 */
	private static int CURRENT_PAGE = RESULTS_PAGE_1;
	private ImageView lbButton;
	private TextView lbText1, lbText2;
	private int mylottoindex, mylottoid;
	/**
	 * Set to true only by doOpenResultDetails. Rebuilding page 2, stepping back or hiding details
	 * resets it.
	 */
	private boolean detailsOpened;
	private Date datenow;
	/**
	 * Copied once from DisplaySettings.MyScale in onCreate. Most sizes on the pages are multiplied
	 * by it.
	 */
	private float scl;
	private Boolean isUpdateneeded = false;
	/**
	 * An index into Lotteries.MyLotto, not a lottery ID. Calls that need the ID convert it with
	 * getID(), while DB.countResults, DB.ProcessTickets and DB.GetTicketURL take the index.
	 */
	private static int CURRENT_LOTTO = 0;
	/**
	 * Looked up from the Model singleton when the instance is created. addResults looks up the
	 * same key again to read the latest results.
	 */
	private ResultProxy resultProxy = (ResultProxy) Model.instance().getProxy("proxy.result");
	private TimeZone tz = TimeZone.getDefault();
	private boolean skipPage2 = false;
	private String theJackpot = "";
	private String theWinners = "";

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		// Window features must be requested before setContentView adds content, otherwise Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.results);
		myMessage = new MessageBox(this);
		context = this;
		scl = DisplaySettings.MyScale;
		// Finds the views and builds the containers that the following calls use. CheckForUpdates
		// hides progressLayout and the other calls rely on these too, so this call must come
		// first.
		setupscreen();
		// May hide progressLayout. onStart runs after onCreate and shows it again through
		// doStartRefresh when a network is present.
		CheckForUpdates();
		// Must come before initpage, which changes buttonBack's visibility.
		initBackButton();
		initRefreshButton();
		initSettingsButton();
		// Reaches into the parent activity's views, so this activity must be hosted in a tab.
		setTabButtonListener();
		initpage();
		CheckForLanguage();
	}

	protected static final int REFRESH = 0;

	/**
	 * Turns a count of minutes into localised text. Days are shown only when above zero. Hours are
	 * shown when days or hours are non-zero. Minutes are shown only when above zero. The pieces
	 * are joined with CommonText.SPACE. For example, 1501 gives mymins 1, totalHours 25, myhour 1
	 * and mydays 1, which reads "1 MyTDa 1 MyTHo 1 MyTMi". An input of 0 yields an empty string.
	 */
	private String gettimeleft(int thetimeleft)
	{
		int mymins, myhour, mydays;
		int totalHours;
		String theanswer = "";

		// Negative minutes, from a draw time already in the past, give the MyTBC string.
		if (thetimeleft < 0)
		{
			theanswer = getResources().getString(Localisation.MyTBC);
		}
		else
		{
			// The remainder of division by 60 through integer division: 90 gives 90 - 60 = 30.
			mymins = thetimeleft - (thetimeleft / 60) * 60;
			totalHours = (thetimeleft - mymins) / 60;
			myhour = totalHours - (totalHours / 24) * 24;
			mydays = (totalHours - myhour) / 24;

			if (mydays > 0)
			{
				theanswer = theanswer + Integer.toString(mydays);
				// The singular resource is chosen only for exactly 1. Any other count uses the
				// plural resource.
				if (mydays == 1)
				{
					theanswer = theanswer + CommonText.SPACE + getResources().getString(Localisation.MyTDa) + CommonText.SPACE;
				}
				else
				{
					theanswer = theanswer + CommonText.SPACE + getResources().getString(Localisation.MyTDas) + CommonText.SPACE;
				}
			}

			// Hours are shown whenever days are, even at zero. So 1440 minutes gives days 1 and
			// hours 0, and both are printed.
			if (mydays != 0 || myhour != 0)
			{
				theanswer = theanswer + myhour;
				if (myhour == 1)
				{
					theanswer = theanswer + CommonText.SPACE + getResources().getString(Localisation.MyTHo) + CommonText.SPACE;
				}
				else
				{
					theanswer = theanswer + CommonText.SPACE + getResources().getString(Localisation.MyTHos) + CommonText.SPACE;
				}
			}

			if (mymins > 0)
			{
				theanswer = theanswer + mymins;

				if (mymins == 1)
				{
					theanswer = theanswer + CommonText.SPACE + getResources().getString(Localisation.MyTMi);
				}
				else
				{
					theanswer = theanswer + CommonText.SPACE + getResources().getString(Localisation.MyTMis);
				}
			}
		}
		return theanswer;
	}

	/**
	 * Touching the results tab while it is already the current tab returns to the lottery list.
	 * Returning false leaves the event unconsumed, so the TabHost still handles the touch.
	 */
	private void setTabButtonListener()
	{
		View theView = getParent().findViewById(R.id.layout_results_tab);
		theView.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(final View v, final MotionEvent event)
			{
				Localisation.getLoc();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					// Only when the results tab is already current. A touch coming from another
					// tab just switches tabs and keeps the page that was showing.
					if (((MainTabbedActivity) getParent()).getTabHost().getCurrentTabTag().contentEquals(MainTabbedActivity.RESULTS_ACTIVITY_TAG))
					{
						// hideDetails sets page 1, hides the back button and rebuilds through
						// initpage.
						hideDetails();
						CURRENT_PAGE = RESULTS_PAGE_1;
						buttonBack.setVisibility(View.INVISIBLE);
						initpage();
					}
				}
				return false;
			}
		});
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// The agents are created and the listeners registered before doStartRefresh starts the
		// primary agent, so its callbacks arrive here.
		AppRunState.instance().setRunning(true);
		((LotteryApplication) getApplication()).createAgents();
		initServiceAgentListener();
		doStartRefresh();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MainTabbedActivity theapp = (MainTabbedActivity) getParent();

		// The value comes from SettingsHandler. 0 just rebuilds the page. 1 resets to the list of
		// the first lottery. 2 to 4 rebuild and then switch to the checker, generator or archive
		// tab. Any other value leaves the page as it is.
		switch (SettingsHandler.MyLastActForSettings)
		{
		case 0:
			Localisation.getLoc();
			initpage();
			break;
		case 1:
			Localisation.getLoc();
			CURRENT_PAGE = RESULTS_PAGE_1;
			CURRENT_LOTTO = 0;
			// Stores a new value through SettingsHandler.Setit, so a later resume with the same
			// stored state does not reset the page again.
			SettingsHandler.Setit(0, 1, 0);
			initpage();
			break;
		case 2:
			Localisation.getLoc();
			initpage();
			theapp.getTabHost().setCurrentTabByTag(MainTabbedActivity.CHECKER_ACTIVITY_TAG);
			break;
		case 3:
			Localisation.getLoc();
			initpage();
			theapp.getTabHost().setCurrentTabByTag(MainTabbedActivity.GENERATOR_ACTIVITY_TAG);
			break;
		case 4:
			Localisation.getLoc();
			initpage();
			theapp.getTabHost().setCurrentTabByTag(MainTabbedActivity.ARCHIVE_ACTIVITY_TAG);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	private void closeapp()
	{
		finish();
	}

	/**
	 * Back is consumed on key down so the default back handling does not run. The real action
	 * happens in onKeyUp.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event)
	{
		boolean returnvalue = false;

		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			returnvalue = true;
			break;
		}

		return returnvalue;
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event)
	{
		boolean returnvalue = false;

		switch (keyCode)
		{
		// Back steps one page up through stepBack instead of leaving.
		case KeyEvent.KEYCODE_BACK:
			returnvalue = true;
			stepBack();
		}

		return returnvalue;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * Must run before any method that uses the progress views, the containers or the per-lottery
	 * arrays.
	 */
	private void setupscreen()
	{
		mainLayout = (RelativeLayout) findViewById(R.id.layout_results_content);
		mainResultsView = new LinearLayout(this);
		scrollLayout = new ScrollView(this);
		mainLogo = (ImageView) findViewById(R.id.theresultslogo);
		progressText = (TextView) findViewById(R.id.progress_text);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.red_progress_bar_drawable));
		progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
		// The layout is measured once here so its height is known before it is shown. That height
		// drives both slide animations.
		progressLayout.measure(DisplaySettings.MyScreenWidth, DisplaySettings.MyScreenHeight);
		setAnimationHeight(progressLayout.getMeasuredHeight());
		// For example 10 × 1.5 = 15 pixels.
		padding = (int) (MAIN_LAYOUT_PADDING * DisplaySettings.MyScale);
		InitialLayout = new LinearLayout(this);
		InitialLayout.setOrientation(LinearLayout.VERTICAL);
		Jackpot = new String[Lotteries.NUMBER_OF_LOTTERIES];
		TimeLeft = new String[Lotteries.NUMBER_OF_LOTTERIES];
		NextDraw = new long[Lotteries.NUMBER_OF_LOTTERIES];

		for (int scanlotts = 0; scanlotts < Lotteries.NUMBER_OF_LOTTERIES; scanlotts++)
		{
			Jackpot[scanlotts] = "";
			TimeLeft[scanlotts] = "";
			NextDraw[scanlotts] = 0;
		}
	}

	/**
	 * Opens SettingsActivity and first records the current lottery and page through
	 * SettingsHandler.Setit.
	 */
	private void initSettingsButton()
	{
		buttonSettings = (Button) findViewById(R.id.button_settings);
		buttonSettings.setOnClickListener(new OnClickListener()
		{

			public void onClick(final View v)
			{
				// Page 3 is stored as page 2, and CURRENT_PAGE itself is changed too, so when this
				// screen is rebuilt on return it shows page 2 instead of the details.
				if (CURRENT_PAGE == RESULTS_PAGE_3)
				{
					CURRENT_PAGE = RESULTS_PAGE_2;
				}
				SettingsHandler.Setit(1, CURRENT_LOTTO, CURRENT_PAGE);
				Intent myIntent = new Intent(ResultsActivity.this, SettingsActivity.class);
				startActivity(myIntent);
			}
		});
	}

	/**
	 * Runs last in onCreate. When DB.getLanguage returns -1, it opens settings at once with the
	 * same Setit call that the settings button uses.
	 */
	private void CheckForLanguage()
	{
		int myLanguage = DB.getLanguage();

		if (myLanguage == -1)
		{
			SettingsHandler.Setit(1, CURRENT_LOTTO, CURRENT_PAGE);
			Intent myIntent = new Intent(ResultsActivity.this, SettingsActivity.class);
			startActivity(myIntent);
		}
	}

	/**
	 * A refresh starts only when the application's loading flag is clear. Otherwise a toast with
	 * MyRlo is shown and nothing is requested.
	 */
	private void initRefreshButton()
	{
		buttonRefresh = (Button) findViewById(R.id.button_reload);
		buttonRefresh.setOnClickListener(new OnClickListener()
		{
			public void onClick(final View v)
			{
				LotteryApplication theapp = (LotteryApplication) getApplication();
				boolean isprocessing = theapp.isLoadingIsRunning();
				if (!isprocessing)
				{
					// All stored time stamps are deleted before the refresh starts.
					DB.deleteAllTimeStamps();
					doStartRefresh();
				}
				else
				{
					Toast.makeText(ResultsActivity.this, getResources().getString(Localisation.MyRlo), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void stepBack()
	{
		// Page 1 closes the activity and page 2 returns to the list. Page 3 returns to the list
		// when skipPage2 is set and to page 2 otherwise.
		switch (CURRENT_PAGE)
		{
		case 1:
			closeapp();
			break;
		case 2:
			CURRENT_PAGE = RESULTS_PAGE_1;
			buttonBack.setVisibility(View.INVISIBLE);
			initpage();
			break;
		case 3:
			// Leaving the details page clears the flag before the page is rebuilt.
			detailsOpened = false;
			if (skipPage2)
			{
				CURRENT_PAGE = RESULTS_PAGE_1;
			}
			else
			{
				CURRENT_PAGE = RESULTS_PAGE_2;
			}
			initpage();
			break;
		default:
			break;
		}
	}

	/**
	 * The button starts hidden. fillWidgets shows it when page 2 or 3 is built, and the page 1
	 * branch hides it again.
	 */
	private void initBackButton()
	{
		buttonBack = (ImageButton) findViewById(R.id.back_button);
		buttonBack.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				stepBack();
			}
		});
		buttonBack.setVisibility(View.INVISIBLE);
	}

	/**
	 * Adds a tappable banner to the page 2 container that switches the parent to the game tab. It
	 * is called from fillWidgets only when DB.ProcessCasino returns true.
	 */
	private void addBanner()
	{
		ImageButton buttonBanner = new ImageButton(this);

		buttonBanner.setBackgroundColor(Color.TRANSPARENT);
		buttonBanner.setImageResource(R.drawable.banner);
		buttonBanner.setScaleType(ScaleType.FIT_CENTER);
		buttonBanner.setPadding(0, 0, 0, 0);
		// Fixed size scaled by MyScale and cut to whole pixels: at scale 2 it is 575 × 195.
		LayoutParams params = new LinearLayout.LayoutParams((int) (287.5f * DisplaySettings.MyScale), (int) (97.5 * DisplaySettings.MyScale));
		mainResultsView.addView(buttonBanner, params);
		buttonBanner.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				MainTabbedActivity theapp = (MainTabbedActivity) getParent();
				theapp.getTabHost().setCurrentTabByTag(MainTabbedActivity.GAME_ACTIVITY_TAG);
			}
		});
	}

	/**
	 * Same banner as addBanner, but added to the page 1 list container.
	 */
	private void addBannerinitial()
	{
		ImageButton buttonBanner = new ImageButton(this);

		buttonBanner.setBackgroundColor(Color.TRANSPARENT);
		buttonBanner.setImageResource(R.drawable.banner);
		buttonBanner.setScaleType(ScaleType.FIT_CENTER);
		buttonBanner.setPadding(0, 0, 0, 0);
		LayoutParams params = new LinearLayout.LayoutParams((int) (287.5f * DisplaySettings.MyScale), (int) (97.5 * DisplaySettings.MyScale));
		InitialLayout.addView(buttonBanner, params);
		buttonBanner.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				MainTabbedActivity theapp = (MainTabbedActivity) getParent();
				theapp.getTabHost().setCurrentTabByTag(MainTabbedActivity.GAME_ACTIVITY_TAG);
			}
		});
	}

	/**
	 * Public reset to the lottery list. It clears the details flag, hides back and rebuilds.
	 */
	public void hideDetails()
	{
		detailsOpened = false;
		CURRENT_PAGE = RESULTS_PAGE_1;
		buttonBack.setVisibility(View.INVISIBLE);
		initpage();
	}

	/**
	 * Maps a finished primary web method to a bar position: GET_SESSION_ID to 20,
	 * GET_LATEST_RESULTS to 40 and GET_LATEST_PRIZE to 60. Any other method gives 0, which moves
	 * the bar back to the start. The methods are compared by their intValue.
	 */
	private int getProgress(final IWSMethod theMethod)
	{
		return theMethod.intValue() == WSMethod.GET_SESSION_ID.intValue() ? PROGRESS_20 : theMethod.intValue() == WSMethod.GET_LATEST_RESULTS.intValue() ? PROGRESS_40
				: theMethod.intValue() == WSMethod.GET_LATEST_PRIZE.intValue() ? PROGRESS_60 : PROGRESS_0;
	}

	/**
	 * getActiveNetworkInfo returns null when there is no active network, which counts as offline.
	 * A network that is still connecting already counts as online.
	 */
	public boolean isOnline()
	{
		boolean isOnline = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();

		if (info != null)
		{
			if (info.isConnectedOrConnecting())
			{
				isOnline = true;
			}
		}
		return isOnline;
	}

	/**
	 * When DB.ProcessUpdates(2) returns true, the update dialog is shown and the stored update
	 * records are replaced with one dated now that carries SettingsHandler.UpdateURL. The progress
	 * layout is hidden so it does not show over the dialog.
	 */
	private void CheckForUpdates()
	{
		isUpdateneeded = DB.ProcessUpdates(2);

		if (isUpdateneeded)
		{
			progressLayout.setVisibility(View.GONE);
			showUpdateBox();
			DB.deleteUpdates();
			DB.saveUpdates(1, DateFunctions.GetDateNow(), SettingsHandler.UpdateURL, true);
		}
	}

	/**
	 * The OK button opens SettingsHandler.UpdateURL through GetUpdate.
	 */
	private void showUpdateBox()
	{
		myMessage.SetTitle(getString(Localisation.MyUpahd));
		myMessage.SetBody(getString(Localisation.MyUpa));
		myMessage.ShowBox();
		myMessage.bottomButton.setVisibility(View.VISIBLE);
		myMessage.bottomButton.removeAllViews();
		myMessage.bottomButton.addView(Objects.MakeButton(getString(Localisation.MyBok), false));
		myMessage.bottomButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(final View v)
			{
				GetUpdate();
			}
		});
	}

	/**
	 * Hands the URL to whichever app handles ACTION_VIEW, usually a browser.
	 */
	private void GetUpdate()
	{
		Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsHandler.UpdateURL));
		startActivity(viewIntent);
	}

	/**
	 * Runs after each successful primary load. When MyAppVersion is below MyVersion and
	 * DB.ProcessUpdates(1) is false, the update records are replaced with an "Initial Write" one.
	 * The casino settings record is saved on every call, whatever the versions.
	 */
	private void GetVersion()
	{
		boolean shouldIwrite;
		if (SettingsHandler.MyAppVersion < SettingsHandler.MyVersion)
		{
			shouldIwrite = DB.ProcessUpdates(1);

			if (shouldIwrite == false)
			{
				DB.deleteUpdates();
				DB.saveUpdates(1, "Initial Write", SettingsHandler.MyUpdateURL, true);
			}
		}
		DB.saveMySettings(SettingsHandler.CanCasino, 0, "Casino Record", -1, true);
	}

	private void initServiceAgentListener()
	{
		// Listener for the primary agent. Each finished task moves the bar, and the final callback
		// rebuilds the page on success.
		LotteryServiceAgent lotteryAgent = ((LotteryApplication) getApplication()).getWsClient();
		lotteryAgent.addListener(new IServiceAgentListener()
		{

			public void onCompleteTask(final IWSMethod theMethod, final ResultStatus theResultStatus, final int theTaskQueueSize)
			{
				setRefreshProgress(getProgress(theMethod));
			}

			public void onCompleteAll(final ResultStatus theResultStatus)
			{
				// Only a successful run marks progress 100, fills the page and starts the 180-day
				// request. The refresh button and the loading flag are released whatever the status.
				if (ResultStatus.SUCCESS.equals(theResultStatus))
				{
					onInitialLoadComplete(theResultStatus);
				}
				else
				{
					((LotteryApplication) getApplication()).setLoadingIsRunning(false);
				}
				buttonRefresh.setEnabled(true);
				buttonRefresh.setSelected(true);
			}
		});
		// Listener for the second agent, which onInitialLoadComplete starts only after a
		// successful primary load.
		Agent180Days agent180 = ((LotteryApplication) getApplication()).getAgent180Days();
		agent180.addListener(new IServiceAgentListener()
		{
			public void onCompleteTask(final IWSMethod theMethod, final ResultStatus theResultStatus, final int theTaskQueueSize)
			{
			}

			// Clears the loading flag that requestPrimaryData set. After a successful primary
			// load, the flag stays set until this point, so the refresh button refuses a new
			// refresh while either agent is still working.
			public void onCompleteAll(final ResultStatus theResultStatus)
			{
				LotteryApplication app = (LotteryApplication) getApplication();
				app.setLoadingIsRunning(false);
				buttonRefresh.setSelected(false);
			}
		});
	}

	/**
	 * Also calls into messSwitcher, so startMessaging must have run first. doStartRefresh keeps
	 * that order.
	 */
	private void setRefreshProgress(final int theProgress)
	{
		progressBar.setProgress(theProgress);
		messSwitcher.setLoadingStartedFlag();
	}

	/**
	 * Text is read from a string resource and shown in the app's main typeface.
	 */
	private void setRefreshProgressText(final int theResId)
	{
		progressText.setTypeface(Objects.tf_main);
		progressText.setText(getText(theResId).toString());
	}

	/**
	 * Showing makes the layout visible before it slides down. Hiding only starts the slide up, and
	 * the listener set in setAnimationHeight switches the layout to GONE when the slide ends.
	 */
	private void setRefreshProgressBarVisibility(final boolean theVisible)
	{
		if (theVisible)
		{
			progressLayout.setVisibility(View.VISIBLE);
			progressLayout.startAnimation(progressShowingAnimation);
		}
		else
		{
			progressLayout.startAnimation(progressHidingAnimation);
		}
	}

	/**
	 * When offline, only a dialog with an OK button that closes it is shown, and no agent starts.
	 * When online, the steps run in order: the message switcher starts, the refresh button is
	 * disabled until the primary agent's onCompleteAll enables it, the bar slides in at 0 and the
	 * primary agent starts.
	 */
	private void doStartRefresh()
	{
		boolean isconnected = isOnline();

		if (!isconnected)
		{
			myMessage.SetTitle(getString(Localisation.MyUpl));
			myMessage.SetBody(getString(Localisation.MyUpf));
			myMessage.ShowBox();
			myMessage.bottomButton.setVisibility(View.VISIBLE);
			myMessage.bottomButton.removeAllViews();
			myMessage.bottomButton.addView(Objects.MakeButton(getString(Localisation.MyBok), false));
			myMessage.bottomButton.setOnClickListener(new OnClickListener()
			{
				public void onClick(final View v)
				{
					myMessage.HideBox();
				}
			});
		}
		else
		{
			startMessaging();
			buttonRefresh.setEnabled(false);
			setRefreshProgressBarVisibility(true);
			setRefreshProgressText(Localisation.MyCfu);
			setRefreshProgress(PROGRESS_0);
			requestPrimaryData();
		}
	}

	/**
	 * The loading flag is set before the agent starts, so the refresh button already sees it while
	 * the first request runs.
	 */
	private void requestPrimaryData()
	{
		LotteryApplication app = (LotteryApplication) getApplication();
		app.setLoadingIsRunning(true);
		LotteryServiceAgent agent = app.getWsClient();
		agent.start();
	}

	private void request180DayData()
	{
		LotteryApplication app = (LotteryApplication) getApplication();
		Agent180Days agent = app.getAgent180Days();
		agent.start();
	}

	/**
	 * Called only when the primary agent succeeds. The version and casino records are saved, the
	 * bar is filled and slid away, and the page is rebuilt from the new data before the 180-day
	 * request begins.
	 */
	private void onInitialLoadComplete(final ResultStatus theResultStatus)
	{
		GetVersion();
		setRefreshProgress(PROGRESS_100);
		setRefreshProgressBarVisibility(false);
		initpage();
		request180DayData();
	}

	/**
	 * Adds a full-width centred white label with 20 units of scaled padding above and below. At
	 * scale 1.5 that is 30 pixels.
	 */
	private void addLastUpdatedTextView()
	{
		lastUpdatedTextView = new TextView(this);
		lastUpdatedTextView.setTextColor(Color.WHITE);
		lastUpdatedTextView.setGravity(Gravity.CENTER);
		lastUpdatedTextView.setPadding(0, (int) (LAST_UPDATE_PADDING_TOP * DisplaySettings.MyScale), 0,
				(int) (LAST_UPDATE_PADDING_BOTTOM * DisplaySettings.MyScale));
		lastUpdatedTextView.setTextSize(LAST_UPDATE_TEXT_SIZE);
		mainResultsView.addView(lastUpdatedTextView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Any running switcher is stopped before a new one is bound to progressText, so two refreshes
	 * never drive the same text at once.
	 */
	private void startMessaging()
	{
		if (messSwitcher != null)
		{
			messSwitcher.stopSwitch();
		}
		messSwitcher = new MessageSwitcher(progressText);
		messSwitcher.execute();
	}

	/**
	 * Clears all four containers and builds the page named by CURRENT_PAGE. Page 3 needs
	 * CURRENT_RESULT, which the result row and latest-button listeners set before they switch to
	 * page 3.
	 */
	public void initpage()
	{
		mainLayout.removeAllViews();
		InitialLayout.removeAllViews();
		scrollLayout.removeAllViews();
		mainResultsView.removeAllViews();

		switch (CURRENT_PAGE)
		{
		case 1:
			buttonBack.setVisibility(View.INVISIBLE);
			mainLogo.setImageDrawable(this.getResources().getDrawable(R.drawable.logo));
			InitialLayout.addView(new Buffer(this, 5));
			InitialLayout.addView(Objects.MakeMainTitle(getString(Localisation.MyTabR), 0, Color.BLACK), ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			InitialLayout.addView(new Buffer(this, 5));
			InitialLayout.addView(new Buffer(this, 1, Color.WHITE));
			addInitialResults();
			scrollLayout.addView(InitialLayout, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			mainLayout.addView(scrollLayout, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			break;

		case 2:
			// Checked by lottery index. When it is false, the list is built first through the
			// recursive call, and then the no-results dialog is shown over it.
			if (DB.countResults(CURRENT_LOTTO))
			{
				// The proxy is loaded by the lottery's ID, which getID() takes from the MyLotto
				// entry at CURRENT_LOTTO.
				resultProxy.loadFromDatabase(Lotteries.MyLotto[CURRENT_LOTTO].getID());
				mainLogo.setImageDrawable(Graphics.ReturnGraphic(CURRENT_LOTTO, 0, this));
				fillWidgets();
			}
			else
			{
				CURRENT_PAGE = RESULTS_PAGE_1;
				initpage();
				myMessage.SetTitle(getString(Localisation.MyUpl));
				myMessage.SetBody(getString(Localisation.MyRlo) + CommonText.SPACE + getString(Localisation.MyNpi));
				myMessage.ShowBox();
				myMessage.bottomButton.setVisibility(View.VISIBLE);
				myMessage.bottomButton.removeAllViews();
				myMessage.bottomButton.addView(Objects.MakeButton(getString(Localisation.MyBok), false));
				myMessage.bottomButton.setOnClickListener(new OnClickListener()
				{
					public void onClick(final View v)
					{
						myMessage.HideBox();
					}
				});
			}
			break;

		case 3:
			// Page 2 is built first and the detail view is then added to the same RelativeLayout.
			// Later children are drawn on top, so the details cover the page 2 widgets.
			resultProxy.loadFromDatabase(Lotteries.MyLotto[CURRENT_LOTTO].getID());
			mainLogo.setImageDrawable(Graphics.ReturnGraphic(CURRENT_LOTTO, 0, this));
			fillWidgets();
			singleResultView = new LottoResult(this, CURRENT_LOTTO);
			PrizeProxy prizeProxy = (PrizeProxy) Model.instance().getProxy("proxy.prize");
			ResultVO theResult = CURRENT_RESULT;

			List<PrizeVO> prizeList = prizeProxy.getPrizes(theResult.getId());
			// Closing runs stepBack, which from page 3 returns to page 2 unless skipPage2 is set.
			singleResultView.closeIt.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(final View v)
				{
					stepBack();
				}
			});
			singleResultView.setJackpotdata(theResult, CURRENT_LOTTO);
			singleResultView.setPrizeDetails(prizeList, CURRENT_LOTTO);
			singleResultView.jpButton.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(final View v)
				{
					buytickets();
				}
			});
			mainLayout.addView(singleResultView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			break;

		default:
			break;
		}
	}

	/**
	 * Adds one tappable row per lottery whose isselected() is true, in MyLotto order, each
	 * followed by a one-unit white line. A tap opens page 2 only when the lottery has breakdowns
	 * and DB.countResults finds results. Otherwise a MyUpl toast is shown.
	 */
	private void addInitialResults()
	{
		int thelotto;
		for (thelotto = 0; thelotto < Lotteries.NUMBER_OF_LOTTERIES; thelotto++)
		{
			if (Lotteries.MyLotto[thelotto].isselected() == true)
			{
				LinearLayout lottoLayout = new LinearLayout(this);
				lottoLayout.setOrientation(LinearLayout.HORIZONTAL);
				lottoLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_choice_bg));
				lottoLayout.setGravity(Gravity.CENTER);
				lottoLayout.setPadding(10, 0, 10, 0);
				ImageView lottoLogo = new ImageView(this);
				TextView lottoName = Objects.MakeText(Lotteries.MyLotto[thelotto].getName(), 0, Color.BLACK, 20, Gravity.LEFT + Gravity.CENTER_VERTICAL);
				ImageView lottoArrow = new ImageView(this);
				lottoLogo.setImageDrawable(Graphics.ReturnGraphic(thelotto, 0, this));
				lottoArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_2));
				lottoLayout.addView(lottoLogo, (int) (scl * 90), (int) (scl * 40));
				lottoLayout.addView(new Buffer(this, 10, true));
				// The name column takes what is left of the screen width. At width 480 and scale
				// 1.5 it is 480 - 195 = 285 pixels.
				int nameLength = DisplaySettings.MyScreenWidth - ((int) (scl * 130));
				lottoLayout.addView(lottoName, nameLength, (int) (scl * 30));
				lottoLayout.addView(lottoArrow, (int) (scl * 7), (int) (scl * 15));
				// A final copy of the loop index for the listener to capture.
				final int dalotto = thelotto;
				lottoLayout.setOnClickListener(new OnClickListener()
				{
					public void onClick(final View v)
					{
						if (Lotteries.MyLotto[dalotto].breakdowns() && DB.countResults(dalotto))
						{
							CURRENT_LOTTO = dalotto;
							CURRENT_PAGE = RESULTS_PAGE_2;
							initpage();
						}
						else
						{
							Toast.makeText(ResultsActivity.this, getResources().getString(Localisation.MyUpl), Toast.LENGTH_SHORT).show();
						}
					}
				});
				InitialLayout.addView(lottoLayout, LayoutParams.FILL_PARENT, (int) (scl * 48));
				InitialLayout.addView(new Buffer(this, 1, Color.WHITE));
			}
		}
	}

	/**
	 * Opens the ticket URL that DB.GetTicketURL returns for CURRENT_LOTTO. The page is reset to 1
	 * first, so the next initpage, such as the one in onResume, shows the list.
	 */
	private void buytickets()
	{
		String theurl = "";
		CURRENT_PAGE = RESULTS_PAGE_1;
		theurl = DB.GetTicketURL(CURRENT_LOTTO);
		Uri uriUrl;
		Intent launchBrowser;
		uriUrl = Uri.parse(theurl);
		launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		startActivity(launchBrowser);
	}

	/**
	 * Builds the page 2 content into a new vertical container and puts it in mainLayout. A banner
	 * follows the results when DB.ProcessCasino is true. Otherwise a ten-unit buffer follows them.
	 */
	private void fillWidgets()
	{
		mainLayout = (RelativeLayout) findViewById(R.id.layout_results_content);
		buttonBack.setVisibility(View.VISIBLE);
		mainResultsView = new LinearLayout(this);
		mainResultsView.setOrientation(LinearLayout.VERTICAL);
		addResults();

		if (DB.ProcessCasino())
		{
			addBanner();
		}
		else
		{
			mainResultsView.addView(new Buffer(this, 10));
		}

		mainLayout.addView(mainResultsView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		detailsOpened = false;
	}

	/**
	 * Builds three boxes from the results list. The first result fills the next-draw box with its
	 * next date and pot, and the latest box with its date, balls and jackpot texts. Every later
	 * result goes into the previous box, which alone scrolls. An empty list sends the view back to
	 * page 1. Each row opens page 3 only for lotteries with breakdowns.
	 */
	private void addResults()
	{
		LinearLayout.LayoutParams params;
		LinearLayout.LayoutParams paramsprevious;
		RelativeLayout.LayoutParams btparams;
		ResultProxy proxy = (ResultProxy) Model.instance().getProxy("proxy.result");
		final List<ResultVO> list = proxy.get5LatestResults();

		final int size = list.size();

		if (list.isEmpty())
		{
			CURRENT_PAGE = RESULTS_PAGE_1;
			initpage();

		}
		else
		{
			rowList = new LinkedList<BallRow>();
			ResultVO initialResult = list.get(0);

			long NextDrawDate = DB.getNextDate(initialResult.getId());
			BigDecimal thevalue = new BigDecimal(DB.getNextPot(initialResult.getId()));
			String NextJackpot = Prizes.ConvertCurrency(DB.getDefaultCurrency(initialResult.getId()), thevalue);

			// Any converted pot text shorter than four characters is replaced by the MyTBC string.
			if (NextJackpot.length() < 4)
			{
				NextJackpot = getString(Localisation.MyTBC);
			}

			LinearLayout nextBox = new LinearLayout(this);
			nextBox.setOrientation(LinearLayout.HORIZONTAL);
			nextBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_next_area));
			nextBox.setGravity(Gravity.CENTER_VERTICAL);
			ImageView nbtitle = new ImageView(this);
			nbtitle.setBackgroundDrawable(getResources().getDrawable(R.drawable.sideways_next));
			LinearLayout nbText = new LinearLayout(this);
			nbText.setOrientation(LinearLayout.VERTICAL);
			// Without DB.ProcessTickets there is no ticket button. The text runs side by side
			// instead of stacked, and the box takes the full width.
			if (!DB.ProcessTickets(CURRENT_LOTTO))
			{
				nbText.setOrientation(LinearLayout.HORIZONTAL);
			}
			nbText.setGravity(Gravity.CENTER);
			nbText.setPadding(10, 0, 10, 0);
			TextView nbText2 = new TextView(this);
			nbText2.setBackgroundColor(Color.TRANSPARENT);
			nbText2.setText(getResources().getString(Localisation.MyEst) + CommonText.NEWLINE + NextJackpot);

			nbText2.setTypeface(Objects.tf_main);
			nbText2.setTextColor(Color.WHITE);
			// Minutes from now to the next draw; a passed or unknown draw date gives TBC.
			TextView nbTime = Objects.MakeText(gettimeleft((int) ((NextDrawDate - System.currentTimeMillis()) / 60000)), 0, Color.WHITE, 13, Gravity.LEFT + Gravity.CENTER_VERTICAL);
			LinearLayout nbButton = Objects.MakeButton(getResources().getString(Localisation.MyTBT), false);
			nbButton.setOnClickListener(new OnClickListener()
			{
				public void onClick(final View v)
				{
					buytickets();
				}
			});
			// The button width is taken out of each text column. With a 480-pixel screen, a
			// 120-pixel button and scale 1.5, each column is 480 - 120 - 48 = 312 pixels.
			int buttonWidth = Objects.getButtonWidth(getResources().getString(Localisation.MyTBT), false);

			if (!DB.ProcessTickets(CURRENT_LOTTO))
			{
				// The time left goes under the date, as in the vertical layout.
				LinearLayout nbWhen = new LinearLayout(this);
				nbWhen.setOrientation(LinearLayout.VERTICAL);
				nbWhen.addView(DateFunctions.getDateLayout(Long.valueOf(NextDrawDate), Color.WHITE), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				nbWhen.addView(nbTime, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				nbText.addView(nbWhen, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				nbText.addView(new Buffer(this, 30, true));
				nbText.addView(nbText2, LayoutParams.WRAP_CONTENT, (int) (scl * 36));
			}
			else
			{
				nbText.addView(new Buffer(this, 4));
				nbText.addView(DateFunctions.getDateLayout(Long.valueOf(NextDrawDate), Color.WHITE), DisplaySettings.MyScreenWidth - buttonWidth - (int) (scl * 32),
						(int) (scl * 22));
				nbText.addView(nbTime, DisplaySettings.MyScreenWidth - buttonWidth - (int) (scl * 32), (int) (scl * 18));
				nbText.addView(nbText2, DisplaySettings.MyScreenWidth - buttonWidth - (int) (scl * 32), (int) (scl * 36));
			}
			nextBox.addView(nbtitle, (int) (scl * 30), (int) (scl * 48));
			nextBox.addView(new Buffer(this, 2, true, Color.WHITE));

			if (DB.ProcessTickets(CURRENT_LOTTO))
			{
				nextBox.addView(nbText, LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
				nextBox.addView(nbButton, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			}
			else
			{
				nextBox.addView(nbText, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			}

			/* Latest Box */
			LinearLayout latestBox = new LinearLayout(this);
			latestBox.setOrientation(LinearLayout.HORIZONTAL);
			latestBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_area_latest));
			latestBox.setGravity(Gravity.CENTER_VERTICAL);
			LinearLayout lbmain = new LinearLayout(this);
			lbmain.setOrientation(LinearLayout.VERTICAL);
			lbmain.setBackgroundColor(Color.TRANSPARENT);
			lbmain.setGravity(Gravity.CENTER_HORIZONTAL);
			lbmain.setPadding(10, 0, 10, 0);
			ImageView lbTitle = new ImageView(this);
			lbTitle.setBackgroundDrawable(getResources().getDrawable(R.drawable.sideways_latest));
			LinearLayout lbText = new LinearLayout(this);
			lbText.setOrientation(LinearLayout.VERTICAL);
			lbText.setGravity(Gravity.CENTER);
			lbText1 = new TextView(this);
			lbText1.setBackgroundColor(Color.TRANSPARENT);
			lbText1.setTypeface(Objects.tf_main);
			lbText1.setTextColor(Color.WHITE);
			lbText2 = new TextView(this);
			lbText2.setBackgroundColor(Color.TRANSPARENT);
			lbText2.setTypeface(Objects.tf_main);
			lbText2.setTextColor(Color.YELLOW);
			lbText2.setTextSize(13);
			lbButton = new ImageView(this);
			lbButton.setImageResource(Localisation.MyLatestButton);
			LinearLayout lbResults = new LinearLayout(this);
			lbResults.setOrientation(LinearLayout.VERTICAL);
			lbmain.addView(new Buffer(this, 5));
			lbmain.addView(lbResults, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			lbText.addView(lbText1, LayoutParams.WRAP_CONTENT, (int) (scl * 18));
			lbText.addView(lbText2, LayoutParams.WRAP_CONTENT, (int) (scl * 18));
			RelativeLayout lbFullTextBox = new RelativeLayout(this);
			RelativeLayout.LayoutParams tbparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 60);
			tbparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			tbparams.leftMargin = (int) (scl * 10);
			btparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 60);
			btparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			btparams.rightMargin = 10;
			lbFullTextBox.setGravity(Gravity.CENTER);
			lbFullTextBox.addView(lbText, tbparams);
			lbFullTextBox.addView(lbButton, btparams);
			lbmain.addView(lbFullTextBox, DisplaySettings.MyScreenWidth - 40, LayoutParams.WRAP_CONTENT);
			latestBox.addView(lbTitle, (int) (scl * 30), (int) (scl * 68));
			latestBox.addView(new Buffer(this, 2, true, Color.WHITE));
			latestBox.addView(lbmain, LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);

			/* End of Latest Box */

			/* Previous Box */
			LinearLayout previousBox = new LinearLayout(this);
			previousBox.setOrientation(LinearLayout.HORIZONTAL);
			previousBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_area_previous_f5f5f5));
			ImageView pbTitle = new ImageView(this);
			pbTitle.setBackgroundDrawable(getResources().getDrawable(R.drawable.sideways_previous));
			LinearLayout pbText = new LinearLayout(this);
			pbText.setOrientation(LinearLayout.VERTICAL);
			pbText.setGravity(Gravity.CENTER);
			pbText.setPadding(10, 0, 10, 0);
			LinearLayout pbResults = new LinearLayout(this);
			pbResults.setOrientation(LinearLayout.VERTICAL);
			pbText.addView(new Buffer(this, 5));
			pbText.addView(pbResults, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			previousBox.addView(pbTitle, (int) (scl * 30), (int) (scl * 120));
			previousBox.addView(new Buffer(this, 2, true, Color.WHITE));
			previousBox.addView(pbText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			/* End of Previous Box */

			mainResultsView.addView(nextBox, LayoutParams.FILL_PARENT, (int) (scl * 78));
			mainResultsView.addView(new Buffer(this, 1, Color.WHITE));
			mainResultsView.addView(latestBox, LayoutParams.FILL_PARENT, (int) (scl * 158));
			mainResultsView.addView(new Buffer(this, 1, Color.WHITE));
			// Only the previous results go inside the ScrollView. The next-draw box and the latest
			// box stay fixed above it.
			scrollLayout.addView(previousBox, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			mainResultsView.addView(scrollLayout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

			for (int index = 0; index < size; index++)
			{
				final ResultVO rvo = list.get(index);
				BallRow row;
				if (index == 0)
				{
					row = ControlsFactory.getResultViewWithBonusLatest(rvo, this, CURRENT_LOTTO, true);
					// Only the first result fills the jackpot and winners texts of the latest box.
					setJackpotdata(rvo);
				}
				else
				{
					row = ControlsFactory.getResultViewWithBonusLatest(rvo, this, CURRENT_LOTTO, false);
				}

				row.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(final View v)
					{
						// Only lotteries with prize breakdowns have a details page
						if (Lotteries.MyLotto[CURRENT_LOTTO].breakdowns())
						{
							// rvo is the final per-iteration copy, so each row opens its own
							// result.
							CURRENT_RESULT = rvo;
							CURRENT_PAGE = RESULTS_PAGE_3;
							initpage();
						}
					}
				});
				// Margins use the display density, not MyScale. At density 2, 10 becomes 20
				// pixels.
				float scale = getResources().getDisplayMetrics().density;
				params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, row.getPreferredHeight());
				params.bottomMargin = (int) (10 * scale);
				// Previous rows get 15 extra pixels of height and a 5-unit bottom margin, while
				// the latest row uses 10 units.
				paramsprevious = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, row.getPreferredHeight() + 15);
				paramsprevious.bottomMargin = (int) (5 * scale);
				rowList.add(row);

				if (index == 0)
				{
					lbResults.addView(this.addDateViewDetails(rvo, Color.WHITE), LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					lbResults.addView(row, params);
					// The latest-box button opens the same details as tapping the latest row.
					lbButton.setOnClickListener(new OnClickListener()
					{
						public void onClick(final View v)
						{
							if (Lotteries.MyLotto[CURRENT_LOTTO].breakdowns())
							{
								CURRENT_RESULT = rvo;
								CURRENT_PAGE = RESULTS_PAGE_3;
								initpage();
							}
						}
					});
				}
				else
				{
					pbResults.addView(row, paramsprevious);
				}
			}
		}
	}

	/**
	 * Reads the winners rows for one result. Only the last row's values are kept, because each
	 * pass of the loop overwrites them. The column depends on Currencies.SELECTED_CURRENCY: 0 uses
	 * defaultvalue, 1 uses sterlingvalue, 3 uses dollarvalue and any other value uses eurovalue.
	 * The facade is closed in the finally block, even if reading throws.
	 */
	private void setJackpotdata(final ResultVO theResult)
	{
		final DatabaseFacade facade = DatabaseFacade.instance();
		Cursor cursor = null;
		int numbwin = -1;
		int indexwinners, indexjackpot;
		String jackpotValue = "0";
		boolean moved;
		try
		{
			facade.open();
			cursor = facade.getWinners(theResult.getId());
			moved = cursor.moveToFirst();
			while (moved)
			{
				indexwinners = cursor.getColumnIndex("winners");
				indexjackpot = cursor.getColumnIndex("eurovalue");
				if (Currencies.SELECTED_CURRENCY == 0)
				{
					indexjackpot = cursor.getColumnIndex("defaultvalue");
				}
				if (Currencies.SELECTED_CURRENCY == 3)
				{
					indexjackpot = cursor.getColumnIndex("dollarvalue");
				}
				if (Currencies.SELECTED_CURRENCY == 1)
				{
					indexjackpot = cursor.getColumnIndex("sterlingvalue");
				}
				numbwin = cursor.getInt(indexwinners);
				jackpotValue = cursor.getString(indexjackpot);

				moved = cursor.moveToNext();
			}

		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			facade.close();
		}

		// jackpotValue must hold a plain decimal string for BigDecimal. With no rows it stays "0".
		BigDecimal myjack = new BigDecimal(jackpotValue);
		lbText1.setText(Prizes.ConvertCurrency(DB.getDefaultCurrency(theResult.getId()), myjack));
		// The jackpot label is hidden for stored values under three characters, such as the "0"
		// kept when no row is found.
		if (jackpotValue.length() < 3)
		{
			lbText1.setVisibility(View.INVISIBLE);
		}
		else
		{
			lbText1.setVisibility(View.VISIBLE);
		}

		// With no rows, numbwin stays -1 and the winners label is hidden. Its text is still set,
		// through the default branch of Getwinnerstext.
		if (numbwin == -1)
		{
			lbText2.setVisibility(View.INVISIBLE);
		}
		else
		{
			lbText2.setVisibility(View.VISIBLE);
		}
		lbText2.setText(this.Getwinnerstext(numbwin));
	}

	/**
	 * 0 and 1 have their own resources. Any other count is written as the number, a space and
	 * MyJpw, so 3 gives "3 " followed by MyJpw. The result is upper-cased with the default locale.
	 */
	public String Getwinnerstext(final int numbwin)
	{
		String thewinners;

		switch (numbwin)
		{
		case 0:
			thewinners = getResources().getString(Localisation.My0Jp);
			break;
		case 1:
			thewinners = getResources().getString(Localisation.My1Jp);
			break;
		default:
			thewinners = new Integer(numbwin).toString() + " " + getResources().getString(Localisation.MyJpw);
			break;
		}
		return thewinners.toUpperCase();
	}

	/**
	 * Builds a bold header with the weekday, day, month and year of the result's date, read as
	 * epoch milliseconds in the device time zone. Calendar.MONTH counts from 0, and that value is
	 * passed to DateFunctions.getMon unchanged.
	 */
	private LinearLayout addDateViewDetails(final ResultVO result, final int theColour)
	{
		LinearLayout MyHeader = new LinearLayout(this);
		TextView Mydate = new TextView(this);
		Mydate.setPadding(0, 0, 0, 0);
		Mydate.setTextColor(theColour);

		Mydate.setTextSize(18);
		Mydate.setTypeface(Objects.tf_main, Typeface.BOLD);

		Calendar convertDate = Calendar.getInstance();
		convertDate.setTime(new Date(result.getResultdate()));
		Mydate.setText(DateFunctions.getday(convertDate.get(Calendar.DAY_OF_WEEK), this) + " - " + DateFunctions.getdate(convertDate.get(Calendar.DAY_OF_MONTH), this)
				+ " " + DateFunctions.getMon(convertDate.get(Calendar.MONTH), this) + " " + convertDate.get(Calendar.YEAR));

		MyHeader.addView(Mydate, LayoutParams.WRAP_CONTENT, (int) (19 * scl));

		return MyHeader;
	}

	/**
	 * Records the result as CURRENT_RESULT and builds a padded detail view for it, then loads its
	 * prizes through the prize proxy.
	 */
	private void doOpenResultDetails(final ResultVO theResult)
	{
		CURRENT_RESULT = theResult;
		singleResultView = new LottoResult(this, CURRENT_LOTTO);
		singleResultView.setPadding(padding, padding, padding, padding);
		if (theResult == null)
		{
			throw new IllegalArgumentException("result can't be null");
		}
		PrizeProxy prizeProxy = (PrizeProxy) Model.instance().getProxy("proxy.prize");

		final List<PrizeVO> prizeList = prizeProxy.getPrizes(theResult.getId());
		if (prizeList.size() == 0)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getText(R.string.msg_no_prize_info)).setCancelable(false).setPositiveButton(getText(R.string.button_ok), null).create();
		}
		else
		{
			// Rebuilds the page 2 widgets from scratch and lays the detail view over them, the
			// same way page 3 does in initpage.
			detailsOpened = true;
			mainLayout.removeAllViews();
			InitialLayout.removeAllViews();
			scrollLayout.removeAllViews();
			mainResultsView.removeAllViews();
			resultProxy.loadFromDatabase(Lotteries.MyLotto[CURRENT_LOTTO].getID());
			mainLogo.setImageDrawable(Graphics.ReturnGraphic(CURRENT_LOTTO, 0, this));
			fillWidgets();
			mainLayout.addView(singleResultView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			singleResultView.setJackpotdata(theResult, CURRENT_LOTTO);
			singleResultView.setPrizeDetails(prizeList, CURRENT_LOTTO);
			buttonBack.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Both animations move by the measured height: with a height of 60 pixels, hiding slides from
	 * 0 to -60 and showing slides from -60 to 0. Only the hiding one switches the layout to GONE
	 * when it ends.
	 */
	private void setAnimationHeight(final int theHeight)
	{

		progressHidingAnimation = new TranslateAnimation(0, 0, 0, -theHeight);
		progressHidingAnimation.setDuration(ANIMATION_DURATION);
		progressHidingAnimation.setAnimationListener(new Animation.AnimationListener()
		{

			public void onAnimationStart(final Animation animation)
			{
			}

			public void onAnimationRepeat(final Animation animation)
			{
			}

			public void onAnimationEnd(final Animation animation)
			{
				progressLayout.setVisibility(View.GONE);
			}
		});
		progressShowingAnimation = new TranslateAnimation(0, 0, -theHeight, 0);
		progressShowingAnimation.setDuration(ANIMATION_DURATION);
	}
}
