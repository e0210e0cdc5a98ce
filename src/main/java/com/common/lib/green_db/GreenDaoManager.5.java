/*
 * Reads cached activity and health records from a greenDAO database through one shared static
 * DaoSession. Every method checks that session first. When it is null, the method logs an error
 * and returns null, so callers can get null for a missing session and, in several methods, for no
 * data. Window queries keep rows whose time columns lie inclusively between start_time and
 * end_time, sorted ascending; the multi query instead sorts descending and keeps only the first
 * row. The sport, sleep, heart, oxygen and pressure queries match users by SQL LIKE substring,
 * then filter each row's nested entries by exact, case-insensitive id into new containers.
 */
package com.common.lib.green_db;
import android.text.TextUtils;
import android.util.Log;
import com.common.lib.green_db.freq.StepFreqDataCache;
import com.common.lib.green_db.gps.GpsDataCache;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.oxygen.BloodData;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.pace.StepPaceDataCache;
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
import com.greendao.gen.GpsDataCacheDao;
import com.greendao.gen.HeartDataCacheDao;
import com.greendao.gen.MultiDataCacheDao;
import com.greendao.gen.PressDataCacheDao;
import com.greendao.gen.RestingRateCacheDao;
import com.greendao.gen.SleepDataCacheDao;
import com.greendao.gen.SportDataCacheDao;
import com.greendao.gen.StepFreqDataCacheDao;
import com.greendao.gen.StepPaceDataCacheDao;
import com.greendao.gen.WeightDataCacheDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * All queries go through the static mSession, so every instance of this class reads from the same
 * session and none keeps state of its own.
 */
public class GreenDaoManager {
    private static final String TAG;

    /**
     * Shared session from which each method gets its DAO; because it is static, one value serves
     * all instances, and while it is null every query logs an error and returns null.
     */
    private static DaoSession mSession;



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


}
