/*
 * Turns reply messages from the watch channel into events for UI code. Each incoming Message
 * carries a channel id in what, a result code in arg1 and an optional "data" string in its bundle.
 * These are packed into a new UiOrderInfo, logged, and mapped by channel id to a string key that
 * callData publishes through LiveEventBus. A few ids instead launch an activity or send a
 * broadcast and return without publishing. Some monitoring and sport ids are also posted to the
 * default EventBus. The startCamera flag ties the camera-related ids together: opening the camera
 * sets it, taking a photo needs it, and ending the session clears it.
 */
package com.common.lib.ui_channel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.WatchApplication;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.utils.EABleFileUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * Built with the no-argument Handler constructor, so handleMessage runs on the Looper of the
 * thread that created the instance, and every branch below runs on that one thread.
 */
public class UiHandler extends Handler {
    /**
     * Uses the runtime class, so a subclass logs under its own simple name.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Set only when the camera screen is launched in the foreground branch of START_CONNECT_CAMERA
     * and cleared by END_PHOTO. A start handled by the background broadcast leaves it false, so
     * TAKE_PHOTO is dropped until a foreground start. volatile makes writes visible to any thread
     * that reads the field.
     */
    volatile boolean startCamera;

    @Override
    public void handleMessage(Message msg) {
        // The base Handler implementation does nothing, so this call only keeps the override chain
        // intact.
        super.handleMessage(msg);
        if (msg != null) {
            // A new object is built for each message, so a later reply never overwrites a payload
            // that an earlier subscriber still holds.
            UiOrderInfo backData = new UiOrderInfo();
            // The sender's result code travels in arg1. Subscribers read it as resultCode and
            // interpret it per channel.
            backData.resultCode = msg.arg1;
            Bundle bundle = msg.getData();
            // If the bundle has no "data" entry, getString returns null and mess stays null.
            // Subscribers must allow for that case.
            if (bundle != null) {
                String mess = bundle.getString("data");
                backData.mess = mess;
            }
            // The same JSON form of backData is written to logcat and to the file log, each tagged
            // with the channel id. This happens before dispatch, so ids that match no branch are
            // still recorded.
            Log.e(TAG, "从服务端获取的数据:" + new Gson().toJson(backData) + ",ID:" + msg.what);
            EABleFileUtils.getEaBleFileUtils().saveLog("从服务端获取的数据:" + new Gson().toJson(backData) + ",ID:" + msg.what);
            // A key left null means nothing is published. Any id not matched below reaches
            // callData with null and is silently ignored.
            String key = null;
            // Ids are compared in order and the first equal constant wins. If two ChannelId
            // constants ever shared a value, the later branch could never run.
            if (msg.what == ChannelId.UNBIND_ID) {
                key = "unbind";
            } else if (msg.what == ChannelId.STRESS_AUTO_MONITOR_SET_ID) {
                key = "auto_stress_monitor";
            } else if (msg.what == ChannelId.SET_COMBINATION) {
                key = "set_combination";
            } else if (msg.what == ChannelId.WEAR_METHOD_SET_ID) {
                key = "wear_method";
            } else if (msg.what == ChannelId.FIND_DEVICE) {
                key = "find_device";
            } else if (msg.what == ChannelId.GET_WATCH_STATUS_INFO_ID) {
                Log.e(TAG, "获取到组合信息");
                key = "get_watch_status_info";
            } else if (msg.what == ChannelId.START_UI_AGPS) {
                key = "agps_ota";
            } else if (msg.what == ChannelId.GET_WATCH_INFO_ID) {
                key = "get_watch_info";
            } else if (msg.what == ChannelId.GET_WATCH_PRESSURE_ID) {
                key = "get_pressure";
            } else if (msg.what == ChannelId.GET_FUNCTION_LIST_ID) {
                Log.e(TAG, "获取到功能列表回调");
                key = "get_function_list";
            } else if (msg.what == ChannelId.SET_RAISE_SCREEN) {
                key = "raise_hand_bright_screen";
            } else if (msg.what == ChannelId.VIBRATION_MODE_SET_ID) {
                key = "vibrate_mode";
            } else if (msg.what == ChannelId.ADD_DAILY_REMINDER) {
                key = "add_daily_reminder";
            } else if (msg.what == ChannelId.ADD_EVENT_REMINDER) {
                key = "add_event_reminder";
            } else if (msg.what == ChannelId.ADD_G03_HABIT) {
                key = "add_g03_habit";
            } else if (msg.what == ChannelId.DELETE_G03_HABIT) {
                key = "delete_g03_habit";
            } else if (msg.what == ChannelId.QUERY_ALARM) {
                key = "query_alarm";
            } else if (msg.what == ChannelId.DELETE_ALARM) {
                key = "delete_alarm";
            } else if (msg.what == ChannelId.OPEN_SHUTDOWN_ALARM) {
                key = "open_shutdown_alarm";
            } else if (msg.what == ChannelId.QUERY_EVENT) {
                key = "query_event";
            } else if (msg.what == ChannelId.DELETE_EVENT) {
                key = "delete_event";
            } else if (msg.what == ChannelId.MODIFY_EVENT) {
                key = "modify_event";
            } else if (msg.what == ChannelId.QUERY_BOOK) {
                key = "query_book";
            } else if (msg.what == ChannelId.ADD_BOOK) {
                key = "add_book";
            } else if (msg.what == ChannelId.ADD_SECOND_BOOK) {
                key = "add_second_book";
            } else if (msg.what == ChannelId.SINGLE_MODIFY_ALARM) {
                key = "single_modify_alarm";
            } else if (msg.what == ChannelId.SINGLE_MODIFY_EVENT) {
                key = "single_modify_event";
            } else if (msg.what == ChannelId.QUERY_DND) {
                key = "query_dnd";
            } else if (msg.what == ChannelId.SET_DND) {
                key = "set_dnd";
            } else if (msg.what == ChannelId.QUERY_G03_HABIT) {
                key = "query_g03_habit";
            } else if (msg.what == ChannelId.QUERY_GOAL_ACHIEVED) {
                key = "query_goal_achieved";
            } else if (msg.what == ChannelId.SET_SLEEP_GOAL_ACHIEVED) {
                key = "set_sleep_goal_achieved";
            } else if (msg.what == ChannelId.SET_SPORT_GOAL_ACHIEVED) {
                key = "set_sport_goal_achieved";
            } else if (msg.what == ChannelId.SET_DISTANCE_GOAL_ACHIEVED) {
                key = "set_distance_goal_achieved";
            } else if (msg.what == ChannelId.SET_CALORIE_GOAL_ACHIEVED) {
                key = "set_calorie_goal_achieved";
            } else if (msg.what == ChannelId.SET_STEP_GOAL_ACHIEVED) {
                key = "set_step_goal_achieved";
            } else if (msg.what == ChannelId.QUERY_MENU) {
                key = "query_menu";
            } else if (msg.what == ChannelId.SET_MENU) {
                key = "set_menu";
            } else if (msg.what == ChannelId.QUERY_APP_PUSH) {
                key = "query_app_push";
            } else if (msg.what == ChannelId.SET_APP_PUSH) {
                key = "set_app_push";
            } else if (msg.what == ChannelId.SYNC_PERIOD) {
                key = "sync_period";
            } else if (msg.what == ChannelId.QUERY_REMINDER) {
                key = "query_reminder";
            } else if (msg.what == ChannelId.SET_CALL_REMINDER) {
                key = "set_call_reminder";
            } else if (msg.what == ChannelId.SET_SMS_REMINDER) {
                key = "set_sms_reminder";
            } else if (msg.what == ChannelId.SET_EMAIL_REMINDER) {
                key = "set_email_reminder";
            } else if (msg.what == ChannelId.STOP_SEARCH_PHONE) {
                WatchApplication.getmContext().sendBroadcast(new Intent("com.east.apex.end.search.phone"));
                return;
            } else if (msg.what == ChannelId.QUERY_SEDENTARY) {
                key = "query_sedentary";
            } else if (msg.what == ChannelId.SET_SEDENTARY) {
                // The key here is "set_sedentary_freq", not "set_sedentary". Observers of the
                // sedentary setting must use this longer string.
                key = "set_sedentary_freq";
            } else if (msg.what == ChannelId.SET_SLEEP_GOAL) {
                key = "set_sleep_goal";
            } else if (msg.what == ChannelId.SET_CALORIE_GOAL) {
                key = "set_calorie_goal";
            } else if (msg.what == ChannelId.SET_STEP_GOAL) {
                key = "set_step_goal";
            } else if (msg.what == ChannelId.SET_SPORT_GOAL) {
                key = "set_sport_goal";
            } else if (msg.what == ChannelId.SET_DISTANCE_GOAL) {
                key = "set_distance_goal";
            } else if (msg.what == ChannelId.SET_SEX) {
                key = "set_sex";
            } else if (msg.what == ChannelId.SET_AGE) {
                key = "set_age";
            } else if (msg.what == ChannelId.SET_UNIT) {
                key = "set_unit";
            } else if (msg.what == ChannelId.SET_HIGH) {
                key = "set_high";
            } else if (msg.what == ChannelId.SET_WEIGHT) {
                key = "set_weight";
            } else if (msg.what == ChannelId.SYNC_WEATHER) {
                key = "sync_weather";
            } else if (msg.what == ChannelId.QUERY_WEATHER) {
                key = "query_weather";
            } else if (msg.what == ChannelId.SYNC_DATA) {
                key = "sync_data";
            } else if (msg.what == ChannelId.SYNC_TIME) {
                key = "sync_time";
            } else if (msg.what == ChannelId.SET_SYSTEM_DIAL) {
                key = "set_system_dial";
            } else if (msg.what == ChannelId.SET_COMBINATION_STRESS) {
                key = "set_combination_stress";
            } else if (msg.what == ChannelId.QUERY_HEART_CHECK) {
                key = "query_heart_check";
            } else if (msg.what == ChannelId.QUERY_ALARM_HEART) {
                key = "query_alarm_heart";
            } else if (msg.what == ChannelId.SET_HEART_CHECK_FREQ) {
                key = "set_heart_check_freq";
            } else if (msg.what == ChannelId.SET_HEART_FREQ) {
                key = "set_heart_freq";
            } else if (msg.what == ChannelId.SET_HEART_ALARM) {
                key = "set_heart_alarm";
            } else if (msg.what == ChannelId.GET_BATTERY_INFO) {
                key = "get_battery_info";
            } else if (msg.what == ChannelId.GET_OTA_STATUS) {
                key = "get_ota_status";
            } else if (msg.what == ChannelId.SEND_FIRM_OTA_REQUEST) {
                key = "send_firm_ota_request";
            } else if (msg.what == ChannelId.START_OTA) {
                key = "start_ota";
            } else if (msg.what == ChannelId.SEND_OTA_DATA) {
                Log.e(TAG, "收到发送数据回调");
                key = "send_ota_data";
            } else if (msg.what == ChannelId.OTA_END) {
                key = "ota_end";
            } else if (msg.what == ChannelId.GET_AGPS_OTA_STATUS) {
                key = "get_agps_ota_status";
            } else if (msg.what == ChannelId.SEND_AGPS_REQUEST) {
                key = "send_agps_request";
            } else if (msg.what == ChannelId.SEND_AGPS_DATA) {
                key = "send_agps_data";
            } else if (msg.what == ChannelId.SET_AGPS_OTA) {
                key = "set_agps_ota";
            } else if (msg.what == ChannelId.AGPS_OTA_END) {
                key = "agps_ota_end";
            } else if (msg.what == ChannelId.QUERY_MAIN_DEVICE_INFO) {
                key = "query_main_device_info";
            } else if (msg.what == ChannelId.QUERY_PHONE) {
                // When the app is in the foreground, the search screen opens directly. Otherwise a
                // broadcast is sent, so a listener decides how to surface the search while the app
                // is in the background.
                if (WatchApplication.getInstance().isForegroundRunning()) {
                    try {
                        Intent intent = new Intent();
                        // The action is resolved only inside this app's package because setPackage
                        // is applied. NEW_TASK is required because startActivity is called from an
                        // application context rather than an Activity.
                        intent.setAction("search.phone");
                        intent.setPackage(WatchApplication.getmContext().getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        WatchApplication.getInstance().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    WatchApplication.getmContext().sendBroadcast(new Intent("com.east.apex.start.search.phone"));
                }
                // Returns without publishing, so no LiveEventBus observer sees QUERY_PHONE
                // replies.
                return;
            } else if (msg.what == ChannelId.START_CONNECT_CAMERA) {
                // Same foreground/background split as QUERY_PHONE, but it also records that the
                // camera screen was requested, so later TAKE_PHOTO messages are accepted.
                if (WatchApplication.getInstance().isForegroundRunning()) {
                    if (!startCamera) {
                        // The flag is set before the launch attempt, so it stays true even if
                        // startActivity throws below.
                        startCamera = true;
                    }
                    try {
                        Intent intent = new Intent();
                        intent.setAction("custom.camera");
                        intent.setPackage(WatchApplication.getmContext().getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        WatchApplication.getmContext().startActivity(intent);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                } else {
                    // The background path only broadcasts and does not touch startCamera.
                    WatchApplication.getmContext().sendBroadcast(new Intent("com.east.apex.start.camera"));
                }
                return;
            } else if (msg.what == ChannelId.TAKE_PHOTO) {
                // Photo requests that arrive while no camera session is recorded are logged and
                // dropped, and no broadcast is sent.
                if (!startCamera) {
                    Log.e(TAG, "相机未打开");
                    return;
                }
                WatchApplication.getmContext().sendBroadcast(new Intent("com.east.apex.start.take.photo"));
                return;
            } else if (msg.what == ChannelId.END_PHOTO) {
                Log.e(TAG, "结束拍照");
                // Clears the session so further TAKE_PHOTO messages are ignored. The end broadcast
                // is sent whether or not a session was recorded.
                if (startCamera) {
                    startCamera = false;
                }
                WatchApplication.getmContext().sendBroadcast(new Intent("com.east.apex.end.take.photo"));
                return;
            } else if (msg.what == ChannelId.GET_DIAL_OTA_STATUS) {
                key = "get_dial_ota_status";
            } else if (msg.what == ChannelId.SET_DIAL_OTA) {
                key = "set_dial_ota";
            } else if (msg.what == ChannelId.DIAL_OTA_REQUEST) {
                key = "dial_ota_request";
            } else if (msg.what == ChannelId.DIAL_OTA_DATA) {
                key = "dial_ota_data";
            } else if (msg.what == ChannelId.MAIN_GET_AGPS_OTA_STATUS) {
                key = "main_get_agps_ota_status";
            } else if (msg.what == ChannelId.MAIN_SET_AGPS_OTA) {
                key = "main_set_agps_ota";
            } else if (msg.what == ChannelId.MAIN_AGPS_REQUEST) {
                key = "main_agps_request";
            } else if (msg.what == ChannelId.MAIN_AGPS_DATA) {
                key = "main_agps_data";
            } else if (msg.what == ChannelId.END_MAIN_AGPS) {
                key = "end_main_agps";
            } else if (msg.what == ChannelId.GET_ANIMALS_OTA_STATUS) {
                key = "get_animals_ota_status";
            } else if (msg.what == ChannelId.SET_ANIMALS_OTA) {
                key = "set_animals_ota";
            } else if (msg.what == ChannelId.ANIMALS_OTA_REQUEST) {
                key = "animals_ota_request";
            } else if (msg.what == ChannelId.ANIMALS_OTA_DATA) {
                key = "animals_ota_data";
            } else if (msg.what == ChannelId.END_ANIMALS) {
                key = "end_animals";
            } else if (msg.what == ChannelId.GET_ONLINE_DIAL_OTA_STATUS) {
                // The dial-specific constant maps to the shorter "get_online_ota_status". The next
                // four branches follow the same "online" naming.
                key = "get_online_ota_status";
            } else if (msg.what == ChannelId.SET_ONLINE_DIAL_OTA) {
                key = "set_online_ota";
            } else if (msg.what == ChannelId.ONLINE_OTA_REQUEST) {
                key = "online_ota_request";
            } else if (msg.what == ChannelId.ONLINE_OTA_DATA) {
                key = "online_ota_data";
            } else if (msg.what == ChannelId.END_ONLINE) {
                key = "end_online";
            } else if (msg.what == ChannelId.QUERY_CURRENT_DIAL_ID) {
                key = "query_current_dial_id";
            } else if (msg.what == ChannelId.SET_CURRENT_SYSTEM_DIAL) {
                key = "set_current_system_dial";
            } else if (msg.what == ChannelId.QUERY_SOS_CONTACT) {
                key = "query_sos_contact";
            } else if (msg.what == ChannelId.ADD_SOS_CONTACT) {
                key = "add_sos_contact";
            } else if (msg.what == ChannelId.UI_STATUS_ID) {
                Log.e(TAG, "改变界面的连接状态:" + backData.toString());
                return;
            } else if (msg.what == ChannelId.START_CHECK) {
                // The same backData instance goes to EventBus now and to LiveEventBus in callData.
                // A subscriber that modifies it changes what the other bus delivers.
                EventBus.getDefault().post(backData);
                key = "start_check";
            } else if (msg.what == ChannelId.MONITOR_DATA) {
                // Like START_CHECK, monitor data goes to both buses, EventBus first.
                EventBus.getDefault().post(backData);
                key = "monitor_data";
            } else if (msg.what == ChannelId.STOP_SEARCH_WATCH) {
                key = "stop_search_watch";
            } else if (msg.what == ChannelId.APP_SPORT_STATUS) {
                // Sport status is also published on both buses. Only these four ids (START_CHECK,
                // MONITOR_DATA, APP_SPORT_STATUS, SPORT_DATA) reach EventBus.
                EventBus.getDefault().post(backData);
                key = "app_sport_status";
            } else if (msg.what == ChannelId.SPORT_DATA) {
                EventBus.getDefault().post(backData);
                key = "sport_data";
            } else if (msg.what == ChannelId.CHECK_SPORT_STATUS) {
                key = "check_sport_status";
            } else if (msg.what == ChannelId.START_SPORT) {
                key = "start_sport";
            } else if (msg.what == ChannelId.SET_MOTION) {
                key = "set_motion";
            } else if (msg.what == ChannelId.START_WATCH_SPORT) {
                // The key drops the "start_" prefix, so observers subscribe to "watch_sport".
                key = "watch_sport";
            } else if (msg.what == ChannelId.CHECK_MAP_SPORT_STATUS) {
                key = "check_map_sport_status";
            } else if (msg.what == ChannelId.START_MAP_SPORT) {
                key = "start_map_sport";
            } else if (msg.what == ChannelId.QUERY_DEVICE_PWD) {
                key = "query_device_pwd";
            } else if (msg.what == ChannelId.SET_DEVICE_PWD) {
                key = "set_device_pwd";
            } else if (msg.what == ChannelId.CHANGE_DEVICE_PWD) {
                key = "change_device_pwd";
            } else if (msg.what == ChannelId.QUERY_DRINK_DATA) {
                key = "query_drink_data";
            } else if (msg.what == ChannelId.ADD_DRINK_DATA) {
                key = "add_drink_data";
            } else if (msg.what == ChannelId.SAVE_SPORT_SETTING) {
                key = "save_sport_setting";
            } else if (msg.what == ChannelId.BODY_TEMP_CHECK) {
                key = "body_temp_check";
            } else if (msg.what == ChannelId.ENV_TEMP_CHECK) {
                key = "env_temp_check";
            } else if (msg.what == ChannelId.START_MUSIC_TRANS) {
                // Music transfer reuses the OTA naming: the start reply is "music_ota" and each
                // data reply is "music_ota_data".
                key = "music_ota";
            } else if (msg.what == ChannelId.SEND_MUSIC_DATA) {
                key = "music_ota_data";
            } else if (msg.what == ChannelId.GET_LANGUAGE_INFO) {
                key = "get_language_info";
            } else if (msg.what == ChannelId.SET_LANGUAGE) {
                key = "set_language";
            } else if (msg.what == ChannelId.GET_SHOW_MAX_MIN_HR) {
                // The max/min heart-rate keys shorten the constant names, and the next four also
                // reorder them, for example GET_HOME_SHOW_MAX_MIN_HR becomes
                // "get_home_max_min_show_hr".
                key = "get_max_min_hr";
            } else if (msg.what == ChannelId.GET_HOME_SHOW_MAX_MIN_HR) {
                key = "get_home_max_min_show_hr";
            } else if (msg.what == ChannelId.GET_WEEK_SHOW_MAX_MIN_HR) {
                key = "get_week_max_min_show_hr";
            } else if (msg.what == ChannelId.GET_MONTH_SHOW_MAX_MIN_HR) {
                key = "get_month_max_min_show_hr";
            } else if (msg.what == ChannelId.GET_YEAR_SHOW_MAX_MIN_HR) {
                key = "get_year_max_min_show_hr";
            } else if (msg.what == ChannelId.GET_707_DIAL_DATA_NUM) {
                key = "get_707_dial_data_num";
            } else if (msg.what == ChannelId.GET_707_DIAL_DATA) {
                key = "get_707_dial_data";
            } else if (msg.what == ChannelId.DELETE_707_DIAL_DATA) {
                key = "delete_707_dial_data";
            } else if (msg.what == ChannelId.JIELI_CUS_DIAL) {
                key = "jieli_cus_dial";
            }
            // Reached by every branch that did not return early, including ids that matched
            // nothing, which arrive here with a null key.
            callData(key, backData);
        }
    }

    /**
     * 发送回调监听
     */
    private void callData(String key, UiOrderInfo backData) {
        // TextUtils.isEmpty treats both null and "" as empty, so unmatched ids end here without a
        // lookup on the bus.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // LiveEventBus.get returns the observable channel registered under this key. Observers
        // subscribed to the same string receive backData through post.
        Observable view = LiveEventBus.get(key);
        if (view != null){
            view.post(backData);
        }
    }

}
