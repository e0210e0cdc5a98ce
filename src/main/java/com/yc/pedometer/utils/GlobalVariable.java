/*
 * Holds process-wide constants and shared static state for the band SDK. It defines string keys
 * for stored settings, broadcast action and intent extra names, handler message codes, and bit
 * masks for hardware platforms, device features and alarm weekdays. It also holds integer codes
 * for message sources, sports modes, test states and units. There is no logic here: other code
 * reads the constants and reads and writes the non-final static fields. Every caller in the
 * process therefore shares one copy of the update flags, download addresses and version numbers,
 * and a reassignment is seen by all later readers until the process ends.
 */
package com.yc.pedometer.utils;

import java.util.ArrayList;

/**
 * Has only static members and no declared constructor, so it is used through its static fields and
 * an instance would carry no state of its own.
 */
public class GlobalVariable {


    /**
     * < SDK SP >
     **/
    public static String SettingSP = "SettingSP";
    /****************************** 图片下载版和补丁下载版是否有新版本 *******************/
    public static boolean PatchHasNews;//补丁下载版是否有新的版本
    /**
     * Starts false from the Java default, so no new version is reported until some code sets it.
     * BleAndPatchAllHasNews below is a separate field, and nothing in this class computes it from
     * this flag and PatchHasNews.
     */
    public static boolean BleHasNews;//图片下载版是否有新的版本

    /****************************** (0)布尔参数开关 *******************/
    public static boolean BleAndPatchAllHasNews;// 补丁和图片下载都有新版本

    /**
     * These flags are plain static fields whose values last only as long as the process. A value
     * that must survive a restart has to be written under one of the stored keys below and read
     * back.
     */
    public static boolean isRKPlatform; // 判断安卓固件是否是RK项目
    public static boolean isDBseries; // 平台是否是DB系列
    public static boolean isRKOTASlientMode; // 判断固件是否是RK项目,并且手表是否是静默升级模式
    /**
     * The only boolean here with an explicit initializer. It starts true while the others start
     * false, so code that never assigns it sees it switched on.
     */
    public static boolean isReceiveBLEInitiativeSendCommand = true;

    /****************************** (1)字符串参数存储 *******************/
    public static String imgDownLaodAddresses;

    /****************************** (2)对象参数存储 *******************/
    public static ArrayList<String> downLaodAddresses;// 缓存升级包的下载地址
    /****************************** 是否正在升级 *******************/
    public static boolean BLE_UPDATE;

    /**
     * Has no initializer, so it is null until assigned, unlike the version strings after it that
     * start non-null; readers must check for null first.
     */
    public static String patchDownLaodAddresses; // 缓存补丁升级包的下载地址
    public static String patchServiceVersionCode = ""; // 补丁服务器版本号
    public static int bleLocalVersion = 1; //图片本地版本号
    public static String serviceAPKVersionName = "";// 升级APK文件服务器版本号
    /**
     * Starts at 0, below localAPKVersion's initial 1. Until a server code is stored here, any test
     * of server code greater than local code is false.
     */
    public static int serviceAPKVersionCode = 0; // 升级APK文件服务器内部版本号
    /**
     * localAPKVersion and bleLocalVersion both start at 1, so before a real version is loaded they
     * read as version 1 rather than as an unknown marker.
     */
    public static int localAPKVersion = 1; // APK当前的版本号
    public static String bleVersionName = ""; // 手表端当前的版本号
    /**
     * A shared counter starting at 0 with no bounds or reset in this class; its range is set only
     * by the code that changes it.
     */
    public static int updateCount = 0;
    /**
     * Not final, so it can be reassigned at runtime, and every later reader then gets the new
     * string instead of the one written here.
     */
    public static String BLE_UPDATE_AGAIN = "ble_update_again";

    /**
     * Intent extras are looked up by exact string, so a sender and a receiver must both use these
     * constants rather than retyped text.
     */
    public static final String EXTRA_RSSI = "RSSI";
    public final static String EXTRA_RSSI_STATUS = "RSSI_STATUS";
    //连接上，开启服务发现
    public final static String ACTION_GATT_CONNECTED = "action_gatt_connect_daydaybandsdk";
    /**
     * The connected and failure actions are distinct strings, so a receiver filtering on one never
     * gets the other and must register for both to see either outcome.
     */
    public final static String ACTION_GATT_CONNECT_FAILURE = "bluetooth.le.ACTION_GATT_FAILURE_daydaybandsdk";

    public static final String INTENT_BLE_VERSION_EXTRA = "get_ble_version";
    public static final String INTENT_BLE_BATTERY_EXTRA = "get_ble_battery";
    /**
     * READ_BLE_VERSION_ACTION and READ_BATTERY_ACTION are not final, unlike the action names
     * around them, so a reassignment changes the action every later sender and receiver uses.
     */
    public static String READ_BLE_VERSION_ACTION = "read_ble_version_action";
    public static String READ_BATTERY_ACTION = "read_battery_action";
    public static final String SEND_DEVICE_INFO_ACTION = "send_device_info_action";
    public static final String SLEEP_ALL_DATA_ACTION = "sleep_all_data_action";
    public static final String STEP_ALL_DATA_ACTION = "step_all_data_action";
    public static final String BLE_DISCONNECT_BINDDEVICE_ACTION = "ble_disconnect_binddevice_action";
    public static final String IMG_DOWNLOAD_FINISH_ACTION = "img_download_finish_action";
    public static final String IMG_DOWNLOAD_FAIL_ACTION = "img_download_fail_action";
    /**
     * The handler codes ending in MSG (10, 11, 12, 100 to 103, 107, 200) and the server codes 201
     * and 202 share no value with one another, so a single handler can switch on all of them
     * without a clash.
     */
    public static final int GET_RSSI_MSG = 10;

    /**
     * Each string below is matched by its exact text wherever it serves as a key or action.
     * Renaming a string, as opposed to the constant, separates data or broadcasts written under
     * the old text from those read under the new.
     */
    public static final String DEVICE_FEATURE_KEY = "device_feature_key";
    public static final String DEVICE_FEATURE_MSEEAGE = "device_feature_message";
    public static final String DEVICE_FEATURE_IS_INVALID = "device_feature_is_invalid";
    public static final String DEVICE_FEATURE_WECHAT = "device_feature_wechat";
    public static final String CHANGE_DEVICE_FEATURE_SUCCESS_ACTION = "change_device_feature_success_action";
    public static final String DEVICE_FEATURE_UPDATE = "device_feature_update";
    public static final String RESOLUTION_WIDTH_HEIGHT = "resolution_width_height";
    public static final String CIRCLE_BTN_TYPE = "circle_btn_type";
    public static final String DIAL_SCREEN_TYPE = "dial_screen_type";
    public static final String SET_BLE_STEP_LENGTH_WEIGHT = "set_ble_step_length_weight";
    public static final String IMG_DOWNLOAD_PATH_SP = "img_download_path_sp";
    public static final String PATH_LOCAL_VERSION_NAME_SP = "path_local_version_name";
    public static final String IMG_LOCAL_VERSION_NAME_SP = "img_local_version_name";
    public static final String BLE_IMG_DOWNLOAD_ADDR_SP = "ble_img_download_addr";
    public static final String BLE_PATCH_DOWNLOAD_ADDR_SP = "ble_patch_download_addr";
    public static final String BLE_CONNECTED_SP = "ble_connected";
    public static final String LAST_CONNECT_DEVICE_ADDRESS_SP = "last_connect_device_address";
    public static final String SMS_RECEIVED_NUMBER = "sms_received_number";
    public static final String BAND_LANGUAGE_SP = "band_language_sp";
    public static final String IS_RK_PLATFORM_SP = "is_rk_platform_sp";
    public static final String END_CALL_SWITCH_SP = "end_call_switch_sp";
    public static final String BLE_STEP_STATUS_SP = "ble_step_status";
    public static final String BLE_SLEEP_STATUS_SP = "ble_sleep_status";
    public static final String LAST_DAY_CALLENDAR_SP = "last_day_calendar";
    public static final String LAST_DAY_NUMBER_SP = "last_day_number";
    public static final String DIAL_NUMBER_SP = "dial_number_sp";
    public static final String ALREADY_DOWNLOAD_UPDATE_FIRMWARE = "already_download_update_firmware"; // 升级固件是否已经下载
    public static final String LAST_ACCESS_SERVER_TIME_SP = "last_access_server_time";
    public static final String UV_VALUE_SP = "uv_value_sp";
    public static final String BLE_CALENDAR_SP = "ble_step_calendar";
    public static final String LAST_BLOOD_PRESSURE_CALENDAR_SP = "last_blood_pressure_calendar_sp";
    public static final String LAST_RATE_CALENDAR_SP = "last_rate_calendar_sp";
    /**
     * The YC_PED keys are short plain words, so a store that also holds keys from elsewhere must
     * not use steps, distance, calories, speed or pace for other values.
     */
    public static final String YC_PED_STEPS_SP = "steps";
    public static final String YC_PED_DISTANCE_SP = "distance";
    public static final String YC_PED_CALORIES_SP = "calories";
    public static final String YC_PED_SPEED_SP = "speed";
    public static final String YC_PED_PACE_SP = "pace";
    public static final String YC_PED_LAST_HOUR_STEP_SP = "last_hour_step";
    public static final String YC_PED_LAST_HOUR_VALUE_SP = "last_hour_value";
    public static final String YC_PED_CURRENT_HOUR_STEPS_SP = "current_hour_steps";
    public static final String BEL_BATTERY_VALUE_SP = "ble_battery_value";
    public static final String RSSI_SP = "rssi_sp";
    public static final String PERSONAGE_GENDER = "personage_gender_sp";
    public static final String WEATHER_FORECAST_ACTION = "weather_forecast_action";
    public static final String LAST_REFRESH_TIME = "last_refresh_time";
    public static final String LAST_REFRESH_PHONE_MINUTE = "last_refresh_phone_minute";
    public static final String CURRENT_DAY_SAVED_STEP_COUNT = "current_day_saved_step_count";
    public static final String LAST_REFRESH_STEP = "last_refresh_step";
    public static final String FIRST_OPEN_APK = "first_open_apk";
    public static final String B2FD_CALENDAR_SP = "b2fd_calendar_sp";
    public static final String IS_METRIC_UNIT_SP = "is_metric_unit_sp";
    // 天气预报数据的键
    public static final String WEATHER_FORECAST_TODAY_WEATHER = "todayWeather";
    /**
     * The weather keys are camelCase strings unlike the snake_case keys above; a reader must use
     * these constants, since lookups match the exact text.
     */
    public static final String WEATHER_FORECAST_TODAY_CURRENT_TMP = "todayCurrentTmp";
    public static final String WEATHER_FORECAST_TODAY_TMP_MIN = "todayTmpMin";
    public static final String WEATHER_FORECAST_TODAY_TMP_MAX = "todayTmpMax";
    public static final String WEATHER_FORECAST_TODAY_PM25 = "todayPM25";
    public static final String WEATHER_FORECAST_TODAY_AQI = "todayAqi";
    public static final String WEATHER_FORECAST_TOMORROW_WEATHER = "tommorrowWeather";
    public static final String WEATHER_FORECAST_TOMORROW_TMP_MIN = "tommorrowTmpMin";
    public static final String WEATHER_FORECAST_TOMORROW_TMP_MAX = "tommorrowTmpMax";

    public static final String BLUETOOTH_REBOOT_SUCCESS_KEY = "bluetooth_reboot_success_key";
    public static final String BLUETOOTH_REBOOT_SUCCESS_ACTION = "bluetooth_reboot_success_action";
    public static final String ONLY_SET_OFF_SCREEN_TIME = "only_set_off_screen_time";
    public static final String OFF_SCREEN_TIME = "off_screen_time";

    public static final String STEP_MODE_SP = "step_mode";

    /************* 勿扰相关 ******************/
    public static final String DO_NOT_DISTURB_TIME_SWITCH_SP = "do_not_disturb_time_switch_sp";
    /**
     * The do-not-disturb window is split into four separate stored fields, from-hour, from-minute,
     * to-hour and to-minute, so rebuilding the window needs all four reads.
     */
    public static final String DO_NOT_DISTURB_MOTOR_SWITCH_SP = "do_not_disturb_motor_switch_sp";
    public static final String DO_NOT_DISTURB_SCREEN_SWITCH_SP = "do_not_disturb_screen_switch_sp";
    public static final String DO_NOT_DISTURB_MESSAGE_SWITCH_SP = "do_not_disturb_message_switch_sp";
    public static final String DO_NOT_DISTURB_FROM_HOUR_SP = "do_not_disturb_from_hour_sp";
    public static final String DO_NOT_DISTURB_FROM_MINUTE_SP = "do_not_disturb_from_minute_sp";
    public static final String DO_NOT_DISTURB_TO_HOUR_SP = "do_not_disturb_to_hour_sp";
    public static final String DO_NOT_DISTURB_TO_MINUTE_SP = "do_not_disturb_to_minute_sp";

    /************* 个人信息 ******************/
    public static final String PERSONAGE_HEIGHT = "personage_height";
    /**
     * Unlike the height and age keys, the weight and step-length key strings have no personage_
     * prefix. It is the string values, not the constant names, that must stay fixed.
     */
    public static final String PERSONAGE_WEIGHT = "body_weight";
    public static final String PERSONAGE_STEP_LENGTH = "step_length";
    public static final String PERSONAGE_AGE = "personage_age_sp";

    public static final String DIAL_MAX_DATA_SIZE = "dial_max_data_size";

    public static final String MAX_COMMUNICATION_LENGTH_SP = "max_communication_length_sp";

    public static final String WEATHER_FORECAST_SWITCH_SP = "weather_forecast_switch_sp";
    /**
     * There are seven feature-list keys, the unsuffixed one plus _2 to _7. The feature bits below
     * reuse the same values across words, so a bit has meaning only when tested against the stored
     * word it was defined for.
     */
    public static final String CHARACTERISTIC_FUNCTION_LIST_SP = "characteristic_function_list_sp";
    public static final String CHARACTERISTIC_FUNCTION_LIST_SP_2 = "characteristic_function_list_sp_2";
    public static final String CHARACTERISTIC_FUNCTION_LIST_SP_3 = "characteristic_function_list_sp_3";
    public static final String CHARACTERISTIC_FUNCTION_LIST_SP_4 = "characteristic_function_list_sp_4";
    public static final String CHARACTERISTIC_FUNCTION_LIST_SP_5 = "characteristic_function_list_sp_5";
    public static final String CHARACTERISTIC_FUNCTION_LIST_SP_6 = "characteristic_function_list_sp_6";
    public static final String CHARACTERISTIC_FUNCTION_LIST_SP_7 = "characteristic_function_list_sp_7";

    /*  硬件平台  */
    public static final int IS_PLATFORM_DA = 0x00000100;// DA平台
    /**
     * The platform masks are four distinct single bits, 0x100 to 0x800, so one int can carry any
     * mix and each is tested with a bitwise AND. For a word of 0xA00, 0xA00 & 0x800 is non-zero
     * and 0xA00 & 0x100 is zero. These values also appear among the feature flags, so a platform
     * test must use the platform word.
     */
    public static final int IS_PLATFORM_RTL8762Ax = 0x00000200;// 瑞昱8762A平台
    public static final int IS_PLATFORM_NRF = 0x00000400;// NRF平台
    public static final int IS_PLATFORM_RTL8762Cx = 0x00000800;// 瑞昱8762C平台

    /*  功能参数  */
    public static final int IS_SUPPORT_MULTIPLE_SPORTS_MODES_HEART_RATE = 0x00000001;// 固件是否支持多运动心率
    /**
     * Feature flags are single-bit masks tested as (word & FLAG) != 0, and every value lies
     * between 0x1 and 0x800000, inside the low 24 bits of an int. Many flags share a value:
     * IS_SUPPORT_HOCKEY_SPORTS and IS_SUPPORT_SIT_TIME_FUNCTION are both 0x10, so a word with bit
     * 0x10 set answers true for both. Which feature the bit means depends on which stored word was
     * masked.
     */
    public static final int IS_SUPPORT_GPS_FUNCTION = 0x00000002;// 手环支持GPS功能
    public static final int IS_SUPPORT_CRICKET = 0x00000004;// 是否支持板球
    public static final int IS_SUPPORT_Do_NOT_DISTURB = 0x00000008;// 是否支持勿扰功能
    public static final int IS_SUPPORT_HOCKEY_SPORTS = 0x00000010;// 是否支持曲棍球运动
    public static final int IS_SUPPORT_SIT_TIME_FUNCTION = 0x00000010;// 是否支持静坐提醒功能
    public static final int IS_SUPPORT_HOR_VER = 0x00000020;// 手环是否支持横竖屏功能
    public static final int IS_SUPPORT_MOOD_PRESSURE_FATIGUE = 0x00000020;// 是否支持心情、压力、疲劳功能
    public static final int IS_SUPPORT_TEMPERATURE_CALIBRATION = 0x00000020;// 支持温度校准功能
    public static final int IS_SUPPORT_DANCEING = 0x00000020;// 是否支持跳舞
    public static final int IS_SUPPORT_SWIMMING = 0x00000010;// 是否支持游泳
    public static final int IS_SUPPORT_TEMPERATURE_SAMPLING = 0x00000010;// 支持温度采样
    public static final int IS_SUPPORT_TEMPERATURE_TEST = 0x00000008;// 是否支持温度测试
    public static final int IS_SUPPORT_SPINNING_BIKE = 0x00000040;// 是否支持动感单车
    public static final int IS_SUPPORT_OXYGEN = 0x00000040;// 是否支持血氧
    public static final int IS_SUPPORT_MUTE_CALL_MODES = 0x00000040;// 是否支持来电静音模式
    public static final int IS_SUPPORT_RAISE_HAND_BRIGHT = 0x00000040;// 是否支持抬手亮屏
    public static final int IS_SUPPORT_BODY_COMPOSITION = 0x00000040;// 是否支持人体成分
    public static final int IS_SUPPORT_BLE_ECG_ARITHMETIC = 0x00000080;// 是否支持ECG算法
    public static final int IS_SUPPORT_YOGA = 0x00000080;// 是否支持瑜伽功能
    public static final int IS_SUPPORT_MAX_HEAR_RATE_ALARM = 0x00000080;
    public static final int IS_SUPPORT_HR_SLEEP_ASSIST = 0x00000200;// 是否支持HR sleep assist功能
    public static final int IS_SUPPORT_NFC = 0x00000200;// 是否支持NFC功能
    public static final int IS_SUPPORT_BOATING = 0x00000200;// 是否支持划船功能
    public static final int IS_SUPPORT_TABLE_TENNIS = 0x00000200;// 是否支持乒乓球功能
    public static final int IS_SUPPORT_BADMINTON = 0x00000400;// 是否支持羽毛球
    public static final int IS_SUPPORT_GYMNASTICS = 0x00000100;
    public static final int IS_SUPPORT_RIDE = 0x00000100;// 骑行运动
    public static final int IS_SUPPORT_RUNNING = 0x00000100;// 跑步运动
    public static final int IS_SUPPORT_ONLINE_DIAL = 0x00000100;// 在线升级表盘功能
    public static final int IS_SUPPORT_BAND_LANGUAGE_DISPLAY = 0x00000100;// 支持手表当前系统语言显示功能
    public static final int IS_SUPPORT_BAND_LANGUAGE_FUNCTION = 0x00000008;// 支持手表语言设置功能
    public static final int IS_SUPPORT_BAND_LOST_FUNCTION = 0x00000004;// 支持小机防丢失功能
    public static final int IS_SUPPORT_BAND_FIND_PHONE_FUNCTION = 0x00000020;// 支持手表寻找手机功能
    public static final int IS_SUPPORT_PASS_WORD_PAIR = 0x00000001;// 支持连接密码
    public static final int IS_SUPPORT_MULTIPLE_LANGUAGE = 0x00000004;// 支持多语言
    public static final int IS_SUPPORT_SKIP = 0x00004000;// 是否跳绳
    public static final int IS_SUPPORT_BREATHE = 0x00004000;// 是否支持呼吸训练
    public static final int IS_SUPPORT_SLEEP_ONE_HOUR_MERGE = 0x00000400;// 是否支持昨晚睡眠时间小于1小时合并今晚睡眠时间
    public static final int IS_SUPPORT_JUMPING_JACK = 0x00000400;// 是否支持健身操
    /**
     * 0x00100000 is bit 20. A word of 0x00100001 masked with it gives 0x00100000, which is
     * non-zero, while the same word masked with 0x00000002 gives zero.
     */
    public static final int IS_SUPPORT_BLOOD_PRESSURE_FUNCTION = 0x00100000;//是否支持血压测试功能
    public static final int IS_SUPPORT_FACTORY_TEST_MODE = 0x00100000;// 支持出厂工厂模式
    public static final int IS_SUPPORT_CSBP_CALIBRATION_PROTOCOL = 0x00100000;// 支持CSBP血压校准协议
    public static final int IS_SUPPORT_BAND_LOCAL_LANGUAGE = 0x00100000;// 是否支持手表本地语言
    public static final int IS_SUPPORT_CONTACTS = 0x00002000;// 支持联系人
    public static final int IS_SUPPORT_PUSH_MESSAGE_DISPLAY = 0x00000800;// 支持推送消息内容显示
    public static final int IS_SUPPORT_SYNC_TIMESTAMP = 0x00002000;// 支持同步时间戳
    public static final int IS_SUPPORT_SEVEN_DAYS_WEATHER = 0x00002000;// 支持七天天气
    public static final int IS_SUPPORT_ECG = 0x00002000;// 是否支持ECG

    public static final int IS_SUPPORT_TEMPERATURE_UNIT_SWITCH = 0x00001000;// 支持温度单位切换
    public static final int IS_SUPPORT_IBEACON = 0x00001000;// 支持iBeacon功能
    public static final int IS_SUPPORT_MUSIC_CONTENT_DISPLAY = 0x00001000;// 支持音乐内容显示
    public static final int IS_SUPPORT_SPORTS_TYPE_CALCULATION_FORMULA = 0x00001000;// 支持运动类型计算公式
    public static final int IS_SUPPORT_CUSTOMIZED_BRACELET_INTERFACE = 0x00008000;// 支持定制化手环界面
    public static final int IS_SUPPORT_HEART_RATE_HEADSET = 0x00008000;// 是否支持心率耳机
    public static final int IS_SUPPORT_PHYSIOLOGICAL_PERIOD = 0x00008000;// 是否支持生理期
    public static final int IS_SUPPORT_QUERY_BAND_LANGUAGE = 0x00000020;// 查询小机默认语言
    public static final int IS_SUPPORT_HEART_RATE_FUNCTION = 0x00080000;// 支持心率功能

    public static final int IS_SUPPORT_BAND_SLEEP_ALGORITHM = 0x00040000;// 是否支持手环睡眠算法
    public static final int IS_SUPPORT_UNIVERSAL_INTERFACE_BIG_DATA = 0x00020000;// 是否支持通用接口大数据传输
    public static final int IS_SUPPORT_HEART_RATE_DETECTION_CALIBRATION = 0x00020000;// 支持心率数据校准
    public static final int IS_SUPPORT_THREE_ALARM_CLOCK = 0x00020000;// 3个闹钟
    public static final int IS_SUPPORT_HIKING = 0x00020000;// 是否支持徒步功能
    public static final int IS_SUPPORT_TRANSACTION_REMINDER = 0x00040000;// 是否支持交易提醒
    public static final int IS_SUPPORT_MULTIPLE_SPORT_TIME_PARSING = 0x00040000;// 是否支持多运动时间解析
    public static final int IS_SUPPORT_SWITCH_BRACELET_LANGUAGE = 0x00000400;// 支持切换手环语言
    public static final int IS_SUPPORT_END_CALL_FUNCTION = 0x00400000;// 支持挂断电话功能
    public static final int IS_SUPPORT_DIAL_SWITCH = 0x00000800;// 支持表盘切换功能
    public static final int IS_SUPPORT_BAND_QUICK_SWITCH_SETTING = 0x00010000;// 支持手环快捷开关设置
    public static final int IS_SUPPORT_WRIST_DETECTION_SWITCH = 0x00010000;// 支持手环佩戴检测开关
    public static final int IS_SUPPORT_LONG_CONTENT_PUSH = 0x00010000;// 支持长推内容
    public static final int IS_SUPPORT_SEDENTARY_REMINDER = 0x00010000;// 支持久坐提醒
    public static final int IS_SUPPORT_FREE_TRAINING = 0x00200000;// 支持完全自由训练
    public static final int IS_SUPPORT_DRINK_WATER_REMIND = 0x00080000;// 支持喝水提醒
    public static final int IS_SUPPORT_BAND_SHOW_24HR_VALUE = 0x00080000;// 支持手环显示24小时心率值
    public static final int IS_SUPPORT_24_HOUR_RATE_TEST = 0x00004000;// 支持24小时自动测心率
    public static final int IS_SUPPORT_TURN_WRIST_CALIBRATION = 0x00040000;// 支持转腕校准
    public static final int IS_SUPPORT_WEATHER_FORECAST = 0x00000002;// 是否支持天气预报功能
    public static final int IS_SUPPORT_QUERY_CUSTOMER_ID = 0x00000004;// 是否支持查询Customer id功能
    public static final int IS_SUPPORT_MORE_FOREIGN_APP = 0x00000800;// 支持更多的国外app消息提醒功能
    public static final int IS_SUPPORT_MUSIC_PLAYER = 0x00800000;// 是否支持音乐播放器
    public static final int IS_SUPPORT_MUSIC_CONTROL = 0x00000001;// 是否支持音乐控制
    /**
     * The _24 and _40 language flags are bits 14 (0x4000) and 23 (0x800000). They share those
     * values with IS_SUPPORT_SKIP and IS_SUPPORT_MUSIC_PLAYER, so they too depend on which word is
     * masked.
     */
    public static final int IS_SUPPORT_BAND_LANGUAGE_FUNCTION_24 = 0x00004000;
    public static final int IS_SUPPORT_BAND_LANGUAGE_FUNCTION_40 = 0x00800000;
    public static final int IS_SUPPORT_ACCOUNT_ID_BIND = 0x00000004;// 是否支持账号ID绑定
    public static final int IS_SUPPORT_RUGBY = 0x00000008;// 橄榄球
    public static final int IS_SUPPORT_VOLLEYBALL = 0x00800000;// 是否支持排球
    public static final int IS_SUPPORT_BASKETBALL = 0x00080000;// 是否支持篮球
    public static final int IS_SUPPORT_ALIPAY = 0x00400000;// 支持支付宝
    public static final int IS_SUPPORT_STEP_CALORIES_CUMULATIVE = 0x00400000;// 支持步数和热量连续累计
    public static final int IS_SUPPORT_FOOTBALL = 0x00200000;// 是否支持足球功能
    public static final int IS_SUPPORT_BASEBALL = 0x00400000;// 是否支持棒球功能
    public static final int IS_SUPPORT_UV_FUNCTION = 0x00200000;// 是否支持UV功能
    public static final int IS_SUPPORT_LOCAL_ALARM_SETTING = 0x00000001;// 是否支持本地闹钟设置
    public static final int IS_SUPPORT_NEW_PARAMETER_SETTINGS_FUNCTION = 0x00000001;// 是否支持新的参数设置功能
    public static final int IS_SUPPORT_TREADMILL = 0x00000001;// 是否支持跑步机
    public static final int IS_SUPPORT_SIT_UPS = 0x00000002;// 是否支持仰卧起坐
    public static final int IS_SUPPORT_MIN_HEAR_RATE_ALARM = 0x00000800;// 是否支持最小心率报警功能
    public static final int IS_SUPPORT_TENNIS = 0x00000800;
    public static final int IS_SUPPORT_APGS = 0x00000400;// 是否支持APGS功能
    public static final int IS_SUPPORT_ON_FOOT = 0x00040000;// 是否支持徒步功能
    public static final int IS_SUPPORT_110_SPORTS_MODES = 0x00000002;// 是否支持110运动项
    public static final int IS_SUPPORT_SPORT_CONTROL = 0x00000002;// 是否支持运动控制

    public static final int IS_SUPPORT_BT3_0_AGREEMENT = 0x00040000;// 是否支持蓝牙3.0连接功能
    /**
     * 255 is one byte with all bits set. A packet byte holding 0xFF is -1 as a signed Java byte,
     * so compare (b & 0xFF) == NOT_SET_UP; comparing b directly is never true.
     */
    public static final int NOT_SET_UP = 0xFF;
    public static final int SECOND_FEATURE = 2;

    public static final int FIRST_FEATURE = 1;
    /**
     * 设置闹钟星期属性
     */
    public static final byte SUNDAY = 1 << 0;
    /**
     * Weekday bits run from Sunday at bit 0 to Saturday at bit 6 and can be ORed into one repeat
     * mask; for example, weekends are SUNDAY | SATURDAY = 1 | 64 = 65. A day is tested with (mask
     * & MONDAY) != 0.
     */
    public static final byte MONDAY = 1 << 1;
    public static final byte TUESDAY = 1 << 2;
    public static final byte WEDNESDAY = 1 << 3;
    public static final byte THURSDAY = 1 << 4;
    public static final byte FRIDAY = 1 << 5;
    /**
     * EVERYDAY ORs all seven bits to 127 (0x7F), the largest value a signed byte holds, so the
     * mask stays positive. ALARM_INVALID is 0, meaning no day bit is set.
     */
    public static final byte SATURDAY = 1 << 6;
    /**
     * 全部有效
     */
    public static final byte EVERYDAY = SUNDAY | MONDAY | TUESDAY | WEDNESDAY | THURSDAY | FRIDAY | SATURDAY;
    /**
     * 全部失效
     */
    public static final byte ALARM_INVALID = (byte) 0x00;
    /////////short message/////////
    public static final int TYPE_PHONE = 0;
    /**
     * The notification source codes run from 0 to 29 with no gaps, so an array indexed by type
     * needs 30 entries, and a new source would take 30.
     */
    public static final int TYPE_QQ = 1;
    public static final int TYPE_WECHAT = 2;
    public static final int TYPE_SMS = 3;
    public static final int TYPE_OTHERS = 4;
    public static final int TYPE_FACEBOOK = 5;
    public static final int TYPE_TWITTER = 6;
    public static final int TYPE_WHATSAPP = 7;
    public static final int TYPE_SKYPE = 8;
    public static final int TYPE_FACEBOOK_MESSENGER = 9;
    public static final int TYPE_HANGOUTS = 10;
    public static final int TYPE_LINE = 11;
    public static final int TYPE_LINKEDIN = 12;
    public static final int TYPE_INSTAGRAM = 13;
    public static final int TYPE_VIBER = 14;
    public static final int TYPE_KAKAO_TALK = 15;
    public static final int TYPE_VKONTAKTE = 16;
    public static final int TYPE_SNAPCHAT = 17;
    public static final int TYPE_GOOGLE_PLUS = 18;
    public static final int TYPE_GMAIL = 19;
    public static final int TYPE_FLICKR = 20;
    public static final int TYPE_TUMBLR = 21;
    public static final int TYPE_PINTEREST = 22;
    public static final int TYPE_YOUTUBE = 23;
    public static final int TYPE_TELEGRAM = 24;
    public static final int TYPE_TRUECALLER = 25;
    public static final int TYPE_PAYTM = 26;
    public static final int TYPE_ZALO = 27;
    public static final int TYPE_IMO = 28;
    public static final int TYPE_MICROSOFT_TEAMS = 29;
    public static final int START_PROGRESS_MSG = 100;
    public static final int DOWNLOAD_IMG_FAIL_MSG = 101;
    public static final int SERVER_IS_BUSY_MSG = 200;
    public static final int DISMISS_UPDATE_BLE_DIALOG_MSG = 102;
    public static final int UPDATE_BLE_PROGRESS_MSG = 103;
    public static final int WRITE_COMMAND_MSG = 107;
    public static final int PASSWORD_TYPE_SET = 1;
    public static final int PASSWORD_TYPE_INPUT = 2;
    public static final int PASSWORD_TYPE_INPUT_AGAIN = 3;
    // 服务器忙状态
    public static final int SERVER_IS_BUSY = 201;
    public static final int SERVER_CALL_BACK_SUCCESSFULL = 202;
    /**
     * The music control results share the values 0 and 1 with VOLUME_UP and VOLUME_DOWN, so such a
     * value is read as a control result or a volume step only by knowing which call produced it.
     */
    public static final int CONTROL_MUSIC_SUCCESS = 0; // 控制成功
    public static final int CONTROL_MUSIC_PLAYING = 1; // 音乐播放
    public static final int CONTROL_MUSIC_PAUSE = 2; // 音乐暂停
    public static final int CONTROL_MUSIC_MUSICVIEW = 3; // 音乐界面
    public static final int VOLUME_UP = 0; // 音量加
    public static final int VOLUME_DOWN = 1; // 音量减
    /**
     * The paired options use different bases: wear hand is 0 or 1, while hour format and screen
     * orientation are 1 or 2. A stored 0 is therefore a valid wear hand but not a valid hour
     * format or orientation.
     */
    public static final int LEFT_HAND_WEAR = 0;
    public static final int RIGHT_HAND_WEAR = 1;
    public static final int HOUR_FORMAT_24 = 1;
    public static final int HOUR_FORMAT_12 = 2;
    public static final int SCREEN_VERTICAL = 1;
    public static final int SCREEN_HORIZONTAL = 2;
    public static final int SHOW_HORIZONTAL_SCREEN = 0;
    public static final int SHOW_VERTICAL_ENGLISH_SCREEN = 1;
    public static final int SHOW_VERTICAL_CHINESE_SCREEN = 2;
    public static final int OLD_VERSION_STATUS = 1; // 旧版本
    public static final int FREQUENT_ACCESS_STATUS = 2; // 更新版本太频繁
    public static final int NEWEST_VERSION_STATUS = 3; // 已是最新版本
    public static final int ACCESS_VERSER_STATUS = 4; // 在获取版本信息
    /**
     * The IBEACON field masks are six single bits from 0x01 to 0x20, so several fields can be
     * named at once. For example, UUID | MAJOR | MINOR is 0x07, and all six ORed together give
     * 0x3F.
     */
    public static final int IBEACON_TYPE_UUID = 0x01; // uuid
    public static final int IBEACON_TYPE_MAJOR = 0x02; // major
    public static final int IBEACON_TYPE_MINOR = 0x04; // minor
    public static final int IBEACON_TYPE_DEVICE_NAME = 0x08; // device name
    public static final int IBEACON_TYPE_TX_POWER = 0x10; // txPower
    public static final int IBEACON_TYPE_ADVERTISING_INTERVAL = 0x20;  // interval

    /**
     * Running, riding, skipping and swimming have the same numbers here as in the
     * MULTIPLE_SPORTS_MODES list, 1 to 4. Walking differs: it is 0 here but 9 there, where 0 means
     * all sports. The BALL_TYPE codes 1 to 3 likewise differ from the multi-sport codes 5, 6 and 7
     * for the same games.
     */
    public static final int SPORTS_TYPE_WALK = 0;//走路
    public static final int SPORTS_TYPE_RUN = 1;//跑步
    public static final int SPORTS_TYPE_RIDE = 2;//骑行
    public static final int SPORTS_TYPE_SKIP = 3;//跳绳
    public static final int SPORTS_TYPE_SWIM = 4;//游泳
    public static final int BALL_TYPE_TABLETENNIS = 1;// 乒乓球
    public static final int BALL_TYPE_BADMINTON = 2;// 羽毛球
    public static final int BALL_TYPE_TENNIS = 3;// 网球
    /**
     * The blood pressure states skip 2: stop 0, start 1, testing 3, finish 4. The heart-rate
     * states use another order, testing 0, finish 1, start 2, stop 3, so a state value cannot be
     * passed between the two tests.
     */
    public static final int BLOOD_PRESSURE_TEST_STOP = 0;
    public static final int BLOOD_PRESSURE_TEST_START = 1;
    public static final int BLOOD_PRESSURE_TESTING = 3;
    public static final int BLOOD_PRESSURE_TEST_FINISH = 4;
    public static final int RATE_TESTING = 0;
    public static final int RATE_TEST_FINISH = 1;
    public static final int RATE_TEST_START = 2;
    public static final int RATE_TEST_STOP = 3;
    public static final int RATE_STATIC = 1;
    public static final int RATE_DYNAMIC = 2;
    public static final int FIRST_CLOCK = 1;
    public static final int SECOND_CLOCK = 2;
    public static final int THIRD_CLOCK = 3;
    public static final int IBEACON_GET = 1;
    public static final int IBEACON_SET = 0;
    public static final int NEEDLESS_REFRESH_UI_MSG = 12;
    public static final int REFRESH_UI_MSG = 11;
    public static final int TODAY_TARGET_TYPE_STANDING_TIME = 1;
    public static final int TODAY_TARGET_TYPE_EXERCISE_TIME = 2;
    public static final int TODAY_TARGET_TYPE_CAL = 3;
    public static final int TODAY_TARGET_TYPE_STEP = 4;
    public static final int TODAY_TARGET_TYPE_DISTANCE = 5;
    /**
     * The skip and swim switches use 1 for open and 2 for close, while the drink-water and
     * sedentary reminders use 1 for open and 0 for close. A zero is therefore not a valid skip or
     * swim value.
     */
    public static final int SKIP_CLOSE = 2;

    public static final int SWIM_OPEN = 1;
    public static final int SWIM_CLOSE = 2;
    public static final int SKIP_OPEN = 1;
    /**
     * The values 40 and 200 bound one heart-rate range, minimum below maximum. Whether the end
     * values count as inside depends on the comparison each caller writes.
     */
    public static final int HEART_RATE_FILTER_MAX_VALUE = 200;
    public static final int HEART_RATE_FILTER_MIN_VALUE = 40;
    public static final int SPORTS_TIME_TODAY = 1;
    public static final int SPORTS_TIME_HISTORY_DAY = 2;
    /**
     * Temperature units are 0 and 1 while distance unit types are 1 and 2, so the Fahrenheit code
     * and the metric code are both 1, and the Celsius code 0 is not a valid unit type.
     */
    public static final int TMP_UNIT_CELSIUS = 0;// 摄氏温度
    public static final int TMP_UNIT_FAHRENHEIT = 1;// 华氏温度
    public static final int UNIT_TYPE_METRICE = 1;// 公制
    public static final int UNIT_TYPE_IMPERIAL = 2;// 英制
    public static final int DISTANCE_ACCURACY = 2;// 距离精确度
    public static final int CALORIES_ACCURACY = 1;// 卡路里精确度
    public static final int UNIVERSAL_INTERFACE_SDK_TO_BLE = 0;// 通用接口：SDK发给手环
    public static final int UNIVERSAL_INTERFACE_BLE_TO_SDK = 1;// 通用接口：手环发给SDK
    public static final int MULTIPLE_SPORTS_MODES_NONE = 0;
    public static final int CLOSE_DRINK_WATER_REMIND = 0;
    public static final int OPEN_DRINK_WATER_REMIND = 1;
    //久坐提醒是否打开
    public static final int CLOSE_SEDENTARY_REMIND = 0;
    public static final int OPEN_SEDENTARY_REMIND = 1;
    /**
     * The sport switch commands are spaced 0, 11, 22, 33, 44. STOP is 0, the same value as
     * MULTIPLE_SPORTS_MODES_ALL and MULTIPLE_SPORTS_MODES_NONE, so a zero alone does not tell
     * which of these lists a field belongs to.
     */
    public static final int MULTIPLE_SPORT_SWITCH_STOP = 0;
    public static final int MULTIPLE_SPORT_SWITCH_START = 11;
    public static final int MULTIPLE_SPORT_SWITCH_PAUSE = 22;
    public static final int MULTIPLE_SPORT_SWITCH_RESUME = 33;
    public static final int MULTIPLE_SPORT_SWITCH_REAL_DATA = 44;
    /**
     * The sport mode codes cover 1 to 25, each used once but listed out of numeric order. Zero
     * stands for all sports and is also MULTIPLE_SPORTS_MODES_NONE, so a zero mode reads as either
     * one depending on the call that receives it.
     */
    public static final int MULTIPLE_SPORTS_MODES_ALL = 0;// 所有的运动
    public static final int MULTIPLE_SPORTS_MODES_WALKING = 9;// 走路
    public static final int MULTIPLE_SPORTS_MODES_CLIMBING = 8;// 爬山
    public static final int MULTIPLE_SPORTS_MODES_BOATING = 23;// 划船
    public static final int MULTIPLE_SPORTS_MODES_GYMNASTICS = 22;// 体操
    public static final int MULTIPLE_SPORTS_MODES_TREADMILL = 21;// 跑步机
    public static final int MULTIPLE_SPORTS_MODES_SIT_UP = 20; // 仰卧起坐
    public static final int MULTIPLE_SPORTS_MODES_DANCE = 17; // 跳舞
    public static final int MULTIPLE_SPORTS_MODES_YOGA = 19; // 瑜伽
    public static final int MULTIPLE_SPORTS_MODES_SPINNING = 18; // 动感单车
    public static final int MULTIPLE_SPORTS_MODES_CRICKET = 14; // 板球
    public static final int MULTIPLE_SPORTS_MODES_VOLLEYBALL = 13; // 排球
    public static final int MULTIPLE_SPORTS_MODES_FREE_TRAINING = 25;// 自由训练
    public static final int MULTIPLE_SPORTS_MODES_JUMPING_JACK = 24;// 健身操
    public static final int MULTIPLE_SPORTS_MODES_HOCKEY = 16; // 曲棍球
    public static final int MULTIPLE_SPORTS_MODES_BASEBALL = 12; // 棒球
    public static final int MULTIPLE_SPORTS_MODES_RUGBY = 15; // 橄榄球
    public static final int MULTIPLE_SPORTS_MODES_BASKETBALL = 10;// 篮球
    public static final int MULTIPLE_SPORTS_MODES_FOOTBALL = 11;// 足球
    public static final int MULTIPLE_SPORTS_MODES_BADMINTON = 5;// 羽毛球
    public static final int MULTIPLE_SPORTS_MODES_TABLE_TENNIS = 6;// 乒乓球
    public static final int MULTIPLE_SPORTS_MODES_TENNIS = 7;// 网球
    public static final int MULTIPLE_SPORTS_MODES_RIDING = 2;// 骑行
    public static final int MULTIPLE_SPORTS_MODES_JUMP_ROPE = 3;// 跳绳
    public static final int MULTIPLE_SPORTS_MODES_SWIMMING = 4;// 游泳
    public static final int MULTIPLE_SPORTS_MODES_RUNNING = 1;// 跑步
    /**
     * Starts at 0 from the Java default, the same value as VOLUME_UP, so an unset status cannot be
     * told apart from a volume-up status.
     */
    public static int MUSIC_VOLUME_STATUS;
    /**
     * These four codes are mutable. WeChatType, QQType and SmsType start at the same values as
     * TYPE_WECHAT, TYPE_QQ and TYPE_SMS (2, 1, 3), and any reassignment changes the code every
     * later reader uses.
     */
    public static int WeChatType = 2;
    public static int QQType = 1;
    public static int SmsType = 3;
    public static int PhoneType = 2;
}
