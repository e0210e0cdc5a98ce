/*
 * Groups GPS points from a device into one cache record per local calendar day, merges each day
 * with any record already stored for that day, and batch-inserts the result. The constructor
 * captures the user id, device code and serial number that every new record and point is stamped
 * with. saveData calls collateRawData to sort the points and group them by day start. It then
 * calls queryRecordById to fetch stored days by those start times and folds stored points and
 * identifiers into the new records before writing them all. Any exception thrown during saving is
 * caught and logged, not rethrown.
 */
package com.common.lib.green_db.gps;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.pelrorel.taihe_bluetooth.model.EABleGpsData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SaveGpsData {
    final String TAG = this.getClass().getSimpleName();
    List<EABleGpsData> gpsList;
    String userId;
    /**
     * Reassigned for every point inside collateRawData; it carries no state between points or
     * calls.
     */
    Calendar calendar;
    /**
     * True unless the user id contains "tourist_id". It sets each new point's sync flag and each
     * new day's isNewSync to "1" or "0", and decides whether a stored day's isNewSync is carried
     * over.
     */
    boolean isNeed;
    String deviceCode;
    String snNo;

    public SaveGpsData(List<EABleGpsData> gpsList, String userId, String deviceCode, String snNo) {
        this.gpsList = gpsList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        // userId must be non-null, because contains is called on it here; a null id throws
        // NullPointerException.
        if (!userId.contains("tourist_id")) {
            isNeed = true;
        }
    }


    /**
     * 整理原始数据
     */
    private List<GpsDataCache> collateRawData() {
        // Returns null for null or empty input, which saveData treats as nothing to save.
        if (gpsList == null || gpsList.isEmpty()) {
            return null;
        }

        ///数据排序
        Collections.sort(gpsList);

        // The sort above reorders the caller's own list in place, so points reach each day in
        // EABleGpsData's natural order.
        List<GpsDataCache> midCollateHnList = new ArrayList<>();
        for (int i = 0; i < gpsList.size(); i++) {
            // Device time stamps are in seconds, so multiplying by 1000 gives milliseconds; for
            // example, 86400 becomes 86400000.
            long current_time = gpsList.get(i).getTime_stamp() * 1000;

            ///当天零点的毫秒数
            calendar = Calendar.getInstance();
            // current_time is a whole number of seconds, so its milliseconds are already zero;
            // zeroing hour, minute and second therefore yields local midnight of the point's day.
            calendar.setTimeInMillis(current_time);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long currentStartTime = calendar.getTimeInMillis();

            GpsDataCache midResult = null;

            // A linear search over the days built so far, so each distinct day start produces
            // exactly one GpsDataCache.
            for (int j = 0; j < midCollateHnList.size(); j++) {
                if (midCollateHnList.get(j).getStart_time() == currentStartTime) {
                    midResult = midCollateHnList.get(j);
                    break;
                }
            }

            if (midResult == null) {
                midResult = new GpsDataCache();
                midResult.setStart_time(currentStartTime);
                // The end is the next local midnight minus 1 ms; for a 24-hour day, a start of 0
                // gives an end of 86399999. Adding a calendar date instead of a fixed 86400000
                // also handles days of other lengths.
                calendar.add(Calendar.DATE, 1);
                midResult.setEnd_time(calendar.getTimeInMillis() - 1);
                midResult.setIsNewSync(isNeed ? "1" : "0");
                midResult.setUserId(userId);
                midResult.setWatchCode(deviceCode);
                midResult.setSnNo(snNo);
                midResult.setFlag("1");
                midCollateHnList.add(midResult);
            }

            ///查询是否已经存在相应当天的具体测量数据
            List<GpsData> gpsList_temp = midResult.getGpsDataList();

            // A freshly created day has a null list, so its first point always takes this branch.
            if (gpsList_temp == null || gpsList_temp.isEmpty()) {
                ///直接添加每日具体测量数据
                GpsData gpsData = new GpsData();
                gpsData.setCurrentTime(current_time);
                gpsData.setLatitude(gpsList.get(i).getLatitude());
                gpsData.setLongitude(gpsList.get(i).getLongitude());
                gpsData.setWatchCode(deviceCode);
                gpsData.setSnNo(snNo);
                gpsData.setUserId(userId);
                gpsData.setSync(isNeed);

                List<GpsData> gpsDatas = new ArrayList<>();
                gpsDatas.add(gpsData);
                midResult.setGpsDataList(gpsDatas);

                Log.e(TAG, "直接添加每日具体测量数据");
            } else {
                ///查找相同time_stamp的数据
                GpsData gpsData_t = null;
                // A point whose millisecond time already exists in the day is dropped, so the
                // first of several identical timestamps is the one kept.
                for (int k = 0; k < gpsList_temp.size(); k++) {
                    if (gpsList_temp.get(k).getCurrentTime() == current_time) {
                        gpsData_t = gpsList_temp.get(k);
                        break;
                    }
                }

                if (gpsData_t == null) {
                    GpsData gpsData = new GpsData();
                    gpsData.setLongitude(gpsList.get(i).getLongitude());
                    gpsData.setLatitude(gpsList.get(i).getLatitude());
                    gpsData.setCurrentTime(current_time);
                    gpsData.setUserId(userId);
                    gpsData.setSnNo(snNo);
                    gpsData.setWatchCode(deviceCode);
                    gpsData.setSync(isNeed);
                    gpsList_temp.add(gpsData);
                    midResult.setGpsDataList(gpsList_temp);
                    Log.e(TAG, "每日不存在相关的测量数据,添加数据");
                }
            }
        }

        // Holds one cache per distinct day, in the order the days first appear among the sorted
        // points.
        return midCollateHnList;
    }

    /**
     * Collates the new points, merges each day with the stored day that has the same start time,
     * and then inserts every day record, merged or new, in one batch.
     */
    public void saveData() {
        try {
            List<GpsDataCache> list = collateRawData();
            if (list == null || list.isEmpty()) {
                return;
            }

            ///批量查询当天需要保存的数据是否存在本地里面了
            List<Long> start_time_list = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                start_time_list.add(list.get(i).getStart_time());
            }

            // Null when the user id is empty, in which case every day is saved without merging.
            List<GpsDataCache> local_data = queryRecordById(start_time_list);

            ///协调更新用户Id
            if (local_data != null && !local_data.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    GpsDataCache temp_GpsDataCache = list.get(i);
                    GpsDataCache localMidResult = null;
                    for (int j = 0; j < local_data.size(); j++) {
                        // Days are matched by start_time only; the user is not part of the match.
                        if (temp_GpsDataCache.getStart_time() == local_data.get(j).getStart_time()) {
                            localMidResult = local_data.get(j);
                            break;
                        }
                    }

                    if (localMidResult != null) {
                        Log.e(TAG, "已经保存的数据:" + JSONObject.toJSONString(localMidResult));
                        List<GpsData> midList = temp_GpsDataCache.getGpsDataList();
                        List<GpsData> local_midList = localMidResult.getGpsDataList();

                        // If the new day has no points, the stored day's points and identifiers
                        // are copied across as they are, and merging moves on to the next day.
                        if (midList == null || midList.isEmpty()) {
                            if (local_midList != null && !local_midList.isEmpty()) {
                                temp_GpsDataCache.setGpsDataList(local_midList);
                                temp_GpsDataCache.setUserId(localMidResult.getUserId());
                                temp_GpsDataCache.setIsNewSync(localMidResult.getIsNewSync());
                                temp_GpsDataCache.setStart_time(localMidResult.getStart_time());
                                temp_GpsDataCache.setSnNo(localMidResult.getSnNo());
                                temp_GpsDataCache.setWatchCode(localMidResult.getWatchCode());
                                temp_GpsDataCache.setFlag("1");
                            }
                            continue;
                        }

                        if (local_midList != null && !local_midList.isEmpty()) {
                            for (int k = 0; k < local_midList.size(); k++) {
                                GpsData local_gpsData = local_midList.get(k);

                                // A stored point without a serial number inherits its day record's
                                // serial number, device code and user id before it is merged.
                                if (TextUtils.isEmpty(local_gpsData.getSnNo())) {
                                    local_gpsData.setSnNo(localMidResult.getSnNo());
                                    local_gpsData.setWatchCode(localMidResult.getWatchCode());
                                    local_gpsData.setUserId(localMidResult.getUserId());
                                }

                                GpsData result = null;
                                for (int l = 0; l < midList.size(); l++) {
                                    if (local_gpsData.getCurrentTime() == midList.get(l).getCurrentTime()) {
                                        result = midList.get(l);
                                        break;
                                    }
                                }

                                // Only stored points whose timestamp is absent from the new list
                                // are appended, so the newly collated point wins on a collision;
                                // re-sorting keeps the list in GpsData's natural order.
                                if (result == null) {
                                    midList.add(local_gpsData);

                                    ///数据排序
                                    Collections.sort(midList);
                                }
                                String snNo_str = local_gpsData.getSnNo();
                                String watchCode_str = local_gpsData.getWatchCode();
                                String snNo_str_t = temp_GpsDataCache.getSnNo();
                                String watchCode_str_t = temp_GpsDataCache.getWatchCode();

                                // When the new day has no serial number, it takes the stored
                                // point's serial number outright instead of appending to it.
                                if (TextUtils.isEmpty(snNo_str_t)) {
                                    temp_GpsDataCache.setSnNo(snNo_str);
                                } else {
                                    if (!TextUtils.isEmpty(snNo_str)) {
                                        // SN and watch code accumulate as comma-separated
                                        // lists; each entry is compared whole, so "12" is
                                        // still added when "123" is present.
                                        if (!("," + snNo_str_t + ",").contains("," + snNo_str + ",")) {
                                            snNo_str_t += "," + snNo_str;
                                            temp_GpsDataCache.setSnNo(snNo_str_t);
                                        }
                                    }
                                }

                                if (TextUtils.isEmpty(watchCode_str_t)) {
                                    temp_GpsDataCache.setWatchCode(watchCode_str);
                                } else {
                                    if (!TextUtils.isEmpty(watchCode_str)) {
                                        if (!("," + watchCode_str_t + ",").contains("," + watchCode_str + ",")) {
                                            watchCode_str_t += "," + watchCode_str;
                                            temp_GpsDataCache.setWatchCode(watchCode_str_t);
                                        }
                                    }
                                }

                                temp_GpsDataCache.setGpsDataList(midList);
                                temp_GpsDataCache.setFlag("1");

                                // For a tourist (isNeed false), the stored day's isNewSync is
                                // kept; otherwise the "1" set during collation stays.
                                if (!isNeed) {
                                    temp_GpsDataCache.setIsNewSync(localMidResult.getIsNewSync());
                                }

                                ////添加UserId
                                String userId_str = localMidResult.getUserId();
                                Log.e(TAG, "保存的数据的Id:" + userId_str);
                                // The current user is appended when absent, e.g. stored "u1"
                                // becomes "u1,u2"; each comma-separated id is compared whole.
                                // An empty stored id leaves the current user's id in place.
                                if (!TextUtils.isEmpty(userId_str) && !Arrays.asList(userId_str.split(",")).contains(userId)) {
                                    temp_GpsDataCache.setUserId(userId_str + "," + userId);
                                } else if (!TextUtils.isEmpty(userId_str)) {
                                    temp_GpsDataCache.setUserId(userId_str);
                                }
                            }
                        }
                    }
                }
            } else {
                // Nothing is stored for these days, so the collated records are saved unchanged.
                Log.e(TAG, "本地没有当天的记录");
            }


            ///执行保存操作
            Log.e(TAG, "保存的数据:" + JSONObject.toJSONString(list));
            LogData2File.getInstance().saveLogData("保存的GPS数据:" + JSONObject.toJSONString(list));
            // Receives every day record built above, whether merged with stored data or new.
            GreenDaoManager.getInstance().insertBatchGpsData(list);
        } catch (Exception e) {
            Log.i(TAG, "保存心率数据时出错:" + e.getMessage());
            LogData2File.getInstance().saveLogData("保存心率数据时出错:" + e.getMessage());
        }
    }

    /**
     * 通过日期批量查询本地记录
     */
    private List<GpsDataCache> queryRecordById(List<Long> time) {
        if (time == null || time.isEmpty()) {
            return null;
        }

        if (TextUtils.isEmpty(userId)) {
            Log.e(TAG, "设备特征值不存在");
            return null;
        }
        return GreenDaoManager.getInstance().batchQueryGps(null, time);
    }


}
