/*
 * Public int goals for steps, sleep, calories, distance, exercise time and weight.
 */
package com.pelrorel.watch_app.been;

public class GoalInfo {
    public int goalSteps;
    public int goalSleep;
    public int goalCalorie;
    public int goalDistance;
    public int goalTime;//运动时长分/分钟
    public int goalWeight;
}
