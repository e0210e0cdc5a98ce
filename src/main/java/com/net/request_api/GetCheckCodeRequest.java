/*
 * Verification code request for the EasyHttp client: bizType, targetNo, verifyType and appType go
 * into a JSON body sent to the path from getApi. Unlike most calls here, it carries no SATOKEN
 * header.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GetCheckCodeRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/login/forgotPassword";
    }

    /**
     * bizType and appType are ints, so an unset value is sent as 0 rather than left out.
     */
    private int bizType;

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    private String targetNo;
    private String verifyType;
    private int appType;

    public String getTargetNo() {
        return targetNo;
    }

    public void setTargetNo(String targetNo) {
        this.targetNo = targetNo;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
