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
package com.common.lib.green_db;

import android.text.TextUtils;
import android.util.Log;
import com.common.lib.green_db.E03_db.E03Alarm;
import com.common.lib.green_db.E03_db.E03PushSwitchState;
import com.common.lib.green_db.dial.DialDataCache;
import com.common.lib.green_db.motion_hr.MotionHrCache;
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
import com.greendao.gen.DaoSession;
import com.greendao.gen.E03PushSwitchStateDao;
import com.greendao.gen.MotionHrCacheDao;
import com.greendao.gen.TempBodyDataCacheDao;
import com.greendao.gen.TempEnvDataCacheDao;
import com.greendao.gen.TempGpsDataCacheDao;
import com.greendao.gen.TempMotionHeartDataDao;
import com.greendao.gen.TempMultiDao;
import com.greendao.gen.TempSleepDataDao;
import com.greendao.gen.TempSleepScoreDao;
import com.greendao.gen.TempStepFreqDataCacheDao;
import com.greendao.gen.TempStepPaceDataCacheDao;
import java.util.List;

/**
 * 数据库管理工具类
 */

public class GreenDaoManager {

    /**
     * Shared by every instance because it is static. While it is null, every method here falls
     * back to a 0, null or no-op result.
     */
    private static DaoSession mSession;

    private static final String TAG = GreenDaoManager.class.getSimpleName();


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

}
