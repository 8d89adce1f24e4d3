package com.jalranix.lottery.controls;

/**
 * Receives the ball number and whether that ball is now selected.
 */
public abstract class SelectionChangeListener {
	private static final String TAG = SelectionChangeListener.class
			.getSimpleName();
	public abstract void selectionChanged(int theNumber, boolean isSelected);
}
