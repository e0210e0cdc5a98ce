/*
 * Holds one set of six prayer and sunrise times as long timestamps, with one getter and setter per
 * field. Unlike the other types in this package it is a plain mutable class, not an enum, so each
 * instance is filled in field by field.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public class MuslimDetailedTime {
    /**
     * Each field starts at 0 and changes only through its setter. No order or range is checked, so
     * callers must set every time themselves.
     */
    private long fajrTimestamp;   /* 晨礼时间 */
    private long sunRiseTimestamp; /* 日出时间 */
    private long dhuhrTimestamp;  /* 晌礼时间 */
    private long asrTimestamp;   /* 晡礼时间 */
    private long maghribTimestamp; /* 昏礼时间 */
    private long ishaTimestamp;    /* 宵礼时间 */


    /**
     * Each getter returns the stored value unchanged, so a time that was never set reads as 0
     * instead of failing.
     */
    public long getFajrTimestamp() {
        return fajrTimestamp;
    }

    public void setFajrTimestamp(long fajrTimestamp) {
        this.fajrTimestamp = fajrTimestamp;
    }

    public long getSunRiseTimestamp() {
        return sunRiseTimestamp;
    }

    public void setSunRiseTimestamp(long sunRiseTimestamp) {
        this.sunRiseTimestamp = sunRiseTimestamp;
    }

    public long getDhuhrTimestamp() {
        return dhuhrTimestamp;
    }

    public void setDhuhrTimestamp(long dhuhrTimestamp) {
        this.dhuhrTimestamp = dhuhrTimestamp;
    }

    public long getAsrTimestamp() {
        return asrTimestamp;
    }

    public void setAsrTimestamp(long asrTimestamp) {
        this.asrTimestamp = asrTimestamp;
    }

    public long getMaghribTimestamp() {
        return maghribTimestamp;
    }

    public void setMaghribTimestamp(long maghribTimestamp) {
        this.maghribTimestamp = maghribTimestamp;
    }

    public long getIshaTimestamp() {
        return ishaTimestamp;
    }

    public void setIshaTimestamp(long ishaTimestamp) {
        this.ishaTimestamp = ishaTimestamp;
    }
}
