/*
 * Uploads pending step-frequency days to the server and marks them as synced when the server
 * reports success. reportData calls packageSendData, which loads pending days into the
 * stepFreqDataCacheList field and builds one upload entry per day and device. reportData then
 * posts the entries as a JSON array. When the parsed status is 0, it hands that same field to
 * GreenDaoManager to mark the days. Because the field carries the loaded days from packaging to
 * the response, one instance must not run two reports at once.
 */
package com.common.lib.green_db.freq;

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
import com.net.been.FreqUploadInfo;
import com.net.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class StepSync {

    private final String TAG=getClass().getSimpleName();

    /**
     * Holds the days loaded by the latest packageSendData; it is read after the response so that
     * exactly those days are marked.
     */
    List<StepFreqDataCache> stepFreqDataCacheList;
    /**
     * url is passed on unchanged as the key for the pending-data query, the sync marking and the
     * account exit; the request address itself is fixed.
     */
    public void reportData(String url, String token) {
        List<com.net.been.StepFreqData> dataList = packageSendData(url);
        if (dataList != null && !dataList.isEmpty()) {
            //进行数据请求
            JSONArray jsonArray=new JSONArray();
            jsonArray.addAll(dataList);
            Log.e(TAG,"步频同步数据:"+jsonArray.toJSONString());
            LogData2File.getInstance().saveLogData("开始上传步频数据到服务器");
            try {
                String httpUrl = "https://wearapp.example/watch/client/dataFrequency/add";
                Request request = EasyHttp.post(ApplicationLifecycle.getInstance())
                        .createRequestBuilder(httpUrl, null)
                        .addHeader("SATOKEN", token)
                        .post(RequestBody.create(jsonArray.toJSONString(), MediaType.parse("application/json; charset=utf-8")))
                        .build();
                // execute blocks until the response arrives, so reportData must run off Android's
                // main thread.
                Call call = EasyConfig.getInstance().getClient().newCall(request);
                Response response = call.execute();
                if (response == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    String backJob = response.body().string();
                    if (!TextUtils.isEmpty(backJob)) {
                        FreqUploadInfo info = JSONObject.parseObject(backJob, FreqUploadInfo.class);
                        if (info != null) {
                            // A parsed id of 0 means success; any other value is a string resource
                            // that is used for the log text.
                            int stringId = new HttpStatusParse().parseHttpStatus(info.getStatus());
                            if (stringId == 0) {
                                if (stepFreqDataCacheList != null && !stepFreqDataCacheList.isEmpty()) {
                                    //对同步后的数据进行处理
                                    GreenDaoManager.getInstance().modifySyncFreqResult(stepFreqDataCacheList,url);
                                }
                                LogUtils.e(TAG,"步频与服务器通讯成功");
                                return;
                            } else {
                                LogData2File.getInstance().saveLogData("步频上传服务器失败,错误信息:"+WatchApplication.getmContext().getString(stringId));
                                // A 403 status means the account is in use on another phone, so
                                // the local account is signed out through UserExitAccount.
                                if (stringId==R.string.http_code_403){
                                    //表示在其他手机登录，退出账号
                                    Log.e(TAG,"已在其它手机登录，退出账号");
                                    new UserExitAccount().exitAccount(url);
                                }
                            }
                        }
                    }
                } else {
                    // Non-success responses are closed here, and control then falls through to the
                    // failure log.
                    response.close();
                }
            } catch (Exception e) {
                LogData2File.getInstance().saveLogData("步频上传服务器失败,返回结果解析异常:"+e.getMessage());
            }
            // Reached for every outcome except success and a null response: an HTTP failure, an
            // empty or unparsable body, a non-zero status, or an exception.
            LogUtils.e(TAG,"步频与服务器通讯失败");
        } else {
            LogUtils.e(TAG,"没有数据同步");
        }
    }

    /**
     * Builds upload entries grouped per day and per snNo. Returns null when nothing is pending or
     * on any exception, and may return an empty list when no sample qualifies; reportData treats
     * both cases as nothing to sync.
     */
    private List<com.net.been.StepFreqData> packageSendData(String featureCode) {
        try {
            //查询需要同步的数据到服务器
            stepFreqDataCacheList = GreenDaoManager.getInstance().queryUpdate2ServiceFreq(featureCode);
            if (stepFreqDataCacheList != null && !stepFreqDataCacheList.isEmpty()) {
                List<com.net.been.StepFreqData> list = new ArrayList<>();
                for (int i = 0; i < stepFreqDataCacheList.size(); i++) {
                    StepFreqDataCache stepFreqDataCache = stepFreqDataCacheList.get(i);
                    List<StepFreqData> cacheList = stepFreqDataCache.getDataList();
                    if (cacheList != null && !cacheList.isEmpty()) {
                        Map<String, List<StepFreqData>> freqDataMap = new HashMap<>();
                        for (int j = 0; j < cacheList.size(); j++) {
                            StepFreqData freqData = cacheList.get(j);
                            String snNo = freqData.getSnNo();
                            // Samples without an snNo are left out of the upload, although their
                            // day stays in stepFreqDataCacheList and is passed to
                            // modifySyncFreqResult after success.
                            if (!TextUtils.isEmpty(snNo)) {
                                if (freqDataMap.keySet().contains(snNo)) {
                                    freqDataMap.get(snNo).add(cacheList.get(j));
                                } else {
                                    List<StepFreqData> freqDataList = new ArrayList<>();
                                    freqDataList.add(cacheList.get(j));
                                    freqDataMap.put(snNo, freqDataList);
                                }
                            }
                        }
                        if (!freqDataMap.isEmpty()) {
                            // HashMap iteration has no fixed order, so when a day has several
                            // devices their entries are uploaded in arbitrary order.
                            Set<String> keys = freqDataMap.keySet();
                            Iterator<String> iterator = keys.iterator();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                List<StepFreqData> freqDataList = freqDataMap.get(key);
                                if (freqDataList != null && !freqDataList.isEmpty()) {
                                    String time = "";
                                    String freq = "";
                                    boolean isBack = false;
                                    for (int j = 0; j < freqDataList.size(); j++) {
                                        // Samples with a negative time or frequency are skipped;
                                        // isBack records whether any sample remained.
                                        if (freqDataList.get(j).getCurrentTime() >= 0&&freqDataList.get(j).getStepFreq()>=0) {
                                            isBack=true;
                                            // Times are sent in seconds, and both strings keep
                                            // matching positions. For example, samples at 60000 ms
                                            // and 120000 ms with values 90 and 95 give "60,120"
                                            // and "90,95" once the trailing comma is cut below.
                                            time = time + freqDataList.get(j).getCurrentTime()/1000 + ",";
                                            freq = freq + freqDataList.get(j).getStepFreq() + ",";
                                        }
                                    }
                                    if (isBack){
                                        com.net.been.StepFreqData freqUploadData = new com.net.been.StepFreqData();
                                        freqUploadData.setSnNo(key);
                                        // The device code is taken from the group's first sample,
                                        // even if other samples carry a different code.
                                        freqUploadData.setCode(freqDataList.get(0).getWatchCode());
                                        // The day is identified by its start time in seconds.
                                        freqUploadData.setReportDatetime(stepFreqDataCache.getStartTime()/1000);
                                        String[] timeArr = null;
                                        if (!TextUtils.isEmpty(time)) {
                                            timeArr = time.split(",");
                                            freqUploadData.setTimestampArr(time.substring(0, time.length() - 1));
                                        }
                                        if (!TextUtils.isEmpty(freq)) {
                                            freqUploadData.setWalkFrequencyArr(freq.substring(0, freq.length() - 1));
                                        }
                                        if (timeArr!=null&&!TextUtils.isEmpty(timeArr[0])){
                                            list.add(freqUploadData);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return list;
            } else {
                return null;
            }
        }catch (Exception e){
            Log.e(TAG,"步频上报服务器发生异常:"+e.getMessage());
            return null;
        }
    }
}
