// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: which apps' pushes the watch shows, as it last reported them
// (queryPushMessageDisplay).
package com.yc.pedometer.utils;

import android.content.Context;

public class PushMessageUtil {
    public static boolean isPushMessageDisplay1(Context context, int bit) {
        return (SPUtil.getInstance(context).getPushMessageDisplay1() & bit) == bit;
    }

    public static boolean isPushMessageDisplay2(Context context, int bit) {
        return (SPUtil.getInstance(context).getPushMessageDisplay2() & bit) == bit;
    }
}
