/*
 * Two battery states with integer codes: 0 for normal, 1 while charging.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum BatInfoStatus {
    normal(0),
    in_charging(1);

    private int value;
    private BatInfoStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
