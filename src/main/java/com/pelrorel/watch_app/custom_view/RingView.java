/*
 * Custom Android view that draws a centre disc, an optional centre icon and four concentric grey
 * tracks separated by interval rings. On each track it overlays a progress arc for one metric
 * (time innermost, then distance, calorie and step outermost) whose sweep is value divided by goal
 * times 360 degrees. Ring sizes and colours come from XML attributes in the constructor or from
 * the public setters, and every setter that stores a value calls invalidate() so onDraw repaints.
 * All drawing shares one Paint, so each draw method sets style, stroke width and colour before
 * using it. onDraw paints back to front: centre, tracks and intervals, progress arcs, then the
 * per-ring icons on top.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.common.lib.R;
import com.common.lib.utils.SizeTransform;

public class RingView extends View {
    private final String TAG = getClass().getSimpleName();
    // 最中间圆半径
    private int middleRadius = 80;
    // 每一圈的管道宽
    private int pipeWidth = 40;
    // 两管道间隔宽
    private int intervalWidth = 20;

    /**
     * Grey colour used for all four background tracks; no attribute or setter changes it.
     */
    private int pipeColor = Color.parseColor("#C4C4C4");

    /****** 设置私有变量 *******/
    private int stepColor; // 步数
    private int middleColor;  // 最中间圆的颜色
    private int calorieColor; // 卡路里
    /**
     * Fallback passed to getColor only when a colour attribute is present in XML; colours absent
     * from XML stay 0, which the draw methods treat as "leave the paint colour as it is".
     */
    private final int defaultColor = Color.CYAN;

    private int distanceColor; // 距离
    private int timeColor;  // 时间
    private int intervalColor;  // 间隔颜色
    // 中心圆半径
    private final int centerRadius = 80;
    // 两管道间隔宽
    private final int defaultInterval = 20;
    // 每一圈的管道宽
    private final int defaultPipe = 40;

    /**
     * Shared by every draw method, so style, stroke width, colour and stroke cap carry over
     * between calls unless the next method overwrites them.
     */
    private Paint mPaint;
    private PaintFlagsDrawFilter mSetfil;

    /****** 设置RingView的数值 *******/
    // 中间图标
    private int middleIcon;

    // 步数
    private float stepNum;
    // 卡路里数
    private float calorieNum;
    // 距离数
    private float distanceNum;
    // 时间数
    private float timeNum;


    // 目标步数
    private float goalStep;
    // 目标距离
    private float goalDistance;
    // 目标卡路里
    private float goalCalorie;
    // 目标时间
    private float goalTime;

    // 步数图标
    private int stepIcon;
    // 距离图标
    private int distanceIcon;
    // 卡路里图标
    private int calorieIcon;
    // 时间图标
    private int timeIcon;

    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attribute loop visits only attributes actually given in XML, so geometry fields keep
        // their initialisers (80, 40, 20 px) when an attribute is omitted.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RingView);

        int count = array.getIndexCount();

        for (int i = 0; i < count; i++) {
            int attr = array.getIndex(i);
            if (attr == R.styleable.RingView_calorie_color) {
                calorieColor = array.getColor(R.styleable.RingView_calorie_color, defaultColor);
            } else if (attr == R.styleable.RingView_center_circle_color) {
                middleColor = array.getColor(R.styleable.RingView_center_circle_color, defaultColor);
            } else if (attr == R.styleable.RingView_distance_color) {
                distanceColor = array.getColor(R.styleable.RingView_distance_color, defaultColor);
            } else if (attr == R.styleable.RingView_interval_color) {
                intervalColor = array.getColor(R.styleable.RingView_interval_color, defaultColor);
            } else if (attr == R.styleable.RingView_step_color) {
                stepColor = array.getColor(R.styleable.RingView_step_color, defaultColor);
            } else if (attr == R.styleable.RingView_time_color) {
                timeColor = array.getColor(R.styleable.RingView_time_color, defaultColor);
            } else if (attr == R.styleable.RingView_center_circle_radius) {
                // getDimensionPixelOffset converts the XML dimension to whole pixels by
                // truncation.
                middleRadius = array.getDimensionPixelOffset(R.styleable.RingView_center_circle_radius, centerRadius);
            } else if (attr == R.styleable.RingView_interval_width) {
                intervalWidth = array.getDimensionPixelOffset(R.styleable.RingView_interval_width, defaultInterval);
            } else if (attr == R.styleable.RingView_pipe_width) {
                pipeWidth = array.getDimensionPixelOffset(R.styleable.RingView_pipe_width, defaultPipe);
            }
         }
        // The TypedArray must be recycled after all values are read; nothing reads it after this
        // point.
        array.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        // Clears no flags and adds FILTER_BITMAP_FLAG, so every bitmap drawn while this filter is
        // on the canvas is filtered when scaled.
        mSetfil = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 取高，宽最小值
        int result = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // 中间圆直径 + 四管道宽 + 三间隔宽
        result = (middleRadius + pipeWidth * 4 + intervalWidth * 3) * 2;

        // The computed square size is used only when it fits within the screen width; otherwise
        // the size chosen by super.onMeasure stays in effect.
        if (result <= getResources().getDisplayMetrics().widthPixels) {
            setMeasuredDimension(result, result);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 作用是防止图片锯齿现象
        canvas.setDrawFilter(mSetfil);
        // 中间圆
        drawMiddle(canvas);
        // 图标
        drawIcon(canvas);
        // 第一条管道
        drawFirstPipe(canvas);
        // 第一个分隔区域
        drawFirstInterval(canvas);
        // 第二条管道
        drawSecondPipe(canvas);
        // 第二个分隔区域
        drawSecondInterval(canvas);
        // 第三条管道
        drawThirdPipe(canvas);
        // 第三个分隔区域
        drawThirdInterval(canvas);
        // 第四条管道
        drawFourPipe(canvas);
        // 顺序一定要在第四条管道之后
        drawTimePipe(canvas);
        // Each progress arc is drawn on top of the grey track at the same radius, so these calls
        // must come after the tracks or the tracks would cover them.
        drawDistancePipe(canvas);
        drawCaloriePipe(canvas);
        drawStepPipe(canvas);

        // Icons come last so they sit over the start of their progress arcs.
        drawTimeIcon(canvas);
        drawDistanceIcon(canvas);
        drawCalorieIcon(canvas);
        drawStepIcon(canvas);
    }

    private void drawMiddle(Canvas canvas) {
        if (middleRadius <= 0) {
            return;
        }

        // With middleColor still 0 the disc uses whatever colour the shared paint last held.
        if (middleColor != 0) {
            mPaint.setColor(middleColor);
        }

        mPaint.setStyle(Paint.Style.FILL);
        // Circles are centred on the view centre; integer division drops half a pixel on odd
        // sizes.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, middleRadius, mPaint);
    }

    private void drawIcon(Canvas canvas) {
        if (middleIcon == 0) {
            return;
        }
        canvas.save();
        // 置于中心
        canvas.translate(getWidth() / 2, getHeight() / 2);

        // The resource is decoded on every onDraw and recycled at the end of this method, so the
        // bitmap is never reused across frames.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), middleIcon);

        // The icon is scaled into a 24 dp square centred on the origin, which the translate above
        // placed at the view centre.
        int width = (int)SizeTransform.dp2px(24, getContext());
        int height = width;
        canvas.drawBitmap(bitmap, null, new Rect(-width / 2, -height / 2, width / 2, height / 2), mPaint);

        canvas.restore();
        bitmap.recycle();
    }

    private void drawFirstPipe(Canvas canvas) {
        if (pipeWidth <= 0) {
            return;
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(pipeColor);
        mPaint.setStrokeWidth(pipeWidth);

        // A stroke is centred on the radius, so radius middleRadius + pipeWidth/2 fills exactly
        // from middleRadius to middleRadius + pipeWidth; with defaults the track spans 80 to 120
        // px around centre 100.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, middleRadius + pipeWidth / 2, mPaint);

        mPaint.setShader(null);
    }

    private void drawFirstInterval(Canvas canvas) {
        if (intervalWidth <= 0) {
            return;
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(intervalWidth);

        if (intervalColor != 0) {
            mPaint.setColor(intervalColor);
        }

        // The first interval starts where the first track ends; with defaults it spans 120 to 140
        // px around centre 130.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                middleRadius + pipeWidth + intervalWidth / 2, mPaint);

    }

    private void drawSecondPipe(Canvas canvas) {
        if (pipeWidth <= 0) {
            return;
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(pipeColor);
        mPaint.setStrokeWidth(pipeWidth);

        // Second track radius: defaults give 80 + 40 + 20 + 20 = 160, spanning 140 to 180 px.
        canvas.drawCircle(getWidth() /2, getHeight() / 2,
                middleRadius + pipeWidth + intervalWidth + pipeWidth / 2, mPaint);

        mPaint.setShader(null);
    }

    private void drawSecondInterval(Canvas canvas) {
        if (intervalWidth <= 0) {
            return;
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(intervalWidth);

        if (intervalColor != 0) {
            mPaint.setColor(intervalColor);
        }

        // Second interval: defaults give 80 + 80 + 20 + 10 = 190, spanning 180 to 200 px.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                middleRadius + pipeWidth * 2 + intervalWidth + intervalWidth / 2, mPaint);

    }

    private void drawThirdPipe(Canvas canvas) {
        if (pipeWidth <= 0) {
            return;
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(pipeColor);
        mPaint.setStrokeWidth(pipeWidth);

        // Third track radius: defaults give 80 + 80 + 40 + 20 = 220, spanning 200 to 240 px.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                middleRadius + pipeWidth * 2 + intervalWidth * 2 + pipeWidth / 2, mPaint);

        mPaint.setShader(null);
    }

    private void drawThirdInterval(Canvas canvas) {
        if (intervalWidth <= 0) {
            return;
        }

        mPaint.setStyle(Paint.Style.STROKE);

        mPaint.setStrokeWidth(intervalWidth);

        if (intervalColor != 0) {
            mPaint.setColor(intervalColor);
        }

        // Third interval: defaults give 80 + 120 + 40 + 10 = 250, spanning 240 to 260 px.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                middleRadius + pipeWidth * 3 + intervalWidth * 2 + intervalWidth / 2, mPaint);

    }

    private void drawFourPipe(Canvas canvas) {
        if (pipeWidth <= 0) {
            return;
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(pipeColor);
        mPaint.setStrokeWidth(pipeWidth);

        // Fourth and outermost track: defaults give 80 + 120 + 60 + 20 = 280, spanning 260 to 300
        // px, which matches half the size computed in onMeasure.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                middleRadius + pipeWidth * 3 + intervalWidth * 3 + pipeWidth / 2, mPaint);

        mPaint.setShader(null);
    }

    private void drawStepPipe(Canvas canvas) {
        // Nothing is drawn until both the value and its goal are positive, which also keeps the
        // sweep division away from a zero goal.
        if (!(stepNum > 0 && goalStep > 0)) {
            return;
        }

        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // drawArc measures angles clockwise from 3 o'clock; rotating -95 degrees moves the start
        // to 5 degrees before 12 o'clock, so the round cap begins just under the icon placed at 12
        // o'clock.
        canvas.rotate(-95);

        mPaint.setStrokeWidth(pipeWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        if (stepColor != 0) {
            mPaint.setColor(stepColor);
        }

        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // Square bounds whose half-side equals the fourth track's stroke radius, so the arc lies
        // exactly over that track.
        RectF rect = new RectF(-(middleRadius + pipeWidth * 3 + intervalWidth * 3 + pipeWidth/2),
                -(middleRadius + pipeWidth * 3 + intervalWidth * 3 + pipeWidth/2),
                middleRadius + pipeWidth * 3 + intervalWidth * 3 + pipeWidth/2,
                middleRadius + pipeWidth * 3 + intervalWidth * 3 + pipeWidth/2);

        // Sweep is the fraction of the goal in degrees: stepNum 5000 with goalStep 10000 gives 0.5
        // * 360 = 180. Values above the goal give sweeps over 360, which Android draws as a full
        // circle.
        canvas.drawArc(rect, 0, (stepNum / goalStep) * 360, false, mPaint);

        canvas.restore();
    }

    private void drawStepIcon(Canvas canvas) {
        if (stepIcon == 0) {
            return;
        }

        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // 调整与管道起点角度对其
        canvas.rotate(-90);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stepIcon);
        Matrix matrix = new Matrix();
        // The canvas is rotated -90 degrees, so the bitmap is turned +90 degrees first; the two
        // cancel and the icon shows upright.
        matrix.postRotate(90, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        bitmap.recycle();
        // After the -90 rotation the positive x axis points to 12 o'clock, so this rectangle
        // covers the outer track's width at the top of the ring, scaling the icon into a pipeWidth
        // by pipeWidth square.
        canvas.drawBitmap(newBitmap, null, new RectF(middleRadius + pipeWidth * 3 + intervalWidth * 3, -(pipeWidth / 2),
                middleRadius + pipeWidth * 3 + intervalWidth * 3 + pipeWidth, pipeWidth / 2), mPaint);
        newBitmap.recycle();


        canvas.restore();
    }

    private void drawCaloriePipe(Canvas canvas) {
        if (!(calorieNum > 0 && goalCalorie > 0)) {
            return;
        }

        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        canvas.rotate(-95);

        mPaint.setStrokeWidth(pipeWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        if (calorieColor != 0) {
            mPaint.setColor(calorieColor);
        }

        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // Bounds at the third track's stroke radius (220 px with defaults), so the calorie arc
        // overlays that track.
        RectF rect = new RectF(-(middleRadius + pipeWidth * 2 + intervalWidth * 2 + pipeWidth/2),
                -(middleRadius + pipeWidth * 2 + intervalWidth * 2 + pipeWidth/2),
                middleRadius + pipeWidth * 2 + intervalWidth * 2 + pipeWidth/2,
                middleRadius + pipeWidth * 2 + intervalWidth * 2 + pipeWidth/2);

        // Same sweep rule as the step arc: calorieNum 300 with goalCalorie 600 sweeps 180 degrees.
        canvas.drawArc(rect, 0, (calorieNum / goalCalorie) * 360,
                false, mPaint);

        canvas.restore();
    }

    private void drawCalorieIcon(Canvas canvas) {

        if (calorieIcon == 0) {
            return;
        }

        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        canvas.rotate(-90);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), calorieIcon);
        Matrix matrix = new Matrix();
        matrix.postRotate(90, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        bitmap.recycle();
        // Places the icon across the third track, from its inner edge (200 px with defaults) to
        // its outer edge (240 px), at 12 o'clock.
        canvas.drawBitmap(newBitmap, null, new RectF(middleRadius + pipeWidth * 2 + intervalWidth * 2, -(pipeWidth / 2),
                middleRadius + pipeWidth * 2 + intervalWidth * 2 + pipeWidth, pipeWidth / 2), mPaint);
        newBitmap.recycle();

        canvas.restore();
    }

    private void drawDistancePipe(Canvas canvas) {
        if (!(distanceNum > 0 && goalDistance > 0)) {
            return;
        }
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        canvas.rotate(-95);

        mPaint.setStrokeWidth(pipeWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        if (distanceColor != 0) {
            mPaint.setColor(distanceColor);
        }

        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // Bounds at the second track's stroke radius (160 px with defaults), so the distance arc
        // overlays that track.
        RectF rect = new RectF(-(middleRadius + pipeWidth + intervalWidth + pipeWidth/2),
                -(middleRadius + pipeWidth + intervalWidth + pipeWidth/2),
                middleRadius + pipeWidth + intervalWidth + pipeWidth/2,
                middleRadius + pipeWidth + intervalWidth +pipeWidth/2);

        canvas.drawArc(rect, 0, (distanceNum / goalDistance) * 360,
                false, mPaint);

        canvas.restore();
    }

    private void drawDistanceIcon(Canvas canvas) {

        if (distanceIcon == 0) {
            return;
        }

        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        canvas.rotate(-90);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), distanceIcon);
        Matrix matrix = new Matrix();
        matrix.postRotate(90, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        bitmap.recycle();
        // Places the icon across the second track, from 140 to 180 px with defaults, at 12
        // o'clock.
        canvas.drawBitmap(newBitmap, null, new RectF(middleRadius + pipeWidth + intervalWidth, -(pipeWidth / 2),
                middleRadius + pipeWidth + intervalWidth + pipeWidth, pipeWidth / 2), mPaint);
        newBitmap.recycle();

        canvas.restore();
    }

    private void drawTimePipe(Canvas canvas) {
        if (!(timeNum > 0 && goalTime > 0)) {
            return;
        }
        canvas.save();

        canvas.translate(getWidth() /2, getHeight() / 2);
        canvas.rotate(-95);

        mPaint.setStrokeWidth(pipeWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        if (timeColor != 0) {
            mPaint.setColor(timeColor);
        }

        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // Bounds at the innermost track's stroke radius (100 px with defaults), so the time arc
        // overlays the first track.
        RectF rect = new RectF(-(middleRadius + pipeWidth / 2),
                -(middleRadius + pipeWidth / 2),
                middleRadius + pipeWidth / 2,
                middleRadius + pipeWidth / 2);

        canvas.drawArc(rect, 0, (timeNum / goalTime) * 360, false, mPaint);

        canvas.restore();
    }

    private void drawTimeIcon(Canvas canvas) {
        if (timeIcon == 0) {
            return;
        }

        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);

        // 调整与管道起点角度对其
        canvas.rotate(-90);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), timeIcon);
        Matrix matrix = new Matrix();
        matrix.postRotate(90, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        bitmap.recycle();
        // Places the icon across the innermost track, from middleRadius to middleRadius +
        // pipeWidth (80 to 120 px with defaults).
        canvas.drawBitmap(newBitmap, null, new RectF(middleRadius, -(pipeWidth / 2),
                        middleRadius + pipeWidth, pipeWidth / 2), mPaint);
        newBitmap.recycle();

        canvas.restore();
    }

    /**
     * Negative values are ignored; zero is accepted and makes drawMiddle skip the centre disc.
     * Geometry setters do not call requestLayout, so the measured size stays as it was.
     */
    public void setMiddleRadius(int radius) {
        if (radius < 0) {
            return;
        }
        middleRadius = radius;
        invalidate();
    }

    public void setPipeWidth(int width) {
        if (width < 0) {
            return;
        }
        pipeWidth = width;
        invalidate();
    }

    public void setIntervalWidth(int width) {
        if (width < 0) {
            return;
        }
        intervalWidth = width;
        invalidate();
    }

    /**
     * Negative values are ignored and zero is accepted; a zero value hides the arc because
     * drawStepPipe requires a positive value.
     */
    public void setStepNum(float stepNum) {
        if (stepNum < 0) {
            return;
        }
        this.stepNum = stepNum;
        invalidate();
    }

    public void setCalorieNum(float calorieNum) {
        if (calorieNum < 0) {
            return;
        }
        this.calorieNum = calorieNum;
        invalidate();
    }

    public void setDistanceNum(float distanceNum) {
        if (distanceNum < 0) {
            return;
        }

        this.distanceNum = distanceNum;
        invalidate();
    }

    public void setTimeNum(float timeNum) {
        if (timeNum < 0) {
            return;
        }
        this.timeNum = timeNum;
        invalidate();
    }

    /**
     * Zero is accepted and hides the step arc, since the arc needs a positive goal; negative goals
     * are ignored.
     */
    public void setGoalStep(float goalStep) {
        if (goalStep < 0) {
            return;
        }
        this.goalStep = goalStep;
        invalidate();
    }

    public void setGoalDistance(float goalDistance) {
        if (goalDistance < 0){
            return;
        }
        this.goalDistance = goalDistance;
        invalidate();
    }

    public void setGoalCalorie(float goalCalorie) {
        if (goalCalorie < 0) {
            return;
        }
        this.goalCalorie = goalCalorie;
        invalidate();
    }

    public void setGoalTime(float goalTime) {
        if (goalTime < 0) {
            return;
        }
        this.goalTime = goalTime;
        invalidate();
    }

    /**
     * A zero id is ignored, so once an icon is set this setter cannot remove it.
     */
    public void setStepIcon(int icon) {
        if (icon == 0) {
            return;
        }
        stepIcon = icon;
        invalidate();
    }

    public void setDistanceIcon(int icon) {
        if (icon == 0) {
            return;
        }
        distanceIcon = icon;
        invalidate();
    }

    public void setCalorieIcon(int icon) {
        if (icon == 0) {
            return;
        }
        calorieIcon = icon;
        invalidate();
    }

    public void setTimeIcon(int icon) {
        if (icon == 0) {
            return;
        }
        timeIcon = icon;
        invalidate();
    }

    /**
     * Zero is ignored, which matches the draw code treating 0 as "no colour set".
     */
    public void setMiddleColor(int color) {
        if (color == 0) {
            return;
        }
        middleColor = color;
        invalidate();
    }

    public void setMiddleIcon(int icon) {
        if (icon == 0) {
            return;
        }

        middleIcon = icon;
        invalidate();
    }

    public void setIntervalColor(int color) {
        if (color == 0) {
            return;
        }

        intervalColor = color;
        invalidate();
    }
}
