/*
 * A blank TextView used as a layout spacer, sized by DisplaySettings.MyScale. That value is read
 * at construction and starts at 0, so it must be set first. The first three constructors size the
 * view with transparent "BUFFER" text, which gives a full-width view whose height follows the text
 * size. The boolean constructors set explicit pixel sizes instead and set no text.
 */
package com.jalranix.lottery.common;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class Buffer extends TextView {
	
	public Buffer(Context thecontext) {
		super(thecontext);
		this.setText("BUFFER");
		// setTextSize(float) takes scaled pixels, so with MyScale 2 the text size becomes 22 sp
		// and the view's height wraps to that line.
		this.setTextSize(DisplaySettings.MyScale*11);
		this.setTextColor(Color.TRANSPARENT);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);	
	}

	public Buffer(Context thecontext, int thebuff) {
		super(thecontext);
		this.setText("BUFFER");
		this.setTextSize(DisplaySettings.MyScale*thebuff);
		this.setTextColor(Color.TRANSPARENT);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);		
	}
	public Buffer(Context thecontext, int thebuff, int thecolour) {
		super(thecontext);
		this.setText("BUFFER");
		this.setTextSize(DisplaySettings.MyScale*thebuff);
		this.setTextColor(Color.TRANSPARENT);
		this.setBackgroundColor(thecolour);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);		
	}	
	
	public Buffer(Context thecontext, int thebuff, boolean ishorizontal)
	{
		super(thecontext);
		if (ishorizontal)
		{
			// The cast truncates: thebuff 7 at MyScale 1.5 gives a strip 10 pixels wide that spans
			// the parent's height.
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int)(thebuff*DisplaySettings.MyScale),ViewGroup.LayoutParams.FILL_PARENT);
			setLayoutParams(params);				
		} else
		{
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(1,(int)(thebuff*DisplaySettings.MyScale));
			setLayoutParams(params);	
		}
		
	}
	
	public Buffer(Context thecontext, int thebuff, boolean ishorizontal, int thecolour)
	{
		super(thecontext);
		if (ishorizontal)
		{
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int)(thebuff*DisplaySettings.MyScale),ViewGroup.LayoutParams.FILL_PARENT);
			setLayoutParams(params);	
			this.setBackgroundColor(thecolour);
		} else
		{
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,(int)(thebuff*DisplaySettings.MyScale));
			setLayoutParams(params);
			this.setBackgroundColor(thecolour);
		}
		
	}	

}
