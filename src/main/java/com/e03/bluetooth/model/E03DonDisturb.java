/*
 * Carries the do-not-disturb settings as three boolean switches and a start and end time, each
 * held as separate hour and minute ints. Only the default constructor exists, so every switch
 * starts off and every time at 0 until set.
 */
package com.e03.bluetooth.model;

/**
 * Do-not-disturb settings of an E03 watch.
 */
public class E03DonDisturb {

    /** do-not-disturb on */
    private boolean states;
    /** vibration allowed */
    private boolean motorOn;
    /** the timed period is on */
    private boolean disturbTimeSwitch;
    /**
     * Nothing here checks ranges or orders start against end, so an end earlier than the start, or
     * an hour outside 0 to 23, is stored exactly as given.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public boolean isStates() {
        return states;
    }

    public void setStates(boolean states) {
        this.states = states;
    }

    public boolean isMotorOn() {
        return motorOn;
    }

    public void setMotorOn(boolean motorOn) {
        this.motorOn = motorOn;
    }

    public boolean isDisturbTimeSwitch() {
        return disturbTimeSwitch;
    }

    public void setDisturbTimeSwitch(boolean disturbTimeSwitch) {
        this.disturbTimeSwitch = disturbTimeSwitch;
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
}
