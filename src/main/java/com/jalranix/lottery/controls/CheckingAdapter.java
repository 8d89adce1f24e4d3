/*
 * Feeds a ListView with past draw results, each row showing the draw date, the drawn balls and how
 * many match the numbers being checked. The first row is wrapped with a header listing those
 * numbers, and the last row gets a button for loading more unless the list already reaches the
 * lottery's first stored draw. Middle rows reuse a CheckingListItem handed back by the list, while
 * first and last rows are rebuilt each time. The lottery index is a static field read by the
 * adapter and every CheckingListItem, so SetCurrentLotto must run before rows are built and
 * applies to all instances at once.
 */
package com.jalranix.lottery.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.welveza.multilotto.R;
import com.jalranix.lottery.common.Buffer;
import com.jalranix.lottery.common.DisplaySettings;
import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.common.Objects;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.BallVO;
import com.jalranix.lottery.model.vo.ResultVO;
import com.jalranix.lottery.utilities.DateFunctions;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class CheckingAdapter extends BaseAdapter {

	private static final String ORDINAL_MARK = ">";
	private static final float CHECKING_NUMBERS_TEXT_SIZE = 14;

	private List<ResultVO> results;

	private Context context;
	/**
	 * Static, so it is shared by every adapter and by CheckingListItem, whose constructor reads
	 * it.
	 */
	private static int CURRENT_LOTTO;
	private View.OnClickListener moreListener;
	private int paddingX;
	private List<BallVO> ballsToCheck;
	/**
	 * Static and refreshed in setAndCompareBalls, which must run before setMatched compares against
	 * it.
	 */
	private static String nomatch;

    private static int paddingheight=3;



	public CheckingAdapter(Context context) {
		super();
		this.context = context;
		results = new LinkedList<ResultVO>();
		ballsToCheck = new LinkedList<BallVO>();
		// Example: 10 pixels of side padding at a scale of 2.
		paddingX = (int)(5 * DisplaySettings.MyScale);
	}

	/**
	 * Builds the green box above the first row: a caption and a BallRow of the numbers being
	 * checked.
	 */
	private LinearLayout getHeader() {
		LinearLayout header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		header.setBackgroundResource(R.drawable.checker_green_container);
		header.setPadding(10,0,10,0);

		TextView checkingNumbers = new TextView(context);
		checkingNumbers.setTextColor(Color.WHITE);
		checkingNumbers.setTextSize(CHECKING_NUMBERS_TEXT_SIZE);
		checkingNumbers.setText(context.getResources().getString(Localisation.MyChn));
		checkingNumbers.setTypeface(null, Typeface.BOLD);

		header.addView(checkingNumbers, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		BallRow selectedBalls = ControlsFactory.getSelectedRow(ballsToCheck, context, CURRENT_LOTTO);
		header.addView(selectedBalls, LayoutParams.FILL_PARENT, selectedBalls.getPreferredHeight());



		return header;
	}

	private LinearLayout getMoreButton() {
		LinearLayout moreButton = Objects.MakeButton(context.getString(Localisation.MyLom),false);
		moreButton.setOnClickListener(moreListener);
		return moreButton;
	}

	/**
	 * Keeps the caller's list itself, so later changes to it show in rows built afterwards.
	 */
	public void setBallListToCheck(List<BallVO> balls) {
		this.ballsToCheck = balls;
	}

	/**
	 * Stores the given list exactly as setBallListToCheck does.
	 */
	public void getBallListToCheck(List<BallVO> balls) {
		this.ballsToCheck = balls;
	}

	public void SetCurrentLotto(int thelotto) {
		CURRENT_LOTTO = thelotto;
	}

	public void setMoreButtonListener(View.OnClickListener theListener) {
		moreListener = theListener;
	}

    
	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, and getItemId returns 0; rows come only from getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Keeps the caller's list, so addResult and addResults change that same list.
	 */
	public void setResultsList(List<ResultVO> theResults) {
		this.results = theResults;
	}

	public void addResult(ResultVO theResult) {
		results.add(theResult);
	}

	public void addResults(List<ResultVO> theResults) {
		results.addAll(theResults);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout resultLayout = null;
		// A position past the end yields null.
		if(results.size() > position) {
			ResultVO element = results.get(position);
			// With a single result, position 0 is both first and last, so that row gets the header
			// and, when more draws remain, the button.
			if(position == 0 || position == results.size() - 1) {
				resultLayout= new LinearLayout(context);
				resultLayout.setOrientation(LinearLayout.VERTICAL);
				if(position == 0) {
					resultLayout.addView(new Buffer(context, 5));
					resultLayout.addView(getHeader(), LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					resultLayout.addView(new Buffer(context, 5));
				}
				CheckingListItem result = new CheckingListItem(context);
				result.setAndCompareBalls(element.getBalls(), ballsToCheck);
				result.setDate(element.getResultdate(),context);
				resultLayout.addView(result, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				if(position == results.size() - 1) {
					resultLayout.setGravity(Gravity.CENTER);					
					// Only reached here, where the list holds at least one result, so lastresult
					// never reads an empty list.
					if (lastresult(Lotteries.MyLotto[CURRENT_LOTTO].getID()) == false) {
						Objects.getButtonWidth(context.getString(Localisation.MyLom),false);
						resultLayout.addView(getMoreButton(), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					}
					// An empty TextView paddingheight pixels tall leaves a gap under the last row.
					resultLayout.addView(new TextView(context),new LinearLayout.LayoutParams(1, paddingheight, 1));
				}
				resultLayout.setPadding(paddingX, 0, paddingX, 0);
			} else {
				CheckingListItem item;
				// Wrapped first and last rows are plain LinearLayouts, so the type check stops
				// them being reused as middle rows.
				if(convertView != null && convertView instanceof CheckingListItem) {
					item = (CheckingListItem) convertView;
					resultLayout = item;
				} else {
					item = new CheckingListItem(context);
					resultLayout = item;
				}
				item.setAndCompareBalls(element.getBalls(), ballsToCheck);
				item.setDate(element.getResultdate(),context);
				resultLayout.setPadding(paddingX, 0, paddingX, 0);
			}
		}

		return resultLayout;
	}


	/**
	 * True when the id of the last result held equals the lottery's first stored result id,
	 * meaning no earlier draws are left to load; the list must not be empty.
	 */
	public boolean lastresult(int thelottoID) {
        boolean theanswer=false;
        int currentfinaldraw;
        int thefirstdraw;

		currentfinaldraw=results.get(results.size() -1).getId();
		thefirstdraw=DB.getFirstResultID(thelottoID);

        if(currentfinaldraw==thefirstdraw) {
            theanswer=true;
        }
        return(theanswer);
    }


	/**
	 * One result row: a line with the short date on the left and the match text on the right, then
	 * the drawn balls below.
	 */
	static class CheckingListItem extends LinearLayout {

		private TextView dateTextView;
		private TextView matchedTextView;
		private BallRow balls;

		public CheckingListItem(Context context) {
			super(context);

			setOrientation(LinearLayout.VERTICAL);
			setGravity(Gravity.CENTER);

			LinearLayout textLayout = new LinearLayout(getContext());

			dateTextView = generateDateTextView();
			dateTextView.setTypeface(null, Typeface.BOLD);
			matchedTextView = generateMatchedTextView();

			textLayout.addView(dateTextView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			textLayout.addView(matchedTextView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

			addView(textLayout, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

			// The row's height is fixed from the BallRow's preferred height at creation time.
			balls = new BallRow(getContext(), CURRENT_LOTTO, 4);
			addView(balls, LayoutParams.FILL_PARENT, balls.getPreferredHeight());

			addView(new TextView(getContext()),new LinearLayout.LayoutParams(1, paddingheight, 1));
		}


		private TextView generateDateTextView() {
			TextView dateTextView = new TextView(getContext());
			dateTextView.setTextColor(Color.WHITE);
			dateTextView.setTextSize(CHECKING_NUMBERS_TEXT_SIZE);
			dateTextView.setGravity(Gravity.LEFT);
			return dateTextView;
		}

		private TextView generateMatchedTextView() {
			TextView matchedTextView = new TextView(getContext());
			matchedTextView.setTextColor(Color.YELLOW);
			matchedTextView.setTextSize(CHECKING_NUMBERS_TEXT_SIZE);
			matchedTextView.setGravity(Gravity.RIGHT);
			return matchedTextView;
		}

		/**
		 * Builds day name, day of month and month name, lets a non-empty known-mismatch name
		 * replace day or month, then keeps the first three characters of each, so both names need
		 * at least three characters.
		 */
		public void setDate(long theDate, Context context) {

			Calendar convertDate = Calendar.getInstance();
			convertDate.setTime(new Date(theDate));

            int dayOfWeek=convertDate.get(Calendar.DAY_OF_WEEK);
            String MyDay=DateFunctions.getday(dayOfWeek,context);
            int dayOfMonth=convertDate.get(Calendar.DATE);
            String MyDate=DateFunctions.getdate(dayOfMonth,context);
            int Month=convertDate.get(Calendar.MONTH);
            String MyMonth=DateFunctions.getMon(Month,context);

            if (!DateFunctions.knownmismatchday(dayOfWeek).equals("")) {
            MyDay=DateFunctions.knownmismatchday(dayOfWeek);
            }

            if (!DateFunctions.knownmismatchmon(Month).equals("")) {
            MyMonth=DateFunctions.knownmismatchmon(Month);
            }

            String MyShortDate=MyDay.substring(0,3)+ " "+MyDate+ " "+MyMonth.substring(0,3);

			dateTextView.setText( MyShortDate  );
		}


		/**
		 * Text equal to the no-match text shows in white, any other match text in yellow.
		 */
		private void setMatched(String theMatched) {
			if(theMatched.contentEquals(nomatch)) {
				matchedTextView.setTextColor(Color.WHITE);
			} else {
				matchedTextView.setTextColor(Color.YELLOW);
			}

			matchedTextView.setText(theMatched);
		}

		/**
		 * Resizes the ball row to the lottery's ball count, lets ControlsFactory fill and compare
		 * it, then shows the returned text.
		 */
		public void setAndCompareBalls(List<BallVO> theBalls, List<BallVO> theBallsToCompareWith) {
			nomatch = ControlsFactory.noMatchText(balls.getContext());
			balls.setNumberOfBalls(Lotteries.MyLotto[CURRENT_LOTTO].getNumberofBalls());
			setMatched(ControlsFactory.fillComparedResultView(CURRENT_LOTTO, theBalls, theBallsToCompareWith, balls));
		}
	}
}
