/*
 * Records one standing period for a day, as a calendar string, start and end strings and an int
 * duration, with natural ordering by start string in reverse.
 */
package com.yc.pedometer.info;

public class StandingTimeInfo implements Comparable<StandingTimeInfo> {

    private String calendar, startDate, endDate;
    private int durationTime;

    /**
     * Leaves every string null and durationTime 0; setStartDate must run before any compareTo.
     */
    public StandingTimeInfo() {

    }

    public StandingTimeInfo(String calendar, String startDate, String endDate, int durationTime) {
        this.calendar = calendar;
        this.startDate = startDate;
        this.endDate = endDate;
        this.durationTime = durationTime;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    @Override
    public int compareTo(StandingTimeInfo standingTimeInfo) {
        // The argument's start is compared with this one, so sorting gives descending startDate
        // strings; a null startDate on either side throws NullPointerException.
        return standingTimeInfo.getStartDate().compareTo(getStartDate());
    }

}
