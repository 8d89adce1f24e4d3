package com.jalranix.lottery.controls;

/**
 * Receives the selected position and a flag whose meaning the caller sets.
 */
public abstract class SelectionChangeListener {
	private static final String TAG = SelectionChangeListener.class
			.getSimpleName();
	public abstract void selectionChanged(int position, boolean thebool);
}
