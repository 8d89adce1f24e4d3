/*
 * Process-wide singleton recording whether the app is running and an id for the current run, with
 * every accessor synchronized on the instance.
 */
package com.jalranix.lottery.model;

public class AppRunState {
	public static final String TAG = AppRunState.class.getSimpleName();

	private static AppRunState instance;

	private boolean running ;
	private long sessionId; 

	public synchronized static AppRunState instance() {
		if (instance == null)
			instance = new AppRunState();

		return instance;
	}

	private AppRunState() {
		running = true;
	}

	public synchronized boolean isRunning() {
		return running;
	}

	/**
	 * Passing true stamps sessionId with the current time in milliseconds and false sets it to 0;
	 * a new instance starts as running with id 0 until this is called.
	 */
	public synchronized void setRunning(boolean theRunning) {
		if(theRunning)
			sessionId = System.currentTimeMillis();
		else
			sessionId = 0;
		running = theRunning;
	}

	public synchronized long getSessionId() {
		return sessionId;
	}
}
