/*
 * Reports battery level and charging state as one EABleBatInfo, plus EABleResponse hooks.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleBatInfo;

/**
 * 获取电池电量和充电状态
 */
public interface BatterInfoCallback extends EABleResponse {
    void batterInfo(EABleBatInfo eaBleBatInfo);
}
