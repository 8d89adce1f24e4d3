/*
 * XML task that downloads the 180-day results for the lotteries the user has selected and hands
 * the parsed LotteryVO to the result proxy, which stores it in the database. getUrl builds the
 * query from the selection in Lotteries, a timestamp from DB and the GUID parameter;
 * getContentHandler and getData share one lazily created GetLatestResultsHandler.
 */
package com.jalranix.lottery.model.webservice;

import com.ls.ws.common.BaseXmlTask;
import com.ls.ws.common.IWSMethod;
import com.ls.ws.common.WSResult;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.ResultProxy;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.LotteryVO;
import com.jalranix.lottery.model.xml.GetLatestResultsHandler;
import com.jalranix.lottery.utilities.SettingsHandler;

import java.util.Map;

import org.xml.sax.ContentHandler;

public class Get180DayResultsTask extends BaseXmlTask {

	public static final String TAG = Get180DayResultsTask.class.getSimpleName();
	
	private GetLatestResultsHandler handler;
	
	public Get180DayResultsTask(Map<String, String> theParms) {
		super(theParms);
	}
	
	
	@Override
	public String getUrl() {

        String 	theGuid = this.getParam(MethodParams.GUID);
        int 	lottocount = 0;
        int 	thecount = 0;
        String theIDs ="";

        // Joins the IDs of selected lotteries with commas, adding a comma only before the second
        // and later IDs; for example, selected IDs 3 and 7 give "3,7", and no selection gives an
        // empty lotteryid value.
        for (lottocount=0; lottocount<Lotteries.NUMBER_OF_LOTTERIES;lottocount++) {
        	if (Lotteries.MyLotto[lottocount].isselected()) {
        		 if (thecount>0) theIDs = theIDs + ",";
				 theIDs=theIDs + Lotteries.MyLotto[lottocount].getID();
				 thecount ++;
        	}
        }
        
        // Timestamp slot 2 is read here and SettingsHandler.TSservice is set to 2 below, so
        // building the URL also changes that static field; the latest-results task does the same
        // with slot 1.
        String theTimeStamp = DB.getTimestamp(2);
        	
    	String MyString="http://www.draw-results.example/android/v1/xml/180-day-results.xml?lotteryid=" + theIDs +"&timestamp="+theTimeStamp+"&guid=" +theGuid;
		        
		SettingsHandler.TSservice = 2;
        	                            			        	
        return MyString;
	}

	@Override
	public ContentHandler getContentHandler() {
		if (handler == null) {
			handler = new GetLatestResultsHandler();
		}
		return handler;
	}


	@Override
	public Object getData() {
		return (handler == null) ? null : handler.getLottery();
	}

	@Override
	public void handleResponse(WSResult theResult) {
		// setLottery180 must run before saveLottery180ToDatabase, which takes no argument and
		// saves what the proxy currently holds.
		if (theResult.isSuccessResult()) {
			LotteryVO 	lLottery 
				= (LotteryVO)theResult.getData();
			ResultProxy lProxy 
				= (ResultProxy)Model.instance().getProxy("proxy.result");			
			lProxy.setLottery180(lLottery);
			lProxy.saveLottery180ToDatabase();
		}
	}


	@Override
	public IWSMethod getWsMethod() {
		return WSMethod.GET_180_DAY_RESULTS;
	}
}
