/*
 * Pairs a lottery's server id with the ResultVO list read for it; getResults hands out the live
 * list, which is how callers add results, since there is no setter.
 */
package com.jalranix.lottery.model.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * A lottery from a results feed: its server id and the results read for it.
 * The results list is never null.
 */
public class LotteryVO {

	private int id;
	private List<ResultVO> results = new ArrayList<ResultVO>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public List<ResultVO> getResults() {
		return results;
	}
}
