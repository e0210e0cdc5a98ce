/*
 * Uploads locally stored GPS points for one user and marks them synced on success. reportData
 * first calls packageSendData, which loads the user's pending records into the gpsDataCacheList
 * field. packageSendData turns each record's points into one request entry per snNo, with
 * comma-joined timestamp, latitude and longitude strings. The entries are posted as a JSON array
 * with the token header through a blocking OkHttp call. When the response status parses to 0, the
 * same field goes to modifySyncGpsResult, so it must come from the packaging step of that same
 * call; a status mapping to the 403 message logs the user out.
 */
package com.common.lib.green_db.gps;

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
import com.net.been.GpsUploadInfo;
import com.net.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 将本地信息同步到服务器
 */
public class GpsSync {
    private final String TAG = getClass().getSimpleName();

    /**
     * Shared by the two methods: packageSendData sets it and reportData reads it after a
     * successful upload. Concurrent calls on one instance would overwrite it.
     */
    List<GpsDataCache> gpsDataCacheList;

    /**
     * 开始上报GPS数据到服务器
     */
    public void reportData(String userId, String token) {
        // Null covers both no pending data and an exception during packaging.
        List<com.net.been.GpsData> gpsDataList = packageSendData(userId);
        if (gpsDataList == null || gpsDataList.isEmpty()){
            Log.e(TAG,"没有GPS数据需要同步");
            return;
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.addAll(gpsDataList);
        Log.e(TAG,"GPS同步数据:" + jsonArray.toJSONString());
        LogData2File.getInstance().saveLogData("开始上传GPS数据到服务器");
        try {
            // execute() below runs the request on the calling thread and blocks until it answers,
            // so this method must not be called on Android's main thread.
            Request request = EasyHttp.post(ApplicationLifecycle.getInstance())
                    .createRequestBuilder("https://api.example/watch/client/dataGps/add", null)
                    .addHeader("SATOKEN", token)
                    .post(RequestBody.create(jsonArray.toJSONString(), MediaType.parse("application/json; charset=utf-8")))
                    .build();
            Response execute = EasyConfig.getInstance().getClient()
                    .newCall(request)
                    .execute();
            if (null == execute){
                return;
            }
            // Non-2xx responses, empty bodies and non-zero statuses all reach the failure log at
            // the end and leave every stored record unchanged.
            if (execute.isSuccessful()) {
                String string = execute.body().string();
                if (!TextUtils.isEmpty(string)) {
                    GpsUploadInfo gpsUploadInfo = JSONObject.parseObject(string, GpsUploadInfo.class);
                    if (gpsUploadInfo != null) {
                        // parseHttpStatus yields 0 for success and otherwise a string resource id,
                        // which serves below both as the logged message and as the test for the
                        // 403 case.
                        int res = new HttpStatusParse().parseHttpStatus(gpsUploadInfo.getStatus());
                        if (res == 0){
                            Log.e(TAG,"gps与服务端通讯成功");
                            // Every record that packageSendData loaded is marked, including
                            // records whose points were all skipped during packaging.
                            if (gpsDataCacheList != null && !gpsDataCacheList.isEmpty()) {
                                //同步成功
                                GreenDaoManager.getInstance().modifySyncGpsResult(gpsDataCacheList, userId);
                            }
                            // Returning here keeps the success path out of the failure log below.
                            return;
                        }else {
                            LogData2File.getInstance().saveLogData("GPS上传服务器失败,错误信息:"+WatchApplication.getmContext().getString(res));
                            if (res == R.string.http_code_403){
                                Log.e(TAG,"已在其它手机登录，退出账号");
                                new UserExitAccount().exitAccount(userId);
                            }
                        }
                    }
                }
            } else {
                execute.close();
            }
        }catch (Exception e){
            // Network and parsing exceptions end here, and the records stay unsynced.
            LogData2File.getInstance().saveLogData("GPS上传服务器失败,返回结果解析异常:" + e.getMessage());
        }
        Log.e(TAG,"gps与服务端通讯失败");
    }

    /**
     * 批量查询数据，这个单独用于上传服务器的数据查询
     */
    private List<com.net.been.GpsData> packageSendData(String userId) {
        try {
            // The query result is kept in the field for reportData to mark after upload.
            gpsDataCacheList = GreenDaoManager.getInstance().queryUpdate2ServiceGps(userId);
            if (gpsDataCacheList == null || gpsDataCacheList.isEmpty()) {
                return null;
            }
            List<com.net.been.GpsData> gpsDataList = new ArrayList<>();
            for (int j = 0; j < gpsDataCacheList.size(); j++) {
                GpsDataCache gpsDataCache = gpsDataCacheList.get(j);
                List<GpsData> realDataList = gpsDataCache.getGpsDataList();
                if (realDataList == null || realDataList.isEmpty()) {
                    continue;
                }
                // Splits the record's points by snNo and keeps their order; points with an empty
                // snNo are never uploaded.
                Map<String, List<GpsData>> snNoMap = new HashMap<>();
                for (int i = 0; i < realDataList.size(); i++) {
                    String snNo = realDataList.get(i).getSnNo();
                    if (TextUtils.isEmpty(snNo)) {
                        continue;
                    }
                    if (snNoMap.keySet().contains(snNo)) {
                        List<GpsData> gpsDataList1 = snNoMap.get(snNo);
                        gpsDataList1.add(realDataList.get(i));
                        continue;
                    }
                    List<GpsData> gpsDataList1 = new ArrayList<>();
                    gpsDataList1.add(realDataList.get(i));
                    snNoMap.put(snNo, gpsDataList1);
                }
                if (snNoMap.isEmpty()) {
                    continue;
                }
                for (String aSnNo : snNoMap.keySet()) {
                    List<GpsData> gpsDataList1 = snNoMap.get(aSnNo);
                    if (gpsDataList1 != null && !gpsDataList1.isEmpty()) {
                        String timestamp = "";
                        String longitude = "";
                        String latitude = "";
                        boolean isCanUp = false;
                        // Only points with a non-negative time, |latitude| ≤ 90 and |longitude| ≤
                        // 180 are sent. Each value is appended with a trailing comma, and times
                        // are converted from milliseconds to whole seconds.
                        for (int i = 0; i < gpsDataList1.size(); i++) {
                            if (gpsDataList1.get(i).getCurrentTime() >= 0
                                    && Math.abs(gpsDataList1.get(i).getLatitude()) <= 90
                                    && Math.abs(gpsDataList1.get(i).getLongitude()) <= 180) {
                                isCanUp = true;
                                // For points at 1,500 ms and 61,000 ms the string becomes "1,61,",
                                // which is trimmed to "1,61" below. The three strings stay aligned
                                // by index.
                                timestamp += gpsDataList1.get(i).getCurrentTime() / 1000 + ",";
                                latitude += gpsDataList1.get(i).getLatitude() + ",";
                                longitude += gpsDataList1.get(i).getLongitude() + ",";
                            }
                        }
                        if (isCanUp) {
                            //开始封装这个snNo下的数据
                            com.net.been.GpsData sendGpsData = new com.net.been.GpsData();
                            sendGpsData.setSnNo(aSnNo);
                            // code is taken from the group's first point even when that point
                            // failed the range check, and reportDatetime is the record's start in
                            // seconds.
                            sendGpsData.setCode(gpsDataList1.get(0).getWatchCode());
                            sendGpsData.setReportDatetime(gpsDataCache.getStart_time()/1000);
                            String[] timestampArr = null;
                            if (!TextUtils.isEmpty(timestamp)) {
                                timestampArr = timestamp.split(",");
                                sendGpsData.setTimestampArr(timestamp.substring(0, timestamp.length() - 1));
                            }
                            if (!TextUtils.isEmpty(latitude)) {
                                sendGpsData.setLatitudeArr(latitude.substring(0, latitude.length() - 1));
                            }
                            if (!TextUtils.isEmpty(longitude)) {
                                sendGpsData.setLongitudeArr(longitude.substring(0, longitude.length() - 1));
                            }
                            // isCanUp already means at least one timestamp was appended, so for a
                            // kept group this array is set and its first entry is non-empty.
                            if (timestampArr == null || TextUtils.isEmpty(timestampArr[0])) {
                                continue;
                            }
                            gpsDataList.add(sendGpsData);
                        }
                    }
                }
            }
            return gpsDataList;
        } catch (Exception e) {
            // Any exception discards the partial list and returns null, which reportData reads as
            // nothing to send; gpsDataCacheList keeps whatever the query returned.
            Log.e(TAG, "GPS上报服务器发生异常:" + e.getMessage());
        }
        return null;
    }
}
