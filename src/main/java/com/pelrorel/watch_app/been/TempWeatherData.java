/*
 * Holds a city name, a city code and a data string as public fields.
 */
package com.pelrorel.watch_app.been;

public class TempWeatherData {
    public String cityName;
    public String cityCode;
    public String data;
}
