// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: one stretch of a night's sleep, times in minutes of the day.
package com.yc.pedometer.info;

public class SleepInfo {
    private int startTime;
    private int endTime;
    /** 0 deep, 1 light, 2 awake. */
    private int colorIndex;

    public SleepInfo(int startTime, int endTime, int colorIndex) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.colorIndex = colorIndex;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getColorIndex() {
        return colorIndex;
    }
}
