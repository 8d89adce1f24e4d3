/*
 * XML task that requests a session from the results service and hands the parsed SessionVO to the
 * session proxy. Agent180Days checks that proxy before it starts, and LotteryServiceAgent runs
 * this task first and queues the application details task after it succeeds.
 */
package com.jalranix.lottery.model.webservice;

import com.ls.ws.common.BaseXmlTask;
import com.ls.ws.common.IWSMethod;
import com.ls.ws.common.WSResult;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.SessionProxy;
import com.jalranix.lottery.model.vo.SessionVO;
import com.jalranix.lottery.model.xml.GetSessionIdHandler;
import com.jalranix.lottery.utilities.SettingsHandler;

import java.util.Map;

import org.xml.sax.ContentHandler;

public class GetSessionTask extends BaseXmlTask {

	public static final String TAG = GetSessionTask.class.getSimpleName();
	
	private GetSessionIdHandler handler;
	
	public GetSessionTask(Map<String, String> theParms) {
		super(theParms);
	}
	
	
	@Override
	public String getUrl() {

    	// SettingsHandler.IDString is appended straight after the file name, so any query
    	// separator must already be part of that string.
    	String MyString="http://www.draw-results.example/android/v1/xml/setid.xml" + SettingsHandler.IDString;

        return MyString;
	}

	@Override
	public Object getData() {
		return (handler == null) ? null : handler.getSession();
	}

	@Override
	public ContentHandler getContentHandler() {
		if (handler == null) {
			handler = new GetSessionIdHandler();
		}
		return handler;
	}

	@Override
	public void handleResponse(WSResult theResult) {
		if (theResult.isSuccessResult()) {
			SessionVO 		lSession 
				= (SessionVO)theResult.getData();
			SessionProxy 	lProxy 
				= (SessionProxy)Model.instance().getProxy("proxy.session");
			lProxy.setSession(lSession);
		}
	}

	@Override
	public IWSMethod getWsMethod() {
		return WSMethod.GET_SESSION_ID;
	}
	
	
	
}
