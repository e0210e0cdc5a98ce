package com.pelrorel.taihe_bluetooth.api;

/**
 * 实时心率检测回调
 */
public interface HeartCheckCallback extends EABleResponse {
    /**
     * 获取实时心率检测的状态
     *
     * @ param heartState 检测状态
     */
    void heartInfo(int heartState);
}
