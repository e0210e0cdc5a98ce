/*
 * Holds seven int values of a sport to be sent to the watch. Callers build it either empty or
 * through the six-argument constructor.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Values of a phone-led sport sent to the watch (ud8801_app_launch_map_sport_details).
 */
public class EABleMotionParam {
    private int totalDistance;
    private int duration;
    private int pace;
    private int calorie;
    private int step;
    private int count;
    private int speed;

    /**
     * Leaves all seven ints at 0 for callers that fill fields through setters.
     */
    public EABleMotionParam() {
    }

    /**
     * Argument order puts duration first and totalDistance second, unlike the field order: new
     * EABleMotionParam(600, 2000, 300, 50, 800, 0) sets duration 600 and totalDistance 2000. Speed
     * is not a parameter and stays 0 until setSpeed runs.
     */
    public EABleMotionParam(int duration, int totalDistance, int pace, int calorie, int step, int count) {
        this.duration = duration;
        this.totalDistance = totalDistance;
        this.pace = pace;
        this.calorie = calorie;
        this.step = step;
        this.count = count;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
