/*
 * Holds one reminder of the kind named by an EABleMonitorType, with a switch, a begin and end
 * time, a cup count, an interval, a step threshold and a weekly cycle value. All kinds share this
 * one class, so a reminder may leave fields it does not use at 0. This class does not decide which
 * fields matter for which kind.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.EABleMonitorType;

/**
 * Drink, hand washing or sedentary reminder (ud8801_monitor_reminder).
 */
public class EABleMonitorReminder {
    /**
     * Null until set; nothing here rejects a reminder that has no type.
     */
    private EABleMonitorType eaBleMonitorType;
    private int reminderSwitch;
    private int begin_hour;
    private int begin_minute;
    private int end_hour;
    private int end_minute;
    /**
     * Cup, interval and step threshold are independent ints; none is computed from the time
     * window.
     */
    private int cup;
    private int interval;
    private int step_threshold;
    /**
     * Stored as one int exactly as given; this class reads none of its bits.
     */
    private int week_cycle_bit;

    public EABleMonitorType getEaBleMonitorType() {
        return eaBleMonitorType;
    }

    public void setEaBleMonitorType(EABleMonitorType eaBleMonitorType) {
        this.eaBleMonitorType = eaBleMonitorType;
    }

    public int getReminderSwitch() {
        return reminderSwitch;
    }

    public void setReminderSwitch(int reminderSwitch) {
        this.reminderSwitch = reminderSwitch;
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

    public int getCup() {
        return cup;
    }

    public void setCup(int cup) {
        this.cup = cup;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getStep_threshold() {
        return step_threshold;
    }

    public void setStep_threshold(int step_threshold) {
        this.step_threshold = step_threshold;
    }

    public int getWeek_cycle_bit() {
        return week_cycle_bit;
    }

    public void setWeek_cycle_bit(int week_cycle_bit) {
        this.week_cycle_bit = week_cycle_bit;
    }
}
