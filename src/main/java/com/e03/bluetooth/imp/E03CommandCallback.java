/*
 * Sends commands to a watch over Bluetooth LE one at a time and matches the SDK's reply callbacks
 * to the command in flight. sendCommand queues each request. Once CONNECTED_STATUS arrives,
 * executeCommand runs a 10 ms polling task on a one-thread executor, which takes the next command
 * and writes it through WriteCommandToBLE. The lock flag mutual, its send time mutualTime and the
 * current e03Command are static shared state. The sender sets them, and the reply handlers or a
 * ten-second timeout clear them. Disconnection or closeCommand fails every pending command with
 * code 5, and unprompted watch events go to E03OperationListener.
 */
package com.e03.bluetooth.imp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.R;
import com.common.lib.green_db.E03_db.E03Alarm;
import com.pelrorel.taihe_bluetooth.api.BleConnectStatusListener;
import com.pelrorel.taihe_bluetooth.api.EABleSportDataCallback;
import com.e03.bluetooth.bt.E03BTConnectManager;
import com.e03.bluetooth.callback.BatterCallback;
import com.e03.bluetooth.callback.E03ResultCallback;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.callback.SupportAppPushCallback;
import com.e03.bluetooth.callback.SwitchStateCallback;
import com.e03.bluetooth.callback.VersionCallback;
import com.e03.bluetooth.core.E03BluetoothState;
import com.e03.bluetooth.core.been.E03Command;
import com.e03.bluetooth.core.type.E03CommandType;
import com.e03.bluetooth.listener.E03OperationListener;
import com.e03.bluetooth.model.E03DailyGoal;
import com.e03.bluetooth.model.E03DonDisturb;
import com.e03.bluetooth.model.E03Period;
import com.e03.bluetooth.model.E03Remind;
import com.e03.bluetooth.model.E03SwitchState;
import com.e03.bluetooth.model.E03WatchParam;
import com.e03.bluetooth.sync_data.ParseData;
import com.yc.pedometer.info.ContactsInfo;
import com.yc.pedometer.info.CustomTestStatusInfo;
import com.yc.pedometer.info.DeviceBt3StateInfo;
import com.yc.pedometer.info.HeartRateHeadsetSportModeInfo;
import com.yc.pedometer.info.SevenDayWeatherInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.listener.DeviceBt3Listener;
import com.yc.pedometer.listener.OnContactsListener;
import com.yc.pedometer.sdk.BLEServiceOperate;
import com.yc.pedometer.sdk.ICallback;
import com.yc.pedometer.sdk.ICallbackStatus;
import com.yc.pedometer.sdk.UTESQLOperate;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.utils.GetFunctionList;
import com.yc.pedometer.utils.GlobalVariable;
import com.yc.pedometer.utils.LogUtils;
import com.yc.pedometer.utils.MusicPushInfo;
import com.yc.pedometer.utils.PushMessageUtil;
import com.yc.pedometer.utils.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * E03回调命令类
 */
public class E03CommandCallback implements ICallback {

    /**
     * Built from the runtime class, so a subclass would log under its own simple name.
     */
    private final String TAG=getClass().getSimpleName();
    // 执行队列的任务
    private ScheduledExecutorService scheduledExecutorService;
    // 在队列中等待的数据
    private ConcurrentLinkedQueue<E03Command> concurrentLinkedQueue;
    // 同步反馈
    private E03OperationListener e03Report;
    // 保存sp
    private SPUtil spUtil;
    // 上下文
    Context mContext;
    // 同步状态锁
    private static volatile boolean mutual = false;
    // 指令发送时间
    private static volatile long mutualTime;
    /**
     * Handed to every ParseData call in the sync reply branches. It is null after destroyCore.
     */
    UTESQLOperate mUTESQLOperate;
    // 当前执行的指令
    private static volatile E03Command e03Command;
    // 保存的多运动个数
    private int multiTotalCount;
    // 是否连接
    private boolean isConnect;
    // 蓝牙状态
    private E03BluetoothState e03BluetoothState;
    // 写入命令
    private WriteCommandToBLE writeCommandToBLE;
    // 连接监听
    private BleConnectStatusListener watchConnectListener;
    /**
     * Passed to the connection listener on connect and disconnect. It stays null unless
     * setCurrentDeviceName runs before those events.
     */
    private String currentDeviceName;
    // 运动数据回调
    private EABleSportDataCallback eaBleSportDataCallback;
    // 断开的标志
    private boolean disconnect;


    /**
     * Call this before the connection events so that deviceConnected and deviceDisconnect receive
     * a name.
     */
    public void setCurrentDeviceName(String name) {
        currentDeviceName = name;
    }

    /**
     * 初始化
     */
    public E03CommandCallback(BleConnectStatusListener connectStatusListener, Context context, E03OperationListener e03Report,
                              EABleSportDataCallback eaBleSportDataCallback, E03BluetoothState e03BluetoothState) {
        // watch配对连接
        this.watchConnectListener = connectStatusListener;
        // 蓝牙状态
        this.e03BluetoothState = e03BluetoothState;
        // 初始化单线程 如果对应的请求没有结果不会继续发送下一条
        if (scheduledExecutorService == null) {
            // The pool has a single thread, so runs of the sender task never overlap and two
            // commands are never written at the same moment by this loop.
            scheduledExecutorService = Executors.newScheduledThreadPool(1);
        }
        // A concurrent queue is used because callers of sendCommand add to it while the executor
        // thread reads and polls it.
        if (concurrentLinkedQueue == null) {
            // 初始化单线程执行的指令
            this.concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
        }

        this.mContext = context;
        this.e03Report = e03Report;
        this.eaBleSportDataCallback = eaBleSportDataCallback;
        // WriteCommandToBLE, SPUtil and UTESQLOperate come from getInstance with the given
        // context. They are held until destroyCore sets the fields to null.
        this.writeCommandToBLE = WriteCommandToBLE.getInstance(context);
        this.spUtil = SPUtil.getInstance(context);
        this.mUTESQLOperate = UTESQLOperate.getInstance(context);
    }

    // 指令接收监听(接收设备返回的数据)
    @Override
    public void OnResult(boolean state, int type) {
        // Every reply branch below follows one pattern. It acts only when a current command
        // exists, is not yet answered and has the expected type. It marks the command answered
        // before the callback, so a duplicate reply or the timeout check cannot report it twice.
        // It clears mutual so the next run of the sender may send the following command. A reply
        // that matches no pending command changes nothing, and the lock then waits for the
        // ten-second timeout.
        int currentBattery;
        if (type == ICallbackStatus.WRITE_COMMAND_TO_BLE_SUCCESS) {
            LogUtils.e(TAG, "命令发送成功");
        } else if (type == ICallbackStatus.WRITE_COMMAND_TO_BLE_FAIL) {
            LogUtils.e(TAG, "命令交互失败");
            if (e03Command != null && !e03Command.isResponse()) {
                e03Command.setResponse(true);
                E03ResultCallback e03ResultCallback = e03Command.getCallBack();
                mutual = false;
                if (e03ResultCallback != null) {
                    e03ResultCallback.mutualFail(1, null);
                }
            }
        } else if (type == ICallbackStatus.CONNECTED_STATUS) {
            // The polling task is scheduled before isConnect is set. Until the flag turns true,
            // each run returns early, so no command is written before the connection is recorded.
            // connectDevice then reports the connected state and the device name.
            LogUtils.e(TAG, "E03连接成功");
            executeCommand();
            isConnect = true;
            connectDevice();
        } else if (type == ICallbackStatus.DISCONNECT_STATUS) {
            // Disconnect and connect timeout share disconnectDevice. Its disconnect flag lets the
            // teardown and the listener call happen at most once per instance.
            LogUtils.e(TAG, "E03连接断开");
            disconnectDevice();
        } else if (type == ICallbackStatus.READ_CHAR_SUCCESS) {
            LogUtils.e(TAG, "E03读取特征值成功");
        } else if (type == ICallbackStatus.BLE_CONNECT_TIMEOUT) {
            LogUtils.e(TAG, "E03连接超时");
            disconnectDevice();
        } else if (type == ICallbackStatus.SYNC_TIME_OK) {
            LogUtils.e(TAG, "时间同步成功");
        } else if (type == ICallbackStatus.BAND_LANGUAGE_SYNC_OK) {
            // 设置语言回应
            if (e03Command != null && !e03Command.isResponse()) {
                // Only a pending setLanguage command is answered. Its callback is cast to
                // GeneralCallback, so a command must be built with the callback type its branch
                // casts to, or the cast throws ClassCastException here.
                if (e03Command.getE03CommandType() == E03CommandType.setLanguage) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SET_STEPLEN_WEIGHT_OK) {
            LogUtils.e(TAG, "设置参数成功");
            if (e03Command != null && !e03Command.isResponse()) {
                // This reply answers setDeviceParam, the command that wrote the E03WatchParam
                // fields such as height and weight.
                if (e03Command.getE03CommandType() == E03CommandType.setDeviceParam) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.GET_BLE_BATTERY_OK) {
            // 电量查询回应
            currentBattery = -1;
            // The reply itself carries no level. The value comes from SPUtil.getBleBatteryValue(),
            // and -1 is reported when spUtil is null, as after destroyCore.
            if (spUtil != null) {
                currentBattery = spUtil.getBleBatteryValue();
            }
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.queryBLEBattery) {
                    e03Command.setResponse(true);
                    BatterCallback batterCallback = (BatterCallback) e03Command.getCallBack();
                    mutual = false;
                    if (batterCallback != null) {
                        batterCallback.batterLevel(currentBattery);
                    }
                }
            }
        } else if (type == ICallbackStatus.OFFLINE_STEP_SYNC_OK) {
            // 日常步数同步完成
            if (e03Command != null && !e03Command.isResponse() && e03Command.getE03CommandType() == E03CommandType.syncDailySteps) {
                // For the sync commands, the parameter is the date string that executeCommand used
                // to choose a full or a dated sync. The same string goes to the parser with the
                // sport-data callback and the database helper. Parsing runs before the command is
                // marked answered, so an exception in parsing leaves the command pending until the
                // timeout.
                String packet = (String) e03Command.getParam();
                new ParseData().parseDailySteps(packet, eaBleSportDataCallback, mUTESQLOperate);
                e03Command.setResponse(true);
                GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                mutual = false;
                if (generalCallback != null) {
                    generalCallback.success();
                }
                // Only the daily-step reply also reports syncDataComplete to the operation
                // listener, after the command's own callback.
                if (e03Report != null) {
                    e03Report.syncDataComplete();
                }
            }
        } else if (type == ICallbackStatus.OFFLINE_STEP_SYNC_TIMEOUT) {
            // An SDK timeout for a data sync fails the command with code 2. This is the same code
            // the sender uses for its own ten-second timeout.
            LogUtils.e(TAG, "日常步数同步超时");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.syncDailySteps) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.mutualFail(2, null);
                    }
                }
            }
        } else if (type == ICallbackStatus.OFFLINE_SLEEP_SYNC_OK) {
            // 睡眠数据同步完成
            if (e03Command != null && !e03Command.isResponse()) {
                // Sleep follows the step flow: parse with the stored date string, mark answered,
                // release the lock, then call success. No syncDataComplete is sent here.
                if (e03Command.getE03CommandType() == E03CommandType.syncSleep) {
                    String packet = (String) e03Command.getParam();
                    new ParseData().parseSleepData(packet, eaBleSportDataCallback, mUTESQLOperate);
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.OFFLINE_SLEEP_SYNC_TIMEOUT) {
            LogUtils.e(TAG, "睡眠数据同步超时");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.syncSleep) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.mutualFail(2, null);
                    }
                }
            }
        } else if (type == ICallbackStatus.OFFLINE_24_HOUR_RATE_SYNC_OK) {
            // 心率数据同步完成
            if (e03Command != null && !e03Command.isResponse()) {
                // Heart-rate data is parsed the same way, with the date string stored in the
                // syncRate command.
                if (e03Command.getE03CommandType() == E03CommandType.syncRate) {
                    String packet = (String) e03Command.getParam();
                    new ParseData().parseHeartData(packet, eaBleSportDataCallback, mUTESQLOperate);
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.OFFLINE_24_HOUR_RATE_SYNC_TIMEOUT) {
            LogUtils.e(TAG, "24小时心率同步超时");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.syncRate) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.mutualFail(2, null);
                    }
                }
            }
        } else if (type == ICallbackStatus.OFFLINE_BLOOD_PRESSURE_SYNC_OK) {
            // Blood pressure replies mark a pending syncPressure command answered, call its
            // callback and release the lock.
            LogUtils.e(TAG, "血压成功回调");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.syncPressure) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.OFFLINE_BLOOD_PRESSURE_SYNC_TIMEOUT) {
            LogUtils.e(TAG, "同步血压超时");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.syncPressure) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.mutualFail(2, null);
                    }
                }
            }
        } else if (type == ICallbackStatus.SYNC_OXYGEN_COMMAND_OK) {
            // 血氧数据同步完成
            if (e03Command != null && !e03Command.isResponse()) {
                // Oxygen sync is written without a date, yet the parser still receives the
                // command's parameter cast to String.
                if (e03Command.getE03CommandType() == E03CommandType.syncBloodOxygen) {
                    String packet = (String) e03Command.getParam();
                    new ParseData().parseOxygenData(packet, eaBleSportDataCallback, mUTESQLOperate);
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SEVEN_DAY_WEATHER_SYNC_SUCCESS) {
            LogUtils.e(TAG, "天气同步成功");
            // Two reply types answer syncWeather: this seven-day reply and the two-day reply
            // below.
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.syncWeather) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.TWO_DAY_WEATHER_SYNC_SUCCESS) {
            LogUtils.e(TAG, "两天天气同步成功");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.syncWeather) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
            // Unlike the other reply branches, this one clears mutual even when no syncWeather
            // command is pending. Any command awaiting a reply then stops blocking the queue when
            // a two-day weather reply arrives.
            mutual = false;
        } else if (type == ICallbackStatus.SEND_PHONE_NAME_NUMBER_OK) {
            // 短信推送回应
            if (e03Command != null && !e03Command.isResponse()) {
                // Push replies are split by the command's type flag. This reply answers a pushInfo
                // whose flag is GlobalVariable.TYPE_PHONE, and the next branch answers a pushInfo
                // with any other flag.
                if (e03Command.getE03CommandType() == E03CommandType.pushInfo && e03Command.getTypeFlag() == GlobalVariable.TYPE_PHONE) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SEND_QQ_WHAT_SMS_CONTENT_OK) {
            // 应用消息推送回应
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.pushInfo && e03Command.getTypeFlag() != GlobalVariable.TYPE_PHONE) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SYNC_AB_COMMAND_OK) {
            LogUtils.e(TAG, "振动");
            // This reply answers queryWatch, the command that calls findBand. When no command has
            // been taken yet, the lock is still cleared. When the current command is already
            // answered or of another type, nothing changes.
            if (e03Command != null) {
                if (!e03Command.isResponse()) {
                    if (e03Command.getE03CommandType() == E03CommandType.queryWatch) {
                        e03Command.setResponse(true);
                        GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                        mutual = false;
                        if (generalCallback != null) {
                            generalCallback.success();
                        }
                    }
                }
            } else {
                mutual = false;
            }
        } else if (type == ICallbackStatus.SEDENTARY_REMIND_OPEN) {
            // Opening and closing both answer the same setSedentaryReminder command, because its
            // on or off status travels inside E03Remind.
            LogUtils.e(TAG, "久坐开启成功");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.setSedentaryReminder) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SEDENTARY_REMIND_CLOSE) {
            LogUtils.e(TAG, "久坐关闭成功");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.setSedentaryReminder) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.DRINK_WATER_REMIND_OPEN_OK) {
            // Drink-water open and close replies likewise both complete a pending drinkReminder.
            LogUtils.e(TAG, "喝水开启成功");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.drinkReminder) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.DRINK_WATER_REMIND_CLOSE_OK) {
            LogUtils.e(TAG, "喝水关闭成功");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.drinkReminder) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SET_FIRST_ALARM_CLOCK_OK) {
            // Any of the three alarm-slot replies answers a pending addAlarm, whichever slot
            // E03Alarm.getWhichClock() named.
            LogUtils.e(TAG, "添加第一个闹钟成功");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.addAlarm) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SET_SECOND_ALARM_CLOCK_OK) {
            LogUtils.e(TAG, "添加第二个闹钟成功");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.addAlarm) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SET_THIRD_ALARM_CLOCK_OK) {
            LogUtils.e(TAG, "添加第三个闹钟成功");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.addAlarm) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        }else if(type == ICallbackStatus.PRESS_END_CALL_BUTTON){
            // Buttons pressed on the watch are forwarded to the operation listener. They leave the
            // queue, the lock and the current command untouched.
            LogUtils.e(TAG, "挂断电话");
            if(e03Report!=null){
                e03Report.refuseCall();
            }
        }else if(type == ICallbackStatus.PRESS_FIND_PHONE_BUTTON){
            LogUtils.e(TAG, "查找手机");
            if(e03Report!=null){
                e03Report.searchPhone();
            }
        }else if(type == ICallbackStatus.OPEN_FIND_PHONE_FUNCTION){
            // 打开手表查找手机模式回应
            if (e03Command != null && !e03Command.isResponse()) {
                // Opening and closing the watch's find-phone mode both answer
                // openOrCloseQueryPhone, whose Boolean parameter chose the direction.
                if (e03Command.getE03CommandType() == E03CommandType.openOrCloseQueryPhone) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        }else if(type == ICallbackStatus.CLOSE_FIND_PHONE_FUNCTION){
            // 关闭手表查找手机模式回应
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.openOrCloseQueryPhone) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        }else if (type == ICallbackStatus.SET_TODAY_TARGET_STANDING_TIME_OK) {
            // 日常目标设置回应
            if (e03Command != null && !e03Command.isResponse()) {
                // Five reply types, one per goal kind (standing time, exercise time, calories,
                // steps and distance), answer the single dailyGoal command. Whichever arrives
                // first completes it, and the later ones find it answered.
                if (e03Command.getE03CommandType() == E03CommandType.dailyGoal) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SET_TODAY_TARGET_EXERCISE_TIME_OK) {
            LogUtils.e(TAG, "运动时长目标设置成功");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.dailyGoal) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SET_TODAY_TARGET_CAL_OK) {
            LogUtils.e(TAG, "卡路里目标设置成功");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.dailyGoal) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SET_TODAY_TARGET_STEP_OK) {
            LogUtils.e(TAG, "步数目标设置成功");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.dailyGoal) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SET_TODAY_TARGET_DISTANCE_OK) {
            LogUtils.e(TAG, "距离目标设置成功");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.dailyGoal) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.GET_BLE_VERSION_OK) {
            // 固件版本查询回应
            String version = null;
            // The firmware version is read from SPUtil's stored local version, not from the reply,
            // and is null when spUtil is null.
            if (spUtil != null) {
                version = spUtil.getImgLocalVersion();
            }
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.queryBLEVersion) {
                    e03Command.setResponse(true);
                    VersionCallback versionCallback = (VersionCallback) e03Command.getCallBack();
                    mutual = false;
                    if (versionCallback != null) {
                        versionCallback.versionInfo(version);
                    }
                }
            }
        } else if (type == ICallbackStatus.SET_METRICE_OK) {
            // 设置单位与时间格式回应
            if (e03Command != null && !e03Command.isResponse()) {
                // This reply answers setUnitAndHourSystem, which sent the unit and the hour format
                // as two Integers.
                if (e03Command.getE03CommandType() == E03CommandType.setUnitAndHourSystem) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SYNC_STATUS_PHYSIOLOGICAL) {
            LogUtils.e(TAG, "收到生理期回调");
            if (e03Command != null && !e03Command.isResponse()) {
                // The period reply answers setPeriod, which sent the E03Period switch, start
                // calendar, duration and cycle.
                if (e03Command.getE03CommandType() == E03CommandType.setPeriod) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.MUSIC_PLAYER_START_OR_STOP) {
            // Music keys pressed on the watch reach the operation listener only. They never answer
            // a command.
            LogUtils.e(TAG, "停止播放音乐");
            if (e03Report != null) {
                e03Report.playOrStop();
            }
        } else if (type == ICallbackStatus.MUSIC_PLAYER_LAST_SONG) {
            LogUtils.e(TAG, "上一曲");
            if (e03Report != null) {
                e03Report.lastSong();
            }
        } else if (type == ICallbackStatus.MUSIC_PLAYER_NEXT_SONG) {
            LogUtils.e(TAG, "下一曲");
            if (e03Report != null) {
                e03Report.nextSong();
            }
        } else if (type == ICallbackStatus.SYNC_MUSIC_PLAY_STATUS_OK) {
            LogUtils.e(TAG, "APP端同步播放状态");
            if (e03Command != null && !e03Command.isResponse()) {
                // This reply answers transformMusicPlayInfo2Watch, the play-state command sent
                // through controlBandMusic.
                if (e03Command.getE03CommandType() == E03CommandType.transformMusicPlayInfo2Watch) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SYNC_MUSIC_PLAY_VOLUME_UP) {
            LogUtils.e(TAG, "音量加回应");
            // Volume up has two meanings. With a pending setAudio command, it is that command's
            // reply. Otherwise it is treated as the watch's volume key and forwarded to volumeUp,
            // including when the current command is answered or of another type. For example, if
            // the current command is an answered syncSleep, this reply only calls volumeUp.
            if (e03Command != null) {
                if (!e03Command.isResponse() && e03Command.getE03CommandType() == E03CommandType.setAudio) {
                    e03Command.setResponse(true);
                    LogUtils.e(TAG, "音量加");
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                } else {
                    if (e03Report != null) {
                        LogUtils.e(TAG, "增加音量!!!");
                        e03Report.volumeUp();
                    } else {
                        LogUtils.e(TAG, "回调报告不存在!!!");
                    }
                }
            } else {
                if (e03Report != null) {
                    LogUtils.e(TAG, "增加音量");
                    e03Report.volumeUp();
                } else {
                    LogUtils.e(TAG, "回调报告不存在");
                }
            }
        } else if (type == ICallbackStatus.SYNC_MUSIC_PLAY_VOLUME_DOWN) {
            LogUtils.e(TAG, "音量减回应");
            // Volume down uses the same split as volume up. When no command is current, the key is
            // forwarded without logging.
            if (e03Command != null) {
                if (!e03Command.isResponse() && e03Command.getE03CommandType() == E03CommandType.setAudio) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                } else {
                    if (e03Report != null) {
                        LogUtils.e(TAG, "降低音量");
                        e03Report.volumeDown();
                    } else {
                        LogUtils.e(TAG, "回调报告不存在");
                    }
                }
            } else {
                if (e03Report != null) {
                    e03Report.volumeDown();
                }
            }
        } else if (type == ICallbackStatus.SEND_MUSIC_SONG_INFORMATION_OK) {
            LogUtils.e(TAG, "综合音乐信息");
            if (e03Command != null && !e03Command.isResponse()) {
                // This reply answers transformMusicInfo2Watch, the song information sent with
                // sendSongInformationToBle.
                if (e03Command.getE03CommandType() == E03CommandType.transformMusicInfo2Watch) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SEND_MUSIC_SONG_INFORMATION_CRC_FAIL) {
            LogUtils.e(TAG, "综合音乐信息");
            if (e03Command != null && !e03Command.isResponse()) {
                // A CRC failure on the song information fails transformMusicInfo2Watch with code
                // 3. This is the only place this class uses code 3.
                if (e03Command.getE03CommandType() == E03CommandType.transformMusicInfo2Watch) {
                    e03Command.setResponse(true);
                    E03ResultCallback e03ResultCallback = e03Command.getCallBack();
                    mutual = false;
                    if (e03ResultCallback != null) {
                        e03ResultCallback.mutualFail(3, null);
                    }
                }
            }
        } else if (type == ICallbackStatus.OPEN_CAMERA_OK) {
            LogUtils.e(TAG, "设备已进入摇一摇拍照模式");
            if (e03Command != null && !e03Command.isResponse()) {
                // enterPhotograph is written without taking the lock. This reply completes it only
                // if it is still the current command when the reply arrives, that is, if no later
                // command has been polled in the meantime.
                if (e03Command.getE03CommandType() == E03CommandType.enterPhotograph) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.DISCOVERY_DEVICE_SHAKE) {
            LogUtils.e(TAG, "摇一摇拍照");
            // Shake-to-photo events come from the watch unprompted. They release the lock only
            // when no command is pending, so a pending command still gets its reply or a timeout.
            if (e03Command == null || e03Command.isResponse()) {
                mutual = false;
            }
            if (e03Report != null) {
                e03Report.takePhoto();
            }
        } else if (type == ICallbackStatus.PRESS_TAKE_PICTURE_BUTTON) {
            LogUtils.e(TAG, "摇一摇拍照!!!");
            // This event is handled like the shake event: the lock is released only when nothing
            // is pending, then takePhoto is reported.
            if (e03Command == null || e03Command.isResponse()) {
                mutual = false;
            }
            if (e03Report != null) {
                e03Report.takePhoto();
            }
        } else if (type == ICallbackStatus.CLOSE_CAMERA_OK) {
            LogUtils.e(TAG, "关闭摇一摇模式回应");
            if (e03Command != null && !e03Command.isResponse()) {
                // exitPhotograph also takes no lock, so this reply completes it only while it is
                // still the current command.
                if (e03Command.getE03CommandType() == E03CommandType.exitPhotograph) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SYNC_STATUS_24_HOUR_RATE_OPEN) {
            LogUtils.e(TAG, "24小时心率打开成功");
            if (e03Command != null && !e03Command.isResponse()) {
                // Opening and closing 24-hour heart rate both answer openAutoHeartRateTest, whose
                // Boolean parameter chose the state.
                if (e03Command.getE03CommandType() == E03CommandType.openAutoHeartRateTest) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.SYNC_STATUS_24_HOUR_RATE_CLOSE) {
            LogUtils.e(TAG, "24小时心率关闭成功");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.openAutoHeartRateTest) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.QUERY_PUSH_MESSAGE_DISPLAY_OK) {
            // The supported-app list is rebuilt from two bit masks that PushMessageUtil reads for
            // this context. Each set bit adds its app-name string resource, in the order the
            // checks run rather than in bit order. For example, if only bits 2 and 5 of the first
            // mask are set, the array holds those two names in that order. The list is built even
            // when no querySupportAppPush is pending, and in that case it is dropped.
            LogUtils.e(TAG, "收到查询支持App回调");
            List<String> listString = new ArrayList<>();
            boolean isEmailAndOutlook;
            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 2)) {
                listString.add(mContext.getString(R.string.App_name_wechart));
            }

            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 1)) {
                listString.add(mContext.getString(R.string.App_name_qq));
            }
            // Bit 4 of the first mask is not added to the list. It reaches the callback as a
            // separate Boolean next to the array.
            isEmailAndOutlook = PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 4);

            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 5)) {
                listString.add(mContext.getString(R.string.App_name_facebook));
            }

            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 6)) {
                listString.add(mContext.getString(R.string.App_name_twitter));
            }
            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 7)) {
                listString.add(mContext.getString(R.string.App_name_whatsapp));
            }

            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 10)) {
                listString.add(mContext.getString(R.string.App_name_skype));
            }

            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 8)) {
                listString.add(mContext.getString(R.string.App_name_messenger));
            }

            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 11)) {
                listString.add(mContext.getString(R.string.App_name_HANGOUTS));
            }

            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 9)) {
                listString.add(mContext.getString(R.string.App_name_line));
            }

            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 12)) {
                listString.add(mContext.getString(R.string.App_name_linkedin));
            }
            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 13)) {
                listString.add(mContext.getString(R.string.App_name_instagram));
            }

            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 14)) {
                listString.add(mContext.getString(R.string.App_name_viber));
            }
            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 15)) {
                listString.add(mContext.getString(R.string.App_name_KAKAOTALK));
            }
            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 16)) {
                listString.add(mContext.getString(R.string.App_name_VKONTAKTE));
            }

            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 17)) {
                listString.add(mContext.getString(R.string.App_name_snapchat));
            }
            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 18)) {
                listString.add(mContext.getString(R.string.App_name_google_plus));
            }
            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 19)) {
                listString.add(mContext.getString(R.string.App_name_gmail));
            }
            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 20)) {
                listString.add(mContext.getString(R.string.App_name_flickrapp));
            }
            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 21)) {
                listString.add(mContext.getString(R.string.App_name_tumblr));
            }
            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 22)) {
                listString.add(mContext.getString(R.string.App_name_PINTEREST));
            }

            if (PushMessageUtil.isPushMessageDisplay1(mContext, 0x1 << 23)) {
                listString.add(mContext.getString(R.string.App_name_youtube));
            }

            // From here the checks read the second mask, starting again at bit 0.
            if (PushMessageUtil.isPushMessageDisplay2(mContext, 0X1 << 0)) {
                listString.add(mContext.getString(R.string.App_name_telegram));
            }
            if (PushMessageUtil.isPushMessageDisplay2(mContext, 0x1 << 1)) {
                listString.add(mContext.getString(R.string.App_name_truecaller));
            }
            if (PushMessageUtil.isPushMessageDisplay2(mContext, 0x1 << 2)) {
                listString.add(mContext.getString(R.string.App_name_paytm));
            }
            if (PushMessageUtil.isPushMessageDisplay2(mContext, 0x1 << 3)) {
                listString.add(mContext.getString(R.string.App_name_zalo));
            }
            if (PushMessageUtil.isPushMessageDisplay2(mContext, 0x1 << 4)) {
                listString.add(mContext.getString(R.string.App_name_imo));
            }
            if (PushMessageUtil.isPushMessageDisplay2(mContext, 0x1 << 5)) {
                listString.add(mContext.getString(R.string.App_name_teams));
            }
            // toArray with a presized array gives exactly the collected names. An empty list
            // yields an empty array, not null.
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.querySupportAppPush) {
                    e03Command.setResponse(true);
                    SupportAppPushCallback supportAppPushCallback = (SupportAppPushCallback) e03Command.getCallBack();
                    mutual = false;
                    if (supportAppPushCallback != null) {
                        supportAppPushCallback.supportApp(listString.toArray(new String[listString.size()]), isEmailAndOutlook);
                    }
                }
            }
        } else if (type == ICallbackStatus.PHONE_RING_STATUS) {
            // 响铃查找手机开关回应
            if (e03Command != null && !e03Command.isResponse()) {
                // This reply answers openOrCloseFindPhoneRing, sent through phoneRingStatus with
                // its Boolean parameter.
                if (e03Command.getE03CommandType() == E03CommandType.openOrCloseFindPhoneRing) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        }



    }

    @Override
    public void OnDataResult(boolean success, int type, byte[] bytes) {
        // The quick-switch status is decoded from the first byte only, one bit per switch, so
        // bytes must hold at least one element for this type. For example, a first byte of 0x0A
        // has bits 0x02 and 0x08 set. That gives gestures 1 and do-not-disturb 1, and the other
        // fields 0. Bits 0x01 and 0x80 are not read.
        if (type == ICallbackStatus.QUICK_SWITCH_STATUS_COMMAND_OK) {
            E03SwitchState e03SwitchState = new E03SwitchState();
            if ((bytes[0] & 0x02) == 0x02) {
                e03SwitchState.setGestures_sw(1);
            } else {
                e03SwitchState.setGestures_sw(0);
            }

            if ((bytes[0] & 0x04) == 0x04) {
                e03SwitchState.setAuto_sedentariness_sw(1);
            } else {
                e03SwitchState.setAuto_sedentariness_sw(0);
            }

            if ((bytes[0] & 0x08) == 0x08) {
                e03SwitchState.setNot_disturb_sw(1);
            } else {
                e03SwitchState.setNot_disturb_sw(0);
            }
            if ((bytes[0] & 0x10) == 0x10) {
                e03SwitchState.setLoss_prevention_sw(1);
            } else {
                e03SwitchState.setLoss_prevention_sw(0);
            }

            if ((bytes[0] & 0x20) == 0x20) {
                e03SwitchState.setSms_reminder_sw(1);
            } else {
                e03SwitchState.setSms_reminder_sw(0);
            }
            if ((bytes[0] & 0x40) == 0x40) {
                e03SwitchState.setSms_reminder_sw(1);
            } else {
                e03SwitchState.setSms_reminder_sw(0);
            }

            // A status report that arrives when the current command is answered or of another type
            // is only logged, and the lock is left as it is. With no current command, nothing
            // happens at all.
            if (e03Command != null) {
                if (!e03Command.isResponse()
                        && e03Command.getE03CommandType() == E03CommandType.queryQuickSwitchStatus) {
                    e03Command.setResponse(true);
                    LogUtils.e(TAG, "回应开关状态查询");
                    SwitchStateCallback switchStateCallback = (SwitchStateCallback) e03Command.getCallBack();
                    mutual = false;
                    if (switchStateCallback != null) {
                        switchStateCallback.success(e03SwitchState);
                    }
                } else {
                    LogUtils.e(TAG, "以回应或者不是开关列表对象");
                }
            }

        } else if (type == ICallbackStatus.DO_NOT_DISTURB_OPEN) {
            // The do-not-disturb replies come through OnDataResult rather than OnResult. Both open
            // and close answer setDonDisturb, and their byte payload is not read.
            LogUtils.e(TAG, "勿扰模式开");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.setDonDisturb) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        } else if (type == ICallbackStatus.DO_NOT_DISTURB_CLOSE) {
            LogUtils.e(TAG, "勿扰模式关");
            if (e03Command != null && !e03Command.isResponse()) {
                if (e03Command.getE03CommandType() == E03CommandType.setDonDisturb) {
                    e03Command.setResponse(true);
                    GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                    mutual = false;
                    if (generalCallback != null) {
                        generalCallback.success();
                    }
                }
            }
        }

    }

    // 设备多运动数据监听
    @Override
    public void OnResultSportsModes(boolean success, int dataType, int value, int totalCount, SportsModesInfo sportsModesInfo) {
        // Multi-sport sync arrives as a start event carrying the record count, then one event per
        // record. A non-zero count is kept in multiTotalCount for the per-record branch. A zero
        // count completes a pending syncMulti at once, without waiting for record events.
        if (dataType == ICallbackStatus.SYNC_MULTIPLE_SPORTS_MODES_START) {
            Log.e(TAG, "i2的值:" + totalCount);
            if (totalCount != 0) {
                LogUtils.e(TAG, "同步的多运动有:" + totalCount + "次");
                multiTotalCount = totalCount;
            } else {
                LogUtils.e(TAG, "没有数据需要同步");
                if (e03Command != null) {
                    if (e03Command.getE03CommandType() == E03CommandType.syncMulti && !e03Command.isResponse()) {
                        e03Command.setResponse(true);
                        GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                        mutual = false;
                        multiTotalCount = 0;
                        if (generalCallback != null) {
                            generalCallback.success();
                        }
                    }
                }
            }
        } else if (dataType == ICallbackStatus.SYNC_MULTIPLE_SPORTS_MODES) {
            // Each record event lowers the count, and the command completes when the count reaches
            // exactly zero. For example, a start count of 3 completes on the third record. The
            // records in sportsModesInfo are not read here; ParseData gets the stored date string
            // instead.
            multiTotalCount--;
            if (multiTotalCount == 0) {
                if (e03Command != null) {
                    if (e03Command.getE03CommandType() == E03CommandType.syncMulti && !e03Command.isResponse()) {
                        String packet = (String) e03Command.getParam();
                        new ParseData().parseMultiData(packet, eaBleSportDataCallback, mUTESQLOperate);
                        e03Command.setResponse(true);
                        GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                        mutual = false;
                        if (generalCallback != null) {
                            generalCallback.success();
                        }
                    }
                }
            }
        }
    }

    // 执行队列中的指令
    public void executeCommand() {
        // Starts the sender loop. scheduleWithFixedDelay runs the task again 10 ms after each run
        // ends, on the executor's one thread, until the executor is shut down. Each call adds
        // another such task to the same executor. If a run throws, ScheduledExecutorService
        // cancels that task's later runs, so every parameter cast below must match the command
        // type.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    // 断开连接关闭了蓝牙的状态标志
                    if (disconnect) {
                        return;
                    }
                    // 系统蓝牙状态校验
                    BluetoothManager mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context
                            .BLUETOOTH_SERVICE);
                    if (mBluetoothManager != null) {
                        BluetoothAdapter mBluetoothAdapter = mBluetoothManager.getAdapter();
                        if (mBluetoothAdapter != null) {
                            if (!mBluetoothAdapter.isEnabled()) {
                                disconnectDevice();
                                LogUtils.e(TAG, "蓝牙未开");
                                return;
                            }
                        }
                    }
                    // 没有连接成功不执行队列中的指令
                    if (!isConnect) {
                        // Commands sent before the connection stay queued. They are neither sent
                        // nor timed out until isConnect becomes true.
                        return;
                    }
                    // 队列中任务校验
                    if (concurrentLinkedQueue != null && !concurrentLinkedQueue.isEmpty()) {

                        // 获得队列领头的指令
                        E03Command head = concurrentLinkedQueue.element();
                        // 恢复默认 --- 重置指令最高优先级
                        if (null != head && head.getE03CommandType() == E03CommandType.resetWatch) {
                            // A resetWatch at the head is sent even while another command awaits
                            // its reply, because this check comes before the mutual test. It never
                            // sets the lock and leaves e03Command unchanged. It reports
                            // sendSuccess as soon as deleteDevicesAllData has been called.
                            concurrentLinkedQueue.remove(head);
                            writeCommandToBLE.deleteDevicesAllData();
                            Log.e(TAG, "恢复出厂设置");
                            if (head.getCallBack() != null) {
                                head.getCallBack().sendSuccess();
                            }
                            return;
                        }
                        // 指令空闲时发送下一条
                        if (!mutual) {
                            // 拿到队列的当个配置
                            synchronized (E03CommandCallback.this) {
                                // The poll holds the same monitor as the synchronized sendCommand
                                // and closeCommand, so it never runs while sendCommand clears and
                                // refills the queue. The polled command replaces e03Command, the
                                // reference every reply handler checks.
                                e03Command = concurrentLinkedQueue.poll();
                            }
                            // The queue was non-empty just above, so the poll is expected to
                            // return a command, and its type picks one branch below. Branches that
                            // wait for a reply stamp mutualTime before raising mutual. Both are
                            // volatile and the timeout check reads mutual first, so it sees the
                            // new send time.
                            E03CommandType e03CommandType = e03Command.getE03CommandType();
                            if (e03CommandType != null) {
                                // 查询电量
                                if (e03CommandType == E03CommandType.queryBLEBattery) {
                                    // The battery level comes back through GET_BLE_BATTERY_OK,
                                    // where it is read from SPUtil.
                                    writeCommandToBLE.sendToReadBLEBattery();
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 查询版本
                                } else if (e03CommandType == E03CommandType.queryBLEVersion) {
                                    writeCommandToBLE.sendToReadBLEVersion();
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 查询便捷开关支持列表
                                } else if (e03CommandType == E03CommandType.queryQuickSwitchList) {
                                    writeCommandToBLE.queryQuickSwitchSupList();
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 查询便捷开关支持列表状态
                                } else if (e03CommandType == E03CommandType.queryQuickSwitchStatus) {
                                    // The answer arrives in OnDataResult as
                                    // QUICK_SWITCH_STATUS_COMMAND_OK, with the switch bits in its
                                    // first byte.
                                    writeCommandToBLE.queryQuickSwitchSupListStatus();
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 时间同步
                                } else if (e03CommandType == E03CommandType.syncTime) {
                                    // Time sync takes no lock, so the next command may go out on
                                    // the following run. SYNC_TIME_OK only logs and never touches
                                    // e03Command.
                                    writeCommandToBLE.syncBLETime();
                                } else if (e03CommandType == E03CommandType.openAutoHeartRateTest) {
                                    // The parameter must be a non-null Boolean, since unboxing
                                    // null throws here. The watch answers with the 24-hour rate
                                    // open or close status.
                                    boolean open = (Boolean) e03Command.getParam();
                                    writeCommandToBLE.open24HourRate(open);
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 设置语言
                                } else if (e03CommandType == E03CommandType.setLanguage) {
                                    // The language is an Integer parameter, confirmed by
                                    // BAND_LANGUAGE_SYNC_OK.
                                    int language = (Integer) e03Command.getParam();
                                    writeCommandToBLE.syncBandLanguage(language);
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 设置参数
                                } else if (e03CommandType == E03CommandType.setDeviceParam) {
                                    // All fields of E03WatchParam are passed by position, so the
                                    // order of these getters decides what each argument of
                                    // sendStepLenAndWeightToBLE receives.
                                    E03WatchParam e03WatchParam = (E03WatchParam) e03Command.getParam();
                                    writeCommandToBLE.sendStepLenAndWeightToBLE(e03WatchParam.getHeight(),
                                            e03WatchParam.getWeight(), e03WatchParam.getOffScreenTime(),
                                            e03WatchParam.getStepTask(), e03WatchParam.isRraisbrightScreenSwitch(),
                                            e03WatchParam.isHighestRateOpen(), e03WatchParam.getHighestRate(),
                                            e03WatchParam.isMale(), e03WatchParam.getAge(),
                                            e03WatchParam.isBandLostOpen(), e03WatchParam.isLowestRateOpen(),
                                            e03WatchParam.getLowestRate(), e03WatchParam.getCelsiusFahrenheitValue(),
                                            e03WatchParam.isChinese());
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 同步日常步数
                                } else if (e03CommandType == E03CommandType.syncDailySteps) {
                                    // A null or empty date asks for every stored step record, and
                                    // any other string asks for that date only. The same string is
                                    // read again in the OFFLINE_STEP_SYNC_OK branch and handed to
                                    // ParseData.
                                    String date = (String) e03Command.getParam();
                                    if (TextUtils.isEmpty(date)) {
                                        writeCommandToBLE.syncAllStepData();
                                    } else {
                                        writeCommandToBLE.syncAllStepData(date);
                                    }
                                    LogUtils.e(TAG, "同步日常步数");
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 同步多运动参数
                                } else if (e03CommandType == E03CommandType.syncMulti) {
                                    // Without bit 0 of the third function list, the command fails
                                    // with code 4. The run returns without taking the lock, so the
                                    // next queued command goes out on the following run.
                                    if (!GetFunctionList.isSupportFunction_Third(mContext, 0x1 << 0)) {
                                        e03Command.getCallBack().mutualFail(4, null);
                                        return;
                                    }
                                    String date = (String) e03Command.getParam();
                                    if (TextUtils.isEmpty(date)) {
                                        writeCommandToBLE.syncMultipleSportsModes();
                                    } else {
                                        writeCommandToBLE.syncMultipleSportsModes(date);
                                    }
                                    LogUtils.e(TAG, "同步多运动");
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 同步睡眠数据
                                } else if (e03CommandType == E03CommandType.syncSleep) {
                                    // Sleep uses the same date rule: null or empty means all
                                    // records.
                                    String date = (String) e03Command.getParam();
                                    if (TextUtils.isEmpty(date)) {
                                        writeCommandToBLE.syncAllSleepData();
                                    } else {
                                        writeCommandToBLE.syncAllSleepData(date);
                                    }
                                    LogUtils.e(TAG, "同步睡眠");
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 同步心率数据
                                } else if (e03CommandType == E03CommandType.syncRate) {
                                    // Heart-rate sync uses the same date rule as steps and sleep.
                                    String date = (String) e03Command.getParam();
                                    if (TextUtils.isEmpty(date)) {
                                        writeCommandToBLE.syncRateData();
                                    } else {
                                        writeCommandToBLE.syncRateData(date);
                                    }
                                    LogUtils.e(TAG, "同步心率");
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 同步血压数据
                                } else if (e03CommandType == E03CommandType.syncPressure) {
                                    // Pressure uses the same date rule, but its success reply only
                                    // completes the command and does no parsing, unlike steps,
                                    // sleep, rate and oxygen.
                                    String date = (String) e03Command.getParam();
                                    if (TextUtils.isEmpty(date)) {
                                        writeCommandToBLE.syncAllBloodPressureData();
                                    } else {
                                        writeCommandToBLE.syncAllBloodPressureData(date);
                                    }

                                    LogUtils.e(TAG, "同步压力");
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 同步血氧数据
                                } else if (e03CommandType == E03CommandType.syncBloodOxygen) {
                                    // Oxygen sync needs bit 6 of the fifth function list. Without
                                    // it the command fails with code 4, and since no lock is
                                    // taken, the loop moves on.
                                    if (GetFunctionList.isSupportFunction_Fifth(mContext, 0x1 << 6)) {
                                        writeCommandToBLE.syncOxygenData();
                                        LogUtils.e(TAG, "同步血氧");
                                        mutualTime = System.currentTimeMillis();
                                        mutual = true;
                                    } else {
                                        e03Command.getCallBack().mutualFail(4, null);
                                    }
                                } else if (e03CommandType == E03CommandType.syncWeather) {
                                    // 获取七天参数
                                    SevenDayWeatherInfo sevenDayWeatherInfo = (SevenDayWeatherInfo) e03Command.getParam();
                                    // The parameter is a SevenDayWeatherInfo. Either the seven-day
                                    // or the two-day weather reply completes this command.
                                    writeCommandToBLE.syncSevenDayWeatherToBle(sevenDayWeatherInfo);
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 消息推送
                                } else if (e03CommandType == E03CommandType.pushInfo) {
                                    // For SMS pushes, the command's extra, a String, is saved with
                                    // setSmsReceivedNumber before the text is written. The same
                                    // type flag decides which of the two push replies can complete
                                    // the command.
                                    int type = e03Command.getTypeFlag();
                                    if (type == GlobalVariable.TYPE_SMS && spUtil != null) {
                                        spUtil.setSmsReceivedNumber((String) e03Command.getExtra());
                                    }
                                    writeCommandToBLE.sendTextToBle((String) e03Command.getParam(), type);
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 震动
                                } else if (e03CommandType == E03CommandType.pushVibration) {
                                    // pushVibration, hangUp, bindUser and queryQuickSwitchList
                                    // have no matching reply branch in this class. Their lock
                                    // lasts until the ten-second timeout fails them with code 2.
                                    writeCommandToBLE.sendQQWeChatVibrationCommand((Integer) e03Command.getParam());
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 挂断电话
                                } else if (e03CommandType == E03CommandType.hangUp) {
                                    writeCommandToBLE.sendOffHookCommand();
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 久坐提醒
                                } else if (e03CommandType == E03CommandType.setSedentaryReminder) {
                                    // The E03Remind status, interval, start and end times and
                                    // lunch-break flag are sent by position.
                                    E03Remind e03Remind = (E03Remind) e03Command.getParam();
                                    writeCommandToBLE.sendSedentaryRemindCommand(e03Remind.getStatus(),
                                            e03Remind.getIntervalTime(), e03Remind.getStartHour(),
                                            e03Remind.getStartMinute(), e03Remind.getEndHour(), e03Remind.getEndMinute(
                                            ), e03Remind.isLunchBreak());
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 喝水
                                } else if (e03CommandType == E03CommandType.drinkReminder) {
                                    // The drink reminder needs bit 19 of the fifth function list.
                                    // Otherwise it fails with code 4 and no lock is taken.
                                    if (GetFunctionList.isSupportFunction_Fifth(mContext, 0x1 << 19)) {
                                        E03Remind e03Remind = (E03Remind) e03Command.getParam();
                                        writeCommandToBLE.sendDrinkWaterRemindCommand(e03Remind.getStatus(),
                                                e03Remind.getIntervalTime(), e03Remind.getStartHour(),
                                                e03Remind.getStartMinute(), e03Remind.getEndHour(),
                                                e03Remind.getEndMinute(), e03Remind.isLunchBreak());
                                        mutualTime = System.currentTimeMillis();
                                        mutual = true;
                                    } else {
                                        e03Command.getCallBack().mutualFail(4, null);
                                    }
                                    // 添加闹钟
                                } else if (e03CommandType == E03CommandType.addAlarm) {
                                    // The alarm cycle is narrowed to a byte, so only its low 8
                                    // bits are passed. The final argument is always 5.
                                    E03Alarm e03Alarm = (E03Alarm) e03Command.getParam();
                                    writeCommandToBLE.sendToSetAlarmCommand(e03Alarm.getWhichClock(), (byte) e03Alarm
                                            .getAlarmCycle(), e03Alarm.getHour(), e03Alarm.getMinute(), e03Alarm
                                            .isOpen(), 5);
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 勿扰
                                } else if (e03CommandType == E03CommandType.setDonDisturb) {
                                    // The E03DonDisturb switches and window are sent. The reply
                                    // comes through OnDataResult as DO_NOT_DISTURB_OPEN or CLOSE.
                                    E03DonDisturb e03DonDisturb = (E03DonDisturb) e03Command.getParam();
                                    writeCommandToBLE.sendDisturbToBle(e03DonDisturb.isStates(), e03DonDisturb.isMotorOn
                                            (), e03DonDisturb.isDisturbTimeSwitch(), e03DonDisturb.getStartHour(),
                                            e03DonDisturb.getStartMinute(), e03DonDisturb.getEndHour(), e03DonDisturb
                                                    .getEndMinute());
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 寻找手环
                                } else if (e03CommandType == E03CommandType.queryWatch) {
                                    // The argument 9 is fixed. The watch's SYNC_AB_COMMAND_OK
                                    // reply completes this queryWatch.
                                    writeCommandToBLE.findBand(9);
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 查询支持APP推送
                                } else if (e03CommandType == E03CommandType.querySupportAppPush) {
                                    // The reply, QUERY_PUSH_MESSAGE_DISPLAY_OK, builds the
                                    // app-name array handed to SupportAppPushCallback.
                                    writeCommandToBLE.queryPushMessageDisplay();
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 绑定用户
                                } else if (e03CommandType == E03CommandType.bindUser) {
                                    // The account id must be a non-null Integer parameter.
                                    int accountId = (Integer) e03Command.getParam();
                                    writeCommandToBLE.sendAccountId(accountId);
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 设置单位与时间格式
                                } else if (e03CommandType == E03CommandType.setUnitAndHourSystem) {
                                    // The parameter and the extra must both be Integers. They
                                    // become the first and second arguments of
                                    // sendUnitAndHourFormatToBLE.
                                    writeCommandToBLE.sendUnitAndHourFormatToBLE((Integer) e03Command.getParam(),
                                            (Integer) e03Command.getExtra());
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 设置生理期
                                } else if (e03CommandType == E03CommandType.setPeriod) {
                                    // The E03Period open flag, calendar, duration and cycle are
                                    // passed in that order. The reply is
                                    // SYNC_STATUS_PHYSIOLOGICAL.
                                    E03Period period = (E03Period) e03Command.getParam();
                                    writeCommandToBLE.setPhysiologicalPeriod(period.isOpen(), period.getCalendar(),
                                            period.getDuration(), period.getCycle());
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                    // 同步音乐播放状态
                                } else if (e03CommandType == E03CommandType.transformMusicPlayInfo2Watch) {
                                    // Play state and volume both require bit 0 of the fifth
                                    // function list. The Integer parameter goes to
                                    // controlBandMusic.
                                    if (GetFunctionList.isSupportFunction_Fifth(mContext, 0x1 << 0)) {
                                        writeCommandToBLE.controlBandMusic((Integer) e03Command.getParam());
                                        mutualTime = System.currentTimeMillis();
                                        mutual = true;
                                    } else {
                                        e03Command.getCallBack().mutualFail(4, null);
                                    }
                                } else if (e03CommandType == E03CommandType.setAudio) {
                                    // Both Integers are passed to controlBandMusicVolume. A
                                    // pending setAudio is then completed by whichever volume reply
                                    // comes back first.
                                    if (GetFunctionList.isSupportFunction_Fifth(mContext, 0X1 << 0)) {
                                        // 设置系统的音量
                                        writeCommandToBLE.controlBandMusicVolume((Integer) e03Command.getParam(),
                                                (Integer) e03Command.getExtra());
                                        mutualTime = System.currentTimeMillis();
                                        mutual = true;
                                    } else {
                                        e03Command.getCallBack().mutualFail(4, null);
                                    }
                                } else if (e03CommandType == E03CommandType.transformMusicInfo2Watch) {
                                    // 音乐播放信息
                                    if (!GetFunctionList.isSupportFunction_Fifth(mContext, 0x1 << 12)) {
                                        LogUtils.e(TAG, "不支持综合音乐信息设置");
                                        e03Command.getCallBack().mutualFail(4, null);
                                        return;
                                    }
                                    writeCommandToBLE.sendSongInformationToBle((MusicPushInfo) e03Command.getParam());
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                } else if (e03CommandType == E03CommandType.openOrCloseFindPhoneRing) {
                                    writeCommandToBLE.phoneRingStatus((Boolean) e03Command.getParam());
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                } else if (e03CommandType == E03CommandType.enterPhotograph) {
                                    // Entering and leaving photo mode take no lock, so the next
                                    // queued command may replace e03Command before the camera
                                    // reply arrives.
                                    writeCommandToBLE.openShakeMode();
                                } else if (e03CommandType == E03CommandType.exitPhotograph) {
                                    writeCommandToBLE.closeShakeMode();
                                } else if (e03CommandType == E03CommandType.syncBookList) {
                                    // Contact sync needs bit 13 of the fifth function list.
                                    // Otherwise it fails with code 4 and returns without a lock.
                                    if (!GetFunctionList.isSupportFunction_Fifth(mContext, 0x1 << 13)) {
                                        LogUtils.e(TAG, "不支持通讯录同步");
                                        e03Command.getCallBack().mutualFail(4, null);
                                        return;
                                    }
                                    // A new ContactResult is registered on the BLE service before
                                    // the contacts are sent, so its status callback can complete
                                    // this syncBookList. The parameter must be a List of
                                    // ContactsInfo.
                                    BLEServiceOperate.getInstance(mContext).getBleService().setOnContactSelectListener(new ContactResult());
                                    writeCommandToBLE.sendContactStart((List<ContactsInfo>) e03Command.getParam());
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                } else if (e03CommandType == E03CommandType.dailyGoal) {

                                    // Daily goals need bit 21 of the fifth function list.
                                    // Otherwise the command fails with code 4 and no lock is
                                    // taken.
                                    if (GetFunctionList.isSupportFunction_Fifth(mContext, (0x1 << 21))) {
                                        E03DailyGoal e03DailyGoal = (E03DailyGoal) e03Command.getParam();
                                        writeCommandToBLE.sendTodayTargetCommand(e03DailyGoal.getGoalType(),
                                                e03DailyGoal.getGoalValue(), e03DailyGoal.getSwitchStatus());
                                        mutualTime = System.currentTimeMillis();
                                        mutual = true;
                                    } else {
                                        LogUtils.e(TAG, "手表不支持日常目标设置");
                                        e03Command.getCallBack().mutualFail(4, null);
                                    }

                                } else if(e03CommandType == E03CommandType.openOrCloseQueryPhone){
                                    // The Boolean parameter opens or closes the watch's find-phone
                                    // mode, answered by OPEN_ or CLOSE_FIND_PHONE_FUNCTION.
                                    writeCommandToBLE.isOpenBandFindPhoneMode((Boolean) e03Command.getParam());
                                    mutualTime = System.currentTimeMillis();
                                    mutual = true;
                                }
                            } else {
                                // A command with a null type is consumed without being sent or
                                // answered, and its callback is not called.
                                LogUtils.e(TAG, "指令的类型不存在");
                            }
                        } else {
                            // 检测是否超时(10秒)
                            if (System.currentTimeMillis() > mutualTime + 10 * 1000) {
                                if (e03Command != null && !e03Command.isResponse()) {
                                    e03Command.setResponse(true);
                                    timeOutRemind(e03Command.getE03CommandType());
                                    if (e03Command.getCallBack() != null) {
                                        e03Command.getCallBack().mutualFail(2, null);
                                    }
                                }
                                mutual = false;
                            }
                        }
                    } else {
                        // The same ten-second check runs when the queue is empty, so the last
                        // command sent still times out even when nothing else is waiting.
                        if (mutual) {
                            long currentTime = System.currentTimeMillis();
                            if (currentTime > mutualTime + 10 * 1000) {
                                LogUtils.e(TAG, "指令超时回应,当前时间:" + currentTime + ",指令发送时间:" + mutualTime);
                                if (e03Command != null && !e03Command.isResponse()) {
                                    e03Command.setResponse(true);
                                    timeOutRemind(e03Command.getE03CommandType());
                                    if (e03Command.getCallBack() != null) {
                                        e03Command.getCallBack().mutualFail(2, null);
                                    }
                                }
                                mutual = false;
                            }
                        }
                    }
                }
            }, 0, 10, TimeUnit.MILLISECONDS);
        }
    }


    // 关闭指令发送
    public synchronized void closeCommand() {
        // The order matters. disconnect is raised first, so sendCommand refuses new work and the
        // loop stops acting. responseCommand then fails the current and queued commands with code
        // 5. Last, destroyCore stops the executor and drops the queue and helpers.
        LogUtils.e(TAG, "断开E03蓝牙");
        disconnect = true;
        responseCommand();
        destroyCore();
    }


    /**
     * 同步通讯录结果监听
     */
    class ContactResult implements OnContactsListener {

        /**
         * 监听同步联系人状态
         *
         * @param type  发送状态
         * @param value 发送状态值
         */
        @Override
        public void onContactsStatusListener(int type, int value) {
            // Only status type 1 completes the sync. Other statuses leave the command pending
            // until the ten-second timeout, and the value argument is not read.
            if (type == 1) {
                if (e03Command != null && !e03Command.isResponse()) {
                    if (e03Command.getE03CommandType() == E03CommandType.syncBookList) {
                        e03Command.setResponse(true);
                        GeneralCallback generalCallback = (GeneralCallback) e03Command.getCallBack();
                        mutual = false;
                        if (generalCallback != null) {
                            generalCallback.success();
                        }
                    }
                }
            }
        }

        /**
         * @param list 联系人列表
         */
        @Override
        public void onContactSelectListener(List<ContactsInfo> list) {
        }
    }

    // 超时提醒
    private void timeOutRemind(E03CommandType e03CommandType) {
        // Logs which command timed out and changes no state. A type not listed logs nothing.
        if (e03CommandType == E03CommandType.queryBLEVersion) {
            LogUtils.e(TAG, "查询E03固件版本超时");
        } else if (e03CommandType == E03CommandType.queryBLEBattery) {
            LogUtils.e(TAG, "查询E03电量超时");
        } else if (e03CommandType == E03CommandType.queryQuickSwitchList) {
            LogUtils.e(TAG, "查询E03便捷列表状态超时");
        } else if (e03CommandType == E03CommandType.queryQuickSwitchStatus) {
            LogUtils.e(TAG, "查询E03便捷开关状态超时");
        } else if (e03CommandType == E03CommandType.syncTime) {
            LogUtils.e(TAG, "同步E03时间超时");
        } else if (e03CommandType == E03CommandType.setLanguage) {
            LogUtils.e(TAG, "同步E03语言超时");
        } else if (e03CommandType == E03CommandType.setDeviceParam) {
            LogUtils.e(TAG, "同步E03参数超时");
        } else if (e03CommandType == E03CommandType.syncDailySteps) {
            LogUtils.e(TAG, "同步每日目标步数超时");
        } else if (e03CommandType == E03CommandType.syncMulti) {
            LogUtils.e(TAG, "同步E03多运动超时");
        } else if (e03CommandType == E03CommandType.syncSleep) {
            LogUtils.e(TAG, "同步E03睡眠超时");
        } else if (e03CommandType == E03CommandType.syncRate) {
            LogUtils.e(TAG, "同步E03心率超时");
        } else if (e03CommandType == E03CommandType.syncPressure) {
            LogUtils.e(TAG, "同步E03压力超时");
        } else if (e03CommandType == E03CommandType.syncBloodOxygen) {
            LogUtils.e(TAG, "同步E03血氧超时");
        } else if (e03CommandType == E03CommandType.syncWeather) {
            LogUtils.e(TAG, "同步E03天气超时");
        } else if (e03CommandType == E03CommandType.pushInfo) {
            LogUtils.e(TAG, "E03推送信息超时");
        } else if (e03CommandType == E03CommandType.pushVibration) {
            LogUtils.e(TAG, "设置E03震动超时");
        } else if (e03CommandType == E03CommandType.hangUp) {
            LogUtils.e(TAG, "E03挂断超时");
        } else if (e03CommandType == E03CommandType.setSedentaryReminder) {
            LogUtils.e(TAG, "设置E03久坐提醒超时");
        } else if (e03CommandType == E03CommandType.drinkReminder) {
            LogUtils.e(TAG, "设置E03喝水提醒超时");
        } else if (e03CommandType == E03CommandType.addAlarm) {
            LogUtils.e(TAG, "E03添加闹钟超时");
        } else if (e03CommandType == E03CommandType.setDonDisturb) {
            LogUtils.e(TAG, "设置E03勿扰超时");
        } else if (e03CommandType == E03CommandType.openOrCloseQueryPhone) {
            LogUtils.e(TAG, "E03查找手机或者关闭查找手机超时");
        } else if (e03CommandType == E03CommandType.queryWatch) {
            LogUtils.e(TAG, "E03查询手表超时");
        } else if (e03CommandType == E03CommandType.bindUser) {
            LogUtils.e(TAG, "E03设置绑定超时");
        } else if (e03CommandType == E03CommandType.resetWatch) {
            LogUtils.e(TAG, "E03重置超时");
        } else if (e03CommandType == E03CommandType.setUnitAndHourSystem) {
            LogUtils.e(TAG, "设置E03单位与时间格式超时");
        } else if (e03CommandType == E03CommandType.setPeriod) {
            LogUtils.e(TAG, "设置E03生理期超时");
        } else if (e03CommandType == E03CommandType.setAudio) {
            LogUtils.e(TAG, "E03同步音量超时");
        } else if (e03CommandType == E03CommandType.transformMusicInfo2Watch) {
            LogUtils.e(TAG, "E03同步音乐信息,播放状态,音量超时");
        } else if (e03CommandType == E03CommandType.transformMusicPlayInfo2Watch) {
            LogUtils.e(TAG, "E03同步音乐播放状态超时");
        } else if (e03CommandType == E03CommandType.enterPhotograph) {
            LogUtils.e(TAG, "E03进入拍照超时");
        } else if (e03CommandType == E03CommandType.exitPhotograph) {
            LogUtils.e(TAG, "E03退出拍照超时");
        } else if (e03CommandType == E03CommandType.dailyGoal) {
            LogUtils.e(TAG, "E03设置日常目标超时");
        } else if (e03CommandType == E03CommandType.openAutoHeartRateTest) {
            LogUtils.e(TAG, "E03开启自动心率测试超时");
        } else if (e03CommandType == E03CommandType.querySupportAppPush) {
            LogUtils.e(TAG, "E03查询消息推送列表超时");
        } else if (e03CommandType == E03CommandType.openOrCloseFindPhoneRing) {
            LogUtils.e(TAG, "E03响铃查询手机超时");
        } else if (e03CommandType == E03CommandType.syncBookList) {
            LogUtils.e(TAG, "E03同步通讯录超时");
        }
    }

    /**
     * 响应队列中的指令全部都是失败的
     */
    private void responseCommand() {
        // Fails the current command, then drains the queue and fails each queued command not yet
        // answered, all with code 5. Answered ones are dropped. It neither clears mutual nor stops
        // the executor, which the callers do.
        if (e03Command != null && !e03Command.isResponse()) {
            e03Command.setResponse(true);
            if (e03Command.getCallBack() != null) {
                e03Command.getCallBack().mutualFail(5, null);
            }
        }
        if (concurrentLinkedQueue != null) {
            if (!concurrentLinkedQueue.isEmpty()) {
                while (!concurrentLinkedQueue.isEmpty()) {
                    // This local shadows the static field, so the field keeps pointing at the
                    // current command while the queue drains.
                    E03Command e03Command = concurrentLinkedQueue.poll();
                    if (!e03Command.isResponse()) {
                        e03Command.setResponse(true);
                        if (e03Command.getCallBack() != null) {
                            e03Command.getCallBack().mutualFail(5, null);
                        }
                    }
                }
            }
        }
    }

    //  销毁核心------清空队列
    private void destroyCore() {
        // shutdownNow interrupts the polling thread and cancels the periodic task. Setting the
        // field to null afterwards makes a later executeCommand do nothing.
        if (scheduledExecutorService != null) {
            if (!scheduledExecutorService.isShutdown()) {
                scheduledExecutorService.shutdownNow();  // 立即关闭
            }
            scheduledExecutorService = null;
        }
        // With the queue set to null, sendCommand ignores later commands even before it checks the
        // disconnect flag.
        if (concurrentLinkedQueue != null) {
            concurrentLinkedQueue.clear();
            concurrentLinkedQueue = null;
        }
        // e03Command, mutual and mutualTime are static, so this reset also affects any other
        // instance of the class.
        e03Command = null;
        if (watchConnectListener != null) {
            watchConnectListener = null;
        }
        // With the helpers set to null, later reply branches fall back to their null guards. For
        // example, a battery reply then reports -1.
        writeCommandToBLE = null;
        spUtil = null;
        mUTESQLOperate = null;

        mutual = false;
        mutualTime = 0;
    }

    /**
     * 发送指令
     */
    public synchronized void sendCommand(E03Command e03Command) {
        // 断开直接回报错误
        if (disconnect) {
            // After a disconnect, every new command fails at once with code 5 and is not queued.
            // disconnect is only ever set to true in this class, so an instance stays in this
            // state.
            if (e03Command != null) {
                E03ResultCallback e03ResultCallback = e03Command.getCallBack();
                if (e03ResultCallback != null) {
                    e03ResultCallback.mutualFail(5, null);
                }
            }
            return;
        }
        // A null command, or a queue already dropped by destroyCore, makes the call return with no
        // callback at all.
        if (concurrentLinkedQueue != null && e03Command != null) {
            // The six data-sync types go to the tail in arrival order, resetWatch replaces
            // everything, and every other type goes to the head, so among several non-sync
            // commands the newest runs first. For example, with [syncSleep] queued, adding
            // syncRate gives [syncSleep, syncRate]. Adding setLanguage and then queryBLEBattery
            // gives [queryBLEBattery, setLanguage, syncSleep, syncRate].
            try {
                // 如果发送的是最高优先级的重置指令
                if (e03Command.getE03CommandType() == E03CommandType.resetWatch) {
                    // 清空队列中的其他指令
                    if (!concurrentLinkedQueue.isEmpty()) {
                        E03Command queued;
                        // Each drained command not yet answered fails with code 5. The queue then
                        // holds only the reset, which the loop sends ahead of the lock check.
                        while ((queued = concurrentLinkedQueue.poll()) != null) {
                            if (!queued.isResponse()) {
                                queued.setResponse(true);
                                if (queued.getCallBack() != null) {
                                    queued.getCallBack().mutualFail(5, null);
                                }
                            }
                        }
                        concurrentLinkedQueue.clear();
                    }
                    concurrentLinkedQueue.add(e03Command);
                } else if (e03Command.getE03CommandType() == E03CommandType.syncMulti || e03Command.getE03CommandType
                        () == E03CommandType.syncSleep || e03Command.getE03CommandType() == E03CommandType
                        .syncPressure || e03Command.getE03CommandType() == E03CommandType.syncRate || e03Command
                        .getE03CommandType() == E03CommandType.syncBloodOxygen || e03Command.getE03CommandType() ==
                        E03CommandType.syncDailySteps) {
                    // 同步运动数据添加到队尾
                    concurrentLinkedQueue.add(e03Command);
                } else {
                    // 其他指令插到队首
                    if (!concurrentLinkedQueue.isEmpty()) {
                        // To put a command at the front, the queue is copied, cleared, and
                        // refilled as the new command followed by the old contents in their order.
                        // For example, queue [A, B] plus new C gives [C, A, B]. This method and
                        // the sender's poll share one lock, so nothing is added or polled during
                        // this clear-and-refill.
                        E03Command[] e03CommandGroup = new E03Command[concurrentLinkedQueue.size()];
                        concurrentLinkedQueue.toArray(e03CommandGroup);
                        concurrentLinkedQueue.clear();
                        concurrentLinkedQueue.add(e03Command);
                        concurrentLinkedQueue.addAll(Arrays.asList(e03CommandGroup));
                    } else {
                        concurrentLinkedQueue.add(e03Command);
                    }
                }
            } catch (NullPointerException e) {
                // Exceptions thrown while queueing go to the callback instead of propagating:
                // NullPointerException gives code 6 and IllegalStateException gives code 7.
                E03ResultCallback e03ResultCallback = e03Command.getCallBack();
                if (e03ResultCallback != null) {
                    e03ResultCallback.mutualFail(6, null);
                }
            } catch (IllegalStateException e) {
                E03ResultCallback e03ResultCallback = e03Command.getCallBack();
                if (e03ResultCallback != null) {
                    e03ResultCallback.mutualFail(7, null);
                }
            }
        }
    }

    // 处理断开连接
    private synchronized void disconnectDevice() {
        // The teardown runs at most once per instance. It sets state 101, fails pending commands
        // with code 5, stops the executor and tells the connection listener which device dropped.
        // Unlike destroyCore, it keeps the executor field and the queue.
        if (!disconnect) {
            disconnect = true;
            // 蓝牙的状态正在断开连接
            if (e03BluetoothState != null) {
                e03BluetoothState.setCurrentState(101);
            }
            responseCommand();

            if (scheduledExecutorService != null) {
                if (!scheduledExecutorService.isShutdown()) {
                    scheduledExecutorService.shutdownNow();
                }
            }
            if (watchConnectListener != null) {
                watchConnectListener.deviceDisconnect(currentDeviceName);
            }
        }
    }

    // 处理连接
    private synchronized void connectDevice() {
        // Sets state 99 and reports the name from setCurrentDeviceName, which is null if that was
        // never called.
        if (e03BluetoothState != null) {
            e03BluetoothState.setCurrentState(99);
        }
        if (watchConnectListener != null) {
            watchConnectListener.deviceConnected(currentDeviceName);
        }
    }

    // 设置BT3.0的监听
    public void setBt3Listener() {
        // Only when bit 18 of the sixth function list is supported is a DeviceBt3State listener
        // registered and the BT3.0 state queried. The answer arrives in onDeviceBt3State.
        Log.e(TAG, "开启BT3.0的连接配对");
        if (GetFunctionList.isSupportFunction_Sixth(mContext, 0x1 << 18)) {
            if (writeCommandToBLE != null) {
                writeCommandToBLE.setDeviceBt3Listener(new DeviceBt3State());
                writeCommandToBLE.queryDeviceBt3State();
            }
        }
    }

    /**
     * Dial, headset, custom-test, sport-time, beacon and write-length callbacks are required by
     * ICallback but do nothing here.
     */
    @Override
    public void onControlDialCallback(boolean isAdd, int flag, int arg) {

    }

    /**
     * Heart-rate headset results are ignored.
     */
    @Override
    public void OnResultHeartRateHeadset(boolean status, int type, int heart, int exerciseTime,
                                         HeartRateHeadsetSportModeInfo heartRateHeadsetSportModeInfo) {

    }

    /**
     * Handles the BT3.0 handshake. A state report either finds BT3.0 connected, starts binding, or
     * asks the watch to switch BT3.0 on, and a successful switch-on then starts binding.
     */
    class DeviceBt3State implements DeviceBt3Listener {
        /**
         * Address from the latest state report. It stays null until onDeviceBt3State has run, and
         * onDeviceBt3Switch passes it on as it is.
         */
        private String blueAddress;

        @Override
        public void onDeviceBt3Switch(boolean success, int btSwitchFlag) {
            // Binding starts only after a successful switch-on. A successful switch-off only logs,
            // and failures are ignored.
            if (success && btSwitchFlag == 1) {
                Log.e(TAG, "BT3.0打开成功,并搜索BT3.0");
                new E03BTConnectManager().startBindBT(blueAddress);
            } else if (success && btSwitchFlag == 0) {
                Log.e(TAG, "BT3.0关闭成功");
            }
        }

        @Override
        public void onDeviceBt3State(DeviceBt3StateInfo deviceBt3StateInfo) {
            // The address is stored before the switch check so that the later switch callback can
            // bind to it. When the switch is off, openDeviceBt3(true) asks the watch to turn it
            // on, which leads to onDeviceBt3Switch.
            blueAddress = deviceBt3StateInfo.getDeviceAddressBt3();
            if (deviceBt3StateInfo.getDeviceBtSwitch() == 1) {
                if (deviceBt3StateInfo.getDeviceBtConnectStatus() == 1) {
                    Log.e(TAG, "BT3.0已连接");
                } else {
                    Log.e(TAG, "开始搜索BT3.0");
                    new E03BTConnectManager().startBindBT(blueAddress);
                }
            } else {
                if (writeCommandToBLE != null) {
                    writeCommandToBLE.openDeviceBt3(true);
                }
            }
        }
    }

    /**
     * Custom test status results are ignored.
     */
    @Override
    public void OnResultCustomTestStatus(boolean success, int flag, CustomTestStatusInfo customTestStatusInfo) {

    }

    /**
     * Dial mode query results are ignored.
     */
    @Override
    public void onQueryDialModeCallback(boolean success, int flag, int dialModeOne, int dialModeTwo) {

    }

    /**
     * Sport time results are ignored.
     */
    @Override
    public void onSportsTimeCallback(boolean success, String sportStartTime, int sportSecond, int sportDistance) {

    }

    /**
     * Beacon write results are ignored.
     */
    @Override
    public void onIbeaconWriteCallback(boolean isStart, int status, int connectState, String deviceAddress) {

    }

    /**
     * Characteristic write lengths are ignored.
     */
    @Override
    public void onCharacteristicWriteCallback(int dataLength) {

    }
}
