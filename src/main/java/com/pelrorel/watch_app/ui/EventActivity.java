/*
 * Shows the reminder events stored on a connected watch in a swipeable list and lets the user
 * switch them on or off, delete them, open one for editing or add a new one. onStart asks
 * AddAlarmModel for the events. The reply comes back as JSON on the "query_event" bus channel,
 * where it is rebuilt into EABleReminder and EABleReminderIndex objects through the three
 * int-to-enum helpers, filtered and shown. Delete and switch actions send requests through the
 * same model, and their results come back on "delete_event" and "modify_event". A main-thread
 * Handler runs a ten-second timeout for deletes, and a broadcast receiver shows a toast when the
 * watch disconnects.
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

import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.model.EABleReminder;
import com.pelrorel.taihe_bluetooth.model.EABleReminderIndex;
import com.pelrorel.taihe_bluetooth.model.enumeration.CommonAction;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderType;
import com.pelrorel.watch_app.adapter.EventListAdapter;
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

public class EventActivity extends BaseActivity<ActivityEventBinding> {

    /**
     * Backing rows for the adapter. The same list object is given to EventListAdapter, so each
     * refresh clears and refills it and then notifies the adapter instead of assigning a new list.
     */
    private List<RemindEvent> reminderIndexList;
    private EventListAdapter eventListAdapter;
    /**
     * Bound to the main looper so the timeout runnable runs on the UI thread, where the waiting
     * dialog may be dismissed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothStateRecv bluetoothStateRecv;
    /**
     * Index of the row whose delete request is in flight. It is set just before deleteItem and
     * read by the "delete_event" observer to remove that same row.
     */
    private int deletePosition;
    AddAlarmModel addAlarmModel;
    /**
     * Row whose switch was last toggled. It is used only inside the switch listener to find the
     * reminder to edit.
     */
    private int openPosition;

    /**
     * Timeout posted ten seconds after a delete request. The "delete_event" observer removes it
     * when a reply arrives. If no reply arrives, it closes the waiting dialog and shows the
     * change-failure toast.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            showToast(getString(com.common.lib.R.string.ChangeFail));
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_event;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The ViewModel is scoped to this activity. All query, delete and modify requests go
        // through this one instance.
        addAlarmModel = new ViewModelProvider(this).get(AddAlarmModel.class);
        IntentFilter intentFilter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // From API 34, a receiver registered at runtime for a non-system broadcast must declare
        // whether it is exported, or registration throws. Older versions use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(bluetoothStateRecv, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateRecv, intentFilter);
        }

        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.eventList.setLayoutManager(linearLayout);
        // The divider is transparent, 2 dp high and as wide as the screen, so it only adds spacing
        // between rows.
        dataBinding.eventList.addItemDecoration(new DefaultItemDecoration(getColor(android.R.color.transparent),
                getResources().getDisplayMetrics().widthPixels, (int) SizeTransform.dp2px(2, this)));
        dataBinding.eventList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The swipe menu is closed first, so the row slides back whatever happens next.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                menuBridge.getPosition();
                // Only the right-side menu is handled, and it holds the single Delete item built
                // in the menu creator.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    if (!UIDataProvider.getConnectState()) {
                        showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                        return;
                    }
                    // A delete within 1000 ms of the previous accepted one is ignored. A
                    // deleteTime of 0 means no delete yet. Example: accepted at t=5000, tap at
                    // 5600 gives 600 < 1000, so it returns; tap at 6200 passes and sets deleteTime
                    // to 6200.
                    long time = Calendar.getInstance().getTimeInMillis();
                    if (deleteTime == 0) {
                        deleteTime = time;
                    } else {
                        if (time - deleteTime < 1000) {
                            return;
                        }
                        deleteTime = time;
                    }
                    // The dialog and timeout start before the request is sent, so a reply arriving
                    // on the "delete_event" channel always finds a timeout to cancel.
                    waitingDialog.show();
                    if (mHandler != null) {
                        mHandler.postDelayed(runnable, 10 * 1000);
                    }
                    // The position is stored so the reply handler removes the row that was
                    // actually swiped.
                    deletePosition = position;
                    deleteItem(position);
                }
            }
        });
        // Opens ChangeEventActivity with every field of the tapped reminder as an extra. The
        // action and type enums are passed as their int values from getValue().
        dataBinding.eventList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A fast double tap is dropped so the edit screen is not started twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                RemindEvent remindEvent = reminderIndexList.get(position);
                if (remindEvent != null) {
                    Intent intent = new Intent(EventActivity.this, ChangeEventActivity.class);
                    intent.putExtra("alarmSwitch", remindEvent.getEaBleReminderIndex().getSw());
                    intent.putExtra("alarmId", remindEvent.getEaBleReminderIndex().getId());
                    intent.putExtra("lazyTime", remindEvent.getEaBleReminderIndex().getSleep_duration());
                    intent.putExtra("alarmMothed", remindEvent.getEaBleReminderIndex().getE_action().getValue());
                    intent.putExtra("secondSwitch", remindEvent.getEaBleReminderIndex().getSec_sw());
                    intent.putExtra("cycleTime", remindEvent.getEaBleReminderIndex().getWeek_cycle_bit());
                    intent.putExtra("customContent", remindEvent.getEaBleReminderIndex().getContent());
                    intent.putExtra("year", remindEvent.getEaBleReminderIndex().getYear());
                    intent.putExtra("month", remindEvent.getEaBleReminderIndex().getMonth());
                    intent.putExtra("day", remindEvent.getEaBleReminderIndex().getDay());
                    intent.putExtra("hour", remindEvent.getEaBleReminderIndex().getHour());
                    intent.putExtra("minute", remindEvent.getEaBleReminderIndex().getMinute());
                    intent.putExtra("alarmType", remindEvent.getEaBleReminderIndex().getE_type().getValue());
                    startActivity(intent);
                }
            }
        });
        dataBinding.eventList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each row gets one Delete item on the right, sized from dimension resources and
                // filled with the submit button colour.
                int width = getResources().getDimensionPixelSize(com.common.lib.R.dimen.dimen_61);
                int height = getResources().getDimensionPixelOffset(com.common.lib.R.dimen.dimen_36);
                SwipeMenuItem deleteItem = new SwipeMenuItem(EventActivity.this).setBackground(com.common.lib.R.color.submit_button_color)
                        .setText(getString(com.common.lib.R.string.Delete)).setTextColor(Color.WHITE).setWidth(width).setHeight(height);
                rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
            }
        });

        // The list must exist before the adapter is built, because the adapter is constructed with
        // it.
        reminderIndexList = new ArrayList<>();
        eventListAdapter = new EventListAdapter(this, reminderIndexList);
        // The new on/off state is written into the row's EABleReminderIndex, and that same object
        // is sent as the only entry of an edit request. The "modify_event" observer only toasts on
        // failure, so sw in the list keeps the new value either way.
        eventListAdapter.setRemindSwitchListener(new EventListAdapter.RemindSwitchListener() {
            @Override
            public void remindListener(boolean state, int position) {
                if (!UIDataProvider.getConnectState()) {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                    return;
                }
                Log.e(TAG, "开始改变");
                openPosition = position;
                RemindEvent remindEvent = reminderIndexList.get(openPosition);
                // true maps to 1 and false to 0, as the watch stores the switch as an int.
                remindEvent.getEaBleReminderIndex().setSw(state ? 1 : 0);
                EABleReminder eaBleReminder = new EABleReminder();
                eaBleReminder.setId(remindEvent.getEaBleReminderIndex().getId());
                eaBleReminder.setE_ops(ReminderOps.edit);
                List<EABleReminderIndex> s_index = new ArrayList<>();
                s_index.add(remindEvent.getEaBleReminderIndex());
                eaBleReminder.setS_index(s_index);
                addAlarmModel.modifyEvent(eaBleReminder);
            }
        });
        dataBinding.eventList.setAdapter(eventListAdapter);
        // Query replies are used only when resultCode is 0 and mess is non-empty. mess is parsed
        // as an Alarm JSON object and copied field by field into the Bluetooth model types.
        LiveEventBus.get("query_event", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                    try {
                        Gson gson = new Gson();
                        Alarm eABleReminder = gson.fromJson(uiOrderInfo.mess, new TypeToken<Alarm>() {
                        }.getType());
                        EABleReminder eaBleReminder = new EABleReminder();
                        eaBleReminder.setId(eABleReminder.id);
                        // The wire values are ints, and the helpers at the end of the class turn
                        // them into enums. For example, e_ops 1 becomes edit and e_type 3 becomes
                        // drink.
                        eaBleReminder.setE_ops(getReminderOps(eABleReminder.e_ops));
                        eaBleReminder.setE_type(getReminderType(eABleReminder.e_type));
                        if (eABleReminder.s_index != null && !eABleReminder.s_index.isEmpty()) {
                            List<EABleReminderIndex> s_index = new ArrayList<>();
                            for (int i = 0; i < eABleReminder.s_index.size(); i++) {
                                EABleReminderIndex eaBleReminderIndex = new EABleReminderIndex();
                                eaBleReminderIndex.setContent(eABleReminder.s_index.get(i).content);
                                eaBleReminderIndex.setId(eABleReminder.s_index.get(i).id);
                                eaBleReminderIndex.setAlarmName(eABleReminder.s_index.get(i).alarmName);
                                eaBleReminderIndex.setMinute(eABleReminder.s_index.get(i).minute);
                                eaBleReminderIndex.setHour(eABleReminder.s_index.get(i).hour);
                                eaBleReminderIndex.setWeek_cycle_bit(eABleReminder.s_index.get(i).week_cycle_bit);
                                eaBleReminderIndex.setSw(eABleReminder.s_index.get(i).sw);
                                eaBleReminderIndex.setDay(eABleReminder.s_index.get(i).day);
                                eaBleReminderIndex.setMonth(eABleReminder.s_index.get(i).month);
                                eaBleReminderIndex.setSec_sw(eABleReminder.s_index.get(i).sec_sw);
                                eaBleReminderIndex.setSleep_duration(eABleReminder.s_index.get(i).sleep_duration);
                                eaBleReminderIndex.setYear(eABleReminder.s_index.get(i).year);
                                // getAction treats 0 or any negative value as no_action, so a
                                // missing action still maps to an enum.
                                eaBleReminderIndex.setE_action(getAction(eABleReminder.s_index.get(i).e_action));
                                eaBleReminderIndex.setE_type(getReminderType(eABleReminder.s_index.get(i).e_type));
                                s_index.add(eaBleReminderIndex);
                            }
                            eaBleReminder.setS_index(s_index);
                        }
                        List<EABleReminderIndex> list = eaBleReminder.getS_index();
                        // If the reply holds no index entries, the list is hidden and the empty
                        // view shown. The return leaves the previous rows in memory untouched.
                        if (list == null || list.isEmpty()) {
                            dataBinding.eventList.setVisibility(View.GONE);
                            dataBinding.noData.setVisibility(View.VISIBLE);
                            return;
                        }
                        reminderIndexList.clear();
                        // Any row left swiped open is closed, so a stale Delete button does not
                        // stay over the refreshed data.
                        dataBinding.eventList.smoothCloseMenu();
                        for (EABleReminderIndex eaBleReminderIndex : list) {
                            // Entries of type alarm are skipped, because this screen lists events
                            // only. Example: e_type 0 (alarm) is dropped, while 5 (meeting) and 9
                            // (user, through the fallback) are kept.
                            if (eaBleReminderIndex.getE_type() != ReminderType.alarm) {
                                RemindEvent remindEvent = new RemindEvent();
                                remindEvent.setEaBleReminderIndex(eaBleReminderIndex);
                                reminderIndexList.add(remindEvent);
                            }
                        }
                        // The filtered list can be empty even when the reply was not, for example
                        // when every entry is an alarm. That case also shows the empty view.
                        if (reminderIndexList == null || reminderIndexList.isEmpty()) {
                            dataBinding.noData.setVisibility(View.VISIBLE);
                            dataBinding.eventList.setVisibility(View.GONE);
                        } else {
                            dataBinding.noData.setVisibility(View.GONE);
                            dataBinding.eventList.setVisibility(View.VISIBLE);
                        }
                        eventListAdapter.notifyDataSetChanged();
                        // Returning here skips the no-data fallback below, which is reached only
                        // on a failed result, an empty message or any parse exception (these are
                        // swallowed by the empty catch).
                        return;
                    } catch (Exception e) {

                    }
                }
                dataBinding.eventList.setVisibility(View.GONE);
                dataBinding.noData.setVisibility(View.VISIBLE);
            }
        });

        LiveEventBus.get("delete_event", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                // The timeout is cancelled and the dialog dismissed before the result is checked,
                // so both success and failure end the wait.
                if (mHandler != null && runnable != null) {
                    mHandler.removeCallbacks(runnable);
                }
                waitingDialog.dismiss();
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                    try {
                        Gson gson = new Gson();
                        AlarmResult connection = gson.fromJson(uiOrderInfo.mess, new TypeToken<AlarmResult>() {
                        }.getType());
                        // A result of 0 means the watch deleted the event. Only then is the row at
                        // deletePosition removed locally.
                        if (connection != null && connection.result == 0) {
                            reminderIndexList.remove(deletePosition);
                            eventListAdapter.notifyItemRemoved(deletePosition);
                            // notifyItemRangeChanged rebinds the rows after the removed one, so
                            // their positions stay correct for later clicks. Example: with four
                            // rows, deleting index 1 calls notifyItemRemoved(1) and then
                            // notifyItemRangeChanged(1, 3).
                            eventListAdapter.notifyItemRangeChanged(deletePosition, reminderIndexList.size());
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
                // Any non-success path, including a parse exception, ends here. The row stays in
                // the list.
                showToast(getString(com.common.lib.R.string.DeleteFail));
            }
        });
        LiveEventBus.get("modify_event", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                // A successful edit needs no UI change, because the switch and local sw value were
                // already updated by the switch listener.
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                    try {
                        Gson gson = new Gson();
                        AlarmResult connection = gson.fromJson(uiOrderInfo.mess, new TypeToken<AlarmResult>() {
                        }.getType());
                        if (connection != null && connection.result == 0) {
                            return;
                        }
                    } catch (Exception e) {

                    }
                }
                showToast(getString(com.common.lib.R.string.ChangeFail));
            }
        });

    }

    /**
     * Sends a del request carrying only the id of the row at the given position. If the list is
     * empty nothing is sent, and the waiting dialog shown by the caller is then closed only by the
     * ten-second timeout.
     */
    private void deleteItem(int deletePosition) {
        EABleReminder eaBleReminder = new EABleReminder();
        eaBleReminder.setE_ops(ReminderOps.del);
        if (reminderIndexList != null && !reminderIndexList.isEmpty() && (deletePosition <= reminderIndexList.size())) {
            eaBleReminder.setId(reminderIndexList.get(deletePosition).getEaBleReminderIndex().getId());
            addAlarmModel.deleteEvent(eaBleReminder);
        }
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The events are queried again each time the activity becomes visible, so returning from
        // ChangeEventActivity or AddEventActivity shows fresh data. When disconnected, only a
        // toast is shown and the list keeps its last contents.
        if (!UIDataProvider.getConnectState()) {
            showToast(getString(com.common.lib.R.string.DisconnectedAgain));
        } else {
            addAlarmModel.queryEventRemind();
        }
    }

    /**
     * Time of the last accepted tap on the add button. It is 0 until the first tap.
     */
    private long clickTime;

    @Override
    protected void setTitle() {
        dataBinding.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.titleTxt.setText(getString(com.common.lib.R.string.CalendarList));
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
                long time = Calendar.getInstance().getTimeInMillis();
                // The add screen opens only if more than 1000 ms have passed since the last
                // accepted tap. The first tap always passes, since the current time far exceeds 0
                // + 1000.
                if (time > clickTime + 1000) {
                    clickTime = time;
                    new PageRoute().startPage(EventActivity.this, AddEventActivity.class);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The adapter and layout manager are detached before the adapter's own cleanup runs, so
        // the RecyclerView holds no reference to it.
        dataBinding.eventList.setLayoutManager(null);
        dataBinding.eventList.setAdapter(null);
        if (eventListAdapter != null) {
            eventListAdapter.onDestroy();
            eventListAdapter = null;
        }
        if (reminderIndexList != null) {
            reminderIndexList.clear();
            reminderIndexList = null;
        }
        // The pending timeout is removed so it cannot fire on a destroyed activity. Setting
        // mHandler to null also makes the null checks in the delete listener skip posting.
        if (mHandler != null) {
            if (runnable != null) {
                mHandler.removeCallbacks(runnable);
                runnable = null;
            }
            mHandler = null;
        }

        // Unregisters the receiver registered in initData. It is nulled so this runs only once.
        if (bluetoothStateRecv != null) {
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        addAlarmModel = null;
        super.onDestroy();
    }

    /**
     * Time of the last accepted swipe delete, used by the 1000 ms debounce in the menu listener.
     * It is 0 until the first delete.
     */
    private long deleteTime;

    /**
     * Maps the wire codes 0 to 7 onto the operations in that order. Any other value becomes
     * unknown; for example, 2 gives del and 9 gives unknown.
     */
    private ReminderOps getReminderOps(int e_ops) {
        if (e_ops == 0) {
            return ReminderOps.add;
        } else if (e_ops == 1) {
            return ReminderOps.edit;
        } else if (e_ops == 2) {
            return ReminderOps.del;
        } else if (e_ops == 3) {
            return ReminderOps.del_remind;
        } else if (e_ops == 4) {
            return ReminderOps.del_alarm;
        } else if (e_ops == 5) {
            return ReminderOps.del_remind_alarm;
        } else if (e_ops == 6) {
            return ReminderOps.replace_type;
        } else if (e_ops == 7) {
            return ReminderOps.all_in;
        } else {
            return ReminderOps.unknown;
        }
    }

    /**
     * Maps codes 0 to 5 onto the built-in reminder types. Every other value, including negative
     * ones, becomes user. Code 0 (alarm) is the only type the query handler hides.
     */
    private ReminderType getReminderType(int e_type) {
        if (e_type == 0) {
            return ReminderType.alarm;
        } else if (e_type == 1) {
            return ReminderType.sleep;
        } else if (e_type == 2) {
            return ReminderType.sport;
        } else if (e_type == 3) {
            return ReminderType.drink;
        } else if (e_type == 4) {
            return ReminderType.medicine;
        } else if (e_type == 5) {
            return ReminderType.meeting;
        } else {
            return ReminderType.user;
        }
    }

    /**
     * Returns no_action for 0 or less and maps 1 to 10 in order. Any value above 10 becomes
     * vibration_ring; for example, 7 gives one_ring and 42 gives vibration_ring.
     */
    private CommonAction getAction(int e_action) {
        if (e_action <= 0) {
            return CommonAction.no_action;
        } else if (e_action == 1) {
            return CommonAction.one_long_vibration;
        } else if (e_action == 2) {
            return CommonAction.one_short_vibration;
        } else if (e_action == 3) {
            return CommonAction.two_long_vibration;
        } else if (e_action == 4) {
            return CommonAction.two_short_vibration;
        } else if (e_action == 5) {
            return CommonAction.long_vibration;
        } else if (e_action == 6) {
            return CommonAction.long_short_vibration;
        } else if (e_action == 7) {
            return CommonAction.one_ring;
        } else if (e_action == 8) {
            return CommonAction.two_ring;
        } else if (e_action == 9) {
            return CommonAction.ring;
        } else if (e_action == 10) {
            return CommonAction.one_vibration_ring;
        } else {
            return CommonAction.vibration_ring;
        }
    }


    /**
     * An inner class, so it can call the activity's showToast. It only informs the user and does
     * not clear or refresh the list.
     */
    class BluetoothStateRecv extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The empty check also covers a null action, so equalsIgnoreCase is never called on
            // null. The action is compared case-insensitively with the same string used in the
            // IntentFilter.
            if (!TextUtils.isEmpty(intent.getAction())) {
                if (intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                }
            }
        }
    }


}
