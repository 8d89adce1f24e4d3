/*
 * Static lookup tables for drawing lottery balls. ReturnBallType turns a ball-type code into a
 * display label. The Return*ball methods turn a lottery ID plus a ball value (1, 2 or 3 in the
 * cases shown) into an R.drawable ID, and the two colour methods return an android.graphics.Color
 * int. Returnball and ReturnColour receive an index into Lotteries.MyLotto and read the ID from
 * it, so that array must be filled first; the others compare their first argument to IDs directly.
 * Blue is the coloured fallback, and grey shades are the fallback for unmatched and check balls.
 */
package com.jalranix.lottery.common;

import android.graphics.Color;

import com.welveza.multilotto.R;

public class BallSets
{
	
	
	/**
	 * Maps a ball-type code to its display label by a flat switch. Any code without a case, for
	 * example 0, a negative number or 74, leaves the initial "Main Ball" untouched, so callers
	 * cannot tell code 1 from an unknown code by the label alone.
	 */
	public static String ReturnBallType(int balltype)
	{
		String thetype = "Main Ball";
		switch (balltype)
		{
			case 1:
				thetype = "Main Ball"; break;
			case 2:
				thetype = "Bonus Ball"; break;
			case 3:
				thetype = "Lucky Star"; break;
			case 4:
				thetype = "Thunderball"; break;
			case 5:
				// Codes 5 to 11 are Dream Number parts 1 to 7, so the part is the code minus 4;
				// code 8 gives "Part 4".
				thetype = "Dream Number Part 1"; break;
			case 6:
				thetype = "Dream Number Part 2"; break;
			case 7:
				thetype = "Dream Number Part 3"; break;
			case 8:
				thetype = "Dream Number Part 4"; break;
			case 9:
				thetype = "Dream Number Part 5"; break;
			case 10:
				thetype = "Dream Number Part 6"; break;
			case 11:
				thetype = "Dream Number Part 7"; break;
			case 12:
				thetype = "Powerball"; break;
			case 13:
				thetype = "Mega Ball"; break;
			case 14:
				thetype = "Extra Ball"; break;
			case 15:
				thetype = "Millionaire Raffle"; break;
			case 16:
				thetype = "Power Play"; break;
			case 17:
				thetype = "Lucky Ball"; break;
			case 18:
				thetype = "Hot Ball"; break;
			case 19:
				thetype = "Free Ball"; break;
			case 20:
				thetype = "Wild Card"; break;
			case 21:
				thetype = "Cash Ball"; break;
			case 22:
				thetype = "Power Up"; break;
	
			// Codes 23 to 44 are numbered parts 01 to 22: the part is the code minus 22,
			// zero-padded to two digits, so code 30 gives "Number Part 08".
			case 23:
				thetype = "Number Part 01"; break;
			case 24:
				thetype = "Number Part 02"; break;
			case 25:
				thetype = "Number Part 03"; break;
			case 26:
				thetype = "Number Part 04"; break;
			case 27:
				thetype = "Number Part 05"; break;
			case 28:
				thetype = "Number Part 06"; break;
			case 29:
				thetype = "Number Part 07"; break;
			case 30:
				thetype = "Number Part 08"; break;
			case 31:
				thetype = "Number Part 09"; break;
			case 32:
				thetype = "Number Part 10"; break;
			case 33:
				thetype = "Number Part 11"; break;
			case 34:
				thetype = "Number Part 12"; break;
			case 35:
				thetype = "Number Part 13"; break;
			case 36:
				thetype = "Number Part 14"; break;
			case 37:
				thetype = "Number Part 15"; break;
			case 38:
				thetype = "Number Part 16"; break;
			case 39:
				thetype = "Number Part 17"; break;
			case 40:
				thetype = "Number Part 18"; break;
			case 41:
				thetype = "Number Part 19"; break;
			case 42:
				thetype = "Number Part 20"; break;
			case 43:
				thetype = "Number Part 21"; break;
			case 44:
				thetype = "Number Part 22"; break;
	
			case 45:
				thetype = "Megaplier"; break;
			case 46:
				thetype = "Supplementary"; break;
			case 47:
				thetype = "Superstar"; break;
			case 48:
				thetype = "Jolly"; break;
			case 49:
				thetype = "Horse Ball"; break;
	
			// Code 55 has no case, so it returns the default "Main Ball" like any other unlisted
			// code.
			case 50:
				thetype = "El Gordo"; break;
			case 51:
				thetype = "Segundo"; break;
			case 52:
				thetype = "Tercero"; break;
			case 53:
				thetype = "Cuarto"; break;
			case 54:
				thetype = "Quinto"; break;
	
			case 56:
				thetype = "Lotto Xtra"; break;
	
			case 57:
				thetype = "Encore"; break;
	
			case 58:
				thetype = "Plus Ball"; break;
	
			case 59:
				thetype = "Replay Ball"; break;
	
			case 60:
				// Non-ASCII labels such as this one and "Fracción" need the source to be compiled
				// with the encoding it was saved in.
				thetype = "Tillægstal"; break;
	
			case 61:
				thetype = "Super Ball SZ"; break;
	
			case 62:
				thetype = "Spiel 77"; break;
	
			case 63:
				thetype = "Super 6"; break;
	
			case 64:
				thetype = "Tilläggsnummer"; break;
	
			case 65:
				thetype = "Winning Wheel"; break;
	
			case 66:
				thetype = "Euro"; break;
				
			case 67:
				thetype = "Supertal"; break;
				
			case 68:
				thetype = "Trumf"; break;
	
			case 69:
				thetype = "Primer Premio"; break;
				
			case 70:
				thetype = "Segundo Premio"; break;
			
			case 71:
				thetype = "Serie"; break;
			
			case 72:
				thetype = "Fracción"; break;
				
			case 73:
				thetype = "Premio Reintegro"; break;				
				
				
		}
		return thetype;
	}

	/**
	 * Here thelotto is an index into Lotteries.MyLotto, and the switch runs on that entry's
	 * getID(). The other Return*ball methods switch on thelottoid itself, so callers pass an index
	 * here but an ID there. The ID-to-colour table must stay identical to ReturnMatchedball and
	 * ReturnSelectedball, or the same ball changes colour between screens.
	 */
	public static int Returnball(int thelotto, int thevalue, int thenumber)
	{
		// Blue stays for any lottery ID with no case below, and for any value its inner switch
		// does not list; for example ID 3 with value 2, or ID 2 with value 1.
		int thedrawable = R.drawable.ball_blue_large; //default to blue ball
		// The index must be inside MyLotto's bounds and its entry non-null, or this line throws
		// before any drawable is chosen.
		int thelottoid = Lotteries.MyLotto[thelotto].getID();
		switch (thelottoid) {
		// ID 1 shows value 2 as a star ball, while its value 1 stays blue.
		case 1:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_star_large;
					break;
				default:
					break;
			}			
			break;
		case 2:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;			
		// ID 6 gives three different drawables: value 1 blue, value 2 red, value 3 yellow.
		case 6:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				case 3:
					thedrawable = R.drawable.ball_yellow_large;
					break;
				default:
					break;
			}
			break;
		// IDs 7, 8, 16, 17 and 263 also recolour value 1; here ID 7 gives yellow for value 1 and
		// red for value 2.
		case 7:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_yellow_large;
					break;
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;
		case 8:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_green_large;
					break;
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;				
		case 9:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_green_large;
					break;
				default:
					break;
			}
			break;
		case 11:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;
		case 14:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_green_large;
					break;
				case 3:
					thedrawable = R.drawable.ball_yellow_large;
					break;
				default:
					break;
			}
			break;	
		// ID 16 is the only entry that recolours all three values: red, star, green.
		case 16:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_red_large;
					break;
				case 2:
					thedrawable = R.drawable.ball_star_large;
					break;
				case 3:
					thedrawable = R.drawable.ball_green_large;
					break;
				default:
					break;
			}
			break;		
		case 17:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_yellow_large;
					break;
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;	
		// ID 263 recolours only value 1, to green; its value 2 stays blue.
		case 263:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_green_large;
					break;
				default:
					break;
			}
			break;		
		case 279:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;			
		case 280:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;
		case 335:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;			
		case 374:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				case 3:
					thedrawable = R.drawable.ball_green_large;
					break;
				default:
					break;
			}			
			break;		
		case 376:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;
		case 377:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;	
		case 379:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;	
		default:
			break;
		}
		return thedrawable;
	}

	/**
	 * Picks the grey drawable for an unmatched ball. thelottoid is compared directly against lottery
	 * IDs; it is not looked up in MyLotto.
	 */
	public static int ReturnUnmatchedball(int thelottoid, int thevalue, int thenumber)
	{
		// Value 1, and any value other than 2 or 3, gets the lightest grey. The two ifs then set
		// darker shades, so the grey deepens as the value goes from 1 to 3.
		int thedrawable = R.drawable.ball_grey_superlight;
		if (thevalue == 2) {thedrawable = R.drawable.ball_grey_light;}
		if (thevalue == 3) {thedrawable = R.drawable.ball_grey_dark;}
		// Only IDs 1 and 16 override anything, and only for value 2, where they use the grey star
		// that matches the coloured star in the other tables. For example, ID 16 with value 3
		// stays dark grey.
		switch (thelottoid) {
		case 1:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_grey_star_large;
					break;
			}
			break;
		case 16:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_grey_star_large;
					break;
			}
			break;
		default:
			break;
		}
		return thedrawable;
	}
	
	/**
	 * Same ID and value table as Returnball, but keyed on thelottoid directly, so pass the lottery
	 * ID, not the MyLotto index.
	 */
	public static int ReturnMatchedball(int thelottoid, int thevalue, int thenumber)
	{
		// Example: ID 14 gives blue for value 1, green for 2 and yellow for 3, the same as
		// Returnball for the index of that lottery and as ReturnSelectedball.
		int thedrawable = R.drawable.ball_blue_large; //default to blue ball
		// The case list matches Returnball and ReturnSelectedball exactly: 1, 2, 6, 7, 8, 9, 11,
		// 14, 16, 17, 263, 279, 280, 335, 374, 376, 377, 379.
		switch (thelottoid) {
		case 1:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_star_large;
					break;
				default:
					break;
			}			
			break;
		case 2:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;			
		case 6:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				case 3:
					thedrawable = R.drawable.ball_yellow_large;
					break;
				default:
					break;
			}
			break;
		case 7:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_yellow_large;
					break;
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;
		case 8:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_green_large;
					break;
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;				
		case 9:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_green_large;
					break;
				default:
					break;
			}
			break;
		case 11:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;
		case 14:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_green_large;
					break;
				case 3:
					thedrawable = R.drawable.ball_yellow_large;
					break;
				default:
					break;
			}
			break;	
		case 16:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_red_large;
					break;
				case 2:
					thedrawable = R.drawable.ball_star_large;
					break;
				case 3:
					thedrawable = R.drawable.ball_green_large;
					break;
				default:
					break;
			}
			break;		
		case 17:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_yellow_large;
					break;
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;	
		// ID 263 is the one entry where value 1 is coloured (green) while value 2 stays blue.
		case 263:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_green_large;
					break;
				default:
					break;
			}
			break;		
		case 279:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;	
		case 280:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;	
		case 335:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;
		case 374:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				case 3:
					thedrawable = R.drawable.ball_green_large;
					break;
				default:
					break;
			}			
			break;		
		case 376:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;	
		case 377:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;	
		case 379:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;
		default:
			break;
		}
		return thedrawable;
	}	
	
	/**
	 * Grey drawable for a check ball: dark by default, light for value 2. Then IDs 1 and 16
	 * replace value 2 with the grey star. thelottoid is used directly as the ID.
	 */
	public static int ReturnCheckball(int thelottoid, int thevalue, int thenumber)
	{
		// Unlike ReturnUnmatchedball, values 1 and 3 both start as dark grey here, and only value
		// 2 switches to light grey.
		int thedrawable = R.drawable.ball_grey_dark;
		switch (thevalue)
		{
			case 2: thedrawable = R.drawable.ball_grey_light; break;
		}
		
		switch (thelottoid) {
		case 1:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_grey_star_large;
					break;
			}
			break;
		// ID 2's inner case assigns nothing, so ID 2 with value 2 keeps the light grey set above.
		case 2:
			switch (thevalue) {
				case 2:
					break;
			}			
			break;			
		case 16:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_grey_star_large;
					break;
			}
			break;
		default:
			break;
		}
		return thedrawable;
	}	
	
	/**
	 * Same ID and value table as Returnball and ReturnMatchedball, keyed on thelottoid directly as
	 * the ID. Keep all three in step.
	 */
	public static int ReturnSelectedball(int thelottoid, int thevalue, int thenumber)
	{
		// Example: ID 8 gives green for value 1, red for value 2 and blue for value 3, because
		// that ID has no case for 3.
		int thedrawable = R.drawable.ball_blue_large;
		switch (thelottoid) {
		case 1:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_star_large;
					break;
				default:
					break;
			}			
			break;
		case 2:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;			
		case 6:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				case 3:
					thedrawable = R.drawable.ball_yellow_large;
					break;
				default:
					break;
			}
			break;
		case 7:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_yellow_large;
					break;
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;
		case 8:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_green_large;
					break;
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;				
		case 9:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_green_large;
					break;
				default:
					break;
			}
			break;
		case 11:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;
		case 14:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_green_large;
					break;
				case 3:
					thedrawable = R.drawable.ball_yellow_large;
					break;
				default:
					break;
			}
			break;	
		case 16:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_red_large;
					break;
				case 2:
					thedrawable = R.drawable.ball_star_large;
					break;
				case 3:
					thedrawable = R.drawable.ball_green_large;
					break;
				default:
					break;
			}
			break;		
		case 17:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_yellow_large;
					break;
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;	
		case 263:
			switch (thevalue) {
				case 1:
					thedrawable = R.drawable.ball_green_large;
					break;
				default:
					break;
			}
			break;		
		case 279:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;	
		case 280:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}
			break;	
		case 335:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;			
		case 374:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				case 3:
					thedrawable = R.drawable.ball_green_large;
					break;
				default:
					break;
			}			
			break;		
		case 376:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;
		case 377:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;	
		case 379:
			switch (thevalue) {
				case 2:
					thedrawable = R.drawable.ball_red_large;
					break;
				default:
					break;
			}			
			break;
		default:
			break;
		}

		return thedrawable;
	}	
	
	
	
	/**
	 * Looks the ID up through MyLotto in the same way as Returnball, so thelotto is an index with
	 * the same bounds and null rules. The result starts as Color.BLACK.
	 */
	public static int ReturnColour(int thelotto, int thevalue, int thenumber)
	{
		int thecolour = Color.BLACK;
		int thelottoid = Lotteries.MyLotto[thelotto].getID();
		switch (thelottoid)
		{
			case 2:
				switch (thevalue)
				{
					case 1:
						break;
				}
				break;
			case 8:
				switch (thevalue)
				{
					case 1:
						break;
				}
				break;
		}
		return thecolour;
	}
	
	/**
	 * Unlike ReturnColour, thelotto is compared as given and not looked up in MyLotto. Only
	 * thelotto 0 with value 3 yields Color.TRANSPARENT; every other pair returns Color.BLACK.
	 */
	public static int ReturnCheckerColour(int thelotto, int thevalue)
	{
		int thecolour = Color.BLACK;
		switch (thelotto)
		{
			case 0:
				switch (thevalue)
				{
					case 3:
						thecolour = Color.TRANSPARENT;
						break;
				}
		}
		return thecolour;
	}


}
