/*
 * Form request to the path from getApi with no body fields. The token is write-only here: it is
 * set through setSATOKEN and sent as a header.
 */
package com.net.request_api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 功能描述    获取用户信息请求接口
 */
public class GetUserInfoRequest implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "/watch/client/user/get";
    }

    @HttpHeader
    private String SATOKEN;

    public void setSATOKEN(String SATOKEN) {
        this.SATOKEN = SATOKEN;
    }
}
