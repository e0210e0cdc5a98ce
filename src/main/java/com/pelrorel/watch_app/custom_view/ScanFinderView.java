/*
 * Draws a scanner overlay over whatever lies beneath the view: a dimmed mask outside a rectangular
 * frame, a thin border with L-shaped corner marks, a moving laser line or grid band inside the
 * frame, and an optional centred label. The constructor turns dp and sp defaults into pixels and
 * lets layout attributes override them. onSizeChanged then places the frame rectangle from the
 * view size, and onDraw paints every layer from that rectangle. The animation schedules itself:
 * each onDraw moves scannerStart one step in drawLaser and, unless the laser is off, asks for a
 * redraw of the frame area after scannerAnimationDelay milliseconds.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.common.lib.R;

/**
 * Overlay of the QR-code scanner: darkens everything outside a scan frame, draws the frame with
 * its corner marks, a moving scan line (or grid) inside it, and an optional label above or below
 * it. Looks are set with the ScanFinderView attributes.
 */
public class ScanFinderView extends View {

    /**
     * frameGravity values: CENTER, and any value not listed, centres the frame on both axes; each
     * other value pins the frame to one edge and keeps it centred on the other axis.
     */
    private static final int GRAVITY_CENTER = 0;
    private static final int GRAVITY_LEFT = 1;
    private static final int GRAVITY_TOP = 2;
    private static final int GRAVITY_RIGHT = 3;
    private static final int GRAVITY_BOTTOM = 4;

    /**
     * laserStyle values; with LASER_NONE no laser is drawn and no animation redraw is scheduled.
     */
    private static final int LASER_NONE = 0;
    private static final int LASER_LINE = 1;
    private static final int LASER_GRID = 2;

    /**
     * Any labelTextLocation other than LABEL_TOP, including the default 1, puts the label below
     * the frame.
     */
    private static final int LABEL_TOP = 0;

    private int maskColor = 0x60000000;
    private int frameColor = 0x7FFFFFFF;
    private int cornerColor = 0xFF1FB3E2;
    private int laserColor = 0xFF1FB3E2;
    private int laserStyle = LASER_LINE;
    private int frameGravity = GRAVITY_CENTER;
    /**
     * Frame side as a fraction of the view's shorter side, used whenever frameWidth or frameHeight
     * gives no usable size.
     */
    private float frameRatio = 0.625f;
    /**
     * Fixed frame size in pixels; 0 (the default) or a value larger than the view falls back to
     * the ratio size.
     */
    private int frameWidth;
    private int frameHeight;
    private float frameLineWidth;
    private float framePaddingLeft;
    private float framePaddingTop;
    private float framePaddingRight;
    private float framePaddingBottom;
    private int cornerRectWidth;
    private int cornerRectHeight;
    private int gridColumn = 20;
    private int gridHeight;
    private int scannerLineHeight;
    /**
     * Pixels the laser moves on each draw; together with scannerAnimationDelay this sets the sweep
     * speed.
     */
    private int scannerLineMoveDistance;
    private int scannerAnimationDelay = 20;
    private String labelText;
    private int labelTextColor = 0xFFC0C0C0;
    private float labelTextSize;
    private float labelTextPadding;
    /**
     * Label wrap width in pixels; 0 means the full view width.
     */
    private int labelTextWidth;
    private int labelTextLocation = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Current top y of the laser line, or the bottom edge of the grid band; reset to frame.top on
     * every resize and whenever it runs past the frame bottom.
     */
    private int scannerStart;

    public ScanFinderView(Context context) {
        this(context, null);
    }

    public ScanFinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One dp and one sp in pixels, so the defaults scale with screen density; at density 3 the
        // 16 dp corner arm becomes 48 px.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        frameLineWidth = dp;
        cornerRectWidth = (int) (4 * dp);
        cornerRectHeight = (int) (16 * dp);
        gridHeight = (int) (40 * dp);
        scannerLineHeight = (int) (5 * dp);
        scannerLineMoveDistance = (int) (2 * dp);
        labelTextSize = 14 * sp;
        labelTextPadding = 24 * dp;
        // Without attrs the dp defaults and field initialisers stay as they are.
        if (attrs != null) {
            // Attributes found neither in the layout nor in a style from defStyleAttr fall back to
            // the current field values.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScanFinderView, defStyleAttr, 0);
            maskColor = a.getColor(R.styleable.ScanFinderView_maskColor, maskColor);
            frameColor = a.getColor(R.styleable.ScanFinderView_frameColor, frameColor);
            cornerColor = a.getColor(R.styleable.ScanFinderView_cornerColor, cornerColor);
            laserColor = a.getColor(R.styleable.ScanFinderView_laserColor, laserColor);
            laserStyle = a.getInt(R.styleable.ScanFinderView_laserStyle, laserStyle);
            frameGravity = a.getInt(R.styleable.ScanFinderView_frameGravity, frameGravity);
            frameRatio = a.getFloat(R.styleable.ScanFinderView_frameRatio, frameRatio);
            frameWidth = a.getDimensionPixelSize(R.styleable.ScanFinderView_frameWidth, 0);
            frameHeight = a.getDimensionPixelSize(R.styleable.ScanFinderView_frameHeight, 0);
            frameLineWidth = a.getDimension(R.styleable.ScanFinderView_frameLineWidth, frameLineWidth);
            framePaddingLeft = a.getDimension(R.styleable.ScanFinderView_framePaddingLeft, 0);
            framePaddingTop = a.getDimension(R.styleable.ScanFinderView_framePaddingTop, 0);
            framePaddingRight = a.getDimension(R.styleable.ScanFinderView_framePaddingRight, 0);
            framePaddingBottom = a.getDimension(R.styleable.ScanFinderView_framePaddingBottom, 0);
            cornerRectWidth = a.getDimensionPixelSize(R.styleable.ScanFinderView_cornerRectWidth, cornerRectWidth);
            cornerRectHeight = a.getDimensionPixelSize(R.styleable.ScanFinderView_cornerRectHeight, cornerRectHeight);
            gridColumn = a.getInt(R.styleable.ScanFinderView_gridColumn, gridColumn);
            gridHeight = a.getDimensionPixelSize(R.styleable.ScanFinderView_gridHeight, gridHeight);
            scannerLineHeight = a.getDimensionPixelSize(R.styleable.ScanFinderView_scannerLineHeight, scannerLineHeight);
            scannerLineMoveDistance = a.getDimensionPixelSize(R.styleable.ScanFinderView_scannerLineMoveDistance, scannerLineMoveDistance);
            scannerAnimationDelay = a.getInt(R.styleable.ScanFinderView_scannerAnimationDelay, scannerAnimationDelay);
            // Null when the attribute is unset; drawLabel then draws nothing.
            labelText = a.getString(R.styleable.ScanFinderView_labelText);
            labelTextColor = a.getColor(R.styleable.ScanFinderView_labelTextColor, labelTextColor);
            labelTextSize = a.getDimension(R.styleable.ScanFinderView_labelTextSize, labelTextSize);
            labelTextPadding = a.getDimension(R.styleable.ScanFinderView_labelTextPadding, labelTextPadding);
            labelTextWidth = a.getDimensionPixelSize(R.styleable.ScanFinderView_labelTextWidth, 0);
            labelTextLocation = a.getInt(R.styleable.ScanFinderView_labelTextLocation, labelTextLocation);
            // The TypedArray must not be read after recycle, so this comes after the last read.
            a.recycle();
        }
        // Keeps the grid cell width (frame width divided by gridColumn) a finite number.
        if (gridColumn < 1) {
            gridColumn = 1;
        }
        // The label paint is configured once, from the resolved attribute values.
        textPaint.setColor(labelTextColor);
        textPaint.setTextSize(labelTextSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1080×1920 view with ratio 0.625 gives size 675; centred, left = (1080 - 675)
        // / 2 = 202 and top = (1920 - 675) / 2 = 622, so the frame runs from (202, 622) to (877,
        // 1297).
        int size = (int) (Math.min(w, h) * frameRatio);
        int fw = frameWidth > 0 && frameWidth <= w ? frameWidth : size;
        int fh = frameHeight > 0 && frameHeight <= h ? frameHeight : size;
        int left = (w - fw) / 2;
        int top = (h - fh) / 2;
        switch (frameGravity) {
            case GRAVITY_LEFT:
                left = 0;
                break;
            case GRAVITY_TOP:
                top = 0;
                break;
            case GRAVITY_RIGHT:
                left = w - fw;
                break;
            case GRAVITY_BOTTOM:
                top = h - fh;
                break;
            default:
                break;
        }
        // Padding shifts the frame rather than shrinking it: left padding moves it right and right
        // padding moves it left, so equal values cancel out.
        left += (int) (framePaddingLeft - framePaddingRight);
        top += (int) (framePaddingTop - framePaddingBottom);
        frame.set(left, top, left + fw, top + fh);
        // Restarts the laser at the top whenever the frame is placed again.
        scannerStart = frame.top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is empty before the first size change, or when its width or height works out
        // to zero; there is nothing to draw then.
        if (frame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        // Mask around the frame.
        paint.setColor(maskColor);
        // Full-width strips above and below, plus side strips only as tall as the frame, cover
        // everything outside it without overlapping, so the translucent mask is never painted
        // twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        // Frame border.
        paint.setColor(frameColor);
        // Each edge is frameLineWidth thick and lies inside the frame bounds, so the border does
        // not change the frame's outer size.
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + frameLineWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + frameLineWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - frameLineWidth, frame.top, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - frameLineWidth, frame.right, frame.bottom, paint);
        // Corners, laser and label are painted after the mask and border so they sit on top of
        // them.
        drawCorners(canvas);
        drawLaser(canvas);
        drawLabel(canvas);
        if (laserStyle != LASER_NONE) {
            // Only the frame rectangle is invalidated, so each tick repaints just that area;
            // because every onDraw schedules the next one, the loop keeps running for as long as
            // the view keeps drawing.
            postInvalidateDelayed(scannerAnimationDelay, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    private void drawCorners(Canvas canvas) {
        paint.setColor(cornerColor);
        int w = cornerRectWidth;
        int h = cornerRectHeight;
        // Each corner is two overlapping rectangles that form an L: one w wide and h tall along
        // the side edge, one h wide and w tall along the top or bottom edge; by default the arms
        // are 4 dp thick and 16 dp long.
        canvas.drawRect(frame.left, frame.top, frame.left + w, frame.top + h, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + h, frame.top + w, paint);
        canvas.drawRect(frame.right - w, frame.top, frame.right, frame.top + h, paint);
        canvas.drawRect(frame.right - h, frame.top, frame.right, frame.top + w, paint);
        canvas.drawRect(frame.left, frame.bottom - h, frame.left + w, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - w, frame.left + h, frame.bottom, paint);
        canvas.drawRect(frame.right - w, frame.bottom - h, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - h, frame.bottom - w, frame.right, frame.bottom, paint);
    }

    private void drawLaser(Canvas canvas) {
        if (laserStyle == LASER_LINE) {
            paint.setColor(laserColor);
            // Inset by cornerRectWidth on both sides so the line stays between the corner marks.
            canvas.drawRect(frame.left + cornerRectWidth, scannerStart,
                    frame.right - cornerRectWidth, scannerStart + scannerLineHeight, paint);
        } else if (laserStyle == LASER_GRID) {
            // A band of grid lines that ends at the moving scan position.
            paint.setColor(laserColor);
            paint.setStrokeWidth(frameLineWidth);
            // The band reaches up to gridHeight above the scan position and is clipped at the
            // frame top, so it grows in from the top at the start of each sweep.
            int gridTop = Math.max(frame.top, scannerStart - gridHeight);
            // The same cell size spaces the vertical lines across the frame and the horizontal
            // lines up the band, which makes the cells square; gridColumn + 1 vertical lines
            // include both frame edges. Example: a 675 px frame with 20 columns gives 33.75 px
            // cells.
            float cell = (float) frame.width() / gridColumn;
            for (int i = 0; i <= gridColumn; i++) {
                float x = frame.left + i * cell;
                canvas.drawLine(x, gridTop, x, scannerStart, paint);
            }
            // Horizontal lines start at the scan position and step upward, so the bottom line
            // moves with the scan.
            for (float y = scannerStart; y >= gridTop; y -= cell) {
                canvas.drawLine(frame.left, y, frame.right, y, paint);
            }
        }
        // Advances on every draw whatever the style. Example: with a frame from 622 to 1297, a 15
        // px line and a 6 px step, the line wraps once scannerStart passes 1282, after about 110
        // steps, which is at least 2.2 s at a 20 ms delay.
        scannerStart += scannerLineMoveDistance;
        // Wraps before the bottom edge of the line would pass frame.bottom.
        if (scannerStart > frame.bottom - scannerLineHeight) {
            scannerStart = frame.top;
        }
    }

    private void drawLabel(Canvas canvas) {
        if (labelText == null || labelText.isEmpty()) {
            return;
        }
        int textWidth = labelTextWidth > 0 ? labelTextWidth : getWidth();
        // The layout is rebuilt on every draw; it wraps the text at textWidth and centres each
        // line, with line spacing multiplier 1 and no extra spacing.
        StaticLayout layout = new StaticLayout(labelText, textPaint, textWidth,
                Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
        // Above the frame, the layout's bottom sits labelTextPadding over frame.top; below it, the
        // layout's top sits labelTextPadding under frame.bottom.
        float top = labelTextLocation == LABEL_TOP
                ? frame.top - labelTextPadding - layout.getHeight()
                : frame.bottom + labelTextPadding;
        canvas.save();
        // Centres the wrap box horizontally in the view; save and restore undo the translation so
        // that later drawing is not shifted.
        canvas.translate((getWidth() - textWidth) / 2f, top);
        layout.draw(canvas);
        canvas.restore();
    }
}
