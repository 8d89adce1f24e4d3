package com.jalranix.lottery.model.enums;

/**
 * Data structure in order to store the lottery ball's set identification.
 * 
 */
public enum BallSetUsedID {
	/**
	 * Constants are listed alphabetically, not by key. Keys run 1 and 3 to 14 with no 2, so look
	 * them up by getKey, never by ordinal().
	 */
	AMETHYST(1,"Amethyst"),
	ARTHUR(10,"Arthur"),
	GALAHAD(11,"Galahad"),
	GARNET(8,"Garnet"),
	GUINEVERE(12,"Guinevere"),
	LANCELOT(9,"Lancelot"),
	MERLIN(13,"Merlin"),
	/**
	 * valueOf(String) matches the constant name MOONSTINE, while toString returns "Moonstone".
	 */
	MOONSTINE(6,"Moonstone"),
	OPAL(5,"Opal"),
	PEARL(7,"Pearl"),
	SAPPHIRE(3,"Sapphire"),
	TOPAZ(4,"Topaz"),
	VYVYAN(14,"Vyvyan");


	// Stores the key of the value.
	private final int key;
	
	// Stores the value of the value.
	private final String value;

	/**
	 * Creates an instance of {@link BallSetUsedID} with specified parameters
	 * 
	 * @param theKey
	 *            : The key of the value.
	 * @param theName
	 *            : The value of the value.
	 */
	private BallSetUsedID(int theKey, String theName) {

		// Initializes the attributes.
		this.key = theKey;
		this.value = theName;
	}

	/**
	 * Returns The key of the {@link BallSetUsedID} value.
	 * 
	 * @return The key of the {@link BallSetUsedID} value.
	 */
	public int getKey() {
		return key;
	}

	/**
	 * Returns the name of the lottery ball's set identification.
	 * 
	 * @return The name of the lottery ball's set identification.
	 */
	@Override
	public String toString() {
		return value;
	}
}
