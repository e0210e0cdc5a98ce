/*
 * Weather lookup: cityCode and ifGetAir are sent as form parameters to the path from getApi, with
 * no SATOKEN header.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GetWeatherRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/weather/getAll";
    }

    private String cityCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * A primitive boolean, so it is always sent, as false unless set.
     */
    private boolean ifGetAir;

    public boolean isIfGetAir() {
        return ifGetAir;
    }

    public void setIfGetAir(boolean ifGetAir) {
        this.ifGetAir = ifGetAir;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
