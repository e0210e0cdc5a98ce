/*
 * Uploads a user's pace points that are not yet synced to the server. reportData first calls
 * packageSendData, which queries the unsynced day rows and keeps them in stepPaceDataCachesList.
 * It turns their points into one upload record per device per day. reportData then posts all
 * records as one JSON array with the token in a header and, on a success status, marks exactly the
 * kept rows as synced. Everything runs on the calling thread, and overlapping calls on one
 * instance would overwrite the shared list field.
 */
package com.common.lib.green_db.pace;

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
import com.net.been.PaceUploadInfo;
import com.net.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PaceSync {

    private final String TAG = getClass().getSimpleName();

    /**
     * Holds the rows found by the latest packageSendData call; it is set even when they yield no
     * records and is what modifySyncPaceResult receives after a successful upload.
     */
    List<StepPaceDataCache> stepPaceDataCachesList;


    public void reportData(String userId, String token) {

        // 组装需要上报的配速数据

        List<com.net.been.PaceData> data;

        // No rows, no valid points or an exception while packaging all return before any request
        // is built.
        data = packageSendData(userId);

        if (data == null || data.isEmpty()) {
            Log.e(TAG, "没有配速数据需要同步");

            return;
        }

        JSONArray array = new JSONArray();

        array.addAll(data);

        Log.e(TAG, "同步的配速数据:" + array.toJSONString());

        LogData2File.getInstance().saveLogData("开始上传配速数据到服务器");

        Response response = null;

        try {
            // The request is built with EasyHttp's builder but run directly on the OkHttp client
            // with execute(), which blocks until the server answers, so this method cannot be
            // called from the Android main thread.
            Request request = EasyHttp.post(ApplicationLifecycle.getInstance())
                    .createRequestBuilder("https://api.example/watch/client/dataSpeed/add", null)
                    .addHeader("SATOKEN", token)
                    .post(RequestBody.create(
                            array.toJSONString(),
                            MediaType.parse("application/json; charset=utf-8"))).build();
            // 开始请求
            response = EasyConfig.getInstance().getClient().newCall(request).execute();

            if (response == null) {
                return;
            }

            // Non-2xx responses, empty bodies and unparsable replies fall through to the failure
            // log below without touching any row, so the rows stay as they were.
            if (response.isSuccessful()) {
                String responseString = response.body().string();

                if (!TextUtils.isEmpty(responseString)) {

                    PaceUploadInfo paceUploadInfo = JSONObject.parseObject(responseString, PaceUploadInfo.class);

                    if (paceUploadInfo != null) {
                        HttpStatusParse httpStatusParse = new HttpStatusParse();

                        // parseHttpStatus returns 0 for success and otherwise a string resource
                        // id, which is why the failure branch passes it to getString and compares
                        // it with R.string.http_code_403.
                        int status = httpStatusParse.parseHttpStatus(paceUploadInfo.getStatus());

                        if (status == 0) {

                            // Only the rows captured by packageSendData are passed, so rows
                            // written after that query are not among those marked.
                            if (stepPaceDataCachesList!=null && !stepPaceDataCachesList.isEmpty()){
                                GreenDaoManager.getInstance().modifySyncPaceResult(stepPaceDataCachesList, userId);
                            }

                            Log.e(TAG, "配速与服务器通讯成功");
                            return;
                        } else {

                            LogData2File.getInstance().saveLogData("配速上传服务器失败,错误信息:" + WatchApplication.getmContext().getString(status));

                            // 需要退出当前账号
                            if (status == R.string.http_code_403) {

                                // This status means the account is signed in on another phone, so
                                // the local account for this userId is logged out.
                                Log.e(TAG, "已在其它手机登录，退出账号");

                                // 退出当前账号

                                UserExitAccount userExitAccount = new UserExitAccount();

                                userExitAccount.exitAccount(userId);
                            }

                        }
                    }

                }
            }

        } catch (Exception e) {
            // Any exception from building, sending or parsing is logged and then ends in the same
            // failure log as a rejected upload.
            Log.e(TAG, "出现异常:" + e);
            LogData2File.getInstance().saveLogData("血氧上传服务器失败,返回结果解析异常:" + e.getMessage());
        } finally {
            if (response != null) {
                response.close();
            }
        }

        Log.e(TAG, "配速与服务器通讯失败");


    }


    /**
     * 将从数据库查出来的配速装配起来
     */
    private List<com.net.been.PaceData> packageSendData(String userId) {

        try {

            // 查询出所有未同步到服务器的配速数据
            List<StepPaceDataCache> dataList = GreenDaoManager.getInstance().queryUpdate2ServicePace(userId);

            // Assigned before the empty check, so an empty query result replaces the list left by
            // a previous call.
            stepPaceDataCachesList = dataList;

            if (dataList == null || dataList.isEmpty()) {
                return null;
            }

            List<com.net.been.PaceData> result = new ArrayList<>();

            for (int i = 0; i < dataList.size(); i++) {

                StepPaceDataCache stepPaceDataCache = dataList.get(i);

                List<PaceData> list = stepPaceDataCache.getDataList();

                if (list == null || list.isEmpty()) {
                    continue;
                }

                // Points of one day row are grouped by snNo so each device gets its own record;
                // points with an empty snNo are never uploaded.
                Map<String, List<PaceData>> snNo_paceList = new HashMap<>();

                for (int j = 0; j < list.size(); j++) {
                    String snNo = list.get(j).getSnNo();

                    if (!TextUtils.isEmpty(snNo)) {
                        if (snNo_paceList.keySet().contains(snNo)) {
                            snNo_paceList.get(snNo).add(list.get(j));
                        } else {
                            List<PaceData> paceData_list = new ArrayList<>();

                            paceData_list.add(list.get(j));

                            snNo_paceList.put(snNo, paceData_list);
                        }
                    }

                }

                if (!snNo_paceList.isEmpty()) {

                    for (String key : snNo_paceList.keySet()) {

                        List<PaceData> list_temp = snNo_paceList.get(key);


                        if (list_temp != null && !list_temp.isEmpty()) {
                            // 校验合法性
                            String time = "";
                            String pace = "";
                            String unit = "";

                            boolean isValid = false;

                            for (int k = 0; k < list_temp.size(); k++) {

                                // Only points with non-negative time and pace are sent, and each
                                // kept point appends to all three strings so they stay aligned.
                                if (list_temp.get(k).getCurrentTime() >= 0
                                        && list_temp.get(k).getStepPace() >= 0
                                        ) {
                                    // Example: points at 1000000 ms with pace 300 and unit 0 and
                                    // at 2000000 ms with pace 310 and unit 1 give "1000,2000",
                                    // "300,310" and "0,1" once the trailing commas are cut below;
                                    // timestamps go out in seconds.
                                    time += list_temp.get(k).getCurrentTime() / 1000 + ",";

                                    pace += list_temp.get(k).getStepPace() + ",";

                                    unit += list_temp.get(k).getIs_mile() + ",";
                                    isValid = true;
                                }

                            }

                            if (isValid) {

                                com.net.been.PaceData paceData = new com.net.been.PaceData();

                                paceData.setSnNo(key);
                                // The watch code is taken from the first point of the group, even
                                // when other points with the same snNo carry a different one.
                                paceData.setCode(list_temp.get(0).getWatchCode());

                                // The record's report time is the day row's start in seconds, not
                                // the time of any point.
                                paceData.setReportDatetime(stepPaceDataCache.getStartTime() / 1000);

                                String[] arrayTime = null;

                                if (!TextUtils.isEmpty(time)) {
                                    arrayTime = time.split(",");

                                    time = time.substring(0, time.length() - 1);

                                    paceData.setTimestampArr(time);
                                }

                                if (!TextUtils.isEmpty(pace)) {
                                    pace = pace.substring(0, pace.length() - 1);
                                    paceData.setSpeedArr(pace);
                                }

                                if (!TextUtils.isEmpty(unit)) {
                                    unit = unit.substring(0, unit.length() - 1);
                                    paceData.setUnitArr(unit);
                                }

                                // The record is added only when the first timestamp entry is
                                // non-empty, which holds whenever isValid is true.
                                if (arrayTime != null && !TextUtils.isEmpty(arrayTime[0])) {
                                    result.add(paceData);
                                }
                            }

                        }

                    }

                }
            }

            return result;

        } catch (Exception e) {
            // Any exception discards every record built so far and returns null, so reportData
            // sends nothing.
            Log.e(TAG, "pace 上报服务器发生异常:" + e.getMessage());
        }

        return null;

    }

}
