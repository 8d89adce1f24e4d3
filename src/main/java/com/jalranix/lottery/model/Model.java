/*
 * Lazily created singleton that maps proxy names to proxies; registering a proxy whose name is
 * already present replaces the earlier one, and getProxy returns null for an unregistered name.
 */
package com.jalranix.lottery.model;

import java.util.HashMap;
import java.util.Map;

public class Model {
	public static final String TAG = Model.class.getSimpleName();
	
	private static Model instance;
	
	private Map<String, IProxy> proxyMap;
	
	private Model() {
		proxyMap = new HashMap<String, IProxy>();	
	}
	
	public static Model instance() {
		if(instance == null)
			instance = new Model();
		
		return instance;
	}
	
	public void registerProxy(IProxy theProxy) {
		proxyMap.put(theProxy.getProxyName(), theProxy);
	}
	
	public IProxy getProxy(String theName) {
		return proxyMap.get(theName);
	}

}
