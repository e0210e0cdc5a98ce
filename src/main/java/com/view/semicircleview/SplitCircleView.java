/*
 * Draws a gauge on the upper half of a circle centered in the view. The half circle is split into
 * one colored arc per SplitData entry, with a fixed gap between arcs. A small triangular marker
 * sits at the current progress, and two optional text lines are drawn near the center. XML
 * attributes seed the sizes, colors and texts. setDataList sorts the segments and counts them,
 * setProgress clamps the value into their overall range, and every setter ends by requesting a
 * redraw. onDraw must run drawArc first, because it computes the radius and segment sweep that the
 * marker and description read.
 */
package com.view.semicircleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.view.semicircleview.been.SplitData;

import java.util.Collections;
import java.util.List;

public class SplitCircleView extends View {
    final String TAG = getClass().getSimpleName();
    /**
     * Holds the same list the caller passed to setDataList, already sorted there by max value.
     */
    List<SplitData> dataList;
    private Paint splitPaint;
    /**
     * 总进度
     */
    float progress;
    /**
     * 临时进度
     */
    float tempProgress;
    /**
     * 半圆弧宽度
     */
    private int arcWidth = 20;
    /**
     * 半圆弧半径
     */
    private int mRadius;
    /**
     * 三角，点坐标
     */
    private float[] pos;
    /**
     * 正切值
     */
    private float[] tan;
    /**
     * 需要分割的数量
     */
    private int split;
    /**
     * 每一段进度的增长度数
     */
    private float splitDegree;
    /**
     * 中心刻度描述
     */
    int descriptionColor = Color.CYAN;
    /**
     * Pixel size of the description line, which is drawn half a radius below the center in
     * descriptionColor.
     */
    int descriptionSize = 10;
    String txtDescription;
    /**
     * 中心刻度
     */
    int txtColor = Color.CYAN;
    /**
     * Pixel size of txt, which drawText lays out with StaticLayout above the center.
     */
    int txtSize = 10;
    /**
     * Main center text. It may wrap onto several lines because drawText lays it out with a width
     * limit.
     */
    CharSequence txt;
    /**
     * 每段弧之间的间隔度数
     */
    private float spaceDegree = 5f;
    /**
     * When non-null, drawView cancels it before snapping tempProgress to progress.
     */
    ValueAnimator valueAnimator;

    public SplitCircleView(Context context) {
        this(context, null);
    }

    public SplitCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here. Attributes are read first, then the stroke paint and the
     * two-slot point buffers are created.
     */
    public SplitCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSetValue(attrs, context);
        init();
    }

    private void getSetValue(AttributeSet attrs, Context context) {
        // Only attributes actually set in XML are visited by the loop, so unset ones keep the
        // field defaults, the same fallback values passed to each getter.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SplitCircleView);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.SplitCircleView_split_arc_width) {
                // Arc stroke width in whole pixels. It also sizes the progress marker and the
                // margin used when wrapping txt.
                arcWidth = typedArray.getDimensionPixelOffset(R.styleable.SplitCircleView_split_arc_width, 20);
            } else if (index == R.styleable.SplitCircleView_empty_degreen) {
                // Gap in degrees between adjacent segments. drawArc may shrink it when there are
                // many segments.
                spaceDegree = typedArray.getFloat(R.styleable.SplitCircleView_empty_degreen, 5f);
            } else if (index == R.styleable.SplitCircleView_split_description_color) {
                descriptionColor = typedArray.getColor(R.styleable.SplitCircleView_split_description_color, Color.CYAN);
            } else if (index == R.styleable.SplitCircleView_split_description_size) {
                descriptionSize = typedArray.getDimensionPixelOffset(R.styleable.SplitCircleView_split_description_size, 10);
            } else if (index == R.styleable.SplitCircleView_split_description_value) {
                txtDescription = typedArray.getString(R.styleable.SplitCircleView_split_description_value);
            } else if (index == R.styleable.SplitCircleView_split_txt_color) {
                txtColor = typedArray.getColor(R.styleable.SplitCircleView_split_txt_color, Color.CYAN);
            } else if (index == R.styleable.SplitCircleView_split_txt_size) {
                // Unlike the other sizes, this one is read with getDimensionPixelSize, which
                // rounds rather than truncates.
                txtSize = typedArray.getDimensionPixelSize(R.styleable.SplitCircleView_split_txt_size, 10);
            } else if (index == R.styleable.SplitCircleView_split_txt_value) {
                txt = typedArray.getString(R.styleable.SplitCircleView_split_txt_value);
            }
        }
        // Returns the TypedArray to the system pool, so it must not be read after this.
        typedArray.recycle();
    }


    private void init() {
        splitPaint = new Paint();
        splitPaint.setAntiAlias(true);
        splitPaint.setStyle(Paint.Style.STROKE);
        pos = new float[2];
        tan = new float[2];
    }

    /**
     * The marker is skipped while progress is exactly zero, so a view whose progress was never set
     * shows only the arc and the texts.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Must run first: it sets mRadius and splitDegree, which drawTriangle and drawDescription
        // use in this same frame.
        drawArc(canvas);
        if (progress != 0) {
            drawTriangle(canvas);
        }
        drawText(canvas);
        drawDescription(canvas);
    }

    /**
     * Recomputes the radius every frame from the current size. For a 400x300 view with arcWidth
     * 20, min is 150 and mRadius is 140, so the outer edge of the stroke reaches the shorter
     * half-side.
     */
    private void drawArc(Canvas canvas) {

        int width = getWidth() / 2;
        int height = getHeight() / 2;
        int min = Math.min(width, height);
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        mRadius = min - arcWidth / 2;
        splitPaint.setStrokeWidth(arcWidth);
        RectF rectF = new RectF();
        rectF.set(-mRadius, -mRadius, mRadius, mRadius);
        // With no segments, a plain cyan half circle is drawn from the left end over the top. With
        // one segment, the whole half takes that segment's color and no gap is used.
        if (split == 0) {
            splitPaint.setColor(Color.CYAN);
            canvas.drawArc(rectF, -180, 180, false, splitPaint);
        } else if (split == 1) {
            splitPaint.setColor(dataList.get(0).getDrawColor());
            canvas.drawArc(rectF, -180, 180, false, splitPaint);
        } else {
            // Caps all the gaps together at 90 degrees. For example, 11 segments with a 10 degree
            // gap give 100, so the gap becomes 90 / 10 = 9. The field itself is overwritten, so
            // the smaller gap stays for later frames.
            if ((split - 1) * spaceDegree > 90) {
                spaceDegree = 90 / (split - 1);
            }
            // The remaining degrees are shared equally: 4 segments with a 5 degree gap give (180 -
            // 15) / 4 = 41.25 degrees each.
            splitDegree = (180 - (split - 1) * spaceDegree) / split;

            // Rotating by -180 puts angle 0 at the left end. Each segment is then drawn from 0,
            // and the canvas is turned by one sweep plus one gap, so the segments run clockwise
            // across the top.
            canvas.rotate(-180);
            for (int i = 0; i < split; i++) {
                // Colors follow the sorted order, so the segment with the smallest max value sits
                // at the left end.
                splitPaint.setColor(dataList.get(i).getDrawColor());
                if (i == 0) {
                    canvas.drawArc(rectF, 0, splitDegree, false, splitPaint);
                } else {
                    canvas.drawArc(rectF, 0, splitDegree, false, splitPaint);
                }
                canvas.rotate(spaceDegree + splitDegree);
            }
        }
        canvas.restore();


    }

    /**
     * Builds the marker at the left end of the arc, with its tip on the arc's center line and its
     * base one arcWidth inward. It then rotates the canvas about the center to the progress
     * position inside the matching segment.
     */
    private void drawTriangle(Canvas canvas) {

        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // Keeps the displayed value from ever passing the clamped progress.
        if (tempProgress > progress) {
            tempProgress = progress;
        }
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        Path path = new Path();
        path.moveTo(-mRadius, 0);
        path.lineTo(-mRadius + arcWidth, (float) -(arcWidth * Math.cos(45)));
        path.lineTo(-mRadius + arcWidth, (float) (arcWidth * Math.cos(45)));
        path.close();

        // The same triangle is drawn twice: first stroked in the segment color, then filled white.
        // The fill covers the inner half of the stroke, leaving a colored edge.
        Path whitePath = new Path();
        whitePath.moveTo(-mRadius, 0);
        whitePath.lineTo(-mRadius + arcWidth, (float) -(arcWidth * Math.cos(45)));
        whitePath.lineTo(-mRadius + arcWidth, (float) (arcWidth * Math.cos(45)));
        whitePath.close();
        // Start angle of the current segment, in degrees measured clockwise from the left end.
        float s = 0;


        // The first segment whose min to max range contains tempProgress wins, so a shared
        // boundary value goes to the segment with the smaller max. If no segment contains the
        // value, no marker is drawn.
        for (int i = 0; i < dataList.size(); i++) {
            float rotateDegree = spaceDegree + splitDegree;
            if (tempProgress >= dataList.get(i).getMinValue() && tempProgress <= dataList.get(i).getMaxValue()) {
                linePaint.setColor(dataList.get(i).getDrawColor());
                fillPaint.setColor(Color.WHITE);
                // Fraction of the way through the segment. Progress 30 in a 20 to 40 segment gives
                // 0.5. If that is the third of four 41.25-degree segments with 5-degree gaps, s is
                // 92.5, and the marker turns 92.5 + 20.625 = 113.125 degrees.
                float actual = (tempProgress - dataList.get(i).getMinValue()) / (dataList.get(i).getMaxValue() - dataList.get(i).getMinValue());
                canvas.rotate(s + actual * splitDegree);
                canvas.drawPath(path, linePaint);
                canvas.drawPath(whitePath, fillPaint);
                break;
            }
            s += rotateDegree;
        }
        canvas.restore();
    }

    /**
     * @param dataList 进度分段数据
     */
    public void setDataList(List<SplitData> dataList) {
        this.dataList = dataList;
        // Sorts the caller's list in place by max value. A null or empty list sets zero segments.
        if (this.dataList == null || this.dataList.isEmpty()) {
            split = 0;
        } else {
            Collections.sort(dataList);
            // This count decides how many arcs drawArc draws, so after a change in list size, call
            // this method again.
            split = dataList.size();
        }
        invalidate();
    }

    /**
     * 设置进度
     */
    public void setProgress(float value) {
        if (dataList != null && !dataList.isEmpty()) {
            float max = this.dataList.get(this.dataList.size() - 1).getMaxValue();
            float min = this.dataList.get(0).getMinValue();
            if (value > max) {
                this.progress = max;
            } else if (value < min) {
                this.progress = min;
            } else {
                this.progress = value;
            }
        }
        drawView();

    }

    /**
     * Every setter except setDataList calls this. It stops any animator and makes the displayed
     * progress jump straight to progress before redrawing.
     */
    private void drawView() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        tempProgress = progress;
        invalidate();
    }


    /**
     * Anchors txt at the horizontal center, starting one line height above the vertical center. It
     * wraps at the canvas width less two arc widths.
     */
    private void drawText(Canvas canvas) {
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(txtColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(txtSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Ascent is negative, so this gives the full line height: ascent -28 and descent 8 give
        // 36.
        float drawHeight = fontMetrics.descent - fontMetrics.ascent;
        canvas.save();


        canvas.translate(getWidth() / 2, getHeight() / 2 - drawHeight);
        // StaticLayout.Builder requires API level 23 or later.
        StaticLayout layout = StaticLayout.Builder.obtain(txt, 0, txt.length(), textPaint, (canvas.getWidth() - arcWidth * 2)).build();
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws one line whose baseline lies half the radius below the center, less half the text's
     * bound height. For mRadius 140 and bounds 20 high, the baseline is at 70 - 10 = 60.
     */
    private void drawDescription(Canvas canvas) {
        if (TextUtils.isEmpty(txtDescription)) {
            return;
        }
        Paint ovalPaint = new Paint();
        ovalPaint.setColor(descriptionColor);
        ovalPaint.setAntiAlias(true);
        ovalPaint.setStyle(Paint.Style.FILL);
        ovalPaint.setTextAlign(Paint.Align.CENTER);
        ovalPaint.setTextSize(descriptionSize);

        Rect textRect = new Rect();
        ovalPaint.getTextBounds(txtDescription, 0, txtDescription.length(), textRect);
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);

        canvas.drawText(txtDescription, 0, mRadius / 2 - textRect.height() / 2, ovalPaint);
        canvas.restore();
    }

    /**
     * This setter and the five after it each store the value, then go through drawView, which also
     * resets tempProgress.
     */
    public void setTxt(CharSequence txt) {
        this.txt = txt;
        drawView();
    }

    public void setTxtDescription(String txtDescription) {
        this.txtDescription = txtDescription;
        drawView();
    }

    public void setTxtSize(int textSize) {
        this.txtSize = textSize;
        drawView();
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
        drawView();
    }

    public void setDescriptionSize(int descriptionSize) {
        this.descriptionSize = descriptionSize;
        drawView();
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
        drawView();
    }
}
