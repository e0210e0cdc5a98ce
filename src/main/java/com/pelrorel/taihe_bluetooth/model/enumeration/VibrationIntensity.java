/*
 * Vibration levels light, medium and strong are coded 0 to 2, and not_vibrate is 3.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum VibrationIntensity {
    light(0), medium(1), strong(2), not_vibrate(3);


    private  int value;
    private VibrationIntensity(int v) {
        value = v;
    }


    public int getValue() {
        return value;
    }

}
