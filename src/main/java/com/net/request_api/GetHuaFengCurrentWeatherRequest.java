/*
 * Describes a form-encoded current-weather request with no token header. The only body field is
 * cityCode, and getApi gives the path.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Current weather of the HuaFeng weather feed for a city code.
 */
public class GetHuaFengCurrentWeatherRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/weather/huaFeng/getCurrent";
    }

    /**
     * A code, not a city name or coordinates. Both lookup requests take those forms instead.
     */
    private String cityCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
