/*
 * Builds the web-service tasks the model runs, each as a BaseXmlTask carrying a Hashtable of named
 * string parameters. Single-task builders either pass an empty map or add the current session id,
 * which they read from the session proxy at build time. The list builders gather result ids from
 * the latest five results, the stored 180-day lottery or a caller's list. They turn each id into a
 * prize task through buildGetLatestPrizeTask, which also looks up the result's lottery id in the
 * database. Session-based builders depend on proxy.session already holding a session.
 */
package com.jalranix.lottery.model.webservice;

import com.ls.ws.common.BaseXmlTask;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.ResultProxy;
import com.jalranix.lottery.model.SessionProxy;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.LotteryVO;
import com.jalranix.lottery.model.vo.ResultVO;
import com.jalranix.lottery.model.vo.SessionVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The task factory implementations.
 * Returns instances of the desired WS Task.
 */
public class TaskBuilder {
	public final static String  TAG = TaskBuilder.class.getName();
	public TaskBuilder() {
		
	}
	
	/**
	 * No parameters are needed, so the map stays empty; the other id-free builders below follow
	 * the same shape.
	 */
	public static BaseXmlTask buildGetSessionTask() {
		BaseXmlTask lTask = null;
		Map<String, String> lParams = new Hashtable<String, String>();
		
		lTask = new GetSessionTask(lParams);		
		return lTask; 
	}	

	public static BaseXmlTask buildGetAppDetailsTask() {
		BaseXmlTask lTask = null;
		Map<String, String> lParams = new Hashtable<String, String>();
		
		lTask = new ApplicationDetails(lParams);		
		return lTask; 
	}	
	
	
	public static BaseXmlTask buildGetLatestResultsTask() {
		BaseXmlTask lTask = null;
		SessionProxy lSessionProxy = (SessionProxy) Model.instance().getProxy("proxy.session");
		SessionVO lSessionVO = lSessionProxy.getSession();
		// Hashtable refuses null values, so a session without an id makes the put below throw
		// NullPointerException.
		String lGuid = lSessionVO.getSessionId();
		Map<String, String> lParams = new Hashtable<String, String>();
		lParams.put(MethodParams.GUID.toString(), lGuid);
		
		lTask = new GetLatestResultTask(lParams);		
		return lTask; 
	}	
	
	public static BaseXmlTask buildGetNewLottoResultsTask() {
		BaseXmlTask lTask = null;
		SessionProxy lSessionProxy = (SessionProxy) Model.instance().getProxy("proxy.session");
		SessionVO lSessionVO = lSessionProxy.getSession();
		String lGuid = lSessionVO.getSessionId();
		Map<String, String> lParams = new Hashtable<String, String>();
		lParams.put(MethodParams.GUID.toString(), lGuid);
		
		lTask = new GetNewLottoResultTask(lParams);		
		return lTask; 
	}	

	public static BaseXmlTask buildGet180DaysResultsTask() {
		BaseXmlTask lTask = null;
		SessionProxy lSessionProxy = (SessionProxy) Model.instance().getProxy("proxy.session");
		SessionVO lSessionVO = lSessionProxy.getSession();
		String lGuid = lSessionVO.getSessionId();
		Map<String, String> lParams = new Hashtable<String, String>();
		lParams.put(MethodParams.GUID.toString(), lGuid);
		
		lTask = new Get180DayResultsTask(lParams);		
		return lTask; 
	}	

	public static BaseXmlTask buildLoadAllResultsFromDb() {
		BaseXmlTask lTask = null;
		Map<String, String> lParams = new Hashtable<String, String>();
		
		lTask = new Load180ResultFromDBTask(lParams);		
		return lTask; 
	}	

	
	/**
	 * The session id is read once and shared by every prize task in the returned list.
	 */
	public static List<BaseXmlTask> buildListOfGetLatestPrizeTask() {
		List<BaseXmlTask> lTasks = new ArrayList<BaseXmlTask>();
		SessionProxy lSessionProxy = (SessionProxy) Model.instance().getProxy("proxy.session");
		SessionVO lSessionVO = lSessionProxy.getSession();
		String lGuid = lSessionVO.getSessionId();
		
		ResultProxy lResultProxy = (ResultProxy) Model.instance().getProxy("proxy.result");
		// Loading comes first so the list read on the next line is taken after the database load.
		lResultProxy.loadLatest5FromDatabase();
		List<ResultVO> lResultList = lResultProxy.get5LatestResultsAll();
		int lSize = lResultList.size();
		for (int i =0; i < lSize ; i ++) {
			ResultVO lResultVO = lResultList.get(i);
			int lResultID = lResultVO.getId();
			
			/* Check here if we need to get this date from the server */ 
			if (DB.isUpdateNeeded(lResultID)) {
				BaseXmlTask lTask = buildGetLatestPrizeTask(lGuid, lResultID);
				lTasks.add(lTask);
				// Results for which isUpdateNeeded is false add nothing, so the returned list can
				// be empty; after a task is queued its id is passed to setResultUpdated with "0".
				DB.setResultUpdated(lResultID, "0");
			}
		}
		
		return lTasks;
	}

	/**
	 * Unlike the method above, every result in the 180-day lottery gets a task, with no update
	 * check and no flag written.
	 */
	public static List<BaseXmlTask> buildListOfGetLatestPrizeTaskFor180() {
		List<BaseXmlTask> lTasks = new ArrayList<BaseXmlTask>();
		SessionProxy lSessionProxy = (SessionProxy) Model.instance().getProxy("proxy.session");
		SessionVO lSessionVO = lSessionProxy.getSession();
		String lGuid = lSessionVO.getSessionId();
		
		ResultProxy lResultProxy = (ResultProxy) Model.instance().getProxy("proxy.result");
		LotteryVO lLotto180 = lResultProxy.getLottery180();
		List<ResultVO> lResultList = lLotto180.getResults();
		int lSize = lResultList.size();
		for (int i =0; i < lSize ; i ++) {
			ResultVO lResultVO = lResultList.get(i);
			int lResultID = lResultVO.getId();
			
				BaseXmlTask lTask = buildGetLatestPrizeTask(lGuid, lResultID);
				lTasks.add(lTask);
		}
		
		return lTasks;
	}

	public static List<BaseXmlTask> buildListOfGetLatestPrizeTaskFor180(List<String> theResultList) {
		List<BaseXmlTask> lTasks = new ArrayList<BaseXmlTask>();
		SessionProxy lSessionProxy = (SessionProxy) Model.instance().getProxy("proxy.session");
		SessionVO lSessionVO = lSessionProxy.getSession();
		String lGuid = lSessionVO.getSessionId();
		
		for (String lID:theResultList) {
			// Zero marks an id that did not parse: for ["12", "abc", "0"], "abc" throws and is
			// swallowed, "0" parses to zero, and only 12 yields a task.
			int lResultID=0;
			try  {
                lResultID = Integer.valueOf(lID);
			}
			catch (NumberFormatException e) {}
			if (lResultID != 0) {
				BaseXmlTask lTask = buildGetLatestPrizeTask(lGuid, lResultID);
				lTasks.add(lTask);
			}
		}
		
		return lTasks;
	}

	
	/**
	 * Builds one prize task for result theId; for example, theId 42 puts RESULT_ID "42" next to
	 * the given GUID and the lottery id that DB.getLottoID returns for 42, converted to text.
	 */
	public static BaseXmlTask buildGetLatestPrizeTask(String theGuid, int theId) {
		
		BaseXmlTask lTask = null;
		
		Map<String, String> lParams = new Hashtable<String, String>();
		int thelotto = DB.getLottoID(theId);
		lParams.put(MethodParams.GUID.toString(), theGuid);
		lParams.put(MethodParams.RESULT_ID.toString(), Integer.toString(theId));
		lParams.put(MethodParams.LOTTO_ID.toString(), Integer.toString(thelotto));
		lTask = new GetLatestPrizesTask(lParams);
		return lTask;
	}
	
	
	
	public static BaseXmlTask buildGetApplicationLinksTask() {
		BaseXmlTask lTask = null;
		Map<String, String> lParams = new Hashtable<String, String>();
		
		lTask = new GetApplicationsTask(lParams);
		return lTask;
	}
}
