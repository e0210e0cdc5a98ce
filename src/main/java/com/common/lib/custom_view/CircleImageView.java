/*
 * Extends the app-compat image view so that it draws its image and then paints one color over
 * every part of the view's rectangle that lies outside a circle or a rounded rectangle, so the
 * image appears cut to that shape. Shape and color come from XML attributes read once in the
 * constructor. onMeasure makes the view square in circle mode and calls resetCorner to cap the
 * radii, and onDraw builds the shape from those measured sizes and capped radii. The size and
 * radius fields are written during measurement and read during drawing, so drawing depends on a
 * measure pass having run first.
 */
package com.common.lib.custom_view;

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

/**
 * Precedence when attributes are combined: is_circle ignores every radius, and a non-zero
 * corner_radius overrides all four per-corner radii.
 */
public class CircleImageView extends AppCompatImageView {

    private final String TAG = getClass().getSimpleName();

    private Context context;
    private boolean isCircle;
    /**
     * Radii in pixels actually used for drawing, after resetCorner has capped them.
     */
    private int cornerTopLeftRadius;
    private int cornerTopRightRadius;
    private int cornerBottomLeftRadius;
    private int cornerBottomRightRadius;
    private int cornerRadius;
    /**
     * Uncapped attribute values, kept so that each measure pass can recompute the caps from
     * scratch.
     */
    private int rawCornerTopLeftRadius;
    private int rawCornerTopRightRadius;
    private int rawCornerBottomLeftRadius;
    private int rawCornerBottomRightRadius;
    private int rawCornerRadius;
    /**
     * Set in onMeasure and zero until then; in circle mode both hold the same square size.
     */
    private int width;
    private int height;
    /**
     * Zero when the attribute is absent; the paint is recolored only for a non-zero value, so an
     * unset or fully transparent color leaves the paint at its default opaque black.
     */
    private int maskColor;
    private Paint paint;
    private Xfermode xfermode;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Both style arguments are 0, so no theme default is consulted; only attributes given on
        // the view itself or through its XML style are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, 0, 0);

        // getIndexCount covers only the attributes that were actually set, so each field keeps its
        // Java default of 0 or false unless it is listed, and passing the field as the fallback
        // just passes that default.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.CircleImageView_is_circle) {
                isCircle = typedArray.getBoolean(attr, isCircle);
            } else if (attr == R.styleable.CircleImageView_corner_radius) {
                // Math.abs turns a negative dimension into a positive radius (for example, -8
                // pixels becomes 8), and getDimensionPixelOffset drops any fraction.
                cornerRadius = Math.abs(typedArray.getDimensionPixelOffset(attr, cornerRadius));
            } else if (attr == R.styleable.CircleImageView_corner_top_left_radius) {
                cornerTopLeftRadius = Math.abs(typedArray.getDimensionPixelOffset(attr, cornerTopLeftRadius));
            } else if (attr == R.styleable.CircleImageView_corner_top_right_radius) {
                cornerTopRightRadius = Math.abs(typedArray.getDimensionPixelOffset(attr, cornerTopRightRadius));
            } else if (attr == R.styleable.CircleImageView_corner_bottom_left_radius) {
                cornerBottomLeftRadius = Math.abs(typedArray.getDimensionPixelOffset(attr, cornerBottomLeftRadius));
            } else if (attr == R.styleable.CircleImageView_corner_bottom_right_radius) {
                cornerBottomRightRadius = Math.abs(typedArray.getDimensionPixelOffset(attr, cornerBottomRightRadius));
            } else if (attr == R.styleable.CircleImageView_mask_color) {
                maskColor = typedArray.getColor(attr, maskColor);
            }
        }
        typedArray.recycle();
        rawCornerTopLeftRadius = cornerTopLeftRadius;
        rawCornerTopRightRadius = cornerTopRightRadius;
        rawCornerBottomLeftRadius = cornerBottomLeftRadius;
        rawCornerBottomRightRadius = cornerBottomRightRadius;
        rawCornerRadius = cornerRadius;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        if (maskColor != 0) {
            paint.setColor(maskColor);
        }
        paint.setAntiAlias(true);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In circle mode the view is made square using the smaller of the two spec sizes,
        // replacing what super.onMeasure set; for example, specs of 200 and 150 give 150x150.
        if (isCircle) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int size = Math.abs(Math.min(widthSize, heightSize));
            width = height = size;
            setMeasuredDimension(width, height);
        } else {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
        }
        resetCorner();
    }

    /**
     * Caps every radius at half the smaller side so that opposite corners cannot overlap. For
     * example, a 100x60 view caps each radius at 30. The fields are recomputed from the attribute
     * values each time, so a later, larger measurement brings back the original values.
     */
    private void resetCorner() {
        // Integer division rounds down, so a 101x61 view gives a cap of 30.
        int minRadius = Math.min(width, height) / 2;
        cornerTopRightRadius = Math.min(rawCornerTopRightRadius, minRadius);

        cornerRadius = Math.min(rawCornerRadius, minRadius);

        cornerBottomRightRadius = Math.min(rawCornerBottomRightRadius, minRadius);

        cornerBottomLeftRadius = Math.min(rawCornerBottomLeftRadius, minRadius);

        cornerTopLeftRadius = Math.min(rawCornerTopLeftRadius, minRadius);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Turns on antialiasing and bitmap filtering for later drawing on this canvas; the first
        // argument of 0 clears no paint flags.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        super.dispatchDraw(canvas);
    }

    private float[] srcRadii;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Path path = new Path();
        if (isCircle) {
            // A radius of width/2 fits only because onMeasure made width equal to height in circle
            // mode.
            path.addCircle(width / 2.0f, height / 2.0f, width / 2.0f, Path.Direction.CCW);
        } else {
            // Radii are x/y pairs in Path order (top-left, top-right, bottom-right, bottom-left),
            // and any corner left at 0 stays square.
            srcRadii = new float[8];
            if (cornerRadius != 0) {
                for (int i = 0; i < 8; i++) {
                    srcRadii[i] = cornerRadius;
                }
            } else {
                // Example: with corner_radius 0, top-left 10 and bottom-right 20, the array
                // becomes {10,10,0,0,20,20,0,0}.
                if (cornerTopLeftRadius != 0) {
                    srcRadii[0] = srcRadii[1] = cornerTopLeftRadius;
                }
                if (cornerBottomLeftRadius != 0) {
                    srcRadii[6] = srcRadii[7] = cornerBottomLeftRadius;
                }
                if (cornerTopRightRadius != 0) {
                    srcRadii[2] = srcRadii[3] = cornerTopRightRadius;
                }
                if (cornerBottomRightRadius != 0) {
                    srcRadii[4] = srcRadii[5] = cornerBottomRightRadius;
                }
            }
            path.addRoundRect(new RectF(0, 0, width, height), srcRadii, Path.Direction.CCW);
        }

        // fill only the area outside the rounded shape with the mask color
        Path rectPath = new Path();
        rectPath.addRect(new RectF(0, 0, width, height), Path.Direction.CCW);
        // XOR of the shape with the full rectangle leaves the rectangle minus the shape, because
        // the shape lies entirely inside the rectangle.
        path.op(rectPath, Path.Op.XOR);
        canvas.drawPath(path, paint);
    }

}
