/*
 * Static helpers that parse dates, build an "Updated" label with an ordinal day, and test how old
 * a millisecond timestamp is. Each age check subtracts the given epoch-millisecond value from
 * System.currentTimeMillis(). It then compares whole minutes, hours or days against a threshold.
 * No state is kept between calls.
 */
package com.ls.utils;

import com.jalranix.lottery.controls.ControlConstants;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {


    private static final String TAG = DateUtil.class.getSimpleName();
    /**
     * The label pattern writes this placeholder right after the day number, and String.replace
     * then swaps every occurrence of it for the ordinal suffix.
     */
    private static final String ORDINAL_MARK = ">";


    /**
     * Returns null when the text doesn't match the pattern, because the ParseException is
     * swallowed. A new SimpleDateFormat is built on each call, so no formatter instance is shared
     * between calls.
     */
    public static Date parseDate(String theDate, String theFormat) {
        Date date = null;

        try {
            DateFormat formatter = new SimpleDateFormat(theFormat);
            date = formatter.parse(theDate);
        }
        catch (ParseException ignored) {
        }

        return date;
    }

    public static String lastUpdateLabel() {
        // The quoted parts are literal text, and the unquoted > is not a pattern letter, so it is
        // copied through as-is. hh is the 12-hour clock and a is the AM/PM marker.
        Format formatter = new SimpleDateFormat("'Updated 'd> MMM yyyy '@' hh:mm a");
        Date aNow = new Date(System.currentTimeMillis());
        // The day number is read from the same instant that is formatted, using the default time
        // zone like the formatter, so the suffix matches the printed day.
        Calendar aConvertDate = Calendar.getInstance();
        aConvertDate.setTime(aNow);
        int aNumDay = aConvertDate.get(Calendar.DAY_OF_MONTH);
        return formatter.format(aNow).replace(ORDINAL_MARK, ControlConstants.getOrdinalSuffix(aNumDay));
    }

    public static boolean isOneMinuteOld(Long theLastUpdatedTime) {

        boolean aOneMinuteOld = false;
        long aNowTime = System.currentTimeMillis();

        // Integer division truncates the difference: 59,999 ms gives 0, so false, and 60,000 ms
        // gives 1, so true. A null argument throws on unboxing.
        if ((aNowTime - theLastUpdatedTime) / (60 * 1000) >= 1) {
            aOneMinuteOld = true;
        }
        else {
            aOneMinuteOld = false;
        }

        return aOneMinuteOld;
    }

    public static boolean isTenMinutesOld(Long theLastUpdatedTime) {

        boolean aTenMinutesOld = false;
        long aNowTime = System.currentTimeMillis();

        // Because the comparison is a strict > on whole minutes, 10 min 59 s gives 10, so false,
        // and 11 minutes gives 11, so true.
        if ((aNowTime - theLastUpdatedTime) / (60 * 1000) > 10) {
            aTenMinutesOld = true;
        }
        else {
            aTenMinutesOld = false;
        }

        return aTenMinutesOld;
    }

    public static boolean is24HoursOld(Long theLastUpdatedTime) {

        boolean a24HourStale = false;
        long aNowTime = System.currentTimeMillis();

        // Whole hours are truncated, so 23 h 59 min gives 23, which is false.
        if ((aNowTime - theLastUpdatedTime) / (60 * 60 * 1000) >= 24) {
            a24HourStale = true;
        }
        else {
            a24HourStale = false;
        }

        return a24HourStale;
    }

    public static boolean is48HoursOld(Long theLastUpdatedTime) {

        boolean a48HourStale = false;
        long aNowTime = System.currentTimeMillis();
        long aDifferenceInMillis = aNowTime - theLastUpdatedTime;
        // Dividing by a double keeps the fraction so that floor yields whole days. For example, 47
        // hours is 1.96 days, which floors to 1, so false, while 48 hours gives 2, so true.
        long aDifferenceInDays = (long) Math.floor(aDifferenceInMillis / (1000 * 60 * 60 * 24.0));

        if (aDifferenceInDays >= 2) {
            a48HourStale = true;
        }
        else {
            a48HourStale = false;
        }

        return a48HourStale;
    }

    public static boolean is7DaysOld(Long theLastUpdatedTime) {

        boolean a7DaysStale = false;
        long aNowTime = System.currentTimeMillis();
        long aDifferenceInMillis = aNowTime - theLastUpdatedTime;
        // Uses the same whole-day floor as is48HoursOld, so 6.9 days floors to 6 and true begins
        // at exactly seven days.
        long aDifferenceInDays = (long) Math.floor(aDifferenceInMillis / (1000 * 60 * 60 * 24.0));

        if (aDifferenceInDays >= 7) {
            a7DaysStale = true;
        }
        else {
            a7DaysStale = false;
        }

        return a7DaysStale;
    }

}
