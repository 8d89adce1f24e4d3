/*
 * Reads the application-details XML with SAX, writing what it finds into static SettingsHandler
 * fields and into per-lottery settings in the database. startElement turns reading on at the
 * multilottery element and, for each lottery inside it, records its id and play link through
 * readTicketAttrs. characters buffers text, and endElement acts on the buffered text by element
 * name and then clears it. The current lottery index and link live in static fields, so they carry
 * from a lottery's start tag to its end tag and are shared by all instances.
 */
package com.jalranix.lottery.model.xml;

import com.ls.ws.common.VOFactoryUtil;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.ApplicationDetailsVO;
import com.jalranix.lottery.utilities.SettingsHandler;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * This handler handles the return from the application details web service.
 */

public class GetApplicationDetailsHandler implements ContentHandler {

	/**
	 * Text gathered since the last end tag; null between elements.
	 */
	private StringBuffer text;
	private static int CurrentLottery = 0;
	/**
	 * This is an index into Lotteries.MyLotto, not a lottery id. It is -1 when no id matches.
	 */
	private static int currentlotto =-1;
	private static String currentplaylink ="";
	private static int canbuy=-1;
	
	private ApplicationDetailsVO appDetails;
	/**
	 * True from the multilottery start tag to its end tag; only then are elements acted on.
	 */
	private boolean PassDetails = false;
	public ApplicationDetailsVO getAppDetails() {

		return appDetails;
	}

	public void startPrefixMapping(String prefix, final String uri)
			throws SAXException { }

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (text == null) {
			this.text = new StringBuffer();
		}
		this.text.append(new String(ch, start, length));
	}

	public void endDocument() throws SAXException {
		//this is fired when the end of the XML is notified.
	}

	public void endElement(final String uri, final String localName,
			final String qName) throws SAXException {
		// Only elements between the multilottery start and end tags are read. An empty element
		// has no characters, so its text is empty.
		if(PassDetails) {
			if (text == null) {
				text = new StringBuffer();
			}
			if (localName.equalsIgnoreCase(Constants.EL_VERSION)) {
				// The string is stored before parsing, so it stays set even when parseInt throws
				// NumberFormatException on a non-numeric or empty version, which ends the parse.
				SettingsHandler.MyVersionString = text.toString().trim();
				SettingsHandler.MyVersion = Integer.parseInt(text.toString().trim());
			}
			else if (localName.equalsIgnoreCase(Constants.EL_LOTTERY)) {
				// The lottery's text is its value here, while its id and link came from the
				// attributes read at its start tag.
				canbuy = Integer.parseInt(text.toString().trim());
				// A lottery this app does not list has no index, and no settings to keep.
				if (currentlotto != -1) {
					DB.saveSettings(0, canbuy, currentplaylink, currentlotto, true);
				}
				
			}
			else if (localName.equalsIgnoreCase(Constants.EL_CASINO)) {
				SettingsHandler.CanCasino = Integer.parseInt(text.toString().trim());
				
			}		
			else if (localName.equalsIgnoreCase(Constants.EL_DLURL)) {
				SettingsHandler.MyUpdateURL = text.toString().trim();
			}
			else if (localName.equalsIgnoreCase(Constants.EL_LOTTO)) {
				// Closing multilottery stops reading, so elements after it, even with matching
				// names, are ignored.
				PassDetails = false;
			}
			else if (localName.equalsIgnoreCase(Constants.EL_URL)) {
				SettingsHandler.TabURL = text.toString().trim();
			}
			else if (localName.equalsIgnoreCase(Constants.EL_ENGLISH)) {
				SettingsHandler.enTab = text.toString().trim();
			}
			else if (localName.equalsIgnoreCase(Constants.EL_DANISH)) {
				SettingsHandler.daTab = text.toString().trim();
			}
			else if (localName.equalsIgnoreCase(Constants.EL_SPANISH)) {
				SettingsHandler.esTab = text.toString().trim();
			}
			else if (localName.equalsIgnoreCase(Constants.EL_ITALIAN)) {
				SettingsHandler.itTab = text.toString().trim();
			}
			else if (localName.equalsIgnoreCase(Constants.EL_RUSSIAN)) {
				SettingsHandler.ruTab = text.toString().trim();
			}
			else if (localName.equalsIgnoreCase(Constants.EL_FRENCH)) {
				SettingsHandler.frTab = text.toString().trim();
			}
			else if (localName.equalsIgnoreCase(Constants.EL_GERMAN)) {
				SettingsHandler.deTab = text.toString().trim();
			}
			else if (localName.equalsIgnoreCase(Constants.EL_ACTIVE)) {
				// Like version, lottery and casino, this value must be an integer; anything else
				// throws NumberFormatException out of endElement.
				SettingsHandler.tabOn = Integer.parseInt(text.toString().trim());
			}
		}

		// Clearing after every end tag, read or not, keeps one element's text out of the next; a
		// parent's text holds only what follows its last child.
		this.text = null;
	}

	public void endPrefixMapping(String arg0) throws SAXException {

	}

	public void ignorableWhitespace(char[] ch, int start, int length)
			throws SAXException {

	}

	public void processingInstruction(String target, String data)
			throws SAXException {

	}

	public void setDocumentLocator(Locator locator) {

	}

	public void skippedEntity(String name) throws SAXException {

	}

	public void startDocument() throws SAXException {

	}

	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {

		// Only multilottery and lottery start tags matter; attributes of other elements are not
		// read.
		if (localName.equalsIgnoreCase(Constants.EL_LOTTO)) {
			PassDetails = true;
		}
		else {
			if(PassDetails) {
				if (localName.equalsIgnoreCase(Constants.EL_LOTTERY)) {
					this.readTicketAttrs(atts);
				}
			}
		}
	}
	
	/**
	 * Lottery ids are matched against Lotteries.MyLotto, and the loop does not stop at a match, so
	 * the last matching index wins. For id="7" with MyLotto[3] having id 7, currentlotto becomes
	 * 3; with no match it stays -1.
	 */
	public static void readTicketAttrs(Attributes atts) {
		//Get the ids of the lotteries
		Integer id = VOFactoryUtil.getInteger(atts.getValue(Constants.ATTR_ID));
		String url = atts.getValue(Constants.ATTR_URL);
		currentplaylink = url;
		CurrentLottery = id;
		currentlotto = -1;
		for (int lottoIndex =0;lottoIndex < Lotteries.NUMBER_OF_LOTTERIES; lottoIndex++) {
			if(Lotteries.MyLotto[lottoIndex].getID() ==id) {
				currentlotto=lottoIndex;
			}
		}
	}

	/**
	 * Element and attribute names, matched case-insensitively by the handler.
	 */
	public static class Constants {
		public static final String EL_LOTTO = "multilottery";
		public static final String EL_LOTTERY = "lottery";
		public static final String EL_DLURL = "download";
		public static final String EL_TICKETS = "tickets";
		public static final String EL_VERSION = "version";
		public static final String EL_CASINO = "casino";
		public static final String EL_URL = "url";
		public static final String EL_APPS = "apps";
		public static final String EL_ENGLISH = "en";
		public static final String EL_DANISH = "da";
		public static final String EL_SPANISH = "es";
		public static final String EL_ITALIAN = "it";
		public static final String EL_RUSSIAN = "ru";
		public static final String EL_FRENCH = "fr";
		public static final String EL_GERMAN = "de";
		public static final String EL_ACTIVE = "active";
		public static final String ATTR_ID = "id";
		public static final String ATTR_URL = "url";

	}

}
