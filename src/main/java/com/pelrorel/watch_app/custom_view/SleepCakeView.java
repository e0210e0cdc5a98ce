/*
 * Draws sleep data as a ring chart with one coloured arc per sleep stage (deep, light, eye
 * movement, awake), each sized by its share of a separately supplied total sleep time. The
 * constructor reads the colours and radius from XML attributes, and onMeasure clamps the radius
 * and can enlarge the view to fit the circle. Callers pass stage times through setSleepCake and
 * the total through setTotalSleepTime, in either order, since each setter invalidates. draw
 * renders nothing until both hold usable values, then lays the arcs clockwise in a fixed stage
 * order with gaps between them.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.common.lib.R;
import com.pelrorel.watch_app.been.SleepCake;

public class SleepCakeView extends View {
    /**
     * 每段圆弧之间间隔的角度
     */
    private final float intervalArc = 3;
    /**
     * 设置的默认颜色
     */
    private final int defaultColor = Color.BLACK;
    /**
     * 最小半径
     */
    private final int minRadius = 30;
    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 圆半径
     */
    private int circleRadius;
    /**
     * 眼动颜色
     */
    private int blinkColor;
    /**
     * 深睡颜色
     */
    private int deepColor;
    /**
     * 浅睡颜色
     */
    private int lightColor;
    /**
     * 清醒颜色
     */
    private int soberColor;
    /**
     * 睡眠数据
     */
    private SleepCake sleepCake;
    /**
     * 睡觉总耗时
     */
    private float totalSleepTime;

    /**
     * Passes null attrs down the chain, so the attribute loop finds nothing and every colour and
     * the radius keep their field defaults.
     */
    public SleepCakeView(Context context) {
        this(context, null);
    }

    public SleepCakeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only attributes present in XML are visited by the index loop. An unset colour therefore
     * keeps the int default 0 (fully transparent, not defaultColor), and circleRadius stays 0
     * until onMeasure raises it to minRadius.
     */
    public SleepCakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取控件的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SleepCakeView);
        int index = typedArray.getIndexCount();
        for (int i = 0; i < index; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.SleepCakeView_sleep_cake_circle_radius) {
                // getDimensionPixelOffset truncates the dimension to whole pixels.
                circleRadius = typedArray.getDimensionPixelOffset(R.styleable.SleepCakeView_sleep_cake_circle_radius, minRadius);
            } else if (attr == R.styleable.SleepCakeView_sleep_cake_blink_color) {
                blinkColor = typedArray.getColor(R.styleable.SleepCakeView_sleep_cake_blink_color, defaultColor);
            } else if (attr == R.styleable.SleepCakeView_sleep_cake_deep_color) {
                deepColor = typedArray.getColor(R.styleable.SleepCakeView_sleep_cake_deep_color, defaultColor);
            } else if (attr == R.styleable.SleepCakeView_sleep_cake_light_color) {
                lightColor = typedArray.getColor(R.styleable.SleepCakeView_sleep_cake_light_color, defaultColor);
            } else if (attr == R.styleable.SleepCakeView_sleep_cake_sober_color) {
                soberColor = typedArray.getColor(R.styleable.SleepCakeView_sleep_cake_sober_color, defaultColor);
            }
        }
        // Must come after the last read, because the TypedArray goes back to a shared pool.
        typedArray.recycle();
        //初始化画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets the framework set its usual dimensions first; the code below overrides them only
        // when the space is too small for the circle.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        /**
         * 半径限制在最小半径与屏幕宽度一半之间；测量出来的宽或高小于直径时，宽高按照直径计算
         */
        if (circleRadius <= minRadius) {
            circleRadius = minRadius;
        }
        // The cap uses the screen width, not the parent's size. For example, a 720 px wide screen
        // and a 500 px attribute give a radius of 360 and a 720 px diameter.
        if (circleRadius >= getResources().getDisplayMetrics().widthPixels / 2) {
            circleRadius = getResources().getDisplayMetrics().widthPixels / 2;
        }
        // Compares the raw spec sizes and ignores the spec modes, so an EXACTLY or AT_MOST spec
        // smaller than the diameter is still overridden with a square of the diameter.
        if (width < circleRadius * 2 || height < circleRadius * 2) {
            setMeasuredDimension(circleRadius * 2, circleRadius * 2);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Without stage data and a positive total, no share can be computed, so nothing beyond the
        // normal View drawing appears.
        if (sleepCake == null || totalSleepTime <= 0) {
            return;
        }
        canvas.save();
        // Moves the origin to the view's centre so that every circle and arc below is drawn around
        // (0, 0).
        canvas.translate(getWidth() / 2, getHeight() / 2);
        int sleepNumber = 0;
        //绘制透明底圆
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0, 0, circleRadius, mPaint);
        /**
         * 清醒程度弧度
         */
        float sloberArc = 0;
        /**
         * 浅睡弧度
         */
        float lightArc = 0;
        /**
         * 深睡弧度
         */
        float deepArc = 0;
        /**
         * 眼动弧度
         */
        float blinkArc = 0;
        /**
         * 深睡眠时间
         */
        float deepTime = sleepCake.getDeepTime();
        /**
         * 浅睡眠时间
         */
        float lightTime = sleepCake.getLightTime();
        /**
         * 眼动睡眠时间
         */
        float blinkTime = sleepCake.getBlinkTime();
        /**
         * 清醒时间
         */
        float soberTime = sleepCake.getSoberTime();
        // Counts the stages that have time, to decide whether gaps are needed between arcs.
        if (deepTime > 0) {
            sleepNumber = sleepNumber + 1;
        }
        if (lightTime > 0) {
            sleepNumber = sleepNumber + 1;
        }
        if (blinkTime > 0) {
            sleepNumber = sleepNumber + 1;
        }
        if (soberTime > 0) {
            sleepNumber = sleepNumber + 1;
        }
        // A lone stage is drawn without a gap. Otherwise each stage gives up 3 degrees. For
        // example, times 120/180/60/120 of a 480 total give 87, 132, 42 and 87 degrees, which with
        // four 3-degree gaps make 360. A zero-time stage, or one whose share is 3 degrees or less,
        // ends up with a non-positive arc and is skipped below.
        if (sleepNumber == 1) {
            deepArc = (deepTime / totalSleepTime) * 360;
            lightArc = (lightTime / totalSleepTime) * 360;
            blinkArc = (blinkTime / totalSleepTime) * 360;
            sloberArc = (soberTime / totalSleepTime) * 360;
        } else {
            deepArc = ((deepTime / totalSleepTime) * 360) - intervalArc;
            lightArc = ((lightTime / totalSleepTime) * 360) - intervalArc;
            blinkArc = ((blinkTime / totalSleepTime) * 360) - intervalArc;
            sloberArc = ((soberTime / totalSleepTime) * 360) - intervalArc;
        }
        // Canvas angles start at 3 o'clock and run clockwise, so rotating by -100 makes angle 0
        // fall 10 degrees counterclockwise of 12 o'clock.
        canvas.rotate(-100);
        mPaint.setStyle(Paint.Style.STROKE);
        // The oval below has radius r - r/4 and the stroke is r/2 wide, centred on it, so the ring
        // spans radius r/2 to r. With r = 80 the oval is ±60 and the ring covers 40 to 80 px.
        mPaint.setStrokeWidth(circleRadius/2);
        //绘制深睡
        if (deepArc > 0) {
            mPaint.setColor(deepColor);
            canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                    circleRadius - circleRadius/4, circleRadius - circleRadius/4, 0, deepArc, false, mPaint);
            if (lightArc > 0) {
                mPaint.setColor(lightColor);
                canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                        circleRadius - circleRadius/4, circleRadius - circleRadius/4, deepArc + intervalArc, lightArc, false, mPaint);
                if (blinkArc > 0) {
                    mPaint.setColor(blinkColor);
                    // With the example values this arc starts at 87 + 132 + 6 = 225 degrees.
                    canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                            circleRadius - circleRadius/4, circleRadius - circleRadius/4, deepArc + lightArc + intervalArc * 2, blinkArc, false, mPaint);
                    if (sloberArc > 0) {
                        mPaint.setColor(soberColor);
                        // Continuing the example, the awake arc starts at 87 + 132 + 42 + 9 = 270
                        // and ends at 357, leaving the final 3-degree gap before the deep arc.
                        canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                                circleRadius - circleRadius/4, circleRadius - circleRadius/4, deepArc + lightArc + blinkArc + intervalArc * 3, sloberArc, false, mPaint);
                    }
                } else {
                    if (sloberArc > 0) {
                        mPaint.setColor(soberColor);
                        canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                                circleRadius - circleRadius/4, circleRadius - circleRadius/4, deepArc + lightArc + intervalArc * 2, sloberArc, false, mPaint);
                    }
                }
            } else {
                if (blinkArc > 0) {
                    mPaint.setColor(blinkColor);
                    canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                            circleRadius - circleRadius/4, circleRadius - circleRadius/4, deepArc + intervalArc, blinkArc, false, mPaint);
                    if (sloberArc > 0) {
                        mPaint.setColor(soberColor);
                        canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                                circleRadius - circleRadius/4, circleRadius - circleRadius/4, deepArc + blinkArc + intervalArc * 2, sloberArc, false, mPaint);
                    }
                } else {
                    if (sloberArc > 0) {
                        mPaint.setColor(soberColor);
                        canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                                circleRadius - circleRadius/4, circleRadius - circleRadius/4, deepArc + intervalArc, sloberArc, false, mPaint);
                    }
                }
            }
        } else {
            // With no deep arc, light takes the starting position at angle 0, and later starts
            // count only light and whatever follows it.
            if (lightArc > 0) {
                mPaint.setColor(lightColor);
                canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                        circleRadius - circleRadius/4, circleRadius - circleRadius/4, 0, lightArc, false, mPaint);
                if (blinkArc > 0) {
                    mPaint.setColor(blinkColor);
                    canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                            circleRadius - circleRadius/4, circleRadius - circleRadius/4, lightArc + intervalArc, blinkArc, false, mPaint);
                    if (sloberArc > 0) {
                        mPaint.setColor(soberColor);
                        canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                                circleRadius - circleRadius/4, circleRadius - circleRadius/4, lightArc + blinkArc + intervalArc * 2, sloberArc, false, mPaint);
                    }
                } else {
                    if (sloberArc > 0) {
                        mPaint.setColor(soberColor);
                        canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                                circleRadius - circleRadius/4, circleRadius - circleRadius/4, lightArc + intervalArc, sloberArc, false, mPaint);
                    }
                }
            } else {
                // Only eye movement and awake can remain here, so eye movement starts at 0.
                if (blinkArc > 0) {
                    mPaint.setColor(blinkColor);
                    canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                            circleRadius - circleRadius/4, circleRadius - circleRadius/4, 0, blinkArc, false, mPaint);
                    if (sloberArc > 0) {
                        mPaint.setColor(soberColor);
                        canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                                circleRadius - circleRadius/4, circleRadius - circleRadius/4, blinkArc + intervalArc, sloberArc, false, mPaint);
                    }
                } else {
                    if (sloberArc > 0) {
                        mPaint.setColor(soberColor);
                        canvas.drawArc(-circleRadius + circleRadius/4, -circleRadius + circleRadius/4,
                                circleRadius - circleRadius/4, circleRadius - circleRadius/4, 0, sloberArc, false, mPaint);
                    }
                }
            }
        }
        // Undoes the translate and rotate made after save, so later drawing on this canvas uses
        // the caller's coordinates.
        canvas.restore();
    }

    /***
     * 设置睡眠数据
     * @param sleepCake
     */
    public void setSleepCake(SleepCake sleepCake) {
        // Stores the reference without checking it; passing null makes draw skip the chart on the
        // next frame.
        this.sleepCake = sleepCake;
        invalidate();
    }

    /***
     * 设置总共睡眠时间
     * @param totalSleepTime
     */
    public void setTotalSleepTime(float totalSleepTime) {
        // A non-positive total is ignored, so the previous total stays in place and no redraw is
        // requested.
        if (totalSleepTime <= 0) {
            return;
        }
        this.totalSleepTime = totalSleepTime;
        invalidate();
    }
}
