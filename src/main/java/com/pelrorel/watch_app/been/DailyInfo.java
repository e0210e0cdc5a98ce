/*
 * Daily totals held as int steps, calorie and time plus a float distance.
 */
package com.pelrorel.watch_app.been;

public class DailyInfo {
    public int steps;
    public int calorie;
    public float distance;
    public int time;
}
