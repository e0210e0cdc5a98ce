// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its range (from the data unless set), its labels and how its lines are drawn. */
public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected ValueFormatter mValueFormatter;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected float[] mGridDash;
    public float mAxisMinimum;
    public float mAxisMaximum;
    /**
     * Both default colours differ from the library, which starts grid lines and axis lines as
     * Color.GRAY.
     */
    public int mGridColor = 0xFFDDDDDD;
    public int mAxisLineColor = 0xFF999999;

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }
    public ValueFormatter getValueFormatter() { return mValueFormatter; }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public int getLabelCount() { return mLabelCount; }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void resetAxisMinimum() { mCustomAxisMin = false; }
    public void resetAxisMaximum() { mCustomAxisMax = false; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public float getAxisMaximum() { return mAxisMaximum; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new float[]{lineLength, spaceLength, phase};
    }

    public float[] getGridDash() { return mGridDash; }

    /** Takes the range from the data where none was set; min and max are then apart by at least 1. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        // On a zero range only one end moves by 1 here, while the library's AxisBase widens both
        // ends by 1. So a flat value of 5 gives 5..6 here rather than 4..6.
        if (max - min == 0f) {
            if (!mCustomAxisMax) max += 1f; else if (!mCustomAxisMin) min -= 1f; else max += 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** Values at which labels and grid lines stand. */
    public float[] labelValues() {
        float min = mAxisMinimum, max = mAxisMaximum, range = max - min;
        if (mForceLabels || range <= 0f) {
            float[] v = new float[mLabelCount];
            for (int i = 0; i < v.length; i++) v[i] = min + range * i / (mLabelCount - 1);
            return v;
        }
        float step = range / mLabelCount;
        if (mGranularityEnabled) step = Math.max(step, mGranularity);
        // The step snaps to 1, 2, 2.5, 5 or 10 times a power of ten. The library rounds it to one
        // significant digit and lifts it to the next power of ten only above 5, so a raw step of
        // 3.3 gives 5 here and 3 in the library.
        step = nice(step);
        if (mGranularityEnabled) step = (float) Math.ceil(step / mGranularity - 1e-4f) * mGranularity;
        float first = (float) Math.ceil(min / step - 1e-4f) * step;
        int n = (int) Math.floor((max - first) / step + 1e-4f) + 1;
        float[] v = new float[Math.max(n, 0)];
        for (int i = 0; i < v.length; i++) v[i] = first + step * i;
        return v;
    }

    /** The smallest of 1, 2, 2.5 and 5 times a power of ten that is not below the value. */
    private static float nice(float value) {
        double base = Math.pow(10, Math.floor(Math.log10(value)));
        for (double m : new double[]{1, 2, 2.5, 5, 10}) {
            if (m * base >= value * (1 - 1e-4)) return (float) (m * base);
        }
        return value;
    }

    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) return mValueFormatter.getAxisLabel(value, this);
        return ValueFormatter.plain(value);
    }
}
