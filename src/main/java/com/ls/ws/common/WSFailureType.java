/*
 * A typed constant for the four ways BaseXmlTask.doExecute can fail. Each carries an int code and
 * a readable name, and equality compares only the code.
 */
package com.ls.ws.common;

public class WSFailureType {

	
	private static final String TAG = WSFailureType.class.getSimpleName();
	
	/**
	 * toString returns these readable names rather than the constant names.
	 */
	public static final WSFailureType MALFORMED_URL_EXCEPTION = new WSFailureType(Constants.MALFORMED_URL_EXCEPTION, "Malformed Url Exception");
	public static final WSFailureType SAX_EXCEPTION = new WSFailureType(Constants.SAX_EXCEPTION, "SAX Exception");
	public static final WSFailureType IO_EXCEPTION = new WSFailureType(Constants.IO_EXCEPTION, "IO Exception");
	public static final WSFailureType PARSER_CONFIGURATION_EXCEPTION = new WSFailureType(Constants.PARSER_CONFIGURATION_EXCEPTION, "Parser Configuration Exception");
	
	
    private final int value;
    private final String name;
    
    
    private WSFailureType (int theValue, String theName) {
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
     * The same code means equal regardless of name, while null or any other type gives false.
     */
    public boolean equals(Object theObj) {
        boolean aResult = false;
        if (theObj instanceof WSFailureType) {
        	WSFailureType aObj = (WSFailureType) theObj;
        	if (aObj.intValue() == this.value) {
        		aResult = true;
        	}
        }
        return aResult;
    }


    
    /**
     * The codes are all distinct, so equals tells every constant apart; a new failure type needs
     * an unused code.
     */
    public static interface Constants {
    	public static final int MALFORMED_URL_EXCEPTION = 1;
    	public static final int SAX_EXCEPTION = 2;
    	public static final int IO_EXCEPTION = 3;
    	public static final int PARSER_CONFIGURATION_EXCEPTION = 4;
    }    
    
}
