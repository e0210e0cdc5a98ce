// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: the steps of one day (calendar yyyyMMdd): run and walk slices plus day
// totals (kcal, minutes, km).
package com.yc.pedometer.info;

import java.util.List;

public class StepOneDayAllInfo {
    private String calendar;
    private List<StepRunHourInfo> stepRunHourArrayInfo;
    private List<StepWalkHourInfo> stepWalkHourArrayInfo;
    private float runCalories, runDistance, walkCalories, walkDistance;
    private int runDurationTime, walkDurationTime;

    public StepOneDayAllInfo(String calendar, List<StepRunHourInfo> stepRunHourArrayInfo, float runCalories,
                             int runDurationTime, float runDistance, List<StepWalkHourInfo> stepWalkHourArrayInfo,
                             float walkCalories, int walkDurationTime, float walkDistance) {
        this.calendar = calendar;
        this.stepRunHourArrayInfo = stepRunHourArrayInfo;
        this.runCalories = runCalories;
        this.runDurationTime = runDurationTime;
        this.runDistance = runDistance;
        this.stepWalkHourArrayInfo = stepWalkHourArrayInfo;
        this.walkCalories = walkCalories;
        this.walkDurationTime = walkDurationTime;
        this.walkDistance = walkDistance;
    }

    public String getCalendar() {
        return calendar;
    }

    public List<StepRunHourInfo> getStepRunHourArrayInfo() {
        return stepRunHourArrayInfo;
    }

    public List<StepWalkHourInfo> getStepWalkHourArrayInfo() {
        return stepWalkHourArrayInfo;
    }

    public float getRunCalories() {
        return runCalories;
    }

    public int getRunDurationTime() {
        return runDurationTime;
    }

    public float getRunDistance() {
        return runDistance;
    }

    public float getWalkCalories() {
        return walkCalories;
    }

    public int getWalkDurationTime() {
        return walkDurationTime;
    }

    public float getWalkDistance() {
        return walkDistance;
    }
}
