/*
 * Builds a screen for one lottery draw: a fixed header with a close image, then a scrolling
 * column. The column holds the winners and rollover line, a framed prize table, and a footer with
 * the jackpot estimate and an optional button. The constructor lays out only placeholders. Callers
 * fill them later through setJackpotdata, which reads winner and rollover values from the database
 * and sets the header date. setPrizeDetails rebuilds the prize table, sets the estimate text and
 * pads the layout. Both fill methods write into fields (header, JPFooter, JPRollover, JPBuffer,
 * JPEstimate, prizeDetails) that the constructor creates.
 */
package com.jalranix.lottery.controls;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welveza.multilotto.R;
import com.jalranix.lottery.common.Buffer;
import com.jalranix.lottery.common.CommonText;
import com.jalranix.lottery.common.DisplaySettings;
import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.common.Objects;
import com.jalranix.lottery.common.Prizes;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.database.DatabaseFacade;
import com.jalranix.lottery.model.vo.PrizeVO;
import com.jalranix.lottery.model.vo.ResultVO;
import com.jalranix.lottery.utilities.DateFunctions;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * The outer layout ends up holding, in order, the header, a 10 px buffer, the scroll view, a
 * trailing buffer and, after setPrizeDetails, an optional filler. Only the scroll view's part
 * scrolls.
 */
public class LottoResult extends LinearLayout {

	/**
	 * Created by addPrizeView in the constructor, and cleared and refilled row by row by
	 * setPrizeDetails.
	 */
	public PrizeDetailsView prizeDetails;

	/**
	 * Copied from DisplaySettings.MyScale and used to size the header text column and the close
	 * image.
	 */
	private float scale;
	private TextView header;
	private boolean cantx = false;
	/**
	 * Created in initHeaderView. No click handling is attached in this class, so callers attach
	 * their own.
	 */
	public ImageView closeIt;
	private Buffer JPBuffer;
	private TextView JPRollover;
	private TextView JPJackpot;
	private TextView JPFooter;
	private TextView JPEstimate;
	private LinearLayout prizeview;
	private ScrollView scrollLayout;
	private LinearLayout mainLayout;
	/**
	 * Placed in the footer only when DB.ProcessTickets returns true for the lottery.
	 */
	public LinearLayout jpButton;
	/**
	 * Prize amount from the entry with prize id 15, found by the latest setPrizeDetails call.
	 */
	private BigDecimal estjp;
	private String theCurrency;
	/**
	 * Bottom padding from the latest setPrizeDetails call. Each call removes it first, so paddings
	 * don't pile up.
	 */
	private Buffer filler;

	public LottoResult(Context context, int thelotto) {
		super(context);

		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		android.util.DisplayMetrics metr = new android.util.DisplayMetrics();
		display.getMetrics(metr);
		scale = DisplaySettings.MyScale;

		removeAllViewsInLayout();

		// mainLayout must exist before addLottoResultView runs, because addJackpotView appends the
		// winners line into it.
		scrollLayout = new ScrollView(context);
		mainLayout = new LinearLayout(context);
		this.jpButton = Objects.MakeButton(getResources().getString(Localisation.MyTBT),
				false);

		this.setOrientation(LinearLayout.VERTICAL);
		this.setPadding(10, 20, 10, 0);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.bg_veil_tile));
		mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// prizeview must exist before addPrizeView, which adds the table into it.
		prizeview = new LinearLayout(getContext());
		prizeview.setOrientation(VERTICAL);
		prizeview.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.draw_table_middle));

		// Header
		addLottoResultView(thelotto);

		// The lottery's prize count becomes the static row count that PrizeDetailsView uses for
		// its height estimate.
		addPrizeView(Lotteries.MyLotto[thelotto].getNumberofPrizes());
		
		ImageView topc = new ImageView(getContext());
		ImageView botc = new ImageView(getContext());
		topc.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.draw_table_top));
		botc.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.draw_table_bottom));
		
		// The top and bottom frame images are 4 px tall and wrap the prize table.
		mainLayout.addView(topc,LayoutParams.FILL_PARENT, 4);
		mainLayout.addView(prizeview,LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		mainLayout.addView(botc,LayoutParams.FILL_PARENT, 4);

		mainLayout.addView(new Buffer(getContext(), 10));

		// Detail
		addDetailFooter(thelotto);

		mainLayout.addView(new Buffer(getContext(), 10));

		Buffer myBuff = new Buffer(getContext());

		scrollLayout.addView(mainLayout, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

		this.addView(scrollLayout, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		this.addView(myBuff, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

	}

	/**
	 * Builds a 14 sp bold label in the given colour. It is used for the yellow estimate caption
	 * and the white estimate value.
	 */
	public TextView initTextViewchooser(Context theContext, String theData,
			int thecol) {
		TextView condition = new TextView(theContext);
		condition.setTextSize(14);
		condition.setTextColor(thecol);
		condition.setTypeface(Objects.tf_main,
				android.graphics.Typeface.NORMAL);
		condition.setText(theData);
		condition.setTypeface(null, android.graphics.Typeface.BOLD);
		return condition;
	}

	/**
	 * Stacks the estimate caption and value on the left of a relative layout and puts jpButton on
	 * the right, then appends the row to the scrolled column. JPEstimate shows the MyTBC string
	 * until setPrizeDetails finds an estimate.
	 */
	public void addDetailFooter(int thelotto) {
		// create context
		Context context = getContext();
		RelativeLayout detail = new RelativeLayout(context);
		detail.setGravity(Gravity.CENTER);
		
		LinearLayout EJPTXT = new LinearLayout(context);
		EJPTXT.setOrientation(LinearLayout.VERTICAL);
		EJPTXT.setGravity(Gravity.CENTER);
		// Display the estimate text
		TextView prizeTV = initTextViewchooser(context, context
				.getString(Localisation.MyEst), Color.YELLOW);

		EJPTXT.addView(prizeTV, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		JPEstimate = initTextViewchooser(getContext(), getContext().getString(
				Localisation.MyTBC), Color.WHITE);
		JPEstimate.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		EJPTXT.addView(JPEstimate, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// Set the layout up for the left
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		detail.addView(EJPTXT, params);
		// Without the button, the footer row holds only the estimate text on the left.
		if (DB.ProcessTickets(thelotto)) {
			detail.addView(jpButton, params2);
		}

		mainLayout.addView(detail, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	/**
	 * The header goes into this outer layout, so it stays fixed above the scroll view.
	 * addJackpotView puts the winners line at the top of the scrolled column instead.
	 */
	public void addLottoResultView(int thelotto) {
		this.addView(this.initHeaderView(), LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		this.addView(new Buffer(this.getContext(), 10));
		this.addJackpotView();
	}

	// start initheaderview
	public LinearLayout initHeaderView() {
		LinearLayout myHeader = new LinearLayout(getContext());
		LinearLayout myHeaderTxt = new LinearLayout(getContext());
		myHeader.setOrientation(LinearLayout.HORIZONTAL);
		myHeaderTxt.setOrientation(LinearLayout.VERTICAL);
		// create label
		TextView myTitle = new TextView(getContext());
		myTitle.setText(getContext().getString(Localisation.MyDIn));
		myTitle.setTypeface(Objects.tf_title);
		myTitle.setTextSize(20);
		myTitle.setTextColor(Color.WHITE);

		header = new TextView(getContext());
		header.setTypeface(Objects.tf_main);
		header.setTextSize(18);
		header.setText(getContext().getString(Localisation.MyDat));
		closeIt = new ImageView(getContext());
		closeIt.setBackgroundResource(R.drawable.button_close);

		int x = DisplaySettings.MyScreenWidth - (int) (50f * scale);
		myHeaderTxt.addView(myTitle, x,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		myHeaderTxt.addView(header, x,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		myHeader.addView(myHeaderTxt,
				x, LinearLayout.LayoutParams.WRAP_CONTENT);
		myHeader.addView(closeIt, (int) (33f * scale), (int) (33f * scale));

		return myHeader;
	}

	// End header initialisation

	private void addJackpotView() {

		// JPFooter starts empty and gets the winners text from setJackpotdata.
		JPFooter = new TextView(getContext());
		JPFooter.setTypeface(Objects.tf_main, Typeface.NORMAL);
		JPFooter.setTextColor(Color.WHITE);
		JPFooter.setTextSize(14);

		JPRollover = new TextView(getContext());
		JPRollover.setTypeface(Objects.tf_main, Typeface.NORMAL);
		JPRollover.setTextColor(Color.YELLOW);
		JPRollover.setTextSize(14);
		JPRollover.setText(getResources().getString(Localisation.MyRol));

		// JPBuffer is shown and hidden together with JPRollover, so the 20 px gap exists only when
		// the rollover text does.
		JPBuffer = new Buffer(getContext(), 20, true);

		LinearLayout FooterLayout = new LinearLayout(getContext());
		FooterLayout.setOrientation(LinearLayout.HORIZONTAL);
		FooterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		FooterLayout.addView(JPFooter, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		FooterLayout.addView(JPBuffer, 20, LayoutParams.WRAP_CONTENT);
		FooterLayout.addView(JPRollover, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		// The two 5 px buffers frame the winners line, which is placed ahead of the prize table in
		// the scrolled column.
		mainLayout.addView(new Buffer(getContext(), 5));
		mainLayout.addView(FooterLayout, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		mainLayout.addView(new Buffer(getContext(), 5));

	}

	/**
	 * Opens the database facade and reads the winners and rollover columns for this result id. The
	 * finally block closes the cursor and the facade even if reading throws.
	 */
	public void setJackpotdata(ResultVO theResult, int thelotto) {
		// These values are kept when the cursor has no rows; then no winner count is shown.
		int numbwin = -1;
		int isroll = 0;

		DatabaseFacade facade = DatabaseFacade.instance();
		Cursor cursor = null;

		try {
			facade.open();
			cursor = facade.getWinners(theResult.getId());
			boolean moved = cursor.moveToFirst();
			// Each row overwrites both values, so with several rows the last one decides what is
			// shown.
			while (moved) {
				int indexwinners = cursor.getColumnIndex("winners");
				int indexrollover = cursor.getColumnIndex("rollover");

				numbwin = cursor.getInt(indexwinners);
				isroll = cursor.getInt(indexrollover);
				moved = cursor.moveToNext();
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			facade.close();
		}

		JPFooter.setText(numbwin < 0 ? "" : Getwinnerstext(numbwin));
		// Any non-zero rollover value shows the rollover text and its gap. Zero hides both with
		// GONE, so they take no space.
		if (isroll == 0) {
			JPRollover.setVisibility(GONE);
			JPBuffer.setVisibility(GONE);
		} else {
			JPRollover.setText(this.getContext().getString(
					Localisation.MyRol));
			JPRollover.setVisibility(VISIBLE);
			JPBuffer.setVisibility(VISIBLE);
		}
		// The header becomes the MyDat string, a space and the date from DateFunctions.getDate.
		// The stored result date is passed through Long.valueOf first.
		header.setText(this.getContext().getString(
				Localisation.MyDat)
				+ CommonText.SPACE + DateFunctions.getDate(Long.valueOf(theResult.getResultdate())));

	}

	/**
	 * Picks the text by count: 0 and 1 have their own strings. Any other count gives the number, a
	 * space and the MyJpw string, so 3 gives "3 " followed by that string. The result is
	 * upper-cased using the default locale.
	 */
	public String Getwinnerstext(int numbwin) {
		String thewinners = "";

		switch (numbwin) {
		case 0:
			thewinners = getResources().getString(Localisation.My0Jp);
			break;
		case 1:
			thewinners = getResources().getString(Localisation.My1Jp);
			break;

		default:
			thewinners = numbwin
					+ CommonText.SPACE
					+ getResources().getString(Localisation.MyJpw);
			break;
		}
		return thewinners.toUpperCase();
	}

	/**
	 * Uses the two-argument PrizeDetailsView constructor, which stores theprizes as the static row
	 * count behind getPreferredHeight.
	 */
	public void addPrizeView(int theprizes) {
		prizeDetails = new PrizeDetailsView(getContext(), theprizes);
		prizeview.addView(prizeDetails, android.widget.LinearLayout.LayoutParams. FILL_PARENT);
	}

	/**
	 * Removes all rows and re-adds the header. Then, for each sort value from 1 to the lottery's
	 * prize count, it scans the whole list and adds every prize with that sort. Prizes with sorts
	 * 2, 1, 3 therefore come out as 1, 2, 3. A sort outside that range is never listed, and equal
	 * sorts keep their list order.
	 */
	public void setPrizeDetails(List<PrizeVO> prizes, int thelotto) {

		prizeDetails.removeAllViews();
		prizeDetails.addDetailHeader();
		int sort = 1;
		while (sort <= Lotteries.MyLotto[thelotto].getNumberofPrizes()) {
			Iterator<PrizeVO> itr = prizes.iterator();
			while (itr.hasNext()) {
				PrizeVO myPrize = itr.next();
				if (myPrize.getSort() == sort) {
					prizeDetails.addDetail(myPrize, thelotto);
					if (myPrize.getRollover()) {
						if (myPrize.getSort() == 1) {
						}
					}
				}
			}
			sort += 1;
		}
		// The estimate uses prizeDetails.theCurrency, which holds the currency of the last row
		// that addDetail added.
		Iterator<PrizeVO> itrX = prizes.iterator();
		while (itrX.hasNext()) {
			PrizeVO myPrize = itrX.next();
			// prize id 15 holds the estimated jackpot
			if (myPrize.getPrizeId() == 15) {
				this.estjp = myPrize.getPrize();
				JPEstimate.setText(Prizes.ConvertCurrency(
						this.prizeDetails.theCurrency, this.estjp));
			}
		}
		// Pads short tables. For example, with a screen height of 800 and a preferred height of
		// 200: 800 - 300 - 200 = 300 px of filler. An earlier call's filler goes first.
		this.removeView(filler);
		// When the table is at least MyScreenHeight - 300 tall, no new filler is added, and the
		// old one has already been removed.
		if (prizeDetails.getPreferredHeight() < DisplaySettings.MyScreenHeight - 300) {

			int thebf = DisplaySettings.MyScreenHeight - 300
					- prizeDetails.getPreferredHeight();
			filler = new Buffer(getContext(), thebf);
			this.addView(filler);

		}
	}

}
