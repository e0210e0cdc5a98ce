/*
 * Holds four daily totals, steps, calorie, distance and duration, as plain ints with getters and
 * setters and no unit conversion.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Today's totals of the watch (read 40).
 */
public class TodaySportData {
    /**
     * All four start at 0 and accept any int value, negative included, since the setters do no
     * checks.
     */
    private int steps;
    private int calorie;
    private int distance;
    private int duration;

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
