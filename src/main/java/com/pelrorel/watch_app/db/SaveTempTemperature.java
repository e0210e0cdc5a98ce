/*
 * Converts temperature readings from the watch into temp body cache rows and hands them to the
 * database manager in one batch insert. saveTempBodyTemperature is the only entry point. It builds
 * every row first, so an exception in any getter stops the batch before anything is inserted.
 */
package com.pelrorel.watch_app.db;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.temp.temp_body.TempBodyDataCache;
import com.pelrorel.taihe_bluetooth.model.EABleTemperature;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies body and ambient temperature samples into the temp body cache; blueName is not stored,
 * and failures are logged and dropped.
 */
public class SaveTempTemperature {
    private final String TAG = getClass().getSimpleName();
    List<EABleTemperature> temperatureList;
    String blueName;
    String deviceCode;
    String snNo;
    String userId;

    public SaveTempTemperature(List<EABleTemperature> temperatureList, String blueName,
                               String deviceCode, String snNo, String userId) {
        this.temperatureList = temperatureList;
        this.blueName = blueName;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        this.userId = userId;
    }

    public void saveTempBodyTemperature() {
        try {
            if (temperatureList == null || temperatureList.isEmpty()) {
                return;
            }

            List<TempBodyDataCache> tempBodyCache = new ArrayList<>();
            TempBodyDataCache dataCache;
            for (int i = 0; i < temperatureList.size(); i++) {
                dataCache = new TempBodyDataCache();
                // Seconds from the device become milliseconds, e.g. 3,600 becomes 3,600,000; these
                // stamps later decide which day a reading is grouped into when temperatures are
                // collated.
                dataCache.setTime_stamp(temperatureList.get(i).getTime_stamp() * 1000L);
                // Body and ambient values are copied as read, with no unit change or range check.
                dataCache.setBodyTemperature(temperatureList.get(i).getBodyTemperature());
                dataCache.setEnvironmentTemperature(temperatureList.get(i).getEnvironmentTemperature());
                dataCache.setUserId(userId);
                dataCache.setSnNo(snNo);
                dataCache.setWatchCode(deviceCode);
                tempBodyCache.add(dataCache);
            }

            if (!tempBodyCache.isEmpty()) {
                GreenDaoManager.getInstance().insertBatchTempBodyData(tempBodyCache);
            }
        } catch (Exception e) {
            // The stack trace is logged to logcat only, and the caller is not told that the save
            // failed.
            Log.e(TAG, "Failed to save temperature samples", e);
        }
    }
}
