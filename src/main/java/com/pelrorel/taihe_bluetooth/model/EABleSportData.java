/*
 * Carries one slice of daily activity: a time stamp with step, calorie, distance, duration and
 * average heart rate values. Besides the accessors, it offers a toString for logs and a compareTo
 * that orders slices by time stamp.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * One slice of daily activity (8803 id 3001).
 */
public class EABleSportData implements Comparable<EABleSportData> {
    private long time_stamp;
    /**
     * The count fields are ints stored as given. Nothing here adds slices together or checks for
     * negatives.
     */
    private int steps;
    private int calorie;
    private int distance;
    private int duration;
    private int average_heart_rate;

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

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

    public int getAverage_heart_rate() {
        return average_heart_rate;
    }

    public void setAverage_heart_rate(int average_heart_rate) {
        this.average_heart_rate = average_heart_rate;
    }

    @Override
    public String toString() {
        // Lists the six fields in declaration order, e.g. EABleSportData{time_stamp=0, steps=0,
        // ...} for a fresh object. A new field must be added here by hand to appear.
        return "EABleSportData{" +
                "time_stamp=" + time_stamp +
                ", steps=" + steps +
                ", calorie=" + calorie +
                ", distance=" + distance +
                ", duration=" + duration +
                ", average_heart_rate=" + average_heart_rate +
                '}';
    }

    /**
     * Oldest first, so a sorted batch runs in time order.
     */
    @Override
    public int compareTo(EABleSportData o) {
        // Long.compare returns a negative, zero or positive result without the overflow of
        // subtraction. Two slices with the same time stamp compare as 0 and keep their input order
        // under a stable sort.
        return Long.compare(time_stamp, o.time_stamp);
    }
}
