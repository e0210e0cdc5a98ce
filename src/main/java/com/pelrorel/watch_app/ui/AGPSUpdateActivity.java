/*
 * Downloads three GPS assistance data files, hands them to a view model for packaging, then sends
 * the packaged file to the connected watch and shows transfer progress and the outcome. The
 * download chain starts in initData, and each finished or failed download polls the next URL from
 * a queue. When the queue drains, the collected paths go to AGPSUpdateModel.packageData. The
 * model's LiveData then supplies file size, CRC and path and triggers message 50, which starts the
 * device transfer. Watch status arrives on the "agps_ota" event bus and is turned into Handler
 * messages. The success and failure branches queue message 52, which closes the screen three
 * seconds later.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.watch_app.been.GpsUi;
import com.pelrorel.watch_app.been.OtaParam;
import com.pelrorel.watch_app.been.OtaResult;
import com.pelrorel.watch_app.databinding.ActivityOtaBinding;
import com.pelrorel.watch_app.model_view.AGPSUpdateModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Screen that runs the download-then-transfer flow. UI changes are funnelled through mHandler,
 * keyed by the integer what codes it handles, so event-bus callbacks and download callbacks never
 * touch the views directly.
 */
public class AGPSUpdateActivity extends BaseActivity<ActivityOtaBinding>{
    AGPSUpdateModel agpsUpdateModel;
    /**
     * Path of the packaged file to send. It is set only when the model's GpsUi carries a non-empty
     * path, and code 50 checks that the file still exists before the transfer starts.
     */
    String dialFile;
    /**
     * Total bytes of the packaged file. It is the divisor for the progress percentage and the
     * upper bound in NetStateRecv's mid-transfer check.
     */
    int fileSize;
    /**
     * CRC reported by the model; it is passed to the device in OtaParam.fileIndex.
     */
    int crcCode;
    /**
     * Bytes the watch reports as received. A value above zero marks a transfer in flight, which
     * blocks back navigation and lets disconnect broadcasts act. The success and most failure
     * branches reset it to 0.
     */
    int currentSend;
    Thread mThread;
    private NetStateRecv netStateRecv;
    /**
     * Last percentage at which the ring image changed. Starting at -1 lets the lowest band set its
     * image exactly once.
     */
    private int currentProgress = -1;
    /**
     * Pending download URLs, consumed one per startDown call.
     */
    private ArrayBlockingQueue<String> downList;
    /**
     * Local paths of files that finished downloading. It is created on the first completion, so
     * null or empty means nothing succeeded.
     */
    private List<String> fileList;


    /**
     * Posts the network-failure code 48 only if the download chain is still running when it fires;
     * onDestroy drops the reference.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDowning&&mHandler!=null){
                mHandler.sendEmptyMessage(48);
            }
        }
    };
    /**
     * True from the start of the download chain until the chain reports failure or the model
     * delivers a package. While true, back presses are ignored.
     */
    boolean isDowning;
    /**
     * Codes: 48 network failure, 50 start transfer, 52 close, 53 connection check, 54 progress,
     * 55/56/57/59 transfer failures, 58 success. The failure and success branches leave their
     * result visible and queue 52 to finish after three seconds.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 52){
                finish();
            }else if (msg.what == 59){
                //ota失败的消息
                if (getLifecycle().getCurrentState()== Lifecycle.State.DESTROYED){
                    return;
                }
                currentSend = 0;
                dataBinding.otaState.setText(getString(R.string.Gps_update_fails_hint)+","+getString(R.string.Manual_update));
                Glide.with(AGPSUpdateActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                dataBinding.otaStateHint.setVisibility(View.GONE);
                sendEmptyMessageDelayed(52,3000);
            }else if (msg.what == 48){
                // Ends the download phase so back press works again, and removes any pending
                // network-failure runnable so 48 is not handled twice.
                isDowning = false;
                if (mHandler!=null){
                    mHandler.removeCallbacks(mRunnable);
                }
                dataBinding.otaState.setText(getString(R.string.Network_unreachable)+","+getString(R.string.Manual_update));
                Glide.with(AGPSUpdateActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                dataBinding.otaStateHint.setVisibility(View.GONE);
                sendEmptyMessageDelayed(52,3000);
            }else if (msg.what == 50){
                //开始OTA升级
                if (TextUtils.isEmpty(dialFile)||!new File(dialFile).exists()){
                    dataBinding.otaState.setText(getString(R.string.Gps_update_fails_hint));
                    Glide.with(AGPSUpdateActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                    dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                    dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                    dataBinding.otaStateHint.setVisibility(View.GONE);
                    sendEmptyMessageDelayed(52,3000);
                    return;
                }
                // The watch must be connected; otherwise the transfer fails at once with the same
                // failure screen.
                if (!UIDataProvider.getConnectState()){
                    dataBinding.otaState.setText(getString(R.string.Gps_update_fails_hint));
                    Glide.with(AGPSUpdateActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                    dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                    dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                    dataBinding.otaStateHint.setVisibility(View.GONE);
                    sendEmptyMessageDelayed(52,3000);
                }else {
                    // Transfer parameters go to the device channel as JSON. Progress and outcome
                    // come back through the agps_ota event bus listener.
                    OtaParam otaParam = new OtaParam();
                    otaParam.totalFileSize = fileSize;
                    otaParam.fileIndex = crcCode;
                    otaParam.filePath = dialFile;
                    UiSendDeviceOrder.startAgps(new Gson().toJson(otaParam));
                }

            } else if (msg.what == 58){
                if (getLifecycle().getCurrentState()== Lifecycle.State.DESTROYED){
                    return;
                }
                //ota更新成功了
                currentSend = 0;
                Glide.with(AGPSUpdateActivity.this).load(R.mipmap.bind_hint_success).into(dataBinding.otaResultIcon);
                dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_success_icon);
                dataBinding.progressValue.setText("100%");
                dataBinding.otaState.setText(getString(R.string.Completed));
                dataBinding.otaStateHint.setVisibility(View.GONE);

                dataBinding.resultLayout.setVisibility(View.GONE);
                sendEmptyMessageDelayed(52,3000);
            }else if (msg.what == 54){
                if (getLifecycle().getCurrentState()== Lifecycle.State.DESTROYED){
                    return;
                }
                // msg.obj is the boxed received-byte count set by the event bus listener.
                currentSend = (int) msg.obj;
                // Integer percentage, e.g. 4500 received of 10000 bytes gives 45.
                int progress = currentSend*100/fileSize;
                dataBinding.progressValue.setText(progress+"%");
                // The ring image steps every eight percent. An image is set only when
                // currentProgress is below the band's floor, so each band sets its image on first
                // entry. For example, 45 falls in the 40 band and sets the 44 image if
                // currentProgress was under 40, and a later 47 changes nothing. currentProgress
                // only rises, so a lower reading never reverts the image.
                if (progress>=96){
                    if (currentProgress<96){
                        currentProgress = progress;
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_100_icon);
                    }
                }else if (progress>=88){
                    if (currentProgress<88){
                        currentProgress = progress;
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_92_icon);
                    }
                }else if (progress>=80){
                    if (currentProgress<80){
                        currentProgress = progress;
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_84_icon);
                    }
                }else if (progress>=72){
                    if (currentProgress<72){
                        currentProgress = progress;
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_76_icon);
                    }
                }else if (progress>=64){
                    if (currentProgress<64){
                        currentProgress = progress;
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_68_icon);
                    }
                }else if (progress>=56){
                    if (currentProgress<56){
                        currentProgress = progress;
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_60_icon);
                    }
                }else if (progress>=48){
                    if (currentProgress<48){
                        currentProgress = progress;
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_52_icon);
                    }
                }else if (progress>=40){
                    if (currentProgress<40){
                        currentProgress = progress;
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_44_icon);
                    }
                }else if (progress>=32){
                    if (currentProgress<32){
                        currentProgress = progress;
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_36_icon);
                    }
                }else if (progress>=24){
                    if (currentProgress<24){
                        currentProgress = progress;
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_28_icon);
                    }
                }else if (progress>=16){
                    if (currentProgress<16){
                        currentProgress = progress;
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_20_icon);
                    }
                }else if (progress>=8){
                    if (currentProgress<8){
                        currentProgress = progress;
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_12_icon);
                    }
                }else {
                    // Below 8 percent, the empty ring is set only while currentProgress still
                    // holds its initial -1.
                    if (currentProgress<0){
                        currentProgress = progress;
                        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_none_icon);
                    }
                }
            }else if (msg.what == 55){
                if (getLifecycle().getCurrentState()== Lifecycle.State.DESTROYED){
                    return;
                }
                currentSend = 0;
                dataBinding.otaState.setText(getString(R.string.Gps_update_fails_hint));
                Glide.with(AGPSUpdateActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                dataBinding.otaStateHint.setVisibility(View.GONE);
                sendEmptyMessageDelayed(52,3000);
            }else if (msg.what == 56){
                if (getLifecycle().getCurrentState()== Lifecycle.State.DESTROYED){
                    return;
                }
                currentSend = 0;
                dataBinding.otaState.setText(getString(R.string.Gps_update_fails_hint));
                Glide.with(AGPSUpdateActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                dataBinding.otaStateHint.setVisibility(View.GONE);
                sendEmptyMessageDelayed(52,3000);
            } else if (msg.what == 57){
                if (getLifecycle().getCurrentState()== Lifecycle.State.DESTROYED){
                    return;
                }
                currentSend = 0;
                // Status 4 adds a check-error suffix to the failure text; its other effects match
                // the other failure branches.
                dataBinding.otaState.setText(getString(R.string.Gps_update_fails_hint)+":"+getString(R.string.Check_error));
                Glide.with(AGPSUpdateActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                dataBinding.otaStateHint.setVisibility(View.GONE);
                sendEmptyMessageDelayed(52,3000);
            }else if (msg.what == 53){
                // Shows the normal transfer-state text while the watch is connected; otherwise it
                // shows the same failure screen as the other branches.
                if (UIDataProvider.getConnectState()){
                    dataBinding.otaState.setText(getString(R.string.OTA_state));
                }else {
                    //手表断连的状态
                    dataBinding.otaState.setText(getString(R.string.Gps_update_fails_hint));
                    Glide.with(AGPSUpdateActivity.this).load(R.mipmap.bind_hint_fail).into(dataBinding.otaResultIcon);
                    dataBinding.progressValue.setText(getString(R.string.OTA_upgrade_failed));
                    dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_failed_icon);
                    dataBinding.otaStateHint.setVisibility(View.GONE);
                    sendEmptyMessageDelayed(52,3000);
                }
            }

        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: unregister the receiver, purge queued messages and null the handler so
        // the null checks in late callbacks skip them, detach LiveData observers, and cancel
        // in-flight downloads tagged with TAG.
        if (netStateRecv!=null){
            unregisterReceiver(netStateRecv);
        }
        netStateRecv = null;
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        if (mThread!=null){
            mThread.interrupt();
            mThread = null;
        }
        if (agpsUpdateModel!=null){
            agpsUpdateModel.uiMutableLiveData.removeObservers(this);
            agpsUpdateModel = null;
        }
        EasyHttp.cancel(TAG);
        mRunnable = null;
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_ota;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Fires after the model packages the downloaded files. The observer copies size, CRC and
        // path only when a path is present, but it still clears isDowning and sends code 50, which
        // rejects a missing file itself.
        agpsUpdateModel = new ViewModelProvider(this).get(AGPSUpdateModel.class);
        agpsUpdateModel.uiMutableLiveData.observe(this, new Observer<GpsUi>() {
            @Override
            public void onChanged(GpsUi gpsUi) {
                if (gpsUi!=null&&!TextUtils.isEmpty(gpsUi.fPath)){
                    fileSize = gpsUi.fileSize;
                    crcCode = gpsUi.crc;
                    dialFile = gpsUi.fPath;
                }
                isDowning = false;
                if (mHandler!=null){
                    mHandler.sendEmptyMessage(50);
                }
            }
        });
        dataBinding.resultLayout.setVisibility(View.GONE);
        dataBinding.otaState.setVisibility(View.VISIBLE);
        dataBinding.otaStateHint.setVisibility(View.VISIBLE);
        dataBinding.otaProgress.setBackgroundResource(R.mipmap.ota_progress_none_icon);

        // Device transfer reports arrive here. Only resultCode 0 with a non-empty JSON message is
        // parsed into an OtaResult; everything else ends in failure code 59.
        LiveEventBus.get("agps_ota", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (getLifecycle().getCurrentState()== Lifecycle.State.DESTROYED){
                    return;
                }
                if (uiOrderInfo!=null){
                    if (uiOrderInfo.resultCode==0){
                        if (!TextUtils.isEmpty(uiOrderInfo.mess)){
                            try {
                                OtaResult otaResult = new Gson().fromJson(uiOrderInfo.mess,new TypeToken<OtaResult>(){}.getType());
                                if (otaResult!=null){
                                    int state = otaResult.getOtaStatus();
                                    // Status mapping: 0 or 3 means progress, 1, 2 and 4 are
                                    // distinct failures, and 5 is success.
                                    if (state==0||state==3){
                                        if (mHandler!=null){
                                            Message message = mHandler.obtainMessage();
                                            message.what = 54;
                                            /*收到的字节数*/
                                            message.obj = otaResult.getReceive_bytes();
                                            mHandler.sendMessageDelayed(message,10);
                                        }
                                    }else if (state==1){
                                        if (mHandler!=null){
                                            mHandler.sendEmptyMessage(55);
                                        }
                                    }else if (state==2){
                                        if (mHandler!=null){
                                            mHandler.sendEmptyMessage(56);
                                        }
                                    }else if (state==4){
                                        if (mHandler!=null){
                                            mHandler.sendEmptyMessage(57);
                                        }
                                    }else if (state==5){
                                        if (mHandler!=null){
                                            mHandler.sendEmptyMessage(58);
                                        }
                                    }
                                }
                                // Returns after any parse that did not throw, so a null result or
                                // an unrecognised status sends no message at all.
                                return;
                            }catch (Exception ex){

                            }
                        }
                    }else if (uiOrderInfo.resultCode==-4){
                        //显示toast的弹窗
                        ToastUtils.showToast(getString(R.string.Agps_updating).split(",")[0]+","+getString(R.string.Manual_update));
                    }
                }
                // Reached for an empty message, a parse exception, result code -4 (after its
                // toast) or any other non-zero code.
                if (mHandler!=null){
                    mHandler.sendEmptyMessage(59);
                }
            }
        });
        // Listens for connectivity changes and two watch Bluetooth state actions. Only the
        // Bluetooth actions have an effect, and only mid-transfer.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("com.east.apex.bluetooth.state.disconnect");
        intentFilter.addAction("com.east.apex.bluetooth.state.unopened");
        netStateRecv = new NetStateRecv();
        // From Android 14, a receiver registered at runtime for non-system broadcasts must state
        // whether it is exported, so the exported flag is passed there.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            registerReceiver(netStateRecv,intentFilter,RECEIVER_EXPORTED);
        }else {
            registerReceiver(netStateRecv,intentFilter);
        }
        // The URLs are queued before the chain starts. isDowning is set before startDown so an
        // immediate offline result, which clears it, is not overwritten afterwards.
        getDownUrl();
        isDowning = true;
        startDown();

        // Back is ignored while downloading or once the watch has reported received bytes, so the
        // user cannot leave mid-transfer. The success and most failure branches reset currentSend
        // to 0, and the pending code 52 closes the screen anyway.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!isDowning&&currentSend<=0){
                    finish();
                }
            }
        });
    }

    /**
     * The queue's capacity of three matches the three URLs. Clearing it first keeps add from
     * throwing IllegalStateException when the queue is refilled.
     */
    private void getDownUrl(){
        if (downList == null){
            downList = new ArrayBlockingQueue<>(3);
        }
        downList.clear();

        downList.add("https://agps-files.example/AGPS/f1e1C7.pgl");
        downList.add("https://agps-files.example/AGPS/f1e1G7.pgl");
        downList.add("https://agps-files.example/AGPS/f1e1J7.pgl");
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        dataBinding.titleTxt.setText(getString(R.string.Gps_data_update));
    }

    /**
     * Downloads the queued URLs one at a time, with each completion or error calling startDown
     * again, so the chain advances until the queue is empty. If no download succeeded, it reports
     * network failure (48). Otherwise it packages whatever files were fetched, even a partial set.
     */
    private void startDown() {
        if (downList==null||downList.isEmpty()){
            //下载完成了
            if (fileList==null||fileList.isEmpty()){
                if (mHandler!=null){
                    mHandler.sendEmptyMessage(48);
                }
            }else {
                agpsUpdateModel.packageData(fileList);
            }
            return;
        }
        String downUrl = downList.poll();
        String localAddress = getLocalSaveAddress(downUrl);
        // No local file could be prepared, so this URL is skipped and the next one is tried.
        if (TextUtils.isEmpty(localAddress)){
            startDown();
            return;
        }
        NetUtils netUtils = new NetUtils();
        // When offline, the chain stops here: files already fetched are packaged, or failure is
        // reported if there are none.
        if (!netUtils.isActiveNet()){
            EABleFileUtils.getEaBleFileUtils().saveLog("断网,或者网络未开");
            if (fileList==null||fileList.isEmpty()){
                isDowning = false;
                if (mHandler!=null){
                    mHandler.sendEmptyMessage(48);
                }
            }else {
                agpsUpdateModel.packageData(fileList);
            }
            return;
        }
        // The download is tagged with TAG so onDestroy can cancel it; the listener writes into
        // localAddress, which getLocalSaveAddress has just emptied.
        EasyHttp.download(this).tag(TAG)
                .file(localAddress)
                .method(HttpMethod.GET)
                .url(downUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onComplete(File file) {
                        if (fileList==null){
                            fileList = new ArrayList<>();
                        }
                        // Record the saved path and move on to the next URL.
                        fileList.add(file.getPath());
                        startDown();
                    }

                    @Override
                    public void onProgress(File file, int progress) {

                    }

                    @Override
                    public void onError(File file, Exception e) {
                        Log.e(TAG,"下载的过程中出现错误:"+e.getMessage());
                        EABleFileUtils.getEaBleFileUtils().saveLog("下载AGPS的过程中出现异常:"+e.getMessage());
                        // A failed download is logged and skipped, and the chain continues with
                        // the next URL.
                        startDown();
                    }

                    @Override
                    public void onEnd(File file) {

                    }
                }).start();
    }

    /**
     * Builds the local target path for a URL. It uses the app's external Downloads folder when the
     * external cache dir exists, otherwise the internal files dir. It returns null for an empty
     * address or when the file cannot be created.
     */
    private String getLocalSaveAddress(String address){
        if (TextUtils.isEmpty(address)){
            return null;
        }
        String parentPath  = "";
        File sdCard = getExternalCacheDir();
        if (sdCard!=null&&sdCard.exists()){
            parentPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        }else {
            parentPath = getFilesDir().getPath();
        }
        String result = parentPath;
        if (TextUtils.isEmpty(parentPath)){
            return  result;
        }
        File parentFile = new File(parentPath);
        if (!parentFile.exists()){
            parentFile.mkdirs();
        }
        // The file name comes from a marker in the URL: 1C maps to bd.bin, 1G to gps.bin and 1J to
        // qzss.bin. For example, the second queued URL contains 1G and is saved as gps.bin, so
        // each of the three downloads lands in its own file.
        if (address.contains("1C")){
            result = parentPath+"/bd.bin";
        }else if (address.contains("1G")){
            result = parentPath+"/gps.bin";
        }else if (address.contains("1J")){
            result = parentPath+"/qzss.bin";
        }
        File saveFile = new File(result);
        // Any earlier copy is deleted and recreated, so each run starts from an empty file. A
        // failure to create it returns null, so the caller skips that URL.
        if (saveFile.exists()){
            saveFile.delete();
        }
        try {
            saveFile.createNewFile();
        }catch (IOException iox){
            return null;
        }
        return result;
    }

    /**
     * Shows a failure toast and closes the screen three seconds later after a watch disconnect or
     * when phone Bluetooth is off, but only while a transfer is partway through (0 < currentSend <
     * fileSize). Connectivity changes are only logged.
     */
    class NetStateRecv extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored, which also keeps the equalsIgnoreCase
            // calls below from receiving null.
            if (TextUtils.isEmpty(intent.getAction())){
                return;
            }
            if (intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")){
                Log.e(TAG,"收到网络通知广播");
            }else if (intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")){
                //手表断开了,并且数据还没有传输完成
                if (currentSend >0&&currentSend<fileSize){
                    ToastUtils.showToast(getString(R.string.Gps_update_fails_hint));
                    if (mHandler!=null){
                        mHandler.sendEmptyMessageDelayed(52,3000);
                    }
                }
            }else if (intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.unopened")){
                //手机蓝牙关闭,并且数据还在传输的时候
                if (currentSend >0&&currentSend<fileSize){
                    ToastUtils.showToast(getString(R.string.Gps_update_fails_hint));
                    if (mHandler!=null){
                        mHandler.sendEmptyMessageDelayed(52,3000);
                    }
                }
            }
        }
    }
}
