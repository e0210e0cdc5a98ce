// Stand-in for the wheel view of Android-PickerView (com.contrarywind), which no registry here serves: only the members this app calls.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of the adapter's items. The item under the centre, between the two divider lines,
 * is the current one and is drawn in the centre colour with the label after it; the others use the
 * outer colour. Dragging turns the wheel, a fling keeps it turning, and when it comes to rest on an
 * item the listener hears that item's index. Cyclic wheels wrap around at both ends.
 */
public class WheelView extends View {
    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    /** Scroll position in items: 2.0 puts item 2 on the centre line. */
    private float mPosition;
    private boolean mCyclic = true;
    private int mVisibleCount = 7;
    private float mLineSpacing = 1.6f;
    private int mGravity = Gravity.CENTER;
    private int mTextXOffset;
    private String mLabel;
    private int mColorCenter = 0xFF2A2A2A;
    private int mColorOut = 0xFFA8A8A8;
    private int mDividerColor = 0xFFD5D5D5;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocity;
    private ValueAnimator mAnimator;
    private float mLastY;
    private float mDownY;
    private boolean mDragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 3;
        setTextSize(20f);
        mDividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        if (!mCyclic) mPosition = clamp(mPosition);
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int index) {
        stop();
        mPosition = index;
        if (mAdapter != null && !mCyclic) mPosition = clamp(mPosition);
        invalidate();
    }

    /** Index of the item on the centre line. */
    public int getCurrentItem() {
        int count = count();
        int index = Math.round(mPosition);
        if (count == 0) return Math.max(0, index);
        return mCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        if (size <= 0f) return;
        float px = getResources().getDisplayMetrics().density * size;
        mCenterPaint.setTextSize(px);
        mOutPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mColorOut = color;
        invalidate();
    }

    /** Extra horizontal shift of the item text, in pixels. */
    public void setTextXOffset(int offset) {
        mTextXOffset = offset;
        invalidate();
    }

    /** Text drawn after the centre item, such as a unit. */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /** Gravity.LEFT, RIGHT or CENTER for the item text. */
    public void setGravity(int gravity) {
        mGravity = gravity;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    /** How many items show at once; an even count shows one more so the centre item stays in the middle. */
    public void setItemsVisibleCount(int count) {
        if (count <= 0) return;
        mVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    /** Item height as a multiple of the text height (1.0 to 4.0). */
    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacing = Math.max(1f, Math.min(4f, multiplier));
        requestLayout();
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        float text = fm.descent - fm.ascent;
        return (text > 0f ? text : mCenterPaint.getTextSize()) * mLineSpacing;
    }

    private float clamp(float position) {
        return Math.max(0f, Math.min(Math.max(0, count() - 1), position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * mVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mDividerPaint.setColor(mDividerColor);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, mDividerPaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, mDividerPaint);
        int count = count();
        if (count == 0) return;
        mCenterPaint.setColor(mColorCenter);
        mOutPaint.setColor(mColorOut);
        int first = Math.round(mPosition);
        int reach = mVisibleCount / 2 + 1;
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int k = -reach; k <= reach; k++) {
            int index = first + k;
            if (mCyclic) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            // Items are drawn flat, each in a fixed-height row at one text size. The library's
            // WheelView draws them on a curved wheel instead, squeezing rows as they near the top
            // and bottom.
            float y = centerY + (first + k - mPosition) * h;
            boolean center = Math.abs(y - centerY) < h / 2f;
            Paint paint = center ? mCenterPaint : mOutPaint;
            String text = String.valueOf(mAdapter.getItem(index));
            float width = paint.measureText(text);
            float x;
            int horizontal = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) x = getPaddingLeft();
            else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) x = getWidth() - getPaddingRight() - width;
            else x = (getWidth() - width) / 2f;
            x += mTextXOffset;
            canvas.drawText(text, x, y + baselineShift, paint);
            if (center && mLabel != null) {
                canvas.drawText(mLabel, x + width + mCenterPaint.getTextSize() / 4f, y + baselineShift, mCenterPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || !isEnabled()) return super.onTouchEvent(event);
        if (mVelocity == null) mVelocity = VelocityTracker.obtain();
        mVelocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stop();
                mDownY = mLastY = event.getY();
                mDragged = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) mDragged = true;
                mPosition -= (event.getY() - mLastY) / itemHeight();
                if (!mCyclic) mPosition = Math.max(-0.5f, Math.min(count() - 0.5f, mPosition));
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target;
                if (mDragged) {
                    mVelocity.computeCurrentVelocity(1000);
                    float velocity = mVelocity.getYVelocity();
                    // a slow release settles on the nearest item; a fling carries on for about 0.3 s
                    if (Math.abs(velocity) < mMinFlingVelocity) velocity = 0f;
                    target = Math.round(mPosition - velocity / itemHeight() * 0.3f);
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = Math.round(mPosition + (event.getY() - centerY) / itemHeight());
                }
                mVelocity.recycle();
                mVelocity = null;
                if (!mCyclic) target = clamp(target);
                scrollTo(target);
                if (!mDragged) performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void scrollTo(final float target) {
        float distance = Math.abs(target - mPosition);
        mAnimator = ValueAnimator.ofFloat(mPosition, target);
        mAnimator.setDuration((long) Math.min(800, 150 + distance * 60));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(a -> {
            mPosition = (Float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) return;
                mPosition = target;
                if (mCyclic) mPosition = getCurrentItem();
                invalidate();
                // The listener is called as soon as the settle animation ends. The library posts
                // this call through a handler after a short delay instead.
                if (mListener != null) mListener.onItemSelected(getCurrentItem());
            }
        });
        mAnimator.start();
    }

    private void stop() {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
