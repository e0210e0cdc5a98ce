/*
 * Turns the temporary sleep rows stored for one user into per-night sleep records and writes them
 * to the database. collateRawData reads and sorts those rows and cuts them into segments that end
 * at each wake-up row (sleep type 6). saveData assigns each segment to a night keyed by 18:00 and
 * merges segments and already stored records of the same night. It then inserts the result, hands
 * it to SaveSharedSleep and deletes the user's temporary rows. The user id, and the isNeed flag
 * the constructor derives from it, tag every record built here.
 */
package com.pelrorel.watch_app.db;

import android.text.TextUtils;
import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.shared_sleep.SaveSharedSleep;
import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.temp.temp_sleep.TempSleepData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description 保存睡眠数据
 */
public class SaveSleepData {

    final String TAG = getClass().getSimpleName();
    String userId;
    String deviceCode;
    String snNo;
    /**
     * True for any user id that does not contain "tourist_id". It becomes the sync flag of each
     * new record; when it is false, saveData keeps the sync flag already stored for a night
     * instead. The constructor calls contains on userId, so userId must not be null.
     */
    boolean isNeed;

    public SaveSleepData(String userId, String deviceCode, String snNo) {
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        if (!userId.contains("tourist_id")){
            isNeed = true;
        }
    }

    /**
     * 整理原始睡眠数据(涉及到起床的情况)
     */
    private List<SleepDataCache> collateRawData() {
        // Returns null when the user has no temporary rows, which makes saveData stop before
        // inserting or deleting anything.
        List<TempSleepData> list = GreenDaoManager.getInstance().queryTempSleepData(userId, null);
        if (list == null || list.isEmpty()) {
            return null;
        }
        //将TempSleepData按照时间先后顺序进行排序
        Collections.sort(list);
        // Indices of wake-up rows in the sorted list; each one closes a segment and is included in
        // it. Example: ten rows with type 6 at indices 3 and 7 give segments 0..3 and 4..7, and
        // rows 8..9 become a trailing segment handled after the loop.
        List<Integer> wakeIndexList = new ArrayList<>();
        //找到起床的数据，方便分段保存数据
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSleepType() == 6) {
                wakeIndexList.add(i);
            }
        }
        List<SleepDataCache> cacheList = new ArrayList<>();
        //整理数据
        if (wakeIndexList.isEmpty()) {
            SleepDataCache data = new SleepDataCache();
            data.setSync(isNeed);
            data.setUserId(userId);
            data.setTime_stamp(list.get(0).getTime_stamp());
            List<SleepData> dataList = new ArrayList<>();
            for (TempSleepData tempData : list) {
                SleepData sleepData = new SleepData();
                sleepData.setSleepType(tempData.getSleepType());
                sleepData.setCurrentTime(tempData.getTime_stamp());
                sleepData.setSnNo(tempData.getSnNo());
                sleepData.setSync(isNeed);
                sleepData.setUserId(tempData.getUserId());
                sleepData.setWatchCode(tempData.getWatchCode());
                // The record code collects the serial numbers of its rows, each followed by a
                // comma. Serials A, A, B build "A," and then "A,B,", and the trailing comma is cut
                // off after the loop, giving "A,B". Repeated serials are skipped by a substring
                // match.
                String code = data.getCode();
                if (TextUtils.isEmpty(code)) {
                    data.setCode(tempData.getSnNo() + ",");
                } else {
                    if (!TextUtils.isEmpty(tempData.getSnNo()) && !code.contains(tempData.getSnNo())) {
                        data.setCode(code + tempData.getSnNo()+",");
                    }
                }
                dataList.add(sleepData);
            }
            if (!dataList.isEmpty()) {
                data.setDataList(dataList);
                String code = data.getCode();
                if (!TextUtils.isEmpty(code)){
                    code = code.substring(0,code.length()-1);
                    data.setCode(code);
                }
                cacheList.add(data);
            }
        } else {
            for (int i = 0; i < wakeIndexList.size(); i++) {
                //第i个结束索引
                int endIndex = wakeIndexList.get(i);
                //第i个开始索引
                int startIndex = 0;
                if (i == 0) {
                    startIndex = 0;
                } else {
                    startIndex = wakeIndexList.get(i - 1) + 1;
                }
                List<SleepData> dataList = new ArrayList<>();
                String code = null;
                // The bound is inclusive, so the wake-up row itself is the last row of its
                // segment.
                for (int j = startIndex; j <= endIndex; j++) {
                    SleepData data = new SleepData();
                    data.setCurrentTime(list.get(j).getTime_stamp());
                    data.setSleepType(list.get(j).getSleepType());
                    data.setSnNo(list.get(j).getSnNo());
                    data.setSync(isNeed);
                    data.setUserId(list.get(j).getUserId());
                    data.setWatchCode(list.get(j).getWatchCode());
                    if (TextUtils.isEmpty(code)){
                        code = list.get(j).getSnNo() + ",";
                    }else {
                        if (!TextUtils.isEmpty(list.get(j).getSnNo()) && !code.contains(list.get(j).getSnNo())){
                            code=code + list.get(j).getSnNo()+",";
                        }
                    }
                    dataList.add(data);
                }
                if (!dataList.isEmpty()) {
                    SleepDataCache cacheData = new SleepDataCache();
                    cacheData.setDataList(dataList);
                    cacheData.setUserId(userId);
                    cacheData.setSync(isNeed);
                    if (!TextUtils.isEmpty(code)){
                        code = code.substring(0,code.length()-1);
                        cacheData.setCode(code);
                    }
                    // Each segment is stamped with the time of its first row, which saveData uses
                    // to choose the night.
                    cacheData.setTime_stamp(dataList.get(0).getCurrentTime());
                    cacheList.add(cacheData);
                }
            }
            //处理最后一段的数据
            int lastIndex = wakeIndexList.get(wakeIndexList.size() - 1);
            //如果比整个数据的长度还短，则说明最后一段还存在数据，需要将数据进行处理保存
            if (lastIndex < list.size()-1){
                SleepDataCache cacheData = new SleepDataCache();
                cacheData.setTime_stamp(list.get(lastIndex+1).getTime_stamp());
                cacheData.setUserId(userId);
                cacheData.setSync(isNeed);
                List<SleepData> dataList = new ArrayList<>();
                String code = null;
                for (int i = lastIndex + 1; i < list.size(); i++) {
                    SleepData data = new SleepData();
                    data.setSleepType(list.get(i).getSleepType());
                    data.setCurrentTime(list.get(i).getTime_stamp());
                    data.setSnNo(list.get(i).getSnNo());
                    data.setSync(isNeed);
                    if (TextUtils.isEmpty(code)){
                        code = list.get(i).getSnNo() + ",";
                    }else {
                        if (!TextUtils.isEmpty(list.get(i).getSnNo()) && !code.contains(list.get(i).getSnNo())){
                            code=code + list.get(i).getSnNo()+",";
                        }
                    }
                    data.setUserId(list.get(i).getUserId());
                    data.setWatchCode(list.get(i).getWatchCode());
                    dataList.add(data);
                }
                if (!dataList.isEmpty()) {
                    cacheData.setDataList(dataList);
                    if (!TextUtils.isEmpty(code)){
                        code = code.substring(0,code.length()-1);
                        cacheData.setCode(code);
                    }
                    cacheList.add(cacheData);
                }
            }
        }
        return cacheList;
    }

    public void saveData() {
        try {
            List<SleepDataCache> totalList = collateRawData();
            if (totalList == null || totalList.isEmpty()) {
                return;
            }
            // Segments are grouped by night, in the default time zone. The key is 18:00 of the
            // segment's day, or 18:00 of the previous day if the segment starts before 18:00.
            // Example: a segment starting at 02:30 on day D and one starting at 22:00 on day D-1
            // both get 18:00 of D-1 as key and end up in one record.
            Map<Long, SleepDataCache> cacheMap = new HashMap<>();
            for (int i = 0; i < totalList.size(); i++) {
                long timeStamp = totalList.get(i).getTime_stamp();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeStamp);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long time = calendar.getTimeInMillis();
                if (timeStamp < time) {
                    calendar.add(Calendar.DATE, -1);
                    time = calendar.getTimeInMillis();
                }
                // The first segment for a night becomes that night's record. Later ones append
                // their rows to it, and their code is joined on with a comma unless the record's
                // code already contains it as a substring.
                if (!cacheMap.keySet().contains(time)) {
                    cacheMap.put(time, totalList.get(i));
                } else {
                    List<SleepData> list = totalList.get(i).getDataList();
                    SleepDataCache cacheData = cacheMap.get(time);
                    String code = cacheData.getCode();
                    if (TextUtils.isEmpty(code)){
                        if (!TextUtils.isEmpty(totalList.get(i).getCode())){
                            cacheData.setCode(totalList.get(i).getCode());
                        }
                    }else {
                        if (!TextUtils.isEmpty(totalList.get(i).getCode()) && !code.contains(totalList.get(i).getCode())){
                            code = code + "," + totalList.get(i).getCode();
                            cacheData.setCode(code);
                        }
                    }
                    cacheMap.get(time).getDataList().addAll(list);
                }
            }
            if (cacheMap.isEmpty()){
                return;
            }

            List<Long> dayList = new ArrayList<>();
            for (long day : cacheMap.keySet()) {
                dayList.add(day);
            }
            // Looks up stored records for the collected night keys. Each stored record is mapped
            // to its night with the same 18:00 rule, so stored and new records are matched by
            // night key rather than by their own timestamps.
            List<SleepDataCache> tempList = GreenDaoManager.getInstance().batchQuerySleep(null, dayList, null);
            if (tempList != null && !tempList.isEmpty()) {
                for (long day : cacheMap.keySet()) {
                    for (SleepDataCache date : tempList) {
                        if (date != null) {
                            long timeStamp = date.getTime_stamp();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(timeStamp);
                            calendar.set(Calendar.HOUR_OF_DAY, 18);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            long time = calendar.getTimeInMillis();
                            if (timeStamp < time) {
                                calendar.add(Calendar.DATE, -1);
                                time = calendar.getTimeInMillis();
                            }

                            if (day == time) {
                                // Stored rows are placed before the new ones, so a night's list
                                // starts with what was saved earlier.
                                cacheMap.get(day).getDataList().addAll(0, date.getDataList());
                                //因为时间戳有可能发生变化，因此需要以当前的时间戳为准
                                cacheMap.get(day).setTime_stamp(day);

                                if (TextUtils.isEmpty(cacheMap.get(day).getCode())){
                                    cacheMap.get(day).setCode(date.getCode());
                                }else {
                                    if (!TextUtils.isEmpty(date.getCode()) && !cacheMap.get(day).getCode().contains(date.getCode())){
                                        cacheMap.get(day).setCode(cacheMap.get(day).getCode()+","+date.getCode());
                                    }
                                }
                                // For a tourist the stored sync flag wins; for any other user the
                                // merged record keeps the value of isNeed.
                                if (!isNeed){
                                    cacheMap.get(day).setSync(date.isSync());
                                }

                                // The record's userId becomes the stored comma-joined list, with
                                // the current user appended when it is not already one of its
                                // items.
                                String userId = date.getUserId();
                                if (!TextUtils.isEmpty(userId) && !Arrays.asList(userId.split(",")).contains(this.userId)){
                                    cacheMap.get(day).setUserId(userId+","+this.userId);
                                }else if (!TextUtils.isEmpty(userId)) {
                                    cacheMap.get(day).setUserId(userId);
                                }
                            }
                        }
                    }
                }
            }
            List<SleepDataCache> saveList = new ArrayList<>();
            // Every saved record carries its night key as its timestamp, including nights that had
            // no stored record.
            for (long day : cacheMap.keySet()) {
                SleepDataCache cacheData = cacheMap.get(day);
                //因为时间戳有可能发生变化，因此需要以当前的时间戳为准
                cacheData.setTime_stamp(day);
                saveList.add(cacheData);
            }
            // Inserts first, then passes the same records to SaveSharedSleep, and only then
            // deletes the temporary rows. Any exception before the delete skips it, so the same
            // rows are read again on the next call.
            GreenDaoManager.getInstance().insertBatchSleepData(saveList);
            SaveSharedSleep saveSharedSleep = new SaveSharedSleep(saveList);
            saveSharedSleep.saveData();

            //数据保存后清空本地的数据,避免数据的重复保存
            GreenDaoManager.getInstance().deleteTempSleepData(GreenDaoManager.getInstance().queryTempSleepData(userId,null));
        }catch (Exception e){
            // Errors are only logged to the console and the log file; the caller gets no signal
            // that saving failed.
            Log.e(TAG,"保存睡眠时出现异常:"+e.getMessage());
            LogData2File.getInstance().saveLogData("保存睡眠时出现异常:"+e.getMessage());
        }

    }



}
