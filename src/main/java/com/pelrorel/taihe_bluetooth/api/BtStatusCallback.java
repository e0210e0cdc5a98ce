/*
 * Delivers the Bluetooth status as an EABleBTStatus, plus inherited EABleResponse hooks.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleBTStatus;

/**
 * 蓝牙状态
 */
public interface BtStatusCallback extends EABleResponse {
    void btStatus(EABleBTStatus eaBleBTStatus);
}
