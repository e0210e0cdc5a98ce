/*
 * Wraps a list of WeatherCountry entries in the nation field, which is null until set.
 */
package com.pelrorel.watch_app.been;

import java.util.List;

public class CountryCode {
    List<WeatherCountry> nation;

    public List<WeatherCountry> getNation() {
        return nation;
    }

    public void setNation(List<WeatherCountry> nation) {
        this.nation = nation;
    }
}
