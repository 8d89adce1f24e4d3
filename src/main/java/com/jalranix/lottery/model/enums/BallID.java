package com.jalranix.lottery.model.enums;

/**
 * Data structure in order to store lottery ball's identification.
 * 
 */
public enum BallID {
	/**
	 * Keys 1 and 2 are the stored ball ids. toString gives the display label, not the constant
	 * name.
	 */
	BALL(1, "Ball"), BONUS_BALL(2, "Bonus Ball");

	// Stores the key of the value.
	private final int key;

	// Stores the value of the value.
	private final String value;

	/**
	 * Creates an instance of {@link BallID} with specified parameters.
	 * 
	 * @param theKey
	 *            : The key of the value.
	 * @param theValue
	 *            : The value of the value.
	 */
	private BallID(int theKey, String theValue) {

		// Initializes the attributes.
		this.key = theKey;
		this.value = theValue;
	}

	/**
	 * Returns the key of the value.
	 * 
	 * @return The key of the value.
	 */
	public int getKey() {
		return key;
	}

	/**
	 * Returns the name of the lottery ball's identification.
	 * 
	 * @return The name of the lottery ball's identification.
	 */
	@Override
	public String toString() {
		return value;
	}
}
