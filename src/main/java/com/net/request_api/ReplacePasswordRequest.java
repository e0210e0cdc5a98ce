/*
 * Describes a password reset sent as a JSON body without a token header. It pairs the account and
 * verifyCode with the new password typed twice, plus loginType and appType. Unlike the
 * registration requests, it has no countryCode.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Password reset with the verification code sent to the account.
 */
public class ReplacePasswordRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/login/resetPassword";
    }

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Holds the new password. No field carries the old one.
     */
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Nothing here compares it with password, so the caller keeps the two equal.
     */
    private String confirmPassword;

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    private String loginType;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * A String, so a code such as "0042" keeps its leading zeros.
     */
    private String verifyCode;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    private int appType;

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
