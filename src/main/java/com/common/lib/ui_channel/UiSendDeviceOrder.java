package com.common.lib.ui_channel;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.WatchApplication;
import com.common.lib.base.been.UiOrderInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/****
 *
 *   -10001 解绑
 *
 *   -10003 设置全天整体压力监测开关
 *   -10004 设置手表震动模式
 *   -10005 设置手表佩戴方式
 *   -10007 获取设备全部状态
 *   -10008 获取设备信息
 *   -10009 获取功能开关列表
 *
 *   -10012 设置通道组合
 *   -10013 设置抬手亮屏时间
 *
 *
 *   -10014 存闹钟消息
 *   -10015 存事件消息
 *   -10016 存习惯消息
 *   -10017 删除习惯消息
 *   -10018 查询闹钟消息
 *   -10019 删除闹钟消息
 *   -10020 开关闹钟消息
 *   -10021 查询事件消息
 *   -10022 删除事件消息
 *   -10023 修改事件消息
 *   -10024 查询常用联系人消息
 *   -10025 增加常用联系人消息
 *   -10026 增加第二常用联系人消息
 *   -10027 单独修改闹钟
 *   -10028 单独修改事件
 *   -10029 查询勿扰消息
 *   -10030 修改勿扰消息
 *   -10031 查询习惯消息
 *   -10032 查询达标消息
 *   -10033 修改达标消息--睡眠
 *   -10034 修改达标消息--运动
 *   -10035 修改达标消息--距离
 *   -10036 修改达标消息--卡路里
 *   -10037 修改达标消息--步数
 *   -10038 查询表盘功能信息
 *   -10039 设置表盘功能
 *   -10040 查询app推送
 *   -10041 设置app推送
 *   -10042 同步经期信息
 *   -10043 查询了通知提醒
 *   -10044 设置来电提醒
 *   -10045 设置短信提醒
 *   -10046 设置邮件提醒
 *   -10047 停止查找手机
 *   -10048 查询久坐设置
 *   -10049 修改久坐设置
 *   -10050 设置睡眠目标
 *   -10051 设置卡路里目标
 *   -10052 设置步数目标
 *   -10053 设置运动目标
 *   -10054 设置距离目标
 *   -10055 设置性别
 *   -10056 设置年龄
 *   -10057 设置单位
 *   -10058 设置身高
 *   -10059 设置体重
 *   -10060 同步天气
 *   -10061 查询天气
 *   -10062 同步数据库
 *   -10063 时间校准
 *   -10064 开始查找手表
 *   -10065 设置系统表盘
 *   -10066 设置通道组合-体压
 *   -10067 查询通道配置
 *   -10068 查询通道变量信息
 *   -10069 设置通道测量频率
 *   -10070 设置心率测量时间
 *   -10071 设置通道变量信息
 *   -10072 获取手表电量信息
 *   -10073 查询OTA状态
 *   -10074 发送OTA请求
 *   -10075 开始OTA
 *   -10076 发送OTA数据
 *   -10077 结束OTA
 *
 *   -20002 启动健康测量
 *   -20004 获取压力
 *
 *   -10083 查询副设备基础参数
 *   -10088 获取表盘OTA状态
 *   -10089 设置进入表盘OTA状态
 *   -10090 发送表盘OTA请求
 *   -10091 发送表盘OTA数据
 *   -10092 结束表盘OTA
 *   -10093 获取副设备AGPS状态
 *   -10094 设置进入副设备AGPS状态
 *   -10095 发送副设备AGPS请求
 *   -10096 发送AGPS数据
 *   -10097 结束AGPS
 *
 *   -20010 设置体感状态
 *   -20013 存储体感数据
 *   -20014 设置用户轨迹多推
 *
 *   -10098 获取对应品类手表OTA状态
 *   -10099 发送对应品类手表OTA状态
 *   -10100 发送对应品类手表OTA请求
 *   -10101 发送对应品类手表OTA数据
 *   -10102 结束对应品类手表OTA
 *   -10103 查询移动互联OTA状态
 *   -10104 发送移动互联OTA状态
 *   -10105 移动互联OTA请求
 *   -10106 移动互联OTA数据
 *   -10107 移动互联OTA结束
 *   -10108 查询当前表盘id
 *   -10109 设置表盘id
 *   -20008 查询运动
 *   -20009 设置运动
 *
 *   -10110 查询紧急联系人
 *   -10111 添加紧急联系人
 *   -10112 关闭相机
 *   -10113 关闭寻机
 *   -10114 AGPS OTA
 */
public class UiSendDeviceOrder {
    static final String TAG = "UiSendDeviceOrder";

    /**
     * 获取功能开关列表
     */
    public static void getFunctionList() {
        Message message = getMessage(-10009, 0, null);
        transData(message, "get_function_list");
    }

    /**
     * 解绑
     */
    public static void unBindDevice() {
        Message message = getMessage(-10001, 0, null);
        transData(message, "unbind");
    }

    /**
     * 获取设备的所有状态
     */
    public static void getDeviceAllStatusInfo() {
        Message message = getMessage(-10007, 0, null);
        transData(message, "get_watch_status_info");
    }

    /**
     * 获取设备基础信息
     */
    public static void getDeviceInfo() {
        Message message = getMessage(-10008, 0, null);
        transData(message, "get_watch_info");
    }

    /**
     * 获取多语言
     */
    public static void getLanguageInfo() {
        Message message = getMessage(-20032, 0, null);
        transData(message, "get_language_info");
    }

    /**
     * 设置多语言
     */
    public static void setLanguage(int binpath) {
        // The int is sent as its decimal text in the Bundle; for example 3 goes out as "3", not in
        // arg1.
        Message message = getMessage(-20033, 0, binpath + "");
        transData(message, "set_language");
    }

    /**
     * 获取心率的最大值和最小值
     */
    public static void getShowMaxMinHr() {
        Message message = getMessage(-20034, 0, null);
        transData(message, "get_max_min_hr");
    }

    /**
     * 获取日历统计心率
     */
    public static void getWeekShowMaxMinHr() {
        Message message = getMessage(-20036, 0, null);
        transData(message, "get_week_max_min_show_hr");
    }

    /**
     * 获取日历统计心率
     */
    public static void getMonthShowMaxMinHr() {
        Message message = getMessage(-20037, 0, null);
        transData(message, "get_month_max_min_show_hr");
    }

    /**
     * 获取日历统计心率
     */
    public static void getYearShowMaxMinHr() {
        Message message = getMessage(-20038, 0, null);
        transData(message, "get_year_max_min_show_hr");
    }

    /**
     * 获取压力
     */
    public static void getDevicePressure() {
        Message message = getMessage(-20004, 0, null);
        transData(message, "get_pressure");
    }


    /**
     * 获取副设备的基础信息
     */
    public static void getMainDeviceInfo() {
        Message message = getMessage(-10083, 0, null);
        transData(message, "query_main_device_info");
    }

    /**
     * 设置表盘的信息
     * @param path
     */
    public static void updateJieliCusDial(String path) {
        Message message = getMessage(-20044, 0, path);
        transData(message, "jieli_cus_dial");
    }

    /**
     * 设置全天监测开关
     *
     * @param position
     * @param type
     */
    public static void setStressSwitch(String position, int type) {
        // The switch type goes in arg1 and the position text in the Bundle, so this command
        // carries both arguments at once.
        Message message = getMessage(-10003, type, position);
        transData(message, "auto_stress_monitor");
    }

    /**
     * 设置通道组合
     *
     * @param type
     */
    public static void setCombination(String type) {
        Message message = getMessage(-10012, 0, type);
        transData(message, "set_combination");
    }

    /**
     * 设置通道组合-压力
     *
     * @param type
     */
    public static void setCombinationStress(String type) {
        Message message = getMessage(-10066, 0, type);
        transData(message, "set_combination_stress");
    }

    /**
     * 设置佩戴方式
     *
     * @param type
     */
    public static void setWearMode(String type) {
        Message message = getMessage(-10005, 0, type);
        transData(message, "wear_method");
    }

    /**
     * 获取首页显示最大最小值
     */
    public static void getHomeShowMaxMinHr() {
        Message message = getMessage(-20035, 0, null);
        transData(message, "get_home_max_min_show_hr");
    }

    /**
     * 设置抬手亮屏的方式
     *
     * @param mod
     */
    public static void setRaiseLightScreen(int mod) {
        // The mode goes in arg1 with no Bundle; any mode value, 0 included, is sent as given.
        Message message = getMessage(-10013, mod, null);
        transData(message, "raise_hand_bright_screen");
    }


    /**
     * 设置震动模式
     *
     * @param mod
     */
    public static void setVibrateMode(int mod) {
        Message message = getMessage(-10004, mod, null);
        transData(message, "vibrate_mode");
    }

    /**
     * 添加闹钟提醒
     *
     * @param type
     */
    public static void addDailyReminder(String type) {
        Message message = getMessage(-10014, 0, type);
        transData(message, "add_daily_reminder");
    }

    /**
     * 添加事件提醒
     *
     * @param type
     */
    public static void addEventReminder(String type) {
        Message message = getMessage(-10015, 0, type);
        transData(message, "add_event_reminder");
    }

    /**
     * 添加习惯提醒
     *
     * @param type
     */
    public static void addG03Habit(String type) {
        Message message = getMessage(-10016, 0, type);
        transData(message, "add_g03_habit");
    }

    /**
     * 删除习惯提醒
     *
     * @param type
     */
    public static void deleteG03Habit(String type) {
        Message message = getMessage(-10017, 0, type);
        transData(message, "delete_g03_habit");
    }

    /**
     * 查询闹钟提醒
     */
    public static void queryAlarm() {
        Message message = getMessage(-10018, 0, null);
        transData(message, "query_alarm");
    }

    /**
     * 删除闹钟提醒
     *
     * @param type
     */
    public static void deleteAlarm(String type) {
        Message message = getMessage(-10019, 0, type);
        transData(message, "delete_alarm");
    }

    /**
     * 打开关闭闹钟提醒
     *
     * @param type
     */
    public static void openOrShutdownAlarm(String type) {
        Message message = getMessage(-10020, 0, type);
        transData(message, "open_shutdown_alarm");
    }

    /**
     * 查询事件提醒
     */
    public static void queryEvent() {
        Message message = getMessage(-10021, 0, null);
        transData(message, "query_event");
    }

    /**
     * 删除事件提醒
     *
     * @param type
     */
    public static void deleteEvent(String type) {
        Message message = getMessage(-10022, 0, type);
        transData(message, "delete_event");
    }

    /**
     * 修改事件提醒
     *
     * @param type
     */
    public static void modifyEvent(String type) {
        Message message = getMessage(-10023, 0, type);
        transData(message, "modify_event");
    }

    /**
     * 查询联系人
     */
    public static void queryBook() {
        Message message = getMessage(-10024, 0, null);
        transData(message, "query_book");
    }

    /**
     * 添加联系人
     *
     * @param type
     */
    public static void addBook(String type) {
        Message message = getMessage(-10025, 0, type);
        transData(message, "add_book");
    }

    /**
     * 添加第二联系人
     *
     * @param type
     */
    public static void addSecondBook(String type) {
        Message message = getMessage(-10026, 0, type);
        transData(message, "add_second_book");
    }

    /**
     * 单独修改闹钟
     *
     * @param type
     */
    public static void singleModifyAlarm(String type) {
        Message message = getMessage(-10027, 0, type);
        transData(message, "single_modify_alarm");
    }

    /**
     * 修改event
     *
     * @param type
     */
    public static void singleModifyEvent(String type) {
        Message message = getMessage(-10028, 0, type);
        transData(message, "single_modify_event");
    }

    /**
     * 查询DND
     */
    public static void queryDND() {
        Message message = getMessage(-10029, 0, null);
        transData(message, "query_dnd");
    }


    /**
     * 设置DND
     *
     * @param type
     */
    public static void setDND(String type) {
        Message message = getMessage(-10030, 0, type);
        transData(message, "set_dnd");
    }

    /**
     * 查询习惯
     */
    public static void queryG03Habit() {
        Message message = getMessage(-10031, 0, null);
        transData(message, "query_g03_habit");
    }

    /**
     * 查询达标
     */
    public static void queryGoalAchieved() {
        Message message = getMessage(-10032, 0, null);
        transData(message, "query_goal_achieved");
    }

    /**
     * 设置达标－－睡眠
     *
     * @param type
     */
    public static void setSleepGoalAchieved(String type) {
        Message message = getMessage(-10033, 0, type);
        transData(message, "set_sleep_goal_achieved");
    }

    /**
     * 设置达标－－运动
     *
     * @param type
     */
    public static void setSportAchieved(String type) {
        Message message = getMessage(-10034, 0, type);
        transData(message, "set_sport_goal_achieved");
    }

    /**
     * 设置达标--距离
     *
     * @param type
     */
    public static void setDistanceAchieved(String type) {
        Message message = getMessage(-10035, 0, type);
        transData(message, "set_distance_goal_achieved");
    }

    /**
     * 设置达标--卡路里
     *
     * @param type
     */
    public static void setCalorieAchieved(String type) {
        Message message = getMessage(-10036, 0, type);
        transData(message, "set_calorie_goal_achieved");
    }

    /**
     * 设置达标--步数
     *
     * @param type
     */
    public static void setStepAchieved(String type) {
        Message message = getMessage(-10037, 0, type);
        transData(message, "set_step_goal_achieved");
    }


    /**
     * 查询表盘功能
     */
    public static void queryMenu() {
        Message message = getMessage(-10038, 0, null);
        transData(message, "query_menu");
    }

    /**
     * 设置表盘功能
     *
     * @param type
     */
    public static void setMenu(String type) {
        Message message = getMessage(-10039, 0, type);
        transData(message, "set_menu");
    }

    /**
     * 查询APP推送
     */
    public static void queryAppPush() {
        Message message = getMessage(-10040, 0, null);
        transData(message, "query_app_push");
    }

    /**
     * 设置APP推送
     *
     * @param type
     */
    public static void setAppPush(String type) {
        Message message = getMessage(-10041, 0, type);
        transData(message, "set_app_push");
    }


    /**
     * 同步女性生理期
     *
     * @param type
     */
    public static void syncPeriod(String type) {
        Message message = getMessage(-10042, 0, type);
        transData(message, "sync_period");
    }

    /**
     * 查询通知提醒
     */
    public static void queryReminder() {
        Message message = getMessage(-10043, 0, null);
        transData(message, "query_reminder");
    }

    /**
     * 设置来电提醒
     *
     * @param type
     */
    public static void setCallReminder(String type) {
        Message message = getMessage(-10044, 0, type);
        transData(message, "set_call_reminder");
    }

    /**
     * 同步strava运动
     *
     */
    public static void startStravaDataSync() {
        Message message = getMessage(-20039, 0, null);
        transData(message, "start_strava_data_sync");
    }

    /**
     * 设置来信
     *
     * @param type
     */
    public static void setSMSReminder(String type) {
        Message message = getMessage(-10045, 0, type);
        transData(message, "set_sms_reminder");
    }

    /**
     * 设置邮件提醒
     *
     * @param type
     */
    public static void setEmailReminder(String type) {
        Message message = getMessage(-10046, 0, type);
        transData(message, "set_email_reminder");
    }


    /**
     * 停止搜索手机
     */
    public static void stopSearchPhone() {
        Message message = getMessage(-10047, 0, null);
        transData(message, "stop_search_phone");
    }


    /**
     * 查询久坐
     */
    public static void querySedentary() {
        Message message = getMessage(-10048, 0, null);
        transData(message, "query_sedentary");
    }

    /**
     * 设置久坐
     *
     * @param type
     */
    public static void setSedentary(String type) {
        Message message = getMessage(-10049, 0, type);
        transData(message, "set_sedentary_freq");
    }


    /**
     * 设置睡眠目标
     *
     * @param type
     */
    public static void setSleepTimeGoal(String type) {
        Message message = getMessage(-10050, 0, type);
        transData(message, "set_sleep_goal");
    }

    /**
     * 设置卡路里的目标
     *
     * @param type
     */
    public static void setCalorieGoal(String type) {
        Message message = getMessage(-10051, 0, type);
        transData(message, "set_calorie_goal");
    }

    /**
     * 设置步数目标
     *
     * @param type
     */
    public static void setStepGoal(String type) {
        Message message = getMessage(-10052, 0, type);
        transData(message, "set_step_goal");
    }

    /**
     * 设置运动目标
     *
     * @param type
     */
    public static void setSportGoal(String type) {
        Message message = getMessage(-10053, 0, type);
        transData(message, "set_sport_goal");
    }

    /**
     * 设置距离目标
     *
     * @param type
     */
    public static void setDistanceGoal(String type) {
        Message message = getMessage(-10054, 0, type);
        transData(message, "set_distance_goal");
    }

    /**
     * 设置性别
     *
     * @param type
     */
    public static void setSex(String type) {
        Message message = getMessage(-10055, 0, type);
        transData(message, "set_sex");
    }

    /**
     * 设置年龄
     *
     * @param type
     */
    public static void setAge(String type) {
        Message message = getMessage(-10056, 0, type);
        transData(message, "set_age");
    }

    /**
     * 设置设备单位
     *
     * @param type
     */
    public static void setUnit(int type) {
        // The unit type goes in arg1; 0 is an ordinary value here, not "no argument".
        Message message = getMessage(-10057, type, null);
        transData(message, "set_unit");
    }

    /**
     * 设置设备身高
     *
     * @param type
     */
    public static void setHigh(String type) {
        Message message = getMessage(-10058, 0, type);
        transData(message, "set_high");
    }

    /**
     * 设置设备体重
     *
     * @param type
     */
    public static void setWeight(String type) {
        Message message = getMessage(-10059, 0, type);
        transData(message, "set_weight");
    }

    /**
     * 查询天气
     */
    public static void queryWeather() {
        Message message = getMessage(-10061, 0, null);
        transData(message, "query_weather");
    }

    /**
     * 设置天气
     *
     * @param type
     */
    public static void syncWeather(String type) {
        Message message = getMessage(-10060, 0, type);
        transData(message, "sync_weather");
    }

    /**
     * 同步实时数据库到表中
     */
    public static void syncData() {
        Message message = getMessage(-10062, 0, null);
        transData(message, "sync_data");
    }

    /**
     * 时间同步
     *
     * @param type
     */
    public static void syncTime(String type) {
        Message message = getMessage(-10063, 0, type);
        // This command uses its own "sync_time" reply key, so a time-sync send failure is posted
        // to the time-sync observers.
        transData(message, "sync_time");
    }

    /**
     * 查找设备
     *
     * @param type
     */
    public static void findDevice(int type) {
        // The find type goes in arg1; no string payload is attached.
        Message message = getMessage(-10064, type, null);
        transData(message, "find_device");
    }

    /**
     * 设置表盘功能
     *
     * @param type
     */
    public static void setSystemDial(int type) {
        Message message = getMessage(-10065, type, null);
        transData(message, "set_system_dial");
    }


    /**
     * 查询心率检测
     */
    public static void queryHeartCheck() {
        Message message = getMessage(-10067, 0, null);
        transData(message, "query_heart_check");
    }

    /**
     * 查询心率报警
     */
    public static void queryAlarmHeart() {
        Message message = getMessage(-10068, 0, null);
        transData(message, "query_alarm_heart");
    }

    /**
     * 设置心率检测测量频率
     *
     * @param type
     */
    public static void setCheckHeartFreq(int type) {
        Message message = getMessage(-10069, type, null);
        transData(message, "set_heart_check_freq");
    }

    /**
     * 设置心率检测-开启关闭
     *
     * @param type
     */
    public static void setHeartFreq(int type) {
        Message message = getMessage(-10070, type, null);
        transData(message, "set_heart_freq");
    }

    /**
     * 设置心率报警
     *
     * @param type
     */
    public static void setHeartAlarm(String type) {
        Message message = getMessage(-10071, 0, type);
        transData(message, "set_heart_alarm");
    }

    /**
     * 获取手表的电量信息
     */
    public static void getBatteryInfo() {
        Message message = getMessage(-10072, 0, null);
        transData(message, "get_battery_info");
    }

    /**
     * 获取707表盘数量
     */
    public static void get707DialNum() {
        Message message = getMessage(-20041, 0, null);
        transData(message, "get_707_dial_data_num");
    }


    /**
     * 获取707表盘数据
     */
    public static void get707Dial() {
        Message message = getMessage(-20042, 0, null);
        transData(message, "get_707_dial_data");
    }

    /**
     * 删除707表盘数据
     */
    public static void delete707Dial(String key) {
        // The key goes in "data"; an empty key sends the delete command with no argument.
        Message message = getMessage(-20043, 0, key);
        transData(message, "delete_707_dial_data");
    }

    /**
     * 获取OTA的状态
     */
    public static void getOTAStatus() {
        Message message = getMessage(-10073, 0, null);
        transData(message, "get_ota_status");
    }


    /**
     * 开始OTA
     */
    public static void startOta() {
        Message message = getMessage(-10075, 0, null);
        transData(message, "start_ota");
    }

    /**
     * 请求OTA
     */
    public static void requestOta(String info) {
        Log.e(TAG, "请求OTA");
        // The request info goes as the "data" string; a null or empty value sends the request with
        // no payload.
        Message message = getMessage(-10074, 0, info);
        transData(message, "send_firm_ota_request");
    }


    /**
     * 发送OTA的数据
     *
     * @param path
     */
    public static void sendOtaData(String path) {
        // The path is sent as text in the Bundle; the receiver handles loading the file.
        Message message = getMessage(-10076, 0, path);
        transData(message, "send_ota_data");
    }

    /**
     * 结束OTA
     */
    public static void endOta() {
        Message message = getMessage(-10077, 0, null);
        transData(message, "ota_end");
    }

    /**
     * 请求AGPS OTA
     *
     * @param path
     */

    public static void startAgps(String path) {
        Log.e(TAG, "请求AGPSOTA");
        // AGPS OTA uses its own code, distinct from the main-device AGPS steps that follow.
        Message message = getMessage(-10114, 0, path);
        transData(message, "agps_ota");
    }

    /**
     * 请求音乐OTA
     *
     * @param path
     */
    public static void startMusic(String path) {
        Log.e(TAG, "请求MUSIC");
        Message message = getMessage(-20030, 0, path);
        transData(message, "music_ota");
    }

    /**
     * 发送音乐OTA数据
     *
     * @param music
     */
    public static void sendMusicData(String music) {
        Message message = getMessage(-20031, 0, music);
        transData(message, "music_ota_data");
    }

    /**
     * 保存运动设置
     */
    public static void saveSportSet(String music) {
        Message message = getMessage(-20026, 0, music);
        transData(message, "save_sport_setting");
    }

    /**
     * 获取表盘OTA状态
     */
    public static void getDialOtaStatus() {
        Message message = getMessage(-10088, 0, null);
        transData(message, "get_dial_ota_status");
    }

    /**
     * 设置进入表盘OTA
     */
    public static void setDialOtaStatus() {
        Message message = getMessage(-10089, 0, null);
        transData(message, "set_dial_ota");
    }

    /**
     * 发送表盘OTA请求
     */
    public static void startDialRequest(String time) {
        Message message = getMessage(-10090, 0, time);
        transData(message, "dial_ota_request");
    }

    /**
     * 发送表盘OTA数据
     */
    public static void sendDialData(String time) {
        Message message = getMessage(-10091, 0, time);
        transData(message, "dial_ota_data");
    }

    /**
     * 结束OTA数据
     */
    public static void endDial() {
        Message message = getMessage(-10092, 0, null);
        transData(message, "end_dial");
    }

    /**
     * 获取AGPSOTA状态
     */
    public static void getMainAgpsOtaStatus() {
        Message message = getMessage(-10093, 0, null);
        transData(message, "main_get_agps_ota_status");
    }

    /**
     * 进入AGPSOTA
     */
    public static void setMainAgpsOta() {
        Message message = getMessage(-10094, 0, null);
        transData(message, "main_set_agps_ota");
    }

    /**
     * 发送AGPSOTA
     */
    public static void startMainAGPSRequest(String path) {
        Log.e(TAG, "请求OTA");
        // This is the same log text as the firmware OTA request, so the logs cannot tell the two
        // apart.
        Message message = getMessage(-10095, 0, path);
        transData(message, "main_agps_request");
    }

    /**
     * 发送AGPSOTA
     */
    public static void sendMainAgpsData(String time) {
        Log.e(TAG, "请求OTA");
        Message message = getMessage(-10096, 0, time);
        transData(message, "main_agps_data");
    }

    /**
     * 结束OTA
     */
    public static void setMainAGPSOtaEnd() {
        Message message = getMessage(-10097, 0, null);
        transData(message, "end_main_agps");
    }

    /**
     * 发送动物园数据
     */
    public static void sendAnimalsData(String animals) {
        // The payload is sent under code -10101, which is the data step of its OTA sequence, and
        // must follow the request step on the receiving side.
        Message message = getMessage(-10101, 0, animals);
        transData(message, "animals_ota_data");
    }

    /**
     * 设置动物园OTA状态
     */
    public static void setAnimalsOtaStatus() {
        Message message = getMessage(-10099, 0, null);
        transData(message, "set_animals_ota");
    }

    /**
     * 发送动物园OTA请求
     */
    public static void startAnimalsRequest(String animals) {
        Message message = getMessage(-10100, 0, animals);
        transData(message, "animals_ota_request");
    }

    /**
     * 结束OTA
     */
    public static void endAnimalsDial() {
        Message message = getMessage(-10102, 0, null);
        transData(message, "end_animals");
    }


    /**
     * 获取动物园数据
     */
    public static void getAnimalsOtaStatus() {
        Message message = getMessage(-10098, 0, null);
        transData(message, "get_animals_ota_status");
    }


    /**
     * 发送在线表盘数据
     */
    public static void sendOnlineData(String animals) {
        Message message = getMessage(-10106, 0, animals);
        transData(message, "online_ota_data");
    }

    /**
     * 发送707在线表盘数据
     */
    public static void send707OnlineDialData(String animals){
        // This uses a code distinct from the other online dial data so the receiver can route it
        // separately.
        Message message = getMessage(-20040, 0, animals);
        transData(message, "online_707_dial_data");
    }

    /**
     * 设置在线表盘OTA状态
     */
    public static void setOnlineOtaStatus() {
        Message message = getMessage(-10104, 0, null);
        transData(message, "set_online_ota");
    }

    /**
     * 发送在线表盘OTA请求
     */
    public static void startOnlineRequest(String animals) {
        Message message = getMessage(-10105, 0, animals);
        transData(message, "online_ota_request");
    }

    /**
     * 结束OTA
     */
    public static void endOnlineDial() {
        Message message = getMessage(-10107, 0, null);
        transData(message, "end_online");
    }


    /**
     * 获取在线表盘OTA状态
     */
    public static void getOnlineOtaStatus() {
        Message message = getMessage(-10103, 0, null);
        transData(message, "get_online_ota_status");
    }

    /**
     * 查询当前表盘id
     */
    public static void queryCurrentDialId() {
        Message message = getMessage(-10108, 0, null);
        transData(message, "query_current_dial_id");
    }

    /**
     * 设置表盘id
     */
    public static void setCurrentSystemDial(String id) {
        Message message = getMessage(-10109, 0, id);
        transData(message, "set_current_system_dial");
    }

    /**
     * 启动健康检测
     */
    public static void startCheck(String type) {
        Message message = getMessage(-20002, 0, type);
        transData(message, "start_check");
    }

    /**
     * 查询紧急求救
     */
    public static void querySosContact() {
        Message message = getMessage(-10110, 0, null);
        transData(message, "query_sos_contact");
    }

    /**
     * 设置紧急求救
     *
     * @param type
     */
    public static void addSosContact(String type) {
        Message message = getMessage(-10111, 0, type);
        transData(message, "add_sos_contact");
    }

    /**
     * 关闭相机
     */
    public static void shutCamera() {
        Message message = getMessage(-10112, 0, null);
        transData(message, "shut_camera");
    }

    /**
     * 关闭寻机
     */
    public static void closeFindPhone() {
        Message message = getMessage(-10113, 0, null);
        transData(message, "close_find_phone");
    }

    /**
     * 启动运动
     */
    public static void startSport(String json) {
        // Starting uses -20009 and status checking uses -20008; both carry a JSON string in
        // "data".
        Message message = getMessage(-20009,0,json);
        transData(message,"start_sport");
    }

    /**
     * 查询运动状态
     *
     * @param cmd
     */
    public static void checkSportStatus(String cmd) {
        Message message = getMessage(-20008, 0, cmd);
        transData(message, "check_sport_status");
    }

    public static void saveMotionData(String userId, String motion) {
        // This method builds its Message directly because it needs two Bundle entries, "data" and
        // "userId", which getMessage cannot carry.
        Message message = new Message();
        message.what = -20013;
        Bundle bundle = new Bundle();
        bundle.putString("data", motion);
        bundle.putString("userId", userId);
        message.setData(bundle);
        // No reply key is given, so a failed send here is only logged.
        transData(message, null);
    }

    public static void setMultiSync(String info){
        // No reply key is given, so a failed send here is only logged.
        Message message = getMessage(-20014, 0, info);
        transData(message, null);
    }

    /**
     * 设置运动状态
     */
    public static void setMotionParam(String json) {
        Message message = getMessage(-20010, 0, json);
        transData(message, "set_motion");
    }

    /**
     * 启动手表运动
     */
    public static void startWatchSport(String json) {
        Message message = getMessage(-20015, 0, json);
        transData(message, "watch_sport");
    }


    /**查询运动轨迹
     *
     * @param json
     */
    public static void checkMapSportStatus(String json) {
        Message message = getMessage(-20016, 0, json);
        transData(message, "check_map_sport_status");
    }

    public static void startMapSport(String json) {
        // The map-sport start has its own code, separate from the plain sport start.
        Message message = getMessage(-20017, 0, json);
        transData(message, "start_map_sport");
    }

    /**
     * 密码查询
     */
    public static void queryDevicePwd() {
        Message message = getMessage(-20018, 0, null);
        transData(message, "query_device_pwd");
    }

    /**
     * 密码设置
     */
    public static void setDevicePwd(String pwd) {
        // The payload is passed through as given, and an empty one sends the command with no
        // Bundle.
        Message message = getMessage(-20019, 0, pwd);
        transData(message, "set_device_pwd");
    }

    /**
     * 密码设置
     */
    public static void addDevicePwd(String pwd) {
        // This sends the same code and key as setDevicePwd, so the receiver cannot tell an add
        // from a set.
        Message message = getMessage(-20019, 0, pwd);
        transData(message, "set_device_pwd");
    }

    public static void changeDevicePwd(String pwd) {
        // A distinct code is used for changing, unlike adding and setting, which share one.
        Message message = getMessage(-20020, 0, pwd);
        transData(message, "change_device_pwd");
    }

    /**
     * 查询饮水
     */
    public static void getDrinkInfo() {
        Message message = getMessage(-20024, 0, null);
        transData(message, "query_drink_data");
    }

    /**
     * 添加饮水规则
     *
     * @param data
     */
    public static void addDrinkInfo(String data) {
        Message message = getMessage(-20025, 0, data);
        transData(message, "add_drink_data");
    }


    /**
     * 设置人体测量
     *
     * @param data
     */
    public static void setBodyTempCheckInfo(String data) {
        Message message = getMessage(-20027, 0, data);
        transData(message, "body_temp_check");
    }

    /**
     * 设置环境测量
     *
     * @param data
     */
    public static void setEnvTempCheckInfo(String data) {
        Message message = getMessage(-20028, 0, data);
        transData(message, "env_temp_check");
    }

    public static void closeEABleBluetoothConnect() {
        // The connection-close request goes through the same messenger, so it does nothing when no
        // messenger is present.
        Message message = getMessage(-20023, 0, null);
        transData(message, "close_ble_connect");
    }


    /*
       ================================================
       =================通讯设备===================================
       ================================================
     */
    private static Message getMessage(int what, int arg, String position) {
        // A new Message is built for every command, so no two sends share state.
        Message message = new Message();
        message.what = what;
        // Integer arguments ride in arg1 and string arguments in the Bundle; methods that take an
        // int pass 0 as the string side and vice versa.
        message.arg1 = arg;
        // A null or empty payload adds no Bundle, so the receiver must treat a missing "data"
        // entry as "no argument" and never read an empty string.
        if (!TextUtils.isEmpty(position)) {
            Bundle bundle = new Bundle();
            // Every command payload travels under the single key "data"; the receiver reads the
            // argument from there whatever the command is.
            bundle.putString("data", position);
            message.setData(bundle);

        }
        return message;
    }

    /*
       ================================================
       =================数据传递===================================
       ================================================
     */
    /**
     * 传送消息
     *
     * @param message
     */
    private static void transData(Message message, String key) {
        // Commands go out only while the application holds a Bluetooth messenger; with none, the
        // message is dropped silently and no listener on the key is told.
        if (WatchApplication.getInstance().getBlueMessenger() != null) {

            try {
                // Send runs on the caller's thread and returns once the message is handed over;
                // any reply from the device arrives through a separate channel.
                WatchApplication.getInstance().getBlueMessenger().send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e(TAG, "UI界面信息:" + e.getMessage());
                UiOrderInfo info = new UiOrderInfo();
                info.resultCode = -3;
                info.mess = e.getMessage();
                // A null or empty key means the caller wants no failure report, so the result is
                // only logged.
                remoteException(key, info);
            }

        }
    }

    private static void remoteException(String key, UiOrderInfo e) {
        // Commands sent with a null key, such as the motion data and multi-sync messages, have no
        // listener, so failures stop here.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // The key is the same event name the UI listens on for this command's normal reply, so a
        // send failure reaches the same observer as a device answer.
        Observable observable = LiveEventBus.get(key);
        if (observable != null) {
            observable.post(e);
        }
    }
}
