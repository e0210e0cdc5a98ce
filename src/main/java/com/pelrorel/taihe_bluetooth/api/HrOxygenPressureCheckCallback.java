/*
 * Delivers the automatic heart rate, blood oxygen and pressure monitoring settings as
 * EABleAutoMonitor.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleAutoMonitor;

/**
 * 获取自动检测心率、血氧、压力的回调
 */
public interface HrOxygenPressureCheckCallback extends EABleResponse {
    void checkInfo(EABleAutoMonitor eaBleAutoMonitor);
}
