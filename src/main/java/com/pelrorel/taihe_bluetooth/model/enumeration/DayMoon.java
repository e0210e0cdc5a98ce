/*
 * Maps moon phases to int codes 0 to 9 in declaration order; getValue returns the code.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Moon phase of a forecast day.
 */
public enum DayMoon {
    new_moon(0),
    waxing_crescent_moon(1),
    quarter_moon(2),
    waxing_gibbous_moon(3),
    full_moon(4),
    waning_gibbous_moon(5),
    last_quarter_moon(6),
    waning_crescent_moon(7),
    /**
     * Two extra half-moon codes, 8 and 9, follow the eight named phases.
     */
    half_moon_1(8),
    half_moon_2(9);

    private int value;
    private DayMoon(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
