/*
 * Draws a circular step-progress ring whose filled arc grows or shrinks through a custom
 * Animation. A caller sets the goal with setMaxStepNum, then calls update with a step count, a
 * duration and a direction. update starts BarAnimation, whose applyTransformation works out the
 * percent and the sweep angle from the step count, the goal and the animation fraction on each
 * frame. onMeasure keeps the view square and scales stroke widths and insets from a 500 px
 * reference side, and onDraw strokes only the finished arc, starting from the top of the ring.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.common.lib.R;
import com.common.lib.utils.LogUtils;

public class CircleProgressBar extends View {

    private RectF mWheelRect = new RectF();
    //完成部分画笔
    private Paint mFinishWheelPaint;
    //计步值文本画笔
    private Paint mTitlePaint;
    //计步步数画笔
    private Paint mStepPaint;
    private Paint mDefaultWheelPaint;
    //中心环画笔
    private Paint mCenterWheelPaint;
    /**
     * Degrees of finished arc, written by BarAnimation and read by onDraw; 0 draws an empty ring.
     */
    private float mSweepAnglePer = 0;
    private BarAnimation mAnim;
    private float mCircleStrokeWidth;
    /**
     * Goal that divides the step count for both percent and sweep; starts at 100.
     */
    private int mMaxStepNum = 100;
    private int mStepNum;
    private Listener mListener;
    /**
     * Percent of the goal reached at the current frame, capped at 100 by BarAnimation.
     */
    private float mPercent;
    private float pressExtraStrokeWidth; // 按下画笔笔触变粗像素

    private boolean increasing = true;//进度条增加或减少
    /**
     * Static, so the goal set last by any instance is the one every reader sees.
     */
    public static String GOAL_STEP;

    public CircleProgressBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        //获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        //中心进度部分画笔
        mFinishWheelPaint = new Paint();
        mFinishWheelPaint.setStyle(Paint.Style.STROKE);
        mFinishWheelPaint.setStrokeCap(Paint.Cap.ROUND);
        mFinishWheelPaint.setAntiAlias(true);
        mFinishWheelPaint.setColor(a.getColor(R.styleable.CircleProgressBar_progressColor, getResources().getColor(R.color.color_11E096)));
        // The array is recycled right after its one read; the other paints take fixed colors.
        a.recycle();

        // 中心圆环画笔
        mCenterWheelPaint = new Paint();
        mCenterWheelPaint.setColor(Color.rgb(243, 243, 243));
        mCenterWheelPaint.setStyle(Paint.Style.STROKE);
        mCenterWheelPaint.setStrokeCap(Paint.Cap.ROUND);
        mCenterWheelPaint.setAntiAlias(true);

        //默认表盘画笔
        mDefaultWheelPaint = new Paint();
        mDefaultWheelPaint.setColor(Color.rgb(127, 127, 127));
        mDefaultWheelPaint.setStyle(Paint.Style.STROKE);
        mDefaultWheelPaint.setStrokeCap(Paint.Cap.ROUND);
        mDefaultWheelPaint.setAntiAlias(true);

        mTitlePaint = new Paint();
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setColor(Color.WHITE);

        mStepPaint = new Paint();
        mStepPaint.setAntiAlias(true);
        mStepPaint.setColor(Color.WHITE);

        mAnim = new BarAnimation();
    }


    /**
     * A start angle of -90 puts the arc's start at 12 o'clock, and drawArc sweeps clockwise, so 90
     * degrees fills the quarter up to 3 o'clock.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 完成的进度条
        canvas.drawArc(mWheelRect, -90, mSweepAnglePer, false, mFinishWheelPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The smaller side wins, so the view is always a square of that side.
        height = Math.min(width, height);
        setMeasuredDimension(height, height);
        // Sizes scale from a 500 px side: a 250 px side gives a 10 px stroke and 5 px extra, so
        // the arc rectangle is inset by 15 px on each side and the round-capped stroke stays
        // inside the bounds.
        mCircleStrokeWidth = getTextScale(20, height);
        pressExtraStrokeWidth = getTextScale(10, height);

        // 设置矩形四个顶点大小+ 按下的话笔触增大
        mWheelRect.set(mCircleStrokeWidth + pressExtraStrokeWidth, mCircleStrokeWidth + pressExtraStrokeWidth, height - mCircleStrokeWidth - pressExtraStrokeWidth, height - mCircleStrokeWidth - pressExtraStrokeWidth);
        mTitlePaint.setTextSize(getTextScale(60, height));
        mStepPaint.setTextSize(getTextScale(120, height));

        mFinishWheelPaint.setStrokeWidth(mCircleStrokeWidth);
        mCenterWheelPaint.setStrokeWidth(mCircleStrokeWidth);
        mDefaultWheelPaint.setStrokeWidth(mCircleStrokeWidth - getTextScale(2, height));
        mDefaultWheelPaint.setShadowLayer(getTextScale(10, height), 0f, 0f, Color.rgb(127, 127, 127));

    }


    public float getPercent() {
        return mPercent;
    }

    /**
     * Target, direction and duration are stored before the start because BarAnimation reads
     * mStepNum and increasing on every frame.
     */
    public void update(int stepNum, int animTime, boolean increasing) {
        this.increasing = increasing;
        mStepNum = stepNum;
        mAnim.setDuration(animTime);
        startAnimation(mAnim);
    }

    /**
     * Stops any run and empties the ring by zeroing the sweep angle.
     */
    public void finish() {
        if (mAnim != null) {
            clearAnimation();
            mAnim.cancel();
            mSweepAnglePer = 0;
            requestLayout();
        }
    }

    public void setMaxStepNum(int maxStepNum) {
        mMaxStepNum = maxStepNum;
        GOAL_STEP = String.valueOf(maxStepNum);
    }

    public void setColor(int color) {
        mFinishWheelPaint.setColor(color);
        mStepPaint.setColor(color);
    }

    /**
     * Scales the full-goal time by the share reached, in integer arithmetic: 1000 ms with 50 of
     * 100 steps gives 500 ms; a goal of 0 throws ArithmeticException.
     */
    public void setAnimationTime(int animationTime) {
        mAnim.setDuration(animationTime * mStepNum / mMaxStepNum);
    }

    /**
     * Inner class, so each frame reads and writes the fields of the enclosing view.
     */
    public class BarAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            LogUtils.d("CircleProgressBar",interpolatedTime + "");
            if (increasing) {
                // Example: 50 of 100 steps at fraction 0.5 gives 25.0 percent here and a 90 degree
                // sweep below.
                String result = "" + mStepNum * interpolatedTime * 100f / mMaxStepNum;
                Log.i("CircleProgressBar","生成的字符串:"+result +",步数:"+mStepNum);
                result = result.replaceAll(",", ".");//取代标点
                Log.i("CircleProgressBar","取代标点生成的字符串:"+result);
                mPercent = Float.parseFloat(result);
                // The cap applies to the percent only; the sweep uses the raw ratio.
                if (mPercent > 100) {
                    mPercent = 100;
                }
                mSweepAnglePer = mStepNum * interpolatedTime * 360f / mMaxStepNum;
            } else {
                // Counting down uses 1 - fraction, so the run starts at the full share and ends at
                // 0.
                String result = "" + mStepNum * (1 - interpolatedTime) * 100f / mMaxStepNum;
                mPercent = Float.parseFloat(result);
                if (mPercent > 100) {
                    mPercent = 100;
                }
                mSweepAnglePer = mStepNum * (1 - interpolatedTime) * 360f / mMaxStepNum;
            }

            // Runs on a frame whose fraction has reached 1, the end of a run in either direction.
            if (interpolatedTime >= 1.0f && mListener != null) {
                mListener.onFinish();
            }
            // Requests a layout pass on each frame after the sweep angle changes.
            requestLayout();
        }
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public interface Listener {
        public void onFinish();
    }

    /**
     * 自适应各个屏幕
     *
     * @param sp   以500为基准的大小
     * @param view 以view组件的高度为参照
     */
    public float getTextScale(float sp, float view) {
        // Example: 60 at a 250 px side gives 60 / 500 * 250 = 30 px.
        return sp / 500 * view;
    }
}
