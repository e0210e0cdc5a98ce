/*
 * Holds three plain ints, a type code, a status code and an interval, each stored and returned
 * unchanged with no range check.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Sport started from the app and shown on the watch screen (ud8801_app_launch_screen_sport).
 */
public class EABleAppScreenSport {
    /**
     * Type and status are bare ints rather than enums, so any value passes through.
     */
    private int eaBleAppSportType;
    private int eaBleSportStatus;
    private int interval;

    public int getEaBleAppSportType() {
        return eaBleAppSportType;
    }

    public void setEaBleAppSportType(int eaBleAppSportType) {
        this.eaBleAppSportType = eaBleAppSportType;
    }

    public int getEaBleSportStatus() {
        return eaBleSportStatus;
    }

    public void setEaBleSportStatus(int eaBleSportStatus) {
        this.eaBleSportStatus = eaBleSportStatus;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
