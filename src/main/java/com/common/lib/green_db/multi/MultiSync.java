/*
 * Uploads one user's cached multi-sport workout records to the server in a single blocking
 * request. reportData first calls packageSendData, which loads the records from GreenDaoManager,
 * keeps them in the multiDataCacheList field and converts each into a MultiData upload object. The
 * resulting JSON array is posted with the token header. When the server status maps to 0, the
 * records kept in the field are written back with their sync flag set to false. A status mapping
 * to the 403 string logs the user out, and every other outcome is logged as a failure.
 */
package com.common.lib.green_db.multi;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.WatchApplication;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.utils.UserExitAccount;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.net.HttpStatusParse;
import com.net.been.MultiData;
import com.net.been.MultiUploadInfo;
import com.net.lib.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MultiSync {
    private final String TAG = getClass().getSimpleName();

    /**
     * Shared between packageSendData and the success branch of reportData and overwritten on each
     * call, so two reportData calls running at once on one instance could write back each other's
     * list.
     */
    List<MultiDataCache> multiDataCacheList;


    /**
     * Returns nothing: outcomes show only through logs, the database write-back and a possible
     * logout. Because call.execute() blocks until the server answers, this must run off the
     * Android main thread.
     */
    public void reportData(String userId, String token){
        List<MultiData> multiDataList  = packageSendData(userId);
        if(multiDataList != null && !multiDataList.isEmpty()){
            JSONArray jsonArray = new JSONArray();
            // fastjson serialises each MultiData bean as one JSON object in the array body.
            jsonArray.addAll(multiDataList);
            LogData2File.getInstance().saveLogData("开始上传多运动数据到服务器");
            try {
                Request request = EasyHttp.post(ApplicationLifecycle.getInstance())
                        .createRequestBuilder("https://api.example/watch/client/dataSport/add", null)
                        .addHeader("SATOKEN", token)
                        .post(RequestBody.create(jsonArray.toJSONString(), MediaType.parse("application/json; charset=utf-8"))).build();
                Call call = EasyConfig.getInstance().getClient().newCall(request);
                // Synchronous call; network errors throw and are caught below.
                Response response = call.execute();

                if (response == null){
                    return ;
                }
                if (response.isSuccessful()) {
                    // An OkHttp body can be read only once, so it is parsed straight away.
                    String text = response.body().string();
                    if (!TextUtils.isEmpty(text)) {
                        MultiUploadInfo info = JSONObject.parseObject(text, MultiUploadInfo.class);
                        if (info != null) {
                            HttpStatusParse httpStatusParse1 = new HttpStatusParse();
                            int resourceId = httpStatusParse1.parseHttpStatus(info.getStatus());
                            // parseHttpStatus turns the server status into a string resource id,
                            // with 0 meaning success. Any other id is logged through getString and
                            // then checked for the 403 case.
                            if (resourceId == 0){
                                if (multiDataCacheList != null && !multiDataCacheList.isEmpty()){
                                    for (MultiDataCache multiDataCache: multiDataCacheList){
                                        multiDataCache.setSync(false);
                                    }
                                    // The list written back is exactly the one read in
                                    // packageSendData during this call, not a fresh query.
                                    GreenDaoManager.getInstance().insertBatchMultiData(multiDataCacheList);
                                }

                                Log.e(TAG, "多运动与服务器通讯成功");
                                // Returning here skips the failure log below. Every other path
                                // falls through to it, including a non-2xx reply, an empty body, a
                                // null parse result or an exception.
                                return;
                            }else {
                                LogData2File.getInstance().saveLogData("多运动上传服务器失败,错误信息:" + WatchApplication.getmContext().getString(resourceId));
                                if (resourceId == R.string.http_code_403){  //已在其它手机登录
                                    Log.e(TAG, "已在其它手机登录，退出账号");
                                    new UserExitAccount().exitAccount(userId);
                                }
                            }
                        }
                    }
                } else {
                    response.close();
                }
            } catch (Exception e) {
                LogData2File.getInstance().saveLogData("多运动上传服务器失败,返回结果解析异常:" + e.getMessage());
            }
            Log.e(TAG, "多运动与服务器通讯失败");
        } else {
            Log.e(TAG, "没有多运动数据需要同步");
        }
    }

    /**
     * Returns null rather than an empty list when nothing is queued, which reportData treats as
     * nothing to sync. Each record maps field by field to MultiData. Timestamps go from
     * milliseconds to seconds by integer division, so 5250 ms becomes 5 s.
     */
    private List<MultiData> packageSendData(String userId){
        multiDataCacheList = GreenDaoManager.getInstance().queryUpdate2ServiceMulti(userId);  //查询需要同步
        if (multiDataCacheList == null || multiDataCacheList.isEmpty()){  //没数据需要同步
            return null;
        }
        List<MultiData> multiDataList = new ArrayList<>();

        for (int i=0; i < multiDataCacheList.size(); i++){
            MultiDataCache multiDataCache = multiDataCacheList.get(i);

            // A fresh Calendar per record, in the device's default time zone, truncated to local
            // midnight of the workout's start. A start at 14:30 gives a report time of 00:00 that
            // day, later sent in seconds.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(multiDataCache.getBegin_time_stamp());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            MultiData multiData = new MultiData();
            multiData.setMaxHeartRate(multiDataCache.getAverage_heart_rate_max());  //最大心率
            multiData.setMinHeartRate(multiDataCache.getAverage_heart_rate_min());  //最小心率
            multiData.setType(multiDataCache.getE_type());
            multiData.setAvgStride(multiDataCache.getAverage_stride());

            multiData.setStartTimestamp(multiDataCache.getBegin_time_stamp() / 1000);  //每次训练运动开始时间戳
            multiData.setEndTimestamp(multiDataCache.getEnd_time_stamp() / 1000);  //每次训练运动结束时间戳
            multiData.setSteps(multiDataCache.getSteps());  //步数
            multiData.setDistance(multiDataCache.getDistance());  //距离
            multiData.setAvgAltitude(multiDataCache.getAverage_altitude());

            multiData.setAvgHeartRate(multiDataCache.getAverage_heart_rate());  //平均心率
            multiData.setAvgTemperature(multiDataCache.getAverage_temperature());  //平均体温
            multiData.setCalories(multiDataCache.getCalorie());  //卡路里
            multiData.setDuration(multiDataCache.getDuration());  //持续时间
            multiData.setAerobicHeartRateDuration(multiDataCache.getTraining_effect_aerobic()); //有氧心率持续时间
            multiData.setAnaerobicHeartRateDuration(multiDataCache.getTraining_effect_anaerobic()); //无氧心率持续时间
            multiData.setBurnFatDuration(multiDataCache.getTraining_effect_fatconsumption()); //燃脂心率持续时间
            multiData.setExtremeHeartRateDuration(multiDataCache.getTraining_effect_limit()); //极限心率持续时间
            multiData.setNormalHeartRateDuration(multiDataCache.getTraining_effect_normal()); //常规心率持续时间
            multiData.setWarnupHeartRateDuration(multiDataCache.getTraining_effect_warmUp()); //热身心率持续时间

            multiData.setAvgPaceFrequency(multiDataCache.getAvg_pace_frequency());  //平均步频
            multiData.setAvgVelocity(multiDataCache.getAvg_velocity());  //平均速度
            multiData.setCode(multiDataCache.getWatchCode());   //watchCode == 做记录的手环code
            multiData.setSnNo(multiDataCache.getSnNo());
            multiData.setReportDatetime(calendar.getTimeInMillis() / 1000);
            multiData.setAvgPace(multiDataCache.getAvg_pace());

            // Only type 102 gets a frequency, and it reuses the step count; other types leave
            // frequency unset.
            if (multiDataCache.getE_type() == 102){
                multiData.setFrequency(multiDataCache.getSteps());  //频次
            }

            multiDataList.add(multiData);
        }
        return multiDataList;
    }
}
