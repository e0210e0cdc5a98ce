// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: only the members this app calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Density adaptation: each activity, as it is created and again as it starts, gets a density at which
 * the design width (or height, see {@link AutoSizeConfig#setBaseOnWidth}) in dp spans the screen.
 */
public final class AutoSize {
    private static volatile boolean sInitialized;

    private AutoSize() {
    }

    /** Initialises from any context of the app, in whichever process it runs. */
    public static void initCompatMultiProcess(Context context) {
        checkAndInit((Application) context.getApplicationContext());
    }

    /** Initialises once; later calls do nothing. */
    public static synchronized void checkAndInit(Application application) {
        if (sInitialized || application == null) return;
        sInitialized = true;
        final AutoSizeConfig config = AutoSizeConfig.getInstance().init(application);
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (newConfig != null && newConfig.fontScale > 0) {
                    config.onFontScaleChanged(config.getInitDensity() * newConfig.fontScale);
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                autoConvertDensity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                autoConvertDensity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Sets the activity's (and the application's) density from the configured rules. */
    public static void autoConvertDensity(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) listener.onAdaptBefore(activity, activity);
        boolean byWidth = config.isBaseOnWidth();
        float designDp = byWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        float screenPx = byWidth ? config.getScreenWidth() : config.getScreenHeight();
        if (designDp > 0 && screenPx > 0) {
            float density = screenPx / designDp;
            float scaledDensity = config.isExcludeFontScale() || config.getInitDensity() <= 0 ? density
                    : density * (config.getInitScaledDensity() / config.getInitDensity());
            apply(activity.getResources().getDisplayMetrics(), density, scaledDensity);
            if (config.getApplication() != null) {
                apply(config.getApplication().getResources().getDisplayMetrics(), density, scaledDensity);
            }
        }
        if (listener != null) listener.onAdaptAfter(activity, activity);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
