/*
 * Delivers maximum and minimum heart rate values as an EABleMaxMinHr.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleMaxMinHr;

public interface MaxMinHrCallback extends EABleResponse {
    void maxMinHr(EABleMaxMinHr eaBleMaxMinHr);
}
