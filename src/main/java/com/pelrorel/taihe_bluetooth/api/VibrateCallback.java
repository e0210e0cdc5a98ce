/*
 * Callback interface that extends EABleResponse and receives the vibration setting as a
 * VibrationIntensity value.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.enumeration.VibrationIntensity;

/**
 * Read vibration callback
 */
public interface VibrateCallback extends EABleResponse {

    void vibrateMode(VibrationIntensity unit);

}
