/*
 * Turns a batch of blood-oxygen readings from a device into one shared record per local day and
 * writes them through GreenDaoManager. A caller builds it with the readings, the current user id,
 * device code and serial, then calls saveData. saveData runs collateRawData to group the readings
 * by start of day, loads stored records for those same day stamps and folds their readings and
 * shared users into the new entries. It then saves the whole list. setSyncStatus puts the current
 * user on each day that gains data, with needSharedHealth set true.
 */
package com.common.lib.green_db.shared_oxygen;

import android.text.TextUtils;
import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.shared_rate.SharedUser;
import com.pelrorel.taihe_bluetooth.model.EABleBloodOxygen;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SaveSharedOxygen {
    final String TAG = getClass().getSimpleName();
    /**
     * Raw device readings supplied by the caller; collateRawData sorts this same list in place.
     */
    List<EABleBloodOxygen> oxygenList;
    String userId;
    String deviceCode;
    String snNo;
    /**
     * Scratch calendar that collateRawData replaces for every reading; it carries nothing between
     * calls.
     */
    Calendar calendar;
    public SaveSharedOxygen(List<EABleBloodOxygen> oxygenList, String userId, String deviceCode,String snNo) {
        this.oxygenList = oxygenList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
    }
    // Groups the raw measurements into one cache entry per day (keyed by the day's start time)
    private List<SharedOxygenCache> collateRawData(){
        if(oxygenList==null||oxygenList.isEmpty()){
            return null;
        }
        // Uses the readings' natural ordering, so day entries and their reading lists are built in
        // that order.
        Collections.sort(oxygenList);
        List<SharedOxygenCache> oxygenCacheList = new ArrayList<>();
        for(int i=0;i<oxygenList.size();i++){
            // Device stamps are in seconds; the 1000L factor keeps the product in long arithmetic
            // and gives the millisecond value stored in currentTime.
            long time = oxygenList.get(i).getTime_stamp()*1000L;
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            // Clears the clock fields in the default time zone. Milliseconds need no clearing
            // because seconds times 1000 has none. Example: 90061 s is 90061000 ms, which becomes
            // 86400000 in a zone with no offset.
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            long zero_stamp = calendar.getTimeInMillis();
            SharedOxygenCache oxygenCache = null;
            // Linear search for an entry already built for this day, so each distinct zero_stamp
            // gets one entry.
            for(int j=0;j<oxygenCacheList.size();j++){
                if(oxygenCacheList.get(j).getTime_stamp()==zero_stamp){
                    oxygenCache = oxygenCacheList.get(j);
                    break;
                }
            }
            if(oxygenCache==null){
                oxygenCache = new SharedOxygenCache();
                oxygenCache.setTime_stamp(zero_stamp);
                oxygenCacheList.add(oxygenCache);
                // A new entry has no user list yet, so this creates one holding the current user
                // with needSharedHealth true.
                setSyncStatus(oxygenCache);
                Log.i(TAG,"直接添加分享血氧记录");
            }
            List<OxygenData> oxygenDataList = oxygenCache.getBloodDataList();
            if(oxygenDataList!=null&&!oxygenDataList.isEmpty()){
                OxygenData oxygenData = null;
                for(int j=0;j<oxygenDataList.size();j++){
                    // A reading whose millisecond time is already in the day is skipped. With two
                    // readings at 90061 s, only the first after sorting is kept.
                    if(oxygenDataList.get(j).currentTime==time){
                        oxygenData = oxygenDataList.get(j);
                        break;
                    }
                }
                if(oxygenData==null){
                    oxygenData = new OxygenData();
                    oxygenData.blood_oxygen_value = oxygenList.get(i).getBlood_oxygen_value();
                    oxygenData.currentTime = time;
                    oxygenData.snNo = snNo;
                    oxygenData.watchCode = deviceCode;
                    oxygenData.userId = userId;
                    oxygenData.healthSync = true;
                    oxygenDataList.add(oxygenData);
                    oxygenCache.setBloodDataList(oxygenDataList);
                    Log.e(TAG,"分享血氧不存在相关的测量数据,添加数据");
                    // Marks the current user again each time the day gains a reading.
                    setSyncStatus(oxygenCache);
                }
            }else{
                // Only a newly created day reaches here, because its list is still null; entries
                // built earlier always hold at least one reading.
                OxygenData oxygenData = new OxygenData();
                oxygenData.currentTime = time;
                oxygenData.snNo = snNo;
                oxygenData.watchCode = deviceCode;
                oxygenData.userId = userId;
                oxygenData.blood_oxygen_value = oxygenList.get(i).getBlood_oxygen_value();
                oxygenData.healthSync = true;
                oxygenDataList = new ArrayList<>();
                oxygenDataList.add(oxygenData);
                oxygenCache.setBloodDataList(oxygenDataList);
                setSyncStatus(oxygenCache);
                Log.e(TAG,"直接添加分享血氧具体测量数据");
            }
        }
        return oxygenCacheList;
    }

    /**
     * Entry point. It builds the day entries, merges them with stored rows for the same days, then
     * saves every entry in one call.
     */
    public void saveData(){
        try {
            List<SharedOxygenCache> oxygenList = collateRawData();
            // A null or empty reading list ends the run without touching the database.
            if(oxygenList==null||oxygenList.isEmpty()){
                return;
            }
            List<Long> timeStampList = new ArrayList<>();
            for(int i=0;i<oxygenList.size();i++){
                timeStampList.add(oxygenList.get(i).getTime_stamp());
            }
            // The start-of-day stamps double as record ids for the batch lookup.
            List<SharedOxygenCache> existList = queryRecordById(timeStampList);
            if(existList!=null&&!existList.isEmpty()){
                for(int i=0;i<oxygenList.size();i++){
                    SharedOxygenCache oxygenCache = oxygenList.get(i);
                    SharedOxygenCache existOxygen = null;
                    for(int j=0;j<existList.size();j++){
                        // Pairs each new day with the stored row that has the identical
                        // time_stamp; days without one are saved as built.
                        if(oxygenCache.getTime_stamp()==existList.get(j).getTime_stamp()){
                            existOxygen = existList.get(j);
                            break;
                        }
                    }
                    if(existOxygen!=null){
                        List<OxygenData> oxygenDataList = oxygenCache.getBloodDataList();
                        List<OxygenData> existBloodList = existOxygen.getBloodDataList();
                        // When both sides have readings, a new reading wins over a stored one with
                        // the same time, and stored-only readings are appended.
                        if(oxygenDataList!=null&&!oxygenDataList.isEmpty()){
                            if(existBloodList!=null&&!existBloodList.isEmpty()) {
                                // Merge stored measurements that are not in the new data
                                for (int k = 0; k < existBloodList.size(); k++) {
                                    OxygenData existBlood = existBloodList.get(k);
                                    OxygenData saveBlood = null;
                                    for (int j = 0; j < oxygenDataList.size(); j++) {
                                        if (existBlood.currentTime == oxygenDataList.get(j).currentTime) {
                                            saveBlood = oxygenDataList.get(j);
                                            break;
                                        }
                                    }
                                    // A stored reading missing from the new list is appended, and
                                    // the list is re-sorted by currentTime so the merged day stays
                                    // in time order.
                                    if (saveBlood == null) {
                                        oxygenDataList.add(existBlood);
                                        Collections.sort(oxygenDataList);
                                        oxygenCache.setBloodDataList(oxygenDataList);
                                    }
                                }
                                // Users are merged only in this branch. Ids are matched
                                // case-insensitively and the new entry is kept, so the current
                                // user's needSharedHealth true survives the merge.
                                List<SharedUser> existUserList = existOxygen.getUserList();
                                List<SharedUser> userList = oxygenCache.getUserList();
                                for(SharedUser user:existUserList){
                                    // Null users and users with an empty id are not carried over.
                                    if(user!=null){
                                        String existUserId = user.sharedUserId;
                                        if(!TextUtils.isEmpty(existUserId)){
                                            boolean idExist = false;
                                            for(int k=0;k<userList.size();k++){
                                                if(existUserId.equalsIgnoreCase(userList.get(k).sharedUserId)){
                                                    idExist = true;
                                                    break;
                                                }
                                            }
                                            if(!idExist){
                                                userList.add(user);
                                            }
                                        }
                                    }
                                }
                            }
                        }else{
                            // With no new readings, the new entry takes the stored row whole: its
                            // readings, stamp and users.
                            if(existBloodList!=null&&!existBloodList.isEmpty()){
                                oxygenCache.setBloodDataList(existBloodList);
                                oxygenCache.setTime_stamp(existOxygen.getTime_stamp());
                                oxygenCache.setUserList(existOxygen.getUserList());
                            }
                        }
                    }
                }
            }
            // Writes every new day entry, merged or not, in a single GreenDaoManager call.
            GreenDaoManager.getInstance().saveSharedOxygenData(oxygenList);
        }catch (Exception e){
            // An exception from the merge or from the save is caught here. Its message goes to
            // logcat and to LogData2File, and it is not rethrown.
            Log.i(TAG,"分享血氧数据保存时出现错误:"+e.getMessage());
            LogData2File.getInstance().saveLogData("分享血氧数据保存时出现错误:"+e.getMessage());
        }
    }
    /**
     * Marks this instance's userId on the cache. A matching entry, compared case-insensitively,
     * gets needSharedHealth true; otherwise a new SharedUser is added, and the list is created if
     * it is null or empty.
     */
    private void setSyncStatus(SharedOxygenCache cache){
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
     * An empty id list returns null without a query; otherwise GreenDaoManager loads the stored
     * rows for the given day stamps.
     */
    private List<SharedOxygenCache> queryRecordById(List<Long> idList){
        if(idList==null||idList.isEmpty()){
            return null;
        }
        return GreenDaoManager.getInstance().batchQuerySharedOxygen(idList);
    }
}
