/*
 * Holds a BrightScreenSwitch value and a time window split into begin and end hour and minute
 * ints. The enum is null and the four ints are 0 until set. Setters keep whatever they get, so
 * valid hours and minutes are the caller's concern.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.BrightScreenSwitch;

/**
 * Raise-to-wake setting (ud8801_gestures).
 */
public class EABleGesturesBrightScreen {
    private BrightScreenSwitch brightScreenSwitch;
    /**
     * With all four ints left at 0, the window begins and ends at 00:00.
     */
    private int begin_hour;
    private int begin_minute;
    private int end_hour;
    private int end_minute;

    public BrightScreenSwitch getBrightScreenSwitch() {
        return brightScreenSwitch;
    }

    public void setBrightScreenSwitch(BrightScreenSwitch brightScreenSwitch) {
        this.brightScreenSwitch = brightScreenSwitch;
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
