/*
 * Holds a switch and an interval as two ints, stored and returned as given; a fresh object reads 0
 * for both until set.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Automatic stress measurement: switch and interval in minutes (ud8801_stress_monitor).
 */
public class EABleAutoStressDetection {
    private int sw;
    private int intervalTime;

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }
}
