/*
 * Turns stress samples from a watch into one PressDataCache record per local calendar day, merges
 * them with the stored records for those days, and inserts the whole batch. collateRawData sorts
 * the samples, buckets them by local midnight, and keeps one value and level per timestamp.
 * saveData fetches the stored records by day key and appends any stored samples the new data
 * lacks. It also joins serial numbers, watch codes and user ids as comma-separated lists, then
 * logs the batch as JSON before writing it. The joined-list test is SaveSpo2Data.containsEntry.
 */
package com.pelrorel.watch_app.db;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.pressure.PressData;
import com.common.lib.green_db.pressure.PressDataCache;
import com.pelrorel.taihe_bluetooth.model.EABleStressData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SaveStressData {

    final String TAG = this.getClass().getSimpleName();
    /**
     * Sorted in place by collateRawData, which reorders the caller's list.
     */
    List<EABleStressData> pressureList;
    String userId;
    String deviceCode;
    String snNo;
    /**
     * Replaced for every sample in collateRawData; it holds no meaningful state between calls.
     */
    Calendar calendar;
    /**
     * True unless userId contains "tourist_id". It sets the isSync flag of new day records and the
     * sync flag of new samples, and when false, saveData copies the stored record's sync value.
     */
    boolean isNeed;

    public SaveStressData(List<EABleStressData> pressureList, String userId, String deviceCode, String snNo) {
        this.pressureList = pressureList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        // A null userId throws NullPointerException here.
        if(!userId.contains("tourist_id")){
            isNeed = true;
        }
    }

    /**
     * Builds the day records without any database access; returns null for a null or empty input,
     * and otherwise every record holds at least one sample.
     */
    private List<PressDataCache> collateRawData() {
        if (pressureList == null || pressureList.isEmpty()) {
            return null;
        }
        // The natural order of EABleStressData decides which sample survives when two share a
        // timestamp.
        Collections.sort(pressureList);
        long timeStamp = 0L;
        List<PressDataCache> data = new ArrayList<>();
        for (int i = 0; i < pressureList.size(); i++) {
            timeStamp = pressureList.get(i).getTime_stamp();
            // Seconds to milliseconds; the millisecond field is therefore zero, so only hour,
            // minute and second need clearing for the day key.
            timeStamp = timeStamp * 1000L;
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeStamp);
            // Example: a sample at local 09:12:45 maps to that day's local midnight, and all
            // samples of that day share one PressDataCache.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long secondTime = calendar.getTimeInMillis();
            PressDataCache temp = null;
            // Linear search for a day record already built in this call.
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).getTime_stamp() == secondTime) {
                    temp = data.get(j);
                    break;
                }
            }
            if(temp == null){
                temp = new PressDataCache();
                temp.setTime_stamp(secondTime);
                temp.setUserId(userId);
                temp.setIsSync(isNeed);
                temp.setWatchCode(deviceCode);
                temp.setSnNo(snNo);
                data.add(temp);
                Log.i(TAG,"直接添加压力记录");
            }
            List<PressData> tempList = temp.getDataList();
            // A day record created above has no samples yet, so this one starts its list and the
            // duplicate check is skipped.
            if (tempList == null || tempList.isEmpty()) {
                PressData newPressData = new PressData();
                newPressData.setCurrentTime(timeStamp);
                newPressData.setPress_value(pressureList.get(i).getStess_value());
                // The level stored is the numeric value of the sample's type enum, not its name.
                newPressData.setLevel(pressureList.get(i).getE_type().getValue());
                newPressData.setSync(isNeed);
                newPressData.setUserId(userId);
                newPressData.setWatchCode(deviceCode);
                newPressData.setSnNo(snNo);
                List<PressData> tt = new ArrayList<>();
                tt.add(newPressData);
                temp.setDataList(tt);
                Log.e(TAG, "直接添加压力具体测量数据");
                continue;
            }
            PressData timeTemp = null;
            // A sample whose millisecond time already exists in the day is dropped, so the earlier
            // one in sorted order is kept.
            for (int m = 0; m < tempList.size(); m++) {
                if (tempList.get(m).getCurrentTime() == timeStamp) {
                    timeTemp = tempList.get(m);
                    break;
                }
            }
            if (timeTemp == null) {
                PressData newPressData = new PressData();
                newPressData.setCurrentTime(timeStamp);
                newPressData.setPress_value(pressureList.get(i).getStess_value());
                newPressData.setLevel(pressureList.get(i).getE_type().getValue());
                newPressData.setSync(isNeed);
                newPressData.setUserId(userId);
                newPressData.setWatchCode(deviceCode);
                newPressData.setSnNo(snNo);
                tempList.add(newPressData);
                temp.setDataList(tempList);
                Log.e(TAG, "压力不存在相关的测量数据,添加数据");
            }
        }

        return data;
    }

    /**
     * Merges with stored records and writes the batch; exceptions are logged and swallowed, so
     * nothing reaches the caller.
     */
    public void saveData() {
        try {
            List<PressDataCache> data = collateRawData();
            if (data == null || data.isEmpty()) {
                return;
            }
            List<Long> tempSecondList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                PressDataCache temp = data.get(i);
                tempSecondList.add(temp.getTime_stamp());
            }
            // Null or empty when no stored day matches, and then the new records are written
            // unchanged.
            List<PressDataCache> historyList = queryRecordById(tempSecondList);
            if (historyList != null && !historyList.isEmpty()) {
                for (int i = 0; i < data.size(); i++) {
                    PressDataCache temp = data.get(i);

                    PressDataCache history = null;
                    for (int j = 0; j < historyList.size(); j++) {
                        if (temp.getTime_stamp() == historyList.get(j).getTime_stamp()) {
                            history = historyList.get(j);
                            break;
                        }
                    }
                    if(history != null){
                        List<PressData> tempList = temp.getDataList();
                        List<PressData> historyChildList = history.getDataList();
                        // A record with no new samples takes over the stored record's samples and
                        // metadata.
                        if (tempList == null || tempList .isEmpty()) {
                            if (historyChildList != null && !historyChildList.isEmpty()){
                                temp.setDataList(historyChildList);
                                temp.setTime_stamp(history.getTime_stamp());
                                temp.setSync(history.isSync());
                                temp.setUserId(history.getUserId());
                                temp.setSnNo(history.getSnNo());
                                temp.setWatchCode(history.getWatchCode());
                                continue;
                            }
                            continue;
                        }else {
                            // Only stored samples whose time is absent from the new list are
                            // appended; for a shared time the new value wins.
                            if(historyChildList != null && !historyChildList .isEmpty()){
                            for (int m = 0; m < historyChildList.size(); m++) {
                                PressData childHistory = historyChildList.get(m);
                                PressData childTemp = null;
                                for (int n = 0; n < tempList.size(); n++) {
                                    if (childHistory.getCurrentTime() == tempList.get(n).getCurrentTime()) {
                                        childTemp = tempList.get(n);
                                        break;
                                    }
                                }
                                if (childTemp == null) {
                                    // This local snNo hides the field and holds the stored
                                    // sample's serial number.
                                    String snNo = childHistory.getSnNo();
                                    String watchCode = childHistory.getWatchCode();
                                    String tempSnNo = temp.getSnNo();
                                    String tempWatchCode = temp.getWatchCode();
                                    // An empty serial is replaced outright; a non-empty one gains
                                    // the stored serial only if it is not already listed, for
                                    // example "S1" becomes "S1,S2".
                                    if (TextUtils.isEmpty(tempSnNo)){
                                        temp.setSnNo(snNo);
                                    }else if(!TextUtils.isEmpty(snNo)){
                                        // This looks for an exact entry in the joined list. An
                                        // sn that is already listed is not appended.
                                        if(!SaveSpo2Data.containsEntry(tempSnNo, snNo)){
                                            tempSnNo = tempSnNo + "," +snNo;
                                            temp.setSnNo(tempSnNo);
                                        }
                                    }
                                    if (TextUtils.isEmpty(tempWatchCode)){
                                        temp.setWatchCode(watchCode);
                                    }else if(!TextUtils.isEmpty(watchCode)){
                                        if(!SaveSpo2Data.containsEntry(tempWatchCode, watchCode)){
                                            tempWatchCode = tempWatchCode + "," +watchCode;
                                            temp.setWatchCode(tempWatchCode);
                                        }
                                    }
                                    tempList.add(childHistory);
                                    // Keeps the merged list in PressData's natural order after
                                    // each append.
                                    Collections.sort(tempList);
                                    // Guest saves keep the stored record's sync flag.
                                    if(!isNeed){
                                        temp.setSync(history.isSync());
                                    }
                                    String historyUserId = history.getUserId();
                                    // Example: stored "u1" with current "u2" becomes "u1,u2";
                                    // stored "u1,u2" with current "u1" stays "u1,u2".
                                    if (!TextUtils.isEmpty(historyUserId) && SaveSpo2Data.containsEntry(historyUserId, userId)){
                                        temp.setUserId(historyUserId);
                                    }else {
                                        temp.setUserId(historyUserId + "," + userId);
                                    }
                                    temp.setDataList(tempList);
                                    // These continues only advance their loops, so every stored
                                    // sample of every matched day is visited.
                                    continue;
                                }
                                continue;
                            }
                            continue;
                        }
                        continue;
                        }
                    }

                }
            }
            // Logs the whole merged batch as JSON, so its size grows with the number of samples.
            Log.e(TAG, "保存的压力数据:" + JSONObject.toJSONString(data));
            // Every day record is passed, whether or not it matched a stored one.
            GreenDaoManager.getInstance().insertBatchPressureData(data);
        } catch (Exception ex) {
            // The error goes to logcat and the log file and is then swallowed.
            Log.i(TAG, "保存压力数据时出现错误:" + ex.getMessage());
            LogData2File.getInstance().saveLogData("保存压力数据时出现错误:"+ex.getMessage());
        }
    }

    /**
     * Returns null for a null or empty key list; otherwise it queries by day keys, passing null as
     * the first and third arguments.
     */
    private List<PressDataCache> queryRecordById(List<Long> tempTimeList) {
        if (tempTimeList != null && !tempTimeList.isEmpty())
            return GreenDaoManager.getInstance().batchQueryPressure(null, tempTimeList, null);
        return null;
    }
}
