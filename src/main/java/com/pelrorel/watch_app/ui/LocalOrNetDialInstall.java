/*
 * Installs one watch face, passed in as a DialTrans extra, onto a connected watch: either a
 * built-in face chosen by numeric id, or a downloaded face file that is streamed to the watch in
 * chunks. Replies from the device arrive as LiveEventBus events and view-model LiveData; the
 * observers in initData turn them into messages for mHandler, which updates the screen, sends the
 * next chunk, or resets everything. The download thread, the observers and the handler share
 * dialString, fileSize, crcCode and currentSendSize, while isDowning, isInstall, enterBack and
 * isDisconnect gate back navigation, repeat clicks and broadcast handling. Watch types 4 and 5
 * take a separate send path whose progress is reported back by the device rather than driven chunk
 * by chunk from here.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleWatchFace;
import com.pelrorel.watch_app.been.DialTrans;
import com.pelrorel.watch_app.been.OtaParam;
import com.pelrorel.watch_app.been.OtaResult;
import com.pelrorel.watch_app.databinding.ActivityLocalOrNetDialInstallBinding;
import com.pelrorel.watch_app.model_view.DialInstallModel;
import com.pelrorel.watch_app.ota.IDownloadCallback;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.CrcUtils;
import com.pelrorel.watch_app.utils.OnlineDialDownUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Expects a DialTrans under the "dial_info" intent extra; its imagePath is either an Integer, used
 * as a built-in face id, or a String, passed as the download source, and the instanceof checks
 * below pick the screen layout and the install path from that type.
 */
public class LocalOrNetDialInstall extends BaseActivity<ActivityLocalOrNetDialInstallBinding> {
    DialInstallModel dialInstallModel;
    /**
     * Absolute path of the face file that will be sent, after any ID patching or renaming; it is
     * cleared on completion and on most failures, and the LiveEventBus observers ignore device
     * replies while it is empty.
     */
    String dialString;
    /**
     * Byte length of the patched face file; the progress math and the onStop check use fileSize -
     * 4 as the total, so 0 here means no transfer is set up.
     */
    int fileSize;
    /**
     * 16-bit CRC of the whole face file, computed on the download thread and sent to the device in
     * the fileIndex field of the start request.
     */
    int crcCode;
    /**
     * True from the moment a transfer is started in handler message 165 or a built-in face is
     * being set, until success or failure; while true the back callback refuses to finish the
     * screen.
     */
    private boolean isInstall = false;
    /**
     * Set in onStop for types other than 4 and 5 and cleared in onStart; messages 165 and 161
     * check it so that no new data is sent once the screen has left the foreground.
     */
    private boolean enterBack = false;
    /**
     * True from the install click until the download callback reports success or failure; it also
     * blocks back navigation and lets the connectivity receiver know a download is running.
     */
    private boolean isDowning = false;
    /**
     * While true, WatchStateReceive ignores every broadcast; it is cleared by onStart, by a
     * successful chunk send in 161, by a click while connected, and by the bind-success broadcast.
     */
    private boolean isDisconnect = false;
    private WatchStateReceive watchStateReceive;
    private DialTrans dialTrans;
    /**
     * For types other than 4 and 5 this is the device's received byte count plus 4, compared
     * against fileSize - 4; for types 4 and 5 it is the device's receive_bytes value shown
     * directly as a percentage, and -1 means no report has arrived yet.
     */
    private int currentSendSize = 0;
    private String sn;
    /**
     * Created during construction of the activity, so the no-argument Handler binds to the main
     * looper and every branch below may touch the views; onDestroy nulls it, which is why senders
     * check it for null first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Generic failure reset: clears both busy flags and the progress counter, hides the
            // spinners and restores the install button; unlike 162 and 163 it leaves dialString,
            // fileSize and crcCode and the file on disk as they are.
            if (msg.what == 164) {
                dataBinding.netProgress.setVisibility(View.GONE);
                dataBinding.netDial.setTextColor(getColor(android.R.color.black));
                dataBinding.netDial.setText(getString(R.string.SetDial));
                isDowning = false;
                isInstall = false;
                currentSendSize = 0;
                dataBinding.dialProgress.setVisibility(View.GONE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                String error = (String) msg.obj;
                // msg.obj selects the toast: "OTA", "other", "file" and "down" each get their own
                // text and "707" shows none; equalsIgnoreCase returns false for a null argument,
                // so a message sent with sendEmptyMessage always lands on the last branch.
                if ("OTA".equalsIgnoreCase(error)) {
                    showToast(getString(R.string.Agps_updating));
                } else if ("other".equalsIgnoreCase(error)) {
                    showToast(getString(R.string.Failed_to_install_dial) + "," + getString(R.string.refuse));
                } else if ("file".equalsIgnoreCase(error)) {
                    showToast(getString(R.string.Save_failed));
                } else if ("down".equalsIgnoreCase(error)) {
                    showToast(getString(R.string.Network_unreachable));
                } else if ("707".equalsIgnoreCase(error)) {

                } else {
                    showToast(getString(R.string.Failed_to_install_dial));
                }
                // The install button is disabled and made transparent while work runs, so every
                // reset path re-enables it and puts back its framed background and download text.
                dataBinding.installButton.setEnabled(true);
                dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                dataBinding.installButton.setText(getString(R.string.Down_install));
            } else if (msg.what == 165) {
                // Entry point of the transfer once a local file is ready, sent after patching on
                // the download thread or after a rename; it requires a connection, a foreground
                // screen and an existing file before marking the install as running.
                if (UIDataProvider.getConnectState()) {
                    if (!enterBack && (!TextUtils.isEmpty(dialString) && new File(dialString).exists())) {//转圈中
                        isInstall = true;
                        // Types other than 4 and 5 start a handshake: getOnlineOtaStatus, whose
                        // reply goes to the get_online_ota_status observer, then set_online_ota
                        // and online_ota_request, which finally post 161 with the first offset.
                        if (dialTrans != null && dialTrans.watchType != 4 && dialTrans.watchType != 5) {
                            UiSendDeviceOrder.getOnlineOtaStatus();
                        } else {
                            // Setting -1 makes the first progress report in the online_ota_data
                            // observer count as new, because receive_bytes 0 is not equal to -1
                            // and would otherwise be dropped as a duplicate.
                            currentSendSize = -1;
                            OtaParam otaParam = new OtaParam();
                            otaParam.filePath = dialString;
                            UiSendDeviceOrder.send707OnlineDialData(new Gson().toJson(otaParam));
                        }
                    } else {
                        // Reached when the screen is in the background or the file is gone; the
                        // busy flags are cleared but the file path is not.
                        dataBinding.netProgress.setVisibility(View.GONE);
                        dataBinding.netDial.setTextColor(getColor(android.R.color.black));
                        dataBinding.netDial.setText(getString(R.string.SetDial));
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        isDowning = false;
                        isInstall = false;
                        currentSendSize = 0;
                        dataBinding.dialProgress.setVisibility(View.GONE);
                        showToast(getString(R.string.Save_failed));
                        dataBinding.installButton.setEnabled(true);
                        dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                        dataBinding.installButton.setText(getString(R.string.Down_install));
                    }
                } else {
                    Log.e(TAG, "蓝牙已断连");
                    // Ends the device-side session before resetting the UI, since the transfer
                    // cannot continue without a connection.
                    UiSendDeviceOrder.endOnlineDial();
                    dataBinding.netProgress.setVisibility(View.GONE);
                    dataBinding.netDial.setTextColor(getColor(android.R.color.black));
                    dataBinding.netDial.setText(getString(R.string.SetDial));
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    isDowning = false;
                    isInstall = false;
                    currentSendSize = 0;
                    dataBinding.dialProgress.setVisibility(View.GONE);
                    isInstall = false;
                    showToast(getString(R.string.DisconnectedAgain));
                    dataBinding.installButton.setEnabled(true);
                    dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                    dataBinding.installButton.setText(getString(R.string.Down_install));
                }
            } else if (msg.what == 161) {//发送表盘数据到下位机
                // Updates the progress text before deciding whether to send; if dialString is
                // already empty the text is left alone and the guard below sends the handler into
                // the failure cleanup.
                if (!TextUtils.isEmpty(dialString)) {
                    dataBinding.installButton.setEnabled(false);
                    // For a missing DialTrans or types 4 and 5, currentSendSize already holds a
                    // percentage and this branch returns, so no chunk is sent from here; those
                    // types are driven by the device's own progress reports.
                    if (dialTrans == null || (dialTrans.watchType == 4 || dialTrans.watchType == 5)) {
                        dataBinding.installButton.setText(getString(R.string.Installing) + " " + currentSendSize + "%");
                        return;
                    } else {
                        // Integer division runs before Math.round, so the value is already
                        // truncated; with fileSize 1004 and currentSendSize 500 the text reads 500
                        // * 100 / 1000 = 50%.
                        dataBinding.installButton.setText(getString(R.string.Installing) + " " +
                                Math.round(currentSendSize * 100 / (fileSize - 4)) + "%");
                    }
                }
                // This guard is checked for every chunk, so a disconnect, onStop or a deleted file
                // stops the transfer at the next step and falls into the cleanup branch.
                if (UIDataProvider.getConnectState() && !enterBack && (!TextUtils.isEmpty(dialString) && new File(dialString).exists())) {//转圈中
                    int now = (int) msg.obj;
                    isDisconnect = false;
                    OtaParam otaParam = new OtaParam();
                    otaParam.filePath = dialString;
                    otaParam.totalFileSize = fileSize;
                    // msg.obj is the offset posted by the observers, receive_bytes + 4; a device
                    // reporting 496 received bytes makes the next request carry hasReceive 500.
                    otaParam.hasReceive = now;
                    UiSendDeviceOrder.sendOnlineData(new Gson().toJson(otaParam));
                } else {
                    // Full cleanup: deletes the local face file and clears dialString, so any late
                    // device replies are ignored by the observers' empty-path checks, then closes
                    // the device session.
                    isDowning = false;
                    isInstall = false;
                    currentSendSize = 0;
                    if (!TextUtils.isEmpty(dialString)) {
                        File file = new File(dialString);
                        if (file.exists()) {
                            file.delete();
                        }
                        dialString = null;
                    }
                    fileSize = 0;
                    crcCode = 0;
                    UiSendDeviceOrder.endOnlineDial();
                    dataBinding.netProgress.setVisibility(View.GONE);
                    dataBinding.netDial.setTextColor(getColor(android.R.color.black));
                    dataBinding.netDial.setText(getString(R.string.SetDial));
                    dataBinding.dialProgress.setVisibility(View.GONE);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    isInstall = false;
                    showToast(getString(R.string.Failed_to_install_dial));
                    EABleFileUtils.getEaBleFileUtils().saveLog("安装表盘时,设备断连或者进入后台,后者文件不存在");
                    dataBinding.installButton.setEnabled(true);
                    dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                    dataBinding.installButton.setText(getString(R.string.Down_install));
                }
            } else if (msg.what == 167) {//安装完成，结束转圈
                // Completion path, posted by the observers on device status 2 or 5 for most types
                // or on status 5 for types 4 and 5.
                Log.i(TAG, "手表类型：" + dialTrans.watchType);
                if (dialTrans != null && (dialTrans.watchType == 4 || dialTrans.watchType == 5)) {
                    Log.i(TAG, "保存到数据库");
                    // Reads dialString to get the file name, so this must run before the deletion
                    // and clearing below; the record uses the "user_id" value from SharedUtils and
                    // the face's imageFile.
                    dialInstallModel.save707Dial(SharedUtils.getString("user_id"), dialTrans.imageFile, new File(dialString).getName());
                }
                isDowning = false;
                isInstall = false;
                currentSendSize = 0;
                if (!TextUtils.isEmpty(dialString)) {
                    File file = new File(dialString);
                    if (file.exists()) {
                        file.delete();
                    }
                    dialString = null;
                }
                fileSize = 0;
                crcCode = 0;
                dataBinding.netDial.setText(getString(R.string.Completed));
                dataBinding.netProgress.setVisibility(View.GONE);
                dataBinding.dialProgress.setVisibility(View.GONE);
                dataBinding.installResult.setVisibility(View.VISIBLE);
                dataBinding.netResultShow.setVisibility(View.VISIBLE);
                // The finished button keeps a transparent background and stays disabled, so the
                // same face cannot be started again from this screen.
                dataBinding.installButton.setBackgroundResource(android.R.color.transparent);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                dataBinding.installButton.setText(getString(R.string.Completed));
                dataBinding.installButton.setEnabled(false);
                // The session end is only sent while connected; when disconnected the screen still
                // shows completion.
                if (UIDataProvider.getConnectState()) {
                    UiSendDeviceOrder.endOnlineDial();
                }
            } else if (msg.what == 162) {
                // Failure reset that also deletes the local file and clears dialString, fileSize
                // and crcCode before closing the session and restoring the button.
                isDowning = false;
                isInstall = false;
                currentSendSize = 0;
                if (!TextUtils.isEmpty(dialString)) {
                    File file = new File(dialString);
                    if (file.exists()) {
                        file.delete();
                    }
                    dialString = null;
                }
                fileSize = 0;
                crcCode = 0;
                dataBinding.netProgress.setVisibility(View.GONE);
                dataBinding.netDial.setTextColor(getColor(android.R.color.black));
                dataBinding.netDial.setText(getString(R.string.SetDial));
                dataBinding.dialProgress.setVisibility(View.GONE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (UIDataProvider.getConnectState()) {
                    UiSendDeviceOrder.endOnlineDial();
                }
                showToast(getString(R.string.Failed_to_install_dial));
                dataBinding.installButton.setEnabled(true);
                dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                dataBinding.installButton.setText(getString(R.string.Down_install));
            } else if (msg.what == 163) {
                // Posted by the observers when the device reports status 4, whose existing comment
                // marks a CRC check failure; it does the same cleanup as 162 but shows the
                // check-error text.
                dataBinding.netProgress.setVisibility(View.GONE);
                dataBinding.netDial.setTextColor(getColor(android.R.color.black));
                dataBinding.netDial.setText(getString(R.string.SetDial));
                dataBinding.dialProgress.setVisibility(View.GONE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (UIDataProvider.getConnectState()) {
                    UiSendDeviceOrder.endOnlineDial();
                }
                isDowning = false;
                isInstall = false;
                currentSendSize = 0;
                if (!TextUtils.isEmpty(dialString)) {
                    File file = new File(dialString);
                    if (file.exists()) {
                        file.delete();
                    }
                    dialString = null;
                }
                fileSize = 0;
                crcCode = 0;
                showToast(getString(R.string.Check_error));
                dataBinding.installButton.setEnabled(true);
                dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                dataBinding.installButton.setText(getString(R.string.Down_install));
            } else if (msg.what == 168) {
                // Shows msg.obj as a download percentage and keeps the button disabled while it
                // does.
                dataBinding.installButton.setEnabled(false);
                dataBinding.installButton.setText(getString(R.string.Downloading) + " " + msg.obj + "%");
                LogUtils.d(TAG, getString(R.string.Downloading) + " " + msg.obj + "%");
            }
        }
    };

    /**
     * Starts a download-and-install for a face whose imagePath is a String; the double-click
     * filter and the busy flags keep a second tap from starting a parallel download.
     */
    public void clickInstall() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        // Both flags must be clear: a running download or a running transfer makes the click a
        // no-op, and isDowning is set first so a fast second call also stops here.
        if (!isDowning && !isInstall) {
            isDowning = true;
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            dataBinding.dialProgress.setVisibility(View.VISIBLE);
            if (UIDataProvider.getConnectState()) {
                // A click while connected clears a disconnect mark left by an earlier broadcast,
                // so the receiver reacts to new disconnects during this attempt.
                isDisconnect = false;
            }
            dataBinding.installButton.setBackgroundDrawable(getDrawable(android.R.color.transparent));
            dataBinding.installButton.setEnabled(false);
            downInstallDial();
        }
    }

    /**
     * 下载并且安装在线表盘
     */
    private void downInstallDial() {
        // The callback may run off the main thread, so it only sets flags and posts handler
        // messages, never touching views directly; results reach the screen through messages 164
        // and 165 or the view model's renameLive.
        OnlineDialDownUtils onlineDialDownUtils = new OnlineDialDownUtils();
        onlineDialDownUtils.downDialFile((String) dialTrans.imagePath, new IDownloadCallback() {
            @Override
            public void onSuccess(File apkFile) {
                Log.e(TAG, "文件下载完成");
                // Reading, patching and CRC work happen on a new thread to keep file I/O away from
                // the UI; all outcomes go back through mHandler.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        isDowning = false;
                        // file2Bytes returns null on any read error, which is reported as the
                        // "file" failure.
                        byte[] dialValue = file2Bytes(apkFile);
                        if (dialValue == null) {
                            Log.e(TAG, "下载文件不存在");
                            if (mHandler != null) {
                                Message message = new Message();
                                message.what = 164;
                                message.obj = "file";
                                mHandler.sendMessage(message);
                            }
                        } else {
                            // Only types other than 4 and 5 get the ID check and CRC; types 4 and
                            // 5 skip straight to renaming the downloaded file in the view model.
                            if (dialTrans != null && dialTrans.watchType != 4 && dialTrans.watchType != 5) {
                                String currentPath;
                                byte[] nameBytes = new byte[32];
                                // 读取表盘ID所在的32个字节
                                System.arraycopy(dialValue, 108, nameBytes, 0, 32);
                                // The loop stops at the first non-zero byte; only an all-zero
                                // 32-byte field counts as having no ID.
                                boolean isCheckId = false;
                                for (byte nameByte : nameBytes) {
                                    if (nameByte != 0) {
                                        isCheckId = true;
                                        Log.e(TAG, "表盘存在Id");
                                        break;
                                    }
                                    Log.e(TAG, "正在判断在线表盘的ID");
                                }
                                if (!isCheckId) {
                                    //表盘没有ID时写入表盘id，id为0时使用毫秒时间戳
                                    byte[] nameBytesLast = dialTrans.dialId == 0 ? String.valueOf(System.currentTimeMillis()).getBytes(Charset.forName("UTF-8")) : String.valueOf(dialTrans.dialId).getBytes(Charset.forName("UTF-8"));
                                    // The ID is written as UTF-8 decimal digits and cut to 32
                                    // bytes; dialId 12345 fills the first five bytes with the
                                    // characters 1 to 5 and the remaining 27 stay zero because
                                    // nameBytes was all zeros.
                                    int nameLength = nameBytesLast.length > 32 ? 32 : nameBytesLast.length;
                                    // 复制字节元素到固定大小的字节数组中
                                    for (int i = 0; i < nameLength; i++) {
                                        nameBytes[i] = nameBytesLast[i];
                                    }
                                    Log.e(TAG, "走到这里....");
                                    // Writes the filled field back into the in-memory file bytes
                                    // at the same offset; the CRC and size below are computed from
                                    // these patched bytes.
                                    System.arraycopy(nameBytes, 0, dialValue, 108, 32);
                                    String oldFileAddress = apkFile.getAbsolutePath();
                                    String parentPath = oldFileAddress.substring(0, oldFileAddress.lastIndexOf("/"));
                                    // The patched copy is saved next to the download; with dialId
                                    // 12345 it becomes parentPath + "/id_dial-12345", and with
                                    // dialId 0 the name is "id_dial-0" even though the written ID
                                    // is a time value.
                                    String newFileAddress = parentPath + "/id_dial-" + dialTrans.dialId;
                                    //把修改后的数据保存到新文件，并删除下载的文件
                                    File file = new File(newFileAddress);
                                    // saveByte2File opens the file in append mode, so any earlier
                                    // file with this name must be deleted first or the new bytes
                                    // would be added after the old ones.
                                    if (file.exists() && file.isFile()) {
                                        file.delete();
                                    }
                                    boolean saveResult = saveByte2File(dialValue, newFileAddress);
                                    // The original download is removed whether or not the save
                                    // worked; on failure only the error message is sent.
                                    apkFile.delete();
                                    if (saveResult) {
                                        currentPath = newFileAddress;
                                    } else {
                                        EABleFileUtils.getEaBleFileUtils().saveLog("安装表盘时,改变表盘ID失败");
                                        if (mHandler != null) {
                                            // Sent without an obj, so the handler shows the
                                            // generic install-failed toast.
                                            mHandler.sendEmptyMessage(164);
                                        }
                                        return;
                                    }
                                } else {
                                    // A face that already has an ID is sent from the downloaded
                                    // file unchanged.
                                    currentPath = apkFile.getAbsolutePath();
                                }
                                dialString = currentPath;
                                // dialString, fileSize and crcCode are written here before 165 is
                                // posted, so the handler and later observers read the values for
                                // this file.
                                fileSize = dialValue.length;
                                CrcUtils crcUtils = new CrcUtils();
                                crcCode = crcUtils.get16BitCrc(dialValue, fileSize, true);
                                if (mHandler != null) {
                                    mHandler.sendEmptyMessage(165);
                                }
                            } else {
                                // Uses the app-specific external downloads folder when external
                                // storage is mounted, otherwise the internal files folder, in both
                                // cases under "dial/".
                                String dialDir = "mounted".equals(Environment.getExternalStorageState())
                                        ? getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/dial/"
                                        : getFilesDir().getPath() + "/dial/";
                                // The result arrives through renameLive, whose observer sets
                                // dialString and posts 165, or posts a "file" failure when the new
                                // path is empty.
                                dialInstallModel.renameFile(apkFile, dialDir);
                            }
                        }
                    }
                }.start();
            }

            @Override
            public void onFailure(Throwable error) {
                // A failed download is reported as "down", which shows the network-unreachable
                // toast.
                isDowning = false;
                if (mHandler != null) {
                    Message message = new Message();
                    message.what = 164;
                    message.obj = "down";
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void progress(int progress) {

            }

            // Clears isDowning again, matching the flag reset that onSuccess already does on its
            // own thread.
            @Override
            public void onAllSuccess() {
                isDowning = false;
            }
        }, dialTrans.dialName, dialTrans.dialId, this);
    }

    /**
     * Sets a built-in face by id; isInstall blocks back navigation until one of the two result
     * observers in initData resets it.
     */
    public void setSystemDial() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        isInstall = true;
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        dataBinding.systemDial.setEnabled(false);
        dataBinding.systemProgress.setVisibility(View.VISIBLE);
        dataBinding.systemDial.setText(getString(R.string.InstallingDial));
        dataBinding.systemDial.setTextColor(getColor(R.color.multi_details_speed_start_color));
        if (UIDataProvider.getConnectState()) {
            EABleWatchFace eaBleWatchFace = new EABleWatchFace();
            // imagePath must hold an Integer here; it is used directly as the face id sent through
            // the view model.
            eaBleWatchFace.setId((int) dialTrans.imagePath);
            dialInstallModel.setDial(eaBleWatchFace);
        } else {
            // When not connected nothing is sent and the system row returns to its idle text at
            // once.
            isInstall = false;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            dataBinding.systemProgress.setVisibility(View.GONE);
            showToast(getString(R.string.DisconnectedAgain));
            dataBinding.systemDial.setTextColor(getColor(android.R.color.black));
            dataBinding.systemDial.setText(getText(R.string.SetDial));
        }
    }

    /**
     * Reads the whole file into memory through a 1 KB buffer; any FileNotFoundException or
     * IOException is printed and turned into a null return.
     */
    private byte[] file2Bytes(File apkFile) {
        try {
            FileInputStream inputStream = new FileInputStream(apkFile);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while (-1 != (n = inputStream.read(buffer))) {
                output.write(buffer, 0, n);
            }
            inputStream.close();
            output.close();
            return output.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The reply arrives through the query_current_dial_id observer, which decides whether this
     * face is already on the watch.
     */
    private void getCurrentWatchDial() {
        Log.e(TAG, "获取设备表盘信息");
        UiSendDeviceOrder.queryCurrentDialId();
    }

    @Override
    protected void setTitle() {
        // Loads the DialTrans that the rest of the screen relies on; a missing extra leaves
        // dialTrans null.
        dialTrans = (DialTrans) getIntent().getSerializableExtra("dial_info");
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(R.string.dial_install));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        // The toolbar arrow finishes directly; during work the code hides it with
        // setDisplayHomeAsUpEnabled(false) instead of checking the busy flags here.
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Unregisters the receiver registered in initData and drops queued handler messages, including
     * the delayed runnables posted by onStop and the receiver.
     */
    @Override
    protected void onDestroy() {
        if (watchStateReceive != null) {
            unregisterReceiver(watchStateReceive);
            watchStateReceive = null;
        }
        // Setting mHandler to null makes every later callback that checks mHandler skip sending,
        // so observers firing after destruction do not post to this screen.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        dialInstallModel = null;
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_local_or_net_dial_install;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dialInstallModel = new ViewModelProvider(this).get(DialInstallModel.class);

        // Device reply to setting a built-in face; resultCode 0 shows completion and anything else
        // restores the system button with a failure toast.
        LiveEventBus.get("set_current_system_dial", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                isDowning = false;
                isInstall = false;
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    Log.e(TAG, "系统表盘设置成功");
                    dataBinding.systemDial.setText(getText(R.string.Completed));
                    dataBinding.systemProgress.setVisibility(View.GONE);
                    dataBinding.systemResultShow.setVisibility(View.VISIBLE);
                    dataBinding.systemDial.setTextColor(getColor(R.color.multi_details_speed_start_color));
                } else {
                    dataBinding.systemDial.setEnabled(true);
                    dataBinding.systemDial.setText(getText(R.string.SetDial));
                    dataBinding.systemProgress.setVisibility(View.GONE);
                    showToast(getString(R.string.OTA_upgrade_failed));
                    dataBinding.systemDial.setTextColor(getColor(android.R.color.black));
                }
            }
        });

        // Second step of the handshake: only a resultCode of 0 with mess "0" moves on to
        // setOnlineOtaStatus; any other reply, including a null one, ends with the "OTA" failure
        // toast.
        LiveEventBus.get("get_online_ota_status", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                    @Override
                    public void onChanged(UiOrderInfo uiOrderInfo) {
                        if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess) && uiOrderInfo.mess.equalsIgnoreCase("0")) {
                            UiSendDeviceOrder.setOnlineOtaStatus();
                        } else {
                            if (mHandler != null) {
                                Message message = new Message();
                                message.what = 164;
                                message.obj = "OTA";
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                }
        );

        // Third step: on success the size, path and CRC gathered on the download thread are sent
        // to start the transfer; the reply goes to the online_ota_request observer.
        LiveEventBus.get("set_online_ota", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    OtaParam otaParam = new OtaParam();
                    otaParam.totalFileSize = fileSize;
                    otaParam.filePath = dialString;
                    // The CRC travels in the fileIndex field of OtaParam.
                    otaParam.fileIndex = crcCode;
                    UiSendDeviceOrder.startOnlineRequest(new Gson().toJson(otaParam));
                } else {
                    if (mHandler != null) {
                        Message message = new Message();
                        message.what = 164;
                        message.obj = "OTA";
                        mHandler.sendMessage(message);
                    }
                }
            }
        });

        // Reply to the start request; for types other than 4 and 5 each status code maps to the
        // next handler message, while any null, unparsable or non-zero reply ends the session and
        // posts a plain 164.
        LiveEventBus.get("online_ota_request", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                    try {
                        OtaResult otaResult = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<OtaResult>() {
                        }.getType());
                        if (otaResult != null) {
                            if (!TextUtils.isEmpty(dialString)) {
                                //一帧数据回复成功
                                int hasReceiveData = otaResult.getReceive_bytes() + 4;
                                // hasReceiveData adds 4 to the device count and becomes the next
                                // offset; the whole block is skipped when dialString is empty, so
                                // replies after cleanup are dropped.
                                int code = otaResult.getOtaStatus();
                                // Codes per the existing comments: 0 start sending, 1 busy, 4 CRC
                                // failure, 5 success; 2 completes like 5 and 3 continues from the
                                // reported offset like 0.
                                if (dialTrans != null && dialTrans.watchType != 4 && dialTrans.watchType != 5) {
                                    if (code == 0) {//code 为0开始传送数据
                                        Log.e(TAG, "开始传送OTA数据!!!");
                                        if (mHandler != null) {
                                            Log.e(TAG, "开始传送OTA数据");
                                            currentSendSize = hasReceiveData;
                                            Message message = mHandler.obtainMessage();
                                            message.what = 161;
                                            message.obj = hasReceiveData;
                                            mHandler.sendMessageDelayed(message, 10);
                                        }
                                    } else if (code == 1) {//程序忙
                                        // Busy is reported as "other", which shows the
                                        // install-failed text with the refusal note appended.
                                        if (mHandler != null) {
                                            Message message = new Message();
                                            message.what = 164;
                                            message.obj = "other";
                                            mHandler.sendMessage(message);
                                        }
                                    } else if (code == 2) {
                                        // The file is deleted before 167 is posted; 167 only needs
                                        // the path string, which is still set.
                                        if (!TextUtils.isEmpty(dialString) && new File(dialString).exists()) {
                                            new File(dialString).delete();
                                        }
                                        if (mHandler != null) {
                                            mHandler.sendEmptyMessageDelayed(167, 10);
                                        }
                                    } else if (code == 3) {
                                        // Status 3 continues from the device's offset; this branch
                                        // calls mHandler without a null check.
                                        currentSendSize = hasReceiveData;
                                        Message message = mHandler.obtainMessage();
                                        message.what = 161;
                                        message.obj = hasReceiveData;
                                        mHandler.sendMessageDelayed(message, 10);
                                    } else if (code == 4) {//手表CRC校验失败
                                        if (mHandler != null) {
                                            Message message = new Message();
                                            message.what = 163;
                                            message.obj = "CRC";
                                            mHandler.sendMessage(message);
                                        }
                                    } else if (code == 5) {//升级成功
                                        // Setting currentSendSize to fileSize - 4 marks the
                                        // transfer as complete, so onStop will not finish the
                                        // screen while 167 is pending.
                                        currentSendSize = fileSize - 4;
                                        if (!TextUtils.isEmpty(dialString) && new File(dialString).exists()) {
                                            new File(dialString).delete();
                                        }
                                        if (mHandler != null) {
                                            mHandler.sendEmptyMessageDelayed(167, 10);
                                        }
                                    } else {//传输过程错误
                                        // Any other code ends the session through endAnimalsDial
                                        // and posts a plain 164.
                                        UiSendDeviceOrder.endAnimalsDial();
                                        if (mHandler != null) {
                                            mHandler.sendEmptyMessage(164);
                                        }
                                    }
                                } else if (code == 0) {//code 为0开始传送数据
                                    // Types 4 and 5 only act on status 0 here, resetting the
                                    // counter and posting 161, which for these types just shows
                                    // "Installing 0%"; other codes are ignored.
                                    Log.e(TAG, "开始传送OTA数据!!!");
                                    if (mHandler != null) {
                                        Log.e(TAG, "开始传送OTA数据");
                                        currentSendSize = 0;
                                        Message message = mHandler.obtainMessage();
                                        message.what = 161;
                                        message.obj = hasReceiveData;
                                        mHandler.sendMessage(message);
                                    }
                                }
                            }
                        } else {
                            // A reply that parses to null ends the session and resets the screen.
                            UiSendDeviceOrder.endAnimalsDial();
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(164);
                            }
                        }
                    } catch (Exception e) {
                        UiSendDeviceOrder.endAnimalsDial();
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(164);
                        }
                    }
                } else {
                    UiSendDeviceOrder.endAnimalsDial();
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(164);
                    }
                }
            }
        });

        // Per-chunk reply during the transfer; for types other than 4 and 5 it repeats the status
        // handling of online_ota_request, and each 161 it posts sends the next chunk from the
        // reported offset.
        LiveEventBus.get("online_ota_data", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                Log.e(TAG, "收到表盘数据回复");
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                    try {
                        OtaResult otaResult = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<OtaResult>() {
                        }.getType());
                        if (otaResult != null) {
                            if (!TextUtils.isEmpty(dialString)) {
                                //一帧数据回复成功
                                int hasReceiveData = otaResult.getReceive_bytes() + 4;
                                int code = otaResult.getOtaStatus();
                                if (dialTrans != null && dialTrans.watchType != 4 && dialTrans.watchType != 5) {
                                    if (code == 0) {//code 为0开始传送数据
                                        if (mHandler != null) {
                                            Log.e(TAG, "开始传送OTA数据");
                                            currentSendSize = hasReceiveData;
                                            Message message = mHandler.obtainMessage();
                                            message.what = 161;
                                            message.obj = hasReceiveData;
                                            mHandler.sendMessageDelayed(message, 10);
                                        }
                                    } else if (code == 1) {//程序忙
                                        if (mHandler != null) {
                                            Message message = new Message();
                                            message.what = 164;
                                            message.obj = "other";
                                            mHandler.sendMessage(message);
                                        }
                                    } else if (code == 2) {
                                        // Unlike the start reply, status 2 here also sets
                                        // currentSendSize to fileSize - 4, so the progress text
                                        // and onStop see a finished transfer.
                                        currentSendSize = fileSize - 4;
                                        if (!TextUtils.isEmpty(dialString) && new File(dialString).exists()) {
                                            new File(dialString).delete();
                                        }
                                        if (mHandler != null) {
                                            mHandler.sendEmptyMessageDelayed(167, 10);
                                        }
                                    } else if (code == 3) {
                                        currentSendSize = hasReceiveData;
                                        Message message = mHandler.obtainMessage();
                                        message.what = 161;
                                        message.obj = hasReceiveData;
                                        mHandler.sendMessageDelayed(message, 10);
                                    } else if (code == 4) {//手表CRC校验失败
                                        if (mHandler != null) {
                                            Message message = new Message();
                                            message.what = 163;
                                            message.obj = "CRC";
                                            mHandler.sendMessage(message);
                                        }
                                    } else if (code == 5) {//升级成功
                                        currentSendSize = fileSize - 4;
                                        if (!TextUtils.isEmpty(dialString) && new File(dialString).exists()) {
                                            new File(dialString).delete();
                                        }
                                        if (mHandler != null) {
                                            mHandler.sendEmptyMessageDelayed(167, 10);
                                        }
                                    } else {//传输过程错误
                                        UiSendDeviceOrder.endAnimalsDial();
                                        if (mHandler != null) {
                                            mHandler.sendEmptyMessage(164);
                                        }
                                    }
                                } else {
                                    // Types 4 and 5: status 5 posts completion, any other status
                                    // posts 161 with receive_bytes, which the handler shows as the
                                    // percentage.
                                    Message message = mHandler.obtainMessage();
                                    message.what = code == 5 ? 167 : 161;
                                    if (!(code == 5)) {
                                        // A report equal to the last shown value is dropped;
                                        // starting from -1 set in 165, reports 0, 0, 10 post only
                                        // two updates.
                                        if (otaResult.getReceive_bytes() == currentSendSize) {
                                            return;
                                        }
                                        currentSendSize = otaResult.getReceive_bytes();
                                    }
                                    message.obj = otaResult.getReceive_bytes();
                                    mHandler.sendMessage(message);
                                }
                            }
                        } else {
                            UiSendDeviceOrder.endAnimalsDial();
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(164);
                            }
                        }
                    } catch (Exception e) {
                        UiSendDeviceOrder.endAnimalsDial();
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(164);
                        }
                    }
                } else {
                    UiSendDeviceOrder.endAnimalsDial();
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(164);
                    }
                }
            }
        });

        // Reply to the query sent at the end of initData; it updates the Present or SetDial state
        // of the system or net button depending on the face type, and any parse error is
        // swallowed, leaving the buttons as they were.
        LiveEventBus.get("query_current_dial_id", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                Log.e(TAG, "收到当前表盘回调");
                if (uiOrderInfo != null) {
                    if (uiOrderInfo.resultCode == 0) {
                        if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                            try {
                                EABleWatchFace face = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<EABleWatchFace>() {
                                }.getType());
                                Log.e(TAG, "获取到的表盘信息:" + uiOrderInfo.mess);
                                if (face != null) {
                                    int currentId = face.getId();
                                    // The log marks a positive id as a built-in face; only then is
                                    // the id compared with dialTrans.dialId.
                                    if (currentId > 0) {

                                        Log.e(TAG, "表示为系统表盘:" + currentId);

                                        if (dialTrans.imagePath != null) {
                                            if (dialTrans.imagePath instanceof Integer) {
                                                // A built-in face with the same id as the watch's
                                                // current face shows Present and is disabled so it
                                                // is not set again.
                                                if (currentId == dialTrans.dialId) {
                                                    Log.e(TAG, "表示为同一系统表盘");
                                                    dataBinding.systemDial.setText(getString(R.string.Present));
                                                    dataBinding.systemDial.setEnabled(false);
                                                    dataBinding.systemDial.setVisibility(View.VISIBLE);
                                                } else {
                                                    Log.e(TAG, "表示为不同系统表盘");
                                                    dataBinding.systemDial.setText(getString(R.string.SetDial));
                                                    dataBinding.systemDial.setEnabled(true);
                                                    dataBinding.systemDial.setVisibility(View.VISIBLE);
                                                }
                                            } else if (dialTrans.imagePath instanceof String) {
                                                // A downloadable face is offered for install
                                                // whenever the watch reports a built-in face.
                                                dataBinding.netDial.setText(getString(R.string.SetDial));
                                                dataBinding.netDial.setEnabled(true);
                                                dataBinding.netDial.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        Log.e(TAG, "非系统表盘");
                                        // For a non-built-in face on the watch, the custom id is
                                        // compared as text: dialId 12345 matches user_wf_id
                                        // "12345" and shows Present; an empty id or any other
                                        // value offers install.
                                        String currentUserId = face.getUser_wf_id();
                                        if (dialTrans.imagePath != null) {
                                            if (dialTrans.imagePath instanceof Integer) {
                                                dataBinding.systemDial.setText(getString(R.string.SetDial));
                                                dataBinding.systemDial.setEnabled(true);
                                                dataBinding.systemDial.setVisibility(View.VISIBLE);
                                            } else {
                                                if (!TextUtils.isEmpty(currentUserId) && (dialTrans.dialId + "").equalsIgnoreCase(currentUserId)) {
                                                    dataBinding.netDial.setText(getString(R.string.Present));
                                                    dataBinding.netDial.setEnabled(false);
                                                    dataBinding.netDial.setVisibility(View.VISIBLE);
                                                } else {
                                                    Log.e(TAG, "表盘Id:" + currentUserId);
                                                    dataBinding.netDial.setText(getString(R.string.SetDial));
                                                    dataBinding.netDial.setEnabled(true);
                                                    dataBinding.netDial.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A null parse result offers install for either face type.
                                    if (dialTrans.imagePath != null) {
                                        if (dialTrans.imagePath instanceof Integer) {
                                            Log.e(TAG, "表示为不同系统表盘");
                                            dataBinding.systemDial.setText(getString(R.string.SetDial));
                                            dataBinding.systemDial.setEnabled(true);
                                            dataBinding.systemDial.setVisibility(View.VISIBLE);
                                        } else if (dialTrans.imagePath instanceof String) {
                                            dataBinding.netDial.setText(getString(R.string.SetDial));
                                            dataBinding.netDial.setEnabled(true);
                                            dataBinding.netDial.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // A non-zero resultCode also offers install; a null reply changes nothing.
                        if (dialTrans.imagePath != null) {
                            if (dialTrans.imagePath instanceof Integer) {
                                Log.e(TAG, "表示为不同系统表盘");
                                dataBinding.systemDial.setText(getString(R.string.SetDial));
                                dataBinding.systemDial.setEnabled(true);
                                dataBinding.systemDial.setVisibility(View.VISIBLE);
                            } else if (dialTrans.imagePath instanceof String) {
                                dataBinding.netDial.setText(getString(R.string.SetDial));
                                dataBinding.netDial.setEnabled(true);
                                dataBinding.netDial.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });

        // The receiver watches for disconnect, connectivity change, bind success and the unopened
        // state.
        IntentFilter intentFilter = new IntentFilter();
        //蓝牙断连、网络变化、绑定成功、蓝牙未打开
        intentFilter.addAction("com.east.apex.bluetooth.state.disconnect");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("com.east.apex.bluetooth.bind.success");
        intentFilter.addAction("com.east.apex.bluetooth.state.unopened");
        if (watchStateReceive == null) {
            watchStateReceive = new WatchStateReceive();
        }
        // From API 34 a context-registered receiver for non-system broadcasts must be registered
        // with an explicit exported flag, so this branch passes RECEIVER_EXPORTED.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(watchStateReceive, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(watchStateReceive, intentFilter);
        }
        dataBinding.dialName.setText(dialTrans.dialName);
        Glide.with(this).load(dialTrans.imageFile).into(dataBinding.currentImage);
        // Nothing is shown or hidden when imageFile is null; otherwise an Integer imagePath
        // selects the built-in layout and hides the install button, and any other type shows the
        // install button.
        if (dialTrans.imageFile != null) {
            if (dialTrans.imagePath instanceof Integer) {//系统表盘结构
                dataBinding.installButton.setVisibility(View.GONE);
                dataBinding.netLayout.setVisibility(View.GONE);
                dataBinding.systemLayout.setVisibility(View.VISIBLE);
                dataBinding.descriptionContent.setText(getString(R.string.SystemDescriptionContent));
            } else {//在线表盘结构
                dataBinding.descriptionContent.setText(getString(R.string.DescriptionContent));
                dataBinding.systemLayout.setVisibility(View.GONE);
                dataBinding.netLayout.setVisibility(View.GONE);
                dataBinding.installButton.setEnabled(true);
                dataBinding.installButton.setVisibility(View.VISIBLE);
                dataBinding.installButton.setText(getString(R.string.Down_install));
            }
        }
        // Same success and failure display as the set_current_system_dial observer, this time from
        // the view model's result; on failure only the system button is restored and isInstall
        // stays as it was.
        dialInstallModel.setDialMutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    isDowning = false;
                    isInstall = false;
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    dataBinding.systemDial.setText(getText(R.string.Completed));
                    dataBinding.systemProgress.setVisibility(View.GONE);
                    dataBinding.systemResultShow.setVisibility(View.VISIBLE);
                    dataBinding.systemDial.setTextColor(getColor(R.color.multi_details_speed_start_color));
                } else {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    dataBinding.systemDial.setEnabled(true);
                    dataBinding.systemDial.setText(getText(R.string.SetDial));
                    dataBinding.systemProgress.setVisibility(View.GONE);
                    showToast(getString(R.string.OTA_upgrade_failed));
                    dataBinding.systemDial.setTextColor(getColor(android.R.color.black));
                }
            }
        });
        dataBinding.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInstall();
            }
        });
        dataBinding.systemDial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSystemDial();
            }
        });
        // Completes the rename started for types 4 and 5; an empty path reports a "file" failure
        // and a valid one becomes dialString and starts the transfer through 165.
        dialInstallModel.renameLive.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.isEmpty(s)) {
                    Log.e(TAG, "文件重命名失败");
                    if (mHandler != null) {
                        Message message = new Message();
                        message.what = 164;
                        message.obj = "file";
                        mHandler.sendMessage(message);
                    }
                } else {
                    dialString = s;
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(165);
                    }
                }
            }
        });
        // The current-face query is only sent for types other than 4 and 5, so for those types the
        // buttons keep the state set above.
        if (dialTrans != null && dialTrans.watchType != 4 && dialTrans.watchType != 5) {
            getCurrentWatchDial();
        }


        // Back presses are ignored while a download or transfer is running and finish the screen
        // otherwise.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!isInstall && !isDowning) {//允许返回
                    finish();
                }
            }
        });
    }

    /**
     * Returning to the foreground allows sending again and re-enables broadcast handling.
     */
    @Override
    protected void onStart() {
        super.onStart();
        enterBack = false;
        isDisconnect = false;
    }

    /**
     * For types other than 4 and 5 an unfinished transfer is abandoned: after 50 ms the UI is
     * reset, the device session ended and the screen closed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (dialTrans != null && dialTrans.watchType != 4 && dialTrans.watchType != 5) {
            enterBack = true;
            // While idle or downloading fileSize is 0, so 0 < -4 is false and nothing happens;
            // mid-transfer with fileSize 1004 and currentSendSize 500, 500 < 1000 schedules the
            // close.
            if (currentSendSize < fileSize - 4) {
                if (mHandler != null) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "开始进入后台");
                            isDisconnect = true;
                            isInstall = false;
                            dataBinding.dialProgress.setVisibility(View.GONE);
                            dataBinding.systemProgress.setVisibility(View.GONE);
                            dataBinding.netProgress.setVisibility(View.GONE);
                            dataBinding.netDial.setTextColor(getColor(android.R.color.black));
                            dataBinding.netDial.setText(getString(R.string.SetDial));
                            dataBinding.systemDial.setText(getString(R.string.SetDial));
                            dataBinding.systemDial.setTextColor(getColor(android.R.color.black));
                            dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                            dataBinding.installButton.setEnabled(true);
                            dataBinding.installButton.setText(getString(R.string.Down_install));
                            UiSendDeviceOrder.endOnlineDial();
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            finish();
                        }
                    }, 50);
                }
            }
        }
    }

    /**
     * Returns false for null or empty bytes or an empty path, and on any write error; true only
     * after the bytes were written and the stream closed.
     */
    private boolean saveByte2File(byte[] bytes, String address) {
        if (bytes == null || bytes.length <= 0 || (TextUtils.isEmpty(address) || "".equalsIgnoreCase(address))) {
            return false;
        }
        try {
            // The second argument opens the file in append mode, which is why downInstallDial
            // deletes any existing file of that name before calling this.
            FileOutputStream fos = new FileOutputStream(new File(address), true);
            fos.write(bytes);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Inner receiver, so it reads and writes the activity's flags and views directly; it is
     * registered in initData and unregistered in onDestroy.
     */
    class WatchStateReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //蓝牙及网络状态变化
            String action = intent.getAction();
            LogUtils.d(TAG, action);
            // A null or empty action is ignored, and once isDisconnect is set all further
            // broadcasts are ignored until something clears it.
            if (TextUtils.isEmpty(action) || isDisconnect) {
                return;
            }
            if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect") || action.equals("com.east.apex.bluetooth.state.unopened")) {
                isDisconnect = true;
                // isInstall is cleared at once so a repeated broadcast does not post a second
                // reset; the UI reset follows after one second.
                if (isInstall) {
                    isInstall = false;
                    if (mHandler != null) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.d(TAG, "失败了");
                                isInstall = false;
                                isDowning = false;
                                dataBinding.dialProgress.setVisibility(View.GONE);
                                dataBinding.systemProgress.setVisibility(View.GONE);
                                dataBinding.netProgress.setVisibility(View.GONE);
                                dataBinding.netDial.setTextColor(getColor(android.R.color.black));
                                dataBinding.netDial.setText(getString(R.string.SetDial));
                                dataBinding.systemDial.setText(getString(R.string.SetDial));
                                dataBinding.systemDial.setTextColor(getColor(android.R.color.black));
                                dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                                dataBinding.installButton.setEnabled(true);
                                dataBinding.installButton.setText(getString(R.string.Down_install));
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                currentSendSize = 0;
                                showToast(getString(R.string.DisconnectedAgain));
                            }
                        }, 1000);
                    }
                }
            } else if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Only a loss of the active network during a download resets the UI, one second
                // later; a connectivity change with a network available does nothing.
                NetUtils netUtils = new NetUtils();
                if (!netUtils.isActiveNet()) {
                    if (isDowning) {
                        if (mHandler != null) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dataBinding.dialProgress.setVisibility(View.GONE);
                                    dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                                    dataBinding.installButton.setEnabled(true);
                                    dataBinding.installButton.setText(getString(R.string.Down_install));
                                    isDowning = false;
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    currentSendSize = 0;
                                    showToast(getString(R.string.OTA_upgrade_failed));
                                }
                            }, 1000);
                        }
                    }
                }
            } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.bind.success")) {
                // A successful bind lifts the isDisconnect block so the next disconnect is handled
                // again.
                isDisconnect = false;
            }
        }
    }
}
