/*
 * Saves a batch of sleep scores received from the watch as one record per calendar day.
 * collateRawData sorts the given list in place, turns its second-based times into milliseconds and
 * groups scores by the local midnight of their start time, keeping one score per start time.
 * saveData then loads stored records for those days, adds stored scores missing from the new
 * records, merges serial numbers, watch codes and user ids, and inserts the result. The sync flag
 * and the tagging fields come from the constructor arguments.
 */
package com.pelrorel.watch_app.db;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.sleep_score.ScoreData;
import com.common.lib.green_db.sleep_score.SleepScoreCache;
import com.pelrorel.taihe_bluetooth.model.EABleSleepScore;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SaveSleepScoreData {

    /**
     * Reused across the iterations of collateRawData, which assigns a fresh instance for each
     * score.
     */
    Calendar calendar;
    final String TAG = getClass().getSimpleName();
    List<EABleSleepScore> scoreList;
    String userId, deviceCode, snNo;
    boolean isNeed;//是否需要同步

    public SaveSleepScoreData(List<EABleSleepScore> scoreList, String userId, String deviceCode, String snNo) {
        this.scoreList = scoreList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        // Any user id containing "tourist_id" leaves isNeed false. userId must not be null,
        // because contains is called on it.
        if (!userId.contains("tourist_id")) {
            isNeed = true;
        }
    }

    /**
     * 整理数据
     */
    private List<SleepScoreCache> collateRawData() {

        if (scoreList == null || scoreList.isEmpty()) {
            return null;
        }
        //将List<EABleSleepScore>按照时间先后顺序进行排序
        Collections.sort(scoreList);
        List<SleepScoreCache> cacheList = new ArrayList<>();
        for (int i = 0; i < scoreList.size(); i++) {
            ScoreData scoreData = null;
            // Device times are in seconds, so after multiplying by 1000 the millisecond field is
            // already zero, and zeroing hour, minute and second yields the day's midnight.
            // Example: a score starting at 23:10 on day D and one starting at 01:00 on day D+1
            // fall into two different daily records.
            long startTamp = scoreList.get(i).getStartTime() * 1000L;
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTamp);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long zeroTime = calendar.getTimeInMillis();
            SleepScoreCache cacheData = null;
            //如果当前列表中已存在与该条记录相同的记录时，则将该条记录添加至相同时间的记录列表中
            //如果不存在的话，就新增一个列表 则需要构建一个cacheData
            for (int j = 0; j < cacheList.size(); j++) {
                if (cacheList.get(j).getTimeStamp() == zeroTime) {
                    cacheData = cacheList.get(j);
                    break;
                }
            }
            // A new day record takes the user id, device code and serial from the constructor and
            // is added to the result before its first score is attached.
            if (cacheData == null) {
                cacheData = new SleepScoreCache();
                cacheData.setTimeStamp(zeroTime);
                cacheData.setIsSync(isNeed);
                cacheData.setUserId(userId);
                cacheData.setWatchCode(deviceCode);
                cacheData.setSnNo(snNo);
                cacheList.add(cacheData);
            }

            List<ScoreData> dataList = cacheData.getScoreDataList();
            if (dataList != null && !dataList.isEmpty()) {
                for (int j = 0; j < dataList.size(); j++) {
                    // A score whose start time is already in the day's list is dropped, so the
                    // first score for a given start time is kept.
                    if (dataList.get(j).getStartTime() == startTamp) {
                        scoreData = dataList.get(j);
                        break;
                    }
                }
                if (scoreData == null) {
                    scoreData = new ScoreData();
                    scoreData.setSleepScore(scoreList.get(i).getSleepScore());
                    scoreData.setStartTime(scoreList.get(i).getStartTime() * 1000L);
                    scoreData.setEndTime(scoreList.get(i).getEndTime() * 1000L);
                    scoreData.setUserId(userId);
                    scoreData.setSnNo(snNo);
                    scoreData.setWatchCode(deviceCode);
                    scoreData.setSync(isNeed);
                    dataList.add(scoreData);
                    cacheData.setScoreDataList(dataList);
                    Log.e(TAG, "每日不存在相关的测量数据,添加数据");
                }
            } else {
                //如果当前列表是空的，则直接记录
                ScoreData data = new ScoreData();
                data.setSleepScore(scoreList.get(i).getSleepScore());
                data.setWatchCode(deviceCode);
                data.setSnNo(snNo);
                data.setUserId(userId);
                data.setSync(isNeed);
                data.setEndTime(scoreList.get(i).getEndTime() * 1000L);
                data.setStartTime(scoreList.get(i).getStartTime() * 1000L);
                List<ScoreData> list = new ArrayList<>();
                list.add(data);
                cacheData.setScoreDataList(list);
                Log.e(TAG, "直接添加每日具体测量数据");
            }
        }
        return cacheList;
    }

    public void saveData() {
        try {
            List<SleepScoreCache> list = collateRawData();
            if (list == null || list.isEmpty()) {
                return;
            }
            //如果原始数据list不为空的话，则比较数据库中是否存在同一时间戳的时间
            List<Long> cacheList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                cacheList.add(list.get(i).getTimeStamp());
            }
            List<SleepScoreCache> tempList = queryRecordById(cacheList);
            if (tempList == null || tempList.isEmpty()) {
                Log.e(TAG, "本地没有当天的记录");
            } else {
                for (int i = 0; i < list.size(); i++) {
                    SleepScoreCache data = list.get(i);
                    SleepScoreCache tempData = null;
                    // Stored and new records are paired by exact timestamp equality.
                    for (int j = 0; j < tempList.size(); j++) {
                        if (data.getTimeStamp() == tempList.get(j).getTimeStamp()) {
                            tempData = tempList.get(j);
                            break;
                        }
                    }
                    if (tempData != null) {
                        Log.e(TAG, "已经保存的数据:" + JSONObject.toJSONString(tempData));
                        List<ScoreData> oldScoreList = data.getScoreDataList();
                        List<ScoreData> tempScoreList = tempData.getScoreDataList();
                        // If the new record has no scores, it takes over the stored record's
                        // scores and identifying fields whole, so the insert writes back the
                        // stored content.
                        if (oldScoreList == null || oldScoreList.isEmpty()) {
                            //首先判断缓存到数据库取回来的数据是否为空，不为空直接将数据变为该数据进行保存
                            //分别从ScoreData中取出snCode&watchCode添加至data中
                            if (tempScoreList != null && !tempScoreList.isEmpty()) {
                                data.setScoreDataList(tempScoreList);
                                data.setUserId(tempData.getUserId());
                                data.setIsSync(tempData.getIsSync());
                                data.setTimeStamp(tempData.getTimeStamp());
                                data.setSnNo(tempData.getSnNo());
                                data.setWatchCode(tempData.getWatchCode());
                            }
                        } else {
                            if (tempScoreList != null && !tempScoreList.isEmpty()) {
                                //遍历数据库数据，去找出当前list中没有的那一条数据
                                for (int j = 0; j < tempScoreList.size(); j++) {
                                    ScoreData td = tempScoreList.get(j);
                                    ScoreData scoreData = null;
                                    for (int k = 0; k < oldScoreList.size(); k++) {
                                        if (td.getStartTime() == oldScoreList.get(k).getStartTime()) {
                                            scoreData = oldScoreList.get(k);
                                            break;
                                        }
                                    }

                                    //如果从cacheList中取出的数据是空的，则证明cacheList中没有当前数据库中的数据
                                    //因此只需要将数据库的数据添加至cacheList中即可
                                    if (scoreData == null) {
                                        if (TextUtils.isEmpty(data.getSnNo())){
                                            data.setSnNo(td.getSnNo());
                                        }else {
                                            // Serials and watch codes collect comma-joined
                                            // distinct values; serials are compared as whole
                                            // items, watch codes by substring.
                                            if (!TextUtils.isEmpty(td.getSnNo()) && !Arrays.asList(data.getSnNo().split(",")).contains(td.getSnNo())){
                                                data.setSnNo(data.getSnNo()+","+td.getSnNo());
                                            }
                                        }
                                        if (TextUtils.isEmpty(data.getWatchCode())){
                                            data.setWatchCode(td.getWatchCode());
                                        }else {
                                            if (!TextUtils.isEmpty(td.getWatchCode()) && !data.getWatchCode().contains(td.getWatchCode())){
                                                data.setWatchCode(data.getWatchCode()+","+td.getWatchCode());
                                            }
                                        }
                                        // The list is sorted again after each addition, so stored
                                        // and new scores stay in the order that ScoreData's
                                        // comparison defines.
                                        oldScoreList.add(td);
                                        Collections.sort(oldScoreList);
                                        data.setScoreDataList(oldScoreList);
                                        // For a tourist the stored sync flag is kept; otherwise
                                        // the value of isNeed set at construction stays.
                                        if (!isNeed){
                                            data.setIsSync(tempData.getIsSync());
                                        }
                                        String id = tempData.getUserId();
                                        Log.e(TAG,"保存的数据的Id:"+id);
                                        // Example: a stored id "u1,u2" with current user u3
                                        // becomes "u1,u2,u3"; with current user u2 it stays
                                        // "u1,u2". An empty stored id is replaced by the current
                                        // user.
                                        if (!TextUtils.isEmpty(id) && !Arrays.asList(id.split(",")).contains(userId)){
                                            data.setUserId(id+","+userId);
                                            Log.e(TAG,"增加userId");
                                        }else {
                                            data.setUserId(TextUtils.isEmpty(id) ? userId : id);
                                            Log.e(TAG,"直接更新全部的userId");
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }

            Log.e(TAG, "保存的数据:");
            // Inserts every day record, merged or not. Records for days without a stored record
            // keep the fields set in collateRawData.
            GreenDaoManager.getInstance().insertBatchSleepScoreData(list);
        } catch (Exception e) {
            // Failures are only logged; the caller is not told that saving failed.
            Log.i(TAG, "保存心率数据时出错:" + e.getMessage());
            LogData2File.getInstance().saveLogData("保存心率数据时出错:" + e.getMessage());
        }
    }

    /**
     * 查找本地数据库中数据是否存在
     */
    private List<SleepScoreCache> queryRecordById(List<Long> dayList) {
        // Returns null for an empty day list or an empty userId. saveData treats that as no stored
        // records and inserts the new records without merging.
        if (dayList == null || dayList.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(userId)) {
            Log.e(TAG, "设备特征值不存在");
            return null;
        }
        return GreenDaoManager.getInstance().batchQuerySleepScore(null, dayList, null);
    }
}
