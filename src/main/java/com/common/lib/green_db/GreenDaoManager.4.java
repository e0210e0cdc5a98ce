/*
 * Reads cached health and activity records from a greenDAO database through one static DaoSession
 * that every method shares: sleep scores, shared heart rate and oxygen, resting heart rate,
 * weight, blood oxygen, blood pressure, GPS tracks and multi-sport sessions. Simple lookups go
 * straight to a QueryBuilder by timestamp and user column. Blood oxygen, blood pressure and sleep
 * score rows hold nested per-user entry lists, so for those the SQL query only narrows the rows. A
 * second pass in memory keeps only the nested entries of the wanted user or device and wraps them
 * in new cache objects. Each method returns null when the session is absent.
 */
package com.common.lib.green_db;

import android.text.TextUtils;
import android.util.Log;
import com.common.lib.green_db.gps.GpsDataCache;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.oxygen.BloodData;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.pressure.PressData;
import com.common.lib.green_db.pressure.PressDataCache;
import com.common.lib.green_db.resting.RestingRateCache;
import com.common.lib.green_db.shared_oxygen.SharedOxygenCache;
import com.common.lib.green_db.shared_rate.SharedHeartCache;
import com.common.lib.green_db.sleep_score.ScoreData;
import com.common.lib.green_db.sleep_score.SleepScoreCache;
import com.common.lib.green_db.weight.WeightDataCache;
import com.greendao.gen.BloodOxygenCacheDao;
import com.greendao.gen.DaoSession;
import com.greendao.gen.GpsDataCacheDao;
import com.greendao.gen.MultiDataCacheDao;
import com.greendao.gen.PressDataCacheDao;
import com.greendao.gen.RestingRateCacheDao;
import com.greendao.gen.SharedHeartCacheDao;
import com.greendao.gen.SharedOxygenCacheDao;
import com.greendao.gen.SleepScoreCacheDao;
import com.greendao.gen.WeightDataCacheDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields, so every instance reads the same static session and behaves the same.
 */
public class GreenDaoManager {
    /**
     * Log tag for the messages written when a query is attempted without a session.
     */
    private static final String TAG;
    /**
     * Shared by all methods and all instances; while it is null every query returns null, and most
     * methods also log an error.
     */
    private static DaoSession mSession;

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
}
