/*
 * Runs a firmware update of the paired watch, showing a ring of progress icons and then a success
 * or failure state, and closes itself three seconds later. Once the model reports the watch type,
 * E03 watches are handed to E03OtaUtils. Other watches have their stored firmware files queued by
 * FirmwareUtils, then go through a battery check, an update-status check and a start command. Each
 * file is requested and then streamed in chunks: every device reply arrives on a LiveEventBus
 * channel and becomes a handler message, and the handler sends the next request. The observers and
 * the handler share the byte and file counters, and each failure path resets them.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.been.LastOtaTimeCache;
import com.pelrorel.watch_app.been.OtaParam;
import com.pelrorel.watch_app.been.OtaResult;
import com.pelrorel.watch_app.databinding.ActivityOtaBinding;
import com.pelrorel.watch_app.model_view.OtaModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.E03OtaUtils;
import com.pelrorel.watch_app.utils.FirmwareUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;

/**
 * Drives the transfer as a loop between the bus observers registered in initData and mHandler; the
 * lifecycle callbacks abort it when the screen leaves the foreground or is destroyed.
 */
public class OtaActivity extends BaseActivity<ActivityOtaBinding> {

    /**
     * Watch type from watchTypeLive; it is copied into every OtaParam sent to the device.
     */
    int watchType;
    /**
     * Sum of the queued firmware file sizes, set once the queue is built. It is the progress
     * denominator. The test "totalSize > 0 && currentSendSize < totalSize" in onStop, onDestroy
     * and the receiver means a transfer is still running. It stays 0 on the E03 path and when no
     * file was queued.
     */
    private int totalSize;

    //当前已读取的文件大小
    private int currentSendSize,currentProgress = -1,fileCount,recvFileSize;

    List<String> updateList;
    /**
     * ViewModel that reports the watch type, battery level and history ids. onDestroy removes
     * pending handler messages before nulling it.
     */
    OtaModel otaModel;
    /**
     * Watch name read once from shared preferences. It chooses the E03 path and the name-specific
     * file cleanup in case 212.
     */
    String wName;
    /**
     * Owns the transfer queue. getTransFile hands out the next path, and getCurrentFileLength
     * gives the size credited when a file finishes.
     */
    private FirmwareUtils firmwareUtils;
    /**
     * File currently being transferred. Its path and name decide the his_res branch and the 4-byte
     * offset, and it is deleted once the watch reports it done.
     */
    private File file;
    /**
     * Set in onDestroy. Bus callbacks and handler cases check it so that nothing new is sent to
     * the watch after the screen is gone.
     */
    boolean isDestroy;
    /**
     * Registered only on the non-E03 path, so it may still be null when onDestroy runs.
     */
    private NetStateRecv netStateRecv;

    /**
     * True between onStop and onStart. While it is set no new request or chunk is sent, and onStop
     * schedules the failure screen.
     */
    private boolean enterBack;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_ota;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        Log.e(TAG,"页面创建");

        wName = SharedUtils.getString("watch_name");

        // Starts in the in-progress layout. Each success or failure case hides the hint again.
        dataBinding.resultLayout.setVisibility(View.GONE);
        dataBinding.otaState.setVisibility(View.VISIBLE);
        dataBinding.otaStateHint.setVisibility(View.VISIBLE);

        otaModel = new ViewModelProvider(this).get(OtaModel.class);
        // History-resource files get their id here instead of being requested directly by case
        // 215. A positive id continues with that file. Zero or less aborts the whole update,
        // deletes the stored firmware files and fails through case 212.
        otaModel.hisMutable.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if(integer > 0){
                    // Counted here rather than in case 215, so each his_res file still advances
                    // fileCount exactly once.
                    fileCount ++;
                    // The same checks as in case 215 are repeated because the id arrives
                    // asynchronously. In the meantime the screen may have gone to the background,
                    // been destroyed or lost the watch.
                    if(UIDataProvider.getConnectState() && !enterBack && file != null && !isDestroy){
                        OtaParam otaParam = new OtaParam();
                        otaParam.filePath = file.getPath();
                        otaParam.fileIndex = fileCount;
                        otaParam.totalFileSize = totalSize;
                        otaParam.watchType = watchType;
                        otaParam.hisId = integer;
                        Log.e(TAG,"总计大小:"+totalSize);
                        // The reply comes back on send_firm_ota_request, the same channel as for
                        // other files.
                        UiSendDeviceOrder.requestOta(new Gson().toJson(otaParam));
                    }else {
                        UiSendDeviceOrder.endOta();
                        if(mHandler != null){
                            mHandler.sendEmptyMessage(212);
                        }
                    }
                }else {
                    Log.e(TAG,"ID,0");
                    UiSendDeviceOrder.endOta();
                    // UIDataProvider stores the firmware paths as one comma-separated string. Each
                    // entry that is an existing regular file is deleted.
                    String sourcePath = UIDataProvider.getFirmFile();
                    if(!TextUtils.isEmpty(sourcePath)){
                        String[] paths = sourcePath.split(",");
                        if(paths != null){
                            for(int i=0;i<paths.length;i++){
                                File delFile = new File(paths[i]);
                                if(delFile.exists() && delFile.isFile()){
                                    delFile.delete();
                                }
                            }
                        }
                    }
                    if(mHandler != null){
                        mHandler.sendEmptyMessage(212);
                    }
                }
            }
        });

        // Entry point of the whole flow, triggered by otaModel.getWatchType() at the end of
        // initData.
        otaModel.watchTypeLive.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                watchType = integer;
                if(!new BlueToothInfoUtils().isE03Watch(wName)){
                    // Connectivity changes plus two app-defined Bluetooth actions; NetStateRecv
                    // turns them into failure messages.
                    IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                    filter.addAction("com.east.apex.bluetooth.state.disconnect");
                    filter.addAction("com.east.apex.bluetooth.state.unopened");
                    netStateRecv = new NetStateRecv();
                    // From API 34 a receiver for non-system broadcasts must pass an export flag.
                    // The value 2 is Context.RECEIVER_EXPORTED, as on the other screens.
                    if (Build.VERSION.SDK_INT >= 34){
                        registerReceiver(netStateRecv, filter,2);
                    }else {
                        registerReceiver(netStateRecv, filter);
                    }
                    if(firmwareUtils == null){
                        firmwareUtils = new FirmwareUtils();
                    }
                    // Keeps each stored path that exists as a regular file and that zip4j does not
                    // accept as a valid zip archive, so valid archives are skipped. For
                    // "a.bin,b.zip", with both present and b.zip a valid archive, only a.bin is
                    // kept. uiPaths stays null when the stored string is empty.
                    List<String> uiPaths = null;
                    String sourcePath = UIDataProvider.getFirmFile();
                    if(!TextUtils.isEmpty(sourcePath)){
                        String[] paths = sourcePath.split(",");
                        if(paths != null){
                            uiPaths = new ArrayList<>();
                            for(int i=0;i<paths.length;i++){
                                File otaFile = new File(paths[i]);
                                if(otaFile.exists() && otaFile.isFile()){
                                    ZipFile zipFile = new ZipFile(paths[i]);
                                    if(!zipFile.isValidZipFile()){
                                        uiPaths.add(paths[i]);
                                    }
                                }
                            }
                        }
                    }
                    // With no usable file, case 200 deletes the stored files and shows the failure
                    // state.
                    if(uiPaths == null || uiPaths.isEmpty()){
                        if(mHandler != null){
                            mHandler.sendEmptyMessage(200);
                        }
                    }else {
                        // The total is cast to int. The queue is built only when that total is
                        // positive, and a false result from building it also ends in case 200.
                        totalSize = (int) firmwareUtils.getUiTotalSize(uiPaths);
                        boolean isPackage = false;
                        if(totalSize > 0){
                            isPackage = firmwareUtils.packageUiOtaDataQueue(uiPaths);
                        }
                        if (isPackage) {
                            // The battery is read only while connected; otherwise case 213 shows
                            // the low-power failure. The reply arrives on get_battery_info.
                            if(UIDataProvider.getConnectState()){
                                Log.e(TAG,"获取电量");
                                otaModel.getBatterInfo();
                            }else {
                                if(mHandler != null){
                                    mHandler.sendEmptyMessage(213);
                                }
                            }
                        } else {
                            if(mHandler != null){
                                mHandler.sendEmptyMessage(200);
                            }
                        }
                    }
                }else {
                    // E03 watches skip the queue and the battery check; E03OtaUtils receives
                    // mHandler and this activity.
                    E03OtaUtils.getInstance().updateOta(OtaActivity.this,mHandler);
                }
            }
        });

        // A level below 30 fails with case 213, and 30 or more moves on to case 214. For example,
        // mess "29" gives 213 and "30" gives 214. A non-zero result, an empty message or a
        // non-numeric one also ends in 213, because the catch falls through to the send below.
        LiveEventBus.get("get_battery_info", UiOrderInfo.class).observe(this, info -> {
            if(info != null && info.resultCode == 0){
                try {
                    if(!TextUtils.isEmpty(info.mess)){
                        int batteryInfo = Integer.valueOf(info.mess);
                        if(batteryInfo < 30){
                            Log.e(TAG,"电量过低");
                            if(mHandler != null){
                                mHandler.sendEmptyMessage(213);
                            }
                        }else {
                            if(mHandler != null){
                                mHandler.sendEmptyMessage(214);
                            }
                        }
                        // Returning here skips the fallback 213 only when a level was parsed.
                        return;
                    }
                }catch (Exception ignore){

                }
            }
            if(mHandler != null){
                mHandler.sendEmptyMessage(213);
            }
        });

        // Any status other than "1" (ignoring case) starts the update while the screen is in the
        // foreground. Status "1", or a screen in the background, ends in case 217. A non-zero
        // result or an empty message is ignored.
        LiveEventBus.get("get_ota_status", UiOrderInfo.class).observe(this, info -> {
            if(info != null && info.resultCode == 0){
                if(!TextUtils.isEmpty(info.mess)){
                    if(!info.mess.equalsIgnoreCase("1") && !enterBack){
                        if(isDestroy){
                            return;
                        }
                        // The reply arrives on start_ota.
                        UiSendDeviceOrder.startOta();
                    }else {
                        if(mHandler != null){
                            mHandler.sendEmptyMessage(217);
                        }
                    }
                }
            }
        });

        // A successful start leads to case 215, which takes the first file from the queue; any
        // other reply fails with case 212.
        LiveEventBus.get("start_ota", UiOrderInfo.class).observe(this, info -> {
            if(info != null && info.resultCode == 0){
                if(isDestroy){
                    return;
                }
                if(mHandler != null){
                    mHandler.sendEmptyMessage(215);
                }
            }else {
                if(mHandler != null){
                    Log.e(TAG,"失败");
                    mHandler.sendEmptyMessage(212);
                }
            }
        });

        // Reply to requestOta. Status 0 and 3 start or resume sending at the offset carried in
        // obj, and 1 fails with 200. Status 2 credits the file as already present and goes through
        // 178, 4 fails with 210, and 5 deletes the file and moves to 215. A failed result, an
        // empty or unparsable message, or an exception falls through to endOta and case 212.
        LiveEventBus.get("send_firm_ota_request", UiOrderInfo.class).observe(this, info -> {
            Log.e(TAG,"收到OTA请求回调");
            if(info != null && info.resultCode == 0 && !TextUtils.isEmpty(info.mess)){
                try {
                    OtaResult otaResult = new Gson().fromJson(info.mess, new TypeToken<OtaResult>() { }.getType());
                    if(otaResult != null){
                        if(file != null){
                            // Offset added to the watch's byte count for non-history files whose
                            // name has "Res" or "dial" as its second '-'-separated part, ignoring
                            // case. "x-dial-1.bin" with receive_bytes 100 gives recvSize 104,
                            // while "x-ui-1.bin" gives 100. A name with no '-' throws here and
                            // ends in the failure tail below.
                            int baseBytes = 0;
                            if(!file.getPath().toLowerCase().contains("his_res")){
                                String[] fileStr = file.getName().split("-");
                                String fileNam = fileStr[1];
                                if(fileNam.equalsIgnoreCase("Res") || fileNam.equalsIgnoreCase("dial")){
                                    baseBytes += 4;
                                }
                            }
                            int recvSize = otaResult.getReceive_bytes() +
                                    baseBytes;
                            int otaStatus = otaResult.getOtaStatus();
                            Log.e(TAG,"OTA状态:"+otaStatus);
                            if(otaStatus == 0){
                                //开始传输OTA数据
                                if(mHandler != null){
                                    Log.e(TAG,"开始传送OTA数据");
                                    Message message = mHandler.obtainMessage();
                                    message.what = 209;
                                    message.obj = recvSize;
                                    mHandler.sendMessage(message);
                                }
                            }else if(otaStatus == 1){
                                //其它原因拒绝OTA
                                Log.e(TAG,"其它原因拒绝OTA");
                                if(mHandler != null){
                                    mHandler.sendEmptyMessage(200);
                                }
                            }else if(otaStatus == 2){
                                //OTA已更新到此版本
                                currentSendSize += (int) firmwareUtils.getCurrentFileLength(file);
                                if(file != null){
                                    file.delete();
                                }
                                if(mHandler != null){
                                    mHandler.sendEmptyMessage(178);
                                }
                            }else if(otaStatus == 3){
                                //继续传输OTA数据
                                if(mHandler != null){
                                    Message message = mHandler.obtainMessage();
                                    message.what = 209;
                                    message.obj = recvSize;
                                    mHandler.sendMessage(message);
                                }
                            }else if(otaStatus == 4){
                                //校验错误
                                if(mHandler != null){
                                    mHandler.sendEmptyMessage(210);
                                }
                            }else if(otaStatus == 5){
                                //OTA传输完成
                                if(file != null){
                                    file.delete();
                                }
                                if(mHandler != null){
                                    mHandler.sendEmptyMessage(215);
                                }
                            }
                        }
                        // Returns only after a parsed result, so the failure tail below runs in
                        // every other case.
                        return;
                    }
                }catch (Exception ignore){

                }
            }
            // Tells the watch to stop before the failure state is shown.
            UiSendDeviceOrder.endOta();
            if(mHandler != null){
                mHandler.sendEmptyMessage(212);
            }
        });

        // Reply to each chunk sent from case 209; the status values are handled as for the request
        // reply. Status 3 records the watch's byte count, so case 209 can include the partial file
        // in the progress, and asks for the next chunk. Status 5 and 2 credit the full file
        // length, clear the partial count, delete the file and go to case 215.
        LiveEventBus.get("send_ota_data", UiOrderInfo.class).observe(this, info -> {
            Log.e(TAG,"收到OTA数据回调:"+new Gson().toJson(info));
            Log.e(TAG,"第"+fileCount+"文件");
            if(info != null && info.resultCode == 0 && !TextUtils.isEmpty(info.mess)){
                try {
                    OtaResult otaResult = new Gson().fromJson(info.mess, new TypeToken<OtaResult>() { }.getType());
                    if(otaResult != null){
                        if(file != null){
                            int baseBytes = 0;
                            if(!file.getPath().toLowerCase().contains("his_res")){
                                String[] fileStr = file.getName().split("-");
                                String fileNam = fileStr[1];
                                if(fileNam.equalsIgnoreCase("Res") || fileNam.equalsIgnoreCase("dial")){
                                    baseBytes += 4;
                                }
                            }
                            int recvSize = otaResult.getReceive_bytes() +
                                    baseBytes;
                            int otaStatus = otaResult.getOtaStatus();
                            if(otaStatus == 3){
                                //继续传输OTA数据
                                recvFileSize = otaResult.getReceive_bytes();
                                Log.e(TAG,"继续发送数据包,当前传输大小:"+currentSendSize+",已接收大小:"+recvFileSize);
                                if(mHandler != null){
                                    Message message = mHandler.obtainMessage();
                                    message.what = 209;
                                    message.obj = recvSize;
                                    mHandler.sendMessage(message);
                                }
                            }else if(otaStatus == 5){
                                //OTA传输完成
                                if(file != null){
                                    // Cleared before the length is added, so the finished file is
                                    // counted once, in currentSendSize only.
                                    recvFileSize = 0;
                                    currentSendSize += (int) firmwareUtils.getCurrentFileLength(file);
                                    file.delete();
                                    Log.e(TAG,"传输完成,当前传输大小:"+currentSendSize+",已接收大小:"+recvFileSize);
                                    if(mHandler != null){
                                        mHandler.sendEmptyMessage(215);
                                    }
                                }
                            }else if(otaStatus == 4){
                                //校验错误
                                if(mHandler != null){
                                    mHandler.sendEmptyMessage(210);
                                }
                            }else if(otaStatus == 2){
                                //已更新到此版本
                                recvFileSize = 0;
                                if(file != null){
                                    currentSendSize += (int) firmwareUtils.getCurrentFileLength(file);
                                    file.delete();
                                    Log.e(TAG,"已更新到此版本,当前传输大小:"+currentSendSize+",已接收大小:"+recvFileSize);
                                    if(mHandler != null){
                                        mHandler.sendEmptyMessage(215);
                                    }
                                }
                            }else if(otaStatus == 1){
                                //其它原因拒绝OTA
                                if(mHandler != null){
                                    // A refusal here ends in case 200, which also deletes the
                                    // stored firmware files.
                                    mHandler.sendEmptyMessage(200);
                                }
                            }else if(otaStatus == 0){
                                //开始传输OTA数据
                                if(mHandler != null){
                                    Message message = mHandler.obtainMessage();
                                    message.what = 209;
                                    message.obj = recvSize;
                                    mHandler.sendMessage(message);
                                }
                            }
                        }
                        return;
                    }
                }catch (Exception e){
                    // Parse errors are logged and then fall through to the failure tail.
                    Log.e(TAG,"异常:"+e.getMessage());

                }
            }
            // Reached for a failed result, an empty or unparsable message, or a thrown exception.
            Log.e(TAG,"OTA请求异常通道");
            UiSendDeviceOrder.endOta();
            if(mHandler != null){
                mHandler.sendEmptyMessage(212);
            }
        });

        // Empty ring before any progress. currentProgress starts at -1, so the first update below
        // 8% draws this icon again and records that it was set.
        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_none_icon);
        // Starts the flow; the answer arrives on watchTypeLive above.
        otaModel.getWatchType();
        // The callback is enabled with an empty body, so the back key does nothing here. The
        // screen closes only through case 218 or the onStop abort.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG,"销毁OTA页面");
        // Set first so that observers delivered during teardown see it.
        isDestroy = true;
        // Tells the watch to stop only if a queued transfer was still short of its total.
        if(totalSize > 0 && currentSendSize < totalSize){
            UiSendDeviceOrder.endOta();
        }
        if(netStateRecv != null){
            unregisterReceiver(netStateRecv);
            netStateRecv = null;
        }
        if(mHandler != null){
            // Clearing the queue and nulling the field turns every "mHandler != null" check into a
            // no-op after destroy. This includes the delayed 218 close and the onStop runnable.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        file = null;
        firmwareUtils = null;
        otaModel = null;
    }

    /**
     * Single state machine for the update, keyed by msg.what. It is built with the looper of the
     * thread constructing the activity, the main thread, so it can touch the views. Observers and
     * the receiver only post codes here, and every failure or success case ends by scheduling 218
     * three seconds later.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 219 repeats the battery check; this class does not send it.
            if(msg.what == 219){
                if(UIDataProvider.getConnectState()){
                    otaModel.getBatterInfo();
                }else {
                    if(mHandler != null){
                        mHandler.sendEmptyMessage(213);
                    }
                }
            }else if(msg.what == 213){
                showToast(getString(R.string.Insufficient_power));
                // Counters are zeroed while totalSize stays, so onStop still sees an unfinished
                // transfer if the screen leaves before 218 runs.
                fileCount = 0;
                currentSendSize = 0;
                dataBinding.resultLayout.setVisibility(View.GONE);
                Glide.with(OtaActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                dataBinding.otaResult.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.otaState.setText(getString(R.string.OTA_state_failed_hint));
                dataBinding.otaStateHint.setVisibility(View.GONE);
                if(mHandler != null){
                    mHandler.sendEmptyMessageDelayed(218,3000);
                }
            }else if(msg.what == 214){
                if(isDestroy){
                    return;
                }
                if(UIDataProvider.getConnectState()){
                    UiSendDeviceOrder.getOTAStatus();
                }else {
                    if(mHandler != null){
                        mHandler.sendEmptyMessage(212);
                    }
                }
            }else if(msg.what == 200){
                String sourcePath = UIDataProvider.getFirmFile();
                if(!TextUtils.isEmpty(sourcePath)){
                    String[] paths = sourcePath.split(",");
                    if(paths != null){
                        for(int i=0;i<paths.length;i++){
                            File delFile = new File(paths[i]);
                            if(delFile.exists() && delFile.isFile()){
                                delFile.delete();
                            }
                        }
                    }
                }
                if(new BlueToothInfoUtils().isE03Watch(wName)){
                    E03OtaUtils.getInstance().cancelUpdate();
                }
                // Clears the stored path list as well, so a later visit finds no files.
                UIDataProvider.deleteFirmFile();
                fileCount = 0;
                currentSendSize = 0;
                dataBinding.resultLayout.setVisibility(View.GONE);
                Glide.with(OtaActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                dataBinding.otaResult.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                dataBinding.otaState.setText(getString(R.string.OTA_state_failed_hint));
                dataBinding.otaStateHint.setVisibility(View.GONE);
                if(mHandler != null){
                    mHandler.sendEmptyMessageDelayed(218,3000);
                }
            }else if(msg.what == 212) {
                fileCount = 0;
                currentSendSize = 0;

                dataBinding.resultLayout.setVisibility(View.GONE);
                dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                Glide.with(OtaActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                dataBinding.otaResult.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                dataBinding.otaState.setText(getString(R.string.OTA_state_failed_hint));
                dataBinding.otaStateHint.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(wName) && wName.equalsIgnoreCase("LAYERS SMART WATCH")) {
                    String sourcePath = UIDataProvider.getFirmFile();
                    if (!TextUtils.isEmpty(sourcePath)) {
                        String[] paths = sourcePath.split(",");
                        if (paths != null) {
                            for (int i = 0; i < paths.length; i++) {
                                File delFile = new File(paths[i]);
                                if (delFile.exists() && delFile.isFile()) {
                                    delFile.delete();
                                }
                            }
                        }
                    }
                    UIDataProvider.deleteFirmFile();
                }
                if(mHandler != null){
                    mHandler.sendEmptyMessageDelayed(218,3000);
                }
            }else if(msg.what == 215){
                String otaPath = firmwareUtils.getTransFile();
                if(TextUtils.isEmpty(otaPath)){
                    fileCount = 0;
                    // Set to totalSize so onStop and onDestroy no longer treat the update as
                    // running.
                    currentSendSize = totalSize;
                    Log.e(TAG,"文件已全部传输完成");
                    UiSendDeviceOrder.endOta();
                    if(mHandler != null){
                        mHandler.sendEmptyMessage(216);
                    }
                }else {
                    file = new File(otaPath);
                    Log.e(TAG,"路径:"+file.getPath());
                    // Paths containing his_res take the detour through getHisId and hisMutable,
                    // which sends the request with the id.
                    if(file.getPath().contains("his_res")){
                        otaModel.getHisId(file);
                    }else {
                        fileCount ++;
                        if(!UIDataProvider.getConnectState() || enterBack || file == null || isDestroy){
                            UiSendDeviceOrder.endOta();
                            if(mHandler != null){
                                mHandler.sendEmptyMessage(212);
                            }
                        }else {
                            OtaParam otaParam = new OtaParam();
                            otaParam.filePath = otaPath;
                            otaParam.fileIndex = fileCount;
                            otaParam.totalFileSize = totalSize;
                            otaParam.watchType = watchType;
                            Log.e(TAG,"总计大小:"+totalSize);
                            // The reply arrives on send_firm_ota_request.
                            UiSendDeviceOrder.requestOta(new Gson().toJson(otaParam));
                        }
                    }
                }
            }else if(msg.what == 209){
                int recvSize = (int) msg.obj;
                int currentProgressValue = ((currentSendSize+recvFileSize) * 100)/totalSize;
                Log.e(TAG,"当前进度:"+currentProgressValue+",总计大小:"+totalSize);
                dataBinding.progressValue.setText(currentProgressValue+"%");
                // Bands 8 percent wide pick the ring icon. An icon is set only when the recorded
                // currentProgress is below that band's lower bound, so each icon is set at most
                // once while progress rises. 55 lies in the 48 band and draws ota_progress_52_icon
                // if currentProgress is below 48. A later 57 is in the 56 band, and since 55 < 56
                // it draws the 60 icon.
                if(currentProgressValue >= 96){
                    if(currentProgress < 96){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_100_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 88){
                    if(currentProgress < 88){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_92_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 80){
                    if(currentProgress < 80){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_84_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 72){
                    if(currentProgress < 72){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_76_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 64){
                    if(currentProgress < 64){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_68_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 56){
                    if(currentProgress < 56){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_60_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 48){
                    if(currentProgress < 48){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_52_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 40){
                    if(currentProgress < 40){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_44_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 32){
                    if(currentProgress < 32){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_36_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 24){
                    if(currentProgress < 24){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_28_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 16){
                    if(currentProgress < 16){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_20_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 8){
                    if(currentProgress < 8){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_12_icon);
                        currentProgress = currentProgressValue;
                    }
                }else {
                    if(currentProgress < 0){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_none_icon);
                        currentProgress = currentProgressValue;
                    }
                }
                // The progress is still drawn, but no chunk is sent while disconnected, in the
                // background, destroyed or with no current file.
                if(!UIDataProvider.getConnectState() || enterBack || file == null || isDestroy){
                    return;
                }

                // hasReceive tells the sender where to resume in the file; the reply arrives on
                // send_ota_data.
                OtaParam otaParam = new OtaParam();
                otaParam.filePath = file.getAbsolutePath();
                otaParam.hasReceive = recvSize;
                otaParam.watchType = watchType;
                Log.e(TAG,"传送OTA数据");
                UiSendDeviceOrder.sendOtaData(new Gson().toJson(otaParam));
            }else if(msg.what == 217){
                showToast(getString(R.string.Agps_updating));
                fileCount = 0;
                currentSendSize = 0;
                dataBinding.resultLayout.setVisibility(View.GONE);
                Glide.with(OtaActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                dataBinding.otaResult.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                dataBinding.otaState.setText(getString(R.string.OTA_state_failed_hint));
                dataBinding.otaStateHint.setVisibility(View.GONE);
                if(mHandler != null){
                    mHandler.sendEmptyMessageDelayed(218,3000);
                }
            }else if(msg.what == 218){
                if(new BlueToothInfoUtils().isE03Watch(wName)){
                    E03OtaUtils.getInstance().cancelUpdate();
                }
                finish();
            }else if(msg.what == 58146) {
                int percent = msg.arg1;
                dataBinding.progressValue.setText(percent+"%");
                if(percent >= 96){
                    if(currentProgress < 96){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_100_icon);
                        currentProgress = percent;
                    }
                }else if(percent >= 88){
                    if(currentProgress < 88){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_92_icon);
                        currentProgress = percent;
                    }
                }else if(percent >= 80){
                    if(currentProgress < 80){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_84_icon);
                        currentProgress = percent;
                    }
                }else if(percent >= 72){
                    if(currentProgress < 72){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_76_icon);
                        currentProgress = percent;
                    }
                }else if(percent >= 64){
                    if(currentProgress < 64){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_68_icon);
                        currentProgress = percent;
                    }
                }else if(percent >= 56){
                    if(currentProgress < 56){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_60_icon);
                        currentProgress = percent;
                    }
                }else if(percent >= 48){
                    if(currentProgress < 48){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_52_icon);
                        currentProgress = percent;
                    }
                }else if(percent >= 40){
                    if(currentProgress < 40){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_44_icon);
                        currentProgress = percent;
                    }
                }else if(percent >= 32){
                    if(currentProgress < 32){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_36_icon);
                        currentProgress = percent;
                    }
                }else if(percent >= 24){
                    if(currentProgress < 24){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_28_icon);
                        currentProgress = percent;
                    }
                }else if(percent >= 16){
                    if(currentProgress < 16){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_20_icon);
                        currentProgress = percent;
                    }
                }else if(percent >= 8){
                    if(currentProgress < 8){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_12_icon);
                        currentProgress = percent;
                    }
                }else {
                    if(currentProgress < 0){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_none_icon);
                        currentProgress = percent;
                    }
                }
            }else if(msg.what == 216){
                LastOtaTimeCache otaTimeCache = new LastOtaTimeCache();
                otaTimeCache.timeStamp = System.currentTimeMillis();
                otaTimeCache.deviceName = wName;
                UIDataProvider.setOtaUpdateTime(JSONObject.toJSONString(otaTimeCache));
                String sourcePath = UIDataProvider.getFirmFile();
                if(!TextUtils.isEmpty(sourcePath)){
                    String[] paths = sourcePath.split(",");
                    if(paths != null){
                        for(int i=0;i<paths.length;i++){
                            File delFile = new File(paths[i]);
                            if(delFile.exists() && delFile.isFile()){
                                delFile.delete();
                            }
                        }
                    }
                }
                UIDataProvider.deleteFirmFile();
                fileCount = 0;
                // Keeps the counters at complete so the lifecycle checks do not abort after
                // success.
                currentSendSize = totalSize;

                dataBinding.resultLayout.setVisibility(View.GONE);
                Glide.with(OtaActivity.this).load(R.mipmap.bind_hint_success).into(dataBinding.otaResultIcon);
                dataBinding.otaResult.setText(getString(R.string.OTA_upgrade_success));
                dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_success));
                dataBinding.otaState.setText(getString(R.string.OTA_state_success_hint));
                dataBinding.otaStateHint.setVisibility(View.GONE);
                dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_success_icon);
                if(mHandler != null){
                    mHandler.sendEmptyMessageDelayed(218,3000);
                }
            }else if(msg.what == 178){
                int currentProgressValue = ((currentSendSize+recvFileSize) * 100)/totalSize;
                Log.e(TAG,"当前进度:"+currentProgressValue+",总计大小:"+totalSize);
                dataBinding.progressValue.setText(currentProgressValue+"%");
                if(currentProgressValue >= 96){
                    if(currentProgress < 96){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_100_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 88){
                    if(currentProgress < 88){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_92_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 80){
                    if(currentProgress < 80){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_84_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 72){
                    if(currentProgress < 72){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_76_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 64){
                    if(currentProgress < 64){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_68_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 56){
                    if(currentProgress < 56){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_60_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 48){
                    if(currentProgress < 48){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_52_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 40){
                    if(currentProgress < 40){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_44_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 32){
                    if(currentProgress < 32){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_36_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 24){
                    if(currentProgress < 24){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_28_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 16){
                    if(currentProgress < 16){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_20_icon);
                        currentProgress = currentProgressValue;
                    }
                }else if(currentProgressValue >= 8){
                    if(currentProgress < 8){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_12_icon);
                        currentProgress = currentProgressValue;
                    }
                }else {
                    if(currentProgress < 0){
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_none_icon);
                        currentProgress = currentProgressValue;
                    }
                }
                // Calls sendEmptyMessage on this handler itself, so 215 runs from the queue
                // instead of recursing.
                sendEmptyMessage(215);
            }else if(msg.what == 210) {
                showToast(getString(R.string.Check_error));
                String sourcePath = UIDataProvider.getFirmFile();
                if (!TextUtils.isEmpty(sourcePath)) {
                    String[] paths = sourcePath.split(",");
                    if (paths != null) {
                        for (int i = 0; i < paths.length; i++) {
                            File delFile = new File(paths[i]);
                            if (delFile.exists() && delFile.isFile()) {
                                delFile.delete();
                            }
                        }
                    }
                }
                UIDataProvider.deleteFirmFile();
                fileCount = 0;
                currentSendSize = 0;
                dataBinding.resultLayout.setVisibility(View.GONE);
                Glide.with(OtaActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                dataBinding.otaResult.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                dataBinding.otaState.setText(getString(R.string.OTA_state_failed_hint));
                dataBinding.otaStateHint.setVisibility(View.GONE);
                if(mHandler != null){
                    mHandler.sendEmptyMessageDelayed(218,3000);
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();

        // Coming back to the foreground re-enables sending, but an abort already scheduled by
        // onStop still runs.
        enterBack = false;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // From here on no request or chunk is sent.
        enterBack = true;

        // Leaving the screen during an unfinished transfer aborts it: after 50 ms the failure
        // state is drawn, the watch is told to stop and the activity finishes. The runnable goes
        // through mHandler, so onDestroy can drop it.
        if(totalSize > 0 && currentSendSize < totalSize){
            if(mHandler != null){
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fileCount = 0;
                        currentSendSize = 0;
                        dataBinding.resultLayout.setVisibility(View.GONE);
                        dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                        Glide.with(OtaActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                        dataBinding.otaResult.setText(getString(R.string.OTA_upgrade_failed));
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                        dataBinding.otaState.setText(getString(R.string.OTA_state_failed_hint));
                        dataBinding.otaStateHint.setVisibility(View.GONE);
                        UiSendDeviceOrder.endOta();
                        finish();
                    }
                },50);
            }
        }
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Registered only for non-E03 watches. It reacts to network loss and to two Bluetooth actions
     * by posting failure codes to mHandler.
     */
    class NetStateRecv extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if(TextUtils.isEmpty(intent.getAction())){
                return;
            }
            if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                NetUtils netUtils = new NetUtils();
                // Losing the network fails the update only before a queue exists (totalSize <= 0);
                // during a transfer it is ignored.
                if(!netUtils.isActiveNet()){
                    if(totalSize <= 0){
                        if(mHandler != null){
                            mHandler.sendEmptyMessage(200);
                        }
                    }
                }
            }else if(intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")){
                Log.e(TAG,"蓝牙断开连接,当前蓝牙已发送字节大小:"+currentSendSize+",总的字节数:"+totalSize);
                // A Bluetooth disconnect fails only an unfinished transfer. After success
                // currentSendSize equals totalSize, so nothing happens.
                if(totalSize > 0 && currentSendSize < totalSize){
                    if(mHandler != null){
                        mHandler.sendEmptyMessage(212);
                    }
                }
            }else if(intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.unopened")){
                Log.e(TAG,"蓝牙关闭,当前蓝牙已发送字节大小:"+currentSendSize+",总的字节数:"+totalSize);
                // Bluetooth being turned off is handled the same way as a disconnect.
                if(totalSize > 0 && currentSendSize < totalSize){
                    if(mHandler != null){
                        mHandler.sendEmptyMessage(212);
                    }
                }
            }
        }
    }

}
