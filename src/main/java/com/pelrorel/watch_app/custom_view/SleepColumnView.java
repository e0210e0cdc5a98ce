/*
 * Draws a stacked bar chart of sleep stages, with bottom time labels, side scale labels with
 * horizontal grid lines, and a report of which bar was tapped. Callers set the labels, the slot
 * count, the layout type and the SleepColumn list, and each setter calls invalidate. draw paints
 * labels, then grid, then bars, all measured upward from the bottom edge after translating the
 * canvas there. drawColumn rebuilds pointsList on every pass and onTouch reads those hit areas, so
 * taps only match bars from the latest draw. The vertical scale comes from the side labels, which
 * must parse as integers for any bar to appear.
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
import com.pelrorel.watch_app.been.SleepColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch handling is wired in the constructor through setOnTouchListener(this), so the view handles
 * its own touch events as its listener.
 */
public class SleepColumnView extends View implements View.OnTouchListener {
    private final String TAG = this.getClass().getSimpleName();

    private int defaultColor = Color.BLACK;//默认绘图颜色
    private int defaultSize = 10;//默认绘制大小


    //文字描述颜色
    private int labColor;
    //侧边描述字体颜色
    private int sideLabColor;
    //文字描述大小
    private int labSize;
    //侧边描述字体大小
    private int sideLabSize;
    //描述背景条颜色
    private int lineColor;
    //清醒颜色
    private int soberColor;
    //清醒选中颜色
    private int selectSoberColor;
    //浅睡颜色
    private int lightSleepColor;
    //浅睡选中颜色
    private int selectLightColor;
    //深睡颜色
    private int deepSleepColor;
    //深睡选中颜色
    private int selectDeepColor;
    //眨眼阶段颜色
    private int blinkColor;
    //眨眼选中颜色
    private int selectBlinkColor;
    //文字描述与图形间距
    private int labInterval;


    /**
     * One Paint is shared by every draw helper and by getTxtHigh and getTxtBaseLine, which change
     * its text size, so each helper sets the color, size and alignment it needs before drawing.
     */
    private Paint mPaint;
    //文字描述类型
    private Type type = Type.startAndEnd;
    //底部文字描述
    private String[] lab;
    //侧边描述
    private String[] sideLab;
    //绘制条形个数
    private int columnNum;
    //文字描述类型
    public enum Type {
        //开始和结束对齐文字描述
        startAndEnd,
        //中间对齐文字描述
        center
    }

    //所有睡眠数据
    private List<SleepColumn> columnList;
    //记录每个点的位置，判断点击哪个
    private List<PointRecord> pointsList;

    //选中哪一个，-1代表没选中
    private int selectTime;

    /**=========================== 构造函数 ===================================**/
    public SleepColumnView(Context context) {
        this(context,null);
    }

    public SleepColumnView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SleepColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SleepColumnView);
        // Only attributes present in the XML are visited, so any color or size not set there keeps
        // its field default of 0, which is a transparent color or a zero size.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int index = typedArray.getIndex(i);
            if(index == R.styleable.SleepColumnView_sleep_column_blink_color){
                blinkColor = typedArray.getColor(R.styleable.SleepColumnView_sleep_column_blink_color, defaultColor);
            }else if(index == R.styleable.SleepColumnView_sleep_column_deep_sleep_color){
                deepSleepColor = typedArray.getColor(R.styleable.SleepColumnView_sleep_column_deep_sleep_color, defaultColor);
            }else if(index == R.styleable.SleepColumnView_sleep_column_lab_color){
                labColor = typedArray.getColor(R.styleable.SleepColumnView_sleep_column_lab_color, defaultColor);
            }else if(index == R.styleable.SleepColumnView_sleep_column_lab_interval){
                labInterval = typedArray.getDimensionPixelOffset(R.styleable.SleepColumnView_sleep_column_lab_interval, defaultSize);
            }else if(index == R.styleable.SleepColumnView_sleep_column_lab_size){
                labSize = typedArray.getDimensionPixelOffset(R.styleable.SleepColumnView_sleep_column_lab_size, defaultSize);
            }else if(index == R.styleable.SleepColumnView_sleep_column_light_sleep_color){
                lightSleepColor = typedArray.getColor(R.styleable.SleepColumnView_sleep_column_light_sleep_color, defaultColor);
            }else if(index == R.styleable.SleepColumnView_sleep_column_line_color){
                lineColor = typedArray.getColor(R.styleable.SleepColumnView_sleep_column_line_color, defaultColor);
            }else if(index == R.styleable.SleepColumnView_sleep_column_side_lab_color){
                sideLabColor = typedArray.getColor(R.styleable.SleepColumnView_sleep_column_side_lab_color, defaultColor);
            }else if(index == R.styleable.SleepColumnView_sleep_column_side_lab_size){
                sideLabSize = typedArray.getDimensionPixelOffset(R.styleable.SleepColumnView_sleep_column_side_lab_size, defaultSize);
            }else if(index == R.styleable.SleepColumnView_sleep_column_sober_color){
                soberColor = typedArray.getColor(R.styleable.SleepColumnView_sleep_column_sober_color, defaultColor);
            }else if(index == R.styleable.SleepColumnView_sleep_column_select_sober_color){
                selectSoberColor = typedArray.getColor(R.styleable.SleepColumnView_sleep_column_select_sober_color, defaultColor);
            }else if(index == R.styleable.SleepColumnView_sleep_column_select_light_color){
                selectLightColor = typedArray.getColor(R.styleable.SleepColumnView_sleep_column_select_light_color, defaultColor);
            }else if(index == R.styleable.SleepColumnView_sleep_column_select_deep_color){
                selectDeepColor = typedArray.getColor(R.styleable.SleepColumnView_sleep_column_select_deep_color, defaultColor);
            }else if(index == R.styleable.SleepColumnView_sleep_column_select_blink_color){
                selectBlinkColor = typedArray.getColor(R.styleable.SleepColumnView_sleep_column_select_blink_color, defaultColor);
            }
        }
        // The TypedArray goes back to the system pool here and must not be read afterwards.
        typedArray.recycle();
        setOnTouchListener(this);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }


    @Override
    public void draw(Canvas canvas) {
        // This order sets the layering: labels and grid lines first, so bars painted afterwards
        // cover the grid lines they cross.
        super.draw(canvas);
        drawLab(canvas);
        drawMark(canvas);
        drawColumn(canvas);
    }

    //绘制文字描述
    private void drawLab(Canvas canvas){
        if(lab == null) return;
        float interval;
        if(type == SleepColumnView.Type.startAndEnd ){
            // The first label sits at the left and the last at the right, with n-1 gaps across the
            // width minus a 180 px margin; for width 1080 and 4 labels the gap is 900/3 = 300.
            interval = (getWidth()-180f)/(lab.length-1);
        }else{
            // Integer division gives n equal cells with a label centered in each; for width 1080
            // and 4 labels the cell is 225 and the centers fall at 262.5, 487.5, and so on.
            interval = (getWidth()-180)/lab.length;
        }
        canvas.save();
        // The origin moves to the bottom edge, so negative y values go up.
        canvas.translate(0,getHeight());
        mPaint.setTextSize(labSize);
        mPaint.setColor(labColor);
        // Each label's baseline sits getTxtBaseLine above the bottom edge, so glyphs, descenders
        // included, stay inside the view.
        for (int i = 0; i < lab.length; i++) {
            if(type == SleepColumnView.Type.startAndEnd){
                if(i==0){
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    // Right-aligned at its own width plus 150, the first label's left edge lands
                    // at x = 150, the same left margin the bars use.
                    canvas.drawText(lab[i],mPaint.measureText(lab[i])+150,-(getTxtBaseLine(labSize)),mPaint);
                }else if(i == lab.length - 1){
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    // The last label's right edge sits 30 px from the view's right edge.
                    canvas.drawText(lab[i],getWidth()-30,-(getTxtBaseLine(labSize)),mPaint);
                }else{
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    // Middle labels end at their tick, for example 300*i+150 in the 4-label case.
                    canvas.drawText(lab[i],interval*i+150,-(getTxtBaseLine(labSize)),mPaint);
                }
            }else{
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(lab[i],interval*i+150+interval/2,-(getTxtBaseLine(labSize)),mPaint);
            }
        }
        canvas.restore();
    }

    //绘制侧边描述
    private void drawMark(Canvas canvas){
        if(sideLab == null){
            return;
        }
        // baseH is the strip kept for the bottom labels plus labInterval, and grid and bars use
        // markH above it; with height 600 and baseH 60, markH is 540.
        float baseH = getTxtHigh(labSize)+labInterval;
        float markH = getHeight() - baseH;
        // Each side label gets an equal step; 6 labels over 540 px gives 90 px.
        float markInterval = markH / sideLab.length;
        canvas.save();
        canvas.translate(0,getHeight());
        for(int i = 0; i < sideLab.length; i++){
            mPaint.setColor(lineColor);
            canvas.drawLine(0,-baseH - markInterval*i,getWidth(),-baseH - markInterval*i,mPaint);

            mPaint.setColor(sideLabColor);
            mPaint.setTextSize(sideLabSize);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned at its own width, the text starts at x = 0, and its baseline is lifted
            // by the bottom metric so the label sits just above its line.
            canvas.drawText(sideLab[i],mPaint.measureText(sideLab[i]),-baseH-markH*i/sideLab.length-getTxtBaseLine(sideLabSize),mPaint);
        }
        canvas.restore();
    }

    //绘制图形
    private void drawColumn(Canvas canvas){
        if(columnNum <= 0 || columnList == null || columnList.isEmpty()){
            return;
        }
        float baseH = getTxtHigh(labSize)+labInterval;
        float markH = getHeight() - baseH;
        // The width after the 180 px margin is split into columnNum slots of two units each, and a
        // bar fills one unit; width 1080 with 7 columns gives about 64.3 px per unit.
        float intervalW = (getWidth()-180f)/(columnNum*2);
        mPaint.setStyle(Paint.Style.FILL);
        int maxValue = 0;
        try {
            // The scale top is the last label plus one step (second minus first), matching the
            // empty step above the top grid line; labels "0","2","4","6" give 8. Any failure here,
            // such as a null or one-item sideLab or non-integer text, is swallowed and leaves 0.
            maxValue = Integer.valueOf(sideLab[sideLab.length - 1]) + Integer.valueOf(sideLab[1]) - Integer.valueOf(sideLab[0]);
        }catch (Exception e){
        }
        canvas.save();
        canvas.translate(0,getHeight());
        if(pointsList == null){
            pointsList = new ArrayList<>();
        }
        // Clearing happens before the maxValue check, so hit areas from an earlier pass do not
        // survive when nothing is drawn.
        pointsList.clear();
        if(maxValue == 0){
            // This restore balances the save above before the early return.
            canvas.restore();
            return;
        }
        for(int i = 0; i < columnList.size(); i++){
            SleepColumn column = columnList.get(i);
            // Stage times are divided by the scale in milliseconds: with 8 hours that is
            // 28,800,000, so 2 h of deep sleep (7,200,000) is a quarter of 540, or 135 px.
            // Negative times draw nothing.
            float deep = column.getDeepTime();
            float light = column.getLightTime();
            float blink = column.getBlinkTime();
            float sober = column.getSoberTime();

            //取得深睡，浅睡，眨眼，清醒的高度
            float deepH = deep >= 0 ? (deep/(maxValue*1000*60*60)*markH) : 0;
            float lightH = light >= 0 ? (light/(maxValue*1000*60*60)*markH) : 0;
            float blinkH = blink >= 0 ? (blink/(maxValue*1000*60*60)*markH) : 0;
            float soberH = sober >= 0 ? (sober/(maxValue*1000*60*60)*markH) : 0;

            // Both branches stack deep at the bottom, then light, blink and sober, each rectangle
            // starting where the previous one ended.
            if(type == SleepColumnView.Type.startAndEnd){
                // selectTime is matched against the list position i, the same index onTouch
                // reports.
                if(selectTime == i){
                    mPaint.setColor(selectDeepColor);
                }else{
                    mPaint.setColor(deepSleepColor);
                }
                // X comes from column.getInterval(), the slot index, not from i, so bars may skip
                // slots. Slot 3 of 7 runs from about 535.7 to 600. Coordinates are truncated to
                // int.
                canvas.drawRect(new Rect((int) (column.getInterval()*intervalW*2+150),(int)(-baseH-deepH),(int)(intervalW+column.getInterval()*intervalW*2+150),(int)(-baseH)),mPaint);

                if(selectTime == i){
                    mPaint.setColor(selectLightColor);
                }else{
                    mPaint.setColor(lightSleepColor);
                }
                canvas.drawRect(new Rect((int) (column.getInterval()*intervalW*2+150),(int)(-baseH-deepH-lightH),(int)(intervalW+column.getInterval()*intervalW*2+150),(int)(-baseH-deepH)),mPaint);

                if(selectTime == i){
                    mPaint.setColor(selectBlinkColor);
                }else{
                    mPaint.setColor(blinkColor);
                }
                canvas.drawRect(new Rect((int) (column.getInterval()*intervalW*2+150),(int)(-baseH-deepH-lightH-blinkH),(int)(intervalW+column.getInterval()*intervalW*2+150),(int)(-baseH-deepH-lightH)),mPaint);

                if(selectTime == i){
                    mPaint.setColor(selectSoberColor);
                }else{
                    mPaint.setColor(soberColor);
                }
                canvas.drawRect(new Rect((int) (column.getInterval()*intervalW*2+150),(int)(-baseH-deepH-lightH-blinkH-soberH),(int)(intervalW+column.getInterval()*intervalW*2+150),(int)(-baseH-deepH-lightH-blinkH)),mPaint);

                // The hit area reaches half a unit past the bar on each side, about 503.6 to 632.1
                // for slot 3. Y values are stored in untranslated view coordinates because touches
                // arrive that way.
                PointRecord pointRecord = new PointRecord();
                pointRecord.left = column.getInterval()*intervalW*2+150-intervalW/2;
                pointRecord.right = column.getInterval()*intervalW*2+150+intervalW+intervalW/2;
                pointRecord.bottom = getHeight() - baseH;
                pointRecord.top = getHeight() - baseH - deepH-lightH-blinkH-soberH;
                // One record is added per column in list order, so the pointsList index equals the
                // columnList index.
                pointsList.add(pointRecord);
            }else{
                if(selectTime == i){
                    mPaint.setColor(selectDeepColor);
                }else{
                    mPaint.setColor(deepSleepColor);
                }
                // The center layout shifts the bar half a unit right, so it sits in the middle of
                // its two-unit slot.
                canvas.drawRect(new Rect((int) (column.getInterval()*intervalW*2+intervalW/2+150),(int)(-baseH-deepH),(int)(intervalW+column.getInterval()*intervalW*2+intervalW/2+150),(int)(-baseH)),mPaint);

                if(selectTime == i){
                    mPaint.setColor(selectLightColor);
                }else{
                    mPaint.setColor(lightSleepColor);
                }
                canvas.drawRect(new Rect((int) (column.getInterval()*intervalW*2+intervalW/2+150),(int)(-baseH-deepH-lightH),(int)(intervalW+column.getInterval()*intervalW*2+intervalW/2+150),(int)(-baseH-deepH)),mPaint);

                if(selectTime == i){
                    mPaint.setColor(selectBlinkColor);
                }else{
                    mPaint.setColor(blinkColor);
                }
                canvas.drawRect(new Rect((int) (column.getInterval()*intervalW*2+intervalW/2+150),(int)(-baseH-deepH-lightH-blinkH),(int)(intervalW+column.getInterval()*intervalW*2+intervalW/2+150),(int)(-baseH-deepH-lightH)),mPaint);

                if(selectTime == i){
                    mPaint.setColor(selectSoberColor);
                }else{
                    mPaint.setColor(soberColor);
                }
                canvas.drawRect(new Rect((int) (column.getInterval()*intervalW*2+intervalW/2+150),(int)(-baseH-deepH-lightH-blinkH-soberH),(int)(intervalW+column.getInterval()*intervalW*2+intervalW/2+150),(int)(-baseH-deepH-lightH-blinkH)),mPaint);

                PointRecord pointRecord = new PointRecord();
                // Here the hit area covers the whole two-unit slot.
                pointRecord.left = column.getInterval()*intervalW*2+intervalW/2+150-intervalW/2;
                pointRecord.right = column.getInterval()*intervalW*2+intervalW/2+150+intervalW+intervalW/2;
                pointRecord.bottom = getHeight() - baseH;
                pointRecord.top = getHeight() - baseH - deepH-lightH-blinkH-soberH;
                pointsList.add(pointRecord);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is tested, and returning true for every event marks each one as
        // consumed.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            float x = event.getX();
            float y = event.getY();
            if(pointsList == null || pointsList.isEmpty()){
                return true;
            }
            for (int i = 0; i < pointsList.size(); i++) {
                PointRecord pointRecord = pointsList.get(i);
                // The y tests are strict, so a zero-height bar can never be hit. Where x lands
                // exactly on an edge shared by two areas, the lower list index wins.
                if(x >= pointRecord.left && x <= pointRecord.right && y < pointRecord.bottom && y> pointRecord.top){
                    if(columnClickListener != null){
                        // The tap does not change selectTime; the listener must call setSelectTime
                        // to highlight the bar. With no listener set, the loop goes on and nothing
                        // happens.
                        columnClickListener.clickListener(i);
                        return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * A plain holder filled only by drawColumn.
     */
    class PointRecord{
        //记录每个条形点击区域范围
        float left;
        float right;
        /**
         * In view coordinates bottom is greater than top.
         */
        float bottom;
        float top;
    }

    //点击监听器
    private ColumnClickListener columnClickListener;

    public void setColumnClickListener(ColumnClickListener columnClickListener) {
        this.columnClickListener = columnClickListener;
    }

    /**
     * position is the index in the list passed to setColumnList.
     */
    public interface ColumnClickListener{
        void clickListener(int position);
    }

    //获取文字高度
    private float getTxtHigh(int textSize){
        mPaint.setTextSize(textSize);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full height, less leading. This also
        // leaves mPaint at textSize.
        return metrics.descent - metrics.ascent - metrics.leading;
    }

    //获取文字基线到底部的距离
    private float getTxtBaseLine(int textSize){
        mPaint.setTextSize(textSize);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // bottom is the positive distance from the baseline to the lowest extent of the glyphs.
        return metrics.bottom;
    }

    public void setLab(String[] lab) {
        this.lab = lab;
        invalidate();
    }

    public void setSideLab(String[] sideLab) {
        this.sideLab = sideLab;
        invalidate();
    }

    /*
     * 条形柱数量
     * */
    public void setColumnNum(int columnNum) {
        // Values of zero or less are ignored and the old count stays; until a valid count is set
        // it is 0 and no bars are drawn.
        if(columnNum <= 0) return;
        this.columnNum = columnNum;
        invalidate();
    }

    public void setType(Type type) {
        this.type = type;
        invalidate();
    }

    /* 设置数据
     */
    public void setColumnList(List<SleepColumn> columnList) {
        // The selection is reset because indices referred to the old list. Before the first call
        // selectTime holds Java's default 0, so the first column draws in the selected colors.
        selectTime = -1;
        this.columnList = columnList;
        invalidate();
    }

    /**
     * 设置选中的条目
     * @param selectTime
     */
    public void setSelectTime(int selectTime) {
        // Negative values are ignored, so only setColumnList clears the selection; an index past
        // the list matches no bar.
        if(selectTime < 0) return;
        this.selectTime = selectTime;
        invalidate();
    }
}
