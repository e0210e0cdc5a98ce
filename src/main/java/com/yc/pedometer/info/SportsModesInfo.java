/*
 * Holds one sports-mode record, either a live reading or a finished session, as plain fields read
 * and written through getters and setters. Each of the three constructors that take arguments sets
 * a different subset: live values, the full session summary with its heart-rate statistics and
 * rate string, or only the extended SportsModesInfo110 object. Fields a constructor skips keep the
 * Java defaults of 0, 0f or null. compareTo orders records by their start time string in reverse,
 * so sorting a list puts the greatest start string first.
 */
package com.yc.pedometer.info;

/**
 * Natural ordering depends only on startDateTime, so two records with equal start strings compare
 * as 0 even when every other field differs.
 */
public class SportsModesInfo implements Comparable<SportsModesInfo> {
    //运动持续时间
    public int duration;
    /**
     * 心率数据
     */
    private String bleAllRate;
    //实时运动数据
    private int currentSportsModes, bleRateReal, bleSportsCalories, bleAveragePace, bleStepCount, bleSportsCount;
    private float bleSportsDistance;

    private String startDateTime, endDateTime, calendar;
    // 多少个心率值
    private int sportsModesRateCount;

    // 缓存运动时候的平均心率
    private int bleAverageRate;
    // 缓存运动时候的最大心率
    private int bleMaxRate;
    // 缓存运动时候的最小心率
    private int bleMinRate;
    // 缓存运动两个心率之间的时间间隔；
    private int bleTimeInterval;
    //110的额外的数据
    private SportsModesInfo110 sportsModesInfo110;

    public SportsModesInfo() {

    }

    /**
     * @param currentSportsModes 运动模式
     * @param bleRateReal        心率
     * @param bleSportsCalories  卡路里
     * @param bleAveragePace     配速
     * @param bleStepCount       步数
     * @param bleSportsCount     次数
     * @param bleSportsDistance  距离
     */
    public SportsModesInfo(int currentSportsModes, int bleRateReal, int bleSportsCalories, int bleAveragePace, int bleStepCount, int bleSportsCount, float bleSportsDistance) {

        // Live snapshot constructor: start, end and calendar stay null, and duration, rate count
        // and heart-rate statistics stay 0, so comparing such an instance throws
        // NullPointerException.
        this.currentSportsModes = currentSportsModes;
        this.bleRateReal = bleRateReal;
        this.bleSportsCalories = bleSportsCalories;
        this.bleAveragePace = bleAveragePace;
        this.bleStepCount = bleStepCount;
        this.bleSportsCount = bleSportsCount;
        this.bleSportsDistance = bleSportsDistance;
    }

    /**
     * @param currentSportsModes     运动模式
     * @param sportsModesRateCount   心率次数
     * @param calendar           日期
     * @param startDateTime      开始时间
     * @param endDateTime        结束时间
     * @param duration           持续时间
     * @param bleStepCount       步数
     * @param bleSportsCount     次数
     * @param bleSportsCalories  卡洛里
     * @param bleSportsDistance  距离
     * @param bleAverageRate     平均心率
     * @param bleMaxRate         最大心率
     * @param bleMinRate         最小心率
     * @param bleAveragePace     平均配速
     * @param bleTimeInterval    时间间隔
     * @param bleAllRate         心率数据
     */
    public SportsModesInfo(int currentSportsModes, int sportsModesRateCount, String calendar,
                           String startDateTime, String endDateTime, int duration, int bleStepCount,
                           int bleSportsCount, int bleSportsCalories, float bleSportsDistance, int bleAverageRate,
                           int bleMaxRate, int bleMinRate, int bleAveragePace, int bleTimeInterval, String bleAllRate) {

        // Full session constructor: every field except bleRateReal and sportsModesInfo110 is set
        // here; bleRateReal stays 0 and the extension object stays null.
        this.currentSportsModes = currentSportsModes;
        this.sportsModesRateCount = sportsModesRateCount;

        this.calendar = calendar;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.duration = duration;

        this.bleStepCount = bleStepCount;
        this.bleSportsCount = bleSportsCount;
        this.bleSportsCalories = bleSportsCalories;
        this.bleSportsDistance = bleSportsDistance;

        this.bleAverageRate = bleAverageRate;
        this.bleMaxRate = bleMaxRate;
        this.bleMinRate = bleMinRate;
        this.bleAveragePace = bleAveragePace;
        this.bleTimeInterval = bleTimeInterval;

        this.bleAllRate = bleAllRate;
    }

    public SportsModesInfo(SportsModesInfo110 sportsModesInfo110) {
        // Only the extension reference is stored; every other field keeps its default, including a
        // null startDateTime, so compareTo on this instance throws NullPointerException until
        // setStartDateTime is called.
        this.sportsModesInfo110 = sportsModesInfo110;
    }

    public String getBleAllRate() {
        return bleAllRate;
    }

    public void setBleAllRate(String bleAllRate) {
        this.bleAllRate = bleAllRate;
    }

    public int getCurrentSportsModes() {
        return currentSportsModes;
    }

    public void setCurrentSportsModes(int currentSportsModes) {
        this.currentSportsModes = currentSportsModes;
    }

    public int getBleRateReal() {
        return bleRateReal;
    }

    public void setBleRateReal(int bleRateReal) {
        this.bleRateReal = bleRateReal;
    }

    public int getBleSportsCalories() {
        return bleSportsCalories;
    }

    public void setBleSportsCalories(int bleSportsCalories) {
        this.bleSportsCalories = bleSportsCalories;
    }

    public int getBleAveragePace() {
        return bleAveragePace;
    }

    public void setBleAveragePace(int bleAveragePace) {
        this.bleAveragePace = bleAveragePace;
    }

    public float getBleSportsDistance() {
        return bleSportsDistance;
    }

    public void setBleSportsDistance(float bleSportsDistance) {
        this.bleSportsDistance = bleSportsDistance;
    }

    public int getBleAverageRate() {
        return bleAverageRate;
    }

    public void setBleAverageRate(int bleAverageRate) {
        this.bleAverageRate = bleAverageRate;
    }

    public int getBleTimeInterval() {
        return bleTimeInterval;
    }

    public void setBleTimeInterval(int bleTimeInterval) {
        this.bleTimeInterval = bleTimeInterval;
    }

    public int getBleMaxRate() {
        return bleMaxRate;
    }

    public void setBleMaxRate(int bleMaxRate) {
        this.bleMaxRate = bleMaxRate;
    }

    public int getBleMinRate() {
        return bleMinRate;
    }

    public void setBleMinRate(int bleMinRate) {
        this.bleMinRate = bleMinRate;
    }

    public int getBleSportsCount() {
        return bleSportsCount;
    }

    public void setBleSportsCount(int bleSportsCount) {
        this.bleSportsCount = bleSportsCount;
    }

    public int getBleStepCount() {
        return bleStepCount;
    }

    public void setBleStepCount(int bleStepCount) {
        this.bleStepCount = bleStepCount;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSportsModesRateCount() {
        return sportsModesRateCount;
    }

    public void setSportsModesRateCount(int sportsModesRateCount) {
        this.sportsModesRateCount = sportsModesRateCount;
    }

    @Override
    public int compareTo(SportsModesInfo sportsModesMinteSportsDataInfo) {
        // Compares the argument's start string with this one, the reverse of the usual order, so
        // sorting yields descending start strings: with this record at "b" and the other at "a",
        // "a".compareTo("b") is negative and this record sorts first. The ordering is String
        // comparison character by character, not by parsed time, and a null start on either record
        // throws NullPointerException.
        return sportsModesMinteSportsDataInfo.getStartDateTime().compareTo(getStartDateTime());
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned object are seen by this
     * record too.
     */
    public SportsModesInfo110 getSportsModesInfo110() {
        return sportsModesInfo110;
    }

    public void setSportsModesInfo110(SportsModesInfo110 sportsModesInfo110) {
        this.sportsModesInfo110 = sportsModesInfo110;
    }
}
