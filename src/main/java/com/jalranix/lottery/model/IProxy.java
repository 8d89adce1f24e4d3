/*
 * Gives each proxy the name under which Model registers and finds it.
 */
package com.jalranix.lottery.model;

public interface IProxy {

	String getProxyName();
		
}
