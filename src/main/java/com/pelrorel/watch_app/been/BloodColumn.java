package com.pelrorel.watch_app.been;

/**
 * One day's blood-oxygen column in the weekly/monthly chart: the column index, the day it
 * stands for and that day's lowest and highest reading.
 */
public class BloodColumn {

    /** column index in the chart */
    private int interval;
    /** time stamp of the day the column stands for */
    private long timeFlag;
    private int maxBlood;
    private int minBlood;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public long getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(long timeFlag) {
        this.timeFlag = timeFlag;
    }

    public int getMaxBlood() {
        return maxBlood;
    }

    public void setMaxBlood(int maxBlood) {
        this.maxBlood = maxBlood;
    }

    public int getMinBlood() {
        return minBlood;
    }

    public void setMinBlood(int minBlood) {
        this.minBlood = minBlood;
    }
}
