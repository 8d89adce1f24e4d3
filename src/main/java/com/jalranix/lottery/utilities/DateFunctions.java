/*
 * Turns a millisecond timestamp into localised weekday, day-of-month, month and year text, either
 * as one string or as a horizontal row of two styled TextViews. Calendar splits the timestamp in
 * the device's default time zone, and getday, getdate and getMon turn each Calendar field into a
 * string resource chosen through Localisation, so the wording comes from the app's resources
 * rather than from the Java locale. Objects.theContext and Objects.tf_main are read statically and
 * must be set before the builders run. Each of the three lookups returns an empty string for a
 * field value it has no case for.
 */
package com.jalranix.lottery.utilities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalranix.lottery.common.CommonText;
import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.Objects;

import java.util.Calendar;
import java.util.Date;

public class DateFunctions  {
	
	/**
	 * Builds a row with a bold weekday view followed by a plain view holding " - day month year".
	 * Both views use text size 13, are centred vertically and are drawn in theColour. theDate is
	 * unboxed, so it must not be null. For example, a timestamp that falls on a Monday, the 5th,
	 * at month index 2 gives the MyMon string in the first view and " - " followed by the MyD5
	 * string, the MyMar string and the year in the second.
	 */
	public static LinearLayout getDateLayout(Long theDate, int theColour) {
		Context theContext = Objects.theContext;
		LinearLayout myDate = new LinearLayout(theContext);
		myDate.setOrientation(LinearLayout.HORIZONTAL);
		myDate.setBackgroundColor(Color.TRANSPARENT);
		String LocalisedDate = "";
		String justTheDay = "";
		TextView Theday = new TextView(theContext);
		TextView Thedate = new TextView(theContext);
		// Calendar.getInstance uses the default time zone, so the same timestamp can land on a
		// different weekday or date on a device set to another zone.
		Calendar convertDate= Calendar.getInstance();
		convertDate.setTime(new Date(theDate));
		justTheDay=getday(convertDate.get(Calendar.DAY_OF_WEEK), theContext);
		LocalisedDate=" - " + getdate(convertDate.get(Calendar.DAY_OF_MONTH),theContext) + " " + getMon(convertDate.get(Calendar.MONTH),theContext) + " " + convertDate.get(Calendar.YEAR);
		Theday.setText(justTheDay);
		Theday.setTypeface(Objects.tf_main,Typeface.BOLD);
		Theday.setTextColor(theColour);
		Theday.setGravity(Gravity.CENTER_VERTICAL);
		Theday.setTextSize(13);
				
		Thedate.setText(LocalisedDate);
		Thedate.setTypeface(Objects.tf_main);
		Thedate.setTextColor(theColour);
		Thedate.setGravity(Gravity.CENTER_VERTICAL);
		Thedate.setTextSize(13);
		// Values below 100 mean the draw date is not yet known
		if (theDate<100) {
			// The formatting above has already run, but here the weekday view is overwritten with
			// the MyDat and MyTBC strings joined by CommonText.SPACE. The date view is emptied, so
			// the row shows only that placeholder.
			Theday.setText(theContext.getString(Localisation.MyDat)+CommonText.SPACE+theContext.getString(Localisation.MyTBC));
			Thedate.setText("");
		}
		myDate.addView(Theday, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		myDate.addView(Thedate, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		return myDate;
	}

	/**
	 * Joins the current day of month, the zero-based month index and the year as plain digits with
	 * no separators, so the length of the result varies with the values. For example, day 5 and
	 * month index 2 with a four-digit year give 1 + 1 + 4 characters.
	 */
	public static String GetDateNow() {
		Calendar c = Calendar.getInstance(); 
		String MyDate="";
		MyDate = Integer.toString(c.get(Calendar.DAY_OF_MONTH))+
		Integer.toString(c.get(Calendar.MONTH))+
		Integer.toString(c.get(Calendar.YEAR));
		return MyDate;
		
		
	}
	
	/**
	 * Uses the same fields and lookups as getDateLayout but returns one string with the weekday
	 * first, then " - ", day, month and year. It has no placeholder check, so values below 100 are
	 * formatted like any other timestamp.
	 */
	public static String getDate(Long theDate) {
		Context theContext = Objects.theContext;
		String LocalisedDate = "";
		String justTheDay = "";
		Calendar convertDate= Calendar.getInstance();
		
		convertDate.setTime(new Date(theDate));
		justTheDay=getday(convertDate.get(Calendar.DAY_OF_WEEK), theContext);
		LocalisedDate=justTheDay+" - " + getdate(convertDate.get(Calendar.DAY_OF_MONTH),theContext) + " " + getMon(convertDate.get(Calendar.MONTH),theContext) + " " + convertDate.get(Calendar.YEAR);
		return LocalisedDate;

	}

	public String GettheDateString() {
		String LocalisedDate = "";

		return LocalisedDate;
	}

	/**
	 * Returns an empty string for every day and every localisation, because the branch for
	 * localisation 2 sets nothing.
	 */
	public static String knownmismatchday (int theDay) {
		String TheNewDay="";
		if (Localisation.CurrentLocalisation==2) {
			
		}

		
		return TheNewDay;
	}

	/**
	 * Gives "jun" only when Localisation.CurrentLocalisation is 2 and theMon is month index 5,
	 * which is Calendar.JUNE. Every other combination yields an empty string.
	 */
	public static String knownmismatchmon(int theMon) {
		String TheNewMon="";
		if (Localisation.CurrentLocalisation==2) {
			if (theMon==5) {
				TheNewMon="jun";
			}
		}
	
		
		return TheNewMon;
	}

	/**
	 * Maps a Calendar.DAY_OF_WEEK value, from 1 for Sunday through 7 for Saturday, to its weekday
	 * string. A value of 0 also gets the Saturday string, and any other value gives an empty
	 * string.
	 */
	public static String getday(int theDay,Context MyContext) {
		String StheDay="";
		switch (theDay) {
		case Calendar.SATURDAY:
			StheDay=MyContext.getResources().getString(Localisation.MySat);
			break;
		case Calendar.SUNDAY:
			StheDay=MyContext.getResources().getString(Localisation.MySun);
			break;
		case Calendar.MONDAY:
			StheDay=MyContext.getResources().getString(Localisation.MyMon);
			break;
		case Calendar.TUESDAY:
			StheDay=MyContext.getResources().getString(Localisation.MyTue);
			break;
		case Calendar.WEDNESDAY:
			StheDay=MyContext.getResources().getString(Localisation.MyWed);
			break;
		case Calendar.THURSDAY:
			StheDay=MyContext.getResources().getString(Localisation.MyThu);
			break;
		case Calendar.FRIDAY:
			StheDay=MyContext.getResources().getString(Localisation.MyFri);
			break;
		case 0:
			StheDay=MyContext.getResources().getString(Localisation.MySat);
			break;
		}
		return StheDay;
	}

	/**
	 * Maps a day of month from 1 to 31 to its own resource, MyD1 through MyD31. Zero, negative
	 * numbers and values above 31 give an empty string.
	 */
	public static String getdate(int theDay, Context MyContext) {
		String StheDay="";
		switch (theDay) {
		case 1:
			StheDay=MyContext.getResources().getString(Localisation.MyD1);
			break;
		case 2:
			StheDay=MyContext.getResources().getString(Localisation.MyD2);
			break;
		case 3:
			StheDay=MyContext.getResources().getString(Localisation.MyD3);
			break;
		case 4:
			StheDay=MyContext.getResources().getString(Localisation.MyD4);
			break;
		case 5:
			StheDay=MyContext.getResources().getString(Localisation.MyD5);
			break;
		case 6:
			StheDay=MyContext.getResources().getString(Localisation.MyD6);
			break;
		case 7:
			StheDay=MyContext.getResources().getString(Localisation.MyD7);
			break;
		case 8:
			StheDay=MyContext.getResources().getString(Localisation.MyD8);
			break;
		case 9:
			StheDay=MyContext.getResources().getString(Localisation.MyD9);
			break;
		case 10:
			StheDay=MyContext.getResources().getString(Localisation.MyD10);
			break;
		case 11:
			StheDay=MyContext.getResources().getString(Localisation.MyD11);
			break;
		case 12:
			StheDay=MyContext.getResources().getString(Localisation.MyD12);
			break;
		case 13:
			StheDay=MyContext.getResources().getString(Localisation.MyD13);
			break;
		case 14:
			StheDay=MyContext.getResources().getString(Localisation.MyD14);
			break;
		case 15:
			StheDay=MyContext.getResources().getString(Localisation.MyD15);
			break;
		case 16:
			StheDay=MyContext.getResources().getString(Localisation.MyD16);
			break;
		case 17:
			StheDay=MyContext.getResources().getString(Localisation.MyD17);
			break;
		case 18:
			StheDay=MyContext.getResources().getString(Localisation.MyD18);
			break;
		case 19:
			StheDay=MyContext.getResources().getString(Localisation.MyD19);
			break;
		case 20:
			StheDay=MyContext.getResources().getString(Localisation.MyD20);
			break;
		case 21:
			StheDay=MyContext.getResources().getString(Localisation.MyD21);
			break;
		case 22:
			StheDay=MyContext.getResources().getString(Localisation.MyD22);
			break;
		case 23:
			StheDay=MyContext.getResources().getString(Localisation.MyD23);
			break;
		case 24:
			StheDay=MyContext.getResources().getString(Localisation.MyD24);
			break;
		case 25:
			StheDay=MyContext.getResources().getString(Localisation.MyD25);
			break;
		case 26:
			StheDay=MyContext.getResources().getString(Localisation.MyD26);
			break;
		case 27:
			StheDay=MyContext.getResources().getString(Localisation.MyD27);
			break;
		case 28:
			StheDay=MyContext.getResources().getString(Localisation.MyD28);
			break;
		case 29:
			StheDay=MyContext.getResources().getString(Localisation.MyD29);
			break;
		case 30:
			StheDay=MyContext.getResources().getString(Localisation.MyD30);
			break;
		case 31:
			StheDay=MyContext.getResources().getString(Localisation.MyD31);
			break;
		}
		return StheDay;
	}

	/**
	 * Maps a zero-based Calendar.MONTH value, from 0 for January through 11 for December, to its
	 * month string. A value of 12 also gets the January string, and anything else gives an empty
	 * string.
	 */
	public static String getMon(int theMonth, Context MyContext) {
		String StheMonth="";
		switch (theMonth) {
		case Calendar.JANUARY:
			StheMonth=MyContext.getResources().getString(Localisation.MyJan);
			break;
		case Calendar.FEBRUARY:
			StheMonth=MyContext.getResources().getString(Localisation.MyFeb);
			break;
		case Calendar.MARCH:
			StheMonth=MyContext.getResources().getString(Localisation.MyMar);
			break;
		case Calendar.APRIL:
			StheMonth=MyContext.getResources().getString(Localisation.MyApr);
			break;
		case Calendar.MAY:
			StheMonth=MyContext.getResources().getString(Localisation.MyMay);
			break;
		case Calendar.JUNE:
			StheMonth=MyContext.getResources().getString(Localisation.MyJun);
			break;
		case Calendar.JULY:
			StheMonth= MyContext.getResources().getString(Localisation.MyJul);
			break;
		case Calendar.AUGUST:
			StheMonth=MyContext.getResources().getString(Localisation.MyAug);
			break;
		case Calendar.SEPTEMBER:
			StheMonth=MyContext.getResources().getString(Localisation.MySep);
			break;
		case Calendar.OCTOBER:
			StheMonth=MyContext.getResources().getString(Localisation.MyOct);
			break;
		case Calendar.NOVEMBER:
			StheMonth=MyContext.getResources().getString(Localisation.MyNov);
			break;
		case Calendar.DECEMBER:
			StheMonth=MyContext.getResources().getString(Localisation.MyDec);
			break;
		case 12:
			StheMonth=MyContext.getResources().getString(Localisation.MyJan);
			break;
		}
		return StheMonth;
	}

}
