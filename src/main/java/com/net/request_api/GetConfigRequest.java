/*
 * Reads the user configuration with a form request to the path from getApi. It has no body fields,
 * so only the SATOKEN header carries data; SetConfigRequest is the matching save call.
 */
package com.net.request_api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GetConfigRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/userConfig/get";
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
