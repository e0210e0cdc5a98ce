/*
 * Builds one watch reminder and sends it to the connected device over Bluetooth. Each setting is
 * picked in a dialog and written into a text view: type, event name, weekday repeat mask, time and
 * vibration mode. On submit the views are read back, validated and converted into an EABleReminder
 * holding one EABleReminderIndex, which is handed to AddAlarmModel.submitRemind. The device's
 * answer arrives later on the LiveEventBus key "add_event_reminder". It is parsed from JSON into
 * AlarmResult and turned into a Handler message code that either closes the screen or shows a
 * toast. A broadcast receiver registered in initData and unregistered in onDestroy warns when the
 * Bluetooth link drops.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.base.dialog.NotDisturbDialog;
import com.common.lib.common.AppCommon;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.model.EABleReminder;
import com.pelrorel.taihe_bluetooth.model.EABleReminderIndex;
import com.pelrorel.taihe_bluetooth.model.enumeration.CommonAction;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderType;
import com.pelrorel.watch_app.been.AlarmResult;
import com.pelrorel.watch_app.dailog.CircleDialog;
import com.pelrorel.watch_app.dailog.EventTypeDialog;
import com.pelrorel.watch_app.dailog.NickDialog;
import com.pelrorel.watch_app.dailog.RemindModeDialog;
import com.pelrorel.watch_app.databinding.ActivityAddEventBinding;
import com.pelrorel.watch_app.model_view.AddAlarmModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddEventActivity extends BaseActivity<ActivityAddEventBinding> {

    /**
     * Weekday repeat bitmask passed unchanged to setWeek_cycle_bit; 0 goes with the "OnlyOnce"
     * label set in initData, and 127 (all seven low bits set) is shown as every day.
     */
    private int circleTime;

    /**
     * Created on the first tap of the name row and reused after that; released in onDestroy.
     */
    private NickDialog eventNameDialog;

    /**
     * Used as the reminder time picker; created once, then reset to mHour/mMinute before each
     * show.
     */
    private NotDisturbDialog notDisturbDialog;

    /**
     * Currently picked time, starting at the device clock; submit parses the time back from the
     * reminderTime text rather than reading these fields.
     */
    private int mHour;
    private int mMinute;

    private AddAlarmModel addAlarmModel;

    /**
     * Vibration mode code 0 to 6 from RemindModeDialog or a result intent; it selects the label
     * shown in reminderMethod.
     */
    int method;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_add_event;
    }

    /**
     * Receives result codes posted by the LiveEventBus observer and acts on them on the main
     * thread. 0x54 closes the screen; 0x55 and 0x58 both show SubmitFail; 0x56 shows Limit; 0x57
     * shows TimeRepeat.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x54) { //提交提醒成功
                AddEventActivity.this.finish();
            } else if (msg.what == 0x55) {
                showToast(getString(com.common.lib.R.string.SubmitFail));
            } else if (msg.what == 0x56) {
                showToast(getString(com.common.lib.R.string.Limit));
            } else if (msg.what == 0x57) { //时间重复
                showToast(getString(com.common.lib.R.string.TimeRepeat));
            } else if (msg.what == 0x58) { //预约失败
                showToast(getString(com.common.lib.R.string.SubmitFail));
            }
        }
    };

    //断开蓝牙连接广播
    private BluetoothStateRecv bluetoothStateRecv;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the custom disconnect action is listened for; BluetoothStateRecv checks for the
        // same string.
        IntentFilter iFilter = new IntentFilter();
        //添加监听的action
        iFilter.addAction("com.east.apex.bluetooth.state.disconnect");
        //注册广播
        bluetoothStateRecv = new AddEventActivity.BluetoothStateRecv();
        // From Android 14 a receiver for non-system broadcasts must declare whether it is
        // exported, or registration throws; RECEIVER_EXPORTED lets broadcasts sent from outside
        // this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {//Api 34 android 14 及以上
            registerReceiver(bluetoothStateRecv, iFilter, Context.RECEIVER_EXPORTED);//注册监听

        } else {
            registerReceiver(bluetoothStateRecv, iFilter);
        }


        // ViewModel scoped to this activity, so it outlives configuration changes but not the
        // activity.
        addAlarmModel = new ViewModelProvider(AddEventActivity.this).get(AddAlarmModel.class);

        // Icons are sized in dp through getFitDrawable, because drawables passed to
        // setCompoundDrawablesRelative are drawn at their own bounds.
        Drawable eventDrawable = getFitDrawable(com.common.lib.R.mipmap.event_icon, 17, 18);
        dataBinding.eventHint.setCompoundDrawablesRelative(eventDrawable, null, null, null);
        // Reminder is enabled by default; the switch becomes sw 1 or 0 on submit.
        dataBinding.eventSwitch.setChecked(true);

        Drawable typeDrawable = getFitDrawable(com.common.lib.R.mipmap.calendar_type, 16, 16);
        dataBinding.typeHint.setCompoundDrawablesRelative(typeDrawable, null, null, null);

        Drawable nameDrawable = getFitDrawable(com.common.lib.R.mipmap.calendar_name, 16, 18);
        dataBinding.nameHint.setCompoundDrawablesRelative(nameDrawable, null, null, null);

        Drawable cycleDrawable = getFitDrawable(com.common.lib.R.mipmap.cycle_icon, 16, 17);
        dataBinding.cycleHint.setCompoundDrawablesRelative(cycleDrawable, null, null, null);

        Drawable bellDrawable = getFitDrawable(com.common.lib.R.mipmap.bell_icon, 17, 17);
        dataBinding.timeHint.setCompoundDrawablesRelative(bellDrawable, null, null, null);

        Drawable rightDrawable = getFitDrawable(com.common.lib.R.mipmap.right_arrow, 8, 14);
        dataBinding.reminderTime.setCompoundDrawablesRelative(null, null, rightDrawable, null);

        Drawable menuDrawable = getFitDrawable(com.common.lib.R.mipmap.menu_icon, 16, 16);
        dataBinding.methodHint.setCompoundDrawablesRelative(menuDrawable, null, null, null);

        // Trailing arrows mark each row that opens a picker; each row gets its own drawable from a
        // separate getFitDrawable call.
        dataBinding.typeName.setCompoundDrawablesRelative(null, null, getFitDrawable(com.common.lib.R.mipmap.right_arrow, 8, 14), null);
        dataBinding.eventName.setCompoundDrawablesRelative(null, null, getFitDrawable(com.common.lib.R.mipmap.right_arrow, 8, 14), null);
        dataBinding.cycleTime.setCompoundDrawablesRelative(null, null, getFitDrawable(com.common.lib.R.mipmap.right_arrow, 8, 14), null);
        dataBinding.reminderTime.setCompoundDrawablesRelative(null, null, getFitDrawable(com.common.lib.R.mipmap.right_arrow, 8, 14), null);
        dataBinding.reminderMethod.setCompoundDrawablesRelative(null, null, getFitDrawable(com.common.lib.R.mipmap.right_arrow, 8, 14), null);
        dataBinding.laterTime.setCompoundDrawablesRelative(null, null, getFitDrawable(com.common.lib.R.mipmap.right_arrow, 8, 14), null);

        // Defaults are the current time and a one-off repeat.
        Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        // Zero-pads both parts, e.g. 9 and 5 become "09:05"; submit splits this text at the colon,
        // so the HH:MM shape must be kept.
        dataBinding.reminderTime.setText((mHour < 10 ? ("0" + mHour) : mHour) + ":" + (mMinute < 10 ? ("0" + mMinute) : mMinute));
        dataBinding.cycleTime.setText(getString(com.common.lib.R.string.OnlyOnce));
        circleTime = 0;

        dataBinding.reminderLayout.setVisibility(View.GONE);

        // Event type picker. Type 6 shows eventLayout with the name row, and any other type hides
        // it; that visibility later decides whether a name is required and whether it is sent.
        dataBinding.typeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTypeDialog eventTypeDialog = new EventTypeDialog(AddEventActivity.this);
                eventTypeDialog.setEventTypeListener((eventType, eType) -> {
                    dataBinding.typeName.setText(eventType);
                    if (eType == 6) {
                        dataBinding.eventLayout.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.eventLayout.setVisibility(View.GONE);
                    }
                });
                eventTypeDialog.show();
            }
        });

        dataBinding.eventName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog is built once and keeps its submit listener across taps.
                if (eventNameDialog == null) {
                    eventNameDialog = new NickDialog(AddEventActivity.this, "eventName");
                    eventNameDialog.setSubmitListener(new NickDialog.SubmitListener() {
                        @Override
                        public void submitNick(String nick) {
                            dataBinding.eventName.setText(nick);
                        }
                    });
                }
                eventNameDialog.showNickDialog();
            }
        });

        dataBinding.cycleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current mask is passed in so the dialog opens with the previous selection.
                CircleDialog circleDialog = new CircleDialog(AddEventActivity.this, circleTime);
                // The lambda's circleTime parameter hides the field, so the field is written
                // through AddEventActivity.this.
                circleDialog.setCircleListener((circle, circleTime) -> {
                    AddEventActivity.this.circleTime = circleTime;
                    // A full mask gets the Everyday label; any other mask uses the text supplied
                    // by the dialog.
                    if (AddEventActivity.this.circleTime == 127) {
                        dataBinding.cycleTime.setText(getString(com.common.lib.R.string.Everyday));
                    } else {
                        dataBinding.cycleTime.setText(circle);
                    }
                });
                circleDialog.show();
            }
        });

        dataBinding.reminderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notDisturbDialog == null) {
                    notDisturbDialog = new NotDisturbDialog(AddEventActivity.this, getString(com.common.lib.R.string.ReminderTime));
                    notDisturbDialog.setBirthdayTimeListener(new NotDisturbDialog.BirthdayTimeListener() {
                        @Override
                        public void birthdayTime(int hour, int minute) {
                            mHour = hour;
                            mMinute = minute;
                            dataBinding.reminderTime.setText((mHour < 10 ? ("0" + mHour) : mHour) + ":" + (mMinute < 10 ? ("0" + mMinute) : mMinute));
                        }
                    });
                }
                // Re-seeds the reused picker with the last chosen time each time it opens.
                notDisturbDialog.setIndex(mHour, mMinute);
                notDisturbDialog.showDialog();
            }
        });

        //选择提醒方式
        dataBinding.reminderMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemindModeDialog remindModeDialog = new RemindModeDialog(AddEventActivity.this);
                // Maps codes 0 to 6 to labels; any other value updates method but leaves the old
                // label in place.
                remindModeDialog.setRemindModeListener(remindMethod -> {
                    method = remindMethod;
                    if (method == 0) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.None));
                    } else if (method == 1) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.SingleStrongVibration));
                    } else if (method == 2) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.SingleSoftVibration));
                    } else if (method == 3) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.StrongVibrationTwice));
                    } else if (method == 4) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.SoftVibrationTwice));
                    } else if (method == 5) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.KeepStrongVibration));
                    } else if (method == 6) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.KeepSoftVibration));
                    }
                });
                remindModeDialog.show();
            }
        });

        dataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that come too quickly after the previous one are dropped, so one press
                // cannot submit twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    //不做响应
                } else {
                    // Nothing is built or sent while the watch is reported as disconnected.
                    if (!UIDataProvider.getConnectState()) {
                        showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                        return;
                    }
                    // The displayed labels are what gets submitted, so anything that changes them
                    // also changes what is sent.
                    String typeName = dataBinding.typeName.getText().toString();
                    String nickName = dataBinding.eventName.getText().toString();
                    String reminderTime = dataBinding.reminderTime.getText().toString();
                    String cycleTime = dataBinding.cycleTime.getText().toString();
                    // Name is required only for the type 6 layout; the other fields are always
                    // required.
                    if (dataBinding.eventLayout.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(typeName) || TextUtils.isEmpty(nickName) || TextUtils.isEmpty(reminderTime) || TextUtils.isEmpty(cycleTime)) {
                            showToast(getString(com.common.lib.R.string.Required_data));
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(typeName) || TextUtils.isEmpty(reminderTime) || TextUtils.isEmpty(cycleTime)) {
                            showToast(getString(com.common.lib.R.string.Required_data));
                            return;
                        }
                    }
                    // Name is capped at 64 UTF-8 bytes: 21 three-byte CJK characters (63 bytes)
                    // pass, while 22 (66 bytes) are rejected. The check runs whenever a name is
                    // present, even if the name row is hidden.
                    if (!TextUtils.isEmpty(nickName)) {
                        byte[] eb = nickName.getBytes(Charset.forName("UTF-8"));
                        if (eb.length > 64) {
                            showToast(getString(com.common.lib.R.string.ScheduleName) +
                                    getString(com.common.lib.R.string.Too_long));
                            return;
                        }
                    }

                    // Id 0 together with the add operation asks the device to create a new entry.
                    EABleReminder reminder = new EABleReminder();
                    reminder.setId(0);
                    reminder.setE_ops(ReminderOps.add);
                    EABleReminderIndex index = new EABleReminderIndex();
                    // Type is found by comparing the displayed label, ignoring case, with the
                    // localized strings. Any label that matches none of them, including the custom
                    // type, becomes user, so EventTypeDialog labels must match these resources.
                    if (typeName.equalsIgnoreCase(getString(com.common.lib.R.string.Sleep))) {
                        index.setE_type(ReminderType.sleep);
                    } else if (typeName.equalsIgnoreCase(getString(com.common.lib.R.string.Sport))) {
                        index.setE_type(ReminderType.sport);
                    } else if (typeName.equalsIgnoreCase(getString(com.common.lib.R.string.Drinking))) {
                        index.setE_type(ReminderType.drink);
                    } else if (typeName.equalsIgnoreCase(getString(com.common.lib.R.string.TakeTheMedicine))) {
                        index.setE_type(ReminderType.medicine);
                    } else if (typeName.equalsIgnoreCase(getString(com.common.lib.R.string.Meeting))) {
                        index.setE_type(ReminderType.meeting);
                    } else {
                        index.setE_type(ReminderType.user);
                    }
                    // Mask bits are sent exactly as the repeat dialog or result intent produced
                    // them.
                    index.setWeek_cycle_bit(circleTime); //重复（周列表）
                    // Content is the name only when the name row is visible; otherwise an empty
                    // string is sent.
                    index.setContent(dataBinding.eventLayout.getVisibility() == View.VISIBLE ? nickName : "");
                    // The action sent here is a fixed value; the method field is not read while
                    // building the reminder.
                    index.setE_action(CommonAction.two_short_vibration);
                    // Date is today; Calendar months count from 0, so 1 is added to get 1 to 12.
                    index.setYear(Calendar.getInstance().get(Calendar.YEAR));
                    index.setMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
                    index.setDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                    index.setSw(dataBinding.eventSwitch.isChecked() ? 1 : 0);
                    // Expected to look like a number followed by the localized Minute string.
                    String sleepTime = dataBinding.laterTime.getText().toString(); //午睡时长 分钟
                    try {
                        // "07:30" gives hour Integer.valueOf("07") = 7 and minute 30.
                        index.setHour(Integer.valueOf(reminderTime.substring(0, reminderTime.indexOf(":")))); //时
                        index.setMinute(Integer.valueOf(reminderTime.substring(reminderTime.indexOf(":") + 1, reminderTime.length()))); //分
                        if (!TextUtils.isEmpty(sleepTime)) {
                            // For "20" followed by the Minute label, st is "20" and 1200 is
                            // stored. If the label is missing, indexOf returns -1 and substring
                            // throws.
                            String st = sleepTime.substring(0, sleepTime.indexOf(getString(com.common.lib.R.string.Minute)));
                            index.setSleep_duration(Integer.valueOf(st) * 60); //午睡时长 分钟
                        }
                    } catch (Exception e) {

                    }

                    // Each submit sends exactly one index in the list.
                    List<EABleReminderIndex> indexList = new ArrayList<>();
                    indexList.add(index);
                    reminder.setS_index(indexList);

                    // The answer is not returned here; it comes back through the LiveEventBus
                    // observer below.
                    addAlarmModel.submitRemind(reminder);

                }

            }
        });

        // Observer bound to this activity's lifecycle. It turns the device answer into one of the
        // Handler codes.
        LiveEventBus.get("add_event_reminder", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {

                // Missing info, a non-zero resultCode or an empty message all count as a failed
                // submit.
                if (uiOrderInfo == null || uiOrderInfo.resultCode != 0 || TextUtils.isEmpty(uiOrderInfo.mess)) {
                    // mHandler is null after onDestroy, so late events are dropped instead of
                    // throwing.
                    if (mHandler != null) mHandler.sendEmptyMessage(0x58);
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // The TypeToken comes from Guava; Gson only uses the Type it yields.
                    AlarmResult alarmResult = gson.fromJson(uiOrderInfo.mess, new TypeToken<AlarmResult>() {
                    }.getType());

                    // Gson can return null for some inputs, for example a JSON null; this is
                    // treated as a failure.
                    if (alarmResult == null) {
                        if (mHandler != null) mHandler.sendEmptyMessage(0x58);
                        return;
                    }
                    // Result 0 is success, 1 is failure and 2 is the limit; every other value is
                    // treated as a repeated time.
                    if (alarmResult.result == 0) {
                        if (mHandler != null) mHandler.sendEmptyMessage(0x54);
                    } else if (alarmResult.result == 1) {
                        if (mHandler != null) mHandler.sendEmptyMessage(0x55);
                    } else if (alarmResult.result == 2) {
                        if (mHandler != null) mHandler.sendEmptyMessage(0x56);
                    } else {
                        if (mHandler != null) mHandler.sendEmptyMessage(0x57);
                    }


                } catch (Exception e) {
                    if (mHandler != null) mHandler.sendEmptyMessage(0x58);
                }

            }
        });

    }

    @Override
    protected void setTitle() {
        // Back arrow and title live in the included toolbar; the navigation click closes the
        // screen.
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.AddSchedule));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clears the action bar's default title so only titleTxt is shown.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //缩放成所需图片
    private Drawable getFitDrawable(int res, int width, int height) {

        // Scales a resource to width by height dp for use as a compound drawable; setBounds is
        // needed because compound drawables have no size of their own.
        Drawable drawable = getDrawable(res);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(width, AddEventActivity.this), (int) SizeTransform.dp2px(height, AddEventActivity.this));
        return drawable;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // RESULT_CANCELED is 0, so only results that are not cancelled update the form.
        if (resultCode != 0) {
            // Repeats what the EventTypeDialog listener does, using the "eventType" and "eType"
            // extras.
            if (requestCode == AppCommon.REQUEST_EVENT_TYPE) { //事件类型

                if (intent != null) {
                    dataBinding.typeName.setText(intent.getStringExtra("eventType"));

                    int eType = intent.getIntExtra("eType", 0);

                    if (eType == 6) {
                        dataBinding.eventLayout.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.eventLayout.setVisibility(View.GONE);
                    }

                }


            } else if (requestCode == AppCommon.REQUEST_REMIND_CIRCLE) { //重复
                if (intent != null) {
                    // "circle" carries the bitmask and "circleTime" the label; a missing mask
                    // falls back to 0.
                    circleTime = intent.getIntExtra("circle", 0);
                    if (circleTime == 127) {
                        dataBinding.cycleTime.setText(getString(com.common.lib.R.string.Everyday));
                    } else {
                        dataBinding.cycleTime.setText(intent.getStringExtra("circleTime"));
                    }


                }
            } else if (requestCode == AppCommon.REQUEST_REMIND_METHOD) { //选择提醒方式
                if (intent != null) {
                    // Same mapping as the RemindModeDialog listener, using the "remindMethod"
                    // extra.
                    method = intent.getIntExtra("remindMethod", 0);
                    if (method == 0) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.None));
                    } else if (method == 1) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.SingleStrongVibration));
                    } else if (method == 2) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.SingleSoftVibration));
                    } else if (method == 3) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.StrongVibrationTwice));
                    } else if (method == 4) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.SoftVibrationTwice));
                    } else if (method == 5) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.KeepStrongVibration));
                    } else if (method == 6) {
                        dataBinding.reminderMethod.setText(getString(com.common.lib.R.string.KeepSoftVibration));
                    }
                }

            }
        }
    }

    @Override
    protected void onDestroy() {

        // Pending messages are removed and the field is cleared, so later bus callbacks skip the
        // null Handler.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        // Dialogs are released only if they were ever created, since both are built lazily.
        if (eventNameDialog != null) {
            eventNameDialog.destroyDialog();
            eventNameDialog = null;
        }

        if (notDisturbDialog != null) {
            notDisturbDialog.destroyDialog();
            notDisturbDialog = null;
        }

        // Balances the registerReceiver call in initData; unregistering a receiver that is not
        // registered would throw.
        if (bluetoothStateRecv != null) {
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }

        // Drops the reference before the superclass finishes teardown.
        addAlarmModel = null;

        super.onDestroy();
    }

    //广播 判断是否蓝牙断开
    class BluetoothStateRecv extends BroadcastReceiver {

        /**
         * Inner, non-static class, so it can call the activity's showToast and getString.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action so that only the disconnect broadcast shows the warning.
            if (!TextUtils.isEmpty(intent.getAction())
                    && intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {//蓝牙状态监听

                showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                //蓝牙断开
            }
        }
    }

}
