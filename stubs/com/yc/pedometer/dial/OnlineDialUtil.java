// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: which kind of dial the app is sending, so status callbacks reach the
// screen that started it.
package com.yc.pedometer.dial;

import android.util.Log;

public class OnlineDialUtil {
    public enum DialStatus {
        RegularDial, CustomDial
    }

    private static OnlineDialUtil instance;
    private volatile DialStatus dialStatus = DialStatus.RegularDial;

    public static synchronized OnlineDialUtil getInstance() {
        if (instance == null) {
            instance = new OnlineDialUtil();
        }
        return instance;
    }

    public DialStatus getDialStatus() {
        return dialStatus;
    }

    public void setDialStatus(DialStatus dialStatus) {
        this.dialStatus = dialStatus;
    }

    public static void LogI(String msg) {
        Log.i("OnlineDialUtil", String.valueOf(msg));
    }
}
