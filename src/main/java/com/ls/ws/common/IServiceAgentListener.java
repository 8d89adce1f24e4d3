/*
 * Callbacks from BaseServiceAgent: one per finished task with the queued count, and one when the
 * run ends.
 */
package com.ls.ws.common;

public interface IServiceAgentListener {
	
	void onCompleteAll(ResultStatus theResultStatus);

	void onCompleteTask(IWSMethod theWsMethod, ResultStatus theResultStatus, int theRemaining);

}
