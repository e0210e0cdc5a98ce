/*
 * Calls WatchApplication.RestartConnect to reconnect the watch after boot completes, after
 * external storage is mounted, or when the user unlocks the device (ACTION_USER_PRESENT). Any
 * other action is ignored.
 */
package com.pelrorel.watch_app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.WatchApplication;

/**
 * 开机启动广播
 */

public class StartUpBroadcast extends BroadcastReceiver {
    final String TAG=getClass().getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();

        if (!TextUtils.isEmpty(action)){
            // Actions are compared case-insensitively, and all three branches trigger the same
            // reconnect.
            if (action.equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)){
                //开机时启动
                Log.e(TAG,"获取到开机广播");
                WatchApplication.getInstance().RestartConnect();
            }else if (action.equalsIgnoreCase(Intent.ACTION_MEDIA_MOUNTED)){
                //sd卡挂载上启动
                Log.e(TAG,"获取到SD卡挂载广播");
                WatchApplication.getInstance().RestartConnect();
            }else if (action.equalsIgnoreCase(Intent.ACTION_USER_PRESENT)) {
                Log.e("StartUpBroadcast", "获取到亮屏广播");
                WatchApplication.getInstance().RestartConnect();
            }
        }
    }
}
