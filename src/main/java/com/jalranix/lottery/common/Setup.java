/*
 * Fills in the lottery object held at one slot of the shared static array Lotteries.MyLotto,
 * picking its ball sets, comparison setting, archive key, currency and draw time from a numeric
 * lottery ID. SetupLotto changes that shared entry in place and returns nothing, so a caller must
 * put an object in the slot first and read the result from the same array afterwards. Each case
 * declares how many ball sets follow, adds exactly that many in primary, secondary, tertiary
 * order, and sets the other properties around them.
 */
package com.jalranix.lottery.common;

public class Setup {

	/**
	 * thelotto only picks which array slot to write, and ID only picks the configuration, so one
	 * ID can be applied to several slots. An index outside the array throws
	 * ArrayIndexOutOfBoundsException, and an empty slot throws NullPointerException on the first
	 * call. Running it twice on one slot repeats every add call on the same object.
	 */
	public static void SetupLotto(int thelotto, int ID)
	{
		// 1 = Europe
		// 2 = UK
		// 6 = US
		// 7 = Canada
		// 8 = Ireland
		// 9 = California
		// 11 = New York
		// 14 = Mega Millions
		// 16 = SuperEnalotto
		// 17 = Canada Lotto Max
		// 263 = Brazil
		// 279 = OZ
		// 280 = Australia Powerball
		// 335 = South Africa Powerball
		// 374 = German
		// 376 = New zealand Lotto
		// 377 = New zealand Powerball
		// 379 = EuroJackPot
		
		
		switch(ID) {
		// Cases are not in numeric order, which is harmless only because each one ends with break.
		// A case left without it would fall through, so ID 263 would also run the six calls of
		// case 1, giving the slot a second ball-set count and a second primary set.
		case 263:
				// Every case passes the same count as the number of add calls it makes: 1 here, 2
				// where a secondary set follows, and 3 in cases 374, 377, 14 and 16, so change
				// both together.
				Lotteries.MyLotto[thelotto].addNumberofBallsets(1);
				Lotteries.MyLotto[thelotto].addPrimary(6, "Main Ball", 1, 60, 8);
				// Each case passes a distinct short lowercase key rather than a full address; how
				// it becomes a location is up to SetArchiveURL.
				Lotteries.MyLotto[thelotto].SetArchiveURL("mega-sena");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
		break;
		case 1:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(2);
				Lotteries.MyLotto[thelotto].addPrimary(5, "Main Ball", 1, 50, 8);
				Lotteries.MyLotto[thelotto].addSecondary(2, "Lucky Star", 3, 11, 8);
				Lotteries.MyLotto[thelotto].SetArchiveURL("euromillions");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
		break;
		case 17:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(2);
				Lotteries.MyLotto[thelotto].addPrimary(7, "Main Ball", 1, 49, 8);
				// Secondary and tertiary sets end either with two zeros, as here, or with two
				// nonzero values such as 35, 8 in case 280. Every primary set passes 1 as its
				// third argument.
				Lotteries.MyLotto[thelotto].addSecondary(1, "Bonus Ball", 2, 0, 0);
				// SetCompare is called in twelve cases: (3,0) in case 14, (3,1) in case 16, and
				// (2,1) in the rest, including the three-set cases 374 and 377. Cases 263, 1, 280,
				// 379, 6 and 9 never call it.
				Lotteries.MyLotto[thelotto].SetCompare(2,1);
				Lotteries.MyLotto[thelotto].SetArchiveURL("canada-lotto-max");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
		break;
		case 279:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(2);
				Lotteries.MyLotto[thelotto].addPrimary(5, "Main Ball", 1, 45, 8);
				Lotteries.MyLotto[thelotto].addSecondary(2, "Supplimentary Ball", 46, 0, 0);
				Lotteries.MyLotto[thelotto].SetCompare(2,1);
				Lotteries.MyLotto[thelotto].SetArchiveURL("oz-lotto");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
		break;
		case 280:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(2);
				Lotteries.MyLotto[thelotto].addPrimary(5, "Main Ball", 1, 45, 8);
				Lotteries.MyLotto[thelotto].addSecondary(1, "Power Ball", 12, 35, 8);
				Lotteries.MyLotto[thelotto].SetArchiveURL("australia-powerball");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
		break;
		case 335:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(2);
				Lotteries.MyLotto[thelotto].addPrimary(5, "Main Ball", 1, 45, 8);
				Lotteries.MyLotto[thelotto].addSecondary(1, "Power Ball", 12, 20, 8);
				Lotteries.MyLotto[thelotto].SetCompare(2,1);
				Lotteries.MyLotto[thelotto].SetArchiveURL("south-africa-powerball");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
		break;
		case 2:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(2);
				// This is the only primary set whose last argument is 7; all others pass 8.
				Lotteries.MyLotto[thelotto].addPrimary(6, "Main Ball", 1, 49, 7);
				Lotteries.MyLotto[thelotto].addSecondary(1, "Bonus Ball", 2, 0, 0);
				Lotteries.MyLotto[thelotto].SetCompare(2,1);
				Lotteries.MyLotto[thelotto].SetArchiveURL("uk-lotto");
				// Case 2 is the only case using CURRENCY_GBP; every other case passes
				// CURRENCY_EUR.
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_GBP);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
		break;
		case 374:
			Lotteries.MyLotto[thelotto].addNumberofBallsets(3);
			Lotteries.MyLotto[thelotto].addPrimary(6, "Main Ball", 1, 49, 8);
			Lotteries.MyLotto[thelotto].addSecondary(1, "Bonus Ball", 2, 0, 0);
			Lotteries.MyLotto[thelotto].addTertiary(1, "Super Ball SZ", 61, 0, 0);
			Lotteries.MyLotto[thelotto].SetCompare(2,1);
			Lotteries.MyLotto[thelotto].SetArchiveURL("german-lotto");
			Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
			Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
	break;
		case 376:
			Lotteries.MyLotto[thelotto].addNumberofBallsets(2);
			Lotteries.MyLotto[thelotto].addPrimary(5, "Main Ball", 1, 40, 8);
			Lotteries.MyLotto[thelotto].addSecondary(1, "Bonus Ball", 2, 0, 0);
			Lotteries.MyLotto[thelotto].SetCompare(2,1);
			Lotteries.MyLotto[thelotto].SetArchiveURL("new-zealand-lotto");
			Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
			Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
	break;
		case 377:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(3);
				Lotteries.MyLotto[thelotto].addPrimary(5, "Main Ball", 1, 40, 8);
				Lotteries.MyLotto[thelotto].addSecondary(1, "Bonus Ball", 2, 0, 0);
				// Unlike cases 374, 14 and 16, SetCompare here runs before the tertiary set is
				// added rather than after all sets.
				Lotteries.MyLotto[thelotto].SetCompare(2,1);
				Lotteries.MyLotto[thelotto].addTertiary(1, "Power Ball", 12, 35, 8);
				Lotteries.MyLotto[thelotto].SetArchiveURL("new-zealand-powerball");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
	break;
		case 379:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(2);
				Lotteries.MyLotto[thelotto].addPrimary(5, "Main Ball", 1, 50, 8);
				Lotteries.MyLotto[thelotto].addSecondary(2, "Euro Ball", 66, 8, 8);
				Lotteries.MyLotto[thelotto].SetArchiveURL("eurojackpot");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				// Every case uses the same 22:00 draw time, so changing one lottery's time means
				// editing only its own call.
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
				
	break;
		case 6:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(2);
				Lotteries.MyLotto[thelotto].addPrimary(5, "Main Ball", 1, 59, 8);
				Lotteries.MyLotto[thelotto].addSecondary(1, "Power Ball", 12, 35, 8);
				Lotteries.MyLotto[thelotto].SetArchiveURL("powerball");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
		break;
		case 7:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(2);
				Lotteries.MyLotto[thelotto].addPrimary(6, "Main Ball", 1, 49, 8);
				Lotteries.MyLotto[thelotto].addSecondary(1, "Bonus Ball", 2, 0, 0);
				Lotteries.MyLotto[thelotto].SetCompare(2,1);
				Lotteries.MyLotto[thelotto].SetArchiveURL("canada-649");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
		break;
		case 8:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(2);
				Lotteries.MyLotto[thelotto].addPrimary(6, "Main Ball", 1, 45, 8);
				Lotteries.MyLotto[thelotto].addSecondary(1, "Bonus Ball", 2, 0, 0);
				Lotteries.MyLotto[thelotto].SetCompare(2,1);
				Lotteries.MyLotto[thelotto].SetArchiveURL("irish-lotto");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
			break;
		case 9:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(2);
				Lotteries.MyLotto[thelotto].addPrimary(5, "Main Ball", 1, 47, 8);
				Lotteries.MyLotto[thelotto].addSecondary(1, "Mega Ball", 13, 27, 8);
				Lotteries.MyLotto[thelotto].SetArchiveURL("california-superlotto");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
		break;
		case 11:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(2);
				Lotteries.MyLotto[thelotto].addPrimary(6, "Main Ball", 1, 56, 8);
				Lotteries.MyLotto[thelotto].addSecondary(1, "Bonus Ball", 2, 0, 0);
				Lotteries.MyLotto[thelotto].SetCompare(2,1);
				Lotteries.MyLotto[thelotto].SetArchiveURL("new-york-lotto");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
		break;
		case 14:
				Lotteries.MyLotto[thelotto].addNumberofBallsets(3);
				Lotteries.MyLotto[thelotto].addPrimary(5, "Main Ball", 1, 75, 8);
				Lotteries.MyLotto[thelotto].addSecondary(1, "Mega Ball", 13, 15, 8);
				Lotteries.MyLotto[thelotto].addTertiary(1, "Megaplier", 45, 0, 0);
				Lotteries.MyLotto[thelotto].SetCompare(3,0);
				Lotteries.MyLotto[thelotto].SetArchiveURL("mega-millions");
				Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
				Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
		break;
		case 16:
			Lotteries.MyLotto[thelotto].addNumberofBallsets(3);
			Lotteries.MyLotto[thelotto].addPrimary(6, "Main Ball", 1, 90, 8);
			Lotteries.MyLotto[thelotto].addSecondary(1, "Superstar", 47, 90, 8);
			Lotteries.MyLotto[thelotto].addTertiary(1, "Jolly Ball", 48, 0, 0);
			Lotteries.MyLotto[thelotto].SetCompare(3,1);
			Lotteries.MyLotto[thelotto].SetArchiveURL("superenalotto");
			Lotteries.MyLotto[thelotto].SetCurrency(Prizes.CURRENCY_EUR);
			Lotteries.MyLotto[thelotto].SetTimetodraw(22, 0); // (Draw Hour from 0-23, Draw Minute from 0-59)
	break;
		// An ID with no case, such as 0, a negative value or a new ID not yet listed, leaves the
		// slot untouched with no ball sets, archive key, currency or draw time, and raises no
		// error.
		default:
		break;
		}
		
	}
}
