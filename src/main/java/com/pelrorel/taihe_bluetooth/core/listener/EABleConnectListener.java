package com.pelrorel.taihe_bluetooth.core.listener;

/**
 * 连接状态回调
 */
public interface EABleConnectListener {
    /**
     * Ble 连接成功
     * @param blIntentDesc   蓝牙描述
     */
    void deviceConnected(String blIntentDesc);

    /**
     * Ble 断开连接
     * @param blIntentDesc  蓝牙描述
     */
    void deviceDisconnect(String blIntentDesc);

    /**
     * 未发现设备
     * @param blIntentDesc  蓝牙描述
     */
    void deviceNotFind(String blIntentDesc);

    /**
     * 连接超时
     * @param blIntentDesc  蓝牙描述
     */
    void connectTimeOut(String blIntentDesc);

    /**
     * 连接错误
     * @param blIntentDesc  蓝牙描述
     * @param errorCode     错误码
     * @param errorMsg      错误信息
     */
    void connectError(String blIntentDesc, int errorCode, String errorMsg);

    /**
     * 不支持 BLE
     * @param blIntentDesc  蓝牙描述
     */
    void unsupportedBLE(String blIntentDesc);
    /**
     * 蓝牙未打开
     * @param blIntentDesc  蓝牙描述
     */
    void unopenedBluetooth(String blIntentDesc);
    /**
     * 拒绝配对
     */
    void refusePair();
    /**
     * 未开启蓝牙权限
     * @param blIntentDesc  蓝牙描述
     */
    void unOpenBluetoothPermission(String blIntentDesc);
    /**
     * 未开启定位
     * @param blIntentDesc  蓝牙描述
     */
    void notOpenLocation(String blIntentDesc);
}
