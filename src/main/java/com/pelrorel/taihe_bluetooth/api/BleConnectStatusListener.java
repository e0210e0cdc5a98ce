package com.pelrorel.taihe_bluetooth.api;

/**
 * @ describe 蓝牙状态的监听，连接过程中出现的异常处理
 */
public interface BleConnectStatusListener {
    /**
     * 不支持蓝牙
     */
    void unsupportedBLE(String mac);

    /**
     * 没有找到设备
     */
    void deviceNotFind(String mac);

    /**
     * 未打开蓝牙
     */
    void unopenedBluetooth(String mac);

    /**
     * 未打开定位
     */
    void notOpenLocation(String mac);

    /**
     * 未打开蓝牙权限
     */
    void unOpenBluetoothPermission(String mac);

    /**
     * 连接成功
     */
    void deviceConnected(String mac);

    /**
     * 连接超时
     */
    void connectTimeOut(String mac);

    /**
     * 连接异常
     */
    void connectError(String mac, int code, String extInfo);

    /**
     * 配对被拒绝
     */
    void refusePair();

    /**
     * 连接断开
     */
    void deviceDisconnect(String mac);
}
