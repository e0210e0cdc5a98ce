// Stand-in for the colour picker view of top.defaults.colorpicker, which no registry here serves: only the members this app calls.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour wheel: the angle is the hue and the distance from the centre the saturation (full
 * brightness). Touching the wheel moves the selector, and the colour under it is reported to the
 * subscribed observers while the finger moves, or only when it lifts if so set.
 */
public class ColorPickerView extends View {
    private final List<ColorObserver> mObservers = new ArrayList<>();
    private final Paint mWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mHsv = {0f, 0f, 1f};
    private int mColor = Color.WHITE;
    private boolean mOnlyUpdateOnTouchEventUp;
    private int mSelectorColorVisibility = VISIBLE;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs go only to View here: XML attributes of the library's view, such as
        // enableBrightness, enableAlpha or onlyUpdateOnTouchEventUp, are not read, so every picker
        // starts with the same settings.
        mSelectorPaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    public void setOnlyUpdateOnTouchEventUp(boolean onlyUpdateOnTouchEventUp) {
        mOnlyUpdateOnTouchEventUp = onlyUpdateOnTouchEventUp;
    }

    /** Moves the selector to this colour (brightness is not shown) and reports it, not as the user's choice. */
    public void setInitialColor(int color) {
        Color.colorToHSV(color, mHsv);
        mHsv[2] = 1f;
        mColor = color;
        invalidate();
        notifyObservers(false);
    }

    /** Whether the selector is filled with the picked colour (VISIBLE) or drawn as a ring only. */
    public void setSelectorColorVisibility(int visibility) {
        mSelectorColorVisibility = visibility;
        invalidate();
    }

    public int getColor() {
        return mColor;
    }

    public void subscribe(ColorObserver observer) {
        if (observer != null && !mObservers.contains(observer)) mObservers.add(observer);
    }

    public void unsubscribe(ColorObserver observer) {
        mObservers.remove(observer);
    }

    private void notifyObservers(boolean fromUser) {
        for (ColorObserver observer : new ArrayList<>(mObservers)) observer.onColor(mColor, fromUser, true);
    }

    private float radius() {
        return Math.max(1f, Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - mSelectorPaint.getStrokeWidth() * 6f);
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) hues[i] = Color.HSVToColor(new float[]{(360f - i * 30f) % 360f, 1f, 1f});
        Shader sweep = new SweepGradient(centerX(), centerY(), hues, null);
        Shader saturation = new RadialGradient(centerX(), centerY(), radius(), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        mWheelPaint.setShader(new ComposeShader(sweep, saturation, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = radius();
        canvas.drawCircle(centerX(), centerY(), r, mWheelPaint);
        double angle = Math.toRadians(mHsv[0]);
        float x = centerX() + (float) Math.cos(angle) * mHsv[1] * r;
        float y = centerY() - (float) Math.sin(angle) * mHsv[1] * r;
        float selector = mSelectorPaint.getStrokeWidth() * 5f;
        if (mSelectorColorVisibility == VISIBLE) {
            mSelectorPaint.setStyle(Paint.Style.FILL);
            mSelectorPaint.setColor(mColor);
            canvas.drawCircle(x, y, selector, mSelectorPaint);
        }
        mSelectorPaint.setStyle(Paint.Style.STROKE);
        mSelectorPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, selector, mSelectorPaint);
        mSelectorPaint.setColor(0xFF606060);
        canvas.drawCircle(x, y, selector + mSelectorPaint.getStrokeWidth(), mSelectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                pick(event.getX(), event.getY());
                if (!mOnlyUpdateOnTouchEventUp) notifyObservers(true);
                return true;
            case MotionEvent.ACTION_UP:
                pick(event.getX(), event.getY());
                notifyObservers(true);
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void pick(float x, float y) {
        float dx = x - centerX(), dy = centerY() - y;
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        mHsv[0] = hue < 0f ? hue + 360f : hue;
        mHsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
        mHsv[2] = 1f;
        // Every colour picked by touch comes out opaque and at full brightness, since this view
        // has no brightness or alpha slider. The library's view can report a darker colour through
        // its brightness slider.
        mColor = Color.HSVToColor(mHsv);
        invalidate();
    }
}
