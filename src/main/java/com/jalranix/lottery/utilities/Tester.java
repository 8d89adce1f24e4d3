/*
 * Counts Logit calls in a private counter; the two-argument form counts only when showthelog is
 * true.
 */
package com.jalranix.lottery.utilities;

public class Tester {
	private static boolean showthelog = false;
	private static int LogCounter = 0;
	
	public static void Logit(String LogText) {
		LogCounter=LogCounter+1;
	}
	
	public static void Logit(String LogText, boolean showit) {
		if (showthelog) {
			LogCounter=LogCounter+1;
		}
	}
}
