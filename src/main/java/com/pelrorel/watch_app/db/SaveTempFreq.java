/*
 * Copies each step-frequency sample from the watch into its own TempStepFreqDataCache row. It
 * converts the time from seconds to milliseconds and attaches the user id, serial and device code,
 * then inserts all rows in one call. There is no sorting, grouping or duplicate check, so repeated
 * times become repeated rows.
 */
package com.pelrorel.watch_app.db;

import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.temp.temp_step_freq.TempStepFreqDataCache;
import com.pelrorel.taihe_bluetooth.model.EABleStepData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.List;

public class SaveTempFreq {
    final String TAG = this.getClass().getSimpleName();
    List<EABleStepData> stepFreqList;
    String userId;
    String deviceCode;
    String snNo;
    public SaveTempFreq(List<EABleStepData> stepFreqList, String userId, String deviceCode,String snNo) {
        this.stepFreqList = stepFreqList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
    }

    /**
     * Returns early for a null or empty list; failures are written to logcat and the log file and
     * then swallowed.
     */
    public void saveTempFreq(){
        try {
            if (stepFreqList==null || stepFreqList.isEmpty()){
                return;
            }
            List<TempStepFreqDataCache> data = new ArrayList<>();
            for (int i = 0; i < stepFreqList.size(); i++) {
                TempStepFreqDataCache temp = new TempStepFreqDataCache();
                // The sample's second-based time becomes the row's start time in milliseconds.
                temp.setStartTime(stepFreqList.get(i).getTime_stamp()*1000L);
                temp.setStepFreq(stepFreqList.get(i).getStep_freq_value());
                temp.setUserId(userId);
                temp.setSnNo(snNo);
                temp.setWatchCode(deviceCode);
                data.add(temp);
            }
            // Only reachable with a non-empty input, so this check always passes.
            if (!data.isEmpty()){
                GreenDaoManager.getInstance().insertTempStepData(data);
            }
        }catch (Exception ex){
            Log.e(TAG, "保存临时步频数据失败:"+ex.getMessage() );
            LogData2File.getInstance().saveLogData("保存临时步频数据失败:"+ex.getMessage());
        }

    }
}
