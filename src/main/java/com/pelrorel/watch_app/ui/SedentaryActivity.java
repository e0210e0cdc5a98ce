/*
 * Lets the user view and change the watch's sedentary reminder: the on/off switch, the reminder
 * interval and the daily start and end times. On open it shows the settings cached under
 * "sit_info" and then asks the device for its current ones through SedentaryModel; the reply
 * arrives on the "query_sedentary" event bus channel. Each edit is held in the temp* fields and
 * pushed to the device by sendData2BLE. The device's answer on "set_sedentary_freq" either copies
 * the temp values into the committed fields or rolls every copy back to the committed state. A
 * Handler animates the interval row open or closed when the confirmed switch state changes.
 */
package com.pelrorel.watch_app.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.base.dialog.NotDisturbDialog;
import com.common.lib.base.dialog.SedentaryIntervalDialog;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.model.EABleSedentariness;
import com.pelrorel.watch_app.been.Sedentariness;
import com.pelrorel.watch_app.databinding.ActivitySedentaryBinding;
import com.pelrorel.watch_app.model_view.SedentaryModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class SedentaryActivity extends BaseActivity<ActivitySedentaryBinding> {
    /**
     * The running height animation of the interval row, kept so that a new show or hide request
     * can cancel it before starting its own.
     */
    ValueAnimator valueAnimator;
    /**
     * Committed reminder interval in minutes, as last confirmed by the device or loaded by
     * setValue, which never lets it fall below 30.
     */
    int intervalTime = 30;
    /**
     * Committed start and end of the reminder window. The start and end pickers check new values
     * against these, and the rollback path restores them.
     */
    int startHour, startMinute, endHour, endMinute;
    /**
     * Settings in the app's own format, saved as JSON under "sit_info" and filled from the cache,
     * from the device reply, or by the pickers before a send.
     */
    Sedentariness sedentarinessCache;
    private BluetoothStateRecv bluetoothStateRecv;
    SedentaryModel sedentaryModel;
    //用于切换
    private boolean switchState;
    /**
     * Set only while the failure path puts the switch back to its old state, so the switch
     * listener ignores that change and sends nothing.
     */
    private boolean restoringSwitch;
    /**
     * Interval waiting for confirmation. Zero means the user turned the switch off, and the
     * success path then leaves intervalTime unchanged.
     */
    private int tempTime = 30;
    /**
     * The device's settings object from the last query reply. It is changed in place and sent
     * again, so no command can be sent until a query has succeeded.
     */
    private EABleSedentariness eaBleSedentariness;
    /**
     * Start and end times waiting for confirmation. They are also the initial values of the time
     * pickers.
     */
    private int tempStartHour, tempStartMinute, tempEndHour, tempEndMinute;
    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so the view
     * changes below run on the UI thread. Code 85 hides the interval row, 102 shows it, and 103
     * closes the screen.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Collapse the interval row from 36dp to 0 over 150 ms. Any running animation is
            // cancelled first, so two animations never fight over the row's height.
            if (msg.what == 85) {//隐藏
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                    valueAnimator = null;
                }
                // Start from the full height even if an earlier animation stopped partway, so the
                // collapse always runs the whole distance.
                dataBinding.intervalLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) SizeTransform.dp2px(36f, SedentaryActivity.this)));
                // The animator's integer values are pixel heights, which the listener below writes
                // into the row's layout params on each frame.
                valueAnimator = ValueAnimator.ofInt((int) SizeTransform.dp2px(36f, SedentaryActivity.this), 0);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        dataBinding.intervalLayout.getLayoutParams().height = (int) animation.getAnimatedValue();
                        dataBinding.intervalLayout.requestLayout();
                        if ((int) animation.getAnimatedValue() == 150) {
                            if (dataBinding.monitorFreq != null) {
                                dataBinding.monitorFreq.setText(intervalTime + getString(com.common.lib.R.string.min));
                            }
                        }
                    }
                });
                valueAnimator.setDuration(150);
                valueAnimator.start();
            } else if (msg.what == 102) {//显示
                // Expand the interval row from 0 to 36dp, cancelling any running animation in the
                // same way as the collapse branch.
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                    valueAnimator = null;
                }
                // Start from zero height so the row grows from fully hidden.
                dataBinding.intervalLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                valueAnimator = ValueAnimator.ofInt(0, (int) SizeTransform.dp2px(36f, SedentaryActivity.this));
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        dataBinding.intervalLayout.getLayoutParams().height = (int) animation.getAnimatedValue();
                        dataBinding.intervalLayout.requestLayout();
                    }
                });
                valueAnimator.setDuration(150);
                valueAnimator.start();
            } else if (msg.what == 103) {//退出关闭
                // Sent with a 3 s delay when the query fails, so the disconnect toast is visible
                // before the screen closes.
                finish();
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_sedentary;
    }

    @SuppressLint({"HandlerLeak", "SetTextI18n"})
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The view model sends the query and set commands. Their results come back on the event
        // bus channels observed below, not as return values.
        sedentaryModel = new ViewModelProvider(this).get(SedentaryModel.class);
        //注册广播
        IntentFilter intentFilter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // From API 34 a receiver registered at runtime must state whether it is exported, so the
        // three-argument overload is used there.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(bluetoothStateRecv, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateRecv, intentFilter);
        }

        /**************自定义图标****************/
        Drawable drawable1 = getDrawable(com.common.lib.R.mipmap.sedentary_icon);
        // Scale each icon to 15dp square, because setCompoundDrawablesRelative uses the bounds
        // already set on the drawable.
        drawable1.setBounds(0, 0, (int) SizeTransform.dp2px(15f, this), (int) SizeTransform.dp2px(15f, this));
        dataBinding.sitSet.setCompoundDrawablesRelative(drawable1, null, null, null);
        dataBinding.intervalTime.setCompoundDrawablesRelative(drawable1, null, null, null);

        Drawable drawable2 = getDrawable(com.common.lib.R.mipmap.start_icon);
        drawable2.setBounds(0, 0, (int) SizeTransform.dp2px(15f, this), (int) SizeTransform.dp2px(15f, this));
        dataBinding.startTimeSet.setCompoundDrawablesRelative(drawable2, null, null, null);

        Drawable drawable3 = getDrawable(com.common.lib.R.mipmap.end_icon);
        drawable3.setBounds(0, 0, (int) SizeTransform.dp2px(15f, this), (int) SizeTransform.dp2px(15f, this));
        dataBinding.endTimeSet.setCompoundDrawablesRelative(drawable3, null, null, null);

        // This 8x14dp arrow is shared by the start, end and interval rows below.
        Drawable rightDrawable = getDrawable(com.common.lib.R.mipmap.right_arrow);
        rightDrawable.setBounds(0, 0, (int) SizeTransform.dp2px(8f, this), (int) SizeTransform.dp2px(14f, this));

        /**********获取久坐数据*********/
        LiveEventBus.get("query_sedentary", UiOrderInfo.class).observe(SedentaryActivity.this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo result) {
                // A reply counts as successful only when the code is 0 and the JSON payload is not
                // empty. Any other reply is treated as a lost connection.
                if (result != null && result.resultCode == 0 && !TextUtils.isEmpty(result.mess)) {
                    try {
                        Gson gson = new Gson();
                        eaBleSedentariness = gson.fromJson(result.mess, new TypeToken<EABleSedentariness>() {
                        }.getType());//转为你数据类
                        if (eaBleSedentariness != null) {
                            if (sedentarinessCache == null) {
                                sedentarinessCache = new Sedentariness();
                            }
                            // Normalise the switch value. A device that reports 10 (off) or 11
                            // (on) is taken at its word. Otherwise the state comes from the
                            // interval: for example sw 0 with interval 45 becomes sw 11 with
                            // interval 45, and sw 0 with interval 0 becomes sw 10.
                            if (eaBleSedentariness.getSw() == 10 || eaBleSedentariness.getSw() == 11) {
                                sedentarinessCache.sw = eaBleSedentariness.getSw();
                                if (eaBleSedentariness.getInterval() > 0) {
                                    sedentarinessCache.interval = eaBleSedentariness.getInterval();
                                }
                            } else {
                                if (eaBleSedentariness.getInterval() > 0) {
                                    sedentarinessCache.interval = eaBleSedentariness.getInterval();
                                    sedentarinessCache.sw = 11;
                                } else {
                                    sedentarinessCache.sw = 10;
                                }
                            }
                            sedentarinessCache.end_hour = eaBleSedentariness.getEnd_hour();
                            sedentarinessCache.end_minute = eaBleSedentariness.getEnd_minute();
                            sedentarinessCache.begin_minute = eaBleSedentariness.getBegin_minute();
                            sedentarinessCache.begin_hour = eaBleSedentariness.getBegin_hour();
                            sedentarinessCache.noon_begin_hour = eaBleSedentariness.getNoon_begin_hour();
                            sedentarinessCache.noon_begin_minute = eaBleSedentariness.getNoon_begin_minute();
                            sedentarinessCache.noon_end_hour = eaBleSedentariness.getNoon_end_hour();
                            sedentarinessCache.noon_end_minute = eaBleSedentariness.getNoon_end_minute();
                            sedentarinessCache.noon_sw = eaBleSedentariness.getNoon_sw();
                            sedentarinessCache.step_threshold = eaBleSedentariness.getStep_threshold();
                            sedentarinessCache.week_cycle_bit = eaBleSedentariness.getWeek_cycle_bit();
                            // Save the merged settings so the next launch can show them before the
                            // device answers.
                            SharedUtils.cacheString("sit_info", new Gson().toJson(sedentarinessCache));
                            // setValue runs before the switch listener is attached below, so
                            // filling the switch from the first reply does not send a command back
                            // to the device.
                            setValue(sedentarinessCache);
                        }
                    } catch (Exception e) {

                    }
                    /******************开关监听******************/
                    dataBinding.sitSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Does nothing while disconnected or during a rollback, so neither
                            // case sends a command.
                            if (!UIDataProvider.getConnectState() || restoringSwitch){
                                return;
                            }
                            // Turning the switch off sends an interval of 0. Turning it on sends
                            // the committed interval, or 30 if that is zero. The committed start
                            // and end times go with it.
                            if (!isChecked) {
                                tempTime = 0;
                                if (sedentarinessCache != null) {
                                    sedentarinessCache.sw = 10;
                                }
                            } else {
                                if (sedentarinessCache != null) {
                                    sedentarinessCache.sw = 11;
                                }
                                tempTime = intervalTime == 0 ? 30 : intervalTime;
                            }
                            sendData2BLE(tempTime, startHour, startMinute, endHour, endMinute);
                        }
                    });
                } else {//没有连接
                    // A failed or empty query reply shows the disconnect message and schedules the
                    // delayed close.
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(103, 3000);
                    }
                }
            }
        });
        // Result of a set command sent by sendData2BLE. It either commits the pending temp values
        // or rolls back every copy of the settings.
        LiveEventBus.get("set_sedentary_freq", UiOrderInfo.class).observe(SedentaryActivity.this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {//成功
                    if (sedentarinessCache != null) {
                        // The cache was already changed before the send, so it is saved only once
                        // the device accepts the change.
                        SharedUtils.cacheString("sit_info", new Gson().toJson(sedentarinessCache));
                    }
                    Log.e(TAG, "与手表交互成功:" + tempTime + ",开始时间:" + tempStartHour + ":" + tempStartMinute + ",结束时间:" + tempEndHour + ":" + tempEndMinute);
                    // A tempTime of 0 comes from switching off, and the last real interval is kept
                    // so that switching on again can reuse it.
                    if (tempTime != 0) {
                        intervalTime = tempTime;
                    }
                    startHour = tempStartHour;
                    startMinute = tempStartMinute;
                    endHour = tempEndHour;
                    endMinute = tempEndMinute;
                    // Times are shown zero-padded as HH:mm, for example 7 and 5 become "07:05".
                    dataBinding.endTime.setText((endHour < 10 ? "0" + endHour : endHour + "") + ":" + (endMinute < 10 ? ("0" + endMinute) : (endMinute + "")));
                    dataBinding.startTime.setText((startHour < 10 ? "0" + startHour : startHour + "") + ":" + (startMinute < 10 ? ("0" + startMinute) : (startMinute + "")));
                    // The row is animated only when the confirmed switch state differs from the
                    // live switch: closed when it goes from on to off, opened when it goes from
                    // off to on.
                    if (switchState) {
                        if (!dataBinding.sitSwitch.isChecked()) {
                            switchState = false;
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(85);
                            }
                        }
                    } else {
                        if (dataBinding.sitSwitch.isChecked()) {
                            switchState = true;
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(102);
                            }
                        }
                    }
                    dataBinding.monitorFreq.setText(intervalTime + getString(com.common.lib.R.string.min));
                    showToast(getString(com.common.lib.R.string.ChangeSucc));
                } else {//失败
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                    //数据还原
                    tempTime = intervalTime;
                    // Put the pending values back to the committed ones so the next picker opens
                    // at the confirmed times.
                    tempEndMinute = endMinute;
                    tempEndHour = endHour;
                    tempStartMinute = startMinute;
                    tempStartHour = startHour;
                    // Both settings objects were changed before the send, so both are restored to
                    // match the committed fields and the confirmed switch state.
                    if (sedentarinessCache != null) {
                        sedentarinessCache.sw = switchState ? 11 : 10;
                        sedentarinessCache.interval = intervalTime;
                        sedentarinessCache.begin_hour = startHour;
                        sedentarinessCache.begin_minute = startMinute;
                        sedentarinessCache.end_hour = endHour;
                        sedentarinessCache.end_minute = endMinute;
                    }
                    if (eaBleSedentariness != null) {
                        // The device object uses interval 0 for off, the same rule the query
                        // handler uses.
                        eaBleSedentariness.setSw(switchState ? 11 : 10);
                        eaBleSedentariness.setInterval(switchState ? intervalTime : 0);
                        eaBleSedentariness.setBegin_hour(startHour);
                        eaBleSedentariness.setBegin_minute(startMinute);
                        eaBleSedentariness.setEnd_hour(endHour);
                        eaBleSedentariness.setEnd_minute(endMinute);
                    }
                    // The restoringSwitch flag is set only around this setChecked, so the listener
                    // does not send the old state straight back to the device.
                    if (dataBinding.sitSwitch.isChecked() != switchState) {
                        restoringSwitch = true;
                        dataBinding.sitSwitch.setChecked(switchState);
                        restoringSwitch = false;
                    }
                }
            }
        });
        dataBinding.endTime.setCompoundDrawablesRelative(null, null, rightDrawable, null);
        dataBinding.startTime.setCompoundDrawablesRelative(null, null, rightDrawable, null);
        dataBinding.monitorFreq.setCompoundDrawablesRelative(null, null, rightDrawable, null);
        // Show the saved settings at once, before the device answers the query.
        String sitInfo = SharedUtils.getString("sit_info");
        if (!TextUtils.isEmpty(sitInfo)) {
            Log.e(TAG, "查询出来的缓存数据:" + sitInfo);
            try {
                //转对象
                Gson gson = new Gson();
                // A JSON parse failure is ignored, and the screen then waits for the device reply.
                sedentarinessCache = gson.fromJson(sitInfo, new TypeToken<Sedentariness>() {
                }.getType());//转为你数据类
                setValue(sedentarinessCache);
            } catch (Exception e) {

            }
        }
        // Enables the switch and sends the query only when connected. Without a connection the
        // switch stays disabled and no query is made.
        initData();
        /******************************选择时间******************************/

        dataBinding.startTime.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                //选择开始时间
                if (!UIDataProvider.getConnectState()){
                    // Editing is blocked while disconnected, so no change can be sent without a
                    // device.
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                    return;
                }
                // The picker opens at the pending start time.
                NotDisturbDialog notDisturbDialog = new NotDisturbDialog(SedentaryActivity.this, getString(com.common.lib.R.string.StartTime));
                notDisturbDialog.setBirthdayTimeListener(new NotDisturbDialog.BirthdayTimeListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void birthdayTime(int hourOfDay, int minute) {
                        // The choice is held as pending before it is checked, and reset below if
                        // it is rejected.
                        tempStartHour = hourOfDay;
                        tempStartMinute = minute;
                        // The new start is accepted if it is no later than the committed end. For
                        // example, with an end of 22:00, a start of 21:30 or 22:00 is sent, but
                        // 22:10 is rejected.
                        if (endHour > hourOfDay) {
                            if (sedentarinessCache != null) {
                                sedentarinessCache.begin_minute = minute;
                                sedentarinessCache.begin_hour = hourOfDay;
                            }
                            sendData2BLE(intervalTime, hourOfDay, minute, endHour, endMinute);
                        } else {
                            if (endHour == hourOfDay) {
                                if (endMinute >= minute) {
                                    if (sedentarinessCache != null) {
                                        sedentarinessCache.begin_minute = minute;
                                        sedentarinessCache.begin_hour = hourOfDay;
                                    }
                                    sendData2BLE(intervalTime, hourOfDay, minute, endHour, endMinute);
                                } else {
                                    // Rejected start: drop the pending value and show the
                                    // time-order message. Nothing is sent.
                                    tempStartMinute = startMinute;
                                    tempStartHour = startHour;
                                    showToast(getString(com.common.lib.R.string.TimeHint));
                                }
                            } else {
                                tempStartMinute = startMinute;
                                tempStartHour = startHour;
                                showToast(getString(com.common.lib.R.string.TimeHint));
                            }
                        }
                    }
                });
                // The picker opens at the pending start time, which a rejection has just reset to
                // the committed one.
                notDisturbDialog.setIndex(tempStartHour, tempStartMinute);
                notDisturbDialog.show();
            }
        });
        dataBinding.endTime.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                //选择结束时间
                if (!UIDataProvider.getConnectState()){
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                    return;
                }
                NotDisturbDialog notDisturbDialog = new NotDisturbDialog(SedentaryActivity.this, getString(com.common.lib.R.string.EndTime));
                notDisturbDialog.setBirthdayTimeListener(new NotDisturbDialog.BirthdayTimeListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void birthdayTime(int hourOfDay, int minute) {
                        // The same rule from the other side. The new end is accepted if it is no
                        // earlier than the committed start, so with a start of 08:30 an end of
                        // 08:30 is allowed and 08:15 is not.
                        tempEndHour = hourOfDay;
                        tempEndMinute = minute;
                        if (hourOfDay > startHour) {
                            if (sedentarinessCache != null) {
                                sedentarinessCache.end_minute = minute;
                                sedentarinessCache.end_hour = hourOfDay;
                            }
                            sendData2BLE(intervalTime, startHour, startMinute, hourOfDay, minute);
                        } else {
                            if (hourOfDay == startHour) {
                                if (minute >= startMinute) {
                                    if (sedentarinessCache != null) {
                                        sedentarinessCache.end_minute = minute;
                                        sedentarinessCache.end_hour = hourOfDay;
                                    }
                                    sendData2BLE(intervalTime, startHour, startMinute, hourOfDay, minute);
                                } else {
                                    tempEndMinute = endMinute;
                                    tempEndHour = endHour;
                                    showToast(getString(com.common.lib.R.string.TimeHint));
                                }
                            } else {
                                tempEndMinute = endMinute;
                                tempEndHour = endHour;
                                showToast(getString(com.common.lib.R.string.TimeHint));
                            }
                        }
                    }
                });
                // The picker opens at the pending end time.
                notDisturbDialog.setIndex(tempEndHour, tempEndMinute);
                notDisturbDialog.show();
            }
        });
        dataBinding.monitorFreq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UIDataProvider.getConnectState()){
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                    return;
                }
                // The interval picker is given the committed interval. A choice is sent straight
                // away with the committed start and end times.
                SedentaryIntervalDialog notDisturbDialog = new SedentaryIntervalDialog(SedentaryActivity.this);
                notDisturbDialog.setTimeListener(new SedentaryIntervalDialog.TimeListener() {
                    @Override
                    public void listenerTime(int i) {
                        // The choice is held as pending so the success callback can commit it.
                        tempTime = i;
                        if (sedentarinessCache != null) {
                            sedentarinessCache.interval = i;
                        }
                        sendData2BLE(i, startHour, startMinute, endHour, endMinute);
                    }
                });
                notDisturbDialog.setIndex(intervalTime);
                notDisturbDialog.show();
            }
        });
        // Back closes the screen directly, whatever state it is in.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    /**
     * Copies a settings object into the switch, the time and interval labels, and both the
     * committed and pending fields. After this call the pending values equal the committed ones.
     */
    void setValue(Sedentariness sedentariness) {
        if (sedentariness != null) {
            // Switch value 10 means off and 11 means on. Any other value is read as on when the
            // interval is positive.
            if (sedentariness.sw == 10) {
                dataBinding.sitSwitch.setChecked(false);
                switchState = false;
            } else {
                if (sedentariness.sw == 11) {
                    dataBinding.sitSwitch.setChecked(true);
                    switchState = true;
                } else {
                    dataBinding.sitSwitch.setChecked(sedentarinessCache.interval > 0);
                    if (sedentariness.interval > 0) {
                        switchState = true;
                    } else {
                        switchState = false;
                    }
                }
            }
            // Hours and minutes below 10 get a leading zero, so 9 and 0 are shown as "09:00".
            dataBinding.startTime.setText((sedentariness.begin_hour < 10 ? "0" + sedentariness.begin_hour : sedentariness.begin_hour) + ":" + (sedentariness.begin_minute < 10 ? "0" + sedentariness.begin_minute : sedentariness.begin_minute));
            dataBinding.endTime.setText((sedentariness.end_hour < 10 ? "0" + sedentariness.end_hour : sedentariness.end_hour) + ":" + (sedentariness.end_minute < 10 ? "0" + sedentariness.end_minute : sedentariness.end_minute));
            // An interval below 30, including 0 for off, is shown and stored as 30. For example 0
            // gives 30 and 45 stays 45.
            intervalTime = sedentariness.interval < 30 ? 30 : sedentariness.interval;
            tempTime = intervalTime;
            dataBinding.monitorFreq.setText(intervalTime + getString(com.common.lib.R.string.min));
            if (switchState) {
                // Open the interval row at full height without an animation when the switch is on.
                // No code here collapses it when the switch is off.
                dataBinding.intervalLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) SizeTransform.dp2px(36f, SedentaryActivity.this)));
            }
            // Commit the window and mirror it into the pending fields, so a later rollback or
            // picker starts from these values.
            startHour = sedentariness.begin_hour;
            startMinute = sedentariness.begin_minute;
            endHour = sedentariness.end_hour;
            endMinute = sedentariness.end_minute;
            tempStartMinute = startMinute;
            tempStartHour = startHour;
            tempEndHour = endHour;
            tempEndMinute = endMinute;
        }
    }

    //选择完时间之后请求设备数据
    private void sendData2BLE(int time, int startH, int startMinute, int endH, int endMinute) {
        // Sends nothing until a query reply has filled eaBleSedentariness and the cache exists.
        // When the device reported sw as 10 or 11, the given time is sent as is, which is 0 after
        // switching off. Otherwise the interval is the given time if the switch is checked, and 0
        // if not.
        if (sedentarinessCache != null && eaBleSedentariness != null) {
            //循环监测
            if (eaBleSedentariness.getSw() == 10 || eaBleSedentariness.getSw() == 11) {
                eaBleSedentariness.setInterval(time);
            } else {
                if (dataBinding.sitSwitch.isChecked()) {
                    eaBleSedentariness.setInterval(time);
                } else {
                    eaBleSedentariness.setInterval(0);
                }
            }
            //开关
            if (!dataBinding.sitSwitch.isChecked()) {
                // The switch value sent is taken from the live switch, not from the time argument.
                eaBleSedentariness.setSw(10);
            } else {
                eaBleSedentariness.setSw(11);
            }
            //开始小时
            if (startHour >= 0) {
                // Each begin and end value is written only when the matching committed field is
                // non-negative.
                eaBleSedentariness.setBegin_hour(startH);
            }
            //开始分钟
            if (this.startMinute >= 0) {
                eaBleSedentariness.setBegin_minute(startMinute);
            }
            //结束小时
            if (endHour >= 0) {
                eaBleSedentariness.setEnd_hour(endH);
            }
            //结束分钟
            if (this.endMinute >= 0) {
                eaBleSedentariness.setEnd_minute(endMinute);
            }
            // Sends the updated device object. The outcome arrives on "set_sedentary_freq", which
            // then commits or rolls back the change.
            sedentaryModel.setSedentary(eaBleSedentariness);
        }
    }

    /**
     * Reads the connection state once, when the screen is built. Later disconnects only show a
     * toast through the receiver.
     */
    private void initData() {
        if (!UIDataProvider.getConnectState()) {
            dataBinding.sitSwitch.setEnabled(false);
        } else {
            dataBinding.sitSwitch.setEnabled(true);
            // The reply is handled by the "query_sedentary" observer.
            sedentaryModel.querySedentary();
        }
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        // Uses the layout's toolbar as the action bar and clears the default title so only the
        // custom title text shows. The navigation icon closes the screen.
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.SedentaryAutomaticMonitor));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the cache reference. The copy saved under "sit_info" is kept.
        sedentarinessCache = null;
        if (mHandler != null) {
            // Drops pending messages, including a delayed close, so none runs after the activity
            // is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        if (bluetoothStateRecv != null) {
            // Matches the registration in initData. The field is set to null so the receiver is
            // unregistered only once.
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }


        sedentaryModel = null;
        super.onDestroy();
    }

    /**
     * Listens for the app's disconnect broadcast and only shows the disconnect message. It does
     * not disable the controls or close the screen.
     */
    class BluetoothStateRecv extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared without regard to case, after checking that it is not null or
            // empty.
            if (!TextUtils.isEmpty(intent.getAction())) {
                if (intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                }
            }
        }
    }
}
