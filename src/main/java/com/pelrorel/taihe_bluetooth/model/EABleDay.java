/*
 * Mutable record for one day of weather data. It holds enum fields for day and night conditions,
 * air, rays and moon, int temperatures, wind, humidity, cloudiness, air grade and UV index, and
 * long sunrise and sunset timestamps. Every field has a plain getter and setter that store values
 * without checks. toString prints all fields for logging. Enum fields stay null until set.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.DayAir;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayMoon;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayRays;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayType;

public class EABleDay {
    /**
     * Day and night share the DayType enum, so the same constant set describes both halves of the
     * day.
     */
    private DayType e_day_type;
    private DayType e_night_type;
    private DayAir e_air;
    private DayRays e_rays;
    private DayMoon e_moon;
    /**
     * Kept separately from e_air; no code here derives one from the other.
     */
    private int  air_grade;
    private int  max_temperature;
    private int  min_temperature;
    /**
     * Raw long values; the unit and time zone are not defined in this class.
     */
    private long sunrise_timestamp;
    private long sunset_timestamp;

    /**
     * These ints accept any value, including negatives. The setters do not enforce min_wind_power
     * <= max_wind_power.
     */
    private int min_wind_power;
    private int max_wind_power;
    private int air_humidity;
    private int cloudiness;
    private int uv_index;

    public int getUv_index() {
        return uv_index;
    }

    public void setUv_index(int uv_index) {
        this.uv_index = uv_index;
    }

    public DayType getE_day_type() {
        return e_day_type;
    }

    public void setE_day_type(DayType e_day_type) {
        this.e_day_type = e_day_type;
    }

    public DayType getE_night_type() {
        return e_night_type;
    }

    public void setE_night_type(DayType e_night_type) {
        this.e_night_type = e_night_type;
    }

    public DayAir getE_air() {
        return e_air;
    }

    public void setE_air(DayAir e_air) {
        this.e_air = e_air;
    }

    public int getMax_temperature() {
        return max_temperature;
    }

    /**
     * Nothing here keeps max_temperature >= min_temperature; both setters store the value as
     * given.
     */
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

    public DayRays getE_rays() {
        return e_rays;
    }

    public void setE_rays(DayRays e_rays) {
        this.e_rays = e_rays;
    }

    public DayMoon getE_moon() {
        return e_moon;
    }

    public void setE_moon(DayMoon e_moon) {
        this.e_moon = e_moon;
    }

    public int getAir_grade() {
        return air_grade;
    }

    public void setAir_grade(int air_grade) {
        this.air_grade = air_grade;
    }

    /**
     * Prints every field, but not in declaration order: e_rays, e_moon and air_grade come after
     * cloudiness, and uv_index comes last. Unset enum fields print as "null".
     */
    @Override
    public String toString() {
        return "EABleDay{" +
                "e_day_type=" + e_day_type +
                ", e_night_type=" + e_night_type +
                ", e_air=" + e_air +
                ", max_temperature=" + max_temperature +
                ", min_temperature=" + min_temperature +
                ", sunrise_timestamp=" + sunrise_timestamp +
                ", sunset_timestamp=" + sunset_timestamp +
                ", min_wind_power=" + min_wind_power +
                ", max_wind_power=" + max_wind_power +
                ", air_humidity=" + air_humidity +
                ", cloudiness=" + cloudiness +
                ", e_rays=" + e_rays +
                ", e_moon=" + e_moon +
                ", air_grade=" + air_grade +
                 ", uv_index=" + uv_index +
                '}';
    }
}
