/*
 * Builds a strip of image buttons that open other applications' links, with a bold header above
 * it. initializeAppLinksLayout appends the header and an empty horizontal row to a parent
 * LinearLayout and gives each a fixed resource id. refreshAppLinksLayout later finds both by those
 * ids, empties the row and refills it from the app list held by the model proxy, so initialize has
 * to run before any refresh. The header is hidden when no button was added, and each button sends
 * an ACTION_VIEW intent for its application's URL when tapped.
 */
package com.welveza.multilotto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalranix.lottery.common.DisplaySettings;
import com.jalranix.lottery.model.AppLinksProxy;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.vo.ApplicationVO;
import com.jalranix.lottery.ui.Dimension;

import java.util.List;

public class AppLinksHelper  {
	public static final String TAG = AppLinksHelper.class.getSimpleName();
	
	private static final String DOWNLOAD_TEXT = "Download other sampledraws.example Apps:";
	private static final int DOWNLOAD_TEXT_SIZE = 14;
	private static final int NUMBER_OF_OTHER_BUTTONS = 5;
	private static final int OTHER_LOTTERY_PADDING = 10; 

	public static void initializeAppLinksLayout(Activity theActivity, int theParentId) {
		LinearLayout theParentLayout = (LinearLayout) theActivity.findViewById(theParentId);
		View otherAppHeader = createAppLinksHeader(theActivity);
		
		// The header spans the parent's width and is only as tall as its text; the row added below
		// it gets the same sizing.
		theParentLayout.addView(otherAppHeader, FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		View appLinksLayout = createAppLinksLayout(theActivity);
		theParentLayout.addView(appLinksLayout, FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);		
	}
	
	
	public static void refreshAppLinksLayout(Activity theActivity, ViewGroup theParent) {
		// Found by the id createAppLinksLayout assigns; clearing it first means repeated refreshes
		// replace the buttons instead of appending more.
		LinearLayout theLinksLayout = (LinearLayout) theActivity.findViewById(R.id.other_apps_layout);
		if (theLinksLayout != null)
			theLinksLayout.removeAllViews();
		
		boolean hasActiveLinks = false;
		AppLinksProxy proxy = (AppLinksProxy) Model.instance().getProxy("proxy.app.links");
		List<ApplicationVO> appList = proxy.getAppList();
		
		// Computed once, because every button in the row gets the same size.
		Dimension dim = getAppLinkButtonDimension(theActivity, theParent);
		for (final ApplicationVO applicationVO : appList) {
			// Only entries whose active flag is exactly 1 get a button.
			if (applicationVO.getActive() == 1) {
				int drawableId = AppLinksProxy.getDrawableForApplication(applicationVO);
				// -1 means no drawable is known for the application; such entries are skipped and
				// do not make the header visible.
				if (drawableId != -1) {
					ImageButton button = createAppLinkButton(theActivity, drawableId, applicationVO.getUrl()); 
					theLinksLayout.addView(button, dim.getWidth(), dim.getHeight());
					hasActiveLinks = true;
				}
			}
		}
		TextView otherAppHeader = (TextView) theParent.findViewById(R.id.other_apps_header);
		// GONE rather than INVISIBLE, so a strip with no buttons takes no space at all.
		otherAppHeader.setVisibility(hasActiveLinks ? View.VISIBLE : View.GONE );
		
	}
	
	
	/**
	 * Width is the screen width in density-independent units less the parent's side padding, split
	 * into NUMBER_OF_OTHER_BUTTONS equal parts. Height is the width less the scaled padding. Both
	 * are then multiplied by MyScale.
	 */
	public static Dimension getAppLinkButtonDimension(Activity theActivity, ViewGroup theParentLayout) {
		// Example: MyScreenWidth 480, MyScale 1.5 and padding 10 on each side give (320 - 20) / 5
		// = 60 for the width and 60 - 15 = 45 for the height, returned as 90 by 67 after scaling.
		int buttonWidth = (int) ((DisplaySettings.MyScreenWidth / DisplaySettings.MyScale - theParentLayout.getPaddingLeft() - theParentLayout.getPaddingRight()) / NUMBER_OF_OTHER_BUTTONS);
		int buttonHeight =  buttonWidth - (int) (DisplaySettings.MyScale * OTHER_LOTTERY_PADDING);
		return new Dimension((int)(buttonWidth * DisplaySettings.MyScale), (int)(buttonHeight * DisplaySettings.MyScale));
	}
	
	public static TextView createAppLinksHeader(Context theContext){
		TextView result = new TextView(theContext);
		// This id is how refreshAppLinksLayout locates the header to show or hide it.
		result.setId(R.id.other_apps_header);
		result.setText(DOWNLOAD_TEXT);
		result.setTextSize(DOWNLOAD_TEXT_SIZE);
		result.setTextColor(Color.WHITE);
		result.setGravity(Gravity.LEFT);
		result.setTypeface(null, Typeface.BOLD);
	
		return result;
	}

	
	public static LinearLayout createAppLinksLayout(Context theContext){
		LinearLayout result = new LinearLayout(theContext);
		result.setId(R.id.other_apps_layout);
		// Horizontal so the buttons sit side by side, each sized by getAppLinkButtonDimension so
		// NUMBER_OF_OTHER_BUTTONS fit across.
		result.setOrientation(LinearLayout.HORIZONTAL);	
		
		return result;
	}	

	public static ImageButton createAppLinkButton(final Context theContext, int theResId, final String theUrl){
		ImageButton button = new ImageButton(theContext);
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setImageResource(theResId);
		// FIT_CENTER with zero padding lets the icon fill the button's box while keeping its
		// aspect ratio.
		button.setScaleType(ImageView.ScaleType.FIT_CENTER);
		button.setPadding(0, 0, 0, 0);
		button.setOnClickListener(new View.OnClickListener() {	
			@SuppressWarnings("static-access")
			public void onClick(View v) {
				// theUrl is captured when the button is built, so each button opens its own link.
				Intent viewIntent = new Intent(android.content.Intent.ACTION_VIEW, 
						Uri.parse(theUrl));
				theContext.startActivity(viewIntent);			   
			}
		});
		return button;
	}	
	
}
