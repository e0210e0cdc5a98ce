package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Temperature unit of a weather push.
 */
public enum DayFormat {
    centigrade(0),
    fahrenheit(1);

    private int value;
    private DayFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
