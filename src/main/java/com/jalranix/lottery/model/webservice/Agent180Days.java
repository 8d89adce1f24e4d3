/*
 * Runs a download of the 180-day results for the current session through the BaseServiceAgent task
 * queue. start checks the session and the status field, marks the agent IN_PROGRESS, queues a
 * single 180-day results task and runs it. When that task succeeds, onTaskSucceeded queues the
 * latest-prize tasks and a database load task behind it, and keeps pulling the next task while the
 * status is still IN_PROGRESS. onTaskFailed and notifyCompletedAll move the status to FAILED or
 * COMPLETED, which lets start be called again, while reset returns it to IDLE and also drops all
 * listeners.
 */
package com.jalranix.lottery.model.webservice;

import com.ls.ws.common.BaseServiceAgent;
import com.ls.ws.common.BaseXmlTask;
import com.ls.ws.common.IWSMethod;
import com.ls.ws.common.ResultStatus;
import com.jalranix.lottery.model.AppRunState;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.SessionProxy;
import com.jalranix.lottery.model.enums.DownloadStatus;

import java.util.List;
import java.util.Map;

public class Agent180Days extends BaseServiceAgent {

//<editor-fold desc="Constants">
	private static final String TAG = Agent180Days.class.getSimpleName();

//</editor-fold>

//<editor-fold desc="Private Fields">
	private DownloadStatus status;
//</editor-fold>

//<editor-fold desc="Constructors">
	public Agent180Days() {
		super();
		// Status starts at IDLE so that isWorking, which calls status.equals, never meets null and
		// the first start call is allowed.
		resetDownloadStatus();
	}
//</editor-fold>
	

//<editor-fold desc="Public Methods">

	public void resetDownloadStatus() {
		status = DownloadStatus.IDLE;
	}

	public void reset() {
		resetDownloadStatus();
		clearListeners();
	}

	/**
	 * Looks the shared session proxy up in the Model registry on every call, so the check reflects
	 * the session at the moment start runs.
	 */
	private boolean isSessionAvailable() {
		SessionProxy proxy = (SessionProxy) Model.instance().getProxy("proxy.session");
		return proxy.isSessionAvailable();
	}

	private boolean isWorking() {
		return status.equals(DownloadStatus.IN_PROGRESS);
	}

	/**
	 * The status is set to IN_PROGRESS before any task runs, so a second start during a download
	 * throws instead of queuing a duplicate run.
	 */
	public void start() {
		if (!isSessionAvailable()) {
			throw new IllegalStateException("Session is not available");
		}
		if (isWorking()) {
			throw new IllegalStateException("Requested agent's start method while agent was downloading data");
		}
		setDownloadStatus(DownloadStatus.IN_PROGRESS);
		//Store SessionId
		setSessionId(AppRunState.instance().getSessionId());		
		//Clear Task List
		super.clearTaskList();
		//Load Results from Online
		addToQueueGet180DayResultsTask();
		// Only the first task is queued here; the later tasks are queued from onTaskSucceeded once
		// the 180-day results task has succeeded.
		super.doExecuteNextTask();
	}
//</editor-fold>

//<editor-fold desc="Getters/Setters">
	private void setDownloadStatus(DownloadStatus theDownloadStatus) {
		this.status = theDownloadStatus;
	}
//</editor-fold>	
	
//<editor-fold desc="Handling Methods">
	private void addToQueueGet180DayResultsTask() {
		BaseXmlTask task = TaskBuilder.buildGet180DaysResultsTask();
		addTask(task);
	}
	private void addToQueueGetLatestPrizesTasksFor180() {
		List<BaseXmlTask> list = TaskBuilder.buildListOfGetLatestPrizeTaskFor180();
		addTaskList(list);
	}
	private void addToQueueLoadResultsFromDb() {
		addTask(TaskBuilder.buildLoadAllResultsFromDb());
	}

		
//</editor-fold>


//<editor-fold desc="BaseServiceAgent overridden methods">
	@Override
	protected void onTaskSucceeded(IWSMethod theWsMethod, Map<String, String> theParams) {
		// The prize tasks and the database load task are added only after a GET_180_DAY_RESULTS
		// success, so they always run behind that task.
		if (isEqual(theWsMethod, WSMethod.GET_180_DAY_RESULTS)) {
			addToQueueGetLatestPrizesTasksFor180();
			addToQueueLoadResultsFromDb();
		} else if (isEqual(theWsMethod, WSMethod.GET_LATEST_PRIZE)) {
			String resultId = theParams.get(MethodParams.RESULT_ID.toString());
		}
		// onTaskFailed sets the status to FAILED, so this check stops the chain instead of running
		// the rest of the queue.
		if (status.equals(DownloadStatus.IN_PROGRESS)) doExecuteNextTask();
	}


	@Override
	protected void notifyCompletedAll(ResultStatus theResultStatus) {
		// The status becomes COMPLETED or FAILED before listeners are told through the super call,
		// so a listener that calls start again passes the isWorking check.
		if (theResultStatus.equals(ResultStatus.SUCCESS)) {
			setDownloadStatus(DownloadStatus.COMPLETED);
		} else {
			setDownloadStatus(DownloadStatus.FAILED);
		}		
		super.notifyCompletedAll(theResultStatus);
	}

	@Override
	protected void onTaskFailed(IWSMethod theWsMethod, Map<String, String> theParams) {
		// The base failure handling runs first, then the status is set to FAILED, which stops
		// onTaskSucceeded from advancing to further tasks.
		super.onTaskFailed(theWsMethod, theParams);
		setDownloadStatus(DownloadStatus.FAILED);		
	}
	
	
//</editor-fold>

}
