/*
 * Delivers a reminder as an EABleReminder, plus EABleResponse success and failure hooks.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleReminder;

public interface AttentionCallback extends EABleResponse {
    void attentionInfo(EABleReminder eaBleReminder);
}
