/*
 * Shows one watch dial passed in through the intent and, for a downloadable dial, fetches its bin
 * file over HTTP and streams it to the connected watch over Bluetooth LE. A tap on the install
 * button runs clickInstall, then downInstallE03Dial on a worker thread, then syncE03Watch. The
 * watch then reports its status through E03OnlineDialListener, which reads the file back and sends
 * it, or ends the transfer as success or failure. Background threads never touch views: they post
 * message codes to mHandler, which resets the screen. The isDowning and isInstall flags tell
 * WatchStateReceive whether a network loss or a watch disconnect should abort the current phase.
 */
package com.e03.bluetooth.ui.activity;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.common.lib.R;
import com.common.lib.common.AppCommon;
import com.common.lib.utils.NetUtils;
import com.pelrorel.watch_app.databinding.ActivityE03LocalOrNetDialInstallBinding;
import com.e03.bluetooth.ui.been.E03UiFile;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.pedometer.dial.HttpDownloader;
import com.yc.pedometer.dial.HttpRequestor;
import com.yc.pedometer.dial.OnlineDialUtil;
import com.yc.pedometer.dial.PostUtil;
import com.yc.pedometer.dial.Rgb;
import com.yc.pedometer.dial.UIFile;
import com.yc.pedometer.listener.OnlineDialListener;
import com.yc.pedometer.listener.WatchSyncProgressListener;
import com.yc.pedometer.sdk.BLEServiceOperate;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.utils.BLEVersionUtils;
import com.yc.pedometer.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for one dial. initData reads uiFile, which setTitle assigns, so setTitle must have run
 * before initData.
 */
public class E03LocalOrNetDialInstall extends E03BaseActivity<ActivityE03LocalOrNetDialInstallBinding> {

    /**
     * Dial from the "dial_details" extra; its title names the downloaded file, and its id is
     * stored in the local list and sent to the server.
     */
    private E03UiFile uiFile;
    private WatchStateReceive watchStateReceive;

    /**
     * Set true by the disconnect broadcast and false by the bind-success broadcast.
     */
    private boolean isDisconnect;

    /**
     * True from the install tap until the download ends or fails; a network-loss broadcast resets
     * the screen only while this is set.
     */
    private boolean isDowning;
    /**
     * True once the download succeeded while the watch was bound; a disconnect broadcast aborts
     * the install only while this is set.
     */
    private boolean isInstall;

    /**
     * Reset to null, and currentSendSize to 0, on every failure, success and disconnect path
     * below.
     */
    private byte[] currentByte;
    private int currentSendSize;

    /**
     * Created with no Looper argument, so it binds to the thread building the activity, the main
     * thread; worker threads and SDK callbacks post here so view updates run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //下载或同步失败
            if (msg.what == 58276) {
                dataBinding.netProgress.setVisibility(View.GONE);
                dataBinding.netDial.setTextColor(getColor(android.R.color.black));
                dataBinding.netDial.setText(getString(R.string.SetDial));
                isDowning = false;
                isInstall = false;
                currentByte = null;
                currentSendSize = 0;
                dataBinding.dialProgress.setVisibility(View.GONE);
                // Back navigation was hidden by clickInstall for the length of the transfer.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                showToast(getString(R.string.Failed_to_install_dial));
                dataBinding.installButton.setEnabled(true);
                dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                dataBinding.installButton.setText(getString(R.string.Down_install));
            } else if (msg.what == 58279) {
                //安装失败
                dataBinding.netProgress.setVisibility(View.GONE);
                dataBinding.netDial.setTextColor(getColor(android.R.color.black));
                dataBinding.netDial.setText(getString(R.string.SetDial));
                dataBinding.netDial.setVisibility(View.VISIBLE);
                isDowning = false;
                isInstall = false;
                currentByte = null;
                currentSendSize = 0;
                dataBinding.dialProgress.setVisibility(View.GONE);

                isInstall = false;
                showToast(getString(R.string.Failed_to_install_dial));
                dataBinding.installButton.setEnabled(true);
                dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                dataBinding.installButton.setText(getString(R.string.Down_install));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                dataBinding.installResult.setVisibility(View.VISIBLE);
                dataBinding.netResultShow.setVisibility(View.VISIBLE);
                dataBinding.netResultShow.setBackgroundDrawable(getDrawable(android.R.color.transparent));
                // This text replaces the Down_install label set a few lines up, so the button ends
                // up showing the failure message.
                dataBinding.installButton.setText(getString(R.string.Failed_to_install_dial));

            } else if (msg.what == 58280) {
                //安装成功
                dataBinding.netProgress.setVisibility(View.GONE);
                dataBinding.netDial.setTextColor(getColor(android.R.color.black));
                dataBinding.netDial.setText(getString(R.string.SetDial));
                dataBinding.netDial.setVisibility(View.VISIBLE);
                isDowning = false;
                isInstall = false;
                currentByte = null;
                currentSendSize = 0;
                dataBinding.dialProgress.setVisibility(View.GONE);

                isInstall = false;

                dataBinding.installButton.setEnabled(false);
                dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                dataBinding.installResult.setVisibility(View.VISIBLE);
                dataBinding.netResultShow.setVisibility(View.VISIBLE);
                dataBinding.netResultShow.setBackgroundDrawable(getDrawable(android.R.color.transparent));
                dataBinding.installButton.setText(getString(R.string.Completed));

            } else if (msg.what == 58278) {
                //安装进度
                int progress = (int) msg.obj;
                Log.e(TAG, "当前进度:" + progress);
                dataBinding.installButton.setText(getString(R.string.Installing) + " " + progress + "%");
                // At 100% the dial is recorded locally and reported to the server; earlier
                // percentages only update the button text.
                if (progress == 100) {

                    // Copies the dial's fields into a plain UIFile so the stored JSON matches the
                    // element type stringToUIFileList parses back.
                    UIFile newUiFile = new UIFile(uiFile.getId());
                    newUiFile.setType(uiFile.getType());
                    newUiFile.setTitle(uiFile.getTitle());
                    newUiFile.setShape(uiFile.getShape());
                    newUiFile.setSelect(uiFile.isSelect());
                    newUiFile.setMaterial(uiFile.getMaterial());
                    newUiFile.setLevel(uiFile.getLevel());
                    newUiFile.setInitable(uiFile.getInitable());
                    newUiFile.setResource(uiFile.getResource());
                    newUiFile.setPreview(uiFile.getPreview());
                    newUiFile.setDownload_num(uiFile.getDownload_num());
                    newUiFile.setCustomZip(uiFile.getCustomZip());
                    newUiFile.setDpi(uiFile.getDpi());
                    newUiFile.setDescription(uiFile.getDescription());
                    newUiFile.setCreatetime(uiFile.getCreatetime());
                    newUiFile.setAuthor(uiFile.getAuthor());
                    newUiFile.setCapacity(uiFile.getCapacity());

                    // Null when nothing has been saved yet, which sends control to the else branch
                    // that starts a new list.
                    List<UIFile> uiFileList = stringToUIFileList(SPUtil.getInstance(E03LocalOrNetDialInstall.this).getLocalWatchList());
                    if (uiFileList != null && uiFileList.size() != 0) {
                        boolean hadExist = false;
                        for (UIFile savedFile : uiFileList) {
                            // Matches on id only; any other changed field of an already saved dial
                            // is not written back.
                            if (savedFile.getId() == uiFile.getId()) {
                                hadExist = true;
                                break;
                            }
                        }

                        // Appending only when absent keeps reinstalls from duplicating entries;
                        // the whole list is re-serialized and overwrites the saved string.
                        if (!hadExist) {
                            uiFileList.add(newUiFile);
                            SPUtil.getInstance(E03LocalOrNetDialInstall.this).setLocalWatchList(new Gson().toJson(uiFileList));
                        }
                    } else {
                        uiFileList = new ArrayList<>();
                        uiFileList.add(newUiFile);
                        SPUtil.getInstance(E03LocalOrNetDialInstall.this).setLocalWatchList(new Gson().toJson(uiFileList));
                    }

                    NetUtils netUtils = new NetUtils();
                    // The server report is skipped entirely without an active network; nothing
                    // retries it later.
                    if (netUtils.isActiveNet()) {

                        HttpRequestor httpRequestor = new HttpRequestor();
                        // The POST runs on its own thread because this handler runs on the main
                        // thread, where Android forbids network I/O.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Payload is the JSON of a map built from the watch's BLE version
                                // name and the dial id, sent as the single form field "content"; a
                                // failure is only printed and does not change the UI.
                                String json = new Gson().toJson(PostUtil.getInstance(E03LocalOrNetDialInstall.this)
                                        .addWatchHashMap(BLEVersionUtils.getInstance(E03LocalOrNetDialInstall.this).getBleVersionName(), uiFile.getId()));
                                Map<String, String> params = new HashMap<>();
                                params.put("content", json);
                                try {
                                    httpRequestor.doPost("https://www.dial-service.example/index.php/api/client/addWatch", params);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }


                }
            }
        }
    };

    /**
     * Returns null for a null or empty string; otherwise Gson parses it, using a TypeToken so the
     * list elements come out as UIFile and not as generic maps.
     */
    private List<UIFile> stringToUIFileList(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // 使用GSON将JSON转换为UIFile对象List
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<UIFile>>() {
        }.getType());
    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_e03_local_or_net_dial_install;
    }

    @Override
    protected void initViewObservable() {
    }

    /**
     * Registers the broadcast receiver, fills the views according to dial kind, attaches the dial
     * status listener and wires the install button.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.east.apex.bluetooth.state.disconnect");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("com.east.apex.bluetooth.bind.success");
        if (watchStateReceive == null) {
            watchStateReceive = new WatchStateReceive();
        }
        // On API 34 and later a runtime-registered receiver for non-system broadcasts must declare
        // an export flag, or registration throws.
        if (Build.VERSION.SDK_INT >= 34) {//Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            registerReceiver(watchStateReceive, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(watchStateReceive, intentFilter);
        }

        dataBinding.dialName.setText(uiFile.getTitle());

        // With an empty style name all view setup and the listener attachment are skipped, but the
        // install button is still wired below.
        String styleName = uiFile.getStyleName();
        if (!TextUtils.isEmpty(styleName)) {
            // System dial: the image is loaded from the id, and the install button is hidden
            // because there is nothing to download.
            if (styleName.equalsIgnoreCase(getString(R.string.SystemDialPlate))) {
                Glide.with(this).load(uiFile.getId()).into(dataBinding.currentImage);
                dataBinding.installButton.setVisibility(View.GONE);
                dataBinding.netLayout.setVisibility(View.GONE);
                dataBinding.systemLayout.setVisibility(View.VISIBLE);
                dataBinding.descriptionContent.setText(getString(R.string.SystemDescriptionContent));

            } else {
                //网络表盘
                Glide.with(this).load(uiFile.getPreview()).into(dataBinding.currentImage);
                dataBinding.descriptionContent.setText(getString(R.string.DescriptionContent));
                dataBinding.systemLayout.setVisibility(View.GONE);

                // Downloadable dial: the install button is shown only when a resource URL exists.
                if (TextUtils.isEmpty(uiFile.getResource())) {
                    dataBinding.netLayout.setVisibility(View.GONE);
                } else {
                    dataBinding.netLayout.setVisibility(View.GONE);
                    dataBinding.installButton.setVisibility(View.VISIBLE);
                    dataBinding.installButton.setText(getString(R.string.Down_install));
                }
            }

            // Dial status callbacks reach this screen only through this listener, so it is
            // attached only when the BLE service instance exists.
            BluetoothLeService bluetoothLeService = BLEServiceOperate.getInstance(this).getBleService();
            if (bluetoothLeService != null) {
                // App先将自身状态进行设置
                OnlineDialUtil.getInstance().setDialStatus(OnlineDialUtil.DialStatus.RegularDial);
                //监听表盘同步状态
                bluetoothLeService.setOnlineDialListener(new E03OnlineDialListener());
            }
        }
        dataBinding.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickInstall();
            }
        });
    }

    /**
     * Locks the UI before the transfer starts: button disabled, back arrow hidden, spinner shown;
     * the handler branches and the receiver undo each of these.
     */
    private void clickInstall() {
        isDowning = true;
        dataBinding.installButton.setEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        dataBinding.dialProgress.setVisibility(View.VISIBLE);
        dataBinding.installButton.setBackgroundDrawable(getDrawable(android.R.color.transparent));
        downInstallE03Dial();
    }

    /**
     * Downloads the dial's resource to "<external files dir>/<title>.bin"; for a title "Sky" that
     * is ".../files/Sky.bin", the same path the status-0x01 branch reads back, so the title must
     * not change in between.
     */
    private void downInstallE03Dial() {
        OnlineDialUtil.getInstance().setDialStatus(OnlineDialUtil.DialStatus.RegularDial);
        NetUtils netUtils = new NetUtils();
        if (netUtils.isActiveNet()) {
            new Thread() {
                @Override
                public void run() {
                    super.run();

                    int isDown = HttpDownloader.downloadFile(uiFile.getResource(), getExternalFilesDir(null) + "/", uiFile.getTitle() + ".bin");
                    Log.e(TAG, "e03下载结果状态:" + isDown);
                    // A result of -1 is treated as download failure; any other value counts as
                    // success.
                    if (isDown == -1) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(58276);
                        }
                    } else {
                        // The file is only sent when the app reports a bound watch; otherwise the
                        // install-failure branch runs.
                        if (AppCommon.isBindSuccess) {
                            //同步数据
                            isDowning = false;
                            isInstall = true;
                            // Runs on the download thread; the SDK calls below only queue work,
                            // and results come back through listeners.
                            syncE03Watch();
                        } else {
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(58279);
                            }
                        }
                    }
                }
            }.start();
        } else {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(58276);
            }
        }
    }

    //准备发送E03的bin文件
    private void syncE03Watch() {
        // Asks the watch to get ready for dial data; readiness comes back through
        // E03OnlineDialListener as status 0x01, which triggers the actual send.
        Log.e(TAG, "下载完成，开始同步");
        WriteCommandToBLE.getInstance(this).prepareSendOnlineDialData();
        // Progress may arrive off the main thread, so each value is wrapped in a message for the
        // handler; it is posted only while mHandler is non-null.
        WriteCommandToBLE.getInstance(this).setWatchSyncProgressListener(new WatchSyncProgressListener() {
            @Override
            public void WatchSyncProgress(int progress) {
                Message msg = new Message();
                msg.what = 58278;
                msg.obj = progress;
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                }
            }
        });

    }

    @Override
    protected void setTitle() {
        // Requires the extra "dial_details" to hold an E03UiFile; the title bar and every later
        // step read from this object.
        uiFile = (E03UiFile) getIntent().getSerializableExtra("dial_details");
        dataBinding.titleLayoutE3.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.titleLayoutE3.titleTxt.setText(uiFile.getTitle());
        setSupportActionBar(dataBinding.titleLayoutE3.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.titleLayoutE3.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon simply closes the screen.
                finish();
            }
        });

    }

    /**
     * Tears down in an order that stops late callbacks: the receiver is removed, queued messages
     * are dropped, and the SDK listeners are detached.
     */
    @Override
    protected void onDestroy() {
        if (watchStateReceive != null) {
            unregisterReceiver(watchStateReceive);
            watchStateReceive = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // Nulling the handler makes the null checks in worker threads and SDK callbacks drop
            // any message sent after destroy.
            mHandler = null;
        }
        currentByte = null;
        BluetoothLeService bleService = BLEServiceOperate.getInstance(this).getBleService();
        if (bleService != null) {
            bleService.setOnlineDialListener(null);
        }
        WriteCommandToBLE.getInstance(this).setWatchSyncProgressListener(null);
        super.onDestroy();
    }


    /**
     * Reacts to watch disconnects, connectivity changes and bind success, aborting only the phase
     * named by the current flags.
     */
    class WatchStateReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    // Recorded even when no transfer is running.
                    isDisconnect = true;

                    // Only an install in progress is aborted; isInstall is cleared at once, so a
                    // second disconnect broadcast within the delay does not queue another reset.
                    if (isInstall) {
                        isInstall = false;
                        if (mHandler != null) {
                            // The reset runs one second later on the main thread; it also clears
                            // the system-dial views and shows a disconnect toast.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dataBinding.dialProgress.setVisibility(View.GONE);
                                    dataBinding.systemProgress.setVisibility(View.GONE);
                                    dataBinding.netProgress.setVisibility(View.GONE);
                                    dataBinding.netDial.setTextColor(getColor(android.R.color.black));
                                    dataBinding.netDial.setText(getString(R.string.SetDial));
                                    dataBinding.systemDial.setText(getString(R.string.SetDial));
                                    dataBinding.systemDial.setTextColor(getColor(android.R.color.black));
                                    dataBinding.installButton.setEnabled(true);
                                    dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                                    dataBinding.installButton.setText(getString(R.string.Down_install));
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    currentByte = null;
                                    currentSendSize = 0;
                                    showToast(getString(R.string.DisconnectedAgain));
                                }
                            }, 1000);
                        }
                    }
                } else if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    //网络发生改变
                    NetUtils netUtils = new NetUtils();
                    // Only a loss of network matters, and only during the download phase; a
                    // network change during install is ignored here.
                    if (!netUtils.isActiveNet()) {
                        if (isDowning) {
                            if (mHandler != null) {
                                // Delayed one second, then restores the button and back arrow and
                                // clears isDowning on the main thread.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dataBinding.dialProgress.setVisibility(View.GONE);
                                        dataBinding.installButton.setEnabled(true);
                                        dataBinding.installButton.setBackgroundDrawable(getDrawable(R.drawable.dial_install_button_frame));
                                        dataBinding.installButton.setText(getString(R.string.Down_install));
                                        isDowning = false;
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        currentSendSize = 0;
                                        currentByte = null;
                                        showToast(getString(R.string.OTA_upgrade_failed));
                                    }
                                }, 1000);
                            }
                        }
                    }
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.bind.success")) {
                    //绑定成功
                    isDisconnect = false;
                }
            }
        }
    }


    /**
     * Receives dial transfer status codes from the BLE service and turns each into a send, a stop
     * or a handler message.
     */
    class E03OnlineDialListener implements OnlineDialListener {
        @Override
        public void onlineDialStatus(int dialStatus) {
            Log.e(TAG, "e03表盘状态:" + dialStatus);
            if (dialStatus == 0x01) {
                //表盘同步准备完成
                //1、开启子线程读取bin文件对应的字节码
                new Thread() {
                    @Override
                    public void run() {
                        // File reading happens off the callback thread, so a large bin does not
                        // block it.
                        super.run();
                        //参数1:当前上下文
                        //参数2:下载的表盘文件路径
                        String path = getExternalFilesDir(null) + "/" + uiFile.getTitle() + ".bin";
                        // A null or empty read is treated as failure, so a missing download or
                        // empty file ends in the failure branch.
                        byte[] dfuFile = Rgb.getInstance().readBinToByte(E03LocalOrNetDialInstall.this, path);
                        if (dfuFile != null && dfuFile.length > 0) {
                            //2、发送数据到手表
                            boolean isConnect = SPUtil.getInstance(E03LocalOrNetDialInstall.this).getBleConnectStatus();
                            if (!isConnect) {
                                if (mHandler != null) {
                                    mHandler.sendEmptyMessage(58276);
                                }
                                return;
                            }
                            // Hands the whole file to the SDK; percentages then flow through the
                            // progress listener set in syncE03Watch.
                            WriteCommandToBLE.getInstance(E03LocalOrNetDialInstall.this).sendOnlineDialData(dfuFile);
                        } else {
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(58276);
                            }
                        }
                    }
                }.start();
            } else if (dialStatus == 0x02) {
                //停止线程同步数据
                WriteCommandToBLE.getInstance(E03LocalOrNetDialInstall.this).stopOnlineDialData();
                //此处可以同步成功后进行相关操作
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(58280);
                }
            } else if (dialStatus == 0x03) {
                //收到手表校验为失败
                Log.e(TAG, "e03校验失败");
                // On a failed check or an oversized file the send loop is stopped the same way,
                // then the general failure branch resets the screen.
                WriteCommandToBLE.getInstance(E03LocalOrNetDialInstall.this).stopOnlineDialData();
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(58276);
                }
            } else if (dialStatus == 0x04) {
                //收到手表发来文件大小太大
                Log.e(TAG, "e03文件太大");
                WriteCommandToBLE.getInstance(E03LocalOrNetDialInstall.this).stopOnlineDialData();
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(58276);
                }
            }
        }
    }

}
