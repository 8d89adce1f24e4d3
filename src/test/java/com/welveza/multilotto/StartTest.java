/*
 * Drives a first run of the app under Robolectric with native graphics, then checks that each of
 * the four tabs on the main screen hosts a child activity whose parent is the main activity. When
 * the language is English, it also checks each tab's label. After checking a tab, it draws the
 * whole window into a bitmap and saves it as a PNG, so screenshot needs the window to already have
 * its final size. AppStart provides the first-run start, the refresh wait and the tab lookup.
 */
package com.welveza.multilotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the app runs from its launcher, against the draw service stand-in, to the tabbed
 * main screen. On this first run the app opens settings by itself; the language and lotteries
 * chosen there come from -Dstart.language and -Dstart.lotteries (names as shown). Each screen is
 * written as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	/**
	 * JUnit applies this rule field around each test method, so it is in place before
	 * startFirstRun below.
	 */
	@Rule
	public final AppStart.DrawService drawService = new AppStart.DrawService();

	@Test
	public void startShowsTheTabsWithTheirActivitiesAndLabels() throws IOException {
		// Labels are compared only when the language is English, so any other language checks only
		// the child activities.
		String language = System.getProperty("start.language", "English");
		// The property is split on bare commas and is not trimmed, so "EuroJackpot, EuroMillions"
		// passes a second name that begins with a space.
		ActivityController<MainTabbedActivity> main = AppStart.startFirstRun(language,
				System.getProperty("start.lotteries", "EuroJackpot,EuroMillions").split(","));
		AppStart.waitForRefresh(main);

		// The tags, the labels and the tab widget's child index are matched by position, so these
		// arrays must follow the order in which the tabs were added.
		String[] tags = {"Page1", "Page2", "Page3", "Page4"};
		String[] labels = {"Results", "Checker", "Generator", "Archive"};
		TabWidget tabs = main.get().getTabHost().getTabWidget();
		for (int i = 0; i < tags.length; i++) {
			Activity child = AppStart.tab(main.get(), tags[i]);
			assertNotNull(tags[i], child);
			assertSame(main.get(), child.getParent());
			// The cast assumes each tab indicator is a ViewGroup whose first child is a TextView;
			// any other indicator layout throws ClassCastException here.
			TextView label = (TextView) ((ViewGroup) tabs.getChildTabViewAt(i)).getChildAt(0);
			if (language.equals("English")) {
				assertEquals(labels[i], label.getText().toString());
			}
			// The file name comes from the tag, so each run overwrites Page1.png to Page4.png.
			screenshot(main.get(), tags[i]);
		}
	}

	static void screenshot(Activity activity, String name) throws IOException {
		// Pending main-looper tasks run first, so UI work they post is drawn.
		ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		// Measuring with EXACTLY at the current size lays the views out again without changing the
		// window's size.
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(0, 0, root.getWidth(), root.getHeight());
		// createBitmap rejects a zero width or height, so a window that was never sized gives a
		// 1x1 image instead of an exception.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		// The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
		// below throws IOException.
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
