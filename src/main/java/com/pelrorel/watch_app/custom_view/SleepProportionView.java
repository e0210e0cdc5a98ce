/*
 * Draws one horizontal bar, centered vertically and proportionHigh pixels tall, split from left to
 * right into deep, light and blink segments. Each segment's width is its duration divided by
 * standSleepTime, times the view width, and the rest of the width is painted in the awake color.
 * Each setter rejects negative values, stores the time and requests a redraw; nothing is drawn
 * until standSleepTime is positive.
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

public class SleepProportionView extends View {
    private final int defaultColor = Color.BLACK;
    private final int defaultSize = 10;//默认文字大小

    private int lightSleepColor, deepSleepColor, blinkColor, soberColor;
    /**
     * Bar thickness in pixels, and also the minimum height onMeasure enforces.
     */
    private int proportionHigh;

    private Paint mPaint;

    public SleepProportionView(Context context) {
        this(context, null);
    }

    public SleepProportionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepProportionView(Context context, AttributeSet attributes, int defStyle) {
        super(context, attributes, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attributes, R.styleable.SleepProportionView);
        // Only attributes present in the layout or style are visited; a color left unset stays 0,
        // which is fully transparent.
        for (int index = 0 ; index < typedArray.getIndexCount() ; index++) {
            int attr = typedArray.getIndex(index);
            if (attr == R.styleable.SleepProportionView_sleep_proportion_blink_color) {
                blinkColor = typedArray.getColor(R.styleable.SleepProportionView_sleep_proportion_blink_color, Color.BLACK);
            } else if (attr == R.styleable.SleepProportionView_sleep_proportion_deep_color) {
                deepSleepColor = typedArray.getColor(R.styleable.SleepProportionView_sleep_proportion_deep_color, Color.BLACK);
            } else if (attr == R.styleable.SleepProportionView_sleep_proportion_light_color) {
                lightSleepColor = typedArray.getColor(R.styleable.SleepProportionView_sleep_proportion_light_color, Color.BLACK);
            } else if (attr == R.styleable.SleepProportionView_sleep_proportion_sober_color) {
                soberColor = typedArray.getColor(R.styleable.SleepProportionView_sleep_proportion_sober_color, Color.BLACK);
            } else if (attr == R.styleable.SleepProportionView_sleep_proportion_proportion_high) {
                proportionHigh = typedArray.getDimensionPixelOffset(R.styleable.SleepProportionView_sleep_proportion_proportion_high, 10);
            }
        }
        typedArray.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    /**
     * Total that the other durations are measured against; any unit works as long as all the times
     * share it.
     */
    private float standSleepTime;
    private float deepSleepTime;
    private float lightSleepTime;
    private float blinkTime;
    private float soberTime;

    public void setStandSleepTime(float standSleepTime) {
        // A negative value is ignored and the previous one kept; the same holds for every setter
        // below.
        if (standSleepTime < 0) {
            return;
        }
        this.standSleepTime = standSleepTime;
        invalidate();
    }

    public void setDeepSleepTime(float deepSleepTime) {
        if (deepSleepTime < 0) {
            return;
        }
        this.deepSleepTime = deepSleepTime;
        invalidate();
    }

    public void setLightSleepTime(float lightSleepTime) {
        if (lightSleepTime < 0) {
            return;
        }
        this.lightSleepTime = lightSleepTime;
        invalidate();
    }

    public void setBlinkTime(float blinkTime) {
        if (blinkTime < 0) {
            return;
        }
        this.blinkTime = blinkTime;
        invalidate();
    }

    public void setSoberTime(float soberTime) {
        if (soberTime < 0) {
            return;
        }
        this.soberTime = soberTime;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the offered height is below proportionHigh, the height is raised to it and the
        // width is taken from the spec size.
        if (MeasureSpec.getSize(heightMeasureSpec) < proportionHigh) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), proportionHigh);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or unset total draws nothing, which also avoids dividing by zero.
        if (standSleepTime <= 0) {
            return;
        }
        // Example: with standSleepTime 480, deepSleepTime 120 and a 400 px width, the deep segment
        // is 100 px wide.
        float deepSleepW = 1.0f * deepSleepTime/standSleepTime * getWidth();
        float lightSleepW = 1.0f * lightSleepTime/standSleepTime * getWidth();
        float blinkTimeW = 1.0f * blinkTime/standSleepTime * getWidth();

        canvas.save();
        // Origin at the vertical middle, so rects from -proportionHigh/2 to proportionHigh/2
        // center the bar; an odd proportionHigh loses one pixel to integer division, so 11 gives
        // -5 to 5.
        canvas.translate(0, getHeight()/2);
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setColor(deepSleepColor);
        canvas.drawRect(new Rect(0, -proportionHigh/2, (int) deepSleepW, proportionHigh/2), mPaint);

        mPaint.setColor(lightSleepColor);
        // Each segment starts where the previous one ended, using the same int cast, so
        // neighbouring segments share an edge with no gap.
        canvas.drawRect(new Rect((int) (deepSleepW), -proportionHigh/2, (int) (deepSleepW + lightSleepW), proportionHigh/2), mPaint);

        mPaint.setColor(blinkColor);
        canvas.drawRect(new Rect((int) (deepSleepW + lightSleepW), -proportionHigh/2, (int) (deepSleepW + lightSleepW + blinkTimeW), proportionHigh/2), mPaint);

        // the remaining width up to the right edge is the awake part
        mPaint.setColor(soberColor);
        canvas.drawRect(new Rect((int) (deepSleepW + lightSleepW + blinkTimeW), -proportionHigh/2, getWidth(), proportionHigh/2), mPaint);

        canvas.restore();
    }
}
