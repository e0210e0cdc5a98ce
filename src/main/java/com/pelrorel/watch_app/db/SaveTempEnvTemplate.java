/*
 * Copies each environment-temperature sample from the watch into its own TempEnvDataCache row,
 * converting the time from seconds to milliseconds and tagging it with user, serial and device.
 * The rows go to the database in one batch. Samples are not sorted, grouped or deduplicated.
 * blueName is stored in the constructor but not written to the rows.
 */
package com.pelrorel.watch_app.db;

import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.temp.temp_env.TempEnvDataCache;
import com.pelrorel.taihe_bluetooth.model.EABleEnvirTemplate;

import java.util.ArrayList;
import java.util.List;

public class SaveTempEnvTemplate {
    private final  String TAG = this.getClass().getSimpleName();
    List<EABleEnvirTemplate> temperatureList;
    String blueName;
    String deviceCode;
    String snNo;
    String userId;

    public SaveTempEnvTemplate(List<EABleEnvirTemplate> temperatureList, String blueName,
                               String deviceCode, String snNo, String userId) {
        this.temperatureList = temperatureList;
        this.blueName = blueName;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        this.userId = userId;
    }

    /**
     * Does nothing for a null or empty list; any exception is logged with its stack trace and not
     * rethrown.
     */
    public void saveEnvTemplate(){
        try {
            if(temperatureList==null || temperatureList.isEmpty())
                return;
            List<TempEnvDataCache> data = new ArrayList<>();
            for (int i = 0; i < temperatureList.size(); i++) {
                TempEnvDataCache temp = new TempEnvDataCache();
                // Device time is in seconds; for example 1000 becomes 1000000 milliseconds.
                temp.setTime_stamp(temperatureList.get(i).getTime_stamp()*1000L);
                temp.setEnvironmentTemp(temperatureList.get(i).getEnvironmentTemp());
                temp.setUserId(userId);
                temp.setSnNo(snNo);
                temp.setWatchCode(deviceCode);
                data.add(temp);
            }
            // Always true once the loop has run over a non-empty input.
            if(!data.isEmpty()){
                GreenDaoManager.getInstance().insertBatchTempEnvData(data);
            }
        }catch (Exception ex){
            Log.e(TAG, "saveEnvTemplate failed", ex);
        }

    }
}
