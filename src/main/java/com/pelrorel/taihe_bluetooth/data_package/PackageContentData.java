/*
 * Turns phone-side settings, commands and replies into byte payloads for a Bluetooth wearable.
 * Each public method reads a model object or plain values and checks, clamps or trims the fields.
 * It copies them into a generated message builder from the EastapexS8800/S9900 classes, serializes
 * the message with toByteArray, and passes the bytes to packageContentId, which prepends a
 * two-byte little-endian content id that tells the receiver which message follows. Most methods
 * return null when their argument is null or a field fails a check. The only instance state is the
 * log tag, so the methods are independent and can be called in any order.
 */
package com.pelrorel.taihe_bluetooth.data_package;

import android.text.TextUtils;
import android.util.Log;

import com.pelrorel.taihe_bluetooth.model.AppLaunchSport;
import com.pelrorel.taihe_bluetooth.model.EABleAITxt;
import com.pelrorel.taihe_bluetooth.model.EABleAiDial;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSw;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSwOps;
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
import com.pelrorel.taihe_bluetooth.model.EABleDaily;
import com.pelrorel.taihe_bluetooth.model.EABleDailyGoal;
import com.pelrorel.taihe_bluetooth.model.EABleDataRespond;
import com.pelrorel.taihe_bluetooth.model.EABleDay;
import com.pelrorel.taihe_bluetooth.model.EABleDev;
import com.pelrorel.taihe_bluetooth.model.EABleDevUnit;
import com.pelrorel.taihe_bluetooth.model.EABleDeviceLanguage;
import com.pelrorel.taihe_bluetooth.model.EABleDevicePwd;
import com.pelrorel.taihe_bluetooth.model.EABleDistanceFormat;
import com.pelrorel.taihe_bluetooth.model.EABleGesturesBrightScreen;
import com.pelrorel.taihe_bluetooth.model.EABleHabit;
import com.pelrorel.taihe_bluetooth.model.EABleHome;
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
import com.pelrorel.taihe_bluetooth.model.EABlePeriodData;
import com.pelrorel.taihe_bluetooth.model.EABlePeriodReminder;
import com.pelrorel.taihe_bluetooth.model.EABlePersonInfo;
import com.pelrorel.taihe_bluetooth.model.EABlePhoneRespond;
import com.pelrorel.taihe_bluetooth.model.EABlePhoneSeek;
import com.pelrorel.taihe_bluetooth.model.EABlePushSwitch;
import com.pelrorel.taihe_bluetooth.model.EABleReminder;
import com.pelrorel.taihe_bluetooth.model.EABleReminderIndex;
import com.pelrorel.taihe_bluetooth.model.EABleSedentariness;
import com.pelrorel.taihe_bluetooth.model.EABleSleepBloodSwitch;
import com.pelrorel.taihe_bluetooth.model.EABleSocialContact;
import com.pelrorel.taihe_bluetooth.model.EABleSosContact;
import com.pelrorel.taihe_bluetooth.model.EABleStartCheck;
import com.pelrorel.taihe_bluetooth.model.EABleStartMotion;
import com.pelrorel.taihe_bluetooth.model.EABleSyncTime;
import com.pelrorel.taihe_bluetooth.model.EABleTemplateCheckInfo;
import com.pelrorel.taihe_bluetooth.model.EABleUpload;
import com.pelrorel.taihe_bluetooth.model.EABleUserImage;
import com.pelrorel.taihe_bluetooth.model.EABleWatchFace;
import com.pelrorel.taihe_bluetooth.model.EABleWeather;
import com.pelrorel.taihe_bluetooth.model.EABleWeightFormat;
import com.pelrorel.taihe_bluetooth.model.enumeration.BatInfoStatus;
import com.pelrorel.taihe_bluetooth.model.enumeration.BindingOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.CommonAction;
import com.pelrorel.taihe_bluetooth.model.enumeration.DataRespondCommonFlag;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayAir;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayFormat;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayMoon;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayRays;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayType;
import com.pelrorel.taihe_bluetooth.model.enumeration.DevOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.DistanceUnit;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleDataType;
import com.pelrorel.taihe_bluetooth.model.enumeration.HourSystem;
import com.pelrorel.taihe_bluetooth.model.enumeration.ImageType;
import com.pelrorel.taihe_bluetooth.model.enumeration.LanguageType;
import com.pelrorel.taihe_bluetooth.model.enumeration.MenuType;
import com.pelrorel.taihe_bluetooth.model.enumeration.MusicStatus;
import com.pelrorel.taihe_bluetooth.model.enumeration.MuslimDetailedTime;
import com.pelrorel.taihe_bluetooth.model.enumeration.OtaRequestType;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonHand;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonSex;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderType;
import com.pelrorel.taihe_bluetooth.model.enumeration.ResultCode;
import com.pelrorel.taihe_bluetooth.model.enumeration.SocialContactOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.SocialContactType;
import com.pelrorel.taihe_bluetooth.model.enumeration.SyncMode;
import com.pelrorel.taihe_bluetooth.model.enumeration.TimeZone;
import com.pelrorel.taihe_bluetooth.model.enumeration.UnitFormat;
import com.pelrorel.taihe_bluetooth.model.enumeration.VibrationIntensity;
import com.pelrorel.taihe_bluetooth.model.enumeration.WeightUnit;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import allatec.EastapexS8800C8801;
import allatec.EastapexS8800C8802;
import allatec.EastapexS8800C8803;
import allatec.EastapexS8800C8804;
import allatec.EastapexS9900C9901;

public final class PackageContentData {

    /**
     * Log tag taken from the runtime class's simple name. It is used by the Log.e calls that trace
     * notification text, contacts and coordinates.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * 通用读取请求
     */
    public byte[] read_currency(int request_id, int currency_type) {
        // Stays null unless the request id is positive, so a zero or negative id makes the caller
        // get null instead of a packet.
        byte[] data = null;
        if (request_id > 0) {
            // The same generic read message carries both the request id and the type selector; the
            // watch is expected to answer with the data for that type.
            EastapexS8800C8801.d8801_read.Builder builder = EastapexS8800C8801.d8801_read.newBuilder()
                    .setRequestId(request_id)
                    .setType(currency_type);
            data = builder.build().toByteArray();
            // Content id 2 marks the generic read request. For example, request 3 with type 1
            // becomes [2, 0] followed by the serialized message bytes.
            data = packageContentId(data, 2);
        }
        return data;
    }


    /**
     * 设置个人信息
     */
    public byte[] set_person_info(EABlePersonInfo info) {

        // A null info object yields no packet at all, while individual unset fields only leave the
        // message defaults in place.
        if (info == null) return null;

        int age_info = info.getAge();
        PersonHand e_hand_info = info.getE_hand_info();
        PersonSex e_sex_info = info.getE_sex_info();
        int height = info.getHeight();
        int weight = info.getWeight();

        byte[] data = null;
        EastapexS8800C8801.ud8801_user_info.Builder builder = EastapexS8800C8801.ud8801_user_info.newBuilder();

        // Age, height and weight are copied only when positive, so 0 or a negative number leaves
        // the field at the message default and is not sent as a real value.
        if (age_info > 0) {
            builder.setAge(age_info);
        }
        // Hand and sex enums are sent by their numeric value, so the enum values in the model must
        // match the message's enum numbering.
        if (e_hand_info != null) {
            builder.setEHandInfoValue(e_hand_info.getValue());
        }
        if (e_sex_info != null) {
            builder.setESexInfoValue(e_sex_info.getValue());
        }
        if (height > 0) {
            builder.setHeight(height);
        }
        if (weight > 0) {
            builder.setWeight(weight);
        }
        data = builder.build().toByteArray();
        // Content id 4 identifies the user info message.
        data = packageContentId(data, 4);

        return data;

    }

    /**
     * 设置时间
     */
    public byte[] set_sync_time(EABleSyncTime time) {

        // Returns null for a null time object; fields that fail their range checks below are
        // simply left unset.
        if (time == null) return null;

        int year = time.getYear();
        int month = time.getMonth();
        int day = time.getDay();
        int hour = time.getHour();
        int minute = time.getMinute();
        int second = time.getSecond();
        HourSystem e_hour_system = time.getE_hour_system();
        SyncMode e_sync_mode = time.getE_sync_mode();
        TimeZone e_time_zone = time.getE_time_zone();
        int time_zone_hour = time.getTime_zone_hour();
        int time_zone_minute = time.getTime_zone_minute();
        String cityName = time.getCityName();

        byte[] data = null;
        EastapexS8800C8801.ud8801_sync_time.Builder builder = EastapexS8800C8801.ud8801_sync_time.newBuilder();

        // Year, month and day must be positive to be written. Hour, minute and second accept 0,
        // because midnight and the top of a minute are real values; a negative entry such as -1
        // leaves that field unset.
        if (year > 0) {
            builder.setYear(year);
        }
        if (month > 0) {
            builder.setMonth(month);
        }
        if (day > 0) {
            builder.setDay(day);
        }
        if (hour >= 0) {
            builder.setHour(hour);
        }
        if (minute >= 0) {
            builder.setMinute(minute);
        }
        if (second >= 0) {
            builder.setSecond(second);
        }

        // The time zone offset hours and minutes are always written, including zero and negative
        // values, unlike the date and clock fields above.
        builder.setTimeZoneHour(time_zone_hour);
        builder.setTimeZoneMinute(time_zone_minute);

        // Anything other than hour_24 is encoded as 12-hour format; a null hour system leaves the
        // field unset.
        if (e_hour_system != null) {
            if (e_hour_system == HourSystem.hour_24) {
                builder.setEHourSystem(EastapexS8800C8801.ud8801_sync_time.hour_system.hour_24);
            } else {
                builder.setEHourSystem(EastapexS8800C8801.ud8801_sync_time.hour_system.hour_12);
            }
        }
        // Only SyncMode.normal maps to normal; every other mode is sent as the watch mode.
        if (e_sync_mode != null) {
            if (e_sync_mode == SyncMode.normal) {
                builder.setESyncMode(EastapexS8800C8801.ud8801_sync_time.sync_mode.normal);
            } else {
                builder.setESyncMode(EastapexS8800C8801.ud8801_sync_time.sync_mode.watch);
            }
        }
        // Time zone zero and east map directly; every remaining TimeZone value falls through to
        // west.
        if (e_time_zone != null) {
            if (e_time_zone == TimeZone.zero) {
                builder.setETimeZone(EastapexS8800C8801.ud8801_sync_time.time_zone.zero);
            } else if (e_time_zone == TimeZone.east) {
                builder.setETimeZone(EastapexS8800C8801.ud8801_sync_time.time_zone.east);
            } else {
                builder.setETimeZone(EastapexS8800C8801.ud8801_sync_time.time_zone.west);
            }
        }

        // The city name is optional: null or empty leaves the place field out entirely.
        if (!TextUtils.isEmpty(cityName)) {
            byte[] place = cityName.getBytes(Charset.forName("UTF-8"));
            if (place != null) {
                // This length check counts UTF-8 bytes. Place names over 90 bytes are cut at the
                // last character boundary within the first 90 bytes.
                if (place.length <= 90) {
                    builder.setPlace(cityName);
                } else {
                    // Worked example: a name of 31 three-byte characters is 93 bytes; index 90 is
                    // 30×3, the lead byte of the 31st character, so end stays 90 and 30 whole
                    // characters are kept.
                    int end = 90;
                    while (end > 0 && (place[end] & 0xC0) == 0x80) end--;
                    builder.setPlace(new String(place, 0, end, Charset.forName("UTF-8")));
                }
            }
        }

        data = builder.build().toByteArray();
        // Content id 5 identifies the time sync message.
        data = packageContentId(data, 5);

        return data;
    }

    /**
     * 操作绑定设备
     */
    public byte[] set_binding_ops(EABleBinding binding) {
        // A null binding request yields null; a null operation or empty user id only leaves those
        // fields unset.
        if (binding == null) return null;

        BindingOps e_ops = binding.getE_ops();
        String user_id = binding.getUser_id();
        byte[] data = null;
        EastapexS8800C8801.d8801_binding_ops.Builder builder = EastapexS8800C8801.d8801_binding_ops.newBuilder();

        if (!TextUtils.isEmpty(user_id)) {
            byte[] user_id_byte = user_id.getBytes(Charset.forName("UTF-8"));
            if (user_id_byte != null) {
                // The user id is capped at 31 UTF-8 bytes. Longer ids keep exactly the first 31
                // bytes, which are decoded back into a String without looking for a character
                // boundary.
                if (user_id_byte.length <= 31) {
                    builder.setUserId(user_id);
                } else {
                    byte[] temp = new byte[31];
                    System.arraycopy(user_id_byte, 0, temp, 0, 31);
                    builder.setUserId(new String(temp, Charset.forName("UTF-8")));
                }
            }

        }
        if (e_ops != null) {
            builder.setEOpsValue(e_ops.getValue());
        }
        // Any positive bind mode is normalized to 1 and anything else to 0, so for example a mode
        // of 3 is sent as 1.
        builder.setBindMod(binding.getBind_mod() > 0 ? 1 : 0);
        data = builder.build().toByteArray();
        // Content id 6 identifies the binding operation message.
        data = packageContentId(data, 6);

        return data;
    }

    /**
     * 设置等亮度等级
     */
    public byte[] set_black_light_level(int level) {

        // Accepts 0 to 100 inclusive; for example 101 or -1 returns null rather than being
        // clamped.
        if (level < 0 || level > 100) return null;

        byte[] data = null;

        data = EastapexS8800C8801.ud8801_blacklight_level.newBuilder()
                .setLevel(level)
                .build()
                .toByteArray();
        data = packageContentId(data, 7);

        return data;
    }

    /**
     * 设置背光
     * 超时自动关闭（亮屏时间）
     */
    public byte[] set_black_light_timeout(int timeout) {

        // Any non-negative timeout is accepted with no upper bound; negative values return null.
        // Content id 8 marks the screen timeout message.
        if (timeout < 0) return null;

        return packageContentId(EastapexS8800C8801.ud8801_blacklight_timeout.newBuilder().setTimeout(timeout).build().toByteArray(), 8);

    }

    /**
     * 更新电量
     */
    public byte[] set_bat_info(EABleBatInfo batInfo) {

        if (batInfo == null) return null;
        byte[] data = null;
        EastapexS8800C8801.u8801_bat_info.Builder builder = EastapexS8800C8801.u8801_bat_info.newBuilder();

        BatInfoStatus e_status = batInfo.getE_status();
        // The level is read from batInfo.
        int level = batInfo.getLevel();

        // Status is sent as its enum value when present. The level below is written only when it
        // is 0 or above, so an empty battery (0) is still reported.
        if (e_status != null) {
            builder.setEStatusValue(e_status.getValue());
        }
        if (level >= 0) {
            builder.setLevel(level);
        }

        data = builder.build().toByteArray();
        // Content id 9 identifies the battery info message.
        data = packageContentId(data, 9);

        return data;
    }

    /**
     * 设置语言
     */
    public byte[] set_language(EABleDeviceLanguage language) {
        if (language == null) return null;

        byte[] data = null;
        LanguageType e_type = language.getE_type();

        // Language type is mandatory: without it there is nothing to send, so the method returns
        // null instead of an empty message. Content id 10 follows.
        if (e_type == null) return null;
        data = EastapexS8800C8801.ud8801_language.newBuilder().setETypeValue(e_type.getValue()).build().toByteArray();
        data = packageContentId(data, 10);


        return data;
    }


    /**
     * 设置单位格式
     */
    public byte[] set_unit_format(EABleDevUnit unit) {

        if (unit == null) return null;

        byte[] data = null;

        UnitFormat e_format = unit.getE_format();

        // Unit format is mandatory in the same way; a missing format returns null. Content id 11
        // marks the unit format message.
        if (e_format == null) return null;

        data = EastapexS8800C8801.ud8801_unit_format.newBuilder().setEFormatValue(e_format.getValue()).build().toByteArray();
        data = packageContentId(data, 11);


        return data;
    }


    /**
     * 设备管理后，设备操作
     */
    public byte[] set_dev_ops(EABleDev dev) {
        if (dev == null) return null;

        byte[] data = null;

        DevOps e_ops = dev.getE_ops();
        dev.getE_ops_status();

        // Only the operation enum is encoded; a null operation returns null. Content id 12 marks
        // the device operation message.
        if (e_ops == null) return null;

        data = EastapexS8800C8801.ud8801_dev_ops.newBuilder().setEOpsValue(e_ops.getValue()).build().toByteArray();
        data = packageContentId(data, 12);


        return data;
    }

    /**
     * 设置勿扰
     */
    public byte[] set_not_disturb(EABleNotDisturb notDisturb) {

        if (notDisturb == null) return null;

        byte[] data = null;

        // Every field is normalized rather than checked. The switches become 0 or 1 (for example 2
        // becomes 1), negative hours and minutes become 0, the watch switch keeps any positive
        // value, and the week cycle bits are copied unchanged.
        data = EastapexS8800C8801.ud8801_not_disturb.newBuilder()
                .setSw(notDisturb.getSw() > 0 ? 1 : 0)
                .setBeginHour(notDisturb.getBegin_hour() > 0 ? notDisturb.getBegin_hour() : 0)
                .setBeginMinute(notDisturb.getBegin_minute() > 0 ? notDisturb.getBegin_minute() : 0)
                .setEndHour(notDisturb.getEnd_hour() > 0 ? notDisturb.getEnd_hour() : 0)
                .setEndMinute(notDisturb.getEnd_minute() > 0 ? notDisturb.getEnd_minute() : 0)
                .setWatchSw(notDisturb.getWatch_sw() > 0 ? notDisturb.getWatch_sw() : 0)
                .setWeekCycleBit(notDisturb.getWeekCycle())
                .build().toByteArray();
        // Content id 13 identifies the do-not-disturb message.
        data = packageContentId(data, 13);

        return data;
    }

    /**
     * 设置家乡城市、时区
     */
    public byte[] set_home_time_zone(EABleHomeTimeZone homeTimeZone) {
        if (homeTimeZone == null) return null;

        byte[] data = null;

        List<EABleHome> s_home = homeTimeZone.getS_home();

        // Requires between 1 and 8 home entries; an empty or null list, or 9 entries, returns
        // null.
        if (s_home == null || s_home.isEmpty() || s_home.size() > 8) return null;

        EastapexS8800C8801.ud8801_home_time_zone.Builder builder = EastapexS8800C8801.ud8801_home_time_zone.newBuilder();

        for (int i = 0; i < s_home.size(); i++) {
            EABleHome eaBleHome = s_home.get(i);
            // Null entries are skipped, so the encoded list can be shorter than the input list.
            if (eaBleHome == null) continue;
            String place = eaBleHome.getPlace();
            EastapexS8800C8801.ud8801_home_time_zone.home.Builder builder_son = EastapexS8800C8801.ud8801_home_time_zone.home.newBuilder();
            if (!TextUtils.isEmpty(place)) {
                byte[] place_bytes = place.getBytes(Charset.forName("UTF-8"));
                // A single place name longer than 31 UTF-8 bytes aborts the whole request with
                // null instead of trimming it, so one bad entry discards all the others.
                if (place_bytes == null || place_bytes.length > 31) return null;
                else {
                    builder_son.setPlace(place);
                }
            }
            TimeZone e_time_zone = eaBleHome.getE_time_zone();
            if (e_time_zone != null) {
                builder_son.setETimeZoneValue(e_time_zone.getValue());
            }
            // Offset hour and minute are written only when not negative; negative values leave the
            // message default for that entry.
            if (eaBleHome.getTime_zone_hour() >= 0) {
                builder_son.setTimeZoneHour(eaBleHome.getTime_zone_hour());
            }
            if (eaBleHome.getTime_zone_minute() >= 0) {
                builder_son.setTimeZoneMinute(eaBleHome.getTime_zone_minute());
            }

            builder.addSHome(builder_son.build());
        }

        data = builder.build().toByteArray();
        // Content id 14 identifies the home time zone message.
        data = packageContentId(data, 14);

        return data;
    }

    /**
     * 日常目标
     */
    public byte[] set_daily_goal(EABleDailyGoal dailyGoal) {

        if (dailyGoal == null) return null;

        byte[] data = null;

        // Five independent goal categories; each is encoded only when its model object is present,
        // so a goal message can carry any subset of them.
        EABleDaily s_step = dailyGoal.getS_step();
        EABleDaily s_calorie = dailyGoal.getS_calorie();
        EABleDaily s_distance = dailyGoal.getS_distance();
        EABleDaily s_duration = dailyGoal.getS_duration();
        EABleDaily s_sleep = dailyGoal.getS_sleep();

        EastapexS8800C8801.ud8801_daily_goal.Builder builder = EastapexS8800C8801.ud8801_daily_goal.newBuilder();

        // For each category the switch is normalized to 0/1 and the goal is written only when
        // positive. For example sw=1 with goal=0 sends the switch on with the default goal.
        if (s_step != null) {
            EastapexS8800C8801.ud8801_daily_goal.daily.Builder builder_son = EastapexS8800C8801.ud8801_daily_goal.daily.newBuilder();
            builder_son.setSw(s_step.getSw() > 0 ? 1 : 0);
            if (s_step.getGoal() > 0) {
                builder_son.setGoal(s_step.getGoal());
            }
            builder.setSStep(builder_son.build());
        }

        if (s_calorie != null) {
            EastapexS8800C8801.ud8801_daily_goal.daily.Builder builder_son = EastapexS8800C8801.ud8801_daily_goal.daily.newBuilder();
            builder_son.setSw(s_calorie.getSw() > 0 ? 1 : 0);
            if (s_calorie.getGoal() > 0) {
                builder_son.setGoal(s_calorie.getGoal());
            }
            builder.setSCalorie(builder_son.build());
        }

        if (s_distance != null) {
            EastapexS8800C8801.ud8801_daily_goal.daily.Builder builder_son = EastapexS8800C8801.ud8801_daily_goal.daily.newBuilder();
            builder_son.setSw(s_distance.getSw() > 0 ? 1 : 0);
            if (s_distance.getGoal() > 0) {
                builder_son.setGoal(s_distance.getGoal());
            }
            builder.setSDistance(builder_son.build());
        }

        if (s_duration != null) {
            EastapexS8800C8801.ud8801_daily_goal.daily.Builder builder_son = EastapexS8800C8801.ud8801_daily_goal.daily.newBuilder();
            builder_son.setSw(s_duration.getSw() > 0 ? 1 : 0);
            if (s_duration.getGoal() > 0) {
                builder_son.setGoal(s_duration.getGoal());
            }
            builder.setSDuration(builder_son.build());
        }

        if (s_sleep != null) {
            EastapexS8800C8801.ud8801_daily_goal.daily.Builder builder_son = EastapexS8800C8801.ud8801_daily_goal.daily.newBuilder();
            builder_son.setSw(s_sleep.getSw() > 0 ? 1 : 0);
            if (s_sleep.getGoal() > 0) {
                builder_son.setGoal(s_sleep.getGoal());
            }
            builder.setSSleep(builder_son.build());
        }

        data = builder.build().toByteArray();

        // Content id 15 identifies the daily goal message.
        data = packageContentId(data, 15);

        return data;
    }

    /**
     * 自动检测睡眠
     */
    public byte[] set_auto_check_sleep(EABleAutoCheckSleep autoCheckSleep) {

        if (autoCheckSleep == null) return null;

        byte[] data = null;

        EastapexS8800C8801.ud8801_auto_check_sleep.Builder builder = EastapexS8800C8801.ud8801_auto_check_sleep.newBuilder();


        // The week cycle bits are copied as given; each bit is assumed to stand for one weekday,
        // and no mask is applied here.
        builder.setWeekCycleBit(autoCheckSleep.getWeek_cycle_bit());


        int begin_hour = autoCheckSleep.getBegin_hour();
        int begin_minute = autoCheckSleep.getBegin_minute();
        int end_hour = autoCheckSleep.getEnd_hour();
        int end_minute = autoCheckSleep.getEnd_minute();
        // Hours only need to be non-negative, with no upper bound checked, while minutes must fall
        // in 0 to 59. For example begin_minute=60 is dropped but begin_hour=25 is kept.
        if (begin_hour >= 0) {
            builder.setBeginHour(begin_hour);
        }
        if (begin_minute >= 0 && begin_minute < 60) {
            builder.setBeginMinute(begin_minute);
        }
        if (end_hour >= 0) {
            builder.setEndHour(end_hour);
        }
        if (end_minute >= 0 && end_minute < 60) {
            builder.setEndMinute(end_minute);
        }

        data = builder.build().toByteArray();

        // Content id 16 identifies the automatic sleep detection message.
        data = packageContentId(data, 16);


        return data;
    }

    /**
     * 自动检测心率 间隔
     */
    public byte[] set_auto_check_hr(int interval) {

        // Rejects only negative intervals; 0 is accepted and encoded. Content id 17 marks the
        // automatic heart rate check message.
        if (interval < 0) return null;

        return packageContentId(EastapexS8800C8801.ud8801_auto_check_hr.newBuilder().setInterval(interval).build().toByteArray(), 17);

    }

    /**
     * 自动检测久坐 间隔
     */
    public byte[] set_auto_check_sedentariness(EABleSedentariness sedentariness) {

        if (sedentariness == null) return null;

        byte[] data = null;

        int interval = sedentariness.getInterval();

        EastapexS8800C8801.ud8801_auto_check_Sedentariness.Builder builder = EastapexS8800C8801.ud8801_auto_check_Sedentariness.newBuilder();


        // A zero or negative interval is sent as 0.
        builder.setInterval(interval > 0 ? interval : 0 );
        builder.setWeekCycleBit(sedentariness.getWeek_cycle_bit());

        int begin_hour = sedentariness.getBegin_hour();
        int begin_minute = sedentariness.getBegin_minute();
        int end_hour = sedentariness.getEnd_hour();
        int end_minute = sedentariness.getEnd_minute();
        int step_threshold = sedentariness.getStep_threshold();
        // Same rule as sleep detection: hours must be non-negative, minutes must be 0 to 59. The
        // step threshold is written only when positive.
        if (begin_hour >= 0) {
            builder.setBeginHour(begin_hour);
        }
        if (begin_minute >= 0 && begin_minute < 60) {
            builder.setBeginMinute(begin_minute);
        }
        if (end_hour >= 0) {
            builder.setEndHour(end_hour);
        }
        if (end_minute >= 0 && end_minute < 60) {
            builder.setEndMinute(end_minute);
        }
        if (step_threshold > 0)
            builder.setStepThreshold(step_threshold);

        // The noon switch is normalized to 0/1, but the main switch below is copied raw, so a
        // value such as 2 reaches the device unchanged.
        builder.setNoonSw(sedentariness.getNoon_sw() > 0 ? 1 : 0);

        builder.setSw(sedentariness.getSw());

        // Noon begin hour requires a strictly positive value, so an hour of 0 is left unset,
        // whereas the noon end hour below accepts 0.
        if (sedentariness.getNoon_begin_hour() > 0)
            builder.setNoonBeginHour(sedentariness.getNoon_begin_hour());

        if (sedentariness.getNoon_begin_minute() >= 0 && sedentariness.getNoon_begin_minute() < 60)
            builder.setNoonBeginMinute(sedentariness.getNoon_begin_minute());

        if (sedentariness.getNoon_end_hour() >= 0)
            builder.setNoonEndHour(sedentariness.getNoon_end_hour());

        if (sedentariness.getNoon_end_minute() >= 0 && sedentariness.getNoon_end_minute() < 60)
            builder.setNoonEndMinute(sedentariness.getNoon_end_minute());


        data = builder.build().toByteArray();
        // Content id 18 identifies the sedentary reminder message.
        data = packageContentId(data, 18);


        return data;
    }


    /**
     * ANCS推送
     */
    public byte[] set_android_ancs(EABleSocialContact androidAncs) {

        // Builds one notification for the watch. The id is always sent; operation and type are
        // sent when present; title, content and date are optional and size limited.
        if (androidAncs == null) return null;

        byte[] data = null;

        int id = androidAncs.getId();
        SocialContactOps e_ops = androidAncs.getE_ops();
        SocialContactType e_type = androidAncs.geteType();
        String title = androidAncs.getTitle();
        String content = androidAncs.getContent();
        String date = androidAncs.getDate();

        EastapexS8800C8801.d8801_android_ancs.Builder builder = EastapexS8800C8801.d8801_android_ancs.newBuilder();
        builder.setId(id);

        if (e_ops != null) {
            builder.setEOpsValue(e_ops.getValue());
        }
        if (e_type != null) {
            builder.setEtypeValue(e_type.getValue());
        }
        if (!TextUtils.isEmpty(title)) {
            // Title and content text are written to the error log before encoding.
            Log.e(TAG, "标题:" + title);
            byte[] title_bytes = title.getBytes(Charset.forName("UTF-8"));
            if (title_bytes != null) {
                // Titles over 96 UTF-8 bytes keep exactly 96 bytes, and byte 95 is set to zero, so
                // the decoded title ends in a NUL character. For example a 120-byte title becomes
                // 95 original bytes plus one zero byte.
                if (title_bytes.length > 96) {
                    byte[] temp = new byte[96];
                    Log.e(TAG, "标题过长,截取到前面96个字节");
                    System.arraycopy(title_bytes, 0, temp, 0, 96);
                    temp[95] = 0;
                    title = new String(temp, 0, 96, Charset.forName("UTF-8"));
                    builder.setTitle(title);

                } else {
                    builder.setTitle(title);
                }
            }

        }

        if (!TextUtils.isEmpty(content)) {
            Log.e(TAG, "内容:" + content);
            byte[] content_bytes = content.getBytes(Charset.forName("UTF-8"));
            if (content_bytes != null) {
                // Content uses the same approach with a 382-byte limit: the first 382 bytes are
                // kept, the last of them is zeroed, and the result is decoded as UTF-8.
                if (content_bytes.length > 382) {
                    byte[] temp = new byte[382];
                    Log.e(TAG, "内容过长,截取前面382个字节");
                    System.arraycopy(content_bytes, 0, temp, 0, 382);
                    temp[381] = 0;
                    content = new String(temp, 0, 382, Charset.forName("UTF-8"));
                }
                builder.setContent(content);
            }
        }

        if (!TextUtils.isEmpty(date)) {
            byte[] data_bytes = date.getBytes(Charset.forName("UTF-8"));
            if (data_bytes != null) {
                // Unlike title and content, a date longer than 16 UTF-8 bytes is not trimmed: it
                // aborts the whole notification with null.
                if (data_bytes.length > 16) {
                    return null;
                } else {
                    builder.setDate(date);
                }
            }
        }

        data = builder.build().toByteArray();
        // Content id 19 identifies the notification push message.
        data = packageContentId(data, 19);


        return data;
    }

    /**
     * 天气推送
     */
    public byte[] set_weather(EABleWeather weather) {
        // Encodes the place, current temperature, unit and up to 8 daily forecasts.
        if (weather == null) return null;

        byte[] data = null;

        EastapexS8800C8801.ud8801_weather.Builder builder = EastapexS8800C8801.ud8801_weather.newBuilder();

        String place = weather.getPlace();

        if (!TextUtils.isEmpty(place) && !"".equalsIgnoreCase(place)) {
            byte[] place_bytes = place.getBytes(Charset.forName("UTF-8"));
            // Place names over 96 UTF-8 bytes keep exactly the first 96 bytes, decoded without a
            // character-boundary adjustment.
            if (place_bytes.length > 96) {
                place = new String(place_bytes, 0, 96, Charset.forName("utf-8"));
                builder.setPlace(place);
            } else {
                builder.setPlace(place);
            }
        }

        // The current temperature is cast to int before it is stored.
        builder.setCurrentTemperature((int) weather.getCurrent_temperature());

        // Only centigrade maps to centigrade; any other non-null format is sent as fahrenheit.
        if (weather.getE_format() != null) {
            if (weather.getE_format() == DayFormat.centigrade) {
                builder.setEFormat(EastapexS8800C8801.ud8801_weather.format.centigrade);
            } else {
                builder.setEFormat(EastapexS8800C8801.ud8801_weather.format.fahrenheit);
            }
        }


        List<EABleDay> s_day = weather.getS_day();

        if (s_day != null && !s_day.isEmpty()) {

            // More than 8 forecast days aborts the whole weather packet with null; a null or empty
            // list just sends no days.
            if (s_day.size() > 8) return null;

            for (int i = 0; i < s_day.size(); i++) {
                EastapexS8800C8801.ud8801_weather.day.Builder builder_son = EastapexS8800C8801.ud8801_weather.day.newBuilder();

                // Each scalar field is copied directly, with no range checks. The sunrise and
                // sunset timestamps are cast to int.
                builder_son.setMinTemperature(s_day.get(i).getMin_temperature());
                builder_son.setMaxTemperature(s_day.get(i).getMax_temperature());
                builder_son.setAirHumidity(s_day.get(i).getAir_humidity());
                builder_son.setCloudiness(s_day.get(i).getCloudiness());
                builder_son.setMaxWindPower(s_day.get(i).getMax_wind_power());
                builder_son.setMinWindPower(s_day.get(i).getMin_wind_power());
                builder_son.setSunriseTimestamp((int) s_day.get(i).getSunrise_timestamp());
                builder_son.setSunsetTimestamp((int) s_day.get(i).getSunset_timestamp());
                builder_son.setAirGrade(s_day.get(i).getAir_grade());
                builder_son.setUvIndex(s_day.get(i).getUv_index());

                DayAir e_air = s_day.get(i).getE_air();

                // good and bad map one to one; any other non-null air value is encoded as
                // excellent.
                if (e_air != null) {
                    if (e_air == DayAir.good) {
                        builder_son.setEAir(EastapexS8800C8801.ud8801_weather.air.good);
                    } else if (e_air == DayAir.bad) {
                        builder_son.setEAir(EastapexS8800C8801.ud8801_weather.air.bad);
                    } else {
                        builder_son.setEAir(EastapexS8800C8801.ud8801_weather.air.excellent);
                    }
                }

                DayType e_day_type = s_day.get(i).getE_day_type();

                // Thirteen day types are matched one by one; any other non-null type falls into
                // the final branch and is encoded as sandstorm.
                if (e_day_type != null) {
                    if (e_day_type == DayType.clear) {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.clear);
                    } else if (e_day_type == DayType.cloudy) {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.cloudy);
                    } else if (e_day_type == DayType.drizzle) {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.drizzle);
                    } else if (e_day_type == DayType.gloomy) {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.gloomy);
                    } else if (e_day_type == DayType.moderate_rain) {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.moderate_rain);
                    } else if (e_day_type == DayType.thunderstorm) {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.thunderstorm);
                    } else if (e_day_type == DayType.heavy_rain) {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.heavy_rain);
                    } else if (e_day_type == DayType.sleet) {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.sleet);
                    } else if (e_day_type == DayType.light_snow) {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.light_snow);
                    } else if (e_day_type == DayType.moderate_snow) {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.moderate_snow);

                    } else if (e_day_type == DayType.heavy_snow) {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.heavy_snow);
                    } else if (e_day_type == DayType.typhoon) {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.typhoon);
                    } else if (e_day_type == DayType.dust) {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.dust);
                    } else {
                        builder_son.setEDayType(EastapexS8800C8801.ud8801_weather.type.sandstorm);
                    }
                }


                DayType e_night_type = s_day.get(i).getE_night_type();

                // The night weather type uses the same mapping as the day type, with sandstorm
                // again as the catch-all.
                if (e_night_type != null) {
                    if (e_night_type == DayType.clear) {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.clear);
                    } else if (e_night_type == DayType.cloudy) {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.cloudy);
                    } else if (e_night_type == DayType.drizzle) {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.drizzle);
                    } else if (e_night_type == DayType.gloomy) {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.gloomy);
                    } else if (e_night_type == DayType.moderate_rain) {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.moderate_rain);
                    } else if (e_night_type == DayType.thunderstorm) {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.thunderstorm);
                    } else if (e_night_type == DayType.heavy_rain) {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.heavy_rain);
                    } else if (e_night_type == DayType.sleet) {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.sleet);
                    } else if (e_night_type == DayType.light_snow) {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.light_snow);
                    } else if (e_night_type == DayType.moderate_snow) {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.moderate_snow);

                    } else if (e_night_type == DayType.heavy_snow) {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.heavy_snow);
                    } else if (e_night_type == DayType.typhoon) {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.typhoon);
                    } else if (e_night_type == DayType.dust) {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.dust);
                    } else {
                        builder_son.setENightType(EastapexS8800C8801.ud8801_weather.type.sandstorm);
                    }
                }


                DayRays e_rays = s_day.get(i).getE_rays();

                // weak, medium, strong and super_strong map directly; any other non-null UV level
                // is encoded as very_strong.
                if (e_rays != null) {
                    if (e_rays == DayRays.weak) {
                        builder_son.setERays(EastapexS8800C8801.ud8801_weather.rays.weak);
                    } else if (e_rays == DayRays.medium) {
                        builder_son.setERays(EastapexS8800C8801.ud8801_weather.rays.medium);
                    } else if (e_rays == DayRays.strong) {
                        builder_son.setERays(EastapexS8800C8801.ud8801_weather.rays.strong);
                    } else if (e_rays == DayRays.super_strong) {
                        builder_son.setERays(EastapexS8800C8801.ud8801_weather.rays.super_strong);
                    } else {
                        builder_son.setERays(EastapexS8800C8801.ud8801_weather.rays.very_strong);
                    }
                }

                DayMoon e_moon = s_day.get(i).getE_moon();

                // Nine moon phases are matched explicitly; every other non-null phase is encoded
                // as half_moon_2.
                if (e_moon != null) {
                    if (e_moon == DayMoon.full_moon) {
                        builder_son.setEMoon(EastapexS8800C8801.ud8801_weather.moon.full_moon);
                    } else if (e_moon == DayMoon.new_moon) {
                        builder_son.setEMoon(EastapexS8800C8801.ud8801_weather.moon.new_moon);
                    } else if (e_moon == DayMoon.waxing_crescent_moon) {
                        builder_son.setEMoon(EastapexS8800C8801.ud8801_weather.moon.waxing_crescent_moon);
                    } else if (e_moon == DayMoon.quarter_moon) {
                        builder_son.setEMoon(EastapexS8800C8801.ud8801_weather.moon.quarter_moon);
                    } else if (e_moon == DayMoon.last_quarter_moon) {
                        builder_son.setEMoon(EastapexS8800C8801.ud8801_weather.moon.last_quarter_moon);
                    } else if (e_moon == DayMoon.waning_crescent_moon) {
                        builder_son.setEMoon(EastapexS8800C8801.ud8801_weather.moon.waning_crescent_moon);
                    } else if (e_moon == DayMoon.waning_gibbous_moon) {
                        builder_son.setEMoon(EastapexS8800C8801.ud8801_weather.moon.waning_gibbous_moon);
                    } else if (e_moon == DayMoon.waxing_gibbous_moon) {
                        builder_son.setEMoon(EastapexS8800C8801.ud8801_weather.moon.waxing_gibbous_moon);
                    } else if (e_moon == DayMoon.half_moon_1) {
                        builder_son.setEMoon(EastapexS8800C8801.ud8801_weather.moon.half_moon_1);
                    } else {
                        builder_son.setEMoon(EastapexS8800C8801.ud8801_weather.moon.half_moon_2);
                    }
                }


                // The day builder is added directly, without calling build first; forecasts keep
                // the order of the input list.
                builder.addSDay(builder_son);
            }
        }

        data = builder.build().toByteArray();
        // Content id 20 identifies the weather message.
        data = packageContentId(data, 20);


        return data;
    }

    /**
     * 设备ANCS开关
     */
    public byte[] set_ancs_sw(EABleAncsSw ancsSw) {
        if (ancsSw == null) return null;

        byte[] data = null;

        // Six notification categories, each optional. A present category always gets a 0/1 switch
        // and, when set, an action.
        EABleAncsSwOps s_incomingcall = ancsSw.getS_incomingcall();
        EABleAncsSwOps s_missedcall = ancsSw.getS_missedcall();
        EABleAncsSwOps s_sms = ancsSw.getS_sms();
        EABleAncsSwOps s_social = ancsSw.getS_social();
        EABleAncsSwOps s_email = ancsSw.getS_email();
        EABleAncsSwOps s_schedule = ancsSw.getS_schedule();

        EastapexS8800C8801.ud8801_ancs_sw.Builder builder = EastapexS8800C8801.ud8801_ancs_sw.newBuilder();

        // Each block builds a fresh ops message, so a missing category leaves its field absent
        // instead of reusing another category's values.
        if (s_incomingcall != null) {
            EastapexS8800C8801.ud8801_ancs_sw.ops.Builder ops_build = EastapexS8800C8801.ud8801_ancs_sw.ops.newBuilder();
            CommonAction e_action = s_incomingcall.getE_action();
            if (e_action != null) {
                ops_build.setEActionValue(e_action.getValue());
            }
            ops_build.setSw(s_incomingcall.getSw() > 0 ? 1 : 0);
            builder.setSIncomingcall(ops_build.build());
        }
        if (s_missedcall != null) {
            EastapexS8800C8801.ud8801_ancs_sw.ops.Builder ops_build = EastapexS8800C8801.ud8801_ancs_sw.ops.newBuilder();
            CommonAction e_action = s_missedcall.getE_action();
            if (e_action != null) {
                ops_build.setEActionValue(e_action.getValue());
            }
            ops_build.setSw(s_missedcall.getSw() > 0 ? 1 : 0);
            builder.setSMissedcall(ops_build.build());
        }
        if (s_sms != null) {
            EastapexS8800C8801.ud8801_ancs_sw.ops.Builder ops_build = EastapexS8800C8801.ud8801_ancs_sw.ops.newBuilder();
            CommonAction e_action = s_sms.getE_action();
            if (e_action != null) {
                ops_build.setEActionValue(e_action.getValue());
            }
            ops_build.setSw(s_sms.getSw() > 0 ? 1 : 0);
            builder.setSSms(ops_build.build());
        }
        if (s_social != null) {
            EastapexS8800C8801.ud8801_ancs_sw.ops.Builder ops_build = EastapexS8800C8801.ud8801_ancs_sw.ops.newBuilder();
            CommonAction e_action = s_social.getE_action();
            if (e_action != null) {
                ops_build.setEActionValue(e_action.getValue());
            }
            ops_build.setSw(s_social.getSw() > 0 ? 1 : 0);
            builder.setSSocial(ops_build.build());
        }
        if (s_email != null) {
            EastapexS8800C8801.ud8801_ancs_sw.ops.Builder ops_build = EastapexS8800C8801.ud8801_ancs_sw.ops.newBuilder();
            CommonAction e_action = s_email.getE_action();
            if (e_action != null) {
                ops_build.setEActionValue(e_action.getValue());
            }
            ops_build.setSw(s_email.getSw() > 0 ? 1 : 0);
            builder.setSEmail(ops_build.build());
        }
        if (s_schedule != null) {
            EastapexS8800C8801.ud8801_ancs_sw.ops.Builder ops_build = EastapexS8800C8801.ud8801_ancs_sw.ops.newBuilder();
            CommonAction e_action = s_schedule.getE_action();
            if (e_action != null) {
                ops_build.setEActionValue(e_action.getValue());
            }
            ops_build.setSw(s_schedule.getSw() > 0 ? 1 : 0);
            builder.setSSchedule(ops_build.build());
        }

        data = builder.build().toByteArray();
        // Content id 21 identifies the notification category switch message.
        data = packageContentId(data, 21);

        return data;
    }

    /**
     * 设置提醒
     */
    public byte[] set_reminder(EABleReminder reminder) {
        if (reminder == null) return null;
        byte[] data = null;

        int id = reminder.getId();
        ReminderOps e_ops = reminder.getE_ops();
        ReminderType e_type = reminder.getE_type();

        List<EABleReminderIndex> s_index = reminder.getS_index();

        EastapexS8800C8801.ud8801_reminder.Builder builder = EastapexS8800C8801.ud8801_reminder.newBuilder();

        // Up to 20 reminder entries may be sent; 21 or more return null. Null entries are skipped.
        if (s_index != null && !s_index.isEmpty()) {
            if (s_index.size() > 20) return null;

            for (EABleReminderIndex eaBleReminderIndex : s_index) {
                if (eaBleReminderIndex == null) continue;
                EastapexS8800C8801.ud8801_reminder.index.Builder builder_son = EastapexS8800C8801.ud8801_reminder.index.newBuilder();

                builder_son.setId(eaBleReminderIndex.getId());

                ReminderType e_type1 = eaBleReminderIndex.getE_type();
                int hour = eaBleReminderIndex.getHour();
                int minute = eaBleReminderIndex.getMinute();
                int year = eaBleReminderIndex.getYear();
                int month = eaBleReminderIndex.getMonth();
                int day = eaBleReminderIndex.getDay();
                int week_cycle_bit = eaBleReminderIndex.getWeek_cycle_bit();
                int sec_sw = eaBleReminderIndex.getSec_sw();
                int sleep_duration = eaBleReminderIndex.getSleep_duration();
                CommonAction e_action = eaBleReminderIndex.getE_action();
                String content = eaBleReminderIndex.getContent();

                if (!TextUtils.isEmpty(content)) {
                    byte[] content_bytes = content.getBytes(Charset.forName("UTF-8"));
                    if (content_bytes != null) {
                        // Reminder text over 63 UTF-8 bytes aborts the whole request with null
                        // instead of being trimmed.
                        if (content_bytes.length > 63) {
                            return null;
                        } else {
                            builder_son.setContent(content);
                        }
                    }
                }

                if (e_type1 != null) {
                    builder_son.setETypeValue(e_type1.getValue());
                }

                // Time, date, week bits, secondary switch and sleep duration are copied without
                // range checks. Only the main switch is normalized to 0/1.
                builder_son.setHour(hour);
                builder_son.setMinute(minute);
                builder_son.setYear(year);
                builder_son.setMonth(month);
                builder_son.setDay(day);
                builder_son.setWeekCycleBit(week_cycle_bit);
                builder_son.setSw(eaBleReminderIndex.getSw() > 0 ? 1 : 0);
                builder_son.setSecSw(sec_sw);
                builder_son.setSleepDuration(sleep_duration);

                if (e_action != null) {
                    builder_son.setEActionValue(e_action.getValue());
                }
                builder.addSIndex(builder_son.build());

            }
        }

        if (e_ops != null) {

            // For add and the three delete operations the top-level id is forced to 0, so only
            // other operations keep the caller's id. For example add with id 7 sends id 0.
            if (e_ops == ReminderOps.add || e_ops == ReminderOps.del_alarm || e_ops == ReminderOps.del_remind || e_ops == ReminderOps.del_remind_alarm) {
                id = 0;
            }
            builder.setEOpsValue(e_ops.getValue());
        }
        if (e_type != null) {
            builder.setETypeValue(e_type.getValue());
        }
        // Set after the operation check, so the possibly zeroed id is the one that is encoded.
        builder.setId(id);


        data = builder.build().toByteArray();
        // Content id 22 identifies the reminder message.
        data = packageContentId(data, 22);

        return data;
    }

    /**
     * 距离格式
     */
    public byte[] set_distance_format(EABleDistanceFormat distance_format) {
        if (distance_format == null) return null;

        byte[] data = null;

        DistanceUnit e_format = distance_format.getE_format();

        // A missing distance unit returns null. Content id 24 marks the distance format message.
        if (e_format == null) return null;

        data = EastapexS8800C8801.ud8801_distance_format.newBuilder().setEFormatValue(e_format.getValue()).build().toByteArray();
        data = packageContentId(data, 24);


        return data;
    }

    /**
     * 体重重量单位
     */
    public byte[] set_weight_format(EABleWeightFormat weight_format) {
        if (weight_format == null) return null;

        byte[] data = null;

        WeightUnit e_format = weight_format.getE_format();

        // A missing weight unit returns null. Content id 25 marks the weight format message.
        if (e_format == null) return null;

        data = EastapexS8800C8801.ud8801_weight_format.newBuilder().setEFormatValue(e_format.getValue()).build().toByteArray();
        data = packageContentId(data, 25);


        return data;
    }

    /**
     * 设置心率
     */
    public byte[] set_hr(EABleHr hr) {

        if (hr == null) return null;

        byte[] data = null;

        EastapexS8800C8801.ud8801_hr.Builder builder = EastapexS8800C8801.ud8801_hr.newBuilder();


        // The switch is normalized to 0/1. Minimum and maximum heart rate are each written only
        // when positive, and they are not compared with each other.
        builder.setSw(hr.getSw() > 0 ? 1 : 0);

        int max_hr = hr.getMax_hr();


        int min_hr = hr.getMin_hr();


        if (min_hr > 0)
            builder.setMinHr(min_hr);

        if (max_hr > 0)
            builder.setMaxHr(max_hr);

        data = builder.build().toByteArray();
        // Content id 26 identifies the heart rate settings message.
        data = packageContentId(data, 26);

        return data;
    }

    /**
     * 打开代谢功能开关
     */
    public byte[] open_base_calories(int sw) {
        // Any positive value turns the feature on (1) and anything else off (0). Content id 27
        // marks the base calories switch.
        return packageContentId(EastapexS8800C8801.ud8801_base_calories.newBuilder().setSw(sw > 0 ? 1 : 0).build().toByteArray(), 27);

    }

    /**
     * 手势亮屏
     */
    public byte[] open_gestures(EABleGesturesBrightScreen gestures) {
        if (gestures == null) return null;
        // Begin and end times are copied as given, with no range checks. The bright-screen switch
        // enum is added only when present.
        EastapexS8800C8801.ud8801_gestures.Builder builder = EastapexS8800C8801.ud8801_gestures.newBuilder()
                .setBeginHour(gestures.getBegin_hour())
                .setBeginMinute(gestures.getBegin_minute())
                .setEndHour(gestures.getEnd_hour())
                .setEndMinute(gestures.getEnd_minute());
        if (gestures.getBrightScreenSwitch() != null) {
            builder.setEBrightSrcValue(gestures.getBrightScreenSwitch().getValue());
        }
        // Content id 28 identifies the gesture screen-wake message.
        return packageContentId(builder.build().toByteArray(), 28);

    }

    /**
     * 要求手机上传数据
     */
    public byte[] upload_data(EABleUpload upload) {

        if (upload == null) return null;
        EastapexS8800C8801.ud8801_upload.Builder builder = EastapexS8800C8801.ud8801_upload.newBuilder();
        int sport_data_req = upload.getSport_data_req();
        int sleep_data_req = upload.getSleep_data_req();
        int hr_data_req = upload.getHr_data_req();
        int gps_data_req = upload.getGps_data_req();
        int multi_sports_data_req = upload.getMulti_sports_data_req();
        int blood_oxygen_data_data_req = upload.getBlood_oxygen_data_data_req();
        int stress_data_req = upload.getStress_data_req();
        int step_freq_data_req = upload.getStep_freq_data_req();
        int step_pace_data_req = upload.getStep_pace_data_req();
        upload.getResting_hr_data_req();


        // Each data request flag is written only when it is 0 or above, so -1 leaves that category
        // out of the request.
        if (sport_data_req >= 0){
            builder.setSportDataReq(sport_data_req);
        }
        if (sleep_data_req >= 0){
            builder.setSleepDataReq(sleep_data_req);
        }
        if (hr_data_req >= 0){
            builder.setHrDataReq(hr_data_req);
        }
        if (gps_data_req >= 0){
            builder.setGpsDataReq(gps_data_req);
        }
        if (multi_sports_data_req >= 0){
            builder.setMultiSportsDataReq(multi_sports_data_req);
        }
        if (blood_oxygen_data_data_req >= 0){
            builder.setBloodOxygenDataDataReq(blood_oxygen_data_data_req);
        }
        if (stress_data_req >= 0){
            builder.setStressDataReq(stress_data_req);
        }
        if (step_freq_data_req >= 0){
            builder.setStepFreqDataReq(step_freq_data_req);
        }
        if (step_pace_data_req >= 0){
            builder.setStepPaceDataReq(step_pace_data_req);
        }


        // Content id 29 identifies the upload request message.
        return packageContentId(builder.build().toByteArray(), 29);

    }

    public byte[] combination(EABleCombination combination) {

        if (combination == null) return null;
        EastapexS8800C8801.ud8801_set_combination.Builder builder = EastapexS8800C8801.ud8801_set_combination.newBuilder();
        // Bundles several settings into one message; scalar switches, battery level and intensity
        // are copied raw, and each enum is written only when it is present.
        builder.setAutoCheckHrSw(combination.getAuto_check_hr_sw());
        builder.setAutoPressureSw(combination.getAuto_pressure_sw());
        builder.setAutoSedentarinessSw(combination.getAuto_sedentariness_sw());
        builder.setBatLevel(combination.getBat_level());
        if (combination.getE_status() != null) {
            builder.setEBatStatusValue(combination.getE_status().getValue());
        }
        if (combination.getE_hand_info() != null) {
            builder.setEHandInfoValue(combination.getE_hand_info().getValue());
        }
        if (combination.getE_unit_format() != null) {
            builder.setEUnitFormatValue(combination.getE_unit_format().getValue());
        }
        if (combination.getE_vibrate_intensity() != null) {
            builder.setEVibrateIntensityValue(combination.getE_vibrate_intensity().getValue());
        }
        builder.setGesturesSw(combination.getGestures_sw());
        builder.setNotDisturbSw(combination.getNot_disturb_sw());
        builder.setSetVibrateIntensity(combination.getSet_vibrate_intensity());
        // Content id 30 identifies the combined settings message.
        return packageContentId(builder.build().toByteArray(), 30);
    }

    public byte[] homePage(EABleHomePage contents) {
        if (contents == null) return null;
        EastapexS8800C8801.ud8801_home_page.Builder builder = EastapexS8800C8801.ud8801_home_page.newBuilder();
        List<MenuType> typeList = contents.getTypeList();
        // A null or empty menu list returns null. Null items are skipped, so a list of only nulls
        // still produces a packet with no pages.
        if (typeList == null || typeList.isEmpty()) return null;
        for (int i = 0; i < typeList.size(); i++) {
            MenuType menuType = typeList.get(i);
            if (menuType == null) continue;
            EastapexS8800C8801.ud8801_home_page.page.Builder page_builder = EastapexS8800C8801.ud8801_home_page.page.newBuilder();
            page_builder.setETypeValue(menuType.getValue());
            builder.addSPage(page_builder.build());
        }
        // Pages keep the list order. Content id 31 marks the home page layout message.
        return packageContentId(builder.build().toByteArray(), 31);
    }

    /**
     * 设置经期
     */
    public byte[] menstrualCycle(EABlePeriod period) {
        if (period == null) return null;

        EastapexS8800C8801.ud8801_menstrual_cycle.Builder builder = EastapexS8800C8801.ud8801_menstrual_cycle.newBuilder();
        List<EABlePeriodData> dataList = period.getDataList();
        // A null or empty period list returns null; null entries are skipped.
        if (dataList == null || dataList.isEmpty()) return null;
        for (int i = 0; i < dataList.size(); i++) {
            EABlePeriodData periodData = dataList.get(i);
            if (periodData == null) continue;
            EastapexS8800C8801.ud8801_menstrual_cycle.date.Builder date_builder = EastapexS8800C8801.ud8801_menstrual_cycle.date.newBuilder();
            // The start timestamp is cast to int and the day count is copied raw. The period type
            // is added only when present.
            date_builder.setTimeStamp((int) periodData.getTime_stamp());
            date_builder.setDays(periodData.getDays());
            if (periodData.getPeriodType() != null)
                date_builder.setETypeValue(periodData.getPeriodType().getValue());
            builder.addSDate(date_builder.build());
        }

        // Content id 32 identifies the menstrual cycle message.
        return packageContentId(builder.build().toByteArray(), 32);
    }

    /**
     * 设置表盘
     */
    public byte[] setWatchFace(EABleWatchFace watchFace) {
        if (watchFace == null) return null;

        EastapexS8800C8801.ud8801_watchface.Builder builder = EastapexS8800C8801.ud8801_watchface.newBuilder();
        // The face id is always written. The user face id string is optional and has no length
        // limit here.
        builder.setId(watchFace.getId());
        String user_wf_id = watchFace.getUser_wf_id();
        if (!TextUtils.isEmpty(user_wf_id)) {
            builder.setUserWfId(user_wf_id);
        }
        // Content id 33 identifies the watch face selection message.
        return packageContentId(builder.build().toByteArray(), 33);
    }

    /**
     * 设置信息推送
     */
    public byte[] setInfoPush(EABleInfoPush infoPush) {
        if (infoPush == null) return null;
        // A null or empty switch list returns null instead of sending an empty set.
        if (infoPush.getS_app_sw() == null || infoPush.getS_app_sw().isEmpty()) return null;
        EastapexS8800C8801.ud8801_app_sw.Builder builder = EastapexS8800C8801.ud8801_app_sw.newBuilder();

        {
            List<EABlePushSwitch> s_app_sw = infoPush.getS_app_sw();
            // Each switch value is copied unchanged and in list order, so the receiver relies on
            // position to know which app a switch belongs to.
            for (int i = 0; i < s_app_sw.size(); i++) {
                EastapexS8800C8801.ud8801_app_sw.app_sw.Builder son_builer = EastapexS8800C8801.ud8801_app_sw.app_sw.newBuilder();
                son_builer.setSw(s_app_sw.get(i).getSw());
                builder.addSAppSw(son_builer.build());
            }
        }
        // Content id 34 identifies the app notification switch list.
        return packageContentId(builder.build().toByteArray(), 34);
    }

    /**
     * 测量血压设置
     */
    public byte[] setBlood_pressure(EABleBloodPressure blood_pressure) {
        if (blood_pressure == null) return null;

        // Built from the S8800C8804 message set; the high and low values are copied raw. Content
        // id 36 follows.
        EastapexS8800C8804.u8801_blood_pressure.Builder builder = EastapexS8800C8804.u8801_blood_pressure.newBuilder();
        builder.setHighBloodVal(blood_pressure.getHigh_blood_val());
        builder.setLowBloodVal(blood_pressure.getLow_blood_val());

        return packageContentId(builder.build().toByteArray(), 36);
    }

    /**
     * 监控设置
     */
    public byte[] setAuto_monitor(EABleAutoMonitor auto_monitor) {
        if (auto_monitor == null) return null;
        EastapexS8800C8804.u8801_auto_monitor.Builder builder = EastapexS8800C8804.u8801_auto_monitor.newBuilder();
        // The three check switches are normalized to 0/1, and a check time of 0 or less falls back
        // to 5. For example 0 gives 5 and 10 stays 10.
        builder.setBloodOxyCheckSw(auto_monitor.getBlood_oxy_check_sw() > 0 ? 1 : 0);
        builder.setBloodPressureCheckSw(auto_monitor.getBlood_pressure_check_sw() > 0 ? 1 : 0);
        builder.setHeartCheckSw(auto_monitor.getHeart_check_sw() > 0 ? 1 : 0);
        builder.setCheckTime(auto_monitor.getCheck_time() > 0 ? auto_monitor.getCheck_time() : 5);

        // Content id 37 identifies the automatic monitor message.
        return packageContentId(builder.build().toByteArray(), 37);
    }

    /**
     * 添加习惯表项
     */
    public byte[] setHabit(EABleHabit habit) {

        if (habit == null) return null;

        EastapexS8800C8801.ud8801_habit_tracker.Builder builder = EastapexS8800C8801.ud8801_habit_tracker.newBuilder();
        // One message can carry an operation, a list of ids to delete and up to 20 habit entries
        // at once.
        builder.setId(habit.getId());

        if (habit.getE_ops() != null)
            builder.setEOpsValue(habit.getE_ops().getValue());
        List<Integer> deleteList = habit.getDeleteList();

        if (deleteList != null && !deleteList.isEmpty()) {
            // Each id in the delete list becomes its own del_index entry, in list order.
            for (int i = 0; i < deleteList.size(); i++) {
                EastapexS8800C8801.ud8801_habit_tracker.del_index.Builder del_build = EastapexS8800C8801.ud8801_habit_tracker.del_index.newBuilder();
                del_build.setId(deleteList.get(i));
                builder.addSDelIndex(del_build);
            }
        }

        List<EABleHabit.HabitItem> itemList = habit.getItemList();

        if (itemList != null && !itemList.isEmpty()) {

            // More than 20 habit items return null; an empty or null list sends none.
            if (itemList.size() > 20) return null;

            for (int i = 0; i < itemList.size(); i++) {

                EastapexS8800C8801.ud8801_habit_tracker.index.Builder index_build = EastapexS8800C8801.ud8801_habit_tracker.index.newBuilder();


                String content = itemList.get(i).getContent();

                if (!TextUtils.isEmpty(content)) {
                    byte[] content_byte = content.getBytes(Charset.forName("UTF-8"));
                    // Habit text over 63 UTF-8 bytes keeps exactly the first 63 bytes, decoded
                    // without a character-boundary adjustment.
                    if (content_byte != null && content_byte.length > 63) {
                        content = new String(content_byte, 0, 63, Charset.forName("UTF-8"));
                    }
                    index_build.setContent(content);
                }

                // Times, duration, the RGB colour parts and the id are copied raw. The action,
                // icon and state enums are written only when present.
                index_build.setBeginHour(itemList.get(i).getBegin_hour());
                index_build.setBeginMinute(itemList.get(i).getBegin_minute());
                index_build.setDuration(itemList.get(i).getDuration());
                index_build.setEndHour(itemList.get(i).getEnd_hour());
                index_build.setEndMinute(itemList.get(i).getEnd_minute());

                if (itemList.get(i).getE_action() != null)

                    index_build.setEActionValue(itemList.get(i).getE_action().getValue());

                index_build.setG(itemList.get(i).getGreenColor());
                index_build.setR(itemList.get(i).getRedColor());
                index_build.setB(itemList.get(i).getBlueColor());
                if (itemList.get(i).getE_icon_id() != null)
                    index_build.setEIconIdValue(itemList.get(i).getE_icon_id().getValue());

                if (itemList.get(i).getHabitState() != null)
                    index_build.setEFlagValue(itemList.get(i).getHabitState().getValue());

                index_build.setId(itemList.get(i).getId());

                builder.addSIndex(index_build);
            }
        }
        // Content id 38 identifies the habit tracker message.
        return packageContentId(builder.build().toByteArray(), 38);
    }


    /**
     * @param flag 标记都有哪些数据
     */
    public byte[] addBookList(List<EABleContact> deviceContacts, int flag) {
        // The whole build runs inside a try block: any exception, such as a null contact entry
        // that throws when its getters are called, is logged and the method returns null.
        try {
            EastapexS8800C8801.ud8801_phone_contact.Builder builder = EastapexS8800C8801.ud8801_phone_contact.newBuilder();

            if (deviceContacts != null && !deviceContacts.isEmpty()) {
                for (int i = 0; i < deviceContacts.size(); i++) {
                    EastapexS8800C8801.ud8801_phone_contact.index.Builder index_builder
                            = EastapexS8800C8801.ud8801_phone_contact.index.newBuilder();


                    String name_temp = null;
                    String name = null;
                    if (!TextUtils.isEmpty(deviceContacts.get(i).getContactName())) {
                        name_temp = deviceContacts.get(i).getContactName();
                        byte[] name_temp_bytes = name_temp.getBytes(Charset.forName("UTF-8"));
                        // Names over 60 UTF-8 bytes keep their first 60 bytes, decoded with the
                        // platform default charset.
                        if (name_temp_bytes.length > 60) {
                            name = new String(name_temp_bytes, 0, 60);
                        } else {
                            name = deviceContacts.get(i).getContactName();
                        }
                    }


                    String number_temp = null;
                    String number = null;
                    if (!TextUtils.isEmpty(deviceContacts.get(i).getContactNum())) {
                        number_temp = deviceContacts.get(i).getContactNum();
                        byte[] num_temp_bytes = number_temp.getBytes(Charset.forName("UTF-8"));
                        // Numbers are capped at 31 UTF-8 bytes the same way.
                        if (num_temp_bytes.length > 31) {
                            number = new String(num_temp_bytes, 0, 31);
                        } else {
                            number = deviceContacts.get(i).getContactNum();
                        }
                    }


                    Log.e(TAG, "添加联系人顺序:" + name + ",号码:" + number);

                    if (!TextUtils.isEmpty(name))
                        index_builder.setName(name);
                    if (!TextUtils.isEmpty(number))
                        index_builder.setNum(number);
                    // Contacts with neither a name nor a number are dropped, so the device list
                    // can be shorter than the input.
                    if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(number))
                        builder.addSIndex(index_builder.build());
                }
            }
            // Any positive flag is sent as 1, otherwise 0. Content id 42 identifies the contact
            // list message.
            builder.setEFlagValue(flag > 0 ? 1 : 0);
            return packageContentId(builder.build().toByteArray(), 42);
        } catch (Exception e) {
            Log.e(TAG, "添加联系人时出现异常:" + e.getMessage());
        }
        return null;
    }

    public byte[] addMonitorReminder(EABleMonitorReminder monitorReminder) {
        if (monitorReminder == null) return null;
        EastapexS8800C8801.ud8801_monitor_reminder.Builder builder = EastapexS8800C8801.ud8801_monitor_reminder.newBuilder();
        // Times, cup count, interval, step threshold and week bits are copied raw. The monitor
        // type is read with no null check, so it has to be set before calling.
        builder.setBeginHour(monitorReminder.getBegin_hour());
        builder.setBeginMinute(monitorReminder.getBegin_minute());
        builder.setEndHour(monitorReminder.getEnd_hour());
        builder.setEndMinute(monitorReminder.getEnd_minute());
        builder.setSw(monitorReminder.getReminderSwitch());
        builder.setCup(monitorReminder.getCup());
        builder.setInterval(monitorReminder.getInterval());
        builder.setStepThreshold(monitorReminder.getStep_threshold());
        builder.setWeekCycleBit(monitorReminder.getWeek_cycle_bit());
        builder.setEReminderTypeValue(monitorReminder.getEaBleMonitorType().getValue());
        // Content id 45 identifies the monitor reminder message.
        return packageContentId(builder.build().toByteArray(), 45);
    }

    /**
     * 开始运动
     */
    public byte[] startMotion(EABleStartMotion eaBleStartMotion) {
        if (eaBleStartMotion == null) return null;
        EastapexS8800C8804.ud8801_app_launch_map_sport.Builder builder =
                EastapexS8800C8804.ud8801_app_launch_map_sport.newBuilder();

        // The interval and check flag are copied raw; status and sport type are written only when
        // present.
        builder.setInterval(eaBleStartMotion.getInterval());

        if (eaBleStartMotion.getStatus() != null) {
            builder.setStatus(eaBleStartMotion.getStatus().getValue());
        }

        if (eaBleStartMotion.getE_sport_type() != null) {
            builder.setESportTypeValue(eaBleStartMotion.getE_sport_type().getValue());
        }

        builder.setCheckSport(eaBleStartMotion.getCheckSport());

        // Content id 46 is shared with setCheckSportStatus, which fills the same message from
        // plain integers.
        return packageContentId(builder.build().toByteArray(), 46);
    }

    /**
     * 运动参数
     */
    public byte[] setMotionParam(EABleMotionParam eaBleMotionParam) {
        if (eaBleMotionParam == null) return null;
        EastapexS8800C8804.ud8801_app_launch_map_sport_details.Builder builder =
                EastapexS8800C8804.ud8801_app_launch_map_sport_details.newBuilder();
        // All seven workout values are copied raw into the detail message. Content id 47 follows.
        builder.setDistance(eaBleMotionParam.getTotalDistance());
        builder.setDuration(eaBleMotionParam.getDuration());
        builder.setPace(eaBleMotionParam.getPace());
        builder.setCalorie(eaBleMotionParam.getCalorie());
        builder.setStep(eaBleMotionParam.getStep());
        builder.setCount(eaBleMotionParam.getCount());
        builder.setSpeed(eaBleMotionParam.getSpeed());
        return packageContentId(builder.build().toByteArray(), 47);
    }

    /**
     * 启动或开始 app畅动状态
     */
    public byte[] startCheck(EABleStartCheck eaBleStartCheck) {
        if (eaBleStartCheck == null) return null;
        EastapexS8800C8804.ud8801_app_ops.Builder builder =
                EastapexS8800C8804.ud8801_app_ops.newBuilder();

        // The operation type and switch are taken directly as integers. Content id 48 marks the
        // app operation message.
        builder.setEAppOpsTypeValue(eaBleStartCheck.getE_app_ops_type());
        builder.setSw(eaBleStartCheck.getSw());

        return packageContentId(builder.build().toByteArray(), 48);
    }

    /**
     * 要求手表返回指定类型的数据
     */
    public byte[] motionDataWithType(EABleDataType eaBleDataType) {
        if (eaBleDataType == null) return null;
        EastapexS8800C8804.ud8801_only_get_big_data.Builder builder =
                EastapexS8800C8804.ud8801_only_get_big_data.newBuilder();

        // Only the data type selector is sent; content id 49 marks a request for that one kind of
        // stored data.
        builder.setEBigDataTypeValue(eaBleDataType.getValue());

        return packageContentId(builder.build().toByteArray(), 49);
    }

    /**
     * 设置睡眠时血氧检测开关
     */
    public byte[] getSleepBloodSwitch(EABleSleepBloodSwitch eabsbs) {
        if (eabsbs == null) return null;
        EastapexS8800C8804.ud8801_sleep_blood_oxygen_monitor.Builder builder =
                EastapexS8800C8804.ud8801_sleep_blood_oxygen_monitor.newBuilder();
        int interval = eabsbs.getInterval();
        // Intervals below 30 are raised to 30, for example 10 becomes 30. Larger values pass
        // unchanged.
        if (interval < 30)
            interval = 30;
        builder.setInterval(interval);
        builder.setSw(eabsbs.getSw() > 0 ? 1 : 0);
        // Content id 50 identifies the sleep blood oxygen monitor message.
        return packageContentId(builder.build().toByteArray(), 50);
    }

    /**
     * 设置压力检测开关
     */
    public byte[] getStressSwitch(EABleAutoStressDetection eabastd) {
        if (eabastd == null) return null;
        EastapexS8800C8804.ud8801_stress_monitor.Builder builder =
                EastapexS8800C8804.ud8801_stress_monitor.newBuilder();
        // The switch is normalized to 0/1 while the interval is copied raw. Content id 51 follows.
        builder.setSw(eabastd.getSw() > 0 ? 1 : 0);
        builder.setInterval(eabastd.getIntervalTime());
        return packageContentId(builder.build().toByteArray(), 51);
    }

    /**
     * 手机通过蓝牙向设备发送一个开关命令来打开或关闭设备的实时数据上报
     */
    public byte[] getRealTimeDataReport(int sw) {
        EastapexS8800C8804.ud8801_send_real_time_data.Builder builder =
                EastapexS8800C8804.ud8801_send_real_time_data.newBuilder();
        // The only input is the switch, normalized to 0/1. Content id 52 marks the real-time data
        // report toggle.
        builder.setSw(sw > 0 ? 1 : 0);
        return packageContentId(builder.build().toByteArray(), 52);
    }

    /**
     * 手机设置手表振动强度
     */
    public byte[] getVibrateMode(VibrationIntensity vibrationIntensity) {
        if (vibrationIntensity == null) return null;
        EastapexS8800C8801.ud8801_vibrate_intensity.Builder builder =
                EastapexS8800C8801.ud8801_vibrate_intensity.newBuilder();
        builder.setEVibrateIntensityValue(vibrationIntensity.getValue());

        // Logs the unprefixed message bytes at debug level before the id is added.
        Log.d("getVibrateMode", Arrays.toString(builder.build().toByteArray()));
        // Content id 53 identifies the vibration intensity message.
        return packageContentId(builder.build().toByteArray(), 53);
    }

    public byte[] getAppScreenSport(EABleAppScreenSport eaBleAppScreenSport) {
        if (eaBleAppScreenSport == null) return null;
        EastapexS8800C8804.ud8801_app_launch_screen_sport.Builder builder =
                EastapexS8800C8804.ud8801_app_launch_screen_sport.newBuilder();

        int interval = eaBleAppScreenSport.getInterval();
        // Intervals below 1 are raised to 1. The sport type and status integers are copied raw.
        // Content id 54 follows.
        if (interval < 1)
            interval = 1;
        builder.setInterval(interval);
        builder.setESportTypeValue(eaBleAppScreenSport.getEaBleAppSportType());
        builder.setStatus(eaBleAppScreenSport.getEaBleSportStatus());

        return packageContentId(builder.build().toByteArray(), 54);
    }

    /**
     * 经期提醒
     */
    public byte[] getPeriodReminder(EABlePeriodReminder eaBlePeriodReminder) {
        if (eaBlePeriodReminder == null) return null;
        EastapexS8800C8804.ud8801_menstrual_reminder.Builder builder =
                EastapexS8800C8804.ud8801_menstrual_reminder.newBuilder();
        // The five reminder switches are each normalized to 0/1. The days, hours and minutes
        // before the reminder treat negative values as 0.
        builder.setEasyPregnancyBeginSw(eaBlePeriodReminder.getPregnancyStart() > 0 ? 1 : 0);
        builder.setEasyPregnancyEndSw(eaBlePeriodReminder.getPregnancyEnd() > 0 ? 1 : 0);
        builder.setMenstrualBeginSw(eaBlePeriodReminder.getPeriodStart() > 0 ? 1 : 0);
        builder.setMenstrualEndSw(eaBlePeriodReminder.getPeriodEnd() > 0 ? 1 : 0);
        builder.setOvulationDaySw(eaBlePeriodReminder.getOvulationDate() > 0 ? 1 : 0);
        builder.setMenstrualReminderDaysBefore(eaBlePeriodReminder.getPreRemindDay() < 0 ? 0 : eaBlePeriodReminder.getPreRemindDay());
        builder.setMenstrualReminderHours(eaBlePeriodReminder.getPreRemindHour() < 0 ? 0 : eaBlePeriodReminder.getPreRemindHour());
        builder.setMenstrualReminderMinutes(eaBlePeriodReminder.getPreRemindMinute() < 0 ? 0 : eaBlePeriodReminder.getPreRemindMinute());

        // Content id 55 identifies the menstrual reminder message.
        return packageContentId(builder.build().toByteArray(), 55);
    }

    /**
     * 发送Sos联系人
     */
    public byte[] addSos(EABleSosContact eaBleSosContact) {
        if (eaBleSosContact == null) return null;
        EastapexS8800C8804.ud8801_sos.Builder builder =
                EastapexS8800C8804.ud8801_sos.newBuilder();
        // Name and number are each optional and have no length limit here. Content id 58 marks the
        // emergency contact message.
        if (!TextUtils.isEmpty(eaBleSosContact.getcName())) {
            builder.setName(eaBleSosContact.getcName());
        }
        if (!TextUtils.isEmpty(eaBleSosContact.getcNum())) {
            builder.setNum(eaBleSosContact.getcNum());
        }
        return packageContentId(builder.build().toByteArray(), 58);
    }

    /**
     * 切换蓝牙状态
     */
    public byte[] switchBt(EABleBTStatus bleBTStatus) {
        if (bleBTStatus == null) return null;
        EastapexS8800C8804.ud8801_bt_ops.Builder builder =
                EastapexS8800C8804.ud8801_bt_ops.newBuilder();
        // Sends only the status enum value. Content id 59 marks the Bluetooth operation message.
        builder.setEBtStatusTypeValue(bleBTStatus.getValue());
        return packageContentId(builder.build().toByteArray(), 59);
    }

    /**
     * 设置设备配对密码
     */
    public byte[] addDevicePwd(EABleDevicePwd password) {
        if (password == null) return null;
        EastapexS8800C8804.ud8801_pwd.Builder builder = EastapexS8800C8804.ud8801_pwd.newBuilder();
        // The password string is optional, while the switch and declared length are always copied
        // raw; this method does not check that the length matches the string.
        if (!TextUtils.isEmpty(password.getPwd())) {
            builder.setPwd(password.getPwd());
        }
        builder.setSw(password.getSw());
        builder.setPwdLen(password.getPwdLen());
        // Content id 65 identifies the device password message.
        return packageContentId(builder.build().toByteArray(), 65);
    }


    /**
     * 回教时间
     */
    public byte[] addMuslimTime(EABleMuslimTime eaBleMuslimTime) {
        if (eaBleMuslimTime == null) return null;
        EastapexS8800C8804.ud8801_app_muslim_dir_time.Builder builder =
                EastapexS8800C8804.ud8801_app_muslim_dir_time.newBuilder();

        // The direction value is copied as given, followed by one entry per non-null day in the
        // time list.
        builder.setKneelerDir(eaBleMuslimTime.getKneelerDir());


        List<MuslimDetailedTime> timeList = eaBleMuslimTime.getTimeList();

        if (timeList != null && !timeList.isEmpty()) {
            for (int i = 0; i < timeList.size(); i++) {
                MuslimDetailedTime detailedTime = timeList.get(i);
                if (detailedTime == null) continue;
                EastapexS8800C8804.ud8801_app_muslim_dir_time.dir_time.Builder dir_time = EastapexS8800C8804.ud8801_app_muslim_dir_time.dir_time.newBuilder();
                // All six prayer timestamps are cast to int before they are stored.
                dir_time.setAsrTimestamp((int) detailedTime.getAsrTimestamp());
                dir_time.setDhuhrTimestamp((int) detailedTime.getDhuhrTimestamp());
                dir_time.setFajrTimestamp((int) detailedTime.getFajrTimestamp());
                dir_time.setIshaTimestamp((int) detailedTime.getIshaTimestamp());
                dir_time.setMaghribTimestamp((int) detailedTime.getMaghribTimestamp());
                dir_time.setSunRiseTimestamp((int) detailedTime.getSunRiseTimestamp());
                builder.addDaydir(dir_time);
            }
        }

        // Content id 70 identifies the prayer direction and time message.
        return packageContentId(builder.build().toByteArray(), 70);
    }


    /**
     * 回教日历
     */
    public byte[] addMuslimCalendar(EABleMuslimCalendar eaBleMuslimCalendar) {
        if (eaBleMuslimCalendar == null) return null;
        EastapexS8800C8804.ud8801_app_muslim_timestamp.Builder build =
                EastapexS8800C8804.ud8801_app_muslim_timestamp.newBuilder();
        // Day, month and year are copied raw. Content id 71 marks the calendar message.
        build.setMDay(eaBleMuslimCalendar.getMuslimDay());
        build.setMMonth(eaBleMuslimCalendar.getMuslimMonth());
        build.setMYear(eaBleMuslimCalendar.getMuslimYear());
        return packageContentId(build.build().toByteArray(), 71);
    }

    /**
     * 发送AI信息
     */
    public byte[] voiceTxt(EABleAITxt eaBleAITxt) {
        if (eaBleAITxt == null) return null;
        EastapexS8800C8804.ud8801_ai_txt.Builder build =
                EastapexS8800C8804.ud8801_ai_txt.newBuilder();
        // Text is optional, while the length and type come straight from the public fields of the
        // model. Content id 76 follows.
        if (!TextUtils.isEmpty(eaBleAITxt.ai_txt)) {
            build.setAiTxt(eaBleAITxt.ai_txt);
        }
        build.setAiTxtLen(eaBleAITxt.txtLen);
        if (eaBleAITxt.aiTxtType != null)
            build.setETypeValue(eaBleAITxt.aiTxtType.getValue());
        return packageContentId(build.build().toByteArray(), 76);
    }

    /**
     * 发送经纬度
     */
    public byte[] sendLocation(double latitude, double longitude) {
        EastapexS8800C8804.ud8801_app_gps_location.Builder builder =
                EastapexS8800C8804.ud8801_app_gps_location.newBuilder();

        // Coordinates are stored as doubles with no range check and are logged before encoding.
        // Content id 72 follows.
        builder.setLatitude(latitude);
        builder.setLongitude(longitude);
        Log.e(TAG, "经纬度信息:" + latitude + "-" + longitude);

        return packageContentId(builder.build().toByteArray(), 72);
    }


    /**
     * 发送自定义707表盘信息
     */
    public byte[] custom707Dial(EABleCustom707Dial eaBleCustom707Dial) {
        // The argument is read with no null check, so it has to be non-null. All style and colour
        // values are copied as plain integers.
        EastapexS8800C8804.ud8801_jl707_cus_dail_info.Builder builder =
                EastapexS8800C8804.ud8801_jl707_cus_dail_info.newBuilder();
        builder.setECusopsValue(eaBleCustom707Dial.getOtaStyle());
        builder.setECusTimeStyleValue(eaBleCustom707Dial.getDialStyle());
        builder.setTimeStyleA(eaBleCustom707Dial.getAlf());
        builder.setTimeStyleR(eaBleCustom707Dial.getRed());
        builder.setTimeStyleB(eaBleCustom707Dial.getBlue());
        builder.setTimeStyleG(eaBleCustom707Dial.getGreen());
        builder.setECusPointStyleValue(eaBleCustom707Dial.getPointStyle());
        builder.setECusStyleSelectValue(eaBleCustom707Dial.getTimeStyle());


        // Content id 82 identifies the custom dial message.
        return packageContentId(builder.build().toByteArray(), 82);
    }

    /**
     * 行走身体模板检测
     */
    public byte[] setBodyTemplateCheck(EABleTemplateCheckInfo eaBleTemplateCheckInfo) {
        if (eaBleTemplateCheckInfo == null) return null;
        EastapexS8800C8804.ud8801_template_body.Builder builder =
                EastapexS8800C8804.ud8801_template_body.newBuilder();
        // Switch and interval are copied raw. Content id 66 marks the body template check.
        builder.setSw(eaBleTemplateCheckInfo.getSw());
        builder.setInterval(eaBleTemplateCheckInfo.getIntervalTime());
        return packageContentId(builder.build().toByteArray(), 66);
    }

    /**
     * 环境模板检测
     */
    public byte[] setEnvironmentTemplateCheck(EABleTemplateCheckInfo eaBleTemplateCheckInfo) {
        if (eaBleTemplateCheckInfo == null) return null;
        EastapexS8800C8804.ud8801_template_environment.Builder builder =
                EastapexS8800C8804.ud8801_template_environment.newBuilder();
        // Same fields as the body check, but in the environment message with content id 67.
        builder.setSw(eaBleTemplateCheckInfo.getSw());
        builder.setInterval(eaBleTemplateCheckInfo.getIntervalTime());
        return packageContentId(builder.build().toByteArray(), 67);
    }

    /**
     * 设置AI表盘
     */
    public byte[] addOrEditAiDial(EABleAiDial eaBleAiDial) {
        if (eaBleAiDial == null) return null;
        EastapexS8800C8804.ud8801_ai_watchface.Builder builder =
                EastapexS8800C8804.ud8801_ai_watchface.newBuilder();

        // The time colour, position and dial type come straight from the public fields of the
        // model.
        builder.setColorA(eaBleAiDial.alf);
        builder.setColorB(eaBleAiDial.blue);
        builder.setColorG(eaBleAiDial.green);
        builder.setColorR(eaBleAiDial.red);
        builder.setETimePositionValue(eaBleAiDial.position);
        builder.setETimeTypeValue(eaBleAiDial.aiDialType);

        List<EABleAiDial.DialComponent> componentList = eaBleAiDial.componentList;
        if (componentList != null && !componentList.isEmpty()) {
            for (EABleAiDial.DialComponent component : componentList) {
                if (component == null) continue;

                EastapexS8800C8804.ud8801_ai_watchface.obj_set.Builder builder1
                        = EastapexS8800C8804.ud8801_ai_watchface.obj_set.newBuilder();

                builder1.setColorA(component.alf);
                builder1.setColorB(component.blue);
                builder1.setColorG(component.green);
                builder1.setColorR(component.red);
                builder1.setIsValid(component.isShow);
                builder1.setEObjPositionValue(component.componentPosition);
                builder1.setReserve0(component.reserve_0);
                builder1.setReserve1(component.reserve_1);


                // componentType 1 to 10 chooses the slot (date, heart rate, steps, calories,
                // distance, battery, stress, sleep, SpO2, weather); any other type is ignored. Two
                // components with the same type overwrite each other, so the later one in the list
                // wins.
                if (component.componentType == 1) {
                    //日期
                    builder.setSDate(builder1);
                } else if (component.componentType == 2) {
                    builder.setSHr(builder1);
                } else if (component.componentType == 3) {
                    builder.setSSteps(builder1);
                } else if (component.componentType == 4) {
                    builder.setSCal(builder1);
                } else if (component.componentType == 5) {
                    builder.setSDis(builder1);
                } else if (component.componentType == 6) {
                    builder.setSBatLev(builder1);
                } else if (component.componentType == 7) {
                    builder.setSStress(builder1);
                } else if (component.componentType == 8) {
                    builder.setSSleep(builder1);
                } else if (component.componentType == 9) {
                    builder.setSSpo2(builder1);
                } else if (component.componentType == 10) {
                    builder.setSWeather(builder1);
                }
            }
        }
        // Content id 84 identifies the AI dial message.
        return packageContentId(builder.build().toByteArray(), 84);
    }

    /**
     * 手机回复
     */
    public byte[] phone_respond(EABlePhoneRespond content) {

        if (content == null) return null;

        byte[] data = null;

        int request_id = content.getRequest_id();
        ResultCode e_error_code = content.getE_error_code();

        // A reply is sent only for a positive request id with a result code; otherwise the method
        // returns null.
        if (request_id > 0 && e_error_code != null) {
            data = EastapexS8800C8802.d8802_respond.newBuilder().setRequestId(request_id).setEErrorCodeValue(e_error_code.getValue()).build().toByteArray();
            // Content id 2000 starts the reply range; as an example, 2000 is 0x07D0, so the prefix
            // bytes are 0xD0 then 0x07.
            data = packageContentId(data, 2000);
        }

        return data;

    }


    /**
     * 寻找手机
     */
    public byte[] phone_ops(EABlePhoneSeek content) {

        // The operation status is required and the operation itself is optional. Content id 2001
        // follows.
        if (content == null || content.getE_ops_status() == null) return null;

        EastapexS8800C8802.ud8802_phone_ops.Builder builder = EastapexS8800C8802.ud8802_phone_ops.newBuilder();
        builder.setEOpsStatusValue(content.getE_ops_status().getValue());
        if (content.getE_ops() != null) {
            builder.setEOpsValue(content.getE_ops().getValue());
        }

        byte[] data = builder.build().toByteArray();

        data = packageContentId(data, 2001);

        return data;
    }

    /**
     * 播放音乐
     */
    public byte[] music_respond(EABleMusicRespond content) {

        if (content == null) return null;

        byte[] data = null;

        MusicStatus e_status = content.getE_status();
        int volume = content.getVolume();
        String content_music = content.getContent();
        int duration = content.getDuration();
        int elapsedtime = content.getElapsedtime();
        String artist = content.getArtist();

        EastapexS8800C8802.d8802_music_respond.Builder builder = EastapexS8800C8802.d8802_music_respond.newBuilder();
        // Title and artist are optional, and the existing boundary-trimming comment applies to
        // both.
        if (!TextUtils.isEmpty(content_music)) {
            byte[] content_music_b = content_music.getBytes(Charset.forName("UTF-8"));
            if (content_music_b != null) {
                // Title and artist are each cut at the last character boundary within their
                // first 128 UTF-8 bytes.
                if (content_music_b.length > 128) {
                    // Worked example: 43 three-byte characters make 129 bytes; index 128 and 127
                    // are continuation bytes, so end stops at 126, the lead byte of the 43rd
                    // character, and 42 characters are kept.
                    int end = 128;
                    while (end > 0 && (content_music_b[end] & 0xC0) == 0x80) end--;
                    content_music = new String(content_music_b, 0, end, Charset.forName("UTF-8"));
                    builder.setContent(content_music);
                } else {
                    builder.setContent(content_music);
                }
            }

        }
        if (!TextUtils.isEmpty(artist)) {
            byte[] artist_b = artist.getBytes(Charset.forName("UTF-8"));
            if (artist_b != null) {
                if (artist_b.length > 128) {
                    // The artist uses the same 128-byte walk back to a lead byte as the title.
                    int end = 128;
                    while (end > 0 && (artist_b[end] & 0xC0) == 0x80) end--;
                    artist = new String(artist_b, 0, end, Charset.forName("UTF-8"));
                    builder.setArtist(artist);
                } else {
                    builder.setArtist(artist);
                }
            }

        }
        if (e_status != null) {
            builder.setEStatusValue(e_status.getValue());
        }

        // Volume is clamped to 0 through 100, for example 150 becomes 100 and -3 becomes 0.
        // Duration and elapsed time below only raise negative values to 0.
        if (volume < 0) {
            volume = 0;
            builder.setVolume(volume);
        } else if (volume > 100) {
            volume = 100;
            builder.setVolume(volume);
        } else {
            builder.setVolume(volume);
        }

        if (duration < 0) {
            duration = 0;
            builder.setDuration(duration);
        } else {
            builder.setDuration(duration);
        }
        if (elapsedtime < 0) {
            elapsedtime = 0;
            builder.setElapsedtime(elapsedtime);
        } else {
            builder.setElapsedtime(elapsedtime);
        }

        data = builder.build().toByteArray();

        // Content id 2003 identifies the music reply message.
        data = packageContentId(data, 2003);


        return data;
    }


    /**
     * 数据回复
     */
    public byte[] data_respond(EABleDataRespond content) {

        if (content == null) return null;

        byte[] data = null;

        int request_id = content.getRequest_id();
        DataRespondCommonFlag e_common_flag = content.getE_common_flag();

        // Like phone_respond, a reply needs a positive request id and a non-null flag. Content id
        // 3000 marks the data reply.
        if (request_id <= 0 || e_common_flag == null)
            return null;

        data = EastapexS8800C8803.d8803_data_respond.newBuilder().setRequestId(request_id).setECommonFlagValue(e_common_flag.getValue()).build().toByteArray();
        data = packageContentId(data, 3000);

        return data;
    }


    /**
     * ota升级请求
     */
    public byte[] ota_request(EABleOtaRequest content) {

        if (content == null) return null;

        byte[] data = null;

        OtaRequestType e_type = content.getE_type();
        String version = content.getVersion();
        int total_size = content.getTotal_size();
        int current_size = content.getCurrent_size();
        int crc = content.getCrc();
        int res_addr = content.getRes_addr();
        int wait_bytes = content.getWait_bytes();
        int pop_up_interface = content.getPop_up_interface();
        int is_test_mode = content.getIs_test_mode();
        int his_file_num = content.getHis_file_num();
        int his_res_id = content.getHis_res_id();

        EastapexS9900C9901.d9901_ota_request.Builder builder = EastapexS9900C9901.d9901_ota_request.newBuilder();
        // A null type skips this block, so the history fields keep the caller's values.
        if (e_type != null) {
            builder.setETypeValue(e_type.getValue());
            // The file count is kept only for his_res and his_res_json, and the resource id only
            // for his_res. For example his_res_json with his_res_id 5 sends a resource id of 0 but
            // keeps the file count.
            if (!(e_type == OtaRequestType.his_res || e_type == OtaRequestType.his_res_json)) {
                his_file_num = 0;
            }
            if (e_type != OtaRequestType.his_res) {
                his_res_id = 0;
            }
        }
        if (!TextUtils.isEmpty(version)) {
            byte[] version_byte = version.getBytes(Charset.forName("UTF-8"));
            if (version_byte != null) {
                // A version longer than 31 UTF-8 bytes rejects the request with null.
                if (version_byte.length > 31) {
                    return null;
                } else {
                    builder.setVersion(version);
                }
            }
        }

        // Sizes, CRC, address, wait bytes and flags are copied as given, with no range checks.
        builder.setTotalSize(total_size);
        builder.setCurrentSize(current_size);
        builder.setCrc(crc);
        builder.setResAddr(res_addr);
        builder.setWaitBytes(wait_bytes);
        builder.setPopUpInterface(pop_up_interface);
        builder.setIsTestMode(is_test_mode);
        builder.setHisFileNum(his_file_num);
        builder.setHisResId(his_res_id);

        data = builder.build().toByteArray();
        // Content id 9001 is 0x2329, giving the prefix bytes 0x29 then 0x23.
        data = packageContentId(data, 9001);

        return data;
    }


    /**
     * 用户界面（UI）OTA升级请求
     */
    public byte[] ota_user_ui_request(EABleOtaUserDial content) {

        if (content == null) return null;

        byte[] data = null;

        List<EABleUserImage> s_index = content.getS_index();

        // Requires 1 to 20 image entries; an empty list or 21 entries return null.
        if (s_index == null || s_index.isEmpty() || s_index.size() > 20) return null;

        int current_size = content.getCurrent_size();
        int crc = content.getCrc();
        int wait_bytes = content.getWait_bytes();

        EastapexS9900C9901.d9901_ota_user_ui_request.Builder builder = EastapexS9900C9901.d9901_ota_user_ui_request.newBuilder();

        for (EABleUserImage eaBleUserImage : s_index) {
            // Null images are skipped. The type is written when present, and every other geometry,
            // address and colour value is copied raw.
            if (eaBleUserImage == null) continue;
            EastapexS9900C9901.d9901_ota_user_ui_request.index.Builder builder_son = EastapexS9900C9901.d9901_ota_user_ui_request.index.newBuilder();
            ImageType e_type = eaBleUserImage.getE_type();
            int font_id = eaBleUserImage.getFont_id();
            int built_in_id = eaBleUserImage.getBuilt_in_id();
            int x = eaBleUserImage.getX();
            int y = eaBleUserImage.getY();
            int w = eaBleUserImage.getW();
            int h = eaBleUserImage.getH();
            int offset_address = eaBleUserImage.getOffset_address();
            int size = eaBleUserImage.getSize();
            int unit_size = eaBleUserImage.getUnit_size();
            int colour = eaBleUserImage.getColour();

            if (e_type != null) {
                builder_son.setETypeValue(e_type.getValue());
            }
            builder_son.setFontId(font_id);
            builder_son.setBuiltInId(built_in_id);
            builder_son.setX(x);
            builder_son.setY(y);
            builder_son.setW(w);
            builder_son.setH(h);
            builder_son.setOffsetAddress(offset_address);
            builder_son.setSize(size);
            builder_son.setUnitSize(unit_size);
            builder_son.setColour(colour);
            builder.addSIndex(builder_son.build());

        }

        // Upload progress fields apply to the whole request, not to single images.
        builder.setCurrentSize(current_size);
        builder.setCrc(crc);
        builder.setWaitBytes(wait_bytes);

        data = builder.build().toByteArray();

        // Content id 9002 identifies the user interface OTA request.
        data = packageContentId(data, 9002);

        return data;
    }


    /**
     * 设置畅动界面状态
     */
    public byte[] setCheckSportStatus(AppLaunchSport appLaunchSport) {
        if (appLaunchSport == null) return null;
        EastapexS8800C8804.ud8801_app_launch_map_sport.Builder builder =
                EastapexS8800C8804.ud8801_app_launch_map_sport.newBuilder();
        // Fills the same message as startMotion from plain integers and uses the same content id
        // 46.
        builder.setCheckSport(appLaunchSport.getCheckSport());
        builder.setStatus(appLaunchSport.getStatus());
        builder.setInterval(appLaunchSport.getInterval());
        builder.setESportTypeValue(appLaunchSport.getE_sport_type());

        return packageContentId(builder.build().toByteArray(), 46);

    }

    /**
     * 给通讯包添加身份ID（小端两字节）
     */
    private byte[] packageContentId(byte[] content, int content_id) {

        // Only null content gives null. Otherwise a new array two bytes longer holds the id's low
        // byte, then its high byte, then the content. For example id 300 (0x012C) gives 0x2C,
        // 0x01. Ids above 65535 lose their upper bits.
        if (content != null) {
            byte[] packed_content = new byte[content.length + 2];
            packed_content[0] = (byte) (content_id & 0xff);
            packed_content[1] = (byte) ((content_id >> 8) & 0xff);

            System.arraycopy(content, 0, packed_content, 2, content.length);

            return packed_content;
        }
        return null;
    }
}
