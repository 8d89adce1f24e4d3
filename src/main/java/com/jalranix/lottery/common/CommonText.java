package com.jalranix.lottery.common;

public class CommonText
{
	/**
	 * NEWLINE holds a single line feed "\n", with no carriage return.
	 */
	public static String EQUALS="=";
	public static String SPACE=" ";
	public static String NEWLINE="\n";	
}
