/*
 * Maps five ultraviolet levels to codes 0 to 4 that rise with strength; getValue returns the code.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Ultraviolet level of a forecast day.
 */
public enum DayRays {
    weak(0),
    medium(1),
    strong(2),
    very_strong(3),
    super_strong(4);

    private int value;
    private DayRays(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
