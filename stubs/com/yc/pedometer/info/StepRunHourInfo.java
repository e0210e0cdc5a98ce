// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: a running slice of a day: start in minutes of the day, duration in minutes.
package com.yc.pedometer.info;

public class StepRunHourInfo {
    private int startRunTime;
    private int runDurationTime;
    private int runSteps;

    public StepRunHourInfo(int startRunTime, int runDurationTime, int runSteps) {
        this.startRunTime = startRunTime;
        this.runDurationTime = runDurationTime;
        this.runSteps = runSteps;
    }

    public int getStartRunTime() {
        return startRunTime;
    }

    public int getRunDurationTime() {
        return runDurationTime;
    }

    public int getRunSteps() {
        return runSteps;
    }
}
