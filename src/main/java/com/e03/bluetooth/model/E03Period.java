package com.e03.bluetooth.model;

/**
 * Menstrual period settings of an E03 watch.
 */
public class E03Period {

    /** reminders on */
    private boolean open;
    /** start date of the last period */
    private String calendar;
    /** cycle length in days */
    private int cycle;
    /** period length in days */
    private int duration;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
