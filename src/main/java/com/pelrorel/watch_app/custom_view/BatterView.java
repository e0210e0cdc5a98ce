/*
 * A custom Android view that draws a battery gauge: a stroked body three fifths of the width, a
 * solid nub one fifth wide on its right, and a fill bar whose length is the current level as a
 * percent of the body. The constructor reads colours, frame width and corner radius from layout
 * attributes. onMeasure fixes the real width and height and caps the corner radius, and the
 * drawing methods later read those values. Each setter stores its value and calls invalidate, so
 * the next onDraw picks it up.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.common.lib.R;

public class BatterView extends View {
    /*************************电量报警颜色值*****************************/
    // 低于报警颜色值，认为电量不足，及时充电
    private final int DefaultAlarmBatterColor = 0xffff0000;// 报警颜色(0-20%)
    // 大于报警电量但是低于警示电量，电量小于中间电量
    private final int DefaultLowBatterColor = 0xffffff00;//低电量报警颜色(20-60%)
    // 电量大于等于中间电量，电量大于60%
    private final int DefaultHighBatterColor = 0xff00ff00;//高电量颜色(61-100%)

    /*************************外框大小颜色属性******************************/
    private final int DefaultFrameWidth = 3;//边框宽度（默认）
    private final int DefaultFrameColor = 0xff000000;//边框颜色（默认）

    /**
     * Both thresholds are inclusive upper bounds of a colour band: with 20 and 60, a level of 20
     * is drawn in the alarm colour, 21 and 60 in the low colour, and 61 in the high colour.
     */
    private int alarmBatter = 20;// 报警电量(默认)
    private int middleBatter = 60;//中间电量（默认）
    /**
     * Read as a percent of the body length, and 0 until set, so nothing is filled at first.
     */
    private int currentBatter;//当前电量

    private int alarmBatterColor = DefaultAlarmBatterColor;// 报警电量的颜色值
    private int lowAlarmBatterColor = DefaultLowBatterColor;//低电量报警颜色
    private int highBatterColor = DefaultHighBatterColor;//电量正常颜色

    private int frameWidth = DefaultFrameWidth;//边框宽度
    private int frameColor = DefaultFrameColor;//边框颜色
    /**
     * Corner radius in pixels; 0 gives square corners.
     */
    private int fillet;//圆角

    /**
     * realHigh and realWidth are written only by onMeasure and stay 0 until the first measure
     * pass.
     */
    private int realHigh;//实际高度
    private int realWidth;//实际宽度
    private Paint mPaint;//画笔
    /**
     * Reused when all four corners are rounded, and replaced by a fresh array when only the left
     * ones are.
     */
    private float[] srcRadii;//圆角

    private Xfermode xfermode;

    public BatterView(Context context) {
        this(context, null);
    }

    public BatterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BatterView);
        // Only attributes present in the layout are visited, so an absent attribute leaves its
        // field at its declared default.
        for (int i = 0; i < array.getIndexCount(); i++) {
            int attr = array.getIndex(i);
            if (attr == R.styleable.BatterView_alarm_color) {
                alarmBatterColor = array.getColor(attr, DefaultAlarmBatterColor);
            } else if (attr == R.styleable.BatterView_low_color) {
                lowAlarmBatterColor = array.getColor(attr, DefaultLowBatterColor);
            } else if (attr == R.styleable.BatterView_high_color) {
                highBatterColor = array.getColor(attr, DefaultHighBatterColor);
            } else if (attr == R.styleable.BatterView_frame_width) {
                // Read as a whole number of pixels, so it is also the stroke width in drawFrame.
                frameWidth = array.getDimensionPixelOffset(attr, DefaultFrameWidth);
            } else if (attr == R.styleable.BatterView_frame_color) {
                frameColor = array.getColor(attr, DefaultFrameColor);
            } else if (attr == R.styleable.BatterView_fillet) {
                fillet = array.getDimensionPixelOffset(attr, 0);
            }
        }
        // The TypedArray must be recycled only after every value has been read from it.
        array.recycle();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);// 设置画笔的模式
        mPaint.setAntiAlias(true);// 设置抗锯齿

        //初始化：选择合适的PorterDuff mode
        if(Build.VERSION.SDK_INT <= 27){
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        }else{
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getSize ignores the measure mode, so the parent's offered size is used as a base even
        // when it is only a maximum.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Minimum size from the frame width: with frameWidth 3, the view is at least 9 high and 15
        // wide.
        if (height < frameWidth * 3) {
            realHigh = frameWidth * 3;// 高度不小于三倍边框宽度
        } else {
            realHigh = height;
        }
        if (width < frameWidth * 5) {
            realWidth = frameWidth * 5;
        } else {
            realWidth = width;
        }
        // The radius is capped at one fifth of the width, so width 100 caps it at 20. The capped
        // value is written back to the field, so a later wider pass keeps the smaller radius.
        if (fillet != 0) {
            if (fillet > realWidth / 5) {
                fillet = realWidth / 5;
            }
        }
        // If both sizes are 0, the size already set by super.onMeasure stands.
        if ((realHigh != 0 || realWidth != 0)) {
            setMeasuredDimension(realWidth, realHigh);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is drawn first, so the fill bar, drawn next, paints over the inner part of the
        // left stroke.
        drawFrame(canvas);
        drawBatter(canvas);
    }

    private void drawFrame(Canvas canvas) {
        //首先绘制边框
        mPaint.setStyle(Paint.Style.STROKE);//设置画笔模式：为描边
        mPaint.setColor(frameColor);//边框颜色
        mPaint.setStrokeWidth(frameWidth);//边框宽度

        // 绘制电池的外框
        int frameLength = realWidth / 5;// 宽度的五分之一，外框长度为其三倍，高度等于控件本身高度
        // Integer division: with height 31, the nub is 10 high.
        int roundCornerLength = realHigh / 3;// 右边凸起的高度
        // The body uses getHeight(), while the fill bar uses realHigh.
        RectF frame = new RectF(0, 0, frameLength * 3, getHeight());
        if (fillet > 0) {
            canvas.drawRoundRect(frame, fillet, fillet, mPaint);
        } else {
            canvas.drawRect(frame, mPaint);
        }

        // 绘制右边的凸起
        canvas.save();
        // This places the nub's top-left at x = 3 fifths, against the body, centred vertically.
        // With width 100 and height 30, that is (60, 10), and the nub is 20 by 10.
        canvas.translate(frameLength * 3, (getHeight() - roundCornerLength) / 2);
        RectF roundedRect = new RectF(0, 0,
                frameLength, roundCornerLength);
        // The paint is shared, so the style and colour must be set again before each shape.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(frameColor);
        canvas.drawRect(roundedRect, mPaint);
        canvas.restore();
    }

    private void drawBatter(Canvas canvas) {
        //绘制实际电量
        mPaint.setStyle(Paint.Style.FILL);//设置画笔模式：为填充
        // The chain tests alarm first. If alarmBatter is set above middleBatter, no level gets the
        // low colour.
        if (currentBatter <= alarmBatter) {
            mPaint.setColor(alarmBatterColor);
        } else if (currentBatter <= middleBatter) {
            mPaint.setColor(lowAlarmBatterColor);
        } else {
            mPaint.setColor(highBatterColor);
        }

        // The fill length is a share of the body, three fifths of the width. Width 200 at 50
        // gives 60. Values above 100 are not clamped and go past the body.
        int batterRealLength = realWidth / 5 * 3 * currentBatter / 100;
        if (fillet > 0) { // 绘制圆角的矩形
            // Plain rectangle covering the full fill, later cut by the rounded shape.
            Path path = new Path();
            path.addRect(new RectF(0, 0, batterRealLength, realHigh), Path.Direction.CCW);
            // Once the fill comes within fillet of the body's right edge, all four corners get the
            // radius. Otherwise only radii 0,1 (top-left) and 6,7 (bottom-left, in addRoundRect
            // order) are set.
            if (batterRealLength > realWidth / 5 * 3 - fillet) {
                if (srcRadii == null) {
                    srcRadii = new float[8];
                }
                for (int i = 0; i < 8; i++) {
                    srcRadii[i] = fillet;
                }
            } else {
                // A new zeroed array leaves the right corners square while the bar stops short of
                // the body's rounded end.
                srcRadii = new float[8];
                srcRadii[0] = srcRadii[1] = fillet;
                srcRadii[6] = srcRadii[7] = fillet;
            }
            Path pathRoundedRect = new Path();
            pathRoundedRect.addRoundRect(new RectF(0, 0, batterRealLength, realHigh), srcRadii, Path.Direction.CCW);
            // INTERSECT keeps only the area covered by both the plain rectangle and the
            // rounded one.
            path.op(pathRoundedRect, Path.Op.INTERSECT);
            canvas.drawPath(path, mPaint);
        } else {
            canvas.drawRect(new RectF(0, 0, batterRealLength, realHigh), mPaint);
        }
    }

    /**
     * 设置报警电量
     */
    public void setAlarmBatter(int alarmBatter) {
        // Values of zero or less are ignored. The new value is not checked against middleBatter.
        if (alarmBatter > 0) {
            this.alarmBatter = alarmBatter;
            invalidate();
        }
    }

    /**
     * 设置中间电量
     */
    public void setMiddleBatter(int middleBatter) {
        // The new value must not be below the current alarmBatter, so when raising both, set the
        // alarm level first.
        if (middleBatter > 0 && middleBatter >= alarmBatter) {
            this.middleBatter = middleBatter;
            invalidate();
        }
    }

    /**
     * 设置当前电量
     */
    public void setCurrentBatter(int currentBatter) {
        // Negative levels are ignored. Values above 100 are stored as given.
        if (currentBatter >= 0) {
            this.currentBatter = currentBatter;
            invalidate();
        }
    }

    /**
     * 设置报警电量的颜色
     */
    public void setAlarmBatterColor(int alarmBatterColor) {
        this.alarmBatterColor = alarmBatterColor;
        invalidate();
    }

    /**
     * 设置低电量颜色
     */
    public void setLowAlarmBatterColor(int lowAlarmBatterColor) {
        this.lowAlarmBatterColor = lowAlarmBatterColor;
        invalidate();
    }

    /**
     * 设置高电量颜色
     */
    public void setHighBatterColor(int highBatterColor) {
        this.highBatterColor = highBatterColor;
        invalidate();
    }

    /**
     * 设置边框宽度
     */
    public void setFrameWidth(int frameWidth) {
        // Only invalidate is called, so the minimum size that onMeasure derives from frameWidth
        // changes only at the next measure pass.
        if (frameWidth > 0) {
            this.frameWidth = frameWidth;
            invalidate();
        }
    }

    /**
     * 设置边框颜色
     */
    public void setFrameColor(int frameColor) {
        this.frameColor = frameColor;
        invalidate();
    }

    /**
     * 设置圆角大小
     */
    public void setFillet(int fillet) {
        // Values of zero or less are ignored, so rounding cannot be turned off here. The cap to
        // one fifth of the width is applied only at the next onMeasure, so until then the raw
        // value is drawn.
        if (fillet > 0) {
            this.fillet = fillet;
            invalidate();
        }
    }
}
