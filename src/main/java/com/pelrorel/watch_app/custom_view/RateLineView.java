/*
 * Draws a rate chart: axis labels along the bottom, horizontal grid lines with scale labels on the
 * right, a polyline through the RateBrokenLine points with an optional gradient fill beneath it,
 * and a larger dot on the selected point. Each setter stores its data and schedules a redraw. draw
 * then runs drawLab, drawMark, drawLine and drawSelectPoint in that order, and each step moves the
 * origin to the bottom edge so that upward positions are negative y. drawLine also rebuilds
 * recordList, one touch box per point, which onTouch scans to report the touched index to
 * ColumnClickListener. All steps share one mPaint and the same 30 px left and 150 px right
 * margins.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.common.lib.R;
import com.pelrorel.watch_app.been.RateBrokenLine;

import java.util.ArrayList;
import java.util.List;

public class RateLineView extends View implements View.OnTouchListener {

    private final String TAG = this.getClass().getSimpleName();

    private List<RateBrokenLine> pointList;

    private int selectPointColor;
    private int connectLine;
    private int labColor;
    private int labSize;
    private int sideColor;
    private int sideSize;
    private int labInterval;
    private int lineColor;
    /**
     * A value of -1 means nothing is selected, and drawSelectPoint skips any negative value.
     * Otherwise it indexes pointList.
     */
    private int selectPoint = -1;
    private String[] lab;
    private String[] sideRate;
    /**
     * This is the number of slots across the plot width. labSpace = (width - 180) / rateNum is the
     * pixel width of one interval unit. While it is 0, drawLine and drawSelectPoint draw nothing.
     */
    private int rateNum;
    private int defaultColor = Color.BLACK;
    private int defaultSize = 10;
    private Paint mPaint;
    private Paint shadePaint;
    private Path mPath;
    private Path shadePath;
    private int[] gradientColor;
    private LinearGradient linearGradient;
    /**
     * Holds one hit box per drawn point, in pointList order. drawLine rebuilds it on each draw and
     * onTouch reads it, so a box's list index is the id the listener receives.
     */
    private List<PointRecord> recordList;
    private ColumnClickListener columnClickListener;

    public RateLineView(Context context) {
        this(context, null);
    }

    public RateLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setColumnClickListener(ColumnClickListener columnClickListener) {
        this.columnClickListener = columnClickListener;
    }

    /**
     * Receives the pointList index of the point whose hit box was tapped.
     */
    public interface ColumnClickListener {
        void clickListener(int id);
    }

    public RateLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getIndexCount covers only the attributes actually set in XML. An unset attribute keeps
        // its Java default of 0, which is a transparent color or a zero size, and not defaultColor
        // or defaultSize.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RateLineView);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.RateLineView_rate_line_lab_color) {
                labColor = typedArray.getColor(R.styleable.RateLineView_rate_line_lab_color, defaultColor);
            } else if (index == R.styleable.RateLineView_rate_line_lab_interval) {
                labInterval = typedArray.getDimensionPixelOffset(R.styleable.RateLineView_rate_line_lab_interval, defaultSize);
            } else if (index == R.styleable.RateLineView_rate_line_lab_size) {
                labSize = typedArray.getDimensionPixelOffset(R.styleable.RateLineView_rate_line_lab_size, defaultSize);
            } else if (index == R.styleable.RateLineView_rate_line_line_color) {
                lineColor = typedArray.getColor(R.styleable.RateLineView_rate_line_line_color, defaultColor);
            } else if (index == R.styleable.RateLineView_rate_line_select_point_color) {
                selectPointColor = typedArray.getColor(R.styleable.RateLineView_rate_line_select_point_color, defaultColor);
            } else if (index == R.styleable.RateLineView_rate_line_side_color) {
                sideColor = typedArray.getColor(R.styleable.RateLineView_rate_line_side_color, defaultColor);
            } else if (index == R.styleable.RateLineView_rate_line_side_size) {
                sideSize = typedArray.getDimensionPixelSize(R.styleable.RateLineView_rate_line_side_size, defaultSize);
            } else if (index == R.styleable.RateLineView_rate_line_connect_line_color) {
                connectLine = typedArray.getColor(R.styleable.RateLineView_rate_line_connect_line_color, defaultColor);
            }
        }
        typedArray.recycle();
        // The view listens to its own touches, so onTouch receives every event on it.
        setOnTouchListener(this);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPath = new Path();
        shadePath = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // drawLine leaves mPaint in STROKE style at width 3, and setPointList resets both paints.
        // These settings are therefore reapplied at the start of every frame.
        mPaint.setStrokeWidth(0f);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        shadePaint.setStrokeWidth(2);
        shadePaint.setAntiAlias(true);
        // The order sets the layering: labels, then grid, then polyline and shade, with the
        // selection dot on top.
        drawLab(canvas);
        drawMark(canvas);
        drawLine(canvas);
        drawSelectPoint(canvas);
    }

    private void drawLab(Canvas canvas) {
        if (lab == null) {
            return;
        }
        // The plot is the width minus 180 px: 30 px on the left and 150 px on the right for the
        // side labels. This is integer division, so with a width of 1000 and 5 labels the space is
        // 820 / 4 = 205. A single label needs no space, so it is 0 then.
        float space = lab.length > 1 ? (getWidth() - 180) / (lab.length - 1) : 0;
        mPaint.setTextSize(labSize);
        mPaint.setColor(labColor);
        canvas.save();
        // With the origin at the bottom-left, a label drawn at -fontMetrics.bottom has its lowest
        // pixels on the view's bottom edge.
        canvas.translate(0, getHeight());
        for (int i = 0; i < lab.length; i++) {
            if (i == 0) {
                // The first label is right-aligned at its own width + 30, so its left edge lands
                // on the 30 px margin.
                mPaint.setTextAlign(Paint.Align.RIGHT);
                float centerX = mPaint.measureText(lab[i]) + 30;
                canvas.drawText(lab[i], centerX, -getTxtBaseLine(labSize), mPaint);
            } else if (i == lab.length - 1) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                // The last label is right-aligned to end at width - 150, where the right-hand
                // scale column begins.
                canvas.drawText(lab[i], getWidth() - 150, -getTxtBaseLine(labSize), mPaint);
            } else {
                mPaint.setTextAlign(Paint.Align.CENTER);
                float centerX = i * space + 30;
                canvas.drawText(lab[i], centerX, -getTxtBaseLine(labSize), mPaint);
            }
        }
        canvas.restore();
    }

    private void drawMark(Canvas canvas) {
        if (sideRate == null) {
            return;
        }
        // baseLine is the height of the label row plus labInterval. The lowest grid line, the
        // line's start point and every y value are measured up from it.
        float baseLine = getTxtHigh(labSize) + labInterval;
        // The height above baseLine is split into sideRate.length bands, with grid lines at bands
        // 0 to n-1. For example, height 500, baseLine 40 and 4 labels give space 115 and lines at
        // 40, 155, 270 and 385 px above the bottom.
        float space = (getHeight() - baseLine) / sideRate.length;
        canvas.save();
        canvas.translate(0, getHeight());
        for (int i = 0; i < sideRate.length; i++) {
            mPaint.setColor(lineColor);
            canvas.drawLine(0, -baseLine - i * space, getWidth(), -baseLine - i * space, mPaint);
            mPaint.setColor(sideColor);
            mPaint.setTextSize(sideSize);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            // Each scale label is right-aligned to the view's right edge, and its descent rests on
            // its own grid line.
            canvas.drawText(sideRate[i], getWidth(), -baseLine - i * space - getTxtBaseLine(sideSize), mPaint);
        }
        canvas.restore();
    }

    private void drawLine(Canvas canvas) {
        if (pointList == null || rateNum <= 0 || pointList.isEmpty()) {
            return;
        }
        // This matches drawMark and drawSelectPoint, so the line sits on the same grid as the
        // selection dot.
        float baseLine = getTxtHigh(labSize) + labInterval;
        // This is float division, unlike drawLab. For example, width 1000 and rateNum 20 give 41
        // px per interval unit.
        float labSpace = (float) (getWidth() - 180) / (float) (rateNum);
        float maxData = 0;
        try {
            // The top label is parsed as the scale maximum. A non-numeric or missing value skips
            // the line.
            maxData = Float.valueOf(sideRate[sideRate.length - 1]);
        } catch (Exception e) {
            return;
        }
        canvas.save();
        canvas.translate(0, getHeight());
        mPaint.setColor(connectLine);
        mPaint.setColor(connectLine);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        if (recordList == null) {
            recordList = new ArrayList<>();
        }
        recordList.clear();
        // Both paths start at the left end of the baseline before the per-point moveTo calls.
        mPath.moveTo(30, -baseLine);
        shadePath.moveTo(30, -baseLine);
        // With a single point only a 5 px stroked circle is drawn. There is no polyline and no
        // shade.
        if (pointList.size() == 1) {
            RateBrokenLine rateBrokenLine = pointList.get(0);
            float labPoint = rateBrokenLine.getInterval();
            // The rate is scaled against the plot height and then by (n-1)/n, so a rate equal to
            // the top label reaches the top grid line. With plot height 460, 4 labels and maxData
            // 120, a rate of 120 gives 460 * 3/4 = 345 = 3 * 115. Larger rates are clamped to the
            // plot height.
            float yLine = rateBrokenLine.getCurrentRate() / maxData * (getHeight() - baseLine);
            yLine = yLine * (sideRate.length - 1) / sideRate.length;
            if (yLine > getHeight() - baseLine) {
                yLine = getHeight() - baseLine;
            }

            PointRecord pointRecord = new PointRecord();
            // The hit box spans the slot from x to x + labSpace, padded by 30 px on each side.
            // Vertically it is 60 px centred on the point, converted to view coordinates as height
            // - baseLine - yLine.
            pointRecord.left = labPoint * labSpace + 30 - 30;
            pointRecord.right = labPoint * labSpace + 30 + labSpace + 30;
            pointRecord.bottom = getHeight() - baseLine - yLine + 30;
            pointRecord.top = pointRecord.bottom - 60;
            recordList.add(pointRecord);
            canvas.drawCircle(labPoint * labSpace + 30, -baseLine - yLine, 5, mPaint);
            canvas.restore();
        } else {
            for (int i = 0; i < pointList.size(); i++) {
                RateBrokenLine rateBrokenLine = pointList.get(i);
                float labPoint = rateBrokenLine.getInterval();
                float yLine = rateBrokenLine.getCurrentRate() / maxData * (getHeight() - baseLine);
                yLine = yLine * (sideRate.length - 1) / sideRate.length;
                if (yLine > getHeight() - baseLine) {
                    yLine = getHeight() - baseLine;
                }
                if (i == 0) {
                    // The first vertex sits at interval * labSpace + 30. Every later vertex is
                    // shifted one labSpace further right, an offset that drawSelectPoint
                    // reproduces.
                    mPath.moveTo(labPoint * labSpace + 30, -baseLine - yLine);
                    shadePath.moveTo(labPoint * labSpace + 30, -baseLine - yLine);
                } else {
                    mPath.lineTo(labPoint * labSpace + 30 + labSpace, -baseLine - yLine);
                    shadePath.lineTo(labPoint * labSpace + 30 + labSpace, -baseLine - yLine);
                    if (i == pointList.size() - 1) {
                        // close the shaded area down to the base line
                        shadePath.lineTo(labPoint * labSpace + 30 + labSpace, -baseLine);
                        // The shade closes back along the baseline to the first point's x.
                        shadePath.lineTo(pointList.get(0).getInterval() * labSpace + 30, -baseLine);
                        shadePath.close();
                    }
                }
                PointRecord pointRecord = new PointRecord();
                pointRecord.left = labPoint * labSpace + 30 - 30;
                pointRecord.right = labPoint * labSpace + 30 + labSpace + 30;
                pointRecord.bottom = getHeight() - baseLine - yLine + 30;
                pointRecord.top = pointRecord.bottom - 60;
                recordList.add(pointRecord);
                canvas.drawPath(mPath, mPaint);
            }
            if (gradientColor != null) {
                // The gradient runs from the translated origin (the bottom) up by the view's
                // height. It is rebuilt on every draw, so size changes and setGradientColor calls
                // take effect. Without gradientColor no shade is drawn.
                linearGradient = new LinearGradient(0, 0, 0, -getHeight(), gradientColor, null, Shader.TileMode.CLAMP);
                shadePaint.setShader(linearGradient);
                canvas.drawPath(shadePath, shadePaint);
            }
            canvas.restore();
        }
    }

    private void drawSelectPoint(Canvas canvas) {
        // The selected index must be a valid position in pointList. The same index is used for
        // recordList and the listener id.
        if (selectPoint < 0 || rateNum <= 0) {
            return;
        }
        float baseLine = getTxtHigh(labSize) + labInterval;
        // The baseline, slot width and y scaling repeat drawLine's arithmetic so the dot lands on
        // the drawn vertex.
        float labSpace = (float) (getWidth() - 180) / (float) (rateNum);
        float maxData = 0;
        try {
            maxData = Float.valueOf(sideRate[sideRate.length - 1]);
        } catch (Exception e) {}
        mPaint.setColor(selectPointColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.translate(0, getHeight());
        RateBrokenLine rateBrokenLine = pointList.get(selectPoint);
        float yLine = rateBrokenLine.getCurrentRate() / maxData * (getHeight() - baseLine);
        yLine = yLine * (sideRate.length - 1) / sideRate.length;
        if (yLine > getHeight() - baseLine) {
            yLine = getHeight() - baseLine;
        }
        // The dot is centred on the vertex drawLine places for this index.
        canvas.drawCircle(rateBrokenLine.getInterval() * labSpace + 30 + (selectPoint == 0 ? 0 : labSpace), -baseLine - yLine, 10, mPaint);
        canvas.restore();
    }

    public void setGradientColor(int[] gradientColor) {
        this.gradientColor = gradientColor;
        invalidate();
    }

    /**
     * Resetting the paints and paths here clears the previous polyline, because drawLine only
     * appends to mPath and shadePath. Resetting selectPoint keeps an old index from pointing into
     * the new list.
     */
    public void setPointList(List<RateBrokenLine> pointList) {
        this.pointList = pointList;
        this.selectPoint = -1;
        if (mPaint != null) {
            mPaint.reset();
        }
        if (mPath != null) {
            mPath.reset();
        }
        if (shadePaint != null) {
            shadePaint.reset();
        }
        if (shadePath != null) {
            shadePath.reset();
        }
        invalidate();
    }

    /**
     * postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
     */
    public void setSelectPoint(int point) {
        this.selectPoint = point;
        postInvalidate();
    }

    public void setLab(String[] lab) {
        this.lab = lab;
        invalidate();
    }

    public void setSideRate(String[] sideRate) {
        this.sideRate = sideRate;
        invalidate();
    }

    public void setRateNum(int rateNum) {
        // A non-positive value is ignored, and the previous slot count stays in effect.
        if (rateNum <= 0) {
            return;
        }
        this.rateNum = rateNum;
        invalidate();
    }

    /**
     * This returns the text line height: descent minus ascent, less leading. It changes mPaint's
     * text size as a side effect, so callers set the size they need after calling it.
     */
    private float getTxtHigh(int size) {
        mPaint.setTextSize(size);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent - fontMetrics.leading;
    }

    /**
     * fontMetrics.bottom is the positive distance below the baseline. Drawing at minus this value
     * lifts the text clear of the reference line.
     */
    private float getTxtBaseLine(int size) {
        mPaint.setTextSize(size);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        return fontMetrics.bottom;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is examined. Hit boxes overlap by their 30 px padding, and the lowest
        // matching index wins.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            if (recordList != null && !recordList.isEmpty()) {
                for (int i = 0; i < recordList.size(); i++) {
                    PointRecord pointRecord = recordList.get(i);
                    if (x >= pointRecord.left && x <= pointRecord.right && y < pointRecord.bottom
                            && y > pointRecord.top) {
                        if (columnClickListener != null) {
                            columnClickListener.clickListener(i);
                            return true;
                        }
                        return true;
                    }
                }
            }
        }
        // Returning true for every event consumes the whole gesture, including taps that hit no
        // point.
        return true;
    }

    /**
     * A touch rectangle in view coordinates. The test includes the left and right edges but
     * excludes the top and bottom.
     */
    class PointRecord {
        float left, right, bottom, top;
    }
}
