/*
 * Migrates GPS rows from the old storage layout into one record per local calendar day.
 * convertStructure loads every old GpsDataCache and walks each of its points, putting each point
 * in a bucket keyed by the midnight of the day it was recorded. A point whose timestamp is already
 * in its bucket is dropped, and each kept point is stamped with snNo, watchCode and userId from
 * its old record or, failing that, from the first matching MultiDataCache. It then builds one new
 * GpsDataCache per bucket, hands the list to SaveFixGpsData for merging with stored days, and
 * finally deletes the old rows.
 */
package com.common.lib.green_db.gps;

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

public class ConvertGps2NewStructure {
    final String TAG = getClass().getSimpleName();

    /**
     * 查询所有的旧数据
     */
    private List<GpsDataCache> queryAllOldData(){
        // Every record returned here is migrated, and the same list is later passed to
        // deleteOldGpsData, so whatever this returns is what gets removed.
        return GreenDaoManager.getInstance().queryOldGps();
    }

    /**
     * 转换成新的结构
     */
    public void convertStructure(){
        List<GpsDataCache> oldDataList = queryAllOldData();
        // Null or empty means nothing is migrated and nothing is deleted.
        if (oldDataList == null || oldDataList.isEmpty()){
            Log.e(TAG,"没有旧的GPS数据需要转换");
            return;
        }
        //先根据每个点所在当天的起始时间进行分组
        Map<Long, List<GpsData>> groupMap = new HashMap<>();
        Log.e(TAG,"转换旧的GPS数据");
        // Each key is a local midnight in milliseconds, and each value collects that day's points
        // from all old records in the order they are met, with at most one point per currentTime.
        for (GpsDataCache oldDate : oldDataList) {
            if (null == oldDate){
                continue;
            }
            // Records with no points contribute nothing, but they are still in oldDataList and get
            // deleted if any other record yields a point.
            List<GpsData> oldDataList2 = oldDate.getGpsDataList();
            if (oldDataList2 == null || oldDataList2.isEmpty()){
                continue;
            }
            Log.e(TAG,"查询出来的旧数据:"+ JSONObject.toJSONString(oldDate));
            for (int i=0,len=oldDataList2.size();i<len;i++) {
                GpsData oldData = oldDataList2.get(i);
                // Truncates the point's time to 00:00:00.000 of its day in the default time zone,
                // so a point at 14:05:30.250 lands in the group keyed by that same day's midnight
                // and every point of one local day shares a key.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(oldData.getCurrentTime());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long startTime = calendar.getTimeInMillis();
                // Creates the day's list the first time its key is seen.
                if (!groupMap.keySet().contains(startTime)) {
                    List<GpsData> groupList = new ArrayList<>();
                    groupMap.put(startTime, groupList);
                }
                List<GpsData> groupList = groupMap.get(startTime);
                if (groupList == null){
                    groupList = new ArrayList<>();
                    groupMap.put(startTime, groupList);
                }
                // A linear scan looks for an equal currentTime already in the group, so a point
                // repeated across old records is kept once: the first copy wins, and a later copy
                // is neither stamped nor added.
                boolean isExist = false;
                for (int j=0,len2=groupList.size();j<len2;j++) {
                    if (oldData.getCurrentTime() == groupList.get(j).getCurrentTime()){
                        isExist = true;
                        break;
                    }
                }
                if (!isExist){
                    //剩下的就是snNo，watchCode和userId
                    //第一步，使用之前保存的去设置新的;直接从查询出来的字段中拿到这三个值
                    if (TextUtils.isEmpty(oldDate.getSnNo())){
                        //第二步，如果之前没有保存这些值，那么就使用旧的MultiDataCache去查询这三个值
                        List<MultiDataCache> multiDataCaches = GreenDaoManager.getInstance().queryMultiById(oldDate.getStart_time(), oldDate.getEnd_time());
                        // The ids come from the first MultiDataCache returned for the old record's
                        // start/end range and are also written back onto the old record, so later
                        // points of that record take the else branch and skip this query. If
                        // nothing is returned, the point is still added with its ids unchanged and
                        // sync not set.
                        if (multiDataCaches != null && !multiDataCaches.isEmpty()){
                            oldDate.setSnNo(multiDataCaches.get(0).getSnNo());
                            oldDate.setWatchCode(multiDataCaches.get(0).getWatchCode());
                            oldDate.setUserId(multiDataCaches.get(0).getUserId());
                            oldData.setSnNo(multiDataCaches.get(0).getSnNo());
                            oldData.setWatchCode(multiDataCaches.get(0).getWatchCode());
                            oldData.setUserId(multiDataCaches.get(0).getUserId());
                            oldData.setSync(true);
                        }
                    }else {
                        // The old record already carries ids, so they are copied straight onto the
                        // point and the point is marked synced.
                        oldData.setSnNo(oldDate.getSnNo());
                        oldData.setWatchCode(oldDate.getWatchCode());
                        oldData.setUserId(oldDate.getUserId());
                        oldData.setSync(true);
                    }
                    groupList.add(oldData);
                }
            }
        }
        // Nothing is written or deleted when no point survived grouping, for example when every
        // old record had an empty list.
        if (!groupMap.isEmpty()){
            List<GpsDataCache> parseDataList = new ArrayList<>();
            for (Long aLong : groupMap.keySet()) {
                List<GpsData> groupList = groupMap.get(aLong);
                if (groupList != null && !groupList.isEmpty()){
                    // Each day becomes a new-structure record flagged "1" with isSync false. Its
                    // range runs from midnight to one millisecond before the next midnight.
                    GpsDataCache gpsDataCache = new GpsDataCache();
                    gpsDataCache.setFlag("1");
                    gpsDataCache.setIsNewSync("1");
                    gpsDataCache.setStart_time(aLong);
                    gpsDataCache.setGpsDataList(groupList);
                    gpsDataCache.setIsSync(false);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(aLong);
                    // Adding a calendar day rather than 86,400,000 ms keeps the end at the next
                    // local midnight, even on days that are 23 or 25 hours long at a
                    // daylight-saving change.
                    calendar.add(Calendar.DAY_OF_MONTH,1);
                    gpsDataCache.setEnd_time(calendar.getTimeInMillis() - 1);
                    // Builds comma-joined strings of the distinct snNo, watchCode and userId
                    // values of the day's points. A non-null value is appended only when the current
                    // string does not already hold it as a whole comma-separated entry, so ids A, B,
                    // A give "A,B".
                    for (GpsData gpsData : groupList) {
                        //wearSnNo
                        if (TextUtils.isEmpty(gpsDataCache.getSnNo())){
                            gpsDataCache.setSnNo(gpsData.getSnNo());
                        }else {
                            if (gpsData.getSnNo() != null && !("," + gpsDataCache.getSnNo() + ",").contains("," + gpsData.getSnNo() + ",")){
                                gpsDataCache.setSnNo(gpsDataCache.getSnNo() +","+gpsData.getSnNo());
                            }
                        }
                        //wearCode
                        if (TextUtils.isEmpty(gpsDataCache.getWatchCode())){
                            gpsDataCache.setWatchCode(gpsData.getWatchCode());
                        }else {
                            if (gpsData.getWatchCode() != null && !("," + gpsDataCache.getWatchCode() + ",").contains("," + gpsData.getWatchCode() + ",")){
                                gpsDataCache.setWatchCode(gpsDataCache.getWatchCode() +","+gpsData.getWatchCode());
                            }
                        }
                        //userId
                        if (TextUtils.isEmpty(gpsDataCache.getUserId())){
                            gpsDataCache.setUserId(gpsData.getUserId());
                        }else {
                            if (gpsData.getUserId() != null && !("," + gpsDataCache.getUserId() + ",").contains("," + gpsData.getUserId() + ",")){
                                gpsDataCache.setUserId(gpsDataCache.getUserId() +","+gpsData.getUserId());
                            }
                        }
                    }
                    Log.e(TAG,"转换出来的新数据:"+ JSONObject.toJSONString(gpsDataCache));
                    LogData2File.getInstance().saveLogData("GPS转换出来的新数据:" + JSONObject.toJSONString(gpsDataCache));
                    parseDataList.add(gpsDataCache);
                }
            }
            if (!parseDataList.isEmpty()){
                // Stored days with the same start time are merged in before insertion. The old
                // rows are deleted next however this save ends, because saveData catches its own
                // exceptions.
                new SaveFixGpsData(parseDataList).saveData();
            }
            //批量删除旧的数据
            GreenDaoManager.getInstance().deleteOldGpsData(oldDataList);
        }
    }
}
