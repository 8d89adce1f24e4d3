/*
 * Typed keys for web service task parameters, built as a fixed set of instances behind a private
 * constructor in the manner of an enum. Each key pairs an int code from Constants with a string
 * name; tasks look values up by key, and Agent180Days reads a parameter map using the name from
 * toString.
 */
package com.jalranix.lottery.model.webservice;

import com.ls.ws.common.IMethodParams;

public class MethodParams implements IMethodParams {

	// Web service parameter keys
	public static final MethodParams GUID		= new MethodParams(Constants.GUID, "param.guid");
	public static final MethodParams RESULT_ID	= new MethodParams(Constants.RESULT_ID, "param.result.id");
	public static final MethodParams LOTTO_ID	= new MethodParams(Constants.LOTTO_ID, "param.lotto.id");

	//Actual Constant Class
	public interface Constants {
		static final int GUID 	= 1;
		static final int RESULT_ID = 2;
		static final int LOTTO_ID = 3;
	}

	// Instance properties and methods	
	private final int value;
	private final String name;
	private MethodParams(int theValue, String theName) {
		value = theValue;
		name = theName;
	}
	
	@Override
	public int intValue() {
		return value;
	}

	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * Equality compares only the int code, not the name, so any two MethodParams with the same
	 * code count as equal.
	 */
	@Override
	public boolean equals(Object theObj) {
		boolean bOut = false;
		if (theObj instanceof MethodParams) {
			MethodParams inputObject = (MethodParams)theObj;
			if (inputObject.intValue() == value) {
				bOut = true;
			}
		}
		return bOut;
	}
	
	
}
