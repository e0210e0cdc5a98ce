package com.pelrorel.watch_app.been;

/**
 * One workout row in the workout list.
 */
public class MultiSportItem {

    /** sport type */
    private int type;
    /** duration in seconds */
    private int time;
    /** calories; shown divided by 1000 as kcal */
    private int calories;
    private float distance;
    private int steps;
    /** group heading the row sorts under */
    private String groupName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
