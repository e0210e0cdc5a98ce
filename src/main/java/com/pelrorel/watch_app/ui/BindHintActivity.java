/*
 * Runs one attempt to bind a watch over Bluetooth and shows its progress and outcome. The device
 * address, sign and name come from the launching intent, and binding is asked for by broadcast. A
 * main-looper Handler orders the flow: message 30743 sends a bind request and counts the attempt,
 * a runnable posted 120 seconds later ends the attempt unless a connection exists, and -89 saves
 * the device through BindModel, whose LiveData schedules the success screen. A registered receiver
 * turns connection-state broadcasts into retries (six attempts at most) or a failure screen. The
 * isSuccess, isRefuse and outTime flags make later broadcasts only log once an outcome is reached.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.common.lib.R;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.PermissionUtils;
import com.pelrorel.watch_app.api.LocationResultListener;
import com.pelrorel.watch_app.been.LocationResult;
import com.pelrorel.watch_app.dailog.NotificationReminderDialog;
import com.pelrorel.watch_app.databinding.ActivityBindHintBinding;
import com.pelrorel.watch_app.model_view.BindModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.LocationUtils;
import com.pelrorel.watch_app.utils.SystemRunningUtils;
import com.pelrorel.watch_app.utils.UiSendBroadcast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.net.been.WatchIdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindHintActivity extends BaseActivity<ActivityBindHintBinding> {
    /**
     * Created once in initData, registered there and unregistered in onDestroy; the null check in
     * onDestroy keeps it from being unregistered twice.
     */
    private EABleStateChangeListener eaBleStateChangeListener;
    /**
     * Read from the intent extras in initData; the name is sent with every bind and disconnect
     * broadcast and also picks the fallback watch image.
     */
    private String EABle_name;
    private String EABle_address;
    /**
     * Passed to setDeviceImage as the lookup code, where only its first six characters are used,
     * and saved with the device info.
     */
    private String EABle_sign;
    /**
     * Obtained in initData and set to null first thing in onDestroy, so a -89 message must not be
     * handled after destruction; onDestroy clears the handler queue for that reason.
     */
    BindModel bindModel;
    /**
     * Set true by the bind-success broadcast and by setSuccessUi. While true, every failure action
     * in the receiver only logs, and the timeout runnable goes to the save step instead of showing
     * failure.
     */
    private volatile boolean isSuccess;
    /**
     * Three animators, one per dot, that start one another in a ring; they are created in initData
     * and set to null in onDestroy.
     */
    ObjectAnimator animator;
    ObjectAnimator animator1;
    ObjectAnimator animator2;
    /**
     * Raised by one on each 30743 message. The receiver retries only while it is below 6, so the
     * first request plus five retries gives six bind broadcasts at most.
     */
    private int count;//开始绑定的次数
    /**
     * Set by the refuse-pair action and never reset, so after a refusal every other failure action
     * only logs.
     */
    private boolean isRefuse;//是否拒绝配对
    /**
     * Set by the timeout runnable and by the failures that are not retried (Bluetooth off,
     * different user id, BLE unsupported). The failures shown after retries run out leave it
     * false.
     */
    private volatile boolean outTime;//绑定超时

    /**
     * Posted 120 seconds after each bind request; each retry removes it and posts it again, so the
     * timeout counts from the latest attempt. When it runs it shows the failure screen only if
     * there is no connection and no success; otherwise it moves on to saving the device.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            boolean connectState = UIDataProvider.getConnectState();
            if (!connectState && !isSuccess) {
                Log.e(TAG,"绑定失败");
                // Marks the attempt as finished so disconnect or error broadcasts that arrive
                // afterwards only log and cannot start another retry.
                outTime = true;
                EABleFileUtils.getEaBleFileUtils().saveLog("绑定失败,绑定已超时2分钟");
                // Tells the Bluetooth side to drop the device before the failure screen is shown.
                UiSendBroadcast.sendDisconnectBroadcast(EABle_name);
                isSuccess = false;
                // Stops the dot animation from chaining and hides its layout before the failure
                // icon and text are shown.
                deleteAnimator();
                dataBinding.stateIcon.setVisibility(View.VISIBLE);
                dataBinding.stateText.setText(getString(R.string.Binding_failed));
                dataBinding.stateText.setTextColor(getResources().getColor(R.color.nick_text_color));
                dataBinding.stateIcon.setImageDrawable(getDrawable(R.mipmap.bind_hint_fail));
                dataBinding.stateDescribe.setText(getString(R.string.Bind_faild_describe));
                dataBinding.appTitle.titleTxt.setText(getString(R.string.Binding_failed));
                dataBinding.submitButton.setVisibility(View.VISIBLE);
            }else {
                // A connection exists or success was already reported, so the attempt goes on to
                // the save step instead of failing.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(-89);
                }
            }


        }
    };

    /**
     * Bound to the main looper, so every message and the timeout runnable run on the UI thread and
     * may touch dataBinding. It is set to null in onDestroy, which is why each caller checks it
     * first.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 156) {

            }else if (msg.what == 157){

            }else if (msg.what == 158){

            }else if (msg.what == -89) {      //绑定成功的时候的处理
                // Reached from the bind-success broadcast, or from the timeout runnable when a
                // connection exists. Saving starts here, and the success screen waits for the
                // saveMutable observer.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(249);
                }
                EABleFileUtils.getEaBleFileUtils().saveLog("开始保存设备信息");
                // The raw "device_info" JSON from SharedUtils is passed along with the intent
                // values; when the save completes, BindModel posts to saveMutable, which schedules
                // message 175.
                bindModel.saveDeviceInfo(EABle_name, EABle_address, EABle_sign,SharedUtils.getString("device_info"));

            }else if (msg.what == 30744) {
                // Shows the success screen at once; 175 below shows the same screen, but it
                // arrives three seconds after the save result.
                setSuccessUi(true);
            }else if (msg.what == 175) {//保存成功之后
                EABleFileUtils.getEaBleFileUtils().saveLog("连接成功之后设定结果");
                setSuccessUi(true);
            }else if (msg.what == 30743) {
                // The counter goes up before the broadcast, so the log and the retry limit in the
                // receiver both see this attempt already counted.
                count++;
                Log.e(TAG,"第"+count+"次开始绑定蓝牙");
                UiSendBroadcast.sendBindDeviceBroadcast(EABle_name,EABle_address);

            }
        }
    };

    /**
     * Ends the attempt in the success state: it sets isSuccess, stops the dots, shows the success
     * icon and title, hides the progress description and shows the submit button. It then asks for
     * MEDIA_CONTENT_CONTROL with request code 30, and that result leads to the notification-access
     * dialog in onRequestPermissionsResult. The parameter is not read.
     */
    private void setSuccessUi(boolean Watch) {
        isSuccess = true;
        deleteAnimator();
        dataBinding.stateIcon.setVisibility(View.VISIBLE);
        dataBinding.stateText.setText(getString(R.string.Binding_succeeded));
        dataBinding.stateText.setTextColor(getResources().getColor(R.color.nick_text_color));
        dataBinding.stateIcon.setImageDrawable(getDrawable(R.mipmap.bind_hint_success));
        dataBinding.stateDescribe.setVisibility(View.INVISIBLE);
        dataBinding.submitButton.setVisibility(View.VISIBLE);

        dataBinding.appTitle.titleTxt.setText(getString(R.string.Binding_succeeded));
        Log.i(TAG, "开始请求MEDIA_CONTENT_CONTROL");
        requestPermissions(new String[]{android.Manifest.permission.MEDIA_CONTENT_CONTROL}, 30);

    }


    private List<String> mPermissionList;

    /**
     * Rebuilds the list of runtime permissions for the running SDK level; clearing the existing
     * list first means repeated calls do not duplicate entries. ANSWER_PHONE_CALLS is added from
     * API 26, Bluetooth scan and connect from API 31, and POST_NOTIFICATIONS from API 33.
     */
    private void addPermissionList() {
        if (mPermissionList == null) {
            mPermissionList = new ArrayList<>();
        } else {
            mPermissionList.clear();
        }
        mPermissionList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        mPermissionList.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        mPermissionList.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        mPermissionList.add(android.Manifest.permission.READ_PHONE_STATE);
        mPermissionList.add(android.Manifest.permission.READ_CALL_LOG);
        mPermissionList.add(android.Manifest.permission.READ_CONTACTS);
        mPermissionList.add(android.Manifest.permission.CALL_PHONE);
        mPermissionList.add(android.Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPermissionList.add(Manifest.permission.ANSWER_PHONE_CALLS);
        }
        if (Build.VERSION.SDK_INT >= 31) {
            //Android12,蓝牙
            mPermissionList.add(Manifest.permission.BLUETOOTH_SCAN);
            mPermissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //判断是安卓13就要检查通知的权限
            mPermissionList.add(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /**
     * Phone-state group that checkHasPermission asks for first, once storage and location are
     * granted.
     */
    private String[] permission = new String[]{
            Manifest.permission.READ_PHONE_STATE,       //手机状态
            Manifest.permission.READ_CALL_LOG,          //读取通话记录
            Manifest.permission.READ_CONTACTS,//读取联系人
    };

    /**
     * Asked for only after every permission in the phone-state group is granted.
     */
    private String[] permission2 = new String[]{
            Manifest.permission.CALL_PHONE,
    };
    /**
     * Checked before any of the phone or Bluetooth groups; while it is missing, it is the only
     * permission requested.
     */
    private String[] location = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Asks for at most one missing permission group per call, in a fixed order: storage, then
     * location, then phone state, call phone, answer calls (API 26+), and Bluetooth scan and
     * connect (API 31+). Everything after storage runs only for a logged-in user whose stored
     * account has a device name. Request code -1 is not handled in onRequestPermissionsResult, so
     * these results cause nothing here.
     */
    private void checkHasPermission() {
        if (PermissionUtils.hasPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE})) {
            String userId = UIDataProvider.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                Person person = GreenDaoManager.getInstance().queryAccount(userId);
                if (person != null) {
                    if (!TextUtils.isEmpty(person.uDeviceName)) {
                        if (PermissionUtils.hasPermissions(this, location)) {
                            try {
                                // The request is asynchronous, so the connection check and weather
                                // sync below still run in the same call even when a group was just
                                // requested.
                                if (!PermissionUtils.hasPermissions(this, permission)) {
                                    PermissionUtils.requestPermissions(this, permission, -1);
                                } else if (!PermissionUtils.hasPermissions(this, permission2)) {
                                    PermissionUtils.requestPermissions(this, permission2, -1);
                                }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                                    if (!PermissionUtils.hasPermissions(this, new String[]{android.Manifest.permission.ANSWER_PHONE_CALLS})){
                                        PermissionUtils.requestPermissions(this, new String[]{android.Manifest.permission.ANSWER_PHONE_CALLS}, -1);
                                    }else if (Build.VERSION.SDK_INT >= 31){
                                        if (!PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN})) {
                                            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, -1);
                                        }else if (!PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT})) {
                                            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, -1);
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.d(e.getLocalizedMessage());
                            }
                            // A weather sync needs a connected watch and runs only until one sync
                            // has succeeded, which keeps repeated calls from locating again.
                            boolean connectState = UIDataProvider.getConnectState();
                            if (connectState) {
                                if (!isSyncWeather){
                                    syncWeather(true);
                                }
                            }
                        } else {
                            PermissionUtils.requestPermissions(this, location, -1);
                        }
                    }


                }
            }
        } else {
            PermissionUtils.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, -1);
        }


    }

    /**
     * Becomes true only after a location fix has been broadcast. If both location methods fail it
     * stays false, so the next checkHasPermission call tries again.
     */
    private boolean isSyncWeather = false;
    /**
     * 定位后发送更新天气和AGPS的广播,谷歌定位失败时改用系统定位
     */
    public void syncWeather(boolean isSyncEphemeris) {
        // The try covers only starting the location request; the callbacks report through their
        // listeners.
        try {
            LocationUtils locationUtils = new LocationUtils();
            locationUtils.startLocation(new LocationResultListener() {
                @Override
                public void locationResult(LocationResult locationResult) {
                    // Error code 0 is the only result treated as a fix. Its longitude, latitude
                    // and altitude are broadcast with null and 0 for the last-but-one and last
                    // arguments.
                    if (locationResult != null && locationResult.getErrorCode() == 0) {
                        UiSendBroadcast.sendBackUpdateWeatherAndAgpsBroadcast(locationResult.getLongitude(), locationResult.getLatitude(), locationResult.getAltitude(), null, isSyncEphemeris, 0);
                        isSyncWeather = true;
                    } else {
                        Log.e(TAG, "谷歌定位错误");
                        Log.e(TAG, "谷歌定位错误，使用系统定位");
                        // Fallback path: a new LocationUtils starts the default location source. A
                        // null result or a non-zero error code there is dropped without a
                        // broadcast.
                        LocationUtils locationUtils1 = new LocationUtils();
                        locationUtils1.startDefaultLocation(new LocationResultListener() {
                            @Override
                            public void locationResult(LocationResult locationResult) {
                                if (locationResult != null) {
                                    if (locationResult.getErrorCode() == 0) {
                                        UiSendBroadcast.sendBackUpdateWeatherAndAgpsBroadcast(locationResult.getLongitude(), locationResult.getLatitude(), locationResult.getAltitude(), null, isSyncEphemeris, 0);
                                        isSyncWeather = true;
                                    }
                                }
                            }
                        });
                    }
                }
            }, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NotificationReminderDialog notificationReminderDialog;


    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so the notification service is started again whenever the page
        // comes back to the foreground with the feature enabled.
        boolean enable = new SystemRunningUtils().isEnable(this);
        if (enable) {
            //去开启服务
            new SystemRunningUtils().startNotificationService(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_bind_hint;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        Log.e(TAG,"页面开始");
        // The stored JSON is a list of watch entries. An empty or missing value leaves
        // mWatchInfoMap null, and setDeviceImage then returns false so the local images are used.
        String device_info = SharedUtils.getString("device_info");
        if (!TextUtils.isEmpty(device_info)) {
            List<WatchIdInfo.WatchInfo> watchInfoList = new Gson().fromJson(device_info, new TypeToken<List<WatchIdInfo.WatchInfo>>() {
            }.getType());
            mWatchInfoMap = new HashMap<>();
            // Each entry is stored under both its code and its name so one map serves both lookups
            // in setDeviceImage; when a code equals another entry's name, the entry put later
            // wins.
            for (WatchIdInfo.WatchInfo info:watchInfoList){
                mWatchInfoMap.put(info.getCode(),info);
                mWatchInfoMap.put(info.getName(),info);
                LogUtils.d(TAG, info.getName() + "---" + info.getCode());
            }
        }

        bindModel = new ViewModelProvider(this).get(BindModel.class);
        // Each time a saved Person is posted, message 175 is scheduled 3000 ms later, so the
        // success screen shows three seconds after the save finishes.
        bindModel.saveMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (mHandler != null){
                    mHandler.sendEmptyMessageDelayed(175, 3000);
                }
            }
        });
        EABle_address = getIntent().getStringExtra("EABleAddress");
        EABle_sign = getIntent().getStringExtra("EABleSign");
        EABle_name = getIntent().getStringExtra("EABleName");

        Log.e(TAG, "蓝牙名:" + EABle_name);

        if (eaBleStateChangeListener == null) {
            eaBleStateChangeListener = new EABleStateChangeListener();
        }
        // Every outcome the receiver acts on must be listed here; an action left out of the filter
        // never reaches onReceive.
        IntentFilter eaBleStateChangeIntentFilter = new IntentFilter();
        eaBleStateChangeIntentFilter.addAction("com.east.apex.bluetooth.state.disconnect");
        eaBleStateChangeIntentFilter.addAction("com.east.apex.bluetooth.state.unopened");
        eaBleStateChangeIntentFilter.addAction("com.east.apex.bluetooth.state.no.device");
        eaBleStateChangeIntentFilter.addAction("com.east.apex.bluetooth.bind.success");
        eaBleStateChangeIntentFilter.addAction("com.east.apex.bluetooth.state.open.id.different");
        eaBleStateChangeIntentFilter.addAction("com.east.apex.bluetooth.connecting.or.end");
        eaBleStateChangeIntentFilter.addAction("com.east.apex.bluetooth.connect.fails");
        eaBleStateChangeIntentFilter.addAction("com.east.apex.connect.error");
        eaBleStateChangeIntentFilter.addAction("com.east.apex.unsuport.ble");
        eaBleStateChangeIntentFilter.addAction("com.east.apex.bluetooth.refuse.pair");

        // On API 33+ the receiver must state its export status; RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(eaBleStateChangeListener, eaBleStateChangeIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(eaBleStateChangeListener, eaBleStateChangeIntentFilter);
        }
        // Each dot's radius goes 10, 20, 10 through a setPointRadius setter on the view, as
        // ObjectAnimator property names require.
        animator = ObjectAnimator.ofInt(dataBinding.point1, "pointRadius", 10, 20, 10);
        animator1 = ObjectAnimator.ofInt(dataBinding.point2, "pointRadius", 10, 20, 10);
        animator2 = ObjectAnimator.ofInt(dataBinding.point3, "pointRadius", 10, 20, 10);
        //设置持续时间
        animator.setDuration(300);
        animator1.setDuration(300);
        animator2.setDuration(300);


        // Each animator starts the next one when it ends (dot 1, dot 2, dot 3, then dot 1 again),
        // so the pulse loops until deleteAnimator removes the listeners.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator1 != null)
                    animator1.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator2 != null)
                    animator2.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator != null)
                    animator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Only the first animator is started; the listeners above drive the rest of the loop.
        animator.start();
        dataBinding.stateText.setText(getString(R.string.DeviceBinding));
        dataBinding.stateText.setTextColor(getResources().getColor(R.color.bind_state_text_color));
        dataBinding.stateDescribe.setText(getString(R.string.Binding_progress_describe));
        // The outcome icon stays hidden while binding is in progress; the success and failure
        // screens make it visible.
        dataBinding.stateIcon.setVisibility(View.GONE);
        // A server-provided image found by code or name wins; only when none is found is a bundled
        // drawable chosen from the Bluetooth name.
        boolean b = setDeviceImage(EABle_sign, EABle_name,dataBinding.watchIcon);
        if (!b) {
            // Most branches compare the whole name ignoring case. The E03 and GTR branches use
            // case-sensitive contains, so any name that includes that text matches them.
            if (!TextUtils.isEmpty(EABle_name)) {
                if (EABle_name.equalsIgnoreCase("APEX A02")) {  //A02
                    Glide.with(this).load(R.drawable.a02_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("APEX M02L")) { //M02L
                    Glide.with(this).load(R.drawable.m02_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("APEX M02")) { //M02
                    Glide.with(this).load(R.drawable.m02_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("APEX M51")) { //M51
                    Glide.with(this).load(R.drawable.m51_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("APEX M52")) { //M52
                    Glide.with(this).load(R.drawable.m52_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("3PLUS M51")) { //M51(3PLUS)
                    Glide.with(this).load(R.drawable.m51_3plus_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.contains("APEX E03") || EABle_name.contains("APEX_E03")) { //E03
                    Glide.with(this).load(R.drawable.e03_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("iTouch Flex")) {
                    Glide.with(this).load(R.drawable.g01_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("APEX G01")) { //G01
                    Glide.with(this).load(R.drawable.g01_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("APEX G02") || EABle_name.equalsIgnoreCase("APEX G06")) { //G02 G06
                    Glide.with(this).load(R.drawable.g02_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("3PLUS G06")) { //G06(3PLUS)
                    Glide.with(this).load(R.drawable.g06_3plus_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("3PLUS G02")) { //G02(3PLUS)
                    Glide.with(this).load(R.drawable.g02_3plus_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("APEX G03")) { //G03
                    Glide.with(this).load(R.drawable.g03_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("APEX G07")) { //G07
                    Glide.with(this).load(R.drawable.g07_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("APEX G03A") || EABle_name.equalsIgnoreCase("Ranger Smart") || EABle_name.equalsIgnoreCase("Wanderer Smart")) { //G03a
                    Glide.with(this).load(R.drawable.g07_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("APEX G01A") || EABle_name.equalsIgnoreCase("Love & Sports Smartwatch")) { //G01a
                    Glide.with(this).load(R.drawable.g01_a_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("Love & Sports Fit")) {
                    Glide.with(this).load(R.drawable.dial_fit_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.contains("QCY Watch GTR")) {
                    Glide.with(this).load(R.drawable.g08l_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("FLEX CONNECT")) {
                    Glide.with(this).load(R.drawable.flex_g06b_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("LEAP CALL")) {
                    Glide.with(this).load(R.drawable.leap_call_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("STRIDE VOICE")) {
                    Glide.with(this).load(R.drawable.stride_voice_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("M53")) { //M53
                    Glide.with(this).load(R.drawable.g05_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("G03A")) { //G03A
                    Glide.with(this).load(R.drawable.g03_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("APEX G06B")) { //G06b
                    Glide.with(this).load(R.drawable.g06_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("APEX G09")) { //G09
                    Glide.with(this).load(R.drawable.g09_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("M54")) { //M54
                    Glide.with(this).load(R.drawable.m54_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("S53")) { //S53
                    Glide.with(this).load(R.drawable.s53_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("M55") || EABle_name.equalsIgnoreCase("APEX G10")) { //M55 G10
                    Glide.with(this).load(R.drawable.m55_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("S01") || EABle_name.equalsIgnoreCase("S_01")) { //S01  S_01
                    Glide.with(this).load(R.drawable.s01_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("S02")) { //S02
                    Glide.with(this).load(R.drawable.s02_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("S51")) { //S51
                    Glide.with(this).load(R.drawable.s51_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("M56") || EABle_name.equalsIgnoreCase("G05") || EABle_name.equalsIgnoreCase("G08") || EABle_name.equalsIgnoreCase("G_05")) { //M56 G05 G08
                    Glide.with(this).load(R.drawable.m56_icon).into(dataBinding.watchIcon);
                } else if (EABle_name.equalsIgnoreCase("S52")) { //S52
                    Glide.with(this).load(R.drawable.s52_icon).into(dataBinding.watchIcon);
                } else {
                    Glide.with(this).load(R.mipmap.bind_hint_watch).into(dataBinding.watchIcon);
                }
            } else {
                Glide.with(this).load(R.mipmap.bind_hint_watch).into(dataBinding.watchIcon);
            }
        }

        dataBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps in quick succession are dropped, so MainActivity is not started
                // twice and the bind-end broadcast is not sent twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(BindHintActivity.this, MainActivity.class));
                // Tells the Bluetooth side that the binding screen is closing, whatever the
                // outcome was.
                UiSendBroadcast.sendBindEndBroadcast();
                finish();
            }
        });


        // Without an address there is nothing to bind and the page closes at once; the receiver
        // stays registered until onDestroy unregisters it.
        if (!TextUtils.isEmpty(EABle_address)) {
            if (Build.VERSION.SDK_INT >= 31) {
                // Only BLUETOOTH_SCAN is checked, but both scan and connect are requested; binding
                // then waits for the result with code 31.
                boolean isPer = checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
                if (!isPer) {
                    String[] permes = new String[2];
                    permes[0] = Manifest.permission.BLUETOOTH_SCAN;
                    permes[1] = Manifest.permission.BLUETOOTH_CONNECT;
                    requestPermissions(permes, 31);
                } else {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(30743);
                        // The first bind request goes out at once, and the timeout runnable is set
                        // to run after 120 × 1000 = 120000 ms.
                        mHandler.postDelayed(runnable, 120 * 1000);
                    }
                }
            } else {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(30743);
                    mHandler.postDelayed(runnable, 120 * 1000);
                }
            }
        } else {
            finish();
        }
        // An enabled callback with an empty body consumes the back press, so back does nothing
        // here and the page is left through the submit button or finish().
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        });
    }

    private Map<String, WatchIdInfo.WatchInfo> mWatchInfoMap;
    /**
     * Looks up the first six characters of the code first, then the full name. For a code of seven
     * or more characters, only the six-character prefix is the key, and a code shorter than six is
     * skipped. Returns true only when an entry with a non-empty image URL was found; a later Glide
     * load failure is not reflected. Any exception is logged and gives false.
     */
    private boolean setDeviceImage(String code, String name, AppCompatImageView imageView) {
        boolean isSuccess = false;
        try {
            if (mWatchInfoMap != null){
                if (!TextUtils.isEmpty(code)  && code.length() >= 6){
                    WatchIdInfo.WatchInfo watchInfo = mWatchInfoMap.get(code.substring(0, 6));
                    if (watchInfo != null){
                        if (!TextUtils.isEmpty(watchInfo.getImage())){
                            Glide.with(this).load(mWatchInfoMap.get(code.substring(0,6)).getImage()).into(imageView);
                            return true;
                        }
                    }
                }
                if (!TextUtils.isEmpty(name)){
                    WatchIdInfo.WatchInfo watchInfo = mWatchInfoMap.get(name);
                    if (watchInfo != null){
                        if (!TextUtils.isEmpty(watchInfo.getImage())){
                            Glide.with(this).load(mWatchInfoMap.get(name).getImage()).into(imageView);
                            return true;
                        }
                    }
                }
            }
        }catch (Exception e){
            LogUtils.d(TAG,"加载失败--" + e.getLocalizedMessage());
        }
        return isSuccess;
    }

    @Override
    protected void setTitle() {
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clears the toolbar's own title so only the custom title text view shows.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.titleTxt.setText(getString(R.string.Binding));
    }

    /**
     * Removing the listeners lets the animation that is running finish but stops it from starting
     * the next dot, which ends the loop. The dot layout is hidden at the same time.
     */
    private void deleteAnimator() {
        if (animator != null)
            animator.removeAllListeners();
        if (animator1 != null)
            animator1.removeAllListeners();
        if (animator2 != null)
            animator2.removeAllListeners();
        dataBinding.stateLayout.setVisibility(View.GONE);
    }


    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void onDestroy() {
        // BindModel is dropped first and all pending messages are cleared below, so a queued -89
        // cannot call saveDeviceInfo afterwards.
        bindModel = null;
        // Runs before super.onDestroy so the dot chain stops while dataBinding is still usable.
        deleteAnimator();
        super.onDestroy();
        animator = null;
        animator1 = null;
        animator2 = null;

        if (mHandler != null) {
            // A null token removes every pending message and runnable: the timeout, retries and
            // the delayed 175 success message. Setting the handler to null then makes every
            // guarded post in the receiver and callbacks a no-op.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        runnable = null;

        if (eaBleStateChangeListener != null) {
            unregisterReceiver(eaBleStateChangeListener);
            eaBleStateChangeListener = null;
        }

        // The notification-reminder dialog is created only after the permission result for code
        // 30, so it may still be null here.
        if (notificationReminderDialog != null) {
            notificationReminderDialog.destroyDialog();
            notificationReminderDialog = null;
        }
    }

    /**
     * Runs on the main thread and maps each connection-state action to a UI outcome. Disconnect,
     * no-device, connect-fails and connect-error are retried while count is below 6. Bluetooth
     * off, different user id, BLE unsupported and refuse-pair end the attempt at once. The
     * connecting-or-end action is registered but handled with no effect.
     */
    class EABleStateChangeListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "广播");
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    // Once success, refusal or a timeout has been reached, a later disconnect only
                    // writes to the log, so the result screen already shown is not replaced.
                    if (isSuccess || isRefuse || outTime) {
                        EABleFileUtils.getEaBleFileUtils().saveLog("断连时,已成功一次,或者被拒绝,或者以发生连接超时");
                    } else {
                        // Retry path: all pending work is cleared, the next bind request is sent
                        // after 3 seconds and the 120-second timeout is posted again. With the
                        // first attempt counted as 1, failures at counts 1 to 5 retry, and a
                        // failure at count 6 falls through to the failure screen.
                        if (count < 6) {
                            if (mHandler != null) {
                                mHandler.removeCallbacksAndMessages(null);
                                mHandler.sendEmptyMessageDelayed(30743, 3 * 1000);
                                mHandler.postDelayed(runnable, 120 * 1000);
                            }

                            return;
                        }
                        isSuccess = false;
                        deleteAnimator();
                        dataBinding.stateIcon.setVisibility(View.VISIBLE);
                        dataBinding.stateText.setText(getString(R.string.Binding_failed));
                        dataBinding.stateText.setTextColor(getResources().getColor(R.color.nick_text_color));
                        dataBinding.stateIcon.setImageDrawable(getDrawable(R.mipmap.bind_hint_fail));
                        dataBinding.stateDescribe.setText(getString(R.string.Bind_faild_describe));
                        dataBinding.submitButton.setVisibility(View.VISIBLE);
                        dataBinding.appTitle.titleTxt.setText(getString(R.string.Binding_failed));
                        // 移除handler的runnable任务
                        if (mHandler != null) {
                            // Only the timeout runnable is removed here, so it cannot run over the
                            // failure screen that was just shown.
                            mHandler.removeCallbacks(runnable);
                        }

                    }
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.unopened")) { //蓝牙关闭
                    if (isSuccess || isRefuse || outTime) {
                        EABleFileUtils.getEaBleFileUtils().saveLog("蓝牙关闭时,已成功一次,或者被拒绝,或者以发生连接超时");
                    } else {
                        isSuccess = false;
                        deleteAnimator();
                        dataBinding.stateIcon.setVisibility(View.VISIBLE);
                        dataBinding.stateText.setText(getString(R.string.Binding_failed));
                        dataBinding.stateIcon.setImageDrawable(getDrawable(R.mipmap.bind_hint_fail));
                        dataBinding.stateText.setTextColor(getResources().getColor(R.color.nick_text_color));
                        dataBinding.stateDescribe.setText(getString(R.string.Not_turn));
                        // Bluetooth being off is not retried; setting outTime makes every later
                        // failure action only log.
                        outTime = true;
                        dataBinding.submitButton.setVisibility(View.VISIBLE);
                        dataBinding.appTitle.titleTxt.setText(getString(R.string.Binding_failed));
                        if (mHandler != null) {
                            mHandler.removeCallbacks(runnable);
                        }
                    }

                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.no.device")) { //没有找到对应的设备
                    if (isSuccess || isRefuse || outTime) {
                        EABleFileUtils.getEaBleFileUtils().saveLog("找不到设备时,已成功一次,或者被拒绝,或者以发生连接超时");
                    } else {
                        if (count < 6) {

                            if (mHandler != null) {
                                // Same retry path as disconnect: a missing device is searched for
                                // again after 3 seconds, within the six-attempt limit.
                                mHandler.removeCallbacksAndMessages(null);
                                mHandler.sendEmptyMessageDelayed(30743, 3 * 1000);
                                mHandler.postDelayed(runnable, 120 * 1000);
                            }

                            return;
                        }
                        isSuccess = false;
                        deleteAnimator();
                        dataBinding.stateIcon.setVisibility(View.VISIBLE);
                        dataBinding.stateText.setText(getString(R.string.Binding_failed));
                        dataBinding.stateIcon.setImageDrawable(getDrawable(R.mipmap.bind_hint_fail));
                        dataBinding.stateText.setTextColor(getResources().getColor(R.color.nick_text_color));
                        dataBinding.stateDescribe.setText(getString(R.string.Bind_faild_describe));
                        dataBinding.submitButton.setVisibility(View.VISIBLE);
                        dataBinding.appTitle.titleTxt.setText(getString(R.string.Binding_failed));
                        if (mHandler != null) {
                            mHandler.removeCallbacks(runnable);
                        }
                    }

                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.open.id.different")) { //不同的用户id
                    if (isSuccess || isRefuse || outTime) {
                        EABleFileUtils.getEaBleFileUtils().saveLog("不同用户时,已成功一次,或者被拒绝,或者以发生连接超时");
                    } else {
                        if (mHandler != null) {
                            // The timeout is cancelled before the failure screen; a watch already
                            // bound to a different user id ends the attempt with no retry.
                            mHandler.removeCallbacks(runnable);
                        }
                        isSuccess = false;
                        deleteAnimator();
                        dataBinding.stateIcon.setVisibility(View.VISIBLE);
                        dataBinding.stateText.setText(getString(R.string.Binding_failed));
                        dataBinding.stateIcon.setImageDrawable(getDrawable(R.mipmap.bind_hint_fail));
                        dataBinding.stateText.setTextColor(getResources().getColor(R.color.nick_text_color));
                        dataBinding.stateDescribe.setText(getString(R.string.Watch_userId_different_describe));
                        outTime = true;
                        dataBinding.submitButton.setVisibility(View.VISIBLE);
                        dataBinding.appTitle.titleTxt.setText(getString(R.string.Binding_failed));
                    }


                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.connecting.or.end")) {

                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.connect.fails")) {
                    if (isSuccess || isRefuse || outTime) {
                        EABleFileUtils.getEaBleFileUtils().saveLog("连接失败时,已成功一次,或者被拒绝,或者以发生连接超时");
                    } else {
                        if (count < 6) {
                            if (mHandler != null) {
                                // A failed connection is retried like a disconnect, and each retry
                                // restarts the full 120-second timeout.
                                mHandler.removeCallbacksAndMessages(null);
                                mHandler.sendEmptyMessageDelayed(30743, 3 * 1000);
                                mHandler.postDelayed(runnable, 120 * 1000);
                            }
                            return;
                        }
                        isSuccess = false;
                        deleteAnimator();
                        dataBinding.stateIcon.setVisibility(View.VISIBLE);
                        dataBinding.stateText.setText(getString(R.string.Binding_failed));
                        dataBinding.stateIcon.setImageDrawable(getDrawable(R.mipmap.bind_hint_fail));
                        dataBinding.stateText.setTextColor(getResources().getColor(R.color.nick_text_color));
                        dataBinding.stateDescribe.setText(getString(R.string.Bind_faild_describe));
                        dataBinding.submitButton.setVisibility(View.VISIBLE);
                        dataBinding.appTitle.titleTxt.setText(getString(R.string.Binding_failed));
                        if (mHandler != null) {
                            mHandler.removeCallbacks(runnable);
                        }
                    }

                } else if (action.equalsIgnoreCase("com.east.apex.connect.error")) {
                    if (isSuccess || isRefuse || outTime) {
                        EABleFileUtils.getEaBleFileUtils().saveLog("连接错误时,已成功一次,或者被拒绝,或者以发生连接超时");
                    } else {
                        if (count < 6) {
                            if (mHandler != null) {
                                mHandler.removeCallbacksAndMessages(null);
                                mHandler.sendEmptyMessageDelayed(30743, 3 * 1000);
                                mHandler.postDelayed(runnable, 120 * 1000);
                            }

                            return;
                        }

                        // The errorCode extra defaults to -1 when it is missing, which takes the
                        // failure-screen branch.
                        int errorCode = intent.getIntExtra("errorCode", -1);
                        String errorInfo = intent.getStringExtra("errorInfo");
                        Log.e(TAG, "错误码:" + errorInfo);
                        // With error code 1, the timeout runnable is left in place and the screen
                        // keeps showing progress, so that runnable later decides between failure
                        // and saving the device.
                        if (errorCode == 1) { //错误码为1时不更新界面

                        } else {

                            isSuccess = false;
                            deleteAnimator();
                            dataBinding.stateIcon.setVisibility(View.VISIBLE);
                            dataBinding.stateText.setText(getString(R.string.Binding_failed));
                            dataBinding.stateIcon.setImageDrawable(getDrawable(R.mipmap.bind_hint_fail));
                            dataBinding.stateDescribe.setText(getString(R.string.Bind_faild_describe));
                            dataBinding.stateText.setTextColor(getResources().getColor(R.color.nick_text_color));
                            dataBinding.appTitle.titleTxt.setText(getString(R.string.Binding_failed));
                            dataBinding.submitButton.setVisibility(View.VISIBLE);
                            if (mHandler != null) {
                                mHandler.removeCallbacks(runnable);
                            }
                        }
                    }

                } else if (action.equalsIgnoreCase("com.east.apex.unsuport.ble")) {
                    if (isSuccess || isRefuse || outTime) {
                        EABleFileUtils.getEaBleFileUtils().saveLog("不支持BLE时,已成功一次,或者被拒绝,或者以发生连接超时");
                    } else {
                        isSuccess = false;
                        deleteAnimator();
                        dataBinding.stateIcon.setVisibility(View.VISIBLE);
                        dataBinding.stateText.setText(getString(R.string.Binding_failed));
                        dataBinding.stateIcon.setImageDrawable(getDrawable(R.mipmap.bind_hint_fail));
                        dataBinding.stateText.setTextColor(getResources().getColor(R.color.nick_text_color));
                        dataBinding.stateDescribe.setText(getString(R.string.Not_supported));
                        // BLE being unsupported cannot be cured by retrying, so outTime is set to
                        // make later broadcasts only log.
                        outTime = true;
                        dataBinding.submitButton.setVisibility(View.VISIBLE);
                        dataBinding.appTitle.titleTxt.setText(getString(R.string.Binding_failed));
                        if (mHandler != null) {
                            mHandler.removeCallbacks(runnable);
                        }
                    }

                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.refuse.pair")) {
                    // Set before the check so that even an ignored refusal makes every later
                    // failure broadcast only log.
                    isRefuse = true;
                    if (isSuccess || outTime) {
                        EABleFileUtils.getEaBleFileUtils().saveLog("拒绝配对时,已成功一次,或者被拒绝,或者以发生连接超时");
                    } else {
                        isSuccess = false;
                        deleteAnimator();
                        dataBinding.stateIcon.setVisibility(View.VISIBLE);
                        dataBinding.stateText.setText(getString(R.string.Binding_failed));
                        dataBinding.stateIcon.setImageDrawable(getDrawable(R.mipmap.bind_hint_fail));
                        dataBinding.stateText.setTextColor(getResources().getColor(R.color.nick_text_color));
                        dataBinding.stateDescribe.setText(getString(R.string.Refuse_pair));
                        dataBinding.submitButton.setVisibility(View.VISIBLE);
                        dataBinding.appTitle.titleTxt.setText(getString(R.string.Binding_failed));
                        if (mHandler != null) {
                            mHandler.removeCallbacks(runnable);
                        }
                    }


                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.bind.success")) {
                    Log.e(TAG, "绑定成功,开启信息推送权限");
                    // Set before the queue is cleared, so the timeout runnable and any retry
                    // cannot run after a success report. The -89 message then starts the save,
                    // which leads to the success screen.
                    isSuccess = true;
                    EABleFileUtils.getEaBleFileUtils().saveLog("绑定成功");
                    if (mHandler != null) {
                        // A null token clears the pending timeout and retry messages before the
                        // save message is queued.
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessage(-89);
                    }
                }
            }
        }


    }


    /**
     * Only request codes 31 and 30 are acted on; codes such as -1 from checkHasPermission reach
     * only the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 31 comes from the Bluetooth scan/connect request in initData. Binding starts, with
        // its 120-second timeout, only if results are returned and every one is granted. Otherwise
        // a toast is shown and the submit button appears so the page can be left.
        if (requestCode == 31) {
            // For example, results {GRANTED, DENIED} set the flag false in the loop, and an empty
            // array is false from the start.
            boolean is = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    is = false;
                }
            }
            if (is) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(30743);
                    mHandler.postDelayed(runnable, 120 * 1000);
                }
            } else {
                showToast(getString(R.string.Bluetooth_connect_permission));
                // The submit button is the only way off this page, since back is consumed, so it
                // is shown when binding cannot start.
                dataBinding.submitButton.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 30) {
            Log.i(TAG, "开始显示通知弹窗");
            // Runs after the media permission result, whether or not it was granted. The dialog is
            // shown only while notification access is off; it is created once and reused, and it
            // is not shown again while already showing.
            boolean enable = new SystemRunningUtils().isEnable(this);
            if (!enable) {
                if (notificationReminderDialog == null) {
                    notificationReminderDialog = new NotificationReminderDialog(this);

                }
                if (!notificationReminderDialog.isShowing()) {
                    notificationReminderDialog.show();
                }
            }
        }

    }
}
