/*
 * Wraps the UI's reads and writes against a ContentProvider in static methods. Each method builds
 * a Uri from uripath plus a path segment and calls the ContentResolver of the application context.
 * Writes pack fields into ContentValues and call insert or update. Scalar values such as the
 * token, user ID, weather and connection flag are read back through getType, which the provider
 * answers with a string for that segment. Record queries walk a Cursor, copy columns into cache
 * objects, parse JSON columns into entry lists, and in many cases drop entries whose user ID is
 * not the caller's. No state is kept besides the two constants, and every method except
 * queryAllPace catches exceptions and answers with null, false, "0" or nothing.
 */
package com.pelrorel.watch_app.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.WatchApplication;
import com.common.lib.base.been.AppToken;
import com.common.lib.green_db.body.BodyDataCache;
import com.common.lib.green_db.body.TemperatureData;
import com.common.lib.green_db.dial707.Dial707;
import com.common.lib.green_db.freq.StepFreqData;
import com.common.lib.green_db.freq.StepFreqDataCache;
import com.common.lib.green_db.gps.GpsData;
import com.common.lib.green_db.gps.GpsDataCache;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.motion_hr.MotionHrCache;
import com.common.lib.green_db.motion_hr.MotionHrData;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.ori_gps.OriginalData;
import com.common.lib.green_db.ori_gps.OriginalGps;
import com.common.lib.green_db.oxygen.BloodData;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.pace.PaceData;
import com.common.lib.green_db.pace.StepPaceDataCache;
import com.common.lib.green_db.pressure.PressData;
import com.common.lib.green_db.pressure.PressDataCache;
import com.common.lib.green_db.resting.RestingRateCache;
import com.common.lib.green_db.shared_info.SharedToken;
import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.sleep_score.ScoreData;
import com.common.lib.green_db.sleep_score.SleepScoreCache;
import com.common.lib.green_db.sport.SportData;
import com.common.lib.green_db.sport.SportDataCache;
import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通过 ContentProvider 向后台读写数据的对外接口
 */
public class UIDataProvider {
    /**
     * Log tag used by the Log.e and LogUtils.e calls in this class.
     */
    final static String TAG = "UIDataProvider";
    /**
     * Base content Uri. Each method appends a segment such as "/gps" or "/account", and the
     * provider decides what that segment reads or writes. The field is static but not final, so
     * assigning it changes the target of every later call.
     */
    static String uripath = "content://com.pelrorel.watch_app";

    /**
     * 保存 App 运动 GPS 数据
     */
    public static void saveAppSportGps(String json, String userId, String deviceCode, String deviceSn) {
        // A null or empty json returns before any Uri is built, so nothing is inserted. userId,
        // deviceCode and deviceSn are passed exactly as given, even when they are null or empty.
        try {
            if (TextUtils.isEmpty(json)) {
                return;
            }
            // This is the same segment that queryGps reads with its time-window selection.
            Uri uri = Uri.parse(uripath + "/gps");
            ContentValues values = new ContentValues();
            values.put("data", json);
            values.put("userId", userId);
            values.put("deviceCode", deviceCode);
            values.put("deviceSn", deviceSn);
            // The Uri returned by insert is discarded, so the caller gets no sign of success. Any
            // exception is printed and swallowed.
            WatchApplication.getmContext().getContentResolver().insert(uri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存 App 运动心率数据
     */
    public static void saveAppSportHeart(String json, String userId, String deviceCode, String deviceSn) {
        // Same shape as saveAppSportGps: the empty check comes first, then four keys are put and
        // one insert is made. The target is the heat segment, which queryHeart and
        // queryNearestHeart read.
        try {
            if (TextUtils.isEmpty(json)) {
                return;
            }
            // The segment is spelled "heat"; the heart queries use the same spelling, so a change
            // here must be made there too.
            Uri uri = Uri.parse(uripath + "/heat");
            ContentValues values = new ContentValues();
            values.put("data", json);
            values.put("userId", userId);
            values.put("deviceCode", deviceCode);
            values.put("deviceSn", deviceSn);
            WatchApplication.getmContext().getContentResolver().insert(uri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存 App 运动步频数据
     */
    public static void saveAppSportFrep(String json, String userId, String deviceCode, String deviceSn) {
        // Same insert pattern again, this time to the step_freq segment that queryStepFreq reads.
        // Empty json skips the call entirely.
        try {
            if (TextUtils.isEmpty(json)) {
                return;
            }
            Uri uri = Uri.parse(uripath + "/step_freq");
            ContentValues values = new ContentValues();
            values.put("data", json);
            values.put("userId", userId);
            values.put("deviceCode", deviceCode);
            values.put("deviceSn", deviceSn);
            WatchApplication.getmContext().getContentResolver().insert(uri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the shared row whose USER_ID equals userId and builds a SharedToken from it. It
     * returns null when userId is empty, when no row matches, or when anything throws. Only the
     * first matching row is used.
     */
    public static SharedToken getSharedInfo(String userId) {
        try {
            // The Uri is built before the empty check, but an empty userId still returns null
            // without touching the resolver.
            Uri uri = Uri.parse(uripath + "/SHARED");
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            // The match here is exact, unlike the substring LIKE pattern used by most record
            // queries further down.
            String[] args = {userId};
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID =?", args, null);
            if (cursor != null && cursor.moveToFirst()) {
                SharedToken aToken = new SharedToken();
                // The row key _id becomes the shared ID. An absent column or a failed read throws,
                // and the catch turns that into a null result.
                long sharedId = cursor.getLong(cursor.getColumnIndex("_id"));
                aToken.setSharedId(sharedId);
                String currentUserId = cursor.getString(cursor.getColumnIndex("USER_ID"));
                aToken.setUserId(currentUserId);
                String stravaInfo = cursor.getString(cursor.getColumnIndex("STRAVA_INFO"));
                // The cursor is closed once its columns are read, before the JSON is parsed.
                cursor.close();
                // STRAVA_INFO is expected to hold JSON for an AppToken. When the column is empty,
                // the token field is simply left unset, so callers can receive a SharedToken
                // without that info.
                if (!TextUtils.isEmpty(stravaInfo)) {
                    Gson gson = new Gson();
                    // Gson maps the JSON onto AppToken by field name. If the JSON is malformed it
                    // throws, and the catch returns null, which discards the partly filled
                    // SharedToken.
                    AppToken token = gson.fromJson(stravaInfo, new TypeToken<AppToken>() {
                    }.getType());
                    aToken.setStravaInfo(token);
                }
                return aToken;
            }
            // Reached when the cursor is null or has no first row. A non-null empty cursor is
            // closed here before the method falls through to null.
            if (cursor != null) {
                cursor.close();
            }
            Log.e(TAG, "从后台获取到的用户ID:" + userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Inserts the raw token string under the key data on the SHARED segment, the same segment
     * getSharedInfo queries. Empty input is skipped and the insert result is ignored.
     */
    public static void saveSharedToken(String token) {
        try {
            if (TextUtils.isEmpty(token)) {
                return;
            }
            Uri uri = Uri.parse(uripath + "/SHARED");
            ContentValues values = new ContentValues();
            values.put("data", token);
            WatchApplication.getmContext().getContentResolver().insert(uri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored token through getType on the token segment, where the provider returns the
     * value in place of a type string. The result is null when the provider has none or the call
     * throws.
     */
    public static String getToken() {
        String token = null;
        try {
            Uri uri = Uri.parse(uripath + "/token");
            token = WatchApplication.getmContext().getContentResolver().getType(uri);
            // The log masks any non-empty token as ***. It prints the value itself only when that
            // value is null or empty: "abc" logs ***, while "" logs an empty string.
            Log.e(TAG, "从后台获取到的token:" + (TextUtils.isEmpty(token) ? token : "***"));
            return token;
        } catch (Exception e) {
            Log.e(TAG, "获取token出现异常:" + e.getMessage());
        }
        return null;
    }

    /**
     * Uses the same getType channel on the weather segment that setWeather updates. On an
     * exception, informaion is still null, so null comes back.
     */
    public static String getWeather() {
        String informaion = null;
        try {
            Uri uri = Uri.parse(uripath + "/weather");
            informaion = WatchApplication.getmContext().getContentResolver().getType(uri);
            return informaion;
        } catch (Exception e) {

        }
        // Reached only after an exception; informaion was never assigned on that path, so the
        // value returned is null.
        return informaion;
    }

    /**
     * Reads a string for the firm_file segment through getType. deleteFirmFile sends its update to
     * the separate delete_firm_file segment, not to this one.
     */
    public static String getFirmFile() {
        String informaion = null;
        try {
            Uri uri = Uri.parse(uripath + "/firm_file");
            informaion = WatchApplication.getmContext().getContentResolver().getType(uri);
            return informaion;
        } catch (Exception e) {

        }
        return informaion;
    }

    /**
     * Maps the first row of the tourist_account segment into a Person, one column at a time, using
     * the same column set as getUserInfo. It returns null when the cursor is null, has no rows, or
     * any read throws.
     */
    public static Person getTouristAccount() {
        Person person = null;
        try {
            Uri uri = Uri.parse(uripath + "/tourist_account");
            // No selection, arguments or sort order are passed, so which row comes first is
            // decided entirely by the provider.
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // With no row, person stays null, but the cursor is still closed and that null is
                // returned.
                if (cursor.moveToFirst()) {
                    person = new Person();
                    person.uBirthday = cursor.getString(cursor.getColumnIndex("U_BIRTHDAY"));
                    person.watch_info = cursor.getString(cursor.getColumnIndex("WATCH_INFO"));
                    person.feature_info = cursor.getString(cursor.getColumnIndex("FEATURE_INFO"));
                    person.uDialLimitSize = cursor.getInt(cursor.getColumnIndex("U_DIAL_LIMIT_SIZE"));
                    // U_DEVICE_ID is the only column read as a long. U_WEIGHT, U_HIGH,
                    // U_GOAL_WEIGHT and U_GOAL_DISTANCE are floats, and the other numeric fields
                    // are ints, so a type change in the store must be matched here and in
                    // getUserInfo.
                    person.uDeviceId = cursor.getLong(cursor.getColumnIndex("U_DEVICE_ID"));
                    person.step_reach_switch = cursor.getInt(cursor.getColumnIndex("STEP_REACH_SWITCH"));
                    person.uDeviceName = cursor.getString(cursor.getColumnIndex("U_DEVICE_NAME"));
                    person.uDeviceAddress = cursor.getString(cursor.getColumnIndex("U_DEVICE_ADDRESS"));
                    person.uDeviceCode = cursor.getString(cursor.getColumnIndex("U_DEVICE_CODE"));
                    person.uDeviceIcon = cursor.getString(cursor.getColumnIndex("U_DEVICE_ICON"));
                    person.uSnNo = cursor.getString(cursor.getColumnIndex("U_SN_NO"));
                    person.uSex = cursor.getInt(cursor.getColumnIndex("U_SEX"));
                    person.uId = cursor.getString(cursor.getColumnIndex("U_ID"));
                    person.sport_time_reach_switch = cursor.getInt(cursor.getColumnIndex("SPORT_TIME_REACH_SWITCH"));
                    person.sleep_time_reach_switch = cursor.getInt(cursor.getColumnIndex("SLEEP_TIME_REACH_SWITCH"));
                    person.distance_reach_switch = cursor.getInt(cursor.getColumnIndex("DISTANCE_REACH_SWITCH"));
                    person.calorie_reach_switch = cursor.getInt(cursor.getColumnIndex("CALORIE_REACH_SWITCH"));
                    person.uUnit = cursor.getInt(cursor.getColumnIndex("U_UNIT"));
                    person.uTEMPERATURE = cursor.getInt(cursor.getColumnIndex("U_TEMPERATURE"));
                    person.uPeriod = cursor.getString(cursor.getColumnIndex("U_PERIOD"));
                    person.uNick = cursor.getString(cursor.getColumnIndex("U_NICK"));
                    person.uImage = cursor.getString(cursor.getColumnIndex("U_IMAGE"));
                    person.uWeight = cursor.getFloat(cursor.getColumnIndex("U_WEIGHT"));
                    person.uHigh = cursor.getFloat(cursor.getColumnIndex("U_HIGH"));
                    person.uGoalWeight = cursor.getFloat(cursor.getColumnIndex("U_GOAL_WEIGHT"));
                    person.uGoalSteps = cursor.getInt(cursor.getColumnIndex("U_GOAL_STEPS"));
                    person.uGoalSportTime = cursor.getInt(cursor.getColumnIndex("U_GOAL_SPORT_TIME"));
                    person.uGoalSleepTime = cursor.getInt(cursor.getColumnIndex("U_GOAL_SLEEP_TIME"));
                    person.uGoalDistance = cursor.getFloat(cursor.getColumnIndex("U_GOAL_DISTANCE"));
                    person.uGoalCalories = cursor.getInt(cursor.getColumnIndex("U_GOAL_CALORIES"));
                    person.uCountryCode = cursor.getString(cursor.getColumnIndex("U_COUNTRY_CODE"));
                    person.wearMode = cursor.getInt(cursor.getColumnIndex("WEAR_MODE"));
                    person.sportSetting = cursor.getString(cursor.getColumnIndex("SPORT_SETTING"));
                    // WATCH_INFO, FEATURE_INFO, SPORT_SETTING and DEVICE_LIST are copied as raw
                    // strings, with no parsing at this point.
                    person.deviceList = cursor.getString(cursor.getColumnIndex("DEVICE_LIST"));

                }
                cursor.close();
                // Reached only with a non-null cursor; a null cursor falls through to the trailing
                // return, which also yields null.
                return person;
            }
        } catch (Exception e) {
            return null;
        }
        return person;
    }


    /**
     * Returns every dial707 row for the exact userId and deviceSn pair as Dial707 objects. The
     * result is null when either key is empty, the cursor is null, or a read throws. A cursor with
     * no rows gives an empty list, not null.
     */
    public static List<Dial707> getDial707(String userId, String deviceSn) {
        List<Dial707> dial707List = null;
        try {

            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(deviceSn)) {
                return null;
            }
            String[] args = {userId, deviceSn};
            Uri uri = Uri.parse(uripath + "/dial707");
            // Both keys are bound as exact matches. No sort order is passed, so the list follows
            // whatever order the provider returns.
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID = ? and DEVICE_SN = ? ", args, null);
            if (cursor != null) {
                dial707List = new ArrayList<>();
                while (cursor.moveToNext()) {
                    Dial707 info = new Dial707();
                    info.deviceSn = cursor.getString(cursor.getColumnIndex("DEVICE_SN"));
                    info.imagePath = cursor.getString(cursor.getColumnIndex("IMAGE_PATH"));
                    // The row key _id is copied into the timeStamp field, so the key column is
                    // what callers see as the dial's time stamp.
                    info.timeStamp = cursor.getLong(cursor.getColumnIndex("_id"));
                    info.userId = cursor.getString(cursor.getColumnIndex("USER_ID"));
                    info.watchName = cursor.getString(cursor.getColumnIndex("WATCH_NAME"));
                    dial707List.add(info);
                }
                cursor.close();
                // The list is returned even when empty; only a null cursor leaves dial707List null
                // for the trailing return.
                return dial707List;
            }
        } catch (Exception e) {
            return null;
        }
        return dial707List;
    }


    /**
     * Passes the caller's ContentValues to update on dial707 rather than calling delete. No
     * selection is given, so which rows are affected is decided by the provider from those values
     * alone.
     */
    public static void deleteDial707(ContentValues contentValues) {
        try {
            Uri uri = Uri.parse(uripath + "/dial707");
            WatchApplication.getmContext().getContentResolver().update(uri, contentValues, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the caller's ContentValues unchanged. The keys must be the ones the provider
     * expects, since nothing here checks or adds them.
     */
    public static void saveDial707(ContentValues contentValues) {
        try {
            Uri uri = Uri.parse(uripath + "/dial707");
            WatchApplication.getmContext().getContentResolver().insert(uri, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the new ID as an update on the userId segment. Empty input returns early, so this
     * method can never clear the stored ID. getUserId reads the value back through getType.
     */
    public static void setUserId(String userId) {
        try {
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            Uri uri = Uri.parse(uripath + "/userId");
            ContentValues contentValues = new ContentValues();
            contentValues.put("userId", userId);
            WatchApplication.getmContext().getContentResolver().update(uri, contentValues, null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Reads the current user ID as the getType string of the userId segment and logs it. The
     * result is null when the provider returns none or the call throws.
     */
    public static String getUserId() {
        String userId = null;
        try {
            Uri uri = Uri.parse(uripath + "/userId");
            userId = WatchApplication.getmContext().getContentResolver().getType(uri);
            Log.e(TAG, "从后台获取到的用户ID:" + userId);
            return userId;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Signals sign-out by sending an update with empty ContentValues to exit_account, so only the
     * path carries meaning. A failure is logged, not rethrown.
     */
    public static void exitAccount() {
        try {
            Uri uri = Uri.parse(uripath + "/exit_account");
            WatchApplication.getmContext().getContentResolver().update(uri, new ContentValues(), null, null);
        } catch (Exception e) {
            Log.e(TAG, "退出账户时出现错误:" + e.getMessage());
        }
    }

    /**
     * Sends the same empty-update signal to delete_account. Exceptions are swallowed without
     * logging, so the caller cannot tell whether the call went through.
     */
    public static void deleteAccount() {
        try {
            Uri uri = Uri.parse(uripath + "/delete_account");
            WatchApplication.getmContext().getContentResolver().update(uri, new ContentValues(), null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Stores the time under the key ota_time as plain text; the string is not parsed or checked
     * here. An empty string is skipped.
     */
    public static void setOtaUpdateTime(String time) {
        try {
            if (TextUtils.isEmpty(time)) {
                return;
            }
            Uri uri = Uri.parse(uripath + "/ota_time");
            ContentValues contentValues = new ContentValues();
            contentValues.put("ota_time", time);
            WatchApplication.getmContext().getContentResolver().update(uri, contentValues, null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Unlike setUserId, there is no empty check, so a null or empty token is sent to the provider
     * as well. The log uses the same masking rule as getToken.
     */
    public static void setToken(String token) {
        try {
            Uri uri = Uri.parse(uripath + "/token");
            ContentValues contentValues = new ContentValues();
            contentValues.put("token", token);
            Log.e(TAG, "设置token:" + (TextUtils.isEmpty(token) ? token : "***"));
            WatchApplication.getmContext().getContentResolver().update(uri, contentValues, null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Turns the getType string of connect_status into a boolean. null, "" and "0" give false; any
     * other string, for example "1", gives true. An exception also gives false.
     */
    public static boolean getConnectState() {
        try {

            Uri uri = Uri.parse(uripath + "/connect_status");
            String result = WatchApplication.getmContext().getContentResolver().getType(uri);
            if (result == null || result.equalsIgnoreCase("") || result.equalsIgnoreCase("0")) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Applies the same string-to-boolean rule as getConnectState, this time to the
     * support_language_set segment: "0", empty or null means false.
     */
    public static boolean isSupportLanguageSet() {
        try {
            Uri uri = Uri.parse(uripath + "/support_language_set");
            String result = WatchApplication.getmContext().getContentResolver().getType(uri);
            if (result == null || result.equalsIgnoreCase("") || result.equalsIgnoreCase("0")) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Stores the weather string under the key weather. An empty string returns before the update,
     * so nothing is sent to the provider in that case.
     */
    public static void setWeather(String weather) {
        try {
            if (TextUtils.isEmpty(weather)) {
                return;
            }
            Uri uri = Uri.parse(uripath + "/weather");
            ContentValues contentValues = new ContentValues();
            contentValues.put("weather", weather);
            WatchApplication.getmContext().getContentResolver().update(uri, contentValues, null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the empty-update signal to delete_firm_file. Any exception is swallowed.
     */
    public static void deleteFirmFile() {
        try {
            Uri uri = Uri.parse(uripath + "/delete_firm_file");
            WatchApplication.getmContext().getContentResolver().update(uri, new ContentValues(), null, null);
        } catch (Exception e) {

        }
    }

    /**
     * 获取个人信息
     */
    public static Person getUserInfo() {
        // Uses the same column-to-Person mapping as getTouristAccount, but reads from the account
        // segment. With no row the cursor is closed and person stays null; on any exception null
        // is returned directly.
        Person person = null;
        try {
            Uri uri = Uri.parse(uripath + "/account");
            // No selection is passed, so the account segment itself determines which row comes
            // back, and only the first row is read.
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    person = new Person();
                    person.uBirthday = cursor.getString(cursor.getColumnIndex("U_BIRTHDAY"));
                    person.watch_info = cursor.getString(cursor.getColumnIndex("WATCH_INFO"));
                    person.feature_info = cursor.getString(cursor.getColumnIndex("FEATURE_INFO"));
                    person.uDialLimitSize = cursor.getInt(cursor.getColumnIndex("U_DIAL_LIMIT_SIZE"));
                    person.uDeviceId = cursor.getLong(cursor.getColumnIndex("U_DEVICE_ID"));
                    person.step_reach_switch = cursor.getInt(cursor.getColumnIndex("STEP_REACH_SWITCH"));
                    person.uDeviceName = cursor.getString(cursor.getColumnIndex("U_DEVICE_NAME"));
                    person.uDeviceAddress = cursor.getString(cursor.getColumnIndex("U_DEVICE_ADDRESS"));
                    person.uDeviceCode = cursor.getString(cursor.getColumnIndex("U_DEVICE_CODE"));
                    person.uDeviceIcon = cursor.getString(cursor.getColumnIndex("U_DEVICE_ICON"));
                    person.uSnNo = cursor.getString(cursor.getColumnIndex("U_SN_NO"));
                    person.uSex = cursor.getInt(cursor.getColumnIndex("U_SEX"));
                    person.uId = cursor.getString(cursor.getColumnIndex("U_ID"));
                    person.sport_time_reach_switch = cursor.getInt(cursor.getColumnIndex("SPORT_TIME_REACH_SWITCH"));
                    person.sleep_time_reach_switch = cursor.getInt(cursor.getColumnIndex("SLEEP_TIME_REACH_SWITCH"));
                    person.distance_reach_switch = cursor.getInt(cursor.getColumnIndex("DISTANCE_REACH_SWITCH"));
                    person.calorie_reach_switch = cursor.getInt(cursor.getColumnIndex("CALORIE_REACH_SWITCH"));
                    person.uUnit = cursor.getInt(cursor.getColumnIndex("U_UNIT"));
                    person.uTEMPERATURE = cursor.getInt(cursor.getColumnIndex("U_TEMPERATURE"));
                    person.uPeriod = cursor.getString(cursor.getColumnIndex("U_PERIOD"));
                    person.uNick = cursor.getString(cursor.getColumnIndex("U_NICK"));
                    person.uImage = cursor.getString(cursor.getColumnIndex("U_IMAGE"));
                    person.uWeight = cursor.getFloat(cursor.getColumnIndex("U_WEIGHT"));
                    person.uHigh = cursor.getFloat(cursor.getColumnIndex("U_HIGH"));
                    person.uGoalWeight = cursor.getFloat(cursor.getColumnIndex("U_GOAL_WEIGHT"));
                    person.uGoalSteps = cursor.getInt(cursor.getColumnIndex("U_GOAL_STEPS"));
                    person.uGoalSportTime = cursor.getInt(cursor.getColumnIndex("U_GOAL_SPORT_TIME"));
                    person.uGoalSleepTime = cursor.getInt(cursor.getColumnIndex("U_GOAL_SLEEP_TIME"));
                    person.uGoalDistance = cursor.getFloat(cursor.getColumnIndex("U_GOAL_DISTANCE"));
                    person.uGoalCalories = cursor.getInt(cursor.getColumnIndex("U_GOAL_CALORIES"));
                    person.uCountryCode = cursor.getString(cursor.getColumnIndex("U_COUNTRY_CODE"));
                    person.wearMode = cursor.getInt(cursor.getColumnIndex("WEAR_MODE"));
                    person.sportSetting = cursor.getString(cursor.getColumnIndex("SPORT_SETTING"));
                    person.deviceList = cursor.getString(cursor.getColumnIndex("DEVICE_LIST"));

                }
                // The cursor is closed whether or not a row was found. A null cursor skips this
                // block and returns the initial null.
                cursor.close();
            }
        } catch (Exception e) {
            return null;
        }
        return person;
    }

    /**
     * 保存个人信息
     */
    public static String saveUserInfo(Person person) {
        // Writes the Person to the account segment with CamelCase keys, which differ from the
        // upper-case columns getUserInfo reads. For example, uDeviceId goes out as DeviceId but is
        // read back from U_DEVICE_ID, so both name sets must be kept in step with the provider.
        try {
            Uri uri = Uri.parse(uripath + "/account");
            // A null person skips the insert and falls through to the "0" return.
            if (person != null) {
                ContentValues values = new ContentValues();
                values.put("CalorieSwitch", person.calorie_reach_switch);
                values.put("FeatureInfo", person.feature_info);
                values.put("DistanceSwitch", person.distance_reach_switch);
                values.put("WatchInfo", person.watch_info);
                values.put("SleepSwitch", person.sleep_time_reach_switch);
                values.put("SportSwitch", person.sport_time_reach_switch);
                values.put("StepSwitch", person.step_reach_switch);
                values.put("Birthday", person.uBirthday);
                values.put("CountryCode", person.uCountryCode);
                values.put("DeviceAddress", person.uDeviceAddress);
                values.put("DeviceCode", person.uDeviceCode);
                values.put("DeviceIcon", person.uDeviceIcon);
                values.put("DeviceId", person.uDeviceId);
                values.put("DeviceName", person.uDeviceName);
                values.put("DialLimitSize", person.uDialLimitSize);
                values.put("GoalCalories", person.uGoalCalories);
                values.put("GoalDistance", person.uGoalDistance);
                values.put("GoalSleepTime", person.uGoalSleepTime);
                values.put("GoalSportTime", person.uGoalSportTime);
                values.put("GoalSteps", person.uGoalSteps);
                values.put("GoalWeight", person.uGoalWeight);
                // uHigh is written under the key High, the same key saveWeight uses for a height
                // value.
                values.put("High", person.uHigh);
                values.put("Image", person.uImage);
                values.put("Nick", person.uNick);
                values.put("Period", person.uPeriod);
                values.put("Sex", person.uSex);
                values.put("SnNo", person.uSnNo);
                values.put("Temperature", person.uTEMPERATURE);
                values.put("Unit", person.uUnit);
                values.put("Weight", person.uWeight);
                values.put("Wear", person.wearMode);
                values.put("SportSetting", person.sportSetting);
                values.put("DeviceList", person.deviceList);
                // The Uri returned by insert becomes the return string. A null Uri or an exception
                // leads to "0" instead.
                Uri result = WatchApplication.getmContext().getContentResolver().insert(uri, values);
                if (result != null) {
                    return result.toString();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "保存用户信息错误:" + e.getMessage());
        }
        return "0";
    }

    /**
     * 查询 最近的一条 心率数据
     */
    public static HeartDataCache queryNearestHeart(String userId) {
        HeartDataCache heartDataCache = null;
        try {
            // An empty userId returns before any query. Past this point userId is non-empty, which
            // the case-insensitive matches below rely on to avoid calling a method on null.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/heat");
            // LIKE with %userId% matches any USER_ID that contains the ID, so "12" also matches
            // "123" or "112" and rows can belong to other users. The _id range from 0 to the
            // current time leaves out rows keyed later than now.
            String[] args = {"%" + userId + "%", "0", System.currentTimeMillis() + ""};
            /**
             * 排序是升序的
             */
            Cursor cursor =
                    WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID like ? and _id>=? and _id<=?", args, "asc");
            if (cursor != null) {
                // Only records holding at least one entry for this user are collected. That way
                // the choice of the last record below cannot land on one made up entirely of other
                // users' entries.
                List<HeartDataCache> heartDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    HeartDataCache heartDataCache1 = new HeartDataCache();
                    heartDataCache1.setUserId(userId);
                    // _id is the record's time key, and it is the column the range in args is
                    // compared against.
                    long timeStamp = cursor.getLong(cursor.getColumnIndex("_id"));
                    heartDataCache1.setTime_stamp(timeStamp);
                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    if (!TextUtils.isEmpty(json)) {
                        // JSONObject.parseArray maps the JSON array onto HeartData objects. A
                        // malformed array throws, and the whole method then returns null.
                        List<HeartData> dataList = JSONObject.parseArray(json, HeartData.class);
                        heartDataCache1.setDataList(dataList);
                        boolean hasOwnData = false;
                        if (dataList != null) {
                            for (HeartData data : dataList) {
                                // Called on userId rather than on the entry's ID, so an entry with
                                // a null user ID simply fails to match. "AbC" and "abc" count as
                                // the same user.
                                if (userId.equalsIgnoreCase(data.getUserId())) {
                                    hasOwnData = true;
                                    break;
                                }
                            }
                        }
                        if (hasOwnData) {
                            heartDataCacheList.add(heartDataCache1);
                        }
                    }
                }
                // The sort uses HeartDataCache's own ordering, and the last element after sorting
                // is taken as the result.
                if (!heartDataCacheList.isEmpty()) {
                    /**
                     * 进行排序
                     */
                    Collections.sort(heartDataCacheList);
                    HeartDataCache newDataCache = heartDataCacheList.get(heartDataCacheList.size() - 1);
                    heartDataCache = newDataCache;
                }
                // The cursor is closed only after every row has been copied; nothing below reads
                // from it again.
                cursor.close();
                /**
                 * 如果最终整合的 heartDataCache 不为null
                 */
                if (heartDataCache != null) {
                    /**
                     * 进行所属用户筛选，因为有可能会混合有不是当前用户的数据
                     */
                    List<HeartData> dataList = heartDataCache.getDataList();
                    // If the chosen record has a null or empty entry list, the result is null.
                    if (dataList != null && !dataList.isEmpty()) {
                        List<HeartData> heartDataList = new ArrayList<>();
                        for (int i = 0; i < dataList.size(); i++) {
                            String dataUserId = dataList.get(i).getUserId();
                            String datasnNo = dataList.get(i).getSnNo();

                            if (!TextUtils.isEmpty(userId)) {
                                // Only this user's entries are kept, compared case-insensitively,
                                // and entries with an empty user ID are dropped. For example,
                                // entries for "a", "b", "a" queried for "a" leave two.
                                if (!TextUtils.isEmpty(dataUserId) && dataUserId.equalsIgnoreCase(userId)) {
                                    heartDataList.add(dataList.get(i));
                                }
                            } else {
                                heartDataList.add(dataList.get(i));
                            }
                        }
                        /**
                         * 如果获取到的数据不为空 则进行排序
                         */
                        if (!heartDataList.isEmpty()) {
                            // The surviving entries are sorted by HeartData's own ordering and
                            // then replace the record's original list.
                            Collections.sort(heartDataList);
                            heartDataCache.setDataList(heartDataList);
                        } else {
                            // If the chosen record holds no entries for this user, the result is
                            // null. Records without such entries are skipped when rows are read.
                            heartDataCache = null;
                        }

                    } else {
                        heartDataCache = null;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }

        // Holds the filtered record, or null if no record qualified or filtering emptied it.
        return heartDataCache;
    }


    /**
     * 查询一段时间范围类的 心率数据
     */
    public static List<HeartDataCache> queryHeart(long startTime, long endTime, String userId) {
        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/heat");
            // Uses the same substring LIKE as queryNearestHeart, bounded by the caller's start and
            // end. Both bounds are inclusive: with start 1000 and end 5000, records keyed 1000 and
            // 5000 are both included.
            String[] args = {"%" + userId + "%", startTime + "", endTime + ""};
            Cursor cursor =
                    WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID like ? and _id>=? and _id<=?", args, "asc");
            // A null cursor, or a cursor with no record that has JSON, leads to null rather than
            // an empty list.
            if (cursor != null) {
                List<HeartDataCache> heartDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    HeartDataCache heartDataCache = new HeartDataCache();
                    heartDataCache.setUserId(userId);
                    long timeStamp = cursor.getLong(cursor.getColumnIndex("_id"));
                    heartDataCache.setTime_stamp(timeStamp);
                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    // Records whose DATA_LIST is null or empty are skipped. Unlike the nearest
                    // query, records are kept here even if none of their entries belong to this
                    // user.
                    if (!TextUtils.isEmpty(json)) {
                        List<HeartData> dataList = JSONObject.parseArray(json, HeartData.class);
                        heartDataCache.setDataList(dataList);
                        heartDataCacheList.add(heartDataCache);
                    }
                }
                cursor.close();
                if (!heartDataCacheList.isEmpty()) {

                    /**
                     * 进行所属用户筛选
                     */
                    for (HeartDataCache heartDataCache : heartDataCacheList) {
                        List<HeartData> dataList = heartDataCache.getDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            List<HeartData> heartDataList = new ArrayList<>();
                            for (HeartData heartData : dataList) {
                                String dataUserId = heartData.getUserId();
                                String datasnNo = heartData.getSnNo();
                                if (!TextUtils.isEmpty(userId)) {
                                    if (!TextUtils.isEmpty(dataUserId) && dataUserId.equalsIgnoreCase(userId)) {
                                        heartDataList.add(heartData);
                                    }
                                } else {
                                    heartDataList.add(heartData);
                                }
                            }
                            /**
                             * 如果获取到的数据不为空 则进行排序
                             */
                            if (!heartDataList.isEmpty()) {
                                Collections.sort(heartDataList);
                            }
                            // The filtered list replaces the original even when it is empty.
                            // Records whose parsed list was null or empty are left untouched.
                            heartDataCache.setDataList(heartDataList);
                        }
                    }
                    // Records come back in cursor order; only the entries inside each record were
                    // sorted.
                    return heartDataCacheList;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 查询 最近的一条 每日活动数据
     */
    public static SportDataCache queryNearestDaily(String userId) {
        SportDataCache sportDataCache = null;
        try {

            // An empty userId returns before the query. The ID is not part of any selection on
            // this segment.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            // The nearest_daily segment is queried with no selection or arguments, so the provider
            // alone picks the record. userId only drives the entry filter further down.
            Uri uri = Uri.parse(uripath + "/nearest_daily");
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null,
                    null, null, null);
            if (cursor != null) {
                // Only the first row is read; any further rows are ignored.
                if (cursor.moveToFirst()) {
                    sportDataCache = new SportDataCache();
                    sportDataCache.setUserId(userId);
                    long timeStamp = cursor.getLong(cursor.getColumnIndex("_id"));
                    sportDataCache.setTime_stamp(timeStamp);
                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    // When DATA_LIST is empty, the data list stays unset, and the null check below
                    // then turns the result into null.
                    if (!TextUtils.isEmpty(json)) {
                        List<SportData> dataList = JSONObject.parseArray(json, SportData.class);
                        sportDataCache.setDataList(dataList);
                    }
                }
                cursor.close();
                /**
                 * 如果最终整合的 sportDataCache 不为null
                 */
                if (sportDataCache != null) {
                    /**
                     * 进行所属用户筛选
                     */
                    List<SportData> dataList = sportDataCache.getDataList();
                    if (dataList != null && !dataList.isEmpty()) {
                        List<SportData> sportDataList = new ArrayList<>();
                        for (int i = 0; i < dataList.size(); i++) {
                            String dataUserId = dataList.get(i).getUserId();
                            String datasnNo = dataList.get(i).getSnNo();
                            // Entries whose user ID is empty, or differs from userId when case is
                            // ignored, are dropped from the daily record.
                            if (!TextUtils.isEmpty(userId)) {
                                if (!TextUtils.isEmpty(dataUserId) && dataUserId.equalsIgnoreCase(userId)) {
                                    sportDataList.add(dataList.get(i));
                                }
                            } else {
                                sportDataList.add(dataList.get(i));
                            }
                        }
                        /**
                         * 如果获取到的数据不为空 则进行排序
                         */
                        if (!sportDataList.isEmpty()) {
                            // The sort uses SportData's own ordering before the list is stored
                            // back on the record.
                            Collections.sort(sportDataList);
                            sportDataCache.setDataList(sportDataList);
                        } else {
                            // If no entry is left for this user, the record is discarded and null
                            // is returned.
                            sportDataCache = null;
                        }
                    } else {
                        sportDataCache = null;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return sportDataCache;
    }


    /**
     * 查询一段范围类的 每日活动数据
     */
    public static List<SportDataCache> queryDaily(long startTime, long endTime, String userId) {
        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            // The range query on the daily segment has the same shape as queryHeart: a substring
            // LIKE on USER_ID and inclusive _id bounds.
            Uri uri = Uri.parse(uripath + "/daily");
            String[] args = {"%" + userId + "%", startTime + "", endTime + ""};
            Cursor cursor =
                    WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID like ? and _id>=? and _id<=?", args, "asc");
            if (cursor != null) {
                List<SportDataCache> sportDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    SportDataCache sportDataCache = new SportDataCache();
                    sportDataCache.setUserId(userId);
                    long timeStamp = cursor.getLong(cursor.getColumnIndex("_id"));
                    sportDataCache.setTime_stamp(timeStamp);
                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    // Rows with an empty DATA_LIST are left out of the list entirely.
                    if (!TextUtils.isEmpty(json)) {
                        List<SportData> dataList = JSONObject.parseArray(json, SportData.class);
                        sportDataCache.setDataList(dataList);
                        sportDataCacheList.add(sportDataCache);
                    }
                }
                cursor.close();
                if (!sportDataCacheList.isEmpty()) {
                    /**
                     * 进行所属用户筛选
                     */
                    for (SportDataCache sportDataCache : sportDataCacheList) {
                        List<SportData> dataList = sportDataCache.getDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            List<SportData> sportDataList = new ArrayList<>();
                            for (SportData sportData : dataList) {
                                String dataUserId = sportData.getUserId();
                                String datasnNo = sportData.getSnNo();
                                if (!TextUtils.isEmpty(userId)) {
                                    if (!TextUtils.isEmpty(dataUserId) && dataUserId.equalsIgnoreCase(userId)) {
                                        sportDataList.add(sportData);
                                    }
                                } else {
                                    sportDataList.add(sportData);
                                }
                            }
                            /**
                             * 如果获取到的数据不为空 则进行排序
                             */
                            if (!sportDataList.isEmpty()) {
                                Collections.sort(sportDataList);
                            }
                            // This assignment runs only for records whose parsed list was
                            // non-empty; the others keep whatever parseArray gave them.
                            sportDataCache.setDataList(sportDataList);
                        }
                    }

                    // Null is returned instead of an empty list when no row had JSON.
                    return sportDataCacheList;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 查询 最近的一条 睡眠数据
     */
    public static SleepDataCache queryNearestSleep(String userId) {
        // Follows the same steps as queryNearestHeart on the sleep segment: a substring LIKE, _id
        // from 0 to now, a pre-filter, sort, take the last, then an entry filter.
        SleepDataCache sleepDataCache = null;
        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/sleep");
            // The upper bound is the clock read at call time, so a record keyed even one
            // millisecond later than now is excluded.
            String[] args = {"%" + userId + "%", "0", System.currentTimeMillis() + ""};
            Cursor cursor =
                    WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID like ? and _id>=? and _id<=?", args, "asc");
            if (cursor != null) {
                List<SleepDataCache> sleepDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    SleepDataCache sleepDataCache1 = new SleepDataCache();
                    sleepDataCache1.setUserId(userId);
                    long timeStamp = cursor.getLong(cursor.getColumnIndex("_id"));
                    sleepDataCache1.setTime_stamp(timeStamp);
                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    if (!TextUtils.isEmpty(json)) {
                        List<SleepData> dataList = JSONObject.parseArray(json, SleepData.class);
                        sleepDataCache1.setDataList(dataList);
                        boolean hasOwnData = false;
                        if (dataList != null) {
                            for (SleepData data : dataList) {
                                // A record qualifies as soon as one of its entries matches the
                                // user, ignoring case; the loop stops at the first match.
                                if (userId.equalsIgnoreCase(data.getUserId())) {
                                    hasOwnData = true;
                                    break;
                                }
                            }
                        }
                        if (hasOwnData) {
                            sleepDataCacheList.add(sleepDataCache1);
                        }
                    }
                }
                if (!sleepDataCacheList.isEmpty()) {
                    // The sort uses SleepDataCache's own ordering, and the last element becomes
                    // the candidate.
                    Collections.sort(sleepDataCacheList);
                    SleepDataCache newDataCache = sleepDataCacheList.get(sleepDataCacheList.size() - 1);
                    sleepDataCache = newDataCache;
                }
                cursor.close();
                /**
                 * 如果最终整合的 sleepDataCache 不为null
                 */
                if (sleepDataCache != null) {
                    /**
                     * 进行所属用户筛选
                     */
                    List<SleepData> dataList = sleepDataCache.getDataList();
                    if (dataList != null && !dataList.isEmpty()) {
                        List<SleepData> sleepDataList = new ArrayList<>();
                        for (int i = 0; i < dataList.size(); i++) {
                            String dataUserId = dataList.get(i).getUserId();
                            String datasnNo = dataList.get(i).getSnNo();
                            if (!TextUtils.isEmpty(userId)) {
                                // A final pass over the chosen record keeps only this user's sleep
                                // entries; those with an empty user ID are dropped.
                                if (!TextUtils.isEmpty(dataUserId) && dataUserId.equalsIgnoreCase(userId)) {
                                    sleepDataList.add(dataList.get(i));
                                }
                            } else {
                                sleepDataList.add(dataList.get(i));
                            }
                        }
                        /**
                         * 如果获取到的数据不为空 则进行排序
                         */
                        if (!sleepDataList.isEmpty()) {
                            Collections.sort(sleepDataList);
                            sleepDataCache.setDataList(sleepDataList);
                        } else {
                            // If nothing is left after filtering, the result is null rather than a
                            // record with an empty list.
                            sleepDataCache = null;
                        }
                    } else {
                        sleepDataCache = null;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return sleepDataCache;
    }


    /**
     * 查询一段范围类的 睡眠数据
     */
    public static List<SleepDataCache> querySleep(long startTime, long endTime, String userId) {
        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            // Same segment as queryNearestSleep, but with the caller's inclusive bounds instead of
            // 0 and now.
            Uri uri = Uri.parse(uripath + "/sleep");
            String[] args = {"%" + userId + "%", startTime + "", endTime + ""};
            Cursor cursor =
                    WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID like ? and _id>=? and _id<=?", args, "asc");
            if (cursor != null) {
                List<SleepDataCache> sleepDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    SleepDataCache sleepDataCache = new SleepDataCache();
                    sleepDataCache.setUserId(userId);
                    long timeStamp = cursor.getLong(cursor.getColumnIndex("_id"));
                    sleepDataCache.setTime_stamp(timeStamp);
                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    // Records without DATA_LIST JSON are skipped. A JSON parse failure ends the
                    // whole query in null through the catch.
                    if (!TextUtils.isEmpty(json)) {
                        List<SleepData> dataList = JSONObject.parseArray(json, SleepData.class);
                        sleepDataCache.setDataList(dataList);
                        sleepDataCacheList.add(sleepDataCache);
                    }
                }
                cursor.close();
                if (!sleepDataCacheList.isEmpty()) {

                    /**
                     * 进行所属用户筛选
                     */
                    for (SleepDataCache sleepDataCache : sleepDataCacheList) {
                        List<SleepData> dataList = sleepDataCache.getDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            List<SleepData> sleepDataList = new ArrayList<>();
                            for (SleepData sleepData : dataList) {
                                String dataUserId = sleepData.getUserId();
                                String datasnNo = sleepData.getSnNo();
                                if (!TextUtils.isEmpty(userId)) {
                                    if (!TextUtils.isEmpty(dataUserId) && dataUserId.equalsIgnoreCase(userId)) {
                                        sleepDataList.add(sleepData);
                                    }
                                } else {
                                    sleepDataList.add(sleepData);
                                }
                            }
                            /**
                             * 如果获取到的数据不为空 则进行排序
                             */
                            if (!sleepDataList.isEmpty()) {
                                Collections.sort(sleepDataList);
                            }
                            sleepDataCache.setDataList(sleepDataList);
                        }
                    }
                    // The list order is the cursor order the provider returns for the ascending
                    // request.
                    return sleepDataCacheList;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 查询 最新一个 GPS
     */
    public static GpsDataCache queryNearestGps(String userId) {
        GpsDataCache gpsDataCache = null;
        try {
            // Only guards against an empty ID; after this, the ID is bound as an exact match.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            // Reads one record from nearest_gps using an exact USER_ID match, unlike the LIKE
            // pattern of the heart and sleep queries. No entry filter follows.
            Uri uri = Uri.parse(uripath + "/nearest_gps");
            String[] args = {userId};
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null, " USER_ID=?", args, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    gpsDataCache = new GpsDataCache();
                    gpsDataCache.setUserId(userId);
                    // _id holds the start time and END_TIME the end time, so each record spans one
                    // session.
                    long startTime = cursor.getLong(cursor.getColumnIndex("_id"));
                    gpsDataCache.setStart_time(startTime);
                    long endTime = cursor.getLong(cursor.getColumnIndex("END_TIME"));
                    gpsDataCache.setEnd_time(endTime);
                    String json = cursor.getString(cursor.getColumnIndex("GPS_DATA_LIST"));
                    // An empty GPS_DATA_LIST leaves the point list unset, but the record is still
                    // returned.
                    if (!TextUtils.isEmpty(json)) {
                        List<GpsData> gpsDataList = JSONObject.parseArray(json, GpsData.class);
                        gpsDataCache.setGpsDataList(gpsDataList);
                    }

                    String watch_code = cursor.getString(cursor.getColumnIndex("WATCH_CODE"));
                    gpsDataCache.setWatchCode(watch_code);
                    String sn_no = cursor.getString(cursor.getColumnIndex("SN_NO"));
                    gpsDataCache.setSnNo(sn_no);

                }
                cursor.close();
                // Null when the cursor had no row; the cursor is closed either way.
                if (gpsDataCache != null) {
                    return gpsDataCache;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * 查询 一段时间内  GPS
     */
    public static List<GpsDataCache> queryGps(long startTime, long endTime, String deviceSn, String userId) {

        try {
            // userId must be non-empty here even though it takes no part in the selection.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/gps");
            String[] args;
            String whereClause;
            // With a serial number given, the query is narrowed to that device; without one, every
            // device inside the time window matches.
            if (!TextUtils.isEmpty(deviceSn)) {
                args = new String[]{startTime + "", endTime + "", deviceSn};
                // A session matches only if it lies wholly inside the window: its start (_id) at
                // or after startTime and its END_TIME at or before endTime. With a window of 1000
                // to 5000, a session from 1500 to 4800 matches, while sessions from 900 to 2000 or
                // from 1500 to 5200 do not.
                whereClause = "_id>=? and END_TIME<=? and SN_NO=?";
            } else {
                args = new String[]{startTime + "", endTime + ""};
                whereClause = "_id>=? and END_TIME<=?";
            }
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null,
                    whereClause, args, "asc");
            if (cursor != null) {
                List<GpsDataCache> gpsDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    GpsDataCache gpsDataCache = new GpsDataCache();
                    // USER_ID is not part of the selection, so the userId argument is only stamped
                    // onto each result and does not filter rows.
                    gpsDataCache.setUserId(userId);

                    String sn_no = cursor.getString(cursor.getColumnIndex("SN_NO"));
                    gpsDataCache.setSnNo(sn_no);
                    String watch_code = cursor.getString(cursor.getColumnIndex("WATCH_CODE"));
                    gpsDataCache.setWatchCode(watch_code);
                    long startTime1 = cursor.getLong(cursor.getColumnIndex("_id"));
                    gpsDataCache.setStart_time(startTime1);
                    long endTime1 = cursor.getLong(cursor.getColumnIndex("END_TIME"));
                    gpsDataCache.setEnd_time(endTime1);
                    String json = cursor.getString(cursor.getColumnIndex("GPS_DATA_LIST"));
                    // Rows with an empty GPS_DATA_LIST are skipped, so the result can be shorter
                    // than the row count.
                    if (!TextUtils.isEmpty(json)) {
                        List<GpsData> gpsDataList = JSONObject.parseArray(json, GpsData.class);
                        gpsDataCache.setGpsDataList(gpsDataList);
                        gpsDataCacheList.add(gpsDataCache);
                    }
                }
                cursor.close();
                if (!gpsDataCacheList.isEmpty()) {
                    // Null, not an empty list, when no row carried points.
                    return gpsDataCacheList;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 查询 一段时间内  原始GPS
     */
    public static List<OriginalGps> queryOriGps(long startTime, long endTime, String deviceSn, String userId) {

        try {
            // As in queryGps, userId is checked but not used in the selection.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/ori_gps");
            String[] args;
            String whereClause;
            if (!TextUtils.isEmpty(deviceSn)) {
                args = new String[]{startTime + "", endTime + "", deviceSn};
                // Unlike queryGps, both bounds apply to _id. Only the time each record is keyed at
                // must fall inside the window: with 1000 to 5000, a record keyed 4900 matches
                // whatever span its points cover.
                whereClause = "_id>=? and _id<=? and SN_NO=?";
            } else {
                args = new String[]{startTime + "", endTime + ""};
                whereClause = "_id>=? and _id<=?";
            }
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null,
                    whereClause, args, "asc");
            if (cursor != null) {
                List<OriginalGps> originalGpsList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    OriginalGps originalGps = new OriginalGps();
                    originalGps.setUserId(userId);

                    String sn_no = cursor.getString(cursor.getColumnIndex("SN_NO"));
                    originalGps.setSnNo(sn_no);
                    String watch_code = cursor.getString(cursor.getColumnIndex("WATCH_CODE"));
                    originalGps.setWatchCode(watch_code);
                    long startTime1 = cursor.getLong(cursor.getColumnIndex("_id"));
                    // _id becomes the record's time stamp; no end time is read for original GPS
                    // rows.
                    originalGps.setTimeStamp(startTime1);

                    String json = cursor.getString(cursor.getColumnIndex("GPS_DATA_LIST"));
                    // Rows whose GPS_DATA_LIST is empty are not added to the result.
                    if (!TextUtils.isEmpty(json)) {
                        List<OriginalData> originalDataList = JSONObject.parseArray(json, OriginalData.class);
                        originalGps.setGpsDataList(originalDataList);
                        originalGpsList.add(originalGps);
                    }
                }
                cursor.close();
                if (!originalGpsList.isEmpty()) {
                    return originalGpsList;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 查询 最新的一条 多种模式运动的数据
     */
    public static MultiDataCache queryNearestMulti(String userId) {
        MultiDataCache multiDataCache = null;
        try {
            // An empty ID returns null. Otherwise the ID is bound exactly on the nearest_multi
            // segment.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/nearest_multi");
            String[] args = {userId};
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null, " USER_ID=? ",
                    args, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Only the first row is mapped. The summary values are plain columns, not a
                    // JSON list, so there is no per-entry user filter.
                    multiDataCache = new MultiDataCache();
                    // USER_ID is taken from the row rather than from the argument, so its case is
                    // as stored.
                    multiDataCache.setUserId(cursor.getString(cursor.getColumnIndex("USER_ID")));
                    multiDataCache.setAvg_pace(cursor.getInt(cursor.getColumnIndex("AVG_PACE")));
                    multiDataCache.setCalorie(cursor.getInt(cursor.getColumnIndex("CALORIE")));
                    multiDataCache.setDistance(cursor.getInt(cursor.getColumnIndex("DISTANCE")));
                    multiDataCache.setDuration(cursor.getInt(cursor.getColumnIndex("DURATION")));
                    multiDataCache.setSteps(cursor.getInt(cursor.getColumnIndex("STEPS")));
                    multiDataCache.setAverage_heart_rate(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE")));
                    multiDataCache.setAverage_altitude(cursor.getInt(cursor.getColumnIndex("AVERAGE_ALTITUDE")));
                    multiDataCache.setAverage_heart_rate_max(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE_MAX")));
                    multiDataCache.setAverage_heart_rate_min(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE_MIN")));
                    multiDataCache.setAverage_stride(cursor.getInt(cursor.getColumnIndex("AVERAGE_STRIDE")));
                    // AVERAGE_TEMPERATURE is the only float. The other figures are ints, and the
                    // two time stamps are longs.
                    multiDataCache.setAverage_temperature(cursor.getFloat(cursor.getColumnIndex("AVERAGE_TEMPERATURE")));
                    multiDataCache.setAvg_pace_frequency(cursor.getInt(cursor.getColumnIndex("AVG_PACE_FREQUENCY")));
                    multiDataCache.setAvg_velocity(cursor.getInt(cursor.getColumnIndex("AVG_VELOCITY")));
                    // _id is the begin time stamp, and END_TIME_STAMP below is the end.
                    multiDataCache.setBegin_time_stamp(cursor.getLong(cursor.getColumnIndex("_id")));
                    multiDataCache.setEnd_time_stamp(cursor.getLong(cursor.getColumnIndex("END_TIME_STAMP")));
                    multiDataCache.setTraining_effect_aerobic(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_AEROBIC")));
                    multiDataCache.setTraining_effect_anaerobic(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_ANAEROBIC")));
                    multiDataCache.setTraining_effect_fatconsumption(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_FATCONSUMPTION")));
                    multiDataCache.setTraining_effect_limit(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_LIMIT")));
                    multiDataCache.setTraining_effect_normal(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_NORMAL")));
                    multiDataCache.setTraining_effect_warmUp(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_WARM_UP")));
                    multiDataCache.setE_type(cursor.getInt(cursor.getColumnIndex("E_TYPE")));
                    multiDataCache.setWatchCode(cursor.getString(cursor.getColumnIndex("WATCH_CODE")));
                    multiDataCache.setSnNo(cursor.getString(cursor.getColumnIndex("SN_NO")));
                    multiDataCache.setSupport_gps(cursor.getInt(cursor.getColumnIndex("SUPPORT_GPS")));

                }
                cursor.close();
                if (multiDataCache != null) {
                    return multiDataCache;
                }

            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * 查询一段时间范围内多种模式运动结果
     */
    public static List<MultiDataCache> queryMulti(long startTime, long endTime, String userId) {

        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/multi");
            // Returns every multi record of the exact user whose session lies inside the window:
            // begin (_id) at or after startTime and END_TIME_STAMP at or before endTime.
            String[] args = {userId, startTime + "", endTime + ""};
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null,
                    "USER_ID =? and _id>=? and END_TIME_STAMP<=?", args, "asc");
            if (cursor != null) {
                List<MultiDataCache> multiDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    MultiDataCache multiDataCache = new MultiDataCache();
                    multiDataCache.setUserId(cursor.getString(cursor.getColumnIndex("USER_ID")));
                    multiDataCache.setAvg_pace(cursor.getInt(cursor.getColumnIndex("AVG_PACE")));
                    multiDataCache.setCalorie(cursor.getInt(cursor.getColumnIndex("CALORIE")));
                    multiDataCache.setDistance(cursor.getInt(cursor.getColumnIndex("DISTANCE")));
                    multiDataCache.setDuration(cursor.getInt(cursor.getColumnIndex("DURATION")));
                    multiDataCache.setSteps(cursor.getInt(cursor.getColumnIndex("STEPS")));
                    multiDataCache.setAverage_heart_rate(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE")));
                    multiDataCache.setAverage_altitude(cursor.getInt(cursor.getColumnIndex("AVERAGE_ALTITUDE")));
                    multiDataCache.setAverage_heart_rate_max(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE_MAX")));
                    multiDataCache.setAverage_heart_rate_min(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE_MIN")));
                    multiDataCache.setAverage_stride(cursor.getInt(cursor.getColumnIndex("AVERAGE_STRIDE")));
                    multiDataCache.setAverage_temperature(cursor.getFloat(cursor.getColumnIndex("AVERAGE_TEMPERATURE")));
                    multiDataCache.setAvg_pace_frequency(cursor.getInt(cursor.getColumnIndex("AVG_PACE_FREQUENCY")));
                    multiDataCache.setAvg_velocity(cursor.getInt(cursor.getColumnIndex("AVG_VELOCITY")));
                    multiDataCache.setBegin_time_stamp(cursor.getLong(cursor.getColumnIndex("_id")));
                    multiDataCache.setEnd_time_stamp(cursor.getLong(cursor.getColumnIndex("END_TIME_STAMP")));
                    multiDataCache.setTraining_effect_aerobic(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_AEROBIC")));
                    multiDataCache.setTraining_effect_anaerobic(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_ANAEROBIC")));
                    multiDataCache.setTraining_effect_fatconsumption(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_FATCONSUMPTION")));
                    multiDataCache.setTraining_effect_limit(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_LIMIT")));
                    multiDataCache.setTraining_effect_normal(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_NORMAL")));
                    multiDataCache.setTraining_effect_warmUp(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_WARM_UP")));
                    multiDataCache.setE_type(cursor.getInt(cursor.getColumnIndex("E_TYPE")));
                    multiDataCache.setWatchCode(cursor.getString(cursor.getColumnIndex("WATCH_CODE")));
                    multiDataCache.setSnNo(cursor.getString(cursor.getColumnIndex("SN_NO")));
                    multiDataCache.setSupport_gps(cursor.getInt(cursor.getColumnIndex("SUPPORT_GPS")));
                    // Every row is added; there is no JSON column to check.
                    multiDataCacheList.add(multiDataCache);
                }
                cursor.close();
                // No rows gives null rather than an empty list.
                if (!multiDataCacheList.isEmpty()) {
                    return multiDataCacheList;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 查询 最近的一条 血氧数据
     */
    public static BloodOxygenCache queryNearestOxygen(String userId) {
        BloodOxygenCache bloodOxygenCache = null;
        try {
            // An empty ID returns null before any query is made.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/oxygen");
            // Uses the substring LIKE and the _id range from 0 to now, as in the heart and sleep
            // nearest queries.
            String[] args = {"%" + userId + "%", "0", System.currentTimeMillis() + ""};
            Cursor cursor =
                    WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID like ? and _id>=? and _id<=?", args, "asc");
            if (cursor != null) {
                List<BloodOxygenCache> bloodOxygenCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    BloodOxygenCache bloodOxygenCache1 = new BloodOxygenCache();
                    bloodOxygenCache1.setUserId(userId);
                    long timeStamp = cursor.getLong(cursor.getColumnIndex("_id"));
                    bloodOxygenCache1.setTime_stamp(timeStamp);
                    // Oxygen entries are stored in BLOOD_DATA_LIST, not DATA_LIST as for heart,
                    // sleep and stress.
                    String json = cursor.getString(cursor.getColumnIndex("BLOOD_DATA_LIST"));
                    if (!TextUtils.isEmpty(json)) {
                        List<BloodData> dataList = JSONObject.parseArray(json, BloodData.class);
                        bloodOxygenCache1.setBloodDataList(dataList);
                        boolean hasOwnData = false;
                        if (dataList != null) {
                            for (BloodData data : dataList) {
                                // The pre-filter keeps only records holding at least one of this
                                // user's entries, ignoring case.
                                if (userId.equalsIgnoreCase(data.getUserId())) {
                                    hasOwnData = true;
                                    break;
                                }
                            }
                        }
                        if (hasOwnData) {
                            bloodOxygenCacheList.add(bloodOxygenCache1);
                        }
                    }
                }
                if (!bloodOxygenCacheList.isEmpty()) {
                    // The sort uses BloodOxygenCache's own ordering, and the last element is
                    // chosen.
                    Collections.sort(bloodOxygenCacheList);
                    BloodOxygenCache newDataCache = bloodOxygenCacheList.get(bloodOxygenCacheList.size() - 1);
                    bloodOxygenCache = newDataCache;
                }
                cursor.close();
                /**
                 * 如果最终整合的 bloodOxygenCache 不为null
                 */
                if (bloodOxygenCache != null) {
                    /**
                     * 进行所属用户筛选
                     */
                    List<BloodData> dataList = bloodOxygenCache.getBloodDataList();
                    if (dataList != null && !dataList.isEmpty()) {
                        List<BloodData> bloodDataList = new ArrayList<>();
                        for (int i = 0; i < dataList.size(); i++) {
                            String dataUserId = dataList.get(i).getUserId();
                            String datasnNo = dataList.get(i).getSnNo();

                            if (!TextUtils.isEmpty(userId)) {
                                // Entries for other users, or with an empty user ID, are removed
                                // from the chosen record.
                                if (!TextUtils.isEmpty(dataUserId) && dataUserId.equalsIgnoreCase(userId)) {
                                    bloodDataList.add(dataList.get(i));
                                }
                            } else {
                                bloodDataList.add(dataList.get(i));
                            }
                        }
                        /**
                         * 如果获取到的数据不为空 则进行排序
                         */
                        if (!bloodDataList.isEmpty()) {
                            Collections.sort(bloodDataList);
                            bloodOxygenCache.setBloodDataList(bloodDataList);
                        } else {
                            // If the chosen record has no entry for this user left, null is
                            // returned.
                            bloodOxygenCache = null;
                        }
                    } else {
                        bloodOxygenCache = null;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return bloodOxygenCache;
    }


    /**
     * 查询一段时间范围的血氧数据
     */
    public static List<BloodOxygenCache> queryOxygen(long startTime, long endTime, String userId) {
        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/oxygen");
            // Inclusive range on _id plus the substring LIKE; records without BLOOD_DATA_LIST are
            // skipped.
            String[] args = {"%" + userId + "%", startTime + "", endTime + ""};
            Cursor cursor =
                    WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID like ? and _id>=? and _id<=?", args, "asc");
            if (cursor != null) {
                List<BloodOxygenCache> bloodOxygenCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    BloodOxygenCache bloodOxygenCache = new BloodOxygenCache();
                    bloodOxygenCache.setUserId(userId);
                    long timeStamp = cursor.getLong(cursor.getColumnIndex("_id"));
                    bloodOxygenCache.setTime_stamp(timeStamp);
                    String json = cursor.getString(cursor.getColumnIndex("BLOOD_DATA_LIST"));
                    if (!TextUtils.isEmpty(json)) {
                        List<BloodData> dataList = JSONObject.parseArray(json, BloodData.class);
                        bloodOxygenCache.setBloodDataList(dataList);
                        bloodOxygenCacheList.add(bloodOxygenCache);
                    }
                }
                cursor.close();
                if (!bloodOxygenCacheList.isEmpty()) {

                    /**
                     * 进行所属用户筛选
                     */
                    for (BloodOxygenCache bloodOxygenCache : bloodOxygenCacheList) {
                        List<BloodData> dataList = bloodOxygenCache.getBloodDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            List<BloodData> bloodDataList = new ArrayList<>();
                            for (BloodData bloodData : dataList) {
                                String dataUserId = bloodData.getUserId();
                                String datasnNo = bloodData.getSnNo();
                                if (!TextUtils.isEmpty(userId)) {
                                    if (!TextUtils.isEmpty(dataUserId) && dataUserId.equalsIgnoreCase(userId)) {
                                        bloodDataList.add(bloodData);
                                    }
                                } else {
                                    bloodDataList.add(bloodData);
                                }
                            }
                            /**
                             * 如果获取到的数据不为空 则进行排序
                             */
                            if (!bloodDataList.isEmpty()) {
                                Collections.sort(bloodDataList);
                            }
                            bloodOxygenCache.setBloodDataList(bloodDataList);

                        }
                    }

                    // Null is returned only when no row carried JSON; records emptied by filtering
                    // do not count against this.
                    return bloodOxygenCacheList;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 查询 最近的一条 压力数据
     */
    public static PressDataCache queryNearestStress(String userId) {
        PressDataCache pressDataCache = null;
        try {
            // An empty ID returns null; the ID is then wrapped in % for a substring match.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/stress");
            // The window runs from 0 to the clock at call time, so only records keyed up to now
            // are considered.
            String[] args = {"%" + userId + "%", "0", System.currentTimeMillis() + ""};
            Cursor cursor =
                    WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID like ? and _id>=? and _id<=?", args, "asc");
            if (cursor != null) {
                List<PressDataCache> pressDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    PressDataCache pressDataCache1 = new PressDataCache();
                    pressDataCache1.setUserId(userId);
                    long timeStamp = cursor.getLong(cursor.getColumnIndex("_id"));
                    pressDataCache1.setTime_stamp(timeStamp);
                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    if (!TextUtils.isEmpty(json)) {
                        List<PressData> dataList = JSONObject.parseArray(json, PressData.class);
                        pressDataCache1.setDataList(dataList);
                        boolean hasOwnData = false;
                        if (dataList != null) {
                            for (PressData data : dataList) {
                                if (userId.equalsIgnoreCase(data.getUserId())) {
                                    hasOwnData = true;
                                    break;
                                }
                            }
                        }
                        // Only records with at least one entry for this user become candidates for
                        // the latest pick.
                        if (hasOwnData) {
                            pressDataCacheList.add(pressDataCache1);
                        }
                    }
                }
                if (!pressDataCacheList.isEmpty()) {
                    // The sort uses PressDataCache's own ordering, and the last element is taken.
                    Collections.sort(pressDataCacheList);
                    PressDataCache newDataCache = pressDataCacheList.get(pressDataCacheList.size() - 1);
                    pressDataCache = newDataCache;
                }
                cursor.close();
                /**
                 * 如果最终整合的 pressDataCache 不为null
                 */
                if (pressDataCache != null) {
                    /**
                     * 进行所属用户筛选
                     */
                    List<PressData> dataList = pressDataCache.getDataList();
                    if (dataList != null && !dataList.isEmpty()) {
                        List<PressData> pressDataList = new ArrayList<>();
                        for (int i = 0; i < dataList.size(); i++) {
                            String dataUserId = dataList.get(i).getUserId();
                            String datasnNo = dataList.get(i).getSnNo();

                            if (!TextUtils.isEmpty(userId)) {
                                // The chosen stress record keeps only this user's entries,
                                // compared case-insensitively.
                                if (!TextUtils.isEmpty(dataUserId) && dataUserId.equalsIgnoreCase(userId)) {
                                    pressDataList.add(dataList.get(i));
                                }
                            } else {
                                pressDataList.add(dataList.get(i));
                            }
                        }

                        /**
                         * 如果获取到的数据不为空 则进行排序
                         */
                        if (!pressDataList.isEmpty()) {
                            Collections.sort(pressDataList);
                            pressDataCache.setDataList(pressDataList);
                        } else {
                            // If filtering leaves nothing, null is returned rather than an empty
                            // record.
                            pressDataCache = null;
                        }
                    } else {
                        pressDataCache = null;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return pressDataCache;
    }


    /**
     * 查询一段时间范围的压力数据
     */
    public static List<PressDataCache> queryStress(long startTime, long endTime, String userId) {
        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/stress");
            // Inclusive bounds on _id, for example 1000 to 5000 takes records keyed 1000 through
            // 5000, together with the substring LIKE on USER_ID.
            String[] args = {"%" + userId + "%", startTime + "", endTime + ""};
            Cursor cursor =
                    WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID like ? and _id>=? and _id<=?", args, "asc");
            if (cursor != null) {
                List<PressDataCache> pressDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    PressDataCache pressDataCache = new PressDataCache();
                    pressDataCache.setUserId(userId);
                    long timeStamp = cursor.getLong(cursor.getColumnIndex("_id"));
                    pressDataCache.setTime_stamp(timeStamp);
                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    if (!TextUtils.isEmpty(json)) {
                        List<PressData> dataList = JSONObject.parseArray(json, PressData.class);
                        pressDataCache.setDataList(dataList);
                        pressDataCacheList.add(pressDataCache);
                    }
                }
                cursor.close();
                if (!pressDataCacheList.isEmpty()) {

                    /**
                     * 进行所属用户筛选
                     */
                    for (PressDataCache pressDataCache : pressDataCacheList) {
                        List<PressData> dataList = pressDataCache.getDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            List<PressData> pressDataList = new ArrayList<>();
                            for (PressData pressData : dataList) {
                                String dataUserId = pressData.getUserId();
                                String datasnNo = pressData.getSnNo();
                                if (!TextUtils.isEmpty(userId)) {
                                    if (!TextUtils.isEmpty(dataUserId) && dataUserId.equalsIgnoreCase(userId)) {
                                        pressDataList.add(pressData);
                                    }
                                } else {
                                    pressDataList.add(pressData);
                                }
                            }
                            /**
                             * 如果获取到的数据不为空 则进行排序
                             */
                            if (!pressDataList.isEmpty()) {
                                Collections.sort(pressDataList);
                            }
                            pressDataCache.setDataList(pressDataList);
                        }
                    }
                    // The result keeps cursor order; records are not re-sorted here.
                    return pressDataCacheList;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 查询 最新的一条 步频数据
     */
    public static StepFreqDataCache queryNearestStepFreq(String userId) {
        StepFreqDataCache stepFreqDataCache = null;
        try {

            // Only an emptiness guard; the ID is then bound exactly.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            // Reads the first row of nearest_step_freq for the exact userId. There is no entry
            // filter and no sort here.
            Uri uri = Uri.parse(uripath + "/nearest_step_freq");
            String[] args = {userId};
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null, " USER_ID=?", args, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    stepFreqDataCache = new StepFreqDataCache();
                    stepFreqDataCache.setUserId(userId);
                    // _id is the start and END_TIME the end of the span the step frequency entries
                    // cover.
                    long startTime = cursor.getLong(cursor.getColumnIndex("_id"));
                    stepFreqDataCache.setStartTime(startTime);
                    long endTime = cursor.getLong(cursor.getColumnIndex("END_TIME"));
                    stepFreqDataCache.setEndTime(endTime);

                    String watch_code = cursor.getString(cursor.getColumnIndex("WATCH_CODE"));
                    stepFreqDataCache.setWatchCode(watch_code);
                    String sn_no = cursor.getString(cursor.getColumnIndex("SN_NO"));
                    stepFreqDataCache.setSnNo(sn_no);

                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    // An empty DATA_LIST leaves the entry list unset, while the record itself is
                    // still returned.
                    if (!TextUtils.isEmpty(json)) {
                        List<StepFreqData> stepFreqDataList = JSONObject.parseArray(json, StepFreqData.class);
                        stepFreqDataCache.setDataList(stepFreqDataList);
                    }

                }
                cursor.close();
                if (stepFreqDataCache != null) {
                    return stepFreqDataCache;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * 查询 一段时间内范围 步频数据
     */
    public static List<StepFreqDataCache> queryStepFreq(long startTime, long endTime, String deviceSn, String userId) {

        try {
            // userId is required but, as in queryGps, it does not enter the selection.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/step_freq");
            String[] args;
            String whereClause;
            if (!TextUtils.isEmpty(deviceSn)) {
                args = new String[]{startTime + "", endTime + "", deviceSn};
                // Same whole-session rule as queryGps: start at or after startTime and END_TIME at
                // or before endTime, optionally for one serial number.
                whereClause = "_id>=? and END_TIME<=? and SN_NO=?";
            } else {
                args = new String[]{startTime + "", endTime + ""};
                whereClause = "_id>=? and END_TIME<=?";
            }

            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null, whereClause, args, "asc");
            if (cursor != null) {
                List<StepFreqDataCache> stepFreqDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    StepFreqDataCache stepFreqDataCache = new StepFreqDataCache();
                    // The argument is stamped onto each result; rows of any user inside the window
                    // are returned.
                    stepFreqDataCache.setUserId(userId);
                    String sn_no = cursor.getString(cursor.getColumnIndex("SN_NO"));
                    stepFreqDataCache.setSnNo(sn_no);
                    String watch_code = cursor.getString(cursor.getColumnIndex("WATCH_CODE"));
                    stepFreqDataCache.setWatchCode(watch_code);
                    long startTime1 = cursor.getLong(cursor.getColumnIndex("_id"));
                    stepFreqDataCache.setStartTime(startTime1);
                    long endTime1 = cursor.getLong(cursor.getColumnIndex("END_TIME"));
                    stepFreqDataCache.setEndTime(endTime1);

                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    // Rows without DATA_LIST JSON are dropped from the result.
                    if (!TextUtils.isEmpty(json)) {
                        List<StepFreqData> stepFreqDataList = JSONObject.parseArray(json, StepFreqData.class);
                        stepFreqDataCache.setDataList(stepFreqDataList);
                        stepFreqDataCacheList.add(stepFreqDataCache);
                    }
                }
                cursor.close();
                if (!stepFreqDataCacheList.isEmpty()) {
                    return stepFreqDataCacheList;
                }
            }
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * 查询 最新的一条 步调数据
     */
    public static StepPaceDataCache queryNearestPace(String userId) {
        StepPaceDataCache stepPaceDataCache = null;
        try {
            // An empty ID returns null before the nearest_pace query.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/nearest_pace");
            String[] args = {userId};
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null, " USER_ID=?", args, null);
            if (cursor != null) {
                // Only the first row of nearest_pace for the exact userId is mapped.
                if (cursor.moveToFirst()) {

                    stepPaceDataCache = new StepPaceDataCache();
                    stepPaceDataCache.setUserId(userId);
                    long startTime = cursor.getLong(cursor.getColumnIndex("_id"));
                    stepPaceDataCache.setStartTime(startTime);
                    long endTime = cursor.getLong(cursor.getColumnIndex("END_TIME"));
                    stepPaceDataCache.setEndTime(endTime);
                    String watch_code = cursor.getString(cursor.getColumnIndex("WATCH_CODE"));
                    stepPaceDataCache.setWatchCode(watch_code);

                    String sn_no = cursor.getString(cursor.getColumnIndex("SN_NO"));
                    stepPaceDataCache.setSnNo(sn_no);
                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    // An empty DATA_LIST leaves the pace list unset on the returned record.
                    if (!TextUtils.isEmpty(json)) {
                        List<PaceData> paceDataList = JSONObject.parseArray(json, PaceData.class);
                        stepPaceDataCache.setDataList(paceDataList);
                    }

                }
                cursor.close();
                if (stepPaceDataCache != null) {
                    return stepPaceDataCache;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 查询 一段时间内  步调 数据
     */
    public static List<StepPaceDataCache> queryPace(long startTime, long endTime, String deviceSn, String userId) {

        try {
            // Checked for emptiness only; the selection below is by time and serial number.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/pace");
            String[] args;
            String whereClause;
            if (!TextUtils.isEmpty(deviceSn)) {
                args = new String[]{startTime + "", endTime + "", deviceSn};
                // A session qualifies only when both its start (_id) and its END_TIME fall inside
                // the window, optionally on one serial number.
                whereClause = "_id>=? and END_TIME<=? and SN_NO=?";
            } else {
                args = new String[]{startTime + "", endTime + ""};
                whereClause = "_id>=? and END_TIME<=?";
            }

            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null,
                    whereClause, args, "asc");
            if (cursor != null) {
                List<StepPaceDataCache> paceDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    StepPaceDataCache paceDataCache = new StepPaceDataCache();
                    // userId is stamped on each result; USER_ID is not read from the row here,
                    // unlike queryAllPace.
                    paceDataCache.setUserId(userId);
                    String sn_no = cursor.getString(cursor.getColumnIndex("SN_NO"));
                    paceDataCache.setSnNo(sn_no);
                    String watch_code = cursor.getString(cursor.getColumnIndex("WATCH_CODE"));
                    paceDataCache.setWatchCode(watch_code);
                    long startTime1 = cursor.getLong(cursor.getColumnIndex("_id"));
                    paceDataCache.setStartTime(startTime1);
                    long endTime1 = cursor.getLong(cursor.getColumnIndex("END_TIME"));
                    paceDataCache.setEndTime(endTime1);
                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    // Rows without DATA_LIST JSON are skipped.
                    if (!TextUtils.isEmpty(json)) {
                        List<PaceData> paceDataList = JSONObject.parseArray(json, PaceData.class);
                        paceDataCache.setDataList(paceDataList);
                        paceDataCacheList.add(paceDataCache);
                    }
                }
                cursor.close();
                if (!paceDataCacheList.isEmpty()) {
                    return paceDataCacheList;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 查询 所有的步调数据
     */
    public static List<StepPaceDataCache> queryAllPace() {
        // Reads every record from all_pace with no user or time filter. Unlike the other methods
        // there is no try/catch, so a resolver, cursor or JSON exception reaches the caller.
        Uri uri = Uri.parse(uripath + "/all_pace");
        Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null, null, null, "asc");
        if (cursor != null) {
            List<StepPaceDataCache> paceDataCacheList = new ArrayList<>();
            while (cursor.moveToNext()) {
                StepPaceDataCache paceDataCache = new StepPaceDataCache();
                // Each record's USER_ID is read from its own row because no user filter is
                // applied.
                paceDataCache.setUserId(cursor.getString(cursor.getColumnIndex("USER_ID")));
                paceDataCache.setSnNo(cursor.getString(cursor.getColumnIndex("SN_NO")));
                paceDataCache.setWatchCode(cursor.getString(cursor.getColumnIndex("WATCH_CODE")));
                paceDataCache.setStartTime(cursor.getLong(cursor.getColumnIndex("_id")));
                paceDataCache.setEndTime(cursor.getLong(cursor.getColumnIndex("END_TIME")));
                // FLAG and IS_NEW_SYNC are read only here; the other pace queries leave those
                // fields unset.
                paceDataCache.setFlag(cursor.getString(cursor.getColumnIndex("FLAG")));
                paceDataCache.setIsNewSync(cursor.getString(cursor.getColumnIndex("IS_NEW_SYNC")));

                String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                // Rows with an empty DATA_LIST are skipped. If none remain, null is returned.
                if (!TextUtils.isEmpty(json)) {
                    List<PaceData> paceDataList = JSONObject.parseArray(json, PaceData.class);
                    paceDataCache.setDataList(paceDataList);
                    paceDataCacheList.add(paceDataCache);
                }
            }
            cursor.close();
            if (!paceDataCacheList.isEmpty()) {
                return paceDataCacheList;
            }
        }
        return null;
    }

    /**
     * Reads the first row of nearest_resting_rate for the exact userId. HEART_RATE is a single int
     * per record, with no JSON list and no entry filter.
     */
    public static RestingRateCache queryNearestRestingRate(String userId) {
        RestingRateCache restingRateCache = null;
        try {

            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/nearest_resting_rate");
            String[] args = {userId};
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null, " USER_ID=?", args, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    restingRateCache = new RestingRateCache();
                    restingRateCache.setUserId(userId);
                    long startTime = cursor.getLong(cursor.getColumnIndex("_id"));
                    restingRateCache.setTime_stamp(startTime);
                    String watch_code = cursor.getString(cursor.getColumnIndex("WATCH_CODE"));
                    restingRateCache.setWatchCode(watch_code);
                    String sn_no = cursor.getString(cursor.getColumnIndex("SN_NO"));
                    restingRateCache.setSnNo(sn_no);

                    int restingHR = cursor.getInt(cursor.getColumnIndex("HEART_RATE"));
                    restingRateCache.setHeartRate(restingHR);

                }
                cursor.close();
                if (restingRateCache != null) {
                    return restingRateCache;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Range query with the substring LIKE and inclusive _id bounds. Every row is kept, because
     * there is no JSON list to check and no per-entry user filter, so rows of other users whose
     * IDs contain userId come back as well.
     */
    public static List<RestingRateCache> queryRestingRate(long startTime, long endTime, String userId) {

        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/resting_rate");
            String[] args = {"%" + userId + "%", startTime + "", endTime + ""};
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null,
                    "USER_ID like ? and _id>=? and _id<=?", args, "asc");
            if (cursor != null) {
                List<RestingRateCache> restingRateCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    RestingRateCache restingRateCache = new RestingRateCache();
                    restingRateCache.setUserId(userId);
                    String sn_no = cursor.getString(cursor.getColumnIndex("SN_NO"));
                    restingRateCache.setSnNo(sn_no);
                    String watch_code = cursor.getString(cursor.getColumnIndex("WATCH_CODE"));
                    restingRateCache.setWatchCode(watch_code);
                    // The startTime parameter is overwritten with each row's _id. The query
                    // arguments were built before the loop, so the selection is unaffected.
                    startTime = cursor.getLong(cursor.getColumnIndex("_id"));
                    restingRateCache.setTime_stamp(startTime);

                    int restingHR = cursor.getInt(cursor.getColumnIndex("HEART_RATE"));
                    restingRateCache.setHeartRate(restingHR);

                    // Every row is added; a null cursor or no rows gives null.
                    restingRateCacheList.add(restingRateCache);
                }
                cursor.close();
                if (!restingRateCacheList.isEmpty()) {
                    return restingRateCacheList;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 查询 最新的体重
     */
    public static WeightDataCache queryNearestWeight(String userId) {
        // Collects all of this user's weight records from 0 to now, sorts them by
        // WeightDataCache's ordering and returns the last one. The result is null when there are
        // none or on an error.
        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/weight");
            // The substring LIKE means records of other users whose ID contains this one are
            // included. No entry-level filter follows, because weight rows are flat columns.
            String[] args = {"%" + userId + "%", "0", System.currentTimeMillis() + ""};
            Cursor cursor =
                    WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID like ? and _id>=? and _id<=?", args, "asc");
            if (cursor != null) {
                List<WeightDataCache> weightDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    WeightDataCache weightDataCache = new WeightDataCache();
                    weightDataCache.setUserId(userId);
                    float weight = cursor.getFloat(cursor.getColumnIndex("WEIGHT"));
                    weightDataCache.setWeight(weight);
                    float height = cursor.getFloat(cursor.getColumnIndex("HEIGHT"));
                    weightDataCache.setHeight(height);
                    // _id is stored as the day stamp, and TIME_STAMP goes into time_stamp; the two
                    // are separate columns.
                    long dayStampTime = cursor.getLong(cursor.getColumnIndex("_id"));
                    weightDataCache.setDayStampTime(dayStampTime);
                    int unit = cursor.getInt(cursor.getColumnIndex("UNIT"));
                    weightDataCache.setUnit(unit);
                    long timeStamp = cursor.getLong(cursor.getColumnIndex("TIME_STAMP"));
                    weightDataCache.setTime_stamp(timeStamp);
                    weightDataCacheList.add(weightDataCache);
                }
                cursor.close();
                if (!weightDataCacheList.isEmpty()) {
                    // Only the element at the end of the sorted order is returned; the rest are
                    // dropped.
                    Collections.sort(weightDataCacheList);
                    return weightDataCacheList.get(weightDataCacheList.size() - 1);
                }
            }
            // Reached when the cursor is null or has no rows.
            return null;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Inserts one weight record into save_weight, a segment separate from the weight segment the
     * queries read. The keys (High for height, DayStampTime, TimeStamp, Sync) differ from the
     * columns read back, and the insert Uri is returned as a string, or "0" when it is null, the
     * input is null, or the call throws.
     */
    public static String saveWeight(WeightDataCache weightDataCache) {
        try {
            if (weightDataCache != null) {
                Uri uri = Uri.parse(uripath + "/save_weight");
                ContentValues values = new ContentValues();
                values.put("Unit", weightDataCache.getUnit());
                values.put("Weight", weightDataCache.getWeight());
                values.put("High", weightDataCache.getHeight());
                values.put("UserId", weightDataCache.getUserId());
                values.put("Sync", weightDataCache.getIsSync());
                values.put("DayStampTime", weightDataCache.getDayStampTime());
                values.put("TimeStamp", weightDataCache.getTime_stamp());
                Uri result = WatchApplication.getmContext().getContentResolver().insert(uri, values);
                if (result != null) {
                    return result.toString();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "保存用户信息错误:" + e.getMessage());
        }
        return "0";
    }
    /**
     * 查询一段时间范围的体重数据
     */
    public static List<WeightDataCache> queryWeight(long startTime, long endTime, String userId) {
        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/weight");
            // Same selection as queryNearestWeight but with the caller's inclusive bounds, and all
            // rows are returned in cursor order.
            String[] args = {"%" + userId + "%", startTime + "", endTime + ""};
            Cursor cursor =
                    WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID like ? and _id>=? and _id<=?", args, "asc");
            if (cursor != null) {
                List<WeightDataCache> weightDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    WeightDataCache weightDataCache = new WeightDataCache();
                    weightDataCache.setUserId(userId);
                    float weight = cursor.getFloat(cursor.getColumnIndex("WEIGHT"));
                    weightDataCache.setWeight(weight);
                    float height = cursor.getFloat(cursor.getColumnIndex("HEIGHT"));
                    weightDataCache.setHeight(height);
                    // As in queryNearestWeight, _id becomes the day stamp and TIME_STAMP the time
                    // stamp.
                    long dayStampTime = cursor.getLong(cursor.getColumnIndex("_id"));
                    weightDataCache.setDayStampTime(dayStampTime);
                    int unit = cursor.getInt(cursor.getColumnIndex("UNIT"));
                    weightDataCache.setUnit(unit);
                    long timeStamp = cursor.getLong(cursor.getColumnIndex("TIME_STAMP"));
                    weightDataCache.setTime_stamp(timeStamp);
                    weightDataCacheList.add(weightDataCache);
                }
                cursor.close();
                // Null replaces an empty list when no row matched.
                if (!weightDataCacheList.isEmpty()) {
                    return weightDataCacheList;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 查询 最新的2条 多种模式运动的数据
     */
    public static List<MultiDataCache> queryNearestTwoMulti(String userId) {
        try {
            // The ID is only checked for emptiness; the segment below is queried without a
            // selection.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            // Returns each row of the nearest_two_multi segment whose END_TIME_STAMP is not later
            // than now. How many rows there are is up to the provider, not this code.
            Uri uri = Uri.parse(uripath + "/nearest_two_multi");
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null,
                    null, null, null);
            if (cursor != null) {
                List<MultiDataCache> multiDataCacheList = new ArrayList<>();
                // The current time is read once before the loop, so every row is compared against
                // the same instant. A row ending one millisecond after that instant is skipped.
                long currentTime = System.currentTimeMillis();
                while (cursor.moveToNext()) {
                    MultiDataCache multiDataCache = new MultiDataCache();
                    long endTime = cursor.getLong(cursor.getColumnIndex("END_TIME_STAMP"));
                    if (endTime <= currentTime) {
                        multiDataCache.setUserId(cursor.getString(cursor.getColumnIndex("USER_ID")));
                        multiDataCache.setAvg_pace(cursor.getInt(cursor.getColumnIndex("AVG_PACE")));
                        multiDataCache.setCalorie(cursor.getInt(cursor.getColumnIndex("CALORIE")));
                        multiDataCache.setDistance(cursor.getInt(cursor.getColumnIndex("DISTANCE")));
                        multiDataCache.setDuration(cursor.getInt(cursor.getColumnIndex("DURATION")));
                        multiDataCache.setSteps(cursor.getInt(cursor.getColumnIndex("STEPS")));
                        multiDataCache.setAverage_heart_rate(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE")));
                        multiDataCache.setAverage_altitude(cursor.getInt(cursor.getColumnIndex("AVERAGE_ALTITUDE")));
                        multiDataCache.setAverage_heart_rate_max(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE_MAX")));
                        multiDataCache.setAverage_heart_rate_min(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE_MIN")));
                        multiDataCache.setAverage_stride(cursor.getInt(cursor.getColumnIndex("AVERAGE_STRIDE")));
                        multiDataCache.setAverage_temperature(cursor.getFloat(cursor.getColumnIndex("AVERAGE_TEMPERATURE")));
                        multiDataCache.setAvg_pace_frequency(cursor.getInt(cursor.getColumnIndex("AVG_PACE_FREQUENCY")));
                        multiDataCache.setAvg_velocity(cursor.getInt(cursor.getColumnIndex("AVG_VELOCITY")));
                        multiDataCache.setBegin_time_stamp(cursor.getLong(cursor.getColumnIndex("_id")));
                        multiDataCache.setEnd_time_stamp(cursor.getLong(cursor.getColumnIndex("END_TIME_STAMP")));
                        multiDataCache.setTraining_effect_aerobic(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_AEROBIC")));
                        multiDataCache.setTraining_effect_anaerobic(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_ANAEROBIC")));
                        multiDataCache.setTraining_effect_fatconsumption(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_FATCONSUMPTION")));
                        multiDataCache.setTraining_effect_limit(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_LIMIT")));
                        multiDataCache.setTraining_effect_normal(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_NORMAL")));
                        multiDataCache.setTraining_effect_warmUp(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_WARM_UP")));
                        multiDataCache.setE_type(cursor.getInt(cursor.getColumnIndex("E_TYPE")));
                        multiDataCache.setWatchCode(cursor.getString(cursor.getColumnIndex("WATCH_CODE")));
                        multiDataCache.setSnNo(cursor.getString(cursor.getColumnIndex("SN_NO")));
                        multiDataCache.setSupport_gps(cursor.getInt(cursor.getColumnIndex("SUPPORT_GPS")));
                        multiDataCacheList.add(multiDataCache);
                        // Each accepted record is serialised with Gson only for the log line.
                        LogUtils.e(TAG, "查询到运动数据 " + new Gson().toJson(multiDataCache));
                    }
                }
                cursor.close();
                if (!multiDataCacheList.isEmpty()) {
                    return multiDataCacheList;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logged whenever the method falls through to null: a null cursor, no row ending by now,
        // or an exception. An empty userId returns earlier without this log.
        LogUtils.e(TAG, "查询最近的两条运动数据 无");
        return null;
    }


    /**
     * Reads every row of all_multi without selection. userId is only checked for emptiness and
     * does not filter.
     */
    public static List<MultiDataCache> queryAllMulti(String userId) {

        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/all_multi");
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null,
                    null, null, null);
            if (cursor != null) {
                List<MultiDataCache> multiDataCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    MultiDataCache multiDataCache = new MultiDataCache();
                    long start_time = cursor.getLong(cursor.getColumnIndex("_id"));
                    // The start time read here is only logged; the same _id is read again for the
                    // begin time stamp below.
                    Log.e(TAG, "运动开始时间:" + start_time);
                    multiDataCache.setUserId(cursor.getString(cursor.getColumnIndex("USER_ID")));
                    multiDataCache.setAvg_pace(cursor.getInt(cursor.getColumnIndex("AVG_PACE")));
                    multiDataCache.setCalorie(cursor.getInt(cursor.getColumnIndex("CALORIE")));
                    multiDataCache.setDistance(cursor.getInt(cursor.getColumnIndex("DISTANCE")));
                    multiDataCache.setDuration(cursor.getInt(cursor.getColumnIndex("DURATION")));
                    multiDataCache.setSteps(cursor.getInt(cursor.getColumnIndex("STEPS")));
                    multiDataCache.setAverage_heart_rate(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE")));
                    multiDataCache.setAverage_altitude(cursor.getInt(cursor.getColumnIndex("AVERAGE_ALTITUDE")));
                    multiDataCache.setAverage_heart_rate_max(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE_MAX")));
                    multiDataCache.setAverage_heart_rate_min(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE_MIN")));
                    multiDataCache.setAverage_stride(cursor.getInt(cursor.getColumnIndex("AVERAGE_STRIDE")));
                    multiDataCache.setAverage_temperature(cursor.getFloat(cursor.getColumnIndex("AVERAGE_TEMPERATURE")));
                    multiDataCache.setAvg_pace_frequency(cursor.getInt(cursor.getColumnIndex("AVG_PACE_FREQUENCY")));
                    multiDataCache.setAvg_velocity(cursor.getInt(cursor.getColumnIndex("AVG_VELOCITY")));
                    multiDataCache.setBegin_time_stamp(cursor.getLong(cursor.getColumnIndex("_id")));
                    multiDataCache.setEnd_time_stamp(cursor.getLong(cursor.getColumnIndex("END_TIME_STAMP")));
                    multiDataCache.setTraining_effect_aerobic(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_AEROBIC")));
                    multiDataCache.setTraining_effect_anaerobic(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_ANAEROBIC")));
                    multiDataCache.setTraining_effect_fatconsumption(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_FATCONSUMPTION")));
                    multiDataCache.setTraining_effect_limit(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_LIMIT")));
                    multiDataCache.setTraining_effect_normal(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_NORMAL")));
                    multiDataCache.setTraining_effect_warmUp(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_WARM_UP")));
                    multiDataCache.setE_type(cursor.getInt(cursor.getColumnIndex("E_TYPE")));
                    multiDataCache.setWatchCode(cursor.getString(cursor.getColumnIndex("WATCH_CODE")));
                    multiDataCache.setSnNo(cursor.getString(cursor.getColumnIndex("SN_NO")));
                    multiDataCache.setSupport_gps(cursor.getInt(cursor.getColumnIndex("SUPPORT_GPS")));
                    multiDataCacheList.add(multiDataCache);
                }
                cursor.close();
                // The list keeps cursor order; no sort or end-time check is applied.
                if (!multiDataCacheList.isEmpty()) {
                    return multiDataCacheList;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 查询多种模式运动中某一段时间内的数据 --  该时间段要大于开始时间跟结束时间
     */
    public static MultiDataCache queryRegionMulti(String userId, long beginTime, long endTime) {
        // Looks for a multi record of the exact user that lies wholly inside beginTime to endTime.
        // Only the first row is read, so when several match, the provider's order decides which
        // one is returned.
        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/multi");
            String[] args = {userId, beginTime + "", endTime + ""};
            // No sort order is passed here, unlike queryMulti with the same selection.
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null,
                    "USER_ID =? and _id>=? and END_TIME_STAMP<=?", args, null);
            if (cursor != null) {
                List<MultiDataCache> multiDataCacheList = new ArrayList<>();
                // This uses if, not while, so at most one row is mapped. The list therefore holds
                // at most one element, and the size-1 get below returns that row.
                if (cursor.moveToNext()) {
                    MultiDataCache multiDataCache = new MultiDataCache();
                    multiDataCache.setUserId(cursor.getString(cursor.getColumnIndex("USER_ID")));
                    multiDataCache.setAvg_pace(cursor.getInt(cursor.getColumnIndex("AVG_PACE")));
                    multiDataCache.setCalorie(cursor.getInt(cursor.getColumnIndex("CALORIE")));
                    multiDataCache.setDistance(cursor.getInt(cursor.getColumnIndex("DISTANCE")));
                    multiDataCache.setDuration(cursor.getInt(cursor.getColumnIndex("DURATION")));
                    multiDataCache.setSteps(cursor.getInt(cursor.getColumnIndex("STEPS")));
                    multiDataCache.setAverage_heart_rate(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE")));
                    multiDataCache.setAverage_altitude(cursor.getInt(cursor.getColumnIndex("AVERAGE_ALTITUDE")));
                    multiDataCache.setAverage_heart_rate_max(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE_MAX")));
                    multiDataCache.setAverage_heart_rate_min(cursor.getInt(cursor.getColumnIndex("AVERAGE_HEART_RATE_MIN")));
                    multiDataCache.setAverage_stride(cursor.getInt(cursor.getColumnIndex("AVERAGE_STRIDE")));
                    multiDataCache.setAverage_temperature(cursor.getFloat(cursor.getColumnIndex("AVERAGE_TEMPERATURE")));
                    multiDataCache.setAvg_pace_frequency(cursor.getInt(cursor.getColumnIndex("AVG_PACE_FREQUENCY")));
                    multiDataCache.setAvg_velocity(cursor.getInt(cursor.getColumnIndex("AVG_VELOCITY")));
                    multiDataCache.setBegin_time_stamp(cursor.getLong(cursor.getColumnIndex("_id")));
                    multiDataCache.setEnd_time_stamp(cursor.getLong(cursor.getColumnIndex("END_TIME_STAMP")));
                    multiDataCache.setTraining_effect_aerobic(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_AEROBIC")));
                    multiDataCache.setTraining_effect_anaerobic(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_ANAEROBIC")));
                    multiDataCache.setTraining_effect_fatconsumption(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_FATCONSUMPTION")));
                    multiDataCache.setTraining_effect_limit(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_LIMIT")));
                    multiDataCache.setTraining_effect_normal(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_NORMAL")));
                    multiDataCache.setTraining_effect_warmUp(cursor.getInt(cursor.getColumnIndex("TRAINING_EFFECT_WARM_UP")));
                    multiDataCache.setE_type(cursor.getInt(cursor.getColumnIndex("E_TYPE")));
                    multiDataCache.setWatchCode(cursor.getString(cursor.getColumnIndex("WATCH_CODE")));
                    multiDataCache.setSnNo(cursor.getString(cursor.getColumnIndex("SN_NO")));
                    multiDataCache.setSupport_gps(cursor.getInt(cursor.getColumnIndex("SUPPORT_GPS")));
                    multiDataCacheList.add(multiDataCache);
                }
                cursor.close();
                if (!multiDataCacheList.isEmpty()) {
                    return multiDataCacheList.get(multiDataCacheList.size() - 1);
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 查询多种模式中运动中某一段时间内的心率(多个) --  该时间段要大于开始时间跟结束时间
     */
    public static MotionHrCache queryRegionMultiHr(String userId, long beginTime, long endTime) {
        // Looks for a motion_hr record of the exact user whose span, from _id to END_TIME, lies
        // within beginTime and endTime. Only the first row the provider returns is considered.
        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/motion_hr");
            String[] args = {userId, beginTime + "", endTime + ""};
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null,
                    "USER_ID =? and _id>=? and END_TIME<=?", args, null);
            if (cursor != null) {
                List<MotionHrCache> motionHrCacheList = new ArrayList<>();
                // At most one row is read, as in queryRegionMulti.
                if (cursor.moveToNext()) {
                    MotionHrCache motionHrCache = new MotionHrCache();
                    long endTime1 = cursor.getLong(cursor.getColumnIndex("END_TIME"));
                    motionHrCache.setEnd_time(endTime1);
                    long startTime = cursor.getLong(cursor.getColumnIndex("_id"));
                    motionHrCache.setStart_time(startTime);
                    String watch_code = cursor.getString(cursor.getColumnIndex("WATCH_CODE"));
                    motionHrCache.setWatchCode(watch_code);

                    String user_id = cursor.getString(cursor.getColumnIndex("USER_ID"));
                    motionHrCache.setUserId(user_id);

                    String sn_no = cursor.getString(cursor.getColumnIndex("SN_NO"));
                    motionHrCache.setSnNo(sn_no);

                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    if (!TextUtils.isEmpty(json)) {
                        List<MotionHrData> motionHrDataList = JSONObject.parseArray(json, MotionHrData.class);
                        // A record whose DATA_LIST parses to null or to an empty list is not
                        // added, so the method returns null in that case.
                        if (motionHrDataList != null && !motionHrDataList.isEmpty()) {
                            motionHrCache.setDataList(motionHrDataList);
                            motionHrCacheList.add(motionHrCache);
                        }
                    }
                }
                cursor.close();
                if (!motionHrCacheList.isEmpty()) {
                    return motionHrCacheList.get(motionHrCacheList.size() - 1);
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * Walks every row of nearest_body_template for users whose ID contains userId, keyed up to
     * now. Each pass replaces bodyDataCache, so the last row in cursor order wins; no sort order
     * is passed.
     */
    public static BodyDataCache queryNearestBodyTemplate(String userId) {
        BodyDataCache bodyDataCache =null;
        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/nearest_body_template");
            // There is no lower bound, only _id at or before the current time.
            String[] args = {"%" + userId + "%",  System.currentTimeMillis() + ""};
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null,
                    "USER_ID like ? and _id<=?", args, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // A fresh object for each row; earlier rows are discarded, so only the final
                    // row's values survive the loop.
                    bodyDataCache =new BodyDataCache();

                    String user_id = cursor.getString(cursor.getColumnIndex("USER_ID"));
                    bodyDataCache.setUserId(user_id);

                    String watch_code = cursor.getString(cursor.getColumnIndex("WATCH_CODE"));
                    bodyDataCache.setWatchCode(watch_code);

                    String sn_no = cursor.getString(cursor.getColumnIndex("SN_NO"));
                    bodyDataCache.setSnNo(sn_no);

                    long time_stamp = cursor.getLong(cursor.getColumnIndex("_id"));
                    bodyDataCache.setTime_stamp(time_stamp);

                    String json = cursor.getString(cursor.getColumnIndex("DATA_LIST"));
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        // This list is parsed with Gson and a TypeToken for List<TemperatureData>,
                        // unlike the other lists here, which use JSONObject.parseArray. An empty
                        // DATA_LIST leaves the list unset.
                        bodyDataCache.setDataList(gson.fromJson(json,new TypeToken<List<TemperatureData>>(){}.getType()));
                    }
                    LogUtils.e(TAG, "查询到运动数据 " + new Gson().toJson(bodyDataCache));
                }
                // With no rows, bodyDataCache stays null and that null is returned after the
                // close.
                cursor.close();

            }
        } catch (Exception e) {
            // On any exception the method logs and returns null, dropping any record already
            // built.
            LogUtils.e(TAG, "查询最近的两条运动数据 无");
            return null;
        }

        return bodyDataCache;
    }


    /**
     * Sends the empty-update signal to sync_data. What gets synchronised is decided by the
     * provider, and errors are swallowed.
     */
    public static void syncDataFromService() {
        try {
            Uri uri = Uri.parse(uripath + "/sync_data");
            WatchApplication.getmContext().getContentResolver().update(uri, new ContentValues(), null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the same empty-update signal to sync_weight, with no values and no selection.
     */
    public static void syncWeightFromService() {
        try {
            Uri uri = Uri.parse(uripath + "/sync_weight");
            WatchApplication.getmContext().getContentResolver().update(uri, new ContentValues(), null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the empty-update signal to delete_device; exceptions are ignored, so the caller gets
     * no result.
     */
    public static void deleteDevice() {
        try {
            Uri uri = Uri.parse(uripath + "/delete_device");
            WatchApplication.getmContext().getContentResolver().update(uri, new ContentValues(), null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Range query on sleep_score with the substring LIKE and inclusive _id bounds, entries taken
     * from SCORE_DATA_LIST. userId is the first parameter here, whereas the other range queries
     * take the times first.
     */
    public static List<SleepScoreCache> querySleepScore(String userId, long startTime, long endTime) {
        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            Uri uri = Uri.parse(uripath + "/sleep_score");
            String[] args = {"%" + userId + "%", startTime + "", endTime + ""};
            Cursor cursor =
                    WatchApplication.getmContext().getContentResolver().query(uri, null, "USER_ID like ? and _id>=? and _id<=?", args, "asc");
            if (cursor != null) {
                List<SleepScoreCache> scoreCacheList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    SleepScoreCache scoreCache = new SleepScoreCache();
                    scoreCache.setUserId(userId);
                    long timeStamp = cursor.getLong(cursor.getColumnIndex("_id"));
                    scoreCache.setTimeStamp(timeStamp);
                    String json = cursor.getString(cursor.getColumnIndex("SCORE_DATA_LIST"));
                    // Records without SCORE_DATA_LIST JSON are skipped. A parse failure makes the
                    // method return null.
                    if (!TextUtils.isEmpty(json)) {
                        List<ScoreData> dataList = JSONObject.parseArray(json, ScoreData.class);
                        scoreCache.setScoreDataList(dataList);
                        scoreCacheList.add(scoreCache);
                    }
                }
                cursor.close();

                if (!scoreCacheList.isEmpty()) {

                    /**
                     * 进行所属用户筛选
                     */
                    for (SleepScoreCache scoreCache : scoreCacheList) {
                        List<ScoreData> dataList = scoreCache.getScoreDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            List<ScoreData> scoreDataList = new ArrayList<>();
                            for (ScoreData scoreData : dataList) {
                                String dataUserId = scoreData.getUserId();
                                String datasnNo = scoreData.getSnNo();
                                if (!TextUtils.isEmpty(userId)) {
                                    if (!TextUtils.isEmpty(dataUserId) && dataUserId.equalsIgnoreCase(userId)) {
                                        scoreDataList.add(scoreData);
                                    }
                                } else {
                                    scoreDataList.add(scoreData);
                                }
                            }
                            /**
                             * 如果获取到的数据不为空 则进行排序
                             */
                            if (!scoreDataList.isEmpty()) {
                                Collections.sort(scoreDataList);
                            }
                            scoreCache.setScoreDataList(scoreDataList);
                        }
                    }
                    // Null is returned rather than an empty list when no record had JSON.
                    return scoreCacheList;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


}
