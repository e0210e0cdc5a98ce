/*
 * Holds one day's swimming totals: a calendar string, int start, end and used time, a count and
 * float calories, all kept through getters and setters.
 */
package com.yc.pedometer.info;

/**
 * 游泳的每天的总数据的信息
 *
 */
public class SwimDayInfo {
    private String calendar;
    /**
     * （游泳起始时间）
     */
    private int startTime;
    /**
     * （游泳结束时间）
     */
    private int endTime;

    private int useTime;
    /**
     * 运动次数
     */
    private int count;

    /**
     * calories is a float while the other totals are ints.
     */
    private float calories;

    public SwimDayInfo() {

    }

    /**
     * Shorter form for totals without a time window: startTime and endTime stay 0.
     */
    public SwimDayInfo(String calendar, int useTime, int count, float calories) {
        setCalendar(calendar);
        setUseTime(useTime);
        setCount(count);
        setCalories(calories);
    }

    /**
     * Both constructors that take arguments assign through the public setters rather than the
     * fields, so any check or side effect placed in a setter also applies during construction.
     */
    public SwimDayInfo(String calendar, int startTime, int endTime, int useTime, int count, float calories) {
        setCalendar(calendar);
        setStartTime(startTime);
        setEndTime(endTime);
        setUseTime(useTime);
        setCount(count);
        setCalories(calories);
    }


    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }
}
