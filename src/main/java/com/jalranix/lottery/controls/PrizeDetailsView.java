/*
 * Draws a prize table as a vertical list of rows: a header row from addDetailHeader, then one row
 * per prize from addDetail. Each row has three columns: the prize name, the amount in its currency
 * and the winner count. The columns share each row by weights 0.35, 0.38 and 0.27, so a 400 px row
 * splits into 140, 152 and 108 px. Data rows alternate between plain and blue backgrounds through
 * counter. getPreferredHeight estimates the table height from one measured text row and the static
 * row count.
 */
package com.jalranix.lottery.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welveza.multilotto.R;
import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.Prizes;
import com.jalranix.lottery.model.vo.PrizeVO;

import java.math.BigDecimal;

public class PrizeDetailsView extends LinearLayout {

	/**
	 * Screen density, used to turn the padding constants into pixels. At density 2, a cell gets 16
	 * px side padding and 10 px top and bottom padding.
	 */
	private float dipFactor;
	/**
	 * Set from each added prize, so it holds the currency of the last row added. LottoResult reads
	 * it for the estimate text.
	 */
	public String theCurrency;
	/**
	 * Holds only 0 or 1. removeAllViews does not reset it, so a rebuilt table continues the
	 * alternation from the previous one.
	 */
	private int counter = 0;
	/**
	 * Loaded only by the one-argument constructor. After the two-argument one it stays null, and
	 * text views use the default family in the requested style.
	 */
	private Typeface typeface;
	/**
	 * This is static, so the two-argument constructor changes the value for every instance.
	 * getPreferredHeight reads it.
	 */
	private static int NUMBER_OF_ROWS = 5;

	private static final float CONDITION_WEIGHT = 0.35f;
	private static final float ROLLOVER_WEIGHT = 0.38f;
	private static final float PRIZE_WEIGHT = 0.27f;
	private static final float TEXT_SIZE = 12f;
	private static final int TEXT_PADDING_X = 8;
	private static final int TEXT_PADDING_Y = 5;

	public PrizeDetailsView(Context theContext) {
		super(theContext);
		typeface = Typeface.createFromAsset(theContext.getAssets(),
				"fonts/bebasneue.ttf");
		setOrientation(LinearLayout.VERTICAL);

		Display display = ((WindowManager) theContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		android.util.DisplayMetrics metr = new android.util.DisplayMetrics();
		display.getMetrics(metr);
		dipFactor = metr.density;

	}

	public PrizeDetailsView(Context theContext, int TheRows) {
		super(theContext);
		this.setOrientation(VERTICAL);
		NUMBER_OF_ROWS = TheRows;
		Display display = ((WindowManager) theContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		android.util.DisplayMetrics metr = new android.util.DisplayMetrics();
		display.getMetrics(metr);
		dipFactor = metr.density;
	}

	public void addDetail(final PrizeVO prize, int thelotto) {

		// prize id 15 (estimated jackpot) is not listed as a row
		if (prize.getPrizeId() != 15) {
			Context context = getContext();
			LinearLayout detail = new LinearLayout(context);
			detail.setOrientation(LinearLayout.HORIZONTAL);
			this.theCurrency = prize.getCurrency();

			TextView condition = initTextView(context,
					Prizes.GimmieThePrize(prize.getPrizeId(), context));
			condition.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

			BigDecimal thePrize = prize.getPrize();
			// A width of 1 combined with a weight lets the weights alone set the column widths.
			detail.addView(condition, new LayoutParams(
					1, LayoutParams.WRAP_CONTENT,
					CONDITION_WEIGHT));

			TextView prizeTV = initTextView(context, Prizes.ConvertCurrency(this.theCurrency, thePrize));
	
			prizeTV.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			detail.addView(prizeTV, new LayoutParams(1,
					LayoutParams.WRAP_CONTENT, ROLLOVER_WEIGHT));

			TextView wins = initTextView(context, Prizes.FormatThousands(prize
					.getWinners(), context));
			wins.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			detail.addView(wins, new LayoutParams(1,
					LayoutParams.WRAP_CONTENT, PRIZE_WEIGHT));
			// The first data row stays plain and sets counter to 1. The second gets the blue
			// background and resets counter, so every second row is blue.
			if (counter == 1) {
				counter = 0;
				detail.setBackgroundResource(R.drawable.draw_table_blue_row);
			} else {
				counter = 1;
			}

			this.addView(detail, LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
	}

	/**
	 * Uses the same three weights as the data rows, so the captions line up with the columns
	 * below. The text is white on the header drawable.
	 */
	public void addDetailHeader() {
		// create context
		Context context = getContext();
		LinearLayout detail = new LinearLayout(context);
		detail.setOrientation(LinearLayout.HORIZONTAL);
		detail.setBackgroundResource(R.drawable.draw_table_header);

		// Display the condition
		TextView condition = initTextViewWhite(context, getResources()
				.getString(Localisation.MyPrz));
		condition.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		detail.addView(condition, new LayoutParams(1,
				LayoutParams.WRAP_CONTENT, CONDITION_WEIGHT));

		// Display the prize
		TextView prize = initTextViewWhite(context, getResources().getString(
				Localisation.MyAmt));
		prize.setGravity(Gravity.CENTER);
		detail.addView(prize, new LayoutParams(1,
				LayoutParams.WRAP_CONTENT, ROLLOVER_WEIGHT));

		// Display the Wins
		TextView wins = initTextViewWhite(context, getResources().getString(
				Localisation.MyWin));
		wins.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		detail.addView(wins, new LayoutParams(1,
				LayoutParams.WRAP_CONTENT, PRIZE_WEIGHT));

		this.addView(detail, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Makes black text at 12 sp with density-scaled padding. The final setTypeface call leaves it
	 * bold.
	 */
	public TextView initTextView(Context theContext, String theData) {
		TextView condition = new TextView(theContext);
		condition.setTextSize(TEXT_SIZE);
		condition.setPadding((int) (TEXT_PADDING_X * dipFactor),
				(int) (TEXT_PADDING_Y * dipFactor),
				(int) (TEXT_PADDING_X * dipFactor),
				(int) (TEXT_PADDING_Y * dipFactor));
		condition.setTextColor(Color.BLACK);
		condition.setTypeface(typeface, android.graphics.Typeface.NORMAL);

		condition.setText(theData);

		condition.setTypeface(typeface, android.graphics.Typeface.BOLD);
		return condition;
	}

	/**
	 * Same as initTextView but with white text, for the header row.
	 */
	public TextView initTextViewWhite(Context theContext, String theData) {
		TextView condition = new TextView(theContext);
		condition.setTextSize(TEXT_SIZE);
		condition.setPadding((int) (TEXT_PADDING_X * dipFactor),
				(int) (TEXT_PADDING_Y * dipFactor),
				(int) (TEXT_PADDING_X * dipFactor),
				(int) (TEXT_PADDING_Y * dipFactor));
		condition.setTextColor(Color.WHITE);
		condition.setTypeface(typeface, android.graphics.Typeface.NORMAL);

		condition.setText(theData);

		condition.setTypeface(typeface, android.graphics.Typeface.BOLD);
		return condition;
	}

	/**
	 * Measures one sample text view against the display size and multiplies its height by
	 * NUMBER_OF_ROWS. A measured height of 30 px with 5 rows gives 150. The header row is not
	 * counted separately.
	 */
	public int getPreferredHeight() {

		Display display = ((WindowManager) this.getContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();

		int answer = 0;

		TextView testTV = this.initTextView(this.getContext(), "Test");
		testTV.measure(display.getWidth(), display.getHeight());
		answer += testTV.getMeasuredHeight() * NUMBER_OF_ROWS;
		return answer;

	}
}
