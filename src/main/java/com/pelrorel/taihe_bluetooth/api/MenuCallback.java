/*
 * Delivers the home page menu configuration as an EABleHomePage object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleHomePage;

public interface MenuCallback extends EABleResponse {
    void menuInfo(EABleHomePage eaBleHomePage);
}
