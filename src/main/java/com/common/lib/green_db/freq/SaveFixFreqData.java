/*
 * Saves a batch of per-day step-frequency caches, first merging each one with any stored row that
 * has the same start time. It queries stored rows by the batch's start times. For each match it
 * either copies in stored readings missing from the incoming list, or adopts the stored row's
 * contents when the incoming list is empty. The whole incoming list is then written with
 * insertBatchFreqData, and any exception is logged and swallowed.
 */
package com.common.lib.green_db.freq;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 保存会自动判断修复传过来的数据
 */
public class SaveFixFreqData {

    final String TAG = getClass().getSimpleName();
    /**
     * The caches are changed in place during saveData, so the caller's objects hold the merged
     * state afterwards.
     */
    List<StepFreqDataCache> originalList;

    public SaveFixFreqData(List<StepFreqDataCache> originalList) {
        this.originalList = originalList;
    }

    public void saveData() {
        try {
            // A null or empty batch returns before any query, log or insert.
            if (originalList == null || originalList.isEmpty()) return;
            List<Long> list = new ArrayList<>();
            for (int k = 0; k < originalList.size(); k++) {
                list.add(originalList.get(k).getStartTime());
            }

            //检测查询出来是否为空,为空则直接保存
            if (!list.isEmpty()) {
                // Queries stored rows whose start time matches any incoming start time. If none
                // match, the batch is inserted exactly as given.
                List<StepFreqDataCache> stepFreqDataCaches = GreenDaoManager.getInstance().batchQueryFreq(null, list);//查询数据库是否有重复的数据
                if (stepFreqDataCaches != null && !stepFreqDataCaches.isEmpty()) {
                    for (int i = 0; i < originalList.size(); i++) {
                        StepFreqDataCache dataCache = originalList.get(i);
                        StepFreqDataCache oldCache = null;
                        for (int j = 0; j < stepFreqDataCaches.size(); j++) {
                            // Only the first stored row with an equal start time is used for each
                            // incoming cache.
                            if (dataCache.getStartTime() == stepFreqDataCaches.get(j).getStartTime()) {
                                oldCache = stepFreqDataCaches.get(j);
                                break;
                            }
                        }
                        if (oldCache != null) {
                            Log.e(TAG, "已经保存的数据:"+JSONObject.toJSONString(oldCache));
                            List<StepFreqData> list1 = dataCache.getDataList();
                            List<StepFreqData> oldList = oldCache.getDataList();
                            // Incoming cache has readings: each stored reading whose currentTime
                            // is absent from the incoming list is appended, so readings from both
                            // sides survive and incoming values win on equal times.
                            if (list1 != null && !list1.isEmpty()) {
                                if (oldList != null && !oldList.isEmpty()) {
                                    for (int j = 0; j < oldList.size(); j++) {
                                        StepFreqData newItem = oldList.get(j);
                                        // Stored readings without an sn number take sn and watch
                                        // code from their stored row before being merged, so the
                                        // merged identity strings are filled in.
                                        if (TextUtils.isEmpty(newItem.getSnNo())) {
                                            newItem.setSnNo(oldCache.getSnNo());
                                            newItem.setWatchCode(oldCache.getWatchCode());
                                        }
                                        StepFreqData stepFreqData = null;
                                        for (int k = 0; k < list1.size(); k++) {
                                            if (newItem.getCurrentTime() == list1.get(k).getCurrentTime()) {
                                                stepFreqData = list1.get(k);
                                                break;
                                            }
                                        }
                                        if (stepFreqData == null) {
                                            //需要保存该数据
                                            String snNo = newItem.getSnNo();
                                            String watchCode = newItem.getWatchCode();
                                            String userId = newItem.getUserId();
                                            String olduserId = dataCache.getUserId();
                                            String oldsnNo = dataCache.getSnNo();
                                            String oldWatchCode = dataCache.getWatchCode();
                                            // Merges identity into comma-joined lists: an empty
                                            // field takes the reading's value, otherwise the value
                                            // is appended only when it is not already a whole
                                            // entry. "S1" plus "S2" gives "S1,S2".
                                            if (TextUtils.isEmpty(oldsnNo)) {
                                                dataCache.setSnNo(snNo);
                                            } else if (!TextUtils.isEmpty(snNo) && !("," + oldsnNo + ",").contains("," + snNo + ",")) {
                                                dataCache.setSnNo(oldsnNo + "," + snNo);
                                            }
                                            if (TextUtils.isEmpty(oldWatchCode)) {
                                                dataCache.setWatchCode(watchCode);
                                            } else if (!TextUtils.isEmpty(watchCode) && !("," + oldWatchCode + ",").contains("," + watchCode + ",")) {
                                                dataCache.setWatchCode(oldWatchCode + "," + watchCode);
                                            }
                                            if (TextUtils.isEmpty(olduserId)) {
                                                dataCache.setUserId(userId);
                                            } else if (!TextUtils.isEmpty(userId) && !("," + olduserId + ",").contains("," + userId + ",")) {
                                                dataCache.setUserId(dataCache.getUserId() + "," + userId);
                                            }
                                            // Re-sorts by StepFreqData's natural order after every
                                            // append, so the list stays ordered while later stored
                                            // readings are checked against it.
                                            list1.add(newItem);
                                            Collections.sort(list1);
                                            dataCache.setDataList(list1);
                                            dataCache.setFlag("1");
                                            // An incoming isNewSync of "1" is kept; any other
                                            // value is replaced by the stored row's value.
                                            if (!"1".equalsIgnoreCase(dataCache.getIsNewSync())) {
                                                dataCache.setIsNewSync(oldCache.getIsNewSync());
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Incoming cache has no readings: it takes over the stored row's
                                // readings and identity wholesale. If the stored row is empty too,
                                // it is saved unchanged.
                                if (oldList != null && !oldList.isEmpty()) {
                                    dataCache.setDataList(oldList);
                                    dataCache.setUserId(oldCache.getUserId());
                                    dataCache.setIsNewSync(oldCache.getIsNewSync());
                                    dataCache.setStartTime(oldCache.getStartTime());
                                    dataCache.setSnNo(oldCache.getSnNo());
                                    dataCache.setWatchCode(oldCache.getWatchCode());
                                    dataCache.setFlag("1");
                                }
                            }
                        }
                    }
                }
            }
            // Logs the final merged batch before the insert, so the written content can be traced.
            LogData2File.getInstance().saveLogData("转换之后最终保存的步频数据:"+JSONArray.toJSONString(originalList.toArray()));
            // Writes every incoming cache, merged or not, in one batch call.
            GreenDaoManager.getInstance().insertBatchFreqData(originalList);
        } catch (Exception e) {
            // Any failure during the query, merge or insert only logs its message. Nothing is
            // rethrown, so the caller cannot tell that the save did not complete.
            Log.e(TAG, "上传时整理保存出现错误:" + e.getMessage());
        }
    }
}
