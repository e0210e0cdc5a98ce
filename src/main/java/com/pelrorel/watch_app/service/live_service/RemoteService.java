/*
 * A foreground service that binds to WatchService and rebinds it whenever that binding drops.
 * onStartCommand shows the notification and makes the first bind. onServiceDisconnected starts
 * WatchService again, then binds it with the same connection object, so the watch loop continues
 * after every loss.
 */
package com.pelrorel.watch_app.service.live_service;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.pelrorel.watch_app.ProcessConnection;
import com.pelrorel.watch_app.service.blue_service.WatchService;
import com.pelrorel.watch_app.utils.Channel;

//远端保活服务，和主进程服务进行bind，如果主进程服务断开，
// 将主进程服务启动，并且使得主进程服务和本服务进行绑定
public class RemoteService extends Service {
    private Notification notification;
    @Override
    public IBinder onBind(Intent intent) {
        // The stub overrides nothing, so it only gives clients a binder to bind against.
        return new ProcessConnection.Stub() {};
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Must run before the bind so the service is already in the foreground.
        initNotification();
        bindService(new Intent(this, WatchService.class), mServiceConnection, Context.BIND_IMPORTANT);
        // START_STICKY asks the system to recreate the service after it is killed, which runs this
        // method again.
        return START_STICKY;
    }

    private void initNotification() {
        if(notification==null){
            notification=Channel.getInstance().createNotification(this);
            // Notification id 1; later starts reuse the stored notification instead of building a
            // new one.
            startForeground(1, notification);
        }else{
            startForeground(1,notification);
        }
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

            // 断开后重新启动WatchService，并建立绑定

            if (Build.VERSION.SDK_INT >= 26) {
                // From API 26 a background start must use startForegroundService, so the version
                // is checked first.
                Intent startNIntent = new Intent(RemoteService.this, WatchService.class);
                startForegroundService(startNIntent);
            } else {
                startService(new Intent(RemoteService.this, WatchService.class));
            }
            // Reuses mServiceConnection, so the next disconnect runs this same restart logic
            // again.
            bindService(
                    new Intent(RemoteService.this, WatchService.class),
                    mServiceConnection,
                    Context.BIND_IMPORTANT
            );
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 连接上后不需要做什么
        }
    };

    @Override
    public void onDestroy() {
        // Passing true also removes the notification shown by startForeground.
        stopForeground(true);
        super.onDestroy();
    }


}
