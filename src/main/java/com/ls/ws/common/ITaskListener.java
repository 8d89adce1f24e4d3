/*
 * Callbacks a BaseXmlTask reports to; BaseServiceAgent implements them to hear each task's
 * outcome.
 */
package com.ls.ws.common;

import java.util.Map;

public interface ITaskListener {

	void onPreExecuteTask(String theMsg);

	void onPostExecuteTask(ResultStatus theResultStatus, IWSMethod theWsMethod, Map<String, String> theParams, String theMsg);

}
