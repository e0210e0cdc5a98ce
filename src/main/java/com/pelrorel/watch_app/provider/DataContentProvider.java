/*
 * Serves the watch app's cached health records, account data and settings to other components
 * through content URIs under one authority. onCreate maps each path segment to an integer code and
 * opens the GreenDao database, and query, getType, insert and update each branch on that code.
 * query builds raw SQL for the matched table, and getType returns small cached strings rather than
 * MIME types. insert stores records, several of them on background threads. update writes cached
 * preference values, clears account or device state and starts sync broadcasts. The matcher is a
 * static field filled only in onCreate, so every other method relies on onCreate having run.
 */
package com.pelrorel.watch_app.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.common.BackCommon;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.dial707.Dial707;
import com.common.lib.green_db.freq.StepFreqData;
import com.common.lib.green_db.gps.GpsData;
import com.common.lib.green_db.motion_hr.MotionHrData;
import com.common.lib.green_db.shared_info.SharedToken;
import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.SendBackBroad;
import com.pelrorel.taihe_bluetooth.model.EABleGpsData;
import com.pelrorel.taihe_bluetooth.model.EABleMotionHeart;
import com.pelrorel.taihe_bluetooth.model.EABleStepData;
import com.pelrorel.watch_app.callback.self.PlaySearchPhoneMusic;
import com.pelrorel.watch_app.db.SaveTempFreq;
import com.pelrorel.watch_app.db.SaveTempGps;
import com.pelrorel.watch_app.db.SaveTempMotionHr;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public final class DataContentProvider extends ContentProvider {

    /**
     * Resolved at runtime from the concrete class, so every log line in this provider carries the
     * simple class name as its tag.
     */
    final String TAG = getClass().getSimpleName();
    public final static String AUTHORITY = "com.pelrorel.watch_app";

    /**
     * Each constant below is the single path segment a client appends after the authority;
     * onCreate pairs each one with the integer code the other methods test.
     */
    public static final String WEATHER = "weather";//获取天气
    public static final String CONNECT_STATUS = "connect_status";//绑定状态
    public static final String GET_TOURIST_ACCOUNT = "tourist_account";//游客身份
    public static final String TOKEN = "token";//token
    public static final String USERID = "userId";//userId
    public static final String FIRM_FILE = "firm_file";//固件信息
    public static final String DELETE_FIRM_FILE = "delete_firm_file";//删除固件信息
    public static final String OTA_TIME = "ota_time";//ota 时间
    public static final String EXIT_ACCOUNT = "exit_account";//退出账号
    public static final String DELETE_ACCOUNT = "delete_account";//删除账号
    public static final String DAILY = "daily";
    public static final String SLEEP = "sleep";
    /**
     * The segment text is "heat", so a heart-rate URI must end in /heat; a URI ending in /heart
     * matches nothing.
     */
    public static final String HEART = "heat";
    public static final String GPS = "gps";
    public static final String MULTI = "multi";
    public static final String OXYGEN = "oxygen";
    public static final String STRESS = "stress";
    public static final String STEP_FREQ = "step_freq";
    public static final String PACE = "pace";
    public static final String RESTING_RATE = "resting_rate";
    public static final String HABIT = "habit";
    public static final String ACCOUNT = "account";
    public static final String NEAREST_DAILY = "nearest_daily";
    public static final String NEAREST_SLEEP = "nearest_sleep";
    public static final String NEAREST_HEART = "nearest_heart";
    public static final String NEAREST_GPS = "nearest_gps";
    public static final String NEAREST_MULTI = "nearest_multi";
    public static final String NEAREST_OXYGEN = "nearest_oxygen";
    public static final String NEAREST_STRESS = "nearest_stress";
    public static final String NEAREST_STEP_FREQ = "nearest_step_freq";
    public static final String NEAREST_PACE = "nearest_pace";
    public static final String NEAREST_RESTING_RATE = "nearest_resting_rate";
    public static final String NEAREST_HABIT = "nearest_habit";
    public static final String NEAREST_WEIGHT = "nearest_weight";
    public static final String SAVE_WEIGHT = "save_weight";
    public static final String NEAREST_TWO_MULTI = "nearest_two_multi";
    public static final String ALL_MULTI = "all_multi";
    public static final String WEIGHT = "weight";
    public static final String MOTION_HR = "motion_hr";
    public static final String ALL_PACE = "all_pace";
    public static final String NEAREST_BODY_TEMPLATE = "nearest_body_template";
    public static final String NEAREST_ENV_TEMPLATE = "nearest_env_template";
    public static final String SYNC_DATA = "sync_data";
    public static final String DELETE_DEVICE = "delete_device";
    public static final String SUPPORT_LANGUAGE_SET="support_language_set";
    public static final String SLEEP_SCORE="sleep_score";
    /**
     * Unlike the other segments this one is upper case, and the path segment is compared with the
     * registered text as it stands, so clients must send /SHARED.
     */
    public static final String SHARED="SHARED";
    public static final String DIAL707="dial707";
    public static final String ORI_GPS="ori_gps";
    public static final String SYNC_WEIGHT="sync_weight";
    /**
     * Static, so every instance shares one matcher; it stays null until onCreate runs and is
     * rebuilt on each onCreate call.
     */
    private static UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        // With NO_MATCH, an unregistered URI yields -1, which no branch tests, so query and
        // getType return null, insert returns "0" and update returns 0.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, WEATHER, 1);
        uriMatcher.addURI(AUTHORITY, CONNECT_STATUS, 2);
        uriMatcher.addURI(AUTHORITY, GET_TOURIST_ACCOUNT, 3);
        uriMatcher.addURI(AUTHORITY, TOKEN, 4);
        uriMatcher.addURI(AUTHORITY, USERID, 5);
        uriMatcher.addURI(AUTHORITY, FIRM_FILE, 6);
        uriMatcher.addURI(AUTHORITY, DELETE_FIRM_FILE, 7);
        uriMatcher.addURI(AUTHORITY, OTA_TIME, 8);
        uriMatcher.addURI(AUTHORITY, EXIT_ACCOUNT, 9);
        uriMatcher.addURI(AUTHORITY, DELETE_ACCOUNT, 10);
        uriMatcher.addURI(AUTHORITY, DAILY, 11);
        uriMatcher.addURI(AUTHORITY, SLEEP, 12);
        uriMatcher.addURI(AUTHORITY, HEART, 13);
        uriMatcher.addURI(AUTHORITY, GPS, 14);
        uriMatcher.addURI(AUTHORITY, MULTI, 15);
        uriMatcher.addURI(AUTHORITY, OXYGEN, 16);
        uriMatcher.addURI(AUTHORITY, STRESS, 17);
        uriMatcher.addURI(AUTHORITY, STEP_FREQ, 18);
        uriMatcher.addURI(AUTHORITY, PACE, 19);
        uriMatcher.addURI(AUTHORITY, RESTING_RATE, 20);
        uriMatcher.addURI(AUTHORITY, HABIT, 21);
        uriMatcher.addURI(AUTHORITY, ACCOUNT, 22);
        uriMatcher.addURI(AUTHORITY, NEAREST_DAILY, 23);
        uriMatcher.addURI(AUTHORITY, NEAREST_SLEEP, 24);
        uriMatcher.addURI(AUTHORITY, NEAREST_HEART, 25);
        uriMatcher.addURI(AUTHORITY, NEAREST_GPS, 26);
        uriMatcher.addURI(AUTHORITY, NEAREST_MULTI, 27);
        uriMatcher.addURI(AUTHORITY, NEAREST_OXYGEN, 28);
        uriMatcher.addURI(AUTHORITY, NEAREST_STRESS, 29);
        uriMatcher.addURI(AUTHORITY, NEAREST_STEP_FREQ, 30);
        uriMatcher.addURI(AUTHORITY, NEAREST_PACE, 31);
        uriMatcher.addURI(AUTHORITY, NEAREST_RESTING_RATE, 32);
        uriMatcher.addURI(AUTHORITY, NEAREST_HABIT, 33);
        uriMatcher.addURI(AUTHORITY, NEAREST_WEIGHT, 34);
        uriMatcher.addURI(AUTHORITY, SAVE_WEIGHT, 35);
        uriMatcher.addURI(AUTHORITY, NEAREST_TWO_MULTI, 37);
        uriMatcher.addURI(AUTHORITY, ALL_MULTI, 38);
        uriMatcher.addURI(AUTHORITY, WEIGHT, 39);
        uriMatcher.addURI(AUTHORITY, MOTION_HR, 40);
        uriMatcher.addURI(AUTHORITY, ALL_PACE, 41);
        uriMatcher.addURI(AUTHORITY, NEAREST_BODY_TEMPLATE, 42);
        uriMatcher.addURI(AUTHORITY, NEAREST_ENV_TEMPLATE, 43);
        uriMatcher.addURI(AUTHORITY, SYNC_DATA, 44);
        uriMatcher.addURI(AUTHORITY, DELETE_DEVICE, 45);
        uriMatcher.addURI(AUTHORITY, SUPPORT_LANGUAGE_SET, 46);
        uriMatcher.addURI(AUTHORITY, SLEEP_SCORE, 47);
        uriMatcher.addURI(AUTHORITY, SHARED, 48);
        uriMatcher.addURI(AUTHORITY, DIAL707, 49);
        uriMatcher.addURI(AUTHORITY, ORI_GPS, 50);
        uriMatcher.addURI(AUTHORITY, SYNC_WEIGHT, 51);
        Log.i(TAG, "初始化DataContentProvider");
        // The database must be initialised before any session access below; returning true tells
        // the framework the provider loaded.
        GreenDaoManager.getInstance().initDB(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Stays null when the code has no branch, when an early return is not taken, or when the
        // query throws.
        Cursor cursor = null;
        try {
            int code = uriMatcher.match(uri);

            // Branches 11 to 20 share one pattern: a fixed column list, the caller's selection
            // appended as a where clause, ascending _id order, and selectionArgs bound to the ?
            // marks. Example: selection "USER_ID=? and IS_SYNC=?" with args {"u1","0"} gives
            // "select ... from SPORT_DATA_CACHE where USER_ID=? and IS_SYNC=? order by _id asc".
            if (code == 11) {//查询日常数据
                String sql = "select _id,IS_SYNC,DATA_LIST,USER_ID,WATCH_CODE,SN_NO from SPORT_DATA_CACHE";
                // An empty or null selection leaves out the where clause, so every row in the
                // table is returned.
                if (!TextUtils.isEmpty(selection)) {
                    sql = sql + " where " + selection;
                }
                sql = sql + " order by _id asc";
                Log.e(TAG, "查询日常数据");
                cursor = GreenDaoManager.getInstance().getSession().getSportDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);
            } else if (code == 3) {
                Log.e(TAG, "查询游客个人信息");
                // Ignores selection and selectionArgs; LIKE with % on both sides matches every
                // PERSON row whose U_ID contains the text tourist_id anywhere.
                cursor = GreenDaoManager.getInstance().getSession().getPersonDao().getDatabase().rawQuery("select * from PERSON where U_ID like ?", new String[]{"%tourist_id%"});
            } else if (code == 12) {//查询睡眠数据
                String sql = "select _id,DATA_LIST,CODE,USER_ID,IS_SYNC from SLEEP_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) {
                    sql = sql + " where " + selection;
                }
                sql = sql + " order by _id asc";
                Log.e(TAG, "查询睡眠数据:" + sql);
                cursor = GreenDaoManager.getInstance().getSession().getSleepDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 13) {//查询心率数据
                String sql = "select _id,IS_SYNC,DATA_LIST,USER_ID,WATCH_CODE,SN_NO from HEART_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) {
                    sql = sql + " where " + selection;
                }
                sql = sql + " order by _id asc";
                Log.e(TAG, "查询心率数据");
                cursor = GreenDaoManager.getInstance().getSession().getHeartDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 14) {//查询gps数据
                String sql = "select _id,END_TIME,GPS_DATA_LIST,WATCH_CODE,SN_NO,USER_ID,IS_NEW_SYNC,FLAG,IS_SYNC from GPS_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) {
                    sql = sql + " where " + selection;
                }
                sql = sql + " order by _id asc";
                // selectionArgs are written to the log as a JSON array through fastjson so the
                // bound values can be matched with the SQL text.
                Log.e(TAG, "查询GPS数据,sql:" + sql + ",参数:" + JSONObject.toJSONString(selectionArgs));
                cursor = GreenDaoManager.getInstance().getSession().getGpsDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 15) {//查询运动数据
                // Column positions differ between the MULTI_DATA_CACHE queries (SUPPORT_GPS sits
                // before SN_NO here, after IS_SYNC in branch 27 and before WATCH_CODE in branch
                // 37), so readers should look columns up by name.
                String sql = "select _id,END_TIME_STAMP,STEPS,CALORIE,DISTANCE,DURATION,TRAINING_EFFECT_NORMAL,TRAINING_EFFECT_WARM_UP,TRAINING_EFFECT_FATCONSUMPTION,TRAINING_EFFECT_AEROBIC,TRAINING_EFFECT_ANAEROBIC,TRAINING_EFFECT_LIMIT,AVERAGE_HEART_RATE,AVERAGE_TEMPERATURE,AVERAGE_ALTITUDE,USER_ID,AVG_VELOCITY,AVG_PACE,AVG_PACE_FREQUENCY,E_TYPE,AVERAGE_STRIDE," + "AVERAGE_HEART_RATE_MAX,AVERAGE_HEART_RATE_MIN,WATCH_CODE,SUPPORT_GPS,SN_NO,IS_SYNC" + " from MULTI_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) {
                    sql = sql + " where " + selection;
                }
                sql = sql + " order by _id asc";
                Log.e(TAG, "查询运动数据,sql:" + sql + ",参数:" + JSONObject.toJSONString(selectionArgs));
                cursor = GreenDaoManager.getInstance().getSession().getMultiDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 16) {//查询血氧数据
                // This table names its payload column BLOOD_DATA_LIST rather than DATA_LIST, so a
                // cursor reader written for the other caches must use that name.
                String sql = "select _id,IS_SYNC,BLOOD_DATA_LIST,USER_ID,WATCH_CODE,SN_NO from BLOOD_OXYGEN_CACHE";
                if (!TextUtils.isEmpty(selection)) {
                    sql = sql + " where " + selection;
                }
                sql = sql + " order by _id asc";
                Log.e(TAG, "查询血氧数据");
                cursor = GreenDaoManager.getInstance().getSession().getBloodOxygenCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 17) {//查询压力数据
                String sql = "select _id,DATA_LIST,USER_ID,IS_SYNC,WATCH_CODE,SN_NO from PRESS_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) {
                    sql = sql + " where " + selection;
                }
                sql = sql + " order by _id asc";
                Log.e(TAG, "查询压力数据");
                cursor = GreenDaoManager.getInstance().getSession().getPressDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 18) {//查询步频数据
                String sql = "select _id,END_TIME,DATA_LIST,USER_ID,WATCH_CODE,SN_NO,IS_NEW_SYNC,FLAG,IS_SYNC from STEP_FREQ_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) {
                    sql = sql + " where " + selection;
                }
                sql = sql + " order by _id asc";
                Log.e(TAG, "查询步频数据,sql:" + sql + ",参数:" + JSONObject.toJSONString(selectionArgs));
                cursor = GreenDaoManager.getInstance().getSession().getStepFreqDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 19) {//查询配速数据
                String sql = "select _id,END_TIME,DATA_LIST,USER_ID,WATCH_CODE,SN_NO,IS_NEW_SYNC,FLAG,IS_SYNC from STEP_PACE_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) sql = sql + " where " + selection;
                sql = sql + " order by _id asc";
                Log.e(TAG, "查询配速数据,sql:" + sql + ",参数:" + JSONObject.toJSONString(selectionArgs));
                cursor = GreenDaoManager.getInstance().getSession().getStepPaceDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 20) {//查询静息心率数据
                // The sync flag here is SYNC, not IS_SYNC as in the other cache tables.
                String sql = "select _id,HEART_RATE,USER_ID,SYNC,WATCH_CODE,SN_NO from RESTING_RATE_CACHE";
                if (!TextUtils.isEmpty(selection)) {
                    sql = sql + " where " + selection;
                }
                sql = sql + " order by _id asc";
                cursor = GreenDaoManager.getInstance().getSession().getRestingRateCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 22) {//从PERSON查询用户信息
                // Account lookup needs the user id cached by update code 5; without it the method
                // returns null before touching the database.
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) {
                    return null;
                }
                Log.e(TAG, "从数据库查询用户信息");
                cursor = GreenDaoManager.getInstance().getSession().getPersonDao().getDatabase().rawQuery("select * from PERSON where U_ID=?", new String[]{userId});

            } else if (code == 23) {
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                Log.e(TAG, "查询最近的日常数据");
                cursor = GreenDaoManager.getInstance().getSession().getSportDataCacheDao().getDatabase().rawQuery("select _id,IS_SYNC,DATA_LIST,USER_ID,WATCH_CODE,SN_NO from SPORT_DATA_CACHE where USER_ID like ? order by _id desc limit 1", new String[]{"%" + userId + "%"});

            } else if (code == 24) {
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                Log.e(TAG, "查询最近的睡眠数据");
                cursor = GreenDaoManager.getInstance().getSession().getSleepDataCacheDao().getDatabase().rawQuery("select _id,DATA_LIST,CODE,USER_ID,IS_SYNC from SLEEP_DATA_CACHE where USER_ID like ?  order by _id desc limit 1 ", new String[]{"%" + userId + "%"});

            } else if (code == 25) {
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                Log.e(TAG, "查询最近的心率数据");
                cursor = GreenDaoManager.getInstance().getSession().getHeartDataCacheDao().getDatabase().rawQuery("select _id,IS_SYNC,DATA_LIST,USER_ID,WATCH_CODE,SN_NO from HEART_DATA_CACHE where USER_ID like ? order by _id desc limit 1", new String[]{"%" + userId + "%"});

            } else if (code == 26) {//查询最近的一条GPS数据
                // The cached user id only gates the query here; which rows qualify comes entirely
                // from the caller's selection, and descending order with limit 1 keeps the highest
                // _id.
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                String sql = "select _id,END_TIME,GPS_DATA_LIST,WATCH_CODE,SN_NO,USER_ID,IS_NEW_SYNC,FLAG,IS_SYNC from GPS_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) {
                    sql = sql + " where " + selection;
                }
                sql = sql + " order by _id desc limit 1";
                Log.e(TAG, "查询最近的GPS数据");
                cursor = GreenDaoManager.getInstance().getSession().getGpsDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 27) {//查询最近的一条运动数据
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                String sql = "select _id,END_TIME_STAMP,STEPS,CALORIE,DISTANCE,DURATION,TRAINING_EFFECT_NORMAL,TRAINING_EFFECT_WARM_UP,TRAINING_EFFECT_FATCONSUMPTION,TRAINING_EFFECT_AEROBIC,TRAINING_EFFECT_ANAEROBIC,TRAINING_EFFECT_LIMIT,AVERAGE_HEART_RATE,AVERAGE_TEMPERATURE,AVERAGE_ALTITUDE,USER_ID,AVG_VELOCITY,AVG_PACE,AVG_PACE_FREQUENCY,E_TYPE,AVERAGE_STRIDE,AVERAGE_HEART_RATE_MAX,AVERAGE_HEART_RATE_MIN,WATCH_CODE,SN_NO,IS_SYNC,SUPPORT_GPS" + " from MULTI_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) {
                    sql = sql + " where " + selection;
                }
                sql = sql + " order by _id desc limit 1";
                Log.e(TAG, "查询最近的运动数据");
                cursor = GreenDaoManager.getInstance().getSession().getMultiDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 28) {//查询最近的一条血氧数据
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                Log.e(TAG, "查询最近的血氧数据");
                cursor = GreenDaoManager.getInstance().getSession().getBloodOxygenCacheDao().getDatabase().rawQuery("select _id,IS_SYNC,BLOOD_DATA_LIST,USER_ID,WATCH_CODE,SN_NO from BLOOD_OXYGEN_CACHE where USER_ID like ? order by _id desc limit 1", new String[]{"%" + userId + "%"});

            } else if (code == 29) {//查询最近的一条压力数据
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                Log.e(TAG, "查询最近的压力数据");
                cursor = GreenDaoManager.getInstance().getSession().getPressDataCacheDao().getDatabase().rawQuery("select _id,DATA_LIST,USER_ID,IS_SYNC,WATCH_CODE,SN_NO from PRESS_DATA_CACHE where USER_ID like ? order by _id desc limit 1", new String[]{"%" + userId + "%"});

            } else if (code == 30) {//查询最近的一条步频数据
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                String sql = "select _id,END_TIME,DATA_LIST,USER_ID,WATCH_CODE,SN_NO,IS_NEW_SYNC,FLAG,IS_SYNC from STEP_FREQ_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) sql = sql + " where " + selection;
                sql = sql + " order by _id desc limit 1";
                Log.e(TAG, "查询最近的步频数据");
                cursor = GreenDaoManager.getInstance().getSession().getStepFreqDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 31) {//查询最近的一条配速数据
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                String sql = "select _id,END_TIME,DATA_LIST,USER_ID,WATCH_CODE,SN_NO,IS_NEW_SYNC,FLAG,IS_SYNC from STEP_PACE_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) sql = sql + " where " + selection;
                sql = sql + " order by _id desc limit 1";
                Log.e(TAG, "查询最近的步幅数据");
                cursor = GreenDaoManager.getInstance().getSession().getStepPaceDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 32) {//查询最近的一条静息心率数据
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                String sql = "select _id,HEART_RATE,USER_ID,SYNC,WATCH_CODE,SN_NO from RESTING_RATE_CACHE";
                if (!TextUtils.isEmpty(selection)) {
                    sql = sql + " where " + selection;
                }
                sql = sql + " order by _id desc limit 1";
                Log.e(TAG, "查询最近的静息心率数据");
                cursor = GreenDaoManager.getInstance().getSession().getRestingRateCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 33) {//查询最近的一条习惯数据
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                Log.e(TAG, "查询最近的习惯数据");
                cursor = GreenDaoManager.getInstance().getSession().getHabitRecordCacheDao().getDatabase().rawQuery("select _id,DATA_LIST,USER_ID,IS_SYNC from HABIT_RECORD_CACHE where USER_ID like ? order by _id desc limit 1", new String[]{"%" + userId + "%"});

            } else if (code == 34) {//查询最近的一条体重记录
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;

                Log.e(TAG, "查询最近的体重数据");
                // Unlike the other newest-row branches, this one matches USER_ID exactly, so only
                // rows stored under the cached id itself count.
                cursor = GreenDaoManager.getInstance().getSession().getWeightDataCacheDao().getDatabase().rawQuery("select USER_ID,WEIGHT,HEIGHT,UNIT,TIME_STAMP,_id,IS_SYNC from WEIGHT_DATA_CACHE where USER_ID=? order by _id desc limit 1", new String[]{userId});

            } else if (code == 36) {//查询体重数据
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                String sql = "select USER_ID,WEIGHT,HEIGHT,UNIT,TIME_STAMP,_id,IS_SYNC from WEIGHT_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) sql = sql + " where " + selection;
                sql = sql + " order by _id desc ";
                Log.e(TAG, "查询体重数据");
                cursor = GreenDaoManager.getInstance().getSession().getWeightDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 37) {
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                // The current time in milliseconds is written into the SQL as a literal, so only
                // rows whose _id is numerically no greater than that value qualify; descending
                // order with limit 2 then keeps the two highest such _id values.
                String sql = "select _id,END_TIME_STAMP,STEPS,CALORIE,DISTANCE,DURATION,TRAINING_EFFECT_NORMAL,TRAINING_EFFECT_WARM_UP,TRAINING_EFFECT_FATCONSUMPTION,TRAINING_EFFECT_AEROBIC,TRAINING_EFFECT_ANAEROBIC,TRAINING_EFFECT_LIMIT,AVERAGE_HEART_RATE,AVERAGE_TEMPERATURE,AVERAGE_ALTITUDE,USER_ID,AVG_VELOCITY,AVG_PACE,AVG_PACE_FREQUENCY,E_TYPE,AVERAGE_STRIDE,AVERAGE_HEART_RATE_MAX,AVERAGE_HEART_RATE_MIN,SUPPORT_GPS,WATCH_CODE,SN_NO,IS_SYNC" + " from MULTI_DATA_CACHE where USER_ID=? and _id<=" + System.currentTimeMillis();
                sql = sql + " order by _id desc limit 2";
                Log.e(TAG, "查询最近的两条运动数据:" + sql);
                cursor = GreenDaoManager.getInstance().getSession().getMultiDataCacheDao().getDatabase().rawQuery(sql, new String[]{userId});

            } else if (code == 38) {
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                // Every multi row for the cached user, newest _id first, with no limit and no
                // caller selection.
                cursor = GreenDaoManager.getInstance().getSession().getMultiDataCacheDao().getDatabase().rawQuery("select _id,END_TIME_STAMP,STEPS,CALORIE,DISTANCE,DURATION,TRAINING_EFFECT_NORMAL,TRAINING_EFFECT_WARM_UP,TRAINING_EFFECT_FATCONSUMPTION,TRAINING_EFFECT_AEROBIC,TRAINING_EFFECT_ANAEROBIC,TRAINING_EFFECT_LIMIT,AVERAGE_HEART_RATE,AVERAGE_TEMPERATURE,AVERAGE_ALTITUDE,USER_ID,AVG_VELOCITY,AVG_PACE,AVG_PACE_FREQUENCY,E_TYPE,AVERAGE_STRIDE,AVERAGE_HEART_RATE_MAX,AVERAGE_HEART_RATE_MIN,WATCH_CODE,SN_NO,IS_SYNC,SUPPORT_GPS" + " " + "from MULTI_DATA_CACHE where USER_ID = ? order by _id desc", new String[]{userId});

            } else if (code == 39) {//查询体重数据
                String sql = "select USER_ID,WEIGHT,HEIGHT,UNIT,TIME_STAMP,_id,IS_SYNC from WEIGHT_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) sql = sql + " where " + selection;
                sql = sql + " order by _id asc";
                Log.e(TAG, "查询体重数据");
                cursor = GreenDaoManager.getInstance().getSession().getWeightDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 40) {//查询运动心率数据
                String sql = "select _id,END_TIME,WATCH_CODE,SN_NO,USER_ID,IS_SYNC,DATA_LIST from MOTION_HR_CACHE";
                if (!TextUtils.isEmpty(selection)) sql = sql + " where " + selection;
                sql = sql + " order by _id asc";
                Log.e(TAG, "查询运动心率");
                cursor = GreenDaoManager.getInstance().getSession().getMotionHrCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 41) {//查询配速数据
                String sql = "select _id,END_TIME,DATA_LIST,USER_ID,WATCH_CODE,SN_NO,IS_NEW_SYNC,FLAG,IS_SYNC from STEP_PACE_DATA_CACHE";
                Log.e(TAG, "查询配速数据,sql:" + sql);
                // This branch ignores selection and selectionArgs and passes null arguments, so it
                // always returns the whole pace table in table order.
                cursor = GreenDaoManager.getInstance().getSession().getStepPaceDataCacheDao().getDatabase().rawQuery(sql, null);

            } else if (code == 42) {//查询最新体温数据
                String sql = "select USER_ID,DATA_LIST,WATCH_CODE,SN_NO,_id,IS_SYNC from BODY_DATA_CACHE";
                if (!TextUtils.isEmpty(selection)) sql = sql + " where " + selection;
                // Descending _id with limit 1 keeps only the highest-_id BODY_DATA_CACHE row that
                // passes the caller's selection.
                sql = sql + " order by _id desc limit 1";
                Log.e(TAG, "查询体温数据");
                cursor = GreenDaoManager.getInstance().getSession().getWeightDataCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 47) {//查询睡眠得分
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                String sql = "select _id,SCORE_DATA_LIST,SN_NO,USER_ID,IS_SYNC from SLEEP_SCORE_CACHE";
                if (!TextUtils.isEmpty(selection)) sql = sql + " where " + selection;
                // Sleep scores come back oldest _id first, unlike the other branches that need the
                // cached user, which read newest first.
                sql = sql + " order by _id asc";
                Log.e(TAG, "查询睡眠得分数据");
                cursor = GreenDaoManager.getInstance().getSession().getSleepScoreCacheDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 48) {//查询分享信息
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                String sql = "select _id,USER_ID,STRAVA_INFO from SHARED_TOKEN";
                if (!TextUtils.isEmpty(selection)) sql = sql + " where " + selection;
                sql = sql + " order by _id desc";
                Log.e(TAG, "查询分享数据");
                cursor = GreenDaoManager.getInstance().getSession().getSharedTokenDao().getDatabase().rawQuery(sql, selectionArgs);

            } else if (code == 49) {
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                String sql = "select _id,DEVICE_SN,USER_ID,IMAGE_PATH,WATCH_NAME from DIAL707";
                // With a selection the whole statement is rebuilt with a where clause; no order by
                // is added, so rows arrive in whatever order SQLite yields.
                if (!TextUtils.isEmpty(selection)) sql = "select _id,DEVICE_SN,USER_ID,IMAGE_PATH,WATCH_NAME from DIAL707 where " + selection;
                Log.e(TAG, "707dial:" + sql);
                cursor = GreenDaoManager.getInstance().getSession().getDial707Dao().getDatabase().rawQuery(sql, selectionArgs);

            }else if(code==50){
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if (TextUtils.isEmpty(userId)) return null;
                String sql = "select _id,SN_NO,USER_ID,WATCH_CODE,GPS_DATA_LIST from ORIGINAL_GPS";
                if (!TextUtils.isEmpty(selection)) {
                    sql = sql + " where " + selection;
                }
                // No order by here either, so callers needing a particular order must sort the
                // rows themselves.
                cursor= GreenDaoManager.getInstance().getSession().getOriginalGpsDao().getDatabase().rawQuery(sql, selectionArgs);

            }


        } catch (Exception e) {
            // Any exception is logged and swallowed, so the caller sees a null cursor rather than
            // an error.
            Log.e(TAG, "查询数据时发生异常:" + e.getMessage());
        }

        // The caller owns the returned cursor and has to close it.
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Used as a lookup for single cached values, not MIME types: codes 1, 4, 5 and 6 read
        // cached strings, 2 reports the bind flag as "1" or "0", and 46 turns the cached language
        // int into text; any other code returns null.
        int code = uriMatcher.match(uri);
        Log.e(TAG, "uri匹配码:" + code);
        String data = null;
        if (code == 1) {//天气
            data = BackSharedUtils.getCacheString("back_weather");
        } else if (code == 4) {//token
            data = BackSharedUtils.getCacheString("back_token");
        } else if (code == 5) {//userId
            data = BackSharedUtils.getCacheString("back_user_id");
        } else if (code == 6) {//固件信息
            data = BackSharedUtils.getCacheString("firm_version_file");
        } else if (code == 2) {//连接信息
            data = BackCommon.isBindSuccess ? "1" : "0";
        }else  if(code==46){
            // Appending "" turns the int into decimal text, e.g. 0 becomes "0"; update code 45
            // resets this value to 0 when the device is removed.
            data=BackSharedUtils.getCacheInt("set_language")+"";
        }
        return data;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = uriMatcher.match(uri);
        // Builds a Person from fixed ContentValues keys; the id does not come from values but from
        // the cached user id, so the stored account always belongs to whichever user update code 5
        // last recorded.
        if (code == 22 && values != null) {//插入用户信息
            Person person = new Person();
            person.uDeviceName = values.getAsString("DeviceName");
            person.uDeviceId = values.getAsLong("DeviceId");
            person.uBirthday = values.getAsString("Birthday");
            person.uCountryCode = values.getAsString("CountryCode");
            person.uDeviceCode = values.getAsString("DeviceCode");
            person.uDeviceAddress = values.getAsString("DeviceAddress");
            person.uDeviceIcon = values.getAsString("DeviceIcon");
            person.uDialLimitSize = values.getAsInteger("DialLimitSize");
            person.uGoalCalories = values.getAsInteger("GoalCalories");
            person.uGoalDistance = values.getAsFloat("GoalDistance");
            person.uGoalSleepTime = values.getAsInteger("GoalSleepTime");
            person.uGoalSportTime = values.getAsInteger("GoalSportTime");
            person.uGoalSteps = values.getAsInteger("GoalSteps");
            person.uGoalWeight = values.getAsFloat("GoalWeight");
            person.uId = BackSharedUtils.getCacheString("back_user_id");
            person.uHigh = values.getAsFloat("High");
            person.uWeight = values.getAsInteger("Weight");
            person.uImage = values.getAsString("Image");
            person.uNick = values.getAsString("Nick");
            person.uPeriod = values.getAsString("Period");
            person.uSex = values.getAsInteger("Sex");
            person.uSnNo = values.getAsString("SnNo");
            person.uTEMPERATURE = values.getAsInteger("Temperature");
            person.uUnit = values.getAsInteger("Unit");
            person.wearMode = values.getAsInteger("Wear");
            person.watch_info = values.getAsString("WatchInfo");
            person.calorie_reach_switch = values.getAsInteger("CalorieSwitch");
            person.distance_reach_switch = values.getAsInteger("DistanceSwitch");
            person.sleep_time_reach_switch = values.getAsInteger("SleepSwitch");
            person.sport_time_reach_switch = values.getAsInteger("SportSwitch");
            person.step_reach_switch = values.getAsInteger("StepSwitch");
            person.feature_info = values.getAsString("FeatureInfo");
            person.sportSetting = values.getAsString("SportSetting");
            person.deviceList = values.getAsString("DeviceList");

            // The long returned by editOrAddAccountInfo is passed back to the caller as the text
            // of the returned Uri, e.g. a result of 5 becomes Uri "5".
            long result = GreenDaoManager.getInstance().editOrAddAccountInfo(person);
            Log.e(TAG, "将用户数据插入数据库:" + values.getAsString("Nick"));
            return Uri.parse(result + "");

        } else if (code == 35 && values != null) {//保存体重数据
            // The key "High" fills the height field here, the same key the account insert uses for
            // uHigh.
            WeightDataCache weightDataCache = new WeightDataCache();
            weightDataCache.setUnit(values.getAsInteger("Unit"));
            weightDataCache.setWeight(values.getAsFloat("Weight"));
            weightDataCache.setHeight(values.getAsFloat("High"));
            weightDataCache.setDayStampTime(values.getAsLong("DayStampTime"));
            weightDataCache.setUserId(values.getAsString("UserId"));
            weightDataCache.setIsSync(values.getAsBoolean("Sync"));
            weightDataCache.setTime_stamp(values.getAsLong("TimeStamp"));
            // Runs on the calling thread, unlike the branches below, so the numeric result can be
            // returned in the Uri.
            long result = GreenDaoManager.getInstance().insertWeightData(weightDataCache);
            Log.e(TAG, "体重插入数据库,返回结果:" + result);
            return Uri.parse(result + "");

        }else if(code==48&&values!=null){//分享信息获取到插入数据库
            // The JSON under "data" is parsed with Gson into a SharedToken and saved on a new
            // thread; insert returns "0" right away, before the save has run, and an empty string
            // skips the save.
            final String info = values.getAsString("data");
            if (!TextUtils.isEmpty(info)) {
                final SharedToken sharedToken = (new Gson()).fromJson(info, new TypeToken<SharedToken>(){}.getType());
                if(sharedToken!=null){
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            GreenDaoManager.getInstance().saveSharedInfo(sharedToken);
                        }
                    }.start();
                }
            }
        }else  if(code==14&&values!=null){//GPS
            final String info = values.getAsString("data");
            final String userId = values.getAsString("userId");
            final String wCode = values.getAsString("deviceCode");
            final String wSn=values.getAsString("deviceSn");
            if (!TextUtils.isEmpty(info)) {
                // Gson accepts any java.lang.reflect.Type, so the Guava TypeToken here serves the
                // same role as Gson's own TypeToken in the branch above.
                final GpsData gpsData = (new Gson()).fromJson(info, new com.google.common.reflect.TypeToken<GpsData>(){}.getType());
                if(gpsData!=null){
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            EABleGpsData eaBleGpsData=new EABleGpsData();
                            eaBleGpsData.setLatitude(gpsData.getLatitude());
                            eaBleGpsData.setLongitude(gpsData.getLongitude());
                            // Integer division by 1000 drops the remainder, e.g. 1234567 becomes
                            // 1234.
                            eaBleGpsData.setTime_stamp(gpsData.getCurrentTime()/1000);
                            List<EABleGpsData> eaBleGpsDataList=new ArrayList<>();
                            eaBleGpsDataList.add(eaBleGpsData);
                            // A single point is wrapped in a one-element list, since SaveTempGps
                            // takes a list together with the user id, device code and serial.
                            new SaveTempGps(eaBleGpsDataList,userId,wCode,wSn).saveTempGps();
                        }
                    }.start();
                }
            }

        }else if(code==13&&values!=null){//心率
            final String info = values.getAsString("data");
            final String userId = values.getAsString("userId");
            final String wCode = values.getAsString("deviceCode");
            final String wSn=values.getAsString("deviceSn");
            if (!TextUtils.isEmpty(info)) {
                // Same flow as the GPS branch: parse the "data" JSON, then convert and store on a
                // worker thread while insert returns "0".
                final MotionHrData motionHrData = (new Gson()).fromJson(info, new com.google.common.reflect.TypeToken<MotionHrData>(){}.getType());
                if(motionHrData!=null){
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            EABleMotionHeart eaBleMotionHeart=new EABleMotionHeart();
                            eaBleMotionHeart.setHeartRate(motionHrData.getHr());
                            eaBleMotionHeart.setStampTime(motionHrData.getCurrentTime()/1000);
                            List<EABleMotionHeart> eaBleMotionHeartList=new ArrayList<>();
                            eaBleMotionHeartList.add(eaBleMotionHeart);
                            // SaveTempMotionHr takes its arguments in a different order from
                            // SaveTempGps: null second, then code, serial and the user id last.
                            new SaveTempMotionHr(eaBleMotionHeartList,null,wCode,wSn,userId).saveTempMotionHr();
                        }
                    }.start();
                }
            }
        }else if(code==18&&values!=null){//步频
            final String info = values.getAsString("data");
            final String userId = values.getAsString("userId");
            final String wCode = values.getAsString("deviceCode");
            final String wSn=values.getAsString("deviceSn");
            if (!TextUtils.isEmpty(info)) {
                // Step-frequency insert follows the same pattern: one parsed sample, its time
                // divided by 1000, saved through SaveTempFreq off the calling thread.
                final StepFreqData stepFreqData = (new Gson()).fromJson(info, new com.google.common.reflect.TypeToken<StepFreqData>(){}.getType());
                if(stepFreqData!=null){
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            EABleStepData eaBleStepData=new EABleStepData();
                            eaBleStepData.setTime_stamp(stepFreqData.getCurrentTime()/1000);
                            eaBleStepData.setStep_freq_value(stepFreqData.getStepFreq());
                            List<EABleStepData> eaBleStepDataList=new ArrayList<>();
                            eaBleStepDataList.add(eaBleStepData);
                            new SaveTempFreq(eaBleStepDataList,userId,wCode,wSn).saveTempFreq();
                        }
                    }.start();
                }
            }
        }else if(code==49&&values!=null){
            // The values are read inside the worker thread; the timestamp is taken when the thread
            // runs, and the device serial is copied from that user's stored account, staying unset
            // when no account is found.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    Dial707 dial707=new Dial707();
                    dial707.setTimeStamp(System.currentTimeMillis());
                    dial707.setUserId(values.getAsString("userId"));
                    dial707.setWatchName(values.getAsString("watchName"));
                    dial707.setImagePath(values.getAsString("imagePath"));
                    Person person=GreenDaoManager.getInstance().queryAccount(dial707.getUserId());
                    if(person!=null){
                        dial707.setDeviceSn(person.getUSnNo());
                    }
                    List<Dial707> dial707List=new ArrayList<>();
                    dial707List.add(dial707);
                    Log.i(TAG,"保存707");
                    GreenDaoManager.getInstance().save707Dial(dial707List);
                }
            }.start();
        }

        // Every path except codes 22 and 35 with non-null values ends here, including unmatched
        // URIs and background saves, so "0" does not show whether anything was stored.
        return Uri.parse("0");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // No branch exists for deletion; every call deletes nothing and returns 0.
        return 0;
    }


    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The return value is fixed at 0 for every code, so callers cannot learn from it whether
        // the change took effect.
        int code = uriMatcher.match(uri);

        if (code == 1) {//更新天气
            Log.e(TAG, "后台保存WEATHER:" + values.getAsString("weather"));
            // The weather text cached here is what getType returns for code 1.
            BackSharedUtils.cacheString("back_weather", values.getAsString("weather"));

        } else if (code == 4) {//更新缓存token
            BackSharedUtils.cacheString("back_token", values.getAsString("token"));

        } else if (code == 5) {//更新userId
            Log.e(TAG, "后台保存USERID:" + values.getAsString("userId"));
            BackSharedUtils.cacheString("back_user_id", values.getAsString("userId"));

        } else if (code == 7) {//删除最新固件ota 信息
            // Only the firmware key is removed, so getType code 6 afterwards returns whatever
            // getCacheString gives for a missing key.
            BackSharedUtils.clearPointData("firm_version_file");

        } else if (code == 8) {//更新OTA 时间
            BackSharedUtils.cacheString("last_ota_request_time_info", values.getAsString("ota_time"));

        } else if (code == 9) {//退出账号
            // Searching and syncing are stopped first, and the user id is read before clearAllData
            // wipes the cache, so the broadcast can still carry the id of the account that left.
            PlaySearchPhoneMusic.getInstance().stopSearchPhone();
            SendBackBroad.stopSyncDataFromService();
            String userId = BackSharedUtils.getCacheString("back_user_id");
            BackSharedUtils.clearAllData();

            Intent intent = new Intent("com.east.apex.bluetooth.exit.device.account");
            intent.putExtra("data", userId);
            getContext().sendBroadcast(intent);
            Log.e(TAG, "退出账号");

        } else if (code == 10) {//删除账号
            Log.e(TAG, "删除账号");
            PlaySearchPhoneMusic.getInstance().stopSearchPhone();
            // The id is captured before the cache is cleared and kept final so the worker thread
            // can use it afterwards.
            final String userId = BackSharedUtils.getCacheString("back_user_id");
            SendBackBroad.stopSyncDataFromService();
            BackSharedUtils.clearAllData();
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    if (!TextUtils.isEmpty(userId)) {
                        // The account is read before deleteAccount removes it so its device name
                        // can go into the broadcast; if no account exists the name sent is null,
                        // and the user's stored data is cleared after the broadcast.
                        Person person =GreenDaoManager.getInstance().queryAccount(userId);
                        GreenDaoManager.getInstance().deleteAccount(userId);
                        String deviceName = null;
                        if(person!=null){
                            deviceName = person.getUDeviceName();
                        }

                        Intent intent = new Intent("com.east.apex.delete.account");
                        intent.putExtra("data", deviceName);
                        getContext().sendBroadcast(intent);
                        GreenDaoManager.getInstance().clearAllData(userId);

                    }
                }
            }.start();
            Log.e(TAG, "删除账号");

        } else if (code == 44) {//立即同步

            // Only starts the sync through SendBackBroad; no ContentValues are read.
            SendBackBroad.startSyncDataFromService();

        } else if(code==51){
            SendBackBroad.startSyncWeightFromService();

        } else if (code == 45) {//删除设备
            // Runs on a worker thread: the account keeps its user data, but every device field is
            // emptied and saved back. isE03Watch is checked before the device name is set to null,
            // since afterwards the name would be gone.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    String userId = BackSharedUtils.getCacheString("back_user_id");
                    if (!TextUtils.isEmpty(userId)) {
                        Person person = GreenDaoManager.getInstance().queryAccount(userId);
                        if (person != null) {
                            boolean isE03 = new BlueToothInfoUtils().isE03Watch(person.getUDeviceName());
                            person.setUDeviceCode(null);
                            person.setWatch_info(null);
                            person.setUSnNo(null);
                            person.setUDialLimitSize(0);
                            person.setUDeviceIcon(null);
                            person.setFeature_info(null);
                            person.setUDeviceId(0L);
                            person.setUDeviceName(null);
                            person.setUDeviceAddress(null);
                            GreenDaoManager.getInstance().editOrAddAccountInfo(person);
                            SendBackBroad.sendDeleteDeviceBroad(isE03);
                        }
                    }
                    // These resets run even when no user id or account is found: the bind flag,
                    // the language value returned by getType code 46, the three cached keys and
                    // the pair preferences are cleared in every case.
                    BackCommon.isBindSuccess = false;
                    BackSharedUtils.cacheInt("set_language",0);
                    BackSharedUtils.clearPointData("agps_file");
                    BackSharedUtils.clearPointData("firm_version_file");
                    BackSharedUtils.clearPointData("last_ota_request_time_info");
                    deletePairInfo(getContext());
                }
            }.start();

        }else if(code==49){
            // Builds a Dial707 from the given keys and hands it to delete707Dial, so this update
            // removes a dial entry instead of changing one.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    if(values!=null){
                        Dial707 dial707=new Dial707();
                        dial707.setWatchName(values.getAsString("watchName"));
                        // getAsLong returns a Long, so the key "timeStamp" has to be present for
                        // setTimeStamp.
                        dial707.setTimeStamp(values.getAsLong("timeStamp"));
                        dial707.setImagePath(values.getAsString("imagePath"));
                        dial707.setDeviceSn(values.getAsString("deviceSn"));
                        dial707.setUserId(values.getAsString("userId"));
                        List<Dial707> dial707List=new ArrayList<>();
                        dial707List.add(dial707);
                        GreenDaoManager.getInstance().delete707Dial(dial707List);
                    }

                }
            }.start();
        }

        return 0;
    }

    /**
     * Empties the whole "PairInfo" preferences file; commit writes synchronously, which is
     * acceptable because its only caller runs on a worker thread, and its boolean result is
     * ignored.
     */
    private void deletePairInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PairInfo", Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
    }


}
