/*
 * Wraps one greenDAO session over the SQLite database "sport.db" and offers typed save, query and
 * delete helpers for health, sport, sleep, dial and sharing records. All instance methods read the
 * static mSession, so initDB must run once before any of them. Until then queries return null,
 * saves do nothing and single inserts return 0. Batch saves use insertOrReplaceInTx, so one
 * transaction writes the whole list and rows with an existing key are replaced. The three
 * modify...SyncResult methods load stored records by timestamp and user, clear the sync flag on
 * entries that match the given list, recompute each record's overall flag and write the records
 * back.
 */
package com.common.lib.green_db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.E03_db.E03Alarm;
import com.common.lib.green_db.E03_db.E03PushSwitchState;
import com.common.lib.green_db.body.BodyDataCache;
import com.common.lib.green_db.body.TemperatureData;
import com.common.lib.green_db.dial.DialDataCache;
import com.common.lib.green_db.dial707.Dial707;
import com.common.lib.green_db.env.EnvTemplateData;
import com.common.lib.green_db.env.EnvTemplateDataCache;
import com.common.lib.green_db.freq.StepFreqData;
import com.common.lib.green_db.freq.StepFreqDataCache;
import com.common.lib.green_db.gps.GpsData;
import com.common.lib.green_db.gps.GpsDataCache;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.motion_hr.MotionHrCache;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.ori_gps.OriginalData;
import com.common.lib.green_db.ori_gps.OriginalGps;
import com.common.lib.green_db.oxygen.BloodData;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.pace.PaceData;
import com.common.lib.green_db.pace.StepPaceDataCache;
import com.common.lib.green_db.pressure.PressData;
import com.common.lib.green_db.pressure.PressDataCache;
import com.common.lib.green_db.resting.RestingRateCache;
import com.common.lib.green_db.shared_info.SharedToken;
import com.common.lib.green_db.shared_multi.SharedMulti;
import com.common.lib.green_db.shared_oxygen.SharedOxygenCache;
import com.common.lib.green_db.shared_rate.SharedHeartCache;
import com.common.lib.green_db.shared_sleep.SharedSleepCache;
import com.common.lib.green_db.shared_sport.SharedSportCache;
import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.sleep_score.ScoreData;
import com.common.lib.green_db.sleep_score.SleepScoreCache;
import com.common.lib.green_db.sport.SportData;
import com.common.lib.green_db.sport.SportDataCache;
import com.common.lib.green_db.temp.temp_body.TempBodyDataCache;
import com.common.lib.green_db.temp.temp_env.TempEnvDataCache;
import com.common.lib.green_db.temp.temp_gps.TempGpsDataCache;
import com.common.lib.green_db.temp.temp_motion.TempMotionHeartData;
import com.common.lib.green_db.temp.temp_multi.TempMulti;
import com.common.lib.green_db.temp.temp_pace_data.TempStepPaceDataCache;
import com.common.lib.green_db.temp.temp_score.TempSleepScore;
import com.common.lib.green_db.temp.temp_sleep.TempSleepData;
import com.common.lib.green_db.temp.temp_step_freq.TempStepFreqDataCache;
import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.utils.LogUtils;
import com.greendao.gen.BloodOxygenCacheDao;
import com.greendao.gen.BodyDataCacheDao;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.greendao.gen.Dial707Dao;
import com.greendao.gen.DialDataCacheDao;
import com.greendao.gen.E03AlarmDao;
import com.greendao.gen.E03PushSwitchStateDao;
import com.greendao.gen.EnvTemplateDataCacheDao;
import com.greendao.gen.GpsDataCacheDao;
import com.greendao.gen.HabitRecordCacheDao;
import com.greendao.gen.HeartDataCacheDao;
import com.greendao.gen.MotionHrCacheDao;
import com.greendao.gen.MultiDataCacheDao;
import com.greendao.gen.OriginalGpsDao;
import com.greendao.gen.PersonDao;
import com.greendao.gen.PressDataCacheDao;
import com.greendao.gen.RestingRateCacheDao;
import com.greendao.gen.SharedHeartCacheDao;
import com.greendao.gen.SharedMultiDao;
import com.greendao.gen.SharedOxygenCacheDao;
import com.greendao.gen.SharedSleepCacheDao;
import com.greendao.gen.SharedSportCacheDao;
import com.greendao.gen.SharedTokenDao;
import com.greendao.gen.SleepDataCacheDao;
import com.greendao.gen.SleepScoreCacheDao;
import com.greendao.gen.SportDataCacheDao;
import com.greendao.gen.StepFreqDataCacheDao;
import com.greendao.gen.StepPaceDataCacheDao;
import com.greendao.gen.TempBodyDataCacheDao;
import com.greendao.gen.TempEnvDataCacheDao;
import com.greendao.gen.TempGpsDataCacheDao;
import com.greendao.gen.TempMotionHeartDataDao;
import com.greendao.gen.TempMultiDao;
import com.greendao.gen.TempSleepDataDao;
import com.greendao.gen.TempSleepScoreDao;
import com.greendao.gen.TempStepFreqDataCacheDao;
import com.greendao.gen.TempStepPaceDataCacheDao;
import com.greendao.gen.WeightDataCacheDao;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Used as a singleton through getInstance; every instance shares the one static session.
 */
public class GreenDaoManager {


    /**
     * Returns at most five rows whose UserList matches userId, newest Time_stamp first. The
     * pattern has no % wildcards, so SQLite LIKE compares against the whole column value, ignoring
     * ASCII case. An empty or null userId returns null rather than an empty list.
     */
    public List<SharedHeartCache> querySharedHeartRate(String userId) {
        if(TextUtils.isEmpty(userId)) return null;
        if(mSession != null){
            return mSession.getSharedHeartCacheDao().queryBuilder()
                    .where(SharedHeartCacheDao.Properties.UserList.like(userId))
                    .orderDesc(SharedHeartCacheDao.Properties.Time_stamp)
                    .limit(5)
                    .list();
        }
        return null;
    }

    /**
     * Null or empty lists are ignored. Rows with a matching key are replaced and the rest
     * inserted, all in one transaction; detachAll then clears whatever the DAO's identity scope
     * holds.
     */
    public void saveSharedHeartRate(List<SharedHeartCache> list) {
        if(list == null || list.isEmpty()) return;
        if(mSession != null){
            SharedHeartCacheDao sharedHeartCacheDao = mSession.getSharedHeartCacheDao();
            sharedHeartCacheDao.insertOrReplaceInTx(list);
            sharedHeartCacheDao.detachAll();
        }
    }

    /**
     * Same shape as querySharedHeartRate over the shared sleep table: up to five rows whose
     * UserList is LIKE userId, newest first.
     */
    public List<SharedSleepCache> querySharedSleepData(String userId) {
        if(TextUtils.isEmpty(userId)) return null;
        if(mSession != null){
            return mSession.getSharedSleepCacheDao().queryBuilder()
                    .where(SharedSleepCacheDao.Properties.UserList.like(userId))
                    .orderDesc(SharedSleepCacheDao.Properties.Time_stamp)
                    .limit(5)
                    .list();
        }
        return null;
    }
    /**
     * Same replace-by-key transaction as saveSharedHeartRate, on the shared sleep table.
     */
    public void saveSharedSleepData(List<SharedSleepCache> list) {
        if (list == null || list.isEmpty()) return;
        if(mSession != null){
            SharedSleepCacheDao sharedSleepCacheDao = mSession.getSharedSleepCacheDao();
            sharedSleepCacheDao.insertOrReplaceInTx(list);
            sharedSleepCacheDao.detachAll();
        }
    }

    /**
     * Returns every dial row for this user and serial deviceSn, newest TimeStamp first, with no
     * row limit. Both arguments must be non-empty, or null is returned.
     */
    public List<Dial707> query707Dial(String deviceSn, String userId) {
        if (TextUtils.isEmpty(deviceSn) || TextUtils.isEmpty(userId))
            return null;
        if (mSession != null) {
            return mSession.getDial707Dao().queryBuilder()
                    .where(Dial707Dao.Properties.UserId.eq(userId),
                            Dial707Dao.Properties.DeviceSn.eq(deviceSn))
                    .orderDesc(Dial707Dao.Properties.TimeStamp)
                    .list();
        }
        return null;
    }
    /**
     * Replaces rows with matching keys and inserts the rest in one transaction; an empty or null
     * list is a no-op.
     */
    public void save707Dial(List<Dial707> list707) {
        if (list707 == null || list707.isEmpty())
            return;
        if (mSession != null) {
            Dial707Dao dial707Dao = mSession.getDial707Dao();
            dial707Dao.insertOrReplaceInTx(list707);
            dial707Dao.detachAll();
        }
    }
    /**
     * Deletes the given entities by their keys in one transaction and is the counterpart of
     * save707Dial.
     */
    public void delete707Dial(List<Dial707> list707) {
        if (list707 == null || list707.isEmpty())
            return;
        if (mSession != null) {
            Dial707Dao dial707Dao = mSession.getDial707Dao();
            dial707Dao.deleteInTx(list707);
            dial707Dao.detachAll();
        }
    }

    /**
     * Returns up to five oxygen rows whose UserList is LIKE userId, newest Time_stamp first; gives
     * null for an empty userId or a missing session.
     */
    public List<SharedOxygenCache> querySharedOxygenData(String userId) {
        if(TextUtils.isEmpty(userId)) return null;
        if(mSession != null){
            return mSession.getSharedOxygenCacheDao().queryBuilder()
                    .where(SharedOxygenCacheDao.Properties.UserList.like(userId))
                    .orderDesc(SharedOxygenCacheDao.Properties.Time_stamp)
                    .limit(5)
                    .list();
        }
        return null;
    }
    /**
     * Batch insert-or-replace for oxygen rows in one transaction, followed by detachAll.
     */
    public void saveSharedOxygenData(List<SharedOxygenCache> list) {
        if(list == null || list.isEmpty()) return;
        if(mSession != null){
            SharedOxygenCacheDao sharedOxygenCacheDao = mSession.getSharedOxygenCacheDao();
            sharedOxygenCacheDao.insertOrReplaceInTx(list);
            sharedOxygenCacheDao.detachAll();
        }
    }
    /**
     * Returns up to five sport rows whose UserList is LIKE userId, newest Time_stamp first.
     */
    public List<SharedSportCache> querySharedSportData(String userId) {
        if(TextUtils.isEmpty(userId)) return null;
        if(mSession != null){
            return mSession.getSharedSportCacheDao().queryBuilder()
                    .where(SharedSportCacheDao.Properties.UserList.like(userId))
                    .orderDesc(SharedSportCacheDao.Properties.Time_stamp)
                    .limit(5)
                    .list();
        }
        return null;
    }
    /**
     * Batch insert-or-replace for sport rows in one transaction, followed by detachAll.
     */
    public void saveSharedSportData(List<SharedSportCache> list) {
        if(list == null || list.isEmpty()) return;
        if(mSession != null){
            SharedSportCacheDao sharedSportCacheDao = mSession.getSharedSportCacheDao();
            sharedSportCacheDao.insertOrReplaceInTx(list);
            sharedSportCacheDao.detachAll();
        }
    }

    /**
     * Unlike the other shared queries, this matches UserId exactly and keeps only rows with
     * HealthSync true, returning the five with the latest Begin_time_stamp.
     */
    public List<SharedMulti> querySharedHealthWorkout(String userId) {
        if(TextUtils.isEmpty(userId)) return null;
        if(mSession != null){
            return mSession.getSharedMultiDao().queryBuilder()
                    .where(SharedMultiDao.Properties.UserId.eq(userId),
                            SharedMultiDao.Properties.HealthSync.eq(true))
                    .orderDesc(SharedMultiDao.Properties.Begin_time_stamp)
                    .limit(5)
                    .list();
        }
        return null;
    }

    /**
     * Returns the row id greenDAO reports for the insert or replace. It returns 0 when the token
     * is null or initDB has not run, so 0 also serves as the failure value.
     */
    public long saveSharedInfo(SharedToken sharedToken) {
        long mId = 0;
        if (sharedToken == null) return mId;
        if (mSession != null) {
            SharedTokenDao sharedTokenDao = mSession.getSharedTokenDao();
            mId = sharedTokenDao.insertOrReplace(sharedToken);
        }
        return mId;
    }
    /**
     * unique() expects at most one row for the user. It gives null when none match and greenDAO
     * throws when more than one does, so the orderDesc does not decide which row comes back.
     */
    public SharedToken querySharedInfo(String userId) {
        if (TextUtils.isEmpty(userId)) return null;
        if (mSession != null) {
            return mSession.getSharedTokenDao().queryBuilder()
                    .where(SharedTokenDao.Properties.UserId.eq(userId))
                    .orderDesc(SharedTokenDao.Properties.SharedId)
                    .unique();
        }
        return null;
    }

    /**
     * Batch counterpart of insertSharedMulti: the same replace-by-key rule in one transaction,
     * followed by detachAll.
     */
    public void saveSharedMulti(List<SharedMulti> multi) {
        if (multi == null || multi.isEmpty()) return;
        if (mSession != null) {
            SharedMultiDao sharedMultiDao = mSession.getSharedMultiDao();
            sharedMultiDao.insertOrReplaceInTx(multi);
            sharedMultiDao.detachAll();
        }
    }
    /**
     * Single-row insert or replace; unlike the batch savers, it returns nothing and does not call
     * detachAll.
     */
    public void insertSharedMulti(SharedMulti multi) {
        if (multi == null) return;
        if (mSession != null) {
            SharedMultiDao sharedMultiDao = mSession.getSharedMultiDao();
            sharedMultiDao.insertOrReplace(multi);
        }
    }
    /**
     * Selects this user's rows whose StravaId is 0 and returns the five with the latest
     * Begin_time_stamp first.
     */
    public List<SharedMulti> getSharedStravaMulti(String userId) {
        if (TextUtils.isEmpty(userId))
            return null;
        if (mSession != null) {
            return mSession.getSharedMultiDao().queryBuilder()
                    .where(SharedMultiDao.Properties.UserId.eq(userId),
                            SharedMultiDao.Properties.StravaId.eq(0))
                    .orderDesc(SharedMultiDao.Properties.Begin_time_stamp)
                    .limit(5)
                    .list();
        }
        return null;
    }
    /**
     * Despite the name, this matches on exact Begin_time_stamp and End_time_stamp rather than an
     * id. limit(1) makes the result a list of zero or one rows, and the orderDesc matters only
     * when several rows share both stamps. There is no argument check; it runs whenever the
     * session exists.
     */
    public List<MultiDataCache> queryMultiById(long startTime, long endTime) {
        if (mSession != null) {
            return mSession.getMultiDataCacheDao().queryBuilder()
                    .where(MultiDataCacheDao.Properties.Begin_time_stamp.eq(startTime),
                            MultiDataCacheDao.Properties.End_time_stamp.eq(endTime))
                    .orderDesc(MultiDataCacheDao.Properties.Begin_time_stamp)
                    .limit(1)
                    .list();
        }
        return null;
    }
    /**
     * Returns up to 50 step-frequency rows whose Flag column is SQL NULL, latest StartTime first.
     * Rows holding any Flag value, including 0 or false, are left out.
     */
    public List<StepFreqDataCache> queryOldFreqData() {
        if (mSession != null) {
            return mSession.getStepFreqDataCacheDao()
                    .queryBuilder()
                    .where(StepFreqDataCacheDao.Properties.Flag.isNull())
                    .orderDesc(StepFreqDataCacheDao.Properties.StartTime)
                    .limit(50)
                    .list();
        }
        return null;
    }
    /**
     * Same NULL-Flag rule and 50-row cap as queryOldFreqData, for pace rows ordered by StartTime.
     */
    public List<StepPaceDataCache> queryOldPace() {
        if (mSession != null) {
            return mSession.getStepPaceDataCacheDao()
                    .queryBuilder()
                    .where(StepPaceDataCacheDao.Properties.Flag.isNull())
                    .orderDesc(StepPaceDataCacheDao.Properties.StartTime)
                    .limit(50)
                    .list();
        }
        return null;
    }
    /**
     * Same NULL-Flag rule and 50-row cap, for GPS rows ordered by Start_time.
     */
    public List<GpsDataCache> queryOldGps() {
        if (mSession != null) {
            return mSession.getGpsDataCacheDao()
                    .queryBuilder()
                    .where(GpsDataCacheDao.Properties.Flag.isNull())
                    .orderDesc(GpsDataCacheDao.Properties.Start_time)
                    .limit(50)
                    .list();
        }
        return null;
    }
    /**
     * Double-checked locking over the volatile field. The field initializer already builds an
     * instance when the class loads, so the locked branch runs only if manager is null at that
     * point.
     */
    public static GreenDaoManager getInstance() {
        if (manager == null) {
            synchronized (GreenDaoManager.class) {
                if (manager == null) {
                    manager = new GreenDaoManager();
                }
            }
        }
        return manager;
    }

    /**
     * volatile makes an instance written inside the synchronized block visible to threads that
     * read the field without taking the lock.
     */
    private static volatile GreenDaoManager manager = new GreenDaoManager();
    /**
     * Static, so every GreenDaoManager shares one session. It stays null until initDB runs, and
     * each data method checks it before use.
     */
    private static DaoSession mSession;

    public static DaoSession getSession() {
        return mSession;
    }

    /**
     * Opens the database only on the first call; later calls see a non-null session and return
     * without using context. The application context, not the caller's, is handed to the helper.
     */
    public void initDB(Context context) {
        if (mSession == null) {
            GreenDaoUpgradeHelper helper = new GreenDaoUpgradeHelper(context.getApplicationContext(), "sport.db", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            // IdentityScopeType.None turns off greenDAO's entity cache. Every query builds fresh
            // objects, and changing a loaded entity reaches the table only when that entity is
            // saved again.
            mSession = new DaoMaster(db).newSession(IdentityScopeType.None);
        }
    }

    /**
     * 修改心率同步结果
     */
    public void modifySyncHeartResult(List<HeartDataCache> heartDataList, String userId) {
        //如果为空直接返回
        if (heartDataList == null || heartDataList.isEmpty()
                || TextUtils.isEmpty(userId)) {
            return;
        }
        // Only the stored rows are changed and saved. The objects in heartDataList are read and
        // never written.
        if (mSession != null) {
            //1.获取心率相关dao
            HeartDataCacheDao heartDataCacheDao = mSession.getHeartDataCacheDao();
            //2.获取所有与当前userId相关联的数据
            //获取所有相关时间戳字段
            List<Long> timeList = new ArrayList<>();
            // Collects one Time_stamp per given record for the IN clause; a repeated stamp just
            // repeats a value in the list.
            for (HeartDataCache heartDataCache : heartDataList) {
                timeList.add(heartDataCache.getTime_stamp());
            }
            // UserId LIKE "%userId%" matches any stored UserId that contains userId, so "12" also
            // selects rows stored for "123". Together with the IN clause, this loads every
            // candidate row in one query.
            List<HeartDataCache> responseList = heartDataCacheDao
                    .queryBuilder()
                    .where(HeartDataCacheDao.Properties.Time_stamp.in(timeList),
                            HeartDataCacheDao.Properties.UserId.like("%"
                                    + userId + "%"))
                    .list();
            //如果查询不到数据，直接返回
            if (responseList == null || responseList.isEmpty()) {
                return;
            }
            //3.匹配与heartDataList一样的HeartDataCache数据，并修改其中HeartData的isSync数据为false。
            for (HeartDataCache netHeartDataCache : heartDataList) {
                // For each given record, the first stored row with the same Time_stamp is updated.
                // All loaded rows, changed or not, are written back together at the end.
                long netHeartTimeStamp = netHeartDataCache.getTime_stamp();
                List<HeartData> subNetHeartDataList = netHeartDataCache.getDataList();
                for (HeartDataCache heartDataCache : responseList) {
                    if (heartDataCache.getTime_stamp() == netHeartTimeStamp) {
                        //获取数据库数据
                        List<HeartData> dbHeartDataList;
                        // Each given entry is looked up by currentTime among the stored entries.
                        // The first stored entry with that time gets sync set to false; a given
                        // entry with no stored match changes nothing.
                        for (int i = 0; i < subNetHeartDataList.size(); i++) {
                            dbHeartDataList = heartDataCache.getDataList();
                            if (dbHeartDataList == null || dbHeartDataList.isEmpty()) {
                                continue;
                            }
                            //找到currentTime与subNetHeartDataList相同的HeartData
                            for (HeartData heartData : dbHeartDataList) {
                                // Example: given entries are at currentTime 10 and 20, and stored
                                // entries are at 10, 20 and 30, all with sync true. After this
                                // loop, 10 and 20 are false and 30 stays true.
                                if (heartData.getCurrentTime() == subNetHeartDataList.get(i).getCurrentTime()) {
                                    //修改isSync为false
                                    heartData.setSync(false);
                                    break;
                                }
                            }
                        }
                        //只要还有一条数据isSync为true，整条记录就标记为true，否则为false
                        boolean anySync = false;
                        // The row-level flag is recomputed from its entries: true while any entry
                        // still has sync true, false once none do. In the example above, entry 30
                        // keeps the row true; if the stored row held only 10 and 20, it would
                        // become false.
                        for (HeartData dbData : heartDataCache.getDataList()) {
                            if (dbData.isSync()) {
                                //更改原始数据库数据的同步状态
                                heartDataCache.setIsSync(true);
                                anySync = true;
                                break;
                            }
                        }
                        if (!anySync) {
                            heartDataCache.setIsSync(false);
                        }
                        // Stops at the first stored row with this timestamp. If the LIKE filter
                        // loaded several rows sharing one Time_stamp, only the first in query
                        // order is updated.
                        break;
                    }
                }
            }
            //4.存进数据库
            // 插入或者替换 更新现有的数据或插入新数据
            heartDataCacheDao.insertOrReplaceInTx(responseList);
        }
    }

    /**
     * Log tag for the error written whenever a write finds no session.
     */
    private final static String TAG = "GreenDaoManager";

    /**
     * Returns the row id from insertOrReplace, or 0 for a null record or a missing session; only
     * the missing-session case is logged.
     */
    public long insertSportData(SportDataCache sportDataCache) {
        if (sportDataCache == null) {
            return 0;
        }
        if (mSession != null) {
            SportDataCacheDao sportDataCacheDao = mSession.getSportDataCacheDao();
            return sportDataCacheDao.insertOrReplace(sportDataCache);
        } else {
            Log.e(TAG, "mSession不存在");
            return 0;
        }
    }

    /**
     * Null or empty lists return silently; a missing session is logged instead of throwing.
     */
    public void insertBatchSportData(List<SportDataCache> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (mSession != null) {
            SportDataCacheDao sportDataCacheDao = mSession.getSportDataCacheDao();
            sportDataCacheDao.insertOrReplaceInTx(list);
            sportDataCacheDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    /**
     * Writes BodyDataCache rows with the same replace-by-key transaction and detachAll as the
     * sport batch.
     */
    public void insertBatchTemperatureData(List<BodyDataCache> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (mSession != null) {
            BodyDataCacheDao temperatureDataCacheDao = mSession.getBodyDataCacheDao();
            temperatureDataCacheDao.insertOrReplaceInTx(list);
            temperatureDataCacheDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    /**
     * Writes environment rows with the same replace-by-key transaction and detachAll as the sport
     * batch.
     */
    public void insertBatchEnvData(List<EnvTemplateDataCache> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (mSession != null) {
            EnvTemplateDataCacheDao envTemplateDataCacheDao = mSession.getEnvTemplateDataCacheDao();
            envTemplateDataCacheDao.insertOrReplaceInTx(list);
            envTemplateDataCacheDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    /**
     * 修改运动数据同步结果
     */
    public void modifySportSyncResult(List<SportDataCache> sportDataList, String userId) {
        //如果为空直接返回
        if (sportDataList == null || sportDataList.isEmpty()
                || TextUtils.isEmpty(userId)) {
            return;
        }
        // Same steps as modifySyncHeartResult, applied to sport rows. It loads rows by timestamps
        // and a substring UserId match, clears sync on entries whose currentTime matches,
        // recomputes the row flag and writes all loaded rows back.
        if (mSession != null) {
            //1.获取运动相关dao
            SportDataCacheDao sportDataCacheDao = mSession.getSportDataCacheDao();
            //2.获取所有与当前userId相关联的数据
            //获取所有相关时间戳字段
            List<Long> timeList = new ArrayList<>();
            for (SportDataCache sportDataCache : sportDataList) {
                timeList.add(sportDataCache.getTime_stamp());
            }
            // The "%" + userId + "%" pattern is a substring match here as well, so a shorter id
            // also selects rows of longer ids that contain it.
            List<SportDataCache> responseList = sportDataCacheDao.queryBuilder()
                    .where(SportDataCacheDao.Properties.Time_stamp.in(timeList),
                            SportDataCacheDao.Properties.UserId.like("%" + userId + "%"))
                    .list();
            //如果查询不到数据，直接返回
            if (responseList == null || responseList.isEmpty()) {
                return;
            }
            //3.匹配与sportDataList一样的SportDataCache数据，并修改其中SportData的isSync数据为false。
            for (SportDataCache netSportDataCache : sportDataList) {
                long netSportTimeStamp = netSportDataCache.getTime_stamp();
                List<SportData> subNetSportDataList = netSportDataCache.getDataList();
                for (SportDataCache sportDataCache : responseList) {
                    if (sportDataCache.getTime_stamp() == netSportTimeStamp) {
                        //获取数据库数据
                        List<SportData> dbSportDataList;
                        // For each given entry, the first stored entry with the same currentTime
                        // is set unsynced; unmatched given entries are skipped.
                        for (int i = 0; i < subNetSportDataList.size(); i++) {
                            dbSportDataList = sportDataCache.getDataList();
                            if (dbSportDataList == null || dbSportDataList.isEmpty()) {
                                continue;
                            }
                            //找到currentTime与subNetSportDataList相同的SportData
                            for (SportData sportData : dbSportDataList) {
                                if (sportData.getCurrentTime() == subNetSportDataList.get(i).getCurrentTime()) {
                                    //修改isSync为false
                                    sportData.setSync(false);
                                    break;
                                }
                            }
                        }
                        //只要还有一条数据isSync为true，整条记录就标记为true，否则为false
                        boolean anySync = false;
                        // Here the row flag is set through setSync, where the heart version calls
                        // setIsSync. The rule is the same: the row stays true while any entry is
                        // still synced.
                        for (SportData dbData : sportDataCache.getDataList()) {
                            if (dbData.isSync()) {
                                //更改原始数据库数据的同步状态
                                sportDataCache.setSync(true);
                                anySync = true;
                                break;
                            }
                        }
                        if (!anySync) {
                            sportDataCache.setSync(false);
                        }
                        // Only the first stored row with this timestamp is updated for each given
                        // record.
                        break;
                    }
                }
            }
            //4.存进数据库
            //插入或者替换 更新现有的数据或插入新数据
            sportDataCacheDao.insertOrReplaceInTx(responseList);
        }
    }

    /**
     * 插入睡眠数据
     */

    public long insertSleepData(SleepDataCache sleepDataCache) {
        // Returns the row id for the inserted or replaced sleep row, or 0 when the record is null
        // or there is no session.
        if (sleepDataCache == null) {
            return 0;
        }
        long insertId;
        if (mSession != null) {
            SleepDataCacheDao sleepDataCacheDao = mSession.getSleepDataCacheDao();
            insertId = sleepDataCacheDao.insertOrReplace(sleepDataCache);
        } else {
            insertId = 0;
            Log.e(TAG, "mSession不存在");
        }
        return insertId;
    }

    /**
     * Unlike the other batch inserts, no detachAll follows this write.
     */
    public void insertBatchSleepData(List<SleepDataCache> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (mSession != null) {
            SleepDataCacheDao sleepDataCacheDao = mSession.getSleepDataCacheDao();
            sleepDataCacheDao.insertOrReplaceInTx(list);
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }


    /**
     * 修改睡眠同步结果
     */
    public void modifySleepSyncResult(List<SleepDataCache> sleepDataList, String userId) {
        //如果为空直接返回
        if (sleepDataList == null || sleepDataList.isEmpty()
                || TextUtils.isEmpty(userId)) {
            return;
        }
        // Sleep version of the same flow: it loads rows by timestamp and a substring UserId match,
        // marks matching entries unsynced, recomputes the row flag and saves every loaded row in
        // one transaction.
        if (mSession != null) {
            //1.获取睡眠相关dao
            SleepDataCacheDao sleepDataCacheDao = mSession.getSleepDataCacheDao();
            //2.获取所有与当前userId相关联的数据
            //获取所有相关时间戳字段
            List<Long> timeList = new ArrayList<>();
            for (SleepDataCache sleepDataCache : sleepDataList) {
                timeList.add(sleepDataCache.getTime_stamp());
            }
            List<SleepDataCache> responseList = sleepDataCacheDao.queryBuilder()
                    .where(SleepDataCacheDao.Properties.Time_stamp.in(timeList)
                            , SleepDataCacheDao.Properties.UserId.like("%" + userId + "%"))
                    .list();
            //如果查询不到数据，直接返回
            if (responseList == null || responseList.isEmpty()) {
                return;
            }
            //3.匹配与sleepDataList一样的SleepDataCache数据，并修改其中SleepData的isSync数据为false。
            for (SleepDataCache netSleepDataCache : sleepDataList) {
                long netSleepTimeStamp = netSleepDataCache.getTime_stamp();
                List<SleepData> subNetSleepDataList = netSleepDataCache.getDataList();
                for (SleepDataCache sleepDataCache : responseList) {
                    if (sleepDataCache.getTime_stamp() == netSleepTimeStamp) {
                        //获取数据库数据
                        List<SleepData> dbSleepDataList;
                        // Matching is by currentTime alone, and only the first stored entry with
                        // that time changes.
                        for (int i = 0; i < subNetSleepDataList.size(); i++) {
                            dbSleepDataList = sleepDataCache.getDataList();
                            if (dbSleepDataList == null || dbSleepDataList.isEmpty()) {
                                continue;
                            }
                            //找到currentTime相同的SleepData
                            for (SleepData sleepData : dbSleepDataList) {
                                if (sleepData.getCurrentTime() == subNetSleepDataList.get(i).getCurrentTime()) {
                                    //修改isSync为false
                                    sleepData.setSync(false);
                                    break;
                                }
                            }
                        }
                        //只要还有一条数据isSync为true，整条记录就标记为true，否则为false
                        boolean anySync = false;
                        // The row stays synced while any entry still has sync true, and becomes
                        // unsynced only when none do.
                        for (SleepData dbData : sleepDataCache.getDataList()) {
                            if (dbData.isSync()) {
                                //更改原始数据库数据的同步状态
                                sleepDataCache.setSync(true);
                                anySync = true;
                                break;
                            }
                        }
                        if (!anySync) {
                            sleepDataCache.setSync(false);
                        }
                        // Only the first stored row with this timestamp is updated for each given
                        // record.
                        break;
                    }
                }
            }
            //4.存进数据库
            //插入或者替换 更新现有的数据或插入新数据
            sleepDataCacheDao.insertOrReplaceInTx(responseList);
        }
    }

    /*
     * Writes health and workout records (heart rate, resting rate, weight, blood oxygen, pressure,
     * temperatures, sleep scores, GPS, interval, cadence, pace) to local greenDAO tables and reads
     * back one workout record. Every method goes through the single static DaoSession shared by all
     * instances; when it is null, the method logs and writes nothing, and single inserts return 0.
     * Single inserts return the greenDAO row id from insertOrReplace, and batch inserts use
     * insertOrReplaceInTx, so each batch commits in one transaction and rows with an existing key are
     * overwritten. The three modify…SyncResult methods load stored rows by timestamp and user, update
     * per-frame and per-row sync flags, then write the rows back.
     */
    /*
     * Holds no per-instance state, so any number of instances share the same session and behave the
     * same.
     */
    /*
     * Static and shared by every instance, and every method checks it for null before use. A null
     * session turns each call into a logged no-op rather than an exception.
     */

    /**
     * 数据插入心率数据库
     */
    public long insertHeartData(HeartDataCache heartDataCache) {
        // A null record returns 0 without touching the session, so callers cannot tell it apart
        // from a missing session by the return value alone.
        if (heartDataCache == null) return 0;
        if (mSession != null) {
            // insertOrReplace returns the row id, so any non-zero result means a row was written,
            // and an existing row with the same key is overwritten.
            return mSession.getHeartDataCacheDao().insertOrReplace(heartDataCache);
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * 批量插入心率数据库
     */
    public void insertBatchHeartData(List<HeartDataCache> heartDataList) {
        // Null and empty lists return before the session check, so an empty batch never logs the
        // missing-session error.
        if (heartDataList == null || heartDataList.isEmpty()) return;
        if (mSession != null) {
            // The whole list is written in one transaction, so it either all lands or none of it
            // does, and duplicate keys within the list leave the later element stored.
            mSession.getHeartDataCacheDao().insertOrReplaceInTx(heartDataList);
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    /**
     * 批量插入OriginalGps
     */
    public void insertBatchOriginalGpsData(List<OriginalGps> oriGpsDataList) {
        if (oriGpsDataList == null || oriGpsDataList.isEmpty()) return;
        if (mSession != null) {
            OriginalGpsDao originalGpsDao = mSession.getOriginalGpsDao();
            // Like the other batch writers, this replaces any stored row with the same key rather
            // than failing on a duplicate.
            originalGpsDao.insertOrReplaceInTx(oriGpsDataList);
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }


    /**
     * 数据插入睡眠评分数据表
     */
    public void insertBatchSleepScoreData(List<SleepScoreCache> scoreDataCache) {
        // Same guard as the early-return style above, written as a nested condition: null or empty
        // input does nothing and logs nothing.
        if (scoreDataCache != null && !scoreDataCache.isEmpty()) {
            if (mSession != null) {
                SleepScoreCacheDao dataCacheDao = mSession.getSleepScoreCacheDao();
                dataCacheDao.insertOrReplaceInTx(scoreDataCache);
            } else {
                Log.e(TAG, "mSession不存在");
            }
        }
    }

    /**
     * 批量插入温度运动心率数据
     */
    public void insertBatchTempMotionHeartData(List<TempMotionHeartData> motionHeartData) {
        // Only a non-empty list reaches the session check.
        if (motionHeartData != null && !motionHeartData.isEmpty()) {
            if (mSession != null) {
                TempMotionHeartDataDao dataCacheDao = mSession.getTempMotionHeartDataDao();
                dataCacheDao.insertOrReplaceInTx(motionHeartData);
            } else {
                Log.e(TAG, "mSession不存在");
            }
        }
    }

    /**
     * 批量插入体温数据
     */
    public void insertBatchTempBodyData(List<TempBodyDataCache> dataCache) {
        // Only a non-empty list reaches the session check.
        if (dataCache != null && !dataCache.isEmpty()) {
            if (mSession != null) {
                TempBodyDataCacheDao dataCacheDao = mSession.getTempBodyDataCacheDao();
                dataCacheDao.insertOrReplaceInTx(dataCache);
            } else {
                Log.e(TAG, "mSession不存在");
            }
        }
    }

    /**
     * 批量插入环境温度数据
     */
    public void insertBatchTempEnvData(List<TempEnvDataCache> dataCache) {
        // Only a non-empty list reaches the session check.
        if (dataCache != null && !dataCache.isEmpty()) {
            if (mSession != null) {
                TempEnvDataCacheDao dataCacheDao = mSession.getTempEnvDataCacheDao();
                dataCacheDao.insertOrReplaceInTx(dataCache);
            } else {
                Log.e(TAG, "mSession不存在");
            }
        }
    }

    /**
     * 批量插入温度睡眠评分数据
     */
    public void insertBatchTempSleepScore(List<TempSleepScore> scoreDataCache) {
        // Only a non-empty list reaches the session check.
        if (scoreDataCache != null && !scoreDataCache.isEmpty()) {
            if (mSession != null) {
                TempSleepScoreDao dataCacheDao = mSession.getTempSleepScoreDao();
                dataCacheDao.insertOrReplaceInTx(scoreDataCache);
            } else {
                Log.e(TAG, "mSession不存在");
            }
        }
    }

    /**
     * 静息心率
     */
    public long insertRestingData(RestingRateCache restingRateCache) {
        // Returns the row id from insertOrReplace, or 0 for null input or no session.
        if (restingRateCache == null) return 0;
        if (mSession != null) {
            return mSession.getRestingRateCacheDao().insertOrReplace(restingRateCache);
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * 批量插入静息心率
     */
    public void insertBatchRestingData(List<RestingRateCache> restingRateCaches) {
        // Same all-or-nothing transactional replace as the other batch writers.
        if (restingRateCaches == null || restingRateCaches.isEmpty()) return;
        if (mSession != null) {
            RestingRateCacheDao heartDataCacheDao = mSession.getRestingRateCacheDao();
            heartDataCacheDao.insertOrReplaceInTx(restingRateCaches);
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    /**
     * 数据插入体重数据库
     */
    public long insertWeightData(WeightDataCache weightData) {
        if (weightData == null) return 0;
        if (mSession != null) {
            WeightDataCacheDao weightDataCacheDao = mSession.getWeightDataCacheDao();
            // The result is kept in a local so it can be logged before being returned to the
            // caller.
            long currResult = weightDataCacheDao.insertOrReplace(weightData);
            // Success is logged as a row id above zero, the same test a caller can apply to the
            // returned value.
            LogUtils.d(TAG, "插入单个体重数据  " + weightData.getWeight() + "  是否成功：" + (currResult > 0));
            return currResult;
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * 批量插入体重数据库
     */
    public void insertBatchWeightData(List<WeightDataCache> weightDataList) {
        if (weightDataList == null || weightDataList.isEmpty()) return;
        if (mSession != null) {
            WeightDataCacheDao weightDataCacheDao = mSession.getWeightDataCacheDao();
            weightDataCacheDao.insertOrReplaceInTx(weightDataList);
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    /**
     * 数据插入血氧数据库
     */
    public long insertOxygenData(BloodOxygenCache bloodOxyData) {
        // Returns the row id from insertOrReplace, or 0 for null input or no session.
        if (bloodOxyData == null) return 0;
        if (mSession != null) {
            return mSession.getBloodOxygenCacheDao().insertOrReplace(bloodOxyData);
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * 批量插入血氧数据库
     */
    public void insertBatchOxygenData(List<BloodOxygenCache> bloodOxyDataList) {
        // Same all-or-nothing transactional replace as the other batch writers.
        if (bloodOxyDataList == null || bloodOxyDataList.isEmpty()) return;
        if (mSession != null) {
            BloodOxygenCacheDao oxygenCacheDao = mSession.getBloodOxygenCacheDao();
            oxygenCacheDao.insertOrReplaceInTx(bloodOxyDataList);
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    /**
     * 修改血氧同步状态
     * 全部的数据都同步到服务器，更改结果
     */
    public void modifyBloodSyncResult(List<BloodOxygenCache> bloodOxyDataList, String userId) {
        // Nothing is queried or written for null or empty input.
        if (bloodOxyDataList == null || bloodOxyDataList.isEmpty()) return;
        // An empty user id would make the LIKE pattern "%%" match every user, so the method
        // returns early instead.
        if (TextUtils.isEmpty(userId)) return;
        if (mSession != null) {
            BloodOxygenCacheDao oxygenCacheDao = mSession.getBloodOxygenCacheDao();
            // Timestamps of the incoming rows become one IN clause, so all matching stored rows
            // load in a single query.
            List<Long> timeStamps = new ArrayList<>();
            for (BloodOxygenCache data : bloodOxyDataList) {
                timeStamps.add(data.getTime_stamp());
            }
            // The user filter is a substring match: with userId "u7", stored ids "u7" and "xu7y"
            // both pass. The result is the stored copy of each row, not the caller's objects, and
            // only these stored objects are changed and saved.
            List<BloodOxygenCache> oxygenCaches = oxygenCacheDao.queryBuilder().where(BloodOxygenCacheDao.Properties.Time_stamp.in(timeStamps), BloodOxygenCacheDao.Properties.UserId.like("%" + userId + "%")).list();
            // If no stored row matches, nothing is written back.
            if (oxygenCaches != null && !oxygenCaches.isEmpty()) {
                // The label lets the flag scan below skip straight to the next incoming row as
                // soon as one synced frame is found.
                outer:
                for (BloodOxygenCache oxygenCache : bloodOxyDataList) {
                    long stamp = oxygenCache.getTime_stamp();
                    // Frames of the incoming row, matched by frame time against the stored row's
                    // frames.
                    List<BloodData> bloodDataList = oxygenCache.getBloodDataList();
                    // Linear search for the stored row whose timestamp equals the incoming one;
                    // the comparison is on primitive longs.
                    for (BloodOxygenCache currCache : oxygenCaches) {
                        if (currCache.getTime_stamp() == stamp) {
                            //一个集合当中 有多帧 数据
                            //修改多帧数据
                            for (int i = 0; i < bloodDataList.size(); i++) {
                                // Re-fetched on each pass of the index loop; a stored row with no
                                // frames skips the marking step and goes straight to the flag
                                // scan.
                                List<BloodData> bloodData = currCache.getBloodDataList();
                                if (bloodData == null || bloodData.isEmpty()) continue;

                                for (BloodData data : bloodData) {
                                    // For each incoming frame, only the first stored frame with
                                    // the same currentTime has its flag changed, then the inner
                                    // scan stops.
                                    if (data.getCurrentTime() == bloodDataList.get(i).getCurrentTime()) {
                                        // Marks the matching stored frame with sync set to false.
                                        data.setSync(false);
                                        break;
                                    }
                                }
                            }
                            //改完之后的数据 判断是否还有 未同步到服务器 状态的 数据

                            //逐帧判断, 如果存在true, 则将该集合数据同步状态置为true;
                            //否则将该集合数据同步状态置为false
                            for (BloodData data : currCache.getBloodDataList()) {
                                // The row-level flag is derived from its frames: one frame still
                                // true is enough to set the row to true. With frames [false,
                                // true], the row becomes true.
                                if (data.isSync()) {
                                    currCache.setSync(true);
                                    // Skips the rest of the stored rows for this incoming row and
                                    // moves to the next incoming row.
                                    continue outer;
                                }
                            }
                            // Reached only when no frame is true, including a row whose frame list
                            // is empty.
                            currCache.setSync(false);
                            // The matching stored row has been handled, so the search over stored
                            // rows stops here.
                            break;
                        }

                    }
                }
                // Every queried row is saved back in one transaction, including rows that no
                // incoming timestamp changed, which are saved unchanged.
                oxygenCacheDao.insertOrReplaceInTx(oxygenCaches);
            }
        }
    }

    /**
     * 修改睡眠评分 同步状态
     * 全部的数据都同步到服务器，更改结果
     */
    public void modifySleepScoreSyncResult(List<SleepScoreCache> sleepScoreDataList, String userId) {
        // Same shape as the blood-oxygen version, but for sleep score rows, whose frames are
        // matched by startTime instead of currentTime.
        if (sleepScoreDataList == null || sleepScoreDataList.isEmpty()) return;
        // Guards against a LIKE pattern that would match every user.
        if (TextUtils.isEmpty(userId)) return;
        if (mSession != null) {
            SleepScoreCacheDao sleepScoreCacheDao = mSession.getSleepScoreCacheDao();
            List<Long> timeStamps = new ArrayList<>();
            for (SleepScoreCache data : sleepScoreDataList) {
                timeStamps.add(data.getTimeStamp());
            }
            // Loads the stored sleep score rows for all incoming timestamps in one query, with
            // userId matched as a substring.
            List<SleepScoreCache> sleepScoreCaches = sleepScoreCacheDao.queryBuilder().where(SleepScoreCacheDao.Properties.TimeStamp.in(timeStamps), SleepScoreCacheDao.Properties.UserId.like("%" + userId + "%")).list();
            if (sleepScoreCaches != null && !sleepScoreCaches.isEmpty()) {
                outer:
                for (SleepScoreCache sleepScoreCache : sleepScoreDataList) {
                    long stamp = sleepScoreCache.getTimeStamp();
                    List<ScoreData> scoreDataList = sleepScoreCache.getScoreDataList();
                    for (SleepScoreCache currCache : sleepScoreCaches) {
                        if (currCache.getTimeStamp() == stamp) {
                            //一个集合当中 有多帧 数据
                            //修改多帧数据
                            for (int i = 0; i < scoreDataList.size(); i++) {
                                // A stored row with no score frames skips marking and falls
                                // through to the flag scan, which then sets the row to false.
                                List<ScoreData> currScoreData = currCache.getScoreDataList();
                                if (currScoreData == null || currScoreData.isEmpty()) continue;

                                for (ScoreData data : currScoreData) {
                                    // Frames are paired by startTime: the first stored frame with
                                    // the same start time as the incoming frame gets sync set to
                                    // false.
                                    if (data.getStartTime() == scoreDataList.get(i).getStartTime()) {
                                        data.setSync(false);
                                        break;
                                    }
                                }
                            }
                            //改完之后的数据 判断是否还有 未同步到服务器 状态的 数据

                            //逐帧判断, 如果存在true, 则将该集合数据同步状态置为true;
                            //否则将该集合数据同步状态置为false
                            for (ScoreData data : currCache.getScoreDataList()) {
                                if (data.isSync()) {
                                    // The sleep score row uses setIsSync; one frame still true
                                    // keeps the row true and moves to the next incoming row.
                                    currCache.setIsSync(true);
                                    continue outer;
                                }
                            }
                            // No frame is true, so the row flag becomes false and the stored-row
                            // search ends.
                            currCache.setIsSync(false);
                            break;
                        }

                    }
                }
                // All queried rows, changed or not, are written back in one transaction.
                sleepScoreCacheDao.insertOrReplaceInTx(sleepScoreCaches);
            }
        }
    }

    /**
     * 数据插入压力数据库
     */
    public long insertPressureData(PressDataCache pressDataCache) {
        // Returns the row id from insertOrReplace, or 0 for null input or no session.
        if (pressDataCache == null) return 0;
        if (mSession != null) {
            return mSession.getPressDataCacheDao().insertOrReplace(pressDataCache);
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * 批量插入压力数据库
     */
    public void insertBatchPressureData(List<PressDataCache> pressDataCache) {
        // Same all-or-nothing transactional replace as the other batch writers.
        if (pressDataCache == null || pressDataCache.isEmpty()) return;
        if (mSession != null) {
            PressDataCacheDao pressDataCacheDao = mSession.getPressDataCacheDao();
            pressDataCacheDao.insertOrReplaceInTx(pressDataCache);
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    /**
     * 修改压力同步状态
     * 全部的数据都同步到服务器，更改结果
     */
    public void modifyPressureSyncResult(List<PressDataCache> pressDataList, String userId) {
        // Same shape as the blood-oxygen version, with pressure frames matched by currentTime.
        if (pressDataList == null || pressDataList.isEmpty()) return;
        if (TextUtils.isEmpty(userId)) return;
        if (mSession != null) {
            PressDataCacheDao pressDataCacheDao = mSession.getPressDataCacheDao();
            List<Long> timeStamps = new ArrayList<>();
            for (PressDataCache data : pressDataList) {
                timeStamps.add(data.getTime_stamp());
            }
            // One IN query over all incoming timestamps, filtered by a user-id substring match.
            List<PressDataCache> pressCaches = pressDataCacheDao.queryBuilder().where(PressDataCacheDao.Properties.Time_stamp.in(timeStamps), PressDataCacheDao.Properties.UserId.like("%" + userId + "%")).list();
            if (pressCaches != null && !pressCaches.isEmpty()) {
                outer:
                for (PressDataCache pressCache : pressDataList) {
                    long stamp = pressCache.getTime_stamp();
                    List<PressData> pressDataFrames = pressCache.getDataList();
                    for (PressDataCache currCache : pressCaches) {
                        if (currCache.getTime_stamp() == stamp) {
                            //一个集合当中 有多帧 数据
                            //修改多帧数据
                            for (int i = 0; i < pressDataFrames.size(); i++) {
                                // A stored row with an empty or null frame list skips marking for
                                // every incoming frame.
                                List<PressData> dataList = currCache.getDataList();
                                if (dataList == null || dataList.isEmpty()) continue;

                                for (PressData data : dataList) {
                                    // Only the first stored frame with an equal currentTime is
                                    // changed for each incoming frame.
                                    if (data.getCurrentTime() == pressDataFrames.get(i).getCurrentTime()) {
                                        data.setSync(false);
                                        break;
                                    }
                                }
                            }
                            //改完之后的数据 判断是否还有 未同步到服务器 状态的 数据

                            //逐帧判断, 如果存在true, 则将该集合数据同步状态置为true;
                            //否则将该集合数据同步状态置为false
                            for (PressData data : currCache.getDataList()) {
                                if (data.isSync()) {
                                    // Any frame still true keeps the row true, and control jumps
                                    // to the next incoming row.
                                    currCache.setSync(true);
                                    continue outer;
                                }
                            }
                            // All frames are false, or there are none, so the row becomes false.
                            currCache.setSync(false);
                            break;
                        }

                    }
                }
                // Writes every loaded pressure row back in one transaction.
                pressDataCacheDao.insertOrReplaceInTx(pressCaches);
            }
        }
    }

    /**
     * 数据插入定位数据库
     */
    public long insertGpsData(GpsDataCache gpsDataCache) {
        // Returns the row id from insertOrReplace, or 0 for null input or no session.
        if (gpsDataCache == null) return 0;
        if (mSession != null) {
            return mSession.getGpsDataCacheDao().insertOrReplace(gpsDataCache);
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * 批量插入数据到定位数据库
     */
    public void insertBatchGpsData(List<GpsDataCache> gpsDataCacheList) {
        // Same all-or-nothing transactional replace as the other batch writers.
        if (gpsDataCacheList == null || gpsDataCacheList.isEmpty()) return;
        if (mSession != null) {
            GpsDataCacheDao gpsCacheDao = mSession.getGpsDataCacheDao();
            gpsCacheDao.insertOrReplaceInTx(gpsDataCacheList);
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }


    /**
     * 数据插入间歇运动数据库
     */
    public long insertMultiData(MultiDataCache cache) {
        // Returns the row id from insertOrReplace, or 0 for null input or no session.
        if (cache == null) return 0;
        if (mSession != null) {
            return mSession.getMultiDataCacheDao().insertOrReplace(cache);
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * 批量插入数据到间歇运动数据库
     */
    public void insertBatchMultiData(List<MultiDataCache> multiDataCacheList) {
        // Same all-or-nothing transactional replace as the other batch writers.
        if (multiDataCacheList == null || multiDataCacheList.isEmpty()) return;
        if (mSession != null) {
            MultiDataCacheDao multiCacheDao = mSession.getMultiDataCacheDao();
            multiCacheDao.insertOrReplaceInTx(multiDataCacheList);
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }


    /**
     * 数据插入步频数据库
     */
    public long insertFreqData(StepFreqDataCache cache) {
        // Returns the row id from insertOrReplace, or 0 for null input or no session.
        if (cache == null) return 0;
        if (mSession != null) {
            return mSession.getStepFreqDataCacheDao().insertOrReplace(cache);
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * 批量插入数据到步频数据库
     */
    public void insertBatchFreqData(List<StepFreqDataCache> freqDataCacheList) {
        // Same all-or-nothing transactional replace as the other batch writers.
        if (freqDataCacheList == null || freqDataCacheList.isEmpty()) return;
        if (mSession != null) {
            StepFreqDataCacheDao freqDataCacheDao = mSession.getStepFreqDataCacheDao();
            freqDataCacheDao.insertOrReplaceInTx(freqDataCacheList);
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }


    /**
     * 数据插入配速数据库
     */
    public long insertPaceData(StepPaceDataCache cache) {
        // Returns the row id from insertOrReplace, or 0 for null input or no session.
        if (cache == null) return 0;
        if (mSession != null) {
            return mSession.getStepPaceDataCacheDao().insertOrReplace(cache);
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * 批量插入数据到配速数据库
     */
    public void insertBatchPaceData(List<StepPaceDataCache> paceDataCacheList) {
        // Same all-or-nothing transactional replace as the other batch writers.
        if (paceDataCacheList == null || paceDataCacheList.isEmpty()) return;
        if (mSession != null) {
            StepPaceDataCacheDao cacheDao = mSession.getStepPaceDataCacheDao();
            cacheDao.insertOrReplaceInTx(paceDataCacheList);
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }


    /**
     * 查询单组运动记录
     */
    public SportDataCache querySingleSport(String user, long stamp) {
        // Returns null when there is no session, no stored row, an empty frame list, or no frame
        // belonging to the user.
        if (mSession != null) {
            // unique() expects at most one row for this timestamp and user pattern; greenDAO
            // throws if the substring match finds more than one.
            SportDataCache
                    cache = mSession.getSportDataCacheDao().queryBuilder().where(SportDataCacheDao.Properties.Time_stamp.eq(stamp),
                    SportDataCacheDao.Properties.UserId.like("%" + user + "%")).unique();

            // The stored row is never modified; a new object is built from it below.
            if (cache != null) {
                List<SportData> dataList = cache.getDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    // The LIKE filter is loose, so frames are narrowed to exact user matches. With
                    // user "u7", frames for "U7" are kept and frames for "xu7y" are dropped.
                    List<SportData> targetDataList = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        //筛选userid
                        if (user.equalsIgnoreCase(dataList.get(i).getUserId())) {
                            // Frame order from the stored row is preserved.
                            targetDataList.add(dataList.get(i));
                        }
                    }
                    // If no frame belongs to the user, the method returns null rather than an
                    // empty record.
                    if (!targetDataList.isEmpty()) {
                        // The returned record carries the caller's user string, the stored
                        // timestamp and sync flag, and only the filtered frames.
                        SportDataCache target = new SportDataCache();
                        target.setUserId(user);
                        target.setTime_stamp(cache.getTime_stamp());
                        target.setDataList(targetDataList);
                        // The sync flag is copied from the whole stored row, not recomputed from
                        // the filtered frames.
                        target.setSync(cache.isSync());
                        return target;
                    }
                }
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        // A single null return covers the missing-session case and every no-match case above.
        return null;
    }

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
    /*
     * Shared by every instance and read by every method; when it is null, each method logs an
     * error and returns null instead of querying.
     */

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
                // As in the other batch queries, the copy keeps the container's own timestamp.
                cache.setTime_stamp(sleep.getTime_stamp());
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

    /*
     * Reads cached health and activity records from a greenDAO database through one static DaoSession
     * that every method shares: sleep scores, shared heart rate and oxygen, resting heart rate,
     * weight, blood oxygen, blood pressure, GPS tracks and multi-sport sessions. Simple lookups go
     * straight to a QueryBuilder by timestamp and user column. Blood oxygen, blood pressure and sleep
     * score rows hold nested per-user entry lists, so for those the SQL query only narrows the rows. A
     * second pass in memory keeps only the nested entries of the wanted user or device and wraps them
     * in new cache objects. Each method returns null when the session is absent.
     */
    /*
     * Has no instance fields, so every instance reads the same static session and behaves the same.
     */
    /*
     * Log tag for the messages written when a query is attempted without a session.
     */
    /*
     * Shared by all methods and all instances; while it is null every query returns null, and most
     * methods also log an error.
     */

    /**
     * 批量查询共享心率
     *
     * @param timeLst .
     * @return .
     */
    public List<SharedHeartCache> batchQuerySharedHeart(List<Long> timeLst) {
        // Matches rows whose Time_stamp is one of the given values, with no user condition;
        // without a session it returns null without logging.
        if (mSession != null) {
            return mSession.getSharedHeartCacheDao().queryBuilder()
                    .where(SharedHeartCacheDao.Properties.Time_stamp.in(timeLst)).list();
        }
        return null;
    }

    /**
     * 批量获取睡眠分数
     *
     * @param usrId
     * @param timeLst .
     * @param snNo    .
     * @return .
     */
    public List<SleepScoreCache> batchQuerySleepScore(String usrId, List<Long> timeLst, String snNo) {
        //根据时间戳批量查询出数据
        if (mSession != null) {
            // A single SQL query by timestamp only; the user and device IDs are checked afterwards
            // on each row's nested ScoreData list.
            List<SleepScoreCache> tmpLst = mSession.getSleepScoreCacheDao().queryBuilder().where(SleepScoreCacheDao.Properties.TimeStamp.in(timeLst)).list();
            // With neither filter given, the raw query result goes back as is, which can be an
            // empty list, whereas the filtered path below returns null when nothing matches.
            if (TextUtils.isEmpty(usrId) && TextUtils.isEmpty(snNo)) {
                return tmpLst;
            }

            // Returns null for an empty result, so callers must check for null and not only for an
            // empty list.
            if (null == tmpLst || tmpLst.isEmpty()) {
                return null;
            }

            List<SleepScoreCache> retLst = new ArrayList<>();
            for (int i = 0, num = tmpLst.size(); i < num; i++) {
                SleepScoreCache lstTmp = tmpLst.get(i);
                if (null == lstTmp) {
                    continue;
                }
                List<ScoreData> scoreLst = lstTmp.getScoreDataList();
                if (scoreLst == null || scoreLst.isEmpty()) {
                    continue;
                }

                // A new object is built instead of trimming the loaded row; it receives only the
                // timestamp, sync flag and user ID, and any other field keeps its default.
                SleepScoreCache sleepScoreCache = new SleepScoreCache();
                sleepScoreCache.setTimeStamp(lstTmp.getTimeStamp());
                sleepScoreCache.setIsSync(lstTmp.getIsSync());
                sleepScoreCache.setUserId(lstTmp.getUserId());
                List<ScoreData> scoreListTmp = new ArrayList<>();

                // Comparison ignores case. For example, with entries (userId "A", sn "X"), ("a",
                // "Y") and ("B", "X"), usrId "a" with snNo "x" keeps only the first, and usrId "a"
                // with an empty snNo keeps the first two.
                for (int k = 0; k < scoreLst.size(); k++) {
                    String currentId = scoreLst.get(k).getUserId();
                    String currentSnNo = scoreLst.get(k).getSnNo();
                    if (!TextUtils.isEmpty(usrId)) {
                        if (!TextUtils.isEmpty(snNo)) {
                            if (usrId.equalsIgnoreCase(currentId) && snNo.equalsIgnoreCase(currentSnNo)) {
                                scoreListTmp.add(scoreLst.get(k));
                            }
                        } else {
                            if (usrId.equalsIgnoreCase(currentId)) {
                                scoreListTmp.add(scoreLst.get(k));
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(snNo)) {
                            if (snNo.equalsIgnoreCase(currentSnNo)) {
                                scoreListTmp.add(scoreLst.get(k));
                            }
                        }
                    }
                }

                // A row whose nested list has no matching entry is left out of the result
                // entirely.
                if (!scoreListTmp.isEmpty()) {
                    sleepScoreCache.setScoreDataList(scoreListTmp);
                    retLst.add(sleepScoreCache);
                }
            }

            // Returns null, not an empty list, when no row kept any entry.
            if (!retLst.isEmpty()) {
                return retLst;
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 查询对应用户全部静息心率
     */
    public List<RestingRateCache> queryAllResting(String usrId) {
        // Exact match on UserId, sorted ascending by Time_stamp so the oldest record comes first.
        if (mSession != null) {
            return mSession.getRestingRateCacheDao().queryBuilder()
                    .where(RestingRateCacheDao.Properties.UserId.eq(usrId))
                    .orderAsc(RestingRateCacheDao.Properties.Time_stamp).list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 查询某一条静息心率
     *
     * @param usrId     .
     * @param timeStamp .
     * @return .
     */
    public RestingRateCache querySingleResting(String usrId, long timeStamp) {
        if (mSession != null) {
            // Both conditions are ANDed; greenDAO's unique() gives null when nothing matches and
            // throws when more than one row matches, so user and timestamp together must pick out
            // one row.
            return mSession.getRestingRateCacheDao().queryBuilder()
                    .where(RestingRateCacheDao.Properties.Time_stamp.eq(timeStamp)
                            , RestingRateCacheDao.Properties.UserId.eq(usrId)).unique();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 批量查询静息心率时间戳
     *
     * @param usrId   .
     * @param timeLst .
     * @return .
     */
    public List<RestingRateCache> batchQueryResting(String usrId, List<Long> timeLst) {
        if (mSession != null) {
            // Rows must match one of the timestamps and the user; order follows the database,
            // since no sort is given.
            return mSession.getRestingRateCacheDao().queryBuilder()
                    .where(RestingRateCacheDao.Properties.Time_stamp.in(timeLst)
                            , RestingRateCacheDao.Properties.UserId.eq(usrId)).list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 查询指定用户所有体重
     *
     * @param usrId .
     * @return .
     */
    public List<WeightDataCache> queryAllWeight(String usrId) {
        if (mSession != null) {
            // Exact user match, sorted ascending by DayStampTime.
            return mSession.getWeightDataCacheDao().queryBuilder()
                    .where(WeightDataCacheDao.Properties.UserId.eq(usrId))
                    .orderAsc(WeightDataCacheDao.Properties.DayStampTime).list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 查询单个体重数据
     *
     * @param timeStamp .
     * @return .
     */
    public WeightDataCache querySingleWeight(String usrId, long timeStamp) {
        if (mSession != null) {
            // timeStamp must equal the stored DayStampTime exactly; unique() throws if that user
            // has two rows with the same value.
            return mSession.getWeightDataCacheDao().queryBuilder()
                    .where(WeightDataCacheDao.Properties.DayStampTime.eq(timeStamp),
                            WeightDataCacheDao.Properties.UserId.eq(usrId)).unique();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 批量查询体重
     *
     * @param timeLst .
     * @return .
     */
    public List<WeightDataCache> batchQueryWeight(String usrId, List<Long> timeLst) {
        if (mSession != null) {
            // Same conditions as querySingleWeight, but with a list of day stamps and a list
            // result.
            return mSession.getWeightDataCacheDao().queryBuilder()
                    .where(WeightDataCacheDao.Properties.DayStampTime.in(timeLst),
                            WeightDataCacheDao.Properties.UserId.eq(usrId)).list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 多重检测-查询所有血氧
     *
     * @return
     */
    public List<BloodOxygenCache> queryAllOxygen(String usrId) {
        if (mSession != null) {
            // The LIKE pattern "%" + usrId + "%" is only a coarse substring filter: usrId "12"
            // also returns rows whose UserId contains "123". SQLite LIKE also ignores ASCII case
            // by default. The exact per-entry check below removes data of other users.
            List<BloodOxygenCache> tmpLst = mSession.getBloodOxygenCacheDao().queryBuilder()
                    .where(BloodOxygenCacheDao.Properties.UserId.like("%" + usrId + "%"))
                    .orderAsc(BloodOxygenCacheDao.Properties.Time_stamp).list();
            if (null == tmpLst || tmpLst.isEmpty()) {
                return null;
            }
            List<BloodOxygenCache> bloodOxygenCacheList = new ArrayList<>();
            for (BloodOxygenCache bloodOxygenCache : tmpLst) {
                if (bloodOxygenCache == null) continue;
                // Rows with no nested blood data are skipped before any filtering.
                List<BloodData> bloodDataList = bloodOxygenCache.getBloodDataList();
                if (bloodDataList == null || bloodDataList.isEmpty()) {
                    continue;
                }
                List<BloodData> listTmp = new ArrayList<>();

                for (int j = 0; j < bloodDataList.size(); j++) {
                    String currentId = bloodDataList.get(j).getUserId();
                    // usrId must be non-null, because equalsIgnoreCase is called on it; the
                    // comparison ignores case.
                    if (usrId.equalsIgnoreCase(currentId)) {
                        listTmp.add(bloodDataList.get(j));
                    }
                }
                if (!listTmp.isEmpty()) {
                    // The wrapper's UserId is set to the caller's usrId, not copied from the row,
                    // and it carries only matching entries.
                    BloodOxygenCache retLst = new BloodOxygenCache();
                    retLst.setUserId(usrId);
                    retLst.setBloodDataList(listTmp);
                    retLst.setSync(bloodOxygenCache.isSync());
                    retLst.setTime_stamp(bloodOxygenCache.getTime_stamp());
                    bloodOxygenCacheList.add(retLst);
                }
            }
            // Returns null, not an empty list, if no row had an entry for this user.
            if (!bloodOxygenCacheList.isEmpty()) {
                return bloodOxygenCacheList;
            }

        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 多重检测-查询单个血氧
     *
     * @return
     */
    public BloodOxygenCache querySingleOxygen(String usrId, long time_stamp) {
        if (mSession != null) {
            // The substring LIKE can match rows of several users that share a timestamp, and
            // unique() throws if more than one row matches.
            BloodOxygenCache bloodOxygenCache = mSession.getBloodOxygenCacheDao().queryBuilder()
                    .where(BloodOxygenCacheDao.Properties.Time_stamp.eq(time_stamp),
                            BloodOxygenCacheDao.Properties.UserId.like("%" + usrId + "%"))
                    .unique();
            // No row, no nested data, or no entry for this exact user each give null.
            if (bloodOxygenCache == null) return null;
            List<BloodData> bloodDataList = bloodOxygenCache.getBloodDataList();
            if (bloodDataList == null || bloodDataList.isEmpty()) {
                return null;
            }
            List<BloodData> listTmp = new ArrayList<>();
            for (int i = 0; i < bloodDataList.size(); i++) {
                String currentId = bloodDataList.get(i).getUserId();
                if (usrId.equalsIgnoreCase(currentId)) {
                    listTmp.add(bloodDataList.get(i));
                }
            }
            if (!listTmp.isEmpty()) {
                // Returns a new object holding only this user's entries, along with the row's sync
                // flag and timestamp.
                BloodOxygenCache retLst = new BloodOxygenCache();
                retLst.setUserId(usrId);
                retLst.setBloodDataList(listTmp);
                retLst.setSync(bloodOxygenCache.isSync());
                retLst.setTime_stamp(bloodOxygenCache.getTime_stamp());
                return retLst;
            }

        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 多重检测-批量查询血氧
     *
     * @return
     */
    public List<BloodOxygenCache> batchQueryOxygen(String usrId, List<Long> timeLst, String snNo) {
        if (mSession != null) {
            // Only the timestamps narrow the SQL query; the user and device filters are applied to
            // the nested BloodData entries afterwards, as in batchQuerySleepScore.
            List<BloodOxygenCache> tmpLst = mSession.getBloodOxygenCacheDao().queryBuilder()
                    .where(BloodOxygenCacheDao.Properties.Time_stamp.in(timeLst)).list();
            // With both filters empty, the unfiltered result comes back, possibly as an empty
            // list.
            if (TextUtils.isEmpty(usrId) && TextUtils.isEmpty(snNo)) {
                return tmpLst;
            }

            if (null == tmpLst || tmpLst.isEmpty()) {
                return null;
            }

            List<BloodOxygenCache> retLst = new ArrayList<>();
            for (BloodOxygenCache bloodOxygenCache : tmpLst) {
                if (bloodOxygenCache == null) continue;
                List<BloodData> bloodDataList = bloodOxygenCache.getBloodDataList();
                if (bloodDataList == null || bloodDataList.isEmpty()) {
                    continue;
                }
                List<BloodData> listTmp = new ArrayList<>();

                for (int i = 0; i < bloodDataList.size(); i++) {
                    String currentId = bloodDataList.get(i).getUserId();
                    String currentSnNo = bloodDataList.get(i).getSnNo();
                    // Three cases: with user and device both given, both must match; with only the
                    // user, the user ID alone; with only the device, snNo alone. All comparisons
                    // ignore case.
                    if (!TextUtils.isEmpty(usrId)) {
                        if (!TextUtils.isEmpty(snNo)) {
                            if (usrId.equalsIgnoreCase(currentId) && snNo.equalsIgnoreCase(currentSnNo)) {
                                listTmp.add(bloodDataList.get(i));
                            }
                        } else {
                            if (usrId.equalsIgnoreCase(currentId)) {
                                listTmp.add(bloodDataList.get(i));
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(snNo)) {
                            if (snNo.equalsIgnoreCase(currentSnNo)) {
                                listTmp.add(bloodDataList.get(i));
                            }
                        }
                    }
                }
                if (!listTmp.isEmpty()) {
                    BloodOxygenCache bloodOxygenTmp = new BloodOxygenCache();
                    bloodOxygenTmp.setBloodDataList(listTmp);
                    bloodOxygenTmp.setSync(bloodOxygenCache.isSync());
                    // Keeps the row's own UserId, whereas queryAllOxygen and querySingleOxygen
                    // write the caller's usrId into the wrapper.
                    bloodOxygenTmp.setUserId(bloodOxygenCache.getUserId());
                    bloodOxygenTmp.setTime_stamp(bloodOxygenCache.getTime_stamp());
                    retLst.add(bloodOxygenTmp);
                }
            }
            // Returns null when every row was filtered out.
            if (!retLst.isEmpty()) {
                return retLst;
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 批量查询血氧时间戳
     *
     * @param timeLst .
     * @return .
     */
    public List<SharedOxygenCache> batchQuerySharedOxygen(List<Long> timeLst) {
        if (mSession != null) {
            // Timestamp-only match on the shared oxygen table, with no user condition and no log
            // when the session is missing.
            return mSession.getSharedOxygenCacheDao().queryBuilder()
                    .where(SharedOxygenCacheDao.Properties.Time_stamp.in(timeLst)).list();
        }
        return null;
    }

    /**
     * 多重检测-查询所有血压
     *
     * @return
     */
    public List<PressDataCache> queryAllPressure(String usrId) {
        if (mSession != null) {
            // Same two-stage filtering as queryAllOxygen: substring LIKE on the row UserId,
            // ascending by Time_stamp, then an exact per-entry match that ignores case.
            List<PressDataCache> tmpLst = mSession.getPressDataCacheDao().queryBuilder()
                    .where(PressDataCacheDao.Properties.UserId.like("%" + usrId + "%"))
                    .orderAsc(PressDataCacheDao.Properties.Time_stamp).list();
            if (null == tmpLst || tmpLst.isEmpty()) {
                return null;
            }
            List<PressDataCache> retList = new ArrayList<>();
            for (PressDataCache pressDataCache : tmpLst) {
                if (pressDataCache == null) continue;
                List<PressData> listData = pressDataCache.getDataList();
                if (listData == null || listData.isEmpty()) {
                    continue;
                }
                List<PressData> listTmp = new ArrayList<>();

                for (int i = 0; i < listData.size(); i++) {
                    String currentId = listData.get(i).getUserId();
                    // usrId must be non-null here, because it is dereferenced for each entry.
                    if (usrId.equalsIgnoreCase(currentId)) {
                        listTmp.add(listData.get(i));
                    }
                }
                if (!listTmp.isEmpty()) {
                    // The wrapper takes the sync flag and timestamp from the row and the UserId
                    // from the caller's usrId.
                    PressDataCache tmpCache = new PressDataCache();
                    tmpCache.setIsSync(pressDataCache.getIsSync());
                    tmpCache.setDataList(listTmp);
                    tmpCache.setTime_stamp(pressDataCache.getTime_stamp());
                    tmpCache.setUserId(usrId);
                    retList.add(tmpCache);
                }

            }
            // Returns null, not an empty list, when no entry belongs to the user.
            if (!retList.isEmpty()) {
                return retList;
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 多重检测-查询某一条血压
     *
     * @return
     */
    public PressDataCache querySinglePressure(String usrId, long time_stamp) {
        if (mSession != null) {
            // AND of an exact timestamp and a substring user match; unique() throws if more than
            // one row fits both.
            PressDataCache pressDataCache = mSession.getPressDataCacheDao().queryBuilder()
                    .where(PressDataCacheDao.Properties.Time_stamp.eq(time_stamp),
                            PressDataCacheDao.Properties.UserId.like("%" + usrId + "%"))
                    .unique();

            // No row, an empty data list, or no entry for this user each give null.
            if (pressDataCache == null) return null;
            List<PressData> listData = pressDataCache.getDataList();
            if (listData == null || listData.isEmpty()) {
                return null;
            }

            List<PressData> listTmp = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++) {
                String currentId = listData.get(i).getUserId();
                if (usrId.equalsIgnoreCase(currentId)) {
                    listTmp.add(listData.get(i));
                }
            }

            if (!listTmp.isEmpty()) {
                // Returns a new object with only the matching entries; the loaded row is left
                // unchanged.
                PressDataCache retCache = new PressDataCache();
                retCache.setIsSync(pressDataCache.getIsSync());
                retCache.setDataList(listTmp);
                retCache.setTime_stamp(pressDataCache.getTime_stamp());
                retCache.setUserId(usrId);
                return retCache;
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }


    /**
     * 多重检测-批量查询血压
     *
     * @return
     */
    public List<PressDataCache> batchQueryPressure(String usrId, List<Long> timeLst, String snNo) {
        if (mSession != null) {
            // Only the timestamps narrow the query; the user and device IDs are checked on each
            // row's PressData entries.
            List<PressDataCache> tmpLst = mSession.getPressDataCacheDao().queryBuilder()
                    .where(PressDataCacheDao.Properties.Time_stamp.in(timeLst)).list();

            // With both filters empty, the raw list comes back unfiltered, even when it is empty.
            if (TextUtils.isEmpty(usrId) && TextUtils.isEmpty(snNo)) {
                return tmpLst;
            }

            if (null == tmpLst || tmpLst.isEmpty()) {
                return null;
            }

            List<PressDataCache> retList = new ArrayList<>();
            for (PressDataCache pressDataCache : tmpLst) {
                if (pressDataCache == null) continue;
                List<PressData> listData = pressDataCache.getDataList();
                if (listData == null || listData.isEmpty()) {
                    continue;
                }
                List<PressData> listTmp = new ArrayList<>();

                for (int i = 0; i < listData.size(); i++) {
                    String currentId = listData.get(i).getUserId();
                    String currentSnNo = listData.get(i).getSnNo();
                    // Same three-way rule as batchQueryOxygen: both IDs must match when both are
                    // given, otherwise the one that is given, ignoring case.
                    if (!TextUtils.isEmpty(usrId)) {
                        if (!TextUtils.isEmpty(snNo)) {
                            if (usrId.equalsIgnoreCase(currentId) && snNo.equalsIgnoreCase(currentSnNo)) {
                                listTmp.add(listData.get(i));
                            }
                        } else {
                            if (usrId.equalsIgnoreCase(currentId)) {
                                listTmp.add(listData.get(i));
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(snNo)) {
                            if (snNo.equalsIgnoreCase(currentSnNo)) {
                                listTmp.add(listData.get(i));
                            }
                        }
                    }
                }

                if (!listTmp.isEmpty()) {
                    PressDataCache tmpCahce = new PressDataCache();
                    tmpCahce.setSync(pressDataCache.isSync());
                    tmpCahce.setDataList(listTmp);
                    // The wrapper keeps the row's UserId rather than the caller's usrId.
                    tmpCahce.setUserId(pressDataCache.getUserId());
                    tmpCahce.setTime_stamp(pressDataCache.getTime_stamp());
                    retList.add(tmpCahce);
                }
            }
            // Returns null when no row kept an entry.
            if (!retList.isEmpty()) {
                return retList;
            }
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }


    /**
     * 查询指定用户所有定位
     *
     * @param usrId .
     * @return .
     */
    public List<GpsDataCache> queryAllGps(String usrId) {
        if (mSession != null) {
            // Exact UserId match, ascending by Start_time.
            return mSession.getGpsDataCacheDao().queryBuilder()
                    .where(GpsDataCacheDao.Properties.UserId.eq(usrId))
                    .orderAsc(GpsDataCacheDao.Properties.Start_time).list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 查询单个定位数据
     *
     * @param timeStamp .
     * @return .
     */
    public GpsDataCache querySingleGps(String usrId, long timeStamp) {
        if (mSession != null) {
            // Start_time must equal timeStamp exactly; unique() throws if the user has two rows
            // with that start time.
            return mSession.getGpsDataCacheDao().queryBuilder()
                    .where(GpsDataCacheDao.Properties.Start_time.eq(timeStamp),
                            GpsDataCacheDao.Properties.UserId.eq(usrId)).unique();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 批量查询定位
     *
     * @param timeLst .
     * @return .
     */
    public List<GpsDataCache> batchQueryGps(String usrId, List<Long> timeLst) {
        if (mSession != null) {
            // Matches rows whose Start_time is in the list, with no user condition in the query.
            return mSession.getGpsDataCacheDao().queryBuilder()
                    .where(GpsDataCacheDao.Properties.Start_time.in(timeLst)).list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }


    /**
     * 查询指定用户所有多运动
     *
     * @param usrId .
     * @return .
     */
    public List<MultiDataCache> queryAllMulti(String usrId) {
        if (mSession != null) {
            // LIKE without wildcards acts as a whole-value match. Under SQLite it ignores ASCII
            // case, and a "%" or "_" inside usrId would act as a wildcard. Results come newest
            // first, sorted descending by Begin_time_stamp.
            return mSession.getMultiDataCacheDao().queryBuilder()
                    .where(MultiDataCacheDao.Properties.UserId.like(usrId))
                    .orderDesc(MultiDataCacheDao.Properties.Begin_time_stamp).list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 查询单个多运动数据
     *
     * @param timeStamp .
     * @return .
     */
    public MultiDataCache querySingleMulti(String usrId, long timeStamp) {
        if (mSession != null) {
            // Exact match on Begin_time_stamp and UserId; unique() throws if more than one row
            // matches.
            return mSession.getMultiDataCacheDao().queryBuilder()
                    .where(MultiDataCacheDao.Properties.Begin_time_stamp.eq(timeStamp),
                            MultiDataCacheDao.Properties.UserId.eq(usrId)).unique();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 批量查询多运动
     *
     * @param timeLst .
     * @return .
     */
    public List<MultiDataCache> batchQueryMulti(String usrId, List<Long> timeLst) {
        if (mSession != null) {
            // Both conditions are ANDed: a Begin_time_stamp from the list and the exact user.
            return mSession.getMultiDataCacheDao().queryBuilder()
                    .where(MultiDataCacheDao.Properties.Begin_time_stamp.in(timeLst),
                            MultiDataCacheDao.Properties.UserId.eq(usrId)).list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /*
     * Reads cached activity and health records from a greenDAO database through one shared static
     * DaoSession. Every method checks that session first. When it is null, the method logs an error
     * and returns null, so callers can get null for a missing session and, in several methods, for no
     * data. Window queries keep rows whose time columns lie inclusively between start_time and
     * end_time, sorted ascending; the multi query instead sorts descending and keeps only the first
     * row. The sport, sleep, heart, oxygen and pressure queries match users by SQL LIKE substring,
     * then filter each row's nested entries by exact, case-insensitive id into new containers.
     */
    /*
     * All queries go through the static mSession, so every instance of this class reads from the same
     * session and none keeps state of its own.
     */
    /*
     * Shared session from which each method gets its DAO; because it is static, one value serves
     * all instances, and while it is null every query logs an error and returns null.
     */

    /**
     * Returns every step-frequency row whose UserId equals userId exactly, sorted by StartTime
     * ascending; greenDAO's list() gives an empty list when nothing matches, so null here only
     * means the session is missing.
     */
    public List<StepFreqDataCache> queryAllFreq(String userId){

        if (mSession != null) {
            QueryBuilder<StepFreqDataCache> builder = mSession.getStepFreqDataCacheDao().queryBuilder();

            return builder.where(StepFreqDataCacheDao.Properties.UserId.eq(userId))
                    .orderAsc(StepFreqDataCacheDao.Properties.StartTime)
                    .list();
        }else{
            // The message says the session does not exist; the null that follows is the same value
            // some other methods return for an empty result.
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }

    /**
     * Looks up the one step-frequency row with exactly this start time and user; greenDAO's
     * unique() returns null when no row matches and throws a DaoException when more than one does,
     * so the pair of StartTime and UserId is expected to identify a single row.
     */
    public StepFreqDataCache querySingleFreq(String userId,long start_time){
        if (mSession!=null) {

            return mSession.getStepFreqDataCacheDao().queryBuilder().where(
                    StepFreqDataCacheDao.Properties.StartTime.eq(start_time),
                    StepFreqDataCacheDao.Properties.UserId.eq(userId))
                    .unique();
        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }
    }

    /**
     * Fetches step-frequency rows whose StartTime is any of the values in start_times, through a
     * SQL IN condition; no ordering is requested, so rows come back in the database's order, not
     * the order of start_times.
     */
    public List<StepFreqDataCache> batchQueryFreq(String userId, List<Long> start_times){
        if (mSession!=null) {

            return mSession.getStepFreqDataCacheDao().queryBuilder().where(
                   StepFreqDataCacheDao.Properties.StartTime.in(start_times))
                    .list();
        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }
    }

    /**
     * Same as queryAllFreq but for step-pace rows: exact UserId match, ascending StartTime, and an
     * empty list when nothing matches.
     */
    public List<StepPaceDataCache> queryAllPace(String userId){

        if (mSession != null) {
            QueryBuilder<StepPaceDataCache> builder = mSession.getStepPaceDataCacheDao().queryBuilder();

            return builder.where(StepPaceDataCacheDao.Properties.UserId.eq(userId))
                    .orderAsc(StepPaceDataCacheDao.Properties.StartTime)
                    .list();
        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }


    /**
     * Pace counterpart of querySingleFreq; unique() yields null for no match and throws if several
     * rows share the start time and user.
     */
    public StepPaceDataCache querySinglePace(String userId,long start_time){
        if (mSession!=null) {

            return mSession.getStepPaceDataCacheDao().queryBuilder().where(
                    StepPaceDataCacheDao.Properties.StartTime.eq(start_time),
                    StepPaceDataCacheDao.Properties.UserId.eq(userId))
                    .unique();
        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }
    }


    /**
     * Pace counterpart of batchQueryFreq: an IN condition on StartTime with no ordering.
     */
    public List<StepPaceDataCache> batchQueryPace(String userId, List<Long> start_times){
        if (mSession!=null) {

            return mSession.getStepPaceDataCacheDao().queryBuilder().where(
                    StepPaceDataCacheDao.Properties.StartTime.in(start_times))
                    .list();
        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }
    }




    /**
     * query Specify Region interval data by userId
     * 根据uid查询指定区间的运动数据
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public List<SportDataCache> queryRegionSport(String user_id,long start_time,long end_time){

        // TextUtils.isEmpty is true for both null and "", so an absent or empty user id returns
        // null before any database access; without this guard the LIKE pattern below would be "%%"
        // and match every stored user.
        if (TextUtils.isEmpty(user_id)||user_id==null)
            return null;

        if (mSession!=null){
            // Both bounds are inclusive: with start_time 1000 and end_time 2000, rows stamped 1000
            // and 2000 are kept and 2001 is not. The UserId test is a substring match, so for user
            // "7" rows stored under "17" or "70" also come back, and the loop below narrows them
            // down.
            QueryBuilder<SportDataCache> builder = mSession.getSportDataCacheDao().queryBuilder().where(SportDataCacheDao.Properties.Time_stamp.ge(start_time),
                    SportDataCacheDao.Properties.Time_stamp.le(end_time),
                    SportDataCacheDao.Properties.UserId.like("%"+user_id+"%")).orderAsc(SportDataCacheDao.Properties.Time_stamp);
            List<SportDataCache> list = builder.list();

            // An empty query result becomes null rather than an empty list, so callers must test
            // for null, not isEmpty.
            if (list==null||list.isEmpty()){
                return null;
            }else{


                List<SportDataCache> mList = new ArrayList<>();
                // Each loaded row is rebuilt as a new SportDataCache holding only this user's
                // entries, instead of the loaded entity being returned.
                for (SportDataCache item:list){

                    if (item!=null){
                        List<SportData> sportDataList = item.getDataList();
                        if (sportDataList!=null&&!sportDataList.isEmpty()){

                            List<SportData> datas = new ArrayList<>();
                            for (int i=0;i<sportDataList.size();i++){

                                // Exact comparison ignoring case: with user_id "ab", entries whose
                                // userId is "AB" are kept, while "xab", which passed the LIKE
                                // filter, is dropped; an entry with a null userId is not equal and
                                // is skipped.
                                if (user_id.equalsIgnoreCase(sportDataList.get(i).getUserId())){
                                    datas.add(sportDataList.get(i));
                                }

                            }

                            // A row whose entries all belong to other users produces no output, so
                            // the result can be shorter than the query list.
                            if (!datas.isEmpty()){
                                SportDataCache data_cache = new SportDataCache();
                                data_cache.setUserId(user_id);
                                data_cache.setDataList(datas);
                                // Only the user id, filtered list, sync flag and time stamp are
                                // copied; any other fields of the loaded row stay at the new
                                // object's defaults.
                                data_cache.setIsSync(item.getIsSync());
                                data_cache.setTime_stamp(item.getTime_stamp());
                                mList.add(data_cache);
                            }
                        }
                    }
                }

                if (!mList.isEmpty()){
                    return mList;
                }



                // Reached when every row was filtered out; this is reported the same way as an
                // empty query, with null.
                return null;
            }

        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }




    /**
     * query Specify Region interval data by userId
     * 根据uid查询指定区间的睡眠数据
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public List<SleepDataCache> queryRegionSleep(String user_id,long start_time,long end_time){

        // Same flow as queryRegionSport for sleep rows: inclusive time window, LIKE substring
        // match on UserId, ascending time order, then exact case-insensitive filtering of each
        // row's SleepData list.
        if (mSession!=null){
            QueryBuilder<SleepDataCache> builder = mSession.getSleepDataCacheDao().queryBuilder().where(SleepDataCacheDao.Properties.Time_stamp.ge(start_time),
                    SleepDataCacheDao.Properties.Time_stamp.le(end_time),
                    SleepDataCacheDao.Properties.UserId.like("%"+user_id+"%"))
                    .orderAsc(SleepDataCacheDao.Properties.Time_stamp);
            List<SleepDataCache> list = builder.list();

            if (list==null|| list.isEmpty()){
                return null;
            }else{


                List<SleepDataCache> mList = new ArrayList<>();

                for (SleepDataCache item:list){
                    if (item!=null){

                        List<SleepData> sleepData = item.getDataList();

                        if (sleepData!=null&&!sleepData.isEmpty()){

                            List<SleepData> mdatas = new ArrayList<>();
                            for (int i=0;i<sleepData.size();i++){
                                // An entry is kept only when its own userId equals user_id
                                // ignoring case, which undoes the looser LIKE match where "5"
                                // would also select rows stored for "15".
                                if (user_id.equalsIgnoreCase(sleepData.get(i).getUserId()))
                                    mdatas.add(sleepData.get(i));
                            }

                            if (!mdatas.isEmpty()){

                                // The new container takes the loaded row's sync flag (via
                                // isSync/setSync) and time stamp, with user_id as its UserId, so
                                // every returned row names the queried user exactly.
                                SleepDataCache sleep = new SleepDataCache();
                                sleep.setDataList(mdatas);
                                sleep.setSync(item.isSync());
                                sleep.setUserId(user_id);
                                sleep.setTime_stamp(item.getTime_stamp());
                                mList.add(sleep);
                            }

                        }
                    }
                }

                if (!mList.isEmpty()){
                    return mList;
                }

                // Null here means rows existed in the window but none had entries for this exact
                // user.
                return null;
            }

        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }

    /**
     * query Specify Region interval data by userId
     * 根据uid查询指定区间的心率数据
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public List<HeartDataCache> queryRegionHeart(String user_id,long start_time,long end_time){

        // Heart-rate version of the filtered window query; unlike the other filtered queries, it
        // logs the user id when the database returns no rows.
        if (mSession!=null){
            QueryBuilder<HeartDataCache> builder = mSession.getHeartDataCacheDao().queryBuilder().where(HeartDataCacheDao.Properties.Time_stamp.ge(start_time),
                    HeartDataCacheDao.Properties.Time_stamp.le(end_time),
                    HeartDataCacheDao.Properties.UserId.like("%"+user_id+"%"))
                    .orderAsc(HeartDataCacheDao.Properties.Time_stamp);
            List<HeartDataCache> list = builder.list();
            if (list==null||list.isEmpty()){

                // The message says no heart-rate data was found for the user id; it is logged only
                // when the query itself is empty, not when later filtering removes every entry.
                Log.e(TAG, "通过UID未查询到相应的心率数据:"+user_id );
                return null;
            }else{

                List<HeartDataCache> mList = new ArrayList<>();
                for (HeartDataCache item:list){

                    if (item!=null){

                        // The container gets the row's sync flag and time stamp before filtering
                        // and is added to the result only if some entries survive; its UserId is
                        // not set.
                        HeartDataCache cache = new HeartDataCache();
                        cache.setIsSync(item.getIsSync());
                        cache.setTime_stamp(item.getTime_stamp());
                        List<HeartData> mDatas = item.getDataList();
                        if (mDatas!=null&&!mDatas.isEmpty()){

                            List<HeartData> datas = new ArrayList<>();

                            for (int i=0;i<mDatas.size();i++){

                                if (user_id.equalsIgnoreCase(mDatas.get(i).getUserId())){

                                    datas.add(mDatas.get(i));
                                }

                            }

                            // Rows with no entry for this exact user are dropped, so a window
                            // holding only other users' data ends in the null return below.
                            if (!datas.isEmpty()){

                                cache.setDataList(datas);
                                mList.add(cache);
                            }

                        }

                    }
                }


                if (!mList.isEmpty()){
                    return mList;
                }

                return null;
            }

        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }


    /**
     * Behaves like the other queryRegionHeart overload, but takes the window first and the user
     * last and does not log when no rows are found; the compiler picks the overload from the order
     * of the String and long arguments at the call site.
     */
    public List<HeartDataCache> queryRegionHeart(long start_time,long end_time,String user_id){

        if (mSession!=null){

            QueryBuilder<HeartDataCache> builder = mSession.getHeartDataCacheDao().queryBuilder().where(HeartDataCacheDao.Properties.Time_stamp.ge(start_time),
                    HeartDataCacheDao.Properties.Time_stamp.le(end_time),
                    HeartDataCacheDao.Properties.UserId.like("%"+user_id+"%"))
                    .orderAsc(HeartDataCacheDao.Properties.Time_stamp);

            List<HeartDataCache> list = builder.list();
            // Empty results return null here without any log entry.
            if (list==null||list.isEmpty()){

                return null;

            }else{

                List<HeartDataCache> mList = new ArrayList<>();
                for (HeartDataCache item:list){

                    if (item!=null){

                        // As in the first overload, the copy carries only the sync flag, the time
                        // stamp and, once filled, the filtered list.
                        HeartDataCache cache = new HeartDataCache();
                        cache.setIsSync(item.getIsSync());
                        cache.setTime_stamp(item.getTime_stamp());
                        List<HeartData> mDatas = item.getDataList();
                        if (mDatas!=null&&!mDatas.isEmpty()){

                            List<HeartData> datas = new ArrayList<>();

                            for (int i=0;i<mDatas.size();i++){

                                if (user_id.equalsIgnoreCase(mDatas.get(i).getUserId())){

                                    datas.add(mDatas.get(i));
                                }

                            }

                            if (!datas.isEmpty()){

                                cache.setDataList(datas);
                                mList.add(cache);
                            }

                        }

                    }
                }

                if (!mList.isEmpty()){
                    return mList;
                }

                return null;
            }


        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }


    /**
     * query Specify Region interval data by userId
     * 根据uid查询指定区间的静息率
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public List<RestingRateCache> queryRegionResting(String user_id,long start_time,long end_time){

        // Resting-rate rows are matched by exact UserId rather than a LIKE pattern, with no nested
        // filtering, so the loaded rows are returned as they are, ascending by Time_stamp.
        if (mSession!=null){
            QueryBuilder<RestingRateCache> builder = mSession.getRestingRateCacheDao().queryBuilder().where(RestingRateCacheDao.Properties.Time_stamp.ge(start_time),
                    RestingRateCacheDao.Properties.Time_stamp.le(end_time),
                    RestingRateCacheDao.Properties.UserId.eq(user_id)).orderAsc(RestingRateCacheDao.Properties.Time_stamp);
            List<RestingRateCache> list = builder.list();
            // list() gives an empty list when nothing matches, so, unlike the filtered queries,
            // this method returns null only when the session is missing.
            return list;

        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }

    /**
     * query Specify Region interval data by userId
     * 根据uid查询指定区间的体重数据
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public List<WeightDataCache> queryRegionWeight(String user_id,long start_time,long end_time){

        // Weight rows are windowed on DayStampTime rather than Time_stamp, inclusive at both ends,
        // with an exact UserId match and ascending order; the rows are returned unchanged, or as
        // an empty list when none match.
        if (mSession!=null){
            QueryBuilder<WeightDataCache> builder = mSession.getWeightDataCacheDao().queryBuilder().where(WeightDataCacheDao.Properties.DayStampTime.ge(start_time),
                    WeightDataCacheDao.Properties.DayStampTime.le(end_time),
                    WeightDataCacheDao.Properties.UserId.eq(user_id))
                    .orderAsc(WeightDataCacheDao.Properties.DayStampTime);
            List<WeightDataCache> list = builder.list();
            return list;

        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }


    /**
     * query Specify Region interval data by userId
     * 根据uid查询指定区间的血氧数据
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public List<BloodOxygenCache> queryRegionOxygen(String user_id,long start_time,long end_time){


        // Blood-oxygen version of the filtered window query; its nested entries are read through
        // getBloodDataList rather than getDataList.
        if (mSession!=null){

            QueryBuilder<BloodOxygenCache> builder = mSession.getBloodOxygenCacheDao().queryBuilder().where(BloodOxygenCacheDao.Properties.Time_stamp.ge(start_time),
                    BloodOxygenCacheDao.Properties.Time_stamp.le(end_time),
                    BloodOxygenCacheDao.Properties.UserId.like("%"+user_id+"%"))
                    .orderAsc(BloodOxygenCacheDao.Properties.Time_stamp);
            List<BloodOxygenCache> list = builder.list();

            if (list==null||list.isEmpty()){

                return null;
            }else{

                List<BloodOxygenCache> mList = new ArrayList<>();

                for (BloodOxygenCache item:list){

                    if (item!=null){
                        List<BloodData> blood_list = item.getBloodDataList();

                        if (blood_list!=null&&!blood_list.isEmpty()){

                            List<BloodData> mblood_list = new ArrayList<>();
                            for (int i=0;i<blood_list.size();i++){
                                // Keeps only entries whose userId equals user_id ignoring case;
                                // with user_id "12", a row stored for "123" passes the LIKE
                                // filter, but its entries fail here.
                                if (user_id.equalsIgnoreCase(blood_list.get(i).getUserId())){
                                    mblood_list.add(blood_list.get(i));
                                }
                            }
                            if (!mblood_list.isEmpty()){

                                // The returned container takes user_id, the filtered list, and the
                                // loaded row's sync flag and time stamp.
                                BloodOxygenCache cache = new BloodOxygenCache();
                                cache.setUserId(user_id);
                                cache.setBloodDataList(mblood_list);
                                cache.setSync(item.isSync());
                                cache.setTime_stamp(item.getTime_stamp());
                                mList.add(cache);
                            }

                        }
                    }
                }

                // Null when no row kept any entry for this user, the same as an empty query.
                if (!mList.isEmpty()){
                    return mList;
                }

                return null;
            }

        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }


    /**
     * query Specify Region interval data by userId
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public List<PressDataCache> queryRegionPressure(String user_id,long start_time,long end_time){


        // Pressure version of the filtered window query: inclusive Time_stamp window, LIKE
        // substring match on UserId, ascending order, then exact case-insensitive filtering of the
        // PressData entries.
        if (mSession!=null){

            QueryBuilder<PressDataCache> builder = mSession.getPressDataCacheDao().queryBuilder().where(PressDataCacheDao.Properties.Time_stamp.ge(start_time),
                    PressDataCacheDao.Properties.Time_stamp.le(end_time),
                    PressDataCacheDao.Properties.UserId.like("%"+user_id+"%")).orderAsc(PressDataCacheDao.Properties.Time_stamp);

            List<PressDataCache> list = builder.list();

            if (list==null||list.isEmpty()){
                return null;
            }else{

                List<PressDataCache> mList = new ArrayList<>();
                for (PressDataCache item:list){

                    if (item!=null){

                        List<PressData> datas = item.getDataList();

                        if (datas!=null&&!datas.isEmpty()){

                            List<PressData> mDatas = new ArrayList<>();
                            for (int i=0;i<datas.size();i++){

                                if (user_id.equalsIgnoreCase(datas.get(i).getUserId()))
                                    mDatas.add(datas.get(i));
                            }

                            if (!mDatas.isEmpty()){

                                // Copies the sync flag, time stamp and user_id onto a new
                                // container that holds only the matching entries.
                                PressDataCache cache = new PressDataCache();
                                cache.setIsSync(item.getIsSync());
                                cache.setDataList(mDatas);
                                cache.setTime_stamp(item.getTime_stamp());
                                cache.setUserId(user_id);
                                mList.add(cache);
                            }
                        }

                    }
                }

                if (!mList.isEmpty()){
                    return mList;
                }

                return null;
            }

        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }


    /**
     * query Specify Region interval data by userId
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public List<GpsDataCache> queryRegionGps(String user_id,long start_time,long end_time){

        // GPS records are kept only when they lie wholly inside the window: Start_time must be at
        // or after start_time, and End_time at or before end_time. With a window of 100 to 200, a
        // record from 150 to 250 is excluded even though it overlaps. Rows need an exact UserId
        // and are sorted by Start_time.
        if (mSession!=null){
            QueryBuilder<GpsDataCache> builder = mSession.getGpsDataCacheDao().queryBuilder().where(
                    GpsDataCacheDao.Properties.Start_time.ge(start_time),
                    GpsDataCacheDao.Properties.End_time.le(end_time),
                    GpsDataCacheDao.Properties.UserId.eq(user_id))
                    .orderAsc(GpsDataCacheDao.Properties.Start_time);

            List<GpsDataCache> list = builder.list();

            // Returned unfiltered; an empty list, not null, means no matching records.
            return list;

        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }


    /**
     * query Specify Region interval data by userId
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public List<GpsDataCache> queryRegionGpsWithUserId(long start_time,long end_time,String user_id,String sn_no){

        // Same containment window as queryRegionGps plus an exact condition on SnNo; all
        // conditions passed to where are combined with AND, so a record must match both user_id
        // and sn_no.
        if (mSession!=null){
            QueryBuilder<GpsDataCache> builder = mSession.getGpsDataCacheDao().queryBuilder().where(
                    GpsDataCacheDao.Properties.Start_time.ge(start_time),
                    GpsDataCacheDao.Properties.End_time.le(end_time),
                    GpsDataCacheDao.Properties.UserId.eq(user_id),
                    GpsDataCacheDao.Properties.SnNo.eq(sn_no))
                    .orderAsc(GpsDataCacheDao.Properties.Start_time);

            List<GpsDataCache> list = builder.list();

            return list;

        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }


    /**
     * query Specify Region interval latest data by userId
     * 根据uid查询指定区间的一条多功能数据
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public MultiDataCache queryRegionMulti(String user_id,long start_time,long end_time){

        // Picks one record from the rows lying wholly inside the window for this exact user;
        // sorting by Begin_time_stamp descending puts the one that begins latest first.
        if (mSession!=null){
            QueryBuilder<MultiDataCache> builder = mSession.getMultiDataCacheDao().queryBuilder().where(
                    MultiDataCacheDao.Properties.Begin_time_stamp.ge(start_time),
                    MultiDataCacheDao.Properties.End_time_stamp.le(end_time),
                    MultiDataCacheDao.Properties.UserId.eq(user_id))
                    .orderDesc(MultiDataCacheDao.Properties.Begin_time_stamp);

            // The whole matching list is loaded even though only its first element is used.
            List<MultiDataCache> list = builder.list();
            if (list==null||list.isEmpty()){
                return null;
            }else{
                // With rows beginning at 100, 300 and 200 inside the window, the descending sort
                // gives 300, 200, 100, and the row beginning at 300 is returned; when two rows
                // share the latest begin time, the database decides which comes first.
                return list.get(0);
            }

        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }


    /**
     * query Specify Region interval data by userId
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public List<StepFreqDataCache> queryRegionFreq(String user_id,long start_time,long end_time){

        // Windows both ends of each step-frequency record, StartTime at or after start_time and
        // EndTime at or before end_time, so only records wholly inside the window return, with
        // exact UserId and ascending StartTime.
        if (mSession!=null){

            QueryBuilder<StepFreqDataCache> builder = mSession.getStepFreqDataCacheDao().queryBuilder().where(
                    StepFreqDataCacheDao.Properties.StartTime.ge(start_time),
                    StepFreqDataCacheDao.Properties.EndTime.le(end_time),
                    StepFreqDataCacheDao.Properties.UserId.eq(user_id))
                    .orderAsc(StepFreqDataCacheDao.Properties.StartTime);

            List<StepFreqDataCache> list = builder.list();

            return list;


        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }


    /**
     * query Specify Region interval data by userId
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public List<StepFreqDataCache> queryRegionFreqWithUserId(long start_time,long end_time,String user_id,String sn_no){

        // Adds an exact SnNo match to queryRegionFreq's conditions; the parameter order differs,
        // with the window first, then user_id and sn_no.
        if (mSession!=null){

            QueryBuilder<StepFreqDataCache> builder = mSession.getStepFreqDataCacheDao().queryBuilder().where(
                    StepFreqDataCacheDao.Properties.StartTime.ge(start_time),
                    StepFreqDataCacheDao.Properties.EndTime.le(end_time),
                    StepFreqDataCacheDao.Properties.UserId.eq(user_id),
                    StepFreqDataCacheDao.Properties.SnNo.eq(sn_no))
                    .orderAsc(StepFreqDataCacheDao.Properties.StartTime);

            List<StepFreqDataCache> list = builder.list();

            return list;


        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }


    /**
     * query Specify Region interval data by userId
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public List<StepPaceDataCache> queryRegionPace(String user_id,long start_time,long end_time){

        // Step-pace counterpart of queryRegionFreq: a containment window on StartTime and EndTime,
        // exact UserId, ascending StartTime, and an empty list when nothing matches.
        if (mSession!=null){

            QueryBuilder<StepPaceDataCache> builder = mSession.getStepPaceDataCacheDao().queryBuilder().where(
                    StepPaceDataCacheDao.Properties.StartTime.ge(start_time),
                    StepPaceDataCacheDao.Properties.EndTime.le(end_time),
                    StepPaceDataCacheDao.Properties.UserId.eq(user_id))
                    .orderAsc(StepPaceDataCacheDao.Properties.StartTime);

            List<StepPaceDataCache> list = builder.list();

            return list;


        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }

    /**
     * query Specify Region interval data by userId
     * @param user_id
     * @param start_time
     * @param end_time
     */
    public List<StepPaceDataCache> queryRegionPaceWithUserId(long start_time,long end_time,String user_id,String sn_no){

        // Adds an exact SnNo condition to queryRegionPace, so only records carrying that sn_no for
        // that user are returned.
        if (mSession!=null){

            QueryBuilder<StepPaceDataCache> builder = mSession.getStepPaceDataCacheDao().queryBuilder().where(
                    StepPaceDataCacheDao.Properties.StartTime.ge(start_time),
                    StepPaceDataCacheDao.Properties.EndTime.le(end_time),
                    StepPaceDataCacheDao.Properties.UserId.eq(user_id),
                    StepPaceDataCacheDao.Properties.SnNo.eq(sn_no))
                    .orderAsc(StepPaceDataCacheDao.Properties.StartTime);

            List<StepPaceDataCache> list = builder.list();

            return list;


        }else{
            Log.e(TAG, "mSession不存在" );
            return null;
        }

    }

    /*
     * Reads a user's cached health records through one shared greenDAO session. For each record type
     * it can fetch the newest cache row and the earliest stored timestamp. For sport and sleep it can
     * also collect the rows flagged for upload to the service. Each method checks the static session
     * first and, if it is absent, logs an error and returns null or 0, so the session must be set
     * before any query runs. Several queries match the user id loosely with a SQL LIKE, then keep only
     * the contained items whose own user id matches exactly, ignoring case, and return new cache
     * objects holding just those items.
     */
    // Queries the cached health data (sport, sleep, heart, resting rate, weight, blood oxygen,
    // pressure and multi-data) for a user, finds the earliest stored time, and collects
    // the records that still need syncing to the service.
    /*
     * Log tag taken from the simple class name, used for the missing-session errors.
     */
    /*
     * Static, so every instance reads the same session. Each query method tests it for null before
     * touching any DAO.
     */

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

    /*
     * Gathers locally cached health and activity records for one user that are flagged as synced and
     * that fall outside today, so they can be sent to the service. Every query reads from the shared
     * static session and returns null when no session exists. Most queries fetch candidate rows with a
     * loose user match and then filter each row's item list in memory. Rows that still hold at least
     * one synced item for the user are rebuilt as fresh wrapper objects. The multi-data and
     * resting-rate queries instead return the raw query result, and the dial lookup fetches one row by
     * its path.
     */
    // Queries that collect locally cached, synced records for a user so they can be uploaded to the service.
    /*
     * Log tag used for the missing-session message and the debug dumps of queried rows.
     */
    /*
     * Static, so every instance of the manager shares one session; each query checks it for null
     * first and skips all database work when it is null.
     */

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

    /*
     * Persists and reads health, device-setting and account records through one greenDAO DaoSession
     * held in a static field, so every instance of the class works against the same session. Each
     * method checks that session first; when it is absent the method returns 0, null or nothing
     * instead of touching a DAO, and most also log an error. Writes use insertOrReplace, so an entity
     * whose key already has a row overwrites that row. Batch writes and deletes run in a single
     * transaction and then call detachAll, which drops the DAO's cached entities so later queries
     * build objects from the stored rows. Queries filter by user id, device serial (SnNo) and
     * inclusive time windows, and sort ascending by time.
     */
    /*
     * 数据库管理工具类
     */
    /*
     * Shared by every instance because it is static. While it is null, every method here falls
     * back to a 0, null or no-op result.
     */

    /**
     * 表盘数据
     */

    public long insertDialData(DialDataCache dialDataCache) {
        // A null entity returns 0 before the session is checked. A result of 0 can therefore mean
        // either that nothing was given or that there is no session, and callers cannot tell which
        // from the value alone.
        if (dialDataCache == null) {
            return 0;
        }
        if (mSession != null) {
            // insertOrReplace returns the row id of the written row. An entity whose key already
            // exists replaces that row rather than adding a second one.
            return mSession.getDialDataCacheDao().insertOrReplace(dialDataCache);
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * E03闹钟
     **/
    public long insertE03Alarm(E03Alarm e03Alarm) {
        // A null alarm is rejected with 0, the same value returned when there is no session.
        if (e03Alarm == null) return 0;
        if (mSession != null) {
            // Writes or overwrites the alarm by its key and returns the row id.
            return mSession.getE03AlarmDao().insertOrReplace(e03Alarm);
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    public List<E03Alarm> queryE03Alarm() {
        if (mSession != null) {
            // Returns every stored alarm with no filter or ordering, so rows come back in whatever
            // order the database yields. The result is null when there is no session and an empty
            // list when the table is empty.
            return mSession.getE03AlarmDao().queryBuilder().list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    public void deleteE03Alarm(long id) {
        if (mSession != null) {
            // Removes the row whose primary key equals id; an id with no row removes nothing.
            mSession.getE03AlarmDao().deleteByKey(id);
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    public long modifyE03Alarm(E03Alarm e03Alarm) {
        if (mSession != null) {
            // Performs the same write as insertE03Alarm: a matching key overwrites the existing
            // alarm, and a new key adds one.
            return mSession.getE03AlarmDao().insertOrReplace(e03Alarm);
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    /**
     * E03 APP推送开关
     **/

    public long savePushState(E03PushSwitchState e03PushSwitchState) {
        // A null state returns 0 without writing.
        if (e03PushSwitchState == null) return 0;
        if (mSession != null) {
            return mSession.getE03PushSwitchStateDao().insertOrReplace(e03PushSwitchState);
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return 0;
    }

    public void saveAllPushState(List<E03PushSwitchState> pushSwitchStateList) {
        // A null or empty list returns at once, so no empty transaction is opened.
        if (pushSwitchStateList == null || pushSwitchStateList.isEmpty()) return;
        if (mSession != null) {
            E03PushSwitchStateDao e03PushSwitchStateDao = mSession.getE03PushSwitchStateDao();
            // All states are written in one transaction, so a failure partway leaves none of the
            // batch stored.
            e03PushSwitchStateDao.insertOrReplaceInTx(pushSwitchStateList);
            // Clearing the DAO's identity cache makes later reads, such as getAllE03SwitchState,
            // build objects from the rows just written instead of reusing cached instances.
            e03PushSwitchStateDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    public List<E03PushSwitchState> getAllE03SwitchState() {
        if (mSession != null) {
            // Only rows with a non-null PName are returned. Rows saved without a name stay in the
            // table but never come back from this query.
            return mSession.getE03PushSwitchStateDao().queryBuilder()
                    .where(E03PushSwitchStateDao.Properties.PName.isNotNull())
                    .list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 多运动
     */
    public void insertTempMultiData(List<TempMulti> multiCaches) {
        // The same empty-list guard, transactional insertOrReplace and cache clear are used by
        // every batch insert below.
        if (multiCaches == null || multiCaches.isEmpty()) return;
        if (mSession != null) {
            TempMultiDao tempMultiDao = mSession.getTempMultiDao();
            tempMultiDao.insertOrReplaceInTx(multiCaches);
            tempMultiDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }

    }

    /**
     * GPS batches are replaced by key inside one transaction, then cached GPS entities are
     * detached.
     */
    public void insertTempGpsData(List<TempGpsDataCache> gpsDataCaches) {
        if (gpsDataCaches == null || gpsDataCaches.isEmpty()) return;
        if (mSession != null) {
            TempGpsDataCacheDao gpsDataCacheDao = mSession.getTempGpsDataCacheDao();
            gpsDataCacheDao.insertOrReplaceInTx(gpsDataCaches);
            gpsDataCacheDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    /**
     * Step-frequency batches are replaced by key in one transaction before the cache is cleared.
     */
    public void insertTempStepData(List<TempStepFreqDataCache> stepFreqDataCaches) {
        if (stepFreqDataCaches == null || stepFreqDataCaches.isEmpty()) return;
        if (mSession != null) {
            TempStepFreqDataCacheDao stepFreqDataCacheDao = mSession.getTempStepFreqDataCacheDao();
            stepFreqDataCacheDao.insertOrReplaceInTx(stepFreqDataCaches);
            stepFreqDataCacheDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    /**
     * Pace batches follow the same transactional replace and cache clear.
     */
    public void insertTempPaceData(List<TempStepPaceDataCache> paceDataCaches) {
        if (paceDataCaches == null || paceDataCaches.isEmpty()) return;
        if (mSession != null) {
            TempStepPaceDataCacheDao stepPaceDataCacheDao = mSession.getTempStepPaceDataCacheDao();
            stepPaceDataCacheDao.insertOrReplaceInTx(paceDataCaches);
            stepPaceDataCacheDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    /**
     * 睡眠
     */
    public void insertTempSleepData(List<TempSleepData> sleepDatas) {
        // Sleep batches are written in one transaction; detaching afterwards keeps
        // queryTempSleepData from returning stale cached objects.
        if (sleepDatas == null || sleepDatas.isEmpty()) return;
        if (mSession != null) {
            TempSleepDataDao sleepDataDao = mSession.getTempSleepDataDao();
            sleepDataDao.insertOrReplaceInTx(sleepDatas);
            sleepDataDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    public List<TempSleepData> queryTempSleepData(String uid, String macAddress) {
        // Returns null when both filters are empty, so the whole table is never returned
        // unfiltered. TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(uid) && TextUtils.isEmpty(macAddress)) return null;
        if (mSession != null) {
            TempSleepDataDao sleepDataDao = mSession.getTempSleepDataDao();
            // The filter depends on which inputs are present. For uid "u1" with an empty mac, only
            // UserId is matched. For uid "u1" with mac "AA", both UserId and SnNo must match. For
            // an empty uid with mac "AA", only SnNo is matched. Every branch sorts ascending by
            // Time_stamp.
            if (!TextUtils.isEmpty(uid)) {
                if (TextUtils.isEmpty(macAddress)) {
                    return sleepDataDao.queryBuilder().where(TempSleepDataDao.Properties.UserId.eq(uid))
                            .orderAsc(TempSleepDataDao.Properties.Time_stamp)
                            .list();
                } else {
                    return sleepDataDao.queryBuilder().where(TempSleepDataDao.Properties.UserId.eq(uid),
                            TempSleepDataDao.Properties.SnNo.eq(macAddress))
                            .orderAsc(TempSleepDataDao.Properties.Time_stamp)
                            .list();
                }
            } else {
                if (!TextUtils.isEmpty(macAddress)) {
                    return sleepDataDao.queryBuilder().where(TempSleepDataDao.Properties.SnNo.eq(macAddress))
                            .orderAsc(TempSleepDataDao.Properties.Time_stamp)
                            .list();
                } else {
                    return null;
                }
            }
        }
        // Reached only when there is no session. Unlike most methods here, this path returns null
        // without logging.
        return null;
    }

    /**
     * 人体patch
     */
    public List<TempBodyDataCache> queryTempBodyData(String uid, String macAddress) {
        // Body data uses the same three-way choice of UserId and SnNo filters as sleep data,
        // sorted ascending by Time_stamp. It also returns null when both filters are empty or when
        // there is no session.
        if (TextUtils.isEmpty(uid) && TextUtils.isEmpty(macAddress)) return null;
        if (mSession != null) {
            TempBodyDataCacheDao bodyDataDao = mSession.getTempBodyDataCacheDao();
            if (!TextUtils.isEmpty(uid)) {
                if (TextUtils.isEmpty(macAddress)) {
                    return bodyDataDao.queryBuilder().where(TempBodyDataCacheDao.Properties.UserId.eq(uid))
                            .orderAsc(TempBodyDataCacheDao.Properties.Time_stamp)
                            .list();
                } else {
                    return bodyDataDao.queryBuilder().where(TempBodyDataCacheDao.Properties.UserId.eq(uid),
                            TempBodyDataCacheDao.Properties.SnNo.eq(macAddress))
                            .orderAsc(TempBodyDataCacheDao.Properties.Time_stamp)
                            .list();
                }
            } else {
                if (!TextUtils.isEmpty(macAddress)) {
                    return bodyDataDao.queryBuilder().where(TempBodyDataCacheDao.Properties.SnNo.eq(macAddress))
                            .orderAsc(TempBodyDataCacheDao.Properties.Time_stamp)
                            .list();
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * 环境数据
     */
    public List<TempEnvDataCache> queryTempEnvData(String uid, String macAddress) {

        // Environment data applies the same rule: with no user id and no serial there is nothing
        // to filter by, so null is returned.
        if (TextUtils.isEmpty(uid) && TextUtils.isEmpty(macAddress)) return null;

        // A missing session falls through to the null at the end without logging.
        if (mSession != null) {

            TempEnvDataCacheDao envDataDao = mSession.getTempEnvDataCacheDao();
            if (!TextUtils.isEmpty(uid)) {
                if (TextUtils.isEmpty(macAddress)) {
                    return envDataDao.queryBuilder().where(TempEnvDataCacheDao.Properties.UserId.eq(uid))
                            .orderAsc(TempEnvDataCacheDao.Properties.Time_stamp)
                            .list();
                } else {
                    return envDataDao.queryBuilder().where(TempEnvDataCacheDao.Properties.UserId.eq(uid),
                            TempEnvDataCacheDao.Properties.SnNo.eq(macAddress))
                            .orderAsc(TempEnvDataCacheDao.Properties.Time_stamp)
                            .list();
                }
            } else {
                if (!TextUtils.isEmpty(macAddress)) {
                    return envDataDao.queryBuilder().where(TempEnvDataCacheDao.Properties.SnNo.eq(macAddress))
                            .orderAsc(TempEnvDataCacheDao.Properties.Time_stamp)
                            .list();
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * 多运动
     */
    public List<TempMulti> queryTempMulti(String uid) {

        if (mSession != null) {
            // Filters on user id only, with no serial filter and no ordering, so records from
            // every device of that user come back together.
            return mSession.getTempMultiDao().queryBuilder()
                    .where(TempMultiDao.Properties.UserId.eq(uid))
                    .list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * GPS数据
     */
    public List<TempGpsDataCache> queryTempGps(long startTime, long endTime, String uid, String macAddress) {

        if (mSession != null) {
            // All four conditions are combined with AND, and both bounds are inclusive. With
            // startTime 1000 and endTime 2000, rows with Start_time 1000 or 2000 are included and
            // 2001 is not. A row inside that window is still dropped if its UserId or SnNo
            // differs.
            return mSession.getTempGpsDataCacheDao().queryBuilder()
                    .where(TempGpsDataCacheDao.Properties.Start_time.ge(startTime),
                            TempGpsDataCacheDao.Properties.Start_time.le(endTime),
                            TempGpsDataCacheDao.Properties.UserId.eq(uid),
                            TempGpsDataCacheDao.Properties.SnNo.eq(macAddress))
                    .orderAsc(TempGpsDataCacheDao.Properties.Start_time)
                    .list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 步频
     */
    public List<TempStepFreqDataCache> queryTempFreq(long startTime, long endTime, String uid, String macAddress) {

        if (mSession != null) {
            // Only StartTime is tested against the window. A record that starts inside the window
            // is returned even if its data runs past endTime.
            return mSession.getTempStepFreqDataCacheDao().queryBuilder()
                    .where(TempStepFreqDataCacheDao.Properties.StartTime.ge(startTime),
                            TempStepFreqDataCacheDao.Properties.StartTime.le(endTime),
                            TempStepFreqDataCacheDao.Properties.UserId.eq(uid),
                            TempStepFreqDataCacheDao.Properties.SnNo.eq(macAddress))
                    .orderAsc(TempStepFreqDataCacheDao.Properties.StartTime)
                    .list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 配速
     */
    public List<TempStepPaceDataCache> queryTempPace(long startTime, long endTime, String uid, String macAddress) {

        if (mSession != null) {
            // Pace records are selected with the same inclusive window on StartTime, restricted to
            // one user and serial.
            return mSession.getTempStepPaceDataCacheDao().queryBuilder()
                    .where(TempStepPaceDataCacheDao.Properties.StartTime.ge(startTime),
                            TempStepPaceDataCacheDao.Properties.StartTime.le(endTime),
                            TempStepPaceDataCacheDao.Properties.UserId.eq(uid),
                            TempStepPaceDataCacheDao.Properties.SnNo.eq(macAddress))
                    .orderAsc(TempStepPaceDataCacheDao.Properties.StartTime)
                    .list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 运动心率
     **/
    public List<TempMotionHeartData> queryTempMotionHeart(long startTime, long endTime, String uid,
                                                          String sn) {
        if (mSession != null) {
            // Each heart sample carries a single Time_stamp, and that value alone is tested
            // against the inclusive window.
            return mSession.getTempMotionHeartDataDao().queryBuilder()
                    .where(TempMotionHeartDataDao.Properties.Time_stamp.ge(startTime),
                            TempMotionHeartDataDao.Properties.Time_stamp.le(endTime),
                            TempMotionHeartDataDao.Properties.UserId.eq(uid),
                            TempMotionHeartDataDao.Properties.SnNo.eq(sn))
                    .orderAsc(TempMotionHeartDataDao.Properties.Time_stamp)
                    .list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }

    /**
     * 睡眠评分
     **/
    public List<TempSleepScore> queryTempSleepScore(long startTime, long endTime, String uid,
                                                    String sn) {
        if (mSession != null) {
            // Unlike the start-only windows above, this query requires the whole score period to
            // lie inside the window: StartTimeStamp >= startTime and EndTimeStamp <= endTime. With
            // a window of 1000 to 2000, a score spanning 1500 to 2100 is excluded even though it
            // begins inside.
            return mSession.getTempSleepScoreDao().queryBuilder()
                    .where(TempSleepScoreDao.Properties.StartTimeStamp.ge(startTime),
                            TempSleepScoreDao.Properties.EndTimeStamp.le(endTime),
                            TempSleepScoreDao.Properties.UserId.eq(uid),
                            TempSleepScoreDao.Properties.SnNo.eq(sn))
                    .orderAsc(TempSleepScoreDao.Properties.StartTimeStamp)
                    .list();
        } else {
            Log.e(TAG, "mSession不存在");
        }
        return null;
    }


    public List<MotionHrCache> queryRegionMotionHrWithUserId(long start_time, long end_time, String uid,
                                                             String mac) {
        if (mSession != null) {
            // Uses the same containment rule as the sleep-score query, on Start_time and End_time.
            // A missing session returns null without logging.
            return mSession.getMotionHrCacheDao().queryBuilder()
                    .where(MotionHrCacheDao.Properties.Start_time.ge(start_time),
                            MotionHrCacheDao.Properties.End_time.le(end_time),
                            MotionHrCacheDao.Properties.UserId.eq(uid),
                            MotionHrCacheDao.Properties.SnNo.eq(mac))
                    .orderAsc(MotionHrCacheDao.Properties.Start_time)
                    .list();
        }
        return null;
    }

    public void insertMotionHr(MotionHrCache cache) {
        if (cache == null) return;
        if (mSession != null) {
            // The single entity goes through the batch variant, so it is written in its own
            // transaction. No detachAll follows, so cached MotionHrCache objects stay attached.
            mSession.getMotionHrCacheDao().insertOrReplaceInTx(cache);
        }
    }

    public void deleteTempMotionHeart(List<TempMotionHeartData> dataList) {
        // A null or empty list returns before any transaction is opened.
        if (dataList == null || dataList.isEmpty()) return;
        if (mSession != null) {
            TempMotionHeartDataDao heartDataDao = mSession.getTempMotionHeartDataDao();
            // Rows are matched by each entity's key and removed in one transaction. Detaching
            // afterwards stops the cache from handing back objects for rows that no longer exist.
            heartDataDao.deleteInTx(dataList);
            heartDataDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    public void deleteTempGpsData(List<TempGpsDataCache> dataCacheList) {
        if (dataCacheList == null || dataCacheList.isEmpty()) return;
        if (mSession != null) {
            TempGpsDataCacheDao gpsDataCacheDao = mSession.getTempGpsDataCacheDao();
            // GPS entities are deleted by key in one transaction, then the GPS cache is cleared.
            gpsDataCacheDao.deleteInTx(dataCacheList);
            gpsDataCacheDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }


    public void deleteTempStepData(List<TempStepFreqDataCache> dataCacheList) {
        if (dataCacheList == null || dataCacheList.isEmpty()) return;
        if (mSession != null) {
            TempStepFreqDataCacheDao stepFreqDataCacheDao = mSession.getTempStepFreqDataCacheDao();
            // Step-frequency rows are deleted by key in a single transaction before their cache is
            // cleared.
            stepFreqDataCacheDao.deleteInTx(dataCacheList);
            stepFreqDataCacheDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    public void deleteTempPaceData(List<TempStepPaceDataCache> dataCacheList) {
        if (dataCacheList == null || dataCacheList.isEmpty()) return;
        if (mSession != null) {
            TempStepPaceDataCacheDao stepPaceDataCacheDao = mSession.getTempStepPaceDataCacheDao();
            // Pace rows are removed transactionally by key, then detached.
            stepPaceDataCacheDao.deleteInTx(dataCacheList);
            stepPaceDataCacheDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    public void deleteTempMultiData(List<TempMulti> sportCaches) {
        if (sportCaches == null || sportCaches.isEmpty()) return;
        if (mSession != null) {
            TempMultiDao tempMultiDao = mSession.getTempMultiDao();
            // Multi-sport rows are deleted by key in one transaction; detaching keeps
            // queryTempMulti from reusing removed objects.
            tempMultiDao.deleteInTx(sportCaches);
            tempMultiDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }


    public void deleteTempSleepData(List<TempSleepData> sleepDatas) {
        if (mSession != null) {
            TempSleepDataDao tempSleepDataDao = mSession.getTempSleepDataDao();
            // Rows are matched by each entity's key, so lists returned by queryTempSleepData can
            // be passed back here to remove those rows.
            tempSleepDataDao.deleteInTx(sleepDatas);
            tempSleepDataDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    public void deleteTempBodyData(List<TempBodyDataCache> list) {
        /*人体patch*/
        if (mSession != null) {
            TempBodyDataCacheDao tempBodyDataDao = mSession.getTempBodyDataCacheDao();
            // Body rows are matched by key, as returned by queryTempBodyData, and deleted together
            // in one transaction.
            tempBodyDataDao.deleteInTx(list);
            tempBodyDataDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    public void deleteTempEnvData(List<TempEnvDataCache> caches) {
        if (mSession != null) {
            TempEnvDataCacheDao tempEnvDataDao = mSession.getTempEnvDataCacheDao();
            // Environment rows are deleted by key in one transaction, then the DAO cache is
            // cleared.
            tempEnvDataDao.deleteInTx(caches);
            tempEnvDataDao.detachAll();
        } else {
            Log.e(TAG, "mSession不存在");
        }
    }

    public long editOrAddAccountInfo(Person account) {
        if (mSession != null) {
            // Adds an account, or overwrites the one with the same key, and returns its row id.
            // Returns 0 without logging when there is no session.
            return mSession.getPersonDao().insertOrReplace(account);
        }
        return 0;
    }

    public void deleteAccount(String uid) {
        if (mSession != null) {
            // The uid string is passed directly as the Person primary key, so exactly the account
            // with that key is removed. A uid with no row removes nothing.
            mSession.getPersonDao().deleteByKey(uid);
        }
    }

    /*
     * Keeps per-user fitness and device caches in a greenDAO session: it looks up the account row,
     * wipes a user's cached records, deletes given GPS, step-frequency and pace records, and rewrites
     * the sync flags of stored records. Every method reads the one static session and does nothing, or
     * returns null, while it is null. The three modifySync methods share one algorithm. They load the
     * stored records whose start time matches an incoming record, clear the sync flag on stored points
     * whose time matches an incoming point, set the record's isNewSync from what is left, then write
     * all loaded records back in one transaction.
     */
    /*
     * Static, so every GreenDaoManager instance shares one session and the identity caches of its
     * DAOs.
     */

    /**
     * 查询用户账户
     */
    public Person queryAccount(String currentUid) {
        Person person = null;
        try {
            if (mSession != null) {
                // The limit(1) matters because greenDAO's unique() throws when more than one row
                // matches. Any other query failure is logged and the method falls through to
                // return null, just as it does when the session is null.
                person = mSession.getPersonDao().queryBuilder()
                        .where(PersonDao.Properties.UId.eq(currentUid))
                        .limit(1)
                        .unique();
            }
        } catch (Exception e) {
            Log.e(TAG, "查询用户账户时发生异常:" + e.getMessage());
        }
        return person;
    }

    /**
     * Deletes the user's cached rows table by table. A table whose DAO getter returns null is
     * skipped without error. The person row is left alone.
     */
    public void clearAllData(String uid) {
        if (mSession != null) {
            SportDataCacheDao sportDataCacheDao = mSession.getSportDataCacheDao();

            if (sportDataCacheDao != null) {
                // This is a LIKE on '%uid%', so it also deletes rows whose UserId only contains
                // uid. For example, uid "12" removes rows for "12" and for "1234". The sleep,
                // heart, blood oxygen and press tables match the same way, while the other user
                // tables need an exact match.
                sportDataCacheDao.queryBuilder().where(SportDataCacheDao.Properties.UserId.like("%" + uid + "%")).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            SleepDataCacheDao sleepDataCacheDao = mSession.getSleepDataCacheDao();
            if (sleepDataCacheDao != null) {
                sleepDataCacheDao.queryBuilder().where(SleepDataCacheDao.Properties.UserId.like("%" + uid + "%")).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            HeartDataCacheDao heardDataCacheDao = mSession.getHeartDataCacheDao();
            if (heardDataCacheDao != null) {
                heardDataCacheDao.queryBuilder().where(HeartDataCacheDao.Properties.UserId.like("%" + uid + "%")).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            TempGpsDataCacheDao tempGpsDataCacheDao = mSession.getTempGpsDataCacheDao();
            if (tempGpsDataCacheDao != null) {
                // Exact match: only rows whose UserId equals uid are deleted.
                tempGpsDataCacheDao.queryBuilder().where(TempGpsDataCacheDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            TempMultiDao tempMultiDao = mSession.getTempMultiDao();
            if (tempMultiDao != null) {
                tempMultiDao.queryBuilder().where(TempMultiDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            BloodOxygenCacheDao bloodOxygenCacheDao = mSession.getBloodOxygenCacheDao();
            if (bloodOxygenCacheDao != null) {
                bloodOxygenCacheDao.queryBuilder().where(BloodOxygenCacheDao.Properties.UserId.like("%" + uid + "%")).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            PressDataCacheDao pressDataCacheDao = mSession.getPressDataCacheDao();
            if (pressDataCacheDao != null) {
                pressDataCacheDao.queryBuilder().where(PressDataCacheDao.Properties.UserId.like("%" + uid + "%")).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            TempSleepDataDao tempSleepDataDao = mSession.getTempSleepDataDao();
            if (tempSleepDataDao != null) {
                tempSleepDataDao.queryBuilder().where(TempSleepDataDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            TempStepFreqDataCacheDao tempStepFreqDataCacheDao = mSession.getTempStepFreqDataCacheDao();
            if (tempStepFreqDataCacheDao != null) {
                tempStepFreqDataCacheDao.queryBuilder().where(TempStepFreqDataCacheDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            TempStepPaceDataCacheDao tempStepPaceDataCacheDao = mSession.getTempStepPaceDataCacheDao();
            if (tempStepPaceDataCacheDao != null) {
                tempStepPaceDataCacheDao.queryBuilder().where(TempStepPaceDataCacheDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            RestingRateCacheDao restingRateCacheDao = mSession.getRestingRateCacheDao();
            if (restingRateCacheDao != null) {
                restingRateCacheDao.queryBuilder().where(RestingRateCacheDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            GpsDataCacheDao gpsDataCacheDao = mSession.getGpsDataCacheDao();
            if (gpsDataCacheDao != null) {
                gpsDataCacheDao.queryBuilder().where(GpsDataCacheDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            MultiDataCacheDao multiDataCacheDao = mSession.getMultiDataCacheDao();
            if (multiDataCacheDao != null) {
                multiDataCacheDao.queryBuilder().where(MultiDataCacheDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            StepFreqDataCacheDao stepFreqDataCacheDao = mSession.getStepFreqDataCacheDao();
            if (stepFreqDataCacheDao != null) {
                stepFreqDataCacheDao.queryBuilder().where(StepFreqDataCacheDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            StepPaceDataCacheDao stepPaceDataCacheDao = mSession.getStepPaceDataCacheDao();
            if (stepPaceDataCacheDao != null) {
                stepPaceDataCacheDao.queryBuilder().where(StepPaceDataCacheDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            DialDataCacheDao dialDataCacheDao = mSession.getDialDataCacheDao();
            if (dialDataCacheDao != null) {
                // Dial, alarm, habit and push-switch rows are removed for all users, whatever uid
                // is.
                dialDataCacheDao.deleteAll();
            }
            TempSleepScoreDao tempSleepScoreDao = mSession.getTempSleepScoreDao();
            if (tempSleepScoreDao != null) {
                tempSleepScoreDao.queryBuilder().where(TempSleepScoreDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            TempMotionHeartDataDao tempMotionHeartDataDao = mSession.getTempMotionHeartDataDao();
            if (tempMotionHeartDataDao != null) {
                tempMotionHeartDataDao.queryBuilder().where(TempMotionHeartDataDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            MotionHrCacheDao motionHrCacheDao = mSession.getMotionHrCacheDao();
            if (motionHrCacheDao != null) {
                motionHrCacheDao.queryBuilder().where(MotionHrCacheDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            E03AlarmDao e03AlarmDao = mSession.getE03AlarmDao();
            if (e03AlarmDao != null) {
                e03AlarmDao.deleteAll();
            }
            HabitRecordCacheDao habitRecordCacheDao = mSession.getHabitRecordCacheDao();
            if (habitRecordCacheDao != null) {
                habitRecordCacheDao.deleteAll();
            }
            E03PushSwitchStateDao e03PushSwitchStateDao = mSession.getE03PushSwitchStateDao();
            if (e03PushSwitchStateDao != null) {
                e03PushSwitchStateDao.deleteAll();
            }

            WeightDataCacheDao weightDataCacheDao = mSession.getWeightDataCacheDao();
            if (weightDataCacheDao != null) {
                weightDataCacheDao.queryBuilder().where(WeightDataCacheDao.Properties.UserId.eq(uid)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // The deletes above ran without detaching entities, so the DAOs' identity caches still
            // hold the deleted objects. Clearing the session drops them, so later loads cannot
            // return stale rows.
            mSession.clear();
        }
    }

    /**
     * 删除之前的配速数据
     */
    public void deleteOldPaceData(List<StepPaceDataCache> modifyBeans) {
        if (modifyBeans == null || modifyBeans.isEmpty()) {
            return;
        }
        if (mSession != null) {
            StepPaceDataCacheDao paceDataCacheDao = mSession.getStepPaceDataCacheDao();
            // Rows are deleted by the key of each given entity, all in one transaction. Unlike
            // clearAllData, the DAO getter's result is not checked for null here.
            paceDataCacheDao.deleteInTx(modifyBeans);
            // Empties this DAO's whole identity cache, not only the deleted entities, so later
            // queries read fresh rows from the database.
            paceDataCacheDao.detachAll();
        }
    }
    /**
     * 删除之前的步频数据
     */
    public void deleteOldFreqData(List<StepFreqDataCache> modifyBeans) {
        if (modifyBeans == null || modifyBeans.isEmpty()) {
            return;
        }
        if (mSession != null) {
            StepFreqDataCacheDao freqDataCacheDao = mSession.getStepFreqDataCacheDao();
            freqDataCacheDao.deleteInTx(modifyBeans);
            freqDataCacheDao.detachAll();
        }
    }
    /**
     * 删除之前的gps数据
     */
    public void deleteOldGpsData(List<GpsDataCache> modifyBeans) {
        if (modifyBeans == null || modifyBeans.isEmpty()) {
            return;
        }
        if (mSession != null) {
            GpsDataCacheDao gpsDataCacheDao = mSession.getGpsDataCacheDao();
            gpsDataCacheDao.deleteInTx(modifyBeans);
            gpsDataCacheDao.detachAll();
        }
    }

    /**
     * 修改本地数据为已经同步状态
     */
    public void modifySyncGpsResult(List<GpsDataCache> modifyBeans, String uid) {
        // A null or empty list, or an empty uid, returns without touching the database.
        if (modifyBeans == null || modifyBeans.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (mSession != null) {
            GpsDataCacheDao dao = mSession.getGpsDataCacheDao();
            // One start time is collected per incoming record. Stored records are later paired
            // with incoming records by start time alone.
            List<Long> timeList = new ArrayList<>();
            for (GpsDataCache dataCache : modifyBeans) {
                timeList.add(dataCache.getStart_time());
            }
            // Loads every stored record whose start time is in the list and whose UserId contains
            // uid as a substring. Records loaded here that match no incoming record are still
            // written back unchanged at the end.
            List<GpsDataCache> tempResults = dao.queryBuilder()
                    .where(GpsDataCacheDao.Properties.Start_time.in(timeList), GpsDataCacheDao.Properties.UserId.like("%" + uid + "%"))
                    .list();
            // When nothing matches, nothing is written, and incoming records that have no stored
            // row are never inserted.
            if (tempResults != null && !tempResults.isEmpty()) {
                // Label for the outer loop over incoming records. Both exits below jump on to the
                // next incoming record.
                nextModify:
                for (GpsDataCache modifyData : modifyBeans) {
                    long modifyStartTime = modifyData.getStart_time();
                    // Each incoming record's point list must be non-null, since its size is read
                    // below for every matching stored record.
                    List<GpsData> modifyGpsDataList = modifyData.getGpsDataList();
                    for (GpsDataCache tempData : tempResults) {
                        // Only the first stored record with this start time is handled, because
                        // both the continue and the break below leave the inner loop.
                        if (tempData.getStart_time() == modifyStartTime) {
                            //更新单条数据的同步状态
                            for (int i = 0; i < modifyGpsDataList.size(); i++) {
                                List<GpsData> tempGpsDataList = tempData.getGpsDataList();
                                if (tempGpsDataList != null && !tempGpsDataList.isEmpty()) {
                                    for (GpsData tempGpsData : tempGpsDataList) {
                                        // Points are paired by currentTime. Only the first stored
                                        // point with a given time is cleared, and incoming points
                                        // with no stored match are ignored.
                                        if (tempGpsData.getCurrentTime() == modifyGpsDataList.get(i).getCurrentTime()) {
                                            // The stored point's sync flag is set to false,
                                            // whatever value it had before.
                                            tempGpsData.setSync(false);
                                            break;
                                        }
                                    }
                                }
                            }
                            //查看下，其下面的数据是否都已同步，据此更改同步状态
                            for (GpsData gpsData : tempData.getGpsDataList()) {
                                // A single point still flagged true is enough. For example,
                                // incoming times 5 and 6 against stored points 5, 6 and 7, all
                                // true, clear 5 and 6 but leave 7 true, so isNewSync becomes "1".
                                if (gpsData.isSync()) {
                                    tempData.setIsNewSync("1");
                                    continue nextModify;
                                }
                            }
                            // Reached only when no stored point is still flagged. With stored
                            // points 5 and 6 only, the same input gives "0".
                            tempData.setIsNewSync("0");
                            break;
                        }
                    }
                }
                // Writes back every loaded record in one transaction, replacing rows by key so the
                // changed point lists and isNewSync values are saved.
                dao.insertOrReplaceInTx(tempResults);
            }
        }
    }

    /**
     * 修改本地数据为已经同步状态
     */
    public void modifySyncFreqResult(List<StepFreqDataCache> modifyBeans, String uid) {
        // Same guards as the GPS version. An empty list or empty uid returns early.
        if (modifyBeans == null || modifyBeans.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (mSession != null) {
            StepFreqDataCacheDao dao = mSession.getStepFreqDataCacheDao();
            List<Long> timeList = new ArrayList<>();
            for (StepFreqDataCache dataCache : modifyBeans) {
                timeList.add(dataCache.getStartTime());
            }
            // Step-frequency records are matched by StartTime and by a substring match on UserId,
            // the same way as the GPS lookup.
            List<StepFreqDataCache> tempResults = dao.queryBuilder()
                    .where(StepFreqDataCacheDao.Properties.StartTime.in(timeList), StepFreqDataCacheDao.Properties.UserId.like("%" + uid + "%"))
                    .list();
            if (tempResults != null && !tempResults.isEmpty()) {
                nextModify:
                for (StepFreqDataCache modifyData : modifyBeans) {
                    long modifyStartTime = modifyData.getStartTime();
                    List<StepFreqData> modifyFreqDataList = modifyData.getDataList();
                    for (StepFreqDataCache tempData : tempResults) {
                        // Only the first stored record with this start time is updated, because
                        // the continue and break below both move on to the next incoming record.
                        if (tempData.getStartTime() == modifyStartTime) {
                            //更新单条数据的同步状态
                            for (int i = 0; i < modifyFreqDataList.size(); i++) {
                                List<StepFreqData> tempFreqDataList = tempData.getDataList();
                                if (tempFreqDataList != null && !tempFreqDataList.isEmpty()) {
                                    for (StepFreqData tempFreqData : tempFreqDataList) {
                                        // The first stored point with the same currentTime gets
                                        // its sync flag set to false, even if it was already
                                        // false.
                                        if (tempFreqData.getCurrentTime() == modifyFreqDataList.get(i).getCurrentTime()) {
                                            tempFreqData.setSync(false);
                                            break;
                                        }
                                    }
                                }
                            }
                            //查看下，其下面的数据是否都已同步，据此更改同步状态
                            for (StepFreqData freqData : tempData.getDataList()) {
                                // Any stored point still flagged true makes isNewSync "1". If no
                                // point remains flagged, it becomes "0".
                                if (freqData.isSync()) {
                                    tempData.setIsNewSync("1");
                                    continue nextModify;
                                }
                            }
                            tempData.setIsNewSync("0");
                            break;
                        }
                    }
                }
                // All loaded records are written in one transaction, including those that no
                // incoming record touched.
                dao.insertOrReplaceInTx(tempResults);
            }
        }
    }

    /**
     * 修改本地数据为已经同步状态
     */
    public void modifySyncPaceResult(List<StepPaceDataCache> modifyBeans, String uid) {
        // Same early returns as the other two modifySync methods.
        if (modifyBeans == null || modifyBeans.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (mSession != null) {
            StepPaceDataCacheDao dao = mSession.getStepPaceDataCacheDao();
            List<Long> timeList = new ArrayList<>();
            for (StepPaceDataCache dataCache : modifyBeans) {
                timeList.add(dataCache.getStartTime());
            }
            // Stored pace records are loaded by StartTime in the collected list and a UserId
            // containing uid.
            List<StepPaceDataCache> tempResults = dao.queryBuilder()
                    .where(StepPaceDataCacheDao.Properties.StartTime.in(timeList), StepPaceDataCacheDao.Properties.UserId.like("%" + uid + "%"))
                    .list();
            if (tempResults != null && !tempResults.isEmpty()) {
                nextModify:
                for (StepPaceDataCache modifyData : modifyBeans) {
                    long modifyStartTime = modifyData.getStartTime();
                    List<PaceData> modifyPaceDataList = modifyData.getDataList();
                    for (StepPaceDataCache tempData : tempResults) {
                        // As in the other two methods, the first stored record with this start
                        // time is the only one updated per incoming record.
                        if (tempData.getStartTime() == modifyStartTime) {
                            //更新单条数据的同步状态
                            for (int i = 0; i < modifyPaceDataList.size(); i++) {
                                List<PaceData> tempPaceDataList = tempData.getDataList();
                                if (tempPaceDataList != null && !tempPaceDataList.isEmpty()) {
                                    for (PaceData tempPaceData : tempPaceDataList) {
                                        // Unlike the GPS and step-frequency versions, a point is
                                        // cleared only while its flag is still true. For example,
                                        // with two stored points at time 8 where the first is
                                        // already false, the second one is cleared. The other
                                        // versions would stop at the first.
                                        if (tempPaceData.getCurrentTime() == modifyPaceDataList.get(i).getCurrentTime() && tempPaceData.isSync()) {
                                            tempPaceData.setSync(false);
                                            break;
                                        }
                                    }
                                }
                            }
                            //查看下，其下面的数据是否都已同步，据此更改同步状态
                            List<PaceData> tempData1 = tempData.getDataList();

                            // An empty stored list skips this loop and leads to "0". A null list
                            // would throw here, because it is iterated without a check.
                            for (PaceData paceData : tempData1) {
                                boolean sync = paceData.isSync();
                                if (sync) {
                                    tempData.setIsNewSync("1");
                                    continue nextModify;
                                }
                            }
                            // No stored point is still flagged, so the record gets "0" and the
                            // search moves on to the next incoming record.
                            tempData.setIsNewSync("0");
                            break;
                        }
                    }
                }
                // Replaces every loaded pace record in one transaction, saving the updated point
                // lists and isNewSync values.
                dao.insertOrReplaceInTx(tempResults);
            }
        }
    }
}
