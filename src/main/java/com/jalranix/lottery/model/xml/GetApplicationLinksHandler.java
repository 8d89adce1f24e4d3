/*
 * Turns the application links response into ApplicationVO objects as a SAX parser reports each
 * start tag. Every element whose local name matches app, ignoring case, gives one ApplicationVO
 * filled from its attributes and appended in document order. Other elements, text and end tags are
 * ignored.
 */
package com.jalranix.lottery.model.xml;

import com.ls.ws.common.VOFactoryUtil;
import com.jalranix.lottery.model.vo.ApplicationVO;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This handler handles the return from the application links web service: one app element per
 * link, such as &lt;app name="lotto" url="..." active="1"/&gt;, inside an apps element.
 */

public class GetApplicationLinksHandler extends DefaultHandler {

	private static final String TAG = GetApplicationLinksHandler.class.getSimpleName();

	/**
	 * Never cleared, so parsing a second document with the same handler appends to the links of
	 * the first.
	 */
	private List<ApplicationVO> appList = new ArrayList<ApplicationVO>();

	public List<ApplicationVO> getAppList() {
		return appList;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {

		if (localName.equalsIgnoreCase(Constants.EL_APP)) {
			ApplicationVO lApplicationVO = new ApplicationVO();
			readApplicationVOAttrs(lApplicationVO, atts);
			appList.add(lApplicationVO);
		}
	}

	/**
	 * Attributes.getValue returns null for an absent attribute, so a missing name or url is stored
	 * as null; the active value goes through VOFactoryUtil.getInteger before it is stored.
	 */
	public static void readApplicationVOAttrs(ApplicationVO theApplicationVO, Attributes atts) {
		theApplicationVO.setName(atts.getValue(Constants.ATTR_NAME));
		theApplicationVO.setUrl(atts.getValue(Constants.ATTR_URL));
		theApplicationVO.setActive(VOFactoryUtil.getInteger(atts.getValue(Constants.ATTR_ACTIVE)));
	}

	public final static class Constants {
		public static final String EL_APP = "app";
		public static final String ATTR_NAME = "name";
		public static final String ATTR_URL = "url";
		public static final String ATTR_ACTIVE = "active";
	}

}
