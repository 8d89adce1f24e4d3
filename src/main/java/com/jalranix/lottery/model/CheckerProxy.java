/*
 * Tracks the balls a user picks for checking. It keeps them in an in-memory list and mirrors each
 * add, delete and reset into the database through DB. It also holds the latest 180-day result list
 * in memory.
 */
package com.jalranix.lottery.model;

import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.BallVO;
import com.jalranix.lottery.model.vo.ResultVO;

import java.util.ArrayList;
import java.util.List;

public class CheckerProxy extends Proxy {
	public static final String TAG = CheckerProxy.class.getSimpleName();
	public static final String NAME = "proxy.checker";

	private static final int CHECKER_RESULT = -1;
	public static final int MAX_MAP_SIZE = 6;
	public static final int PRIMARY = 1;

	private List<BallVO> ballList = new ArrayList<BallVO>();
	private List<List<ResultVO>> results = new ArrayList<List<ResultVO>>();

	public CheckerProxy() {
		super(NAME);

		validateDatabaseState();
	}
	
	/**
	 * Returns the list most recently passed to set180DayResults, or null if none has been set.
	 */
	public List<ResultVO> get180DayResults() {
		synchronized (results) {
			int size = results.size();
			List<ResultVO> result = null; 
			if(size > 0) 
				result = results.get(size-1);
			return result;
		}
	}
	
	/**
	 * The older entry is removed before adding, so results holds at most one list: 0 becomes 1 on
	 * the first call, then each later call goes 1, 0, 1.
	 */
	public void set180DayResults(List<ResultVO> theList) {
		synchronized (results) {
			if (results.size() > 0)
				results.remove(0);
			results.add(theList);
		}
	}

	private void validateDatabaseState() {
		if (ballList.size() > MAX_MAP_SIZE) {
			reset();
		}
	}

	private void loadBalls() {
		return;
	}

	/**
	 * Clears the in-memory picks and deletes the balls stored under CHECKER_RESULT.
	 */
	public void reset() {
		ballList.clear();
		DB.deleteBallsOfResult(CHECKER_RESULT, true);
	}

	public void reset(int theid) {
		ballList.clear();
		DB.deleteCheckerBalls(PRIMARY, theid, true);
	}

	public List<BallVO> getBallList() {
		return ballList;
	}

	public void saveBall(BallVO theBall) {
		ballList.add(theBall);
		DB.saveCheckerBall(PRIMARY, theBall, true);
	}

	public void deleteBall(BallVO theBall) {
		ballList.remove(theBall);
		DB.deleteCheckerBall(PRIMARY, theBall, true);
	}

	/**
	 * True only at exactly MAX_MAP_SIZE (6) balls, not above it.
	 */
	public boolean isMaxBallsSelected() {
		return (ballList.size() == MAX_MAP_SIZE);
	}

}
