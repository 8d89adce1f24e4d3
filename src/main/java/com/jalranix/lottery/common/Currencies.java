/*
 * Fills a fixed four-slot table of CurrencyContainer entries, each a name and a drawable ID. The
 * array starts with null entries, so setupCurrencies() must run before any slot is read.
 * SELECTED_CURRENCY indexes this table, where 0 is each lottery's native currency.
 */
package com.jalranix.lottery.common;

import com.welveza.multilotto.R;

public class Currencies
{
	public static final int NUMBER_OF_CURRENCIES = 4;
	public static CurrencyContainer[] myCurrencyContainer = new CurrencyContainer[NUMBER_OF_CURRENCIES];	
	public static int SELECTED_CURRENCY = 0;
	
	
	public static void addcurrency(int thecurrency, String theName, int theSymbol)
	{
		myCurrencyContainer[thecurrency] = new CurrencyContainer(theName,theSymbol);
	}
	
	public static void setupCurrencies()
	{
		addcurrency(0,"Native Currency of Each Lottery", R.drawable.currency_local);
		addcurrency(1,"GB Pounds Sterling", R.drawable.currency_pounds);
		addcurrency(2,"Euros", R.drawable.currency_euros);
		addcurrency(3,"US Dollars", R.drawable.currency_dollars);
	}
	
}
