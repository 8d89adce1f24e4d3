/*
 * Holds layout sizes and texts for the ball controls, an English ordinal suffix helper, and a
 * builder for the match summary shown after comparing balls. Padding values are in dip and get
 * multiplied by screen density where used.
 */
package com.jalranix.lottery.controls;

import com.jalranix.lottery.common.CommonText;

public class ControlConstants {
	
	private static final String TAG = ControlConstants.class.getSimpleName();
	
	/**
	 * Picks the suffix from the last digit, with 11, 12 and 13 caught by the last two digits: 22
	 * gives nd, 112 gives th, and -3 gives rd after Math.abs. Math.abs of Integer.MIN_VALUE stays
	 * negative, so no case matches and it gets th.
	 */
	public static final String getOrdinalSuffix(int value) {
		String ordinalSuffix;
		
		value = Math.abs(value);
		
        switch (value % 10)
        {
            case 1:
                ordinalSuffix = ((value % 100) == 11 ? "th" : "st");
                break;
            case 2:
                ordinalSuffix =  ((value % 100) == 12 ? "th" : "nd");
                break;
            case 3:
                ordinalSuffix = ((value % 100) == 13 ? "th" : "rd");
                break;
            default:
            	ordinalSuffix = "th";
        }
        
        return ordinalSuffix;
	}

	/**
	 * BallTable multiplies the BALLS_PADDING values here by screen density.
	 */
	public static final class BallTableConst {

		public static final int NUMBER_OF_BALLS_IN_LOTTERY = 49;
		public static final int NUMBER_OF_BALLS_IN_ROW = 7;
		public static final int MAXIMUM_NUMBER_OF_SELECTED_BALLS = 6;
		public static final int BALLS_PADDING_TOP = 3;
        public static final int BALLS_PADDING_BOTTOM = 0;

		public static final int BALLS_PADDING_LEFT = 2;
		public static final int BALLS_PADDING_RIGHT = 2;
	}

	public static final class BallRowConst {

		public static final float BALL_TEXT_SIZE = 16f;
		public static final float SUBSCRIPTION_TEXT_SIZE = 10;

		public static final int BALLS_PADDING_TOP = 3;
		public static final int NUMBER_OF_BALLS = 7;

		public static final int BALL_WIDTH = 42;
		public static final int BALL_HEIGHT = BALL_WIDTH;
		public static final int BALLS_PADDING_LEFT = 5;
		public static final int BALLS_PADDING_RIGHT = 5;
		public static final int BALLS_PADDING_Y2 = 10;
		public static final int BALLS_PADDING_BOTTOM = BALLS_PADDING_TOP;

		public static final String ROW_SUBSCRIPTION = "TOUCH FOR PRIZE DRAW INFORMATION"; 
		public static final int SUBSCRIPTION_TEXT_PADDING = 3;

		public static final float DATE_TEXT_SIZE = 16f;
		public static final int DATE_TEXT_PADDING = 0;

	}
	
	public static final class ComparatorStrings {
		public static final String BALLS = " Balls";
		public static final String ONE_BALL = " Ball";
		public static final String YOU_MATCHED = "You Matched ";
		public static final String NO_MATCHES = "No Matches ";
		public static final String BONUS_BALL = " + Bonus";
		public static final String ONLY_BONUS = "You Matched the Bonus Ball";
		
		/**
		 * Examples: (1, false) gives "You Matched 1 Ball" plus CommonText.SPACE, (3, true) gives
		 * "You Matched 3 Balls + Bonus" plus that space, (0, true) gives the bonus-only sentence,
		 * and zero or a negative count without bonus gives "No Matches ".
		 */
		public static final String getString(int theNumberOfBalls, boolean theBonus) {
			String answer = "";
			if(theNumberOfBalls > 0) {
				answer = YOU_MATCHED;
				if(theNumberOfBalls == 1) {
					answer += theNumberOfBalls + ONE_BALL;
				} else {
					answer += theNumberOfBalls + BALLS;
				}
				if(theBonus) {
					answer += BONUS_BALL;
				}
				answer += CommonText.SPACE;
			} else {
				if(theBonus) {
					answer += ONLY_BONUS;
				} else {
					answer += NO_MATCHES;
				}
			}
			return answer;
		}
	}
}
