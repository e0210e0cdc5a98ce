// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Charts on an x axis and a left and right y axis. Each axis takes its range from the data sets that
 * depend on it unless a minimum/maximum was set; labels, grid lines and axis lines are drawn as the
 * axes say, then the subclass draws its data in the content rectangle.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The grid background is on by default in this stub. In the library it is off until
     * setDrawGridBackground(true) is called.
     */
    protected boolean mDrawGridBackground = true;
    protected int mGridBackgroundColor = 0xFFF0F0F0;
    protected boolean mDrawBorders;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoom;
    protected boolean mDoubleTapToZoom = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public YAxis getAxis(YAxis.AxisDependency dependency) { return dependency == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { mGridBackgroundColor = color; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoom = enabled; }

    /** Space added on both sides of the data's x range so edge entries are drawn whole. */
    protected float xSpace() { return 0f; }

    /** Half the width, in x units, that an entry covers for drawing and touching. */
    protected float halfEntryWidth() { return 0f; }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlight(Canvas canvas, Highlight h, Entry e);

    /** Top value an entry reaches, used to pick among entries of several sets at one x. */
    protected float entryTop(Entry e) { return e.getY(); }

    public void calcMinMax() {
        float space = xSpace();
        mXAxis.calculate(mData.getXMin() - space, mData.getXMax() + space);
        calcY(mAxisLeft);
        calcY(mAxisRight);
    }

    private void calcY(YAxis axis) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() == 0 || set.getAxisDependency() != axis.getAxisDependency()) continue;
            min = Math.min(min, set.getYMin());
            max = Math.max(max, set.getYMax());
        }
        if (min == Float.MAX_VALUE) {
            min = mData.getYMin();
            max = mData.getYMax();
        }
        float range = Math.abs(max - min);
        axis.calculate(min - range * 0.1f, max + range * 0.1f);
    }

    /** Pixel x of an x value. */
    public float px(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return mContent.left + (x - mXAxis.mAxisMinimum) / range * mContent.width();
    }

    /** Pixel y of a y value on the axis of the data set. */
    public float py(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        float animated = axis.mAxisMinimum + (y - axis.mAxisMinimum) * mPhaseY;
        return mContent.bottom - (animated - axis.mAxisMinimum) / range * mContent.height();
    }

    private float axisY(YAxis axis, float v) {
        return mContent.bottom - (v - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * mContent.height();
    }


    /** Whether the reveal animation has reached the entry yet. */
    protected boolean revealed(Entry e) {
        return e.getX() <= mXAxis.mAxisMinimum + (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * mPhaseX + 1e-4f;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) return 0f;
        mTextPaint.setTextSize(sp(axis.getTextSize()));
        float w = 0f;
        for (float v : axis.labelValues()) w = Math.max(w, mTextPaint.measureText(axis.getFormattedLabel(v)));
        return w + dp(axis.getXOffset()) + dp(4f);
    }

    private void layoutContent() {
        float top = dp(10f), bottom = dp(10f);
        float left = Math.max(dp(10f), labelWidth(mAxisLeft)), right = Math.max(dp(10f), labelWidth(mAxisRight));
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(sp(mXAxis.getTextSize()));
            float h = mTextPaint.getFontSpacing() + dp(mXAxis.getYOffset());
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) bottom += h;
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) top += h;
        }
        if (legendShown()) {
            mTextPaint.setTextSize(sp(mLegend.getTextSize()));
            bottom += mTextPaint.getFontSpacing() + dp(mLegend.getYOffset());
        }
        mContent.set(left, top, Math.max(left + 1f, getWidth() - right), Math.max(top + 1f, getHeight() - bottom));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        layoutContent();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        drawXAxis(canvas);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(0xFF000000);
            canvas.drawRect(mContent, mPaint);
        }
        int save = canvas.save();
        canvas.clipRect(mContent.left - dp(8f), mContent.top - dp(8f), mContent.right + dp(8f), mContent.bottom + dp(1f));
        drawData(canvas);
        if (mHighlight != null) {
            Entry e = mData.getEntryForHighlight(mHighlight);
            if (e != null) drawHighlight(canvas, mHighlight, e);
        }
        canvas.restoreToCount(save);
    }

    private void gridPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(axis.mGridColor);
        float[] dash = axis.getGridDash();
        mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float[] values = axis.labelValues();
        if (axis.isDrawGridLinesEnabled()) {
            gridPaint(axis);
            for (float v : values) {
                float y = axisY(axis, v);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            mPaint.setPathEffect(null);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(axis.mAxisLineColor);
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        if (!axis.isDrawLabelsEnabled()) return;
        mTextPaint.setTextSize(sp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        mTextPaint.setTextAlign(left == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float x;
        if (left) x = inside ? mContent.left + dp(axis.getXOffset()) : mContent.left - dp(axis.getXOffset()) - dp(4f);
        else x = inside ? mContent.right - dp(axis.getXOffset()) : mContent.right + dp(axis.getXOffset()) + dp(4f);
        x = Math.max(0f, Math.min(getWidth(), x));
        float half = (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        for (float v : values) {
            canvas.drawText(axis.getFormattedLabel(v), x, axisY(axis, v) - half + dp(axis.getYOffset()), mTextPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        float[] values = mXAxis.labelValues();
        if (mXAxis.isDrawGridLinesEnabled()) {
            gridPaint(mXAxis);
            for (float v : values) canvas.drawLine(px(v), mContent.top, px(v), mContent.bottom, mPaint);
            mPaint.setPathEffect(null);
        }
        XAxis.XAxisPosition p = mXAxis.getPosition();
        boolean bottom = p != XAxis.XAxisPosition.TOP && p != XAxis.XAxisPosition.TOP_INSIDE;
        boolean top = p != XAxis.XAxisPosition.BOTTOM && p != XAxis.XAxisPosition.BOTTOM_INSIDE;
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mXAxis.mAxisLineColor);
            if (bottom) canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            if (top) canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
        }
        if (!mXAxis.isDrawLabelsEnabled()) return;
        mTextPaint.setTextSize(sp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float off = dp(mXAxis.getYOffset());
        for (float v : values) {
            String label = mXAxis.getFormattedLabel(v);
            if (label == null) continue;
            float x = px(v);
            float w = mTextPaint.measureText(label) / 2f;
            x = Math.max(w, Math.min(getWidth() - w, x));
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) canvas.drawText(label, x, mContent.bottom + off - mTextPaint.ascent(), mTextPaint);
            if (p == XAxis.XAxisPosition.BOTTOM_INSIDE) canvas.drawText(label, x, mContent.bottom - off - mTextPaint.descent(), mTextPaint);
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) canvas.drawText(label, x, mContent.top - off - mTextPaint.descent(), mTextPaint);
            if (p == XAxis.XAxisPosition.TOP_INSIDE) canvas.drawText(label, x, mContent.top + off - mTextPaint.ascent(), mTextPaint);
        }
    }

    /** Draws the value of each entry above its point where the set asks for values. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float x, float y) {
        // Values are drawn whenever the set enables them. The library also skips them once the
        // entry count reaches the chart's max visible value count, which is 100 by default.
        if (!set.isDrawValuesEnabled()) return;
        mTextPaint.setTextSize(sp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Values are always formatted with ValueFormatter.plain, whatever formatter the set has.
        // The library uses the set's own value formatter.
        canvas.drawText(com.github.mikephil.charting.formatter.ValueFormatter.plain(e.getY()), x, y - dp(4f), mTextPaint);
    }

    /** Vertical (and optionally horizontal) line through the selected point. */
    protected void drawCrossHair(Canvas canvas, int color, float x, float y, boolean horizontal) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(color);
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        if (horizontal) canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
    }

    @Override
    protected Highlight findHighlight(float touchX, float touchY) {
        if (mData == null || mContent.width() <= 1f) return null;
        float tolerance = Math.max(dp(20f), px(mXAxis.mAxisMinimum + halfEntryWidth()) - mContent.left);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(px(e.getX()) - touchX);
                if (dx > tolerance) continue;
                float dy = Math.abs(py(entryTop(e), set.getAxisDependency()) - touchY);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = makeHighlight(e, s, touchY, set.getAxisDependency());
                }
            }
        }
        return best;
    }

    protected Highlight makeHighlight(Entry e, int dataSetIndex, float touchY, YAxis.AxisDependency dependency) {
        return new Highlight(e.getX(), e.getY(), dataSetIndex);
    }
}
