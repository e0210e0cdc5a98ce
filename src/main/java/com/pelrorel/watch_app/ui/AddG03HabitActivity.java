/*
 * Screen for creating, editing or deleting one habit on the connected watch. A "habitInfo" extra
 * whose icon id is zero or more fills the name, times, colour, cycle and icon from that habit, and
 * turns a save into an edit of its id; otherwise a save adds a new habit. A background thread
 * builds the 20-entry icon list, then a handler message attaches the grid adapter on the main
 * thread. Binding the selected grid row is what sets selectHabitType. addHabit and deleteHabit
 * build an EABleHabit request and hand it to AddHabitModel; the answer arrives later on the
 * "add_g03_habit" or "delete_g03_habit" LiveEventBus channel, and a success there closes the
 * screen.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.common.AppCommon;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.model.EABleHabit;
import com.pelrorel.taihe_bluetooth.model.EABleHabitRespond;
import com.pelrorel.taihe_bluetooth.model.enumeration.CommonAction;
import com.pelrorel.taihe_bluetooth.model.enumeration.HabitIcon;
import com.pelrorel.taihe_bluetooth.model.enumeration.HabitState;
import com.pelrorel.taihe_bluetooth.model.enumeration.HabitualOperation;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.HabitItem;
import com.pelrorel.watch_app.been.HabitResult;
import com.pelrorel.watch_app.been.HabitType;
import com.pelrorel.watch_app.dailog.HabitCircleDialog;
import com.pelrorel.watch_app.dailog.HabitEndTimeDialog;
import com.pelrorel.watch_app.dailog.HabitRemindDialog;
import com.pelrorel.watch_app.dailog.HabitStartTimeDialog;
import com.pelrorel.watch_app.databinding.ActivityAddG03HabitBinding;
import com.pelrorel.watch_app.model_view.AddHabitModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import top.defaults.colorpicker.ColorObserver;

/**
 * 描述：添加习惯界面
 */
public class AddG03HabitActivity extends BaseActivity<ActivityAddG03HabitBinding> implements ColorObserver {
    /**
     * Receives the built add, edit and delete requests; the activity learns the outcome only
     * through the LiveEventBus observers registered in initData, not from return values.
     */
    AddHabitModel addHabitModel;
    /**
     * Cycle picker, kept so that a second tap while it is showing is ignored and so that onDestroy
     * can release it.
     */
    HabitCircleDialog dialog;
    List<HabitType> typeList;
    private HabitRemindDialog habitRemindDialog;
    /**
     * Loaded from the edited habit's action in initData and from the remind-method screen result
     * in onActivityResult.
     */
    private int remindMethod;
    /**
     * Both time dialogs are created on first use and then reused, so their listeners keep writing
     * into the same start and end fields.
     */
    private HabitStartTimeDialog startTimeDialog;
    private HabitEndTimeDialog endTimeDialog;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private BluetoothStateRecv bluetoothStateRecv;
    /**
     * Index n holds the drawable for device icon id n. The preselection chain in initData and the
     * HabitIcon chain in addHabit both rely on this order, so entries must not be reordered
     * without changing both.
     */
    int[] habitIcon = {
            com.common.lib.R.drawable.g03_habit_1_icon, com.common.lib.R.drawable.g03_habit_2_icon, com.common.lib.R.drawable.g03_habit_3_icon,
            com.common.lib.R.drawable.g03_habit_4_icon, com.common.lib.R.drawable.g03_habit_5_icon, com.common.lib.R.drawable.g03_habit_6_icon,
            com.common.lib.R.drawable.g03_habit_7_icon, com.common.lib.R.drawable.g03_habit_8_icon, com.common.lib.R.drawable.g03_habit_9_icon,
            com.common.lib.R.drawable.g03_habit_10_icon, com.common.lib.R.drawable.g03_habit_11_icon, com.common.lib.R.drawable.g03_habit_12_icon,
            com.common.lib.R.drawable.g03_habit_13_icon, com.common.lib.R.drawable.g03_habit_14_icon, com.common.lib.R.drawable.g03_habit_15_icon,
            com.common.lib.R.drawable.g03_habit_16_icon, com.common.lib.R.drawable.g03_habit_17_icon, com.common.lib.R.drawable.g03_habit_18_icon,
            com.common.lib.R.drawable.g03_habit_19_icon, com.common.lib.R.drawable.g03_habit_20_icon
    };
    private HabitItem mHabitItem;
    /**
     * A new habit defaults to 08:00 to 22:00; an edit overwrites these from the extra. addHabit
     * rejects only the case where start and end are both 00:00.
     */
    private int startHour = 8;
    private int endHour = 22;
    private int startMinute = 0;
    private int endMinute = 0;
    /**
     * Stays -1 until the adapter binds a selected row or the user taps an icon, and addHabit
     * refuses to send while it is -1. Otherwise it is the grid position, which equals the icon id.
     */
    private int selectHabitType = -1;
    /**
     * mCycle is a weekday bit mask with bit 0 for Sunday up to bit 6 for Saturday, so 0x7F means
     * every day and 0 means once. mColor holds the picked colour as packed ARGB.
     */
    private int mCycle = 0x7F, mColor = -1;
    /**
     * Set by an edited habit or by onColor. A new habit cannot be saved, and the colour preview
     * stays blank, until a colour has been picked.
     */
    private boolean mColorChosen = false;
    /**
     * Created while the activity is constructed on the main thread, so the 0x41 message from the
     * list-building thread is handled here and the RecyclerView is only touched on the main
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 0x41 is sent only after typeList is completely filled, so the adapter never sees a
            // half-built list.
            if (msg.what == 0x41) {
                // Eight columns give two full rows of icons and a third row of four. Vertical
                // scrolling is disabled, and nested scrolling is turned off below, so the grid
                // does not scroll on its own.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(AddG03HabitActivity.this, 8) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;//重写横向或者竖向，禁止滑动
                    }
                };
                //RecyclerView管理器对象
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                dataBinding.habitType.setNestedScrollingEnabled(false);
                dataBinding.habitType.setHasFixedSize(true);
                dataBinding.habitType.setFocusable(false);
                dataBinding.habitType.setLayoutManager(linearLayoutManager);
                dataBinding.habitType.setAdapter(new TypeAdapter());
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_g03_habit;
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        // Must run before getSupportActionBar below, which would otherwise have no toolbar to
        // return.
        setSupportActionBar(dataBinding.appTitle.tooBar);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.Habit_set));
        //去除默认Title显示
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Lets the screen tell the user when the watch disconnects. From API level 34 the platform
        // requires an explicit export flag for a receiver registered this way, hence the branch.
        IntentFilter filter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(bluetoothStateRecv, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateRecv, filter);
        }
        // Colour callbacks arrive only when the finger lifts, so onColor fires once per pick
        // rather than at every drag step.
        dataBinding.colorPicker.setOnlyUpdateOnTouchEventUp(true);
        dataBinding.colorPicker.setInitialColor(0xFFFF8000);
        dataBinding.colorPicker.setSelectorColorVisibility(View.GONE);
        //初始化习惯模型
        addHabitModel = new AddHabitModel();
        // The extra decides the mode. If it is absent, a save adds a habit. If its icon id is zero
        // or more, a save edits that id. If its icon id is negative, a save adds a habit and the
        // delete button is hidden.
        mHabitItem = (HabitItem) getIntent().getSerializableExtra("habitInfo");
        if (mHabitItem != null) {
            if (mHabitItem.getE_icon_id() >= 0) {
                if (!TextUtils.isEmpty(mHabitItem.getContent())) {
                    dataBinding.habitName.setText(mHabitItem.getContent());
                }
                startMinute = mHabitItem.getBegin_minute();
                startHour = mHabitItem.getBegin_hour();
                endMinute = mHabitItem.getEnd_minute();
                endHour = mHabitItem.getEnd_hour();
                remindMethod = mHabitItem.getE_action();
                // The habit stores its colour as separate channels. Color.rgb packs them with full
                // alpha, e.g. 255, 128, 0 becomes 0xFFFF8000, and addHabit splits them apart
                // again.
                mColor = Color.rgb(mHabitItem.getRedColor(), mHabitItem.getGreenColor(), mHabitItem.getBlueColor());
                mColorChosen = true;
                mCycle = mHabitItem.getWeek_cycle_bit();
                dataBinding.startTime.setText((startHour < 10 ? "0" + startHour : startHour + "") + ":" + (startMinute < 10 ? "0" + startMinute : startMinute + ""));
                dataBinding.endTime.setText((endHour < 10 ? "0" + endHour : endHour + "") + ":" + (endMinute < 10 ? "0" + endMinute : endMinute + ""));

            } else {
                dataBinding.deleteHabit.setVisibility(View.GONE);
            }
        }
        // Shows the mask as day names, as "Everyday" or as "Only once".
        setCycle(mCycle);
        // Zero-padded HH:mm, e.g. hour 8 and minute 5 give "08:05". This runs in every mode, so a
        // new habit shows its default times.
        dataBinding.startTime.setText((startHour < 10 ? "0" + startHour : startHour + "") + ":" + (startMinute < 10 ? "0" + startMinute : startMinute + ""));
        dataBinding.endTime.setText((endHour < 10 ? "0" + endHour : endHour + "") + ":" + (endMinute < 10 ? "0" + endMinute : endMinute + ""));
        // Builds the icon list off the main thread. typeList is assigned here and read by the
        // adapter only after the handler message has been processed.
        new Thread() {
            @Override
            public void run() {
                super.run();
                typeList = new ArrayList<>();
                for (int i = 0; i < habitIcon.length; i++) {
                    HabitType habitType = new HabitType();
                    habitType.habit_icon = habitIcon[i];
                    if (mHabitItem != null) {
                        if (mHabitItem.getE_icon_id() >= 0) {
                            // Each branch pairs icon id n with drawable entry n, so only the icon
                            // at index n is marked. An id of 20 or more marks no icon, which
                            // leaves selectHabitType at -1 and blocks a save until the user taps
                            // an icon.
                            if (mHabitItem.getE_icon_id() == 0 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_1_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 1 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_2_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 2 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_3_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 3 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_4_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 4 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_5_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 5 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_6_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 6 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_7_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 7 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_8_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 8 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_9_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 9 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_10_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 10 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_11_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 11 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_12_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 12 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_13_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 13 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_14_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 14 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_15_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 15 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_16_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 16 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_17_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 17 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_18_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 18 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_19_icon) {
                                habitType.isSelect = true;
                            } else if (mHabitItem.getE_icon_id() == 19 && habitIcon[i] == com.common.lib.R.drawable.g03_habit_20_icon) {
                                habitType.isSelect = true;
                            }
                        } else {
                            // Without an editable habit the first icon is preselected, which makes
                            // selectHabitType 0 once the grid binds.
                            if (i == 0) {
                                habitType.isSelect = true;
                            }
                        }
                    } else {
                        if (i == 0) {
                            habitType.isSelect = true;
                        }
                    }
                    typeList.add(habitType);
                }
                // onDestroy nulls mHandler, so a thread that finishes after the screen has closed
                // posts nothing.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(0x41);
                }
            }
        }.start();
        // Outcome of an add or edit. The waiting dialog is dismissed for every event, but a reply
        // is examined only when resultCode is 0 and it has a JSON body. Success closes the screen;
        // a time conflict, a failure or a full device memory each show a toast; JSON that cannot
        // be parsed shows the failure toast.
        LiveEventBus.get("add_g03_habit", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                waitingDialog.dismiss();
                if (uiOrderInfo != null) {
                    if (uiOrderInfo.resultCode == 0) {
                        if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                            try {
                                Gson gson = new Gson();
                                HabitResult habitResult = gson.fromJson(uiOrderInfo.mess, new TypeToken<HabitResult>() {
                                }.getType());
                                if (habitResult != null) {
                                    if (habitResult.result == EABleHabitRespond.Result.time_conflict.getValue()) {
                                        Log.e(TAG, "时间重复");
                                        showToast(getString(com.common.lib.R.string.TimeRepeat));
                                    } else if (habitResult.result == EABleHabitRespond.Result.success.getValue()) {
                                        Log.e(TAG, "成功");
                                        finish();
                                    } else if (habitResult.result == EABleHabitRespond.Result.fail.getValue()) {
                                        Log.e(TAG, "失败");
                                        showToast(getString(com.common.lib.R.string.ChangeFail));
                                    } else if (habitResult.result == EABleHabitRespond.Result.mem_full.getValue()) {
                                        showToast(getString(com.common.lib.R.string.Limit));
                                    }
                                }
                            } catch (Exception e) {
                                showToast(getString(com.common.lib.R.string.ChangeFail));
                            }
                        }
                    }
                }
            }
        });
        // Outcome of a delete. Unlike the add path, only success (which closes the screen) and
        // failure (a toast) are visible to the user; time-conflict and memory-full replies are
        // only logged.
        LiveEventBus.get("delete_g03_habit", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                waitingDialog.dismiss();
                if (uiOrderInfo != null) {
                    if (uiOrderInfo.resultCode == 0) {
                        if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                            try {
                                Gson gson = new Gson();
                                HabitResult habitResult = gson.fromJson(uiOrderInfo.mess, new TypeToken<HabitResult>() {
                                }.getType());
                                if (habitResult != null) {
                                    if (habitResult.result == EABleHabitRespond.Result.time_conflict.getValue()) {
                                        Log.e(TAG, "时间重复");
                                    } else if (habitResult.result == EABleHabitRespond.Result.success.getValue()) {
                                        Log.e(TAG, "删除成功");
                                        finish();
                                    } else if (habitResult.result == EABleHabitRespond.Result.fail.getValue()) {
                                        showToast(getString(com.common.lib.R.string.ChangeFail));
                                    } else if (habitResult.result == EABleHabitRespond.Result.mem_full.getValue()) {
                                        Log.e(TAG, "超过支持的最大数");
                                    }
                                }
                            } catch (Exception e) {
                                showToast(getString(com.common.lib.R.string.ChangeFail));
                            }
                        }
                    }
                }
            }
        });
        dataBinding.deleteHabit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteHabit();
            }
        });
        dataBinding.addHabit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addHabit();
            }
        });
        // Taps within ButtonUtils' double-click window, and taps while the cycle dialog is already
        // showing, are ignored. Otherwise a new dialog is built each time, seeded with the current
        // colour.
        dataBinding.cycleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                dialog = new HabitCircleDialog(AddG03HabitActivity.this, mColor);
                // The dialog returns display text and the new mask. When the mask is 0x7F, the
                // localized "Everyday" string is shown instead of the dialog's text.
                dialog.setCircleListener((cycle, state) -> {
                    mCycle = state;
                    if (mCycle == 0x7F) {
                        dataBinding.cycle.setText(getString(com.common.lib.R.string.Everyday));
                    } else {
                        dataBinding.cycle.setText(cycle);
                    }
                });
                dialog.show();
            }
        });
        dataBinding.startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                selectStartTime();
            }
        });
        dataBinding.endLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                selectEndTime();
            }
        });
        // From here on onColor receives picker changes; onDestroy unsubscribes.
        dataBinding.colorPicker.subscribe(this);
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Validates the form, builds an EABleHabit holding a single item and passes it to
     * addHabitModel. The reply is handled by the add_g03_habit observer in initData.
     */
    public void addHabit() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Nothing is sent and no waiting dialog is shown while the watch is disconnected, so no
        // reply is expected in that case.
        if (!UIDataProvider.getConnectState()) {
            showToast(getString(com.common.lib.R.string.DisconnectedAgain));
            return;
        }
        String content = dataBinding.habitName.getText().toString();
        // One toast covers every rejection: no icon selected, start and end both 00:00, a name
        // that is empty or only whitespace, or no colour picked. A midnight start with any other
        // end, e.g. 00:00 to 07:30, passes.
        if (selectHabitType == -1 || ((startHour == 0 && startMinute == 0) && (endHour == 0 && endMinute == 0)) || TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim()) || !mColorChosen) {
            showToast(getString(com.common.lib.R.string.Required_data));
        } else {
            Log.e(TAG, "开始时间:" + startHour + ",分钟:" + startMinute + ",结束时间:" + endHour + ",结束分钟:" + endMinute);
            // Shown before sending and dismissed by the LiveEventBus observers when the watch
            // replies.
            waitingDialog.show();
            EABleHabit eaBleHabit = new EABleHabit();
            // An edit carries the habit's id so the watch updates that entry; an add sends no id.
            if (mHabitItem != null) {
                if (mHabitItem.getE_icon_id() >= 0) {
                    eaBleHabit.setId(mHabitItem.getId());
                    eaBleHabit.setE_ops(HabitualOperation.edit);
                } else {
                    eaBleHabit.setE_ops(HabitualOperation.add);
                }
            } else {
                eaBleHabit.setE_ops(HabitualOperation.add);
            }
            List<EABleHabit.HabitItem> habitItemList = new ArrayList<>();
            EABleHabit.HabitItem habitItem = new EABleHabit.HabitItem();
            habitItemList.add(habitItem);
            eaBleHabit.setItemList(habitItemList);
            // Always true here because validation required it. Splits packed ARGB into channels
            // and drops alpha: 0xFFFF8000 gives red 255, green 128 and blue 0.
            if (mColorChosen) {
                habitItem.setBlueColor((mColor & 0xff));
                habitItem.setRedColor((mColor >> 16) & 0xff);
                habitItem.setGreenColor((mColor >> 8) & 0xff);
            }
            // Grid position n maps to the n-th HabitIcon constant, following the same order as the
            // habitIcon array.
            if (selectHabitType == 0) {
                habitItem.setE_icon_id(HabitIcon.study_01);
            } else if (selectHabitType == 1) {
                habitItem.setE_icon_id(HabitIcon.sleep_02);
            } else if (selectHabitType == 2) {
                habitItem.setE_icon_id(HabitIcon.study_03);
            } else if (selectHabitType == 3) {
                habitItem.setE_icon_id(HabitIcon.chores_04);
            } else if (selectHabitType == 4) {
                habitItem.setE_icon_id(HabitIcon.havefun_05);
            } else if (selectHabitType == 5) {
                habitItem.setE_icon_id(HabitIcon.drink_06);
            } else if (selectHabitType == 6) {
                habitItem.setE_icon_id(HabitIcon.sun_07);
            } else if (selectHabitType == 7) {
                habitItem.setE_icon_id(HabitIcon.teeth_08);
            } else if (selectHabitType == 8) {
                habitItem.setE_icon_id(HabitIcon.calendar_09);
            } else if (selectHabitType == 9) {
                habitItem.setE_icon_id(HabitIcon.piano_10);
            } else if (selectHabitType == 10) {
                habitItem.setE_icon_id(HabitIcon.fruit_11);
            } else if (selectHabitType == 11) {
                habitItem.setE_icon_id(HabitIcon.medicine_12);
            } else if (selectHabitType == 12) {
                habitItem.setE_icon_id(HabitIcon.draw_13);
            } else if (selectHabitType == 13) {
                habitItem.setE_icon_id(HabitIcon.target_14);
            } else if (selectHabitType == 14) {
                habitItem.setE_icon_id(HabitIcon.dog_15);
            } else if (selectHabitType == 15) {
                habitItem.setE_icon_id(HabitIcon.exercise_16);
            } else if (selectHabitType == 16) {
                habitItem.setE_icon_id(HabitIcon.bed_17);
            } else if (selectHabitType == 17) {
                habitItem.setE_icon_id(HabitIcon.tidyup_18);
            } else if (selectHabitType == 18) {
                habitItem.setE_icon_id(HabitIcon.eat_food_19);
            } else if (selectHabitType == 19) {
                habitItem.setE_icon_id(HabitIcon.pack_your_bag_20);
            }
            // An edit carries over the stored state number: 0 is initial, 1 is in progress, 2 is
            // completed, and any other value is cancel. A new habit leaves the state unset.
            if (mHabitItem != null) {
                if (mHabitItem.getHabitState() == 0) {
                    habitItem.setHabitState(HabitState.initial);
                } else if (mHabitItem.getHabitState() == 1) {
                    habitItem.setHabitState(HabitState.in_progress);
                } else if (mHabitItem.getHabitState() == 2) {
                    habitItem.setHabitState(HabitState.completed);
                } else {
                    habitItem.setHabitState(HabitState.cancel);
                }
                // An edit sends one_long_vibration whatever action the stored habit had.
                habitItem.setE_action(CommonAction.one_long_vibration);
            }
            // If no action has been set by this point, as on the add path, long_short_vibration is
            // used.
            if (habitItem.getE_action() == null) {
                habitItem.setE_action(CommonAction.long_short_vibration);
            }
            // Also writes the chosen mask back into the habit object received through the intent.
            if (mHabitItem != null) {
                mHabitItem.setWeek_cycle_bit(mCycle);
            }
            habitItem.setCycle(mCycle);
            // Every habit sent from this screen has a duration of 30.
            habitItem.setDuration(30);
            habitItem.setEnd_minute(endMinute);
            habitItem.setEnd_hour(endHour);
            habitItem.setBegin_minute(startMinute);
            habitItem.setBegin_hour(startHour);
            // The trimmed name is sent, so leading or trailing spaces typed by the user never
            // reach the watch.
            habitItem.setContent(content.trim());
            addHabitModel.setHabit(eaBleHabit);
        }
    }

    /**
     * Deletion needs an existing habit whose icon id is zero or more; otherwise the tap does
     * nothing. Only the id and the del operation are sent, and the delete_g03_habit observer
     * handles the reply.
     */
    public void deleteHabit() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (!UIDataProvider.getConnectState()) {
            showToast(getString(com.common.lib.R.string.DisconnectedAgain));
            return;
        }
        if (mHabitItem != null) {
            if (mHabitItem.getE_icon_id() >= 0) {
                waitingDialog.show();
                EABleHabit eaBleHabit = new EABleHabit();
                eaBleHabit.setId(mHabitItem.getId());
                eaBleHabit.setE_ops(HabitualOperation.del);
                addHabitModel.deleteHabit(eaBleHabit);
            }
        }
    }

    /**
     * Single-selection icon grid. selectPosition tracks the highlighted row so that a tap can
     * clear the previous one. The selected row also drives the large preview icon and
     * selectHabitType.
     */
    class TypeAdapter extends RecyclerView.Adapter<AddG03HabitActivity.TypeAdapter.TypeViewHold> {
        private int selectPosition = -1;

        @NonNull
        @Override
        public TypeViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AddG03HabitActivity.this).inflate(R.layout.adapter_add_habit_type_item, parent, false);
            return new TypeViewHold(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AddG03HabitActivity.TypeAdapter.TypeViewHold holder, int position) {
            if (typeList != null && !typeList.isEmpty()) {
                HabitType habitType = typeList.get(position);
                Glide.with(AddG03HabitActivity.this).load(habitType.habit_icon).into(holder.iconImage);
                // Binding a selected row is how selectHabitType gets its first value, so the
                // preselected icon counts as chosen without a tap. The colour preview is applied
                // here too if a colour already exists.
                if (habitType.isSelect) {
                    GradientDrawable selectColor = new GradientDrawable();
                    selectColor.setCornerRadius(SizeTransform.dp2px(20, AddG03HabitActivity.this));
                    selectColor.setColor(getColor(com.common.lib.R.color.frame_color));
                    holder.itemView.setBackground(selectColor);
                    selectPosition = position;
                    selectHabitType = position;
                    Glide.with(AddG03HabitActivity.this).load(habitType.habit_icon).into(dataBinding.habitIcon);
                    // The colour preview appears only after a colour is chosen.
                    if (mColorChosen) {
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(SizeTransform.dp2px(40, AddG03HabitActivity.this));
                        gd.setColor(mColor);
                        dataBinding.habitTypeColor.setBackground(gd);
                    }
                }
                // A tap highlights this row and updates the preview at once, then clears the
                // previous row with a payload update instead of a full rebind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        habitType.isSelect = true;
                        selectHabitType = position;
                        GradientDrawable selectColor = new GradientDrawable();
                        selectColor.setCornerRadius(SizeTransform.dp2px(20, AddG03HabitActivity.this));
                        selectColor.setColor(getColor(com.common.lib.R.color.frame_color));
                        holder.itemView.setBackground(selectColor);
                        Glide.with(AddG03HabitActivity.this).load(habitType.habit_icon).into(dataBinding.habitIcon);
                        if (mColorChosen) {
                            GradientDrawable gd = new GradientDrawable();
                            gd.setCornerRadius(SizeTransform.dp2px(40, AddG03HabitActivity.this));
                            gd.setColor(mColor);
                            dataBinding.habitTypeColor.setBackground(gd);
                        }
                        // The TAG payload routes to the three-argument bind below, which only
                        // removes the background. For example, tapping icon 5 after icon 0 clears
                        // row 0 without reloading its image or its click listener.
                        if (selectPosition != -1 && selectPosition != position) {
                            typeList.get(selectPosition).isSelect = false;
                            notifyItemChanged(selectPosition, TAG);
                        }
                        selectPosition = position;
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(@NonNull AddG03HabitActivity.TypeAdapter.TypeViewHold holder, int position, @NonNull List<Object> payloads) {
            // Any payload is treated as a deselect. An empty payload list falls back, through the
            // superclass, to the full bind above.
            if (payloads != null && !payloads.isEmpty()) {
                holder.itemView.setBackground(null);
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 until the background thread has assigned typeList.
            return (typeList == null) ? 0 : typeList.size();
        }

        class TypeViewHold extends RecyclerView.ViewHolder {
            AppCompatImageView iconImage;

            public TypeViewHold(@NonNull View itemView) {
                super(itemView);
                iconImage = itemView.findViewById(R.id.icon);
            }
        }
    }

    /**
     * Confirming stores the hour and minute, shows them as HH:mm (e.g. 22 and 0 give "22:00") and
     * closes the dialog; previous() closes it without changing anything.
     */
    private void selectEndTime() {
        if (endTimeDialog == null) {
            endTimeDialog = new HabitEndTimeDialog(this, getString(com.common.lib.R.string.EndTime));
            endTimeDialog.setBirthdayTimeListener(new HabitEndTimeDialog.BirthdayTimeListener() {
                @Override
                public void birthdayTime(int hour, int minute) {
                    endHour = hour;
                    endMinute = minute;
                    dataBinding.endTime.setText((endHour < 10 ? "0" + endHour : endHour + "") + ":" + (endMinute < 10 ? "0" + endMinute : endMinute + ""));
                    endTimeDialog.dismiss();
                }

                @Override
                public void previous() {
                    endTimeDialog.dismiss();
                }
            });
        }
        endTimeDialog.showDialog();
    }

    /**
     * Works like the end-time picker, but only the confirm callback is wired.
     */
    private void selectStartTime() {
        if (startTimeDialog == null) {
            startTimeDialog = new HabitStartTimeDialog(this, getString(com.common.lib.R.string.StartTime));
            startTimeDialog.setBirthdayTimeListener(new HabitStartTimeDialog.BirthdayTimeListener() {
                @Override
                public void birthdayTime(int hour, int minute) {
                    startHour = hour;
                    startMinute = minute;
                    dataBinding.startTime.setText((startHour < 10 ? "0" + startHour : startHour + "") + ":" + (startMinute < 10 ? "0" + startMinute : startMinute + ""));
                    startTimeDialog.dismiss();
                }
            });
        }
        startTimeDialog.showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is the value of RESULT_CANCELED, so a cancelled screen leaves remindMethod unchanged.
        if (resultCode == 0) {
            return;
        }
        if (requestCode == AppCommon.REQUEST_REMIND_METHOD) {
            if (data != null) {
                // Falls back to 0 when the result carries no such extra.
                remindMethod = data.getIntExtra("remindMethod", 0);
                Log.e(TAG, "提醒方式:" + remindMethod);
            }
        }
    }

    /**
     * Turns a weekday mask into a comma-separated list of day names, starting with Sunday.
     */
    private void setCycle(int cycle) {
        String cycleStr = "";
        if (cycle == 0x7F) {
            cycleStr += getString(com.common.lib.R.string.Everyday) + ",";
        } else {
            if (cycle == 0) {
                cycleStr += getString(com.common.lib.R.string.OnlyOnce) + ",";
            } else {
                // Pads to eight binary digits so that index 7 is bit 0 (Sunday) and index 1 is bit
                // 6 (Saturday); index 0, bit 7, is ignored. For 0x41 the string is 01000001, which
                // gives Sun and Sat.
                String binary = Integer.toBinaryString(cycle & 0xff);
                if (binary.length() < 8) {
                    int differ = 8 - binary.length();
                    for (int i = 0; i < differ; i++) {
                        binary = "0" + binary;
                    }
                }
                String sunCycle = binary.substring(7, binary.length());
                String monCycle = binary.substring(6, 7);
                String tueCycle = binary.substring(5, 6);
                String wedCycle = binary.substring(4, 5);
                String thursdayCycle = binary.substring(3, 4);
                String fridayCycle = binary.substring(2, 3);
                String saturdayCycle = binary.substring(1, 2);
                if (sunCycle.equalsIgnoreCase("1")) {
                    cycleStr += getString(com.common.lib.R.string.Sun) + ",";
                }
                if (monCycle.equalsIgnoreCase("1")) {
                    cycleStr += getString(com.common.lib.R.string.Mon) + ",";
                }
                if (tueCycle.equalsIgnoreCase("1")) {
                    cycleStr += getString(com.common.lib.R.string.Tue) + ",";
                }
                if (wedCycle.equalsIgnoreCase("1")) {
                    cycleStr += getString(com.common.lib.R.string.Wed) + ",";
                }
                if (thursdayCycle.equalsIgnoreCase("1")) {
                    cycleStr += getString(com.common.lib.R.string.Thur) + ",";
                }
                if (fridayCycle.equalsIgnoreCase("1")) {
                    cycleStr += getString(com.common.lib.R.string.Fri) + ",";
                }
                if (saturdayCycle.equalsIgnoreCase("1")) {
                    cycleStr += getString(com.common.lib.R.string.Sat) + ",";
                }
            }
        }
        // Every name was appended with a trailing comma, and this removes the last one, e.g.
        // "Sun,Sat," becomes "Sun,Sat". The guard covers a mask with none of bits 0 to 6 set, e.g.
        // 0x80, which leaves the string empty.
        if (!TextUtils.isEmpty(cycleStr)) {
            cycleStr = cycleStr.substring(0, cycleStr.length() - 1);
        }
        dataBinding.cycle.setText(cycleStr);
    }

    /**
     * Called when the finger lifts. It stores the colour and marks it chosen, but refreshes the
     * preview only if an icon is already selected; otherwise the adapter applies mColor when it
     * binds the selected row.
     */
    @Override
    public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        Log.e(TAG, "选择的颜色:" + color);
        mColor = color;
        mColorChosen = true;
        if (selectHabitType >= 0) {
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(SizeTransform.dp2px(40, AddG03HabitActivity.this));
            gd.setColor(mColor);
            dataBinding.habitTypeColor.setBackground(gd);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the layout manager and the adapter drops the grid's references to this
        // activity's inner adapter before the activity goes away.
        if (dataBinding.habitType != null) {
            dataBinding.habitType.setLayoutManager(null);
            dataBinding.habitType.setAdapter(null);
            dataBinding.habitType.clearAnimation();
            dataBinding.habitType.removeAllViews();
        }
        if (startTimeDialog != null) {
            startTimeDialog.destroyDialog();
            startTimeDialog = null;
        }
        if (endTimeDialog != null) {
            endTimeDialog.destroyDialog();
            endTimeDialog = null;
        }
        if (dialog != null) {
            dialog.destroyDialog();
            dialog = null;
        }
        // Unregistered once, then nulled so a repeated destroy does not unregister it again.
        if (bluetoothStateRecv != null) {
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        if (habitRemindDialog != null) {
            habitRemindDialog.destroyDialog();
            habitRemindDialog = null;
        }
        dataBinding.colorPicker.unsubscribe(this);
        super.onDestroy();
        habitIcon = null;
        // Drops any pending 0x41 message and nulls the handler, so the null check in the
        // list-building thread stops it from posting.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mHabitItem = null;
        addHabitModel = null;
    }

    /**
     * Shows the reconnect toast when the disconnect broadcast arrives; any other action is
     * ignored.
     */
    class BluetoothStateRecv extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, @NonNull Intent intent) {
            if (!TextUtils.isEmpty(intent.getAction())) {
                if (intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                }
            }
        }
    }
}
