/*
 * A ScrollView that, while scrolled to the very top, handles touches itself and moves its own top
 * margin inside a RelativeLayout parent. The user can drag the view down as far as startPoint +
 * 100 px, and on release it settles back to startPoint. Once the content is scrolled away from the
 * top, touches go through normal ScrollView handling.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class PullUpScrollView extends ScrollView {

    private int mLastY;
    private int startPoint = 200;

    public PullUpScrollView(Context context) {
        super(context);
    }

    public PullUpScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullUpScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // At scroll position 0 every event goes to rollListener and is reported as handled. Only
        // ACTION_DOWN is passed on to the ScrollView itself.
        if (this.getScrollY() == 0) {
            rollListener(ev);
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    private void rollListener(MotionEvent event) {
        int newY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                super.dispatchTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
                // The layout params must be RelativeLayout.LayoutParams. On release a margin past
                // startPoint snaps back to it; for example, with startPoint 200 a margin of 270
                // becomes 200.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                if (params.topMargin > startPoint) {
                    params.topMargin = startPoint;
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the raw Y of the previous event, which is kept in
                // mLastY.
                int offsetY = newY - mLastY;
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) getLayoutParams();
                if (params1.topMargin == 0) {
                    if (offsetY < 0) {
                        // With no margin, an upward drag scrolls the content by this single move's
                        // distance. Downward drags grow the margin instead.
                        smoothScrollTo(0, Math.abs(offsetY));
                    } else {
                        params1.topMargin += offsetY;
                        // The margin is capped at startPoint + 100, which is 300 with the default
                        // startPoint of 200.
                        if (params1.topMargin > startPoint + 100) {
                            params1.topMargin = startPoint + 100;
                        }
                    }
                } else {
                    if (offsetY < 0) {
                        params1.topMargin += offsetY;
                        if (params1.topMargin < 0) {
                            // An upward drag shrinks the margin but never below 0.
                            params1.topMargin = 0;
                        }
                    } else {
                        if (params1.topMargin >= startPoint + 100) {
                            // Returning here skips the mLastY update at the end, so the next move
                            // is measured from the older position.
                            return;
                        }
                        params1.topMargin += offsetY;
                        if (params1.topMargin >= startPoint + 100) {
                            params1.topMargin = startPoint + 100;
                        }

                    }
                }
                requestLayout();
                break;
            default:
                break;
        }
        mLastY = newY;
    }
}
