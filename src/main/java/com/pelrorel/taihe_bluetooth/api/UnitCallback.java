package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleDevUnit;

/**
 * Read Unit of measurement callback
 */
public interface UnitCallback extends EABleResponse {

    /**
     * Receives the unit of measurement settings read from the device.
     */
    void unitInfo(EABleDevUnit data);

}
