/*
 * Holds a session value object and an app session id for registration under NAME;
 * isSessionAvailable reports whether a session object is currently held.
 */
package com.jalranix.lottery.model;

import com.jalranix.lottery.model.vo.SessionVO;

public class AppDetailsProxy extends Proxy {
	private static final String TAG = SessionProxy.class.getSimpleName();
	public static final String NAME = "proxy.session";
	
	private SessionVO session;
	private long appSessionId;
	
	public AppDetailsProxy() {
		super(NAME);
	}
	
	public void initialize() {
		
	}
	
	/**
	 * True exactly when the session field is non-null.
	 */
	public boolean isSessionAvailable() {
			if (session != null)
				return true;
			else
				return false;
	}
	
	public SessionVO getSession() {
		return session;
	}
	
	public void setSession(SessionVO theSession) {

	}

	public long getAppSessionId() {
		return appSessionId;
	}
	

}
