package com.welveza.multilotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app runs from its launcher to the tabbed main screen; each tab's screen is
 * written as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void startShowsTheTabsWithTheirActivitiesAndEnglishLabels() throws IOException {
		MainTabbedActivity main = AppStart.start().get();
		String[] tags = {"Page1", "Page2", "Page3", "Page4"};
		String[] labels = {"Results", "Checker", "Generator", "Archive"};
		TabWidget tabs = main.getTabHost().getTabWidget();
		for (int i = 0; i < tags.length; i++) {
			Activity child = AppStart.tab(main, tags[i]);
			assertNotNull(tags[i], child);
			assertSame(main, child.getParent());
			TextView label = (TextView) ((android.view.ViewGroup) tabs.getChildTabViewAt(i)).getChildAt(0);
			assertEquals(labels[i], label.getText().toString());
			screenshot(main, tags[i]);
		}
	}

	static void screenshot(Activity activity, String name) throws IOException {
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(0, 0, root.getWidth(), root.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
