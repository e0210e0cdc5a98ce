/*
 * Pairs an int flag time with a SleepType as one point of sleep-stage data. Until set, the fields
 * are 0 and null.
 */
package com.pelrorel.watch_app.been;

import com.pelrorel.watch_app.common.SleepType;

public class SleepScatter {

    private int flagTime;

    private SleepType sleepType;


    public int getFlagTime() {
        return flagTime;
    }

    public void setFlagTime(int flagTime) {
        this.flagTime = flagTime;
    }

    public SleepType getSleepType() {
        return sleepType;
    }

    public void setSleepType(SleepType sleepType) {
        this.sleepType = sleepType;
    }
}
