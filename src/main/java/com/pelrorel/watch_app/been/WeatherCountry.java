/*
 * One country entry with a short name, a file name, two name strings and a selected flag.
 */
package com.pelrorel.watch_app.been;

public class WeatherCountry  {

    public String shortName;
    public String fileName;
    public String nameEn;
    public String name;
    public boolean isSelect;
}
