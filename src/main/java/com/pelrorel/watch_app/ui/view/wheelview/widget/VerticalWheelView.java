/*
 * Wheel view that gives up its vertical gesture once the finger drifts far enough sideways,
 * letting the parent take the touch stream again.
 */
package com.pelrorel.watch_app.ui.view.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class VerticalWheelView extends WheelView {
    final String TAG = getClass().getSimpleName();

    public VerticalWheelView(Context context) {
        super(context);
    }

    public VerticalWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * X of the last ACTION_DOWN. It is not updated during moves, so the distance is measured from
     * the press point.
     */
    float lastX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float diffX = event.getX();
                // a horizontal swipe hands the gesture back to the parent
                if (Math.abs(lastX - diffX) > 80) {
                    // The threshold is 80 pixels from the press: a down at x 100 and a move to x
                    // 190 trips it, while a move to x 170 does not. The inherited move, up and
                    // cancel handlers then run in that order, and the event is consumed.
                    Log.e(TAG, "左右滑动");
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    handleActionMove(event);
                    handleActionUp(event);
                    handleActionCancel(event);
                    return true;
                }
        }
        // All other events, including moves within 80 pixels, use WheelView's normal handling.
        return super.onTouchEvent(event);
    }
}
