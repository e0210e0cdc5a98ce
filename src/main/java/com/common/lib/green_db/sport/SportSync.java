/*
 * Uploads cached daily-activity data for a user to the server. reportData calls packageSendData,
 * which loads the pending cache entries into the shared field sportDataCacheList and turns them
 * into DailyData records. It then posts them as one JSON array with the token header and reads the
 * reply status. On success it clears the sync flag on those same entries and passes them to
 * GreenDaoManager. A 403 status logs the user out, and every other failure is only logged.
 */
package com.common.lib.green_db.sport;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.WatchApplication;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.UserExitAccount;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.net.HttpStatusParse;
import com.net.been.DailyData;
import com.net.been.DailyUploadInfo;
import com.net.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SportSync {
    private final String TAG = getClass().getSimpleName();
    /**
     * Set by packageSendData and read again by reportData after the reply, so two reportData calls
     * on one instance must not overlap or the second query replaces the list the first one marks.
     */
    List<SportDataCache> sportDataCacheList;

    /**
     * The post uses execute(), which blocks until the reply arrives, so this method must be called
     * off the Android main thread.
     */
    public void reportData(String userId,String token) {

        List<DailyData> dataList = packageSendData(userId);
        if (dataList == null || dataList.isEmpty()) {
            LogUtils.e(TAG, "没有数据同步");
            return;
        }

        JSONArray jsonArray = new JSONArray();
        jsonArray.addAll(dataList);
        LogData2File.getInstance().saveLogData("开始上传日常活动数据到服务器");
        try {
            LogUtils.d(TAG, jsonArray.toJSONString());
            Request request = EasyHttp.post(ApplicationLifecycle.getInstance())
                    .createRequestBuilder("https://wearapp.example/watch/client/dataStep/add", null)
                    .addHeader("SATOKEN", token)
                    .post(RequestBody.create(jsonArray.toJSONString(),
                            MediaType.parse("application/json; charset=utf-8")))
                    .build();
            Response rawResponse = EasyConfig.getInstance().getClient().newCall(request).execute();
            if (null != rawResponse) {
                // A failed response is closed here and skips the parse block, falling through to
                // the failure log at the end.
                if (!rawResponse.isSuccessful()) {
                    rawResponse.close();
                }
                if (rawResponse.isSuccessful()) {
                    String response = rawResponse.body().string();
                    if (!TextUtils.isEmpty(response)) {
                        DailyUploadInfo dailyData = JSONObject.parseObject(response, DailyUploadInfo.class);
                        if (dailyData != null) {
                            // A result of 0 means success; any other value is a string resource
                            // ID, which is used below for the log text and compared with the 403
                            // resource.
                            int errString = new HttpStatusParse().parseHttpStatus(dailyData.getStatus());
                            if (errString == 0) {
                                // Only the entries loaded by packageSendData in this same call are
                                // updated.
                                if (sportDataCacheList != null && !sportDataCacheList.isEmpty()) {
                                    for (SportDataCache cache : sportDataCacheList) {
                                        cache.setSync(false);
                                    }
                                    GreenDaoManager.getInstance().modifySportSyncResult(sportDataCacheList, userId);
                                }
                                LogUtils.e(TAG, "日常数据与服务器通讯成功");
                                // Success returns here, so the failure log below runs on every
                                // other path.
                                return;
                            } else {
                                LogData2File.getInstance().saveLogData("日常上传服务器失败,错误信息:" + WatchApplication.getmContext().getString(errString));
                                if (errString == R.string.http_code_403)
                                {
                                    Log.e(TAG, "已在其它手机登录，退出账号");
                                    new UserExitAccount().exitAccount(userId);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Network errors and JSON parse errors both end up here.
            LogData2File.getInstance().saveLogData("日常上传服务器失败,返回结果解析异常:" + e.getMessage());
        }
        Log.e(TAG, "日常通讯与服务器失败");
    }

    // 将数据缓存中的同步数据进行分类打包
    private List<DailyData> packageSendData(String userId) {
        // Kept in the field as well as used locally, because reportData needs the same entries
        // after the upload succeeds.
        sportDataCacheList = GreenDaoManager.getInstance().queryUpdate2ServiceSport(userId);
        if (sportDataCacheList == null || sportDataCacheList.isEmpty())
            return null;

        // 按 snNo 把数据分组
        List<DailyData> sendDataList = new ArrayList<>();
        // Grouping is done inside each cache entry, so the same snNo in two entries gives two
        // separate DailyData records.
        for (int j = 0; j < sportDataCacheList.size(); j++) {
            SportDataCache sportDataCache = sportDataCacheList.get(j);
            List<SportData> sportDataList = sportDataCache.getDataList();
            if(null == sportDataList || sportDataList.isEmpty()){
                continue;
            }
            Map<String, List<SportData>> sportDataMap = new HashMap<>();
            for (int i = 0; i < sportDataList.size(); i++) {
                SportData sportData = sportDataList.get(i);
                String SnNo = sportData.getSnNo();
                // Records without an snNo are dropped and never uploaded.
                if (TextUtils.isEmpty(SnNo))
                    continue;
                if (sportDataMap.keySet().contains(SnNo)) {
                    sportDataMap.get(SnNo).add(sportData);
                } else {
                    List<SportData> data = new ArrayList<>();
                    data.add(sportData);
                    sportDataMap.put(SnNo, data);
                }
            }

            if (sportDataMap.isEmpty())
                continue;

            // 打包数组
            for (String snNo : sportDataMap.keySet()) {
                List<SportData> data = sportDataMap.get(snNo);
                if (data == null || data.isEmpty())
                    continue;

                DailyData dailyData = new DailyData();
                dailyData.setReportDatetime(sportDataCache.getTime_stamp() / 1000);//上报时间
                // The watch code is taken from the first record of the group only.
                dailyData.setCode(data.get(0).getWatchCode());
                dailyData.setSnNo(snNo);

                String timestampArr = "";
                String avgHeartRateArr = "";
                String stepArr = "";
                String calorieArr = "";
                String durationArr = "";
                String distanceArr = "";
                // 把同一 snNo 的数据拼接成逗号分隔的字符串
                boolean bValid = false;
                // For records with currentTime 5000 and 7000 and steps 10 and 20, timestampArr
                // becomes "5,7," and stepArr "10,20,", and the trailing commas are cut below. A
                // record with a negative currentTime is skipped in every array, so all arrays keep
                // the same length.
                for (int k = 0; k < data.size(); k++) {
                    // 过滤无效时间戳
                    if(data.get(k).getCurrentTime() < 0){
                        continue;
                    }
                    bValid = true;
                    calorieArr += data.get(k).getCalorie() + ",";
                    distanceArr += data.get(k).getDistance() + ",";
                    durationArr += data.get(k).getDuration() + ",";
                    stepArr += data.get(k).getSteps()+ ",";
                    avgHeartRateArr += data.get(k).getAverage_heart_rate() + ",";
                    timestampArr += (data.get(k).getCurrentTime()/1000) + ",";

                }
               // When every record in the group was skipped, no DailyData is added for this snNo.
               if(TextUtils.isEmpty(timestampArr) || !bValid){
                    continue;
                }
                //丢掉最后一个逗号
                dailyData.setAvgHeartRateArr(avgHeartRateArr.substring(0, avgHeartRateArr.length() - 1));
                dailyData.setCalorieArr(calorieArr.substring(0, calorieArr.length() - 1));
                dailyData.setDistanceArr(distanceArr.substring(0, distanceArr.length() - 1));
                dailyData.setDurationArr(durationArr.substring(0, durationArr.length() - 1));
                dailyData.setTimestampArr(timestampArr.substring(0, timestampArr.length() - 1));
                dailyData.setStepArr(stepArr.substring(0, stepArr.length() - 1));

                 //过滤空值 不需要上传
                 String[] timeArr = timestampArr.split(",");
                 // Splits the untrimmed timestamp string and adds the record only when the first
                 // timestamp is non-empty.
                 if(null != timeArr && !TextUtils.isEmpty(timeArr[0])) {
                     sendDataList.add(dailyData);
                 }
            }
        }

        // Returns an empty list when entries exist but none gives a valid group, and reportData
        // then stops without posting.
        return sendDataList;
    }

}
