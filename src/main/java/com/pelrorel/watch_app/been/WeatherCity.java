/*
 * One city entry with an id, two name strings, longitude, latitude and a selected flag.
 */
package com.pelrorel.watch_app.been;

public class WeatherCity {

    public String id;
    public String cityZh;
    public String cityEn;
    public double lon;
    public double lat;
    public boolean isSelect;
}
