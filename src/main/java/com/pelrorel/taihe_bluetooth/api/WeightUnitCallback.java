package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleWeightFormat;

/**
 * Read the weight unit information callback
 */
public interface WeightUnitCallback extends EABleResponse {

    /**
     * Receives the weight unit format read from the device.
     */
    void weightUnitInfo(EABleWeightFormat data);

}
