/*
 * Holds a sedentary reminder setting: an interval, a week cycle, a main time window, a step
 * threshold, a noon window and two switches. It is a mutable bean with a getter and setter for
 * each of its thirteen fields and no logic. Window bounds and switches are stored exactly as set.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Sedentary reminder (ud8801_auto_check_Sedentariness).
 */
public class EABleSedentariness {
    /**
     * interval is an int with no minimum, and 0 is both the default and a value the setter
     * accepts.
     */
    private int interval;
    private int week_cycle_bit;
    /**
     * The main window is four ints. Nothing checks that begin comes before end or that hour and
     * minute are in range.
     */
    private int begin_hour;
    private int begin_minute;
    private int end_hour;
    private int end_minute;
    /**
     * step_threshold is stored as given, and a negative value is not rejected.
     */
    private int step_threshold;
    /**
     * noon_sw and sw are separate switches. Turning sw off does not change noon_sw or the noon
     * window fields, which keep their last values.
     */
    private int noon_sw;
    private int sw;
    /**
     * The noon window mirrors the main window as four more ints. Nothing here checks that it lies
     * inside the main window.
     */
    private int noon_begin_hour;
    private int noon_begin_minute;
    private int noon_end_hour;
    private int noon_end_minute;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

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

    public int getStep_threshold() {
        return step_threshold;
    }

    public void setStep_threshold(int step_threshold) {
        this.step_threshold = step_threshold;
    }

    public int getNoon_sw() {
        return noon_sw;
    }

    public void setNoon_sw(int noon_sw) {
        this.noon_sw = noon_sw;
    }

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }

    public int getNoon_begin_hour() {
        return noon_begin_hour;
    }

    public void setNoon_begin_hour(int noon_begin_hour) {
        this.noon_begin_hour = noon_begin_hour;
    }

    public int getNoon_begin_minute() {
        return noon_begin_minute;
    }

    public void setNoon_begin_minute(int noon_begin_minute) {
        this.noon_begin_minute = noon_begin_minute;
    }

    public int getNoon_end_hour() {
        return noon_end_hour;
    }

    public void setNoon_end_hour(int noon_end_hour) {
        this.noon_end_hour = noon_end_hour;
    }

    public int getNoon_end_minute() {
        return noon_end_minute;
    }

    public void setNoon_end_minute(int noon_end_minute) {
        this.noon_end_minute = noon_end_minute;
    }
}
