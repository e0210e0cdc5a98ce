/*
 * Pulls a user's stored health history from the server on a background thread and writes it into
 * the local GreenDao database, one data kind per stage. run computes the request window once into
 * startTime and endTime. It then runs either the weight stage alone or the eleven other stages in
 * a fixed order, and afterwards broadcasts completion and cancels any request still tagged
 * SyncData2Local. Each stage follows one path: check its persisted flag, make a blocking EasyHttp
 * GET with the saved token, and parse the JSON with fastjson. It then splits the comma-joined
 * per-device arrays into per-sample rows grouped by report time, merges each group into one cache
 * record and batch-inserts the result. A stage that succeeded writes 1 into its flag and is
 * skipped on later runs, while a failed one writes 0 and is retried.
 */
package com.pelrorel.watch_app.service.blue_service;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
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
import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.sleep_score.ScoreData;
import com.common.lib.green_db.sleep_score.SleepScoreCache;
import com.common.lib.green_db.sport.SportData;
import com.common.lib.green_db.sport.SportDataCache;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SendBackBroad;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.model.ResponseClass;
import com.net.HttpStatusParse;
import com.net.been.BloodInfo;
import com.net.been.DailySportInfo;
import com.net.been.GpsInfo;
import com.net.been.HeartInfo;
import com.net.been.MultiInfo;
import com.net.been.PaceInfo;
import com.net.been.RestingHeartInfo;
import com.net.been.SleepInfo;
import com.net.been.SleepScoreInfo;
import com.net.been.StepFreqInfo;
import com.net.been.StressInfo;
import com.net.been.WeightInfo;
import com.net.request_api.GetBloodInfoRequest;
import com.net.request_api.GetDailySportDataRequest;
import com.net.request_api.GetGpsInfoRequest;
import com.net.request_api.GetHeartDataRequest;
import com.net.request_api.GetMultiInfoRequest;
import com.net.request_api.GetPaceInfoRequest;
import com.net.request_api.GetRestingHeartRequest;
import com.net.request_api.GetSleepInfoRequest;
import com.net.request_api.GetSleepScoreInfoRequest;
import com.net.request_api.GetStepFreqInfoRequest;
import com.net.request_api.GetStressInfoRequest;
import com.net.request_api.GetWeightInfoRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//将数据同步到本地
public class SyncData2Local extends Thread{
    /**
     * Simple class name, used as the tag for every log line written by the stages below.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Request window shared by every stage, in whole seconds. getSyncTime fills it once before any
     * stage runs. The sleep stage reads only startTime and supplies its own end bound. If either
     * field is still 0, getSyncTime recomputes both.
     */
    private long startTime,endTime;
    /**
     * Fixed at construction: true makes run execute only the weight stage with a window ending
     * now, false runs every other stage and never the weight stage.
     */
    boolean syncWeight;
    /**
     * Lazily built local midnight used only by isToday. Once set, it is never refreshed, so every
     * later comparison on this thread uses the same instant.
     */
    Calendar calendar;
    /**
     * Set true by any stage whose server status parsed to 0, including a success with no rows. It
     * is volatile, so a read from another thread sees the write made on this sync thread.
     */
    volatile boolean hasNewData;
    /**
     * Only records the mode. No network or database work happens until start makes the new thread
     * enter run.
     */
    public SyncData2Local(boolean syncWeight){
        this.syncWeight = syncWeight;
    }
    //步数
    private void syncSteps2Local() {
        // Daily step stage. The persisted sync_daily_data flag gates it: a value above 0 means an
        // earlier run finished the stage, so nothing is requested. Any other value runs it. The
        // response is grouped by report time and today's group is merged into the row already
        // stored for today. Every group then becomes one SportDataCache, and all of them are
        // batch-inserted together.
        boolean synSteps = BackSharedUtils.getCacheInt("sync_daily_data") >0;
        if(!synSteps) {
            GetDailySportDataRequest api = new GetDailySportDataRequest();
            // The token saved under back_token is sent as SATOKEN, and the shared window from
            // getSyncTime bounds the request. If the token was never saved, the request simply
            // goes out with whatever getCacheString returns.
            api.setSATOKEN(BackSharedUtils.getCacheString("back_token"));
            api.setEndTime(endTime);
            api.setStartTime(startTime);
            try {
                LogUtils.e(TAG, "同步日常(步数)数据");
                // execute is EasyHttp's synchronous call, so this thread blocks until the body
                // arrives or an exception is thrown. The anonymous ResponseClass subclass carries
                // the String type argument, so the raw body text comes back for fastjson to parse.
                // The tag lets run cancel leftover requests at the very end.
                String result = EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncData2Local").api(api).execute(new ResponseClass<String>() {
                });
                // An empty body, or JSON that parses to null, leaves the flag untouched. The stage
                // is neither marked done nor marked failed, and it runs again on the next start.
                if (!TextUtils.isEmpty(result)) {
                    LogUtils.e(TAG, "同步日常(步数)数据 "+result);
                    DailySportInfo info = JSONObject.parseObject(result, DailySportInfo.class);
                    if (info != null) {
                        HttpStatusParse parse = new HttpStatusParse();
                        // parseHttpStatus turns the envelope status into an int. Only 0 counts as
                        // success, and any other value writes 0 into the flag so the stage is
                        // retried.
                        int httpStatus = parse.parseHttpStatus(info.getStatus());
                        if (httpStatus == 0) {
                            // Keys are the raw server report times and values are the per-device
                            // records for that time. A null or empty server list gives null, which
                            // skips the merge but still reaches the success branch and marks the
                            // stage done.
                            Map<Long, List<SportDataCache>> timeGroupList = getSpliteSportData(info.getData());
                            if (timeGroupList != null && !timeGroupList.isEmpty()) {
                                List<SportDataCache> resultList = new ArrayList<>();
                                // HashMap iteration order is unspecified, so groups are merged and
                                // handed to the insert in no particular time order. Nothing below
                                // depends on that order.
                                for (Long time : timeGroupList.keySet()) {
                                    List<SportDataCache> dataList = timeGroupList.get(time);
                                    if(dataList==null||dataList.isEmpty()){
                                        continue;
                                    }
                                    long countTime = 0;
                                    // A ten-digit value is read as seconds and scaled to
                                    // milliseconds, for example 1234567890 becomes 1234567890000.
                                    // Any other length is used as it is. Only the first record is
                                    // inspected because every record in one group was stamped from
                                    // the same report-time key.
                                    boolean isMillis = String.valueOf(dataList.get(0).getTime_stamp()).length() == 10;
                                    if (isMillis) {
                                        countTime = dataList.get(0).getTime_stamp() * 1000;
                                    } else {
                                        countTime = dataList.get(0).getTime_stamp();
                                    }
                                    // The stored row is reused only when the group time equals
                                    // today's local midnight exactly. isToday uses ==, so a report
                                    // time even one second past midnight counts as not today and
                                    // starts a new record.
                                    SportDataCache oldData = null;
                                    if (isToday(countTime)) {
                                        Log.e(TAG, "是今天");
                                        Log.e(TAG, "查询时间:" + countTime);
                                        // The database query spans from countTime to one calendar
                                        // day later minus 1 ms, for example a midnight start gives
                                        // an end of 23:59:59.999 that day. This local Calendar
                                        // shadows the calendar field, so the midnight cached for
                                        // isToday is left unchanged.
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(countTime);
                                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                                        calendar.setTimeInMillis(calendar.getTimeInMillis() - 1);
                                        long endTime = calendar.getTimeInMillis();
                                        List<SportDataCache> sportDataCacheList = GreenDaoManager.getInstance().
                                                queryRegionSport(BackSharedUtils.getCacheString("back_user_id"), countTime, endTime);
                                        if (sportDataCacheList != null && !sportDataCacheList.isEmpty()) {
                                            oldData = sportDataCacheList.get(0);
                                        }
                                    }
                                    // Today with no stored row, and every other day, starts from a
                                    // new unsynced record stamped with the group's millisecond
                                    // time. Its user id, serial and sample list are filled by the
                                    // loop below.
                                    if (oldData == null) {
                                        oldData = new SportDataCache();
                                        oldData.setTime_stamp(countTime);
                                        oldData.setIsSync(false);
                                    }
                                    for (SportDataCache data : dataList) {
                                        // User ids and serial numbers from all records in the
                                        // group are joined with commas. contains is a substring
                                        // test on the joined text, so an id already appearing
                                        // inside it is not appended again. An incoming null id
                                        // makes contains throw, which reaches the outer catch and
                                        // resets the flag.
                                        if (TextUtils.isEmpty(oldData.getUserId())) {
                                            oldData.setUserId(data.getUserId());
                                        } else {
                                            if (!oldData.getUserId().contains(data.getUserId())) {
                                                oldData.setUserId(oldData.getUserId() + "," + data.getUserId());
                                            }
                                        }
                                        if (TextUtils.isEmpty(oldData.getSnNo())) {
                                            oldData.setSnNo(data.getSnNo());
                                        } else {
                                            if (!oldData.getSnNo().contains(data.getSnNo())) {
                                                oldData.setSnNo(oldData.getSnNo() + "," + data.getSnNo());
                                            }
                                        }
                                        // The first record's sample list becomes the base, and
                                        // later samples are added into that same list object. For
                                        // today's stored row, the base is the list loaded from the
                                        // database.
                                        if (oldData.getDataList() == null) {
                                            oldData.setDataList(data.getDataList());
                                        } else{
                                           // Incoming samples are checked one by one against the
                                           // base list before being appended. The base list keeps
                                           // growing during this loop, so a sample appended
                                           // earlier in the same pass is also compared with later
                                           // ones.
                                           List<SportData>  tempList = data.getDataList();
                                           List<SportData> oldList = oldData.getDataList();
                                           if(tempList!=null&&!tempList.isEmpty()){
                                               for(int i=0;i<tempList.size();i++){
                                                   long oldTime = tempList.get(i).getCurrentTime();
                                                   String oldSn = tempList.get(i).getSnNo();
                                                   String oldUserId = tempList.get(i).getUserId();
                                                   // A sample counts as already present only when its
                                                   // time, user id and serial all match a base sample,
                                                   // with ids compared ignoring case. An incoming
                                                   // sample with an empty user id or serial can never
                                                   // match, so it is always appended. The scan is
                                                   // linear, costing base size times incoming size
                                                   // comparisons per record.
                                                   boolean exist = false;
                                                   for(int j=0;j<oldList.size();j++){
                                                       if(oldTime == oldList.get(j).getCurrentTime()){
                                                           if(!TextUtils.isEmpty(oldUserId)&&
                                                                   oldUserId.equalsIgnoreCase(oldList.get(j).getUserId())){
                                                               if(!TextUtils.isEmpty(oldSn)&&
                                                                       oldSn.equalsIgnoreCase(oldList.get(j).getSnNo())){
                                                                   exist = true;
                                                                   break;
                                                               }
                                                           }
                                                       }
                                                   }
                                                   if(!exist){
                                                       oldList.add(tempList.get(i));
                                                   }
                                               }
                                           }
                                        }
                                    }
                                    // Exactly one merged record is produced per non-empty group,
                                    // whether it came from the database or was built above.
                                    resultList.add(oldData);
                                }
                                if (!resultList.isEmpty()) {
                                    // There is one insert call for the whole stage, after all
                                    // groups are merged. Whether an existing today row is updated
                                    // or a new one is added is decided inside
                                    // insertBatchSportData.
                                    GreenDaoManager.getInstance().insertBatchSportData(resultList);
                                } else {
                                    Log.e(TAG, "要保存的数据不存在");
                                }
                            }
                            // Reached for every status-0 response, even one that yielded no rows,
                            // so an empty server history still marks the stage done and raises
                            // hasNewData.
                            BackSharedUtils.cacheInt("sync_daily_data", 1);
                            hasNewData =true;
                        } else {
                            BackSharedUtils.cacheInt("sync_daily_data", 0);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while requesting, parsing or inserting lands here, and the flag
                // returns to 0 so the whole stage is retried next time. This includes a
                // NumberFormatException from a malformed array piece or an index error from uneven
                // arrays. Rows inserted before the exception are not rolled back by this code.
                LogUtils.e(TAG, "将日常数据同步到本地出现异常:" + e.getMessage());
                BackSharedUtils.cacheInt("sync_daily_data", 0);
            }
        }
    }

    /**
     * Returns true only when the millisecond argument equals the cached local midnight exactly.
     * The midnight is computed on the first call and kept in the field. A thread that keeps
     * running past midnight therefore still treats the earlier day as today.
     */
    private boolean isToday(long time){
        if(calendar == null){
            calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.MILLISECOND,0);
        }
       return calendar.getTimeInMillis()==time;
    }

    //数据根据时间分类
    private Map<Long,List<SportDataCache>> getSpliteSportData(List<DailySportInfo.DailySport> dailySportList){
        // Flattens the nested server structure, an outer list of entries each holding a data list,
        // into SportDataCache records keyed by the raw report time. Null entries, empty inner
        // lists and records without a calorie array are skipped. It returns null only for a null
        // or empty input, and otherwise returns a map that may be empty.
        if(dailySportList==null||dailySportList.isEmpty()){
            return null;
        }
        Map<Long,List<SportDataCache>> timeGroupList = new HashMap<>();
        for(DailySportInfo.DailySport dailySport:dailySportList){
            if(dailySport == null){
                continue;
            }
            List<DailySportInfo.DailyData> dataList = dailySport.getData();
            if(dataList==null||dataList.isEmpty()){
                continue;
            }
            for(int i=0;i<dataList.size();i++){
                DailySportInfo.DailyData data = dataList.get(i);
                if(data==null){
                    continue;
                }
                SportDataCache dataCache;
                String calArr = data.getCalorieArr();
                if(TextUtils.isEmpty(calArr)){
                    continue;
                }
                dataCache = new SportDataCache();
                dataCache.setSync(false);
                LogUtils.d(TAG,""+data.getReportDatetime());
                // The same ten-digit rule as the caller: a seconds value is scaled to milliseconds
                // for the record's time_stamp. The map key below still uses the unscaled value.
                boolean isMillis = String.valueOf(data.getReportDatetime()).length() ==10;
                if(isMillis){
                    dataCache.setTime_stamp(data.getReportDatetime() * 1000);
                }else{
                    dataCache.setTime_stamp(data.getReportDatetime());
                }
                dataCache.setUserId(data.getUserId());
                // The five arrays are parallel by index, and the loop length comes from the
                // calorie array alone. A companion array with fewer pieces throws
                // ArrayIndexOutOfBoundsException, and a non-numeric piece throws
                // NumberFormatException. Either one aborts the stage through the caller's catch.
                // For example, calories "10,20" with steps "100,200" give two samples: (10, 100)
                // and (20, 200).
                String[] calArray = calArr.split(",");
                String[] distanceArray = data.getDistanceArr().split(",");
                String[] durationArray = data.getDurationArr().split(",");
                String[] stepArray = data.getStepArr().split(",");
                String[] tsArray = data.getTimestampArr().split(",");
                String[] heartRateArray =null;
                // The heart-rate array is optional. When present, each piece is parsed as a float
                // and truncated toward zero, for example "72.8" becomes 72. When absent, samples
                // keep the default value of that field.
                if(!TextUtils.isEmpty(data.getAvgHeartRateArr())&&!"".equals(data.getAvgHeartRateArr())){
                    heartRateArray= data.getAvgHeartRateArr().split(",");
                }
                List<SportData> list = new ArrayList<>();
                for(int j=0;j<calArray.length;j++){
                    SportData d = new SportData();
                    d.setCalorie(Integer.parseInt(calArray[j]));
                    d.setSteps(Integer.parseInt(stepArray[j]));
                    d.setDistance(Integer.parseInt(distanceArray[j]));
                    d.setDuration(Integer.parseInt(durationArray[j]));
                    // Sample timestamps are always taken as seconds and multiplied by 1000, with
                    // no digit-count check, unlike the report time above.
                    d.setCurrentTime(Long.parseLong(tsArray[j])*1000);
                    if(heartRateArray!=null){
                        d.setAverage_heart_rate((int)Float.parseFloat(heartRateArray[j]));
                    }
                    d.setSync(false);
                    d.setSnNo(data.getSnNo());
                    d.setUserId(data.getUserId());
                    d.setWatchCode(data.getCode());
                    list.add(d);
                }
                if(!list.isEmpty()){
                    Log.e(TAG,"按时间分类保存");
                    dataCache.setDataList(list);
                    dataCache.setSnNo(list.get(0).getSnNo());
                    dataCache.setWatchCode(list.get(0).getWatchCode());
                    // The key is the raw reportDatetime, autoboxed to Long, so lookups rely on
                    // Long.equals. The seconds form and the milliseconds form of the same instant
                    // would fall into different groups.
                    if(!timeGroupList.isEmpty()&&timeGroupList.keySet().contains(data.getReportDatetime())){
                        Log.e(TAG,"数据已经存在,直接添加");
                        timeGroupList.get(data.getReportDatetime()).add(dataCache);
                    }else{
                        Log.e(TAG, "数据不存在,处理添加");
                        List<SportDataCache> templist = new ArrayList<>();
                        templist.add(dataCache);
                        timeGroupList.put(data.getReportDatetime(),templist);
                    }
                }
            }
        }
        return timeGroupList;
    }


    /**
     * Fills the shared window only while either bound is still 0, so a second call on the same
     * object keeps the first window. Both bounds are whole seconds taken from the device clock and
     * default time zone. endTime is the current time, minus one second in the non-weight mode.
     * startTime is the fixed calendar instant built from the constants below.
     */
    private void getSyncTime(){
        if(startTime==0||endTime==0){
            Calendar calendar = Calendar.getInstance();
            if(syncWeight){
                endTime = Calendar.getInstance().getTimeInMillis()/1000;
            }else{
                calendar.set(Calendar.YEAR,2026);
                calendar.set(Calendar.MONTH,0);
                calendar.set(Calendar.DAY_OF_MONTH,20);
                calendar.set(Calendar.HOUR_OF_DAY,0);
                calendar.set(Calendar.MINUTE,0);
                calendar.set(Calendar.SECOND,0);
                calendar.set(Calendar.MILLISECOND,0);
                // endTime truncates the current milliseconds to seconds and then subtracts one,
                // for example a clock of 1000500 ms gives 1000 s, then 999.
                endTime = Calendar.getInstance().getTimeInMillis()/1000-1;
            }

            calendar.set(Calendar.YEAR,2021);
            calendar.set(Calendar.MONTH,6);
            calendar.set(Calendar.DAY_OF_YEAR,1);
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.MILLISECOND,0);
            // startTime is the calendar built from the constants above, divided down to whole
            // seconds. Every other field was zeroed first, so the division is exact.
            startTime = calendar.getTimeInMillis()/1000;
        }
    }


    /**
     * Heart-rate stage, gated by sync_heart_data in the same way as the step stage. It never reads
     * stored rows. Each report-time group becomes a new HeartDataCache whose samples from all
     * records are concatenated without a duplicate check, and all groups are then inserted in one
     * batch.
     */
    private void syncHeart2Local(){
        boolean synSteps = BackSharedUtils.getCacheInt("sync_heart_data") >0;
        if(!synSteps){
            GetHeartDataRequest api = new GetHeartDataRequest();
            api.setSATOKEN( BackSharedUtils.getCacheString("back_token"));
            api.setEndTime(endTime);
            api.setStartTime(startTime);
            try{
                LogUtils.e(TAG,"同步心率数据");
                String response = EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncData2Local").api(api)
                        .execute(new ResponseClass<String>() {
                        });
                if(!TextUtils.isEmpty(response)){
                    Log.e(TAG,"服务器获取到的心率数据:"+response);
                    HeartInfo info = JSONObject.parseObject(response,HeartInfo.class);
                    if(info!=null){
                        HttpStatusParse parse = new HttpStatusParse();
                        int status = parse.parseHttpStatus(info.getStatus());
                        if(status==0){
                            Map<Long,List<HeartDataCache>> groupList = getSpliteHeartData(info.getData());
                            if(groupList !=null&&!groupList.isEmpty()){
                                List<HeartDataCache> source = new ArrayList<>();
                                for(Long time:groupList.keySet()){
                                    List<HeartDataCache> list = groupList.get(time);
                                    if(list==null||list.isEmpty()){
                                        continue;
                                    }
                                    HeartDataCache dataCache = new HeartDataCache();
                                    dataCache.setIsSync(false);
                                    // The first record's time_stamp was already scaled to
                                    // milliseconds by getSpliteHeartData. For a seconds-based
                                    // report time, this check therefore sees thirteen digits and
                                    // copies the value unchanged.
                                    if(String.valueOf(list.get(0).getTime_stamp()).length() == 10){
                                        dataCache.setTime_stamp(list.get(0).getTime_stamp()*1000);
                                    }else{
                                        dataCache.setTime_stamp(list.get(0).getTime_stamp());
                                    }
                                    // User ids and serials are joined with commas using the same
                                    // substring test as the step stage. A null id on a record
                                    // throws and resets the flag.
                                    for(HeartDataCache cache:list){
                                        if(TextUtils.isEmpty(dataCache.getUserId())){
                                            dataCache.setUserId(cache.getUserId());
                                        }else{
                                            if(!dataCache.getUserId().contains(cache.getUserId())){
                                                dataCache.setUserId(dataCache.getUserId()+","+cache.getUserId());
                                            }
                                        }
                                        if(TextUtils.isEmpty(dataCache.getSnNo())){
                                            dataCache.setSnNo(cache.getSnNo());
                                        }else{
                                            if(!dataCache.getSnNo().contains(cache.getSnNo())){
                                                dataCache.setSnNo(dataCache.getSnNo()+","+cache.getSnNo());
                                            }
                                        }
                                        if(dataCache.getDataList() == null){
                                            dataCache.setDataList(cache.getDataList());
                                        }else{
                                            // addAll appends into the first record's own list
                                            // object, so duplicates across devices or repeated
                                            // records are all kept. Every record reaching here
                                            // carries a non-empty list, because the split drops
                                            // records with no samples.
                                            dataCache.getDataList().addAll(cache.getDataList());
                                        }
                                    }
                                    source.add(dataCache);
                                }
                                if(!source.isEmpty()){
                                    GreenDaoManager.getInstance().insertBatchHeartData(source);
                                }
                            }
                            // Marks the stage done for any status-0 reply, including one where
                            // grouping returned null or produced nothing to insert.
                            BackSharedUtils.cacheInt("sync_heart_data",1);
                            hasNewData =true;
                        }else{
                            BackSharedUtils.cacheInt("sync_heart_data",0);
                        }
                    }
                }
            }catch (Exception e){
                Log.e(TAG,"心率数据同步到本地出现异常:"+e.getMessage());
                BackSharedUtils.cacheInt("sync_heart_data",0);
            }
        }
    }

    /**
     * Uses the same grouping scheme as the step split, keyed by raw report time. Here a record
     * without a heart-rate array is not skipped up front: it builds an empty sample list and is
     * dropped at the isEmpty check below. Returns null only for a null or empty input.
     */
    private Map<Long,List<HeartDataCache>> getSpliteHeartData(List<HeartInfo.HeartData> heartDataList){
        if(heartDataList==null||heartDataList.isEmpty()){
            return null;
        }
        Map<Long,List<HeartDataCache>> timeGroupList = new HashMap<>();
        for(HeartInfo.HeartData heartData:heartDataList){
            if(heartData == null){
                continue;
            }
            List<HeartInfo.Heart> dataList = heartData.getData();
            if(dataList==null||dataList.isEmpty()){
                continue;
            }
            for(int i=0;i<dataList.size();i++){
                HeartInfo.Heart data = dataList.get(i);
                if(data==null){
                    continue;
                }
                HeartDataCache dataCache;
                dataCache = new HeartDataCache();
                if(String.valueOf(data.getReportDatetime()).length() ==10){
                    dataCache.setTime_stamp(data.getReportDatetime() * 1000);
                }else{
                    dataCache.setTime_stamp(data.getReportDatetime());
                }
                dataCache.setIsSync(false);
                List<HeartData> list = new ArrayList<>();
                dataCache.setUserId(data.getUserId());
                String heartRateArr = data.getHeartrateArr();
                if(!TextUtils.isEmpty(heartRateArr)) {
                    String[] heartArray = heartRateArr.split(",");
                    // Heart values and timestamps are parallel arrays, and the loop length follows
                    // the heart array. For example, heart "61,63" with timestamps "100,160" gives
                    // 61 at 100000 ms and 63 at 160000 ms. A shorter timestamp array throws and
                    // fails the stage.
                    String[] tsArray = data.getTimestampArr().split(",");
                    for(int j=0;j<heartArray.length;j++){
                        HeartData d = new HeartData();
                        d.setCurrentTime(Long.parseLong(tsArray[j])*1000);
                        d.setHr_value(Integer.valueOf(heartArray[j]));
                        d.setUserId(data.getUserId());
                        d.setSnNo(data.getSnNo());
                        d.setWatchCode(data.getCode());
                        d.setSync(false);
                        list.add(d);
                    }
                }
                if(!list.isEmpty()){
                    dataCache.setDataList(list);
                    dataCache.setSnNo(list.get(0).getSnNo());
                    // The record takes the serial and watch code of its first sample, and every
                    // sample of one record shares them.
                    dataCache.setWatchCode(list.get(0).getWatchCode());
                    if(!timeGroupList.isEmpty()&&timeGroupList.keySet().contains(data.getReportDatetime())){
                        timeGroupList.get(data.getReportDatetime()).add(dataCache);
                    }else{
                        List<HeartDataCache> templist = new ArrayList<>();
                        templist.add(dataCache);
                        timeGroupList.put(data.getReportDatetime(),templist);
                    }
                }
            }
        }
        return timeGroupList;
    }

    /**
     * Resting heart-rate stage, using the same flag gate and envelope check. There is no grouping:
     * each server value becomes its own RestingRateCache row. Rows are inserted in one batch per
     * outer server entry rather than once per stage. If a later entry throws, earlier batches have
     * already been handed to the database while the flag goes back to 0.
     */
    private void syncRestingHeart2Local(){
        boolean synSteps = BackSharedUtils.getCacheInt("sync_resting_heart_data") >0;
        if(!synSteps){
            GetRestingHeartRequest api = new GetRestingHeartRequest();
            api.setSATOKEN(BackSharedUtils.getCacheString("back_token"));
            api.setEndTime(endTime);
            api.setStartTime(startTime);
            try{
                LogUtils.e(TAG,"同步静息心率数据");
                String response = EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncData2Local").api(api)
                        .execute(new ResponseClass<String>() {
                        });
                if(!TextUtils.isEmpty(response)){
                    RestingHeartInfo info = JSONObject.parseObject(response,RestingHeartInfo.class);
                    if(info!=null){
                        HttpStatusParse parse = new HttpStatusParse();
                        int status = parse.parseHttpStatus(info.getStatus());
                        if(status==0){
                            List<RestingHeartInfo.RestingHeart> heartList = info.getData();
                            if(heartList!=null&&!heartList.isEmpty()){
                                for(RestingHeartInfo.RestingHeart heart:heartList){
                                    if(heart==null){
                                        continue;
                                    }
                                    List<RestingHeartInfo.RestingData> dataList = heart.getData();
                                    if(dataList==null||dataList.isEmpty()){
                                        continue;
                                    }
                                    List<RestingRateCache> sourceList = new ArrayList<>();
                                    for(int i=0;i<dataList.size();i++){
                                        RestingHeartInfo.RestingData data = dataList.get(i);
                                        if(data == null){
                                            continue;
                                        }
                                        RestingRateCache dataCache = new RestingRateCache();
                                        dataCache.setSync(false);
                                        dataCache.setSnNo(data.getSnNo());
                                        dataCache.setUserId(data.getUserId());
                                        dataCache.setWatchCode(data.getCode());
                                        // The ten-digit seconds value is scaled to milliseconds
                                        // per row, and any other length is kept as given.
                                        if(String.valueOf(data.getReportDatetime()).length() == 10){
                                            dataCache.setTime_stamp(data.getReportDatetime()*1000);
                                        }else{
                                            dataCache.setTime_stamp(data.getReportDatetime());
                                        }
                                        // The server value is stored as it is, with no parsing or
                                        // rounding here.
                                        dataCache.setHeartRate(data.getValue());
                                        sourceList.add(dataCache);
                                    }
                                    if(!sourceList.isEmpty()){
                                        GreenDaoManager.getInstance().insertBatchRestingData(sourceList);
                                    }
                                }
                            }
                            // A status-0 reply marks the stage done even when the data list was
                            // null or empty and nothing was inserted.
                            BackSharedUtils.cacheInt("sync_resting_heart_data",1);
                            hasNewData =true;
                        }else{
                            BackSharedUtils.cacheInt("sync_resting_heart_data",0);
                        }
                    }
                }
            }catch (Exception e){
                Log.e(TAG,"同步静息心率到本地出现异常:"+e.getMessage());
                BackSharedUtils.cacheInt("sync_resting_heart_data",0);
            }
        }
    }


    private void syncSleep2Local(){
        boolean synSteps = BackSharedUtils.getCacheInt("sync_sleep_data") >0;
        if(!synSteps){
            // The sleep request uses its own end bound: today's local midnight in whole seconds,
            // built here. startTime stays the shared seconds value, so both bounds share one unit.
            Calendar noonTime = Calendar.getInstance();
            noonTime.set(Calendar.HOUR_OF_DAY,0);
            noonTime.set(Calendar.MINUTE,0);
            noonTime.set(Calendar.SECOND,0);
            noonTime.set(Calendar.MILLISECOND,0);
            long currentNoonTime = noonTime.getTimeInMillis()/1000;
            GetSleepInfoRequest api = new GetSleepInfoRequest();
            api.setEndTime(currentNoonTime);
            api.setSATOKEN(BackSharedUtils.getCacheString("back_token"));
            api.setStartTime(startTime);
            try{
                LogUtils.e(TAG,"同步睡眠数据");
                String response = EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncData2Local").api(api)
                        .execute(new ResponseClass<String>() {
                        });
                if(!TextUtils.isEmpty(response)){
                    Log.e(TAG,"服务器获取到的睡眠数据:"+response);
                    SleepInfo info = JSONObject.parseObject(response,SleepInfo.class);
                    if(info!=null){
                        HttpStatusParse parse = new HttpStatusParse();
                        int status = parse.parseHttpStatus(info.getStatus());
                        if(status==0){
                            // Groups are keyed by the 18:00 evening that starts each night, as
                            // computed in getSpliteSleepData. All records of one night are merged
                            // into a single SleepDataCache.
                            Map<Long,List<SleepDataCache>> mergeList = getSpliteSleepData(info.getData());
                            if(mergeList!=null&&!mergeList.isEmpty()){
                                List<SleepDataCache> list = new ArrayList<>();
                                for(Long reportTime:mergeList.keySet()){
                                    List<SleepDataCache> resultList = mergeList.get(reportTime);
                                    if(resultList==null||resultList.isEmpty()){
                                        continue;
                                    }
                                    SleepDataCache sleepDataCache = new SleepDataCache();
                                    sleepDataCache.setIsSync(false);
                                    // The key is already a millisecond instant from the split, so
                                    // no digit-count check is applied here, unlike the other
                                    // stages.
                                    sleepDataCache.setTime_stamp(reportTime);
                                    for(SleepDataCache dataCache:resultList){
                                        if(TextUtils.isEmpty(sleepDataCache.getUserId())){
                                            sleepDataCache.setUserId(dataCache.getUserId());
                                        }else{
                                            if(!sleepDataCache.getUserId().contains(dataCache.getUserId())){
                                                sleepDataCache.setUserId(sleepDataCache.getUserId()+","+dataCache.getUserId());
                                            }
                                        }
                                        // The code field is joined like the serials elsewhere. The
                                        // split stored each record's serial number into code, so
                                        // this joins serials.
                                        if(TextUtils.isEmpty(sleepDataCache.getCode())){
                                            sleepDataCache.setCode(dataCache.getCode());
                                        }else{
                                            if(!sleepDataCache.getCode().contains(dataCache.getCode())){
                                                sleepDataCache.setCode(sleepDataCache.getCode()+","+dataCache.getCode());
                                            }
                                        }
                                        if(sleepDataCache.getDataList()==null){
                                            sleepDataCache.setDataList(dataCache.getDataList());
                                        }else{
                                            // Samples of all records for one night are
                                            // concatenated in record order. The result is not
                                            // re-sorted after the merge, so the order across
                                            // records follows the map's grouping.
                                            sleepDataCache.getDataList().addAll(dataCache.getDataList());
                                        }
                                    }
                                    list.add(sleepDataCache);
                                }
                                if(!list.isEmpty()){
                                    GreenDaoManager.getInstance().insertBatchSleepData(list);
                                }
                            }
                            // A status-0 reply marks the sleep stage done even when no night could
                            // be built.
                            BackSharedUtils.cacheInt("sync_sleep_data",1);
                            hasNewData =true;
                        }else{
                            BackSharedUtils.cacheInt("sync_sleep_data",0);
                        }
                    }
                }
            }catch (Exception e){
                Log.e(TAG,"同步睡眠数据到本地出现异常:"+e.getMessage());
                BackSharedUtils.cacheInt("sync_sleep_data",0);
            }
        }
    }

    /**
     * Turns each sleep record's parallel timestamp and type arrays into SleepData samples, then
     * assigns the record to a night key. Records with no timestamp array are skipped. Returns null
     * only for a null or empty input list.
     */
    private Map<Long,List<SleepDataCache>> getSpliteSleepData(List<SleepInfo.SleepData> sleepDataList){
        if(sleepDataList==null||sleepDataList.isEmpty()){
            return null;
        }
        Map<Long,List<SleepDataCache>> timeGroupList = new HashMap<>();
        for(SleepInfo.SleepData sleepRecord:sleepDataList){
            if(sleepRecord == null){
                continue;
            }
            List<SleepInfo.Sleep> dataList = sleepRecord.getData();
            if(dataList==null||dataList.isEmpty()){
                continue;
            }
            for(int i=0;i<dataList.size();i++){
                SleepInfo.Sleep data = dataList.get(i);
                if(data==null){
                    continue;
                }
                String tsArr = data.getTimestampArr();
                if(TextUtils.isEmpty(tsArr)){
                    continue;
                }
                SleepDataCache dataCache = new SleepDataCache();
                dataCache.setSync(false);
                dataCache.setUserId(data.getUserId());

                // The timestamp and type arrays are parallel, and the loop length follows the
                // timestamps. Each timestamp is seconds multiplied by 1000, for example
                // "3600,3660" with types "1,2" give type 1 at 3600000 ms and type 2 at 3660000 ms.
                String[] timeArray = tsArr.split(",");
                String[] typeArray = data.getTypeArr().split(",");
                List<SleepData> list = new ArrayList<>();
                for(int j=0;j<timeArray.length;j++){
                    SleepData sleepData = new SleepData();
                    sleepData.setCurrentTime(Long.parseLong(timeArray[j])*1000);
                    sleepData.setSleepType(Integer.parseInt(typeArray[j]));
                    sleepData.setSync(false);
                    sleepData.setUserId(data.getUserId());
                    sleepData.setWatchCode(data.getCode());
                    sleepData.setSnNo(data.getSnNo());
                    list.add(sleepData);
                }
                if(!list.isEmpty()){
                    // Sorting uses SleepData's own natural ordering. The entry that ends up first
                    // then decides which night the whole record belongs to.
                    Collections.sort(list);
                    dataCache.setDataList(list);
                    dataCache.setCode(list.get(0).getSnNo());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(list.get(0).getCurrentTime());
                    // The night key is 18:00 local time on the first sample's day, moved back one
                    // day when the sample falls before 18:00. For example, a first sample at 02:30
                    // is keyed to 18:00 of the previous day, and one at 22:15 to 18:00 of the same
                    // day. Both halves of one night therefore share a key.
                    calendar.set(Calendar.HOUR_OF_DAY,18);
                    calendar.set(Calendar.MINUTE,0);
                    calendar.set(Calendar.SECOND,0);
                    calendar.set(Calendar.MILLISECOND,0);
                    long currentTime = calendar.getTimeInMillis();
                    if(list.get(0).getCurrentTime() < currentTime){
                        //昨天晚上
                        calendar.add(Calendar.DAY_OF_MONTH,-1);
                        currentTime = calendar.getTimeInMillis();
                    }
                    dataCache.setTime_stamp(currentTime);
                    // The map key is the millisecond evening instant, so records from different
                    // devices for the same night land in one list.
                    if(timeGroupList.keySet().contains(currentTime)){
                        timeGroupList.get(currentTime).add(dataCache);
                    }else{
                        List<SleepDataCache> templist = new ArrayList<>();
                        templist.add(dataCache);
                        timeGroupList.put(currentTime,templist);
                    }
                }
            }
        }
        return timeGroupList;
    }

    /**
     * Blood-oxygen stage, with the same flag gate and envelope check as the heart stage. Samples
     * from every record in a group are concatenated without a duplicate check, and all groups are
     * inserted in one batch.
     */
    private void syncBlood2Local(){
        boolean synSteps = BackSharedUtils.getCacheInt("sync_oxygen_data") >0;
        if(!synSteps) {
            GetBloodInfoRequest api = new GetBloodInfoRequest();
            api.setEndTime(endTime);
            api.setStartTime(startTime);
            api.setSATOKEN( BackSharedUtils.getCacheString("back_token"));
            try {
                LogUtils.e(TAG, "同步血氧数据");
                String response = EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncData2Local").api(api)
                        .execute(new ResponseClass<String>() {
                        });
                if (!TextUtils.isEmpty(response)) {
                    Log.e(TAG, "服务器获取到的血氧数据:" + response);
                    BloodInfo info = JSONObject.parseObject(response, BloodInfo.class);
                    if (info != null) {
                        HttpStatusParse parse = new HttpStatusParse();
                        int status = parse.parseHttpStatus(info.getStatus());
                        if (status == 0) {
                            List<BloodOxygenCache> sourceList = new ArrayList<>();
                            Map<Long, List<BloodOxygenCache>> groupList = getSpliteBloodData(info.getData());
                            if (groupList != null && !groupList.isEmpty()) {
                                for (Long time : groupList.keySet()) {
                                    List<BloodOxygenCache> list = groupList.get(time);
                                    if (list == null || list.isEmpty()) {
                                        continue;
                                    }
                                    BloodOxygenCache dataCache = new BloodOxygenCache();
                                    dataCache.setIsSync(false);
                                    // The group key is the raw report time, so it is scaled here:
                                    // a ten-digit key such as 1234567890 becomes 1234567890000 ms,
                                    // and any other length is used as it is.
                                    if (String.valueOf(time).length() == 10) {
                                        dataCache.setTime_stamp(time * 1000);
                                    } else {
                                        dataCache.setTime_stamp(time);
                                    }
                                    for (BloodOxygenCache cache : list) {
                                        if (TextUtils.isEmpty(dataCache.getUserId())) {
                                            dataCache.setUserId(cache.getUserId());
                                        } else {
                                            if (!dataCache.getUserId().contains(cache.getUserId())) {
                                                dataCache.setUserId(dataCache.getUserId() + "," + cache.getUserId());
                                            }
                                        }
                                        if (TextUtils.isEmpty(dataCache.getSnNo())) {
                                            dataCache.setSnNo(cache.getSnNo());
                                        } else {
                                            if (!dataCache.getSnNo().contains(cache.getSnNo())) {
                                                dataCache.setSnNo(dataCache.getSnNo() + "," + cache.getSnNo());
                                            }
                                        }
                                        // The first record's list object becomes the base and
                                        // later records are appended to it. Records reaching here
                                        // always hold at least one sample.
                                        if (dataCache.getBloodDataList() == null) {
                                            dataCache.setBloodDataList(cache.getBloodDataList());
                                        } else {
                                            dataCache.getBloodDataList().addAll(cache.getBloodDataList());
                                        }
                                    }
                                    sourceList.add(dataCache);
                                }
                                if (!sourceList.isEmpty()) {
                                    GreenDaoManager.getInstance().insertBatchOxygenData(sourceList);
                                }
                            }
                            // A status-0 reply marks the stage done even when grouping returned
                            // null.
                            BackSharedUtils.cacheInt("sync_oxygen_data", 1);
                            hasNewData =true;
                        } else {
                            BackSharedUtils.cacheInt("sync_oxygen_data", 0);
                        }

                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "同步血氧数据到本地出现异常:" + e.getMessage());
                BackSharedUtils.cacheInt("sync_oxygen_data", 0);
            }
        }
    }

    /**
     * Builds BloodOxygenCache records keyed by raw report time, skipping null entries and records
     * without an oxygen array. The record's time_stamp keeps the unscaled report time, and the
     * caller scales the key instead. Returns null only for a null or empty input.
     */
    private Map<Long,List<BloodOxygenCache>> getSpliteBloodData(List<BloodInfo.BloodOxygen> oxygenList){
        if(oxygenList==null||oxygenList.isEmpty()){
            return null;
        }
        Map<Long,List<BloodOxygenCache>> timeGroupList = new HashMap<>();
        for(BloodInfo.BloodOxygen oxygen:oxygenList){
            if(oxygen == null){
                continue;
            }
            List<BloodInfo.OxygenData> dataList = oxygen.getData();
            if(dataList==null||dataList.isEmpty()){
                continue;
            }
            for(int i=0;i<dataList.size();i++){
                BloodInfo.OxygenData oxygenData = dataList.get(i);
                if(oxygenData==null){
                    continue;
                }
                String oxygenArr = oxygenData.getBloodoxygenArr();
                if(TextUtils.isEmpty(oxygenArr)){
                    continue;
                }
                BloodOxygenCache dataCache = new BloodOxygenCache();
                dataCache.setSync(false);
                dataCache.setUserId(oxygenData.getUserId());
                dataCache.setTime_stamp(oxygenData.getReportDatetime());
                List<BloodData> list = new ArrayList<>();
                String[] oxygenArray = oxygenArr.split(",");
                // The oxygen and timestamp arrays are parallel, and the loop length follows the
                // oxygen array. For example, oxygen "97,98" with timestamps "10,70" give 97 at
                // 10000 ms and 98 at 70000 ms.
                String[] timeArray = oxygenData.getTimestampArr().split(",");
                for(int k=0;k<oxygenArray.length;k++){
                    BloodData d = new BloodData();
                    d.setCurrentTime((Long.parseLong(timeArray[k]))*1000);
                    d.setBlood_oxygen_value(Integer.valueOf(oxygenArray[k]));
                    d.setSync(false);
                    d.setWatchCode(oxygenData.getCode());
                    d.setSnNo(oxygenData.getSnNo());
                    d.setUserId(oxygenData.getUserId());
                    list.add(d);
                }
                if(!list.isEmpty()){
                    dataCache.setBloodDataList(list);
                    dataCache.setSnNo(list.get(0).getSnNo());
                    dataCache.setWatchCode(list.get(0).getWatchCode());
                    if(!timeGroupList.isEmpty()&&timeGroupList.keySet().contains(oxygenData.getReportDatetime())){
                        timeGroupList.get(oxygenData.getReportDatetime()).add(dataCache);
                    }else{
                        List<BloodOxygenCache> templist = new ArrayList<>();
                        templist.add(dataCache);
                        timeGroupList.put(oxygenData.getReportDatetime(),templist);
                    }
                }
            }
        }
        return timeGroupList;
    }

    /**
     * Weight stage, the only one run when syncWeight is true. There is no grouping: each server
     * entry becomes one WeightDataCache row holding weight, height, user id and the local midnight
     * of its report day. The row also gets the parsed modify time when present. An entry that
     * fails to convert is dropped on its own rather than failing the stage.
     */
    private void syncWeight2Local(){
        boolean synSteps = BackSharedUtils.getCacheInt("sync_weight_data") >0;
        if(!synSteps){
            GetWeightInfoRequest api = new GetWeightInfoRequest();
            api.setSATOKEN( BackSharedUtils.getCacheString("back_token"));
            api.setEndTime(endTime);
            api.setStartTime(startTime);
            try{
                LogUtils.e(TAG,"同步体重数据");
                String response = EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncData2Local").api(api)
                        .execute(new ResponseClass<String>() {
                        });
                if(!TextUtils.isEmpty(response)){
                    Log.e(TAG,"服务器获取到的体重数据:"+response);
                    WeightInfo info = JSONObject.parseObject(response,WeightInfo.class);
                    if(info!=null){
                        HttpStatusParse parse = new HttpStatusParse();
                        int status = parse.parseHttpStatus(info.getStatus());
                        if(status==0){
                            List<WeightInfo.WeightData> dataList = info.getData();
                            if(dataList!=null&&!dataList.isEmpty()){
                                // The server list is sorted in place by WeightInfo.WeightData's
                                // own ordering before rows are built, so saveList follows that
                                // order.
                                Collections.sort(dataList);
                                Log.e(TAG,"同步下来的体重数据:"+ JSONObject.toJSONString(dataList));
                                List<WeightDataCache> saveList = new ArrayList<>();
                                for(WeightInfo.WeightData data:dataList){
                                    try {
                                        WeightDataCache d = new WeightDataCache();
                                        d.setWeight(data.getWeight());
                                        d.setIsSync(false);
                                        d.setHeight(data.getHeight());
                                        d.setUserId(data.getUserId());
                                        // dayStampTime is the report time truncated to local
                                        // midnight, for example a report at 14:05:30 becomes
                                        // 00:00:00.000 of that day. This gives a per-day value
                                        // independent of the clock time. A ten-digit report time
                                        // is first scaled from seconds.
                                        Calendar calendar = Calendar.getInstance();
                                        if(String.valueOf(data.getReportDatetime()).length()==10){
                                            calendar.setTimeInMillis(data.getReportDatetime()*1000);
                                        }else{
                                            calendar.setTimeInMillis(data.getReportDatetime());
                                        }
                                        calendar.set(Calendar.HOUR_OF_DAY,0);
                                        calendar.set(Calendar.MINUTE,0);
                                        calendar.set(Calendar.SECOND,0);
                                        calendar.set(Calendar.MILLISECOND,0);
                                        d.setDayStampTime(calendar.getTimeInMillis());
                                        // The 'T' separator is replaced with a space to fit the
                                        // pattern, turning yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd
                                        // HH:mm:ss. DateFormat.parse only needs a leading match,
                                        // so trailing text such as fractional seconds is ignored.
                                        // An unparseable value throws and drops only this entry.
                                        // An empty value leaves time_stamp at its default.
                                        if(!TextUtils.isEmpty(data.getModifyTime())){
                                            String modifyTime = data.getModifyTime().replaceAll("T"," ");
                                            // A new formatter is made per entry. SimpleDateFormat
                                            // keeps mutable parse state, and this keeps that state
                                            // local to the loop. It parses in the default time
                                            // zone.
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            Date t = format.parse(modifyTime);
                                            if(t!=null){
                                                d.setTime_stamp(t.getTime());
                                            }
                                        }
                                        saveList.add(d);
                                    }catch (Exception e){
                                        // skip entries that cannot be converted
                                    }
                                }
                                // There is one insert for all converted entries. If every entry
                                // failed to convert, nothing is written, but the flag is still set
                                // to 1 below.
                                if(!saveList.isEmpty()) {
                                    GreenDaoManager.getInstance().insertBatchWeightData(saveList);
                                }
                            }
                            BackSharedUtils.cacheInt("sync_weight_data",1);
                            hasNewData =true;
                        }else{
                            BackSharedUtils.cacheInt("sync_weight_data",0);
                        }

                    }
                }
            }catch (Exception e){
                Log.e(TAG,"同步体重到本地出现异常:"+e.getMessage());
                BackSharedUtils.cacheInt("sync_weight_data",0);
            }
        }
    }


    /**
     * Stress stage, with the same flag gate and envelope check. It groups by raw report time,
     * builds one PressDataCache per group from the concatenated samples with no duplicate check,
     * and inserts all groups in one batch.
     */
    private void syncPressure2Local(){
        boolean synSteps = BackSharedUtils.getCacheInt("sync_stress_data") >0;
        if(!synSteps){
            GetStressInfoRequest api = new GetStressInfoRequest();
            api.setEndTime(endTime);
            api.setStartTime(startTime);
            api.setSATOKEN(BackSharedUtils.getCacheString("back_token"));
            try{
                LogUtils.e(TAG,"同步压力数据");
                String response = EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncData2Local").api(api)
                        .execute(new ResponseClass<String>() {
                        });
                if(!TextUtils.isEmpty(response)){
                    Log.e(TAG,"服务器获取到的压力数据:"+response);
                    StressInfo info = JSONObject.parseObject(response,StressInfo.class);
                    if(info!=null){
                        HttpStatusParse parse = new HttpStatusParse();
                        int status = parse.parseHttpStatus(info.getStatus());
                        if(status==0){
                            List<PressDataCache> sourceList = new ArrayList<>();
                            Map<Long,List<PressDataCache>> groupList = getSplitePressureData(info.getData());
                            if(groupList !=null&&!groupList.isEmpty()){
                                for(Long time:groupList.keySet()){
                                    List<PressDataCache> list = groupList.get(time);
                                    if(list==null||list.isEmpty()){
                                        continue;
                                    }
                                    PressDataCache dataCache = new PressDataCache();
                                    dataCache.setIsSync(false);
                                    // The raw group key is scaled from seconds when it has ten
                                    // digits. For example, 1234567890 becomes 1234567890000 ms.
                                    if(String.valueOf(time).length() == 10){
                                        dataCache.setTime_stamp(time*1000);
                                    }else{
                                        dataCache.setTime_stamp(time);
                                    }
                                    for(PressDataCache cache:list){
                                        if(TextUtils.isEmpty(dataCache.getUserId())){
                                            dataCache.setUserId(cache.getUserId());
                                        }else{
                                            if(!dataCache.getUserId().contains(cache.getUserId())){
                                                dataCache.setUserId(dataCache.getUserId()+","+cache.getUserId());
                                            }
                                        }
                                        if(TextUtils.isEmpty(dataCache.getSnNo())){
                                            dataCache.setSnNo(cache.getSnNo());
                                        }else{
                                            if(!dataCache.getSnNo().contains(cache.getSnNo())){
                                                dataCache.setSnNo(dataCache.getSnNo()+","+cache.getSnNo());
                                            }
                                        }
                                        if(dataCache.getDataList() == null){
                                            dataCache.setDataList(cache.getDataList());
                                        }else{
                                            // Samples from later records are appended into the
                                            // first record's list. The joined user ids and serials
                                            // use the same substring test as the other stages.
                                            dataCache.getDataList().addAll(cache.getDataList());
                                        }
                                    }
                                    sourceList.add(dataCache);
                                }
                                if(!sourceList.isEmpty()){
                                    GreenDaoManager.getInstance().insertBatchPressureData(sourceList);
                                }
                            }
                            BackSharedUtils.cacheInt("sync_stress_data",1);
                            hasNewData =true;
                        }else{
                            BackSharedUtils.cacheInt("sync_stress_data",0);
                        }
                    }
                }
            }catch (Exception e){
                Log.e(TAG,"同步压力数据到本地时出现异常:"+e.getMessage());
                BackSharedUtils.cacheInt("sync_stress_data",0);
            }
        }
    }


    /**
     * Builds PressDataCache records keyed by raw report time, skipping null entries and records
     * without a pressure array. Each record's time_stamp keeps the unscaled report time. Returns
     * null only for a null or empty input.
     */
    private Map<Long,List<PressDataCache>> getSplitePressureData(List<StressInfo.StressData> stressDataList){
        if(stressDataList==null||stressDataList.isEmpty()){
            return null;
        }
        Map<Long,List<PressDataCache>> timeGroupList = new HashMap<>();
        for(StressInfo.StressData stressData:stressDataList){
            if(stressData==null){
                continue;
            }
            List<StressInfo.Stress> dataList = stressData.getData();
            if(dataList==null||dataList.isEmpty()){
                continue;
            }
            for(int i=0;i<dataList.size();i++){
                StressInfo.Stress data = dataList.get(i);
                if(data==null){
                    continue;
                }
                String pressureArr = data.getPressureArr();
                if(TextUtils.isEmpty(pressureArr)){
                    continue;
                }
                PressDataCache dataCache = new PressDataCache();
                dataCache.setSync(false);
                dataCache.setUserId(data.getUserId());
                dataCache.setTime_stamp(data.getReportDatetime());
                String[] pressArray = pressureArr.split(",");
                String[] levelArray = data.getLevelArr().split(",");
                // Pressure, level and timestamp arrays are parallel by index, and the loop length
                // comes from the pressure array. For example, pressure "30,45" with levels "1,2"
                // and timestamps "5,65" give (30, level 1, 5000 ms) and (45, level 2, 65000 ms).
                String[] timeArray = data.getTimestampArr().split(",");

                List<PressData> list = new ArrayList<>();
                for(int j=0;j<pressArray.length;j++){
                    PressData d = new PressData();
                    d.setCurrentTime(Long.parseLong(timeArray[j])*1000);
                    d.setPress_value(Integer.valueOf(pressArray[j]));
                    d.setLevel(Integer.valueOf(levelArray[j]));
                    d.setSync(false);
                    d.setSnNo(data.getSnNo());
                    d.setWatchCode(data.getCode());
                    d.setUserId(data.getUserId());
                    list.add(d);
                }
                if(!list.isEmpty()){
                    dataCache.setDataList(list);
                    dataCache.setSnNo(list.get(0).getSnNo());
                    dataCache.setWatchCode(list.get(0).getWatchCode());
                    if(!timeGroupList.isEmpty()&&timeGroupList.keySet().contains(data.getReportDatetime())){
                        timeGroupList.get(data.getReportDatetime()).add(dataCache);
                    }else{
                        List<PressDataCache> templist = new ArrayList<>();
                        templist.add(dataCache);
                        timeGroupList.put(data.getReportDatetime(),templist);
                    }
                }
            }
        }
        return timeGroupList;
    }

    /**
     * Multi-sport stage, with the same flag gate and envelope check. Each workout becomes its own
     * MultiDataCache row, with no grouping or merging. Rows are inserted in one batch per outer
     * server entry, so a later failure leaves earlier batches already handed to the database while
     * the flag returns to 0.
     */
    private void syncMultiSport2Local(){
        boolean synSteps = BackSharedUtils.getCacheInt("sync_multi_data") >0;
        if(!synSteps){
            GetMultiInfoRequest api = new GetMultiInfoRequest();
            api.setEndTime(endTime);
            api.setStartTime(startTime);
            api.setSATOKEN( BackSharedUtils.getCacheString("back_token"));
            try{
                LogUtils.e(TAG,"同步多运动数据");
                String response = EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncData2Local").api(api)
                        .execute(new ResponseClass<String>() {
                        });
                if(!TextUtils.isEmpty(response)){
                    Log.e(TAG,"多运动结果:"+response);
                    MultiInfo info = JSONObject.parseObject(response, MultiInfo.class);
                    if(info!=null){
                        HttpStatusParse parse = new HttpStatusParse();
                        int status = parse.parseHttpStatus(info.getStatus());
                        if(status==0){
                            List<MultiInfo.MultiData> dataList = info.getData();
                            if(dataList!=null&&!dataList.isEmpty()){
                                for(MultiInfo.MultiData data:dataList){
                                    if(data==null){
                                        continue;
                                    }
                                    List<MultiInfo.SportData> multiList = data.getData();
                                    if(multiList ==null||multiList.isEmpty()){
                                        continue;
                                    }
                                    List<MultiDataCache> cacheList = new ArrayList<>();
                                    for(int i=0;i<multiList.size();i++){
                                        MultiInfo.SportData d = multiList.get(i);
                                        if(d==null){
                                            continue;
                                        }
                                        MultiDataCache cache = new MultiDataCache();
                                        cache.setSync(false);
                                        cache.setSnNo(d.getSnNo());
                                        cache.setWatchCode(d.getCode());
                                        cache.setUserId(d.getUserId());
                                        cache.setE_type(d.getType());
                                        cache.setTraining_effect_warmUp(d.getWarnupHeartRateDuration());
                                        cache.setTraining_effect_normal(d.getNormalHeartRateDuration());
                                        cache.setTraining_effect_limit(d.getExtremeHeartRateDuration());
                                        cache.setTraining_effect_fatconsumption(d.getBurnFatDuration());
                                        cache.setTraining_effect_anaerobic(d.getAnaerobicHeartRateDuration());
                                        cache.setTraining_effect_aerobic(d.getAerobicHeartRateDuration());
                                        // Start and end times are always treated as seconds and
                                        // multiplied by 1000, with no digit-count check.
                                        cache.setEnd_time_stamp(d.getEndTimestamp()*1000);
                                        cache.setBegin_time_stamp(d.getStartTimestamp()*1000);
                                        cache.setAvg_velocity(d.getAvgVelocity());
                                        cache.setAvg_pace_frequency(d.getAvgPaceFrequency());
                                        cache.setAverage_temperature(d.getAvgTemperature());
                                        cache.setAverage_stride(d.getAvgStride());
                                        cache.setAverage_heart_rate_min(d.getMinHeartRate());
                                        cache.setAverage_heart_rate_max(d.getMaxHeartRate());
                                        cache.setSteps(d.getSteps());
                                        cache.setDuration(d.getDuration());
                                        cache.setDistance(d.getDistance());
                                        cache.setCalorie(d.getCalories());
                                        cache.setAverage_altitude(d.getAvgAltitude());
                                        cache.setAverage_heart_rate(d.getAvgHeartRate());
                                        cache.setAvg_pace(d.getAvgPace());
                                        // For a workout whose type equals 102, the steps value set
                                        // just above is overwritten with the frequency value.
                                        // Every other type keeps the step count.
                                        if(d.getType()==102){
                                            cache.setSteps(d.getFrequency());
                                        }
                                        cacheList.add(cache);
                                    }
                                    if(!cacheList.isEmpty()){
                                        GreenDaoManager.getInstance().insertBatchMultiData(cacheList);
                                    }
                                }
                            }
                            // A status-0 reply marks the stage done even when the data list was
                            // null or empty.
                            BackSharedUtils.cacheInt("sync_multi_data",1);
                            hasNewData =true;
                        }else{
                            BackSharedUtils.cacheInt("sync_multi_data",0);
                        }

                    }
                }
            }catch (Exception e){
                Log.e(TAG,"同步多运动数据到本地出现异常:"+e.getMessage());
                BackSharedUtils.cacheInt("sync_multi_data",0);
            }
        }
    }

    /**
     * GPS stage, with the same flag gate and envelope check. It groups records by raw report time,
     * then builds one GpsDataCache per group covering one calendar day from the group start. Each
     * record's points are concatenated into it, and all groups are inserted in one batch.
     */
    private void syncGps2Local(){
        boolean synSteps = BackSharedUtils.getCacheInt("sync_gps_data") >0;
        if(!synSteps){
            GetGpsInfoRequest api = new GetGpsInfoRequest();
            api.setStartTime(startTime);
            api.setEndTime(endTime);
            api.setSATOKEN(BackSharedUtils.getCacheString("back_token"));
            try{
                LogUtils.e(TAG,"同步GPS数据");
                String response = EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncData2Local").api(api)
                        .execute(new ResponseClass<String>() {
                        });
                if(!TextUtils.isEmpty(response)){
                    Log.e(TAG,"服务器获取GPS数据:"+response);
                    GpsInfo info = JSONObject.parseObject(response,GpsInfo.class);
                    if(info!=null){
                        HttpStatusParse parse = new HttpStatusParse();
                        int httpStatus = parse.parseHttpStatus(info.getStatus());
                        if(httpStatus==0){
                            Map<Long,List<GpsDataCache>> groupList = getSpliteGpsData(info.getData());
                            if(groupList !=null&&!groupList.isEmpty()){
                                List<GpsDataCache> list = new ArrayList<>();
                                for(Long time:groupList.keySet()){
                                    List<GpsDataCache> itemList = groupList.get(time);
                                    if(itemList ==null||itemList.isEmpty()){
                                        continue;
                                    }
                                    GpsDataCache dataCache = new GpsDataCache();
                                    // The merged record carries flag "1" and isNewSync "0", the
                                    // same values the split gives each record. The merge creates a
                                    // new object and does not copy them.
                                    dataCache.setFlag("1");
                                    dataCache.setIsNewSync("0");
                                    Calendar calendar = Calendar.getInstance();

                                    // A ten-digit key is scaled from seconds. The end is one
                                    // calendar day after the start minus 1 ms. For example, a key
                                    // of 1234567890 gives start 1234567890000 and an end just
                                    // under one local day later.
                                    if(String.valueOf(time).length() ==10){
                                        dataCache.setStart_time(time*1000);
                                        calendar.setTimeInMillis(time*1000);
                                    }else{
                                        dataCache.setStart_time(time);
                                        calendar.setTimeInMillis(time);
                                    }
                                    calendar.add(Calendar.DAY_OF_MONTH,1);
                                    dataCache.setEnd_time(calendar.getTimeInMillis()-1);
                                    for(GpsDataCache cache:itemList){
                                        if(TextUtils.isEmpty(dataCache.getUserId())){
                                            dataCache.setUserId(cache.getUserId());
                                        }else{
                                            if(!dataCache.getUserId().contains(cache.getUserId())){
                                                dataCache.setUserId(dataCache.getUserId()+","+cache.getUserId());
                                            }
                                        }
                                        if(TextUtils.isEmpty(dataCache.getSnNo())){
                                            dataCache.setSnNo(cache.getSnNo());
                                        }else{
                                            if(!dataCache.getSnNo().contains(cache.getSnNo())){
                                                dataCache.setSnNo(dataCache.getSnNo()+","+cache.getSnNo());
                                            }
                                        }
                                        if(dataCache.getGpsDataList() == null){
                                            dataCache.setGpsDataList(cache.getGpsDataList());
                                        }else{
                                            dataCache.getGpsDataList().addAll(cache.getGpsDataList());
                                        }
                                    }
                                    // This logs the list before the current record is added, so it
                                    // shows only the groups finished so far.
                                    Log.e(TAG,"最终保存的GPS数据:"+ JSONObject.toJSONString(list));
                                    list.add(dataCache);
                                }
                                if(!list.isEmpty()){
                                    GreenDaoManager.getInstance().insertBatchGpsData(list);
                                }
                            }
                            // A status-0 reply marks the stage done even when no group was built.
                            BackSharedUtils.cacheInt("sync_gps_data",1);
                            hasNewData =true;
                        }else{
                            BackSharedUtils.cacheInt("sync_gps_data",0);
                        }
                    }
                }
            }catch (Exception e){
                Log.e(TAG,"同步Gps数据到本地出现异常:"+e.getMessage());
                BackSharedUtils.cacheInt("sync_gps_data",0);
            }
        }
    }



    /**
     * Builds GpsDataCache records keyed by raw report time, skipping null entries and records
     * without a longitude array. Latitude, longitude and timestamp arrays are parallel, and the
     * loop length follows the longitude array. Returns null only for a null or empty input.
     */
    private Map<Long,List<GpsDataCache>> getSpliteGpsData(List<GpsInfo.GpsData> gpsDataList){
        if(gpsDataList==null||gpsDataList.isEmpty()){
            return null;
        }
        Map<Long,List<GpsDataCache>> timeGroupList = new HashMap<>();
        for(GpsInfo.GpsData gpsData:gpsDataList){
            if(gpsData==null){
                continue;
            }
            List<GpsInfo.Gps> dataList = gpsData.getData();
            if(dataList==null||dataList.isEmpty()){
                continue;
            }
            for(int i=0;i<dataList.size();i++){
                GpsInfo.Gps data = dataList.get(i);
                if(data==null){
                    continue;
                }
                String longtitudeArr = data.getLongitudeArr();
                if(TextUtils.isEmpty(longtitudeArr)){
                    continue;
                }
                GpsDataCache dataCache = new GpsDataCache();
                dataCache.setIsNewSync("0");
                dataCache.setFlag("1");
                dataCache.setUserId(data.getUserId());
                dataCache.setStart_time(data.getReportDatetime());
                String[] longtitudeArray = longtitudeArr.split(",");
                String[] latitudeArray = data.getLatitudeArr().split(",");
                String[] timestampArray = data.getTimestampArr().split(",");
                List<GpsData> list = new ArrayList<>();
                for(int j=0;j<longtitudeArray.length;j++){
                    GpsData d = new GpsData();
                    // Each timestamp is seconds multiplied by 1000, and the coordinates are parsed
                    // as doubles. For example, longitude "120.1" with latitude "30.2" and
                    // timestamp "7" gives one point at 7000 ms.
                    d.setCurrentTime(Long.parseLong(timestampArray[j])*1000);
                    d.setLatitude(Double.parseDouble(latitudeArray[j]));
                    d.setLongitude(Double.parseDouble(longtitudeArray[j]));
                    d.setSync(false);
                    d.setSnNo(data.getSnNo());
                    d.setWatchCode(data.getCode());
                    d.setUserId(data.getUserId());
                    list.add(d);
                }
                if(!list.isEmpty()){
                    dataCache.setGpsDataList(list);
                    dataCache.setSnNo(list.get(0).getSnNo());
                    dataCache.setWatchCode(list.get(0).getWatchCode());
                    if(!timeGroupList.isEmpty()&&timeGroupList.keySet().contains(data.getReportDatetime())){
                        timeGroupList.get(data.getReportDatetime()).add(dataCache);
                    }else{
                        List<GpsDataCache> templist = new ArrayList<>();
                        templist.add(dataCache);
                        timeGroupList.put(data.getReportDatetime(),templist);
                    }
                }
            }
        }
        return timeGroupList;
    }



    /**
     * Step-frequency stage, shaped like the GPS stage. Groups are keyed by raw report time, and
     * each becomes one StepFreqDataCache spanning one calendar day from the group start, with
     * every record's samples concatenated. All groups are inserted in one batch.
     */
    private void syncStepFreq2Local(){
        boolean synSteps = BackSharedUtils.getCacheInt("sync_freq_data") >0;
        if(!synSteps){
            GetStepFreqInfoRequest api = new GetStepFreqInfoRequest();
            api.setSATOKEN(BackSharedUtils.getCacheString("back_token"));
            api.setStartTime(startTime);
            api.setEndTime(endTime);
            try{
                LogUtils.e(TAG,"同步步频数据");
                String response = EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncData2Local").api(api)
                        .execute(new ResponseClass<String>() {
                        });
                if(!TextUtils.isEmpty(response)){
                    Log.e(TAG,"服务器获取步频数据:"+response);
                    StepFreqInfo info = JSONObject.parseObject(response,StepFreqInfo.class);
                    if(info!=null){
                        HttpStatusParse parse = new HttpStatusParse();
                        int status = parse.parseHttpStatus(info.getStatus());
                        if(status==0){
                            Map<Long,List<StepFreqDataCache>> groupList = getSpliteFreqData(info.getData());
                            if(groupList !=null&&!groupList.isEmpty()){
                                List<StepFreqDataCache> list = new ArrayList<>();
                                for(Long time:groupList.keySet()){
                                    List<StepFreqDataCache> itemList = groupList.get(time);
                                    if(itemList ==null||itemList.isEmpty()){
                                        continue;
                                    }
                                    StepFreqDataCache dataCache = new StepFreqDataCache();
                                    dataCache.setIsNewSync("0");
                                    dataCache.setFlag("1");
                                    Calendar calendar = Calendar.getInstance();

                                    // A ten-digit key is scaled from seconds to milliseconds
                                    // before it is used as both the start and the base of the
                                    // day-long end.
                                    if(String.valueOf(time).length() ==10){
                                        dataCache.setStartTime(time*1000);
                                        calendar.setTimeInMillis(time*1000);
                                    }else{
                                        dataCache.setStartTime(time);
                                        calendar.setTimeInMillis(time);
                                    }
                                    calendar.add(Calendar.DAY_OF_MONTH,1);
                                    dataCache.setEndTime(calendar.getTimeInMillis()-1);
                                    for(StepFreqDataCache cache:itemList){
                                        if(TextUtils.isEmpty(dataCache.getUserId())){
                                            dataCache.setUserId(cache.getUserId());
                                        }else{
                                            if(!dataCache.getUserId().contains(cache.getUserId())){
                                                dataCache.setUserId(dataCache.getUserId()+","+cache.getUserId());
                                            }
                                        }
                                        if(TextUtils.isEmpty(dataCache.getSnNo())){
                                            dataCache.setSnNo(cache.getSnNo());
                                        }else{
                                            if(!dataCache.getSnNo().contains(cache.getSnNo())){
                                                dataCache.setSnNo(dataCache.getSnNo()+","+cache.getSnNo());
                                            }
                                        }
                                        if(dataCache.getDataList() == null){
                                            dataCache.setDataList(cache.getDataList());
                                        }else{
                                            dataCache.getDataList().addAll(cache.getDataList());
                                        }
                                    }
                                    // The merged record is logged as JSON before it is queued,
                                    // which also prints every sample it holds.
                                    Log.e(TAG,"最终保存的步频数据:"+ JSONObject.toJSONString(dataCache));
                                    list.add(dataCache);
                                }
                                if(!list.isEmpty()){
                                    GreenDaoManager.getInstance().insertBatchFreqData(list);
                                }
                            }
                            // A status-0 reply marks the stage done even when grouping returned
                            // null.
                            BackSharedUtils.cacheInt("sync_freq_data",1);
                            hasNewData =true;
                        }else{
                            BackSharedUtils.cacheInt("sync_freq_data",0);
                        }
                    }
                }
            }catch (Exception e){
                Log.e(TAG,"同步步频数据到本地出现异常:"+e.getMessage());
                BackSharedUtils.cacheInt("sync_freq_data",0);
            }
        }
    }



    /**
     * Builds StepFreqDataCache records keyed by raw report time, skipping null entries and records
     * without a frequency array. Returns null only for a null or empty input.
     */
    private Map<Long,List<StepFreqDataCache>> getSpliteFreqData(List<StepFreqInfo.StepFreq> freqList){
        if(freqList==null||freqList.isEmpty()){
            return null;
        }
        Map<Long,List<StepFreqDataCache>> timeGroupList = new HashMap<>();
        for(StepFreqInfo.StepFreq freq:freqList){
            if(freq==null){
                continue;
            }
            List<StepFreqInfo.FreqData> dataList = freq.getData();
            if(dataList==null||dataList.isEmpty()){
                continue;
            }
            for(int i=0;i<dataList.size();i++){
                StepFreqInfo.FreqData data = dataList.get(i);
                if(data==null){
                    continue;
                }
                String freqArr = data.getWalkFrequencyArr();
                if(TextUtils.isEmpty(freqArr)){
                    continue;
                }
                StepFreqDataCache dataCache = new StepFreqDataCache();
                dataCache.setIsNewSync("0");
                dataCache.setFlag("1");
                dataCache.setUserId(data.getUserId());
                dataCache.setStartTime(data.getReportDatetime());
                String[] freqArray = freqArr.split(",");
                // The frequency and timestamp arrays are parallel. For example, frequencies
                // "110,120" with timestamps "1,2" give 110 at 1000 ms and 120 at 2000 ms, and a
                // non-integer piece throws and fails the stage.
                String[] timeArray = data.getTimestampArr().split(",");
                List<StepFreqData> list = new ArrayList<>();
                for(int j=0;j<freqArray.length;j++){
                    StepFreqData d = new StepFreqData();
                    d.setCurrentTime(Long.parseLong(timeArray[j])*1000);
                    d.setStepFreq(Integer.parseInt(freqArray[j]));
                    d.setSync(false);
                    d.setSnNo(data.getSnNo());
                    d.setWatchCode(data.getCode());
                    d.setUserId(data.getUserId());
                    list.add(d);
                }
                if(!list.isEmpty()){
                    dataCache.setDataList(list);
                    dataCache.setSnNo(list.get(0).getSnNo());
                    dataCache.setWatchCode(list.get(0).getWatchCode());
                    if(!timeGroupList.isEmpty()&&timeGroupList.keySet().contains(data.getReportDatetime())){
                        timeGroupList.get(data.getReportDatetime()).add(dataCache);
                    }else{
                        List<StepFreqDataCache> templist = new ArrayList<>();
                        templist.add(dataCache);
                        timeGroupList.put(data.getReportDatetime(),templist);
                    }
                }
            }
        }
        return timeGroupList;
    }

    /**
     * Pace stage, shaped like the GPS and step-frequency stages. It groups by raw report time and
     * builds one StepPaceDataCache per group spanning one calendar day from its start. Each
     * record's samples are concatenated, and all groups are inserted in one batch.
     */
    private void syncPace2Local(){
        boolean synSteps = BackSharedUtils.getCacheInt("sync_pace_data") >0;
        if(!synSteps){
            GetPaceInfoRequest api = new GetPaceInfoRequest();
            api.setStartTime(startTime);
            api.setEndTime(endTime);
            api.setSATOKEN(BackSharedUtils.getCacheString("back_token"));
            try{
                LogUtils.e(TAG,"同步配速数据");
                String response = EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncData2Local").api(api)
                        .execute(new ResponseClass<String>() {
                        });
                if(!TextUtils.isEmpty(response)){
                    Log.e(TAG,"服务器获取配速数据:"+response);
                    PaceInfo info = JSONObject.parseObject(response,PaceInfo.class);
                    if(info!=null){
                        HttpStatusParse parse = new HttpStatusParse();
                        int status = parse.parseHttpStatus(info.getStatus());
                        if(status==0){
                            Map<Long,List<StepPaceDataCache>> mergeList = getSplitePaceData(info.getData());
                            if(mergeList!=null&&!mergeList.isEmpty()){
                                List<StepPaceDataCache> list = new ArrayList<>();
                                for(Long time:mergeList.keySet()){
                                    List<StepPaceDataCache> paceList = mergeList.get(time);
                                    if(paceList ==null||paceList.isEmpty()){
                                        continue;
                                    }
                                    StepPaceDataCache dataCache = new StepPaceDataCache();
                                    dataCache.setIsNewSync("0");
                                    dataCache.setFlag("1");
                                    Calendar calendar = Calendar.getInstance();
                                    // A ten-digit key is scaled from seconds, and the end is the
                                    // next calendar day at the same clock time minus 1 ms.
                                    if(String.valueOf(time).length() ==10){
                                        dataCache.setStartTime(time*1000);
                                        calendar.setTimeInMillis(time*1000);
                                    }else{
                                        dataCache.setStartTime(time);
                                        calendar.setTimeInMillis(time);
                                    }
                                    calendar.add(Calendar.DAY_OF_MONTH,1);
                                    dataCache.setEndTime(calendar.getTimeInMillis()-1);
                                    for(StepPaceDataCache cache:paceList){
                                        if(TextUtils.isEmpty(dataCache.getUserId())){
                                            dataCache.setUserId(cache.getUserId());
                                        }else{
                                            if(!dataCache.getUserId().contains(cache.getUserId())){
                                                dataCache.setUserId(dataCache.getUserId()+","+cache.getUserId());
                                            }
                                        }
                                        if(TextUtils.isEmpty(dataCache.getSnNo())){
                                            dataCache.setSnNo(cache.getSnNo());
                                        }else{
                                            if(!dataCache.getSnNo().contains(cache.getSnNo())){
                                                dataCache.setSnNo(dataCache.getSnNo()+","+cache.getSnNo());
                                            }
                                        }
                                        if(dataCache.getDataList() == null){
                                            dataCache.setDataList(cache.getDataList());
                                        }else{
                                            dataCache.getDataList().addAll(cache.getDataList());
                                        }
                                    }
                                    Log.e(TAG,"最终保存的配速数据:"+ JSONObject.toJSONString(dataCache));
                                    list.add(dataCache);
                                }
                                if(!list.isEmpty()){
                                    GreenDaoManager.getInstance().insertBatchPaceData(list);
                                }
                            }
                            // A status-0 reply marks the stage done even when grouping returned
                            // null.
                            BackSharedUtils.cacheInt("sync_pace_data",1);
                            hasNewData =true;
                        }else{
                            BackSharedUtils.cacheInt("sync_pace_data",0);
                        }
                    }
                }
            }catch (Exception e){
                // Here the flag is reset before logging, while the other stages reset it after.
                // The effect is the same.
                BackSharedUtils.cacheInt("sync_pace_data",0);
                Log.e(TAG,"同步配速数据到本地出现异常:"+e.getMessage());
            }
        }
    }

    /**
     * Builds StepPaceDataCache records keyed by raw report time, skipping null entries and records
     * without a speed array. Returns null only for a null or empty input.
     */
    private Map<Long,List<StepPaceDataCache>> getSplitePaceData(List<PaceInfo.PaceData> paceDataList){
        if(paceDataList==null||paceDataList.isEmpty()){
            return null;
        }
        Map<Long,List<StepPaceDataCache>> timeGroupList = new HashMap<>();
        for(PaceInfo.PaceData paceData:paceDataList){
            if(paceData==null){
                continue;
            }
            List<PaceInfo.Pace> dataList = paceData.getData();
            if(dataList==null||dataList.isEmpty()){
                continue;
            }
            for(int i=0;i<dataList.size();i++){
                PaceInfo.Pace data = dataList.get(i);
                if(data==null){
                    continue;
                }
                String paceArr = data.getSpeedArr();
                if(TextUtils.isEmpty(paceArr)){
                    continue;
                }
                String[] paceArray = paceArr.split(",");
                String[] timeArray = data.getTimestampArr().split(",");
                String[] unitArray = data.getUnitArr().split(",");
                // A record whose first pace piece or first timestamp piece is empty is skipped
                // entirely, before any samples are built.
                if(TextUtils.isEmpty(paceArray[0])||TextUtils.isEmpty(timeArray[0])){
                    continue;
                }
                StepPaceDataCache dataCache = new StepPaceDataCache();
                dataCache.setIsNewSync("0");
                dataCache.setFlag("1");
                dataCache.setUserId(data.getUserId());
                dataCache.setStartTime(data.getReportDatetime());
                List<PaceData> list = new ArrayList<>();
                // Pace, timestamp and unit arrays are parallel, and the loop length follows the
                // pace array. The unit piece is stored as the integer is_mile value. For example,
                // pace "300,320" with units "0,1" give a unit of 0 and then 1.
                for(int j=0;j<paceArray.length;j++){
                    PaceData d = new PaceData();
                    d.setCurrentTime(Long.parseLong(timeArray[j])*1000);
                    d.setStepPace(Integer.parseInt(paceArray[j]));
                    d.setSync(false);
                    d.setSnNo(data.getSnNo());
                    d.setWatchCode(data.getCode());
                    d.setUserId(data.getUserId());
                    d.setIs_mile(Integer.parseInt(unitArray[j]));
                    list.add(d);
                }
                if(!list.isEmpty()){
                    dataCache.setDataList(list);
                    dataCache.setSnNo(list.get(0).getSnNo());
                    dataCache.setWatchCode(list.get(0).getWatchCode());
                    if(!timeGroupList.isEmpty()&&timeGroupList.keySet().contains(data.getReportDatetime())){
                        timeGroupList.get(data.getReportDatetime()).add(dataCache);
                    }else{
                        List<StepPaceDataCache> templist = new ArrayList<>();
                        templist.add(dataCache);
                        timeGroupList.put(data.getReportDatetime(),templist);
                    }
                }
            }
        }
        return timeGroupList;
    }

    /**
     * Sleep-score stage, with the same flag gate and envelope check. It groups by raw report time
     * and builds one SleepScoreCache per group from every record's concatenated score entries,
     * with no duplicate check. All groups are inserted in one batch.
     */
    private void syncSleepScore2Local(){
        boolean synSteps = BackSharedUtils.getCacheInt("sync_sleep_score_data") >0;
        if(!synSteps) {
            GetSleepScoreInfoRequest api = new GetSleepScoreInfoRequest();
            api.setEndTime(endTime);
            api.setStartTime(startTime);
            api.setSATOKEN( BackSharedUtils.getCacheString("back_token"));
            try {
                LogUtils.e(TAG, "同步睡眠得分数据到本地");
                String response = EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncData2Local").api(api)
                        .execute(new ResponseClass<String>() {
                        });
                if (!TextUtils.isEmpty(response)) {
                    Log.e(TAG, "服务器获取到的睡眠得分数据:" + response);
                    SleepScoreInfo info = JSONObject.parseObject(response, SleepScoreInfo.class);
                    if (info != null) {
                        HttpStatusParse parse = new HttpStatusParse();
                        int status = parse.parseHttpStatus(info.getStatus());
                        if (status == 0) {
                            List<SleepScoreCache> serverList = new ArrayList<>();
                            Map<Long, List<SleepScoreCache>> mergeList = getSpliteSleepScoreData(info.getData());
                            if (mergeList != null && !mergeList.isEmpty()) {
                                for (Long time : mergeList.keySet()) {
                                    List<SleepScoreCache> list = mergeList.get(time);
                                    if (list == null || list.isEmpty()) {
                                        continue;
                                    }
                                    SleepScoreCache dataCache = new SleepScoreCache();
                                    dataCache.setIsSync(false);
                                    // The raw group key is scaled from seconds when it has ten
                                    // digits, and otherwise used as it is.
                                    if (String.valueOf(time).length() == 10) {
                                        dataCache.setTimeStamp(time * 1000);
                                    } else {
                                        dataCache.setTimeStamp(time);
                                    }
                                    for (SleepScoreCache cache : list) {
                                        if (TextUtils.isEmpty(dataCache.getUserId())) {
                                            dataCache.setUserId(cache.getUserId());
                                        } else {
                                            if (!dataCache.getUserId().contains(cache.getUserId())) {
                                                dataCache.setUserId(dataCache.getUserId() + "," + cache.getUserId());
                                            }
                                        }
                                        if (TextUtils.isEmpty(dataCache.getSnNo())) {
                                            dataCache.setSnNo(cache.getSnNo());
                                        } else {
                                            if (!dataCache.getSnNo().contains(cache.getSnNo())) {
                                                dataCache.setSnNo(dataCache.getSnNo() + "," + cache.getSnNo());
                                            }
                                        }
                                        if (dataCache.getScoreDataList() == null) {
                                            dataCache.setScoreDataList(cache.getScoreDataList());
                                        } else {
                                            dataCache.getScoreDataList().addAll(cache.getScoreDataList());
                                        }
                                    }
                                    serverList.add(dataCache);
                                }
                                if (!serverList.isEmpty()) {
                                    GreenDaoManager.getInstance().insertBatchSleepScoreData(serverList);
                                }
                            }
                            // A status-0 reply marks the stage done even when no score record was
                            // built.
                            BackSharedUtils.cacheInt("sync_sleep_score_data", 1);
                            hasNewData =true;
                        } else {
                            BackSharedUtils.cacheInt("sync_sleep_score_data", 0);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "同步睡眠得分数据到本地时出现异常:" + e.getMessage());
                BackSharedUtils.cacheInt("sync_sleep_score_data", 0);
            }
        }
    }

    /**
     * Builds SleepScoreCache records keyed by raw report time, skipping null entries, records
     * without a score array and records whose first score piece is empty. Returns null only for a
     * null or empty input.
     */
    private Map<Long,List<SleepScoreCache>> getSpliteSleepScoreData(List<SleepScoreInfo.SleepScore> scoreList){
        if(scoreList==null||scoreList.isEmpty()){
            return null;
        }
        Map<Long,List<SleepScoreCache>> timeGroupList = new HashMap<>();
        for(SleepScoreInfo.SleepScore score:scoreList){
            if(score==null){
                continue;
            }
            List<SleepScoreInfo.Score> dataList = score.getData();
            if(dataList==null||dataList.isEmpty()){
                continue;
            }


            for(int i=0;i<dataList.size();i++){
                SleepScoreInfo.Score score1 = dataList.get(i);
                if(score1==null){
                    continue;
                }
                String scoreArr = score1.getScoreArr();
                if(TextUtils.isEmpty(scoreArr)){
                    continue;
                }
                SleepScoreCache dataCache = new SleepScoreCache();
                dataCache.setIsSync(false);
                dataCache.setUserId(score1.getUserId());
                dataCache.setTimeStamp(score1.getReportDatetime());
                String[] scoreArray = scoreArr.split(",");
                if(scoreArray==null||TextUtils.isEmpty(scoreArray[0])){
                    //no data
                    continue;
                }
                // Score, sleep-time and awake-time arrays are parallel, and the loop length
                // follows the scores. Each entry runs from its sleep time to its awake time, both
                // seconds multiplied by 1000. For example, score "80" with sleep "100" and awake
                // "400" gives 80 over 100000 to 400000 ms.
                String[] awakeTimeArray = score1.getAwakeTimeArr().split(",");
                String[] sleepTimeArray = score1.getSleepTimeArr().split(",");
                List<ScoreData> list = new ArrayList<>();
                for(int j=0;j<scoreArray.length;j++){
                    ScoreData d = new ScoreData();
                    d.setStartTime(Long.parseLong(sleepTimeArray[j])*1000);
                    d.setSleepScore(Integer.valueOf(scoreArray[j]));
                    d.setEndTime(Long.parseLong(awakeTimeArray[j])*1000);//存入睡眠结束时间
                    d.setSync(false);
                    d.setSnNo(score1.getSnNo());
                    d.setWatchCode(score1.getCode());
                    d.setUserId(score1.getUserId());
                    list.add(d);
                }
                if(!list.isEmpty()){
                    dataCache.setScoreDataList(list);
                    dataCache.setSnNo(list.get(0).getSnNo());
                    dataCache.setWatchCode(list.get(0).getWatchCode());
                    if(!timeGroupList.isEmpty()&&timeGroupList.keySet().contains(score1.getReportDatetime())){
                        timeGroupList.get(score1.getReportDatetime()).add(dataCache);
                    }else{
                        List<SleepScoreCache> templist = new ArrayList<>();
                        templist.add(dataCache);
                        timeGroupList.put(score1.getReportDatetime(),templist);
                    }
                }
            }
        }
        return timeGroupList;
    }



    /**
     * The thread body. getSyncTime must run first because every request reads startTime and
     * endTime. Stages run strictly one after another, and each catches its own exceptions, so a
     * failing stage does not stop the ones after it. The completion broadcast is always sent
     * afterwards, and then any request still tagged SyncData2Local is cancelled.
     */
    @Override
    public void run() {
        // The constructor passes no Runnable to Thread, so Thread.run has no target and this call
        // does nothing.
        super.run();
        getSyncTime();

            if (syncWeight) {
                syncWeight2Local();
            } else {
                // The stages share only the window fields and hasNewData. Each reads and writes
                // its own flag key, so they could be reordered without one depending on another's
                // result.
                syncSteps2Local();
                syncHeart2Local();
                syncRestingHeart2Local();
                syncSleep2Local();
                syncBlood2Local();
                syncPressure2Local();
                syncMultiSport2Local();
                syncGps2Local();
                syncStepFreq2Local();
                syncPace2Local();
                syncSleepScore2Local();
                Log.e(TAG,"数据同步完成");
            }

        // The broadcast carries the mode, and its second argument is always false. It is sent
        // whether or not any stage succeeded, so receivers cannot tell a failed sync from a
        // successful one by this call alone.
        SendBackBroad.sendDateSyncCompleteBroad(syncWeight,false);
        // Cancels by tag any EasyHttp request still associated with SyncData2Local. Every stage's
        // call was synchronous and has already returned by now.
        EasyHttp.cancel("SyncData2Local");
    }
}
