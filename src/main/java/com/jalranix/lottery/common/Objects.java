/*
 * Builds Android text labels, titles and three-part image buttons from state held in static
 * fields: the shared context, two typefaces and a screen scale factor. Callers must set
 * theContext, and normally tf_main, tf_title and scl, before calling any builder, because every
 * method reads them rather than taking them as arguments. Each button is a horizontal LinearLayout
 * holding a left edge image, a text box over a tiled background and a right edge image. The fixed
 * variants give all three parts a height of 39*scl and wrap their widths. The scaled variants
 * compute explicit widths from the text length, and getButtonWidth estimates a width in pixels
 * without building any views.
 */
package com.jalranix.lottery.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welveza.multilotto.R;

/*
 * Common Objects
 */
public class Objects {
	
	/**
	 * Every builder creates its views with this context and loads drawables through its resources,
	 * so it must be assigned first; while it is null, a builder given a positive background id
	 * throws NullPointerException at getResources().
	 */
	public static Context theContext;
	/**
	 * tf_main is used by the MakeText variants and by every button; tf_title is used only by the
	 * title builders.
	 */
	public static Typeface tf_main;
	public static Typeface tf_title;
	
	/**
	 * The builders multiply their hard-coded unit sizes by this to get pixel sizes; with scl 1.5
	 * the 39-unit button height becomes (int) 58.5 = 58.
	 */
	public static float scl; // Scale factor for scaling objects on screen
	
	/*
	 * Generic functions for creating user interface objects
	 */

	public static TextView MakeText(String theText, int theBackground, int theTextColour, int theFontSize){
    	TextView theTextBox;
    	theTextBox = new TextView(theContext);
    	theTextBox.setText(theText);
    	// Only a positive resource id is loaded, so passing 0 (or any negative value) leaves the
    	// view without a background drawable.
    	if (theBackground > 0 ) theTextBox.setBackgroundDrawable(theContext.getResources().getDrawable(theBackground));
    	theTextBox.setTextColor(theTextColour);
    	// setTextSize(int) goes through the float overload, so theFontSize is in scaled pixels
    	// (sp) and is not multiplied by scl.
    	theTextBox.setTextSize(theFontSize);
    	theTextBox.setTypeface(tf_main,Typeface.BOLD);
    	theTextBox.setGravity(Gravity.CENTER);    	
    	return theTextBox;
    }
	
	/**
	 * Same as the four-argument MakeText, except the caller supplies the gravity, for example
	 * Gravity.LEFT | Gravity.CENTER_VERTICAL instead of the fixed centre.
	 */
	public static TextView MakeText(String theText, int theBackground, int theTextColour, int theFontSize, int theGravity){
    	TextView theTextBox;
    	theTextBox = new TextView(theContext);
    	theTextBox.setText(theText);
    	if (theBackground > 0 ) theTextBox.setBackgroundDrawable(theContext.getResources().getDrawable(theBackground));
    	theTextBox.setTextColor(theTextColour);
    	theTextBox.setTextSize(theFontSize);
    	theTextBox.setTypeface(tf_main,Typeface.BOLD);
    	theTextBox.setGravity(theGravity);    	
    	return theTextBox;
    }
	
	public static TextView MakeTextUnbold(String theText, int theBackground, int theTextColour, int theFontSize){
    	TextView theTextBox;
    	theTextBox = new TextView(theContext);
    	theTextBox.setText(theText);
    	if (theBackground > 0 ) theTextBox.setBackgroundDrawable(theContext.getResources().getDrawable(theBackground));
    	theTextBox.setTextColor(theTextColour);
    	theTextBox.setTextSize(theFontSize);
    	// No style argument here, so the text takes tf_main's own style rather than forcing bold
    	// as MakeText does.
    	theTextBox.setTypeface(tf_main);
    	theTextBox.setGravity(Gravity.CENTER);    	
    	return theTextBox;
    }

	
    public static TextView MakeTitle(String theText, int theBackground, int theTextColour){
    	TextView theTextBox;
    	theTextBox = new TextView(theContext);
    	theTextBox.setText(theText);
    	if (theBackground > 0 ) theTextBox.setBackgroundDrawable(theContext.getResources().getDrawable(theBackground));
    	theTextBox.setTextColor(theTextColour);
    	// Titles use a fixed 20 sp size and bold tf_title; callers cannot pass a size.
    	theTextBox.setTextSize(20);
    	theTextBox.setTypeface(tf_title,Typeface.BOLD);
    	theTextBox.setGravity(Gravity.CENTER);
    	
    	return theTextBox;
    }
    
    /**
     * Larger fixed 30 sp variant of MakeTitle; otherwise the same steps.
     */
    public static TextView MakeMainTitle(String theText, int theBackground, int theTextColour){
    	TextView theTextBox;
    	theTextBox = new TextView(theContext);
    	theTextBox.setText(theText);
    	if (theBackground > 0 ) theTextBox.setBackgroundDrawable(theContext.getResources().getDrawable(theBackground));
    	theTextBox.setTextColor(theTextColour);
    	theTextBox.setTextSize(30);
    	theTextBox.setTypeface(tf_title,Typeface.BOLD);
    	theTextBox.setGravity(Gravity.CENTER);
    	return theTextBox;
    }
    
    public static TextView MakeMainTitle(String theText, int theBackground, int theTextColour, int theBackColour){
    	TextView theTextBox;
    	theTextBox = new TextView(theContext);
    	theTextBox.setText(theText);
    	if (theBackground > 0 ) theTextBox.setBackgroundDrawable(theContext.getResources().getDrawable(theBackground));
    	theTextBox.setTextColor(theTextColour);
    	// setBackgroundColor replaces whatever background the drawable step set, so when both a
    	// drawable id and a colour are given, the colour is what shows.
    	theTextBox.setBackgroundColor(theBackColour);
    	theTextBox.setTextSize(30);
    	theTextBox.setTypeface(tf_title,Typeface.BOLD);
    	theTextBox.setGravity(Gravity.CENTER);
    	return theTextBox;
    }
    
    /**
     * Shorthand for a resource lookup through theContext, used by every button builder for its
     * edge and tile images.
     */
    public static Drawable draw(int theDrawable) {
		return theContext.getResources().getDrawable(theDrawable);
	}
    
    public static LinearLayout MakeButton(String theButtonText, boolean hasArrow) {
    	LinearLayout theButton;
    	
    	//Define Layout
    	theButton = new LinearLayout(theContext); 	
    	// Centres the three parts when the layout is given more room than they need; the Left and
    	// Right variants change only this gravity.
    	theButton.setGravity(Gravity.CENTER);
    	// The three parts sit side by side.
    	theButton.setOrientation(LinearLayout.HORIZONTAL);
    	    	
    	//Define Objects
    	ImageView theButtonLeft;
    	TextView theButtonTextBox;
    	ImageView theButtonRight;
    	
    	theButtonLeft = new ImageView(theContext);
    	theButtonTextBox = new TextView(theContext);
    	theButtonRight = new ImageView(theContext);
    	
    	//Set Images
    	theButtonLeft.setBackgroundDrawable(draw(R.drawable.button_edge_left));
    	theButtonTextBox.setBackgroundDrawable(draw(R.drawable.button_tile));
    	
    	// The arrow choice only swaps the right edge image; the layout sizes below are the same
    	// either way.
    	if (hasArrow) theButtonRight.setBackgroundDrawable(draw(R.drawable.button_edge_right_arrow));
    	else theButtonRight.setBackgroundDrawable(draw(R.drawable.button_edge_right));
    	
    	//Adjust Text Properties
    	theButtonTextBox.setText(CommonText.SPACE + theButtonText + CommonText.SPACE);
    	theButtonTextBox.setTypeface(tf_main);
    	theButtonTextBox.setTextSize(14);
    	// One line keeps the label from wrapping inside the fixed 39*scl height.
    	theButtonTextBox.setMaxLines(1);
    	theButtonTextBox.setTextColor(Color.WHITE);
    	theButtonTextBox.setGravity(Gravity.CENTER);
    	
    	int theLength;
    	// The int cast truncates the per-character unit before multiplying; with scl 1.4, 8 * 1.4
    	// = 11.2 becomes 11, so a 4-character label gives (4 + 2) * 11 = 66.
    	theLength = (theButtonText.length() + 2) * (int) (8 * scl);
    	
    	//Explicitly define size of each object
    	theButton.addView(theButtonLeft, LayoutParams.WRAP_CONTENT, (int) (39 * scl));
    	// All three parts share the same fixed height so the edges line up with the tile; their
    	// widths are left to wrap content.
    	theButton.addView(theButtonTextBox, LayoutParams.WRAP_CONTENT, (int) (39 * scl));
    	theButton.addView(theButtonRight, LayoutParams.WRAP_CONTENT, (int) (39 * scl));
    	
		return theButton;
		
	}
    
    /**
     * Identical to MakeButton except that the parts are packed to the left of the layout.
     */
    public static LinearLayout MakeButtonLeft(String theButtonText, boolean hasArrow) {
    	LinearLayout theButton;
    	
    	//Define Layout
    	theButton = new LinearLayout(theContext); 	
    	// LEFT alone gives no vertical centring, unlike MakeButtonRight.
    	theButton.setGravity(Gravity.LEFT);
    	theButton.setOrientation(LinearLayout.HORIZONTAL);
    	    	
    	//Define Objects
    	ImageView theButtonLeft;
    	TextView theButtonTextBox;
    	ImageView theButtonRight;
    	
    	theButtonLeft = new ImageView(theContext);
    	theButtonTextBox = new TextView(theContext);
    	theButtonRight = new ImageView(theContext);
    	
    	//Set Images
    	theButtonLeft.setBackgroundDrawable(draw(R.drawable.button_edge_left));
    	theButtonTextBox.setBackgroundDrawable(draw(R.drawable.button_tile));
    	
    	if (hasArrow) theButtonRight.setBackgroundDrawable(draw(R.drawable.button_edge_right_arrow));
    	else theButtonRight.setBackgroundDrawable(draw(R.drawable.button_edge_right));
    	
    	//Adjust Text Properties
    	theButtonTextBox.setText(CommonText.SPACE + theButtonText + CommonText.SPACE);
    	theButtonTextBox.setTypeface(tf_main);
    	theButtonTextBox.setTextSize(14);
    	theButtonTextBox.setMaxLines(1);
    	theButtonTextBox.setTextColor(Color.WHITE);
    	theButtonTextBox.setGravity(Gravity.CENTER);
    	
    	int theLength;
    	theLength = (theButtonText.length() + 2) * (int) (8 * scl);
    	
    	//Explicitly define size of each object
    	theButton.addView(theButtonLeft, LayoutParams.WRAP_CONTENT, (int) (39 * scl));
    	theButton.addView(theButtonTextBox, LayoutParams.WRAP_CONTENT, (int) (39 * scl));
    	theButton.addView(theButtonRight, LayoutParams.WRAP_CONTENT, (int) (39 * scl));
    	
		return theButton;
		
	}
    
    /**
     * Identical to MakeButton except that the parts are packed to the right and centred
     * vertically.
     */
    public static LinearLayout MakeButtonRight(String theButtonText, boolean hasArrow) {
    	LinearLayout theButton;
    	
    	//Define Layout
    	theButton = new LinearLayout(theContext); 	
    	theButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    	theButton.setOrientation(LinearLayout.HORIZONTAL);
    	    	
    	//Define Objects
    	ImageView theButtonLeft;
    	TextView theButtonTextBox;
    	ImageView theButtonRight;
    	
    	theButtonLeft = new ImageView(theContext);
    	theButtonTextBox = new TextView(theContext);
    	theButtonRight = new ImageView(theContext);
    	
    	//Set Images
    	theButtonLeft.setBackgroundDrawable(draw(R.drawable.button_edge_left));
    	theButtonTextBox.setBackgroundDrawable(draw(R.drawable.button_tile));
    	
    	if (hasArrow) theButtonRight.setBackgroundDrawable(draw(R.drawable.button_edge_right_arrow));
    	else theButtonRight.setBackgroundDrawable(draw(R.drawable.button_edge_right));
    	
    	//Adjust Text Properties
    	theButtonTextBox.setText(CommonText.SPACE + theButtonText + CommonText.SPACE);
    	theButtonTextBox.setTypeface(tf_main);
    	theButtonTextBox.setTextSize(14);
    	theButtonTextBox.setMaxLines(1);
    	theButtonTextBox.setTextColor(Color.WHITE);
    	theButtonTextBox.setGravity(Gravity.CENTER);
    	
    	int theLength;
    	theLength = (theButtonText.length() + 2) * (int) (8 * scl);
    	
    	//Explicitly define size of each object
    	theButton.addView(theButtonLeft, LayoutParams.WRAP_CONTENT, (int) (39 * scl));
    	theButton.addView(theButtonTextBox, LayoutParams.WRAP_CONTENT, (int) (39 * scl));
    	theButton.addView(theButtonRight, LayoutParams.WRAP_CONTENT, (int) (39 * scl));
    	
		return theButton;
		
	}
    
    
    /**
     * Unlike MakeButton, every part gets an explicit pixel width and height, and thescale
     * multiplies on top of scl, so 1.0 gives the base size.
     */
    public static LinearLayout MakeScaledButton(String theButtonText, boolean hasArrow, float thescale) {
    	

    	LinearLayout theButton;
    	
    	//Define Layout
    	theButton = new LinearLayout(theContext); 	
    	theButton.setOrientation(LinearLayout.HORIZONTAL);
    	    	
    	//Define Objects
    	ImageView theButtonLeft;
    	TextView theButtonTextBox;
    	ImageView theButtonRight;
    	
    	theButtonLeft = new ImageView(theContext);
    	theButtonTextBox = new TextView(theContext);
    	theButtonRight = new ImageView(theContext);
    	
    	//Set Images
    	theButtonLeft.setBackgroundDrawable(draw(R.drawable.button_edge_left));
    	theButtonTextBox.setBackgroundDrawable(draw(R.drawable.button_tile));
    	
    	if (hasArrow) theButtonRight.setBackgroundDrawable(draw(R.drawable.button_edge_right_arrow));
    	else theButtonRight.setBackgroundDrawable(draw(R.drawable.button_edge_right));
    	
    	//Adjust Text Properties
    	theButtonTextBox.setText(CommonText.SPACE + theButtonText + CommonText.SPACE);
    	theButtonTextBox.setTypeface(tf_main);
    	theButtonTextBox.setTextSize(14);
    	theButtonTextBox.setMaxLines(1);
    	theButtonTextBox.setTextColor(Color.WHITE);
    	theButtonTextBox.setGravity(Gravity.CENTER);
    	
    	int theLength;
    	// The cast comes after the multiplication, and the two padding spaces are not counted;
    	// with 5 characters and scl 1.5 this is 5 * 10 * 1.5 = 75.
    	theLength = (int) (theButtonText.length() * 10 * scl);
    	
    	//Explicitly define size of each object
    	theButton.addView(theButtonLeft, (int) (15 * thescale * scl), (int) (50 * thescale * scl));
    	// The tile width is theLength * thescale, for example 75 * 0.8 = 60 pixels; scl is already
    	// inside theLength.
    	theButton.addView(theButtonTextBox, (int) (theLength * thescale), (int) (50 * thescale * scl));
    	
    	// The arrow edge is 44 units wide against 15 for the plain edge; with thescale 1 and scl 2
    	// that is 88 or 30 pixels, with a height of 100.
    	if (hasArrow) theButton.addView(theButtonRight, (int) (44 * thescale * scl), (int) (50 * thescale * scl));
    	else theButton.addView(theButtonRight, (int) ((15 * thescale) * scl), (int) (50 * thescale * scl));

    	
		return theButton;
		
	}
    
    /**
     * Always shows an arrow, on the left edge, so there is no hasArrow parameter; the sizes follow
     * MakeScaledButton with the two edge widths swapped.
     */
    public static LinearLayout MakeScaledButtonLeft(String theButtonText, float thescale) {
    	
    	LinearLayout theButton;
    	
    	//Define Layout
    	theButton = new LinearLayout(theContext); 	
    	theButton.setOrientation(LinearLayout.HORIZONTAL);
    	    	
    	//Define Objects
    	ImageView theButtonLeft;
    	TextView theButtonTextBox;
    	ImageView theButtonRight;
    	
    	theButtonLeft = new ImageView(theContext);
    	theButtonTextBox = new TextView(theContext);
    	theButtonRight = new ImageView(theContext);
    	
    	//Set Images
    	theButtonLeft.setBackgroundDrawable(draw(R.drawable.button_edge_left_arrow));
    	theButtonTextBox.setBackgroundDrawable(draw(R.drawable.button_tile));    	
    	theButtonRight.setBackgroundDrawable(draw(R.drawable.button_edge_right));
    	
    	//Adjust Text Properties
    	theButtonTextBox.setText(CommonText.SPACE + theButtonText + CommonText.SPACE);
    	theButtonTextBox.setTypeface(tf_main);
    	theButtonTextBox.setTextSize(14);
    	theButtonTextBox.setMaxLines(1);
    	theButtonTextBox.setTextColor(Color.WHITE);
    	theButtonTextBox.setGravity(Gravity.CENTER);
    	
    	int theLength;
    	theLength = (int) (theButtonText.length() * 10 * scl);
    	
    	//Explicitly define size of each object
    	// The arrow edge is on the left here, so it takes the 44-unit width and the plain right
    	// edge the 15-unit one, as in MakeScaledButton.
    	theButton.addView(theButtonLeft, (int) (44 * thescale * scl), (int) (50 * thescale * scl));
    	theButton.addView(theButtonTextBox, (int) (theLength * thescale), (int) (50 * thescale * scl));
    	
    	theButton.addView(theButtonRight, (int) (15 * thescale * scl), (int) (50 * thescale * scl));

    	
		return theButton;
		
	}
    
    /**
     * Estimates the width of a MakeButton-style button without building it; thescale plays no
     * part, so it does not match the scaled builders.
     */
    public static int getButtonWidth (String theButtonText, boolean hasArrow) {
    	int theLength;
    	// Each character plus the two padding spaces counts 8 units, and 40 units cover the edges;
    	// "Play" gives (4 + 2) * 8 + 40 = 88.
    	theLength = (theButtonText.length() + 2) * 8 + 40;
    	
    	// The arrow edge adds 29 units, so "Play" with an arrow is 117.
    	if (hasArrow) theLength += 29;

    	// Scaling happens once, at the end, and truncates; 117 * 1.5 = 175.5 returns 175, and 88 *
    	// 1.5 returns 132.
    	return (int) (theLength * scl);
    	
    }	
}
