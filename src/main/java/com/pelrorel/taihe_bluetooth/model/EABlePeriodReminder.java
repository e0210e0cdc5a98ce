/*
 * Holds period reminder settings as eight int fields: period start and end, pregnancy start and
 * end, an ovulation date, and a lead time split into days, hours and minutes. The fields are
 * package-private, so classes in the same package can read or write them without going through the
 * accessors.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * 经期提醒
 */
public class EABlePeriodReminder {

    /**
     * 经期开始
     */
    int periodStart;

    /**
     * 经期结束
     */
    int periodEnd;

    /**
     * 怀孕开始
     */
    int pregnancyStart;

    /**
     * 怀孕结束
     */
    int pregnancyEnd;

    /**
     * 预排卵时间
     */
    int OvulationDate;

    /**
     * 提前提醒天数
     */
    int preRemindDay;

    /**
     * 预提醒小时
     */
    int preRemindHour;

    /**
     * 预提醒分钟
     */
    int preRemindMinute;

    /**
     * Hour and minute are stored apart from preRemindDay. Nothing here limits the hour to 0..23 or
     * the minute to 0..59.
     */
    public int getPreRemindHour() {
        return preRemindHour;
    }

    public void setPreRemindHour(int preRemindHour) {
        this.preRemindHour = preRemindHour;
    }

    public int getPreRemindMinute() {
        return preRemindMinute;
    }

    public void setPreRemindMinute(int preRemindMinute) {
        this.preRemindMinute = preRemindMinute;
    }

    public int getPreRemindDay() {
        return preRemindDay;
    }

    public void setPreRemindDay(int preRemindDay) {
        this.preRemindDay = preRemindDay;
    }

    public int getOvulationDate() {
        return OvulationDate;
    }

    /**
     * The field is named OvulationDate with a capital O, so the lowercase parameter does not
     * shadow it and the assignment needs no "this.".
     */
    public void setOvulationDate(int ovulationDate) {
        OvulationDate = ovulationDate;
    }

    public int getPeriodStart() {
        return periodStart;
    }

    public void setPeriodStart(int periodStart) {
        this.periodStart = periodStart;
    }

    public int getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(int periodEnd) {
        this.periodEnd = periodEnd;
    }

    public int getPregnancyStart() {
        return pregnancyStart;
    }

    public void setPregnancyStart(int pregnancyStart) {
        this.pregnancyStart = pregnancyStart;
    }

    public int getPregnancyEnd() {
        return pregnancyEnd;
    }

    public void setPregnancyEnd(int pregnancyEnd) {
        this.pregnancyEnd = pregnancyEnd;
    }
}
