// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: firmware version and address of the connected watch, as the SDK
// last read them.
package com.yc.pedometer.utils;

import android.content.Context;

public class BLEVersionUtils {
    private static BLEVersionUtils instance;
    private final Context context;

    private BLEVersionUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BLEVersionUtils getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new BLEVersionUtils(context);
        }
        return instance;
    }

    public String getBleVersionName() {
        return SPUtil.getInstance(context).getImgLocalVersion();
    }

    public String getBleMac() {
        return SPUtil.getInstance(context).getLastConnectDeviceAddress();
    }
}
