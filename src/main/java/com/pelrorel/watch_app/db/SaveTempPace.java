/*
 * Converts step-pace samples from the watch into temp pace cache rows and inserts them in one
 * batch. The list and identifiers are fixed in the constructor. saveTempPace returns early on a
 * null or empty list, and it logs any exception to logcat and the log file without rethrowing it.
 */
package com.pelrorel.watch_app.db;

import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.temp.temp_pace_data.TempStepPaceDataCache;
import com.pelrorel.taihe_bluetooth.model.EABleStepPaceData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.List;

public class SaveTempPace {
    final String TAG = getClass().getSimpleName();
    List<EABleStepPaceData> paceList;
    String userId;
    String deviceCode;
    String snNo;

    public SaveTempPace(List<EABleStepPaceData> paceList, String userId, String deviceCode, String snNo) {
        this.paceList = paceList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
    }

    public void saveTempPace() {
        try {
            if (paceList == null || paceList.isEmpty()) {
                return;
            }

            List<TempStepPaceDataCache> tempStepPaceDataCacheList = new ArrayList<>();
            TempStepPaceDataCache tempStepPaceDataCache;
            for (int i = 0; i < paceList.size(); i++) {
                tempStepPaceDataCache = new TempStepPaceDataCache();
                // The sample's stamp in seconds becomes the row's start time in milliseconds, e.g.
                // 60 becomes 60,000.
                tempStepPaceDataCache.setStartTime(paceList.get(i).getTime_stamp() * 1000L);
                tempStepPaceDataCache.setStepPace(paceList.get(i).getStep_pace_value());
                // Every row carries the same user, serial and watch code taken from the
                // constructor.
                tempStepPaceDataCache.setUserId(userId);
                tempStepPaceDataCache.setSnNo(snNo);
                tempStepPaceDataCache.setWatchCode(deviceCode);
                tempStepPaceDataCacheList.add(tempStepPaceDataCache);
            }
            if (!tempStepPaceDataCacheList.isEmpty()) {
                GreenDaoManager.getInstance().insertTempPaceData(tempStepPaceDataCacheList);
            }
        } catch (Exception e) {
            // An exception from a getter or from the insert drops the whole batch, and only its
            // message is logged.
            Log.e(TAG, "保存临时配速数据失败:" + e.getMessage());
            LogData2File.getInstance().saveLogData("保存临时配速数据失败:" + e.getMessage());
        }
    }
}
