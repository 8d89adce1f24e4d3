/*
 * Runs the app's start-up download chain as a sequence of queued web service tasks on top of
 * BaseServiceAgent. start queues only the session task; each success in onTaskSucceeded queues the
 * next step, in the order session, application details, new-lotto results, latest results, then
 * the latest-prize tasks, and always asks the base class to run the next queued task.
 * notifyCompletedAll turns the final outcome into COMPLETED or FAILED before listeners hear of it.
 * Unlike Agent180Days, this agent does not check the session proxy first and ignores start during
 * a download instead of throwing.
 */
package com.jalranix.lottery.model.webservice;

import com.ls.ws.common.BaseServiceAgent;
import com.ls.ws.common.BaseXmlTask;
import com.ls.ws.common.IWSMethod;
import com.ls.ws.common.ResultStatus;
import com.jalranix.lottery.model.AppRunState;
import com.jalranix.lottery.model.enums.DownloadStatus;
import com.jalranix.lottery.utilities.Tester;

import java.util.List;
import java.util.Map;

public class LotteryServiceAgent extends BaseServiceAgent {

//<editor-fold desc="Constants">
	private static final String TAG = LotteryServiceAgent.class.getSimpleName();

//</editor-fold>

//<editor-fold desc="Private Fields">
	private DownloadStatus status;
//</editor-fold>

//<editor-fold desc="Constructors">
	public LotteryServiceAgent() {
		super();
		// Starting at IDLE keeps status non-null, since start calls status.equals.
		setDownloadStatus(DownloadStatus.IDLE);
	}
//</editor-fold>

	
//<editor-fold desc="Public Methods">
	public void resetDownloadStatus() {
		setDownloadStatus(DownloadStatus.IDLE);
	}

	public void reset() {
		setDownloadStatus(DownloadStatus.IDLE);
		clearListeners();
	}
	
	/**
	 * A repeat call while IN_PROGRESS is silently ignored; any other status, including COMPLETED
	 * and FAILED, begins a fresh run with an emptied queue.
	 */
	public void start() {
		if (!status.equals(DownloadStatus.IN_PROGRESS)) {
			setDownloadStatus(DownloadStatus.IN_PROGRESS);
			//Store SessionId
			setSessionId(AppRunState.instance().getSessionId());				
			//Clean tasklist
			super.clearTaskList();
			//Prepare first task(Get Session Id)
			addToQueueGetSessionTask();
			//Run first task
			super.doExecuteNextTask();
		}
	}
//</editor-fold>
	
//<editor-fold desc="Handling Methods">
	private void addToQueueGetSessionTask() {
		BaseXmlTask task = TaskBuilder.buildGetSessionTask();
		addTask(task);
	}

	private void addToQueueGetAppDetailsTask() {
		BaseXmlTask task = TaskBuilder.buildGetAppDetailsTask();
		addTask(task);
	}

	private void addToQueueGetApplicationLinksTask() {
		BaseXmlTask task = TaskBuilder.buildGetApplicationLinksTask();
		addTask(task);
	}
	
	private void addToQueueGetLatestResultsTask() {
		BaseXmlTask task = TaskBuilder.buildGetLatestResultsTask();
		addTask(task);
	}
	
	private void addToQueueGetNewLottoResultsTask() {
		BaseXmlTask task = TaskBuilder.buildGetNewLottoResultsTask();
		addTask(task);	
	}
	
	private void addToQueueGetLatestPrizesTasks() {
		List<BaseXmlTask> list = TaskBuilder.buildListOfGetLatestPrizeTask();
		addTaskList(list);
	}
	
//</editor-fold>
	
	
//<editor-fold desc="BaseServiceAgent overridden methods">
	@Override
	protected void notifyCompletedAll(ResultStatus theResultStatus) {
		// The status is updated before super.notifyCompletedAll so listeners already see COMPLETED
		// or FAILED and may start a new run.
		if (isSuccess(theResultStatus)) {
			//Success
			setDownloadStatus(DownloadStatus.COMPLETED);
		} else {
			//Failed
			setDownloadStatus(DownloadStatus.FAILED);
		}
		super.notifyCompletedAll(theResultStatus);
	}

	@Override
	protected void onTaskSucceeded(IWSMethod theWsMethod, Map<String, String> theParams) {
		Tester.Logit("Queue next task from " + theWsMethod, true);
		// A GET_APPLICATION_LINKS success leads into the session step, so a run that begins with
		// the links task continues through the same chain.
		if (isEqual(theWsMethod, WSMethod.GET_APPLICATION_LINKS)) {
			Tester.Logit("Task = " + theWsMethod, true);
			addToQueueGetSessionTask();
			Tester.Logit("Task = " + theWsMethod, true);
		} else if (isEqual(theWsMethod, WSMethod.GET_SESSION_ID)) {
			addToQueueGetAppDetailsTask();
			Tester.Logit("Task = " + theWsMethod, true);
		} else if (isEqual(theWsMethod, WSMethod.GET_APPLICATION_DETAILS)) {
			addToQueueGetNewLottoResultsTask();
			Tester.Logit("New Lotto Results Call", true);
			Tester.Logit("$$$$$$$$$$$$$$$$$$ Task = " + theWsMethod, true);
		} else if (isEqual(theWsMethod, WSMethod.GET_NEW_LOTTO_RESULTS)) {
			addToQueueGetLatestResultsTask();
			Tester.Logit("Task = " + theWsMethod, true);
		} else if (isEqual(theWsMethod, WSMethod.GET_LATEST_RESULTS)) {
			addToQueueGetLatestPrizesTasks();
			Tester.Logit("Task = " + theWsMethod, true);
		} else if (isEqual(theWsMethod, WSMethod.GET_LATEST_PRIZE)) {
			Tester.Logit("Task = " + theWsMethod, true);
		} 		
		// There is no status check here, unlike Agent180Days, so the next queued task runs after
		// every success, whichever method succeeded.
		doExecuteNextTask();
	}
//</editor-fold>



//<editor-fold desc="Private Methods">
	private void setDownloadStatus(DownloadStatus theDownloadStatus) {
		this.status = theDownloadStatus;
	}
//</editor-fold>
}
