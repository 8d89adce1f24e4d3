/*
 * Static data-access layer that turns rows from the shared DatabaseFacade instance into value
 * objects, writes value objects back as scalar columns, and copies settings, language and update
 * rows into shared static fields elsewhere in the app. Every method takes the singleton facade,
 * runs one query or write, walks the returned Cursor from first row to last, and closes the cursor
 * in a finally block. Methods with an openDb flag open and close the facade only when the flag is
 * true; with false the caller must already have opened it, as loadAllResults does by calling
 * open(), loading, then close(). Every write method catches and logs its exception, returning -1
 * or false where it returns a value, while most read methods let exceptions propagate after their
 * finally block runs.
 */
package com.jalranix.lottery.model.database;

import android.database.Cursor;
import android.util.Log;

import com.jalranix.lottery.common.Currencies;
import com.jalranix.lottery.common.Languages;
import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.model.vo.ApplicationVO;
import com.jalranix.lottery.model.vo.BallVO;
import com.jalranix.lottery.model.vo.PrizeVO;
import com.jalranix.lottery.model.vo.ResultVO;
import com.jalranix.lottery.utilities.DateFunctions;
import com.jalranix.lottery.utilities.SettingsHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All members are static; only the ones marked synchronized lock on the DB class, so they
 * serialise against each other but not against the unsynchronized methods that use the same
 * facade.
 */
public class DB {
  /**
   * Log tag used by every error log in this class.
   */
  private static final String TAG = DB.class.getSimpleName();

  /**
   * Opens the shared facade for a batch of calls that pass openDb false; pair it with close(), as
   * loadAllResults and loadAllCheckerResults do.
   */
  public static void open() {
    DatabaseFacade facade = DatabaseFacade.instance();
    facade.open();
  }

  /**
   * Closes the shared facade opened by open().
   */
  public static void close() {
    DatabaseFacade facade = DatabaseFacade.instance();
    facade.close();
  }
  
  /**
   * Opens once, loads the result rows, then loads each result's balls with openDb false so the
   * inner calls reuse this open facade instead of opening and closing per result, and closes once
   * at the end.
   */
  public static List<ResultVO>  loadAllResults() {
    open();
    List<ResultVO> allResultsList = loadAllResultsFromDatabase(false);
    // Balls are appended to each ResultVO's own list, so the returned objects come back with their
    // balls filled in.
    for (ResultVO resultVO : allResultsList)
      loadBallsForResult(resultVO, false);
    close();
    return allResultsList;    
  }
  /**
   * Same batch pattern as loadAllResults, but for the checker rows of one lotto; each returned
   * ResultVO carries only its id, date and balls.
   */
  public static List<ResultVO>  loadAllCheckerResults(int thelotto) {
	    open();
	    List<ResultVO> allResultsList = loadAllCheckerResultsFromDatabase(thelotto,false);
	    for (ResultVO resultVO : allResultsList)
	      loadBallsForResult(resultVO, false);
	    close();
	    return allResultsList;    
	  }
  /**
   * Reads only the id (from the "result" column, not "resultid" as in loadAllResultsFromDatabase)
   * and the result date; every other ResultVO field keeps its default.
   */
  private static List<ResultVO> loadAllCheckerResultsFromDatabase( int thelotto,boolean openDb) {
	    List<ResultVO> allResultsList = new ArrayList<ResultVO>();
	    DatabaseFacade facade = DatabaseFacade.instance();
	    Cursor cursor = null;
	    try {
	      if (openDb)
	        facade.open();
	      int ctr = 0;
	      cursor = facade.getAllCheckerResultsVos(thelotto);
	      // Cursor walk used throughout this class: moveToFirst returns false on an empty cursor,
	      // so zero rows give an empty list rather than an error.
	      for(boolean b = cursor.moveToFirst(); b; b = cursor.moveToNext()) {
	        int indexResultId = cursor.getColumnIndex("result");
	        int indexResultDate = cursor.getColumnIndex("resultdate");
	        ResultVO result = new ResultVO();
	        result.setId(cursor.getInt(indexResultId));
	        result.setResultdate(cursor.getLong(indexResultDate));
	        allResultsList.add(result);
	        ctr++;
	      }
	    } finally {
	      if (cursor != null)
	        cursor.close();
	      if (openDb)
	        facade.open();
	    }
	    return allResultsList;
	  }

  /**
   * Maps each full result row (id, draw number, date, ball set id, machine name id) to a new
   * ResultVO, without balls; loadAllResults adds those afterwards.
   */
  private static List<ResultVO> loadAllResultsFromDatabase(boolean openDb) {
    List<ResultVO> allResultsList = new ArrayList<ResultVO>();
    DatabaseFacade facade = DatabaseFacade.instance();
    Cursor cursor = null;
    try {
      if (openDb)
        facade.open();
      cursor = facade.getAllResultsVos();
      // Column indexes are looked up inside the loop on every row; they only depend on the query,
      // so each row resolves them to the same positions.
      for(boolean b = cursor.moveToFirst(); b; b = cursor.moveToNext()) {
        int indexResultId = cursor.getColumnIndex("resultid");
        int indexDrawnumber = cursor.getColumnIndex("drawnumber");
        int indexResultDate = cursor.getColumnIndex("resultdate");
        int indexBallSetUsedId = cursor.getColumnIndex("ballsetusedid");
        int indexMachineNameUsedId = cursor.getColumnIndex("machinenameusedid");
        ResultVO result = new ResultVO();
        result.setId(cursor.getInt(indexResultId));
        result.setResultdate(cursor.getLong(indexResultDate));
        result.setBallsetusedid(cursor.getInt(indexBallSetUsedId));
        result.setDrawnumber(cursor.getInt(indexDrawnumber));
        result.setMachinenameusedid(cursor.getInt(indexMachineNameUsedId));
        allResultsList.add(result);
      }
    } finally {
      if (cursor != null)
        cursor.close();
      if (openDb)
        facade.open();
    }
    return allResultsList;
  }

  /**
   * Passes the five ResultVO fields straight to the facade and returns what it returns; a thrown
   * exception is logged, not rethrown, and the method returns -1.
   */
  public static long saveResult(ResultVO theResult, boolean openDb) {
    long result = -1;
    DatabaseFacade facade = DatabaseFacade.instance();
    try {
      if (openDb)
        facade.open();
      result = facade.saveResult(theResult.getId(),
          theResult.getResultdate(), theResult.getDrawnumber(), theResult.getBallsetusedid(), theResult.getMachinenameusedid());
    } catch (Exception e) {
      Log.e(TAG, e.getMessage());
    } finally {
      if (openDb)
        facade.close();
    }
    return result;
  }
  
  /**
   * True when the lookup by the result's id returns at least one row. Any exception during the
   * lookup is logged and yields false, so false does not tell an absent result apart from a failed
   * lookup.
   */
  public synchronized static boolean isResultAdded(ResultVO theResult, boolean openDb) {
    DatabaseFacade facade = DatabaseFacade.instance();
    Cursor cursor = null;
    boolean isAdded = false;
    try {
      if (openDb)
        facade.open();
      cursor = facade.getResultVoById(theResult.getId());
      if (cursor.getCount() > 0)
        isAdded = true;
    } catch (Exception e) {
      Log.e(TAG, "[isResultAdded] exception : " + e.getMessage());
    } finally {
      if (cursor != null)
        cursor.close();
      if (openDb)
        facade.close();
    }
    return isAdded;
  }
  
  /**
   * Always opens and closes the facade itself. Builds one PrizeVO per prize row of the result,
   * then sorts the list with PrizeVO's natural ordering (Collections.sort needs PrizeVO to be
   * Comparable); an empty cursor returns an empty list.
   */
  public synchronized static List<PrizeVO> getPrizes(int theResultId) {
    List<PrizeVO> resultList = new ArrayList<PrizeVO>();
    DatabaseFacade facade = DatabaseFacade.instance();
    Cursor cursor = null;
    try {
      facade.open();
      cursor = facade.fetchPrizeByResultId(theResultId);
      for(boolean b = cursor.moveToFirst(); b; b = cursor.moveToNext()) {
        int indexPrizeId = cursor.getColumnIndex("prizeid");
        int indexPrizeEuro = cursor.getColumnIndex("eurovalue");
        int indexPrizeDollar = cursor.getColumnIndex("dollarvalue");
        int indexPrizeSterling = cursor.getColumnIndex("sterlingvalue");
        int indexPrizeDefault = cursor.getColumnIndex("defaultvalue");
        int indexCurrency = cursor.getColumnIndex("currency");
        int indexResultAlt = cursor.getColumnIndex("resultalt");
        int indexRollover = cursor.getColumnIndex("rollover");
        int indexWinners = cursor.getColumnIndex("winners");
        int indexSort = cursor.getColumnIndex("sort_type");
        PrizeVO result = new PrizeVO();
        result.setPrizeId(cursor.getInt(indexPrizeId));
        // The default-currency value is set first, then the three per-currency values go through
        // the three-argument setValue overload; savePrize reads them back with getValue and
        // getPrize(0), getPrize(1), getPrize(2).
        result.setValue(cursor.getString(indexPrizeDefault));
        result.setCurrency(cursor.getString(indexCurrency));
       result.setValue(cursor.getString(indexPrizeEuro), cursor.getString(indexPrizeDollar),cursor.getString(indexPrizeSterling));
        result.setResultAlt(cursor.getInt(indexResultAlt));
        // Rollover is stored as an integer; any nonzero value reads as true, and savePrize writes
        // it back as 1 or 0.
        result.setRollover(cursor.getInt(indexRollover) != 0);
        result.setWinners(cursor.getInt(indexWinners));
        result.setSort(cursor.getInt(indexSort));
        resultList.add(result);
      }
    } finally {
      if (cursor != null)
        cursor.close();
      facade.close();
    }
    // Sorting happens after the cursor and facade are closed, so the database is not held open
    // while the list is ordered.
    Collections.sort(resultList);
    return resultList;
  }
  
  /**
   * Counts the prize rows of the result without building objects; one or more rows gives true,
   * zero gives false. An exception from the query propagates after the finally block closes the
   * cursor and facade.
   */
  public synchronized static boolean arePrizesAvailable(int theResultId) {
    DatabaseFacade facade = DatabaseFacade.instance();
    int recordsCount;
    Cursor cursor = null;
    boolean areAvailable;

    try {
      facade.open();
      cursor = facade.fetchPrizeByResultId(theResultId);
      recordsCount = cursor.getCount();
    } finally {
      if (cursor != null)
        cursor.close();
      facade.close();
    }
    areAvailable = (recordsCount > 0) ? true : false;
    return areAvailable;
  }
  
  /**
   * Flattens the PrizeVO into scalar columns: the three per-currency prizes and the default value
   * are converted with toString, rollover becomes 1 or 0. A null prize or value makes toString
   * throw, which is caught and logged, so the method then returns -1.
   */
  public static long savePrize(int theResultId, PrizeVO thePrizeVO, boolean openDb) {
    long result = -1;
    DatabaseFacade facade = DatabaseFacade.instance();
    try {
      if (openDb)
        facade.open();
      result = facade.savePrize(theResultId, thePrizeVO.getPrizeId(),
    		  thePrizeVO.getPrize(0).toString(),
        		thePrizeVO.getPrize(1).toString(),thePrizeVO.getPrize(2).toString(),
    		thePrizeVO.getValue().toString(),thePrizeVO.getCurrency(), thePrizeVO.getResultAlt(),
    		(thePrizeVO.getRollover()) ? 1 : 0,
          thePrizeVO.getWinners(),
          thePrizeVO.getNextDate(),
          thePrizeVO.getSort());
    } catch (Exception e) {
      Log.e(TAG, "[savePrize] exception : " + e.getMessage());
    } finally {
      if (openDb)
        facade.close();
    }
    return result;
  }
  
  /**
   * Returns the facade's own boolean, or false when the delete throws.
   */
  public static boolean deletePrizes(int theResultId, boolean openDb) {
    boolean result = false;
    DatabaseFacade facade = DatabaseFacade.instance();
    try {
      if (openDb)
        facade.open();
      result = facade.deletePrizes(theResultId);
    } catch (Exception e) {
      Log.e(TAG, "[deletePrizes] exception : " + e.getMessage());
    } finally {
      if (openDb)
        facade.close();
    }
    return result;
  }
  
  /**
   * Balls and prizes of a result have separate delete methods in this class, deleteBallsOfResult
   * and deletePrizes.
   */
  public static boolean deleteResult(int theResultId, boolean openDb) {
    boolean result = false;
    DatabaseFacade facade = DatabaseFacade.instance();
    try {
      if (openDb)
        facade.open();
      result = facade.deleteResult(theResultId);
    } catch (Exception e) {
      Log.e(TAG, "[deleteResult] exception : " + e.getMessage());
    } finally {
      if (openDb)
        facade.close();
    }
    return result;
  }
  
  /**
   * Unlike the ResultVO overload, this one always opens and closes the facade itself and returns a
   * new list instead of filling a ResultVO.
   */
  public synchronized static List<BallVO> loadBallsForResult(int theResultId) {
    DatabaseFacade facade = DatabaseFacade.instance();
    Cursor cursor = null;
    List<BallVO> ballList = new ArrayList<BallVO>();
    try {
      facade.open();
      cursor = facade.fetchBallsByResultId(theResultId);
      for(boolean b = cursor.moveToFirst(); b; b = cursor.moveToNext()) {
        int indexBallId = cursor.getColumnIndex("ballid");
        int indexBallValue = cursor.getColumnIndex("ballvalue");
        BallVO ball = new BallVO();
        ball.setId(cursor.getInt(indexBallId));
        ball.setValue(cursor.getInt(indexBallValue));
        ballList.add(ball);
      }
    } finally {
      if (cursor != null)
        cursor.close();
      facade.close();
    }
    return ballList;
  }
  
  /**
   * Appends to theResult.getBalls() without clearing it first, so calling this twice for the same
   * ResultVO adds each ball twice.
   */
  public synchronized static void loadBallsForResult(ResultVO theResult, boolean openDb) {
    DatabaseFacade facade = DatabaseFacade.instance();
    Cursor cursor = null;
    try {
      if (openDb)
        facade.open();
      cursor = facade.fetchBallsByResultId(theResult.getId());
      for(boolean b = cursor.moveToFirst(); b; b = cursor.moveToNext()) {
        int indexBallId = cursor.getColumnIndex("ballid");
        int indexBallValue = cursor.getColumnIndex("ballvalue");
        BallVO ball = new BallVO();
        ball.setId(cursor.getInt(indexBallId));
        ball.setValue(cursor.getInt(indexBallValue));
        theResult.getBalls().add(ball);
      }
    } finally {
      if (cursor != null)
        cursor.close();
      if (openDb)
        facade.close();
    }
  }
  
  /**
   * Same row mapping as loadBallsForResult, but the balls are selected by save set and id through
   * fetchCheckerBalls; always opens and closes the facade itself.
   */
  public synchronized static List<BallVO> loadCheckerBalls(int theSaveSet, int theId) {
	    DatabaseFacade facade = DatabaseFacade.instance();
	    Cursor cursor = null;
	    List<BallVO> ballList = new ArrayList<BallVO>();
	    try {
	      facade.open();
	      cursor = facade.fetchCheckerBalls(theSaveSet, theId);
	      for(boolean b = cursor.moveToFirst(); b; b = cursor.moveToNext()) {
	        int indexBallId = cursor.getColumnIndex("ballid");
	        int indexBallValue = cursor.getColumnIndex("ballvalue");
	        BallVO ball = new BallVO();
	        ball.setId(cursor.getInt(indexBallId));
	        ball.setValue(cursor.getInt(indexBallValue));
	        ballList.add(ball);
	      }
	    } finally {
	      if (cursor != null)
	        cursor.close();
	      facade.close();
	    }
	    return ballList;
	  }

  /**
   * Stores the ball's id and value under the result id; returns the facade's result, or -1 after a
   * logged exception.
   */
  public static long saveBall(int theResultId, BallVO theBall, boolean openDb) {
    long result = -1;
    DatabaseFacade facade = DatabaseFacade.instance();
    try {
      if (openDb)
        facade.open();
       result = facade.saveBall(theResultId, theBall.getId(),theBall.getValue());
    } catch (Exception e) {
      Log.e(TAG, "[saveBall] exception : " + e.getMessage());
    } finally {
      if (openDb)
        facade.close();
    }
    return result;
  }
  
/**
 * Like saveBall, but keyed by the save set instead of a result id; its log text uses the saveBall
 * label.
 */
public static long saveCheckerBall(int thesaveset, BallVO theBall, boolean openDb) {
	long result = -1;
    DatabaseFacade facade = DatabaseFacade.instance();
    try {
      if (openDb)
        facade.open();
       result = facade.saveCheckerBall(thesaveset, theBall.getId(),theBall.getValue());
    } catch (Exception e) {
      Log.e(TAG, "[saveBall] exception : " + e.getMessage());
    } finally {
      if (openDb)
        facade.close();
    }
    return result;
  }
  
  /**
   * Only the result id and the ball's value are passed; the ball's id is not used here, whereas
   * deleteCheckerBall passes both.
   */
  public static boolean deleteBall(int theResultId, BallVO theBall, boolean openDb) {
    boolean result = false;
    DatabaseFacade facade = DatabaseFacade.instance();
    try {
      if (openDb)
        facade.open();
      result = facade.deleteBall(theResultId, theBall.getValue());
    } catch (Exception e) {
      Log.e(TAG, "[deleteBall] exception : " + e.getMessage());
    } finally {
      if (openDb)
        facade.close();
    }
    return result;
  }
  
  /**
   * Passes the save set together with both the ball's id and its value; false when the delete
   * throws.
   */
  public static boolean deleteCheckerBall(int theSaveSet, BallVO theBall, boolean openDb) {
	  
	    boolean result = false;
	    DatabaseFacade facade = DatabaseFacade.instance();
	    try {
	      if (openDb)
	        facade.open();
	      result = facade.deleteCheckerBall(theSaveSet, theBall.getId(), theBall.getValue());
	    } catch (Exception e) {
	      Log.e(TAG, "[deleteBall] exception : " + e.getMessage());
	    } finally {
	      if (openDb)
	        facade.close();
	    }
	    return result;
	  }
  
  /**
   * The facade call receives theID first and theSaveSet second, the reverse of this method's
   * parameter order.
   */
  public static boolean deleteCheckerBalls(int theSaveSet, int theID, boolean openDb) {
	  
	    boolean result = false;
	    DatabaseFacade facade = DatabaseFacade.instance();
	    try {
	      if (openDb)
	        facade.open();
	      result = facade.deleteCheckerBalls(theID,theSaveSet);
	    } catch (Exception e) {
	      Log.e(TAG, "[deleteBall] exception : " + e.getMessage());
	    } finally {
	      if (openDb)
	        facade.close();
	    }
	    return result;
	  }
  
  /**
   * Returns nothing, so a failed delete is visible only in the log.
   */
  public static void deleteBallsOfResult(int theResultId, boolean openDb) {
    DatabaseFacade facade = DatabaseFacade.instance();
    try {
      if (openDb)
        facade.open();
      facade.deleteBalls(theResultId);
    } catch (Exception e) {
      Log.e(TAG, "[deleteBallsOfResult] exception : " + e.getMessage());
    } finally {
      if (openDb)
        facade.close();
    }
  }
  
  /**
   * Always opens and closes the facade itself, so it does not use a batch opened by open().
   */
  public synchronized static long saveAppLink(ApplicationVO theAppLink) {
    long result = -1;
    DatabaseFacade facade = DatabaseFacade.instance();
    try {
      facade.open();
     result = facade.saveAppLink(theAppLink.getName(), theAppLink.getUrl(), theAppLink.getActive());
    } catch (Exception e) {
      Log.e(TAG, "[saveAppLink] exception : " + e.getMessage());
    } finally {
      facade.close();
    }
    return result;
  }
  
  /**
   * Facade failures are logged and swallowed; callers get no signal.
   */
  public synchronized static void deleteAllAppLinks() {
    DatabaseFacade facade = DatabaseFacade.instance();
    try {
      facade.open();
      facade.deleteAllAppLinks();
    } catch (Exception e) {
      Log.e(TAG, "[deleteAllAppLinks] exception : " + e.getMessage());
    } finally {
      facade.close();
    }
  }
  
  /**
   * Stores the update flag, the timestamp string and the URL; ProcessUpdates reads these rows
   * back.
   */
  public static long saveUpdates(int TheUpdate, String theTimestamp,String theurl, boolean openDb) {
	    long result = -1;
	    DatabaseFacade facade = DatabaseFacade.instance();
	    try {
	      if (openDb)
	        facade.open();
	      result = facade.saveUpdates(TheUpdate, theTimestamp,theurl);
	    } catch (Exception e) {
	      Log.e(TAG, e.getMessage());
	    } finally {
	      if (openDb)
	        facade.close();
	    }
	    return result;
	  }
	  
	  /**
	   * Always opens and closes the facade itself; failures are logged under the deleteAllAppLinks
	   * label.
	   */
	  public synchronized static void deleteUpdates() {
	    DatabaseFacade facade = DatabaseFacade.instance();
	    try {
	      facade.open();
	      facade.deleteUpdates();
	    } catch (Exception e) {
	      Log.e(TAG, "[deleteAllAppLinks] exception : " + e.getMessage());
	    } finally {
	      facade.close();
	    }
	  }
	  /**
	   * Decides whether an update is required from the stored update rows and copies the last
	   * row's check date and URL into SettingsHandler. Each row with updaterequired 1 sets the
	   * answer to true, and with Theswitch 2 a row last checked today sets it back to false, so
	   * the final answer comes from the rows in cursor order.
	   */
	  public static boolean ProcessUpdates(int Theswitch){
  			DatabaseFacade facade = DatabaseFacade.instance();
  			int indexupdate;
  			int indexdate;
  			int indexurl;
  			Cursor cursor = null;
  			boolean theanswer = false;
  			// Today's date is taken once before the loop and compared to each row's
  			// datelastchecked by exact string equality, so both must be in the format
  			// DateFunctions.GetDateNow produces.
  			String TheCurrentDate = DateFunctions.GetDateNow();
  			try {
  				facade.open();
  				cursor = facade.fetchUpdates();
  				for (boolean b = cursor.moveToFirst(); b; b = cursor
  						.moveToNext()) {
  					  indexupdate = cursor.getColumnIndex("updaterequired");
  					  indexdate = cursor.getColumnIndex("datelastchecked");
  					  indexurl = cursor.getColumnIndex("url");
  					if (cursor.getInt(indexupdate) == 1)
  					{
  						theanswer = true;
  					}
  					// These statics are overwritten on every row, so after the loop they hold the
  					// last row's values, or stay unchanged when the cursor is empty.
  					SettingsHandler.UpdateDate = cursor.getString(indexdate);
  					SettingsHandler.UpdateURL = cursor.getString(indexurl);
  					// Only switch value 2 checks the date. Example: a single row with
  					// updaterequired 1 and datelastchecked equal to today returns true for switch
  					// 1 and false for switch 2.
  					if(Theswitch == 2)
  					{
  						if(cursor.getString(indexdate).equals(TheCurrentDate)){
  							theanswer =false;
  						}
  					}
  				}
  			} finally {
  				if (cursor != null)
  					cursor.close();
  				facade.close();
  			}
  			return theanswer;
  		}
	  
	  /**
	   * Stores the casino flag, ticket flag, ticket URL and lotto; ProcessTickets, GetTicketURL
	   * and ProcessCasino read these columns back through fetchSettings.
	   */
	  public static long saveSettings(int CanCasino,int CanTicket, String theurl,int thelotto,boolean openDb) {
		    long result = -1;
		    DatabaseFacade facade = DatabaseFacade.instance();
		    try {
		      if (openDb)
		        facade.open();
		      result = facade.saveSettings(CanCasino,CanTicket,theurl,thelotto);
		    } catch (Exception e) {
		      Log.e(TAG, e.getMessage());
		    } finally {
		      if (openDb)
		        facade.close();
		    }
		    return result;
		  }
		  
		  /**
		   * Always opens and closes the facade itself; failures are logged under the
		   * deleteAllAppLinks label.
		   */
		  public synchronized static void deleteSettings() {
		    DatabaseFacade facade = DatabaseFacade.instance();
		    try {
		      facade.open();
		      facade.deleteSettings();
		    } catch (Exception e) {
		      Log.e(TAG, "[deleteAllAppLinks] exception : " + e.getMessage());
		    } finally {
		      facade.close();
		    }
		  }
		  
		  /**
		   * True when any settings row for the lotto has tickets equal to 1. Each such row
		   * overwrites SettingsHandler.MyTicketURL, so the last matching row's URL is kept; rows
		   * with other values leave the URL untouched.
		   */
		  public static boolean ProcessTickets(int thelotto){
	  			DatabaseFacade facade = DatabaseFacade.instance();
	  			int indexticket;
	  			int indexurl;
	  			
	  			Cursor cursor = null;
	  			boolean theanswer = false;
	  			try {
	  				facade.open();
	  				cursor = facade.fetchSettings(thelotto);
	  				for (boolean b = cursor.moveToFirst(); b; b = cursor
	  						.moveToNext()) {
	  					  indexticket = cursor.getColumnIndex("tickets");
	  					indexurl = cursor.getColumnIndex("ticketurl");
	  					
	  					if (cursor.getInt(indexticket) == 1)
	  					{
	  						theanswer = true;
	  						SettingsHandler.MyTicketURL = cursor.getString(indexurl);
	  					}
	  					
	  				}
	  			} finally {
	  				if (cursor != null)
	  					cursor.close();
	  				facade.close();
	  			}
	  			return theanswer;
	  		}
		  /**
		   * Same lookup as ProcessTickets without touching SettingsHandler: returns the ticket URL
		   * of the last row with tickets equal to 1, or an empty string when none matches.
		   */
		  public static String GetTicketURL(int thelotto){
	  			DatabaseFacade facade = DatabaseFacade.instance();
	  			int indexticket;
	  			int indexurl;
	  			
	  			Cursor cursor = null;
	  			String theanswer = "";
	  			try {
	  				facade.open();
	  				cursor = facade.fetchSettings(thelotto);
	  				for (boolean b = cursor.moveToFirst(); b; b = cursor
	  						.moveToNext()) {
	  					  indexticket = cursor.getColumnIndex("tickets");
	  					indexurl = cursor.getColumnIndex("ticketurl");
	  					
	  					if (cursor.getInt(indexticket) == 1)
	  					{
	  						
	  						theanswer = cursor.getString(indexurl);
	  					}
	  					
	  				}
	  			} finally {
	  				if (cursor != null)
	  					cursor.close();
	  				facade.close();
	  			}
	  			return theanswer;
	  		}
		  
		  /**
		   * Queries the settings with -1 as the lotto argument and returns true if any returned
		   * row has casino equal to 1.
		   */
		  public static boolean ProcessCasino(){
	  			DatabaseFacade facade = DatabaseFacade.instance();
	  			int indexcasino;
	  			
	  			Cursor cursor = null;
	  			boolean theanswer = false;
	  			try {
	  				facade.open();
	  				cursor = facade.fetchSettings(-1);
	  				for (boolean b = cursor.moveToFirst(); b; b = cursor
	  						.moveToNext()) {
	  					  indexcasino = cursor.getColumnIndex("casino");
	  					
	  					
	  					if (cursor.getInt(indexcasino) == 1)
	  					{
	  						theanswer = true;
	  						
	  					}
	  					
	  				}
	  			} finally {
	  				if (cursor != null)
	  					cursor.close();
	  				facade.close();
	  			}
	  			return theanswer;
	  		}
		  
		  /**
		   * Always opens and closes the facade itself; failures are logged under the
		   * deleteAllAppLinks label.
		   */
		  public synchronized static void deleteLotteries() {
		    DatabaseFacade facade = DatabaseFacade.instance();
		    try {
		      facade.open();
		      facade.deleteLotteries();
		    } catch (Exception e) {
		      Log.e(TAG, "[deleteAllAppLinks] exception : " + e.getMessage());
		    } finally {
		      facade.close();
		    }
		  }
		  
		  /**
		   * Stores a lotto-to-result link with its date as a long; getResultID and getResultList
		   * read these back through getLottery.
		   */
		  public static long saveLotteries(int thelotto,int theresult,long thedate,boolean openDb) {
			    long result = -1;
			    DatabaseFacade facade = DatabaseFacade.instance();
			    try {
			      if (openDb)
			        facade.open();
			      result = facade.saveLotteries(thelotto, theresult,thedate);
			    } catch (Exception e) {
			      Log.e(TAG, e.getMessage());
			    } finally {
			      if (openDb)
			        facade.close();
			    }
			    return result;
			  }
		  
		  /**
		   * The facade's return value is discarded, so failure shows only in the log.
		   */
		  public static void saveLottos(int thelotto,int theregion,int selected,int myid,boolean openDb) {
			    
			    DatabaseFacade facade = DatabaseFacade.instance();
			    try {
			      if (openDb)
			        facade.open();
			       facade.saveLottos(thelotto, theregion,selected,myid);
			    } catch (Exception e) {
			      Log.e(TAG, e.getMessage());
			    } finally {
			      if (openDb)
			        facade.close();
			    }
			    
			  }
		  /**
		   * No catch here: an exception from the facade propagates to the caller after the finally
		   * block closes the facade.
		   */
		  public static int getLottoID(int theresultID){
			  DatabaseFacade facade = DatabaseFacade.instance();
			  
			  int theanswer;
			  try{
			  facade.open();
			  theanswer = facade.getLotto(theresultID);
			  }finally{
				  facade.close();
			  }
			  return theanswer;
		  }
		  /**
		   * Same shape as getLottoID: the facade value is returned as is, and exceptions propagate
		   * after the facade is closed.
		   */
		  public static int getFirstResultID(int theLottoID){
			  DatabaseFacade facade = DatabaseFacade.instance();
			  
			  int theanswer;
			  try{
			  facade.open();
			  theanswer = facade.getFirstResultID(theLottoID);
			  }finally{
				  facade.close();
			  }
			  return theanswer;
		  }
		  /**
		   * Returns the "result" column of the last row matching the lotto and number; when the
		   * cursor is empty the initial 66 is returned unchanged.
		   */
		  public static int getResultID(int thelottoID,int thenumber){
			  DatabaseFacade facade = DatabaseFacade.instance();
			  Cursor cursor = null;
			  int indexresult;
			  int theanswer = 66;
			  try {
				  facade.open();
	  				cursor = facade.getLottery(thelottoID,thenumber);
	  				for (boolean b = cursor.moveToFirst(); b; b = cursor
	  						.moveToNext()) {
	  					  indexresult = cursor.getColumnIndex("result");
	  					theanswer = cursor.getInt(indexresult);
	  					
	  				}
			  }
			  finally{
				  if (cursor != null)
		  					cursor.close();
		  				facade.close();
			  }
			  return theanswer;
		  }
		  /**
		   * Takes an index into Lotteries.MyLotto, not a lottery id: the array entry's getID() is
		   * what the query uses, and an index outside the array throws before the facade is
		   * opened. Returns true when at least one row exists.
		   */
		  public static boolean countResults(int thelottoID){
			  int id = Lotteries.MyLotto[thelottoID].getID();
			  DatabaseFacade facade = DatabaseFacade.instance();
			  Cursor cursor = null;
			  boolean theanswer = false;
			  int thecount = 0;
			  try{
				  facade.open();
		  				cursor = facade.countResults(id);
		  				for (boolean b = cursor.moveToFirst(); b; b = cursor
		  						.moveToNext()) {
		  					  thecount++;
		  					theanswer = true;
		  					
		  				}
		  				
			  }
			  finally{
				  if (cursor != null)
		  					cursor.close();
		  				facade.close();
			  }
			  
			  return theanswer;
		  }
		  /**
		   * Collects the "result" column of every row matching the lotto and number, in cursor
		   * order; the raw List holds Integer values, and it is empty when nothing matches.
		   */
		  public static List getResultList(int thelottoID,int thenumber){
			  List<Integer> thelist = new ArrayList<Integer>();
			  DatabaseFacade facade = DatabaseFacade.instance();
			  Cursor cursor = null;
			  int indexresult;
			  
			  try {
				  facade.open();
	  				cursor = facade.getLottery(thelottoID,thenumber);
	  				for (boolean b = cursor.moveToFirst(); b; b = cursor
	  						.moveToNext()) {
	  					  indexresult = cursor.getColumnIndex("result");
	  					
	  					thelist.add(cursor.getInt(indexresult));
	  					
	  				}
			  }
			  finally{
				  if (cursor != null)
		  					cursor.close();
		  				facade.close();
			  }
			  return thelist;
		  }
		  /**
		   * True when any row returned for the result has updateneeded equal to 1; zero rows give
		   * false.
		   */
		  public static boolean isUpdateNeeded(int theResultID){
			  boolean udn = false;
			  DatabaseFacade facade = DatabaseFacade.instance();
			  Cursor cursor = null;
			  int indexupdate;
			  try {
				  facade.open();
	  				cursor = facade.isUpdateNeeded(theResultID);
	  				for (boolean b = cursor.moveToFirst(); b; b = cursor
	  						.moveToNext()) {
	  					  indexupdate = cursor.getColumnIndex("updateneeded");
	  					
	  					if(cursor.getInt(indexupdate)== 1){
	  						 udn = true;
	  					}
	  				}
	  				
			  }
			  finally{
				  if (cursor != null)
		  					cursor.close();
		  				facade.close();
			  }
			  return udn;
		  }
		  /**
		   * Passes the switch string through to the facade unchanged; -1 after a logged exception.
		   */
		  public static long setResultUpdated(int theResultID, String theSwitch) {
			    long result = -1;
			    DatabaseFacade facade = DatabaseFacade.instance();
			    try {
			      facade.open();
			     result = facade.setResultUpdated(theResultID, theSwitch);
			    } catch (Exception e) {
			      Log.e(TAG, e.getMessage());
			    } finally {
			      facade.close();
			    }
			    return result;
			  }
		  /**
		   * Sets the selected flag to true in Lotteries.MyLotto for each stored row with selected
		   * above 0; rows with 0 or less leave the in-memory flag as it was, so this never clears
		   * a selection.
		   */
		  public static void updateLottos(){
			  DatabaseFacade facade = DatabaseFacade.instance();
			  Cursor cursor = null;
			  int indexlid;
			  int indexselected;
			  try {
				  facade.open();
	  				cursor = facade.updateLottos();
	  				for (boolean b = cursor.moveToFirst(); b; b = cursor
	  						.moveToNext()) {
	  					
	  					indexlid = cursor.getColumnIndex("intid");
	  					indexselected = cursor.getColumnIndex("selected");
	  				    if(cursor.getInt(indexselected) >0)
	  				    	{
	  				    	  // intid is used directly as an index into Lotteries.MyLotto, so
	  				    	  // every stored intid must be a valid index into that array.
	  				    	  Lotteries.MyLotto[cursor.getInt(indexlid)].setselected(true);
	  				    	}
	  				}
				  
			  }finally{
				  if (cursor != null)
		  					cursor.close();
		  				facade.close();
			  }
		  }
		  /**
		   * True when any row returned for the id has selected above 0; an empty cursor gives
		   * false.
		   */
		  public static boolean checkForNewLottos(int theIntID){
			  DatabaseFacade facade = DatabaseFacade.instance();
			  Cursor cursor = null;
			  boolean issel;
			  int indexselected;
			  try{
				  issel = false;
			      facade.open();
				  cursor = facade.checkForNewLottos(theIntID);
				    for (boolean b = cursor.moveToFirst(); b; b = cursor
				    		.moveToNext()) {
				    indexselected = cursor.getColumnIndex("selected");
				    if(cursor.getInt(indexselected) >0)
			    	{
				    	issel = true;
			    	}
				}
				    }finally{
				    
						if (cursor != null)
							cursor.close();
						facade.close();
					}
					return issel;  
		 
		  }
		  /**
		   * Returns the winners column of the last row returned for the result; when the cursor is
		   * empty the initial 67 is returned unchanged.
		   */
		  public static int getWinners(int result) {
		        DatabaseFacade facade = DatabaseFacade.instance();
		        Cursor cursor = null;
		        int theanswer;
		        try {
		            theanswer = 67;
		            facade.open();
		            cursor = facade.getWinners(result);
		            for (boolean b = cursor.moveToFirst(); b; b = cursor
		                    .moveToNext()) {
		                int indexwinners = cursor.getColumnIndex("winners");
		                theanswer = cursor.getInt(indexwinners);
		            }
		        } finally {
		            if (cursor != null)
		                cursor.close();
		            facade.close();
		        }
		        return theanswer;
		    }

		  /**
		   * Reads nextdate from the same getNextinfo query that getDefaultCurrency and getNextPot
		   * use; the last row wins and 0 means no row was found.
		   */
		  public static long getNextDate(int result) {
		        DatabaseFacade facade = DatabaseFacade.instance();
		        Cursor cursor = null;
		        long theanswer;
		        try {
		            theanswer = 0;
		            facade.open();
		            cursor = facade.getNextinfo(result);
		            for (boolean b = cursor.moveToFirst(); b; b = cursor
		                    .moveToNext()) {
		                int indexnextdate = cursor.getColumnIndex("nextdate");
		                theanswer = cursor.getLong(indexnextdate);
		            }
		        } finally {
		            if (cursor != null)
		                cursor.close();
		            facade.close();
		        }
		        return theanswer;
		    }
		  
		  /**
		   * Reads the currency column of the last getNextinfo row; an empty string means no row
		   * was found.
		   */
		  public static String getDefaultCurrency(int result) {
		        DatabaseFacade facade = DatabaseFacade.instance();
		        Cursor cursor = null;
		        String theanswer;
		        try {
		            theanswer = "";
		            facade.open();
		            cursor = facade.getNextinfo(result);
		            for (boolean b = cursor.moveToFirst(); b; b = cursor
		                    .moveToNext()) {
		                int indexcurrency = cursor.getColumnIndex("currency");
		                theanswer = cursor.getString(indexcurrency);
		            }
		        } finally {
		            if (cursor != null)
		                cursor.close();
		            facade.close();
		        }
		        return theanswer;
		    }

		  /**
		   * Returns the next prize amount in the currency chosen by Currencies.SELECTED_CURRENCY,
		   * read as an int from the matching value column of the last getNextinfo row; when the
		   * cursor is empty the initial 67 is returned unchanged.
		   */
		  public static int getNextPot(int result) {
		        DatabaseFacade facade = DatabaseFacade.instance();
		        Cursor cursor = null;
		        int theanswer;
		        try {
		            theanswer = 67;
		            facade.open();
		            
		            cursor = facade.getNextinfo(result);
		            for (boolean b = cursor.moveToFirst(); b; b = cursor
		                    .moveToNext()) {
		                // The euro column is the fallback: code 0 switches to defaultvalue, 3 to
		                // dollarvalue and 1 to sterlingvalue, and any other code, such as 2, keeps
		                // eurovalue. Example: with SELECTED_CURRENCY 3 the dollarvalue column is
		                // read. In this class only getLanguage sets SELECTED_CURRENCY.
		                int indexprize = cursor.getColumnIndex("eurovalue");
		                if (Currencies.SELECTED_CURRENCY == 0) {
		                    indexprize = cursor.getColumnIndex("defaultvalue");
		                }
		                if (Currencies.SELECTED_CURRENCY == 3) {
		                    indexprize = cursor.getColumnIndex("dollarvalue");
		                }
		                if (Currencies.SELECTED_CURRENCY == 1) {
		                    indexprize = cursor.getColumnIndex("sterlingvalue");
		                }
		                theanswer = cursor.getInt(indexprize);
		            }
		        } finally {
		            if (cursor != null)
		                cursor.close();
		            facade.close();
		        }
		        return theanswer;
		    }

		    /**
		     * Returns the facade's boolean, or false when the delete throws; the log label reads
		     * deletePrizes.
		     */
		    public static boolean deleteLanguage() {
		        boolean result = false;
		        DatabaseFacade facade = DatabaseFacade.instance();
		        try {
		            facade.open();
		            result = facade.deleteAllLangs();
		        } catch (Exception e) {
		            Log.e(TAG, "[deletePrizes] exception : " + e.getMessage());
		        } finally {
		            facade.close();
		        }
		        return result;
		    }

		    /**
		     * Copies the stored language and currency into the static Languages, Currencies and
		     * Localisation fields. With several rows the last one wins; with none the fields keep
		     * their current values and the existing CURRENT_LANGUAGE is returned.
		     */
		    public static int getLanguage() {
		        DatabaseFacade facade = DatabaseFacade.instance();
		        Cursor cursor = null;
		        try {
		            facade.open();
		            cursor = facade.getAllLangs();
		            for (boolean b = cursor.moveToFirst(); b; b = cursor
		                    .moveToNext()) {
		                int indexlanguage = cursor.getColumnIndex("language");
		                int indexcurrency = cursor.getColumnIndex("currency");
		                Languages.CURRENT_LANGUAGE = cursor.getInt(indexlanguage);
		                Currencies.SELECTED_CURRENCY = cursor
		                        .getInt(indexcurrency);
		                // The stored language must be a valid index into Languages.MyLanguage,
		                // since it is used directly as the array index.
		                Localisation.CurrentLanguage = Languages.MyLanguage[Languages.CURRENT_LANGUAGE]
		                        .getName();

		            }
		        } finally {
		            if (cursor != null)
		                cursor.close();
		            facade.close();
		        }
		        return Languages.CURRENT_LANGUAGE;
		    }

		    /**
		     * Calls deleteLanguage first, which opens and closes the facade on its own, then opens
		     * the facade again to save the language and currency pair; a failed delete is only
		     * logged, and the save still runs.
		     */
		    public static long saveLanguage(int theLanguage, int theCurrency) {
		        long result = -1;
		        deleteLanguage();
		        DatabaseFacade facade = DatabaseFacade.instance();
		        try {
		            facade.open();
		            result = facade.saveLang(theLanguage, theCurrency);
		        } catch (Exception e) {
		            Log.e(TAG, "[savePrize] exception : " + e.getMessage());
		        } finally {

		            facade.close();
		        }

		        return result;
		    }

		    /**
		     * Returns the timestamp string of the last row for the service, or an empty string
		     * when there is none.
		     */
		    public static String getTimestamp(int theService) {
		        String MyTimestamp = "";
		        DatabaseFacade facade = DatabaseFacade.instance();
		        Cursor cursor = null;
		        try {
		            facade.open();
		            cursor = facade.getTimestamp(theService);
		            for (boolean b = cursor.moveToFirst(); b; b = cursor
		                    .moveToNext()) {
		                int indexts = cursor.getColumnIndex("timestamp");

		                MyTimestamp = cursor.getString(indexts);

		            }
		        } finally {

		            if (cursor != null)
		                cursor.close();
		            facade.close();
		        }
		        return MyTimestamp;
		    }

		    /**
		     * Stores the timestamp string for the service; returns the facade's result, or -1
		     * after a logged exception.
		     */
		    public static long saveTimeStamp(String theTimestamp, int theService) {
		        long result = -1;
		        DatabaseFacade facade = DatabaseFacade.instance();
		        try {
		            facade.open();
		            result = facade.saveTimeStamps(theTimestamp,
		                    theService);
		        } catch (Exception e) {
		            Log.e(TAG, "[savePrize] exception : " + e.getMessage());
		        } finally {

		            facade.close();
		        }

		        return result;
		    }

		    /**
		     * Returns the facade's boolean, or false when the delete throws.
		     */
		    public static boolean deleteAllTimeStamps() {
		        boolean result = false;
		        DatabaseFacade facade = DatabaseFacade.instance();
		        try {
		            facade.open();
		            result = facade.deleteAllTimeStamps();
		        } catch (Exception e) {
		            Log.e(TAG, "[deletePrizes] exception : " + e.getMessage());
		        } finally {
		            facade.close();
		        }
		        return result;
		    }
		    

			    /**
			     * Takes the same arguments as saveSettings but writes through
			     * facade.saveMySettings instead of facade.saveSettings.
			     */
			    public static long saveMySettings(int CanCasino,int CanTicket, String theurl,int thelotto,boolean openDb) {
			        long result = -1;
			        DatabaseFacade facade = DatabaseFacade.instance();
			        try {
			          if (openDb)
			            facade.open();
			          result = facade.saveMySettings(CanCasino,CanTicket,theurl,thelotto);
			        } catch (Exception e) {
			          Log.e(TAG, e.getMessage());
			        } finally {
			          if (openDb)
			            facade.close();
			        }
			        return result;
			      }

			      /**
			       * Queries the settings with -1 as the lotto argument. For each row with tabon
			       * equal to 1, copies the tab URL and the seven language tab texts into
			       * Localisation and SettingsHandler statics, so the last such row's values are
			       * kept; rows with other values change nothing. Returns true if any row had tabon
			       * 1.
			       */
			      public static boolean ProcessTab() {
			            DatabaseFacade facade = DatabaseFacade.instance();
			            int indextabon;
			            int indexurl;
			            int indexda;
			            int indexen;
			            int indexde;
			            int indexes;
			            int indexit;
			            int indexru;
			            int indexfr;

			            Cursor cursor = null;
			            boolean theanswer = false;
			            try {
			                facade.open();
			                cursor = facade.fetchSettings(-1);
			                for (boolean b = cursor.moveToFirst(); b; b = cursor
			                        .moveToNext()) {
			                    indextabon = cursor.getColumnIndex("tabon");
			                    indexurl = cursor.getColumnIndex("taburl");
			                    indexda = cursor.getColumnIndex("tabtextdk");
			                    indexen = cursor.getColumnIndex("tabtexten");
			                    indexde = cursor.getColumnIndex("tabtextde");
			                    indexes = cursor.getColumnIndex("tabtextes");
			                    indexit = cursor.getColumnIndex("tabtextit");
			                    indexru = cursor.getColumnIndex("tabtextru");
			                    indexfr = cursor.getColumnIndex("tabtextfr");

			                    if (cursor.getInt(indextabon) == 1) {
			                        theanswer = true;
			                        Localisation.dktab = cursor.getString(indexda);
			                        Localisation.entab = cursor.getString(indexen);
			                        Localisation.detab = cursor.getString(indexde);
			                        Localisation.estab = cursor.getString(indexes);
			                        Localisation.frtab = cursor.getString(indexfr);
			                        Localisation.ittab = cursor.getString(indexit);
			                        Localisation.rutab = cursor.getString(indexru);
			                        SettingsHandler.theTabURL = cursor
			                                .getString(indexurl);
			                    }

			                }
			            } finally {
			                if (cursor != null)
			                    cursor.close();
			                facade.close();
			            }
			            return theanswer;
			        }
}
