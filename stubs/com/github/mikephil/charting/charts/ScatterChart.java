// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/** One shape per entry, centred on its point. */
public class ScatterChart extends BarLineChartBase<ScatterData> {
    public enum ScatterShape { SQUARE, CIRCLE, TRIANGLE, CROSS, X, CHEVRON_UP, CHEVRON_DOWN }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (IScatterDataSet set : mData.getDataSets()) {
            float r = dp(set.getScatterShapeSize()) / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!revealed(e)) continue;
                float x = px(e.getX()), y = py(e.getY(), set.getAxisDependency());
                mPaint.setColor(set.getColor(i));
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setStrokeWidth(dp(1.5f));
                Path p = new Path();
                switch (set.getScatterShape()) {
                    case CIRCLE:
                        canvas.drawCircle(x, y, r, mPaint);
                        break;
                    case TRIANGLE:
                        p.moveTo(x, y - r);
                        p.lineTo(x + r, y + r);
                        p.lineTo(x - r, y + r);
                        p.close();
                        canvas.drawPath(p, mPaint);
                        break;
                    case CROSS:
                        canvas.drawLine(x - r, y, x + r, y, mPaint);
                        canvas.drawLine(x, y - r, x, y + r, mPaint);
                        break;
                    case X:
                        canvas.drawLine(x - r, y - r, x + r, y + r, mPaint);
                        canvas.drawLine(x - r, y + r, x + r, y - r, mPaint);
                        break;
                    case CHEVRON_UP:
                    case CHEVRON_DOWN:
                        float d = set.getScatterShape() == ScatterShape.CHEVRON_UP ? r : -r;
                        canvas.drawLine(x - r, y + d / 2f, x, y - d / 2f, mPaint);
                        canvas.drawLine(x, y - d / 2f, x + r, y + d / 2f, mPaint);
                        break;
                    default:
                        canvas.drawRect(x - r, y - r, x + r, y + r, mPaint);
                }
                // When a hole radius is set but the hole colour is COLOR_NONE, nothing extra is
                // drawn here. The library instead draws the shape as a ring with a transparent
                // centre.
                if (set.getScatterShapeHoleRadius() > 0f && set.getScatterShapeHoleColor() != ScatterDataSet.COLOR_NONE) {
                    mPaint.setColor(set.getScatterShapeHoleColor());
                    canvas.drawCircle(x, y, Math.min(r, dp(set.getScatterShapeHoleRadius())), mPaint);
                }
                drawValue(canvas, set, e, x, y - r);
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h, Entry e) {
        IScatterDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        drawCrossHair(canvas, set.getHighLightColor(), px(e.getX()), py(e.getY(), set.getAxisDependency()),
                set.isHorizontalHighlightIndicatorEnabled());
    }
}
