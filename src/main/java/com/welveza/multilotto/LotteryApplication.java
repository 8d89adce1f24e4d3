/*
 * Sets up the whole process once. It opens the database facade, registers the model proxies in the
 * Model singleton (the activities fetch them from there), marks the app as running, and creates
 * the web service agents. The agents can later be reset in place or replaced, and loadingIsRunning
 * is a flag kept only for callers, false from onCreate on.
 */
package com.welveza.multilotto;

import android.app.Application;

import com.jalranix.lottery.model.AppLinksProxy;
import com.jalranix.lottery.model.AppRunState;
import com.jalranix.lottery.model.CheckerProxy;
import com.jalranix.lottery.model.GeneratorProxy;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.PrizeProxy;
import com.jalranix.lottery.model.ResultProxy;
import com.jalranix.lottery.model.SessionProxy;
import com.jalranix.lottery.model.database.DatabaseFacade;
import com.jalranix.lottery.model.webservice.Agent180Days;
import com.jalranix.lottery.model.webservice.LotteryServiceAgent;

public class LotteryApplication extends Application {

	public static final String TAG = LotteryApplication.class.getSimpleName();

	private LotteryServiceAgent wsClient;
	private Agent180Days agent180Days;

	/**
	 * Set to false in onCreate; in this class only the getter and setter touch it.
	 */
	private boolean loadingIsRunning;

	@Override
	public void onCreate() {

		super.onCreate();

		loadingIsRunning = false;

		initializeModel();
		initializeWebServiceClient();

	}

	private void initializeModel() {

		// Gives the database facade this application as context before the model and proxies are
		// set up.
		DatabaseFacade.instance(this);

		Model.instance();

		Model.instance().registerProxy(new AppLinksProxy());
		// Proxies.
		Model.instance().registerProxy(new SessionProxy());
		Model.instance().registerProxy(new ResultProxy());
		Model.instance().registerProxy(new PrizeProxy());
		Model.instance().registerProxy(new CheckerProxy());
		// GeneratorActivity fetches this proxy from Model each time it builds a panel or generates
		// a set.
		Model.instance().registerProxy(new GeneratorProxy());

		// Set running state.
		AppRunState.instance().setRunning(true);

	}

	/**
	 * Resets any existing agents before replacing them; synchronized so that two callers can't
	 * reset and replace at the same time.
	 */
	public synchronized void createAgents() {
		if (wsClient != null) {
			wsClient.reset();
		}

		if (agent180Days != null) {
			agent180Days.reset();
		}

		this.wsClient = new LotteryServiceAgent();

		this.agent180Days = new Agent180Days();

	}

	private void initializeWebServiceClient() {
		this.wsClient = new LotteryServiceAgent();

		this.agent180Days = new Agent180Days();

	}

	/**
	 * Resets both agents without creating new ones, so it relies on onCreate having set them to
	 * non-null values.
	 */
	public void resetServiceAgents() {
		wsClient.reset();
		agent180Days.reset();

	}

	public LotteryServiceAgent getWsClient() {
		return wsClient;
	}

	public Agent180Days getAgent180Days() {
		return agent180Days;
	}

	public boolean isLoadingIsRunning() {
		return loadingIsRunning;
	}

	public void setLoadingIsRunning(boolean loadingIsRunning) {
		this.loadingIsRunning = loadingIsRunning;
	}

}
