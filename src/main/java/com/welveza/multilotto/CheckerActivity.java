/*
 * Collects ball numbers for one lottery and hands them, with that lottery's stored results, to a
 * CheckingAdapter list inside a MainTabbedActivity tab. The static CURRENT_PAGE and CURRENT_LOTTO
 * decide what initpage rebuilds. Page 1 lists the selected lotteries, and tapping one can open
 * page 2, where up to three BallTable sets take the numbers. Each ball toggle is stored through
 * the checker proxy, then approveSelection gathers the chosen balls and shows the check button
 * only once none are left to pick. A service-agent listener drives a sliding progress bar and
 * refreshes open results when a load succeeds.
 */
package com.welveza.multilotto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ls.ws.common.IServiceAgentListener;
import com.ls.ws.common.IWSMethod;
import com.ls.ws.common.ResultStatus;
import com.jalranix.lottery.common.BallSets;
import com.jalranix.lottery.common.Buffer;
import com.jalranix.lottery.common.CommonText;
import com.jalranix.lottery.common.DisplaySettings;
import com.jalranix.lottery.common.Graphics;
import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.common.Objects;
import com.jalranix.lottery.controls.BallTable;
import com.jalranix.lottery.controls.CheckingAdapter;
import com.jalranix.lottery.controls.MessageSwitcher;
import com.jalranix.lottery.controls.SelectionChangeListener;
import com.jalranix.lottery.model.CheckerProxy;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.BallVO;
import com.jalranix.lottery.model.vo.ResultVO;
import com.jalranix.lottery.model.webservice.Agent180Days;
import com.jalranix.lottery.model.webservice.LotteryServiceAgent;
import com.jalranix.lottery.utilities.SettingsHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields are rebuilt by initpage on each page change, so references such as PballsTable or
 * selectorLayout point at the widgets of the page built most recently.
 */
public class CheckerActivity extends Activity {

    private final static String TAG = CheckerActivity.class.getSimpleName();
    private LinearLayout layoutContent;
    private CheckingAdapter checkingAdapter;
    private ImageButton backButton;
    private ImageView mainLogo;
    /**
     * Rebuilt in place by approveSelection from the active tables, then passed to the adapter by
     * switchOnChecker; it is created once in initComparatorLayout, before the first initpage call.
     */
    private List<BallVO> ballsToCheck;
    private ListView comparatorLayout;
    private ImageButton buttonBack;
    private ScrollView scrollLayout;

    /**
     * Vertical column for page 1, wrapped in scrollLayout; it and scrollLayout are emptied at the
     * start of every initpage.
     */
    private LinearLayout InitialLayout;
    /**
     * Copy of DisplaySettings.MyScale used to scale the row sizes in displaylottos, e.g. a scale
     * of 2.0 gives 96 px lottery rows.
     */
    private float scl;
    /**
     * Screen width over 300, e.g. a 480 px wide screen gives 1.6.
     */
    private float scaler;
    /**
     * CURRENT_PAGE and CURRENT_LOTTO are static, so they outlive this instance and are shared with
     * any other CheckerActivity.
     */
    private static int CURRENT_PAGE = 1;
    /**
     * Index into Lotteries.MyLotto, also used to build the negative ball IDs in
     * doChangeTicketNumber and doReset.
     */
    private static int CURRENT_LOTTO = 0;
    private int mylottoindex;
    private int mylottoid;
    /**
     * True while the results list replaces the selector on page 2; the back button then returns to
     * the selector instead of page 1, and onKeyDown swallows the back key.
     */
    private boolean resultsOpened;
    private LinearLayout buttonReset;
    private LinearLayout buttonCheckTicket;
    private Button buttonRefresh;
    private LinearLayout selectorLayout;
    private ScrollView selectorScroll;
    /**
     * One table per ball set, numbered 1, 2 and 3 in the constructor and in doChangeTicketNumber;
     * SballsTable and TballsTable exist only for lotteries with selectable balls in those sets.
     */
    private BallTable PballsTable;
    private BallTable SballsTable;
    private BallTable TballsTable;
    private TextView selectTextView;
    /**
     * Guard every use of SballsTable and TballsTable, because those fields keep an older table
     * when the current lottery has no such set.
     */
    private boolean SActive;
    private boolean TActive;

    private TextView progressText;
    private ProgressBar progressBar;

    //for animation
    private TranslateAnimation progressHidingAnimation;
    /**
     * Both are built in setAnimationHeight from the measured height of progressLayout.
     */
    private TranslateAnimation progressShowingAnimation;
    private LinearLayout progressLayout;

    /**
     * Replaced on each startMessaging call, with the previous switcher stopped first.
     */
    private MessageSwitcher messSwitcher;

    private static final long ANIMATION_DURATION = 500;
    /**
     * Page size of the results list: switchOnChecker shows the first six and each More press
     * appends the next six.
     */
    private static final int NUMBER_OF_ITEMS_TO_ADD_TO_LIST = 6;
    private static final int SELECT_PADDING_TOP = 0;
    private static final int SCROLL_PADDING = 10;
    private static final int SELECT_TEXT_SIZE = 14;

    /**
     * Full result list for the current lottery; the adapter only ever receives slices of it cut by
     * getItems.
     */
    private static List<ResultVO> resultsToCheck;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before content is set, so this must
        // precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//Remove title bar
        setContentView(R.layout.checker);

        layoutContent = (LinearLayout) findViewById(R.id.layout_checker_content);
        mainLogo = (ImageView) findViewById(R.id.checkerlogo);

        scrollLayout = new ScrollView(this);
        InitialLayout = new LinearLayout(this);
        InitialLayout.setOrientation(LinearLayout.VERTICAL);
        scaler = DisplaySettings.MyScreenWidth / 300.0F;
        scl = DisplaySettings.MyScale;

        // The init calls find the views that initpage and the listeners use, so they must run
        // before initpage; initComparatorLayout also creates ballsToCheck, which approveSelection
        // clears.
        initBackButton();
        initRefreshButton();
        initprogress();
        initComparatorLayout();
        initSettingsButton();
        setTabButtonListener();

        initpage();
    }


    private void setTabButtonListener() {
        // The touch lands on the tab indicator owned by the parent activity, so this needs the
        // activity to be hosted as a child of MainTabbedActivity.
        getParent().findViewById(R.id.layout_checker_tab).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Acts only when the checker tab is already current, so tapping it again
                    // returns to the lottery list, while switching in from another tab keeps the
                    // page.
                    if (((MainTabbedActivity) getParent()).getTabHost().getCurrentTabTag().contentEquals(MainTabbedActivity.CHECKER_ACTIVITY_TAG)) {
                        CURRENT_PAGE = 1;
                        buttonBack.setVisibility(View.INVISIBLE);
                        initpage();
                    }

                }
                // Returning false leaves the tab host free to handle the same touch as a normal
                // tab switch.
                return false;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are added on every start, so each onStart adds another pair to the agents.
        initServiceAgentListeners();
        // Shows the bar at 1% straight away when a load started before this screen became visible.
        if ((isOnline()) && ((LotteryApplication) getApplication()).isLoadingIsRunning()) {
            beginProgressDisplaying();
            setRefreshProgress(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Localisation.getLoc();
        // When SettingsHandler.MyLastActForSettings is 2, the page and lottery go back to the list
        // and the first lottery.
        if (SettingsHandler.MyLastActForSettings == 2) {
            CURRENT_PAGE = 1;
            CURRENT_LOTTO = 0;
        }
        SettingsHandler.Setit(0, 1, 0);
        // The page is rebuilt on every resume, so selections are redrawn from what BallTable and
        // the proxy hold rather than from the previous views.
        initpage();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed while results are open; the page change itself
        // happens in onKeyUp.
        if (resultsOpened) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyUp(final int keyCode, android.view.KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // From the lottery list, back finishes the activity; from any other page,
                // including open results, it returns to page 1 and consumes the key.
                if (CURRENT_PAGE == 1)
                    closeapp();
                else {
                    CURRENT_PAGE = 1;
                    buttonBack.setVisibility(View.INVISIBLE);
                    initpage();
                    return true;
                }
                break;
        }
        return false;
    }

    private void closeapp() {
        finish();
    }

    /**
     * Registers {@link IServiceAgentListener}s on the service agents.
     */
    private void initServiceAgentListeners() {
        Agent180Days agent180 = ((LotteryApplication) getApplication()).getAgent180Days();
        agent180.addListener(new IServiceAgentListener() {

            // Listener-local counters; -1 marks that the total task count is not known yet for the
            // current load.
            private int fullTaskListSize = -1;
            private int tasksCompleted = 0;
            private int currentProgress = 5;

            @Override
            public void onCompleteTask(IWSMethod theMethod, ResultStatus theResultStatus, int theTaskQueueSize) {
                // The task count is captured once, from the first callback: the task just completed
                // plus those still queued. After that it stays fixed as the denominator until
                // onCompleteAll resets it.
                if (fullTaskListSize < 1)
                {
                    fullTaskListSize = theTaskQueueSize + 1;
                    setRefreshProgressText(Localisation.MyUpl);
                }
                // Counts this task before the percentage is computed, so the first callback
                // already moves past 5%.
                this.tasksCompleted++;
                calculateProgress();
                setRefreshProgress(this.currentProgress);
            }

            @Override
            public void onCompleteAll(ResultStatus theResultStatus) {
                // Only a successful load changes the text, hides the bar and refreshes the list;
                // the counters below are reset whatever the status, so the next load starts from
                // 5%.
                if (com.ls.ws.common.ResultStatus.SUCCESS.equals(theResultStatus)) {
                    setRefreshProgressText(Localisation.MyUpc);
                    setRefreshProgressBarVisibility(false);

                    /*
                     * Update views here.
                     */
                    if (ballsToCheck != null) {
                        // refreshChecker itself does nothing unless the results list is open.
                        refreshChecker();
                    }
                }
                this.fullTaskListSize = -1;
                this.tasksCompleted = 0;
                this.currentProgress = 5;
            }


            /**
             * Calculation of progress based on complited tasks and queue size.
             * Starts from 5%, until all tasks complited.
             */
            private void calculateProgress() {
                // Float division before the cast: with 4 tasks, after one 1/4*95+5 = 28.75 becomes
                // 28, and after all four it is 100.
                this.currentProgress = (int) ((float) this.tasksCompleted / this.fullTaskListSize * 95 + 5);
            }


        });
        LotteryServiceAgent lotteryAgent = ((LotteryApplication) getApplication()).getWsClient();
        // Registers a listener on the main service client whose two callbacks take no action.
        lotteryAgent.addListener(new IServiceAgentListener() {

            @Override
            public void onCompleteTask(IWSMethod theMethod, ResultStatus theResultStatus, int theTaskQueueSize) {
            }

            @Override
            public void onCompleteAll(ResultStatus theResultStatus) {
            }

        });
    }

    private void initRefreshButton() {
        buttonRefresh = (Button) findViewById(R.id.button_reload);
        // The refresh button starts hidden; when shown, a press only scrolls the results list back
        // to its first row.
        buttonRefresh.setVisibility(View.INVISIBLE);
        buttonRefresh.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                comparatorLayout.setSelection(0);
            }
        });
    }

    private void initSettingsButton() {
        Button buttonSettings = (Button) findViewById(R.id.button_settings);
        buttonSettings.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 3 is passed to settings as page 2.
                if (CURRENT_PAGE == 3) {
                    CURRENT_PAGE = 2;
                }
                // Records this screen, the current lottery and page with SettingsHandler before
                // the settings activity starts.
                SettingsHandler.Setit(2, CURRENT_LOTTO, CURRENT_PAGE);
                Intent myIntent = new Intent(CheckerActivity.this, com.welveza.multilotto.SettingsActivity.class);
                startActivity(myIntent);
            }
        });
    }

    private void initBackButton() {
        buttonBack = (ImageButton) findViewById(R.id.back_button);
        buttonBack.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On page 2 the first press closes open results and rebuilds the selector, and a
                // press on the selector goes back to the list; page 3 goes back to page 2.
                switch (CURRENT_PAGE) {
                    case 2:

                        if (resultsOpened) {
                            resultsOpened = false;
                        } else {
                            CURRENT_PAGE = 1;
                            buttonBack.setVisibility(View.INVISIBLE);
                        }

                        initpage();
                        break;
                    case 3:
                        CURRENT_PAGE = 2;

                        initpage();
                        break;
                }
            }
        });
        buttonBack.setVisibility(View.INVISIBLE);

    }

    private void initComparatorLayout() {
        ballsToCheck = new ArrayList<BallVO>();
        // One ListView and adapter are made for the activity's lifetime and re-attached by
        // switchOnChecker each time results are shown.
        comparatorLayout = new ListView(this);
        checkingAdapter = new CheckingAdapter(this);
        // A transparent selector keeps rows from showing a highlight when touched.
        comparatorLayout.setSelector(new ColorDrawable(Color.TRANSPARENT));

        comparatorLayout.setScrollingCacheEnabled(false);
        comparatorLayout.setDividerHeight(0);
        comparatorLayout.setBackgroundResource(R.drawable.bg_area_latest);
        checkingAdapter.setMoreButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckingAdapter adapter = checkingAdapter;
                // Appends from the current count: with 6 rows shown and 20 results, getItems(6,
                // 12) adds results 6 to 11; at 18 rows, getItems(18, 24) clamps to 20 and adds
                // two.
                int start = adapter.getCount();
                adapter.addResults(getItems(start, start + NUMBER_OF_ITEMS_TO_ADD_TO_LIST, resultsToCheck));
                adapter.notifyDataSetChanged();
            }
        });
        comparatorLayout.setAdapter(checkingAdapter);
        comparatorLayout.setVerticalFadingEdgeEnabled(false);

    }

    private CheckerProxy getCheckerProxy() {
        // The proxy is fetched from the model by its key on every call rather than held in a
        // field.
        return (CheckerProxy) Model.instance().getProxy("proxy.checker");
    }

    private void switchOnChecker() {
        resultsOpened = true;
        layoutContent.removeAllViews();
        // Replaces the list loaded by fillWidgets with the stored results for the current lottery
        // before the first six are shown.
        resultsToCheck = DB.loadAllCheckerResults(CURRENT_LOTTO);
        checkingAdapter.setResultsList(getItems(0, NUMBER_OF_ITEMS_TO_ADD_TO_LIST, resultsToCheck));
        // ballsToCheck must already be filled by approveSelection, which runs after every ball
        // toggle.
        checkingAdapter.setBallListToCheck(ballsToCheck);
        checkingAdapter.SetCurrentLotto(CURRENT_LOTTO);
        layoutContent.addView(comparatorLayout, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        checkingAdapter.notifyDataSetChanged();
    }

    private void refreshChecker() {
        if (resultsOpened) {
            // Reloads from the database but keeps the current row count, e.g. 12 rows shown before
            // a reload stay 12 rows of the new data.
            resultsToCheck = DB.loadAllCheckerResults(CURRENT_LOTTO);
            int itemsToShow = checkingAdapter.getCount();
            checkingAdapter.setResultsList(getItems(0, itemsToShow, resultsToCheck));
            checkingAdapter.notifyDataSetChanged();
        }
    }

    private void initprogress() {
        progressText = (TextView) findViewById(R.id.progress_text);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.red_progress_bar_drawable));
        progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        // A plain pixel size passed as a measure spec carries the UNSPECIFIED mode, so the
        // measured height is the layout's natural height, used as the slide distance.
        progressLayout.measure(DisplaySettings.MyScreenWidth, DisplaySettings.MyScreenHeight);
        setAnimationHeight(progressLayout.getMeasuredHeight());
    }

    /**
     * Returns a new list with items from theStart up to, but not including, the smaller of theEnd
     * and the list size. With 10 results, getItems(6, 12) returns items 6 to 9, and any start at
     * or past the end returns an empty list.
     */
    public static List<ResultVO> getItems(int theStart, int theEnd, List<ResultVO> theResults) {
        List<ResultVO> results = new ArrayList<ResultVO>(180);

        int end = theResults.size();
        if (end >= theEnd)
            end = theEnd;

        for (int i = theStart; i < end; i++) {
            results.add(theResults.get(i));
        }

        return results;
    }

    private void beginProgressDisplaying() {
        // Shows the bar and restarts the rotating message text together.
        setRefreshProgressBarVisibility(true);
        startMessaging();
    }

    /**
     * Display progress to user.
     *
     * @param theProgress - actual progress.
     */
    private void setRefreshProgress(int theProgress) {
        // A progress update arriving while the bar is hidden shows it again first, so late task
        // callbacks reopen the bar.
        if (progressLayout.getVisibility() != View.VISIBLE) {
            beginProgressDisplaying();
        }
        progressBar.setProgress(theProgress);
        if (messSwitcher != null)
            messSwitcher.setLoadingStartedFlag();
    }

    private void startMessaging() {
        // Stopping the previous switcher first keeps only one switcher writing to progressText.
        if (messSwitcher != null)
            messSwitcher.stopSwitch();
        messSwitcher = new MessageSwitcher(progressText);
        messSwitcher.execute();
    }

    /**
     * Set text for displaying next to progress bar.
     *
     * @param theResId - String resource ID.
     */
    private void setRefreshProgressText(int theResId) {
        // theResId is a string resource, read through getText and set as plain text.
        progressText.setText(this.getText(theResId).toString());
    }

    /**
     * Show or hide progress bar.
     *
     * @param theVisible - true - show, false - hide.
     */
    private void setRefreshProgressBarVisibility(boolean theVisible) {
        if (theVisible) {
            progressLayout.setVisibility(View.VISIBLE);
            progressLayout.startAnimation(progressShowingAnimation);
        } else {
            // Hiding only starts the slide; the layout is set to GONE when that animation ends, in
            // the listener set up in setAnimationHeight.
            progressLayout.startAnimation(progressHidingAnimation);
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null with no active network, which counts as offline; a
        // connecting network counts as online.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    public void initpage() {
        // All three containers are emptied first so repeated calls never stack views; a page value
        // other than 1 or 2 leaves the content empty.
        layoutContent.removeAllViews();
        InitialLayout.removeAllViews();
        scrollLayout.removeAllViews();
        switch (CURRENT_PAGE) {
            case 1:
                buttonBack.setVisibility(View.INVISIBLE);
                mainLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo));

                InitialLayout.addView(new Buffer(this, 5));
                InitialLayout.addView(Objects.MakeMainTitle(getString(Localisation.MyTabC), Color.TRANSPARENT, Color.BLACK), LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                InitialLayout.addView(new Buffer(this, 5));
                InitialLayout.addView(new Buffer(this, 1, Color.WHITE));
                // Adds one row per selected lottery between the title and scrollLayout, so it must
                // run after the title views and before InitialLayout is added.
                displaylottos();

                scrollLayout.addView(InitialLayout, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                layoutContent.addView(scrollLayout, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                break;
            case 2:
                buttonBack.setVisibility(View.VISIBLE);
                mainLogo.setImageDrawable(Graphics.ReturnGraphic(CURRENT_LOTTO, 0, this));
                layoutContent.setPadding(0, 0, 0, 0);

                // Order matters: initWidgets creates selectorLayout and the tables, addbuttons
                // appends the prompt and buttons to it, completeinitWidgets puts it in a scroll
                // view on screen, and approveSelection then needs all of these.
                initWidgets();
                addbuttons();
                completeinitWidgets();
                fillWidgets();
                approveSelection();

                break;
        }
    }

    private void displaylottos() {
        // Only lotteries whose isselected() is true get a row, in Lotteries.MyLotto order.
        for (int thelotto = 0; thelotto < Lotteries.NUMBER_OF_LOTTERIES; thelotto++) {
            if (Lotteries.MyLotto[thelotto].isselected()) {
                LinearLayout lottoLayout = new LinearLayout(this);
                lottoLayout.setOrientation(LinearLayout.HORIZONTAL);
                lottoLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_choice_bg));
                lottoLayout.setGravity(Gravity.CENTER);
                lottoLayout.setPadding(10, 0, 10, 0);
                ImageView lottoLogo = new ImageView(this);
                TextView lottoName = Objects.MakeText(Lotteries.MyLotto[thelotto].getName(), Color.TRANSPARENT, Color.BLACK, 20, Gravity.CENTER | Gravity.LEFT);
                ImageView lottoArrow = new ImageView(this);
                lottoLogo.setImageDrawable(Graphics.ReturnGraphic(thelotto, 0, this));
                lottoArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_2));

                lottoLayout.addView(lottoLogo, (int) (90 * scl), (int) (40 * scl));
                lottoLayout.addView(new Buffer(this, 10, true));
                // The name takes the screen width minus 130 scaled units, e.g. 480 - 260 = 220 px
                // at a scale of 2.0.
                lottoLayout.addView(lottoName, DisplaySettings.MyScreenWidth - (int) (130 * scl), (int) (30 * scl));
                lottoLayout.addView(lottoArrow, (int) (7 * scl), (int) (15 * scl));
                // Final copy of the loop index so each row's listener keeps its own lottery.
                final int dalotto = thelotto;
                lottoLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A lottery whose breakdowns() returns false gets a row whose taps do
                        // nothing.
                        if (Lotteries.MyLotto[dalotto].breakdowns()) {
                            CURRENT_LOTTO = dalotto;
                            CURRENT_PAGE = 2;
                            initpage();
                        }

                    }
                });
                InitialLayout.addView(lottoLayout, LinearLayout.LayoutParams.FILL_PARENT, (int) (48 * scl));
                InitialLayout.addView(new Buffer(this, 1, Color.WHITE));
            }
        }
    }


    private void addSelectTextView(ViewGroup theParent, float dipScaleFactor) {
        selectTextView = new TextView(this);
        selectTextView.setTextColor(Color.BLACK);
        selectTextView.setTextSize(SELECT_TEXT_SIZE);
        selectTextView.setGravity(Gravity.CENTER);
        // With SELECT_PADDING_TOP at 0 the top padding is 0 at any scale.
        selectTextView.setPadding(0, (int) (SELECT_PADDING_TOP * dipScaleFactor), 0, 0);
        selectTextView.setVisibility(View.VISIBLE);
        selectTextView.setTypeface(null, Typeface.BOLD);

        theParent.addView(new Buffer(this, 10));
        theParent.addView(selectTextView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        theParent.addView(new Buffer(this, 10));
    }

    private void addbuttons() {
        addSelectTextView(selectorLayout, DisplaySettings.MyScale);
        RelativeLayout buttons = new RelativeLayout(this);
        buttons.setGravity(Gravity.CENTER);
        // Reset sits on the left and Check on the right of a RelativeLayout row.
        buttonReset = Objects.MakeButton(getString(Localisation.MyRes), false);
        buttonReset.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReset();
            }
        });
        buttonCheckTicket = Objects.MakeButton(getString(Localisation.MyChk), false);
        buttonCheckTicket.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                LotteryApplication application = (LotteryApplication) getApplication();
                boolean isLoading = application.isLoadingIsRunning();
                if (isLoading) {
                    switchOnChecker();
                } else {
                    switchOnChecker();
                }
                // After the results list is attached, it opens at its first row.
                comparatorLayout.setSelection(0);

            }
        });

        RelativeLayout.LayoutParams reset = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams check = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        reset.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        check.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        buttons.addView(buttonReset, reset);
        buttons.addView(buttonCheckTicket, check);

        selectorLayout.addView(buttons, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        selectorLayout.addView(new Buffer(this, 10));
        // Check starts hidden; approveSelection shows it once no balls are left to pick.
        buttonCheckTicket.setVisibility(View.INVISIBLE);
    }


    private void completeinitWidgets() {
        selectorScroll = new ScrollView(this);
        // Side padding scales with the display, e.g. 10 * 1.5 = 15 px.
        int scrollPadding = (int) (SCROLL_PADDING * DisplaySettings.MyScale);
        selectorLayout.setPadding(scrollPadding, 0, scrollPadding, 0);
        // The height wraps the content, so the selector scrolls when it is taller than the screen.
        selectorScroll.addView(selectorLayout, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        selectorScroll.setVerticalFadingEdgeEnabled(false);
        layoutContent.addView(selectorScroll, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The selector is on screen, so results count as closed and back returns to the lottery
        // list.
        resultsOpened = false;
    }


    private void initWidgets() {
        selectorLayout = new LinearLayout(this);
        selectorLayout.setOrientation(LinearLayout.VERTICAL);
        selectorLayout.setBackgroundResource(R.drawable.bg_area_latest);
        int numballs;
        int ballsinline;


        // The table is built for the full primary ball count but told how many may be selected and
        // how many fit in a row.
        numballs = Lotteries.MyLotto[CURRENT_LOTTO].getNumberofSelectablePrimaryBalls();
        ballsinline = Lotteries.MyLotto[CURRENT_LOTTO].getNumberofPrimaryBallsinline();
        TextView titletext = new TextView(this);
        titletext.setTypeface(Objects.tf_main, Typeface.BOLD);
        titletext.setTextSize(34);
        titletext.setGravity(Gravity.CENTER);
        titletext.setTextColor(Color.WHITE);
        titletext.setShadowLayer(1f, 6f, 6f, Color.BLACK);
        titletext.setText(Lotteries.MyLotto[CURRENT_LOTTO].getName() + CommonText.SPACE + getString(Localisation.MyTabC));
        selectorLayout.addView(new Buffer(this, 10));
        selectorLayout.addView(titletext, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        selectorLayout.addView(new Buffer(this, 10));

        /* The first drawn ball set is defined as PRIMARY */
        PballsTable = new BallTable(this, CURRENT_LOTTO, Lotteries.MyLotto[CURRENT_LOTTO].getNumberofPrimaryBalls(), 1);
        PballsTable.initTable(numballs, ballsinline);
        PballsTable.setSelectionListener(new SelectionChangeListener() {
            @Override
            public void selectionChanged(int theNumber, boolean isSelected) {
                doChangeTicketNumber(theNumber, isSelected, 1);
            }
        });

        selectorLayout.addView(PballsTable, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The secondary table is built only when the lottery allows selecting secondary balls;
        // otherwise SActive is cleared.
        if (Lotteries.MyLotto[CURRENT_LOTTO].getNumberofSelectableSecondaryBalls() > 0) {
            SActive = true;
            numballs = Lotteries.MyLotto[CURRENT_LOTTO].getNumberofSelectableSecondaryBalls();
            ballsinline = Lotteries.MyLotto[CURRENT_LOTTO].getNumberofSecondaryBallsinline();
            SballsTable = new BallTable(this, CURRENT_LOTTO, Lotteries.MyLotto[CURRENT_LOTTO].getNumberofSecondaryBalls(), 2);
            SballsTable.initTable(numballs, ballsinline);
            SballsTable.setSelectionListener(new SelectionChangeListener() {
                @Override
                public void selectionChanged(int theNumber, boolean isSelected) {
                    doChangeTicketNumber(theNumber, isSelected, 2);
                }
            });

            selectorLayout.addView(new Buffer(this), LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            selectorLayout.addView(SballsTable, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else SActive = false;
        // Same rule for the tertiary set, tracked by TActive.
        if (Lotteries.MyLotto[CURRENT_LOTTO].getNumberofSelectableTertiaryBalls() > 0) {
            TActive = true;
            numballs = Lotteries.MyLotto[CURRENT_LOTTO].getNumberofSelectableTertiaryBalls();
            ballsinline = Lotteries.MyLotto[CURRENT_LOTTO].getNumberofTertiaryBallsinline();
            TballsTable = new BallTable(this, CURRENT_LOTTO, Lotteries.MyLotto[CURRENT_LOTTO].getNumberofTertiaryBalls(), 3);
            TballsTable.initTable(numballs, ballsinline);
            TballsTable.setSelectionListener(new SelectionChangeListener() {
                @Override
                public void selectionChanged(int theNumber, boolean isSelected) {
                    doChangeTicketNumber(theNumber, isSelected, 3);
                }
            });


            selectorLayout.addView(new Buffer(this), LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            selectorLayout.addView(TballsTable, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else TActive = false;

    }

    private void approveSelection() {
        // The list is rebuilt from scratch from each active table, each selected ball tagged with
        // its set's ID.
        this.ballsToCheck.clear();
        int ballsleft = 0;
        ballsleft += PballsTable.getballsleft();
        PballsTable.getSelectedBallsObjects(this.ballsToCheck, Lotteries.MyLotto[CURRENT_LOTTO].getIDofPrimaryBalls());
        if (SActive == true) {
            ballsleft += SballsTable.getballsleft();
            SballsTable.getSelectedBallsObjects(this.ballsToCheck, Lotteries.MyLotto[CURRENT_LOTTO].getIDofSecondaryBalls());
        }
        if (TActive == true) {
            ballsleft += TballsTable.getballsleft();
            TballsTable.getSelectedBallsObjects(this.ballsToCheck, Lotteries.MyLotto[CURRENT_LOTTO].getIDofTertiaryBalls());
        }

        // Zero means every active table has all its balls chosen, so Check is shown and the prompt
        // hidden.
        if (ballsleft == 0) {
            buttonCheckTicket.setVisibility(View.VISIBLE);
            selectTextView.setVisibility(View.INVISIBLE);
        } else {
            buttonCheckTicket.setVisibility(View.INVISIBLE);
            selectTextView.setVisibility(View.VISIBLE);
            // Builds a prompt of the form MySel, then "N <type>s" (or "1 <type>") for each set
            // still short; e.g. 2 primary and 1 secondary left gives "MySel 2 Ps and 1 S".
            String MyBallsLeft = getResources().getString(Localisation.MySel) + CommonText.SPACE;
            if (PballsTable.getballsleft() > 0) {
                if (PballsTable.getballsleft() > 1)
                    MyBallsLeft += PballsTable.getballsleft() + CommonText.SPACE + BallSets.ReturnBallType(Lotteries.MyLotto[CURRENT_LOTTO].getIDofPrimaryBalls()) + "s";
                else
                    MyBallsLeft += "1" + CommonText.SPACE + BallSets.ReturnBallType(Lotteries.MyLotto[CURRENT_LOTTO].getIDofPrimaryBalls());

                // With three sets, primary is followed by ", " when both others are short, or by
                // the MyAnd word when just one is.
                if (SActive && TActive) {
                    if (SballsTable.getballsleft() > 0 && TballsTable.getballsleft() > 0) MyBallsLeft += ", ";
                    else if (SballsTable.getballsleft() > 0 || TballsTable.getballsleft() > 0)
                        MyBallsLeft += CommonText.SPACE + getResources().getString(Localisation.MyAnd) + CommonText.SPACE;
                } else if (SActive) {
                    if (SballsTable.getballsleft() > 0)
                        MyBallsLeft += CommonText.SPACE + getResources().getString(Localisation.MyAnd) + CommonText.SPACE;
                } else if (TActive) {
                    if (TballsTable.getballsleft() > 0)
                        MyBallsLeft += CommonText.SPACE + getResources().getString(Localisation.MyAnd) + CommonText.SPACE;
                }
            }
            // The secondary part is followed by the MyAnd word only when the tertiary set is also
            // short.
            if (SActive)
                if (SballsTable.getballsleft() > 0) {
                    if (SballsTable.getballsleft() > 1)
                        MyBallsLeft += SballsTable.getballsleft() + CommonText.SPACE + BallSets.ReturnBallType(Lotteries.MyLotto[CURRENT_LOTTO].getIDofSecondaryBalls()) + "s";
                    else
                        MyBallsLeft += "1" + CommonText.SPACE + BallSets.ReturnBallType(Lotteries.MyLotto[CURRENT_LOTTO].getIDofSecondaryBalls());

                    if (TActive)
                        if (TballsTable.getballsleft() > 0)
                            MyBallsLeft += CommonText.SPACE + getResources().getString(Localisation.MyAnd) + CommonText.SPACE;
                }
            if (TActive)
                if (TballsTable.getballsleft() > 0) {
                    if (TballsTable.getballsleft() > 1)
                        MyBallsLeft += TballsTable.getballsleft() + CommonText.SPACE + BallSets.ReturnBallType(Lotteries.MyLotto[CURRENT_LOTTO].getIDofTertiaryBalls()) + "s";
                    else
                        MyBallsLeft += "1" + CommonText.SPACE + BallSets.ReturnBallType(Lotteries.MyLotto[CURRENT_LOTTO].getIDofTertiaryBalls());
                }


            selectTextView.setText(MyBallsLeft);
        }


        // Once the primary set is complete, scrolls past its table; posting waits for layout, e.g.
        // a 400 px table scrolls to 450.
        if (PballsTable.getballsleft() == 0) {
            selectorScroll.post(new Runnable() {
                @Override
                public void run() {
                    selectorScroll.scrollTo(0, PballsTable.getPreferredHeight() + 50);
                }
            });
        }

    }


    private void fillWidgets() {
        CheckerProxy proxy = (CheckerProxy) Model.instance().getProxy("proxy.checker");
        // Fills the static list with the proxy's 180-day results; switchOnChecker replaces it with
        // database results when Check is pressed.
        resultsToCheck = proxy.get180DayResults();
    }

    private void doReset() {
        PballsTable.clearSelections();
        // Stored checker balls use the ID -4 * lotto - set, e.g. lotto 2 gives -9, -10 and -11, so
        // each lottery's three sets never share an ID.
        DB.deleteCheckerBalls(1, (CURRENT_LOTTO * -4) - 1, true);
        if (SActive) {
            SballsTable.clearSelections();
            DB.deleteCheckerBalls(1, (CURRENT_LOTTO * -4) - 2, true);
        }
        if (TActive) {
            TballsTable.clearSelections();
            DB.deleteCheckerBalls(1, (CURRENT_LOTTO * -4) - 3, true);
        }
        buttonCheckTicket.setVisibility(View.INVISIBLE);
        // Recomputes the prompt from the now-empty tables before the proxy's own state is reset.
        approveSelection();
        selectTextView.setVisibility(View.VISIBLE);

        CheckerProxy proxy = getCheckerProxy();
        proxy.reset();
    }

    private void doChangeTicketNumber(int theValue, boolean theSelected, int theballtable) {

        BallVO ball = new BallVO();
        ball.setValue(theValue);
        // Same ID scheme as doReset: lotto 0, set 1 gives -1.
        ball.setId((CURRENT_LOTTO * -4) - theballtable);
        CheckerProxy proxy = getCheckerProxy();
        // Every toggle is saved or deleted at once, so selections persist without pressing Check.
        if (theSelected) {
            proxy.saveBall(ball);
        } else {
            proxy.deleteBall(ball);
        }
        // Runs after each toggle so the prompt, Check button and ballsToCheck match the tables.
        approveSelection();
    }


    private void setAnimationHeight(int theHeight) {
        // Slides the bar up by its own height over 500 ms, e.g. from 0 to -60 px for a 60 px bar.
        progressHidingAnimation = new TranslateAnimation(0, 0, 0, -theHeight);
        progressHidingAnimation.setDuration(ANIMATION_DURATION);
        progressHidingAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting GONE here removes the bar from layout only after the slide has finished.
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Showing slides from one bar height above back to its place; the layout is made visible
        // before this starts.
        progressShowingAnimation = new TranslateAnimation(0, 0, -theHeight, 0);
        progressShowingAnimation.setDuration(ANIMATION_DURATION);
    }
}
