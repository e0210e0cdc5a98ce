/*
 * Holds a highest and a lowest heart rate with one long timestamp for both. Values are stored as
 * given and are not derived from any samples in this class.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Today's highest and lowest heart rate.
 */
public class EABleMaxMinHr {
    private int maxHr;
    private int minHr;
    private long timeStamp;

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
