package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Kind of history the watch is asked to upload on its own (ud8801_only_get_big_data).
 */
public enum EABleDataType {
    sport_data(0),
    sleep_data(1),
    hr_data(2),
    gps_data(3),
    multi_sports_data(4),
    blood_oxygen_data(5),
    stress_data(6),
    step_freq_data(7),
    step_pace_data(8),
    resting_hr_data(9);

    private int value;
    private EABleDataType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
