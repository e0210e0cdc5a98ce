/*
 * Drives the watch's call, SMS and email notification reminders from a settings screen. initData
 * restores the last switch states cached as JSON under "push_hint", asks the view model for the
 * bound Person to decide which rows to show, and, when a non-E03 watch or no Person is found and
 * the link is up, queries the watch. The query result arrives on the "query_reminder" bus channel;
 * it rebuilds the shared ancsSw and reminder fields, sets the switches and only then attaches
 * their listeners. Each switch change sends ancsSw to the watch, and the matching "set_*_reminder"
 * result either caches reminder or flips the switch back.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSw;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSwOps;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.enumeration.CommonAction;
import com.pelrorel.watch_app.PermissionUtils;
import com.pelrorel.watch_app.been.Reminder;
import com.pelrorel.watch_app.databinding.ActivityRemindBinding;
import com.pelrorel.watch_app.model_view.RemindModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.route.PageRoute;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RemindActivity extends BaseActivity<ActivityRemindBinding> {

    /**
     * Phone-related permissions requested once at the end of initData with request code 120.
     */
    List<String> permissionList;
    RemindModel remindModel;
    /**
     * Parsed reminder settings that mirror the switch states. The switch listeners update it
     * before the watch answers, and it is written to the "push_hint" cache only after a successful
     * query or set result.
     */
    Reminder reminder;
    /**
     * Switch settings sent to the watch. It stays null until a query result builds it, and while
     * it is null every switch listener returns without sending. revertSwitch relies on this to
     * flip a switch silently.
     */
    private EABleAncsSw ancsSw;
    private BluetoothStateRecv bluetoothStateRecv;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_remind;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Activity-scoped view model, so the same RemindModel instance is reused for the query,
        // set and Person calls made from this screen.
        remindModel = new ViewModelProvider(this).get(RemindModel.class);
        // Listens only for the disconnect action. onReceive checks the action string again before
        // showing a toast.
        IntentFilter intentFilter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // On API 34 and later, a context-registered receiver for a non-system broadcast must state
        // whether it is exported, or registration throws. Older versions use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(bluetoothStateRecv, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateRecv, intentFilter);
        }
        // Exposes this activity to the layout binding, so layout expressions can reach its public
        // methods.
        dataBinding.setReminderView(this);
        // getFitDrawable sets explicit bounds because setCompoundDrawablesRelative does not size
        // drawables itself. Sizes are in dp, and the goal, alarm and event rows below also get a
        // trailing arrow.
        dataBinding.callReminder.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.phone_icon, 14, 17), null, null, null);
        dataBinding.smsReminder.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.sms_icon, 14, 17), null, null, null);
        dataBinding.emailReminder.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.email_icon, 15, 12), null, null, null);
        //drawableEnd设置右箭头
        dataBinding.goalReminder.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.goal_achieved_icon, 15, 18), null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        dataBinding.alarmReminder.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.clock_icon, 15, 16), null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);
        dataBinding.eventReminder.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.event_icon, 14, 15), null, getFitDrawable(R.mipmap.right_arrow, 8, 14), null);

        // Handles the watch's reply to queryWatchReminderState: JSON in uiInfo.mess becomes a
        // Reminder, which is cached and turned into a fresh ancsSw holding all six notification
        // categories.
        LiveEventBus.get("query_reminder", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiInfo) {
                if (uiInfo != null) {
                    // resultCode 0 means success. setSwitchClick runs even when mess is empty or
                    // parsing fails, but a nonzero code leaves the switches without listeners.
                    if (uiInfo.resultCode == 0) {
                        if (!TextUtils.isEmpty(uiInfo.mess)) {
                            try {
                                Type type = new TypeToken<Reminder>() {
                                }.getType();
                                // Any exception while parsing or building is swallowed, so the
                                // switches keep whatever the cache restored.
                                reminder = new Gson().fromJson(uiInfo.mess, type);
                                //更新提醒界面
                                if (reminder != null) {
                                    //更新缓存
                                    SharedUtils.cacheString("push_hint", new Gson().toJson(reminder));
                                    //操作
                                    ancsSw = new EABleAncsSw();
                                    //来电
                                    EABleAncsSwOps eaBleAncsSwOps1 = new EABleAncsSwOps();
                                    // Each stored action integer passes through getAction, so an
                                    // unknown value still gives a valid CommonAction, for example
                                    // 0 gives no_action and 15 gives vibration_ring.
                                    eaBleAncsSwOps1.setE_action(getAction(reminder.comingAction));
                                    eaBleAncsSwOps1.setSw(reminder.comingCallSwitch);
                                    ancsSw.setS_incomingcall(eaBleAncsSwOps1);
                                    //未接来电
                                    EABleAncsSwOps eaBleAncsSwOps2 = new EABleAncsSwOps();
                                    eaBleAncsSwOps2.setE_action(getAction(reminder.missCallAction));
                                    eaBleAncsSwOps2.setSw(reminder.missCallSwitch);
                                    ancsSw.setS_missedcall(eaBleAncsSwOps2);
                                    //短信
                                    EABleAncsSwOps eaBleAncsSwOps3 = new EABleAncsSwOps();
                                    eaBleAncsSwOps3.setE_action(getAction(reminder.smsAction));
                                    eaBleAncsSwOps3.setSw(reminder.smsSwitch);
                                    ancsSw.setS_sms(eaBleAncsSwOps3);
                                    //邮件
                                    EABleAncsSwOps eaBleAncsSwOps4 = new EABleAncsSwOps();
                                    eaBleAncsSwOps4.setE_action(getAction(reminder.emailAction));
                                    eaBleAncsSwOps4.setSw(reminder.emailSwitch);
                                    ancsSw.setS_email(eaBleAncsSwOps4);
                                    //社交
                                    EABleAncsSwOps eaBleAncsSwOps5 = new EABleAncsSwOps();
                                    eaBleAncsSwOps5.setE_action(getAction(reminder.socialAction));
                                    eaBleAncsSwOps5.setSw(reminder.socialSwitch);
                                    ancsSw.setS_social(eaBleAncsSwOps5);
                                    //日程
                                    EABleAncsSwOps eaBleAncsSwOps6 = new EABleAncsSwOps();
                                    eaBleAncsSwOps6.setE_action(getAction(reminder.scheduleAction));
                                    eaBleAncsSwOps6.setSw(reminder.scheduleSwitch);
                                    ancsSw.setS_schedule(eaBleAncsSwOps6);

                                    //更新界面
                                    EABleAncsSwOps incomingcall = ancsSw.getS_incomingcall();
                                    EABleAncsSwOps sms = ancsSw.getS_sms();
                                    EABleAncsSwOps email = ancsSw.getS_email();
                                    // A switch value above 0 counts as on, and a missing entry
                                    // shows as off. Only call, SMS and email have switches on this
                                    // screen.
                                    dataBinding.callSwitch.setChecked(incomingcall != null && incomingcall.getSw() > 0);
                                    dataBinding.smsSwitch.setChecked(sms != null && sms.getSw() > 0);
                                    dataBinding.emailSwitch.setChecked(email != null && email.getSw() > 0);

                                }
                            } catch (Exception e) {
                            }
                        }
                        // Called after the setChecked calls above, so on the first query result
                        // those programmatic changes reach no listener and send nothing back to
                        // the watch.
                        setSwitchClick();
                    }
                }
            }
        });
        // Result of setCallRemind. On success, reminder already holds the new values from the
        // listener and is cached. On failure, the switch and both call entries go back to the
        // previous state.
        LiveEventBus.get("set_call_reminder", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiInfo) {
                // A null uiInfo is treated the same as a failure.
                if (uiInfo != null && uiInfo.resultCode == 0) {
                    //操作成功
                    if (reminder != null) {
                        //更新缓存
                        SharedUtils.cacheString("push_hint", new Gson().toJson(reminder));
                    }
                    showToast(getString(R.string.ChangeSucc));
                } else {
                    //操作失败
                    if (ancsSw != null) {
                        // revertSwitch flips the switch without re-sending, and returns 1 or 0 for
                        // the restored state. For example, a failed attempt to turn the switch on
                        // leaves it off and returns 0.
                        int sw = revertSwitch(dataBinding.callSwitch);
                        // The call switch drives both incoming and missed calls, so both are
                        // restored to the same value. Only the on/off values are restored, not the
                        // actions.
                        ancsSw.getS_incomingcall().setSw(sw);
                        ancsSw.getS_missedcall().setSw(sw);
                        if (reminder != null) {
                            reminder.comingCallSwitch = sw;
                            reminder.missCallSwitch = sw;
                        }
                    }
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
        // Same success and failure handling as the call result, for the SMS entry only.
        LiveEventBus.get("set_sms_reminder", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiInfo) {
                if (uiInfo != null && uiInfo.resultCode == 0) {
                    //操作成功
                    if (reminder != null) {
                        //更新缓存
                        SharedUtils.cacheString("push_hint", new Gson().toJson(reminder));
                    }
                    showToast(getString(R.string.ChangeSucc));
                } else {
                    //操作失败
                    if (ancsSw != null) {
                        int sw = revertSwitch(dataBinding.smsSwitch);
                        ancsSw.getS_sms().setSw(sw);
                        if (reminder != null) {
                            reminder.smsSwitch = sw;
                        }
                    }
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
        // Same success and failure handling as the call result, for the email entry only.
        LiveEventBus.get("set_email_reminder", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiInfo) {
                if (uiInfo != null && uiInfo.resultCode == 0) {
                    //操作成功
                    if (reminder != null) {
                        //更新缓存
                        SharedUtils.cacheString("push_hint", new Gson().toJson(reminder));
                    }
                    showToast(getString(R.string.ChangeSucc));
                } else {
                    //操作失败
                    if (ancsSw != null) {
                        int sw = revertSwitch(dataBinding.emailSwitch);
                        ancsSw.getS_email().setSw(sw);
                        if (reminder != null) {
                            reminder.emailSwitch = sw;
                        }
                    }
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
        // Restores the last known switch states so the screen is filled before the watch answers.
        // No listeners exist yet, so these setChecked calls send nothing. Bad JSON is ignored.
        String pushHint = SharedUtils.getString("push_hint");
        if (!TextUtils.isEmpty(pushHint)) {
            try {
                Type type = new TypeToken<Reminder>() {
                }.getType();
                reminder = new Gson().fromJson(pushHint, type);
                if (reminder != null) {
                    dataBinding.callSwitch.setChecked(reminder.comingCallSwitch > 0);
                    dataBinding.smsSwitch.setChecked(reminder.smsSwitch > 0);
                    dataBinding.emailSwitch.setChecked(reminder.emailSwitch > 0);
                }
            } catch (Exception e) {
            }
        }
        //查询绑定的设备
        remindModel.queryPersonMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                // Picks which rows to show for the bound device, then decides whether the switches
                // can be used and whether to query the watch.
                if (person != null) {
                    //判断是否是E03
                    BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                    // E03 watches take a separate path: fixed rows, locked switches and no watch
                    // query.
                    boolean isWatchE03 = blueToothInfoUtils.isE03Watch(person.uDeviceName);
                    if (!isWatchE03) {
                        // feature_info holds the device's feature flags as JSON. When it is empty
                        // or unreadable, a default row set is shown instead.
                        if (!TextUtils.isEmpty(person.feature_info)) {
                            try {
                                Type type = new TypeToken<EABleFeatures>() {
                                }.getType();
                                EABleFeatures eaBleFeatures = new Gson().fromJson(person.feature_info, type);
                                if (eaBleFeatures != null) {
                                    //来电提醒
                                    if (eaBleFeatures.getIncoming_call_reminder() == 1) {
                                        dataBinding.callLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        dataBinding.callLayout.setVisibility(View.GONE);
                                    }
                                    //短信提醒
                                    if (eaBleFeatures.getSms_reminder() == 1) {
                                        dataBinding.smsLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        dataBinding.smsLayout.setVisibility(View.GONE);
                                    }
                                    //邮件提醒
                                    if (eaBleFeatures.getMail_reminder() == 1) {
                                        dataBinding.emailLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        dataBinding.emailLayout.setVisibility(View.GONE);
                                    }
                                    //目标达成
                                    if (eaBleFeatures.getGoal_achievement_reminder() == 1) {
                                        dataBinding.goalReminder.setVisibility(View.VISIBLE);
                                    } else {
                                        dataBinding.goalReminder.setVisibility(View.GONE);
                                    }
                                    //日程提醒
                                    if (eaBleFeatures.getSchedule_setting() == 1) {
                                        dataBinding.eventReminder.setVisibility(View.VISIBLE);
                                    } else {
                                        dataBinding.eventReminder.setVisibility(View.GONE);
                                    }
                                    //闹钟提醒
                                    if (eaBleFeatures.getAlarm_settings() == 1) {
                                        dataBinding.alarmReminder.setVisibility(View.VISIBLE);
                                    } else {
                                        dataBinding.alarmReminder.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                // Fallback when feature_info cannot be parsed. It uses the same
                                // default rows as the empty case below and leaves the alarm row as
                                // the layout set it.
                                dataBinding.callLayout.setVisibility(View.VISIBLE);
                                dataBinding.smsLayout.setVisibility(View.VISIBLE);
                                dataBinding.emailLayout.setVisibility(View.VISIBLE);
                                dataBinding.goalReminder.setVisibility(View.VISIBLE);
                                // Device names are compared ignoring case. A match hides the event
                                // row.
                                if (person.uDeviceName.equalsIgnoreCase("APEX G03A") || person.uDeviceName.equalsIgnoreCase("APEX G01")
                                        || person.uDeviceName.equalsIgnoreCase("iTouch Flex") || person.uDeviceName.equalsIgnoreCase("Ranger Smart")
                                        || person.uDeviceName.equalsIgnoreCase("Wanderer Smart")) {
                                    //这些设备不支持日程提醒
                                    dataBinding.eventReminder.setVisibility(View.GONE);
                                } else {
                                    dataBinding.eventReminder.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            dataBinding.callLayout.setVisibility(View.VISIBLE);
                            dataBinding.smsLayout.setVisibility(View.VISIBLE);
                            dataBinding.emailLayout.setVisibility(View.VISIBLE);
                            dataBinding.goalReminder.setVisibility(View.VISIBLE);
                            if (person.uDeviceName.equalsIgnoreCase("APEX G03A") || person.uDeviceName.equalsIgnoreCase("APEX G01")
                                    || person.uDeviceName.equalsIgnoreCase("iTouch Flex") || person.uDeviceName.equalsIgnoreCase("Ranger Smart")
                                    || person.uDeviceName.equalsIgnoreCase("Wanderer Smart")) {
                                //这些设备不支持日程提醒
                                dataBinding.eventReminder.setVisibility(View.GONE);
                            } else {
                                dataBinding.eventReminder.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // E03 shows the call row and hides email, goal and event. The SMS and
                        // alarm rows are left untouched.
                        dataBinding.callLayout.setVisibility(View.VISIBLE);
                        dataBinding.emailLayout.setVisibility(View.GONE);
                        dataBinding.goalReminder.setVisibility(View.GONE);
                        dataBinding.eventReminder.setVisibility(View.GONE);
                    }
                    //判断是否已连接
                    if (!UIDataProvider.getConnectState()) {
                        //未连接
                        dataBinding.callSwitch.setEnabled(false);
                        dataBinding.emailSwitch.setEnabled(false);
                        dataBinding.smsSwitch.setEnabled(false);
                    } else {
                        // Only a connected, non-E03 watch gets enabled switches and a state query.
                        // Without that query, no query result comes back here and the switch
                        // listeners stay unattached.
                        if (!isWatchE03) {
                            dataBinding.callSwitch.setEnabled(true);
                            dataBinding.emailSwitch.setEnabled(true);
                            dataBinding.smsSwitch.setEnabled(true);
                            //查询手表上的提醒状态
                            queryWatchReminderState();
                        } else {
                            // On E03 the call and SMS switches are forced on but disabled. No
                            // listeners are attached, so nothing is sent.
                            dataBinding.callSwitch.setEnabled(false);
                            dataBinding.smsSwitch.setEnabled(false);
                            dataBinding.emailSwitch.setEnabled(false);
                            dataBinding.callSwitch.setChecked(true);
                            dataBinding.smsSwitch.setChecked(true);
                        }
                    }
                } else {
                    // With no bound Person, every row except alarm is forced visible. The
                    // connection check below then works as in the non-E03 case.
                    dataBinding.callLayout.setVisibility(View.VISIBLE);
                    dataBinding.smsLayout.setVisibility(View.VISIBLE);
                    dataBinding.emailLayout.setVisibility(View.VISIBLE);
                    dataBinding.goalReminder.setVisibility(View.VISIBLE);
                    dataBinding.eventReminder.setVisibility(View.VISIBLE);
                    //判断是否已连接
                    if (!UIDataProvider.getConnectState()) {
                        //未连接
                        dataBinding.callSwitch.setEnabled(false);
                        dataBinding.emailSwitch.setEnabled(false);
                        dataBinding.smsSwitch.setEnabled(false);
                    } else {
                        dataBinding.callSwitch.setEnabled(true);
                        dataBinding.emailSwitch.setEnabled(true);
                        dataBinding.smsSwitch.setEnabled(true);
                        //查询手表上的提醒状态
                        queryWatchReminderState();
                    }
                }

            }
        });
        // Starts the lookup whose result reaches the queryPersonMutable observer registered above.
        remindModel.queryPerson();
        //检测权限
        permissionList = new ArrayList<>();
        // Phone state, contacts, call log and call permissions for call reminders.
        permissionList.add(Manifest.permission.READ_PHONE_STATE);
        permissionList.add(Manifest.permission.READ_CONTACTS);
        permissionList.add(Manifest.permission.READ_CALL_LOG);
        permissionList.add(Manifest.permission.CALL_PHONE);
        // ANSWER_PHONE_CALLS exists only from API 26, so it is added only there.
        if (Build.VERSION.SDK_INT >= 26) {
            permissionList.add(Manifest.permission.ANSWER_PHONE_CALLS);
        }
        // 120 is the request code passed on. This class does not handle the permission result
        // itself.
        PermissionUtils.requestPermissions(RemindActivity.this, permissionList.toArray(new String[0]), 120);
    }

    /**
     * Maps a stored action integer to a CommonAction. Every value at or below 0 means no action, 1
     * to 10 map one to one, and anything above 10 falls through to vibration_ring.
     */
    private CommonAction getAction(int value) {
        if (value <= 0) {
            return CommonAction.no_action;
        } else if (value == 1) {
            return CommonAction.one_long_vibration;
        } else if (value == 2) {
            return CommonAction.one_short_vibration;
        } else if (value == 3) {
            return CommonAction.two_long_vibration;
        } else if (value == 4) {
            return CommonAction.two_short_vibration;
        } else if (value == 5) {
            return CommonAction.long_vibration;
        } else if (value == 6) {
            return CommonAction.long_short_vibration;
        } else if (value == 7) {
            return CommonAction.one_ring;
        } else if (value == 8) {
            return CommonAction.two_ring;
        } else if (value == 9) {
            return CommonAction.ring;
        } else if (value == 10) {
            return CommonAction.one_vibration_ring;
        } else {
            return CommonAction.vibration_ring;
        }
    }

    // Flips the switch back without sending a set command, and returns its new on or off value.
    private int revertSwitch(CompoundButton button) {
        // Clearing ancsSw makes the listener triggered by setChecked return at its null check. The
        // field is then put back so later user changes send again.
        EABleAncsSw current = ancsSw;
        ancsSw = null;
        button.setChecked(!button.isChecked());
        ancsSw = current;
        // Reads the state after the flip, so the result is the restored value: 1 for on, 0 for
        // off.
        return button.isChecked() ? 1 : 0;
    }

    /**
     * Attaches listeners that copy a switch change into ancsSw and reminder and then send the
     * whole ancsSw to the watch. The watch's reply comes back on the matching "set_*_reminder"
     * channel.
     */
    private void setSwitchClick() {
        dataBinding.callSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes made while ancsSw is unset: before any query result, inside
                // revertSwitch, and after onDestroy.
                if (ancsSw == null) {
                    return;
                }
                EABleAncsSwOps incomingcall = ancsSw.getS_incomingcall();
                if (incomingcall == null) {
                    // Fallback entry for a missing incoming-call setting. It gets
                    // one_short_vibration as its default action.
                    incomingcall = new EABleAncsSwOps();
                    incomingcall.setE_action(CommonAction.one_short_vibration);
                }
                int sw = (isChecked) ? 1 : 0;
                incomingcall.setSw(sw);
                ancsSw.setS_incomingcall(incomingcall);
                //未接来电
                EABleAncsSwOps missedcall = ancsSw.getS_missedcall();
                // Missed-call follows the incoming-call switch, with the same short-vibration
                // default when missing.
                if (missedcall == null) {
                    missedcall = new EABleAncsSwOps();
                    missedcall.setE_action(CommonAction.one_short_vibration);
                }
                missedcall.setSw(sw);
                ancsSw.setS_missedcall(missedcall);
                //更新缓存
                if (reminder != null) {
                    // reminder is changed before the watch confirms. The set_call_reminder failure
                    // handler restores only the on/off fields.
                    reminder.comingCallSwitch = incomingcall.getSw();
                    reminder.comingAction = incomingcall.getE_action().getValue();
                    reminder.missCallSwitch = missedcall.getSw();
                    reminder.missCallAction = missedcall.getE_action().getValue();
                }
                // Sends the full ancsSw, not just the call entries. The result comes back on
                // "set_call_reminder".
                remindModel.setCallRemind(ancsSw);
            }
        });
        dataBinding.smsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ancsSw == null) {
                    return;
                }
                // Same pattern as the call switch, for SMS only. The result comes back on
                // "set_sms_reminder".
                EABleAncsSwOps sms = ancsSw.getS_sms();
                if (sms == null) {
                    sms = new EABleAncsSwOps();
                    sms.setE_action(CommonAction.one_short_vibration);
                }
                int sw = (isChecked) ? 1 : 0;
                sms.setSw(sw);
                ancsSw.setS_sms(sms);
                if (reminder != null) {
                    //更新缓存
                    reminder.smsSwitch = sms.getSw();
                    reminder.smsAction = sms.getE_action().getValue();

                }
                remindModel.setSmsRemind(ancsSw);
            }
        });
        dataBinding.emailSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ancsSw == null) {
                    return;
                }
                // Same pattern as the call switch, for email only. The result comes back on
                // "set_email_reminder".
                EABleAncsSwOps email = ancsSw.getS_email();
                if (email == null) {
                    email = new EABleAncsSwOps();
                    email.setE_action(CommonAction.one_short_vibration);
                }
                int sw = (isChecked) ? 1 : 0;
                email.setSw(sw);
                ancsSw.setS_email(email);
                if (reminder != null) {
                    //更新缓存
                    reminder.emailSwitch = email.getSw();
                    reminder.emailAction = email.getE_action().getValue();
                }
                remindModel.setEmailRemind(ancsSw);
            }
        });
    }

    @Override
    protected void setTitle() {
        //设置标题
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        // The visible title comes from titleTxt inside the toolbar layout.
        dataBinding.appTitle.titleTxt.setText(getString(R.string.AlarmSettings));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clears the action bar's own title so it does not appear next to titleTxt.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //获取自适应大小的drawable
    private Drawable getFitDrawable(int resId, int width, int height) {
        // Converts dp to pixels with SizeTransform and sets bounds from 0,0. Without bounds, a
        // relative compound drawable would not be drawn at the intended size.
        Drawable drawable = getDrawable(resId);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(width, this), (int) SizeTransform.dp2px(height, this));
        return drawable;
    }

    /**
     * Takes a View argument so it can act as a click handler. It only opens GoalAchievedActivity
     * through PageRoute.
     */
    public void goGoalAchievedPage(View view) {
        new PageRoute().startPage(this, GoalAchievedActivity.class);
    }

    /**
     * Click handler that opens AlarmActivity through PageRoute.
     */
    public void goAlarmPage(View view) {
        new PageRoute().startPage(this, AlarmActivity.class);
    }

    /**
     * Click handler for the event row that opens EventActivity through PageRoute.
     */
    public void goCalendarPage(View view) {
        new PageRoute().startPage(this, EventActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Nulling ancsSw turns any later switch callback into a no-op.
        ancsSw = null;
        if (bluetoothStateRecv != null) {
            // Unregisters the receiver registered in initData, guarded so it runs only once.
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        remindModel = null;
        super.onDestroy();
    }

    //查询手表上的提醒状态
    private void queryWatchReminderState() {
        // Asks the watch for its current reminder settings. The answer comes back on
        // "query_reminder", which also attaches the switch listeners.
        remindModel.queryRemindInfo();
    }

    /**
     * Inner receiver that shows a disconnect toast while this screen is alive.
     */
    class BluetoothStateRecv extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares the action ignoring case, and ignores an intent with an empty action.
            if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                showToast(getString(R.string.DisconnectedAgain));
            }
        }
    }
}
