/*
 * Public int fields for a drink reminder: a switch, begin and end hour and minute, interval, cup,
 * monitor type, week cycle bits and a step threshold.
 */
package com.pelrorel.watch_app.been;

public class UiDrinkReminder {

    public int reminderSwitch;
    public int begin_hour;
    public int begin_minute;
    public int end_hour;
    public int end_minute;
    public int interval;
    public int cup;
    public int eaBleMonitorType;
    public int week_cycle_bit;
    public int step_threshold;

}
