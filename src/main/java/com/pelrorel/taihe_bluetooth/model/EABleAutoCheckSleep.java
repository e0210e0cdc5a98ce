/*
 * Keeps a weekly cycle value and a begin and end time, each hour and minute in its own int.
 * Setters store values as given; ranges, and how begin and end relate, are left to the caller.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Automatic sleep detection window (ud8801_auto_check_sleep).
 */
public class EABleAutoCheckSleep {
    /**
     * Held as one int exactly as supplied; this class reads none of its bits.
     */
    private int week_cycle_bit;
    private int begin_hour;
    private int begin_minute;
    private int end_hour;
    private int end_minute;

    public int getWeek_cycle_bit() {
        return week_cycle_bit;
    }

    public void setWeek_cycle_bit(int week_cycle_bit) {
        this.week_cycle_bit = week_cycle_bit;
    }

    public int getBegin_hour() {
        return begin_hour;
    }

    public void setBegin_hour(int begin_hour) {
        this.begin_hour = begin_hour;
    }

    public int getBegin_minute() {
        return begin_minute;
    }

    public void setBegin_minute(int begin_minute) {
        this.begin_minute = begin_minute;
    }

    public int getEnd_hour() {
        return end_hour;
    }

    public void setEnd_hour(int end_hour) {
        this.end_hour = end_hour;
    }

    public int getEnd_minute() {
        return end_minute;
    }

    public void setEnd_minute(int end_minute) {
        this.end_minute = end_minute;
    }
}
