/*
 * Holds one track point, a long timestamp, latitude and longitude as doubles and an int heart
 * rate, and orders points by timestamp.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * One track point of a sport (8803 id 3004).
 */
public class EABleGpsData implements Comparable<EABleGpsData> {
    private long time_stamp;
    private double latitude;
    private double longitude;
    private int hr_value;

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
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

    public int getHr_value() {
        return hr_value;
    }

    public void setHr_value(int hr_value) {
        this.hr_value = hr_value;
    }

    /**
     * Oldest first, so a sorted batch runs in time order.
     */
    @Override
    public int compareTo(EABleGpsData o) {
        // Long.compare avoids overflow on large timestamps: for 1000 against 2000 it returns a
        // negative number, so the 1000 point sorts first, and equal timestamps compare as 0.
        return Long.compare(time_stamp, o.time_stamp);
    }
}
