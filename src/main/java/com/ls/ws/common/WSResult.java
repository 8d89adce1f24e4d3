/*
 * Holds one web-service call's outcome: the method that ran, its parameters, SUCCESS or FAILURE,
 * the parsed data and a failure type. Only the static factories construct it. Success results
 * carry data and a null failure type, and failure results carry null data and a failure type.
 * There are no setters.
 */
package com.ls.ws.common;

import java.util.HashMap;
import java.util.Map;

public class WSResult {


	private static final String TAG = WSResult.class.getSimpleName();


	private IWSMethod wsMethod;
	private Map<String, String> params;
	private ResultStatus result;
	private Object data;
	private WSFailureType failureType;


	private WSResult(IWSMethod theWsMethod, Map<String, String> theParams,
			ResultStatus result, Object theData, WSFailureType theFailureType) {
		this.wsMethod = theWsMethod;
		this.params = theParams;
		this.result = result;
		this.data = theData;
		this.failureType = theFailureType;
	}


	public static WSResult createSuccessResult(IWSMethod theWsMethod,
			Map<String, String> theParams, Object theData) {
		return new WSResult(theWsMethod, theParams, ResultStatus.SUCCESS,
				theData, null);
	}

	/**
	 * The overloads without params substitute an empty HashMap, while the params-taking forms pass
	 * the given map through unchanged, even if it is null.
	 */
	public static WSResult createSuccessResult(IWSMethod theWsMethod,
			Object theData) {
		return new WSResult(theWsMethod, new HashMap<String, String>(),
				ResultStatus.SUCCESS, theData, null);
	}

	public static WSResult createFailureResult(IWSMethod theWsMethod,
			Map<String, String> theParams, WSFailureType theFailureType) {
		return new WSResult(theWsMethod, theParams, ResultStatus.FAILURE, null,
				theFailureType);
	}

	public static WSResult createFailureResult(IWSMethod theWsMethod,
			WSFailureType theFailureType) {
		return new WSResult(theWsMethod, new HashMap<String, String>(),
				ResultStatus.FAILURE, null, theFailureType);
	}


	public IWSMethod getWsMethod() {
		return this.wsMethod;
	}

	public WSFailureType getFailureType() {
		return this.failureType;
	}

	public Object getData() {
		return this.data;
	}

	/**
	 * result is never null, because every factory passes a ResultStatus constant.
	 */
	public boolean isSuccessResult() {
		return result.equals(ResultStatus.SUCCESS);
	}

	public ResultStatus getResult() {
		return result;
	}

	public Map<String, String> getParams() {
		return params;
	}

}
