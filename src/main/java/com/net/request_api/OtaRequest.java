/*
 * Form request to the path from getApi carrying modelCustomerMappingId, three int version numbers
 * and a list of type strings, with no SATOKEN header.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class OtaRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/ota/list";
    }

    /**
     * The three version numbers are ints, so any that are not set are sent as 0.
     */
    private int hisVersionNo;

    public int getHisVersionNo() {
        return hisVersionNo;
    }

    public void setHisVersionNo(int hisVersionNo) {
        this.hisVersionNo = hisVersionNo;
    }

    private long modelCustomerMappingId;

    public long getModelCustomerMappingId() {
        return modelCustomerMappingId;
    }

    public void setModelCustomerMappingId(long modelCustomerMappingId) {
        this.modelCustomerMappingId = modelCustomerMappingId;
    }

    private int apolloVersionNo;

    public int getApolloVersionNo() {
        return apolloVersionNo;
    }

    public void setApolloVersionNo(int apolloVersionNo) {
        this.apolloVersionNo = apolloVersionNo;
    }

    private int resVersionNo;

    public int getResVersionNo() {
        return resVersionNo;
    }

    public void setResVersionNo(int resVersionNo) {
        this.resVersionNo = resVersionNo;
    }


    /**
     * The only reference-typed field. It stays null until setTypes is called, and the library
     * decides how a list is written into a form body.
     */
    private List<String> types;

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

}
