/*
 * Gathers five EABleDaily entries, for steps, calories, distance, duration and sleep, each with
 * its own switch and target. Fields start null, and a getter returns the very object last set, so
 * editing it changes this goal too.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Daily goals (ud8801_daily_goal).
 */
public class EABleDailyGoal {
    /**
     * One EABleDaily object may be set into more than one field; those fields then share state.
     */
    private EABleDaily s_step;
    private EABleDaily s_calorie;
    private EABleDaily s_distance;
    private EABleDaily s_duration;
    private EABleDaily s_sleep;

    public EABleDaily getS_step() {
        return s_step;
    }

    public void setS_step(EABleDaily s_step) {
        this.s_step = s_step;
    }

    public EABleDaily getS_calorie() {
        return s_calorie;
    }

    public void setS_calorie(EABleDaily s_calorie) {
        this.s_calorie = s_calorie;
    }

    public EABleDaily getS_distance() {
        return s_distance;
    }

    public void setS_distance(EABleDaily s_distance) {
        this.s_distance = s_distance;
    }

    public EABleDaily getS_duration() {
        return s_duration;
    }

    public void setS_duration(EABleDaily s_duration) {
        this.s_duration = s_duration;
    }

    public EABleDaily getS_sleep() {
        return s_sleep;
    }

    public void setS_sleep(EABleDaily s_sleep) {
        this.s_sleep = s_sleep;
    }
}
