/*
 * Holds two int readings with get/set accessors. Both default to 0, and the setters do not check
 * that high_blood_val exceeds low_blood_val.
 */
package com.pelrorel.taihe_bluetooth.model;

public class EABleBloodPressure {
    private int  high_blood_val;
    private int  low_blood_val;

    public int getHigh_blood_val() {
        return high_blood_val;
    }

    public void setHigh_blood_val(int high_blood_val) {
        this.high_blood_val = high_blood_val;
    }

    public int getLow_blood_val() {
        return low_blood_val;
    }

    public void setLow_blood_val(int low_blood_val) {
        this.low_blood_val = low_blood_val;
    }
}
