// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls, run on OkHttp 4.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;

import okhttp3.OkHttpClient;

/** The client, server address and response handler that every request uses; set once with with(...).into(). */
public final class EasyConfig {
    static volatile EasyConfig sInstance;

    private final OkHttpClient mClient;
    private String mServer;
    private IRequestHandler mHandler;

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        EasyConfig config = sInstance;
        if (config == null) throw new IllegalStateException("EasyConfig.with(client)...into() has not been called");
        return config;
    }

    public EasyConfig setServer(String server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    /** Makes this the configuration of all requests. */
    public void into() {
        if (mClient == null) throw new IllegalArgumentException("The OkHttpClient must not be null");
        if (mHandler == null) throw new IllegalArgumentException("A request handler must be set");
        sInstance = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public String getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }
}
