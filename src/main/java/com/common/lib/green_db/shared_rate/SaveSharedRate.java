/*
 * Converts a batch of heart-rate readings from a device into one shared record per local day and
 * persists them. A caller builds it with the readings, the current user id, device code and
 * serial, then calls saveData. saveData groups the readings through collateRawData and loads
 * stored records for the same day stamps. It merges their readings and shared users into the new
 * entries and saves them all. Each step matches SaveSharedOxygen, applied to RateData and
 * SharedHeartCache.
 */
package com.common.lib.green_db.shared_rate;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.pelrorel.taihe_bluetooth.model.EABleHeartData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SaveSharedRate {
    final String TAG = getClass().getSimpleName();
    /**
     * Caller's reading list; it is sorted in place before grouping.
     */
    List<EABleHeartData> heartList;
    String userId;
    String deviceCode;
    String snNo;
    /**
     * Rebuilt for every reading inside collateRawData.
     */
    Calendar calendar;
    public SaveSharedRate(List<EABleHeartData> heartList, String userId, String deviceCode,String snNo) {
        this.heartList = heartList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
    }

    // Groups the raw measurements into one cache entry per day (keyed by the day's start time)
    private List<SharedHeartCache> collateRawData(){
        if(heartList==null||heartList.isEmpty()){
            return null;
        }
        // Natural ordering of the readings decides the order in which day entries are created.
        Collections.sort(heartList);
        List<SharedHeartCache> heartCacheList = new ArrayList<>();
        for(int i=0;i<heartList.size();i++){
            // Seconds to milliseconds in long arithmetic; the result is both the reading's
            // currentTime and the input for the day start.
            long time = heartList.get(i).getTime_stamp()*1000L;
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            // Clears hour, minute and second in the default zone. For example, 172861 s is
            // 172861000 ms, which becomes 172800000 with no zone offset; milliseconds are already
            // zero.
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            long zero_stamp = calendar.getTimeInMillis();
            SharedHeartCache heartCache = null;
            // Reuses the entry for the same day start if one was built earlier in this batch.
            for(int j=0;j<heartCacheList.size();j++){
                if(heartCacheList.get(j).getTime_stamp()==zero_stamp){
                    heartCache = heartCacheList.get(j);
                    break;
                }
            }
            if(heartCache==null){
                heartCache = new SharedHeartCache();
                heartCache.setTime_stamp(zero_stamp);
                heartCacheList.add(heartCache);
                // A fresh entry gets its user list here, containing the current user.
                setSyncStatus(heartCache);
            }
            List<RateData> rateDataList = heartCache.getDataList();
            if(rateDataList!=null&&!rateDataList.isEmpty()){
                RateData rateData = null;
                for(int j=0;j<rateDataList.size();j++){
                    // Readings with a millisecond time already present in the day are dropped, so
                    // only the first duplicate survives.
                    if(rateDataList.get(j).currentTime==time){
                        rateData = rateDataList.get(j);
                        break;
                    }
                }
                if(rateData==null){
                    rateData = new RateData();
                    rateData.hr_value = heartList.get(i).getHr_value();
                    rateData.currentTime = time;
                    rateData.userId = userId;
                    rateData.snNo = snNo;
                    rateData.watchCode = deviceCode;
                    rateData.healthSync = true;
                    rateDataList.add(rateData);
                    heartCache.setDataList(rateDataList);
                    Log.e(TAG,"分享心率不存在相关的测量数据,添加数据");
                    // The current user is flagged again whenever a reading is added.
                    setSyncStatus(heartCache);
                }
            }else{
                // Only a brand-new day entry, whose list is still null, reaches this branch.
                RateData rateData = new RateData();
                rateData.currentTime = time;
                rateData.hr_value = heartList.get(i).getHr_value();
                rateData.watchCode = deviceCode;
                rateData.snNo = snNo;
                rateData.userId = userId;
                rateData.healthSync = true;
                rateDataList = new ArrayList<>();
                rateDataList.add(rateData);
                heartCache.setDataList(rateDataList);
                setSyncStatus(heartCache);
                Log.e(TAG,"直接添加分享心率具体测量数据");
            }
        }
        return heartCacheList;
    }

    /**
     * Groups the readings by day, merges each day with its stored row if one exists, then saves
     * all entries together.
     */
    public void saveData(){
        try {
            List<SharedHeartCache> heartCacheList = collateRawData();
            // No readings means nothing is queried or saved.
            if(heartCacheList==null||heartCacheList.isEmpty()){
                return;
            }
            List<Long> stampList = new ArrayList<>();
            for(int i=0;i<heartCacheList.size();i++){
                stampList.add(heartCacheList.get(i).getTime_stamp());
            }
            // Day-start stamps serve as the record ids for the lookup.
            List<SharedHeartCache> existCacheList = queryRecordById(stampList);
            if(existCacheList!=null&&!existCacheList.isEmpty()){
                for(int i=0;i<heartCacheList.size();i++){
                    SharedHeartCache heartCache = heartCacheList.get(i);
                    SharedHeartCache existCache = null;
                    for(int j=0;j<existCacheList.size();j++){
                        // A match needs exactly the same start-of-day stamp.
                        if(heartCache.getTime_stamp()==existCacheList.get(j).getTime_stamp()){
                            existCache = existCacheList.get(j);
                            break;
                        }
                    }
                    if(existCache!=null){
                        // Dumps the stored row as JSON before it is merged.
                        Log.e(TAG,"已经保存的分享心率数据:"+ JSONObject.toJSONString(existCache));
                        List<RateData> rateList = heartCache.getDataList();
                        List<RateData> existRateList = existCache.getDataList();
                        // With readings on both sides, a new reading at a given time replaces the
                        // stored one, and stored readings at other times are added.
                        if(rateList!=null&&!rateList.isEmpty()){
                            if(existRateList!=null&&!existRateList.isEmpty()) {
                                // Merge stored measurements that are not in the new data
                                for (int k = 0; k < existRateList.size(); k++) {
                                    RateData existRate = existRateList.get(k);
                                    RateData rate = null;
                                    for (int j = 0; j < rateList.size(); j++) {
                                        if (existRate.currentTime == rateList.get(j).currentTime) {
                                            rate = rateList.get(j);
                                            break;
                                        }
                                    }
                                    // Appending then re-sorting keeps the merged list ordered by
                                    // currentTime.
                                    if (rate == null) {
                                        rateList.add(existRate);
                                        Collections.sort(rateList);
                                        heartCache.setDataList(rateList);
                                    }
                                }
                                // The stored users join the new list here, and only when both
                                // sides have readings.
                                List<SharedUser> existUserList = existCache.getUserList();
                                List<SharedUser> userList = heartCache.getUserList();
                                for(SharedUser user:existUserList){
                                    if(user!=null){
                                        // This local userId is the stored user's id and hides the
                                        // field of the same name.
                                        String userId = user.sharedUserId;
                                        if(!TextUtils.isEmpty(userId)){
                                            boolean exist = false;
                                            for(int k=0;k<userList.size();k++){
                                                // Case-insensitive match; the entry already in the
                                                // new list, with needSharedHealth true for the
                                                // current user, is kept.
                                                if(userId.equalsIgnoreCase(userList.get(k).sharedUserId)){
                                                    exist = true;
                                                    break;
                                                }
                                            }
                                            if(!exist){
                                                userList.add(user);
                                            }
                                        }
                                    }
                                }
                            }
                        }else{
                            // With no new readings, the stored readings, stamp and users are taken
                            // over unchanged.
                            if(existRateList!=null&&!existRateList.isEmpty()){
                                heartCache.setDataList(existRateList);
                                heartCache.setTime_stamp(existCache.getTime_stamp());
                                heartCache.setUserList(existCache.getUserList());
                            }
                        }
                    }
                }
            }else{
                // No stored row exists for any day in the batch, so every entry is saved as built.
                Log.e(TAG,"本地没有当天的分享心率记录");
            }
            Log.e(TAG,"保存分享心率数据:");
            // Saves every day entry from this batch in one call.
            GreenDaoManager.getInstance().saveSharedHeartRate(heartCacheList);
        }catch (Exception e){
            // Catches any exception from merging or saving, logs it to logcat and to LogData2File,
            // and does not rethrow.
            Log.i(TAG,"保存分享心率数据时出错:"+e.getMessage());
            LogData2File.getInstance().saveLogData("保存分享心率数据时出错:"+e.getMessage());
        }
    }
    /**
     * Makes sure the instance's userId appears on the cache with needSharedHealth true. It updates
     * a case-insensitive match, otherwise appends a new SharedUser, creating the list when it is
     * null or empty.
     */
    private void setSyncStatus(SharedHeartCache cache){
        List<SharedUser> sharedUserList = cache.getUserList();
        if(sharedUserList!=null&&!sharedUserList.isEmpty()){
            boolean contain = false;
            for(SharedUser sharedUser:sharedUserList){
                if(sharedUser!=null&&!TextUtils.isEmpty(sharedUser.sharedUserId)&&sharedUser.sharedUserId.equalsIgnoreCase(userId)){
                    sharedUser.needSharedHealth = true;
                    contain = true;
                    break;
                }
            }
            if(!contain){
                SharedUser sharedUser = new SharedUser();
                sharedUser.sharedUserId = userId;
                sharedUser.needSharedHealth = true;
                sharedUserList.add(sharedUser);
                cache.setUserList(sharedUserList);
            }
        }else{
            SharedUser sharedUser = new SharedUser();
            sharedUser.sharedUserId = userId;
            sharedUser.needSharedHealth = true;
            List<SharedUser> userList = new ArrayList<>();
            userList.add(sharedUser);
            cache.setUserList(userList);
        }
    }
    /**
     * Returns null for an empty list; otherwise GreenDaoManager loads the stored rows for these
     * day stamps.
     */
    private List<SharedHeartCache> queryRecordById(List<Long> idList){
        if(idList==null||idList.isEmpty()){
            return null;
        }
        return GreenDaoManager.getInstance().batchQuerySharedHeart(idList);
    }
}
