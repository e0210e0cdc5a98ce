/*
 * Draws a scatter chart of BloodScatter items, with x labels along the bottom, horizontal grid
 * lines with side labels, and one filled dot per item. Each dot's column comes from its interval
 * and its height from its blood value on a 0 to 100 scale. Callers supply labels, the column count
 * and the data through the setters, and each setter invalidates the view. draw() then paints
 * labels, grid and dots in that order, so dots lie over the lines. While painting dots it rebuilds
 * recordList with one hit box per item in list order, and onTouch maps an ACTION_DOWN point to
 * that list index. One shared Paint serves every step, so each step sets its own text size and
 * color.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.lib.R;
import com.pelrorel.watch_app.been.BloodScatter;

import java.util.ArrayList;
import java.util.List;

public class BloodScatterView extends View implements View.OnTouchListener {

    private final String TAG = this.getClass().getSimpleName();

    private Paint mPaint;

    /**
     * Colors and pixel sizes read from XML attributes. Any attribute not set keeps 0, which as a
     * color is fully transparent and as a size is zero.
     */
    private int labColor ;
    private int labSize ;
    private int sideLabColor ;
    private int sideLabSize ;
    private int labInterval;
    private int lineColor;
    private int alertColor;
    private int warningColor;
    private int normalColor;
    private int selectWarnColor;
    private int selectNormalColor;
    private int selectAlertColor;

    /**
     * Number of equal-width columns across the plot. It stays 0, and no dots are drawn, until
     * setColumnNum gets a positive value.
     */
    private int columnNum;
    private List<BloodScatter> scatterList;
    private String[] lab;
    private String[] sideLab;
    /**
     * One hit box per drawn dot, in the same order as scatterList and in untranslated view
     * coordinates. It is rebuilt on every drawScatter.
     */
    private List<PointRecord> recordList;
    private int defaultColor = Color.BLACK;
    private int defaultSize = 10;
    /**
     * Index into scatterList of the highlighted item, or -1 for none.
     */
    private int selectNum = -1;

    public BloodScatterView(Context context) {
        this(context,null);
    }

    public BloodScatterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BloodScatterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BloodScatterView);
        // Only attributes actually present are visited, so absent ones keep their field default of
        // 0 rather than defaultColor.
        for(int i = 0;i<a.getIndexCount();i++){
            int index = a.getIndex(i);
            if(index == R.styleable.BloodScatterView_blood_scatter_alert_color){
                alertColor = a.getColor(R.styleable.BloodScatterView_blood_scatter_alert_color,defaultColor);
            }else if(index == R.styleable.BloodScatterView_blood_scatter_lab_color){
                labColor = a.getColor(R.styleable.BloodScatterView_blood_scatter_lab_color,defaultColor);
            }else if(index == R.styleable.BloodScatterView_blood_scatter_lab_interval){
                labInterval = a.getDimensionPixelOffset(R.styleable.BloodScatterView_blood_scatter_lab_interval,defaultSize);
            }else if(index == R.styleable.BloodScatterView_blood_scatter_lab_size){
                labSize = a.getDimensionPixelOffset(R.styleable.BloodScatterView_blood_scatter_lab_size,defaultSize);
            }else if(index == R.styleable.BloodScatterView_blood_scatter_line_color){
                lineColor = a.getColor(R.styleable.BloodScatterView_blood_scatter_line_color,defaultColor);
            }else if(index == R.styleable.BloodScatterView_blood_scatter_normal_color){
                normalColor = a.getColor(R.styleable.BloodScatterView_blood_scatter_normal_color,defaultColor);
            }else if(index == R.styleable.BloodScatterView_blood_scatter_select_normal_color){
                selectNormalColor = a.getColor(R.styleable.BloodScatterView_blood_scatter_select_normal_color,defaultColor);
            }else if(index == R.styleable.BloodScatterView_blood_scatter_select_warning_color){
                selectWarnColor = a.getColor(R.styleable.BloodScatterView_blood_scatter_select_warning_color,defaultColor);
            }else if(index == R.styleable.BloodScatterView_blood_scatter_select_alert_color){
                selectAlertColor = a.getColor(R.styleable.BloodScatterView_blood_scatter_select_alert_color,defaultColor);
            }else if(index == R.styleable.BloodScatterView_blood_scatter_side_lab_color){
                sideLabColor = a.getColor(R.styleable.BloodScatterView_blood_scatter_side_lab_color,defaultColor);
            }else if(index == R.styleable.BloodScatterView_blood_scatter_side_lab_size){
                sideLabSize = a.getDimensionPixelOffset(R.styleable.BloodScatterView_blood_scatter_side_lab_size,defaultSize);
            }else if(index == R.styleable.BloodScatterView_blood_scatter_warning_color){
                warningColor = a.getColor(R.styleable.BloodScatterView_blood_scatter_warning_color,defaultColor);
            }
        }
        a.recycle();

        // The view listens to its own touches so that a tap on a dot can be turned into an item
        // index.
        setOnTouchListener(this);
        mPaint = new Paint();
        mPaint.setAntiAlias(true); //去除锯齿

    }


    private ColumnClickListener columnClickListener;

    public void setColumnClickListener(ColumnClickListener columnClickListener) {
        this.columnClickListener = columnClickListener;
    }

    public interface ColumnClickListener{
        void clickListener(int index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Overriding draw rather than onDraw paints the chart after everything super.draw produces, so
     * it sits on top.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawLab(canvas);
        drawMark(canvas);
        drawScatter(canvas);
    }

    /**
     * Draws lab along the bottom edge. The first label starts 30 px from the left, the last ends
     * 150 px before the right edge, and the ones in between are centred at 30 + i * step.
     */
    private void drawLab(Canvas canvas){

        if(lab == null){
            return;
        }

        canvas.save();
        // With the origin at the bottom edge, negative y counts upward. Each baseline sits the
        // font's bottom metric above the edge so descenders stay inside the view.
        canvas.translate(0,getHeight());

        // Integer division on the horizontal step: with width 500 and 5 labels, (500 - 180) / 4 =
        // 80. A single-element lab array uses a divisor of 1.
        float labInterval = (getWidth() - 15 * 12)/Math.max(lab.length - 1, 1);

        mPaint.setTextSize(labSize);
        mPaint.setColor(labColor);
        for(int i = 0;i<lab.length;i++){
            if(i == 0){ //第一个label左对齐
                // Right-aligning at 30 plus the text width puts the text's left edge at 30.
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(lab[i],30 + mPaint.measureText(lab[i]),-getTxtBaseLine(labSize),mPaint);
            }else if(i == lab.length - 1){ //最后一个label右对齐
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(lab[i],getWidth() - 150,-getTxtBaseLine(labSize),mPaint);
            }else{
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(lab[i],30 + i * labInterval,-getTxtBaseLine(labSize),mPaint);
            }
        }

        canvas.restore();
    }

    /**
     * Draws one grid line per side label, stacked upward in equal steps of (height - paddingTop) /
     * count, with the label right-aligned at the view's right edge just above its line. Example:
     * height 400, paddingTop 40 and 4 labels give a step of 90, with lines at y 360, 270, 180 and
     * 90.
     */
    private void drawMark(Canvas canvas){
        if(sideLab == null){
            return;
        }

        //设置Lab的顶部位置，留出label的高
        float paddingTop = getTxtHigh(labSize) + labInterval;
        float labelHeight = getHeight() - paddingTop;

        mPaint.setTextAlign(Paint.Align.RIGHT);
        // getTxtHigh above left the paint at labSize, so sideLabSize has to be set after it.
        mPaint.setTextSize(sideLabSize);

        canvas.save();
        canvas.translate(0,getHeight());
        for(int i = 0;i<sideLab.length;i++){
            mPaint.setColor(lineColor);
            canvas.drawLine(0,-paddingTop - i * labelHeight / sideLab.length,getWidth(),-paddingTop - i * labelHeight / sideLab.length,mPaint);
            mPaint.setColor(sideLabColor);
            canvas.drawText(sideLab[i],getWidth() ,-paddingTop - i * labelHeight / sideLab.length - getTxtBaseLine(sideLabSize),mPaint);
        }

        canvas.restore();
    }

    /**
     * Draws one dot per item, colored by its band and by whether it is selected. It also records
     * the touch box for each dot.
     */
    private void drawScatter(Canvas canvas){
        // drawScatter also reads sideLab, so no data is drawn until setSideLab has been called.
        if(columnNum <= 0 || scatterList == null || scatterList.isEmpty() || sideLab == null){
            return;
        }
        // 180 px of the width are left out of the plot. Example: width 500 and 8 columns give 40
        // px per column, so the dot for interval 2 spans x 110 to 150.
        float columnWidth = (getWidth() - 30 * 6) / (float) columnNum;

        float paddingTop =  getTxtHigh(labSize) + labInterval;

        mPaint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.translate(0,getHeight());

        // Boxes are rebuilt on each draw so that touches match what was last drawn.
        if(recordList == null)
            recordList = new ArrayList<>();
        recordList.clear();

        for(int i = 0;i<scatterList.size();i++){
            BloodScatter scatter = scatterList.get(i);
            int index = scatter.getInterval();
            int blood = scatter.getBlood();

            // The 90 and 70 thresholds pick the color band, and the selected item uses the select
            // variant of the same band.
            if(i == selectNum){
                if(blood >= 90){
                    mPaint.setColor(selectNormalColor);
                }else if(blood >= 70 && blood < 90){
                    mPaint.setColor(selectAlertColor);
                }else{
                    mPaint.setColor(selectWarnColor);
                }
            }else{
                if(blood >= 90){
                    mPaint.setColor(normalColor);
                }else if(blood >= 70 && blood < 90){
                    mPaint.setColor(alertColor);
                }else{
                    mPaint.setColor(warningColor);
                }
            }

            // Scales blood/100 into the lower (n-1)/n of the plot, the same span the grid lines
            // cover. Example: height 400, paddingTop 40, 5 side labels and blood 95 give 0.95 *
            // 360 * 4 / 5 = 273.6.
            float top = blood / 100f * (getHeight() - paddingTop) * (sideLab.length - 1) /  sideLab.length;

            // Only a blood value well above 100 can exceed the plot height, and such a dot is held
            // 10 px below the top.
            if(top > getHeight() - paddingTop){
                top = getHeight() - paddingTop - 10;
            }

            float left = index * columnWidth + 30;

            // The radius is half a column plus 10, so dots in adjacent columns overlap by 20 px.
            canvas.drawCircle(left + columnWidth / 2,-paddingTop - top,10 + columnWidth / 2,mPaint);

            // The box uses view coordinates, as MotionEvent reports them. It spans the dot's full
            // width and reaches half a column plus 30 px above and below the dot's centre.
            PointRecord pointRecord = new PointRecord();
            pointRecord.left = left - 10;
            pointRecord.right = left + columnWidth + 10;
            pointRecord.top = getHeight() - paddingTop  - top - columnWidth / 2 - 30;
            pointRecord.bottom = getHeight() - paddingTop - top + columnWidth / 2 + 30;
            recordList.add(pointRecord);
        }

        canvas.restore();

    }


    /**
     * Axis-aligned touch rectangle for one drawn dot.
     */
    class PointRecord{
        float left;
        float right;
        float top;
        float bottom;
    }


    /**
     * 获取text文本高度
     */
    private float getTxtHigh(int size) {
        // This changes the shared paint's text size as a side effect, so callers set their own
        // size afterwards.
        mPaint.setTextSize(size);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // ascent is negative, so descent - ascent is the full glyph span, from which the leading
        // is subtracted.
        return fontMetrics.descent - fontMetrics.ascent - fontMetrics.leading;
    }

    /**
     * 获取文本基线
     */
    private float getTxtBaseLine(int size){
        mPaint.setTextSize(size);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        return fontMetrics.bottom;
    }

    /**
     * 设置lab
     */
    public void setLab(String[] lab){
        this.lab = lab;
        invalidate();
    }

    /**
     * 设置侧边lab
     */
    public void setSideLab(String[] sideLab){
        this.sideLab = sideLab;
        invalidate();
    }

    /**
     * 设置列数
     */
    public void setColumnNum(int columnNum){
        // Zero or negative counts are ignored and the previous count stays.
        if(columnNum <= 0){
            return;
        }
        this.columnNum = columnNum;
        invalidate();
    }

    public void setSelectNum(int position){
        // Negative positions are ignored, so only setScatterList clears the highlight, and this
        // does not notify the listener.
        if(position < 0){
            return;
        }
        selectNum = position;
        invalidate();
    }

    /**
     * 设置数据集合
     */
    public void setScatterList(List<BloodScatter> scatterList){
        // A new list clears the highlight, because the old index may not point to the same item.
        selectNum = -1;
        this.scatterList = scatterList;
        invalidate();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is tested. The first box containing the point, in list order, wins, and
        // nothing is reported when no listener is set.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            float x = event.getX();
            float y = event.getY();

            if(recordList != null && recordList.isEmpty() == false){
                for(int i = 0;i<recordList.size();i++){
                    PointRecord pointRecord = recordList.get(i);

                    if(x >= pointRecord.left && x <= pointRecord.right && y < pointRecord.bottom && y > pointRecord.top){
                        if(columnClickListener != null){
                            columnClickListener.clickListener(i);
                            return true;
                        }
                    }
                }
            }
        }
        // Every event is consumed, including taps outside any dot.
        return true;
    }
}
