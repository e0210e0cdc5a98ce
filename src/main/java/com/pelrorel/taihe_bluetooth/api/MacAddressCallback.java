/*
 * Delivers the device MAC address as a plain string.
 */
package com.pelrorel.taihe_bluetooth.api;

/**
 * 获取MAC地址
 */
public interface  MacAddressCallback extends EABleResponse{
    void macAddress(String mac);
}
