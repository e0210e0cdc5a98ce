/*
 * Callback interface that extends EABleResponse and receives the device time as an EABleSyncTime.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleSyncTime;

/**
 * Read Time sync callback
 */
public interface TimeCallback extends EABleResponse {

    void syncTime(EABleSyncTime data);

}
