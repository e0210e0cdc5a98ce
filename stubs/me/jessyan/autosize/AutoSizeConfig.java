// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: only the members this app calls.
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * The adaptation rules. The design size comes from the application's manifest meta-data
 * design_width_in_dp and design_height_in_dp (360 x 640 when absent); every activity is then given a
 * density at which the design width (or height) fills the screen.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application mApplication;
    private int mDesignWidthInDp = 360;
    private int mDesignHeightInDp = 640;
    private int mScreenWidth;
    private int mScreenHeight;
    private boolean mBaseOnWidth = true;
    private boolean mUseDeviceSize = true;
    private boolean mExcludeFontScale;
    private boolean mCustomFragment;
    private onAdaptListener mOnAdaptListener;
    private float mInitDensity;
    private float mInitScaledDensity;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Records the system metrics and reads the design size; called once by AutoSize. */
    AutoSizeConfig init(Application application) {
        mApplication = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        mInitDensity = metrics.density;
        mInitScaledDensity = metrics.scaledDensity;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                mDesignWidthInDp = meta.getInt("design_width_in_dp", mDesignWidthInDp);
                mDesignHeightInDp = meta.getInt("design_height_in_dp", mDesignHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // the defaults stay
        }
        int[] size = ScreenUtils.getScreenSize(application);
        mScreenWidth = size[0];
        mScreenHeight = size[1];
        return this;
    }

    /** The system's own scaled density moves with the user's font scale; keep it current. */
    void onFontScaleChanged(float scaledDensity) {
        mInitScaledDensity = scaledDensity;
    }

    public Application getApplication() { return mApplication; }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        mCustomFragment = customFragment;
        return this;
    }

    public boolean isCustomFragment() { return mCustomFragment; }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        mExcludeFontScale = excludeFontScale;
        return this;
    }

    public boolean isExcludeFontScale() { return mExcludeFontScale; }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        mOnAdaptListener = listener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() { return mOnAdaptListener; }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        mBaseOnWidth = baseOnWidth;
        return this;
    }

    public boolean isBaseOnWidth() { return mBaseOnWidth; }

    /** With the device size the status bar counts towards the screen height; without it, it does not. */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        mUseDeviceSize = useDeviceSize;
        return this;
    }

    public boolean isUseDeviceSize() { return mUseDeviceSize; }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        if (screenWidth > 0) mScreenWidth = screenWidth;
        return this;
    }

    public int getScreenWidth() { return mScreenWidth; }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        if (screenHeight > 0) mScreenHeight = screenHeight;
        return this;
    }

    public int getScreenHeight() {
        if (mUseDeviceSize || mApplication == null) return mScreenHeight;
        return mScreenHeight - ScreenUtils.getStatusBarHeight(mApplication);
    }

    public int getDesignWidthInDp() { return mDesignWidthInDp; }
    public int getDesignHeightInDp() { return mDesignHeightInDp; }
    public float getInitDensity() { return mInitDensity; }
    public float getInitScaledDensity() { return mInitScaledDensity; }
}
