/*
 * Delivers reminder switches as one EABleAncsSw object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleAncsSw;

/**
 * 提醒类
 */
public interface RemindCallback extends EABleResponse {
    void remindInfo(EABleAncsSw remind);
}
