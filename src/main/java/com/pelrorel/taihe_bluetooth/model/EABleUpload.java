/*
 * Request form naming which kinds of history the watch should upload, one int per kind. Each field
 * is independent, has a plain getter and setter, and defaults to 0. The ten kinds match by name
 * the ten codes of EABleDataType, from sport data to resting heart rate, but this class does not
 * refer to that enum, so the two must be kept in step by hand.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Which history the watch is asked to upload (ud8801_upload).
 */
public class EABleUpload {
    /**
     * Each flag is a plain int with no range check; a fresh instance leaves all ten at 0 until the
     * matching setter is called.
     */
    private int sport_data_req;
    private int sleep_data_req;
    private int hr_data_req;
    private int gps_data_req;
    private int multi_sports_data_req;
    /**
     * This name, with "data" twice, is repeated in its getter and setter, so renaming one without
     * the others breaks the pairing.
     */
    private int blood_oxygen_data_data_req;
    private int stress_data_req;
    private int step_freq_data_req;
    private int step_pace_data_req;
    private int resting_hr_data_req;

    public int getSport_data_req() {
        return sport_data_req;
    }

    public void setSport_data_req(int sport_data_req) {
        this.sport_data_req = sport_data_req;
    }

    public int getSleep_data_req() {
        return sleep_data_req;
    }

    public void setSleep_data_req(int sleep_data_req) {
        this.sleep_data_req = sleep_data_req;
    }

    public int getHr_data_req() {
        return hr_data_req;
    }

    public void setHr_data_req(int hr_data_req) {
        this.hr_data_req = hr_data_req;
    }

    public int getGps_data_req() {
        return gps_data_req;
    }

    public void setGps_data_req(int gps_data_req) {
        this.gps_data_req = gps_data_req;
    }

    public int getMulti_sports_data_req() {
        return multi_sports_data_req;
    }

    public void setMulti_sports_data_req(int multi_sports_data_req) {
        this.multi_sports_data_req = multi_sports_data_req;
    }

    public int getBlood_oxygen_data_data_req() {
        return blood_oxygen_data_data_req;
    }

    public void setBlood_oxygen_data_data_req(int blood_oxygen_data_data_req) {
        this.blood_oxygen_data_data_req = blood_oxygen_data_data_req;
    }

    public int getStress_data_req() {
        return stress_data_req;
    }

    public void setStress_data_req(int stress_data_req) {
        this.stress_data_req = stress_data_req;
    }

    public int getStep_freq_data_req() {
        return step_freq_data_req;
    }

    public void setStep_freq_data_req(int step_freq_data_req) {
        this.step_freq_data_req = step_freq_data_req;
    }

    public int getStep_pace_data_req() {
        return step_pace_data_req;
    }

    public void setStep_pace_data_req(int step_pace_data_req) {
        this.step_pace_data_req = step_pace_data_req;
    }

    public int getResting_hr_data_req() {
        return resting_hr_data_req;
    }

    public void setResting_hr_data_req(int resting_hr_data_req) {
        this.resting_hr_data_req = resting_hr_data_req;
    }
}
