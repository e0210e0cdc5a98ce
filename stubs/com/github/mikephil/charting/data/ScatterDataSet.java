// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

/** Points drawn as a shape of the given size (dp), with an optional hole of another colour. */
public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {
    public static final int COLOR_NONE = 1122867;

    private ScatterChart.ScatterShape mShape = ScatterChart.ScatterShape.SQUARE;
    private float mShapeSize = 15f;
    private float mHoleRadius;
    private int mHoleColor = COLOR_NONE;
    private boolean mDrawHorizontalHighlight = true;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) { mShape = shape; }
    @Override public ScatterChart.ScatterShape getScatterShape() { return mShape; }
    public void setScatterShapeSize(float size) { mShapeSize = size; }
    @Override public float getScatterShapeSize() { return mShapeSize; }
    public void setScatterShapeHoleRadius(float radius) { mHoleRadius = radius; }
    @Override public float getScatterShapeHoleRadius() { return mHoleRadius; }
    public void setScatterShapeHoleColor(int color) { mHoleColor = color; }
    @Override public int getScatterShapeHoleColor() { return mHoleColor; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlight = enabled; }
    @Override public boolean isHorizontalHighlightIndicatorEnabled() { return mDrawHorizontalHighlight; }
}
