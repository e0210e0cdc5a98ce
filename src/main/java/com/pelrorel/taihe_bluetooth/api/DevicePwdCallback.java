/*
 * Delivers the device password settings as an EABleDevicePwd object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleDevicePwd;

public interface DevicePwdCallback extends EABleResponse {
    void devicePwdInfo(EABleDevicePwd eaBleDevicePwd);
}
