/*
 * Reads a user's cached health records through one shared greenDAO session. For each record type
 * it can fetch the newest cache row and the earliest stored timestamp. For sport and sleep it can
 * also collect the rows flagged for upload to the service. Each method checks the static session
 * first and, if it is absent, logs an error and returns null or 0, so the session must be set
 * before any query runs. Several queries match the user id loosely with a SQL LIKE, then keep only
 * the contained items whose own user id matches exactly, ignoring case, and return new cache
 * objects holding just those items.
 */
package com.common.lib.green_db;

import android.text.TextUtils;
import android.util.Log;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.oxygen.BloodData;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.pressure.PressData;
import com.common.lib.green_db.pressure.PressDataCache;
import com.common.lib.green_db.resting.RestingRateCache;
import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.sport.SportData;
import com.common.lib.green_db.sport.SportDataCache;
import com.common.lib.green_db.weight.WeightDataCache;
import com.greendao.gen.BloodOxygenCacheDao;
import com.greendao.gen.DaoSession;
import com.greendao.gen.HeartDataCacheDao;
import com.greendao.gen.MultiDataCacheDao;
import com.greendao.gen.PressDataCacheDao;
import com.greendao.gen.RestingRateCacheDao;
import com.greendao.gen.SleepDataCacheDao;
import com.greendao.gen.SportDataCacheDao;
import com.greendao.gen.WeightDataCacheDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

// Queries the cached health data (sport, sleep, heart, resting rate, weight, blood oxygen,
// pressure and multi-data) for a user, finds the earliest stored time, and collects
// the records that still need syncing to the service.
public class GreenDaoManager {

    /**
     * Log tag taken from the simple class name, used for the missing-session errors.
     */
    private final static String TAG = GreenDaoManager.class.getSimpleName();

    /**
     * Static, so every instance reads the same session. Each query method tests it for null before
     * touching any DAO.
     */
    private static DaoSession mSession;

    /**
     * Returns a new cache object built from the newest sport row (highest Time_stamp) and holding
     * only that row's items for this user. It returns null for an empty id, a missing session, no
     * matching row, or a row with no matching item.
     */
    public SportDataCache queryLatelySport(String userId){
        // LIKE "%%" would match every row, so an empty or null id is rejected before the query is
        // built. The other methods have no such guard.
        if (TextUtils.isEmpty(userId))return null;
        // limit(1) means unique() sees at most one row, so it yields that row or null and never
        // fails on multiple results.
        if (null != mSession) {
            //查询规则，  以SportDataCache 作为查询条件，找出 User_id 包含当前userId 的数据，并且按照 时间戳 time_stamp 排序，最后获得最新上传的一条数据
            SportDataCache unique = mSession.getSportDataCacheDao()
                    .queryBuilder()
                    .where(SportDataCacheDao.Properties.UserId.like("%" + userId + "%"))
                    .orderDesc(SportDataCacheDao.Properties.Time_stamp)
                    .limit(1)
                    .unique();
            if (null != unique) {
                List<SportData> dataList = unique.getDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    // A fresh object is filled in, so the entity loaded from the session keeps its
                    // own item list. The sync flag and timestamp are copied from the stored row.
                    SportDataCache sportDataCache = new SportDataCache();
                    sportDataCache.setUserId(userId);
                    sportDataCache.setSync(unique.isSync());
                    sportDataCache.setTime_stamp(unique.getTime_stamp());
                    List<SportData> dbDataList = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        // The LIKE pattern "%u1%" also matches a row whose user id is "u10". This
                        // exact, case-insensitive check keeps only the caller's items. For
                        // example, items with ids "u1", "U1" and "u10" leave the first two.
                        if (userId.equalsIgnoreCase(dataList.get(i).getUserId())) {
                            dbDataList.add(dataList.get(i));
                        }
                    }
                    // A row can exist and still give null here when none of its items belongs to
                    // the user.
                    if (!dbDataList.isEmpty()){
                        sportDataCache.setDataList(dbDataList);
                        return sportDataCache;
                    }

                }
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * Works like queryLatelySport, but also drops items that repeat a currentTime already kept. It
     * has no empty-id guard.
     */
    public SleepDataCache queryLatelySleep(String userId){
        SleepDataCache sleepDataCache = null;
        if (null != mSession ) {
            //查询规则，  以SleepDataCache 作为查询条件，找出 userId 包含当前之的数据，并且按照 时间戳 time_stamp 排序，最后获得最新上传的一条数据
            SleepDataCache unique = mSession
                    .getSleepDataCacheDao()
                    .queryBuilder()
                    .where(SleepDataCacheDao.Properties.UserId.like("%" + userId + "%"))
                    .orderDesc(SleepDataCacheDao.Properties.Time_stamp)
                    .limit(1)
                    .unique();
            if (null != unique) {
                List<SleepData> dataList = unique.getDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    List<SleepData> dbDataList = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (userId.equalsIgnoreCase(dataList.get(i).getUserId())) {
                            // Each candidate is compared against every item already kept, so the
                            // first item for a given currentTime wins and later ones are skipped.
                            // Items at times 100, 200, 100 leave 100 and 200. The cost grows with
                            // the square of the list length.
                            if (!dbDataList.isEmpty()) {
                                boolean isRepeat = false;
                                for (SleepData data : dbDataList) {
                                    if (data.getCurrentTime() == dataList.get(i).getCurrentTime()) {
                                        isRepeat = true;
                                        break;
                                    }
                                }
                                if (isRepeat) {
                                    continue;
                                }
                            }
                            dbDataList.add(dataList.get(i));
                        }
                    }
                    if (!dbDataList.isEmpty()){
                        // The result object is only created once at least one item survived the
                        // filtering.
                        sleepDataCache = new SleepDataCache();
                        sleepDataCache.setUserId(userId);
                        sleepDataCache.setSync(unique.isSync());
                        sleepDataCache.setTime_stamp(unique.getTime_stamp());
                        sleepDataCache.setDataList(dbDataList);
                        return sleepDataCache;
                    }
                }
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * Same flow as queryLatelySport without the empty-id guard. The sync state is copied through
     * getIsSync and setIsSync.
     */
    public HeartDataCache queryLatelyHeart(String userId){
        if (null != mSession) {
            //查询规则，  以HeartDataCache 作为查询条件，找出 userId 包含当前之的数据，并且按照 时间戳 time_stamp 排序，最后获得最新上传的一条数据
            HeartDataCache unique = mSession
                    .getHeartDataCacheDao()
                    .queryBuilder()
                    .where(HeartDataCacheDao.Properties.UserId.like("%" + userId + "%"))
                    .orderDesc(HeartDataCacheDao.Properties.Time_stamp)
                    .limit(1)
                    .unique();
            if (null != unique) {
                List<HeartData> dataList = unique.getDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    HeartDataCache heartDataCache = new HeartDataCache();
                    heartDataCache.setUserId(userId);
                    heartDataCache.setIsSync(unique.getIsSync());
                    heartDataCache.setTime_stamp(unique.getTime_stamp());
                    List<HeartData> dbDataList = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (userId.equalsIgnoreCase(dataList.get(i).getUserId())) {
                            dbDataList.add(dataList.get(i));
                        }
                    }
                    if (!dbDataList.isEmpty()){
                        heartDataCache.setDataList(dbDataList);
                        return heartDataCache;
                    }
                }
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * Matches the user id exactly with eq and returns the stored entity itself, with no copying or
     * item filtering. The result is the row with the highest Time_stamp, or null.
     */
    public RestingRateCache queryLatelyResting(String userId){
        if (null != mSession) {
            return mSession
                    .getRestingRateCacheDao()
                    .queryBuilder()
                    .where(RestingRateCacheDao.Properties.UserId.eq(userId))
                    .orderDesc(RestingRateCacheDao.Properties.Time_stamp)
                    .limit(1)
                    .unique();

        }else{
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * Exact user match, newest chosen by DayStampTime rather than Time_stamp. The stored entity is
     * returned as loaded.
     */
    public WeightDataCache queryLatelyWeight(String userId){
        if (null != mSession) {
            return mSession
                    .getWeightDataCacheDao()
                    .queryBuilder()
                    .where(WeightDataCacheDao.Properties.UserId.eq(userId))
                    .orderDesc(WeightDataCacheDao.Properties.DayStampTime)
                    .limit(1)
                    .unique();

        }else{
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * Same LIKE-then-filter flow as the sport query, reading items through getBloodDataList.
     */
    public BloodOxygenCache queryLatelyOxygen(String userId){
        if (null != mSession) {
            //查询规则，  以 BloodOxygenCache 作为查询条件，找出 User_id 包含当前userId 的数据，并且按照 时间戳 time_stamp 排序，最后获得最新上传的一条数据
            BloodOxygenCache unique = mSession
                    .getBloodOxygenCacheDao()
                    .queryBuilder()
                    .where(BloodOxygenCacheDao.Properties.UserId.like("%" + userId + "%"))
                    .orderDesc(BloodOxygenCacheDao.Properties.Time_stamp)
                    .limit(1)
                    .unique();
            if (null != unique) {
                List< BloodData> dataList = unique.getBloodDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    BloodOxygenCache bloodOxygenCache = null;
                    List<BloodData> dbDataList = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (userId.equalsIgnoreCase(dataList.get(i).getUserId())) {
                            dbDataList.add(dataList.get(i));
                        }
                    }
                    if (!dbDataList.isEmpty()){
                        bloodOxygenCache = new BloodOxygenCache();
                        bloodOxygenCache.setTime_stamp(unique.getTime_stamp());
                        bloodOxygenCache.setSync(unique.isSync());
                        bloodOxygenCache.setBloodDataList(dbDataList);
                        bloodOxygenCache.setUserId(userId);
                        return bloodOxygenCache;
                    }else {
                        return null;
                    }
                }
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * Same LIKE-then-filter flow as the sport query. The sync state is copied through getIsSync
     * and setIsSync.
     */
    public PressDataCache queryLatelyPressure(String userId){
        PressDataCache pressDataCache = null;
        if (null != mSession) {
            //查询规则，  以 PressDataCache 作为查询条件，找出 userId 包含当前之的数据，并且按照 时间戳 time_stamp 排序，最后获得最新上传的一条数据
            PressDataCache unique = mSession
                    .getPressDataCacheDao()
                    .queryBuilder()
                    .where(PressDataCacheDao.Properties.UserId.like("%" + userId + "%"))
                    .orderDesc(PressDataCacheDao.Properties.Time_stamp)
                    .limit(1)
                    .unique();
            if (null != unique) {
                List<PressData> dataList = unique.getDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    List<PressData> dbDataList = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (userId.equalsIgnoreCase(dataList.get(i).getUserId())) {
                            dbDataList.add(dataList.get(i));
                        }
                    }
                    if (!dbDataList.isEmpty()){
                        pressDataCache = new PressDataCache();
                        pressDataCache.setIsSync(unique.getIsSync());
                        pressDataCache.setUserId(userId);
                        pressDataCache.setTime_stamp(unique.getTime_stamp());
                        pressDataCache.setDataList(dbDataList);
                        return pressDataCache;
                    }
                }
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * Exact user match, newest row chosen by Begin_time_stamp. The stored entity is returned.
     */
    public MultiDataCache queryLatelyMulti(String userId){
        if (null != mSession) {
            return mSession.
                    getMultiDataCacheDao().queryBuilder().
                    where(MultiDataCacheDao.Properties.UserId.eq(userId)).
                    orderDesc(MultiDataCacheDao.Properties.Begin_time_stamp).limit(1).
                    unique();
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * Returns up to the two newest multi rows for the user, newest first, so the list may hold
     * zero, one or two entries. It is null only when the session is missing.
     */
    public List<MultiDataCache> queryLatelyMulti2(String userId){
        if (null != mSession) {
            return mSession.
                    getMultiDataCacheDao().queryBuilder().
                    where(MultiDataCacheDao.Properties.UserId.eq(userId)).
                    orderDesc(MultiDataCacheDao.Properties.Begin_time_stamp).limit(2).
                    build().
                    list();
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * Returns the smallest Time_stamp among the user's sport rows. It returns 0 when there is no
     * row or no session, so a caller cannot tell missing data from a stored zero. The user id is
     * matched exactly here, unlike the LIKE in queryLatelySport.
     */
    public long querySportEarliestTime(String userid){
        if (null != mSession) {
            //查询规则，  以 SportDataCache 作为查询条件，找出 userId 等于当前值的数据，并且按照 时间戳升序排序，最后获得最早的一条数据
            SportDataCache unique = mSession.
                    getSportDataCacheDao().
                    queryBuilder().
                    where(SportDataCacheDao.Properties.UserId.eq(userid))
                    .orderAsc(SportDataCacheDao.Properties.Time_stamp)
                    .limit(1).
                    unique();
            // getTime_stamp is returned directly as the long result.
            if (null != unique){
                return unique.getTime_stamp();
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * Uses LIKE, so a row stored for "u10" can supply the earliest time when asked for "u1". The
     * result is 0 when nothing matches or the session is missing.
     */
    public long querySleepEarliestTime(String userid){
        if (null != mSession) {
            //查询规则，  以 SleepDataCache 作为查询条件，找出 userId 包含当前之的数据，并且按照 时间戳升序排序，最后获得最早的一条数据
            SleepDataCache unique = mSession.
                    getSleepDataCacheDao().
                    queryBuilder().
                    where(SleepDataCacheDao.Properties.UserId.like("%" + userid + "%")).
                    orderAsc(SleepDataCacheDao.Properties.Time_stamp).
                    limit(1).
                    unique();
            if (null != unique){
                return unique.getTime_stamp();
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * LIKE match as in the sleep variant. The result is the smallest Time_stamp, or 0.
     */
    public long queryHeartEarliestTime(String userid){
        if (null != mSession) {
            //查询规则，  以 HeartDataCache 作为查询条件，找出 userId 包含当前之的数据，并且按照 时间戳升序排序，最后获得最早的一条数据
            HeartDataCache unique = mSession.
                    getHeartDataCacheDao().
                    queryBuilder().
                    where(HeartDataCacheDao.Properties.UserId.like("%" + userid + "%")).
                    orderAsc(HeartDataCacheDao.Properties.Time_stamp).
                    limit(1).
                    unique();
            if (null != unique){
                return unique.getTime_stamp();
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * Exact user match, ascending Time_stamp. The result is 0 when no row exists.
     */
    public long queryRestingEarliestTime(String userid){
        if (null != mSession) {
            RestingRateCache unique = mSession.
                    getRestingRateCacheDao().
                    queryBuilder().
                    where(RestingRateCacheDao.Properties.UserId.eq(userid)).
                    orderAsc(RestingRateCacheDao.Properties.Time_stamp).
                    limit(1).
                    unique();
            if (null != unique){
                return unique.getTime_stamp();
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * Ordered and answered by DayStampTime, matching how queryLatelyWeight picks its row. The
     * result is 0 when empty.
     */
    public long queryWeightEarliestTime(String userid){
        if (null != mSession) {
            WeightDataCache unique = mSession.
                    getWeightDataCacheDao().
                    queryBuilder().
                    where(WeightDataCacheDao.Properties.UserId.eq(userid)).
                    orderAsc(WeightDataCacheDao.Properties.DayStampTime).
                    limit(1).
                    unique();
            if (null != unique){
                return unique.getDayStampTime();
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * Exact user match here, whereas queryLatelyOxygen uses LIKE, so the two can look at different
     * sets of rows.
     */
    public long queryOxygenEarliestTime(String userid){
        if (null != mSession) {
            BloodOxygenCache unique = mSession.
                    getBloodOxygenCacheDao().
                    queryBuilder().
                    where(BloodOxygenCacheDao.Properties.UserId.eq(userid)).
                    orderAsc(BloodOxygenCacheDao.Properties.Time_stamp).
                    limit(1).
                    unique();
            if (null != unique){
                return unique.getTime_stamp();
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * LIKE match, ascending Time_stamp. The result is 0 when empty.
     */
    public long queryPressureEarliestTime(String userid){
        if (null != mSession) {
            //查询规则，  以 PressDataCache 作为查询条件，找出 userId 包含当前之的数据，并且按照 时间戳升序排序，最后获得最早的一条数据
            PressDataCache unique = mSession.
                    getPressDataCacheDao().
                    queryBuilder().
                    where(PressDataCacheDao.Properties.UserId.like("%" + userid + "%")).
                    orderAsc(PressDataCacheDao.Properties.Time_stamp).
                    limit(1).
                    unique();
            if (null != unique){
                return unique.getTime_stamp();
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * Ordered and answered by Begin_time_stamp. The result is 0 when no row or session.
     */
    public long queryMultiEarliestTime(String userid){
        if (null != mSession) {
            MultiDataCache unique = mSession.
                    getMultiDataCacheDao().
                    queryBuilder().
                    where(MultiDataCacheDao.Properties.UserId.eq(userid)).
                    orderAsc(MultiDataCacheDao.Properties.Begin_time_stamp).
                    limit(1).
                    unique();
            if (null != unique){
                return unique.getBegin_time_stamp();
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * Collects the user's sport rows whose IsSync column is true, oldest first. Each one is
     * rebuilt with only the user's items, and only when at least one of those items is flagged
     * sync. It returns null rather than an empty list when nothing qualifies.
     */
    public List<SportDataCache> queryUpdate2ServiceSport(String userid){
        if (null != mSession) {
            List<SportDataCache> list = new ArrayList<>();
            SportDataCacheDao sportDataCacheDao = mSession.getSportDataCacheDao();

            // The hour, minute, second and millisecond fields are all zeroed, so the stamp is
            // local midnight at the start of today.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long todayStamp = calendar.getTimeInMillis();
            // The three conditions are ANDed. notEq drops only a row whose Time_stamp equals
            // today's midnight exactly; rows from earlier days, and any today row stored with
            // another stamp, still pass.
            List<SportDataCache> unique = sportDataCacheDao.
                    queryBuilder()
                    .where(SportDataCacheDao.Properties.Time_stamp.notEq(todayStamp),
                            SportDataCacheDao.Properties.UserId.like("%" + userid + "%"),
                            SportDataCacheDao.Properties.IsSync.eq(true))
                    .orderAsc(SportDataCacheDao.Properties.Time_stamp)
                    .list();
            if (null != unique && !unique.isEmpty()){
                for (SportDataCache cache : unique){
                    if (null != cache) {
                        List<SportData> dataList = cache.getDataList();
                        if (null != dataList && !dataList.isEmpty()) {
                            List<SportData> dbDataList = new ArrayList<>();
                            // The flag turns true if any kept item is flagged, and then every kept
                            // item goes into the result, including unflagged ones. For example,
                            // items A(u, not synced), B(u, synced) and C(v) yield [A, B].
                            boolean isSync = false;
                            for (int i = 0; i < dataList.size(); i++) {
                                if (userid.equalsIgnoreCase(dataList.get(i).getUserId())) {
                                    if (dataList.get(i).isSync()) {
                                        isSync = true;
                                    }
                                    dbDataList.add(dataList.get(i));
                                }
                            }
                            // A row whose matching items are all unflagged is left out even though
                            // its IsSync column was true.
                            if (isSync && !dbDataList.isEmpty()) {
                                SportDataCache dataCache = new SportDataCache();
                                dataCache.setUserId(userid);
                                dataCache.setIsSync(true);
                                dataCache.setDataList(dbDataList);
                                // The original row's timestamp is kept so each result lines up
                                // with its stored row.
                                dataCache.setTime_stamp(cache.getTime_stamp());
                                list.add(dataCache);
                            }
                        }
                    }
                }
                // An empty collection becomes null at the end, so callers must check for null, not
                // emptiness.
                if (!list.isEmpty()){
                    return list;
                }
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * Collects the user's sleep rows with IsSync true, outside the 24 hours ending at 18:00 today,
     * oldest first. Each row is rebuilt from its matching items when at least one is flagged sync.
     * Unlike queryLatelySleep, no duplicate currentTime check is made.
     */
    public List<SleepDataCache> queryUpdate2ServiceSleep(String userid){
        if (null != mSession) {
            List<SleepDataCache> list = new ArrayList<>();
            SleepDataCacheDao sleepDataCacheDao = mSession.getSleepDataCacheDao();
            Calendar calendar = Calendar.getInstance();
            // The cut-off hour is 18:00 local time rather than midnight.
            calendar.set(Calendar.HOUR_OF_DAY, 18);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // todayStamp must be read before calendar.add moves the same calendar back one day;
            // reversing the two would make both stamps yesterday's.
            long todayStamp = calendar.getTimeInMillis();
            calendar.add(Calendar.DATE, -1);
            long yesterdayStamp = calendar.getTimeInMillis();
            QueryBuilder<SleepDataCache> sleepDataCacheQueryBuilder = sleepDataCacheDao.queryBuilder();
            // The OR excludes the window from yesterday 18:00 (inclusive) to today 18:00
            // (exclusive). On a day D, a row stamped D 06:00 is held back, while one stamped D-1
            // 17:00 or D 18:00 passes.
            sleepDataCacheQueryBuilder.whereOr(SleepDataCacheDao.Properties.Time_stamp.lt(yesterdayStamp), SleepDataCacheDao.Properties.Time_stamp.ge(todayStamp));
            // The user and IsSync conditions are ANDed with the whereOr condition already added to
            // this builder.
            List<SleepDataCache> unique = sleepDataCacheQueryBuilder
                    .where(SleepDataCacheDao.Properties.UserId.like("%" + userid + "%"),
                            SleepDataCacheDao.Properties.IsSync.eq(true))
                    .orderAsc(SleepDataCacheDao.Properties.Time_stamp).list();
            if (null != unique && !unique.isEmpty()){
                for (SleepDataCache cache : unique){
                    if (null != cache) {
                        List<SleepData> dataList = cache.getDataList();
                        if (null != dataList && !dataList.isEmpty()) {
                            List<SleepData> dbDataList = new ArrayList<>();
                            // Same rule as the sport version: any flagged matching item makes the
                            // whole filtered list count, including unflagged items.
                            boolean isSync = false;
                            for (int i = 0; i < dataList.size(); i++) {
                                if (userid.equalsIgnoreCase(dataList.get(i).getUserId())) {
                                    dbDataList.add(dataList.get(i));
                                    if (dataList.get(i).isSync()) {
                                        isSync = true;
                                    }
                                }
                            }
                            if (isSync && !dbDataList.isEmpty()) {
                                SleepDataCache dataCache = new SleepDataCache();
                                dataCache.setUserId(userid);
                                dataCache.setSync(true);
                                dataCache.setTime_stamp(cache.getTime_stamp());
                                dataCache.setDataList(dbDataList);
                                list.add(dataCache);
                            }
                        }
                    }
                }
                // As with sport, an empty result is reported as null.
                if (!list.isEmpty()){
                    return list;
                }
            }
        }else{
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

}
