/*
 * Describes one home city by place name, a TimeZone enum value and an hour and minute offset held
 * as separate ints. The enum and the two ints are set independently, so nothing here keeps them
 * consistent.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.TimeZone;

/**
 * One home city of the multi time zone page (ud8801_home_time_zone.home).
 */
public class EABleHome {
    private String place;
    private TimeZone e_time_zone;
    /**
     * Hour and minute have no range check; any value, negative included, is kept as given.
     */
    private int time_zone_hour;
    private int time_zone_minute;

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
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
}
