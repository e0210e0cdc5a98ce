// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

/** Candles one x unit wide less the set's bar space on each side. */
public class CandleStickChart extends BarLineChartBase<CandleData> {

    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandleStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xSpace() { return 0.5f; }

    @Override
    protected float halfEntryWidth() { return 0.5f; }

    @Override
    protected float entryTop(Entry e) { return ((CandleEntry) e).getHigh(); }

    @Override
    protected void drawData(Canvas canvas) {
        for (ICandleDataSet set : mData.getDataSets()) {
            YAxis.AxisDependency dep = set.getAxisDependency();
            for (int i = 0; i < set.getEntryCount(); i++) {
                CandleEntry e = set.getEntryForIndex(i);
                if (!revealed(e)) continue;
                int color;
                Paint.Style style = Paint.Style.FILL;
                if (e.getClose() > e.getOpen()) {
                    color = set.getIncreasingColor();
                    style = set.getIncreasingPaintStyle();
                } else if (e.getClose() < e.getOpen()) {
                    color = set.getDecreasingColor();
                    style = set.getDecreasingPaintStyle();
                } else {
                    color = set.getNeutralColor();
                }
                float x = px(e.getX());
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getShadowWidth()));
                mPaint.setColor(set.getShadowColor() == CandleDataSet.COLOR_SKIP ? color : set.getShadowColor());
                // This stub draws the shadow as one line from high to low behind the body, so it
                // shows through a hollow (stroked) body. MPAndroidChart instead draws two
                // segments, from the high down to the body and from the body down to the low.
                canvas.drawLine(x, py(e.getHigh(), dep), x, py(e.getLow(), dep), mPaint);
                float left = px(e.getX() - 0.5f + set.getBarSpace()), right = px(e.getX() + 0.5f - set.getBarSpace());
                float top = py(Math.max(e.getOpen(), e.getClose()), dep), bottom = py(Math.min(e.getOpen(), e.getClose()), dep);
                mPaint.setColor(color);
                if (e.getOpen() == e.getClose()) {
                    canvas.drawLine(left, top, right, top, mPaint);
                } else {
                    mPaint.setStyle(style);
                    canvas.drawRect(left, top, right, bottom, mPaint);
                }
                drawValue(canvas, set, e, x, py(e.getHigh(), dep));
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h, Entry e) {
        ICandleDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        drawCrossHair(canvas, set.getHighLightColor(), px(e.getX()), py(e.getY(), set.getAxisDependency()),
                set.isHorizontalHighlightIndicatorEnabled());
    }
}
