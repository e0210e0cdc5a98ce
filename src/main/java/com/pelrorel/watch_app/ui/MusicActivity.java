/*
 * Lists the phone's audio files in a paged list and sends a tapped file to the connected watch in
 * a transfer driven by status messages. MusicModel delivers pages on musicLive and the queue of
 * files to send on sendLive. sendRequest starts each queued file, and replies on the "music_ota"
 * and "music_ota_data" event-bus channels then ask for more data through sendData, move on to the
 * next file, or end the transfer with UiSendDeviceOrder.endOta. The counters totalSize,
 * currentSend and recvFileSize are shared by every handler and produce the progress percentage.
 * isDisconnect is set by a broadcast receiver; it suppresses dialog updates and blocks new sends.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.WatchApplication;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.MusicAdapter;
import com.pelrorel.watch_app.been.MusicInfo;
import com.pelrorel.watch_app.been.OtaParam;
import com.pelrorel.watch_app.been.OtaResult;
import com.pelrorel.watch_app.been.SendFileInfo;
import com.pelrorel.watch_app.dailog.MusicConfirmDialog;
import com.pelrorel.watch_app.dailog.MusicOtaDialog;
import com.pelrorel.watch_app.databinding.ActivityMusicBinding;
import com.pelrorel.watch_app.model_view.MusicModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class MusicActivity extends BaseActivity<ActivityMusicBinding> {

    /**
     * Receives the Bluetooth state broadcasts; initData registers it and onDestroy unregisters it
     * and sets it to null.
     */
    BlueConnectBroad blueConnectBroad;
    MusicInfo selectMusicInfo;
    /**
     * The file whose transfer is in progress. Both status channels ignore replies while it is
     * null, and it is set back to null whenever a file finishes or a transfer ends.
     */
    File musicFile;
    /**
     * Mirrors the select-all checkbox. While true, new pages from musicLive are passed to
     * selectAllData instead of being appended to the list.
     */
    boolean allSelect;
    /**
     * Backing list shared with MusicAdapter. Pages are appended to it, and its size is the offset
     * for the next page request.
     */
    List<MusicInfo> musicInfoList;
    /**
     * Files still waiting to be sent; sendRequest polls the head. It is set to null once a
     * transfer ends or is refused.
     */
    Queue<SendFileInfo> sendList;
    MusicConfirmDialog musicConfirmDialog;
    MusicOtaDialog musicOtaDialog;
    MusicAdapter musicAdapter;
    MusicModel musicModel;
    /**
     * Used only to delay closing the transfer dialog. onDestroy sets it to null, which
     * cancelProgressDialog checks for.
     */
    Handler mHandler = new Handler();
    /**
     * Set by BlueConnectBroad: true after a disconnect or Bluetooth-off broadcast, false after a
     * bind-success broadcast.
     */
    boolean isDisconnect;
    /**
     * Bytes of the current file that the watch reports as received; reset to 0 when a file
     * completes.
     */
    private int recvFileSize;
    /**
     * Sum of File.length() over every queued file, in bytes; it is the divisor of the progress
     * percentage.
     */
    private int totalSize;
    /**
     * One-based index of the file being sent, incremented by sendRequest before each start
     * request.
     */
    private int fileCount;
    /**
     * Bytes of files already finished. Progress is (currentSend + recvFileSize) * 100 / totalSize;
     * with totalSize 4000, currentSend 1000 and recvFileSize 1000 this gives 50.
     */
    private int currentSend;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_music;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The ViewModel is built with the application-level AndroidViewModelFactory and scoped to
        // this activity.
        musicModel = new ViewModelProvider(
                this,
                new ViewModelProvider.AndroidViewModelFactory(WatchApplication.getInstance())
        ).get(MusicModel.class);
        musicInfoList = new ArrayList<>();
        // Pull-to-refresh is off for good; load-more stays off until the adapter is created on the
        // first non-empty page.
        dataBinding.refresh.setEnableRefresh(false);
        dataBinding.refresh.setEnableLoadMore(false);
        dataBinding.refresh.setEnableScrollContentWhenLoaded(true);
        dataBinding.refresh.setEnableLoadMoreWhenContentNotFull(false);
        dataBinding.refresh.setOnLoadMoreListener(refreshLayout -> {
            if (musicModel != null) {
                // Requests the next page at an offset equal to the rows already held; with 20 rows
                // loaded this calls getPhoneMusic(20).
                musicModel.getPhoneMusic(null != musicInfoList ? musicInfoList.size() : 0);
            }
        });
        dataBinding.allSelect.setOnClickListener(view -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // The click lands on the row container, so the checkbox is toggled by hand. allSelect
            // is recorded before selectAllData so that pages arriving later are routed through
            // selection too.
            dataBinding.checkSelect.setChecked(!dataBinding.checkSelect.isChecked());
            allSelect = dataBinding.checkSelect.isChecked();
            musicModel.selectAllData(dataBinding.checkSelect.isChecked(), musicInfoList);
        });

        blueConnectBroad = new BlueConnectBroad();
        // The receiver listens for three actions: disconnect, Bluetooth not opened, and bind
        // success.
        IntentFilter filter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        filter.addAction("com.east.apex.bluetooth.state.unopened");
        filter.addAction("com.east.apex.bluetooth.bind.success");
        // From Android 14, a receiver registered at runtime must declare whether it is exported.
        // It is registered as exported so the actions can arrive from outside the app's own
        // process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(blueConnectBroad, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(blueConnectBroad, filter);
        }
        // The music list is read once the storage permission (audio access from Android 13) is
        // granted (request code 500).
        requestPermissions(new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? android.Manifest.permission.READ_MEDIA_AUDIO : android.Manifest.permission.READ_EXTERNAL_STORAGE}, 500);

        // Each emission is one page. The spinner is stopped first in every case. The bottom bar is
        // hidden only when both the new page and the held list are empty.
        musicModel.musicLive.observe(this, musicInfos -> {
            dataBinding.refresh.finishLoadMore();
            if ((null != musicInfos && !musicInfos.isEmpty()) ||
                    (null != musicInfoList && !musicInfoList.isEmpty())) {
                // In select-all mode the page is not appended here; it goes to selectAllData, and
                // the sortLive observer is the only other place this activity adds rows.
                if (!allSelect) {
                    if (null != waitingDialog) {
                        waitingDialog.dismiss();
                    }
                    // musicInfos may be null here when the outer test passed only on the existing
                    // list, so it is checked before addAll.
                    if (null != musicInfoList && null != musicInfos) {
                        musicInfoList.addAll(musicInfos);
                    }
                    // The adapter and layout manager are created once, on the first non-empty
                    // page, and load-more is switched on at that point.
                    if (null == musicAdapter) {
                        musicAdapter = new MusicAdapter(musicInfoList, this);
                        // Each tap sends exactly one file. While isDisconnect is set, a toast is
                        // shown and nothing is sent. Rows without a file path are ignored.
                        musicAdapter.setAdapterItemClickListener((position, item) -> {
                            if (isDisconnect) {
                                showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                                return;
                            }
                            if (null == item || TextUtils.isEmpty(item.musicFilePath)) {
                                return;
                            }
                            selectMusicInfo = item;
                            List<MusicInfo> list = new ArrayList<>();
                            list.add(selectMusicInfo);
                            // Any earlier dialog is dismissed and discarded, so the null test that
                            // follows always creates a fresh dialog for each transfer.
                            if (null != musicOtaDialog) {
                                musicOtaDialog.dismiss();
                                musicOtaDialog = null;
                            }
                            if (null == musicOtaDialog) {
                                musicOtaDialog = new MusicOtaDialog(this);
                            }
                            if (!musicOtaDialog.isShowing()) {
                                musicOtaDialog.show();
                            }
                            // The send queue for this one-item list comes back asynchronously on
                            // sendLive, which starts the transfer.
                            musicModel.getSendData(list);
                        });
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        dataBinding.musicList.setLayoutManager(layoutManager);
                        dataBinding.musicList.setAdapter(musicAdapter);
                        dataBinding.refresh.setEnableLoadMore(true);
                    } else if (null != musicInfos) {
                        // Only the newly appended range is reported, as inserted rows.
                        musicAdapter.notifyItemRangeInserted(musicInfoList.size() - musicInfos.size(), musicInfos.size());
                    }
                } else {
                    musicModel.selectAllData(dataBinding.checkSelect.isChecked(), musicInfos);
                }
            } else {
                if (null != waitingDialog) {
                    waitingDialog.dismiss();
                }
                dataBinding.bottom.setVisibility(View.GONE);
                Log.e(TAG, "手机暂时没有音乐文件");
            }
        });

        // When the result has the same size as the held list, it replaces the list; otherwise it
        // is appended. With 30 rows held, a result of 30 leaves 30 rows, and a result of 10 leaves
        // 40.
        musicModel.sortLive.observe(this, musicInfos -> {
            if (null != waitingDialog) {
                waitingDialog.dismiss();
            }
            if (null != musicInfos && !musicInfos.isEmpty() && null != musicInfoList) {
                if (musicInfos.size() == musicInfoList.size()) {
                    musicInfoList.clear();
                }
                musicInfoList.addAll(musicInfos);
                if (null != musicAdapter) {
                    musicAdapter.notifyDataSetChanged();
                }
            }
        });

        dataBinding.submit.setOnClickListener(view -> ButtonUtils.isFastDoubleClick());

        // Code 0 starts a transfer. Codes 1 and 2 show result texts 1 and 2 and schedule the
        // dialog to close. Any other code is ignored.
        musicModel.sendLive.observe(this, musicSendInfo -> {
            if (null != musicSendInfo) {
                if (musicSendInfo.code == 0) {
                    sendList = musicSendInfo.sendList;
                    // Counters are reset before totalSize is summed, so an earlier transfer cannot
                    // skew the new percentage. File.length() is 0 for a path that does not exist.
                    totalSize = 0;
                    recvFileSize = 0;
                    musicFile = null;
                    fileCount = 0;
                    currentSend = 0;
                    for (SendFileInfo fileInfo : sendList) {
                        totalSize += new File(fileInfo.filePath).length();
                    }
                    sendRequest();
                } else if (musicSendInfo.code == 1) {
                    if (null != musicOtaDialog) {
                        musicOtaDialog.setResultTxt(1);
                    }
                    cancelProgressDialog();
                } else if (musicSendInfo.code == 2) {
                    if (null != musicOtaDialog) {
                        musicOtaDialog.setResultTxt(2);
                    }
                    cancelProgressDialog();
                }
            }
        });

        // Status replies: statuses 0 and 3 request more data from the watch's reported offset.
        // Statuses 1 and 4 end the transfer and show texts 3 and 4. Statuses 2 and 5 count the
        // current file as done and start the next one, or finish.
        LiveEventBus.get("music_ota", UiOrderInfo.class).observe(this, uiOrderInfo -> {
            if (null != uiOrderInfo) {
                if (uiOrderInfo.resultCode == 0) {
                    // A result-0 message with empty text, text that parses to null, or text that
                    // fails to parse (the exception is swallowed) changes nothing on this channel.
                    if (!TextUtils.isEmpty(uiOrderInfo.mess)) try {
                        OtaResult otaResult = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<OtaResult>() {
                        }.getType());
                        if (null != otaResult) {
                            if (null != musicFile) {
                                int hasReceive = otaResult.getReceive_bytes();
                                int otaStatus = otaResult.getOtaStatus();
                                Log.e(TAG, "OTA状态:" + otaStatus);
                                if (otaStatus == 0) {
                                    if (null != musicOtaDialog && musicOtaDialog.isShowing() && !isDisconnect) {
                                        // This channel does not update recvFileSize, so the
                                        // percentage shows the last value the data channel
                                        // recorded.
                                        musicOtaDialog.setProgress((int) ((currentSend + recvFileSize) * 100L / totalSize));
                                    }
                                    sendData(hasReceive);
                                } else if (otaStatus == 1) {
                                    Log.e(TAG, "其它原因拒绝OTA");
                                    if (null != musicOtaDialog && musicOtaDialog.isShowing() && !isDisconnect) {
                                        musicOtaDialog.setResultTxt(3);
                                    }
                                    if (null != musicFile) {
                                        musicFile = null;
                                    }
                                    UiSendDeviceOrder.endOta();
                                    sendList = null;
                                    cancelProgressDialog();
                                } else if (otaStatus == 2) {
                                    // The finished file's full length moves into currentSend. With
                                    // files of 1000 and 3000 bytes, finishing the first sets
                                    // currentSend to 1000 and progress to 1000 * 100 / 4000 = 25.
                                    currentSend += musicFile.length();
                                    recvFileSize = 0;
                                    if (null != musicFile) {
                                        musicFile = null;
                                    }
                                    if (null != musicOtaDialog && musicOtaDialog.isShowing() && !isDisconnect) {
                                        musicOtaDialog.setProgress((int) ((currentSend + recvFileSize) * 100L / totalSize));
                                    }
                                    // Once the queue is empty, the dialog is set to 100, the
                                    // transfer is closed with endOta, and the dialog closes after
                                    // the delay.
                                    if (null != sendList && !sendList.isEmpty()) {
                                        sendRequest();
                                    } else {
                                        if (null != musicOtaDialog) {
                                            musicOtaDialog.setProgress(100);
                                        }
                                        sendList = null;
                                        UiSendDeviceOrder.endOta();
                                        cancelProgressDialog();
                                    }
                                } else if (otaStatus == 3) {
                                    if (null != musicOtaDialog && musicOtaDialog.isShowing() && !isDisconnect) {
                                        musicOtaDialog.setProgress((int) ((currentSend + recvFileSize) * 100L / totalSize));
                                    }
                                    sendData(hasReceive);
                                } else if (otaStatus == 4) {
                                    if (null != musicOtaDialog && musicOtaDialog.isShowing() && !isDisconnect) {
                                        musicOtaDialog.setResultTxt(4);
                                    }
                                    if (null != musicFile) {
                                        musicFile = null;
                                    }
                                    UiSendDeviceOrder.endOta();
                                    sendList = null;
                                    cancelProgressDialog();
                                } else if (otaStatus == 5) {
                                    if (null != musicFile) {
                                        recvFileSize = 0;
                                        currentSend += musicFile.length();
                                        musicFile = null;
                                    }
                                    if (null != musicOtaDialog && musicOtaDialog.isShowing() && !isDisconnect) {
                                        musicOtaDialog.setProgress((int) ((currentSend + recvFileSize) * 100L / totalSize));
                                    }
                                    if (null != sendList && !sendList.isEmpty()) {
                                        sendRequest();
                                    } else {
                                        if (null != musicOtaDialog) {
                                            musicOtaDialog.setProgress(100);
                                        }
                                        sendList = null;
                                        UiSendDeviceOrder.endOta();
                                        cancelProgressDialog();
                                    }
                                }
                            }
                            // Returning here skips nothing else, because the error branch below is
                            // reached only for a non-zero resultCode.
                            return;
                        }
                    } catch (Exception e) {
                        // an unparsable status message is ignored
                    }
                } else {
                    // resultCode -4 shows text 5 but keeps musicFile and does not call endOta. Any
                    // other non-zero code shows text 6, clears the file and ends the transfer.
                    // Both paths schedule the dialog to close.
                    if (uiOrderInfo.resultCode == -4 && !isDisconnect) {
                        if (null != musicOtaDialog) {
                            musicOtaDialog.setResultTxt(5);
                        }
                    } else {
                        if (null != musicOtaDialog && !isDisconnect) {
                            musicOtaDialog.setResultTxt(6);
                        }
                        musicFile = null;
                        UiSendDeviceOrder.endOta();
                    }
                    cancelProgressDialog();
                }
            }
        });

        //数据接收
        LiveEventBus.get("music_ota_data", UiOrderInfo.class).observe(this, uiOrderInfo -> {
            // Data-channel replies use the same status values. The difference is that status 3
            // first records the reported byte count in recvFileSize before updating progress.
            if (null != uiOrderInfo) {
                if (uiOrderInfo.resultCode == 0) {
                    if (!TextUtils.isEmpty(uiOrderInfo.mess)) try {
                        OtaResult otaResult = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<OtaResult>() {
                        }.getType());
                        if (null != otaResult) {
                            if (null != musicFile) {
                                int hasReceive = otaResult.getReceive_bytes();
                                int otaStatus = otaResult.getOtaStatus();
                                if (otaStatus == 3) {
                                    // With 1000 bytes already finished, totalSize 4000 and 1500
                                    // bytes of the current file received, progress becomes (1000 +
                                    // 1500) * 100 / 4000 = 62.
                                    recvFileSize = hasReceive;
                                    Log.e(TAG, "继续发送数据包,当前传输大小:" + currentSend + ",已接收大小:" + recvFileSize);
                                    if (null != musicOtaDialog && musicOtaDialog.isShowing() && !isDisconnect) {
                                        musicOtaDialog.setProgress((int) ((currentSend + recvFileSize) * 100L / totalSize));
                                    }
                                    // Asks for the next chunk, starting at the offset the watch
                                    // reported.
                                    sendData(hasReceive);
                                } else if (otaStatus == 5) {
                                    if (null != musicFile) {
                                        recvFileSize = 0;
                                        currentSend += musicFile.length();
                                        musicFile = null;
                                        Log.e(TAG, "传输完成,当前传输大小:" + currentSend + ",已接收大小:" + recvFileSize);
                                    }
                                    if (null != musicOtaDialog && musicOtaDialog.isShowing() && !isDisconnect) {
                                        musicOtaDialog.setProgress((int) ((currentSend + recvFileSize) * 100L / totalSize));
                                    }
                                    if (null != sendList && !sendList.isEmpty()) {
                                        sendRequest();
                                    } else {
                                        if (null != musicOtaDialog) {
                                            musicOtaDialog.setProgress(100);
                                        }
                                        UiSendDeviceOrder.endOta();
                                        sendList = null;
                                        cancelProgressDialog();
                                    }
                                } else if (otaStatus == 4) {
                                    if (null != musicOtaDialog && musicOtaDialog.isShowing() && !isDisconnect) {
                                        musicOtaDialog.setResultTxt(4);
                                    }
                                    if (null != musicFile) {
                                        musicFile = null;
                                    }
                                    UiSendDeviceOrder.endOta();
                                    sendList = null;
                                    cancelProgressDialog();
                                } else if (otaStatus == 2) {
                                    recvFileSize = 0;
                                    if (null != musicFile) {
                                        currentSend += musicFile.length();
                                        musicFile = null;
                                        Log.e(TAG, "已更新到此版本,当前传输大小:" + currentSend + ",已接收大小:" + recvFileSize);
                                    }
                                    if (null != musicOtaDialog && musicOtaDialog.isShowing() && !isDisconnect) {
                                        musicOtaDialog.setProgress((int) ((currentSend + recvFileSize) * 100L / totalSize));
                                    }
                                    if (null != sendList && !sendList.isEmpty()) {
                                        sendRequest();
                                    } else {
                                        if (null != musicOtaDialog) {
                                            musicOtaDialog.setProgress(100);
                                        }
                                        UiSendDeviceOrder.endOta();
                                        sendList = null;
                                        cancelProgressDialog();
                                    }
                                } else if (otaStatus == 1) {
                                    if (null != musicOtaDialog && musicOtaDialog.isShowing() && !isDisconnect) {
                                        musicOtaDialog.setResultTxt(3);
                                    }
                                    if (null != musicFile) {
                                        musicFile = null;
                                    }
                                    UiSendDeviceOrder.endOta();
                                    sendList = null;
                                    cancelProgressDialog();
                                } else if (otaStatus == 0) {
                                    if (null != musicOtaDialog && musicOtaDialog.isShowing() && !isDisconnect) {
                                        musicOtaDialog.setProgress((int) ((currentSend + recvFileSize) * 100L / totalSize));
                                    }
                                    sendData(hasReceive);
                                }
                            }
                            // A parsed result always returns here, even when musicFile is null and
                            // the reply is ignored.
                            return;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "异常:" + e.getMessage());
                    }
                }
            }
            // Reached for a non-zero resultCode, empty text, text that fails to parse, or a null
            // result. The transfer is ended with text 6 and the dialog closes after the delay.
            Log.e(TAG, "OTA请求异常通道");
            if (null != musicOtaDialog && musicOtaDialog.isShowing() && !isDisconnect) {
                musicOtaDialog.setResultTxt(6);
            }
            musicFile = null;
            UiSendDeviceOrder.endOta();
            cancelProgressDialog();

        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                // Back is ignored only while connected, with a file in flight and currentSend
                // strictly between 0 and totalSize. During the first file currentSend is still 0,
                // so back closes the screen.
                if (!isDisconnect && null != musicFile && currentSend > 0 && currentSend < totalSize) {
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Pending callbacks are removed first, so only one dismissal is ever queued; the dialog then
     * stays up with its final text for 3000 ms.
     */
    private void cancelProgressDialog() {
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != musicOtaDialog && musicOtaDialog.isShowing()) {
                        musicOtaDialog.dismiss();
                    }
                }
            }, 3000);
        }
    }

    /**
     * Continues the current file from offset hasReceive. When UIDataProvider reports no connection
     * or no file is current, nothing is sent and no error is raised.
     */
    private void sendData(int hasReceive) {
        if (UIDataProvider.getConnectState() && null != musicFile) {
            OtaParam otaParam = new OtaParam();
            otaParam.filePath = musicFile.getAbsolutePath();
            otaParam.hasReceive = hasReceive;
            Log.e(TAG, "传送OTA数据");
            String gsonData = new Gson().toJson(otaParam);
            UiSendDeviceOrder.sendMusicData(gsonData);
        }
    }

    /**
     * Takes the next queued file, makes it current and sends the start request. The file's crc
     * travels in the hasReceive field, alongside the total byte count and the one-based file
     * index.
     */
    private void sendRequest() {
        SendFileInfo sendFileInfo = sendList.poll();
        musicFile = new File(sendFileInfo.filePath);
        fileCount++;
        OtaParam otaParam = new OtaParam();
        otaParam.filePath = musicFile.getPath();
        otaParam.totalFileSize = totalSize;
        otaParam.fileIndex = fileCount;
        otaParam.hasReceive = sendFileInfo.crc;
        String gsonData = new Gson().toJson(otaParam);
        UiSendDeviceOrder.startMusic(gsonData);
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        // The toolbar becomes the action bar with its default title cleared, so only the layout's
        // own title text is shown; the navigation icon closes the screen.
        dataBinding.appTitle.titleTxt.setText("music");
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(view -> MusicActivity.this.finish());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 500 matches the request made in initData. On grant, the waiting dialog is
        // shown and the first page is loaded at offset 0; on denial, only a toast is shown and the
        // list stays empty.
        if (requestCode == 500) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (null != waitingDialog) {
                    waitingDialog.show();
                }
                musicModel.getPhoneMusic(0);
            } else {
                showToast(getString(com.common.lib.R.string.File_save_permission));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing queued callbacks stops a delayed dismissal from running after the dialogs are
        // released below. Setting the field to null makes later cancelProgressDialog calls do
        // nothing.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (null != musicModel) {
            musicModel.musicLive.removeObservers(this);
            musicModel.sortLive.removeObservers(this);
            musicModel.sendLive.removeObservers(this);
        }
        if (null != musicAdapter) {
            musicAdapter.destroyAdapter();
            musicAdapter = null;
        }

        if (null != musicConfirmDialog) {
            musicConfirmDialog.dismiss();
            musicConfirmDialog = null;
        }

        if (null != musicOtaDialog) {
            musicOtaDialog.dismiss();
            musicOtaDialog = null;
        }

        // Setting the field to null after unregistering means the receiver is unregistered only
        // once.
        if (null != blueConnectBroad) {
            unregisterReceiver(blueConnectBroad);
            blueConnectBroad = null;
        }
        super.onDestroy();
    }

    /**
     * Inner receiver that writes the activity's isDisconnect flag; action names are compared
     * ignoring case, and broadcasts with an empty action are ignored.
     */
    class BlueConnectBroad extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                // Disconnect and Bluetooth-off are handled the same way: the flag is set, and if a
                // transfer is partway (currentSend between 0 and totalSize) and the dialog is
                // showing, text 6 is shown and the dialog is scheduled to close.
                if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    isDisconnect = true;
                    if (currentSend > 0 && currentSend < totalSize) {
                        if (null != musicOtaDialog && musicOtaDialog.isShowing()) {
                            musicOtaDialog.setResultTxt(6);
                            cancelProgressDialog();
                        }
                    }
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.unopened")) {
                    isDisconnect = true;
                    if (currentSend > 0 && currentSend < totalSize) {
                        if (null != musicOtaDialog && musicOtaDialog.isShowing()) {
                            musicOtaDialog.setResultTxt(6);
                            cancelProgressDialog();
                        }
                    }
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.bind.success")) {
                    // Only a bind-success broadcast clears the flag and allows taps to send files
                    // again.
                    isDisconnect = false;
                }
            }
        }
    }
}
