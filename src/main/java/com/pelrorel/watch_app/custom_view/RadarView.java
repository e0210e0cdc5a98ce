/*
 * Draws a radar-style dial of five concentric filled circles, with frames on the second and
 * innermost circles, and a fixed 30-degree sweep wedge on top. The constructor only collects
 * colors and radii from layout attributes. onMeasure sizes the view from the outermost radius and
 * then forces each inner radius below its outer neighbour, so onDraw always works with the
 * adjusted radii. onDraw paints the rings and then the wedge through one shared Paint, whose
 * style, color and stroke width carry over from one step to the next. getShader and getPath lazily
 * build and cache a gradient and a ring-sector path from the same radii.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.common.lib.R;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends View {

    private final String TAG = getClass().getSimpleName();
    private Paint mPaint;
    private Path mPath;
    /**
     * Fallback passed to getColor; a color whose attribute is absent is never read and stays 0,
     * which is transparent.
     */
    private int defaultColor = Color.CYAN;// 默认颜色
    /**
     * Fallback for getDimensionPixelOffset; a radius whose attribute is absent stays 0.
     */
    private int defaultRadius= 20;
    /**
     * Start angle in degrees, clockwise from the 3 o'clock direction; -120 points to 11 o'clock,
     * so with arcDegree 30 the sector ends at 12 o'clock.
     */
    private float currentDegree = -120f;
    private int arcDegree = 30;
    /**
     * Built once by getShader and reused on later calls.
     */
    private LinearGradient linearGradient;
    private int innerColor;//内圆颜色
    private int innerFrameColor;//内圆边框颜色
    private int firstRadius;//内圆半径
    private int secondColor;//内中圆颜色
    private int secondFrameColor;//内中圆边框颜色
    private int secondRadius;//内中圆半径
    private int thirdColor;//外中圆颜色
    private int thirdRadius;//外中圆半径
    private int fourColor;//外圆颜色
    private int fourRadius;//外圆半径
    private int fiveColor;//最外圆颜色
    private int fiveRadius;//最外圆半径
    /**
     * Filled only by the scan attributes, and may hold zero to three colors.
     */
    private List<Integer> shaderColor = new ArrayList<>();//雷达颜色

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads every attribute set in the layout. The scan colors are added to shaderColor in the order the
     * TypedArray returns them.
     */
    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setDither(true);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadarView);
        // getIndexCount covers only the attributes actually set in the layout, so unset fields
        // keep their initial values.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.RadarView_middle_circle_color) {
                innerColor = typedArray.getColor(attr, defaultColor);
            } else if (attr == R.styleable.RadarView_middle_circle_frame_color) {
                innerFrameColor = typedArray.getColor(attr, defaultColor);
            } else if (attr == R.styleable.RadarView_middle_circle_radius) {
                firstRadius = typedArray.getDimensionPixelOffset(attr, defaultRadius);
            } else if (attr == R.styleable.RadarView_second_circle_color) {
                secondColor = typedArray.getColor(attr, defaultColor);
            } else if (attr == R.styleable.RadarView_second_circle_frame_color) {
                secondFrameColor = typedArray.getColor(attr, defaultColor);
            } else if (attr == R.styleable.RadarView_second_circle_radius) {
                secondRadius = typedArray.getDimensionPixelOffset(attr, defaultRadius);
            } else if (attr == R.styleable.RadarView_third_circle_color) {
                thirdColor = typedArray.getColor(attr, defaultColor);
            } else if (attr == R.styleable.RadarView_third_circle_radius) {
                thirdRadius = typedArray.getDimensionPixelOffset(attr, defaultRadius);
            } else if (attr == R.styleable.RadarView_four_circle_color) {
                fourColor = typedArray.getColor(attr, defaultColor);
            } else if (attr == R.styleable.RadarView_four_circle_radius) {
                fourRadius = typedArray.getDimensionPixelOffset(attr, defaultRadius);
            } else if (attr == R.styleable.RadarView_last_circle_color) {
                fiveColor = typedArray.getColor(attr, defaultColor);
            } else if (attr == R.styleable.RadarView_last_circle_radius) {
                fiveRadius = typedArray.getDimensionPixelOffset(attr, defaultRadius);
            } else if (attr == R.styleable.RadarView_scan_start_color) {
                shaderColor.add(typedArray.getColor(attr, defaultColor));
            } else if (attr == R.styleable.RadarView_scan_middle_color) {
                shaderColor.add(typedArray.getColor(attr, defaultColor));
            } else if (attr == R.styleable.RadarView_scan_end_color) {
                shaderColor.add(typedArray.getColor(attr, defaultColor));
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A dimension with an exact mode is honoured only when the other one is not exact; in
        // every other case the view becomes a square sized by the outermost circle.
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        //是否同时为精确值,修正大小
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (wMode == MeasureSpec.EXACTLY && hMode != MeasureSpec.EXACTLY) {
            // Example: fiveRadius 100 and an exact width of 150 gives 200x200, while a width of
            // 300 gives 300x300.
            if (width>= 2 * fiveRadius) {
                setMeasuredDimension(width, width);
            }else{
                setMeasuredDimension(2 * fiveRadius, 2 * fiveRadius);
            }
        } else if (wMode != MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY) {
            if (height>= 2 * fiveRadius) {
                setMeasuredDimension(height, height);
            }else{
                setMeasuredDimension(2 * fiveRadius, 2 * fiveRadius);
            }
        } else {
            // When both modes are exact, or neither is, the given sizes are ignored and the view
            // is 2*fiveRadius on each side.
            setMeasuredDimension(2 * fiveRadius, 2 * fiveRadius);
        }
        //判断圆的边界大小是否正确
        if(fourRadius >= fiveRadius) fourRadius = fiveRadius-30;
        if(thirdRadius >= fourRadius) thirdRadius = fourRadius-20;
        if(secondRadius >= thirdRadius) secondRadius = thirdRadius-15;
        if(firstRadius >= secondRadius) firstRadius = secondRadius-10;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCircleBackground(canvas);
        drawableRadar(canvas);
    }

    private void drawCircleBackground(Canvas canvas) {
        // Circles are centred in the view rather than at radius fiveRadius, which matters when
        // onMeasure chose a side larger than 2*fiveRadius.
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        //最外圆
        mPaint.clearShadowLayer();
        // Circles go from largest to smallest, and each fill covers the middle of the one before
        // it, so only rings remain visible.
        mPaint.setColor(fiveColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, fiveRadius, mPaint);
        //外圆
        mPaint.setColor(fourColor);
        canvas.drawCircle(x, y, fourRadius, mPaint);
        //外中圆
        mPaint.setColor(thirdColor);
        canvas.drawCircle(x, y, thirdRadius, mPaint);
        //内中圆
        mPaint.setColor(secondColor);
        canvas.drawCircle(x, y, secondRadius, mPaint);

        mPaint.setColor(secondFrameColor);
        mPaint.setStyle(Paint.Style.STROKE);
        // This 6px width stays on the paint and also applies to the FILL_AND_STROKE wedges in
        // drawableRadar.
        mPaint.setStrokeWidth(6f);
        canvas.drawCircle(x, y, secondRadius, mPaint);
        mPaint.setColor(innerColor);
        mPaint.setStyle(Paint.Style.FILL);
        //内圆
        canvas.drawCircle(x, y, firstRadius, mPaint);
        mPaint.setColor(innerFrameColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6f);
        canvas.drawCircle(x, y, firstRadius, mPaint);
    }

    private void drawableRadar(Canvas canvas) {
        canvas.save();
        // Moves the origin to the view centre so the arc rectangles can be symmetric around 0.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        mPaint.clearShadowLayer();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(Color.BLUE);
        // The stroke adds 3px on each side of the path, so the 3px inset puts the wedge's outer
        // edge exactly on fiveRadius.
        canvas.drawArc(new RectF(-fiveRadius + 3,-fiveRadius + 3,fiveRadius - 3,fiveRadius - 3),-120,30,true,mPaint);
        mPaint.setColor(innerColor);
        // The wedge repainted in innerColor hides the blue sweep inside the inner circle. The 6px
        // inset plus the 3px half-stroke ends it at firstRadius-3, the inner edge of that circle's
        // frame.
        canvas.drawArc(new RectF(-firstRadius + 6,-firstRadius + 6,firstRadius - 6,firstRadius - 6),-120,30,true,mPaint);
        canvas.restore();
    }

    /**
     * Returns null when no scan colors were set; otherwise the gradient is built on the first call
     * and later radius changes do not affect it.
     */
    private Shader getShader() {
        if (linearGradient == null) {
            if (shaderColor == null || shaderColor.isEmpty()) return null;
            int[] colors = new int[shaderColor.size()];
            for (int i = 0; i < shaderColor.size(); i++) {
                colors[i] = shaderColor.get(i);
            }
            // Null positions spread the colors evenly along a diagonal that runs from (0, d) to
            // (d, 0), where d is the ring width fiveRadius-firstRadius.
            linearGradient = new LinearGradient(0, fiveRadius - firstRadius, fiveRadius - firstRadius, 0, colors, null, Shader.TileMode.CLAMP);
        }
        return linearGradient;
    }

    /**
     * Builds the sector once, in coordinates centred on 0, from currentDegree and arcDegree at the
     * first call.
     */
    private Path getPath() {
        if (mPath == null) {
            RectF outSquare = new RectF(-fiveRadius, -fiveRadius, fiveRadius, fiveRadius);
            mPath = new Path();
            mPath.addArc(outSquare, currentDegree, arcDegree);
            mPath.lineTo(0, 0);
            mPath.close();

            Path path2 = new Path();
            RectF inSquare = new RectF(-firstRadius, -firstRadius, firstRadius, firstRadius);
            path2.addArc(inSquare, currentDegree, arcDegree);
            path2.lineTo(0, 0);
            path2.close();
            // XOR of the outer and inner sectors removes the inner one and leaves a ring segment
            // between firstRadius and fiveRadius.
            mPath.op(path2, Path.Op.XOR);
        }
        return mPath;
    }
}
