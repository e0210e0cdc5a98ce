/*
 * Turns blood-oxygen samples read from a watch into one BloodOxygenCache record per local calendar
 * day and stores them in a single batch. collateRawData sorts the samples, groups them by day and
 * drops any repeated timestamp. saveData then loads the stored records for those same day keys. It
 * merges the stored samples, serial numbers, watch codes and user ids into the new records, and
 * hands every record to GreenDaoManager. The constructor's isNeed flag follows each record and
 * sample through both steps.
 */
package com.pelrorel.watch_app.db;

import android.text.TextUtils;
import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.oxygen.BloodData;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.pelrorel.taihe_bluetooth.model.EABleBloodOxygen;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SaveSpo2Data {

    final String TAG = this.getClass().getSimpleName();
    /**
     * Sorted in place by collateRawData, so the caller's list is reordered as a side effect.
     */
    List<EABleBloodOxygen> oxygenList;
    String userId;
    String deviceCode;
    String snNo;
    /**
     * True unless userId contains "tourist_id". It becomes the sync flag of every new day record
     * and sample, and when false, saveData copies the stored record's isSync value.
     */
    boolean isNeed;
    /**
     * Scratch value that collateRawData replaces for every sample; after it returns it holds the
     * last sample's day.
     */
    Calendar calendar;
    public SaveSpo2Data(List<EABleBloodOxygen> oxygenList, String userId, String deviceCode,String snNo) {
        this.oxygenList = oxygenList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        // userId must be non-null, since a null id throws NullPointerException here; guest ids
        // leave isNeed false.
        if(!userId.contains("tourist_id")){
            isNeed = true;
        }
    }

    /**
     * Groups the samples into day records without touching the database; returns null for a null
     * or empty input, otherwise a list in which every record has at least one sample.
     */
    private List<BloodOxygenCache> collateRawData() {
        if (oxygenList == null || oxygenList.isEmpty()) {
            return null;
        }
        // Uses EABleBloodOxygen's natural order, which also decides which of two samples with the
        // same time is kept below.
        Collections.sort(oxygenList);
        long timeStamp = 0L;
        List<BloodOxygenCache> data = new ArrayList<>();
        for (int i = 0; i < oxygenList.size(); i++) {
            timeStamp = oxygenList.get(i).getTime_stamp();
            // Device times are in seconds, so the product in milliseconds already has a zero
            // millisecond field and only hour, minute and second need clearing.
            timeStamp = timeStamp * 1000L;
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeStamp);
            // Day key: a sample at local 14:35:20 becomes local midnight of that same day, so
            // every sample from that day maps to one record.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long secondTime = calendar.getTimeInMillis();
            BloodOxygenCache temp = null;
            // Linear search over the day records built so far; a match means this sample joins an
            // existing day.
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).getTime_stamp() == secondTime) {
                    temp = data.get(j);
                    break;
                }
            }
            if(temp == null){
                temp = new BloodOxygenCache();
                temp.setTime_stamp(secondTime);
                temp.setIsSync(true);
                temp.setUserId(userId);
                temp.setSync(isNeed);
                temp.setWatchCode(deviceCode);
                temp.setSnNo(snNo);
                data.add(temp);
                Log.i(TAG,"直接添加血氧记录");
            }
            List<BloodData> tempList = temp.getBloodDataList();
            // A record created just above has no list yet, so the sample starts a new one and the
            // duplicate check is skipped.
            if (tempList == null || tempList.isEmpty()) {
                BloodData newBloodData = new BloodData();
                newBloodData.setCurrentTime(timeStamp);
                newBloodData.setSnNo(snNo);
                newBloodData.setSync(isNeed);
                newBloodData.setWatchCode(deviceCode);
                newBloodData.setUserId(userId);
                newBloodData.setBlood_oxygen_value(oxygenList.get(i).getBlood_oxygen_value());
                List<BloodData> tt = new ArrayList<>();
                tt.add(newBloodData);
                temp.setBloodDataList(tt);
                Log.e(TAG, "直接添加血氧具体测量数据");
                continue;
            }
            BloodData timeTemp = null;
            // Looks for a sample already stored at this exact millisecond; if one is found, the
            // current sample is dropped, so the earlier one in sorted order wins.
            for (int m = 0; m < tempList.size(); m++) {
                if (tempList.get(m).getCurrentTime() == timeStamp) {
                    timeTemp = tempList.get(m);
                    break;
                }
            }
            if (timeTemp == null) {
                BloodData newBloodData = new BloodData();
                newBloodData.setBlood_oxygen_value(oxygenList.get(i).getBlood_oxygen_value());
                newBloodData.setCurrentTime(timeStamp);
                newBloodData.setSnNo(snNo);
                newBloodData.setSync(isNeed);
                newBloodData.setWatchCode(deviceCode);
                newBloodData.setUserId(userId);
                tempList.add(newBloodData);

                temp.setBloodDataList(tempList);
                Log.e(TAG, "血氧不存在相关的测量数据,添加数据");
            }
        }

        return data;
    }

    /**
     * Merges the new day records with the stored ones and inserts the result; nothing is returned
     * and any exception is only logged.
     */
    public void saveData() {
        try {
            List<BloodOxygenCache> data = collateRawData();
            if (data == null || data.isEmpty()) {
                return;
            }
            // Day keys of the new records, used as the lookup keys for the stored records.
            List<Long> tempSecondList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                BloodOxygenCache temp = data.get(i);
                tempSecondList.add(temp.getTime_stamp());
            }
            // Null or empty when nothing is stored yet, in which case the new records are inserted
            // unchanged.
            List<BloodOxygenCache> historyList = queryRecordById(tempSecondList);
            if (historyList != null && !historyList.isEmpty()) {
                for (int i = 0; i < data.size(); i++) {
                    BloodOxygenCache temp = data.get(i);

                    BloodOxygenCache history = null;
                    for (int j = 0; j < historyList.size(); j++) {
                        // Records are matched by exact day-key equality, so the stored key must be
                        // the same local-midnight value.
                        if (temp.getTime_stamp() == historyList.get(j).getTime_stamp()) {
                            history = historyList.get(j);
                            break;
                        }
                    }
                    if(history != null){
                        List<BloodData> tempList = temp.getBloodDataList();
                        List<BloodData> historyChildList = history.getBloodDataList();
                        // With no new samples, the record takes the stored record's samples and
                        // metadata unchanged.
                        if (tempList == null || tempList .isEmpty()) {
                            if (historyChildList != null && !historyChildList.isEmpty()){
                                temp.setBloodDataList(historyChildList);
                                temp.setTime_stamp(history.getTime_stamp());
                                temp.setUserId(history.getUserId());
                                temp.setSync(history.isSync());
                                temp.setSnNo(history.getSnNo());
                                temp.setWatchCode(history.getWatchCode());
                                continue;
                            }
                            continue;
                        }else {
                            // Each stored sample whose time is missing from the new list is
                            // appended; a stored sample with a matching time is discarded and the
                            // new reading kept.
                            if(historyChildList != null && !historyChildList .isEmpty()){
                                for (int m = 0; m < historyChildList.size(); m++) {
                                    BloodData childHistory = historyChildList.get(m);
                                    BloodData childTemp = null;
                                    for (int n = 0; n < tempList.size(); n++) {
                                        if (childHistory.getCurrentTime() == tempList.get(n).getCurrentTime()) {
                                            childTemp = tempList.get(n);
                                            break;
                                        }
                                    }
                                    if (childTemp == null) {
                                        // This local snNo hides the field of the same name; from
                                        // here on it means the stored sample's serial number.
                                        String snNo = childHistory.getSnNo();
                                        String watchCode = childHistory.getWatchCode();
                                        String tempSnNo = temp.getSnNo();
                                        String tempWatchCode = temp.getWatchCode();
                                        // An empty serial on the new record is replaced outright,
                                        // even by an empty stored value.
                                        if (TextUtils.isEmpty(tempSnNo)){
                                            temp.setSnNo(snNo);
                                        }else if(!TextUtils.isEmpty(snNo)){
                                            // This looks for an exact entry in the joined list. An
                                            // sn that is already listed is not appended.
                                            if(!containsEntry(tempSnNo, snNo)){
                                                tempSnNo = tempSnNo + "," +snNo;
                                                temp.setSnNo(tempSnNo);
                                            }
                                        }
                                        // Same joining rule as the serial: "W1" plus "W2" becomes
                                        // "W1,W2", while "W1,W2" plus "W2" stays as it is.
                                        if (TextUtils.isEmpty(tempWatchCode)){
                                            temp.setWatchCode(watchCode);
                                        }else if(!TextUtils.isEmpty(watchCode)){
                                            if(!containsEntry(tempWatchCode, watchCode)){
                                                tempWatchCode = tempWatchCode + "," +watchCode;
                                                temp.setWatchCode(tempWatchCode);
                                            }
                                        }
                                        tempList.add(childHistory);
                                        //排序
                                        Collections.sort(tempList);
                                        String historyUserId = history.getUserId();
                                        // For guest users, isNeed is false and the stored record's
                                        // isSync value is kept.
                                        if(!isNeed){
                                            temp.setIsSync(history.getIsSync());
                                        }
                                        // Example: stored "u1,u2" with current "u2" stays "u1,u2";
                                        // with current "u3" it becomes "u1,u2,u3".
                                        if (!TextUtils.isEmpty(historyUserId) && containsEntry(historyUserId, userId)){
                                            temp.setUserId(historyUserId);
                                        }else {
                                            temp.setUserId(historyUserId + "," + userId);
                                        }
                                        temp.setBloodDataList(tempList);
                                        // Each continue in this block only moves on to the next
                                        // loop step, so every stored sample is checked for every
                                        // matched day.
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
            // Runs only after all merging is done, so an exception raised while merging stops this
            // call before anything is written.
            GreenDaoManager.getInstance().insertBatchOxygenData(data);
        } catch (Exception ex) {
            // The error is written to logcat and to the log file and then swallowed, so the caller
            // cannot tell that the save failed.
            Log.i(TAG, "血氧数据保存是出现错误:" + ex.getMessage());
            LogData2File.getInstance().saveLogData("血氧数据保存是出现错误:"+ex.getMessage());
        }
    }

    /**
     * Splits the comma-joined list and tests each part for exact equality: ("A1,B22", "B2") is
     * false and ("A1,B2", "B2") is true. joined must be non-null, and the callers check it is
     * non-empty first.
     */
    static boolean containsEntry(String joined, String entry) {
        for (String part : joined.split(",")) {
            if (part.equals(entry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a null or empty key list; otherwise it passes the day keys as the second
     * argument to batchQueryOxygen, with null for the first and third.
     */
    private List<BloodOxygenCache> queryRecordById(List<Long> tempTimeList) {
        if (tempTimeList != null && !tempTimeList.isEmpty())
            return GreenDaoManager.getInstance().batchQueryOxygen(null, tempTimeList, null);
        return null;
    }
}
