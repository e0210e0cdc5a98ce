package com.common.lib.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion for sizes given in dp.
 */
public class SizeTransform {

    /**
     * dp to pixels at the display density of the context.
     */
    public static float dp2px(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
