/*
 * Holds a snapshot of eight int readings: duration, distance, blood oxygen, calories, heart rate,
 * pressure, steps and battery level, and prints them all through toString. No field has a unit in
 * this class. Every reading defaults to 0, so a 0 may mean either unset or a true zero.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Live values the watch reports (8802 id 2007).
 */
public class EABleHourlyData {
    private int duration;
    private int distance;
    private int blood_oxygen;
    private int calorie;
    private int heartRate;
    private int pressure;
    private int steps;
    /**
     * This battery value lives here with the readings, while EABleCombination keeps its own
     * bat_level field.
     */
    private int bat_lev;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getBlood_oxygen() {
        return blood_oxygen;
    }

    public void setBlood_oxygen(int blood_oxygen) {
        this.blood_oxygen = blood_oxygen;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getPressure() {
        return pressure;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getBat_lev() {
        return bat_lev;
    }

    public void setBat_lev(int bat_lev) {
        this.bat_lev = bat_lev;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order; with steps 1200 and all else 0 it prints
        // EABleHourlyData{duration=0, distance=0, blood_oxygen=0, calorie=0, heartRate=0,
        // pressure=0, steps=1200, bat_lev=0}.
        return "EABleHourlyData{" +
                "duration=" + duration +
                ", distance=" + distance +
                ", blood_oxygen=" + blood_oxygen +
                ", calorie=" + calorie +
                ", heartRate=" + heartRate +
                ", pressure=" + pressure +
                ", steps=" + steps +
                ", bat_lev=" + bat_lev +
                '}';
    }
}
