/*
 * Saves and reads prize lists for each result id through DB. Saving deletes that result's prizes
 * and writes the new ones between one DB.open and DB.close; an empty list returns early and leaves
 * the stored prizes unchanged.
 */
package com.jalranix.lottery.model;

import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.PrizeVO;

import java.util.List;

public class PrizeProxy extends Proxy {
	
	private static final String TAG = PrizeProxy.class.getSimpleName();			
	public static final String NAME = "proxy.prize";
	
	public PrizeProxy() {
		super(NAME);
	}
	
	public void savePrizeList(int theResultId, List<PrizeVO> thePrizeList)
	{
		if(thePrizeList.size() == 0)
			return;
		
		DB.open();
		DB.deletePrizes(theResultId, false);
		
		for(PrizeVO prizeVO : thePrizeList)
			DB.savePrize(theResultId, prizeVO, false);
		
		DB.close();		
	}
	
	public List<PrizeVO> getPrizes(int theResultId)
	{
		return DB.getPrizes(theResultId);
	}

}
