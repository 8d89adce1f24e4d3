/*
 * Builds a tappable grid of numbered lottery balls and tracks which numbers the user has picked.
 * initTable sizes the balls from the screen width, adds one TextView per number in horizontal
 * rows, then restores a saved selection from the database. Each ball's view id is its number, so
 * findViewById, the selection list and the ballset drawable lookups all key on that number. A
 * shared click listener swaps a ball's drawable, keeps the selection within the maximum and
 * reports each change to the SelectionChangeListener.
 */
package com.jalranix.lottery.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalranix.lottery.common.BallSets;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.controls.ControlConstants.BallRowConst;
import com.jalranix.lottery.controls.ControlConstants.BallTableConst;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.model.vo.BallVO;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BallTable extends LinearLayout {

	private static final String TAG = BallTable.class.getSimpleName();

	private int Max_Balls_To_Select;
	private int Current_Balls_Selected=0;
	private LinkedList<TextView> ballsList;
	private LinearLayout currentRow;
	private int numberOfBallsInRow;
	private int numberOfBallsInCurrentRow;
	private int ballWidth;
	private int ballHeight;
	private float dipScaleFactor;
	private int currentNumberOfRows;
	private WindowManager windowManager;
	private Display display;
	private int maximumNumberOfSelectedBalls;
	/**
	 * Picked numbers in the order they were clicked; the getters that need order sort copies of
	 * it.
	 */
	private LinkedList<Integer> selectedBallsList;
	private SelectionChangeListener selectionListener;
	private int CurrentLotto;
	private int CurrentBallset;
	private Context context;

	/**
	 * A click is accepted only when the limit is not yet reached or the ball is already picked, so
	 * at the limit only unpicking works. With a maximum of 6 and six picked, tapping a seventh
	 * number does nothing and tapping a picked one removes it. If more are picked than the
	 * maximum, the equality test fails and the size test sends every click to the unpick branch.
	 */
	private View.OnClickListener ballListener = new OnClickListener() {
		public void onClick(View v) {
			boolean maxBallsSelected = selectedBallsList.size() == maximumNumberOfSelectedBalls ? true : false;
			int ballId = v.getId();
			boolean ballAlreadySelected = selectedBallsList.contains(ballId) ? true : false;


			if(!maxBallsSelected || ballAlreadySelected) {
				boolean isSelected;

				if(v.isSelected() || selectedBallsList.size() >= maximumNumberOfSelectedBalls) {
					isSelected = false;
					// Boxed so remove(Object) drops the number itself rather than the element at
					// that index.
					selectedBallsList.remove(new Integer(v.getId()));
					v.setBackgroundDrawable(context.getResources().getDrawable(
						BallSets.ReturnCheckball(Lotteries.MyLotto[CurrentLotto].getID(), CurrentBallset, v.getId())));				
				} else {
					isSelected = true;
					selectedBallsList.add(v.getId());
					v.setBackgroundDrawable(context.getResources().getDrawable(
						BallSets.ReturnSelectedball(Lotteries.MyLotto[CurrentLotto].getID(), CurrentBallset, v.getId())));				
				}
				// The listener is then told the ball number and its new state on every accepted
				// click, so it has to be set before the user can tap.
				v.setSelected(isSelected);

				//
				// notifycontroller
				//
				selectionListener.selectionChanged(v.getId(), isSelected);
			}
		}
	};

    /**
     * Example: a maximum of 6 with 2 picked gives 4.
     */
    public int getballsleft() {
        return(maximumNumberOfSelectedBalls-selectedBallsList.size());
    }

	/**
	 * Reads the screen density once so dip constants become pixels; ball size and row length are
	 * set later by setNumberOfBallsInRow.
	 */
	public BallTable(Context context, int thelotto, int themax, int theballset) {
		super(context);
		this.context=context;
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		DisplayMetrics metr=new DisplayMetrics();
		display.getMetrics(metr);
		dipScaleFactor = metr.density;
		currentNumberOfRows = 0;
		
		maximumNumberOfSelectedBalls = themax;

		setFocusable(true);

		setOrientation(LinearLayout.VERTICAL);

		setPadding(
			(int)(BallTableConst.BALLS_PADDING_LEFT * dipScaleFactor),
			(int)(BallTableConst.BALLS_PADDING_TOP * dipScaleFactor),
			(int)(BallTableConst.BALLS_PADDING_RIGHT * dipScaleFactor),
			(int)(BallTableConst.BALLS_PADDING_BOTTOM * dipScaleFactor)
		);

		selectedBallsList = new LinkedList<Integer>();
		ballsList=new LinkedList<TextView>();
        CurrentLotto=thelotto;
		CurrentBallset=theballset;

	}

	/**
	 * Replaces the selection with the numbers stored under the given key, looking each ball up by
	 * id, so the balls must already be added.
	 */
	private void loadBalls(int theID) {
		selectedBallsList.clear();

		List<BallVO> ballList = DB.loadCheckerBalls(1, theID);

		for(BallVO ball : ballList) {
			selectedBallsList.add(ball.getValue());
			TextView textView=(TextView)findViewById(ball.getValue());
			textView.setBackgroundDrawable(context.getResources().getDrawable(
				BallSets.ReturnSelectedball(Lotteries.MyLotto[CurrentLotto].getID(), CurrentBallset, ball.getValue())));				
			textView.setSelected(true);
		}
	}

	/**
	 * Opens a new row whenever the current one is full; setNumberOfBallsInRow marks it full, so
	 * the first ball always opens a row.
	 */
	public void addBall(Drawable theDrawable, int theNumber) {
		if(numberOfBallsInCurrentRow == numberOfBallsInRow) {
			currentRow = new LinearLayout(getContext());
			currentRow.setGravity(Gravity.CENTER);
			currentRow.setOrientation(LinearLayout.HORIZONTAL);
			addView(currentRow, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			currentNumberOfRows++;
			numberOfBallsInCurrentRow = 0;
		}		
		TextView ballView = new TextView(getContext());
		ballView.setText(Integer.toString(theNumber));
		ballView.setGravity(Gravity.CENTER);
		ballView.setTextSize(BallRowConst.BALL_TEXT_SIZE);
		ballView.setBackgroundDrawable(theDrawable);
		ballView.setTypeface(null,Typeface.BOLD);
		ballView.setTextColor(BallSets.ReturnCheckerColour(CurrentLotto, CurrentBallset));
		ballView.setId(theNumber);
		ballView.setOnClickListener(ballListener);

		currentRow.addView(ballView, ballWidth, ballHeight);
		numberOfBallsInCurrentRow++;
		ballsList.add(ballView);
	}

	/**
	 * Example: 60-pixel balls, density 1.5 and 7 rows give (60 + 4) * 7 = 448, as 3 * 1.5
	 * truncates to 4.
	 */
	public int getPreferredHeight() {
		int componentHeight = ballHeight + (int)(BallTableConst.BALLS_PADDING_TOP  * dipScaleFactor);
		return currentNumberOfRows * componentHeight;
	}

	/**
	 * Returns the balls per row, not the total.
	 */
	public int getNumberOfBalls() {
		return numberOfBallsInRow;
	}

	/**
	 * Splits the screen width into one more slot than balls; a 480-pixel screen with 7 per row
	 * gives 480 / 8 = 60-pixel square balls. Must run before addBall.
	 */
	public void setNumberOfBallsInRow(int numberOfBalls) {
		this.numberOfBallsInRow = numberOfBalls;
		ballWidth = display.getWidth() / (numberOfBalls+1);
		ballHeight = ballWidth;
		numberOfBallsInCurrentRow = numberOfBalls;
	}
	
	public void setBallWidth(int ballWidth) {
		this.ballWidth = ballWidth;
	}

	public void setBallHeight(int ballHeight) {
		this.ballHeight = ballHeight;
	}

	public int getCurrentNumberOfRows() {
		return currentNumberOfRows;
	}
	
	public int getMaximumNumberOfSelectedBalls() {
		return maximumNumberOfSelectedBalls;
	}

	public void setMaximumNumberOfSelectedBalls(int maximumNumberOfSelectedBalls) {
		this.maximumNumberOfSelectedBalls = maximumNumberOfSelectedBalls;
	}

	/**
	 * A new list in click order, so changing it leaves the selection untouched.
	 */
	public LinkedList<Integer> getSelectedBalls() {
		LinkedList<Integer> ans = new LinkedList<Integer>();
		for(Integer item : selectedBallsList) {
			ans.add(new Integer(item));
		}
		return ans;
	}

	/**
	 * Builds fresh BallVO values and sorts them by BallVO's own ordering.
	 */
	public LinkedList<BallVO> getSelectedBallsObjects() {
		LinkedList<BallVO> result = new LinkedList<BallVO>();
		for(int item : selectedBallsList) {
			BallVO ball = new BallVO();
			ball.setValue(item);
			result.add(ball);
		}
		Collections.sort(result);
		return result;
	}


	/**
	 * Appends sorted copies, each stamped with theID, to the caller's list without clearing it.
	 */
	public void getSelectedBallsObjects(List<BallVO> thelist, int theID) {
		LinkedList<BallVO> sortedlist = new LinkedList<BallVO>();
		for(int item : selectedBallsList) {
			BallVO ball = new BallVO();
			ball.setValue(item);
			ball.setId(theID);
			sortedlist.add(ball);
		}
		Collections.sort(sortedlist);

		int listSize=sortedlist.size();
		for (int count = 0; count < listSize; count++) {
			BallVO ball = new BallVO();
			ball.setId(sortedlist.get(count).getId());
			ball.setValue(sortedlist.get(count).getValue());
			thelist.add(ball);
		}
	}


	/**
	 * Numbers run from 1 to theNumberOfBalls inclusive; the load key from lotto 2 and ballset 1 is
	 * -9.
	 */
	public void initTable(int theNumberOfBalls, int theNumberOfBallsinRow) {
		setNumberOfBallsInRow(theNumberOfBallsinRow);
		for(int counter = 1; counter < theNumberOfBalls+1; counter++) {
			addBall(getResources().getDrawable(
				BallSets.ReturnCheckball(Lotteries.MyLotto[CurrentLotto].getID(), CurrentBallset, counter))
				, counter);
		}
		loadBalls(CurrentLotto*-4 - CurrentBallset);
	}

	/**
	 * The listener is not told of these changes.
	 */
	public void clearSelections() {
		for(TextView item : ballsList) {
			item.setBackgroundDrawable(context.getResources().getDrawable(
				BallSets.ReturnCheckball(Lotteries.MyLotto[CurrentLotto].getID(), CurrentBallset, item.getId())));				
			item.setSelected(false);
		}
		selectedBallsList.clear();
	}

	/**
	 * Clears first, so the result is exactly the given balls, whose values must match added ball
	 * ids; the maximum is not checked and the listener is not told.
	 */
	public void setSelectedBalls(List<BallVO> theBalls) {
		clearSelections();
		for(BallVO ballId : theBalls) {
			TextView textView=(TextView)findViewById(ballId.getValue());
			selectedBallsList.add(ballId.getValue());
			textView.setBackgroundDrawable(context.getResources().getDrawable(
				BallSets.ReturnSelectedball(Lotteries.MyLotto[CurrentLotto].getID(), CurrentBallset, ballId.getValue())));
			textView.setSelected(true);
		}
	}

	public SelectionChangeListener getSelectionListener() {
		return selectionListener;
	}

	public void setSelectionListener(SelectionChangeListener selectionListener) {
		this.selectionListener = selectionListener;
	}

}
