/*
 * Describes a form-encoded city-code lookup that needs no token header. Its only body field is
 * location, and getApi gives the server path.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * City code lookup for the server's weather feed; location is "longitude,latitude".
 */
public class GetCityCodeRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/weather/getCityCode";
    }

    /**
     * Longitude comes first, so a point at longitude 10.5 and latitude 20.25 is written as
     * "10.5,20.25".
     */
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
