/*
 * Holds a which label and seven per-weekday int values, Sunday through Saturday. All setters are
 * private, so values enter only through the eight-argument constructor and an instance cannot
 * change after it is built.
 */
package com.yc.pedometer.info;

/**
 * OneWeek Clock Status Info
 */
public class OneWeekClockStatusInfo {
    private int sun,mon,tue,wed,thu,fri,sat;
    private String which;

    public OneWeekClockStatusInfo() {
    }

    /**
     * Arguments run which first, then Sunday through Saturday, so callers must pass the days in
     * that order. The no-argument constructor instead leaves every day at 0 and which at null.
     */
    public OneWeekClockStatusInfo(String which,int sun, int mon, int tue, int wed, int thu, int fri, int sat) {
        setWhich(which);
        setSun(sun);
        setMon(mon);
        setTue(tue);
        setWed(wed);
        setThu(thu);
        setFri(fri);
        setSat(sat);
    }

    private void setFri(int fri) {
        this.fri = fri;
    }

    private void setSat(int sat) {
        this.sat = sat;
    }

    private void setMon(int mon) {
        this.mon = mon;
    }

    private void setSun(int sun) {
        this.sun = sun;
    }

    private void setThu(int thu) {
        this.thu = thu;
    }

    private void setTue(int tue) {
        this.tue = tue;
    }

    private void setWed(int wed) {
        this.wed = wed;
    }

    private void setWhich(String which) {
        this.which = which;
    }

    public int getFri() {
        return fri;
    }

    public int getMon() {
        return mon;
    }

    public int getSat() {
        return sat;
    }

    public int getSun() {
        return sun;
    }

    public int getThu() {
        return thu;
    }
    public int getTue() {
        return tue;
    }

    public int getWed() {
        return wed;
    }

    public String getWhich() {
        return which;
    }
}
