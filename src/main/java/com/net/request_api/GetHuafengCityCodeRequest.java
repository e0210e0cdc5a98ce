/*
 * Describes a form-encoded city lookup by name with no token header. location carries the name to
 * search for.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * City lookup of the HuaFeng weather feed by city name.
 */
public class GetHuafengCityCodeRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/weather/huaFeng/getCityByName";
    }

    /**
     * Holds a city name, unlike the coordinate pair that GetCityCodeRequest puts in its own
     * location field.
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
