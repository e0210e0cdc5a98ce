/*
 * Delivers debug information read from the device as an EABleReadDebug.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleReadDebug;

/**
 * 读取debug信息
 */
public interface DeviceBugCallback extends EABleResponse {
    void debugInfo(EABleReadDebug eaBleReadDebug);
}
