/*
 * Shows and edits the watch's drink reminder: an on/off switch, a start and end time, and an
 * interval in minutes. Start-up calls getLocalData on the view model, and whatever it publishes to
 * reminderMutableLiveData fills the screen and then, if connected, triggers queryDrinkInfo. The
 * reply, observed on the query_drink_data bus, replaces those values, caches the raw JSON and
 * unlocks the controls. Each later edit changes the shared drinkReminder object and sends the
 * whole object through addDrinkInfo, with the outcome observed on the add_drink_data bus. The
 * hour, minute and freq fields mirror the screen so the pickers open at the current value.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.base.dialog.SedentaryIntervalDialog;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.UiDrinkReminder;
import com.pelrorel.watch_app.dailog.AlarmDialog;
import com.pelrorel.watch_app.databinding.ActivityDrinkReminderBinding;
import com.pelrorel.watch_app.model_view.DrinkReminderModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 喝水提醒activity。
 */
public class DrinkReminderActivity extends BaseActivity<ActivityDrinkReminderBinding> {

    /**
     * Time pickers created on first click and reused afterwards; onDestroy releases them.
     */
    AlarmDialog startDialog;
    AlarmDialog endDialog;
    SedentaryIntervalDialog sedentaryIntervalDialog;
    /**
     * Settings from the last successful query with non-empty JSON, and null before that; every
     * edit is sent to the watch only while it is non-null.
     */
    UiDrinkReminder drinkReminder;
    /**
     * -1 means not yet known. The time pickers then fall back to the current clock time, but the
     * interval picker is opened with -1 as it is.
     */
    int startHour = -1, startMinute = -1, endHour = -1, endMinute = -1, freq = -1;

    DrinkReminderModel drinkReminderModel;

    /**
     * Pending self-close after a failed query. A new failure cancels the old timer before
     * scheduling, and onDestroy cancels it so finish does not run later.
     */
    Timer closeTimer;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_drink_reminder;
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.DrinkReminder));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clears the action bar's own title so that only titleTxt shows the page name.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        drinkReminderModel = new ViewModelProvider(this).get(DrinkReminderModel.class);
        LiveEventBus.get("query_drink_data", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo ui) {
                // A missing reply or any non-zero resultCode is treated as a lost connection: the
                // controls stay disabled and the page closes itself after 3 seconds.
                if (ui == null || ui.resultCode != 0) {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                    //关闭页面
                    if (closeTimer != null) {
                        closeTimer.cancel();
                    }
                    closeTimer = new Timer();
                    closeTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 3 * 1000);
                    return;
                }
                if (!TextUtils.isEmpty(ui.mess)) {
                    Gson gson = new Gson();
                    UiDrinkReminder info = gson.fromJson(ui.mess, new TypeToken<UiDrinkReminder>() {
                    }.getType());
                    // An unparsable reply or a begin_hour of 24 or more is replaced by defaults:
                    // switched off, 08:00 to 22:00, every 30 minutes.
                    if (info == null || info.begin_hour >= 24) {
                        info = new UiDrinkReminder();
                        info.interval = 30;
                        info.end_minute = 0;
                        info.end_hour = 22;
                        info.reminderSwitch = 0;
                        info.begin_hour = 8;
                        info.begin_minute = 0;
                        info.eaBleMonitorType = 0;
                        info.week_cycle_bit = 127;
                    }
                    drinkReminder = info;
                    startHour = info.begin_hour;
                    startMinute = info.begin_minute;
                    endHour = info.end_hour;
                    endMinute = info.end_minute;
                    freq = info.interval;
                    dataBinding.alarmSwitch.setChecked(info.reminderSwitch == 1);
                    // Zero-pads each part to two digits, e.g. hour 8 and minute 5 give 08:05,
                    // while 14 and 30 give 14:30.
                    String start = (info.begin_hour < 10 ? "0" + info.begin_hour : (info.begin_hour + ""))+":"+(info.begin_minute < 10 ? "0" + info.begin_minute : (info.begin_minute + ""));
                    dataBinding.startTime.setText(start);
                    String end = (info.end_hour < 10 ? "0" + info.end_hour : (info.end_hour + ""))+":"+(info.end_minute < 10 ? "0" + info.end_minute : (info.end_minute + ""));
                    dataBinding.endTime.setText(end);
                    // An interval of 0 or less leaves the previous interval text unchanged.
                    if (info.interval > 0) {
                        dataBinding.monitorFreq.setText(info.interval+getString(com.common.lib.R.string.min));
                    }
                    // Caches the raw reply text, not the default-filled object, so an invalid
                    // reply is stored as received.
                    SharedUtils.cacheString("drink_reminder", ui.mess);
                }
                // Reached only on a successful reply, even when mess is empty; drinkReminder then
                // keeps its old value, and if that is null, edits change only the screen.
                dataBinding.alarmSwitch.setEnabled(true);
                dataBinding.startTimeSet.setEnabled(true);
                dataBinding.endTimeSet.setEnabled(true);
                dataBinding.intervalLayout.setEnabled(true);
                // Listeners are attached only here, after the setChecked above, so filling the
                // switch on the first reply sends nothing. A later reply re-attaches them,
                // replacing the earlier ones, and a setChecked that changes the state then
                // triggers a send.
                setViewClick();
            }
        });
        // Unlike the bus reply, this path updates the screen and the mirror fields but neither
        // drinkReminder nor the enabled state of the controls.
        drinkReminderModel.reminderMutableLiveData.observe(this, new Observer<UiDrinkReminder>() {
            @Override
            public void onChanged(UiDrinkReminder info) {
                if (info != null) {
                    startHour = info.begin_hour;
                    startMinute = info.begin_minute;
                    endHour = info.end_hour;
                    endMinute = info.end_minute;
                    freq = info.interval;
                    dataBinding.alarmSwitch.setChecked(info.reminderSwitch == 1);
                    String start = (info.begin_hour < 10 ? "0" + info.begin_hour : (info.begin_hour + ""))+":"+(info.begin_minute < 10 ? "0" + info.begin_minute : (info.begin_minute + ""));
                    dataBinding.startTime.setText(start);
                    String end = (info.end_hour < 10 ? "0" + info.end_hour : (info.end_hour + ""))+":"+(info.end_minute < 10 ? "0" + info.end_minute : (info.end_minute + ""));
                    dataBinding.endTime.setText(end);
                    if (info.interval > 0) {
                        dataBinding.monitorFreq.setText(info.interval+getString(com.common.lib.R.string.min));
                    }
                }
                // The query is sent even when info is null, as long as the watch is connected.
                if (!UIDataProvider.getConnectState()) {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                    return;
                }
                //去查询
                drinkReminderModel.queryDrinkInfo();
            }
        });
        drinkReminderModel.getLocalData();
        // Controls start disabled; only a successful query reply enables them.
        dataBinding.endTimeSet.setEnabled(false);
        dataBinding.startTimeSet.setEnabled(false);
        dataBinding.intervalLayout.setEnabled(false);
        dataBinding.alarmSwitch.setEnabled(false);
        LiveEventBus.get("add_drink_data", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo info) {
                // A null result counts as a failure.
                if (info != null && info.resultCode == 0) {
                    showToast(getString(com.common.lib.R.string.ChangeSucc));
                } else {
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });
    }

    void setViewClick() {
        dataBinding.startTimeSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a click that follows the previous one too quickly.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (startHour < 0 || startMinute < 0) {
                    Calendar calendar = Calendar.getInstance();
                    startHour = calendar.get(Calendar.HOUR_OF_DAY);
                    startMinute = calendar.get(Calendar.MINUTE);
                }
                if (startDialog == null) {
                    startDialog = new AlarmDialog(DrinkReminderActivity.this);
                    startDialog.setBirthdayTimeListener(new AlarmDialog.BirthdayTimeListener() {
                        @Override
                        public void birthdayTime(int hour, int minute) {
                            // Rejects a start later than the known end. With end 22:00, picking
                            // 22:30 fails because the hours match and 30 > 0, while 22:00 itself
                            // is allowed. The check runs once either end field is set.
                            if ((endHour >= 0 || endMinute >= 0)
                                    && (hour > endHour || (hour == endHour && minute > endMinute))) {
                                showToast(getString(com.common.lib.R.string.StartTimeHint));
                                return;
                            }
                            startHour = hour;
                            startMinute = minute;
                            String startTime = (hour < 10 ? "0" + hour : (hour + ""))+":"+(minute < 10 ? "0" + minute : (minute + ""));
                            dataBinding.startTime.setText(startTime);
                            // The object is changed before the connection check, so when
                            // disconnected the new time stays in drinkReminder and goes out with
                            // the next successful send.
                            if (drinkReminder != null) {
                                drinkReminder.begin_hour = startHour;
                                drinkReminder.begin_minute = startMinute;
                                if (!UIDataProvider.getConnectState()) {
                                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                                    return;
                                }
                                //去设置
                                drinkReminderModel.addDrinkInfo(drinkReminder);
                            }
                        }
                    });
                }
                // Called on every open, so the picker shows the latest stored time rather than the
                // one from when it was created.
                startDialog.setIndex(startHour, startMinute);
                startDialog.showDialog();
            }
        });
        dataBinding.endTimeSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (endHour < 0 || endMinute < 0) {
                    Calendar calendar = Calendar.getInstance();
                    endHour = calendar.get(Calendar.HOUR_OF_DAY);
                    endMinute = calendar.get(Calendar.MINUTE);
                }
                if (endDialog == null) {
                    endDialog = new AlarmDialog(DrinkReminderActivity.this);
                    endDialog.setBirthdayTimeListener(new AlarmDialog.BirthdayTimeListener() {
                        @Override
                        public void birthdayTime(int hour, int minute) {
                            // Mirrors the start check: with start 08:00, an end of 07:59 is
                            // rejected and 08:00 is allowed.
                            if ((startHour >= 0 || startMinute >= 0)
                                    && (startHour > hour || (startHour == hour && startMinute > minute))) {
                                showToast(getString(com.common.lib.R.string.TimeHint));
                                return;
                            }
                            endHour = hour;
                            endMinute = minute;
                            String endTime = (hour < 10 ? "0" + hour : (hour + ""))+":"+(minute < 10 ? "0" + minute : (minute + ""));
                            dataBinding.endTime.setText(endTime);
                            if (drinkReminder != null) {
                                drinkReminder.end_hour = endHour;
                                drinkReminder.end_minute = endMinute;
                                if (!UIDataProvider.getConnectState()) {
                                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                                    return;
                                }
                                //去设置
                                drinkReminderModel.addDrinkInfo(drinkReminder);
                            }
                        }
                    });
                }
                // Called on every open, so the picker starts from the latest end time.
                endDialog.setIndex(endHour, endMinute);
                endDialog.showDialog();
            }
        });
        dataBinding.intervalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (sedentaryIntervalDialog == null) {
                    sedentaryIntervalDialog = new SedentaryIntervalDialog(DrinkReminderActivity.this);
                    sedentaryIntervalDialog.setTimeListener(new SedentaryIntervalDialog.TimeListener() {
                        @Override
                        public void listenerTime(int mFreq) {
                            // freq and the label change even when drinkReminder is null, so the
                            // next open of the picker starts at the chosen value.
                            freq = mFreq;
                            dataBinding.monitorFreq.setText(mFreq+getString(com.common.lib.R.string.min));
                            if (drinkReminder != null) {
                                drinkReminder.interval = freq;
                                if (!UIDataProvider.getConnectState()) {
                                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                                    return;
                                }
                                //去设置
                                drinkReminderModel.addDrinkInfo(drinkReminder);
                            }
                        }
                    });
                }
                sedentaryIntervalDialog.setIndex(freq);
                sedentaryIntervalDialog.show();
            }
        });
        dataBinding.alarmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (drinkReminder != null) {
                    // The switch is stored as 1 for on and 0 for off, matching how the query reply
                    // is read into setChecked.
                    drinkReminder.reminderSwitch = isChecked ? 1 : 0;
                    if (!UIDataProvider.getConnectState()) {
                        showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                        return;
                    }
                    //去设置
                    drinkReminderModel.addDrinkInfo(drinkReminder);
                }
            }
        });
    }

    /**
     * Releases the three dialogs and cancels the close timer before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (startDialog != null) {
            startDialog.destroyDialog();
            startDialog = null;
        }
        if (endDialog != null) {
            endDialog.destroyDialog();
            endDialog = null;
        }
        if (sedentaryIntervalDialog != null) {
            sedentaryIntervalDialog.destroyDialog();
            sedentaryIntervalDialog = null;
        }
        if (closeTimer != null) {
            closeTimer.cancel();
            closeTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the disconnect toast when it receives an intent whose action matches the disconnect
     * action, compared without regard to case; an empty or missing action is ignored.
     */
    class BluetoothStateRecv extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.isEmpty(intent.getAction())
                    && intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                showToast(getString(com.common.lib.R.string.DisconnectedAgain));
            }
        }
    }
}
