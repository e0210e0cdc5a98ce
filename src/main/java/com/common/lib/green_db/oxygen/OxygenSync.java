/*
 * Uploads unsynced blood-oxygen days to the server and marks them synced on success. reportData
 * calls packageSendData, which loads the pending cache rows into the bloodOxygenCacheList field
 * and builds one OxygenData per day and serial number. After a successful response, reportData
 * reuses that field to tell GreenDaoManager which rows to mark. The two calls must therefore stay
 * in this order, and one instance must not report for two users at the same time.
 */
package com.common.lib.green_db.oxygen;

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
import com.net.been.OxygenData;
import com.net.been.OxygenUploadInfo;
import com.net.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OxygenSync {
    private final String TAG=getClass().getSimpleName();
    /**
     * Set on each packageSendData call; it holds every row loaded for sending, including rows that
     * produced no upload entry.
     */
    List<BloodOxygenCache> bloodOxygenCacheList;


    /**
     * Sends all packaged entries as one JSON array with the SATOKEN header. execute() blocks, so
     * this must run off the main thread. Nothing is sent when packaging yields no entries.
     */
    public void reportData(String curUserId,String SATOKENStr){
        List<OxygenData> oxygenDataList = packageSendData(curUserId);
        if(oxygenDataList==null||oxygenDataList.isEmpty()){
            Log.e(TAG,"没有血氧数据需要同步");
        }else {
            JSONArray jsonArray = new JSONArray();
            jsonArray.addAll(oxygenDataList);
            LogData2File.getInstance().saveLogData("开始上传血氧数据到服务器");
            try {
                Request bodyRequest = EasyHttp.post(ApplicationLifecycle.getInstance())
                        .createRequestBuilder("https://api.example/watch/client/dataBloodoxygen/add", null)
                        .addHeader("SATOKEN", SATOKENStr)
                        .post(RequestBody.create(jsonArray.toJSONString(), MediaType.parse("application/json; charset=utf-8")))
                        .build();
                Response response = EasyConfig.getInstance().getClient().newCall(bodyRequest).execute();
                if (response == null)return;
                // A failed HTTP status closes the response and falls through to the failure log;
                // only a successful response has its body read.
                if (!response.isSuccessful()) response.close();
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    if(!TextUtils.isEmpty(body)){
                        OxygenUploadInfo oxygenUploadInfo=JSONObject.parseObject(body,OxygenUploadInfo.class);
                        if(oxygenUploadInfo!=null){
                            // The server status is mapped to 0 for success, or otherwise to a
                            // string resource id that the failure log resolves to a message.
                            int httpStatus=new HttpStatusParse().parseHttpStatus(oxygenUploadInfo.getStatus());
                            Log.e(TAG,"血氧与服务器  "+httpStatus);
                            if (httpStatus == 0){
                                // Rows are marked synced only on success with loaded rows; on
                                // every other path they stay unsynced.
                                if (bloodOxygenCacheList != null && !bloodOxygenCacheList.isEmpty()){
                                    //设置改变血氧数据的同步结果
                                    GreenDaoManager.getInstance().modifyBloodSyncResult(bloodOxygenCacheList, curUserId);
                                }
                                Log.e(TAG,"血氧与服务器通讯成功");
                                return;
                            }
                            LogData2File.getInstance().saveLogData("血氧上传服务器失败,错误信息:"+WatchApplication.getmContext().getString(httpStatus));
                            // A status that maps to the 403 resource means the account is signed
                            // in elsewhere, so the local account is logged out.
                            if(httpStatus== R.string.http_code_403){
                                Log.e(TAG,"已在其它手机登录，退出账号");
                                new UserExitAccount().exitAccount(curUserId);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG,"血氧与服务器  "+e.getLocalizedMessage());
                LogData2File.getInstance().saveLogData("血氧上传服务器失败,返回结果解析异常:"+e.getMessage());
            }
            // Reached on every path except success and a null response, including after an
            // exception.
            Log.e(TAG,"血氧与服务器通讯失败");
        }

    }
    /**
     * 打包需要上传到服务器的血氧数据
     */
    private List<OxygenData> packageSendData(String userToken){
        List<OxygenData> postBloodData = null;
        //From Green Database
        this.bloodOxygenCacheList=GreenDaoManager.getInstance().queryUpdate2ServiceOxygen(userToken);
        if(bloodOxygenCacheList == null||bloodOxygenCacheList.isEmpty()){
            return null;
        }
        postBloodData=new ArrayList<>();
        for (int i = 0; i < bloodOxygenCacheList.size(); i++) {
            BloodOxygenCache bloodOxygenCache=bloodOxygenCacheList.get(i);
            List<BloodData> bloodCache=bloodOxygenCache.getBloodDataList();
            if(bloodCache==null||bloodCache.isEmpty())continue;
            // Readings are grouped by snNo in a HashMap, so a null snNo forms its own group and
            // the per-serial entries come out in no fixed order.
            Map<String,List<BloodData>> bloodMap=new HashMap<>();
            //对List根据snNo进行归类
            for (int index = 0; index < bloodCache.size(); index++) {
                String tempSn=bloodCache.get(index).getSnNo();
                if(bloodMap.keySet().contains(tempSn))
                    bloodMap.get(tempSn).add(bloodCache.get(index));
                else {
                    List<BloodData> tempList=new ArrayList<>();
                    tempList.add(bloodCache.get(index));
                    bloodMap.put(tempSn,tempList);
                }
            }
            if(bloodMap.isEmpty())continue;
            //遍历所有的SNNo
            for (String tempKey:bloodMap.keySet()) {
                List<BloodData> bloodTempList=bloodMap.get(tempKey);
                if(bloodTempList==null||bloodTempList.isEmpty())continue;
                String timeStampArr = "";
                String oxygenArr = "";
                boolean isSend=false;
                for (int index1 = 0; index1 < bloodTempList.size(); index1++) {
                    // Readings with a negative time or value are skipped; if every reading is
                    // skipped, the group produces no entry.
                    if (bloodTempList.get(index1).getCurrentTime() < 0||bloodTempList.get(index1).getBlood_oxygen_value()<0)
                        continue;
                    isSend=true;
                    // Times go to the server in seconds by integer division. Readings at 1500 ms
                    // and 61000 ms with values 98 and 97 give "1,61" and "98,97" once the trailing
                    // comma is cut.
                    timeStampArr += bloodTempList.get(index1).getCurrentTime()/1000 + ",";
                    oxygenArr += bloodTempList.get(index1).getBlood_oxygen_value() + ",";
                }
                if(TextUtils.isEmpty(timeStampArr)) continue;
                if(!isSend) continue;
                OxygenData oxygenData = new OxygenData();
                //源数据是毫秒单位，需要转为秒给服务器
                oxygenData.setReportDatetime(bloodOxygenCache.getTime_stamp()/1000);//上报的时间戳
                oxygenData.setTimestampArr(timeStampArr.substring(0, timeStampArr.length() - 1));
                oxygenData.setBloodoxygenArr(oxygenArr.substring(0, oxygenArr.length() - 1));
                //Watch Code
                oxygenData.setCode(bloodTempList.get(0).getWatchCode());
                oxygenData.setSnNo(tempKey);
                //检测数据的合理性
                String[] times = timeStampArr.split(",");
                // This holds for every group that reaches it, since timeStampArr then starts with
                // a number.
                if (times != null && !TextUtils.isEmpty(times[0])) {
                    postBloodData.add(oxygenData);
                }
            }
        }
        // Returns an empty list, not null, when rows exist but none yields an entry; reportData
        // treats both cases alike.
        return postBloodData;
    }
}
