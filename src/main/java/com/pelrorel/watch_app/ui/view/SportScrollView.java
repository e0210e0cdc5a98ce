/*
 * Scroll container that must hold exactly one child and splits touches by height. It tracks where
 * the top edge of its scrolled content sits, starting from the value given to setChildView and
 * moving with every scroll change. A press below that edge is claimed, and the rest of the gesture
 * goes through NestedScrollView's own handling. A press above it is declined so whatever lies
 * underneath can take it.
 */
package com.pelrorel.watch_app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.common.lib.utils.LogUtils;

public class SportScrollView extends NestedScrollView {

    private final String TAG = "SportScrollView";

    /**
     * Edge position set by setChildView before any scrolling; also the upper bound for mMarginTop.
     */
    private float mTopHeight;


    /**
     * Current edge in view coordinates; both fields are 0 until setChildView is called, so before
     * then any press with a positive y is claimed.
     */
    private float mMarginTop;


    public SportScrollView(Context context) {
        super(context);
        initView();
    }

    public SportScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SportScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Scrolling the content up lowers the edge by the same amount: with mMarginTop at 600,
            // a scroll from 0 to 200 leaves 400.
            mMarginTop += (oldScrollY - scrollY);
            LogUtils.d(TAG, scrollY + " " + oldScrollY + "  " + mMarginTop);
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflation fails at once unless exactly one child was inflated.
        if (getChildCount() == 0 || getChildAt(0) == null) {
            throw new RuntimeException("there have no child-View in the SlideBottomLayout！");
        }
        if (getChildCount() > 1) {
            throw new RuntimeException("there just alow one child-View in the SlideBottomLayout!");
        }
    }

    /**
     * Resets the edge to the top height and drops any scroll offset accumulated so far.
     */
    public void setChildView(float topHeight) {
        mTopHeight = topHeight;
        mMarginTop = topHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float diffY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the edge from going below its starting height: if setChildView(600) runs
                // while the content is scrolled by 200, scrolling back to 0 would give 800, which
                // is clamped to 600.
                if (mMarginTop > mTopHeight) mMarginTop = mTopHeight;
                // With the edge at 400, a press at y 450 returns true and one at y 300 returns
                // false; declining the down means this view receives none of that gesture's later
                // events.
                if (diffY > mMarginTop) {
                    LogUtils.d(TAG, "拦截，给自己处理--- " + mMarginTop + " " + diffY);
                    return true;
                } else {
                    LogUtils.d(TAG, "不拦截，给地图处理--- " + mMarginTop + " " + diffY);
                    return false;
                }
            default:
                // Every action other than the down goes to NestedScrollView's normal handling.
                LogUtils.d(TAG, "拦截，scrollview处理--- " + mMarginTop + " " + diffY);
                return super.onTouchEvent(ev);
        }
    }
}
