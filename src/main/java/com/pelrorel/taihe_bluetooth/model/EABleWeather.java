/*
 * Weather push payload: a place name, the current temperature as a float, the unit enum and a list
 * of forecast days, each held as given.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.DayFormat;
import java.util.List;

/**
 * Weather pushed to the watch (ud8801_weather).
 */
public class EABleWeather {
    private String place;
    private float current_temperature;
    private DayFormat e_format;
    /**
     * The setter stores the caller's list itself, so later changes to that list show here; it is
     * null until set.
     */
    private List<EABleDay> s_day;

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public float getCurrent_temperature() {
        return current_temperature;
    }

    public void setCurrent_temperature(float current_temperature) {
        this.current_temperature = current_temperature;
    }

    public DayFormat getE_format() {
        return e_format;
    }

    public void setE_format(DayFormat e_format) {
        this.e_format = e_format;
    }

    public List<EABleDay> getS_day() {
        return s_day;
    }

    public void setS_day(List<EABleDay> s_day) {
        this.s_day = s_day;
    }
}
