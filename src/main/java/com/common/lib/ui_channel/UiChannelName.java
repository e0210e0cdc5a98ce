/*
 * Holds plain string keys for UI channels, grouped by area: dial and animation upgrades, AGPS,
 * reminders and alarms, user profile, sport, heart rate and language. The class has no behavior,
 * and every member is a public static final String. Many constant names repeat an int in
 * ChannelId, so a feature often has both a numeric and a text identifier, but the two sets do not
 * match one to one. The values are compile-time constants, so Java inlines them into the classes
 * that reference them, and a changed value reaches only classes that are recompiled.
 */
package com.common.lib.ui_channel;

/**
 * UI层 模块间的通信名称
 */
public class UiChannelName {
    /**
     * These five animated-dial upgrade keys share their names with ChannelId ints in the -10098 to
     * -10102 block.
     */
    public static final String SET_ANIMALS_OTA = "set_animals_ota";
    public static final String ANIMALS_OTA_REQUEST = "animals_ota_request";
    public static final String ANIMALS_OTA_DATA = "animals_ota_data";
    public static final String END_ANIMALS = "end_animals";
    public static final String GET_ANIMALS_OTA_STATUS = "get_animals_ota_status";
    /**
     * REAL_TIME_DATA, CONNECT_STATUS_CHANGE and SPORT_REFRESH_DATA have no int of the same name in
     * ChannelId, so they exist only as text keys.
     */
    public static final String REAL_TIME_DATA = "real_time_data";//App实时数据更新
    public static final String CONNECT_STATUS_CHANGE = "connect_status_change";//连接状态改变
    public static final String SPORT_REFRESH_DATA = "sport_refresh_data";//刷新单次运动数据
    /**
     * The ChannelId counterpart carries an _ID suffix, GET_FUNCTION_LIST_ID, so an exact-name
     * search will not find it.
     */
    public static final String GET_FUNCTION_LIST = "get_function_list";

    /***** UI 刷新 *****/
    public static final String WATCH_STATUS_SWITCH = "watch_status_param";//手表状态开关

    /***** 功能设置 *****/
    public static final String QUERY_WEATHER = "query_weather";
    /**
     * SYNC_TIME also exists in ChannelId as -10063, listed there under the alarm heading, so the
     * grouping differs between the two classes.
     */
    public static final String SYNC_TIME = "sync_time";
    public static final String SYNC_WEATHER = "sync_weather";
    public static final String FIND_DEVICE = "find_device";
    public static final String SET_SYSTEM_DIAL = "set_system_dial";
    public static final String SYNC_PERIOD = "sync_period";
    public static final String SET_CALL_REMINDER = "set_call_reminder";//设置来电提
    public static final String SET_SMS_REMINDER = "set_sms_reminder";//设置短信提醒
    public static final String SET_EMAIL_REMINDER = "set_email_reminder";//设置邮件提醒
    public static final String STOP_SEARCH_PHONE = "stop_search_phone";//停止查找手
    /**
     * The name and the value differ here: UNBIND_DEVICE holds only "unbind", and the matching int
     * in ChannelId is UNBIND_ID.
     */
    public static final String UNBIND_DEVICE = "unbind";
    public static final String QUERY_SEDENTARY = "query_sedentary";
    /**
     * The value ends in _freq while the constant name does not, so raw text matching must use
     * set_sedentary_freq.
     */
    public static final String SET_SEDENTARY = "set_sedentary_freq";//设置久坐提醒
    /**
     * SPORT_SET_CHANGE has no int of the same name in ChannelId.
     */
    public static final String SPORT_SET_CHANGE = "sport_set_change";
    public static final String SET_SPORT_GOAL = "set_sport_goal";
    public static final String SET_DISTANCE_GOAL = "set_distance_goal";
    public static final String SET_CALORIE_GOAL = "set_calorie_goal";
    //用户信息
    public static final String SET_SEX = "set_sex";
    /**
     * The profile keys from SET_SEX to SET_WEIGHT pair by name with ChannelId ints -10055 to
     * -10059.
     */
    public static final String SET_AGE = "set_age";
    public static final String SET_UNIT = "set_unit";
    public static final String SET_HIGH = "set_high";
    public static final String SET_WEIGHT = "set_weight";
    public static final String SYNC_DATA = "sync_data";
    /**
     * The heart-rate keys pair by name with ChannelId ints -10067 to -10071, although the order
     * differs.
     */
    public static final String QUERY_HEART_CHECK = "query_heart_check";
    public static final String QUERY_ALARM_HEART = "query_alarm_heart";
    public static final String SET_HEART_CHECK_FREQ = "set_heart_check_freq";
    public static final String SET_HEART_ALARM = "set_heart_alarm";
    public static final String SET_HEART_FREQ = "set_heart_freq";
    //ui 固件升级
    public static final String GET_OTA_STATUS = "get_ota_status";
    /**
     * AGPS_OTA and AGPS_COMPLETE have no int of the same name in ChannelId, while the other AGPS
     * upgrade keys pair with the -10078 to -10082 block.
     */
    public static final String AGPS_OTA = "agps_ota";
    public static final String SEND_FIRM_OTA_REQUEST = "send_firm_ota_request";//请求固件升级
    public static final String START_OTA = "start_ota";//开始固件升级
    public static final String SEND_OTA_DATA = "send_ota_data";//发送固件升级
    public static final String AGPS_COMPLETE = "agps_complete";
    public static final String SEND_AGPS_REQUEST = "send_agps_request";//请求模块升
    public static final String SEND_AGPS_DATA = "send_agps_data";//发送模块升级信
    public static final String OTA_END = "ota_end";
    public static final String QUERY_MAIN_DEVICE_INFO = "query_main_device_info";//获取连接设备版本号
    public static final String AGPS_OTA_END = "agps_ota_end";
    public static final String GET_AGPS_OTA_STATUS = "get_agps_ota_status";
    /**
     * The name is SET_AGPS_OTA_STATUS, but the value is set_agps_ota, which matches the name of
     * the ChannelId constant SET_AGPS_OTA.
     */
    public static final String SET_AGPS_OTA_STATUS = "set_agps_ota";
    /**
     * START_CHECK, MONITOR_DATA and STOP_SEARCH_WATCH pair with ChannelId ints -20002, -20003 and
     * -20005.
     */
    public static final String START_CHECK = "start_check";
    public static final String MONITOR_DATA = "monitor_data";
    public static final String STOP_SEARCH_WATCH = "stop_search_watch";
    /**
     * The main dial upgrade keys, from GET_DIAL_OTA_STATUS to END_DIAL, pair with ChannelId ints
     * -10088 to -10092.
     */
    public static final String GET_DIAL_OTA_STATUS = "get_dial_ota_status";
    public static final String SET_DIAL_OTA = "set_dial_ota";
    public static final String DIAL_OTA_REQUEST = "dial_ota_request";
    public static final String DIAL_OTA_DATA = "dial_ota_data";
    public static final String END_DIAL = "end_dial";
    /**
     * The main-connection AGPS keys pair with ChannelId ints -10093 to -10097.
     */
    public static final String MAIN_AGPS_REQUEST = "main_agps_request";//触发主连接模块升级
    public static final String MAIN_AGPS_DATA = "main_agps_data";
    public static final String END_MAIN_AGPS = "end_main_agps";
    public static final String MAIN_GET_AGPS_OTA_STATUS = "main_get_agps_ota_status";//查询agps 升级状
    public static final String MAIN_SET_AGPS_OTA = "main_set_agps_ota";
    public static final String SHUT_CAMERA = "shut_camera";
    public static final String CLOSE_FIND_PHONE = "close_find_phone";
    /**
     * Of the Strava keys, only START_STRAVA_DATA_SYNC has a ChannelId int (-20039); STRAVA_AUTH,
     * STRAVA_INFO and CANCEL_STRAVA_AUTH are text only.
     */
    public static final String STRAVA_AUTH = "strava_auth";
    public static final String STRAVA_INFO = "strava_info";
    public static final String CANCEL_STRAVA_AUTH = "cancel_strava_auth";
    public static final String START_STRAVA_DATA_SYNC = "start_strava_data_sync";
    public static final String QUERY_SOS_CONTACT = "query_sos_contact";
    public static final String ADD_SOS_CONTACT = "add_sos_contact";
    public static final String SET_CURRENT_SYSTEM_DIAL = "set_current_system_dial";
    public static final String ONLINE_OTA_REQUEST = "online_ota_request";
    public static final String ONLINE_OTA_DATA = "online_ota_data";
    public static final String END_ONLINE = "end_online";
    public static final String QUERY_CURRENT_DIAL_ID = "query_current_dial_id";
    /**
     * These two names lack the DIAL found in their ChannelId counterparts, SET_ONLINE_DIAL_OTA
     * (-10104) and GET_ONLINE_DIAL_OTA_STATUS (-10103).
     */
    public static final String SET_ONLINE_OTA = "set_online_ota";
    public static final String GET_ONLINE_OTA_STATUS = "get_online_ota_status";
    /**
     * The 707 dial keys pair with ChannelId ints -20040 to -20043.
     */
    public static final String ONLINE_707_DIAL_DATA = "online_707_dial_data";
    public static final String GET_707_DIAL_DATA_NUM = "get_707_dial_data_num";
    public static final String GET_707_DIAL_DATA = "get_707_dial_data";
    public static final String DELETE_707_DIAL_DATA = "delete_707_dial_data";
    public static final String JIELI_CUS_DIAL = "jieli_cus_dial";


    /**
     * The value vibrate_mode differs from the constant name, and the ChannelId counterpart is
     * VIBRATION_MODE_SET_ID (-10004).
     */
    public static final String VIBRATION_MODE_SET = "vibrate_mode"; //APP设置手表震动模式
    public static final String WEAR_METHOD_SET = "wear_method"; //APP设置手表佩戴方式

    /**
     * The closest int in ChannelId is SET_RAISE_SCREEN (-10013); the names do not match.
     */
    public static final String RAISE_HAND_SCREEN_SET = "raise_hand_bright_screen";

    /**
     * 主动请求数据
     **/
    public static final String GET_WATCH_STATUS_INFO = "get_watch_status_info"; //手表状态信息
    public static final String GET_WATCH_INFO = "get_watch_info"; //获取手表信息
    /**
     * The ChannelId counterpart is named GET_WATCH_PRESSURE_ID (-20004).
     */
    public static final String GET_PRESSURE = "get_pressure"; //获取压力
    public static final String GET_BATTERY_INFO = "get_battery_info"; //获取电池电量信息
    /**
     * AREA_CODE has no int of the same name in ChannelId.
     */
    public static final String AREA_CODE = "area_code";

    /***** 功能设置 *****/
    //闹钟
    public static final String ADD_DAILY_REMINDER = "add_daily_reminder";
    /**
     * From here down to QUERY_REMINDER, each name also appears in ChannelId, with ints in the
     * -10015 to -10043 range.
     */
    public static final String ADD_EVENT_REMINDER = "add_event_reminder";
    public static final String ADD_G03_HABIT = "add_g03_habit";
    public static final String DELETE_G03_HABIT = "delete_g03_habit";
    public static final String QUERY_ALARM = "query_alarm";
    public static final String DELETE_ALARM = "delete_alarm";
    public static final String OPEN_SHUTDOWN_ALARM = "open_shutdown_alarm";
    public static final String QUERY_EVENT = "query_event";
    public static final String DELETE_EVENT = "delete_event";
    public static final String MODIFY_EVENT = "modify_event";
    public static final String QUERY_BOOK = "query_book";
    public static final String ADD_BOOK = "add_book";
    public static final String ADD_SECOND_BOOK = "add_second_book";
    public static final String SINGLE_MODIFY_ALARM = "single_modify_alarm";
    public static final String SINGLE_MODIFY_EVENT = "single_modify_event";
    public static final String QUERY_DND = "query_dnd";
    public static final String SET_DND = "set_dnd";
    public static final String QUERY_G03_HABIT = "query_g03_habit";
    public static final String QUERY_GOAL_ACHIEVED = "query_goal_achieved";
    public static final String SET_SLEEP_GOAL_ACHIEVED = "set_sleep_goal_achieved";
    public static final String SET_SPORT_GOAL_ACHIEVED = "set_sport_goal_achieved";
    public static final String SET_DISTANCE_GOAL_ACHIEVED = "set_distance_goal_achieved";
    public static final String SET_CALORIE_GOAL_ACHIEVED = "set_calorie_goal_achieved";
    public static final String SET_STEP_GOAL_ACHIEVED = "set_step_goal_achieved";
    public static final String QUERY_MENU = "query_menu";
    public static final String SET_MENU = "set_menu";
    public static final String QUERY_APP_PUSH = "query_app_push";
    public static final String SET_APP_PUSH = "set_app_push";
    public static final String QUERY_REMINDER = "query_reminder";//查询提醒 phone
    public static final String SET_SLEEP_GOAL = "set_sleep_goal";//设置睡眠目标 phone
    public static final String SET_STEP_GOAL = "set_step_goal";//设置步数目标 phone
    /**
     * SET_COMBINATION pairs with ChannelId -10012, and SET_COMBINATION_STRESS with -10066.
     */
    public static final String SET_COMBINATION = "set_combination";//组合设置 phone
    public static final String SET_COMBINATION_STRESS = "set_combination_stress";
    /**
     * The device password keys pair with ChannelId ints -20018 to -20020.
     */
    public static final String CHANGE_DEVICE_PWD = "change_device_pwd";//修改设备密码
    public static final String SET_DEVICE_PWD = "set_device_pwd";//设置设备密码
    public static final String QUERY_DEVICE_PWD = "query_device_pwd";//查询设备密码
    /**
     * The drink-data keys and CLOSE_BLE_CONNECT pair with ChannelId ints -20023 to -20025.
     */
    public static final String ADD_DRINK_DATA = "add_drink_data";//添加饮水数据
    public static final String QUERY_DRINK_DATA = "query_drink_data";//查询饮水数据
    public static final String CLOSE_BLE_CONNECT = "close_ble_connect";//关闭蓝牙连接


    /***** 运动相关 *****/
    public static final String CHECK_SPORT_STATUS = "check_sport_status";//查询app设定运动模式
    public static final String START_SPORT = "start_sport";//开始app设定运动模式
    public static final String APP_SPORT_STATUS = "app_sport_status";//APP 定设运动模式开始，结束
    public static final String SET_MOTION = "set_motion";//设置MOTION
    /**
     * WATCH_SPORT is named START_WATCH_SPORT in ChannelId. SPORT_FRAGMENT_NO_GOOGLE_PLAY,
     * SPORT_GOAL and SPORT_GOAL_DATA have no int of the same name there.
     */
    public static final String WATCH_SPORT = "watch_sport";
    public static final String SPORT_DATA = "sport_data";
    public static final String SAVE_SPORT_SETTING = "save_sport_setting";
    public static final String SPORT_FRAGMENT_NO_GOOGLE_PLAY = "sport_fragment_no_google_play";
    public static final String SPORT_GOAL = "sport_goal";
    public static final String SPORT_GOAL_DATA = "sport_goal_data";

    //地图运动
    public static final String CHECK_MAP_SPORT_STATUS = "check_map_sport_status";
    public static final String START_MAP_SPORT = "start_map_sport";
    /**
     * VOICE_BROADCAST is text only, and AUTO_STRESS_MONITOR_SET corresponds to
     * STRESS_AUTO_MONITOR_SET_ID (-10003), whose words are in a different order.
     */
    public static final String VOICE_BROADCAST = "voice_broadcast";
    public static final String AUTO_STRESS_MONITOR_SET = "auto_stress_monitor";
    /**
     * The temperature keys pair with ChannelId ints -20028 and -20027.
     */
    public static final String ENV_TEMP_CHECK = "env_temp_check";
    public static final String BODY_TEMP_CHECK = "body_temp_check";

    //心率最大最小值及语言
    public static final String GET_MAX_MIN_SHOW_HR = "get_max_min_hr";//获取心率最大最小值
    /**
     * Here the words run MAX_MIN_SHOW, while ChannelId's -20034 to -20038 use SHOW_MAX_MIN, and
     * the first key above stores get_max_min_hr with no show.
     */
    public static final String GET_HOME_MAX_MIN_SHOW_HR = "get_home_max_min_show_hr";
    public static final String GET_WEEK_MAX_MIN_SHOW_HR = "get_week_max_min_show_hr";
    public static final String GET_MONTH_MAX_MIN_SHOW_HR = "get_month_max_min_show_hr";
    public static final String GET_YEAR_MAX_MIN_SHOW_HR = "get_year_max_min_show_hr";
    /**
     * The language keys pair with ChannelId ints -20032 and -20033.
     */
    public static final String GET_LANGUAGE_INFO = "get_language_info";
    public static final String SET_LANGUAGE = "set_language";

    /**
     * There is no int of the same name in ChannelId, whose music entries are START_MUSIC_TRANS
     * (-20030) and SEND_MUSIC_DATA (-20031).
     */
    public static final String MUSIC_OTA = "music_ota";
    public static final String MUSIC_OTA_DATA = "music_ota_data";
    /**
     * AGREE_START_SERVICE_PERMISSION has no ChannelId counterpart.
     */
    public static final String AGREE_START_SERVICE_PERMISSION = "agree_start_service_permission";//同意开启服务权限
}
