/*
 * Reads cached health and activity records from a greenDAO database through the shared static
 * DaoSession and narrows them to one user or one device. Each method first returns null when the
 * session is absent, then queries one DAO by a list of timestamps, by one timestamp, or by a
 * substring match on the user id. Every stored row is a container that holds a list of entries.
 * The filtering methods walk that list, keep the entries whose user id and/or sn number match
 * case-insensitively, and copy the container's header fields into a new container around the kept
 * entries. Containers left with no matching entries are dropped, and an empty final result is
 * reported as null.
 */
package com.common.lib.green_db;
import android.text.TextUtils;
import android.util.Log;
import com.common.lib.green_db.body.BodyDataCache;
import com.common.lib.green_db.body.TemperatureData;
import com.common.lib.green_db.env.EnvTemplateData;
import com.common.lib.green_db.env.EnvTemplateDataCache;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.ori_gps.OriginalData;
import com.common.lib.green_db.ori_gps.OriginalGps;
import com.common.lib.green_db.shared_sport.SharedSportCache;
import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.sport.SportData;
import com.common.lib.green_db.sport.SportDataCache;
import com.greendao.gen.BodyDataCacheDao;
import com.greendao.gen.DaoSession;
import com.greendao.gen.EnvTemplateDataCacheDao;
import com.greendao.gen.HeartDataCacheDao;
import com.greendao.gen.OriginalGpsDao;
import com.greendao.gen.SharedSportCacheDao;
import com.greendao.gen.SleepDataCacheDao;
import com.greendao.gen.SportDataCacheDao;

import java.util.ArrayList;
import java.util.List;

public class GreenDaoManager {

    private static final String TAG;
    /**
     * Shared by every instance and read by every method; when it is null, each method logs an
     * error and returns null instead of querying.
     */
    private static DaoSession mSession;

    /**
     * 批量查询运动缓存数据，按用户id和snNo过滤
     */
    public List<SportDataCache> batchQuerySport(String userId, List<Long> listTime, String snNo) {
        // A null or empty timestamp list returns null before the session is touched, so no IN
        // query is built from nothing.
        if (listTime == null || listTime.isEmpty()) {
            return null;
        }
        if (mSession == null) {
            Log.e(TAG, "mSession不存在");
            return null;
        }
        // SQL IN clause over the container timestamps: one row comes back for each stored
        // timestamp that appears in listTime.
        List<SportDataCache> list = mSession.getSportDataCacheDao().queryBuilder()
                .where(SportDataCacheDao.Properties.Time_stamp.in(listTime))
                .list();
        // With neither a user id nor an sn number there is nothing to filter on, so the loaded
        // containers come back untouched; in this branch an empty query result is returned as an
        // empty list, not null.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(snNo)) {
            // 直接返回所有查询结果
            return list;
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<SportDataCache> listCache = new ArrayList<>();
        // Null containers, and containers whose entry list is null or empty, are skipped rather
        // than copied.
        for (SportDataCache sportDataCache : list) {
            if (sportDataCache == null) {
                continue;
            }
            List<SportData> listInTime = sportDataCache.getDataList();
            if (listInTime == null || listInTime.isEmpty()) {
                continue;
            }
            List<SportData> listData = new ArrayList<>();
            for (int i = 0; i < listInTime.size(); i++) {
                String userId2 = listInTime.get(i).getUserId();
                String snId2 = listInTime.get(i).getSnNo();
                // Three filter modes: user id alone matches on user id; user id plus sn number
                // needs both to match; sn number alone matches on sn number. Comparisons ignore
                // case, so with userId "u1" and snNo empty, an entry whose user id is "U1" is kept
                // whatever its sn number.
                if (!TextUtils.isEmpty(userId)) {
                    if (TextUtils.isEmpty(snNo)) {
                        if (userId.equalsIgnoreCase(userId2)) {
                            listData.add(listInTime.get(i));
                        }
                    } else {
                        if (userId.equalsIgnoreCase(userId2) && snNo.equalsIgnoreCase(snId2)) {
                            listData.add(listInTime.get(i));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(snNo) && snNo.equalsIgnoreCase(snId2)) {
                        listData.add(listInTime.get(i));
                    }
                }
            }
            // A new container is built instead of trimming the loaded one, so the entity read from
            // the DAO keeps its full entry list; only the header fields and the matched entries go
            // into the copy.
            if (!listData.isEmpty()) {
                SportDataCache cacheUser = new SportDataCache();
                cacheUser.setUserId(sportDataCache.getUserId());
                cacheUser.setSync(sportDataCache.isSync());
                cacheUser.setDataList(listData);
                cacheUser.setTime_stamp(sportDataCache.getTime_stamp());
                listCache.add(cacheUser);
            }
        }
        // null here stands for both "no rows" and "rows but no matching entries", so callers
        // cannot tell the two apart.
        return listCache.isEmpty() ? null : listCache;
    }

    /**
     * 批量查询共享运动缓存数据
     */
    public List<SharedSportCache> batchQuerySharedSport(List<Long> listTime) {
        if (listTime == null || listTime.isEmpty()) {
            return null;
        }
        if (mSession == null) {
            Log.e(TAG, "mSession不存在");
            return null;
        }
        List<SharedSportCache> list = mSession.getSharedSportCacheDao().queryBuilder()
                .where(SharedSportCacheDao.Properties.Time_stamp.in(listTime))
                .list();
        // No user or device filtering: the rows for the given timestamps are returned as loaded,
        // which may be an empty list.
        return list;
    }

    /**
     * 批量查询体温相关的测量值
     * @param arrayList 指定有体温数据的时间戳
     * @return 体温数据
     */
    public List<BodyDataCache> batchQueryTemperature(String userId, List<Long> arrayList, String snNo) {
        if (arrayList == null || arrayList.isEmpty()) {
            return null;
        }
        if (mSession == null) {
            Log.e(TAG, "mSession不存在");
            return null;
        }
        List<BodyDataCache> mDataCaches = mSession
                .getBodyDataCacheDao()
                .queryBuilder()
                .where(BodyDataCacheDao.Properties.Time_stamp.in(arrayList))
                .list();

        // Same early return as the sport query: without either filter, the loaded containers are
        // returned unfiltered and possibly empty.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(snNo)) {
            return mDataCaches;
        }
        if (mDataCaches == null || mDataCaches.isEmpty()) {
            return null;
        }
        List<BodyDataCache> bodyDataCacheList = new ArrayList<>();
        for (BodyDataCache dataCache : mDataCaches) {
            if (dataCache == null) {
                continue;
            }
            List<TemperatureData> temperatureDataList = dataCache.getDataList();
            if (temperatureDataList == null || temperatureDataList.isEmpty()) {
                continue;
            }
            List<TemperatureData> temperatureDataSave = new ArrayList<>();
            for (int i = 0; i < temperatureDataList.size(); i++) {
                String userId2 = temperatureDataList.get(i).getUserId();
                String snId2 = temperatureDataList.get(i).getSnNo();
                // Same three-way, case-insensitive filter as batchQuerySport, applied to the
                // temperature entries of each container.
                if (!TextUtils.isEmpty(userId)) {
                    if (TextUtils.isEmpty(snNo)) {
                        if (userId.equalsIgnoreCase(userId2)) {
                            temperatureDataSave.add(temperatureDataList.get(i));
                        }
                    } else {
                        if (userId.equalsIgnoreCase(userId2) && snNo.equalsIgnoreCase(snId2)) {
                            temperatureDataSave.add(temperatureDataList.get(i));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(snNo) && snNo.equalsIgnoreCase(snId2)) {
                        temperatureDataSave.add(temperatureDataList.get(i));
                    }
                }
            }
            // Containers where no temperature entry matched are dropped; the others are copied
            // with their user id, sync flag and timestamp.
            if (!temperatureDataSave.isEmpty()) {
                BodyDataCache cache = new BodyDataCache();
                cache.setUserId(dataCache.getUserId());
                cache.setIsSync(dataCache.getIsSync());
                cache.setDataList(temperatureDataSave);
                cache.setTime_stamp(dataCache.getTime_stamp());
                bodyDataCacheList.add(cache);
            }
        }
        return bodyDataCacheList.isEmpty() ? null : bodyDataCacheList;
    }

    /**
     * 批量查询环温缓存数据
     */
    public List<EnvTemplateDataCache> batchQueryEnvTemperature(String snNo, List<Long> listTime, String snId) {
        if (listTime == null || listTime.isEmpty()) {
            return null;
        }
        if (mSession == null) {
            Log.e(TAG, "mSession不存在");
            return null;
        }
        List<EnvTemplateDataCache> list = mSession.getEnvTemplateDataCacheDao().queryBuilder()
                .where(EnvTemplateDataCacheDao.Properties.Time_stamp.in(listTime))
                .list();

        // The first argument is snNo and the second snId; when both are empty, the loaded rows are
        // returned unfiltered.
        if (TextUtils.isEmpty(snNo) && TextUtils.isEmpty(snId)) {
            return list;
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<EnvTemplateDataCache> listCache = new ArrayList<>();
        for (EnvTemplateDataCache cache : list) {
            if (cache == null) {
                continue;
            }

            List<EnvTemplateData> envTemplateDataList = cache.getDataList();
            if (envTemplateDataList == null || envTemplateDataList.isEmpty()) {
                continue;
            }
            List<EnvTemplateData> dataList = new ArrayList<>();
            for (int i = 0; i < envTemplateDataList.size(); i++) {
                String userId2 = envTemplateDataList.get(i).getUserId();
                String snNo2 = envTemplateDataList.get(i).getSnNo();
                // snNo is compared with each entry's user id and snId with its sn number. So snNo
                // alone matches on user id, both together need user id and sn number to match, and
                // snId alone matches on sn number.
                if (!TextUtils.isEmpty(snNo)) {
                    if (TextUtils.isEmpty(snId)) {
                        if (snNo.equalsIgnoreCase(userId2)) {
                            dataList.add(envTemplateDataList.get(i));
                        }
                    } else {
                        if (snNo.equalsIgnoreCase(userId2) && snId.equalsIgnoreCase(snNo2)) {
                            dataList.add(envTemplateDataList.get(i));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(snId) && snId.equalsIgnoreCase(snNo2)) {
                        dataList.add(envTemplateDataList.get(i));
                    }
                }
            }
            // Only containers with at least one kept entry reach the result, each as a new copy
            // carrying the original header fields.
            if (!dataList.isEmpty()) {
                EnvTemplateDataCache cacheA = new EnvTemplateDataCache();
                cacheA.setUserId(cache.getUserId());
                cacheA.setIsSync(cache.getIsSync());
                cacheA.setDataList(dataList);
                cacheA.setTime_stamp(cache.getTime_stamp());
                listCache.add(cacheA);
            }
        }
        return listCache.isEmpty() ? null : listCache;
    }

    /**
     * 查询用户所有的睡眠数据缓存
     */
    public List<SleepDataCache> queryAllSleep(String userId) {
        if (mSession == null) {
            Log.e(TAG, "mSession不存在");
            return null;
        }
        // The LIKE pattern matches any stored user id that contains userId as a substring, so rows
        // of other users can come back. Results are sorted oldest first by timestamp, and
        // iterating in that order keeps the result ascending.
        List<SleepDataCache> list = mSession.getSleepDataCacheDao().queryBuilder()
                .where(SleepDataCacheDao.Properties.UserId.like("%" + userId + "%"))
                .orderAsc(SleepDataCacheDao.Properties.Time_stamp)
                .list();
        if(list == null || list.isEmpty()){
            return null;
        }
        List<SleepDataCache> listCache = new ArrayList<>();
        for(SleepDataCache sleep : list){
            if(sleep == null){
                continue;
            }
            List<SleepData> sleepDataList = sleep.getDataList();
            if(sleepDataList != null && !sleepDataList.isEmpty()){
                List<SleepData> sleepData = new ArrayList<>();
                for(int i = 0; i < sleepDataList.size(); i++) {
                    String userId2 = sleepDataList.get(i).getUserId();
                    // The exact, case-insensitive comparison removes the extra LIKE hits. For
                    // userId "12", a container stored under "123" passes the SQL, but its entries
                    // with user id "123" are dropped here.
                    if(userId.equalsIgnoreCase(userId2)){
                        sleepData.add(sleepDataList.get(i));
                    }
                }
                if(!sleepData.isEmpty()){
                    SleepDataCache sleepDataCache = new SleepDataCache();
                    sleepDataCache.setDataList(sleepData);
                    sleepDataCache.setIsSync(sleep.getIsSync());
                    // The copy is labelled with the argument rather than the container's stored
                    // user id, which may be a longer string that merely contains it.
                    sleepDataCache.setUserId(userId);
                    sleepDataCache.setTime_stamp(sleep.getTime_stamp());
                    listCache.add(sleepDataCache);
                }
            }
        }
        return listCache.isEmpty() ? null : listCache;
    }

    /**
     * 查询与time_stamp对应的睡眠数据
     */
    public SleepDataCache querySingleSleep(String userId, long time_stamp) {
        if (mSession == null) {
            Log.e(TAG, "mSession不存在");
            return null;
        }
        // Both conditions must hold: the exact timestamp and the substring user id match.
        // greenDAO's unique() returns null when no row matches and throws when more than one does,
        // so these conditions are expected to select at most one container.
        SleepDataCache item = mSession.getSleepDataCacheDao().queryBuilder()
                .where(SleepDataCacheDao.Properties.Time_stamp.eq(time_stamp),
                        SleepDataCacheDao.Properties.UserId.like("%" + userId + "%"))
                .unique();
        if (item == null) {
            return null;
        }
        List<SleepData> sleepList = item.getDataList();
        if (sleepList == null || sleepList.isEmpty()) {
            return null;
        }
        List<SleepData> listSleep = new ArrayList<>();
        // Only entries whose user id equals userId, ignoring case, are kept; when none are, null
        // is returned rather than an empty container.
        for (int i = 0; i < sleepList.size(); i++) {
            String userId2 = sleepList.get(i).getUserId();
            if (userId.equalsIgnoreCase(userId2)) {
                listSleep.add(sleepList.get(i));
            }
        }
        if (!listSleep.isEmpty()) {
            SleepDataCache sleepItem = new SleepDataCache();
            sleepItem.setDataList(listSleep);
            sleepItem.setTime_stamp(item.getTime_stamp());
            sleepItem.setSync(item.isSync());
            sleepItem.setUserId(userId);
            return sleepItem;
        }
        return null;
    }

    /**
     * 批量查询时间戳对应的睡眠缓存数据
     */
    public List<SleepDataCache> batchQuerySleep(String userId, List<Long> listTime, String userId2) {
        if (mSession == null) {
            Log.e(TAG, "mSession不存在");
            return null;
        }
        List<SleepDataCache> list = mSession.getSleepDataCacheDao().queryBuilder()
                .where(SleepDataCacheDao.Properties.Time_stamp.in(listTime))
                .list();
        // The second argument, userId2, is compared with each entry's sn number, not its user id.
        // When both arguments are empty, the loaded rows are returned unfiltered.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(userId2)) {
            // 直接返回所有查询结果
            return list;
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<SleepDataCache> listCache = new ArrayList<>();
        for (SleepDataCache sleep : list) {
            if (sleep == null) {
                continue;
            }
            List<SleepData> sleepDataList = sleep.getDataList();
            if (sleepDataList == null || sleepDataList.isEmpty()) {
                continue;
            }
            List<SleepData> sleepData = new ArrayList<>();
            for (int i = 0; i < sleepDataList.size(); i++) {
                String id1 = sleepDataList.get(i).getUserId();
                String id2 = sleepDataList.get(i).getSnNo();
                // Filter modes: userId alone matches on user id; userId plus userId2 needs the
                // user id and the sn number to match; userId2 alone matches on sn number.
                if (!TextUtils.isEmpty(userId)) {
                    if (TextUtils.isEmpty(userId2)) {
                        if (userId.equalsIgnoreCase(id1)) {
                            sleepData.add(sleepDataList.get(i));
                        }
                    } else {
                        if (userId.equalsIgnoreCase(id1) && userId2.equalsIgnoreCase(id2)) {
                            sleepData.add(sleepDataList.get(i));
                        }
                    }
                } else if (!TextUtils.isEmpty(userId2) && userId2.equalsIgnoreCase(id2)) {
                    sleepData.add(sleepDataList.get(i));
                }
            }
            if (!sleepData.isEmpty()) {
                SleepDataCache cache = new SleepDataCache();
                cache.setDataList(sleepData);
                cache.setSync(sleep.isSync());
                // Unlike the other batch queries, the copy's timestamp comes from getCurrentTime()
                // of the first kept entry in list order, not from the container's own timestamp.
                cache.setTime_stamp(sleepData.get(0).getCurrentTime());
                cache.setUserId(sleep.getUserId());
                listCache.add(cache);
            }
        }
        return listCache.isEmpty() ? null : listCache;
    }


    /**
     * 查询用户所有的心率数据缓存
     */
    public List<HeartDataCache> queryAllHeart(String userId) {
        if (mSession == null) {
            Log.e(TAG, "mSession不存在");
            return null;
        }
        // Same substring LIKE match on user id as queryAllSleep, in ascending timestamp order. The
        // exact per-entry check below discards the entries of other users.
        List<HeartDataCache> list = mSession.getHeartDataCacheDao().queryBuilder()
                .where(HeartDataCacheDao.Properties.UserId.like("%" + userId + "%"))
                .orderAsc(HeartDataCacheDao.Properties.Time_stamp)
                .list();
        if(list == null || list.isEmpty()){
            return null;
        }
        List<HeartDataCache> heartDataCacheList = new ArrayList<>();
        for(HeartDataCache heart : list){
            if(heart == null){
                continue;
            }
            List<HeartData> heartDataList = heart.getDataList();
            if(heartDataList == null || heartDataList.isEmpty()){
                continue;
            }
            // The copy's header is filled in before filtering. It is added to the result only when
            // at least one entry matched, so a container with no matches is simply discarded.
            HeartDataCache heartCache = new HeartDataCache();
            // Labelled with the argument rather than the stored container user id, as in
            // queryAllSleep.
            heartCache.setUserId(userId);
            heartCache.setTime_stamp(heart.getTime_stamp());
            heartCache.setIsSync(heart.getIsSync());
            List<HeartData> heartData = new ArrayList<>();
            for(int i = 0; i < heartDataList.size(); i++) {
                String userId2 = heartDataList.get(i).getUserId();
                if(userId.equalsIgnoreCase(userId2)){
                    heartData.add(heartDataList.get(i));
                }
            }
            if(!heartData.isEmpty()){
                heartCache.setDataList(heartData);
                heartDataCacheList.add(heartCache);
            }
        }
        return heartDataCacheList.isEmpty() ? null : heartDataCacheList;
    }

    /**
     * 查询与time_stamp对应的心率数据
     */
    public HeartDataCache querySingleHeart(String userId, long time_stamp) {
        if (mSession == null) {
            Log.e(TAG, "mSession不存在");
            return null;
        }
        // Exact timestamp plus substring user id match. unique() yields null for no row and throws
        // when several rows match.
        HeartDataCache heart = mSession.getHeartDataCacheDao().queryBuilder()
                .where(HeartDataCacheDao.Properties.Time_stamp.eq(time_stamp),
                        HeartDataCacheDao.Properties.UserId.like("%" + userId + "%"))
                .unique();
        if (heart == null) {
            return null;
        }
        List<HeartData> heartList = heart.getDataList();
        if (heartList == null || heartList.isEmpty()) {
            return null;
        }
        // Header prepared before filtering; the copy is returned only when some entry's user id
        // equals userId, ignoring case, and otherwise null is returned.
        HeartDataCache heartDataInMills = new HeartDataCache();
        heartDataInMills.setUserId(userId);
        heartDataInMills.setIsSync(heart.getIsSync());
        heartDataInMills.setTime_stamp(heart.getTime_stamp());
        List<HeartData> listHeart = new ArrayList<>();
        for (int i = 0; i < heartList.size(); i++) {
            String userId2 = heartList.get(i).getUserId();
            if (userId.equalsIgnoreCase(userId2)) {
                listHeart.add(heartList.get(i));
            }
        }
        if (!listHeart.isEmpty()) {
            heartDataInMills.setDataList(listHeart);
            return heartDataInMills;
        }
        return null;
    }

    /**
     * 批量查询原始GPS数据，按用户id和snNo过滤
     */
    public List<OriginalGps> batchQueryOriginalGps(String userId, List<Long> listTime, String snNo) {
        if (mSession == null) {
            Log.e(TAG, "mSession不存在");
            return null;
        }
        // The GPS table is keyed by its TimeStamp column; rows whose timestamp appears in listTime
        // are loaded.
        List<OriginalGps> list = mSession.getOriginalGpsDao().queryBuilder()
                .where(OriginalGpsDao.Properties.TimeStamp.in(listTime))
                .list();
        // Both filters empty returns the loaded GPS rows unfiltered, possibly as an empty list.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(snNo)) {
            // 直接返回所有查询结果
            return list;
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<OriginalGps> listGps = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            OriginalGps cache = list.get(j);
            if (cache == null) {
                continue;
            }
            // Entries come from getGpsDataList, and their userId and snNo fields are read directly
            // rather than through getters.
            List<OriginalData> originalDataList = cache.getGpsDataList();
            if (originalDataList == null || originalDataList.isEmpty()) {
                continue;
            }
            // Only the timestamp and user id are copied into the new container; no sync flag is
            // carried over, unlike the other caches.
            OriginalGps cacheGps = new OriginalGps();
            cacheGps.setTimeStamp(cache.getTimeStamp());
            cacheGps.setUserId(cache.getUserId());
            List<OriginalData> listData = new ArrayList<>();
            for (int i = 0; i < originalDataList.size(); i++) {
                String userId2 = originalDataList.get(i).userId;
                String userId3 = originalDataList.get(i).snNo;
                // Same three filter modes as the sport query: user id alone, user id plus sn
                // number, or sn number alone, all compared ignoring case.
                if (!TextUtils.isEmpty(userId)) {
                    if (TextUtils.isEmpty(snNo)) {
                        if (userId.equalsIgnoreCase(userId2)) {
                            listData.add(originalDataList.get(i));
                        }
                    } else {
                        if (userId.equalsIgnoreCase(userId2) && snNo.equalsIgnoreCase(userId3)) {
                            listData.add(originalDataList.get(i));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(snNo) && snNo.equalsIgnoreCase(userId3)) {
                        listData.add(originalDataList.get(i));
                    }
                }
            }
            // A container is added only when at least one GPS entry matched, so the result never
            // holds an empty GPS list.
            if (!listData.isEmpty()) {
                cacheGps.setGpsDataList(listData);
                listGps.add(cacheGps);
            }
        }
        return listGps.isEmpty() ? null : listGps;
    }


    /**
     * 批量查询心率缓存数据，按用户id和snNo过滤
     */
    public List<HeartDataCache> batchQueryHeart(String userId, List<Long> listTime, String snNo) {
        if (mSession == null) {
            Log.e(TAG, "mSession不存在");
            return null;
        }
        // Loads the heart-rate containers whose timestamp appears in listTime, one row for each
        // stored timestamp.
        List<HeartDataCache> list = mSession.getHeartDataCacheDao().queryBuilder()
                .where(HeartDataCacheDao.Properties.Time_stamp.in(listTime))
                .list();

        // Without a user id or an sn number, the loaded containers are returned as they are,
        // possibly as an empty list.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(snNo)) {
            // 直接返回所有查询结果
            return list;
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<HeartDataCache> listHeart = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HeartDataCache cache = list.get(i);
            if (cache == null) {
                continue;
            }
            List<HeartData> heartDataList = cache.getDataList();
            if (heartDataList == null || heartDataList.isEmpty()) {
                continue;
            }
            // The header copy takes the container's timestamp, sync flag and stored user id; it is
            // discarded if no entry matches.
            HeartDataCache heartData = new HeartDataCache();
            heartData.setTime_stamp(cache.getTime_stamp());
            heartData.setIsSync(cache.getIsSync());
            heartData.setUserId(cache.getUserId());
            List<HeartData> listData = new ArrayList<>();
            for (int j = 0; j < heartDataList.size(); j++) {
                String userId2 = heartDataList.get(j).getUserId();
                String userId3 = heartDataList.get(j).getSnNo();
                // Same filter modes as the other batch queries: user id alone, user id plus sn
                // number, or sn number alone, compared ignoring case.
                if (!TextUtils.isEmpty(userId)) {
                    if (TextUtils.isEmpty(snNo)) {
                        if (userId.equalsIgnoreCase(userId2)) {
                            listData.add(heartDataList.get(j));
                        }
                    } else {
                        if (userId.equalsIgnoreCase(userId2) && snNo.equalsIgnoreCase(userId3)) {
                            listData.add(heartDataList.get(j));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(snNo) && snNo.equalsIgnoreCase(userId3)) {
                        listData.add(heartDataList.get(j));
                    }
                }
            }
            if (!listData.isEmpty()) {
                heartData.setDataList(listData);
                listHeart.add(heartData);
            }
        }
        // Returns null when no container kept any heart-rate entry, the same convention as the
        // other queries.
        return listHeart.isEmpty() ? null : listHeart;
    }
}
