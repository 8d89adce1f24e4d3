/*
 * Gives the app one shared SQLite database and keeps every query and write for it in one place.
 * There is one instance per process: it is created once with a Context and fetched later without
 * one, and it wraps a single writable SQLiteDatabase opened through DatabaseHelper. Callers pair
 * open() and close(), and a counter makes sure only the first open creates the connection and only
 * the balancing close releases it. Most methods are synchronized and pass ContentValues or a
 * column list straight to insert, delete, update or query on that connection. Several save methods
 * delete by key first, so they behave as replace operations.
 */
package com.jalranix.lottery.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalranix.lottery.common.CommonText;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.utilities.DateFunctions;
import com.jalranix.lottery.utilities.SettingsHandler;

public class DatabaseFacade {

	/**
	 * Static, so every caller shares it; the Context passed to the first instance(Context) call is
	 * the one kept.
	 */
	private static DatabaseFacade instance;
	private DatabaseHelper dbHelper;
	private Context context;
	private SQLiteDatabase db;
	/**
	 * Count of open() calls not yet balanced by close(); db and dbHelper are only usable while
	 * this is above zero.
	 */
	private int openCounter=0;

	/**
	 * Builds the facade only on the first call; later calls ignore theContext and return the
	 * existing object.
	 */
	public static DatabaseFacade instance(Context theContext) {
		if (instance == null)
			instance = new DatabaseFacade(theContext);
		return instance;
	}

	/**
	 * For callers that run after initialization; throws IllegalStateException until
	 * instance(Context) has been called once.
	 */
	public static DatabaseFacade instance() {
		if (instance == null)
			throw new IllegalStateException(
					"Called method on uninitialized database facade");
		return instance;
	}

	private DatabaseFacade(Context theContext) {
		this.context = theContext;
	}

	/**
	 * Must be called before any data method, since db stays null until the first open. Example:
	 * open, open, close leaves the counter at 1 and the connection open. getWritableDatabase is
	 * what makes DatabaseHelper run onCreate or onUpgrade when needed.
	 */
	public synchronized DatabaseFacade open() throws SQLException {
		if (openCounter==0){
			dbHelper = new DatabaseHelper(context);
			db = dbHelper.getWritableDatabase();		
		}
		openCounter++;
		return this;
	}

	/**
	 * Releases the connection only when this call balances the last outstanding open, that is when
	 * the counter is exactly 1 before the decrement.
	 */
	public synchronized void close() {
		if (openCounter==1){
			db.close();
			dbHelper.close();
		}
		openCounter--;
	}

	/**
	 * Returns the new SQLite row id, or -1 if insert fails.
	 */
	public synchronized long saveAppLink(String theName, String theUrl, int theActive) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("name", theName);
		initialValues.put("url", theUrl);
		initialValues.put("active", theActive);
		return db.insert("app_links_table", null, initialValues);
	}

	/**
	 * The distinct flag folds rows with the same name, url and active into one; the caller must
	 * close the returned Cursor.
	 */
	public synchronized Cursor getAllAppLinks() throws SQLException {
		Cursor result = db.query(true, "app_links_table", new String[] {
				"name", "url",
				"active"},
				null, null, null, null, null, null);
		return result;
	}

	/**
	 * True only if at least one row was removed, so an already empty table gives false.
	 */
	public synchronized boolean deleteAllAppLinks() {
		return db.delete("app_links_table", null,
				null) > 0;
	}




	/**
	 * Sessions come back newest first by inittime.
	 */
	public synchronized Cursor getAllSessions() throws SQLException {
		Cursor mCursor =
				db.query(true, "session_table", new String[] {
						"_id",
						"session",
						"inittime"},
						null, null, null, null, "inittime desc",
						null);
		return mCursor;
	}

	public synchronized long saveSession(String theSessionId, long theTimestamp) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("session", theSessionId);
		initialValues.put("inittime", theTimestamp);
		return db.insert("session_table", null, initialValues);
	}

	/**
	 * theSessionId is bound as a parameter; every row whose session differs is removed and
	 * matching rows stay. Returns false when there was nothing else to delete.
	 */
	public synchronized boolean deleteAllSessionsExcept(String theSessionId) {
		return db.delete("session_table", "session<>?",
				new String[] { String.valueOf(theSessionId) }) > 0;
	}

	// results

	public synchronized long saveResult(int theId, long theResultDate, int theDrawNumber, int theBallSetUsedId, int theMachineNameUsedId) {
		// resultid holds the caller's theId; the value returned is the SQLite row id, not theId.
		ContentValues initialValues = new ContentValues();
		initialValues.put("resultid", theId);
		initialValues.put("resultdate", theResultDate);
		initialValues.put("drawnumber", theDrawNumber);
		initialValues.put("ballsetusedid", theBallSetUsedId);
		initialValues.put("machinenameusedid", theMachineNameUsedId);
		return db.insert("results_table", null, initialValues);
	}

	/**
	 * Only the results_table row is removed; balls and prizes for the same id go through
	 * deleteBalls and deletePrizes.
	 */
	public synchronized boolean deleteResult(int theResultId) {
		return db.delete("results_table", "resultid"
				+ CommonText.EQUALS + theResultId, null) > 0;
	}

	/**
	 * Returns an empty Cursor when no row has this resultid.
	 */
	public synchronized Cursor getResultVoById(int theResultId) {
		Cursor mCursor =
				db.query(true, "results_table", new String[] {
						"_id",
						"resultid",
						"resultdate",
						"ballsetusedid",
						"drawnumber",
						"machinenameusedid"},
						"resultid" + CommonText.EQUALS + theResultId, null,
						null, null, null, null);
		return mCursor; 
	}

	/**
	 * Ordered by resultdate descending and limited to ten rows; query takes the limit as a string.
	 */
	public synchronized Cursor getLast10ResultVos() {
		Cursor mCursor =
				db.query(true, "results_table", new String[] {
						"_id",
						"resultid",
						"resultdate",
						"ballsetusedid",
						"drawnumber",
						"machinenameusedid"},
						null, null,
						null, null, "resultdate desc", "10");
		return mCursor; 
	}

	/**
	 * Ascending resultdate with limit 1 picks the earliest lotteries_table row for the lotto;
	 * getFirstResultID reads the result column of that same row.
	 */
	public synchronized Cursor getInitialResult1(int theLottoID) {

		Cursor cursor;
		cursor = db.query(true, "lotteries_table",
				new String[] { "_id",
						"lotto",
						"resultdate",
						"updateneeded",
						"result" },
						"lotto" + CommonText.EQUALS + theLottoID, null, null,null,"resultdate", "1");

		return cursor;
	}

	/**
	 * Runs the same query as getResultVoById.
	 */
	public synchronized Cursor getInitialResult2(int theresult) {

		Cursor mCursor =
				db.query(true, "results_table", new String[] {
						"_id",
						"resultid",
						"resultdate",
						"ballsetusedid",
						"drawnumber",
						"machinenameusedid"},
						"resultid" 
						+ CommonText.EQUALS + theresult, null,
						null, null, null, null);
		return mCursor; 
	}

	/**
	 * Every result, newest first.
	 */
	public synchronized Cursor getAllResultsVos() {

		Cursor mCursor =
				db.query(true, "results_table", new String[] {
						"_id",
						"resultid",
						"resultdate",
						"ballsetusedid",
						"drawnumber",
						"machinenameusedid"},
						null, null,
						null, null, "resultdate desc", null);
		return mCursor; 
	}

	/**
	 * thelotto is an index into Lotteries.MyLotto, and the stored lotto id is taken from that
	 * entry. An index outside the array throws ArrayIndexOutOfBoundsException before any query
	 * runs. Rows come back newest first.
	 */
	public synchronized Cursor getAllCheckerResultsVos(int thelotto) {

		Cursor mCursor =
				db.query(true, "lotteries_table", new String[] {
						"_id",
						"lotto",

						"resultdate",
						"updateneeded",
						"result"},
						"lotto" + CommonText.EQUALS + Lotteries.MyLotto[thelotto].getID(), null, null,null,"resultdate DESC",null);
		return mCursor; 
	}

	/**
	 * Returns the ball rows for one result in no set order.
	 */
	public synchronized Cursor fetchBallsByResultId(int theResultId) {
		Cursor mCursor =
				db.query(true, "balls_table", new String[] {
						"_id",
						"resultid",						
						"ballid",
						"ballvalue"},
						"resultid" + CommonText.EQUALS + theResultId,
						null, null, null, null, null);
		return mCursor; 
	}
	/**
	 * A row must match both saveset and ballid.
	 */
	public synchronized Cursor fetchCheckerBalls(int theSaveSet,int theId) {
		Cursor mCursor =
				db.query(true, "checker_balls_table", new String[] {
						"_id",
						"saveset",						
						"ballid",
						"ballvalue"},
						"saveset" + CommonText.EQUALS + theSaveSet + " AND " +
								"ballid" + CommonText.EQUALS + theId,
								null, null, null, null, null);
		return mCursor; 
	}

	/**
	 * Nothing is deleted first, so saving the same values twice stores two rows.
	 */
	public long saveBall(int theResultId, int theId, int theValue) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("ballid", theId);
		initialValues.put("resultid", theResultId);
		initialValues.put("ballvalue", theValue);
		return db.insert("balls_table", null, initialValues);
	}

	/**
	 * Checker balls are grouped by saveset rather than by result; like saveBall, this only
	 * appends.
	 */
	public long saveCheckerBall(int theSaveSet,int theId, int theValue) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("ballid", theId);
		initialValues.put("saveset", theSaveSet);
		initialValues.put("ballvalue", theValue);
		return db.insert("checker_balls_table", null, initialValues);
	}

	/**
	 * Removes every ball row of the result.
	 */
	public synchronized boolean deleteBalls(int theResultId) {
		return db.delete("balls_table", "resultid"
				+ CommonText.EQUALS + theResultId, null) > 0;
	}

	/**
	 * Removes every value stored under this ballid within the saveset.
	 */
	public synchronized boolean deleteCheckerBalls(int theID, int theSaveSet) {
		return db.delete("checker_balls_table",  	
				"ballid"+ CommonText.EQUALS + theID + " AND " +  
				"saveset" + CommonText.EQUALS + theSaveSet, null) > 0;
	}

	/**
	 * Matches on result and value only, so rows with that value are removed whatever their ballid.
	 */
	public synchronized boolean deleteBall(int theResultId, int theValue) {
		return db.delete("balls_table", "resultid"
				+ CommonText.EQUALS + theResultId + " AND " 
				+ "ballvalue" + CommonText.EQUALS + theValue, null) > 0;
	}

	/**
	 * The narrowest checker delete: saveset, value and ballid must all match.
	 */
	public synchronized boolean deleteCheckerBall(int theSaveSet, int theID, int theValue) {
		return db.delete("checker_balls_table",  
				"saveset" + CommonText.EQUALS + theSaveSet  
				+ " AND " + "ballvalue" + CommonText.EQUALS + theValue
				+ " AND " + "ballid"+ CommonText.EQUALS + theID, null) > 0;
	}

	/**
	 * The money values are stored as the strings given. thenextdraw goes to nextdate, and theSort
	 * to sort_type, which orders fetchPrizeByResultId and is filtered to 1 in getWinners.
	 */
	public synchronized long savePrize(int theResultId, int thePrizeId,String dollarvalue, String sterlingvalue, String eurovalue, 
			String defaultvalue,String currency,int theResultAlt, int theRollover, int theWinners,long thenextdraw, int theSort) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("resultid", theResultId);
		initialValues.put("prizeid", thePrizeId);
		initialValues.put("dollarvalue", dollarvalue);
		initialValues.put("sterlingvalue", sterlingvalue);
		initialValues.put("eurovalue", eurovalue);
		initialValues.put("defaultvalue", defaultvalue);
		initialValues.put("currency", currency);
		initialValues.put("resultalt", theResultAlt);
		initialValues.put("rollover", theRollover);
		initialValues.put("winners", theWinners);
		initialValues.put("nextdate", thenextdraw);
		initialValues.put("sort_type", theSort);
		return db.insert("prizes_table", null, initialValues);
	}

	/**
	 * Removes all prize rows of the result.
	 */
	public synchronized boolean deletePrizes(int theResultId) {
		return db.delete("prizes_table", "resultid"
				+ CommonText.EQUALS + theResultId, null) > 0;
	}

	/**
	 * Ordered by sort_type ascending; nextdate is not selected here, unlike in getWinners and
	 * getNextinfo.
	 */
	public synchronized Cursor fetchPrizeByResultId(int theResultId) {
		Cursor mCursor =
				db.query(true, "prizes_table", new String[] {
						"_id",
						"resultid",						
						"prizeid",
						"eurovalue",
						"dollarvalue",
						"sterlingvalue",
						"defaultvalue",
						"currency",
						"resultalt",
						"rollover",
						"winners",
						"sort_type"},
						"resultid" + CommonText.EQUALS + theResultId,
						null, null, null, "sort_type", null);
		return mCursor; 
	}

	/**
	 * Appends a row each time; deleteUpdates is the only way to clear earlier rows.
	 */
	public synchronized long saveUpdates(int TheUpdate, String theTimestamp, String theurl) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("updaterequired", TheUpdate);
		initialValues.put("datelastchecked", theTimestamp);
		initialValues.put("url", theurl);
		return db.insert("update_table", null, initialValues);
	}

	/**
	 * Returns every row of update_table, unfiltered.
	 */
	public synchronized Cursor fetchUpdates() {
		Cursor mCursor =
				db.query(true, "update_table", new String[] {
						"_id",
						"updaterequired",						
						"datelastchecked",
						"url"},
						null,
						null, null, null, null, null);
		return mCursor; 
	}

	public synchronized void deleteUpdates() {
		db.delete("update_table", null, null);

	}




	/**
	 * Deleting by lotto first keeps one row per lotto. The tab columns are not written, so they
	 * take the table's defaults; saveMySettings fills them.
	 */
	public synchronized long saveSettings(int CanCasino, int CanTickets, String theurl, int thelotto) {
		db.delete("settings_table", "lotto"
				+ CommonText.EQUALS + thelotto, null);		
		ContentValues initialValues = new ContentValues();
		initialValues.put("casino", CanCasino);
		initialValues.put("tickets", CanTickets);
		initialValues.put("ticketurl", theurl);
		initialValues.put("lotto", thelotto);


		return db.insert("settings_table", null, initialValues);
	}

	/**
	 * Reads the rows of every lotto, and the lotto column is not returned, so rows cannot be told
	 * apart by lotto.
	 */
	public synchronized Cursor fetchSettings() {
		Cursor mCursor =
				db.query(true, "settings_table", new String[] {
						"_id",
						"casino",						
						"tickets",
						"ticketurl"},
						null,
						null, null, null, null, null);
		return mCursor; 
	}

	/**
	 * Returns the full column set, including the tab text that saveMySettings writes.
	 */
	public synchronized Cursor fetchSettings(int thelotto) {
		Cursor mCursor =
				db.query(true, "settings_table", new String[] {
						"_id",
						"casino",						
						"tickets",
						"lotto",
						"ticketurl",
						"taburl",
						"tabtexten",
						"tabtextdk",
						"tabtextes",
						"tabtextde",
						"tabtextru",
						"tabtextit",
						"tabtextfr",
						"tabon"},
						"lotto" + CommonText.EQUALS + thelotto,
						null, null, null, null, null);
		return mCursor; 
	}


	/**
	 * Clears the settings rows for all lottos.
	 */
	public synchronized void deleteSettings() {
		db.delete("settings_table", null, null);

	}

	/**
	 * Clears every lotteries_table row, including the updateneeded flags.
	 */
	public synchronized void deleteLotteries() {
		db.delete("lotteries_table", null, null);

	}


	/**
	 * Returns the newest thenumber rows for the lotto; for example, thenumber 5 becomes the limit
	 * string "5".
	 */
	public synchronized Cursor getLottery(int theLottoID, int thenumber) {
		String thenumberstr = Integer.toString(thenumber);
		Cursor cursor;
		cursor = db.query(true, "lotteries_table",
				new String[] { "_id",
						"lotto",
						"resultdate",
						"updateneeded",
						"result" },
						"lotto" + CommonText.EQUALS + theLottoID, null, null,null,"resultdate DESC", thenumberstr);

		return cursor;
	}


	/**
	 * Returns a Cursor over all of the lotto's rows, newest first, so the caller can read
	 * getCount().
	 */
	public synchronized Cursor countResults(int theLottoID) {

		Cursor cursor;
		cursor = db.query(true, "lotteries_table",
				new String[] { "_id",
						"lotto",
						"resultdate",
						"updateneeded",
						"result" },
						"lotto" + CommonText.EQUALS + theLottoID, null, null,null,"resultdate DESC", null);

		return cursor;
	}


	/**
	 * Returns the row for the result; its updateneeded value is the "1" set by saveLotteries or
	 * whatever setResultUpdated stored last.
	 */
	public synchronized Cursor isUpdateNeeded(int theResultID) {

		Cursor cursor;
		cursor = db.query(true, "lotteries_table",
				new String[] { "_id",
						"lotto",
						"resultdate",
						"updateneeded",
						"result" },
						"result" + CommonText.EQUALS + theResultID, null, null,null, null, null);

		return cursor;
	}


	/**
	 * Only prize rows with sort_type 1 for the result are returned.
	 */
	public synchronized Cursor getWinners(int theResult) {

		Cursor cursor;
		cursor = db.query(true, "prizes_table",
				new String[] { 
						"_id",
						"winners",
						"sort_type",
						"eurovalue",
						"dollarvalue",
						"sterlingvalue",
						"defaultvalue",
						"currency",
						"rollover",
						"nextdate",
						"resultid" },
						"resultid" + CommonText.EQUALS + theResult + " AND sort_type=1", null, null,null, null, null);

		return cursor;
	}


	/**
	 * Only reads; returns every lottos_table row, unfiltered.
	 */
	public synchronized Cursor updateLottos() {

		Cursor cursor;
		cursor = db.query(true, "lottos_table",
				new String[] { 
						"_id",
						"lotto",
						"intid",
						"selected",
						"lottoname",
						"region",
						"lastupdated"},
						null,null,null,null, null, null);

		return cursor;
	}


	/**
	 * Compares intid with LIKE against the decimal text of theIntID; for example, 42 gives intid
	 * LIKE 42.
	 */
	public synchronized Cursor checkForNewLottos(int theIntID) {

		Cursor cursor;
		cursor = db.query(true, "lottos_table",
				new String[] { 
						"_id",
						"lotto",
						"intid",
						"selected",
						"lottoname",
						"region",
						"lastupdated"},
						"intid LIKE " + Integer.toString(theIntID), null, null,null,null, null);

		return cursor;
	}

	/**
	 * Selects the prize row with prizeid 15 for the result, including its nextdate.
	 */
	public synchronized Cursor getNextinfo(int theResult) {

		Cursor cursor;
		cursor = db.query(true, "prizes_table",
				new String[] { 
						"_id",
						"winners",
						"sort_type",
						"eurovalue",
						"dollarvalue",
						"sterlingvalue",
						"defaultvalue",
						"currency",
						"rollover",
						"nextdate",
						"prizeid",
						"resultid"},
						"resultid" + CommonText.EQUALS + theResult + " AND prizeid=15", null, null,null, null, null);

		return cursor;
	}

	/**
	 * Reads and closes its own cursor. It returns the lotto of the last matching row, or 0 when no
	 * row has this result.
	 */
	public synchronized int getLotto(int theResultID) {

		Cursor cursor;
		int thelotto = 0;
		cursor = db.query(true, "lotteries_table",
				new String[] { "_id",
						"lotto",
						"resultdate",
						"updateneeded",
						"result" },
						"result" + CommonText.EQUALS + theResultID, null,null,null, null, null);

		// If several rows matched, each iteration overwrites thelotto; saveLotteries keeps one row
		// per result.
		for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor.moveToNext()) {

			int indexlotto = cursor.getColumnIndex("lotto");
			thelotto = cursor.getInt(indexlotto);
		}
		cursor.close();
		return thelotto;

	}

	/**
	 * Same query as getInitialResult1, but it returns the result of the earliest row, or 0 when
	 * the lotto has no rows, and closes the cursor itself.
	 */
	public synchronized int getFirstResultID(int theLottoID) {

		Cursor cursor;
		int theresult = 0;
		cursor = db.query(true, "lotteries_table",
				new String[] { "_id",
						"lotto",
						"resultdate",
						"updateneeded",
						"result" },
						"lotto" + CommonText.EQUALS + theLottoID, null, null,null,"resultdate", "1");

		for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor.moveToNext()) {

			int indexresult = cursor.getColumnIndex("result");
			theresult = cursor.getInt(indexresult);
		}
		cursor.close();
		return theresult;

	}



	/**
	 * theLottoID is stored as lotto and theResultID as result. Any row with the same result is
	 * deleted first, so each result id has one row, always stored with updateneeded "1".
	 */
	public synchronized long saveLotteries(int theLottoID, int theResultID, long theResultDate) {
		db.delete("lotteries_table", "result"
				+ CommonText.EQUALS + theResultID, null);		
		ContentValues initialValues = new ContentValues();
		initialValues.put("lotto", theLottoID);
		initialValues.put("result", theResultID);
		initialValues.put("resultdate", theResultDate);
		initialValues.put("updateneeded", "1");

		return db.insert("lotteries_table", null, initialValues);
	}


	/**
	 * Returns the number of rows changed, widened to long; this is 0 when no lotteries_table row
	 * has this result.
	 */
	public synchronized long setResultUpdated(int theResultID, String theSwitch) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("updateneeded", theSwitch);

		return db.update("lotteries_table", initialValues, "result" + CommonText.EQUALS + theResultID,
				null);
	}


	/**
	 * Deleting by lotto first keeps one row per lotto; lastupdated is taken from
	 * DateFunctions.GetDateNow() at save time.
	 */
	public synchronized long saveLottos(int thelotto,int theregion, int selected, int myid) {
		db.delete("lottos_table", "lotto"
				+ CommonText.EQUALS + thelotto , null);	
		ContentValues initialValues = new ContentValues();
		initialValues.put("intid", myid);
		initialValues.put("lotto", thelotto);
		initialValues.put("selected", selected);
		initialValues.put("region", theregion);
		initialValues.put("lastupdated", DateFunctions.GetDateNow());
		return db.insert("lottos_table", null, initialValues);
	}



	/**
	 * Clearing the whole table first keeps local_table to a single row.
	 */
	public synchronized long saveLang(int theLanguage, int theCurrency) {
		db.delete("local_table", null, null);
		ContentValues initialValues = new ContentValues();
		initialValues.put("language", theLanguage);
		initialValues.put("currency", theCurrency);
		return db.insert("local_table", null, initialValues);
	}

	/**
	 * Normally one row, because saveLang clears the table before inserting.
	 */
	public synchronized Cursor getAllLangs() throws SQLException {
		Cursor result = db.query(true, "local_table", new String[] {
				"language",
				"currency"},
				null, null, null, null, null, null);
		return result;
	}

	public synchronized boolean deleteAllLangs() {
		return db.delete("local_table", null,
				null) > 0;
	}


	/**
	 * Deleting by service first keeps one timestamp row per service.
	 */
	public synchronized long saveTimeStamps(String theTimeStamp,int theService) {
		db.delete("timestamp_table", "service"
				+ CommonText.EQUALS + theService, null);
		ContentValues initialValues = new ContentValues();
		initialValues.put("timestamp", theTimeStamp);
		initialValues.put("service", theService);
		return db.insert("timestamp_table", null, initialValues);
	}

	/**
	 * Returns an empty Cursor when the service has never been saved.
	 */
	public synchronized Cursor getTimestamp(int theService) throws SQLException {
		Cursor result = db.query(true, "timestamp_table", new String[] {
				"timestamp",
				"service"},
				"service" + CommonText.EQUALS + theService, null, null, null, null, null);
		return result;
	}

	/**
	 * True only if at least one timestamp row was removed.
	 */
	public synchronized boolean deleteAllTimeStamps() {
		return db.delete("timestamp_table", null,
				null) > 0;
	}


	/**
	 * Works like saveSettings but also writes the tab columns from SettingsHandler's static
	 * fields. Those fields are read at call time, so they must already hold the wanted values.
	 */
	public synchronized long saveMySettings(int CanCasino, int CanTickets, String theurl,	int thelotto) {
		db.delete("settings_table", "lotto"
				+ CommonText.EQUALS + thelotto, null);		
		ContentValues initialValues = new ContentValues();
		initialValues.put("casino", CanCasino);
		initialValues.put("tickets", CanTickets);
		initialValues.put("ticketurl", theurl);
		initialValues.put("lotto", thelotto);
		initialValues.put("taburl", SettingsHandler.theTabURL);
		initialValues.put("tabtexten", SettingsHandler.enTab);
		initialValues.put("tabtextes", SettingsHandler.esTab);
		initialValues.put("tabtextdk", SettingsHandler.daTab);
		initialValues.put("tabtextde", SettingsHandler.deTab);
		initialValues.put("tabtextit", SettingsHandler.itTab);
		initialValues.put("tabtextru", SettingsHandler.ruTab);
		initialValues.put("tabtextfr", SettingsHandler.frTab);
		initialValues.put("tabon", SettingsHandler.tabOn);

		return db.insert("settings_table", null, initialValues);
	}


}
