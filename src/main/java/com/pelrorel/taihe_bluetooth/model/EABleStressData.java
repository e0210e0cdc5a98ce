/*
 * Holds one stress reading: a time stamp, an int value and a StressType. It has plain accessors
 * and a compareTo that orders readings by time stamp.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.StressType;

/**
 * One stress value (8803 id 3007).
 */
public class EABleStressData implements Comparable<EABleStressData> {
    private long time_stamp;
    /**
     * The field and its accessors are spelled stess_value, so code that looks the value up by name
     * must use that spelling.
     */
    private int stess_value;
    /**
     * e_type is null until set, and the setter accepts null.
     */
    private StressType e_type;

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getStess_value() {
        return stess_value;
    }

    public void setStess_value(int stess_value) {
        this.stess_value = stess_value;
    }

    public StressType getE_type() {
        return e_type;
    }

    public void setE_type(StressType e_type) {
        this.e_type = e_type;
    }

    /**
     * Oldest first, so a sorted batch runs in time order.
     */
    @Override
    public int compareTo(EABleStressData o) {
        // Comparison uses only time_stamp, so two readings at the same stamp with different values
        // or types compare as equal.
        return Long.compare(time_stamp, o.time_stamp);
    }
}
