/*
 * Moves buffered temperature readings into per-day records and merges them with days already
 * stored. collateRawData reads every temp row for the user, sorts them, and groups them by local
 * midnight into day records that hold one sample per distinct timestamp. saveData then loads the
 * stored records for those days, appends stored samples that the new data lacks, and joins serial
 * numbers, watch codes and user ids. It inserts the merged days and finally deletes the temp rows.
 * Both steps use the calendar field and the isNeed flag set in the constructor.
 */
package com.pelrorel.watch_app.db;

import android.text.TextUtils;
import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.body.BodyDataCache;
import com.common.lib.green_db.body.TemperatureData;
import com.common.lib.green_db.temp.temp_body.TempBodyDataCache;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SaveTemperatureData {
    final String TAG = getClass().getSimpleName();
    String userId;
    String deviceCode;
    String snNo;
    /**
     * True for any user id without the tourist_id marker; it becomes the sync flag of new day
     * records and samples.
     */
    boolean isNeed;
    Calendar calendar;

    public SaveTemperatureData(String userId, String deviceCode, String snNo) {
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        // userId must be non-null, since contains is called on it before anything else.
        if (!userId.contains("tourist_id")) {
            isNeed = true;
        }
    }

    /**
     * Returns null when the user has no temp rows; otherwise it returns one BodyDataCache per
     * local day, in the order the days first appear after sorting.
     */
    private List<BodyDataCache> collateRawData() {
        List<TempBodyDataCache> rawTemperatureData = GreenDaoManager.getInstance().queryTempBodyData(userId, null);
        if (rawTemperatureData == null || rawTemperatureData.isEmpty()) {
            return null;
        }
        // Sorting uses the temp row's own ordering before grouping, so samples within each day are
        // added in that order.
        Collections.sort(rawTemperatureData);
        List<BodyDataCache> tempBodyDataCacheList = new ArrayList<>();
        long comTimeStamp;
        long time_stamp;
        for (int i = 0; i < rawTemperatureData.size(); i++) {
            time_stamp = rawTemperatureData.get(i).getTime_stamp();
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time_stamp);
            // Clearing hour, minute and second in the default time zone gives the day key, e.g. a
            // reading at 14:30:05 is keyed to 00:00:00 of the same day.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            comTimeStamp = calendar.getTimeInMillis();
            BodyDataCache data = null;
            // Linear search for an existing day record, so n readings over d days cost O(n·d)
            // comparisons.
            for (int n = 0; n < tempBodyDataCacheList.size(); n++) {
                if (tempBodyDataCacheList.get(n).getTime_stamp() == comTimeStamp) {
                    data = tempBodyDataCacheList.get(n);
                    break;
                }
            }
            if (data == null) {
                data = new BodyDataCache();
                data.setTime_stamp(comTimeStamp);
                data.setUserId(userId);
                data.setIsSync(isNeed);
                data.setSnNo(snNo);
                data.setWatchCode(deviceCode);
                tempBodyDataCacheList.add(data);
            }

            List<TemperatureData> temperatureDataList = data.getDataList();
            // A day's first reading starts its sample list, carrying both temperatures and its
            // exact stamp.
            if (temperatureDataList == null || temperatureDataList.isEmpty()) {
                TemperatureData dailyTemperatureData = new TemperatureData();
                dailyTemperatureData.setBodyTemperature(rawTemperatureData.get(i).getBodyTemperature());
                dailyTemperatureData.setWatchCode(deviceCode);
                dailyTemperatureData.setUserId(userId);
                dailyTemperatureData.setSnNo(snNo);
                dailyTemperatureData.setSync(isNeed);
                dailyTemperatureData.setEnvironmentTemperature(rawTemperatureData.get(i).getEnvironmentTemperature());
                dailyTemperatureData.setTime_stamp(rawTemperatureData.get(i).getTime_stamp());
                List<TemperatureData> dataList = new ArrayList<>();
                dataList.add(dailyTemperatureData);
                data.setDataList(dataList);
                Log.e(TAG, "直接添加每日具体测量数据");
            } else {
                TemperatureData temperatureData = null;
                for (int j = 0; j < temperatureDataList.size(); j++) {
                    if (temperatureDataList.get(j).getTime_stamp() == time_stamp) {
                        temperatureData = temperatureDataList.get(j);
                        break;
                    }
                }
                // A reading whose exact timestamp is already in the day is skipped, so the first
                // of duplicate readings wins.
                if (temperatureData == null) {
                    temperatureData = new TemperatureData();
                    temperatureData.setWatchCode(deviceCode);
                    temperatureData.setUserId(userId);
                    temperatureData.setSnNo(snNo);
                    temperatureData.setSync(isNeed);
                    temperatureData.setTime_stamp(time_stamp);
                    temperatureData.setEnvironmentTemperature(rawTemperatureData.get(i).getEnvironmentTemperature());
                    temperatureData.setBodyTemperature(rawTemperatureData.get(i).getBodyTemperature());
                    temperatureDataList.add(temperatureData);
                    data.setDataList(temperatureDataList);
                    Log.e(TAG, "每日不存在相关的测量数据,添加数据");
                }
            }
        }
        return tempBodyDataCacheList;
    }

    /**
     * Returns without writing when collation yields nothing. Otherwise the merged days are
     * inserted before the temp rows are removed, so an exception during the insert leaves the temp
     * rows in place for a later call.
     */
    public void saveData() {
        try {
            List<BodyDataCache> bodyDataList = collateRawData();
            //整理数据为空，不需要保存数据
            if (bodyDataList == null || bodyDataList.isEmpty()) {
                Log.e(TAG, "整理的临时保存的体温数据不存在");
                return;
            } else {
                Log.e(TAG, "整理的临时保存的体温数据存在");
            }

            // The midnight keys of the collated days select which stored records to compare
            // against.
            List<Long> timeStampList = new ArrayList<>();
            for (int i = 0; i < bodyDataList.size(); i++) {
                timeStampList.add(bodyDataList.get(i).getTime_stamp());
            }
            Log.e(TAG, "开始从数据库查询数据");
            // Returns null when userId is empty, and in that case the collated days are inserted
            // without any merge.
            List<BodyDataCache> body = queryRecordById(timeStampList);
            Log.e(TAG, "从数据库查询数据");
            //数据库中存在相关的测量数据
            if (body != null && !body.isEmpty()) {
                Log.e(TAG, "数据库存在体温数据");
                BodyDataCache rawRecord;
                BodyDataCache record;
                // Each collated day is matched to at most one stored record by equal midnight
                // stamp, and the first match is used.
                for (int i = 0; i < bodyDataList.size(); i++) {
                    rawRecord = bodyDataList.get(i);
                    record = null;
                    //寻找的数据库中同一天的数据
                    for (int j = 0; j < body.size(); j++) {
                        if (rawRecord.getTime_stamp() == body.get(j).getTime_stamp()) {
                            record = body.get(j);
                            break;
                        }
                    }
                    //数据库中存在同一天的记录,合并两者的测量数据
                    if (record != null) {
                        List<TemperatureData> rawTemperatureDataList = rawRecord.getDataList();
                        List<TemperatureData> temperatureDataList = record.getDataList();
                        //解析的实时数据为空,数据库存在数据
                        if (rawTemperatureDataList == null || rawTemperatureDataList.isEmpty()) {
                            // When the new list is empty, the day takes over the stored samples
                            // together with the stored user, sync flag, watch code and serial.
                            if (temperatureDataList != null && !temperatureDataList.isEmpty()) {
                                rawRecord.setDataList(temperatureDataList);
                                rawRecord.setUserId(record.getUserId());
                                rawRecord.setIsSync(record.getIsSync());
                                rawRecord.setWatchCode(record.getWatchCode());
                                rawRecord.setSnNo(record.getSnNo());
                            }
                            //数据库中存在数据,而且实时数据也不为空,进行数据同步比对
                        } else if (temperatureDataList != null && !temperatureDataList.isEmpty()) {
                            TemperatureData oldDailyTemperatureData, newDailyTemperatureData;
                            // Stored samples are walked one by one, and a sample whose stamp also
                            // appears in the new data is left out, so overlapping readings keep
                            // the newly collated values.
                            for (int k = 0; k < temperatureDataList.size(); k++) {
                                oldDailyTemperatureData = temperatureDataList.get(k);
                                newDailyTemperatureData = null;
                                //寻找交叉的测量数据
                                for (int m = 0; m < rawTemperatureDataList.size(); m++) {
                                    //存在交叉的测量数据
                                    if (oldDailyTemperatureData.getTime_stamp() ==
                                            rawTemperatureDataList.get(m).getTime_stamp()) {
                                        newDailyTemperatureData = rawTemperatureDataList.get(m);
                                        break;
                                    }
                                }
                                //新的测量数据中没有寻找到相应的交叉数据,则直接添加旧的数据库记录
                                if (newDailyTemperatureData == null) {
                                    // Before a stored-only sample is added, its serial and watch
                                    // code are merged into the day record: an empty day value
                                    // takes the stored one, and otherwise the stored one is
                                    // appended after a comma if it is missing.
                                    String rcSn = oldDailyTemperatureData.getSnNo();
                                    String rcWatchCode = oldDailyTemperatureData.getWatchCode();
                                    String searchSn = rawRecord.getSnNo();
                                    String searchWatchCode = rawRecord.getWatchCode();
                                    if (TextUtils.isEmpty(searchSn)) {
                                        rawRecord.setSnNo(rcSn);
                                    } else {
                                        if (!TextUtils.isEmpty(rcSn)) {
                                            // Serial numbers and watch codes accumulate as
                                            // comma-joined lists; serials are compared as whole
                                            // items, so "A1" is added next to "A12".
                                            if (!SaveEnvTempData.hasItem(searchSn, rcSn, false)) {
                                                rawRecord.setSnNo(searchSn + "," + rcSn);
                                            }
                                        }
                                    }

                                    if (TextUtils.isEmpty(searchWatchCode)) {
                                        rawRecord.setWatchCode(rcWatchCode);
                                    } else {
                                        if (!TextUtils.isEmpty(rcWatchCode)) {
                                            // Watch codes use a substring test, unlike serials, so
                                            // a code already contained in a longer listed one is
                                            // not appended.
                                            if (!searchWatchCode.contains(rcWatchCode)) {
                                                rawRecord.setWatchCode(searchWatchCode + "," + rcWatchCode);
                                            }
                                        }
                                    }
                                    // The list is re-sorted after each append, which keeps samples
                                    // ordered when several stored-only samples join one day.
                                    rawTemperatureDataList.add(oldDailyTemperatureData);
                                    Collections.sort(rawTemperatureDataList);
                                    rawRecord.setDataList(rawTemperatureDataList);
                                    // For tourist users the day takes the stored record's sync
                                    // flag instead of false.
                                    if (!isNeed) {
                                        rawRecord.setIsSync(record.getIsSync());
                                    }
                                    String oldUsrId = record.getUserId();
                                    // A stored user id that does not list the current one is
                                    // joined, e.g. "u1" plus "u2" gives "u1,u2"; an empty stored
                                    // id leaves the current one.
                                    if (!TextUtils.isEmpty(oldUsrId) && !SaveEnvTempData.hasItem(oldUsrId, userId, true)) {
                                        rawRecord.setUserId(oldUsrId + "," + userId);
                                    } else if (!TextUtils.isEmpty(oldUsrId)) {
                                        rawRecord.setUserId(oldUsrId);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // All collated days are written in one batch, whether merged or not.
            GreenDaoManager.getInstance().insertBatchTemperatureData(bodyDataList);
            // The temp rows are read again by user and deleted only after the insert returns.
            List<TempBodyDataCache> tempBodyDataCacheList = GreenDaoManager.
                    getInstance().queryTempBodyData(userId, null);
            GreenDaoManager.getInstance().deleteTempBodyData(tempBodyDataCacheList);
        } catch (Exception e) {
            // Failures are logged at info level and to the log file, with the message only.
            Log.i(TAG, "保存温度数据时出现错误:" + e.getMessage());
            LogData2File.getInstance().saveLogData("保存温度数据时出现错误:" + e.getMessage());
        }

    }

    //批量查询数据
    private List<BodyDataCache> queryRecordById(List<Long> queryList) {
        // Returns null for a null or empty key list or an empty userId; otherwise the query gets
        // only the day keys, with null for its first and third arguments.
        if (queryList == null || queryList.isEmpty()) {
            return null;
        }
        Log.e(TAG, "开始批量查询温度数据");
        if (TextUtils.isEmpty(userId)) {
            Log.e(TAG, "设备特征码不存在");
            return null;
        }
        return GreenDaoManager.getInstance().batchQueryTemperature(null, queryList, null);
    }
}
