/*
 * Keeps one Bluetooth connection object and one settings object behind a lazily created singleton.
 * Each request method turns a typed model into a byte order with a fresh SendData and passes it to
 * the connection. Most settings and queries go through get8801Data with a caller callback. Replies
 * to the watch go through response8802Channel or response8803Channel with no callback. OTA and
 * dial upgrades go through getOtaInfo or sendOtaData with a Channel9901Callback. connect2PointBle
 * must run first, because until it does every request is skipped. closeEABleBluetoothConnect tears
 * the connection down and discards the singleton.
 */
package com.pelrorel.taihe_bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.pelrorel.taihe_bluetooth.api.BleConnectStatusListener;
import com.pelrorel.taihe_bluetooth.api.Channel8801Callback;
import com.pelrorel.taihe_bluetooth.api.Channel8802Callback;
import com.pelrorel.taihe_bluetooth.api.Channel9901Callback;
import com.pelrorel.taihe_bluetooth.api.EABleInfoListener;
import com.pelrorel.taihe_bluetooth.api.EABleResponse;
import com.pelrorel.taihe_bluetooth.api.EABleSportDataCallback;
import com.pelrorel.taihe_bluetooth.api.EditAttentionCallback;
import com.pelrorel.taihe_bluetooth.api.HabitResultCallback;
import com.pelrorel.taihe_bluetooth.api.JieliConnectListener;
import com.pelrorel.taihe_bluetooth.api.JieliDataCallback;
import com.pelrorel.taihe_bluetooth.api.MonitorReminderCallback;
import com.pelrorel.taihe_bluetooth.core.EABleBluetoothConnect;
import com.pelrorel.taihe_bluetooth.core.EABleBluetoothOption;
import com.pelrorel.taihe_bluetooth.core.impl.EABleConnectListenerImp;
import com.pelrorel.taihe_bluetooth.data_package.SendData;
import com.pelrorel.taihe_bluetooth.model.AppLaunchSport;
import com.pelrorel.taihe_bluetooth.model.EABleAITxt;
import com.pelrorel.taihe_bluetooth.model.EABleAiDial;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSw;
import com.pelrorel.taihe_bluetooth.model.EABleAppScreenSport;
import com.pelrorel.taihe_bluetooth.model.EABleAutoCheckSleep;
import com.pelrorel.taihe_bluetooth.model.EABleAutoMonitor;
import com.pelrorel.taihe_bluetooth.model.EABleAutoStressDetection;
import com.pelrorel.taihe_bluetooth.model.EABleBTStatus;
import com.pelrorel.taihe_bluetooth.model.EABleBatInfo;
import com.pelrorel.taihe_bluetooth.model.EABleBinding;
import com.pelrorel.taihe_bluetooth.model.EABleBloodPressure;
import com.pelrorel.taihe_bluetooth.model.EABleCombination;
import com.pelrorel.taihe_bluetooth.model.EABleContact;
import com.pelrorel.taihe_bluetooth.model.EABleCustom707Dial;
import com.pelrorel.taihe_bluetooth.model.EABleDailyGoal;
import com.pelrorel.taihe_bluetooth.model.EABleDataRespond;
import com.pelrorel.taihe_bluetooth.model.EABleDev;
import com.pelrorel.taihe_bluetooth.model.EABleDevUnit;
import com.pelrorel.taihe_bluetooth.model.EABleDeviceLanguage;
import com.pelrorel.taihe_bluetooth.model.EABleDevicePwd;
import com.pelrorel.taihe_bluetooth.model.EABleDistanceFormat;
import com.pelrorel.taihe_bluetooth.model.EABleGesturesBrightScreen;
import com.pelrorel.taihe_bluetooth.model.EABleHabit;
import com.pelrorel.taihe_bluetooth.model.EABleHomePage;
import com.pelrorel.taihe_bluetooth.model.EABleHomeTimeZone;
import com.pelrorel.taihe_bluetooth.model.EABleHr;
import com.pelrorel.taihe_bluetooth.model.EABleInfoPush;
import com.pelrorel.taihe_bluetooth.model.EABleMonitorReminder;
import com.pelrorel.taihe_bluetooth.model.EABleMotionParam;
import com.pelrorel.taihe_bluetooth.model.EABleMusicRespond;
import com.pelrorel.taihe_bluetooth.model.EABleMuslimCalendar;
import com.pelrorel.taihe_bluetooth.model.EABleMuslimTime;
import com.pelrorel.taihe_bluetooth.model.EABleNotDisturb;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRequest;
import com.pelrorel.taihe_bluetooth.model.EABleOtaUserDial;
import com.pelrorel.taihe_bluetooth.model.EABlePeriod;
import com.pelrorel.taihe_bluetooth.model.EABlePeriodReminder;
import com.pelrorel.taihe_bluetooth.model.EABlePersonInfo;
import com.pelrorel.taihe_bluetooth.model.EABlePhoneRespond;
import com.pelrorel.taihe_bluetooth.model.EABlePhoneSeek;
import com.pelrorel.taihe_bluetooth.model.EABleReminder;
import com.pelrorel.taihe_bluetooth.model.EABleSedentariness;
import com.pelrorel.taihe_bluetooth.model.EABleSleepBloodSwitch;
import com.pelrorel.taihe_bluetooth.model.EABleSocialContact;
import com.pelrorel.taihe_bluetooth.model.EABleSosContact;
import com.pelrorel.taihe_bluetooth.model.EABleStartCheck;
import com.pelrorel.taihe_bluetooth.model.EABleStartMotion;
import com.pelrorel.taihe_bluetooth.model.EABleSyncTime;
import com.pelrorel.taihe_bluetooth.model.EABleTemplateCheckInfo;
import com.pelrorel.taihe_bluetooth.model.EABleUpload;
import com.pelrorel.taihe_bluetooth.model.EABleWatchFace;
import com.pelrorel.taihe_bluetooth.model.EABleWeather;
import com.pelrorel.taihe_bluetooth.model.EABleWeightFormat;
import com.pelrorel.taihe_bluetooth.model.QueryInfo;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleDataType;
import com.pelrorel.taihe_bluetooth.model.enumeration.EADataInfoType;
import com.pelrorel.taihe_bluetooth.model.enumeration.VibrationIntensity;

import java.io.File;
import java.util.List;

/**
 * 管理蓝牙连接对象和动态协议入口
 */
public final class EABleManager {
    /**
     * Built from the runtime class name and used as the Log tag for the "no connection object"
     * message in setWeather and the messages written by closeEABleBluetoothConnect.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * connect2PointBle replaces this and closeEABleBluetoothConnect sets it to null. Every request
     * method checks it for null first, so calls made before connecting or after closing are
     * dropped without invoking the supplied callback.
     */
    private EABleBluetoothConnect eaBleBluetoothConnect;
    /**
     * Created in the constructor and never reassigned, so it lives as long as the singleton
     * instance. It carries the scan and connect timeouts and the info listener, so those settings
     * are lost when close discards the instance.
     */
    private EABleBluetoothOption eaBleBluetoothOption;
    /**
     * Shared instance returned by getInstance. closeEABleBluetoothConnect resets it to null, so
     * the next getInstance call builds a new one.
     */
    private static EABleManager eaBleManager;
    /**
     * The application's status listener from the latest connect2PointBle call; it reaches the
     * connection only through eaBleConnectListenerImp.
     */
    private BleConnectStatusListener eaBleConnectListener;
    /**
     * Adapter handed to the connection as its internal event callback. It is rebuilt on each
     * connect and stays null until the first connect, which is why setJieliConnectListener has no
     * effect before then.
     */
    private EABleConnectListenerImp eaBleConnectListenerImp;

    /**
     * The fields of a new instance start as null, so this check always passes and each instance
     * gets its own fresh option object.
     */
    private EABleManager() {
        if (eaBleBluetoothOption == null)
            eaBleBluetoothOption = new EABleBluetoothOption();
    }

    /**
     * Double-checked creation. The unlocked outer check skips the lock once an instance exists,
     * and the inner check stops two threads that both saw null from each creating an instance.
     */
    public static EABleManager getInstance() {
        if (eaBleManager == null)
            synchronized (EABleManager.class) {
                if (eaBleManager == null)
                    eaBleManager = new EABleManager();
            }
        return eaBleManager;
    }

    /**
     * @return 当前蓝牙连接状态
     */
    public int getCurrentConnectState() {
        // Reads the state holder of the current connection. Before any connect2PointBle call, or
        // after close, there is no connection and the fixed value 101 is returned instead.
        if (eaBleBluetoothConnect != null) {
            return eaBleBluetoothConnect.getEaBleBluetoothState().getCurrentState();
        } else
            return 101;
    }

    /**
     * @param eaBleInfoListener 设置手表通知信息回调
     */
    public void setEABleInfoListener(EABleInfoListener eaBleInfoListener) {
        // The listener is stored on the option object rather than the connection, so it can be set
        // before connecting. It is lost once close discards this instance.
        eaBleBluetoothOption.setEABleInfoListener(eaBleInfoListener);
    }

    /**
     * @return 是否开启了蓝牙
     */
    public boolean isEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter at all reports false here, so a true result means
        // Bluetooth is present and enabled.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * @param outtime 设置蓝牙扫描超时时间，单位：ms 默认30s
     */
    public void setBLEScanOutTime(int outtime) {
        // Values of zero or less are ignored and the previous timeout stays. For example,
        // setBLEScanOutTime(0) changes nothing, while 15000 is stored as is. The null check never
        // fails, because the constructor always sets the option.
        if (eaBleBluetoothOption != null)
            if (outtime > 0) eaBleBluetoothOption.setScan_time(outtime);
    }

    /**
     * @return 获取蓝牙扫描超时时间，单位：ms
     */
    public int getBLEScanOutTime() {
        // Returns the stored scan timeout, falling back to DEFAULT_SCAN_TIME only if no option
        // object exists.
        if (eaBleBluetoothOption != null)
            return eaBleBluetoothOption.getScan_time();
        return EABleBluetoothOption.DEFAULT_SCAN_TIME;
    }

    /**
     * @param outtime 设置蓝牙连接超时时间，单位：ms 默认30s
     */
    public void setBLEConnectOutTime(int outtime) {
        // Same rule as the scan timeout: 20000 is stored, while -1 or 0 is silently ignored.
        if (eaBleBluetoothOption != null)
            if (outtime > 0) eaBleBluetoothOption.setConnect_time(outtime);
    }

    /**
     * @return 获取蓝牙连接时间，单位：ms
     */
    public int getBLEConnectOutTime() {
        // Returns the stored connect timeout, falling back to DEFAULT_CONNECT_TIME only if no
        // option object exists.
        if (eaBleBluetoothOption != null)
            return eaBleBluetoothOption.getConnect_time();
        return EABleBluetoothOption.DEFAULT_CONNECT_TIME;
    }

    /**
     * @param deviceMac 连接目标手表的mac地址
     * @param deviceName 连接目标手表的名称
     * @param eaBleConnectListener 连接状态回调接口
     * @param channel8802Callback  8802回调
     * @param sportDataCallback    实时运动数据回调接口
     * */
    public synchronized void connect2PointBle(String deviceMac, String deviceName, Context context
            , BleConnectStatusListener eaBleConnectListener, Channel8802Callback channel8802Callback
            , EABleSportDataCallback sportDataCallback) throws Exception {
        // Synchronized like closeEABleBluetoothConnect, so a connect and a close on this instance
        // cannot interleave their field updates. The listener is saved and wired into a new
        // adapter before the connection is constructed, so the connection receives an adapter that
        // already forwards to the app listener.
        this.eaBleConnectListener = eaBleConnectListener;
        this.eaBleConnectListenerImp = new EABleConnectListenerImp();
        this.eaBleConnectListenerImp.setBleConnectStatusListener(this.eaBleConnectListener);
        // @param mac,name
        // @param context
        // @param eaBleConnectListenerImp 内部事件回调
        // @param sportDataCallback 实时运动数据回调
        // @param channel8802Callback  8802通道回调
        this.eaBleBluetoothConnect = new EABleBluetoothConnect(context, eaBleConnectListenerImp, sportDataCallback, channel8802Callback);
        // The field is assigned before the connect starts, so request methods called from
        // connection callbacks see the new connection. If startBluetoothConnect throws, the
        // exception reaches the caller, but the field still holds the new connection object.
        this.eaBleBluetoothConnect.startBluetoothConnect(deviceMac, deviceName);
    }

    /**
     * @param eaBlePersonInfo 设置个人信息
     *                        Set personal information
     * */
    public void setUserInfo(EABlePersonInfo eaBlePersonInfo,Channel8801Callback channel8801Callback){
        // Template for the 8801 requests below. A new SendData encodes the model into an order,
        // and get8801Data sends it with the callback. When no connection exists, nothing is sent
        // and the callback is never invoked, so callers cannot rely on a reply to detect that
        // state.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getPersonInfoOrder(eaBlePersonInfo),channel8801Callback);
    }
    /**
     * @param eaDataInfoType 查询手表当前指定信息
     * Query the watch's current specified information
     * */
    public void queryWatchInfoByType(EADataInfoType eaDataInfoType,EABleResponse eaBleResponse){
        // Passes a fixed 0 as the second argument of getReadCurrencyOrder, whereas queryInfo
        // passes the dataType carried in its QueryInfo. The reply goes to an EABleResponse rather
        // than a Channel8801Callback.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getReadCurrencyOrder(eaDataInfoType,0),eaBleResponse);
    }

    /**
     * @param queryInfo 查询手表当前信息
     *                  Query current information of the watch
     */
    public void queryInfo(QueryInfo queryInfo,MonitorReminderCallback monitorReminderCallback){
        // The queryInfo fields are read only inside the connection check, so a null queryInfo
        // throws only while connected.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getReadCurrencyOrder(queryInfo.eaDataInfoType, queryInfo.dataType),monitorReminderCallback);
    }

    /**
     * @param eaBleSyncTime 时间同步
     *                      time synchronization
     */
    public void setTimeSync(EABleSyncTime eaBleSyncTime,Channel8801Callback channel8801Callback){
        // Encodes the time model with getSyncTimeOrder; like the other 8801 setters, the callback
        // is skipped when there is no connection.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getSyncTimeOrder(eaBleSyncTime),channel8801Callback);
    }

    public void setOpsBinding(EABleBinding eaBleBinding,Channel8801Callback channel8801Callback){
        // Binding operations use the same 8801 path, with the order built by getBindingOpsOrder.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getBindingOpsOrder(eaBleBinding),channel8801Callback);
    }
    /**
     * @param brightness 设置屏幕亮度
     *                   set screen brightness
     */
    public void setScreenBrightness(int brightness, Channel8801Callback channel8801Callback){
        // The value is clamped to 0..100 before the connection check. For example, 150 is sent as
        // 100 and -5 as 0.
        if (brightness < 0) brightness = 0;
        if (brightness > 100) brightness = 100;
        if (null != eaBleBluetoothConnect) {
            eaBleBluetoothConnect.get8801Data(new SendData().getScreenBrightnessOrder(brightness), channel8801Callback);
        }
    }

    /**
     * @param timeout 设置灭屏等待时间
     *                set Screen-off latency
     */
    public void setBlackScreenTimeout(int timeout, Channel8801Callback channel8801Callback){
        // Only the lower bound is enforced: -3 becomes 0, while large values pass through
        // unchanged.
        if (timeout < 0) timeout = 0;
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getBlackScreenTimeoutOrder(timeout), channel8801Callback);
    }

    /**
     * @param eaBleBatInfo | 设置电池信息
     *                       set battery information
     */
    public void setBatteryInfo(EABleBatInfo eaBleBatInfo, Channel8801Callback channel8801Callback) {
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getBatteryInfoOrder(eaBleBatInfo), channel8801Callback);
    }

    /**
     * @param eaBleDeviceLanguage | 设置设备语言
     *                            set device language
     */
    public void setDevLanguage(EABleDeviceLanguage eaBleDeviceLanguage, Channel8801Callback channel8801Callback) {
        // The language model is passed to getLanguageOrder without checks here; any validation is
        // up to SendData.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getLanguageOrder(eaBleDeviceLanguage),channel8801Callback);
    }

    /**
     * @param eaBleDevUnit 设置设备单位
     *                     set the device unit
     */
    public void setUnifiedUnit(EABleDevUnit eaBleDevUnit, Channel8801Callback channel8801Callback) {
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getUnifiedUnitOrder(eaBleDevUnit),channel8801Callback);
    }

    /**
     * @param eaBleDev | 设置设备
     *                   set dev
     */
    public void setDeviceOps(EABleDev eaBleDev, Channel8801Callback channel8801Callback) {
        // Device operations are encoded by getDeviceOpsOrder and sent on the 8801 path like the
        // other setters.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getDeviceOpsOrder(eaBleDev),channel8801Callback);
    }

    /**
     * @param eaBleNotDisturb 请勿打扰
     *                        do not disturb
     */
    public void setNotDisturb(EABleNotDisturb eaBleNotDisturb, Channel8801Callback channel8801Callback) {
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getNotDisturbOrder(eaBleNotDisturb),channel8801Callback);
    }

    /**
     * @param eaBleHomeTimeZone 家乡时区
     *                          home time zone
     */
    public void setHomeTimeZone(EABleHomeTimeZone eaBleHomeTimeZone, Channel8801Callback channel8801Callback) {
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getHomeTimeZoneOrder(eaBleHomeTimeZone),channel8801Callback);
    }

    /**
     * @param eaBleDailyGoal | 日目标
     *                         Daily goal
     */
    public void setDailyGoal(EABleDailyGoal eaBleDailyGoal, Channel8801Callback channel8801Callback) {
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getDailyGoalOrder(eaBleDailyGoal),channel8801Callback);
    }

    /**
     * @param eaBleAutoCheckSleep 睡眠检测
     *                            sleep check
     */
    public void setSleepCheck(EABleAutoCheckSleep eaBleAutoCheckSleep, Channel8801Callback channel8801Callback) {
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getSleepCheckOrder(eaBleAutoCheckSleep),channel8801Callback);
    }
    /**
     * @param heartRateInterval 心率检测频率
     *                          heart rate check time
     */
    public void setHeartRateCheck(int heartRateInterval, Channel8801Callback channel8801Callback){
        // Negative intervals are raised to 0; zero stays zero. For example, -10 is sent as 0 and
        // 30 as 30.
        if (heartRateInterval <= 0) heartRateInterval = 0;
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getHeartRateCheckOrder(heartRateInterval), channel8801Callback);
    }
    /**
     * @param eaBleSitCheck 久坐检测
     *                      sedentary check
     */
    public void setSitCheck(EABleSedentariness eaBleSitCheck, Channel8801Callback channel8801Callback) {
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getSitCheckOrder(eaBleSitCheck), channel8801Callback);
    }
    /**
     * @param eaBleSocialContact | 安卓ancs
     *                             Android ancs function
     */
    public void setAndroidAncs(EABleSocialContact eaBleSocialContact, Channel8801Callback channel8801Callback) {
        // Despite the parameter name, the order comes from getAndroidAncsOrder built from an
        // EABleSocialContact.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getAndroidAncsOrder(eaBleSocialContact),channel8801Callback);
    }

    /**
     * @param eaBleWeather 发送天气信息
     *                     send weather information
     */
    public void setWeather(EABleWeather eaBleWeather, Channel8801Callback channel8801Callback) {
        // The only request method that logs when there is no connection object; the callback is
        // still not invoked in that case.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getWeatherOrder(eaBleWeather),channel8801Callback);
        else Log.e(TAG, "连接对象不存在");
    }

    /**
     * @param eaBleAncsSw ancs功能开关
     *                    ancs function switch
     */
    public void setAncsSwitch(EABleAncsSw eaBleAncsSw,Channel8801Callback channel8801Callback){
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getAncsSwitchOrder(eaBleAncsSw),channel8801Callback);
    }

    /**
     * @param eaBleReminder 事件提醒
     *                      Event reminder
     */
    public void setReminderOrder(EABleReminder eaBleReminder, EditAttentionCallback editAttentionCallback) {
        // Uses an EditAttentionCallback instead of Channel8801Callback, yet still goes through
        // get8801Data, so the connection must accept this callback type for reminder replies.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getReminderOrder(eaBleReminder),editAttentionCallback);
    }

    /**
     * @param eaBleDistanceFormat 距离格式
     *                            distance format
     */
    public void setDistanceUnit(EABleDistanceFormat eaBleDistanceFormat, Channel8801Callback channel8801Callback) {
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getDistanceUnitOrder(eaBleDistanceFormat),channel8801Callback);
    }

    public void setWeightUnit(EABleWeightFormat eaBleWeightFormat, Channel8801Callback channel8801Callback){
        // Weight units use getWeightUnitOrder; distance units above use the separate
        // getDistanceUnitOrder.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getWeightUnitOrder(eaBleWeightFormat),channel8801Callback);
    }

    /**
     * @param eaBleHr 心率限制
     *                Heart heavy limit
     */
    public void setHeartRateLimit(EABleHr eaBleHr,Channel8801Callback channel8801Callback){
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getHeartRateLimitOrder(eaBleHr),channel8801Callback);
    }

    /**
     * @param switch_flag 卡路里开关
     *                    caloric switch
     */
    public void setCaloriesSwitch(int switch_flag, Channel8801Callback channel8801Callback){
        // switch_flag is passed unchecked, unlike brightness or timeouts, so any int reaches
        // getCaloriesStatusOrder.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getCaloriesStatusOrder(switch_flag),channel8801Callback);
    }

    public void setGesturesSwitch(EABleGesturesBrightScreen eaBleGesturesBrightScreen, Channel8801Callback channel8801Callback){
        // The gesture model is encoded by getGesturesScreenBrightnessOrder and sent with the 8801
        // callback.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getGesturesScreenBrightnessOrder(eaBleGesturesBrightScreen),channel8801Callback);
    }
    /**
     * @param eaBleUpload 同步手表历史数据
     *                    Synchronous Smart watch history data
     */
    public void uploadData(EABleUpload eaBleUpload, Channel8801Callback channel8801Callback) {
        // Sends the upload order built from EABleUpload through get8801Data; the callback gets the
        // channel reply.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getUploadDataOrder(eaBleUpload),channel8801Callback);
    }

    /**
     * @param eaBleCombination 组合开关
     */
    public void setCombination(EABleCombination eaBleCombination,Channel8801Callback channel8801Callback){
        // The combination model is encoded in one order by getCombinationOrder.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getCombinationOrder(eaBleCombination),channel8801Callback);
    }

    /**
     * @param eaBleHomePage | 首页显示信息
     */
    public void setHomePage(EABleHomePage eaBleHomePage,Channel8801Callback channel8801Callback){
        // Uses getHomepage rather than a get...Order method, but follows the same 8801 send path.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getHomepage(eaBleHomePage),channel8801Callback);
    }

    public void setMenstrualCycle(EABlePeriod eaBlePeriod, Channel8801Callback channel8801Callback){
        // The period model goes to getMenstrualCycle; the separate setPeriodReminder uses
        // getPeriodReminder.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getMenstrualCycle(eaBlePeriod),channel8801Callback);
    }

    /**
     * @param eaBleWatchFace 表盘信息
     */
    public void setWatchFace(EABleWatchFace eaBleWatchFace,Channel8801Callback channel8801Callback){
        // Watch face settings are encoded by getWatchFace and sent on the 8801 path.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getWatchFace(eaBleWatchFace),channel8801Callback);
    }

    /*
     * @param eaBleInfoPush | 手机推送到手表
     *                      Phone push to watch
     */
    public void setPushInfo(EABleInfoPush eaBleInfoPush,Channel8801Callback channel8801Callback){
        // Push content is encoded by getPushInfo and delivered through get8801Data with the
        // callback.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getPushInfo(eaBleInfoPush),channel8801Callback);
    }

    /**
     * @param eaBleBloodPressure 血压
     */
    public void setBloodPressure(EABleBloodPressure eaBleBloodPressure,Channel8801Callback channel8801Callback){
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getBloodPressure(eaBleBloodPressure),channel8801Callback);
    }

    public void setAutoMonitor(EABleAutoMonitor eaBleAutoMonitor,Channel8801Callback channel8801Callback){
        // The automatic monitoring model is encoded by getAutoMonitor and sent on the 8801 path.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getAutoMonitor(eaBleAutoMonitor),channel8801Callback);
    }

    /**
     * @param eaBleHabit | 关怀模式
     *                     care mode
     */
    public void setHabit(EABleHabit eaBleHabit,HabitResultCallback channel8801Callback){
        // The reply goes to a HabitResultCallback, although the parameter is named like the 8801
        // callback.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getHabit(eaBleHabit),channel8801Callback);
    }

    /**
     * @param eaBleContacts 增加通讯录联系人
     * @param type 通讯录联系人类型
     */
    public void addBookList(List<EABleContact> eaBleContacts,int type,Channel8801Callback channel8801Callback){
        // The contact list and type are passed straight to getBookList, with no null or empty
        // check here.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getBookList(eaBleContacts,type),channel8801Callback);
    }

    /**
     * @param reminder | 关爱模式 吃药/喝水
     */
    public void addMonitorReminder(EABleMonitorReminder reminder,Channel8801Callback channel8801Callback){
        // The reminder model is encoded by getMonitorReminder and sent with a Channel8801Callback.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getMonitorReminder(reminder),channel8801Callback);
    }

    /**
     * @param eaBleStartMotion 启动运动运动
     */
    public void startMotion(EABleStartMotion eaBleStartMotion,Channel8801Callback channel8801Callback){
        // Starting a motion and setting its parameters are separate orders: this one uses
        // getStartMotion, while setMotionParam uses getMotionParam.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getStartMotion(eaBleStartMotion),channel8801Callback);
    }

    /**
     * @param eaBleMotionParam 启动运动参数命令
     */
    public void setMotionParam(EABleMotionParam eaBleMotionParam,Channel8801Callback channel8801Callback){
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getMotionParam(eaBleMotionParam),channel8801Callback);
    }

    /**
     * @param eaBleStartCheck 临时监测
     */
    public void startCheck(EABleStartCheck eaBleStartCheck,Channel8801Callback channel8801Callback){
        // The check model is encoded by getStartCheck and sent with the 8801 callback.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getStartCheck(eaBleStartCheck),channel8801Callback);
    }

    /**
     * @param eaBleDataType 按类型获取运动数据
     */
    public void getMotionDataWithType(EABleDataType eaBleDataType,Channel8801Callback channel8801Callback){
        // The data type enum selects what getMotionDataWithType encodes; the reply arrives through
        // the 8801 callback.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getMotionDataWithType(eaBleDataType),channel8801Callback);
    }

    /**
     * @param eaBleSleepBloodSwitch 启动睡眠血压监测
     */
    public void startSleepBloodMonitor(EABleSleepBloodSwitch eaBleSleepBloodSwitch,Channel8801Callback channel8801Callback){
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getSleepBloodSwitchData(eaBleSleepBloodSwitch),channel8801Callback);
    }

    /**
     * @param eaBleAutoStressDetection 启动定时压力监测
     */
    public void startStressMonitor(EABleAutoStressDetection eaBleAutoStressDetection,Channel8801Callback channel8801Callback){
        // The stress detection model is encoded by getStressMonitorData and sent on the 8801 path.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getStressMonitorData(eaBleAutoStressDetection),channel8801Callback);
    }

    /**
     * @param vibrationIntensity 设置震动强度
     */
    public void setVibrateMode(VibrationIntensity vibrationIntensity,Channel8801Callback channel8801Callback){
        // The vibration intensity enum is passed to getVibrateMode and sent like the other 8801
        // settings.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getVibrateMode(vibrationIntensity),channel8801Callback);
    }

    public void startRealTimeDataReport(int eaBleDataStatus,Channel8801Callback channel8801Callback){
        // The int status is passed unchecked to getRealTimeDataReport.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getRealTimeDataReport(eaBleDataStatus),channel8801Callback);
    }

    public void startAppScreenSport(EABleAppScreenSport appScreenSport,Channel8801Callback channel8801Callback){
        // The screen sport model is encoded by getAppScreenSport and sent with the 8801 callback.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getAppScreenSport(appScreenSport),channel8801Callback);
    }

    public void setPeriodReminder(EABlePeriodReminder eaBlePeriodReminder,Channel8801Callback channel8801Callback){
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getPeriodReminder(eaBlePeriodReminder),channel8801Callback);
    }

    public void setSos(EABleSosContact eaBleSosContact,Channel8801Callback channel8801Callback){
        // The SOS contact is encoded by addSos and sent on the 8801 path.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().addSos(eaBleSosContact),channel8801Callback);
    }

    public void switchBt(EABleBTStatus eaBleBTStatus,Channel8801Callback channel8801Callback){
        // The status model is encoded by SendData.switchBt and sent on the 8801 path.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().switchBt(eaBleBTStatus),channel8801Callback);
    }

    public void addDevicePwd(EABleDevicePwd eaBleDevicePwd,Channel8801Callback channel8801Callback){
        // The device password model is encoded by addDevicePwd and sent with the 8801 callback.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().addDevicePwd(eaBleDevicePwd),channel8801Callback);
    }

    public void addMuslimTime(EABleMuslimTime eaBleMuslimTime,Channel8801Callback channel8801Callback){
        // The time model is encoded by addMuslimTime; the calendar method below uses
        // addMuslimCalendar.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().addMuslimTime(eaBleMuslimTime),channel8801Callback);
    }

    public void addMuslimCalendar(EABleMuslimCalendar eaBleMuslimCalendar,Channel8801Callback channel8801Callback){
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().addMuslimCalendar(eaBleMuslimCalendar),channel8801Callback);
    }

    public void voiceTxt(EABleAITxt eaBleAITxt,Channel8801Callback channel8801Callback){
        // The text model is encoded by voiceTxt and sent on the 8801 path.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().voiceTxt(eaBleAITxt),channel8801Callback);
    }

    /**
     * 发送定位信息到手表
     * send location to watch
     *
     * @param latitude  纬度
     *                  latitude
     * @param longitude 经度
     *                  longitude
     */
    public void sendLocation2Watch(double latitude, double longitude, Channel8801Callback channel8801Callback) {
        // The field is read once into a local, so the null check and the send use the same
        // reference. A close on another thread that clears the field in between cannot turn this
        // call into a NullPointerException. The template, dial and response methods below use the
        // same pattern.
        EABleBluetoothConnect bluetoothConnect = eaBleBluetoothConnect;
        if (null != bluetoothConnect)
            bluetoothConnect.get8801Data(new SendData().sendLocation(latitude, longitude),channel8801Callback);
    }

    /**
     * @param eaBleCustom707Dial 设置707自定义表盘
     */
    public void setCustom707DialInfo(EABleCustom707Dial eaBleCustom707Dial,Channel8801Callback channel8801Callback){
        // The dial model is encoded by custom707Dial and sent on the 8801 path.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().custom707Dial(eaBleCustom707Dial),channel8801Callback);
    }

    /**
     * @param eaBleTemplateCheckInfo 身体模版监督检测
     */
    public void setBodyTemplateCheck(EABleTemplateCheckInfo eaBleTemplateCheckInfo,Channel8801Callback channel8801Callback){
        // Body and environment checks take the same EABleTemplateCheckInfo type. They differ only
        // in the SendData builder, setBodyTemplateCheck or setEnvironmentTemplateCheck.
        EABleBluetoothConnect bleBluetoothConnect = eaBleBluetoothConnect;
        if (null != bleBluetoothConnect)
            bleBluetoothConnect.get8801Data(new SendData().setBodyTemplateCheck(eaBleTemplateCheckInfo),channel8801Callback);
    }

    /**
     * @param eaBleTemplateCheckInfo 环境模版监督检测
     */
    public void setEnvironmentTemplateCheck(EABleTemplateCheckInfo eaBleTemplateCheckInfo,Channel8801Callback channel8801Callback){
        EABleBluetoothConnect bleBluetoothConnect = eaBleBluetoothConnect;
        if (null != bleBluetoothConnect)
            bleBluetoothConnect.get8801Data(new SendData().setEnvironmentTemplateCheck(eaBleTemplateCheckInfo),channel8801Callback);
    }

    /**
     * @param eaBleAiDial 添加、修改表盘
     */
    public void addOrEditAiDial(EABleAiDial eaBleAiDial,Channel8801Callback channel8801Callback){
        // A single builder, addOrEditDial, serves both adding and editing; the model decides
        // which.
        EABleBluetoothConnect bleBluetoothConnect = eaBleBluetoothConnect;
        if (null != bleBluetoothConnect)
            bleBluetoothConnect.get8801Data(new SendData().addOrEditDial(eaBleAiDial),channel8801Callback);
    }
    /**
     * 用于音乐数据回复
     *
     * @param eaBleMusicRespond
     */
    public void musicQueryResponse(EABleMusicRespond eaBleMusicRespond) {
        // Replies go back on the 8802 channel through response8802Channel without a callback, so
        // no result or error reaches the caller.
        EABleBluetoothConnect bleBluetoothConnect = eaBleBluetoothConnect;
        if (null != bleBluetoothConnect)
            bleBluetoothConnect.response8802Channel(new SendData().getMusicResponseOrder(eaBleMusicRespond));
    }

    /**
     * @param eaBlePhoneRespond 通用回复
     */
    public void normalResponseWatch(EABlePhoneRespond eaBlePhoneRespond) {
        // Uses getDefaultResponse for the reply and the same 8802 reply path with no callback.
        EABleBluetoothConnect bleBluetoothConnect = eaBleBluetoothConnect;
        if (null != bleBluetoothConnect)
            bleBluetoothConnect.response8802Channel(new SendData().getDefaultResponse(eaBlePhoneRespond));
    }

    /**
     * @param phoneSeek 手机操作
     */
    public void mobileOperationResponse(EABlePhoneSeek phoneSeek) {
        // The phone seek model is encoded by getPhoneSeekOrder and answered on the 8802 channel.
        EABleBluetoothConnect bleBluetoothConnect = eaBleBluetoothConnect;
        if (null != bleBluetoothConnect)
            bleBluetoothConnect.response8802Channel(new SendData().getPhoneSeekOrder(phoneSeek));
    }

    /**
     * @param eaBleDataRespond 回复大数据
     */
    public void bigDataResponse(EABleDataRespond eaBleDataRespond) {
        EABleBluetoothConnect bleBluetoothConnect = eaBleBluetoothConnect;
        // The only method that sends on the 8803 channel.
        if (null != bleBluetoothConnect)
            bleBluetoothConnect.response8803Channel(new SendData().getDataResponse(eaBleDataRespond));
    }

    /**
     * @param eaBleOtaRequest OTA请求
     */
    public void updateOtaInfo(EABleOtaRequest eaBleOtaRequest,Channel9901Callback channel9901Callback) {
        // OTA requests skip get8801Data and use getOtaInfo, with replies delivered to a
        // Channel9901Callback.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.getOtaInfo(new SendData().getOtaUpdateInfo(eaBleOtaRequest),channel9901Callback);
    }

    public void sendOtaUserDialData(EABleResponse eaBleResponse,File file, int encryptFlag) {
    }

    /**
     * @param eaBleOtaUserDial 用户表盘升级请求
     */
    public void setUserDial(EABleOtaUserDial eaBleOtaUserDial,Channel9901Callback channel9901Callback) {
        // User dial upgrade requests use the same getOtaInfo path, with the order built by
        // getUserDialInfo.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.getOtaInfo(new SendData().getUserDialInfo(eaBleOtaUserDial),channel9901Callback);
    }

    /**
     * @param bytes 字节数组数据
     */
    public void sendOtaData(Channel9901Callback channel9901Callback, byte[] bytes, int encryptFlag, int dataType) {
        // encryptFlag and dataType are passed unchanged to getOtaData. The packet is sent with
        // sendOtaData rather than getOtaInfo.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.sendOtaData(new SendData().getOtaData(bytes, encryptFlag, dataType),channel9901Callback);
    }

    /**
     * @param file 数据文件
     */
    public void sendOtaData(Channel9901Callback channel9901Callback, File file,int encryptFlag,int dataType) {
        // File overload of the method above: the File is handed to getOtaData, and the result is
        // sent the same way.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.sendOtaData(new SendData().getOtaData(file,encryptFlag,dataType),channel9901Callback);
    }

    /**
     * 查询手表内运动状态
     * query sport status
     *
     * @param eaBleSportDataStatus
     */
    public void checkSportStatus(AppLaunchSport eaBleSportDataStatus,Channel8801Callback channel8801Callback) {
        // The sport model is encoded by getCheckSportStatus, and the status reply comes back
        // through the 8801 callback.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.get8801Data(new SendData().getCheckSportStatus(eaBleSportDataStatus),channel8801Callback);
    }

    /**
     * 设置当前OTA升级状态
     * set current ota upgrade status
     *
     * @param otaState 是否在OTA升级界面
     */
    public void setCurrentOtaState(boolean otaState) {
        // The flag lives on the connection object. Setting it before connecting has no effect, and
        // it is lost when the connection is replaced or closed.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.setOtaState(otaState);
    }

    /**
     * 获取当前OTA升级状态
     * get current ota upgrade status
     */
    public boolean getCurrentOtaState() {
        // Returns false when there is no connection, which is the same as reporting "not in OTA".
        if (null != eaBleBluetoothConnect)
            return eaBleBluetoothConnect.getOtaState();
        else return false;
    }

    /**
     * 线程安全地关闭连接
     * disconnect bluetooth
     */
    public synchronized void closeEABleBluetoothConnect() {
        // Synchronized with connect2PointBle. Exceptions from closeBluetooth are caught and
        // logged, so the reset steps below always run.
        Log.e(TAG, "关闭蓝牙连接");
        try {
            if (eaBleBluetoothConnect != null) {
                eaBleBluetoothConnect.closeBluetooth();
            } else
                Log.e(TAG, "连接对象不存在");
        } catch (Exception e) {
            Log.e(TAG, "关闭蓝牙时出现异常:" + e.getMessage());
        }
        // The static MTU is reset to 128, so the next connection starts from that value rather
        // than one left by this connection.
        EABleBluetoothOption.maxMtu = 128;
        // Clearing the field makes all request methods on this instance skip their sends from now
        // on.
        eaBleBluetoothConnect = null;
        // Dropping the singleton makes the next getInstance build a new instance with a fresh
        // option object. The timeouts and info listener must then be set again. Code still holding
        // the old instance keeps a disconnected object.
        eaBleManager = null;
    }
    public BluetoothDevice getConnectDevice(){
        // Returns null before the first connect or after close; otherwise it returns whatever the
        // connection reports.
        if (null == eaBleBluetoothConnect) return null;
        return eaBleBluetoothConnect.getConnectDevice();
    }

    /**
     * 发送杰里ota升级数据接口
     * send jieli ota update data interface
     *
     * @param otaData 杰里升级数据
     */
    public void sendJieliDialData(byte[] otaData) {
        // The bytes are wrapped by SendData.sendJieli and sent with no callback; they are dropped
        // when there is no connection.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.sendJieliDialData(new SendData().sendJieli(otaData));
    }

    /**
     * 添加杰里升级数据接口
     * add jieli update data interface
     *
     * @param jieliDataCallback 回调数据在jieli 相关方法内置回调
     *                          jieli 升级工具内部回调
     */
    public void addJieliDataCallback(JieliDataCallback jieliDataCallback) {
        // The callback is registered on the current connection only. It does not carry over to a
        // connection made by a later connect2PointBle call.
        if (null != eaBleBluetoothConnect)
            eaBleBluetoothConnect.addJieliCallback(jieliDataCallback);
    }

    /**
     * 设置杰里连接监听
     * set jieli connect listener
     *
     */
    public void setJieliConnectListener(JieliConnectListener jieliConnectListener){
        // Works only after connect2PointBle has created the adapter. Because each connect builds a
        // new adapter, the listener must be set again after every connect.
        if (null != eaBleConnectListenerImp)
            eaBleConnectListenerImp.setJieliConnectListener(jieliConnectListener);
    }
}
