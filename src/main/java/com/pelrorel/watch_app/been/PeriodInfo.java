/*
 * Holds cycle settings: how long a period lasts, the cycle length, a timestamp and a sync flag,
 * each read and written through its own getter and setter.
 */
package com.pelrorel.watch_app.been;

public class PeriodInfo {
    /**
     * 经期属性信息
     */
    private int periodKeepTime;//经期保持时间
    private int periodCycle;//生理周期
    private long stampTime;//时间戳
    /**
     * Starts false; only setSync changes it, and nothing in the class ties it to the other fields.
     */
    private boolean isSync;

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public long getStampTime() {
        return stampTime;
    }

    public void setStampTime(long stampTime) {
        this.stampTime = stampTime;
    }

    public int getPeriodKeepTime() {
        return periodKeepTime;
    }

    public void setPeriodKeepTime(int periodKeepTime) {
        this.periodKeepTime = periodKeepTime;
    }

    public int getPeriodCycle() {
        return periodCycle;
    }

    public void setPeriodCycle(int periodCycle) {
        this.periodCycle = periodCycle;
    }
}
