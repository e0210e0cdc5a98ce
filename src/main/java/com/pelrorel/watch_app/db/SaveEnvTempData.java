/*
 * Moves environment-temperature readings from a per-user staging store into per-day records,
 * merging them with days already saved. collateRawData reads the staged TempEnvDataCache rows for
 * userId and groups them by local midnight into EnvTemplateDataCache buckets of EnvTemplateData
 * points. saveData then fetches stored buckets with the same day keys through queryRecordById,
 * carries over stored points missing from the new data and joins identifier strings. It saves the
 * batch and finally clears the staging rows. The constructor only records identifiers; all input
 * comes from the database when saveData runs.
 */
package com.pelrorel.watch_app.db;

import android.text.TextUtils;
import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.env.EnvTemplateData;
import com.common.lib.green_db.env.EnvTemplateDataCache;
import com.common.lib.green_db.temp.temp_env.TempEnvDataCache;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SaveEnvTempData {
    final String TAG = getClass().getSimpleName();
    String userId, deviceCode, snNo;
    Calendar calendar;
    /**
     * Not assigned anywhere in this class, so it holds false: new buckets and points get a false
     * sync flag, and the merge keeps the stored bucket's flag.
     */
    boolean isNeed;

    public SaveEnvTempData(String userId, String deviceCode, String snNo) {
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
    }

    private List<EnvTemplateDataCache> collateRawData() {
        // Staging rows are read by userId with a null second argument; the same query runs again
        // at the end of saveData to select the rows to delete.
        List<TempEnvDataCache> envTempList = GreenDaoManager.getInstance().queryTempEnvData(userId, null);
        if (envTempList == null || envTempList.isEmpty()) {
            return null;
        }
        // In-place sort by TempEnvDataCache's compareTo; it sets the order in which days and
        // points are added.
        Collections.sort(envTempList);
        List<EnvTemplateDataCache> cacheList = new ArrayList<>();
         /*按照日期为单位对临时保存的环境温度数据进行拆分，装入到EnvTemplateData类中*/
        for (int i = 0; i < envTempList.size(); i++) {
            // These stored timestamps are used as milliseconds directly, with no
            // seconds-to-milliseconds scaling.
            long time_stamp = envTempList.get(i).getTime_stamp();

            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time_stamp);
            // Zeroing hour, minute and second gives the day key used both for grouping and for the
            // database lookup.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long currentDayTimeStamp = calendar.getTimeInMillis();
            /*如果原有的列表中是当前日却没有存储*/
            EnvTemplateDataCache temp_envTempData = null;
            // At most one bucket per day key, found by linear search.
            for (int k = 0; k < cacheList.size(); k++) {
                if (cacheList.get(k).getTime_stamp() == currentDayTimeStamp) {
                    temp_envTempData = cacheList.get(k);
                    break;
                }
            }
            // New day: the bucket takes the current user, device, serial and the isNeed flag, not
            // values from the staging row.
            if (temp_envTempData == null) {
                temp_envTempData = new EnvTemplateDataCache();
                temp_envTempData.setTime_stamp(currentDayTimeStamp);
                temp_envTempData.setUserId(userId);
                temp_envTempData.setIsSync(isNeed);
                temp_envTempData.setSnNo(snNo);
                temp_envTempData.setWatchCode(deviceCode);

                cacheList.add(temp_envTempData);
            }

            List<EnvTemplateData> data = temp_envTempData.getDataList();
            if (data != null && !data.isEmpty()) {
                EnvTemplateData dataBean = null;
                for (int j = 0; j < data.size(); j++) {
                    // Points are identified by exact timestamp; a later staging row with the same
                    // time as an earlier one in the same day is skipped.
                    if (data.get(j).getTime_stamp() == time_stamp) {
                        dataBean = data.get(j);
                        break;
                    }
                }
                if (dataBean == null) {
                    dataBean = new EnvTemplateData();

                    dataBean.setWatchCode(deviceCode);
                    dataBean.setUserId(userId);
                    dataBean.setSnNo(snNo);
                    dataBean.setSync(isNeed);
                    dataBean.setTime_stamp(time_stamp);
                    dataBean.setEnvironmentTemp(envTempList.get(i).getEnvironmentTemp());
                    data.add(dataBean);
                    temp_envTempData.setDataList(data);
                    Log.e(TAG, "每日不存在相关的测量数据,添加数据");
                }
            } else {
                EnvTemplateData dataBean = new EnvTemplateData();
                dataBean.setEnvironmentTemp(envTempList.get(i).getEnvironmentTemp());
                dataBean.setWatchCode(deviceCode);
                dataBean.setUserId(userId);
                dataBean.setSnNo(snNo);
                dataBean.setSync(isNeed);
                // Both branches store the staging row's own timestamp, so point times keep full
                // precision while only the bucket key is truncated.
                dataBean.setTime_stamp(envTempList.get(i).getTime_stamp());
                List<EnvTemplateData> dataBeen = new ArrayList<>();
                dataBeen.add(dataBean);
                temp_envTempData.setDataList(dataBeen);
                Log.e(TAG, "直接添加每日具体测量数据");
            }
        }
        // Each returned bucket holds at least one point.
        return cacheList;
    }

    /**
     * Any exception is caught and logged. Because staging rows are deleted only after the batch
     * insert, staged data is kept when an earlier step throws.
     */
    public void saveData() {
        try {
            List<EnvTemplateDataCache> cacheList = collateRawData();
            if (cacheList == null || cacheList.isEmpty()) {
                Log.e(TAG, "整理的临时保存的环境温度数据不存在");
                return;
            }
            Log.e(TAG, "整理的临时保存的环境温度数据存在");

            // Day keys of the new buckets, used as the lookup list.
            List<Long> listId = new ArrayList<>();
            for (int i = 0; i < cacheList.size(); i++) {
                listId.add(cacheList.get(i).getTime_stamp());
            }
            Log.e(TAG, "开始从数据库查询数据");
            // Null when userId is empty; nothing is merged then, and the new buckets are inserted
            // as they are.
            List<EnvTemplateDataCache> queryCacheList = queryRecordById(listId);
            Log.e(TAG, "从数据库查询数据");
            if (queryCacheList != null && !queryCacheList.isEmpty()) {
                Log.e(TAG, "数据库存在体温数据");
                for (int i = 0; i < cacheList.size(); i++) {
                    EnvTemplateDataCache newEnvTempData = cacheList.get(i);
                    EnvTemplateDataCache oldEnvTempData = null;
                    for (int j = 0; j < queryCacheList.size(); j++) {
                        // Stored and new buckets must have identical day-key values to be merged.
                        if (newEnvTempData.getTime_stamp() == queryCacheList.get(j).getTime_stamp()) {
                            oldEnvTempData = queryCacheList.get(j);
                            break;
                        }
                    }
                  /*不为空则做更多的处理*/
                    if (oldEnvTempData != null) {
                        List<EnvTemplateData> newDataDetail = newEnvTempData.getDataList();
                        List<EnvTemplateData> oldDataDetail = oldEnvTempData.getDataList();
                        if (newDataDetail != null && !newDataDetail.isEmpty()) {
                            if (oldDataDetail != null && !oldDataDetail.isEmpty()) {
                                // Only stored points whose timestamp has no match in the new list
                                // are carried over; when times clash, the new reading is kept and
                                // the stored one dropped.
                                for (int k = 0; k < oldDataDetail.size(); k++) {
                                    EnvTemplateData oldData = oldDataDetail.get(k);
                                    EnvTemplateData newData = null;
                                    for (int j = 0; j < newDataDetail.size(); j++) {
                                        if (oldData.getTime_stamp() == newDataDetail.get(j).getTime_stamp()) {
                                            newData = newDataDetail.get(j);
                                            break;
                                        }
                                    }
                                    if (newData == null) {
                                        String user_snNo = oldData.getSnNo();
                                        String user_watchCode = oldData.getWatchCode();

                                        String mSnNo = newEnvTempData.getSnNo();
                                        String mWatchCode = newEnvTempData.getWatchCode();

                                        // Serial numbers and watch codes are joined with commas,
                                        // new value first: S1 plus stored S2 gives S1,S2. Serials
                                        // are compared as comma-separated items and watch codes by
                                        // substring, so a value already present is not appended again.
                                        if (TextUtils.isEmpty(mSnNo)) {
                                            newEnvTempData.setSnNo(user_snNo);
                                        } else {
                                            if (!TextUtils.isEmpty(user_snNo) && !hasItem(mSnNo, user_snNo, false)) {
                                                newEnvTempData.setSnNo(mSnNo + "," + user_snNo);
                                            }
                                        }
                                        if (TextUtils.isEmpty(mWatchCode)) {
                                            newEnvTempData.setWatchCode(user_watchCode);
                                        } else {
                                            if (!TextUtils.isEmpty(user_watchCode) && !mWatchCode.contains(user_watchCode)) {
                                                newEnvTempData.setWatchCode(mWatchCode + "," + user_watchCode);
                                            }
                                        }
                                        // After each appended point the list is re-sorted by
                                        // EnvTemplateData's compareTo.
                                        newDataDetail.add(oldData);
                                        Collections.sort(newDataDetail);
                                        newEnvTempData.setDataList(newDataDetail);

                                        // With isNeed false this always runs, so the merged bucket
                                        // inherits the stored bucket's sync flag.
                                        if (!isNeed) {
                                            newEnvTempData.setIsSync(oldEnvTempData.getIsSync());
                                        }
                                        // A stored user id that does not list the current one,
                                        // ignoring case, becomes stored,current, e.g. u1,u2.
                                        // Otherwise a non-empty stored value replaces the current one.
                                        String userId_temp = oldEnvTempData.getUserId();
                                        if (!TextUtils.isEmpty(userId_temp) && !hasItem(userId_temp, userId, true)) {
                                            String temp = userId_temp + "," + userId;
                                            newEnvTempData.setUserId(temp);
                                        } else if (!TextUtils.isEmpty(userId_temp)) {
                                            newEnvTempData.setUserId(userId_temp);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (oldDataDetail != null && !oldDataDetail.isEmpty()) {
                                newEnvTempData.setDataList(oldDataDetail);
                                String userId_temp = oldEnvTempData.getUserId();
                                newEnvTempData.setUserId(userId_temp);
                                newEnvTempData.setIsSync(oldEnvTempData.getIsSync());
                                newEnvTempData.setWatchCode(oldEnvTempData.getWatchCode());
                                newEnvTempData.setSnNo(oldEnvTempData.getSnNo());
                            }
                        }
                    }
                }
            }
            // Inserts every collated day bucket, merged or not, in one call.
            GreenDaoManager.getInstance().insertBatchEnvData(cacheList);
            //清空临时保存的数据
            List<TempEnvDataCache> tempEnvDataCaches = GreenDaoManager.getInstance().queryTempEnvData(userId, null);
            // The staging rows are re-queried rather than reused from collateRawData, and every
            // row returned for userId is deleted.
            GreenDaoManager.getInstance().deleteTempEnvData(tempEnvDataCaches);

        } catch (Exception e) {
            Log.i(TAG, "保存温度数据时出现错误:" + e.getMessage());
            LogData2File.getInstance().saveLogData("保存温度数据时出现错误:" + e.getMessage());
        }
    }

    /**
     * Fetches stored day buckets for the given day keys; returns null for a null or empty key list
     * or an empty userId.
     */
    private List<EnvTemplateDataCache> queryRecordById(List<Long> listId) {
        if (listId == null || listId.isEmpty()) {
            return null;
        }
        Log.e(TAG, "开始批量查询温度数据");
        if (TextUtils.isEmpty(userId)) {
            Log.e(TAG, "设备特征码不存在");
            return null;
        } else {
            return GreenDaoManager.getInstance().batchQueryEnvTemperature(null, listId, null);
        }
    }

    static boolean hasItem(String joined, String item, boolean ignoreCase) {
        for (String part : joined.split(",")) {
            if (ignoreCase ? part.equalsIgnoreCase(item) : part.equals(item)) {
                return true;
            }
        }
        return false;
    }

}
