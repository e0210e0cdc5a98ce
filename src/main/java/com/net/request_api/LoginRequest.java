/*
 * Describes a login request sent as a JSON body with no token header. Its fields are account,
 * password, loginType and appType, and getApi gives the login path.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Login with an account (email or phone number) and the upper-case MD5 of the password.
 * The reply's data is the token.
 */
public class LoginRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/login/login";
    }

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Carries the upper-case MD5 hex digest, not the plain password, so the caller must hash it
     * before calling this setter.
     */
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    private String loginType;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * A primitive int, so it defaults to 0 when never set.
     */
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
