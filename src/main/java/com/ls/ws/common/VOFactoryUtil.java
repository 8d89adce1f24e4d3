/*
 * Converts strings into boxed values and returns a default instead of throwing: false, null or
 * zero.
 */
package com.ls.ws.common;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VOFactoryUtil {
	
	
	private static final String TAG = VOFactoryUtil.class.getSimpleName();
	

	/**
	 * Boolean.parseBoolean returns true only for "true", ignoring case, so null or any other text
	 * gives false.
	 */
	public static Boolean getBoolean(String theInput) {
		boolean aResult =  false;
		try {
			aResult = Boolean.parseBoolean(theInput);
		} catch (NumberFormatException ex) {
		} 
		return new Boolean(aResult);
	}

	public static Date getDate(String theInput, String thePattern) {
		Format formatter = new SimpleDateFormat(thePattern);
		Date aResult =  null;
		try {
			aResult = (Date) formatter.parseObject(theInput);
		} catch (ParseException ex) {
		} 
		return aResult;
	}

	/**
	 * Null or non-numeric text gives 0, which looks the same as a real zero.
	 */
	public static Integer getInteger(String theInput) {
		int aResult =  0;
		try {
			aResult = Integer.parseInt(theInput);
		} catch (NumberFormatException ex) {
		} 
		return new Integer(aResult);
	}

	/**
	 * Integer.decode accepts 0x, # and leading-zero octal forms, so "0x1F" gives 31 and "010"
	 * gives 8, while bad input gives 0.
	 */
	public static Integer getHexInteger(String theInput) {
		int aResult =  0;
		try {
			aResult = Integer.decode(theInput);
		} catch (NumberFormatException ex) {
		} 
		return new Integer(aResult);
	}

	public static Float getFloat(String theInput) {
		float aResult =  0;

		try {
			aResult  = Float.parseFloat(theInput);
		} catch (NumberFormatException ex) {
		} 
		return new Float(aResult);
	}

}
