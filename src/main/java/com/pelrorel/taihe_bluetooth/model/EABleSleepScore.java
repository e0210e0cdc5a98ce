/*
 * Holds the score of one night with its start and end times, and orders nights by start time
 * through compareTo. Fields are set and read through plain accessors with no checks.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Score of one night (8803 id 3012).
 */
public class EABleSleepScore implements Comparable<EABleSleepScore> {
    /**
     * endTime is not checked against startTime, and neither one affects sleepScore.
     */
    private long startTime;
    private long endTime;
    private int sleepScore;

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

    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    /**
     * Oldest first, so a sorted batch runs in time order.
     */
    @Override
    public int compareTo(EABleSleepScore o) {
        // Long.compare avoids the overflow that subtracting two longs and narrowing to int could
        // hit. For start times 100 and 200 it returns a negative number. Equal start times give 0,
        // so such nights keep their input order under a stable sort like Collections.sort.
        return Long.compare(startTime, o.startTime);
    }
}
