/*
 * Describes a local data source by a numeric Id, a name and a weather code; each field has its own
 * getter and setter, and unset fields read as 0 or null.
 */
package com.net.been;

public class HuaFengLocalSource {
    private float Id;
    private String WeatherCode;
    private String Name;

    public String getWeatherCode() {
        return WeatherCode;
    }

    public void setWeatherCode(String weatherCode) {
        WeatherCode = weatherCode;
    }

    public float getId() {
        return Id;
    }

    public void setId(float id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
