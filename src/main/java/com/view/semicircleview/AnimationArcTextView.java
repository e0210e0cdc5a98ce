/*
 * Custom view that draws a 270-degree gradient ring with an optional icon above the centre, a text
 * at the centre and a unit string inside the ring's bottom gap. The constructor reads XML
 * attributes first and then builds the paints from them. Each setter stores its value and
 * invalidates the view. startAnimation moves tempProgress from 0 to 360 over one second, and each
 * frame redraws the ring with a shifted gradient stop. onDraw draws the ring first, because the
 * ring's pass sets radius and drawnArcWidth, which the icon and unit passes read.
 */
package com.view.semicircleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class AnimationArcTextView extends View {

    int acrWidth = 20;//弧线的粗细
    int startColor = Color.CYAN;
    int middleColor = Color.CYAN;
    int endColor = Color.CYAN;
    Paint arcPaint;
    Paint txtPaint;
    int txtColor = Color.BLACK;
    int txtSize = 24;
    String txt;
    Drawable icon;
    int flatsColor = Color.BLACK;
    int flatsSize = 24;
    String unit;


    private float[] pos;

    private float[] tan;
    /**
     * Current animator value in degrees, from 0 to 360. It is written by the update listener, and
     * drawArc divides it by 360 to get a gradient stop.
     */
    private float tempProgress;


    //弧形半径
    int radius;
    /**
     * Stroke width used by the last drawArc pass. It can be smaller than acrWidth, and drawIcon
     * reads it to find the ring's inner edge.
     */
    private int drawnArcWidth;

    public AnimationArcTextView(Context context) {
        this(context, null);
    }

    public AnimationArcTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before init so that txtPaint is created with the configured txtSize and
     * txtColor.
     */
    public AnimationArcTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSetValue(attrs, context);
        init();
    }

    private void init() {
        arcPaint = new Paint();
        //让弧形起始处是圆弧
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAntiAlias(true);
        arcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        txtPaint = new Paint();
        txtPaint.setTextSize(txtSize);
        txtPaint.setColor(txtColor);
        txtPaint.setAntiAlias(true);
        txtPaint.setStyle(Paint.Style.FILL);
        txtPaint.setTextAlign(Paint.Align.CENTER);
        pos = new float[2];
        tan = new float[2];

    }


    private void getSetValue(AttributeSet attrs, Context context) {
        // The loop runs up to getIndexCount, so it visits only attributes actually set in XML.
        // Recycling at the end returns the TypedArray once all values are copied out.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcTextView);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.ArcTextView_arc_width_size) {
                // An absent attribute keeps the field's initial value, the same as these
                // fallbacks.
                acrWidth = typedArray.getDimensionPixelOffset(R.styleable.ArcTextView_arc_width_size, 20);
            } else if (attr == R.styleable.ArcTextView_start_color) {
                startColor = typedArray.getColor(R.styleable.ArcTextView_start_color, Color.CYAN);
            } else if (attr == R.styleable.ArcTextView_middle_color) {
                middleColor = typedArray.getColor(R.styleable.ArcTextView_middle_color, Color.CYAN);
            } else if (attr == R.styleable.ArcTextView_end_color) {
                endColor = typedArray.getColor(R.styleable.ArcTextView_end_color, Color.CYAN);
            } else if (attr == R.styleable.ArcTextView_txt_color) {
                txtColor = typedArray.getColor(R.styleable.ArcTextView_txt_color, Color.BLACK);
            } else if (attr == R.styleable.ArcTextView_txt_size) {
                txtSize = typedArray.getDimensionPixelSize(R.styleable.ArcTextView_txt_size, 24);
            } else if (attr == R.styleable.ArcTextView_icon) {
                icon = typedArray.getDrawable(R.styleable.ArcTextView_icon);
            } else if (attr == R.styleable.ArcTextView_flats_color) {
                flatsColor = typedArray.getColor(R.styleable.ArcTextView_flats_color, Color.BLACK);
            } else if (attr == R.styleable.ArcTextView_flats_size) {
                flatsSize = typedArray.getDimensionPixelSize(R.styleable.ArcTextView_flats_size, 24);
            } else if (attr == R.styleable.ArcTextView_flats_value) {
                // The flats_value attribute supplies the unit string that drawUnit draws.
                unit = typedArray.getString(attr);
            } else if (attr == R.styleable.ArcTextView_txt_value) {
                txt = typedArray.getString(attr);
            }else if (attr == R.styleable.ArcTextView_slider_outly_color) {
                sliderOutColor = typedArray.getColor(R.styleable.ArcTextView_slider_outly_color, Color.CYAN);
            }else if (attr == R.styleable.ArcTextView_slider_color) {
                sliderColor = typedArray.getColor(R.styleable.ArcTextView_slider_color, Color.CYAN);
            }
        }
        typedArray.recycle();
    }

    /**
     * These initializers run before the constructor body calls getSetValue, so colors read from
     * XML are not overwritten by these defaults.
     */
    int sliderOutColor = Color.CYAN;
    int sliderColor = Color.CYAN;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArc(canvas);
        drawIcon(canvas);
        drawTxt(canvas);
        drawUnit(canvas);
    }

    /**
     * 绘制弧形
     */
    private void drawArc(Canvas canvas) {
        int h = getHeight();
        int w = getWidth();
        int minSize = Math.min(h, w);
        // Caps the drawn stroke at a third of the shorter side, leaving acrWidth as configured.
        // Example: a 90 px view limits a 40 px stroke to 30.
        drawnArcWidth = acrWidth;
        if (minSize < acrWidth * 3) {
            drawnArcWidth = minSize / 3;
        }
        // This keeps the whole stroke plus a 10 px margin inside the shorter side. Example: a 200
        // x 300 view with a 20 px stroke gives 100 - 10 - 10 = 80.
        radius = minSize / 2 - drawnArcWidth / 2 - 10;
        float [] positions = new float[]{0,0.3f,0.7f};

        // Before any animation the stops stay at 0, 0.3 and 0.7. Once progress is positive, the
        // first stop becomes progress / 360 and the second drops to 0. Example: a progress of 90
        // gives stops of 0.25, 0 and 0.7.
        float tempProgress1 = (tempProgress/360F);
        if(tempProgress1 > 0){
            positions[0] = tempProgress1;
            positions[1] = 0;
            positions[2] = 0.7f;
        }
        // The gradient is centred at the origin because the canvas is moved to the view's centre
        // before drawing.
        SweepGradient sweepGradient = new SweepGradient(0, 0, new int[]{startColor, middleColor, endColor}, positions);
        Matrix matrix = new Matrix();
        matrix.setRotate(135);
        arcPaint.setShader(sweepGradient);
        arcPaint.setStrokeWidth(drawnArcWidth);
        canvas.save();
        canvas.translate((w) / 2, (h) / 2);
        // Angles run clockwise from three o'clock. Rotating by 135 degrees starts the arc at lower
        // left and ends it at lower right after 270 degrees, leaving a 90-degree gap at the
        // bottom. The rotation also turns the gradient's zero angle to the arc's start.
        canvas.rotate(135);

        RectF rectF = new RectF();
        rectF.set(-radius, -radius, radius, radius);
            canvas.drawArc(rectF, 0, 270, false, arcPaint);
        // A second pass clears the shader and paints a 1-degree arc in solid startColor, so the
        // arc's round starting cap shows the start color.
        arcPaint.setShader(null);
        arcPaint.setColor(startColor);
        canvas.drawArc(rectF, 0, 1, false, arcPaint);
        canvas.restore();
    }

    /**
     * 绘制icon
     */
    private void drawIcon(Canvas canvas) {
        if (icon == null) return;
        canvas.save();
        // The inner edge of the ring is found by subtracting half the stroke. The icon is centred
        // half that distance above the view's centre.
        int roundRadius = radius - drawnArcWidth / 2;
        canvas.translate(getWidth() / 2, getHeight() / 2 - roundRadius / 2);
        int iconWidth = icon.getIntrinsicWidth();
        int iconHeight = icon.getIntrinsicHeight();
        Bitmap bitmap;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Any icon wider or taller than half the inner radius is scaled into a square bitmap.
        // Example: with an inner radius of 70 the limit is 35, and a 48 x 48 icon is drawn into a
        // 34 px square.
        if (iconWidth > roundRadius / 2 || iconHeight > roundRadius / 2) {
            Rect rect = new Rect();
            rect.set(-roundRadius / 4, (roundRadius - 1) / 4, (roundRadius - 1) / 4, (roundRadius - 1) / 4);
            bitmap = Bitmap.createBitmap((roundRadius - 1) / 2, (roundRadius - 1) / 2, Bitmap.Config.ARGB_8888);
            //新建一个canvas对象
            Canvas newCanvas = new Canvas(bitmap);
            //将原图的bitmap画到新建的图片上去
            newCanvas.drawBitmap(toBitmap(icon), new Rect(0, 0, iconWidth, iconHeight), new Rect(0, 0, roundRadius / 2, roundRadius / 2), paint);
        } else {
            bitmap = toBitmap(icon);
        }
        // Offsetting by half the bitmap's size centres it on the translated origin.
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2, -bitmap.getHeight() / 2, paint);
        canvas.restore();
    }

    /**
     * A BitmapDrawable returns its own bitmap. Other drawables are drawn into a new bitmap at
     * their intrinsic size, clamped to at least 1 because that size is -1 when a drawable has
     * none, and createBitmap rejects sizes below 1. setBounds also changes the bounds of the
     * drawable that was passed in.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(c);
        return result;
    }

    /**
     * 绘制文字
     */
    private void drawTxt(Canvas canvas) {
        if (TextUtils.isEmpty(txt)) return;
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        txtPaint.setTextSize(txtSize);
        txtPaint.setColor(txtColor);
        // Align.CENTER centres the text horizontally, and its baseline sits 20 px below the view's
        // centre.
        canvas.drawText(txt, 0, 20, txtPaint);
        canvas.restore();
    }

    /**
     * 绘制单位
     */
    private void drawUnit(Canvas canvas) {
        if (TextUtils.isEmpty(unit)) return;
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        txtPaint.setColor(flatsColor);
        txtPaint.setTextSize(flatsSize);
        Rect rect = new Rect();
        txtPaint.getTextBounds(unit, 0, unit.length(), rect); //确定文字宽度高度
        // The baseline sits one text height above the radius, inside the ring's bottom gap.
        // Example: a radius of 80 and a text height of 18 put the baseline 62 px below the centre.
        canvas.drawText(unit, 0, radius - rect.height(), txtPaint);
        canvas.restore();
    }


    /**
     * Every setter stores its value and calls invalidate. The ring's width is still capped to a
     * third of the shorter side when drawn.
     */
    public void setAcrWidth(int acrWidth) {
        this.acrWidth = acrWidth;
        drawView();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        drawView();
    }

    public void setMiddleColor(int middleColor) {
        this.middleColor = middleColor;
        drawView();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        drawView();
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
        drawView();
    }

    public void setTxtSize(int txtSize) {
        this.txtSize = txtSize;
        drawView();
    }

    public void setFlatsSize(int flatsSize) {
        this.flatsSize = flatsSize;
        drawView();
    }

    public void setFlatsColor(int flatsColor) {
        this.flatsColor = flatsColor;
        drawView();
    }

    public void setSliderOutColor(int sliderOutColor) {
        this.sliderOutColor = sliderOutColor;
        drawView();
    }

    public void setSliderColor(int sliderColor) {
        this.sliderColor = sliderColor;
        drawView();
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        drawView();
    }

    public void setTxt(String txt) {
        this.txt = txt;
        drawView();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        drawView();
    }

    private void drawView() {
        invalidate();
    }

    private ValueAnimator valueAnimator;

    /**
     * Any running animator is stopped first, so only one writes tempProgress. isLoop repeats the
     * animation forever. A type of 1 restarts each cycle from 0, and any other value plays back
     * and forth, which only shows when it repeats.
     */
    public void startAnimation(boolean isLoop,int type) {
        stopAnimation();
        valueAnimator = ValueAnimator.ofFloat(0, 360);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tempProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        if(isLoop){
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        valueAnimator.setRepeatMode(type == 1? ValueAnimator.RESTART:ValueAnimator.REVERSE);
        valueAnimator.setDuration(1000);
        valueAnimator.start();
    }
    public void stopAnimation(){
        if(valueAnimator!=null){
            // After cancel, tempProgress keeps its last value, so the gradient stays at that
            // offset until the next startAnimation.
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }
}
