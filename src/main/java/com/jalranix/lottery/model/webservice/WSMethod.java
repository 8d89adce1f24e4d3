/*
 * Defines the web-service method identifiers as fixed instances, each pairing an int code from the
 * nested Constants with a dotted name. valueOf maps a code back to its shared instance. equals
 * treats two instances as equal when their codes match, so the codes must stay distinct.
 */
package com.jalranix.lottery.model.webservice;

import com.ls.ws.common.IWSMethod;

/**
 * The web service methods.  
 * To add a method:
 * 1. Add a constant here.
 * 2. Give it a new int value
 * 3. Add to the valueOf() below and return the appropriate instance.
 */
public class WSMethod implements IWSMethod {
	
	/**
	 * The numeric code, compared by equals and returned by intValue.
	 */
	private final int value;
	private final String name;
	
	
	/**
	 * UNKNOWN uses -1, outside the positive codes the others use.
	 */
	public final static WSMethod UNKNOWN 			= new WSMethod(Constants.UNKNOWN, "unknown");
	public final static WSMethod GET_180_DAY_RESULTS 			= new WSMethod(Constants.GET_180_DAY_RESULTS, "get.180.day.results");
	public final static WSMethod GET_LATEST_PRIZE 			= new WSMethod(Constants.GET_LATEST_PRIZE, "get.latest.prize");
	public final static WSMethod GET_LATEST_RESULTS 			= new WSMethod(Constants.GET_LATEST_RESULTS, "get.latest.results");
	public final static WSMethod GET_SESSION_ID 							= new WSMethod(Constants.GET_SESSION_ID, "get.session.id");
	public final static WSMethod GET_APPLICATION_LINKS 							= new WSMethod(Constants.GET_APPLICATION_LINKS, "get.application.links");
	public final static WSMethod LOADING_POST_PROCESSING 							= new WSMethod(Constants.LOADING_POST_PROCESSING, "loading.post.processing");
	public final static WSMethod GET_APPLICATION_DETAILS 							= new WSMethod(Constants.GET_APPLICATION_DETAILS, "get.application.details");
	public final static WSMethod GET_NEW_LOTTO_RESULTS 							= new WSMethod(Constants.GET_NEW_LOTTO_RESULTS, "get.new.lotto.results");

	
	/**
	 * The private constructor limits instances to the constants below.
	 */
	private WSMethod(int theValue, String theName) {
		this.value=theValue;
		this.name = theName;
	}
	
	@Override
	public int intValue() {
		return this.value;
	}

	@Override
	public String toString() {
		return this.name;
	}
	
	/**
	 * Only the code is compared, so an instance with another name but the same code would still be
	 * equal; null or any non-WSMethod gives false.
	 */
	@Override
	public boolean equals(Object theObj) {
		boolean lEqual = false;
		if (theObj instanceof WSMethod) {
			WSMethod lMethod = (WSMethod) theObj;
			if (lMethod.intValue() == this.value) {
				lEqual = true;
			}
		}
		return lEqual;
	}
	
	/**
	 * Returns the appropriate IWSMethod of the value representing the method.
	 */
	public static WSMethod valueOf(int theValue) {

		WSMethod lMethod;
		// Any code without a case, such as 0 or 99, falls to default and yields UNKNOWN, so
		// callers never get null.
		switch (theValue) {
		case Constants.GET_180_DAY_RESULTS:
			lMethod = GET_180_DAY_RESULTS;
			break;		
		case Constants.GET_LATEST_PRIZE:
			lMethod = GET_LATEST_PRIZE;
			break;		
		case Constants.GET_LATEST_RESULTS:
			lMethod = GET_LATEST_RESULTS;
			break;		
		case Constants.GET_SESSION_ID:
			lMethod = GET_SESSION_ID;
			break;	
		case Constants.GET_APPLICATION_LINKS:
			lMethod = GET_APPLICATION_LINKS;
			break;	
		case Constants.GET_APPLICATION_DETAILS:
			lMethod = GET_APPLICATION_DETAILS;
			break;	
		case Constants.GET_NEW_LOTTO_RESULTS:
			lMethod = GET_NEW_LOTTO_RESULTS;
			break;	
		default:
			lMethod = UNKNOWN;
		}
		return lMethod;
	}

	/**
	 * Codes used both by the instances above and as case labels in valueOf, which needs them as
	 * compile-time constants.
	 */
	public interface Constants {
		public static final int UNKNOWN 			= -1;
		public static final int GET_180_DAY_RESULTS 			= 1;
		public static final int GET_LATEST_PRIZE 			= 2;
		public static final int GET_LATEST_RESULTS 			= 3;
		public static final int GET_SESSION_ID 							= 4;
		public static final int GET_APPLICATION_LINKS 							= 5;
		public static final int LOADING_POST_PROCESSING 							= 6;
		public static final int GET_APPLICATION_DETAILS 	= 7;
		public static final int GET_NEW_LOTTO_RESULTS 							= 8;
	}	
}
