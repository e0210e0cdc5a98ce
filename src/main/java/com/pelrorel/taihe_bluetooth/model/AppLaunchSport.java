/*
 * Plain mutable holder for four int settings that are read and written through getters and
 * setters, plus a nested enum of seven sport constants; no method checks ranges or links the
 * fields to each other.
 */
package com.pelrorel.taihe_bluetooth.model;

public class AppLaunchSport {

    /**
     * Constants are declared in this order, so their ordinal() values run from 0 for
     * ourdoor_default to 6 for ourdoor_cycling.
     */
    public enum SportType{
        ourdoor_default,
        ourdoor_walking,
        ourdoor_running,
        ourdoor_on_foot,
        ourdoor_on_mountaineering,
        ourdoor_trail_running,
        ourdoor_cycling
    }

    private int  status;
    /**
     * Stored as a raw int; nothing in this class converts it to or from SportType.
     */
    private int e_sport_type;
    private int  interval;
    private int  checkSport;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getE_sport_type() {
        return e_sport_type;
    }

    public void setE_sport_type(int e_sport_type) {
        this.e_sport_type = e_sport_type;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getCheckSport() {
        return checkSport;
    }

    public void setCheckSport(int checkSport) {
        this.checkSport = checkSport;
    }
}
