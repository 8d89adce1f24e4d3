package com.welveza.multilotto;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host support: starts a tab's activity the way Android's LocalActivityManager does, as a child
 * of the activity that owns the manager, once per tab id.
 */
@Implements(LocalActivityManager.class)
public class HostActivityManager {

	@RealObject
	private LocalActivityManager realManager;

	private final Map<String, Activity> children = new HashMap<>();

	@Implementation
	protected Window startActivity(String id, Intent intent) {
		Activity child = children.get(id);
		if (child == null) {
			Activity parent = ReflectionHelpers.getField(realManager, "mParent");
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(
					activityClass(intent), intent);
			child = controller.get();
			Shadows.shadowOf(child).setParent(parent);
			controller.create().start().postCreate(null).resume();
			children.put(id, child);
		}
		return child.getWindow();
	}

	@Implementation
	protected Activity getActivity(String id) {
		return children.get(id);
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
