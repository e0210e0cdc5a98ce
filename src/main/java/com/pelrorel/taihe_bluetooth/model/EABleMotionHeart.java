/*
 * Pairs a long stampTime with an int heartRate; both start at 0, have no range checks, and are
 * independent of each other.
 */
package com.pelrorel.taihe_bluetooth.model;

public class EABleMotionHeart {
    private long stampTime;

    public long getStampTime() {
        return stampTime;
    }

    public void setStampTime(long stampTime) {
        this.stampTime = stampTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    private int heartRate;


}
