/*
 * Represents one ball by its ball-set id and value; ordering uses the value alone while equality
 * and hashing use both, so two balls of different sets with the same value sort as equal yet stay
 * unequal in a list.
 */
package com.jalranix.lottery.model.vo;

/**
 * One ball: the id of its ball set and its drawn or picked value.
 * Sorted by value; two balls are equal when both id and value match, so a new BallVO built from
 * a tapped number removes the stored one from a list.
 */
public class BallVO implements Comparable<BallVO> {

	private int id;
	private int value;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public int compareTo(BallVO theBall) {
		return Integer.compare(value, theBall.value);
	}

	@Override
	public boolean equals(Object theObject) {
		if (!(theObject instanceof BallVO)) {
			return false;
		}
		BallVO aBall = (BallVO) theObject;
		return id == aBall.id && value == aBall.value;
	}

	@Override
	public int hashCode() {
		// For id 66 and value 2 this gives 31 * 66 + 2 = 2048; equal balls always get equal hashes
		// because both fields feed it.
		return 31 * id + value;
	}
}
