// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Base of all charts: keeps the data, the selected entry and the listener, runs the reveal animations,
 * draws the "no data" text, description and legend, and turns a tap (or, with dragging on, a finger
 * moving over the chart) into a selection reported to the listener.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Highlight mHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected String mNoDataText = "No chart data available.";
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected boolean mTouchEnabled = true;
    protected boolean mDragEnabled = true;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final RectF mContent = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private final float mScaledDensity;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mMoved;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() { return mData; }

    /** Recomputes the axes from the data and redraws. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public boolean isEmpty() { return mData == null || mData.getEntryCount() <= 0; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public Highlight getHighlighted() { return mHighlight; }

    public void animateX(int durationMillis) {
        animate(true, durationMillis);
    }

    public void animateY(int durationMillis) {
        animate(false, durationMillis);
    }

    private void animate(final boolean xPhase, int durationMillis) {
        // ValueAnimator keeps its default accelerate-decelerate interpolator here, while the
        // library's animateX and animateY without an easing argument run linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            float v = (Float) a.getAnimatedValue();
            if (xPhase) mPhaseX = v; else mPhaseY = v;
            invalidate();
        });
        if (xPhase) mPhaseX = 0f; else mPhaseY = 0f;
        animator.start();
    }

    /** Selects the entry of the highlight (null clears) and tells the listener when asked to. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null || mData == null ? null : mData.getEntryForHighlight(h);
        mHighlight = e == null ? null : h;
        invalidate();
        if (!callListener || mSelectionListener == null) return;
        if (mHighlight == null) mSelectionListener.onNothingSelected();
        else mSelectionListener.onValueSelected(e, mHighlight);
    }

    protected float dp(float v) { return v * mDensity; }
    protected float sp(float v) { return v * mScaledDensity; }

    /** Lays out the content rectangle and draws axes and data; called only when there is data. */
    protected abstract void drawChart(Canvas canvas);

    /** The selection under the point, or null when no entry is hit. */
    protected abstract Highlight findHighlight(float px, float py);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(sp(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        drawChart(canvas);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        if (mDescription.isEnabled() && !TextUtils.isEmpty(mDescription.getText())) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(sp(mDescription.getTextSize()));
            canvas.drawText(mDescription.getText(), getWidth() - dp(mDescription.getXOffset()),
                    getHeight() - dp(mDescription.getYOffset()), mTextPaint);
        }
        if (legendShown()) {
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mTextPaint.setColor(mLegend.getTextColor());
            mTextPaint.setTextSize(sp(mLegend.getTextSize()));
            float x = dp(mLegend.getXOffset());
            float y = getHeight() - dp(mLegend.getYOffset());
            float box = sp(mLegend.getTextSize());
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (TextUtils.isEmpty(set.getLabel())) continue;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, y - box, x + box, y, mPaint);
                x += box + dp(4f);
                canvas.drawText(set.getLabel(), x, y, mTextPaint);
                x += mTextPaint.measureText(set.getLabel()) + dp(10f);
            }
        }
    }

    protected boolean legendShown() {
        if (!mLegend.isEnabled() || mData == null) return false;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) if (!TextUtils.isEmpty(set.getLabel())) return true;
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) return super.onTouchEvent(event);
        // Only taps and one-finger horizontal drags are handled here. This stub has no pinch zoom,
        // double-tap zoom or fling, which the library's charts offer.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - mDownX), dy = Math.abs(event.getY() - mDownY);
                if (dx > mTouchSlop || dy > mTouchSlop) mMoved = true;
                if (mDragEnabled && mMoved && dx > dy) {
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    Highlight h = findHighlight(event.getX(), event.getY());
                    if (h != null && (mHighlight == null || !h.equalTo(mHighlight))) highlightValue(h, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    // Tapping the entry that is already selected selects it again here, whereas
                    // the library clears the selection on such a tap.
                    highlightValue(findHighlight(event.getX(), event.getY()), true);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
