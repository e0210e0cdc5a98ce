// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: checks a bit of the function-list words the watch reported on connect.
package com.yc.pedometer.utils;

import android.content.Context;

public class GetFunctionList {
    private static boolean has(Context context, int number, int bit) {
        return (SPUtil.getInstance(context).getFunctionList(number) & bit) == bit;
    }

    public static boolean isSupportFunction_Third(Context context, int bit) {
        return has(context, 3, bit);
    }

    public static boolean isSupportFunction_Fourth(Context context, int bit) {
        return has(context, 4, bit);
    }

    public static boolean isSupportFunction_Fifth(Context context, int bit) {
        return has(context, 5, bit);
    }

    public static boolean isSupportFunction_Sixth(Context context, int bit) {
        return has(context, 6, bit);
    }
}
