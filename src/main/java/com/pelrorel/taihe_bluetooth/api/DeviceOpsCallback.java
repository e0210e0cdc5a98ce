/*
 * Delivers watch information as an EABleDev, plus inherited success and failure hooks.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleDev;

/**
 * 手表信息
 */
public interface DeviceOpsCallback extends EABleResponse {
    void deviceOpsInfo(EABleDev eaBleDev);
}
