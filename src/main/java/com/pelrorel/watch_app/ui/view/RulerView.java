/*
 * Draws a horizontal scale of marks and turns horizontal drags and flings into a chosen value. The
 * whole state is one pixel offset. onTouchEvent and computeScroll feed new offsets into moveTo,
 * which clamps the offset and derives selectorValue from the nearest mark. When a gesture or fling
 * ends, settle snaps the offset itself onto that mark. onDraw only reads the offset and draws the
 * marks within half a view width of it. notifyValue, behind both moveTo and settle, calls the
 * listener only when the value differs from the last one reported; setValue updates that record so
 * values set from code stay silent.
 */
package com.pelrorel.watch_app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.common.lib.R;

/**
 * Horizontal ruler for picking a value (height, weight): a mark every perValue from minValue to
 * maxValue, a long labelled mark every tenth one, and the selected value under the middle of the
 * view. It is dragged or flung, always settles on a mark, and reports each new value to the
 * OnValueChangeListener.
 */
public class RulerView extends View {

    /**
     * Receives the value under the middle, during drags and flings as well as when the ruler comes
     * to rest, but only when that value changes.
     */
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private OnValueChangeListener onValueChangeListener;

    /**
     * Range and step in value units; setValue keeps maxValue at least minValue and replaces a step
     * of zero or less with 1.
     */
    private float minValue = 0;
    private float maxValue = 100;
    private float perValue = 1;
    /**
     * After moveTo or settle this is always minValue plus a whole number of steps; setValue may
     * leave it between marks.
     */
    private float selectorValue = 50;

    /**
     * Pixel sizes of the scale, with dp and sp defaults from the constructor that layout
     * attributes may override; lineSpaceWidth is the gap between neighbouring marks and converts
     * offsets to mark indices.
     */
    private float lineSpaceWidth;
    private float lineWidth;
    private float lineMaxHeight;
    private float lineMidHeight;
    private float lineMinHeight;
    private int lineColor = Color.GRAY;
    private int textColor = Color.BLACK;
    private float textSize;
    private float textMarginTop;
    /**
     * When true, marks fade with their distance from the middle.
     */
    private boolean alphaEnable = true;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Runs flings along the x axis in offset pixels; computeScroll reads it each frame.
     */
    private final OverScroller scroller;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    /**
     * Distance in pixels from the minValue mark to the mark under the middle.
     */
    private float offset;
    /**
     * x of the previous touch event, so each move scrolls by the finger's delta.
     */
    private float lastX;
    /**
     * NaN compares unequal to every float, though setValue in the constructor replaces it before
     * any touch.
     */
    private float lastReported = Float.NaN;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixel size of one dp and one sp, used to scale the defaults below.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        lineSpaceWidth = 8 * dp;
        lineWidth = 2 * dp;
        lineMaxHeight = 40 * dp;
        lineMidHeight = 28 * dp;
        lineMinHeight = 18 * dp;
        textSize = 14 * sp;
        textMarginTop = 8 * dp;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView, defStyleAttr, 0);
            alphaEnable = a.getBoolean(R.styleable.RulerView_alphaEnable, alphaEnable);
            lineColor = a.getColor(R.styleable.RulerView_lineColor, lineColor);
            lineMaxHeight = a.getDimension(R.styleable.RulerView_lineMaxHeight, lineMaxHeight);
            lineMidHeight = a.getDimension(R.styleable.RulerView_lineMidHeight, lineMidHeight);
            lineMinHeight = a.getDimension(R.styleable.RulerView_lineMinHeight, lineMinHeight);
            lineSpaceWidth = a.getDimension(R.styleable.RulerView_lineSpaceWidth, lineSpaceWidth);
            lineWidth = a.getDimension(R.styleable.RulerView_lineWidth, lineWidth);
            minValue = a.getFloat(R.styleable.RulerView_minValue, minValue);
            maxValue = a.getFloat(R.styleable.RulerView_maxValue, maxValue);
            perValue = a.getFloat(R.styleable.RulerView_perValue, perValue);
            selectorValue = a.getFloat(R.styleable.RulerView_selectorValue, selectorValue);
            textColor = a.getColor(R.styleable.RulerView_textColor, textColor);
            textMarginTop = a.getDimension(R.styleable.RulerView_textMarginTop, textMarginTop);
            textSize = a.getDimension(R.styleable.RulerView_textSize, textSize);
            // The TypedArray is recycled once every attribute has been read.
            a.recycle();
        }
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Runs the attribute values through setValue, which corrects the range and step and sets
        // the starting offset.
        setValue(selectorValue, minValue, maxValue, perValue);
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    /**
     * Sets the range and step and puts the ruler on the given value (clamped to the range). The
     * listener is not called for it.
     */
    public void setValue(float selectorValue, float minValue, float maxValue, float perValue) {
        this.minValue = minValue;
        // An inverted range collapses to the single value minValue.
        this.maxValue = Math.max(minValue, maxValue);
        // The step divides the offset and the mark count, so a zero or negative step falls back to
        // 1.
        this.perValue = perValue > 0 ? perValue : 1;
        this.selectorValue = Math.max(this.minValue, Math.min(this.maxValue, selectorValue));
        // Stops any fling so it cannot overwrite the offset set here.
        scroller.forceFinished(true);
        // Example: value 170, min 100, step 1 and spacing 8 px give an offset of 70 * 8 = 560 px.
        offset = (this.selectorValue - this.minValue) / this.perValue * lineSpaceWidth;
        // Recording the value as reported keeps the next moveTo or settle from reporting it again.
        lastReported = this.selectorValue;
        invalidate();
    }

    public float getValue() {
        return selectorValue;
    }

    /**
     * Index of the last mark, rounded so float steps still give a whole count; 0 to 100 in steps
     * of 0.5 gives 200.
     */
    private int markCount() {
        return Math.round((maxValue - minValue) / perValue);
    }

    /**
     * Largest offset, reached when the maxValue mark is under the middle.
     */
    private float maxOffset() {
        return markCount() * lineSpaceWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float top = getPaddingTop();
        // Only marks within half a width of the middle, plus one on each side, are drawn; offset
        // 560, width 320 and spacing 8 give first = floor(400 / 8) - 1 = 49 and last = ceil(720 /
        // 8) + 1 = 91.
        int first = (int) Math.floor((offset - centerX) / lineSpaceWidth) - 1;
        int last = (int) Math.ceil((offset + centerX) / lineSpaceWidth) + 1;
        first = Math.max(first, 0);
        // Clamping to the valid indices stops marks being drawn past either end of the range.
        last = Math.min(last, markCount());
        for (int i = first; i <= last; i++) {
            // Mark i lies i gaps right of the minValue mark, shifted left by the offset so the
            // selected mark lands on centerX.
            float x = centerX + i * lineSpaceWidth - offset;
            float lineHeight;
            // Heights count from minValue: every tenth mark is longest and every fifth is medium.
            if (i % 10 == 0) {
                lineHeight = lineMaxHeight;
            } else if (i % 5 == 0) {
                lineHeight = lineMidHeight;
            } else {
                lineHeight = lineMinHeight;
            }
            linePaint.setColor(lineColor);
            if (alphaEnable) {
                // Marks fade towards the edges.
                float fraction = Math.min(1f, Math.abs(x - centerX) / centerX);
                // Alpha runs from 255 in the middle down to 51 (255 * 0.2) at the edges and
                // beyond.
                linePaint.setAlpha((int) (255 * (1f - 0.8f * fraction)));
            }
            canvas.drawLine(x, top, x, top + lineHeight, linePaint);
            if (i % 10 == 0) {
                float value = minValue + i * perValue;
                // Whole values drop the trailing .0, so 150.0 prints as 150 while 150.5 keeps its
                // fraction.
                String text = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
                // The baseline sits textSize below the gap under the longest mark, so the label
                // hangs beneath it.
                canvas.drawText(text, x, top + lineMaxHeight + textMarginTop + textSize, textPaint);
            }
        }
        // The selection mark in the middle.
        linePaint.setAlpha(255);
        // The selection mark is drawn last in the text colour, so it lies over the marks.
        linePaint.setColor(textColor);
        canvas.drawLine(centerX, top, centerX, top + lineMaxHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled ruler leaves touches to View's default handling.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching down stops a running fling where it is.
                scroller.forceFinished(true);
                lastX = event.getX();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag once the finger is down.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // Dragging left raises the offset and so the value; a finger moving from x 200 to
                // 190 adds 10 px.
                moveTo(offset + (lastX - x));
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the platform maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getXVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated because a finger moving right lowers the offset; the
                    // fling stays within 0 to maxOffset, and computeScroll settles it when it
                    // ends.
                    scroller.fling((int) offset, 0, -velocity, 0, 0, (int) maxOffset(), 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    // A slow release snaps straight to the nearest mark.
                    settle();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                settle();
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false when no fling is running, so frames between flings do
        // nothing.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX());
            if (scroller.isFinished()) {
                // A fling can stop between marks, so its last frame is snapped.
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void moveTo(float newOffset) {
        // The value follows the nearest mark, while the offset itself may stay between marks until
        // settle.
        offset = Math.max(0, Math.min(maxOffset(), newOffset));
        int mark = Math.round(offset / lineSpaceWidth);
        selectorValue = minValue + mark * perValue;
        notifyValue();
        invalidate();
    }

    /**
     * Puts the nearest mark exactly under the middle.
     */
    private void settle() {
        int mark = Math.round(offset / lineSpaceWidth);
        // Example: offset 563 with spacing 8 rounds to mark 70 and moves to 560.
        offset = mark * lineSpaceWidth;
        selectorValue = minValue + mark * perValue;
        notifyValue();
        invalidate();
    }

    private void notifyValue() {
        // Skips repeated calls while the finger moves within one mark.
        if (selectorValue != lastReported) {
            lastReported = selectorValue;
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(selectorValue);
            }
        }
    }
}
