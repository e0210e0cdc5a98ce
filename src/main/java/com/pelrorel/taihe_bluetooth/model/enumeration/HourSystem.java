/*
 * Clock formats: the 12-hour clock codes to 0, the 24-hour clock to 1.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum HourSystem {
   hour_12(0),
   hour_24(1);

    private int value;
    private HourSystem(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
