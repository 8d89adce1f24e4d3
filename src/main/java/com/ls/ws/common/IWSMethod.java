/*
 * Identifies a web-service method by an int, which BaseServiceAgent.isEqual compares.
 */
package com.ls.ws.common;

public interface IWSMethod {
	
	public int intValue();

}
