/*
 * Delivers the reply to a 9901-channel OTA operation as an EABleOtaRespond object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleOtaRespond;

/**
 *    手机——>手表   9901 read 数据回调
 */
public interface Channel9901Callback extends EABleResponse {
    void otaInfo(EABleOtaRespond eaBleOtaRespond);
}
