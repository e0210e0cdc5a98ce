/*
 * Lets the user take or pick a photo, crop it to the watch screen's size, preview it, choose one
 * of four dial styles and send the result to the connected watch as a custom dial while showing
 * install progress. initData wires everything up: observers on the view model supply the watch
 * info, the built dial file path and the preview bitmap; a LiveEventBus channel supplies progress
 * reports; a broadcast receiver tracks Bluetooth state. Progress, completion and failure are all
 * funnelled into mHandler as messages 161, 167 and 164, so the UI changes happen in one place. The
 * watch info from queryWatchInfo must arrive before styles, cropping or install can use
 * eaBleWatchInfo.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.watch_app.adapter.ZodiacDialAdapter;
import com.pelrorel.watch_app.been.OtaResult;
import com.pelrorel.watch_app.been.ZodiacInfo;
import com.pelrorel.watch_app.databinding.ActivityCus707Binding;
import com.pelrorel.watch_app.model_view.Cus707DialModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.DensityUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Cus707DialActivity extends BaseActivity<ActivityCus707Binding> {

    /**
     * Created lazily by whichever path first needs to show it; the same instance is reused so
     * onActivityResult can read back the camera photo Uri through getUri.
     */
    private TakePhotoDialog takePhotoDialog;

    /**
     * Screen width, height, shape and preview radius of the connected watch; filled by the
     * watchMutable observer or restored from saved state, and read by cropping, preview sizing and
     * install.
     */
    EABleWatchInfo eaBleWatchInfo;

    /**
     * Path of the dial file the view model produced for the current install; non-empty only while
     * an install is running, and progress reports are ignored while it is empty. It is deleted and
     * cleared on both completion and failure.
     */
    String dialString;
    /**
     * Once true, the receiver ignores every action except a bind success, which clears it again.
     */
    private boolean isDisconnect;//是否已经断开
    /**
     * While true, back press, style clicks and photo selection are blocked and the install button
     * is hidden.
     */
    private boolean isInstall;//是否正在安装
    /**
     * Cropped (or directly returned) image chosen by the user; install refuses to start while it
     * is null.
     */
    private Uri imageUri;

    Cus707DialModel cus707DialModel;

    /**
     * Background colour passed to updateDial; set to black or white only by style positions 0 and
     * 1.
     */
    int backColor = Color.BLACK;
    /**
     * Style number passed to updateDial; varies by position only for the one watch type checked in
     * itemClick, otherwise stays 1.
     */
    int selectStyle=1;

    private ZodiacDialAdapter zodiacDialAdapter;
    private List<ZodiacInfo> dataList;

    private WatchStateReceive watchStateReceive;

    /**
     * Set to 0, 0, 1 or 2 for style positions 0 to 3 and passed to updateDial alongside styleType.
     */
    int realStyle;
    int styleType = 1;//1表示是无层级的，2表示是有层级的。

    /**
     * Last progress value shown; -1 means nothing reported yet, so even a first report of 0 counts
     * as a change and is displayed.
     */
    private int currentProgress = -1;

    /**
     * Message 164 means install failed, 161 means progress changed and 167 means install finished;
     * each branch restores the idle UI state or updates the progress text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Failure path, reached from a bad or unparsable bus event or from a disconnect during
            // install; it deletes the generated dial file, resets progress and re-enables
            // navigation, style clicks and the install button.
            if (msg.what == 164) {
                EABleFileUtils.getEaBleFileUtils().saveLog("表盘安装失败");
                isInstall = false;
                if (!TextUtils.isEmpty(dialString)) {
                    //将之前的删除
                    File filePicture = new File(dialString);
                    if (filePicture.exists()) {
                        filePicture.delete();
                    }
                    dialString = null;
                }
                currentProgress = -1;
                dataBinding.progressText.setVisibility(View.GONE);
                dataBinding.progress.setVisibility(View.GONE);
                dataBinding.dialProgress.setVisibility(View.GONE);
                // Restores the toolbar up arrow that clickInstallButton hid for the duration of
                // the install.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                zodiacDialAdapter.isItemClickEnable(true);
                showToast(getString(R.string.Failed_to_install_dial));
                dataBinding.install.setVisibility(View.VISIBLE);
                //清理内存
                System.gc();
            } else if (msg.what == 161) {
                //表盘安装中
                if (!TextUtils.isEmpty(dialString)) {
                    // currentProgress holds the received byte count from OtaResult and is shown
                    // directly as a percentage, e.g. a report of 40 gives "Installing 40%".
                    dataBinding.progressText.setText(getString(R.string.Installing) + " " + currentProgress + "%");
                }
                // A value of exactly 100 is treated as done; the completion message is posted to
                // this same handler so it runs after this progress update.
                if (currentProgress == 100) {
                    //结束安装
                    sendEmptyMessage(167);
                }
            } else if (msg.what == 167) {
                isInstall = false;
                if (!TextUtils.isEmpty(dialString)) {
                    //将之前的删除
                    File filePicture = new File(dialString);
                    if (filePicture.exists()) {
                        filePicture.delete();
                    }
                    dialString = null;
                }
                currentProgress = -1;
                dataBinding.progressText.setText(getString(R.string.Completed));
                dataBinding.dialProgress.setVisibility(View.VISIBLE);
                dataBinding.progress.setVisibility(View.GONE);
                dataBinding.install.setVisibility(View.VISIBLE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                zodiacDialAdapter.isItemClickEnable(true);
                //清理内存
                System.gc();
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_cus_707;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //观察手表信息
        cus707DialModel = new ViewModelProvider(this).get(Cus707DialModel.class);
        cus707DialModel.watchMutable.observe(this, new Observer<EABleWatchInfo>() {
            @Override
            public void onChanged(EABleWatchInfo eaBleWatchInfo) {
                // Guards against updates arriving while the activity is being torn down, when
                // touching views or the adapter is pointless.
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                // A null value means the watch info query failed; the install and photo buttons
                // stay disabled because cropping and install both read eaBleWatchInfo.
                if (eaBleWatchInfo != null) {
                    Cus707DialActivity.this.eaBleWatchInfo = eaBleWatchInfo;
                    // Style thumbnails depend on the screen shape, and the preview box on its
                    // size, so both are built only once the watch info is known.
                    initStyle();
                    setImageLayoutParams(true);
                    dataBinding.install.setEnabled(true);
                    dataBinding.selectTake.setEnabled(true);
                } else {
                    showToast(getString(R.string.get_watch_info_fail_hint));
                    dataBinding.install.setEnabled(false);
                    dataBinding.selectTake.setEnabled(false);
                }
            }
        });

        // Fires when the view model has produced the dial file for an install; storing the path
        // here is what lets the progress events below be accepted.
        cus707DialModel.backImageMutable.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dialString = s;
                //进入安装中
                dataBinding.progressText.setVisibility(View.VISIBLE);
                dataBinding.progress.setVisibility(View.VISIBLE);
                dataBinding.install.setVisibility(View.GONE);
                dataBinding.dialProgress.setVisibility(View.GONE);
                dataBinding.progressText.setText(getString(R.string.Installing));
            }
        });

        cus707DialModel.previewMutable.observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                if (bitmap != null) {
                    //展示图片
                    Glide.with(Cus707DialActivity.this).load(bitmap).into(dataBinding.currentImage);
                }
            }
        });

        // Receives dial install reports from the watch channel; a report with resultCode 0 and a
        // JSON body parsed as OtaResult updates progress, and every other case posts failure
        // message 164.
        LiveEventBus.get("jieli_cus_dial", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                //表盘安装进度回调
                Log.i(TAG, "表盘返回数据：" + new Gson().toJson(uiOrderInfo));
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                    try {
                        // Any parse exception falls into the catch below and is treated as an
                        // install failure.
                        OtaResult otaResult = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<OtaResult>() {
                        }.getType());
                        if (otaResult != null) {
                            // Reports arriving when no dial file is pending are dropped, so stray
                            // events after completion or failure do not reopen the progress UI.
                            if (!TextUtils.isEmpty(dialString)) {
                                int receivedBytes = otaResult.getReceive_bytes();
                                //安装中
                                if (currentProgress != receivedBytes) {
                                    currentProgress = receivedBytes;
                                    // mHandler is set to null in onDestroy, so late bus events
                                    // after destruction are skipped by these checks.
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessage(161);
                                    }
                                }
                            }
                        } else {
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(164);
                            }
                        }
                    } catch (Exception e) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(164);
                        }
                    }
                } else {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(164);
                    }
                }
            }
        });

        //注册监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.east.apex.bluetooth.state.disconnect");
        intentFilter.addAction("com.east.apex.bluetooth.state.unopened");
        intentFilter.addAction("com.east.apex.bluetooth.bind.success");
        // The receiver is unregistered and cleared in onDestroy, which must stay paired with this
        // registration.
        if (watchStateReceive == null) {
            watchStateReceive = new WatchStateReceive();
        }
        // API level 34 requires an explicit exported or not-exported flag when registering a
        // receiver for these custom actions.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(watchStateReceive, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(watchStateReceive, intentFilter);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(Cus707DialActivity.this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        dataBinding.zodiacList.setLayoutManager(layoutManager);
        dataList = new ArrayList<>();
        // The adapter shares dataList, which initStyle fills later; notifyDataSetChanged there
        // makes the list show the four entries.
        zodiacDialAdapter = new ZodiacDialAdapter(this, dataList, 1);
        zodiacDialAdapter.setOnItemClick(new ZodiacDialAdapter.OnItemClick() {
            @Override
            public void itemClick(int position, int resId) {
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                // Positions 0 and 1 are flat styles with black or white background (styleType 1);
                // positions 2 and 3 are layered styles (styleType 2) with realStyle 1 and 2.
                if (position == 0) {
                    // Only this watch type maps positions to selectStyle 1 to 4; for any other
                    // type every position yields 1.
                    if ("APEX_M67".equalsIgnoreCase(eaBleWatchInfo.getWatchType())) {
                        selectStyle = 1;
                    } else {
                        selectStyle = 1;
                    }
                    styleType = 1;
                    realStyle = 0;
                    backColor = Color.BLACK;
                } else if (position == 1) {
                    if ("APEX_M67".equalsIgnoreCase(eaBleWatchInfo.getWatchType())) {
                        selectStyle = 2;
                    } else {
                        selectStyle = 1;
                    }
                    realStyle = 0;
                    styleType = 1;
                    backColor = Color.WHITE;
                } else if (position == 2) {
                    if ("APEX_M67".equalsIgnoreCase(eaBleWatchInfo.getWatchType())) {
                        selectStyle = 3;
                    } else {
                        selectStyle = 1;
                    }
                    realStyle = 1;
                    styleType = 2;
                } else if (position == 3) {
                    if ("APEX_M67".equalsIgnoreCase(eaBleWatchInfo.getWatchType())) {
                        selectStyle = 4;
                    } else {
                        selectStyle = 1;
                    }
                    styleType = 2;
                    realStyle = 2;
                }
                // Shows the chosen style's thumbnail over the preview image.
                Glide.with(Cus707DialActivity.this).load(resId).into(dataBinding.currentStyle);
                dataBinding.currentStyle.setVisibility(View.VISIBLE);
            }
        });
        dataBinding.zodiacList.setAdapter(zodiacDialAdapter);
        // Starts the watch info query whose answer arrives through the watchMutable observer
        // above.
        cus707DialModel.queryWatchInfo();

        dataBinding.install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInstallButton();
            }
        });
        dataBinding.selectTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSelectTake();
            }
        });

        // Back press is swallowed while an install runs so the activity is not closed
        // mid-transfer.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isInstall) {
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Starts dial building and install; it needs a cropped image and an active connection, then
     * locks the UI and hands all settings to the view model, whose progress returns through the
     * bus observer.
     */
    public void clickInstallButton() {
        // Ignores rapid repeat taps so a second install cannot start before isInstall is set.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        //制作表盘
        if (imageUri == null) {
            showToast(getString(R.string.MakeWatcFaceSelectphoto));
            return;
        }
        if (!UIDataProvider.getConnectState()) {
            showToast(getString(R.string.DisconnectedAgain));
            return;
        }
        //设置为不可执行
        isInstall = true;
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        zodiacDialAdapter.isItemClickEnable(false);
        dataBinding.install.setVisibility(View.GONE);
        //制作表盘
        showToast(getString(R.string.MakeWatcFace) + "," + getString(R.string.MakeWatcFaceWaiting));
        // Reset so the first progress report is always treated as a change.
        currentProgress = -1;
        cus707DialModel.updateDial(imageUri, selectStyle, backColor, eaBleWatchInfo, realStyle, styleType);
    }

    /**
     * Sizes the preview box to the watch screen, capped at 90 dp high with width scaled by aspect
     * ratio, and picks a square or round frame from the screen type.
     */
    private void setImageLayoutParams(boolean showImage) {
        // A screen type of 0 gets the square frame; any other value gets the round one.
        if (eaBleWatchInfo.getLcd_full_type() == 0) {
            //方形的预览背景，圆角背景
            dataBinding.currentImage.setBackgroundResource(R.drawable.bg_square_dial);
        } else {
            dataBinding.currentImage.setBackgroundResource(R.drawable.bg_round_dial);
        }
        // With showImage false the frame set above is removed again.
        if (!showImage) {
            dataBinding.currentImage.setBackground(null);
        }
        ViewGroup.LayoutParams layoutParams = dataBinding.currentImage.getLayoutParams();
        // Heights of 90 or less are used as raw pixel values; only larger ones are converted from
        // dp.
        layoutParams.height = eaBleWatchInfo.getLcd_full_h();
        layoutParams.width = eaBleWatchInfo.getLcd_full_w();
        if (eaBleWatchInfo.getLcd_full_h() > 90) {
            //按比例缩小
            layoutParams.height = DensityUtil.dip2px(this, 90);
            // Keeps the aspect ratio, e.g. a 240 by 280 screen gives 90 dp high and (int)(240 /
            // 280 * 90) = 77 dp wide.
            layoutParams.width = DensityUtil.dip2px(this, (int) ((float) eaBleWatchInfo.getLcd_full_w() / eaBleWatchInfo.getLcd_full_h() * 90));
        }
        dataBinding.currentImage.setLayoutParams(layoutParams);
    }

    /**
     * Fills the style list with four entries, the first marked selected; positions 2 and 3 use
     * round-screen thumbnails when the screen type is above 0.
     */
    private void initStyle() {
        dataList.add(new ZodiacInfo(null, true, R.mipmap.jieli_watchface1, 0));
        dataList.add(new ZodiacInfo(null, false, R.mipmap.jieli_watchface2, 1));
        boolean isRound = false;
        if (eaBleWatchInfo != null && eaBleWatchInfo.getLcd_full_type() > 0) {
            isRound = true;
        }
        dataList.add(new ZodiacInfo(null, false, isRound ? R.drawable.thum_white_point_240 : R.mipmap.jieli_watchface3, 2));
        dataList.add(new ZodiacInfo(null, false, isRound ? R.drawable.thum_black_point_240 : R.mipmap.jieli_watchface4, 3));
        if (zodiacDialAdapter != null) {
            zodiacDialAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setTitle() {
        // The toolbar navigation button always finishes; during install it is hidden by
        // setDisplayHomeAsUpEnabled(false) in clickInstallButton.
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(R.string.Picture));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //选择拍照
    public void clickSelectTake() {
        if (isInstall) {
            return;
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[1];
            permissions[0] = Manifest.permission.CAMERA;
            requestPermissions(permissions, 30);
            return;
        }
        // From Android 13 on, the photo is not saved to shared storage, so only the camera
        // permission is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (takePhotoDialog == null) {
                takePhotoDialog = new TakePhotoDialog(Cus707DialActivity.this);
            }
            takePhotoDialog.show();
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[1];
                permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                requestPermissions(permissions, 31);
                return;
            }
            if (takePhotoDialog == null) {
                takePhotoDialog = new TakePhotoDialog(Cus707DialActivity.this);
            }
            takePhotoDialog.show();
        }
    }

    /**
     * Continues the flow from clickSelectTake once the user answers a permission prompt; a grant
     * of code 30 may still chain into a request for code 31 below Android 13.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 30) {
            //申请摄像权限
            boolean allSuccess = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allSuccess = false;
                    break;
                }
            }
            if (allSuccess) {
                //已经赋予了相机权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //安卓13版本之上不需要保存在本地
                    if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        return;
                    }
                    if (takePhotoDialog == null) {
                        takePhotoDialog = new TakePhotoDialog(Cus707DialActivity.this);
                    }
                    takePhotoDialog.show();
                } else {
                    //安卓13版本以下需要文件写入文件权限
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        String[] permissions1 = new String[1];
                        permissions1[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                        requestPermissions(permissions1, 31);
                        return;
                    }
                    if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        return;
                    }
                    if (takePhotoDialog == null) {
                        takePhotoDialog = new TakePhotoDialog(Cus707DialActivity.this);
                    }
                    takePhotoDialog.show();
                }
            } else {
                //提示没有获取相机权限，无法拍摄照片
                showToast(getString(R.string.Please_turn_on_camera_permissions));
                return;
            }
        } else if (requestCode == 31) {
            //获取文件写入权限
            boolean allSuccess = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allSuccess = false;
                    break;
                }
            }
            if (allSuccess) {
                //现在进行拍照
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                if (takePhotoDialog == null) {
                    takePhotoDialog = new TakePhotoDialog(Cus707DialActivity.this);
                }
                takePhotoDialog.show();
            } else {
                //提示没有获取文件写入权限
                showToast(getString(R.string.File_save_permission));
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is RESULT_CANCELED, so cancelled camera, album and crop screens are
        // ignored entirely.
        if (resultCode != 0) {
            // A camera shot is written to the Uri held by takePhotoDialog, so that Uri, not the
            // Intent data, is cropped.
            if (requestCode == AppCommon.REQUEST_TAKE) {
                //拍照成功返回
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                if (takePhotoDialog != null) {
                    Uri uri = takePhotoDialog.getUri();
                    if (uri != null) {
                        startCropImage(uri);
                    }
                }
            } else if (requestCode == AppCommon.REQUEST_ALBUM) {
                //已经选择图片
                Log.e(TAG, "已选择图片,准备开始剪切");
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    //进入销毁
                    Log.i(TAG, "进入销毁中");
                    return;
                }
                // An album pick returns its image in the Intent data; without it nothing happens.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    startCropImage(uri);
                } else {
                    Log.i(TAG, "数据不存在");
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    Log.i(TAG, "页面处于销毁中");
                    return;
                }
                //图片剪切成功、失败
                Throwable error = UCrop.getError(data);
                if (error != null) {
                    Log.e(TAG, "剪切时发生错误:" + error.getMessage() + ",");
                    showToast(getString(R.string.Cropped_fail) + ":" + getString(R.string.Get_data_fail));
                } else {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        imageUri = resultUri;
                        cus707DialModel.prewviewImage(resultUri, eaBleWatchInfo.getLcd_full_w(), eaBleWatchInfo.getLcd_full_h(), eaBleWatchInfo.getLcd_full_type(), eaBleWatchInfo.getLcd_preview_radius());
                    } else {
                        showToast(getString(R.string.Cropped_fail));
                    }
                }
            } else {
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                // Any other request code takes the returned image as imageUri directly, without
                // cropping or preview.
                Uri uri = data.getData();//这里是原图的地址（本地媒体文件）
                if (uri != null) {
                    imageUri = uri;
                } else {
                    showToast(getString(R.string.Cropped_fail));
                }
            }
        }
    }

    /**
     * Launches the crop screen writing to a new local image file, locked to the watch screen's
     * aspect ratio and capped at its pixel size, with the result delivered to onActivityResult.
     */
    private void startCropImage(Uri uri) {
        //进入剪切界面
        Log.e(TAG, "图片原始地址:" + uri);
        File file = FileUtils.createImageFile(this);
        Log.e(TAG, "地址:" + file.getAbsolutePath() + "," + Build.PRODUCT);
        Uri imageUri = Uri.fromFile(file);
        UCrop.Options ucropOptions = new UCrop.Options();
        //设置图片保存的格式
        ucropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        //设置图片保存的质量
        ucropOptions.setCompressionQuality(100);
        //是否隐藏底部容器
        ucropOptions.setHideBottomControls(true);
        ucropOptions.setToolbarTitle("");
        ucropOptions.setToolbarColor(getColor(R.color.colorPrimaryDark));
        ucropOptions.setToolbarCancelDrawable(R.mipmap.exit_page);
        UCrop ucrop = UCrop.of(uri, imageUri);
        // Integer division by 10 shrinks the ratio terms, e.g. 240 by 280 becomes 24:28; any
        // remainder below 10 is dropped.
        ucrop.withAspectRatio(eaBleWatchInfo.getLcd_full_w() / 10, eaBleWatchInfo.getLcd_full_h() / 10);
        ucrop.withMaxResultSize(eaBleWatchInfo.getLcd_full_w(), eaBleWatchInfo.getLcd_full_h());
        ucrop.withOptions(ucropOptions);
        ucrop.start(Cus707DialActivity.this);
    }

    @Override
    protected void initViewObservable() {

    }


    /**
     * Teardown order matters: the receiver and handler go first so no further broadcasts or bus
     * events reach views being released below.
     */
    @Override
    protected void onDestroy() {
        if (watchStateReceive != null) {
            unregisterReceiver(watchStateReceive);
            watchStateReceive = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // Setting the handler to null is what makes the null checks in the bus observer and
            // receiver skip posting after destruction.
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
        dataList = null;
        // previewMutable observers are not removed here; all three were registered against this
        // activity's lifecycle in initData.
        if (cus707DialModel != null) {
            cus707DialModel.backImageMutable.removeObservers(this);
            cus707DialModel.watchMutable.removeObservers(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Watch info is saved as JSON so cropping and install can still read it after the
            // activity is recreated.
            outState.putString("watchInfo", new Gson().toJson(eaBleWatchInfo));
        }
        Log.e(TAG, "开始保存数据");
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String saveWatchInfo = savedInstanceState.getString("watchInfo");
            if (!TextUtils.isEmpty(saveWatchInfo)) {
                // Restores the watch info saved in onSaveInstanceState under the same key.
                eaBleWatchInfo = new Gson().fromJson(saveWatchInfo, new com.google.gson.reflect.TypeToken<EABleWatchInfo>() {
                }.getType());
            }
        }
    }

    /**
     * Tracks Bluetooth connection state for this screen; a disconnect or Bluetooth-off broadcast
     * during an install ends the transfer and reports failure.
     */
    class WatchStateReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.d(TAG, action);
            // Empty actions and every action while already disconnected stop here; only a bind
            // success clears the disconnected state, so the disconnect handling below runs once
            // per disconnect.
            if (TextUtils.isEmpty(action) || isDisconnect) {
                if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("com.east.apex.bluetooth.bind.success")) {
                    isDisconnect = false;
                    EABleFileUtils.getEaBleFileUtils().saveLog("表盘界面蓝牙连接");
                }
                return;
            }

            if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect") || action.equals("com.east.apex.bluetooth.state.unopened")) {
                Log.e(TAG, "蓝牙断连");
                EABleFileUtils.getEaBleFileUtils().saveLog("表盘界面蓝牙断连");
                isDisconnect = true;
                // Without an install in progress the disconnect is only recorded;
                // clickInstallButton separately checks the connection before starting.
                if (isInstall) {
                    //还在安装中，蓝牙断连，取消安装
                    UiSendDeviceOrder.endDial();
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(164);
                    }
                }
            }
        }
    }

}
