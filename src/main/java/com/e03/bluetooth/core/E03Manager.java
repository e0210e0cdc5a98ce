/*
 * Singleton front end for an E03 watch. Each public request becomes a fresh E03Command holding a
 * command type and, where needed, a param, an extra, a type flag and a callback, which is passed
 * to one shared E03BluetoothConnect through dataMutual. connect2PointBle must run first, because
 * it creates that connection object. closeBlue shuts the connection and clears the reference.
 * While no connection exists, every command method builds its command and drops it, and its
 * callback is never called. querySupportAppInfo can also answer from local feature flags without
 * contacting the watch.
 */
package com.e03.bluetooth.core;

import android.content.Context;

import com.common.lib.green_db.E03_db.E03Alarm;
import com.pelrorel.taihe_bluetooth.api.BleConnectStatusListener;
import com.pelrorel.taihe_bluetooth.api.EABleSportDataCallback;
import com.e03.bluetooth.callback.BatterCallback;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.callback.SupportAppPushCallback;
import com.e03.bluetooth.callback.SwitchStateCallback;
import com.e03.bluetooth.callback.VersionCallback;
import com.e03.bluetooth.common.SupportAppPackage;
import com.e03.bluetooth.core.been.E03Command;
import com.e03.bluetooth.core.type.E03CommandType;
import com.e03.bluetooth.listener.E03OperationListener;
import com.e03.bluetooth.model.E03DailyGoal;
import com.e03.bluetooth.model.E03DonDisturb;
import com.e03.bluetooth.model.E03Period;
import com.e03.bluetooth.model.E03Remind;
import com.e03.bluetooth.model.E03WatchParam;
import com.yc.pedometer.info.ContactsInfo;
import com.yc.pedometer.info.SevenDayWeatherInfo;
import com.yc.pedometer.utils.GetFunctionList;
import com.yc.pedometer.utils.LogUtils;
import com.yc.pedometer.utils.MusicPushInfo;

import java.util.List;

/**
 * Every command method follows the same null-checked hand-off to the connection field, so adding a
 * new watch feature means choosing an E03CommandType and deciding which of param, extra and
 * typeFlag carry its values.
 */
public class E03Manager {
    /**
     * Lazily created by getE03Manager and never reset, so the one manager outlives connects and
     * disconnects.
     */
    private static E03Manager e03Manager;
    /**
     * Null before the first connect2PointBle and after closeBlue. Every sender checks it before
     * calling dataMutual. closeBlue is the only place in this class that calls closeE03Bluetooth
     * on it.
     */
    private E03BluetoothConnect e03BluetoothConnect;
    /**
     * Resolves to "E03Manager" and tags the error logs written when a command is sent with no
     * connection.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Private so callers must go through getE03Manager and share the single connection field.
     */
    private E03Manager() {

    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, taken under
     * the class lock, stops two threads that both saw null from each creating a manager.
     */
    public static E03Manager getE03Manager() {
        if (null == e03Manager) {
            synchronized (E03Manager.class) {
                if (null == e03Manager) {
                    e03Manager = new E03Manager();
                }
            }
        }
        return e03Manager;
    }

    /**
     * 配对BT3
     */
    public void pairBT3() {
        // With no connection the pairing request is ignored and nothing is logged.
        if (e03BluetoothConnect != null)
            e03BluetoothConnect.setPairBt3();
    }

    /**
     * 连接蓝牙
     *
     * @param address
     * @param callBack
     * @param context
     * @throws Exception
     */
    public synchronized void connect2PointBle(String address, String name, BleConnectStatusListener callBack, E03OperationListener dataListener, Context context, EABleSportDataCallback eABleSportDataCallback) throws Exception {

        // Each call builds a new connection object wired to the status listener, the data
        // listener, the sport-data callback and the context, then starts connecting by address and
        // name. Any earlier object is simply replaced. Being synchronized with closeBlue keeps a
        // connect and a close from interleaving on the field.
        e03BluetoothConnect = new E03BluetoothConnect(callBack, context, dataListener, eABleSportDataCallback);
        e03BluetoothConnect.connectE03BluetoothConnect(address, name);
    }

    /**
     * 获取电量
     */
    public void getBatterInfo(BatterCallback callback) {
        // A new command per request means no state carries over between requests. The callback
        // travels inside the command, so the connection code is what decides when it fires.
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.queryBLEBattery);
        command.setCallBack(callback);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        } else {
            // Only logs. The caller's callback is not invoked, so a caller waiting on it gets no
            // reply when disconnected.
            LogUtils.e(TAG, "E03连接器不存在");
        }
    }

    /**
     * 获取版本信息
     */
    public void getVersionInfo(VersionCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.queryBLEVersion);
        command.setCallBack(callback);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        } else {
            LogUtils.e(TAG, "E03连接器不存在");
        }
    }

    /**
     * 同步E03时间
     */
    public void syncE03Time() {
        // Carries no callback and no param, so the caller gets no confirmation that the time was
        // sent.
        LogUtils.e(TAG, "同步E03时间---------------");
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.syncTime);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        } else {
            LogUtils.e(TAG, "E03连接器不存在");
        }
    }

    /**
     * 获取所有支持的开关
     */
    public void queryAllSupportSwitchStates(SwitchStateCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.queryQuickSwitchStatus);
        command.setCallBack(callback);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        } else {
            LogUtils.e(TAG, "E03连接器不存在");
        }
    }

    /**
     * 设置E03参数
     */
    public void setE03Param(E03WatchParam param, GeneralCallback callback) {
        // The whole E03WatchParam object is the param. Which of its fields reach the watch is
        // decided inside dataMutual.
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.setDeviceParam);
        command.setParam(param);
        command.setCallBack(callback);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        } else {
            LogUtils.e(TAG, "E03连接器不存在");
        }
    }


    /**
     * 同步全天步数
     */
    public void syncDailySteps(String day, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.syncDailySteps);
        // The day string is the only input. Unlike the query methods above, this sync method and
        // the others below write no log when disconnected.
        command.setParam(day);
        command.setCallBack(callback);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 同步多运动
     */
    public void syncMultiData(String day, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.syncMulti);
        command.setCallBack(callback);
        command.setParam(day);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 同步睡眠数据
     */
    public void syncSleepData(String day, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.syncSleep);
        command.setCallBack(callback);
        command.setParam(day);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 同步心率数据
     */
    public void syncRateData(String day, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.syncRate);
        command.setParam(day);
        command.setCallBack(callback);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }


    /**
     * 开启或者关闭自动测量
     */
    public void openOrCloseAutoHeartTest(boolean isOpen, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.openAutoHeartRateTest);
        // The boolean is boxed into param, so the connection code has to read it back as a
        // Boolean.
        command.setParam(isOpen);
        command.setCallBack(callback);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 同步压力数据
     */
    public void syncPressure(String day, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.syncPressure);
        command.setParam(day);
        command.setCallBack(callback);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }


    /**
     * 同步血氧数据
     */
    public void syncBloodOxygen(String day, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.syncBloodOxygen);
        command.setParam(day);
        command.setCallBack(callback);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 同步天气
     */
    public void syncWeather(SevenDayWeatherInfo sevenDayWeatherInfo, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.syncWeather);
        command.setParam(sevenDayWeatherInfo);
        command.setCallBack(callback);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * app推送数据
     *
     * @param title
     * @param content
     * @param typeFlag 信息类型
     */
    public void pushInfo(String title, String content, int typeFlag, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.pushInfo);
        // Title goes in param, content in extra and the message kind in typeFlag. All three must
        // be set before dataMutual reads the command.
        command.setParam(title);
        command.setExtra(content);
        command.setTypeFlag(typeFlag);
        command.setCallBack(callback);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }


    /**
     * 挂断电话
     */
    public void hangUpCall() {
        // Fire-and-forget: no callback is attached for the hang-up.
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.hangUp);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 添加设置久坐提醒
     */
    public void setSedentaryReminder(E03Remind remind, GeneralCallback callback) {
        E03Command command = new E03Command();
        // Setter order does not matter here, because the command is only read once dataMutual
        // receives it.
        command.setParam(remind);
        command.setCallBack(callback);
        command.setE03CommandType(E03CommandType.setSedentaryReminder);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 添加喝水提醒
     */
    public void addDrinkReminder(E03Remind remind, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setParam(remind);
        command.setCallBack(callback);
        // Uses the same E03Remind model as the sedentary reminder. Only the command type tells the
        // two reminder kinds apart.
        command.setE03CommandType(E03CommandType.drinkReminder);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }


    /**
     * 添加闹钟信息
     */
    public void addAlarm(E03Alarm remind, GeneralCallback callback) {
        // Passes the database entity E03Alarm straight through as the param.
        E03Command command = new E03Command();
        command.setParam(remind);
        command.setCallBack(callback);
        command.setE03CommandType(E03CommandType.addAlarm);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 设置勿扰
     */
    public void setDonDisturb(E03DonDisturb remind, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setParam(remind);
        command.setCallBack(callback);
        command.setE03CommandType(E03CommandType.setDonDisturb);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 设置找手机信息
     */
    public void openOrCloseQueryPhone(boolean isOpen, GeneralCallback callback) {
        // This boolean switch uses openOrCloseQueryPhone, which is a different command type from
        // findPhoneWithRing further down.
        E03Command command = new E03Command();
        command.setParam(isOpen);
        command.setE03CommandType(E03CommandType.openOrCloseQueryPhone);
        command.setCallBack(callback);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 查找设备
     */
    public void queryWatch(GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setCallBack(callback);
        command.setE03CommandType(E03CommandType.queryWatch);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 绑定手表
     */
    public void bindWatch(int userId, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setCallBack(callback);
        // The int user id is boxed into param.
        command.setParam(userId);
        command.setE03CommandType(E03CommandType.bindUser);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 恢复出厂设置
     */
    public void resetWatch(GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.resetWatch);
        command.setCallBack(callback);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 设置公英制和12/24小时制
     */
    public void setUnitAndHourSystem(int unitSystem, int hourSystem, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.setUnitAndHourSystem);
        command.setCallBack(callback);
        // Two settings share one command: unitSystem rides in param and hourSystem in extra.
        command.setParam(unitSystem);//公英制
        command.setExtra(hourSystem);//12/24小时制
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 设置生理周期提醒
     */
    public void setPeriodInfo(E03Period e03Period, GeneralCallback callback) {

        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.setPeriod);
        command.setCallBack(callback);
        // The E03Period model is passed whole. Its fields are read by the connection code, not
        // here.
        command.setParam(e03Period);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }

    }

    /**
     * 设置手表语言
     */
    public void setWatchLanguage(int language, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.setLanguage);
        command.setCallBack(callback);
        // The language code is passed as a bare int, so its meaning is fixed by the receiving
        // code.
        command.setParam(language);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }


    /**
     * 发送音乐播放状态
     */
    public void transformMusicPlayInfo2Watch(int state, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.transformMusicPlayInfo2Watch);
        command.setCallBack(callback);
        // The play state is a bare int in param, with no extra value.
        command.setParam(state);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 发送音量信息
     */
    public void transformAudioInfo2Watch(int current, int max, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.setAudio);
        command.setCallBack(callback);
        // The current level goes in param and the maximum in extra. For example, current 5 and max
        // 15 arrive together, letting the receiver relate the level to the scale.
        command.setParam(current);
        command.setExtra(max);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 发送音乐消息
     */
    public void transformMusicInfo2Watch(MusicPushInfo musicPushInfo, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.transformMusicInfo2Watch);
        command.setCallBack(callback);
        // The whole MusicPushInfo object is forwarded as the param.
        command.setParam(musicPushInfo);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 查询手表支持的app推送信息
     */
    public void querySupportAppInfo(Context context, SupportAppPushCallback supportAppPushCallback) {
        // Both checks test the same mask, 2048, in two different feature groups of the connected
        // device, using the context. The fifth group wins. If it is set, the watch is asked.
        // Otherwise, if the third group is set, APP_LIST_2 is reported locally. Otherwise
        // APP_LIST_3 is reported. For example, with fifth false and third true, the callback runs
        // at once with APP_LIST_2 and true.
        boolean isFifth = GetFunctionList.isSupportFunction_Fifth(context, 2048);
        boolean isThird = GetFunctionList.isSupportFunction_Third(context, 2048);
        if (isFifth) {
            E03Command command = new E03Command();
            command.setE03CommandType(E03CommandType.querySupportAppPush);
            command.setCallBack(supportAppPushCallback);
            // On this path nothing happens when disconnected: the callback is not called.
            if (null != e03BluetoothConnect) {
                e03BluetoothConnect.dataMutual(command);
            }
        } else if (isThird) {
            // The local answers call the callback synchronously on the caller's thread. They do
            // not need a connection.
            if (null != supportAppPushCallback) {
                supportAppPushCallback.supportApp(SupportAppPackage.APP_LIST_2, true);
            }
        } else {
            if (null != supportAppPushCallback) {
                supportAppPushCallback.supportApp(SupportAppPackage.APP_LIST_3, true);
            }
        }
    }


    /**
     * 进入拍照模式
     */
    public void enterPhotograph() {
        // Enter and exit are separate commands with no callback, so the caller tracks camera mode
        // itself.
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.enterPhotograph);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 退出拍照模式
     */
    public void exitPhotograph() {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.exitPhotograph);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }


    /**
     * 同步手机通讯录
     *
     * @param contactsInfoList
     */
    public void syncBookList(List<ContactsInfo> contactsInfoList, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.syncBookList);
        command.setCallBack(callback);
        // The contact list object itself is set as the param. The command gives no sign of when it
        // is read.
        command.setParam(contactsInfoList);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 设置每日目标
     *
     * @param dailyGoal
     */
    public void setDailyGoal(E03DailyGoal dailyGoal, GeneralCallback callback) {
        E03Command command = new E03Command();
        command.setE03CommandType(E03CommandType.dailyGoal);
        command.setCallBack(callback);
        command.setParam(dailyGoal);
        // The E03DailyGoal object is the param, with the callback attached for the result.
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 查找手机
     */
    public void findPhoneWithRing(boolean isOpen, GeneralCallback callback) {
        E03Command command = new E03Command();
        // Uses the ring-specific command type, with isOpen as a boxed Boolean param.
        command.setE03CommandType(E03CommandType.openOrCloseFindPhoneRing);
        command.setCallBack(callback);
        command.setParam(isOpen);
        if (null != e03BluetoothConnect) {
            e03BluetoothConnect.dataMutual(command);
        }
    }

    /**
     * 中断连接
     */
    public synchronized void closeBlue() {
        // Closes the active connection before dropping the reference, so the watch link is shut
        // down and not just forgotten.
        if (e03BluetoothConnect != null) {
            e03BluetoothConnect.closeE03Bluetooth();
        }
        // Clearing the field makes every later command a no-op until connect2PointBle runs again.
        // Being synchronized keeps this clear from racing a concurrent connect.
        e03BluetoothConnect = null;
    }
}
