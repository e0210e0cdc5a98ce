package com.common.lib.ui_channel;

/**
 * UI层 模块间的通信 ID
 */
public class ChannelId {
    /**
     * Each ID is a compile-time constant, so Java copies its value into the code that uses it.
     * After changing a value, rebuild every module that refers to it.
     */
    public static final int UNBIND_ID = -10001; //解绑事件
    public static final int STRESS_AUTO_MONITOR_SET_ID = -10003; //APP设置手表压力自动测量
    public static final int VIBRATION_MODE_SET_ID = -10004; //APP设置手表震动模式
    public static final int WEAR_METHOD_SET_ID = -10005; //APP设置手表佩戴方式

    /**
     * IDs are not kept in order in this file. For example, -10013 sits here while -10009 comes
     * after it. Before adding a new value, check it against every constant here, not just its
     * neighbours.
     */
    public static final int SET_RAISE_SCREEN = -10013;

    /***** 主动请求数据 *****/
    public static final int GET_FUNCTION_LIST_ID = -10009; //所有功能状态信息获取
    public static final int GET_WATCH_STATUS_INFO_ID = -10007; //手表状态信息
    public static final int GET_WATCH_INFO_ID = -10008; //手表硬件信息
    public static final int GET_WATCH_PRESSURE_ID = -20004; //获取压力
    public static final int GET_BATTERY_INFO = -10072;//获取电池电量信息
    public static final int ANIMALS_OTA_REQUEST = -10100;//动画表盘ota请求
    public static final int ANIMALS_OTA_DATA = -10101;//动画表盘ota数据
    public static final int END_ANIMALS = -10102;//结束动画表盘升级
    public static final int GET_ANIMALS_OTA_STATUS = -10098;//获取动画表盘升级状态
    public static final int SET_ANIMALS_OTA = -10099;//设置动画表盘升级

    /***** 功能设置 *****/
    //闹钟
    public static final int SYNC_TIME = -10063;//同步时间
    public static final int ADD_DAILY_REMINDER = -10014;
    public static final int ADD_EVENT_REMINDER = -10015;
    public static final int ADD_G03_HABIT = -10016;
    public static final int DELETE_G03_HABIT = -10017;
    public static final int QUERY_ALARM = -10018;
    public static final int DELETE_ALARM = -10019;
    public static final int OPEN_SHUTDOWN_ALARM = -10020;
    public static final int QUERY_EVENT = -10021;
    public static final int DELETE_EVENT = -10022;
    public static final int MODIFY_EVENT = -10023;
    public static final int QUERY_BOOK = -10024;
    public static final int ADD_BOOK = -10025;
    public static final int ADD_SECOND_BOOK = -10026;
    public static final int SINGLE_MODIFY_ALARM = -10027;
    public static final int SINGLE_MODIFY_EVENT = -10028;
    public static final int QUERY_DND = -10029;
    public static final int SET_DND = -10030;
    public static final int QUERY_G03_HABIT = -10031;
    public static final int QUERY_GOAL_ACHIEVED = -10032;
    public static final int SET_SLEEP_GOAL_ACHIEVED = -10033;
    public static final int SET_SPORT_GOAL_ACHIEVED = -10034;
    public static final int SET_DISTANCE_GOAL_ACHIEVED = -10035;
    public static final int SET_CALORIE_GOAL_ACHIEVED = -10036;
    public static final int SET_STEP_GOAL_ACHIEVED = -10037;
    public static final int QUERY_MENU = -10038;
    public static final int SET_MENU = -10039;
    public static final int QUERY_APP_PUSH = -10040;
    public static final int SET_APP_PUSH = -10041;
    public static final int SYNC_PERIOD = -10042;//同步周期
    public static final int QUERY_REMINDER = -10043;//查询提醒 phone
    public static final int SET_CALL_REMINDER = -10044;//设置来电提醒 phone
    public static final int SET_SMS_REMINDER = -10045;//设置短信提醒 phone
    public static final int SET_EMAIL_REMINDER = -10046;//设置邮件提醒 phone
    public static final int STOP_SEARCH_PHONE = -10047;//停止查找手机 phone
    public static final int QUERY_SEDENTARY = -10048;//查询久坐选项 phone
    public static final int SET_SEDENTARY = -10049;//设置久坐提醒 phone
    public static final int SET_SLEEP_GOAL = -10050;//设置睡眠目标 phone
    public static final int SET_CALORIE_GOAL = -10051;//设置卡路里目标 phone
    public static final int SET_STEP_GOAL = -10052;//设置步数目标 phone
    public static final int SET_SPORT_GOAL = -10053;//设置运动时长目标 phone
    public static final int SET_DISTANCE_GOAL = -10054;//设置距离目标 phone
    public static final int SET_SEX = -10055;//设置性别 phone
    public static final int SET_AGE = -10056;//设置年龄 phone
    public static final int SET_UNIT = -10057;//设置单位 phone
    public static final int SET_HIGH = -10058;//设置身高 phone
    public static final int SET_WEIGHT = -10059;//设置体重 phone
    public static final int SYNC_WEATHER = -10060;//同步天气 phone
    public static final int QUERY_WEATHER = -10061;//查询天气状态 phone
    public static final int SYNC_DATA = -10062;//同步运动和健康数据 phone
    public static final int FIND_DEVICE = -10064;//查找设备 phone
    public static final int SET_SYSTEM_DIAL = -10065;//设置系统表盘 phone
    public static final int SET_COMBINATION_STRESS = -10066;//压力组合设置
    public static final int QUERY_HEART_CHECK = -10067;//查询心率检测 phone
    public static final int QUERY_ALARM_HEART = -10068;//查询 alarm heart
    public static final int SET_HEART_CHECK_FREQ = -10069;//设置心跳间隔检测 phone
    public static final int SET_HEART_FREQ = -10070;//设置心跳频段检测 phone
    public static final int SET_HEART_ALARM = -10071;//设置心跳报警 phone
    public static final int GET_OTA_STATUS = -10073;//获取固件升级状态 phone
    public static final int SEND_FIRM_OTA_REQUEST = -10074;//请求发送固件升级信息 phone
    public static final int START_OTA = -10075;//开始固件升级 phone
    public static final int SEND_OTA_DATA = -10076;//发送固件升级信息 phone
    public static final int OTA_END = -10077;//固件升级完成 phone
    public static final int SEND_AGPS_REQUEST = -10078;//发送外接模块升级信息 phone
    public static final int SEND_AGPS_DATA = -10079;//发送外接模块升级信息 phone
    public static final int GET_AGPS_OTA_STATUS = -10080;//获取外接模块升级状态 phone
    public static final int AGPS_OTA_END = -10081;//外接模块升级完成
    public static final int SET_AGPS_OTA = -10082;//设置外接模块升级状态 phone
    public static final int QUERY_MAIN_DEVICE_INFO = -10083;//查询连接的设备信息
    public static final int QUERY_PHONE = -10084;//查询手机信息
    public static final int START_CONNECT_CAMERA = -10085;//连接相机 phone
    public static final int TAKE_PHOTO = -10086;//触发手表拍照 phone
    public static final int END_PHOTO = -10087;//结束拍照
    public static final int GET_DIAL_OTA_STATUS = -10088;//获取表盘OTA状态
    public static final int SET_DIAL_OTA = -10089;//发送进行OTA表盘升级
    public static final int DIAL_OTA_REQUEST = -10090;//发送请求OTA升级信息
    public static final int DIAL_OTA_DATA = -10091;//发送OTA升级信息
    public static final int END_DIAL = -10092;//结束主表盘升级
    public static final int MAIN_GET_AGPS_OTA_STATUS = -10093;//主连接获取agps升级状态
    public static final int MAIN_SET_AGPS_OTA = -10094;//主连接设置agps升级
    public static final int MAIN_AGPS_REQUEST = -10095;//主连接agps升级请求
    public static final int MAIN_AGPS_DATA = -10096;//主连接agps升级数据
    public static final int END_MAIN_AGPS = -10097;//结束主连接agps升级
    /**
     * ADD_SOS_CONTACT (-10111) is listed before QUERY_SOS_CONTACT (-10110), so the order here does
     * not follow the values.
     */
    public static final int ADD_SOS_CONTACT = -10111;//增加紧急联系人
    public static final int QUERY_SOS_CONTACT = -10110;//查询紧急联系人
    public static final int SHUT_CAMERA = -10112;//关闭拍照
    public static final int SET_CURRENT_SYSTEM_DIAL = -10109;//设置当前系统表盘

    /**
     * The online dial values -10103 to -10108 fill the gap between END_ANIMALS (-10102) and
     * SET_CURRENT_SYSTEM_DIAL (-10109).
     */
    public static final int GET_ONLINE_DIAL_OTA_STATUS = -10103;//获取联机表盘升级状态
    public static final int SET_ONLINE_DIAL_OTA = -10104;//设置联机表盘升级
    public static final int ONLINE_OTA_REQUEST = -10105;//联机升级请求
    public static final int ONLINE_OTA_DATA = -10106;//联机升级数据
    public static final int END_ONLINE = -10107;//停止联机升级
    public static final int QUERY_CURRENT_DIAL_ID = -10108;//查询手表当前表盘

    public static final int CLOSE_FIND_PHONE = -10113;//关闭寻找手机

    //其他 * * * *
    public static final int START_STRAVA_DATA_SYNC = -20039;//启动strava数据同步
    public static final int ONLINE_707_DIAL_DATA = -20040;//Online 707 dial数据
    public static final int GET_707_DIAL_DATA_NUM = -20041;//获取Online 707 dial数据包数量
    public static final int GET_707_DIAL_DATA = -20042;//获取Online 707 dial数据包
    public static final int DELETE_707_DIAL_DATA = -20043;//删除发送 707dial 包
    public static final int JIELI_CUS_DIAL = -20044;// 自定义杰理表盘
    public static final int START_UI_AGPS = -10114;//APP层发送agps数据

    public static final int UI_STATUS_ID = -20000; //当前界面状态
    public static final int MONITOR_DATA = -20003;
    public static final int START_CHECK = -20002; //开始监测
    public static final int STOP_SEARCH_WATCH = -20005; //停止查找手表
    /***** UI 刷新 *****/
    public static final int SET_UI_HANDLER = -10000;//发送handler 到各界面用于主动刷新

    /***** 运动相关 *****/
    public static final int SPORT_DATA = -20011;//发送运动相关数据
    public static final int SET_MOTION = -20010;//设置MOTION数据
    public static final int START_WATCH_SPORT = -20015;//开始手表运动
    public static final int MULTI_SYNC = -20014;
    public static final int SAVE_MOTION_DATA = -20013;//保存APP运动相关数据
    public static final int CHECK_SPORT_STATUS = -20008;//查询运动是否开启
    public static final int START_SPORT = -20009;//开始运动
    public static final int APP_SPORT_STATUS = -20012;//查询APP运动状态
    public static final int START_MAP_SPORT = -20017;//开始地图运动
    public static final int CHECK_MAP_SPORT_STATUS = -20016;//查询返回APP地图运动状态

    /***** 设备密码 *****/
    public static final int CHANGE_DEVICE_PWD = -20020;//修改设备密码
    public static final int SET_DEVICE_PWD = -20019;//设置设备密码
    public static final int QUERY_DEVICE_PWD = -20018;//查询设备密碼

    /***** 饮水数据 *****/
    public static final int CLOSE_BLE_CONNECT = -20023;//关闭蓝牙连接
    public static final int ADD_DRINK_DATA = -20025;//添加饮水数据
    public static final int QUERY_DRINK_DATA = -20024;//查询饮水数据

    public static final int SAVE_SPORT_SETTING = -20026;//保存运动设置
    /**
     * SET_COMBINATION is -10012, although it is declared among the -2002x values.
     */
    public static final int SET_COMBINATION = -10012;//组合设置 phone

    public static final int BODY_TEMP_CHECK = -20027;//体温检测
    public static final int ENV_TEMP_CHECK = -20028;//环境温度检测
    public static final int TIMELY_DATA = -20029;//实时数据

    //音乐
    public static final int START_MUSIC_TRANS = -20030;//开启音乐传输
    public static final int SEND_MUSIC_DATA = -20031;//发送音乐传输
    //语言
    public static final int SET_LANGUAGE = -20033;
    public static final int GET_LANGUAGE_INFO = -20032;//获取语言信息
    public static final int GET_SHOW_MAX_MIN_HR = -20034;//获取心率最大最小值
    public static final int GET_HOME_SHOW_MAX_MIN_HR = -20035;//HOME UI 获取信息
    public static final int GET_WEEK_SHOW_MAX_MIN_HR = -20036;//获取一周心率最大最小值
    public static final int GET_MONTH_SHOW_MAX_MIN_HR = -20037;/// 月心率
    public static final int GET_YEAR_SHOW_MAX_MIN_HR = -20038;//年心率
}
