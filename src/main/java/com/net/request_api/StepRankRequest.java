/*
 * Step ranking call; like DistanceRankRequest, it has no body fields and no body type, only the
 * SATOKEN header, and differs just in the path.
 */
package com.net.request_api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;

public class StepRankRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "/watch/client/ranking/step";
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
