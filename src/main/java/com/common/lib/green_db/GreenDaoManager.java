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
import com.common.lib.green_db.body.BodyDataCache;
import com.common.lib.green_db.dial707.Dial707;
import com.common.lib.green_db.env.EnvTemplateDataCache;
import com.common.lib.green_db.freq.StepFreqDataCache;
import com.common.lib.green_db.gps.GpsDataCache;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.pace.StepPaceDataCache;
import com.common.lib.green_db.shared_info.SharedToken;
import com.common.lib.green_db.shared_multi.SharedMulti;
import com.common.lib.green_db.shared_oxygen.SharedOxygenCache;
import com.common.lib.green_db.shared_rate.SharedHeartCache;
import com.common.lib.green_db.shared_sleep.SharedSleepCache;
import com.common.lib.green_db.shared_sport.SharedSportCache;
import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.sport.SportData;
import com.common.lib.green_db.sport.SportDataCache;
import com.greendao.gen.BodyDataCacheDao;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.greendao.gen.Dial707Dao;
import com.greendao.gen.EnvTemplateDataCacheDao;
import com.greendao.gen.GpsDataCacheDao;
import com.greendao.gen.HeartDataCacheDao;
import com.greendao.gen.MultiDataCacheDao;
import com.greendao.gen.SharedHeartCacheDao;
import com.greendao.gen.SharedMultiDao;
import com.greendao.gen.SharedOxygenCacheDao;
import com.greendao.gen.SharedSleepCacheDao;
import com.greendao.gen.SharedSportCacheDao;
import com.greendao.gen.SharedTokenDao;
import com.greendao.gen.SleepDataCacheDao;
import com.greendao.gen.SportDataCacheDao;
import com.greendao.gen.StepFreqDataCacheDao;
import com.greendao.gen.StepPaceDataCacheDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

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
     * Returns every dial row for this user and device serial str, newest TimeStamp first, with no
     * row limit. Both arguments must be non-empty, or null is returned.
     */
    public List<Dial707> query707Dial(String str, String userId) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(userId))
            return null;
        if (mSession != null) {
            return mSession.getDial707Dao().queryBuilder()
                    .where(Dial707Dao.Properties.UserId.eq(userId),
                            Dial707Dao.Properties.DeviceSn.eq(str))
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

}
