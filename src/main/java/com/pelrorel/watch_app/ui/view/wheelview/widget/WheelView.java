/*
 * Draws a vertical list of items around a middle band and turns touches into a selection.
 * Everything hangs off scrollOffsetY, measured in pixels of row height. Drags move it through
 * scrollBy; releases and taps start the OverScroller through smoothScrollTo or fling.
 * computeScroll, driven both by drawing and by the posted scrollStep, feeds scroller positions
 * through updateOffset until settle fixes currentPosition. The listener hears every offset change,
 * each loop crossing on a cyclic wheel, each change of scroll state and the final selection.
 * setData and setDefaultPosition set the position directly and bypass the listener.
 */
package com.pelrorel.watch_app.ui.view.wheelview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.common.lib.R;
import com.pelrorel.watch_app.ui.view.wheelview.annotation.ItemTextAlign;
import com.pelrorel.watch_app.ui.view.wheelview.annotation.ScrollState;
import com.pelrorel.watch_app.ui.view.wheelview.contract.OnWheelChangedListener;
import com.pelrorel.watch_app.ui.view.wheelview.contract.TextProvider;
import com.pelrorel.watch_app.ui.view.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: the items scroll past a selection band in the middle, with the selected
 * item drawn in its own size and colour. It is dragged or flung and always settles on an item;
 * when cyclic it wraps around. Items are shown through the formatter, else through
 * TextProvider.provideText(), else toString(). Looks are set with the wheel_* attributes.
 */
public class WheelView extends View {

    /**
     * Holds its own copy of the items, so later changes to the caller's list do not reach the
     * wheel.
     */
    private final List<Object> data = new ArrayList<>();
    private WheelFormatter formatter;
    private OnWheelChangedListener onWheelChangedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Distance a finger must move before a touch counts as a drag rather than a tap.
     */
    private final int touchSlop;

    /**
     * Number of rows measured into the height; the constructor raises anything below 2 to 2.
     */
    private int visibleItemCount = 5;
    private boolean cyclicEnabled;
    private float itemTextSize;
    private float itemTextSizeSelected;
    private int itemTextColor = Color.GRAY;
    private int itemTextColorSelected = Color.BLACK;
    private boolean itemTextBoldSelected;
    /**
     * Extra pixels added to the larger text size to make one row.
     */
    private int itemSpace;
    private int itemTextAlign = ItemTextAlign.CENTER;
    private boolean indicatorEnabled;
    private int indicatorColor = 0xFFC9C9C9;
    private float indicatorSize;
    private boolean curtainEnabled;
    private int curtainColor = 0x88FFFFFF;
    /**
     * When true, rows fade with their distance from the band.
     */
    private boolean atmosphericEnabled;

    /**
     * Scroll distance in pixels: item i sits in the middle at i * item height.
     */
    private int scrollOffsetY;
    /**
     * Index of the selected item, changed only by setDefaultPosition and settle.
     */
    private int currentPosition;
    /**
     * One of IDLE, DRAGGING or SCROLLING; changeScrollState reports each change.
     */
    private int scrollState = ScrollState.IDLE;
    /**
     * y of the last touch position already applied to the offset.
     */
    private float lastTouchY;
    /**
     * Where the finger went down; a drag starts only once it moves more than touchSlop from here.
     */
    private float downY;
    /**
     * Decides in handleActionUp whether the release ends a drag or a tap.
     */
    private boolean isDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, context.getResources().getDisplayMetrics());
        itemTextSize = 15 * sp;
        itemTextSizeSelected = 15 * sp;
        itemSpace = (int) (20 * density);
        indicatorSize = density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView, defStyleAttr, 0);
            visibleItemCount = a.getInt(R.styleable.WheelView_wheel_visibleItemCount, visibleItemCount);
            cyclicEnabled = a.getBoolean(R.styleable.WheelView_wheel_cyclicEnabled, false);
            itemTextSize = a.getDimension(R.styleable.WheelView_wheel_itemTextSize, itemTextSize);
            // The selected size falls back to the plain size rather than its own default.
            itemTextSizeSelected = a.getDimension(R.styleable.WheelView_wheel_itemTextSizeSelected, itemTextSize);
            itemTextColor = a.getColor(R.styleable.WheelView_wheel_itemTextColor, itemTextColor);
            itemTextColorSelected = a.getColor(R.styleable.WheelView_wheel_itemTextColorSelected, itemTextColorSelected);
            itemTextBoldSelected = a.getBoolean(R.styleable.WheelView_wheel_itemTextBoldSelected, false);
            itemSpace = a.getDimensionPixelSize(R.styleable.WheelView_wheel_itemSpace, itemSpace);
            itemTextAlign = a.getInt(R.styleable.WheelView_wheel_itemTextAlign, ItemTextAlign.CENTER);
            indicatorEnabled = a.getBoolean(R.styleable.WheelView_wheel_indicatorEnabled, false);
            indicatorColor = a.getColor(R.styleable.WheelView_wheel_indicatorColor, indicatorColor);
            indicatorSize = a.getDimension(R.styleable.WheelView_wheel_indicatorSize, indicatorSize);
            curtainEnabled = a.getBoolean(R.styleable.WheelView_wheel_curtainEnabled, false);
            curtainColor = a.getColor(R.styleable.WheelView_wheel_curtainColor, curtainColor);
            atmosphericEnabled = a.getBoolean(R.styleable.WheelView_wheel_atmosphericEnabled, false);
            a.recycle();
        }
        // The wheel always measures at least two rows.
        if (visibleItemCount < 2) {
            visibleItemCount = 2;
        }
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    public void setData(List<?> data) {
        setData(data, 0);
    }

    /**
     * Replaces the items and selects the one at defaultPosition (clamped to the list).
     */
    public void setData(List<?> data, int defaultPosition) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        // Stops any fling, and relayout is needed because item widths decide the measured width.
        scroller.forceFinished(true);
        requestLayout();
        setDefaultPosition(defaultPosition);
    }

    /**
     * Items min, min + step ... up to max, with the one at defaultPosition selected.
     */
    public void setDataRange(int min, int max, int step, int defaultPosition) {
        // min 1, max 10 and step 3 give 1, 4, 7, 10; a step of zero or less gives an empty list.
        List<Integer> range = new ArrayList<>();
        if (step > 0) {
            for (int i = min; i <= max; i += step) {
                range.add(i);
            }
        }
        setData(range, defaultPosition);
    }

    /**
     * Selects an item without animation and without calling the listener.
     */
    public void setDefaultPosition(int position) {
        if (data.isEmpty()) {
            currentPosition = 0;
            scrollOffsetY = 0;
        } else {
            // Example: position 7 in a list of 5 becomes 4, and with a row height of 40 px the
            // offset becomes 160.
            currentPosition = Math.max(0, Math.min(position, data.size() - 1));
            scrollOffsetY = currentPosition * getItemHeight();
        }
        invalidate();
    }

    public void setCyclicEnabled(boolean cyclicEnabled) {
        this.cyclicEnabled = cyclicEnabled;
        invalidate();
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        // Formatting changes item widths and so the measured width.
        requestLayout();
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener onWheelChangedListener) {
        this.onWheelChangedListener = onWheelChangedListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(currentPosition);
    }

    public int getItemCount() {
        return data.size();
    }

    public String formatItem(Object item) {
        // Null items show as empty text.
        if (item == null) {
            return "";
        }
        if (formatter != null) {
            return formatter.formatItem(item);
        }
        if (item instanceof TextProvider) {
            return ((TextProvider) item).provideText();
        }
        return item.toString();
    }

    private int getItemHeight() {
        // Selected and plain rows share one height; where 15 sp is 30 px and 20 dp is 40 px, a row
        // is 70 px.
        return (int) Math.max(itemTextSize, itemTextSizeSelected) + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured with the larger text size, so the widest item fits in either style.
        paint.setTextSize(Math.max(itemTextSize, itemTextSizeSelected));
        float maxWidth = 0;
        for (Object item : data) {
            maxWidth = Math.max(maxWidth, paint.measureText(formatItem(item)));
        }
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most spec from the parent override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        // The band is centred within the padded area.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float bandTop = centerY - itemHeight / 2f;
        float bandBottom = centerY + itemHeight / 2f;
        if (curtainEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(curtainColor);
            canvas.drawRect(left, bandTop, right, bandBottom, paint);
        }
        if (indicatorEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(indicatorColor);
            canvas.drawRect(left, bandTop - indicatorSize / 2, right, bandTop + indicatorSize / 2, paint);
            canvas.drawRect(left, bandBottom - indicatorSize / 2, right, bandBottom + indicatorSize / 2, paint);
        }
        int size = data.size();
        // The curtain and indicator are drawn even when there are no items.
        if (size == 0 || itemHeight <= 0) {
            return;
        }
        // Index of the row nearest the middle; on a cyclic wheel it can be negative or past the
        // end.
        int middle = Math.round((float) scrollOffsetY / itemHeight);
        // One extra row above and below fills the edges while the wheel is between items; 5
        // visible rows draw indices middle - 3 to middle + 3.
        int half = visibleItemCount / 2 + 1;
        for (int i = middle - half; i <= middle + half; i++) {
            int index = i;
            if (cyclicEnabled) {
                // The double modulo also maps negative indices: with 12 items, -1 becomes 11 and
                // 13 becomes 1.
                index = ((i % size) + size) % size;
            } else if (i < 0 || i >= size) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollOffsetY;
            float distance = Math.abs(y - centerY);
            // A row takes the selected style while its centre is within half a row of the band
            // centre.
            boolean selected = distance < itemHeight / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(selected ? itemTextSizeSelected : itemTextSize);
            paint.setColor(selected ? itemTextColorSelected : itemTextColor);
            paint.setTypeface(selected && itemTextBoldSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            if (atmosphericEnabled) {
                // Alpha falls to zero at half the visible rows plus half a row from the middle,
                // and is floored at 40; setColor above resets alpha for each row first.
                float maxDistance = itemHeight * (visibleItemCount / 2f + 0.5f);
                int alpha = (int) (255 * Math.max(0f, 1f - distance / maxDistance));
                paint.setAlpha(Math.max(alpha, 40));
            }
            String text = formatItem(data.get(index));
            float textWidth = paint.measureText(text);
            float x;
            if (itemTextAlign == ItemTextAlign.LEFT) {
                x = left;
            } else if (itemTextAlign == ItemTextAlign.RIGHT) {
                x = right - textWidth;
            } else {
                x = left + (right - left - textWidth) / 2f;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centres the glyphs on y.
            canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty or disabled wheel leaves touches to View's default handling.
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleActionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                handleActionUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                handleActionCancel(event);
                break;
        }
        return true;
    }

    protected void handleActionDown(MotionEvent event) {
        if (getParent() != null) {
            // Holds the gesture against scrolling parents.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (!scroller.isFinished()) {
            // Touching during a fling or snap stops it where it is.
            scroller.forceFinished(true);
        }
        lastTouchY = event.getY();
        downY = lastTouchY;
        isDragging = false;
    }

    protected void handleActionMove(MotionEvent event) {
        float y = event.getY();
        // Small movements are ignored until they pass the touch slop, so a tap stays a tap.
        if (!isDragging && Math.abs(y - downY) > touchSlop) {
            isDragging = true;
            changeScrollState(ScrollState.DRAGGING);
        }
        if (isDragging) {
            // The offset moves by whole pixels and lastTouchY by the same amount, so the
            // fractional remainder carries into the next move.
            int dy = (int) (lastTouchY - y);
            scrollBy(dy);
            lastTouchY -= dy;
        } else {
            lastTouchY = y;
        }
    }

    protected void handleActionUp(MotionEvent event) {
        int itemHeight = getItemHeight();
        if (!isDragging) {
            // A tap above or below the band moves the tapped item into it.
            float centerY = getHeight() / 2f;
            // Example: row height 70, view height 350, a tap at y 300 is 125 px below centre and
            // rounds to 2 rows down.
            int steps = Math.round((event.getY() - centerY) / itemHeight);
            smoothScrollTo(snap(scrollOffsetY) + steps * itemHeight);
        } else {
            int velocity = 0;
            if (velocityTracker != null) {
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                velocity = (int) velocityTracker.getYVelocity();
            }
            if (Math.abs(velocity) > minFlingVelocity) {
                // The fling runs on the y axis within the scroll bounds, which on a cyclic wheel
                // span half the int range each way.
                scroller.fling(0, scrollOffsetY, 0, -velocity, 0, 0, minScroll(), maxScroll());
                // The end point is moved onto the nearest row so the fling stops on an item.
                int finalY = snap(scroller.getFinalY());
                scroller.setFinalY(finalY);
                changeScrollState(ScrollState.SCROLLING);
                animateScroll();
            } else {
                smoothScrollTo(snap(scrollOffsetY));
            }
        }
        isDragging = false;
        recycleVelocityTracker();
    }

    protected void handleActionCancel(MotionEvent event) {
        if (getParent() != null) {
            // Cancel hands the gesture back to the parent.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        isDragging = false;
        recycleVelocityTracker();
        // A running fling is left to finish; otherwise the wheel snaps to the nearest row.
        if (scroller.isFinished()) {
            smoothScrollTo(snap(scrollOffsetY));
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int minScroll() {
        // Half the int range leaves headroom so adding a drag delta cannot overflow.
        return cyclicEnabled ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxScroll() {
        // Non-cyclic offsets run from item 0 to the last item; 5 items of height 70 give a maximum
        // of 280.
        return cyclicEnabled ? Integer.MAX_VALUE / 2 : (data.size() - 1) * getItemHeight();
    }

    private int snap(int offset) {
        int itemHeight = getItemHeight();
        // Example: offset 100 with height 70 rounds 1.43 to 1, giving 70, then the result is kept
        // within the scroll bounds.
        int snapped = Math.round((float) offset / itemHeight) * itemHeight;
        return Math.max(minScroll(), Math.min(maxScroll(), snapped));
    }

    private void scrollBy(int dy) {
        int target = Math.max(minScroll(), Math.min(maxScroll(), scrollOffsetY + dy));
        updateOffset(target);
    }

    private void smoothScrollTo(int target) {
        target = Math.max(minScroll(), Math.min(maxScroll(), target));
        // Already on target, so settle runs at once and the selection is still reported.
        if (target == scrollOffsetY) {
            settle();
            return;
        }
        // Animates over 250 ms from the current offset to the target.
        scroller.startScroll(0, scrollOffsetY, 0, target - scrollOffsetY, 250);
        changeScrollState(ScrollState.SCROLLING);
        animateScroll();
    }

    /**
     * Steps the scroll on each animation frame, so the wheel settles and reports its item even
     * when no frame is drawn.
     */
    private final Runnable scrollStep = this::computeScroll;

    private void animateScroll() {
        // Removing first keeps at most one step queued, and invalidate lets drawing call
        // computeScroll as well.
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            updateOffset(scroller.getCurrY());
            if (scroller.isFinished()) {
                settle();
            } else {
                animateScroll();
            }
        }
    }

    private void updateOffset(int offset) {
        int size = data.size();
        int itemHeight = getItemHeight();
        // Rows before and after the move, compared to detect a loop crossing.
        int oldIndex = Math.round((float) scrollOffsetY / itemHeight);
        scrollOffsetY = offset;
        int newIndex = Math.round((float) scrollOffsetY / itemHeight);
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelScrolled(this, scrollOffsetY);
            // Crossing from the last item to the first (or back) completes one loop.
            if (cyclicEnabled && size > 0 && loop(oldIndex, size) != loop(newIndex, size)) {
                onWheelChangedListener.onWheelLoopFinished(this);
            }
        }
        invalidate();
    }

    /**
     * Which round of a cyclic wheel an item index is in (rounding down, so -1 is round -1).
     */
    private static int loop(int index, int size) {
        // Example with 12 items: index 11 is round 0, 12 is round 1, and both -1 and -12 give -((0
        // or 11) / 12) - 1 = -1.
        return index >= 0 ? index / size : -((-index - 1) / size) - 1;
    }

    /**
     * Called when the wheel stops on an item: fixes the position and tells the listener.
     */
    private void settle() {
        int size = data.size();
        if (size > 0) {
            // Example with 12 items and height 70: offset 915 is index 13 and position 1, so the
            // offset becomes 70 + 5 = 75.
            int index = Math.round((float) scrollOffsetY / getItemHeight());
            int position = ((index % size) + size) % size;
            // Keeps the offset small on a cyclic wheel.
            scrollOffsetY = position * getItemHeight() + (scrollOffsetY - index * getItemHeight());
            currentPosition = position;
            if (onWheelChangedListener != null) {
                onWheelChangedListener.onWheelSelected(this, position);
            }
        }
        // The state returns to IDLE only after the selection is reported.
        changeScrollState(ScrollState.IDLE);
        invalidate();
    }

    private void changeScrollState(int state) {
        // A repeated state is not reported again.
        if (scrollState != state) {
            scrollState = state;
            if (onWheelChangedListener != null) {
                onWheelChangedListener.onWheelScrollStateChanged(this, state);
            }
        }
    }
}
