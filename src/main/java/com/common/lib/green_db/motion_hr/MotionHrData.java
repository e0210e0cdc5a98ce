/*
 * Holds one heart-rate sample, a measurement time and a value, ordered by time so that
 * MotionHrConvert stores lists sorted. The no-arg constructor and setters let JSON parsing rebuild
 * instances.
 */
package com.common.lib.green_db.motion_hr;

/**
 * 心率数据的具体实体类
 * 通过自定义 Convert（转换器）保存为String
 *
 */
public class MotionHrData implements Comparable<MotionHrData> {
    /**
     * 当前测量时刻的时间戳
     */
    private long currentTime;

    /**
     * 心率值
     */
    private int hr;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public MotionHrData() {
    }

    public MotionHrData(long currentTime, int hr) {
        this.currentTime = currentTime;
        this.hr = hr;
    }

    @Override
    public int compareTo(MotionHrData restDataItem) {
        // A null argument and an equal time both return 0. Comparing with > and == avoids casting
        // a long difference down to int.
        if (restDataItem != null) {
            if (currentTime > restDataItem.currentTime) {
                return 1;
            } else if (currentTime == restDataItem.currentTime) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return 0;
        }
    }
}
