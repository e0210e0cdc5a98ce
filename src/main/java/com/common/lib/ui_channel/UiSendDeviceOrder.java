/*
 * Turns each UI request into an Android Message and hands it to the messenger returned by
 * WatchApplication.getInstance().getBlueMessenger(). Every public method picks a ChannelId command
 * number for Message.what, an optional int for arg1 and an optional string payload, which
 * getMessage stores in a Bundle under "data". transData then sends the message together with a
 * reply key. If the send throws RemoteException, remoteException posts a UiOrderInfo with
 * resultCode -3 to the LiveEventBus channel named by that key. The class keeps no state besides
 * TAG, so each call stands alone and the code imposes no call order of its own.
 */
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
    /**
     * Log tag used by transData when a send fails, and by the OTA, AGPS and music helpers that log
     * their requests at error level.
     */
    static final String TAG = "UiSendDeviceOrder";

    /**
     * 获取功能开关列表
     */
    public static void getFunctionList() {
        // This is the pattern most methods follow. Passing arg 0 and a null string gives a Message
        // that carries only the command number in what, with no Bundle, because getMessage skips
        // the Bundle for null text.
        Message message = getMessage(ChannelId.GET_FUNCTION_LIST_ID, 0, null);
        transData(message, "get_function_list");
    }

    /**
     * 解绑
     */
    public static void unBindDevice() {
        // Unbinding takes no argument, so the receiver learns of the request only from what. A
        // failed send is reported to observers of "unbind".
        Message message = getMessage(ChannelId.UNBIND_ID, 0, null);
        transData(message, "unbind");
    }

    /**
     * 获取设备的所有状态
     */
    public static void getDeviceAllStatusInfo() {
        // Same shape as getDeviceInfo below. Only the command number and reply key differ, so a
        // failure here reaches "get_watch_status_info" observers only.
        Message message = getMessage(ChannelId.GET_WATCH_STATUS_INFO_ID, 0, null);
        transData(message, "get_watch_status_info");
    }

    /**
     * 获取设备基础信息
     */
    public static void getDeviceInfo() {
        // This query carries no payload. Any answer comes back through the receiver and not
        // through this method, which returns nothing.
        Message message = getMessage(ChannelId.GET_WATCH_INFO_ID, 0, null);
        transData(message, "get_watch_info");
    }

    /**
     * 获取多语言
     */
    public static void getLanguageInfo() {
        // The query carries no payload. Its failure key "get_language_info" is the one the
        // matching setLanguage does not share.
        Message message = getMessage(ChannelId.GET_LANGUAGE_INFO, 0, null);
        transData(message, "get_language_info");
    }

    /**
     * 设置多语言
     */
    public static void setLanguage(int binpath) {
        // binpath + "" turns the int into decimal text, so 3 becomes "3". An int's text is never
        // empty, so this value always travels in the Bundle under "data" and never in arg1.
        // Setters such as setRaiseLightScreen put their int in arg1 instead.
        Message message = getMessage(ChannelId.SET_LANGUAGE, 0, binpath + "");
        transData(message, "set_language");
    }

    /**
     * 获取心率的最大值和最小值
     */
    public static void getShowMaxMinHr() {
        // Reads the heart-rate maximum and minimum with no arguments. The week, month and year
        // variants below differ from it only in command number and reply key.
        Message message = getMessage(ChannelId.GET_SHOW_MAX_MIN_HR, 0, null);
        transData(message, "get_max_min_hr");
    }

    /**
     * 获取日历统计心率
     */
    public static void getWeekShowMaxMinHr() {
        // Week variant. A send failure is posted to "get_week_max_min_show_hr", not to the key
        // used by the plain or home variants.
        Message message = getMessage(ChannelId.GET_WEEK_SHOW_MAX_MIN_HR, 0, null);
        transData(message, "get_week_max_min_show_hr");
    }

    /**
     * 获取日历统计心率
     */
    public static void getMonthShowMaxMinHr() {
        // Month variant, with its own command number and its own failure key.
        Message message = getMessage(ChannelId.GET_MONTH_SHOW_MAX_MIN_HR, 0, null);
        transData(message, "get_month_max_min_show_hr");
    }

    /**
     * 获取日历统计心率
     */
    public static void getYearShowMaxMinHr() {
        // Year variant. Like the others, it needs no range argument, so any period selection is
        // carried by the command number alone.
        Message message = getMessage(ChannelId.GET_YEAR_SHOW_MAX_MIN_HR, 0, null);
        transData(message, "get_year_max_min_show_hr");
    }

    /**
     * 获取压力
     */
    public static void getDevicePressure() {
        // Requests the stress value with no payload. A failure goes to the "get_pressure" channel.
        Message message = getMessage(ChannelId.GET_WATCH_PRESSURE_ID, 0, null);
        transData(message, "get_pressure");
    }


    /**
     * 获取副设备的基础信息
     */
    public static void getMainDeviceInfo() {
        // Sends no payload. Observers of "query_main_device_info" receive a UiOrderInfo only if
        // the send throws.
        Message message = getMessage(ChannelId.QUERY_MAIN_DEVICE_INFO, 0, null);
        transData(message, "query_main_device_info");
    }

    /**
     * 设置表盘的信息
     * @param path
     */
    public static void updateJieliCusDial(String path) {
        // The path string is forwarded unchanged under "data". A null or empty path produces a
        // message without a Bundle, so the receiver gets no path at all.
        Message message = getMessage(ChannelId.JIELI_CUS_DIAL, 0, path);
        transData(message, "jieli_cus_dial");
    }

    /**
     * 设置全天监测开关
     *
     * @param position
     * @param type
     */
    public static void setStressSwitch(String position, int type) {
        // This is the only setter here that fills both slots. The int type goes to arg1 and the
        // string position goes to "data", so setStressSwitch("1", 0) sends arg1 0 with data "1".
        Message message = getMessage(ChannelId.STRESS_AUTO_MONITOR_SET_ID, type, position);
        transData(message, "auto_stress_monitor");
    }

    /**
     * 设置通道组合
     *
     * @param type
     */
    public static void setCombination(String type) {
        // The combination text is passed through without checks. An empty string is dropped by
        // getMessage, leaving only the command number.
        Message message = getMessage(ChannelId.SET_COMBINATION, 0, type);
        transData(message, "set_combination");
    }

    /**
     * 设置通道组合-压力
     *
     * @param type
     */
    public static void setCombinationStress(String type) {
        // Separate command number from setCombination, although the payload is built the same way.
        // Its failures go to "set_combination_stress".
        Message message = getMessage(ChannelId.SET_COMBINATION_STRESS, 0, type);
        transData(message, "set_combination_stress");
    }

    /**
     * 设置佩戴方式
     *
     * @param type
     */
    public static void setWearMode(String type) {
        // The wear mode is sent as a string in "data", not as arg1, even though the parameter is
        // named type.
        Message message = getMessage(ChannelId.WEAR_METHOD_SET_ID, 0, type);
        transData(message, "wear_method");
    }

    /**
     * 获取首页显示最大最小值
     */
    public static void getHomeShowMaxMinHr() {
        // Home-page variant of the heart-rate max/min query, with its own reply key.
        Message message = getMessage(ChannelId.GET_HOME_SHOW_MAX_MIN_HR, 0, null);
        transData(message, "get_home_max_min_show_hr");
    }

    /**
     * 设置抬手亮屏的方式
     *
     * @param mod
     */
    public static void setRaiseLightScreen(int mod) {
        // The mode travels in arg1 and no Bundle is created. The receiver must read arg1, and a
        // mode of 0 cannot be told apart from the default arg1.
        Message message = getMessage(ChannelId.SET_RAISE_SCREEN, mod, null);
        transData(message, "raise_hand_bright_screen");
    }


    /**
     * 设置震动模式
     *
     * @param mod
     */
    public static void setVibrateMode(int mod) {
        // Like setRaiseLightScreen, the int goes to arg1 only, so "data" is absent from this
        // message.
        Message message = getMessage(ChannelId.VIBRATION_MODE_SET_ID, mod, null);
        transData(message, "vibrate_mode");
    }

    /**
     * 添加闹钟提醒
     *
     * @param type
     */
    public static void addDailyReminder(String type) {
        // The alarm description is sent as the caller formats it. This class neither parses nor
        // validates the string.
        Message message = getMessage(ChannelId.ADD_DAILY_REMINDER, 0, type);
        transData(message, "add_daily_reminder");
    }

    /**
     * 添加事件提醒
     *
     * @param type
     */
    public static void addEventReminder(String type) {
        // Event reminders use the same string-payload path as alarms but a different command
        // number and the key "add_event_reminder".
        Message message = getMessage(ChannelId.ADD_EVENT_REMINDER, 0, type);
        transData(message, "add_event_reminder");
    }

    /**
     * 添加习惯提醒
     *
     * @param type
     */
    public static void addG03Habit(String type) {
        // Adds a habit entry. The text is forwarded under "data" unchanged.
        Message message = getMessage(ChannelId.ADD_G03_HABIT, 0, type);
        transData(message, "add_g03_habit");
    }

    /**
     * 删除习惯提醒
     *
     * @param type
     */
    public static void deleteG03Habit(String type) {
        // The deletion target is identified only by the caller's string. An empty string sends a
        // delete command with no Bundle.
        Message message = getMessage(ChannelId.DELETE_G03_HABIT, 0, type);
        transData(message, "delete_g03_habit");
    }

    /**
     * 查询闹钟提醒
     */
    public static void queryAlarm() {
        // Alarm query with no payload. It pairs with deleteAlarm, openOrShutdownAlarm and
        // singleModifyAlarm, which each use their own key.
        Message message = getMessage(ChannelId.QUERY_ALARM, 0, null);
        transData(message, "query_alarm");
    }

    /**
     * 删除闹钟提醒
     *
     * @param type
     */
    public static void deleteAlarm(String type) {
        // The deletion payload is forwarded as is. Failure goes to "delete_alarm".
        Message message = getMessage(ChannelId.DELETE_ALARM, 0, type);
        transData(message, "delete_alarm");
    }

    /**
     * 打开关闭闹钟提醒
     *
     * @param type
     */
    public static void openOrShutdownAlarm(String type) {
        // Both enabling and disabling go through this one command. Which of the two happens is
        // decided by the string content, not by arg1.
        Message message = getMessage(ChannelId.OPEN_SHUTDOWN_ALARM, 0, type);
        transData(message, "open_shutdown_alarm");
    }

    /**
     * 查询事件提醒
     */
    public static void queryEvent() {
        // Event query without payload. Its key "query_event" is separate from the event edit
        // commands.
        Message message = getMessage(ChannelId.QUERY_EVENT, 0, null);
        transData(message, "query_event");
    }

    /**
     * 删除事件提醒
     *
     * @param type
     */
    public static void deleteEvent(String type) {
        // Sends the event deletion string under "data".
        Message message = getMessage(ChannelId.DELETE_EVENT, 0, type);
        transData(message, "delete_event");
    }

    /**
     * 修改事件提醒
     *
     * @param type
     */
    public static void modifyEvent(String type) {
        // Uses MODIFY_EVENT, a different command from singleModifyEvent below, though both send a
        // single string.
        Message message = getMessage(ChannelId.MODIFY_EVENT, 0, type);
        transData(message, "modify_event");
    }

    /**
     * 查询联系人
     */
    public static void queryBook() {
        // Contact query with no payload.
        Message message = getMessage(ChannelId.QUERY_BOOK, 0, null);
        transData(message, "query_book");
    }

    /**
     * 添加联系人
     *
     * @param type
     */
    public static void addBook(String type) {
        // The first-contact and second-contact additions differ only in command number and key.
        // The payload handling is identical.
        Message message = getMessage(ChannelId.ADD_BOOK, 0, type);
        transData(message, "add_book");
    }

    /**
     * 添加第二联系人
     *
     * @param type
     */
    public static void addSecondBook(String type) {
        // Second contact entry. It reports failures to "add_second_book".
        Message message = getMessage(ChannelId.ADD_SECOND_BOOK, 0, type);
        transData(message, "add_second_book");
    }

    /**
     * 单独修改闹钟
     *
     * @param type
     */
    public static void singleModifyAlarm(String type) {
        // Edits one alarm. The caller's string must already identify which alarm and the new
        // values, since nothing else is sent.
        Message message = getMessage(ChannelId.SINGLE_MODIFY_ALARM, 0, type);
        transData(message, "single_modify_alarm");
    }

    /**
     * 修改event
     *
     * @param type
     */
    public static void singleModifyEvent(String type) {
        // Single-event edit, reported under "single_modify_event".
        Message message = getMessage(ChannelId.SINGLE_MODIFY_EVENT, 0, type);
        transData(message, "single_modify_event");
    }

    /**
     * 查询DND
     */
    public static void queryDND() {
        // Do-not-disturb query without payload.
        Message message = getMessage(ChannelId.QUERY_DND, 0, null);
        transData(message, "query_dnd");
    }


    /**
     * 设置DND
     *
     * @param type
     */
    public static void setDND(String type) {
        // The do-not-disturb settings travel as one string under "data".
        Message message = getMessage(ChannelId.SET_DND, 0, type);
        transData(message, "set_dnd");
    }

    /**
     * 查询习惯
     */
    public static void queryG03Habit() {
        // Habit query without payload.
        Message message = getMessage(ChannelId.QUERY_G03_HABIT, 0, null);
        transData(message, "query_g03_habit");
    }

    /**
     * 查询达标
     */
    public static void queryGoalAchieved() {
        // Goal-achievement query. Its setters below each use a separate command number per goal
        // type.
        Message message = getMessage(ChannelId.QUERY_GOAL_ACHIEVED, 0, null);
        transData(message, "query_goal_achieved");
    }

    /**
     * 设置达标－－睡眠
     *
     * @param type
     */
    public static void setSleepGoalAchieved(String type) {
        // Sleep goal-achievement setting, sent as a string payload.
        Message message = getMessage(ChannelId.SET_SLEEP_GOAL_ACHIEVED, 0, type);
        transData(message, "set_sleep_goal_achieved");
    }

    /**
     * 设置达标－－运动
     *
     * @param type
     */
    public static void setSportAchieved(String type) {
        // Sport goal-achievement setting. Its key is "set_sport_goal_achieved", which is distinct
        // from setSportGoal's "set_sport_goal".
        Message message = getMessage(ChannelId.SET_SPORT_GOAL_ACHIEVED, 0, type);
        transData(message, "set_sport_goal_achieved");
    }

    /**
     * 设置达标--距离
     *
     * @param type
     */
    public static void setDistanceAchieved(String type) {
        // Distance variant of the goal-achievement setters.
        Message message = getMessage(ChannelId.SET_DISTANCE_GOAL_ACHIEVED, 0, type);
        transData(message, "set_distance_goal_achieved");
    }

    /**
     * 设置达标--卡路里
     *
     * @param type
     */
    public static void setCalorieAchieved(String type) {
        // Calorie variant, with the same payload rules.
        Message message = getMessage(ChannelId.SET_CALORIE_GOAL_ACHIEVED, 0, type);
        transData(message, "set_calorie_goal_achieved");
    }

    /**
     * 设置达标--步数
     *
     * @param type
     */
    public static void setStepAchieved(String type) {
        // Step variant. An empty string reaches the receiver as a bare command.
        Message message = getMessage(ChannelId.SET_STEP_GOAL_ACHIEVED, 0, type);
        transData(message, "set_step_goal_achieved");
    }


    /**
     * 查询表盘功能
     */
    public static void queryMenu() {
        // Menu query without payload.
        Message message = getMessage(ChannelId.QUERY_MENU, 0, null);
        transData(message, "query_menu");
    }

    /**
     * 设置表盘功能
     *
     * @param type
     */
    public static void setMenu(String type) {
        // Menu setting sent as a string payload.
        Message message = getMessage(ChannelId.SET_MENU, 0, type);
        transData(message, "set_menu");
    }

    /**
     * 查询APP推送
     */
    public static void queryAppPush() {
        // App-push query without payload.
        Message message = getMessage(ChannelId.QUERY_APP_PUSH, 0, null);
        transData(message, "query_app_push");
    }

    /**
     * 设置APP推送
     *
     * @param type
     */
    public static void setAppPush(String type) {
        // App-push settings travel as one string.
        Message message = getMessage(ChannelId.SET_APP_PUSH, 0, type);
        transData(message, "set_app_push");
    }


    /**
     * 同步女性生理期
     *
     * @param type
     */
    public static void syncPeriod(String type) {
        // The period data is forwarded as a single string. Its format is up to the caller and the
        // receiver.
        Message message = getMessage(ChannelId.SYNC_PERIOD, 0, type);
        transData(message, "sync_period");
    }

    /**
     * 查询通知提醒
     */
    public static void queryReminder() {
        // Queries the notification reminders. The call, SMS and email setters below each send
        // their own command.
        Message message = getMessage(ChannelId.QUERY_REMINDER, 0, null);
        transData(message, "query_reminder");
    }

    /**
     * 设置来电提醒
     *
     * @param type
     */
    public static void setCallReminder(String type) {
        // Call-reminder setting, reported under "set_call_reminder".
        Message message = getMessage(ChannelId.SET_CALL_REMINDER, 0, type);
        transData(message, "set_call_reminder");
    }

    /**
     * 同步strava运动
     *
     */
    public static void startStravaDataSync() {
        // Starts the sync with no payload. A failure goes to "start_strava_data_sync".
        Message message = getMessage(ChannelId.START_STRAVA_DATA_SYNC, 0, null);
        transData(message, "start_strava_data_sync");
    }

    /**
     * 设置来信
     *
     * @param type
     */
    public static void setSMSReminder(String type) {
        // SMS-reminder setting, with the same string-payload path.
        Message message = getMessage(ChannelId.SET_SMS_REMINDER, 0, type);
        transData(message, "set_sms_reminder");
    }

    /**
     * 设置邮件提醒
     *
     * @param type
     */
    public static void setEmailReminder(String type) {
        // Email-reminder setting.
        Message message = getMessage(ChannelId.SET_EMAIL_REMINDER, 0, type);
        transData(message, "set_email_reminder");
    }


    /**
     * 停止搜索手机
     */
    public static void stopSearchPhone() {
        // Sends the stop with no payload. closeFindPhone further down uses a different command
        // number and key.
        Message message = getMessage(ChannelId.STOP_SEARCH_PHONE, 0, null);
        transData(message, "stop_search_phone");
    }


    /**
     * 查询久坐
     */
    public static void querySedentary() {
        // Sedentary query without payload.
        Message message = getMessage(ChannelId.QUERY_SEDENTARY, 0, null);
        transData(message, "query_sedentary");
    }

    /**
     * 设置久坐
     *
     * @param type
     */
    public static void setSedentary(String type) {
        // The reply key "set_sedentary_freq" differs from the method name, so failure observers
        // must listen on that key.
        Message message = getMessage(ChannelId.SET_SEDENTARY, 0, type);
        transData(message, "set_sedentary_freq");
    }


    /**
     * 设置睡眠目标
     *
     * @param type
     */
    public static void setSleepTimeGoal(String type) {
        // Sleep goal as a string. The int-based setters such as setUnit use arg1 instead.
        Message message = getMessage(ChannelId.SET_SLEEP_GOAL, 0, type);
        transData(message, "set_sleep_goal");
    }

    /**
     * 设置卡路里的目标
     *
     * @param type
     */
    public static void setCalorieGoal(String type) {
        // Calorie goal as a string payload.
        Message message = getMessage(ChannelId.SET_CALORIE_GOAL, 0, type);
        transData(message, "set_calorie_goal");
    }

    /**
     * 设置步数目标
     *
     * @param type
     */
    public static void setStepGoal(String type) {
        // Step goal as a string payload.
        Message message = getMessage(ChannelId.SET_STEP_GOAL, 0, type);
        transData(message, "set_step_goal");
    }

    /**
     * 设置运动目标
     *
     * @param type
     */
    public static void setSportGoal(String type) {
        // Sport goal, reported under "set_sport_goal".
        Message message = getMessage(ChannelId.SET_SPORT_GOAL, 0, type);
        transData(message, "set_sport_goal");
    }

    /**
     * 设置距离目标
     *
     * @param type
     */
    public static void setDistanceGoal(String type) {
        // Distance goal as a string payload.
        Message message = getMessage(ChannelId.SET_DISTANCE_GOAL, 0, type);
        transData(message, "set_distance_goal");
    }

    /**
     * 设置性别
     *
     * @param type
     */
    public static void setSex(String type) {
        // Sex is sent as text under "data".
        Message message = getMessage(ChannelId.SET_SEX, 0, type);
        transData(message, "set_sex");
    }

    /**
     * 设置年龄
     *
     * @param type
     */
    public static void setAge(String type) {
        // Age is sent as text, not as arg1.
        Message message = getMessage(ChannelId.SET_AGE, 0, type);
        transData(message, "set_age");
    }

    /**
     * 设置设备单位
     *
     * @param type
     */
    public static void setUnit(int type) {
        // The unit code goes in arg1 with no Bundle. The receiver cannot tell a unit code of 0
        // from an unset arg1.
        Message message = getMessage(ChannelId.SET_UNIT, type, null);
        transData(message, "set_unit");
    }

    /**
     * 设置设备身高
     *
     * @param type
     */
    public static void setHigh(String type) {
        // Height is sent as a string payload.
        Message message = getMessage(ChannelId.SET_HIGH, 0, type);
        transData(message, "set_high");
    }

    /**
     * 设置设备体重
     *
     * @param type
     */
    public static void setWeight(String type) {
        // Weight is sent as a string payload.
        Message message = getMessage(ChannelId.SET_WEIGHT, 0, type);
        transData(message, "set_weight");
    }

    /**
     * 查询天气
     */
    public static void queryWeather() {
        // Weather query without payload.
        Message message = getMessage(ChannelId.QUERY_WEATHER, 0, null);
        transData(message, "query_weather");
    }

    /**
     * 设置天气
     *
     * @param type
     */
    public static void syncWeather(String type) {
        // The weather text is forwarded unchanged. An empty string sends SYNC_WEATHER with no
        // data.
        Message message = getMessage(ChannelId.SYNC_WEATHER, 0, type);
        transData(message, "sync_weather");
    }

    /**
     * 同步实时数据库到表中
     */
    public static void syncData() {
        // Sends the sync command with no payload. Any data flows back outside this method.
        Message message = getMessage(ChannelId.SYNC_DATA, 0, null);
        transData(message, "sync_data");
    }

    /**
     * 时间同步
     *
     * @param type
     */
    public static void syncTime(String type) {
        Message message = getMessage(ChannelId.SYNC_TIME, 0, type);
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
        // The find mode is in arg1, so findDevice(1) sends what FIND_DEVICE with arg1 1 and no
        // Bundle.
        Message message = getMessage(ChannelId.FIND_DEVICE, type, null);
        transData(message, "find_device");
    }

    /**
     * 设置表盘功能
     *
     * @param type
     */
    public static void setSystemDial(int type) {
        // The dial index goes in arg1. setCurrentSystemDial instead sends a string id under
        // "data".
        Message message = getMessage(ChannelId.SET_SYSTEM_DIAL, type, null);
        transData(message, "set_system_dial");
    }


    /**
     * 查询心率检测
     */
    public static void queryHeartCheck() {
        // Heart-check query without payload.
        Message message = getMessage(ChannelId.QUERY_HEART_CHECK, 0, null);
        transData(message, "query_heart_check");
    }

    /**
     * 查询心率报警
     */
    public static void queryAlarmHeart() {
        // Heart-alarm query without payload.
        Message message = getMessage(ChannelId.QUERY_ALARM_HEART, 0, null);
        transData(message, "query_alarm_heart");
    }

    /**
     * 设置心率检测测量频率
     *
     * @param type
     */
    public static void setCheckHeartFreq(int type) {
        // The measurement frequency value is carried in arg1.
        Message message = getMessage(ChannelId.SET_HEART_CHECK_FREQ, type, null);
        transData(message, "set_heart_check_freq");
    }

    /**
     * 设置心率检测-开启关闭
     *
     * @param type
     */
    public static void setHeartFreq(int type) {
        // The on/off value is in arg1. Its key "set_heart_freq" differs from setCheckHeartFreq's
        // "set_heart_check_freq".
        Message message = getMessage(ChannelId.SET_HEART_FREQ, type, null);
        transData(message, "set_heart_freq");
    }

    /**
     * 设置心率报警
     *
     * @param type
     */
    public static void setHeartAlarm(String type) {
        // Heart-alarm settings travel as a string under "data".
        Message message = getMessage(ChannelId.SET_HEART_ALARM, 0, type);
        transData(message, "set_heart_alarm");
    }

    /**
     * 获取手表的电量信息
     */
    public static void getBatteryInfo() {
        // Battery query without payload.
        Message message = getMessage(ChannelId.GET_BATTERY_INFO, 0, null);
        transData(message, "get_battery_info");
    }

    /**
     * 获取707表盘数量
     */
    public static void get707DialNum() {
        Message message = getMessage(ChannelId.GET_707_DIAL_DATA_NUM, 0, null);
        // Reads the dial count with no payload.
        transData(message, "get_707_dial_data_num");
    }


    /**
     * 获取707表盘数据
     */
    public static void get707Dial() {
        Message message = getMessage(ChannelId.GET_707_DIAL_DATA, 0, null);
        // Reads the dial data with no payload. The count query above uses a different command.
        transData(message, "get_707_dial_data");
    }

    /**
     * 删除707表盘数据
     */
    public static void delete707Dial(String key) {
        Message message = getMessage(ChannelId.DELETE_707_DIAL_DATA, 0, key);
        // The key string names the dial to delete. A null or empty key sends the command with no
        // Bundle.
        transData(message, "delete_707_dial_data");
    }

    /**
     * 获取OTA的状态
     */
    public static void getOTAStatus() {
        Message message = getMessage(ChannelId.GET_OTA_STATUS, 0, null);
        // Firmware OTA status query without payload.
        transData(message, "get_ota_status");
    }


    /**
     * 开始OTA
     */
    public static void startOta() {
        Message message = getMessage(ChannelId.START_OTA, 0, null);
        // Starts OTA with no payload. The request details go through requestOta.
        transData(message, "start_ota");
    }

    /**
     * 请求OTA
     */
    public static void requestOta(String info) {
        // Logs every request at error level before building it, whether or not the messenger
        // exists.
        Log.e(TAG, "请求OTA");
        Message message = getMessage(ChannelId.SEND_FIRM_OTA_REQUEST, 0, info);
        transData(message, "send_firm_ota_request");
    }


    /**
     * 发送OTA的数据
     *
     * @param path
     */
    public static void sendOtaData(String path) {
        // Despite the parameter name, the string is only forwarded under "data". Nothing here
        // opens or reads a file.
        Message message = getMessage(ChannelId.SEND_OTA_DATA, 0, path);
        transData(message, "send_ota_data");
    }

    /**
     * 结束OTA
     */
    public static void endOta() {
        Message message = getMessage(ChannelId.OTA_END, 0, null);
        // Ends the firmware OTA with no payload.
        transData(message, "ota_end");
    }

    /**
     * 请求AGPS OTA
     *
     * @param path
     */

    public static void startAgps(String path) {
        // The AGPS request is logged, then the path is sent under "data" with key "agps_ota".
        Log.e(TAG, "请求AGPSOTA");
        Message message = getMessage(ChannelId.START_UI_AGPS, 0, path);
        transData(message, "agps_ota");
    }

    /**
     * 请求音乐OTA
     *
     * @param path
     */
    public static void startMusic(String path) {
        // Logged the same way as startAgps. The music path goes to START_MUSIC_TRANS.
        Log.e(TAG, "请求MUSIC");
        Message message = getMessage(ChannelId.START_MUSIC_TRANS, 0, path);
        transData(message, "music_ota");
    }

    /**
     * 发送音乐OTA数据
     *
     * @param music
     */
    public static void sendMusicData(String music) {
        // The music string is forwarded as data under "music_ota_data".
        Message message = getMessage(ChannelId.SEND_MUSIC_DATA, 0, music);
        transData(message, "music_ota_data");
    }

    /**
     * 保存运动设置
     */
    public static void saveSportSet(String music) {
        // The parameter named music carries the sport settings string. It is sent under "data"
        // with SAVE_SPORT_SETTING.
        Message message = getMessage(ChannelId.SAVE_SPORT_SETTING, 0, music);
        transData(message, "save_sport_setting");
    }

    /**
     * 获取表盘OTA状态
     */
    public static void getDialOtaStatus() {
        // Dial OTA status query without payload.
        Message message = getMessage(ChannelId.GET_DIAL_OTA_STATUS, 0, null);
        transData(message, "get_dial_ota_status");
    }

    /**
     * 设置进入表盘OTA
     */
    public static void setDialOtaStatus() {
        // Sends SET_DIAL_OTA with no payload, as a bare command.
        Message message = getMessage(ChannelId.SET_DIAL_OTA, 0, null);
        transData(message, "set_dial_ota");
    }

    /**
     * 发送表盘OTA请求
     */
    public static void startDialRequest(String time) {
        // The time parameter is sent as the request's "data" string, unchanged.
        Message message = getMessage(ChannelId.DIAL_OTA_REQUEST, 0, time);
        transData(message, "dial_ota_request");
    }

    /**
     * 发送表盘OTA数据
     */
    public static void sendDialData(String time) {
        // Dial data string under "data", key "dial_ota_data".
        Message message = getMessage(ChannelId.DIAL_OTA_DATA, 0, time);
        transData(message, "dial_ota_data");
    }

    /**
     * 结束OTA数据
     */
    public static void endDial() {
        // Ends the dial OTA with no payload.
        Message message = getMessage(ChannelId.END_DIAL, 0, null);
        transData(message, "end_dial");
    }

    /**
     * 获取AGPSOTA状态
     */
    public static void getMainAgpsOtaStatus() {
        // AGPS OTA status query without payload.
        Message message = getMessage(ChannelId.MAIN_GET_AGPS_OTA_STATUS, 0, null);
        transData(message, "main_get_agps_ota_status");
    }

    /**
     * 进入AGPSOTA
     */
    public static void setMainAgpsOta() {
        // Sends MAIN_SET_AGPS_OTA with no payload.
        Message message = getMessage(ChannelId.MAIN_SET_AGPS_OTA, 0, null);
        transData(message, "main_set_agps_ota");
    }

    /**
     * 发送AGPSOTA
     */
    public static void startMainAGPSRequest(String path) {
        // Logs before sending the AGPS request path.
        Log.e(TAG, "请求OTA");
        Message message = getMessage(ChannelId.MAIN_AGPS_REQUEST, 0, path);
        transData(message, "main_agps_request");
    }

    /**
     * 发送AGPSOTA
     */
    public static void sendMainAgpsData(String time) {
        // Logs before each data send, so a loop of data sends writes one log line per call.
        Log.e(TAG, "请求OTA");
        Message message = getMessage(ChannelId.MAIN_AGPS_DATA, 0, time);
        transData(message, "main_agps_data");
    }

    /**
     * 结束OTA
     */
    public static void setMainAGPSOtaEnd() {
        // Ends the AGPS transfer with no payload.
        Message message = getMessage(ChannelId.END_MAIN_AGPS, 0, null);
        transData(message, "end_main_agps");
    }

    /**
     * 发送动物园数据
     */
    public static void sendAnimalsData(String animals) {
        // The data string goes under "data", key "animals_ota_data".
        Message message = getMessage(ChannelId.ANIMALS_OTA_DATA, 0, animals);
        transData(message, "animals_ota_data");
    }

    /**
     * 设置动物园OTA状态
     */
    public static void setAnimalsOtaStatus() {
        // Sends SET_ANIMALS_OTA with no payload.
        Message message = getMessage(ChannelId.SET_ANIMALS_OTA, 0, null);
        transData(message, "set_animals_ota");
    }

    /**
     * 发送动物园OTA请求
     */
    public static void startAnimalsRequest(String animals) {
        // The request string is sent under "data".
        Message message = getMessage(ChannelId.ANIMALS_OTA_REQUEST, 0, animals);
        transData(message, "animals_ota_request");
    }

    /**
     * 结束OTA
     */
    public static void endAnimalsDial() {
        // Ends the transfer with no payload, under key "end_animals".
        Message message = getMessage(ChannelId.END_ANIMALS, 0, null);
        transData(message, "end_animals");
    }


    /**
     * 获取动物园数据
     */
    public static void getAnimalsOtaStatus() {
        // Status query without payload.
        Message message = getMessage(ChannelId.GET_ANIMALS_OTA_STATUS, 0, null);
        transData(message, "get_animals_ota_status");
    }


    /**
     * 发送在线表盘数据
     */
    public static void sendOnlineData(String animals) {
        // The online dial data string is sent under "data".
        Message message = getMessage(ChannelId.ONLINE_OTA_DATA, 0, animals);
        transData(message, "online_ota_data");
    }

    /**
     * 发送707在线表盘数据
     */
    public static void send707OnlineDialData(String animals){
        // Same payload handling as sendOnlineData but a separate command number and key.
        Message message = getMessage(ChannelId.ONLINE_707_DIAL_DATA, 0, animals);
        transData(message, "online_707_dial_data");
    }

    /**
     * 设置在线表盘OTA状态
     */
    public static void setOnlineOtaStatus() {
        // Sends SET_ONLINE_DIAL_OTA with no payload. Its key is "set_online_ota".
        Message message = getMessage(ChannelId.SET_ONLINE_DIAL_OTA, 0, null);
        transData(message, "set_online_ota");
    }

    /**
     * 发送在线表盘OTA请求
     */
    public static void startOnlineRequest(String animals) {
        // The online request string is forwarded unchanged.
        Message message = getMessage(ChannelId.ONLINE_OTA_REQUEST, 0, animals);
        transData(message, "online_ota_request");
    }

    /**
     * 结束OTA
     */
    public static void endOnlineDial() {
        Message message = getMessage(ChannelId.END_ONLINE, 0, null);
        // Ends the online transfer with no payload.
        transData(message, "end_online");
    }


    /**
     * 获取在线表盘OTA状态
     */
    public static void getOnlineOtaStatus() {
        // Online OTA status query without payload.
        Message message = getMessage(ChannelId.GET_ONLINE_DIAL_OTA_STATUS, 0, null);
        transData(message, "get_online_ota_status");
    }

    /**
     * 查询当前表盘id
     */
    public static void queryCurrentDialId() {
        // Current-dial-id query without payload.
        Message message = getMessage(ChannelId.QUERY_CURRENT_DIAL_ID, 0, null);
        transData(message, "query_current_dial_id");
    }

    /**
     * 设置表盘id
     */
    public static void setCurrentSystemDial(String id) {
        // The id goes as text under "data", unlike setSystemDial's int in arg1.
        Message message = getMessage(ChannelId.SET_CURRENT_SYSTEM_DIAL, 0, id);
        transData(message, "set_current_system_dial");
    }

    /**
     * 启动健康检测
     */
    public static void startCheck(String type) {
        // The check type is a string payload, not arg1.
        Message message = getMessage(ChannelId.START_CHECK, 0, type);
        transData(message, "start_check");
    }

    /**
     * 查询紧急求救
     */
    public static void querySosContact() {
        // SOS contact query without payload.
        Message message = getMessage(ChannelId.QUERY_SOS_CONTACT, 0, null);
        transData(message, "query_sos_contact");
    }

    /**
     * 设置紧急求救
     *
     * @param type
     */
    public static void addSosContact(String type) {
        // The SOS contact data is sent as one string.
        Message message = getMessage(ChannelId.ADD_SOS_CONTACT, 0, type);
        transData(message, "add_sos_contact");
    }

    /**
     * 关闭相机
     */
    public static void shutCamera() {
        // Sends SHUT_CAMERA with no payload.
        Message message = getMessage(ChannelId.SHUT_CAMERA, 0, null);
        transData(message, "shut_camera");
    }

    /**
     * 关闭寻机
     */
    public static void closeFindPhone() {
        // Sends CLOSE_FIND_PHONE, which is a different command number from stopSearchPhone's.
        Message message = getMessage(ChannelId.CLOSE_FIND_PHONE, 0, null);
        transData(message, "close_find_phone");
    }

    /**
     * 启动运动
     */
    public static void startSport(String json) {
        // The sport parameters go as a JSON string under "data".
        Message message = getMessage(ChannelId.START_SPORT,0,json);
        transData(message,"start_sport");
    }

    /**
     * 查询运动状态
     *
     * @param cmd
     */
    public static void checkSportStatus(String cmd) {
        // The cmd string is forwarded as the status query's payload.
        Message message = getMessage(ChannelId.CHECK_SPORT_STATUS, 0, cmd);
        transData(message, "check_sport_status");
    }

    public static void saveMotionData(String userId, String motion) {
        // Builds the Message by hand because it needs two strings: motion under "data" and userId
        // under "userId". arg1 is left at its default of 0. The Bundle is always attached, even
        // when either string is null or empty.
        Message message = new Message();
        message.what = ChannelId.SAVE_MOTION_DATA;
        Bundle bundle = new Bundle();
        bundle.putString("data", motion);
        bundle.putString("userId", userId);
        message.setData(bundle);
        // The key is null, so a RemoteException is logged but remoteException returns without
        // posting anything.
        transData(message, null);
    }

    public static void setMultiSync(String info){
        // Also passes a null key, so send failures reach only the log. An empty info string drops
        // the Bundle.
        Message message = getMessage(ChannelId.MULTI_SYNC, 0, info);
        transData(message, null);
    }

    /**
     * 设置运动状态
     */
    public static void setMotionParam(String json) {
        // The motion parameters go as a JSON string, reported under "set_motion".
        Message message = getMessage(ChannelId.SET_MOTION, 0, json);
        transData(message, "set_motion");
    }

    /**
     * 启动手表运动
     */
    public static void startWatchSport(String json) {
        Message message = getMessage(ChannelId.START_WATCH_SPORT, 0, json);
        // The reply key is "watch_sport", not "start_watch_sport".
        transData(message, "watch_sport");
    }


    /**查询运动轨迹
     *
     * @param json
     */
    public static void checkMapSportStatus(String json) {
        // The JSON string is the query payload.
        Message message = getMessage(ChannelId.CHECK_MAP_SPORT_STATUS, 0, json);
        transData(message, "check_map_sport_status");
    }

    public static void startMapSport(String json) {
        // The route-sport JSON is sent under "data" with key "start_map_sport".
        Message message = getMessage(ChannelId.START_MAP_SPORT, 0, json);
        transData(message, "start_map_sport");
    }

    /**
     * 密码查询
     */
    public static void queryDevicePwd() {
        // Password query without payload.
        Message message = getMessage(ChannelId.QUERY_DEVICE_PWD, 0, null);
        transData(message, "query_device_pwd");
    }

    /**
     * 密码设置
     */
    public static void setDevicePwd(String pwd) {
        // The password text goes in the Bundle under "data" like any other payload.
        Message message = getMessage(ChannelId.SET_DEVICE_PWD, 0, pwd);
        transData(message, "set_device_pwd");
    }

    /**
     * 密码设置
     */
    public static void addDevicePwd(String pwd) {
        // Uses the same command number and reply key as setDevicePwd, so the receiver and failure
        // observers see identical messages from both methods.
        Message message = getMessage(ChannelId.SET_DEVICE_PWD, 0, pwd);
        transData(message, "set_device_pwd");
    }

    public static void changeDevicePwd(String pwd) {
        // Changing the password has its own command and key "change_device_pwd".
        Message message = getMessage(ChannelId.CHANGE_DEVICE_PWD, 0, pwd);
        transData(message, "change_device_pwd");
    }

    /**
     * 查询饮水
     */
    public static void getDrinkInfo() {
        // Drink query without payload.
        Message message = getMessage(ChannelId.QUERY_DRINK_DATA, 0, null);
        transData(message, "query_drink_data");
    }

    /**
     * 添加饮水规则
     *
     * @param data
     */
    public static void addDrinkInfo(String data) {
        // The drink rule string is sent under "data".
        Message message = getMessage(ChannelId.ADD_DRINK_DATA, 0, data);
        transData(message, "add_drink_data");
    }


    /**
     * 设置人体测量
     *
     * @param data
     */
    public static void setBodyTempCheckInfo(String data) {
        // Body temperature measurement settings as a string payload.
        Message message = getMessage(ChannelId.BODY_TEMP_CHECK, 0, data);
        transData(message, "body_temp_check");
    }

    /**
     * 设置环境测量
     *
     * @param data
     */
    public static void setEnvTempCheckInfo(String data) {
        // Environment temperature settings, with their own command and key.
        Message message = getMessage(ChannelId.ENV_TEMP_CHECK, 0, data);
        transData(message, "env_temp_check");
    }

    public static void closeEABleBluetoothConnect() {
        // Sends CLOSE_BLE_CONNECT with no payload.
        Message message = getMessage(ChannelId.CLOSE_BLE_CONNECT, 0, null);
        transData(message, "close_ble_connect");
    }


    /*
       ================================================
       =================通讯设备===================================
       ================================================
     */
    private static Message getMessage(int what, int arg, String position) {
        // Each call creates a new Message, so no two commands share one instance.
        Message message = new Message();
        message.what = what;
        // arg1 is always written. Commands without an int send 0, and receivers cannot tell that
        // from an explicit 0.
        message.arg1 = arg;
        // TextUtils.isEmpty treats null and "" the same way. For either, no Bundle is attached, so
        // addBook("") sends exactly what a call with no payload would.
        if (!TextUtils.isEmpty(position)) {
            Bundle bundle = new Bundle();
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
        // The messenger is checked before sending. When it is null the message is dropped: nothing
        // is sent, nothing is logged, and no observer on the key is told.
        if (WatchApplication.getInstance().getBlueMessenger() != null) {

            try {
                // The getter is called again here rather than reusing the value that was
                // null-checked. Messenger.send throws RemoteException when the receiving side is
                // gone, and only that exception is caught.
                WatchApplication.getInstance().getBlueMessenger().send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e(TAG, "UI界面信息:" + e.getMessage());
                // The failure is wrapped in a UiOrderInfo so that observers listening for replies
                // on the same key can handle it.
                UiOrderInfo info = new UiOrderInfo();
                // A resultCode of -3 marks a failed send. mess holds the exception text, which can
                // be null.
                info.resultCode = -3;
                info.mess = e.getMessage();
                // The key selects the channel. For example, a failure in queryAlarm posts to
                // "query_alarm".
                remoteException(key, info);
            }

        }
    }

    private static void remoteException(String key, UiOrderInfo e) {
        // A null or empty key, as passed by saveMotionData and setMultiSync, ends here without
        // posting.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // LiveEventBus.get looks up the channel by name. Observers on that key therefore receive a
        // UiOrderInfo payload when a send fails.
        Observable observable = LiveEventBus.get(key);
        if (observable != null) {
            // Posts the failure to every observer currently registered on the key.
            observable.post(e);
        }
    }
}
