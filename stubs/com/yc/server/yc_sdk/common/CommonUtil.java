// Stand-in for the YC band SDK (com.yc.server.yc_sdk), which no registry serves: part of its usage-log uploader.
package com.yc.server.yc_sdk.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class CommonUtil {
    public static void printLog(String msg) {
        Log.d("yc_sdk", String.valueOf(msg));
    }

    public static boolean checkPermissions(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The app key from the manifest meta-data "YC_APPKEY", or "" without one. */
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object key = info.metaData == null ? null : info.metaData.get("YC_APPKEY");
            return key == null ? "" : key.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
