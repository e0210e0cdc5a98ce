// Stand-in for Huawei HMS Scan Kit, which no registry here serves: there is no camera scanning engine in this build; only the members this app calls.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * The scanning view: a dark area with the scan frame drawn at the bounding box (given in screen
 * coordinates). With no scanning engine in this build, results come from {@link #deliverResult},
 * which passes them to the result callback while the view is scanning, that is between onResume and
 * onPause and not after onStop.
 */
public class RemoteView extends FrameLayout {
    private final Rect mBoundingBox;
    private final int[] mFormats;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnResultCallback mResultCallback;
    private OnLightVisibleCallBack mLightCallback;
    private boolean mResumed;
    private boolean mStopped = true;
    private boolean mDestroyed;

    RemoteView(Context context, Rect boundingBox, int[] formats) {
        super(context);
        mBoundingBox = boundingBox;
        mFormats = formats;
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        mResultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        mLightCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        mDestroyed = false;
    }

    public void onStart() {
        mStopped = false;
    }

    public void onResume() {
        mResumed = true;
        mStopped = false;
    }

    public void onPause() {
        mResumed = false;
    }

    public void onStop() {
        mResumed = false;
        mStopped = true;
    }

    public void onDestroy() {
        onStop();
        mDestroyed = true;
        mResultCallback = null;
        mLightCallback = null;
    }

    /** Whether a delivered result would reach the callback now. */
    public boolean isScanning() {
        return mResumed && !mStopped && !mDestroyed;
    }

    /** Hands decoded codes to the result callback; returns whether it was called. */
    public boolean deliverResult(HmsScan... result) {
        if (!isScanning() || mResultCallback == null) return false;
        mResultCallback.onResult(result);
        return true;
    }

    /** Reports whether the scene is dark to the light callback; returns whether it was called. */
    public boolean deliverLightVisible(boolean dark) {
        if (!isScanning() || mLightCallback == null) return false;
        mLightCallback.onVisibleChanged(dark);
        return true;
    }

    public int[] getFormats() {
        return mFormats.clone();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = new Rect(mBoundingBox);
        int[] location = new int[2];
        getLocationOnScreen(location);
        frame.offset(-location[0], -location[1]);
        if (frame.isEmpty()) frame.set(getWidth() / 4, getHeight() / 2 - getWidth() / 4, getWidth() * 3 / 4, getHeight() / 2 + getWidth() / 4);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2f * density);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(frame, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14f * density);
        canvas.drawText("Camera scanning is not available in this build", frame.centerX(), frame.bottom + 24f * density, mPaint);
    }

    /** Builds the view for an activity with the scan frame and the code formats to look for. */
    public static class Builder {
        private Activity mActivity;
        private Rect mBoundingBox = new Rect();
        private int[] mFormats = {HmsScan.QRCODE_SCAN_TYPE};

        public Builder setContext(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            mBoundingBox = boundingBox == null ? new Rect() : new Rect(boundingBox);
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            mFormats = new int[formats.length + 1];
            mFormats[0] = format;
            System.arraycopy(formats, 0, mFormats, 1, formats.length);
            return this;
        }

        public RemoteView build() {
            if (mActivity == null) throw new IllegalArgumentException("setContext(activity) is required");
            return new RemoteView(mActivity, mBoundingBox, mFormats);
        }
    }
}
