/*
 * Dispatches integer message codes to Bluetooth watch connection, sync, weather, AGPS and
 * dial-file work, most of which is delegated to HandlerManger. A reconnect starts from message -1
 * or 0xe305 into startConn. startConn reads the cached user's Person record, checks the connect
 * permission, and picks the E03 or the other connection path by device name. Message 176 does the
 * same for an explicit ApexBlue target. The volatile isDestroy flag, set only by exitHandler,
 * gates most branches, including work done on the worker threads started here. exitHandler also
 * nulls handlerManger, so those threads copy it into a local before use. The static
 * BackCommon.isBindSuccess is cleared whenever a bind fails or a new connection begins.
 */
package com.pelrorel.watch_app.service.blue_service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.evvirio.jieli.dial.JieliWatchFaceManager;
import com.common.lib.WatchApplication;
import com.common.lib.common.BackCommon;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.SendBackBroad;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.watch_app.been.LocalSaveMuslimTime;
import com.pelrorel.watch_app.been.LocationResult;
import com.pelrorel.watch_app.been.TempCityInfo;
import com.pelrorel.watch_app.been.TempWeatherData;
import com.pelrorel.watch_app.callback.e03.E03DeviceOperationCallback;
import com.pelrorel.watch_app.callback.self.Watch8802Callback;
import com.pelrorel.watch_app.callback.self.WatchBigDataCallback;
import com.e03.bluetooth.model.E03SwitchState;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Calendar;

public class ServiceHandler extends Handler {
    /**
     * Volatile because the worker threads started for 184, 185, 0x8000 and 0x8001 read it. It is
     * never reset to false, so once exitHandler runs, gated messages stay ignored.
     */
    volatile boolean isDestroy;
    /**
     * Self-reference set in the constructor; used when the 8802 callback has to be recreated after
     * exitHandler has nulled it.
     */
    private ServiceHandler mServiceHandler;
    /**
     * Created in the constructor and handed to every connect call. exitHandler nulls it, and only
     * some branches check for null before using it.
     */
    private WatchConnectListener watchConnectListener;
    private Watch8802Callback watch8802Callback;
    private E03DeviceOperationCallback e03DeviceOperationCallback;
    private WatchBigDataCallback watchBigDataCallback;
    FrontUIHandler frontUIHandler;
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Does the protocol and network work for nearly every branch. exitHandler destroys and nulls
     * it, so any branch reached after that without an isDestroy check would hit null.
     */
    private HandlerManger handlerManger;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Reconnect request; message 238 posts it with a 5000 ms delay, and startConn does its own
        // isDestroy check.
        if (msg.what == -1) {
            Log.e(TAG, "开始连接手表");
            startConn();
        } else if (msg.what == 241) {
            EABleWatchInfo eaBleWatchInfo = (EABleWatchInfo) msg.obj;
            // Watch info with proj_settings equal to 1 is re-posted as 212, so the function list
            // is fetched only if the connect state is still 99 when 212 runs. Any other value goes
            // straight to checkWatchInfo.
            if (eaBleWatchInfo.getProj_settings() == 1) {
                Message newMsg = new Message();
                newMsg.what = 212;
                newMsg.obj = eaBleWatchInfo;
                sendMessage(newMsg);
            } else {
                if (!isDestroy) {
                    handlerManger.checkWatchInfo(eaBleWatchInfo);

                }
            }
        } else if (msg.what == 242) {
            Log.e(TAG, "F2失败");
            // The bind flag is cleared before the isDestroy check, so the shared state records the
            // failure even after teardown.
            BackCommon.isBindSuccess = false;
            if (isDestroy) return;
            if (watchConnectListener != null) {
                // The listener gets the stored device name of the cached user, or null when there
                // is no user id or no Person row for it.
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId) || "".equalsIgnoreCase(userId)) {
                    watchConnectListener.deviceDisconnect(null);
                } else {
                    Person person = GreenDaoManager.getInstance().queryAccount(userId);
                    watchConnectListener.deviceDisconnect(person != null ? person.uDeviceName : null);
                }
            }
        } else if (msg.what == 243) {
            if (!isDestroy) {
                // The watch face manager is released, given the current listener, and initialised
                // again before the time sync starts.
                JieliWatchFaceManager.getInstance().release();
                JieliWatchFaceManager.getInstance().setBleConnectStatusListener(watchConnectListener);
                JieliWatchFaceManager.getInstance().init();
                handlerManger.syncTime();
            }
        } else if (msg.what == 244) {
            if (!isDestroy) {
                handlerManger.syncLanguage();
            }
        } else if (msg.what == 245) {
            if (!isDestroy) {
                // User info is sent before the period data.
                handlerManger.syncUserInfo();
                handlerManger.syncPeriod();
            }
        } else if (msg.what == 247) {
            if (!isDestroy) {
                handlerManger.syncUnit();
            }
        } else if (msg.what == 248) {
            if (!isDestroy) {
                handlerManger.queryDNDInfo();
            }
        } else if (msg.what == 249) {
            Log.e(TAG, "开始同步天气");
            if (!isDestroy) {
                handlerManger.syncWeather(msg.arg1);
            }
        } else if (msg.what == 251) {
            if (!isDestroy) {
                // Expects a LocationResult. An arg1 of 1 also stores the position (longitude
                // first) before weather is sent; an arg1 of 0, for example, only sends weather.
                LocationResult gpsLocation = (LocationResult) msg.obj;
                if (msg.arg1 == 1) {
                    handlerManger.updatePosition(gpsLocation.getLongitude(), gpsLocation.getLatitude());
                }
                handlerManger.sendWeatherData2Watch(gpsLocation);
            }
        } else if (msg.what == 252) {
            if (!isDestroy) {
                handlerManger.syncGoogleWeather(msg.arg1);
            }
        } else if (msg.what == 189) {

        } else if (msg.what == 250) {
            if (!isDestroy) {
                handlerManger.syncGoal();
            }
        } else if (msg.what == 253) {
            if (!isDestroy) {
                handlerManger.queryReminderSwitch();
            }
        } else if (msg.what == 254) {
            if (!isDestroy) {
                handlerManger.syncBigData();
            }
        } else if (msg.what == 252 || msg.what == 189) {

        } else if (msg.what == 184) {
            if (!isDestroy) {
                // The database, JSON and file reads happen on a new thread to keep them off the
                // handler's thread. Every check in the chain must pass: a user id, a Person with
                // feature_info, gps_setting equal to 1, a cached agps_file path, an existing file,
                // a successful read and an active bind. Any exception is only logged.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            String userId = BackSharedUtils.getCacheString("back_user_id");
                            if (!TextUtils.isEmpty(userId) && !"".equalsIgnoreCase(userId)) {
                                Person person = GreenDaoManager.getInstance().queryAccount(userId);
                                if (person != null && !TextUtils.isEmpty(person.feature_info) && !"".equalsIgnoreCase(person.feature_info)) {
                                    // feature_info holds EABleFeatures as JSON and is parsed with
                                    // Gson on each request.
                                    EABleFeatures features = new Gson().fromJson(person.feature_info, new TypeToken<EABleFeatures>() {
                                    }.getType());
                                    if (features != null && features.getGps_setting() == 1) {
                                        String agpsFilePath = BackSharedUtils.getCacheString("agps_file");
                                        if (TextUtils.isEmpty(agpsFilePath) || "".equalsIgnoreCase(agpsFilePath)) {
                                            //当前AGPS不存在
                                        } else {
                                            File file = new File(agpsFilePath);
                                            if (file.exists()) {
                                                byte[] daf9Bytes = getByteFromFile(file);
                                                if (daf9Bytes != null && BackCommon.isBindSuccess) {
                                                    // Rechecked on the worker thread because exitHandler
                                                    // may have run since the message was handled. The
                                                    // OTA flag is set before updateAgps, so a second 184
                                                    // arriving mid-transfer only writes the log line.
                                                    if (!isDestroy && handlerManger != null && !EABleManager.getInstance().getCurrentOtaState()) {
                                                        EABleManager.getInstance().setCurrentOtaState(true);
                                                        EABleFileUtils eaBleFileUtils = EABleFileUtils.getEaBleFileUtils();
                                                        eaBleFileUtils.saveAgpsLog("开始将AGPS数据同步到手表");
                                                        handlerManger.updateAgps(daf9Bytes);
                                                    } else {
                                                        EABleFileUtils eaBleFileUtils = EABleFileUtils.getEaBleFileUtils();
                                                        eaBleFileUtils.saveAgpsLog("AGPS数据不存在或者蓝牙已断连或者服务已销毁,或者有其他OTA正在进行");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "出现异常");
                        }
                    }
                }.start();

            }
        } else if (msg.what == 185) {
            if (!isDestroy) {
                // arg1 is copied before the thread starts because the Message is recycled once
                // handleMessage returns.
                int hexLen = msg.arg1;
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        String userId = BackSharedUtils.getCacheString("back_user_id");
                        if (!TextUtils.isEmpty(userId) && !"".equalsIgnoreCase(userId)) {
                            Person person = GreenDaoManager.getInstance().queryAccount(userId);
                            if (person != null && !TextUtils.isEmpty(person.feature_info) && !"".equalsIgnoreCase(person.feature_info)) {
                                EABleFeatures features = new Gson().fromJson(person.feature_info, new TypeToken<EABleFeatures>() {
                                }.getType());
                                if (features != null && features.getGps_setting() == 1) {
                                    String agpsFilePath = BackSharedUtils.getCacheString("agps_file");
                                    if (TextUtils.isEmpty(agpsFilePath) || "".equalsIgnoreCase(agpsFilePath)) {
                                        //当前AGPS不存在
                                    } else {
                                        File file = new File(agpsFilePath);
                                        if (file.exists()) {
                                            byte[] daf9Bytes = getByteFromFile(file);
                                            if (daf9Bytes != null) {
                                                // A local copy keeps a concurrent exitHandler, which
                                                // nulls the field, from changing the reference
                                                // between the check and the call.
                                                HandlerManger manger = handlerManger;
                                                if (!BackCommon.isBindSuccess || isDestroy || manger == null) {
                                                    // Clearing the OTA flag when the transfer cannot
                                                    // continue lets a later 184 begin a new AGPS upload,
                                                    // because 184 refuses while the flag is true.
                                                    EABleManager.getInstance().setCurrentOtaState(false);
                                                    EABleFileUtils eaBleFileUtils = EABleFileUtils.getEaBleFileUtils();
                                                    eaBleFileUtils.saveAgpsLog("AGPS数据不存在或者蓝牙已断连或者服务已销毁");
                                                } else {
                                                    manger.updateAgpsData(daf9Bytes, hexLen);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }.start();
            }
        } else if (msg.what == 176) {
            Log.e(TAG, "B0......");
            // All pending messages are dropped first, so queued syncs or a delayed reconnect
            // cannot run against the new target. The bind flag and the null ApexBlue return are
            // handled after that clearing.
            removeCallbacksAndMessages(null);
            BackCommon.isBindSuccess = false;
            ApexBlue apexBlue = (ApexBlue) msg.obj;
            if (apexBlue == null) return;
            if (!TextUtils.isEmpty(apexBlue.apexBlueAddr)) {
                BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                // The device name, not the address, decides whether the E03 path or the 8802 path
                // is used.
                if (!blueToothInfoUtils.isE03Watch(apexBlue.apexBlueName)) {
                    if (!isDestroy) {
                        // The callback is recreated if exitHandler nulled it, and aiComplete is
                        // reset before every connect attempt.
                        if (watch8802Callback == null) {
                            watch8802Callback = new Watch8802Callback(mServiceHandler, frontUIHandler);
                        }
                        watch8802Callback.aiComplete = false;
                        handlerManger.startConnectBluetooth(WatchApplication.getmContext(), apexBlue.apexBlueAddr, apexBlue.apexBlueName, watchConnectListener, watch8802Callback, watchBigDataCallback);
                    }
                } else {
                    if (!isDestroy) {
                        // A fresh E03 callback is built for every E03 connect attempt.
                        e03DeviceOperationCallback = new E03DeviceOperationCallback(WatchApplication.getmContext());
                        handlerManger.startConnectE03Bluetooth(WatchApplication.getmContext(), apexBlue.apexBlueAddr, apexBlue.apexBlueName, watchConnectListener, e03DeviceOperationCallback, watchBigDataCallback);
                    }
                }
            } else {
                if (!isDestroy) {
                    // An empty address is reported as connect error code 1 with an empty message.
                    watchConnectListener.connectError(apexBlue.apexBlueName, 1, "");
                }
            }
        } else if (msg.what == 240) {
            Log.e(TAG, "获取手表信息");
            if (!isDestroy) {
                handlerManger.getWatchInfo();
            }
        } else if (msg.what == 238) {
            // Not gated by isDestroy: it clears the bind flag, drops pending work and schedules a
            // reconnect in 5000 ms, which startConn ignores if teardown has happened.
            BackCommon.isBindSuccess = false;
            removeCallbacksAndMessages(null);
            sendEmptyMessageDelayed(-1, 5000);
        } else if (msg.what == 239) {
            if (!isDestroy) {
                // Pairing was refused: stored GPS data is deleted before the listener is told.
                handlerManger.deleteGpsData();
                if (watchConnectListener != null) {
                    watchConnectListener.refusePair();
                }
            }
        } else if (msg.what == 0xe301) {
            // The 0xe3xx codes drive the E03 protocol path chosen in startConn and 176.
            if (!isDestroy) {
                handlerManger.syncE03Time();
            }

        } else if (msg.what == 0xe302) {
            if (!isDestroy) {
                handlerManger.queryAllSupportSwitchStates();
            }
        } else if (msg.what == 0xe303) {
            if (!isDestroy) {
                E03SwitchState e03SwitchState = (E03SwitchState) msg.obj;
                handlerManger.setE03Param(e03SwitchState);
            }
        } else if (msg.what == 0xe305) {
            // Does nothing while bound. Otherwise startConn runs on the application's handler
            // rather than on this one.
            if (BackCommon.isBindSuccess) return;
            WatchApplication.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    startConn();
                }
            });

        } else if (msg.what == 0xe306) {
            if (!isDestroy) {
                handlerManger.syncE03Weather();
            }
        } else if (msg.what == 0xe308) {
            if (!isDestroy) {
                handlerManger.syncE03Audio();
            }
        } else if (msg.what == 0xe307) {
            if (!isDestroy) {
                handlerManger.syncE03Period();
            }
        } else if (msg.what == 215) {
            if (!isDestroy) {
                handlerManger.getBKAddress(msg.arg1);
            }
        } else if (msg.what == 214) {
            // The function-list requests (214 and 212) run only while EABleManager reports connect
            // state 99.
            if (EABleManager.getInstance().getCurrentConnectState() == 99) {
                if (!isDestroy) {
                    handlerManger.NotifyModifyBK((EABleWatchInfo) msg.obj);
                }
            }
        } else if (msg.what == 213) {
            if (!isDestroy) {
                handlerManger.getFunction(msg.arg1);
            }
        } else if (msg.what == 212) {
            if (EABleManager.getInstance().getCurrentConnectState() == 99) {
                if (!isDestroy) {
                    handlerManger.getFunctionList((EABleWatchInfo) msg.obj);
                }
            }
        } else if (msg.what == -90) {
            if (!isDestroy) {
                // A null TempCityInfo is ignored; otherwise the 7-day forecast is requested by
                // city code and name.
                TempCityInfo tempCityInfo = (TempCityInfo) msg.obj;
                if (tempCityInfo != null) {
                    Log.e(TAG, "开始获取天气信息");
                    handlerManger.get7DayWeather(tempCityInfo.cityCode, tempCityInfo.cityName);
                }
            }
        } else if (msg.what == -91) {
            if (!isDestroy) {
                // Expects a JSON string for TempWeatherData; a parse failure is swallowed without
                // logging.
                String weatherData = (String) msg.obj;
                if (!TextUtils.isEmpty(weatherData) && !"".equalsIgnoreCase(weatherData)) {
                    Log.e(TAG, "开始实时天气信息");
                    try {
                        TempWeatherData tempWeatherData = new Gson().fromJson(weatherData, new TypeToken<TempWeatherData>() {
                        }.getType());
                        if (tempWeatherData != null) {
                            handlerManger.getCurrentWeather(tempWeatherData.cityCode, tempWeatherData.cityName, tempWeatherData.data);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } else if (msg.what == -92) {
            if (!isDestroy) {
                handlerManger.packageDataAndSync();
            }
        } else if (msg.what == -99) {
            // Not gated by isDestroy, so the connection can be closed even after teardown.
            EABleManager.getInstance().closeEABleBluetoothConnect();
        } else if (msg.what == 0x8000) {
            if (!isDestroy) {
                // The Bundle is read before the thread starts, again because the Message is
                // recycled.
                Bundle bundle = msg.getData();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        String userId = BackSharedUtils.getCacheString("back_user_id");
                        if (!TextUtils.isEmpty(userId)) {
                            Person person = GreenDaoManager.getInstance().queryAccount(userId);
                            if (person != null) {
                                Log.e(TAG, "个人信息存在");
                                String eaBleWatchInfo = person.getWatch_info();
                                if (!TextUtils.isEmpty(eaBleWatchInfo)) {
                                    Log.e(TAG, "手表信息存在");
                                    EABleWatchInfo watchInfo = new Gson().fromJson(eaBleWatchInfo, new TypeToken<EABleWatchInfo>() {
                                    }.getType());
                                    if (watchInfo != null) {
                                        // Only watch info with lcd_pixel_type 3 goes to
                                        // requestHisJson and returns. Any missing user, Person,
                                        // watch info or manager, or any other type, falls through
                                        // to the unzip broadcast.
                                        if (watchInfo.getLcd_pixel_type() == 3) {
                                            Log.e(TAG, "是his");
                                            HandlerManger manger = handlerManger;
                                            if (manger != null) {
                                                manger.requestHisJson(bundle);
                                                return;
                                            }
                                        }
                                    }
                                    Log.e(TAG, "非海思");
                                }
                            }
                        }
                        // The fallback broadcast passes the bundle's forceUpdate and hasUpdate
                        // flags (default false), with null and 0 for the other arguments.
                        SendBackBroad.sendUnzipFileBroad(bundle.getBoolean("forceUpdate", false), null, bundle.getBoolean("hasUpdate", false), 0);
                    }
                }.start();
            }


        } else if (msg.what == 0x8001) {
            if (!isDestroy) {
                // Same decision as 0x8000, but the type-3 path calls sendHisJson instead of
                // requestHisJson.
                Bundle bundle = msg.getData();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        String userId = BackSharedUtils.getCacheString("back_user_id");
                        if (!TextUtils.isEmpty(userId) && !"".equalsIgnoreCase(userId)) {
                            Person person = GreenDaoManager.getInstance().queryAccount(userId);
                            if (person != null) {
                                String eaBleWatchInfo = person.getWatch_info();
                                if (!TextUtils.isEmpty(eaBleWatchInfo)) {
                                    EABleWatchInfo watchInfo = new Gson().fromJson(eaBleWatchInfo, new TypeToken<EABleWatchInfo>() {
                                    }.getType());
                                    if (watchInfo != null) {
                                        if (watchInfo.getLcd_pixel_type() == 3) {
                                            HandlerManger manger = handlerManger;
                                            if (manger != null) {
                                                manger.sendHisJson(bundle);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        SendBackBroad.sendUnzipFileBroad(bundle.getBoolean("forceUpdate", false), null, bundle.getBoolean("hasUpdate", false), 0);
                    }
                }.start();
            }
        } else if (msg.what == 0x1000) {
            if (!isDestroy) {
                handlerManger.syncMuslim();
            }
        } else if (msg.what == 0x1001) {
            if (!isDestroy) {
                LocationResult locationResult = (LocationResult) msg.obj;
                if (handlerManger != null) {
                    // Latitude is passed before longitude here, the reverse of updatePosition in
                    // 251. The current time is given in milliseconds along with a new
                    // LocalSaveMuslimTime.
                    handlerManger.getMuslimData(locationResult.getLatitude(), locationResult.getLongitude(), Calendar.getInstance().getTimeInMillis(), new LocalSaveMuslimTime());
                }
            }
        } else if (msg.what == 0x1002) {
            if (!isDestroy) {
                handlerManger.syncMuslimGoogleWeather();
            }
        } else if (msg.what == 0x1003) {
            if (!isDestroy) {
                if (handlerManger != null) {
                    // arg1 is forwarded unchanged to the watch sync.
                    handlerManger.syncMuslimData2Watch(msg.arg1);
                }
            }
        } else if (msg.what == 0x12C) {
            if (!isDestroy) {
                if (handlerManger != null) {
                    // arg1 is forwarded unchanged to sendLocation2Watch.
                    handlerManger.sendLocation2Watch(msg.arg1);
                }
            }
        }
    }


    /**
     * Only marks the listener as destroyed; it neither sets isDestroy nor releases anything, which
     * is left to exitHandler.
     */
    public void destroy() {
        if (watchConnectListener != null) {
            watchConnectListener.setDestroy(true);
        }
    }

    public void exitHandler() {
        // The flag is set before the managers are torn down, so worker threads and later messages
        // stop at their checks. Pending messages are not removed here.
        isDestroy = true;
        if (handlerManger != null) {
            handlerManger.destroyHandlerManger();
            handlerManger = null;
        }
        if (watch8802Callback != null) {
            // The callback is told it is disconnected before the reference is dropped; 176 and
            // startConn recreate it if needed.
            watch8802Callback.setDisconnect(true);
            watch8802Callback = null;
        }
        watchConnectListener = null;
    }

    public ServiceHandler(Context context, FrontUIHandler frontUIHandler) {
        // All collaborators are built here with this handler, so they can post messages back to
        // it; HandlerManger is created after the listener and callbacks.
        this.frontUIHandler = frontUIHandler;
        watchConnectListener = new WatchConnectListener(ServiceHandler.this, frontUIHandler);
        watch8802Callback = new Watch8802Callback(ServiceHandler.this, frontUIHandler);
        watchBigDataCallback = new WatchBigDataCallback();
        handlerManger = new HandlerManger(ServiceHandler.this);
        mServiceHandler = ServiceHandler.this;
    }

    //开始链接蓝牙
    private void startConn() {
        if (isDestroy) return;
        // The bind flag is cleared before any early return, so a failed start still leaves the
        // state unbound.
        BackCommon.isBindSuccess = false;
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            Log.e(TAG, "userID不存在");
            return;
        }
        Person personInfo = GreenDaoManager.getInstance().queryAccount(userId);
        // Without a cached user id, a Person row or a stored device address, nothing is attempted
        // and only a log line is written.
        if (personInfo == null || TextUtils.isEmpty(personInfo.uDeviceAddress)) {
            Log.e(TAG, "个人信息或者蓝牙信息不存在");
            return;
        }

        // From Android 12 (API 31) on, a missing BLUETOOTH_CONNECT grant is reported to the
        // listener with the device name, and no connection is tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(WatchApplication.getmContext(), android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                watchConnectListener.unOpenBluetoothPermission(personInfo.uDeviceName);
                return;
            }
        }

        BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
        // Same E03 or 8802 choice as message 176, but taken from the stored Person instead of an
        // ApexBlue.
        if (!blueToothInfoUtils.isE03Watch(personInfo.uDeviceName)) {
            if (watch8802Callback == null) {
                watch8802Callback = new Watch8802Callback(mServiceHandler, frontUIHandler);
            }
            watch8802Callback.aiComplete = false;
            handlerManger.startConnectBluetooth(WatchApplication.getmContext(), personInfo.uDeviceAddress, personInfo.uDeviceName, watchConnectListener, watch8802Callback, watchBigDataCallback);
        } else {
            e03DeviceOperationCallback = new E03DeviceOperationCallback(WatchApplication.getmContext());
            handlerManger.startConnectE03Bluetooth(WatchApplication.getmContext(), personInfo.uDeviceAddress, personInfo.uDeviceName, watchConnectListener, e03DeviceOperationCallback, watchBigDataCallback);
        }
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks. Any exception returns null, which
     * every caller treats as "skip the upload".
     */
    private byte[] getByteFromFile(File file){
        //封装一个流
        ByteArrayOutputStream bos = null;
        InputStream in = null;
        try {
            bos = new ByteArrayOutputStream();
            in = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len;

            while((len = in.read(buffer)) != -1){
                bos.write(buffer,0,len);
            }
            in.close();
            return bos.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block closes the stream when reading throws before the explicit close.
            closeQuietly(in);
        }
    }

    /**
     * Accepts null and only prints close failures, so a close error cannot replace the caller's
     * result.
     */
    public void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
    }
}
