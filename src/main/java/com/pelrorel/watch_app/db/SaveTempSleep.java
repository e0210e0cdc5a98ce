/*
 * Stores sleep-stage samples from the watch as temp sleep rows, one per sample, in a single batch
 * insert. Each row keeps the sample time in milliseconds and the stage's enum value, along with
 * the user, serial and watch code. Null or empty input does nothing, and errors are only logged.
 */
package com.pelrorel.watch_app.db;

import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.temp.temp_sleep.TempSleepData;
import com.pelrorel.taihe_bluetooth.model.EABleSleepData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.List;

public class SaveTempSleep {
    final String TAG = getClass().getSimpleName();
    List<EABleSleepData> sleepList;
    String userId;
    String deviceCode;
    String snNo;

    public SaveTempSleep(List<EABleSleepData> sleepList, String userId, String deviceCode, String snNo) {
        this.sleepList = sleepList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
    }

    public void saveTempSleep() {
        try {
            if (sleepList == null || sleepList.isEmpty()) {
                return;
            }

            List<TempSleepData> sleepDataList = new ArrayList<>();
            TempSleepData tempSleepData;
            for (int i = 0; i < sleepList.size(); i++) {
                tempSleepData = new TempSleepData();
                long startTime = sleepList.get(i).getTime_stamp();

                // startTime is a long, so multiplying by 1000 stays in long arithmetic, e.g. 90
                // seconds gives 90,000.
                tempSleepData.setTime_stamp(startTime * 1000);
                // A sample without a sleep node throws here, and the catch drops the whole batch.
                tempSleepData.setSleepType(sleepList.get(i).getE_sleep_node().getValue());
                tempSleepData.setUserId(userId);
                tempSleepData.setSnNo(snNo);
                tempSleepData.setWatchCode(deviceCode);
                sleepDataList.add(tempSleepData);

            }
            if (!sleepDataList.isEmpty()) {
                GreenDaoManager.getInstance().insertTempSleepData(sleepDataList);
            }
        } catch (Exception e) {
            Log.e(TAG, "保存临时睡眠数据失败:" + e.getMessage());
            LogData2File.getInstance().saveLogData("保存临时睡眠数据失败:" + e.getMessage());
        }
    }
}
