/*
 * A WebView can have its width changed by a pinch gesture: when isScale is true, each touch event
 * also goes to a ScaleGestureDetector, whose onScale multiplies the layout width by that step's
 * scale factor and applies the new layout params. Only the width is changed here. Every event
 * still goes to WebView's own touch handling, and that result is returned.
 */
package com.view.semicircleview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class MyWebView extends WebView {
    volatile boolean isScale;
    final String TAG = getClass().getSimpleName();
    private ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // 缩放比例
            float scaleFactor = detector.getScaleFactor();
            // 当前X方向缩放值
            float scaleX = getScaleX();
            Log.e(TAG, "滑动距离:" + scaleX + ",缩放比例:" + scaleFactor);
            // The cast requires the parent to be a LinearLayout; other layout params throw
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)MyWebView.this.getLayoutParams();
            // Each scale callback applies the incremental scale factor to the current width.
            int currentWidth = layoutParams.width > 0 ? layoutParams.width : MyWebView.this.getWidth();
            layoutParams.width = Math.round(currentWidth * scaleFactor);
            MyWebView.this.setLayoutParams(layoutParams);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // The default implementation returns true, so the detector goes on to deliver onScale
            // calls.
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
        }
    });

    public void setScale(boolean scale) {
        this.isScale = scale;
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果需要指定缩放可以调用这个
        if (isScale){
            // Runs before the WebView's own handling, and its result is ignored.
            scaleGestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
