/*
 * Uploads the sleep batches that are not yet marked synced for one user. reportData first calls
 * packageSendData, which loads those SleepDataCache rows into the sleepDataCacheList field. It
 * splits each batch by band serial number and turns each group into comma-joined timestamp and
 * type strings. All records go in one JSON array with the token in a SATOKEN header, and the call
 * waits for the reply. Only a parsed status of 0 marks the rows in sleepDataCacheList as synced,
 * and a 403 status signs the user out.
 */
package com.common.lib.green_db.sleep;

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
import com.net.been.SleepUploadInfo;
import com.net.lib.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @file 用于睡眠数据
 * @brief 1.将缓存的数据包装上传到服务器 2.将数据库数据按照userId查询
 */
public class SleepSync {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * 默认上传远程服务器的存储路径
     */
    private final String DEFAULT_URL = "https://api.example/watch/client/dataSleep/add";

    /**
     * Filled by packageSendData and read again after a successful upload, so both steps must run
     * in that order on one instance; a second packaging in between would replace the rows that get
     * marked.
     */
    List<SleepDataCache> sleepDataCacheList;


    /**
     * 将未同步的睡眠数据上传到服务器
     */
    public void reportData(String userId, String token) {
        // Null means there are no unsynced rows. An empty list means rows exist but none produced
        // a record. Either way nothing is sent.
        List<com.net.been.SleepData> sendDataList = packageSendData(userId);
        if (sendDataList == null || sendDataList.isEmpty()) {
            Log.e(TAG, "没有睡眠数据需要同步");
            return;
        }
        JSONArray toJsonObject = new JSONArray();
        toJsonObject.addAll(sendDataList);
        Log.e(TAG, "要上报服务器的睡眠数据:" + JSONObject.toJSONString(toJsonObject));
        LogData2File.getInstance().saveLogData("开始上传睡眠数据到服务器");


        try {
            OkHttpClient client = EasyConfig.getInstance().getClient();
            Request request = EasyHttp.post(ApplicationLifecycle.getInstance())
                    .createRequestBuilder(DEFAULT_URL, null)
                    .addHeader("SATOKEN", token)
                    .post(RequestBody.create(toJsonObject.toJSONString(), MediaType.parse("application/json; charset=utf-8")))
                    .build();

            // execute() blocks until the server replies or the call fails; network and parse
            // errors all land in the catch below.
            Response response = client.newCall(request).execute();
            if (response == null) {
                return;
            }
            // A non-2xx reply goes straight to the failure log, and every loaded row stays
            // unmarked.
            if (response.isSuccessful()) {
                //接收响应的内容
                Log.e(TAG, "睡眠数据上报成功");
                String json = response.body().string();
                if (!TextUtils.isEmpty(json)) {
                    SleepUploadInfo uploadInfo = JSONObject.parseObject(json, SleepUploadInfo.class);
                    if (uploadInfo != null) {
                        // parseHttpStatus gives 0 for success and otherwise a string resource id,
                        // which is why resultCode is passed to getString and compared with
                        // R.string.http_code_403.
                        int resultCode = new HttpStatusParse().parseHttpStatus(uploadInfo.getStatus());
                        if (resultCode == 0) {
                            if (sendDataList != null && !sendDataList.isEmpty()) {
                                //将睡眠数据的状态用于更新
                                GreenDaoManager.getInstance().modifySleepSyncResult(sleepDataCacheList, userId);
                            }
                            Log.e(TAG, "睡眠数据与服务器通讯成功");
                            // This return is the only path that skips the failure log at the end
                            // of the method.
                            return;
                        } else {
                            LogData2File.getInstance().saveLogData("睡眠上传服务器失败,错误信息:" + WatchApplication.getmContext().getString(resultCode));
                            if(resultCode == R.string.http_code_403){
                                Log.e(TAG,"已在其它手机登录，退出账号");
                                //退出当前账号
                                UserExitAccount exitAccount = new UserExitAccount();
                                exitAccount.exitAccount(userId);
                            }
                        }
                    }
                }
            } else {
                response.close();
            }
        } catch (Exception e) {
            // Exceptions are written to the log file only, and then the method falls through to
            // the failure log.
            LogData2File.getInstance().saveLogData("睡眠上传服务器失败,返回结果解析异常:" + e.getMessage());
        }

        Log.e(TAG, "睡眠数据与服务器通讯失败");
    }

    //将未同步的缓存数据按手环拆分，包装成上传的实体类集合
    private List<com.net.been.SleepData> packageSendData(String userId) {
        // Overwrites the shared field with this user's current unsynced rows.
        sleepDataCacheList = GreenDaoManager.getInstance().queryUpdate2ServiceSleep(userId);
        //遍历处理没有同步的数据
        if (sleepDataCacheList == null || sleepDataCacheList.isEmpty()) {
            return null;
        }

        List<com.net.been.SleepData> sleepData = new ArrayList<>();


        //依照时间戳处理集合数据
        for (int i = 0; i < sleepDataCacheList.size(); i++) {
            SleepDataCache cache = sleepDataCacheList.get(i);
            //获取内部集合
            List<SleepData> dataList = cache.getDataList();
            // A batch with no samples adds no record.
            if (dataList == null || dataList.isEmpty()) {
                continue;
            }
            //需要按照手环的唯一标志进行拆分
            Map<String, List<SleepData>> watchMap = new HashMap<>();
            //在此对集合数据进行拆分
            for (int j = 0; j < dataList.size(); j++) {
                // Samples with the same serial number, including a null one, share a group; record
                // order across groups follows HashMap iteration and is arbitrary.
                String key = dataList.get(j).getSnNo();
                if (watchMap.keySet().contains(key)) {
                    watchMap.get(key).add(dataList.get(j));
                } else {
                    List<SleepData> list = new ArrayList<>();
                    list.add(dataList.get(j));
                    watchMap.put(key, list);
                }
            }
            //超出18点，表示就是第二天的数据
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(cache.getTime_stamp());
            int hour = instance.get(Calendar.HOUR_OF_DAY);
            // The report day is local midnight of the batch's day, moved one day forward from
            // 18:00 on; e.g. a batch at 20:30 on the 5th reports the 6th at 00:00, and one at
            // 09:00 on the 5th reports the 5th at 00:00.
            if (hour >= 18) {
                instance.add(Calendar.DATE, 1);
            }
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            //遍历拆分后的集合子项
            if (watchMap.isEmpty()) {
                continue;
            }

            Iterator<String> iterator = watchMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                List<SleepData> list = watchMap.get(key);
                if (list == null || list.isEmpty()) {
                    continue;
                }
                //这段是包装json格式数据块
                String timeListStr = "";
                String typeSTR = "";
                for (int i1 = 0; i1 < list.size(); i1++) {
                    // Times are sent in whole seconds, and every entry ends with a comma; e.g.
                    // samples at 1000 and 61000 ms with types 2 and 3 give "1,61," and "2,3,".
                    timeListStr = timeListStr + list.get(i1).getCurrentTime() / 1000 + ",";
                    typeSTR = typeSTR + list.get(i1).getSleepType() + ",";
                }

                if (TextUtils.isEmpty(timeListStr)) {
                    continue;
                }
                //包装后的数据，好抽出来外部使用
                com.net.been.SleepData sendData = new com.net.been.SleepData();
                // The report day is sent as epoch seconds.
                sendData.setReportDatetime(instance.getTimeInMillis() / 1000);
                // The band code comes from the first sample in the group only.
                sendData.setCode(list.get(0).getWatchCode());
                sendData.setSnNo(key);
                // Cutting the last character removes the final trailing comma; every appended
                // entry ends with one, so the last character is always that comma.
                sendData.setTimestampArr(timeListStr.substring(0, timeListStr.length() - 1));
                sendData.setTypeArr(typeSTR.substring(0,typeSTR.length() - 1));
                //第一个时间不为空才添加到发送集合中
                String[] split = timeListStr.split(",");
                if (split != null && !TextUtils.isEmpty(split[0])) {
                    sleepData.add(sendData);//添加到集合中
                }
            }
        }
        return sleepData;
    }
}
