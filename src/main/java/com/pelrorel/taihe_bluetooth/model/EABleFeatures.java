/*
 * Holds one int per named feature, each written and read through its own setter and getter with no
 * logic between them. No method touches any field but its own, so the fields are independent and
 * can be filled in any order. A fresh object reads 0 for every field until that field's setter
 * runs. No setter checks its argument, so any int, negative or large, is stored and later returned
 * as given. The class declares no constructor, so only the implicit no-argument one exists, and it
 * overrides no Object methods.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * The object is mutable and has no synchronization, so if one thread fills it while another reads
 * it, the reader is only guaranteed to see the values once some outside happens-before step, such
 * as a lock or a volatile write, links the two threads.
 */
public class EABleFeatures {
    /**
     * Where a field's comment says 0 means unsupported and 1 means supported, that is only a
     * convention: nothing in this class keeps a value to 0 or 1. Because 0 is also what an unset
     * field returns, a reading of 0 can't tell an unsupported feature from one that was never set.
     */
    private int bt_one_key_connect;//一键连接,
    private int wf_delete;//表盘删除，
    private int support_get_bt_mac;//是否支持手表返回真实MAC地址,
    /**
     * Unlike its neighbours this field has no comment, and its name doesn't read as a yes/no flag;
     * the class stores and returns it unchanged like the others, so its meaning rests wholly on
     * the code that sets it.
     */
    private int app_sw_num128bytes;
    private int support_mile_pace_data;//是否支持里程数配速数据,
    private int ai_watchface_support;//是否支持AI表盘,
    private int cus_watchface_support;//是否支持自定义表盘,
    private int ai_txt_support;//是否支持自定义文本表盘,
    private int  hr_max_min_show_support;//是否支持心率数据的最大最小值显示,
    private int  support_user_msg;//是否支持发送个人信息
    private int  support_bt_ops;//是否支持蓝牙操作设置
    private int  watchface_global_setting_support;//是否支持表盘全局设置
    private int music_ota_support;//支持音乐文件同步功能
    /**
     * The three app detection fields for heart rate, blood oxygen and stress are independent of
     * support_app_detection further down: setting that general field to 1 leaves these three at
     * whatever they held, and the reverse also holds.
     */
    private int support_app_detection_hr;//手机APP检测心率,0:不支持; 1:支持
    private int support_app_detection_sqO2;//手机APP检测血氧,0:不支持; 1:支持
    private int  support_app_detection_stress;//手机APP检测压力,0:不支持; 1:支持
    /**
     * support_app_sport_support and support_app_sport are two separate fields with separate
     * accessors, so callers must read the one they mean; a value set on one never shows up on the
     * other.
     */
    private int  support_app_sport_support;//是否支持APP运动查询,0:不支持;1:支持
    /**
     * By its comment this holds a monitoring interval rather than a flag, so its 0 default is just
     * the unset value, not a real interval, and no unit is fixed anywhere in this class.
     */
    private int  stress_monitor_interval;//压力监测间隔时间
    private int support_ovulation_day;
    /**
     * schedule_setting_user is separate from schedule_setting below; one can be set without the
     * other, and each is read through its own getter.
     */
    private int schedule_setting_user;//是否支持日程提醒设置（分用户）,0:不支持; 1:支持
    /**
     * Kept apart from disturb_setting further down; the two are stored and read independently.
     */
    private int not_disturb_week_cycle_bit;//是否支持勿扰循环模式
    private int jl707_cus_dail_info_support;//是否支持杰理707自定义表盘信息,0:不支持; 1:支持
    private int jl707_ex_dail_info_support;//是否支持杰理707外置表盘信息,0:不支持; 1:支持

    /**
     * support_only_get_big_data holds a plain int like the flags above it, so a caller deciding
     * whether to fetch only bulk data must test the returned value itself; nothing in this class
     * acts on it.
     */
    private int  support_only_get_big_data;//仅获取大数据;
    private int  app_launch_screen_sport;
    private int  app_gps_location_support;
    private int  gps_setting;
    private int  support_app_detection;//是否支持APP检测,
    private int  support_app_sport;//是否支持APP运动控制,
    private int  wearing_mode_settings;
    private int  temperature_monitoring;
    private int  smart_sports_setting;
    private int  monitor_reminder;
    private int  support_home_zone;//是否支持多时区及home界面排序功能,

    private int  support_stocks;//是否支持股票,
    private int support_pwd;//是否支持密码页面功能,
    private int muslim_dir_time_support;//是否支持穆斯林朝向和时间地点设置,
    private int muslim_timestamp_support;//是否支持朝向时间戳

    private int  hr_ppg_sw_support;//是否支持ppg开关单独控制心率测量
    private int support_template_body;//是否支持推送消息模板分类功能
    private int support_template_environment;//是否支持关于环境的扩展
    private int support_user_log_bin;//是否支持上传用户log bin
    private int sleep_blood_oxygen_monitor_setting;
    private int   hr_sport_warning;//运动心率警告
    private int   contact_sos;//紧急联系人手表自主SOS
    private int   hr_data_separation;//心率分月分时存储
    /**
     * stress_monitor_setting, pressure_monitoring and support_app_detection_stress are three
     * distinct fields whose comments all relate to stress; none is derived from another, so each
     * must be set on its own.
     */
    private int   stress_monitor_setting;//压力检测
    private int   send_real_time_data_setting;//实时数据上报配置
    private int   reminder_all_in_and_replace_type_setting;//是否支持消息提醒和替换
    private int   mail_reminder;//邮件提醒
    private int   vibrate_intensity_setting;//震动强度
    private int   find_watch;//查找手表
    private int   weather_air;//空气质量

    /**
     * menstrual_reminder is separate from menstrual_setting, which is declared among the accessors
     * lower down.
     */
    private int   menstrual_reminder;//生理提醒
    private int ancs_light_sw_support;

    /**
     * This last block of fields is, like the rest, reached only through the accessor pairs; the
     * order of the declarations has no effect on behaviour or on the default value 0.
     */
    private int blood_pressure_monitoring;//血压检测;
    private int menu_settings;//菜单列表
    private int disturb_setting;//勿扰
    private int sedentary_monitoring;//久坐提醒
    private int app_push_settings;//app推送白名单
    private int alarm_settings;//闹钟
    private int schedule_setting;//日程提醒
    private int goal_achievement_reminder;//达标提醒
    private int missed_call_reminder;//未接来电提醒
    private int incoming_call_reminder;//来电提醒
    private int rhr_monitoring;
    private int vibration_mode_settings;//多震动
    private int gestures_wake_up_settings;//手势抬腕
    private int weather_settings;//天气设置
    private int sleep_monitoring;//睡眠检测
    private int pressure_monitoring;//压力检测
    private int hr_monitoring;//心率检测
    private int hr_warning;//心率警告
    private int sms_reminder;//短信提醒
    private int base_calories_settings;//基础代谢
    private int unit_settings;//单位设置 英制 公制
    private int        habit_tracker_settings;//习惯追踪设置
    private int        habit_tracker_color_settings;//习惯追踪颜色设置库
    private int phone_contact;//手机联系人


    /**
     * Every accessor pair below has the same shape and touches only its own field, and the pairs
     * don't follow the order of the field declarations. For example, on a new object
     * setAncs_light_sw_support(1) makes getAncs_light_sw_support() return 1 while every other
     * getter still returns 0.
     */
    public int getAncs_light_sw_support() {
        return ancs_light_sw_support;
    }

    public void setAncs_light_sw_support(int ancs_light_sw_support) {
        this.ancs_light_sw_support = ancs_light_sw_support;
    }

    public int getAi_watchface_support() {
        return ai_watchface_support;
    }

    public void setAi_watchface_support(int ai_watchface_support) {
        this.ai_watchface_support = ai_watchface_support;
    }

    public int getNot_disturb_week_cycle_bit() {
        return not_disturb_week_cycle_bit;
    }

    public void setNot_disturb_week_cycle_bit(int not_disturb_week_cycle_bit) {
        this.not_disturb_week_cycle_bit = not_disturb_week_cycle_bit;
    }

    public int getJl707_ex_dail_info_support() {
        return jl707_ex_dail_info_support;
    }

    public void setJl707_ex_dail_info_support(int jl707_ex_dail_info_support) {
        this.jl707_ex_dail_info_support = jl707_ex_dail_info_support;
    }

    public int getJl707_cus_dail_info_support() {
        return jl707_cus_dail_info_support;
    }

    public void setJl707_cus_dail_info_support(int jl707_cus_dail_info_support) {
        this.jl707_cus_dail_info_support = jl707_cus_dail_info_support;
    }

    public int getCus_watchface_support() {
        return cus_watchface_support;
    }

    public void setCus_watchface_support(int cus_watchface_support) {
        this.cus_watchface_support = cus_watchface_support;
    }

    public int getAi_txt_support() {
        return ai_txt_support;
    }

    public void setAi_txt_support(int ai_txt_support) {
        this.ai_txt_support = ai_txt_support;
    }

    public int getHr_max_min_show_support() {
        return hr_max_min_show_support;
    }

    public void setHr_max_min_show_support(int hr_max_min_show_support) {
        this.hr_max_min_show_support = hr_max_min_show_support;
    }

    public int getMusic_ota_support() {
        return music_ota_support;
    }

    public void setMusic_ota_support(int music_ota_support) {
        this.music_ota_support = music_ota_support;
    }

    public int getSupport_app_sport_support() {
        return support_app_sport_support;
    }

    public void setSupport_app_sport_support(int support_app_sport_support) {
        this.support_app_sport_support = support_app_sport_support;
    }

    public int getSupport_template_body() {
        return support_template_body;
    }

    public void setSupport_template_body(int support_template_body) {
        this.support_template_body = support_template_body;
    }

    public int getSupport_template_environment() {
        return support_template_environment;
    }

    public void setSupport_template_environment(int support_template_environment) {
        this.support_template_environment = support_template_environment;
    }

    public int getSupport_user_log_bin() {
        return support_user_log_bin;
    }

    public void setSupport_user_log_bin(int support_user_log_bin) {
        this.support_user_log_bin = support_user_log_bin;
    }

    public int getSupport_get_bt_mac() {
        return support_get_bt_mac;
    }

    public void setSupport_get_bt_mac(int support_get_bt_mac) {
        this.support_get_bt_mac = support_get_bt_mac;
    }

    /**
     * Returns the stored interval exactly as set, with no conversion and no default put in its
     * place, so 0 means the setter was either never called or was given 0.
     */
    public int getStress_monitor_interval() {
        return stress_monitor_interval;
    }

    public void setStress_monitor_interval(int stress_monitor_interval) {
        this.stress_monitor_interval = stress_monitor_interval;
    }

    /**
     * Returns the value last passed to setApp_sw_num128bytes, or 0 if that setter was never
     * called.
     */
    public int getApp_sw_num128bytes() {
        return app_sw_num128bytes;
    }

    public void setApp_sw_num128bytes(int app_sw_num128bytes) {
        this.app_sw_num128bytes = app_sw_num128bytes;
    }

    public int getSupport_ovulation_day() {
        return support_ovulation_day;
    }

    public void setSupport_ovulation_day(int support_ovulation_day) {
        this.support_ovulation_day = support_ovulation_day;
    }

    public int getSupport_mile_pace_data() {
        return support_mile_pace_data;
    }

    public void setSupport_mile_pace_data(int support_mile_pace_data) {
        this.support_mile_pace_data = support_mile_pace_data;
    }

    public int getSchedule_setting_user() {
        return schedule_setting_user;
    }

    public void setSchedule_setting_user(int schedule_setting_user) {
        this.schedule_setting_user = schedule_setting_user;
    }

    public int getSupport_bt_ops() {
        return support_bt_ops;
    }

    public void setSupport_bt_ops(int support_bt_ops) {
        this.support_bt_ops = support_bt_ops;
    }

    public int getSupport_user_msg() {
        return support_user_msg;
    }

    public void setSupport_user_msg(int support_user_msg) {
        this.support_user_msg = support_user_msg;
    }

    public int getSupport_app_detection_hr() {
        return support_app_detection_hr;
    }

    public void setSupport_app_detection_hr(int support_app_detection_hr) {
        this.support_app_detection_hr = support_app_detection_hr;
    }

    public int getSupport_app_detection_sqO2() {
        return support_app_detection_sqO2;
    }

    public void setSupport_app_detection_sqO2(int support_app_detection_sqO2) {
        this.support_app_detection_sqO2 = support_app_detection_sqO2;
    }

    public int getSupport_app_detection_stress() {
        return support_app_detection_stress;
    }

    public void setSupport_app_detection_stress(int support_app_detection_stress) {
        this.support_app_detection_stress = support_app_detection_stress;
    }

    public int getWf_delete() {
        return wf_delete;
    }

    public void setWf_delete(int wf_delete) {
        this.wf_delete = wf_delete;
    }

    public int getHr_sport_warning() {
        return hr_sport_warning;
    }

    public void setHr_sport_warning(int hr_sport_warning) {
        this.hr_sport_warning = hr_sport_warning;
    }

    public int getContact_sos() {
        return contact_sos;
    }

    public void setContact_sos(int contact_sos) {
        this.contact_sos = contact_sos;
    }

    public int getHr_data_separation() {
        return hr_data_separation;
    }

    public void setHr_data_separation(int hr_data_separation) {
        this.hr_data_separation = hr_data_separation;
    }

    public int getSleep_blood_oxygen_monitor_setting() {
        return sleep_blood_oxygen_monitor_setting;
    }

    public void setSleep_blood_oxygen_monitor_setting(int sleep_blood_oxygen_monitor_setting) {
        this.sleep_blood_oxygen_monitor_setting = sleep_blood_oxygen_monitor_setting;
    }

    public int getStress_monitor_setting() {
        return stress_monitor_setting;
    }

    public void setStress_monitor_setting(int stress_monitor_setting) {
        this.stress_monitor_setting = stress_monitor_setting;
    }

    public int getSend_real_time_data_setting() {
        return send_real_time_data_setting;
    }

    public void setSend_real_time_data_setting(int send_real_time_data_setting) {
        this.send_real_time_data_setting = send_real_time_data_setting;
    }

    public int getReminder_all_in_and_replace_type_setting() {
        return reminder_all_in_and_replace_type_setting;
    }

    public void setReminder_all_in_and_replace_type_setting(int reminder_all_in_and_replace_type_setting) {
        this.reminder_all_in_and_replace_type_setting = reminder_all_in_and_replace_type_setting;
    }

    public int getVibrate_intensity_setting() {
        return vibrate_intensity_setting;
    }

    public void setVibrate_intensity_setting(int vibrate_intensity_setting) {
        this.vibrate_intensity_setting = vibrate_intensity_setting;
    }

    public int getApp_launch_screen_sport() {
        return app_launch_screen_sport;
    }

    public void setApp_launch_screen_sport(int app_launch_screen_sport) {
        this.app_launch_screen_sport = app_launch_screen_sport;
    }

    public int getMenstrual_reminder() {
        return menstrual_reminder;
    }

    public void setMenstrual_reminder(int menstrual_reminder) {
        this.menstrual_reminder = menstrual_reminder;
    }

    public int getWeather_air() {
        return weather_air;
    }

    public void setWeather_air(int weather_air) {
        this.weather_air = weather_air;
    }

    public int getFind_watch() {
        return find_watch;
    }

    public void setFind_watch(int find_watch) {
        this.find_watch = find_watch;
    }

    /**
     * Reads support_app_sport, not support_app_sport_support; that other field has its own
     * accessor pair earlier in the class.
     */
    public int getSupport_app_sport() {
        return support_app_sport;
    }

    public void setSupport_app_sport(int support_app_sport) {
        this.support_app_sport = support_app_sport;
    }

    /**
     * Reads only the general detection field; the per-measurement fields for heart rate, blood
     * oxygen and stress have their own getters and are not combined into this result.
     */
    public int getSupport_app_detection() {
        return support_app_detection;
    }

    public void setSupport_app_detection(int support_app_detection) {
        this.support_app_detection = support_app_detection;
    }

    public int getSupport_only_get_big_data() {
        return support_only_get_big_data;
    }

    public void setSupport_only_get_big_data(int support_only_get_big_data) {
        this.support_only_get_big_data = support_only_get_big_data;
    }

    public int getBt_one_key_connect() {
        return bt_one_key_connect;
    }

    public void setBt_one_key_connect(int bt_one_key_connect) {
        this.bt_one_key_connect = bt_one_key_connect;
    }

    public int getHr_warning() {
        return hr_warning;
    }

    public void setHr_warning(int hr_warning) {
        this.hr_warning = hr_warning;
    }

    public int getHr_monitoring() {
        return hr_monitoring;
    }

    public void setHr_monitoring(int hr_monitoring) {
        this.hr_monitoring = hr_monitoring;
    }

    public int getRhr_monitoring() {
        return rhr_monitoring;
    }

    public void setRhr_monitoring(int rhr_monitoring) {
        this.rhr_monitoring = rhr_monitoring;
    }

    public int getBlood_pressure_monitoring() {
        return blood_pressure_monitoring;
    }

    public void setBlood_pressure_monitoring(int blood_pressure_monitoring) {
        this.blood_pressure_monitoring = blood_pressure_monitoring;
    }

    public int getPressure_monitoring() {
        return pressure_monitoring;
    }

    public void setPressure_monitoring(int pressure_monitoring) {
        this.pressure_monitoring = pressure_monitoring;
    }

    public int getSleep_monitoring() {
        return sleep_monitoring;
    }

    public void setSleep_monitoring(int sleep_monitoring) {
        this.sleep_monitoring = sleep_monitoring;
    }

    public int getWeather_settings() {
        return weather_settings;
    }

    public void setWeather_settings(int weather_settings) {
        this.weather_settings = weather_settings;
    }

    public int getGestures_wake_up_settings() {
        return gestures_wake_up_settings;
    }

    public void setGestures_wake_up_settings(int gestures_wake_up_settings) {
        this.gestures_wake_up_settings = gestures_wake_up_settings;
    }

    public int getVibration_mode_settings() {
        return vibration_mode_settings;
    }

    public void setVibration_mode_settings(int vibration_mode_settings) {
        this.vibration_mode_settings = vibration_mode_settings;
    }

    public int getWearing_mode_settings() {
        return wearing_mode_settings;
    }

    public void setWearing_mode_settings(int wearing_mode_settings) {
        this.wearing_mode_settings = wearing_mode_settings;
    }

    public int getIncoming_call_reminder() {
        return incoming_call_reminder;
    }

    public void setIncoming_call_reminder(int incoming_call_reminder) {
        this.incoming_call_reminder = incoming_call_reminder;
    }

    public int getMissed_call_reminder() {
        return missed_call_reminder;
    }

    public void setMissed_call_reminder(int missed_call_reminder) {
        this.missed_call_reminder = missed_call_reminder;
    }

    public int getSms_reminder() {
        return sms_reminder;
    }

    public void setSms_reminder(int sms_reminder) {
        this.sms_reminder = sms_reminder;
    }

    public int getMail_reminder() {
        return mail_reminder;
    }

    public void setMail_reminder(int mail_reminder) {
        this.mail_reminder = mail_reminder;
    }

    public int getGoal_achievement_reminder() {
        return goal_achievement_reminder;
    }

    public void setGoal_achievement_reminder(int goal_achievement_reminder) {
        this.goal_achievement_reminder = goal_achievement_reminder;
    }

    /**
     * Reads schedule_setting alone; the per-user variant comes from getSchedule_setting_user.
     */
    public int getSchedule_setting() {
        return schedule_setting;
    }

    public void setSchedule_setting(int schedule_setting) {
        this.schedule_setting = schedule_setting;
    }

    public int getAlarm_settings() {
        return alarm_settings;
    }

    public void setAlarm_settings(int alarm_settings) {
        this.alarm_settings = alarm_settings;
    }

    public int getApp_push_settings() {
        return app_push_settings;
    }

    public void setApp_push_settings(int app_push_settings) {
        this.app_push_settings = app_push_settings;
    }

    public int getSedentary_monitoring() {
        return sedentary_monitoring;
    }

    public void setSedentary_monitoring(int sedentary_monitoring) {
        this.sedentary_monitoring = sedentary_monitoring;
    }

    /**
     * Returns disturb_setting only; the week-cycle value comes from getNot_disturb_week_cycle_bit.
     */
    public int getDisturb_setting() {
        return disturb_setting;
    }

    public void setDisturb_setting(int disturb_setting) {
        this.disturb_setting = disturb_setting;
    }

    public int getMenu_settings() {
        return menu_settings;
    }

    public void setMenu_settings(int menu_settings) {
        this.menu_settings = menu_settings;
    }

    public int getHabit_tracker_settings() {
        return habit_tracker_settings;
    }

    public void setHabit_tracker_settings(int habit_tracker_settings) {
        this.habit_tracker_settings = habit_tracker_settings;
    }

    public int getHabit_tracker_color_settings() {
        return habit_tracker_color_settings;
    }

    public void setHabit_tracker_color_settings(int habit_tracker_color_settings) {
        this.habit_tracker_color_settings = habit_tracker_color_settings;
    }

    public int getUnit_settings() {
        return unit_settings;
    }

    public void setUnit_settings(int unit_settings) {
        this.unit_settings = unit_settings;
    }

    public int getBase_calories_settings() {
        return base_calories_settings;
    }

    public void setBase_calories_settings(int base_calories_settings) {
        this.base_calories_settings = base_calories_settings;
    }

    /**
     * This getter reads menstrual_setting, whose declaration appears further down; Java lets
     * methods use a field declared later in the class body, so the placement changes nothing.
     */
    public int getMenstrual_setting() {
        return menstrual_setting;
    }

    public void setMenstrual_setting(int menstrual_setting) {
        this.menstrual_setting = menstrual_setting;
    }

    /**
     * These two fields are declared among the accessors rather than with the others, but they
     * behave the same: each is an int, defaults to 0, and is set and read only through its own
     * pair.
     */
    private int menstrual_setting;//生理期设置
    private int ringtone_support;

    public int getPhone_contact() {
        return phone_contact;
    }

    public void setPhone_contact(int phone_contact) {
        this.phone_contact = phone_contact;
    }

    public int getRingtone_support() {
        return ringtone_support;
    }

    public void setRingtone_support(int ringtone_support) {
        this.ringtone_support = ringtone_support;
    }

    public int getGps_setting() {
        return gps_setting;
    }

    public void setGps_setting(int gps_setting) {
        this.gps_setting = gps_setting;
    }

    public int getTemperature_monitoring() {
        return temperature_monitoring;
    }

    public void setTemperature_monitoring(int temperature_monitoring) {
        this.temperature_monitoring = temperature_monitoring;
    }

    public int getSmart_sports_setting() {
        return smart_sports_setting;
    }

    public void setSmart_sports_setting(int smart_sports_setting) {
        this.smart_sports_setting = smart_sports_setting;
    }

    public int getMonitor_reminder() {
        return monitor_reminder;
    }

    public void setMonitor_reminder(int monitor_reminder) {
        this.monitor_reminder = monitor_reminder;
    }

    public int getSupport_home_zone() {
        return support_home_zone;
    }

    public void setSupport_home_zone(int support_home_zone) {
        this.support_home_zone = support_home_zone;
    }

    public int getSupport_stocks() {
        return support_stocks;
    }

    public void setSupport_stocks(int support_stocks) {
        this.support_stocks = support_stocks;
    }

    public int getSupport_pwd() {
        return support_pwd;
    }

    public void setSupport_pwd(int support_pwd) {
        this.support_pwd = support_pwd;
    }

    public int getMuslim_dir_time_support() {
        return muslim_dir_time_support;
    }

    public void setMuslim_dir_time_support(int muslim_dir_time_support) {
        this.muslim_dir_time_support = muslim_dir_time_support;
    }

    public int getMuslim_timestamp_support() {
        return muslim_timestamp_support;
    }

    public void setMuslim_timestamp_support(int muslim_timestamp_support) {
        this.muslim_timestamp_support = muslim_timestamp_support;
    }

    public int getHr_ppg_sw_support() {
        return hr_ppg_sw_support;
    }

    public void setHr_ppg_sw_support(int hr_ppg_sw_support) {
        this.hr_ppg_sw_support = hr_ppg_sw_support;
    }

    public int getWatchface_global_setting_support() {
        return watchface_global_setting_support;
    }

    public void setWatchface_global_setting_support(int watchface_global_setting_support) {
        this.watchface_global_setting_support = watchface_global_setting_support;
    }

    /**
     * Last accessor pair. The class has no method that reads several fields together, so any
     * combined check of features has to be built by the caller.
     */
    public int getApp_gps_location_support() {
        return app_gps_location_support;
    }

    public void setApp_gps_location_support(int app_gps_location_support) {
        this.app_gps_location_support = app_gps_location_support;
    }
}
