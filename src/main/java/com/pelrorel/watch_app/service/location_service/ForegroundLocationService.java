/*
 * Keeps the device's CPU awake and posts a status notification so that GPS fixes and a
 * once-per-second tick can keep reaching whoever holds the service. onCreate posts the
 * notification, gets the LocationManager and takes the wake lock, and onStartCommand promotes the
 * service to foreground on Android O and later. A client binds, gets the instance through MyBinder
 * and registers one LocationCallback, which receives both the fixes from startLocationListener and
 * the ticks from startTimer. Both run on the Handler and looper thread set up in onCreate, and
 * events arriving while no callback is set are dropped.
 */
package com.pelrorel.watch_app.service.location_service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.common.lib.R;
import com.common.lib.utils.LogUtils;

/**
 * 运动模式下GPS服务
 */
public class ForegroundLocationService extends Service {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Taken in onCreate with no timeout and held until onDestroy releases it.
     */
    private PowerManager.WakeLock mCpuKeepRunning;
    private LocationManager locationManager;
    private LocationListener mLocationListener;
    private Notification mNotification;
    private LocationCallback mLocationCallback;

    private Handler mHandler;
    /**
     * Checked inside the runnable as well as by removeCallbacks, so a tick already running stops
     * rescheduling once stopTimer clears it.
     */
    private boolean isTimeRunning = false;
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (isTimeRunning) {
                if (mLocationCallback != null) {
                    mLocationCallback.onTimer();
                }
                // 对齐到下一个整秒
                long tt = SystemClock.uptimeMillis();
                // Schedules the next tick on the next whole second of uptime: at 12345 ms, 12345 %
                // 1000 = 345, so the next tick is at 12345 + 655 = 13000, and at exactly 13000 it
                // is 14000, never a zero delay.
                long t = tt + (1000 - tt % 1000);
                mHandler.postAtTime(mRunnable, t);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "WatchLocationService onCreate");

        // Bound to the looper of the thread running onCreate, the main thread, so ticks and
        // onTimer calls run there.
        mHandler = new Handler();

        String channelId = getString(R.string.app_name);
        String channelName = getString(R.string.app_name);
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                //去除通知栏
                int importance = NotificationManager.IMPORTANCE_NONE;
                NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
                mChannel.setShowBadge(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                //去除窗口显示
                mChannel.enableLights(false);
                mChannel.enableVibration(false);
                mChannel.setVibrationPattern(new long[]{0});
                mChannel.setSound(null, null);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(mChannel);
                Notification.Builder builder = new Notification.Builder(this, channelId);
                mNotification = builder
                        .setContentTitle(getString(R.string.app_running))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .build();
                // Id 1 is the same id used by startForeground and cancel, so all three act on this
                // one notification.
                notificationManager.notify(1, mNotification);
            } else {
                // Before Android O there are no channels, so channelId is ignored here and
                // PRIORITY_MAX sets the notification's rank instead.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setShowWhen(false)
                        .setContentText(getString(R.string.app_running))
                        .setAutoCancel(false);
                mNotification = builder.build();

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(1, mNotification);
            }
        } catch (Exception e) {
            // If building the notification fails, mNotification stays null and onStartCommand
            // skips startForeground.
            e.printStackTrace();
        }
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Service.LOCATION_SERVICE);
        }
        //获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
        acquireWakeLock();
    }

    /**
     * Only one callback is held, so a new one replaces the old for both fixes and ticks, and
     * passing null silences both.
     */
    public void setLocationCallback(LocationCallback mLocationCallback) {
        this.mLocationCallback = mLocationCallback;
    }

    //TODO 请求打开gps
    @SuppressLint("MissingPermission")
    public void startLocationListener() {
        // The listener is created once and reused, so repeated calls re-register the same object
        // and LocationManager replaces its earlier request rather than adding a second one.
        if (null == mLocationListener) {
            LogUtils.d(TAG, "SportOutdoorActivity  startLocationListener");
            mLocationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (mLocationCallback != null) {
                        mLocationCallback.onLocation(location);
                    }
                }
            };
        }
        if (null != locationManager) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Returns without registering anything when neither location permission is
                // granted.
                return;
            }
            // Asks for GPS fixes at most every 1000 ms with no minimum distance, so a stationary
            // device still reports every second.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, mLocationListener);
        }
    }

    /**
     * 获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
     */
    private void acquireWakeLock() {
        // The null check means at most one lock is created and acquired per service instance.
        if (null == mCpuKeepRunning) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen is off, and it is tagged
            // with the class name.
            mCpuKeepRunning = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, this.getClass().getCanonicalName());
            if (null != mCpuKeepRunning) {
                Log.i(TAG, "唤醒CPU不休眠");
                mCpuKeepRunning.acquire();
            }
        }
    }

    /**
     * The listener is kept after removal so that startLocationListener can register it again.
     */
    public void stopLocationListener() {
        if (null != locationManager && null != mLocationListener) {
            LogUtils.d(TAG, "SportOutdoorActivity  stopLocationListener");
            locationManager.removeUpdates(mLocationListener);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != mNotification) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(1, mNotification);
            }
        }
        // START_STICKY has the system recreate the service after it is killed, calling
        // onStartCommand again, possibly with a null intent, which this method does not read.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, "onBind  ----");
        // A new binder is created for each bind, and its getService hands the client this instance
        // directly.
        return new MyBinder();
    }

    public class MyBinder extends Binder {

        public ForegroundLocationService getService() {
            return ForegroundLocationService.this;
        }
    }


    public interface LocationCallback {
        void onLocation(Location location);

        void onGPSSignal(float signal);

        void onTimer();
    }

    /**
     * Clears any pending tick first so two calls do not run two timers; the first tick comes after
     * `present` ms, and later ticks land on whole seconds.
     */
    public void startTimer(int present) {
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            isTimeRunning = true;
            mHandler.postDelayed(mRunnable, present);
        }
    }

    public void stopTimer() {
        if (mHandler != null && mRunnable != null) {
            isTimeRunning = false;
            mHandler.removeCallbacks(mRunnable);
        }
    }


    @Override
    public void onDestroy() {
        // stopTimer has to run before the handler is nulled, because it does nothing when mHandler
        // is null; afterwards startTimer and stopTimer are no-ops.
        stopTimer();
        mHandler = null;
        mRunnable = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Removes the foreground notification on O and later, while older versions cancel the
            // posted notification by its id.
            stopForeground(true);
        } else {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(1);
            }
        }
        stopLocationListener();
        Log.e(TAG, "WatchLocationService onDestroy");
        if (null != mCpuKeepRunning) {
            mCpuKeepRunning.release();
        }
        super.onDestroy();
    }

}
