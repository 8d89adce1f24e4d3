package com.jalranix.lottery.model.vo;

import com.jalranix.lottery.common.Currencies;

import java.math.BigDecimal;

/**
 * Value object storing all information about a prize.
 * 
 */
public class PrizeVO implements Comparable<PrizeVO> {

	private static final String TAG = PrizeVO.class.getSimpleName();
	private int prizeId;
	private boolean rollover;
	private int winners;
	private String euro;
	private String dollar;
	private String sterling;
	private String value;
	private String currency;
	private long nextdate;
	private int resultAlt;
	private int sort;

	/**
	 * @return the prizeId
	 */
	public int getPrizeId() {
		return prizeId;
	}
	public long getNextDate() {
		return nextdate;
	}
	public void setNextDate(long thedate) {
		this.nextdate = thedate;
	}




	/**
	 * @param prizeId
	 *            the prizeId to set
	 */
	public void setPrizeId(int prizeId) {
		this.prizeId = prizeId;
	}

	/**
	 * @return the rollover
	 */
	public boolean getRollover() {
		return rollover;
	}

	/**
	 * @param rollover
	 *            the rollover to set
	 */
	public void setRollover(boolean rollover) {
		this.rollover = rollover;
	}

	public int getSort() {
		return sort;
	}
	/**
	 * @param sort
	 *            the sort to set
	 */
	public void setSort(int sort) {
		this.sort = sort;
	}


	/**
	 * @return the winners
	 */
	public int getWinners() {
		return winners;
	}

	/**
	 * @param winners
	 *            the winners to set
	 */
	public void setWinners(int winners) {
		this.winners = winners;
	}



	public void setCurrency(String theCurrency) {
		this.currency = theCurrency;
	}

	public BigDecimal getValue() {
		// Throws NullPointerException if setValue(String) was never called, and
		// NumberFormatException for non-numeric text.
		return new BigDecimal(value);
	}

	public String getCurrency() {
		return this.currency;
	}


	public BigDecimal getPrize() {
		String theString;

		// 1 = sterling, 2 = euro, 3 = dollar, anything else = default value.
		switch (Currencies.SELECTED_CURRENCY) {
			case 1:
				theString = sterling;
				break;

			case 2:
				theString = euro;
				break;

			case 3:
				theString = dollar;
				break;

			default:
				theString = value;
				break;
		}


		// Unlike getPrize(int), there is no null check here, so an unset amount for the selected
		// currency throws.
		return new BigDecimal(theString);
	}

	/**
	 * This overload uses different codes: 0 dollar, 1 sterling, 2 euro. Any other code falls back
	 * to euro.
	 */
	public BigDecimal getPrize(int thecurrency) {
		String theString;

		switch (thecurrency) {
			case 0:
				theString = dollar;
				break;


			case 1:
				theString = sterling;
				break;

			case 2:
				theString = euro;
				break;

			default:
				theString = euro;
				break;
		}

		// A missing amount reads as zero, so getPrize(0) on a fresh object returns 0.
		if (theString == null) {
			theString = "0";
		}

		return new BigDecimal(theString);
	}


	public void setValue(String value) {
		this.value = value;
	}


	/**
	 * Sets only the three currency amounts; the default value from setValue(String) is kept.
	 */
	public void setValue(String eu, String dol, String st) {
		this.euro = eu;
		this.dollar = dol;
		this.sterling = st;
	}

	public int getResultAlt() {
		return resultAlt;
	}

	public void setResultAlt(int resultAlt) {
		this.resultAlt = resultAlt;
	}

	@Override
	public int compareTo(PrizeVO another) {
			// Orders by the numeric default value, which must be set on both objects.
			return this.getValue().compareTo(another.getValue());
	}


}
