/*
 * Delivers the result of editing a reminder as an EABleRemindRespond.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleRemindRespond;

public interface EditAttentionCallback extends EABleResponse {
    void editResult(EABleRemindRespond eaBleRemindRespond);
}
