/*
 * Migrates pace rows from the old storage layout into one cache row per local calendar day.
 * convertStructure reads every old StepPaceDataCache and files each PaceData point under the
 * midnight of its own timestamp. It drops repeated points and stamps each kept point with device
 * and user identifiers. Those come from its old row or, failing that, from a multi-data row
 * covering the same time span. Each day bucket then becomes a new StepPaceDataCache spanning that
 * whole day, which SaveFixPaceData merges with any stored rows before inserting. The old rows are
 * deleted only after that save returns.
 */
package com.common.lib.green_db.pace;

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

public class ConvertPace2NewStructure {

    final String TAG = getClass().getSimpleName();

    /**
     * 查询所有旧的配速数据
     */
    private List<StepPaceDataCache> queryAllOldData() {
        return GreenDaoManager.getInstance().queryOldPace();
    }

    /**
     * 转换数据结构
     */
    public void convertStructure() {
        List<StepPaceDataCache> oldDataList = queryAllOldData();

        // With nothing to migrate the method returns before any save or delete runs, so the
        // database is left as it was.
        if (oldDataList == null || oldDataList.isEmpty()) {
            Log.e(TAG, "没有旧的配速需要转换结构");
            return;
        }

        // 以一天作为一个结构，该天里所有的配速数据都存这里面
        // 顺序依次存入时间和对应的配速数据
        Map<Long, List<PaceData>> newDataMap = new HashMap<>();

        Log.e(TAG, "转换旧的配速数据结构");

        // 遍历旧的老的数据
        for (StepPaceDataCache oldCacheBeen : oldDataList) {
            // Null old rows and rows without points add nothing to the new structure, but they are
            // still in oldDataList and so are deleted with the rest at the end.
            if (oldCacheBeen == null) {
                continue;
            }

            List<PaceData> data_list = oldCacheBeen.getDataList();
            if (data_list == null || data_list.isEmpty()) {
                continue;
            }

            Log.e(TAG, "查询出来的旧数据:" + JSONObject.toJSONString(oldCacheBeen));

            int old_dataSize = data_list.size();

            for (int i = 0; i < old_dataSize; i++) {

                PaceData stepPaceData = data_list.get(i);

                Calendar calendar = Calendar.getInstance();
                // 将时间戳动态参数设置为0点，按天区分
                calendar.setTimeInMillis(stepPaceData.getCurrentTime());

                // Truncating to local midnight gives every point of the same day in the device
                // time zone the same key; for example a point at 14:30:15.500 is filed under
                // 00:00:00.000 of that day.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                long currentTime1 = calendar.getTimeInMillis();

                // Creates the day bucket the first time a key is seen, so the lookup that follows
                // finds a list.
                if (!newDataMap.keySet().contains(currentTime1)) {
                    ArrayList<PaceData> paceDataArrayList = new ArrayList<>();
                    newDataMap.put(currentTime1, paceDataArrayList);
                }

                List<PaceData> list = newDataMap.get(currentTime1);

                if (list == null) {
                    list = new ArrayList<>();
                    newDataMap.put(currentTime1, list);
                }

                // A point counts as a repeat when its bucket already holds one with the same
                // currentTime and is_mile; the first one seen wins, so when two old rows carry the
                // same sample only the earlier row in query order supplies it and its identifiers.
                boolean needAdd = true;
                for (int j = 0; j < list.size(); j++) {
                    if (stepPaceData.getCurrentTime() == list.get(j).getCurrentTime() && stepPaceData.getIs_mile() == list.get(j).getIs_mile()) {
                        needAdd = false;
                        break;
                    }
                }

                if (needAdd) {

                    // Identifiers found through queryMultiById for the old row's start and end
                    // time are also written back onto oldCacheBeen, so later points of the same
                    // row take the else branch without another query; if nothing is found the
                    // point is still added with its own identifiers and sync flag.
                    if (TextUtils.isEmpty(oldCacheBeen.getSnNo())) {
                        List<MultiDataCache> multiDataCaches1 = GreenDaoManager.getInstance().queryMultiById(oldCacheBeen.getStartTime(), oldCacheBeen.getEndTime());

                        if (multiDataCaches1 != null && !multiDataCaches1.isEmpty()) {

                            oldCacheBeen.setSnNo(multiDataCaches1.get(0).getSnNo());
                            oldCacheBeen.setWatchCode(multiDataCaches1.get(0).getWatchCode());
                            oldCacheBeen.setUserId(multiDataCaches1.get(0).getUserId());

                            stepPaceData.setSnNo(multiDataCaches1.get(0).getSnNo());
                            stepPaceData.setWatchCode(multiDataCaches1.get(0).getWatchCode());
                            stepPaceData.setUserId(multiDataCaches1.get(0).getUserId());
                            stepPaceData.setSync(true);
                        }

                    } else {
                        // Points from a row that already has a snNo copy that row's identifiers
                        // and are flagged as synced.
                        stepPaceData.setSnNo(oldCacheBeen.getSnNo());
                        stepPaceData.setWatchCode(oldCacheBeen.getWatchCode());
                        stepPaceData.setUserId(oldCacheBeen.getUserId());
                        stepPaceData.setSync(true);
                    }

                    list.add(stepPaceData);
                }

            }

        }

        // ---------- 将老的配速数据转成新结构 ------------------

        if (!newDataMap.isEmpty()) {

            // 要转存的缓存，数据结构更改
            List<StepPaceDataCache> insert_paceDataCache = new ArrayList<>();

            // Each day bucket becomes one new row; HashMap iteration gives the rows in no
            // particular day order.
            for (Long startTime : newDataMap.keySet()) {

                List<PaceData> dataList = newDataMap.get(startTime);
                if (dataList == null || dataList.isEmpty()) {
                    continue;
                }

                StepPaceDataCache newStepPaceDataCache = new StepPaceDataCache();
                // New rows are written with flag and isNewSync set to "1" and the row-level sync
                // flag false, while each point keeps the flag set above.
                newStepPaceDataCache.setFlag("1");
                newStepPaceDataCache.setIsNewSync("1");
                newStepPaceDataCache.setStartTime(startTime);
                newStepPaceDataCache.setDataList(dataList);

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(startTime);
                // End time is the next midnight minus one millisecond, so a start of 00:00:00.000
                // covers up to 23:59:59.999; adding a calendar day instead of a fixed 86400000 ms
                // follows the wall clock on days with a daylight-saving shift.
                calendar.add(Calendar.DATE, 1);

                newStepPaceDataCache.setEndTime(calendar.getTimeInMillis() - 1);
                newStepPaceDataCache.setSync(false);

                // The row's snNo, watchCode and userId become comma-joined lists of its points'
                // values; a value is appended only when the joined string does not already hold
                // it as a whole entry, so points from devices A, B and A give "A,B".
                for (PaceData paceData : dataList) {
                    if (TextUtils.isEmpty(newStepPaceDataCache.getSnNo())) {
                        newStepPaceDataCache.setSnNo(paceData.getSnNo());
                    } else if (!TextUtils.isEmpty(paceData.getSnNo()) && !("," + newStepPaceDataCache.getSnNo() + ",").contains("," + paceData.getSnNo() + ",")) {
                        newStepPaceDataCache.setSnNo(newStepPaceDataCache.getSnNo() + "," + paceData.getSnNo());
                    }

                    if (TextUtils.isEmpty(newStepPaceDataCache.getWatchCode())) {
                        newStepPaceDataCache.setWatchCode(paceData.getWatchCode());
                    } else if (!TextUtils.isEmpty(paceData.getWatchCode()) && !("," + newStepPaceDataCache.getWatchCode() + ",").contains("," + paceData.getWatchCode() + ",")) {
                        newStepPaceDataCache.setWatchCode(newStepPaceDataCache.getWatchCode() + "," + paceData.getWatchCode());
                    }

                    if (TextUtils.isEmpty(newStepPaceDataCache.getUserId())) {
                        newStepPaceDataCache.setUserId(paceData.getUserId());
                    } else if (!TextUtils.isEmpty(paceData.getUserId()) && !("," + newStepPaceDataCache.getUserId() + ",").contains("," + paceData.getUserId() + ",")) {
                        newStepPaceDataCache.setUserId(newStepPaceDataCache.getUserId() + "," + paceData.getUserId());
                    }
                }

                Log.e(TAG, "转换出来的新数据:" + JSONObject.toJSONString(newStepPaceDataCache));

                // The same JSON is also kept in the log file, so each converted day can be traced
                // after the old rows are gone.
                LogData2File.getInstance().saveLogData("配速转换出来的新数据:" + JSONObject.toJSONString(newStepPaceDataCache));

                insert_paceDataCache.add(newStepPaceDataCache);

            }

            if (!insert_paceDataCache.isEmpty()) {
                // Rows go through SaveFixPaceData so that a day already stored in the new layout
                // is merged with these points instead of being stored twice.
                SaveFixPaceData saveFixPaceData = new SaveFixPaceData(insert_paceDataCache);
                saveFixPaceData.saveData();
            }

            // 删除老的配速数据
            GreenDaoManager.getInstance().deleteOldPaceData(oldDataList);

        }


    }


}
