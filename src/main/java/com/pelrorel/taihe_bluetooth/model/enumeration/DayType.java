/*
 * Maps fourteen weather kinds to codes 0 to 13 in declaration order, so getValue equals ordinal()
 * here. Each code is fixed in its constructor call, so reordering the constants would change
 * ordinal() but not the codes.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Weather of a forecast day or night.
 */
public enum DayType {
    clear(0),
    cloudy(1),
    gloomy(2),
    drizzle(3),
    moderate_rain(4),
    heavy_rain(5),
    thunderstorm(6),
    sleet(7),
    light_snow(8),
    moderate_snow(9),
    heavy_snow(10),
    dust(11),
    sandstorm(12),
    typhoon(13);

    private int value;
    private DayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
