/*
 * Shows the paired watch's alarms in a swipeable list and lets the user toggle, delete, open or
 * add them. The watch name read from SharedUtils picks one of two paths in every action. For an
 * E03 watch, alarms live in the local GreenDao store and load through mutableLiveData. For any
 * other watch, AddAlarmModel sends commands over Bluetooth and the replies come back as JSON on
 * the "query_alarm", "delete_alarm" and "open_shutdown_alarm" LiveEventBus channels.
 * reminderIndexList backs the adapter, and deletePosition and openPosition tell each asynchronous
 * result which row it belongs to.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.E03_db.E03Alarm;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.model.EABleReminder;
import com.pelrorel.taihe_bluetooth.model.EABleReminderIndex;
import com.pelrorel.taihe_bluetooth.model.enumeration.CommonAction;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderType;
import com.pelrorel.watch_app.adapter.AlarmListAdapter;
import com.pelrorel.watch_app.been.Alarm;
import com.pelrorel.watch_app.been.AlarmResult;
import com.pelrorel.watch_app.been.RemindEvent;
import com.pelrorel.watch_app.databinding.ActivityEventBinding;
import com.pelrorel.watch_app.model_view.AddAlarmModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.route.PageRoute;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity is bound to the activity_event layout, which supplies eventList, addEvent, noData,
 * tooBar and titleTxt through dataBinding.
 */
public class AlarmActivity extends BaseActivity<ActivityEventBinding> {
    private AddAlarmModel addAlarmModel;
    /**
     * Time of the last accepted add-button click, used for a 1000 ms throttle. It starts at 0, so
     * the first click always passes.
     */
    private long clickTime;
    private AlarmListAdapter alarmListAdapter;
    /**
     * The adapter is built with this exact instance, so every handler clears, refills or removes
     * from it in place rather than assigning a new list.
     */
    private List<RemindEvent> reminderIndexList;
    /**
     * Row index of the delete in flight. The "delete_alarm" handler removes this index when the
     * watch confirms, so it must not change before the result arrives.
     */
    private int deletePosition;
    /**
     * Time of the last accepted delete tap. 0 means no delete has been accepted yet.
     */
    private long deleteTime;
    /**
     * Row whose switch was toggled last. The e03Mutable observer reads it to rebuild the stored
     * record.
     */
    private int openPosition;
    private BluetoothStateRecv bluetoothStateRecv;
    String wName;
    /**
     * The E03Alarm sent by the most recent E03 switch toggle. The e03Mutable observer copies its
     * fields when the save succeeds.
     */
    E03Alarm e03;
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread, where the dialog
     * and toast may be touched.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Timeout fallback. If no "delete_alarm" result arrives within 10000 ms, this closes the
     * dialog and reports failure. It is cancelled in the delete result handler, after an E03
     * delete and in onDestroy.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            showToast(getString(R.string.ChangeFail));
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_event;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // BluetoothStateRecv.onReceive matches this same action string before it reacts.
        IntentFilter intentFiter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(bluetoothStateRecv, intentFiter, Context.RECEIVER_EXPORTED);//Android 14 动态注册广播时需要声明exported属性
        } else {
            registerReceiver(bluetoothStateRecv, intentFiter);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The watch name is read once here, and every later E03 check uses this cached value.
        wName = SharedUtils.getString("watch_name");
        addAlarmModel = new ViewModelProvider(this).get(AddAlarmModel.class);
        dataBinding.eventList.setLayoutManager(linearLayoutManager);
        // Adds a transparent divider as wide as the screen and 2 dp tall, which only spaces the
        // rows apart.
        dataBinding.eventList.addItemDecoration(new DefaultItemDecoration(getColor(android.R.color.transparent), getResources().getDisplayMetrics().widthPixels, (int) SizeTransform.dp2px(2, this)));
        dataBinding.eventList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The swipe menu closes first, so the row slides back whatever happens next,
                // including the early returns below.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 菜单在Item中的Position：左菜单还是右菜单。
                int menuPosition = menuBridge.getPosition(); // 菜单的索引。

                // Only the right menu is ever filled, with a single Delete item, so a right-side
                // click always means delete.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    //连接状态判断
                    if (!UIDataProvider.getConnectState()) {
                        showToast(getString(R.string.DisconnectedAgain));
                        return;
                    }
                    //时间频率控制
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (deleteTime == 0) {
                        deleteTime = currentTime;
                    } else {
                        if (currentTime - deleteTime >= 1000) {
                            deleteTime = currentTime;
                        } else {
                            return;
                        }
                    }
                    // The dialog is closed by the "delete_alarm" handler, by the E03 branch of
                    // deleteItem, or by the timeout runnable, whichever runs first.
                    waitingDialog.show();
                    if (mHandler != null) {
                        // Starts the 10 s failure timeout. E03 deletes finish locally and never
                        // produce a "delete_alarm" result, so deleteItem cancels it for them.
                        mHandler.postDelayed(runnable, 10000);
                    }
                    // The index is saved before the request goes out, so the asynchronous result
                    // can find the row to remove.
                    deletePosition = adapterPosition;
                    deleteItem(deletePosition);
                }
            }
        });
        dataBinding.eventList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Adapter positions map one-to-one onto reminderIndexList, because the adapter was
                // built on this list.
                RemindEvent alarm = reminderIndexList.get(position);
                if (alarm != null) {
                    Intent alarmIntent = new Intent(AlarmActivity.this, ChangeAlarmActivity.class);
                    // A non-E03 watch passes the full reminder: snooze, action, second switch and
                    // date. The E03 branch passes only the fields that the local E03 records
                    // provide, plus alarmName.
                    if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                        alarmIntent.putExtra("alarmSwitch", alarm.getEaBleReminderIndex().getSw());
                        alarmIntent.putExtra("alarmId", alarm.getEaBleReminderIndex().getId());
                        alarmIntent.putExtra("lazyTime", alarm.getEaBleReminderIndex().getSleep_duration());
                        // The extra carries the CommonAction's getValue() result, not the enum
                        // itself.
                        alarmIntent.putExtra("alarmMothed", alarm.getEaBleReminderIndex().getE_action().getValue());//闹钟方式
                        alarmIntent.putExtra("secondSwitch", alarm.getEaBleReminderIndex().getSec_sw());
                        alarmIntent.putExtra("cycleTime", alarm.getEaBleReminderIndex().getWeek_cycle_bit());
                        alarmIntent.putExtra("customContent", alarm.getEaBleReminderIndex().getContent());
                        alarmIntent.putExtra("year", alarm.getEaBleReminderIndex().getYear());
                        alarmIntent.putExtra("month", alarm.getEaBleReminderIndex().getMonth());
                        alarmIntent.putExtra("day", alarm.getEaBleReminderIndex().getDay());
                        alarmIntent.putExtra("hour", alarm.getEaBleReminderIndex().getHour());
                        alarmIntent.putExtra("minute", alarm.getEaBleReminderIndex().getMinute());
                    } else {
                        alarmIntent.putExtra("alarmSwitch", alarm.getEaBleReminderIndex().getSw());
                        alarmIntent.putExtra("alarmId", alarm.getEaBleReminderIndex().getId());
                        alarmIntent.putExtra("cycleTime", alarm.getEaBleReminderIndex().getWeek_cycle_bit());
                        alarmIntent.putExtra("customContent", alarm.getEaBleReminderIndex().getContent());
                        alarmIntent.putExtra("hour", alarm.getEaBleReminderIndex().getHour());
                        alarmIntent.putExtra("minute", alarm.getEaBleReminderIndex().getMinute());
                        alarmIntent.putExtra("alarmName", alarm.getEaBleReminderIndex().getAlarmName());
                    }
                    startActivity(alarmIntent);
                }
            }
        });
        dataBinding.eventList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
                int width = getResources().getDimensionPixelSize(R.dimen.dimen_61);
                int height = getResources().getDimensionPixelOffset(R.dimen.dimen_36);
                // The item size comes from the dimen_61 and dimen_36 resources. The background
                // uses the submit button color.
                SwipeMenuItem deleteItem = new SwipeMenuItem(AlarmActivity.this)
                        .setBackground(R.color.submit_button_color)
                        .setText(getString(R.string.Delete))
                        .setTextColor(Color.WHITE) // 文字颜色。
                        .setWidth(width)
                        .setHeight(height);
                // Nothing is added to swipeLeftMenu, so swiping the other way shows no menu.
                swipeRightMenu.addMenuItem(deleteItem);
            }
        });
        reminderIndexList = new ArrayList<>();
        alarmListAdapter = new AlarmListAdapter(this, reminderIndexList);
        alarmListAdapter.setRemindSwitchListener(new AlarmListAdapter.RemindSwitchListener() {
            @Override
            public void remindListener(boolean remindSwitch, int position) {
                //连接状态判断
                if (!UIDataProvider.getConnectState()) {
                    showToast(getString(R.string.DisconnectedAgain));
                    return;
                }
                // The position is saved because the E03 save result arrives later in e03Mutable,
                // and that observer needs the row.
                openPosition = position;
                if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                    RemindEvent remindEvent = reminderIndexList.get(openPosition);
                    // The row's sw changes in place before the watch answers, so the list shows
                    // the new state at once. The "open_shutdown_alarm" handler never changes the
                    // list.
                    remindEvent.getEaBleReminderIndex().setSw(remindSwitch ? 1 : 0);
                    EABleReminder eaBleReminder = new EABleReminder();
                    // An edit request carries the reminder id and a one-element s_index holding
                    // the row's full index with the updated switch.
                    eaBleReminder.setE_ops(ReminderOps.edit);
                    eaBleReminder.setId(remindEvent.getEaBleReminderIndex().getId());
                    List<EABleReminderIndex> eaBleReminderIndices = new ArrayList<>();
                    eaBleReminderIndices.add(remindEvent.getEaBleReminderIndex());
                    eaBleReminder.setS_index(eaBleReminderIndices);
                    LogUtils.d(TAG, new Gson().toJson(eaBleReminder));
                    addAlarmModel.openOrShutdownAlarm(eaBleReminder);
                } else {
                    // E03 path: the record is rebuilt from the row's stored hour, minute, cycle,
                    // switch and name, then saved through the model.
                    RemindEvent alarm = reminderIndexList.get(openPosition);
                    e03 = new E03Alarm();
                    e03.setMinute(alarm.getEaBleReminderIndex().getMinute());
                    e03.setHour(alarm.getEaBleReminderIndex().getHour());
                    // The cast keeps only the low 8 bits of the cycle mask. For example, 0x7F
                    // stays 127.
                    e03.setAlarmCycle((byte) alarm.getEaBleReminderIndex().getWeek_cycle_bit());
                    e03.setOpen(alarm.getEaBleReminderIndex().getSw() == 1);
                    e03.setWhichClock(alarm.getEaBleReminderIndex().getAlarmName());
                    addAlarmModel.addE03Alarm(e03);
                }
            }
        });
        dataBinding.eventList.setAdapter(alarmListAdapter);

        addAlarmModel.e03Mutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // The dialog is dismissed on either outcome. On failure a toast is shown and
                // nothing is written locally.
                waitingDialog.dismiss();
                if (!result) {
                    showToast(getString(R.string.ChangeFail));
                } else {
                    // On success a fresh record is built from the sent e03 fields plus the row's
                    // current switch and id, so modifyE03Alarm gets the key of the stored alarm.
                    E03Alarm e = new E03Alarm();

                    e.setAlarmCycle(e03.getAlarmCycle());
                    e.setHour(e03.getHour());
                    e.setMinute(e03.getMinute());
                    e.setWhichClock(e03.getWhichClock());
                    e.setOpen(reminderIndexList.get(openPosition)
                            .getEaBleReminderIndex().getSw() == 1);
                    // The int id in the index is widened back to the Long key, which reverses the
                    // intValue() conversion made when loading.
                    e.setId((long) reminderIndexList.get(openPosition)
                            .getEaBleReminderIndex().getId());
                    GreenDaoManager.getInstance().modifyE03Alarm(e);
                }
            }
        });
        addAlarmModel.mutableLiveData.observe(this, new Observer<List<E03Alarm>>() {
            @Override
            public void onChanged(List<E03Alarm> e03Alarms) {
                // A null list is treated as empty. The no-data view and the add button are shown.
                if (!(e03Alarms == null)) {
                    reminderIndexList.clear();
                    dataBinding.eventList.smoothCloseMenu();
                    // E03 alarms are capped at three. The add button hides at three or more, and
                    // deleteItem shows it again when the count drops below three.
                    if (e03Alarms.size() >= 3) {
                        dataBinding.addEvent.setVisibility(View.GONE);
                    } else {
                        dataBinding.addEvent.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < e03Alarms.size(); i++) {
                        RemindEvent remindEvent = new RemindEvent();
                        EABleReminderIndex index = new EABleReminderIndex();
                        index.setHour(e03Alarms.get(i).getHour());
                        index.setMinute(e03Alarms.get(i).getMinute());
                        index.setSw(e03Alarms.get(i).isOpen() ? 1 : 0);
                        // Each stored alarm needs a non-null id, because intValue() unboxes it.
                        index.setId(e03Alarms.get(i).getId().intValue());
                        index.setWeek_cycle_bit(e03Alarms.get(i).getAlarmCycle());
                        // Content is set to the localized alarm label because the E03 record has
                        // no content of its own.
                        index.setContent(getString(R.string.AlarmClock));
                        index.setAlarmName(e03Alarms.get(i).getWhichClock());
                        remindEvent.setEaBleReminderIndex(index);
                        reminderIndexList.add(remindEvent);
                    }
                    if (reminderIndexList == null || reminderIndexList.isEmpty()) {
                        dataBinding.eventList.setVisibility(View.GONE);
                        dataBinding.noData.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.eventList.setVisibility(View.VISIBLE);
                        dataBinding.noData.setVisibility(View.GONE);
                    }
                    alarmListAdapter.notifyDataSetChanged();
                } else {
                    dataBinding.addEvent.setVisibility(View.VISIBLE);
                    dataBinding.eventList.setVisibility(View.GONE);
                    dataBinding.noData.setVisibility(View.VISIBLE);
                }
            }
        });
        // A query reply carries resultCode 0 for success and the reminder as JSON in mess.
        LiveEventBus.get("query_alarm", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null) {
                    if (0 == uiOrderInfo.resultCode) {//成功
                        if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                            try {
                                // Any exception while parsing or mapping is swallowed. Control
                                // then falls through to the no-data display at the end.
                                Alarm alarm = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<Alarm>() {
                                }.getType());
                                EABleReminder eaBleReminder = new EABleReminder();
                                eaBleReminder.setId(alarm.id);
                                // Raw ints from the JSON become enums through the helpers at the
                                // bottom of the class. Unmatched values fall back to each helper's
                                // default.
                                eaBleReminder.setE_ops(getReminderOps(alarm.e_ops));
                                eaBleReminder.setE_type(getReminderType(alarm.e_type));
                                // When s_index is null or empty it is never set, and the check
                                // below then sees whatever default EABleReminder holds.
                                if (!(alarm.s_index == null || alarm.s_index.isEmpty())) {
                                    List<EABleReminderIndex> eaBleReminderIndices = new ArrayList<>();
                                    for (int i = 0; i < alarm.s_index.size(); i++) {
                                        EABleReminderIndex eaBleReminderIndex = new EABleReminderIndex();
                                        eaBleReminderIndex.setContent(alarm.s_index.get(i).content);
                                        eaBleReminderIndex.setId(alarm.s_index.get(i).id);
                                        eaBleReminderIndex.setAlarmName(alarm.s_index.get(i).alarmName);
                                        eaBleReminderIndex.setMinute(alarm.s_index.get(i).minute);
                                        eaBleReminderIndex.setHour(alarm.s_index.get(i).hour);
                                        eaBleReminderIndex.setWeek_cycle_bit(alarm.s_index.get(i).week_cycle_bit);
                                        eaBleReminderIndex.setSw(alarm.s_index.get(i).sw);
                                        eaBleReminderIndex.setDay(alarm.s_index.get(i).day);
                                        eaBleReminderIndex.setMonth(alarm.s_index.get(i).month);
                                        eaBleReminderIndex.setSec_sw(alarm.s_index.get(i).sec_sw);
                                        eaBleReminderIndex.setSleep_duration(alarm.s_index.get(i).sleep_duration);
                                        eaBleReminderIndex.setYear(alarm.s_index.get(i).year);
                                        eaBleReminderIndex.setE_action(getAction(alarm.s_index.get(i).e_action));
                                        eaBleReminderIndex.setE_type(getReminderType(alarm.s_index.get(i).e_type));
                                        eaBleReminderIndices.add(eaBleReminderIndex);
                                    }
                                    eaBleReminder.setS_index(eaBleReminderIndices);
                                }
                                // Only a non-empty reminder list returns early. A null reply, a
                                // nonzero code, an empty mess, a parse error or an empty list all
                                // reach the no-data lines after the outer ifs.
                                List<EABleReminderIndex> remindList = eaBleReminder.getS_index();
                                if (!(remindList == null || remindList.isEmpty())) {
                                    reminderIndexList.clear();
                                    dataBinding.eventList.smoothCloseMenu();
                                    Log.e(TAG, "----------------------------------------");
                                    for (EABleReminderIndex index : remindList) {
                                        // Only alarm-type entries (e_type 0) are kept. For
                                        // example, a reply with one alarm and one drink reminder
                                        // shows one row.
                                        if (index.getE_type() == ReminderType.alarm) {
                                            RemindEvent remindEvent = new RemindEvent();
                                            index.setContent(getString(R.string.AlarmClock));
                                            remindEvent.setEaBleReminderIndex(index);
                                            reminderIndexList.add(remindEvent);
                                        }
                                    }
                                    // The filter can leave the list empty even when the watch
                                    // returned reminders, and then the no-data view is shown.
                                    if (reminderIndexList == null || reminderIndexList.isEmpty()) {
                                        dataBinding.eventList.setVisibility(View.GONE);
                                        dataBinding.noData.setVisibility(View.VISIBLE);
                                    } else {
                                        dataBinding.eventList.setVisibility(View.VISIBLE);
                                        dataBinding.noData.setVisibility(View.GONE);
                                    }
                                    alarmListAdapter.notifyDataSetChanged();
                                    return;
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                // The fallback only switches views. It does not clear reminderIndexList, so the
                // adapter keeps its previous rows.
                dataBinding.eventList.setVisibility(View.GONE);
                dataBinding.noData.setVisibility(View.VISIBLE);
            }
        });
        LiveEventBus.get("delete_alarm", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                // The timeout is cancelled before the result is checked, so any reply, failure
                // included, ends the wait without a second toast.
                waitingDialog.dismiss();
                if (mHandler != null && runnable != null) {
                    mHandler.removeCallbacks(runnable);
                }
                if (uiOrderInfo != null) {
                    if (0 == uiOrderInfo.resultCode) {//成功
                        if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                            try {
                                AlarmResult alarmResult = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<AlarmResult>() {
                                }.getType());
                                // A result of 0 inside the parsed JSON is the watch's confirmation
                                // of the delete.
                                if (alarmResult != null && alarmResult.result == 0) {
                                    reminderIndexList.remove(deletePosition);
                                    // The removal is announced, then the following rows are
                                    // rebound so each shows and reports its new position.
                                    alarmListAdapter.notifyItemRemoved(deletePosition);
                                    alarmListAdapter.notifyItemRangeChanged(deletePosition, reminderIndexList.size());
                                    waitingDialog.dismiss();
                                    if (reminderIndexList == null || reminderIndexList.isEmpty()) {
                                        dataBinding.eventList.setVisibility(View.GONE);
                                        dataBinding.noData.setVisibility(View.VISIBLE);
                                    } else {
                                        dataBinding.eventList.setVisibility(View.VISIBLE);
                                        dataBinding.noData.setVisibility(View.GONE);
                                    }
                                    return;
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                // Every path that does not return early shows the failure toast.
                showToast(getString(R.string.DeleteFail));
            }
        });

        LiveEventBus.get("open_shutdown_alarm", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                // The dialog is dismissed on any reply. Success is silent and only failures show a
                // toast.
                waitingDialog.dismiss();
                if (uiOrderInfo != null) {
                    if (0 == uiOrderInfo.resultCode) {//成功
                        if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                            try {
                                AlarmResult alarmResult = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<AlarmResult>() {
                                }.getType());
                                if (alarmResult != null && alarmResult.result == 0) {
                                    return;
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                showToast(getString(R.string.ChangeFail));
            }
        });

    }

    /**
     * A non-E03 watch gets a delete request, and the row disappears only when "delete_alarm"
     * confirms it. An E03 alarm is deleted from GreenDao and the list updates at once. Since no
     * bus event follows, this branch dismisses the dialog and cancels the timeout itself.
     */
    private void deleteItem(int deletePosition) {
        if (!new BlueToothInfoUtils().isE03Watch(wName)) {
            EABleReminder eaBleReminder = new EABleReminder();
            eaBleReminder.setE_ops(ReminderOps.del);
            // On this early return the dialog stays open until the 10 s runnable closes it with
            // the failure toast.
            if (reminderIndexList == null || reminderIndexList.isEmpty() || deletePosition > reminderIndexList.size()) {
                return;
            }
            eaBleReminder.setId(reminderIndexList.get(deletePosition).getEaBleReminderIndex().getId());
            addAlarmModel.deleteRemind(eaBleReminder);
        } else {
            // The row's id is the key of the stored E03 record, the same id loaded from getId() in
            // the mutableLiveData observer.
            GreenDaoManager.getInstance().deleteE03Alarm(reminderIndexList.get(deletePosition).getEaBleReminderIndex().getId());
            Log.e(TAG, "当前删除角标:" + deletePosition + ",当前集合元素个数:" + reminderIndexList.size());
            reminderIndexList.remove(deletePosition);
            alarmListAdapter.notifyItemRemoved(deletePosition);
            alarmListAdapter.notifyItemRangeChanged(deletePosition, reminderIndexList.size());
            // Deleting frees a slot under the three-alarm cap, so the add button comes back.
            if (reminderIndexList.size() < 3) {
                dataBinding.addEvent.setVisibility(View.VISIBLE);
            }
            if (reminderIndexList == null || reminderIndexList.isEmpty()) {
                dataBinding.eventList.setVisibility(View.GONE);
                dataBinding.noData.setVisibility(View.VISIBLE);
            } else {
                dataBinding.eventList.setVisibility(View.VISIBLE);
                dataBinding.noData.setVisibility(View.GONE);
            }
            waitingDialog.dismiss();
            if (mHandler != null && runnable != null) {
                mHandler.removeCallbacks(runnable);
            }
        }
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * The query runs each time the screen becomes visible, so returning from the add or change
     * screen reloads the list. While disconnected no query is sent and the list keeps its previous
     * rows.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //连接状态判断
        if (!UIDataProvider.getConnectState()) {
            showToast(getString(R.string.DisconnectedAgain));
            return;
        }
        // The same cached wName decides which source the list loads from, matching the paths taken
        // by toggle and delete.
        if (!new BlueToothInfoUtils().isE03Watch(wName)) {
            queryWatchAlarm();
        } else {
            queryE03Alarm();
        }
    }

    @Override
    protected void setTitle() {
        dataBinding.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.titleTxt.setText(getString(R.string.AlarmList));
        setSupportActionBar(dataBinding.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataBinding.addEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // A click counts only if it comes more than 1000 ms after the last accepted one.
                // For example, with clickTime at 3000, a click at 3900 is ignored and one at 4001
                // opens AddAlarmActivity.
                if (currentTime > clickTime + 1000) {
                    clickTime = currentTime;
                    PageRoute pageRoute = new PageRoute();
                    pageRoute.startPage(AlarmActivity.this, AddAlarmActivity.class);
                }
            }
        });
    }

    /**
     * The adapter and layout manager are detached, then the pending timeout is cancelled and the
     * receiver registered in initData is unregistered. Nulling each field after cleanup makes a
     * repeated release a no-op, and the null checks on mHandler and runnable elsewhere rely on
     * this.
     */
    @Override
    protected void onDestroy() {
        dataBinding.eventList.setLayoutManager(null);
        dataBinding.eventList.setAdapter(null);
        if (alarmListAdapter != null) {
            alarmListAdapter.onDestroy();
            alarmListAdapter = null;
        }
        if (reminderIndexList != null) {
            reminderIndexList.clear();
            reminderIndexList = null;
        }
        if (mHandler != null) {
            if (runnable != null) {
                mHandler.removeCallbacks(runnable);
                runnable = null;
            }
            mHandler = null;
        }
        if (bluetoothStateRecv != null) {
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        addAlarmModel = null;
        super.onDestroy();
    }

    private void queryWatchAlarm() {
        addAlarmModel.queryAlarmRemind();
    }

    private void queryE03Alarm() {
        addAlarmModel.queryE03Alarm();
    }

    /**
     * Maps the JSON operation code 0 to 7 onto ReminderOps. For example, 2 gives del, and any
     * other value, such as 9, stays unknown.
     */
    private ReminderOps getReminderOps(int e_ops) {
        ReminderOps ea = ReminderOps.unknown;
        switch (e_ops) {
            case 0:
                ea = ReminderOps.add;
                break;
            case 1:
                ea = ReminderOps.edit;
                break;
            case 2:
                ea = ReminderOps.del;
                break;
            case 3:
                ea = ReminderOps.del_remind;
                break;
            case 4:
                ea = ReminderOps.del_alarm;
                break;
            case 5:
                ea = ReminderOps.del_remind_alarm;
                break;
            case 6:
                ea = ReminderOps.replace_type;
                break;
            case 7:
                ea = ReminderOps.all_in;
                break;
        }
        return ea;
    }

    /**
     * Maps the JSON type code 0 to 5 onto ReminderType. For example, 0 gives alarm, the only type
     * the query handler keeps, and 7 falls back to user.
     */
    private ReminderType getReminderType(int e_type) {
        ReminderType type = ReminderType.user;
        switch (e_type) {
            case 0:
                type = ReminderType.alarm;
                break;
            case 1:
                type = ReminderType.sleep;
                break;
            case 2:
                type = ReminderType.sport;
                break;
            case 3:
                type = ReminderType.drink;
                break;
            case 4:
                type = ReminderType.medicine;
                break;
            case 5:
                type = ReminderType.meeting;
                break;
        }
        return type;
    }

    private CommonAction getAction(int act) {
        // 负值为无动作，超出范围的正值按振动加铃声处理
        CommonAction action = act <= 0 ? CommonAction.no_action : CommonAction.vibration_ring;
        // The switch overrides the default for 0 to 11. For example, act 7 gives one_ring and act
        // 3 gives two_long_vibration.
        switch (act) {
            case 0:
                action = CommonAction.no_action;
                break;
            case 1:
                action = CommonAction.one_long_vibration;
                break;
            case 2:
                action = CommonAction.one_short_vibration;
                break;
            case 3:
                action = CommonAction.two_long_vibration;
                break;
            case 4:
                action = CommonAction.two_short_vibration;
                break;
            case 5:
                action = CommonAction.long_vibration;
                break;
            case 6:
                action = CommonAction.long_short_vibration;
                break;
            case 7:
                action = CommonAction.one_ring;
                break;
            case 8:
                action = CommonAction.two_ring;
                break;
            case 9:
                action = CommonAction.ring;
                break;
            case 10:
                action = CommonAction.one_vibration_ring;
                break;
            case 11:
                action = CommonAction.vibration_ring;
                break;
        }
        return action;
    }

    /**
     * The receiver only warns with a toast. It does not reload or clear the list.
     */
    class BluetoothStateRecv extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The empty check keeps a null action away from equalsIgnoreCase.
            if (!TextUtils.isEmpty(intent.getAction())) {
                if (intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    showToast(getString(R.string.DisconnectedAgain));
                }
            }
        }
    }
}
