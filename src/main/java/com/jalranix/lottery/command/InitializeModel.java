/*
 * Defines a command whose constructor and execute() have empty bodies, so calling either has no
 * effect.
 */
package com.jalranix.lottery.command;

public class InitializeModel {

	/**
	 * Constants
	 */
	private static final String TAG = InitializeModel.class.getSimpleName();	

	/**
	 * Constructor
	 */
	public InitializeModel() {
	}

	public void execute() {
	}

}
