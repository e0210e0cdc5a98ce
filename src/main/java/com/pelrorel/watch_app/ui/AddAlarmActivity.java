/*
 * Screen for creating a watch alarm: the user picks a time (starting at the current hour and
 * minute), a weekday cycle, a snooze length and an on/off switch, and submitting sends the alarm
 * to the connected watch in one of two forms. For most watches it builds a reminder sent through
 * AddAlarmModel.SetEventRemind and waits for a JSON result on the "add_daily_reminder" event bus
 * channel. For E03 watches, chosen by the saved watch name, it builds an E03Alarm in a free slot
 * from 1 to 3 and waits on the model's e03Mutable. Dialogs and observers write shared fields
 * (circleTime, mHour, mMinute, alarmList, e03) that the submit handler reads, and a success result
 * closes the screen.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.common.AppCommon;
import com.common.lib.green_db.E03_db.E03Alarm;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.model.EABleReminder;
import com.pelrorel.taihe_bluetooth.model.EABleReminderIndex;
import com.pelrorel.taihe_bluetooth.model.enumeration.CommonAction;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderType;
import com.pelrorel.watch_app.been.AlarmResult;
import com.pelrorel.watch_app.dailog.AlarmDialog;
import com.pelrorel.watch_app.dailog.CircleDialog;
import com.pelrorel.watch_app.dailog.LaterRemindDialog;
import com.pelrorel.watch_app.dailog.RemindModeDialog;
import com.pelrorel.watch_app.databinding.ActivityAddAlarmBinding;
import com.pelrorel.watch_app.model_view.AddAlarmModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 添加闹钟
 */
public class AddAlarmActivity extends BaseActivity<ActivityAddAlarmBinding> {

    /**
     * Weekday repeat bitmask sent to the watch; 0 means only once, and 127 (all seven low bits
     * set) is labelled every day.
     */
    private int circleTime;
    private AlarmDialog alarmDialog;
    private LaterRemindDialog laterRemindDialog;

    /**
     * Chosen alarm time, seeded from the clock in initData and updated by the time dialog; it is
     * also handed back to the dialog so it opens on the current choice.
     */
    private int mHour;
    private int mMinute;

    AddAlarmModel addAlarmModel;
    private BluetoothStateRecv bluetoothStateRecv;
    private String wName;


    /**
     * Alarm built by the last E03 submit; the e03Mutable observer copies it into the local
     * database, so it must be set before that result arrives.
     */
    E03Alarm e03;
    /**
     * Slot numbers an E03 watch can hold; submit assigns the first one not already listed in
     * alarmList.
     */
    private int[] e03Ids = {1, 2, 3};
    /**
     * Slot numbers already used on the watch, filled by the mutableLiveData observer; while it is
     * null or empty, submit uses slot 1.
     */
    private List<Integer> alarmList;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_add_alarm;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Listens for the disconnect broadcast so the user is told at once; the receiver is
        // unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // From API level 34 a receiver for this kind of broadcast must be registered with an
        // explicit export flag, so older levels use the plain overload.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(bluetoothStateRecv, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateRecv, intentFilter);
        }


        // The saved watch name decides, here and again on submit, whether the E03 path is taken.
        wName = SharedUtils.getString("watch_name");
        addAlarmModel = new ViewModelProvider(this).get(AddAlarmModel.class);

        // getFitDrawable sets bounds on each icon, which compound drawables need because they are
        // drawn at whatever bounds they already have.
        dataBinding.alarmHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.clock_icon, 17, 18), null, null, null);
        dataBinding.alarmSwitch.setChecked(true);
        dataBinding.cycleHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.cycle_icon, 16, 17), null, null, null);
        dataBinding.timeHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.boll_icon, 17, 18), null, null, null);
        dataBinding.sleepHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.sleep_icon, 16, 16), null, null, null);
        dataBinding.methodHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.menu_icon, 16, 16), null, null, null);

        dataBinding.cycleTime.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        dataBinding.alarmTime.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        dataBinding.sleepTime.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        dataBinding.reminderMethod.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);

        Calendar calendar = Calendar.getInstance();
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        // Zero-pads each part, so hour 9 and minute 5 show as 09:05; submit later parses this text
        // back by splitting at the colon.
        dataBinding.alarmTime.setText((mHour < 10 ? "0" + mHour : mHour) + ":" + (mMinute < 10 ? "0" + mMinute : mMinute) + "");
        dataBinding.cycleTime.setText(getString(R.string.OnlyOnce));
        // Starts at 0 to match the Only once label, since no cycle has been picked yet.
        circleTime = 0;
        dataBinding.methodLayout.setVisibility(View.GONE);
        dataBinding.cycleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is rebuilt on each click with the current mask, so it reopens on the
                // previous choice.
                CircleDialog circleDialog = new CircleDialog(AddAlarmActivity.this, circleTime);
                circleDialog.setCircleListener((circleStr, circle) -> {
                    circleTime = circle;
                    if (circleTime == 127) {
                        dataBinding.cycleTime.setText(getString(R.string.Everyday));
                    } else {
                        dataBinding.cycleTime.setText(circleStr);
                    }
                });
                circleDialog.show();
            }
        });

        dataBinding.alarmTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Created once and reused across clicks; onDestroy releases it.
                if (alarmDialog == null) {
                    alarmDialog = new AlarmDialog(AddAlarmActivity.this);
                    alarmDialog.setBirthdayTimeListener((hour, minute) -> {
                        mHour = hour;
                        mMinute = minute;
                        dataBinding.alarmTime.setText((mHour < 10 ? "0" + mHour : mHour) + ":" + (mMinute < 10 ? "0" + mMinute : mMinute) + "");
                    });
                }
                // Resets the picker to the stored time each time before showing it.
                alarmDialog.setIndex(mHour, mMinute);
                alarmDialog.showDialog();

            }
        });
        dataBinding.sleepTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (laterRemindDialog == null) {
                    laterRemindDialog = new LaterRemindDialog(AddAlarmActivity.this);
                    laterRemindDialog.setSelectListener(new LaterRemindDialog.SelectListener() {
                        @Override
                        public void selectData(int time) {
                            // The count is written followed by the Minute string; submit recovers
                            // the number by cutting the text at that same string.
                            dataBinding.sleepTime.setText(time + getString(R.string.Minute));
                        }
                    });
                }
                laterRemindDialog.show();
            }
        });

        dataBinding.reminderMethod.setOnClickListener(v -> {
            RemindModeDialog remindModeDialog = new RemindModeDialog(AddAlarmActivity.this);
            // Ids 0 to 6 map to the seven vibration labels; any other id stores the value but
            // leaves the label as it was.
            remindModeDialog.setRemindModeListener(remindMethodId -> {
                method = remindMethodId;
                if (remindMethodId == 0) {
                    dataBinding.reminderMethod.setText(getString(R.string.None));
                } else if (remindMethodId == 1) {
                    dataBinding.reminderMethod.setText(getString(R.string.SingleStrongVibration));
                } else if (remindMethodId == 2) {
                    dataBinding.reminderMethod.setText(getString(R.string.SingleSoftVibration));
                } else if (remindMethodId == 3) {
                    dataBinding.reminderMethod.setText(getString(R.string.StrongVibrationTwice));
                } else if (remindMethodId == 4) {
                    dataBinding.reminderMethod.setText(getString(R.string.SoftVibrationTwice));
                } else if (remindMethodId == 5) {
                    dataBinding.reminderMethod.setText(getString(R.string.KeepStrongVibration));
                } else if (remindMethodId == 6) {
                    dataBinding.reminderMethod.setText(getString(R.string.KeepSoftVibration));
                }
            });
            remindModeDialog.show();
        });
        dataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a rapid second tap so the same alarm is not sent twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Nothing is sent while the watch is disconnected.
                if (!UIDataProvider.getConnectState()) {
                    showToast(getString(R.string.DisconnectedAgain));
                    return;
                }
                String cycleStr = dataBinding.cycleTime.getText().toString();
                String alarmTime = dataBinding.alarmTime.getText().toString();

                // Both watch types need a cycle label and a time text before anything is built.
                if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                    if (TextUtils.isEmpty(cycleStr) || TextUtils.isEmpty(alarmTime)) {
                        showToast(getString(R.string.Required_data));
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(cycleStr) || TextUtils.isEmpty(alarmTime)) {
                        showToast(getString(R.string.Required_data));
                        return;
                    }

                }

                // Builds one add operation with id 0 and a single index entry that carries today's
                // date, the switch, the cycle bits and a fixed alarm type and vibration action.
                if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                    EABleReminder eaBleReminder = new EABleReminder();
                    eaBleReminder.setId(0);
                    eaBleReminder.setE_ops(ReminderOps.add);
                    EABleReminderIndex eaBleReminderIndex = new EABleReminderIndex();
                    eaBleReminderIndex.setSw(dataBinding.alarmSwitch.isChecked() ? 1 : 0);
                    eaBleReminderIndex.setYear(Calendar.getInstance().get(Calendar.YEAR));
                    // Calendar months are zero-based, so one is added to give 1 to 12.
                    eaBleReminderIndex.setMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
                    eaBleReminderIndex.setDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                    eaBleReminderIndex.setWeek_cycle_bit(circleTime);
                    eaBleReminderIndex.setE_type(ReminderType.alarm);
                    eaBleReminderIndex.setSec_sw(1);
                    eaBleReminderIndex.setE_action(CommonAction.long_short_vibration);
                    try {
                        // Splits the displayed time at the colon, so "07:05" gives hour 7 and
                        // minute 5.
                        eaBleReminderIndex.setHour(Integer.valueOf(alarmTime.substring(0, alarmTime.indexOf(":"))));
                        eaBleReminderIndex.setMinute(Integer.valueOf(alarmTime.substring(alarmTime.indexOf(":") + 1, alarmTime.length())));
                        String laterRemindStr = dataBinding.sleepTime.getText().toString();
                        if (!TextUtils.isEmpty(laterRemindStr)) {
                            // Takes the text before the Minute string and converts minutes to
                            // seconds, so 10 followed by that string gives 600.
                            String laterRemindTime = laterRemindStr.substring(0, laterRemindStr.indexOf(getString(R.string.Minute)));
                            eaBleReminderIndex.setSleep_duration(Integer.valueOf(laterRemindTime) * 60);
                        }

                    } catch (Exception e) {
                        // A parse failure is only printed, and the reminder is still sent with
                        // whichever fields were set before it.
                        e.printStackTrace();
                    }
                    List<EABleReminderIndex> eaBleIndexList = new ArrayList<>();
                    eaBleIndexList.add(eaBleReminderIndex);
                    eaBleReminder.setS_index(eaBleIndexList);
                    // The waiting dialog stays up until the "add_daily_reminder" observer
                    // dismisses it.
                    waitingDialog.show();
                    addAlarmModel.SetEventRemind(eaBleReminder);
                } else {
                    e03 = new E03Alarm();
                    e03.setHour(Integer.valueOf(alarmTime.substring(0, alarmTime.indexOf(":"))));
                    e03.setMinute(Integer.valueOf(alarmTime.substring(alarmTime.indexOf(":") + 1, alarmTime.length())));
                    e03.setOpen(dataBinding.alarmSwitch.isChecked());
                    e03.setAlarmCycle((byte) circleTime);
                    // Picks the lowest free slot: with slots 1 and 3 taken, the loop stops at 2;
                    // if all three are taken, no slot is set.
                    if (alarmList == null || alarmList.isEmpty()) {
                        e03.setWhichClock(e03Ids[0]);
                    } else {
                        for (int i = 0; i < e03Ids.length; i++) {
                            int temp = e03Ids[i];
                            if (!alarmList.contains(temp)) {
                                e03.setWhichClock(temp);
                                break;
                            }
                        }
                    }

                    // Dismissed by the e03Mutable observer once the watch answers.
                    waitingDialog.show();
                    addAlarmModel.addE03Alarm(e03);
                }

            }
        });


        // Result of a non-E03 submit, bound to this activity's lifecycle so it stops delivering
        // after the screen is destroyed.
        LiveEventBus
                .get("add_daily_reminder", UiOrderInfo.class)
                .observe(this, new Observer<UiOrderInfo>() {
                    @Override
                    public void onChanged(UiOrderInfo uiOrderInfo) {
                        waitingDialog.dismiss();
                        boolean isChange = false;
                        // Only a zero result code with a non-empty JSON message is read; every
                        // other case falls through to the failure toast below.
                        if (uiOrderInfo != null && (uiOrderInfo.resultCode == 0)) {
                            if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                                try {
                                    AlarmResult alarmResult = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<AlarmResult>() {
                                    }.getType());
                                    if (alarmResult != null) {
                                        isChange = true;
                                        // 0 closes the screen, 1 means the change failed, 2 means
                                        // the limit is reached, and any other value is shown as a
                                        // repeated time.
                                        if (alarmResult.result == 0) {
                                            finish();
                                        } else if (alarmResult.result == 1) {
                                            showToast(getString(R.string.ChangeFail));
                                        } else if (alarmResult.result == 2) {
                                            showToast(getString(R.string.Limit));
                                        } else {
                                            showToast(getString(R.string.TimeRepeat));
                                        }
                                    }

                                } catch (Exception e) {
                                }

                            }
                        }
                        // isChange is set only when the JSON parses to a non-null result, so a
                        // null event, a non-zero code, an empty message or a parse error each show
                        // one failure toast.
                        if (!isChange) {
                            showToast(getString(R.string.ChangeFail));
                        }

                    }
                });


        // Result of an E03 submit; on success the alarm is also saved locally before the screen
        // closes.
        addAlarmModel.e03Mutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                waitingDialog.dismiss();
                if (success) {
                    // Copies the time, switch, cycle and slot of the submitted alarm into a new
                    // record for GreenDaoManager.
                    E03Alarm localAlarm = new E03Alarm();
                    localAlarm.setWhichClock(e03.getWhichClock());
                    localAlarm.setAlarmCycle(e03.getAlarmCycle());
                    localAlarm.setOpen(e03.isOpen());
                    localAlarm.setMinute(e03.getMinute());
                    localAlarm.setHour(e03.getHour());
                    GreenDaoManager.getInstance().insertE03Alarm(localAlarm);
                    finish();
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });

        // Keeps only the slot numbers of the watch's existing alarms for the free-slot search; a
        // null list leaves the previous alarmList unchanged.
        addAlarmModel.mutableLiveData.observe(this, new Observer<List<E03Alarm>>() {
            @Override
            public void onChanged(List<E03Alarm> e03AlarmList) {
                if (e03AlarmList != null) {
                    alarmList = new ArrayList<>();
                    for (int i = 0; i < e03AlarmList.size(); i++) {
                        alarmList.add(e03AlarmList.get(i).getWhichClock());
                    }
                }
            }
        });

        // The lazy layout is shown only for watches that are not E03, matching that only that
        // branch reads the snooze text.
        if (!new BlueToothInfoUtils().isE03Watch(wName)) {
            dataBinding.lazyLayout.setVisibility(View.VISIBLE);
        } else {
            dataBinding.lazyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the model for the watch's E03 alarms; the answer arrives through the mutableLiveData
     * observer, which fills alarmList.
     */
    private void queryE03Alarm() {
        addAlarmModel.queryE03Alarm();
    }


    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(R.string.AddAlarmClock));
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Converts the width and height from dp to pixels and sets them as bounds starting at 0,0,
     * giving the icon a fixed size next to its text.
     */
    private Drawable getFitDrawable(int id, int width, int height) {
        Drawable drawable = getDrawable(id);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(width, this), (int) SizeTransform.dp2px(height, this));
        return drawable;
    }

    int method;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than cancelled (0) is handled; the request code decides which row is
        // updated.
        if (resultCode != 0) {
            if (requestCode == AppCommon.REQUEST_REMIND_METHOD) {
                //RemindMethod
                if (data != null) {
                    // Uses the same id-to-label mapping as the reminder method dialog, with a
                    // missing extra read as 0 (None).
                    method = data.getIntExtra("remindMethod", 0);
                    if (method == 0) {
                        dataBinding.reminderMethod.setText(getString(R.string.None));
                    } else if (method == 1) {
                        dataBinding.reminderMethod.setText(getString(R.string.SingleStrongVibration));
                    } else if (method == 2) {
                        dataBinding.reminderMethod.setText(getString(R.string.SingleSoftVibration));
                    } else if (method == 3) {
                        dataBinding.reminderMethod.setText(getString(R.string.StrongVibrationTwice));
                    } else if (method == 4) {
                        dataBinding.reminderMethod.setText(getString(R.string.SoftVibrationTwice));
                    } else if (method == 5) {
                        dataBinding.reminderMethod.setText(getString(R.string.KeepStrongVibration));
                    } else if (method == 6) {
                        dataBinding.reminderMethod.setText(getString(R.string.KeepSoftVibration));
                    }
                }
            } else if (requestCode == AppCommon.REQUEST_REMIND_CIRCLE) {
                if (data != null) {
                    // A missing extra reads as 0 (only once); 127 gets the every-day label, and
                    // other masks use the label text the caller passed back.
                    circleTime = data.getIntExtra("circle", 0);
                    if (circleTime == 127) {
                        dataBinding.cycleTime.setText(getString(R.string.Everyday));
                    } else {
                        dataBinding.cycleTime.setText(data.getStringExtra("circleTime"));
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases both dialogs so they do not outlive the activity.
        if (alarmDialog != null) {
            alarmDialog.destroyDialog();
            alarmDialog = null;
        }

        if (laterRemindDialog != null) {
            laterRemindDialog.destroyDialog();
            laterRemindDialog = null;
        }

        // Matches the registration in initData; the field is cleared so the receiver is not
        // unregistered twice.
        if (bluetoothStateRecv != null) {
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        if (addAlarmModel != null) {
            addAlarmModel = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the reconnect toast when the disconnect action arrives; the action is compared without
     * regard to case, and an empty action is ignored.
     */
    class BluetoothStateRecv extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.isEmpty(intent.getAction())) {
                String action = intent.getAction();
                if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    showToast(getString(R.string.DisconnectedAgain));
                }
            }


        }
    }


}
