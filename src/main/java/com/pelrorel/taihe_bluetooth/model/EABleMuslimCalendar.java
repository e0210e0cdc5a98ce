/*
 * Carries a Muslim calendar date as three plain int fields with getters and setters. Nothing
 * checks the ranges, so a field that was never set reads as 0.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * 穆斯林历
 */
public class EABleMuslimCalendar {
    private int muslimYear;
    private int muslimMonth;
    private int muslimDay;

    public int getMuslimYear() {
        return muslimYear;
    }

    public void setMuslimYear(int muslimYear) {
        this.muslimYear = muslimYear;
    }

    public int getMuslimMonth() {
        return muslimMonth;
    }

    public void setMuslimMonth(int muslimMonth) {
        this.muslimMonth = muslimMonth;
    }

    public int getMuslimDay() {
        return muslimDay;
    }

    public void setMuslimDay(int muslimDay) {
        this.muslimDay = muslimDay;
    }

    @Override
    public String toString() {
        // Builds a debug string that names the three fields in declaration order (year, month,
        // day). A fresh object gives EABleMuslimCalendar{muslimYear=0, muslimMonth=0,
        // muslimDay=0}.
        return "EABleMuslimCalendar{" +
                "muslimYear=" + muslimYear +
                ", muslimMonth=" + muslimMonth +
                ", muslimDay=" + muslimDay +
                '}';
    }
}
