/*
 * Collects one location attempt as plain fields with getters and setters. A caller is expected to
 * read errorCode first, and to trust the coordinates, time and city only when it is 0. Every field
 * defaults to 0 or null.
 */
package com.pelrorel.watch_app.been;

/**
 * Outcome of one location request. errorCode 0 means a fix was found; the other codes tell why not.
 */
public class LocationResult {

    /**
     * Non-zero means the other fields hold only whatever was set, or their defaults.
     */
    private int errorCode;
    private double latitude;
    private double longitude;
    /**
     * Stored as given; nothing here states its unit or whether it was measured.
     */
    private double altitude;
    /** time of the fix in ms */
    private long positioningTime;
    /**
     * May stay null even when errorCode is 0, if no city was set.
     */
    private String cityName;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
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

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public long getPositioningTime() {
        return positioningTime;
    }

    public void setPositioningTime(long positioningTime) {
        this.positioningTime = positioningTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
