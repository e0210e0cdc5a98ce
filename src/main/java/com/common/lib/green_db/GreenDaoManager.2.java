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
package com.common.lib.green_db;
import android.text.TextUtils;
import android.util.Log;
import com.common.lib.green_db.freq.StepFreqDataCache;
import com.common.lib.green_db.gps.GpsDataCache;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.ori_gps.OriginalGps;
import com.common.lib.green_db.oxygen.BloodData;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.pace.StepPaceDataCache;
import com.common.lib.green_db.pressure.PressData;
import com.common.lib.green_db.pressure.PressDataCache;
import com.common.lib.green_db.resting.RestingRateCache;
import com.common.lib.green_db.sleep_score.ScoreData;
import com.common.lib.green_db.sleep_score.SleepScoreCache;
import com.common.lib.green_db.sport.SportData;
import com.common.lib.green_db.sport.SportDataCache;
import com.common.lib.green_db.temp.temp_body.TempBodyDataCache;
import com.common.lib.green_db.temp.temp_env.TempEnvDataCache;
import com.common.lib.green_db.temp.temp_motion.TempMotionHeartData;
import com.common.lib.green_db.temp.temp_score.TempSleepScore;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.utils.LogUtils;
import com.greendao.gen.BloodOxygenCacheDao;
import com.greendao.gen.DaoSession;
import com.greendao.gen.GpsDataCacheDao;
import com.greendao.gen.MultiDataCacheDao;
import com.greendao.gen.OriginalGpsDao;
import com.greendao.gen.PressDataCacheDao;
import com.greendao.gen.RestingRateCacheDao;
import com.greendao.gen.SleepScoreCacheDao;
import com.greendao.gen.SportDataCacheDao;
import com.greendao.gen.StepFreqDataCacheDao;
import com.greendao.gen.StepPaceDataCacheDao;
import com.greendao.gen.TempBodyDataCacheDao;
import com.greendao.gen.TempEnvDataCacheDao;
import com.greendao.gen.TempMotionHeartDataDao;
import com.greendao.gen.TempSleepScoreDao;
import com.greendao.gen.WeightDataCacheDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-instance state, so any number of instances share the same session and behave the
 * same.
 */
public class GreenDaoManager {

    private static final String TAG;
    /**
     * Static and shared by every instance, and every method checks it for null before use. A null
     * session turns each call into a logged no-op rather than an exception.
     */
    private static DaoSession mSession;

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
    public void modifySleepScoreSyncResult(List<SleepScoreCache> bloodOxyDataList, String userId) {
        // Same shape as the blood-oxygen version, but for sleep score rows, whose frames are
        // matched by startTime instead of currentTime.
        if (bloodOxyDataList == null || bloodOxyDataList.isEmpty()) return;
        // Guards against a LIKE pattern that would match every user.
        if (TextUtils.isEmpty(userId)) return;
        if (mSession != null) {
            SleepScoreCacheDao oxygenCacheDao = mSession.getSleepScoreCacheDao();
            List<Long> timeStamps = new ArrayList<>();
            for (SleepScoreCache data : bloodOxyDataList) {
                timeStamps.add(data.getTimeStamp());
            }
            // Loads the stored sleep score rows for all incoming timestamps in one query, with
            // userId matched as a substring.
            List<SleepScoreCache> oxygenCaches = oxygenCacheDao.queryBuilder().where(SleepScoreCacheDao.Properties.TimeStamp.in(timeStamps), SleepScoreCacheDao.Properties.UserId.like("%" + userId + "%")).list();
            if (oxygenCaches != null && !oxygenCaches.isEmpty()) {
                outer:
                for (SleepScoreCache oxygenCache : bloodOxyDataList) {
                    long stamp = oxygenCache.getTimeStamp();
                    List<ScoreData> bloodDataList = oxygenCache.getScoreDataList();
                    for (SleepScoreCache currCache : oxygenCaches) {
                        if (currCache.getTimeStamp() == stamp) {
                            //一个集合当中 有多帧 数据
                            //修改多帧数据
                            for (int i = 0; i < bloodDataList.size(); i++) {
                                // A stored row with no score frames skips marking and falls
                                // through to the flag scan, which then sets the row to false.
                                List<ScoreData> bloodData = currCache.getScoreDataList();
                                if (bloodData == null || bloodData.isEmpty()) continue;

                                for (ScoreData data : bloodData) {
                                    // Frames are paired by startTime: the first stored frame with
                                    // the same start time as the incoming frame gets sync set to
                                    // false.
                                    if (data.getStartTime() == bloodDataList.get(i).getStartTime()) {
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
                oxygenCacheDao.insertOrReplaceInTx(oxygenCaches);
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
    public void modifyPressureSyncResult(List<PressDataCache> bloodOxyDataList, String userId) {
        // Same shape as the blood-oxygen version, with pressure frames matched by currentTime.
        if (bloodOxyDataList == null || bloodOxyDataList.isEmpty()) return;
        if (TextUtils.isEmpty(userId)) return;
        if (mSession != null) {
            PressDataCacheDao pressDataCacheDao = mSession.getPressDataCacheDao();
            List<Long> timeStamps = new ArrayList<>();
            for (PressDataCache data : bloodOxyDataList) {
                timeStamps.add(data.getTime_stamp());
            }
            // One IN query over all incoming timestamps, filtered by a user-id substring match.
            List<PressDataCache> oxygenCaches = pressDataCacheDao.queryBuilder().where(PressDataCacheDao.Properties.Time_stamp.in(timeStamps), PressDataCacheDao.Properties.UserId.like("%" + userId + "%")).list();
            if (oxygenCaches != null && !oxygenCaches.isEmpty()) {
                outer:
                for (PressDataCache oxygenCache : bloodOxyDataList) {
                    long stamp = oxygenCache.getTime_stamp();
                    List<PressData> bloodDataList = oxygenCache.getDataList();
                    for (PressDataCache currCache : oxygenCaches) {
                        if (currCache.getTime_stamp() == stamp) {
                            //一个集合当中 有多帧 数据
                            //修改多帧数据
                            for (int i = 0; i < bloodDataList.size(); i++) {
                                // A stored row with an empty or null frame list skips marking for
                                // every incoming frame.
                                List<PressData> dataList = currCache.getDataList();
                                if (dataList == null || dataList.isEmpty()) continue;

                                for (PressData data : dataList) {
                                    // Only the first stored frame with an equal currentTime is
                                    // changed for each incoming frame.
                                    if (data.getCurrentTime() == bloodDataList.get(i).getCurrentTime()) {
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
                pressDataCacheDao.insertOrReplaceInTx(oxygenCaches);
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

}
