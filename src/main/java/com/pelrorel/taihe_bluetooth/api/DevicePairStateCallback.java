/*
 * Reports the watch's current pairing state as a bare int value.
 */
package com.pelrorel.taihe_bluetooth.api;

/**
 * 获取当前手表的配对状态
 */
public interface DevicePairStateCallback extends EABleResponse {
    void pairState(int pairState);
}
