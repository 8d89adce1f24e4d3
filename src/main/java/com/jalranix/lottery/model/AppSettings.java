/*
 * Reads and writes update timestamps, download states, a web service method and a list of result
 * strings, all in one private SharedPreferences file. Each getter opens the file through the given
 * Context and falls back to a default when the key is absent: 0 for times, IDLE for statuses and
 * UNKNOWN for the method. Each setter writes one key and commits, so the value is stored on disk
 * when the call returns. Enums are stored as their int keys and turned back into enums with
 * valueOf.
 */
package com.jalranix.lottery.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalranix.lottery.model.enums.DownloadStatus;
import com.jalranix.lottery.model.webservice.WSMethod;

import java.util.ArrayList;
import java.util.List;

public class AppSettings {
	public static final String TAG = AppSettings.class.getName();

	/**
	 * Every getter and setter here uses this file name, so all keys share one preferences file.
	 */
	public static final String PREFS_NAME = "volvo.preferences";

	public static final String SETTING_APP_IN_BACKGROUND = "setting.app.in.background";
	public static final String SETTING_LOTTERY_UPDATE_START = "setting.last.update.time.start";
	public static final String SETTING_LOTTERY_UPDATE_END = "setting.last.update.time.end";
	public static final String SETTING_LOTTERY_DOWNLOAD_STATUS = "setting.lottery.download.status";
	
	/**
	 * The 180-day keys and the lottery keys form two independent sets of start, end and status
	 * values that never overwrite each other.
	 */
	public static final String SETTING_180_DAYS_UPDATE_START = "setting.180.days.update.start";
	public static final String SETTING_180_DAYS_UPDATE = "setting.180.days.update.end";
	public static final String SETTING_180_RESULT_LIST = "setting.180.result.list";
	public static final String SETTING_180_WS_METHOD = "setting.180.ws.method";
	public static final String SETTING_180_DOWNLOAD_STATUS = "setting.180.download.status";
	

	public Long get180DaysUpdateTimeEnd(Context theContext) {
		//get this information from the shared pref
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Returns 0 when the end time has never been stored.
		return settings.getLong(SETTING_180_DAYS_UPDATE, new Long(0));
	}
	
	/**
	 * theUpdateTime is unboxed when passed to putLong, so a null argument throws
	 * NullPointerException.
	 */
	public void set180DaysUpdateTimeEnd(Context theContext, Long theUpdateTime) {
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(SETTING_180_DAYS_UPDATE, theUpdateTime);

		// Commit the edits!
		editor.commit();		
	}
	
	public DownloadStatus get180DownloadStatus(Context theContext) {
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// The status is stored as its int key, and IDLE's key stands in when nothing has been
		// stored.
		int status = settings.getInt(SETTING_180_DOWNLOAD_STATUS, DownloadStatus.IDLE.getKey());
		DownloadStatus result = DownloadStatus.valueOf(status);
		return result;
	}
	
	public void set180DownloadStatus(Context theContext, DownloadStatus theStatus) {
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(SETTING_180_DOWNLOAD_STATUS, theStatus.getKey());

		// Commit the edits!
		editor.commit();		
	}
	
	public WSMethod get180WsMethod(Context theContext) {
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Falls back to UNKNOWN's int value when no method has been stored.
		int wsMethod = settings.getInt(SETTING_180_WS_METHOD, WSMethod.UNKNOWN.intValue());
		WSMethod result = WSMethod.valueOf(wsMethod);
		return result;
	}
	
	public void set180WsMethod(Context theContext, WSMethod theMethod) {
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(SETTING_180_WS_METHOD, theMethod.intValue());

		// Commit the edits!
		editor.commit();		
	}
	
	/**
	 * Splits the stored colon-joined string back into a list, so "3:17:42" gives ["3", "17",
	 * "42"]; an element that itself contained ':' comes back as several elements.
	 */
	public List<String> get180DaysResults(Context theContext) {
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String array[] = settings.getString(SETTING_180_RESULT_LIST, "").split(":");
		List<String> result = new ArrayList<String>();
		for(String dd : array)
			result.add(dd);
		
		return result; 
	}

	/**
	 * Joins the results with ':' into the format that get180DaysResults splits, so ["3", "17",
	 * "42"] is stored as "3:17:42".
	 */
	public void set180DaysResults(Context theContext, List<String> theResults) {
		StringBuffer array = new StringBuffer();
		int index = 0;
		for(String dd : theResults)
		{
			// Only the first element is written without a separator, which keeps a leading ':' out
			// of the stored string.
			if(index == 0)
				array.append(dd);
			else
				array.append(":" + dd);
			
			index++;
		}
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(SETTING_180_RESULT_LIST, array.toString());

		// Commit the edits!
		editor.commit();		
	}

	public Long getLotteryUpdateEnd(Context theContext) {
		//get this information from the shared pref
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// A lottery update end time that was never stored reads as 0.
		return settings.getLong(SETTING_LOTTERY_UPDATE_END, 0);
	}
	
	public void setLotteryUpdateEnd(Context theContext, Long theTime) {
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// theTime is unboxed, so null throws; commit below writes synchronously on the calling
		// thread.
		editor.putLong(SETTING_LOTTERY_UPDATE_END, theTime);
		
		// Commit the edits!
		editor.commit();		
	}

	public Long getLotteryUpdateStart(Context theContext) {
		//get this information from the shared pref
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getLong(SETTING_LOTTERY_UPDATE_START, 0);
	}
	
	public void setLotteryUpdateStart(Context theContext, Long theTime) {
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(SETTING_LOTTERY_UPDATE_START, theTime);
		
		// Commit the edits!
		editor.commit();		
	}

	public DownloadStatus getLotteryDownloadStatus(Context theContext) {
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Uses its own key, separate from the 180-day status, with the same IDLE default.
		int status = settings.getInt(SETTING_LOTTERY_DOWNLOAD_STATUS, DownloadStatus.IDLE.getKey());
		DownloadStatus result = DownloadStatus.valueOf(status);
		return result;
	}
	
	public void setLotteryDownloadStatus(Context theContext, DownloadStatus theStatus) {
		SharedPreferences settings = theContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(SETTING_LOTTERY_DOWNLOAD_STATUS, theStatus.getKey());

		// Commit the edits!
		editor.commit();		
	}

}
