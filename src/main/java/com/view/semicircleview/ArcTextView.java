/*
 * A gauge view draws a 270-degree gradient ring centred in the view, with an optional icon above
 * the centre, a main text at the centre, a unit text near the open bottom of the ring, and a round
 * slider on the ring that marks the progress. The constructor reads the XML attributes into fields
 * before init builds the paints, so the text paint starts with the configured size and colour.
 * onDraw calls drawArc first because it computes radius and drawnArcWidth, which drawIcon,
 * drawUnit and drawProgress then read. Each setter stores its value and calls drawView, which
 * syncs tempProgress and schedules a redraw.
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
import android.graphics.Path;
import android.graphics.PathMeasure;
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

public class ArcTextView extends View {

    Paint arcPaint;
    int acrWidth = 20;
    int startColor = Color.CYAN;
    int middleColor = Color.CYAN;
    int endColor = Color.CYAN;
    int txtColor = Color.BLACK;
    int txtSize = 24;
    int flatsSize = 24;
    int flatsColor = Color.BLACK;
    Drawable icon;
    int radius;
    private int drawnArcWidth;
    String unit;
    String txt;

    Paint txtPaint;
    /**当前进度*/
    private float progress;
    /**滑块的位置信息，数组含义依此为，tan[0]=cos,tan[1]=sin,pos[0]=x坐标,pos[1]=y坐标*/
    private float[] pos, tan;
    /**当前绘制使用的进度*/
    private float tempProgress;
    private ValueAnimator valueAnimator;
    /**滑块外圈颜色*/
    int sliderOutColor = Color.CYAN;
    /**滑块颜色*/
    int sliderColor = Color.CYAN;

    public ArcTextView(Context context) {
        this(context, null);
    }

    public ArcTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before init, because init copies txtSize and txtColor into txtPaint.
        getSetValue(attrs, context);

        init();

    }

    private void init() {

        arcPaint = new Paint();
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

        // Allocated once and refilled by PathMeasure.getPosTan on every drawProgress call; only
        // pos is read afterwards.
        pos = new float[2];
        tan = new float[2];
    }

    /**
     * Only attributes present in the XML are visited. Any attribute not set keeps its field's
     * initial value, the same fallback that is passed to the getters.
     */
    private void  getSetValue(AttributeSet attrs, Context context){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcTextView);
        for (int i = 0; i < typedArray.getIndexCount()  ; i++) {
            int index = typedArray.getIndex(i);
            if(index == R.styleable.ArcTextView_arc_width_size){
                // getDimensionPixelOffset truncates the converted dimension, while the two text
                // sizes below use getDimensionPixelSize, which rounds.
                acrWidth = typedArray.getDimensionPixelOffset(index, 20);
            }else if(index == R.styleable.ArcTextView_start_color){
                startColor = typedArray.getColor(index, Color.CYAN);
            }else if(index == R.styleable.ArcTextView_middle_color){
                middleColor = typedArray.getColor(index, Color.CYAN);
            }else if(index == R.styleable.ArcTextView_end_color){
                endColor = typedArray.getColor(index, Color.CYAN);
            }else if(index == R.styleable.ArcTextView_txt_color){
                txtColor = typedArray.getColor(index, Color.BLACK);
            }else if(index == R.styleable.ArcTextView_txt_size){
                txtSize = typedArray.getDimensionPixelSize(index, 24);
            }else if(index == R.styleable.ArcTextView_icon){
                icon = typedArray.getDrawable(index);
            }else if(index == R.styleable.ArcTextView_flats_color){
                flatsColor = typedArray.getColor(index, Color.BLACK);
            }else if(index == R.styleable.ArcTextView_flats_size){
                flatsSize = typedArray.getDimensionPixelSize(index, 24);
            }else if(index == R.styleable.ArcTextView_flats_value){
                unit = typedArray.getString(index);
            }else if(index == R.styleable.ArcTextView_txt_value){
                txt = typedArray.getString(index);
            }else if(index == R.styleable.ArcTextView_slider_outly_color){
                sliderOutColor = typedArray.getColor(index, Color.CYAN);
            }else if(index == R.styleable.ArcTextView_slider_color){
                sliderColor = typedArray.getColor(index, Color.CYAN);
            }
        }
        // The TypedArray must not be touched after recycle, so every value is copied into fields
        // first.
        typedArray.recycle();

    }




    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawArc(canvas);

        drawIcon(canvas);

        drawTxt(canvas);

        drawUnit(canvas);

        drawProgress(canvas);

    }

    private void drawArc(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();

        //确保圆弧宽度不能太大，半径不能太小
        int minSize = Math.min(height, width);
        // Caps the drawn stroke at a third of the shorter side so the radius stays positive; for a
        // 300 px side a stroke of 120 becomes 100. acrWidth keeps the configured value.
        drawnArcWidth = acrWidth;
        if (minSize < acrWidth * 3) {
            drawnArcWidth = minSize / 3;
        }

        // The 10 px margin plus half the stroke keeps the slider's outer ring exactly inside the
        // view: its outer edge lies at radius + drawnArcWidth/2 + 10, which equals minSize/2. For
        // a 300 px side and a 20 px stroke, radius is 150 - 10 - 10 = 130 and the slider reaches
        // 130 + 20 = 150.
        radius = minSize / 2 - drawnArcWidth / 2 - 10;

        //用渐变色绘制整段圆弧，再用开始颜色绘制起点
        SweepGradient sweepGradient = new SweepGradient(0, 0, new int[]{startColor,
                middleColor, endColor},new float[]{0f, 0.3f, 0.7f});
        Matrix matrix = new Matrix();
        matrix.setRotate(135);
        arcPaint.setShader(sweepGradient);
        arcPaint.setStrokeWidth(drawnArcWidth);

        canvas.save();
        canvas.translate(width / 2, height / 2);
        // After this rotation angle 0 points to the lower left, so the 270-degree clockwise sweep
        // ends at the lower right and leaves the gap at the bottom; the gradient turns with the
        // canvas and begins at the arc start.
        canvas.rotate(135);

        RectF rectF = new RectF();
        rectF.set(-radius, -radius, radius, radius);

        canvas.drawArc(rectF, 0f, 270f, false, arcPaint);
        // The shader must be cleared for setColor to take effect; drawArc sets it again on the
        // next frame.
        arcPaint.setShader(null);
        arcPaint.setColor(startColor);
        // With a round cap, the start of the gradient arc extends back into angles just below 0,
        // where the sweep gradient holds endColor; this one-degree solid arc paints that cap in
        // startColor.
        canvas.drawArc(rectF, 0f, 1f, false, arcPaint);
        canvas.restore();
    }

    /**绘制icon*/
    private void drawIcon(Canvas canvas) {
        if(icon == null){
            return;
        }
        canvas.save();
        // Inner edge of the ring stroke; the icon is centred halfway between the view centre and
        // that edge, straight above the centre.
        int roundRadius = radius - drawnArcWidth / 2;
        canvas.translate(getWidth() / 2, getHeight() / 2 - roundRadius / 2);
        int intrinsicWidth = icon.getIntrinsicWidth();
        int intrinsicHeight = icon.getIntrinsicHeight();
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);

        Bitmap bitmap;
        // Icons wider or taller than half the inner radius are scaled into a roundRadius/2 square;
        // smaller ones are drawn at their own size. Both paths render the drawable to a bitmap.
        if (intrinsicWidth > roundRadius/2 || intrinsicHeight > roundRadius/2) {
            Rect rect = new Rect();

            rect.set(-roundRadius/4, (roundRadius-1)/4,
                    (roundRadius-1)/4, (roundRadius-1)/4);

            bitmap = Bitmap.createBitmap(
                    (roundRadius-1)/2, (roundRadius-1)/2, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);


            // The whole intrinsic rectangle is stretched into the square, so the aspect ratio is
            // not kept; a 100x80 icon with roundRadius 120 exceeds 60 and is squeezed into a
            // square of about 60 px.
            c.drawBitmap(drawableToBitmap(icon, intrinsicWidth, intrinsicHeight),
                    new Rect(0, 0, intrinsicWidth, intrinsicHeight),
                    new Rect(0, 0, roundRadius/2, roundRadius/2),
                    mPaint);
        } else {
            //图标足够小时直接使用原图
            bitmap = drawableToBitmap(icon, intrinsicWidth, intrinsicHeight);
        }
        // Offsets by half the bitmap size so the bitmap is centred on the translated origin.
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2,  -bitmap.getHeight() / 2, mPaint);
        canvas.restore();
    }

    private static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap rather than a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic sizes are -1 for drawables that have none, so each side is raised to at least
        // 1 px for createBitmap to accept it.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**绘制文字*/
    private void drawTxt(Canvas canvas) {
        if(TextUtils.isEmpty(txt)){
            return;
        }
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // Size and colour are set again on each draw because drawUnit leaves the shared paint
        // holding the unit's values.
        txtPaint.setTextSize(txtSize);
        txtPaint.setColor(txtColor);
        // With CENTER alignment the text is centred on x = 0, and its baseline sits 20 px below
        // the view centre.
        canvas.drawText(txt, 0, 20, txtPaint);
        canvas.restore();

    }

    /**绘制单位*/
    private void drawUnit(Canvas canvas) {
        if(TextUtils.isEmpty(unit)){
            return;
        }
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        txtPaint.setColor(flatsColor);
        txtPaint.setTextSize(flatsSize);
        Rect rect = new Rect();
        txtPaint.getTextBounds(unit, 0, unit.length(), rect);
        // The baseline lies one text height above the lowest point of the ring's centre line, so
        // the unit sits inside the bottom gap; with radius 130 and a text 18 px high, the baseline
        // is at y = 112.
        canvas.drawText(unit, 0, radius - rect.height(), txtPaint);
        canvas.restore();
    }
    /**绘制滑块*/
    private void drawProgress(Canvas canvas){
        // tempProgress never draws past progress; a progress of 0 draws no slider at all.
        if(tempProgress > progress){
            tempProgress = progress;
        }
        if(progress == 0){
            return;
        }
        //根据进度计算当前滑块转过的角度，画布旋转135度，使角度从圆弧起点开始
        float sweepAngle = (tempProgress / 220f) * 270f;
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        canvas.rotate(135);
        Path path = new Path();
        // A zero sweep is widened to 1 degree so the path has a length for PathMeasure to measure.
        path.addArc(new RectF(-radius, -radius, radius, radius), 0, sweepAngle == 0 ? 1f : sweepAngle);
        //获取滑块的位置信息
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // Measuring at the full length gives the end point of the arc, in the same rotated
        // coordinates the circles are drawn in.
        pathMeasure.getPosTan(pathMeasure.getLength() * 1.0f, pos, tan);

        Paint mPaintCircle = new Paint();
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStrokeWidth(10f);
        mPaintCircle.setColor(sliderOutColor);
        mPaintCircle.setStyle(Paint.Style.STROKE);
        //绘制滑块的空心圆
        canvas.drawCircle(pos[0], pos[1], drawnArcWidth / 2 + 5, mPaintCircle);
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setColor(sliderColor);
        //绘制滑块的实心圆
        canvas.drawCircle(pos[0], pos[1], drawnArcWidth / 2, mPaintCircle);
        canvas.restore();
    }

    /**
     * 设置百分比
     */
    public void setProgress(float progress) {
        // Clamps the value to 0..220, the heart rate that drawProgress maps onto the arc's end.
        if (progress < 0) {
            this.progress = 0;
        } else if (progress > 220) {
            this.progress = 220;
        } else {
            this.progress = progress;
        }
        drawView();
    }

    /**
     * 设置圆弧的宽度
     */
    public void setAcrWidth(int acrWidth) {
        // The stored value may exceed a third of the view's shorter side; drawArc applies that cap
        // only when drawing.
        this.acrWidth = acrWidth;
        drawView();
    }

    /**
     * 设置渐变色的开始颜色
     */
    public void setStartColor(int startColor) {
        this.startColor = startColor;
        drawView();
    }

    /**
     * 设置渐变色的中间颜色
     */
    public void setMiddleColor(int middleColor) {
        this.middleColor = middleColor;
        drawView();
    }

    /**
     * 设置渐变色的结束颜色
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
        drawView();
    }

    /**
     * 设置圆心文字的颜色
     */
    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
        drawView();
    }

    /**
     * 设置圆心文字字体大小
     */
    public void setTxtSize(int txtSize) {
        this.txtSize = txtSize;
        drawView();
    }

    /**
     * 设置单位文字大小
     */
    public void setFlatsSize(int flatsSize) {
        this.flatsSize = flatsSize;
        drawView();
    }

    /**设置单位文字颜色*/
    public void setFlatsColor(int flatsColor) {
        this.flatsColor = flatsColor;
        drawView();
    }
    /**设置滑块外圈颜色*/
    public void setSliderOutColor(int sliderOutColor) {
        this.sliderOutColor = sliderOutColor;
        drawView();
    }
    /**设置滑块颜色*/
    public void setSliderColor(int sliderColor) {
        this.sliderColor = sliderColor;
        drawView();
    }
    /**设置图标*/
    public void setIcon(Drawable icon) {
        // A null icon makes drawIcon skip drawing.
        this.icon = icon;
        drawView();
    }

    public void setTxt(String txt) {
        // A null or empty string hides the centre text on the next draw.
        this.txt = txt;
        drawView();
    }

    /**设置单位文字*/
    public void setUnit(String unit) {
        this.unit = unit;
        drawView();
    }

    private void  drawView(){
        // Setting tempProgress first makes the next drawProgress draw the slider at the current
        // progress.
        tempProgress = progress;
        //强制刷新view
        invalidate();
    }
}
