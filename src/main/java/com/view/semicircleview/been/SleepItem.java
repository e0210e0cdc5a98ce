/*
 * Holds one record of a long currentTime, a long sleepTime and an int sleepType. Records order by
 * currentTime, so sorting a list of them puts it in timestamp order.
 */
package com.view.semicircleview.been;

public class SleepItem implements Comparable<SleepItem> {
    private long currentTime;
    private long sleepTime;
    private int sleepType;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    /**
     * Only currentTime is compared, so records with equal timestamps but different sleep fields
     * compare as equal. A null argument also gives 0 instead of throwing.
     */
    @Override
    public int compareTo(SleepItem itemInfo) {
        if (itemInfo != null) {
            if (this.currentTime > itemInfo.currentTime) {
                return 1;
            } else if (this.currentTime == itemInfo.currentTime) {
                return 0;
            } else
                return -1;
        }
        return 0;
    }
}
