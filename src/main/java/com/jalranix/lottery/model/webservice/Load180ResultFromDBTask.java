/*
 * Task that does no network work: doExecute returns an immediate success result tagged
 * LOADING_POST_PROCESSING with an empty parameter map, so it marks a step in an agent's queue. The
 * URL, parser and data getters return null and handleResponse is empty; the overridden doExecute
 * produces the whole result.
 */
package com.jalranix.lottery.model.webservice;

import com.ls.ws.common.BaseXmlTask;
import com.ls.ws.common.IWSMethod;
import com.ls.ws.common.WSResult;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.ContentHandler;

public class Load180ResultFromDBTask extends BaseXmlTask {

	public Load180ResultFromDBTask(Map<String, String> theParams) {
		super(theParams);
	}
	
	@Override
	protected WSResult doExecute() {
		WSResult wsResult = WSResult.createSuccessResult(
				WSMethod.LOADING_POST_PROCESSING, new HashMap<String, String>(), null);
		return wsResult;
	}	

	@Override
	public ContentHandler getContentHandler() {
		return null;
	}

	@Override
	public Object getData() {
		return null;
	}

	@Override
	public String getUrl() {
		return null;
	}

	@Override
	public IWSMethod getWsMethod() {
		return WSMethod.LOADING_POST_PROCESSING;
	}

	@Override
	public void handleResponse(WSResult theResult) {	
	}
}
