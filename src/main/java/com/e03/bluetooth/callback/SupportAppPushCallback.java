package com.e03.bluetooth.callback;

/**
 * E03支持的推送应用
 */

public interface SupportAppPushCallback extends E03ResultCallback{
    /**
     * E03支持的推送应用
     * @param supportApp  具体APP包名
     * @param isSupport  是否支持
     */
    void supportApp(String[] supportApp, boolean isSupport);
}
