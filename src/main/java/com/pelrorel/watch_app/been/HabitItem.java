/*
 * Carries one habit as mutable int and String fields with paired accessors. Being Serializable, it
 * travels whole in an Intent extra. Every field is 0 or null until set. The start and end times
 * are split into hour and minute, the colour into three channels and the weekday repeat into one
 * bit field.
 */
package com.pelrorel.watch_app.been;

import java.io.Serializable;

/**
 * One habit of the watch's habit list as the habit screens show and pass it (Serializable, as
 * the "habitInfo" extra). The SDK enums are held as their int codes; an e_icon_id of -1 marks
 * the "add habit" row.
 */
public class HabitItem implements Serializable {

    /**
     * Plain int with no uniqueness check here.
     */
    private int id;

    private String content;

    /**
     * Defaults to 0, so a freshly built item is an ordinary habit row unless this is set to -1.
     */
    private int e_icon_id;

    private int e_action;

    private int habitState;

    /**
     * Start and end are stored separately as hour and minute, and nothing checks that the end
     * falls after the start or that the values fall within 0..23 and 0..59.
     */
    private int begin_hour;

    private int begin_minute;

    private int end_hour;

    private int end_minute;

    /**
     * Kept apart from the begin/end fields and never derived from them; callers keep the two in
     * step.
     */
    private int duration;

    /**
     * Colour is held as separate red, green and blue ints rather than one packed value, and
     * nothing limits them to 0..255.
     */
    private int redColor;

    private int greenColor;

    private int blueColor;

    /** repeat days, one bit per weekday */
    private int week_cycle_bit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getE_icon_id() {
        return e_icon_id;
    }

    public void setE_icon_id(int e_icon_id) {
        this.e_icon_id = e_icon_id;
    }

    public int getE_action() {
        return e_action;
    }

    public void setE_action(int e_action) {
        this.e_action = e_action;
    }

    public int getHabitState() {
        return habitState;
    }

    public void setHabitState(int habitState) {
        this.habitState = habitState;
    }

    public int getBegin_hour() {
        return begin_hour;
    }

    public void setBegin_hour(int begin_hour) {
        this.begin_hour = begin_hour;
    }

    public int getBegin_minute() {
        return begin_minute;
    }

    public void setBegin_minute(int begin_minute) {
        this.begin_minute = begin_minute;
    }

    public int getEnd_hour() {
        return end_hour;
    }

    public void setEnd_hour(int end_hour) {
        this.end_hour = end_hour;
    }

    public int getEnd_minute() {
        return end_minute;
    }

    public void setEnd_minute(int end_minute) {
        this.end_minute = end_minute;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getRedColor() {
        return redColor;
    }

    public void setRedColor(int redColor) {
        this.redColor = redColor;
    }

    public int getGreenColor() {
        return greenColor;
    }

    public void setGreenColor(int greenColor) {
        this.greenColor = greenColor;
    }

    public int getBlueColor() {
        return blueColor;
    }

    public void setBlueColor(int blueColor) {
        this.blueColor = blueColor;
    }

    public int getWeek_cycle_bit() {
        return week_cycle_bit;
    }

    /**
     * Replaces the whole mask at once; there is no per-day setter, so callers combine the day bits
     * before calling.
     */
    public void setWeek_cycle_bit(int week_cycle_bit) {
        this.week_cycle_bit = week_cycle_bit;
    }
}
