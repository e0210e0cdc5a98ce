/*
 * Two constants; their declaration order fixes the ordinal() values 0 and 1.
 */
package com.pelrorel.taihe_bluetooth.core;

/**
 * BLE扫描类型
 */
public  enum ScanDeviceType {
    allDevice,
    beforeDevice
}
