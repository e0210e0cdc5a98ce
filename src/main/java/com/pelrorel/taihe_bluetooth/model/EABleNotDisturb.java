/*
 * Describes a do-not-disturb window as begin and end hour and minute pairs, plus two int switches
 * and a week cycle value. Each field has a getter and setter, and there is no other logic. Values
 * are stored exactly as set, with 0 as the default for every field.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Do-not-disturb setting (ud8801_not_disturb).
 */
public class EABleNotDisturb {
    /**
     * sw and watch_sw are two separate int switches, so setting one leaves the other unchanged.
     */
    private int sw;
    /**
     * Begin and end are kept as four raw ints with no range check and no ordering rule. An end
     * earlier than the begin, such as 22:00 to 07:00, is stored as given.
     */
    private int begin_hour;
    private int begin_minute;
    private int end_hour;
    private int end_minute;
    private int watch_sw;
    /**
     * weekCycle is a single int that is passed through unchanged, with no check on which values it
     * holds.
     */
    private int weekCycle;

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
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

    public int getWatch_sw() {
        return watch_sw;
    }

    public void setWatch_sw(int watch_sw) {
        this.watch_sw = watch_sw;
    }

    public int getWeekCycle() {
        return weekCycle;
    }

    public void setWeekCycle(int weekCycle) {
        this.weekCycle = weekCycle;
    }
}
