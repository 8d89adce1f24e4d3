package com.jalranix.lottery.common;

public class CurrencyContainer
{
	private int symbol;		//currency symbol
	private String name;
	
	public CurrencyContainer(String theName, int theSymbol)
	{
		this.name = theName;
		this.symbol = theSymbol;
	}
	
	/**
	 * Returns the drawable resource ID passed as theSymbol, not a currency character.
	 */
	public int getSymbol()
	{
		return this.symbol;
	}
	
	public String getName()
	{
		return this.name;
	}
	
}
