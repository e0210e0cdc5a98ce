/*
 * Delivers a blood pressure reading as EABleBloodPressure, with inherited success and failure
 * callbacks.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleBloodPressure;

public interface BloodPressureCallback extends EABleResponse {
    void bloodPressureInfo(EABleBloodPressure eaBleBloodPressure);
}
