/*
 * Stores one resting heart rate per local day from readings received from the watch. saveData
 * converts each reading's second-based timestamp to milliseconds and truncates it to local
 * midnight. It keeps only the first reading seen for each day and passes the resulting
 * RestingRateCache list to GreenDaoManager in one batch.
 */
package com.pelrorel.watch_app.db;

import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.resting.RestingRateCache;
import com.pelrorel.taihe_bluetooth.model.EABleRestingRateData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SaveRestingHeart {
    final String TAG = getClass().getSimpleName();

    List<EABleRestingRateData> restingList;
    String userId;
    String deviceCode;
    String snNo;
    /**
     * True unless userId contains tourist_id; a null userId makes the constructor throw
     * NullPointerException.
     */
    boolean needSync;
    Calendar calendar;

    public SaveRestingHeart(List<EABleRestingRateData> list, String userId, String deviceCode, String snNo) {
        this.restingList = list;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        if (!userId.contains("tourist_id")) {
            needSync = true;
        }
    }

    public void saveData() {
        try {
            if (restingList == null || restingList.isEmpty()) {
                return;
            }
            List<RestingRateCache> list = new ArrayList<>();
            for (int i = 0; i < restingList.size(); i++) {
                EABleRestingRateData temp = restingList.get(i);
                // Seconds times 1000L gives milliseconds in long arithmetic.
                long timeSt = temp.getTime_stamp() * 1000L;

                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeSt);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                // Every field below the day, milliseconds included, is zeroed, so all readings of
                // one local day get exactly the same key.
                calendar.set(Calendar.MILLISECOND, 0);
                long currentDayTimeStamp = calendar.getTimeInMillis();

                RestingRateCache restingRateCache = null;
                for (int k = 0; k < list.size(); k++) {
                    if (list.get(k).getTime_stamp() == currentDayTimeStamp) {
                        restingRateCache = list.get(k);
                        break;
                    }
                }
                // Only the first reading for a day in list order creates the record. The list is
                // not sorted here, so later readings of the same day are ignored whatever their
                // time.
                if (restingRateCache == null) {
                    restingRateCache = new RestingRateCache();
                    restingRateCache.setTime_stamp(currentDayTimeStamp);
                    restingRateCache.setSync(needSync);
                    restingRateCache.setUserId(userId);
                    restingRateCache.setSnNo(snNo);
                    restingRateCache.setWatchCode(deviceCode);
                    restingRateCache.setHeartRate(temp.getHr_value());
                    list.add(restingRateCache);
                }
            }
            if (!list.isEmpty()) {
                //保存数据
                GreenDaoManager.getInstance().insertBatchRestingData(list);
            }
        } catch (Exception e) {
            // Errors go to Logcat and the LogData2File log and are not rethrown, so callers cannot
            // tell a failed save from a successful one.
            Log.e(TAG, "保存静息心率时出错:" + e.getMessage());
            LogData2File.getInstance().saveLogData("保存静息心率时出错:" + e.getMessage());
        }
    }
}
