/*
 * One point of a rate line: a timestamp, the rate at that time and an interval value, sortable by
 * time.
 */
package com.pelrorel.watch_app.been;

public class RateBrokenLine implements Comparable<RateBrokenLine> {
    private long time_stamp;
    private int currentRate;
    private int interval;

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getCurrentRate() {
        return currentRate;
    }

    public void setCurrentRate(int currentRate) {
        this.currentRate = currentRate;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public int compareTo(RateBrokenLine other) {
        // Ascending by time_stamp: 500 against 400 returns 1, so the 400 point comes first.
        // currentRate and interval play no part, and a null argument compares as 0.
        if (other != null) {
            if (this.time_stamp > other.time_stamp) {
                return 1;
            } else if (this.time_stamp == other.time_stamp) {
                return 0;
            }
            return -1;
        }
        return 0;
    }

    @Override
    public String toString() {
        // Debug text listing all three fields.
        return "RateBrokenLine{" +
                "time_stamp=" + time_stamp +
                ", currentRate=" + currentRate +
                ", interval=" + interval +
                '}';
    }
}
