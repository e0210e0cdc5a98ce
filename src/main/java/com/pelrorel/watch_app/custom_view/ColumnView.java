/*
 * Draws a bar chart with bottom labels, horizontal grid lines that carry value labels at the right
 * edge, and filled bars, and turns taps into bar indexes and pinches into view scaling. onDraw
 * must run drawBottom, drawMark and drawColumn in that order. drawBottom measures the bottom text
 * height, drawMark uses it to place the grid and set markHigh, and drawColumn sizes the bars from
 * both values. Each drawColumn pass rebuilds pointsList with one hit box per dataList entry, and
 * onTouch tests ACTION_DOWN positions against those boxes to report an index to a
 * ColumnClickListener. The setters store data or style and call invalidate, except
 * setColumnClickListener, which only stores the listener.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.common.lib.R;
import com.pelrorel.watch_app.been.ColumnData;

import java.util.ArrayList;
import java.util.List;

public class ColumnView extends View implements View.OnTouchListener {
    private final String TAG = getClass().getSimpleName();

    private Paint mPaint;//画笔
    private int defaultSize = 10;//默认的字体大小
    private int defaultColor = Color.BLACK;
    private int bottomSize;//底部文字大小
    private int sideSize;//侧边文字大小
    private int drawColor;//柱状图颜色
    private int selectColor;//选中颜色
    /**
     * -1 means no bar is highlighted; any value that is not an index of dataList has the same
     * effect.
     */
    private int currentSelect = -1;//当前选中
    private int txtColor;//文字颜色
    private int lineColor;//线条颜色
    private int bottomInterval;//底部文字间距
    /**
     * Height of the grid area in px, set by drawMark and used by drawColumn as the full bar
     * height.
     */
    private float markHigh;//侧边高度
    private float columnWidth;//每个柱状图宽度
    /**
     * Number of bar slots across the chart; it stays 0 until setColumnNum gets a positive value,
     * and bar width is only finite after that.
     */
    private int columnNum;
    /**
     * Alignment for bottom labels in Type.center; startAndEnd sets its own alignment for each
     * label.
     */
    private Paint.Align align = Paint.Align.RIGHT;
    private Type type = Type.startAndEnd;
    private Mode mode = Mode.order;

    private String horizontalData[];//底部数据
    /**
     * Grid values from bottom to top; the last one is taken as the chart maximum.
     */
    private int verticalData[];//侧边数据

    private List<ColumnData> dataList;
    /**
     * Hit boxes in view coordinates, in the same order as dataList.
     */
    private List<PointRecord> pointsList;

    //监听柱状图点击
    private ColumnClickListener columnClickListener;


    /**
     * order puts a bar one column width into its slot, center half a width.
     */
    public enum Mode {
        order, center
    }

    /**
     * 文字显示是否对准
     */
    public enum Type {
        startAndEnd, center
    }

    public ColumnView(Context context) {
        this(context, null);
    }

    public ColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColumnView);
        int num = typedArray.getIndexCount();
        for (int i = 0; i < num; i++) {
            int index = typedArray.getIndex(i);
            // Only attributes set in the layout are visited, so missing sizes and colors stay at
            // 0, and a color of 0 is fully transparent.
            if (index == R.styleable.ColumnView_column_bottom_interval) {
                bottomInterval = typedArray.getDimensionPixelOffset(R.styleable.ColumnView_column_bottom_interval, defaultSize);
            } else if (index == R.styleable.ColumnView_column_bottom_size) {//底部文字大小
                bottomSize = typedArray.getDimensionPixelOffset(R.styleable.ColumnView_column_bottom_size, defaultSize);
            } else if (index == R.styleable.ColumnView_column_side_size) {//侧边文字大小
                sideSize = typedArray.getDimensionPixelOffset(R.styleable.ColumnView_column_side_size, defaultSize);
            } else if (index == R.styleable.ColumnView_column_draw_color) {
                drawColor = typedArray.getColor(R.styleable.ColumnView_column_draw_color, defaultColor);
            } else if (index == R.styleable.ColumnView_column_select_color) {
                selectColor = typedArray.getColor(R.styleable.ColumnView_column_select_color, defaultColor);
            } else if (index == R.styleable.ColumnView_column_txt_color) {
                txtColor = typedArray.getColor(R.styleable.ColumnView_column_txt_color, defaultColor);
            } else if (index == R.styleable.ColumnView_column_line_color) {
                lineColor = typedArray.getColor(R.styleable.ColumnView_column_line_color, defaultColor);
            }
        }
        typedArray.recycle();
        setOnTouchListener(this);
        // The listener scales this view itself, so it gets this.
        scaleGestureDetector = new ScaleGestureDetector(context, new GestureListener(this));
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    //当前缩放倍数
    private float scale = 1.0f;

    /**
     * 手势缩放监听
     */
    class GestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * The view whose scaleX and scaleY follow the pinch; null skips the scaling.
         */
        private View view;

        public GestureListener(View view) {
            this.view = view;
        }

        /**
         * 缩放手势事件
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float spanx = detector.getPreviousSpan();//上次缩放距离
            float currentSpan = detector.getCurrentSpan();//当前缩放距离
            Log.e(TAG, "上一次缩放:" + spanx + ",当前缩放:" + currentSpan);
            // Each scale event moves the factor by 0.1 in the direction the span changed, whatever
            // the distance; equal spans leave it unchanged.
            if (currentSpan < spanx) {
                scale -= 0.1;
                Log.e(TAG, "缩小");
            } else if (currentSpan != spanx) {
                scale += 0.1;
                Log.e(TAG, "放大");
            }
            // The factor is held between 1 and 2: for example 1.95 plus 0.1 gives 2.
            if (scale < 1) {
                scale = 1;
            } else if (scale > 2) {
                scale = 2;
            }
            if (view != null) {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
            // false tells ScaleGestureDetector the event was not handled, so it keeps accumulating
            // and the previous span stays at the last handled value instead of following each
            // move.
            return false;
        }

        /**
         * 缩放结束
         */
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            Log.e(TAG, "当前放大倍数:" + scale);
        }

        /**
         * 缩放开始
         */
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // true lets the detector go on to deliver onScale events.
            return true;
        }
    }

    private ScaleGestureDetector scaleGestureDetector;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event goes to the detector first, so pinches are tracked alongside the tap check.
        if (scaleGestureDetector != null) {
            scaleGestureDetector.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {//手指按下
            //获取坐标
            float x = event.getX();
            float y = event.getY();
            if (pointsList == null || pointsList.isEmpty()) {
                return true;
            }
            // The first matching box wins, and its position equals its dataList index; without a
            // listener nothing is reported.
            for (int i = 0; i < pointsList.size(); i++) {
                PointRecord pointRecord = pointsList.get(i);
                if (x >= pointRecord.left && x <= pointRecord.right && y < pointRecord.bottom && y > pointRecord.top && columnClickListener != null) {
                    columnClickListener.clickListener(i);
                    return true;
                }
            }
        }
        // Always consumes the event so the rest of the gesture keeps arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制底部文字
        drawBottom(canvas);
        drawMark(canvas);
        drawColumn(canvas);
    }

    /**
     * Set by drawBottom on each draw.
     */
    int txtInterval;//文字间隔
    private float bottomTxtHigh;

    /**
     * 绘制底部文字
     */
    private void drawBottom(Canvas canvas) {
        if (horizontalData == null) {
            return;
        }
        // The x area is the width minus 180 px of fixed margins. With startAndEnd, n labels get
        // n-1 gaps, with at least one gap.
        if (type == Type.startAndEnd) {
            // Example: width 780 with 5 labels gives 600 / 4 = 150 px between labels; center mode
            // gives 600 / 5 = 120.
            txtInterval = ((getWidth() - 60 * 3) / Math.max(1, horizontalData.length - 1));
        } else {
            txtInterval = ((getWidth() - 60 * 3) / Math.max(1, horizontalData.length));
        }
        mPaint.setTextSize(bottomSize);
        Paint.FontMetrics fontMatrix = mPaint.getFontMetrics();
        // ascent is negative, so descent - ascent is the full text height, minus the leading.
        bottomTxtHigh = fontMatrix.descent - fontMatrix.ascent - fontMatrix.leading;//文字高度
        mPaint.setColor(txtColor);
        int len = horizontalData.length;
        canvas.save();
        // The origin moves to the bottom content edge, so every position above it is a negative y.
        canvas.translate(0, getHeight() - getPaddingBottom());
        mPaint.setTextAlign(align);
        for (int i = 0; i < len; i++) {
            if (type == Type.startAndEnd) {
                if (i == 0) {//起始位置
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    // Right-aligned at 30 plus its own width, so the first label starts at x = 30.
                    canvas.drawText(horizontalData[i], 30 + mPaint.measureText(horizontalData[i]), -bottomTxtHigh, mPaint);
                } else if (i == len - 1) {//终点位置
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    // The last label ends 150 px before the right edge.
                    canvas.drawText(horizontalData[i], getWidth() - 150, -bottomTxtHigh, mPaint);
                } else {
                    //中心位置
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(horizontalData[i], 30 + txtInterval * i, -bottomTxtHigh, mPaint);
                }
            } else {
                // Anchored at the middle of its slot, but drawn with the alignment from setAlign,
                // which is RIGHT by default.
                canvas.drawText(horizontalData[i], 30 + txtInterval * i + txtInterval / 2, -bottomTxtHigh, mPaint);

            }
        }
        canvas.restore();
    }

    /**
     * 绘制网格标记及文字
     */
    private void drawMark(Canvas canvas) {
        if (verticalData == null) {
            return;
        }
        canvas.save();
        canvas.translate(0, getHeight() - getPaddingBottom());
        //计算最高线位置
        float hight = getHeight() - bottomTxtHigh - bottomInterval - getPaddingBottom();
        // Example: a 500 px height with 40 px of bottom text, a 20 px gap and no padding leaves
        // 440 px.
        markHigh = hight;
        // n lines sit at i * mark for i = 0..n-1, so 5 values over 440 px put them at 0, 88, 176,
        // 264 and 352 px above the base, and the top band stays empty.
        float mark = hight / verticalData.length;
        //绘制点文字对齐方式
        mPaint.setTextSize(sideSize);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        Paint.FontMetrics fontMatrix = mPaint.getFontMetrics();
        float descent = fontMatrix.descent;
        float ascent = fontMatrix.ascent;
        float leading = fontMatrix.leading;
        float congHight = bottomTxtHigh + bottomInterval;
        for (int i = 0; i < verticalData.length; i++) {
            //绘制横线
            mPaint.setColor(lineColor);
            canvas.drawLine(0, -congHight - i * mark, getWidth(), -congHight - i * mark, mPaint);
            // Value labels are right-aligned to the right edge, 6 px above their line.
            mPaint.setColor(txtColor);
            //绘制侧边文字
            canvas.drawText(verticalData[i] + "", getWidth(), -congHight - i * mark - 6, mPaint);
        }
        canvas.restore();
    }

    //柱状图点击区域
    class PointRecord {
        float left;
        float top;
        float right;
        float bottom;
    }

    /**
     * 绘制柱状图
     */
    private void drawColumn(Canvas canvas) {
        if (dataList == null || dataList.isEmpty() || verticalData == null || verticalData.length == 0) {
            return;
        }
        canvas.save();
        canvas.translate(0, getHeight() - getPaddingBottom());
        // Each slot is two column widths, one for the bar and one for the gap: width 780 with 12
        // slots gives 600 / 24 = 25 px.
        columnWidth = (float) ((getWidth() - 60 * 3.0) / (columnNum + columnNum));
        mPaint.setStyle(Paint.Style.FILL);
        int maxData = verticalData[verticalData.length - 1];//侧边数据最大值
        if (pointsList == null) {
            pointsList = new ArrayList<>();
        }
        if (pointsList != null) {
            pointsList.clear();
        }
        for (int i = 0; i < dataList.size(); i++) {
            ColumnData columnData = dataList.get(i);
            int timeInterval = columnData.getTimeInterval();
            if (i == currentSelect) {
                mPaint.setColor(selectColor);
            } else {
                mPaint.setColor(drawColor);
            }
            // The later (n - 1) / n factor lets a value equal to the maximum reach the top drawn
            // line: with 5 values and markHigh 440 it gets 352 px.
            float high = markHigh * columnData.getData() / maxData;
            //绘制
            high = high * (verticalData.length - 1) / verticalData.length;
            // Taller bars are clipped to the top of the grid area.
            if (high > markHigh) {
                high = markHigh;
            }
            Rect rect = new Rect();
            // timeInterval, not the list position, picks the slot: with 25 px widths slot 3 gives
            // 30 + 25 + 150 = 205 in order mode and 192 (192.5 truncated) in center mode.
            if (mode == Mode.order) {
                rect.left = (int) (30 + columnWidth + timeInterval * columnWidth * 2);
            } else {
                rect.left = (int) (30 + columnWidth / 2 + timeInterval * columnWidth * 2);
            }
            rect.right = (int) (rect.left + columnWidth);
            rect.top = (int) (-bottomTxtHigh - bottomInterval - high);
            rect.bottom = (int) -bottomTxtHigh - bottomInterval;
            canvas.drawRect(rect, mPaint);

            //记录点位置
            PointRecord pointRecord = new PointRecord();
            // The box widens the bar by half a column width on each side and runs from the bar top
            // to 20 px below its base, in untranslated view coordinates so that it matches
            // MotionEvent positions.
            pointRecord.left = (rect.left - columnWidth / 2);
            pointRecord.bottom = getHeight() - bottomTxtHigh - bottomInterval - getPaddingBottom() + 20;
            pointRecord.top = pointRecord.bottom - high - 20;
            pointRecord.right = (rect.right + columnWidth / 2);
            pointsList.add(pointRecord);
        }
        canvas.restore();
    }


    /**
     * 设置垂直方向数据
     */
    public void setVerticalData(final int[] verticalData) {
        if (verticalData == null) {
            return;
        }
        this.verticalData = verticalData;
        invalidate();
    }

    /**
     * 水平方向数据
     */
    public void setHorizontalData(final String horizontalData[]) {
        if (horizontalData == null) {
            return;
        }
        this.horizontalData = horizontalData;
        invalidate();
    }

    /**
     * 设置数据
     */
    public void setDataList(List<ColumnData> dataList) {
        // A null or empty list keeps the previous data and selection.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // An old index would point into the new list, so the selection is cleared.
        currentSelect = -1;
        this.dataList = dataList;
        invalidate();
    }

    /**
     * 当前选择
     */
    public void setCurrentSelect(int currentSelect) {
        // No range check is made; a value outside dataList highlights nothing.
        this.currentSelect = currentSelect;
        invalidate();
    }

    public void setColumnNum(int columnNum) {
        // Zero or negative counts are ignored because the count divides the drawing width.
        if (columnNum <= 0) {
            return;
        }
        this.columnNum = columnNum;
        invalidate();
    }

    public void setColumnClickListener(final ColumnClickListener columnClickListener) {
        this.columnClickListener = columnClickListener;
    }

    /**
     * index is the position in dataList of the bar whose hit box was touched.
     */
    public interface ColumnClickListener {
        public void clickListener(int index);
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
        invalidate();
    }

    /**
     * Type decides how drawBottom spaces and aligns the labels.
     */
    public void setType(Type type) {
        this.type = type;
        invalidate();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        invalidate();
    }
}
