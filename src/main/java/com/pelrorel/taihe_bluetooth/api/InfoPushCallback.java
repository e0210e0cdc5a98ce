/*
 * Delivers the message push switches as an EABleInfoPush object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleInfoPush;

/**
 * 信息推送开关
 */
public interface InfoPushCallback extends EABleResponse {
    void pushInfo(EABleInfoPush eaBleInfoPush);
}
