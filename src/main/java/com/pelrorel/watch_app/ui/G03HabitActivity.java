/*
 * Shows the habits stored on the connected watch and refreshes them each time the screen resumes.
 * onResume asks AddHabitModel for the habits while a waiting dialog shows, and the watch's reply
 * arrives on the LiveEventBus key "query_g03_habit" as a UiOrderInfo whose mess holds EABleHabit
 * JSON. The observer set up in initData rebuilds itemList from that reply, then updates the
 * adapter and closes the dialog. Without a connection, the screen shows a toast and closes after
 * three seconds. A receiver for the disconnect broadcast closes the dialog when the link drops
 * mid-query.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.base.been.UiOrderInfo;
import com.pelrorel.taihe_bluetooth.model.EABleHabit;
import com.pelrorel.watch_app.adapter.G03HabitAdapter;
import com.pelrorel.watch_app.been.HabitItem;
import com.pelrorel.watch_app.databinding.ActivityHabitBinding;
import com.pelrorel.watch_app.model_view.AddHabitModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Habit list of the G03-style watches: the habits read from the watch, always ending with an
 * "add habit" entry marked by icon id -1. Entries open AddG03HabitActivity.
 */
public class G03HabitActivity extends BaseActivity<ActivityHabitBinding> {
    G03HabitAdapter habitAdapter;
    List<HabitItem> itemList;
    AddHabitModel addHabitModel;
    /**
     * Used only for the delayed finish when disconnected; onDestroy removes its pending callbacks,
     * so a finish still queued at that point never runs.
     */
    Handler mHandler = new Handler();

    @Override
    protected void setTitle() {
        dataBinding.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.titleTxt.setText(getString(com.common.lib.R.string.Habit_set));
        setSupportActionBar(dataBinding.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                G03HabitActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume also reloads the list after returning from the habit editor;
        // the dialog shown here is closed by the query observer.
        if (UIDataProvider.getConnectState()) {
            waitingDialog.show();
            addHabitModel.queryHabitData();
        }else{
            showToast(getString(com.common.lib.R.string.DisconnectedAgain));
            // mHandler is set to null only in onDestroy, so this check guards against posting
            // after teardown.
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        G03HabitActivity.this.finish();
                    }
                },3000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The list, adapter and item references are released before super.onDestroy.
        if (dataBinding.eventList != null) {
            dataBinding.eventList.setLayoutManager(null);
            dataBinding.eventList.removeAllViews();
            dataBinding.eventList.clearAnimation();
        }
            if (habitAdapter != null) {
            habitAdapter.destroy();
            habitAdapter = null;
        }
        itemList = null;
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // The receiver is registered once in initData; setting it to null afterwards keeps a
        // repeated call from unregistering it twice.
        if (bluetoothStateRecv != null) {
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        addHabitModel = null;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_habit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        addHabitModel = new AddHabitModel();
        // This action must match the one checked in BluetoothStateRecv.onReceive.
        IntentFilter intentFilter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // On Android 14 (API 34) and later, a receiver registered at runtime for non-system
        // broadcasts must state whether it is exported; RECEIVER_EXPORTED lets broadcasts from
        // other apps reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(bluetoothStateRecv, intentFilter, RECEIVER_EXPORTED);
        }else {
            registerReceiver(bluetoothStateRecv, intentFilter);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.eventList.setLayoutManager(manager);
        // The list starts with just the add entry, so the screen is never empty while the first
        // query runs.
        itemList = new ArrayList<>();
        HabitItem lastItem = new HabitItem();
        lastItem.setContent(getString(com.common.lib.R.string.Add_habit));
        lastItem.setE_icon_id(-1);
        itemList.add(lastItem);
        habitAdapter = new G03HabitAdapter(itemList, this);
        dataBinding.eventList.setAdapter(habitAdapter);
        // Observing with this activity as owner delivers replies only while the screen is active
        // and stops at destroy.
        LiveEventBus.get("query_g03_habit", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo orderData) {
                //发指令并且有回复
                itemList.clear();
                // Only a reply with resultCode 0 and a non-empty mess is parsed. Because the list
                // was cleared above, any other reply, or a parse error swallowed below, leaves
                // only the add entry.
                if (null != orderData && orderData.resultCode == 0 && !TextUtils.isEmpty(orderData.mess)) {
                    //表示有数据
                    try {
                        Gson gson = new Gson();
                        EABleHabit habit = gson.fromJson(orderData.mess, new TypeToken<EABleHabit>(){}.getType());
                        if (null != habit) {
                            // This local shadows the field; the field is reached through
                            // G03HabitActivity.this.
                            List<EABleHabit.HabitItem> itemList = habit.getItemList();
                            if (null != itemList && !itemList.isEmpty()) {
                                List<HabitItem> dataList = new ArrayList<>();
                                for (int i = 0; i < itemList.size(); i++) {
                                    EABleHabit.HabitItem item = itemList.get(i);
                                    // Skipping these items keeps the getValue calls below from
                                    // throwing; for example, three habits where the middle one has
                                    // a null action give two rows.
                                    if (item == null || item.getE_icon_id() == null || item.getE_action() == null || item.getHabitState() == null) {
                                        continue;
                                    }
                                    HabitItem habitItem = new HabitItem();
                                    habitItem.setBegin_hour(item.getBegin_hour());
                                    habitItem.setBegin_minute(item.getBegin_minute());
                                    habitItem.setDuration(item.getDuration());
                                    habitItem.setId(item.getId());
                                    habitItem.setEnd_hour(item.getEnd_hour());
                                    habitItem.setEnd_minute(item.getEnd_minute());
                                    habitItem.setContent(item.getContent());
                                    habitItem.setBlueColor(item.getBlueColor());
                                    // The enum fields are converted to their int values; a habit
                                    // with a null enum is skipped above.
                                    habitItem.setE_icon_id(item.getE_icon_id().getValue());
                                    habitItem.setE_action(item.getE_action().getValue());
                                    habitItem.setGreenColor(item.getGreenColor());
                                    habitItem.setRedColor(item.getRedColor());
                                    habitItem.setHabitState(item.getHabitState().getValue());
                                    dataList.add(habitItem);
                                }
                                // Items are added only after the whole loop finishes, so an
                                // exception partway through leaves the list without any habits
                                // rather than half filled.
                                G03HabitActivity.this.itemList.addAll(dataList);
                            }
                        }
                    } catch (Exception ex){

                    }

                }
                // The add entry always goes after the habits and carries id -1 as well as icon id
                // -1.
                HabitItem lastItem = new HabitItem();
                lastItem.setE_icon_id(-1);
                lastItem.setId(-1);
                lastItem.setContent(getString(com.common.lib.R.string.Add_habit));
                itemList.add(lastItem);
                // The whole list was replaced, so the adapter is told to redraw every row.
                habitAdapter.notifyDataSetChanged();
                G03HabitActivity.this.waitingDialog.dismiss();
            }
        });

    }

    @Override
    protected void initViewObservable() {

    }

    private BluetoothStateRecv bluetoothStateRecv;
    class BluetoothStateRecv extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again, ignoring case; the screen stays open, and only the
            // dialog is closed if it is showing.
            if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")){
                if (G03HabitActivity.this.waitingDialog.isShowing()) {
                    G03HabitActivity.this.waitingDialog.dismiss();
                }
                G03HabitActivity.this.showToast(getString(com.common.lib.R.string.DisconnectedAgain));
            }
        }
    }
}
