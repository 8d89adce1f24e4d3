/*
 * Base IProxy that stores the name given to its constructor and returns it.
 */
package com.jalranix.lottery.model;

public class Proxy implements IProxy {
	public static final String TAG = Proxy.class.getSimpleName();
	private String proxyName;
	

	public Proxy(String theProxyName) {
		proxyName = theProxyName;
	}

	public String getProxyName() {
		return proxyName;
	}	
}
