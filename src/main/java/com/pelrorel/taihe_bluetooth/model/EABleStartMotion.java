/*
 * Describes a sport launched from the app: a status, a sport kind from AppMotionType, and two
 * ints, interval and checkSport, each with a plain getter and setter.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.AppMotionType;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleSportStatus;

/**
 * Sport started from the app (ud8801_app_launch_map_sport).
 */
public class EABleStartMotion {
    /**
     * Both enum fields are null until set, and the setters accept null.
     */
    private EABleSportStatus status;
    private AppMotionType e_sport_type;
    /**
     * interval and checkSport are ints with no range check.
     */
    private int interval;
    private int checkSport;

    public EABleSportStatus getStatus() {
        return status;
    }

    public void setStatus(EABleSportStatus status) {
        this.status = status;
    }

    public AppMotionType getE_sport_type() {
        return e_sport_type;
    }

    public void setE_sport_type(AppMotionType e_sport_type) {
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
