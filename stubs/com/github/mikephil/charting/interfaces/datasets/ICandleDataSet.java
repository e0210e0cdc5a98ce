// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

public interface ICandleDataSet extends IDataSet<CandleEntry> {
    float getBarSpace();

    int getIncreasingColor();

    Paint.Style getIncreasingPaintStyle();

    int getDecreasingColor();

    Paint.Style getDecreasingPaintStyle();

    int getNeutralColor();

    int getShadowColor();

    float getShadowWidth();

    boolean isHorizontalHighlightIndicatorEnabled();
}
