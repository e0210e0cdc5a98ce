/*
 * Wraps a list of EABleRestingRateData records. setDataList keeps the caller's list reference, and
 * a list that was never set reads as null.
 */
package com.pelrorel.taihe_bluetooth.model;

import java.util.List;

/**
 * 静息心率
 */
public class EABleRestingRate {

    /**
     * 静息心率相关数据
     */
    private List<EABleRestingRateData> dataList;

    public List<EABleRestingRateData> getDataList() {
        return dataList;
    }

    public void setDataList(List<EABleRestingRateData> dataList) {
        this.dataList = dataList;
    }
}
