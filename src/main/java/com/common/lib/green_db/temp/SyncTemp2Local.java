/*
 * Moves workout data from temporary staging tables into the permanent local tables, and stores
 * workouts recorded on the phone. queryTempMultiData reads each staged workout summary. For that
 * workout's time window and device serial, it pulls the matching staged GPS, step frequency, pace
 * and in-workout heart rate rows, converts them to the Bluetooth model types with timestamps in
 * seconds, and passes them to the Save helpers. It then deletes the staged rows it moved.
 * queryAppMultiData writes phone-supplied lists directly as single cache records. The isNeed
 * field, set from the user id, drives the sync flags on everything written.
 */
package com.common.lib.green_db.temp;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.freq.SaveFreqData;
import com.common.lib.green_db.freq.StepFreqData;
import com.common.lib.green_db.freq.StepFreqDataCache;
import com.common.lib.green_db.gps.GpsData;
import com.common.lib.green_db.gps.GpsDataCache;
import com.common.lib.green_db.gps.SaveGpsData;
import com.common.lib.green_db.hr.SaveHeartData;
import com.common.lib.green_db.motion_hr.MotionHrCache;
import com.common.lib.green_db.motion_hr.MotionHrData;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.pace.SavePaceData;
import com.common.lib.green_db.pace.StepPaceDataCache;
import com.common.lib.green_db.shared_rate.SaveSharedRate;
import com.common.lib.green_db.temp.temp_gps.TempGpsDataCache;
import com.common.lib.green_db.temp.temp_motion.TempMotionHeartData;
import com.common.lib.green_db.temp.temp_multi.TempMulti;
import com.common.lib.green_db.temp.temp_pace_data.TempStepPaceDataCache;
import com.common.lib.green_db.temp.temp_step_freq.TempStepFreqDataCache;
import com.pelrorel.taihe_bluetooth.model.EABleGpsData;
import com.pelrorel.taihe_bluetooth.model.EABleHeartData;
import com.pelrorel.taihe_bluetooth.model.EABleStepData;
import com.pelrorel.taihe_bluetooth.model.EABleStepPaceData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SyncTemp2Local {

    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Starts false and is set to true by either entry point when the user id lacks "tourist_id".
     * No code here sets it back to false, so once an instance has handled such a user, later calls
     * on that instance still flag their writes for sync.
     */
    boolean isNeed;

    /**
     * 同步临时运动数据
     */
    public void queryTempMultiData(String userId)
    {
        // userId must not be null, since contains is called on it directly. For example,
        // "tourist_id_7" leaves isNeed unchanged, while any id without that text sets it to true.
        if (!userId.contains("tourist_id"))
            isNeed = true;

        // Staged workout summaries for this user. Each one defines the time window and device used
        // to find its detail rows below.
        List<TempMulti> tempList = GreenDaoManager.getInstance().queryTempMulti(userId);

        // Start time for the elapsed-milliseconds log line written at the end, whether or not
        // anything was staged.
        long start = System.currentTimeMillis();

        if (tempList != null && !tempList.isEmpty())
        {
            List<MultiDataCache> list = new ArrayList<>();

            // For each workout, the four detail types are moved before its summary is copied. Each
            // helper deletes only the staged rows it actually converted.
            for (int i = 0;i < tempList.size();i++)
            {
                //开始结束时间
                TempMulti temp = tempList.get(i);
                long startTime = temp.getBegin_time_stamp();
                long endTime = temp.getEnd_time_stamp();

                // Each helper queries by the workout's begin and end timestamps plus the serial
                // number. A workout with an empty or null serial moves no detail rows.
                saveTempGpsData2Local(startTime,endTime,userId,temp.getSnNo(),temp.getWatchCode());

                saveTempFreqData2Local(startTime,endTime,userId,temp.getSnNo(),temp.getWatchCode());

                saveTempPaceData2Local(startTime,endTime,userId,temp.getSnNo(),temp.getWatchCode());

                // The per-workout syncMotionHeart flag decides whether heart samples also go to
                // the general heart rate and shared rate stores.
                saveTempMotionHrData2Local(startTime,endTime,userId,temp.getSnNo(),temp.getWatchCode(),temp.getSyncMotionHeart());

                // The summary is copied field by field from the staged row into a new permanent
                // record.
                MultiDataCache cache = new MultiDataCache();
                cache.setAverage_heart_rate(temp.getAverage_heart_rate());
                // Altitude is narrowed to int by the cast, which drops the fraction, so 12.7
                // becomes 12.
                cache.setAverage_altitude((int) temp.getAverage_altitude());
                cache.setCalorie(temp.getCalorie());
                cache.setDistance(temp.getDistance());
                cache.setDuration(temp.getDuration());
                cache.setSteps(temp.getSteps());
                cache.setAverage_heart_rate_max(temp.getAverage_heart_rate_max());
                cache.setAverage_heart_rate_min(temp.getAverage_heart_rate_min());
                cache.setAverage_stride(temp.getAverage_stride());
                cache.setAverage_temperature(temp.getAverage_temperature());
                cache.setAvg_pace(temp.getAvg_pace());
                cache.setAvg_pace_frequency(temp.getAvg_pace_frequency());
                cache.setAvg_velocity(temp.getAvg_velocity());
                cache.setBegin_time_stamp(startTime);
                cache.setE_type(temp.getE_type());
                cache.setEnd_time_stamp(endTime);
                cache.setTraining_effect_aerobic(temp.getTraining_effect_aerobic());
                cache.setTraining_effect_anaerobic(temp.getTraining_effect_anaerobic());
                cache.setTraining_effect_fatconsumption(temp.getTraining_effect_fatconsumption());
                cache.setTraining_effect_limit(temp.getTraining_effect_limit());
                cache.setTraining_effect_normal(temp.getTraining_effect_normal());
                // The user id comes from the method argument, not from the staged row.
                cache.setUserId(userId);
                cache.setTraining_effect_warmUp(temp.getTraining_effect_warmUp());
                cache.setSupport_gps(temp.getSupport_gps());
                cache.setWatchCode(temp.getWatchCode());
                cache.setSnNo(temp.getSnNo());
                // The summary's sync flag follows isNeed as it stands after the user id check at
                // the top.
                cache.setSync(isNeed);

                list.add(cache);
            }

            // Each loop pass adds one record, so this is non-empty whenever tempList was
            // non-empty.
            if (!list.isEmpty())
            {
                // Logs the full batch as JSON before inserting it. The deletion that follows runs
                // only after the batch insert call returns, so an exception from the insert leaves
                // the staged summaries in place.
                Log.e(TAG,"保存运动数据:"+ JSONObject.toJSONString(list));

                //保存运动数据
                GreenDaoManager.getInstance().insertBatchMultiData(list);

                //删除临时数据
                GreenDaoManager.getInstance().deleteTempMultiData(tempList);
            }
        }

        // Elapsed time covers the summaries and all detail moves done for them.
        Log.e(TAG,"处理临时数据时间:"+(System.currentTimeMillis()-start));
    }

    /**
     * 保存Gps数据至数据库
     * @param startTime   开始时间
     * @param endTime  结束时间
     * @param userId    userId
     * @param snNo     设备名称
     * @param watchCode  设备type
     */
    public void saveTempGpsData2Local(long startTime,long endTime,String userId,String snNo,String watchCode)
    {
        //Gps临时数据
        List<TempGpsDataCache> gpsTempList = null;

        // A null or empty serial skips the query, so the list stays null and nothing is written or
        // deleted.
        if (!TextUtils.isEmpty(snNo))
            gpsTempList = queryPointTempGps(startTime, endTime, userId, snNo);

        /************************Gps****************************/

        if (gpsTempList != null && !gpsTempList.isEmpty())
        {
            List<EABleGpsData> gpsDataList = new ArrayList<>();

            for (int m = 0;m < gpsTempList.size();m++)
            {
                EABleGpsData data = new EABleGpsData();
                // Staged start times are in milliseconds and the model takes seconds. Integer
                // division truncates, so 90500 ms becomes 90.
                data.setTime_stamp(gpsTempList.get(m).getStart_time()/1000);
                data.setLongitude(gpsTempList.get(m).getLongitude());
                data.setLatitude(gpsTempList.get(m).getLatitude());

                gpsDataList.add(data);
            }

            // Points are saved in query order, and the staged rows are deleted only after saveData
            // returns.
            new SaveGpsData(gpsDataList,userId,watchCode,snNo).saveData();

            //删除临时数据
            GreenDaoManager.getInstance().deleteTempGpsData(gpsTempList);
        }
    }

    /**
     * 保存频率数据至数据库
     * @param startTime   开始时间
     * @param endTime  结束时间
     * @param userId    userId
     * @param snNo     设备名称
     * @param watchCode  设备type
     */
    public void saveTempFreqData2Local(long startTime,long endTime,String userId,String snNo,String watchCode)
    {
        List<TempStepFreqDataCache> stepFreqTempList = null;

        // Same guard as for GPS: without a serial number, staged step frequency rows are left
        // untouched.
        if (!TextUtils.isEmpty(snNo))
            stepFreqTempList = queryPointTempFreq(startTime, endTime, userId, snNo);

        /***************************运动步频**************************************/

        if (stepFreqTempList != null && !stepFreqTempList.isEmpty())
        {
            //插入到数据库的集合中
            List<EABleStepData> stepFreqList = new ArrayList<>();

            for (int m = 0;m < stepFreqTempList.size();m++)
            {
                EABleStepData stepFreq = new EABleStepData();
                stepFreq.setStep_freq_value(stepFreqTempList.get(m).getStepFreq());
                // Milliseconds to seconds by truncating division, as for GPS.
                stepFreq.setTime_stamp(stepFreqTempList.get(m).getStartTime()/1000);

                stepFreqList.add(stepFreq);
            }

            // The converted list goes to SaveFreqData, and the staged rows are deleted afterwards.
            new SaveFreqData(stepFreqList,userId,watchCode,snNo).saveData();

            //删除临时数据
            GreenDaoManager.getInstance().deleteTempStepData(stepFreqTempList);
        }
    }

    /**
     * 保存配速数据至数据库
     * @param startTime   开始时间
     * @param endTime  结束时间
     * @param userId    userId
     * @param snNo     设备名称
     * @param watchCode  设备type
     */
    public void saveTempPaceData2Local(long startTime,long endTime,String userId,String snNo,String watchCode)
    {
        List<TempStepPaceDataCache> stepPaceTempList = null;

        // Same serial number guard as for the other detail types.
        if (!TextUtils.isEmpty(snNo))
            stepPaceTempList = queryPointTempPace(startTime, endTime, userId, snNo);

        /**************************运动配速***************************/

        if (stepPaceTempList != null && !stepPaceTempList.isEmpty())
        {
            List<EABleStepPaceData> paceList = new ArrayList<>();

            for (int m = 0;m < stepPaceTempList.size();m++)
            {
                EABleStepPaceData eableStepPaceData = new EABleStepPaceData();
                // The unit flag is carried across, so each pace value keeps its mile or kilometre
                // meaning.
                eableStepPaceData.setIs_mile(stepPaceTempList.get(m).getIs_mile());
                eableStepPaceData.setStep_pace_value(stepPaceTempList.get(m).getStepPace());
                // Milliseconds to seconds by truncating division.
                eableStepPaceData.setTime_stamp(stepPaceTempList.get(m).getStartTime()/1000);

                paceList.add(eableStepPaceData);
            }

            // The converted list goes to SavePaceData, and the staged rows are deleted afterwards.
            new SavePaceData(paceList,userId,watchCode,snNo).saveData();

            //删除临时数据
            GreenDaoManager.getInstance().deleteTempPaceData(stepPaceTempList);
        }
    }

    /**
     * 保存运动时心率至数据库
     * @param startTime   开始时间
     * @param endTime  心率同步结束时间
     * @param userId    userId
     * @param snNo     设备名称
     * @param watchCode  设备type
     */
    public void saveTempMotionHrData2Local(long startTime,long endTime,String userId,String snNo,String watchCode,boolean syncMotionHeart)
    {
        List<TempMotionHeartData> motionHeartList = null;

        // Without a serial number no staged heart samples are read, so no merge or insert happens.
        if (!TextUtils.isEmpty(snNo))
            motionHeartList = queryPointTempMotionHr(startTime, endTime, userId, snNo);

        /****************运动心率*******************/

        if (motionHeartList != null && !motionHeartList.isEmpty())
        {
            //排序
            Collections.sort(motionHeartList);

            //同步心率
            if(syncMotionHeart)
            {
                // Runs only when the workout asked for it. The staged list has already been sorted
                // by its natural ordering, so both stores receive the samples in that order.
                List<EABleHeartData> heartList = new ArrayList<>();

                for (int n = 0; n < motionHeartList.size(); n++)
                {
                    EABleHeartData data = new EABleHeartData();
                    data.setHr_value(motionHeartList.get(n).getHr());
                    // This copy uses seconds, while the motion heart rate records built below keep
                    // the original milliseconds.
                    data.setTime_stamp(motionHeartList.get(n).getTime_stamp() / 1000);
                    heartList.add(data);
                }

                new SaveHeartData(heartList, userId, watchCode, snNo).saveData();

                // The same heart list object is passed to both savers.
                new SaveSharedRate(heartList, userId, watchCode, snNo).saveData();
            }

            //运动心率
            List<MotionHrData> params = new ArrayList<>();

            for (int k = 0;k < motionHeartList.size();k++)
            {
                // Builds the millisecond-timestamped samples that are either merged into an
                // existing record or become a new one.
                MotionHrData m = new MotionHrData();
                m.setHr(motionHeartList.get(k).getHr());
                m.setCurrentTime(motionHeartList.get(k).getTime_stamp());
                params.add(m);
            }

            //检测数据库是否有数据
            List<MotionHrCache> motionHearts = queryLocalPointMotionHr(startTime, endTime, userId, snNo);
            // Holds either the first existing local record found in the window or a newly built
            // one. Any further matches are ignored.
            MotionHrCache cache;

            if (motionHearts != null && !motionHearts.isEmpty())
            {
                // Only the first matching record is updated. Others in the same window stay as
                // they are.
                cache = motionHearts.get(0);

                List<MotionHrData> list = cache.getDataList();

                // An existing record with no samples just takes the new list, and is flagged for
                // sync when isNeed is set.
                if(list == null || list.isEmpty())
                {
                    cache.setDataList(params);

                    if (isNeed)
                        cache.setIsSync(true);
                }
                else
                {
                    // Merges by timestamp. A new sample whose currentTime equals any existing
                    // sample's time is skipped through continue inner; otherwise it is appended.
                    // For example, existing times {1000, 2000} and new times {2000, 3000} add only
                    // 3000. The cost grows with the product of the two list sizes.
                    inner: for(int i = 0;i < params.size();i++)
                    {
                        long currentTime = params.get(i).getCurrentTime();

                        for(int n = 0;n < list.size();n++)
                        {
                            if(currentTime == list.get(n).getCurrentTime())
                            {
                                continue inner;
                            }
                        }

                        list.add(params.get(i));

                        // The sync flag is raised only when at least one sample was actually
                        // appended and isNeed is true. A merge that adds nothing leaves it
                        // unchanged.
                        if (isNeed)
                            cache.setIsSync(true);
                    }
                }

                // Re-reads the list after the merge, so the span below is computed over whatever
                // list the record now holds.
                List<MotionHrData> list1 = cache.getDataList();

                // Sorting by MotionHrData's natural ordering puts the bounding samples at the
                // ends. The start and end then reflect the merged data rather than the workout
                // window. The list is non-empty here because params had at least one entry.
                Collections.sort(list1);

                cache.setStart_time(list1.get(0).getCurrentTime());
                cache.setEnd_time(list1.get(list1.size()-1).getCurrentTime());
            }
            else
            {
                // A new record's start and end come from the first and last samples in the order
                // set by the earlier sort, not from startTime and endTime.
                cache = new MotionHrCache();
                cache.setStart_time(params.get(0).getCurrentTime());
                cache.setEnd_time(params.get(params.size() - 1).getCurrentTime());

                // The sync flag mirrors isNeed exactly.
                if (isNeed)
                    cache.setIsSync(true);
                else
                    cache.setIsSync(false);

                cache.setSnNo(snNo);
                cache.setUserId(userId);
                cache.setWatchCode(watchCode);
                cache.setDataList(params);
            }

            // The merged or new record is inserted either way, and the staged heart samples are
            // deleted only after that insert returns.
            Log.e(TAG,"插入数据库的运动心率:"+JSONObject.toJSONString(cache));

            //插入数据库
            GreenDaoManager.getInstance().insertMotionHr(cache);

            //删除临时数据
            GreenDaoManager.getInstance().deleteTempMotionHeart(motionHeartList);
        }
    }

    /**
     * Stores a workout recorded by the phone, without going through the staging tables. Null or
     * empty lists are skipped, there is no pace list, and no staged rows are read or deleted.
     * userId must not be null.
     */
    public void queryAppMultiData(String userId, MultiDataCache multiDataCache, List<GpsData> gpsDataMap, List<MotionHrData> motionHrDataMap, List<StepFreqData> stepFreqDataMap)
    {
        if (!userId.contains("tourist_id"))
            isNeed = true;

        long start = System.currentTimeMillis();

        //开始结束时间
        long startTime = multiDataCache.getBegin_time_stamp();
        // The end time is passed to every helper, but only the GPS and heart rate records store
        // it.
        long endTime = multiDataCache.getEnd_time_stamp();

        if (gpsDataMap != null && gpsDataMap.size() != 0)
            saveAppGpsData2Local(startTime,endTime,userId,multiDataCache.getSnNo(),multiDataCache.getWatchCode(),gpsDataMap);

        if (stepFreqDataMap != null && stepFreqDataMap.size() != 0)
            saveAppFreqData2Local(startTime,endTime,userId,multiDataCache.getSnNo(),multiDataCache.getWatchCode(),stepFreqDataMap);

        if (motionHrDataMap != null && motionHrDataMap.size() != 0)
            saveAppMotionHrData2Local(startTime,endTime,userId,multiDataCache.getSnNo(),multiDataCache.getWatchCode(),motionHrDataMap);

        // Set after the detail records are written, from the same isNeed value they used.
        multiDataCache.setSync(isNeed);

        // A single insert for the summary, unlike the batch insert used for staged summaries.
        GreenDaoManager.getInstance().insertMultiData(multiDataCache);

        // Elapsed time covers the detail inserts and the summary insert.
        Log.e(TAG,"保存App运动数据:"+JSONObject.toJSONString(multiDataCache)+"\n处理app运动数据时间:"+(System.currentTimeMillis()-start));
    }

    /**
     * The whole GPS list becomes one record spanning the workout window. Sync is stored both as a
     * boolean and as the string "1" or "0".
     */
    private void saveAppGpsData2Local(long startTime,long endTime,String userId,String snNo,String watchCode,List<GpsData> gpsDataList)
    {
        GpsDataCache cache = new GpsDataCache();
        cache.setStart_time(startTime);
        cache.setEnd_time(endTime);
        cache.setUserId(userId);

        cache.setIsSync(isNeed);

        if (isNeed)
            cache.setIsNewSync("1");
        else
            cache.setIsNewSync("0");

        cache.setSnNo(snNo);
        cache.setWatchCode(watchCode);
        cache.setGpsDataList(gpsDataList);

        GreenDaoManager.getInstance().insertGpsData(cache);

        Log.e(TAG,"插入数据库的App运动Gps:"+JSONObject.toJSONString(cache));
    }

    /**
     * The whole step frequency list becomes one record, keyed only by the workout start time. The
     * string flag is "1" when isNeed is true and "0" otherwise.
     */
    private void saveAppFreqData2Local(long startTime,long endTime,String userId,String snNo,String watchCode,List<StepFreqData> stepFreqDataList)
    {
        StepFreqDataCache cache = new StepFreqDataCache();
        cache.setStartTime(startTime);
        cache.setUserId(userId);

        cache.setSync(isNeed);

        if (isNeed)
            cache.setIsNewSync("1");
        else
            cache.setIsNewSync("0");

        cache.setDataList(stepFreqDataList);
        cache.setSnNo(snNo);
        cache.setWatchCode(watchCode);

        GreenDaoManager.getInstance().insertFreqData(cache);

        Log.e(TAG,"插入数据库的App运动步频数据:"+JSONObject.toJSONString(cache));
    }

    /**
     * Inserts one heart rate record spanning the workout window, with no lookup or merge against
     * existing records, unlike the staged path above.
     */
    private void saveAppMotionHrData2Local(long startTime,long endTime,String userId,String snNo,String watchCode,List<MotionHrData> motionHrDataList)
    {
        MotionHrCache cache = new MotionHrCache();
        cache.setStart_time(startTime);
        cache.setEnd_time(endTime);

        // Only the boolean flag is set here. This record type gets no string sync flag.
        cache.setIsSync(isNeed);

        cache.setSnNo(snNo);
        cache.setUserId(userId);
        cache.setWatchCode(watchCode);
        cache.setDataList(motionHrDataList);

        GreenDaoManager.getInstance().insertMotionHr(cache);

        Log.e(TAG,"插入数据库的App运动心率:"+JSONObject.toJSONString(cache));
    }

    /**
     * 查询某设备某次运动时间段内步频临时数据
     * @param beginTime   某次运动开始时间
     * @param endTime     某次运动结束时间
     * @param userId      userId
     * @param currentSnNo 当前设备名称
     * @return   List<TempStepFreqDataCache>  步频集合
     */
    private List<TempStepFreqDataCache> queryPointTempFreq(long beginTime,long endTime,String userId,String currentSnNo)
    {
        // A thin delegation to the manager's staged step frequency query, scoped by time window,
        // user and serial number.
        List<TempStepFreqDataCache> stepFrequencies = GreenDaoManager.getInstance().queryTempFreq(beginTime,endTime,userId,currentSnNo);
        return stepFrequencies;
    }

    /**
     * 查询某设备某次运动时间段内步频本地数据
     * @param beginTime   某次运动开始时间
     * @param endTime     某次运动结束时间
     * @param userId      userId
     * @param currentSnNo 当前设备名称
     * @return   List<StepFreqDataCache>  步频集合
     */
    private List<StepFreqDataCache> queryLocalPointFreq(long beginTime,long endTime,String userId,String currentSnNo)
    {
        // The same delegation shape, but reading permanent step frequency records through the
        // manager's region query.
        List<StepFreqDataCache> stepFrequencies = GreenDaoManager.getInstance().queryRegionFreqWithUserId(beginTime,endTime,userId,currentSnNo);
        return stepFrequencies;
    }

    /**
     * 查询某设备某次运动时间段内Gps临时数据
     * @param beginTime   某次运动开始时间
     * @param endTime     某次运动结束时间
     * @param userId      userId
     * @param currentSnNo 当前设备名称
     * @return   List<TempGpsDataCache>  Gps集合
     */
    private List<TempGpsDataCache> queryPointTempGps(long beginTime,long endTime,String userId,String currentSnNo)
    {
        // Feeds saveTempGpsData2Local. The rows returned here are the ones deleted after the
        // points are saved.
        List<TempGpsDataCache> gpsList = GreenDaoManager.getInstance().queryTempGps(beginTime,endTime,userId,currentSnNo);
        return gpsList;
    }

    /**
     * 查询某设备某次运动时间段内Gps本地数据
     * @param beginTime   某次运动开始时间
     * @param endTime     某次运动结束时间
     * @param userId      userId
     * @param currentSnNo 当前设备名称
     * @return   List<GpsDataCache>  Gps集合
     */
    private List<GpsDataCache> queryLocalPointGps(long beginTime,long endTime,String userId,String currentSnNo)
    {
        // Reads permanent GPS records for the same window, user and serial number.
        List<GpsDataCache> gpsList = GreenDaoManager.getInstance().queryRegionGpsWithUserId(beginTime,endTime,userId,currentSnNo);
        return gpsList;
    }

    /**
     * 查询某设备某次运动时间段内运动配速临时数据
     * @param beginTime   某次运动开始时间
     * @param endTime     某次运动结束时间
     * @param userId      userId
     * @param currentSnNo 当前设备名称
     * @return   List<TempStepPaceDataCache>  配速集合
     */
    private List<TempStepPaceDataCache> queryPointTempPace(long beginTime,long endTime,String userId,String currentSnNo)
    {
        // Feeds saveTempPaceData2Local. The returned rows are deleted after SavePaceData runs.
        List<TempStepPaceDataCache> stepPaces = GreenDaoManager.getInstance().queryTempPace(beginTime,endTime,userId,currentSnNo);
        return stepPaces;
    }

    /**
     * 查询某设备某次运动时间段内运动配速本地数据
     * @param beginTime   某次运动开始时间
     * @param endTime     某次运动结束时间
     * @param userId      userId
     * @param currentSnNo 当前设备名称
     * @return   List<StepPaceDataCache>  配速集合
     */
    private List<StepPaceDataCache> queryLocalPointPace(long beginTime,long endTime,String userId,String currentSnNo)
    {
        // Reads permanent pace records through the manager's region query with the same four keys.
        List<StepPaceDataCache> stepPaces = GreenDaoManager.getInstance().queryRegionPaceWithUserId(beginTime,endTime,userId,currentSnNo);
        return stepPaces;
    }

    /**
     * 查询某设备某次运动时间段内运动时心率临时数据
     * @param beginTime   某次运动开始时间
     * @param endTime     某次运动结束时间
     * @param userId      userId
     * @param currentSnNo 当前设备名称
     * @return   List<TempMotionHeartData>  运动时心率集合
     */
    private List<TempMotionHeartData> queryPointTempMotionHr(long beginTime,long endTime,String userId,String currentSnNo)
    {
        // Feeds saveTempMotionHrData2Local. The result is sorted in place there before conversion.
        List<TempMotionHeartData> motionHeartData = GreenDaoManager.getInstance().queryTempMotionHeart(beginTime,endTime,userId,currentSnNo);
        return motionHeartData;
    }

    /**
     * 查询某设备某次运动时间段内运动心率本地数据
     * @param beginTime   某次运动开始时间
     * @param endTime     某次运动结束时间
     * @param userId      userId
     * @param currentSnNo 当前设备名称
     * @return   List<MotionHrCache>  运动心率集合.
     */
    private List<MotionHrCache> queryLocalPointMotionHr(long beginTime,long endTime,String userId,String currentSnNo)
    {
        // Supplies the existing record that staged heart samples are merged into. Only the first
        // element of the result is used.
        List<MotionHrCache> motionHeartData = GreenDaoManager.getInstance().queryRegionMotionHrWithUserId(beginTime,endTime,userId,currentSnNo);
        return motionHeartData;
    }

}
