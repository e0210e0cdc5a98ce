package com.pelrorel.taihe_bluetooth.api;

/**
 * Reports changes in the Jieli connection state as a raw int.
 */
public interface JieliConnectListener {
    /**
     * 连接状态更新
     *
     * @ param state 连接状态
     */
    void connectStateUpdate(int state);
}
