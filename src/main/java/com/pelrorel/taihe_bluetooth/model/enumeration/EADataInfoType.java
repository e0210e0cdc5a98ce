package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Ea_Set_Type，设置信息类型定义
 */
public enum EADataInfoType {

    /**
     * This enum has no explicit codes; any code derived from ordinal() shifts if constants are
     * inserted or reordered.
     */
    watch_info,  //手表信息：共用

    user_info,    //用户信息：倒计时生物钟时间，久坐时间
    sync_time,    //时间参数：手表的年月日时分秒

    screen_light,    //灭屏时间：用户选择的时间（秒）
    black_screen_time,   //灭屏模式：0全天，1选择时间段（开始时间，结束时间）
    battery_info,    //电池信息：当前电量和当前状态（Get Only）
    language,       //语言码：app和手表端语言码
    unit_format,     //单位制式：公制和英制
    not_disturb,    //免打扰：全局开关
    time_zone,      //时区：当前的时区
    daily_goal,     //每日目标：设置快走运动时间，步行跑步距离，微信步数目标
    sleep_check,     //睡眠质检：勾选状态
    heart_rate_check,   //心率质检：勾选状态
    sit_check,   //久坐提醒：提醒时间项
    weather,   //天气数据：当日的天气情况
    ancs_sw,   //来电提醒、短信提醒总开关
    reminder,   //闹钟提醒：闹钟列表
    distance_unit,   //距离单位：公制和英制
    weight_unit,    //体重单位：公制和英制
    heart_rate_limit,    //心率上下限：上下限国
    base_calories,    //基础代谢：用户的BMR数据
    gestures,        //（抬腕）手势模式：开关状态
    combination,        //组合开关：抬腕亮屏、心率检测、消息提醒 是否勾选
    home_page,         //主页上下滑：显示的数据显示

    menstrual_cycle,      //生理期数据：用户当前记录的生理期数据
    dial,                 //手表表盘：当前的表盘ID
    push_info,            //推送内容信息：用于推送文本晓充则显示空
    read_dev_debug,        //设备调试：指定执行的操作debugtype
    blood_pressure,        //血压检测：检测设置数据的开关，高值低值
    auto_monitor,          //自动监测：开关
    /**
     * Constants from here on carry no description; keep appending new types at the end to preserve
     * existing ordinals.
     */
    habit,
    todayData,
    pairState,    //手机配对
    bookList,
    features,
    monitor_reminder,
    sleep_blood_monitor,
    stress_monitor,
    vibrate_mode,
    period_reminder,
    sos_contact,
    bt_status,
    bk_address,
    stocks,
    device_pass,
    body_temp,
    ambient_temp,
    support_motion,
    support_max_min_hr,
    muslim_time_support,
    muslim_calendar_support,
    ai_think,
    early707Dial,
    /**
     * Last constant; with ordinals starting at 0 at watch_info, reordering above changes every
     * later position.
     */
    cus707Dial;

}
