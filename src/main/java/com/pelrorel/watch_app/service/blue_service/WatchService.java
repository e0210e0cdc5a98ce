/*
 * Runs the phone-side Bluetooth work as a sticky foreground service and wires its parts together.
 * onCreate opens the database, then builds a FrontUIHandler and a ServiceHandler that hold
 * references to each other, and exposes the FrontUIHandler through a Messenger for bound clients.
 * BlueReceiver turns app broadcasts into ServiceHandler messages, direct disconnects or worker
 * threads for AGPS, OTA and unzip steps. The saved account, looked up by the cached user id,
 * decides which Bluetooth stack is closed and which watch info an OTA check gets. onDestroy undoes
 * the setup in order and clears serviceHandler, which BlueReceiver checks before acting.
 */
package com.pelrorel.watch_app.service.blue_service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.common.BackCommon;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.model.UideviceInfo;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.SendBackBroad;
import com.e03.bluetooth.core.E03Manager;
import com.google.gson.Gson;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.watch_app.been.LocationResult;
import com.pelrorel.watch_app.broadcast.SystemParamChangedBroadcast;
import com.pelrorel.watch_app.broadcast.TimeBroadcast;
import com.pelrorel.watch_app.service.live_service.KeepAliveService;
import com.pelrorel.watch_app.service.live_service.RemoteService;
import com.pelrorel.watch_app.utils.Channel;

/**
 * 前台蓝牙服务
 * <p>
 * Foreground service of the Bluetooth side (action com.pelrorel.service). It opens the database,
 * owns the FrontUIHandler (whose Messenger it hands to binders) and the ServiceHandler that
 * connects the watch, and listens for the app's com.east.apex.* broadcasts, the time tick and the
 * system parameter changes (the server sync requests reach the manifest's receiver).
 */
public class WatchService extends Service {
    /**
     * Taken from the runtime class, so every log line of this service carries the class's simple
     * name.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Created once and kept, so the repeated startForeground calls from onStartCommand reuse the
     * same notification.
     */
    private Notification notification;
    private FrontUIHandler frontUIHandler;
    /**
     * Set to null in onDestroy; BlueReceiver returns early while it is null.
     */
    private ServiceHandler serviceHandler;
    private Messenger messenger;

    private BlueReceiver blueReceiver;
    private TimeBroadcast timeBroadcast;
    private SystemParamChangedBroadcast systemParamChangedBroadcast;
    /**
     * Stays null if building the observer fails, and onDestroy then skips unregistering it.
     */
    private SmsObserver smsObserver;

    /**
     * Each holds the last worker thread started; isAlive on it keeps a second one from starting
     * while the first still runs.
     */
    private OTAUpdate otaUpdate;
    private AGPSUpdate agpsUpdate;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "蓝牙服务创建");
        // The database is opened first so later account lookups such as currentPerson and
        // editOrAddAccountInfo find it ready.
        GreenDaoManager.getInstance().initDB(this);
        initNotification();

        // FrontUIHandler is built first because ServiceHandler takes it in its constructor; the
        // back-reference is set right after, so both point at each other before any message flows.
        frontUIHandler = new FrontUIHandler();
        serviceHandler = new ServiceHandler(this, frontUIHandler);
        frontUIHandler.setServiceHandler(serviceHandler);
        // The Messenger wraps frontUIHandler, so every Message a bound client sends is handled
        // there.
        messenger = new Messenger(frontUIHandler);

        // Receivers are registered only after serviceHandler exists, since BlueReceiver posts to
        // it.
        registerReceivers();

        // Starting these can throw, for example when the app may not start services from the
        // background; the error is only logged and this service keeps running.
        try {
            startService(new Intent(this, KeepAliveService.class));
            startService(new Intent(this, RemoteService.class));
        } catch (Exception e) {
            Log.e(TAG, "保活服务开启失败:" + e.getMessage());
        }

        //连接已保存的手表
        serviceHandler.sendEmptyMessage(-1);
    }

    /**
     * Called from onCreate and again on every onStartCommand with notification id 1; a failure is
     * logged and the service carries on without foreground state.
     */
    private void initNotification() {
        try {
            if (null == notification) {
                notification = Channel.getInstance().createNotification(this);
            }
            //设置service为前台服务
            startForeground(1, notification);
        } catch (Exception e) {
            Log.e(TAG, "前台通知失败:" + e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initNotification();
        // The system recreates the service after it is killed, calling onStartCommand with a null
        // intent; the intent is not read here, so that case is harmless.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the binder of the same Messenger created in onCreate.
        return messenger.getBinder();
    }

    private void registerReceivers() {
        blueReceiver = new BlueReceiver();
        IntentFilter blueFilter = new IntentFilter();
        blueFilter.addAction("com.east.apex.bluetooth.reconnect");
        blueFilter.addAction("com.east.apex.login.reconnect");
        blueFilter.addAction("com.east.apex.start.connect");
        blueFilter.addAction("com.east.apex.disconnect.bluetooth");
        blueFilter.addAction("com.east.apex.delete.device");
        blueFilter.addAction("com.east.apex.delete.account");
        blueFilter.addAction("com.east.apex.back.update.weather.agps");
        blueFilter.addAction("com.east.apex.bluetooth.check.ota.update");
        blueFilter.addAction("com.east.apex.file.unzip");
        blueFilter.addAction("com.east.apex.bluetooth.update.agps");
        // From API 33 BlueReceiver is registered as not exported, so only broadcasts from this app
        // reach it; below that it goes through register.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(blueReceiver, blueFilter, RECEIVER_NOT_EXPORTED);
        } else {
            register(blueReceiver, blueFilter);
        }

        timeBroadcast = new TimeBroadcast();
        // Time tick, manual time change and time zone change are all handled by one TimeBroadcast.
        IntentFilter timeFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        register(timeBroadcast, timeFilter);

        systemParamChangedBroadcast = new SystemParamChangedBroadcast();
        IntentFilter systemFilter = new IntentFilter("com.apexwear.check.phone.system.change");
        systemFilter.addAction("com.east.apex.bluetooth.front.running");
        register(systemParamChangedBroadcast, systemFilter);

        try {
            // Observer callbacks run on the main looper; passing true also reports changes under
            // descendant URIs of the observed one.
            smsObserver = new SmsObserver(new Handler(Looper.getMainLooper()), getContentResolver(), this);
            getContentResolver().registerContentObserver(SmsObserver.MMSSMS_ALL_MESSAGE_URI, true, smsObserver);
        } catch (Exception e) {
            Log.e(TAG, "短信监听失败:" + e.getMessage());
        }
    }

    /**
     * From API 34 a dynamically registered receiver must state whether it is exported;
     * RECEIVER_EXPORTED lets broadcasts from other apps arrive too. Older versions use the
     * flag-less call.
     */
    private void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(receiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Matches actions case-insensitively in a single if-else chain; an action that matches no
     * branch does nothing.
     */
    class BlueReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action) || serviceHandler == null) {
                return;
            }
            Log.e(TAG, "服务收到广播:" + action);
            if (action.equalsIgnoreCase("com.east.apex.bluetooth.reconnect")) {
                //绑定新手表
                connect(intent.getStringExtra("bluetoothName"), intent.getStringExtra("bluetoothAddr"));
            } else if (action.equalsIgnoreCase("com.east.apex.start.connect")) {
                //切换到设备列表中的手表
                String data = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(data)) {
                    UideviceInfo deviceInfo = new Gson().fromJson(data, UideviceInfo.class);
                    if (deviceInfo != null) {
                        //切换后的手表成为用户保存的手表
                        Person person = currentPerson();
                        if (person != null) {
                            person.uDeviceName = deviceInfo.deviceName;
                            person.uDeviceAddress = deviceInfo.deviceAddress;
                            person.uSnNo = deviceInfo.deviceSn;
                            person.uDeviceCode = deviceInfo.deviceCode;
                            person.uDeviceId = deviceInfo.deviceId;
                            person.uDeviceIcon = deviceInfo.uDeviceIcon;
                            person.uDialLimitSize = deviceInfo.uDialLimitSize;
                            GreenDaoManager.getInstance().editOrAddAccountInfo(person);
                        }
                        connect(deviceInfo.deviceName, deviceInfo.deviceAddress);
                    }
                }
            } else if (action.equalsIgnoreCase("com.east.apex.login.reconnect")) {
                // Every queued message and callback of serviceHandler is dropped first, so no
                // earlier connect step runs after the restart with message -1, the same start as
                // in onCreate.
                serviceHandler.removeCallbacksAndMessages(null);
                serviceHandler.sendEmptyMessage(-1);
            } else if (action.equalsIgnoreCase("com.east.apex.disconnect.bluetooth")) {
                // The device name in the data extra decides whether the E03 stack or the EA stack
                // is closed.
                disconnect(new BlueToothInfoUtils().isE03Watch(intent.getStringExtra("data")));
            } else if (action.equalsIgnoreCase("com.east.apex.delete.device")) {
                // The provider's broadcast says whether the deleted watch was an E03 one.
                disconnect(intent.hasExtra("data") ? intent.getBooleanExtra("data", false) : isE03());
            } else if (action.equalsIgnoreCase("com.east.apex.delete.account")) {
                // Uses the saved account's device name; with no account isE03 is false and the EA
                // stack is closed.
                disconnect(isE03());
            } else if (action.equalsIgnoreCase("com.east.apex.back.update.weather.agps")) {
                // Missing coordinate extras default to 0 and cityName may be null; they are passed
                // on as they are.
                LocationResult locationResult = new LocationResult();
                locationResult.setLongitude(intent.getDoubleExtra("longitude", 0));
                locationResult.setLatitude(intent.getDoubleExtra("latitude", 0));
                locationResult.setAltitude(intent.getDoubleExtra("altitude", 0));
                locationResult.setCityName(intent.getStringExtra("cityName"));
                Message message = new Message();
                message.what = 251;
                message.arg1 = 1;
                message.obj = locationResult;
                serviceHandler.sendMessage(message);
                // the same place starts the prayer-time push (0x1001: prayer-time server, then the watch)
                serviceHandler.sendMessage(serviceHandler.obtainMessage(0x1001, locationResult));
                //下载AGPS文件
                downAgps();
            } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.check.ota.update")) {
                checkOta();
            } else if (action.equalsIgnoreCase("com.east.apex.file.unzip")) {
                unzipResult(intent);
            } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.update.agps")) {
                // A missing status extra gives -1, which ends in the logged failure branch; status
                // 8 starts a new download through downAgps.
                int status = intent.getIntExtra("status", -1);
                if (status == 0) {
                    //AGPS文件已下载,同步到手表
                    serviceHandler.sendEmptyMessage(184);
                } else if (status == 8) {
                    downAgps();
                } else {
                    Log.e(TAG, "AGPS文件下载失败:" + status);
                }
            }
        }
    }

    /**
     * Name and address are not checked here; null extras are passed to the ServiceHandler in
     * message 176 unchanged.
     */
    private void connect(String name, String address) {
        ApexBlue apexBlue = new ApexBlue();
        apexBlue.apexBlueName = name;
        apexBlue.apexBlueAddr = address;
        Message message = new Message();
        message.what = 176;
        message.obj = apexBlue;
        serviceHandler.sendMessage(message);
    }

    /**
     * Ends the link and the pending reconnects.
     */
    private void disconnect(boolean isE03) {
        // Clears the entire queue, not only reconnect attempts, so any other pending
        // ServiceHandler work is dropped too.
        serviceHandler.removeCallbacksAndMessages(null);
        // The shared bind flag is cleared before the link closes, so other code reading it sees
        // the watch as unbound right away.
        BackCommon.isBindSuccess = false;
        if (isE03) {
            E03Manager.getE03Manager().closeBlue();
        } else {
            EABleManager.getInstance().closeEABleBluetoothConnect();
        }
    }

    /**
     * A request that arrives while an AGPSUpdate thread is alive is dropped without any reply.
     */
    private void downAgps() {
        if (agpsUpdate != null && agpsUpdate.isAlive()) {
            return;
        }
        agpsUpdate = new AGPSUpdate();
        agpsUpdate.start();
    }

    private void checkOta() {
        // While a check is still running, the UI gets an OTA broadcast with false and 2 instead of
        // a second thread being started.
        if (otaUpdate != null && otaUpdate.isAlive()) {
            SendBackBroad.sendOTAUpdatedBroad(false, 2);
            return;
        }
        EABleWatchInfo watchInfo = null;
        Person person = currentPerson();
        if (person != null && !TextUtils.isEmpty(person.watch_info)) {
            // watchInfo stays null when there is no account or its watch_info JSON is empty, and
            // OTAUpdate is then built with null.
            watchInfo = new Gson().fromJson(person.watch_info, EABleWatchInfo.class);
        }
        otaUpdate = new OTAUpdate(watchInfo);
        otaUpdate.start();
    }

    /**
     * Steps of the firmware check: code 1 a downloaded zip to unpack, code 2 the resource JSON
     * found in it (sent to the watch by the ServiceHandler), code 0 the step is over and the
     * check's result goes to the UI.
     */
    private void unzipResult(Intent intent) {
        boolean forceUpdate = intent.getBooleanExtra("forceUpdate", false);
        boolean hasUpdate = intent.getBooleanExtra("hasUpdate", false);
        String zipFile = intent.getStringExtra("zipFile");
        // A missing code extra gives 0, so such an intent takes the final branch and reports the
        // result.
        int code = intent.getIntExtra("code", 0);
        if (code == 1) {
            // Unpacking runs on its own thread, off the main thread that delivers broadcasts.
            new UnzipFileThread(zipFile, forceUpdate, hasUpdate).start();
        } else if (code == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("jsonFile", zipFile);
            bundle.putBoolean("forceUpdate", forceUpdate);
            bundle.putBoolean("hasUpdate", hasUpdate);
            Message message = new Message();
            // The values travel in the data Bundle rather than in obj.
            message.what = 0x8000;
            message.setData(bundle);
            serviceHandler.sendMessage(message);
        } else {
            // Example: hasUpdate false with a non-empty cached firm_version_file gives pending
            // true and status 1; hasUpdate false with that cache empty gives status 0.
            boolean pending = hasUpdate || !TextUtils.isEmpty(BackSharedUtils.getCacheString("firm_version_file"));
            SendBackBroad.sendOTAUpdatedBroad(forceUpdate, pending ? 1 : 0);
        }
    }

    private boolean isE03() {
        Person person = currentPerson();
        // False when there is no account, so callers then fall back to the EA stack.
        return person != null && new BlueToothInfoUtils().isE03Watch(person.uDeviceName);
    }

    private Person currentPerson() {
        // The cached user id selects the account; with none stored, callers get null and skip
        // every account step.
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return GreenDaoManager.getInstance().queryAccount(userId);
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "蓝牙服务销毁");
        // Receivers go first so no broadcast can post to serviceHandler while it is being torn
        // down.
        unregister(blueReceiver);
        unregister(timeBroadcast);
        unregister(systemParamChangedBroadcast);
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
            smsObserver = null;
        }
        if (otaUpdate != null) {
            // interrupt only sets the thread's interrupt flag; a worker stops early only if it
            // checks that flag or is blocked in an interruptible call.
            otaUpdate.interrupt();
            otaUpdate = null;
        }
        if (agpsUpdate != null) {
            agpsUpdate.interrupt();
            agpsUpdate = null;
        }
        if (serviceHandler != null) {
            serviceHandler.destroy();
            serviceHandler.removeCallbacksAndMessages(null);
            serviceHandler.exitHandler();
            // Setting the field to null makes any late BlueReceiver call return early.
            serviceHandler = null;
        }
        BackCommon.isBindSuccess = false;
        // Both stacks are closed whatever the saved watch type is.
        EABleManager.getInstance().closeEABleBluetoothConnect();
        E03Manager.getE03Manager().closeBlue();
        if (frontUIHandler != null) {
            frontUIHandler.removeCallbacksAndMessages(null);
        }
        SendBackBroad.sendStopServiceBroad();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // true also removes the foreground notification.
            stopForeground(true);
        }
        super.onDestroy();
    }

    private void unregister(BroadcastReceiver receiver) {
        // Unregistering a receiver that is not registered throws, so the exception is logged and
        // the remaining teardown still runs.
        if (receiver == null) return;
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            Log.e(TAG, "注销广播失败:" + e.getMessage());
        }
    }
}
