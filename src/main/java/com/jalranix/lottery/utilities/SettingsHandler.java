/*
 * Holds app-wide settings and session values as public static fields that any class reads and
 * writes directly; nothing here saves them or synchronises access. Identifier fills IDString and
 * MyAppVersion, and Setit records the last activity, page and lotto as a group.
 */
package com.jalranix.lottery.utilities;

public class SettingsHandler {
	public static boolean showmainlogs = true;
	
	public static int MyLanguage = 0;
	public static int MyCasino = 0;

	public static int MyCurrency = 0;
	public static int MyVersion = 0;
	public static String MyVersionString = "";
	public static String IDString = "";
	
	public static int MyAppVersion = 0;
	public static int MyLastPageForSettings = 0;
	public static int MyLastLottoForSettings = 0;
	public static int MyLastActForSettings = 0;
	
	public static String MyUpdateURL = "";
	public static int TSservice = 0;
	public static int CanTicket=0;
	public static int CanCasino=0;
	public static String MyTicketURL="";
	public static String UpdateURL ="";
	public static String UpdateDate="";
	public static String URLstart="http://www.draws.example/android/v1/";
	public static String URLend="-archive.asp";
	
	public static String NewLottos ="";
	
	/**
	 * Takes the activity first, then the page, then the lotto, and stores them in the matching
	 * MyLast...ForSettings fields.
	 */
	public static void Setit (int ac, int pg, int lo) {
		MyLastPageForSettings=pg;
		MyLastLottoForSettings=lo;
		MyLastActForSettings = ac;
	}
	public static String enTab ="";
	public static String daTab ="";
	public static int tabOn=0;
	public static String theTabURL="";
	public static String TabURL="";
	public static String esTab="";
	public static String ruTab ="";
	public static String deTab="";
	public static String itTab="";
	public static String frTab="";
}
