/*
 * Bind call: appType, modelCustomerId, deviceNo and snNo are serialized into a JSON body for the
 * path from getApi, with no SATOKEN header attached.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UploadWatchInfoRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/user/bind";
    }

    /**
     * appType and modelCustomerId are primitive, so they are always in the body, as 0 when unset.
     */
    private int appType;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    private long modelCustomerId;

    public long getModelCustomerId() {
        return modelCustomerId;
    }

    public void setModelCustomerId(long modelCustomerId) {
        this.modelCustomerId = modelCustomerId;
    }

    /**
     * deviceNo and snNo are Strings and stay null until set.
     */
    private String deviceNo;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    private String snNo;

    public String getSnNo() {
        return snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
