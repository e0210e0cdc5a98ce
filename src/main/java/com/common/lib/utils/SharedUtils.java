/*
 * Stores app settings and session values in one private SharedPreferences file and reads them back
 * with fixed defaults. The public constants are the key names callers pass in. Each cache method
 * writes one key and commits synchronously, and each getter reopens the same file through
 * WatchApplication.getmContext(). Missing keys read as "", 0 or 0L. Missing booleans read as true,
 * except four keys that read false. clearPointData removes one key, and clearAllData empties the
 * whole file, token and login values included.
 */
package com.common.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.lib.WatchApplication;

/**
 * Sharedpreferences 配置适配类
 */
public class SharedUtils {
    private static final String TAG = "SharedUtils";
    /**
     * Name of the preferences file that every method opens; changing it makes all stored values
     * unreachable, because reads would go to a new, empty file.
     */
    private static final String SHARED_NAME = "watch_shared";
    /**
     * Each constant's string value is the stored key, so changing a value leaves data saved under
     * the old one unread.
     */
    public static final String WEAR_MODE = "wear_mode";//佩戴方式
    /**
     * 运动设置
     */
    public static final String SportSetting = "SportSetting";
    /**
     * If read through getBoolean, these goal switches report true until first written, because
     * they are not among the four keys that default to false.
     */
    public static final String GOAL_SPORT_TIME_SWITCH = "goal_sport_time_switch";
    public static final String GOAL_SLEEP_TIME_SWITCH = "goal_sleep_time_switch";
    public static final String GOAL_CALORIE_SWITCH = "goal_calorie_switch";
    public static final String GOAL_DISTANCE_SWITCH = "goal_distance_switch";
    public static final String GOAL_STEPS_SWITCH = "goal_steps_switch";
    //登录类型
    public static final String LOGIN_TYPE = "login_type";

    //运动进步榜
    public static final String JOIN_RANK = "join_rank";
    //固定运动项
    public static final String FIXED_SPORT = "fixed_sport";
    public static final String SEX = "sex";
    public static final String UI_AGPS_FILE = "ui_agps_file";
    public static final String IS_FIRST = "isFirst";
    /**
     * One of the four keys getBoolean defaults to false, so it reads false until first written.
     */
    public static final String IS_EXIT_LOGIN = "is_exit_login";
    //是否需要同步
    public static final String IS_SYNC = "isSync";
    public static final String VERSION_FILE = "version_file" ;
    //Agps 文件路径
    public static final String AGPS_FILE = "agps_file";
    //音乐控制包名
    public static final String MUSIC_PACKAGE_NAME = "music_package_name";
    //华氏温度还是摄氏温度
    public static final String TEMPERATURE_UNIT = "temperature_unit";
    public static final String WEATHER_INFO = "weather_info";


    public static final String PUSH_HINT = "push_hint";
    public static final String HIGH = "high";
    public static final String PERIOD_INFO = "period_info";
    public static final String TOKEN = "token";

    /**
     * Also defaults to false in getBoolean when unset.
     */
    public static final String CLOSE_MENU_HINT_DIALOG = "close_menu_dialog";
    public static final String APP_PUSH = "app_push";
    public static final String GOAL_SPORT_TIME = "goal_sport_time";
    public static final String GOAL_CALORIE = "goal_calorie";//目标卡路里
    public static final String GOAL_DISTANCE = "goal_distance";
    public static final String GOAL_COMPLETION = "goal_completion";
    public static final String GOAL_SLEEP_TIME = "goal_sleep_time";//目标睡眠时间
    public static final String GOAL_STEPS = "goal_steps";//目标步数
    public static final String FIRMWARE_VERSION = "firmware_version";//设备固件版本
    public static final String ORI_PASSWORD = "ori_password";
    //喝水提醒
    public static final String DRINK_REMINDER = "drink_reminder";
    public static final String EABLE_NAME = "eable_name";
    public static final String LOGIN_TIME = "login_time";
    //同意使用协议
    public static final String AGREE_USER_PRIVACY = "agree_user_privacy";
    public static final String THIRD_APP_LOGIN = "third_app";

    public static final String STRESS_INFO = "stress_info";
    /**
     * Also defaults to false in getBoolean when unset.
     */
    public static final String HIDDEN_HOME_DEVICE_LAYOUT = "hidden_home_device_layout";
    public static final String WEATHER_CITY = "weather_city";
    public static final String WEATHER_COUNTRY = "weather_country";
    public static final String FULL_COUNTRY = "full_country";
    public static final String LOCATION_SHORT = "short_name";
    public static final String DEVICE_INFO = "device_info";
    public static final String SIT_INFO = "sit_info";
    public static final String USER_ID = "user_id";

    public static final String HEART_MONITOR_INTERVAL = "heart_monitor_interval";
    public static final String FEATURE_INFO = "feature_info";
    public static final String DEVICE_LIST = "device_list";
    public static final String UNIT = "unit";
    public static final String USER_PASSWORD = "user_password";
    public static final String ALERT_HEART = "alert_heart";
    public static final String T0URIST_NICK = "tourist_nick";

    public static final String TOURIST_ICON = "tourist_icon";

    public static final String USERNAME = "user_name";

    public static final String GOAL_WEIGHT = "goal_weight";
    public static final String ADD_DEVICE = "add_device";

    public static final String ACCOUNT_LIST = "account_list";
    public static final String DISTURB_INFO = "disturb_info";
    public static final String DEVICE_PASS = "device_pass";


    public static final String ConsentService = "consent_service";
    public static final String WATCH_NAME = "watch_name";//手表名称

    /**
     * The E03 settings are kept as separate keys per field, such as hour and minute, so related
     * values must be written and read together by the caller.
     */
    public static final String E03_SEDENTARY_SWITCH = "e03_sedentary_switch";//久坐提醒是否开启
    public static final String E03_DON_DISTURB_SWITCH = "e03_don_DISTURB_switch";//勿扰开关
    public static final String E03_INFO_SWITCH = "e03_info_switch";//信息提醒
    public static final String E03_LOSS_SWITCH = "e03_loss_switch";//防丢提醒
    public static final String E03_MAX_HEART = "e03_max_heart";//最高安全心率数值
    public static final String E03_MIN_HEART = "e03_min_heart";//最低安全心率数值
    public static final String E03_DON_DISTURB_START_HOUR = "e03_don_DISTURB_start_hour";//开始时
    public static final String E03_DON_DISTURB_START_MINUTE = "e03_don_DISTURB_start_minute";//开始分
    public static final String E03_DON_DISTURB_END_HOUR = "e03_don_DISTURB_end_hour";//结束时
    public static final String E03_DON_DISTURB_END_MINUTE = "e03_don_DISTURB_end_minute";//结束分
    public static final String E03_SEDENTARY_INTERVAL_TIME = "e03_sedentary_interval_time";//久坐间隔时间
    public static final String E03_SEDENTARY_START_HOUR = "e03_sedentary_start_hour";//久坐开始时
    public static final String E03_SEDENTARY_START_MINUTE = "e03_sedentary_start_minute";//久坐开始分
    public static final String E03_SEDENTARY_END_HOUR = "e03_sedentary_end_hour";//久坐结束时
    public static final String E03_SEDENTARY_END_MINUTE = "e03_sedentary_end_minute";//久坐结束分

    public static final String E03_GOAL_SWITCH = "e03_goal_switch";//目标完成
    public static final String E03_HEART_ALARM_SWITCH = "e03_heart_alarm_switch_state";//心跳报警
    public static final String E03_HEART_AUTO_CHECK_SWITCH = "e03_heart_auto_check_switch";//心跳自动检测
    public static final String E03_TURN_Bright_Screen_SWITCH = "e03_turn_bright_screen_switch";//翻腕亮屏
    public static final String E03_CONTACT = "e03_contact";

    /**
     * 数据缓存
     */
    public static void cacheString(String key, String value) {
        SharedPreferences.Editor editor = WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit();
        // commit writes to disk synchronously on the calling thread, and its boolean result is not
        // checked. Putting a null value removes the key.
        editor.putString(key, value).commit();
    }

    public static void cacheBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value).commit();
    }

    /**
     * 从SharedPreferences中获取数据
     */
    public static String getString(String key) {
        SharedPreferences preferences = WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        // A missing key returns "", not null, so an unset key looks the same as a stored empty
        // string or a null that was cached.
        return preferences.getString(key, "");
    }

    public static boolean getBoolean(String key) {
        // true is the default for every key except the four checked below; for example, an unset
        // IS_SYNC reads true.
        boolean defaultValue = true;
        SharedPreferences preferences = WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        // equalsIgnoreCase makes the match case-insensitive, so "IS_EXIT_LOGIN" also defaults to
        // false. A null key throws NullPointerException here.
        if (key.equalsIgnoreCase(IS_EXIT_LOGIN) ||
                key.equalsIgnoreCase(HIDDEN_HOME_DEVICE_LAYOUT) ||
                key.equalsIgnoreCase(CLOSE_MENU_HINT_DIALOG) ||
                key.equalsIgnoreCase(AGREE_USER_PRIVACY)) {
            defaultValue = false;
        }
        // The default applies only when the key is missing. A key stored with another type throws
        // ClassCastException from SharedPreferences.
        return preferences.getBoolean(key, defaultValue);
    }

    public static void cacheInteger(String key, int value) {
        SharedPreferences.Editor editor = WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value).commit();
    }

    public static int getInteger(String key) {
        SharedPreferences preferences = WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        // An unset key reads 0, which cannot be told apart from a stored 0.
        return preferences.getInt(key, 0);
    }

    public static void cacheLong(String key, long value) {
        SharedPreferences.Editor editor = WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value).commit();
    }

    public static long getLong(String key) {
        SharedPreferences preferences = WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        // An unset key reads 0L, like getInteger's 0.
        return preferences.getLong(key, 0L);
    }


    /**
     * 清除指定数据
     */
    public static void clearPointData(String key) {
        SharedPreferences.Editor editor = WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit();
        // After removal, the getters return their defaults again; for example,
        // getBoolean(AGREE_USER_PRIVACY) returns false.
        editor.remove(key).commit();
    }

    public static void clearAllData() {
        SharedPreferences.Editor editor = WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit();
        // Removes every key in this file, after which all getters return their defaults, including
        // true for most booleans.
        editor.clear().commit();
    }
}
