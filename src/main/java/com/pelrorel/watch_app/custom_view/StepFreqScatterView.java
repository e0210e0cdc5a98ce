/*
 * Draws a step-frequency chart with bottom time labels, a labelled grid and one colored dot per
 * reading. Each dot is placed by its interval index and raised by its frequency. Each draw with
 * data rebuilds recordList, a set of touch rectangles in view coordinates kept in reading order.
 * onTouch tests a press against these rectangles and reports the index of the first one hit to the
 * ColumnClickListener. Presses therefore match the last frame drawn and do nothing before the
 * first draw with data.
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
import com.pelrorel.watch_app.been.StepFreq;

import java.util.ArrayList;
import java.util.List;

public class StepFreqScatterView extends View implements View.OnTouchListener{

    private final String TAG = getClass().getSimpleName();

    private Paint mPaint;
    private int defaultColor = Color.BLACK;
    private int defaultSize = 10;

    private int labColor;
    private int labSize;
    private int labInterval;
    private int sideLabColor;
    private int sideLabSize;
    private int lineColor;

    private String[] lab;
    private String[] sideLab;

    private int selectNum = -1;
    private int alertColor;
    private int warningColor;
    private int normalColor;

    private int columnNum;
    private List<StepFreq> freqList;
    /**
     * Holds the touch rectangles from the last drawScatter, one per reading at the same index.
     * onTouch reads them.
     */
    private List<PointRecord> recordList;

    private ColumnClickListener columnClickListener;

    public void setColumnClickListener(ColumnClickListener columnClickListener) {
        this.columnClickListener = columnClickListener;
    }

    public StepFreqScatterView(Context context) {
        this(context, null);
    }

    public StepFreqScatterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepFreqScatterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StepFreqScatterView);
        int attrCount = array.getIndexCount();

        for (int i = 0; i < attrCount; i++) {
            int attr = array.getIndex(i);

            if (attr == R.styleable.StepFreqScatterView_step_freq_alert_color) {
                alertColor = array.getColor(R.styleable.StepFreqScatterView_step_freq_alert_color, defaultColor);
            } else if (attr == R.styleable.StepFreqScatterView_step_freq_lab_color) {
                labColor = array.getColor(R.styleable.StepFreqScatterView_step_freq_lab_color, defaultColor);
            } else if (attr == R.styleable.StepFreqScatterView_step_freq_lab_interval) {
                labInterval = array.getDimensionPixelOffset(R.styleable.StepFreqScatterView_step_freq_lab_interval, defaultSize);
            } else if (attr == R.styleable.StepFreqScatterView_step_freq_lab_size) {
                labSize = array.getDimensionPixelOffset(R.styleable.StepFreqScatterView_step_freq_lab_size, defaultSize);
            } else if (attr == R.styleable.StepFreqScatterView_step_freq_line_color) {
                lineColor = array.getColor(R.styleable.StepFreqScatterView_step_freq_line_color, defaultColor);
            } else if (attr == R.styleable.StepFreqScatterView_step_freq_normal_color) {
                normalColor = array.getColor(R.styleable.StepFreqScatterView_step_freq_normal_color, defaultColor);
            } else if (attr == R.styleable.StepFreqScatterView_step_freq_side_lab_color) {
                sideLabColor = array.getColor(R.styleable.StepFreqScatterView_step_freq_side_lab_color, defaultColor);
            } else if (attr == R.styleable.StepFreqScatterView_step_freq_side_lab_size) {
                sideLabSize = array.getDimensionPixelOffset(R.styleable.StepFreqScatterView_step_freq_side_lab_size, defaultSize);
            } else if (attr == R.styleable.StepFreqScatterView_step_freq_warning_color) {
                warningColor = array.getColor(R.styleable.StepFreqScatterView_step_freq_warning_color, defaultColor);
            }
        }

        array.recycle();
        // Registers the view as its own touch listener, so presses reach onTouch.
        setOnTouchListener(this);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        drawLab(canvas);
        drawMark(canvas);
        drawScatter(canvas);
    }

    private void drawLab(Canvas canvas) {
        if (lab == null) return;

        canvas.save();
        canvas.translate(0, getHeight());

        int fixedButtom = 180;
        int showWidth = getWidth() - fixedButtom;
        // Integer division: with a width of 1000 and 5 labels, 820 / 4 gives 205. With one label
        // no interval is needed, so it stays 0.
        float interval = lab.length > 1 ? showWidth / (lab.length - 1) : 0;

        mPaint.setTextSize(labSize);
        mPaint.setColor(labColor);

        for (int i = 0; i < lab.length; i ++) {

            if (i == 0) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(lab[i], mPaint.measureText(lab[i]) + 30,
                    - getTxtBaseLine(labSize), mPaint);
            } else if (i == lab.length - 1) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(lab[i], getWidth() - 150, - getTxtBaseLine(labSize), mPaint);
            } else {
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Each middle label is centered at i * interval + 30, where 180 / 6 is integer
                // division. With 5 labels over a width of 1000, they center at 235, 440 and 645.
                canvas.drawText(lab[i], i * interval + fixedButtom / 6, - getTxtBaseLine(labSize), mPaint);
            }
        }

        canvas.restore();
    }

    private void drawMark(Canvas canvas) {
        if (sideLab == null) return;

        float labMark = getTxtHigh(labSize) + labInterval;
        float canvasHeight = getHeight() - labMark;

        mPaint.setTextAlign(Paint.Align.RIGHT);
        mPaint.setTextSize(sideLabSize);

        canvas.save();
        canvas.translate(0, getHeight());

        for (int i = 0; i < sideLab.length; i++) {

            mPaint.setColor(lineColor);
            canvas.drawLine(0, - labMark - i * canvasHeight / sideLab.length, getWidth(),
                    - labMark - i * canvasHeight / sideLab.length, mPaint);

            mPaint.setColor(sideLabColor);
            canvas.drawText(sideLab[i], getWidth(),
                    - labMark - i * canvasHeight / sideLab.length - getTxtBaseLine(sideLabSize), mPaint);
        }

        canvas.restore();
    }

    private void drawScatter(Canvas canvas) {
        if (columnNum <= 0 || freqList == null || freqList.isEmpty()) {
            // Clearing the rectangles keeps presses from matching dots that are no longer drawn.
            if (recordList != null) recordList.clear();
            return;
        }

        float fixedButtom = 180;
        float showWidth = getWidth() - fixedButtom;
        // Float division, so 820 px over 100 columns gives 8.2 with nothing lost.
        float columnWidth = showWidth / columnNum;

        float labMark = getTxtHigh(labSize) + labInterval;

        mPaint.setStyle(Paint.Style.FILL);

        canvas.save();
        canvas.translate(0, getHeight());

        if (recordList == null) recordList = new ArrayList<>();
        recordList.clear();

        for (int i = 0; i < freqList.size(); i++) {

            StepFreq stepFreq = freqList.get(i);
            // Starts 30 px in and adds the reading's interval index times the column width; the
            // dot is centered within its column.
            float left = fixedButtom / 6 + stepFreq.getInterval() * columnWidth;

            // A frequency of 185 or more uses the alert color, 93 to 184 the normal color, and
            // anything lower the warning color.
            if (stepFreq.getCurrentStepFreq() >= 185) {
                mPaint.setColor(alertColor);
            }else if (stepFreq.getCurrentStepFreq() >= 93 && stepFreq.getCurrentStepFreq() < 185) {
                mPaint.setColor(normalColor);
            }else {
                mPaint.setColor(warningColor);
            }
            int pxHeight = stepFreq.getCurrentStepFreq();
            // A frequency of 184 maps to the full chart height, so with a height of 500 and
            // labMark 50, 92 gives 225 px. With 5 side labels the step below shrinks this to 180,
            // which puts 184 on the top grid line at 360.
            float yPoint = (pxHeight / 184.f) * (getHeight() - labMark);
            // The (n-1)/n step is skipped until setSideLab has been called.
            if (sideLab != null) yPoint = (yPoint * (sideLab.length-1))/sideLab.length;

            // A dot that would rise above the chart is pinned 10 px below its top. With 5 side
            // labels, this takes a frequency above 230.
            if (yPoint > getHeight() - labMark) {
                yPoint = getHeight() - labMark - 10;
            }

            // The y value is negated because the origin sits at the bottom edge.
            canvas.drawCircle(left + columnWidth / 2, - labMark - yPoint, 7f, mPaint);

            PointRecord pointRecord = new PointRecord();
            // The rectangle uses untranslated view coordinates to match touch events. It is the
            // column widened 10 px on each side and, vertically, the dot's center plus or minus
            // half a column width and 30 px.
            pointRecord.left = left - 10;
            pointRecord.right = left + columnWidth + 10;
            pointRecord.top = getHeight() - labMark - yPoint - columnWidth / 2 - 30;
            pointRecord.bottom = getHeight() - labMark - yPoint + columnWidth / 2 + 30;
            // Records are added in freqList order, so each index matches its reading's position.
            recordList.add(pointRecord);
        }

        canvas.restore();
    }

    /**
     * Returns the line height at the given size and sets the Paint's text size as a side effect.
     */
    private float getTxtHigh(int labSize) {
        mPaint.setTextSize(labSize);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return metrics.descent - metrics.ascent - metrics.leading;
    }

    /**
     * Returns the font's bottom extent below the baseline, which callers subtract to raise text.
     */
    private float getTxtBaseLine(int labSize) {
        mPaint.setTextSize(labSize);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return metrics.bottom;
    }

    public void setLab(String[] lab) {
        this.lab = lab;
        invalidate();
    }

    public void setSideLab(String[] sideLab) {
        this.sideLab = sideLab;
        invalidate();
    }

    public void setColumnNum(int columnNum) {
        if (columnNum <= 0) return;

        this.columnNum = columnNum;
        invalidate();
    }

    public void setSelectNum(int selectNum) {
        // A negative value is ignored.
        if (selectNum < 0) return;

        this.selectNum = selectNum;
        invalidate();
    }

    public void setScatterList(List<StepFreq> freqList) {
        // Each new list resets the selection to -1.
        this.selectNum = -1;
        this.freqList = freqList;
        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the first press is tested, and any other action falls through to return true.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            float x = event.getX();
            float y = event.getY();

            if (recordList != null && !recordList.isEmpty()) {

                for (int i = 0; i < recordList.size(); i++) {
                    PointRecord pointRecord = recordList.get(i);

                    // The x bounds are inclusive and the y bounds exclusive. The first match in
                    // list order wins, so overlapping areas report the earlier reading.
                    if (x >= pointRecord.left && x <= pointRecord.right && y < pointRecord.bottom && y > pointRecord.top) {

                        // With no listener set, the loop keeps checking but reports nothing.
                        if (columnClickListener != null) {
                            columnClickListener.clickListener(i);
                            return true;
                        }
                    }
                }
            }
        }

        // Every touch event is consumed, hit or not.
        return true;
    }

    class PointRecord {
        float left;
        float right;
        float top;
        float bottom;
    }

    /**
     * Receives the index of the pressed dot in the list given to setScatterList.
     */
    public interface ColumnClickListener {
        void clickListener(int position);
    }
}
