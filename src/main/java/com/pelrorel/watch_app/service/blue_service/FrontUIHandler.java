/*
 * Receives the UI's request messages on the main looper, decodes each in dispatch, and answers
 * through reply when the watch SDK calls back. Queries go through queryWatchInfoByType with one
 * typed callback per data type. Set commands share setCallback. File transfers (firmware, dial,
 * AGPS, music) send a request and then chunk after chunk, with each watch answer passed on as an
 * OtaResult. Three pieces of state are shared. uiMessenger must be set by the handshake before any
 * reply can leave. BackCommon.isBindSuccess is checked first by bound(). EABleManager's OTA flag
 * is set by the start codes, startAgps and musicRequest, and cleared by the end codes and by
 * failed transfers. File and database work runs on new threads, so reply is called from the main
 * thread, from SDK callbacks and from those threads.
 */
package com.pelrorel.watch_app.service.blue_service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.common.BackCommon;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.multi.MultiSync;
import com.common.lib.green_db.shared_multi.SharedMulti;
import com.common.lib.green_db.temp.SyncTemp2Local;
import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.ChannelId;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.SendBackBroad;
import com.e03.bluetooth.callback.BatterCallback;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.evvirio.jieli.dial.JieliDialCallback;
import com.evvirio.jieli.dial.JieliWatchFaceManager;
import com.evvirio.jieli.dial.JieliWatchInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.AttentionCallback;
import com.pelrorel.taihe_bluetooth.api.BatterInfoCallback;
import com.pelrorel.taihe_bluetooth.api.Channel8801Callback;
import com.pelrorel.taihe_bluetooth.api.Channel9901Callback;
import com.pelrorel.taihe_bluetooth.api.CombinationCallback;
import com.pelrorel.taihe_bluetooth.api.DevicePwdCallback;
import com.pelrorel.taihe_bluetooth.api.DonDisturbCallback;
import com.pelrorel.taihe_bluetooth.api.EditAttentionCallback;
import com.pelrorel.taihe_bluetooth.api.FeaturesCallback;
import com.pelrorel.taihe_bluetooth.api.GoalCallback;
import com.pelrorel.taihe_bluetooth.api.HabitCallback;
import com.pelrorel.taihe_bluetooth.api.HabitResultCallback;
import com.pelrorel.taihe_bluetooth.api.HeartCheckCallback;
import com.pelrorel.taihe_bluetooth.api.HeartLimitCallback;
import com.pelrorel.taihe_bluetooth.api.InfoPushCallback;
import com.pelrorel.taihe_bluetooth.api.LanguageCallback;
import com.pelrorel.taihe_bluetooth.api.MaxMinHrCallback;
import com.pelrorel.taihe_bluetooth.api.MenuCallback;
import com.pelrorel.taihe_bluetooth.api.MonitorReminderCallback;
import com.pelrorel.taihe_bluetooth.api.ReadBookListCallback;
import com.pelrorel.taihe_bluetooth.api.RemindCallback;
import com.pelrorel.taihe_bluetooth.api.SedentaryCheckCallback;
import com.pelrorel.taihe_bluetooth.api.SosCantactCallback;
import com.pelrorel.taihe_bluetooth.api.StressMonitorCallback;
import com.pelrorel.taihe_bluetooth.api.WatchFaceCallback;
import com.pelrorel.taihe_bluetooth.api.WatchInfoCallback;
import com.pelrorel.taihe_bluetooth.api.WeatherCallback;
import com.pelrorel.taihe_bluetooth.model.AppLaunchSport;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSw;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSwOps;
import com.pelrorel.taihe_bluetooth.model.EABleAppScreenSport;
import com.pelrorel.taihe_bluetooth.model.EABleAutoStressDetection;
import com.pelrorel.taihe_bluetooth.model.EABleBatInfo;
import com.pelrorel.taihe_bluetooth.model.EABleCombination;
import com.pelrorel.taihe_bluetooth.model.EABleContact;
import com.pelrorel.taihe_bluetooth.model.EABleDaily;
import com.pelrorel.taihe_bluetooth.model.EABleDailyGoal;
import com.pelrorel.taihe_bluetooth.model.EABleDay;
import com.pelrorel.taihe_bluetooth.model.EABleDev;
import com.pelrorel.taihe_bluetooth.model.EABleDevUnit;
import com.pelrorel.taihe_bluetooth.model.EABleDeviceLanguage;
import com.pelrorel.taihe_bluetooth.model.EABleDevicePwd;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABleGesturesBrightScreen;
import com.pelrorel.taihe_bluetooth.model.EABleHabit;
import com.pelrorel.taihe_bluetooth.model.EABleHabitRespond;
import com.pelrorel.taihe_bluetooth.model.EABleHomePage;
import com.pelrorel.taihe_bluetooth.model.EABleHr;
import com.pelrorel.taihe_bluetooth.model.EABleInfoPush;
import com.pelrorel.taihe_bluetooth.model.EABleMaxMinHr;
import com.pelrorel.taihe_bluetooth.model.EABleMonitorReminder;
import com.pelrorel.taihe_bluetooth.model.EABleMotionParam;
import com.pelrorel.taihe_bluetooth.model.EABleNotDisturb;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRequest;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRespond;
import com.pelrorel.taihe_bluetooth.model.EABlePeriod;
import com.pelrorel.taihe_bluetooth.model.EABlePeriodData;
import com.pelrorel.taihe_bluetooth.model.EABlePersonInfo;
import com.pelrorel.taihe_bluetooth.model.EABlePhoneSeek;
import com.pelrorel.taihe_bluetooth.model.EABleRemindRespond;
import com.pelrorel.taihe_bluetooth.model.EABleReminder;
import com.pelrorel.taihe_bluetooth.model.EABleReminderIndex;
import com.pelrorel.taihe_bluetooth.model.EABleSedentariness;
import com.pelrorel.taihe_bluetooth.model.EABleSosContact;
import com.pelrorel.taihe_bluetooth.model.EABleStartCheck;
import com.pelrorel.taihe_bluetooth.model.EABleSyncTime;
import com.pelrorel.taihe_bluetooth.model.EABleTemplateCheckInfo;
import com.pelrorel.taihe_bluetooth.model.EABleUpload;
import com.pelrorel.taihe_bluetooth.model.EABleWatchFace;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.taihe_bluetooth.model.EABleWeather;
import com.pelrorel.taihe_bluetooth.model.QueryInfo;
import com.pelrorel.taihe_bluetooth.model.enumeration.BrightScreenSwitch;
import com.pelrorel.taihe_bluetooth.model.enumeration.CommonAction;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayAir;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayFormat;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayMoon;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayRays;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayType;
import com.pelrorel.taihe_bluetooth.model.enumeration.DevOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleMonitorType;
import com.pelrorel.taihe_bluetooth.model.enumeration.EADataInfoType;
import com.pelrorel.taihe_bluetooth.model.enumeration.HabitIcon;
import com.pelrorel.taihe_bluetooth.model.enumeration.HabitState;
import com.pelrorel.taihe_bluetooth.model.enumeration.HabitualOperation;
import com.pelrorel.taihe_bluetooth.model.enumeration.HourSystem;
import com.pelrorel.taihe_bluetooth.model.enumeration.LanguageType;
import com.pelrorel.taihe_bluetooth.model.enumeration.MenuType;
import com.pelrorel.taihe_bluetooth.model.enumeration.OtaRequestType;
import com.pelrorel.taihe_bluetooth.model.enumeration.OtaStatus;
import com.pelrorel.taihe_bluetooth.model.enumeration.PeriodType;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonHand;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonSex;
import com.pelrorel.taihe_bluetooth.model.enumeration.PhoneOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.PhoneOpsStatus;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderType;
import com.pelrorel.taihe_bluetooth.model.enumeration.SkinColor;
import com.pelrorel.taihe_bluetooth.model.enumeration.SyncMode;
import com.pelrorel.taihe_bluetooth.model.enumeration.TimeZone;
import com.pelrorel.taihe_bluetooth.model.enumeration.UnitFormat;
import com.pelrorel.taihe_bluetooth.model.enumeration.VibrationIntensity;
import com.pelrorel.watch_app.been.Alarm;
import com.pelrorel.watch_app.been.AlarmResult;
import com.pelrorel.watch_app.been.Combination;
import com.pelrorel.watch_app.been.DailyGoal;
import com.pelrorel.watch_app.been.GoalData;
import com.pelrorel.watch_app.been.Habit;
import com.pelrorel.watch_app.been.HabitResult;
import com.pelrorel.watch_app.been.HomePage;
import com.pelrorel.watch_app.been.Jieli707CusDial;
import com.pelrorel.watch_app.been.OtaParam;
import com.pelrorel.watch_app.been.OtaResult;
import com.pelrorel.watch_app.been.PeriodSerialize;
import com.pelrorel.watch_app.been.PeriodSerializeData;
import com.pelrorel.watch_app.been.Reminder;
import com.pelrorel.watch_app.been.SyncTime;
import com.pelrorel.watch_app.been.UiDrinkReminder;
import com.pelrorel.watch_app.been.UiLanguage;
import com.pelrorel.watch_app.been.User;
import com.pelrorel.watch_app.been.WeatherSerialize;
import com.pelrorel.watch_app.been.WeatherSerializeData;
import com.pelrorel.watch_app.callback.self.PlaySearchPhoneMusic;
import com.pelrorel.watch_app.utils.AgpsUpdateUtils;
import com.pelrorel.watch_app.utils.FirmwareUtils;
import com.pelrorel.watch_app.utils.StravaManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务端的界面消息处理
 * <p>
 * The service end of the Messenger protocol whose UI end is com.common.lib.ui_channel.UiHandler.
 * The UI sends request codes through UiSendDeviceOrder (what = code, arg1 = int argument, the
 * bundle's "data" = JSON or text); each request is decoded here, handed to EABleManager (E03
 * watches: E03Manager), and answered with the same code, arg1 = result (0 success, -2 no watch
 * bound, -1 transfer failure, otherwise the watch's own code) and "data" = the reply JSON that the
 * UI decodes. The UI's messenger arrives once with the -10000 handshake. Reports that the service
 * side raises itself (connection state, monitor data, sport data, find phone, camera) come in
 * through handleMessage/sendMessage and go straight on to the UI.
 */
public class FrontUIHandler extends Handler {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * One Gson decodes every request body and encodes every reply, including from the worker
     * threads started below. Gson instances are thread-safe.
     */
    private final Gson gson = new Gson();
    /**
     * The UI side's messenger (replyTo of the -10000 handshake); null until the UI has bound.
     */
    private volatile Messenger uiMessenger;
    /**
     * Used only by closeConnect, to drop its queued work before the link closes. While it is null,
     * that step is skipped.
     */
    private ServiceHandler serviceHandler;

    /**
     * Bound to the main looper, so handleMessage and dispatch always run on the main thread.
     * Replies from SDK callbacks and worker threads come from other threads, which is why
     * uiMessenger is volatile.
     */
    public FrontUIHandler() {
        super(Looper.getMainLooper());
    }

    public void setServiceHandler(ServiceHandler serviceHandler) {
        this.serviceHandler = serviceHandler;
    }

    /**
     * Sorts each message three ways: the handshake that supplies the reply messenger, reports
     * raised inside the service that go straight on to the UI, and UI requests that go through
     * dispatch.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg == null) return;
        int what = msg.what;
        if (what == ChannelId.SET_UI_HANDLER) {
            Log.e(TAG, "界面已连接服务");
            // Until this handshake arrives, reply finds no messenger and drops every answer. A
            // later handshake replaces the messenger.
            uiMessenger = msg.replyTo;
            return;
        }
        // Reports raised inside the service: passed on to the UI unchanged. 102 is the watch
        // ending a phone search, which the UI knows as -10047.
        if (what == ChannelId.UI_STATUS_ID || what == ChannelId.MONITOR_DATA || what == ChannelId.STOP_SEARCH_WATCH || what == ChannelId.SPORT_DATA || what == ChannelId.APP_SPORT_STATUS
                || what == ChannelId.TIMELY_DATA || what == ChannelId.QUERY_PHONE || what == ChannelId.START_CONNECT_CAMERA || what == ChannelId.TAKE_PHOTO || what == ChannelId.END_PHOTO) {
            // peekData is null when the sender attached no bundle. Such a report goes on with only
            // its code and arg1.
            Bundle bundle = msg.peekData();
            reply(what, msg.arg1, bundle == null ? null : bundle.getString("data"));
            return;
        }
        if (what == 102) {
            reply(ChannelId.STOP_SEARCH_PHONE, 0, null);
            return;
        }
        // Everything else is a UI request. Its body stays null when no bundle was sent, and Gson
        // returns null for a null string, so cases that convert the decoded object (toCombination,
        // toPersonInfo and the like) then throw, and the catch below answers -1.
        String data = null;
        Bundle bundle = msg.peekData();
        if (bundle != null) {
            data = bundle.getString("data");
        }
        // Each request is logged with its argument and body before dispatch, including bodies that
        // are rejected later.
        EABleFileUtils.getEaBleFileUtils().saveLog("界面请求:" + what + ",参数:" + msg.arg1 + "," + data);
        // Only exceptions raised while dispatch runs on this thread are caught here, such as
        // malformed JSON or a non-numeric language value. Failures inside SDK callbacks or the
        // worker threads that dispatch starts are not caught here; those paths reply on their own.
        try {
            dispatch(msg, what, msg.arg1, data);
        } catch (Exception e) {
            Log.e(TAG, "处理界面请求出错:" + what + "," + e.getMessage());
            // The failed request is answered -1 on its own code, so the UI is not left waiting.
            reply(what, -1, null);
        }
    }

    /**
     * Maps one request code to its watch call. Most set commands call bound() first, which answers
     * -2 and stops when no watch is bound. They then build the SDK model from the JSON body and
     * pass setCallback(what), so the watch's answer returns on the same code. Query codes go to
     * helpers that run their own bound() check.
     */
    private void dispatch(Message msg, int what, int arg, String data) {
        switch (what) {
            //解绑: the UI clears the device afterwards, which disconnects through the delete broadcast
            case ChannelId.UNBIND_ID:
                // Only reports whether a watch was bound; nothing is sent to the watch.
                reply(what, BackCommon.isBindSuccess ? 0 : -2, null);
                break;
            //全天压力监测 (arg 1: EABleAutoStressDetection, arg 0: Combination)
            case ChannelId.STRESS_AUTO_MONITOR_SET_ID:
                if (!bound(what)) return;
                // Only arg 1 sends the stress detection settings alone. Any other arg, for example
                // 0 or 2, sends the whole combination record instead.
                if (arg == 1) {
                    EABleAutoStressDetection detection = gson.fromJson(data, EABleAutoStressDetection.class);
                    EABleManager.getInstance().startStressMonitor(detection, setCallback(what));
                } else {
                    EABleManager.getInstance().setCombination(toCombination(gson.fromJson(data, Combination.class)), setCallback(what));
                }
                break;
            //震动模式
            case ChannelId.VIBRATION_MODE_SET_ID:
                if (!bound(what)) return;
                // the screen sends the strength one below its code: weak -1, normal 0, strong 1, shut 2
                EABleManager.getInstance().setVibrateMode(byValue(VibrationIntensity.class, arg + 1), setCallback(what));
                break;
            //佩戴方式, 性别, 年龄, 身高, 体重: the whole person record
            case ChannelId.WEAR_METHOD_SET_ID:
            case ChannelId.SET_SEX:
            case ChannelId.SET_AGE:
            case ChannelId.SET_HIGH:
            case ChannelId.SET_WEIGHT:
                if (!bound(what)) return;
                // All five codes send the same full record decoded from a User body, so the body
                // must carry every field, not only the one that changed. A field absent from the
                // JSON decodes as 0 and is sent as 0.
                EABleManager.getInstance().setUserInfo(toPersonInfo(gson.fromJson(data, User.class)), setCallback(what));
                break;
            case ChannelId.GET_WATCH_STATUS_INFO_ID:
                queryCombination(what);
                break;
            case ChannelId.GET_WATCH_INFO_ID:
            case ChannelId.QUERY_MAIN_DEVICE_INFO:
                queryWatchInfo(what);
                break;
            case ChannelId.GET_FUNCTION_LIST_ID:
                queryFeatures(what);
                break;
            //组合设置
            case ChannelId.SET_COMBINATION:
            // The stress-screen variant sends the same record as the plain one; only the reply
            // code differs.
            case ChannelId.SET_COMBINATION_STRESS:
                if (!bound(what)) return;
                EABleManager.getInstance().setCombination(toCombination(gson.fromJson(data, Combination.class)), setCallback(what));
                break;
            //抬手亮屏
            case ChannelId.SET_RAISE_SCREEN: {
                if (!bound(what)) return;
                EABleGesturesBrightScreen gestures = new EABleGesturesBrightScreen();
                // Any positive arg, for example 1 or 2, turns raise-to-wake on for the whole day.
                // 0 or a negative arg turns it off.
                gestures.setBrightScreenSwitch(arg > 0 ? BrightScreenSwitch.all_day : BrightScreenSwitch.close);
                EABleManager.getInstance().setGesturesSwitch(gestures, setCallback(what));
                break;
            }
            //闹钟/事件的增删改
            case ChannelId.ADD_DAILY_REMINDER:
            case ChannelId.ADD_EVENT_REMINDER:
            case ChannelId.DELETE_ALARM:
            case ChannelId.OPEN_SHUTDOWN_ALARM:
            case ChannelId.DELETE_EVENT:
            case ChannelId.MODIFY_EVENT:
            case ChannelId.SINGLE_MODIFY_ALARM:
            case ChannelId.SINGLE_MODIFY_EVENT:
                if (!bound(what)) return;
                // All eight codes make the same call. The request code itself is not sent; the
                // operation comes from e_ops in the Alarm body, and the code only picks the reply
                // channel. reminderCallback answers with the watch's result for the reminder id.
                EABleManager.getInstance().setReminderOrder(toReminder(gson.fromJson(data, Alarm.class)), reminderCallback(what));
                break;
            //查询闹钟/事件
            case ChannelId.QUERY_ALARM:
            case ChannelId.QUERY_EVENT:
                queryReminder(what);
                break;
            //习惯
            case ChannelId.ADD_G03_HABIT:
            case ChannelId.DELETE_G03_HABIT:
                if (!bound(what)) return;
                // Adding and deleting differ only in the Habit body's e_ops and deleteList; the
                // code picks the reply channel.
                EABleManager.getInstance().setHabit(toHabit(gson.fromJson(data, Habit.class)), habitCallback(what));
                break;
            case ChannelId.QUERY_G03_HABIT:
                queryHabit(what);
                break;
            //通讯录: the first write replaces the list, the second one adds to it
            case ChannelId.QUERY_BOOK:
                queryBook(what);
                break;
            case ChannelId.ADD_BOOK:
            case ChannelId.ADD_SECOND_BOOK: {
                if (!bound(what)) return;
                List<EABleContact> contacts = null;
                // An empty body, or JSON that decodes to null, sends an empty list instead of
                // failing. The mode flag is 1 for ADD_SECOND_BOOK and 0 for ADD_BOOK.
                if (!TextUtils.isEmpty(data)) {
                    contacts = gson.fromJson(data, new TypeToken<List<EABleContact>>() {
                    }.getType());
                }
                if (contacts == null) {
                    contacts = new ArrayList<>();
                }
                EABleManager.getInstance().addBookList(contacts, what == ChannelId.ADD_SECOND_BOOK ? 1 : 0, setCallback(what));
                break;
            }
            //勿扰
            case ChannelId.QUERY_DND:
                queryNotDisturb(what);
                break;
            case ChannelId.SET_DND:
                if (!bound(what)) return;
                EABleManager.getInstance().setNotDisturb(gson.fromJson(data, EABleNotDisturb.class), setCallback(what));
                break;
            //目标及达标提醒
            case ChannelId.QUERY_GOAL_ACHIEVED:
                queryDailyGoal(what);
                break;
            case ChannelId.SET_SLEEP_GOAL_ACHIEVED:
            case ChannelId.SET_SPORT_GOAL_ACHIEVED:
            case ChannelId.SET_DISTANCE_GOAL_ACHIEVED:
            case ChannelId.SET_CALORIE_GOAL_ACHIEVED:
            case ChannelId.SET_STEP_GOAL_ACHIEVED: {
                if (!bound(what)) return;
                // DailyGoal carries its switches in *Switch fields, while the SET_*_GOAL codes
                // below use GoalData with *On fields. Both build all five goals, so one code still
                // rewrites every goal on the watch. A null body leaves goal null, the field reads
                // throw, and handleMessage answers -1.
                DailyGoal goal = gson.fromJson(data, DailyGoal.class);
                EABleDailyGoal dailyGoal = new EABleDailyGoal();
                dailyGoal.setS_step(daily(goal.stepGoal, goal.stepSwitch));
                dailyGoal.setS_calorie(daily(goal.calorieGoal, goal.calorieSwitch));
                dailyGoal.setS_distance(daily(goal.distanceGoal, goal.distanceSwitch));
                dailyGoal.setS_duration(daily(goal.durationGoal, goal.durationSwitch));
                dailyGoal.setS_sleep(daily(goal.sleepGoal, goal.sleepSwitch));
                EABleManager.getInstance().setDailyGoal(dailyGoal, setCallback(what));
                break;
            }
            case ChannelId.SET_SLEEP_GOAL:
            case ChannelId.SET_CALORIE_GOAL:
            case ChannelId.SET_STEP_GOAL:
            case ChannelId.SET_SPORT_GOAL:
            case ChannelId.SET_DISTANCE_GOAL: {
                if (!bound(what)) return;
                // Builds the same five-goal record from GoalData's *On switches.
                GoalData goal = gson.fromJson(data, GoalData.class);
                EABleDailyGoal dailyGoal = new EABleDailyGoal();
                dailyGoal.setS_step(daily(goal.stepGoal, goal.stepOn));
                dailyGoal.setS_calorie(daily(goal.calorieGoal, goal.calorieOn));
                dailyGoal.setS_distance(daily(goal.distanceGoal, goal.distanceOn));
                dailyGoal.setS_duration(daily(goal.durationGoal, goal.durationOn));
                dailyGoal.setS_sleep(daily(goal.sleepGoal, goal.sleepOn));
                EABleManager.getInstance().setDailyGoal(dailyGoal, setCallback(what));
                break;
            }
            //表盘菜单
            case ChannelId.QUERY_MENU:
                queryMenu(what);
                break;
            case ChannelId.SET_MENU: {
                if (!bound(what)) return;
                HomePage homePage = gson.fromJson(data, HomePage.class);
                EABleHomePage eaBleHomePage = new EABleHomePage();
                // Both lists pass through toMenuTypes, which drops values that match no MenuType,
                // so only known entries reach the watch. A null list stays null.
                eaBleHomePage.setTypeList(toMenuTypes(homePage.typeList));
                eaBleHomePage.setAllSupportTypeList(toMenuTypes(homePage.allSupportTypeList));
                EABleManager.getInstance().setHomePage(eaBleHomePage, setCallback(what));
                break;
            }
            //APP推送开关
            case ChannelId.QUERY_APP_PUSH:
                queryInfoPush(what);
                break;
            case ChannelId.SET_APP_PUSH:
                if (!bound(what)) return;
                EABleManager.getInstance().setPushInfo(gson.fromJson(data, EABleInfoPush.class), setCallback(what));
                break;
            //生理期
            case ChannelId.SYNC_PERIOD: {
                if (!bound(what)) return;
                PeriodSerialize serialize = gson.fromJson(data, PeriodSerialize.class);
                List<EABlePeriodData> dataList = new ArrayList<>();
                // A missing dataList sends an empty period list. Each entry's type goes through
                // byValue and becomes null when no PeriodType matches.
                if (serialize.getDataList() != null) {
                    for (PeriodSerializeData item : serialize.getDataList()) {
                        EABlePeriodData periodData = new EABlePeriodData();
                        periodData.setDays(item.getDays());
                        periodData.setTime_stamp(item.getTime_stamp());
                        periodData.setPeriodType(byValue(PeriodType.class, item.getPeriodType()));
                        dataList.add(periodData);
                    }
                }
                EABlePeriod period = new EABlePeriod();
                period.setDataList(dataList);
                EABleManager.getInstance().setMenstrualCycle(period, setCallback(what));
                break;
            }
            //来电,短信,邮件提醒
            case ChannelId.QUERY_REMINDER:
                queryAncsSwitch(what);
                break;
            case ChannelId.SET_CALL_REMINDER:
            case ChannelId.SET_SMS_REMINDER:
            case ChannelId.SET_EMAIL_REMINDER:
                if (!bound(what)) return;
                // Each of the three codes sends all six notification groups from the Reminder
                // body, not only the group the code names.
                EABleManager.getInstance().setAncsSwitch(toAncsSw(gson.fromJson(data, Reminder.class)), setCallback(what));
                break;
            //停止查找手机
            case ChannelId.STOP_SEARCH_PHONE:
                // The phone's alarm sound stops even when no watch is bound, and the reply is 0 in
                // both cases. Only a bound non-E03 watch is told that the search ended.
                PlaySearchPhoneMusic.getInstance().stopSearchPhone();
                if (BackCommon.isBindSuccess && !isE03()) {
                    EABlePhoneSeek phoneSeek = new EABlePhoneSeek();
                    phoneSeek.setE_ops(PhoneOps.stop_search_phone);
                    phoneSeek.setE_ops_status(PhoneOpsStatus.success);
                    EABleManager.getInstance().mobileOperationResponse(phoneSeek);
                }
                reply(what, 0, null);
                break;
            case ChannelId.CLOSE_FIND_PHONE:
                // Stops the sound only; nothing goes to the watch and no reply is sent.
                PlaySearchPhoneMusic.getInstance().stopSearchPhone();
                break;
            //久坐
            case ChannelId.QUERY_SEDENTARY:
                querySedentary(what);
                break;
            case ChannelId.SET_SEDENTARY:
                if (!bound(what)) return;
                EABleManager.getInstance().setSitCheck(gson.fromJson(data, EABleSedentariness.class), setCallback(what));
                break;
            //单位
            case ChannelId.SET_UNIT: {
                if (!bound(what)) return;
                EABleDevUnit unit = new EABleDevUnit();
                // arg is the UnitFormat value; a value with no matching constant is sent as null.
                unit.setE_format(byValue(UnitFormat.class, arg));
                EABleManager.getInstance().setUnifiedUnit(unit, setCallback(what));
                break;
            }
            //天气
            case ChannelId.SYNC_WEATHER:
                if (!bound(what)) return;
                EABleManager.getInstance().setWeather(toWeather(gson.fromJson(data, WeatherSerialize.class)), setCallback(what));
                break;
            case ChannelId.QUERY_WEATHER:
                queryWeather(what);
                break;
            //同步健康数据
            case ChannelId.SYNC_DATA:
                syncData(what);
                break;
            //时间校准
            case ChannelId.SYNC_TIME:
                syncTime(what, data);
                break;
            //查找手表
            case ChannelId.FIND_DEVICE:
                findDevice(what, arg);
                break;
            //系统表盘
            case ChannelId.SET_SYSTEM_DIAL: {
                if (!bound(what)) return;
                EABleWatchFace watchFace = new EABleWatchFace();
                // arg is the dial id, and the other EABleWatchFace fields stay at their defaults.
                // SET_CURRENT_SYSTEM_DIAL instead sends the whole object decoded from JSON.
                watchFace.setId(arg);
                EABleManager.getInstance().setWatchFace(watchFace, setCallback(what));
                break;
            }
            case ChannelId.SET_CURRENT_SYSTEM_DIAL:
                if (!bound(what)) return;
                EABleManager.getInstance().setWatchFace(gson.fromJson(data, EABleWatchFace.class), setCallback(what));
                break;
            case ChannelId.QUERY_CURRENT_DIAL_ID:
                queryWatchFace(what);
                break;
            //心率
            case ChannelId.QUERY_HEART_CHECK:
                queryHeartCheck(what);
                break;
            case ChannelId.QUERY_ALARM_HEART:
                queryHeartLimit(what);
                break;
            case ChannelId.SET_HEART_CHECK_FREQ:
                if (!bound(what)) return;
                EABleManager.getInstance().setHeartRateCheck(arg, setCallback(what));
                break;
            case ChannelId.SET_HEART_FREQ:
                if (!bound(what)) return;
                // A success is told to the UI on -10069, where the interval screen reacts to it;
                // only a failure comes back on -10070.
                EABleManager.getInstance().setHeartRateCheck(arg, new Channel8801Callback() {
                    @Override
                    public void sendSuccess() {

                    }

                    @Override
                    public void responseData(Boolean isSuccess, int errCode) {
                        if (isSuccess != null && isSuccess) {
                            reply(ChannelId.SET_HEART_CHECK_FREQ, 0, null);
                        } else {
                            // A refusal with errCode 0 is sent as 1, so the UI cannot read it as
                            // success.
                            reply(what, errCode != 0 ? errCode : 1, null);
                        }
                    }

                    @Override
                    public void mutualFail(int errCode, String errorMsg) {
                        reply(what, -1, errorMsg);
                    }
                });
                break;
            case ChannelId.SET_HEART_ALARM:
                if (!bound(what)) return;
                EABleManager.getInstance().setHeartRateLimit(gson.fromJson(data, EABleHr.class), setCallback(what));
                break;
            //电量
            case ChannelId.GET_BATTERY_INFO:
                queryBattery(what);
                break;
            //OTA状态: "1" while a transfer runs, "0" otherwise
            case ChannelId.GET_OTA_STATUS:
            case ChannelId.GET_DIAL_OTA_STATUS:
            case ChannelId.MAIN_GET_AGPS_OTA_STATUS:
            case ChannelId.GET_ANIMALS_OTA_STATUS:
            case ChannelId.GET_ONLINE_DIAL_OTA_STATUS:
                if (!bound(what)) return;
                // Answers from EABleManager's OTA flag alone, without asking the watch. All
                // transfer kinds share the flag, so a running dial transfer also reads "1" on the
                // firmware code.
                reply(what, 0, EABleManager.getInstance().getCurrentOtaState() ? "1" : "0");
                break;
            //进入OTA
            case ChannelId.START_OTA:
            case ChannelId.SET_DIAL_OTA:
            case ChannelId.MAIN_SET_AGPS_OTA:
            case ChannelId.SET_ANIMALS_OTA:
            case ChannelId.SET_ONLINE_DIAL_OTA:
                if (!bound(what)) return;
                // Only raises the flag so that other transfers see one running; nothing goes to
                // the watch here.
                EABleManager.getInstance().setCurrentOtaState(true);
                reply(what, 0, null);
                break;
            //结束OTA
            case ChannelId.OTA_END:
            case ChannelId.END_DIAL:
            case ChannelId.END_MAIN_AGPS:
            case ChannelId.END_ANIMALS:
            case ChannelId.END_ONLINE:
                // Clears the flag without a bound check, so the UI can end a transfer after the
                // watch has gone.
                EABleManager.getInstance().setCurrentOtaState(false);
                reply(what, 0, null);
                break;
            //固件OTA
            case ChannelId.SEND_FIRM_OTA_REQUEST:
                // A null body leaves param null; firmwareRequest's worker catches the resulting
                // exception and answers -1.
                firmwareRequest(what, gson.fromJson(data, OtaParam.class));
                break;
            case ChannelId.SEND_OTA_DATA:
            case ChannelId.DIAL_OTA_DATA:
            case ChannelId.ANIMALS_OTA_DATA:
            case ChannelId.ONLINE_OTA_DATA:
                // Firmware, dial, animation and online-dial chunks all go through otaFileData;
                // only the reply code differs.
                otaFileData(what, gson.fromJson(data, OtaParam.class));
                break;
            //表盘OTA
            case ChannelId.DIAL_OTA_REQUEST:
            case ChannelId.ANIMALS_OTA_REQUEST:
            case ChannelId.ONLINE_OTA_REQUEST:
                dialRequest(what, gson.fromJson(data, OtaParam.class));
                break;
            //副设备AGPS
            case ChannelId.MAIN_AGPS_REQUEST:
                agpsRequest(what, gson.fromJson(data, OtaParam.class));
                break;
            case ChannelId.MAIN_AGPS_DATA:
                // Each chunk request from the UI-driven AGPS flow rereads the whole file.
                // START_UI_AGPS below runs the entire transfer from this side instead.
                agpsData(what, gson.fromJson(data, OtaParam.class));
                break;
            case ChannelId.START_UI_AGPS:
                startAgps(what, gson.fromJson(data, OtaParam.class));
                break;
            //音乐文件
            case ChannelId.START_MUSIC_TRANS:
                musicRequest(what, gson.fromJson(data, OtaParam.class));
                break;
            case ChannelId.SEND_MUSIC_DATA:
                // Music chunks reuse otaFileData with their own reply code.
                otaFileData(what, gson.fromJson(data, OtaParam.class));
                break;
            //紧急联系人
            case ChannelId.QUERY_SOS_CONTACT:
                querySos(what);
                break;
            case ChannelId.ADD_SOS_CONTACT:
                if (!bound(what)) return;
                EABleManager.getInstance().setSos(gson.fromJson(data, EABleSosContact.class), setCallback(what));
                break;
            //关闭相机
            case ChannelId.SHUT_CAMERA:
                // Unlike the other set commands, no -2 is sent when unbound. On an E03 watch the
                // exit gets no reply at all.
                if (!BackCommon.isBindSuccess) return;
                if (isE03()) {
                    E03Manager.getE03Manager().exitPhotograph();
                } else {
                    EABleDev eaBleDev = new EABleDev();
                    eaBleDev.setE_ops(DevOps.stop_camera);
                    EABleManager.getInstance().setDeviceOps(eaBleDev, setCallback(what));
                }
                break;
            //健康测量
            case ChannelId.START_CHECK:
                if (!bound(what)) return;
                EABleManager.getInstance().startCheck(gson.fromJson(data, EABleStartCheck.class), setCallback(what));
                break;
            case ChannelId.GET_WATCH_PRESSURE_ID:
                queryStress(what);
                break;
            //运动: the reply code is the watch's answer (1 failed, 2 in sport, 4 not disturb,
            //5 low battery, 6 charging), 3 when the command timed out
            case ChannelId.CHECK_SPORT_STATUS:
            case ChannelId.START_SPORT:
            case ChannelId.CHECK_MAP_SPORT_STATUS:
            case ChannelId.START_MAP_SPORT:
                if (!bound(what)) return;
                // All four codes make the same check call, and the reply code tells start apart
                // from check. On success, sportCallback echoes the request body back.
                EABleManager.getInstance().checkSportStatus(gson.fromJson(data, AppLaunchSport.class), sportCallback(what, data));
                break;
            case ChannelId.START_WATCH_SPORT: {
                if (!bound(what)) return;
                AppLaunchSport launchSport = gson.fromJson(data, AppLaunchSport.class);
                EABleAppScreenSport screenSport = new EABleAppScreenSport();
                // Only the type, status and interval of the AppLaunchSport body reach the watch.
                screenSport.setEaBleAppSportType(launchSport.getE_sport_type());
                screenSport.setEaBleSportStatus(launchSport.getStatus());
                screenSport.setInterval(launchSport.getInterval());
                EABleManager.getInstance().startAppScreenSport(screenSport, sportCallback(what, data));
                break;
            }
            case ChannelId.SET_MOTION:
                if (!bound(what)) return;
                EABleManager.getInstance().setMotionParam(gson.fromJson(data, EABleMotionParam.class), setCallback(what));
                break;
            case ChannelId.SAVE_MOTION_DATA:
                // Passes the whole bundle because saveMotionData also reads the "userId" entry
                // beside "data". No reply is sent for this code.
                saveMotionData(msg.peekData());
                break;
            case ChannelId.MULTI_SYNC:
                // The body is a user id; an empty body means the cached one. No reply is sent.
                syncMulti(data);
                break;
            //设备密码
            case ChannelId.QUERY_DEVICE_PWD:
                queryDevicePwd(what);
                break;
            case ChannelId.SET_DEVICE_PWD:
            case ChannelId.CHANGE_DEVICE_PWD:
                if (!bound(what)) return;
                EABleManager.getInstance().addDevicePwd(gson.fromJson(data, EABleDevicePwd.class), setCallback(what));
                break;
            //关闭蓝牙连接
            case ChannelId.CLOSE_BLE_CONNECT:
                // No reply is sent for this request.
                closeConnect();
                break;
            //饮水提醒
            case ChannelId.QUERY_DRINK_DATA:
                queryDrink(what);
                break;
            case ChannelId.ADD_DRINK_DATA:
                if (!bound(what)) return;
                EABleManager.getInstance().addMonitorReminder(toMonitorReminder(gson.fromJson(data, UiDrinkReminder.class)), setCallback(what));
                break;
            case ChannelId.SAVE_SPORT_SETTING:
                saveSportSetting(what, data);
                break;
            //体温,环境温度监测
            case ChannelId.BODY_TEMP_CHECK:
                if (!bound(what)) return;
                EABleManager.getInstance().setBodyTemplateCheck(gson.fromJson(data, EABleTemplateCheckInfo.class), setCallback(what));
                break;
            case ChannelId.ENV_TEMP_CHECK:
                if (!bound(what)) return;
                EABleManager.getInstance().setEnvironmentTemplateCheck(gson.fromJson(data, EABleTemplateCheckInfo.class), setCallback(what));
                break;
            //语言
            case ChannelId.GET_LANGUAGE_INFO:
                queryLanguage(what);
                break;
            case ChannelId.SET_LANGUAGE: {
                if (!bound(what)) return;
                EABleDeviceLanguage language = new EABleDeviceLanguage();
                // data is the language value as text, so " 3 " becomes 3. A null or non-numeric
                // body throws, and handleMessage answers -1.
                language.setE_type(byValue(LanguageType.class, Integer.parseInt(data.trim())));
                EABleManager.getInstance().setDevLanguage(language, setCallback(what));
                break;
            }
            //心率最大最小值
            case ChannelId.GET_SHOW_MAX_MIN_HR:
            case ChannelId.GET_HOME_SHOW_MAX_MIN_HR:
            case ChannelId.GET_WEEK_SHOW_MAX_MIN_HR:
            case ChannelId.GET_MONTH_SHOW_MAX_MIN_HR:
            case ChannelId.GET_YEAR_SHOW_MAX_MIN_HR:
                // All five codes read the same value; the code only tells the UI which screen
                // asked.
                queryMaxMinHr(what);
                break;
            case ChannelId.START_STRAVA_DATA_SYNC:
                // Runs in the background and sends no reply.
                startStrava();
                break;
            //杰理707表盘
            case ChannelId.ONLINE_707_DIAL_DATA:
                // The UI follows this install on the online-dial data channel (-10106).
                if (!bound(ChannelId.ONLINE_OTA_DATA)) return;
                JieliWatchFaceManager.getInstance().installDial(gson.fromJson(data, OtaParam.class).filePath, dialCallback(ChannelId.ONLINE_OTA_DATA, 5));
                break;
            case ChannelId.GET_707_DIAL_DATA_NUM:
            case ChannelId.GET_707_DIAL_DATA:
                if (!bound(what)) return;
                JieliWatchFaceManager.getInstance().getWatchList(new JieliDialCallback() {
                    @Override
                    public void jieliDial(List<JieliWatchInfo> list) {
                        // The count code gets the list size as text, for example "4"; the other
                        // code gets the list as JSON.
                        reply(what, 0, what == ChannelId.GET_707_DIAL_DATA_NUM ? String.valueOf(list.size()) : gson.toJson(list));
                    }

                    @Override
                    public void error(BaseError baseError) {
                        // An error code of 0 becomes -1 so it cannot read as success.
                        reply(what, baseError.getCode() == 0 ? -1 : baseError.getCode(), null);
                    }
                });
                break;
            case ChannelId.DELETE_707_DIAL_DATA:
                if (!bound(what)) return;
                // data is passed to deleteDial as the UI sent it, unparsed.
                JieliWatchFaceManager.getInstance().deleteDial(data, dialCallback(what, 0));
                break;
            case ChannelId.JIELI_CUS_DIAL: {
                if (!bound(what)) return;
                Jieli707CusDial dial = gson.fromJson(data, Jieli707CusDial.class);
                JieliWatchFaceManager.getInstance().installCustomDial(dial.imagePath, dial.style, dial.color, dial.realStyle,
                        dial.styleType, dialCallback(what, 0));
                break;
            }
            default:
                // Unknown codes get no reply, so a UI waiting on one receives nothing.
                Log.e(TAG, "未处理的界面请求:" + what);
                break;
        }
    }

    /*
       ================================================
       =================查询===================================
       ================================================
     */

    private void queryCombination(final int what) {
        // Asks for the watch's combined status record and answers with a Combination whose enums
        // are sent as int values; a null record answers -1. Most query helpers below share this
        // shape: a bound() check, one typed callback, reply 0 with JSON, -1 with the SDK message
        // on a transport failure, and sendSuccess ignored. Where a helper differs, its comment
        // says so.
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.combination, new CombinationCallback() {
            @Override
            public void combinationInfo(EABleCombination eaBleCombination) {
                if (eaBleCombination == null) {
                    reply(what, -1, null);
                    return;
                }
                Combination combination = new Combination();
                combination.setAuto_check_hr_sw(eaBleCombination.getAuto_check_hr_sw());
                combination.setAuto_pressure_sw(eaBleCombination.getAuto_pressure_sw());
                combination.setAuto_sedentariness_sw(eaBleCombination.getAuto_sedentariness_sw());
                combination.setBat_level(eaBleCombination.getBat_level());
                combination.setGestures_sw(eaBleCombination.getGestures_sw());
                combination.setNot_disturb_sw(eaBleCombination.getNot_disturb_sw());
                combination.setSet_vibrate_intensity(eaBleCombination.getSet_vibrate_intensity());
                combination.setStress_sw(eaBleCombination.getAuto_pressure_sw());
                // Enum fields stay at the Combination defaults when the watch left them null.
                if (eaBleCombination.getE_hand_info() != null) {
                    combination.setE_hand_info(eaBleCombination.getE_hand_info().getValue());
                }
                if (eaBleCombination.getE_vibrate_intensity() != null) {
                    combination.setE_vibrate_intensity(eaBleCombination.getE_vibrate_intensity().getValue());
                }
                reply(what, 0, gson.toJson(combination));
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryWatchInfo(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.watch_info, new WatchInfoCallback() {
            @Override
            public void watchInfo(EABleWatchInfo eaBleWatchInfo) {
                reply(what, eaBleWatchInfo != null ? 0 : -1, eaBleWatchInfo != null ? gson.toJson(eaBleWatchInfo) : null);
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    /**
     * The features go onto the stored account, where the device screen reads them after this
     * reply.
     */
    private void queryFeatures(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.features, new FeaturesCallback() {
            @Override
            public void featuresList(EABleFeatures eaBleFeatures) {
                if (eaBleFeatures == null) {
                    reply(what, -1, null);
                    return;
                }
                // The reply goes out even when no account is stored; only the saving is skipped.
                // The stored copy is written with fastjson, the reply with Gson.
                Person person = currentPerson();
                if (person != null) {
                    person.feature_info = JSONObject.toJSONString(eaBleFeatures);
                    GreenDaoManager.getInstance().editOrAddAccountInfo(person);
                }
                reply(what, 0, gson.toJson(eaBleFeatures));
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryReminder(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.reminder, new AttentionCallback() {
            @Override
            public void attentionInfo(EABleReminder eaBleReminder) {
                if (eaBleReminder == null) {
                    reply(what, -1, null);
                    return;
                }
                Alarm alarm = new Alarm();
                alarm.id = eaBleReminder.getId();
                if (eaBleReminder.getE_ops() != null) alarm.e_ops = eaBleReminder.getE_ops().getValue();
                if (eaBleReminder.getE_type() != null) alarm.e_type = eaBleReminder.getE_type().getValue();
                // Enums become their int values or keep Alarm's defaults when null. A missing
                // index list answers with an empty s_index.
                List<Alarm.AlarmItem> items = new ArrayList<>();
                if (eaBleReminder.getS_index() != null) {
                    for (EABleReminderIndex index : eaBleReminder.getS_index()) {
                        Alarm.AlarmItem item = new Alarm.AlarmItem();
                        item.id = index.getId();
                        item.alarmName = index.getAlarmName();
                        item.content = index.getContent();
                        item.year = index.getYear();
                        item.month = index.getMonth();
                        item.day = index.getDay();
                        item.hour = index.getHour();
                        item.minute = index.getMinute();
                        item.week_cycle_bit = index.getWeek_cycle_bit();
                        item.sw = index.getSw();
                        item.sec_sw = index.getSec_sw();
                        item.sleep_duration = index.getSleep_duration();
                        if (index.getE_type() != null) item.e_type = index.getE_type().getValue();
                        if (index.getE_action() != null) item.e_action = index.getE_action().getValue();
                        items.add(item);
                    }
                }
                alarm.s_index = items;
                reply(what, 0, gson.toJson(alarm));
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryHabit(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.habit, new HabitCallback() {
            @Override
            public void habitInfo(EABleHabit eaBleHabit) {
                reply(what, eaBleHabit != null ? 0 : -1, eaBleHabit != null ? gson.toJson(eaBleHabit) : null);
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryBook(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.bookList, new ReadBookListCallback() {
            @Override
            public void bookList(List<EABleContact> eaBleContactList) {
                // A null list from the watch answers "[]" with code 0, not -1.
                reply(what, 0, gson.toJson(eaBleContactList != null ? eaBleContactList : new ArrayList<EABleContact>()));
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryNotDisturb(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.not_disturb, new DonDisturbCallback() {
            @Override
            public void donDisturbInfo(EABleNotDisturb eaBleNotDisturb) {
                reply(what, eaBleNotDisturb != null ? 0 : -1, eaBleNotDisturb != null ? gson.toJson(eaBleNotDisturb) : null);
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryDailyGoal(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.daily_goal, new GoalCallback() {
            @Override
            public void goalInfo(EABleDailyGoal eaBleDailyGoal) {
                reply(what, eaBleDailyGoal != null ? 0 : -1, eaBleDailyGoal != null ? gson.toJson(eaBleDailyGoal) : null);
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryMenu(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.home_page, new MenuCallback() {
            @Override
            public void menuInfo(EABleHomePage eaBleHomePage) {
                if (eaBleHomePage == null) {
                    reply(what, -1, null);
                    return;
                }
                HomePage homePage = new HomePage();
                // Null entries in either list are dropped.
                homePage.typeList = toMenuValues(eaBleHomePage.getTypeList());
                homePage.allSupportTypeList = toMenuValues(eaBleHomePage.getAllSupportTypeList());
                reply(what, 0, gson.toJson(homePage));
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryInfoPush(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.push_info, new InfoPushCallback() {
            @Override
            public void pushInfo(EABleInfoPush eaBleInfoPush) {
                reply(what, eaBleInfoPush != null ? 0 : -1, eaBleInfoPush != null ? gson.toJson(eaBleInfoPush) : null);
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryAncsSwitch(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.ancs_sw, new RemindCallback() {
            @Override
            public void remindInfo(EABleAncsSw eaBleAncsSw) {
                if (eaBleAncsSw == null) {
                    reply(what, -1, null);
                    return;
                }
                Reminder reminder = new Reminder();
                // Each of the six groups is copied only when present; an absent group leaves its
                // switch and action at the Reminder defaults. actionValue gives 0 when the action
                // is missing.
                EABleAncsSwOps ops = eaBleAncsSw.getS_incomingcall();
                if (ops != null) {
                    reminder.comingCallSwitch = ops.getSw();
                    reminder.comingAction = actionValue(ops);
                }
                ops = eaBleAncsSw.getS_missedcall();
                if (ops != null) {
                    reminder.missCallSwitch = ops.getSw();
                    reminder.missCallAction = actionValue(ops);
                }
                ops = eaBleAncsSw.getS_sms();
                if (ops != null) {
                    reminder.smsSwitch = ops.getSw();
                    reminder.smsAction = actionValue(ops);
                }
                ops = eaBleAncsSw.getS_schedule();
                if (ops != null) {
                    reminder.scheduleSwitch = ops.getSw();
                    reminder.scheduleAction = actionValue(ops);
                }
                ops = eaBleAncsSw.getS_social();
                if (ops != null) {
                    reminder.socialSwitch = ops.getSw();
                    reminder.socialAction = actionValue(ops);
                }
                ops = eaBleAncsSw.getS_email();
                if (ops != null) {
                    reminder.emailSwitch = ops.getSw();
                    reminder.emailAction = actionValue(ops);
                }
                reply(what, 0, gson.toJson(reminder));
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void querySedentary(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.sit_check, new SedentaryCheckCallback() {
            @Override
            public void sedentaryInfo(EABleSedentariness eaBleSedentariness) {
                reply(what, eaBleSedentariness != null ? 0 : -1, eaBleSedentariness != null ? gson.toJson(eaBleSedentariness) : null);
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    /**
     * The temperature unit of the watch's weather: "0" Celsius, "1" Fahrenheit.
     */
    private void queryWeather(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.weather, new WeatherCallback() {
            @Override
            public void weatherInfo(EABleWeather eaBleWeather) {
                // A null record or a missing format answers 0 with no body, not -1, so the UI must
                // handle an empty answer.
                if (eaBleWeather == null || eaBleWeather.getE_format() == null) {
                    reply(what, 0, null);
                } else {
                    reply(what, 0, String.valueOf(eaBleWeather.getE_format().getValue()));
                }
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryWatchFace(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.dial, new WatchFaceCallback() {
            @Override
            public void watchFaceInfo(EABleWatchFace eaBleWatchFace) {
                reply(what, eaBleWatchFace != null ? 0 : -1, eaBleWatchFace != null ? gson.toJson(eaBleWatchFace) : null);
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    /**
     * The monitoring interval in minutes, as text; 0 means monitoring is off.
     */
    private void queryHeartCheck(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.heart_rate_check, new HeartCheckCallback() {
            @Override
            public void heartInfo(int heartState) {
                // The value goes on as reported; this callback has no null case.
                reply(what, 0, String.valueOf(heartState));
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryHeartLimit(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.heart_rate_limit, new HeartLimitCallback() {
            @Override
            public void heartLimitInfo(EABleHr eaBleHr) {
                reply(what, eaBleHr != null ? 0 : -1, eaBleHr != null ? gson.toJson(eaBleHr) : null);
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    /**
     * The battery level in percent, as text.
     */
    private void queryBattery(final int what) {
        if (!bound(what)) return;
        // E03 watches report the level through E03Manager instead of the query channel.
        if (isE03()) {
            E03Manager.getE03Manager().getBatterInfo(new BatterCallback() {
                @Override
                public void batterLevel(int batterLevel) {
                    reply(what, 0, String.valueOf(batterLevel));
                }

                @Override
                public void sendSuccess() {

                }

                @Override
                public void mutualFail(int code, String message) {
                    reply(what, -1, message);
                }
            });
            return;
        }
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.battery_info, new BatterInfoCallback() {
            @Override
            public void batterInfo(EABleBatInfo eaBleBatInfo) {
                if (eaBleBatInfo == null) {
                    reply(what, -1, null);
                } else {
                    reply(what, 0, String.valueOf(eaBleBatInfo.getLevel()));
                }
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void querySos(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.sos_contact, new SosCantactCallback() {
            @Override
            public void sosInfo(EABleSosContact data) {
                reply(what, data != null ? 0 : -1, data != null ? gson.toJson(data) : null);
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryStress(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.stress_monitor, new StressMonitorCallback() {
            @Override
            public void stressSwitch(EABleAutoStressDetection data) {
                reply(what, data != null ? 0 : -1, data != null ? gson.toJson(data) : null);
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryDevicePwd(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.device_pass, new DevicePwdCallback() {
            @Override
            public void devicePwdInfo(EABleDevicePwd eaBleDevicePwd) {
                reply(what, eaBleDevicePwd != null ? 0 : -1, eaBleDevicePwd != null ? gson.toJson(eaBleDevicePwd) : null);
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryDrink(final int what) {
        if (!bound(what)) return;
        // The monitor-reminder query needs to know which reminder is meant, so it goes through
        // queryInfo with drink as the data type.
        QueryInfo queryInfo = new QueryInfo();
        queryInfo.setEaDataInfoType(EADataInfoType.monitor_reminder);
        queryInfo.setDataType(EABleMonitorType.drink.getValue());
        EABleManager.getInstance().queryInfo(queryInfo, new MonitorReminderCallback() {
            @Override
            public void monitorReminder(EABleMonitorReminder reminder) {
                // When there is no drink reminder, the answer is 0 with no body, not -1.
                if (reminder == null) {
                    reply(what, 0, null);
                    return;
                }
                UiDrinkReminder drink = new UiDrinkReminder();
                drink.reminderSwitch = reminder.getReminderSwitch();
                drink.begin_hour = reminder.getBegin_hour();
                drink.begin_minute = reminder.getBegin_minute();
                drink.end_hour = reminder.getEnd_hour();
                drink.end_minute = reminder.getEnd_minute();
                drink.interval = reminder.getInterval();
                drink.cup = reminder.getCup();
                drink.week_cycle_bit = reminder.getWeek_cycle_bit();
                drink.step_threshold = reminder.getStep_threshold();
                // A missing monitor type is sent as 0.
                drink.eaBleMonitorType = reminder.getEaBleMonitorType() != null ? reminder.getEaBleMonitorType().getValue() : 0;
                reply(what, 0, gson.toJson(drink));
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryLanguage(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.language, new LanguageCallback() {
            @Override
            public void languageInfo(EABleDeviceLanguage eaBleDeviceLanguage) {
                if (eaBleDeviceLanguage == null) {
                    reply(what, -1, null);
                    return;
                }
                UiLanguage uiLanguage = new UiLanguage();
                // A missing current language is sent as 0.
                uiLanguage.currentLanguage = eaBleDeviceLanguage.getE_type() != null ? eaBleDeviceLanguage.getE_type().getValue() : 0;
                uiLanguage.nameList = eaBleDeviceLanguage.getNameList();
                reply(what, 0, gson.toJson(uiLanguage));
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    private void queryMaxMinHr(final int what) {
        if (!bound(what)) return;
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.support_max_min_hr, new MaxMinHrCallback() {
            @Override
            public void maxMinHr(EABleMaxMinHr eaBleMaxMinHr) {
                reply(what, eaBleMaxMinHr != null ? 0 : -1, eaBleMaxMinHr != null ? gson.toJson(eaBleMaxMinHr) : null);
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        });
    }

    /*
       ================================================
       =================操作===================================
       ================================================
     */

    /**
     * Asks the watch for its stored history (multi sport data request 5); the data itself arrives
     * on the big-data channel and ends with the data-complete broadcast.
     */
    private void syncData(final int what) {
        if (!bound(what)) return;
        EABleUpload eaBleUpload = new EABleUpload();
        eaBleUpload.setMulti_sports_data_req(5);
        EABleManager.getInstance().uploadData(eaBleUpload, setCallback(what));
    }

    private void syncTime(final int what, String data) {
        if (!bound(what)) return;
        // syncE03Time takes no arguments, so the body is ignored and 0 is answered at once, before
        // the watch confirms anything.
        if (isE03()) {
            E03Manager.getE03Manager().syncE03Time();
            reply(what, 0, null);
            return;
        }
        // A null body leaves syncTime null and the getters throw. This runs on the main thread, so
        // handleMessage answers -1.
        SyncTime syncTime = gson.fromJson(data, SyncTime.class);
        EABleSyncTime eaBleSyncTime = new EABleSyncTime();
        eaBleSyncTime.setYear(syncTime.getYear());
        eaBleSyncTime.setMonth(syncTime.getMonth());
        eaBleSyncTime.setDay(syncTime.getDay());
        eaBleSyncTime.setHour(syncTime.getHour());
        eaBleSyncTime.setMinute(syncTime.getMinute());
        eaBleSyncTime.setSecond(syncTime.getSecond());
        // e_time_zone carries the raw offset: its sign gives the zone side.
        if (syncTime.getE_time_zone() > 0) {
            eaBleSyncTime.setE_time_zone(TimeZone.east);
        } else if (syncTime.getE_time_zone() < 0) {
            eaBleSyncTime.setE_time_zone(TimeZone.west);
        } else {
            eaBleSyncTime.setE_time_zone(TimeZone.zero);
        }
        // The offset's hour and minute are sent as the UI gave them; only the side comes from the
        // sign. For example, e_time_zone -5 gives west.
        eaBleSyncTime.setTime_zone_hour(syncTime.getTime_zone_hour());
        eaBleSyncTime.setTime_zone_minute(syncTime.getTime_zone_minute());
        // Sync mode and hour system arrive as ints and become null when no constant matches.
        eaBleSyncTime.setE_sync_mode(byValue(SyncMode.class, syncTime.getE_sync_mode()));
        eaBleSyncTime.setE_hour_system(byValue(HourSystem.class, syncTime.getE_hour_system()));
        EABleManager.getInstance().setTimeSync(eaBleSyncTime, setCallback(what));
    }

    private void findDevice(final int what, int status) {
        if (!bound(what)) return;
        if (isE03()) {
            // On an E03 watch, status 0 is answered 0 without contacting the watch; any other
            // status starts queryWatch.
            if (status == 0) {
                reply(what, 0, null);
                return;
            }
            E03Manager.getE03Manager().queryWatch(new GeneralCallback() {
                @Override
                public void success() {
                    reply(what, 0, null);
                }

                @Override
                public void sendSuccess() {

                }

                @Override
                public void mutualFail(int code, String message) {
                    reply(what, -1, message);
                }
            });
            return;
        }
        EABleDev eaBleDev = new EABleDev();
        // Status 1 starts the search; any other value, not only 0, stops it.
        eaBleDev.setE_ops(status == 1 ? DevOps.search_watch : DevOps.stop_search_watch);
        EABleManager.getInstance().setDeviceOps(eaBleDev, setCallback(what));
    }

    private void closeConnect() {
        // Pending messages and callbacks of the service handler are removed first, so none of them
        // runs against the closing link.
        if (serviceHandler != null) {
            serviceHandler.removeCallbacksAndMessages(null);
        }
        // The bind flag is cleared before closing, so requests that arrive meanwhile get -2. No
        // reply is sent for this request.
        BackCommon.isBindSuccess = false;
        if (isE03()) {
            E03Manager.getE03Manager().closeBlue();
        } else {
            EABleManager.getInstance().closeEABleBluetoothConnect();
        }
    }

    private void saveMotionData(final Bundle bundle) {
        // A missing bundle is ignored; this request gets no answer on any path.
        if (bundle == null) return;
        final String data = bundle.getString("data");
        final String userId = bundle.getString("userId");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The same body is parsed twice: as a MultiDataCache for the temp-table saves
                    // and as a SharedMulti for the upload queue.
                    MultiDataCache cache = gson.fromJson(data, MultiDataCache.class);
                    if (cache != null) {
                        // The bundle's userId is used only when the body carries none.
                        if (TextUtils.isEmpty(cache.getUserId())) {
                            cache.setUserId(userId);
                        }
                        String uid = cache.getUserId(), sn = cache.getSnNo(), code = cache.getWatchCode();
                        long begin = cache.getBegin_time_stamp(), end = cache.getEnd_time_stamp();
                        // The route and samples the run left in the temp tables go with it, as a
                        // watch workout's do.
                        SyncTemp2Local temp2Local = new SyncTemp2Local();
                        // All five calls use the same user, serial number, watch code and time
                        // span, so the run's route, frequency, pace and heart-rate samples are
                        // saved together.
                        temp2Local.queryAppMultiData(uid, cache, null, null, null);
                        temp2Local.saveTempGpsData2Local(begin, end, uid, sn, code);
                        temp2Local.saveTempFreqData2Local(begin, end, uid, sn, code);
                        temp2Local.saveTempPaceData2Local(begin, end, uid, sn, code);
                        temp2Local.saveTempMotionHrData2Local(begin, end, uid, sn, code, false);
                        // Like a watch workout, it waits in the queue of Strava uploads.
                        SharedMulti shared = gson.fromJson(data, SharedMulti.class);
                        shared.setUserId(uid);
                        shared.setHealthSync(true);
                        GreenDaoManager.getInstance().insertSharedMulti(shared);
                    }
                } catch (Exception e) {
                    // Any failure ends the thread with a log line; the UI is not told.
                    Log.e(TAG, "保存运动数据失败:" + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Uploads the stored multi-sport records of the user (info, or the cached user) to the server.
     */
    private void syncMulti(final String info) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // An empty body falls back to the cached user id. With no user or no token,
                // nothing is uploaded.
                String userId = TextUtils.isEmpty(info) ? BackSharedUtils.getCacheString("back_user_id") : info;
                String token = BackSharedUtils.getCacheString("back_token");
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) return;
                new MultiSync().reportData(userId, token);
            }
        }.start();
    }

    private void saveSportSetting(final int what, final String data) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The setting is saved as the raw body text on the account, with -1 when no
                // account is stored. The reply comes from this worker thread.
                Person person = currentPerson();
                if (person == null) {
                    reply(what, -1, null);
                    return;
                }
                person.sportSetting = data;
                GreenDaoManager.getInstance().editOrAddAccountInfo(person);
                reply(what, 0, null);
            }
        }.start();
    }

    /**
     * Same choice as after a data sync: upload when the token is fresh, refresh it first when it
     * has expired.
     */
    private void startStrava() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return;
                StravaManager stravaManager = new StravaManager();
                // The stravaSend flag picks the step: 0 uploads, 1 refreshes the token, and any
                // other value does nothing.
                int stravaFlag = stravaManager.stravaSend(userId);
                if (stravaFlag == 0) {
                    stravaManager.uploadData2Strava(userId);
                } else if (stravaFlag == 1) {
                    stravaManager.refreshStravaToken(userId);
                }
            }
        }.start();
    }

    /*
       ================================================
       =================OTA===================================
       ================================================
     */

    /**
     * Firmware file request; the file's CRC is worked out with the watch's CRC mode (watchType).
     */
    private void firmwareRequest(final int what, final OtaParam param) {
        if (!bound(what)) return;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File file = new File(param.filePath);
                    // FirmwareUtils builds and sends the request itself. The file, its place in
                    // the batch, the total size, the history id and watchType come straight from
                    // the UI's OtaParam.
                    new FirmwareUtils().requestOtaInfo(otaCallback(what), file, param.fileIndex, param.totalFileSize, param.hisId, param.watchType);
                } catch (Exception e) {
                    Log.e(TAG, "OTA请求出错:" + e.getMessage());
                    reply(what, -1, null);
                }
            }
        }.start();
    }

    /**
     * Next chunk of a file transfer, from the offset the watch last reported.
     */
    private void otaFileData(final int what, OtaParam param) {
        if (!bound(what)) return;
        // A missing file answers -1 before anything is sent. The file is not read here; it goes to
        // sendOtaData with hasReceive as the offset.
        File file = new File(param.filePath);
        if (!file.exists()) {
            reply(what, -1, null);
            return;
        }
        EABleManager.getInstance().sendOtaData(otaCallback(what), file, param.hasReceive, 2048);
    }

    /**
     * Dial file request: the first 4 bytes of the file are the resource address (little endian)
     * and are not sent; the UI passes the file's CRC in fileIndex.
     */
    private void dialRequest(final int what, final OtaParam param) {
        if (!bound(what)) return;
        new Thread() {
            @Override
            public void run() {
                super.run();
                InputStream in = null;
                try {
                    // A null param or an unreadable file throws inside the try and answers -1.
                    File file = new File(param.filePath);
                    byte[] head = new byte[4];
                    in = new FileInputStream(file);
                    // Fewer than 4 header bytes answers -1. The early return still runs the
                    // finally block, which closes the stream.
                    if (in.read(head) != 4) {
                        reply(what, -1, null);
                        return;
                    }
                    EABleOtaRequest request = new EABleOtaRequest();
                    request.setE_type(OtaRequestType.user_wf);
                    // Both sizes exclude the 4-byte header, so a 10004-byte file gives 10000.
                    request.setCurrent_size((int) (file.length() - 4));
                    request.setTotal_size((int) (file.length() - 4));
                    // Little-endian: the bytes 00 10 02 00 give 0x00021000.
                    request.setRes_addr((head[3] & 0xFF) << 24 | (head[2] & 0xFF) << 16 | (head[1] & 0xFF) << 8 | head[0] & 0xFF);
                    // The CRC keeps only its low 16 bits, so 70000 (0x11170) becomes 0x1170, which
                    // is 4464.
                    request.setCrc((short) param.fileIndex);
                    request.setWait_bytes(2048);
                    request.setPop_up_interface(1);
                    EABleManager.getInstance().updateOtaInfo(request, otaCallback(what));
                } catch (Exception e) {
                    Log.e(TAG, "表盘请求出错:" + e.getMessage());
                    reply(what, -1, null);
                } finally {
                    closeQuietly(in);
                }
            }
        }.start();
    }

    private void agpsRequest(final int what, final OtaParam param) {
        if (!bound(what)) return;
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The whole file is read into memory, and a missing or unreadable one answers -1.
                // AgpsUpdateUtils builds the request from the bytes.
                byte[] bytes = readFile(param.filePath);
                if (bytes == null) {
                    reply(what, -1, null);
                    return;
                }
                EABleManager.getInstance().updateOtaInfo(new AgpsUpdateUtils().requestOtaInfo(bytes), otaCallback(what));
            }
        }.start();
    }

    private void agpsData(final int what, final OtaParam param) {
        if (!bound(what)) return;
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Each chunk request reads the file again and sends from the offset hasReceive.
                byte[] bytes = readFile(param.filePath);
                if (bytes == null) {
                    reply(what, -1, null);
                    return;
                }
                EABleManager.getInstance().sendOtaData(otaCallback(what), bytes, param.hasReceive, 2048);
            }
        }.start();
    }

    /**
     * The whole AGPS transfer for the AGPS screen: the request and every chunk run here, and
     * each watch answer is told to the UI on the same code. -4 when another transfer is running.
     */
    private void startAgps(final int what, final OtaParam param) {
        if (!bound(what)) return;
        // The busy check and setting the flag both happen on the main thread, before the worker
        // starts, so a second request handled meanwhile gets -4.
        if (EABleManager.getInstance().getCurrentOtaState()) {
            reply(what, -4, null);
            return;
        }
        EABleManager.getInstance().setCurrentOtaState(true);
        new Thread() {
            @Override
            public void run() {
                super.run();
                final byte[] bytes = readFile(param.filePath);
                if (bytes == null) {
                    // A file that cannot be read clears the flag again, so later transfers are not
                    // blocked.
                    EABleManager.getInstance().setCurrentOtaState(false);
                    reply(what, -1, null);
                    return;
                }
                EABleOtaRequest request = new AgpsUpdateUtils().requestOtaInfo(bytes);
                // The same AgpsTransfer receives the request's answer and every chunk's answer.
                EABleManager.getInstance().updateOtaInfo(request, new AgpsTransfer(what, bytes));
            }
        }.start();
    }

    /**
     * Drives one AGPS transfer: accept and proceed send the next chunk, every other status ends it.
     */
    private class AgpsTransfer implements Channel9901Callback {
        /**
         * what is the reply code for every answer, and bytes is the whole file, sent in parts.
         */
        final int what;
        final byte[] bytes;

        AgpsTransfer(int what, byte[] bytes) {
            this.what = what;
            this.bytes = bytes;
        }

        @Override
        public void otaInfo(EABleOtaRespond eaBleOtaRespond) {
            // A null answer is dropped without touching the flag.
            if (eaBleOtaRespond == null) return;
            // Every answer, including the last, goes to the UI before the next chunk is sent.
            reply(what, 0, gson.toJson(toOtaResult(eaBleOtaRespond)));
            OtaStatus otaStatus = eaBleOtaRespond.getOtaStatus();
            if (otaStatus == OtaStatus.accept || otaStatus == OtaStatus.proceed) {
                if (BackCommon.isBindSuccess) {
                    // Sends from the offset the watch reports as received, passing this object
                    // again so the next answer comes back here.
                    EABleManager.getInstance().sendOtaData(this, bytes, eaBleOtaRespond.getReceive_bytes(), 2048);
                } else {
                    // If the watch was unbound meanwhile, the flag is cleared and the transfer
                    // stops; the UI has already had the last answer.
                    EABleManager.getInstance().setCurrentOtaState(false);
                }
            } else {
                // Any status other than accept or proceed ends the transfer. Only complete sends
                // the AGPS-complete broadcast.
                EABleManager.getInstance().setCurrentOtaState(false);
                if (otaStatus == OtaStatus.complete) {
                    EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPS更新成功");
                    SendBackBroad.sendAgpsUpdateCompleteBroad();
                } else {
                    EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPS更新失败:" + otaStatus);
                }
            }
        }

        @Override
        public void sendSuccess() {

        }

        @Override
        public void mutualFail(int errCode, String errorMsg) {
            // A transport failure clears the flag, writes to the AGPS log and answers -1 with the
            // SDK's message.
            EABleManager.getInstance().setCurrentOtaState(false);
            EABleFileUtils.getEaBleFileUtils().saveAgpsLog("AGPS出现问题,更新失败");
            reply(what, -1, errorMsg);
        }
    }

    /**
     * Music file request; the UI passes the file's CRC in hasReceive and its place in the batch in
     * fileIndex. -4 when another transfer is running as the batch starts.
     */
    private void musicRequest(final int what, final OtaParam param) {
        if (!bound(what)) return;
        // Only the first file of a batch (fileIndex 0 or 1) checks the flag. Later files go ahead
        // while the flag that the first one set is still on, so fileIndex 2 with the flag set
        // proceeds.
        if (param.fileIndex <= 1 && EABleManager.getInstance().getCurrentOtaState()) {
            reply(what, -4, null);
            return;
        }
        // The type is looked up by name; an OtaRequestType with no his_music constant answers -1.
        OtaRequestType musicType = otaType("his_music");
        if (musicType == null) {
            Log.e(TAG, "不支持音乐文件传输");
            reply(what, -1, null);
            return;
        }
        File file = new File(param.filePath);
        if (!file.exists()) {
            reply(what, -1, null);
            return;
        }
        // The flag is raised only after every check has passed, so an early -1 leaves it
        // unchanged.
        EABleManager.getInstance().setCurrentOtaState(true);
        EABleOtaRequest request = new EABleOtaRequest();
        request.setE_type(musicType);
        // current_size is this file's length and total_size is the batch total from the UI. The
        // CRC keeps only the low 16 bits of hasReceive.
        request.setCurrent_size((int) file.length());
        request.setTotal_size(param.totalFileSize);
        request.setCrc((short) param.hasReceive);
        request.setHis_file_num(param.fileIndex);
        request.setWait_bytes(2048);
        request.setPop_up_interface(0);
        request.setIs_test_mode(1);
        EABleManager.getInstance().updateOtaInfo(request, otaCallback(what));
    }

    /*
       ================================================
       =================回复===================================
       ================================================
     */

    private boolean bound(int what) {
        // Answers -2 on the caller's code when no watch is bound, so callers can simply return.
        if (!BackCommon.isBindSuccess) {
            reply(what, -2, null);
            return false;
        }
        return true;
    }

    /**
     * Sends one reply to the UI: what = code, arg1 = result, bundle "data" = mess.
     */
    private void reply(int what, int resultCode, String mess) {
        // Read once, so clearing the field after a failed send cannot null it between the check
        // and the send.
        Messenger messenger = uiMessenger;
        if (messenger == null) {
            Log.e(TAG, "界面未连接,丢弃回复:" + what);
            return;
        }
        // No bundle is attached when mess is null, so the UI then finds no "data".
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = resultCode;
        if (mess != null) {
            Bundle bundle = new Bundle();
            bundle.putString("data", mess);
            message.setData(bundle);
        }
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            Log.e(TAG, "界面已断开:" + e.getMessage());
            // After a failed send the messenger is cleared; later replies are dropped and logged
            // until a new handshake sets it again.
            uiMessenger = null;
        }
    }

    /**
     * Answers of a Jieli dial operation: progress as an OtaResult (receive_bytes = percent, held
     * below 100 until the watch has taken the whole operation), then 100 with doneStatus, or the
     * watch's error code.
     */
    private JieliWatchFaceManager.DialCallback dialCallback(final int what, final int doneStatus) {
        return new JieliWatchFaceManager.DialCallback() {
            @Override
            public void progress(int percent) {
                OtaResult otaResult = new OtaResult();
                // A progress of 100 is sent as 99; only result(0) sends 100.
                otaResult.setReceive_bytes(Math.min(percent, 99));
                reply(what, 0, gson.toJson(otaResult));
            }

            @Override
            public void result(int code) {
                // A non-zero code goes out as the result code with no body.
                if (code != 0) {
                    reply(what, code, null);
                    return;
                }
                OtaResult otaResult = new OtaResult();
                otaResult.setReceive_bytes(100);
                // The online-dial install passes 5 here and the other dial operations pass 0.
                otaResult.setOtaStatus(doneStatus);
                reply(what, 0, gson.toJson(otaResult));
            }
        };
    }

    /**
     * Answer of a set command: 0 when the watch took it, else the watch's error code.
     */
    private Channel8801Callback setCallback(final int what) {
        return new Channel8801Callback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void responseData(Boolean isSuccess, int errCode) {
                // isSuccess true gives 0. False with errCode 7 gives 7. False or null with errCode
                // 0 gives 1, so a refusal cannot read as success.
                reply(what, (isSuccess != null && isSuccess) ? 0 : (errCode != 0 ? errCode : 1), null);
            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                // A transfer failure answers -1 with the SDK's message as the body.
                reply(what, -1, errorMsg);
            }
        };
    }

    /**
     * Answer of a sport command: the watch's own code; a success echoes the request.
     */
    private Channel8801Callback sportCallback(final int what, final String request) {
        return new Channel8801Callback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void responseData(Boolean isSuccess, int errCode) {
                // A refused check answers the watch's own code, for example 2 while a sport is
                // running.
                boolean ok = isSuccess != null && isSuccess;
                reply(what, ok ? 0 : (errCode != 0 ? errCode : 1), ok ? request : null);
            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                // When the watch cannot be reached, the answer is 3 rather than -1.
                reply(what, 3, errorMsg);
            }
        };
    }

    private EditAttentionCallback reminderCallback(final int what) {
        return new EditAttentionCallback() {
            @Override
            public void editResult(EABleRemindRespond eaBleRemindRespond) {
                if (eaBleRemindRespond == null) {
                    reply(what, -1, null);
                    return;
                }
                AlarmResult result = new AlarmResult();
                result.id = eaBleRemindRespond.getId();
                // A missing result is reported as 1.
                result.result = eaBleRemindRespond.getRemindRespondOps() != null ? eaBleRemindRespond.getRemindRespondOps().getValue() : 1;
                reply(what, 0, gson.toJson(result));
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        };
    }

    private HabitResultCallback habitCallback(final int what) {
        return new HabitResultCallback() {
            @Override
            public void editResult(EABleHabitRespond eaBleHabitRespond) {
                if (eaBleHabitRespond == null) {
                    reply(what, -1, null);
                    return;
                }
                HabitResult result = new HabitResult();
                result.id = eaBleHabitRespond.getId();
                // A missing result is reported as the fail value.
                result.result = eaBleHabitRespond.getResult() != null ? eaBleHabitRespond.getResult().getValue() : EABleHabitRespond.Result.fail.getValue();
                reply(what, 0, gson.toJson(result));
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                reply(what, -1, errorMsg);
            }
        };
    }

    /**
     * Every watch answer of a file transfer goes to the UI as an OtaResult; a failed transfer
     * ends the OTA state.
     */
    private Channel9901Callback otaCallback(final int what) {
        return new Channel9901Callback() {
            @Override
            public void otaInfo(EABleOtaRespond eaBleOtaRespond) {
                // Null answers are dropped. A completed or refused transfer does not clear the
                // flag here; the UI clears it with one of the end codes.
                if (eaBleOtaRespond == null) return;
                reply(what, 0, gson.toJson(toOtaResult(eaBleOtaRespond)));
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errCode, String errorMsg) {
                EABleManager.getInstance().setCurrentOtaState(false);
                reply(what, -1, errorMsg);
            }
        };
    }

    /*
       ================================================
       =================转换===================================
       ================================================
     */

    private OtaResult toOtaResult(EABleOtaRespond respond) {
        OtaResult otaResult = new OtaResult();
        otaResult.setRequest_id(respond.getRequest_id());
        otaResult.setReceive_bytes(respond.getReceive_bytes());
        // A missing status becomes -1, and his_json_req_id goes on as hisId.
        otaResult.setOtaStatus(respond.getOtaStatus() != null ? respond.getOtaStatus().getValue() : -1);
        otaResult.setHisId(respond.getHis_json_req_id());
        return otaResult;
    }

    private EABleCombination toCombination(Combination combination) {
        EABleCombination eaBleCombination = new EABleCombination();
        eaBleCombination.setAuto_check_hr_sw(combination.getAuto_check_hr_sw());
        eaBleCombination.setAuto_pressure_sw(combination.getAuto_pressure_sw());
        eaBleCombination.setAuto_sedentariness_sw(combination.getAuto_sedentariness_sw());
        eaBleCombination.setBat_level(combination.getBat_level());
        eaBleCombination.setGestures_sw(combination.getGestures_sw());
        eaBleCombination.setNot_disturb_sw(combination.getNot_disturb_sw());
        eaBleCombination.setSet_vibrate_intensity(combination.getSet_vibrate_intensity());
        // Hand and vibration arrive as int values and become null through byValue when no constant
        // matches.
        eaBleCombination.setE_hand_info(byValue(PersonHand.class, combination.getE_hand_info()));
        eaBleCombination.setE_vibrate_intensity(byValue(VibrationIntensity.class, combination.getE_vibrate_intensity()));
        return eaBleCombination;
    }

    private EABlePersonInfo toPersonInfo(User user) {
        EABlePersonInfo info = new EABlePersonInfo();
        info.setAge(user.getAge());
        info.setHeight(user.getHeight());
        info.setWeight(user.getWeight());
        // Sex, hand and skin colour are ints in User and become null when unmatched; age, height
        // and weight go on unchanged.
        info.setE_sex_info(byValue(PersonSex.class, user.getE_sex_info()));
        info.setE_hand_info(byValue(PersonHand.class, user.getE_hand_info()));
        info.setE_skin_color(byValue(SkinColor.class, user.getE_skin_color()));
        return info;
    }

    private EABleReminder toReminder(Alarm alarm) {
        EABleReminder reminder = new EABleReminder();
        reminder.setId(alarm.id);
        reminder.setE_ops(byValue(ReminderOps.class, alarm.e_ops));
        reminder.setE_type(byValue(ReminderType.class, alarm.e_type));
        // A null item list leaves s_index unset instead of sending an empty list.
        if (alarm.s_index != null) {
            List<EABleReminderIndex> indexList = new ArrayList<>();
            for (Alarm.AlarmItem item : alarm.s_index) {
                EABleReminderIndex index = new EABleReminderIndex();
                index.setId(item.id);
                index.setAlarmName(item.alarmName);
                index.setContent(item.content);
                index.setYear(item.year);
                index.setMonth(item.month);
                index.setDay(item.day);
                index.setHour(item.hour);
                index.setMinute(item.minute);
                index.setWeek_cycle_bit(item.week_cycle_bit);
                index.setSw(item.sw);
                index.setSec_sw(item.sec_sw);
                index.setSleep_duration(item.sleep_duration);
                index.setE_type(byValue(ReminderType.class, item.e_type));
                index.setE_action(byValue(CommonAction.class, item.e_action));
                indexList.add(index);
            }
            reminder.setS_index(indexList);
        }
        return reminder;
    }

    private EABleHabit toHabit(Habit habit) {
        EABleHabit eaBleHabit = new EABleHabit();
        eaBleHabit.setId(habit.id);
        eaBleHabit.setE_ops(byValue(HabitualOperation.class, habit.e_ops));
        eaBleHabit.setDeleteList(habit.deleteList);
        // A null item list leaves the habit items unset; deleteList is passed as given.
        if (habit.itemList != null) {
            List<EABleHabit.HabitItem> itemList = new ArrayList<>();
            for (Habit.HabitItem item : habit.itemList) {
                EABleHabit.HabitItem habitItem = new EABleHabit.HabitItem();
                habitItem.setId(item.id);
                habitItem.setContent(item.content);
                habitItem.setBegin_hour(item.begin_hour);
                habitItem.setBegin_minute(item.begin_minute);
                habitItem.setEnd_hour(item.end_hour);
                habitItem.setEnd_minute(item.end_minute);
                habitItem.setDuration(item.duration);
                habitItem.setRedColor(item.redColor);
                habitItem.setGreenColor(item.greenColor);
                habitItem.setBlueColor(item.blueColor);
                habitItem.setE_action(byValue(CommonAction.class, item.e_action));
                habitItem.setE_icon_id(byValue(HabitIcon.class, item.e_icon_id));
                habitItem.setHabitState(byValue(HabitState.class, item.habitState));
                itemList.add(habitItem);
            }
            eaBleHabit.setItemList(itemList);
        }
        return eaBleHabit;
    }

    private EABleAncsSw toAncsSw(Reminder reminder) {
        EABleAncsSw ancsSw = new EABleAncsSw();
        ancsSw.setS_incomingcall(ancsOps(reminder.comingCallSwitch, reminder.comingAction));
        ancsSw.setS_missedcall(ancsOps(reminder.missCallSwitch, reminder.missCallAction));
        ancsSw.setS_sms(ancsOps(reminder.smsSwitch, reminder.smsAction));
        ancsSw.setS_schedule(ancsOps(reminder.scheduleSwitch, reminder.scheduleAction));
        ancsSw.setS_social(ancsOps(reminder.socialSwitch, reminder.socialAction));
        ancsSw.setS_email(ancsOps(reminder.emailSwitch, reminder.emailAction));
        return ancsSw;
    }

    private EABleAncsSwOps ancsOps(int sw, int action) {
        EABleAncsSwOps ops = new EABleAncsSwOps();
        ops.setSw(sw);
        ops.setE_action(byValue(CommonAction.class, action));
        return ops;
    }

    private int actionValue(EABleAncsSwOps ops) {
        return ops.getE_action() != null ? ops.getE_action().getValue() : 0;
    }

    private EABleDaily daily(int goal, int sw) {
        EABleDaily daily = new EABleDaily();
        daily.setGoal(goal);
        daily.setSw(sw);
        return daily;
    }

    private List<MenuType> toMenuTypes(List<Integer> values) {
        // A null list stays null. Null entries and values with no MenuType are dropped, so the
        // result can be shorter than the input.
        if (values == null) return null;
        List<MenuType> list = new ArrayList<>();
        for (Integer value : values) {
            MenuType type = value == null ? null : byValue(MenuType.class, value);
            if (type != null) list.add(type);
        }
        return list;
    }

    private List<Integer> toMenuValues(List<MenuType> types) {
        if (types == null) return null;
        List<Integer> list = new ArrayList<>();
        for (MenuType type : types) {
            if (type != null) list.add(type.getValue());
        }
        return list;
    }

    /**
     * -1 in an enum field means the UI had no value for it.
     */
    private EABleWeather toWeather(WeatherSerialize serialize) {
        EABleWeather weather = new EABleWeather();
        weather.setPlace(serialize.getPlace());
        weather.setCurrent_temperature(serialize.getCurrent_temperature());
        weather.setE_format(byValue(DayFormat.class, serialize.getE_format()));
        List<EABleDay> days = new ArrayList<>();
        // A missing day list sends an empty one.
        if (serialize.getS_day() != null) {
            for (WeatherSerializeData item : serialize.getS_day()) {
                EABleDay day = new EABleDay();
                // A value the UI left at -1 becomes null unless that enum has a constant valued
                // -1.
                day.setE_day_type(byValue(DayType.class, item.getE_day_type()));
                day.setE_night_type(byValue(DayType.class, item.getE_night_type()));
                day.setE_air(byValue(DayAir.class, item.getE_air()));
                day.setE_rays(byValue(DayRays.class, item.getE_rays()));
                day.setE_moon(byValue(DayMoon.class, item.getE_moon()));
                day.setAir_grade(item.getAir_grade());
                day.setMax_temperature(item.getMax_temperature());
                day.setMin_temperature(item.getMin_temperature());
                day.setSunrise_timestamp(item.getSunrise_timestamp());
                day.setSunset_timestamp(item.getSunset_timestamp());
                day.setMin_wind_power(item.getMin_wind_power());
                day.setMax_wind_power(item.getMax_wind_power());
                day.setAir_humidity(item.getAir_humidity());
                day.setCloudiness(item.getCloudiness());
                day.setUv_index(item.getUv_index());
                days.add(day);
            }
        }
        weather.setS_day(days);
        return weather;
    }

    private EABleMonitorReminder toMonitorReminder(UiDrinkReminder drink) {
        EABleMonitorReminder reminder = new EABleMonitorReminder();
        // An unmatched monitor type is sent as null.
        reminder.setEaBleMonitorType(byValue(EABleMonitorType.class, drink.eaBleMonitorType));
        reminder.setReminderSwitch(drink.reminderSwitch);
        reminder.setBegin_hour(drink.begin_hour);
        reminder.setBegin_minute(drink.begin_minute);
        reminder.setEnd_hour(drink.end_hour);
        reminder.setEnd_minute(drink.end_minute);
        reminder.setInterval(drink.interval);
        reminder.setCup(drink.cup);
        reminder.setWeek_cycle_bit(drink.week_cycle_bit);
        reminder.setStep_threshold(drink.step_threshold);
        return reminder;
    }

    /**
     * The enum constant whose getValue() is value, or null when there is none.
     */
    private static <T extends Enum<T>> T byValue(Class<T> type, int value) {
        try {
            // Each enum passed here needs a public getValue(). Without one, getMethod throws, the
            // exception is logged and null is returned.
            Method getValue = type.getMethod("getValue");
            for (T constant : type.getEnumConstants()) {
                // Constants are tried in declaration order and the first match wins. The cast
                // unboxes the Integer that the reflective call returns.
                if ((Integer) getValue.invoke(constant) == value) {
                    return constant;
                }
            }
        } catch (ReflectiveOperationException e) {
            Log.e("FrontUIHandler", "枚举转换失败:" + e.getMessage());
        }
        return null;
    }

    private static OtaRequestType otaType(String name) {
        // The name must match exactly, including case.
        for (OtaRequestType type : OtaRequestType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    private boolean isE03() {
        // When no user is cached or no account is stored, this is false and the EABleManager path
        // is taken.
        Person person = currentPerson();
        return person != null && new BlueToothInfoUtils().isE03Watch(person.uDeviceName);
    }

    private Person currentPerson() {
        // The user id comes from shared storage, and the account is read from the database on
        // every call.
        String userId = BackSharedUtils.getCacheString("back_user_id");
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return GreenDaoManager.getInstance().queryAccount(userId);
    }

    private byte[] readFile(String path) {
        // Returns null for an empty path, a missing file, a directory or a read error; each caller
        // answers -1 for it.
        if (TextUtils.isEmpty(path)) return null;
        File file = new File(path);
        if (!file.exists() || !file.isFile()) return null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, "读取文件失败:" + e.getMessage());
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private void closeQuietly(InputStream in) {
        try {
            if (in != null) in.close();
        } catch (Exception ignore) {
        }
    }
}
