package com.e03.bluetooth.api;

/**
 * Minimal contract used to bind to a watch and to close the connection.
 */
public interface BindWatch {

    /**
     * 绑定蓝牙设备
     * @param mac  设备mac地址
     * @param name 设备名称
     */
    public void bindBluetooth(String mac,String name);

    /**
     * 关闭蓝牙
     */
    public void closeBluetooth();
}
