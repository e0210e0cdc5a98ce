/*
 * Distance ranking call for the EasyHttp client; it has no body fields, only the SATOKEN header,
 * and sets no body type, leaving that choice to the library.
 */
package com.net.request_api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;

public class DistanceRankRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "/watch/client/ranking/distance";
    }

    @HttpHeader
    private String SATOKEN;

    public String getSATOKEN() {
        return SATOKEN;
    }

    public void setSATOKEN(String SATOKEN) {
        this.SATOKEN = SATOKEN;
    }

}
