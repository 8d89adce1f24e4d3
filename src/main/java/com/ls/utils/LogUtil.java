/*
 * Sends debug messages to android.util.Log only when PRINT_LOG is true, and it is false here.
 */
package com.ls.utils;

import android.util.Log;

public class LogUtil {

    public static final boolean PRINT_LOG = false;

    public static void log(String theTag, String theMsg) {
        if (PRINT_LOG) {
            Log.d(theTag, theMsg);
        }
    }

}
