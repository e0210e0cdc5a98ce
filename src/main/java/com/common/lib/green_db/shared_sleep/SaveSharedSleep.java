/*
 * Turns each SleepDataCache batch into a SharedSleepCache that holds one SleepShared copy per
 * SleepData and one SharedUser per distinct user id. All batches are then handed to
 * GreenDaoManager in a single saveSharedSleepData call. The caller passes the source list to the
 * constructor and then calls saveData. Null batches and batches without data are skipped, and
 * nothing is saved when no batch remains.
 */
package com.common.lib.green_db.shared_sleep;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.shared_rate.SharedUser;
import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 保存分享睡眠数据
 */
public class SaveSharedSleep {
    final String TAG = getClass().getSimpleName();
    List<SleepDataCache> cacheList;

    public SaveSharedSleep(List<SleepDataCache> cacheList) {
        this.cacheList = cacheList;
    }

    public void saveData() {

        // A null or empty source list returns before any database call is made.
        if (cacheList == null || cacheList.isEmpty()) {
            return;
        }

        List<SharedSleepCache> needSharedCache = new ArrayList<>();
        for (int i = 0; i < cacheList.size(); i++) {
            SleepDataCache cache = cacheList.get(i);
            if (cache == null) {
                continue;
            }

            List<SleepData> sourceList = cache.getDataList();
            if (sourceList == null || sourceList.isEmpty()) {
                continue;
            }

            //需要分享的睡眠数据
            List<SleepShared> needShared = new ArrayList<>();
            // Keyed by user id, so many records of one user collapse into a single SharedUser;
            // every key is set to true here and never to false.
            Map<String, Boolean> needHealth = new HashMap<>();
            for (int z = 0; z < sourceList.size(); z++) {
                SleepData sleep = sourceList.get(z);
                SleepShared shared = new SleepShared();
                shared.sleepType = sleep.getSleepType();
                shared.userId = sleep.getUserId();
                shared.snNo = sleep.getSnNo();
                shared.currentTime = sleep.getCurrentTime();
                // Every copied record starts out marked for health sync.
                shared.healthSync = true;
                shared.watchCode = sleep.getWatchCode();
                needShared.add(shared);

                if (!needHealth.containsKey(shared.userId)) {
                    needHealth.put(sleep.getUserId(), true);
                } else {
                    boolean status = needHealth.get(shared.userId);
                    if (!status) {
                        needHealth.put(sleep.getUserId(), true);
                    }
                }
            }

            // One SharedUser is built per distinct id, in HashMap iteration order, so the user
            // order need not follow the order of the source records.
            List<SharedUser> user = new ArrayList<>();
            Set<String> userIdSet = needHealth.keySet();
            Iterator<String> iterator = userIdSet.iterator();
            while (iterator.hasNext()) {
                String sharedUserId = iterator.next();
                SharedUser shared = new SharedUser();

                shared.sharedUserId = sharedUserId;
                shared.needSharedHealth = needHealth.get(sharedUserId);
                user.add(shared);
            }

            SharedSleepCache sharedCache = new SharedSleepCache();
            sharedCache.setDataList(needShared);
            sharedCache.setUserList(user);
            // The new batch keeps the source batch's time stamp, which is the only field
            // SharedSleepCache.compareTo orders by.
            sharedCache.setTime_stamp(cache.getTime_stamp());
            needSharedCache.add(sharedCache);
        }

        // Reached with an empty list when every batch was null or had no data, so the manager is
        // not called for nothing.
        if (needSharedCache.isEmpty()) {
            return;
        }

        GreenDaoManager.getInstance().saveSharedSleepData(needSharedCache);
    }
}
