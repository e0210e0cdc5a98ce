/*
 * Holds a calendar date, a time of day and the zone offset, plus sync mode and hour-system codes,
 * each as an int with a getter and setter. The offset is held in two forms, the signed millisecond
 * value and the split hour and minute fields. Nothing ties the fields together, so whoever fills
 * the object must keep them consistent.
 */
package com.pelrorel.watch_app.been;

/**
 * Phone time sent to the watch as JSON.
 */
public class SyncTime {

    private int year;
    /**
     * Stored as given; no base (0- or 1-based) is applied here.
     */
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    /** offset from UTC in ms, with its sign */
    private int e_time_zone;
    /**
     * The same offset as e_time_zone, split into hours and minutes. For example, an offset of
     * 19800000 ms is 5 h 30 min. Nothing here derives one form from the other.
     */
    private int time_zone_hour;
    private int time_zone_minute;
    private int e_sync_mode;
    /**
     * Enum code carried as an int, like the other e_ fields.
     */
    private int e_hour_system;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getE_time_zone() {
        return e_time_zone;
    }

    /**
     * An int of milliseconds covers offsets up to about ±596 hours, so every real zone fits
     * without overflow.
     */
    public void setE_time_zone(int e_time_zone) {
        this.e_time_zone = e_time_zone;
    }

    public int getTime_zone_hour() {
        return time_zone_hour;
    }

    public void setTime_zone_hour(int time_zone_hour) {
        this.time_zone_hour = time_zone_hour;
    }

    public int getTime_zone_minute() {
        return time_zone_minute;
    }

    public void setTime_zone_minute(int time_zone_minute) {
        this.time_zone_minute = time_zone_minute;
    }

    public int getE_sync_mode() {
        return e_sync_mode;
    }

    public void setE_sync_mode(int e_sync_mode) {
        this.e_sync_mode = e_sync_mode;
    }

    public int getE_hour_system() {
        return e_hour_system;
    }

    public void setE_hour_system(int e_hour_system) {
        this.e_hour_system = e_hour_system;
    }
}
