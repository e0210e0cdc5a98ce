/*
 * Draws a horizontal bar in progressColor that starts at the start padding and covers
 * progressValue / maxValue of the width inside the horizontal padding, over the height inside the
 * vertical padding. Both setters store their value unchecked and repaint, and nothing shows while
 * either value is zero or below.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.common.lib.R;

/**
 *
 * 进度条控件
 */
public class WeightProgress extends View {

    private final String TAG = getClass().getSimpleName();
    private float maxValue, progressValue; // 最大值，当前进度值
    private int progressColor; // 进度颜色
    private int defaultColor = Color.BLACK; // 默认颜色
    private Paint mPaint; // 绘制进度条的画笔

    public WeightProgress(Context context) {
        this(context, null);
    }

    public WeightProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stays black unless the progress_color attribute is present in the XML.
        progressColor = defaultColor;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeightProgress);
        int count = typedArray.getIndexCount();
        for(int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if(attr == R.styleable.WeightProgress_progress_color) {
                progressColor = typedArray.getColor(R.styleable.WeightProgress_progress_color, defaultColor);
            }
        }
        typedArray.recycle(); // 回收资源
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The maxValue check also keeps the division below from using zero.
        if(maxValue <= 0 || progressValue <= 0) {
            return; // 无需画
        }
        mPaint.setColor(progressColor);
        mPaint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect();
        rect.top = getPaddingTop();
        rect.bottom = getHeight() - getPaddingBottom();
        rect.left = getPaddingStart();
        // With width 300, padding 10 on each side and progress 25 of 100, right = 10 + 0.25 * 280
        // = 80. No cap applies, so progress above the maximum draws past the end padding.
        int right = (int) (getPaddingStart() + ((progressValue / maxValue) * (getWidth() - getPaddingStart() - getPaddingEnd())));
        rect.right = right;
        canvas.drawRect(rect, mPaint);
    }

    /**
     * 设置最大值
     * @param maxValue 最大值
     */
    public void setMaxValue(float maxValue) {
        // Stored unchecked; zero or negative hides the bar.
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * 设置当前的进度值
     * @param progressValue 当前进度值
     */
    public void setProgressValue(float progressValue) {
        // Stored unchecked; zero or negative hides the bar, and values above maxValue overrun the
        // end padding.
        this.progressValue = progressValue;
        invalidate();
    }

}
