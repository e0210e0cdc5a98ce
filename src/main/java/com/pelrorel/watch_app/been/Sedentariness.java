package com.pelrorel.watch_app.been;

/**
 * Sedentary reminder settings cached on the phone (as JSON) and shown on the sedentary screen.
 */
public class Sedentariness {
    /** switch; 10 and 11 also carry the interval choice */
    public int sw;
    /** reminder interval in minutes */
    public int interval;
    public int begin_hour;
    public int begin_minute;
    public int end_hour;
    public int end_minute;
    /** lunch break switch and period, when no reminder is given */
    public int noon_sw;
    public int noon_begin_hour;
    public int noon_begin_minute;
    public int noon_end_hour;
    public int noon_end_minute;
    /** steps below which the wearer counts as sitting */
    public int step_threshold;
    /** repeat days, one bit per weekday */
    public int week_cycle_bit;
}
