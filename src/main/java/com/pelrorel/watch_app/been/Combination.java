/*
 * Holds the watch's combined setting flags and levels as plain int fields with matching getters
 * and setters. Nothing is checked or converted on the way in or out, and every field is 0 until
 * set. Since the data moves as JSON, renaming a field may change the key it is written under or
 * read from.
 */
package com.pelrorel.watch_app.been;

/**
 * Watch combination settings as the UI and the Bluetooth service exchange them as JSON
 * (switches are 0 off / non-zero on).
 */
public class Combination {

    private int auto_check_hr_sw;
    private int auto_pressure_sw;
    private int auto_sedentariness_sw;
    /**
     * Stored and returned unchanged; no range is enforced here.
     */
    private int bat_level;
    /** wearing hand */
    private int e_hand_info;
    /** 0 weak, 1 normal, 2 strong */
    private int e_vibrate_intensity;
    /** raise-to-wake switch */
    private int gestures_sw;
    private int not_disturb_sw;
    /** 1 when this message sets the vibration intensity */
    private int set_vibrate_intensity;
    /**
     * Same 0/non-zero convention as the other switch fields; no other value is rejected.
     */
    private int stress_sw;

    public int getAuto_check_hr_sw() {
        return auto_check_hr_sw;
    }

    public void setAuto_check_hr_sw(int auto_check_hr_sw) {
        this.auto_check_hr_sw = auto_check_hr_sw;
    }

    public int getAuto_pressure_sw() {
        return auto_pressure_sw;
    }

    public void setAuto_pressure_sw(int auto_pressure_sw) {
        this.auto_pressure_sw = auto_pressure_sw;
    }

    public int getAuto_sedentariness_sw() {
        return auto_sedentariness_sw;
    }

    public void setAuto_sedentariness_sw(int auto_sedentariness_sw) {
        this.auto_sedentariness_sw = auto_sedentariness_sw;
    }

    public int getBat_level() {
        return bat_level;
    }

    public void setBat_level(int bat_level) {
        this.bat_level = bat_level;
    }

    public int getE_hand_info() {
        return e_hand_info;
    }

    public void setE_hand_info(int e_hand_info) {
        this.e_hand_info = e_hand_info;
    }

    public int getE_vibrate_intensity() {
        return e_vibrate_intensity;
    }

    /**
     * Accepts any int. Only 0, 1 and 2 carry the meanings listed on the field, and nothing here
     * rejects other values.
     */
    public void setE_vibrate_intensity(int e_vibrate_intensity) {
        this.e_vibrate_intensity = e_vibrate_intensity;
    }

    public int getGestures_sw() {
        return gestures_sw;
    }

    public void setGestures_sw(int gestures_sw) {
        this.gestures_sw = gestures_sw;
    }

    public int getNot_disturb_sw() {
        return not_disturb_sw;
    }

    public void setNot_disturb_sw(int not_disturb_sw) {
        this.not_disturb_sw = not_disturb_sw;
    }

    public int getSet_vibrate_intensity() {
        return set_vibrate_intensity;
    }

    /**
     * Independent of e_vibrate_intensity in this class: setting one never touches the other, so
     * callers set both when changing the intensity.
     */
    public void setSet_vibrate_intensity(int set_vibrate_intensity) {
        this.set_vibrate_intensity = set_vibrate_intensity;
    }

    public int getStress_sw() {
        return stress_sw;
    }

    public void setStress_sw(int stress_sw) {
        this.stress_sw = stress_sw;
    }
}
