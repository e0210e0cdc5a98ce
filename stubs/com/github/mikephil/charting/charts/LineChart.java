// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Lines through the entries (straight, stepped or curved), optionally filled down to the fill line, with circles. */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() { return mData; }

    private float fillLine(ILineDataSet set) {
        if (set.getFillFormatter() != null) return set.getFillFormatter().getFillLinePosition(set, this);
        YAxis axis = getAxis(set.getAxisDependency());
        // With no fill formatter this fills to zero clamped into the axis range. The library's
        // default fill formatter can differ: for axis -10..50 and a set of 5..40 with no negative
        // data, this fills to 0, while the library fills to the axis minimum of -10.
        return Math.max(axis.mAxisMinimum, Math.min(0f, axis.mAxisMaximum));
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            YAxis.AxisDependency dep = set.getAxisDependency();
            List<float[]> pts = new ArrayList<>();
            List<Entry> shown = new ArrayList<>();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!revealed(e)) continue;
                pts.add(new float[]{px(e.getX()), py(e.getY(), dep)});
                shown.add(e);
            }
            if (pts.isEmpty()) continue;
            Path path = new Path();
            path.moveTo(pts.get(0)[0], pts.get(0)[1]);
            for (int i = 1; i < pts.size(); i++) {
                float[] a = pts.get(i - 1), b = pts.get(i);
                LineDataSet.Mode mode = set.getMode();
                if (mode == LineDataSet.Mode.STEPPED) {
                    path.lineTo(b[0], a[1]);
                    path.lineTo(b[0], b[1]);
                } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (a[0] + b[0]) / 2f;
                    path.cubicTo(mid, a[1], mid, b[1], b[0], b[1]);
                } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                    float[] p0 = pts.get(Math.max(0, i - 2)), p3 = pts.get(Math.min(pts.size() - 1, i + 1));
                    // The control points use a fixed 0.2 factor. The set's cubic intensity, which
                    // the library's renderer applies and which defaults to 0.2, is never read.
                    path.cubicTo(a[0] + (b[0] - p0[0]) * 0.2f, a[1] + (b[1] - p0[1]) * 0.2f,
                            b[0] - (p3[0] - a[0]) * 0.2f, b[1] - (p3[1] - a[1]) * 0.2f, b[0], b[1]);
                } else {
                    path.lineTo(b[0], b[1]);
                }
            }
            if (set.isDrawFilledEnabled() && pts.size() > 1) {
                float fillY = py(fillLine(set), dep);
                Path fill = new Path(path);
                fill.lineTo(pts.get(pts.size() - 1)[0], fillY);
                fill.lineTo(pts.get(0)[0], fillY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getFillColor());
                    mPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mPaint);
                    mPaint.setAlpha(255);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            for (int i = 0; i < pts.size(); i++) {
                float[] p = pts.get(i);
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(p[0], p[1], dp(set.getCircleRadius()), mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white and half the circle radius here, while the
                        // library takes the set's circle hole colour and hole radius.
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(p[0], p[1], dp(set.getCircleRadius()) / 2f, mPaint);
                    }
                }
                drawValue(canvas, set, shown.get(i), p[0], p[1]);
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h, Entry e) {
        ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        drawCrossHair(canvas, set.getHighLightColor(), px(e.getX()), py(e.getY(), set.getAxisDependency()),
                set.isHorizontalHighlightIndicatorEnabled());
    }
}
