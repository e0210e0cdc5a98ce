/*
 * Pairs a time stamp with a day count and a PeriodType for one day of the cycle, exposed through
 * plain getters and setters with no checks.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.PeriodType;

/**
 * One day of the menstrual cycle (ud8801_menstrual_cycle.date).
 */
public class EABlePeriodData {
    private long time_stamp;
    private int days;
    /**
     * periodType is null until set, and no default kind is chosen, so readers must allow for a
     * missing value.
     */
    private PeriodType periodType;

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public PeriodType getPeriodType() {
        return periodType;
    }

    public void setPeriodType(PeriodType periodType) {
        this.periodType = periodType;
    }
}
