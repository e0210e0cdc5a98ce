/*
 * Callback interface that extends EABleResponse and receives the watch face as an EABleWatchFace.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleWatchFace;

/**
 * Read watch face callback
 */
public interface WatchFaceCallback extends EABleResponse {

    void watchFaceInfo(EABleWatchFace data);

}
