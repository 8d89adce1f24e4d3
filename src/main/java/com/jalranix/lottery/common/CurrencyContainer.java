package com.jalranix.lottery.common;

public class CurrencyContainer
{
	private int symbol;		//currency symbol
	private String name;
	
	public CurrencyContainer(String theName, int theFlag)
	{
		this.name = theName;
		this.symbol = theFlag;
	}
	
	/**
	 * Returns the drawable resource ID passed as theFlag, not a currency character.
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
