/*
 * Serializable set of display switches for one sport, keyed by sport_id. Each boolean says whether
 * a statistic is shown: calories, duration, steps, distance, heart-rate extremes and average,
 * pace, cadence, stride, speed, altitude, temperature or count. Every switch defaults to false, so
 * a new instance shows nothing until setters enable items. toString reports the switches only.
 */
package com.pelrorel.watch_app.been;

import java.io.Serializable;

public class ShowSportData implements Serializable {
    /**
     * Identifies the sport these switches belong to; it is not part of the toString text.
     */
    private int sport_id;
    /**
     * The fourteen switches below are independent, and no setter changes any switch other than its
     * own.
     */
    private boolean calorie;//卡路里
    private boolean duration;//时长
    private boolean step;//步数
    private boolean distance;//距离
    private boolean maxHr;//最大心率
    private boolean minHr;//最小心率
    private boolean avgHr;//平均心率
    /**
     * Pace, cadence and stride switches are separate, so showing one does not imply the others.
     */
    private boolean avgStepPace;//平均配速
    private boolean avgStepFreq;//平均步频
    private boolean avgStepWidth;//平均步幅
    private boolean avgSpeed;//平均速度
    private boolean avgAltitude;//平均海拔
    private boolean avgTemperature;//平均温度
    private boolean count;//个数

    /**
     * The getters and setters below each read or write one field, with no validation or side
     * effects.
     */
    public int getSport_id() {
        return sport_id;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    public boolean isCalorie() {
        return calorie;
    }

    public void setCalorie(boolean calorie) {
        this.calorie = calorie;
    }

    public boolean isDuration() {
        return duration;
    }

    public void setDuration(boolean duration) {
        this.duration = duration;
    }

    public boolean isStep() {
        return step;
    }

    public void setStep(boolean step) {
        this.step = step;
    }

    public boolean isDistance() {
        return distance;
    }

    public void setDistance(boolean distance) {
        this.distance = distance;
    }

    public boolean isMaxHr() {
        return maxHr;
    }

    public void setMaxHr(boolean maxHr) {
        this.maxHr = maxHr;
    }

    public boolean isMinHr() {
        return minHr;
    }

    public void setMinHr(boolean minHr) {
        this.minHr = minHr;
    }

    public boolean isAvgHr() {
        return avgHr;
    }

    public void setAvgHr(boolean avgHr) {
        this.avgHr = avgHr;
    }

    public boolean isAvgStepPace() {
        return avgStepPace;
    }

    public void setAvgStepPace(boolean avgStepPace) {
        this.avgStepPace = avgStepPace;
    }

    public boolean isAvgStepFreq() {
        return avgStepFreq;
    }

    public void setAvgStepFreq(boolean avgStepFreq) {
        this.avgStepFreq = avgStepFreq;
    }

    public boolean isAvgStepWidth() {
        return avgStepWidth;
    }

    public void setAvgStepWidth(boolean avgStepWidth) {
        this.avgStepWidth = avgStepWidth;
    }

    public boolean isAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(boolean avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public boolean isAvgAltitude() {
        return avgAltitude;
    }

    public void setAvgAltitude(boolean avgAltitude) {
        this.avgAltitude = avgAltitude;
    }

    public boolean isAvgTemperature() {
        return avgTemperature;
    }

    public void setAvgTemperature(boolean avgTemperature) {
        this.avgTemperature = avgTemperature;
    }

    public boolean isCount() {
        return count;
    }

    public void setCount(boolean count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string under the label ShowSportGPS, listing all fourteen
        // switches in declaration order. sport_id is not printed, so log lines for different
        // sports look the same when their switches match.
        return "ShowSportGPS{" +
                "calorie=" + calorie +
                ", duration=" + duration +
                ", step=" + step +
                ", distance=" + distance +
                ", maxHr=" + maxHr +
                ", minHr=" + minHr +
                ", avgHr=" + avgHr +
                ", avgStepPace=" + avgStepPace +
                ", avgStepFreq=" + avgStepFreq +
                ", avgStepWidth=" + avgStepWidth +
                ", avgSpeed=" + avgSpeed +
                ", avgAltitude=" + avgAltitude +
                ", avgTemperature=" + avgTemperature +
                ", count=" + count +
                '}';
    }
}
