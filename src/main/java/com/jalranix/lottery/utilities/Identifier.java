/*
 * Gathers device, display, language, app-version and network details when an Identifier is
 * constructed, and stores them in its public static fields and in DisplaySettings, Localisation
 * and SettingsHandler. The constructor first measures the default display and records the
 * three-letter ISO 639-2 language code of the default locale. It then calls the static helpers in
 * turn and joins their results into a query string of name=value pairs kept in
 * SettingsHandler.IDString. GetAppVersion also stores the numeric version code in
 * SettingsHandler.MyAppVersion as a side effect.
 */
package com.jalranix.lottery.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.welveza.multilotto.R;
import com.jalranix.lottery.common.CommonText;
import com.jalranix.lottery.common.DisplaySettings;
import com.jalranix.lottery.common.Localisation;

import java.util.Locale;

public class Identifier {

	/**
	 * These fields are static and set only by the constructor, so they stay null until an
	 * Identifier is created, and each later construction overwrites them.
	 */
	public static String MyDeviceID;
    public static String MyAndroidVersion;
    public static String MyAppVersion;
    public static String MyDeviceName;
    public static String MyConnectionType;
    public static String MyDisplay;
	
	
	public Identifier(Context context) {
		
		
	    Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
	    DisplayMetrics metr = new DisplayMetrics();
	    display.getMetrics(metr);

	    // density is the dp-to-pixel scale factor, which is dpi divided by 160; for example, a 320
	    // dpi screen gives 2.0.
	    DisplaySettings.MyScale=metr.density;
	    DisplaySettings.MyScreenWidth=metr.widthPixels;
	    DisplaySettings.MyScreenHeight=metr.heightPixels;

	    Localisation.DefaultLocalLanguage = Locale.getDefault().getISO3Language();
		
		MyDeviceID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		MyAndroidVersion = GetAndroidVersion(context);
		MyAppVersion = GetAppVersion(context);
		MyDeviceName = Build.DEVICE;
		MyConnectionType = MyConnection(context);
		MyDisplay = GetDisplay(context);
		String theID = "?DeviceID="+MyDeviceID+"&Device="+MyDeviceName+"&OS="+MyAndroidVersion+"&ConnectionType="+MyConnectionType+"&AppVersion="+MyAppVersion+"&Resolution="+MyDisplay;
		// Replaces each CommonText.SPACE in the query with %20. GetDisplay writes %20 itself, so
		// its separators pass through unchanged.
		SettingsHandler.IDString  =theID.replace(CommonText.SPACE, "%20");
	}

	/**
	 * Joins width x height, density and dpi with literal %20 separators. For example, 1080 by 1920
	 * pixels at density 3.0 and 480 dpi gives 1080x1920%20d3.0%20dpi480.
	 */
	public static String GetDisplay(Context context) {
		String theanswer = "";
		
		theanswer =  Integer.toString(context.getResources().getDisplayMetrics().widthPixels)
		+"x"+Integer.toString(context.getResources().getDisplayMetrics().heightPixels) 
		+"%20d" + Float.toString(context.getResources().getDisplayMetrics().density)
		+"%20dpi" + Integer.toString(context.getResources().getDisplayMetrics().densityDpi);
		
		return theanswer;
	}
	
	
	/**
	 * Returns the app_name string, a space and the package versionName. Any exception leaves the
	 * result empty and skips setting SettingsHandler.MyAppVersion.
	 */
	public static String GetAppVersion(Context context) {
		String version = "";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(
					context.getPackageName(), 0);
			version = context.getText(R.string.app_name).toString() + " " + info.versionName;
			SettingsHandler.MyAppVersion =info.versionCode;
		} catch (Exception e) {
			return version;
		}
		return version;

	}
	public static String GetAndroidVersion(Context context) {
		String release = Build.VERSION.RELEASE;
		// Releases such as "10" have no minor part at index 2
		if (release.length() < 3) {
			return release;
		}
	    // Keeps the major and minor parts, so "4.4.2" gives "4.4" and "12.1" stays "12.1".
	    int minorEnd = release.indexOf('.', release.indexOf('.') + 1);
	    // The search for a second dot starts one past the first dot. For "4.4" it finds none and
	    // the whole string is returned; with no dot at all the search starts at 0, also finds
	    // none, and again the whole release is returned.
	    return minorEnd < 0 ? release : release.substring(0, minorEnd);
	    
	}

		/**
		 * Returns true only when an active network exists and reports that it is connected; having
		 * no active network counts as disconnected.
		 */
		public static boolean isConnected(Context context){
		    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo netInfo = cm.getActiveNetworkInfo();
		    if (netInfo != null && netInfo.isConnected()) {
		        return true;
		    }
		    return false;
		}
		
		/**
		 * Keeps "Unknown_Not_Connected" unless isConnected succeeds. In that case it reads the
		 * active network a second time and classifies it by type and subtype.
		 */
		public static String MyConnection (Context context) {
			String theDetail = "Unknown_Not_Connected";
			if(isConnected(context)){
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo netInfo = cm.getActiveNetworkInfo();
				theDetail = GetConnectionType(netInfo.getType(),netInfo.getSubtype());
		    }
			return theDetail;
		}
		
	 	/**
	 	 * Wi-Fi and seven named 2G and 3G mobile subtypes get fixed labels. Any other mobile
	 	 * subtype is reported by its number, so LTE, subtype 13, gives "Unknown_13", and every
	 	 * other network type gives "Non_Wi-Fi_or_3G".
	 	 */
	 	public static String GetConnectionType(int type, int subType){
			String theanswer = "Unknown";
			if(type==ConnectivityManager.TYPE_WIFI){
		        theanswer ="Wi-Fi";
		    }else if(type==ConnectivityManager.TYPE_MOBILE){
		        switch(subType){
		        case TelephonyManager.NETWORK_TYPE_GPRS:
		            theanswer ="GPRS";
		            break;
		        case TelephonyManager.NETWORK_TYPE_EDGE:
		        	theanswer ="Edge";
		            break;
		        case TelephonyManager.NETWORK_TYPE_UMTS:
		        	theanswer ="UMTS";
		            break;
		        case TelephonyManager.NETWORK_TYPE_CDMA:
		        	theanswer ="CDMA";
		            break;
		        case TelephonyManager.NETWORK_TYPE_EVDO_0:
		        	theanswer ="EVDO_0";
		            break;
		        case TelephonyManager.NETWORK_TYPE_EVDO_A:
		        	theanswer ="EVDO_A";
		            break;
		        case TelephonyManager.NETWORK_TYPE_1xRTT:
		        	theanswer ="1xRTT";
		            break;
		        default:
		        	theanswer ="Unknown_"+Integer.toString(subType);
		        	break;
		       
		        }
		    }else{
		    	theanswer = "Non_Wi-Fi_or_3G";
		    }
			return theanswer;
		}


}
