package com.pelrorel.taihe_bluetooth.api;

/**
 * Callback for reading the screen-off time.
 */
public interface RestScreenCallback extends EABleResponse {
    /**
     * 息屏时间获取
     *
     * @ param restScreenTime 息屏时间
     */
    void restScreen(int restScreenTime);
}
