/*
 * Edits one existing reminder on the watch. initData reads the reminder's current values from the
 * launching Intent's extras, shows them in the form, and wires dialogs that change the type,
 * custom name, weekly cycle, time, reminder mode and on/off switch. The submit handler turns the
 * form into an EABleReminder with the edit operation and passes it to
 * AddAlarmModel.singleModifyEvent. The outcome comes back on the LiveEventBus key
 * "single_modify_event" as JSON parsed into AlarmResult, and a result of 0 closes the screen. The
 * fields hold the state shared by initData, the dialog callbacks, onActivityResult and the submit
 * handler. A broadcast receiver registered in initData and unregistered in onDestroy shows a toast
 * when the Bluetooth link drops.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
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

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the ActivityAddEventBinding layout. Every field below is filled from the launching Intent
 * once, in initData, before any listener can change it.
 */
public class ChangeEventActivity extends BaseActivity<ActivityAddEventBinding>{
    /**
     * Registered in initData and unregistered in onDestroy. It is nulled after unregistering so it
     * can only be unregistered once.
     */
    private BluetoothStateRecv bluetoothStateRecv;
    /**
     * The no-argument Handler binds to the looper of the thread that creates it, which is the main
     * thread for an activity field. Any pending messages are removed in onDestroy.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Code 0x54 closes the screen. Codes 0x55 and 0x58 both show SubmitFail, 0x56 shows
            // Limit and 0x57 shows TimeRepeat. Any other code does nothing.
            if (msg.what == 0x54) {
                finish();
            } else if(msg.what == 0x55) {
                showToast(getString(R.string.SubmitFail));
            }else if(msg.what == 0x56) {
                showToast(getString(R.string.Limit));
            } else if(msg.what == 0x57) {
                showToast(getString(R.string.TimeRepeat));
            }else if(msg.what == 0x58) {
                showToast(getString(R.string.SubmitFail));
            }
        }
    };

    /**
     * Reminder id from the "alarmId" extra, or -1 when the extra is absent. The same value is set
     * on both the reminder and its single index entry.
     */
    private int id;
    /**
     * Shown in the name row only when the type is custom, that is, above 5.
     */
    private String customContent;
    /**
     * Weekly cycle bitmask. initData decodes bit 0 as Sunday through bit 6 as Saturday, 127 as
     * every day and 0 as once. The cycle dialog or a cycle activity result replaces it, and it is
     * sent as week_cycle_bit.
     */
    private int circleTime;
    private int month;
    private int day;
    /**
     * Year, month and day default to -1 and are only passed through to the index unchanged.
     */
    private int year;
    /**
     * The hour and minute start from the extras, default to -1, and are replaced by the time
     * dialog. A negative value leaves the time label blank.
     */
    private int hour;
    private int minute;
    /**
     * A value of 1 means the reminder is on. It is kept in step with eventSwitch and sent as sw.
     */
    private int firstSwitch;
    /**
     * Not editable here. It is sent back as sec_sw.
     */
    private int secondSwitch;
    /**
     * Not editable here. It is sent back as sleep_duration.
     */
    private int lazyTime;
    /**
     * Numeric type from the extras: 1 to 5 are the preset kinds, a value above 5 is custom, and 0
     * or less shows no type. It only picks the labels at load time or after an activity result.
     */
    private int type;
    /**
     * Last reminder-mode code from 0 to 6, either picked in the dialog or returned as an activity
     * result. It selects the text of the method label.
     */
    int method;
    /**
     * Activity-scoped ViewModel that sends the edit request. It is cleared in onDestroy.
     */
    AddAlarmModel addAlarmModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Reuses the activity_add_event layout. setTitle replaces its title with the
        // change-schedule text.
        return com.pelrorel.watch_app.R.layout.activity_add_event;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the model to this activity, so the same instance survives
        // a configuration change.
        addAlarmModel = new ViewModelProvider(this).get(AddAlarmModel.class);
        IntentFilter bluetoothFilter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // From Android 14, an app-defined broadcast receiver must be registered with an exported
        // flag, otherwise registration throws. Older versions use the two-argument overload. Each
        // branch must stay paired with the unregisterReceiver call in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(bluetoothStateRecv, bluetoothFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateRecv, bluetoothFilter);
        }

        // Each int extra defaults to -1 when missing. A missing hour or minute leaves the time
        // blank, and a missing type leaves the type label empty. Both then fail the required-field
        // check on submit until the user fills them.
        id = getIntent().getIntExtra("alarmId", -1);
        method = getIntent().getIntExtra("alarmMothed", -1);
        circleTime = getIntent().getIntExtra("cycleTime", -1);
        customContent = getIntent().getStringExtra("customContent");
        year = getIntent().getIntExtra("year", -1);
        month = getIntent().getIntExtra("month", -1);
        day = getIntent().getIntExtra("day", -1);
        hour = getIntent().getIntExtra("hour", -1);
        minute = getIntent().getIntExtra("minute", -1);
        firstSwitch = getIntent().getIntExtra("alarmSwitch", -1);
        secondSwitch = getIntent().getIntExtra("secondSwitch", -1);
        lazyTime = getIntent().getIntExtra("lazyTime", -1);
        type = getIntent().getIntExtra("alarmType", -1);
        // setCompoundDrawablesRelative uses the bounds the drawable already has, so every icon
        // goes through getFitDrawable to get a fixed dp size. Row icons take the start slot and
        // the right arrows take the end slot.
        dataBinding.eventHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.event_icon, 17, 18), null, null, null);
        dataBinding.typeHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.calendar_type, 16, 16), null, null, null);
        dataBinding.nameHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.calendar_name, 16, 18), null, null, null);
        dataBinding.cycleHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.cycle_icon, 16, 17), null, null, null);
        dataBinding.timeHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.bell_icon, 17, 17), null, null, null);
        dataBinding.reminderTime.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        dataBinding.methodHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.menu_icon, 16, 16), null, null, null);
        dataBinding.typeName.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        dataBinding.eventName.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        dataBinding.cycleTime.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        dataBinding.reminderTime.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        dataBinding.reminderMethod.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        dataBinding.laterTime.setCompoundDrawablesRelative(null, null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        // The reminder-details row is always hidden on this screen.
        dataBinding.reminderLayout.setVisibility(View.GONE);
        // Only the value 1 checks the switch, so -1 and 0 both show it as off. This runs before
        // the listener is attached below, so it does not overwrite firstSwitch.
        dataBinding.eventSwitch.setChecked(firstSwitch == 1);
        // Types 1 to 5 show a preset label and hide the name row. Any value above 5, for example
        // 6, shows the Custom label and fills the visible name row with customContent.
        if (type <= 0) {
            dataBinding.typeName.setText("");
            dataBinding.eventLayout.setVisibility(View.GONE);
        } else if (type == 1) {
            dataBinding.typeName.setText(getString(R.string.Sleep));
            dataBinding.eventLayout.setVisibility(View.GONE);
        } else if (type == 2) {
            dataBinding.typeName.setText(getString(R.string.Sport));
            dataBinding.eventLayout.setVisibility(View.GONE);
        } else if (type == 3) {
            dataBinding.typeName.setText(getString(R.string.Drinking));
            dataBinding.eventLayout.setVisibility(View.GONE);
        } else if (type == 4) {
            dataBinding.typeName.setText(getString(R.string.TakeTheMedicine));
            dataBinding.eventLayout.setVisibility(View.GONE);
        } else if (type == 5) {
            dataBinding.typeName.setText(getString(R.string.Meeting));
            dataBinding.eventLayout.setVisibility(View.GONE);
        } else {
            dataBinding.typeName.setText(getString(R.string.Custom));
            dataBinding.eventLayout.setVisibility(View.VISIBLE);
            dataBinding.eventName.setText(customContent);
        }
        // Builds a comma-separated label. The trailing comma is stripped afterwards.
        String sixTypeStr = "";
        // Only the low byte is used. Exactly 127 gives the every-day label and 0 gives the once
        // label. A byte with bit 7 set is negative after the cast, so it falls through to the
        // per-day decoding.
        byte time = (byte) (circleTime & 0xFF);
        if (time == 127) {
            sixTypeStr += getString(R.string.Everyday) + ",";
        } else if (time == 0) {
            sixTypeStr += getString(R.string.OnlyOnce) + ",";
        } else {
            // Only the low eight bits are read, so a byte with bit 7 set still gives at most 8
            // characters and the fixed substring positions below read the right bits.
            String twoStr = Integer.toBinaryString(time & 0xff);
            // Left-pads the bits to 8 digits so that a fixed character position always maps to a
            // fixed bit. For example, 34 becomes "100010", which pads to "00100010".
            if (twoStr.length() < 8) {
                int cha = 8 - twoStr.length();
                for (int i = 0; i < cha; i++) {
                    twoStr = "0" + twoStr;
                }
            }
            // The last character is bit 0 (Sunday) and the second character is bit 6 (Saturday).
            // The first character, bit 7, is never read. For "00100010", position 6 (Mon) and
            // position 2 (Fri) are '1', which gives "Mon,Fri" (2 + 32 = 34).
            String small9 = twoStr.substring(7, twoStr.length());
            String small8 = twoStr.substring(6, 7);
            String small7 = twoStr.substring(5, 6);
            String small6 = twoStr.substring(4, 5);
            String small5 = twoStr.substring(3, 4);
            String small4 = twoStr.substring(2, 3);
            String small3 = twoStr.substring(1, 2);
            if (small9.equalsIgnoreCase("1")) {
                sixTypeStr += getString(R.string.Sun) + ",";
            }
            if (small8.equalsIgnoreCase("1")) {
                sixTypeStr += getString(R.string.Mon) + ",";
            }
            if (small7.equalsIgnoreCase("1")) {
                sixTypeStr += getString(R.string.Tue) + ",";
            }
            if (small6.equalsIgnoreCase("1")) {
                sixTypeStr += getString(R.string.Wed)+ ",";
            }
            if (small5.equalsIgnoreCase("1")) {
                sixTypeStr += getString(R.string.Thur)+ ",";
            }
            if (small4.equalsIgnoreCase("1")) {
                sixTypeStr += getString(R.string.Fri)+ ",";
            }
            if (small3.equalsIgnoreCase("1")) {
                sixTypeStr += getString(R.string.Sat)+ ",";
            }
        }
        // The label stays empty when no day bit is set. For example, 0x80 has only bit 7 set and
        // leaves the cycle label blank, which submit then rejects as missing.
        if (!TextUtils.isEmpty(sixTypeStr)) {
            sixTypeStr = sixTypeStr.substring(0, sixTypeStr.length() - 1);
        }
        dataBinding.cycleTime.setText(sixTypeStr);
        // Pads each part to two digits: hour 7 and minute 5 give "07:05". If either value is
        // negative, the label is left blank.
        if (hour >= 0 && minute >= 0) {
            dataBinding.reminderTime.setText((hour < 10 ? ("0" + hour): hour) + ":" + (minute < 10 ? ("0" + minute): minute));
        } else {
            dataBinding.reminderTime.setText("");
        }
        // Changes only the label text and the visibility of the name row, where sixType 0x06 means
        // custom. Submit later works out the reminder type by matching this label against the
        // localized type names.
        dataBinding.typeName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EventTypeDialog eventTypeDialog = new EventTypeDialog(ChangeEventActivity.this);
                eventTypeDialog.setEventTypeListener((eventType, sixType) -> {
                    dataBinding.typeName.setText(eventType);
                    if (sixType == 0x06) {
                        dataBinding.eventLayout.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.eventLayout.setVisibility(View.GONE);
                    }

                });
                eventTypeDialog.show();
            }
        });

        dataBinding.eventName.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // The entered name only replaces the label text, which submit reads back as the
                // event content.
                NickDialog nickDialog = new NickDialog(ChangeEventActivity.this, "eventName");
                nickDialog.setSubmitListener(new NickDialog.SubmitListener() {
                    @Override
                    public void submitNick(@NonNull String nickName) {
                        dataBinding.eventName.setText(nickName);
                    }
                });
                nickDialog.showNickDialog();
            }
        });

        dataBinding.cycleTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog opens preset with the current mask. A negative cycle from the
                // callback is ignored. Otherwise the mask is stored, and the label reads every day
                // for 127 or shows the dialog's own text.
                CircleDialog circleDialog = new CircleDialog(ChangeEventActivity.this, circleTime);
                circleDialog.setCircleListener((early, cycle) -> {
                    if (cycle >= 0) {
                        circleTime = cycle;
                        if (circleTime == 127) {
                            dataBinding.cycleTime.setText(getString(R.string.Everyday));
                        } else {
                            dataBinding.cycleTime.setText(early);
                        }
                    }
                });
                circleDialog.show();
            }
        });

        dataBinding.reminderTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The picker is preset with the current hour and minute, which may still be -1.
                // The callback parameters shadow the fields, so the qualified
                // ChangeEventActivity.this is needed to store them.
                NotDisturbDialog notDisturbDialog = new NotDisturbDialog(ChangeEventActivity.this, getString(R.string.ReminderTime));
                notDisturbDialog.setBirthdayTimeListener(new NotDisturbDialog.BirthdayTimeListener() {
                    @Override
                    public void birthdayTime(int hour, int minute) {
                        ChangeEventActivity.this.hour = hour;
                        ChangeEventActivity.this.minute = minute;
                        dataBinding.reminderTime.setText((hour < 10 ? ("0" + hour): hour) + ":" + (minute < 10 ? ("0" + minute): minute));
                    }
                });
                notDisturbDialog.setIndex(hour, minute);
                notDisturbDialog.showDialog();
            }
        });

        dataBinding.reminderMethod.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RemindModeDialog remindModeDialog = new RemindModeDialog(ChangeEventActivity.this);
                // Codes 0 to 6 each pick a label. Any other code is still stored in method but
                // leaves the label unchanged.
                remindModeDialog.setRemindModeListener(remindMode -> {
                    method = remindMode;
                    if (method == 0x00) {
                        dataBinding.reminderMethod.setText(getString(R.string.None));
                    } else if (method == 0x01) {
                        dataBinding.reminderMethod.setText(getString(R.string.SingleStrongVibration));

                    } else if (method == 0x02) {
                        dataBinding.reminderMethod.setText(getString(R.string.SingleSoftVibration));
                    } else if (method == 0x03) {
                        dataBinding.reminderMethod.setText(getString(R.string.StrongVibrationTwice));
                    } else if (method == 0x04) {
                        dataBinding.reminderMethod.setText(getString(R.string.SoftVibrationTwice));
                    } else if (method == 0x05) {
                        dataBinding.reminderMethod.setText(getString(R.string.KeepStrongVibration));
                    } else if (method == 0x06) {
                        dataBinding.reminderMethod.setText(getString(R.string.KeepSoftVibration));
                    }

                });
                remindModeDialog.show();
            }
        });

        // Keeps firstSwitch at 1 or 0 to match the switch. Submit sends that value as sw.
        dataBinding.eventSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    firstSwitch = 1;
                } else {
                    firstSwitch = 0;
                }
            }
        });

        // 提交
        dataBinding.submit.setOnClickListener(new View.OnClickListener() {
            // The guards run in order: debounce, connection, required fields, then name length.
            // Only input that passes all four builds and sends a request.
            public void onClick(View v) {
                // A second tap that ButtonUtils reports as a fast double click is dropped, so one
                // tap sends at most one request.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Stops before any request is built if UIDataProvider reports no connection to the
                // watch.
                if (!UIDataProvider.getConnectState()) {
                    showToast(getString(R.string.DisconnectedAgain));
                    return;
                }
                // This local String shadows the int type field and holds the visible label text.
                String type = dataBinding.typeName.getText().toString();
                String event = dataBinding.eventName.getText().toString();
                String time = dataBinding.reminderTime.getText().toString();
                String cycle = dataBinding.cycleTime.getText().toString();
                // The event name is required only when the custom row is visible. Otherwise the
                // hidden name is not sent as content.
                if (dataBinding.eventLayout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(type) || TextUtils.isEmpty(event) || TextUtils.isEmpty(time) || TextUtils.isEmpty(cycle)) {
                        showToast(getString(R.string.Required_data));
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(type) || TextUtils.isEmpty(time) || TextUtils.isEmpty(cycle)) {
                        showToast(getString(R.string.Required_data));
                        return;
                    }
                }
                // The limit counts UTF-8 bytes, not characters. For example, 64 ASCII letters
                // pass, but 22 three-byte CJK characters (66 bytes) are rejected. The check runs
                // whether or not the name row is visible.
                if (!TextUtils.isEmpty(event) && event.getBytes(Charset.forName("UTF-8")).length > 64) {
                    showToast(getString(R.string.ScheduleName) + getString(R.string.Too_long));
                    return;
                }
                // The outer reminder carries the edit operation and the same id as its one index
                // entry.
                EABleReminder reminder = new EABleReminder();
                reminder.setId(id);
                reminder.setE_ops(ReminderOps.edit);
                EABleReminderIndex index = new EABleReminderIndex();
                // The type comes from comparing the label with the localized preset names. Any
                // label that matches none of them, including Custom, becomes ReminderType.user.
                if (type.equalsIgnoreCase(getString(R.string.Sleep))) {
                    index.setE_type(ReminderType.sleep);
                } else if (type.equalsIgnoreCase(getString(R.string.Sport))) {
                    index.setE_type(ReminderType.sport);
                } else if (type.equalsIgnoreCase(getString(R.string.Drinking))) {
                    index.setE_type(ReminderType.drink);
                } else if (type.equalsIgnoreCase(getString(R.string.TakeTheMedicine))) {
                    index.setE_type(ReminderType.medicine);
                } else if (type.equalsIgnoreCase(getString(R.string.Meeting))) {
                    index.setE_type(ReminderType.meeting);
                } else {
                    index.setE_type(ReminderType.user);
                }
                // The full int mask is sent here, not just the low byte that was decoded for
                // display.
                index.setWeek_cycle_bit(circleTime);
                // Content is sent only for the custom type. Other types send an empty string even
                // if a name was typed earlier.
                index.setContent(dataBinding.eventLayout.getVisibility() == View.VISIBLE ? event : "");
                // The action is always set to the fixed two-short-vibration value.
                index.setE_action(CommonAction.two_short_vibration);
                index.setYear(year);
                index.setMonth(month);
                index.setDay(day);
                index.setSw(firstSwitch);
                index.setSec_sw(secondSwitch);
                index.setHour(hour);
                index.setMinute(minute);
                index.setSleep_duration(lazyTime);
                index.setId(id);
                // The edit request always carries exactly one index entry.
                List<EABleReminderIndex> indices = new ArrayList<>();
                indices.add(index);
                reminder.setS_index(indices);
                // Sends the edit request. The reply comes through the single_modify_event observer
                // registered below, not as a return value.
                addAlarmModel.singleModifyEvent(reminder);
            }
        });

        // The observer is bound to this activity's lifecycle. Every reply dismisses the waiting
        // dialog first. A null reply, a nonzero resultCode or an empty mess all show ChangeFail.
        LiveEventBus.get("single_modify_event", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(@Nullable UiOrderInfo orderInfo) {
                waitingDialog.dismiss();
                if (orderInfo != null && orderInfo.resultCode == 0 && !TextUtils.isEmpty(orderInfo.mess)) {
                    try {
                        Gson gson = new Gson();
                        // Guava's TypeToken supplies the Type that Gson deserializes into. Any
                        // parse exception is caught and reported as ChangeFail instead of crashing
                        // the observer.
                        Type type = new TypeToken<AlarmResult>() {}.getType();
                        AlarmResult result = gson.fromJson(orderInfo.mess, type);
                        if (result != null) {
                            // A result of 0 means success and closes the screen, and 3 shows the
                            // time-repeat toast. Any other value, or a null parse result, shows
                            // ChangeFail.
                            if (result.result == 0) {
                                finish();
                            } else if (result.result == 3) {
                                showToast(getString(R.string.TimeRepeat));
                            } else {
                                showToast(getString(R.string.ChangeFail));
                            }
                        } else {
                            showToast(getString(R.string.ChangeFail));
                        }
                    } catch (Exception e) {
                        showToast(getString(R.string.ChangeFail));
                    }
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
    }

    /**
     * Loads the resource, then sets its bounds to the given dp size converted by
     * SizeTransform.dp2px and truncated to int. Without these bounds, the relative
     * compound-drawable setters would use whatever bounds the drawable already had.
     */
    private Drawable getFitDrawable(int resId, int widthDp, int heightDp) {
        Drawable drawable = getDrawable(resId);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(widthDp, this), (int) SizeTransform.dp2px(heightDp, this));
        return drawable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == AppCommon.REQUEST_EVENT_TYPE) {
                if (data != null) {
                    dataBinding.typeName.setText(data.getStringExtra("eventType"));
                    // eType defaults to 0, and only a positive value updates the type field. 0x06
                    // shows the name row and any other positive value hides it. The label text is
                    // set even when eType is missing.
                    int temp = data.getIntExtra("eType", 0);
                    if (temp > 0) {
                        type = temp;
                        if (temp == 0x06) {
                            dataBinding.eventLayout.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.eventLayout.setVisibility(View.GONE);

                        }
                    }
                }
            } else if (requestCode == AppCommon.REQUEST_REMIND_CIRCLE) {
                if (data != null) {
                    // A circle value of -1, which is also the default when the extra is missing,
                    // is ignored. 127 shows the every-day label, and any other value uses the
                    // returned "circleTime" text.
                    int circle = data.getIntExtra("circle", -1);
                    if (circle >= 0) {
                        circleTime = circle;
                        if (circleTime == 127) {
                            dataBinding.cycleTime.setText(getString(R.string.Everyday));
                        } else {
                            dataBinding.cycleTime.setText(data.getStringExtra("circleTime"));
                        }
                    }
                }
            } else if (requestCode == AppCommon.REQUEST_REMIND_METHOD) {
                if (data != null) {
                    // Uses the same code-to-label mapping as the reminder-mode dialog. A negative
                    // or missing mode leaves both method and the label unchanged.
                    int mode = data.getIntExtra("remindMethod", -1);
                    if (mode >= 0) {
                        method = mode;
                        if (method == 0x00) {
                            dataBinding.reminderMethod.setText(getString(R.string.None));
                        } else if (method == 0x01) {
                            dataBinding.reminderMethod.setText(getString(R.string.SingleStrongVibration));

                        } else if (method == 0x02) {
                            dataBinding.reminderMethod.setText(getString(R.string.SingleSoftVibration));
                        } else if (method == 0x03) {
                            dataBinding.reminderMethod.setText(getString(R.string.StrongVibrationTwice));
                        } else if (method == 0x04) {
                            dataBinding.reminderMethod.setText(getString(R.string.SoftVibrationTwice));
                        } else if (method == 0x05) {
                            dataBinding.reminderMethod.setText(getString(R.string.KeepStrongVibration));
                        } else if (method == 0x06) {
                            dataBinding.reminderMethod.setText(getString(R.string.KeepSoftVibration));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages so none can call finish or show a toast after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Unregistering the same receiver twice throws IllegalArgumentException, so the field is
        // nulled after the first unregister.
        if (bluetoothStateRecv != null) {
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        addAlarmModel = null;
        super.onDestroy();
    }

    /**
     * Left empty: the LiveEventBus observer and the view listeners are set up in initData.
     */
    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void setTitle() {
        // Clears the action bar title so that only titleTxt shows the heading. The navigation icon
        // closes the screen.
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(R.string.ChangeSchedule));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // getSupportActionBar is non-null here because setSupportActionBar was called on the line
        // above.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only shows a toast on disconnect. The screen stays open, and the connection check in submit
     * still blocks sending.
     */
    class BluetoothStateRecv extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The empty check guards against a null action before equalsIgnoreCase is called on
            // it.
            if (!TextUtils.isEmpty(intent.getAction())) {
                if (intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    showToast(getString(R.string.DisconnectedAgain));
                }
            }
        }
    }
}
