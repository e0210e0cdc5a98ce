/*
 * Writes a batch of per-day GPS records after merging in the points of stored records with the
 * same start_time. saveData looks up the stored records for all incoming start times. When an
 * incoming record has no points, it adopts the stored points and identifiers wholesale. Otherwise
 * it gains every stored point whose currentTime is missing, with those points' ids merged into its
 * comma-joined fields. The incoming list, possibly changed in place, is then inserted in one
 * batch, and all exceptions are logged and swallowed.
 */
package com.common.lib.green_db.gps;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SaveFixGpsData {
    final String TAG = getClass().getSimpleName();
    //需要存储到数据库中的数据，会和数据库中已存在的数据合并
    List<GpsDataCache> originalList;

    /**
     * The list is held by reference and changed in place by saveData, so the caller sees the
     * merged records afterwards.
     */
    public SaveFixGpsData(List<GpsDataCache> originalList) {
        this.originalList = originalList;
    }

    public void saveData(){
        try {
            if (originalList == null || originalList.isEmpty()) {
                return;
            }
            // start_time is the only matching key: two records count as the same day exactly when
            // their starts are equal.
            List<Long> pullStartTimeList = new ArrayList<>();
            for (int i = 0; i < originalList.size(); i++) {
                pullStartTimeList.add(originalList.get(i).getStart_time());
            }
            if (!pullStartTimeList.isEmpty()) {
                // With no stored matches, the incoming records fall through and are inserted
                // unchanged.
                List<GpsDataCache> oldGpsDataList = GreenDaoManager.getInstance().batchQueryGps(null, pullStartTimeList);
                if (oldGpsDataList == null || oldGpsDataList.isEmpty()) {
                    //直接保存
                } else {
                    //需要对原始数据和已存在数据进行对比存储
                    for (int i = 0, len = originalList.size(); i < len; i++) {
                        GpsDataCache nowGpsData = originalList.get(i);
                        GpsDataCache existGpsData = null;
                        // The first stored record with an equal start is used; an incoming record
                        // with no match is left as it is.
                        for (int j = 0, len2 = oldGpsDataList.size(); j < len2; j++) {
                            if (nowGpsData.getStart_time() == oldGpsDataList.get(j).getStart_time()) {
                                existGpsData = oldGpsDataList.get(j);
                                break;
                            }
                        }
                        if (existGpsData == null) {
                            continue;
                        }
                        Log.e(TAG,"已经保存的数据:"+JSONObject.toJSONString(existGpsData));
                        //需要从existGpsData将在nowGpsData里不存在的拿过来，并且将snNo，watchCode，userId合并到nowGpsData
                        List<GpsData> nowGpsDataList = nowGpsData.getGpsDataList();
                        List<GpsData> existGpsDataList = existGpsData.getGpsDataList();
                        // The incoming record has no points, so it takes over the stored points,
                        // userId, isNewSync, snNo and watchCode and is flagged "1". If the stored
                        // record has no points either, it stays untouched.
                        if (nowGpsDataList == null || nowGpsDataList.isEmpty()) {
                            //!nowGpsDataList，existGpsDataList
                            if (existGpsDataList == null || existGpsDataList.isEmpty()) {
                                continue;
                            }
                            //直接将已经存在的数据添加到nowGpsData中即可
                            nowGpsData.setGpsDataList(existGpsDataList);
                            nowGpsData.setUserId(existGpsData.getUserId());
                            nowGpsData.setIsNewSync(existGpsData.getIsNewSync());
                            nowGpsData.setStart_time(existGpsData.getStart_time());
                            nowGpsData.setSnNo(existGpsData.getSnNo());
                            nowGpsData.setWatchCode(existGpsData.getWatchCode());
                            nowGpsData.setFlag("1");
                        } else {
                            // The stored record has no points, so there is nothing to merge and
                            // the incoming record is kept as it is.
                            if (existGpsDataList == null || existGpsDataList.isEmpty()) {
                                //nowGpsDataList，!existGpsDataList
                                continue;
                            }
                            //nowGpsDataList，existGpsDataList
                            for (int j = 0, len2 = existGpsDataList.size(); j < len2; j++) {
                                //判断这个点是否已经存在了nowGpsData中
                                GpsData nowGpsData2 = existGpsDataList.get(j);
                                // A stored point may lack its own snNo; it then inherits snNo and
                                // watchCode from its stored record while userId stays as it was.
                                // This changes the stored point object itself.
                                if (TextUtils.isEmpty(nowGpsData2.getSnNo())) {
                                    //这个类型是已存在的，所以这两个字段有可能是空的
                                    nowGpsData2.setSnNo(existGpsData.getSnNo());
                                    nowGpsData2.setWatchCode(existGpsData.getWatchCode());
                                }
                                GpsData nowGpsData2Exist = null;
                                // A stored point counts as a duplicate when an incoming point has
                                // the same currentTime; the incoming copy then wins and the stored
                                // one is not added.
                                for (int k = 0, len3 = nowGpsDataList.size(); k < len3; k++) {
                                    if (nowGpsData2.getCurrentTime() == nowGpsDataList.get(k).getCurrentTime()) {
                                        nowGpsData2Exist = nowGpsDataList.get(k);
                                        break;
                                    }
                                }
                                if (nowGpsData2Exist == null) {
                                    //不存在，需要跟nowGpsData合并
                                    String needAddUserId = nowGpsData2.getUserId();
                                    String needAddWatchCode = nowGpsData2.getWatchCode();
                                    String needAddSnNo = nowGpsData2.getSnNo();
                                    String watchCode = nowGpsData.getWatchCode();
                                    String snNo = nowGpsData.getSnNo();
                                    String userId = nowGpsData.getUserId();
                                    // Appends the point's ids to the record's comma-joined strings
                                    // unless they are already whole entries of them. For
                                    // example, record snNo "A" plus point "B" becomes "A,B", and a
                                    // second "B" leaves it unchanged.
                                    if (TextUtils.isEmpty(watchCode)) {
                                        nowGpsData.setWatchCode(needAddWatchCode);
                                    } else {
                                        if (needAddWatchCode != null && !("," + watchCode + ",").contains("," + needAddWatchCode + ",")) {
                                            nowGpsData.setWatchCode(watchCode + "," + needAddWatchCode);
                                        }
                                    }
                                    if (TextUtils.isEmpty(snNo)) {
                                        nowGpsData.setSnNo(needAddSnNo);
                                    } else {
                                        if (needAddSnNo != null && !("," + snNo + ",").contains("," + needAddSnNo + ",")) {
                                            nowGpsData.setSnNo(snNo + "," + needAddSnNo);
                                        }
                                    }
                                    if (TextUtils.isEmpty(userId)) {
                                        nowGpsData.setUserId(needAddUserId);
                                    } else {
                                        if (needAddUserId != null && !("," + userId + ",").contains("," + needAddUserId + ",")) {
                                            nowGpsData.setUserId(nowGpsData.getUserId() + "," + needAddUserId);
                                        }
                                    }
                                    // The list is re-sorted after each addition, so the record
                                    // ends in GpsData's natural order; the duplicate lookup above
                                    // scans linearly and does not depend on that order.
                                    nowGpsDataList.add(nowGpsData2);
                                    //重新排序
                                    Collections.sort(nowGpsDataList);
                                    nowGpsData.setGpsDataList(nowGpsDataList);
                                    nowGpsData.setFlag("1");
                                    // A record marked "1" keeps its marker; any other value is
                                    // replaced by the stored record's isNewSync.
                                    if ("1".equalsIgnoreCase(nowGpsData.getIsNewSync())){
                                        //说明这个数据是新结构，保持不变
                                    }else {
                                        //说明这个数据是旧结构,使用已存在数据的标识
                                        nowGpsData.setIsNewSync(existGpsData.getIsNewSync());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every incoming record is logged and passed to insertBatchGpsData, whether it was
            // merged or not.
            LogData2File.getInstance().saveLogData("转换之后最终保存的GPS数据:" + JSONArray.toJSONString(originalList.toArray()));
            GreenDaoManager.getInstance().insertBatchGpsData(originalList);
        }catch (Exception e){
            // An exception anywhere above skips the insert entirely, and the caller cannot tell.
            Log.e(TAG,"上传时整理保存出现错误:" + e.getMessage());
        }
    }
}
