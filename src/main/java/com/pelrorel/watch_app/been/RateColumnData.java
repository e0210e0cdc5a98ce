/*
 * One column of a rate chart: a timeFlag, the highest and lowest rate, and an interval value that
 * fixes its sort position.
 */
package com.pelrorel.watch_app.been;

public class RateColumnData implements Comparable<RateColumnData> {
    private long timeFlag;
    private int maxRate;
    private int minRate;
    private int interval;

    public long getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(long timeFlag) {
        this.timeFlag = timeFlag;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(int maxRate) {
        this.maxRate = maxRate;
    }

    public int getMinRate() {
        return minRate;
    }

    public void setMinRate(int minRate) {
        this.minRate = minRate;
    }

    @Override
    public int compareTo(RateColumnData other) {
        // Orders by interval, not timeFlag: interval 3 against 5 returns -1, so column 3 sorts
        // first. Two columns with the same interval compare as 0 even when their timeFlags differ,
        // and a null argument gives 0.
        if (other != null) {
            if (this.getInterval() > other.getInterval()) {
                return 1;
            } else if (this.getInterval() == other.getInterval()) {
                return 0;
            }
            return -1;
        }
        return 0;
    }

    @Override
    public String toString() {
        // Prints all four fields, in declaration order.
        return "RateColumnData{" +
                "timeFlag=" + timeFlag +
                ", maxRate=" + maxRate +
                ", minRate=" + minRate +
                ", interval=" + interval +
                '}';
    }
}
