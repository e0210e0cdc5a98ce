/*
 * Gathers locally cached health and activity records for one user that are flagged as synced and
 * that fall outside today, so they can be sent to the service. Every query reads from the shared
 * static session and returns null when no session exists. Most queries fetch candidate rows with a
 * loose user match and then filter each row's item list in memory. Rows that still hold at least
 * one synced item for the user are rebuilt as fresh wrapper objects. The multi-data and
 * resting-rate queries instead return the raw query result, and the dial lookup fetches one row by
 * its path.
 */
package com.common.lib.green_db;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.dial.DialDataCache;
import com.common.lib.green_db.freq.StepFreqData;
import com.common.lib.green_db.freq.StepFreqDataCache;
import com.common.lib.green_db.gps.GpsData;
import com.common.lib.green_db.gps.GpsDataCache;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.oxygen.BloodData;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.pace.PaceData;
import com.common.lib.green_db.pace.StepPaceDataCache;
import com.common.lib.green_db.pressure.PressData;
import com.common.lib.green_db.pressure.PressDataCache;
import com.common.lib.green_db.resting.RestingRateCache;
import com.common.lib.green_db.sleep_score.ScoreData;
import com.common.lib.green_db.sleep_score.SleepScoreCache;
import com.greendao.gen.BloodOxygenCacheDao;
import com.greendao.gen.DaoSession;
import com.greendao.gen.DialDataCacheDao;
import com.greendao.gen.GpsDataCacheDao;
import com.greendao.gen.HeartDataCacheDao;
import com.greendao.gen.MultiDataCacheDao;
import com.greendao.gen.PressDataCacheDao;
import com.greendao.gen.RestingRateCacheDao;
import com.greendao.gen.SleepScoreCacheDao;
import com.greendao.gen.StepFreqDataCacheDao;
import com.greendao.gen.StepPaceDataCacheDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

// Queries that collect locally cached, synced records for a user so they can be uploaded to the service.
public class GreenDaoManager {

    /**
     * Log tag used for the missing-session message and the debug dumps of queried rows.
     */
    private static final String TAG;
    /**
     * Static, so every instance of the manager shares one session; each query checks it for null
     * first and skips all database work when it is null.
     */
    private static DaoSession mSession;

    /**
     * Returns per-day sleep score groups for userId, oldest first, or null when there is no
     * session or nothing qualifies. userId must be non-null once any row has a non-empty score
     * list, because the in-memory filter calls equalsIgnoreCase on it.
     */
    public List<SleepScoreCache> queryUpdate2ServiceSleepScore(String userId) {
        List<SleepScoreCache> retArray = null;
        if (mSession != null) {
            SleepScoreCacheDao sleepScoreCacheDao = mSession.getSleepScoreCacheDao();
            // Truncates the current local time to midnight; for example, a call at 15:30 yields
            // 00:00:00.000 of the same day, and that instant becomes todayStamp.
            Calendar curCale = Calendar.getInstance();
            curCale.set(Calendar.HOUR_OF_DAY, 0);
            curCale.set(Calendar.MINUTE, 0);
            curCale.set(Calendar.SECOND, 0);
            curCale.set(Calendar.MILLISECOND, 0);
            long todayStamp = curCale.getTimeInMillis();
            // The LIKE pattern wraps userId in wildcards, so a stored id that merely contains
            // userId also matches; the exact, case-insensitive check in the loop below removes
            // those rows. Only a row whose stamp equals today's midnight exactly is excluded, and
            // ascending order keeps older days first in the result.
            List<SleepScoreCache> list = sleepScoreCacheDao.queryBuilder().
                    where(SleepScoreCacheDao.Properties.UserId.like("%" + userId + "%"), SleepScoreCacheDao.Properties.TimeStamp.notEq(todayStamp), SleepScoreCacheDao.Properties.IsSync.eq(true)).orderAsc(SleepScoreCacheDao.Properties.TimeStamp).list();
            // retArray stays null unless the query returned rows, so callers get null rather than
            // an empty list in that case too.
            if (list != null && !list.isEmpty()) {
                retArray = new ArrayList<>();
                for (SleepScoreCache sleepScoreCache : list) {
                    if (sleepScoreCache != null) {
                        List<ScoreData> scoreDataList = sleepScoreCache.getScoreDataList();
                        if (scoreDataList != null && !scoreDataList.isEmpty()) {
                            List<ScoreData> arrays = new ArrayList<>();
                            boolean hasSyncItem = false;
                            // Keeps every item whose own userId equals userId ignoring case,
                            // synced or not, and notes whether at least one kept item is synced.
                            for (int i = 0; i < scoreDataList.size(); i++) {
                                if (userId.equalsIgnoreCase(scoreDataList.get(i).getUserId())) {
                                    arrays.add(scoreDataList.get(i));
                                    if (scoreDataList.get(i).isSync()) {
                                        hasSyncItem = true;
                                    }
                                }
                            }
                            // A day is reported only if one of the user's items is synced. For
                            // example, items [A: user, synced; B: other user; C: user, unsynced]
                            // give a wrapper holding A and C, while a list holding only C gives no
                            // wrapper.
                            if (hasSyncItem && !arrays.isEmpty()) {
                                // The wrapper is a new object carrying the source day's stamp and
                                // the filtered items; the queried row itself is not modified,
                                // though the items are the same objects as in the row's list.
                                SleepScoreCache caches = new SleepScoreCache();
                                caches.setUserId(userId);
                                caches.setIsSync(true);
                                caches.setTimeStamp(sleepScoreCache.getTimeStamp());
                                caches.setScoreDataList(arrays);
                                retArray.add(caches);
                            }
                        }
                    }
                }
                // Rows can pass the query yet all be filtered out, so an empty result is turned
                // into null to match the no-data case.
                if (retArray.isEmpty()) {
                    retArray = null;
                }
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return retArray;
    }

    /**
     * Returns per-day heart rate groups for userId, oldest first, or null. Same rules as the sleep
     * score query: today's exact midnight row is skipped, items are filtered by case-insensitive
     * user match, and a day needs at least one synced item.
     */
    public List<HeartDataCache> queryUpdate2ServiceHeart(String userId) {
        List<HeartDataCache> retArray = null;
        if (mSession != null) {
            HeartDataCacheDao heartDataCacheDao = mSession.getHeartDataCacheDao();
            Calendar curCale = Calendar.getInstance();
            curCale.set(Calendar.HOUR_OF_DAY, 0);
            curCale.set(Calendar.MINUTE, 0);
            curCale.set(Calendar.SECOND, 0);
            curCale.set(Calendar.MILLISECOND, 0);
            long todayStamp = curCale.getTimeInMillis();
            // Matches on Time_stamp instead of TimeStamp; the three conditions are combined with
            // AND.
            List<HeartDataCache> list = heartDataCacheDao.queryBuilder().
                    where(HeartDataCacheDao.Properties.Time_stamp.notEq(todayStamp), HeartDataCacheDao.Properties.UserId.like("%" + userId + "%")
                            , HeartDataCacheDao.Properties.IsSync.eq(true)
                    ).orderAsc(HeartDataCacheDao.Properties.Time_stamp).list();
            if (list != null && !list.isEmpty()) {
                retArray = new ArrayList<>();
                for (HeartDataCache heartDataCache : list) {
                    if (heartDataCache != null) {
                        List<HeartData> dataList = heartDataCache.getDataList();
                        // Dumps the whole queried row as JSON before filtering, so the log shows
                        // items of other users as well.
                        Log.e(TAG, "同步到服务器时,查询出来的数据:" + JSONObject.toJSONString(heartDataCache));
                        if (dataList != null && !dataList.isEmpty()) {
                            List<HeartData> oneCaches = new ArrayList<>();
                            boolean hasSyncData = false;
                            // isSync is read for every item but counts only when the item belongs
                            // to userId.
                            for (int i = 0; i < dataList.size(); i++) {
                                boolean isSync = dataList.get(i).isSync();
                                if (userId.equalsIgnoreCase(dataList.get(i).getUserId())) {
                                    if (isSync) {
                                        hasSyncData = true;
                                    }
                                    oneCaches.add(dataList.get(i));
                                }
                            }
                            // The rebuilt wrapper is always marked synced, whatever flag the
                            // source row held.
                            if (hasSyncData && !oneCaches.isEmpty()) {
                                HeartDataCache caches = new HeartDataCache();
                                caches.setUserId(userId);
                                caches.setTime_stamp(heartDataCache.getTime_stamp());
                                caches.setIsSync(true);
                                caches.setDataList(oneCaches);
                                retArray.add(caches);
                            }
                        }
                    }
                }
                if (retArray.isEmpty()) {
                    retArray = null;
                }
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return retArray;
    }

    /**
     * Returns per-session GPS groups for userId ordered by start time, or null. The sync flag here
     * is a string column compared with "1" rather than a boolean.
     */
    public List<GpsDataCache> queryUpdate2ServiceGps(String userId) {
        List<GpsDataCache> retArray = null;
        if (mSession != null) {
            GpsDataCacheDao gpsDataCacheDao = mSession.getGpsDataCacheDao();
            Calendar curCale = Calendar.getInstance();
            curCale.set(Calendar.HOUR_OF_DAY, 0);
            curCale.set(Calendar.MINUTE, 0);
            curCale.set(Calendar.SECOND, 0);
            curCale.set(Calendar.MILLISECOND, 0);
            long todayStamp = curCale.getTimeInMillis();
            // Only a row whose Start_time equals today's midnight exactly is excluded; other
            // sessions that started today still match.
            List<GpsDataCache> list = gpsDataCacheDao.queryBuilder().
                    where(GpsDataCacheDao.Properties.Start_time.notEq(todayStamp),
                            GpsDataCacheDao.Properties.UserId.like("%" + userId + "%")
                            , GpsDataCacheDao.Properties.IsNewSync.eq(1 + "")
                    ).orderAsc(GpsDataCacheDao.Properties.Start_time).list();
            if (list != null && !list.isEmpty()) {
                retArray = new ArrayList<>();
                for (GpsDataCache gpsDataCache : list) {
                    if (gpsDataCache != null) {
                        List<GpsData> gpsDataList = gpsDataCache.getGpsDataList();
                        Log.e(TAG, "同步到服务器时,查询出来的数据:" + JSONObject.toJSONString(gpsDataCache));
                        // Each item is checked for userId and its own sync flag, the same way as
                        // the heart rate items.
                        if (gpsDataList != null && !gpsDataList.isEmpty()) {
                            List<GpsData> oneCaches = new ArrayList<>();
                            boolean hasSyncData = false;
                            for (int i = 0; i < gpsDataList.size(); i++) {
                                boolean isSync = gpsDataList.get(i).isSync();
                                if (userId.equalsIgnoreCase(gpsDataList.get(i).getUserId())) {
                                    if (isSync) {
                                        hasSyncData = true;
                                    }
                                    oneCaches.add(gpsDataList.get(i));
                                }
                            }
                            // Both start and end times are carried over so the rebuilt session
                            // keeps its time span, and IsNewSync is set back to "1".
                            if (hasSyncData && !oneCaches.isEmpty()) {
                                GpsDataCache caches = new GpsDataCache();
                                caches.setUserId(userId);
                                caches.setStart_time(gpsDataCache.getStart_time());
                                caches.setEnd_time(gpsDataCache.getEnd_time());
                                caches.setIsNewSync(1 + "");
                                caches.setGpsDataList(oneCaches);
                                retArray.add(caches);
                            }
                        }
                    }
                }
                if (retArray.isEmpty()) {
                    retArray = null;
                }
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return retArray;
    }

    /**
     * Returns all synced multi-data rows for userId whose begin time lies outside today, oldest
     * first, or null when there is no session. The user match is exact here and no per-item
     * filtering is done.
     */
    public List<MultiDataCache> queryUpdate2ServiceMulti(String userId) {
        List<MultiDataCache> retArray = null;
        if (mSession != null) {
            MultiDataCacheDao multiDataCacheDao = mSession.getMultiDataCacheDao();
            Calendar curCale = Calendar.getInstance();
            curCale.set(Calendar.HOUR_OF_DAY, 0);
            curCale.set(Calendar.MINUTE, 0);
            curCale.set(Calendar.SECOND, 0);
            curCale.set(Calendar.MILLISECOND, 0);
            long todayStamp = curCale.getTimeInMillis();
            // Moving the calendar one day ahead marks the end of today; for a call at 15:30 this
            // gives tomorrow's 00:00:00.000, so today covers begin times from todayStamp up to but
            // not including todayEndStamp.
            curCale.add(Calendar.DAY_OF_MONTH, 1);
            long todayEndStamp = curCale.getTimeInMillis();
            QueryBuilder<MultiDataCache> queryBuilder = multiDataCacheDao.queryBuilder();
            // This OR condition keeps begin times before today or from tomorrow on, and the later
            // where call adds further conditions that are ANDed with it.
            queryBuilder.whereOr(MultiDataCacheDao.Properties.Begin_time_stamp.lt(todayStamp),
                    MultiDataCacheDao.Properties.Begin_time_stamp.ge(todayEndStamp));
            List<MultiDataCache> list = queryBuilder.
                    where(MultiDataCacheDao.Properties.UserId.eq(userId),
                            MultiDataCacheDao.Properties.IsSync.eq(true))
                    .orderAsc(MultiDataCacheDao.Properties.Begin_time_stamp).list();
            // The query result is returned directly, so unlike the per-day queries an empty result
            // is not converted to null.
            return list;
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return retArray;
    }

    /**
     * Returns per-day blood oxygen groups for userId, oldest first, or null, using the same today,
     * user and synced-item rules as the heart rate query.
     */
    public List<BloodOxygenCache> queryUpdate2ServiceOxygen(String userId) {
        List<BloodOxygenCache> retArray = null;
        if (mSession != null) {
            BloodOxygenCacheDao bloodOxygenCacheDao = mSession.getBloodOxygenCacheDao();
            Calendar curCale = Calendar.getInstance();
            curCale.set(Calendar.HOUR_OF_DAY, 0);
            curCale.set(Calendar.MINUTE, 0);
            curCale.set(Calendar.SECOND, 0);
            curCale.set(Calendar.MILLISECOND, 0);
            long todayStamp = curCale.getTimeInMillis();
            List<BloodOxygenCache> list = bloodOxygenCacheDao.queryBuilder().
                    where(BloodOxygenCacheDao.Properties.Time_stamp.notEq(todayStamp),
                            BloodOxygenCacheDao.Properties.UserId.like("%" + userId + "%"),
                            BloodOxygenCacheDao.Properties.IsSync.eq(true)
                    ).orderAsc(BloodOxygenCacheDao.Properties.Time_stamp).list();
            if (list != null && !list.isEmpty()) {
                retArray = new ArrayList<>();
                for (BloodOxygenCache bloodOxygenCache : list) {
                    if (bloodOxygenCache != null) {
                        List<BloodData> dataList = bloodOxygenCache.getBloodDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            List<BloodData> oneCaches = new ArrayList<>();
                            // Set when any of the user's items is synced; the user's unsynced
                            // items are still included.
                            boolean hasUpdate = false;
                            for (int i = 0; i < dataList.size(); i++) {
                                if (userId.equalsIgnoreCase(dataList.get(i).getUserId())) {
                                    if (dataList.get(i).isSync()) {
                                        hasUpdate = true;
                                    }
                                    oneCaches.add(dataList.get(i));
                                }
                            }
                            if (hasUpdate && !oneCaches.isEmpty()) {
                                BloodOxygenCache caches = new BloodOxygenCache();
                                caches.setTime_stamp(bloodOxygenCache.getTime_stamp());
                                caches.setBloodDataList(oneCaches);
                                // Unlike the sleep, heart and GPS wrappers, the sync flag is
                                // copied from the source row instead of being set to true; the
                                // query already required it to be true.
                                caches.setSync(bloodOxygenCache.isSync());
                                caches.setUserId(userId);
                                retArray.add(caches);
                            }
                        }
                    }
                }
                if (retArray.isEmpty()) {
                    retArray = null;
                }
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return retArray;
    }


    /**
     * Returns per-day pressure groups for userId, oldest first, or null, with the same today, user
     * and synced-item rules as the other per-day queries.
     */
    public List<PressDataCache> queryUpdate2ServicePressure(String userId) {
        List<PressDataCache> retArray = null;
        if (mSession != null) {
            PressDataCacheDao pressDataCacheDao = mSession.getPressDataCacheDao();
            Calendar curCale = Calendar.getInstance();
            curCale.set(Calendar.HOUR_OF_DAY, 0);
            curCale.set(Calendar.MINUTE, 0);
            curCale.set(Calendar.SECOND, 0);
            curCale.set(Calendar.MILLISECOND, 0);
            long todayStamp = curCale.getTimeInMillis();
            List<PressDataCache> list = pressDataCacheDao.queryBuilder().
                    where(PressDataCacheDao.Properties.Time_stamp.notEq(todayStamp),
                            PressDataCacheDao.Properties.UserId.like("%" + userId + "%"),
                            PressDataCacheDao.Properties.IsSync.eq(true)
                    ).orderAsc(PressDataCacheDao.Properties.Time_stamp).list();
            if (list != null && !list.isEmpty()) {
                retArray = new ArrayList<>();
                for (PressDataCache pressDataCache : list) {
                    if (pressDataCache != null) {
                        List<PressData> dataList = pressDataCache.getDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            List<PressData> oneCaches = new ArrayList<>();
                            boolean hasSync = false;
                            for (int i = 0; i < dataList.size(); i++) {
                                if (userId.equalsIgnoreCase(dataList.get(i).getUserId())) {
                                    if (dataList.get(i).isSync()) {
                                        hasSync = true;
                                    }
                                    oneCaches.add(dataList.get(i));
                                }
                            }
                            // The rebuilt wrapper copies the source row's sync flag, its stamp and
                            // the user's filtered items.
                            if (hasSync && !oneCaches.isEmpty()) {
                                PressDataCache caches = new PressDataCache();
                                caches.setIsSync(pressDataCache.getIsSync());
                                caches.setDataList(oneCaches);
                                caches.setTime_stamp(pressDataCache.getTime_stamp());
                                caches.setUserId(userId);
                                retArray.add(caches);
                            }
                        }
                    }
                }
                if (retArray.isEmpty()) {
                    retArray = null;
                }
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return retArray;
    }


    /**
     * Returns step frequency groups for userId ordered by start time, or null. Like the GPS query,
     * it matches the string flag "1" and excludes only a start time equal to today's midnight
     * exactly.
     */
    public List<StepFreqDataCache> queryUpdate2ServiceFreq(String userId) {
        List<StepFreqDataCache> retArray = null;
        if (mSession != null) {
            StepFreqDataCacheDao stepFreqDataCacheDao = mSession.getStepFreqDataCacheDao();
            Calendar curCale = Calendar.getInstance();
            curCale.set(Calendar.HOUR_OF_DAY, 0);
            curCale.set(Calendar.MINUTE, 0);
            curCale.set(Calendar.SECOND, 0);
            curCale.set(Calendar.MILLISECOND, 0);
            long todayStamp = curCale.getTimeInMillis();
            List<StepFreqDataCache> list = stepFreqDataCacheDao.queryBuilder().
                    where(StepFreqDataCacheDao.Properties.StartTime.notEq(todayStamp),
                            StepFreqDataCacheDao.Properties.UserId.like("%" + userId + "%")
                            , StepFreqDataCacheDao.Properties.IsNewSync.eq(1 + "")
                    ).orderAsc(StepFreqDataCacheDao.Properties.StartTime).list();
            if (list != null && !list.isEmpty()) {
                retArray = new ArrayList<>();
                // The loop variable name pressDataCache holds a StepFreqDataCache row.
                for (StepFreqDataCache pressDataCache : list) {
                    if (pressDataCache != null) {
                        List<StepFreqData> dataList = pressDataCache.getDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            List<StepFreqData> oneCaches = new ArrayList<>();
                            boolean hasSync = false;
                            for (int i = 0; i < dataList.size(); i++) {
                                if (userId.equalsIgnoreCase(dataList.get(i).getUserId())) {
                                    if (dataList.get(i).isSync()) {
                                        hasSync = true;
                                    }
                                    oneCaches.add(dataList.get(i));
                                }
                            }
                            // Start and end times come from the source row, and the wrapper's flag
                            // is set back to "1".
                            if (hasSync && !oneCaches.isEmpty()) {
                                StepFreqDataCache caches = new StepFreqDataCache();
                                caches.setIsNewSync(1 + "");
                                caches.setDataList(oneCaches);
                                caches.setEndTime(pressDataCache.getEndTime());
                                caches.setStartTime(pressDataCache.getStartTime());
                                caches.setUserId(userId);
                                retArray.add(caches);
                            }
                        }
                    }
                }
                if (retArray.isEmpty()) {
                    retArray = null;
                }
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return retArray;
    }



    /**
     * Returns step pace groups for userId ordered by start time, or null, using the same string
     * flag and exact-midnight exclusion as the step frequency query.
     */
    public List<StepPaceDataCache> queryUpdate2ServicePace(String userId) {
        List<StepPaceDataCache> retArray = null;
        if (mSession != null) {
            StepPaceDataCacheDao stepPaceDataCacheDao = mSession.getStepPaceDataCacheDao();
            Calendar curCale = Calendar.getInstance();
            curCale.set(Calendar.HOUR_OF_DAY, 0);
            curCale.set(Calendar.MINUTE, 0);
            curCale.set(Calendar.SECOND, 0);
            curCale.set(Calendar.MILLISECOND, 0);
            long todayStamp = curCale.getTimeInMillis();
            List<StepPaceDataCache> list = stepPaceDataCacheDao.queryBuilder().
                    where(StepPaceDataCacheDao.Properties.StartTime.notEq(todayStamp),
                            StepPaceDataCacheDao.Properties.UserId.like("%" + userId + "%")
                            , StepPaceDataCacheDao.Properties.IsNewSync.eq(1 + "")
                    ).orderAsc(StepPaceDataCacheDao.Properties.StartTime).list();
            if (list != null && !list.isEmpty()) {
                retArray = new ArrayList<>();
                for (StepPaceDataCache stepPaceDataCache : list) {
                    if (stepPaceDataCache != null) {
                        List<PaceData> dataList = stepPaceDataCache.getDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            List<PaceData> oneCaches = new ArrayList<>();
                            boolean hasSync = false;
                            for (int i = 0; i < dataList.size(); i++) {
                                // Logs every item before the user check, including items that
                                // belong to other users and are dropped below.
                                Log.e(TAG, "与服务器交互时查出来的数据:" + JSONObject.toJSONString(dataList.get(i)));
                                if (userId.equalsIgnoreCase(dataList.get(i).getUserId())) {
                                    if (dataList.get(i).isSync()) {
                                        hasSync = true;
                                    }
                                    oneCaches.add(dataList.get(i));
                                }
                            }
                            // Requires at least one synced item for the user; the source row's
                            // start and end times are carried over.
                            if (hasSync && !oneCaches.isEmpty()) {
                                StepPaceDataCache caches = new StepPaceDataCache();
                                caches.setIsNewSync(1 + "");
                                caches.setDataList(oneCaches);
                                caches.setEndTime(stepPaceDataCache.getEndTime());
                                caches.setStartTime(stepPaceDataCache.getStartTime());
                                caches.setUserId(userId);
                                retArray.add(caches);
                            }
                        }
                    }
                }
                if (retArray.isEmpty()) {
                    retArray = null;
                }
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return retArray;
    }

    /**
     * Returns synced resting-rate rows for userId with stamps outside today, oldest first, or null
     * only when there is no session. Like the multi-data query, it uses an exact user match and no
     * per-item filtering.
     */
    public List<RestingRateCache> queryUpdate2ServiceResting(String userId) {
        List<RestingRateCache> restingRateCaches = null;
        if (mSession != null) {
            RestingRateCacheDao restingRateCacheDao = mSession.getRestingRateCacheDao();
            Calendar curCale = Calendar.getInstance();
            curCale.set(Calendar.HOUR_OF_DAY, 0);
            curCale.set(Calendar.MINUTE, 0);
            curCale.set(Calendar.SECOND, 0);
            curCale.set(Calendar.MILLISECOND, 0);
            long todayStamp = curCale.getTimeInMillis();
            // For example, at 15:30 todayStamp is today's midnight and todayEndStamp is the next
            // midnight, bounding today as a half-open range.
            curCale.add(Calendar.DAY_OF_MONTH, 1);
            long todayEndStamp = curCale.getTimeInMillis();
            QueryBuilder<RestingRateCache> queryBuilder = restingRateCacheDao.queryBuilder();
            // Stamps before today or from tomorrow on pass this OR, which is ANDed with the user
            // and Sync conditions added next.
            queryBuilder.whereOr(RestingRateCacheDao.Properties.Time_stamp.lt(todayStamp),
                    RestingRateCacheDao.Properties.Time_stamp.ge(todayEndStamp));
            List<RestingRateCache> list = queryBuilder.where(RestingRateCacheDao.Properties.UserId.eq(userId),
                    RestingRateCacheDao.Properties.Sync.eq(true))
                    .orderAsc(RestingRateCacheDao.Properties.Time_stamp).list();
            // The result is passed through as queried; an empty result stays empty rather than
            // becoming null.
            restingRateCaches = list;
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return restingRateCaches;
    }


    /**
     * Looks up the cached dial whose NetPath equals netPath exactly, or returns null when there is
     * no session.
     */
    public DialDataCache queryAppointDial(String netPath) {
        DialDataCache dialDataCache = null;
        if (mSession != null) {
            DialDataCacheDao dialDataCacheDao = mSession.getDialDataCacheDao();
            // unique() gives null when no row has this path and raises an error if several rows
            // share it.
            dialDataCache = dialDataCacheDao.queryBuilder().where(DialDataCacheDao.Properties.NetPath.eq(netPath)).unique();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return dialDataCache;
    }

}
