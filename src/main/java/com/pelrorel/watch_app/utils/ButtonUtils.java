/*
 * Debounces taps with one shared timestamp. A tap counts as accepted only when enough time has
 * passed since the last accepted tap from either method, and each accepted tap resets the timer
 * for both.
 */
package com.pelrorel.watch_app.utils;

public class ButtonUtils {
    private static long lastClickTime;
    private static final long DIFF = 300;
    private static final long WATCH_DIFF = 1000;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Math.abs also rejects taps when the clock has moved backwards by less than the window. A
        // rejected tap leaves lastClickTime unchanged, so a burst of taps is measured from the
        // last accepted one.
        if (Math.abs(timeD) < DIFF) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isFastDoubleAddWatchClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (Math.abs(timeD) < WATCH_DIFF) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
