/*
 * Bundles several watch settings into one object: five int switches, an int battery level, an int
 * vibration value and four enum settings for battery status, hand, unit format and vibration
 * strength. Callers set only what they need. Unset ints read 0 and unset enums read null, so code
 * reading this object must tell a default zero from a real value and handle null enums.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.BatInfoStatus;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonHand;
import com.pelrorel.taihe_bluetooth.model.enumeration.UnitFormat;
import com.pelrorel.taihe_bluetooth.model.enumeration.VibrationIntensity;

/**
 * Several settings read or written at once (ud8801_set_combination).
 */
public class EABleCombination {
    private int auto_check_hr_sw;
    private int auto_pressure_sw;
    private int auto_sedentariness_sw;
    /**
     * The battery level sits beside the BatInfoStatus enum in e_status; the two are set
     * independently and nothing keeps them in step.
     */
    private int bat_level;
    private BatInfoStatus e_status;
    private PersonHand e_hand_info;
    private UnitFormat e_unit_format;
    /**
     * Vibration appears twice, as this VibrationIntensity enum and as the int
     * set_vibrate_intensity below, each with its own setter, so writing one leaves the other as it
     * was.
     */
    private VibrationIntensity e_vibrate_intensity;
    private int gestures_sw;
    private int not_disturb_sw;
    /**
     * Plain int held as given; it is not derived from e_vibrate_intensity.
     */
    private int set_vibrate_intensity;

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

    public BatInfoStatus getE_status() {
        return e_status;
    }

    public void setE_status(BatInfoStatus e_status) {
        this.e_status = e_status;
    }

    public PersonHand getE_hand_info() {
        return e_hand_info;
    }

    public void setE_hand_info(PersonHand e_hand_info) {
        this.e_hand_info = e_hand_info;
    }

    public UnitFormat getE_unit_format() {
        return e_unit_format;
    }

    public void setE_unit_format(UnitFormat e_unit_format) {
        this.e_unit_format = e_unit_format;
    }

    public VibrationIntensity getE_vibrate_intensity() {
        return e_vibrate_intensity;
    }

    public void setE_vibrate_intensity(VibrationIntensity e_vibrate_intensity) {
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

    public void setSet_vibrate_intensity(int set_vibrate_intensity) {
        this.set_vibrate_intensity = set_vibrate_intensity;
    }
}
