/*
 * Wraps a list of PeriodSerializeData records, returned as the same list reference that was set.
 */
package com.pelrorel.watch_app.been;

import java.util.List;

public class PeriodSerialize {
    private List<PeriodSerializeData> dataList;

    public List<PeriodSerializeData> getDataList() {
        return dataList;
    }

    public void setDataList(List<PeriodSerializeData> dataList) {
        this.dataList = dataList;
    }
}
