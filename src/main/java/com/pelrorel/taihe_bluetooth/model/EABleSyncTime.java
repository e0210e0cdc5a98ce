/*
 * Mutable carrier for a watch clock setting: calendar date, time of day, hour format, sync mode,
 * time zone and city name. Every field has a plain getter and setter with no checks, so the ranges
 * of the fields and how they agree with each other are left to whoever fills the object in.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.HourSystem;
import com.pelrorel.taihe_bluetooth.model.enumeration.SyncMode;
import com.pelrorel.taihe_bluetooth.model.enumeration.TimeZone;

/**
 * Time of the watch (ud8801_sync_time).
 */
public class EABleSyncTime {
    /**
     * Date and time parts are plain ints stored exactly as given and default to 0; nothing here
     * checks that month, day or hour fall in range.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    /**
     * The three enum fields are null until set, and calling getValue on a null one throws
     * NullPointerException, so a reader has to handle the unset case.
     */
    private HourSystem e_hour_system;
    private SyncMode e_sync_mode;
    private TimeZone e_time_zone;
    /**
     * The offset is split into separate hour and minute ints kept beside the e_time_zone enum; no
     * code here ties them to that enum or checks their sign.
     */
    private int time_zone_hour;
    private int time_zone_minute;
    private String cityName;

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

    public HourSystem getE_hour_system() {
        return e_hour_system;
    }

    public void setE_hour_system(HourSystem e_hour_system) {
        this.e_hour_system = e_hour_system;
    }

    public SyncMode getE_sync_mode() {
        return e_sync_mode;
    }

    public void setE_sync_mode(SyncMode e_sync_mode) {
        this.e_sync_mode = e_sync_mode;
    }

    public TimeZone getE_time_zone() {
        return e_time_zone;
    }

    public void setE_time_zone(TimeZone e_time_zone) {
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
