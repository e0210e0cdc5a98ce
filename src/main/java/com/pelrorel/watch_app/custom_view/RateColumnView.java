/*
 * Draws a range bar chart: each RateColumnData is drawn as a bar from its minimum to its maximum
 * rate, above a row of bottom labels and between horizontal grid lines carrying side labels.
 * draw() renders the labels, the grid and the bars in that order, all in coordinates measured
 * upward from the view's bottom edge. drawColumn rebuilds pointsList with a widened hit box for
 * each bar, and onTouch reads it to report which data position was tapped, so taps before the
 * first draw find nothing. Selection is not changed by a tap: a listener has to call
 * setSelectColumn. drawColumn reads the last side label as the scale maximum, so setSideLab must
 * be called before data is drawn.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.common.lib.R;
import com.pelrorel.watch_app.been.RateColumnData;

import java.util.ArrayList;
import java.util.List;

public class RateColumnView extends View implements View.OnTouchListener {

    private final String TAG = getClass().getSimpleName();
    private final int defaultColor = Color.BLACK;
    private final int defaultSize = 10;
    private Paint mPaint;
    /**
     * bottomLabInterval is the gap between the bottom labels and the lowest grid line.
     */
    private int sideLabColor = defaultColor, sideLabSize = defaultSize, bottomLabColor = defaultColor, bottomLabSize = defaultSize, bottomLabInterval = defaultSize, rateColor = defaultColor, selectRateColor = defaultColor, lineColor = defaultColor;
    private String[] bottomLab;
    private int[] sideLab;
    /**
     * Each item's getInterval() is the slot index that places its bar horizontally.
     */
    private List<RateColumnData> dataList;
    private BottomLabType type = BottomLabType.startAndEnd;
    private int columnNum;
    /**
     * Compared with the position in dataList; -1 matches no bar.
     */
    private int selectColumn = -1;
    /**
     * Hit boxes in untranslated view coordinates, in the same order as dataList.
     */
    private List<PointRecord> pointsList;
    private ColumnClickListener columnClickListener;

    public enum BottomLabType {
        startAndEnd, center
    }

    public RateColumnView(Context context) {
        this(context, null);
    }

    public RateColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RateColumnView);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.RateColumnView_rate_column_bottom_lab_color) {
                bottomLabColor = typedArray.getColor(attr, defaultColor);
            } else if (attr == R.styleable.RateColumnView_rate_column_bottom_lab_interval) {
                bottomLabInterval = typedArray.getDimensionPixelOffset(attr, defaultSize);
            } else if (attr == R.styleable.RateColumnView_rate_column_bottom_lab_size) {
                bottomLabSize = typedArray.getDimensionPixelOffset(attr, defaultSize);
            } else if (attr == R.styleable.RateColumnView_rate_column_rate_color) {
                rateColor = typedArray.getColor(attr, defaultColor);
            } else if (attr == R.styleable.RateColumnView_rate_column_select_rate_color) {
                selectRateColor = typedArray.getColor(attr, defaultColor);
            } else if (attr == R.styleable.RateColumnView_rate_column_side_lab_color) {
                sideLabColor = typedArray.getColor(attr, defaultColor);
            } else if (attr == R.styleable.RateColumnView_rate_column_side_lab_size) {
                sideLabSize = typedArray.getDimensionPixelOffset(attr, defaultSize);
            } else if (attr == R.styleable.RateColumnView_rate_column_line_color) {
                lineColor = typedArray.getColor(attr, defaultColor);
            }
        }
        typedArray.recycle();
        setOnTouchListener(this);
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is checked. Because the method returns true for every event, the view
        // consumes the whole gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            if (pointsList == null || pointsList.isEmpty()) {
                return true;
            }
            for (int i = 0; i < pointsList.size(); i++) {
                PointRecord record = pointsList.get(i);
                // The first box containing the point wins, and its index is the dataList position.
                // The bounds on y are strict.
                if (x >= record.left && x <= record.right && y < record.bottom && y > record.top) {
                    if (columnClickListener != null) {
                        columnClickListener.clickListener(i);
                        return true;
                    }
                }
            }
        }
        return true;
    }

    public interface ColumnClickListener {
        void clickListener(int position);
    }

    public void setColumnClickListener(ColumnClickListener listener) {
        columnClickListener = listener;
    }

    class PointRecord {
        float left;
        float top;
        float right;
        float bottom;
    }

    @Override
    public void draw(Canvas canvas) {
        // The chart is painted after super.draw, so it sits above the background and any other
        // content.
        super.draw(canvas);
        //画X坐标上的lab
        drawBottomLab(canvas);
        //画Y坐标轴间的线
        drawMark(canvas);
        //画柱形图
        drawColumn(canvas);
    }

    private void drawBottomLab(Canvas canvas) {
        if (bottomLab == null) {
            return;
        }
        int len = bottomLab.length;
        //首个标签距左边30px,最后一个标签右对齐,中间标签居中
        float interval = type== BottomLabType.startAndEnd && len > 1?
                (getWidth()-180)/(len-1):
                (getWidth()-180)/len;
        canvas.save();
        canvas.translate(0, getHeight());
        mPaint.setColor(bottomLabColor);
        mPaint.setTextSize(bottomLabSize);
        for (int i = 0; i < len; i++) {
            if (type == BottomLabType.startAndEnd) {
                if (i == 0) {
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    String txt = bottomLab[i];
                    // The first label is right-aligned at its own width plus 30, so its left edge
                    // sits 30px from the left.
                    canvas.drawText(txt,mPaint.measureText(txt) + 30, -getTxtBaseLine(bottomLabSize),mPaint);
                }else if (i == len - 1) {
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(bottomLab[i],getWidth()-150, -getTxtBaseLine(bottomLabSize),mPaint);
                }else {
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    // Middle labels are centred on i*interval+30. With interval 100 these are 130
                    // and 230, while the last label ends at width-150 = 330.
                    canvas.drawText(bottomLab[i],i*interval+30, -getTxtBaseLine(bottomLabSize),mPaint);
                }
            }else {
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Center mode places each label in the middle of an equal slot: with interval 75
                // the centres are 67.5, 142.5 and so on.
                canvas.drawText(bottomLab[i],interval/2+30 + i*interval, -getTxtBaseLine(bottomLabSize),mPaint);
            }
        }
        canvas.restore();
    }

    private void drawMark(Canvas canvas) {
        if (sideLab == null) {
            return;
        }
        // Height reserved at the bottom for the labels and their gap; the lowest grid line sits at
        // this height.
        float distance = getTxtHigh(bottomLabSize) + bottomLabInterval;
        // Example: height 400, distance 40 and 4 side labels give interval 90, so lines sit 0, 90,
        // 180 and 270px above the lowest, which leaves one interval free at the top.
        float interval = (getHeight() - distance) / sideLab.length;
        canvas.save();
        canvas.translate(0, getHeight());
        for (int i = 0; i < sideLab.length; i++) {
            //画线
            mPaint.setColor(lineColor);
            canvas.drawLine(0,-distance -i*interval,getWidth(),-distance -i*interval,mPaint);
            //画文字
            mPaint.setColor(sideLabColor);
            mPaint.setTextSize(sideLabSize);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            // The label is right-aligned to the view edge and raised by the font's bottom metric,
            // so it sits just above its line.
            canvas.drawText(sideLab[i]+"",getWidth(),-distance -i*interval-getTxtBaseLine(sideLabSize),mPaint);
        }
        canvas.restore();
    }

    private void drawColumn(Canvas canvas) {
        if (dataList == null || dataList.isEmpty() || columnNum <= 0) {
            return;
        }
        // Each column gets a slot two bar-widths wide. Example: width 480 and 6 columns give bars
        // 25px wide.
        float columnWidth = (getWidth() - 180f) / (columnNum*2);
        mPaint.setStyle(Paint.Style.FILL);
        // The last side label is the scale maximum. If sideLab is unset, this throws.
        float maxRate = sideLab[sideLab.length - 1];
        float distance = getTxtHigh(bottomLabSize) + bottomLabInterval;
        canvas.save();
        canvas.translate(0, getHeight());
        if (pointsList == null) {
            pointsList = new ArrayList<>();
        }
        pointsList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            RateColumnData data = dataList.get(i);
            //设置画笔颜色
            if (i == selectColumn) {
                mPaint.setColor(selectRateColor);
            }else {
                mPaint.setColor(rateColor);
            }
            //计算高度
            float maxHeight = data.getMaxRate() / maxRate * (getHeight()-distance);
            // Scaling by (n-1)/n matches the top grid line, so a rate equal to maxRate lands on
            // it. Example: 360px of chart, 4 labels and maxRate 160 put a rate of 80 at 135px,
            // half of 270.
            maxHeight = maxHeight * (sideLab.length-1) / sideLab.length;
            float minHeight = data.getMinRate() / maxRate * (getHeight()-distance);
            minHeight = minHeight * (sideLab.length-1) / sideLab.length;
            // Rates above maxRate are capped at the full chart height.
            if (maxHeight > (getHeight()-distance)) {
                maxHeight = getHeight()-distance;
            }
            if (minHeight > (getHeight()-distance)) {
                minHeight = getHeight()-distance;
            }
            //画柱形图
            int interval = data.getInterval();
            Rect rect = new Rect();
            if (type == BottomLabType.startAndEnd) {
                //左右各预留30px,之后按列数，将图形均分成columnNum*2等份
                rect.left = (int) (30 + interval * 2 * columnWidth);
                rect.right = (int) ((30 + interval * 2 * columnWidth) + columnWidth);
            }else {
                rect.left = (int) (columnWidth/2 + 30 + interval*2*columnWidth);
                rect.right = (int) (columnWidth/2 + 30 + interval*2*columnWidth + columnWidth);
            }
            //两数相差小于该值时,按20px的最小高度绘制
            if ((maxHeight - minHeight) < 20) {
                rect.top = (int) (-distance-maxHeight);
                rect.bottom = (int) (-distance-maxHeight+20);
            }else {
                rect.top = (int) (-distance-maxHeight);
                rect.bottom = (int) (-distance-minHeight);
            }
            canvas.drawRect(rect,mPaint);
            //修改点击的范围
            PointRecord record = new PointRecord();
            // The hit box is widened by half a bar on each side, which fills the empty half of the
            // slot.
            record.left = rect.left-columnWidth/2;
            record.bottom = getHeight()-distance-getPaddingBottom()-minHeight+40;
            // This works out to height-distance-padding-maxHeight, the bar's top less the bottom
            // padding, while the bottom reaches 40px below the minimum.
            record.top = record.bottom - (maxHeight-minHeight) - 40;
            record.right = rect.right + columnWidth/2;
            pointsList.add(record);
        }
        canvas.restore();
    }

    public void setBottomLab(String[] bottomLab){
        this.bottomLab = bottomLab;
        invalidate();
    }

    /**
     * Does not redraw; the new labels appear on the next invalidate from another setter or from
     * the system.
     */
    public void setSideLab(int[] sideLab){
        this.sideLab = sideLab;

    }

    private float getTxtHigh(int size){
        mPaint.setTextSize(size);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full glyph height. This call also
        // leaves mPaint at the given text size.
        return metrics.descent - metrics.ascent - metrics.leading;
    }
    private float getTxtBaseLine(int size){
        mPaint.setTextSize(size);
        // The font's bottom metric: drawing the baseline this far above an edge keeps descenders
        // on that edge.
        return mPaint.getFontMetrics().bottom;
    }

    public void setDataList(List<RateColumnData> list){
        dataList = list;
        // Any previous selection is cleared because positions in the new list may mean other data.
        selectColumn = -1;
        postInvalidate();
    }

    public void setColumnNum(int num){
        // Negative counts are ignored; zero is stored, but drawColumn then draws no bars.
        if (num < 0) {
            return;
        }
        columnNum = num;
        invalidate();
    }

    public void setSelectColumn(int select){
        selectColumn = select;
        postInvalidate();
    }

    public void setType(BottomLabType type) {
        this.type = type;
        invalidate();
    }

}
