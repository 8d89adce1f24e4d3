/*
 * A typed constant with two instances, SUCCESS and FAILURE, each carrying an int code and a
 * display name; equality compares only the code.
 */
package com.ls.ws.common;

public class ResultStatus {

	
	private static final String TAG = ResultStatus.class.getSimpleName();
	
	public static final ResultStatus SUCCESS = new ResultStatus(Constants.SUCCESS, "success");
	public static final ResultStatus FAILURE = new ResultStatus(Constants.FAILURE, "failure");
	
	
    private final int value;
    private final String name;
    
    
    /**
     * The private constructor limits instances to the constants declared here.
     */
    private ResultStatus (int theValue, String theName) {
        this.value = theValue;
        this.name = theName;
    }

    
    public int intValue() {
    	return this.value;
    }
    
    public String toString() {
        return this.name;
    }

    /**
     * Any ResultStatus with the same int code is equal whatever its name, while null or any other
     * type gives false.
     */
    public boolean equals(Object theObj) {
        boolean aResult = false;
        if (theObj instanceof ResultStatus) {
        	ResultStatus aObj = (ResultStatus) theObj;
        	if (aObj.intValue() == this.value) {
        		aResult = true;
        	}
        }
        return aResult;
    }


    
    public static interface Constants {
    	public static final int SUCCESS = 1;
    	public static final int FAILURE = 2;
    }
    
}
