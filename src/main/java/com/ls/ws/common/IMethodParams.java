/*
 * Gives parameter keys an int code; BaseXmlTask looks params up by toString.
 */
package com.ls.ws.common;

public interface IMethodParams {
	
	public int intValue();

}
