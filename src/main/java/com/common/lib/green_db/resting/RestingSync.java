/*
 * Uploads the resting heart rate entries that the local database holds for a user, and stores them
 * back once the server accepts them. packageSendData queries the entries, keeps them in the
 * restingRateCacheList field and turns each valid one into a single RestingHeartData record.
 * reportData posts those records as a JSON array with a blocking OkHttp call. On a zero status it
 * rewrites the same entries through insertBatchRestingData. A status mapped to the 403 string
 * signs the user out instead.
 */
package com.common.lib.green_db.resting;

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
import com.net.been.RestingHeartData;
import com.net.been.RestingHeartUploadInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RestingSync {
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds every entry from the latest query, including ones the filter in packageSendData left
     * out; reportData writes this whole list back after success.
     */
    List<RestingRateCache> restingRateCacheList;

    /**
     * 上报Data到服务器
     *
     * @param userId 用户id
     */
    public void reportData(final String userId, String saToken) {
        // Null means nothing is cached, and an empty list means every entry failed the
        // non-negative check; neither case is sent.
        List<RestingHeartData> sendData = packageSendData(userId);
        if (sendData != null && !sendData.isEmpty()) {
            JSONArray dataStr = new JSONArray();
            dataStr.addAll(sendData);
            LogData2File.getInstance().saveLogData("开始上传静息心率数据到服务器");
            try {
                Request request = EasyHttp.post(ApplicationLifecycle.getInstance())//获取应用级别的配置
                        .createRequestBuilder("http://server.example/watch/client/dataRestingHeartRate/add", null)//请求Header的Saken
                        .addHeader("SATOKEN", saToken)
                        .post(RequestBody.create(dataStr.toJSONString(), MediaType.parse("application/json; charset=utf-8")))
                        .build();
                Call call = EasyConfig.getInstance().getClient().newCall(request);
                // execute blocks the calling thread; network errors are thrown into the catch
                // block below.
                Response response = call.execute();
                if (response == null) return;
                // A non-successful response is closed in the else branch and then falls through to
                // the failure log.
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    if (!TextUtils.isEmpty(res)) {
                        RestingHeartUploadInfo o = JSONObject.parseObject(res, RestingHeartUploadInfo.class);
                        if (o != null) {
                            HttpStatusParse parse = new HttpStatusParse();
                            // Zero means success; any other value is a string resource id, used
                            // for the log text and compared against the 403 id.
                            int errorCode = parse.parseHttpStatus(o.getStatus());
                            if (errorCode == 0) {
                                if (restingRateCacheList != null && !restingRateCacheList.isEmpty()) {
                                    // Every queried entry gets setSync(false) and is saved in one
                                    // batch, including entries that were skipped from the upload.
                                    for (RestingRateCache dataCache : restingRateCacheList) {
                                        dataCache.setSync(false);
                                    }
                                    GreenDaoManager.getInstance().insertBatchRestingData(restingRateCacheList);
                                }
                                Log.e(TAG,"静息心率与服务器交互成功");
                                // This return is the only path that skips the failure log below.
                                return;
                            }else {
                                LogData2File.getInstance().saveLogData("静息心率上传服务器失败,错误信息:" + WatchApplication.getmContext().getString(errorCode));
                                if (errorCode == com.net.lib.R.string.http_code_403){
                                    Log.e(TAG,"已在其它手机登录，退出账号");
                                    UserExitAccount exitAccount = new UserExitAccount();
                                    // The cached entries are left as they are when the account is
                                    // signed out.
                                    exitAccount.exitAccount(userId);
                                }
                            }
                        }
                    }
                } else {
                    response.close();
                }
            } catch (Exception e) {
                LogData2File.getInstance().saveLogData("静息心率上传服务器失败,返回结果解析异常:" + e.getMessage());
            }
            // Reached after a non-successful HTTP status, an empty or unparsable body, a non-zero
            // status or any exception.
            Log.e(TAG,"静息心率与服务器交互失败");
        } else {
            Log.e(TAG,"没有静息心率需要同步");
        }
    }

    /**
     * 组装数据
     *
     * @return 待上传的数据，没有缓存时返回null
     */
    private List<RestingHeartData> packageSendData(String userId) {
        restingRateCacheList = GreenDaoManager.getInstance().queryUpdate2ServiceResting(userId);
        if (restingRateCacheList != null && !restingRateCacheList.isEmpty()) {
            List<RestingHeartData> sendData = new ArrayList<>();//总数据
            for (int i = 0; i < restingRateCacheList.size(); i++) {
                RestingRateCache restingRateCache = restingRateCacheList.get(i);
                // Entries with a negative time_stamp or heart rate are left out of the upload but
                // stay in restingRateCacheList.
                if (restingRateCache.getTime_stamp() >= 0 && restingRateCache.getHeartRate() >= 0) {
                    RestingHeartData heartData = new RestingHeartData();
                    // Example: a time_stamp of 5000123 gives a report time of 5000, because of
                    // integer division by 1000.
                    heartData.setReportDatetime(restingRateCache.getTime_stamp()/1000);
                    heartData.setCode(restingRateCache.getWatchCode());
                    heartData.setSnNo(restingRateCache.getSnNo());
                    heartData.setValue(restingRateCache.getHeartRate());
                    sendData.add(heartData);
                }
            }
            // Each record maps to exactly one cache entry, so the list is no longer than
            // restingRateCacheList.
            return sendData;
        } else {
            return null;
        }
    }


}
