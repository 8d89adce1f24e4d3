/*
 * XML task that downloads the list of application links and passes the parsed ApplicationVO list
 * to the app links proxy for saving. The parser is a GetApplicationLinksHandler created on first
 * request and shared by getContentHandler and getData; in LotteryServiceAgent a successful
 * GET_APPLICATION_LINKS queues the session task.
 */
package com.jalranix.lottery.model.webservice;

import com.ls.ws.common.BaseXmlTask;
import com.ls.ws.common.IWSMethod;
import com.ls.ws.common.WSResult;
import com.jalranix.lottery.model.AppLinksProxy;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.vo.ApplicationVO;
import com.jalranix.lottery.model.xml.GetApplicationLinksHandler;

import java.util.List;
import java.util.Map;

import org.xml.sax.ContentHandler;

public class GetApplicationsTask extends BaseXmlTask {
	
	public static final String TAG = GetApplicationLinksHandler.class.getSimpleName();
	
	private GetApplicationLinksHandler handler = null;
	
	public GetApplicationsTask(Map<String, String> theParams) {
		super(theParams);
	}

	@Override
	public ContentHandler getContentHandler() {
		if (handler == null) {
			handler = new GetApplicationLinksHandler();
		}
		return handler;
	}

	@Override
	public Object getData() {
		return (handler != null) ? handler.getAppList() : null;
	}

	@Override
	public String getUrl() {
		return "http://www.applinks-host.example/android/xml/app-links.xml";
	}

	@Override
	public IWSMethod getWsMethod() {
		return WSMethod.GET_APPLICATION_LINKS;
	}

	@Override
	public void handleResponse(WSResult theResult) {
		if (theResult.isSuccessResult()) {
			@SuppressWarnings("unchecked")
			List<ApplicationVO> appLinksList = (List<ApplicationVO>) theResult.getData();
			// A successful result can still carry a null list; that case is skipped so the proxy
			// is only asked to save a parsed list.
			if (appLinksList != null) {
				AppLinksProxy lProxy = (AppLinksProxy) Model.instance().getProxy("proxy.app.links");
				lProxy.saveAppLinks(appLinksList);
			}
		}
	}

}
