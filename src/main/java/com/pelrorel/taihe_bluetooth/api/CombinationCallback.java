/*
 * Delivers combined data from the watch as one EABleCombination object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleCombination;

/**
 * 组合数据
 */

public interface CombinationCallback extends EABleResponse {
    void combinationInfo(EABleCombination eaBleCombination);
}
