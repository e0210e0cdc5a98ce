/*
 * Lets the user pick a dial style and crop a photo as its background, then previews the result and
 * installs the built dial on a connected watch. Watch geometry comes from DialInstallModel and
 * drives the style list, the crop size, the preview size and the per-screen layout tables. Install
 * renders a binary through the pointer or digital dial utility, then reads it back on a worker
 * thread for its size and a 16-bit CRC. It then runs a command sequence: status query, status set,
 * start request, and repeated data sends. Replies arrive on LiveEventBus channels and become
 * mHandler messages, which run every cleanup path on the main thread.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.base.dialog.TakePhotoDialog;
import com.common.lib.common.AppCommon;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.FileUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.watch_app.adapter.ZodiacDialAdapter;
import com.pelrorel.watch_app.been.OtaParam;
import com.pelrorel.watch_app.been.OtaResult;
import com.pelrorel.watch_app.been.ZodiacInfo;
import com.pelrorel.watch_app.databinding.ActivityPhotoDialSetBinding;
import com.pelrorel.watch_app.model_view.DialInstallModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.CrcUtils;
import com.pelrorel.watch_app.utils.DensityUtil;
import com.example.custom_dial.CustomDialCallback;
import com.example.custom_dial.CustomDiffTxtColorDialParam;
import com.example.custom_dial.CustomPointDialParam;
import com.example.custom_dial.DialStyle;
import com.example.custom_dial.NewRGBAPlatformDiffTxtUtils;
import com.example.custom_dial.NewRGBApointUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义表盘页面
 */
public class CustomDialSetActivity extends BaseActivity<ActivityPhotoDialSetBinding> {

    /**
     * Backs the style strip. The adapter is built on this same list in initData, so
     * getAllPointData appends to it and then calls notifyDataSetChanged instead of handing over a
     * new list. onDestroy sets it to null.
     */
    private List<ZodiacInfo> dataList;
    DialInstallModel dialInstallModel;
    private ZodiacDialAdapter zodiacDialAdapter;
    /**
     * Created lazily by whichever of clickInstallButton or PreviewTask needs it first, using the
     * coreType known at that moment. It is reused after that, and onDestroy calls destroy on it.
     */
    NewRGBApointUtils rgbaPointUtils;//生成指针表盘工具类
    /**
     * Created lazily by clickInstallButton or PreviewTask, with showData(true) called once right
     * after construction. It is kept for the life of the page, and onDestroy calls destroy on it.
     */
    NewRGBAPlatformDiffTxtUtils rgbaPlatformDiffTxtUtils;//生成数字表盘工具类

    /**
     * Watch geometry copied from EABleWatchInfo in the watchMutable observer, and saved and
     * restored across recreation. Until the first reply they stay 0, so every width-based table
     * below falls to its zero or null branch.
     */
    int screenWidth;
    int screenHigh;
    int previewWidth;
    int previewHigh;
    /**
     * 0 selects the square frame in setImageLayoutParams. The round-screen branches in the style
     * list, the install tables and the previews test for the value 1.
     */
    int screenType;
    int radius;
    /**
     * Passed to both dial utility constructors. On 390-wide screens it also switches the date x
     * and the hand top offsets.
     */
    int coreType;
    /**
     * The default matches the first list entry, which getAllPointData marks as checked, and the
     * thumbnail loaded at the end of initData.
     */
    DialStyle dialStyle = DialStyle.blackTxt;
    private TakePhotoDialog takePhotoDialog;
    private WatchStateReceive watchStateReceive;

    /**
     * True between onStop and the next onStart. Messages 253 and 161 abort the transfer while it
     * is set, so a backgrounded page never sends dial data.
     */
    private boolean enterBack;
    /**
     * These three fields describe the built dial file. The worker thread after produceDialBin
     * writes them together, and the handler and OTA observers read them. Every failure and
     * completion path resets them together: the file is deleted, the path is set to null and both
     * numbers go back to 0.
     */
    String dialString;
    int fileSize;
    int crcCode;

    /**
     * Raised by message 253 when a built file is handed to the transfer, and lowered by every
     * reset path. While it is true, clickSelectTake returns at once and the back callback ignores
     * the key.
     */
    private boolean isInstall;

    /**
     * Holds the byte count last reported by the watch plus 4, as set by the OTA observers. Message
     * 161 uses it for the progress percentage, and onStop compares it with fileSize - 4 to decide
     * whether a transfer is unfinished.
     */
    private int currentSendSize;

    /**
     * Digit colour for digital dials. It is set from the chosen style in itemClick and again at
     * the start of the digital branch of PreviewTask, so both paths agree.
     */
    int txtColor = Color.BLACK;

    /**
     * The cropped background. Install requires it to be present and not recycled, and its presence
     * decides whether a style tap re-renders a preview or shows the plain thumbnail. It is
     * recycled and nulled before each new crop is decoded.
     */
    private Bitmap backBitmap;

    /**
     * True from the install click until message 253 or a build-failure callback. While it is set,
     * the back callback refuses to finish the page.
     */
    private boolean isMakingDial;

    /**
     * WatchStateReceive sets this on a disconnect broadcast, and only a bind-success broadcast
     * clears it. The OTA observers and message 161 refuse to continue while it is set, even if
     * getConnectState reports a link.
     */
    private boolean isDisconnect;

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, which is the main
     * thread for an activity field, so every case below may touch views. Each what value is one
     * step: 253 starts the transfer after a build, 161 sends the next data chunk, 167 finishes,
     * and 164 and 163 are failure paths. onDestroy sets it to null, which is why every poster
     * checks it first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The worker thread has just set the file fields, or left them unset if reading
            // failed. Building is over either way, so isMakingDial drops and isInstall rises
            // before the checks decide whether to continue.
            if (msg.what == 253) {
                isMakingDial = false;
                isInstall = true;
                if (UIDataProvider.getConnectState()) {
                    // Only a foreground page with an existing built file moves on. The reply to
                    // getDialOtaStatus comes back on the get_dial_ota_status channel observed in
                    // initData. If file2Bytes failed, dialString was never set and this check
                    // sends the flow into the cleanup branch.
                    if (!enterBack && !TextUtils.isEmpty(dialString) && new File(dialString).exists()) {
                        UiSendDeviceOrder.getDialOtaStatus();
                    } else {
                        // Aborted before any data went out. The file is deleted, the file fields
                        // are zeroed and the idle UI is restored: progress views hidden, install
                        // button shown, list and up navigation re-enabled.
                        EABleFileUtils.getEaBleFileUtils().saveLog("页面已进入后台或者生成表盘文件不存在");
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
                        dataBinding.progress.setVisibility(View.GONE);
                        dataBinding.progressText.setVisibility(View.GONE);
                        dataBinding.dialProgress.setVisibility(View.GONE);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        zodiacDialAdapter.isItemClickEnable(true);
                        dataBinding.install.setVisibility(View.VISIBLE);
                        showToast(getString(R.string.Failed_to_install_dial));
                    }
                } else {
                    // The link dropped while the dial was being built. This is the same reset as
                    // the branch above but with the disconnected hint, and no endDial is sent
                    // because there is no connection to send it on.
                    EABleFileUtils.getEaBleFileUtils().saveLog("蓝牙已断连");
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
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    zodiacDialAdapter.isItemClickEnable(true);
                    dataBinding.progress.setVisibility(View.GONE);
                    dataBinding.progressText.setVisibility(View.GONE);
                    dataBinding.dialProgress.setVisibility(View.GONE);
                    currentSendSize = 0;
                    dataBinding.install.setVisibility(View.VISIBLE);
                    showToast(getString(R.string.DisconnectedAgain));
                }
            } else if (msg.what == 164) {
                // General failure path. It is reached from a refused status query, a failed status
                // set, a rejected or unparsable request or data reply, or a disconnect during
                // install. Besides the usual reset, it tells a still-connected watch to end the
                // dial session.
                EABleFileUtils.getEaBleFileUtils().saveLog("表盘安装失败");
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
                dataBinding.progressText.setVisibility(View.GONE);
                dataBinding.progress.setVisibility(View.GONE);
                dataBinding.dialProgress.setVisibility(View.GONE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                zodiacDialAdapter.isItemClickEnable(true);
                showToast(getString(R.string.Failed_to_install_dial));
                dataBinding.install.setVisibility(View.VISIBLE);
                if (UIDataProvider.getConnectState()) {
                    UiSendDeviceOrder.endDial();
                }
                System.gc();
            } else if (msg.what == 161) {
                // The percentage uses integer division before Math.round, so it only shows whole
                // steps. With fileSize 10004 and currentSendSize 2504, it computes 250400 / 10000
                // = 25 and shows 25%.
                if (!TextUtils.isEmpty(dialString)) {
                    dataBinding.progressText.setText(getString(R.string.Installing) + " "
                            + Math.round(currentSendSize * 100 / (fileSize - 4)) + "%");
                    LogUtils.d(TAG, getString(R.string.Downloading) + " "
                            + Math.round(currentSendSize * 100 / (fileSize - 4)) + "%  连接状态："
                            + UIDataProvider.getConnectState());
                }
                // Every chunk re-checks the link, the foreground flag, file presence and the
                // disconnect flag. A stop or disconnect between chunks therefore ends the transfer
                // here instead of sending more data.
                if (UIDataProvider.getConnectState() && !enterBack && !TextUtils.isEmpty(dialString)
                        && new File(dialString).exists() && !isDisconnect) {
                    // msg.obj is the offset the observer derived from the watch reply (reported
                    // bytes plus 4), boxed as Integer. sendDialData receives the path, the total
                    // size and that offset as one JSON string.
                    int hasReceive = (Integer) msg.obj;
                    OtaParam param = new OtaParam();
                    param.filePath = dialString;
                    param.totalFileSize = fileSize;
                    param.hasReceive = hasReceive;
                    UiSendDeviceOrder.sendDialData(new Gson().toJson(param));
                } else {
                    // Abort mid-transfer. The reset matches message 164, including endDial when
                    // the link still exists, so the watch is told to drop the partial dial.
                    EABleFileUtils.getEaBleFileUtils().saveLog("蓝牙断连或者进入后台或者表盘不存在!!!!!");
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
                    if (UIDataProvider.getConnectState()) {
                        UiSendDeviceOrder.endDial();
                    }
                    dataBinding.dialProgress.setVisibility(View.GONE);
                    dataBinding.progress.setVisibility(View.GONE);
                    dataBinding.progressText.setVisibility(View.GONE);
                    dataBinding.install.setVisibility(View.VISIBLE);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    zodiacDialAdapter.isItemClickEnable(true);
                    showToast(getString(R.string.Failed_to_install_dial));
                }
            } else if (msg.what == 167) {
                // Success path, reached after OTA states 2 or 5. Unlike the failures, progressText
                // stays visible with the Completed text and dialProgress is shown, while the file
                // fields are reset and the session is ended.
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
                dataBinding.progressText.setText(getString(R.string.Completed));
                dataBinding.dialProgress.setVisibility(View.VISIBLE);
                dataBinding.progress.setVisibility(View.GONE);
                dataBinding.install.setVisibility(View.VISIBLE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                zodiacDialAdapter.isItemClickEnable(true);
                if (UIDataProvider.getConnectState()) {
                    UiSendDeviceOrder.endDial();
                }
                System.gc();
            } else if (msg.what == 163) {
                // The watch reported a CRC mismatch (state 4). This is the same reset as message
                // 164: endDial is sent only if the link still exists, and the generic
                // install-failed hint is shown.
                EABleFileUtils.getEaBleFileUtils().saveLog("CRC校验错误,安装失败");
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
                dataBinding.progressText.setVisibility(View.GONE);
                dataBinding.progress.setVisibility(View.GONE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                zodiacDialAdapter.isItemClickEnable(true);
                dataBinding.dialProgress.setVisibility(View.GONE);
                dataBinding.install.setVisibility(View.VISIBLE);
                if (UIDataProvider.getConnectState()) {
                    UiSendDeviceOrder.endDial();
                }
                isInstall = false;
                currentSendSize = 0;
                showToast(getString(R.string.Failed_to_install_dial));
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the background flag that onStop sets. Without this, a transfer started after
        // returning to the page would be refused by messages 253 and 161.
        enterBack = false;
    }

    /**
     * Fills the style strip from the current geometry. Every screen gets four base styles, with
     * the first one checked. Extras are six round styles for 240x240 with screenType 1, four for
     * 240x280, and six for 466x466. Extra sort values use dataList.size() + i, read after each
     * add, so they run 4, 6, 8 and so on. itemClick maps the drawable ids stored here back to a
     * DialStyle.
     */
    private void getAllPointData() {
        for (int i = 0; i < 4; i++) {
            ZodiacInfo zodiacInfo = new ZodiacInfo();
            zodiacInfo.setSort(i);
            if (i == 0) {
                zodiacInfo.setCheck(true);
            } else {
                zodiacInfo.setCheck(false);
            }
            if (i == 0) {
                zodiacInfo.setResId(R.drawable.thum_black_txt_240);
            } else if (i == 1) {
                zodiacInfo.setResId(R.drawable.thum_white_txt_240);
            } else if (i == 2) {
                zodiacInfo.setResId(R.drawable.thum_black_point_240);
            } else if (i == 3) {
                zodiacInfo.setResId(R.drawable.thum_white_point_240);
            }
            dataList.add(zodiacInfo);
        }

        if (screenWidth == 240 && screenHigh == 240 && screenType == 1) {
            for (int i = 0; i < 6; i++) {
                ZodiacInfo zodiacInfo = new ZodiacInfo();
                zodiacInfo.setSort(dataList.size() + i);
                if (i == 0) {
                    zodiacInfo.setResId(R.drawable.thum_black_cloud_kedu_240_circle);
                } else if (i == 1) {
                    zodiacInfo.setResId(R.drawable.thum_white_cloud_kedu_240_circle);
                } else if (i == 2) {
                    zodiacInfo.setResId(R.drawable.thum_black_txt_point_240_circle);
                } else if (i == 3) {
                    zodiacInfo.setResId(R.drawable.thum_white_txt_point_240_circle);
                } else if (i == 4) {
                    zodiacInfo.setResId(R.drawable.thum_black_kedu_point_240_circle);
                } else if (i == 5) {
                    zodiacInfo.setResId(R.drawable.thum_white_kedu_point_240_circle);
                }
                dataList.add(zodiacInfo);
            }
        } else if (screenWidth == 240 && screenHigh == 280) {
            for (int i = 0; i < 4; i++) {
                ZodiacInfo zodiacInfo = new ZodiacInfo();
                zodiacInfo.setSort(dataList.size() + i);
                if (i == 0) {
                    zodiacInfo.setResId(R.drawable.thum_black_txt_point_240);
                } else if (i == 1) {
                    zodiacInfo.setResId(R.drawable.thum_white_txt_point_240);
                } else if (i == 2) {
                    zodiacInfo.setResId(R.drawable.thum_black_kedu_point_240);
                } else if (i == 3) {
                    zodiacInfo.setResId(R.drawable.thum_white_kedu_point_240);
                }
                dataList.add(zodiacInfo);
            }
        } else if (screenWidth == 466 && screenHigh == 466) {
            for (int i = 0; i < 6; i++) {
                ZodiacInfo zodiacInfo = new ZodiacInfo();
                zodiacInfo.setSort(dataList.size() + i);
                if (i == 0) {
                    zodiacInfo.setResId(R.drawable.thum_black_cloud_kedu_466_circle);
                } else if (i == 1) {
                    zodiacInfo.setResId(R.drawable.thum_white_cloud_kedu_466_circle);
                } else if (i == 2) {
                    zodiacInfo.setResId(R.drawable.thum_black_txt_point_466_circle);
                } else if (i == 3) {
                    zodiacInfo.setResId(R.drawable.thum_white_txt_point_466_circle);
                } else if (i == 4) {
                    zodiacInfo.setResId(R.drawable.thum_black_kedu_point_466_circle);
                } else if (i == 5) {
                    zodiacInfo.setResId(R.drawable.thum_white_kedu_point_466_circle);
                }
                dataList.add(zodiacInfo);
            }
        }
        zodiacDialAdapter.notifyDataSetChanged();
    }

    /**
     * Ignored while an install runs. The camera permission is required first. Below Android 13 the
     * storage write permission is also required, and each missing permission is requested so the
     * flow resumes in onRequestPermissionsResult. The photo dialog is created once and reused.
     */
    public void clickSelectTake() {
        if (isInstall) {
            return;
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // From Android 13 the storage write permission no longer grants media access, so only
            // the camera grant is checked on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (takePhotoDialog == null) {
                    takePhotoDialog = new TakePhotoDialog(this);
                }
                takePhotoDialog.show();
            } else {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (takePhotoDialog == null) {
                        takePhotoDialog = new TakePhotoDialog(this);
                    }
                    takePhotoDialog.show();
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 31);
                }
            }
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 30);
        }
    }

    /**
     * Picks up where clickSelectTake stopped after the user answers a prompt. The dialog is shown
     * only while the activity is not destroyed, since results can arrive during teardown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 30 is the camera permission and 31 the storage permission. Any denied result,
        // or an empty one from an interrupted request, shows a hint and stops.
        if (requestCode == 30) {
            if (grantResults.length == 0) {
                showToast(getString(R.string.Please_turn_on_camera_permissions));
                return;
            }
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    showToast(getString(R.string.Please_turn_on_camera_permissions));
                    return;
                }
            }

            // Camera granted. Below Android 13 a missing storage grant chains a second request, so
            // the user may see two prompts before the dialog opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    if (takePhotoDialog == null) {
                        takePhotoDialog = new TakePhotoDialog(this);
                    }
                    takePhotoDialog.show();
                }
            } else {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 31);
                    return;
                }
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    if (takePhotoDialog == null) {
                        takePhotoDialog = new TakePhotoDialog(this);
                    }
                    takePhotoDialog.show();
                }
            }
        } else if (requestCode == 31) {
            if (grantResults.length == 0) {
                showToast(getString(R.string.File_save_permission));
                return;
            }
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    showToast(getString(R.string.File_save_permission));
                    return;
                }
            }
            if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                if (takePhotoDialog == null) {
                    takePhotoDialog = new TakePhotoDialog(this);
                }
                takePhotoDialog.show();
            }
        }
    }

    /**
     * Starts a build. It needs a non-recycled background and a live connection, then locks the UI
     * until message 253 or a failed build callback releases it. Digital styles go through the text
     * utility with a per-screen coordinate table; pointer styles go through the pointer utility
     * with hand images and top offsets. Both hand the built file path to a worker thread that
     * reads it, sets fileSize and crcCode, and posts 253.
     */
    public void clickInstallButton() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (backBitmap != null && !backBitmap.isRecycled()) {
            if (!UIDataProvider.getConnectState()) {
                showToast(getString(R.string.DisconnectedAgain));
                return;
            }
            // From here until message 253, the back callback refuses to close the page, and the
            // install button stays hidden.
            isMakingDial = true;
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            zodiacDialAdapter.isItemClickEnable(false);
            dataBinding.install.setVisibility(View.GONE);
            showToast(getString(R.string.MakeWatcFace) + "," + getString(R.string.MakeWatcFaceWaiting));
            // Progress starts from zero for the new transfer, so onStop and message 161 do not see
            // a stale offset from an earlier run.
            currentSendSize = 0;
            // Each listed width overrides these values. startY keeps its default of 20 only on
            // square 240-wide screens, and an unlisted width zeroes all five. For example, a
            // 240x280 square screen ends with startX 47, startY 20, wx 72, wy 70 and dateX 140.
            // The values are passed to the setters of the same names.
            if (dialStyle == DialStyle.blackTxt || dialStyle == DialStyle.whiteTxt) {
                int startX = 135;
                int startY = 20;
                int wx = 95;
                int wy = 105;
                int dateX = 90;
                if (screenWidth == 240) {
                    if (screenType == 1) {
                        startX = 58;
                        startY = 30;
                        wx = 80;
                        wy = 84;
                        dateX = 133;
                    } else {
                        if (screenHigh == 296) {
                            dateX = 129;
                            wy = 70;
                            wx = 75;
                            startX = 47;
                        } else if (screenHigh == 280) {
                            wx = 72;
                            wy = 70;
                            dateX = 140;
                            startX = 47;
                        } else {
                            wx = 60;
                            dateX = 146;
                            wy = 70;
                            startX = 47;
                        }
                    }
                } else if (screenWidth == 320) {
                    startX = 82;
                    startY = 35;
                    wx = 95;
                    wy = 110;
                    dateX = 150;
                } else if (screenWidth == 340) {
                    startX = 95;
                    startY = 35;
                    wx = 98;
                    wy = 110;
                    dateX = 167;
                } else if (screenWidth == 356) {
                    startX = 88;
                    startY = 20;
                    wx = 75;
                    wy = 95;
                    dateX = 155;
                } else if (screenWidth == 360) {
                    // Round 360 screens choose offsets by the stored watch name. Two specific
                    // names get a wider wx with a smaller dateX, and any other name gets wx 100
                    // and dateX 140. With no stored name, all five values drop to zero.
                    if (screenType == 1) {
                        // 圆屏按手表名称区分坐标
                        String watchName = SharedUtils.getString("watch_name");
                        if (!TextUtils.isEmpty(watchName)) {
                            if (watchName.equalsIgnoreCase("Apex Fit GPS Smart Watch")) {
                                wx = 125;
                                dateX = 125;
                            } else if (watchName.contains("Solar Neo")) {
                                wx = 120;
                                dateX = 123;
                            } else {
                                wx = 100;
                                dateX = 140;
                            }
                            startX = 90;
                            startY = 20;
                            wy = 95;
                        } else {
                            startX = 0;
                            startY = 0;
                            wx = 0;
                            wy = 0;
                            dateX = 0;
                        }
                    } else {
                        startX = 90;
                        startY = 20;
                        wx = 135;
                        wy = 95;
                        dateX = 105;
                    }
                } else if (screenWidth == 368) {
                    startX = 98;
                    startY = 20;
                    wx = 98;
                    wy = 95;
                    dateX = 163;
                } else if (screenWidth == 390) {
                    startX = 96;
                    startY = 40;
                    wx = 95;
                    wy = 140;
                    dateX = 220;
                    Log.e(TAG, "走了这里");
                    // On 390-wide screens with coreType 2, the date x moves left from 220: to 190
                    // when the height is 450, and to 200 otherwise.
                    if (coreType == 2) {
                        if (screenHigh == 450) {
                            dateX = 190;
                        } else {
                            dateX = 200;
                        }
                    }
                } else if (screenWidth == 410) {
                    startX = 105;
                    startY = 20;
                    wx = 117;
                    wy = 140;
                    dateX = 193;
                } else if (screenWidth == 412) {
                    startX = 107;
                    startY = 20;
                    wx = 118;
                    wy = 140;
                    dateX = 193;
                } else if (screenWidth == 466) {
                    startX = 127;
                    startY = 30;
                    wx = 165;
                    wy = 140;
                    dateX = 235;
                } else {
                    startX = 0;
                    startY = 0;
                    wx = 0;
                    wy = 0;
                    dateX = 0;
                }
                // The utility is created once with showData(true) and then kept. A later change of
                // coreType does not rebuild it, since the null check skips construction.
                NewRGBAPlatformDiffTxtUtils rgbaDialDtilsNew = rgbaPlatformDiffTxtUtils;
                if (rgbaDialDtilsNew == null) {
                    rgbaPlatformDiffTxtUtils = new NewRGBAPlatformDiffTxtUtils(getApplicationContext(), coreType);
                    rgbaPlatformDiffTxtUtils.showData(true);
                }

                // Gathers the layout, colour, screen and preview sizes and both bitmaps for
                // produceDialBin. The preview image is taken from currentImage, so the binary
                // carries whatever preview is on screen at click time.
                CustomDiffTxtColorDialParam dialParam = new CustomDiffTxtColorDialParam();
                dialParam.setDateX(dateX);
                dialParam.setWy(wy);
                dialParam.setWx(wx);
                dialParam.setStartY(startY);
                dialParam.setStartX(startX);
                dialParam.setTxtColor(txtColor);
                dialParam.setScreenType(screenType);
                dialParam.setCornerRadius(radius);
                dialParam.setScreenWidth(screenWidth);
                dialParam.setScreenHigh(screenHigh);
                dialParam.setpWidth(previewWidth);
                dialParam.setpHigh(previewHigh);
                dialParam.setBackBitmap(backBitmap);
                // The cast expects a BitmapDrawable. PreviewTask.onPostExecute provides one
                // through setImageBitmap, and a background exists only after that task has run.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) dataBinding.currentImage.getDrawable();
                Bitmap previewBitmap = bitmapDrawable.getBitmap();
                Log.e(TAG, "生成的预览图：" + (previewBitmap == null ? "不存在" : "存在"));
                dialParam.setPreviewBitmap(previewBitmap);

                rgbaPlatformDiffTxtUtils.produceDialBin(
                        dialParam
                        , new CustomDialCallback() {
                            @Override
                            public void dialPath(String path) {
                                if (TextUtils.isEmpty(path)) {
                                    if (waitingDialog != null) {
                                        waitingDialog.dismiss();
                                    }
                                    showToast(getString(R.string.Create_dial_fail));
                                    EABleFileUtils.getEaBleFileUtils().saveLog("创建自定义数字表盘失败");
                                    isMakingDial = false;
                                    zodiacDialAdapter.isItemClickEnable(true);
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    dataBinding.install.setVisibility(View.VISIBLE);
                                } else {
                                    // Reading and the CRC run off the main thread. The fields are
                                    // written here and read only after message 253 is delivered.
                                    // If the read fails nothing is set, 253 still goes out, and
                                    // the unset path sends it into cleanup.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            byte[] allBytes = file2Bytes(path);
                                            if (allBytes != null) {
                                                fileSize = allBytes.length;
                                                Log.e(TAG, "文件大小：" + fileSize);
                                                CrcUtils crcUtils = new CrcUtils();
                                                // The CRC covers the whole file, passing its full
                                                // length. The value later travels as fileIndex in
                                                // the start request sent from the set_dial_ota
                                                // observer.
                                                crcCode = crcUtils.get16BitCrc(allBytes, fileSize, true);
                                                dialString = path;
                                            }
                                            if (mHandler != null) {
                                                mHandler.sendEmptyMessage(253);
                                            }
                                        }
                                    }.start();
                                }
                            }
                        }
                );
            } else {
                // Pointer styles choose hand bitmaps and the hTop, mTop and sTop offsets per style
                // and screen. Decoding with inScaled false keeps resource pixels at their stored
                // size instead of scaling them to the screen density.
                if (rgbaPointUtils == null) {
                    rgbaPointUtils = new NewRGBApointUtils(
                            getApplicationContext()
                            , coreType);
                }
                Log.e(TAG, "表盘风格类型:" + dialStyle.toString());
                CustomPointDialParam dialParam = new CustomPointDialParam();
                dialParam.setBackBitmap(backBitmap);
                dialParam.setCornerRadius(radius);
                dialParam.setPreviewHigh(previewHigh);
                dialParam.setPreviewWidth(previewWidth);
                dialParam.setScreenHigh(screenHigh);
                dialParam.setScreenType(screenType);
                dialParam.setScreenWidth(screenWidth);
                // Any style and screen pair not listed below leaves these null and the tops unset,
                // and they are passed to produceDialBin as they are.
                Bitmap hourBitmap = null;
                Bitmap minuteBitmap = null;
                Bitmap secondBitmap = null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = false;
                Bitmap pointCloudKedu = null;
                // The plain pointer styles cover every supported width. 320 and 340 share the 320
                // hands, and 356 through 412 share the 356 hands. 240-wide screens split by
                // height: 240 uses round hands with tops 65, 23, 9; 296 uses 90, 47, 35; any other
                // height uses 83, 40, 27.
                if (dialStyle == DialStyle.blackPointer) {
                    if (screenWidth == 240) {
                        if (screenHigh == 240) {
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_240_circle, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_240_circle, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_240_circle, options);
                            dialParam.sethTop(65);
                            dialParam.setmTop(23);
                            dialParam.setsTop(9);
                        } else if (screenHigh == 296) {
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_240, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_240, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_240, options);
                            dialParam.sethTop(90);
                            dialParam.setmTop(47);
                            dialParam.setsTop(35);
                        } else {
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_240, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_240, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_240, options);
                            dialParam.sethTop(83);
                            dialParam.setmTop(40);
                            dialParam.setsTop(27);
                        }
                    } else if (screenWidth == 320) {
                        if (screenHigh == 386) {
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_320, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_320, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_320, options);
                            dialParam.sethTop(118);
                            dialParam.setmTop(64);
                            dialParam.setsTop(45);
                        } else {
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_320, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_320, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_320, options);
                            dialParam.sethTop(118);
                            dialParam.setmTop(64);
                            dialParam.setsTop(45);
                        }
                    } else if (screenWidth == 340) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_320, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_320, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_320, options);
                        dialParam.sethTop(92);
                        dialParam.setmTop(42);
                        dialParam.setsTop(23);
                    } else if (screenWidth == 356) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_356, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_356, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_356, options);
                        dialParam.sethTop(104);
                        dialParam.setmTop(64);
                        dialParam.setsTop(36);
                    } else if (screenWidth == 360) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_356, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_356, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_356, options);
                        dialParam.sethTop(84);
                        dialParam.setmTop(44);
                        dialParam.setsTop(16);
                    } else if (screenWidth == 368) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_356, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_356, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_356, options);
                        dialParam.sethTop(128);
                        dialParam.setmTop(88);
                        dialParam.setsTop(60);
                    } else if (screenWidth == 390) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_356, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_356, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_356, options);
                        // 390-wide screens use tops 130, 89, 62 with coreType 2, and 100, 60, 31
                        // otherwise. The hand images are the same in both cases.
                        if (coreType == 2) {
                            dialParam.sethTop(130);
                            dialParam.setmTop(89);
                            dialParam.setsTop(62);
                        } else {
                            dialParam.sethTop(100);
                            dialParam.setmTop(60);
                            dialParam.setsTop(31);
                        }
                    } else if (screenWidth == 410) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_356, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_356, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_356, options);
                        dialParam.sethTop(155);
                        dialParam.setmTop(115);
                        dialParam.setsTop(87);
                    } else if (screenWidth == 412) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_356, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_356, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_356, options);
                        dialParam.sethTop(156);
                        dialParam.setmTop(116);
                        dialParam.setsTop(88);
                    } else if (screenWidth == 466) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_466, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_466, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_466, options);
                        dialParam.sethTop(126);
                        dialParam.setmTop(41);
                        dialParam.setsTop(17);
                    }
                } else if (dialStyle == DialStyle.whitePointer) {
                    if (screenWidth == 240) {
                        if (screenHigh == 240) {
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_240_circle, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_240_circle, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_240_circle, options);
                            dialParam.sethTop(65);
                            dialParam.setmTop(23);
                            dialParam.setsTop(9);
                        } else if (screenHigh == 296) {
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_240, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_240, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_240, options);
                            dialParam.sethTop(90);
                            dialParam.setmTop(47);
                            dialParam.setsTop(35);
                        } else {
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_240, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_240, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_240, options);
                            dialParam.sethTop(83);
                            dialParam.setmTop(40);
                            dialParam.setsTop(27);
                        }
                    } else if (screenWidth == 320) {
                        if (screenHigh == 386) {
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_320, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_320, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_320, options);
                            dialParam.sethTop(118);
                            dialParam.setmTop(64);
                            dialParam.setsTop(45);
                        } else {
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_320, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_320, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_320, options);
                            dialParam.sethTop(118);
                            dialParam.setmTop(64);
                            dialParam.setsTop(45);
                        }
                    } else if (screenWidth == 340) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_320, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_320, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_320, options);
                        dialParam.sethTop(92);
                        dialParam.setmTop(42);
                        dialParam.setsTop(23);
                    } else if (screenWidth == 356) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_356, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_356, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_356, options);
                        dialParam.sethTop(104);
                        dialParam.setmTop(64);
                        dialParam.setsTop(36);
                    } else if (screenWidth == 360) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_356, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_356, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_356, options);
                        dialParam.sethTop(84);
                        dialParam.setmTop(44);
                        dialParam.setsTop(16);
                    } else if (screenWidth == 368) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_356, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_356, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_356, options);
                        dialParam.sethTop(128);
                        dialParam.setmTop(88);
                        dialParam.setsTop(60);
                    } else if (screenWidth == 390) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_356, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_356, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_356, options);
                        if (coreType == 2) {
                            dialParam.sethTop(130);
                            dialParam.setmTop(89);
                            dialParam.setsTop(62);
                        } else {
                            dialParam.sethTop(100);
                            dialParam.setmTop(60);
                            dialParam.setsTop(31);
                        }
                    } else if (screenWidth == 410) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_356, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_356, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_356, options);
                        dialParam.sethTop(155);
                        dialParam.setmTop(115);
                        dialParam.setsTop(87);
                    } else if (screenWidth == 412) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_356, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_356, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_356, options);
                        dialParam.sethTop(156);
                        dialParam.setmTop(116);
                        dialParam.setsTop(88);
                    } else if (screenWidth == 466) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_466, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_466, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_466, options);
                        dialParam.sethTop(126);
                        dialParam.setmTop(41);
                        dialParam.setsTop(17);
                    }
                } else if (dialStyle == DialStyle.whitePointerWithWhiteTxt) {
                    if (screenWidth == 240) {
                        if (screenHigh == 240) {
                            pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_point_txt_white_240_circle, options);
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_240_circle, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_240_circle, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_240_circle, options);
                            dialParam.sethTop(65);
                            dialParam.setmTop(23);
                            dialParam.setsTop(9);
                        } else {
                            pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_point_txt_white_240_280, options);
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_240, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_240, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_240, options);
                            dialParam.sethTop(83);
                            dialParam.setmTop(40);
                            dialParam.setsTop(27);
                        }
                    } else if (screenWidth == 466) {
                        pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_point_txt_white_466_circle, options);
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_466, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_466, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_466, options);
                        dialParam.sethTop(126);
                        dialParam.setmTop(41);
                        dialParam.setsTop(17);
                    }
                } else if (dialStyle == DialStyle.blackPointerWithBlackTxt) {
                    if (screenWidth == 240) {
                        if (screenHigh == 240) {
                            pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_point_txt_black_240_circle, options);
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_240_circle, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_240_circle, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_240_circle, options);
                            dialParam.sethTop(65);
                            dialParam.setmTop(23);
                            dialParam.setsTop(9);
                        } else {
                            pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_point_txt_black_240_280, options);
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_240, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_240, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_240, options);
                            dialParam.sethTop(83);
                            dialParam.setmTop(40);
                            dialParam.setsTop(27);
                        }
                    } else if (screenWidth == 466) {
                        pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_point_txt_black_466_circle, options);
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_466, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_466, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_466, options);
                        dialParam.sethTop(126);
                        dialParam.setmTop(41);
                        dialParam.setsTop(17);
                    }
                } else if (dialStyle == DialStyle.whitePointerWithWhiteScale) {
                    if (screenWidth == 240) {
                        if (screenHigh == 240) {
                            pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_point_kedu_white_240_circle, options);
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_240_circle, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_240_circle, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_240_circle, options);
                            dialParam.sethTop(65);
                            dialParam.setmTop(23);
                            dialParam.setsTop(9);
                        } else {
                            pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_point_kedu_white_240_280, options);
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_240, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_240, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_240, options);
                            dialParam.sethTop(83);
                            dialParam.setmTop(40);
                            dialParam.setsTop(27);
                        }
                    } else if (screenWidth == 466) {
                        pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_point_kedu_white_466_circle, options);
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_466, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_466, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_466, options);
                        dialParam.sethTop(126);
                        dialParam.setmTop(41);
                        dialParam.setsTop(17);
                    }
                } else if (dialStyle == DialStyle.blackPointerWithBlackScale) {
                    if (screenWidth == 240) {
                        if (screenHigh == 240) {
                            pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_point_kedu_black_240_circle, options);
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_240_circle, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_240_circle, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_240_circle, options);
                            dialParam.sethTop(65);
                            dialParam.setmTop(23);
                            dialParam.setsTop(9);
                        } else {
                            pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_point_kedu_black_240_280, options);
                            hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_240, options);
                            minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_240, options);
                            secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_240, options);
                            dialParam.sethTop(83);
                            dialParam.setmTop(40);
                            dialParam.setsTop(27);
                        }
                    } else if (screenWidth == 466) {
                        pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_point_kedu_black_466_circle, options);
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_466, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_466, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_466, options);
                        dialParam.sethTop(126);
                        dialParam.setmTop(41);
                        dialParam.setsTop(17);
                    }
                } else if (dialStyle == DialStyle.whiteCloudKeDuPoint) {
                    if (screenWidth == 240 && screenHigh == 240) {
                        pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_cloud_kedu_white_240_circle, options);
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_240_circle, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_240_circle, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_240_circle, options);
                        dialParam.sethTop(65);
                        dialParam.setmTop(23);
                        dialParam.setsTop(9);
                    } else if (screenWidth == 466 && screenHigh == 466) {
                        pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_cloud_kedu_white_466_circle, options);
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_white_466, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_white_466, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_white_466, options);
                        dialParam.sethTop(126);
                        dialParam.setmTop(41);
                        dialParam.setsTop(17);
                    }
                } else if (dialStyle == DialStyle.blackCloudKeDuPoint) {
                    if (screenWidth == 240 && screenHigh == 240) {
                        pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_cloud_kedu_black_240_circle, options);
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_240_circle, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_240_circle, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_240_circle, options);
                        dialParam.sethTop(65);
                        dialParam.setmTop(23);
                        dialParam.setsTop(9);
                    } else if (screenWidth == 466 && screenHigh == 466) {
                        pointCloudKedu = BitmapFactory.decodeResource(getResources(), R.drawable.frame_cloud_kedu_black_466_circle, options);
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_hour_black_466, options);
                        minuteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_minute_black_466, options);
                        secondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point_second_black_466, options);
                        dialParam.sethTop(126);
                        dialParam.setmTop(41);
                        dialParam.setsTop(17);
                    }
                }
                // Hands, preview and frame are attached after the style branches, so the same
                // setters serve every pointer style, including the null cases.
                dialParam.setHourBitmap(hourBitmap);
                dialParam.setSecondBitmap(secondBitmap);
                dialParam.setMinuteBitmap(minuteBitmap);
                BitmapDrawable bitmapDrawable = (BitmapDrawable) dataBinding.currentImage.getDrawable();
                dialParam.setPreviewBitmap(bitmapDrawable.getBitmap());
                dialParam.setFrameBitmap(pointCloudKedu);
                rgbaPointUtils.produceDialBin(dialParam, new CustomDialCallback() {
                    @Override
                    public void dialPath(String path) {
                        if (TextUtils.isEmpty(path)) {
                            if (waitingDialog != null) {
                                waitingDialog.dismiss();
                            }
                            showToast(getString(R.string.Create_dial_fail));
                            EABleFileUtils.getEaBleFileUtils().saveLog("创建自定义指针表盘失败");
                            isMakingDial = false;
                            zodiacDialAdapter.isItemClickEnable(true);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            dataBinding.install.setVisibility(View.VISIBLE);
                        } else {
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    byte[] allBytes = file2Bytes(path);
                                    if (allBytes != null) {
                                        fileSize = allBytes.length;
                                        CrcUtils crcUtils = new CrcUtils();
                                        crcCode = crcUtils.get16BitCrc(allBytes, fileSize, true);
                                        dialString = path;
                                    }
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessage(253);
                                    }
                                }
                            }.start();
                        }

                    }
                });
            }
        } else {
            // Without a background nothing is built, and the user is asked to pick a photo first.
            showToast(getString(R.string.MakeWatcFaceSelectphoto));
        }
    }

    /**
     * Reads the whole file into memory in 1000-byte chunks. It returns null for an empty path or
     * for any exception, such as a missing file or read error, and both callers treat null as a
     * build that produced nothing to send.
     */
    private byte[] file2Bytes(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                ByteArrayOutputStream outStream = new ByteArrayOutputStream(1000);
                byte[] b = new byte[1000];
                int n;
                while ((n = fileInputStream.read(b)) != -1) {
                    outStream.write(b, 0, n);
                }
                fileInputStream.close();
                byte[] data = outStream.toByteArray();
                outStream.close();
                return data;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(R.string.Picture));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        // The navigation icon finishes the page directly. The isInstall and isMakingDial checks
        // live only in the back callback registered in initData.
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The receiver is unregistered, and the handler's queue is cleared and the handler set to
     * null. Any post from a still-running worker or late observer is then skipped by its mHandler
     * != null check. The list is detached before the adapter is destroyed, and both dial utilities
     * are released.
     */
    @Override
    protected void onDestroy() {
        if (watchStateReceive != null) {
            unregisterReceiver(watchStateReceive);
            watchStateReceive = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (takePhotoDialog != null) {
            takePhotoDialog.destroyDialog();
            takePhotoDialog = null;
        }
        dataBinding.zodiacList.setLayoutManager(null);
        dataBinding.zodiacList.setAdapter(null);
        dataBinding.zodiacList.removeAllViews();
        if (zodiacDialAdapter != null) {
            zodiacDialAdapter.onDestroy();
            zodiacDialAdapter = null;
        }
        if (dataList != null) {
            dataList = null;
        }
        if (rgbaPlatformDiffTxtUtils != null) {
            rgbaPlatformDiffTxtUtils.destroy();
            rgbaPlatformDiffTxtUtils = null;
        }
        if (rgbaPointUtils != null) {
            rgbaPointUtils.destroy();
            rgbaPointUtils = null;
        }
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_photo_dial_set;
    }

    /**
     * Wires the page in this order: the watch info observer, four OTA reply channels, the
     * Bluetooth state receiver, and the style list. It then calls queryWatchInfo, loads an initial
     * thumbnail and adds the button and back handlers. The OTA channels form one sequence: each
     * reply either issues the next command or posts a failure message to mHandler.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Log.e(TAG, "重建页面");
        dialInstallModel = new ViewModelProvider(this).get(DialInstallModel.class);
        dialInstallModel.watchMutable.observe(this, new Observer<EABleWatchInfo>() {
            @Override
            public void onChanged(EABleWatchInfo eaWatchInfo) {
                // Each watch info delivery copies the geometry and rebuilds the style list. A null
                // reply disables install and photo selection, since every size-based table would
                // be zero.
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    if (eaWatchInfo != null) {
                        screenHigh = eaWatchInfo.getLcd_full_h();
                        screenWidth = eaWatchInfo.getLcd_full_w();
                        screenType = eaWatchInfo.getLcd_full_type();
                        coreType = eaWatchInfo.getLcd_pixel_type();
                        radius = eaWatchInfo.getLcd_preview_radius();
                        previewWidth = eaWatchInfo.getLcd_preview_w();
                        previewHigh = eaWatchInfo.getLcd_preview_h();
                        getAllPointData();
                        setImageLayoutParams(true);
                        dataBinding.install.setEnabled(true);
                        dataBinding.selectTake.setEnabled(true);
                    } else {
                        showToast(getString(R.string.get_watch_info_fail_hint));
                        dataBinding.install.setEnabled(false);
                        dataBinding.selectTake.setEnabled(false);
                    }
                }
            }
        });
        // First reply of the install sequence. Only a success code with mess equal to "0" and no
        // disconnect moves on to setDialOtaStatus; anything else fails through message 164.
        LiveEventBus.get("get_dial_ota_status", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess) && uiOrderInfo.mess.equalsIgnoreCase("0") && !isDisconnect) {
                    UiSendDeviceOrder.setDialOtaStatus();
                } else {
                    Log.e(TAG, "OTA状态为正在OTA,或者断连");
                    EABleFileUtils.getEaBleFileUtils().saveLog("OTA状态为正在OTA,或者断连");
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(164);
                    }
                }
            }
        });

        // Second step of the sequence. On success the progress UI appears and startDialRequest
        // carries the file size, the path and the CRC. A failed reply or a disconnect fails
        // through message 164.
        LiveEventBus.get("set_dial_ota", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !isDisconnect) {
                    dataBinding.progressText.setVisibility(View.VISIBLE);
                    dataBinding.progress.setVisibility(View.VISIBLE);
                    dataBinding.install.setVisibility(View.GONE);
                    dataBinding.dialProgress.setVisibility(View.GONE);
                    dataBinding.progressText.setText(getString(R.string.Installing));
                    OtaParam param = new OtaParam();
                    param.totalFileSize = fileSize;
                    param.filePath = dialString;
                    // The 16-bit CRC computed after the build is sent in the fileIndex field.
                    param.fileIndex = crcCode;
                    UiSendDeviceOrder.startDialRequest(new Gson().toJson(param));
                } else {
                    Log.e(TAG, "设置OTA状态失败或者断连了");
                    EABleFileUtils.getEaBleFileUtils().saveLog("设置OTA状态失败或者断连了");
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(164);
                    }
                }
            }

        });

        // Reply to the start request. States 0 and 3 queue message 161 for the next chunk 10 ms
        // later. States 2 and 5 delete the file and finish through 167, and state 4 goes to 163.
        // State 1 fails through 164, and any other state also sends endDial before failing through
        // 164.
        LiveEventBus.get("dial_ota_request", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                Log.e(TAG, "收到表盘请求");
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && uiOrderInfo.mess != null && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                    try {
                        String strJosn = uiOrderInfo.mess;
                        OtaResult result = new Gson().fromJson(strJosn, new TypeToken<OtaResult>() {
                        }.getType());
                        if (result != null) {
                            // With no built file, the reply is dropped: the method returns without
                            // posting anything, so no cleanup runs from here.
                            if (!TextUtils.isEmpty(dialString)) {
                                // The reported byte count plus 4 becomes both currentSendSize and
                                // the offset for the next chunk. For example, 4096 reported bytes
                                // give 4100.
                                int hasReceiver = result.getReceive_bytes() + 4;
                                int otaState = result.getOtaStatus();
                                if (otaState == 0) {
                                    Log.e(TAG, "开始传送OTA数据!!!");
                                    if (mHandler != null) {
                                        Log.e(TAG, "开始传送OTA数据");
                                        currentSendSize = hasReceiver;
                                        Message msg = mHandler.obtainMessage();
                                        msg.what = 161;
                                        msg.obj = hasReceiver;
                                        mHandler.sendMessageDelayed(msg, 10);
                                    }
                                } else if (otaState == 1) {
                                    //其它原因
                                    Log.e(TAG, "其它原因拒绝OTA");
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessage(164);
                                    }
                                } else if (otaState == 2) {
                                    Log.e(TAG, "已更新到此版本");
                                    if (!TextUtils.isEmpty(dialString)) {
                                        File file = new File(dialString);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                    // The file is already deleted here. Message 167 then clears
                                    // the path and sizes and ends the session.
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessageDelayed(167, 10);
                                    }
                                } else if (otaState == 3) {
                                    Log.e(TAG, "继续发送数据包");
                                    currentSendSize = hasReceiver;
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = 161;
                                    msg.obj = hasReceiver;
                                    mHandler.sendMessageDelayed(msg, 10);
                                } else if (otaState == 4) {
                                    Log.e(TAG, "crc校验错误");
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessage(163);
                                    }
                                } else if (otaState == 5) {
                                    Log.e(TAG, "传输完成");
                                    // Setting currentSendSize to fileSize - 4 makes the transfer
                                    // count as complete for onStop's check.
                                    currentSendSize = fileSize - 4;
                                    if (!TextUtils.isEmpty(dialString)) {
                                        File file = new File(dialString);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessageDelayed(167, 10);
                                    }
                                } else {
                                    //其它错误
                                    UiSendDeviceOrder.endDial();
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessage(164);
                                    }
                                }
                            }
                            return;
                        }
                    } catch (Exception e) {

                    }
                }
                // Reached when the reply is null, unsuccessful or empty, fails to parse, or parses
                // to null. The session is ended and the install fails through 164.
                UiSendDeviceOrder.endDial();
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(164);
                }
            }
        });

        // Reply to each sendDialData chunk. The state table matches the start-request reply, so
        // each acknowledgement either triggers the next chunk through 161 or ends the transfer.
        LiveEventBus.get("dial_ota_data", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                Log.e(TAG, "收到表盘数据回复");
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                    try {
                        String strJosn = uiOrderInfo.mess;
                        OtaResult result = new Gson().fromJson(strJosn, new TypeToken<OtaResult>() {
                        }.getType());
                        if (result != null) {
                            if (!TextUtils.isEmpty(dialString)) {
                                int hasReceiver = result.getReceive_bytes() + 4;
                                int otaState = result.getOtaStatus();
                                if (otaState == 0) {
                                    if (mHandler != null) {
                                        Log.e(TAG, "开始传送OTA数据");
                                        currentSendSize = hasReceiver;
                                        Message msg = mHandler.obtainMessage();
                                        msg.what = 161;
                                        msg.obj = hasReceiver;
                                        mHandler.sendMessageDelayed(msg, 10);
                                    }
                                } else if (otaState == 1) {
                                    //其它原因
                                    Log.e(TAG, "其它原因拒绝OTA");
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessage(164);
                                    }
                                } else if (otaState == 2) {
                                    Log.e(TAG, "已更新到此版本");
                                    // Here, unlike in the start-request reply, state 2 also marks
                                    // the transfer complete, so onStop will not treat it as
                                    // unfinished.
                                    currentSendSize = fileSize - 4;
                                    if (!TextUtils.isEmpty(dialString)) {
                                        File file = new File(dialString);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessageDelayed(167, 10);
                                    }
                                } else if (otaState == 3) {
                                    Log.e(TAG, "继续发送数据");
                                    currentSendSize = hasReceiver;
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = 161;
                                    msg.obj = hasReceiver;
                                    mHandler.sendMessageDelayed(msg, 10);
                                } else if (otaState == 4) {
                                    Log.e(TAG, "crc校验错误");
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessage(163);
                                    }
                                } else if (otaState == 5) {
                                    Log.e(TAG, "传输完成");
                                    currentSendSize = fileSize - 4;
                                    if (!TextUtils.isEmpty(dialString)) {
                                        File file = new File(dialString);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessageDelayed(167, 10);
                                    }
                                } else {
                                    //其它错误
                                    UiSendDeviceOrder.endDial();
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessage(164);
                                    }
                                }
                            }
                            return;
                        }
                    } catch (Exception e) {

                    }
                }
                UiSendDeviceOrder.endDial();
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(164);
                }

            }
        });

        // Disconnect, adapter-off and bind-success broadcasts feed WatchStateReceive for the whole
        // life of the page. onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.east.apex.bluetooth.state.disconnect");
        intentFilter.addAction("com.east.apex.bluetooth.state.unopened");
        intentFilter.addAction("com.east.apex.bluetooth.bind.success");
        if (watchStateReceive == null) {
            watchStateReceive = new WatchStateReceive();
        }
        // From API 34, a receiver registered at runtime for non-system broadcasts needs an
        // explicit export flag; this one is registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(watchStateReceive, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(watchStateReceive, intentFilter);
        }

        // Horizontal strip over dataList. The adapter passes the tapped item's drawable id to
        // itemClick.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        dataBinding.zodiacList.setLayoutManager(linearLayoutManager);
        dataList = new ArrayList<>();
        zodiacDialAdapter = new ZodiacDialAdapter(this, dataList, 1);
        zodiacDialAdapter.setOnItemClick(new ZodiacDialAdapter.OnItemClick() {
            @Override
            public void itemClick(int position, int resId) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {

                    if (resId == R.drawable.thum_black_txt_240) {
                        dialStyle = DialStyle.blackTxt;
                        txtColor = Color.BLACK;
                    } else if (resId == R.drawable.thum_white_txt_240) {
                        dialStyle = DialStyle.whiteTxt;
                        txtColor = Color.WHITE;
                    } else if (resId == R.drawable.thum_black_point_240) {
                        dialStyle = DialStyle.blackPointer;
                    } else if (resId == R.drawable.thum_white_point_240) {
                        dialStyle = DialStyle.whitePointer;
                    } else if (resId == R.drawable.thum_black_txt_point_240 || resId == R.drawable.thum_black_txt_point_240_circle || resId == R.drawable.thum_black_txt_point_466_circle) {
                        dialStyle = DialStyle.blackPointerWithBlackTxt;
                    } else if (resId == R.drawable.thum_white_txt_point_240 || resId == R.drawable.thum_white_txt_point_240_circle || resId == R.drawable.thum_white_txt_point_466_circle) {
                        dialStyle = DialStyle.whitePointerWithWhiteTxt;
                    } else if (resId == R.drawable.thum_black_kedu_point_240 || resId == R.drawable.thum_black_kedu_point_240_circle || resId == R.drawable.thum_black_kedu_point_466_circle) {
                        dialStyle = DialStyle.blackPointerWithBlackScale;
                    } else if (resId == R.drawable.thum_white_kedu_point_240 || resId == R.drawable.thum_white_kedu_point_240_circle || resId == R.drawable.thum_white_kedu_point_466_circle) {
                        dialStyle = DialStyle.whitePointerWithWhiteScale;
                    } else if (resId == R.drawable.thum_white_cloud_kedu_240_circle || resId == R.drawable.thum_white_cloud_kedu_466_circle) {
                        dialStyle = DialStyle.whiteCloudKeDuPoint;
                    } else {
                        dialStyle = DialStyle.blackCloudKeDuPoint;
                    }
                    // PreviewTask with a null uri skips decoding and reuses backBitmap, so only
                    // the style overlay changes.
                    if (backBitmap != null && !backBitmap.isRecycled()) {
                        new PreviewTask(null).execute();
                    } else {
                        setImageLayoutParams(true);
                        Glide.with(CustomDialSetActivity.this).load(resId).into(dataBinding.currentImage);
                    }
                }

            }
        });
        dataBinding.zodiacList.setAdapter(zodiacDialAdapter);
        // Asks for the watch geometry. The watchMutable observer above fills the fields and the
        // style list when the answer arrives.
        dialInstallModel.queryWatchInfo();
        // The initial preview matches the default blackTxt style and the first checked entry in
        // the list.
        Glide.with(this).load(R.drawable.thum_black_txt_240).into(dataBinding.currentImage);


        dataBinding.selectTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSelectTake();
            }
        });

        dataBinding.install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInstallButton();
            }
        });

        // The callback stays enabled, so back never reaches default handling. It finishes the page
        // only when neither a build nor an install is running.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!isInstall && !isMakingDial) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Routes picker and crop results. Camera and album results go to startCropImage, while a crop
     * result or any other request code decodes into a new preview through PreviewTask. Cancelled
     * results are ignored, and each branch first checks that the activity is not destroyed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == AppCommon.REQUEST_TAKE) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    if (takePhotoDialog != null) {
                        // The camera target uri belongs to the dialog that launched the capture.
                        // Without the dialog, the result is dropped.
                        Uri uri = takePhotoDialog.getUri();
                        if (uri != null) {
                            startCropImage(uri);
                        }
                    }
                }
            } else if (requestCode == AppCommon.REQUEST_ALBUM) {
                Log.e(TAG, "已选择图片,准备开始剪切");
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    if (data != null && data.getData() != null) {
                        startCropImage(data.getData());
                    } else {
                        Log.i(TAG, "数据不存在");
                    }
                } else {
                    Log.i(TAG, "进入销毁中");
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    final Throwable cropError = UCrop.getError(data);
                    if (cropError != null) {
                        Log.e(TAG, "剪切时发生错误:" + cropError.getMessage() + ",");
                        showToast(getString(R.string.Cropped_fail) + ":" + getString(R.string.Get_data_fail));
                        return;
                    } else {
                        Uri uri = UCrop.getOutput(data);
                        if (uri != null) {
                            try {
                                // The old background is recycled and nulled before decoding, so
                                // install refuses to run until PreviewTask stores the new bitmap.
                                if (backBitmap != null) {
                                    backBitmap.recycle();
                                    backBitmap = null;
                                }
                                new PreviewTask(uri).execute();
                            } catch (Exception e) {
                                Log.e(TAG, "背景图生成异常:" + e.getMessage());
                            }
                        } else {
                            showToast(getString(R.string.Cropped_fail));
                        }
                    }
                } else {
                    Log.i(TAG, "页面处于销毁中");
                }

            } else {
                // Any other request code is handled like a finished crop, and its data uri is
                // decoded directly.
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            if (backBitmap != null) {
                                backBitmap.recycle();
                                backBitmap = null;
                            }
                            new PreviewTask(uri).execute();
                        } catch (Exception e) {
                            Log.e(TAG, "背景图生成异常:" + e.getMessage());
                        }
                    } else {
                        showToast(getString(R.string.Cropped_fail));
                    }
                }
            }
        }
    }

    /**
     * Sizes the preview view to the watch aspect ratio and sets the frame background: square for
     * screenType 0, round otherwise. With isBack false the frame is removed again, which happens
     * once a rendered preview is shown.
     */
    private void setImageLayoutParams(boolean isBack) {
        if (screenType == 0) {
            dataBinding.currentImage.setBackgroundResource(R.drawable.bg_square_dial);
        } else {
            dataBinding.currentImage.setBackgroundResource(R.drawable.bg_round_dial);
        }
        if (!isBack) {
            dataBinding.currentImage.setBackground(null);
        }
        ViewGroup.LayoutParams layoutParams = dataBinding.currentImage.getLayoutParams();
        layoutParams.height = screenHigh;
        layoutParams.width = screenWidth;
        // Heights over 90 are capped at 90 dp with the width scaled to match. A 240x280 screen
        // gives 90 dp high and (int)(240 / 280 * 90) = 77 dp wide. Smaller screens keep their raw
        // pixel sizes.
        if (screenHigh > 90) {
            layoutParams.height = DensityUtil.dip2px(this, 90);
            layoutParams.width = DensityUtil.dip2px(this, (int) (screenWidth * 1.0f / screenHigh * 90f));
        }
        dataBinding.currentImage.setLayoutParams(layoutParams);
    }

    private void startNewCrop(Uri uri) {
    }

    /**
     * Opens the UCrop screen on a new file from FileUtils. The result comes back through
     * onActivityResult with UCrop.REQUEST_CROP.
     */
    private void startCropImage(Uri uri) {
        Log.e(TAG, "图片原始地址:" + uri);
        File destinationFile = FileUtils.createImageFile(this);
        Log.e(TAG, "地址:" + destinationFile.getAbsolutePath() + "," + Build.PRODUCT);
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(destinationFile));
        // The aspect ratio uses integer tenths of the screen size, so 240x280 becomes 24:28 and
        // 466x466 becomes 46:46. The output is capped at the screen size and saved as full-quality
        // JPEG.
        uCrop.withAspectRatio(screenWidth / 10, screenHigh / 10);
        uCrop.withMaxResultSize(screenWidth, screenHigh);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        options.setToolbarTitle("");
        options.setToolbarColor(getColor(R.color.colorPrimaryDark));
        options.setToolbarCancelDrawable(R.mipmap.exit_page);
        uCrop.withOptions(options);
        uCrop.start(CustomDialSetActivity.this);
    }

    /**
     * Marks the page as backgrounded. If a transfer is unfinished, it resets state, ends the
     * session and finishes the page 50 ms later.
     */
    @Override
    protected void onStop() {
        super.onStop();
        enterBack = true;
        EABleFileUtils.getEaBleFileUtils().saveLog("表盘界面进入后台了");
        Log.e(TAG, "表盘界面进入后台了");
        // With fileSize 10004 and currentSendSize 5004, 5004 < 10000 triggers the abort. When idle
        // or only building, both are 0 and 0 < -4 is false; message 253 then aborts instead
        // because enterBack is set.
        if (currentSendSize < fileSize - 4) {
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isInstall = false;
                        currentSendSize = 0;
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
                        dataBinding.progress.setVisibility(View.GONE);
                        dataBinding.progressText.setVisibility(View.GONE);
                        dataBinding.dialProgress.setVisibility(View.GONE);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        zodiacDialAdapter.isItemClickEnable(true);
                        dataBinding.install.setVisibility(View.VISIBLE);
                        UiSendDeviceOrder.endDial();
                        Log.e(TAG, "页面销毁");
                        finish();
                    }
                }, 50);
            }
        }
    }

    /**
     * Saves the watch geometry so a recreated page can size crops and previews before a new watch
     * info reply. onRestoreInstanceState reads the same keys back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt("sWidth", screenWidth);
            outState.putInt("sHigh", screenHigh);
            outState.putInt("pWidth", previewWidth);
            outState.putInt("pHigh", previewHigh);
            outState.putInt("sType", screenType);
            outState.putInt("cType", coreType);
            outState.putInt("pRadius", radius);
        }
        Log.e(TAG, "开始保存数据");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A missing key reads as 0 through getInt's default, which is the same as never having
        // received watch info.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            screenWidth = savedInstanceState.getInt("sWidth");
            screenHigh = savedInstanceState.getInt("sHigh");
            previewWidth = savedInstanceState.getInt("pWidth");
            previewHigh = savedInstanceState.getInt("pHigh");
            screenType = savedInstanceState.getInt("sType");
            coreType = savedInstanceState.getInt("cType");
            radius = savedInstanceState.getInt("pRadius");
        }
        Log.e(TAG, "重启实例状态,手表参数:" + screenWidth + "-" + screenHigh + "-" + previewWidth + "-" + previewHigh + "-" + screenType + "-" + coreType + "-" + radius);
    }

    /**
     * Deletes any existing file first, so opening in append mode still leaves exactly datas in it.
     * Exceptions from opening or writing propagate to the caller.
     */
    private void writeFile(byte[] datas, String file) throws Exception {
        File file1 = new File(file);
        if (file1.exists()) {
            file1.delete();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(new File(file), true);
        fileOutputStream.write(datas);
        fileOutputStream.flush();
        fileOutputStream.close();
    }


    /**
     * Tracks the Bluetooth link for the install flow. While connected, a disconnect or adapter-off
     * action sets isDisconnect and, during an install, ends the session and fails through 164.
     */
    class WatchStateReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.d(TAG, action);
            // While connected, every non-empty action enters this branch. A bind-success action
            // therefore only takes effect once isDisconnect is already set.
            if (!TextUtils.isEmpty(action) && !isDisconnect) {
                if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")
                        || action.equals("com.east.apex.bluetooth.state.unopened")) {
                    Log.e(TAG, "蓝牙断连");
                    EABleFileUtils.getEaBleFileUtils().saveLog("表盘界面蓝牙断连");
                    isDisconnect = true;
                    if (isInstall) {
                        UiSendDeviceOrder.endDial();
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(164);
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("com.east.apex.bluetooth.bind.success")) {
                // Clearing the flag lets the OTA observers and message 161 proceed on the next
                // install. A transfer that already failed is not resumed.
                isDisconnect = false;
                EABleFileUtils.getEaBleFileUtils().saveLog("表盘界面蓝牙连接");
            }
        }
    }



    /**
     * Renders the preview off the main thread. A non-null uri decodes a new background into
     * backBitmap, while null reuses the current one. The background is upscaled if smaller than
     * the screen, then composed with the chosen style into a thumbnail, which onPostExecute shows.
     */
    class PreviewTask extends AsyncTask<Void, Void, Bitmap> {

        Uri mUri;

        public PreviewTask(Uri uri) {
            mUri = uri;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            try {
                if (mUri != null) {
                    backBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(mUri));
                }
                Log.e(TAG, "剪切出来的原始图片大小:" + backBitmap.getWidth() + "-" + backBitmap.getHeight());
                if (backBitmap != null) {
                    int backWidth = backBitmap.getWidth();
                    int backHigh = backBitmap.getHeight();
                    // Scales up only, by the larger ratio so both sides reach the screen size. A
                    // 200x300 image on a 240x280 screen gets max(1.2, 0.93) = 1.2 and becomes
                    // 240x360.
                    if (backWidth < screenWidth || backHigh < screenHigh) {
                        float scale = Math.max(screenWidth * 1.0f / backWidth, screenHigh * 1.0f / backHigh);
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        backBitmap = Bitmap.createBitmap(backBitmap, 0, 0, backBitmap.getWidth(), backBitmap.getHeight(), matrix, false);
                        Log.e(TAG, "缩放之后图片的大小,宽:" + backBitmap.getWidth() + ",高:" + backBitmap.getHeight());
                    }
                }
                // The digital preview keeps its own coordinate table, separate from the one in
                // clickInstallButton, so edits to one do not change the other.
                if (dialStyle == DialStyle.blackTxt || dialStyle == DialStyle.whiteTxt) {
                    if (dialStyle == DialStyle.blackTxt) {
                        txtColor = Color.BLACK;
                    } else if (dialStyle == DialStyle.whiteTxt) {
                        txtColor = Color.WHITE;
                    }
                    int startX = 135;
                    int startY = 20;
                    int wx = 95;
                    int wy = 105;
                    int dateX = 90;
                    // For 240-wide screens wy starts at 70, and round screens replace all five
                    // values. Square heights 240, 280 and 296 share dateX 121, wx 95 and startX
                    // 47. Any other height uses wx 60 and dateX 146, and startY stays 20.
                    if (screenWidth == 240) {
                        wy = 70;
                        if (screenType == 1) {
                            startX = 58;
                            startY = 30;
                            wx = 80;
                            wy = 84;
                            dateX = 133;
                        } else {
                            if (screenHigh == 296) {
                                dateX = 121;
                                wx = 95;
                                startX = 47;
                            } else if (screenHigh == 280) {
                                dateX = 121;
                                wx = 95;
                                startX = 47;
                            } else if (screenHigh == 240) {
                                dateX = 121;
                                wx = 95;
                                startX = 47;
                            } else {
                                wx = 60;
                                dateX = 146;
                                startX = 47;
                            }
                        }
                    } else if (screenWidth == 320) {
                        startX = 85;
                        startY = 35;
                        wx = 115;
                        wy = 110;
                        dateX = 165;
                    } else if (screenWidth == 340) {
                        startX = 95;
                        startY = 35;
                        wx = 122;
                        wy = 110;
                        dateX = 173;
                    } else if (screenWidth == 356) {
                        startX = 88;
                        startY = 20;
                        wx = 75;
                        wy = 95;
                        dateX = 155;
                    } else if (screenWidth == 360) {
                        startX = 90;
                        startY = 20;
                        wx = 105;
                        wy = 95;
                        dateX = 190;
                    } else if (screenWidth == 368) {
                        startX = 98;
                        startY = 20;
                        wx = 112;
                        wy = 95;
                        dateX = 193;
                    } else if (screenWidth == 390) {
                        startX = 95;
                        startY = 20;
                        wx = 95;
                        wy = 140;
                        dateX = 220;
                    } else if (screenWidth == 410) {
                        startX = 106;
                        startY = 20;
                        wx = 120;
                        wy = 140;
                        dateX = 220;
                    } else if (screenWidth == 412) {
                        startX = 106;
                        startY = 20;
                        wx = 120;
                        wy = 140;
                        dateX = 220;
                    } else if (screenWidth == 466) {
                        startX = 127;
                        startY = 30;
                        wx = 155;
                        wy = 140;
                        dateX = 245;
                    } else {
                        startX = 0;
                        startY = 0;
                        wx = 0;
                        wy = 0;
                        dateX = 0;
                    }
                    // This creates the same lazily held utility that clickInstallButton uses, so
                    // whichever runs first decides its coreType.
                    if (rgbaPlatformDiffTxtUtils == null) {
                        rgbaPlatformDiffTxtUtils = new NewRGBAPlatformDiffTxtUtils(getApplicationContext(), coreType);
                        rgbaPlatformDiffTxtUtils.showData(true);
                    }
                    // produceDialThumbnail receives the full screen size, the corner radius and
                    // shape, the five coordinates, the colour and the preview size.
                    Bitmap bitmap = rgbaPlatformDiffTxtUtils.produceDialThumbnail(backBitmap, screenWidth, screenHigh, radius, screenType, startX, startY, wx, wy, txtColor, dateX, previewWidth, previewHigh);
                    Log.e(TAG, "开始坐标" + startX + "," + startY + ",日期时间坐标:" + wx + "," + wy + "," + dateX + " bitmap " + (bitmap == null));
                    return bitmap;
                } else if (dialStyle == DialStyle.blackPointer) {
                    if (rgbaPointUtils == null) {
                        rgbaPointUtils = new NewRGBApointUtils(
                                getApplicationContext()
                                , coreType);
                    }
                    // inScaled false keeps the overlay at its stored pixel size regardless of
                    // screen density.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    Bitmap hourBitmap = null;
                    if (screenWidth == 240) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_point_240, options);
                    } else if (screenWidth == 320) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_point_356, options);
                    } else if (screenWidth == 340) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_point_356, options);
                    } else if (screenWidth == 356) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_point_356, options);
                    } else if (screenWidth == 360) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_point_356, options);
                    } else if (screenWidth == 368) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_point_356, options);
                    } else if (screenWidth == 390) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_point_356, options);
                    } else if (screenWidth == 410) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_point_356, options);
                    } else if (screenWidth == 412) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_point_356, options);
                    } else if (screenWidth == 466) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_point_466, options);
                    }
                    if (hourBitmap != null) {

                        return rgbaPointUtils.produceDialThumbnail(backBitmap, previewWidth, previewHigh, radius, screenType, hourBitmap);
                    }
                } else if (dialStyle == DialStyle.whitePointer) {
                    if (rgbaPointUtils == null) {
                        rgbaPointUtils = new NewRGBApointUtils(
                                getApplicationContext()
                                , coreType);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    Bitmap hourBitmap = null;
                    if (screenWidth == 240) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_point_240, options);
                    } else if (screenWidth == 320) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_point_356, options);
                    } else if (screenWidth == 340) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_point_356, options);
                    } else if (screenWidth == 356) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_point_356, options);
                    } else if (screenWidth == 360) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_point_356, options);
                    } else if (screenWidth == 368) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_point_356, options);
                    } else if (screenWidth == 390) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_point_356, options);
                    } else if (screenWidth == 410) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_point_356, options);
                    } else if (screenWidth == 412) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_point_356, options);
                    } else if (screenWidth == 466) {
                        hourBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_point_466, options);
                    }
                    if (hourBitmap != null) {
                        return rgbaPointUtils.produceDialThumbnail(backBitmap, previewWidth, previewHigh, radius, screenType, hourBitmap);
                    }

                } else if (dialStyle == DialStyle.blackPointerWithBlackTxt) {
                    // Frame styles have preview images only for width 240, square or round by
                    // screenType, and for width 466.
                    if (rgbaPointUtils == null) {
                        rgbaPointUtils = new NewRGBApointUtils(
                                getApplicationContext()
                                , coreType);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    Bitmap bitmap = null;
                    if (screenWidth == 240) {
                        if (screenType != 1) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_txt_point_240, options);
                        } else {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_txt_point_240_circle, options);
                        }
                    } else if (screenWidth == 466) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_txt_point_466_circle, options);
                    }
                    if (bitmap != null) {
                        return rgbaPointUtils.produceDialThumbnail(backBitmap, previewWidth, previewHigh, radius, screenType, bitmap);
                    }

                } else if (dialStyle == DialStyle.whitePointerWithWhiteTxt) {
                    if (rgbaPointUtils == null) {
                        rgbaPointUtils = new NewRGBApointUtils(
                                getApplicationContext()
                                , coreType);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    Bitmap bitmap = null;
                    if (screenWidth == 240) {
                        if (screenType != 1) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_txt_point_240, options);
                        } else {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_txt_point_240_circle, options);
                        }
                    } else if (screenWidth == 466) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_txt_point_466_circle, options);
                    }
                    if (bitmap != null) {
                        return rgbaPointUtils.produceDialThumbnail(backBitmap, previewWidth, previewHigh, radius, screenType, bitmap);
                    }

                } else if (dialStyle == DialStyle.blackPointerWithBlackScale) {
                    if (rgbaPointUtils == null) {
                        rgbaPointUtils = new NewRGBApointUtils(
                                getApplicationContext()
                                , coreType);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    Bitmap bitmap = null;
                    if (screenWidth == 240) {
                        if (screenType != 1) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_kedu_point_240, options);
                        } else {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_kedu_point_240_circle, options);
                        }
                    } else if (screenWidth == 466) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_kedu_point_466_circle, options);
                    }
                    if (bitmap != null) {
                        return rgbaPointUtils.produceDialThumbnail(backBitmap, previewWidth, previewHigh, radius, screenType, bitmap);
                    }

                } else if (dialStyle == DialStyle.whitePointerWithWhiteScale) {
                    if (rgbaPointUtils == null) {
                        rgbaPointUtils = new NewRGBApointUtils(
                                getApplicationContext()
                                , coreType);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    Bitmap bitmap = null;
                    if (screenWidth == 240) {
                        if (screenType != 1) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_kedu_point_240, options);
                        } else {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_kedu_point_240_circle, options);
                        }
                    } else if (screenWidth == 466) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_kedu_point_466_circle, options);
                    }
                    if (bitmap != null) {
                        return rgbaPointUtils.produceDialThumbnail(backBitmap, previewWidth, previewHigh, radius, screenType, bitmap);
                    }

                } else if (dialStyle == DialStyle.whiteCloudKeDuPoint) {
                    if (rgbaPointUtils == null) {
                        rgbaPointUtils = new NewRGBApointUtils(
                                getApplicationContext()
                                , coreType);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    Bitmap bitmap = null;
                    // Cloud previews need screenType 1 together with width 240 or 466. Otherwise
                    // nothing is rendered.
                    if (screenType == 1) {
                        if (screenWidth == 240) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_cloud_kedu_240_circle, options);
                        } else if (screenWidth == 466) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_white_cloud_kedu_466_circle, options);
                        }
                    }
                    if (bitmap != null) {
                        return rgbaPointUtils.produceDialThumbnail(backBitmap, previewWidth, previewHigh, radius, screenType, bitmap);
                    }

                } else if (dialStyle == DialStyle.blackCloudKeDuPoint) {
                    if (rgbaPointUtils == null) {
                        rgbaPointUtils = new NewRGBApointUtils(
                                getApplicationContext()
                                , coreType);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    Bitmap bitmap = null;
                    if (screenType == 1) {
                        if (screenWidth == 240) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_cloud_kedu_240_circle, options);
                        } else if (screenWidth == 466) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thum_black_cloud_kedu_466_circle, options);
                        }
                    }
                    if (bitmap != null) {
                        return rgbaPointUtils.produceDialThumbnail(backBitmap, previewWidth, previewHigh, radius, screenType, bitmap);
                    }
                }
            } catch (Exception exception) {
                // Any failure, including a decode error, ends with the null return below and
                // leaves the preview unchanged.
                exception.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread. It drops the frame background through
         * setImageLayoutParams(false) and shows the rendered image. A null result or a destroyed
         * page changes nothing.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && bitmap != null) {
                Log.e(TAG, "预览图的宽:" + bitmap.getWidth() + ",预览图的高:" + bitmap.getHeight());
                setImageLayoutParams(false);
                dataBinding.currentImage.setImageBitmap(bitmap);
            }
        }
    }

}
