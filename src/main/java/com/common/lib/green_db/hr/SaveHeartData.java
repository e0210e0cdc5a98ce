/*
 * Groups raw heart-rate readings into one record per local calendar day, then merges each day with
 * any record already stored for that day before saving the batch. collateRawData sorts the input,
 * keys each reading by its day's midnight in milliseconds, and drops readings that repeat a second
 * within a day. saveData collects those day keys and loads matching stored records through
 * queryRecordById. It then folds in missing stored readings and comma-joined serial, watch and
 * user values, and inserts every day. The constructor's userId also fixes the sync flag that each
 * new record and reading carries.
 */
package com.common.lib.green_db.hr;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.pelrorel.taihe_bluetooth.model.EABleHeartData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 心率数据的保存,心率数据是按照天保存的,根据时间戳把同一天的心率数据整理到一起
 * 将整理好的数据对应的时间戳数组做为查询参数,查询本地的心率数据,本地的心率数据也是按照天分的
 * 将本地的心率数据和整理的心率数据进行对比,把跟本地不相同时间戳的添加到本地的数据中
 *
 */
public class SaveHeartData {
    /**
     * Raw readings from the band; collateRawData sorts this list in place, so the caller sees its
     * order change.
     */
    List<EABleHeartData> heartList;
    final String TAG = getClass().getSimpleName();
    String userId;
    String deviceCode;
    String snNo;
    /**
     * True unless userId contains "tourist_id". It is copied into every new day record and reading
     * as the sync flag, and when false saveData keeps the stored day's flag instead.
     */
    boolean isNeed;
    /**
     * Replaced with a fresh instance for each reading in collateRawData, so afterwards it holds
     * the last reading's day.
     */
    Calendar calendar;

    /**
     * userId must be non-null, because contains is called on it below.
     */
    public SaveHeartData(List<EABleHeartData> heartList, String userId, String deviceCode, String snNo) {
        this.heartList = heartList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        if (!userId.contains("tourist_id")) {
            this.isNeed = true;
        }
    }

    /**
     * 将有秒的毫秒数变成每天零点的毫秒值
     *
     * @return
     */
    private List<HeartDataCache> collateRawData() {
        // A null or empty input returns null, which saveData treats as nothing to save.
        if (heartList == null || heartList.isEmpty()) {
            return null;
        }
        //按照时间戳排序
        Collections.sort(heartList);

        List<HeartDataCache> heartDataList = new ArrayList<>();

        for (int i = 0; i < heartList.size(); i++) {
            //当天具体值的时间戳的毫秒数
            long timeMillis = heartList.get(i).getTime_stamp() * 1000L;
            // Time stamps are whole seconds times 1000, so the millisecond field is already zero
            // and clearing hour, minute and second lands exactly on local midnight. For example, a
            // reading at 08:30:15 gets the key of 00:00:00 that day in the default time zone.
            calendar = Calendar.getInstance(); //构造日历对象
            calendar.setTimeInMillis(timeMillis); //设置指定毫秒数
            calendar.set(Calendar.HOUR_OF_DAY, 0); //设置小时
            calendar.set(Calendar.MINUTE, 0); //设置分钟
            calendar.set(Calendar.SECOND, 0); //设置秒

            //获取设置时间的时间毫秒数
            long time_stamp = calendar.getTimeInMillis();

            //heartDataList中是否已经存在当天对应的心率数据
            HeartDataCache restRecord = null;
            // Linear search over the days built so far. Because the input is sorted, a day's
            // readings arrive together.
            for (int j = 0; j < heartDataList.size(); j++) {
                if (heartDataList.get(j).getTime_stamp() == time_stamp) {
                    restRecord = heartDataList.get(j);
                    break;
                }
            }

            //记录需要的所有的目标字段
            if (restRecord == null) {
                // The first reading of a day creates its record, stamped with the caller's userId,
                // device code, serial and sync flag.
                restRecord = new HeartDataCache();
                restRecord.setTime_stamp(time_stamp);

                restRecord.setIsSync(isNeed);
                restRecord.setUserId(userId);
                restRecord.setWatchCode(deviceCode);
                restRecord.setSnNo(snNo);
                heartDataList.add(restRecord);

            }

            List<HeartData> dataList = restRecord.getDataList();
            // A newly created day record has no readings yet, so this branch starts its list with
            // the current reading; every record therefore leaves this method with at least one
            // reading.
            if (dataList == null || dataList.isEmpty()) {
                dataList = new ArrayList<>();
                HeartData heartData = new HeartData();
                heartData.setCurrentTime(timeMillis);
                heartData.setHr_value(heartList.get(i).getHr_value());
                heartData.setWatchCode(deviceCode);
                heartData.setSnNo(snNo);
                heartData.setUserId(userId);
                heartData.setSync(isNeed);
                dataList.add(heartData);
                restRecord.setDataList(dataList);
                Log.e(TAG, "直接添加每日具体测量数据");
            } else {
                //每日的数据已经存在
                //查询是否有相同的测量时间
                HeartData restItem = null;
                // Readings match on exact millisecond time, so a later reading in the same second
                // is dropped and the first one in sorted order wins.
                for (int j = 0; j < dataList.size(); j++) {
                    if (dataList.get(j).getCurrentTime() == timeMillis) {
                        restItem = dataList.get(j);
                        break;
                    }
                }

                //还没有相同时间的数据,添加
                if (restItem == null) {
                    restItem = new HeartData();
                    restItem.setHr_value(heartList.get(i).getHr_value());
                    restItem.setCurrentTime(timeMillis);
                    restItem.setUserId(userId);
                    restItem.setSnNo(snNo);
                    restItem.setWatchCode(deviceCode);
                    restItem.setSync(isNeed);
                    dataList.add(restItem);
                    restRecord.setDataList(dataList);
                    Log.e(TAG, "每日不存在相关的测量数据,添加数据");
                }

            }
        }
        return heartDataList;
    }

    /**
     * 整理心率数据,与本地数据合并后保存到数据库
     */
    public void saveData() {
        try {
            //按天整理数据
            List<HeartDataCache> heartDataList = collateRawData();

            if(heartDataList==null||heartDataList.isEmpty()){
                return;
            }

            // Day keys (local midnights in milliseconds) used to look up the stored records.
            List<Long> idList = new ArrayList<>();
            HeartDataCache recordItem;

            for (int i = 0; i < heartDataList.size(); i++) {
                recordItem = heartDataList.get(i);
                idList.add(recordItem.getTime_stamp());
            }

            //获取本地心率数据
            List<HeartDataCache> localData = queryRecordById(idList);
            List<HeartData> dataList = null;
            List<HeartData> localDataList = null;
            HeartDataCache localItem = null;
            HeartDataCache apiItem = null;
            HeartData restItem = null;
            HeartData localRestItem = null;

            boolean exist = true;
            // A null or empty result, including the nulls queryRecordById returns, means every
            // collated day is inserted exactly as built, with no merging.
            if (localData == null || localData.isEmpty()) {
                exist = false;
                Log.e(TAG, "本地没有当天的记录");
            }

            if (exist) {
                for (int i = 0; i < heartDataList.size(); i++) {
                    apiItem = heartDataList.get(i);
                    localItem = null;
                    //从本地查询对应的时间戳一样的作为localItem
                    for (int j = 0; j < localData.size(); j++) {
                        // Stored and new records pair up only on an exact day key; an unmatched
                        // new day is inserted unchanged.
                        if (apiItem.getTime_stamp() == localData.get(j).getTime_stamp()) {
                            localItem = localData.get(j);
                            break;
                        }
                    }

                    //本地已经保存的数据
                    if (localItem != null) {
                        Log.e(TAG, "已经保存的数据:" + JSONObject.toJSONString(localItem));
                        //获取当天具体的测量数据
                        dataList = apiItem.getDataList();
                        localDataList = localItem.getDataList();
                        // When the new day has no readings but the stored one does, the new record
                        // takes over the stored readings and all identifying fields, so the insert
                        // writes the stored day back as it was.
                        if (dataList == null || dataList.isEmpty()) {
                            if (localDataList == null || localDataList.isEmpty()) {
                                //do nothing
                            } else {
                                //新的测量数据是空的
                                //设置为本地数据
                                apiItem.setDataList(localDataList);
                                apiItem.setUserId(localItem.getUserId());
                                apiItem.setIsSync(localItem.getIsSync());
                                apiItem.setTime_stamp(localItem.getTime_stamp());
                                apiItem.setSnNo(localItem.getSnNo());
                                apiItem.setWatchCode(localItem.getWatchCode());
                            }
                        } else {
                            //本地具体心率数据不存在
                            if (localDataList == null || localDataList.isEmpty()) {
                                //do nothing
                            } else {
                                //两边都有测量数据,只需要比较具体的数据
                                for (int k = 0; k < localDataList.size(); k++) {
                                    // A stored reading whose time is absent from the new list is
                                    // appended and the list re-sorted. A stored reading at a time
                                    // the new list already has is discarded, so new values win on
                                    // collisions.
                                    localRestItem = localDataList.get(k);
                                    restItem = null;
                                    //从新数据中查询是否有相同的时间戳
                                    for (int l = 0; l < dataList.size(); l++) {
                                        if (localRestItem.getCurrentTime() == dataList.get(l).getCurrentTime()) {
                                            restItem = dataList.get(l);
                                            break;
                                        }
                                    }

                                    //已经有了对应的时间戳
                                    if (restItem != null) {
                                        //do nothing
                                    } else {
                                        //保存跟新数据中不一样的本地数据
                                        dataList.add(localRestItem);
                                        Collections.sort(dataList);
                                    }
                                    //合并序列号和userId
                                    String snNo = localRestItem.getSnNo();
                                    String watchCode = localRestItem.getWatchCode();
                                    String snNo1 =apiItem.getSnNo();
                                    String watchCode1 =apiItem.getWatchCode();
                                    // Serials and watch codes build up as comma-separated lists
                                    // from every stored reading. Wrapping both sides in commas
                                    // keeps "12" from matching inside "123". For example, apiItem
                                    // "A,B" with stored "B" stays "A,B", and with stored "C" it
                                    // becomes "A,B,C".
                                    if(TextUtils.isEmpty(snNo1)){
                                        apiItem.setSnNo(snNo);
                                    }else if(!TextUtils.isEmpty(snNo)&&!("," + snNo1 + ",").contains("," + snNo + ",")){
                                        apiItem.setSnNo(snNo1+","+snNo);
                                    }
                                    if(TextUtils.isEmpty(watchCode1)){
                                        apiItem.setWatchCode(watchCode);
                                    }else if(!TextUtils.isEmpty(watchCode)&&!("," + watchCode1 + ",").contains("," + watchCode + ",")){
                                        apiItem.setWatchCode(watchCode1+","+watchCode);
                                    }
                                    apiItem.setDataList(dataList);

                                    //游客模式下保留本地数据的同步状态
                                    if (!isNeed) {
                                        apiItem.setIsSync(localItem.getIsSync());
                                    }

                                    String localUserId = localItem.getUserId();
                                    Log.e(TAG, "保存的数据的Id:" + localUserId);
                                    //需要根据userId类型做判断，不能直接重新赋值
                                    if (!TextUtils.isEmpty(localUserId) && Arrays.asList(localUserId.split(",")).contains(userId)) {
                                        apiItem.setUserId(localUserId);
                                        Log.e(TAG, "直接更新全部的userId");
                                    } else if (!TextUtils.isEmpty(localUserId)) {
                                        apiItem.setUserId(localUserId + "," + userId);
                                        Log.e(TAG, "增加userId");
                                    }
                                }
                            }
                        }
                    } else {
                        //本地还没有心率数据
                        //do nothing
                    }
                }

            }
            //将处理之后的数据添加到数据库中
            Log.e(TAG,"保存的数据:");
            // Every collated day is passed in, merged or not; how existing keys are handled is
            // left to GreenDaoManager.
            GreenDaoManager.getInstance().insertBatchHeartData(heartDataList);

        } catch (Exception e) {
            // Any exception from the query, merge or insert is logged to logcat and to file and
            // then swallowed, so the caller gets no signal that saving failed.
            Log.i(TAG, "保存心率数据时出错:"+e.getMessage());
            LogData2File.getInstance().saveLogData("保存心率数据时出错:"+e.getMessage());
        }

    }

    private List<HeartDataCache> queryRecordById(List<Long> startTimeStamp) {
        // Returns null, which saveData reads as no stored data, for an empty key list or an empty
        // userId. The query receives only the day keys, with null for its other two arguments.
        if (startTimeStamp == null || startTimeStamp.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(userId)) {
            Log.e(TAG, "设备特征值不存在");
            return null;
        }
        return GreenDaoManager.getInstance().batchQueryHeart(null, startTimeStamp, null);
    }
}
