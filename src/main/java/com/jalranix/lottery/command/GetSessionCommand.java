/*
 * Defines a command whose constructor and execute() have empty bodies, so calling either has no
 * effect.
 */
package com.jalranix.lottery.command;

public class GetSessionCommand {

	/**
	 * Constants
	 */
	private static final String TAG = GetSessionCommand.class.getSimpleName();	

	/**
	 * Constructor
	 */
	public GetSessionCommand() {
	}

	public void execute() {
	}

}
