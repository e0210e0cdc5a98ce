package com.pelrorel.taihe_bluetooth.api;

/**
 * 获取时间表盘信息
 */
public interface Early707DialCallback extends EABleResponse {
    /**
     * 表盘id
     */
    void dialInfo(String dialId);
}
