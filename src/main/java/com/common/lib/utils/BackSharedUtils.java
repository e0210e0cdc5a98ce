/*
 * Wraps one private preferences file, "back_shared", with typed put and get helpers and a set of
 * key constants for the token, user id, sync markers and settings. Every writer ends in commit, so
 * the write finishes on the calling thread before it returns, and every reader supplies a fixed
 * default when the key is absent. Keys pass through unchanged, so a value must be read back with
 * the same key string and the same type it was written with.
 */
package com.common.lib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.WatchApplication;

public class BackSharedUtils {
    /**
     * Public so other code can open the same file by name; changing it leaves every value already
     * stored under the old name unreachable.
     */
    public static final String SHARED_NAME="back_shared";

    public static final String  BACK_TOKEN="back_token";
    public static final String  BACK_USER_ID="back_user_id";
    public static final String  BACK_AGPS_FILE="agps_file";
    public static final String  FIRM_VERSION_FILE="firm_version_file";
    public static final String  LAST_OTA_REQUEST_TIME_INFO="last_ota_request_time_info";    //保存上次请求ota接口的时间
    public static final String  MUSLIM_TIME="muslim_time";

    public static final String  REMINDER_SWITCH="reminder_switch";  //提醒设置缓存 APP

    public static final String  DND_INFO="dnd_info";
    public static final String  SPORT_SETTING="sport_setting";  //运动页设置的类型
    public static final String  SET_LANGUAGE="set_language";

    /**
     * The SYNC_ keys below name per-data-type sync markers kept in this same file, so clearAllData
     * removes them together with the token.
     */
    public static final String SYNC_DAILY_DATA="sync_daily_data";
    public static final  String SYNC_FREQ_DATA="sync_freq_data";
    public static final String SYNC_HEART_DATA="sync_heart_data";
    public static final String SYNC_GPS_DATA="sync_gps_data";
    public static final String SYNC_SLEEP_DATA="sync_sleep_data";
    public static final String SYNC_OXYGEN_DATA="sync_oxygen_data";  //血氧的同步数据
    public static final String SYNC_STRESS_DATA="sync_stress_data";     //压力的同步数据
    public static final String SYNC_WEIGHT_DATA="sync_weight_data";     //体重秤测量数据同步标志位
    public static final String SYNC_MULTI_DATA="sync_multi_data";
    public static final String SYNC_RESTING_HEART_DATA="sync_resting_heart_data";     //静息心率测量数据同步标志位
    public static final String SYNC_SLEEP_SCORE_DATA="sync_sleep_score_data";     //睡眠评分测量数据同步标志位
    public static final String SYNC_PACE_DATA="sync_pace_data";     //步频测量数据同步标志位
    public static final String STRAVA_TOKEN="strava_token";//strava的token

    public static final String  BACK_WEATHER="back_weather";


    /**
     * The key comparison ignores case, so "BACK_TOKEN" in upper case also triggers the log line;
     * the value is stored whether or not the log line runs.
     */
    public static void cacheString(String key , String value){
        if (!TextUtils.isEmpty(key)) {
            if(key.equalsIgnoreCase(BACK_TOKEN)){
                Log.e("BackSharedUtils","开始保存token到文件");
            }
        }
        WatchApplication.getmContext().getApplicationContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit()
                .putString(key,value).commit();
    }

    public static String getCacheString(String key){
        // Returns null, not an empty string, when the key was never cached or was removed.
        return  WatchApplication.getmContext().getApplicationContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getString(key,null);
    }

    public static void cacheInt(String key , int value){
        WatchApplication.getmContext().getApplicationContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit()
                .putInt(key,value).commit();
    }
    public static int getCacheInt(String key){
        // An absent key reads as 0, which callers cannot tell apart from a stored 0.
        return  WatchApplication.getmContext().getApplicationContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getInt(key,0);
    }

    public static void cacheBool(String key , boolean value){
        WatchApplication.getmContext().getApplicationContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(key,value).commit();
    }
    public static boolean getCacheBool(String key){
        return  WatchApplication.getmContext().getApplicationContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getBoolean(key,false);
    }

    public static void cacheFloat(String key , float value){
        WatchApplication.getmContext().getApplicationContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit()
                .putFloat(key,value).commit();
    }

    /**
     * Defaults follow the same pattern: false for booleans and 0f for floats when the key is
     * absent.
     */
    public static float getCacheFloat(String key){
        return  WatchApplication.getmContext().getApplicationContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getFloat(key,0f);
    }

    /**
     * Removes a single key, after which its getter returns the type's default again.
     */
    public static void clearPointData(String key) {
        WatchApplication.getmContext().getApplicationContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    /**
     * 清除所有数据
     */
    public static void clearAllData(){
        // Clears every key in "back_shared" at once, including the token and user id; other
        // preference files such as "ui_shared" or "watch_shared" are untouched.
        WatchApplication.getmContext().getApplicationContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

}
