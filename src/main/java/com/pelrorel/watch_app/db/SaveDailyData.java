/*
 * Groups watch sport records by local calendar day and merges them with the day records already
 * stored, then writes them back in one batch. The constructor records the raw list and the user,
 * device and serial identifiers. saveData is the only entry point. It calls collateRawData to
 * build one SportDataCache per day holding its SportData points, then queryRecordById to fetch
 * stored days with the same midnight keys. For each day found in both, stored points missing from
 * the new day are appended and the identifier strings are joined, and the whole list goes to
 * GreenDaoManager.
 */
package com.pelrorel.watch_app.db;

import android.text.TextUtils;
import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.sport.SportData;
import com.common.lib.green_db.sport.SportDataCache;
import com.pelrorel.taihe_bluetooth.model.EABleSportData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SaveDailyData {
    final String TAG = getClass().getSimpleName();

    /**
     * Raw records as received; collateRawData sorts this list in place, so the caller's list is
     * reordered too.
     */
    List<EABleSportData> sportList;
    String userId;
    String deviceCode;
    String snNo;

    /**
     * True unless the user id contains tourist_id; it is copied into every new day bucket and
     * point as the sync flag.
     */
    boolean isNeed;
    Calendar calendar;

    /**
     * A null userId makes the contains check throw NullPointerException, so callers must pass a
     * non-null id.
     */
    public SaveDailyData(List<EABleSportData> list, String userId, String deviceCode, String snNo) {
        this.sportList = list;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        if (!userId.contains("tourist_id")) {
            isNeed = true;
        }
    }

    /*按照每天的数据来整理类*/
    private List<SportDataCache> collateRawData() {
        // Returns null rather than an empty list; saveData treats both the same way and stops.
        if (sportList == null || sportList.isEmpty()) {
            return null;
        }
        // Sorting in place uses the records' own compareTo, which fixes the order in which days
        // and the points inside each day are added.
        Collections.sort(sportList);
        List<SportDataCache> cacheList = new ArrayList<>();
         /*按照日期为单位对当前daily 的原始数据进行拆分，装入到SportData类中*/
        for (int i = 0; i < sportList.size(); i++) {
            // Device timestamps are in seconds; the long literal keeps the product in long
            // arithmetic, e.g. 1700000000 becomes 1700000000000 milliseconds.
            long time_stamp = sportList.get(i).getTime_stamp() * 1000L;

            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time_stamp);
            // Zeroing hour, minute and second gives the day key; milliseconds are already zero
            // because the input was whole seconds times 1000. A point at 09:30 and one at 18:00 on
            // the same local day both map to that day's midnight value.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long currentDayTimeStamp = calendar.getTimeInMillis();
            /*如果原有的列表中是当前日却没有存储*/
            SportDataCache temp_sportData = null;
            // Linear search for an existing bucket with the same midnight key; cacheList holds at
            // most one entry per day.
            for (int k = 0; k < cacheList.size(); k++) {
                if (cacheList.get(k).getTime_stamp() == currentDayTimeStamp) {
                    temp_sportData = cacheList.get(k);
                    break;
                }
            }
            // First point of a day: create the bucket stamped with the current user, device and
            // serial and the isNeed flag.
            if (temp_sportData == null) {
                temp_sportData = new SportDataCache();
                temp_sportData.setTime_stamp(currentDayTimeStamp);
                temp_sportData.setUserId(userId);
                temp_sportData.setIsSync(isNeed);
                temp_sportData.setSnNo(snNo);
                temp_sportData.setWatchCode(deviceCode);
                cacheList.add(temp_sportData);
            }

            // A null or empty point list goes to the else branch, which installs a fresh
            // one-element list.
            List<SportData> data = temp_sportData.getDataList();
            if (data != null && !data.isEmpty()) {
                SportData dataBean = null;
                for (int j = 0; j < data.size(); j++) {
                    // Point identity is the millisecond timestamp: a later record with the same
                    // time on the same day is dropped and the first one kept.
                    if (data.get(j).getCurrentTime() == time_stamp) {
                        dataBean = data.get(j);
                        break;
                    }
                }
                if (dataBean == null) {
                    dataBean = new SportData();
                    dataBean.setAverage_heart_rate(sportList.get(i).getAverage_heart_rate());
                    dataBean.setDuration(sportList.get(i).getDuration());
                    dataBean.setDistance(sportList.get(i).getDistance());
                    dataBean.setCalorie(sportList.get(i).getCalorie());
                    dataBean.setSteps(sportList.get(i).getSteps());
                    dataBean.setWatchCode(deviceCode);
                    dataBean.setUserId(userId);
                    dataBean.setSnNo(snNo);
                    dataBean.setSync(isNeed);
                    dataBean.setCurrentTime(time_stamp);
                    data.add(dataBean);
                    temp_sportData.setDataList(data);
                    Log.e(TAG, "每日不存在相关的测量数据,添加数据");
                }
            } else {
                SportData dataBean = new SportData();
                dataBean.setAverage_heart_rate(sportList.get(i).getAverage_heart_rate());
                dataBean.setDuration(sportList.get(i).getDuration());
                dataBean.setDistance(sportList.get(i).getDistance());
                dataBean.setCalorie(sportList.get(i).getCalorie());
                dataBean.setSteps(sportList.get(i).getSteps());
                dataBean.setWatchCode(deviceCode);
                dataBean.setUserId(userId);
                dataBean.setSnNo(snNo);
                dataBean.setSync(isNeed);
                dataBean.setCurrentTime(time_stamp);
                List<SportData> dataBeen = new ArrayList<>();
                dataBeen.add(dataBean);
                temp_sportData.setDataList(dataBeen);
                Log.e(TAG, "直接添加每日具体测量数据");
            }

        }
        // Every returned bucket holds at least one point, because a bucket is only created in a
        // pass that also adds a point.
        return cacheList;
    }

    /**
     * Collates, looks up stored days, merges, then hands the result to insertBatchSportData. Any
     * exception is caught and written to Logcat and LogData2File; since the insert is the last
     * step, nothing reaches it when an earlier step throws.
     */
    public void saveData() {
        try {
            List<SportDataCache> cacheList = collateRawData();
            if (cacheList == null || cacheList.isEmpty()) {
                Log.e(TAG, "整理的日常数据不存在");
                return;
            }
            Log.e(TAG, "整理的日常数据存在");

            // Day keys in midnight milliseconds, used to look up stored buckets.
            List<Long> listId = new ArrayList<>();
            for (int i = 0; i < cacheList.size(); i++) {
                listId.add(cacheList.get(i).getTime_stamp());
            }
            Log.e(TAG, "开始从数据库查询数据");
            // Null for an empty key list or an empty userId; the new buckets are then saved
            // without any merging.
            List<SportDataCache> queryCacheList = queryRecordById(listId);
            Log.e(TAG, "从数据库查询数据");

            if (queryCacheList != null && !queryCacheList.isEmpty()) {
                Log.e(TAG, "数据库存在日常数据");
                for (int i = 0; i < cacheList.size(); i++) {
                    SportDataCache newSportData = cacheList.get(i);
                    SportDataCache oldSportData = null;

                    for (int j = 0; j < queryCacheList.size(); j++) {
                        // Buckets are matched by exact midnight millisecond value, so a stored row
                        // is found only if its key was truncated the same way.
                        if (newSportData.getTime_stamp() == queryCacheList.get(j).getTime_stamp()) {
                            oldSportData = queryCacheList.get(j);
                            break;
                        }
                    }
                  /*不为空则做更多的处理*/
                    if (oldSportData != null) {
                        List<SportData> newDataDetail = newSportData.getDataList();
                        List<SportData> oldDataDetail = oldSportData.getDataList();
                        if (newDataDetail != null && !newDataDetail.isEmpty()) {
                            if (oldDataDetail != null && !oldDataDetail.isEmpty()) {
                                // For each stored point, look for a new point with the same
                                // currentTime. Only stored points absent from the new data are
                                // carried over, so on a time clash the freshly received values
                                // win.
                                for (int k = 0; k < oldDataDetail.size(); k++) {
                                    SportData oldData = oldDataDetail.get(k);
                                    SportData newData = null;
                                    for (int j = 0; j < newDataDetail.size(); j++) {
                                        if (oldData.getCurrentTime() == newDataDetail.get(j).getCurrentTime()) {
                                            newData = newDataDetail.get(j);
                                            break;
                                        }
                                    }
                                    if (newData == null) {
                                        String snNo_temp = oldData.getSnNo();
                                        String watchCode_temp = oldData.getWatchCode();

                                        String mSnNo = newSportData.getSnNo();
                                        String mWatchCode = newSportData.getWatchCode();
                                        // Serial numbers are joined with commas, new value first:
                                        // new A plus stored B gives A,B. Serials are compared as
                                        // comma-separated items, so a stored serial already listed
                                        // is not added again.
                                        if (TextUtils.isEmpty(mSnNo)) {
                                            newSportData.setSnNo(snNo_temp);
                                        } else {
                                            if (!TextUtils.isEmpty(snNo_temp) && !SaveEnvTempData.hasItem(mSnNo, snNo_temp, false)) {
                                                newSportData.setSnNo(mSnNo + "," + snNo_temp);
                                            }
                                        }
                                        // Watch codes are comma-joined the same way, compared by
                                        // substring.
                                        if (TextUtils.isEmpty(mWatchCode)) {
                                            newSportData.setWatchCode(watchCode_temp);
                                        } else {
                                            if (!TextUtils.isEmpty(watchCode_temp) && !mWatchCode.contains(watchCode_temp)) {
                                                newSportData.setWatchCode(mWatchCode + "," + watchCode_temp);
                                            }
                                        }
                                        newDataDetail.add(oldData);
                                        // After each appended point the list is re-sorted by
                                        // SportData's compareTo.
                                        Collections.sort(newDataDetail);
                                        newSportData.setDataList(newDataDetail);

                                        // For tourist_id users the stored day's sync flag replaces
                                        // the new false value.
                                        if (!isNeed) {
                                            newSportData.setIsSync(oldSportData.getIsSync());
                                        }
                                        // User ids are merged case-insensitively: stored u1 with
                                        // current u2 gives u1,u2. Otherwise a non-empty stored
                                        // value replaces the current id.
                                        String userId_temp = oldSportData.getUserId();
                                        if (!TextUtils.isEmpty(userId_temp) && !SaveEnvTempData.hasItem(userId_temp, userId, true)) {
                                            String temp = userId_temp + "," + userId;
                                            newSportData.setUserId(temp);
                                        } else if (!TextUtils.isEmpty(userId_temp)) {
                                            newSportData.setUserId(userId_temp);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (oldDataDetail != null && !oldDataDetail.isEmpty()) {
                                newSportData.setDataList(oldDataDetail);
                                String userId_temp = oldSportData.getUserId();
                                newSportData.setUserId(userId_temp);
                                newSportData.setSync(oldSportData.isSync());
                                newSportData.setWatchCode(oldSportData.getWatchCode());
                                newSportData.setSnNo(oldSportData.getSnNo());
                            }
                        }
                    }
                }
            }
            // Saves every collated day, merged or not, in one batch call.
            GreenDaoManager.getInstance().insertBatchSportData(cacheList);
        } catch (Exception e) {
            Log.i(TAG, "保存日常数据时出现错误:" + e.getMessage());
            LogData2File.getInstance().saveLogData("保存日常数据时出现错误:" + e.getMessage());
        }
    }

    /**
     * Fetches stored day buckets whose midnight keys are in listId. Returns null for a null or
     * empty key list or an empty userId, which saveData treats as nothing stored.
     */
    private List<SportDataCache> queryRecordById(List<Long> listId) {
        if (listId == null || listId.isEmpty()) {
            return null;
        }
        Log.e(TAG, "开始批量查询日常数据");
        if (TextUtils.isEmpty(userId)) {
            Log.e(TAG, "设备特征码不存在");
            return null;
        } else {
            return GreenDaoManager.getInstance().batchQuerySport(null, listId, null);
        }
    }


}
