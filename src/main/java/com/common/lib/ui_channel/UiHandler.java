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
 * Turns each reply Message into a UiOrderInfo and hands it to listeners by a LiveEventBus key
 * chosen from msg.what; arg1 becomes resultCode and the bundle's "data" string becomes mess.
 */
public class UiHandler extends Handler {
    final String TAG = getClass().getSimpleName();
    /**
     * Set when a -10085 message arrives while the app is in the foreground and cleared by -10087;
     * -10086 is ignored unless it is set. It is volatile so a read on another thread sees the
     * latest write.
     */
    volatile boolean startCamera;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only a null message is skipped; every other message is logged and goes through the
        // chain, even when its code is unknown.
        if (msg != null) {
            UiOrderInfo backData = new UiOrderInfo();
            // arg1 is copied as it is; a message that never set arg1 gives resultCode 0.
            backData.resultCode = msg.arg1;
            Bundle bundle = msg.getData();
            // When the bundle has no "data" entry, mess stays unset on the UiOrderInfo and
            // listeners must allow for that.
            if (bundle != null) {
                String mess = bundle.getString("data");
                backData.mess = mess;
            }
            // The same JSON is built twice, once for logcat and once for the saved log file, so
            // every reply is recorded before dispatch.
            Log.e(TAG, "从服务端获取的数据:" + new Gson().toJson(backData) + ",ID:" + msg.what);
            EABleFileUtils.getEaBleFileUtils().saveLog("从服务端获取的数据:" + new Gson().toJson(backData) + ",ID:" + msg.what);
            // Stays null for any msg.what not listed below; callData then returns at once, so
            // unknown codes are logged but reach no listener.
            String key = null;
            // The chain is checked from the top, so if a code were listed twice only the first
            // branch would run. Codes are not in numeric order, for example -10080 comes before
            // -10078, so look up a code by value before adding one.
            if (msg.what == -10001) {
                key = "unbind";
            } else if (msg.what == -10003) {
                key = "auto_stress_monitor";
            } else if (msg.what == -10012) {
                key = "set_combination";
            } else if (msg.what == -10005) {
                key = "wear_method";
            } else if (msg.what == -10064) {
                key = "find_device";
            } else if (msg.what == -10007) {
                Log.e(TAG, "获取到组合信息");
                key = "get_watch_status_info";
            } else if (msg.what == -10114) {
                key = "agps_ota";
            } else if (msg.what == -10008) {
                key = "get_watch_info";
            } else if (msg.what == -20004) {
                key = "get_pressure";
            } else if (msg.what == -10009) {
                Log.e(TAG, "获取到功能列表回调");
                key = "get_function_list";
            } else if (msg.what == -10013) {
                key = "raise_hand_bright_screen";
            } else if (msg.what == -10004) {
                key = "vibrate_mode";
            } else if (msg.what == -10014) {
                key = "add_daily_reminder";
            } else if (msg.what == -10015) {
                key = "add_event_reminder";
            } else if (msg.what == -10016) {
                key = "add_g03_habit";
            } else if (msg.what == -10017) {
                key = "delete_g03_habit";
            } else if (msg.what == -10018) {
                key = "query_alarm";
            } else if (msg.what == -10019) {
                key = "delete_alarm";
            } else if (msg.what == -10020) {
                key = "open_shutdown_alarm";
            } else if (msg.what == -10021) {
                key = "query_event";
            } else if (msg.what == -10022) {
                key = "delete_event";
            } else if (msg.what == -10023) {
                key = "modify_event";
            } else if (msg.what == -10024) {
                key = "query_book";
            } else if (msg.what == -10025) {
                key = "add_book";
            } else if (msg.what == -10026) {
                key = "add_second_book";
            } else if (msg.what == -10027) {
                key = "single_modify_alarm";
            } else if (msg.what == -10028) {
                key = "single_modify_event";
            } else if (msg.what == -10029) {
                key = "query_dnd";
            } else if (msg.what == -10030) {
                key = "set_dnd";
            } else if (msg.what == -10031) {
                key = "query_g03_habit";
            } else if (msg.what == -10032) {
                key = "query_goal_achieved";
            } else if (msg.what == -10033) {
                key = "set_sleep_goal_achieved";
            } else if (msg.what == -10034) {
                key = "set_sport_goal_achieved";
            } else if (msg.what == -10035) {
                key = "set_distance_goal_achieved";
            } else if (msg.what == -10036) {
                key = "set_calorie_goal_achieved";
            } else if (msg.what == -10037) {
                key = "set_step_goal_achieved";
            } else if (msg.what == -10038) {
                key = "query_menu";
            } else if (msg.what == -10039) {
                key = "set_menu";
            } else if (msg.what == -10040) {
                key = "query_app_push";
            } else if (msg.what == -10041) {
                key = "set_app_push";
            } else if (msg.what == -10042) {
                key = "sync_period";
            } else if (msg.what == -10043) {
                key = "query_reminder";
            } else if (msg.what == -10044) {
                key = "set_call_reminder";
            } else if (msg.what == -10045) {
                key = "set_sms_reminder";
            } else if (msg.what == -10046) {
                key = "set_email_reminder";
            } else if (msg.what == -10047) {
                // Handled only by broadcast; the early return skips callData, so no LiveEventBus
                // listener gets this reply.
                WatchApplication.getmContext().sendBroadcast(new Intent("com.east.apex.end.search.phone"));
                return;
            } else if (msg.what == -10048) {
                key = "query_sedentary";
            } else if (msg.what == -10049) {
                key = "set_sedentary_freq";
            } else if (msg.what == -10050) {
                key = "set_sleep_goal";
            } else if (msg.what == -10051) {
                key = "set_calorie_goal";
            } else if (msg.what == -10052) {
                key = "set_step_goal";
            } else if (msg.what == -10053) {
                key = "set_sport_goal";
            } else if (msg.what == -10054) {
                key = "set_distance_goal";
            } else if (msg.what == -10055) {
                key = "set_sex";
            } else if (msg.what == -10056) {
                key = "set_age";
            } else if (msg.what == -10057) {
                key = "set_unit";
            } else if (msg.what == -10058) {
                key = "set_high";
            } else if (msg.what == -10059) {
                key = "set_weight";
            } else if (msg.what == -10060) {
                key = "sync_weather";
            } else if (msg.what == -10061) {
                key = "query_weather";
            } else if (msg.what == -10062) {
                key = "sync_data";
            } else if (msg.what == -10063) {
                key = "sync_time";
            } else if (msg.what == -10065) {
                key = "set_system_dial";
            } else if (msg.what == -10066) {
                key = "set_combination_stress";
            } else if (msg.what == -10067) {
                key = "query_heart_check";
            } else if (msg.what == -10068) {
                key = "query_alarm_heart";
            } else if (msg.what == -10069) {
                key = "set_heart_check_freq";
            } else if (msg.what == -10070) {
                key = "set_heart_freq";
            } else if (msg.what == -10071) {
                key = "set_heart_alarm";
            } else if (msg.what == -10072) {
                key = "get_battery_info";
            } else if (msg.what == -10073) {
                key = "get_ota_status";
            } else if (msg.what == -10074) {
                key = "send_firm_ota_request";
            } else if (msg.what == -10075) {
                key = "start_ota";
            } else if (msg.what == -10076) {
                Log.e(TAG, "收到发送数据回调");
                key = "send_ota_data";
            } else if (msg.what == -10077) {
                key = "ota_end";
            } else if (msg.what == -10080) {
                key = "get_agps_ota_status";
            } else if (msg.what == -10078) {
                key = "send_agps_request";
            } else if (msg.what == -10079) {
                key = "send_agps_data";
            } else if (msg.what == -10082) {
                key = "set_agps_ota";
            } else if (msg.what == -10081) {
                key = "agps_ota_end";
            } else if (msg.what == -10083) {
                key = "query_main_device_info";
            } else if (msg.what == -10084) {
                // Same foreground split as -10085: open the activity in this package when in the
                // foreground, else broadcast so a running component can react.
                if (WatchApplication.getInstance().isForegroundRunning()) {
                    try {
                        Intent intent = new Intent();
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
                return;
            } else if (msg.what == -10085) {
                // When the app is in the foreground the camera screen is opened directly;
                // otherwise only a broadcast is sent and startCamera stays unchanged, so a later
                // -10086 is dropped unless an earlier foreground -10085 set the flag.
                if (WatchApplication.getInstance().isForegroundRunning()) {
                    if (!startCamera) {
                        startCamera = true;
                    }
                    try {
                        Intent intent = new Intent();
                        intent.setAction("custom.camera");
                        intent.setPackage(WatchApplication.getmContext().getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK,
                        // which is set above; any failure is logged and the method still returns
                        // without posting to a key.
                        WatchApplication.getmContext().startActivity(intent);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                } else {
                    WatchApplication.getmContext().sendBroadcast(new Intent("com.east.apex.start.camera"));
                }
                return;
            } else if (msg.what == -10086) {
                // A -10086 message that arrives before any -10085, or after -10087, is dropped
                // here, so no take-photo broadcast goes out while the camera flag is clear.
                if (!startCamera) {
                    Log.e(TAG, "相机未打开");
                    return;
                }
                WatchApplication.getmContext().sendBroadcast(new Intent("com.east.apex.start.take.photo"));
                return;
            } else if (msg.what == -10087) {
                Log.e(TAG, "结束拍照");
                if (startCamera) {
                    startCamera = false;
                }
                WatchApplication.getmContext().sendBroadcast(new Intent("com.east.apex.end.take.photo"));
                return;
            } else if (msg.what == -10088) {
                key = "get_dial_ota_status";
            } else if (msg.what == -10089) {
                key = "set_dial_ota";
            } else if (msg.what == -10090) {
                key = "dial_ota_request";
            } else if (msg.what == -10091) {
                key = "dial_ota_data";
            } else if (msg.what == -10093) {
                key = "main_get_agps_ota_status";
            } else if (msg.what == -10094) {
                key = "main_set_agps_ota";
            } else if (msg.what == -10095) {
                key = "main_agps_request";
            } else if (msg.what == -10096) {
                key = "main_agps_data";
            } else if (msg.what == -10097) {
                key = "end_main_agps";
            } else if (msg.what == -10098) {
                key = "get_animals_ota_status";
            } else if (msg.what == -10099) {
                key = "set_animals_ota";
            } else if (msg.what == -10100) {
                key = "animals_ota_request";
            } else if (msg.what == -10101) {
                key = "animals_ota_data";
            } else if (msg.what == -10102) {
                key = "end_animals";
            } else if (msg.what == -10103) {
                key = "get_online_ota_status";
            } else if (msg.what == -10104) {
                key = "set_online_ota";
            } else if (msg.what == -10105) {
                key = "online_ota_request";
            } else if (msg.what == -10106) {
                key = "online_ota_data";
            } else if (msg.what == -10107) {
                key = "end_online";
            } else if (msg.what == -10108) {
                key = "query_current_dial_id";
            } else if (msg.what == -10109) {
                key = "set_current_system_dial";
            } else if (msg.what == -10110) {
                key = "query_sos_contact";
            } else if (msg.what == -10111) {
                key = "add_sos_contact";
            } else if (msg.what == -20000) {
                // Connection-state messages are only logged here and never reach EventBus or
                // LiveEventBus.
                Log.e(TAG, "改变界面的连接状态:" + backData.toString());
                return;
            } else if (msg.what == -20002) {
                // These codes go out twice: once as an EventBus event carrying the UiOrderInfo,
                // then again through callData under their key, so subscribers on either bus get
                // the same object.
                EventBus.getDefault().post(backData);
                key = "start_check";
            } else if (msg.what == -20003) {
                EventBus.getDefault().post(backData);
                key = "monitor_data";
            } else if (msg.what == -20005) {
                key = "stop_search_watch";
            } else if (msg.what == -20012) {
                EventBus.getDefault().post(backData);
                key = "app_sport_status";
            } else if (msg.what == -20011) {
                EventBus.getDefault().post(backData);
                key = "sport_data";
            } else if (msg.what == -20008) {
                key = "check_sport_status";
            } else if (msg.what == -20009) {
                key = "start_sport";
            } else if (msg.what == -20010) {
                key = "set_motion";
            } else if (msg.what == -20015) {
                key = "watch_sport";
            } else if (msg.what == -20016) {
                key = "check_map_sport_status";
            } else if (msg.what == -20017) {
                key = "start_map_sport";
            } else if (msg.what == -20018) {
                key = "query_device_pwd";
            } else if (msg.what == -20019) {
                key = "set_device_pwd";
            } else if (msg.what == -20020) {
                key = "change_device_pwd";
            } else if (msg.what == -20024) {
                key = "query_drink_data";
            } else if (msg.what == -20025) {
                key = "add_drink_data";
            } else if (msg.what == -20026) {
                key = "save_sport_setting";
            } else if (msg.what == -20027) {
                key = "body_temp_check";
            } else if (msg.what == -20028) {
                key = "env_temp_check";
            } else if (msg.what == -20030) {
                key = "music_ota";
            } else if (msg.what == -20031) {
                key = "music_ota_data";
            } else if (msg.what == -20032) {
                key = "get_language_info";
            } else if (msg.what == -20033) {
                key = "set_language";
            } else if (msg.what == -20034) {
                key = "get_max_min_hr";
            } else if (msg.what == -20035) {
                key = "get_home_max_min_show_hr";
            } else if (msg.what == -20036) {
                key = "get_week_max_min_show_hr";
            } else if (msg.what == -20037) {
                key = "get_month_max_min_show_hr";
            } else if (msg.what == -20038) {
                key = "get_year_max_min_show_hr";
            } else if (msg.what == -20041) {
                key = "get_707_dial_data_num";
            } else if (msg.what == -20042) {
                key = "get_707_dial_data";
            } else if (msg.what == -20043) {
                key = "delete_707_dial_data";
            } else if (msg.what == -20044) {
                key = "jieli_cus_dial";
            }
            callData(key, backData);
        }
    }

    /**
     * 发送回调监听
     */
    private void callData(String key, UiOrderInfo backData) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The key names the channel, so listeners must subscribe with exactly the string used in
        // handleMessage; a mismatch delivers nothing and raises no error.
        Observable view = LiveEventBus.get(key);
        if (view != null){
            view.post(backData);
        }
    }

}
