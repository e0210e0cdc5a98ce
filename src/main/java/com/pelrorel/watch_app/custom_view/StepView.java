/*
 * Draws a circular step counter: a full ring in the pipe color, a progress arc over it whose sweep
 * is currentStep/goalStep of a turn starting from the top, an optional icon just above the center,
 * and a text value with an optional unit below the center. Style comes from XML attributes read
 * once in the constructor. The setters change the step values and strings and call invalidate so
 * onDraw repaints. onDraw paints ring, arc, icon, then text, each over the last, and the painting
 * helpers share one Paint whose style, width, color and text size they reset before use.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.common.lib.R;

/**
 *
 * 计步控件
 */
public class StepView extends View{

    private final String TAG = getClass().getSimpleName();
    // 图标
    private Drawable icon;
    // 弧的颜色
    private int arcColor = Color.BLACK;
    // 管道颜色
    private int pipeColor = Color.BLACK;
    // 文字颜色
    private int txtColor = Color.BLACK;
    // 文字
    private String txt;
    // 弧的宽度/管道宽度
    private int arcWidth = 10;
    // 默认线宽
    private final int defaultWidth = 10;
    // 图标的宽度，高度
    private int iconWidth, iconHigh;
    // 文字字体大小
    private int txtSize = 10;
    // 文字单位
    private String unitTxt;
    // 单位的字体大小
    private int unitSize;
    // 默认颜色
    private final int defaultColor = Color.BLACK;
    // 画笔
    private Paint mPaint;
    // 当前步数,即旋转的进度
    private float currentStep;
    // 目标步数
    private float goalStep;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化自定义属性资源
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StepView);
        // Only attributes present in the XML are visited through getIndexCount and getIndex. Any
        // attribute left out keeps its field initializer: arcWidth 10, text size 10 and black
        // colors, or null or 0 for the icon, both strings, the icon size and the unit size.
        int count = array.getIndexCount(); // 获取属性数量
        for (int i = 0; i < count; i++) {
            int attr = array.getIndex(i);
            if(attr == R.styleable.StepView_icon) {
                icon = array.getDrawable(R.styleable.StepView_icon);
            } else if(attr == R.styleable.StepView_arc_color) {
                arcColor = array.getColor(R.styleable.StepView_arc_color, defaultColor);
            } else if(attr == R.styleable.StepView_pipe_color) {
                pipeColor = array.getColor(R.styleable.StepView_pipe_color, defaultColor);
            } else if(attr == R.styleable.StepView_text_color) {
                txtColor = array.getColor(R.styleable.StepView_text_color, defaultColor);
            } else if(attr == R.styleable.StepView_text) {
                txt = array.getString(R.styleable.StepView_text);
            } else if(attr == R.styleable.StepView_arc_width) {
                arcWidth = array.getDimensionPixelOffset(R.styleable.StepView_arc_width, defaultWidth);
            } else if(attr == R.styleable.StepView_icon_width) {
                iconWidth = array.getDimensionPixelOffset(R.styleable.StepView_icon_width, 0);
            } else if(attr == R.styleable.StepView_icon_high) {
                iconHigh = array.getDimensionPixelOffset(R.styleable.StepView_icon_high, 0);
            } else if(attr == R.styleable.StepView_stepView_text_size) {
                txtSize = array.getDimensionPixelOffset(R.styleable.StepView_stepView_text_size, defaultWidth);
            } else if(attr == R.styleable.StepView_text_unit) {
                unitTxt = array.getString(R.styleable.StepView_text_unit);
            } else if(attr == R.styleable.StepView_unit_size) {
                unitSize = array.getDimensionPixelOffset(R.styleable.StepView_unit_size, defaultWidth);
            }
        }
        // Caps the unit font at the main text size, so a 30px unit with 24px text becomes 24px; an
        // absent unit size stays 0.
        if(unitSize > txtSize) {
            unitSize = txtSize;
        }
        array.recycle(); // 回收数组资源
        // One Paint serves every drawing step; filtering and anti-aliasing are set once here and
        // kept.
        mPaint = new Paint();
        mPaint.setFilterBitmap(true);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the size the superclass measured unless the doubled stroke is wider than the
        // smaller spec size. In that case the view becomes a square of twice arcWidth plus 20px:
        // arcWidth 150 on a 200px spec gives 300 > 200, so both sides become 320.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMeasureSize = MeasureSpec.getSize(widthMeasureSpec); // 拿到宽与高的大小
        int hMeasureSize = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(wMeasureSize, hMeasureSize); // 取宽与高的最小值
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // arcWidth is overwritten here, not only checked. A width of half the screen width or more
        // is replaced by 10 for this and every later measure and draw.
        int width = displayMetrics.widthPixels; // 拿到屏幕宽度
        // 筛除非法参数
        arcWidth = arcWidth >= width / 2 ? defaultWidth : arcWidth;
        if(arcWidth * 2 > size) { // 如果弧宽超出控件尺寸，则扩大控件的宽度，高度
            int temp = arcWidth * 2 + 2 * defaultWidth;
            setMeasuredDimension(temp, temp);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPipe(canvas); // 画管道
        drawArc(canvas);  // 画弧
        drawIcon(canvas);
        drawTxt(canvas);
    }

    // 画管道
    private void drawPipe(Canvas canvas) {
        // The radius is half the smaller side minus half the stroke, because a stroke straddles
        // its path. A 200x300 view with arcWidth 20 gets center (100,150) and radius 90, so the
        // outer edge touches the 200px sides.
        mPaint.setColor(pipeColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(arcWidth);
        // 画圆,且原点已经移到左上角(0, 0)点
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.min(getWidth(), getHeight()) / 2 - arcWidth / 2, mPaint);
    }

    // 画弧
    private void drawArc(Canvas canvas) {
        // Nothing is drawn until both values are above zero, which also keeps the sweep below from
        // dividing by a zero goal.
        if(!(currentStep > 0 && goalStep > 0)) { // 不需要画
            return;
        }
        // save and restore undo the translate and rotate, so later helpers start from the plain
        // canvas.
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2); // 原点
        // After moving the origin to the center, turning -90 degrees makes angle 0 point straight
        // up, so the arc grows clockwise from the top.
        canvas.rotate(-90); // 逆时针转90°
        mPaint.setStrokeWidth(arcWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND); // 设置弧的两端为圆角
        mPaint.setColor(arcColor);
        // Insetting the rectangle by half the stroke matches the ring from drawPipe, so the arc
        // lies exactly on it.
        int radius = Math.min(getWidth(), getHeight()) / 2;
        RectF rect = new RectF(-radius + arcWidth / 2, -radius + arcWidth / 2,
                radius - arcWidth / 2, radius - arcWidth / 2);
        // The sweep is the fraction of a full turn, so 3000 of 6000 steps gives 180 degrees. A
        // current value above the goal gives more than 360, which Canvas.drawArc draws as a full
        // ring.
        canvas.drawArc(rect, 0, (currentStep / goalStep) * 360, false, mPaint); // 画弧
        canvas.restore();
    }

    // 画图标
    private void drawIcon(Canvas canvas) {
        if(icon == null) {
            return;
        }
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2); // 原点
        // Bounds are relative to the center: horizontally centered, bottom edge 10px above the
        // center, iconHigh tall. A 40x40 icon spans x -20..20 and y -50..-10; without icon_width
        // and icon_high the bounds are empty.
        icon.setBounds(new Rect(-iconWidth / 2, -defaultWidth - iconHigh, iconWidth / 2, -defaultWidth));
        icon.draw(canvas);
        canvas.restore();
    }

    // 画文字
    private void drawTxt(Canvas canvas) {
        // Returns with only a log entry when both strings are null or empty.
        if(TextUtils.isEmpty(txt) && TextUtils.isEmpty(unitTxt)) {
            Log.e(TAG, "文字与文字单位均不存在");
            return;
        }
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2); // 原点
        // The shared Paint still carries the arcs' stroke style, so fill and centered alignment
        // are set before any text.
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // A single string is centered on x 0, with its baseline three quarters of its font height
        // plus 10px below the center; a height of 40 puts the baseline 40px down.
        if(TextUtils.isEmpty(unitTxt) && !TextUtils.isEmpty(txt)) { // 单位不存在
            Log.e(TAG, "画文字");
            mPaint.setColor(txtColor);
            mPaint.setTextSize(txtSize);
            // 画文字
            canvas.drawText(txt, 0, getTxtRect().high / 4 * 3 + 10, mPaint);
        } else if(!TextUtils.isEmpty(unitTxt) && TextUtils.isEmpty(txt)) { // 文字不存在
            Log.e(TAG, "画单位");
            mPaint.setColor(txtColor);
            mPaint.setTextSize(unitSize);
            // 画单位
            canvas.drawText(unitTxt, 0, getUnitRect().high / 4 * 3 + 10, mPaint);
        } else {
            // Both strings are measured first because getTxtRect and getUnitRect each change the
            // Paint's text size, so the drawing size is set only after them.
            TxtSize txtSize1 = getTxtRect();
            TxtSize unitSize1 = getUnitRect();
            // Shifting the text left by half the unit width and the unit right by half the text
            // width centers the pair with no gap: 100px text and a 40px unit span -70..30 and
            // 30..70. Both strings use the text's baseline.
            mPaint.setColor(txtColor);
            mPaint.setTextSize(unitSize);
            mPaint.setTextSize(txtSize);
            // 画文字
            canvas.drawText(txt, -unitSize1.width / 2, txtSize1.high / 4 * 3 + 10, mPaint);
            mPaint.setTextSize(unitSize); // 设置画笔大小
            // 画单位
            canvas.drawText(unitTxt, txtSize1.width / 2, txtSize1.high / 4 * 3 + 10, mPaint);
        }
        canvas.restore();
    }

    /**获取文字的宽度与高度*/
    private TxtSize getTxtRect() {
        // Sets the Paint's text size as a side effect, then measures. The height is descent minus
        // ascent minus leading (ascent is negative, so ascent -30, descent 8, leading 0 gives 38),
        // and the width is txt's advance.
        mPaint.setTextSize(txtSize);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        TxtSize txtSize = new TxtSize();
        txtSize.high = fontMetrics.descent - fontMetrics.ascent - fontMetrics.leading;
        txtSize.width = mPaint.measureText(txt);
        return txtSize;
    }

    /**获取单位的宽度与高度*/
    private TxtSize getUnitRect() {
        // Same measurement as getTxtRect, for unitTxt at unitSize; it also leaves that size on the
        // Paint.
        mPaint.setTextSize(unitSize); // 设置画笔大小
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        TxtSize txtSize = new TxtSize();
        txtSize.high = fontMetrics.descent - fontMetrics.ascent - fontMetrics.leading;
        txtSize.width = mPaint.measureText(unitTxt);
        return txtSize;
    }

    /**
     * Width and height pair returned by the two measuring helpers.
     */
    class TxtSize {
        public float width;
        public float high;
    }

    public void setCurrentStep(float currentStep) {
        // Negative values are ignored and keep the old value; zero is accepted but hides the arc.
        if(currentStep < 0) {
            return;
        }
        this.currentStep = currentStep;
        invalidate();
    }

    public void setGoalStep(float goalStep) {
        // Same rule as setCurrentStep; a goal of zero hides the arc.
        if(goalStep < 0) {
            return;
        }
        this.goalStep = goalStep;
        invalidate();
    }

    public void setTxt(String txt) {
        // Null or empty input is ignored, so once set, the text cannot be cleared through this
        // setter.
        if(TextUtils.isEmpty(txt)) {
            return;
        }
        this.txt = txt;
        invalidate();
    }

    public void setUnitTxt(String unitTxt) {
        // Same rule as setTxt, for the unit string.
        if(TextUtils.isEmpty(unitTxt)) {
            return;
        }
        this.unitTxt = unitTxt;
        invalidate();
    }
}
