/*
 * Turns a batch of step-pace readings from a watch into one record per calendar day and stores
 * them, merging with days already in the local database. collateRawData sorts the readings, groups
 * them by local midnight and drops repeats that have the same timestamp and mile flag. saveData
 * then looks up stored days by their start times through queryRecordById. It folds the stored
 * readings, serial numbers, watch codes and user ids into the new day records and hands the whole
 * list to GreenDaoManager in one batch. The constructor fixes the owner fields and the upload flag
 * that both steps use.
 */
package com.common.lib.green_db.pace;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.pelrorel.taihe_bluetooth.model.EABleStepPaceData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/***
 * 保存用户配速数据
 */
public class SavePaceData {
    final String TAG = getClass().getSimpleName();

    /**
     * Readings as received; collateRawData sorts this list in place, so the caller's list order
     * changes.
     */
    List<EABleStepPaceData> paceList;
    String userId;
    String deviceCode;
    String snNo;
    /**
     * Shared by the iterations of collateRawData, but each iteration replaces it with a fresh
     * instance, so no calendar state carries over between readings.
     */
    Calendar calendar;//日历对象
    /**
     * False for tourist ids; it drives both the day-level isNewSync string ("1" or "0") and each
     * reading's sync flag.
     */
    boolean isNeed;//当前保存的数据是否需要上传

    public SavePaceData(List<EABleStepPaceData> paceList, String userId, String watchCode, String snNo) {
        this.paceList = paceList;
        this.userId = userId;
        this.deviceCode = watchCode;
        this.snNo = snNo;
        // userId must be non-null because contains is called on it; any id containing the
        // substring tourist_id counts as a tourist, not only an exact match.
        if (!userId.contains("tourist_id")) {//保存的id不是游客id
            isNeed = true;
        }
    }

    /**
     * 整理原始数据
     */
    private List<StepPaceDataCache> collateRawData() {
        // Returns null rather than an empty list for no input; saveData treats both the same way.
        if (paceList == null || paceList.isEmpty()) {
            return null;
        }
        //先对数据排序
        Collections.sort(paceList);

        // One entry per local calendar day, added in the order the sorted readings first reach
        // each day.
        List<StepPaceDataCache> cacheList = new ArrayList<>();

        for (int i = 0; i < paceList.size(); i++) {
            // Device timestamps are in seconds, and multiplying by 1000L gives milliseconds in
            // long arithmetic. The result is a whole number of seconds, so its millisecond field
            // is already 0, and zeroing hour, minute and second is enough to reach exact midnight.
            long currentTimeStamp = paceList.get(i).getTime_stamp() * 1000L;
            //整理数据请求以时间戳做整理
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTimeStamp);
            // Midnight in the default time zone: a reading at 14:30:15 maps to 00:00:00.000 of
            // that day, and that value is the key that groups readings and matches stored days.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long startTimeStamp = calendar.getTimeInMillis();//开始时间
            //检查当天数据是否存在
            StepPaceDataCache sPCache = null;
            for (int j = 0; j < cacheList.size(); j++) {
                if (cacheList.get(j).getStartTime() == startTimeStamp) {
                    sPCache = cacheList.get(j);
                    break;
                }
            }
            if (sPCache == null) {
                sPCache = new StepPaceDataCache();
                sPCache.setStartTime(startTimeStamp);
                //开始+1天
                calendar.add(Calendar.DATE, 1);
                // Adding one calendar day rather than a fixed count of milliseconds keeps the end
                // correct on daylight-saving days; subtracting 1 ms gives 23:59:59.999, so both
                // bounds are inclusive.
                sPCache.setEndTime(calendar.getTimeInMillis() - 1L);
                sPCache.setIsNewSync(isNeed ? "1" : "0");//新数据先添加需要同步
                sPCache.setUserId(userId);
                sPCache.setWatchCode(deviceCode);
                sPCache.setSnNo(snNo);
                sPCache.setFlag("1");//1代表有效数据
                cacheList.add(sPCache);
            }
            //先取出来数据
            List<PaceData> bpList = sPCache.getDataList();
            // The first reading of a day starts a fresh list and carries the owner fields and
            // isNeed as its sync flag.
            if (bpList == null || bpList.isEmpty()) {
                //直接添加数据
                PaceData bpData = new PaceData();

                bpData.setCurrentTime(currentTimeStamp);
                bpData.setWatchCode(deviceCode);
                bpData.setSnNo(snNo);
                bpData.setUserId(userId);
                bpData.setSync(isNeed);

                bpData.setStepPace(paceList.get(i).getStep_pace_value());
                bpData.setIs_mile(paceList.get(i).getIs_mile());

                List<PaceData> pDList = new ArrayList<>();
                pDList.add(bpData);
                sPCache.setDataList(pDList);
                Log.e(TAG, "直接添加每日具体测量数据");
            } else {
                //检查当日配速数据是否存在
                PaceData tempPD = null;
                // A reading counts as a duplicate only when both its millisecond time and its mile
                // flag match, so one instant can hold one value per unit; the first reading seen
                // wins and later ones are dropped silently.
                for (int pDp = 0; pDp < bpList.size(); pDp++) {
                    if (bpList.get(pDp).getCurrentTime() == currentTimeStamp
                            && bpList.get(pDp).getIs_mile() == paceList.get(i).getIs_mile()) {
                        tempPD = bpList.get(pDp);
                        break;
                    }
                }
                if (tempPD == null) {
                    PaceData bpData = new PaceData();
                    bpData.setStepPace(paceList.get(i).getStep_pace_value());
                    bpData.setCurrentTime(currentTimeStamp);
                    bpData.setSync(isNeed);
                    bpData.setWatchCode(deviceCode);
                    bpData.setIs_mile(paceList.get(i).getIs_mile());
                    bpData.setUserId(userId);
                    bpData.setSnNo(snNo);
                    //添加数据
                    bpList.add(bpData);
                    sPCache.setDataList(bpList);
                    Log.e(TAG, "每日不存在相关的测量数据,添加数据");
                }
            }
        }
        return cacheList;
    }

    /***
     * 保存已采集到的数据
     * <p>
     * 1.获取本地对应日期的记录
     * 2.再对比当前获取到的数据是否已有保存的数据
     * 3.对比规则：如果当前数据的测量时间戳已存在，则不再添加该数据
     * 如果本地当前数据的时间戳不存在，则把该数据添加进去
     * 4.按时间戳升序排列
     */
    public void saveData() {
        // Any exception in the merge or the insert is caught and only logged, so the caller gets
        // no signal that nothing was stored.
        try {
            List<StepPaceDataCache> cacheList = collateRawData();

            if (cacheList == null || cacheList.isEmpty()) {
                return;
            }

            //获取所有的开始时间
            List<Long> startList = new ArrayList<>();
            // These start times are the keys for the batch lookup, and they are unique because
            // collateRawData makes one record per midnight.
            for (int i = 0; i < cacheList.size(); i++) {
                startList.add(cacheList.get(i).getStartTime());
            }
            //查询当前缓存是否包含当天的记录
            List<StepPaceDataCache> localCacheList = queryRecordById(startList);
            if (localCacheList == null || localCacheList.isEmpty()) {
                Log.e(TAG, "本地没有当天的记录");
            } else {
                //这里说明本地有当前日期的配速记录，需要跟当前新增的配速记录做对比
                for (int i = 0; i < cacheList.size(); i++) {
                    StepPaceDataCache nowStepPaceDataCache = cacheList.get(i);
                    StepPaceDataCache tempSPDC = null;
                    for (int j = 0; j < localCacheList.size(); j++) {
                        // Days match on their exact start millisecond; a new day with no stored
                        // counterpart is saved as collated.
                        if (nowStepPaceDataCache.getStartTime() == localCacheList.get(j).getStartTime()) {
                            tempSPDC = localCacheList.get(j);
                            break;
                        }
                    }
                    if (tempSPDC != null) {
                        Log.e(TAG, "已经保存的数据:" + JSONObject.toJSONString(tempSPDC));
                        //这里说明本地有保存当天的记录，需要取出要存储的配速记录集合，再和未存储的配速记录集合对比
                        List<PaceData> tempPDLists = nowStepPaceDataCache.getDataList();
                        List<PaceData> localPDLists = tempSPDC.getDataList();
                        // Merging happens only when both days have readings. A new day with
                        // readings over an empty stored day is saved as is, and the else branch
                        // below covers a new day without readings.
                        if (tempPDLists != null && !tempPDLists.isEmpty()) {
                            if (localPDLists != null && !localPDLists.isEmpty()) {
                                //需要判断下数据以哪个为准
                                for (int tempPD = 0; tempPD < localPDLists.size(); tempPD++) {
                                    PaceData localPData = localPDLists.get(tempPD);
                                    // Stored readings that lack a serial number inherit serial,
                                    // watch code and user id from their day record before they are
                                    // merged.
                                    if (TextUtils.isEmpty(localPData.getSnNo())) {
                                        localPData.setSnNo(tempSPDC.getSnNo());
                                        localPData.setWatchCode(tempSPDC.getWatchCode());
                                        localPData.setUserId(tempSPDC.getUserId());
                                    }
                                    PaceData tData = null;
                                    for (int tempPDData = 0; tempPDData < tempPDLists.size(); tempPDData++) {
                                        if (localPData.getCurrentTime() == tempPDLists.get(tempPDData).getCurrentTime()
                                                && localPData.getIs_mile() == tempPDLists.get(tempPDData).getIs_mile()) {
                                            tData = tempPDLists.get(tempPDData);
                                            break;
                                        }
                                    }

                                    // A stored reading is kept only if no new reading has the same
                                    // time and mile flag, so on a clash the new reading wins.
                                    // Re-sorting after each append keeps the list ordered, which
                                    // relies on PaceData being Comparable.
                                    if (tData == null) {
                                        tempPDLists.add(localPData);
                                        Collections.sort(tempPDLists);
                                    }
                                    String lSN = localPData.getSnNo();
                                    String lWC = localPData.getWatchCode();
                                    if (TextUtils.isEmpty(lWC)) {
                                        lWC = tempSPDC.getWatchCode();
                                    }

                                    // tSN and tWC are read again on every pass, so ids from
                                    // several stored readings accumulate: new serial A with stored
                                    // B gives A,B, and a later stored B leaves it unchanged.
                                    String tSN = nowStepPaceDataCache.getSnNo();
                                    String tWC = nowStepPaceDataCache.getWatchCode();
                                    if (TextUtils.isEmpty(tSN)) {
                                        nowStepPaceDataCache.setSnNo(lSN);
                                    } else {
                                        if (!TextUtils.isEmpty(lSN)) {
                                            // Serial numbers and watch codes accumulate as
                                            // comma-joined lists; each entry is compared whole,
                                            // so an id that is part of an existing one is still
                                            // appended.
                                            if (!("," + tSN + ",").contains("," + lSN + ",")) {
                                                nowStepPaceDataCache.setSnNo(tSN + "," + lSN);
                                            }
                                        }
                                    }
                                    if (TextUtils.isEmpty(tWC)) {
                                        nowStepPaceDataCache.setWatchCode(lWC);
                                    } else {
                                        if (!TextUtils.isEmpty(lWC)) {
                                            if (!("," + tWC + ",").contains("," + lWC + ",")) {
                                                nowStepPaceDataCache.setWatchCode(tWC + "," + lWC);
                                            }
                                        }
                                    }
                                    //当天数据直接添加
                                    nowStepPaceDataCache.setDataList(tempPDLists);
                                    //重置数据标志
                                    nowStepPaceDataCache.setFlag("1");
                                    // For tourist saves the stored upload state replaces the "0"
                                    // set during collation, so a day already marked for upload
                                    // stays marked.
                                    if (!isNeed) {
                                        nowStepPaceDataCache.setIsNewSync(tempSPDC.getIsNewSync());
                                    }
                                    // The stored id is read from tempSPDC on each pass, not from
                                    // the growing new value, so every pass gives the same result:
                                    // stored u1 with current user u2 gives u1,u2, while stored
                                    // u1,u2 stays as it is.
                                    String id = tempSPDC.getUserId();
                                    Log.e(TAG, "保存的数据的Id:" + id);
                                    if (!TextUtils.isEmpty(id)) {
                                        // Each comma-separated id is compared whole; the stored
                                        // id list is extended with the current user.
                                        if (!Arrays.asList(id.split(",")).contains(userId)) {
                                            nowStepPaceDataCache.setUserId(id + "," + userId);
                                        } else {
                                            nowStepPaceDataCache.setUserId(id);
                                        }
                                    } else {
                                        nowStepPaceDataCache.setUserId(userId);
                                    }
                                }
                            }
                        } else {
                            // The new day has no readings, so the stored day is copied over it
                            // whole, including its owner and sync fields.
                            if (localPDLists != null && !localPDLists.isEmpty()) {
                                //直接添加当天的数据
                                nowStepPaceDataCache.setDataList(localPDLists);
                                nowStepPaceDataCache.setUserId(tempSPDC.getUserId());
                                nowStepPaceDataCache.setIsNewSync(tempSPDC.getIsNewSync());
                                nowStepPaceDataCache.setStartTime(tempSPDC.getStartTime());
                                nowStepPaceDataCache.setSnNo(tempSPDC.getSnNo());
                                nowStepPaceDataCache.setWatchCode(tempSPDC.getWatchCode());
                                //重置数据标志
                                nowStepPaceDataCache.setFlag("1");
                            }
                        }
                    }
                }
            }
            Log.e(TAG, "保存的数据:" + JSONObject.toJSONString(cacheList));
            LogData2File.getInstance().saveLogData("保存的配速数据:" + JSONObject.toJSONString(cacheList));
            // Every day record, merged or not, goes to the database in this single call.
            GreenDaoManager.getInstance().insertBatchPaceData(cacheList);
        } catch (Exception e) {
            Log.i(TAG, "保存配速数据时出错:" + e.getMessage());
            LogData2File.getInstance().saveLogData("保存配速数据时出错:" + e.getMessage());
        }
    }

    /**
     * 按开始时间批量查询本地保存的配速数据
     */
    private List<StepPaceDataCache> queryRecordById(List<Long> startList) {
        if (startList == null || startList.isEmpty()) {
            return null;
        }
        // Both guards return null, which saveData treats as no stored days, so the new data is
        // then written without merging.
        if (TextUtils.isEmpty(userId)) {
            Log.e(TAG, "设备特征值不存在");
            return null;
        }
        // Only the start times are passed; the first argument is null.
        return GreenDaoManager.getInstance().batchQueryPace(null, startList);
    }

}
