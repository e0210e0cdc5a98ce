/*
 * Callback interface that extends EABleResponse and receives the automatic stress detection
 * setting as an EABleAutoStressDetection.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleAutoStressDetection;

/**
 * Read automatic stress function callback
 */
public interface StressMonitorCallback extends EABleResponse {

    void stressSwitch(EABleAutoStressDetection data);

}
