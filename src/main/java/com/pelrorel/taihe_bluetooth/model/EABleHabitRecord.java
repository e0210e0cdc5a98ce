/*
 * Records one habit check-in as a long timestamp, an int habit id and a HabitState. Fields are
 * stored as given, and state stays null until set.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.HabitState;

/**
 * One habit check-in recorded on the watch (8803 id 3011).
 */
public class EABleHabitRecord {
    private long time_stamp;
    private int id;
    private HabitState state;

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public HabitState getState() {
        return state;
    }

    public void setState(HabitState state) {
        this.state = state;
    }
}
