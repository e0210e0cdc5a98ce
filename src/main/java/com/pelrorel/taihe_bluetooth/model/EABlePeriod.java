/*
 * Wraps a list of EABlePeriodData records. The setter keeps the given list reference, and a list
 * that was never set is null.
 */
package com.pelrorel.taihe_bluetooth.model;

import java.util.List;

/**
 * 经期数据
 */
public class EABlePeriod {
    /**
     * 经期相关数据
     */
    private List<EABlePeriodData> dataList;

    public List<EABlePeriodData> getDataList() {
        return dataList;
    }

    public void setDataList(List<EABlePeriodData> dataList) {
        this.dataList = dataList;
    }
}
