/*
 * Delivers the automatic sleep detection state as an EABleAutoCheckSleep object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleAutoCheckSleep;

/**
 * 获取自动检测睡眠的状态
 */
public interface SleepCheckCallback extends EABleResponse {
    void sleepInfo(EABleAutoCheckSleep eaBleAutoCheckSleep);
}
