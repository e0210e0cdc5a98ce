package com.pelrorel.watch_app.been;

/**
 * One segment of a night's sleep timeline.
 */
public class SleepDetails {

    /** time the night's sleep was entered */
    private long dayTime;
    private long startTime;
    private long endTime;
    /** sleep stage of the segment */
    private int sleepType;

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }
}
