/*
 * Draws a rate chart using the same label row, grid and 30 px and 150 px margins as RateLineView,
 * but plots each RateBrokenLine as a filled circle one slot wide. The selected index is drawn in
 * selectPointColor instead of pointColor. draw runs drawLab, drawMark and drawPoint in order.
 * drawPoint rebuilds recordList with one hit box per circle, and onTouch reports the first box
 * containing a tap to ColumnClickListener.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.common.lib.R;
import com.pelrorel.watch_app.been.RateBrokenLine;

import java.util.ArrayList;
import java.util.List;

public class RatePointView extends View implements View.OnTouchListener {
    private List<RateBrokenLine> pointList;

    private int pointColor;
    private int selectPointColor;
    private int labColor;
    private int labSize;
    private int sideColor;
    private int sideSize;
    private int labInterval;
    private int lineColor;
    /**
     * A value of -1 means no selection. drawPoint compares it against each index to pick the
     * circle's color.
     */
    private int selectPoint = -1;
    private String[] lab;
    private String[] sideRate;
    /**
     * This is the number of slots. Each circle's diameter is (width - 180) / rateNum, and while
     * the value is 0 drawPoint draws nothing.
     */
    private int rateNum;
    private int defaultColor = Color.BLACK;
    private int defaultSize = 10;
    private Paint mPaint;

    /**
     * Holds hit boxes in pointList order. It is cleared when the scale maximum is unusable, so
     * taps stop matching circles that are no longer drawn.
     */
    private List<PointRecord> recordList;
    private ColumnClickListener columnClickListener;

    public RatePointView(Context context) {
        this(context, null);
    }

    public RatePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setColumnClickListener(ColumnClickListener columnClickListener) {
        this.columnClickListener = columnClickListener;
    }

    public interface ColumnClickListener {
        void clickListener(int id);
    }

    public RatePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes present in the XML are read. Any others stay at 0, not at defaultColor
        // or defaultSize.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatePointView);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.RatePointView_rate_point_lab_color) {
                labColor = typedArray.getColor(R.styleable.RatePointView_rate_point_lab_color, defaultColor);
            } else if (index == R.styleable.RatePointView_rate_point_lab_interval) {
                labInterval = typedArray.getDimensionPixelOffset(R.styleable.RatePointView_rate_point_lab_interval, defaultSize);
            } else if (index == R.styleable.RatePointView_rate_point_lab_size) {
                labSize = typedArray.getDimensionPixelOffset(R.styleable.RatePointView_rate_point_lab_size, defaultSize);
            } else if (index == R.styleable.RatePointView_rate_point_line_color) {
                lineColor = typedArray.getColor(R.styleable.RatePointView_rate_point_line_color, defaultColor);
            } else if (index == R.styleable.RatePointView_rate_point_select_point_color) {
                selectPointColor = typedArray.getColor(R.styleable.RatePointView_rate_point_select_point_color, defaultColor);
            } else if (index == R.styleable.RatePointView_rate_point_side_color) {
                sideColor = typedArray.getColor(R.styleable.RatePointView_rate_point_side_color, defaultColor);
            } else if (index == R.styleable.RatePointView_rate_point_side_size) {
                sideSize = typedArray.getDimensionPixelSize(R.styleable.RatePointView_rate_point_side_size, defaultSize);
            } else if (index == R.styleable.RatePointView_rate_point_point_color) {
                pointColor = typedArray.getColor(R.styleable.RatePointView_rate_point_point_color, defaultColor);
            }
        }
        typedArray.recycle();
        setOnTouchListener(this);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawLab(canvas);
        drawMark(canvas);
        // Points are drawn last so the circles cover the grid lines.
        drawPoint(canvas);
    }

    private void drawLab(Canvas canvas) {
        if (lab == null) {
            return;
        }
        // This uses the same layout as RateLineView: a 30 px left margin, a 150 px right margin
        // and integer division. A single label needs no spacing.
        float space = lab.length > 1 ? (getWidth() - 180) / (lab.length - 1) : 0;
        mPaint.setTextSize(labSize);
        mPaint.setColor(labColor);
        canvas.save();
        canvas.translate(0, getHeight());
        for (int i = 0; i < lab.length; i++) {
            if (i == 0) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                float centerX = mPaint.measureText(lab[i]) + 30;
                canvas.drawText(lab[i], centerX, -getTxtBaseLine(labSize), mPaint);
            } else if (i == lab.length - 1) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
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
        float baseLine = getTxtHigh(labSize) + labInterval;
        // The height above the label row is split into one band per scale label. The lowest grid
        // line lies at baseLine and the top one is a band below the view's top.
        float space = (getHeight() - baseLine) / sideRate.length;
        canvas.save();
        canvas.translate(0, getHeight());
        for (int i = 0; i < sideRate.length; i++) {
            mPaint.setColor(lineColor);
            canvas.drawLine(0, -baseLine - i * space, getWidth(), -baseLine - i * space, mPaint);
            mPaint.setColor(sideColor);
            mPaint.setTextSize(sideSize);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(sideRate[i], getWidth(), -baseLine - i * space - getTxtBaseLine(sideSize), mPaint);
        }
        canvas.restore();
    }

    private void drawPoint(Canvas canvas) {
        if (pointList == null || sideRate == null || rateNum <= 0 || pointList.isEmpty()) {
            return;
        }
        float baseLine = getTxtHigh(labSize) + labInterval;
        float labSpace = (float) (getWidth() - 180) / (float) (rateNum);
        float maxData = 0;
        try {
            // A missing or non-numeric top label leaves maxData at 0, and then no dots are
            // drawn.
            maxData = Float.valueOf(sideRate[sideRate.length - 1]);
        } catch (Exception e) {}
        // The negated comparison also rejects NaN and negative maxima, which would otherwise yield
        // meaningless positions.
        if (!(maxData > 0)) {
            if (recordList != null) {
                recordList.clear();
            }
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        canvas.save();
        // The origin is moved to the baseline, not to the bottom, so -yLine is the circle centre
        // directly.
        canvas.translate(0, getHeight() - baseLine);
        if (recordList == null) {
            recordList = new ArrayList<>();
        }
        recordList.clear();
        for (int i = 0; i < pointList.size(); i++) {
            RateBrokenLine rateBrokenLine = pointList.get(i);
            float labPoint = rateBrokenLine.getInterval();
            float yLine = rateBrokenLine.getCurrentRate() / maxData * (getHeight() - baseLine);
            // The (n-1)/n factor makes a rate equal to the top label land on the top grid line, as
            // in RateLineView.
            yLine = yLine * (sideRate.length - 1) / sideRate.length;
            // An overflowing rate is placed half a slot below the plot top, so the whole circle
            // stays in view. For example, plot height 460 and labSpace 41 give yLine 439.5.
            if (yLine > getHeight() - baseLine) {
                yLine = getHeight() - baseLine - labSpace / 2;
            }
            // The circle is centred in its slot. For example, interval 3 and labSpace 41 give 3 *
            // 41 + 30 + 20.5 = 173.5.
            float centerX = labPoint * labSpace + 30 + labSpace / 2;
            float rectY = -yLine;
            if (i == selectPoint) {
                mPaint.setColor(selectPointColor);
            } else {
                mPaint.setColor(pointColor);
            }
            // A radius of half a slot makes circles in adjacent slots just touch.
            canvas.drawCircle(centerX, rectY, labSpace / 2, mPaint);
            PointRecord pointRecord = new PointRecord();
            // Horizontally, the hit box is exactly the circle's slot.
            pointRecord.left = labPoint * labSpace + 30;
            pointRecord.right = labPoint * labSpace + 30 + labSpace;
            // The hit box is converted back to view coordinates. It pads 20 px at the bottom and
            // top beyond the circle's span.
            pointRecord.bottom = getHeight() - baseLine - yLine + labSpace / 2 + 20;
            pointRecord.top = pointRecord.bottom - labSpace - 20;
            recordList.add(pointRecord);
        }
        canvas.restore();
    }

    /**
     * Sets mPaint's text size as a side effect, so callers set the size they need after calling
     * it.
     */
    private float getTxtHigh(int size) {
        mPaint.setTextSize(size);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent - fontMetrics.leading;
    }

    private float getTxtBaseLine(int size) {
        mPaint.setTextSize(size);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        return fontMetrics.bottom;
    }

    /**
     * Clearing the selection keeps an old index from coloring a point in the new list.
     * postInvalidate allows calls from a non-UI thread.
     */
    public void setPointList(List<RateBrokenLine> pointList) {
        this.selectPoint = -1;
        this.pointList = pointList;
        postInvalidate();
    }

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
        // Non-positive counts are ignored, and the previous value stays in effect.
        if (rateNum <= 0) {
            return;
        }
        this.rateNum = rateNum;
        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is tested, and the first matching box in list order wins.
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
        // Every event is consumed, whether or not a point was hit.
        return true;
    }

    /**
     * A touch rectangle in view coordinates. The left and right edges count as hits, but the top
     * and bottom edges do not.
     */
    class PointRecord {
        float left, right, bottom, top;
    }
}
