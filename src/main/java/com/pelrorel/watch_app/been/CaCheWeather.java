/*
 * Cached weather for one city: code, name, current temperature, a long cache time and a list of
 * CacheDailyWeather days, all behind plain getters and setters.
 */
package com.pelrorel.watch_app.been;

import java.util.List;

public class CaCheWeather {
    private String cityCode;
    private String cityName;
    private float currentTemp;
    private long cacheTime;
    private List<CacheDailyWeather> dailyWeathers;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object; it
     * is null until set.
     */
    public List<CacheDailyWeather> getDailyWeathers() {
        return dailyWeathers;
    }

    public void setDailyWeathers(List<CacheDailyWeather> dailyWeathers) {
        this.dailyWeathers = dailyWeathers;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public float getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(float currentTemp) {
        this.currentTemp = currentTemp;
    }
}
