/*
 * Runs as a short-lived service: creation initialises the GreenDao database, and each start
 * command builds the notification once, promotes the service to the foreground on Android O and
 * later, then asks the system to stop it; onDestroy removes the foreground notification again.
 */
package com.pelrorel.watch_app.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.pelrorel.watch_app.utils.Channel;

public class BackService extends Service {

    private Notification notification;

    @Override
    public void onCreate() {
        super.onCreate();
        GreenDaoManager.getInstance().initDB(this);
    }

    private void initNotification() {
        try {
            // The null check keeps a repeated start command from creating or posting a second
            // notification while this instance lives.
            if (null == notification) {
                notification = Channel.getInstance().createNotification(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //设置service为前台服务
                    startForeground(1, notification);
                }
            }
        } catch (Exception e) {
            // A failure to build or post the notification is only logged, so onStartCommand still
            // goes on to stopSelf.
            Log.e("BackService", "Failed to start foreground notification", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initNotification();
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
