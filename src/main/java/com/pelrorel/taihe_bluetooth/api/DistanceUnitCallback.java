/*
 * Delivers the distance unit setting as an EABleDistanceFormat, plus inherited response hooks.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleDistanceFormat;

/**
 * 距离单位规范
 */
public interface DistanceUnitCallback extends EABleResponse {
    void distanceUnitInfo(EABleDistanceFormat eaBleDistanceFormat);
}
