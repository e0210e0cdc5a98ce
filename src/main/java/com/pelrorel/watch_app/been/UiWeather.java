/*
 * Holds a result code, a city name, and a latitude and longitude as doubles.
 */
package com.pelrorel.watch_app.been;

public class UiWeather {
    public int resultCode;
    public String cityName;
    public double latitude;
    public double longitude;
}
