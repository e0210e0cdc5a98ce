/*
 * Copies each GPS point from the watch into its own TempGpsDataCache row. It converts the time
 * from seconds to milliseconds, keeps latitude and longitude as given, tags the row with user,
 * serial and device, and inserts all rows in one batch. Points are not sorted, merged or
 * deduplicated.
 */
package com.pelrorel.watch_app.db;

import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.temp.temp_gps.TempGpsDataCache;
import com.pelrorel.taihe_bluetooth.model.EABleGpsData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.List;

public class SaveTempGps {
    final String TAG = this.getClass().getSimpleName();

    List<EABleGpsData> gpsList;
    String userId;
    String deviceCode;
    String snNo;
    public SaveTempGps(List<EABleGpsData> gpsList, String userId, String deviceCode, String snNo) {
        this.gpsList = gpsList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
    }

    /**
     * Does nothing for a null or empty list; any exception is logged to logcat and the log file
     * and then swallowed.
     */
    public void saveTempGps(){
        try {
            if(gpsList==null || gpsList.isEmpty())
                return;
            List<TempGpsDataCache> data = new ArrayList<>();
            for (int i = 0; i < gpsList.size(); i++) {
                TempGpsDataCache temp = new TempGpsDataCache();
                // Seconds to milliseconds; the value is stored as the point's start time.
                temp.setStart_time(gpsList.get(i).getTime_stamp()*1000L);
                temp.setLatitude(gpsList.get(i).getLatitude());
                temp.setLongitude(gpsList.get(i).getLongitude());
                temp.setUserId(userId);
                temp.setSnNo(snNo);
                temp.setWatchCode(deviceCode);
                data.add(temp);
            }
            // The list is non-empty whenever the loop ran, so the insert always runs here.
            if(!data.isEmpty()){
                GreenDaoManager.getInstance().insertTempGpsData(data);
            }
        }catch (Exception ex){
            Log.e(TAG, "保存临时GPS数据时出现错误:"+ex.getMessage() );
            LogData2File.getInstance().saveLogData("保存临时GPS数据时出现错误:"+ex.getMessage());
        }

    }
}
