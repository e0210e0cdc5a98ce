/*
 * Models one day of a forecast as a mutable holder that groups day and night halves, temperature,
 * sun and moon times, hours of sun and an air-and-pollen list. Each setter overwrites one field
 * with the given reference and each getter returns it unchanged, so callers share the nested
 * objects and list rather than copies. Nothing is computed or checked.
 */
package com.net.been;

import java.util.List;

public class HuaFengDailyWeather {
    private List<NewHuaFengAir> AirAndPollen;
    private HuaFengDailyTemp Temperature;
    private HuaFengNight Night;
    /**
     * EpochDate and Date are independent fields; setting one never updates the other, so callers
     * must keep them consistent themselves.
     */
    private long EpochDate;
    private HuaFengMoon Moon;
    private float HoursOfSun;
    private String Date;
    private HuaFengSun Sun;
    private HuaFengDay Day;

    /**
     * Returns the stored list itself, or null if it was never set; changes made through the
     * returned list are seen by this object.
     */
    public List<NewHuaFengAir> getAirAndPollen() {
        return AirAndPollen;
    }

    public void setAirAndPollen(List<NewHuaFengAir> airAndPollen) {
        AirAndPollen = airAndPollen;
    }

    public HuaFengDailyTemp getTemperature() {
        return Temperature;
    }

    public void setTemperature(HuaFengDailyTemp temperature) {
        Temperature = temperature;
    }

    public HuaFengNight getNight() {
        return Night;
    }

    public void setNight(HuaFengNight night) {
        Night = night;
    }

    public long getEpochDate() {
        return EpochDate;
    }

    public void setEpochDate(long epochDate) {
        EpochDate = epochDate;
    }

    public HuaFengMoon getMoon() {
        return Moon;
    }

    public void setMoon(HuaFengMoon moon) {
        Moon = moon;
    }

    public float getHoursOfSun() {
        return HoursOfSun;
    }

    public void setHoursOfSun(float hoursOfSun) {
        HoursOfSun = hoursOfSun;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public HuaFengSun getSun() {
        return Sun;
    }

    public void setSun(HuaFengSun sun) {
        Sun = sun;
    }

    public HuaFengDay getDay() {
        return Day;
    }

    public void setDay(HuaFengDay day) {
        Day = day;
    }


}
