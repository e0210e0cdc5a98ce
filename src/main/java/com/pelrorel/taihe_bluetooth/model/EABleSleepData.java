/*
 * Records one point where the sleep stage changes: a long time stamp and a SleepMode, read and
 * written through plain accessors.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.SleepMode;

/**
 * One sleep stage change (8803 id 3002).
 */
public class EABleSleepData {
    private long time_stamp;
    /**
     * e_sleep_node is null until set. The class does not implement Comparable, so ordering a batch
     * needs an explicit comparator on the time stamp.
     */
    private SleepMode e_sleep_node;

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public SleepMode getE_sleep_node() {
        return e_sleep_node;
    }

    public void setE_sleep_node(SleepMode e_sleep_node) {
        this.e_sleep_node = e_sleep_node;
    }
}
