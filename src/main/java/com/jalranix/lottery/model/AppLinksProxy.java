/*
 * Keeps an in-memory list of application links that mirrors the rows returned by DatabaseFacade.
 * The constructor fills the list at once. Saving writes through DB and then rebuilds the list from
 * a fresh query, so the list reflects what is stored rather than what callers passed in.
 */
package com.jalranix.lottery.model;

import android.database.Cursor;

import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.database.DatabaseFacade;
import com.jalranix.lottery.model.vo.ApplicationVO;

import java.util.ArrayList;
import java.util.List;

public class AppLinksProxy extends Proxy {
	public static final String TAG = AppLinksProxy.class.getSimpleName();
	public static final String NAME = "proxy.app.links";
	
	public static final String LOTTO_NAME = "lotto";
	public static final String PLUS_5_NAME = "plus5";
	public static final String IRISH_NAME = "irish";
	public static final String EUROMILIONS_NAME = "euromillions";
	public static final String THUNDERBALL_NAME = "thunderball";

	public static final String CURRENT_BUILD_NAME = LOTTO_NAME;
	public static final int ACTIVE_ID = 1;
		
	private List<ApplicationVO> appList = new ArrayList<ApplicationVO>();  
					
	public AppLinksProxy() {
		super(NAME);
		
		// Loading here means a newly constructed proxy already holds the stored links.
		loadFromDatabase();
	}
	
	public void saveAppLinks(List<ApplicationVO> theList)
	{
		// Rows are written before the reload, so the rebuilt list includes them; an empty input
		// writes nothing but the list is still reloaded.
		saveToDB(theList);
		loadFromDatabase();
	}
	
	private void saveToDB(List<ApplicationVO> theList) {
		
		if(theList.size() == 0)
			return;
		
		for(ApplicationVO appLinkVO : theList)
			DB.saveAppLink(appLinkVO);
	}

	public void initializeFromDatabase() {
		loadFromDatabase();
	}

	private void loadFromDatabase() {
		// Clearing first makes each load replace the list instead of appending duplicates.
		appList.clear();

		DatabaseFacade db = DatabaseFacade.instance();
		Cursor cursor = null;
		try {
			db.open();

			cursor = db.getAllAppLinks();
	    	// moveToFirst returns false on an empty cursor, so a table with no rows leaves the
	    	// list empty.
	    	for(boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor.moveToNext())
	    	{
	    		int indexName = cursor.getColumnIndex("name");
	    		int indexUrl = cursor.getColumnIndex("url");
	    		int indexActive = cursor.getColumnIndex("active");
	    		
	    		ApplicationVO result = new ApplicationVO();
	    		result.setName(cursor.getString(indexName));
	    		result.setUrl(cursor.getString(indexUrl));
	    		result.setActive(cursor.getInt(indexActive));
	    		
	    		appList.add(result);
	    	}
		}
	    finally {
	        // The cursor is still null if open or the query throws, hence the check; the database
	        // is closed either way.
	        if (cursor != null)
	        	cursor.close();
	        db.close();
	    }		
	}
	
	/**
	 * This is the same list object that each reload clears and refills, so callers holding it see
	 * later reloads.
	 */
	public List<ApplicationVO> getAppList() {
		return appList;
	}
	
	public static int getDrawableForApplication(ApplicationVO theApplication) {
		return -1;
	}
}
