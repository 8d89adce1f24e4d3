/*
 * XML task that fetches results for the lotteries named in SettingsHandler.NewLottos, sending a
 * timestamp of 0 to the 180-day results address, and stores the parsed LotteryVO through the
 * result proxy as the latest-results task does. It uses its own GetNewLottoResultsHandler, created
 * once and shared by getContentHandler and getData.
 */
package com.jalranix.lottery.model.webservice;

import com.ls.ws.common.BaseXmlTask;
import com.ls.ws.common.IWSMethod;
import com.ls.ws.common.WSResult;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.ResultProxy;
import com.jalranix.lottery.model.vo.LotteryVO;
import com.jalranix.lottery.model.xml.GetNewLottoResultsHandler;
import com.jalranix.lottery.utilities.SettingsHandler;

import java.util.Map;

import org.xml.sax.ContentHandler;

public class GetNewLottoResultTask extends BaseXmlTask {

	public static final String TAG = GetNewLottoResultTask.class.getSimpleName();
	
	private GetNewLottoResultsHandler handler;
	
	public GetNewLottoResultTask(Map<String, String> theParms) {
		super(theParms);
	}
	
	
	@Override
	public String getUrl() {

        String theGuid = this.getParam(MethodParams.GUID);
        
        // When NewLottos is empty it is filled with the ID of the first entry in
        // Lotteries.MyLotto, so the query always names a lottery; the value stays in the static
        // field for later calls.
        if (SettingsHandler.NewLottos.equals("")) SettingsHandler.NewLottos = Integer.toString(Lotteries.MyLotto[0].getID());
        
    	String MyString="http://www.draw-results.example/android/v1/xml/180-day-results.xml?lotteryid=" + SettingsHandler.NewLottos +"&timestamp=0&guid=" +theGuid;
		 
        	                            			        	
        return MyString;
	}

	@Override
	public ContentHandler getContentHandler() {
		if (handler == null) {
			handler = new GetNewLottoResultsHandler();
		}
		return handler;
	}


	@Override
	public Object getData() {
		return (handler == null) ? null : handler.getLottery();
	}

	@Override
	public void handleResponse(WSResult theResult) {
		// Saves into the same proxy slot as the latest-results task, which LotteryServiceAgent
		// queues right after this one succeeds.
		if (theResult.isSuccessResult()) {
			LotteryVO 	lLottery 
				= (LotteryVO)theResult.getData();
			ResultProxy lProxy 
				= (ResultProxy)Model.instance().getProxy("proxy.result");			
			lProxy.setLottery(lLottery);
			lProxy.saveLotteryToDatabase();

		}
	}


	@Override
	public IWSMethod getWsMethod() {
		return WSMethod.GET_NEW_LOTTO_RESULTS;
	}
	
	
	
}
