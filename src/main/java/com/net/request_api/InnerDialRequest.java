/*
 * Form request carrying only modelCustomerMappingId to the path from getApi, without a SATOKEN
 * header; OnlineDialRequest and OtaRequest take the same id.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class InnerDialRequest implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return "/watch/client/dialInnerImageGroup/listInnerImage4CurWatch";
    }



    /**
     * A long, so an id that is never set is sent as 0.
     */
    private long modelCustomerMappingId;

    public long getModelCustomerMappingId() {
        return modelCustomerMappingId;
    }

    public void setModelCustomerMappingId(long modelCustomerMappingId) {
        this.modelCustomerMappingId = modelCustomerMappingId;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
