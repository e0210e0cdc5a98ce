/*
 * Holds one temperature reading: its time stamp plus body and ambient values as ints, with plain
 * accessors and no conversion.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * One body temperature sample with the ambient value beside it (8803 id 3014).
 */
public class EABleTemperature {
    /**
     * Stored as a long and returned unchanged; nothing here says whether it counts seconds or
     * milliseconds.
     */
    private long time_stamp;
    private int bodyTemperature;
    private int environmentTemperature;

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getBodyTemperature() {
        return bodyTemperature;
    }

    public void setBodyTemperature(int bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }

    public int getEnvironmentTemperature() {
        return environmentTemperature;
    }

    public void setEnvironmentTemperature(int environmentTemperature) {
        this.environmentTemperature = environmentTemperature;
    }
}
