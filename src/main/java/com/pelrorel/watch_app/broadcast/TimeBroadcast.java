/*
 * Pushes the phone's current date, time, 12/24-hour setting and UTC offset to a bound watch. It
 * does so when a clock-set, time-zone-change or minute-tick broadcast arrives. onReceive filters
 * those three actions and checks BackCommon.isBindSuccess. syncTime then fills an EABleSyncTime
 * from a fresh Calendar and sends it through EABleManager, leaving the reply callbacks empty.
 */
package com.pelrorel.watch_app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.common.lib.WatchApplication;
import com.common.lib.common.BackCommon;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel8801Callback;
import com.pelrorel.taihe_bluetooth.model.EABleSyncTime;
import com.pelrorel.taihe_bluetooth.model.enumeration.HourSystem;
import com.pelrorel.taihe_bluetooth.model.enumeration.SyncMode;
import com.pelrorel.taihe_bluetooth.model.enumeration.TimeZone;

import java.util.Calendar;
import java.util.Date;

/**
 * 订阅时间改变广播
 */

public class TimeBroadcast extends BroadcastReceiver {

    final String TAG = this.getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // TIME_TICK is sent once a minute, so while bound the watch gets a full time sync roughly
        // every minute, as well as on manual clock or zone changes.
        if (action.equalsIgnoreCase("android.intent.action.TIME_SET") ||
                action.equalsIgnoreCase("android.intent.action.TIMEZONE_CHANGED") ||
                action.equalsIgnoreCase("android.intent.action.TIME_TICK")) {
            if (BackCommon.isBindSuccess) {
				syncTime();
            }
        }
    }

    /**
     * 同步时间
     */
    private void syncTime() {
        EABleSyncTime syncTime = new EABleSyncTime();
        syncTime.setE_sync_mode(SyncMode.normal); // 同步方式
        // 设置年月日时间
        Calendar calendar = Calendar.getInstance();
        syncTime.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        syncTime.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        syncTime.setMinute(calendar.get(Calendar.MINUTE));
        syncTime.setSecond(calendar.get(Calendar.SECOND));
        // Calendar.MONTH is zero-based (January is 0), hence the +1; March is read as 2 and sent
        // as 3.
        syncTime.setMonth((calendar.get(Calendar.MONTH)) + 1);
        syncTime.setYear(calendar.get(Calendar.YEAR));

        // The 12/24-hour choice follows the phone's system setting, read through the application
        // context rather than the receiver's context.
        if (DateFormat.is24HourFormat(WatchApplication.getmContext())) {
            syncTime.setE_hour_system(HourSystem.hour_24);
        } else {
            syncTime.setE_hour_system(HourSystem.hour_12);
        }

        Date date = calendar.getTime();
        long mills = date.getTime();
        java.util.TimeZone timeZone = calendar.getTimeZone();
        // getOffset(mills) includes daylight saving at this instant. UTC+5:30 gives 19800000 ms:
        // hour = 19800000/3600000 = 5, minute = (19800000 − 18000000)/60000 = 30. Only the
        // magnitude goes into hour and minute; UTC−3:30 sends 3 and 30 and relies on the west flag
        // below for the sign.
        int offset = timeZone.getOffset(mills);
        int hour = Math.abs(offset) / 1000 / 60 / 60;
        syncTime.setTime_zone_hour(hour);
        int minute = (Math.abs(offset) - hour * 60 * 60 * 1000) / 1000 / 60;
        if (minute <= 0) {
            minute = 0;
        }
        syncTime.setTime_zone_minute(minute);

        // The sign of the offset alone picks the zone flag: positive is east, negative is west,
        // and exactly 0 (UTC itself) is zero.
        if (offset > 0) {
            syncTime.setE_time_zone(com.pelrorel.taihe_bluetooth.model.enumeration.TimeZone.east);
        } else if (offset < 0) {
            syncTime.setE_time_zone(com.pelrorel.taihe_bluetooth.model.enumeration.TimeZone.west);
        } else {
            syncTime.setE_time_zone(com.pelrorel.taihe_bluetooth.model.enumeration.TimeZone.zero);
        }
        Log.e(TAG, "同步时间");
        EABleManager.getInstance().setTimeSync(syncTime, new Channel8801Callback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int code, String errorMsg) {

            }

            @Override
            public void responseData(Boolean isTrue, int type) {

            }
        });
    }
}
