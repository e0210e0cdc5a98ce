/*
 * Receives batches of health, sport, GPS and voice data that the watch pushes over Bluetooth,
 * stores them and acknowledges each batch back to the watch. Most data callbacks follow one path.
 * They write the raw list to the log file, read the cached user id and look up that user's Person
 * record. They then pass the list to one or more Save* writers along with the account's device
 * code and serial number. Finally, unless the device is an E03 watch, they call responseBigData
 * with a per-type request id and the transfer flag the watch sent. responseBigData converts that
 * flag through getCommonFlag and sends the reply only while BackCommon.isBindSuccess is set. If a
 * reply fails, mutualFail asks the watch to upload multi-sport data again.
 */
package com.pelrorel.watch_app.callback.self;

import android.text.TextUtils;
import android.util.Log;

import com.common.lib.common.BackCommon;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.freq.SaveFreqData;
import com.common.lib.green_db.gps.SaveGpsData;
import com.common.lib.green_db.hr.SaveHeartData;
import com.common.lib.green_db.ori_gps.SaveOriGpsData;
import com.common.lib.green_db.pace.SavePaceData;
import com.common.lib.green_db.shared_multi.SaveSharedMulti;
import com.common.lib.green_db.shared_oxygen.SaveSharedOxygen;
import com.common.lib.green_db.shared_rate.SaveSharedRate;
import com.common.lib.green_db.shared_sport.SaveSharedSport;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.BlueToothInfoUtils;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel8801Callback;
import com.pelrorel.taihe_bluetooth.api.EABleSportDataCallback;
import com.pelrorel.taihe_bluetooth.model.EABleAiVoice;
import com.pelrorel.taihe_bluetooth.model.EABleBloodOxygen;
import com.pelrorel.taihe_bluetooth.model.EABleDataRespond;
import com.pelrorel.taihe_bluetooth.model.EABleEnvirTemplate;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABleGpsData;
import com.pelrorel.taihe_bluetooth.model.EABleHabitRecord;
import com.pelrorel.taihe_bluetooth.model.EABleHeartData;
import com.pelrorel.taihe_bluetooth.model.EABleMotionHeart;
import com.pelrorel.taihe_bluetooth.model.EABleMultiData;
import com.pelrorel.taihe_bluetooth.model.EABleOriginalGpsData;
import com.pelrorel.taihe_bluetooth.model.EABleRestingRateData;
import com.pelrorel.taihe_bluetooth.model.EABleSleepData;
import com.pelrorel.taihe_bluetooth.model.EABleSleepScore;
import com.pelrorel.taihe_bluetooth.model.EABleSportData;
import com.pelrorel.taihe_bluetooth.model.EABleStepData;
import com.pelrorel.taihe_bluetooth.model.EABleStepPaceData;
import com.pelrorel.taihe_bluetooth.model.EABleStressData;
import com.pelrorel.taihe_bluetooth.model.EABleTemperature;
import com.pelrorel.taihe_bluetooth.model.EABleUpload;
import com.pelrorel.taihe_bluetooth.model.enumeration.DataRespondCommonFlag;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.pelrorel.watch_app.ai.AiManager;
import com.pelrorel.watch_app.db.SaveDailyData;
import com.pelrorel.watch_app.db.SaveRestingHeart;
import com.pelrorel.watch_app.db.SaveSleepScoreData;
import com.pelrorel.watch_app.db.SaveSpo2Data;
import com.pelrorel.watch_app.db.SaveStressData;
import com.pelrorel.watch_app.db.SaveTempEnvTemplate;
import com.pelrorel.watch_app.db.SaveTempMotionHr;
import com.pelrorel.watch_app.db.SaveTempMulti;
import com.pelrorel.watch_app.db.SaveTempSleep;
import com.pelrorel.watch_app.db.SaveTempTemperature;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 手表主动上传的大数据回调
 */

public class WatchBigDataCallback implements EABleSportDataCallback {

    private final String TAG = getClass().getSimpleName();
    byte[] voiceByte;

    /**
     * Handles daily activity batches. The raw list is logged before the user check, so it reaches
     * the log file even when no user is cached. The same list is written to both the daily table
     * and the shared sport table, and the reply uses request id 3001.
     */
    @Override
    public void getSportData(List<EABleSportData> sportData, int common_flag) {
        Log.e(TAG,"收到日常") ;
        LogData2File.getInstance().saveOriginalDailyData(sportData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        // With no cached user id, nothing is stored and this method sends no reply for the batch.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        // If no account matches the id, saving and the reply are both skipped, just as with an
        // empty id.
        if (currentPerson != null) {
            new SaveDailyData(sportData, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveData();
            new SaveSharedSport(sportData, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveData();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            // Only devices that BlueToothInfoUtils does not report as E03 watches get a reply; for
            // E03 devices the data is still saved.
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                Log.e(TAG,"回复自研手表") ;
                responseBigData(3001, common_flag);
            }
        }


    }

    /**
     * Handles sleep batches, which are stored through SaveTempSleep. The reply uses request id
     * 3002.
     */
    @Override
    public void getSleepData(List<EABleSleepData> sleepData, int common_flag) {
        Log.e(TAG,"收到睡眠") ;
        LogData2File.getInstance().saveOriginalSleepData(sleepData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            new SaveTempSleep(sleepData, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveTempSleep();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                responseBigData(3002, common_flag);
            }
        }
    }

    /**
     * Handles heart-rate batches, which are saved to both the heart table and the shared rate
     * table. getMotionHeart also calls this method with its converted samples and a common_flag of
     * -100.
     */
    @Override
    public void getHeartData(List<EABleHeartData> heartData, int common_flag) {

        Log.e(TAG,"收到心率") ;
        LogData2File.getInstance().saveOriginalHeartData(heartData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            new SaveHeartData(heartData, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveData();
            new SaveSharedRate(heartData, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveData();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            // A common_flag of -100 marks the internal call from getMotionHeart. Skipping the
            // reply there means a motion-heart batch is answered only once, with 3013, and never
            // also with 3003.
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName) && common_flag != -100) {
                responseBigData(3003, common_flag);
            }
        }
    }

    /**
     * Handles GPS track batches through SaveGpsData. The reply uses request id 3004.
     */
    @Override
    public void getGpsData(List<EABleGpsData> gpsData, int common_flag) {
        Log.e(TAG,"收到GPS") ;
        LogData2File.getInstance().saveOriginalGpsData(gpsData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            new SaveGpsData(gpsData, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveData();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                responseBigData(3004, common_flag);
            }
        }
    }

    /**
     * Handles multi-sport records. Before saving, it works out whether the device has GPS, because
     * SaveTempMulti takes that as an argument. The reply uses request id 3005.
     */
    @Override
    public void getMultiData(List<EABleMultiData> multiData, int common_flag) {
        Log.e(TAG,"收到多运动") ;
        LogData2File.getInstance().saveOriginalMultiData(multiData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            //是否有gps
            boolean isGpsSetting=false;
            // GPS support is read from the feature JSON cached on the account and counts only when
            // gps_setting equals 1. An empty string, a null parse result or any parse exception
            // all leave it false.
            if(!TextUtils.isEmpty(currentPerson.feature_info)){
                try {
                    Gson gson =new Gson();
                     EABleFeatures bleFeatures=gson.fromJson(currentPerson.feature_info,new TypeToken<EABleFeatures>() {
                    }.getType());
                     if(bleFeatures!=null){
                         isGpsSetting=bleFeatures.getGps_setting()==1;
                     }
                }catch (Exception e){
                    isGpsSetting=false;
                }
            }
            // Three device names, compared without regard to case, are treated as having GPS even
            // when the feature JSON says otherwise or is missing. For example, an empty
            // feature_info with the name "apex m51" ends with isGpsSetting set to true.
            if(!isGpsSetting&&!TextUtils.isEmpty(currentPerson.uDeviceName)&&(currentPerson.uDeviceName.equalsIgnoreCase("APEX M02")||currentPerson.uDeviceName.equalsIgnoreCase("3PLUS M51")||currentPerson.uDeviceName.equalsIgnoreCase("APEX M51")))
            {
                isGpsSetting=true;
            }
            new SaveTempMulti(multiData, userId, isGpsSetting, currentPerson.uDeviceCode, currentPerson.uSnNo).saveTempMulti();
            new SaveSharedMulti(multiData, userId, currentPerson.uSnNo, currentPerson.uDeviceCode).saveData();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                responseBigData(3005, common_flag);
            }
        }
    }

    /**
     * Handles blood-oxygen batches, writing the same list to the SpO2 table and the shared oxygen
     * table. The reply uses request id 3006.
     */
    @Override
    public void getOxygenData(List<EABleBloodOxygen> oxygenData, int common_flag) {
        Log.e(TAG,"收到血氧") ;
        LogData2File.getInstance().saveOriginalSpo2Data(oxygenData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            new SaveSpo2Data(oxygenData, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveData();
            new SaveSharedOxygen(oxygenData, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveData();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                responseBigData(3006, common_flag);
            }
        }
    }

    /**
     * Handles stress batches through SaveStressData. The reply uses request id 3007.
     */
    @Override
    public void getPressureData(List<EABleStressData> stressData, int common_flag) {
        Log.e(TAG,"收到压力") ;
        LogData2File.getInstance().saveOriginalStressData(stressData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            new SaveStressData(stressData, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveData();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                responseBigData(3007, common_flag);
            }
        }

    }

    /**
     * Handles step-frequency batches through SaveFreqData. The reply uses request id 3008.
     */
    @Override
    public void getStepFreqData(List<EABleStepData> stepData, int common_flag) {
        Log.e(TAG,"收到步频") ;
        LogData2File.getInstance().saveOriginalStepFreqData(stepData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            new SaveFreqData(stepData, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveData();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                responseBigData(3008, common_flag);
            }
        }
    }

    /**
     * Handles pace batches through SavePaceData. The reply uses request id 3009.
     */
    @Override
    public void getPaceData(List<EABleStepPaceData> paceData, int common_flag) {
        Log.e(TAG,"收到配速") ;
        LogData2File.getInstance().saveOriginalPaceData(paceData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            new SavePaceData(paceData, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveData();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                responseBigData(3009, common_flag);
            }

        }
    }

    /**
     * Handles resting heart-rate batches through SaveRestingHeart. The reply uses request id 3010.
     */
    @Override
    public void getRestingData(List<EABleRestingRateData> restingRateData, int common_flag) {
        Log.e(TAG,"收到静息心率") ;
        LogData2File.getInstance().saveOriginalRestingHeartData(restingRateData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            new SaveRestingHeart(restingRateData, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveData();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                responseBigData(3010, common_flag);
            }
        }
    }

    /**
     * Handles habit-record batches. There is no log-file call and no Save* writer here. The batch
     * is answered with request id 3011 under the same user, account and E03 checks as the other
     * callbacks.
     */
    @Override
    public void getHabitData(List<EABleHabitRecord> habitRecord, int common_flag) {
        Log.e(TAG,"收到习惯记录") ;
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                responseBigData(3011, common_flag);
            }
        }
    }

    /**
     * Handles sleep-score batches through SaveSleepScoreData. The reply uses request id 3012.
     */
    @Override
    public void getSleepScore(List<EABleSleepScore> sleepScores, int common_flag) {
        Log.e(TAG,"收到睡眠得分数据") ;
        LogData2File.getInstance().saveOriginalSleepScoreData(sleepScores);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            new SaveSleepScoreData(sleepScores, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveData();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                responseBigData(3012, common_flag);
            }
        }
    }


    /**
     * Handles motion heart-rate batches. Each batch is stored in its own table, then also fed into
     * the ordinary heart-rate path, and the reply uses request id 3013.
     */
    @Override
    public void getMotionHeart(List<EABleMotionHeart> motionHeartData, int common_flag) {
        Log.e(TAG,"收到运动心率数据") ;
        LogData2File.getInstance().saveOriginalMotionHeartData(motionHeartData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            new SaveTempMotionHr(motionHeartData,currentPerson.uDeviceName,currentPerson.uDeviceCode,currentPerson.uSnNo,userId).saveTempMotionHr();
            //运动心率数据再转换成心率数据保存
            List<EABleHeartData> saveHeartData=new ArrayList<>();
            // Each motion sample becomes one heart record that carries only the heart rate and the
            // timestamp. For example, 3 motion samples produce 3 heart records, and every other
            // field keeps the EABleHeartData default.
            for(int i=0;i<motionHeartData.size();i++){
                EABleHeartData data=new EABleHeartData();
                //心率
                data.setHr_value(motionHeartData.get(i).getHeartRate());
                //time
                data.setTime_stamp(motionHeartData.get(i).getStampTime());
                saveHeartData.add(data);
            }
            // An empty input list produces no heart records, so the heart-rate path is not run at
            // all.
            if(!saveHeartData.isEmpty())
            {
                // Passing -100 lets getHeartData store the converted records without sending its
                // own reply. That call repeats the user and account lookup and logs the converted
                // list as original heart data.
                getHeartData(saveHeartData,-100);
            }
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                // This reply is sent only after the converted heart records have gone through
                // getHeartData, because that call runs synchronously before this point.
                responseBigData(3013, common_flag);
            }
        }
    }

    /**
     * Handles body-temperature batches and logs the whole list as JSON before storing it. The
     * reply uses request id 3014, which has no log label in responseBigData but is still sent.
     */
    @Override
    public void getTemperature(List<EABleTemperature> temperatureData, int common_flag) {
        Log.e(TAG,"收到体温数据:"+new Gson().toJson(temperatureData));

        LogData2File.getInstance().saveOriginalTemperatureData(temperatureData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            new SaveTempTemperature(temperatureData,currentPerson.uDeviceName,currentPerson.uDeviceCode,currentPerson.uSnNo,userId).saveTempBodyTemperature();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                responseBigData(3014, common_flag);
            }
        }
    }

    /**
     * Handles environment-temperature batches, also logged as JSON, through SaveTempEnvTemplate.
     * The reply uses request id 3015.
     */
    @Override
    public void getEnvTemplate(List<EABleEnvirTemplate> envirTemplateData, int common_flag) {
        Log.e(TAG,"收到环境温度数据:"+new Gson().toJson(envirTemplateData));
        LogData2File.getInstance().saveOriginalEnvTemperatureData(envirTemplateData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            new SaveTempEnvTemplate(envirTemplateData,currentPerson.uDeviceName,currentPerson.uDeviceCode,currentPerson.uSnNo,userId).saveEnvTemplate();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName)) {
                responseBigData(3015, common_flag);
            }
        }
    }

    /**
     * Handles voice data. A null object or null byte array is ignored without a reply. Otherwise
     * the bytes go to AiManager and the reply is sent with no user lookup and no E03 check.
     */
    @Override
    public void getVoiceInfo(EABleAiVoice aiVoice, int common_flag) {
        if (aiVoice == null || aiVoice.voiceByte == null) {
            return;
        }
        Log.i(TAG, "收到语音数据");
        AiManager.getInstance ().addVoiceData(aiVoice.voiceByte);
        //回复收到语音数据
        responseBigData(3016, common_flag);
    }

    /**
     * Handles original GPS points through SaveOriGpsData. The reply uses request id 3996, and, as
     * in getHeartData, a common_flag of -100 suppresses it.
     */
    @Override
    public void getOriginalGps(List<EABleOriginalGpsData> gpsData, int common_flag) {
        Log.e(TAG, "收到GPS原始数据");
        LogData2File.getInstance().saveOriginalGps(gpsData);
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Person currentPerson = GreenDaoManager.getInstance().queryAccount(userId);
        if (currentPerson != null) {
            new SaveOriGpsData(gpsData, userId, currentPerson.uDeviceCode, currentPerson.uSnNo).saveData();
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            if (!blueToothInfoUtils.isE03Watch(currentPerson.uDeviceName) && common_flag != -100) {
                responseBigData(3996, common_flag);
            }
        }
    }

    @Override
    public void sendSuccess() {

    }

    /**
     * 运动的数据失败时透传指令
     *
     * @param errorCode 错误码
     * @param msg 失败信息
     */
    @Override
    public void mutualFail(int errorCode, String msg) {
        // Called when a reply to the watch fails. The error message is logged and a fresh
        // multi-sport upload request is sent straight away.
        LogData2File.getInstance().saveLogData("运动数据回应失败:" + msg + ",重新开始同步运动数据指令");
        //同步下运动数据
        repeatSyncRequest();
    }

    /**
     * 重新同步指令
     */
    private void repeatSyncRequest(){
        // Builds an upload request with multi_sports_data_req set to 5. Success and response
        // callbacks are ignored, and a failure is only logged, so this request is never retried in
        // a loop.
        EABleUpload sportData = new EABleUpload();
        sportData.setMulti_sports_data_req(5);
        EABleManager.getInstance().uploadData(sportData, new Channel8801Callback() {
            @Override
            public void sendSuccess() {
            }

            @Override
            public void responseData(Boolean isBigData, int common_flag) {

            }

            @Override
            public void mutualFail(int errorCode, String msg) {
                //失败时记录日志，等待手表下次上传
                LogData2File.getInstance().saveLogData("重新同步运动数据指令失败:" + msg);
            }
        });
    }

    /**
     * Builds the acknowledgement for one batch. The request id is the per-type number, and the
     * transfer flag comes from getCommonFlag. It is sent through EABleManager only while
     * BackCommon.isBindSuccess is true.
     */
    private void responseBigData(int type, int common_flag) {
        EABleDataRespond respond = new EABleDataRespond();
        DataRespondCommonFlag commonFlag = getCommonFlag(common_flag);
        respond.setE_common_flag(commonFlag);
        respond.setRequest_id(type);
        // These checks only pick a log label. Ids without a label, such as 3014, 3015 and 3996, go
        // through the same send step unchanged.
        if(type==3001)
        {
            Log.e(TAG,"回复日常");
        }
        if(type==3002)
        {
            Log.e(TAG,"回复睡眠");
        }
        if(type==3003)
        {
            Log.e(TAG,"回复心率");
        }
        if(type==3004)
        {
            Log.e(TAG,"回复GPS");
        }
        if(type==3005)
        {
            Log.e(TAG,"回复多运动");
        }
        if(type==3006)
        {
            Log.e(TAG,"回复血氧");
        }
        if(type==3007)
        {
            Log.e(TAG,"回复压力");
        }
        if(type==3008)
        {
            Log.e(TAG,"回复步频");
        }
        if(type==3009)
        {
            Log.e(TAG,"回复p配速");
        }
        if(type==3010)
        {
            Log.e(TAG,"回复静息心率");
        }
        if(type==3011)
        {
            Log.e(TAG,"回复习惯");
        }
        if(type==3012)
        {
            Log.e(TAG,"回复睡眠得分");
        }
        if(type==3013)
        {
            Log.e(TAG,"回复运动心率");
        }
        if(type==3016)
        {
            Log.e(TAG,"回复语音");
        }
        // When the device is not bound, the reply is dropped instead of being held for later.
        if (BackCommon.isBindSuccess) {
            EABleManager.getInstance ().bigDataResponse(respond);
        }else {
            Log.e(TAG,"蓝牙已断开") ;
        }

    }

    /**
     * Maps the raw transfer flag to the response enum: 0 becomes begin, 1 proceed and 2 end. The
     * value 3, and any other value, falls through to begin_end. For example, 7 or -100 both give
     * begin_end.
     */
    private DataRespondCommonFlag getCommonFlag(int common_flag) {
        DataRespondCommonFlag dataRespondCommonFlag;
        switch (common_flag) {
            case 0:
                dataRespondCommonFlag = DataRespondCommonFlag.begin;
                break;
            case 1:
                dataRespondCommonFlag = DataRespondCommonFlag.proceed;
                break;
            case 2:
                dataRespondCommonFlag = DataRespondCommonFlag.end;
                break;
            case 3:
            default:
                dataRespondCommonFlag = DataRespondCommonFlag.begin_end;
                break;
        }
        return dataRespondCommonFlag;
    }
}
