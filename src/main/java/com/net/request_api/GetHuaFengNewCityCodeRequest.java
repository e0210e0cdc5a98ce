/*
 * Describes a form-encoded city lookup by coordinates with no token header. latitude and longitude
 * are separate string fields, not one joined value as in GetCityCodeRequest.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * City lookup of the HuaFeng weather feed by position.
 */
public class GetHuaFengNewCityCodeRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/weather/huaFeng/getCityByLocation";
    }

    /**
     * Kept as a String, so the caller decides the decimal formatting that reaches the form body.
     */
    private String latitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    private String longitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
