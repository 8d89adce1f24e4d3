/*
 * Holds only a log tag taken from the class's simple name.
 */
package com.ls.utils;

public class TextUtil {


	private static final String TAG = TextUtil.class.getSimpleName();



}
