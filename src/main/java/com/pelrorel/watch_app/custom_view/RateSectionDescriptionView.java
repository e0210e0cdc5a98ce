/*
 * Draws a horizontal scale split into five equal-width columns. From the bottom up, it stacks a
 * row of text labels, a coloured band, and a row of numbers that sit on the column boundaries. The
 * constructor reads sizes and gaps from XML attributes, and onMeasure fixes the height to the sum
 * of those rows and gaps. draw() then paints the three rows in turn, taking label text and column
 * colours from setLabString and setDescription, each of which triggers a redraw. All drawing
 * shares one Paint, whose text size the two font-metric helpers overwrite on every call.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.common.lib.R;

public class RateSectionDescriptionView extends View {

    private final int defaultSize = 10;
    private final int defaultColor = 0xFF000000;
    private int labSize;

    private int sectionColor = 0xFF000000;
    private int sectionSize = 10;

    private int labInterval;
    private int sectionInterval;
    private int progressHigh = 10;
    private Paint mPaint;

    /**
     * Numbers drawn on the column boundaries; the four defaults land on the four inner boundaries
     * between the five columns.
     */
    private int[] section = {119, 139, 159,179};
    private String[] labString;
    /**
     * Colours per column for both labels and band; columns past its end reuse its last colour, and
     * while it is null everything is painted in defaultColor.
     */
    private int[] description;


    public RateSectionDescriptionView(Context context) {
        this(context, null);
    }

    public RateSectionDescriptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateSectionDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes that are not set in XML keep the fields' initial values: the section colour
        // and size and the band height start at these defaults, the label size and intervals at 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RateSectionDescriptionView);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.RateSectionDescriptionView_rate_labSize) {
                labSize = typedArray.getDimensionPixelOffset(R.styleable.RateSectionDescriptionView_rate_labSize, defaultSize);
            } else if (index == R.styleable.RateSectionDescriptionView_rate_sectionColor) {
                sectionColor = typedArray.getColor(R.styleable.RateSectionDescriptionView_rate_sectionColor, defaultColor);
            } else if (index == R.styleable.RateSectionDescriptionView_rate_sectionSize) {
                sectionSize = typedArray.getDimensionPixelOffset(R.styleable.RateSectionDescriptionView_rate_sectionSize, defaultSize);
            } else if (index == R.styleable.RateSectionDescriptionView_rate_labInterval) {
                labInterval = typedArray.getDimensionPixelOffset(R.styleable.RateSectionDescriptionView_rate_labInterval, defaultSize);
            } else if (index == R.styleable.RateSectionDescriptionView_rate_sectionInterval) {
                sectionInterval = typedArray.getDimensionPixelOffset(R.styleable.RateSectionDescriptionView_rate_sectionInterval, defaultSize);
            } else if (index == R.styleable.RateSectionDescriptionView_rate_progress) {
                progressHigh = typedArray.getDimensionPixelOffset(R.styleable.RateSectionDescriptionView_rate_progress, defaultSize);
            }
        }
        typedArray.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Height of the label row, the lower gap, the band, the upper gap and the number row; the
        // width is taken from the spec as given, and when the spec height already matches, the
        // size set by super.onMeasure stands.
        float wHeight = getTxtHigh(labSize) + getTxtHigh(sectionSize) + labInterval + sectionInterval + progressHigh;
        if (mHeight != wHeight) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) wHeight);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The labels, progress bands and section numbers are drawn in draw() after the default
        // drawing, so they paint over the background.
        super.draw(canvas);
        drawLabTxt(canvas);
        drawProgress(canvas);
        drawSection(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void drawLabTxt(Canvas canvas) {
        if (labString == null) {
            return;
        }
        canvas.save();
        // Moving the origin to the bottom-left corner lets every row be placed with negative y
        // measured upward from the bottom edge; restore() undoes this before the next row is
        // drawn.
        canvas.translate(0, getHeight());
        // For a width of 500 each column is 100 wide, so labels centre at 50, 150, 250 and so on;
        // only the first five labels fall inside the view.
        float averageSection = getWidth() / 5;
        mPaint.setTextSize(labSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < labString.length; i++) {
            if (description == null) {
                mPaint.setColor(defaultColor);
            } else {
                if (i >= description.length) {
                    mPaint.setColor(description[description.length - 1]);
                } else {
                    mPaint.setColor(description[i]);
                }
            }

            // The baseline is lifted by the font's bottom metric so the lowest part of each glyph
            // rests on the view's bottom edge.
            canvas.drawText(labString[i], averageSection / 2 + i * averageSection, -getTxtBaseLine(labSize), mPaint);
        }
        canvas.restore();
    }

    private void drawProgress(Canvas canvas) {
        if (progressHigh <= 0) {
            return;
        }
        float averageSection = getWidth() / 5;
        mPaint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.translate(0, getHeight());
        for (int i = 0; i < 5; i++) {
            if (description == null) {
                mPaint.setColor(defaultColor);
            } else {
                if (i >= description.length) {
                    mPaint.setColor(description[description.length - 1]);
                } else {
                    mPaint.setColor(description[i]);
                }
            }
            // Each rectangle spans its whole column, starts labInterval above the label row's text
            // height and is progressHigh tall; all five columns get a band whatever the number of
            // labels.
            Rect rect = new Rect((int) (averageSection * i), (int) (-getTxtHigh(labSize) - labInterval - progressHigh), (int) (averageSection * (i + 1)), (int) (-getTxtHigh(labSize) - labInterval));
            canvas.drawRect(rect, mPaint);
        }
        canvas.restore();
    }

    private void drawSection(Canvas canvas) {
        if (section == null) {
            return;
        }
        canvas.save();
        canvas.translate(0, getHeight());
        mPaint.setColor(sectionColor);
        mPaint.setTextSize(sectionSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float averageSection = getWidth() / 5;
        for (int i = 0; i < section.length; i++) {
            // x is the right edge of column i, so each number straddles the boundary between two
            // bands. getTxtHigh(labSize) resets the paint's text size, but
            // getTxtBaseLine(sectionSize) is evaluated after it and sets the size back before
            // drawText runs.
            canvas.drawText(section[i] + "", (i + 1) * averageSection, -getTxtHigh(labSize) - labInterval - progressHigh - sectionInterval - getTxtBaseLine(sectionSize), mPaint);
        }
        canvas.restore();
    }

    public void setLabString(String[] labString) {
        this.labString = labString;
        invalidate();
    }

    public void setDescription(int[] description) {
        this.description = description;
        invalidate();
    }

    /**
     * Leaves mPaint set to textSize as a side effect, so any caller that draws text afterwards
     * must set its own size again.
     */
    private float getTxtHigh(int textSize) {
        mPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // ascent is negative, so descent minus ascent gives the full glyph height, from which the
        // leading is then subtracted.
        float high = (fontMetrics.descent - fontMetrics.ascent - fontMetrics.leading);
        return high;
    }

    private float getTxtBaseLine(int textSize) {
        mPaint.setTextSize(textSize);
        // bottom is how far the font can reach below the baseline at this size, used to lift text
        // so it does not run below its row.
        return mPaint.getFontMetrics().bottom;
    }
}
