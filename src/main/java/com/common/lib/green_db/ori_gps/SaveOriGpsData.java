/*
 * Groups raw GPS fixes from the watch into one OriginalGps per local calendar day and stores them,
 * merging each group with the one already stored for that day. saveData drives the flow:
 * collateRawData builds the day groups, queryRecordById loads stored groups for the same day keys,
 * the stored points and identifiers are folded into the new groups, and every group goes to
 * GreenDaoManager in one batch insert. The input list and identifiers are fixed at construction.
 * The calendar field is overwritten for every fix, so concurrent saveData calls on one instance
 * would share it.
 */
package com.common.lib.green_db.ori_gps;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.pelrorel.taihe_bluetooth.model.EABleOriginalGpsData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SaveOriGpsData {
    final String TAG=getClass().getSimpleName();
    /**
     * Raw fixes as received; their time_stamp is in seconds, since collateRawData multiplies it by
     * 1000.
     */
    List<EABleOriginalGpsData> gpsDataList;
    /**
     * Scratch calendar, replaced for every fix; it carries nothing between calls.
     */
    Calendar calendar;
    /**
     * Copied into every new group and point; it must also be non-empty, or queryRecordById skips
     * loading stored days and nothing is merged.
     */
    String userId;
    String deviceCode;
    String snNo;

    public SaveOriGpsData(List<EABleOriginalGpsData> gpsDataList, String userId, String deviceCode, String snNo) {
        this.gpsDataList = gpsDataList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
    }

    /**
     * 按日期整理原始gps数据
     */
    private List<OriginalGps> collateRawData() {
        // Returns null rather than an empty list; saveData treats both the same and stores
        // nothing.
        if (gpsDataList == null || gpsDataList.isEmpty()) {
            return null;
        }
        List<OriginalGps> oriGpsList = new ArrayList<>();
        for (int i = 0; i < gpsDataList.size(); i++) {
            //是毫秒单位
            long msTime = gpsDataList.get(i).time_stamp * 1000L;
            // The day key is local midnight in the device's default time zone. Milliseconds need
            // no clearing because msTime is whole seconds times 1000. For example, fixes at
            // 08:15:30 and 21:40:00 on the same local day share one key, while a fix just after
            // midnight starts a new group.
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(msTime);
            //清除小时分钟秒
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            //当前这一天的00://00:00
            long todayMillis = calendar.getTimeInMillis();
            //根据时间查询对应的整理表数据
            OriginalGps originalGps = null;
            // Linear search for a group with this day key; groups stay in first-seen order.
            for (int j = 0; j < oriGpsList.size(); j++) {
                if (oriGpsList.get(j).getTimeStamp() == todayMillis) {
                    originalGps = oriGpsList.get(j);
                    break;
                }
            }
            //没有当天的则创建
            if (originalGps == null) {
                // A new day group takes the constructor's snNo, userId and deviceCode, not any
                // value from the fix itself.
                originalGps = new OriginalGps();
                originalGps.setTimeStamp(todayMillis);
                originalGps.setSnNo(snNo);
                originalGps.setUserId(userId);
                originalGps.setWatchCode(deviceCode);
                oriGpsList.add(originalGps);
            }
            //原始数据的集合
            List<OriginalData> originalDataList = originalGps.getGpsDataList();
            //没有集合或者集合数据为空
            if (originalDataList == null || originalDataList.isEmpty()) {
                // The first point of the group stores time_stamp in milliseconds, unlike the
                // seconds in the raw input.
                OriginalData data = new OriginalData();
                data.time_stamp = msTime;
                data.deviceCode = deviceCode;
                data.snNo = snNo;
                data.userId = userId;
                data.latitude = gpsDataList.get(i).latitude;
                data.longitude = gpsDataList.get(i).longitude;
                data.satellite_sig=gpsDataList.get(i).satellite_sig;
                originalDataList = new ArrayList<>();
                originalDataList.add(data);
                originalGps.setGpsDataList(originalDataList);
                Log.e(TAG,"直接添加每日原始GPS数据");
            } else {//有gps数据
                //查询是否存在当前时刻的原始数据
                OriginalData originalData = null;
                // A fix whose millisecond time is already in this day's list is dropped, so among
                // duplicate fixes the first one's coordinates and signal are kept.
                for (int k = 0; k < originalDataList.size(); k++) {
                    if (originalDataList.get(k).time_stamp == msTime) {
                        originalData = originalDataList.get(k);
                        break;
                    }
                }
                if (originalData == null) {
                    originalData = new OriginalData();
                    originalData.satellite_sig=gpsDataList.get(i).satellite_sig;
                    originalData.longitude=gpsDataList.get(i).longitude;
                    originalData.latitude=gpsDataList.get(i).latitude;
                    originalData.snNo = snNo;
                    originalData.userId = userId;
                    originalData.deviceCode = deviceCode;
                    originalData.time_stamp = msTime;
                    originalDataList.add(originalData);
                    originalGps.setGpsDataList(originalDataList);
                    Log.e(TAG,"每日不存在相关的原始GPS数据,添加数据");
                }
            }
        }
        // Each returned group holds at least one point, since a group is created and filled in the
        // same iteration.
        return oriGpsList;
    }

    /**
     * 保存gps数据
     */
    public void saveData() {
        // Any exception in collation, query, merge or insert is caught and only logged, so the
        // caller never learns of a failure.
        try {
             List<OriginalGps> oriGpsList = collateRawData();
            if (oriGpsList == null || oriGpsList.isEmpty()) {
                return;
            }
            // Day keys of the new groups, used to fetch the stored groups for the same days.
            List<Long> timeStampList = new ArrayList<>();
            for (int i = 0; i < oriGpsList.size(); i++) {
                timeStampList.add(oriGpsList.get(i).getTimeStamp());
            }
            List<OriginalGps> localOriginList = queryRecordById(timeStampList);
            // When nothing is stored for these days, or the query was skipped, the new groups are
            // inserted exactly as collated.
            if (localOriginList != null && !localOriginList.isEmpty()) {//本地有数据
                //遍历需要批量保存的数据，取出每一项数据和本地已保存的数据进行比对，合并本地已有的数据
                for (int k = 0; k < oriGpsList.size(); k++) {
                    OriginalGps curGps = oriGpsList.get(k);
                    OriginalGps oldGps = null;
                    // This match compares only the day key; the stored group's device and user
                    // identifiers play no part in choosing it.
                    for (int i = 0; i < localOriginList.size(); i++) {
                        if (curGps.getTimeStamp() == localOriginList.get(i).getTimeStamp()) {
                            oldGps = localOriginList.get(i);
                            break;
                        }
                    }
                    //当天有gps数据，当天在数据库中有，修改当天数据对应的天的gps数据
                    if (oldGps != null) {
                        Log.e(TAG,"已经保存的数据:"+ JSONObject.toJSONString(oldGps));
                        List<OriginalData> curOriList = curGps.getGpsDataList();
                        List<OriginalData> oldOriList = oldGps.getGpsDataList();
                        // A new group without points takes over the stored group's points and
                        // identifiers whole.
                        if (curOriList == null || curOriList.isEmpty()) {
                            if (oldOriList != null && !oldOriList.isEmpty()) {
                                curGps.setGpsDataList(oldOriList);
                                curGps.setUserId(oldGps.getUserId());
                                curGps.setTimeStamp(oldGps.getTimeStamp());
                                curGps.setSnNo(oldGps.getSnNo());
                                curGps.setWatchCode(oldGps.getWatchCode());
                            }
                        } else {
                            if (oldOriList != null && !oldOriList.isEmpty()) {
                                // Each stored point is appended unless the new list already has a
                                // point with the same millisecond time; on a clash the new fix
                                // wins. E.g. new times {1000, 2000} and stored {2000, 3000} give
                                // {1000, 2000, 3000}.
                                for (int gpsIndex = 0; gpsIndex < oldOriList.size(); gpsIndex++) {
                                    OriginalData oldOriData = oldOriList.get(gpsIndex);
                                    OriginalData curOriData = null;
                                    for (int i = 0; i < curOriList.size(); i++) {
                                        if (oldOriData.time_stamp == curOriList.get(i).time_stamp) {
                                            curOriData = curOriList.get(i);
                                            break;
                                        }
                                    }
                                    if (curOriData == null) {
                                        curOriList.add(oldOriData);
                                    }
                                    // The identifier merge runs once per stored point, but
                                    // containsItem prevents repeat appends, so the result depends
                                    // only on the distinct stored values.
                                    String oldSn = oldOriData.snNo;
                                    String oldCode = oldOriData.deviceCode;
                                    //组合已保存数据的SNNo
                                    String snNo = curGps.getSnNo();
                                    String deviceCode = curGps.getWatchCode();
                                    // Stored snNo and device code are appended comma-separated
                                    // unless already one of its entries, e.g. "A" plus
                                    // stored "B" gives "A,B".
                                    if (TextUtils.isEmpty(snNo))
                                        curGps.setSnNo(oldSn);
                                    else {
                                        if (!TextUtils.isEmpty(oldSn)) {
                                            if (!containsItem(snNo, oldSn)) {
                                                curGps.setSnNo(snNo + "," + oldSn);
                                            }
                                        }
                                    }
                                    if (TextUtils.isEmpty(deviceCode))
                                        curGps.setWatchCode(oldCode);
                                    else {
                                        if (!TextUtils.isEmpty(oldCode)) {
                                            if (!containsItem(deviceCode, oldCode))
                                                curGps.setWatchCode(deviceCode + "," + oldCode);
                                        }
                                    }
                                    curGps.setGpsDataList(curOriList);
                                    String oldUserId = oldGps.getUserId();
                                    Log.e(TAG,"保存的数据的Id:"+oldUserId);
                                    // userId is merged the same way; when the stored one
                                    // already contains the current userId, the stored value
                                    // replaces the group's; an empty stored one is ignored.
                                    if (!TextUtils.isEmpty(oldUserId) && !containsItem(oldUserId, userId)) {
                                        // containsItem checks the instance userId against the
                                        // stored group's joined string: stored "u1,u2" with
                                        // current "u3" gives "u1,u2,u3", while current "u2" keeps
                                        // "u1,u2".
                                        curGps.setUserId(oldUserId + "," + userId);
                                        Log.e(TAG,"增加userId");
                                    } else if (!TextUtils.isEmpty(oldUserId)) {
                                        curGps.setUserId(oldUserId);
                                        Log.e(TAG,"直接更新全部的userId");
                                    }
                                }
                            }
                        }
                    }
                }


            }else Log.e(TAG, "本地没有当天的记录");

            Log.e(TAG,"保存的数据:");
            // Every collated group, merged or not, goes to the insert in a single call.
            GreenDaoManager.getInstance().insertBatchOriginalGpsData(oriGpsList);
        } catch (Exception e) {
            Log.i(TAG, "保存心率数据时出错:" + e.getMessage());
            LogData2File.getInstance().saveLogData("保存心率数据时出错:" + e.getMessage());
        }
    }


    /**
     * Returns the stored groups for the given day keys, or null when the list is empty or the
     * instance userId is empty. The userId only gates the query and is not passed to it; the other
     * two arguments are null.
     */
    private List<OriginalGps> queryRecordById(List<Long> timeStampList) {
        if (timeStampList == null || timeStampList.isEmpty()) {
            return null;
        }
        String userIdStr = userId;
        if (TextUtils.isEmpty(userIdStr)){
            Log.e(TAG,"设备特征值不存在");
            return null;
        }
        return GreenDaoManager.getInstance().batchQueryOriginalGps(null, timeStampList, null);
    }

    /**
     * Exact match of item against the comma-separated entries of joined, so "A1" is not found in
     * "A10,B2" but is found in "B2,A1". joined must be non-null, and every caller checks that it
     * is non-empty first.
     */
    private static boolean containsItem(String joined, String item) {
        for (String part : joined.split(",")) {
            if (part.equals(item)) {
                return true;
            }
        }
        return false;
    }
}
