/*
 * Holds a city name and a city code as two public strings with no accessors.
 */
package com.pelrorel.watch_app.been;

public class TempCityInfo {
    public String cityName;
    public String cityCode;
}
