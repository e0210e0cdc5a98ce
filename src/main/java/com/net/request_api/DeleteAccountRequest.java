/*
 * Account deletion call for the EasyHttp client: the password field is sent in a JSON body to the
 * path from getApi, while SATOKEN is sent as a header.
 */
package com.net.request_api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class DeleteAccountRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/user/delete";
    }

    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Annotated as a header, so the token stays out of the JSON body.
     */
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
        return BodyType.JSON;
    }
}
