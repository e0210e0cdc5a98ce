/*
 * Holds the forecast values for one s_day entry as private ints and longs with plain getters and
 * setters. These cover the uv index, day and night types, air, a temperature range, sunrise and
 * sunset timestamps, a wind power range, humidity, cloudiness, rays, moon and air grade. No setter
 * checks a range or links one field to another, so any combination written in is kept as given.
 */
package com.pelrorel.watch_app.been;

public class WeatherSerializeData {


    private int uv_index;
    /**
     * Day and night types are separate ints, so each half of the day carries its own code.
     */
    private int e_day_type;
    private int e_night_type;
    private int e_air;
    /**
     * Stored as an int, unlike the float current_temperature in WeatherSerialize, so fractional
     * degrees cannot be held here. Nothing keeps min_temperature at or below this value.
     */
    private int max_temperature;
    private int min_temperature;
    /**
     * Held as a long, so large epoch values fit without the overflow an int field would risk.
     */
    private long sunrise_timestamp;
    private long sunset_timestamp;
    /**
     * The wind power range is a min/max pair, and nothing here keeps min_wind_power at or below
     * max_wind_power.
     */
    private int min_wind_power;
    private int max_wind_power;
    private int air_humidity;
    private int cloudiness;
    private int e_rays;
    private int e_moon;
    private int air_grade;

    public int getUv_index() {
        return uv_index;
    }

    public void setUv_index(int uv_index) {
        this.uv_index = uv_index;
    }

    public int getE_day_type() {
        return e_day_type;
    }

    public void setE_day_type(int e_day_type) {
        this.e_day_type = e_day_type;
    }

    public int getE_night_type() {
        return e_night_type;
    }

    public void setE_night_type(int e_night_type) {
        this.e_night_type = e_night_type;
    }

    public int getE_air() {
        return e_air;
    }

    public void setE_air(int e_air) {
        this.e_air = e_air;
    }

    public int getMax_temperature() {
        return max_temperature;
    }

    public void setMax_temperature(int max_temperature) {
        this.max_temperature = max_temperature;
    }

    public int getMin_temperature() {
        return min_temperature;
    }

    public void setMin_temperature(int min_temperature) {
        this.min_temperature = min_temperature;
    }

    public long getSunrise_timestamp() {
        return sunrise_timestamp;
    }

    public void setSunrise_timestamp(long sunrise_timestamp) {
        this.sunrise_timestamp = sunrise_timestamp;
    }

    public long getSunset_timestamp() {
        return sunset_timestamp;
    }

    public void setSunset_timestamp(long sunset_timestamp) {
        this.sunset_timestamp = sunset_timestamp;
    }

    public int getMin_wind_power() {
        return min_wind_power;
    }

    public void setMin_wind_power(int min_wind_power) {
        this.min_wind_power = min_wind_power;
    }

    public int getMax_wind_power() {
        return max_wind_power;
    }

    public void setMax_wind_power(int max_wind_power) {
        this.max_wind_power = max_wind_power;
    }

    public int getAir_humidity() {
        return air_humidity;
    }

    public void setAir_humidity(int air_humidity) {
        this.air_humidity = air_humidity;
    }

    public int getCloudiness() {
        return cloudiness;
    }

    public void setCloudiness(int cloudiness) {
        this.cloudiness = cloudiness;
    }

    public int getE_rays() {
        return e_rays;
    }

    public void setE_rays(int e_rays) {
        this.e_rays = e_rays;
    }

    public int getE_moon() {
        return e_moon;
    }

    public void setE_moon(int e_moon) {
        this.e_moon = e_moon;
    }

    public int getAir_grade() {
        return air_grade;
    }

    public void setAir_grade(int air_grade) {
        this.air_grade = air_grade;
    }
}
