package com.welveza.multilotto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import com.jalranix.lottery.common.Currencies;
import com.jalranix.lottery.common.DisplaySettings;
import com.jalranix.lottery.common.Languages;
import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.common.Objects;
import com.jalranix.lottery.model.CheckerProxy;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.ResultProxy;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.ResultVO;
import com.jalranix.lottery.utilities.Identifier;

import java.util.List;

/**
 * SplashActivity.java
 * This class handles loading of the Splash screen up until the main screens are loaded and the user can interact
 */
public class SplashActivity extends Activity {

    /**
     * The request code used when starting the main activity
     */
    public static final int MAIN_ACTIVITY = 1;
    public static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Overridden method from Activity lifecycle
     *
     * @param savedInstanceState previously saved instance state passed in if activity needed to be stopped and destroyed
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
        new Identifier(this);
        doLoadSplash();
        doLaunchTimer();
    }

    /**
     * Setup a timer to load the main part of the app
     */
    private void doLaunchTimer() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {

            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Languages and currencies are set up before the localisation is loaded,
                        // and all three run before doStartApp.
                        Languages.setupLanguages();
                        Currencies.setupCurrencies();
                        Localisation.getLoc();
                        doStartApp();
                    }
                });
            }

        };
        handler.postDelayed(runnable, 50);
    }

    private void doLoadSplash() {
        ImageView imageSplash = (ImageView) findViewById(R.id.image_splash_screen);
        Drawable drawable = getResources().getDrawable(R.drawable.splash_screen);
        imageSplash.setImageDrawable(drawable);
    }

    /**
     * Fonts, context and scale are put into Objects before any screen that reads them is opened.
     * Lotteries are set up before DB.updateLottos so the database call has the lottery list to
     * work on. Both fonts come from the same asset file.
     */
    private void doStartApp() {
        Objects.tf_main = Typeface.createFromAsset(getAssets(), "fonts/main.ttf");
        Objects.tf_title = Typeface.createFromAsset(getAssets(), "fonts/main.ttf");
        Objects.theContext = getApplicationContext();
        Objects.scl = DisplaySettings.MyScale;
        Lotteries.setupLotteries();
        DB.updateLottos();
        ResultProxy resultProxy = (ResultProxy) Model.instance().getProxy("proxy.result");
        resultProxy.loadInitialPage();
        List<ResultVO> list = DB.loadAllResults();
        CheckerProxy checkerProxy = (CheckerProxy) Model.instance().getProxy("proxy.checker");
        // The checker only receives stored results when at least one exists. A null or empty list
        // leaves it unchanged.
        if (list != null && list.size() > 0) {
            checkerProxy.set180DayResults(list);
        }
        Intent i = new Intent(this, MainTabbedActivity.class);
        // Started for a result so that this splash can finish when the main activity returns.
        startActivityForResult(i, MAIN_ACTIVITY);
    }

    /**
     * Overriden method used to deal with the result of the response from other activities
     *
     * @param requestCode code of the response provided (users own)
     * @param resultCode  result of the activity response
     * @param data        intent associated with the response
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishing here keeps the user from landing back on the splash screen after leaving the
        // main activity.
        if (requestCode == MAIN_ACTIVITY) {
            finish();
        }
    }
}
