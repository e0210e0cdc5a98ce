/*
 * One stored cycle record: a timestamp, a day count and an int day type.
 */
package com.pelrorel.watch_app.been;

public class PeriodSerializeData {
    private long time_stamp;
    /**
     * Plain int with no range check; zero is what a record holds before setDays runs.
     */
    private int days;
    private int periodType;//日期类型

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }
}
