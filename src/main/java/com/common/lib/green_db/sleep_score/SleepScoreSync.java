/*
 * Uploads the sleep score batches that are not yet marked synced for one user. packageSendData
 * loads those SleepScoreCache rows into the sleepScoreCacheList field and groups each batch's
 * sessions by band serial number. Each group becomes parallel comma-joined lists of scores, start
 * times and end times. reportData sends all records as one JSON array with the token in a SATOKEN
 * header and waits for the reply. Only a parsed status of 0 marks the loaded rows as synced, and a
 * 403 status signs the user out.
 */
package com.common.lib.green_db.sleep_score;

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
import com.net.been.SleepScoreData;
import com.net.been.SleepScoreUploadInfo;
import com.net.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SleepScoreSync {

    private final String TAG = this.getClass().getSimpleName();

    private final String DEFAULT_URL = "https://api.example/watch/client/dataSleepScore/add";


    //缓存的睡眠得分数据
    List<SleepScoreCache> sleepScoreCacheList;

    /**
     * 用于上传睡眠得分的缓存的数据
     */
    public void reportData(String userId,String token) {
        //取出本地使用ID存的数据
        List<SleepScoreData> scoreDataList = packageSendData(userId);
        // Null means there are no unsynced rows. An empty list means rows exist but no session
        // qualified. Both stop here without any network call.
        if (scoreDataList == null || scoreDataList.isEmpty()) {
            Log.e(TAG,"没有血氧数据需要同步");
            return;
        }

        // All records share one request body, so a single failure leaves every loaded row
        // unmarked.
        JSONArray sendHaed = new JSONArray();
        sendHaed.addAll(scoreDataList);
        LogData2File.getInstance().saveLogData("开始上传睡眠得分数据到服务器");

        try {
            OkHttpClient client = EasyConfig.getInstance().getClient();
            Request request = EasyHttp.post(ApplicationLifecycle.getInstance())
                    .createRequestBuilder(DEFAULT_URL, null)
                    .addHeader("SATOKEN", token)
                    .post(RequestBody.create(sendHaed.toJSONString(), MediaType.parse("application/json; charset=utf-8")))
                    .build();
            // Blocks until the reply arrives; connection and parse errors are caught below.
            Response response = client.newCall(request).execute();
            if (response == null) {
                return;
            }
            // A non-2xx reply falls through to the failure log with nothing marked.
            if (response.isSuccessful()) {
                String json = response.body().string();
                if (!TextUtils.isEmpty(json)) {
                    SleepScoreUploadInfo sleepScoreUploadInfo = JSONObject.parseObject(json, SleepScoreUploadInfo.class);
                    if (sleepScoreUploadInfo != null) {
                        // Zero means success. Any other value is a string resource id, used for
                        // the logged message and compared with the 403 resource.
                        int resultCode = new HttpStatusParse().parseHttpStatus(sleepScoreUploadInfo.getStatus());
                        Log.e(TAG, "血氧与服务器  " + resultCode);
                        if (resultCode == 0) {
                            // Marks every row loaded by packageSendData, including batches that
                            // produced no record because they were empty or all their sessions
                            // were skipped.
                            if (sleepScoreCacheList != null && !sleepScoreCacheList.isEmpty()) {
                                //将睡眠得分数据的状态用于更新
                                GreenDaoManager.getInstance().modifySleepScoreSyncResult(sleepScoreCacheList, userId);
                            }
                            Log.e(TAG, "血氧与服务器通讯成功");
                            // This return is the only path that skips the failure log at the end
                            // of the method.
                            return;
                        } else {
                            LogData2File.getInstance().saveLogData("血氧上传服务器失败,错误信息:" + WatchApplication.getmContext().getString(resultCode));

                            //判断是否已经在其它手机登录
                            if(resultCode == R.string.http_code_403){
                                Log.e(TAG,"已在其它手机登录，退出账号");
                                //退出当前账号
                                UserExitAccount exitAccount = new UserExitAccount();
                                exitAccount.exitAccount(userId);
                            }
                        }
                    }
                }
            }
            response.close();
        } catch (Exception e) {
            // Errors are logged only, and the rows stay unmarked.
            Log.e(TAG, "血氧与服务器  " + e.getLocalizedMessage());
            LogData2File.getInstance().saveLogData("血氧上传服务器失败,返回结果解析异常:" + e.getMessage());
        }
        Log.e(TAG, "血氧与服务器通讯失败");
    }

    //根据用户ID查询已经包装好的数据成发送的实体类集合
    private List<SleepScoreData> packageSendData(String userId) {
        // Overwrites the shared field that reportData later marks as synced, so each call should
        // finish before the next one starts on the same instance.
        sleepScoreCacheList = GreenDaoManager.getInstance().queryUpdate2ServiceSleepScore(userId);
        if (sleepScoreCacheList == null || sleepScoreCacheList.isEmpty()) {
            return null;
        }

        List<SleepScoreData> scoreDataList = new ArrayList<>();


        for (int i = 0; i < sleepScoreCacheList.size(); i++) {
            SleepScoreCache cache = sleepScoreCacheList.get(i);
            List<ScoreData> dataList = cache.getScoreDataList();
            // A batch with no sessions adds no record.
            if (dataList == null || dataList.isEmpty()) {
                continue;
            }
            //按照手环来拆分数据
            Map<String, List<ScoreData>> watchCodeMap = new HashMap<>();
            for (int j = 0; j < dataList.size(); j++) {
                //获取手环的唯一标识
                String mark = dataList.get(j).getSnNo();
                if (watchCodeMap.keySet().contains(mark)) {
                    watchCodeMap.get(mark).add(dataList.get(j));
                } else {
                    List<ScoreData> list = new ArrayList<>();
                    list.add(dataList.get(j));
                    watchCodeMap.put(mark, list);
                }
            }
            //开始遍历集合
            if (watchCodeMap.isEmpty()) {
                continue;
            }

            Iterator<String> iterator = watchCodeMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // The band code sent is taken from the first session in the group, even when that
                // session is skipped for a negative value.
                List<ScoreData> dataListchild = watchCodeMap.get(key);
                if (dataListchild == null || dataListchild.isEmpty()) {
                    continue;
                }
                String scoreTime = "";
                //睡眠得分
                String scoreMark = "";
                //清醒时间
                String awakeStr = "";
                // Marks whether any session passed the negative-value filter; a group whose
                // sessions are all skipped adds no record.
                boolean isSend = false;
                // Each kept session adds its start, end and score at the same position in the
                // three lists; e.g. sessions (3600000, 7200000, 80) and (10800000, 14400000, 75)
                // give starts "3600,10800,", ends "7200,14400," and scores "80,75,".
                for (int i1 = 0; i1 < dataListchild.size(); i1++) {
                    //跳过时间或得分为负的数据
                    if (dataListchild.get(i1).getStartTime() < 0 || dataListchild.get(i1).getEndTime() < 0 || dataListchild.get(i1).getSleepScore() < 0) {
                        continue;
                    }
                    //保存时间戳
                    scoreTime = scoreTime + (dataListchild.get(i1).getStartTime() / 1000) + ",";
                    //保存得分
                    scoreMark = scoreMark + dataListchild.get(i1).getSleepScore() + ",";
                    //保存结束时间
                    awakeStr = awakeStr + dataListchild.get(i1).getEndTime() / 1000 + ",";

                    isSend = true;
                }
                //表示没有数据需要上传
                if (TextUtils.isEmpty(scoreTime) || !isSend) {
                    continue;
                }
                //体条数据给封装进去，方便转json格式
                SleepScoreData scoreData = new SleepScoreData();
                // Unlike sleep data, the report time is the batch timestamp itself in seconds, not
                // a derived day boundary.
                scoreData.setReportDatetime(cache.getTimeStamp() / 1000);
                //把得分添加进来
                scoreData.setScoreArr(scoreMark.substring(0, scoreMark.length() - 1));
                //把睡眠开始时间添加进来
                scoreData.setSleepTimeArr(scoreTime.substring(0, scoreTime.length() - 1));
                //添加手环唯一标识
                scoreData.setCode(dataListchild.get(0).getWatchCode());
                //实体类中添加SNnO
                scoreData.setSnNo(key);
                //添加清醒时间集合
                scoreData.setAwakeTimeArr(awakeStr.substring(0, awakeStr.length() - 1));
                //按照逗号拆分时间集合，第一个值不为空才添加
                String[] split = scoreTime.split(",");
                if (split != null && !TextUtils.isEmpty(split[0])) {
                    //把扣好的数据给实体类添加到集合中
                    scoreDataList.add(scoreData);
                }
            }
        }
        // Returns an empty list, not null, when rows exist but nothing qualified.
        return scoreDataList;
    }
}
