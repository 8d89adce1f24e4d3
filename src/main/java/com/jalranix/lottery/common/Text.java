/*
 * Scores a phrase split on CommonText.SPACE by adding a fixed weight for each recognized word,
 * matched without regard to case.
 */
package com.jalranix.lottery.common;

public class Text {
	
	public static int ParseTrumpf(String thetrumpf)
	{
		int trumpf = 0;
		// Every token is checked against all eight words, so a repeated word counts each time:
		// tokens Dame and Klor give 3+8 = 11, and Konge twice gives 8. Spar and unknown tokens add
		// 0, and a null argument throws NullPointerException here.
		String[] splitter = thetrumpf.split(CommonText.SPACE);
		for (int splitctr=0;splitctr<splitter.length;splitctr++)
		{
			if (splitter[splitctr].equalsIgnoreCase("Knaegt")) {
				trumpf = trumpf+2;
			}
			if (splitter[splitctr].equalsIgnoreCase("Dame")) {
				trumpf = trumpf+3;
			}
			if (splitter[splitctr].equalsIgnoreCase("Konge")) {
				trumpf = trumpf+4;
			}
			if (splitter[splitctr].equalsIgnoreCase("Es")) {
				trumpf = trumpf+1;
			}
			if (splitter[splitctr].equalsIgnoreCase("Ruder")) {
				trumpf = trumpf+12;
			}
			if (splitter[splitctr].equalsIgnoreCase("Hjerter")) {
				trumpf = trumpf+4;
			}
			if (splitter[splitctr].equalsIgnoreCase("Spar")) {
				trumpf = trumpf+0;
			}
			if (splitter[splitctr].equalsIgnoreCase("Klor")) {
				trumpf = trumpf+8;
			}
		}
		return trumpf;
	}
}
