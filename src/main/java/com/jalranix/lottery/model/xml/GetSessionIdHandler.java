/*
 * Reads the session response with SAX: each element named session, in any case, replaces the held
 * SessionVO with a new one carrying that element's id attribute, so the last such element wins.
 */
package com.jalranix.lottery.model.xml;

import com.jalranix.lottery.model.vo.SessionVO;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This handler handles the return from the session id web service, a single session element
 * such as &lt;session id="..."/&gt;. The session gets the id read and the time it was read.
 */

public class GetSessionIdHandler extends DefaultHandler {

	private static final String TAG = GetSessionIdHandler.class.getSimpleName();

	/**
	 * Stays null when the feed has no session element.
	 */
	private SessionVO session;

	public SessionVO getSession() {
		return session;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {

		if (localName.equalsIgnoreCase(Constants.EL_SESSION)) {
			session = new SessionVO();
			session.setSessionId(atts.getValue(Constants.ATTR_ID));
			// The timestamp is the device clock at the moment the element is parsed, not a value
			// from the response.
			session.setTimestamp(System.currentTimeMillis());
		}
	}

	public final static class Constants {
		public static final String EL_SESSION = "session";
		public static final String ATTR_ID = "id";
	}

}
