/*
 * Holds one long timestamp and one int temperature; both are stored and returned unchanged, with
 * no unit conversion here.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * One ambient temperature sample (8803 id 3015).
 */
public class EABleEnvirTemplate {
    private long time_stamp;
    private int environmentTemp;

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getEnvironmentTemp() {
        return environmentTemp;
    }

    public void setEnvironmentTemp(int environmentTemp) {
        this.environmentTemp = environmentTemp;
    }
}
