/*
 * Uploads the pressure readings that the local database holds for a user, then reports the result
 * back to that database. reportData first calls packageSendData, which queries the cached entries,
 * keeps them in the pressDataCacheList field and regroups their readings into StressData records.
 * After a successful upload, reportData reads that same field again to pass the entries on. The
 * HTTP call is a blocking OkHttp execute on the calling thread. A server status that maps to the
 * 403 string signs the user out.
 */
package com.common.lib.green_db.pressure;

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
import com.net.been.StressData;
import com.net.been.StressUploadInfo;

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

public class PressureSync {
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds the entries from the latest packageSendData call. reportData hands exactly this list
     * to modifyPressureSyncResult once the server accepts the upload, so the query must run before
     * the request.
     */
    List<PressDataCache> pressDataCacheList;

    /**
     * 上报Data到服务器
     *
     * @param userId 用户id
     */
    public void reportData(final String userId,String saToken) {
        // The result is null when no entries are cached, and empty when entries exist but none
        // carry readings; in both cases the upload is skipped.
        List<StressData> sendData = packageSendData(userId);
        if (sendData != null && !sendData.isEmpty()) {
            JSONArray dataStr = new JSONArray();
            dataStr.addAll(sendData);
            LogData2File.getInstance().saveLogData("开始上传压力数据到服务器");
            try {
                // The body is the whole StressData list serialised as one JSON array, and the
                // token goes in the SATOKEN header.
                Request request = EasyHttp.post(ApplicationLifecycle.getInstance())//获取应用级别的配置
                        .createRequestBuilder("http://server.example/watch/client/dataPressure/add", null)//请求Header的Saken
                        .addHeader("SATOKEN", saToken)
                        .post(RequestBody.create(dataStr.toJSONString(), MediaType.parse("application/json; charset=utf-8")))
                        .build();
                Call call = EasyConfig.getInstance().getClient().newCall(request);
                // execute blocks until the server answers; network errors are thrown and handled
                // in the catch block below.
                Response response = call.execute();
                if (response == null) return;
                if (!response.isSuccessful()) response.close();
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    if (!TextUtils.isEmpty(res)) {
                        StressUploadInfo o = JSONObject.parseObject(res, StressUploadInfo.class);
                        if (o != null) {
                            HttpStatusParse parse = new HttpStatusParse();
                            // parseHttpStatus gives 0 for success; any other value is a string
                            // resource id, used both for the log text and to detect the 403 case.
                            int errorCode = parse.parseHttpStatus(o.getStatus());
                            if (errorCode == 0) {
                                if (pressDataCacheList != null && !pressDataCacheList.isEmpty()) {
                                    // Only the entries gathered for this upload are handed over,
                                    // together with the user id.
                                    GreenDaoManager.getInstance().modifyPressureSyncResult(pressDataCacheList,userId);
                                }
                                Log.e(TAG,"压力与服务器通讯成功");
                                // This return is the only path that skips the failure log below.
                                return;
                            }else {
                                LogData2File.getInstance().saveLogData("压力上传服务器失败,错误信息:" + WatchApplication.getmContext().getString(errorCode));
                                if (errorCode == com.net.lib.R.string.http_code_403){
                                    Log.e(TAG,"已在其它手机登录，退出账号");
                                    UserExitAccount exitAccount = new UserExitAccount();
                                    // The cached entries are not passed on in this case.
                                    exitAccount.exitAccount(userId);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogData2File.getInstance().saveLogData("压力上传服务器失败,返回结果解析异常:" + e.getMessage());
            }
            // Reached for a non-successful HTTP status, an empty or unparsable body, a non-zero
            // status or any exception.
            Log.e(TAG,"压力与服务器通讯失败");
        } else {
            Log.e(TAG,"没有压力数据需要同步");
        }
    }

    /**
     * 组装数据
     * @return 待上传的数据，没有缓存时返回null
     */
    private List<StressData> packageSendData(String userId){
        pressDataCacheList = GreenDaoManager.getInstance().queryUpdate2ServicePressure(userId);
        if (pressDataCacheList != null && !pressDataCacheList.isEmpty()) {
            //压力拼装上传数据的时间戳，以逗号分隔   压力数据，以逗号分隔   压力等级，以逗号分隔
            List<StressData> sendData = new ArrayList<>();//总数据
            for (int i=0;i<pressDataCacheList.size();i++){
                PressDataCache dataCache = pressDataCacheList.get(i);
                List<PressData> dataList = dataCache.getDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    // Readings inside one cache entry are grouped by snNo, so one entry can yield
                    // several StressData records, one per snNo.
                    Map<String, List<PressData>> sameSnNoMapData = new HashMap<>();//保存相同snNo数据的Map
                    for (int k=0;k<dataList.size();k++){
                        String snNo = dataList.get(k).getSnNo();
                        if (sameSnNoMapData.keySet().contains(snNo)){//键值已经存入
                            sameSnNoMapData.get(snNo).add(dataList.get(k));
                        }else {//将新的键值存入
                            List<PressData> data = new ArrayList<>();
                            data.add(dataList.get(k));
                            sameSnNoMapData.put(snNo,data);
                        }
                    }
                    if (!sameSnNoMapData.isEmpty()){//存入总数据
                        Set<String> snNoSet = sameSnNoMapData.keySet();
                        // HashMap iteration order is unspecified, so records from one entry are
                        // added in no fixed snNo order.
                        Iterator<String> it = snNoSet.iterator();
                        while (it.hasNext()) {
                            String snNo = it.next();
                            List<PressData> sameList = sameSnNoMapData.get(snNo);
                            if (sameList == null || sameList.isEmpty()) continue;
                            String timeStamp = "";
                            String pressValue = "";
                            String level = "";
                            // Example: readings (60000, 30, 1) and (120000, 40, 2) give "60,120,",
                            // "30,40," and "1,2,", because currentTime is divided by 1000; the
                            // trailing comma is cut off below.
                            for (int j=0;j<sameList.size();j++){
                                timeStamp += sameList.get(j).getCurrentTime()/1000 + ",";
                                pressValue += sameList.get(j).getPress_value() + ",";
                                level += sameList.get(j).getLevel() + ",";
                            }
                            if (TextUtils.isEmpty(timeStamp)) continue;
                            StressData sData = new StressData();
                            // The watch code is taken from the first reading of the group, not
                            // from the cache entry.
                            sData.setCode(sameList.get(0).getWatchCode());
                            // Every record built from this entry shares the entry's time_stamp
                            // divided by 1000 as its report time.
                            sData.setReportDatetime(dataCache.getTime_stamp()/1000);
                            sData.setSnNo(snNo);
                            sData.setTimestampArr(timeStamp.substring(0, timeStamp.length() - 1));
                            sData.setPressureArr(pressValue.substring(0, pressValue.length() - 1));
                            sData.setLevelArr(level.substring(0, level.length() - 1));
                            String[] time = timeStamp.split(",");
                            if (time != null && !TextUtils.isEmpty(time[0])){
                                sendData.add(sData);
                            }
                        }
                    }
                }
            }//end for pressDataCacheList
            // This list can be empty when every entry's dataList is null or empty.
            return sendData;
        }else {
            return null;
        }
    }

}
