/*
 * Carries the sedentary reminder settings: an int on/off status, the reminder interval, a window
 * given as start and end hour and minute, and the lunch-break flag. Status is an int while the
 * lunch-break flag is a boolean, so callers pass numbers for the one and true or false for the
 * other.
 */
package com.e03.bluetooth.model;

/**
 * Sedentary reminder settings of an E03 watch.
 */
public class E03Remind {

    /** 1 on, 0 off */
    private int status;
    /** reminder interval in minutes */
    private int intervalTime;
    /**
     * The window bounds are plain ints with no range check and no ordering, stored exactly as set;
     * all start at 0.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    /** no reminders over lunch */
    private boolean lunchBreak;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public boolean isLunchBreak() {
        return lunchBreak;
    }

    public void setLunchBreak(boolean lunchBreak) {
        this.lunchBreak = lunchBreak;
    }
}
