/*
 * Groups one device's sport records into one SharedSportCache per local calendar day, merges each
 * day with the stored day that has the same key, and saves the result through GreenDaoManager. The
 * constructor fixes the records along with the user id, device code and serial applied to every
 * entry. saveData drives the flow: it calls collateRawData, then queryRecordById with the day
 * keys, then merges and saves. Within a day, entries match by millisecond currentTime and users
 * match by case-insensitive id. Exceptions raised along the way are caught, logged and written to
 * LogData2File instead of reaching the caller.
 */
package com.common.lib.green_db.shared_sport;

import android.text.TextUtils;
import android.util.Log;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.shared_rate.SharedUser;
import com.pelrorel.taihe_bluetooth.model.EABleSportData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 保存分享每天运动数据
 */
public class SaveSharedSport {
    final String TAG = getClass().getSimpleName();
    List<EABleSportData> sportList;
    String userId;
    String deviceCode;
    String snNo;

    public SaveSharedSport(List<EABleSportData> sportList, String userId, String deviceCode, String snNo) {
        this.sportList = sportList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
    }

    /**
     * 整理设置的源数据
     **/
    private List<SharedSportCache> collateRawData() {
        // A null or empty input yields null, which saveData treats as nothing to save.
        if (sportList == null || sportList.isEmpty()) {
            return null;
        }

        // Sorts the caller's list in place by the record type's natural order, so entries within a
        // day are added in that order.
        Collections.sort(sportList);

        List<SharedSportCache> collate = new ArrayList<>();
        for (int i = 0; i < sportList.size(); i++) {
            // The record time stamp is read as seconds and scaled to milliseconds, so 1700000000
            // becomes 1700000000000.
            long time = sportList.get(i).getTime_stamp() * 1000L;
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            // Clearing hour, minute and second gives the day key. The milliseconds are already
            // zero because the time is whole seconds times 1000, so records at 08:00 and 20:00 on
            // the same local day share one key.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long dailyTime = calendar.getTimeInMillis();

            // Linear search for a day cache already built with the same key.
            SharedSportCache cache = null;
            for (int j = 0; j < collate.size(); j++) {
                if (collate.get(j).getTime_stamp() == dailyTime) {
                    cache = collate.get(j);
                    break;
                }
            }

            if (cache == null) {
                cache = new SharedSportCache();
                cache.setTime_stamp(dailyTime);
                collate.add(cache);

                // A new day cache starts with this user marked for health sharing.
                setSyncStatus(cache);
            }

            // Only a freshly created day cache has no data yet; later records of the same day take
            // the else branch.
            List<DailySport> sportDataList = cache.getDataList();
            if (sportDataList == null || sportDataList.isEmpty()) {
                DailySport target = new DailySport();
                target.average_heart_rate = sportList.get(i).getAverage_heart_rate();
                target.duration = sportList.get(i).getDuration();
                target.distance = sportList.get(i).getDistance();
                target.calorie = sportList.get(i).getCalorie();
                target.steps = sportList.get(i).getSteps();

                target.watchCode = this.deviceCode;
                target.userId = this.userId;
                target.snNo = this.snNo;
                target.healthSync = true;
                target.currentTime = time;

                List<DailySport> dailyList = new ArrayList<>();
                dailyList.add(target);
                cache.setDataList(dailyList);

                // The user already exists from the call above, so this only sets needSharedHealth
                // to true again.
                setSyncStatus(cache);
                Log.e(TAG, "直接添加每日分享具体测量数据");
            } else {
                // A record whose exact millisecond time already exists in the day is dropped, so
                // the first one after sorting wins.
                DailySport target = null;
                for (int z = 0; z < sportDataList.size(); z++) {
                    if (sportDataList.get(z).currentTime == time) {
                        target = sportDataList.get(z);
                        break;
                    }
                }
                if (target == null) {
                    DailySport dailySport = new DailySport();
                    dailySport.average_heart_rate = sportList.get(i).getAverage_heart_rate();
                    dailySport.duration = sportList.get(i).getDuration();
                    dailySport.distance = sportList.get(i).getDistance();
                    dailySport.calorie = sportList.get(i).getCalorie();
                    dailySport.steps = sportList.get(i).getSteps();
                    dailySport.watchCode = this.deviceCode;
                    dailySport.userId = this.userId;
                    dailySport.snNo = this.snNo;
                    dailySport.healthSync = true;
                    dailySport.currentTime = time;

                    // The list is changed in place, and setDataList receives the same list back.
                    sportDataList.add(dailySport);
                    cache.setDataList(sportDataList);
                    setSyncStatus(cache);

                    Log.e(TAG, "每日不存在相关分享的测量数据,添加数据");
                }
            }
        }
        return collate;
    }

    /**
     * 设置分享的用户的健康同步状态
     **/
    private void setSyncStatus(SharedSportCache cache) {
        // Makes sure this.userId is present with needSharedHealth set to true. It creates a
        // one-user list when none exists, flags the first case-insensitive match, or appends a new
        // user. Null entries and empty ids are skipped when matching.
        List<SharedUser> userList = cache.getUserList();
        if (userList == null || userList.isEmpty()) {
            SharedUser shared = new SharedUser();
            shared.sharedUserId = userId;
            shared.needSharedHealth = true;

            List<SharedUser> child = new ArrayList<>();
            child.add(shared);
            cache.setUserList(child);
        } else {
            boolean hasUser = false;
            for (SharedUser user : userList) {
                if (user != null) {
                    String targetUserId = user.sharedUserId;
                    if (!TextUtils.isEmpty(targetUserId) && targetUserId.equalsIgnoreCase(userId)) {
                        user.needSharedHealth = true;
                        hasUser = true;
                        break;
                    }
                }
            }

            if (!hasUser) {
                SharedUser child = new SharedUser();
                child.sharedUserId = userId;
                child.needSharedHealth = true;
                userList.add(child);

                cache.setUserList(userList);
            }
        }
    }

    /**
     * Assigned a fresh Calendar for each record in collateRawData.
     */
    Calendar calendar;

    public void saveData() {
        try {
            List<SharedSportCache> collate = collateRawData();
            if (collate == null || collate.isEmpty()) {
                Log.e(TAG, "整理的分享日常数据不存在");
                return;
            }

            // Day keys in milliseconds serve as the ids for looking up stored caches.
            List<Long> idList = new ArrayList<>();
            for (int i = 0; i < collate.size(); i++) {
                idList.add(collate.get(i).getTime_stamp());
            }

            List<SharedSportCache> record = queryRecordById(idList);
            // When no day is stored for any key, the collated caches are saved as built.
            if (record == null || record.isEmpty()) {
                GreenDaoManager.getInstance().saveSharedSportData(collate);
                return;
            }

            for (int z = 0; z < collate.size(); z++) {
                SharedSportCache ct = collate.get(z);

                SharedSportCache target = null;
                for (int q = 0; q < record.size(); q++) {
                    if (ct.getTime_stamp() == record.get(q).getTime_stamp()) {
                        target = record.get(q);
                        break;
                    }
                }

                // A day with no stored record keeps only its new data and users.
                if (target == null) {
                    continue;
                }

                List<DailySport> dataList = ct.getDataList();
                List<DailySport> oldData = target.getDataList();

                // An empty new day takes over the stored data and users unchanged.
                if (dataList == null || dataList.isEmpty()) {
                    if (oldData != null && !oldData.isEmpty()) {
                        ct.setDataList(oldData);
                        ct.setUserList(target.getUserList());
                    }
                } else {
                    // Stored entries whose currentTime is missing from the new list are added, and
                    // the list is re-sorted. Entries present in both keep the new values, so
                    // stored times 1 and 2 with new times 2 and 3 give 1, 2 and 3, with 2 taken
                    // from the new data.
                    if (oldData != null && !oldData.isEmpty()) {
                        for (int y = 0; y < oldData.size(); y++) {
                            DailySport old = oldData.get(y);
                            DailySport latest = null;
                            for (int n = 0; n < dataList.size(); n++) {
                                if (old.currentTime == dataList.get(n).currentTime) {
                                    latest = dataList.get(n);
                                    break;
                                }
                            }

                            if (latest == null) {
                                //数据库中的数据不存在于新记录中
                                dataList.add(old);
                                Collections.sort(dataList);
                                ct.setDataList(dataList);
                            }
                        }

                        // Stored users missing from the new list are appended and keep their
                        // stored needSharedHealth value. Users present in both lists keep the new
                        // entry, which is true for this user.
                        List<SharedUser> newUser = ct.getUserList();
                        List<SharedUser> oldUser = target.getUserList();
                        for (SharedUser user : oldUser) {
                            if (user != null) {
                                String target_id = user.sharedUserId;
                                if (TextUtils.isEmpty(target_id)) {
                                    continue;
                                }

                                boolean hasUser = false;
                                for (int k = 0; k < newUser.size(); k++) {
                                    if (target_id.equalsIgnoreCase(newUser.get(k).sharedUserId)) {
                                        hasUser = true;
                                        break;
                                    }
                                }

                                if (hasUser) {
                                    continue;
                                }

                                newUser.add(user);
                            }
                        }
                    }
                }
            }

            // Saves every collated day, whether it was merged or new.
            GreenDaoManager.getInstance().saveSharedSportData(collate);
        } catch (Exception e) {
            // The error message is logged and also persisted to the log file instead of being
            // rethrown.
            Log.i(TAG, "保存分享日常数据时出现错误:" + e.getMessage());

            LogData2File.getInstance().saveLogData("保存分享日常数据时出现错误:" + e.getMessage());
        }
    }

    //查询数据
    private List<SharedSportCache> queryRecordById(List<Long> idList) {
        // A null or empty key list skips the query and returns null.
        if (idList == null || idList.isEmpty()) {
            return null;
        }

        return GreenDaoManager.getInstance().batchQuerySharedSport(idList);
    }
}
