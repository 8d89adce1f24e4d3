/*
 * Builds a vertical Android row that shows one lottery draw as a horizontal strip of square,
 * numbered ball views, framed by container cap images and optionally a date line, header,
 * subscription line or footer. Each constructor picks its frame pieces from an integer
 * distinguisher and sizes the balls from the display width through setNumberOfBalls, which must
 * run before the strip is added. Callers then add balls, text, spacers and dates. onDraw records
 * the whole row into a Picture once and removes every child view, so each changing method first
 * calls validateView to drop that picture and re-attach the date, ball strip and subscription.
 * getPreferredHeight caches a pixel height derived from ball size and screen density.
 */
package com.jalranix.lottery.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveza.multilotto.R;
import com.jalranix.lottery.common.Buffer;
import com.jalranix.lottery.common.CommonText;
import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.common.Objects;
import com.jalranix.lottery.controls.ControlConstants.BallRowConst;
import com.jalranix.lottery.utilities.DateFunctions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class BallRow extends LinearLayout {
	/**
	 * Static, so a single view is shared by every BallRow instance rather than one per row; Myinfo
	 * below works the same way.
	 */
	private static TextView Mywinner;
	// Variables.
	private Display display;
	/**
	 * Horizontal strip holding the ball views, spacers and buffers; validateView re-attaches it
	 * after onDraw has detached all children.
	 */
	private LinearLayout balls;
	/**
	 * Set together with ballHeight by setNumberOfBalls so balls are square; both are the layout
	 * size of each ball, and ballHeight is also the strip height.
	 */
	private int ballWidth;
	private int ballHeight;
	/**
	 * Never below BallRowConst.NUMBER_OF_BALLS, because setNumberOfBalls raises smaller counts to
	 * it.
	 */
	private int numberOfBalls;

	/**
	 * Non-null only after addDateView or addPrevHeader has run; the date setters and validateView
	 * use it directly.
	 */
	private TextView resultDate;
	private TextView subscription;

	/**
	 * Screen density from DisplayMetrics, used to turn dp-style constants into pixels.
	 */
	private float dipScaleFactor;

	/**
	 * Null until a getPreferredHeight overload computes a value; after that the no-argument
	 * overload returns the cached value.
	 */
	private Integer preferredHeight = null;

	private static final String ORDINAL_MARK = ">";

	/**
	 * Cached recording of the whole row; null means the child views are attached and must be drawn
	 * live.
	 */
	private Picture picture;

	/**
	 * Kept index-aligned with ballViews by addBall, but addText appends to ballViews only, so
	 * after it the two lists no longer line up.
	 */
	private List<Integer> ballNumbers;
	private List<TextView> ballViews;
	private static TextView Myinfo;

	private TextView drawInfoButton;

	/**
	 * Pixels taken off the display width before it is split among the balls.
	 */
	private int subtractor = 0;

	private RelativeLayout Footer;

	// -----------------------------------------------------------------------
	// Constructors.
	// -----------------------------------------------------------------------

	public BallRow(int thelotto, Context theContext) {
		// Sizes the row by the lottery's selected count and stacks top cap, hidden date view,
		// white ball strip and bottom cap, in that order.
		super(theContext);

		display = ((WindowManager) theContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		DisplayMetrics metr = new DisplayMetrics();
		display.getMetrics(metr);
		dipScaleFactor = metr.density;
		int nob = Lotteries.MyLotto[thelotto].getselectednumber();
		// Set the properties of the view.
		setNumberOfBalls(nob);
		setFocusable(true);
		setOrientation(LinearLayout.VERTICAL);

		ImageView phtop = new ImageView(getContext());
		phtop.setBackgroundDrawable(getContext().getResources().getDrawable(
				R.drawable.container_top));
		// The 6 is in raw pixels, not scaled by density.
		addView(phtop, LayoutParams.FILL_PARENT, 6);
		addDateView();
		// Create an empty linear layout to hold the balls.
		balls = new LinearLayout(theContext);
		balls.setOrientation(LinearLayout.HORIZONTAL);
		balls.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		balls.setBackgroundColor(Color.WHITE);
		// ballHeight was already set by setNumberOfBalls above; if that call came later the strip
		// would be added with height 0.
		addView(balls, LayoutParams.FILL_PARENT, ballHeight);
		ImageView phbot = new ImageView(getContext());
		phbot.setBackgroundDrawable(getContext().getResources().getDrawable(
				R.drawable.container_bottom));
		addView(phbot, LayoutParams.FILL_PARENT, 6);

		// Create an empty balls list.
		ballNumbers = new ArrayList<Integer>(numberOfBalls);
		ballViews = new ArrayList<TextView>(numberOfBalls);
	}

	public BallRow(int thesubtractor, Context theContext, int thelotto,
			int thedistinguisher) {
		// Builds no top cap. Distinguisher 3 or 4 adds a date view above the strip; 1, 2 and 4
		// make the row white; 1 also adds a footer below the bottom cap.
		super(theContext);

		display = ((WindowManager) theContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		DisplayMetrics metr = new DisplayMetrics();
		display.getMetrics(metr);
		dipScaleFactor = metr.density;
		int nob = Lotteries.MyLotto[thelotto].getNumberofBalls();
		// The subtractor must be set before setNumberOfBalls sizes the balls from it.
		subtractor = thesubtractor;
		// Set the properties of the view.
		setNumberOfBalls(nob);
		setFocusable(true);
		setOrientation(LinearLayout.VERTICAL);

		// Create an empty linear layout to hold the balls.
		balls = new LinearLayout(theContext);
		balls.setOrientation(LinearLayout.HORIZONTAL);

		balls.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		// Distinguishers other than 3 and 4 leave resultDate null, so the date methods are not
		// usable on those rows.
		if ((thedistinguisher == 3) || (thedistinguisher == 4)) {
			addDateView();
		}
		addView(balls, LayoutParams.FILL_PARENT, ballHeight);
		if ((thedistinguisher == 1) | (thedistinguisher == 2)) {

			setBackgroundColor(Color.WHITE);
			// For distinguisher 2 with a lottery that has no breakdowns, this resource replaces
			// the white background set on the line above.
			if ((thedistinguisher == 2)
					&& (Lotteries.MyLotto[thelotto].breakdowns() != true))
				setBackgroundResource(R.drawable.result_container_results_);
		}
		if (thedistinguisher == 4) {
			setBackgroundColor(Color.WHITE);

		}
		ImageView phbot = new ImageView(getContext());
		phbot.setBackgroundDrawable(getContext().getResources().getDrawable(
				R.drawable.container_bottom));
		addView(phbot, LayoutParams.FILL_PARENT, 6);
		if (thedistinguisher == 1) {
			Footer = GetInitFooter(thelotto);
			addView(Footer, LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
		}

		// Create an empty balls list.
		ballNumbers = new ArrayList<Integer>(numberOfBalls);
		ballViews = new ArrayList<TextView>(numberOfBalls);
	}

	public BallRow(Context theContext, int thelotto, int thedistinguisher) {
		// Distinguisher 5 gets addPrevHeader in place of the top cap, and distinguisher 1 gets a
		// footer in place of the bottom cap.
		super(theContext);

		display = ((WindowManager) theContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		DisplayMetrics metr = new DisplayMetrics();
		display.getMetrics(metr);
		dipScaleFactor = metr.density;
		int nob = Lotteries.MyLotto[thelotto].getNumberofBalls();
		// Set the properties of the view.
		setNumberOfBalls(nob);
		setFocusable(true);
		setOrientation(LinearLayout.VERTICAL);

		balls = new LinearLayout(theContext);
		balls.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		balls.setOrientation(LinearLayout.HORIZONTAL);
		if ((thedistinguisher == 3) | (thedistinguisher == 4)) {
			// The date view is added before the top cap, so it sits above the cap rather than
			// inside the frame.
			addDateView();
		}
		if (thedistinguisher == 5) {
			addPrevHeader();
		} else {
			ImageView phtop = new ImageView(getContext());
			phtop.setBackgroundDrawable(getContext().getResources().getDrawable(
					R.drawable.container_top));
			addView(phtop, LayoutParams.FILL_PARENT, 6);
		}
		// Each side is a plain comparison, so the non-short-circuit | gives the same result as ||.
		if ((thedistinguisher == 1) | (thedistinguisher == 2)
				| (thedistinguisher == 5)) {
			balls.setBackgroundColor(Color.WHITE);
		}
		if (thedistinguisher == 4) {
			balls.setBackgroundColor(Color.WHITE);
		}
		addView(balls, LayoutParams.FILL_PARENT, ballHeight);
		if (thedistinguisher == 1) {
			Footer = GetInitFooter(thelotto);

			addView(Footer, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		} else {
			ImageView phbot = new ImageView(getContext());
			phbot.setBackgroundDrawable(getContext().getResources().getDrawable(
					R.drawable.container_bottom));
			addView(phbot, LayoutParams.FILL_PARENT, 6);
		}
		ballNumbers = new ArrayList<Integer>(numberOfBalls);
		ballViews = new ArrayList<TextView>(numberOfBalls);
	}

	public BallRow(Context theContext, int thelotto, int thedistinguisher,
			int numberofballs) {
		// Takes the ball count from the caller instead of the lottery table; the top and bottom
		// caps are always added.
		super(theContext);

		display = ((WindowManager) theContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		DisplayMetrics metr = new DisplayMetrics();
		display.getMetrics(metr);
		dipScaleFactor = metr.density;
		// Set the properties of the view.
		setNumberOfBalls(numberofballs);
		setFocusable(true);
		setOrientation(LinearLayout.VERTICAL);

		balls = new LinearLayout(theContext);
		balls.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		balls.setOrientation(LinearLayout.HORIZONTAL);
		if ((thedistinguisher == 3) | (thedistinguisher == 4)) {
			addDateView();
		}

		ImageView phtop = new ImageView(getContext());
		phtop.setBackgroundDrawable(getContext().getResources().getDrawable(
				R.drawable.container_top));
		addView(phtop, LayoutParams.FILL_PARENT, 6);
		addView(balls, LayoutParams.FILL_PARENT, ballHeight);
		if ((thedistinguisher == 1) | (thedistinguisher == 2)) {
			balls.setBackgroundColor(Color.WHITE);
		}
		if (thedistinguisher == 4) {
			balls.setBackgroundColor(Color.WHITE);
		}

		ImageView phbot = new ImageView(getContext());
		phbot.setBackgroundDrawable(getContext().getResources().getDrawable(
				R.drawable.container_bottom));
		addView(phbot, LayoutParams.FILL_PARENT, 6);
		if ((thedistinguisher == 1)) {

			Footer = GetInitFooter(thelotto);

			addView(Footer, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		}
		ballNumbers = new ArrayList<Integer>(numberOfBalls);
		ballViews = new ArrayList<TextView>(numberOfBalls);
	}

	// -----------------------------------------------------------------------
	// Public instance methods.
	// -----------------------------------------------------------------------
	public void addBall(Drawable theDrawable, int theNumber) {
		// Add a ball view with the drawable and the number.
		validateView();

		// Each ball is a TextView sized ballWidth by ballHeight whose background is the given
		// drawable; its number and view go to the end of both lists.
		TextView ballView = new TextView(getContext());
		ballView.setText(Integer.toString(theNumber));
		ballView.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		ballView.setTextSize(BallRowConst.BALL_TEXT_SIZE);
		ballView.setBackgroundDrawable(theDrawable);
		ballView.setTypeface(null, Typeface.BOLD);
		ballView.setTextColor(Color.BLACK);
		balls.addView(ballView, ballWidth, ballHeight);
		ballNumbers.add(theNumber);
		ballViews.add(ballView);

		// Reset the cached display picture.
		this.picture = null;
	}

	public void addLeadingBuffer() {

		// Unlike addBall, this neither calls validateView nor clears picture, so it only takes
		// effect while the row is live, before the first onDraw.
		balls.addView(new Buffer(getContext(), 2, true));

	}

	public void addBall(Drawable theDrawable, int theNumber, int thecolour) {
		// Add a ball view with the drawable and the number.
		validateView();

		TextView ballView = new TextView(getContext());
		ballView.setText(Integer.toString(theNumber));
		ballView.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		ballView.setTextSize(BallRowConst.BALL_TEXT_SIZE);
		ballView.setBackgroundDrawable(theDrawable);
		// Uses the shared main typeface and the caller's text colour instead of the default
		// typeface and black.
		ballView.setTypeface(Objects.tf_main, Typeface.BOLD);
		ballView.setTextColor(thecolour);
		balls.addView(ballView, ballWidth, ballHeight);
		ballNumbers.add(theNumber);
		ballViews.add(ballView);

		// Reset the cached display picture.
		this.picture = null;
		// A Buffer follows every ball added this way; buffers are not tracked in ballNumbers or
		// ballViews.
		balls.addView(new Buffer(getContext(), 2, true));
	}

	public void addText(String TheString) {
		// Add a text view in place of a ball.
		validateView();

		TextView ballView = new TextView(getContext());
		ballView.setText(TheString);
		ballView.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		ballView.setTextSize(BallRowConst.BALL_TEXT_SIZE);
		ballView.setTypeface(null, Typeface.BOLD);
		ballView.setTextColor(Color.BLACK);
		// The text fills the strip instead of taking one ball's width, and no number is recorded
		// for it.
		balls.addView(ballView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		ballViews.add(ballView);

		// Reset the cached display picture.
		this.picture = null;
	}

	public void addBall(int theOrder, Drawable theDrawable, int theNumber) {
		// Replace the ball at the given position.
		validateView();

		// theOrder must be a valid index into ballViews and ballNumbers, or List.get and List.set
		// throw IndexOutOfBoundsException; the view keeps its size and typeface.
		TextView ballView = ballViews.get(theOrder);
		ballView.setText(Integer.toString(theNumber));
		ballView.setBackgroundDrawable(theDrawable);
		ballNumbers.set(theOrder, theNumber);

		// Reset the cached display picture.
		this.picture = null;
	}

	public void addDelay() {
		// Add an empty weighted spacer to the balls row.
		validateView();

		TextView ballView = new TextView(getContext());
		// A 1 by 1 view with weight 1 takes up the strip's spare width; several such spacers share
		// it equally. Neither list records it.
		LinearLayout.LayoutParams lpara = new LinearLayout.LayoutParams(1, 1,
				1);

		balls.addView(ballView, lpara);

	}

	public int getPreferredHeight() {
		if (preferredHeight != null)
			return preferredHeight;
		else {
			// Example: ballHeight 60 and density 2 give 60 + 40 = 100, then the unscaled 20 below
			// makes 120.
			int componentHeight = ballHeight + (int) (20.0f * dipScaleFactor);

			componentHeight = componentHeight + 20;
			preferredHeight = componentHeight;
			return componentHeight;
		}
	}

	/**
	 * Always recomputes and overwrites the cached height used by getPreferredHeight(). With the
	 * date hidden, a multiplier of 1 and density 2, a 60 px ball gives 60 + 20 = 80.
	 */
	public int getPreferredHeight(float themultiplier) {
		// The components to space out.
		int componentHeight = ballHeight;

		// The localised date text view, which rows built without one (distinguisher 1 or 2) lack.
		if (resultDate != null && resultDate.getVisibility() == View.VISIBLE) {
			// Raw display sizes passed as measure specs have zero mode bits, meaning UNSPECIFIED,
			// so the views report their natural height.
			resultDate.measure(display.getWidth(), display.getHeight());
			componentHeight = componentHeight + resultDate.getMeasuredHeight();
			// Example: multiplier 1.5 and density 2 add 39 pixels here, and the fixed 6 dp on the
			// next step adds 12.
			componentHeight = componentHeight
					+ (int) (13.0f * themultiplier * dipScaleFactor);

			componentHeight = componentHeight
					+ (int) (6.0f * 1 * dipScaleFactor);

			// Check the subscription view.
			if (subscription != null) {
				subscription.measure(display.getWidth(), display.getHeight());
				componentHeight = componentHeight
						+ subscription.getMeasuredHeight();
			}
		} else {
			// Only the multiplier spacing.
			componentHeight = componentHeight
					+ (int) (10.0f * themultiplier * dipScaleFactor);
		}

		// Overwrites the cache, so a later no-argument call returns this value rather than its own
		// formula.
		preferredHeight = componentHeight;
		return componentHeight;
	}

	public void addDateView() {
		// Add the text view to display the local date.
		resultDate = new TextView(getContext());
		resultDate.setTextSize(BallRowConst.DATE_TEXT_SIZE);
		resultDate.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		// Padding is scaled by density; the top padding is 0 and the other three sides use the
		// scaled value.
		int datePadding = (int) (BallRowConst.DATE_TEXT_PADDING * dipScaleFactor);
		resultDate.setPadding(datePadding, 0, datePadding, datePadding);
		resultDate.setVisibility(View.GONE);
		resultDate.setTextColor(Color.WHITE);
		resultDate.setTypeface(null, Typeface.BOLD);
		addView(resultDate, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void addPrevHeader() {
		// Builds a header in which phmain holds the top cap and phtxt is a white line with a small
		// black date and a localised info text.
		LinearLayout phmain = new LinearLayout(getContext());
		phmain.setOrientation(LinearLayout.VERTICAL);
		LinearLayout phtxt = new LinearLayout(getContext());
		phtxt.setOrientation(LinearLayout.HORIZONTAL);
		phtxt.setBackgroundColor(Color.WHITE);
		ImageView phtop = new ImageView(getContext());
		phtop.setBackgroundDrawable(getContext().getResources().getDrawable(
				R.drawable.container_top));
		phmain.addView(phtop, LayoutParams.FILL_PARENT, 6);
		// The date view lives inside phtxt, not directly in this row, which is why validateView
		// detaches it from its parent before re-adding it.
		resultDate = new TextView(getContext());

		resultDate.setTextSize(10);
		resultDate.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		resultDate.setPadding(10, 0, 0, 0);
		resultDate.setVisibility(View.GONE);
		resultDate.setTextColor(Color.BLACK);
		resultDate.setTypeface(null, Typeface.BOLD);
		TextView phinfo = new TextView(getContext());
		phinfo.setTextSize(8);
		phinfo.setTextColor(Color.BLACK);
		phinfo.setText("   " + getResources().getString(Localisation.MyTPI));
		phtxt.addView(resultDate, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		phtxt.addView(phinfo, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(phmain, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		addView(phtxt, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	}

	private RelativeLayout GetInitFooter(final int thelotto) {
		// Returns a layout with no children; constructors add it under the strip at wrap-content
		// height.
		return new RelativeLayout(getContext());
	}

	/**
	 * Mywinner and Myinfo are set by no code here (GetInitFooter builds an empty footer), so until
	 * they are, there is nothing to style.
	 */
	public static void setinfotext(String theText) {
		if (Mywinner == null || Myinfo == null) {
			return;
		}
		Mywinner.setTypeface(Objects.tf_main, Typeface.NORMAL);
		Mywinner.setTextSize(14);
		// The text gets two trailing spaces before it is shown.
		Mywinner.setText(theText + CommonText.SPACE + CommonText.SPACE);

		Myinfo.setTypeface(Objects.tf_main, Typeface.NORMAL);
	}

	private static DateFormat formatternoy = new SimpleDateFormat(
			"EEEEEEEEE dd> MMMMMMMM");

	public void setiDate(Long theDate, int thelotto) {
		// Add the text view to display the local date.
		validateView();

		// theDate is read as milliseconds since the epoch and split into fields in the default
		// time zone.
		Calendar convertDate = Calendar.getInstance();
		convertDate.setTime(new Date(theDate));

		// No code here creates the draw information button, so it is styled only where one exists.
		if (drawInfoButton != null) {
			drawInfoButton.setTypeface(Objects.tf_main, Typeface.BOLD);
		}

		// Shows the date view and sets its typeface and size each call, so the row's date takes
		// this style from then on.
		resultDate.setVisibility(View.VISIBLE);

		resultDate.setTypeface(Objects.tf_main, Typeface.BOLD);
		resultDate.setTextSize(14);

		// Joins the localised weekday, day of month and month name with the numeric year, ending
		// in a space.
		resultDate.setText(DateFunctions.getday(
				convertDate.get(Calendar.DAY_OF_WEEK), getContext()) + " "
				+ DateFunctions.getdate(convertDate.get(Calendar.DAY_OF_MONTH),
						getContext()) + " "
				+ DateFunctions.getMon(convertDate.get(Calendar.MONTH),
						getContext()) + " "
				+ convertDate.get(Calendar.YEAR) + CommonText.SPACE);
	}

	public void setDate(Long theDate) {
		// Add the text view to display the local date.
		validateView();

		Calendar convertDate = Calendar.getInstance();
		convertDate.setTime(new Date(theDate));
		int MyDayOfTheWeek = convertDate.get(Calendar.DAY_OF_WEEK);
		String MyDay = DateFunctions.getday(MyDayOfTheWeek, getContext());
		int MyDayOfTheDate = convertDate.get(Calendar.DAY_OF_MONTH);
		String MyDate = DateFunctions.getdate(MyDayOfTheDate, getContext());
		int Month = convertDate.get(Calendar.MONTH);
		String MyMonth = DateFunctions.getMon(Month, getContext());
		// check for non formating languages
		if (!DateFunctions.knownmismatchday(MyDayOfTheWeek).equals(""))
			MyDay = DateFunctions.knownmismatchday(MyDayOfTheWeek);
		if (!DateFunctions.knownmismatchmon(Month).equals(""))
			MyMonth = DateFunctions.knownmismatchmon(Month);
		int MyYear = convertDate.get(Calendar.YEAR);
		// The day name is cut to its first three characters, so it must be at least that long;
		// "Saturday" starts the text with "Sat - ".
		String LocalisedDate = "" + MyDay.substring(0, 3) + " - " + MyDate
				+ " " + MyMonth + " " + MyYear;
		resultDate.setVisibility(View.VISIBLE);
		resultDate.setText(LocalisedDate);
	}

	public String getDateString() {
		// Returns whatever text the date view holds, including text set by setDateString.
		return resultDate.getText().toString();
	}

	public void dateColour(int theColour) {
		resultDate.setTextColor(theColour);
	}

	public void setDateString(String theDate) {
		// Shows the date view with the caller's text as given, with no formatting.
		validateView();
		resultDate.setVisibility(View.VISIBLE);
		resultDate.setText(theDate);
	}

	public void addSubscription() {
		// Only the first call creates the view; later calls do nothing, even with different text.
		if (subscription == null) {
			validateView();
			// Add the subscription view.
			subscription = new TextView(getContext());
			subscription.setTextSize(BallRowConst.SUBSCRIPTION_TEXT_SIZE);
			subscription.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
			int subscrPadding = (int) (BallRowConst.SUBSCRIPTION_TEXT_PADDING * dipScaleFactor);
			subscription.setPadding(subscrPadding, subscrPadding,
					subscrPadding, 0);
			subscription.setText(BallRowConst.ROW_SUBSCRIPTION);
			subscription.setTextColor(Color.WHITE);
			subscription.setTypeface(null, Typeface.BOLD);
			// Appended at the current end of the row; validateView later re-attaches it after the
			// strip.
			addView(subscription, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}

	public void addSubscription(String theText) {
		if (subscription == null) {
			validateView();
			// Add the subscription view.
			subscription = new TextView(getContext());
			subscription.setTextSize(BallRowConst.SUBSCRIPTION_TEXT_SIZE);
			subscription.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
			int subscrPadding = (int) (BallRowConst.SUBSCRIPTION_TEXT_PADDING * dipScaleFactor);
			subscription.setPadding(subscrPadding, subscrPadding,
					subscrPadding, 0);
			subscription.setText(theText);
			subscription.setTextColor(Color.WHITE);
			subscription.setTypeface(null, Typeface.BOLD);
			addView(subscription, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}

	public int getNumberOfBalls() {
		return this.numberOfBalls;
	}

	public void setNumberOfBalls(int numberOfBalls) {
		// Ensure the number of balls is at least 7.
		numberOfBalls = numberOfBalls < BallRowConst.NUMBER_OF_BALLS ? BallRowConst.NUMBER_OF_BALLS : numberOfBalls;
		this.numberOfBalls = numberOfBalls;

		// Calculate the ball width and height.
		this.ballWidth = (display.getWidth() - subtractor)
				/ (numberOfBalls + 1);
		this.ballHeight = ballWidth;
	}

	public void setSubtractor(int thesubtractor) {
		// Only the next setNumberOfBalls uses the new value; sizes already computed stay as they
		// are.
		this.subtractor = thesubtractor;
	}

	@Override
	public void onDraw(Canvas theCanvas) {
		// Check for generating the display picture.
		if (this.picture == null) {
			// Reset the display picture.
			this.picture = new Picture();

			// Draw the display picture.
			dispatchDraw(picture.beginRecording(getMeasuredWidth(),
					getMeasuredHeight()));
			picture.endRecording();

			// Remove the child views to free up memory.
			this.removeAllViews();
		}

		// Draw the picture.
		picture.draw(theCanvas);
	}

	public void setBallWidth(int ballWidth) {
		// Affects only balls added afterwards; existing ball views keep their size.
		this.ballWidth = ballWidth;
	}

	public void setBallHeight(int ballHeight) {
		// Used for balls added afterwards and as the strip height when validateView re-attaches
		// it.
		this.ballHeight = ballHeight;
	}

	public void clearBalls() {
		// validateView runs first so that the strip being cleared is the one attached to the row
		// again.
		validateView();

		// Clear all the ball views.
		this.balls.removeAllViews();

		// Clear the balls and ball views.
		this.ballNumbers.clear();
		this.ballViews.clear();
	}

	public LinkedList<Integer> getBallList() {
		// Returns a copy, so changes the caller makes do not reach this row's list.
		return new LinkedList<Integer>(this.ballNumbers);
	}

	private void validateView() {
		// Validate the display picture.
		if (this.picture != null) {
			// Set the display picture to null.
			this.picture = null;

			// Add back any removed views. addPrevHeader's date view is still inside its header, which
			// removeAllViews left whole, so it is taken out of it first.
			if (resultDate.getParent() != null) {
				((ViewGroup) resultDate.getParent()).removeView(resultDate);
			}
			// resultDate must already exist here, because it is passed to addView directly.
			this.addView(resultDate, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			this.addView(balls, LayoutParams.FILL_PARENT, ballHeight);
			if (this.subscription != null) {
				this.addView(subscription, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			}
		}
	}
}
