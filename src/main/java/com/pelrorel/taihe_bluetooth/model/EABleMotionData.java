/*
 * Holds one sport report: a long timestamp and nine ints for calories, heart rate, steps,
 * altitude, count, pace, stride frequency, distance and speed, with a toString that lists them
 * all. Each value is stored as given and none is derived from another here, so pace and speed keep
 * whatever the sender set, even if they disagree.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Values of a sport started from the app, reported by the watch (8802 id 2008).
 */
public class EABleMotionData {
    private long timestamp;
    private int calorie;
    private int hr;
    private int steps;
    /**
     * Altitude is an int with no sign restriction, so values below zero are kept.
     */
    private int altitude;
    private int count;
    private int pace;
    private int stride_frequency;
    private int distance;
    /**
     * Not computed from distance and timestamp: a report with distance 500 and speed 0 keeps both
     * exactly.
     */
    private int speed;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public int getStride_frequency() {
        return stride_frequency;
    }

    public void setStride_frequency(int stride_frequency) {
        this.stride_frequency = stride_frequency;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, timestamp first; a fresh object prints timestamp=0
        // and every other field as 0.
        return "EABleMotionData{" +
                "timestamp=" + timestamp +
                ", calorie=" + calorie +
                ", hr=" + hr +
                ", steps=" + steps +
                ", altitude=" + altitude +
                ", count=" + count +
                ", pace=" + pace +
                ", stride_frequency=" + stride_frequency +
                ", distance=" + distance +
                ", speed=" + speed +
                '}';
    }
}
