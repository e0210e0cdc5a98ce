/*
 * Form request carrying only modelCustomerMappingId to the path from getApi, without a SATOKEN
 * header; it matches InnerDialRequest except for the path.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class OnlineDialRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/dialOnline/onlineImage4CurWatchV2";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    /**
     * Primitive long: if it is left unset, it is sent as 0 rather than omitted.
     */
    private long modelCustomerMappingId;

    public long getModelCustomerMappingId() {
        return modelCustomerMappingId;
    }

    public void setModelCustomerMappingId(long modelCustomerMappingId) {
        this.modelCustomerMappingId = modelCustomerMappingId;
    }


}
