/*
 * Holds one heart rate sample with a long timestamp, latitude and longitude, gives a toString that
 * lists every field, and orders samples by timestamp.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * One heart rate sample (8803 ids 3003 and 3013).
 */
public class EABleHeartData implements Comparable<EABleHeartData> {
    private long time_stamp;
    private int hr_value;
    private double latitude;
    private double longitude;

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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // Plain concatenation: a sample at time 1000 with rate 72 and zero position prints
        // EABleHeartData{time_stamp=1000, hr_value=72, latitude=0.0, longitude=0.0}.
        return "EABleHeartData{" +
                "time_stamp=" + time_stamp +
                ", hr_value=" + hr_value +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    /**
     * Oldest first, so a sorted batch runs in time order.
     */
    @Override
    public int compareTo(EABleHeartData o) {
        // Orders by timestamp alone, so two samples at the same time compare as 0 even when their
        // rates differ.
        return Long.compare(time_stamp, o.time_stamp);
    }
}
