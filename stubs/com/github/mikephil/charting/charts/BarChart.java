// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Bars from 0 to each entry's value; stacked entries draw one segment per value in the set's colours. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars;
    private boolean mHighlightFullBar;
    private final RectF mBar = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    public void setFitBars(boolean enabled) { mFitBars = enabled; invalidate(); }
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBar = enabled; }

    @Override
    protected float xSpace() { return mFitBars ? mData.getBarWidth() / 2f : 0f; }

    @Override
    protected float halfEntryWidth() { return mData.getBarWidth() / 2f; }

    /** Sets mBar to the segment from value a to value b of the bar at x. */
    private void bar(float x, float a, float b, YAxis.AxisDependency dep) {
        float half = mData.getBarWidth() / 2f;
        mBar.set(px(x - half), py(Math.max(a, b), dep), px(x + half), py(Math.min(a, b), dep));
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            YAxis.AxisDependency dep = set.getAxisDependency();
            YAxis axis = getAxis(dep);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (!revealed(e)) continue;
                if (mDrawBarShadow) {
                    mPaint.setColor(set.getBarShadowColor());
                    bar(e.getX(), axis.mAxisMinimum, axis.mAxisMaximum, dep);
                    canvas.drawRect(mBar, mPaint);
                }
                float[] vals = e.getYVals();
                if (vals == null) {
                    mPaint.setColor(set.getColor(i));
                    bar(e.getX(), 0f, e.getY(), dep);
                    canvas.drawRect(mBar, mPaint);
                } else {
                    float pos = 0f, neg = 0f;
                    for (int k = 0; k < vals.length; k++) {
                        mPaint.setColor(set.getColor(k));
                        if (vals[k] >= 0f) {
                            bar(e.getX(), pos, pos + vals[k], dep);
                            pos += vals[k];
                        } else {
                            bar(e.getX(), neg, neg + vals[k], dep);
                            neg += vals[k];
                        }
                        canvas.drawRect(mBar, mPaint);
                    }
                }
                float top = py(e.getY(), dep);
                // For a negative entry, top is the bar's lower end, so the label is drawn just
                // inside the bar. The library draws labels of negative values beneath the bar.
                drawValue(canvas, set, e, px(e.getX()), mDrawValueAboveBar ? top : top + sp(set.getValueTextSize()) + dp(6f));
            }
        }
    }

    @Override
    protected Highlight makeHighlight(Entry e, int dataSetIndex, float touchY, YAxis.AxisDependency dep) {
        float[] vals = ((BarEntry) e).getYVals();
        if (vals == null || mHighlightFullBar) return new Highlight(e.getX(), e.getY(), dataSetIndex);
        float pos = 0f, neg = 0f;
        for (int k = 0; k < vals.length; k++) {
            float from = vals[k] >= 0f ? pos : neg, to = from + vals[k];
            if (vals[k] >= 0f) pos = to; else neg = to;
            float a = py(Math.max(from, to), dep), b = py(Math.min(from, to), dep);
            if (touchY >= a && touchY <= b) return new Highlight(e.getX(), vals[k], dataSetIndex, k);
        }
        return new Highlight(e.getX(), e.getY(), dataSetIndex);
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h, Entry entry) {
        IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        BarEntry e = (BarEntry) entry;
        YAxis.AxisDependency dep = set.getAxisDependency();
        float[] vals = e.getYVals();
        if (vals != null && h.getStackIndex() >= 0 && h.getStackIndex() < vals.length) {
            float pos = 0f, neg = 0f;
            for (int k = 0; k <= h.getStackIndex(); k++) {
                float from = vals[k] >= 0f ? pos : neg;
                if (vals[k] >= 0f) pos += vals[k]; else neg += vals[k];
                if (k == h.getStackIndex()) bar(e.getX(), from, from + vals[k], dep);
            }
        } else {
            bar(e.getX(), 0f, e.getY(), dep);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getHighLightColor());
        // Alpha is fixed at 120 here. The library takes the highlight alpha from the data set
        // instead (setHighLightAlpha, 120 by default).
        mPaint.setAlpha(120);
        canvas.drawRect(mBar, mPaint);
        mPaint.setAlpha(255);
    }
}
