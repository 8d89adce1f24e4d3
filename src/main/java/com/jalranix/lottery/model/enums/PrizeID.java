package com.jalranix.lottery.model.enums;

/**
 * Data structure in order to store the prize identification.
 * 
 */
public class PrizeID {
	
	/**
	 * The debug tag.
	 */
	private static final String TAG = PrizeID.class.getSimpleName();
	/**
	 * Data structure in order to store the prize identification values.
	 * 
	 */
	public interface Constants {
		/**
		 * The ids are sparse (4, 7, 10, 13, 14) and must match the stored prize ids. Any other
		 * value resolves to UNDEFINED.
		 */
		public static final int UNDEFINED = -1;
		public static final int MATCH_3 = 4;
		public static final int MATCH_4 = 7;
		public static final int MATCH_5 = 10;
		public static final int MATCH_5_PLUS_BONUS = 13;
		public static final int MATCH_6 = 14;
	}


	
	public static final int FORBIDDEN_ID = 15;

	/**
	 * Prize's corresponding value.
	 */
	private final int value;

	/**
	 * Prize's corresponding name.
	 */
	private final String name;

	/**
	 * {@link PrizeID} containing all the prize identification values.
	 */
	public static final PrizeID UNDEFINED = new PrizeID(Constants.UNDEFINED, "");
	/**
	 * These are shared instances. valueOf always returns one of them, never a new object and never
	 * null.
	 */
	public static final PrizeID MATCH_3 = new PrizeID(Constants.MATCH_3, "Match 3");
	public static final PrizeID MATCH_4 = new PrizeID(Constants.MATCH_4, "Match 4");
	public static final PrizeID MATCH_5 = new PrizeID(Constants.MATCH_5, "Match 5");
	public static final PrizeID MATCH_5_PLUS_BONUS = new PrizeID(Constants.MATCH_5_PLUS_BONUS, "Match 5 + Bonus");
	public static final PrizeID MATCH_6 = new PrizeID(Constants.MATCH_6, "Match 6");

	/**
	 * Creates an instance of the {@link PrizeID} with specified parameters.
	 * 
	 * @param theValue
	 *            : The corresponding prize's value.
	 * @param theName
	 *            : The corresponding prize's name.
	 */
	private PrizeID(int theValue, String theName) {

		// Initializes the attributes.
		this.value = theValue;
		this.name = theName;
	}

	/**
	 * Returns the value (as an integer) of the prize's identification.
	 * 
	 * @return The value (as an integer) of the prize's identification.
	 */
	public int intValue() {
		return value;
	}

	/**
	 * Returns the name of the prize's identification.
	 * 
	 * @return The name of the prize's identification.
	 */
	@Override
	public String toString() {
		return name;
	}

	/**
	 * Two instances are equal when their int values match; the names are ignored.
	 */
	@Override
	public boolean equals(Object theObj) {
		boolean areEqual = false;

		if (theObj instanceof PrizeID) {
			PrizeID inputObject = (PrizeID) theObj;
			if (inputObject.intValue() == value) {
				areEqual = true;
			}
		}

		return areEqual;
	}

	/**
	 * Returns the corresponding {@link PrizeID} for a specified prize's value.
	 * 
	 * @param theValue
	 *            : The prize's identification value that we wanted to get the
	 *            corresponding {@link PrizeID}.
	 * 
	 * @return The corresponding {@link PrizeID}.
	 */
	public static PrizeID valueOf(int theValue) {

		// The resulting {@link PrizeID}.
		PrizeID prizeID;

		// Determines the corresponding prize's identification.
		switch (theValue) {
		case Constants.MATCH_3:
			prizeID = MATCH_3;
			break;
		case Constants.MATCH_4:
			prizeID = MATCH_4;
			break;
		case Constants.MATCH_5:
			prizeID = MATCH_5;
			break;
		case Constants.MATCH_5_PLUS_BONUS:
			prizeID = MATCH_5_PLUS_BONUS;
			break;
		case Constants.MATCH_6:
			prizeID = MATCH_6;
			break;
		// Any other value, FORBIDDEN_ID (15) included, yields UNDEFINED, with value -1 and an
		// empty name.
		default:
			prizeID = UNDEFINED;
			break;
		}

		// Returns the corresponding {@link PrizeID}.
		return prizeID;
	}
}
