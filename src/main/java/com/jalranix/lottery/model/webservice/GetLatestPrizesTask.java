/*
 * XML task that downloads the prize breakdown of one draw and saves the parsed PrizeVO list
 * against that draw's result ID through the prize proxy. The lottery ID, result ID and GUID all
 * come from the task's own parameters, and the same parameter map supplies the result ID again
 * when the response is stored.
 */
package com.jalranix.lottery.model.webservice;

import com.ls.ws.common.BaseXmlTask;
import com.ls.ws.common.IWSMethod;
import com.ls.ws.common.VOFactoryUtil;
import com.ls.ws.common.WSResult;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.PrizeProxy;
import com.jalranix.lottery.model.vo.PrizeVO;
import com.jalranix.lottery.model.xml.GetLatestPrizeHandler;

import java.util.List;
import java.util.Map;

import org.xml.sax.ContentHandler;

public class GetLatestPrizesTask extends BaseXmlTask {

	private static final String TAG = GetLatestPrizesTask.class.getSimpleName();	
	
	private GetLatestPrizeHandler handler;
	
	public GetLatestPrizesTask(Map<String, String> theParams) {
		super(theParams);
	}

	
	@Override
	public String getUrl() {

        // The query carries the lottery ID, the draw's result ID and the GUID, all taken from the
        // task parameters rather than from static settings.
        String theGuid = getParam(MethodParams.GUID);
        String theId = getParam(MethodParams.RESULT_ID);
        String theLotto = getParam(MethodParams.LOTTO_ID);
        String theURL = "http://www.draw-results.example/android/v1/xml/latest-prize.asp?lotteryid=" + theLotto +"&resultid=" + theId + "&guid=" + theGuid;
        return theURL;


    }
	
	@Override
	public ContentHandler getContentHandler() {
		if (handler == null) {
			handler = new GetLatestPrizeHandler();
		}
		return handler;
	}

	@Override
	public Object getData() {
		return (handler != null) ? handler.getPrizes() : null;
	}

	@Override
	public void handleResponse(WSResult theResult) {
		if (theResult.isSuccessResult()) {
			// The result ID is read again from the parameters and converted with
			// VOFactoryUtil.getInteger, so the saved prizes are keyed by the same draw that was
			// requested in the URL.
			String id = getParam(MethodParams.RESULT_ID);
			int resultId = VOFactoryUtil.getInteger(id);
			@SuppressWarnings("unchecked")
			List<PrizeVO> prizeList = (List<PrizeVO>) theResult.getData();		
			PrizeProxy lProxy = (PrizeProxy) Model.instance().getProxy("proxy.prize");
			lProxy.savePrizeList(resultId, prizeList);
		}
	}

	@Override
	public IWSMethod getWsMethod() {
		return WSMethod.GET_LATEST_PRIZE;
	}

}
