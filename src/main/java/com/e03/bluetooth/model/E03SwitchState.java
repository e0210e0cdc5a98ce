/*
 * Holds seven feature switch states, one int per feature, with a getter and setter for each and a
 * toString that prints them all. Setters do no range checks, so any int the caller passes is kept
 * as is. Values default to 0 until a setter runs, so an unset switch and a switch set to 0 look
 * the same.
 */
package com.e03.bluetooth.model;

public class E03SwitchState {
    /**
     * Stored as int rather than boolean, so whatever encoding the caller uses passes through
     * unchanged.
     */
    private int find_device_sw;//设备查找开关状态
    private int gestures_sw;//手势（上扬）开关状态
    private int auto_sedentariness_sw;//久坐提醒开关状态
    private int not_disturb_sw;//勿扰模式开关状态
    private int loss_prevention_sw;//手环防丢开关状态
    private int sms_reminder_sw;//短信提醒开关状态
    private int auto_check_hr_sw;//自动监测心率开关

    public int getFind_device_sw() {
        return find_device_sw;
    }

    public void setFind_device_sw(int find_device_sw) {
        this.find_device_sw = find_device_sw;
    }

    public int getGestures_sw() {
        return gestures_sw;
    }

    public void setGestures_sw(int gestures_sw) {
        this.gestures_sw = gestures_sw;
    }

    public int getAuto_sedentariness_sw() {
        return auto_sedentariness_sw;
    }

    public void setAuto_sedentariness_sw(int auto_sedentariness_sw) {
        this.auto_sedentariness_sw = auto_sedentariness_sw;
    }

    public int getNot_disturb_sw() {
        return not_disturb_sw;
    }

    public void setNot_disturb_sw(int not_disturb_sw) {
        this.not_disturb_sw = not_disturb_sw;
    }

    public int getLoss_prevention_sw() {
        return loss_prevention_sw;
    }

    public void setLoss_prevention_sw(int loss_prevention_sw) {
        this.loss_prevention_sw = loss_prevention_sw;
    }

    public int getSms_reminder_sw() {
        return sms_reminder_sw;
    }

    public void setSms_reminder_sw(int sms_reminder_sw) {
        this.sms_reminder_sw = sms_reminder_sw;
    }

    public int getAuto_check_hr_sw() {
        return auto_check_hr_sw;
    }

    public void setAuto_check_hr_sw(int auto_check_hr_sw) {
        this.auto_check_hr_sw = auto_check_hr_sw;
    }

    @Override
    public String toString() {
        // Keys are the raw snake_case field names in declaration order, e.g. with only
        // find_device_sw set to 1 the output starts "E03SwitchState{find_device_sw=1,
        // gestures_sw=0".
        return "E03SwitchState{" +
                "find_device_sw=" + find_device_sw +
                ", gestures_sw=" + gestures_sw +
                ", auto_sedentariness_sw=" + auto_sedentariness_sw +
                ", not_disturb_sw=" + not_disturb_sw +
                ", loss_prevention_sw=" + loss_prevention_sw +
                ", sms_reminder_sw=" + sms_reminder_sw +
                ", auto_check_hr_sw=" + auto_check_hr_sw +
                '}';
    }
}
