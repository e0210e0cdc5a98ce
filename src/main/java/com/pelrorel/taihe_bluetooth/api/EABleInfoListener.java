package com.pelrorel.taihe_bluetooth.api;

/**
 * 获取sdk 的log 打印
 */
public interface EABleInfoListener {
    /**
     * Receives each SDK log message as text.
     */
    void infoListener(String msg);
}
