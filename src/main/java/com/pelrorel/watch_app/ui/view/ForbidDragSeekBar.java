/*
 * SeekBar that ignores touch until setTouch(true) is called, so by default its progress changes
 * only from code; drawing is left to the base class.
 */
package com.pelrorel.watch_app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class ForbidDragSeekBar extends SeekBar {

	private boolean touch = false;
	
	public ForbidDragSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
	
	public ForbidDragSeekBar(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }
		
	@Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }
	
	public void setTouch(boolean flag) {
		touch = flag;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(touch) {
			return super.onTouchEvent(event);
		}
		// Returning false leaves the event unconsumed, so the bar neither drags nor gets the rest
		// of the gesture.
		return false;
	}
	
}
