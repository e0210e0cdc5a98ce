package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.TodaySportData;

/**
 * Read Today's exercise data callback
 */
public interface TodaySportDataCallback extends EABleResponse {

    /**
     * Receives today's exercise data read from the device, as TodaySportData.
     */
    void todayData(TodaySportData data);

}
