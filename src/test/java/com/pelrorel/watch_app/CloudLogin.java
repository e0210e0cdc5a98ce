package com.pelrorel.watch_app;

import com.alibaba.fastjson.JSONObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.model.ResponseClass;
import com.net.been.LoginInfo;
import com.net.request_api.LoginRequest;
import com.net.request_api.NoCheckCodeRegisterRequest;
import com.pelrorel.watch_app.utils.MD5Utils;

/** Test helper: registers an account on the cloud stand-in and logs in with the app's own request classes. */
public final class CloudLogin {
    private CloudLogin() {
    }

    /** Registers the account (password "secret1") and returns the token of a login. */
    public static String token(String account) throws Exception {
        String password = MD5Utils.encryption("secret1").toUpperCase();
        NoCheckCodeRegisterRequest register = new NoCheckCodeRegisterRequest();
        register.setAccount(account);
        register.setPassword(password);
        register.setConfirmPassword(password);
        register.setLoginType("1");
        register.setCountryCode("44");
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(register).execute(new ResponseClass<String>() {
        });
        LoginRequest login = new LoginRequest();
        login.setAccount(account);
        login.setPassword(password);
        login.setLoginType("1");
        String body = EasyHttp.post(ApplicationLifecycle.getInstance()).api(login).execute(new ResponseClass<String>() {
        });
        return JSONObject.parseObject(body, LoginInfo.class).getData();
    }
}
