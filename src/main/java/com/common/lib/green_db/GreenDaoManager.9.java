/*
 * Keeps per-user fitness and device caches in a greenDAO session: it looks up the account row,
 * wipes a user's cached records, deletes given GPS, step-frequency and pace records, and rewrites
 * the sync flags of stored records. Every method reads the one static session and does nothing, or
 * returns null, while it is null. The three modifySync methods share one algorithm. They load the
 * stored records whose start time matches an incoming record, clear the sync flag on stored points
 * whose time matches an incoming point, set the record's isNewSync from what is left, then write
 * all loaded records back in one transaction.
 */
package com.common.lib.green_db;
import android.text.TextUtils;
import android.util.Log;
import com.common.lib.green_db.freq.StepFreqData;
import com.common.lib.green_db.freq.StepFreqDataCache;
import com.common.lib.green_db.gps.GpsData;
import com.common.lib.green_db.gps.GpsDataCache;
import com.common.lib.green_db.pace.PaceData;
import com.common.lib.green_db.pace.StepPaceDataCache;
import com.common.lib.green_db.user.Person;
import com.greendao.gen.BloodOxygenCacheDao;
import com.greendao.gen.DaoSession;
import com.greendao.gen.DialDataCacheDao;
import com.greendao.gen.E03AlarmDao;
import com.greendao.gen.E03PushSwitchStateDao;
import com.greendao.gen.GpsDataCacheDao;
import com.greendao.gen.HabitRecordCacheDao;
import com.greendao.gen.HeartDataCacheDao;
import com.greendao.gen.MotionHrCacheDao;
import com.greendao.gen.MultiDataCacheDao;
import com.greendao.gen.PersonDao;
import com.greendao.gen.PressDataCacheDao;
import com.greendao.gen.RestingRateCacheDao;
import com.greendao.gen.SleepDataCacheDao;
import com.greendao.gen.SportDataCacheDao;
import com.greendao.gen.StepFreqDataCacheDao;
import com.greendao.gen.StepPaceDataCacheDao;
import com.greendao.gen.TempGpsDataCacheDao;
import com.greendao.gen.TempMotionHeartDataDao;
import com.greendao.gen.TempMultiDao;
import com.greendao.gen.TempSleepDataDao;
import com.greendao.gen.TempSleepScoreDao;
import com.greendao.gen.TempStepFreqDataCacheDao;
import com.greendao.gen.TempStepPaceDataCacheDao;
import com.greendao.gen.WeightDataCacheDao;

import java.util.ArrayList;
import java.util.List;

public class GreenDaoManager {

    private static final String TAG;
    /**
     * Static, so every GreenDaoManager instance shares one session and the identity caches of its
     * DAOs.
     */
    private static DaoSession mSession;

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
                                List<GpsData> sportHeartDatas = tempData.getGpsDataList();
                                if (sportHeartDatas != null && !sportHeartDatas.isEmpty()) {
                                    for (GpsData tempGpsData : sportHeartDatas) {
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
                            for (GpsData sportHeartData : tempData.getGpsDataList()) {
                                // A single point still flagged true is enough. For example,
                                // incoming times 5 and 6 against stored points 5, 6 and 7, all
                                // true, clear 5 and 6 but leave 7 true, so isNewSync becomes "1".
                                if (sportHeartData.isSync()) {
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
                    List<StepFreqData> modifyGpsDataList = modifyData.getDataList();
                    for (StepFreqDataCache tempData : tempResults) {
                        // Only the first stored record with this start time is updated, because
                        // the continue and break below both move on to the next incoming record.
                        if (tempData.getStartTime() == modifyStartTime) {
                            //更新单条数据的同步状态
                            for (int i = 0; i < modifyGpsDataList.size(); i++) {
                                List<StepFreqData> sportHeartDatas = tempData.getDataList();
                                if (sportHeartDatas != null && !sportHeartDatas.isEmpty()) {
                                    for (StepFreqData tempGpsData : sportHeartDatas) {
                                        // The first stored point with the same currentTime gets
                                        // its sync flag set to false, even if it was already
                                        // false.
                                        if (tempGpsData.getCurrentTime() == modifyGpsDataList.get(i).getCurrentTime()) {
                                            tempGpsData.setSync(false);
                                            break;
                                        }
                                    }
                                }
                            }
                            //查看下，其下面的数据是否都已同步，据此更改同步状态
                            for (StepFreqData sportHeartData : tempData.getDataList()) {
                                // Any stored point still flagged true makes isNewSync "1". If no
                                // point remains flagged, it becomes "0".
                                if (sportHeartData.isSync()) {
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
                    List<PaceData> modifyGpsDataList = modifyData.getDataList();
                    for (StepPaceDataCache tempData : tempResults) {
                        // As in the other two methods, the first stored record with this start
                        // time is the only one updated per incoming record.
                        if (tempData.getStartTime() == modifyStartTime) {
                            //更新单条数据的同步状态
                            for (int i = 0; i < modifyGpsDataList.size(); i++) {
                                List<PaceData> sportHeartDatas = tempData.getDataList();
                                if (sportHeartDatas != null && !sportHeartDatas.isEmpty()) {
                                    for (PaceData tempGpsData : sportHeartDatas) {
                                        // Unlike the GPS and step-frequency versions, a point is
                                        // cleared only while its flag is still true. For example,
                                        // with two stored points at time 8 where the first is
                                        // already false, the second one is cleared. The other
                                        // versions would stop at the first.
                                        if (tempGpsData.getCurrentTime() == modifyGpsDataList.get(i).getCurrentTime() && tempGpsData.isSync()) {
                                            tempGpsData.setSync(false);
                                            break;
                                        }
                                    }
                                }
                            }
                            //查看下，其下面的数据是否都已同步，据此更改同步状态
                            List<PaceData> tempData1 = tempData.getDataList();

                            // An empty stored list skips this loop and leads to "0". A null list
                            // would throw here, because it is iterated without a check.
                            for (PaceData sportHeartData : tempData1) {
                                boolean sync = sportHeartData.isSync();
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
