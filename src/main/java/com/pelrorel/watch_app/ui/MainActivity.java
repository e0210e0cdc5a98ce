/*
 * Hosts the app's main screen, where a bottom radio group switches among home, sport, device and
 * profile fragments that share one container and are shown or hidden instead of replaced. A
 * broadcast receiver registered during setup listens for watch connection, binding, sync, firmware
 * and phone-control actions. It routes each action to whichever tab fragmentId marks as current,
 * and recreates the device or home fragment when the held instance no longer has a view. A
 * MainModel view model drives sport-tab visibility, connection checks and upload requests through
 * LiveData observers, and LiveEventBus channels carry events to and from the fragments. Firmware
 * prompts depend on the shared manual, noHintUpdate and isResume flags, and onDestroy releases the
 * receiver, requests, dialogs and handler before calling super.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.WatchApplication;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.common.AppCommon;
import com.common.lib.utils.AppDataShared;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.watch_app.PermissionUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.LocationEvent;
import com.pelrorel.watch_app.been.MainDeviceConnectStatus;
import com.pelrorel.watch_app.been.WatchStatusSw;
import com.pelrorel.watch_app.dailog.FirmwareUpdateDialog;
import com.pelrorel.watch_app.dailog.GonggaoDialog;
import com.pelrorel.watch_app.dailog.GooglePlayServiceDialog;
import com.pelrorel.watch_app.dailog.NotificationReminderDialog;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.dailog.SharedRefreshHintDialog;
import com.pelrorel.watch_app.dailog.UpdateDialog;
import com.pelrorel.watch_app.databinding.ActivityMainBinding;
import com.pelrorel.watch_app.fragment.DeviceFragment;
import com.pelrorel.watch_app.fragment.HomeNewFragment;
import com.pelrorel.watch_app.fragment.MyselfFragment;
import com.pelrorel.watch_app.fragment.SportFragment;
import com.pelrorel.watch_app.model_view.MainModel;
import com.pelrorel.watch_app.route.PageRoute;
import com.pelrorel.watch_app.utils.E03OtaUtils;
import com.pelrorel.watch_app.utils.SystemRunningUtils;
import com.pelrorel.watch_app.utils.UiSendBroadcast;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.net.HttpStatusParse;
import com.net.been.WatchIdInfo;
import com.net.request_api.GetWatchIdRequest;
import com.net.request_api.UploadWatchInfoRequest;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding>{
    private final String TAG = getClass().getSimpleName();
    /**
     * The fragment last passed to showFragment or againShowFragment. It is hidden at the start of
     * the next switch, so only one tab fragment is visible in R.id.layout_frame. It may be null
     * when a null fragment was passed.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Tab fragment caches. initFragment fills each one from the FragmentManager by tag, or with a
     * new instance. The receiver and syncWatchData overwrite a cache with a fresh instance when
     * the held one is detached, removing or has no view.
     */
    private HomeNewFragment homeNewFragment;
    private DeviceFragment mDeviceFragment;
    private SportFragment mSportFragment;
    private MyselfFragment myselfFragment;
    MainModel mainModel;
    final String SYSTEM_DIALOG_REASON_KEY = "reason";
    final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";
    final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    GooglePlayServiceDialog googlePlayServiceDialog;
    /**
     * Radio button id of the selected tab, set by initFragment; it stays -1 until the first call.
     * The receiver, syncWatchData and mHandler compare it with R.id values to decide which
     * fragment to update, so events for tabs that are not selected only reach shared channels.
     */
    private int fragmentId = -1;
    private ReceiveInitBroadcast receiveInitBroadcast;
    /**
     * Set by the receiver when the watch asks to find the phone or open the camera, and cleared by
     * the matching end action. onResume reads both flags, launches the screen and clears the flag,
     * so the launch waits until this activity is next in the foreground.
     */
    private boolean mStartSearchPhoneActivity,mStartCamera;
    private List<String> mPermissionList;
    private UpdateDialog updateDialog; //应用内更新弹窗
    private NotificationReminderDialog notificationReminderDialog;
    private FirmwareUpdateDialog firmwareUpdateDialog;
    /**
     * True from onStart (and the end of initData()) until onStop. The firmware dialog is only
     * shown, and bind-success UI updates only run, while it is true.
     */
    private boolean isResume;
    /**
     * True only while a user-started firmware check is pending, set by the connect-status observer
     * or by the REQUEST_SAVE grant. The OTA-result branch shows status toasts only when it is true
     * and then clears it. Disconnect-type broadcasts also clear it.
     */
    private boolean manual;
    /**
     * Set when the user declines a non-forced firmware update; after that, automatic results no
     * longer open the dialog. A manual check or a forced update still does. Only the delete.device
     * broadcast resets it.
     */
    private volatile boolean noHintUpdate;
    /**
     * Limits the Bluetooth-off toast to once per visible period. onStart, bind success and bind
     * end reset it to false; onStop and the first toast set it to true, so no toast appears while
     * stopped.
     */
    private boolean isShowHint;

    PermissionDialog permissionDialog;
    /**
     * Permission request codes handled near the end of onRequestPermissionsResult. Granting
     * REQUEST_SAVE runs a manual firmware check; granting REQUEST_AGPS opens AGPSUpdateActivity.
     */
    private final int REQUEST_SAVE = 24;
    private final int REQUEST_AGPS = 25;
    SharedRefreshHintDialog sharedRefreshHintDialog;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the activity. onDestroy removes its messages and sets it to null.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A message with what == -1 refreshes the home fragment, but only when home is the
            // selected tab and the fragment is attached, not removing and has a view; otherwise
            // the message is dropped.
            if (msg.what == -1){
                if (fragmentId == R.id.homePage) {
                    if (homeNewFragment != null && homeNewFragment.isAdded() && !homeNewFragment.isDetached() && !homeNewFragment.isRemoving() && homeNewFragment.getView() != null) {
                        homeNewFragment.refresh2Ui();
                    }
                }
            }
        }
    };

    /**
     * Returning false turns on the 300 ms touch filter in dispatchTouchEvent for the whole
     * activity.
     */
    @Override
    public boolean allowMultiClick() {
        return false;
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * super is not called, so nothing (including the FragmentManager's state) is written to
     * outState. After recreation the fragments are rebuilt through initFragment rather than
     * restored.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Setup order: refresh-layout strings, status bar, broadcast receiver, view-model and
        // event-bus observers, tabs, weather, the watch-info request, firmware check, upload, then
        // the announcement.
        Log.e(TAG,"重建首页");
        // ClassicsHeader and ClassicsFooter text lives in static fields, so it is set here before
        // any tab fragment builds its refresh layout.
        initRefresh();

        // Only makes the status bar transparent; initFragment then applies the tab's status bar
        // colour and dark font.
        ImmersionBar.with(this).transparentStatusBar().init();

        // Each action added here reaches ReceiveInitBroadcast. Actions that no branch matches are
        // ignored there. The start and end pairs for search-phone and camera only toggle flags
        // that onResume reads.
        IntentFilter intentFilter = new IntentFilter(("com.east.apex.bluetooth.home.init.complete"));
        intentFilter.addAction("com.east.apex.bluetooth.init.complete");
        intentFilter.addAction("com.east.apex.bluetooth.state.no.device");
        intentFilter.addAction("com.east.apex.bluetooth.state.unopened");
        intentFilter.addAction("com.east.apex.bluetooth.state.disconnect");
        intentFilter.addAction("com.east.apex.bluetooth.bind.success");
        intentFilter.addAction("com.east.apex.bluetooth.state.open.id.different");
        intentFilter.addAction("com.east.apex.stop.service");
        intentFilter.addAction("com.east.apex.delete.device");
        intentFilter.addAction("com.east.apex.firmware.update");
        intentFilter.addAction("com.east.apex.gps.update");
        intentFilter.addAction("com.east.apex.bind.end");
        intentFilter.addAction("com.east.apex.data.complete");
        intentFilter.addAction("com.east.apex.bluetooth.refuse.pair");
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        intentFilter.addAction("com.east.apex.bluetooth.update.ota.version.result");//固件更新的回调
        intentFilter.addAction("com.east.apex.bluetooth.sync.data.complete.from.service");//service回调
        intentFilter.addAction("com.east.apex.bluetooth.exit.device.account");
        intentFilter.addAction("com.bt.auto.connect.failed");
        intentFilter.addAction("com.east.apex.start.search.phone");
        intentFilter.addAction("com.east.apex.end.search.phone");

        intentFilter.addAction("com.east.apex.start.camera");
        intentFilter.addAction("com.east.apex.end.take.photo");
        intentFilter.addAction("com.east.apex.watch.status.param");//手表状态

        intentFilter.addAction("com.east.apex.agps.complete");
        // The null check registers the receiver at most once per instance; onDestroy unregisters
        // it and sets the field back to null.
        if (receiveInitBroadcast == null) {
            receiveInitBroadcast = new ReceiveInitBroadcast();
            // On API 33 and later, registerReceiver needs an export flag for non-system actions;
            // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching this receiver.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiveInitBroadcast, intentFilter, RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiveInitBroadcast, intentFilter);
            }
        }
        // Scoped to this activity with the application factory, so every later call in this class
        // works on the same MainModel instance for the activity's lifetime.
        mainModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MainModel.class);
        // The supported sport value is copied into the static AppCommon.watchSupportSportType,
        // which the delete.device branch reads back later. 0 hides the sport tab button, and any
        // other value shows it. getSupportSport in onResume and in several receiver branches
        // re-triggers this observer.
        mainModel.sportMutable.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                AppCommon.watchSupportSportType = integer;
                if (AppCommon.watchSupportSportType == 0){ //不显示运动
                    dataBinding.sport.setVisibility(View.GONE);
                }else {
                    dataBinding.sport.setVisibility(View.VISIBLE);
                }
            }
        });

        // Answers getConnectStatus requests from the firmware.update and gps.update broadcasts.
        // The type tells which flow to run once the watch is known to be connected.
        mainModel.connectMutable.observe(this, new Observer<MainDeviceConnectStatus>() {
            @Override
            public void onChanged(MainDeviceConnectStatus status) {
                if (status != null){
                    // When the watch is not connected, the user gets a toast and neither the
                    // firmware check nor the AGPS screen starts.
                    if (!status.status){
                        ToastUtils.showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                        return;
                    }
                    if (status.type == 0){//固件更新
                        // manual is set before the check so the OTA-result branch shows a toast
                        // for every outcome, including no update available.
                        manual = true;
                        checkFirmwareVersion();
                    }else if (status.type == 1){//AGPS更新
                        Log.e(TAG,"开始申请权限");
                        startActivity(new Intent(MainActivity.this, AGPSUpdateActivity.class));
                    }
                }
            }
        });

        // Only a true value opens the hint dialog; false is ignored.
        mainModel.stravaFailLive.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b){
                    showSharedHintDialog();
                }
            }
        });

        // The consent prompt only appears while consent_service is still 0. Per the comments,
        // onSure stores 2 (agreed) and restarts the watch connection, and onCancel stores 1
        // (refused). Either value stops the dialog from appearing on later true events.
        LiveEventBus.get("agree_start_service_permission",Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b){//同意了开启服务的隐私）
                    if (SharedUtils.getInteger("consent_service") == 0){
                        if (permissionDialog == null){
                            permissionDialog = new PermissionDialog(MainActivity.this,5);
                        }
                        // The dialog instance is reused across events, so the listener is set
                        // again each time before showing it. The isShowing check prevents a second
                        // show call.
                        permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                            @Override
                            public void onSure() {
                                SharedUtils.cacheInteger("consent_service",2);//表示同意
                                WatchApplication.getInstance().RestartConnect();
                            }

                            @Override
                            public void onCancel() {
                                SharedUtils.cacheInteger("consent_service",1);//表示拒绝
                            }
                        });
                        if (!permissionDialog.isShowing()){
                            permissionDialog.show();
                        }
                    }
                }
            }
        });

        // The no-argument initData builds the first tab and attaches the bottom-navigation
        // listener.
        initData();
        // Weather is fetched at startup only if either the fine or coarse location permission is
        // already granted. The bind.success branch calls updateWeather again without this check.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mainModel.updateWeather();
        }

        // When offline, the user gets a toast and the cached device_info is left as it is.
        if (new NetUtils().isActiveNet()){//联网
            //联网查询设备信息
            EasyHttp.get(this).tag(TAG).api(new GetWatchIdRequest()).request(new OnHttpListener<String>() {
                @Override
                public void onSucceed(String result) {
                    LogUtils.d(TAG,result);
                    try{
                        if (!TextUtils.isEmpty(result)){
                            try{
                                // The Guava TypeToken supplies a java.lang.reflect.Type for
                                // WatchIdInfo, and Gson accepts it in fromJson.
                                Type type = new TypeToken<WatchIdInfo>(){}.getType();
                                Gson gson = new Gson();
                                WatchIdInfo watchIdInfo = gson.fromJson(result,type);
                                if (watchIdInfo != null){
                                    HttpStatusParse httpStatusParse = new HttpStatusParse();
                                    // The status is mapped through HttpStatusParse; only code 0
                                    // stores data, and any other code leaves the cache untouched.
                                    int code = httpStatusParse.parseHttpStatus(watchIdInfo.getStatus());
                                    if (code == 0){//成功
                                        List<WatchIdInfo.WatchInfo> watchInfoList = watchIdInfo.getData();
                                        //本地存储watch的相关信息
                                        String cacheTemp = new Gson().toJson(watchInfoList);
                                        SharedUtils.cacheString("device_info",cacheTemp);
                                    }
                                }
                            }catch (Exception e){
                                Log.e(TAG,"请求服务器的手表信息失败:"+e.getMessage());
                            }
                        }
                    }catch (Exception e){

                    }
                }

                @Override
                public void onFail(Exception e) {
                }
            });
        }else{//未联网
            ToastUtils.showToast(getString(com.common.lib.R.string.Network_unreachable));
        }
        // Automatic check at startup with manual still false: only an available update can open
        // the dialog, and other results stay silent.
        checkFirmwareVersion();

        mainModel.sharedInfoTimeOutRefreshFail(SharedUtils.getString("user_id"));

        // Each request the model posts is sent as a POST tagged with this activity, which
        // onDestroy cancels with EasyHttp.cancel(this). The result is only logged.
        mainModel.requestMutable.observe(this, new Observer<UploadWatchInfoRequest>() {
            @Override
            public void onChanged(UploadWatchInfoRequest request) {
                if (request != null){
                    EasyHttp.post(MainActivity.this).tag(MainActivity.this).api(request).request(new OnHttpListener<String>() {

                        @Override
                        public void onSucceed(String result) {
                            Log.i(TAG,"uploadWatch:"+result);
                        }

                        @Override
                        public void onFail(Exception e) {
                            Log.i(TAG,"uploadWatch,Exception:"+e.getMessage());
                        }
                    });
                }
            }
        });
        // Called after the observer above is attached, so the request it posts reaches the upload
        // code.
        mainModel.uploadWatch();

        // Shows the announcement dialog once to eligible users; checkGongGaoCondition decides
        // eligibility.
        if (checkGongGaoCondition()){
            showGonggaoDialog();
        }
    }

    /**
     * Returns true only when all of these hold: user_id is non-empty, user_id does not contain
     * tourist_id, the current time lies inside a fixed window, and the stored gonggao counter is 0
     * or less. Any failed condition returns false.
     */
    private boolean checkGongGaoCondition(){
        String userId = SharedUtils.getString("user_id");
        if (!TextUtils.isEmpty(userId)){
            if (!userId.contains("tourist_id")){//不是游客模式
                Log.i(TAG,"AppDataShared:"+ AppDataShared.getInteger("gonggao"));
                long currentTimestamp = System.currentTimeMillis();
                // The end of the window is built with Calendar.getInstance, so it uses the
                // device's default time zone and falls exactly at local midnight, with all time
                // fields cleared.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR,2026);
                calendar.set(Calendar.MONTH,Calendar.MARCH);
                calendar.set(Calendar.DAY_OF_MONTH,1);
                calendar.set(Calendar.HOUR_OF_DAY,0);
                calendar.set(Calendar.MINUTE,0);
                calendar.set(Calendar.SECOND,0);
                calendar.set(Calendar.MILLISECOND,0);
                long endTime = calendar.getTimeInMillis();

                // The start reuses the same calendar. Only the month and day change, so it keeps
                // the end's year and midnight time. Both bounds are inclusive in the comparison
                // below.
                calendar.set(Calendar.MONTH,Calendar.JANUARY);
                calendar.set(Calendar.DAY_OF_MONTH,20);
                long startTime = calendar.getTimeInMillis();
                Log.i(TAG,"结束时间:"+endTime+",开始时间:"+startTime);

                if (currentTimestamp >= startTime && currentTimestamp <= endTime){
                    // A stored value of 0 or less is treated as the announcement not yet shown.
                    if (AppDataShared.getInteger("gonggao") <= 0){//之前未显示过公告
                        return true;
                    }else{
                        return false;
                    }
                }else{
                    return false;
                }
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * Dismisses any announcement dialog already held, so at most one instance from this activity
     * is on screen, then shows a new one with no fragment tag.
     */
    private void showGonggaoDialog(){
        if (gonggaoDialog != null){
            gonggaoDialog.dismiss();
        }
        gonggaoDialog = new GonggaoDialog();
        gonggaoDialog.show(getSupportFragmentManager(),null);
    }

    GonggaoDialog gonggaoDialog;
    public MainActivity() {
    }

    /**
     * Rebuilds the runtime-permission list from scratch each time. The list is cleared rather than
     * reallocated when it already exists.
     */
    private void addPermissionList() {
        if (mPermissionList == null) {
            mPermissionList = new ArrayList<>();
        } else {
            mPermissionList.clear();
        }
        mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        mPermissionList.add(Manifest.permission.READ_PHONE_STATE);
        mPermissionList.add(Manifest.permission.READ_CALL_LOG);
        mPermissionList.add(Manifest.permission.READ_CONTACTS);
        mPermissionList.add(Manifest.permission.CALL_PHONE);
        mPermissionList.add(Manifest.permission.CAMERA);
        // Permissions introduced in later Android versions are added only on those versions.
        // ANSWER_PHONE_CALLS needs API 26, the Bluetooth scan and connect permissions need API 31,
        // and POST_NOTIFICATIONS needs API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPermissionList.add(Manifest.permission.ANSWER_PHONE_CALLS);
        }
        //android 12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionList.add(Manifest.permission.BLUETOOTH_SCAN);
            mPermissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mPermissionList.add(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /**
     * 权限申请
     */
    private void requestPermission() {
        // The list is rebuilt when it is missing or empty, so a cleared list is never requested.
        if (mPermissionList == null || mPermissionList.size() == 0) {
            addPermissionList();
        }
        // The system is asked only when at least one permission is missing. The request code is
        // -1, and no branch of onRequestPermissionsResult matches -1, so the result there is only
        // logged.
        if (!PermissionUtils.hasPermissions(this, mPermissionList.toArray(new String[0]))) {
            PermissionUtils.requestPermissions(this, mPermissionList.toArray(new String[0]), -1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asks the application to reconnect to the watch each time the activity becomes visible,
        // not just on first creation.
        WatchApplication.getInstance().RestartConnect();
        isResume = true;
        // Marks the activity as in front and allows one Bluetooth-off toast during this visible
        // period.
        isShowHint = false;
        Log.e(TAG,"onStart");
        // The notification service is started only when SystemRunningUtils reports it enabled.
        // onResume repeats this check only when a watch name is stored.
        if (new SystemRunningUtils().isEnable(getApplicationContext())) {
            new SystemRunningUtils().startNotificationService(getApplicationContext());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
        isShowHint = true;
    }

    /**
     * Releases everything that could call back into a destroyed activity before super.onDestroy
     * runs: toasts, HTTP requests, dialogs, the receiver, LiveData observers, the OTA process,
     * handler messages and the navigation listener.
     */
    @Override
    protected void onDestroy() {
        ToastUtils.cancel();
        // Two cancels are needed because the watch-info request is tagged with the TAG string and
        // the upload requests are tagged with the activity itself.
        EasyHttp.cancel(TAG);
        EasyHttp.cancel(this);
        if (googlePlayServiceDialog != null){
            googlePlayServiceDialog.destroyDialog();
            googlePlayServiceDialog = null;
        }
        if (receiveInitBroadcast != null){
            // Unregistering here balances the registration in initData(Bundle); clearing the field
            // allows a new registration only if setup runs again.
            unregisterReceiver(receiveInitBroadcast);
            receiveInitBroadcast = null;
        }
        if (mainModel != null) {
            mainModel.sportMutable.removeObservers(this);
            mainModel.connectMutable.removeObservers(this);
        }
        // Called whatever the watch model is, unlike the receiver branches, which cancel only for
        // E03 watches.
        E03OtaUtils.getInstance().cancelUpdate();
        if (mHandler != null){
            // A null token removes every pending message and callback. The field is then nulled so
            // no later code can post to it.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (updateDialog != null){
            updateDialog.destroyDialog();
            updateDialog = null;
        }
        if (notificationReminderDialog != null){
            notificationReminderDialog.destroyDialog();
            notificationReminderDialog = null;
        }
        if (firmwareUpdateDialog != null){
            firmwareUpdateDialog.destroyDialog();
            firmwareUpdateDialog = null;
        }
        // Detaching the listener stops a late checked-change event from calling initFragment on a
        // destroyed FragmentManager.
        dataBinding.pageBottom.setOnCheckedChangeListener(null);

        if (permissionDialog != null){
            permissionDialog.destroyDialog();
            permissionDialog = null;
        }
        if (mainModel != null){
            mainModel.stravaFailLive.removeObservers(this);
        }

        // Dropping the fragment references lets the fragments be collected together with the
        // activity. The sport fragment reference is not cleared here.
        homeNewFragment = null;
        mDeviceFragment = null;
        myselfFragment = null;
        currentFragment = null;
        fragmentManager = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The notification service is restarted on resume only when a watch name has been stored,
        // which keeps it off before any watch is paired.
        if (!TextUtils.isEmpty(SharedUtils.getString("watch_name"))){
            if (new SystemRunningUtils().isEnable(this)) {
                new SystemRunningUtils().startNotificationService(this);
            }
        }
        // Refreshes whichever tab is selected each time the activity returns to the foreground.
        syncWatchData();


        // Launches deferred by the receiver happen here. Each flag is cleared after its launch, so
        // a single watch request opens the screen once.
        if (mStartSearchPhoneActivity){
            startActivity(new Intent(this, SearchPhoneActivity.class));
            mStartSearchPhoneActivity = false;
        }
        if (mStartCamera){
            new PageRoute().startPage(this,CustomCameraActivity.class);
            mStartCamera = false;
        }
        // Re-queries sport support, which updates the sport tab's visibility through the
        // sportMutable observer.
        mainModel.getSupportSport();
    }
    private String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    //获取电话状态、电话记录和联系人 拨打电话权限
    private String[] permission = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS};
    private String[] permission2 = {Manifest.permission.CALL_PHONE};

    private void initData() {
        if (mainModel != null) {
            // Null-safe because this method relies on the model created earlier in
            // initData(Bundle).
            mainModel.syncWeightFromService();
        }

        // Any event on this channel shows the missing-Google-Play dialog. The instance is created
        // lazily and reused, and the isShowing check stops stacked dialogs.
        LiveEventBus.get("sport_fragment_no_google_play",UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                Log.e(TAG,"无google play 服务");
                if (googlePlayServiceDialog == null){
                    googlePlayServiceDialog = new GooglePlayServiceDialog(MainActivity.this);
                }
                if (!googlePlayServiceDialog.isShowing()){
                    Log.e(TAG,"显示对话框");
                    googlePlayServiceDialog.show();
                }
            }
        });
        // Shows the tab matching the initially checked radio button; every later check change runs
        // the same selection again.
        initFragment();
        //底部切换导航栏
        dataBinding.pageBottom.setOnCheckedChangeListener((group, checkedId) -> {
            initFragment();
        });

        // Set here as well as in onStart, so isResume is true once setup finishes.
        isResume = true;
    }

    /**
     * Picks the fragment for the checked tab in this order: the cached field, then a fragment the
     * FragmentManager already holds under the tab's tag, then a new instance. It sets the shared
     * status bar style and passes the result to showFragment.
     */
    private void initFragment(){
        fragmentManager = getSupportFragmentManager();
        // Returns -1 when no button is checked; -1 matches none of the branches, so it falls to
        // the profile tab in the final else.
        int key = dataBinding.pageBottom.getCheckedRadioButtonId();
        if (key == R.id.homePage){
            fragmentId = R.id.homePage;
            if (null == homeNewFragment) {
                // Looking up the tag lets a fragment the FragmentManager already holds be reused
                // instead of a duplicate being added under the same tag.
                homeNewFragment = (HomeNewFragment) fragmentManager.findFragmentByTag("HomeNewFragment");
            }
            if (null == homeNewFragment) {
                Log.e(TAG, "从缓存获取的homeNewFragment不存在,重新创建");
                homeNewFragment = new HomeNewFragment();
            }
            ImmersionBar.with(this).statusBarColor(com.common.lib.R.color.colorPrimaryDark).statusBarDarkFont(true).init();
            showFragment(homeNewFragment, "HomeNewFragment");
        } else if(key == R.id.sport){
            fragmentId = R.id.sport;
            if (null == mSportFragment){
                mSportFragment = (SportFragment) fragmentManager.findFragmentByTag("SportFragment");
            }
            if (null == mSportFragment){
                mSportFragment = new SportFragment();
            }
            ImmersionBar.with(this).statusBarColor(com.common.lib.R.color.colorPrimaryDark).statusBarDarkFont(true).init();
            showFragment(mSportFragment, "SportFragment");
        }else if (key == R.id.device){
            fragmentId = R.id.device;
            if (null == mDeviceFragment) {
                mDeviceFragment = (DeviceFragment) fragmentManager.findFragmentByTag("DeviceFragment");
            }
            if (null == mDeviceFragment) {
                Log.e(TAG, "从缓存获取的deviceFragment不存在,重新创建");
                mDeviceFragment = new DeviceFragment();
            }
            ImmersionBar.with(this).statusBarColor(com.common.lib.R.color.colorPrimaryDark).statusBarDarkFont(true).init();
            showFragment(mDeviceFragment, "DeviceFragment");
        }else{
            fragmentId = R.id.mySelf;
            if (null == myselfFragment) {
                myselfFragment = (MyselfFragment) fragmentManager.findFragmentByTag("MyselfFragment");
            }
            if (null == myselfFragment) {
                Log.e(TAG, "从缓存获取的myselfFragment不存在,重新创建");
                myselfFragment = new MyselfFragment();
            }
            ImmersionBar.with(this).statusBarColor(com.common.lib.R.color.colorPrimaryDark).statusBarDarkFont(true).init();
            showFragment(myselfFragment, "MyselfFragment");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG,"onNewIntent  执行");
    }
    /**
     * Hides the current fragment and shows the requested one in a single transaction. A fragment
     * not yet added is added under the tag. An added fragment that is removing, detached or has no
     * view is swapped for a new instance of the same class and added under that tag. Otherwise the
     * fragment is simply shown again.
     */
    private void showFragment(Fragment fragment, String tag){
        // Nothing is committed once the activity is destroyed, and currentFragment keeps its old
        // value because the method returns before the assignment.
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED){
            return;
        }
        if (fragment != null){
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null){
                transaction.hide(currentFragment);
            }
            if (!fragment.isAdded()) {
                // commitAllowingStateLoss lets the switch go ahead after state may have been saved
                // instead of throwing; the transaction is then simply not recorded in any saved
                // state.
                transaction.add(R.id.layout_frame, fragment, tag).show(fragment).commitAllowingStateLoss();
            }else{
                if (fragment.isRemoving() || fragment.isDetached() || fragment.getView() == null){
                    if (fragment instanceof HomeNewFragment){
                        fragment = new HomeNewFragment();
                    }else  if (fragment instanceof DeviceFragment){
                        fragment = new DeviceFragment();
                    }else  if (fragment instanceof SportFragment){
                        fragment = new SportFragment();
                    }else if (fragment instanceof MyselfFragment){
                        fragment = new MyselfFragment();
                    }
                    transaction.add(R.id.layout_frame, fragment, tag).show(fragment).commitAllowingStateLoss();
                }else {//未被移除掉
                    transaction.show(fragment).commitAllowingStateLoss();
                }
            }
        }
        // Records the fragment actually shown, which is the replacement instance when one was
        // created. A null argument sets currentFragment to null.
        currentFragment = fragment;
    }

    /**
     * Used by the receiver and syncWatchData after they replace a stale tab fragment. It always
     * adds the given fragment, assumed new, under the tag and hides the current one, with no check
     * of isAdded.
     */
    private void againShowFragment(Fragment fragment,String tag){
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED){
            return;
        }
        if (fragment != null){//替换架构上的fragment
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null){
                transaction.hide(currentFragment);
            }
            Fragment old = fragmentManager.findFragmentByTag(tag);
            if (old != null && old != fragment){
                transaction.remove(old);
            }
            transaction.add(R.id.layout_frame, fragment, tag).show(fragment).commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断通知是否已经打开
        if (requestCode == AppCommon.REQUEST_NOTIFY) {
            // The system setting lists enabled notification listeners as text. The check treats
            // this app as enabled when that text contains its package name.
            String notificationPermissionStr = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
            boolean isAllowNotification = notificationPermissionStr != null && notificationPermissionStr.contains(getPackageName());
        }

    }

    /**
     * Routes by request code: 34 is the contacts flow, 201 starts device scanning, 1001 to 1999
     * and above 2000 report location and activity permissions on event channels, and REQUEST_AGPS
     * and REQUEST_SAVE continue the AGPS and firmware flows. Other codes, including 100, do
     * nothing after logging.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.d(TAG, requestCode+"");
        if (requestCode == PermissionUtils.REQUEST_CODE_PERMISSIONS){
        }else if (requestCode == 34){//通讯录权限申请
            // The result is true only if every entry in grantResults is granted; the outer loop
            // just repeats the same scan. Empty result arrays, as after a cancelled dialog, make
            // it false.
            boolean getCallLogContacts = grantResults.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {

                    } else {
                        getCallLogContacts = false;
                        break;
                    }
                }
            }
            if (!getCallLogContacts) {
                ToastUtils.showToast(getString(com.common.lib.R.string.address_book_permission));
            }else{//成功
                if (mDeviceFragment!=null)
                    mDeviceFragment.goBookAddress();
            }
        }else if (requestCode == PermissionUtils.SCAN_DEVICE){
            // The device fragment starts scanning whatever the user chose; it is skipped only when
            // no device fragment is held.
            if (mDeviceFragment!=null)
                mDeviceFragment.toScan();
        }else if (requestCode > 1000 && requestCode < 2000){
            // Codes 1001 to 1999 post to the location channel whether coarse location, fine
            // location and either activity recognition (API 29 and later) or body sensors are all
            // granted. The request code is included so listeners can match their own request.
            List<String> locationList = new ArrayList<>();
            locationList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            locationList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                locationList.add(Manifest.permission.ACTIVITY_RECOGNITION);
            } else {
                locationList.add(Manifest.permission.BODY_SENSORS);
            }
            LiveEventBus.get("location").post(new LocationEvent(PermissionUtils.hasPermissions(this, locationList.toArray(new String[0])),requestCode));
        }else if (requestCode > 2000){
            // Codes above 2000 post to the backGroundLocation channel whether activity recognition
            // (API 29 and later) or body sensors is granted, again with the request code.
            List<String> locationList = new ArrayList<>();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                locationList.add(Manifest.permission.ACTIVITY_RECOGNITION);
            } else {
                locationList.add(Manifest.permission.BODY_SENSORS);
            }
            if (locationList.size() == 0){
                LiveEventBus.get("backGroundLocation").post(new LocationEvent(true,requestCode));
            }else {
                LiveEventBus.get("backGroundLocation").post(new LocationEvent(PermissionUtils.hasPermissions(MainActivity.this, locationList.toArray(new String[0])), requestCode));
            }
        }else if(requestCode == REQUEST_AGPS){
            // Any result other than granted blocks the AGPS screen and shows the
            // storage-permission toast instead.
            boolean allowed = true;
            for (int permissionResult : grantResults) {
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    allowed = false;
                }
            }
            if (!allowed) {
                ToastUtils.showToast(getString(com.common.lib.R.string.SD_permission));
                return;
            }else {//表示权限都开启完成了
                startActivity(new Intent(this, AGPSUpdateActivity.class));
            }
        }else if(requestCode == REQUEST_SAVE){
            // Stops at the first denial; when every result is granted, a manual firmware check
            // runs, so its outcome shows a toast.
            boolean allowed = true;
            for (int permissionResult : grantResults) {
                if (permissionResult == PackageManager.PERMISSION_DENIED) {
                    allowed = false;
                    break;
                }
            }
            if (!allowed) {
                ToastUtils.showToast(getString(com.common.lib.R.string.SD_permission));
                return;
            }else {//表示权限都开启完成了
                manual = true;
                checkFirmwareVersion();
            }
        }
    }

    /**
     * 通知屏幕更新数据
     */
    public void syncWatchData() {//主页同步数据
        Log.e(TAG,"主页同步数据");
        // Each tab refreshes only when its fragment is attached, not detached or removing, and has
        // a view, because the fragment methods touch views. A stale device fragment is instead
        // replaced and shown again.
        if (fragmentId == R.id.homePage) {//触发数据
            if (homeNewFragment != null && homeNewFragment.isAdded() && homeNewFragment.getView() != null && !homeNewFragment.isDetached() && !homeNewFragment.isRemoving()){
                homeNewFragment.readDataComplete();
            }
        }else if(fragmentId == R.id.mySelf){
            if (myselfFragment != null && myselfFragment.isAdded() && myselfFragment.getView() != null && !myselfFragment.isDetached() && !myselfFragment.isRemoving()){//已经添加至activity的布局上了
                myselfFragment.updateUserInfo();;
            }
        }else if (fragmentId == R.id.device){
            if (mDeviceFragment != null && mDeviceFragment.isAdded() && mDeviceFragment.getView() != null && !mDeviceFragment.isDetached() && !mDeviceFragment.isRemoving()){
                mDeviceFragment.updateUI();
            }else{
                // A stale device fragment is replaced by a new one added through
                // againShowFragment; the new fragment builds its UI when it creates its view, and
                // the event goes to the BLE file log.
                mDeviceFragment = new DeviceFragment();
                againShowFragment(mDeviceFragment,"DeviceFragment");
                EABleFileUtils.getEaBleFileUtils().saveLog("主页同步数据");
                LogUtils.i(TAG,"主页同步数据");
            }
        }else if (fragmentId == R.id.sport){
            // On the sport tab, an event with location set to true is posted on the location
            // channel when fine location is granted.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {//定位权限打开了
                Observable<Object> obv = LiveEventBus.get("location");//需要判断是否有这个通道
                if (obv != null){
                    LocationEvent event = new LocationEvent();
                    event.setLocation(true);
                    LiveEventBus.get("location").post(event);
                }
            }
        }
    }

    private boolean isBindBlue(){
        // True when BlueToothInfoUtils returns any stored Bluetooth account info.
        return new BlueToothInfoUtils().getBlueAccountInfo() != null;
    }

    /**
     * Does nothing without a stored watch name. E03 watches are checked through E03OtaUtils. Every
     * other name sends the check-firmware broadcast, except names in one model family that the
     * code skips. The receiver's OTA-result branch is where sCode results are handled.
     */
    private void checkFirmwareVersion(){
        String watchName = SharedUtils.getString("watch_name");
        if (!TextUtils.isEmpty(watchName)){
            if (new BlueToothInfoUtils().isE03Watch(watchName)){
                E03OtaUtils.getInstance().isNewVersion(MainActivity.this);
            }else if (watchName.equalsIgnoreCase("HAYLOU Solar Lite 2")){
                UiSendBroadcast.sendCheckFirmUpdate();
            } else {
                if (!watchName.contains("Solar Lite")) {
                    UiSendBroadcast.sendCheckFirmUpdate();
                }
            }
        }
    }

    /**
     * Time of the last touch-down that was let through, in epoch milliseconds; 0 lets the first
     * touch pass.
     */
    private long LAST_CLICK_TIME = 0;
    /**
     * For example, a press at 1000 ms passes and stores 1000. A press at 1200 ms is 200 ms later
     * and is reported as fast, and the stored time stays 1000. A press at 1310 ms is 310 ms later,
     * passes and stores 1310. Math.abs also lets a press through after the clock moves back by 300
     * ms or more.
     */
    private boolean isFastClick(){
        long currentClickTime = System.currentTimeMillis();
        if (Math.abs(currentClickTime - LAST_CLICK_TIME) >= 300) {
            LAST_CLICK_TIME = currentClickTime;
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first finger's ACTION_DOWN is filtered. Returning true consumes it so no view
        // sees the press; the later move and up events of that gesture are still dispatched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!allowMultiClick() && isFastClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Inner class, so it reads and writes the activity's fields directly; registered in
     * initData(Bundle) and unregistered in onDestroy.
     */
    class ReceiveInitBroadcast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Actions are compared with equalsIgnoreCase through one else-if chain. The first
            // match wins, and an action no branch names is ignored.
            if (!TextUtils.isEmpty(action)){
                // Pattern shared by most connection-state branches: clear manual, then update the
                // selected tab. On home, the fragment shows the disconnected state. On device, the
                // fragment refreshes, or is replaced when stale. Last, getSupportSport
                // re-evaluates sport tab visibility.
                if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")){//断开连接
                    manual = false;
                    Log.e(TAG,"手表断开连接");
                    if (fragmentId == R.id.homePage) {
                        if (homeNewFragment != null && homeNewFragment.isAdded() && !homeNewFragment.isRemoving() && !homeNewFragment.isDetached() && homeNewFragment.getView() != null) {
                            homeNewFragment.updateConnectState(false);
                        } else {//未添加
                            // When the home fragment has lost its view, a new instance is added
                            // through againShowFragment instead of updating the old one.
                            homeNewFragment = new HomeNewFragment();
                            againShowFragment(homeNewFragment, "HomeNewFragment");
                        }
                    }else if (fragmentId == R.id.device){
                        if (mDeviceFragment != null && mDeviceFragment.isAdded() && mDeviceFragment.getView() != null && !mDeviceFragment.isDetached() && !mDeviceFragment.isRemoving()){//断连的时候
                            mDeviceFragment.updateUI();
                        }else {
                            mDeviceFragment = new DeviceFragment();
                            EABleFileUtils.getEaBleFileUtils().saveLog("断连时,设备页已被移除,重新创建设备页");
                            LogUtils.i(TAG,"断连时,设备页已被移除,重新创建设备页");
                            againShowFragment(mDeviceFragment,"DeviceFragment");
                        }
                    }
                    if (mainModel != null) {
                        mainModel.getSupportSport();
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.watch.status.param")){
                    if (fragmentId == R.id.device){
                        if (mDeviceFragment != null && mDeviceFragment.isAdded() && mDeviceFragment.getView() != null && !mDeviceFragment.isDetached() && !mDeviceFragment.isRemoving()){
                            //发生了改变
                            int code = intent.getIntExtra("code", 0);
                            int sw = intent.getIntExtra("sw", 0);

                            WatchStatusSw status = new WatchStatusSw();
                            status.code = code;
                            status.sw = sw;
                            // The status goes to the watch_status_param channel only while the
                            // device tab is selected and its fragment is alive. A stale fragment
                            // is replaced instead, and that event is not forwarded.
                            LiveEventBus.get("watch_status_param").post(status);
                        }else{
                            mDeviceFragment = new DeviceFragment();
                            againShowFragment(mDeviceFragment,"DeviceFragment");
                            EABleFileUtils.getEaBleFileUtils().saveLog("勿扰状态");
                            LogUtils.i(TAG,"勿扰状态");
                        }
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.agps.complete")){
                    // The agps_complete channel is only notified on the device tab with a live
                    // fragment; on other tabs the broadcast does nothing.
                    if (fragmentId == R.id.device){
                        if (mDeviceFragment != null && mDeviceFragment.isAdded() && mDeviceFragment.getView() != null && !mDeviceFragment.isDetached() && !mDeviceFragment.isRemoving()){
                            LiveEventBus.get("agps_complete").post(0);
                        }else{
                            mDeviceFragment = new DeviceFragment();
                            againShowFragment(mDeviceFragment,"DeviceFragment");
                            EABleFileUtils.getEaBleFileUtils().saveLog("AGPS更新状态");
                            LogUtils.i(TAG,"AGPS更新状态");
                        }
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.open.id.different")){
                    // Handled like a disconnect, plus a toast saying the watch is bound to a
                    // different user ID.
                    manual = false;
                    if (fragmentId == R.id.homePage){
                        if (homeNewFragment != null && homeNewFragment.isAdded() && !homeNewFragment.isRemoving() && !homeNewFragment.isDetached()  && homeNewFragment.getView() != null ) {//在页面添加上
                            homeNewFragment.updateConnectState(false);
                        } else {//未添加
                            homeNewFragment = new HomeNewFragment();
                            againShowFragment(homeNewFragment, "HomeNewFragment");
                        }
                    }else if (fragmentId == R.id.device){
                        if (mDeviceFragment != null && mDeviceFragment.isAdded() && mDeviceFragment.getView() != null && !mDeviceFragment.isDetached() && !mDeviceFragment.isRemoving()){
                            mDeviceFragment.updateUI();
                        }else {
                            mDeviceFragment = new DeviceFragment();
                            againShowFragment(mDeviceFragment,"DeviceFragment");
                            EABleFileUtils.getEaBleFileUtils().saveLog("不同用户");
                            LogUtils.i(TAG,"不同用户");
                        }
                    }
                    if (mainModel != null) {
                        mainModel.getSupportSport();
                    }
                    ToastUtils.showToast(getString(com.common.lib.R.string.Watch_userId_different_describe));
                }else if (action.equalsIgnoreCase("com.bt.auto.connect.failed")){
                    // Shows a toast and writes a line to the BLE file log; the tabs are not
                    // touched.
                    ToastUtils.showToast(getString(com.common.lib.R.string.bt_connect));
                    EABleFileUtils.getEaBleFileUtils().saveLog("收到BK蓝牙的提示");
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.sync.data.complete.from.service")){
                    // When updateStatus is true, the broadcast is ignored completely, including
                    // the sport refresh below.
                    if (intent.getBooleanExtra("updateStatus",false)){//表示是更新固件时的返回（连接断了）
                        return;
                    }
                    //主页面的数据刷新
                    if (fragmentId == R.id.homePage){
                        if (homeNewFragment != null && homeNewFragment.isAdded() && homeNewFragment.getView() != null && !homeNewFragment.isDetached() && !homeNewFragment.isRemoving()){
                            homeNewFragment.refresh2Ui();
                        }else{
                            Log.e(TAG,"页面尚未初始化成功");
                        }
                    }
                    // Posted whatever tab is selected, so the sport fragment can refresh even when
                    // it is hidden.
                    LiveEventBus.get("sport_refresh_data").post(0);
                }else if (action.equalsIgnoreCase("com.east.apex.bluetooth.refuse.pair")){
                    manual = false;
                    Log.e(TAG,"手表断开连接");
                    if (fragmentId == R.id.homePage) {
                        // This branch and the init, no-device and unopened branches check only for
                        // null on the home fragment, not the full liveness test used elsewhere.
                        if (homeNewFragment != null ) {
                            homeNewFragment.updateConnectState(false);
                        }
                    }else if (fragmentId == R.id.device){
                        if (mDeviceFragment != null && mDeviceFragment.isAdded() && mDeviceFragment.getView() != null && !mDeviceFragment.isDetached() && !mDeviceFragment.isRemoving()){
                            mDeviceFragment.updateUI();
                        }else {
                            mDeviceFragment = new DeviceFragment();
                            againShowFragment(mDeviceFragment,"DeviceFragment");
                            EABleFileUtils.getEaBleFileUtils().saveLog("手表拒绝");
                            LogUtils.i(TAG,"手表拒绝");
                        }
                    }
                    if (mainModel != null) {
                        mainModel.getSupportSport();
                    }

                    ToastUtils.showToast(getString(com.common.lib.R.string.Refuse_pair));
                }else if (action.equalsIgnoreCase("com.east.apex.bluetooth.exit.device.account")){
                    // Leaving the device account closes any firmware dialog held by this activity.
                    if (firmwareUpdateDialog != null){
                        firmwareUpdateDialog.dismiss();
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.bluetooth.update.ota.version.result")){
                    // A missing sCode extra counts as -9 and falls into the last branch.
                    int sCode = intent.getIntExtra("sCode",-9);
                    if (sCode == 1){//1 意味着有版本更新
                        boolean forceUpdate = intent.getBooleanExtra("forceUpdate",false);
                        // When a firmware dialog is already on screen, the new result is dropped
                        // and manual is cleared, so two dialogs never stack.
                        if (firmwareUpdateDialog != null && firmwareUpdateDialog.isShowing()){
                            manual = false;
                            return;
                        }
                        // For example, after the user has declined once, noHintUpdate is true. A
                        // later automatic result with forceUpdate false and manual false returns
                        // here with no dialog. A manual check, or a result with forceUpdate true,
                        // still reaches the dialog.
                        if (!forceUpdate){
                            if (noHintUpdate && !manual ){//未强制更新而且不想手动点击固件也不进行升级
                                return;
                            }
                        }
                        manual = false;
                        // A new dialog is built for every qualifying result. The previous
                        // instance, if any, is replaced without being dismissed here.
                        firmwareUpdateDialog = new FirmwareUpdateDialog(MainActivity.this);
                        firmwareUpdateDialog.setFirmwareUpdateClickListener(new FirmwareUpdateDialog.FirmwareUpdateClickListener() {
                            @Override
                            public void updateClickListener(boolean toUpdate) {
                                if (toUpdate){
                                    Intent intent = new Intent(MainActivity.this, OtaActivity.class);
                                    startActivity(intent);
                                }else{
                                    // Declining a non-forced update suppresses later automatic
                                    // prompts. Declining on an E03 watch also cancels its pending
                                    // OTA process.
                                    if (!forceUpdate){
                                        noHintUpdate = true;
                                    }
                                    if (new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name"))) {
                                        E03OtaUtils.getInstance().cancelUpdate();
                                    }
                                }
                            }
                        });
                        // The dialog is shown only while the activity is in front. A result that
                        // arrives while stopped builds the dialog but never shows it, and the next
                        // check produces a new one.
                        if (isResume && firmwareUpdateDialog != null && !firmwareUpdateDialog.isShowing()){
                            Log.e(TAG,"固件更新");
                            firmwareUpdateDialog.showOtaDialog(forceUpdate);
                        }
                    }else if (sCode == 0){
                        // For codes 0, -1, -2, -3 and -9, the E03 OTA process is cancelled. The
                        // user sees a toast for the outcome (up to date, network problem, data
                        // fetch failure or a generic firmware hint) only if the check was manual,
                        // and manual is then cleared.
                        if (new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name"))) {
                            E03OtaUtils.getInstance().cancelUpdate();
                        }
                        if (manual) {
                            manual = false;
                            ToastUtils.showToast(getString(com.common.lib.R.string.Version_update_hint));
                        }
                    }else if (sCode == -1){//打印对应的提示信息
                        if (new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name"))) {
                            E03OtaUtils.getInstance().cancelUpdate();
                        }
                        if (manual) {
                            manual = false;
                            ToastUtils.showToast(getString(com.common.lib.R.string.Firmware_net_hint));
                        }
                    }else if (sCode == -2){
                        if (new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name"))) {
                            E03OtaUtils.getInstance().cancelUpdate();
                        }
                        if (manual) {
                            manual = false;
                            ToastUtils.showToast(getString(com.common.lib.R.string.Firmware_net_hint));
                        }
                    }else if (sCode == -3){
                        if (new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name"))) {
                            E03OtaUtils.getInstance().cancelUpdate();
                        }
                        if (manual) {
                            manual = false;
                            ToastUtils.showToast(getString(com.common.lib.R.string.Get_data_fail));
                        }
                    }else if (sCode == 2){
                        // Code 2 leaves the running E03 OTA process alone and, for a manual check,
                        // only reports that an update is already running.
                        if (manual) {
                            manual = false;
                            ToastUtils.showToast(getString(com.common.lib.R.string.Firmware_update_running));
                        }
                    }else if (sCode == -9){
                        if (new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name"))) {
                            E03OtaUtils.getInstance().cancelUpdate();
                        }
                        if (manual) {
                            manual = false;
                            ToastUtils.showToast(getString(com.common.lib.R.string.Firmware_hint));
                        }
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.bluetooth.init.complete")){//完全初始化
                    // The home tab gets updateConnectState(false) here, not true.
                    Log.e(TAG,"手表已全部启动完成");
                    if (fragmentId == R.id.homePage) {
                        if (homeNewFragment != null ) {
                            homeNewFragment.updateConnectState(false);
                        }
                    }else if (fragmentId == R.id.device){
                        if (mDeviceFragment != null && mDeviceFragment.isAdded() && mDeviceFragment.getView() != null && !mDeviceFragment.isDetached() && !mDeviceFragment.isRemoving()){
                            mDeviceFragment.updateUI();
                        }else {
                            mDeviceFragment = new DeviceFragment();
                            againShowFragment(mDeviceFragment,"DeviceFragment");
                            EABleFileUtils.getEaBleFileUtils().saveLog("手表已全部启动完成");
                            LogUtils.i(TAG,"手表已全部启动完成");
                        }
                    }
                    if (mainModel != null) {
                        mainModel.getSupportSport();
                    }
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.no.device")){
                    if (fragmentId == R.id.homePage) {
                        if (homeNewFragment != null ) {
                            //未发现手表
                            homeNewFragment.updateConnectState(false);
                        }
                    }else if (fragmentId == R.id.device){
                        if (mDeviceFragment != null && mDeviceFragment.isAdded() && mDeviceFragment.getView() != null && !mDeviceFragment.isDetached() && !mDeviceFragment.isRemoving()){
                            mDeviceFragment.updateUI();
                        }else {
                            mDeviceFragment = new DeviceFragment();
                            againShowFragment(mDeviceFragment,"DeviceFragment");
                            EABleFileUtils.getEaBleFileUtils().saveLog("未发现手表");
                            LogUtils.i(TAG,"未发现手表");
                        }
                    }
                    if (mainModel != null) {
                        mainModel.getSupportSport();
                    }

                }else if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.unopened")){
                    // The Bluetooth-off toast is skipped while airplane mode is on, and otherwise
                    // shown at most once until isShowHint is reset.
                    if (Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 0) {
                        if (!isShowHint){
                            isShowHint = true;
                            ToastUtils.showToast(getString(com.common.lib.R.string.BluetoothNotOn));
                        }
                    }
                    if (fragmentId == R.id.homePage) {
                        if (homeNewFragment != null ) {
                            homeNewFragment.updateConnectState(false);
                        }
                    }else if (fragmentId == R.id.device){
                        if (mDeviceFragment != null && mDeviceFragment.isAdded() && mDeviceFragment.getView() != null && !mDeviceFragment.isDetached() && !mDeviceFragment.isRemoving()){
                            mDeviceFragment.updateUI();
                        }else {
                            mDeviceFragment = new DeviceFragment();
                            againShowFragment(mDeviceFragment,"DeviceFragment");
                            EABleFileUtils.getEaBleFileUtils().saveLog("未打开蓝牙");
                            LogUtils.i(TAG,"未打开蓝牙");
                        }
                    }
                    if (mainModel != null) {
                        mainModel.getSupportSport();
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.stop.service")){
                    // After the background service stops, the selected tab refreshes, any E03 OTA
                    // process is cancelled and the firmware dialog is closed.
                    if (fragmentId == R.id.device){
                        if (mDeviceFragment != null && mDeviceFragment.isAdded() && mDeviceFragment.getView() != null && !mDeviceFragment.isDetached() && !mDeviceFragment.isRemoving()){
                            mDeviceFragment.updateUI();
                        }else {
                            mDeviceFragment = new DeviceFragment();
                            againShowFragment(mDeviceFragment,"DeviceFragment");
                            EABleFileUtils.getEaBleFileUtils().saveLog("后台服务已停止");
                            LogUtils.i(TAG,"后台服务已停止");
                        }
                    }else if (fragmentId == R.id.homePage){
                        if (homeNewFragment != null) {
                            homeNewFragment.stopService();
                        }
                    }
                    if (new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name"))) {
                        E03OtaUtils.getInstance().cancelUpdate();
                    }
                    if (firmwareUpdateDialog != null){
                        firmwareUpdateDialog.dismiss();
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.bluetooth.bind.success")){
                    // A new binding re-enables the Bluetooth-off toast and refreshes weather and
                    // the uploaded watch info even while the activity is stopped. mainModel is
                    // dereferenced here without the null check used elsewhere.
                    Log.e(TAG,"获取到绑定成功广播");
                    isShowHint = false;
                    mainModel.updateWeather();
                    mainModel.uploadWatch();
                    // The firmware check and the tab UI updates only run while the activity is in
                    // front; getSupportSport below runs either way.
                    if (isResume) {
                        checkFirmwareVersion();
                        Log.e(TAG, "绑定成功");
                        //设备绑定成功
                        if (fragmentId == R.id.homePage) {
                            if (homeNewFragment != null ) {
                                homeNewFragment.updateConnectState(true);
                            }
                        }else if (fragmentId == R.id.device){
                            if (mDeviceFragment != null && mDeviceFragment.isAdded() && mDeviceFragment.getView() != null && !mDeviceFragment.isDetached() && !mDeviceFragment.isRemoving()){
                                mDeviceFragment.updateUI();
                                mDeviceFragment.connectSuccess();
                            }else {
                                mDeviceFragment = new DeviceFragment();
                                againShowFragment(mDeviceFragment,"DeviceFragment");
                                EABleFileUtils.getEaBleFileUtils().saveLog("绑定成功");
                                LogUtils.i(TAG,"绑定成功");
                            }
                        }
                    }
                    if (mainModel != null) {
                        mainModel.getSupportSport();
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.bind.end")){
                    Log.e(TAG,"绑定结束");
                    EABleFileUtils.getEaBleFileUtils().saveLog("绑定结束");
                    // Unlike bind success, the firmware check and the tab updates here do not
                    // depend on isResume.
                    checkFirmwareVersion();

                    isShowHint = false;
                    //设备绑定成功
                    if (fragmentId == R.id.homePage) {
                        if (homeNewFragment != null ) {
                            homeNewFragment.updateConnectState(true);
                        }
                    }else if (fragmentId == R.id.device){
                        if (mDeviceFragment != null && mDeviceFragment.isAdded() && mDeviceFragment.getView() != null && !mDeviceFragment.isDetached() && !mDeviceFragment.isRemoving()){
                            mDeviceFragment.updateUI();
                            mDeviceFragment.bindEnd();
                        }else {
                            mDeviceFragment = new DeviceFragment();
                            againShowFragment(mDeviceFragment,"DeviceFragment");
                            EABleFileUtils.getEaBleFileUtils().saveLog("绑定结束");
                            LogUtils.i(TAG,"绑定结束");
                        }
                    }
                    if (mainModel != null) {
                        mainModel.getSupportSport();
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.delete.device")){
                    // Deleting the device re-enables firmware prompts for the next bound watch.
                    noHintUpdate = false;//重新绑定后才提示更新
                    if (fragmentId == R.id.homePage) {
                        if (homeNewFragment != null ) {
                            homeNewFragment.deleteDevice();
                        }
                    }else if (fragmentId == R.id.device){
                        if (mDeviceFragment != null && mDeviceFragment.isAdded() && mDeviceFragment.getView() != null && !mDeviceFragment.isDetached() && !mDeviceFragment.isRemoving()){
                            mDeviceFragment.updateUI();
                        }else {
                            //导致页面重建,会刷新界面
                            mDeviceFragment = new DeviceFragment();
                            againShowFragment(mDeviceFragment,"DeviceFragment");
                            EABleFileUtils.getEaBleFileUtils().saveLog("删除设备");
                            LogUtils.i(TAG,"删除设备");
                        }
                    }
                    // Visibility comes from the static value stored by the last sportMutable
                    // change, because this branch does not query the model first.
                    if (AppCommon.watchSupportSportType == 0) {
                        dataBinding.sport.setVisibility(View.GONE);
                    } else {
                        dataBinding.sport.setVisibility(View.VISIBLE);
                    }
                    if (new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name"))) {
                        E03OtaUtils.getInstance().cancelUpdate();
                    }
                    if (firmwareUpdateDialog != null){
                        firmwareUpdateDialog.dismiss();
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.bluetooth.read.data.complete")){
                    // Refreshes the home tab's data only when home is selected and its fragment is
                    // alive; nothing is recreated.
                    if (fragmentId == R.id.homePage) {
                        if (homeNewFragment != null && homeNewFragment.isAdded() && homeNewFragment.getView() != null && !homeNewFragment.isDetached() && !homeNewFragment.isRemoving()){
                            homeNewFragment.readDataComplete();
                        }
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.firmware.update")) {//收到固件升级的消息后
                    // getConnectStatus(0) answers through connectMutable, whose type-0 branch
                    // starts a manual firmware check when the watch is connected.
                    Log.e(TAG,"收到固件更新广播");
                    if (mainModel != null) {
                        mainModel.getConnectStatus(0);
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.gps.update")){
                    if (mainModel != null) {
                        // Type 1 leads, through the same observer, to AGPSUpdateActivity when the
                        // watch is connected.
                        mainModel.getConnectStatus(1);
                    }
                }else if (action.equalsIgnoreCase("com.east.apex.data.complete")){//数据同步结束的
                    if (fragmentId == R.id.homePage && homeNewFragment != null && homeNewFragment.isAdded() && homeNewFragment.getView() != null && !homeNewFragment.isDetached() && !homeNewFragment.isRemoving()) {
                        homeNewFragment.readDataComplete();
                    }
                }else if (action.equalsIgnoreCase(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)){

                }else if (action.equalsIgnoreCase("com.east.apex.start.search.phone")){
                    // Only flags are set here; onResume performs the launch and clears them.
                    mStartSearchPhoneActivity = true;
                }else if (action.equalsIgnoreCase("com.east.apex.end.search.phone")){
                    mStartSearchPhoneActivity = false;
                }else if (action.equalsIgnoreCase("com.east.apex.start.camera")){
                    mStartCamera = true;
                }else if (action.equalsIgnoreCase("com.east.apex.end.take.photo")){
                    mStartCamera = false;
                }
            }
        }
    }
    private boolean isSyncWeather = false;

    /**
     * Assigns localized strings to the static text fields of the refresh header and footer. The
     * values are shared across the process, so every header and footer built after this call uses
     * them.
     */
    private void initRefresh() {
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(com.common.lib.R.string.Drop_down_to_refresh);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(com.common.lib.R.string.refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(com.common.lib.R.string.loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(com.common.lib.R.string.Release_immediate_refresh);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(com.common.lib.R.string.Refresh_complete);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(com.common.lib.R.string.Refresh_failure);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(com.common.lib.R.string.Last_update);
        ClassicsHeader.REFRESH_HEADER_SECONDARY = getString(com.common.lib.R.string.Release_into_second_floor);

        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(com.common.lib.R.string.Pull_up_to_load_more);  //上拉加载
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(com.common.lib.R.string.Release_immediate_load);   //松开立即加载
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(com.common.lib.R.string.refreshing);//正在刷新
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(com.common.lib.R.string.loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(com.common.lib.R.string.Load_complete);   //加载完成
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(com.common.lib.R.string.Load_failure); //加载失败
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(com.common.lib.R.string.No_more_data); //数据加载完成
    }

    private void showSharedHintDialog(){
        // Any earlier hint dialog still added is dismissed first, so at most one instance from
        // this activity is on screen.
        if (sharedRefreshHintDialog != null && sharedRefreshHintDialog.isAdded()){
            sharedRefreshHintDialog.dismissAllowingStateLoss();
        }
        sharedRefreshHintDialog = new SharedRefreshHintDialog();
        // Added through a transaction committed with state loss allowed, so the hint can still
        // appear when the failure is reported after state has been saved.
        getSupportFragmentManager().beginTransaction().add(sharedRefreshHintDialog,null).commitAllowingStateLoss();
    }
}
