/*
 * Public int goals for steps, calories, distance, duration and sleep, each with a matching int On
 * field.
 */
package com.pelrorel.watch_app.been;

public class GoalData {
    public int stepGoal;

    public int stepOn;

    public int calorieGoal;

    public int calorieOn;

    public int distanceGoal;

    public int distanceOn;

    public int durationGoal;

    public int durationOn;

    public int sleepGoal;

    public int sleepOn;
}
