/*
 * Logs the user out in two ways. exitAccount stops service sync, wipes BackSharedUtils and
 * broadcasts the device MAC. uiExitAccount wipes SharedUtils but writes back a few keys, resets
 * the sport-type flag, then restarts the app at the given screen.
 */
package com.common.lib.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.WatchApplication;
import com.common.lib.common.AppCommon;

/**
 * 用户退出账号
 */
public final class UserExitAccount {
    final String TAG = getClass().getSimpleName();

    /**
     * 退出账号
     */
    public void exitAccount(String mac) {
        SendBackBroad.stopSyncDataFromService();
        BackSharedUtils.clearAllData();
        Intent intent = new Intent("com.east.apex.bluetooth.exit.device.account");
        intent.putExtra("data", mac);
        WatchApplication.getmContext().sendBroadcast(intent);
        Log.e(TAG, "退出账号");
    }

    /**
     * 在UI界面直接退出账号，回到指定界面
     */
    public void uiExitAccount(Class splash) {
        Log.e(TAG, "UI退出账号");
        //清除数据时保留设备列表、服务同意状态和首次启动标记
        String storeMac = SharedUtils.getString("device_list");
        // These are read before clearAllData because the wipe would otherwise lose them.
        int consent_service_code = SharedUtils.getInteger("consent_service");

        SharedUtils.clearAllData();
        SharedUtils.cacheBoolean("isFirst", false);
        SharedUtils.cacheBoolean("agree_user_privacy", true);
        SharedUtils.cacheInteger("consent_service", consent_service_code);
        // An empty or missing device list is not written back.
        if (!TextUtils.isEmpty(storeMac)) {
            SharedUtils.cacheString("device_list", storeMac);
        }
        AppCommon.watchSupportSportType = 0;
        //跳转到指定界面，并关闭其余界面

        Intent intent = new Intent(WatchApplication.getmContext(), splash);
        // NEW_TASK lets the start work from a context that is not an Activity; CLEAR_TASK empties
        // the existing task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        WatchApplication.getmContext().startActivity(intent);
        // Closes every tracked screen except the target.
        WatchApplication.getInstance().removeActivityNotContain(splash);
    }
}
