package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Air quality of a forecast day.
 */
public enum DayAir {
    excellent(0),
    good(1),
    bad(2);

    private int value;
    private DayAir(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
