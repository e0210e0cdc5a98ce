/*
 * Pairs a time stamp with a pace value and an is_mile int, and orders readings by time stamp
 * through compareTo.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * One pace value (8803 id 3009).
 */
public class EABleStepPaceData implements Comparable<EABleStepPaceData> {
    private long time_stamp;
    private int step_pace_value;
    /**
     * is_mile is an int, so values other than 0 and 1 are stored. step_pace_value is not converted
     * when is_mile changes.
     */
    private int is_mile;

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getStep_pace_value() {
        return step_pace_value;
    }

    public void setStep_pace_value(int step_pace_value) {
        this.step_pace_value = step_pace_value;
    }

    public int getIs_mile() {
        return is_mile;
    }

    public void setIs_mile(int is_mile) {
        this.is_mile = is_mile;
    }

    /**
     * Oldest first, so a sorted batch runs in time order.
     */
    @Override
    public int compareTo(EABleStepPaceData o) {
        // Long.compare gives a negative result when this reading is older, e.g. a stamp of 100
        // against 200, and 0 for equal stamps.
        return Long.compare(time_stamp, o.time_stamp);
    }
}
