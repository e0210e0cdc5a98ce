/*
 * Migrates every stored old-format step-frequency cache into one cache per calendar day. It reads
 * all old rows through GreenDaoManager and buckets each StepFreqData by the local midnight of its
 * currentTime, skipping readings whose currentTime is already in that day's bucket. Sn number,
 * watch code and user come from the old row or, failing that, from the first MultiDataCache in its
 * time range. Each day is then built into a new StepFreqDataCache and handed to SaveFixFreqData,
 * which merges it with rows already stored. The old rows are deleted only when at least one
 * reading was bucketed.
 */
package com.common.lib.green_db.freq;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.multi.MultiDataCache;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 将旧的步频数据转换成新的存储数据格式
 */

public class ConvertFreq2NewStructure {


    /**
     * Log tag taken from the runtime class name.
     */
    final String TAG = getClass().getSimpleName();

    /**
     * 查询出所有旧的数据
     */
    private List<StepFreqDataCache> queryAllOldData() {
        return GreenDaoManager.getInstance().queryOldFreqData();
    }


    /**
     * 将数据部分转换成新的数据格式
     */
    public void convertStructure() {
        // When nothing is found, only a log line is written and no rows are saved or deleted.
        List<StepFreqDataCache> oldData = queryAllOldData();
        if (oldData != null && !oldData.isEmpty()) {
            // Key is the local midnight in milliseconds; value is that day's readings with
            // duplicate currentTime values left out.
            Map<Long, List<StepFreqData>> newDataMap = new HashMap<>();
            Log.e(TAG, "转换旧的步频数据");
            for (StepFreqDataCache oldItem : oldData) {
                if (oldItem == null) {
                    continue;
                }
                List<StepFreqData> oldDatas = oldItem.getDataList();
                if (oldDatas != null && !oldDatas.isEmpty()) {
                    Log.e(TAG, "查询出来的旧的数据:"+JSONObject.toJSONString(oldItem));
                    int size = oldDatas.size();
                    for (int i = 0; i < size; i++) {
                        StepFreqData itemData = oldDatas.get(i);
                        // Truncates the reading time to midnight in the device's default time
                        // zone. A reading at 14:30 on a given day maps to 00:00:00.000 of that
                        // same day.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(itemData.getCurrentTime());
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        long day = calendar.getTimeInMillis();
                        if (!newDataMap.keySet().contains(day)) {
                            List<StepFreqData> list = new ArrayList<>();
                            newDataMap.put(day, list);
                        }
                        // The null check below cannot trigger after the insert above, but it keeps
                        // newItem non-null either way.
                        List<StepFreqData> newItem = newDataMap.get(day);
                        if (newItem == null) {
                            newItem = new ArrayList<>();
                            newDataMap.put(day,newItem);
                        }
                        // Linear scan, so the first reading seen for a given currentTime wins and
                        // later duplicates, even from other old rows, are dropped.
                        boolean contain = false;
                        for (int j = 0; j < newItem.size(); j++) {
                            if (itemData.getCurrentTime() == newItem.get(j).getCurrentTime()) {
                                contain = true;
                                break;
                            }
                        }
                        if (!contain) {
                            // The old row has no sn number, so it borrows sn, watch code and user
                            // from the first multi-data row covering the same start–end range. It
                            // writes them back onto the old row too, so later readings of the same
                            // row take the else branch.
                            if (TextUtils.isEmpty(oldItem.getSnNo())) {
                                List<MultiDataCache> multiDataCaches = GreenDaoManager.getInstance().queryMultiById(oldItem.getStartTime(), oldItem.getEndTime());
                                if (multiDataCaches != null && !multiDataCaches.isEmpty()) {
                                    oldItem.setSnNo(multiDataCaches.get(0).getSnNo());
                                    oldItem.setWatchCode(multiDataCaches.get(0).getWatchCode());
                                    oldItem.setUserId(multiDataCaches.get(0).getUserId());
                                    itemData.setSnNo(multiDataCaches.get(0).getSnNo());
                                    itemData.setWatchCode(multiDataCaches.get(0).getWatchCode());
                                    itemData.setUserId(multiDataCaches.get(0).getUserId());
                                    // Only readings whose identity was filled in are marked
                                    // synced. If no multi-data row exists, the reading is still
                                    // kept, with its own fields and sync flag unchanged.
                                    itemData.setSync(true);
                                }
                            } else {
                                itemData.setSnNo(oldItem.getSnNo());
                                itemData.setWatchCode(oldItem.getWatchCode());
                                itemData.setUserId(oldItem.getUserId());
                                itemData.setSync(true);
                            }
                            // The reading object is reused, not copied, so it is the same instance
                            // the old row held.
                            newItem.add(itemData);
                        }
                    }
                }
            }
            // Old rows are deleted only inside this branch, so if every old row had an empty data
            // list, nothing is deleted.
            if (!newDataMap.isEmpty()) {
                List<StepFreqDataCache> saveData = new ArrayList<>();
                Set<Long> iterator = newDataMap.keySet();
                for (Long key: iterator) {
                    List<StepFreqData> list = newDataMap.get(key);
                    if (list != null && !list.isEmpty()) {
                        StepFreqDataCache newItem = new StepFreqDataCache();
                        // Flag "1" marks the row as the new one-per-day layout; isNewSync is also
                        // set to "1" while the row-level sync flag starts false.
                        newItem.setFlag("1");//是否已经是新的数据结构
                        newItem.setIsNewSync("1");
                        newItem.setStartTime(key);
                        newItem.setDataList(list);
                        newItem.setSync(false);//是否已同步过
                        // End time is the next midnight minus 1 ms. For a key M on a 24-hour day,
                        // end = M + 86,400,000 − 1. Calendar.add keeps this correct on
                        // daylight-saving days.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(key);
                        calendar.add(Calendar.DATE,1);
                        newItem.setEndTime(calendar.getTimeInMillis()-1);//以当天结束前一毫秒作为结束时间
                        // Builds comma-joined lists of distinct sn numbers, watch codes and users.
                        // A value already a whole entry of the joined string is not appended
                        // again, e.g. "A1" then "A1" stays "A1", while "A1" then "B2" becomes
                        // "A1,B2".
                        for (StepFreqData itemData: list) {
                            if (TextUtils.isEmpty(newItem.getSnNo())) {
                                newItem.setSnNo(itemData.getSnNo());
                            } else {
                                String snNo = newItem.getSnNo();
                                if (itemData.getSnNo() != null && !("," + snNo + ",").contains("," + itemData.getSnNo() + ",")) {
                                    snNo = newItem.getSnNo()+","+itemData.getSnNo();
                                    newItem.setSnNo(snNo);
                                }
                            }
                            if (TextUtils.isEmpty(newItem.getWatchCode())) {
                                newItem.setWatchCode(itemData.getWatchCode());
                            } else {
                                String watchcode = newItem.getWatchCode();
                                if (itemData.getWatchCode() != null && !("," + watchcode + ",").contains("," + itemData.getWatchCode() + ",")) {
                                    watchcode = newItem.getWatchCode()+","+itemData.getWatchCode();
                                    newItem.setWatchCode(watchcode);
                                }
                            }
                            if (TextUtils.isEmpty(newItem.getUserId())) {
                                newItem.setUserId(itemData.getUserId());
                            } else {
                                String userId = newItem.getUserId();
                                if (itemData.getUserId() != null && !("," + userId + ",").contains("," + itemData.getUserId() + ",")) {
                                    newItem.setUserId(newItem.getUserId()+","+itemData.getUserId());
                                }
                            }
                        }
                        Log.e(TAG, "转换出来的新数据:" + JSONObject.toJSONString(newItem));
                        LogData2File.getInstance().saveLogData("步频转换出来的新数据:" + JSONObject.toJSONString(newItem));
                        saveData.add(newItem);
                    }
                }
                // SaveFixFreqData merges each day with any stored row of the same start time
                // before inserting. The old rows are then removed on the next line, even when
                // saveData caught an error.
                if (!saveData.isEmpty()) {
                    SaveFixFreqData saveFixFreqData = new SaveFixFreqData(saveData);
                    saveFixFreqData.saveData();
                }
                //删除旧的数据
                GreenDaoManager.getInstance().deleteOldFreqData(oldData);
            }
        } else {
            // Reached when the old-data query returns null or an empty list.
            Log.e(TAG, "没有旧的步频数据需要转换");
        }
    }
}
