package com.pelrorel.taihe_bluetooth.api;

/**
 * @ describe 手机与手表交互数据回调
 */
public interface EABleResponse {
    /**
     * 操作发送成功
     */
    void sendSuccess();

    /**
     * 交互失败
     */
    void mutualFail(int code, String msg);
}
