/*
 * Turns channel-8801 packets into model objects for the callback that a command was sent with.
 * parseContent reads the id from the header, cuts out the payload and dispatches by id, either
 * inline or to a private helper. Each branch first checks that the pending response has the
 * callback type for that id, then parses the payload with the protobuf message of that id and
 * copies its fields into a model. Enum numbers go through getEnum and 32-bit time stamps become
 * unsigned longs before the model reaches the callback. The class keeps no state besides its log
 * tag, and protobuf parse errors pass up to the caller.
 */
package com.pelrorel.taihe_bluetooth.data_parse;

import android.util.Log;

import com.pelrorel.taihe_bluetooth.api.AttentionCallback;
import com.pelrorel.taihe_bluetooth.api.BatterInfoCallback;
import com.pelrorel.taihe_bluetooth.api.BloodPressureCallback;
import com.pelrorel.taihe_bluetooth.api.BtStatusCallback;
import com.pelrorel.taihe_bluetooth.api.CalorieSwitchCallback;
import com.pelrorel.taihe_bluetooth.api.Channel8801Callback;
import com.pelrorel.taihe_bluetooth.api.CombinationCallback;
import com.pelrorel.taihe_bluetooth.api.Custom707DialCallback;
import com.pelrorel.taihe_bluetooth.api.DeviceBugCallback;
import com.pelrorel.taihe_bluetooth.api.DevicePairStateCallback;
import com.pelrorel.taihe_bluetooth.api.DevicePwdCallback;
import com.pelrorel.taihe_bluetooth.api.DistanceUnitCallback;
import com.pelrorel.taihe_bluetooth.api.DonDisturbCallback;
import com.pelrorel.taihe_bluetooth.api.EABleResponse;
import com.pelrorel.taihe_bluetooth.api.Early707DialCallback;
import com.pelrorel.taihe_bluetooth.api.EditAttentionCallback;
import com.pelrorel.taihe_bluetooth.api.FeaturesCallback;
import com.pelrorel.taihe_bluetooth.api.GoalCallback;
import com.pelrorel.taihe_bluetooth.api.HabitCallback;
import com.pelrorel.taihe_bluetooth.api.HabitResultCallback;
import com.pelrorel.taihe_bluetooth.api.HeartCheckCallback;
import com.pelrorel.taihe_bluetooth.api.HeartLimitCallback;
import com.pelrorel.taihe_bluetooth.api.HrOxygenPressureCheckCallback;
import com.pelrorel.taihe_bluetooth.api.InfoPushCallback;
import com.pelrorel.taihe_bluetooth.api.LanguageCallback;
import com.pelrorel.taihe_bluetooth.api.MacAddressCallback;
import com.pelrorel.taihe_bluetooth.api.MaxMinHrCallback;
import com.pelrorel.taihe_bluetooth.api.MenuCallback;
import com.pelrorel.taihe_bluetooth.api.MonitorReminderCallback;
import com.pelrorel.taihe_bluetooth.api.PeriodCallback;
import com.pelrorel.taihe_bluetooth.api.PeriodReminderCallback;
import com.pelrorel.taihe_bluetooth.api.PersonInfoCallback;
import com.pelrorel.taihe_bluetooth.api.RaiseHandBrightScreenCallback;
import com.pelrorel.taihe_bluetooth.api.ReadBookListCallback;
import com.pelrorel.taihe_bluetooth.api.RemindCallback;
import com.pelrorel.taihe_bluetooth.api.RestScreenCallback;
import com.pelrorel.taihe_bluetooth.api.ScreenBrightnessCallback;
import com.pelrorel.taihe_bluetooth.api.SedentaryCheckCallback;
import com.pelrorel.taihe_bluetooth.api.SleepBloodMonitorCallback;
import com.pelrorel.taihe_bluetooth.api.SleepCheckCallback;
import com.pelrorel.taihe_bluetooth.api.SosCantactCallback;
import com.pelrorel.taihe_bluetooth.api.StressMonitorCallback;
import com.pelrorel.taihe_bluetooth.api.SupportMotionCallback;
import com.pelrorel.taihe_bluetooth.api.TemplateCheckInfoCallback;
import com.pelrorel.taihe_bluetooth.api.TimeCallback;
import com.pelrorel.taihe_bluetooth.api.TimeZoneCallback;
import com.pelrorel.taihe_bluetooth.api.TodaySportDataCallback;
import com.pelrorel.taihe_bluetooth.api.UnitCallback;
import com.pelrorel.taihe_bluetooth.api.VibrateCallback;
import com.pelrorel.taihe_bluetooth.api.WatchFaceCallback;
import com.pelrorel.taihe_bluetooth.api.WatchInfoCallback;
import com.pelrorel.taihe_bluetooth.api.WeatherCallback;
import com.pelrorel.taihe_bluetooth.api.WeightUnitCallback;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSw;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSwOps;
import com.pelrorel.taihe_bluetooth.model.EABleAutoCheckSleep;
import com.pelrorel.taihe_bluetooth.model.EABleAutoMonitor;
import com.pelrorel.taihe_bluetooth.model.EABleAutoStressDetection;
import com.pelrorel.taihe_bluetooth.model.EABleBTStatus;
import com.pelrorel.taihe_bluetooth.model.EABleBatInfo;
import com.pelrorel.taihe_bluetooth.model.EABleBloodPressure;
import com.pelrorel.taihe_bluetooth.model.EABleCombination;
import com.pelrorel.taihe_bluetooth.model.EABleContact;
import com.pelrorel.taihe_bluetooth.model.EABleCustom707Dial;
import com.pelrorel.taihe_bluetooth.model.EABleDaily;
import com.pelrorel.taihe_bluetooth.model.EABleDailyGoal;
import com.pelrorel.taihe_bluetooth.model.EABleDay;
import com.pelrorel.taihe_bluetooth.model.EABleDevUnit;
import com.pelrorel.taihe_bluetooth.model.EABleDeviceLanguage;
import com.pelrorel.taihe_bluetooth.model.EABleDevicePwd;
import com.pelrorel.taihe_bluetooth.model.EABleDistanceFormat;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABleGesturesBrightScreen;
import com.pelrorel.taihe_bluetooth.model.EABleHabit;
import com.pelrorel.taihe_bluetooth.model.EABleHabitRespond;
import com.pelrorel.taihe_bluetooth.model.EABleHome;
import com.pelrorel.taihe_bluetooth.model.EABleHomePage;
import com.pelrorel.taihe_bluetooth.model.EABleHomeTimeZone;
import com.pelrorel.taihe_bluetooth.model.EABleHr;
import com.pelrorel.taihe_bluetooth.model.EABleInfoPush;
import com.pelrorel.taihe_bluetooth.model.EABleMaxMinHr;
import com.pelrorel.taihe_bluetooth.model.EABleMonitorReminder;
import com.pelrorel.taihe_bluetooth.model.EABleNotDisturb;
import com.pelrorel.taihe_bluetooth.model.EABlePeriod;
import com.pelrorel.taihe_bluetooth.model.EABlePeriodData;
import com.pelrorel.taihe_bluetooth.model.EABlePeriodReminder;
import com.pelrorel.taihe_bluetooth.model.EABlePersonInfo;
import com.pelrorel.taihe_bluetooth.model.EABlePushSwitch;
import com.pelrorel.taihe_bluetooth.model.EABleReadDebug;
import com.pelrorel.taihe_bluetooth.model.EABleRemindRespond;
import com.pelrorel.taihe_bluetooth.model.EABleReminder;
import com.pelrorel.taihe_bluetooth.model.EABleReminderIndex;
import com.pelrorel.taihe_bluetooth.model.EABleSedentariness;
import com.pelrorel.taihe_bluetooth.model.EABleSleepBloodSwitch;
import com.pelrorel.taihe_bluetooth.model.EABleSosContact;
import com.pelrorel.taihe_bluetooth.model.EABleSupportMotion;
import com.pelrorel.taihe_bluetooth.model.EABleSyncTime;
import com.pelrorel.taihe_bluetooth.model.EABleTemplateCheckInfo;
import com.pelrorel.taihe_bluetooth.model.EABleWatchFace;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.taihe_bluetooth.model.EABleWeather;
import com.pelrorel.taihe_bluetooth.model.EABleWeightFormat;
import com.pelrorel.taihe_bluetooth.model.TodaySportData;
import com.pelrorel.taihe_bluetooth.model.enumeration.BatInfoStatus;
import com.pelrorel.taihe_bluetooth.model.enumeration.BrightScreenSwitch;
import com.pelrorel.taihe_bluetooth.model.enumeration.CommonAction;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayAir;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayFormat;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayMoon;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayRays;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayType;
import com.pelrorel.taihe_bluetooth.model.enumeration.DebugType;
import com.pelrorel.taihe_bluetooth.model.enumeration.DistanceUnit;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleMonitorType;
import com.pelrorel.taihe_bluetooth.model.enumeration.HabitIcon;
import com.pelrorel.taihe_bluetooth.model.enumeration.HabitState;
import com.pelrorel.taihe_bluetooth.model.enumeration.HabitualOperation;
import com.pelrorel.taihe_bluetooth.model.enumeration.HourSystem;
import com.pelrorel.taihe_bluetooth.model.enumeration.LanguageType;
import com.pelrorel.taihe_bluetooth.model.enumeration.MenuType;
import com.pelrorel.taihe_bluetooth.model.enumeration.PeriodType;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonHand;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonSex;
import com.pelrorel.taihe_bluetooth.model.enumeration.RemindRespondOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderType;
import com.pelrorel.taihe_bluetooth.model.enumeration.SkinColor;
import com.pelrorel.taihe_bluetooth.model.enumeration.SyncMode;
import com.pelrorel.taihe_bluetooth.model.enumeration.TimeZone;
import com.pelrorel.taihe_bluetooth.model.enumeration.UnitFormat;
import com.pelrorel.taihe_bluetooth.model.enumeration.VibrationIntensity;
import com.pelrorel.taihe_bluetooth.model.enumeration.WeightUnit;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import allatec.EastapexS8800C8801;
import allatec.EastapexS8800C8804;

/**
 * Parses one framed packet on channel 8801: the watch's answer to the command in flight, handed to
 * the response that command was sent with.
 * <p>
 * id 1 (u8801_respond) answers a set command and goes to Channel8801Callback.responseData(success,
 * error code); any other response type gets mutualFail(7, ...) when the watch refused. Every other
 * id answers a read of that index (d8801_read) and carries the message of that index, decoded into
 * the model of the matching callback; ids 23 and 39 answer reminder and habit commands.
 * <p>
 * Returns 0 when the command is answered, 3 when the watch refused it (both end the command), 1
 * when the packet does not belong to the command in flight (unknown id, or a response of another
 * type, which keeps waiting) and 2 when there is no data.
 */
public final class Parse8801Data implements ParseData {

    /**
     * Used only by the instance methods; the static getEnum writes its literal class name instead.
     */
    private final String TAG = getClass().getSimpleName();

    @Override
    public int parseContent(byte[] bytes, EABleResponse response) throws InvalidProtocolBufferException {
        // A missing packet returns 2 before any indexing, so null never throws.
        if (bytes == null) {
            return 2;
        }
        // Same layout as the other channels: id little-endian in bytes 3 and 4, payload from byte 5
        // up to the closing 0xEF.
        int id = (bytes[4] & 0xff) << 8 | bytes[3] & 0xff;
        // The packet must hold at least six bytes: the five-byte header and the closing byte. For
        // a 12-byte packet, the payload is the 6 bytes at indices 5 to 10.
        byte[] dataBytes = new byte[bytes.length - 6];
        System.arraycopy(bytes, 5, dataBytes, 0, bytes.length - 6);
        // Logged at error level for every packet, whatever the outcome.
        Log.e(TAG, "8801 id:" + id);
        // Worked example: byte 3 of 0x21 and byte 4 of 0x00 give id 33, the watch-face read; an id
        // with no case falls to the default and returns 1.
        switch (id) {
            // id 1 is the only branch that can return 3; every read answer below returns 0 or 1.
            case 1:
                return parseRespond(dataBytes, response);
            case 3:
                return watchInfo(dataBytes, response);
            case 4:
                return personInfo(dataBytes, response);
            case 5:
                return syncTime(dataBytes, response);
            case 7: {
                // The type check comes before parsing, so a packet for another command is never
                // decoded and cannot throw a parse error here.
                if (!(response instanceof ScreenBrightnessCallback)) return 1;
                ((ScreenBrightnessCallback) response).screenBrightness(EastapexS8800C8801.ud8801_blacklight_level.parseFrom(dataBytes).getLevel());
                return 0;
            }
            case 8: {
                // The timeout is handed on as the watch sends it, with no unit conversion.
                if (!(response instanceof RestScreenCallback)) return 1;
                ((RestScreenCallback) response).restScreen(EastapexS8800C8801.ud8801_blacklight_timeout.parseFrom(dataBytes).getTimeout());
                return 0;
            }
            case 9: {
                if (!(response instanceof BatterInfoCallback)) return 1;
                EastapexS8800C8801.u8801_bat_info info = EastapexS8800C8801.u8801_bat_info.parseFrom(dataBytes);
                EABleBatInfo batInfo = new EABleBatInfo();
                // An unknown status number gives a null status, not an exception; the level is
                // still set.
                batInfo.setE_status(getEnum(BatInfoStatus.class, info.getEStatusValue()));
                batInfo.setLevel(info.getLevel());
                ((BatterInfoCallback) response).batterInfo(batInfo);
                return 0;
            }
            case 10: {
                if (!(response instanceof LanguageCallback)) return 1;
                EastapexS8800C8801.ud8801_language info = EastapexS8800C8801.ud8801_language.parseFrom(dataBytes);
                EABleDeviceLanguage language = new EABleDeviceLanguage();
                language.setE_type(getEnum(LanguageType.class, info.getETypeValue()));
                // The names are copied into an ArrayList because the list that a generated message
                // returns cannot be modified.
                language.setNameList(new ArrayList<>(info.getNameListList()));
                ((LanguageCallback) response).languageInfo(language);
                return 0;
            }
            case 11: {
                if (!(response instanceof UnitCallback)) return 1;
                EABleDevUnit unit = new EABleDevUnit();
                unit.setE_format(getEnum(UnitFormat.class, EastapexS8800C8801.ud8801_unit_format.parseFrom(dataBytes).getEFormatValue()));
                ((UnitCallback) response).unitInfo(unit);
                return 0;
            }
            case 13: {
                if (!(response instanceof DonDisturbCallback)) return 1;
                EastapexS8800C8801.ud8801_not_disturb info = EastapexS8800C8801.ud8801_not_disturb.parseFrom(dataBytes);
                EABleNotDisturb notDisturb = new EABleNotDisturb();
                notDisturb.setSw(info.getSw());
                notDisturb.setBegin_hour(info.getBeginHour());
                notDisturb.setBegin_minute(info.getBeginMinute());
                notDisturb.setEnd_hour(info.getEndHour());
                notDisturb.setEnd_minute(info.getEndMinute());
                notDisturb.setWatch_sw(info.getWatchSw());
                // The week cycle arrives as a bit mask of days and is stored as is, not split into
                // days.
                notDisturb.setWeekCycle(info.getWeekCycleBit());
                ((DonDisturbCallback) response).donDisturbInfo(notDisturb);
                return 0;
            }
            case 14:
                // Home time zones come as a list, one entry per place.
                return homeTimeZone(dataBytes, response);
            case 15:
                // Daily goals keep absent sub-goals as null; see dailyGoal.
                return dailyGoal(dataBytes, response);
            case 16: {
                // Only the automatic sleep-check window is read: the week mask and the begin and
                // end times.
                if (!(response instanceof SleepCheckCallback)) return 1;
                EastapexS8800C8801.ud8801_auto_check_sleep info = EastapexS8800C8801.ud8801_auto_check_sleep.parseFrom(dataBytes);
                EABleAutoCheckSleep checkSleep = new EABleAutoCheckSleep();
                checkSleep.setWeek_cycle_bit(info.getWeekCycleBit());
                checkSleep.setBegin_hour(info.getBeginHour());
                checkSleep.setBegin_minute(info.getBeginMinute());
                checkSleep.setEnd_hour(info.getEndHour());
                checkSleep.setEnd_minute(info.getEndMinute());
                ((SleepCheckCallback) response).sleepInfo(checkSleep);
                return 0;
            }
            case 17: {
                // The callback gets only the check interval, as a bare number.
                if (!(response instanceof HeartCheckCallback)) return 1;
                ((HeartCheckCallback) response).heartInfo(EastapexS8800C8801.ud8801_auto_check_hr.parseFrom(dataBytes).getInterval());
                return 0;
            }
            case 18:
                // Sedentary reminders carry a second, noon window besides the main one.
                return sedentariness(dataBytes, response);
            case 20:
                // Weather includes a per-day forecast list.
                return weather(dataBytes, response);
            case 21:
                // Notification switches are read per category.
                return ancsSw(dataBytes, response);
            case 22:
                // id 22 returns the reminder list of a read, while id 23 below answers an edit of
                // one reminder through a different callback type.
                return reminder(dataBytes, response);
            case 23: {
                // The edit result gives the operation and the id the watch applied it to.
                if (!(response instanceof EditAttentionCallback)) return 1;
                EastapexS8800C8801.u8801_reminder_respond info = EastapexS8800C8801.u8801_reminder_respond.parseFrom(dataBytes);
                EABleRemindRespond respond = new EABleRemindRespond();
                respond.setRemindRespondOps(getEnum(RemindRespondOps.class, info.getEOpsValue()));
                respond.setId(info.getId());
                ((EditAttentionCallback) response).editResult(respond);
                return 0;
            }
            case 24: {
                if (!(response instanceof DistanceUnitCallback)) return 1;
                EABleDistanceFormat format = new EABleDistanceFormat();
                // An unknown format number leaves the distance format null.
                format.setE_format(getEnum(DistanceUnit.class, EastapexS8800C8801.ud8801_distance_format.parseFrom(dataBytes).getEFormatValue()));
                ((DistanceUnitCallback) response).distanceUnitInfo(format);
                return 0;
            }
            case 25: {
                if (!(response instanceof WeightUnitCallback)) return 1;
                EABleWeightFormat format = new EABleWeightFormat();
                // An unknown format number leaves the weight format null.
                format.setE_format(getEnum(WeightUnit.class, EastapexS8800C8801.ud8801_weight_format.parseFrom(dataBytes).getEFormatValue()));
                ((WeightUnitCallback) response).weightUnitInfo(format);
                return 0;
            }
            case 26: {
                if (!(response instanceof HeartLimitCallback)) return 1;
                EastapexS8800C8801.ud8801_hr info = EastapexS8800C8801.ud8801_hr.parseFrom(dataBytes);
                // The switch and both heart-rate limits are copied unchanged.
                EABleHr hr = new EABleHr();
                hr.setSw(info.getSw());
                hr.setMax_hr(info.getMaxHr());
                hr.setMin_hr(info.getMinHr());
                ((HeartLimitCallback) response).heartLimitInfo(hr);
                return 0;
            }
            case 27: {
                // The base-calorie switch goes straight to the callback, with no model object.
                if (!(response instanceof CalorieSwitchCallback)) return 1;
                ((CalorieSwitchCallback) response).switchInfo(EastapexS8800C8801.ud8801_base_calories.parseFrom(dataBytes).getSw());
                return 0;
            }
            case 28: {
                if (!(response instanceof RaiseHandBrightScreenCallback)) return 1;
                EastapexS8800C8801.ud8801_gestures info = EastapexS8800C8801.ud8801_gestures.parseFrom(dataBytes);
                EABleGesturesBrightScreen gestures = new EABleGesturesBrightScreen();
                // The bright-screen mode goes through getEnum, while the time window is copied as
                // plain numbers.
                gestures.setBrightScreenSwitch(getEnum(BrightScreenSwitch.class, info.getEBrightSrcValue()));
                gestures.setBegin_hour(info.getBeginHour());
                gestures.setBegin_minute(info.getBeginMinute());
                gestures.setEnd_hour(info.getEndHour());
                gestures.setEnd_minute(info.getEndMinute());
                ((RaiseHandBrightScreenCallback) response).switchInfo(gestures);
                return 0;
            }
            case 30:
                // A combined read that gathers several settings and the battery state in one
                // message.
                return combination(dataBytes, response);
            case 31:
                // The home page reports both the pages in use and every page the watch supports.
                return homePage(dataBytes, response);
            case 32:
                // Menstrual cycle data arrives as a list of dated entries.
                return menstrualCycle(dataBytes, response);
            case 33: {
                if (!(response instanceof WatchFaceCallback)) return 1;
                EastapexS8800C8801.ud8801_watchface info = EastapexS8800C8801.ud8801_watchface.parseFrom(dataBytes);
                EABleWatchFace watchFace = new EABleWatchFace();
                // The watch face is identified by two numbers, its id and the user face id, and
                // both are passed on.
                watchFace.setId(info.getId());
                watchFace.setUser_wf_id(info.getUserWfId());
                ((WatchFaceCallback) response).watchFaceInfo(watchFace);
                return 0;
            }
            case 34: {
                if (!(response instanceof InfoPushCallback)) return 1;
                EastapexS8800C8801.ud8801_app_sw info = EastapexS8800C8801.ud8801_app_sw.parseFrom(dataBytes);
                // Only the switch of each entry is kept; its position in the list is the only link
                // between a switch and the entry it came from.
                List<EABlePushSwitch> switchList = new ArrayList<>();
                for (EastapexS8800C8801.ud8801_app_sw.app_sw appSw : info.getSAppSwList()) {
                    EABlePushSwitch pushSwitch = new EABlePushSwitch();
                    pushSwitch.setSw(appSw.getSw());
                    switchList.add(pushSwitch);
                }
                EABleInfoPush infoPush = new EABleInfoPush();
                infoPush.setS_app_sw(switchList);
                ((InfoPushCallback) response).pushInfo(infoPush);
                return 0;
            }
            case 35: {
                if (!(response instanceof DeviceBugCallback)) return 1;
                // The debug read carries a type, a memory address and length, and log text.
                EastapexS8800C8801.u8801_dev_debug info = EastapexS8800C8801.u8801_dev_debug.parseFrom(dataBytes);
                EABleReadDebug debug = new EABleReadDebug();
                debug.setType(getEnum(DebugType.class, info.getETypeValue()));
                debug.setMem_addr(info.getMemAddr());
                debug.setMem_data_len(info.getMemDataLen());
                debug.setLog(info.getLog());
                ((DeviceBugCallback) response).debugInfo(debug);
                return 0;
            }
            case 36: {
                if (!(response instanceof BloodPressureCallback)) return 1;
                // This id is decoded with the second generated message file, although it arrives
                // on channel 8801.
                EastapexS8800C8804.u8801_blood_pressure info = EastapexS8800C8804.u8801_blood_pressure.parseFrom(dataBytes);
                EABleBloodPressure bloodPressure = new EABleBloodPressure();
                bloodPressure.setHigh_blood_val(info.getHighBloodVal());
                bloodPressure.setLow_blood_val(info.getLowBloodVal());
                ((BloodPressureCallback) response).bloodPressureInfo(bloodPressure);
                return 0;
            }
            case 37: {
                if (!(response instanceof HrOxygenPressureCheckCallback)) return 1;
                // One automatic-monitor message holds separate switches for heart rate, blood
                // oxygen and blood pressure, plus one shared check time.
                EastapexS8800C8804.u8801_auto_monitor info = EastapexS8800C8804.u8801_auto_monitor.parseFrom(dataBytes);
                EABleAutoMonitor autoMonitor = new EABleAutoMonitor();
                autoMonitor.setHeart_check_sw(info.getHeartCheckSw());
                autoMonitor.setBlood_oxy_check_sw(info.getBloodOxyCheckSw());
                autoMonitor.setBlood_pressure_check_sw(info.getBloodPressureCheckSw());
                autoMonitor.setCheck_time(info.getCheckTime());
                ((HrOxygenPressureCheckCallback) response).checkInfo(autoMonitor);
                return 0;
            }
            case 38:
                // id 38 returns habit data, while id 39 below returns the result of a habit edit.
                return habit(dataBytes, response);
            case 39: {
                // An unknown result number gives a null result; the id is set either way.
                if (!(response instanceof HabitResultCallback)) return 1;
                EastapexS8800C8801.u8801_habit_respond info = EastapexS8800C8801.u8801_habit_respond.parseFrom(dataBytes);
                EABleHabitRespond respond = new EABleHabitRespond();
                respond.setResult(getEnum(EABleHabitRespond.Result.class, info.getEResultValue()));
                respond.setId(info.getId());
                ((HabitResultCallback) response).editResult(respond);
                return 0;
            }
            case 40: {
                if (!(response instanceof TodaySportDataCallback)) return 1;
                // Today's totals are copied with no unit conversion.
                EastapexS8800C8801.u8801_today_data info = EastapexS8800C8801.u8801_today_data.parseFrom(dataBytes);
                TodaySportData todayData = new TodaySportData();
                todayData.setSteps(info.getSteps());
                todayData.setCalorie(info.getCalorie());
                todayData.setDistance(info.getDistance());
                todayData.setDuration(info.getDuration());
                ((TodaySportDataCallback) response).todayData(todayData);
                return 0;
            }
            case 41: {
                // The pair state goes to the callback as a bare number.
                if (!(response instanceof DevicePairStateCallback)) return 1;
                ((DevicePairStateCallback) response).pairState(EastapexS8800C8801.u8801_pair_state.parseFrom(dataBytes).getState());
                return 0;
            }
            case 43: {
                if (!(response instanceof ReadBookListCallback)) return 1;
                // Each contact entry becomes one EABleContact, in the watch's order.
                EastapexS8800C8801.ud8801_phone_contact info = EastapexS8800C8801.ud8801_phone_contact.parseFrom(dataBytes);
                List<EABleContact> contactList = new ArrayList<>();
                for (EastapexS8800C8801.ud8801_phone_contact.index index : info.getSIndexList()) {
                    EABleContact contact = new EABleContact();
                    contact.setContactName(index.getName());
                    contact.setContactNum(index.getNum());
                    contactList.add(contact);
                }
                ((ReadBookListCallback) response).bookList(contactList);
                return 0;
            }
            case 44:
                // Features is the capability read, copied flag by flag.
                return features(dataBytes, response);
            case 45: {
                // One message covers several monitor kinds; the type field tells which kind this
                // reminder is, and the other fields apply to that kind.
                if (!(response instanceof MonitorReminderCallback)) return 1;
                EastapexS8800C8801.ud8801_monitor_reminder info = EastapexS8800C8801.ud8801_monitor_reminder.parseFrom(dataBytes);
                EABleMonitorReminder reminder = new EABleMonitorReminder();
                reminder.setEaBleMonitorType(getEnum(EABleMonitorType.class, info.getEReminderTypeValue()));
                reminder.setReminderSwitch(info.getSw());
                reminder.setBegin_hour(info.getBeginHour());
                reminder.setBegin_minute(info.getBeginMinute());
                reminder.setEnd_hour(info.getEndHour());
                reminder.setEnd_minute(info.getEndMinute());
                reminder.setCup(info.getCup());
                reminder.setInterval(info.getInterval());
                reminder.setStep_threshold(info.getStepThreshold());
                reminder.setWeek_cycle_bit(info.getWeekCycleBit());
                ((MonitorReminderCallback) response).monitorReminder(reminder);
                return 0;
            }
            case 50: {
                if (!(response instanceof SleepBloodMonitorCallback)) return 1;
                // The switch and interval for sleep blood-oxygen monitoring.
                EastapexS8800C8804.ud8801_sleep_blood_oxygen_monitor info = EastapexS8800C8804.ud8801_sleep_blood_oxygen_monitor.parseFrom(dataBytes);
                EABleSleepBloodSwitch sleepBlood = new EABleSleepBloodSwitch();
                sleepBlood.setSw(info.getSw());
                sleepBlood.setInterval(info.getInterval());
                ((SleepBloodMonitorCallback) response).sleepBloodMonitor(sleepBlood);
                return 0;
            }
            case 51: {
                if (!(response instanceof StressMonitorCallback)) return 1;
                // The interval is stored in the model as intervalTime.
                EastapexS8800C8804.ud8801_stress_monitor info = EastapexS8800C8804.ud8801_stress_monitor.parseFrom(dataBytes);
                EABleAutoStressDetection detection = new EABleAutoStressDetection();
                detection.setSw(info.getSw());
                detection.setIntervalTime(info.getInterval());
                ((StressMonitorCallback) response).stressSwitch(detection);
                return 0;
            }
            case 53: {
                // The callback gets the enum constant itself, which is null for an unknown
                // intensity number.
                if (!(response instanceof VibrateCallback)) return 1;
                ((VibrateCallback) response).vibrateMode(getEnum(VibrationIntensity.class, EastapexS8800C8801.ud8801_vibrate_intensity.parseFrom(dataBytes).getEVibrateIntensityValue()));
                return 0;
            }
            case 55: {
                if (!(response instanceof PeriodReminderCallback)) return 1;
                // Each period or pregnancy event has its own switch; the advance notice is given
                // in days plus an hour and minute.
                EastapexS8800C8804.ud8801_menstrual_reminder info = EastapexS8800C8804.ud8801_menstrual_reminder.parseFrom(dataBytes);
                EABlePeriodReminder periodReminder = new EABlePeriodReminder();
                periodReminder.setPeriodStart(info.getMenstrualBeginSw());
                periodReminder.setPeriodEnd(info.getMenstrualEndSw());
                periodReminder.setPregnancyStart(info.getEasyPregnancyBeginSw());
                periodReminder.setPregnancyEnd(info.getEasyPregnancyEndSw());
                periodReminder.setOvulationDate(info.getOvulationDaySw());
                periodReminder.setPreRemindDay(info.getMenstrualReminderDaysBefore());
                periodReminder.setPreRemindHour(info.getMenstrualReminderHours());
                periodReminder.setPreRemindMinute(info.getMenstrualReminderMinutes());
                ((PeriodReminderCallback) response).periodReminderInfo(periodReminder);
                return 0;
            }
            case 58: {
                if (!(response instanceof SosCantactCallback)) return 1;
                // Only one SOS contact is read per packet.
                EastapexS8800C8804.ud8801_sos info = EastapexS8800C8804.ud8801_sos.parseFrom(dataBytes);
                EABleSosContact sosContact = new EABleSosContact();
                sosContact.setcName(info.getName());
                sosContact.setcNum(info.getNum());
                ((SosCantactCallback) response).sosInfo(sosContact);
                return 0;
            }
            case 59: {
                // getEnum maps the status number to an EABleBTStatus constant, or to null when no
                // constant has that number.
                if (!(response instanceof BtStatusCallback)) return 1;
                ((BtStatusCallback) response).btStatus(getEnum(EABleBTStatus.class, EastapexS8800C8804.ud8801_bt_ops.parseFrom(dataBytes).getEBtStatusTypeValue()));
                return 0;
            }
            case 62: {
                // The classic Bluetooth address is passed on as the string the watch sends.
                if (!(response instanceof MacAddressCallback)) return 1;
                ((MacAddressCallback) response).macAddress(EastapexS8800C8801.u8801_bk_address.parseFrom(dataBytes).getMac());
                return 0;
            }
            case 65: {
                if (!(response instanceof DevicePwdCallback)) return 1;
                // The password switch, length and text are copied unchanged.
                EastapexS8800C8804.ud8801_pwd info = EastapexS8800C8804.ud8801_pwd.parseFrom(dataBytes);
                EABleDevicePwd devicePwd = new EABleDevicePwd();
                devicePwd.setSw(info.getSw());
                devicePwd.setPwdLen(info.getPwdLen());
                devicePwd.setPwd(info.getPwd());
                ((DevicePwdCallback) response).devicePwdInfo(devicePwd);
                return 0;
            }
            case 66: {
                // ids 66 and 67 use the same callback type and model, so only the id tells a
                // body-template answer from an environment-template one.
                if (!(response instanceof TemplateCheckInfoCallback)) return 1;
                EastapexS8800C8804.ud8801_template_body info = EastapexS8800C8804.ud8801_template_body.parseFrom(dataBytes);
                EABleTemplateCheckInfo checkInfo = new EABleTemplateCheckInfo();
                checkInfo.setSw(info.getSw());
                checkInfo.setIntervalTime(info.getInterval());
                ((TemplateCheckInfoCallback) response).checkInfo(checkInfo);
                return 0;
            }
            case 67: {
                // Same mapping as id 66, from the environment-template message.
                if (!(response instanceof TemplateCheckInfoCallback)) return 1;
                EastapexS8800C8804.ud8801_template_environment info = EastapexS8800C8804.ud8801_template_environment.parseFrom(dataBytes);
                EABleTemplateCheckInfo checkInfo = new EABleTemplateCheckInfo();
                checkInfo.setSw(info.getSw());
                checkInfo.setIntervalTime(info.getInterval());
                ((TemplateCheckInfoCallback) response).checkInfo(checkInfo);
                return 0;
            }
            case 68: {
                if (!(response instanceof SupportMotionCallback)) return 1;
                EABleSupportMotion supportMotion = new EABleSupportMotion();
                // The sport-type list is copied into an ArrayList because the generated list
                // cannot be modified.
                supportMotion.setSportTypeList(new ArrayList<>(EastapexS8800C8801.u8801_support_motion.parseFrom(dataBytes).getSportTypeList()));
                ((SupportMotionCallback) response).motionInfo(supportMotion);
                return 0;
            }
            case 69: {
                if (!(response instanceof MaxMinHrCallback)) return 1;
                EastapexS8800C8801.u8801_max_min_hr info = EastapexS8800C8801.u8801_max_min_hr.parseFrom(dataBytes);
                EABleMaxMinHr maxMinHr = new EABleMaxMinHr();
                maxMinHr.setMaxHr(info.getMaxHr());
                maxMinHr.setMinHr(info.getMinHr());
                // Keeps the low 32 bits as an unsigned number, so a raw -1 becomes 4294967295 and
                // not a negative time stamp.
                maxMinHr.setTimeStamp(info.getTimeStamp() & 0xFFFFFFFFL);
                ((MaxMinHrCallback) response).maxMinHr(maxMinHr);
                return 0;
            }
            case 81: {
                // The dial id goes to the callback with no model object.
                if (!(response instanceof Early707DialCallback)) return 1;
                ((Early707DialCallback) response).dialInfo(EastapexS8800C8801.u8801_early_707_dial.parseFrom(dataBytes).getDialId());
                return 0;
            }
            case 82: {
                if (!(response instanceof Custom707DialCallback)) return 1;
                EastapexS8800C8804.ud8801_jl707_cus_dail_info info = EastapexS8800C8804.ud8801_jl707_cus_dail_info.parseFrom(dataBytes);
                EABleCustom707Dial dial = new EABleCustom707Dial();
                // The enum fields of this message stay raw wire numbers here and are not converted
                // through getEnum.
                dial.setOtaStyle(info.getECusopsValue());
                dial.setDialStyle(info.getECusTimeStyleValue());
                dial.setAlf(info.getTimeStyleA());
                dial.setRed(info.getTimeStyleR());
                dial.setGreen(info.getTimeStyleG());
                dial.setBlue(info.getTimeStyleB());
                dial.setPointStyle(info.getECusPointStyleValue());
                dial.setTimeStyle(info.getECusStyleSelectValue());
                ((Custom707DialCallback) response).customDialInfo(dial);
                return 0;
            }
            default:
                // Unhandled ids are logged and return 1, so the command in flight keeps waiting.
                Log.e(TAG, "未处理的8801回复:" + id);
                return 1;
        }
    }

    /**
     * Answer to a set command. A refusal of a read (the watch does not support it) ends the read
     * with mutualFail(7, ...).
     */
    private int parseRespond(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        // An error code of 0 means success; any other value is the watch's refusal code.
        EastapexS8800C8801.u8801_respond respond = EastapexS8800C8801.u8801_respond.parseFrom(dataBytes);
        int errorCode = respond.getEErrorCodeValue();
        boolean success = errorCode == 0;
        // A Channel8801Callback hears about both outcomes, success and failure, so the check for
        // it comes first.
        if (response instanceof Channel8801Callback) {
            ((Channel8801Callback) response).responseData(success, errorCode);
        } else if (!success && response != null) {
            // Example: an error code of 5 while a WatchInfoCallback is pending gives mutualFail(7,
            // "command N refused:5"), with N the request id, and the result is 3.
            response.mutualFail(7, "command " + respond.getRequestId() + " refused:" + errorCode);
        }
        // Refusals are also written to the log file, even when the response is null and nobody
        // else is told.
        if (!success) {
            LogData2File.getInstance().saveLogData("手表拒绝指令:" + respond.getRequestId() + ",错误码:" + errorCode);
        }
        // A plain acknowledgement does not answer a read, so a successful respond returns 1 for
        // any response other than Channel8801Callback, and that response keeps waiting for its
        // data packet.
        return success ? (response instanceof Channel8801Callback ? 0 : 1) : 3;
    }

    private int watchInfo(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof WatchInfoCallback)) return 1;
        // Watch info carries the ids, firmware versions, screen sizes and preview shape.
        EastapexS8800C8801.u8801_watch_info info = EastapexS8800C8801.u8801_watch_info.parseFrom(dataBytes);
        EABleWatchInfo watchInfo = new EABleWatchInfo();
        watchInfo.setUserId(info.getUserId());
        watchInfo.setWatchId(info.getWatchId());
        watchInfo.setWatchType(info.getWatchType());
        watchInfo.setFirmwareVersion(info.getFirmwareVersion());
        watchInfo.setCustom_firmware_version(info.getCustomFirmwareVersion());
        watchInfo.setIs_wait_for_binding(info.getIsWaitForBinding());
        watchInfo.setProj_settings(info.getProjSettings());
        watchInfo.setLcd_full_w(info.getLcdFullW());
        watchInfo.setLcd_full_h(info.getLcdFullH());
        watchInfo.setLcd_full_type(info.getLcdFullType());
        watchInfo.setLcd_pixel_type(info.getLcdPixelType());
        watchInfo.setLcd_preview_w(info.getLcdPreviewW());
        watchInfo.setLcd_preview_h(info.getLcdPreviewH());
        watchInfo.setLcd_preview_radius(info.getLcdPreviewRadius());
        watchInfo.setEx_dial_num(info.getExDialNum());
        // The AGPS time stamp is widened to an unsigned long, so values at or above 2^31 stay
        // positive.
        watchInfo.setAgps_update_timestamp(info.getAgpsUpdateTimestamp() & 0xFFFFFFFFL);
        ((WatchInfoCallback) response).watchInfo(watchInfo);
        return 0;
    }

    private int personInfo(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof PersonInfoCallback)) return 1;
        EastapexS8800C8801.ud8801_user_info info = EastapexS8800C8801.ud8801_user_info.parseFrom(dataBytes);
        EABlePersonInfo personInfo = new EABlePersonInfo();
        personInfo.setAge(info.getAge());
        // Hand, sex and skin colour go through getEnum and become null for unknown numbers; age,
        // height and weight are copied unchanged.
        personInfo.setE_hand_info(getEnum(PersonHand.class, info.getEHandInfoValue()));
        personInfo.setE_sex_info(getEnum(PersonSex.class, info.getESexInfoValue()));
        personInfo.setE_skin_color(getEnum(SkinColor.class, info.getESkinColorValue()));
        personInfo.setHeight(info.getHeight());
        personInfo.setWeight(info.getWeight());
        ((PersonInfoCallback) response).personInfo(personInfo);
        return 0;
    }

    private int syncTime(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof TimeCallback)) return 1;
        EastapexS8800C8801.ud8801_sync_time info = EastapexS8800C8801.ud8801_sync_time.parseFrom(dataBytes);
        EABleSyncTime syncTime = new EABleSyncTime();
        syncTime.setYear(info.getYear());
        syncTime.setMonth(info.getMonth());
        syncTime.setDay(info.getDay());
        syncTime.setHour(info.getHour());
        syncTime.setMinute(info.getMinute());
        syncTime.setSecond(info.getSecond());
        // The hour system, sync mode and time zone each go through getEnum separately, so any one
        // of them can be null while the rest are set.
        syncTime.setE_hour_system(getEnum(HourSystem.class, info.getEHourSystemValue()));
        syncTime.setE_sync_mode(getEnum(SyncMode.class, info.getESyncModeValue()));
        syncTime.setE_time_zone(getEnum(TimeZone.class, info.getETimeZoneValue()));
        syncTime.setTime_zone_hour(info.getTimeZoneHour());
        syncTime.setTime_zone_minute(info.getTimeZoneMinute());
        // The model's city name comes from the message's place field.
        syncTime.setCityName(info.getPlace());
        ((TimeCallback) response).syncTime(syncTime);
        return 0;
    }

    private int homeTimeZone(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof TimeZoneCallback)) return 1;
        EastapexS8800C8801.ud8801_home_time_zone info = EastapexS8800C8801.ud8801_home_time_zone.parseFrom(dataBytes);
        List<EABleHome> homeList = new ArrayList<>();
        // Each home keeps its own zone enum and hour and minute offset; an empty list gives an
        // empty EABleHomeTimeZone.
        for (EastapexS8800C8801.ud8801_home_time_zone.home home : info.getSHomeList()) {
            EABleHome eaBleHome = new EABleHome();
            eaBleHome.setPlace(home.getPlace());
            eaBleHome.setE_time_zone(getEnum(TimeZone.class, home.getETimeZoneValue()));
            eaBleHome.setTime_zone_hour(home.getTimeZoneHour());
            eaBleHome.setTime_zone_minute(home.getTimeZoneMinute());
            homeList.add(eaBleHome);
        }
        EABleHomeTimeZone homeTimeZone = new EABleHomeTimeZone();
        homeTimeZone.setS_home(homeList);
        ((TimeZoneCallback) response).timeZoneInfo(homeTimeZone);
        return 0;
    }

    private int dailyGoal(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof GoalCallback)) return 1;
        EastapexS8800C8801.ud8801_daily_goal info = EastapexS8800C8801.ud8801_daily_goal.parseFrom(dataBytes);
        // A sub-goal counts as present only when the message has that field, so a goal the watch
        // left out stays apart from a goal set to zero.
        EABleDailyGoal dailyGoal = new EABleDailyGoal();
        // A goal the watch leaves out stays null, as it does on the way out.
        if (info.hasSStep()) dailyGoal.setS_step(getDaily(info.getSStep()));
        if (info.hasSCalorie()) dailyGoal.setS_calorie(getDaily(info.getSCalorie()));
        if (info.hasSDistance()) dailyGoal.setS_distance(getDaily(info.getSDistance()));
        if (info.hasSDuration()) dailyGoal.setS_duration(getDaily(info.getSDuration()));
        if (info.hasSSleep()) dailyGoal.setS_sleep(getDaily(info.getSSleep()));
        ((GoalCallback) response).goalInfo(dailyGoal);
        return 0;
    }

    /**
     * Converts one goal entry, switch plus target, and is shared by all five goal kinds.
     */
    private EABleDaily getDaily(EastapexS8800C8801.ud8801_daily_goal.daily daily) {
        EABleDaily eaBleDaily = new EABleDaily();
        eaBleDaily.setSw(daily.getSw());
        eaBleDaily.setGoal(daily.getGoal());
        return eaBleDaily;
    }

    private int sedentariness(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof SedentaryCheckCallback)) return 1;
        // The noon window has its own switch and times, separate from the main begin and end
        // times.
        EastapexS8800C8801.ud8801_auto_check_Sedentariness info = EastapexS8800C8801.ud8801_auto_check_Sedentariness.parseFrom(dataBytes);
        EABleSedentariness sedentariness = new EABleSedentariness();
        sedentariness.setInterval(info.getInterval());
        sedentariness.setWeek_cycle_bit(info.getWeekCycleBit());
        sedentariness.setBegin_hour(info.getBeginHour());
        sedentariness.setBegin_minute(info.getBeginMinute());
        sedentariness.setEnd_hour(info.getEndHour());
        sedentariness.setEnd_minute(info.getEndMinute());
        sedentariness.setStep_threshold(info.getStepThreshold());
        sedentariness.setNoon_sw(info.getNoonSw());
        sedentariness.setSw(info.getSw());
        sedentariness.setNoon_begin_hour(info.getNoonBeginHour());
        sedentariness.setNoon_begin_minute(info.getNoonBeginMinute());
        sedentariness.setNoon_end_hour(info.getNoonEndHour());
        sedentariness.setNoon_end_minute(info.getNoonEndMinute());
        ((SedentaryCheckCallback) response).sedentaryInfo(sedentariness);
        return 0;
    }

    private int weather(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof WeatherCallback)) return 1;
        // Place, current temperature and format come first, and then one EABleDay for each
        // forecast day in the watch's order.
        EastapexS8800C8801.ud8801_weather info = EastapexS8800C8801.ud8801_weather.parseFrom(dataBytes);
        EABleWeather weather = new EABleWeather();
        weather.setPlace(info.getPlace());
        weather.setCurrent_temperature(info.getCurrentTemperature());
        weather.setE_format(getEnum(DayFormat.class, info.getEFormatValue()));
        List<EABleDay> dayList = new ArrayList<>();
        for (EastapexS8800C8801.ud8801_weather.day day : info.getSDayList()) {
            EABleDay eaBleDay = new EABleDay();
            eaBleDay.setE_day_type(getEnum(DayType.class, day.getEDayTypeValue()));
            eaBleDay.setE_night_type(getEnum(DayType.class, day.getENightTypeValue()));
            eaBleDay.setMin_temperature(day.getMinTemperature());
            eaBleDay.setMax_temperature(day.getMaxTemperature());
            eaBleDay.setE_air(getEnum(DayAir.class, day.getEAirValue()));
            eaBleDay.setAir_grade(day.getAirGrade());
            eaBleDay.setAir_humidity(day.getAirHumidity());
            eaBleDay.setCloudiness(day.getCloudiness());
            eaBleDay.setMin_wind_power(day.getMinWindPower());
            eaBleDay.setMax_wind_power(day.getMaxWindPower());
            // Sunrise and sunset are widened to unsigned longs so late time stamps do not turn
            // negative.
            eaBleDay.setSunrise_timestamp(day.getSunriseTimestamp() & 0xFFFFFFFFL);
            eaBleDay.setSunset_timestamp(day.getSunsetTimestamp() & 0xFFFFFFFFL);
            eaBleDay.setE_rays(getEnum(DayRays.class, day.getERaysValue()));
            eaBleDay.setUv_index(day.getUvIndex());
            eaBleDay.setE_moon(getEnum(DayMoon.class, day.getEMoonValue()));
            dayList.add(eaBleDay);
        }
        weather.setS_day(dayList);
        ((WeatherCallback) response).weatherInfo(weather);
        return 0;
    }

    private int ancsSw(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof RemindCallback)) return 1;
        EastapexS8800C8801.ud8801_ancs_sw info = EastapexS8800C8801.ud8801_ancs_sw.parseFrom(dataBytes);
        // Each category is set only when present, so a category the watch omits stays null in
        // EABleAncsSw.
        EABleAncsSw ancsSw = new EABleAncsSw();
        if (info.hasSIncomingcall()) ancsSw.setS_incomingcall(getAncsSwOps(info.getSIncomingcall()));
        if (info.hasSMissedcall()) ancsSw.setS_missedcall(getAncsSwOps(info.getSMissedcall()));
        if (info.hasSSms()) ancsSw.setS_sms(getAncsSwOps(info.getSSms()));
        if (info.hasSSocial()) ancsSw.setS_social(getAncsSwOps(info.getSSocial()));
        if (info.hasSEmail()) ancsSw.setS_email(getAncsSwOps(info.getSEmail()));
        if (info.hasSSchedule()) ancsSw.setS_schedule(getAncsSwOps(info.getSSchedule()));
        ((RemindCallback) response).remindInfo(ancsSw);
        return 0;
    }

    /**
     * Converts one category's action and switch; an unknown action number leaves the action null.
     */
    private EABleAncsSwOps getAncsSwOps(EastapexS8800C8801.ud8801_ancs_sw.ops ops) {
        EABleAncsSwOps swOps = new EABleAncsSwOps();
        swOps.setE_action(getEnum(CommonAction.class, ops.getEActionValue()));
        swOps.setSw(ops.getSw());
        return swOps;
    }

    private int reminder(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof AttentionCallback)) return 1;
        EastapexS8800C8801.ud8801_reminder info = EastapexS8800C8801.ud8801_reminder.parseFrom(dataBytes);
        EABleReminder reminder = new EABleReminder();
        // The top-level operation, type and id describe the read, and each index entry is one
        // reminder.
        reminder.setE_ops(getEnum(ReminderOps.class, info.getEOpsValue()));
        reminder.setE_type(getEnum(ReminderType.class, info.getETypeValue()));
        reminder.setId(info.getId());
        List<EABleReminderIndex> indexList = new ArrayList<>();
        // An empty index list gives a reminder with an empty list, not null.
        for (EastapexS8800C8801.ud8801_reminder.index index : info.getSIndexList()) {
            EABleReminderIndex reminderIndex = new EABleReminderIndex();
            reminderIndex.setId(index.getId());
            reminderIndex.setE_type(getEnum(ReminderType.class, index.getETypeValue()));
            reminderIndex.setHour(index.getHour());
            reminderIndex.setMinute(index.getMinute());
            reminderIndex.setYear(index.getYear());
            reminderIndex.setMonth(index.getMonth());
            reminderIndex.setDay(index.getDay());
            reminderIndex.setWeek_cycle_bit(index.getWeekCycleBit());
            reminderIndex.setSw(index.getSw());
            reminderIndex.setSec_sw(index.getSecSw());
            reminderIndex.setSleep_duration(index.getSleepDuration());
            reminderIndex.setE_action(getEnum(CommonAction.class, index.getEActionValue()));
            reminderIndex.setContent(index.getContent());
            indexList.add(reminderIndex);
        }
        reminder.setS_index(indexList);
        ((AttentionCallback) response).attentionInfo(reminder);
        return 0;
    }

    private int combination(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof CombinationCallback)) return 1;
        // Battery, hand, unit and vibration enums go through getEnum, and each becomes null for an
        // unknown number.
        EastapexS8800C8801.ud8801_set_combination info = EastapexS8800C8801.ud8801_set_combination.parseFrom(dataBytes);
        EABleCombination combination = new EABleCombination();
        combination.setAuto_check_hr_sw(info.getAutoCheckHrSw());
        combination.setAuto_pressure_sw(info.getAutoPressureSw());
        combination.setAuto_sedentariness_sw(info.getAutoSedentarinessSw());
        combination.setBat_level(info.getBatLevel());
        combination.setE_status(getEnum(BatInfoStatus.class, info.getEBatStatusValue()));
        combination.setE_hand_info(getEnum(PersonHand.class, info.getEHandInfoValue()));
        combination.setE_unit_format(getEnum(UnitFormat.class, info.getEUnitFormatValue()));
        combination.setE_vibrate_intensity(getEnum(VibrationIntensity.class, info.getEVibrateIntensityValue()));
        combination.setGestures_sw(info.getGesturesSw());
        combination.setNot_disturb_sw(info.getNotDisturbSw());
        combination.setSet_vibrate_intensity(info.getSetVibrateIntensity());
        ((CombinationCallback) response).combinationInfo(combination);
        return 0;
    }

    private int homePage(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof MenuCallback)) return 1;
        EastapexS8800C8801.ud8801_home_page info = EastapexS8800C8801.ud8801_home_page.parseFrom(dataBytes);
        List<MenuType> typeList = new ArrayList<>();
        for (EastapexS8800C8801.ud8801_home_page.page page : info.getSPageList()) {
            // An unknown page type adds a null element, so the list length always matches the
            // watch's page count.
            typeList.add(getEnum(MenuType.class, page.getETypeValue()));
        }
        // The supported-page list is built the same way and can hold null elements too.
        List<MenuType> supportList = new ArrayList<>();
        for (EastapexS8800C8801.ud8801_home_page.page page : info.getSSupportPageList()) {
            supportList.add(getEnum(MenuType.class, page.getETypeValue()));
        }
        EABleHomePage homePage = new EABleHomePage();
        homePage.setTypeList(typeList);
        homePage.setAllSupportTypeList(supportList);
        ((MenuCallback) response).menuInfo(homePage);
        return 0;
    }

    private int menstrualCycle(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof PeriodCallback)) return 1;
        EastapexS8800C8801.ud8801_menstrual_cycle info = EastapexS8800C8801.ud8801_menstrual_cycle.parseFrom(dataBytes);
        List<EABlePeriodData> dataList = new ArrayList<>();
        for (EastapexS8800C8801.ud8801_menstrual_cycle.date date : info.getSDateList()) {
            EABlePeriodData periodData = new EABlePeriodData();
            // Each entry's start time is widened to an unsigned long; the days and type are copied
            // with it.
            periodData.setTime_stamp(date.getTimeStamp() & 0xFFFFFFFFL);
            periodData.setDays(date.getDays());
            periodData.setPeriodType(getEnum(PeriodType.class, date.getETypeValue()));
            dataList.add(periodData);
        }
        EABlePeriod period = new EABlePeriod();
        period.setDataList(dataList);
        ((PeriodCallback) response).periodInfo(period);
        return 0;
    }

    private int habit(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof HabitCallback)) return 1;
        EastapexS8800C8801.ud8801_habit_tracker info = EastapexS8800C8801.ud8801_habit_tracker.parseFrom(dataBytes);
        EABleHabit habit = new EABleHabit();
        habit.setId(info.getId());
        habit.setE_ops(getEnum(HabitualOperation.class, info.getEOpsValue()));
        // The delete list keeps only the ids of the habits to delete.
        List<Integer> deleteList = new ArrayList<>();
        for (EastapexS8800C8801.ud8801_habit_tracker.del_index delIndex : info.getSDelIndexList()) {
            deleteList.add(delIndex.getId());
        }
        habit.setDeleteList(deleteList);
        // Each habit item carries its time window, duration, colour parts, icon and state.
        List<EABleHabit.HabitItem> itemList = new ArrayList<>();
        for (EastapexS8800C8801.ud8801_habit_tracker.index index : info.getSIndexList()) {
            EABleHabit.HabitItem item = new EABleHabit.HabitItem();
            item.setId(index.getId());
            item.setContent(index.getContent());
            item.setBegin_hour(index.getBeginHour());
            item.setBegin_minute(index.getBeginMinute());
            item.setEnd_hour(index.getEndHour());
            item.setEnd_minute(index.getEndMinute());
            item.setDuration(index.getDuration());
            item.setE_action(getEnum(CommonAction.class, index.getEActionValue()));
            item.setRedColor(index.getR());
            item.setGreenColor(index.getG());
            item.setBlueColor(index.getB());
            item.setE_icon_id(getEnum(HabitIcon.class, index.getEIconIdValue()));
            item.setHabitState(getEnum(HabitState.class, index.getEFlagValue()));
            itemList.add(item);
        }
        habit.setItemList(itemList);
        ((HabitCallback) response).habitInfo(habit);
        return 0;
    }

    private int features(byte[] dataBytes, EABleResponse response) throws InvalidProtocolBufferException {
        if (!(response instanceof FeaturesCallback)) return 1;
        EastapexS8800C8801.u8801_features info = EastapexS8800C8801.u8801_features.parseFrom(dataBytes);
        // The flags are copied one by one, so a new field in the message reaches FeaturesCallback
        // only once a line is added here.
        EABleFeatures features = new EABleFeatures();
            features.setBt_one_key_connect(info.getBtOneKeyConnect());
            features.setWf_delete(info.getWfDelete());
            features.setSupport_get_bt_mac(info.getSupportGetBtMac());
            features.setApp_sw_num128bytes(info.getAppSwNum128Bytes());
            features.setSupport_mile_pace_data(info.getSupportMilePaceData());
            features.setAi_watchface_support(info.getAiWatchfaceSupport());
            features.setCus_watchface_support(info.getCusWatchfaceSupport());
            features.setAi_txt_support(info.getAiTxtSupport());
            features.setHr_max_min_show_support(info.getHrMaxMinShowSupport());
            features.setSupport_user_msg(info.getSupportUserMsg());
            features.setSupport_bt_ops(info.getSupportBtOps());
            features.setWatchface_global_setting_support(info.getWatchfaceGlobalSettingSupport());
            features.setMusic_ota_support(info.getMusicOtaSupport());
            features.setSupport_app_detection_hr(info.getSupportAppDetectionHr());
            features.setSupport_app_detection_sqO2(info.getSupportAppDetectionSqO2());
            features.setSupport_app_detection_stress(info.getSupportAppDetectionStress());
            features.setSupport_app_sport_support(info.getSupportAppSportSupport());
            features.setStress_monitor_interval(info.getStressMonitorInterval());
            features.setSupport_ovulation_day(info.getSupportOvulationDay());
            features.setSchedule_setting_user(info.getScheduleSettingUser());
            features.setNot_disturb_week_cycle_bit(info.getNotDisturbWeekCycleBit());
            features.setJl707_cus_dail_info_support(info.getJl707CusDailInfoSupport());
            features.setJl707_ex_dail_info_support(info.getJl707ExDailInfoSupport());
            features.setSupport_only_get_big_data(info.getSupportOnlyGetBigData());
            features.setApp_launch_screen_sport(info.getAppLaunchScreenSport());
            features.setApp_gps_location_support(info.getAppGpsLocationSupport());
            features.setGps_setting(info.getGpsSetting());
            features.setSupport_app_detection(info.getSupportAppDetection());
            features.setSupport_app_sport(info.getSupportAppSport());
            features.setWearing_mode_settings(info.getWearingModeSettings());
            features.setTemperature_monitoring(info.getTemperatureMonitoring());
            features.setSmart_sports_setting(info.getSmartSportsSetting());
            features.setMonitor_reminder(info.getMonitorReminder());
            features.setSupport_home_zone(info.getSupportHomeZone());
            features.setSupport_stocks(info.getSupportStocks());
            features.setSupport_pwd(info.getSupportPwd());
            features.setMuslim_dir_time_support(info.getMuslimDirTimeSupport());
            features.setMuslim_timestamp_support(info.getMuslimTimestampSupport());
            features.setHr_ppg_sw_support(info.getHrPpgSwSupport());
            features.setSupport_template_body(info.getSupportTemplateBody());
            features.setSupport_template_environment(info.getSupportTemplateEnvironment());
            features.setSupport_user_log_bin(info.getSupportUserLogBin());
            features.setSleep_blood_oxygen_monitor_setting(info.getSleepBloodOxygenMonitorSetting());
            features.setHr_sport_warning(info.getHrSportWarning());
            features.setContact_sos(info.getContactSos());
            features.setHr_data_separation(info.getHrDataSeparation());
            features.setStress_monitor_setting(info.getStressMonitorSetting());
            features.setSend_real_time_data_setting(info.getSendRealTimeDataSetting());
            features.setReminder_all_in_and_replace_type_setting(info.getReminderAllInAndReplaceTypeSetting());
            features.setMail_reminder(info.getMailReminder());
            features.setVibrate_intensity_setting(info.getVibrateIntensitySetting());
            features.setFind_watch(info.getFindWatch());
            features.setWeather_air(info.getWeatherAir());
            features.setMenstrual_reminder(info.getMenstrualReminder());
            features.setAncs_light_sw_support(info.getAncsLightSwSupport());
            features.setBlood_pressure_monitoring(info.getBloodPressureMonitoring());
            features.setMenu_settings(info.getMenuSettings());
            features.setDisturb_setting(info.getDisturbSetting());
            features.setSedentary_monitoring(info.getSedentaryMonitoring());
            features.setApp_push_settings(info.getAppPushSettings());
            features.setAlarm_settings(info.getAlarmSettings());
            features.setSchedule_setting(info.getScheduleSetting());
            features.setGoal_achievement_reminder(info.getGoalAchievementReminder());
            features.setMissed_call_reminder(info.getMissedCallReminder());
            features.setIncoming_call_reminder(info.getIncomingCallReminder());
            features.setRhr_monitoring(info.getRhrMonitoring());
            features.setVibration_mode_settings(info.getVibrationModeSettings());
            features.setGestures_wake_up_settings(info.getGesturesWakeUpSettings());
            features.setWeather_settings(info.getWeatherSettings());
            features.setSleep_monitoring(info.getSleepMonitoring());
            features.setPressure_monitoring(info.getPressureMonitoring());
            features.setHr_monitoring(info.getHrMonitoring());
            features.setHr_warning(info.getHrWarning());
            features.setSms_reminder(info.getSmsReminder());
            features.setBase_calories_settings(info.getBaseCaloriesSettings());
            features.setUnit_settings(info.getUnitSettings());
            features.setHabit_tracker_settings(info.getHabitTrackerSettings());
            features.setHabit_tracker_color_settings(info.getHabitTrackerColorSettings());
            features.setPhone_contact(info.getPhoneContact());
            features.setMenstrual_setting(info.getMenstrualSetting());
            features.setRingtone_support(info.getRingtoneSupport());
        ((FeaturesCallback) response).featuresList(features);
        return 0;
    }

    /**
     * The constant of an enumeration whose getValue() is the wire number, or null when the number
     * has none.
     */
    static <T extends Enum<T>> T getEnum(Class<T> type, int value) {
        // The enum must have a public getValue() that returns the wire number; without it the
        // exception is logged and null is returned.
        try {
            Method getValue = type.getMethod("getValue");
            // A linear search over the constants, with one reflective call each. Example: for
            // DayType with value 3, it returns the constant whose getValue() gives 3.
            for (T constant : type.getEnumConstants()) {
                if ((Integer) getValue.invoke(constant) == value) {
                    return constant;
                }
            }
        } catch (ReflectiveOperationException e) {
            Log.e("Parse8801Data", "枚举转换失败:" + e.getMessage());
        }
        // Reached when no constant has that number or when reflection failed, so callers must
        // accept a null constant.
        return null;
    }
}
