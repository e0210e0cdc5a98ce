/*
 * Callback interface that extends EABleResponse and receives watch information as an
 * EABleWatchInfo.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;

/**
 * Read watch information callback
 */
public interface WatchInfoCallback extends EABleResponse {

    void watchInfo(EABleWatchInfo data);

}
