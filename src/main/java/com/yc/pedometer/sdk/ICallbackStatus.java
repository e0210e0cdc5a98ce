/*
 * Defines the integer status codes that SDK callbacks report for Bluetooth connection, history
 * sync, live measurement, band button and settings events. The class holds only public static
 * final int constants, with no methods and no mutable state. Codes are grouped by topic rather
 * than numeric order, so the next free number cannot be read from nearby lines and must be checked
 * against the whole class. These are compile-time constants, so their values are copied into each
 * class that reads them, and renumbering one requires recompiling every caller.
 */
package com.yc.pedometer.sdk;

/**
 * SDK回调状态码
 */
public class ICallbackStatus {
	
	// 蓝牙连接成功
	public static final int CONNECTED_STATUS = 20;
	// 蓝牙断连
	public static final int DISCONNECT_STATUS = 19;
	// 某些蓝牙操作失败
	public static final int OPERATION_FAILE = 18;
	// 关闭通道成功
	public static final int CLOSE_CHANNEL_OK = 33;
	// 打开通道成功
	public static final int OPEN_CHANNEL_OK = 32;
	// 发现设备摇一摇
	public static final int DISCOVERY_DEVICE_SHAKE = 21;
	//多功能运动开始测量
	public static final int SYNC_MULTIPLE_SPORTS_MODES_START = 90;
	//血压开始测试
	public static final int BLOOD_PRESSURE_TEST_START = 50;
	
	// 离线计步同步中
	public static final int OFFLINE_STEP_SYNCING = 1;
	// 离线计步同步成功
	public static final int OFFLINE_STEP_SYNC_OK = 2;
	// 离线计步同步超时
	public static final int OFFLINE_STEP_SYNC_TIMEOUT = 92;
	// 离线睡眠同步中
	public static final int OFFLINE_SLEEP_SYNCING = 4;
	// 离线睡眠数据同步成功
	public static final int OFFLINE_SLEEP_SYNC_OK = 5;
	// 离线睡眠同步超时
	public static final int OFFLINE_SLEEP_SYNC_TIMEOUT = 93;

	/**
	 * Heart-rate history follows the three-stage pattern used by steps and sleep: a syncing code
	 * while data arrives, an OK code one higher when done, and a timeout code from the 92–100
	 * block.
	 */
	public static final int OFFLINE_RATE_SYNCING = 22; // 开始同步心率历史数据
	public static final int OFFLINE_RATE_SYNC_OK = 23; // 心率历史数据同步成功
	/**
	 * Timeout codes sit apart from their pairs. Here, 94 lives in the 92–100 block rather than
	 * next to 22 and 23.
	 */
	public static final int OFFLINE_RATE_SYNC_TIMEOUT = 94; // 离线心率历史数据超时
	
	/**
	 * Swim history uses 44 for syncing and 45 for done, with its timeout at 97.
	 */
	public static final int OFFLINE_SWIM_SYNCING = 44; // 离线游泳数据同步中
	public static final int OFFLINE_SWIM_SYNC_OK = 45; // 离线游泳数据同步完成
	public static final int OFFLINE_SWIM_SYNC_TIMEOUT = 97;// 离线游泳数据同步超时
	
	
	/**
	 * Blood-pressure history uses 46 and 47 as its syncing and done pair. The 48 and 49 that
	 * follow are live-test outcomes, not history sync states.
	 */
	public static final int OFFLINE_BLOOD_PRESSURE_SYNCING = 46; // 血压历史数据同步中
	public static final int OFFLINE_BLOOD_PRESSURE_SYNC_OK = 47; // 血压历史数据同步完成
	/**
	 * 96 is the history transfer timing out.
	 */
	public static final int OFFLINE_BLOOD_PRESSURE_SYNC_TIMEOUT = 96; //血压历史数据同步超时
	/**
	 * 48 reports a live measurement that ran out of time, distinct from 96 above. The live test
	 * starts at 50 and ends at 91, both declared elsewhere in the class.
	 */
	public static final int BLOOD_PRESSURE_TEST_TIME_OUT = 48; // 血压测试超时
	public static final int BLOOD_PRESSURE_TEST_ERROR = 49; // 血压测试错误

	/**
	 * Weather sync success has one code per forecast length, 51 for seven days and 73 for two
	 * days, so a listener must handle both.
	 */
	public static final int SEVEN_DAY_WEATHER_SYNC_SUCCESS = 51; // 7天天气同步成功
	public static final int TWO_DAY_WEATHER_SYNC_SUCCESS = 73; // 2天天气同步成功

	/**
	 * 3 falls between the offline step codes 1–2 and the offline sleep codes 4–5, so the low
	 * numbers mix live and offline events.
	 */
	public static final int REAL_TIME_SLEEP = 3; // 睡眠
	/**
	 * Zero is a real code here, so an int left at its default of 0 cannot be told apart from a
	 * live step report.
	 */
	public static final int REAL_TIME_STEP = 0; // 实时步数

	/**
	 * Codes 6 through 10 confirm one-shot query or setting commands. 7 is declared before 6.
	 */
	public static final int GET_BLE_VERSION_OK = 7; // 获取蓝牙版本成功
	public static final int SYNC_TIME_OK = 6; // 同步时间成功
	public static final int SET_STEPLEN_WEIGHT_OK = 8; // 设置步长和体重成功
	public static final int GET_SPORT_STATUS_OK = 9; // 获取运动状态成功
	public static final int GET_BLE_BATTERY_OK = 10; // 获取电量成功
	/** 按了设备实体按键 */
	public static final int PRESS_DEVICE_BUTTON = 11;
	/** 来电或短信名字已经发送成功 */
	public static final int SEND_INCALL_OR_SMS_NAME_OK = 12;
	// 来电号码已发送成功
	public static final int SENG_INCALL_NUMBER_OK = 13;
	// 短信正文已发送成功
	public static final int SEND_SMS_NUMBER_OK = 14;
	// 接听电话或者挂断电话
	public static final int SENG_OFFHOOK_OK = 15;
	// 通知手环收到了QQ消息
	public static final int SENG_QQ_COMMAND_OK = 16;
	// 通知手环收到来了微信消息
	public static final int SENG_WECHAT_COMMAND_OK = 17;
	// 设置寸制成功
	public static final int SET_INCH_OK = 28;
	// 设置公制成功
	public static final int SET_METRICE_OK = 27;
	// 设置久坐提醒开启
	public static final int SEDENTARY_REMIND_OPEN = 25;
	// 设置久坐提醒关闭
	public static final int SEDENTARY_REMIND_CLOSE = 26;
	// 设置第一组闹钟
	public static final int SET_FIRST_ALARM_CLOCK_OK = 29;
	//设置第二组闹钟
	public static final int SET_SECOND_ALARM_CLOCK_OK = 30;
	//设置第三组闹钟
	public static final int SET_THIRD_ALARM_CLOCK_OK = 31;
	//心率测试开启
	public static final int RATE_TEST_START = 79;
	//心率测试关闭
	public static final int RATE_TEST_STOP = 80;
	//心率测试错误
	public static final int RATE_TEST_FAILE = 24;
	//离线24小时心率同步中
	public static final int OFFLINE_24_HOUR_RATE_SYNCING = 81;
	/**
	 * 82 completes the 24-hour heart-rate sync that 81 starts.
	 */
	public static final int OFFLINE_24_HOUR_RATE_SYNC_OK = 82;
	        /**
	         * 95 is the 24-hour heart-rate timeout, placed in the shared 92–100 timeout block.
	         */
	        public static final int OFFLINE_24_HOUR_RATE_SYNC_TIMEOUT = 95;
	//24小时心率开关打开
	public static final int SYNC_STATUS_24_HOUR_RATE_OPEN = 175;
	//24小时心率开关关闭
	public static final int SYNC_STATUS_24_HOUR_RATE_CLOSE = 176;
	//客制化ID成功
	public static final int CUSTOMER_ID_OK = 83;
	//设置勿扰模式开始
	public static final int DO_NOT_DISTURB_OPEN = 84;
	//设置勿扰模式结束
	public static final int DO_NOT_DISTURB_CLOSE = 85;
	//控制多功能运动
	public static final int CONTROL_MULTIPLE_SPORTS_MODES = 86;
	//询问是否支持多功能运动
	public static final int INQUIRE_MULTIPLE_SPORTS_MODES = 87;
	//同步多功能设备运动数据
	public static final int SYNC_MULTIPLE_SPORTS_MODES = 88;
	//多功能运动实时数据
	public static final int MULTIPLE_SPORTS_MODES_REAL = 89;
	//血压测试结束
	public static final int BLOOD_PRESSURE_TEST_END = 91;
	//手环语言同步成功
	public static final int BAND_LANGUAGE_SYNC_OK = 78;
	//向蓝牙写入命令成功/失败
	public static final int WRITE_COMMAND_TO_BLE_SUCCESS=148;
	/**
	 * 149 is the failure half of an adjacent pair with 148, which reports a successful write.
	 */
	public static final int WRITE_COMMAND_TO_BLE_FAIL=149;
	//同步定义的AB数据成功
	public static final int SYNC_AB_COMMAND_OK = 152;


	//同步横竖屏开关
	public static final int SYNC_STATUS_HOR_VER_SCREEN = 153;
	//App同步到手环的心率\血压开关成功 
	public static final int SYNC_STATUS_PHYSIOLOGICAL = 154;
	//同步音乐播放时音量调大
	public static final int SYNC_MUSIC_PLAY_VOLUME_UP = 155;
	//同步音乐播放时音量调小
	public static final int SYNC_MUSIC_PLAY_VOLUME_DOWN = 156;
	
	//身体数据同步中
	public static final int BODY_DATA_SYNCING = 157;
	//身体数据同步成功
	public static final int BODY_DATA_SYNC_OK = 158;
	//身体数据同步失败
	public static final int BODY_DATA_SYNC_FAIL = 159;
	//身体测试状态
	public static final int BODY_TEST_STATUS = 160;
	//身体测试结果
	public static final int BODY_TEST_RESULTS = 161;
	//身体测试中脱落
	public static final int BODY_TESTING_GET_OFF = 162;
	//身体测试中佩戴
	public static final int BODY_TESTING_WEAR = 163;
	
	//ECG数据同步中
	public static final int ECG_DATA_SYNCING = 164;
	//ECG数据同步成功
	public static final int ECG_DATA_SYNC_OK = 165;
	//ECG历史采样数据同步成功
	public static final int ECG_HISTORY_SAMPLING_DATA_SYNC_OK = 166;
	//获取ECG采样频率成功
	public static final int ECG_GET_HZ_OK = 167;
	//ECG数据同步失败
	public static final int ECG_DATA_SYNC_FAIL = 168;
	//ECG测试状态
	public static final int ECG_TEST_STATUS = 169;
	//ECG测试结果
	public static final int ECG_TEST_RESULTS = 170;
	//ECG测试中
	public static final int ECG_TESTING = 171;
	//ECG测试中脱落
	public static final int ECG_TESTING_GET_OFF = 172;
	//ECG测试中佩戴
	public static final int ECG_TESTING_WEAR = 173;
	
	//打开喝水提醒成功
	public static final int DRINK_WATER_REMIND_OPEN_OK =150;
	//关闭喝水提醒成功
	public static final int DRINK_WATER_REMIND_CLOSE_OK = 151;
	//查询手环语言成功
	public static final int QUERY_BAND_LANGUAGE_OK = 147;
	
	//绑定连接界面,比较成功
	public static final int BIND_CONNECT_COMPARE_SUCCESS=142;
	//发送帐号成功
	public static final int BIND_CONNECT_SEND_ACCOUNT_ID = 141;
	//点击确认按钮
	public static final int BIND_CONNECT_BAND_CLICK_CONFIRM = 143;
	//点击取消按钮
	public static final int BIND_CONNECT_BAND_CLICK_CANCEL = 146;
	
	//验证成功
	public static final int BIND_CONNECT_VALID_ID=144;
	// 验证无效
	public static final int BIND_CONNECT_IDVALID_ID = 145;
	
	//写入自测试数据
	public static final int SET_CUSTOM_TEST_STATUS_OK = 138;
	/**
	 * 139 answers a query of the self-test status. It is one above 138, which confirms writing
	 * that status, and 140 carries the test result.
	 */
	public static final int QUERY_CUSTOM_TEST_STATUS_OK = 139;
	//自测试结果
	public static final int CUSTOM_TEST_RESULT_OK=140;
	//读取数据成功
	public static final int READ_CHAR_SUCCESS=137;
	//同步佩戴检测开关成功
	public static final int SYNC_WRIST_DETECTION_SWITCH_COMMAND_OK= 136;
	//同步时间段测量的呼吸周期
	public static final int SYNC_BREATHE_TIME_PERIOD_COMMAND_OK = 135;
	//呼吸自动测试
	public static final int SET_BREATHE_AUTOMATIC_TEST_COMMAND_OK =134;
	//同步自动呼吸测试命令成功
	public static final int SYNC_BREATHE_COMMAND_OK =133;
	//呼吸数据已被手环上传
	public static final int BREATHE_DATA_SYNCING =132;
	//呼吸数据同步失败
	public static final int BREATHE_DATA_SYNC_FAIL = 174;
	//查询当前呼吸值测量情况的命令成功
	public static final int QUERY_CURRENT_BREATHE_COMMAND_OK =131;
	// 停止测试呼吸值
	public static final int STOP_BREATHE_COMMAND_OK =130;
	// 开始测试呼吸值成功
	public static final int START_BREATHE_COMMAND_OK =129;
	// 同步音乐播放的状态信息成功
	public static final int SYNC_MUSIC_PLAY_STATUS_OK =128;
	// 查询设备信息推送显示成功
	public static final int QUERY_PUSH_MESSAGE_DISPLAY_OK =127; 
	// 同步时间段测量第血氧的周期
	public static final int SYNC_OXYGEN_TIME_PERIOD_COMMAND_OK =126; 
	// 设置自动血氧测试命令成功
	public static final int SET_OXYGEN_AUTOMATIC_TEST_COMMAND_OK =125; 
	// 同步自动血氧测试命令成功
	public static final int SYNC_OXYGEN_COMMAND_OK =124; 
	// 数据血氧已被手环上传
	public static final int OXYGEN_DATA_SYNCING =123; 
	// 查询当前血氧值测量情况的命令成功
	public static final int QUERY_CURRENT_OXYGEN_COMMAND_OK =122; 
	// 停止测试血氧成功
	public static final int STOP_OXYGEN_COMMAND_OK =121; 
	// 开始测试血氧成功
	public static final int START_OXYGEN_COMMAND_OK =120; 
	// 快速切换状态命令成功
	public static final int QUICK_SWITCH_STATUS_COMMAND_OK =119; 
	// 支持快速切换功能命令成功
	public static final int QUICK_SWITCH_SURPPORT_COMMAND_OK =118; 
	// 温度单位改变的结果
	public static final int TEMPERATURE_UNIT_CHANGE =117; 
	// 温度报警
	public static final int TEMPERATURE_ALARM =116; 
	// 同步查询当前实时温度情况的命令成功
	public static final int  SYNC_RAW_TEMPERATURE_STATUS_OK=114;
	// 查询原始温度状态的命令成功
	public static final int  QUERY_RAW_TEMPERATURE_STATUS_OK=115;
	//校准测量温温度命令成功
	public static final int  CALIBRATION_TEMPERATURE_COMMAND_OK=113;
	//同步测量温度命令结束CRC错误
	public static final int  SYNC_TEMPERATURE_COMMAND_FINISH_CRC_FAIL=112;
	//离线温度数据同步中
	public static final int  TEMPERATURE_DATA_SYNCING=111;
	//心率带实时数据
	public static final int HEART_RATE_HEADSET_RATE_INTERVAL=103;
	//同步温度测量命令成功;  
	public static final int SYNC_TEMPERATURE_COMMAND_OK = 110; 
	//心跳带数据
	public static final int HEART_RATE_HEADSET_SPORT_DATA=104;
	//同步温度自动测试间隔命令成功   
	public static final int SYNC_TEMPERATURE_AUTOMATICTEST_INTERVAL_COMMAND_OK = 107;
	//同步最高和最低温警报值命令成功 
	public static final int SYNC_MAX_MIN_ALARM_TEMPERATURE_COMMAND_OK =109; 
	//清除温度历史数据成功
	public static final int DELETE_TEMPERATURE_HISTORICAL_DATA_COMMAND_OK=108;
	//同步测量温度时间段命令结束
	public static final int  SYNC_TEMPERATURE_TIME_PERIOD_COMMAND_OK=106;
	//查询实时温度命令结束
	public static final int  QUERY_CURRENT_TEMPERATURE_COMMAND_OK=105;
	//心率带运动状态
	public static final int HEART_RATE_HEADSET_SPORT_STATUS=102;
	/**
	 * Find-phone codes span two ranges: 182 opens the function and 183 closes it, while 62 reports
	 * the band's find-phone button press.
	 */
	public static final int  CLOSE_FIND_PHONE_FUNCTION=183;
	/**
	 * 184 reports the phone ring being stopped, and 185 reports its ring status.
	 */
	public static final int  PHONE_STOP_RING=184;
	public static final int  PHONE_RING_STATUS=185;
	/**
	 * Song information push reports success at 186 and a CRC check failure at 187, which separates
	 * a corrupted transfer from an accepted one.
	 */
	public static final int  SEND_MUSIC_SONG_INFORMATION_OK=186;
	public static final int  SEND_MUSIC_SONG_INFORMATION_CRC_FAIL=187;
	/**
	 * Mute-call mode has two state codes, 188 muted and 189 not muted, plus 190 confirming a set
	 * command.
	 */
	public static final int  MUTE_CALL_MODE_MUTE=188;
	public static final int  MUTE_CALL_MODE_NOT_MUTE=189;
	public static final int  MUTE_CALL_MODE_SET_OK=190;
	/**
	 * Codes 191 to 199 form one contiguous CSBP block covering query, calibration start and stop,
	 * personal info, reset and chip info.
	 */
	public static final int  CSBP_QUERY_WHETHER_CALIBRATION_COMMAND_OK=191;
	public static final int  CSBP_START_CALIBRATION_COMMAND_OK=192;
	public static final int  CSBP_STOP_CALIBRATION_COMMAND_OK=193;
	public static final int  CSBP_RESPONSE_PM_CRC_OK_COMMAND_OK=194;
	/**
	 * 194 and 195 both end in COMMAND_OK. The command completed either way, and which of the two
	 * arrives carries the CRC outcome.
	 */
	public static final int  CSBP_RESPONSE_PM_CRC_FAIL_COMMAND_OK=195;
	public static final int  CSBP_SET_PERSONAL_INFO_COMMAND_OK=196;
	public static final int  CSBP_CALIBRATION_CO_COMMAND_OK=197;
	public static final int  CSBP_RESET_CALIBRATE_PARAM_COMMAND_OK=198;
	/**
	 * 199 closes the CSBP block. The daily target codes start at 200.
	 */
	public static final int  CSBP_QUERY_CHIP_INFO_COMMAND_OK=199;
	
	// SDK{发通道出去，接收通道进来}
	public static final int UNIVERSAL_INTERFACE_SDK_TO_BLE_SUCCESS = 66;
	// SDK{发通道出去，接收通道进来}
	public static final int UNIVERSAL_INTERFACE_SDK_TO_BLE_FAIL = 67;
	// 发广播给SDK{发通道出去，接收通道进来}
	public static final int UNIVERSAL_INTERFACE_BLE_TO_SDK_SUCCESS = 68;
	// 发广播给SDK{发通道出去，接收通道进来}
	public static final int UNIVERSAL_INTERFACE_BLE_TO_SDK_FAIL = 69;
	// 同步历气压和温度的当前一次值
	public static final int READ_ONCE_AIR_PRESSURE_TEMPERATURE_SUCCESS = 70;
	// 同步历史气压和温度成功
	public static final int SYNC_HISORY_AIR_PRESSURE_TEMPERATURE_SUCCESS = 71;
	// 同步历史气压和温度同步失败
	public static final int SYNC_HISORY_AIR_PRESSURE_TEMPERATURE_FAIL = 72;
	// 离线骑行数据同步处理中
	public static final int OFFLINE_RIDE_SYNCING = 74;
	// 离线骑行数据同步成功
	public static final int OFFLINE_RIDE_SYNC_OK = 75;
	// 离线骑行数据同步超时
	public static final int OFFLINE_RIDE_SYNC_TIMEOUT = 99;
	// 同步运动离线数据命令成功： 数据同步中
	public static final int OFFLINE_SPORTS_MODE_SYNCING = 76;
	// 同步运动离线数据命令成功：数据同步完成
	public static final int OFFLINE_SPORTS_MODE_SYNC_OK =77;
	// 离线运动模式同步超时
	public static final int OFFLINE_SPORTS_MODE_SYNC_TIMEOUT = 100;
	// 蓝牙连接超时
	public static final int BLE_CONNECT_TIMEOUT = 101;
	// 离线跳绳数据同步中
	public static final int OFFLINE_SKIP_SYNCING = 55;
	/**
	 * Skip-rope history uses 55 for syncing and 56 for done.
	 */
	public static final int OFFLINE_SKIP_SYNC_OK = 56;
	/**
	 * 98 is the skip-rope timeout, in the shared 92–100 timeout block.
	 */
	public static final int OFFLINE_SKIP_SYNC_TIMEOUT = 98;

	// 请求音乐播放状态
	public static final int MUSIC_PLAYER_START_OR_STOP = 52;
	// 请求下一首
	public static final int MUSIC_PLAYER_NEXT_SONG = 53;
	// 请求上一首
	public static final int MUSIC_PLAYER_LAST_SONG = 54;

	/**
	 * Long-press codes 64 and 65 follow the button press codes 59 to 63 and come just before the
	 * universal interface codes that start at 66.
	 */
	public static final int LONG_PRESS_BUTTON_SECOND = 64;
	public static final int LONG_PRESS_BUTTON_THIRD = 65;

	// 手环点击SOS求救
	public static final int PRESS_SOS_BUTTON = 61;
	// 手环点击挂断电话
	public static final int PRESS_END_CALL_BUTTON = 59;
	// 手环点击拍照
	public static final int PRESS_TAKE_PICTURE_BUTTON = 60;
	// 手环点击寻找手机功能
	public static final int PRESS_FIND_PHONE_BUTTON = 62;
	// 手环点击切换屏幕
	public static final int PRESS_SWITCH_SCREEN_BUTTON = 63;
	// 结束拍照
	public static final int FINISH_CAMERA = 180;
	// 打开相机
	public static final int OPEN_CAMERA = 181;
	// 打开相机成功
	public static final int  OPEN_CAMERA_OK= 57;
	// 关闭相机成功
	public static final int  CLOSE_CAMERA_OK = 58;
	// 打开寻找手机功能
	public static final int OPEN_FIND_PHONE_FUNCTION = 182;
	/**
	 * 38 reports whether pushing message content is supported, next to the push results 35 to 37.
	 */
	public static final int IS_SUPPOERT_PUSH_CONTENT = 38;
	// 收到uv数据
	public static final int GET_UV_BACK_OK = 35;
	// 回写qq内容发送结果
	public static final int SEND_QQ_WHAT_SMS_CONTENT_OK = 36;
	// 仅仅是电话名字 号码发送成功
	public static final int SEND_PHONE_NAME_NUMBER_OK = 37;

	/**
	 * 39 reports the Bluetooth service starting, which is separate from 20, the code for a
	 * completed connection.
	 */
	public static final int BLE_SERVICE_START_OK = 39;
	
	/**
	 * The password codes 40 to 43 map to the prompt texts on each line: set, enter, success and
	 * enter again.
	 */
	public static final int PASSWORD_SET = 40; //请设置您手表的连接密码：
	public static final int PASSWORD_INPUT = 41;//请输入您手表的连接密码：
	/**
	 * 42 is the only success outcome among the password codes, while 40, 41 and 43 each ask the
	 * user for input.
	 */
	public static final int PASSWORD_AUTHENTICATION_OK = 42;//恭喜，鉴权成功!
	public static final int PASSWORD_INPUT_AGAIN = 43;//请再次输入您手表的连接密码：
	public static final int BLE_DATA_BACK_OK = 34;//蓝牙数据返回成功
	/**
	 * 207 marks the start of an RK patch upgrade, declared just after the standing-time codes.
	 */
	public static final int UPDATE_RK_PATCH_START= 207;//RK補丁升级开始
	/**
	 * Standing-time sync uses 205 and 206 as its syncing and done pair, the same one-step offset
	 * as the other history transfers.
	 */
	public static final int STANDING_TIME_SYNCING = 205;//站立时长同步中
	public static final int STANDING_TIME_SYNCING_OK= 206;//站立时长同步完成
	//通用接口
	public static final int UNIVERSAL_INTERFACE_RECEIVE_BLE_CMD_SUCCESS=208;
	public static final int UNIVERSAL_INTERFACE_RECEIVE_BLE_CMD_FAIL = 209;
	// 设置今日目标成功
	public static final int SET_TODAY_TARGET_STEP_OK = 200; // 步数
	/**
	 * Daily target confirmations run from 200 to 204, one code per target: steps, calories,
	 * exercise time, standing time and distance.
	 */
	public static final int SET_TODAY_TARGET_CAL_OK = 201; // 卡路里
	/** 设置运动时长目标成功 */
	public static final int SET_TODAY_TARGET_EXERCISE_TIME_OK = 202; // 运动时长
	/** 设置站立目标成功 */
	public static final int SET_TODAY_TARGET_STANDING_TIME_OK = 203; // 站立时长
	/** 设置距离目标成功 */
	public static final int SET_TODAY_TARGET_DISTANCE_OK = 204; // 距离
	
	/**
	 * 177 confirms setting the band's sports display list. 178 returns the supported list and 179
	 * returns the list currently shown, and these two are declared in reverse numeric order.
	 */
	public static final int SET_BAND_DISPLAY_SPORTS_OK = 177; //表内显示运动参数列表 设置成功
	public static final int QUERY_BAND_CURRENT_DISPLAY_SPORTS_LIST_OK = 179; //手环上保存的当前显示运动列表
	public static final int QUERY_BAND_SUPPORT_SPORTS_LIST_OK = 178; //手环上支持运动列表
	
}
