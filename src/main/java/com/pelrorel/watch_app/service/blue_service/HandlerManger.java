/*
 * Runs the phone side of a watch session. It connects over two Bluetooth stacks (EABleManager and
 * E03Manager), checks and completes binding, and pushes settings such as time, units, goals,
 * language, period, weather and prayer times. It also streams AGPS and JSON resource files to the
 * watch. Almost every step is asynchronous: SDK or HTTP callbacks report by sending integer
 * message codes to the shared ServiceHandler, and that handler decides which method runs next.
 * State shared between steps lives outside the class: the static BackCommon.isBindSuccess flag,
 * the Person row in GreenDao, BackSharedUtils string caches such as back_user_id, back_weather and
 * muslim_time, and the EABleManager OTA flag.
 */
package com.pelrorel.watch_app.service.blue_service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.WatchApplication;
import com.common.lib.common.BackCommon;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.ChannelId;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SendBackBroad;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel8801Callback;
import com.pelrorel.taihe_bluetooth.api.Channel9901Callback;
import com.pelrorel.taihe_bluetooth.api.DonDisturbCallback;
import com.pelrorel.taihe_bluetooth.api.FeaturesCallback;
import com.pelrorel.taihe_bluetooth.api.GoalCallback;
import com.pelrorel.taihe_bluetooth.api.LanguageCallback;
import com.pelrorel.taihe_bluetooth.api.MacAddressCallback;
import com.pelrorel.taihe_bluetooth.api.RemindCallback;
import com.pelrorel.taihe_bluetooth.api.WatchInfoCallback;
import com.pelrorel.taihe_bluetooth.core.EABleBluetoothOption;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSw;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSwOps;
import com.pelrorel.taihe_bluetooth.model.EABleBinding;
import com.pelrorel.taihe_bluetooth.model.EABleDaily;
import com.pelrorel.taihe_bluetooth.model.EABleDailyGoal;
import com.pelrorel.taihe_bluetooth.model.EABleDevUnit;
import com.pelrorel.taihe_bluetooth.model.EABleDeviceLanguage;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABleMuslimCalendar;
import com.pelrorel.taihe_bluetooth.model.EABleMuslimTime;
import com.pelrorel.taihe_bluetooth.model.EABleNotDisturb;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRequest;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRespond;
import com.pelrorel.taihe_bluetooth.model.EABlePeriod;
import com.pelrorel.taihe_bluetooth.model.EABlePeriodData;
import com.pelrorel.taihe_bluetooth.model.EABlePersonInfo;
import com.pelrorel.taihe_bluetooth.model.EABleSyncTime;
import com.pelrorel.taihe_bluetooth.model.EABleUpload;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.taihe_bluetooth.model.EABleWeather;
import com.pelrorel.taihe_bluetooth.model.enumeration.BindingOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.EADataInfoType;
import com.pelrorel.taihe_bluetooth.model.enumeration.HourSystem;
import com.pelrorel.taihe_bluetooth.model.enumeration.LanguageType;
import com.pelrorel.taihe_bluetooth.model.enumeration.MuslimDetailedTime;
import com.pelrorel.taihe_bluetooth.model.enumeration.OtaRequestType;
import com.pelrorel.taihe_bluetooth.model.enumeration.OtaStatus;
import com.pelrorel.taihe_bluetooth.model.enumeration.PeriodType;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonHand;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonSex;
import com.pelrorel.taihe_bluetooth.model.enumeration.SyncMode;
import com.pelrorel.taihe_bluetooth.model.enumeration.TimeZone;
import com.pelrorel.taihe_bluetooth.model.enumeration.UnitFormat;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.pelrorel.watch_app.ai.AiManager;
import com.pelrorel.watch_app.ai.InitResultListener;
import com.pelrorel.watch_app.api.LocationResultListener;
import com.pelrorel.watch_app.been.BinFileInfo;
import com.pelrorel.watch_app.been.CaCheWeather;
import com.pelrorel.watch_app.been.CacheDailyWeather;
import com.pelrorel.watch_app.been.LocalSaveMuslimTime;
import com.pelrorel.watch_app.been.PeriodInfo;
import com.pelrorel.watch_app.been.Reminder;
import com.pelrorel.watch_app.been.TempCityInfo;
import com.pelrorel.watch_app.been.TempWeatherData;
import com.pelrorel.watch_app.callback.e03.E03DeviceOperationCallback;
import com.pelrorel.watch_app.callback.self.AiLanguage;
import com.pelrorel.watch_app.callback.self.Watch8802Callback;
import com.pelrorel.watch_app.callback.self.WatchBigDataCallback;
import com.pelrorel.watch_app.utils.AgpsUpdateUtils;
import com.pelrorel.watch_app.utils.CrcUtils;
import com.pelrorel.watch_app.utils.CreateE03Param;
import com.pelrorel.watch_app.utils.LocationUtils;
import com.pelrorel.watch_app.utils.ParseHisJson;
import com.pelrorel.watch_app.utils.SyncWeather;
import com.pelrorel.watch_app.utils.WeatherUtils;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.callback.SwitchStateCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.model.E03Period;
import com.e03.bluetooth.model.E03SwitchState;
import com.e03.bluetooth.model.E03WatchParam;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.CityCodeInfo;
import com.net.been.CurrentWeatherTemp;
import com.net.been.HuaFengAir;
import com.net.been.HuaFengCityCodeInfo;
import com.net.been.HuaFengCurrentTemp;
import com.net.been.HuaFengDailyTemp;
import com.net.been.HuaFengDailyWeather;
import com.net.been.HuaFengDay;
import com.net.been.HuaFengLocalSource;
import com.net.been.HuaFengNight;
import com.net.been.HuaFengSun;
import com.net.been.HuaFengWeather;
import com.net.been.HuaFengWind;
import com.net.been.NetMuslimData;
import com.net.been.NetMuslimDirection;
import com.net.been.NetMuslimTime;
import com.net.been.NewHuaFengAir;
import com.net.been.WeatherInfo;
import com.net.request_api.GetCityCodeRequest;
import com.net.request_api.GetHuaFengAirQualityRequest;
import com.net.request_api.GetHuaFengCurrentWeatherRequest;
import com.net.request_api.GetHuaFengNewCityCodeRequest;
import com.net.request_api.GetHuafengWeatherRequest;
import com.net.request_api.GetWeatherRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds no session state of its own beyond the handler reference and one SyncWeather slot. Every
 * callback checks serviceHandler for null, because destroyHandlerManger can clear it while BLE
 * requests, HTTP calls and worker threads are still pending. Those late callbacks then skip their
 * messages instead of reporting. Some results are queued with sendMessage, while others call
 * handleMessage directly, which runs the handler code at once on whatever thread delivered the
 * callback.
 */
public class HandlerManger {

    /**
     * The log tag comes from the runtime class name, so it matches the class's simple name in
     * every log line written here.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Receives every progress and failure code produced in this class. The constructor sets it and
     * destroyHandlerManger clears it to null. It is the only way results get back to the session
     * logic, so once it is null every result becomes a silent no-op.
     */
    private ServiceHandler serviceHandler;
    /**
     * Destroyed and cleared by destroyHandlerManger and again at the start of each queryCityName
     * run. The weather code below builds its own local SyncWeather(null) objects for packaging.
     */
    private SyncWeather syncWeather;

    /**
     * Keeps the handler that every callback reports to. Passing null makes all results silent,
     * because each send is guarded by a null check.
     */
    public HandlerManger(ServiceHandler serviceHandler) {
        this.serviceHandler = serviceHandler;
    }

    /**
     * Releases per-session resources. Clearing serviceHandler does not cancel Bluetooth or HTTP
     * callbacks already in flight; they still run but find the handler null and drop their
     * messages. The same text goes both to logcat and to the LogData2File file log.
     */
    public void destroyHandlerManger() {
        Log.e(TAG, "serviceHandler销毁");
        if (syncWeather != null) {
            syncWeather.destroySyncWeather();
            syncWeather = null;
        }
        serviceHandler = null;
        LogData2File.getInstance().saveLogData("serviceHandler销毁");
    }

    /**
     * 删除AGPS缓存文件
     */
    public void deleteGpsData() {
        // agps_file holds a comma-separated list of file paths; for example "a.dat,b.dat" gives
        // two entries. Each path that names an existing regular file is deleted, and missing paths
        // or directories are skipped.
        String cache = BackSharedUtils.getCacheString("agps_file");
        if (!TextUtils.isEmpty(cache)) {
            String[] temp = cache.split(",");
            if (temp != null) {
                for (int i = 0; i < temp.length; i++) {
                    File file = new File(temp[i]);
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                }
            }
        }
        // The cache key is cleared whether or not any file existed or was deleted, so a file that
        // failed to delete is no longer tracked by this list.
        BackSharedUtils.clearPointData("agps_file");
    }

    /**
     * 开始连接自研蓝牙
     */
    public void startConnectBluetooth(Context mContext, String mac, String userId,
                                      WatchConnectListener connectListener,
                                      Watch8802Callback watch8802Callback,
                                      WatchBigDataCallback watchBigDataCallback) {
        // Any existing EABle link is closed first, so the new connect never overlaps an old one,
        // for example when switching to another watch MAC. Only exceptions thrown while the
        // connection is being started reach the catch. Outcomes that arrive later come through the
        // listener and callbacks handed to connect2PointBle.
        try {
            Log.e(TAG, "开始连接自研蓝牙");
            //先断开当前已连接的蓝牙
            EABleManager.getInstance().closeEABleBluetoothConnect();
            // REQUESTMTU is a static option on EABleBluetoothOption. Setting it to 300 here
            // affects this connection and every later EABle connection until something else
            // changes it.
            EABleBluetoothOption.REQUESTMTU = 300;
            EABleManager.getInstance().connect2PointBle(mac,
                    userId,
                    mContext,
                    connectListener,
                    watch8802Callback,
                    watchBigDataCallback);
        } catch (Exception e) {
            Log.e(TAG, "连接失败:" + e.getMessage());
            // When a listener was given, the failure goes to connectError with code 34, and the
            // listener's owner deals with it. The local cleanup below runs only when no listener
            // was passed.
            if (connectListener != null) {
                connectListener.connectError(userId, 34, e.getMessage());
            } else {
                if (serviceHandler != null) {
                    // Drops every queued message on the handler first, so steps left over from the
                    // failed session cannot run after the disconnect is announced.
                    serviceHandler.removeCallbacksAndMessages(null);
                }
                // The flag is cleared before the -20000 message is sent, so any code that reads it
                // while handling that message already sees an unbound session.
                BackCommon.isBindSuccess = false;
                EABleManager.getInstance().closeEABleBluetoothConnect();
                if (serviceHandler != null) {
                    Message msg = new Message();
                    // -20000 with arg1 -1 is also sent on the watch-ID-mismatch path in
                    // checkWatchInfo. The same code with arg1 0 is sent after a successful bind.
                    msg.what = ChannelId.UI_STATUS_ID;
                    msg.arg1 = -1;
                    serviceHandler.sendMessage(msg);
                    // A -1 message follows 3000 ms later. Because removeCallbacksAndMessages
                    // already ran, it is the only delayed message this path leaves pending on the
                    // handler.
                    serviceHandler.sendEmptyMessageDelayed(-1, 3000);
                }
                SendBackBroad.sendDeviceDisconnectBroad();
            }
        }
    }

    /**
     * 开始连接E03蓝牙
     */
    public void startConnectE03Bluetooth(Context mContext, String mac, String userId,
                                         WatchConnectListener connectListener,
                                         E03DeviceOperationCallback deviceOperationCallback,
                                         WatchBigDataCallback dateCallback) {
        // The E03 counterpart of startConnectBluetooth. There is no listener branch here: any
        // exception thrown while starting always runs the full local cleanup, and the delayed
        // follow-up code is 58117 instead of -1.
        try {
            // closeBlue runs before connecting so the E03 manager never starts a second link on
            // top of an existing one.
            E03Manager.getE03Manager().closeBlue();
            E03Manager.getE03Manager().connect2PointBle(mac, userId, connectListener, deviceOperationCallback, mContext, dateCallback);
        } catch (Exception e) {
            e.printStackTrace();
            if (serviceHandler != null) {
                serviceHandler.removeCallbacksAndMessages(null);
            }
            BackCommon.isBindSuccess = false;
            E03Manager.getE03Manager().closeBlue();
            if (serviceHandler != null) {
                Message msg = new Message();
                msg.what = ChannelId.UI_STATUS_ID;
                msg.arg1 = -1;
                serviceHandler.sendMessage(msg);
                serviceHandler.sendEmptyMessageDelayed(58117, 3000);
            }
            SendBackBroad.sendDeviceDisconnectBroad();
        }
    }

    /**
     * 检测手表是否要绑定
     */
    public void checkWatchInfo(EABleWatchInfo eaBleWatchInfo) {
        // Decides whether the connected watch needs binding and stores its info. The work runs on
        // a new worker thread because it queries and writes the GreenDao Person row. Results go
        // back through serviceHandler messages and broadcasts. There are three outcomes: an
        // unbound watch starts binding, a watch bound to this account becomes usable at once, and
        // a watch bound to another account is disconnected.
        new Thread() {
            @Override
            public void run() {
                super.run();
                //获取存在本地的用户ID
                String userId = BackSharedUtils.getCacheString("back_user_id");
                // back_user_id is the logged-in account. Without it nothing can be bound, so 242
                // is sent and the watch info is ignored.
                if (TextUtils.isEmpty(userId) || "".equalsIgnoreCase(userId)) {
                    Log.e(TAG, "用户ID不存在");
                    if (serviceHandler != null) {
                        serviceHandler.sendEmptyMessage(242);
                    }
                } else {
                    //如果手表没有绑定,则开始绑定
                    if (TextUtils.isEmpty(eaBleWatchInfo.getUserId()) || "".equalsIgnoreCase(eaBleWatchInfo.getUserId())) {
                        Person person = GreenDaoManager.getInstance().queryAccount(userId);
                        Log.e(TAG, "获取手表信息的时候查询数据库:" + JSONObject.toJSONString(person));
                        // A missing row is created with only uId set; editOrAddAccountInfo below
                        // then inserts it.
                        if (person == null) {
                            person = new Person();
                            person.uId = userId;
                        }
                        person.watch_info = JSONObject.toJSONString(eaBleWatchInfo);
                        // The serial number is filled only when the row has none, so an existing
                        // uSnNo is never replaced by the watch id.
                        if (TextUtils.isEmpty(person.uSnNo)) {
                            person.uSnNo = eaBleWatchInfo.getWatchId();
                        }
                        GreenDaoManager.getInstance().editOrAddAccountInfo(person);

                        // is_wait_for_binding 1 selects the two-step flow: setBindStart sends
                        // normal_begin and calls bindWatch only after a positive reply. Any other
                        // value binds at once with BindingOps.end.
                        if (eaBleWatchInfo.getIs_wait_for_binding() == 1) {
                            //开始配对
                            Log.e(TAG, "开始配对");
                            setBindStart(userId, 0);
                        } else {
                            //手表ID为空,需要绑定
                            Log.e(TAG, "绑定");
                            bindWatch(userId, 0);
                        }
                    } else {
                        // The watch already carries a user id. A case-insensitive match with the
                        // phone's account means the watch belongs to this user, so the session
                        // continues without rebinding.
                        if (userId.equalsIgnoreCase(eaBleWatchInfo.getUserId())) {
                            Person person = GreenDaoManager.getInstance().queryAccount(userId);
                            Log.e(TAG, "获取手表信息的时候查询数据库:" + JSONObject.toJSONString(person));
                            if (person == null) {
                                person = new Person();
                                person.uId = userId;
                            }
                            if (TextUtils.isEmpty(person.uSnNo)) {
                                person.uSnNo = eaBleWatchInfo.getWatchId();
                            }
                            person.watch_info = JSONObject.toJSONString(eaBleWatchInfo);
                            GreenDaoManager.getInstance().editOrAddAccountInfo(person);
                            //ID相同可以开始进行交互了
                            BackCommon.isBindSuccess = true;
                            if (serviceHandler != null) {
                                Message msg = new Message();
                                msg.what = ChannelId.UI_STATUS_ID;
                                msg.arg1 = 0;
                                serviceHandler.sendMessage(msg);
                            }
                            SendBackBroad.sendBindSuccessBroad();
                            Log.e(TAG, "开始同步时间");
                            if (serviceHandler != null) {
                                // 243 is also what bindWatch sends after a successful bind, so
                                // both routes continue into the same next handler step.
                                serviceHandler.sendEmptyMessage(243);
                            }
                            // Releases any AI session left from before. init runs only when the
                            // stored features report AI text or AI watch-face support with the
                            // value 1; otherwise no AI session is started.
                            AiManager.getInstance().release();
                            //更新AI语言
                            if (person != null && !TextUtils.isEmpty(person.feature_info)) {
                                Gson gson = new Gson();
                                EABleFeatures eaBleFeatures = gson.fromJson(person.feature_info, new TypeToken<EABleFeatures>() {
                                }.getType());
                                if (eaBleFeatures != null && (eaBleFeatures.getAi_txt_support() == 1 || eaBleFeatures.getAi_watchface_support() == 1)) {
                                    // The language is set inside the init callback whatever result
                                    // reports, so AiLanguage.setLanguage also runs after a failed
                                    // init.
                                    AiManager.getInstance().init(person.uId, WatchApplication.getmContext(), new InitResultListener() {
                                        @Override
                                        public void changeResult(boolean result) {
                                            AiLanguage aiLanguage = new AiLanguage();
                                            aiLanguage.setLanguage();
                                        }
                                    });
                                }
                            }
                        } else {
                            // A different non-empty user id means the watch is bound to another
                            // account, so the session is torn down.
                            Log.e(TAG, "id不一致,手表ID:" + eaBleWatchInfo.getUserId() + ",用户ID:" + userId);
                            //ID不同,断开连接
                            //删除数据库手表数据
                            Person person = GreenDaoManager.getInstance().queryAccount(userId);
                            // Only feature_info is cleared on this path. watch_info stays, unlike
                            // the bind failure paths below, which clear both fields.
                            if (person != null) {
                                person.feature_info = null;
                                GreenDaoManager.getInstance().editOrAddAccountInfo(person);
                            }
                            // The close and the notifications are posted to the application
                            // Handler, so they run on that Handler's thread rather than on this
                            // worker thread.
                            WatchApplication.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    //手表id不一致了
                                    EABleManager.getInstance().closeEABleBluetoothConnect();
                                    if (serviceHandler != null) {
                                        Message msg = new Message();
                                        msg.what = ChannelId.UI_STATUS_ID;
                                        msg.arg1 = -1;
                                        serviceHandler.sendMessage(msg);
                                    }
                                    SendBackBroad.sendDeviceIdDifferentBroad();
                                }
                            });
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Reads the BK address from the watch and then always continues into checkWatchInfo, whether
     * the address came back empty or not. The address is only logged, never stored or forwarded.
     * Only a failed query stops the flow, with 242.
     */
    public void NotifyModifyBK(EABleWatchInfo eaBleWatchInfo) {
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.bk_address, new MacAddressCallback() {
            @Override
            public void macAddress(String address) {
                if (!TextUtils.isEmpty(address) && !"".equals(address)) {
                    Log.e(TAG, "BK地址:" + address);
                } else {
                    Log.e(TAG, "mac地址为空");
                }
                checkWatchInfo(eaBleWatchInfo);
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(242);
                }
            }
        });
    }

    /**
     * 获取手表支持功能
     */
    public void getFunctionList(EABleWatchInfo eaBleWatchInfo) {
        // First link of the post-connect chain: features, then language, then handleData. Each
        // query is started inside the previous callback, so the language query begins only after
        // the features reply has arrived. A null feature object or a failed feature query ends the
        // chain with 242.
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.features, new FeaturesCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void featuresList(EABleFeatures eaBleFeatures) {
                if (eaBleFeatures != null) {
                    // Because the language query is nested in the features callback, handleData
                    // always receives the features object from this same reply.
                    EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.language, new LanguageCallback() {
                        @Override
                        public void sendSuccess() {

                        }

                        @Override
                        public void languageInfo(EABleDeviceLanguage eaBleDeviceLanguage) {
                            if (eaBleDeviceLanguage != null) {
                                // set_language is cached as 1 only when the watch reports a
                                // non-empty list of language names. A null reply, a null list or
                                // an empty list all store 0.
                                if (eaBleDeviceLanguage.getNameList() != null && eaBleDeviceLanguage.getNameList().size() > 0) {
                                    Log.e(TAG, "可以设置语言");
                                    BackSharedUtils.cacheInt("set_language", 1);
                                } else {
                                    Log.e(TAG, "不能设置语言");
                                    BackSharedUtils.cacheInt("set_language", 0);
                                }
                            } else {
                                Log.e(TAG, "不能设置语言ttttt");
                                BackSharedUtils.cacheInt("set_language", 0);
                            }
                            handleData(eaBleFeatures, eaBleWatchInfo);
                        }

                        @Override
                        public void mutualFail(int errCode, String errorMsg) {
                            Log.e(TAG, "获取语言出现错误");
                            // errCode 4 does not stop the chain here: 0 is cached and handleData
                            // still runs. Any other error code aborts with 242.
                            if (errCode == 4) {
                                BackSharedUtils.cacheInt("set_language", 0);
                                handleData(eaBleFeatures, eaBleWatchInfo);
                            } else {
                                if (serviceHandler != null) {
                                    serviceHandler.sendEmptyMessage(242);
                                }
                            }
                        }
                    });
                } else {
                    if (serviceHandler != null) {
                        serviceHandler.sendEmptyMessage(242);
                    }
                }
            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(242);
                }
            }
        });
    }

    /**
     * Saves the features JSON onto the existing Person row (no row is created here) and then
     * chooses the binding route. One-key connect together with support_get_bt_mac 1 sends 214 with
     * the watch info to the handler instead of checking binding here. Every other combination
     * calls checkWatchInfo directly. For example, bt_one_key_connect 1 and support_get_bt_mac 0 go
     * straight to checkWatchInfo, and so does bt_one_key_connect 0.
     */
    private void handleData(EABleFeatures eaBleFeatures, EABleWatchInfo eaBleWatchInfo) {
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (!TextUtils.isEmpty(userId)) {
            Person person = GreenDaoManager.getInstance().queryAccount(userId);
            if (person != null) {
                person.feature_info = JSONObject.toJSONString(eaBleFeatures);
                GreenDaoManager.getInstance().editOrAddAccountInfo(person);
            }
        }
        //支持一键连接
        if (eaBleFeatures.getBt_one_key_connect() == 1) {
            //支持获取蓝牙mac地址
            if (eaBleFeatures.getSupport_get_bt_mac() == 1) {
                if (serviceHandler != null) {
                    Message msg = new Message();
                    msg.what = 214;
                    msg.obj = eaBleWatchInfo;
                    serviceHandler.sendMessage(msg);
                }
            } else {
                checkWatchInfo(eaBleWatchInfo);
            }
        } else {
            checkWatchInfo(eaBleWatchInfo);
        }
    }

    /**
     * 获取手表支持功能
     */
    public void getFunction(int connectSuccessType) {
        // Refreshes the stored features on a later connect and, for watches with one-key connect,
        // requests the classic BK connection. Nothing happens when features are null, no user id
        // is cached or no Person row exists. Only a failed query sends 242.
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.features, new FeaturesCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void featuresList(EABleFeatures eaBleFeatures) {
                if (eaBleFeatures != null) {
                    String userId = BackSharedUtils.getCacheString("back_user_id");
                    if (!TextUtils.isEmpty(userId)) {
                        Person person = GreenDaoManager.getInstance().queryAccount(userId);
                        if (person != null) {
                            person.feature_info = JSONObject.toJSONString(eaBleFeatures);
                            GreenDaoManager.getInstance().editOrAddAccountInfo(person);
                            //支持一键连接
                            if (eaBleFeatures.getBt_one_key_connect() == 1) {
                                // support_get_bt_mac 0 uses the address already stored as
                                // person.uDeviceAddress. Any other value sends 215 with
                                // connectSuccessType in arg1 instead of using the stored address.
                                if (eaBleFeatures.getSupport_get_bt_mac() == 0) {
                                    //直接通知BK连接经典蓝牙
                                    SendBackBroad.notifyBKConnect(person.uDeviceAddress, connectSuccessType);
                                } else {
                                    //先获取手表mac地址,然后通知BK连接经典蓝牙
                                    if (serviceHandler != null) {
                                        Message msg = new Message();
                                        msg.what = 215;
                                        msg.arg1 = connectSuccessType;
                                        serviceHandler.sendMessage(msg);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(242);
                }
            }
        });
    }

    /**
     * 获取bk的mac地址
     */
    public void getBKAddress(int connectSuccessType) {
        // Passes the address the watch reports, together with connectSuccessType, to
        // notifyBKConnect. An empty address is only logged and no message is sent, so the flow
        // stops there. A failed query sends 242.
        Log.e(TAG, "开始获取mac地址");
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.bk_address, new MacAddressCallback() {
            @Override
            public void macAddress(String address) {
                if (!TextUtils.isEmpty(address) && !"".equals(address)) {
                    Log.e(TAG, "获取到的mac地址:" + address + ",开始通知设备进行BK连接");
                    SendBackBroad.notifyBKConnect(address, connectSuccessType);
                } else {
                    Log.e(TAG, "mac地址为空");
                }
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                Log.e(TAG, "获取mac地址失败:" + errCode);
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(242);
                }
            }
        });
    }

    /**
     * 同步大数据
     */
    public synchronized void syncBigData() {
        // synchronized covers only issuing the request. multi_sports_data_req is set to 5 and
        // passed as is. All three callbacks are empty, so nothing here reports success or failure
        // to the handler.
        Log.e(TAG, "同步大数据");
        EABleUpload eaBleUpload = new EABleUpload();
        eaBleUpload.setMulti_sports_data_req(5);
        EABleManager.getInstance().uploadData(eaBleUpload, new Channel8801Callback() {
            @Override
            public void responseData(Boolean isSuccess, int errCode) {

            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {

            }
        });
    }

    /**
     * 绑定手表
     *
     * @param userId 用户ID
     */
    public void bindWatch(final String userId, final int count) {
        // Completes binding by sending BindingOps.end with the user id. An empty userId never
        // reaches the watch and sends a bare 242.
        if (!TextUtils.isEmpty(userId)) {
            EABleBinding eaBleBinding = new EABleBinding();
            eaBleBinding.setUser_id(userId);
            eaBleBinding.setE_ops(BindingOps.end);
            EABleManager.getInstance().setOpsBinding(eaBleBinding, new Channel8801Callback() {
                @Override
                public void responseData(Boolean isSuccess, int errCode) {
                    Log.e(TAG, "绑定结果:" + isSuccess);
                    // On success the session becomes usable. The static flag is set, then -20000
                    // with arg1 0 and 243 go to the handler, a bind-success broadcast follows, and
                    // the AI session is released and re-created as in checkWatchInfo.
                    if (isSuccess) {
                        //ID相同可以开始进行交互了
                        BackCommon.isBindSuccess = true;
                        if (serviceHandler != null) {
                            Message msg = new Message();
                            msg.what = ChannelId.UI_STATUS_ID;
                            msg.arg1 = 0;
                            serviceHandler.sendMessage(msg);
                            serviceHandler.sendEmptyMessage(243);
                        }
                        SendBackBroad.sendBindSuccessBroad();
                        AiManager.getInstance().release();
                        //获取手表信息的值进行判断
                        Person person = GreenDaoManager.getInstance().queryAccount(BackSharedUtils.getCacheString("back_user_id"));
                        if (person != null) {
                            if (!TextUtils.isEmpty(person.feature_info)) {
                                Gson gson = new Gson();
                                EABleFeatures eaBleFeatures = gson.fromJson(person.feature_info, new TypeToken<EABleFeatures>() {
                                }.getType());
                                if (eaBleFeatures != null && (eaBleFeatures.getAi_watchface_support() == 1 || eaBleFeatures.getAi_txt_support() == 1)) {
                                    AiManager.getInstance().init(userId, WatchApplication.getmContext(), new InitResultListener() {
                                        @Override
                                        public void changeResult(boolean result) {
                                            AiLanguage aiLanguage = new AiLanguage();
                                            aiLanguage.setLanguage();
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        //删除数据库手表数据
                        Person person = GreenDaoManager.getInstance().queryAccount(userId);
                        // A refused bind wipes feature_info and watch_info from the row. No
                        // handler message is sent on this branch, unlike mutualFail below.
                        if (person != null) {
                            person.feature_info = null;
                            person.watch_info = null;
                            GreenDaoManager.getInstance().editOrAddAccountInfo(person);
                        }
                    }
                }

                @Override
                public void sendSuccess() {

                }

                @Override
                public void mutualFail(int errCode, String errorMsg) {

                    // The database cleanup runs on a new thread. The 242 sent afterwards carries
                    // errCode in arg1, count in arg2 and the tag "BindWatch" in obj, which sets it
                    // apart from the bare 242 used elsewhere. Both callers in this class pass
                    // count 0.
                    new Thread() {
                        public void run() {
                            super.run();
                            //删除数据库手表数据
                            Person person = GreenDaoManager.getInstance().queryAccount(userId);
                            if (person != null) {
                                person.feature_info = null;
                                person.watch_info = null;
                                GreenDaoManager.getInstance().editOrAddAccountInfo(person);
                            }
                            if (errCode == 4) {
                                TextUtils.isEmpty(errorMsg);
                            }

                            if (serviceHandler != null) {
                                Message msg = new Message();
                                msg.what = 242;
                                msg.arg1 = errCode;
                                msg.arg2 = count;
                                msg.obj = "BindWatch";
                                serviceHandler.sendMessage(msg);
                            }
                        }
                    }.start();
                }
            });
        } else {
            Log.e(TAG, "ID不存在");
            if (serviceHandler != null) {
                serviceHandler.sendEmptyMessage(242);
            }
        }
    }

    /**
     * 将生理期数据发送给手表
     */
    public void syncPeriod() {
        // Builds one full cycle of day-by-day period data from the stored PeriodInfo (start stamp,
        // cycle length, period length) and sends it only when the watch is bound. Every early
        // return is silent: no cached user, no Person row, an empty uPeriod or JSON that parses to
        // null.
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) return;
        Person person = GreenDaoManager.getInstance().queryAccount(userId);
        if (person == null) return;
        if (TextUtils.isEmpty(person.uPeriod)) return;
        PeriodInfo periodInfo = JSONObject.parseObject(person.uPeriod, PeriodInfo.class);
        if (periodInfo == null) return;
        long stampTime = periodInfo.getStampTime();
        int periodCycle = periodInfo.getPeriodCycle();
        int periodKeepTime = periodInfo.getPeriodKeepTime();

        // Today at local midnight. All day arithmetic below starts from this value, so every
        // generated timestamp falls on a midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long currentTimeMillis = calendar.getTimeInMillis();

        // The days elapsed since the stored start, taken modulo the cycle length, give today's
        // position in the current cycle. Example: a start 30 days ago with periodCycle 28 gives 30
        // % 28 = 2, so the current cycle began 2 days ago. periodCycle 0 makes the % throw
        // ArithmeticException. A start in the future gives a negative remainder, which moves the
        // first day forward instead of back.
        int xCycle = (int) (Math.round((currentTimeMillis - stampTime) / 1000.0 / 60 / 60 / 24) % periodCycle);
        long firstStampTime;
        if (xCycle != 0) {
            // Calendar is lenient by default, so subtracting past the first of the month rolls
            // into the previous month instead of failing. The additions below rely on the same
            // rollover.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - xCycle);
            firstStampTime = calendar.getTimeInMillis();
        } else {
            firstStampTime = calendar.getTimeInMillis();
        }
        // clear() followed by setTimeInMillis rebuilds all fields, so each derived date starts
        // cleanly from firstStampTime rather than from the previous arithmetic.
        calendar.clear();
        calendar.setTimeInMillis(firstStampTime);
        // Menstruation covers periodKeepTime days from the cycle start. With 5 days, days 0 to 4
        // are menstrual and day 5 begins the next phase.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + periodKeepTime);
        //月经期时间结束
        long menstruationFinish = calendar.getTimeInMillis();

        calendar.clear();
        calendar.setTimeInMillis(firstStampTime);
        // Ovulation day is placed 14 days before the next cycle start, which is day 14 for
        // periodCycle 28.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + periodCycle - 14);
        long ovulatingPeriodTime = calendar.getTimeInMillis();
        //排卵时间
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 5);
        // The calendar was moved back 5 days from ovulation day, so the ovulation window starts on
        // day 9 of a 28-day cycle. Adding 10 next gives day 19 as the start of the second safe
        // phase. Both steps continue from the calendar's current value, not from firstStampTime.
        long ovulatingPeriodTimeStart = calendar.getTimeInMillis();
        //安全期结束的开始时间
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 10);
        long safetyTimeTwoStart = calendar.getTimeInMillis();

        List<EABlePeriodData> eaBlePeriodDataList = new ArrayList<>();
        EABlePeriod eaBlePeriod = new EABlePeriod();
        eaBlePeriod.setDataList(eaBlePeriodDataList);
        // Produces exactly one entry per day of the cycle, each holding a phase, a day counter and
        // a timestamp.
        for (int i = 0; i < periodCycle; i++) {
            EABlePeriodData eaBlePeriodData = new EABlePeriodData();
            calendar.clear();
            calendar.setTimeInMillis(firstStampTime);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + i);
            long currentDayTimeMillis = calendar.getTimeInMillis();
            // Worked example for a 28-day cycle with a 5-day period. Days 0 to 4 are menstrual
            // with counters 1 to 5. Days 5 to 8 are safety_period_1 counting down 4 to 1. Days 9
            // to 18 are ovulation counting 1 to 10, with day 14 marked ovulation_day when
            // supported. Days 19 to 27 are safety_period_2 counting down 9 to 1.
            if (currentDayTimeMillis < menstruationFinish) {
                //月经期时间
                eaBlePeriodData.setPeriodType(PeriodType.menstrual);
                eaBlePeriodData.setDays(i + 1);
                //判断月经结束时间跟安全期结束哪一个在前,如果安全期的时间在月经时间之前,则修改安全期的时间为月经时间
                if (ovulatingPeriodTimeStart <= menstruationFinish) {
                    // When a long period reaches into the ovulation window, the window start is
                    // pushed to the end of menstruation, which leaves the first safe phase empty.
                    // Example: periodCycle 24 with periodKeepTime 10 puts the window start on day
                    // 5 and menstruation end on day 10, so the start moves to day 10 on the first
                    // iteration. safetyTimeTwoStart is not moved.
                    ovulatingPeriodTimeStart = menstruationFinish;
                }
            } else if (currentDayTimeMillis >= menstruationFinish && currentDayTimeMillis < ovulatingPeriodTimeStart) {
                //安全期第一阶段
                eaBlePeriodData.setPeriodType(PeriodType.safety_period_1);
                // Days left until the ovulation window starts, so day 5 of a 28-day cycle gets 9 -
                // 5 = 4. Dividing milliseconds by 86400000 and rounding keeps days of 23 or 25
                // hours counted as whole days.
                int safetyDay = (int) Math.round((ovulatingPeriodTimeStart - currentDayTimeMillis) / 1000.0 / 3600 / 24);
                eaBlePeriodData.setDays(safetyDay);
            } else if (currentDayTimeMillis >= ovulatingPeriodTimeStart && currentDayTimeMillis < safetyTimeTwoStart) {
                //排卵期,但是要单独处理排卵日
                int ovulationDay = (int) Math.round((currentDayTimeMillis - ovulatingPeriodTimeStart) / 1000.0 / 3600 / 24);
                eaBlePeriodData.setDays(ovulationDay + 1);
                //支持排卵日
                if (!TextUtils.isEmpty(person.feature_info)) {
                    EABleFeatures eaBleFeatures = JSONObject.parseObject(person.feature_info, EABleFeatures.class);
                    if (eaBleFeatures != null) {
                        if (eaBleFeatures.getSupport_ovulation_day() == 1) {
                            // Exact equality works because both values are midnights built by the
                            // same calendar steps from firstStampTime.
                            if (currentDayTimeMillis == ovulatingPeriodTime) {
                                eaBlePeriodData.setPeriodType(PeriodType.ovulation_day);
                            } else {
                                eaBlePeriodData.setPeriodType(PeriodType.ovulation);
                            }
                        } else {
                            eaBlePeriodData.setPeriodType(PeriodType.ovulation);
                        }
                    } else {
                        eaBlePeriodData.setPeriodType(PeriodType.ovulation);
                    }
                } else {
                    eaBlePeriodData.setPeriodType(PeriodType.ovulation);
                }
            } else if (currentDayTimeMillis >= safetyTimeTwoStart) {
                //安全期
                eaBlePeriodData.setPeriodType(PeriodType.safety_period_2);
                calendar.clear();
                calendar.setTimeInMillis(firstStampTime);
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + periodCycle);
                long nextMonthStampTime = calendar.getTimeInMillis();
                // Days left until the next cycle starts, which is firstStampTime plus periodCycle
                // days. Day 19 of a 28-day cycle gets 9 and day 27 gets 1.
                int safetyDay = (int) Math.round((nextMonthStampTime - currentDayTimeMillis) / 24.0 / 3600 / 1000);
                eaBlePeriodData.setDays(safetyDay);
            }
            // The watch receives seconds, not milliseconds.
            eaBlePeriodData.setTime_stamp(currentDayTimeMillis / 1000);
            eaBlePeriodDataList.add(eaBlePeriodData);
        }
        // The whole list is built even when the watch is unbound; only the send is skipped.
        if (BackCommon.isBindSuccess) {
            setPeriod(eaBlePeriod);
        }
    }

    /**
     * Fire-and-forget: none of the three callbacks reports back, so a failed period sync leaves no
     * trace in the handler.
     */
    private void setPeriod(EABlePeriod eaBlePeriod) {
        EABleManager.getInstance().setMenstrualCycle(eaBlePeriod, new Channel8801Callback() {
            @Override
            public void responseData(Boolean isSuccess, int errCode) {

            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {

            }
        });
    }

    /**
     * 同步E03的手机音量
     */
    public void syncE03Audio() {
        // Converts the phone's music-stream volume into a percentage from 0 to 100 for the E03
        // watch. Example: volume 7 out of a maximum of 15 gives round(700 / 15) = round(46.67) =
        // 47.
        AudioManager audioManager = (AudioManager) WatchApplication.getmContext().getSystemService(Context.AUDIO_SERVICE);
        //获取最大音量
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //获取当前音量
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //计算
        int volume = Math.round((streamVolume * 100.0f) / streamMaxVolume);
        //开始通知E03当前音量值
        E03Manager.getE03Manager().transformAudioInfo2Watch(volume, 1, new GeneralCallback() {
            @Override
            public void success() {
                //通知音量已同步
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(58119);
                }
            }

            // mutualFail sends the same 58119 as success, so the handler continues whether or not
            // the watch accepted the volume.
            @Override
            public void mutualFail(int errCode, String errorMsg) {
                //通知音量已同步
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(58119);
                }
            }

            @Override
            public void sendSuccess() {

            }
        });
    }

    /**
     * 获取手表信息
     */
    public void getWatchInfo() {
        // Start of the binding chain: the watch info goes to the handler as 241 in obj. A null
        // info object sends nothing at all, while a failed query sends 242.
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.watch_info, new WatchInfoCallback() {
            @Override
            public void sendSuccess() {
                Log.e(TAG, "获取手表信息发送成功");
            }

            @Override
            public void watchInfo(EABleWatchInfo eaBleWatchInfo) {
                if (eaBleWatchInfo != null) {
                    Log.e(TAG, "手表信息:" + JSONObject.toJSONString(eaBleWatchInfo));
                    eaBleWatchInfo.getUserId();
                    if (serviceHandler != null) {
                        Message msg = new Message();
                        msg.obj = eaBleWatchInfo;
                        msg.what = 241;
                        serviceHandler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                Log.e(TAG, "手表信息获取失败:" + errCode + ",出错信息:" + errorMsg);
                if (errCode == 4) {
                    TextUtils.isEmpty(errorMsg);
                }
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(242);
                }
            }
        });
    }

    /**
     * synchronized covers only starting the location request. DefaultLocationResult later runs 251
     * with the location and connectSuccessType, or queues 252 when locating fails.
     */
    synchronized public void syncWeather(final int connectSuccessType) {
        LocationUtils locationUtils = new LocationUtils();
        locationUtils.startDefaultLocation(new DefaultLocationResult(connectSuccessType));
    }

    /**
     * Same as syncWeather but through startLocation with GoogleLocationResult. That listener
     * reports only success, as 251; a failed location sends nothing.
     */
    public void syncGoogleWeather(final int connectSuccessType) {
        LocationUtils locationUtils = new LocationUtils();
        locationUtils.startLocation(new GoogleLocationResult(connectSuccessType), WatchApplication.getmContext());
    }

    /**
     * 天气交换
     */
    synchronized public void sendWeatherData2Watch(com.pelrorel.watch_app.been.LocationResult locationResult) {
        // Turns a location into a city code and name and sends them to the handler as -90 with a
        // TempCityInfo. No weather is fetched here. No network, an empty body, a non-zero status,
        // a null data block or a parse exception all end silently.
        Log.e(TAG, "开始与手表交互天气");
        try {
            NetUtils netUtils = new NetUtils();
            if (netUtils.isActiveNet()) {
                // 获取城市编码
                GetHuaFengNewCityCodeRequest getCityCodeRequest = new GetHuaFengNewCityCodeRequest();
                // The coordinates are sent as text by concatenating each double with an empty
                // string.
                getCityCodeRequest.setLongitude(locationResult.getLongitude() + "");
                getCityCodeRequest.setLatitude(locationResult.getLatitude() + "");
                EasyHttp.get(ApplicationLifecycle.getInstance()).api(getCityCodeRequest).request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String cityCodeResult) {
                        if (!TextUtils.isEmpty(cityCodeResult) && !"".equalsIgnoreCase(cityCodeResult)) {
                            try {
                                Gson gson = new Gson();
                                HuaFengCityCodeInfo huaFengCityCodeInfo = gson.fromJson(cityCodeResult, new TypeToken<HuaFengCityCodeInfo>() {
                                }.getType());
                                if (huaFengCityCodeInfo != null) {
                                    HttpStatusParse httpStatusParse = new HttpStatusParse();
                                    // parseHttpStatus maps the response status to 0 for success;
                                    // any other value ends the flow here.
                                    int status = httpStatusParse.parseHttpStatus(huaFengCityCodeInfo.getStatus());
                                    if (status == 0) {
                                        if (huaFengCityCodeInfo.getData() != null) {
                                            String cityCode = huaFengCityCodeInfo.getData().getCityCode();
                                            String cityName = huaFengCityCodeInfo.getData().getCityName();
                                            TempCityInfo tempCityInfo = new TempCityInfo();
                                            tempCityInfo.cityCode = cityCode;
                                            tempCityInfo.cityName = cityName;
                                            Message message = new Message();
                                            message.what = -90;
                                            message.obj = tempCityInfo;
                                            if (serviceHandler != null) {
                                                serviceHandler.sendMessage(message);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
            } else {
                Log.e(TAG, "网络未连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询城市天气,并且将最终结果发送给手表
     */
    private void queryCityName(String cityCode, final String catchResult) {
        // Fetches weather for a city code on a worker thread and pushes it to the watch. The
        // temperature unit, the air-quality flag and the watch family are read from the stored
        // Person row before the request. The result is cached under back_weather as a WeatherInfo.
        // That is a different shape from the CaCheWeather that getCurrentWeather and getAirQuality
        // store under the same key.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Any SyncWeather held in the field is destroyed before the new request starts.
                if (syncWeather != null) {
                    syncWeather.destroySyncWeather();
                    syncWeather = null;
                }

                NetUtils netUtils = new NetUtils();
                if (!netUtils.isActiveNet()) {
                    return;
                }

                int weatherUnit = 0;
                int autoUnit = 0;

                //查询手机自带的单位
                boolean isE03 = false;
                // Defaults when no Person row exists: both units 0, no features and not E03, which
                // means air data is not requested.
                EABleFeatures eaBleFeatures = null;
                Person person = GreenDaoManager.getInstance().queryAccount(BackSharedUtils.getCacheString("back_user_id"));
                if (person != null) {
                    weatherUnit = person.uTEMPERATURE;
                    autoUnit = person.uUnit;
                    if (!TextUtils.isEmpty(person.feature_info)) {
                        eaBleFeatures = JSONObject.parseObject(person.feature_info, EABleFeatures.class);
                    }

                    BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                    isE03 = blueToothInfoUtils.isE03Watch(person.uDeviceName);
                }
                boolean ifGetAir = false;
                if (eaBleFeatures != null) {
                    // Air quality is requested only when the features report weather_air 1.
                    if (eaBleFeatures.getWeather_air() == 1) {
                        ifGetAir = true;
                    }
                }
                GetWeatherRequest getWeatherRequest = new GetWeatherRequest();
                getWeatherRequest.setIfGetAir(ifGetAir);
                getWeatherRequest.setCityCode(cityCode);
                // These are copied into effectively final locals because the anonymous listener
                // below can capture only effectively final variables.
                int finalWeatherUnit = weatherUnit;
                int finalAutoUnit = autoUnit;
                boolean finalIsE03 = isE03;
                // Tagged SyncWeather, the same tag used by get7DayWeather, getCurrentWeather and
                // getAirQuality, so all weather requests share one EasyHttp tag.
                EasyHttp.get(ApplicationLifecycle.getInstance())
                        .tag("SyncWeather")
                        .api(getWeatherRequest)
                        .request(new OnHttpListener<String>() {
                            @Override
                            public void onSucceed(String result) {
                                try {
                                    if (!TextUtils.isEmpty(result)) {
                                        Log.e(TAG, "获取到的天气信息:" + result);
                                        EABleFileUtils.getEaBleFileUtils().saveLog("获取到的天气信息:" + result);
                                        WeatherInfo weatherInfo = JSONObject.parseObject(result, WeatherInfo.class);
                                        if (weatherInfo != null) {
                                            HttpStatusParse httpStatusParse = new HttpStatusParse();
                                            // A non-zero errorCode is later passed to getString,
                                            // so parseHttpStatus returns 0 for success and an
                                            // Android string resource id for failures.
                                            int errorCode = httpStatusParse.parseHttpStatus(weatherInfo.getStatus());
                                            if (errorCode == 0) {
                                                // The city code and request time are added before
                                                // caching, so a later reader knows which city the
                                                // data belongs to and how old it is.
                                                weatherInfo.setCityCode(cityCode);
                                                Calendar calendar = Calendar.getInstance();
                                                weatherInfo.setRequestTime(calendar.getTimeInMillis());
                                                //将天气信息持久化保存
                                                BackSharedUtils.cacheString("back_weather", JSONObject.toJSONString(weatherInfo));
                                                //发送给手表
                                                SyncWeather syncWeather = new SyncWeather(null);
                                                // An explicit temperature unit above 0 is used as
                                                // is. Otherwise the general unit decides: uUnit 0 or
                                                // below gives 1, anything higher gives 2. Example:
                                                // uTEMPERATURE 0 with uUnit 1 gives 2.
                                                if (finalWeatherUnit <= 0) {
                                                    if (finalAutoUnit <= 0) {
                                                        syncWeather.setUnit(1);
                                                    } else {
                                                        syncWeather.setUnit(2);
                                                    }
                                                } else {
                                                    syncWeather.setUnit(finalWeatherUnit);
                                                }

                                                // E03 watches go only through packageE03Data here,
                                                // and the log line appears only when it returns
                                                // non-null. Other watches get an EABleWeather sent
                                                // through setWeather.
                                                if (finalIsE03) {
                                                    if (syncWeather.packageE03Data(weatherInfo) != null) {
                                                        Log.e(TAG, "开始同步E03的天气");
                                                    }
                                                } else {
                                                    EABleWeather eaBleWeather = syncWeather.packageWatchData(weatherInfo);
                                                    // A null package is only logged; nothing is sent to
                                                    // the watch or the handler.
                                                    if (eaBleWeather == null) {
                                                        Log.e(TAG, "天气封装失败");
                                                    } else {
                                                        Log.e(TAG, "开始同步天气到手表");
                                                        EABleManager.getInstance().setWeather(eaBleWeather, new Channel8801Callback() {
                                                            @Override
                                                            public void responseData(Boolean isSuccess, int errCode) {
                                                                Log.e(TAG, "天气同步成功");
                                                            }

                                                            @Override
                                                            public void sendSuccess() {

                                                            }

                                                            @Override
                                                            public void mutualFail(int errCode, String errorMsg) {

                                                            }
                                                        });
                                                    }
                                                }
                                            } else {
                                                // getString(errorCode) turns the failure into
                                                // readable text for both logcat and the weather
                                                // process log.
                                                Log.e(TAG, "天气返回失败:" + WatchApplication.getmContext().getString(errorCode));
                                                EABleFileUtils.getEaBleFileUtils().saveWeatherProcess("服务器返回天气数据失败:" + WatchApplication.getmContext().getString(errorCode));
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception in parsing or packaging is logged and
                                    // swallowed, so the handler is never told about a failed
                                    // weather fetch on this path.
                                    Log.e(TAG, "解析天气信息时出现错误:" + e.getMessage());
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                EABleFileUtils.getEaBleFileUtils().saveWeatherProcess("服务器返回天气数据失败:" + e.getMessage());
                            }
                        });
            }
        }.start();
    }

    /**
     * 获取手表的勿扰信息
     */
    public void queryDNDInfo() {
        // Caches the watch's do-not-disturb settings as JSON under dnd_info, then runs handler
        // code 250 directly with handleMessage on the SDK callback's thread. 250 goes out even
        // when the watch returned null, and it carries no obj. queryDailyGoal uses the same code
        // but puts the goal in obj.
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.not_disturb, new DonDisturbCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void donDisturbInfo(EABleNotDisturb eaBleNotDisturb) {
                if (eaBleNotDisturb != null) {
                    BackSharedUtils.cacheString("dnd_info", JSONObject.toJSONString(eaBleNotDisturb));
                }
                if (serviceHandler != null) {
                    Message msg = new Message();
                    msg.what = 250;
                    serviceHandler.handleMessage(msg);
                }
            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                if (errCode == 4) {
                    TextUtils.isEmpty(errorMsg);
                }
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(242);
                }
            }
        });
    }

    /**
     * 获取手表的提醒开关
     */
    public void queryReminderSwitch() {
        // Copies five switch values (email, incoming call, missed call, SMS, social) into a
        // Reminder and caches its JSON as reminder_switch. A sub-object the watch leaves out keeps
        // that Reminder field at its default. 254 is sent afterwards even when the whole reply was
        // null.
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.ancs_sw, new RemindCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void remindInfo(EABleAncsSw eaBleAncsSw) {
                if (eaBleAncsSw != null) {
                    Reminder reminder = new Reminder();
                    EABleAncsSwOps eaBleAncsSwOps = eaBleAncsSw.getS_email();
                    if (eaBleAncsSwOps != null) {
                        reminder.emailSwitch = eaBleAncsSwOps.getSw();
                    }

                    eaBleAncsSwOps = eaBleAncsSw.getS_incomingcall();
                    if (eaBleAncsSwOps != null) {
                        reminder.comingCallSwitch = eaBleAncsSwOps.getSw();
                    }

                    eaBleAncsSwOps = eaBleAncsSw.getS_missedcall();
                    if (eaBleAncsSwOps != null) {
                        reminder.missCallSwitch = eaBleAncsSwOps.getSw();
                    }

                    eaBleAncsSwOps = eaBleAncsSw.getS_sms();
                    if (eaBleAncsSwOps != null) {
                        reminder.smsSwitch = eaBleAncsSwOps.getSw();
                    }

                    eaBleAncsSwOps = eaBleAncsSw.getS_social();
                    if (eaBleAncsSwOps != null) {
                        reminder.socialSwitch = eaBleAncsSwOps.getSw();
                    }

                    BackSharedUtils.cacheString("reminder_switch", JSONObject.toJSONString(reminder));
                }
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(254);
                }
            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                if (errCode == 4) {
                    TextUtils.isEmpty(errorMsg);
                }
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(242);
                }
            }
        });
    }

    /**
     * 查询手表的目标值
     */
    public void queryDailyGoal() {
        // Passes the watch's goals to the handler as 250 with the goal in obj, run directly
        // through handleMessage; the goal may be null. errCode 4 gets no special handling here, so
        // every failure sends 242.
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.daily_goal, new GoalCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void goalInfo(EABleDailyGoal eaBleDailyGoal) {
                if (serviceHandler != null) {
                    Message msg = new Message();
                    msg.what = 250;
                    msg.obj = eaBleDailyGoal;
                    serviceHandler.handleMessage(msg);
                }
            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                if (errCode == 4) {
                    TextUtils.isEmpty(errorMsg);
                }
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(242);
                }
            }
        });
    }


    /**
     * 同步每日目标值
     */
    public void syncGoal() {
        // Builds five goals from the Person row. Each goal uses the stored value and its own reach
        // switch when the value is above 0, and otherwise a fixed default with the switch on (1).
        // Nothing is sent without a Person row. 253 follows any watch response, whether isSuccess
        // is true or false, while a transport failure sends 242.
        String userId = BackSharedUtils.getCacheString("back_user_id");
        Person person = GreenDaoManager.getInstance().queryAccount(userId);
        if (person != null) {
            EABleDailyGoal eaBleDailyGoal = new EABleDailyGoal();
            EABleDaily eaBleDailyCalories = new EABleDaily();
            EABleDaily eaBleDailyDistance = new EABleDaily();
            EABleDaily eaBleDailyStep = new EABleDaily();
            EABleDaily eaBleDailySleep = new EABleDaily();
            EABleDaily eaBleDailyExe = new EABleDaily();

            //卡路里
            if (person.uGoalCalories > 0) {
                eaBleDailyCalories.setGoal(person.uGoalCalories);
                eaBleDailyCalories.setSw(person.calorie_reach_switch);
            } else {
                eaBleDailyCalories.setGoal(500000);
                eaBleDailyCalories.setSw(1);
            }
            eaBleDailyGoal.setS_calorie(eaBleDailyCalories);

            //距离
            if (person.uGoalDistance > 0) {
                // uGoalDistance is rounded to a whole value before sending; 5200.6 becomes 5201.
                eaBleDailyDistance.setGoal(Math.round(person.uGoalDistance));
                eaBleDailyDistance.setSw(person.distance_reach_switch);
            } else {
                eaBleDailyDistance.setGoal(5000);
                eaBleDailyDistance.setSw(1);
            }
            eaBleDailyGoal.setS_distance(eaBleDailyDistance);
            //步数
            if (person.uGoalSteps > 0) {
                eaBleDailyStep.setGoal(person.uGoalSteps);
                eaBleDailyStep.setSw(person.step_reach_switch);
            } else {
                eaBleDailyStep.setGoal(7000);
                eaBleDailyStep.setSw(1);
            }
            eaBleDailyGoal.setS_step(eaBleDailyStep);
            //睡眠
            if (person.uGoalSleepTime > 0) {
                eaBleDailySleep.setGoal(person.uGoalSleepTime);
                eaBleDailySleep.setSw(person.sleep_time_reach_switch);
            } else {
                eaBleDailySleep.setGoal(28800);
                eaBleDailySleep.setSw(1);
            }
            eaBleDailyGoal.setS_sleep(eaBleDailySleep);
            //运动时间
            if (person.uGoalSportTime > 0) {
                eaBleDailyExe.setGoal(person.uGoalSportTime);
                eaBleDailyExe.setSw(person.sport_time_reach_switch);
            } else {
                eaBleDailyExe.setGoal(1800);
                eaBleDailyExe.setSw(1);
            }
            eaBleDailyGoal.setS_duration(eaBleDailyExe);
            EABleManager.getInstance().setDailyGoal(eaBleDailyGoal, new Channel8801Callback() {
                @Override
                public void responseData(Boolean isSuccess, int errCode) {
                    if (serviceHandler != null) {
                        serviceHandler.sendEmptyMessage(253);
                    }
                }

                @Override
                public void sendSuccess() {

                }

                @Override
                public void mutualFail(int errCode, String errorMsg) {
                    if (errCode == 4) {
                        TextUtils.isEmpty(errorMsg);
                    }
                    if (serviceHandler != null) {
                        serviceHandler.sendEmptyMessage(242);
                    }
                }
            });
        }
    }

    /**
     * 同步单位
     */
    public void syncUnit() {
        //设置单位
        EABleDevUnit eaBleDevUnit = new EABleDevUnit();
        // uUnit 0 or below selects metric and anything higher selects British. 248 is sent only
        // when the watch confirms. A rejected response sends nothing, a transport failure sends
        // 242, and without a Person row nothing happens.
        String userId = BackSharedUtils.getCacheString("back_user_id");
        Person person = GreenDaoManager.getInstance().queryAccount(userId);
        if (person != null) {
            if (person.uUnit <= 0) {
                eaBleDevUnit.setE_format(UnitFormat.metric);
            } else {
                eaBleDevUnit.setE_format(UnitFormat.british);
            }
            EABleManager.getInstance().setUnifiedUnit(eaBleDevUnit, new Channel8801Callback() {
                @Override
                public void responseData(Boolean isSuccess, int errCode) {
                    if (isSuccess) {
                        if (serviceHandler != null) {
                            Message msg = new Message();
                            msg.what = 248;
                            serviceHandler.sendMessage(msg);
                        }
                    }
                }

                @Override
                public void sendSuccess() {

                }

                @Override
                public void mutualFail(int errCode, String errorMsg) {
                    if (errCode == 4) {
                        TextUtils.isEmpty(errorMsg);
                    }
                    if (serviceHandler != null) {
                        serviceHandler.sendEmptyMessage(242);
                    }
                }
            });
        }
    }

    /**
     * Sends height, sex, weight, wearing hand and age from the Person row, with fixed fallbacks
     * for unset values. Only a confirmed response sends 247 and a failure sends 242. Without a
     * Person row nothing is sent.
     */
    public void syncUserInfo() {
        //身高体重 性别 佩戴方式
        EABlePersonInfo eaBlePersonInfo = new EABlePersonInfo();
        String userId = BackSharedUtils.getCacheString("back_user_id");
        Person person = GreenDaoManager.getInstance().queryAccount(userId);
        if (person != null) {
            //身高
            if (person.uHigh > 0) {
                // Height and weight are rounded to whole numbers, so 172.6 becomes 173. Values of
                // 0 or below use the defaults shown.
                eaBlePersonInfo.setHeight(Math.round(person.uHigh));
            } else {
                eaBlePersonInfo.setHeight(170);
            }
            //性别
            if (person.uSex <= 0) {
                // uSex 0 or below means male and anything higher female. wearMode follows the same
                // rule for left and right.
                eaBlePersonInfo.setE_sex_info(PersonSex.male);
            } else {
                eaBlePersonInfo.setE_sex_info(PersonSex.female);
            }
            //体重
            if (person.uWeight > 0) {
                eaBlePersonInfo.setWeight(Math.round(person.uWeight));
            } else {
                eaBlePersonInfo.setWeight(60000);
            }
            //佩戴方式
            if (person.wearMode <= 0) {
                eaBlePersonInfo.setE_hand_info(PersonHand.left);
            } else {
                eaBlePersonInfo.setE_hand_info(PersonHand.right);
            }
            //根据出生日期计算当前年龄
            String birthday = TextUtils.isEmpty(person.uBirthday) ? "1996-08" : person.uBirthday;
            // The birthday is split on "-" into a year part and a month part, and the default
            // value is used when none is stored. Only NumberFormatException is caught; when it
            // fires, the age stays unset and the remaining info is still sent.
            String[] temp = birthday.split("-");
            try {
                int year = Integer.parseInt(temp[0]);
                int month = Integer.parseInt(temp[1]);
                Calendar calendar = Calendar.getInstance();
                int c_year = calendar.get(Calendar.YEAR);
                int c_month = calendar.get(Calendar.MONTH) + 1;
                // Age counts whole years and subtracts one while the birth month has not yet been
                // reached. Example: 30 years after the birth year, with current month 5 and birth
                // month 8, gives 29. The result is clamped to the range 10 to 100. A birth year
                // after the current year leaves the age unset.
                if (c_year >= year) {
                    int age = c_year - year;
                    //还没到出生月份,年龄减一
                    if (c_month < month) {
                        age = age - 1;
                    }
                    if (age < 10) {
                        age = 10;
                    }
                    if (age > 100) {
                        age = 100;
                    }
                    eaBlePersonInfo.setAge(age);
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                Log.e(TAG, "格式化错误");
            }

            EABleManager.getInstance().setUserInfo(eaBlePersonInfo, new Channel8801Callback() {
                @Override
                public void responseData(Boolean isSuccess, int errCode) {
                    if (isSuccess) {
                        if (serviceHandler != null) {
                            Message msg = new Message();
                            msg.what = 247;
                            serviceHandler.sendMessage(msg);
                        }
                    }
                }

                @Override
                public void sendSuccess() {

                }

                @Override
                public void mutualFail(int errCode, String errorMsg) {
                    if (errCode == 4) {
                        TextUtils.isEmpty(errorMsg);
                    }
                    if (serviceHandler != null) {
                        serviceHandler.sendEmptyMessage(242);
                    }
                }
            });
        }
    }

    /**
     * 同步语言
     */
    public void syncLanguage() {
        // Reads the watch language and caches whether it can be changed: set_language is 1 for a
        // non-empty name list and 0 otherwise. Only when the watch reports default_type is the
        // phone locale pushed, and then 245 waits for the watch to confirm. In every other case,
        // including a null reply, 245 is sent straight away.
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.language, new LanguageCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void languageInfo(EABleDeviceLanguage eaBleDeviceLanguage) {
                if (eaBleDeviceLanguage != null) {
                    LanguageType languageType = eaBleDeviceLanguage.getE_type();
                    if (eaBleDeviceLanguage.getNameList() != null && !eaBleDeviceLanguage.getNameList().isEmpty()) {
                        BackSharedUtils.cacheInt("set_language", 1);
                        Log.e(TAG, "可以设置语言#####");
                    } else {
                        BackSharedUtils.cacheInt("set_language", 0);
                        Log.e(TAG, "不能设置语言！！！");
                    }
                    if (languageType != null && languageType == LanguageType.default_type) {
                        Log.e(TAG, "语言为默认类型");
                        EABleDeviceLanguage deviceLanguage = new EABleDeviceLanguage();
                        // Locale.getLanguage can return legacy ISO codes such as iw and in. Hebrew
                        // is therefore matched on both iw and he, and Indonesian is matched on in.
                        String language = Locale.getDefault().getLanguage();
                        if (!TextUtils.isEmpty(language)) {
                            // Every Chinese locale, whatever its country, is sent as
                            // chinese_simplifid.
                            if (language.equalsIgnoreCase("zh")) {
                                String country = Locale.getDefault().getCountry();
                                LogUtils.e(TAG, "国家:" + country);
                                if (!TextUtils.isEmpty(country)) {
                                    if (country.equalsIgnoreCase("tw")) {
                                        deviceLanguage.setE_type(LanguageType.chinese_simplifid);
                                    } else if (country.equalsIgnoreCase("hk")) {
                                        deviceLanguage.setE_type(LanguageType.chinese_simplifid);
                                    } else if (country.equalsIgnoreCase("mo")) {
                                        deviceLanguage.setE_type(LanguageType.chinese_simplifid);
                                    } else {
                                        deviceLanguage.setE_type(LanguageType.chinese_simplifid);
                                    }
                                } else {
                                    deviceLanguage.setE_type(LanguageType.chinese_simplifid);
                                }
                            } else if (language.equalsIgnoreCase("en")) {
                                //英文
                                deviceLanguage.setE_type(LanguageType.english);
                            } else if (language.equalsIgnoreCase("it")) {
                                deviceLanguage.setE_type(LanguageType.italiano);
                            } else if (language.equalsIgnoreCase("fr")) {
                                deviceLanguage.setE_type(LanguageType.francais);
                            } else if (language.equalsIgnoreCase("ja")) {
                                deviceLanguage.setE_type(LanguageType.japanese);
                            } else if (language.equalsIgnoreCase("es")) {
                                deviceLanguage.setE_type(LanguageType.spanish);
                            } else if (language.equalsIgnoreCase("ru")) {
                                deviceLanguage.setE_type(LanguageType.russian);
                            } else if (language.equalsIgnoreCase("in")) {
                                deviceLanguage.setE_type(LanguageType.indonesia);
                            } else if (language.equalsIgnoreCase("de")) {
                                deviceLanguage.setE_type(LanguageType.deutsch);
                            } else if (language.equalsIgnoreCase("pt")) {
                                deviceLanguage.setE_type(LanguageType.portuguese);
                            } else if (language.equalsIgnoreCase("ro")) {
                                deviceLanguage.setE_type(LanguageType.romanian);
                            } else if (language.equalsIgnoreCase("be")) {
                                deviceLanguage.setE_type(LanguageType.belarusian);
                            } else if (language.equalsIgnoreCase("hi")) {
                                deviceLanguage.setE_type(LanguageType.hindi);
                            } else if (language.equalsIgnoreCase("el")) {
                                deviceLanguage.setE_type(LanguageType.greek);
                            } else if (language.equalsIgnoreCase("el")) {
                                deviceLanguage.setE_type(LanguageType.greek);
                            } else if (language.equalsIgnoreCase("fi")) {
                                deviceLanguage.setE_type(LanguageType.finnish);
                            } else if (language.equalsIgnoreCase("ko")) {
                                deviceLanguage.setE_type(LanguageType.korean);
                            } else if (language.equalsIgnoreCase("th")) {
                                deviceLanguage.setE_type(LanguageType.thai);
                            } else if (language.equalsIgnoreCase("pl")) {
                                deviceLanguage.setE_type(LanguageType.polski);
                            } else if (language.equalsIgnoreCase("nl")) {
                                deviceLanguage.setE_type(LanguageType.dutch);
                            } else if (language.equalsIgnoreCase("ar")) {
                                deviceLanguage.setE_type(LanguageType.arabic);
                            } else if (language.equalsIgnoreCase("he") || language.equalsIgnoreCase("iw")) {
                                deviceLanguage.setE_type(LanguageType.hebrew);
                            } else if (language.equalsIgnoreCase("sv")) {
                                deviceLanguage.setE_type(LanguageType.swedish);

                            } else if (language.equalsIgnoreCase("tr")) {
                                deviceLanguage.setE_type(LanguageType.osmanli);
                            } else if (language.equalsIgnoreCase("cs")) {
                                deviceLanguage.setE_type(LanguageType.czech);
                            } else if (language.equalsIgnoreCase("ms")) {
                                deviceLanguage.setE_type(LanguageType.melayu);
                            } else if (language.equalsIgnoreCase("fa")) {
                                deviceLanguage.setE_type(LanguageType.farsi);
                            } else if (language.equalsIgnoreCase("vi")) {
                                deviceLanguage.setE_type(LanguageType.vietnamese);
                            } else if (language.equalsIgnoreCase("hu")) {
                                deviceLanguage.setE_type(LanguageType.hungarian);
                            } else if (language.equalsIgnoreCase("uk")) {
                                deviceLanguage.setE_type(LanguageType.ukrainian);
                            } else if (language.equalsIgnoreCase("bn")) {
                                deviceLanguage.setE_type(LanguageType.bengali);
                            } else if (language.equalsIgnoreCase("sk")) {
                                deviceLanguage.setE_type(LanguageType.slovak);
                            } else if (language.equalsIgnoreCase("da")) {
                                deviceLanguage.setE_type(LanguageType.danish);
                            } else if (language.equalsIgnoreCase("nb")) {
                                deviceLanguage.setE_type(LanguageType.norwegian);
                            } else {
                                //默认英文
                                deviceLanguage.setE_type(LanguageType.english);
                            }
                        } else {
                            deviceLanguage.setE_type(LanguageType.english);
                        }
                        // English is used when the locale has no language or one not listed above.
                        // A successful response sends 245; a rejected one sends nothing; a
                        // transport failure sends 242.
                        EABleManager.getInstance().setDevLanguage(deviceLanguage, new Channel8801Callback() {
                            @Override
                            public void responseData(Boolean isSuccess, int errCode) {
                                if (isSuccess) {
                                    if (serviceHandler != null) {
                                        serviceHandler.sendEmptyMessage(245);
                                    }
                                }
                            }

                            @Override
                            public void sendSuccess() {

                            }

                            @Override
                            public void mutualFail(int errCode, String errorMsg) {
                                if (errCode == 4) {
                                    TextUtils.isEmpty(errorMsg);
                                }
                                if (serviceHandler != null) {
                                    serviceHandler.sendEmptyMessage(242);
                                }
                            }
                        });
                        // return skips the immediate 245 below; on this branch 245 comes only from
                        // a successful setDevLanguage response.
                        return;
                    }
                } else {
                    Log.e(TAG, "未获取到返回的语言");
                    BackSharedUtils.cacheInt("set_language", 0);
                    Log.e(TAG, "不能设置语言？？？？？？");
                }

                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(245);
                }
            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                if (errCode == 4) {
                    TextUtils.isEmpty(errorMsg);
                }
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(242);
                }
            }
        });
    }

    /**
     * 同步时间
     */
    public void syncTime() {
        // Sends local wall-clock time, the time-zone offset split into a direction plus hours and
        // minutes, and the phone's 12/24-hour setting. 244 is sent only when the watch accepts; a
        // transport failure sends 242.
        Log.e(TAG, "同步时间");
        EABleSyncTime eaBleSyncTime = new EABleSyncTime();
        Calendar calendar = Calendar.getInstance();
        eaBleSyncTime.setYear(calendar.get(Calendar.YEAR));
        eaBleSyncTime.setMonth(calendar.get(Calendar.MONTH) + 1);
        eaBleSyncTime.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        eaBleSyncTime.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        eaBleSyncTime.setMinute(calendar.get(Calendar.MINUTE));
        eaBleSyncTime.setSecond(calendar.get(Calendar.SECOND));

        Date date = calendar.getTime();
        long timeStamp = date.getTime();
        // getOffset includes daylight saving at this instant. Example: +19800000 ms is east, 5
        // hours and 30 minutes; -12600000 ms is west, 3 hours and 30 minutes once the absolute
        // value is taken.
        int mOffset = calendar.getTimeZone().getOffset(timeStamp);
        if (mOffset > 0) {
            //东区
            eaBleSyncTime.setE_time_zone(TimeZone.east);
        } else if (mOffset < 0) {
            //西区
            eaBleSyncTime.setE_time_zone(TimeZone.west);
        } else {
            //零区
            eaBleSyncTime.setE_time_zone(TimeZone.zero);
        }
        mOffset = Math.abs(mOffset);
        // Whole hours are truncated from the absolute offset, and the remaining milliseconds give
        // the minutes; for 19800000 that is 5 hours and (19800000 - 18000000) / 60000 = 30
        // minutes.
        int timeZoneHour = mOffset / 1000 / 60 / 60;
        eaBleSyncTime.setTime_zone_hour(timeZoneHour);
        int minute = (mOffset - timeZoneHour * 60 * 60 * 1000) / 1000 / 60;
        if (minute <= 0) {
            minute = 0;
        }
        eaBleSyncTime.setTime_zone_minute(minute);
        eaBleSyncTime.setE_sync_mode(SyncMode.normal);
        //判断12小时系统还是24小时
        boolean is24HourFormat = DateFormat.is24HourFormat(WatchApplication.getmContext());
        eaBleSyncTime.setE_hour_system(is24HourFormat ? HourSystem.hour_24 : HourSystem.hour_12);
        EABleManager.getInstance().setTimeSync(eaBleSyncTime, new Channel8801Callback() {
            @Override
            public void responseData(Boolean isSuccess, int errCode) {
                if (isSuccess) {
                    if (serviceHandler != null) {
                        serviceHandler.sendEmptyMessage(244);
                    }
                }
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                if (errCode == 4) {
                    TextUtils.isEmpty(errorMsg);
                }
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(242);
                }
            }
        });
    }

    /**
     * 同步E03的时间
     */
    public void syncE03Time() {
        // The E03 time sync takes no callback. After 100 ms the handler gets 58115 with no obj.
        // queryAllSupportSwitchStates sends the same code with an E03SwitchState attached, so the
        // handler receives 58115 both with and without obj.
        Log.e(TAG, "开始同步E03时间");
        E03Manager.getE03Manager().syncE03Time();
        if (serviceHandler != null) {
            serviceHandler.sendEmptyMessageDelayed(58115, 100);
        }
    }


    /**
     * 获取E03所有开关状态
     */
    public void queryAllSupportSwitchStates() {
        // Success sends 58115 with the E03SwitchState in obj. Failure sends 58367, the same
        // failure code setE03Param uses.
        Log.e(TAG, "获取E03开关状态");
        E03Manager.getE03Manager().queryAllSupportSwitchStates(new SwitchStateCallback() {
            @Override
            public void success(E03SwitchState e03SwitchState) {
                if (serviceHandler != null) {
                    Message msg = new Message();
                    msg.what = 58115;
                    msg.obj = e03SwitchState;
                    serviceHandler.sendMessage(msg);
                }
            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(58367);
                }
            }

            @Override
            public void sendSuccess() {

            }
        });
    }

    /**
     * 设置参数
     */
    public void setE03Param(E03SwitchState e03SwitchState) {
        // The parameter set is built by CreateE03Param from the application context. Success sends
        // 58118 and failure sends 58367.
        Log.e(TAG, "设置E03参数");
        CreateE03Param param = new CreateE03Param();
        E03WatchParam e03WatchParam = param.getE03Param(WatchApplication.getmContext());
        E03Manager.getE03Manager().setE03Param(e03WatchParam, new GeneralCallback() {
            @Override
            public void success() {
                Log.e(TAG, "参数设置成功");
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(58118);
                }
            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(58367);
                }
            }

            @Override
            public void sendSuccess() {

            }
        });
    }

    /**
     * 同步E03天气
     */
    public void syncE03Weather() {
        // Starts a location request. EO3LocationResult turns the result into a city code and calls
        // queryCityName, or sends 58120 when locating fails.
        LocationUtils locationUtils = new LocationUtils();
        locationUtils.startLocation(new EO3LocationResult(), WatchApplication.getmContext());
    }

    /**
     * 同步E03经期
     */
    public void syncE03Period() {
        // Sends the stored period settings to an E03 watch, with the start date written as a
        // yyyyMMdd string. It returns silently on a missing Person row, an empty uPeriod or JSON
        // that parses to null. The callback ignores the outcome.
        Person person = GreenDaoManager.getInstance().queryAccount(BackSharedUtils.getCacheString("back_user_id"));
        if (person == null) return;
        if (TextUtils.isEmpty(person.uPeriod)) return;
        PeriodInfo periodInfo = JSONObject.parseObject(person.uPeriod, PeriodInfo.class);
        if (periodInfo == null) return;
        long stampTime = periodInfo.getStampTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stampTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int periodKeepTime = periodInfo.getPeriodKeepTime();
        int periodCycle = periodInfo.getPeriodCycle();

        E03Period e03Period = new E03Period();
        e03Period.setOpen(true);
        e03Period.setCycle(periodCycle);
        e03Period.setDuration(periodKeepTime);
        // Month and day are zero-padded to two digits, so the 7th day of the 3rd month becomes the
        // year followed by 0307.
        e03Period.setCalendar(year + (month < 10 ? ("0" + month) : (month + "")) + (day < 10 ? ("0" + day) : (day + "")));
        E03Manager.getE03Manager().setPeriodInfo(e03Period, new GeneralCallback() {
            @Override
            public void success() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {

            }

            @Override
            public void sendSuccess() {

            }
        });
    }

    /**
     * 发送绑定开始命令
     *
     * @param userId 用户Id
     */
    public void setBindStart(final String userId, final int connectSuccessType) {
        // First step of the two-step bind; the begin request carries no user id, because only
        // bindWatch sets one. A positive reply continues with bindWatch(userId, 0). A refusal
        // clears feature_info and watch_info and sends 239. A transport failure clears the same
        // fields and sends 242 with errCode, connectSuccessType and the tag "BindStart".
        EABleBinding eaBleBinding = new EABleBinding();
        //开始进行配对请求
        eaBleBinding.setE_ops(BindingOps.normal_begin);
        EABleManager.getInstance().setOpsBinding(eaBleBinding, new Channel8801Callback() {
            @Override
            public void responseData(Boolean isSuccess, int errCode) {
                if (isSuccess) {
                    Log.e(TAG, "配对成功开始绑定");
                    bindWatch(userId, 0);
                } else {
                    Log.e(TAG, "拒绝配对");
                    //配对拒绝,此时删除数据库信息
                    Person person = GreenDaoManager.getInstance().queryAccount(userId);
                    if (person != null) {
                        person.feature_info = null;
                        person.watch_info = null;
                        GreenDaoManager.getInstance().editOrAddAccountInfo(person);
                    }
                    if (serviceHandler != null) {
                        serviceHandler.sendEmptyMessage(239);
                    }
                }
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                Log.e(TAG, "设置开始绑定失败");
                //删除数据库手表数据
                Person person = GreenDaoManager.getInstance().queryAccount(userId);
                if (person != null) {
                    person.feature_info = null;
                    person.watch_info = null;
                    GreenDaoManager.getInstance().editOrAddAccountInfo(person);
                }

                if (errCode == 4) {
                    TextUtils.isEmpty(errorMsg);
                }
                if (serviceHandler != null) {
                    Message msg = new Message();
                    msg.what = 242;
                    msg.arg1 = errCode;
                    msg.arg2 = connectSuccessType;
                    msg.obj = "BindStart";
                    serviceHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 更新星历数据
     */
    public void updateAgps(byte[] content) {
        //生成请求包
        AgpsUpdateUtils agpsUpdateUtils = new AgpsUpdateUtils();
        // Opens an AGPS update: AgpsUpdateUtils builds the request from content, and the watch's
        // replies drive the transfer. accept and proceed run handler code 185 directly, with the
        // byte count the watch reports as received in arg1. Every terminal status clears the
        // EABleManager OTA flag and writes one AGPS log line.
        EABleOtaRequest eaBleOtaRequest = agpsUpdateUtils.requestOtaInfo(content);
        EABleManager.getInstance().updateOtaInfo(eaBleOtaRequest, new Channel9901Callback() {
            @Override
            public void mutualFail(int errCode, String errorMsg) {
                // A transport failure also clears the OTA flag, so the check in requestHisJson
                // does not block a later transfer.
                EABleManager.getInstance().setCurrentOtaState(false);
                EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPS出现问题,更新失败");
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void otaInfo(EABleOtaRespond eaBleOtaRespond) {
                if (eaBleOtaRespond != null) {
                    OtaStatus otaStatus = eaBleOtaRespond.getOtaStatus();
                    int hasReceivedByte = eaBleOtaRespond.getReceive_bytes();
                    // accept and proceed are handled the same way; both hand the received byte
                    // count to the handler so it can continue the transfer.
                    if (otaStatus == OtaStatus.accept) {
                        //同意升级,可以开始进行数据传输
                        Message msg = new Message();
                        msg.what = 185;
                        msg.arg1 = hasReceivedByte;
                        if (serviceHandler != null) {
                            serviceHandler.handleMessage(msg);
                        }
                    } else if (otaStatus == OtaStatus.reject) {
                        EABleManager.getInstance().setCurrentOtaState(false);
                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPS更新被拒绝");
                    } else if (otaStatus == OtaStatus.reject_version_error) {
                        EABleManager.getInstance().setCurrentOtaState(false);
                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPS更新被拒绝,已有此版本");
                    } else if (otaStatus == OtaStatus.proceed) {
                        //发送进度
                        Message msg = new Message();
                        msg.what = 185;
                        msg.arg1 = hasReceivedByte;
                        if (serviceHandler != null) {
                            serviceHandler.handleMessage(msg);
                        }
                    } else if (otaStatus == OtaStatus.crc_error) {
                        EABleManager.getInstance().setCurrentOtaState(false);
                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPSCRC校验出错");
                    } else if (otaStatus == OtaStatus.complete) {
                        EABleManager.getInstance().setCurrentOtaState(false);
                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPS更新成功");
                    } else if (otaStatus == OtaStatus.his_json_req) {
                        //手表返回状态异常
                        EABleManager.getInstance().setCurrentOtaState(false);
                        // his_json_req ends an AGPS update the same way as the other failing
                        // statuses: the flag is cleared and the status is logged.
                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPS更新时手表返回状态错误");
                    }
                }
            }
        });
    }

    /**
     * 发送辅助定位位置给手表
     */
    public void updatePosition(double lng, double lat) {
        // Returns silently for out-of-range coordinates (|lng| > 180 or |lat| > 90) and for an
        // unbound session. The SDK call takes latitude first, the reverse of this method's
        // parameter order.
        if (Math.abs(lng) > 180) {
            return;
        }
        if (Math.abs(lat) > 90) {
            return;
        }
        if (!BackCommon.isBindSuccess) {
            return;
        }
        EABleManager.getInstance().sendLocation2Watch(lat, lng, new Channel8801Callback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void responseData(Boolean isOpen, int data) {
                Log.i(TAG, "辅助定位结果：" + (isOpen ? "成功" : "失败：" + data));
            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
            }
        });
    }

    /**
     * 请求下发JSON文件
     */
    public void requestHisJson(Bundle extra) {
        // Asks the watch to accept the JSON resource file named by the jsonFile key of extra. The
        // request carries the full size, a 16-bit CRC over the whole file, 2048-byte chunks and
        // the Version from the parsed file when present. It is sent only when the watch is bound
        // and no OTA transfer is running. Every failed precondition falls through to the single
        // sendUnzipFileBroad at the end.
        if (extra != null) {
            String filePath = extra.getString("jsonFile");
            if (!TextUtils.isEmpty(filePath)) {
                Log.e(TAG, "JSON文件路径存在");
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    Log.e(TAG, "JSON文件存在");
                    byte[] bytes = getByteFromFile(file);
                    if (bytes != null) {
                        Log.e(TAG, "文件转byte");
                        //将文件转为byte
                        ParseHisJson parseHisJson = new ParseHisJson();
                        // The same file is read as raw bytes for size and CRC, and is also parsed
                        // by ParseHisJson into a map. That map supplies the version and is later
                        // used to resolve the file ids the watch asks for.
                        Map map = parseHisJson.parseFile(filePath);
                        //生成crc校验
                        CrcUtils crcUtils = new CrcUtils();
                        int crc = crcUtils.get16BitCrc(bytes, bytes.length, false);
                        EABleOtaRequest eaBleOtaRequest = new EABleOtaRequest();
                        eaBleOtaRequest.setE_type(OtaRequestType.his_res_json);
                        eaBleOtaRequest.setCurrent_size(bytes.length);
                        // wait_bytes 2048 matches the 2048-byte chunk size that sendHisJson passes
                        // to sendOtaData.
                        eaBleOtaRequest.setWait_bytes(2048);
                        eaBleOtaRequest.setPop_up_interface(0);
                        eaBleOtaRequest.setIs_test_mode(1);
                        if (map != null) {
                            BinFileInfo binFileInfo = (BinFileInfo) map.get("Version");
                            if (binFileInfo != null) {
                                if (!TextUtils.isEmpty(binFileInfo.Version)) {
                                    eaBleOtaRequest.setVersion(binFileInfo.Version);
                                }
                            }
                        }
                        eaBleOtaRequest.setTotal_size(bytes.length);
                        // The 16-bit CRC is narrowed to short; values above 32767 become negative
                        // numbers but keep the same 16 bits.
                        eaBleOtaRequest.setCrc((short) crc);

                        // The flag is set before sending, so another call made meanwhile sees a
                        // transfer already running. Each terminal reply below clears it again.
                        if (BackCommon.isBindSuccess && !EABleManager.getInstance().getCurrentOtaState()) {
                            //设置升级进度为start
                            EABleManager.getInstance().setCurrentOtaState(true);
                            //发送请求包
                            Log.e(TAG, "jsonRequest");
                            EABleManager.getInstance().updateOtaInfo(eaBleOtaRequest, new Channel9901Callback() {
                                @Override
                                public void mutualFail(int errCode, String errorMsg) {
                                    //json传输失败
                                    Log.e(TAG, "json错误码:" + errCode);
                                    EABleManager.getInstance().setCurrentOtaState(false);
                                    EABleFileUtils.getEaBleFileUtils().saveAgpsLog("JSON请求出现问题");
                                    SendBackBroad.sendUnzipFileBroad(extra.getBoolean("forceUpdate", false), null, extra.getBoolean("hasUpdate", false), 0);
                                }

                                @Override
                                public void sendSuccess() {

                                }

                                @Override
                                public void otaInfo(EABleOtaRespond eaBleOtaRespond) {
                                    if (eaBleOtaRespond != null) {
                                        OtaStatus otaStatus = eaBleOtaRespond.getOtaStatus();
                                        int hasReceivedByte = eaBleOtaRespond.getReceive_bytes();
                                        if (otaStatus == OtaStatus.reject) {
                                            Log.e(TAG, "json拒绝");
                                            EABleManager.getInstance().setCurrentOtaState(false);
                                            SendBackBroad.sendUnzipFileBroad(extra.getBoolean("forceUpdate", false), null, extra.getBoolean("hasUpdate", false), 0);
                                        } else if (otaStatus == OtaStatus.reject_version_error) {
                                            EABleManager.getInstance().setCurrentOtaState(false);
                                            Log.e(TAG, "json版本问题");
                                            EABleFileUtils.getEaBleFileUtils().saveAgpsLog("JSON his被拒绝,已有此版本");
                                            SendBackBroad.sendUnzipFileBroad(extra.getBoolean("forceUpdate", false), null, extra.getBoolean("hasUpdate", false), 0);
                                        } else if (otaStatus == OtaStatus.accept) {
                                            //已经同意,可以传输文件了
                                            Message msg = new Message();
                                            msg.what = 32769;
                                            // hasReceivedByte is written into the caller's own
                                            // Bundle, and that same Bundle becomes the message
                                            // data. sendHisJson reads this key as the offset to
                                            // continue from, using 0 when it is absent.
                                            extra.putInt("hasReceivedByte", hasReceivedByte);
                                            msg.setData(extra);
                                            if (serviceHandler != null) {
                                                serviceHandler.handleMessage(msg);
                                            }
                                        } else if (otaStatus == OtaStatus.proceed) {
                                            //发送进度
                                            Message msg = new Message();
                                            msg.what = 32769;
                                            extra.putInt("hasReceivedByte", hasReceivedByte);
                                            msg.setData(extra);
                                            if (serviceHandler != null) {
                                                serviceHandler.handleMessage(msg);
                                            }
                                        } else if (otaStatus == OtaStatus.crc_error) {
                                            Log.e(TAG, "json校验错误");
                                            EABleManager.getInstance().setCurrentOtaState(false);
                                            EABleFileUtils.getEaBleFileUtils().saveAgpsLog("JSON his校验出错");
                                            SendBackBroad.sendUnzipFileBroad(extra.getBoolean("forceUpdate", false), null, extra.getBoolean("hasUpdate", false), 0);
                                        } else if (otaStatus == OtaStatus.complete) {
                                            Log.e(TAG, "json成功");
                                            //json传输成功
                                            EABleManager.getInstance().setCurrentOtaState(false);
                                            EABleFileUtils.getEaBleFileUtils().saveAgpsLog("JSON his成功");
                                            SendBackBroad.sendUnzipFileBroad(extra.getBoolean("forceUpdate", false), null, extra.getBoolean("hasUpdate", false), 0);
                                        } else if (otaStatus == OtaStatus.his_json_req) {
                                            Log.e(TAG, "json 结果");
                                            // Clears the flag before resolving the requested ids,
                                            // so the transfer counts as finished from here on.
                                            EABleManager.getInstance().setCurrentOtaState(false);
                                            EABleFileUtils.getEaBleFileUtils().saveAgpsLog("JSON his");
                                            //获取请求读取的文件
                                            int[] his_json_req_id = eaBleOtaRespond.getHis_json_req_id();
                                            // his_json_req lists the resource ids the watch wants.
                                            // Each id resolves to a relative path, which is made
                                            // absolute against the JSON file's directory and
                                            // appended to the comma-separated firm_version_file
                                            // cache. Example: an empty cache with paths a.bin and
                                            // b.bin in <dir> gives "<dir>/a.bin,<dir>/b.bin".
                                            if (his_json_req_id != null && parseHisJson != null) {
                                                List<String> fileSubPaths = parseHisJson.getIdsFilePath(map, his_json_req_id);
                                                if (fileSubPaths != null) {
                                                    String value = BackSharedUtils.getCacheString("firm_version_file");
                                                    for (String path : fileSubPaths) {
                                                        if (!TextUtils.isEmpty(path)) {
                                                            if (file != null) {
                                                                path = file.getParent() + "/" + path;
                                                                if (TextUtils.isEmpty(value)) {
                                                                    value = path;
                                                                } else {
                                                                    value = value + "," + path;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    //保存到本地缓存
                                                    BackSharedUtils.cacheString("firm_version_file", value);
                                                }
                                            }
                                            // Every outcome except accept and proceed ends with
                                            // one sendUnzipFileBroad that carries the caller's
                                            // forceUpdate and hasUpdate flags.
                                            SendBackBroad.sendUnzipFileBroad(extra.getBoolean("forceUpdate", false), null, extra.getBoolean("hasUpdate", false), 0);
                                        }
                                    } else {
                                        //json错误
                                        Log.e(TAG, "json为获取到结果");
                                        SendBackBroad.sendUnzipFileBroad(extra.getBoolean("forceUpdate", false), null, extra.getBoolean("hasUpdate", false), 0);
                                    }
                                }
                            });
                            // return keeps the fall-through broadcast below from firing for a
                            // request that was actually sent.
                            return;
                        }
                    }
                }
            }
        }
        // Reached for a null Bundle, a missing or unreadable file, an unbound watch or an OTA
        // already running; the log text is the same for all of them.
        Log.e(TAG, "bundle不存在");
        SendBackBroad.sendUnzipFileBroad(extra != null && extra.getBoolean("forceUpdate", false), null, extra != null && extra.getBoolean("hasUpdate", false), 0);
    }


    /**
     * Reads the whole file into memory with 1024-byte reads. Any exception, such as a missing
     * file, returns null, and both callers treat null as a file that cannot be transferred.
     */
    private byte[] getByteFromFile(File file) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            FileInputStream inputStream = new FileInputStream(file);
            byte[] b = new byte[1024];
            int n;
            while ((n = inputStream.read(b)) != -1) {
                outputStream.write(b, 0, n);
            }
            inputStream.close();
            return outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 开始传输JSON文件
     */
    public void sendHisJson(final Bundle extra) {
        // Streams the JSON file in 2048-byte chunks, starting at the hasReceivedByte offset stored
        // in extra (0 when absent). It requires only a bound watch, not a free OTA flag, and sets
        // the flag itself. Replies are handled as in requestHisJson, with accept and proceed
        // running handler code 32769 directly for the next round.
        if (extra != null) {
            String filePath = extra.getString("jsonFile");
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    //将文件转为byte
                    byte[] bytes = getByteFromFile(file);
                    if (bytes != null && BackCommon.isBindSuccess) {
                        //设置升级进度为start
                        EABleManager.getInstance().setCurrentOtaState(true);
                        // sendOtaData takes the callback first, then the File, the offset to
                        // continue from and the 2048 chunk size.
                        EABleManager.getInstance().sendOtaData(new Channel9901Callback() {
                            @Override
                            public void mutualFail(int errCode, String errorMsg) {
                                EABleManager.getInstance().setCurrentOtaState(false);
                                EABleFileUtils.getEaBleFileUtils().saveAgpsLog("JSON出现问题,传输失败");
                                SendBackBroad.sendUnzipFileBroad(extra.getBoolean("forceUpdate", false), null, extra.getBoolean("hasUpdate", false), 0);
                            }

                            @Override
                            public void sendSuccess() {

                            }

                            @Override
                            public void otaInfo(EABleOtaRespond eaBleOtaRespond) {
                                if (eaBleOtaRespond != null) {
                                    OtaStatus otaStatus = eaBleOtaRespond.getOtaStatus();
                                    int hasReceivedByte = eaBleOtaRespond.getReceive_bytes();
                                    if (otaStatus == OtaStatus.reject) {
                                        EABleManager.getInstance().setCurrentOtaState(false);
                                        SendBackBroad.sendUnzipFileBroad(extra.getBoolean("forceUpdate", false), null, extra.getBoolean("hasUpdate", false), 0);
                                    } else if (otaStatus == OtaStatus.reject_version_error) {
                                        EABleManager.getInstance().setCurrentOtaState(false);
                                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("JSON 传输被拒绝,已有此版本");
                                        SendBackBroad.sendUnzipFileBroad(extra.getBoolean("forceUpdate", false), null, extra.getBoolean("hasUpdate", false), 0);
                                    } else if (otaStatus == OtaStatus.accept) {
                                        //已经同意,可以传输文件了
                                        Message msg = new Message();
                                        msg.what = 32769;
                                        extra.putInt("hasReceivedByte", hasReceivedByte);
                                        msg.setData(extra);
                                        if (serviceHandler != null) {
                                            serviceHandler.handleMessage(msg);
                                        }
                                    } else if (otaStatus == OtaStatus.proceed) {
                                        //发送进度
                                        Message msg = new Message();
                                        msg.what = 32769;
                                        extra.putInt("hasReceivedByte", hasReceivedByte);
                                        msg.setData(extra);
                                        if (serviceHandler != null) {
                                            serviceHandler.handleMessage(msg);
                                        }
                                    } else if (otaStatus == OtaStatus.crc_error) {
                                        EABleManager.getInstance().setCurrentOtaState(false);
                                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("JSON校验出错");
                                        SendBackBroad.sendUnzipFileBroad(extra.getBoolean("forceUpdate", false), null, extra.getBoolean("hasUpdate", false), 0);
                                    } else if (otaStatus == OtaStatus.complete) {
                                        //json传输成功
                                        EABleManager.getInstance().setCurrentOtaState(false);
                                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("JSON his成功");
                                        SendBackBroad.sendUnzipFileBroad(extra.getBoolean("forceUpdate", false), null, extra.getBoolean("hasUpdate", false), 0);
                                    } else if (otaStatus == OtaStatus.his_json_req) {
                                        EABleManager.getInstance().setCurrentOtaState(false);
                                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("JSON his");
                                        //获取请求读取的文件
                                        int[] his_json_req_id = eaBleOtaRespond.getHis_json_req_id();
                                        if (his_json_req_id != null) {
                                            // The id map is parsed here, on demand, from the same
                                            // file path.
                                            ParseHisJson parseHisJson = new ParseHisJson();
                                            Map map = parseHisJson.parseFile(file.getPath());
                                            List<String> fileSubPaths = parseHisJson.getIdsFilePath(map, his_json_req_id);
                                            if (fileSubPaths != null) {
                                                String value = BackSharedUtils.getCacheString("firm_version_file");
                                                for (String path : fileSubPaths) {
                                                    if (!TextUtils.isEmpty(path)) {
                                                        if (file != null) {
                                                            path = file.getParent() + "/" + path;
                                                            if (TextUtils.isEmpty(value)) {
                                                                value = path;
                                                            } else {
                                                                value = value + "," + path;
                                                            }
                                                        }
                                                    }
                                                }
                                                //保存到本地缓存
                                                BackSharedUtils.cacheString("firm_version_file", value);
                                            }
                                        }
                                        SendBackBroad.sendUnzipFileBroad(extra.getBoolean("forceUpdate", false), null, extra.getBoolean("hasUpdate", false), 0);
                                    }
                                }
                            }
                        }, file, extra.getInt("hasReceivedByte", 0), 2048);
                        return;
                    }
                }
            }
        }

        // Any failed precondition clears the OTA flag and sends one broadcast with the caller's
        // flags.
        EABleManager.getInstance().setCurrentOtaState(false);
        SendBackBroad.sendUnzipFileBroad(extra != null && extra.getBoolean("forceUpdate", false), null, extra != null && extra.getBoolean("hasUpdate", false), 0);
    }


    /**
     * 更新星历数据
     */
    public void updateAgpsData(byte[] updateData, int hasReceivedBytes) {
        // Sends the next 2048-byte slice of updateData, starting at hasReceivedBytes. accept and
        // proceed queue 185 with a 10 ms delay through sendMessageDelayed, where updateAgps runs
        // the handler directly. complete also broadcasts AGPS completion.
        Log.e(TAG, "文件大小:" + updateData.length + ",已更新:" + hasReceivedBytes + ",一次性读:" + 2048);
        EABleManager.getInstance().sendOtaData(new Channel9901Callback() {
            @Override
            public void mutualFail(int errCode, String errorMsg) {
                // A transport failure clears the OTA flag and logs; no handler message or
                // broadcast follows.
                EABleManager.getInstance().setCurrentOtaState(false);
                EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPS出现问题,更新失败");
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void otaInfo(EABleOtaRespond eaBleOtaRespond) {
                if (eaBleOtaRespond != null) {
                    OtaStatus otaStatus = eaBleOtaRespond.getOtaStatus();
                    int hasReceivedByte = eaBleOtaRespond.getReceive_bytes();
                    if (otaStatus == OtaStatus.accept) {
                        //同意更新,继续发送
                        Message msg = new Message();
                        msg.what = 185;
                        msg.arg1 = hasReceivedByte;
                        if (serviceHandler != null) {
                            // Because the message is queued, the handler takes the next round
                            // after this callback has returned.
                            serviceHandler.sendMessageDelayed(msg, 10);
                        }
                    } else if (otaStatus == OtaStatus.reject) {
                        EABleManager.getInstance().setCurrentOtaState(false);
                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPS更新被拒绝");
                    } else if (otaStatus == OtaStatus.reject_version_error) {
                        EABleManager.getInstance().setCurrentOtaState(false);
                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPS更新被拒绝,已有此版本");
                    } else if (otaStatus == OtaStatus.proceed) {
                        //逐次更新
                        Message msg = new Message();
                        msg.what = 185;
                        msg.arg1 = hasReceivedByte;
                        if (serviceHandler != null) {
                            serviceHandler.sendMessageDelayed(msg, 10);
                        }
                    } else if (otaStatus == OtaStatus.crc_error) {
                        //更新失败
                        EABleManager.getInstance().setCurrentOtaState(false);
                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPSCRC校验出错");
                    } else if (otaStatus == OtaStatus.complete) {
                        //更新成功
                        EABleManager.getInstance().setCurrentOtaState(false);
                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPS更新成功");
                        SendBackBroad.sendAgpsUpdateCompleteBroad();
                    } else if (otaStatus == OtaStatus.his_json_req) {
                        EABleManager.getInstance().setCurrentOtaState(false);
                        EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPS更新时手表返回状态错误");
                    }
                }
            }
        }, updateData, hasReceivedBytes, 2048);
    }


    /**
     * 获取7天天气
     */
    synchronized public void get7DayWeather(final String cityCode, final String cityName) {
        // Fetches the daily forecast for a city code, sorts it by date and keeps at most the first
        // 7 days. Each day becomes a CacheDailyWeather, and the JSON list goes to the handler as
        // -91 together with the city name and code. An empty code, no network, an empty body, a
        // non-zero status, missing data or any exception all end silently.
        if (TextUtils.isEmpty(cityCode) || "".equalsIgnoreCase(cityCode)) return;
        NetUtils netUtils = new NetUtils();
        if (!netUtils.isActiveNet()) {
            return;
        }
        //请求7天天气
        GetHuafengWeatherRequest getHuafengWeatherRequest = new GetHuafengWeatherRequest();
        getHuafengWeatherRequest.setCityCode(cityCode);
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .tag("SyncWeather")
                .api(getHuafengWeatherRequest)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        Log.i(TAG, "result:" + result);
                        if (TextUtils.isEmpty(result) || "".equalsIgnoreCase(result)) {
                            return;
                        }
                        try {
                            Gson gson = new Gson();
                            HuaFengWeather huaFengWeather = gson.fromJson(result, new TypeToken<HuaFengWeather>() {
                            }.getType());
                            if (huaFengWeather == null) return;
                            HttpStatusParse httpStatusParse = new HttpStatusParse();
                            int status = httpStatusParse.parseHttpStatus(huaFengWeather.getStatus());
                            if (status != 0) return;
                            HuaFengWeather.Weather weather = huaFengWeather.getData();
                            if (weather == null) return;
                            // The list is sorted below in ascending EpochDate order, so index 0 is
                            // the earliest day; getCurrentWeather writes current conditions into
                            // index 0 of the forecast list it receives.
                            List<HuaFengDailyWeather> huaFengDailyWeatherList = weather.getDailyForecasts();
                            if (huaFengDailyWeatherList == null || huaFengDailyWeatherList.isEmpty())
                                return;
                            //将数据进行排序
                            Collections.sort(huaFengDailyWeatherList, new Comparator<HuaFengDailyWeather>() {
                                @Override
                                public int compare(HuaFengDailyWeather huaFengDailyWeather1, HuaFengDailyWeather huaFengDailyWeather2) {
                                    long stampTime1 = huaFengDailyWeather1.getEpochDate();
                                    long stampTime2 = huaFengDailyWeather2.getEpochDate();
                                    return (int) (stampTime1 - stampTime2);
                                }
                            });
                            // total is the list size capped at 7, so a 10-day forecast keeps only
                            // its earliest 7 days.
                            int total = huaFengDailyWeatherList.size();
                            if (huaFengDailyWeatherList.size() > 7) {
                                //最多支持7天预测
                                total = 7;
                            }
                            List<CacheDailyWeather> cacheDailyWeatherList = new ArrayList<>();
                            for (int i = 0; i < total; i++) {
                                CacheDailyWeather cacheDailyWeather = new CacheDailyWeather();
                                HuaFengDailyWeather huaFengDailyWeather = huaFengDailyWeatherList.get(i);
                                Calendar calendar = Calendar.getInstance();
                                // EpochDate is in seconds. It is multiplied by 1000 and truncated
                                // to local midnight, so every stampTime is a day boundary.
                                calendar.setTimeInMillis(huaFengDailyWeather.getEpochDate() * 1000);
                                calendar.set(Calendar.HOUR_OF_DAY, 0);
                                calendar.set(Calendar.MINUTE, 0);
                                calendar.set(Calendar.SECOND, 0);
                                calendar.set(Calendar.MILLISECOND, 0);
                                cacheDailyWeather.setStampTime(calendar.getTimeInMillis());
                                HuaFengDailyTemp huaFengDailyTemp = huaFengDailyWeather.getTemperature();
                                if (huaFengDailyTemp != null) {
                                    HuaFengDailyTemp.TempInfo maxTemp = huaFengDailyTemp.getMaximum();
                                    if (maxTemp != null) {
                                        cacheDailyWeather.setMaxTemp(maxTemp.getValue());
                                    }
                                    HuaFengDailyTemp.TempInfo minTemp = huaFengDailyTemp.getMinimum();
                                    if (minTemp != null) {
                                        cacheDailyWeather.setMinTemp(minTemp.getValue());
                                    }
                                }
                                HuaFengSun huaFengSun = huaFengDailyWeather.getSun();
                                if (huaFengSun != null) {
                                    long sunRise = huaFengSun.getEpochRise();
                                    long sunSet = huaFengSun.getEpochSet();
                                    // Sunrise and sunset also arrive in seconds and are stored as
                                    // milliseconds.
                                    cacheDailyWeather.setSunRise(sunRise * 1000);
                                    cacheDailyWeather.setSunSet(sunSet * 1000);
                                }
                                List<NewHuaFengAir> airList = huaFengDailyWeather.getAirAndPollen();
                                if (airList != null && !airList.isEmpty()) {
                                    for (NewHuaFengAir huaFengAir : airList) {
                                        // Only the entry named AirQuality is used. Its value
                                        // becomes airGrade and sets a level of 0 below 50, 1 below
                                        // 100 and 2 otherwise, so 75 gives level 1. getAirQuality
                                        // uses the same thresholds.
                                        if ("AirQuality".equalsIgnoreCase(huaFengAir.getName())) {
                                            cacheDailyWeather.setAirGrade(huaFengAir.getValue());
                                            if (huaFengAir.getValue() < 50) {
                                                cacheDailyWeather.setAirLevel(0);
                                            } else if (huaFengAir.getValue() < 100) {
                                                cacheDailyWeather.setAirLevel(1);
                                            } else {
                                                cacheDailyWeather.setAirLevel(2);
                                            }
                                            break;
                                        }
                                    }
                                }

                                // Wind levels from the day and night parts are merged into one max
                                // and min pair; the max starts at 0 and the min at Float.MAX_VALUE,
                                // stored as 0 when no speed was found. WeatherUtils.getWindLevel
                                // converts each speed value into a level.
                                float maxWindLevel = 0;
                                float minWindLevel = Float.MAX_VALUE;
                                HuaFengDay huaFengDay = huaFengDailyWeather.getDay();
                                if (huaFengDay != null) {
                                    cacheDailyWeather.setCloudiness(huaFengDay.getCloudCover());
                                    HuaFengLocalSource huaFengLocalSource = huaFengDay.getLocalSource();
                                    // When the source provides a localSource weather code, it is
                                    // stored as the Chinese icon; otherwise the plain icon is
                                    // kept. The night part follows the same rule.
                                    if (huaFengLocalSource != null) {
                                        cacheDailyWeather.setChineseDayIcon(huaFengLocalSource.getWeatherCode());
                                    } else {
                                        cacheDailyWeather.setDayIcon(huaFengDay.getIcon());
                                    }

                                    HuaFengWind huaFengWind = huaFengDay.getWind();
                                    if (huaFengWind != null) {
                                        HuaFengWind.Speed speed = huaFengWind.getSpeed();
                                        if (speed != null) {
                                            float windLevel = WeatherUtils.getWindLevel(speed.getValue());
                                            if (maxWindLevel < windLevel) {
                                                maxWindLevel = windLevel;
                                            }
                                            if (minWindLevel > windLevel) {
                                                minWindLevel = windLevel;
                                            }
                                        }
                                    }
                                }

                                HuaFengNight huaFengNight = huaFengDailyWeather.getNight();
                                if (huaFengNight != null) {
                                    HuaFengLocalSource huaFengLocalSource = huaFengNight.getLocalSource();
                                    if (huaFengLocalSource != null) {
                                        cacheDailyWeather.setChineseNightIcon(huaFengLocalSource.getWeatherCode());
                                    } else {
                                        cacheDailyWeather.setNightIcon(huaFengNight.getIcon());
                                    }

                                    HuaFengWind huaFengWind = huaFengNight.getWind();
                                    if (huaFengWind != null) {
                                        HuaFengWind.Speed speed = huaFengWind.getSpeed();
                                        if (speed != null) {
                                            float windLevel = WeatherUtils.getWindLevel(speed.getValue());
                                            if (maxWindLevel < windLevel) {
                                                maxWindLevel = windLevel;
                                            }
                                            if (minWindLevel > windLevel) {
                                                minWindLevel = windLevel;
                                            }
                                        }
                                    }
                                }

                                cacheDailyWeather.setMaxWindLevel(maxWindLevel);
                                cacheDailyWeather.setMinWindLevel(minWindLevel == Float.MAX_VALUE ? 0 : minWindLevel);
                                cacheDailyWeatherList.add(cacheDailyWeather);
                            }

                            TempWeatherData tempWeatherData = new TempWeatherData();
                            tempWeatherData.data = gson.toJson(cacheDailyWeatherList);
                            tempWeatherData.cityName = cityName;
                            tempWeatherData.cityCode = cityCode;
                            Message message = new Message();
                            message.what = -91;
                            // obj is JSON text, not an object, so the receiver has to parse it.
                            // Its data field is itself a JSON string of the daily list.
                            message.obj = gson.toJson(tempWeatherData);
                            if (serviceHandler != null) {
                                serviceHandler.sendMessage(message);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * 获取当前天气
     */
    synchronized public void getCurrentWeather(final String cityCode, final String cityName, final String forecastJson) {
        // Adds current conditions to a forecast list given as JSON and caches the result under
        // back_weather as a CaCheWeather, then sends -92. Current temperature comes from the
        // metric value. Icon, UV level, UV index and humidity are written into the first daily
        // entry. An empty forecast list makes get(0) throw, and the catch drops the update without
        // caching.
        if (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(forecastJson) || "".equalsIgnoreCase(cityCode) || "".equalsIgnoreCase(forecastJson))
            return;
        NetUtils netUtils = new NetUtils();
        if (!netUtils.isActiveNet()) return;
        GetHuaFengCurrentWeatherRequest getHuaFengCurrentWeatherRequest = new GetHuaFengCurrentWeatherRequest();
        getHuaFengCurrentWeatherRequest.setCityCode(cityCode);
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .tag("SyncWeather")
                .api(getHuaFengCurrentWeatherRequest)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        if (TextUtils.isEmpty(result) || "".equalsIgnoreCase(result)) return;
                        try {
                            Gson gson = new Gson();
                            HuaFengCurrentTemp huaFengCurrentTemp = gson.fromJson(result, new TypeToken<HuaFengCurrentTemp>() {
                            }.getType());
                            if (huaFengCurrentTemp != null) {
                                HttpStatusParse httpStatusParse = new HttpStatusParse();
                                int statusCode = httpStatusParse.parseHttpStatus(huaFengCurrentTemp.getStatus());
                                if (statusCode == 0) {
                                    HuaFengCurrentTemp.Info info = huaFengCurrentTemp.getData();
                                    // forecastJson has to be a JSON array of CacheDailyWeather;
                                    // the parsed list becomes the dailyWeathers of the new cache
                                    // entry.
                                    List<CacheDailyWeather> cacheDailyWeatherList = gson.fromJson(forecastJson, new TypeToken<List<CacheDailyWeather>>() {
                                    }.getType());
                                    CaCheWeather caCheWeather = new CaCheWeather();
                                    caCheWeather.setCityName(cityName);
                                    caCheWeather.setCityCode(cityCode);
                                    Calendar calendar = Calendar.getInstance();
                                    caCheWeather.setCacheTime(calendar.getTimeInMillis());
                                    caCheWeather.setDailyWeathers(cacheDailyWeatherList);
                                    if (info != null) {
                                        CurrentWeatherTemp currentWeatherTemp = info.getTemperature();
                                        if (currentWeatherTemp != null) {
                                            CurrentWeatherTemp.CurrentTemp metric = currentWeatherTemp.getMetric();
                                            if (metric != null) {
                                                caCheWeather.setCurrentTemp(metric.getValue());
                                            }
                                        }
                                        HuaFengLocalSource huaFengLocalSource = info.getLocalSource();
                                        if (huaFengLocalSource != null) {
                                            cacheDailyWeatherList.get(0).setChineseDayIcon(huaFengLocalSource.getWeatherCode());
                                        } else {
                                            // Without a local source code, the current icon goes
                                            // through WeatherUtils.getWeatherTypeFromHuaFeng
                                            // instead of being stored raw as in get7DayWeather.
                                            cacheDailyWeatherList.get(0).setDayIcon(WeatherUtils.getWeatherTypeFromHuaFeng(info.getWeatherIcon()));
                                        }
                                        cacheDailyWeatherList.get(0).setUvIntensity(WeatherUtils.getUvLevel(info.getUVIndex()));
                                        cacheDailyWeatherList.get(0).setAirHumidity(info.getRelativeHumidity());
                                        cacheDailyWeatherList.get(0).setUv_index(info.getUVIndex());
                                        // Caching happens only when data is present. A response
                                        // without data leaves the previous back_weather untouched
                                        // and sends nothing.
                                        BackSharedUtils.cacheString("back_weather", gson.toJson(caCheWeather));
                                        if (serviceHandler != null) {
                                            serviceHandler.sendEmptyMessage(-92);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * 获取空气质量
     */
    synchronized public void getAirQuality(final String cityCode, final CaCheWeather cacheWeather) {
        // Applies one air-quality index to every day in cacheWeather and then caches it. Every
        // path ends by caching cacheWeather as it stands and sending -92 exactly once: no city
        // code, no network, a bad status, a parse exception or a failed request. The weather flow
        // therefore always reaches -92.
        NetUtils netUtils = new NetUtils();
        if (TextUtils.isEmpty(cityCode) || !netUtils.isActiveNet()) {
            //保存天气
            BackSharedUtils.cacheString("back_weather", new Gson().toJson(cacheWeather));
            if (serviceHandler != null) {
                serviceHandler.sendEmptyMessage(-92);
            }
            return;
        }
        GetHuaFengAirQualityRequest getHuaFengAirQualityRequest = new GetHuaFengAirQualityRequest();
        getHuaFengAirQualityRequest.setCityCode(cityCode);
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .tag("SyncWeather")
                .api(getHuaFengAirQualityRequest)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        try {
                            if (!TextUtils.isEmpty(result) && !"".equalsIgnoreCase(result)) {
                                Gson gson = new Gson();
                                HuaFengAir huaFengAir = gson.fromJson(result, new TypeToken<HuaFengAir>() {
                                }.getType());
                                if (huaFengAir != null) {
                                    HttpStatusParse httpStatusParse = new HttpStatusParse();
                                    int status = httpStatusParse.parseHttpStatus(huaFengAir.getStatus());
                                    if (status == 0) {
                                        HuaFengAir.Air air = huaFengAir.getData();
                                        if (air != null) {
                                            int airGrade = air.getIndex();
                                            if (cacheWeather != null) {
                                                List<CacheDailyWeather> cacheDailyWeatherList = cacheWeather.getDailyWeathers();
                                                if (cacheDailyWeatherList != null && !cacheDailyWeatherList.isEmpty()) {
                                                    // The same index goes to every day because the
                                                    // response holds a single index; 120 gives level 2
                                                    // on all entries.
                                                    for (int i = 0; i < cacheDailyWeatherList.size(); i++) {
                                                        cacheDailyWeatherList.get(i).setAirGrade(airGrade);
                                                        if (airGrade < 50) {
                                                            cacheDailyWeatherList.get(i).setAirLevel(0);
                                                        } else if (airGrade < 100) {
                                                            cacheDailyWeatherList.get(i).setAirLevel(1);
                                                        } else {
                                                            cacheDailyWeatherList.get(i).setAirLevel(2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //保存天气
                            BackSharedUtils.cacheString("back_weather", new Gson().toJson(cacheWeather));
                            if (serviceHandler != null) {
                                serviceHandler.sendEmptyMessage(-92);
                            }
                        } catch (Exception e) {
                            //保存天气
                            BackSharedUtils.cacheString("back_weather", new Gson().toJson(cacheWeather));
                            if (serviceHandler != null) {
                                serviceHandler.sendEmptyMessage(-92);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        //保存天气
                        BackSharedUtils.cacheString("back_weather", new Gson().toJson(cacheWeather));
                        if (serviceHandler != null) {
                            serviceHandler.sendEmptyMessage(-92);
                        }
                    }
                });
    }


    /**
     * 整理天气数据并且和手表同步
     */
    synchronized public void packageDataAndSync() {
        // Reads the CaCheWeather cached under back_weather on a worker thread, packages it for the
        // watch and sends it when bound. The unit is 1 for uTEMPERATURE 1 or less and 2 otherwise,
        // so 0 gives 1 and 3 gives 2. Any exception is swallowed, so a failed sync leaves no
        // message.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String cacheWeatherString = BackSharedUtils.getCacheString("back_weather");
                if (TextUtils.isEmpty(cacheWeatherString)) return;
                try {
                    Gson gson = new Gson();
                    CaCheWeather caCheWeather = gson.fromJson(cacheWeatherString, new TypeToken<CaCheWeather>() {
                    }.getType());
                    if (caCheWeather != null) {
                        int units = 0;
                        boolean isE03 = false;
                        Person person = GreenDaoManager.getInstance().queryAccount(BackSharedUtils.getCacheString("back_user_id"));
                        if (person != null) {
                            units = person.uTEMPERATURE;
                            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                            isE03 = blueToothInfoUtils.isE03Watch(person.uDeviceName);
                        }
                        SyncWeather syncWeather = new SyncWeather(null);
                        syncWeather.setUnit(units <= 1 ? 1 : 2);
                        EABleWeather eaBleWeather = syncWeather.packageHuaFengWatchData(caCheWeather);
                        if (eaBleWeather != null && BackCommon.isBindSuccess) {
                            EABleManager.getInstance().setWeather(eaBleWeather, new Channel8801Callback() {
                                @Override
                                public void responseData(Boolean isSuccess, int errCode) {
                                    Log.e(TAG, "天气同步结果:" + (isSuccess ? "成功" : "失败"));
                                }

                                @Override
                                public void sendSuccess() {

                                }

                                @Override
                                public void mutualFail(int errCode, String errorMsg) {

                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }
            }
        }.start();
    }


    /**
     * 开始同步穆斯林时间
     */
    synchronized public void syncMuslim() {
        // Starts the prayer-time flow with the default locator. A successful location runs handler
        // code 4097 directly with the location; anything else logs and sends 4098.
        LocationUtils locationUtils = new LocationUtils();
        locationUtils.startDefaultLocation(new LocationResultListener() {
            @Override
            public void locationResult(com.pelrorel.watch_app.been.LocationResult obj) {
                if (obj != null) {
                    if (obj.getErrorCode() == 0) {
                        //定位成功开始获取数据
                        if (serviceHandler != null) {
                            Message msg = new Message();
                            msg.obj = obj;
                            msg.what = 4097;
                            serviceHandler.handleMessage(msg);
                        }
                        return;
                    }
                }
                Log.e(TAG, "穆斯林时间默认定位失败");
                LogData2File.getInstance().saveLogData("穆斯林时间默认定位失败");
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(4098);
                }
            }
        });
    }

    /**
     * Second locator for the same flow. A success runs 4097 directly, while a failure is only
     * logged and sends no handler message.
     */
    public void syncMuslimGoogleWeather() {
        LocationUtils locationUtils = new LocationUtils();
        locationUtils.startLocation(new LocationResultListener() {
            @Override
            public void locationResult(com.pelrorel.watch_app.been.LocationResult obj) {
                if (obj != null) {
                    if (obj.getErrorCode() == 0) {
                        //定位成功开始获取数据
                        if (serviceHandler != null) {
                            Message msg = new Message();
                            msg.obj = obj;
                            msg.what = 4097;
                            serviceHandler.handleMessage(msg);
                            return;
                        }
                    }
                }
                LogData2File.getInstance().saveLogData("muslim定位失败");
            }
        }, WatchApplication.getmContext());
    }

    /**
     * 获取muslim数据
     */
    public void getMuslimData(final double lat, final double lng, final long requestTimestamp, final LocalSaveMuslimTime localSaveMuslimTime) {
        // Collects prayer times for 7 days starting on the day of requestTimestamp, one month of
        // the calendar service at a time. It runs on its own thread because the HTTP call blocks.
        // When a month yields fewer than 7 days it calls itself for the first day of the next
        // month, with localSaveMuslimTime accumulating across calls. Once 7 are collected it moves
        // on to getMuslimDirection.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    NetUtils netUtils = new NetUtils();
                    if (!netUtils.isActiveNet()) return;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(requestTimestamp);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // Midnight of the requested day; days in the response before this one are
                    // skipped.
                    long compareMillis = calendar.getTimeInMillis();
                    // The month path segment is yyyy/MM of the requested day, so each response
                    // covers that whole month.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM");
                    String date = simpleDateFormat.format(calendar.getTime());
                    String url = "https://api.aladhan.com/v1/calendar/" + date + "?latitude=" + lat + "&longitude=" + lng;
                    Log.e(TAG, "muslim日历地址:" + url);
                    LogData2File.getInstance().saveLogData("获取muslim日历，日历地址：" + url);
                    Request request = EasyHttp.get(ApplicationLifecycle.getInstance())
                            .createRequestBuilder(url, "WatchService")
                            .tag("WatchService")
                            .get()
                            .build();
                    OkHttpClient okHttpClient = EasyConfig.getInstance().getClient();
                    // execute blocks this worker thread until the response arrives; Android does
                    // not allow this on the main thread.
                    Response response = okHttpClient.newCall(request).execute();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            String netResult = response.body().string();
                            Log.e(TAG, "服务器返回的信息:" + netResult);
                            if (!TextUtils.isEmpty(netResult)) {
                                Gson gson = new Gson();
                                NetMuslimData netMuslimData = gson.fromJson(netResult, new TypeToken<NetMuslimData>() {
                                }.getType());
                                if (netMuslimData != null) {
                                    List<NetMuslimData.Data> dataList = netMuslimData.getData();
                                    if (dataList == null || dataList.isEmpty()) {
                                        Log.e(TAG, "服务器给出的数据不存在");
                                        LogData2File.getInstance().saveLogData("muslim日历服务器给出的数据不存在");
                                        return;
                                    }
                                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
                                    java.util.TimeZone timeZone = null;
                                    for (int i = 0; i < dataList.size(); i++) {
                                        NetMuslimData.Data data = dataList.get(i);
                                        if (data != null) {
                                            NetMuslimData.MuslimData muslimData = data.getTimings();
                                            NetMuslimData.CurrentTime currentTime = data.getDate();
                                            NetMuslimData.Meta meta = data.getMeta();
                                            // The first entry whose meta carries a time-zone id
                                            // fixes the zone for all later parsing and day
                                            // boundaries. Entries before it are handled in the
                                            // device zone.
                                            if (timeZone == null) {
                                                if (meta != null) {
                                                    if (!TextUtils.isEmpty(meta.getTimezone())) {
                                                        timeZone = java.util.TimeZone.getTimeZone(meta.getTimezone());
                                                    }
                                                }
                                            }
                                            if (currentTime == null || muslimData == null) {
                                                continue;
                                            }
                                            // The service's timestamp is in seconds.
                                            long stampTime = Long.parseLong(currentTime.getTimestamp());
                                            calendar.clear();
                                            calendar.setTimeInMillis(stampTime * 1000);
                                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                                            calendar.set(Calendar.MINUTE, 0);
                                            calendar.set(Calendar.SECOND, 0);
                                            calendar.set(Calendar.MILLISECOND, 0);
                                            // Changing the zone after the fields are set makes
                                            // getTimeInMillis read those fields in the service's
                                            // zone, so the day's midnight is computed there.
                                            if (timeZone != null) {
                                                simpleDateFormat1.setTimeZone(timeZone);
                                                calendar.setTimeZone(timeZone);
                                            }
                                            long millisecond = calendar.getTimeInMillis();
                                            calendar.clear();
                                            calendar.setTimeInMillis(compareMillis);
                                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                                            calendar.set(Calendar.MINUTE, 0);
                                            calendar.set(Calendar.SECOND, 0);
                                            calendar.set(Calendar.MILLISECOND, 0);
                                            if (timeZone != null) {
                                                simpleDateFormat1.setTimeZone(timeZone);
                                                calendar.setTimeZone(timeZone);
                                            }
                                            long compareAfterMillis = calendar.getTimeInMillis();
                                            // Only days on or after the requested day are kept.
                                            // The comparison midnight is rebuilt in the same zone
                                            // so both sides are measured alike.
                                            if (millisecond >= compareAfterMillis) {
                                                MuslimDetailedTime muslimDetailedTime = new MuslimDetailedTime();
                                                if (!TextUtils.isEmpty(muslimData.getSunrise())) {
                                                    // A time arrives as text with a suffix after a
                                                    // space. Only the HH:mm part before the space is
                                                    // parsed, in the service's zone.
                                                    String[] temp = muslimData.getSunrise().split(" ");
                                                    Date nowDate = simpleDateFormat1.parse(temp[0]);
                                                    calendar.clear();
                                                    calendar.setTime(nowDate);
                                                    // Seconds since the epoch are (day midnight + hours
                                                    // + minutes) / 1000. Example: 04:30 adds 4 × 3600000
                                                    // + 30 × 60000 = 16200000 ms, giving midnight in
                                                    // seconds plus 16200. The other prayers below use
                                                    // the same formula.
                                                    long second = (calendar.get(Calendar.HOUR_OF_DAY) * (60 * 60 * 1000) + millisecond + calendar.get(Calendar.MINUTE) * 60 * 1000) / 1000;
                                                    muslimDetailedTime.setSunRiseTimestamp(second);
                                                }

                                                if (!TextUtils.isEmpty(muslimData.getAsr())) {
                                                    String[] temp = muslimData.getAsr().split(" ");
                                                    Date nowDate = simpleDateFormat1.parse(temp[0]);
                                                    calendar.clear();
                                                    calendar.setTime(nowDate);
                                                    long second = (calendar.get(Calendar.HOUR_OF_DAY) * (60 * 60 * 1000) + millisecond + calendar.get(Calendar.MINUTE) * 60 * 1000) / 1000;
                                                    muslimDetailedTime.setAsrTimestamp(second);
                                                }

                                                if (!TextUtils.isEmpty(muslimData.getDhuhr())) {
                                                    String[] temp = muslimData.getDhuhr().split(" ");
                                                    Date nowDate = simpleDateFormat1.parse(temp[0]);
                                                    calendar.clear();
                                                    calendar.setTime(nowDate);
                                                    long second = (calendar.get(Calendar.HOUR_OF_DAY) * (60 * 60 * 1000) + millisecond + calendar.get(Calendar.MINUTE) * 60 * 1000) / 1000;
                                                    muslimDetailedTime.setDhuhrTimestamp(second);
                                                }

                                                if (!TextUtils.isEmpty(muslimData.getFajr())) {
                                                    String[] temp = muslimData.getFajr().split(" ");
                                                    Date nowDate = simpleDateFormat1.parse(temp[0]);
                                                    calendar.clear();
                                                    calendar.setTime(nowDate);
                                                    long second = (calendar.get(Calendar.HOUR_OF_DAY) * (60 * 60 * 1000) + millisecond + calendar.get(Calendar.MINUTE) * 60 * 1000) / 1000;
                                                    muslimDetailedTime.setFajrTimestamp(second);
                                                }

                                                if (!TextUtils.isEmpty(muslimData.getMaghrib())) {
                                                    String[] temp = muslimData.getMaghrib().split(" ");
                                                    Date nowDate = simpleDateFormat1.parse(temp[0]);
                                                    calendar.clear();
                                                    calendar.setTime(nowDate);
                                                    long second = (calendar.get(Calendar.HOUR_OF_DAY) * (60 * 60 * 1000) + millisecond + calendar.get(Calendar.MINUTE) * 60 * 1000) / 1000;
                                                    muslimDetailedTime.setMaghribTimestamp(second);
                                                }

                                                if (!TextUtils.isEmpty(muslimData.getIsha())) {
                                                    String[] temp = muslimData.getIsha().split(" ");
                                                    Date nowDate = simpleDateFormat1.parse(temp[0]);
                                                    calendar.clear();
                                                    calendar.setTime(nowDate);
                                                    long second = (millisecond + calendar.get(Calendar.HOUR_OF_DAY) * (60 * 60 * 1000) + calendar.get(Calendar.MINUTE) * 60 * 1000) / 1000;
                                                    muslimDetailedTime.setIshaTimestamp(second);
                                                }
                                                if (localSaveMuslimTime.timeList == null) {
                                                    localSaveMuslimTime.timeList = new ArrayList<>();
                                                }
                                                // The list is capped at 7. Once it is full, the loop
                                                // stops even if the month has more days.
                                                if (localSaveMuslimTime.timeList.size() >= 7) break;
                                                localSaveMuslimTime.timeList.add(muslimDetailedTime);
                                            }
                                        }
                                    }

                                    if (localSaveMuslimTime != null) {
                                        if (localSaveMuslimTime.timeList != null) {
                                            // Example: a request on day 28 of a 30-day month
                                            // yields days 28 to 30, so the next call starts on day
                                            // 1 of the following month and adds 4 more.
                                            if (localSaveMuslimTime.timeList.size() < 7) {
                                                calendar.clear();
                                                calendar.setTimeInMillis(requestTimestamp);
                                                calendar.add(Calendar.MONTH, 1);
                                                calendar.set(Calendar.DAY_OF_MONTH, 1);
                                                // Each recursive call starts a new thread.
                                                // requestTimestamp for that call is the first day of
                                                // the next month.
                                                getMuslimData(lat, lng, calendar.getTimeInMillis(), localSaveMuslimTime);
                                            } else {
                                                Log.e(TAG, "已经获取了7个数据");
                                                // getMuslimDirection runs synchronously on this same
                                                // worker thread.
                                                getMuslimDirection(lat, lng, localSaveMuslimTime);
                                            }
                                        } else {
                                            // timeList stays null only when no day in the month
                                            // qualified.
                                            Log.e(TAG, "时间不对");
                                            LogData2File.getInstance().saveLogData("muslim日历时间不对");
                                        }
                                    } else {
                                        Log.e(TAG, "数据时间不对");
                                        LogData2File.getInstance().saveLogData("muslim日历数据时间不对");
                                    }
                                }
                            }
                        } else {
                            // HTTP errors, empty bodies and exceptions are only logged. The flow
                            // stops without any handler message.
                            Log.e(TAG, "返回的信息错误,错误码:" + response.code());
                            response.close();
                            LogData2File.getInstance().saveLogData("muslim日历返回的信息错误，错误码：" + response.code());
                        }
                    } else {
                        Log.e(TAG, "返回的信息不存在");
                        LogData2File.getInstance().saveLogData("muslim日历返回的信息不存在");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "获取muslim时间时出现异常:" + e.getMessage());
                    LogData2File.getInstance().saveLogData("获取muslim日历出现异常：" + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 获取朝拜方向
     */
    private void getMuslimDirection(double lat, double lng, LocalSaveMuslimTime localSaveMuslimTime) {
        // Fetches the qibla direction for the coordinates with a blocking call; here it runs on
        // getMuslimData's worker thread. The direction is truncated to an int, so 135.9 becomes
        // 135. It is stored with the save time, cached as muslim_time, and then getMuslimYear
        // starts with loseTimes 0. Failures are only logged.
        try {
            NetUtils netUtils = new NetUtils();
            if (netUtils.isActiveNet()) {
                String url = "https://api.aladhan.com/v1/qibla/" + lat + "/" + lng;
                LogData2File.getInstance().saveLogData("获取朝拜方向");
                Request request = EasyHttp.get(ApplicationLifecycle.getInstance())
                        .createRequestBuilder(url, "WatchService")
                        .tag("WatchService")
                        .get()
                        .build();
                OkHttpClient okHttpClient = EasyConfig.getInstance().getClient();
                Response response = okHttpClient.newCall(request).execute();
                if (response != null) {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        if (!TextUtils.isEmpty(result)) {
                            Gson gson = new Gson();
                            NetMuslimDirection netMuslimDirection = gson.fromJson(result, new TypeToken<NetMuslimDirection>() {
                            }.getType());
                            if (netMuslimDirection != null) {
                                if (localSaveMuslimTime != null) {
                                    if (netMuslimDirection.getData() != null) {
                                        localSaveMuslimTime.kneelerDir = (int) netMuslimDirection.getData().getDirection();
                                        localSaveMuslimTime.saveTime = Calendar.getInstance().getTimeInMillis();
                                        BackSharedUtils.cacheString("muslim_time", new Gson().toJson(localSaveMuslimTime));
                                        getMuslimYear(localSaveMuslimTime, 0);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    response.close();
                    LogData2File.getInstance().saveLogData("朝拜方向数据问题");
                    return;
                }
            }
            LogData2File.getInstance().saveLogData("朝拜方向网络问题");
        } catch (Exception e) {
            LogData2File.getInstance().saveLogData("朝拜方向异常：" + e.getMessage());
        }
    }

    /**
     * 获取时间的muslim年月日
     */
    private void getMuslimYear(LocalSaveMuslimTime localSaveMuslimTime, int loseTimes) {
        // Converts the phone's current date into a Hijri year, month number and day. It uses today
        // as dd-MM-yyyy, not the requested day. The values are stored on localSaveMuslimTime,
        // cached as muslim_time, and 4099 is sent with arg1 set to loseTimes + 1. Failures are
        // only logged.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    NetUtils netUtils = new NetUtils();
                    if (netUtils.isActiveNet()) {
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String date = simpleDateFormat.format(calendar.getTime());
                        String url = "https://api.aladhan.com/v1/gToH/" + date;
                        LogData2File.getInstance().saveLogData("获取朝拜时间");
                        Request request = EasyHttp.get(ApplicationLifecycle.getInstance())
                                .createRequestBuilder(url, "WatchService")
                                .tag("WatchService")
                                .get()
                                .build();
                        OkHttpClient okHttpClient = EasyConfig.getInstance().getClient();
                        Response response = okHttpClient.newCall(request).execute();
                        if (response != null) {
                            if (response.isSuccessful()) {
                                String result = response.body().string();
                                Log.e(TAG, "转换的muslim日期:" + result);
                                if (!TextUtils.isEmpty(result)) {
                                    Gson gson = new Gson();
                                    NetMuslimTime netMuslimTime = gson.fromJson(result, new TypeToken<NetMuslimTime>() {
                                    }.getType());
                                    if (netMuslimTime != null) {
                                        NetMuslimTime.Data data = netMuslimTime.getData();
                                        if (data != null && data.getHijri() != null) {
                                            if (localSaveMuslimTime != null) {
                                                localSaveMuslimTime.year = data.getHijri().getYear();
                                                localSaveMuslimTime.day = data.getHijri().getDay();
                                                if (data.getHijri().getMonth() != null) {
                                                    localSaveMuslimTime.month = data.getHijri().getMonth().getNumber();
                                                }
                                                BackSharedUtils.cacheString("muslim_time", new Gson().toJson(localSaveMuslimTime));
                                                if (serviceHandler != null) {
                                                    Message msg = new Message();
                                                    msg.what = 4099;
                                                    msg.arg1 = loseTimes + 1;
                                                    serviceHandler.sendMessage(msg);
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            response.close();
                            LogData2File.getInstance().saveLogData("获取朝拜时间数据问题");
                            return;
                        }
                    }
                    LogData2File.getInstance().saveLogData("获取朝拜时间网络问题");
                } catch (Exception e) {
                    Log.e(TAG, "当前日期转muslim年月日失败:" + e.getMessage());
                    LogData2File.getInstance().saveLogData("获取朝拜时间异常：" + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 同步Muslim数据
     */
    synchronized public void syncMuslimData2Watch(int reCount) {
        // Pushes the cached muslim_time to the watch according to two feature flags.
        // muslim_dir_time_support 1 sends the time list with the direction, and
        // muslim_timestamp_support 1 sends the Hijri date. When both flags are below 1 nothing is
        // sent. A missing year calls getMuslimYear again only while reCount is below 2.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    //用户ID
                    String userId = BackSharedUtils.getCacheString("back_user_id");
                    if (TextUtils.isEmpty(userId)) return;
                    Person person = GreenDaoManager.getInstance().queryAccount(userId);
                    if (person != null) {
                        if (TextUtils.isEmpty(person.feature_info)) return;
                        Gson gson = new Gson();
                        EABleFeatures eaBleFeatures = gson.fromJson(person.feature_info, new TypeToken<EABleFeatures>() {
                        }.getType());
                        if (eaBleFeatures != null) {
                            // Both flags below 1 end the sync; a value of 1 in either one is
                            // enough to continue.
                            if (eaBleFeatures.getMuslim_dir_time_support() < 1 && eaBleFeatures.getMuslim_timestamp_support() < 1) {
                                LogData2File.getInstance().saveLogData("不支持muslim");
                                return;
                            }
                            //获取保存的缓存
                            String result = BackSharedUtils.getCacheString("muslim_time");
                            if (!TextUtils.isEmpty(result)) {
                                Log.e(TAG, "保存的muslim时间信息:" + result);
                                LocalSaveMuslimTime localSaveMuslimTime = gson.fromJson(result, new TypeToken<LocalSaveMuslimTime>() {
                                }.getType());
                                if (localSaveMuslimTime != null) {
                                    //发送给手表
                                    if (eaBleFeatures.getMuslim_dir_time_support() == 1) {
                                        // The time list is sent only when it is non-empty and the
                                        // watch is bound. Otherwise the cache is left for a later
                                        // run.
                                        if (localSaveMuslimTime.timeList != null) {
                                            if (!localSaveMuslimTime.timeList.isEmpty()) {
                                                EABleMuslimTime eaBleMuslimTime = new EABleMuslimTime();
                                                eaBleMuslimTime.setTimeList(localSaveMuslimTime.timeList);
                                                eaBleMuslimTime.setKneelerDir(localSaveMuslimTime.kneelerDir);
                                                LogData2File.getInstance().saveLogData("同步muslim日历与朝拜方向");
                                                if (BackCommon.isBindSuccess) {
                                                    LogData2File.getInstance().saveLogData("开始同步muslim日历与朝拜方向");
                                                    EABleManager.getInstance().addMuslimTime(eaBleMuslimTime, new Channel8801Callback() {
                                                        @Override
                                                        public void mutualFail(int errCode, String errorMsg) {
                                                            Log.e(TAG, "同步muslim时间错误:" + errCode);
                                                            LogData2File.getInstance().saveLogData("同步muslim日历与朝拜方向错误，错误码:" + errCode);
                                                        }

                                                        @Override
                                                        public void responseData(Boolean isSuccess, int errCode) {
                                                            Log.e(TAG, "同步muslim时间:" + (isSuccess ? "成功" : "失败:" + errCode));
                                                            LogData2File.getInstance().saveLogData("同步muslim日历与朝拜方向：" + (isSuccess ? "成功" : "失败:" + errCode));
                                                        }

                                                        @Override
                                                        public void sendSuccess() {

                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    }

                                    // This branch is independent of the one above, so a watch with
                                    // both flags set receives both the time list and the date.
                                    if (eaBleFeatures.getMuslim_timestamp_support() == 1) {
                                        LogData2File.getInstance().saveLogData("同步muslim当前时间");
                                        if (!TextUtils.isEmpty(localSaveMuslimTime.year)) {
                                            EABleMuslimCalendar eaBleMuslimCalendar = new EABleMuslimCalendar();
                                            if (!TextUtils.isEmpty(localSaveMuslimTime.day)) {
                                                // Year, month and day are stored as strings. Parsing
                                                // through Float accepts both whole numbers and
                                                // values such as 12.0, and the int cast drops any
                                                // fraction.
                                                eaBleMuslimCalendar.setMuslimDay((int) Float.parseFloat(localSaveMuslimTime.day));
                                            }
                                            if (!TextUtils.isEmpty(localSaveMuslimTime.month)) {
                                                eaBleMuslimCalendar.setMuslimMonth((int) Float.parseFloat(localSaveMuslimTime.month));
                                            }
                                            if (!TextUtils.isEmpty(localSaveMuslimTime.year)) {
                                                eaBleMuslimCalendar.setMuslimYear((int) Float.parseFloat(localSaveMuslimTime.year));
                                            }
                                            if (BackCommon.isBindSuccess) {
                                                LogData2File.getInstance().saveLogData("同步muslim当前时间");
                                                EABleManager.getInstance().addMuslimCalendar(eaBleMuslimCalendar, new Channel8801Callback() {
                                                    @Override
                                                    public void mutualFail(int errCode, String errorMsg) {
                                                        Log.e(TAG, "同步muslim日历错误:" + errCode);
                                                        LogData2File.getInstance().saveLogData("同步muslim当前时间错误，错误码：" + errCode);
                                                    }

                                                    @Override
                                                    public void responseData(Boolean isSuccess, int errCode) {
                                                        Log.e(TAG, "同步muslim日历:" + (isSuccess ? "成功" : "失败:" + errCode));
                                                        LogData2File.getInstance().saveLogData("同步muslim当前时间：" + (isSuccess ? "成功" : "失败:" + errCode));
                                                    }

                                                    @Override
                                                    public void sendSuccess() {

                                                    }
                                                });
                                            }
                                        } else if (reCount < 2) {
                                            getMuslimYear(localSaveMuslimTime, reCount);
                                        }
                                    }
                                }
                            } else {
                                LogData2File.getInstance().saveLogData("需要同步的muslin数据不存在");
                            }
                        }
                    }

                } catch (Exception e) {
                    Log.e(TAG, "同步muslim时出现异常");
                    LogData2File.getInstance().saveLogData("同步muslim时出现异常");
                }
            }
        }.start();
    }

    /**
     * 发送定位信息给手表
     */
    public void sendLocation2Watch(final int supportLocation) {
        //确认是否已经授权
        boolean hasPermissions = ActivityCompat.checkSelfPermission(WatchApplication.getmContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Either fine or coarse location permission is enough; with neither, it logs and returns.
        // The default locator is tried first and startLocation second. A location is sent only
        // when the watch is bound and supportLocation is 1, and both of those refusals log the
        // same disconnect text.
        boolean hasPermissions2 = ActivityCompat.checkSelfPermission(WatchApplication.getmContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermissions && !hasPermissions2) {
            LogUtils.e(TAG, "手表请求定位时,App未授权定位权限");
            LogData2File.getInstance().saveLogData("手表请求定位时,App未授权定位权限");
            return;
        }
        LocationUtils locationUtils = new LocationUtils();
        locationUtils.startDefaultLocation(new LocationResultListener() {
            @Override
            public void locationResult(com.pelrorel.watch_app.been.LocationResult obj) {
                if (obj != null && obj.getErrorCode() == 0) {
                    if (BackCommon.isBindSuccess) {
                        if (supportLocation != 1) {
                            LogUtils.e(TAG, "同步定位时,设备断连");
                            return;
                        }
                        EABleManager.getInstance().sendLocation2Watch(obj.getLatitude(), obj.getLongitude(), new Channel8801Callback() {
                            @Override
                            public void mutualFail(int errCode, String errorMsg) {
                                LogUtils.e(TAG, "发送定位信息给手表时失败:" + errCode);
                                LogData2File.getInstance().saveLogData("发送定位信息给手表时失败:" + errCode);
                            }

                            @Override
                            public void responseData(Boolean isSuccess, int errCode) {
                                LogUtils.e(TAG, "发送定位信息给手表时" + (isSuccess ? "成功" : "失败"));
                                LogData2File.getInstance().saveLogData("发送定位信息给手表时" + (isSuccess ? "成功" : "失败"));
                            }

                            @Override
                            public void sendSuccess() {

                            }
                        });
                    } else {
                        LogUtils.e(TAG, "同步定位时,设备断连");
                    }
                    return;
                }
                // Second attempt through the other locator. If it fails too, nothing is sent to
                // the watch.
                LogUtils.e(TAG, "获取默认定位失败,开始谷歌定位");
                LocationUtils locationUtils = new LocationUtils();
                locationUtils.startLocation(new LocationResultListener() {
                    @Override
                    public void locationResult(com.pelrorel.watch_app.been.LocationResult obj) {
                        if (obj != null && obj.getErrorCode() == 0) {
                            if (BackCommon.isBindSuccess) {
                                if (supportLocation != 1) {
                                    LogUtils.e(TAG, "同步定位时,设备断连");
                                    return;
                                }
                                EABleManager.getInstance().sendLocation2Watch(obj.getLatitude(), obj.getLongitude(), new Channel8801Callback() {
                                    @Override
                                    public void mutualFail(int errCode, String errorMsg) {
                                        LogUtils.e(TAG, "发送google定位信息给手表时失败:" + errCode);
                                        LogData2File.getInstance().saveLogData("发送google定位信息给手表时失败:" + errCode);
                                    }

                                    @Override
                                    public void responseData(Boolean isSuccess, int errCode) {
                                        LogUtils.e(TAG, "发送google定位信息给手表时" + (isSuccess ? "成功" : "失败"));
                                        LogData2File.getInstance().saveLogData("发送google定位信息给手表时" + (isSuccess ? "成功" : "失败"));
                                    }

                                    @Override
                                    public void sendSuccess() {

                                    }
                                });
                            } else {
                                LogUtils.e(TAG, "同步定位时,设备断连");
                            }
                            return;
                        }
                        //两次定位都失败了,此时不发送定位了
                        LogUtils.e(TAG, "获取谷歌定位失败,两次定位都失败");
                    }
                }, WatchApplication.getmContext());
            }
        });
    }


    /**
     * Runs 251 directly with the location, adding arg2 -1 when isSwitch is true. A failed location
     * is only logged, and a null result does nothing.
     */
    class LocationResult implements LocationResultListener {

        private boolean isSwitch;

        public LocationResult(boolean isSwitch) {
            this.isSwitch = isSwitch;
        }

        @Override
        public void locationResult(com.pelrorel.watch_app.been.LocationResult obj) {
            if (obj != null) {
                if (obj.getErrorCode() == 0) {
                    if (serviceHandler != null) {
                        Message msg = new Message();
                        msg.obj = obj;
                        if (isSwitch) {
                            msg.arg2 = -1;
                        }
                        msg.what = 251;
                        serviceHandler.handleMessage(msg);
                    }
                } else {
                    Log.e(TAG, "定位失败");
                }
            }
        }
    }

    /**
     * Runs 251 directly with supportLocation in arg1 after a successful location; failures and
     * null results send nothing.
     */
    class GoogleLocationResult implements LocationResultListener {

        int supportLocation;

        public GoogleLocationResult(int supportLocation) {
            this.supportLocation = supportLocation;
        }

        @Override
        public void locationResult(com.pelrorel.watch_app.been.LocationResult obj) {
            if (obj != null) {
                if (obj.getErrorCode() == 0) {
                    if (serviceHandler != null) {
                        Message msg = new Message();
                        msg.obj = obj;
                        msg.what = 251;
                        msg.arg1 = supportLocation;
                        serviceHandler.handleMessage(msg);
                    }
                }
            }
        }
    }


    /**
     * Success runs 251 directly with supportLocation in arg1. A failure or a null result queues
     * 252 with the same arg1.
     */
    class DefaultLocationResult implements LocationResultListener {

        int supportLocation;

        public DefaultLocationResult(int supportLocation) {
            this.supportLocation = supportLocation;
        }

        @Override
        public void locationResult(com.pelrorel.watch_app.been.LocationResult obj) {
            if (obj != null && obj.getErrorCode() == 0) {
                if (serviceHandler != null) {
                    Message msg = new Message();
                    msg.obj = obj;
                    msg.what = 251;
                    msg.arg1 = supportLocation;
                    serviceHandler.handleMessage(msg);
                }
            } else {
                Log.e(TAG, "默认定位失败");
                if (serviceHandler != null) {
                    Message msg = new Message();
                    msg.what = 252;
                    msg.arg1 = supportLocation;
                    serviceHandler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Success queues 187 with the location; a null result or any error code queues 180.
     */
    class AGPSLocationResult implements LocationResultListener {

        @Override
        public void locationResult(com.pelrorel.watch_app.been.LocationResult obj) {
            if (obj != null) {
                if (obj.getErrorCode() == 0) {
                    Message msg = new Message();
                    msg.obj = obj;
                    msg.what = 187;
                    if (serviceHandler != null) {
                        serviceHandler.sendMessage(msg);
                    }
                    return;
                }
            }

            if (serviceHandler != null) {
                serviceHandler.sendEmptyMessage(180);
            }
        }
    }

    /**
     * Like AGPSLocationResult, except that error codes 4 or 5 first send 189 and then 180 as well.
     */
    class AGPSGoogleLocationResult implements LocationResultListener {

        @Override
        public void locationResult(com.pelrorel.watch_app.been.LocationResult obj) {
            if (obj != null) {
                if (obj.getErrorCode() == 0) {
                    Message msg = new Message();
                    msg.obj = obj;
                    msg.what = 187;
                    if (serviceHandler != null) {
                        serviceHandler.sendMessage(msg);
                    }
                    return;
                } else if (obj.getErrorCode() == 4 || obj.getErrorCode() == 5) {
                    if (serviceHandler != null) {
                        serviceHandler.sendEmptyMessage(189);
                    }
                }
            }

            if (serviceHandler != null) {
                serviceHandler.sendEmptyMessage(180);
            }
        }
    }


    /**
     * Builds a "longitude,latitude" string, longitude first, for the city code request. The code
     * is then passed to queryCityName together with the city name. A failed location sends 58120,
     * while request failures end silently.
     */
    class EO3LocationResult implements LocationResultListener {
        @Override
        public void locationResult(com.pelrorel.watch_app.been.LocationResult obj) {
            if (obj != null && obj.getErrorCode() == 0) {
                String location = obj.getLongitude() + "," + obj.getLatitude();
                String cityName = obj.getCityName();
                // 获取城市编码
                GetCityCodeRequest getCityCodeRequest = new GetCityCodeRequest();
                getCityCodeRequest.setLocation(location);
                EasyHttp.get(ApplicationLifecycle.getInstance()).api(getCityCodeRequest).request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                CityCodeInfo cityCodeInfo = JSONObject.parseObject(result, CityCodeInfo.class);
                                if (cityCodeInfo != null) {
                                    HttpStatusParse httpStatusParse = new HttpStatusParse();
                                    int statusCode = httpStatusParse.parseHttpStatus(cityCodeInfo.getStatus());
                                    if (statusCode == 0) {
                                        queryCityName(cityCodeInfo.getData(), cityName);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
            } else {
                if (serviceHandler != null) {
                    serviceHandler.sendEmptyMessage(58120);
                }
            }
        }
    }
}
