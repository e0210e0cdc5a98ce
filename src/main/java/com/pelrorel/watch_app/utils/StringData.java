/*
 * Sets the number of fractional digits in a decimal string by truncating or zero-padding it, and
 * leaves input without a dot unchanged.
 */
package com.pelrorel.watch_app.utils;

import android.text.TextUtils;
import android.util.Log;

public class StringData {

    /**
     * Truncates without rounding: ("3.14159", 2) gives "3.14" and ("3.1", 3) gives "3.100". Null
     * or empty input gives null, and a cutCount of 0 or less returns the value as it is.
     */
    public static String getPointData(String value, int cutCount) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        Log.e("StringData", "传递过来的数据:" + value);
        if (value.contains(".") && cutCount > 0) {
            String storeData = "";
            // split drops trailing empty parts, so "5." yields one part and becomes "5.00" for
            // cutCount 2; input with more than one dot throws.
            String[] spTemp = value.split("\\.");
            if (spTemp == null) {
                return value;
            }
            if (spTemp.length > 2) {
                throw new IllegalArgumentException(value);
            }
            if (spTemp.length == 1) {
                for (int i = 0; i < cutCount; i++) {
                    storeData = storeData + "0";
                }
                return value + storeData;
            }
            if (spTemp[1].length() == cutCount) {
                storeData = value;
                return storeData;
            } else {
                if (spTemp[1].length() > cutCount) {
                    String digitPointNeed = spTemp[1].substring(0, cutCount);
                    storeData = spTemp[0] + "." + digitPointNeed;
                } else {
                    int digitPoint = spTemp[1].length();
                    for (int i = digitPoint; i < cutCount; i++) {
                        storeData = storeData + "0";
                    }
                    storeData = spTemp[0] + "." + spTemp[1] + storeData;
                }

            }
            return storeData;
        }
        return value;
    }

}
