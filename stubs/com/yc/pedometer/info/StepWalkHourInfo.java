// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: a walking slice of a day: start in minutes of the day, duration in minutes.
package com.yc.pedometer.info;

public class StepWalkHourInfo {
    private int startWalkTime;
    private int walkDurationTime;
    private int walkSteps;

    public StepWalkHourInfo(int startWalkTime, int walkDurationTime, int walkSteps) {
        this.startWalkTime = startWalkTime;
        this.walkDurationTime = walkDurationTime;
        this.walkSteps = walkSteps;
    }

    public int getStartWalkTime() {
        return startWalkTime;
    }

    public int getWalkDurationTime() {
        return walkDurationTime;
    }

    public int getWalkSteps() {
        return walkSteps;
    }
}
