/*
 * Describes one alarm or reminder: an id and kind, a time of day, a calendar date, a week cycle,
 * two switches, a sleep duration, a CommonAction, text content and an alarmName int. It is a
 * mutable bean with a getter and setter per field and no logic. The date, time and repeat values
 * are stored as given and never checked against each other.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.CommonAction;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderType;

/**
 * One alarm or reminder (ud8801_reminder.index).
 */
public class EABleReminderIndex {
    /**
     * id is an int defaulting to 0, and nothing here stops two objects from carrying the same id.
     */
    private int id;
    private ReminderType e_type;
    /**
     * Hour and minute, and year, month and day, are kept as separate ints with no calendar check.
     * A date such as 31 February is stored as given.
     */
    private int hour;
    private int minute;
    private int year;
    private int month;
    private int day;
    /**
     * A single int holds the repeat pattern. The setter stores it unchanged, and its bit layout is
     * not checked.
     */
    private int week_cycle_bit;
    /**
     * sw and sec_sw are independent int switches, so setting one does not change the other.
     */
    private int sw;
    private int sec_sw;
    private int sleep_duration;
    /**
     * e_action stays null until set, and the setter accepts null.
     */
    private CommonAction e_action;
    private String content;
    /**
     * alarmName is an int, not text. The reminder text is held in content.
     */
    private int alarmName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ReminderType getE_type() {
        return e_type;
    }

    public void setE_type(ReminderType e_type) {
        this.e_type = e_type;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek_cycle_bit() {
        return week_cycle_bit;
    }

    public void setWeek_cycle_bit(int week_cycle_bit) {
        this.week_cycle_bit = week_cycle_bit;
    }

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }

    public int getSec_sw() {
        return sec_sw;
    }

    public void setSec_sw(int sec_sw) {
        this.sec_sw = sec_sw;
    }

    public int getSleep_duration() {
        return sleep_duration;
    }

    public void setSleep_duration(int sleep_duration) {
        this.sleep_duration = sleep_duration;
    }

    public CommonAction getE_action() {
        return e_action;
    }

    public void setE_action(CommonAction e_action) {
        this.e_action = e_action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(int alarmName) {
        this.alarmName = alarmName;
    }
}
