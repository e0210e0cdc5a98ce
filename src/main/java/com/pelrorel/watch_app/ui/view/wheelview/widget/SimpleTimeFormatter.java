/*
 * Formats clock fields as strings of at least two digits, mapping hours onto 1 to 12 when the
 * 12-hour flag is set.
 */
package com.pelrorel.watch_app.ui.view.wheelview.widget;

import com.pelrorel.watch_app.ui.view.wheelview.contract.TimeFormatter;

public class SimpleTimeFormatter implements TimeFormatter {

    /**
     * 是否支持12小时
     */
    private final boolean isHour12;

    public SimpleTimeFormatter(boolean isHour12) {
        this.isHour12 = isHour12;
    }

    @Override
    public String formatHour(int hour) {
        // In 12-hour mode 0 becomes 24 and then 12, 13 becomes 1, and 12 stays 12. So 0 formats as
        // "12" and 15 as "03".
        if (isHour12) {
            if (hour == 0) {
                hour = 24;
            }
            if (hour > 12) {
                hour -= 12;
            }
        }
        // Values below 10 get a leading zero; other values print as they are, so 100 stays "100".
        return (hour < 10) ? "0" + hour : "" + hour;
    }

    @Override
    public String formatMinute(int minute) {
        return (minute < 10) ? "0" + minute : "" + minute;
    }

    @Override
    public String formatSecond(int second) {
        return (second < 10) ? "0" + second : "" + second;
    }
}
