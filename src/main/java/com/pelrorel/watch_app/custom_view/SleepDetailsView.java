/*
 * Draws a sleep timeline made of three layers: optional bottom text labels, horizontal guide
 * lines, and one colored bar per SleepDetails record. Each bar is placed horizontally by minutes
 * after the record's day time and vertically in one of four bands chosen by sleep type. onDraw
 * paints the labels, then the guide lines, then the bars. drawColumn also rebuilds pointsList with
 * each bar's bounds in view coordinates, and onTouch hit-tests that list to report the tapped
 * record's index to the ColumnClickListener. The highlighted bar is chosen by selectTime, which
 * setColumnList resets to -1 and setSelectTime sets; a tap alone does not change it.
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
import com.pelrorel.watch_app.been.SleepDetails;

import java.util.ArrayList;
import java.util.List;

public class SleepDetailsView extends View implements View.OnTouchListener {
    private final String TAG = getClass().getSimpleName();
    /**
     * Chooses the bottom label layout in drawLab: startAndEnd pins the first and last labels to
     * the edges, while center centers each label in an equal slot.
     */
    public enum Type {
        startAndEnd,
        center
    }
    /**
     * Only its length is read, as the number of guide lines drawMark draws; the strings themselves
     * are not painted.
     */
    private String[] sideLab;
    private String[] bottomLab;
    private Type type = Type.startAndEnd;

    private int defaultColor = Color.BLACK;
    private int lineColor = Color.BLACK, sideLabColor, bottomLabColor = Color.BLACK;
    private int sideLabSize, bottomLabSize, defaultSize = 10;//默认文字大小
    private int bottomLabInterval;

    private int soberColor, lightSleepColor, deepSleepColor, blinkColor;

    private int selectSoberColor, selectLightColor, selectDeepColor, selectBlinkColor;

    private Paint mPaint;
    private List<SleepDetails> columnList;
    /**
     * The width spans this many minutes; drawColumn draws nothing while it is zero or below.
     */
    private int columnNum;//柱形图数量--分钟

    /**
     * Index into columnList of the bar painted in its select color; -1 after setColumnList, so no
     * bar matches.
     */
    private int selectTime;

    private ColumnClickListener columnClickListener;
    /**
     * Bounds of each drawn bar, in the same order as columnList, so an index here is also the
     * record index passed to the click listener.
     */
    private List<PointRecord> pointsList;

    public void setColumnClickListener(ColumnClickListener columnClickListener) {
        this.columnClickListener = columnClickListener;
    }

    public SleepDetailsView(Context context) {
        this(context, null);
    }

    public SleepDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepDetailsView(Context context, AttributeSet attributes, int defStyle) {
        super(context, attributes, defStyle);
        // Attributes that are absent leave their fields at 0, which means a fully transparent
        // color or a zero size, except the line and label colours, which start at defaultColor.
        TypedArray typedArray = context.obtainStyledAttributes(attributes, R.styleable.SleepDetailsView);
        // getIndexCount covers only attributes actually present, so each branch runs just for
        // values the layout or style sets.
        for (int index = 0 ; index < typedArray.getIndexCount() ; index++) {
            int attr = typedArray.getIndex(index);
            if (attr == R.styleable.SleepDetailsView_sleep_details_blink_color) {
                blinkColor = typedArray.getColor(R.styleable.SleepDetailsView_sleep_details_blink_color, defaultColor);
            } else if (attr == R.styleable.SleepDetailsView_sleep_details_deep_color) {
                deepSleepColor = typedArray.getColor(R.styleable.SleepDetailsView_sleep_details_deep_color, defaultColor);
            } else if (attr == R.styleable.SleepDetailsView_sleep_details_lab_color) {
                bottomLabColor = typedArray.getColor(R.styleable.SleepDetailsView_sleep_details_lab_color, defaultColor);
            } else if (attr == R.styleable.SleepDetailsView_sleep_details_lab_interval) {
                bottomLabInterval = typedArray.getDimensionPixelOffset(R.styleable.SleepDetailsView_sleep_details_lab_interval, defaultSize);
            } else if (attr == R.styleable.SleepDetailsView_sleep_details_lab_size) {
                bottomLabSize = typedArray.getDimensionPixelOffset(R.styleable.SleepDetailsView_sleep_details_lab_size, defaultSize);
            } else if (attr == R.styleable.SleepDetailsView_sleep_details_light_color) {
                lightSleepColor = typedArray.getColor(R.styleable.SleepDetailsView_sleep_details_light_color, defaultColor);
            } else if (attr == R.styleable.SleepDetailsView_sleep_details_line_color) {
                lineColor = typedArray.getColor(R.styleable.SleepDetailsView_sleep_details_line_color, defaultColor);
            } else if (attr == R.styleable.SleepDetailsView_sleep_details_sideLab_color) {
                sideLabColor = typedArray.getColor(R.styleable.SleepDetailsView_sleep_details_sideLab_color, defaultColor);
            } else if (attr == R.styleable.SleepDetailsView_sleep_details_sideLab_size) {
                sideLabSize = typedArray.getDimensionPixelOffset(R.styleable.SleepDetailsView_sleep_details_sideLab_size, defaultSize);
            } else if (attr == R.styleable.SleepDetailsView_sleep_details_sober_color) {
                soberColor = typedArray.getColor(R.styleable.SleepDetailsView_sleep_details_sober_color, defaultColor);
            } else if (attr == R.styleable.SleepDetailsView_sleep_details_select_sober_color) {
                selectSoberColor = typedArray.getColor(R.styleable.SleepDetailsView_sleep_details_select_sober_color, defaultColor);
            } else if (attr == R.styleable.SleepDetailsView_sleep_details_select_light_color) {
                selectLightColor = typedArray.getColor(R.styleable.SleepDetailsView_sleep_details_select_light_color, defaultColor);
            } else if (attr == R.styleable.SleepDetailsView_sleep_details_select_deep_color) {
                selectDeepColor = typedArray.getColor(R.styleable.SleepDetailsView_sleep_details_select_deep_color, defaultColor);
            } else if (attr == R.styleable.SleepDetailsView_sleep_details_select_blink_color) {
                selectBlinkColor = typedArray.getColor(R.styleable.SleepDetailsView_sleep_details_select_blink_color, defaultColor);
            }
        }
        typedArray.recycle();

        // The view listens to its own touches, so onTouch below does the hit-testing without any
        // outside wiring.
        setOnTouchListener(this);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The call order sets the stacking: bars are painted last, over the guide lines.
        drawLab(canvas);
        drawMark(canvas);
        drawColumn(canvas);
    }

    //画文字
    private void drawLab(Canvas canvas) {
        if (bottomLab == null) {
            return;
        }
        // In startAndEnd the labels split the width into length - 1 gaps, so with a 1000 px width
        // and 7 labels the spacing is 1000 / 6. In center, integer division happens before the
        // subtraction, and an empty label array divides by zero.
        float signW = type == Type.startAndEnd ? getWidth() * 1.0f / (bottomLab.length - 1) : getWidth() / bottomLab.length - 1;
        canvas.save();
        // Origin moves to the bottom edge; each label is drawn at minus the font's bottom metric
        // so its lowest pixels sit on the view's bottom.
        canvas.translate(0, getHeight());
        mPaint.setTextSize(bottomLabSize);
        mPaint.setColor(bottomLabColor);

        for (int i = 0 ; i < bottomLab.length ; i++) {
            if(type == Type.startAndEnd) {
                if (i == 0) {
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    // With RIGHT alignment and x equal to the text's own width, the first label's
                    // left edge lands at x = 0.
                    canvas.drawText(bottomLab[i], mPaint.measureText(bottomLab[i]), -getTxtBaseLine(bottomLabSize), mPaint);
                } else if (i == bottomLab.length - 1) {
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(bottomLab[i], getWidth(), -getTxtBaseLine(bottomLabSize), mPaint);
                } else {
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    // Middle labels are centered on multiples of signW.
                    canvas.drawText(bottomLab[i], signW * i, -getTxtBaseLine(bottomLabSize), mPaint);
                }
            } else {
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(bottomLab[i], signW * i + signW/2, -getTxtBaseLine(bottomLabSize), mPaint);
            }
        }

        canvas.restore();
    }

    /**
     * Returns the font's bottom metric, how far the lowest glyph can reach below the baseline;
     * setting the size here also changes mPaint for later drawing.
     */
    private float getTxtBaseLine(int textSize) {
        mPaint.setTextSize(textSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return fm.bottom;
    }

    //画水平标记线
    private void drawMark(Canvas canvas) {
        if (sideLab == null) {
            return;
        }
        // The band reserved at the bottom is measured with the bottom label size, as in
        // drawColumn, so the guide lines and the bars line up.
        float height = getTxtHigh(bottomLabSize) + bottomLabInterval;//bottomLab预留位置
        // With a 500 px height, a 40 px label band and 4 side labels, the spacing is 115 px and
        // lines sit 40, 155, 270 and 385 px above the bottom; no line is drawn at the top of the
        // chart area.
        float signW = (getHeight() - height)/ sideLab.length;

        canvas.save();
        canvas.translate(0, getHeight());

        for (int i = 0 ; i < sideLab.length ; i++) {
            mPaint.setColor(lineColor);

            canvas.drawLine(0, -height - signW * i, getWidth(), -height -signW * i, mPaint);
        }

        canvas.restore();
    }

    //画柱状图
    private void drawColumn(Canvas canvas) {
        if (columnNum <= 0 || (columnList == null || columnList.isEmpty())) {
            return;
        }
        float height = getTxtHigh(bottomLabSize) + bottomLabInterval;//bottomLab预留位置
        // The area above the label band is split into four equal bands, one per sleep type,
        // whatever sideLab holds.
        float signW = (getHeight() - height)/ 4;

        // Pixels per minute: with a 720 px width and columnNum 1440, each minute is 0.5 px.
        float columnUnitW = getWidth() * 1.0f / columnNum;
        mPaint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.translate(0, getHeight());

        if (pointsList == null) {
            pointsList = new ArrayList<>();
        }
        // Rebuilt on every draw so that hit-testing matches the bars painted last.
        pointsList.clear();
        for (int index = 0 ; index < columnList.size() ; index++) {
            SleepDetails sleepDetails = columnList.get(index);
            long dayTime = sleepDetails.getDayTime();
            long startTime = sleepDetails.getStartTime();
            long endTime = sleepDetails.getEndTime();
            long sleepType = sleepDetails.getSleepType();

            Rect rect = new Rect();
            PointRecord pointRecord = new PointRecord();

            // Bands counted from the bottom: type 5 in band 0, 4 in band 1, 3 in band 2, 2 in band
            // 3. Any other type leaves top and bottom at 0, so nothing visible is drawn and its
            // bounds can never match a tap, yet a record is still added to keep indices aligned.
            if (sleepType == 4) {//浅睡
                if (index == selectTime) {
                    mPaint.setColor(selectLightColor);
                } else {
                    mPaint.setColor(lightSleepColor);
                }
                // Rect edges are negative because the canvas origin is at the bottom; pointRecord
                // stores the same edges measured from the top of the view.
                rect.bottom = (int) (-height - signW * 1);
                rect.top = (int) (-height - signW * 2);

                pointRecord.bottom = getHeight() - height - signW * 1;
                pointRecord.top = getHeight() - height - signW * 2;
            } else if (sleepType == 3) {//眨眼
                if (index == selectTime) {
                    mPaint.setColor(selectBlinkColor);
                } else {
                    mPaint.setColor(blinkColor);
                }
                rect.bottom = (int) (-height - signW * 2);
                rect.top = (int) (-height - signW * 3);

                pointRecord.bottom = getHeight() - height - signW * 2;
                pointRecord.top = getHeight() - height - signW * 3;

            } else if (sleepType == 2) {//醒着
                if (index == selectTime) {
                    mPaint.setColor(selectSoberColor);
                } else {
                    mPaint.setColor(soberColor);
                }
                rect.bottom = (int) (-height - signW * 3);
                rect.top = (int) (-height - signW * 4);

                pointRecord.bottom = getHeight() - height - signW * 3;
                pointRecord.top = getHeight() - height - signW * 4;

            } else if (sleepType == 5) {//深睡
                if (index == selectTime) {
                    mPaint.setColor(selectDeepColor);
                } else {
                    mPaint.setColor(deepSleepColor);
                }
                rect.bottom = (int) (-height);
                rect.top = (int) (-height - signW);

                pointRecord.bottom = getHeight() - height;
                pointRecord.top = getHeight() - height - signW;
            }

            // Millisecond offsets from dayTime become whole minutes, truncated toward zero; a
            // record from 60 to 90 minutes after dayTime, at 0.5 px per minute, spans x 30 to 45.
            long startsumTime = (startTime - dayTime)/1000/60;
            long endsumTime = (endTime - dayTime)/1000/60;
            rect.left = (int) (startsumTime * columnUnitW);
            rect.right = (int) (endsumTime * columnUnitW);
            canvas.drawRect(rect, mPaint);

            pointRecord.left = rect.left;
            pointRecord.right = rect.right;
            pointsList.add(pointRecord);
        }
        canvas.restore();
    }



    /**
     * Ascent is negative, so descent minus ascent gives the full glyph height; leading is then
     * subtracted.
     */
    private float getTxtHigh(int textSize) {
        mPaint.setTextSize(textSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return fm.descent - fm.ascent - fm.leading;
    }

    public void setSideLab(String[] sideLab) {
        this.sideLab = sideLab;
        invalidate();
    }

    public void setBottomLab(String[] bottomLab) {
        this.bottomLab = bottomLab;
        invalidate();
    }

    public void setColumnNum(int columnNum) {
        // No redraw is requested here, so the new count takes effect on the next draw, such as the
        // one setColumnList posts.
        this.columnNum = columnNum;
    }

    public void setType(Type type) {
        this.type = type;
        invalidate();
    }

    public void setColumnList(List<SleepDetails> columnList) {
        this.columnList = columnList;
        // Clears the highlight so no bar in the new list starts out selected.
        selectTime = -1;
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }

    public void setSelectTime(int selectTime) {
        this.selectTime = selectTime;
        postInvalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the down event is hit-tested; the first bar whose bounds contain x inclusively and
        // y strictly wins.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            float downX = event.getX();
            float downY = event.getY();
            if (pointsList != null && !pointsList.isEmpty()) {
                for (int i = 0 ; i < pointsList.size() ; i++) {
                    PointRecord pointRecord = pointsList.get(i);
                    if (downX >= pointRecord.left && downX <= pointRecord.right) {
                        if (downY < pointRecord.bottom && downY > pointRecord.top) {
                            if (columnClickListener != null) {
                                columnClickListener.clickListener(i);
                                // Returns after the first hit; with no listener set, the loop runs
                                // on without effect.
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Every event is consumed, whether or not a bar was hit.
        return true;
    }

    public interface ColumnClickListener {
        /**
         * Receives the index of the tapped record in the list given to setColumnList.
         */
        void clickListener(int position);
    }

    /**
     * Bounds of one drawn bar: left and right come from the int-rounded rect, while top and bottom
     * come from the unrounded band edges.
     */
    class PointRecord {
        float left;
        float right;
        float top;
        float bottom;
    }
}
