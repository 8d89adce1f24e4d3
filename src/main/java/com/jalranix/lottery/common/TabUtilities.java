/*
 * Sets the text and size of each tab label on the main screen from the Localisation tables, using
 * a TabHost and Context held in static fields that must both be assigned before setTabLabels runs.
 */
package com.jalranix.lottery.common;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

/**
 * Labels the main screen's tabs in the current language. MainTabbedActivity sets tabHost and
 * context once its tabs exist.
 */
public class TabUtilities {

	public static TabHost tabHost;
	public static Context context;

	/**
	 * Sets each tab indicator's label (the first view of its layout) from Localisation.MyTabs
	 * and MyTabsize, for the 4 or 5 tabs there are.
	 */
	public static void setTabLabels() {
		TabWidget tabs = tabHost.getTabWidget();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			// The label is taken as the first child of each tab's indicator view, and MyTabs and
			// MyTabsize are read at the same index, so both arrays need at least getTabCount()
			// entries.
			TextView label = (TextView) ((ViewGroup) tabs.getChildTabViewAt(i)).getChildAt(0);
			label.setText(context.getString(Localisation.MyTabs[i]));
			label.setTextSize(Localisation.MyTabsize[i]);
		}
	}
}
