/*
 * Logout call for the EasyHttp client: it sends a form body to the path from getApi, but the body
 * holds no fields, so the SATOKEN header carries the only data.
 */
package com.net.request_api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ExitAccountRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/login/logout";
    }

    @HttpHeader
    private String SATOKEN;

    public String getSATOKEN() {
        return SATOKEN;
    }

    public void setSATOKEN(String SATOKEN) {
        this.SATOKEN = SATOKEN;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
