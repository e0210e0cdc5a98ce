/*
 * Delivers the user's personal profile as an EABlePersonInfo object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABlePersonInfo;

public interface PersonInfoCallback extends EABleResponse {
    void personInfo(EABlePersonInfo eaBlePersonInfo);
}
