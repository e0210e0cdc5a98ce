// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

/**
 * Candles: a shadow line from low to high and a body from open to close, in the increasing colour when
 * close is above open, the decreasing one when below and the neutral one when equal. A colour of
 * 1122867 (the "not set" value) falls back to the set colour.
 */
public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {
    public static final int COLOR_SKIP = 1122867;

    private float mBarSpace = 0.1f;
    private int mIncreasingColor = COLOR_SKIP;
    private int mDecreasingColor = COLOR_SKIP;
    private int mNeutralColor = COLOR_SKIP;
    private int mShadowColor = COLOR_SKIP;
    private float mShadowWidth = 1.5f;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;
    private boolean mDrawHorizontalHighlight = true;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    public void setBarSpace(float space) { mBarSpace = Math.max(0f, Math.min(0.45f, space)); }
    @Override public float getBarSpace() { return mBarSpace; }
    public void setIncreasingColor(int color) { mIncreasingColor = color; }
    @Override public int getIncreasingColor() { return pick(mIncreasingColor); }
    public void setDecreasingColor(int color) { mDecreasingColor = color; }
    @Override public int getDecreasingColor() { return mDecreasingColor == COLOR_SKIP ? Color.RED : mDecreasingColor; }
    public void setNeutralColor(int color) { mNeutralColor = color; }
    @Override public int getNeutralColor() { return pick(mNeutralColor); }
    public void setShadowColor(int color) { mShadowColor = color; }
    @Override public int getShadowColor() { return mShadowColor; }
    public void setShadowWidth(float width) { mShadowWidth = width; }
    @Override public float getShadowWidth() { return mShadowWidth; }
    public void setIncreasingPaintStyle(Paint.Style style) { mIncreasingPaintStyle = style; }
    @Override public Paint.Style getIncreasingPaintStyle() { return mIncreasingPaintStyle; }
    public void setDecreasingPaintStyle(Paint.Style style) { mDecreasingPaintStyle = style; }
    @Override public Paint.Style getDecreasingPaintStyle() { return mDecreasingPaintStyle; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlight = enabled; }
    @Override public boolean isHorizontalHighlightIndicatorEnabled() { return mDrawHorizontalHighlight; }

    private int pick(int color) { return color == COLOR_SKIP ? getColor() : color; }

    @Override
    protected float low(CandleEntry e) { return e.getLow(); }

    @Override
    protected float high(CandleEntry e) { return e.getHigh(); }
}
