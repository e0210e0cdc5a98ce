/*
 * Draws a weight line chart, with each helper moving the origin to the bottom-left corner: a row
 * of labels along the bottom, horizontal grid lines with right-aligned scale values, a polyline
 * through the weight points with an optional gradient fill under it, and a circle on each point,
 * one of them highlighted. The scale comes from sideRate, whose first and last entries are read as
 * the lowest and highest value. Each point's x slot comes from its interval over rateNum columns.
 * While drawing the line, drawLine rebuilds recordList with one tap box per point, which onTouch
 * later searches to report a tapped point's index to the ColumnClickListener.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.common.lib.R;
import com.pelrorel.watch_app.been.WeightBrokeLine;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 体重折线控件
 */
public class WeightLineView extends View implements View.OnTouchListener {

    private final String TAG = getClass().getSimpleName();
    private Path linePath, shadePath; // 路径
    private List<WeightBrokeLine> pointList; // 数据集合
    // 默认颜色
    private int defaultColor = Color.BLACK;
    private int defaultSize = 10; // 默认字体大小
    private String[] lab; // 标签
    private Paint mPaint, linePaint, shadePaint; // 标签画笔,折线画线条,阴影
    private String[] sideRate; // 侧边比率;
    private int rateNum; // 横坐标数量
    // 选中的点
    private int selectPoint = -1;
    private int labColor, labSize, labInterval, sideColor, sideSize; // 标签颜色、字体大小、间距，侧边比率颜色、字体大小
    private int lineColor, selectPointColor, connectLine; // 网格线颜色，选中点的颜色，点之间的连接线
    private int[] gradientColor; // 渐变色
    private LinearGradient linearGradient; // 线性渐变
    private float[] gradientPosition; // 渐变位置
    /**
     * One tap box per point in pointList order, rebuilt on every drawLine; it stays null until the
     * first draw with data.
     */
    private List<PointRecord> recordList; // 点击事件记录
    private ColumnClickListener columnClickListener;

    public void setColumnClickListener(ColumnClickListener columnClickListener) {
        this.columnClickListener = columnClickListener;
    }

    public WeightLineView(Context context) {
        this(context, null);
    }

    public WeightLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeightLineView);
        // Only attributes present in the XML are visited. Absent ones leave their fields at 0,
        // which is a transparent color or zero size.
        int count = typedArray.getIndexCount();
        for(int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if(attr == R.styleable.WeightLineView_weight_line_lab_color) {
                labColor = typedArray.getColor(R.styleable.WeightLineView_weight_line_lab_color, defaultColor);
            } else if(attr == R.styleable.WeightLineView_weight_line_lab_interval) {
                labInterval = typedArray.getDimensionPixelOffset(R.styleable.WeightLineView_weight_line_lab_interval, defaultSize);
            } else if(attr == R.styleable.WeightLineView_weight_line_lab_size) {
                labSize = typedArray.getDimensionPixelOffset(R.styleable.WeightLineView_weight_line_lab_size, defaultSize);
            } else if(attr == R.styleable.WeightLineView_weight_line_line_color) {
                lineColor = typedArray.getColor(R.styleable.WeightLineView_weight_line_line_color, defaultColor);
            } else if(attr == R.styleable.WeightLineView_weight_line_select_point_color) {
                selectPointColor = typedArray.getColor(R.styleable.WeightLineView_weight_line_select_point_color, defaultColor);
            } else if(attr == R.styleable.WeightLineView_weight_line_side_color) {
                sideColor = typedArray.getColor(R.styleable.WeightLineView_weight_line_side_color, defaultColor);
            } else if(attr == R.styleable.WeightLineView_weight_line_side_size) {
                sideSize = typedArray.getDimensionPixelSize(R.styleable.WeightLineView_weight_line_side_size, defaultSize);
            } else if(attr == R.styleable.WeightLineView_weight_line_connect_line_color) {
                connectLine = typedArray.getColor(R.styleable.WeightLineView_weight_line_connect_line_color, defaultColor);
            }
        }
        typedArray.recycle();
        // The view is its own touch listener, so taps reach onTouch.
        setOnTouchListener(this);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Labels and grid come first, then the line and fill, then the point circles on top of
        // them.
        drawLab(canvas); // 画标签
        drawMark(canvas); // 画标记
        drawLine(canvas); // 画线
        drawSelectPoint(canvas); // 画选中点
    }

    /**
     * 设置渐变色
     * @param gradientColor 渐变色
     */
    public void setGradientColor(int[] gradientColor) {
        // Colors for the fill under the line; while null, no fill is drawn.
        this.gradientColor = gradientColor;
        invalidate();
    }

    /**
     * 渐变色所占比例
     * @param gradientPosition 渐变位置
     */
    public void setGradientPosition(float[] gradientPosition) {
        // Stops for the gradient colors. Null spreads them evenly; otherwise LinearGradient needs
        // one entry per color.
        this.gradientPosition = gradientPosition;
        invalidate();
    }

    /**
     * 设置选中点
     * @param position 位置
     */
    public void setSelectPoint(int position) {
        // Index into pointList of the point drawn solid; an index matching no point highlights
        // nothing.
        this.selectPoint = position;
        invalidate();
    }

    /**
     * 设置数据集合
     * @param pointList 体重数据集合
     */
    public void setPointList(List<WeightBrokeLine> pointList) {
        // A new list also clears the highlight back to -1.
        this.selectPoint = -1;
        this.pointList = pointList;
        invalidate();
    }

    /**
     * 设置侧边比率
     * @param sideRate 侧边比率
     */
    public void setSideRate(String[] sideRate) {
        this.sideRate = sideRate;
        invalidate();
    }

    /**
     * 设置标签
     * @param lab 标签
     */
    public void setLab(String[] lab) {
        this.lab = lab;
        invalidate();
    }

    /**
     * 设置标签的数量
     * @param rateNum 标签数量
     */
    public void setRateNum(int rateNum) {
        // Must be positive for the line and points to draw; it divides the width minus 180px into
        // equal columns.
        this.rateNum = rateNum;
        invalidate();
    }

    // 画标签
    private void drawLab(Canvas canvas) {
        if(lab == null) {
            return;
        }
        // Labels get equal columns over the width minus 180px and are centered in each, offset by
        // 30px: a 780px view with 6 labels gives 100px columns with centers at 80, 180, 280 and so
        // on. Points use the same formula with rateNum, so they line up under the labels when
        // rateNum equals lab.length.
        float interval = (getWidth() - 180.0F) / lab.length;
        mPaint.setTextSize(labSize);
        mPaint.setColor(labColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.save();
        // With the origin on the bottom edge, y values above it are negative. Raising each
        // baseline by the font's bottom metric keeps descenders inside the view.
        canvas.translate(0, getHeight());
        for(int i = 0; i < lab.length; i++) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(lab[i], i * interval + 30 + interval / 2, -getTxtBaseLine(labSize), mPaint);
        }
        canvas.restore();
    }

    // 画标记
    private void drawMark(Canvas canvas) {
        if(sideRate == null) {
            return;
        }
        // The bottom band holds the label row plus labInterval; grid lines and points are placed
        // above it.
        float markTxtHigh = getTxtHigh(labSize) + labInterval; // 文字标签的高度
        // 获取每条网格线之间的间距
        float waveSpace = (getHeight() - markTxtHigh) / sideRate.length;
        // Each entry gets an equal band. With height 430, a 30px bottom band and 5 entries,
        // waveSpace is 80 and the lines sit 0, 80, 160, 240 and 320px above the band, the top line
        // one band below the view top.
        canvas.save();
        canvas.translate(0, getHeight());
        for (int i = 0; i < sideRate.length; i++) {
            // 画网格线
            mPaint.setColor(lineColor);
            canvas.drawLine(0, -markTxtHigh - i * waveSpace, getWidth(), -markTxtHigh - i * waveSpace, mPaint);
            // Each value is right-aligned at the right edge, with its baseline lifted by the font
            // bottom so it sits just above its own line.
            mPaint.setColor(sideColor);
            mPaint.setTextSize(sideSize);
            mPaint.setTextAlign(Paint.Align.RIGHT); // 设置画笔的对齐方式
            // 画文字
            canvas.drawText(sideRate[i], getWidth(), - markTxtHigh - i * waveSpace - getTxtBaseLine(sideSize), mPaint);
        }
        canvas.restore();
    }

    // 画线
    private void drawLine(Canvas canvas) {
        // Needs a non-empty list and a positive rateNum; sideRate is checked through the parse
        // below.
        if(pointList == null || rateNum <= 0 || pointList.isEmpty()) {
            return;
        }
        Log.e(TAG, "开始划线");
        float markTxtHigh = getTxtHigh(labSize) + labInterval;
        float interval = (getWidth() - 180.0F) / rateNum;
        // 纵坐标的最大值
        float maxSideValue = 0;
        // 纵坐标的最小值
        float minSideValue = 0;
        // A null or empty sideRate, or a non-numeric entry, throws into the empty catch and leaves
        // both ends at 0. Equal ends end the draw, which also keeps the height math from dividing
        // by zero.
        try {
            maxSideValue = Float.valueOf(sideRate[sideRate.length - 1]);
            minSideValue = Float.valueOf(sideRate[0]);
        } catch (Exception e) {
        }
        if(maxSideValue == minSideValue) {
            return;
        }
        canvas.save();
        canvas.translate(0, getHeight());
        linePath = new Path();
        shadePath = new Path();
        if(gradientColor != null) { // 渐变
            // The gradient runs from the bottom edge (y 0 after the translate) up to the view top,
            // so the first color sits at the bottom.
            linearGradient = new LinearGradient(0, 0, 0, -getHeight(), gradientColor, gradientPosition,  Shader.TileMode.CLAMP);
            shadePaint.setShader(linearGradient);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(connectLine);
        linePaint.setStrokeWidth(3);
        // The boxes are cleared and rebuilt in pointList order on every draw, so box i always
        // belongs to pointList item i.
        if(recordList == null) {
            recordList = new ArrayList<>();
        }
        recordList.clear();
        for(int i = 0; i < pointList.size(); i++) {
            WeightBrokeLine line = pointList.get(i);
            int interval1 = line.getInterval();
            // The weight is mapped linearly between the two scale ends onto the plot height, then
            // scaled by (n-1)/n so the highest value meets drawMark's top grid line. With a 400px
            // plot and 5 entries, a weight at the top value gives 400, then 320, the top line's
            // height.
            float height = ((line.getWeight() - minSideValue) / (maxSideValue - minSideValue)) * (getHeight() - markTxtHigh);
            // 该点的绘制高度
            float maxRateWeight = ((sideRate.length - 1) * height) / sideRate.length;
            // Values above the top are capped at the plot height. There is no lower cap, so a
            // weight below the first entry falls under the band.
            if(maxRateWeight > getHeight() - markTxtHigh) {
                maxRateWeight = getHeight() - markTxtHigh;
            }
            // x is the point's slot (getInterval) times the column width, plus 30px, plus half a
            // column, so slot 2 of 100px columns lands at 280.
            if(i == 0) {
                linePath.moveTo(interval1 * interval + 30 + interval / 2, -markTxtHigh - maxRateWeight);
                shadePath.moveTo(interval1 * interval + 30 + interval / 2, -markTxtHigh - maxRateWeight);
            } else {
                linePath.lineTo(interval1 * interval + 30 + interval / 2, -markTxtHigh - maxRateWeight);
                shadePath.lineTo(interval1 * interval + 30 + interval / 2, -markTxtHigh - maxRateWeight);
                // After the last point, the fill path drops to the band at that x, runs back along
                // it to the first point's x and closes, enclosing the area under the line. A
                // single point never reaches this branch, so neither path gets a segment.
                if(i == pointList.size() - 1) { // 最后一个点
                    shadePath.lineTo(interval1 * interval + 30 + interval / 2, -markTxtHigh);
                    shadePath.lineTo(pointList.get(0).getInterval() * interval + 30 + interval / 2, -markTxtHigh);
                    shadePath.close(); // 闭合路径
                }
            }
            PointRecord record = new PointRecord();
            // Tap boxes use unshifted view coordinates: one column wide, bottom 20px below the
            // point less the bottom padding, and a column width plus 20px tall. A 430px view with
            // a 30px band, a point 320px up, no padding and 100px columns at slot 2 gives x
            // 230..330 and y -20..100, with the point at y 80.
            record.left = interval1 * interval + 30;
            record.right = record.left + interval;
            record.bottom = getHeight() - markTxtHigh - getPaddingBottom() - maxRateWeight + 20;
            record.top = record.bottom - interval - 20;
            recordList.add(record);
        }
        canvas.drawPath(linePath, linePaint);
        if(gradientColor != null) {
            canvas.drawPath(shadePath, shadePaint);
        }
        linePaint.setStrokeWidth(0);
        canvas.restore();
    }

    // 画选中点
    private void drawSelectPoint(Canvas canvas) {
        // Repeats drawLine's checks and height math so each circle lands on its vertex, but here
        // the cap is 10px below the plot top instead of at it.
        if(rateNum <= 0 || pointList == null || pointList.isEmpty()) {
            return;
        }
        float markTxtHigh = getTxtHigh(labSize) + labInterval; // 标签高度
        float interval = (getWidth() - 180.0F) / rateNum;
        // 纵坐标的最大值
        float maxSideValue = 0;
        // 纵坐标的最小值
        float minSideValue = 0;
        try {
            maxSideValue = Float.valueOf(sideRate[sideRate.length - 1]);
            minSideValue = Float.valueOf(sideRate[0]);
        } catch (Exception e) {
        }
        if(maxSideValue == minSideValue) {
            return;
        }
        canvas.save();
        canvas.translate(0, getHeight());
        for(int i = 0; i < pointList.size(); i++) {
            WeightBrokeLine line = pointList.get(i);
            int interval1 = line.getInterval();
            float height = ((line.getWeight() - minSideValue) / (maxSideValue - minSideValue)) * (getHeight() - markTxtHigh);
            float maxRateWeight = ((sideRate.length - 1) * height) / sideRate.length;
            if(maxRateWeight > getHeight() - markTxtHigh) {
                maxRateWeight = getHeight() - markTxtHigh - 10;
            }
            // 画布在画选中的点
            if(selectPoint == i) { // 要画的点
                // The selected index gets a solid disc of radius 10. Other points get a white disc
                // under a 3px ring in the line color, which hides the line inside the circle.
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(selectPointColor);
                mPaint.setStrokeWidth(0);
                canvas.drawCircle(interval1 * interval + 30 + interval / 2, -markTxtHigh - maxRateWeight, 10, mPaint);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(interval1 * interval + 30 + interval / 2, -markTxtHigh - maxRateWeight, 10, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(connectLine);
                mPaint.setStrokeWidth(3);
                canvas.drawCircle(interval1 * interval + 30 + interval / 2, -markTxtHigh - maxRateWeight, 10, mPaint);
            }
        }
        // Width and style are put back because the next frame's drawMark draws its lines and text
        // with mPaint without setting them.
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    // 获取文字的高度
    private float getTxtHigh(int labSize) {
        // Also sets mPaint's text size. The height is descent minus ascent minus leading; ascent
        // is negative, so ascent -30, descent 8 and leading 0 give 38.
        mPaint.setTextSize(labSize);
        // 文字的类型
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float high = fontMetrics.descent - fontMetrics.ascent - fontMetrics.leading;
        return high;
    }

    /**
     * Sets mPaint's text size and returns FontMetrics.bottom, the positive distance from the
     * baseline to the lowest glyph extent.
     */
    private float getTxtBaseLine(int labSize) {
        mPaint.setTextSize(labSize);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        return fontMetrics.bottom;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 判断用户触摸事件的类型，并进行特定的处理
        switch (event.getAction()) {
            // Only ACTION_DOWN is checked. The first box containing the touch wins, and its index,
            // which is also the pointList index, goes to the listener. Highlighting is not done
            // here; the listener can call setSelectPoint.
            case MotionEvent.ACTION_DOWN: // 只处理手指按下的事件
                float x = event.getX(); // 获取触摸点所处的坐标
                float y = event.getY();
                // Until a drawLine with data has run there are no boxes, so taps do nothing.
                if(recordList == null || recordList.isEmpty()) {
                    return true;
                }
                for(int i = 0; i < recordList.size(); i++) {
                    PointRecord record = recordList.get(i);
                    if(x >= record.left && x <= record.right && y < record.bottom && y > record.top) {
                        if(columnClickListener != null) {
                            columnClickListener.clickListener(i);
                            return true;
                        }
                    }
                }
                break;
            default: break;
        }
        // Every event is reported as consumed, whether or not a box was hit or a listener was set.
        return true;
    }

    /**柱状图被点击事件*/
    public interface ColumnClickListener {
        void clickListener(int position);
    }

    /**
     * Tap box in view coordinates, written by drawLine and read by onTouch.
     */
    class PointRecord {
        float left, right, top, bottom;
    }

}
