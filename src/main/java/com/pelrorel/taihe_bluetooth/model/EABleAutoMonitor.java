/*
 * Mutable holder for three int switches and one int time setting, each with a plain getter and
 * setter. Every field starts at 0, and no setter checks its value.
 */
package com.pelrorel.taihe_bluetooth.model;

public class EABleAutoMonitor {
    /**
     * Each *_sw field is an int, not a boolean, so values other than 0 and 1 are stored unchanged.
     */
    private int  heart_check_sw;
    private int  blood_oxy_check_sw;
    private int  blood_pressure_check_sw;
    /**
     * No unit or range is enforced here.
     */
    private int  check_time;

    public int getHeart_check_sw() {
        return heart_check_sw;
    }

    public void setHeart_check_sw(int heart_check_sw) {
        this.heart_check_sw = heart_check_sw;
    }

    public int getBlood_oxy_check_sw() {
        return blood_oxy_check_sw;
    }

    public void setBlood_oxy_check_sw(int blood_oxy_check_sw) {
        this.blood_oxy_check_sw = blood_oxy_check_sw;
    }

    public int getBlood_pressure_check_sw() {
        return blood_pressure_check_sw;
    }

    public void setBlood_pressure_check_sw(int blood_pressure_check_sw) {
        this.blood_pressure_check_sw = blood_pressure_check_sw;
    }

    public int getCheck_time() {
        return check_time;
    }

    public void setCheck_time(int check_time) {
        this.check_time = check_time;
    }
}
