/*
 * Parses a lotteries XML feed with SAX and saves each lottery's results and balls in the database
 * when that lottery's element closes. Opening the root clears SettingsHandler.NewLottos. After
 * that, each lottery element starts a new LotteryVO, result elements append ResultVOs to it, and
 * ball elements append BallVOs to the newest result. When a ball closes, its value is set from the
 * text buffered by characters. Each result is also recorded with DB.saveLotteries as soon as its
 * element opens, paired with the lottery id kept in a static field.
 */
package com.jalranix.lottery.model.xml;

import com.ls.ws.common.VOFactoryUtil;
import com.jalranix.lottery.common.Text;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.BallVO;
import com.jalranix.lottery.model.vo.LotteryVO;
import com.jalranix.lottery.model.vo.ResultVO;
import com.jalranix.lottery.utilities.SettingsHandler;

import java.util.Date;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class GetNewLottoResultsHandler implements ContentHandler {

	private LotteryVO lottery;
	/**
	 * Lottery id shared between readLotteryVOAttrs and readResultVOAttrs; because it is static, it
	 * is common to all instances of this handler.
	 */
	private static int thislotto=0;
    /**
     * Buffer created on first use and cleared only after a ball ends, so it also gathers
     * whitespace between elements; the ball handler trims it before parsing.
     */
    private StringBuffer text; 
	private static String TheTS = "";

	private static final String TAG = GetNewLottoResultsHandler.class
			.getSimpleName();
	
    /**
     * Gets lottery property.
     * 
     * @return the lottery
     */
	public LotteryVO getLottery() {
		return lottery;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
        // Text for one node can arrive in several chunks, so chunks are accumulated here.
        if(text == null) text = new StringBuffer(); 
        text.append(new String(ch, start, length)); 
		
	}

	@Override
	public void endDocument() throws SAXException {
	}

	@Override
	public void endPrefixMapping(String prefix) throws SAXException {
	}

	@Override
	public void ignorableWhitespace(char[] ch, int start, int length)
			throws SAXException {
	}

	@Override
	public void processingInstruction(String target, String data)
			throws SAXException {
	}

	@Override
	public void setDocumentLocator(Locator locator) {
	}

	@Override
	public void skippedEntity(String name) throws SAXException {
	}

	@Override
	public void startDocument() throws SAXException {
	}

	public static class Constants 
	{
		
		/* lotteries *******************/
		public static final String EL_LOTTERIES = "lotteries";

		public static final String ATTR_TIMESTAMP = "timestamp";

		/* end lotteries *******************/		
		
		/* items ***********************/
		public static final String EL_LOTTERY = "lottery";


		public static final String ATTR_ID = "id";
		
		public static final String EL_RESULT = "result";

		
		public static final String ATTR_RESULT_DATE = "resultdate";

	  	public static final String ATTR_DRAW_NUMBER = "drawnumber";

	  	public static final String ATTR_BALL_SET_USED_ID = "ballsetusedid";

	  	public static final String ATTR_MACHINE_NAME_USED_ID = "machinenameusedid";

	  	public static final String EL_BALL = "ball";
	}	
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		// Closing a lottery element persists that lottery's results before the next lottery
		// element creates a new VO.
		if (localName.equalsIgnoreCase(Constants.EL_LOTTERY)) {
			Saveit();
		} else if (localName.equalsIgnoreCase(Constants.EL_BALL)) {

			// startElement always appends at the end of both lists, so the ball that just closed
			// is the last ball of the last result.
			List<ResultVO> resultList=lottery.getResults();
			int resultListSize=resultList.size();
			ResultVO result=resultList.get(resultListSize-1);
			
			List<BallVO> ballList=result.getBalls();
			int ballListSize=ballList.size();
			BallVO ball=ballList.get(ballListSize-1);
			try{
				// A trimmed value such as "12" becomes 12; text that Integer.parseInt rejects is
				// converted by Text.ParseTrumpf instead.
				String valueToParse=text.toString().trim();
				ball.setValue(Integer.parseInt(valueToParse));
			}
		    catch( Exception e) {
		    	ball.setValue(Text.ParseTrumpf(text.toString().trim()));
		    }
			// A fresh buffer keeps the next ball's text separate from this one.
			text = new StringBuffer();
		}
	}

	/**
	 * Within one open database session, each parsed result's stored row and balls are deleted and
	 * written again from the parsed objects, so a repeated result id is overwritten rather than
	 * duplicated.
	 */
	public void Saveit() {
		
		// Open db
		DB.open();

		List<ResultVO> list=lottery.getResults();
		for(ResultVO resultVO : list) {
			DB.deleteResult(resultVO.getId(),false);
			DB.saveResult(resultVO,false);
			DB.deleteBallsOfResult(resultVO.getId(),false);
			
			List<BallVO> ballList=resultVO.getBalls();
			for(BallVO ball : ballList) {
				DB.saveBall(resultVO.getId(),ball,false);
			}
		}
		
		// Close Db
		DB.close();
	}
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		if (localName.equalsIgnoreCase(Constants.EL_LOTTERIES)) {
			// NewLottos is reset to an empty string each time a lotteries root opens.
			SettingsHandler.NewLottos="";
		}
		else if (localName.equalsIgnoreCase(Constants.EL_LOTTERY)) {
				lottery = new LotteryVO();
			readLotteryVOAttrs(lottery, atts);
		}
		else if (localName.equalsIgnoreCase(Constants.EL_RESULT)) {
			// The ResultVO is appended before its attributes are read, so the last list element is
			// the object being filled.
			List<ResultVO> resultList=lottery.getResults();
			resultList.add(new ResultVO());
			int resultListSize=resultList.size();
			ResultVO result=resultList.get(resultListSize-1);
			readResultVOAttrs(result, atts);
		}
		else if (localName.equalsIgnoreCase(Constants.EL_BALL)) {
			
			// The ball is attached to the latest result; a ball with no result opened before it
			// finds an empty list, and get(-1) throws.
			List<ResultVO> resultList=lottery.getResults();
			int resultListSize=resultList.size();
			ResultVO result=resultList.get(resultListSize-1);

			List<BallVO> ballList=result.getBalls();
			ballList.add(new BallVO());
			
			int ballListSize=ballList.size();
			BallVO ball=ballList.get(ballListSize-1);
			readBallVOAttrs(ball, atts);
		}
	}

	@Override
	public void startPrefixMapping(String prefix, String uri)
			throws SAXException {
	}	
	
	/**
	 * The parsed id goes both onto the VO and into thislotto, which readResultVOAttrs later passes
	 * to DB.saveLotteries.
	 */
	public static void readLotteryVOAttrs(LotteryVO theLotteryVO, Attributes atts) {
		Integer id = VOFactoryUtil.getInteger(atts.getValue(Constants.ATTR_ID));
		thislotto=id;
		theLotteryVO.setId(id);
	}

	
	public static void readBallVOAttrs(BallVO theBallVO, Attributes atts) {
		Integer id = VOFactoryUtil.getInteger(atts.getValue(Constants.ATTR_ID));
		theBallVO.setId(id);
	}

	public static void readTimestampVOAttrs(Attributes atts) {
		TheTS=atts.getValue(Constants.ATTR_TIMESTAMP);
	}

	
	/**
	 * Dates are parsed with yyyy-MM-dd and the other attributes through VOFactoryUtil. The
	 * lottery–result pairing is stored with DB.saveLotteries, using the date in epoch
	 * milliseconds, before the values are set on the ResultVO.
	 */
	public static void readResultVOAttrs(ResultVO theResultVO, Attributes atts) {
		Integer id = VOFactoryUtil.getInteger(atts.getValue(Constants.ATTR_ID));
		Date resultdate = VOFactoryUtil.getDate(atts.getValue(Constants.ATTR_RESULT_DATE),"yyyy-MM-dd");
	    Integer drawNumber = VOFactoryUtil.getInteger(atts.getValue(Constants.ATTR_DRAW_NUMBER));
		Integer ballSetUsedId = VOFactoryUtil.getInteger(atts.getValue(Constants.ATTR_BALL_SET_USED_ID));
		Integer machineNameUsedId = VOFactoryUtil.getInteger(atts.getValue(Constants.ATTR_MACHINE_NAME_USED_ID));
		DB.saveLotteries(thislotto, id, resultdate.getTime(),true);
		theResultVO.setId(id);
		theResultVO.setResultdate(resultdate.getTime());
		theResultVO.setBallsetusedid(ballSetUsedId);
		theResultVO.setDrawnumber(drawNumber);
		theResultVO.setMachinenameusedid(machineNameUsedId);
	}
}
