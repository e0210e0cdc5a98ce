/*
 * Pairs a long time stamp with an int heart rate for one resting reading, exposed through plain
 * accessors. It does not implement Comparable, so sorting a list of these needs an explicit
 * Comparator, for example on getTime_stamp.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * One resting heart rate value (8803 id 3010).
 */
public class EABleRestingRateData {
    private long time_stamp;
    private int hr_value;

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getHr_value() {
        return hr_value;
    }

    public void setHr_value(int hr_value) {
        this.hr_value = hr_value;
    }
}
