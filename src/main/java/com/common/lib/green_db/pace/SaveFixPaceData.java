/*
 * Merges day rows about to be saved with rows already stored for the same start times, then writes
 * them all in one batch. saveData collects the start times of originalList and loads the matching
 * stored rows. For each pair it adopts the stored list when the incoming one is empty and keeps
 * the incoming list when nothing is stored. Otherwise it adds to the incoming list every stored
 * point whose time and unit it lacks. Rows in originalList are changed in place and then inserted,
 * so the caller's objects show the merge.
 */
package com.common.lib.green_db.pace;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 配速数据的保存和整理
 */
public class SaveFixPaceData {

    final String TAG = getClass().getSimpleName();

    /**
     * Rows to save; these are the caller's own objects, and saveData modifies them in place before
     * inserting them.
     */
    List<StepPaceDataCache> originalList;

    public SaveFixPaceData(List<StepPaceDataCache> dataCache) {
        this.originalList = dataCache;
    }

    public void saveData() {
        // The merge and the insert share one try, so an exception anywhere is logged and no row is
        // inserted.
        try {

            if (originalList == null || originalList.isEmpty()) {
                return;
            }

            // 整理所有起始时间集合
            List<Long> startTimeList = new ArrayList<>();

            for (int i = 0; i < originalList.size(); i++) {
                startTimeList.add(originalList.get(i).getStartTime());
            }

            // startTimeList holds one start time per row of the non-empty originalList, and the
            // stored rows for all those days come from a single batch query.
            if (!startTimeList.isEmpty()) {
                // 查询出这些起始时间对应的本地数据
                List<StepPaceDataCache> dataCaches = GreenDaoManager.getInstance().batchQueryPace(null, startTimeList);

                if (dataCaches != null && !dataCaches.isEmpty()) {

                    for (int i = 0; i < originalList.size(); i++) {

                        StepPaceDataCache serviceStepPaceDataCache = originalList.get(i);

                        StepPaceDataCache dbStepPaceDataCache = null;

                        for (int j = 0; j < dataCaches.size(); j++) {
                            // Rows are paired by exact startTime, so stored rows must use the same
                            // midnight key as incoming ones; the first match is used.
                            if (serviceStepPaceDataCache.getStartTime() == dataCaches.get(j).getStartTime()) {
                                dbStepPaceDataCache = dataCaches.get(j);
                                break;
                            }
                        }

                        // 如果数据库里面已经有数据的情况，就比对出增量的数据就行
                        if (dbStepPaceDataCache != null) {

                            Log.e(TAG, "已经保存的数据:" + JSONObject.toJSONString(dbStepPaceDataCache));

                            List<PaceData> serviceList = serviceStepPaceDataCache.getDataList();

                            List<PaceData> dbList = dbStepPaceDataCache.getDataList();

                            // 待保存数据为空情况，本地有数据就用本地数据
                            if (serviceList == null || serviceList.isEmpty()) {

                                // When both lists are empty the row is left as it is; it stays in
                                // originalList and is still inserted below.
                                if (dbList == null || dbList.isEmpty()) {
                                    continue;
                                }

                                // The stored row's points, identifiers, start time and isNewSync
                                // replace those of the empty incoming row, and flag is forced to
                                // "1".
                                serviceStepPaceDataCache.setDataList(dbList);

                                serviceStepPaceDataCache.setUserId(dbStepPaceDataCache.getUserId());

                                serviceStepPaceDataCache.setIsNewSync(dbStepPaceDataCache.getIsNewSync());

                                // 以本地为主
                                serviceStepPaceDataCache.setStartTime(dbStepPaceDataCache.getStartTime());
                                serviceStepPaceDataCache.setSnNo(dbStepPaceDataCache.getSnNo());
                                serviceStepPaceDataCache.setWatchCode(dbStepPaceDataCache.getWatchCode());

                                serviceStepPaceDataCache.setFlag("1");

                                continue;
                            }

                            // 本地数据为空情况
                            if (dbList == null || dbList.isEmpty()) {
                                continue; // 待保存数据即为需要保存的数据
                            }

                            for (int j = 0; j < dbList.size(); j++) {

                                PaceData dbPaceData = dbList.get(j);

                                // Stored points without a snNo take the stored row's snNo and
                                // watchCode before merging, but not its userId.
                                if (TextUtils.isEmpty(dbPaceData.getSnNo())) {
                                    dbPaceData.setSnNo(dbStepPaceDataCache.getSnNo());
                                    dbPaceData.setWatchCode(dbStepPaceDataCache.getWatchCode());
                                }

                                PaceData fetchPaceData = null;

                                for (int k = 0; k < serviceList.size(); k++) {

                                    PaceData servicePaceData = serviceList.get(k);

                                    // Incoming points win: a stored point is kept only when no
                                    // incoming point has the same currentTime and is_mile, so an
                                    // incoming pace value overrides the stored one for that
                                    // instant.
                                    if (dbPaceData.getCurrentTime() == servicePaceData.getCurrentTime()
                                            && dbPaceData.getIs_mile() == servicePaceData.getIs_mile()) {
                                        fetchPaceData = servicePaceData;
                                        break;
                                    }
                                }

                                // 待保存数据不存在这个
                                if (fetchPaceData == null) {

                                    // 本地数据的关键信息
                                    String snNo = dbPaceData.getSnNo();
                                    String watchCode = dbPaceData.getWatchCode();
                                    String userId = dbPaceData.getUserId();

                                    // 将本地这条数据合并进待保存数据

                                    String snNo_db = serviceStepPaceDataCache.getSnNo();
                                    String watchCode_db = serviceStepPaceDataCache.getWatchCode();
                                    String userId_db = serviceStepPaceDataCache.getUserId();

                                    // Identifiers are merged into comma-joined lists, appending a
                                    // value only when it is not already one of the comma-separated
                                    // entries.
                                    if (TextUtils.isEmpty(snNo_db)) {
                                        serviceStepPaceDataCache.setSnNo(snNo);
                                    } else if (!TextUtils.isEmpty(snNo) && !containsId(snNo_db, snNo)) {
                                        serviceStepPaceDataCache.setSnNo(snNo_db + "," + snNo);
                                    }

                                    if (TextUtils.isEmpty(watchCode_db)) {
                                        serviceStepPaceDataCache.setWatchCode(watchCode);
                                    } else if (!TextUtils.isEmpty(watchCode) && !containsId(watchCode_db, watchCode)) {
                                        serviceStepPaceDataCache.setWatchCode(watchCode_db + "," + watchCode);
                                    }

                                    if (TextUtils.isEmpty(userId_db)) {
                                        serviceStepPaceDataCache.setUserId(userId);
                                    } else if (!TextUtils.isEmpty(userId) && !containsId(userId_db, userId)) {
                                        serviceStepPaceDataCache.setUserId(serviceStepPaceDataCache.getUserId() + "," + userId);
                                    }

                                    // Appending the stored point changes the incoming row's own
                                    // list, and sorting after every append keeps it in time order
                                    // for the insert.
                                    serviceList.add(dbPaceData);

                                    // 重新排序
                                    Collections.sort(serviceList);

                                    serviceStepPaceDataCache.setDataList(serviceList);

                                    serviceStepPaceDataCache.setFlag("1");

                                    // An incoming isNewSync of "1" is kept; any other value is
                                    // replaced by the stored row's value.
                                    if (!"1".equalsIgnoreCase(serviceStepPaceDataCache.getIsNewSync())) {
                                        serviceStepPaceDataCache.setIsNewSync(dbStepPaceDataCache.getIsNewSync());
                                    }
                                }

                            }
                        }

                    }
                }

            }

            // The final rows are logged, then every row of originalList is inserted, whether it
            // was merged or not.
            LogData2File.getInstance().saveLogData("转换之后最终保存的配速数据:" + JSONArray.toJSONString(originalList.toArray()));

            // 入库
            GreenDaoManager.getInstance().insertBatchPaceData(originalList);


        } catch (Exception e) {
            Log.e(TAG, "上传时整理保存出现错误:" + e.getMessage());
        }

    }

    private static boolean containsId(String joined, String id) {
        return Arrays.asList(joined.split(",")).contains(id);
    }


}
