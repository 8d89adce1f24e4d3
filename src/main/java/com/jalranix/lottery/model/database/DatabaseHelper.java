/*
 * Creates and upgrades the lottery_db SQLite file that DatabaseFacade opens. The constructor loads
 * twelve SQL statements from string resources. onCreate runs them in list order on a new database.
 * onUpgrade drops twelve tables by name and calls onCreate, so a version change discards all
 * stored rows.
 */
package com.jalranix.lottery.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welveza.multilotto.R;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

	// database name
	private static final String DATABASE_NAME = "lottery_db";

	/**
	 * Raising this number makes existing installs run onUpgrade on their next open, which drops
	 * and recreates every table.
	 */
	private static final int DATABASE_VERSION = 9;

	private static final String TAG = DatabaseHelper.class.getSimpleName();

	/**
	 * Filled once in the constructor and read only by onCreate.
	 */
	private List<String> queryList;

	/**
	 * The resource strings are read here at construction, before the database is opened; a missing
	 * resource fails now rather than inside onCreate.
	 */
	DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		queryList = new ArrayList<>();
		queryList.add(context.getText(R.string.create_table_sessions).toString());
		queryList.add(context.getText(R.string.create_table_app_links).toString());
		queryList.add(context.getText(R.string.create_table_results).toString());
		queryList.add(context.getText(R.string.create_table_result_balls).toString());
		queryList.add(context.getText(R.string.create_table_prizes).toString());
		queryList.add(context.getText(R.string.create_table_update).toString());
		queryList.add(context.getText(R.string.create_table_settings).toString());
		queryList.add(context.getText(R.string.create_table_lotteries).toString());
		queryList.add(context.getText(R.string.create_table_checker_balls).toString());
		queryList.add(context.getText(R.string.create_table_lottos).toString());
		queryList.add(context.getText(R.string.create_table_loc).toString());
		queryList.add(context.getText(R.string.create_table_timestamp).toString());
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The list order is the execution order, so the statements run in the order the
		// constructor added them.
		for (String subquery : queryList) {
			
			db.execSQL(subquery);
		}
	}

	// Method is called during an upgrade of the database, e.g. if you increase
	// the database version
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// oldVersion and newVersion are not consulted; every upgrade does the same full drop and
		// rebuild.
		database.execSQL("DROP TABLE IF EXISTS session_table");
		database.execSQL("DROP TABLE IF EXISTS app_links_table");
		database.execSQL("DROP TABLE IF EXISTS results_table");
		database.execSQL("DROP TABLE IF EXISTS balls_table");
		database.execSQL("DROP TABLE IF EXISTS prizes_table");
		database.execSQL("DROP TABLE IF EXISTS update_table");
		database.execSQL("DROP TABLE IF EXISTS settings_table");
		database.execSQL("DROP TABLE IF EXISTS lotteries_table");
		database.execSQL("DROP TABLE IF EXISTS checker_balls_table");
		database.execSQL("DROP TABLE IF EXISTS local_table");
		database.execSQL("DROP TABLE IF EXISTS lottos_table");
		database.execSQL("DROP TABLE IF EXISTS timestamp_table");
		onCreate(database);
	}

}
