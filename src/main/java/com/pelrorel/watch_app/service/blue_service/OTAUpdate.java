/*
 * Checks for a watch firmware update on its own thread and reports each outcome as a broadcast
 * through SendBackBroad. A run first checks the watch info, the cached user id, the stored
 * account, the device name and the bind state, then asks FirmwareUtils for a query state. State 2
 * starts a download chain in OTAFileDownCallback, which appends each finished file path to the
 * comma-separated cache entry "firm_version_file". When every file is in, pixel type 3 goes
 * through hisFile to pick a zip to unzip, and other watches get the plain update broadcast.
 * interrupt() sets isDestroy, which every later step checks before it goes on or broadcasts.
 */
package com.pelrorel.watch_app.service.blue_service;

import android.text.TextUtils;
import android.util.Log;

import com.common.lib.common.BackCommon;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SendBackBroad;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.watch_app.ota.IDownloadCallback;
import com.pelrorel.watch_app.utils.FirmwareUtils;
import com.yc.pedometer.update.Updates;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;

public class OTAUpdate extends Thread {
    private final String TAG = getClass().getSimpleName();
    /**
     * Written by interrupt() and read by the worker and by download callbacks on other threads, so
     * it is volatile to make the change visible to them all.
     */
    private volatile boolean isDestroy;
    /**
     * Supplies the firmware version and LCD pixel type for the server query and for the branch
     * taken after all downloads finish.
     */
    EABleWatchInfo eaBleWatchInfo;

    public OTAUpdate(EABleWatchInfo eaBleWatchInfo){this.eaBleWatchInfo = eaBleWatchInfo;}

    @Override
    public void run() {
        super.run();
        // Runs one check and returns; any download work goes on later in OTAFileDownCallback, not
        // on this thread.
        getCurrentFirmwareVersion();
    }

    /**
     * 获取当前固件版本
     */
    private void getCurrentFirmwareVersion() {
        try {
            // With no watch info there is nothing to compare, so (false, -9) is sent unless the
            // thread was already interrupted.
            if(eaBleWatchInfo == null){
                if(!isDestroy)
                SendBackBroad.sendOTAUpdatedBroad(false, -9);
                return ;
            }
            if(isDestroy){
                return;
            }
            // Each failed precondition from here on broadcasts (false, -9) and stops, and none of
            // them checks isDestroy first.
            String userIdKey = BackSharedUtils.getCacheString("back_user_id");
            if(TextUtils.isEmpty(userIdKey) || "".equalsIgnoreCase(userIdKey)){
                SendBackBroad.sendOTAUpdatedBroad(false, -9);
                return;
            }
            Person person =  GreenDaoManager.getInstance().queryAccount(userIdKey);
            if(person == null){
                SendBackBroad.sendOTAUpdatedBroad(false, -9);
                return;
            }
            if(TextUtils.isEmpty(person.uDeviceName)){
                Log.e(TAG, "蓝牙名不存在");
                SendBackBroad.sendOTAUpdatedBroad(false, -9);
                return;
            }
            // Watches that isEmpty-free names mark as isE03Watch are kept out of this update path.
            if(new BlueToothInfoUtils().isE03Watch(person.uDeviceName)) {
                SendBackBroad.sendOTAUpdatedBroad(false, -9);
                return;
            }
            if(!BackCommon.isBindSuccess){
                Log.e(TAG,"蓝牙未连接,暂时不参与OTA服务");
                SendBackBroad.sendOTAUpdatedBroad(false,-9);
                return;
            }
            FirmwareUtils firmwareUtils = new FirmwareUtils();
            // Results map as follows: 1 sends the force flag with 1, states 0, -1, -2 and -3 are
            // sent on with false, and 2 starts the download; any other value sends nothing.
            int queryState = firmwareUtils.queryVersionFromService(person.uDeviceName,eaBleWatchInfo.getFirmwareVersion(),person.uDeviceId,eaBleWatchInfo.getLcd_pixel_type());
            if(queryState == 1){
                if(!isDestroy)
                    SendBackBroad.sendOTAUpdatedBroad(firmwareUtils.isForceUpgrade(), 1);
            }else if(queryState == 0) {
                SendBackBroad.sendOTAUpdatedBroad(false, 0);
            }else if(queryState == -1){
                SendBackBroad.sendOTAUpdatedBroad(false, -1);
            }else if(queryState == -2){
                SendBackBroad.sendOTAUpdatedBroad(false, -2);
            }else if(queryState == -3){
                SendBackBroad.sendOTAUpdatedBroad(false, -3);
            }else if(queryState == 2){
                if(!isDestroy) {
                    // The same FirmwareUtils instance goes to the callback, so its isForceUpgrade
                    // and cancelOtaDown refer to this query.
                    firmwareUtils.syncDownFile(new OTAFileDownCallback(firmwareUtils, person), person.uDeviceId + "");
                }else {
                    Log.e(TAG, "销毁或者固件工具类不存在");
                }
            }
        }catch (Exception e){
            // Any exception during the checks or the query ends in (false, -9), unless the thread
            // was already interrupted.
            if(!isDestroy)
            SendBackBroad.sendOTAUpdatedBroad(false, -9);
        }
    }

    /**
     * 处理本地存有的文件
     */
    private void hisFile(FirmwareUtils firmwareUtils){
        String saveFilePath = BackSharedUtils.getCacheString("firm_version_file");
        if(!TextUtils.isEmpty(saveFilePath)){
            String[] msg =  saveFilePath.split(",");
            if(msg != null){
                List<String> filePaths = new ArrayList<>();
                for(int i = 0 ; i < msg.length;i++){
                    File file = new File(msg[i]);
                    // Paths whose file is gone or is a directory are dropped, so a stale cache
                    // entry cannot reach ZipFile.
                    if(file.exists() && file.isFile()){
                        filePaths.add(msg[i]);
                    }
                }
                if(filePaths.isEmpty()){
                    Log.e(TAG, "文件保存错误");
                    SendBackBroad.sendOTAUpdatedBroad(false, -9);
                    return;
                }
                List<String> delFile = new ArrayList<>();
                String saveZipFile = null;
                for(String path : filePaths){
                    ZipFile zipFile = new ZipFile(path);
                    if(zipFile.isValidZipFile()){
                        // Only the first valid zip is chosen, and later valid zips go into neither
                        // saveZipFile nor delFile.
                        if(TextUtils.isEmpty(saveZipFile)){
                            saveZipFile = path;
                        }
                    }else {
                        delFile.add(path);
                    }
                }
                if(TextUtils.isEmpty(saveZipFile)){
                    Log.e(TAG, "未寻找到压缩文件");
                    // With no valid zip the plain update broadcast is sent, the same as for other
                    // LCD types.
                    SendBackBroad.sendOTAUpdatedBroad(firmwareUtils.isForceUpgrade(), 1);
                    return;
                }
                //重新保存非压缩文件的路径
                if(!delFile.isEmpty()){
                    String newSavePath = delFile.get(0);
                    // Joins the remaining paths with commas, in the same form that onSuccess
                    // writes and hisFile splits.
                    for(int i = 1;i < delFile.size();i++){
                        newSavePath = newSavePath + ","+delFile.get(i);
                    }
                    if(!TextUtils.isEmpty(newSavePath)){
                        BackSharedUtils.cacheString("firm_version_file", newSavePath);
                    }
                    SendBackBroad.sendUnzipFileBroad(firmwareUtils.isForceUpgrade(), saveZipFile, true, 1);
                    Log.e(TAG, "广播通知解压");
                }else {
                    BackSharedUtils.clearPointData("firm_version_file");
                    Log.e(TAG, "广播通知解压!!!!");
                    SendBackBroad.sendUnzipFileBroad(firmwareUtils.isForceUpgrade(), saveZipFile, false , 1);
                }
            }
        }
    }

    @Override
    public void interrupt() {
        // The flag is set before the updater is cleared, so callbacks that arrive during shutdown
        // already see it and stop.
        isDestroy = true;
        if(updates != null){
            updates.clearUpdateSetting();
        }
        super.interrupt();
    }

    Updates updates;


    /**
     * Drives a download one file at a time: each success records the path and asks for the next
     * file, a failure wipes everything recorded so far, and onAllSuccess hands off to the final
     * broadcast.
     */
    class OTAFileDownCallback implements IDownloadCallback {
        FirmwareUtils firmwareUtils;
        Person person;
        public OTAFileDownCallback(FirmwareUtils firmwareUtils,Person person){
            this.firmwareUtils = firmwareUtils;
            this.person =person;
        }
        @Override
        public void onSuccess(File file) {
            try {
                if(isDestroy || person == null){
                    Log.e(TAG, "已销毁");
                    return;
                }
                //封装本次下载成功信息
                String saveFilePath = BackSharedUtils.getCacheString("firm_version_file");
                if(TextUtils.isEmpty(saveFilePath)){
                    BackSharedUtils.cacheString("firm_version_file", file.getPath());
                    Log.e(TAG, "已经将信息保存到本地");
                }else {
                    BackSharedUtils.cacheString("firm_version_file" , saveFilePath+","+file.getPath());
                    Log.e(TAG, "已经将信息保存到本地:"+BackSharedUtils.getCacheString("firm_version_file"));
                }
                NetUtils netUtils = new NetUtils();
                // This same callback is passed again, so the next finished file comes back into
                // onSuccess; with no active network the chain stops with (false, -1).
                if(netUtils.isActiveNet() && firmwareUtils != null) {
                    // Later requests pass the device id, as the first request did.
                    firmwareUtils.syncDownFile(this, person.uDeviceId + "");
                }else {
                    SendBackBroad.sendOTAUpdatedBroad(false, -1);
                }
            }catch (Exception e){
                Log.e(TAG, "异常:"+e.getMessage());
                SendBackBroad.sendOTAUpdatedBroad(false, -1);
            }
        }

        @Override
        public void progress(int progress) {
            Log.e(TAG, "正在下载");
        }

        @Override
        public void onFailure(Throwable error) {
            Log.e(TAG, "下载错误");
            if(firmwareUtils != null){
                // The download is cancelled before the isDestroy check, so it is stopped even
                // after the thread was interrupted.
                firmwareUtils.cancelOtaDown();
            }
            if(isDestroy) return;
            //删除以下载文件
            String saveFilePath = BackSharedUtils.getCacheString("firm_version_file");
            if(!TextUtils.isEmpty(saveFilePath)){
                String[] msg =  saveFilePath.split(",");
                if(msg != null) {
                    for (int i = 0; i < msg.length; i++) {
                        File file = new File(msg[i]);
                        if(file.exists() && file.isFile()){
                            file.delete();
                        }
                    }
                }
            }
            BackSharedUtils.clearPointData("firm_version_file");
            SendBackBroad.sendOTAUpdatedBroad(false, -9);
        }

        @Override
        public void onAllSuccess() {
            Log.e(TAG, "全部下载完成");
            if(firmwareUtils != null){
                // Cancelled here too, before the isDestroy check, so the downloader is stopped
                // whether or not the result is still wanted.
                firmwareUtils.cancelOtaDown();
            }
            if(isDestroy) return;
            // Only pixel type 3 goes through the zip handling in hisFile.
            if(eaBleWatchInfo != null && eaBleWatchInfo.getLcd_pixel_type() == 3){
                hisFile(firmwareUtils);
            }else {//其它LCD屏均使用原来OTA升级流程
                SendBackBroad.sendOTAUpdatedBroad(firmwareUtils.isForceUpgrade(), 1);
            }
        }
    }
}
