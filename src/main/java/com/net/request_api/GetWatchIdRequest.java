/*
 * Form request to the path from getApi with no fields and no SATOKEN header, so nothing beyond the
 * path itself is sent.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GetWatchIdRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/modelCustomerMapping/list";
    }


    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
