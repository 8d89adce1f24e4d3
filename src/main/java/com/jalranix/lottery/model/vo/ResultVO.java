package com.jalranix.lottery.model.vo;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * All the data concerning a lottery result.
 * 
 */

public class ResultVO {

	/**
	 * The debug tag.
	 */
	private static final String TAG = ResultVO.class.getSimpleName();
	private int id;
	private long resultdate;
	private int drawnumber;
	private int ballsetusedid;
	private int machinenameusedid;

	/**
	 * Starts empty. getBalls returns this same list and setBalls stores the given list without
	 * copying, so callers share it.
	 */
	private List<BallVO> balls = new ArrayList<BallVO>();

	public void initialize(Cursor aCursor) {
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the resultdate
	 */
	public long getResultdate() {
		return resultdate;
	}

	/**
	 * @param resultdate
	 *            the resultdate to set
	 */
	public void setResultdate(long resultdate) {
		this.resultdate = resultdate;
	}

	/**
	 * @return the drawnumber
	 */
	public int getDrawnumber() {
		return drawnumber;
	}

	/**
	 * @param drawnumber
	 *            the drawnumber to set
	 */
	public void setDrawnumber(int drawnumber) {
		this.drawnumber = drawnumber;
	}

	/**
	 * @return the ballsetusedid
	 */
	public int getBallsetusedid() {
		return ballsetusedid;
	}

	/**
	 * @param ballsetusedid
	 *            the ballsetusedid to set
	 */
	public void setBallsetusedid(int ballsetusedid) {
		this.ballsetusedid = ballsetusedid;
	}

	/**
	 * @return the machinenameusedid
	 */
	public int getMachinenameusedid() {
		return machinenameusedid;
	}

	/**
	 * @param machinenameusedid
	 *            the machinenameusedid to set
	 */
	public void setMachinenameusedid(int machinenameusedid) {
		this.machinenameusedid = machinenameusedid;
	}

	public List<BallVO> getBalls() {
		return balls;
	}

	public void setBalls(List<BallVO> balls) {
		this.balls = balls;
	}

	/**
	 * Identity is the id alone; date, draw number, ball set and balls are ignored.
	 */
	@Override
	public boolean equals(Object theObj) {

		// The resulting value.
		boolean result = false;

		// Is it a result ?
		if (theObj instanceof ResultVO) {

			// Cast the object into a result.
			ResultVO inObj = (ResultVO) theObj;

			// Are the models not null and have they the same value ?
			result = inObj != null && this.id == inObj.id;
		}

		// Returns the resulting value.
		return result;
	}

	/**
	 * Returns the id, so results that are equal by id hash alike.
	 */
	@Override
	public int hashCode() {
		return id;
	}

}
