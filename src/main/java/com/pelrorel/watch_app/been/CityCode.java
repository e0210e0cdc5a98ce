/*
 * Wraps a list of WeatherCity entries in the info field, which is null until set.
 */
package com.pelrorel.watch_app.been;

import java.util.List;

public class CityCode {
    List<WeatherCity> info;

    public List<WeatherCity> getInfo() {
        return info;
    }

    public void setInfo(List<WeatherCity> info) {
        this.info = info;
    }
}
