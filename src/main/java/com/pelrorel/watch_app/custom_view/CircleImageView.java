/*
 * Shows an image with rounded corners or as a circle by painting over the corners after the image
 * is drawn, rather than clipping it. onDraw builds the rounded or circular outline, XORs it with
 * the full view rectangle to get the area outside that outline, and fills that area with the mask
 * paint. Corner radii come from XML attributes and are kept unchanged in rawRadii. On every
 * measure they are capped to half the smaller side before onDraw reads them. Circle mode also
 * forces a square size in onMeasure.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.common.lib.R;

public class CircleImageView extends AppCompatImageView {

    private final String TAG = this.getClass().getSimpleName();

    private Context context;
    private boolean isCircle ;//是否圆形
    private int cornerRadius;//统一角
    private int cornerTopLeftRadius;//左上角
    private int cornerTopRightRadius;//右上角
    private int cornerBottomLeftRadius;//左下角
    private int cornerBottomRightRadius;//右下角
    /**
     * Fill color of the masked area. A value of 0 leaves the paint at its default color.
     */
    private int maskColor;
    private Paint paint;
    /**
     * Size used to build the outline, set in onMeasure.
     */
    private int width,height;
    private Xfermode xfermode;
    /**
     * Eight radii in Path order, rebuilt on each non-circle draw.
     */
    private float[] srcRadii;
    /**
     * Attribute radii as read, in the order uniform, top-left, top-right, bottom-left,
     * bottom-right, so that resetCorner can restore them before capping.
     */
    private int[] rawRadii;

    public CircleImageView(Context context) {
        this(context,null);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CircleImageView,0,0);
        for(int i = 0 ; i <  a.getIndexCount(); i++){
            int index = a.getIndex(i);
            if(index == R.styleable.CircleImageView_is_circle){
                isCircle = a.getBoolean(index,isCircle);
            }else if(index == R.styleable.CircleImageView_corner_radius){
                // Math.abs turns a negative dimension into its magnitude, so no radius is
                // negative.
                cornerRadius = Math.abs(a.getDimensionPixelOffset(index,cornerRadius));
            }else if(index == R.styleable.CircleImageView_corner_top_left_radius){
                cornerTopLeftRadius = Math.abs(a.getDimensionPixelOffset(index,cornerTopLeftRadius));
            }else if(index == R.styleable.CircleImageView_corner_top_right_radius){
                cornerTopRightRadius = Math.abs(a.getDimensionPixelOffset(index,cornerTopRightRadius));
            }else if(index == R.styleable.CircleImageView_corner_bottom_left_radius){
                cornerBottomLeftRadius = Math.abs(a.getDimensionPixelOffset(index,cornerBottomLeftRadius));
            }else if(index == R.styleable.CircleImageView_corner_bottom_right_radius){
                cornerBottomRightRadius = Math.abs(a.getDimensionPixelOffset(index,cornerBottomRightRadius));
            }else if(index == R.styleable.CircleImageView_mask_color){
                maskColor = a.getColor(index,maskColor);
            }
        }
        a.recycle();
        rawRadii = new int[]{cornerRadius, cornerTopLeftRadius, cornerTopRightRadius,
                cornerBottomLeftRadius, cornerBottomRightRadius};
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        if(maskColor != 0){
            paint.setColor(maskColor);
        }
        paint.setAntiAlias(true);
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1){
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        }else{
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(isCircle){
            // Circle mode uses the smaller of the two spec sizes for both sides. Example: a 300 by
            // 200 spec measures 200 by 200.
            width = Math.abs(Math.min(MeasureSpec.getSize(widthMeasureSpec),MeasureSpec.getSize(heightMeasureSpec)));
            height = width ;
            setMeasuredDimension(width,width);
        }else{
            width = getMeasuredWidth();
            height = getMeasuredHeight();
        }
        // The caps are recomputed on each measure from the attribute radii, so a later larger
        // size restores the larger radius.
        resetCorner();
    }

    private void resetCorner(){
        cornerRadius = rawRadii[0];
        cornerTopLeftRadius = rawRadii[1];
        cornerTopRightRadius = rawRadii[2];
        cornerBottomLeftRadius = rawRadii[3];
        cornerBottomRightRadius = rawRadii[4];
        // Every radius is capped at half the smaller side. Example: in a 200 by 120 view the cap
        // is 60, so a radius of 80 becomes 60.
        int size = Math.min(width,height) / 2;

        if(cornerTopRightRadius > size){
            cornerTopRightRadius = size;
        }

        if(cornerRadius > size){
            cornerRadius = size;
        }

        if(cornerBottomRightRadius > size){
            cornerBottomRightRadius = size;
        }

        if(cornerBottomLeftRadius > size){
            cornerBottomLeftRadius = size;
        }

        if(cornerTopLeftRadius > size){
            cornerTopLeftRadius = size;
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The filter adds anti-aliasing and bitmap filtering to what is drawn on this canvas from
        // here on, and clears no flags.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path bounds = new Path();
        if(isCircle){
            // Width equals height in circle mode, so this circle fills the square.
            bounds.addCircle(width / 2f,height / 2f,width / 2f,Path.Direction.CCW);
        }else{
            srcRadii  = new float[8];
            // A nonzero uniform radius overrides every per-corner value. Otherwise each corner
            // with a nonzero radius gets equal x and y radii, and the other corners stay square.
            if(cornerRadius != 0){
                for(int i= 0;i <  srcRadii.length;i++){
                    srcRadii[i] = cornerRadius;
                }
            }else{
                if(cornerTopLeftRadius != 0){//左上角
                    // Path radii come in (x, y) pairs ordered top-left, top-right, bottom-right,
                    // bottom-left. Index 4 is therefore bottom-right and 6 is bottom-left.
                    srcRadii[0] = srcRadii[1] = cornerTopLeftRadius;
                }
                if(cornerBottomLeftRadius != 0){//左下角
                    srcRadii[6] = srcRadii[7] = cornerBottomLeftRadius;
                }
                if(cornerTopRightRadius != 0){//右上角
                    srcRadii[2] = srcRadii[3] = cornerTopRightRadius;
                }
                if(cornerBottomRightRadius != 0){//右下角
                    srcRadii[4] = srcRadii[5] = cornerBottomRightRadius;
                }
            }

            bounds.addRoundRect(new RectF(0f,0f,width,height),srcRadii,Path.Direction.CCW);
        }

        Path maskPath = new Path();
        maskPath.addRect(new RectF(0f, 0f, width, height), Path.Direction.CCW);
        // XOR with the full rectangle leaves only the region between the outline and the view
        // edges, which is the part that gets filled.
        bounds.op(maskPath, Path.Op.XOR);
        canvas.drawPath(bounds,paint);
    }
}
