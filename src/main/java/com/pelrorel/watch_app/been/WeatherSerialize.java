/*
 * Holds a current temperature as a float, a place string, an e_format int and a list of
 * WeatherSerializeData day entries. The fields are private snake_case with matching getters and
 * setters. The s_day list is stored and returned by reference, so a caller that edits the returned
 * list changes this object too.
 */
package com.pelrorel.watch_app.been;

import java.util.List;

public class WeatherSerialize {


    private float current_temperature;
    private String place;
    private int e_format;
    private List<WeatherSerializeData> s_day;

    public float getCurrent_temperature() {
        return current_temperature;
    }

    public void setCurrent_temperature(float current_temperature) {
        this.current_temperature = current_temperature;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getE_format() {
        return e_format;
    }

    public void setE_format(int e_format) {
        this.e_format = e_format;
    }

    public List<WeatherSerializeData> getS_day() {
        return s_day;
    }

    public void setS_day(List<WeatherSerializeData> s_day) {
        this.s_day = s_day;
    }

}
