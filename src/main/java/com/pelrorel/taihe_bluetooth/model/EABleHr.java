/*
 * Holds an alarm switch and upper and lower limits as ints; nothing here checks that min_hr stays
 * below max_hr.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Heart rate alarm: switch and limits (ud8801_hr).
 */
public class EABleHr {
    private int sw;
    private int max_hr;
    private int min_hr;

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }

    public int getMax_hr() {
        return max_hr;
    }

    public void setMax_hr(int max_hr) {
        this.max_hr = max_hr;
    }

    public int getMin_hr() {
        return min_hr;
    }

    public void setMin_hr(int min_hr) {
        this.min_hr = min_hr;
    }
}
