/*
 * Draws a blood-pressure distribution chart: bottom category labels, horizontal scale lines with
 * side labels, and one vertical bar per data entry, split and coloured by value band (90 and
 * above, 80 to below 90, below 80). draw() runs drawLab, drawMark and drawColumn in that order on
 * one shared mPaint, whose text size the text-metric helpers overwrite on each call. drawColumn
 * also rebuilds pointsList with each bar's touch area, and onTouch reads that list to report a
 * tapped entry's list position to the ColumnClickListener. Setters store data or style and request
 * a redraw; bars appear only once a column count, a non-empty list and side labels are all set.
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
import android.view.View;

import com.common.lib.R;
import com.pelrorel.watch_app.been.BloodColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * 血压分布View
 */
public class BloodColumnView extends View implements View.OnTouchListener {

    /**
     * Tag for the Log call in drawColumn.
     */
    final String TAG = getClass().getSimpleName();

    //区份底部lab
    private String[] lab;

    //左边刻度lab
    private String[] sideLab;

    /**
     * labSize and sideLabSize hold pixel sizes read as dimensions in the constructor.
     */
    private int labColor;
    private int labSize;

    //横线颜色
    private int lineColor;

    /**
     * Used only as fallback values in the constructor's getColor and getDimensionPixelOffset
     * calls.
     */
    private int defaultColor = Color.BLACK;
    private int defaultSize = 10;

    /**
     * Shared by text, scale lines and bar fill; each draw step sets its own colour, size and
     * alignment before use.
     */
    private Paint mPaint;

    //lab与图像的间距
    private int labInterval;

    //左边lab文本的颜色
    private int sideLabColor;
    //左边lab文本的尺寸
    private int sideLabSize;

    //列表数
    private int columnNum;
    //血压列表
    private List<BloodColumn> bloodColumnList;

    //血压分布文字排列方式（两端和中间两种）
    private Type type = Type.startAndEnd;

    /**
     * The listener is called from onTouch with the list position of the tapped bar.
     */
    public void setColumnClickListener(ColumnClickListener columnClickListener) {
        this.columnClickListener = columnClickListener;
    }

    private ColumnClickListener columnClickListener;


    //血压数值(90以上)颜色
    private int normalColor;

    //被选中时血压数值（90以上）颜色
    private int selectNormalColor;

    //血压数值(80以下)颜色
    private int warningColor;

    //被选中时血压数值(80以下)颜色
    private int selectWarningColor;

    //血压数值(80到90之间)颜色
    private int alertColor;

    //颜色顺次
    private Paint highPaint;
    /**
     * Filled per bar in drawColumn with either the normal or the selected colour set.
     */
    private Paint middlePaint;
    private Paint lowPaint;

    //被选中时血压数值（80到90之间）颜色
    private int selectAlertColor;

    //被选中列表数
    private int selectTime = -1;

    //点击范围记录
    private List<PointRecord> pointsList;

    /**
     * Chains through the two-argument constructor with null attributes, so every path ends in the
     * three-argument one.
     */
    public BloodColumnView(Context context) {
        this(context, null);
    }

    public BloodColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only attributes actually present in XML are visited by the loop below; absent ones keep
        // the field default of 0, not defaultColor or defaultSize.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BloodColumnView);

        for (int i = 0; i < typedArray.getIndexCount(); i++) {

            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.BloodColumnView_blood_column_lab_color) {
                labColor = typedArray.getColor(R.styleable.BloodColumnView_blood_column_lab_color, defaultColor);
            } else if (attr == R.styleable.BloodColumnView_blood_column_lab_size) {
                labSize = typedArray.getDimensionPixelOffset(R.styleable.BloodColumnView_blood_column_lab_size, defaultSize);
            } else if (attr == R.styleable.BloodColumnView_blood_column_line_color) {
                lineColor = typedArray.getColor(R.styleable.BloodColumnView_blood_column_line_color, defaultColor);
            } else if (attr == R.styleable.BloodColumnView_blood_column_normal_color) {
                normalColor = typedArray.getColor(R.styleable.BloodColumnView_blood_column_normal_color, defaultColor);
            } else if (attr == R.styleable.BloodColumnView_blood_column_select_normal_color) {
                selectNormalColor = typedArray.getColor(R.styleable.BloodColumnView_blood_column_select_normal_color, defaultColor);
            } else if (attr == R.styleable.BloodColumnView_blood_column_select_warning_color) {
                selectWarningColor = typedArray.getColor(R.styleable.BloodColumnView_blood_column_select_warning_color, defaultColor);
            } else if (attr == R.styleable.BloodColumnView_blood_column_alert_color) {
                alertColor = typedArray.getColor(R.styleable.BloodColumnView_blood_column_alert_color, defaultColor);
            } else if (attr == R.styleable.BloodColumnView_blood_column_select_alert_color) {
                selectAlertColor = typedArray.getColor(R.styleable.BloodColumnView_blood_column_select_alert_color, defaultColor);
            } else if (attr == R.styleable.BloodColumnView_blood_column_side_lab_color) {
                sideLabColor = typedArray.getColor(R.styleable.BloodColumnView_blood_column_side_lab_color, defaultColor);
            } else if (attr == R.styleable.BloodColumnView_blood_column_side_lab_size) {
                sideLabSize = typedArray.getDimensionPixelOffset(R.styleable.BloodColumnView_blood_column_side_lab_size, defaultSize);
            } else if (attr == R.styleable.BloodColumnView_blood_column_warning_color) {
                warningColor = typedArray.getColor(R.styleable.BloodColumnView_blood_column_warning_color, defaultColor);
            } else if (attr == R.styleable.BloodColumnView_blood_column_lab_interval) {
                labInterval = typedArray.getDimensionPixelOffset(R.styleable.BloodColumnView_blood_column_lab_interval, defaultSize);
            }
        }
        // The TypedArray must be recycled once read; no value is taken from it after this.
        typedArray.recycle();
        // The view listens to its own touches so taps can be matched against pointsList.
        setOnTouchListener(this);
        // Paints must exist before the first draw; all four are created here, and the band paints
        // get their colours per bar.
        initPaint();
    }

    /**
     * Colours for highPaint, middlePaint and lowPaint are left unset here because drawColumn
     * chooses them per bar depending on selection.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        highPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Style attribute 0 means no default style is applied.
     */
    public BloodColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * super.draw renders background and normal content first, so the chart is painted on top;
     * drawColumn goes last so bars cover the scale lines.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        drawLab(canvas);

        drawMark(canvas);

        drawColumn(canvas);
    }

    //绘制底部lab
    private void drawLab(Canvas canvas) {
        // Without labels nothing is drawn here, but the other draw steps still run.
        if (lab == null) {
            return;
        }
        mPaint.setTextSize(labSize);
        mPaint.setColor(labColor);

        //分区份，去除了左右两边的留白
        float dragLabWidth = getWidth() - 180.0F;
        // 180 px of width is reserved, 150 on the left and 30 on the right. Example: width 1080
        // and five labels gives 900 / 4 = 225 per gap in startAndEnd mode, or 900 / 5 = 180 per
        // segment in center mode.
        dragLabWidth /= type == Type.startAndEnd ? (lab.length - 1) : lab.length;
        canvas.save();
        // After this translate, y grows negative upward from the view's bottom edge; drawing at
        // -bottom metric keeps descenders inside the view.
        canvas.translate(0, getHeight());
        for (int i = 0; i < lab.length; i++) {
            //两端排列时，最左边和最右边的lab单独定位
            if (type == Type.startAndEnd) {
                if (i == 0) {
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    // Right-aligned at its own width plus 150, so the first label's left edge
                    // starts at x = 150, the chart's left margin.
                    canvas.drawText(lab[i], mPaint.measureText(lab[i]) + 150.0F, -getTxtBaseLine(labSize), mPaint);
                } else if (i == lab.length - 1) {
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    // The last label is pinned right-aligned 30 px from the right edge, matching
                    // the right margin.
                    canvas.drawText(lab[i], getWidth() - 30, -getTxtBaseLine(labSize), mPaint);
                } else {
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    // Middle labels end at each gap boundary; with a 225 px gap, label 2 ends at x
                    // = 150 + 450 = 600.
                    canvas.drawText(lab[i], 150.0F + dragLabWidth * i, -getTxtBaseLine(labSize), mPaint);
                }
            } else {
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Centred in its segment; with 180 px segments, label 1 is centred at 150 + 180 +
                // 90 = 420.
                canvas.drawText(lab[i], 150.0F + dragLabWidth * i + dragLabWidth / 2, -getTxtBaseLine(labSize), mPaint);
            }
        }
        canvas.restore();
    }

    //绘制左边标示的lab（含刻度横线）
    private void drawMark(Canvas canvas) {
        if (sideLab == null) {
            return;
        }

        //底部lab上的空余
        float gap = getTxtHigh(labSize) + labInterval;
        //去除底部lab剩余的高度
        float diff = getHeight() - gap;

        canvas.save();
        canvas.translate(0, getHeight());

        mPaint.setTextAlign(Paint.Align.RIGHT);

        for (int i = 0; i < sideLab.length; i++) {

            mPaint.setColor(lineColor);

            // Line i sits i / n of the chart height above the chart base. Example: height 500, gap
            // 100 (diff 400) and five labels put lines at view y 400, 320, 240, 160 and 80.
            canvas.drawLine(0, -gap - diff * i / sideLab.length, getWidth(), -gap - diff * i / sideLab.length, mPaint);

            mPaint.setColor(sideLabColor);
            mPaint.setTextSize(sideLabSize);
            // Right-aligned at its own measured width, so each side label starts at x = 0, with
            // its text bottom resting on its line.
            canvas.drawText(sideLab[i], mPaint.measureText(sideLab[i]), -gap - diff * i / sideLab.length - getTxtBaseLine(sideLabSize), mPaint);

        }
        canvas.restore();
    }

    //绘制血压柱形
    private void drawColumn(Canvas canvas) {
        // Nothing is drawn until a column count, a non-empty list and the side labels have been
        // given. pointsList is then emptied so no hit areas from a previous draw remain.
        if (columnNum <= 0 || bloodColumnList == null || bloodColumnList.isEmpty() || sideLab == null) {
            if (pointsList != null) {
                pointsList.clear();
            }
            return;
        }

        //底部lab上的空余
        float gap = getTxtHigh(labSize) + labInterval;

        canvas.save();
        // Bar rects below use negative y measured up from the chart base.
        canvas.translate(0, getHeight() - gap);
        mPaint.setStyle(Paint.Style.FILL);

        //一个血压柱形的宽度
        float columnWidth = (getWidth() - 180.0F) / (columnNum * 2);

        //点击判定区域
        if (pointsList == null) {
            pointsList = new ArrayList<>();
        }
        // Hit areas are rebuilt on every draw so their positions follow size and data changes.
        pointsList.clear();

        //初始化颜色线条刻度
        float warningColorHeight = (getHeight() - gap) * (float) 90 / 100;
        //将刻度高度按照原本等分值进行缩放
        warningColorHeight = warningColorHeight * (sideLab.length - 1) / sideLab.length;
        // Pixel height of the value 80; with the same numbers, 320 * 4 / 5 = 256.
        float middlePainHeight = (getHeight() - gap) * (float) 80 / 100;
        //将刻度高度按照原本等分值进行缩放
        middlePainHeight = middlePainHeight * (sideLab.length - 1) / sideLab.length;

        //绘制血压柱形
        for (int i = 0; i < bloodColumnList.size(); i++) {


            BloodColumn bloodColumn = bloodColumnList.get(i);

            int interval = bloodColumn.getInterval();
            float maxBlood = bloodColumn.getMaxBlood();
            float minBlood = bloodColumn.getMinBlood();

            // Values map linearly, 0 at the chart base and 100 at the top line. Example: max 120
            // gives 480 * 4 / 5 = 384 px, min 70 gives 224 px.
            float maxHeight = maxBlood / 100 * (getHeight() - gap);
            //将刻度高度按照原本等分值进行缩放
            maxHeight = maxHeight * (sideLab.length - 1) / sideLab.length;
            float minHeight = minBlood / 100 * (getHeight() - gap);
            //将刻度高度按照原本等分值进行缩放
            minHeight = minHeight * (sideLab.length - 1) / sideLab.length;


            Rect rect = new Rect();

            // The bar's slot comes from the entry's interval, not its list position: interval 3
            // with 18.75 px columns gives left 262 and right 281; center mode shifts the bar half
            // a column right.
            if (type == Type.startAndEnd) {
                rect.left = (int) (150.0F + columnWidth * interval * 2);
                rect.right = (int) (150.0F + columnWidth + columnWidth * interval * 2);
            } else {
                rect.left = (int) (150.0F + columnWidth * interval * 2 + columnWidth / 2);
                rect.right = (int) (150.0F + columnWidth + columnWidth * interval * 2 + columnWidth / 2);
            }

            // Hit bounds are in untranslated view pixels, padded half a column sideways and 20 px
            // vertically; max 120, min 70 with height 500 gives top -4 and bottom 196.
            PointRecord pointRecord = new PointRecord();
            pointRecord.left = rect.left - columnWidth / 2;
            pointRecord.right = rect.right + columnWidth / 2;
            pointRecord.top = getHeight() - gap - maxHeight - 20;
            pointRecord.bottom = getHeight() - gap - minHeight + 20;
            // selectTime is compared with the list position, so it must be an index into
            // bloodColumnList.
            if (i == selectTime) {
                highPaint.setColor(selectNormalColor);
                middlePaint.setColor(selectAlertColor);
                lowPaint.setColor(selectWarningColor);
            } else {
                highPaint.setColor(normalColor);
                middlePaint.setColor(alertColor);
                lowPaint.setColor(warningColor);
            }
            //最大值为90以上
            if (maxBlood >= 90) {
                //最小值为90以上
                if (minBlood >= 90) {
                    // A range narrower than 5 is drawn as a fixed 10 px bar hanging down from the
                    // max height, so it stays visible.
                    if (maxBlood >= minBlood + 5) {
                        rect.bottom = (int) -minHeight;
                        rect.top = (int) -maxHeight;
                    } else {
                        rect.top = (int) -maxHeight;
                        rect.bottom = rect.top + 10;
                    }
                    canvas.drawRect(rect, highPaint);
                }
                //最小值为80以上90以下
                else if (minBlood >= 80 && minBlood < 90) {
                    // The range crosses 90: the part above the 90 height uses highPaint and the
                    // rest uses middlePaint.
                    if (maxBlood >= minBlood + 5) {
                        //最大值的90来临前
                        rect.bottom = (int) -warningColorHeight;
                        rect.top = (int) -maxHeight;
                        canvas.drawRect(rect, highPaint);
                        //剩下80到90段
                        rect.bottom = (int) -minHeight;
                        rect.top = (int) -warningColorHeight;
                        canvas.drawRect(rect, middlePaint);
                    } else {
                        // For narrow ranges each segment is stretched 10 px outward so both
                        // colours remain visible.
                        rect.top = (int) -maxHeight - 10;
                        rect.bottom = (int) -warningColorHeight;
                        canvas.drawRect(rect, highPaint);
                        //剩下80到90段
                        rect.bottom = (int) -minHeight + 10;
                        rect.top = (int) -warningColorHeight;
                        canvas.drawRect(rect, middlePaint);
                    }
                } else {
                    //最大值的90来临前
                    rect.bottom = (int) -warningColorHeight;
                    rect.top = (int) -maxHeight;
                    canvas.drawRect(rect, highPaint);
                    rect.bottom = (int) -middlePainHeight;
                    rect.top = (int) -warningColorHeight;
                    canvas.drawRect(rect, middlePaint);
                    //剩下80以下段
                    rect.bottom = (int) -minHeight;
                    rect.top = (int) -middlePainHeight;
                    // Logs the three segment heights and both values for every bar in this case.
                    Log.e(TAG, "最大值>=90,最小值<80,最大值的开始高度:" + warningColorHeight + ",中部开始高度:" + middlePainHeight + ",最低开始高度:" + minHeight + ",最大值:" + maxBlood + ",最小值:" + minBlood);
                    canvas.drawRect(rect, lowPaint);
                }
            } else if (maxBlood >= 80 && maxBlood < 90) {
                //最小值为90以下80以上
                if (minBlood < 90 && minBlood >= 80) {
                    // Here the cut-off is strictly greater than min + 5, so a difference of
                    // exactly 5 gets the 10 px downward extension.
                    if (maxBlood > minBlood + 5) {
                        rect.bottom = (int) -minHeight;
                        rect.top = (int) -maxHeight;
                        canvas.drawRect(rect, middlePaint);
                    } else {
                        rect.bottom = (int) -minHeight + 10;
                        rect.top = (int) -maxHeight;
                        canvas.drawRect(rect, middlePaint);
                    }
                }
                //最小值为80以下
                else {
                    //最大值的80来临前
                    rect.bottom = (int) -middlePainHeight;
                    rect.top = (int) -maxHeight;
                    canvas.drawRect(rect, middlePaint);
                    //剩下80以下段
                    rect.bottom = (int) -minHeight;
                    rect.top = (int) -middlePainHeight;
                    canvas.drawRect(rect, lowPaint);
                }

            } else {
                // Below 80 only lowPaint is used; narrow ranges extend 10 px downward from the min
                // height.
                if (maxBlood >= minBlood + 5) {
                    rect.top = (int) -maxHeight;
                    rect.bottom = (int) -minHeight;
                } else {
                    rect.top = (int) -maxHeight;
                    rect.bottom = (int) -minHeight + 10;
                }
                canvas.drawRect(rect, lowPaint);
            }

            // Added once per entry, so pointsList positions match bloodColumnList positions for
            // onTouch.
            pointsList.add(pointRecord);
        }

        canvas.restore();

    }

    /**
     * Labels are drawn only while this array is non-null.
     */
    public void setLab(String[] lab) {
        this.lab = lab;
        invalidate();
    }

    /**
     * drawColumn also needs this array; its length sets the value scale, so bars move when it
     * changes.
     */
    public void setSideLab(String[] sideLab) {
        this.sideLab = sideLab;
        invalidate();
    }

    //获取文字高度
    private float getTxtHigh(int size) {
        // Overwrites mPaint's text size, so callers must set their own size again before drawing
        // text.
        mPaint.setTextSize(size);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent - fontMetrics.leading;
    }

    //获取文字基准线位置
    private float getTxtBaseLine(int size) {
        mPaint.setTextSize(size);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // The bottom metric is the deepest point below the baseline; it is used to lift text so it
        // clears the edge it sits on.
        return fontMetrics.bottom;
    }

    /**
     * Only ACTION_DOWN is examined, yet every event is consumed, so the view keeps the whole
     * gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {


        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float touchX = event.getX();
            float touchY = event.getY();

            //点击范围记录
            if (pointsList != null && !pointsList.isEmpty()) {
                for (int i = 0; i < pointsList.size(); i++) {
                    PointRecord pointRecord = pointsList.get(i);
                    // x bounds are inclusive and y bounds exclusive; the first matching record in
                    // list order wins.
                    if (touchX >= pointRecord.left && touchX <= pointRecord.right) {
                        if (touchY < pointRecord.bottom && touchY > pointRecord.top) {
                            if (columnClickListener != null) {
                                // Passes the list position i; the listener is not asked to update
                                // selectTime, so a highlight needs setSelectTime.
                                columnClickListener.clickListener(i);
                                return true;
                            }
                        }
                    }
                }
            }
        }

        // With no listener or no hit, the event is still reported as handled.
        return true;
    }

    /**
     * startAndEnd pins the first and last labels to the chart edges across length - 1 gaps; center
     * centres each label in one of length segments and shifts bars half a column right.
     */
    public enum Type {
        startAndEnd, center
    }

    public void setType(Type type) {
        this.type = type;
        invalidate();
    }


    /**
     * 设置图表显示区份
     *
     * @param num 显示的区份个数
     */
    public void setColumnNum(int num) {
        // Zero or negative counts are ignored, keeping the last valid value.
        if (num <= 0) {
            return;
        }
        this.columnNum = num;
        // postInvalidate allows this setter to be called off the UI thread.
        postInvalidate();
    }

    public void setBloodColumnList(List<BloodColumn> bloodColumnList) {
        // A new list clears any selection, since the old index may not match the new data.
        selectTime = -1;
        this.bloodColumnList = bloodColumnList;
        postInvalidate();
    }

    /**
     * -1 means no bar is highlighted; other values are list positions.
     */
    public void setSelectTime(int selectTime) {
        this.selectTime = selectTime;
        invalidate();
    }

    /**
     * Receives the tapped bar's position in bloodColumnList.
     */
    public interface ColumnClickListener {
        void clickListener(int interval);
    }

    // 每个柱形的点击范围记录
    class PointRecord {
        /**
         * All four bounds are in view pixels without the draw-time translation, matching
         * MotionEvent coordinates.
         */
        float top;// top为点击有响应的最小y值
        float bottom;// bottom为点击有响应的最大y值
        float left;// left为点击有响应的最小x值
        float right;// right为点击有响应的最大x值
    }

}
