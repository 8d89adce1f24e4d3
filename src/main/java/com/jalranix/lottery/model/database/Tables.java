/*
 * Holds the SQL table and column names as string constants, one nested class per table, so code
 * that builds queries can use a constant in place of literal text. Each nested class pairs a NAME
 * for its table with a COLUMN_ID of "_id" and its own columns. Nothing here creates or checks a
 * schema. A changed value only changes the name written into SQL text, so it must still match the
 * tables already stored.
 */
package com.jalranix.lottery.model.database;

public final class Tables {

	public static final class Updates {

		public static final String NAME                = "update_table";
		public static final String COLUMN_ID           = "_id";
		public static final String COLUMN_UPDATE       = "updaterequired";
		/**
		 * The URL column uses the same literal "url" as AppLinks.COLUMN_URL; this causes no clash,
		 * because the two names sit in different tables.
		 */
		public static final String COLUMN_URL       = "url";
		public static final String COLUMN_DATE       = "datelastchecked";

	}



	public static final class AppLinks {

		public static final String NAME                = "app_links_table";
		public static final String COLUMN_ID = "_id";
		public static final String COLUMN_ACTIVE = "active";
		public static final String COLUMN_NAME = "name";
		public static final String COLUMN_URL = "url";


	}


	public static final class Settings {

		public static final String NAME                = "settings_table";
		public static final String COLUMN_ID           = "_id";
		public static final String COLUMN_CASINO       = "casino";
		public static final String COLUMN_TICKET       = "tickets";
		public static final String COLUMN_URL       = "ticketurl";
		public static final String COLUMN_TABON       = "tabon";
		public static final String COLUMN_TABURL       = "taburl";
		/**
		 * There is one tab text column per language suffix, seven in all from tabtexten to
		 * tabtextit. Adding a language needs a new constant here and a matching column in the
		 * table.
		 */
		public static final String COLUMN_TABEN       = "tabtexten";
		public static final String COLUMN_TABES       = "tabtextes";
		public static final String COLUMN_TABFR       = "tabtextfr";
		public static final String COLUMN_TABRU       = "tabtextru";
		public static final String COLUMN_TABDE       = "tabtextde";
		public static final String COLUMN_TABDK       = "tabtextdk";
		public static final String COLUMN_TABIT       = "tabtextit";
		/**
		 * Shares the literal "lotto" with Lotteries.COLUMN_LOTTO_ID and Lottos.COLUMN_LOTTO_ID. A
		 * query that joins these tables must qualify the column with its table name, or SQL
		 * rejects it as ambiguous.
		 */
		public static final String COLUMN_LOTTO 	= "lotto";
	}

	public static final class Lotteries {

		public static final String NAME                = "lotteries_table";
		public static final String COLUMN_ID           = "_id";
		public static final String COLUMN_UPDATE_NEEDED       = "updateneeded";
		public static final String COLUMN_LOTTO_ID 	= "lotto";
		public static final String COLUMN_RESULT_ID = "result";
		public static final String COLUMN_RESULT_DATE  = "resultdate";

	}

	public static final class Lottos {

		public static final String NAME                = "lottos_table";
		public static final String COLUMN_ID           = "_id";
		public static final String COLUMN_LOTTO_ID  = "lotto";
		public static final String COLUMN_LOTTO_INTID  = "intid";
		public static final String COLUMN_LOTTO_NAME  = "lottoname";
		public static final String COLUMN_LOTTO_REGION  = "region";
		public static final String COLUMN_LOTTO_UPDATED  = "lastupdated";
		public static final String COLUMN_LOTTO_ISSELECTED  = "selected";



	}

	public static final class Langs {

		/**
		 * The table string is "local_table", not a form of the class name, so a search by class
		 * name will not find it in the schema.
		 */
		public static final String NAME                = "local_table";
		public static final String COLUMN_ID  = "_id";
		public static final String COLUMN_LANGUAGE  = "language";
		public static final String COLUMN_CURRENCY  = "currency";

	}

	public static final class Prizes {

		public static final String NAME                = "prizes_table";
		public static final String COLUMN_ID           = "_id";
		public static final String COLUMN_PRIZE_ID     = "prizeid";
		public static final String COLUMN_WINNERS     = "winners";
		public static final String COLUMN_ROLLOVER     = "rollover";
		/**
		 * The euro, dollar, sterling and default value columns, together with currency, nextdate,
		 * resultalt and sort_type, line up with the fields PrizeVO keeps for one prize.
		 */
		public static final String COLUMN_PRIZE_EURO   = "eurovalue";
		public static final String COLUMN_PRIZE_DOLLAR = "dollarvalue";
		public static final String COLUMN_PRIZE_STERLING = "sterlingvalue";
		public static final String COLUMN_PRIZE_DEFAULT  = "defaultvalue";
		public static final String COLUMN_CURRENCY     = "currency";
		public static final String COLUMN_NEXTDATE     = "nextdate";
		/**
		 * Uses the same literal "resultid" as Results.COLUMN_RESULT_ID and Balls.COLUMN_RESULT_ID,
		 * so joins across these tables need table-qualified column names.
		 */
		public static final String COLUMN_RESULT_ID    = "resultid";
		public static final String COLUMN_RESULT_ALT    = "resultalt";
		public static final String COLUMN_SORT    = "sort_type";

	}



	public static final class Results {

		public static final String NAME                     = "results_table";
		public static final String COLUMN_ID                = "_id";
		public static final String COLUMN_RESULT_ID         = "resultid";
		/**
		 * The names resultdate, drawnumber, ballsetusedid and machinenameusedid match the field
		 * names ResultVO uses.
		 */
		public static final String COLUMN_RESULT_DATE       = "resultdate";
		public static final String COLUMN_DRAW_NUMBER       = "drawnumber";
		public static final String COLUMN_BALL_SET_USED_ID  = "ballsetusedid";
		public static final String COLUMN_MACHINE_NAME_USED_ID  = "machinenameusedid";
		public static final String COLUMN_REQUEST_TIME      = "requesttime";

	}

	public static final class Balls {
		public static final String NAME              = "balls_table";
		public static final String COLUMN_ID         = "_id";
		public static final String COLUMN_RESULT_ID  = "resultid";
		public static final String COLUMN_BALL_VALUE = "ballvalue";
		public static final String COLUMN_BALL_ID    = "ballid";

	}

	public static final class SaveBalls {
		/**
		 * Uses the same ballvalue and ballid column names as Balls, but groups its rows by saveset
		 * instead of resultid.
		 */
		public static final String NAME              = "checker_balls_table";
		public static final String COLUMN_ID         = "_id";
		public static final String COLUMN_SAVE_SET   = "saveset";
		public static final String COLUMN_BALL_VALUE = "ballvalue";
		public static final String COLUMN_BALL_ID    = "ballid";

	}



	public static final class Session {
		public static final String NAME          = "session_table";
		public static final String COLUMN_ID = "_id";
		public static final String COLUMN_SESSION_ID  = "session";
		public static final String COLUMN_INITTIME = "inittime";


	}

	public static final class TimeStamps {
		/**
		 * Each row pairs a timestamp with a service name.
		 */
		public static final String NAME = "timestamp_table";
		public static final String COLUMN_ID = "_id";
		public static final String COLUMN_TIMESTAMP = "timestamp";
		public static final String COLUMN_SERVICE = "service";

	}
	



}
