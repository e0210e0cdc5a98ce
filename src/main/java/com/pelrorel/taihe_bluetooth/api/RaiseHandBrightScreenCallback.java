/*
 * Delivers the raise-hand screen wake setting as an EABleGesturesBrightScreen, plus inherited
 * response hooks.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleGesturesBrightScreen;

public interface RaiseHandBrightScreenCallback extends EABleResponse {
    void switchInfo(EABleGesturesBrightScreen eaBleGesturesBrightScreen);
}
