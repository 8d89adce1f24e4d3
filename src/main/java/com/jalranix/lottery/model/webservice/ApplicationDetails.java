/*
 * XML task that fetches the application configuration document from a fixed address and parses it
 * with a GetApplicationDetailsHandler. The base task obtains the parser through getContentHandler
 * and reads the parsed ApplicationDetailsVO back through getData; LotteryServiceAgent reacts to
 * its GET_APPLICATION_DETAILS method by queuing the new-lotto results task.
 */
package com.jalranix.lottery.model.webservice;

import com.ls.ws.common.BaseXmlTask;
import com.ls.ws.common.IWSMethod;
import com.ls.ws.common.WSResult;
import com.jalranix.lottery.model.vo.ApplicationDetailsVO;
import com.jalranix.lottery.model.xml.GetApplicationDetailsHandler;

import java.util.Map;

import org.xml.sax.ContentHandler;

public class ApplicationDetails extends BaseXmlTask {

	public static final String TAG = GetSessionTask.class.getSimpleName();
	
	private GetApplicationDetailsHandler handler;
	
	public ApplicationDetails(Map<String, String> theParms) {
		super(theParms);
	}
	
	
	@Override
	public String getUrl() {
		return "http://www.draw-results.example/android/v1/xml/app-config.xml";
	}

	@Override
	public Object getData() {
		return (handler == null) ? null : handler.getAppDetails();
	}

	@Override
	public ContentHandler getContentHandler() {
		// The handler is created lazily and reused, so getData returns null until the parser has
		// been requested at least once.
		if (handler == null) {
			handler = new GetApplicationDetailsHandler();
		}
		return handler;
	}

	@Override
	public void handleResponse(WSResult theResult) {
		if (theResult.isSuccessResult()) {
			ApplicationDetailsVO appDetails = (ApplicationDetailsVO) theResult.getData();
		}
	}

	@Override
	public IWSMethod getWsMethod() {
		return WSMethod.GET_APPLICATION_DETAILS;
	}

}
