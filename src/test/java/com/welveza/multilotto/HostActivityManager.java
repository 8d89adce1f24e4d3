/*
 * Robolectric shadow of LocalActivityManager that keeps one ActivityController per tab id and
 * drives each child's lifecycle by hand. startActivity builds a child on first use and afterwards
 * only switches which child is current, pausing the one it leaves. The owner's dispatch calls then
 * move the current child, or every child, through the private move transition. Positions are kept
 * as strings in states, so each call runs only the controller steps the recorded position still
 * needs.
 */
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
 * Host support: runs a tab's activity the way Android's LocalActivityManager does, as a child of
 * the activity that owns the manager, once per tab id: the shown tab is resumed, the one it
 * replaces is paused, and the owner's pause, stop, resume and destroy reach the children.
 */
@Implements(LocalActivityManager.class)
public class HostActivityManager {

	/**
	 * Robolectric injects the real manager here; startActivity reads its mParent field to get the
	 * owning activity.
	 */
	@RealObject
	private LocalActivityManager realManager;

	private final Map<String, ActivityController<? extends Activity>> children = new HashMap<>();
	private final Map<ActivityController<? extends Activity>, String> states = new HashMap<>();
	private ActivityController<? extends Activity> current;

	@Implementation
	protected Window startActivity(String id, Intent intent) {
		ActivityController<? extends Activity> child = children.get(id);
		// Only a different, resumed child is paused; showing the current tab again skips this, and
		// the resume below is then a no-op.
		if (current != null && current != child && "resumed".equals(states.get(current))) {
			move(current, "paused");
		}
		// A tab id seen before reuses its child as it is, so a new intent for that id is ignored.
		if (child == null) {
			Activity parent = ReflectionHelpers.getField(realManager, "mParent");
			child = Robolectric.buildActivity(activityClass(intent), intent);
			Shadows.shadowOf(child.get()).setParent(parent);
			child.create().start().postCreate(null);
			states.put(child, "started");
			children.put(id, child);
		}
		current = child;
		move(child, "resumed");
		return child.get().getWindow();
	}

	@Implementation
	protected Activity getActivity(String id) {
		ActivityController<? extends Activity> child = children.get(id);
		return child == null ? null : child.get();
	}

	@Implementation
	protected void dispatchResume() {
		if (current != null) {
			move(current, "resumed");
		}
	}

	@Implementation
	protected void dispatchPause(boolean finishing) {
		if (current != null && "resumed".equals(states.get(current))) {
			move(current, "paused");
		}
	}

	@Implementation
	protected void dispatchStop() {
		for (ActivityController<? extends Activity> child : children.values()) {
			move(child, "stopped");
		}
	}

	@Implementation
	protected void dispatchDestroy(boolean finishing) {
		for (ActivityController<? extends Activity> child : children.values()) {
			move(child, "stopped");
			child.destroy();
		}
		children.clear();
		current = null;
	}

	/**
	 * Runs only the steps needed between the recorded and the requested position, then records the
	 * request even when no step ran. Example: stopped to resumed calls restart then resume;
	 * started to paused calls nothing; resumed to stopped calls pause then stop.
	 */
	private void move(ActivityController<? extends Activity> child, String state) {
		String from = states.get(child);
		if (state.equals("resumed")) {
			if (from.equals("stopped")) {
				child.restart();
			}
			if (!from.equals("resumed")) {
				child.resume();
			}
		} else if (state.equals("paused") && from.equals("resumed")) {
			child.pause();
		} else if (state.equals("stopped") && !from.equals("stopped")) {
			if (from.equals("resumed")) {
				child.pause();
			}
			child.stop();
		}
		states.put(child, state);
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			// The intent must name an explicit component, whose class name is loaded as the
			// activity to build.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
