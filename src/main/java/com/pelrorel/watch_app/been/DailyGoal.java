/*
 * Public int goals for steps, calories, distance, duration and sleep, each paired with an int
 * switch field.
 */
package com.pelrorel.watch_app.been;

public class DailyGoal {
    public int stepGoal;
    public int stepSwitch;

    public int calorieGoal;

    public int calorieSwitch;

    public int distanceGoal;

    public int distanceSwitch;

    public int durationGoal;

    public int durationSwitch;

    public int sleepGoal;

    public int sleepSwitch;

}
