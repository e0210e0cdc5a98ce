/*
 * Keeps one process-wide instance which, once created, has a background Timer broadcast a fixed
 * action to the app's own package.
 */
package com.common.lib.ui_channel;

import android.content.Intent;
import android.util.Log;

import com.common.lib.WatchApplication;

import java.util.Timer;
import java.util.TimerTask;

//保活管理类，定时发送保活广播
public class ActiveManager {
    final String TAG = getClass().getSimpleName();
    static ActiveManager activeManager;
    Timer timer;

    private ActiveManager() {
        keepActive();
    }

    public static ActiveManager getActiveManager() {
        if (activeManager == null) {
            synchronized (ActiveManager.class) {
                if (activeManager == null) {
                    activeManager = new ActiveManager();
                }
            }
        }
        return activeManager;
    }

    /**
     * The null check on timer means that repeat calls, including the one from the constructor,
     * schedule at most one task.
     */
    public void keepActive() {
        if (timer == null) {
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {

                    //发送保活广播
                    try {
                        // The send is skipped while the application context is null, but the log
                        // line below still runs on every tick.
                        if (WatchApplication.getmContext() != null) {
                            Intent intent = new Intent("com.evvirio.watch.live");
                            // setPackage limits delivery to receivers in this same application
                            // package.
                            intent.setPackage(WatchApplication.getmContext().getPackageName());
                            intent.addFlags(32);
                            WatchApplication.getmContext().sendBroadcast(intent);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }

                    Log.e(TAG, "执行保活");
                }
            };
            // Times are in milliseconds: the first run comes 10 s after scheduling, then one every
            // 5 s.
            timer.schedule(task, 10000, 5000);
        }
    }

}
