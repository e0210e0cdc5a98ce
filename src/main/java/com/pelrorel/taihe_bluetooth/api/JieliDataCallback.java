/*
 * Passes raw bytes and their BluetoothDevice, with no EABleResponse success or failure hooks.
 */
package com.pelrorel.taihe_bluetooth.api;

import android.bluetooth.BluetoothDevice;

public interface JieliDataCallback {
    /**
     * 数据接收
     */
    void jieliData(BluetoothDevice device, byte[] data);
}
