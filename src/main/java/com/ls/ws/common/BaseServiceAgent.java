/*
 * Runs a queue of BaseXmlTask web-service tasks one at a time and reports progress to registered
 * listeners. Tasks added through addTask or addTaskList get this agent as their ITaskListener.
 * doExecuteNextTask removes the head of the queue and executes it, or reports SUCCESS when the
 * queue is empty. Each finished task comes back through onPostExecuteTask, which notifies
 * listeners and then calls onTaskSucceeded or onTaskFailed. The default failure path empties the
 * queue and reports FAILURE. Nothing in this class calls doExecuteNextTask after a task ends, so
 * continuing the queue is left to overrides such as onTaskSucceeded.
 */
package com.ls.ws.common;

import com.jalranix.lottery.model.AppRunState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BaseServiceAgent implements ITaskListener {


    private final static String TAG = BaseServiceAgent.class.getName();

	
	/**
	 * Compared with AppRunState's global session id before each task starts; a mismatch abandons
	 * the queue.
	 */
	private long sessionId;

	private List<BaseXmlTask> taskList = new ArrayList<BaseXmlTask>();

	private List<IServiceAgentListener> listeners = new ArrayList<IServiceAgentListener>();

	
	protected long getSessionId() {
		return this.sessionId;
	}
	
	protected void setSessionId(long theSessionId) {
		this.sessionId = theSessionId;
	}
	
	protected int getTaskListSize() {
		return taskList.size();
	}
	
	protected void clearTaskList() {
		this.taskList.clear();
	}

	protected void clearListeners() {
		this.listeners.clear();
	}

	protected void addTask(BaseXmlTask theTask) {
		theTask.registerListener(this);
		taskList.add(theTask);
	}
	
	protected void addTaskList(List<BaseXmlTask> theTasks) {
		Iterator<BaseXmlTask> i = theTasks.iterator();
		while (i.hasNext()) {
			BaseXmlTask aTask = i.next();
			aTask.registerListener(this);
			taskList.add(aTask);	
		}
	}

	protected void notifyCompletedAll(ResultStatus theResultStatus) {
		Iterator<IServiceAgentListener> i = listeners.iterator();
		while (i.hasNext()) {
			IServiceAgentListener aListener = i.next();
			aListener.onCompleteAll(theResultStatus);
		}
	}

	protected void notifyCompletedTask(IWSMethod theMethod,
			ResultStatus theResultStatus) {
		// Because doExecuteNextTask removes a task before running it, this size is the count still
		// waiting, and listeners receive it as theRemaining.
		final int size = taskList.size();
		Iterator<IServiceAgentListener> i = listeners.iterator();
		while (i.hasNext()) {
			IServiceAgentListener aListener = i.next();
			aListener.onCompleteTask(theMethod, theResultStatus, size);
		}
	}

	protected void doExecuteNextTask() {
		if (taskList.size() == 0) {
			notifyCompletedAll(ResultStatus.SUCCESS);
		} else {
			AppRunState aAppRunState = AppRunState.instance();
			long aGlbSessionId = aAppRunState.getSessionId();
			// When the session id differs from the global one, the run ends: the queue is cleared
			// and FAILURE is reported without executing anything.
			if (sessionId != aGlbSessionId) {
				taskList.clear();
				notifyCompletedAll(ResultStatus.FAILURE);
			} else {
				BaseXmlTask aTask = taskList.remove(0);
				aTask.execute();
			}
		}
	}

	
	public void onPreExecuteTask(String theMsg) {
		
	}

	public void onPostExecuteTask(ResultStatus theResultStatus, IWSMethod theWsMethod, Map<String, String> theParams, String theMsg) {
		notifyCompletedTask(theWsMethod, theResultStatus);
		// Listeners hear about the individual task before any onCompleteAll that onTaskFailed may
		// trigger.
		if (isSuccess(theResultStatus)) {
			onTaskSucceeded(theWsMethod, theParams);
		} else {
			onTaskFailed(theWsMethod, theParams);
		}
	}


	protected void onTaskSucceeded(IWSMethod theWsMethod, Map<String, String> theParams) {
		
	}
	
	protected void onTaskFailed(IWSMethod theWsMethod, Map<String, String> theParams) {
		taskList.clear();
		notifyCompletedAll(ResultStatus.FAILURE);
	}

	protected boolean isSuccess(ResultStatus theResultStatus) {
		return theResultStatus.equals(ResultStatus.SUCCESS);
	}

	/**
	 * Methods are compared by intValue, so two distinct objects with the same number count as
	 * equal.
	 */
	protected boolean isEqual(IWSMethod theMethod1, IWSMethod theMethod2) {
		return (theMethod1.intValue() == theMethod2.intValue());
	}

	public void addListener(IServiceAgentListener theListener) {
		listeners.add(theListener);
	}

}
