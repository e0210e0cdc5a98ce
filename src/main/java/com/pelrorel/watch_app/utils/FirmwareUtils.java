/*
 * Finds, downloads and stages firmware updates for a connected watch, then builds the Bluetooth
 * requests that send them. queryVersionFromService first parses the watch's version string, then
 * prefers update files already cached on disk, and otherwise asks the server; server entries land
 * in the shared infoList queue. syncDownFile or downUpdateFile each take one entry from that queue
 * per call and name the saved file so that getLocalVersionFile and the package methods can later
 * read the type, version and force flag back out of the name. packageOtaDataQueue or
 * packageUiOtaDataQueue then order the file paths into arrayBlockingQueue, which getTransFile
 * drains for getOtaRequest, requestOtaInfo and sendOtaData.
 */
package com.pelrorel.watch_app.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.WatchApplication;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.NetUtils;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel9901Callback;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRequest;
import com.pelrorel.taihe_bluetooth.model.enumeration.OtaRequestType;
import com.pelrorel.watch_app.been.LastOtaTimeCache;
import com.pelrorel.watch_app.ota.IDownloadCallback;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.model.ResponseClass;
import com.net.HttpStatusParse;
import com.net.been.OtaInfo;
import com.net.request_api.OtaRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.lingala.zip4j.ZipFile;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 固件工具
 */

public class FirmwareUtils {
    private final String TAG = "" + getClass().getSimpleName();
    /**
     * Ordered queue of file paths waiting to be sent to the watch; replaced by packageOtaDataQueue
     * or packageUiOtaDataQueue and drained one path at a time by getTransFile.
     */
    private ConcurrentLinkedQueue<String> arrayBlockingQueue;
    /**
     * Server OTA entries waiting to be downloaded; filled by getServiceVersion and drained by
     * syncDownFile or downUpdateFile, one entry per call.
     */
    ConcurrentLinkedQueue<OtaInfo.Ota> infoList;
    /**
     * Reset to false at the start of queryVersionFromService and set to true by a server entry
     * with force flag 1 or by a matching cached file whose name carries force flag 1.
     */
    boolean forceUpgrade;
    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    /**
     * Version numbers parsed from the watch's firmware string; apolloVersionNo is encoded as
     * major*1000 plus build*10, and resVersionNo as the res value times 10, so AP1.2B3.4R0.6 gives
     * 1234 and 6.
     */
    class FirmwareParam {
        int apolloVersionNo;
        int resVersionNo;
        List<String> firmwareType;
        /**
         * Only filled on platform 3, where the res version is moved here and sent to the server as
         * the his version.
         */
        int hisVersionNo;

        @Override
        public String toString() {
            return "FirmwareParam{" +
                    "apolloVersionNo=" + apolloVersionNo +
                    ", resVersionNo=" + resVersionNo +
                    ", firmwareType=" + firmwareType +
                    '}';
        }
    }

    /**
     * 获取智能手表的本地版本信息
     *
     * @param firmwareString 本地固件字符串信息
     * @return 本地版本信息
     */
    private FirmwareParam getWatchVersionParam(String firmwareString, int platForm) {
        // A null or empty map means the firmware string was empty or held no recognised parts, and
        // the caller gets null instead of a partly filled param.
        Map<String, Integer> versionMap = getWatchVersion(firmwareString);
        if (versionMap != null && !versionMap.isEmpty()) {
            List<String> stringList = new ArrayList<>();
            FirmwareParam firmwareParam = new FirmwareParam();
            // Keys come from a HashMap, so firmwareType is in hash order, not in the order the
            // parts appear in the firmware string.
            for (String key : versionMap.keySet()) {
                Log.e(TAG, "类型:" + key);
                if (key.equalsIgnoreCase("apollo")) {
                    firmwareParam.apolloVersionNo = versionMap.get(key);
                } else if (key.equalsIgnoreCase("res")||key.equalsIgnoreCase("hs_res")) {
                    firmwareParam.resVersionNo = versionMap.get(key);
                }
                stringList.add(key);
            }
            firmwareParam.firmwareType = stringList;
            return firmwareParam;
        } else {
            Log.e(TAG, "从手表获取的版本信息不存在");
            return null;
        }
    }

    /**
     * Pairs a cached file path with the version read from its file name so that files of one type
     * can be sorted before they are queued.
     */
    class SortInfo implements Comparable<SortInfo> {
        String filePath;
        float fileVersion;

        @Override
        public int compareTo(SortInfo o) {
            // Sorts ascending by version, so 0.6 comes before 0.7 and older files are queued
            // first; a null argument compares as equal.
            if (o != null) {
                if (fileVersion > o.fileVersion) {
                    return 1;
                } else if (fileVersion == o.fileVersion) {
                    return 0;
                } else {
                    return -1;
                }
            }
            return 0;
        }
    }

    /**
     * 从服务端里面获取版本信息
     *
     * @param deviceName 智能手表信息
     * @return 1 本地存在更新文件, 2 服务端存在更新, 0 无更新, 负数表示出错
     */
    public int queryVersionFromService(String deviceName, String firmwareString, long deviceId, int platForm) {
        // Cleared here so a flag left from an earlier check does not carry into this one;
        // getLocalVersionFile and getServiceVersion set it again if needed.
        forceUpgrade = false;
        try {
            if (!TextUtils.isEmpty(deviceName)) {
                // For this one model the firmware string is rebuilt from its last dotted number: a
                // trailing .25 gives 25/10 = 2.5 and the string AP0.1B2.5R0.6, which
                // getWatchVersion then parses as apollo 125 and res 6.
                if (deviceName.equalsIgnoreCase("HAYLOU Solar Lite 2")) {
                    if (!TextUtils.isEmpty(firmwareString)) {
                        float hrVersion = Float.valueOf(firmwareString.substring(firmwareString.lastIndexOf(".") + 1, firmwareString.length()));
                        firmwareString = "AP0.1B" + (hrVersion / 10) + "R0.6";
                    }
                }
            }
            //从当前手表获取的版本号解析出来的版本信息
            FirmwareParam firmwareParam = getWatchVersionParam(firmwareString, platForm);
            // The local file check runs before any network work, so a cached update is used even
            // while offline.
            Log.e(TAG, "解析出来的版本信息:" + firmwareParam.toString());
            //从本地缓存的文件中查找当前设备的OTA数据
            List<String> fileList = getLocalVersionFile(deviceId, firmwareParam, platForm);
            if (fileList == null || fileList.isEmpty()) {
                Log.e(TAG, "本地保存的文件不存在");
            } else {
                //存在OTA路径
                String path = fileList.get(0);
                // Kept paths are joined back with commas and written over firm_version_file, so
                // entries that no longer qualify drop out of the cached list.
                for (int i = 1; i < fileList.size(); i++) {
                    path += (","+fileList.get(i));
                }
                BackSharedUtils.cacheString("firm_version_file",path);
                Log.e(TAG,"存在本地OTA更新文件");
                // 1 tells the caller that cached files are ready; no server request is made in
                // this case.
                return 1;
            }
            // No usable cached file remains, so the stored list is cleared before asking the
            // server.
            BackSharedUtils.clearPointData("firm_version_file");
            if (!new NetUtils().isActiveNet()) {
                //无网络
                Log.e(TAG,"网络不可到达");
                return -1;
            }
            //1,判断当前是否在一个小时的时间内可重复获取,确认是否执行获取操作
            //1.1判断当前的设备是否是同一个设备,和Cache中的比较
            if (deviceId>0) {
                // This value is written by syncDownFile once its download queue has run empty.
                String deviceInfo = BackSharedUtils.getCacheString("last_ota_request_time_info");
                if (!TextUtils.isEmpty(deviceInfo) && !"".equalsIgnoreCase(deviceInfo)) {
                    //缓存设备数据信息和当前的请求时间
                    LastOtaTimeCache lastOtaTimeCache = JSONObject.parseObject(deviceInfo, LastOtaTimeCache.class);
                    if (lastOtaTimeCache != null) {
                        if (!TextUtils.isEmpty(lastOtaTimeCache.deviceName) && !"".equalsIgnoreCase(lastOtaTimeCache.deviceName)) {
                            if (("" + deviceId).equalsIgnoreCase(lastOtaTimeCache.deviceName)) {
                                //判断当前时间和上次缓存的时间是否差距大于一个小时
                                if (Math.abs(lastOtaTimeCache.timeStamp - System.currentTimeMillis()) < 60 * 60 * 1000) {
                                    Log.e(TAG,"同一设备,且更新间隔不足一小时");
                                    return 0;
                                }
                            }
                        }
                    }
                }
            }
            //判断当前类型是否包含res,但是res的更新器的版本号,使用的是hs_res类型,需要改变返回类型
            if (platForm == 3){
                if (firmwareParam.firmwareType!=null&&!firmwareParam.firmwareType.isEmpty()){
                    if (firmwareParam.firmwareType.contains("res")){
                        //表示当前类型是有资源的
                        List<String> typeList = new ArrayList<>();
                        for (int i = 0; i < firmwareParam.firmwareType.size(); i++) {
                           if ("res".equalsIgnoreCase(firmwareParam.firmwareType.get(i))){
                               typeList.add("hs_res");
                               firmwareParam.hisVersionNo = firmwareParam.resVersionNo;
                               firmwareParam.resVersionNo = 0;
                           }else {
                               typeList.add(firmwareParam.firmwareType.get(i));
                           }
                        }
                        firmwareParam.firmwareType = typeList;
                    }
                }
                 }
            // getServiceVersion blocks on the HTTP call and returns the shared infoList, so a
            // non-empty result means downloads are waiting for syncDownFile.
            Queue<OtaInfo.Ota> infoQueue = getServiceVersion(deviceId, firmwareParam);
            if (infoQueue != null&&!infoQueue.isEmpty()) {
                return 2;
            } else {
                Log.e(TAG, "从服务端获取的更新信息不存在");
                return 0;
            }
        } catch (Exception e) {
            // Exceptions are mapped to codes: network and I/O failures give -1, a bad argument
            // such as a missing device id or version param gives -2, JSON or response errors give
            // -3, and anything else gives 0.
            if (e instanceof SocketTimeoutException) {
                return -1;
            } else if (e instanceof IllegalArgumentException) {
                return -2;
            } else if (e instanceof JSONException) {
                return -3;
            } else if (e instanceof ConnectException) {
                return -1;
            } else if (e instanceof ConnectTimeoutException) {
                return -1;
            } else if (e instanceof SocketException) {
                return -1;
            } else if (e instanceof UnknownHostException) {
                return -1;
            } else if (e instanceof ResponseException) {
                return -3;
            } else if (e instanceof IOException) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Sends the watch's version numbers and types to the server and turns the reply into the
     * download queue; throws IllegalArgumentException when the param is null or the device id is
     * not positive, which the caller maps to -2.
     */
    public Queue<OtaInfo.Ota> getServiceVersion(long deviceid, FirmwareParam firmwareParam) throws Exception {
        if (firmwareParam == null || deviceid <= 0) {
            if (firmwareParam == null) {
                Log.e(TAG, "本地版本不存在");
            }
            if (deviceid <= 0) {
                Log.e(TAG, "设备Id不存在");
            }
            throw new IllegalArgumentException();
        }
        //请求model类型
        OtaRequest otaRequest = new OtaRequest();
        otaRequest.setApolloVersionNo(firmwareParam.apolloVersionNo);
        otaRequest.setResVersionNo(firmwareParam.resVersionNo);
        otaRequest.setTypes(firmwareParam.firmwareType);
        otaRequest.setModelCustomerMappingId(deviceid);
        otaRequest.setHisVersionNo(firmwareParam.hisVersionNo);
        Log.e(TAG, "开始获取服务器版本信息");
        // execute returns the response body directly, so this call waits on the calling thread
        // until the server answers or fails.
        String jsonValue = EasyHttp.get(ApplicationLifecycle.getInstance()).api(otaRequest).execute(new ResponseClass<String>() {
        });
        if (!TextUtils.isEmpty(jsonValue)) {
            Log.e(TAG, "获取到的结果:" + jsonValue);
            //获取到的结果
            OtaInfo otaInfo = JSONObject.parseObject(jsonValue, OtaInfo.class);
            if (otaInfo != null) {
                // Only a status that HttpStatusParse maps to 0 fills the queue; any other status
                // empties it so no stale entries get downloaded.
                if (new HttpStatusParse().parseHttpStatus(otaInfo.getStatus()) == 0) {
                    // Cleared before refilling so entries from an earlier query are not downloaded
                    // twice.
                    if (infoList != null) {
                        infoList.clear();
                    }
                    //服务端返回的结果集
                    List<OtaInfo.Ota> resultList = otaInfo.getData();
                    if (resultList != null && !resultList.isEmpty()) {
                        List<OtaInfo.Ota> resList=null;
                        List<OtaInfo.Ota> apolloList=null;
                        List<OtaInfo.Ota> tpList=null;
                        List<OtaInfo.Ota> hrList=null;
                        List<OtaInfo.Ota> gpsList=null;
                        for (int i = 0; i < resultList.size(); i++) {
                            OtaInfo.Ota ota = resultList.get(i);
                            // forceUpgrade is set to true here and reset at the start of each
                            // queryVersionFromService call.
                            if (ota.getForceUpgradeFlag()==1){
                                //表示强制更新
                                forceUpgrade = true;
                            }
                            // Entries are grouped by type, case-insensitively; an entry whose type
                            // matches none of these groups is dropped and never queued.
                            if (ota.getType().equalsIgnoreCase("res")||ota.getType().equalsIgnoreCase("hs_res")){
                                if (resList==null){
                                    resList = new ArrayList<>();
                                }
                                //更新OTA
                                resList.add(ota);
                            }else if (ota.getType().equalsIgnoreCase("apollo")){
                                if (apolloList==null){
                                    apolloList = new ArrayList<>();
                                }
                                //更新OTA
                                apolloList.add(ota);
                            }else if (ota.getType().equalsIgnoreCase("tp")){
                                if (tpList==null){
                                    tpList = new ArrayList<>();
                                }
                                //更新OTA
                                tpList.add(ota);
                            }else if (ota.getType().equalsIgnoreCase("hr")){
                                if (hrList==null){
                                    hrList = new ArrayList<>();
                                }
                                //更新OTA
                                hrList.add(ota);
                            }else if (ota.getType().equalsIgnoreCase("gps")){
                                if (gpsList==null){
                                    gpsList = new ArrayList<>();
                                }
                                //更新OTA
                                gpsList.add(ota);
                            }
                        }
                        // Groups are appended in a fixed order: res, tp, hr, gps, then apollo,
                        // each group first sorted by the natural order of OtaInfo.Ota.
                        if (resList!=null&&!resList.isEmpty()){
                            Collections.sort(resList);
                            // infoList is cleared when a success response arrives, then
                            // appended to by type.
                            if (infoList==null){
                                infoList=new ConcurrentLinkedQueue<>();
                            }
                            for (int i = 0; i < resList.size(); i++) {
                                infoList.add(resList.get(i));
                            }
                        }
                        if (tpList!=null&&!tpList.isEmpty()){
                            Collections.sort(tpList);
                            if (infoList==null){
                                infoList=new ConcurrentLinkedQueue<>();
                            }
                            for (int i = 0; i < tpList.size(); i++) {
                                infoList.add(tpList.get(i));
                            }
                        }
                        if (hrList!=null&&!hrList.isEmpty()){
                            Collections.sort(hrList);
                            if (infoList==null){
                                infoList=new ConcurrentLinkedQueue<>();
                            }
                            for (int i = 0; i < hrList.size(); i++) {
                                infoList.add(hrList.get(i));
                            }
                        }
                        if (gpsList!=null&&!gpsList.isEmpty()){
                            Collections.sort(gpsList);
                            if (infoList==null){
                                infoList=new ConcurrentLinkedQueue<>();
                            }
                            for (int i = 0; i < gpsList.size(); i++) {
                                infoList.add(gpsList.get(i));
                            }
                        }
                        // Of the apollo entries only the first after sorting is queued, so at most
                        // one apollo image is downloaded per query.
                        if (apolloList!=null&&!apolloList.isEmpty()){
                            Collections.sort(apolloList);
                            //apollo只放入排序后的第一个
                            if (infoList==null){
                                infoList=new ConcurrentLinkedQueue<>();
                            }
                            infoList.add(apolloList.get(0));
                        }
                    }
                } else {
                    if (infoList != null) {
                        infoList.clear();
                    }
                }
            }
        } else {
            Log.e(TAG, "获取到的结果不存在");
            if (infoList != null) {
                infoList.clear();
            }
        }
        // May be null when no query has ever created the queue; queryVersionFromService treats
        // null and empty alike.
        return infoList;
    }
    /**
     * 解析固件版本字符串中各类型的版本号
     *
     * @param firmwareString 固件版本信息
     * @return 类型与版本号的对应关系
     */
    private Map<String, Integer> getWatchVersion(String firmwareString) {
        // An empty string gives null rather than an empty map, which getWatchVersionParam reports
        // as missing version info.
        if (TextUtils.isEmpty(firmwareString)) {
            return null;
        }
        Map<String, Integer> versionMap = new HashMap<>();
        Log.e(TAG, "watchVersion:" + firmwareString);
        // AP1.2B3.4 gives 1.2*1000 = 1200 plus 3.4*10 = 34, stored as 1234; the build is read
        // between the first B and the first R, so an R must follow.
        if (firmwareString.contains("AP")) {
            float apollo = Float.valueOf(firmwareString.substring(firmwareString.indexOf("AP") + 2, firmwareString.indexOf("B"))) * 1000;
            float apollo1 = Float.valueOf(firmwareString.substring(firmwareString.indexOf("B") + 1, firmwareString.indexOf("R"))) * 10;
            versionMap.put("apollo", (int) (apollo + apollo1));
        }
        Map<String, Integer> typeMap = new HashMap<>();
        // Each marker's position is its first occurrence in the whole string, found by indexOf.
        if (firmwareString.contains("R")) {
            //表示存在res类型
            typeMap.put("res", firmwareString.indexOf("R"));
        }
        if (firmwareString.contains("T")) {
            //表示存在tp类型
            typeMap.put("tp", firmwareString.indexOf("T"));
        }
        if (firmwareString.contains("H")) {
            //表示存在hr类型
            typeMap.put("hr", firmwareString.indexOf("H"));
        }
        if (firmwareString.contains("G")) {
            //表示存在gps类型
            typeMap.put("gps", firmwareString.indexOf("G"));
        }
        if (!typeMap.isEmpty()) {
            Set<String> typeSet = typeMap.keySet();
            for (String type :
                    typeSet) {
                //结束位置是后续类型的起始位置,没有则为字符串末尾
                int endIndex = firmwareString.length();
                if (type.equalsIgnoreCase("res")) {
                    if (typeSet.contains("tp")) {
                        endIndex = typeMap.get("tp");
                    } else if (typeSet.contains("hr")) {
                        endIndex = typeMap.get("hr");
                    } else if (typeSet.contains("gps")) {
                        endIndex = typeMap.get("gps");
                    }
                } else if (type.equalsIgnoreCase("tp")) {
                    if (typeSet.contains("hr")) {
                        endIndex = typeMap.get("hr");
                    } else if (typeSet.contains("gps")) {
                        endIndex = typeMap.get("gps");
                    }
                } else if (type.equalsIgnoreCase("hr")) {
                    if (typeSet.contains("gps")) {
                        endIndex = typeMap.get("gps");
                    }
                }
                // The value starts one character after the marker letter.
                String versionTemp = firmwareString.substring(typeMap.get(type) + 1, endIndex);
                // Decimal values are scaled by 10 and truncated, so R0.6 becomes 6; whole numbers
                // are stored as they are, so T12 stays 12.
                if (versionTemp.contains(".")) {
                    //包含小数点
                    float versionFloatNo = Float.valueOf(versionTemp);
                    versionFloatNo = versionFloatNo * 10;
                    versionMap.put(type, (int) versionFloatNo);
                } else {
                    //整数
                    int versionIntNo = Integer.valueOf(versionTemp);
                    versionMap.put(type, versionIntNo);
                }
            }
        }
        return versionMap;
    }
    /**
     * 同步更新OTA资源
     */
    public void syncDownFile(IDownloadCallback downloadCallback,String deviceName) {
        if (!(infoList == null || infoList.isEmpty())) {
            OtaInfo.Ota ota = infoList.poll();
            //获取第一个
            if ("res".equalsIgnoreCase(ota.getType()) || "hs_res".equalsIgnoreCase(ota.getType())) {
                //表示类型是res文件,且版本号需要 /10
                ota.setVersionNo(ota.getVersionNo() / 10f);
            }
            File targetFile;
            // Without a device name the entry id is used as the file name prefix, and ApexWatch is
            // the last fallback.
            if (TextUtils.isEmpty(deviceName)||"".equalsIgnoreCase(deviceName)){
                deviceName = "" + ota.getId();
                if (TextUtils.isEmpty(deviceName)||"".equalsIgnoreCase(deviceName)){
                    deviceName = "ApexWatch";
                }
            }

            //获取保存路径
            if (WatchApplication.getmContext().getExternalCacheDir() != null) {
                //表示成功获得了SD卡路径
                targetFile = new File(WatchApplication.getmContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/ota", deviceName+"-" + ota.getType() + "-" + ota.getVersionNo()+"-"+ota.getForceUpgradeFlag()+"-"
                        + ota.getFile().substring(ota.getFile().lastIndexOf("/") + 1, ota.getFile().length()));
            } else {
                targetFile = new File(WatchApplication.getmContext().getFilesDir().getPath() + "/ota", deviceName+"-" + ota.getType() + "-" + ota.getVersionNo()+"-"+ota.getForceUpgradeFlag()+"-"
                        + ota.getFile().substring(ota.getFile().lastIndexOf("/") + 1, ota.getFile().length()));
            }
            // Any older file with the same name is removed so the download writes a fresh copy.
            if (targetFile.exists()) {
                Log.e(TAG, "存在文件,删除");
                targetFile.delete();
            }
            Log.e(TAG, "当前下载地址:" + targetFile);
            //编写下载操作
            EasyHttp.download(ApplicationLifecycle.getInstance())
                    .method(HttpMethod.GET)
                    .file(targetFile)
                    .tag("down")
                    .md5(ota.getVerifyCode())
                    .url(ota.getFile())
                    .listener(new OnDownloadListener() {
                        @Override
                        public void onStart(File file) {

                        }

                        @Override
                        public void onProgress(File file, int progress) {
                            if (downloadCallback != null) {
                                //单个文件的下载进度
                                downloadCallback.progress(progress);
                            }
                        }

                        @Override
                        public void onComplete(File file) {
                            if (downloadCallback != null) {
                                //单个下载完成
                                downloadCallback.onSuccess(file);
                            }
                        }

                        @Override
                        public void onEnd(File file) {
                        }

                        @Override
                        public void onError(File file, Exception e) {
                            if (downloadCallback != null) {
                                //单个下载失败
                                downloadCallback.onFailure(e);
                            }
                        }
                    }).start();
        } else {
            //缓存本次请求的设备信息
            LastOtaTimeCache lastOtaTimeCache = new LastOtaTimeCache();
            // Reached only when the queue is empty; the recorded device name is what
            // queryVersionFromService compares against its one-hour throttle.
            lastOtaTimeCache.deviceName = deviceName;
            BackSharedUtils.cacheString("last_ota_request_time_info",com.alibaba.fastjson.JSONObject.toJSONString(lastOtaTimeCache));
            downloadCallback.onAllSuccess();
        }
    }

    public void cancelOtaDown(){
        // Cancels requests tagged down, which both download methods use.
        EasyHttp.cancel("down");
    }

    /**
     * Same one-entry-per-call download as syncDownFile, but the file is named
     * type-version-remoteName with no device prefix or force flag, only plain res versions are
     * divided by 10, and no throttle record is written when the queue runs empty.
     */
    public void downUpdateFile(IDownloadCallback downloadCallback, Context context) {
        if (!(infoList == null || infoList.isEmpty())) {
            OtaInfo.Ota ota = infoList.poll();
            //获取第一个
            if ("res".equalsIgnoreCase(ota.getType())) {
                //表示类型是res文件,且版本号需要 /10
                ota.setVersionNo(ota.getVersionNo() / 10f);
            }
            File targetFile;
            //获取保存路径
            if (WatchApplication.getmContext().getExternalCacheDir() != null) {
                //表示成功获得了SD卡路径
                targetFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/ota", ota.getType() + "-" + ota.getVersionNo() + "-"
                        + ota.getFile().substring(ota.getFile().lastIndexOf("/") + 1, ota.getFile().length()));
            } else {
                targetFile = new File(context.getFilesDir().getPath() + "/ota", ota.getType() + "-" + ota.getVersionNo() + "-"
                        + ota.getFile().substring(ota.getFile().lastIndexOf("/") + 1, ota.getFile().length()));
            }
            if (targetFile.exists()) {
                targetFile.delete();
            }
            //编写下载操作
            EasyHttp.download(ApplicationLifecycle.getInstance())
                    .file(targetFile)
                    .tag("down")
                    .md5(ota.getVerifyCode())
                    .url(ota.getFile())
                    .method(HttpMethod.GET)
                    .listener(new OnDownloadListener() {
                        @Override
                        public void onStart(File file) {

                        }

                        @Override
                        public void onProgress(File file, int progress) {
                            if (downloadCallback != null) {
                                //单个文件的下载进度
                                downloadCallback.progress(progress);
                            }
                        }

                        @Override
                        public void onComplete(File file) {
                            if (downloadCallback != null) {
                                //单个下载完成
                                downloadCallback.onSuccess(file);
                            }
                        }

                        @Override
                        public void onEnd(File file) {
                        }

                        @Override
                        public void onError(File file, Exception e) {
                            if (downloadCallback != null) {
                                //单个下载失败
                                downloadCallback.onFailure(e);
                            }
                        }
                    }).start();
        } else {
            downloadCallback.onAllSuccess();
        }
    }

    /**
     * 获取本地存储的文件的版本信息
     *
     * @param deviceName      当前连接的设备
     * @param platForm        平台
     * @param firmwareParam   当前连接的设备 的版本信息
     * @return 从本地获取版本文件
     */
    public List<String> getLocalVersionFile(long deviceName, FirmwareParam firmwareParam,int platForm) {
        Log.e(TAG, "传过来的手表名：" + deviceName);
        String filePath = BackSharedUtils.getCacheString("firm_version_file");
        if (TextUtils.isEmpty(filePath)){
            Log.e(TAG,"无保存文件信息");
            return null;
        }
        String[] versionPaths = filePath.split(",");
        if (versionPaths == null) {
            return null;
        }
        Log.e(TAG, "当前连接的设备ID:" + deviceName);
        if (deviceName <= 0) {
            return null;
        }
        List<String> fileList = new ArrayList<>();
        for (int i = 0; i < versionPaths.length; i++) {
            Log.e(TAG, "文件保存地址:" + versionPaths[i]);
            File file = new File(versionPaths[i]);
            if (file.exists() && file.isFile()) {
                //判断是否是ZIP文件的类型
                ZipFile zipFile = new ZipFile(versionPaths[i]);
                if (zipFile.isValidZipFile()) {
                    //跳过Zip文件
                    continue;
                }
                // On platform 3 a path containing his_res is judged by the directory name that
                // starts at his_res and ends at the next slash, which must split into three
                // dash-separated parts such as his_res-0.7-1.
                if (file.getPath().toLowerCase().contains("his_res")&&platForm==3){
                    //判断当前是第几个手表的his文件
                    int start = file.getPath().indexOf("his_res");
                    int end = file.getPath().indexOf("/", start);
                    String name = file.getPath().substring(start, end);
                    //执行his文件的更新操作
                    if (TextUtils.isEmpty(name)){
                        continue;
                    }
                    String[] paramsValue = name.split("-");
                    if (paramsValue.length!=3){
                        continue;
                    }
                    if (TextUtils.isEmpty(paramsValue[1])){
                        continue;
                    }
                    // The his version is compared with resVersionNo/10f, so directory version 0.7
                    // against res 6 (0.6) counts as newer; a third part of 1 marks the update as
                    // forced.
                    if (Float.valueOf(paramsValue[1]) > firmwareParam.resVersionNo / 10f){
                        //更新文件路径
                        fileList.add(versionPaths[i]);
                       if ("1".equalsIgnoreCase(paramsValue[2])){
                           //强制更新
                           forceUpgrade = true;
                       }
                    }
                }else {
                    // The limit of 5 keeps any dashes in the remote file name inside the last
                    // field, so 42-apollo-1300.0-0-my-fw.bin still splits into five parts.
                    String[] paramsValue = file.getName().split("-", 5);
                    if (paramsValue.length == 5) {
                        // Only files whose prefix equals this device id are considered, and of
                        // those only apollo and res files are compared and kept.
                        if (paramsValue[0].equalsIgnoreCase(""+deviceName)) {
                            Log.e(TAG, "OTA类型:" + paramsValue[1] + ",OTA版本:" + paramsValue[2] + ",当前固件版本,apollo:" + firmwareParam.apolloVersionNo + ",res版本:" + firmwareParam.resVersionNo);
                            if (!TextUtils.isEmpty(paramsValue[1]) && "apollo".equalsIgnoreCase(paramsValue[1])) {
                                if (!TextUtils.isEmpty(paramsValue[2])) {
                                    // Apollo versions are stored in the file name unscaled, so
                                    // 1300.0 is compared directly with an encoded watch value such
                                    // as 1234.
                                    if (Float.valueOf(paramsValue[2]) > firmwareParam.apolloVersionNo) {
                                        fileList.add(versionPaths[i]);
                                        if ("1".equalsIgnoreCase(paramsValue[3])){
                                            //强制更新
                                            forceUpgrade = true;
                                        }
                                    }
                                }
                            } else if (!TextUtils.isEmpty(paramsValue[1]) && "res".equalsIgnoreCase(paramsValue[1])) {
                                if (!TextUtils.isEmpty(paramsValue[2])){
                                    // resVersionNo is divided by 10f, the same scaling used for the
                                    // res version in the downloaded file name.
                                    if (Float.valueOf(paramsValue[2]) > firmwareParam.resVersionNo / 10f)
                                    {
                                        // A fourth field of 1 in the name marks the file as a
                                        // forced update.
                                        fileList.add(versionPaths[i]);
                                        if ("1".equalsIgnoreCase(paramsValue[3])){
                                            //强制更新
                                            forceUpgrade = true;
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                       //命名规则无效的时候需要删除
                        file.delete();
                    }
                }
            }
        }
        return fileList;
    }

    /**
     * Orders the cached paths from firm_version_file into the transfer queue by type and version;
     * returns false when nothing is cached or a NullPointerException occurs while building the
     * queue.
     */
    public boolean packageOtaDataQueue(Context context) {
        List<SortInfo> resList = null;
        List<SortInfo> apolloList = null;
        List<SortInfo> tpList = null;
        List<SortInfo> hrList = null;
        List<SortInfo> gpsList = null;
        String[] versionPaths = getVersionArray(context);
        if (versionPaths == null) {
            return false;
        }
        for (int i = 0; i < versionPaths.length; i++) {
            File file = new File(versionPaths[i]);
            if (file.exists() && file.isFile()) {
                SortInfo sortInfo = new SortInfo();
                sortInfo.filePath = versionPaths[i];
                // Expects the name layout written by syncDownFile, reading the type from field 1
                // and the version from field 2.
                String[] paramsValue = file.getName().split("-");
                sortInfo.fileVersion = Float.valueOf(paramsValue[2]);
                if (paramsValue[1].equalsIgnoreCase("Res")) {
                    if (resList == null) {
                        resList = new ArrayList<>();
                    }
                    resList.add(sortInfo);
                } else if (paramsValue[1].equalsIgnoreCase("Apollo")) {
                    if (apolloList == null) {
                        apolloList = new ArrayList<>();
                    }
                    apolloList.add(sortInfo);
                } else if (paramsValue[1].equalsIgnoreCase("Tp")) {
                    if (tpList == null) {
                        tpList = new ArrayList<>();
                    }
                    tpList.add(sortInfo);
                } else if (paramsValue[1].equalsIgnoreCase("Hr")) {
                    if (hrList == null) {
                        hrList = new ArrayList<>();
                    }
                    hrList.add(sortInfo);
                } else if (paramsValue[1].equalsIgnoreCase("Gps")) {
                    if (gpsList == null) {
                        gpsList = new ArrayList<>();
                    }
                    gpsList.add(sortInfo);
                }
            }
        }
        //进行排序
        try {
            // A new queue replaces the old one, so paths left from an earlier run are discarded.
            arrayBlockingQueue = new ConcurrentLinkedQueue<>();
            if (resList != null && !resList.isEmpty()) {
                Collections.sort(resList);
                for (SortInfo sortInfo : resList) {
                    arrayBlockingQueue.add(sortInfo.filePath);
                }
            }
            // Queue order is res, tp, hr, gps, each ascending by version, with one apollo file
            // last.
            if (tpList != null && !tpList.isEmpty()) {
                Collections.sort(tpList);
                for (SortInfo sortInfo : tpList) {
                    arrayBlockingQueue.add(sortInfo.filePath);
                }
            }
            if (hrList != null && !hrList.isEmpty()) {
                Collections.sort(hrList);
                for (SortInfo sortInfo : hrList) {
                    arrayBlockingQueue.add(sortInfo.filePath);
                }
            }
            if (gpsList != null && !gpsList.isEmpty()) {
                Collections.sort(gpsList);
                for (SortInfo sortInfo : gpsList) {
                    arrayBlockingQueue.add(sortInfo.filePath);
                }
            }
            // Apollo files are not sorted here, so the first apollo path in the cached list is the
            // one queued.
            if (apolloList != null && !apolloList.isEmpty()) {
                //apollo只放入第一个文件
                arrayBlockingQueue.add(apolloList.get(0).filePath);
            }
            for (int i = 0; i <arrayBlockingQueue.size() ; i++) {
                Log.e(TAG,"排序过后的OTA数据集:"+arrayBlockingQueue.toArray()[i]);
            }
            return true;
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Same ordering as packageOtaDataQueue but for a caller-supplied path list, with his_res files
     * placed first in the order given and left unsorted.
     */
    public boolean packageUiOtaDataQueue(List<String> paths) {
        List<SortInfo> resList = null;
        List<SortInfo> apolloList = null;
        List<SortInfo> tpList = null;
        List<SortInfo> hrList = null;
        List<SortInfo> gpsList = null;
        List<SortInfo> hisResList = null;
        if (paths==null||paths.isEmpty()){
            return false;
        }
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            if (file.exists() && file.isFile()) {
                SortInfo sortInfo = new SortInfo();
                sortInfo.filePath = paths.get(i);
                // His files are recognised by path alone and never have their name parsed, so
                // their fileVersion stays 0.
                if (paths.get(i).toLowerCase().contains("his_res")){
                    if (hisResList==null){
                        hisResList = new ArrayList<>();
                    }
                    //表示his文件
                    hisResList.add(sortInfo);
                }else {
                    String[] paramsValue = file.getName().split("-");
                    sortInfo.fileVersion = Float.valueOf(paramsValue[2]);
                    if (paramsValue[1].equalsIgnoreCase("Res")) {
                        if (resList == null) {
                            resList = new ArrayList<>();
                        }
                        resList.add(sortInfo);
                    } else if (paramsValue[1].equalsIgnoreCase("Apollo")) {
                        if (apolloList == null) {
                            apolloList = new ArrayList<>();
                        }
                        apolloList.add(sortInfo);
                    } else if (paramsValue[1].equalsIgnoreCase("Tp")) {
                        if (tpList == null) {
                            tpList = new ArrayList<>();
                        }
                        tpList.add(sortInfo);
                    } else if (paramsValue[1].equalsIgnoreCase("Hr")) {
                        if (hrList == null) {
                            hrList = new ArrayList<>();
                        }
                        hrList.add(sortInfo);
                    } else if (paramsValue[1].equalsIgnoreCase("Gps")) {
                        if (gpsList == null) {
                            gpsList = new ArrayList<>();
                        }
                        gpsList.add(sortInfo);
                    }
                }
            }
        }
        //进行排序
        try {
            arrayBlockingQueue = new ConcurrentLinkedQueue<>();
            //将his文件添加到队列的首部
            if (hisResList!=null&&!hisResList.isEmpty()){
                for (SortInfo sortInfo : hisResList) {
                    arrayBlockingQueue.add(sortInfo.filePath);
                }
                Log.e(TAG,"添加his资源文件");
            }
            if (resList != null && !resList.isEmpty()) {
                Collections.sort(resList);
                for (SortInfo sortInfo : resList) {
                    arrayBlockingQueue.add(sortInfo.filePath);
                }
            }
            if (tpList != null && !tpList.isEmpty()) {
                Collections.sort(tpList);
                for (SortInfo sortInfo : tpList) {
                    arrayBlockingQueue.add(sortInfo.filePath);
                }
            }
            if (hrList != null && !hrList.isEmpty()) {
                Collections.sort(hrList);
                for (SortInfo sortInfo : hrList) {
                    arrayBlockingQueue.add(sortInfo.filePath);
                }
            }
            if (gpsList != null && !gpsList.isEmpty()) {
                Collections.sort(gpsList);
                for (SortInfo sortInfo : gpsList) {
                    arrayBlockingQueue.add(sortInfo.filePath);
                }
            }
            if (apolloList != null && !apolloList.isEmpty()) {
                //apollo只放入第一个文件
                arrayBlockingQueue.add(apolloList.get(0).filePath);
            }
            for (int i = 0; i <arrayBlockingQueue.size() ; i++) {
                Log.e(TAG, "排序过后的OTA数据集:" + arrayBlockingQueue.toArray()[i]);
            }
            return true;
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * 获取用于手表更新的OTA请求
     *
     * @return OTA请求,读取文件失败时返回null
     */
    public EABleOtaRequest getOtaRequest(File sourceFile, int file_num, int his_res_id,int crc_mode) {
        EABleOtaRequest request;
        String fileType;
        // Paths containing his_res are typed by name: his_json if the name contains json, else
        // his; other files take their type from the second dash-separated field.
        if (sourceFile.getPath().toLowerCase().contains("his_res")){
            if (sourceFile.getName().toLowerCase().contains("json")){
                fileType = "his_json";
            }else {
                fileType = "his";
            }
        }else {
            fileType = sourceFile.getName().split("-")[1];
        }
        request = new EABleOtaRequest();
        short crc = 0;
        if (fileType.equalsIgnoreCase("Apollo")){
            request.setE_type(OtaRequestType.apollo);
            String path = sourceFile.getName();
            String[] files = path.split("-");
            float versionTemp = Float.valueOf(files[2]);
            // Reverses the apollo encoding: 1234 gives (int)(1234/100f) = 12, then 1.2, and 1234 %
            // 100 = 34, then 3.4, so the version text is AP1.2B3.4.
            request.setVersion("AP" + (float) ((int) (versionTemp / 100.0f) / 10.0) + "B" + (int) (versionTemp % 100) / 10.0);
            request.setCurrent_size((int) sourceFile.length());
            // Only the apollo branch passes the caller's crc_mode through; every other type uses
            // mode 0.
            crc = (short) getCrcCheck(sourceFile, false, crc_mode);
            Log.i(TAG, "更新AP固件");
        }else if (fileType.equalsIgnoreCase("his")){
            request.setE_type(OtaRequestType.his_res);
            request.setCurrent_size((int)sourceFile.length());
            // file_num and his_res_id are only sent for his resource files.
            request.setHis_file_num(file_num);
            request.setHis_res_id(his_res_id);
            crc = (short) getCrcCheck(sourceFile,false,0);
        }else if (fileType.equalsIgnoreCase("his_json")){
            request.setE_type(OtaRequestType.his_res_json);
            request.setCurrent_size((int)sourceFile.length());
            crc = (short) getCrcCheck(sourceFile,false,0);
        }
        else if (fileType.equalsIgnoreCase("Res")){
            request.setE_type(OtaRequestType.res);
            String fileName = sourceFile.getName();
            String[] paramsValue = fileName.split("-");
            request.setVersion("R" + Float.valueOf(paramsValue[2]));
            // The first 4 bytes hold the resource address, not payload, so the reported size
            // excludes them; getTotalSize and getCurrentFileLength subtract the same 4 bytes.
            request.setCurrent_size((int) (sourceFile.length() - 4));
            try {
                FileInputStream fis = new FileInputStream(sourceFile);
                byte[] resAddrByte = new byte[4];
                fis.read(resAddrByte);
                //关闭输入流
                fis.close();
                //前4个字节为小端序的资源地址
                request.setRes_addr((resAddrByte[3] & 0xFF) << 24 | (resAddrByte[2] & 0xFF) << 16
                        | (resAddrByte[1] & 0xFF) << 8 | resAddrByte[0] & 0xFF);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                return null;
            }
            // res and dial files pass true as the compare flag to the CRC routine, while other
            // types pass false.
            crc = (short) getCrcCheck(sourceFile, true,0);
        }else if (fileType.equalsIgnoreCase("Tp")){
            request.setE_type(OtaRequestType.tp);
            String fileName = sourceFile.getName();
            String[] paramsValue = fileName.split("-");
            request.setVersion("T" + Float.valueOf(paramsValue[2]));
            request.setCurrent_size((int) sourceFile.length());
            crc = (short) getCrcCheck(sourceFile, false,0);
        }else if (fileType.equalsIgnoreCase("Hr")){
            request.setE_type(OtaRequestType.hr);
            String fileName = sourceFile.getName();
            String[] paramsValue = fileName.split("-");
            request.setVersion("H" + Float.valueOf(paramsValue[2]));
            request.setCurrent_size((int) sourceFile.length());
            crc = (short) getCrcCheck(sourceFile, false,0);
        }else if (fileType.equalsIgnoreCase("Gps")){
            request.setE_type(OtaRequestType.gps);
            String fileName = sourceFile.getName();
            String[] paramsValue = fileName.split("-");
            request.setVersion("G" + Float.valueOf(paramsValue[2]));
            request.setCurrent_size((int) sourceFile.length());
            crc = (short) getCrcCheck(sourceFile, false,0);
        }else if (fileType.equalsIgnoreCase("dial")){
            request.setE_type(OtaRequestType.user_wf);
            request.setCurrent_size((int) (sourceFile.length() - 4));
            try {
                FileInputStream fis = new FileInputStream(sourceFile);
                byte[] resAddrByte = new byte[4];
                fis.read(resAddrByte);
                //关闭输入流
                fis.close();
                //前4个字节为小端序的资源地址
                request.setRes_addr((resAddrByte[3] & 0xFF) << 24 | (resAddrByte[2] & 0xFF) << 16
                        | (resAddrByte[1] & 0xFF) << 8 | resAddrByte[0] & 0xFF);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                return null;
            }
            crc = (short) getCrcCheck(sourceFile, true,0);
        }
        // Masking with 0xFFFF logs the short CRC as unsigned, so a CRC of -1 shows as 65535.
        Log.e(TAG,"计算出的crc校验码:"+(0xFFFF&crc)+",文件大小:"+request.getCurrent_size());
        request.setCrc(crc);
        request.setWait_bytes(2048);
        request.setPop_up_interface(1);
        request.setIs_test_mode(file_num);
        Log.e(TAG, "文件数:" + (file_num));
        return request;
    }

    /**
     * 返回传输文件的总大小
     *
     * @return 总大小
     */
    public long getTotalSize(Context context) {
        String[] versionPaths = getVersionArray(context);
        long size = 0;
        if (versionPaths == null) {
            return size;
        }
        for (int i = 0; i < versionPaths.length; i++) {
            File file = new File(versionPaths[i]);
            if (file.exists() && file.isFile()) {
                String[] paramsValue = file.getName().split("-");
                String fileType = paramsValue[1];
                // Must use the same size rule as getOtaRequest so the total matches the sum of the
                // per-file current sizes.
                if (fileType.equalsIgnoreCase("Res") || fileType.equalsIgnoreCase("dial")) {
                    size += file.length() - 4;
                } else {
                    size += file.length();
                }
            }
        }
        return size;
    }

    /**
     * 返回传输文件的总大小
     *
     * @return 总大小
     */
    public long getUiTotalSize(List<String> paths) {
        long size = 0;
        if (paths==null||paths.isEmpty()) {
            return size;
        }
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            if (file.exists() && file.isFile()) {
                Log.e(TAG,"文件地址:"+file.getPath());
                if (file.getPath().toLowerCase().contains("his_res")){
                    size += file.length();
                }else {
                    String[] paramsValue = file.getName().split("-");
                    String fileType = paramsValue[1];
                    if (fileType.equalsIgnoreCase("Res") || fileType.equalsIgnoreCase("dial")) {
                        size += file.length() - 4;
                    } else {
                        size += file.length();
                    }
                }
            }
        }
        return size;
    }

    /**
     * 获取指定文件的长度
     *
     * @param sourceFile 文件路径
     * @return 返回指定文件的长度
     */
    public long getCurrentFileLength(File sourceFile) {
        if (sourceFile != null && sourceFile.exists()) {
            if (sourceFile.getPath().toLowerCase().contains("his_res")){
                    return sourceFile.length();
            }else {
                String fileType = sourceFile.getName().split("-")[1];
                if (fileType.equalsIgnoreCase("Res") || fileType.equalsIgnoreCase("dial")) {
                    return sourceFile.length() - 4;
                } else {
                    return sourceFile.length();
                }
            }
        }
        return 0;
    }

    /**
     * 获取版本路径数组
     *
     * @return 缓存的文件路径数组,不存在时返回null
     */
    private String[] getVersionArray(Context context) {
        String path = BackSharedUtils.getCacheString("firm_version_file");
        if (!TextUtils.isEmpty(path)) {
            return path.split(",");
        } else {
            return null;
        }
    }

    /**
     * Takes the next path from the queue built by a package method, or null once it is empty or
     * was never built.
     */
    public String getTransFile() {
        if (!(arrayBlockingQueue == null || arrayBlockingQueue.isEmpty())) {
            return arrayBlockingQueue.poll();
        } else {
            return null;
        }
    }

    /**
     * Builds the header for one file, sets the total size of the whole run, truncated to int, and
     * hands both to EABleManager, which reports through the callback.
     */
    public void requestOtaInfo(Channel9901Callback callback, File sourceFile,int his_size,long totalSize, int his_res_id,int crc_mode) {
        EABleOtaRequest request = getOtaRequest(sourceFile,his_size,his_res_id,crc_mode);
        request.setTotal_size((int)totalSize);
        OtaRequestType requestType = request.getE_type();
        EABleManager.getInstance().updateOtaInfo(request, callback);
    }

    /**
     * Passes the file and his parameters straight to EABleManager, which sends the data and
     * reports through the callback.
     */
    public void sendOtaData(Channel9901Callback callback, File sourceFile,int his_file_size,int his_cRCMode) {
        EABleManager.getInstance().sendOtaData(callback, sourceFile,his_file_size,his_cRCMode);
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks and computes its CRC with CrcUtils.
     */
    private int getCrcCheck(File sourceFile, boolean isCompareByte,int crcmode) {
        byte[] updateByte = null;
        FileInputStream fis;
        try {
            fis = new FileInputStream(sourceFile);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] tempArray = new byte[1024];
            int len;
            while (-1 != (len = fis.read(tempArray))) {
                bos.write(tempArray, 0, len);
            }
            //需要校验的类型
            updateByte = bos.toByteArray();
            fis.close();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "找不到文件");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "IO异常");
        }
        // Mode 5 switches to get707Crc over the buffer; every other mode uses get16BitCrc with the
        // file length and the compare flag.
        if (crcmode==5){
            //使用707校验模式
            return new CrcUtils().get707Crc(updateByte,updateByte.length);
        }
        return new CrcUtils().get16BitCrc(updateByte, (int) sourceFile.length(), isCompareByte);
    }
}
