package com.pelrorel.watch_app.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.pelrorel.watch_app.service.push_service.PushService;

import java.util.List;

/**
 * Checks and starts the app's services: whether a service runs, whether the notification
 * listener (PushService) has been granted access, and starting either.
 */
public class SystemRunningUtils {

    private static final String TAG = "SystemRunningUtils";

    /**
     * True when a service with this class name runs in this app.
     */
    public static boolean isServiceRunning(String className, Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts a service of this app, as a foreground service from Android O on.
     */
    public static void startService(Class<?> serviceClass, Context context) {
        Intent intent = new Intent(context, serviceClass);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, "start " + serviceClass.getSimpleName() + " failed: " + e.getMessage());
        }
    }

    /**
     * True when the user has granted this app notification listener access.
     */
    public boolean isEnable(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Starts the notification listener service PushService.
     */
    public void startNotificationService(Context context) {
        startService(PushService.class, context);
    }
}
