/*
 * Turns a batch of raw step-frequency samples from the band into one cached record per local
 * calendar day, then merges each day with the record already stored for that day before the batch
 * is written. The constructor fixes the owner identifiers and the upload flag. saveData calls
 * collateRawData to group the samples by day and queryRecordById to fetch stored days keyed by
 * their start time. Its merge loop then folds stored samples and identifiers into the new records
 * before one batch insert. Any exception while saving is caught and logged, so callers are never
 * told of a failure.
 */
package com.common.lib.green_db.freq;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.GreenDaoManager;
import com.pelrorel.taihe_bluetooth.model.EABleStepData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SaveFreqData {


    final String TAG=getClass().getSimpleName();
    //原始数据
    List<EABleStepData> stepList;
    //存储的标识
    String userId;
    String deviceCode;
    String snNo;
    /**
     * Scratch calendar that is reassigned for every sample; it carries no state between calls.
     */
    Calendar calendar;
    //是否需要上传到服务器
    boolean isNeed;


    /**
     * userId must not be null, because contains is called on it. An id containing "tourist_id"
     * leaves isNeed false, so every record built here gets isNewSync "0" and sync false.
     */
    public SaveFreqData(List<EABleStepData> stepList, String userId, String deviceCode, String snNo) {
        this.stepList = stepList;
        this.userId = userId;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        if (!userId.contains("tourist_id")){
            //不是游客模式的数据,需要上传服务器
            isNeed=true;
        }
    }

    /**
     * Groups the samples into one StepFreqDataCache per local day and returns null for a null or
     * empty input. Days are matched by exact start-of-day millis with a linear scan. Within a day,
     * a sample whose millisecond time already exists is dropped, so the first of several duplicate
     * timestamps wins. Every day created here gets its first sample in the same iteration.
     */
    private List<StepFreqDataCache> collateRawData() {
        if (stepList==null||stepList.isEmpty()){
            return null;
        }
        // Sorting first means days are appended and samples added in the order that
        // EABleStepData's own comparison defines.
        Collections.sort(stepList);
        List<StepFreqDataCache> cacheList = new ArrayList<>();
        for (int i = 0; i < stepList.size(); i++) {
            EABleStepData stepData = stepList.get(i);
            // The band stamp is in seconds, and the L suffix keeps the product in long; for
            // example, 90 s gives 90000 ms. The milliseconds part is therefore always zero, which
            // is why MILLISECOND needs no reset below.
            long time=stepData.getTime_stamp()*1000L;
            calendar=Calendar.getInstance();
            calendar.setTimeInMillis(time);
            //获取当天的开始时间
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            // Midnight of the sample's day in the device's default time zone; for example, a
            // sample at 08:30:15 yields 00:00:00.000 of that day.
            long curStartTime=calendar.getTimeInMillis();
            StepFreqDataCache freqDataCache=null;
            for (int j = 0; j < cacheList.size(); j++) {
                if (cacheList.get(j).getStartTime()==curStartTime){
                    freqDataCache=cacheList.get(j);
                    break;
                }
            }
            if (freqDataCache==null){
                freqDataCache = new StepFreqDataCache();
                freqDataCache.setStartTime(curStartTime);
                //把天数加一
                calendar.add(Calendar.DAY_OF_MONTH,1);
                freqDataCache.setEndTime(calendar.getTimeInMillis()-1);
                //需要同步的数据标记为"1",否则为"0"
                freqDataCache.setIsNewSync(isNeed?"1":"0");
                freqDataCache.setUserId(userId);
                freqDataCache.setWatchCode(deviceCode);
                freqDataCache.setSnNo(snNo);
                freqDataCache.setSync(isNeed);
                // "1" is the only flag value this class ever writes, both here and after merging.
                freqDataCache.setFlag("1");
                cacheList.add(freqDataCache);
            }
            List<StepFreqData> freqDataList = freqDataCache.getDataList();
            // The else branch handles a day's first sample, while the new cache has no list yet;
            // later samples of the same day come here.
            if (freqDataList!=null&&!freqDataList.isEmpty()){
                StepFreqData freqData=null;
                for (int k = 0; k < freqDataList.size(); k++) {
                    // An equal millisecond time counts as a duplicate, so the later sample and its
                    // step frequency are ignored.
                    if (freqDataList.get(k).getCurrentTime()==time){
                        freqData=freqDataList.get(k);
                        break;
                    }
                }
                if (freqData==null){
                    freqData=new StepFreqData();
                    freqData.setStepFreq(stepList.get(i).getStep_freq_value());
                    freqData.setCurrentTime(time);
                    freqData.setUserId(userId);
                    freqData.setSnNo(snNo);
                    freqData.setWatchCode(deviceCode);
                    freqData.setSync(isNeed);
                    freqDataList.add(freqData);
                    freqDataCache.setDataList(freqDataList);
                    Log.e(TAG,"每日不存在相关的测量数据,添加数据");
                }
            }else {
                //直接进行添加数据
                StepFreqData freqData=new StepFreqData();
                freqData.setCurrentTime(time);
                freqData.setStepFreq(stepList.get(i).getStep_freq_value());
                freqData.setWatchCode(deviceCode);
                freqData.setSnNo(snNo);
                freqData.setUserId(userId);
                freqData.setSync(isNeed);
                freqDataList=new ArrayList<>();
                freqDataList.add(freqData);
                freqDataCache.setDataList(freqDataList);
                Log.e(TAG,"直接添加每日具体测量数据");
            }
        }
        return cacheList;
    }

    //更新数据
    public void saveData() {
        // Each new day is merged with its stored counterpart, matched by startTime, and the whole
        // new list is then inserted through GreenDaoManager. New days without a stored match are
        // written exactly as collated. If no stored days come back, including when userId is
        // empty, the list is saved unmerged.
        try {
            List<StepFreqDataCache> newList = collateRawData();
            if (newList==null||newList.isEmpty()) {
                return;
            }
            //把这些天的数据查询一下。
            List<Long> idList=new ArrayList<>();
            for (int i = 0; i < newList.size(); i++) {
                StepFreqDataCache dataCache=newList.get(i);
                idList.add(dataCache.getStartTime());
            }
            List<StepFreqDataCache> oldList=queryRecordById(idList);
            if (oldList!=null&&!oldList.isEmpty()){
                //更新数据
                for (int i = 0; i < newList.size(); i++) {
                    StepFreqDataCache freqDataCache=newList.get(i);
                    //查找存储在数据库中对应的数据
                    StepFreqDataCache saveFreqData=null;
                    for (int j = 0; j < oldList.size(); j++) {
                        if (freqDataCache.getStartTime()==oldList.get(j).getStartTime()){
                            saveFreqData=oldList.get(j);
                            break;
                        }
                    }
                    //进行更新数据
                    if (saveFreqData!=null){
                        Log.e(TAG,"已经保存的数据:"+ JSONObject.toJSONString(saveFreqData));
                        List<StepFreqData> dataList=freqDataCache.getDataList();
                        List<StepFreqData> dataList1=saveFreqData.getDataList();
                        if (dataList!=null&&!dataList.isEmpty()){
                            // For each stored sample, missing identifiers are first filled from
                            // its stored day. A stored sample with no new counterpart at the same
                            // millisecond is then added and the list re-sorted, so new samples win
                            // at equal times. Finally, the stored sample's snNo and watchCode are
                            // folded into the new day's comma-separated lists.
                            if (dataList1!=null&&!dataList1.isEmpty()){
                                for (int j = 0; j < dataList1.size(); j++) {
                                    StepFreqData freqData=dataList1.get(j);
                                    //互为补集,直接对数据进行补充
                                    if (TextUtils.isEmpty(freqData.getSnNo())){
                                        //之前数据没有对应的标识
                                        freqData.setSnNo(saveFreqData.getSnNo());
                                        freqData.setWatchCode(saveFreqData.getWatchCode());
                                        freqData.setUserId(saveFreqData.getUserId());
                                    }
                                    StepFreqData curData=null;
                                    //遍历需要更新的数据,查看是否已经存在相同数据
                                    for (int k = 0; k < dataList.size(); k++) {
                                        if (freqData.getCurrentTime()==dataList.get(k).getCurrentTime()){
                                            curData=dataList.get(k);
                                            break;
                                        }
                                    }
                                    //需要更新的数据中不存在和之前存储数据相同的
                                    if (curData==null){
                                        dataList.add(freqData);
                                        //把数据重新排序
                                        Collections.sort(dataList);
                                    }
                                    String snNo=freqData.getSnNo();
                                    String watchCode=freqData.getWatchCode();
                                    String curSnNo=freqDataCache.getSnNo();
                                    String curWatchCode=freqDataCache.getWatchCode();
                                    // An empty current snNo is replaced outright, even by an empty
                                    // stored value; the list only starts growing once it is
                                    // non-empty.
                                    if (TextUtils.isEmpty(curSnNo)){
                                        freqDataCache.setSnNo(snNo);
                                    }else {
                                        if (!TextUtils.isEmpty(snNo)){
                                            // The stored identifier is appended comma-separated
                                            // only when not already an entry of the current
                                            // list, e.g. "A" plus "B" gives "A,B", while adding
                                            // "A" again leaves it unchanged.
                                            if (!containsId(curSnNo,snNo)){
                                                freqDataCache.setSnNo(curSnNo+","+snNo);
                                            }
                                        }
                                    }
                                    // watchCode follows the same rule as snNo above.
                                    if (TextUtils.isEmpty(curWatchCode)){
                                        freqDataCache.setWatchCode(watchCode);
                                    }else {
                                        if (!TextUtils.isEmpty(watchCode)){
                                            if (!containsId(curWatchCode,watchCode)){
                                                freqDataCache.setWatchCode(curWatchCode+","+watchCode);
                                            }
                                        }
                                    }
                                    freqDataCache.setDataList(dataList);
                                    freqDataCache.setFlag("1");
                                    if (!isNeed){
                                        //如果不需要上传,则表示游客模式,节点不做更改
                                        freqDataCache.setIsNewSync(saveFreqData.getIsNewSync());
                                    }
                                    String storeId = saveFreqData.getUserId();
                                    Log.e(TAG,"保存的数据的Id:"+storeId);
                                    // The current user id is appended to the stored id list
                                    // only when not already an entry; an empty stored id is
                                    // replaced by the current user id.
                                    if(TextUtils.isEmpty(storeId)){
                                        freqDataCache.setUserId(userId);
                                    }else if(!containsId(storeId,userId)){
                                        freqDataCache.setUserId(storeId+","+userId);
                                    }else {
                                        freqDataCache.setUserId(storeId);
                                    }
                                }
                            }
                        }else {
                            // When the new day holds no samples, the stored day is copied over
                            // field by field so the insert keeps the stored data.
                            if (dataList1!=null&&!dataList1.isEmpty()){
                                freqDataCache.setDataList(dataList1);
                                freqDataCache.setUserId(saveFreqData.getUserId());
                                freqDataCache.setIsNewSync(saveFreqData.getIsNewSync());
                                freqDataCache.setStartTime(saveFreqData.getStartTime());
                                freqDataCache.setSnNo(saveFreqData.getSnNo());
                                freqDataCache.setWatchCode(saveFreqData.getWatchCode());
                                freqDataCache.setFlag("1");
                            }
                        }
                    }
                }
            }else {
                //本地没有这些天的记录，直接存储,把需要更新的数据传递
                Log.e(TAG,"本地没有当天的记录");
            }
            Log.e(TAG,"保存的数据:"+ JSONObject.toJSONString(newList));
            LogData2File.getInstance().saveLogData("保存的步频数据:"+ JSONObject.toJSONString(newList));
            // Insertion happens only after every day is merged, so an exception on any one day
            // means nothing from this batch is saved.
            GreenDaoManager.getInstance().insertBatchFreqData(newList);
        }catch (Exception e){
            // Only the message is recorded; the stack trace is dropped and the caller gets no
            // signal.
            Log.i(TAG,"保存步频数据时出错:"+e.getMessage());
            LogData2File.getInstance().saveLogData("保存步频数据时出错:"+e.getMessage());
        }
    }

    //根据id来查询数据库表中的数据
    private List<StepFreqDataCache> queryRecordById(List<Long> list) {
        // Returns null for an empty id list or an empty userId, and saveData treats that as no
        // stored days. The query itself selects by day start times only, with null passed as its
        // first argument.
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(userId)) {
            Log.e(TAG, "设备特征值不存在");
            return null;
        }
        return GreenDaoManager.getInstance().batchQueryFreq(null, list);
    }

    /**
     * Tests for an exact entry in a comma-separated list; for example, "A,BC" contains "BC" but
     * not "B". idList must be non-null, and every caller checks that it is non-empty first.
     */
    private boolean containsId(String idList, String id) {
        return Arrays.asList(idList.split(",")).contains(id);
    }

}
