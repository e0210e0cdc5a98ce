/*
 * Maps each multi-sport workout record from the watch into a TempMulti row and inserts the whole
 * batch with one call. Times are converted from seconds to milliseconds, an altitude that arrives
 * as an unsigned 32-bit pattern is folded back to a signed value, and the workout type code is
 * offset when the device lacks AGPS support. saveTempMulti does all the work from the fields set
 * in the constructor. On failure it logs to logcat and to the log file and inserts nothing.
 */
package com.pelrorel.watch_app.db;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.temp.temp_multi.TempMulti;
import com.pelrorel.taihe_bluetooth.model.EABleMultiData;
import com.pelrorel.taihe_bluetooth.model.enumeration.MultyType;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.List;

public class SaveTempMulti {
    final String TAG = getClass().getSimpleName();
    List<EABleMultiData> multiList;
    String userId;
    /**
     * Chooses how e_type is encoded: true stores the raw enum value, and false adds 1000 to it.
     */
    boolean isSupportAgps;
    String deviceCode;
    String snNo;

    public SaveTempMulti(List<EABleMultiData> multiList, String userId, boolean isSupportAgps, String deviceCode,
                         String snNo) {
        this.multiList = multiList;
        this.userId = userId;
        this.isSupportAgps = isSupportAgps;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
    }

    public void saveTempMulti() {
        try {
            if (multiList == null || multiList.isEmpty()) {
                return;
            }
            List<TempMulti> multiDataList = new ArrayList<>();
            TempMulti multi;
            long startTime;
            long endTime;
            for (int i = 0; i < multiList.size(); i++) {
                multi = new TempMulti();
                EABleMultiData multiData = multiList.get(i);
                // Begin and end stamps become milliseconds, e.g. 1,000 seconds becomes 1,000,000,
                // and the long literal makes this long arithmetic so large second counts do not
                // wrap.
                startTime = multiData.getBegin_time_stamp() * 1000L;
                endTime = multiData.getEnd_time_stamp() * 1000L;
                multi.setSteps(multiData.getSteps());
                multi.setDistance(multiData.getDistance());
                float altivoltage = multiData.getAverage_altitude();
                // values above the signed 32-bit range are treated as wrapped negatives
                if (altivoltage > 2147483647) {
                    // Subtracting 2^32 moves the upper half below zero: a reading just below 2^32
                    // becomes a small negative altitude, and one just above 2^31 lands near -2^31.
                    // At this magnitude float spacing makes the result approximate.
                    altivoltage = altivoltage - 4.2949673E9F;
                }
                multi.setAverage_altitude(altivoltage);
                multi.setAverage_heart_rate(multiData.getAverage_heart_rate());
                multi.setAverage_temperature(multiData.getAverage_temperature());
                multi.setCalorie(multiData.getCalorie());
                multi.setDuration(multiData.getDuration());
                multi.setBegin_time_stamp(startTime);
                multi.setEnd_time_stamp(endTime);
                multi.setTraining_effect_aerobic(multiData.getTraining_effect_aerobic());
                multi.setTraining_effect_anaerobic(multiData.getTraining_effect_anaerobic());
                multi.setTraining_effect_fatconsumption(multiData.getTraining_effect_fatconsumption());
                multi.setTraining_effect_limit(multiData.getTraining_effect_limit());
                multi.setTraining_effect_normal(multiData.getTraining_effect_normal());
                multi.setTraining_effect_warmUp(multiData.getTraining_effect_warmUp());
                multi.setAvg_pace_frequency(multiData.getAverage_step_freq());
                multi.setAvg_pace(multiData.getAverage_pace());
                multi.setAvg_velocity(multiData.getAverage_speed());
                multi.setAverage_stride(multiData.getAverage_stride());
                multi.setAverage_heart_rate_max(multiData.getAverage_heart_rate_max());
                multi.setAverage_heart_rate_min(multiData.getAverage_heart_rate_min());
                multi.setSupport_gps(multiData.getSupport_gps());
                multi.setUserId(userId);
                multi.setSnNo(snNo);
                multi.setWatchCode(deviceCode);
                // A null type throws at getValue below, and the catch then skips the whole batch.
                MultyType multyType = multiData.getE_type();
                if (isSupportAgps) {
                    multi.setE_type(multyType.getValue());
                } else {
                    // Without AGPS support the code is shifted by 1000, e.g. enum value 5 is
                    // stored as 1005.
                    multi.setE_type(multyType.getValue() + 1 * 1000);
                }
                multiDataList.add(multi);
            }
            if (!multiDataList.isEmpty()) {
                // The full batch is serialized to JSON and logged before the insert, so this cost
                // grows with the batch size.
                Log.e(TAG, "保存运动数据:" + JSONObject.toJSONString(multiDataList));
                GreenDaoManager.getInstance().insertTempMultiData(multiDataList);
            }
        } catch (Exception e) {
            // Only the exception message is kept, in both logcat and the log file; the stack trace
            // is not recorded.
            Log.e(TAG, "保存临时多运动时出现错误:" + e.getMessage());
            LogData2File.getInstance().saveLogData("保存临时多运动时出现错误:" + e.getMessage());
        }
    }
}
