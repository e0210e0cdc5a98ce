/*
 * Draws a sleep chart with three passes: a row of time labels along the bottom, grid lines with
 * right-aligned labels above that row, and one filled rectangle per sleep record. Colors and text
 * sizes are read once from layout attributes, and the data comes from setters that each call
 * invalidate. Every pass shares one Paint and moves the origin to the bottom edge, so it works
 * upward with negative y.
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
import com.pelrorel.watch_app.been.SleepScatter;
import com.pelrorel.watch_app.common.SleepType;

import java.util.List;

public class SleepScatterView extends View {

    private Paint mPaint;
    /**
     * The loop below visits only attributes that carry a value, so an attribute left out of the
     * layout keeps its field at 0, not these defaults; a color of 0 is fully transparent.
     */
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

    private int deepSleepColor;
    private int lightSleepColor;
    private int blinkColor;
    private int soberColor;

    /**
     * A record's flag time is a column index into this many equal columns; while it is 0, nothing
     * is plotted.
     */
    private int columnNum;
    private List<SleepScatter> scatterList;

    public SleepScatterView(Context context) {
        this(context, null);
    }

    public SleepScatterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepScatterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SleepScatterView);
        int attrCount = array.getIndexCount();

        for (int i = 0; i < attrCount; i++) {
            int attr = array.getIndex(i);

            if (attr == R.styleable.SleepScatterView_sleep_scatter_blink_color) {
                blinkColor = array.getColor(R.styleable.SleepScatterView_sleep_scatter_blink_color, defaultColor);
            } else if (attr == R.styleable.SleepScatterView_sleep_scatter_deep_color) {
                deepSleepColor = array.getColor(R.styleable.SleepScatterView_sleep_scatter_deep_color, defaultColor);
            } else if (attr == R.styleable.SleepScatterView_sleep_scatter_lab_color) {
                labColor = array.getColor(R.styleable.SleepScatterView_sleep_scatter_lab_color, defaultColor);
            } else if (attr == R.styleable.SleepScatterView_sleep_scatter_lab_interval) {
                labInterval = array.getDimensionPixelOffset(R.styleable.SleepScatterView_sleep_scatter_lab_interval, defaultSize);
            } else if (attr == R.styleable.SleepScatterView_sleep_scatter_lab_size) {
                labSize = array.getDimensionPixelOffset(R.styleable.SleepScatterView_sleep_scatter_lab_size, defaultSize);
            } else if (attr == R.styleable.SleepScatterView_sleep_scatter_light_color) {
                lightSleepColor = array.getColor(R.styleable.SleepScatterView_sleep_scatter_light_color, defaultColor);
            } else if (attr == R.styleable.SleepScatterView_sleep_scatter_line_color) {
                lineColor = array.getColor(R.styleable.SleepScatterView_sleep_scatter_line_color, defaultColor);
            } else if (attr == R.styleable.SleepScatterView_sleep_scatter_sideLab_color) {
                sideLabColor = array.getColor(R.styleable.SleepScatterView_sleep_scatter_sideLab_color, defaultColor);
            } else if (attr == R.styleable.SleepScatterView_sleep_scatter_sideLab_size) {
                sideLabSize = array.getDimensionPixelOffset(R.styleable.SleepScatterView_sleep_scatter_sideLab_size, defaultSize);
            } else if (attr == R.styleable.SleepScatterView_sleep_scatter_sober_color) {
                soberColor = array.getColor(R.styleable.SleepScatterView_sleep_scatter_sober_color, defaultColor);
            }
        }

        // Returns the TypedArray to its pool, so it must come after every read above.
        array.recycle();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Grid lines are drawn before records, so the rectangles paint over the lines they cross.
        drawLab(canvas);
        drawMark(canvas);
        drawScatter(canvas);
    }

    private void drawLab(Canvas canvas) {
        if (lab == null) return;

        int fixedButtom = 180;
        // Only the middle labels are spread over this width; the first and last labels use fixed
        // offsets instead.
        int showWidth = getWidth() - fixedButtom;
        // Integer division before widening: with a width of 1000 and 4 labels, 820 / 3 gives 273,
        // not 273.33. With one label no interval is needed, so it stays 0.
        float interval = lab.length > 1 ? showWidth / (lab.length - 1) : 0;

        mPaint.setTextSize(labSize);
        mPaint.setColor(labColor);

        canvas.save();
        // Moves the origin to the bottom-left corner; restore below undoes it before the next pass
        // translates again.
        canvas.translate(0, getHeight());

        for (int i = 0; i < lab.length; i ++) {

            if (i == 0) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                // Right-aligned at its own width plus 30, so the text starts 30 px in. Raising the
                // baseline by the font's bottom metric keeps descenders inside the view.
                canvas.drawText(lab[i], mPaint.measureText(lab[i]) + 30,
                    - getTxtBaseLine(labSize), mPaint);
            } else if (i == lab.length - 1) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                // The right edge sits 150 px from the view's right edge, at 850 for a width of
                // 1000.
                canvas.drawText(lab[i], getWidth() - 150, - getTxtBaseLine(labSize), mPaint);
            } else {
                mPaint.setTextAlign(Paint.Align.CENTER);
                // With 4 labels over a width of 1000, the two middle labels center at 273 and 546,
                // with no left offset.
                canvas.drawText(lab[i], i * interval, - getTxtBaseLine(labSize), mPaint);
            }
        }

        canvas.restore();
    }

    private void drawMark(Canvas canvas) {
        if (sideLab == null) return;

        // This is the height of the bottom label row plus its gap, and the grid and records start
        // this far up. getTxtHigh sets the text size to labSize, so sideLabSize is set only after
        // this call.
        float labMark = getTxtHigh(labSize) + labInterval;
        float canvasHeight = getHeight() - labMark;
        // For example, a height of 500, labMark 50 and 5 side labels give 90 px steps, so lines
        // sit 50, 140, 230, 320 and 410 px above the bottom.
        float interval = canvasHeight / sideLab.length;

        mPaint.setTextAlign(Paint.Align.RIGHT);
        mPaint.setTextSize(sideLabSize);

        canvas.save();
        canvas.translate(0, getHeight());

        for (int i = 0; i < sideLab.length; i++) {

            mPaint.setColor(lineColor);
            canvas.drawLine(0, - labMark - i * interval, getWidth(),
                    - labMark - i * interval, mPaint);

            mPaint.setColor(sideLabColor);
            // The label's right edge is at the view's right edge, with its lowest extent just
            // above its line.
            canvas.drawText(sideLab[i], getWidth(),
                    - labMark - i * interval - getTxtBaseLine(sideLabSize), mPaint);
        }

        canvas.restore();
    }

    private void drawScatter(Canvas canvas) {
        if (columnNum <= 0 || scatterList == null || scatterList.isEmpty() || sideLab == null) return;

        int fixedButtom = 180;
        int showWidth = getWidth() - fixedButtom;
        // Integer division: 820 px over 100 columns gives 8, so up to columnNum - 1 px stay
        // unused.
        float columnWidth = showWidth / columnNum;

        float labMark = getTxtHigh(labSize) + labInterval;
        float canvasHeight = getHeight() - labMark;
        // Nothing is drawn until setSideLab has been called. Each band is one fifth of the chart
        // height per side label
        // slot, and sleep states fill the bottom four bands.
        float columnHeight = canvasHeight / sideLab.length;

        mPaint.setStyle(Paint.Style.FILL);

        canvas.save();
        canvas.translate(0, getHeight());

        for (int i = 0; i < scatterList.size(); i++) {

            SleepScatter sleepScatter = scatterList.get(i);
            // Columns start 30 px in, level with the first label's left edge. A flag time of 10
            // with 8 px columns gives a left edge at 110.
            float left = 30 + sleepScatter.getFlagTime() * columnWidth;

            // Deep sleep fills the band just above the label row, light sleep the next band and
            // blink the third. Any other type, sober included, takes the fourth band. With labMark
            // 50 and 90 px bands, deep sleep spans y -140 to -50.
            if (sleepScatter.getSleepType() == SleepType.deepSleep) {

                mPaint.setColor(deepSleepColor);
                canvas.drawRect(new Rect((int) left, (int)(- labMark - columnHeight),
                        (int)(left + columnWidth), (int)(- labMark)), mPaint);

            }else if (sleepScatter.getSleepType() == SleepType.lightSleep) {

                mPaint.setColor(lightSleepColor);
                canvas.drawRect(new Rect((int) left, (int)(- labMark - 2 * columnHeight),
                        (int)(left + columnWidth), (int)(- labMark - columnHeight)), mPaint);

            }else if (sleepScatter.getSleepType() == SleepType.blink) {

                mPaint.setColor(blinkColor);
                canvas.drawRect(new Rect((int) left, (int)(- labMark - 3 * columnHeight),
                        (int)(left + columnWidth), (int)(- labMark - 2 * columnHeight)), mPaint);

            } else {

                mPaint.setColor(soberColor);
                canvas.drawRect(new Rect((int) left, (int)(- labMark - 4 * columnHeight),
                        (int)(left + columnWidth), (int)(- labMark - 3 * columnHeight)), mPaint);
            }

        }

        canvas.restore();
    }

    /**
     * Returns the line height, which is descent minus the negative ascent, less leading. It also
     * sets the shared Paint's text size.
     */
    private float getTxtHigh(int labSize) {
        mPaint.setTextSize(labSize);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return metrics.descent - metrics.ascent - metrics.leading;
    }

    /**
     * Returns how far the lowest glyph extent falls below the baseline, and callers subtract it to
     * rest text on a line. It also sets the Paint's text size.
     */
    private float getTxtBaseLine(int labSize) {
        mPaint.setTextSize(labSize);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return metrics.bottom;
    }

    public void setColumnNum(int columnNum) {
        // A count that is not positive is ignored, so the earlier value stays.
        if (columnNum <= 0) return;

        this.columnNum = columnNum;
        invalidate();
    }

    public void setLab(String[] lab) {
        this.lab = lab;
        invalidate();
    }

    public void setSideLab(String[] sideLab) {
        // This array sets both the grid and the band height.
        this.sideLab = sideLab;
        invalidate();
    }

    public void setScatterList(List<SleepScatter> scatterList) {
        // The list reference is stored as given, so later changes to it appear on the next redraw.
        this.scatterList = scatterList;
        invalidate();
    }
}
