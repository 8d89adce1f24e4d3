/*
 * Turns the latest-prize XML into a list of PrizeVO with SAX. The prizes start tag creates a fresh
 * list, and each prize start tag appends a PrizeVO filled from its attributes by readPrizeVOAttrs.
 * The prize end tag then sets that same last PrizeVO's value from the element's text. getPrizes
 * returns the list after parsing, or null if no prizes element was seen.
 */
package com.jalranix.lottery.model.xml;

import com.ls.ws.common.VOFactoryUtil;
import com.jalranix.lottery.model.vo.PrizeVO;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * This handler handles the return from the latest prize web service.
 */

public class GetLatestPrizeHandler implements ContentHandler {

	private static final String TAG = GetLatestPrizeHandler.class.getSimpleName();
	
	private StringBuffer text;
	
	/**
	 * Must be created by the prizes start tag before any prize element arrives.
	 */
	private List<PrizeVO> prizes;
	
	public List<PrizeVO> getPrizes() {
		return prizes;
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

		// The last PrizeVO in the list is the one this prize's start tag added, as long as prize
		// elements do not nest.
		if (localName.equalsIgnoreCase(Constants.EL_PRIZE)) {
			//cross-populate the result into the prize object...
			int size = prizes.size();
			PrizeVO lPrizeVO = prizes.get(size-1);
			try {
			String lStringToParse = text.toString().trim();
				// This second setValue, with the element text, runs after the three-currency
				// setValue made from attributes; any exception it throws is dropped.
				lPrizeVO.setValue(lStringToParse);
			}
			catch (Exception e) {}
			// Resetting here keeps text after this prize out of the next one.
			this.text = new StringBuffer();
		}
		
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

		if (localName.equalsIgnoreCase(Constants.EL_PRIZES)) {
			prizes = new ArrayList<PrizeVO>();
		} else if (localName.equalsIgnoreCase(Constants.EL_PRIZE)){
			prizes.add(new PrizeVO());
			int size = prizes.size();
			PrizeVO lPrizeVO = prizes.get(size-1);
			readPrizeVOAttrs(lPrizeVO, atts);
			// Starting a fresh buffer drops text gathered before this prize, such as whitespace
			// between prize elements.
			text = new StringBuffer();
		}
		
		
	}

	/**
	 * Fills one PrizeVO from a prize element's attributes; the currency attribute must be present,
	 * since it is compared without a null check.
	 */
	public static void readPrizeVOAttrs(PrizeVO thePrizeVO, Attributes atts) {
		
		// parsing attributes.
		Integer id = null;
		Integer sort = null;
		Boolean rollover = null;
		Integer winners = null;

	
		Integer rolloverx = null;
		Integer resultalt = null;
		String euroresult = null;
		String dollarresult = null;
		String sterlingresult = null;
		String defaultcurrency = null;
		
		
		id = VOFactoryUtil.getInteger(atts.getValue(Constants.ATTR_ID));
		sort = VOFactoryUtil.getInteger(atts.getValue(Constants.ATTR_SORT));
		winners = VOFactoryUtil.getInteger(atts.getValue(Constants.ATTR_WINNERS));
		rolloverx= VOFactoryUtil.getInteger(atts.getValue(Constants.ATTR_ROLLOVER));
		resultalt = VOFactoryUtil.getInteger(atts.getValue(Constants.ATTR_RESULT_ALT));
		euroresult = atts.getValue(Constants.ATTR_EURO_PRIZE);
		dollarresult = atts.getValue(Constants.ATTR_DOLLAR_PRIZE);
		sterlingresult = atts.getValue(Constants.ATTR_STERLING_PRIZE);
		defaultcurrency = atts.getValue(Constants.ATTR_DEFAULT_CURRENCY);
		
		// Matching ignores case, so "r$" becomes BRL and "nzd $" becomes NZD, while any unmatched
		// symbol, including an empty one, falls back to EUR.
		if (defaultcurrency.equalsIgnoreCase("\u00a3")) {
			defaultcurrency="GBP";
		}
		else if (defaultcurrency.equalsIgnoreCase("$")) {
			defaultcurrency="USD";
		}
		else if (defaultcurrency.equalsIgnoreCase("R")) {
			defaultcurrency="R";
		}
		else if (defaultcurrency.equalsIgnoreCase("NZD $")) {
			defaultcurrency="NZD";
		}
		else if (defaultcurrency.equalsIgnoreCase("R$")) {
			defaultcurrency="BRL";
		}
		else {
			defaultcurrency="EUR";
		}
		  
		// A missing or empty amount becomes "0", so setValue always receives three non-empty
		// strings.
		if(euroresult==null || euroresult.equals(""))euroresult="0";
		if(dollarresult==null || dollarresult.equals(""))dollarresult="0";
		if(sterlingresult==null || sterlingresult.equals(""))sterlingresult="0";

		rollover = false;
		// Only a rollover value of exactly 1 sets the flag; 0, 2 and the like leave it false.
		if (rolloverx.intValue() == 1)
			rollover = true;

		thePrizeVO.setPrizeId(id);
		thePrizeVO.setResultAlt(resultalt);
		
		thePrizeVO.setSort(sort);
		thePrizeVO.setRollover(rollover);
		thePrizeVO.setValue(euroresult,dollarresult,sterlingresult);
		thePrizeVO.setWinners(winners);
		thePrizeVO.setCurrency(defaultcurrency);
		// Only prize id 15 reads the nextdraw attribute, parsed as yyyy-MM-dd to milliseconds; a
		// missing or malformed date is caught and stored as 0, as it is for all other ids.
		if(id== 15) {
			try {
		thePrizeVO.setNextDate(VOFactoryUtil.getDate(atts.getValue(Constants.ATTR_RESULT_DATE), "yyyy-MM-dd").getTime());
		} catch(Exception e){thePrizeVO.setNextDate(0L);}
		}
		else {
		    thePrizeVO.setNextDate(0L);
		}
	
	}

	public final static class Constants {
		
		public static final String EL_PRIZES = "prizes";
		public static final String EL_PRIZE = "prize";
		public static final String ATTR_ID = "id";
		public static final String ATTR_SORT = "sort";
		public static final String ATTR_ROLLOVER = "rollover";
		public static final String ATTR_WINNERS = "winners";
		public static final String ATTR_RESULT_ALT = "resultalt";
		public static final String ATTR_RESULT_DATE = "nextdraw";
		public static final String ATTR_EURO_PRIZE = "euro";
		public static final String ATTR_DOLLAR_PRIZE = "dollar";
		public static final String ATTR_STERLING_PRIZE = "pound";
		public static final String ATTR_DEFAULT_CURRENCY = "currency";
		
	}


}
