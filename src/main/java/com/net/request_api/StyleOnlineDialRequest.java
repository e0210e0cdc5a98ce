/*
 * Paged form request to the path from getApi carrying dialStyleId, modelCustomerMappingId, pageNum
 * and pageSize as parameters, with SATOKEN sent as a header.
 */
package com.net.request_api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class StyleOnlineDialRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/dialOnline/pageOnlineImage4CurWatch";
    }

    @HttpHeader
    private String SATOKEN;

    public String getSATOKEN() {
        return SATOKEN;
    }

    public void setSATOKEN(String SATOKEN) {
        this.SATOKEN = SATOKEN;
    }

    /**
     * dialStyleId and modelCustomerMappingId are longs and default to 0 when not set.
     */
    private long dialStyleId;

    /**
     * Paging values are primitive ints sent as given, with no defaults or range checks here, so
     * callers must set both or 0 is sent.
     */
    private int pageNum;
    private int pageSize;
    public long getDialStyleId() {
        return dialStyleId;
    }

    public void setDialStyleId(long dialStyleId) {
        this.dialStyleId = dialStyleId;
    }

    private long modelCustomerMappingId;

    public long getModelCustomerMappingId() {
        return modelCustomerMappingId;
    }

    public void setModelCustomerMappingId(long modelCustomerMappingId) {
        this.modelCustomerMappingId = modelCustomerMappingId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
