/*
 * Holds an int interval, a long time_Flag and an int blood value as private fields with plain
 * getters and setters. All three read 0 until set.
 */
package com.pelrorel.watch_app.been;

public class BloodScatter {
    private int interval;
    private long time_Flag;
    private int blood;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public long getTime_Flag() {
        return time_Flag;
    }

    public void setTime_Flag(long time_Flag) {
        this.time_Flag = time_Flag;
    }

    public int getBlood() {
        return blood;
    }

    public void setBlood(int blood) {
        this.blood = blood;
    }
}
