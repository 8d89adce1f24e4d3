/*
 * Keeps the app's current language as public static int fields, each an Android string or drawable
 * resource id, along with a few tab and layout values, and swaps them all when the language
 * changes. getLoc takes the language index stored through DB.getLanguage, and falls back to the
 * three-letter code in DefaultLocalLanguage when that index is outside 0 to 4. SetLanguage applies
 * a given index through SettingsLoc. Both paths end in one of the Loc methods, which reassigns the
 * id fields, sets thetab to its language's tag, and then rebuilds MyTabs and MyTabsize from the
 * tab ids it has just assigned. The scalar fields start with the same values LocEnglish assigns,
 * but MyTabs and MyTabsize hold zeros until the first Loc method runs.
 */
package com.jalranix.lottery.common;

import com.welveza.multilotto.R;
import com.jalranix.lottery.model.database.DB;

/**
 * Every member is static, so there is a single language state per process, and a change made
 * through any method is seen by every caller that reads these fields afterwards.
 */
public class Localisation {
	
	/**
	 * Table with Lotteries.NUMBER_OF_LOTTERIES rows of three strings each. Java starts every slot
	 * as null, and none of the language methods in this class write to it, so its entries stay
	 * null until other code stores them.
	 */
	public static String[][] MyBset = new String[Lotteries.NUMBER_OF_LOTTERIES][3];
	/**
	 * Same shape as MyBset: one row per lottery index and three columns, each starting as null.
	 * Switching language leaves both tables as they are, so their contents do not follow a
	 * language change.
	 */
	public static String[][] MyBsets = new String[Lotteries.NUMBER_OF_LOTTERIES][3];
	/**
	 * Resource ids of five tab labels, in the order MyTabR, MyTabC, MyTabG, MyTabA, MyTabM; MyTabS
	 * is not among them. The array holds copies of those ints, so it is rebuilt as the last block
	 * of every Loc method, after the tab ids themselves have been reassigned. It holds zeros until
	 * the first such call.
	 */
	public static int[] MyTabs = new int[5];
	/**
	 * Text size per tab, index-aligned with MyTabs. Every Loc method sets all five entries to
	 * 10.5f; before the first call each entry is 0.0f, the default for a new float array.
	 */
	public static float[] MyTabsize = new float[5];

	/**
	 * Index of the active language: 0 English, 1 Italian, 2 Spanish, 3 German, 4 French, matching
	 * the cases in getLoc and SettingsLoc. getLoc overwrites it with the stored value, or with the
	 * fallback index it picks when that value is out of range. SetLanguage writes it directly.
	 */
	public static int CurrentLocalisation = 0;

	/**
	 * Display name of the active language, assigned only by getLoc and SettingsLoc. It is null
	 * until one of them runs, and SettingsLoc leaves it as it was when given an index outside 0 to
	 * 4.
	 */
	public static String CurrentLanguage;

	/**
	 * Weekday name ids, Monday to Sunday. Like every id field below, each initialiser is the
	 * English resource, which is the same value LocEnglish assigns again, so code that reads these
	 * before any Loc call gets English text.
	 */
	public static int MyMon = R.string.day_mon;
	public static int MyTue = R.string.day_tue;
	public static int MyWed = R.string.day_wed;
	public static int MyThu = R.string.day_thu;
	public static int MyFri = R.string.day_fri;
	public static int MySat = R.string.day_sat;
	public static int MySun = R.string.day_sun;

	/**
	 * Month name ids, January to December. Each Loc method replaces all twelve with its own
	 * language's set and keeps the same field-to-month mapping.
	 */
	public static int MyJan = R.string.month_jan;
	public static int MyFeb = R.string.month_feb;
	public static int MyMar = R.string.month_mar;
	public static int MyApr = R.string.month_apr;
	public static int MyMay = R.string.month_may;
	public static int MyJun = R.string.month_jun;
	public static int MyJul = R.string.month_jul;
	public static int MyAug = R.string.month_aug;
	public static int MySep = R.string.month_sep;
	public static int MyOct = R.string.month_oct;
	public static int MyNov = R.string.month_nov;
	public static int MyDec = R.string.month_dec;

	/**
	 * One id per day of the month: the numeric suffix of each field matches the day_N resource it
	 * holds, from 1 to 31, and each language supplies all 31.
	 */
	public static int MyD1 = R.string.day_1;
	public static int MyD2 = R.string.day_2;
	public static int MyD3 = R.string.day_3;
	public static int MyD4 = R.string.day_4;
	public static int MyD5 = R.string.day_5;
	public static int MyD6 = R.string.day_6;
	public static int MyD7 = R.string.day_7;
	public static int MyD8 = R.string.day_8;
	public static int MyD9 = R.string.day_9;
	public static int MyD10 = R.string.day_10;
	public static int MyD11 = R.string.day_11;
	public static int MyD12 = R.string.day_12;
	public static int MyD13 = R.string.day_13;
	public static int MyD14 = R.string.day_14;
	public static int MyD15 = R.string.day_15;
	public static int MyD16 = R.string.day_16;
	public static int MyD17 = R.string.day_17;
	public static int MyD18 = R.string.day_18;
	public static int MyD19 = R.string.day_19;
	public static int MyD20 = R.string.day_20;
	public static int MyD21 = R.string.day_21;
	public static int MyD22 = R.string.day_22;
	public static int MyD23 = R.string.day_23;
	public static int MyD24 = R.string.day_24;
	public static int MyD25 = R.string.day_25;
	public static int MyD26 = R.string.day_26;
	public static int MyD27 = R.string.day_27;
	public static int MyD28 = R.string.day_28;
	public static int MyD29 = R.string.day_29;
	public static int MyD30 = R.string.day_30;
	public static int MyD31 = R.string.day_31;

	/**
	 * Jackpot, amount and conjunction message ids. These are int resource ids, not text: the
	 * string comes from resolving the id through Android resources, so the same field shows
	 * different text after a switch without the reading code changing.
	 */
	public static int My0Jp = R.string.msg_no_jackpot;
	public static int My1Jp = R.string.msg_1_jackpot;
	public static int MyAmt = R.string.msg_amount;
	public static int MyAnd = R.string.msg_and;
	/**
	 * Id of a URL string resource. Each language method points it at its own prefixed url_asp
	 * resource, so the URL text follows the chosen language.
	 */
	public static int MyAsp = R.string.url_asp;

	/**
	 * Drawable id for the back button. Every language method assigns this same drawable, so a
	 * switch changes only the label in MyBack, not the image.
	 */
	public static int MyB_Bac = R.drawable.button_back;

	/**
	 * The block from here to MyYrn holds the general UI texts: buttons, headers, status messages
	 * and countdown words. Each of the six Loc methods reassigns every one of them, so a field
	 * added here needs a line in all six, or it keeps the previous language's id after a switch.
	 */
	public static int MyBack = R.string.button_back;
	public static int MyBca = R.string.button_cancel;
	public static int MyBGe = R.string.msg_being_generated;
	public static int MyBll = R.string.msg_ball;
	public static int MyBls = R.string.msg_balls;
	public static int MyBok = R.string.button_ok;
	public static int MyCfu = R.string.msg_checking_for_updates;
	public static int MyChk = R.string.btn_check;
	public static int MyChn = R.string.msg_check_numbers;
	public static int MyCls = R.string.msg_contacting_lottery_server;
	public static int MyCtk = R.string.hdr_check_ticket;
	public static int MyCurr = R.string.select_currency;
	public static int MyCurrhd = R.string.msg_currencies;
	public static int MyDat = R.string.msg_date;
	public static int MyDIn = R.string.msg_draw_info;
	/**
	 * Decimal separator, held as a string resource per language rather than a fixed character, so
	 * each language supplies its own mark, paired with MyTsp.
	 */
	public static int MyDsp = R.string.decimal_seperator;
	public static int MyEst = R.string.msg_estimated_jackpot;
	public static int MyEur = R.string.msg_euro_result;
	public static int MyGen = R.string.btn_generate;
	public static int MyImc = R.string.msg_issue_with_mobile_connections;
	public static int MyJ4d = R.string.msg_this_jackpot;
	public static int MyJpw = R.string.msg_jackpot;
	public static int MyL5R = R.string.msg_latest_5;
	public static int MyLan = R.string.msg_get_lang;
	public static int MyLang = R.string.select_language;
	public static int MyLanghd = R.string.msg_languages;
	public static int MyLom = R.string.btn_load_more;
	public static int MyLott = R.string.select_lotteries;
	/**
	 * Selector title ids, one field per suffix AF, EU, NA, OZ and SA. Every language names its
	 * resources with the same suffixes, so the mapping from field to resource is kept across
	 * languages.
	 */
	public static int MyLottoSelectorAF = R.string.settings_selector_title_AF;
	public static int MyLottoSelectorEU = R.string.settings_selector_title_EU;
	public static int MyLottoSelectorNA = R.string.settings_selector_title_NA;
	public static int MyLottoSelectorOZ = R.string.settings_selector_title_OZ;
	public static int MyLottoSelectorSA = R.string.settings_selector_title_SA;
	public static int MyManyLotts = R.string.settings_message_many_lottos_chosen;
	public static int MyManyLottshd = R.string.settings_header_many_lottos_chosen;
	public static int MyMat = R.string.msg_match;
	public static int MyNext = R.string.button_next;
	public static int MyNob = R.string.msg_no_breakdown;
	public static int MyNoLotts = R.string.settings_message_no_lottos_chosen;
	public static int MyNoLottshd = R.string.settings_header_no_lottos_chosen;
	public static int MyNom = R.string.msg_no_matches;
	public static int MyNpi = R.string.msg_no_prize_info;
	public static int MyNum = R.string.msg_number;
	public static int MyNums = R.string.msg_numbers;
	public static int MyPcs = R.string.msg_problem_contacting_server;
	public static int MyPrd = R.string.msg_prize_details;
	public static int MyPrz = R.string.msg_prizes;
	public static int MyRes = R.string.btn_reset;
	public static int MyRlo = R.string.msg_refresh_locked;
	public static int MyRol = R.string.msg_rollover;
	public static int MyRtg = R.string.hdr_random_ticket_gen;
	public static int MyS2g = R.string.msg_shake_for_generate;
	public static int MySave = R.string.button_save;
	public static int MySel = R.string.msg_select;
	public static int MySta = R.string.msg_star;
	public static int MyStl = R.string.msg_stars_long;
	public static int MySts = R.string.msg_stars;
	/**
	 * Tab label ids. Five of them are copied into MyTabs at the end of each Loc method; MyTabS is
	 * reassigned with the others but is not copied into that array.
	 */
	public static int MyTabA = R.string.tab_archive;
	public static int MyTabC = R.string.tab_checker;
	public static int MyTabG = R.string.tab_generator;
	public static int MyTabM = R.string.tab_games;
	public static int MyTabR = R.string.tab_results;
	public static int MyTabS = R.string.tab_settings;
	public static int MyTBC = R.string.tbc;
	public static int MyTBO = R.string.tck_buy_online;
	public static int MyTBT = R.string.tck_buy_tickets;
	public static int MyTDa = R.string.tck_day;
	public static int MyTDas = R.string.tck_days;
	public static int MyTDD = R.string.tck_next_draw_date;
	public static int MyTHo = R.string.tck_hour;
	public static int MyTHos = R.string.tck_hours;
	public static int MyTMi = R.string.tck_minute;
	public static int MyTMis = R.string.tck_minutes;
	public static int MyTND = R.string.tck_till_next_draw;
	public static int MyTNJ = R.string.tck_next_jackpot;
	public static int MyTNx = R.string.tck_next;
	public static int MyTPI = R.string.msg_touch_for_info;
	public static int MyTPr = R.string.tck_preparing;
	public static int MyTPW = R.string.tck_please_wait;
	/**
	 * Thousands separator, the partner of MyDsp. Both change in the same Loc call, so once that
	 * call returns, code reading the two gets a matching pair from one language.
	 */
	public static int MyTsp = R.string.thousands_seperator;
	public static int MyTTL = R.string.tck_time_left;
	public static int MyUcd = R.string.msg_using_cached_data;
	public static int MyUpa = R.string.msg_update_available;
	public static int MyUpahd = R.string.msg_update_available_header;
	public static int MyUpc = R.string.msg_update_complete;
	public static int MyUpd = R.string.msg_updated;
	public static int MyUpf = R.string.msg_update_failed;
	public static int MyUpl = R.string.msg_update_loading;
	public static int MyVar = R.string.hdr_view_archives;
	public static int MyVdi = R.string.msg_view_info;
	public static int MyWin = R.string.msg_winners;
	public static int MyYrn = R.string.msg_your_random_numbers;

	/**
	 * Dialog texts for connection problems, where u2c and noi each have a short form and a full
	 * form, plus labels for trying in a browser and for closing.
	 */
	public static int MyBox_u2c = R.string.box_unable_to_connect;
	public static int MyBox_u2cfull = R.string.box_unable_to_connect_full;
	public static int MyBox_tib = R.string.box_try_in_browser;
	public static int MyBox_noi = R.string.box_no_internet;
	public static int MyBox_noifull = R.string.box_no_internet_full;
	public static int MyBox_close = R.string.box_close;

	/**
	 * Fixed per-language tab tags. They are plain strings, not resource ids, and are never
	 * reassigned; only the reference held in thetab changes.
	 */
	public static String dktab = "dktab";
	public static String entab = "entab";
	public static String detab = "detab";
	public static String estab = "estab";
	public static String ittab = "ittab";
	public static String rutab = "rutab";
	public static String frtab = "frtab";

	/**
	 * Tag of the active language's tab set. It starts as entab, and each Loc method sets it to its
	 * own tag; for example, LocGerman sets detab.
	 */
	public static String thetab = entab;

	/**
	 * Page counter starting at 1. The methods of this class neither read nor change it.
	 */
	public static int CurrentPage = 1;
	
	/**
	 * Three-letter language code that getLoc consults only when the stored index is outside 0 to
	 * 4. It has no initialiser, so it is null until set elsewhere. It must be set before such a
	 * getLoc call, because getLoc calls equalsIgnoreCase on it, and calling that on a null
	 * reference throws NullPointerException.
	 */
	public static String DefaultLocalLanguage;

	/**
	 * Default currency message id, replaced per language together with MyBox_change.
	 */
	public static int MyMsg_currency = R.string.msg_currency_default;
	/**
	 * Flag that every Loc method sets to true. Whatever value it held before, it is true after any
	 * switch, so a caller that needs it false must set it after the language has been applied.
	 */
	public static boolean currencyfirst = true;
	public static int MyBox_change = R.string.box_change;
	/**
	 * Drawable for the latest-draw information button. Unlike the back button, this image varies
	 * by language: Spanish and Italian assign their own drawables, while English, German and
	 * French assign this shared one.
	 */
	public static int MyLatestButton = R.drawable.button_view_draw_information;

	
	
	/**
	 * Applies the language recorded in storage. It reads the index through DB.getLanguage, keeps
	 * it in CurrentLocalisation, runs the matching Loc method and sets CurrentLanguage. Any index
	 * other than 0 to 4 counts as unchosen and is resolved from DefaultLocalLanguage instead.
	 */
	public static void getLoc() {
		// CurrentLocalisation is written before the switch, so for an out-of-range value it
		// briefly holds that raw number until the default branch replaces it with a valid index.
		CurrentLocalisation = DB.getLanguage();

		// Each case runs the Loc method first and then sets the display name. This
		// index-to-language mapping must agree with the one in SettingsLoc, since SetLanguage
		// applies indexes through that method instead of this one.
		switch(CurrentLocalisation) {
		case 0:
			LocEnglish();
			CurrentLanguage = "English";
			break;
		case 1:
			LocItalian();
			CurrentLanguage = "Italiano";
			break;
		case 2:
			LocSpanish();
			CurrentLanguage = "Espanol";
			break;
		case 3:
			LocGerman();
			CurrentLanguage = "Deutsche";
			break;
		case 4:
			LocFrench();
			CurrentLanguage = "French";
			break;
		// Fallback for any other index, for example -1 or 7. The display name becomes "Unknown",
		// and the language is chosen from DefaultLocalLanguage, ignoring case. Example: a stored 7
		// with DefaultLocalLanguage "FRA" fails the Italian and Spanish tests and matches "fra" in
		// the French test, so LocFrench runs and CurrentLocalisation becomes 4, while
		// CurrentLanguage stays "Unknown".
		default:
			CurrentLanguage = "Unknown";
			// Codes are tested in the order Italian, Spanish, French, German. French accepts both
			// fre and fra, German accepts both ger and deu, and Italian and Spanish each accept
			// one code.
			if (DefaultLocalLanguage.equalsIgnoreCase("ita")) {
				LocItalian();
				// Each fallback writes back the index of the language it applied, so
				// CurrentLocalisation ends this method inside 0 to 4 on every path.
				CurrentLocalisation = 1;				
			}						
			else if (DefaultLocalLanguage.equalsIgnoreCase("spa")) {
				// Spanish fallback, stored as index 2, the same index case 2 uses.
				LocSpanish();
				CurrentLocalisation = 2;				
			}						
			else if (DefaultLocalLanguage.equalsIgnoreCase("fre") || DefaultLocalLanguage.equalsIgnoreCase("fra")) {
				// French fallback, stored as index 4 to match case 4.
				LocFrench();
				CurrentLocalisation = 4;				
			}						
			else if (DefaultLocalLanguage.equalsIgnoreCase("ger") || DefaultLocalLanguage.equalsIgnoreCase("deu")) {
				// German fallback, stored as index 3 to match case 3, even though it is tested
				// after French.
				LocGerman();
				CurrentLocalisation = 3;				
			}					
			else {
				LocEnglish();			
				CurrentLocalisation = 0;				
			}						
			break;
		}
	}
	
	
	
	/**
	 * Applies the language in Languages.CURRENT_LANGUAGE without reading storage, using the same
	 * index-to-method mapping as getLoc. It does not write CurrentLocalisation, so callers that
	 * need the two indexes to agree must set both first, as SetLanguage does.
	 */
	public static void SettingsLoc() {
		// There is no default case: an index outside 0 to 4 matches nothing, so the previous
		// language's ids and CurrentLanguage stay in place.
		switch(Languages.CURRENT_LANGUAGE) {
		case 0:
			LocEnglish();
			CurrentLanguage = "English";
			break;
		case 1:
			LocItalian();
			CurrentLanguage = "Italiano";
			break;
		case 2:
			LocSpanish();
			CurrentLanguage = "Espanol";
			break;
		case 3:
			LocGerman();
			CurrentLanguage = "Deutsche";
			break;
		case 4:
			LocFrench();
			CurrentLanguage = "French";
			break;
		}
	}



	/**
	 * Applies the given language, not the stored one: getLoc would read DB again.
	 */
	public static void SetLanguage(int thelanguage) {
		// Both indexes are written before SettingsLoc runs, because SettingsLoc switches on
		// Languages.CURRENT_LANGUAGE and would otherwise apply its old value.
		CurrentLocalisation = thelanguage;
		Languages.CURRENT_LANGUAGE = thelanguage;
		// The index is stored as given even when it is outside 0 to 4. In that case SettingsLoc
		// applies nothing, and the fields keep the previous language while both index fields hold
		// the new number.
		SettingsLoc();
	}

	/**
	 * English set. It assigns the same resources the field initialisers use, so calling it
	 * restores the startup values of every id field. It also fills MyTabs and MyTabsize, which the
	 * initialisers leave at zero.
	 */
	public static void LocEnglish() {

		// Weekday, month and day-of-month ids come first. No line here reads another field, so
		// their order among themselves does not matter.
		MyMon = R.string.day_mon;
		MyTue = R.string.day_tue;
		MyWed = R.string.day_wed;
		MyThu = R.string.day_thu;
		MyFri = R.string.day_fri;
		MySat = R.string.day_sat;
		MySun = R.string.day_sun;

		MyJan = R.string.month_jan;
		MyFeb = R.string.month_feb;
		MyMar = R.string.month_mar;
		MyApr = R.string.month_apr;
		MyMay = R.string.month_may;
		MyJun = R.string.month_jun;
		MyJul = R.string.month_jul;
		MyAug = R.string.month_aug;
		MySep = R.string.month_sep;
		MyOct = R.string.month_oct;
		MyNov = R.string.month_nov;
		MyDec = R.string.month_dec;

		MyD1 = R.string.day_1;
		MyD2 = R.string.day_2;
		MyD3 = R.string.day_3;
		MyD4 = R.string.day_4;
		MyD5 = R.string.day_5;
		MyD6 = R.string.day_6;
		MyD7 = R.string.day_7;
		MyD8 = R.string.day_8;
		MyD9 = R.string.day_9;
		MyD10 = R.string.day_10;
		MyD11 = R.string.day_11;
		MyD12 = R.string.day_12;
		MyD13 = R.string.day_13;
		MyD14 = R.string.day_14;
		MyD15 = R.string.day_15;
		MyD16 = R.string.day_16;
		MyD17 = R.string.day_17;
		MyD18 = R.string.day_18;
		MyD19 = R.string.day_19;
		MyD20 = R.string.day_20;
		MyD21 = R.string.day_21;
		MyD22 = R.string.day_22;
		MyD23 = R.string.day_23;
		MyD24 = R.string.day_24;
		MyD25 = R.string.day_25;
		MyD26 = R.string.day_26;
		MyD27 = R.string.day_27;
		MyD28 = R.string.day_28;
		MyD29 = R.string.day_29;
		MyD30 = R.string.day_30;
		MyD31 = R.string.day_31;

		// English resource names carry no prefix, while the other languages use the same names
		// with es_, de_, fr_, it_ or ru_ in front. A new text therefore needs one resource per
		// prefix to keep all six methods parallel.
		My0Jp = R.string.msg_no_jackpot;
		My1Jp = R.string.msg_1_jackpot;
		MyAmt = R.string.msg_amount;
		MyAnd = R.string.msg_and;
		MyAsp = R.string.url_asp;

		// The back-button drawable is assigned here as in every language, so a switch from any
		// language leaves it unchanged.
		MyB_Bac = R.drawable.button_back;
		MyBack = R.string.button_back;
		MyBca = R.string.button_cancel;
		MyBGe = R.string.msg_being_generated;
		MyBll = R.string.msg_ball;
		MyBls = R.string.msg_balls;
		MyBok = R.string.button_ok;
		MyCfu = R.string.msg_checking_for_updates;
		MyChk = R.string.btn_check;
		MyChn = R.string.msg_check_numbers;
		MyCls = R.string.msg_contacting_lottery_server;
		MyCtk = R.string.hdr_check_ticket;
		MyCurr = R.string.select_currency;
		MyCurrhd = R.string.msg_currencies;
		MyDat = R.string.msg_date;
		MyDIn = R.string.msg_draw_info;
		// Unprefixed separator resources, the same ones the field initialisers use.
		MyDsp = R.string.decimal_seperator;
		MyEst = R.string.msg_estimated_jackpot;
		MyEur = R.string.msg_euro_result;
		MyGen = R.string.btn_generate;
		MyImc = R.string.msg_issue_with_mobile_connections;
		MyJ4d = R.string.msg_this_jackpot;
		MyJpw = R.string.msg_jackpot;
		MyL5R = R.string.msg_latest_5;
		MyLan = R.string.msg_get_lang;
		MyLang = R.string.select_language;
		MyLanghd = R.string.msg_languages;
		MyLom = R.string.btn_load_more;
		MyLott = R.string.select_lotteries;
		MyLottoSelectorAF = R.string.settings_selector_title_AF;
		MyLottoSelectorEU = R.string.settings_selector_title_EU;
		MyLottoSelectorNA = R.string.settings_selector_title_NA;
		MyLottoSelectorOZ = R.string.settings_selector_title_OZ;
		MyLottoSelectorSA = R.string.settings_selector_title_SA;
		MyManyLotts = R.string.settings_message_many_lottos_chosen;
		MyManyLottshd = R.string.settings_header_many_lottos_chosen;
		MyMat = R.string.msg_match;
		MyNext = R.string.button_next;
		MyNob = R.string.msg_no_breakdown;
		MyNoLotts = R.string.settings_message_no_lottos_chosen;
		MyNoLottshd = R.string.settings_header_no_lottos_chosen;
		MyNom = R.string.msg_no_matches;
		MyNpi = R.string.msg_no_prize_info;
		MyNum = R.string.msg_number;
		MyNums = R.string.msg_numbers;
		MyPcs = R.string.msg_problem_contacting_server;
		MyPrd = R.string.msg_prize_details;
		MyPrz = R.string.msg_prizes;
		MyRes = R.string.btn_reset;
		MyRlo = R.string.msg_refresh_locked;
		MyRol = R.string.msg_rollover;
		MyRtg = R.string.hdr_random_ticket_gen;
		MyS2g = R.string.msg_shake_for_generate;
		MySave = R.string.button_save;
		MySel = R.string.msg_select;
		MySta = R.string.msg_star;
		MyStl = R.string.msg_stars_long;
		MySts = R.string.msg_stars;
		MyTabA = R.string.tab_archive;
		MyTabC = R.string.tab_checker;
		MyTabG = R.string.tab_generator;
		MyTabM = R.string.tab_games;
		MyTabR = R.string.tab_results;
		MyTabS = R.string.tab_settings;
		MyTBC = R.string.tbc;
		MyTBO = R.string.tck_buy_online;
		MyTBT = R.string.tck_buy_tickets;
		MyTDa = R.string.tck_day;
		MyTDas = R.string.tck_days;
		MyTDD = R.string.tck_next_draw_date;
		MyTHo = R.string.tck_hour;
		MyTHos = R.string.tck_hours;
		MyTMi = R.string.tck_minute;
		MyTMis = R.string.tck_minutes;
		MyTND = R.string.tck_till_next_draw;
		MyTNJ = R.string.tck_next_jackpot;
		MyTNx = R.string.tck_next;
		MyTPI = R.string.msg_touch_for_info;
		MyTPr = R.string.tck_preparing;
		MyTPW = R.string.tck_please_wait;
		MyTsp = R.string.thousands_seperator;
		MyTTL = R.string.tck_time_left;
		MyUcd = R.string.msg_using_cached_data;
		MyUpa = R.string.msg_update_available;
		MyUpahd = R.string.msg_update_available_header;
		MyUpc = R.string.msg_update_complete;
		MyUpd = R.string.msg_updated;
		MyUpf = R.string.msg_update_failed;
		MyUpl = R.string.msg_update_loading;
		MyVar = R.string.hdr_view_archives;
		MyVdi = R.string.msg_view_info;
		MyWin = R.string.msg_winners;
		MyYrn = R.string.msg_your_random_numbers;

		// Connection dialog ids, reset to the unprefixed English resources.
		MyBox_u2c = R.string.box_unable_to_connect;
		MyBox_u2cfull = R.string.box_unable_to_connect_full;
		MyBox_tib = R.string.box_try_in_browser;
		MyBox_noi = R.string.box_no_internet;
		MyBox_noifull = R.string.box_no_internet_full;
		MyBox_close = R.string.box_close;
		
		MyMsg_currency = R.string.msg_currency_default;
		MyBox_change = R.string.box_change;
		
		// English selects entab, the tag thetab also starts with.
		thetab = entab;
		// Restores the shared latest-draw drawable, which matters after a switch away from Spanish
		// or Italian, since those two assign their own drawables.
		MyLatestButton = R.drawable.button_view_draw_information;

		// MyTabs is filled only after MyTabR, MyTabC, MyTabG, MyTabA and MyTabM have been
		// reassigned above. An int array stores copies of the values, so moving this block earlier
		// would leave the tabs with the previous language's labels.
		MyTabs[0] = MyTabR;
		MyTabs[1] = MyTabC;
		MyTabs[2] = MyTabG;
		MyTabs[3] = MyTabA;
		MyTabs[4] = MyTabM;
		
		// The bound 5 matches the length of both MyTabsize and MyTabs, and every entry gets 10.5f,
		// the size each language method uses.
		for (int ts = 0; ts < 5; ts++) {
			MyTabsize[ts] = 10.5f;	
		}
		// currencyfirst is reset on each switch, so any value a caller set earlier is lost when a
		// language is applied.
		currencyfirst = true;

	}

	/**
	 * Spanish set, with every text id taken from an es_ resource and the back-button drawable
	 * shared. It is reached through index 2 in getLoc and SettingsLoc, or through getLoc's
	 * fallback when DefaultLocalLanguage is spa.
	 */
	public static void LocSpanish() {

		// Spanish weekday ids, in the same Monday-to-Sunday order as the fields they replace.
		MyMon = R.string.es_day_mon;
		MyTue = R.string.es_day_tue;
		MyWed = R.string.es_day_wed;
		MyThu = R.string.es_day_thu;
		MyFri = R.string.es_day_fri;
		MySat = R.string.es_day_sat;
		MySun = R.string.es_day_sun;

		MyJan = R.string.es_month_jan;
		MyFeb = R.string.es_month_feb;
		MyMar = R.string.es_month_mar;
		MyApr = R.string.es_month_apr;
		MyMay = R.string.es_month_may;
		MyJun = R.string.es_month_jun;
		MyJul = R.string.es_month_jul;
		MyAug = R.string.es_month_aug;
		MySep = R.string.es_month_sep;
		MyOct = R.string.es_month_oct;
		MyNov = R.string.es_month_nov;
		MyDec = R.string.es_month_dec;

		// Spanish day-of-month ids; each field's number still matches its resource's day suffix.
		MyD1 = R.string.es_day_1;
		MyD2 = R.string.es_day_2;
		MyD3 = R.string.es_day_3;
		MyD4 = R.string.es_day_4;
		MyD5 = R.string.es_day_5;
		MyD6 = R.string.es_day_6;
		MyD7 = R.string.es_day_7;
		MyD8 = R.string.es_day_8;
		MyD9 = R.string.es_day_9;
		MyD10 = R.string.es_day_10;
		MyD11 = R.string.es_day_11;
		MyD12 = R.string.es_day_12;
		MyD13 = R.string.es_day_13;
		MyD14 = R.string.es_day_14;
		MyD15 = R.string.es_day_15;
		MyD16 = R.string.es_day_16;
		MyD17 = R.string.es_day_17;
		MyD18 = R.string.es_day_18;
		MyD19 = R.string.es_day_19;
		MyD20 = R.string.es_day_20;
		MyD21 = R.string.es_day_21;
		MyD22 = R.string.es_day_22;
		MyD23 = R.string.es_day_23;
		MyD24 = R.string.es_day_24;
		MyD25 = R.string.es_day_25;
		MyD26 = R.string.es_day_26;
		MyD27 = R.string.es_day_27;
		MyD28 = R.string.es_day_28;
		MyD29 = R.string.es_day_29;
		MyD30 = R.string.es_day_30;
		MyD31 = R.string.es_day_31;

		My0Jp = R.string.es_msg_no_jackpot;
		My1Jp = R.string.es_msg_1_jackpot;
		MyAmt = R.string.es_msg_amount;
		MyAnd = R.string.es_msg_and;
		// Spanish URL resource, replacing the unprefixed url_asp.
		MyAsp = R.string.es_url_asp;

		// The back drawable has no es_ form, so the shared image stays.
		MyB_Bac = R.drawable.button_back;
		MyBack = R.string.es_button_back;
		MyBca = R.string.es_button_cancel;
		MyBGe = R.string.es_msg_being_generated;
		MyBll = R.string.es_msg_ball;
		MyBls = R.string.es_msg_balls;
		MyBok = R.string.es_button_ok;
		MyCfu = R.string.es_msg_checking_for_updates;
		MyChk = R.string.es_btn_check;
		MyChn = R.string.es_msg_check_numbers;
		MyCls = R.string.es_msg_contacting_lottery_server;
		MyCtk = R.string.es_hdr_check_ticket;
		MyCurr = R.string.es_select_currency;
		MyCurrhd = R.string.es_msg_currencies;
		MyDat = R.string.es_msg_date;
		MyDIn = R.string.es_msg_draw_info;
		// Spanish decimal separator; MyTsp below also comes from es_, so the two marks stay a
		// consistent pair.
		MyDsp = R.string.es_decimal_seperator;
		MyEst = R.string.es_msg_estimated_jackpot;
		MyEur = R.string.es_msg_euro_result;
		MyGen = R.string.es_btn_generate;
		MyImc = R.string.es_msg_issue_with_mobile_connections;
		MyJ4d = R.string.es_msg_this_jackpot;
		MyJpw = R.string.es_msg_jackpot;
		MyL5R = R.string.es_msg_latest_5;
		MyLan = R.string.es_msg_get_lang;
		MyLang = R.string.es_select_language;
		MyLanghd = R.string.es_msg_languages;
		MyLom = R.string.es_btn_load_more;
		MyLott = R.string.es_select_lotteries;
		MyLottoSelectorAF = R.string.es_settings_selector_title_AF;
		MyLottoSelectorEU = R.string.es_settings_selector_title_EU;
		MyLottoSelectorNA = R.string.es_settings_selector_title_NA;
		MyLottoSelectorOZ = R.string.es_settings_selector_title_OZ;
		MyLottoSelectorSA = R.string.es_settings_selector_title_SA;
		MyManyLotts = R.string.es_settings_message_many_lottos_chosen;
		MyManyLottshd = R.string.es_settings_header_many_lottos_chosen;
		MyMat = R.string.es_msg_match;
		MyNext = R.string.es_button_next;
		MyNob = R.string.es_msg_no_breakdown;
		MyNoLotts = R.string.es_settings_message_no_lottos_chosen;
		MyNoLottshd = R.string.es_settings_header_no_lottos_chosen;
		MyNom = R.string.es_msg_no_matches;
		MyNpi = R.string.es_msg_no_prize_info;
		MyNum = R.string.es_msg_number;
		MyNums = R.string.es_msg_numbers;
		MyPcs = R.string.es_msg_problem_contacting_server;
		MyPrd = R.string.es_msg_prize_details;
		MyPrz = R.string.es_msg_prizes;
		MyRes = R.string.es_btn_reset;
		MyRlo = R.string.es_msg_refresh_locked;
		MyRol = R.string.es_msg_rollover;
		MyRtg = R.string.es_hdr_random_ticket_gen;
		MyS2g = R.string.es_msg_shake_for_generate;
		MySave = R.string.es_button_save;
		MySel = R.string.es_msg_select;
		MySta = R.string.es_msg_star;
		MyStl = R.string.es_msg_stars_long;
		MySts = R.string.es_msg_stars;
		MyTabA = R.string.es_tab_archive;
		MyTabC = R.string.es_tab_checker;
		MyTabG = R.string.es_tab_generator;
		MyTabM = R.string.es_tab_games;
		MyTabR = R.string.es_tab_results;
		MyTabS = R.string.es_tab_settings;
		MyTBC = R.string.es_tbc;
		MyTBO = R.string.es_tck_buy_online;
		MyTBT = R.string.es_tck_buy_tickets;
		MyTDa = R.string.es_tck_day;
		MyTDas = R.string.es_tck_days;
		MyTDD = R.string.es_tck_next_draw_date;
		MyTHo = R.string.es_tck_hour;
		MyTHos = R.string.es_tck_hours;
		MyTMi = R.string.es_tck_minute;
		MyTMis = R.string.es_tck_minutes;
		MyTND = R.string.es_tck_till_next_draw;
		MyTNJ = R.string.es_tck_next_jackpot;
		MyTNx = R.string.es_tck_next;
		MyTPI = R.string.es_msg_touch_for_info;
		MyTPr = R.string.es_tck_preparing;
		MyTPW = R.string.es_tck_please_wait;
		MyTsp = R.string.es_thousands_seperator;
		MyTTL = R.string.es_tck_time_left;
		MyUcd = R.string.es_msg_using_cached_data;
		MyUpa = R.string.es_msg_update_available;
		MyUpahd = R.string.es_msg_update_available_header;
		MyUpc = R.string.es_msg_update_complete;
		MyUpd = R.string.es_msg_updated;
		MyUpf = R.string.es_msg_update_failed;
		MyUpl = R.string.es_msg_update_loading;
		MyVar = R.string.es_hdr_view_archives;
		MyVdi = R.string.es_msg_view_info;
		MyWin = R.string.es_msg_winners;
		MyYrn = R.string.es_msg_your_random_numbers;

		MyBox_u2c = R.string.es_box_unable_to_connect;
		MyBox_u2cfull = R.string.es_box_unable_to_connect_full;
		MyBox_tib = R.string.es_box_try_in_browser;
		MyBox_noi = R.string.es_box_no_internet;
		MyBox_noifull = R.string.es_box_no_internet_full;
		MyBox_close = R.string.es_box_close;
		
		MyMsg_currency = R.string.es_msg_currency_default;
		MyBox_change = R.string.es_box_change;

		// estab becomes the active tab tag.
		thetab = estab;
		// One of the two languages with its own latest-draw drawable; Italian is the other.
		MyLatestButton = R.drawable.es_button_view_draw_information;

		// Rebuilt from the Spanish tab ids just assigned, in the fixed order MyTabR, MyTabC,
		// MyTabG, MyTabA, MyTabM.
		MyTabs[0] = MyTabR;
		MyTabs[1] = MyTabC;
		MyTabs[2] = MyTabG;
		MyTabs[3] = MyTabA;
		MyTabs[4] = MyTabM;
		// Same size, 10.5f, as every other language, so switching to Spanish does not change tab
		// text size.
		for (int ts = 0; ts < 5; ts++) {
			MyTabsize[ts] = 10.5f;	
		}
		currencyfirst = true;

	}

	/**
	 * German set using de_ resources. It is reached through index 3, or through getLoc's fallback
	 * when DefaultLocalLanguage is ger or deu.
	 */
	public static void LocGerman() {

		// German weekday ids, Monday to Sunday.
		MyMon = R.string.de_day_mon;
		MyTue = R.string.de_day_tue;
		MyWed = R.string.de_day_wed;
		MyThu = R.string.de_day_thu;
		MyFri = R.string.de_day_fri;
		MySat = R.string.de_day_sat;
		MySun = R.string.de_day_sun;

		MyJan = R.string.de_month_jan;
		MyFeb = R.string.de_month_feb;
		MyMar = R.string.de_month_mar;
		MyApr = R.string.de_month_apr;
		MyMay = R.string.de_month_may;
		MyJun = R.string.de_month_jun;
		MyJul = R.string.de_month_jul;
		MyAug = R.string.de_month_aug;
		MySep = R.string.de_month_sep;
		MyOct = R.string.de_month_oct;
		MyNov = R.string.de_month_nov;
		MyDec = R.string.de_month_dec;

		MyD1 = R.string.de_day_1;
		MyD2 = R.string.de_day_2;
		MyD3 = R.string.de_day_3;
		MyD4 = R.string.de_day_4;
		MyD5 = R.string.de_day_5;
		MyD6 = R.string.de_day_6;
		MyD7 = R.string.de_day_7;
		MyD8 = R.string.de_day_8;
		MyD9 = R.string.de_day_9;
		MyD10 = R.string.de_day_10;
		MyD11 = R.string.de_day_11;
		MyD12 = R.string.de_day_12;
		MyD13 = R.string.de_day_13;
		MyD14 = R.string.de_day_14;
		MyD15 = R.string.de_day_15;
		MyD16 = R.string.de_day_16;
		MyD17 = R.string.de_day_17;
		MyD18 = R.string.de_day_18;
		MyD19 = R.string.de_day_19;
		MyD20 = R.string.de_day_20;
		MyD21 = R.string.de_day_21;
		MyD22 = R.string.de_day_22;
		MyD23 = R.string.de_day_23;
		MyD24 = R.string.de_day_24;
		MyD25 = R.string.de_day_25;
		MyD26 = R.string.de_day_26;
		MyD27 = R.string.de_day_27;
		MyD28 = R.string.de_day_28;
		MyD29 = R.string.de_day_29;
		MyD30 = R.string.de_day_30;
		MyD31 = R.string.de_day_31;

		My0Jp = R.string.de_msg_no_jackpot;
		My1Jp = R.string.de_msg_1_jackpot;
		MyAmt = R.string.de_msg_amount;
		MyAnd = R.string.de_msg_and;
		MyAsp = R.string.de_url_asp;

		// Shared back drawable, the same as in every language method.
		MyB_Bac = R.drawable.button_back;
		MyBack = R.string.de_button_back;
		MyBca = R.string.de_button_cancel;
		MyBGe = R.string.de_msg_being_generated;
		MyBll = R.string.de_msg_ball;
		MyBls = R.string.de_msg_balls;
		MyBok = R.string.de_button_ok;
		MyCfu = R.string.de_msg_checking_for_updates;
		MyChk = R.string.de_btn_check;
		MyChn = R.string.de_msg_check_numbers;
		MyCls = R.string.de_msg_contacting_lottery_server;
		MyCtk = R.string.de_hdr_check_ticket;
		MyCurr = R.string.de_select_currency;
		MyCurrhd = R.string.de_msg_currencies;
		MyDat = R.string.de_msg_date;
		MyDIn = R.string.de_msg_draw_info;
		// German decimal separator, paired with the de_ thousands separator below.
		MyDsp = R.string.de_decimal_seperator;
		MyEst = R.string.de_msg_estimated_jackpot;
		MyEur = R.string.de_msg_euro_result;
		MyGen = R.string.de_btn_generate;
		MyImc = R.string.de_msg_issue_with_mobile_connections;
		MyJ4d = R.string.de_msg_this_jackpot;
		MyJpw = R.string.de_msg_jackpot;
		MyL5R = R.string.de_msg_latest_5;
		MyLan = R.string.de_msg_get_lang;
		MyLang = R.string.de_select_language;
		MyLanghd = R.string.de_msg_languages;
		MyLom = R.string.de_btn_load_more;
		MyLott = R.string.de_select_lotteries;
		MyLottoSelectorAF = R.string.de_settings_selector_title_AF;
		MyLottoSelectorEU = R.string.de_settings_selector_title_EU;
		MyLottoSelectorNA = R.string.de_settings_selector_title_NA;
		MyLottoSelectorOZ = R.string.de_settings_selector_title_OZ;
		MyLottoSelectorSA = R.string.de_settings_selector_title_SA;
		MyManyLotts = R.string.de_settings_message_many_lottos_chosen;
		MyManyLottshd = R.string.de_settings_header_many_lottos_chosen;
		MyMat = R.string.de_msg_match;
		MyNext = R.string.de_button_next;
		MyNob = R.string.de_msg_no_breakdown;
		MyNoLotts = R.string.de_settings_message_no_lottos_chosen;
		MyNoLottshd = R.string.de_settings_header_no_lottos_chosen;
		MyNom = R.string.de_msg_no_matches;
		MyNpi = R.string.de_msg_no_prize_info;
		MyNum = R.string.de_msg_number;
		MyNums = R.string.de_msg_numbers;
		MyPcs = R.string.de_msg_problem_contacting_server;
		MyPrd = R.string.de_msg_prize_details;
		MyPrz = R.string.de_msg_prizes;
		MyRes = R.string.de_btn_reset;
		MyRlo = R.string.de_msg_refresh_locked;
		MyRol = R.string.de_msg_rollover;
		MyRtg = R.string.de_hdr_random_ticket_gen;
		MyS2g = R.string.de_msg_shake_for_generate;
		MySave = R.string.de_button_save;
		MySel = R.string.de_msg_select;
		MySta = R.string.de_msg_star;
		MyStl = R.string.de_msg_stars_long;
		MySts = R.string.de_msg_stars;
		MyTabA = R.string.de_tab_archive;
		MyTabC = R.string.de_tab_checker;
		MyTabG = R.string.de_tab_generator;
		MyTabM = R.string.de_tab_games;
		MyTabR = R.string.de_tab_results;
		MyTabS = R.string.de_tab_settings;
		MyTBC = R.string.de_tbc;
		MyTBO = R.string.de_tck_buy_online;
		MyTBT = R.string.de_tck_buy_tickets;
		MyTDa = R.string.de_tck_day;
		MyTDas = R.string.de_tck_days;
		MyTDD = R.string.de_tck_next_draw_date;
		MyTHo = R.string.de_tck_hour;
		MyTHos = R.string.de_tck_hours;
		MyTMi = R.string.de_tck_minute;
		MyTMis = R.string.de_tck_minutes;
		MyTND = R.string.de_tck_till_next_draw;
		MyTNJ = R.string.de_tck_next_jackpot;
		MyTNx = R.string.de_tck_next;
		MyTPI = R.string.de_msg_touch_for_info;
		MyTPr = R.string.de_tck_preparing;
		MyTPW = R.string.de_tck_please_wait;
		MyTsp = R.string.de_thousands_seperator;
		MyTTL = R.string.de_tck_time_left;
		MyUcd = R.string.de_msg_using_cached_data;
		MyUpa = R.string.de_msg_update_available;
		MyUpahd = R.string.de_msg_update_available_header;
		MyUpc = R.string.de_msg_update_complete;
		MyUpd = R.string.de_msg_updated;
		MyUpf = R.string.de_msg_update_failed;
		MyUpl = R.string.de_msg_update_loading;
		MyVar = R.string.de_hdr_view_archives;
		MyVdi = R.string.de_msg_view_info;
		MyWin = R.string.de_msg_winners;
		MyYrn = R.string.de_msg_your_random_numbers;

		MyBox_u2c = R.string.de_box_unable_to_connect;
		MyBox_u2cfull = R.string.de_box_unable_to_connect_full;
		MyBox_tib = R.string.de_box_try_in_browser;
		MyBox_noi = R.string.de_box_no_internet;
		MyBox_noifull = R.string.de_box_no_internet_full;
		MyBox_close = R.string.de_box_close;
		
		MyMsg_currency = R.string.de_msg_currency_default;
		MyBox_change = R.string.de_box_change;

		// detab becomes the active tab tag.
		thetab = detab;
		// German uses the shared latest-draw drawable. Setting it here undoes the image that a
		// prior switch to Spanish or Italian would have left.
		MyLatestButton = R.drawable.button_view_draw_information;

		// Rebuilt after the German tab ids are in place, so the array holds de_ labels.
		MyTabs[0] = MyTabR;
		MyTabs[1] = MyTabC;
		MyTabs[2] = MyTabG;
		MyTabs[3] = MyTabA;
		MyTabs[4] = MyTabM;
		for (int ts = 0; ts < 5; ts++) {
			MyTabsize[ts] = 10.5f;	
		}
		// Reset to true here as in every other language method.
		currencyfirst = true;

	}

	/**
	 * French set using fr_ resources. It is reached through index 4, or through getLoc's fallback
	 * when DefaultLocalLanguage is fre or fra.
	 */
	public static void LocFrench() {

		// French weekday ids, Monday to Sunday.
		MyMon = R.string.fr_day_mon;
		MyTue = R.string.fr_day_tue;
		MyWed = R.string.fr_day_wed;
		MyThu = R.string.fr_day_thu;
		MyFri = R.string.fr_day_fri;
		MySat = R.string.fr_day_sat;
		MySun = R.string.fr_day_sun;

		MyJan = R.string.fr_month_jan;
		MyFeb = R.string.fr_month_feb;
		MyMar = R.string.fr_month_mar;
		MyApr = R.string.fr_month_apr;
		MyMay = R.string.fr_month_may;
		MyJun = R.string.fr_month_jun;
		MyJul = R.string.fr_month_jul;
		MyAug = R.string.fr_month_aug;
		MySep = R.string.fr_month_sep;
		MyOct = R.string.fr_month_oct;
		MyNov = R.string.fr_month_nov;
		MyDec = R.string.fr_month_dec;

		MyD1 = R.string.fr_day_1;
		MyD2 = R.string.fr_day_2;
		MyD3 = R.string.fr_day_3;
		MyD4 = R.string.fr_day_4;
		MyD5 = R.string.fr_day_5;
		MyD6 = R.string.fr_day_6;
		MyD7 = R.string.fr_day_7;
		MyD8 = R.string.fr_day_8;
		MyD9 = R.string.fr_day_9;
		MyD10 = R.string.fr_day_10;
		MyD11 = R.string.fr_day_11;
		MyD12 = R.string.fr_day_12;
		MyD13 = R.string.fr_day_13;
		MyD14 = R.string.fr_day_14;
		MyD15 = R.string.fr_day_15;
		MyD16 = R.string.fr_day_16;
		MyD17 = R.string.fr_day_17;
		MyD18 = R.string.fr_day_18;
		MyD19 = R.string.fr_day_19;
		MyD20 = R.string.fr_day_20;
		MyD21 = R.string.fr_day_21;
		MyD22 = R.string.fr_day_22;
		MyD23 = R.string.fr_day_23;
		MyD24 = R.string.fr_day_24;
		MyD25 = R.string.fr_day_25;
		MyD26 = R.string.fr_day_26;
		MyD27 = R.string.fr_day_27;
		MyD28 = R.string.fr_day_28;
		MyD29 = R.string.fr_day_29;
		MyD30 = R.string.fr_day_30;
		MyD31 = R.string.fr_day_31;

		My0Jp = R.string.fr_msg_no_jackpot;
		My1Jp = R.string.fr_msg_1_jackpot;
		MyAmt = R.string.fr_msg_amount;
		MyAnd = R.string.fr_msg_and;
		MyAsp = R.string.fr_url_asp;

		// The shared back drawable again; only its text label is French.
		MyB_Bac = R.drawable.button_back;
		MyBack = R.string.fr_button_back;
		MyBca = R.string.fr_button_cancel;
		MyBGe = R.string.fr_msg_being_generated;
		MyBll = R.string.fr_msg_ball;
		MyBls = R.string.fr_msg_balls;
		MyBok = R.string.fr_button_ok;
		MyCfu = R.string.fr_msg_checking_for_updates;
		MyChk = R.string.fr_btn_check;
		MyChn = R.string.fr_msg_check_numbers;
		MyCls = R.string.fr_msg_contacting_lottery_server;
		MyCtk = R.string.fr_hdr_check_ticket;
		MyCurr = R.string.fr_select_currency;
		MyCurrhd = R.string.fr_msg_currencies;
		MyDat = R.string.fr_msg_date;
		MyDIn = R.string.fr_msg_draw_info;
		// French decimal separator, changed together with the fr_ thousands separator.
		MyDsp = R.string.fr_decimal_seperator;
		MyEst = R.string.fr_msg_estimated_jackpot;
		MyEur = R.string.fr_msg_euro_result;
		MyGen = R.string.fr_btn_generate;
		MyImc = R.string.fr_msg_issue_with_mobile_connections;
		MyJ4d = R.string.fr_msg_this_jackpot;
		MyJpw = R.string.fr_msg_jackpot;
		MyL5R = R.string.fr_msg_latest_5;
		MyLan = R.string.fr_msg_get_lang;
		MyLang = R.string.fr_select_language;
		MyLanghd = R.string.fr_msg_languages;
		MyLom = R.string.fr_btn_load_more;
		MyLott = R.string.fr_select_lotteries;
		MyLottoSelectorAF = R.string.fr_settings_selector_title_AF;
		MyLottoSelectorEU = R.string.fr_settings_selector_title_EU;
		MyLottoSelectorNA = R.string.fr_settings_selector_title_NA;
		MyLottoSelectorOZ = R.string.fr_settings_selector_title_OZ;
		MyLottoSelectorSA = R.string.fr_settings_selector_title_SA;
		MyManyLotts = R.string.fr_settings_message_many_lottos_chosen;
		MyManyLottshd = R.string.fr_settings_header_many_lottos_chosen;
		MyMat = R.string.fr_msg_match;
		MyNext = R.string.fr_button_next;
		MyNob = R.string.fr_msg_no_breakdown;
		MyNoLotts = R.string.fr_settings_message_no_lottos_chosen;
		MyNoLottshd = R.string.fr_settings_header_no_lottos_chosen;
		MyNom = R.string.fr_msg_no_matches;
		MyNpi = R.string.fr_msg_no_prize_info;
		MyNum = R.string.fr_msg_number;
		MyNums = R.string.fr_msg_numbers;
		MyPcs = R.string.fr_msg_problem_contacting_server;
		MyPrd = R.string.fr_msg_prize_details;
		MyPrz = R.string.fr_msg_prizes;
		MyRes = R.string.fr_btn_reset;
		MyRlo = R.string.fr_msg_refresh_locked;
		MyRol = R.string.fr_msg_rollover;
		MyRtg = R.string.fr_hdr_random_ticket_gen;
		MyS2g = R.string.fr_msg_shake_for_generate;
		MySave = R.string.fr_button_save;
		MySel = R.string.fr_msg_select;
		MySta = R.string.fr_msg_star;
		MyStl = R.string.fr_msg_stars_long;
		MySts = R.string.fr_msg_stars;
		MyTabA = R.string.fr_tab_archive;
		MyTabC = R.string.fr_tab_checker;
		MyTabG = R.string.fr_tab_generator;
		MyTabM = R.string.fr_tab_games;
		MyTabR = R.string.fr_tab_results;
		MyTabS = R.string.fr_tab_settings;
		MyTBC = R.string.fr_tbc;
		MyTBO = R.string.fr_tck_buy_online;
		MyTBT = R.string.fr_tck_buy_tickets;
		MyTDa = R.string.fr_tck_day;
		MyTDas = R.string.fr_tck_days;
		MyTDD = R.string.fr_tck_next_draw_date;
		MyTHo = R.string.fr_tck_hour;
		MyTHos = R.string.fr_tck_hours;
		MyTMi = R.string.fr_tck_minute;
		MyTMis = R.string.fr_tck_minutes;
		MyTND = R.string.fr_tck_till_next_draw;
		MyTNJ = R.string.fr_tck_next_jackpot;
		MyTNx = R.string.fr_tck_next;
		MyTPI = R.string.fr_msg_touch_for_info;
		MyTPr = R.string.fr_tck_preparing;
		MyTPW = R.string.fr_tck_please_wait;
		MyTsp = R.string.fr_thousands_seperator;
		MyTTL = R.string.fr_tck_time_left;
		MyUcd = R.string.fr_msg_using_cached_data;
		MyUpa = R.string.fr_msg_update_available;
		MyUpahd = R.string.fr_msg_update_available_header;
		MyUpc = R.string.fr_msg_update_complete;
		MyUpd = R.string.fr_msg_updated;
		MyUpf = R.string.fr_msg_update_failed;
		MyUpl = R.string.fr_msg_update_loading;
		MyVar = R.string.fr_hdr_view_archives;
		MyVdi = R.string.fr_msg_view_info;
		MyWin = R.string.fr_msg_winners;
		MyYrn = R.string.fr_msg_your_random_numbers;

		MyBox_u2c = R.string.fr_box_unable_to_connect;
		MyBox_u2cfull = R.string.fr_box_unable_to_connect_full;
		MyBox_tib = R.string.fr_box_try_in_browser;
		MyBox_noi = R.string.fr_box_no_internet;
		MyBox_noifull = R.string.fr_box_no_internet_full;
		MyBox_close = R.string.fr_box_close;
		
		MyMsg_currency = R.string.fr_msg_currency_default;
		MyBox_change = R.string.fr_box_change;

		// frtab becomes the active tab tag.
		thetab = frtab;
		// French keeps the shared latest-draw drawable, so this line also replaces a Spanish or
		// Italian image left from an earlier switch.
		MyLatestButton = R.drawable.button_view_draw_information;

		// Copies the French tab ids assigned above into the array in the fixed tab order.
		MyTabs[0] = MyTabR;
		MyTabs[1] = MyTabC;
		MyTabs[2] = MyTabG;
		MyTabs[3] = MyTabA;
		MyTabs[4] = MyTabM;
		for (int ts = 0; ts < 5; ts++) {
			MyTabsize[ts] = 10.5f;	
		}
		currencyfirst = true;

	}

	/**
	 * Italian set using it_ resources. It is reached through index 1, or through getLoc's fallback
	 * when DefaultLocalLanguage is ita, the first code the fallback tests.
	 */
	public static void LocItalian() {

		// Italian weekday ids, Monday to Sunday.
		MyMon = R.string.it_day_mon;
		MyTue = R.string.it_day_tue;
		MyWed = R.string.it_day_wed;
		MyThu = R.string.it_day_thu;
		MyFri = R.string.it_day_fri;
		MySat = R.string.it_day_sat;
		MySun = R.string.it_day_sun;

		MyJan = R.string.it_month_jan;
		MyFeb = R.string.it_month_feb;
		MyMar = R.string.it_month_mar;
		MyApr = R.string.it_month_apr;
		MyMay = R.string.it_month_may;
		MyJun = R.string.it_month_jun;
		MyJul = R.string.it_month_jul;
		MyAug = R.string.it_month_aug;
		MySep = R.string.it_month_sep;
		MyOct = R.string.it_month_oct;
		MyNov = R.string.it_month_nov;
		MyDec = R.string.it_month_dec;

		MyD1 = R.string.it_day_1;
		MyD2 = R.string.it_day_2;
		MyD3 = R.string.it_day_3;
		MyD4 = R.string.it_day_4;
		MyD5 = R.string.it_day_5;
		MyD6 = R.string.it_day_6;
		MyD7 = R.string.it_day_7;
		MyD8 = R.string.it_day_8;
		MyD9 = R.string.it_day_9;
		MyD10 = R.string.it_day_10;
		MyD11 = R.string.it_day_11;
		MyD12 = R.string.it_day_12;
		MyD13 = R.string.it_day_13;
		MyD14 = R.string.it_day_14;
		MyD15 = R.string.it_day_15;
		MyD16 = R.string.it_day_16;
		MyD17 = R.string.it_day_17;
		MyD18 = R.string.it_day_18;
		MyD19 = R.string.it_day_19;
		MyD20 = R.string.it_day_20;
		MyD21 = R.string.it_day_21;
		MyD22 = R.string.it_day_22;
		MyD23 = R.string.it_day_23;
		MyD24 = R.string.it_day_24;
		MyD25 = R.string.it_day_25;
		MyD26 = R.string.it_day_26;
		MyD27 = R.string.it_day_27;
		MyD28 = R.string.it_day_28;
		MyD29 = R.string.it_day_29;
		MyD30 = R.string.it_day_30;
		MyD31 = R.string.it_day_31;

		My0Jp = R.string.it_msg_no_jackpot;
		My1Jp = R.string.it_msg_1_jackpot;
		MyAmt = R.string.it_msg_amount;
		MyAnd = R.string.it_msg_and;
		MyAsp = R.string.it_url_asp;

		// The shared back drawable, unchanged by language.
		MyB_Bac = R.drawable.button_back;
		MyBack = R.string.it_button_back;
		MyBca = R.string.it_button_cancel;
		MyBGe = R.string.it_msg_being_generated;
		MyBll = R.string.it_msg_ball;
		MyBls = R.string.it_msg_balls;
		MyBok = R.string.it_button_ok;
		MyCfu = R.string.it_msg_checking_for_updates;
		MyChk = R.string.it_btn_check;
		MyChn = R.string.it_msg_check_numbers;
		MyCls = R.string.it_msg_contacting_lottery_server;
		MyCtk = R.string.it_hdr_check_ticket;
		MyCurr = R.string.it_select_currency;
		MyCurrhd = R.string.it_msg_currencies;
		MyDat = R.string.it_msg_date;
		MyDIn = R.string.it_msg_draw_info;
		// Italian decimal separator, changed together with the it_ thousands separator below.
		MyDsp = R.string.it_decimal_seperator;
		MyEst = R.string.it_msg_estimated_jackpot;
		MyEur = R.string.it_msg_euro_result;
		MyGen = R.string.it_btn_generate;
		MyImc = R.string.it_msg_issue_with_mobile_connections;
		MyJ4d = R.string.it_msg_this_jackpot;
		MyJpw = R.string.it_msg_jackpot;
		MyL5R = R.string.it_msg_latest_5;
		MyLan = R.string.it_msg_get_lang;
		MyLang = R.string.it_select_language;
		MyLanghd = R.string.it_msg_languages;
		MyLom = R.string.it_btn_load_more;
		MyLott = R.string.it_select_lotteries;
		MyLottoSelectorAF = R.string.it_settings_selector_title_AF;
		MyLottoSelectorEU = R.string.it_settings_selector_title_EU;
		MyLottoSelectorNA = R.string.it_settings_selector_title_NA;
		MyLottoSelectorOZ = R.string.it_settings_selector_title_OZ;
		MyLottoSelectorSA = R.string.it_settings_selector_title_SA;
		MyManyLotts = R.string.it_settings_message_many_lottos_chosen;
		MyManyLottshd = R.string.it_settings_header_many_lottos_chosen;
		MyMat = R.string.it_msg_match;
		MyNext = R.string.it_button_next;
		MyNob = R.string.it_msg_no_breakdown;
		MyNoLotts = R.string.it_settings_message_no_lottos_chosen;
		MyNoLottshd = R.string.it_settings_header_no_lottos_chosen;
		MyNom = R.string.it_msg_no_matches;
		MyNpi = R.string.it_msg_no_prize_info;
		MyNum = R.string.it_msg_number;
		MyNums = R.string.it_msg_numbers;
		MyPcs = R.string.it_msg_problem_contacting_server;
		MyPrd = R.string.it_msg_prize_details;
		MyPrz = R.string.it_msg_prizes;
		MyRes = R.string.it_btn_reset;
		MyRlo = R.string.it_msg_refresh_locked;
		MyRol = R.string.it_msg_rollover;
		MyRtg = R.string.it_hdr_random_ticket_gen;
		MyS2g = R.string.it_msg_shake_for_generate;
		MySave = R.string.it_button_save;
		MySel = R.string.it_msg_select;
		MySta = R.string.it_msg_star;
		MyStl = R.string.it_msg_stars_long;
		MySts = R.string.it_msg_stars;
		MyTabA = R.string.it_tab_archive;
		MyTabC = R.string.it_tab_checker;
		MyTabG = R.string.it_tab_generator;
		MyTabM = R.string.it_tab_games;
		MyTabR = R.string.it_tab_results;
		MyTabS = R.string.it_tab_settings;
		MyTBC = R.string.it_tbc;
		MyTBO = R.string.it_tck_buy_online;
		MyTBT = R.string.it_tck_buy_tickets;
		MyTDa = R.string.it_tck_day;
		MyTDas = R.string.it_tck_days;
		MyTDD = R.string.it_tck_next_draw_date;
		MyTHo = R.string.it_tck_hour;
		MyTHos = R.string.it_tck_hours;
		MyTMi = R.string.it_tck_minute;
		MyTMis = R.string.it_tck_minutes;
		MyTND = R.string.it_tck_till_next_draw;
		MyTNJ = R.string.it_tck_next_jackpot;
		MyTNx = R.string.it_tck_next;
		MyTPI = R.string.it_msg_touch_for_info;
		MyTPr = R.string.it_tck_preparing;
		MyTPW = R.string.it_tck_please_wait;
		MyTsp = R.string.it_thousands_seperator;
		MyTTL = R.string.it_tck_time_left;
		MyUcd = R.string.it_msg_using_cached_data;
		MyUpa = R.string.it_msg_update_available;
		MyUpahd = R.string.it_msg_update_available_header;
		MyUpc = R.string.it_msg_update_complete;
		MyUpd = R.string.it_msg_updated;
		MyUpf = R.string.it_msg_update_failed;
		MyUpl = R.string.it_msg_update_loading;
		MyVar = R.string.it_hdr_view_archives;
		MyVdi = R.string.it_msg_view_info;
		MyWin = R.string.it_msg_winners;
		MyYrn = R.string.it_msg_your_random_numbers;

		MyBox_u2c = R.string.it_box_unable_to_connect;
		MyBox_u2cfull = R.string.it_box_unable_to_connect_full;
		MyBox_tib = R.string.it_box_try_in_browser;
		MyBox_noi = R.string.it_box_no_internet;
		MyBox_noifull = R.string.it_box_no_internet_full;
		MyBox_close = R.string.it_box_close;
		
		MyMsg_currency = R.string.it_msg_currency_default;
		MyBox_change = R.string.it_box_change;

		// ittab becomes the active tab tag.
		thetab = ittab;
		// Italian assigns its own latest-draw drawable, the second language besides Spanish to do
		// so.
		MyLatestButton = R.drawable.it_button_view_draw_information;

		// Rebuilt from the Italian tab ids just set above.
		MyTabs[0] = MyTabR;
		MyTabs[1] = MyTabC;
		MyTabs[2] = MyTabG;
		MyTabs[3] = MyTabA;
		MyTabs[4] = MyTabM;
		for (int ts = 0; ts < 5; ts++) {
			MyTabsize[ts] = 10.5f;	
		}
		currencyfirst = true;

	}

	/**
	 * Russian set using ru_ resources. It sets thetab to rutab and rebuilds the tabs like the
	 * other methods, but it does not assign MyLatestButton, so that drawable keeps whatever value
	 * the previously applied language left.
	 */
	public static void LocRussian() {

		// Russian weekday ids, Monday to Sunday.
		MyMon = R.string.ru_day_mon;
		MyTue = R.string.ru_day_tue;
		MyWed = R.string.ru_day_wed;
		MyThu = R.string.ru_day_thu;
		MyFri = R.string.ru_day_fri;
		MySat = R.string.ru_day_sat;
		MySun = R.string.ru_day_sun;

		MyJan = R.string.ru_month_jan;
		MyFeb = R.string.ru_month_feb;
		MyMar = R.string.ru_month_mar;
		MyApr = R.string.ru_month_apr;
		MyMay = R.string.ru_month_may;
		MyJun = R.string.ru_month_jun;
		MyJul = R.string.ru_month_jul;
		MyAug = R.string.ru_month_aug;
		MySep = R.string.ru_month_sep;
		MyOct = R.string.ru_month_oct;
		MyNov = R.string.ru_month_nov;
		MyDec = R.string.ru_month_dec;

		MyD1 = R.string.ru_day_1;
		MyD2 = R.string.ru_day_2;
		MyD3 = R.string.ru_day_3;
		MyD4 = R.string.ru_day_4;
		MyD5 = R.string.ru_day_5;
		MyD6 = R.string.ru_day_6;
		MyD7 = R.string.ru_day_7;
		MyD8 = R.string.ru_day_8;
		MyD9 = R.string.ru_day_9;
		MyD10 = R.string.ru_day_10;
		MyD11 = R.string.ru_day_11;
		MyD12 = R.string.ru_day_12;
		MyD13 = R.string.ru_day_13;
		MyD14 = R.string.ru_day_14;
		MyD15 = R.string.ru_day_15;
		MyD16 = R.string.ru_day_16;
		MyD17 = R.string.ru_day_17;
		MyD18 = R.string.ru_day_18;
		MyD19 = R.string.ru_day_19;
		MyD20 = R.string.ru_day_20;
		MyD21 = R.string.ru_day_21;
		MyD22 = R.string.ru_day_22;
		MyD23 = R.string.ru_day_23;
		MyD24 = R.string.ru_day_24;
		MyD25 = R.string.ru_day_25;
		MyD26 = R.string.ru_day_26;
		MyD27 = R.string.ru_day_27;
		MyD28 = R.string.ru_day_28;
		MyD29 = R.string.ru_day_29;
		MyD30 = R.string.ru_day_30;
		MyD31 = R.string.ru_day_31;

		My0Jp = R.string.ru_msg_no_jackpot;
		My1Jp = R.string.ru_msg_1_jackpot;
		MyAmt = R.string.ru_msg_amount;
		MyAnd = R.string.ru_msg_and;
		// Russian URL resource, replacing whichever language's url_asp was set before.
		MyAsp = R.string.ru_url_asp;

		// The shared back drawable, as in every other language.
		MyB_Bac = R.drawable.button_back;
		MyBack = R.string.ru_button_back;
		MyBca = R.string.ru_button_cancel;
		MyBGe = R.string.ru_msg_being_generated;
		MyBll = R.string.ru_msg_ball;
		MyBls = R.string.ru_msg_balls;
		MyBok = R.string.ru_button_ok;
		MyCfu = R.string.ru_msg_checking_for_updates;
		MyChk = R.string.ru_btn_check;
		MyChn = R.string.ru_msg_check_numbers;
		MyCls = R.string.ru_msg_contacting_lottery_server;
		MyCtk = R.string.ru_hdr_check_ticket;
		MyCurr = R.string.ru_select_currency;
		MyCurrhd = R.string.ru_msg_currencies;
		MyDat = R.string.ru_msg_date;
		MyDIn = R.string.ru_msg_draw_info;
		// Russian decimal separator, paired with the ru_ thousands separator below.
		MyDsp = R.string.ru_decimal_seperator;
		MyEst = R.string.ru_msg_estimated_jackpot;
		MyEur = R.string.ru_msg_euro_result;
		MyGen = R.string.ru_btn_generate;
		MyImc = R.string.ru_msg_issue_with_mobile_connections;
		MyJ4d = R.string.ru_msg_this_jackpot;
		MyJpw = R.string.ru_msg_jackpot;
		MyL5R = R.string.ru_msg_latest_5;
		MyLan = R.string.ru_msg_get_lang;
		MyLang = R.string.ru_select_language;
		MyLanghd = R.string.ru_msg_languages;
		MyLom = R.string.ru_btn_load_more;
		MyLott = R.string.ru_select_lotteries;
		MyLottoSelectorAF = R.string.ru_settings_selector_title_AF;
		MyLottoSelectorEU = R.string.ru_settings_selector_title_EU;
		MyLottoSelectorNA = R.string.ru_settings_selector_title_NA;
		MyLottoSelectorOZ = R.string.ru_settings_selector_title_OZ;
		MyLottoSelectorSA = R.string.ru_settings_selector_title_SA;
		MyManyLotts = R.string.ru_settings_message_many_lottos_chosen;
		MyManyLottshd = R.string.ru_settings_header_many_lottos_chosen;
		MyMat = R.string.ru_msg_match;
		MyNext = R.string.ru_button_next;
		MyNob = R.string.ru_msg_no_breakdown;
		MyNoLotts = R.string.ru_settings_message_no_lottos_chosen;
		MyNoLottshd = R.string.ru_settings_header_no_lottos_chosen;
		MyNom = R.string.ru_msg_no_matches;
		MyNpi = R.string.ru_msg_no_prize_info;
		MyNum = R.string.ru_msg_number;
		MyNums = R.string.ru_msg_numbers;
		MyPcs = R.string.ru_msg_problem_contacting_server;
		MyPrd = R.string.ru_msg_prize_details;
		MyPrz = R.string.ru_msg_prizes;
		MyRes = R.string.ru_btn_reset;
		MyRlo = R.string.ru_msg_refresh_locked;
		MyRol = R.string.ru_msg_rollover;
		MyRtg = R.string.ru_hdr_random_ticket_gen;
		MyS2g = R.string.ru_msg_shake_for_generate;
		MySave = R.string.ru_button_save;
		MySel = R.string.ru_msg_select;
		MySta = R.string.ru_msg_star;
		MyStl = R.string.ru_msg_stars_long;
		MySts = R.string.ru_msg_stars;
		MyTabA = R.string.ru_tab_archive;
		MyTabC = R.string.ru_tab_checker;
		MyTabG = R.string.ru_tab_generator;
		MyTabM = R.string.ru_tab_games;
		MyTabR = R.string.ru_tab_results;
		MyTabS = R.string.ru_tab_settings;
		MyTBC = R.string.ru_tbc;
		MyTBO = R.string.ru_tck_buy_online;
		MyTBT = R.string.ru_tck_buy_tickets;
		MyTDa = R.string.ru_tck_day;
		MyTDas = R.string.ru_tck_days;
		MyTDD = R.string.ru_tck_next_draw_date;
		MyTHo = R.string.ru_tck_hour;
		MyTHos = R.string.ru_tck_hours;
		MyTMi = R.string.ru_tck_minute;
		MyTMis = R.string.ru_tck_minutes;
		MyTND = R.string.ru_tck_till_next_draw;
		MyTNJ = R.string.ru_tck_next_jackpot;
		MyTNx = R.string.ru_tck_next;
		MyTPI = R.string.ru_msg_touch_for_info;
		MyTPr = R.string.ru_tck_preparing;
		MyTPW = R.string.ru_tck_please_wait;
		MyTsp = R.string.ru_thousands_seperator;
		MyTTL = R.string.ru_tck_time_left;
		MyUcd = R.string.ru_msg_using_cached_data;
		MyUpa = R.string.ru_msg_update_available;
		MyUpahd = R.string.ru_msg_update_available_header;
		MyUpc = R.string.ru_msg_update_complete;
		MyUpd = R.string.ru_msg_updated;
		MyUpf = R.string.ru_msg_update_failed;
		MyUpl = R.string.ru_msg_update_loading;
		MyVar = R.string.ru_hdr_view_archives;
		MyVdi = R.string.ru_msg_view_info;
		MyWin = R.string.ru_msg_winners;
		MyYrn = R.string.ru_msg_your_random_numbers;

		MyBox_u2c = R.string.ru_box_unable_to_connect;
		MyBox_u2cfull = R.string.ru_box_unable_to_connect_full;
		MyBox_tib = R.string.ru_box_try_in_browser;
		MyBox_noi = R.string.ru_box_no_internet;
		MyBox_noifull = R.string.ru_box_no_internet_full;
		MyBox_close = R.string.ru_box_close;
		
		MyMsg_currency = R.string.ru_msg_currency_default;
		MyBox_change = R.string.ru_box_change;

		// rutab becomes the active tab tag. No latest-draw drawable line follows, unlike the other
		// language methods.
		thetab = rutab;

		// Rebuilt from the Russian tab ids, in the same order as every other language.
		MyTabs[0] = MyTabR;
		MyTabs[1] = MyTabC;
		MyTabs[2] = MyTabG;
		MyTabs[3] = MyTabA;
		MyTabs[4] = MyTabM;
		for (int ts = 0; ts < 5; ts++) {
			MyTabsize[ts] = 10.5f;	
		}
		// Ends true, as after every other language switch.
		currencyfirst = true;

	}

}
