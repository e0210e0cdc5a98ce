/*
 * Uploads a user's pending heart-rate records to the server and marks them as synced on success.
 * reportData first calls packageSendData, which queries the pending records, keeps them in
 * heartDataCachesList, and turns each record into one upload item per device serial number.
 * reportData then posts the items as a JSON array, with the token in the SATOKEN header. The kept
 * records are marked synced only when the server status parses to 0; a 403 status signs the
 * account out instead. The request is synchronous, so the calling thread blocks until a response
 * or an exception.
 */
package com.common.lib.green_db.hr;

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
import com.net.been.HeartUploadInfo;
import com.net.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HeartSync {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Overwritten by every packageSendData call and read after a successful upload, so the records
     * marked as synced are exactly the ones queried for this upload.
     */
    List<HeartDataCache> heartDataCachesList;

    /**
     * 上传数据到对应服务器
     */
    public void reportData(String userId, String token) {
        // Empty or null when nothing is pending or when no record has a usable point.
        List<com.net.been.HeartData> info_temp = packageSendData(userId);
        if (info_temp == null || info_temp.isEmpty()) {
            Log.e(TAG, "没有心率数据需要同步");
        } else {
            JSONArray jsonArray = new JSONArray();
            jsonArray.addAll(info_temp);
            Log.e(TAG, "上传的心率数据:" + jsonArray.toJSONString());

            LogData2File.getInstance().saveLogData("开始上传心率数据到服务器");
            try {
                Request request = EasyHttp.post(ApplicationLifecycle.getInstance())
                        .createRequestBuilder("https://api.example/watch/client/dataHeartrate/add", null)
                        .addHeader("SATOKEN", token)
                        .post(RequestBody.create(jsonArray.toJSONString(),
                                MediaType.parse("application/json; charset=utf-8"))).build();

                // execute() blocks the calling thread until the server responds or the call
                // throws.
                Response response = EasyConfig.getInstance().getClient().newCall(request).execute();
                if (response == null) {
                    return;
                }

                // On failure the response is closed without being read; on success,
                // body().string() reads the body and closes it.
                if (response.isSuccessful()) {
                    String string = response.body().string();
                    if (!TextUtils.isEmpty(string)) {
                        Log.e(TAG, "心率返回的数据:" + string);
                        HeartUploadInfo result = JSONObject.parseObject(string, HeartUploadInfo.class);
                        if (result != null) {
                            // 0 means success. Any other value is used as a string resource id for
                            // the log message and is compared with the 403 resource.
                            int status = new HttpStatusParse().parseHttpStatus(result.getStatus());

                            if (status == 0) {
                                ////修改心率保存数据
                                if (heartDataCachesList != null && !heartDataCachesList.isEmpty()) {
                                    GreenDaoManager.getInstance().modifySyncHeartResult(heartDataCachesList, userId);
                                }

                                Log.e(TAG, "心率与服务器通讯成功");
                                // This return skips the failure log below. Every other outcome
                                // after the request, including exceptions, reaches that log,
                                // except a null response.
                                return;
                            } else {
                                LogData2File.getInstance().saveLogData("心率上传服务器失败,错误信息:" + WatchApplication.getmContext().getString(status));
                                if (status == R.string.http_code_403) {
                                    Log.e(TAG, "已在其它手机登录，退出账号");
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
                LogData2File.getInstance().saveLogData("心率上传服务器失败,返回结果解析异常:" + e.getMessage());
            }

            Log.e(TAG, "心率与服务器通讯失败");
        }
    }

    /**
     * 将数据封装成业务需要的结构
     */
    private List<com.net.been.HeartData> packageSendData(String userId) {
        // Overwrites the field even when the query returns nothing, so an earlier batch can never
        // be marked a second time.
        heartDataCachesList = GreenDaoManager.getInstance().queryUpdate2ServiceHeart(userId);
        if (heartDataCachesList == null || heartDataCachesList.isEmpty()) {
            Log.e(TAG, "查询出来的心率数据不存在");
            return null;
        }

        List<com.net.been.HeartData> list = new ArrayList<>();

        for (int i = 0; i < heartDataCachesList.size(); i++) {
            HeartDataCache cache = heartDataCachesList.get(i);
            com.net.been.HeartData heartData;
            List<HeartData> heartData_list_t = cache.getDataList();
            if (heartData_list_t == null || heartData_list_t.isEmpty()) {
                continue;
            }

            // Groups the record's points by serial number. Because this is a HashMap, the order of
            // the items produced for one record is not fixed.
            Map<String, List<HeartData>> snNo_map = new HashMap<>();
            for (int j = 0; j < heartData_list_t.size(); j++) {
                String snNo_t = heartData_list_t.get(j).getSnNo();
                // Points without a serial number are never uploaded.
                if (TextUtils.isEmpty(snNo_t)) {
                    continue;
                }

                if (snNo_map.keySet().contains(snNo_t)) {
                    snNo_map.get(snNo_t).add(heartData_list_t.get(j));
                } else {
                    List<HeartData> heartData_list = new ArrayList<>();
                    heartData_list.add(heartData_list_t.get(j));
                    snNo_map.put(snNo_t, heartData_list);
                }
            }

            ///开始按snNo生成数据
            if (snNo_map.isEmpty()) {
                continue;
            }

            for (String snNo_t : snNo_map.keySet()) {
                List<HeartData> heartData_temp = snNo_map.get(snNo_t);

                if (heartData_temp == null || heartData_temp.isEmpty()) {
                    continue;
                }

                String currentTime_str = "";
                String hr_str = "";

                boolean needUpload = false;
                for (int k = 0; k < heartData_temp.size(); k++) {
                    // Points with a negative time or value are skipped; if every point in a serial
                    // number's group is skipped, that group produces no item.
                    if (heartData_temp.get(k).currentTime < 0 || heartData_temp.get(k).hr_value < 0) {
                        continue;
                    }

                    needUpload = true;
                    // Times of 5000 and 65000 ms with values 72 and 75 build "5,65," and "72,75,";
                    // the trailing commas are cut off below. Integer division drops any sub-second
                    // part of the time.
                    currentTime_str += heartData_temp.get(k).currentTime / 1000 + ",";
                    hr_str += heartData_temp.get(k).hr_value + ",";
                }

                if (!needUpload) {
                    continue;
                }

                //timestampArr,heartrateArr型
                heartData = new com.net.been.HeartData();
                heartData.setSnNo(snNo_t);
                // The device code comes from the first point in the group.
                heartData.setCode(heartData_temp.get(0).getWatchCode());
                // The report time is the record's time stamp converted to seconds.
                heartData.setReportDatetime(cache.getTime_stamp() / 1000);

                String[] timestampArr = null;

                if (!TextUtils.isEmpty(currentTime_str)) {
                    timestampArr = currentTime_str.split(",");
                    heartData.setTimestampArr(currentTime_str.substring(0, currentTime_str.length() - 1));
                }

                if (!TextUtils.isEmpty(hr_str)) {
                    heartData.setHeartrateArr(hr_str.substring(0, hr_str.length() - 1));
                }

                // An item is added only when at least one timestamp was gathered for it.
                if (timestampArr == null || TextUtils.isEmpty(timestampArr[0])) {
                    continue;
                }

                list.add(heartData);
            }
        }

        // Can be empty but is not null once the query has returned records.
        return list;
    }
}
