/*
 * Shows and edits a sedentary reminder for a connected watch: an on/off switch, a monitoring
 * interval in minutes, and a start and end time of day. Each edit writes the proposed values into
 * the temp fields and sends them through the view model via sendData2BLE. The view model's
 * LiveData reply then either commits the temp values into the confirmed fields, refreshes the
 * labels and caches them in SharedUtils, or rolls the temp values back. The interval row is
 * collapsed or expanded by messages to mHandler that animate its height. Leaving through the
 * toolbar or the back key returns result 242 with an "is_change" flag.
 */
package com.e03.bluetooth.ui.activity;

import android.animation.ValueAnimator;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.base.dialog.NotDisturbDialog;
import com.common.lib.base.dialog.SedentaryIntervalDialog;
import com.common.lib.common.AppCommon;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityE03SedentaryBinding;
import com.e03.bluetooth.model.E03Remind;
import com.e03.bluetooth.modelview.SetE03Sedentary;

public class E03SedentaryActivity extends E03BaseActivity<ActivityE03SedentaryBinding> {
    /**
     * View model whose sendEABleData pushes a reminder and whose mutableLiveData reports true or
     * false for each push; obtained in initData(Bundle) and cleared in onDestroy.
     */
    SetE03Sedentary setE03Sedentary;
    private NotDisturbDialog startDialog;
    /**
     * Confirmed interval in minutes, read from the cache or accepted by the watch; a successful
     * reply overwrites it only when the pending value is nonzero.
     */
    int intervalTime =60;

    /**
     * Confirmed start and end of the monitoring window; only a successful reply or the cache load
     * writes them.
     */
    int startHour;
    int startMinute;
    int endHour;
    int endMinute;
    /**
     * Set after any successful change and handed back to the caller as "is_change" when the screen
     * closes.
     */
    private boolean isChange;
    ValueAnimator valueAnimator;
    /**
     * Last confirmed switch position; each reply compares it with the live switch to decide
     * whether to animate the interval row, and the failure path restores the switch to it.
     */
    private boolean switchState;//监测开关
    /**
     * Kept in a field so the failure path can reattach it after resetting the switch silently.
     */
    private CompoundButton.OnCheckedChangeListener sitSwitchListener;
    /**
     * Pending values sent to the watch but not yet confirmed; a failed reply resets them to the
     * confirmed fields, and a tempTime of 0 marks a switch-off request.
     */
    private int tempTime =60;
    private int tempEndHour;
    private int tempEndMinute;
    private int tempStartHour;
    private int tempStartMinute;
    private NotDisturbDialog endDialog;
    private SedentaryIntervalDialog sedentaryIntervalDialog;
    PressBack pressBack;
    /**
     * Bound to the looper of the thread that builds the activity, so the height animations start
     * on that thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 85 collapses the interval row: it snaps the row to 36dp and animates its
            // height down to 0 over 150 ms. Any running animator is cancelled first so two
            // animators never write the same height.
            if(msg.what ==85){
                if (valueAnimator!=null){
                    valueAnimator.cancel();
                    valueAnimator =null;
                }
                dataBinding.intervalLayout.setLayoutParams(
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) SizeTransform.dp2px(36, E03SedentaryActivity.this)));
                valueAnimator = ValueAnimator.ofInt((int)SizeTransform.dp2px(36,E03SedentaryActivity.this), 0);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame mutates the current LayoutParams and calls requestLayout, so
                        // no new params are allocated per frame.
                        dataBinding.intervalLayout.getLayoutParams().height  = (int) animation.getAnimatedValue();
                        dataBinding.intervalLayout.requestLayout();
                    }
                });
                valueAnimator.setDuration(150);
                valueAnimator.start();
            }else if(msg.what ==102){
                if (valueAnimator!=null){
                    valueAnimator.cancel();
                    valueAnimator =null;
                }
                dataBinding.intervalLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0));
                valueAnimator = ValueAnimator.ofInt(0,(int)SizeTransform.dp2px(36,E03SedentaryActivity.this));
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        dataBinding.intervalLayout.getLayoutParams().height  = (int) animation.getAnimatedValue();
                        dataBinding.intervalLayout.requestLayout();
                    }
                });
                valueAnimator.setDuration(150);
                valueAnimator.start();
            }
        }
    };
    /**
     * Registered in initData(Bundle) and unregistered in onDestroy.
     */
    private BluetoothStateRecv bluetoothStateRecv;//监听断开连接


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_e03_sedentary;
    }

    @Override
    protected void initViewObservable() {

    }


    /**
     * Order matters here: the view model must exist before the observer is attached, and the
     * private initData must run before the click listeners so the confirmed fields they read are
     * already loaded.
     */
    @Override
    protected void initData(Bundle bundle) {
        //初始化viewModel
        setE03Sedentary = new ViewModelProvider(this).get(SetE03Sedentary.class);
        // 动态广播注册
        IntentFilter filter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        // 将广播处理类跟广播都绑定
        bluetoothStateRecv = new BluetoothStateRecv();
        // From Android 14 a receiver registered at runtime must pass an export flag, so that
        // overload is used there and the older one below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.registerReceiver(bluetoothStateRecv, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.registerReceiver(bluetoothStateRecv, filter);
        }
        // 初始化返回键处理
        if (pressBack == null) {
            pressBack = new PressBack(true);
            getOnBackPressedDispatcher().addCallback(this, pressBack);
        }

        Drawable sitIcon = getDrawable(com.common.lib.R.mipmap.sedentary_icon);
        // Compound drawables draw nothing useful without explicit bounds; the icons are sized to
        // 15x15 dp and the arrow to 8x14 dp, and one Drawable instance is shared by two views.
        sitIcon.setBounds(0,0,(int) SizeTransform.dp2px(15,this),(int) SizeTransform.dp2px(15,this));
        dataBinding.sitSet.setCompoundDrawables(sitIcon,null,null,null);
        dataBinding.intervalTime.setCompoundDrawables(sitIcon,null,null,null);

        Drawable startIcon = getDrawable(com.common.lib.R.mipmap.start_icon);
        startIcon.setBounds(0,0,(int) SizeTransform.dp2px(15,this),(int) SizeTransform.dp2px(15,this));
        dataBinding.startTimeSet.setCompoundDrawables(startIcon,null,null,null);

        Drawable endIcon = getDrawable(com.common.lib.R.mipmap.end_icon);
        endIcon.setBounds(0,0,(int) SizeTransform.dp2px(15,this),(int) SizeTransform.dp2px(15,this));
        dataBinding.endTimeSet.setCompoundDrawables(endIcon,null,null,null);

        Drawable rightArrowIcon = getDrawable(com.common.lib.R.mipmap.right_arrow);
        rightArrowIcon.setBounds(0,0,(int) SizeTransform.dp2px(8,this),(int) SizeTransform.dp2px(14,this));
        dataBinding.endTime.setCompoundDrawables(null,null,rightArrowIcon,null);
        dataBinding.startTime.setCompoundDrawables(null,null,rightArrowIcon,null);
        dataBinding.monitorFreq.setCompoundDrawables(null,null,rightArrowIcon,null);

        //接口交互回调 true 成功, false 失败
        setE03Sedentary.mutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if(isSuccess){
                    Log.e(TAG, "与手表交互成功:"+tempTime+",开始时间:"+tempStartHour+":"+tempStartMinute+",结束时间:"+tempEndHour+":"+tempEndMinute);
                    // A switch-off request sends 0, so leaving intervalTime untouched lets
                    // switching on reuse the old interval. Example: interval 30, switching off
                    // sends 0 and success keeps 30; switching on then sends 30.
                    if(tempTime != 0){
                        intervalTime = tempTime;
                    }
                    startHour = tempStartHour;
                    startMinute = tempStartMinute;
                    endHour = tempEndHour;
                    endMinute = tempEndMinute;

                    // Hours and minutes are zero-padded to two digits, e.g. hour 8 and minute 5
                    // show as "08:05".
                    dataBinding.endTime.setText((endHour<10?"0"+endHour:endHour+"")+":"+(endMinute<10?"0"+endMinute:endMinute+""));
                    dataBinding.startTime.setText((startHour<10?"0"+startHour:startHour+"")+":"+(startMinute<10?"0"+startMinute:startMinute+""));
                    dataBinding.monitorFreq.setText(intervalTime+getString(com.common.lib.R.string.min));

                    SharedUtils.cacheInteger("e03_sedentary_interval_time",intervalTime);
                    SharedUtils.cacheInteger("e03_sedentary_start_minute",startMinute);
                    SharedUtils.cacheInteger("e03_sedentary_end_minute",endMinute);
                    SharedUtils.cacheInteger("e03_sedentary_end_hour",endHour);
                    // The switch already shows the requested position, so its state is what gets
                    // cached.
                    SharedUtils.cacheInteger("e03_sedentary_switch",dataBinding.sitSwitch.isChecked()?1:0);
                    SharedUtils.cacheInteger("e03_sedentary_start_hour",startHour);

                    // The interval row follows the switch only after the watch confirms: a
                    // confirmed on-to-off collapses it, off-to-on expands it, and switchState is
                    // updated to match.
                    if (switchState) {//开的状态
                        if (!dataBinding.sitSwitch.isChecked()) {//现在是关的状态
                            switchState = false;
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(85);
                            }
                        }
                    } else {//关的状态
                        if (dataBinding.sitSwitch.isChecked()) {
                            switchState = true;
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(102);
                            }
                        }
                    }

                    isChange = true;
                    showToast(getString(com.common.lib.R.string.ChangeSucc));
                }else {
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                    // Failure discards every pending value by copying the confirmed fields back,
                    // so the next request starts from what the watch last accepted.
                    tempTime = intervalTime;
                    tempEndMinute = endMinute;
                    tempEndHour = endHour;
                    tempStartMinute = startMinute;
                    tempStartHour = startHour;
                    if (dataBinding.sitSwitch.isChecked() != switchState) {
                        // The listener is detached so that putting the switch back sends nothing.
                        dataBinding.sitSwitch.setOnCheckedChangeListener(null);
                        dataBinding.sitSwitch.setChecked(switchState);
                        dataBinding.sitSwitch.setOnCheckedChangeListener(sitSwitchListener);
                    }
                }
            }
        });
        initData();

        dataBinding.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every picker needs an active binding, otherwise only a disconnected toast is
                // shown; each dialog is built once and reused on later clicks.
                if (AppCommon.isBindSuccess){
                    if(startDialog ==null){
                        startDialog = new NotDisturbDialog(E03SedentaryActivity.this, getString(com.common.lib.R.string.StartTime));
                        startDialog.setBirthdayTimeListener(new NotDisturbDialog.BirthdayTimeListener() {
                            @Override
                            public void birthdayTime(int hour, int minute) {
                                // The pending start is stored before validation so a successful
                                // reply can commit it. The start may not be after the confirmed
                                // end. Example: with end 18:00, picking 18:30 fails (same hour, 0
                                // < 30), restores the pending start and shows a hint; picking
                                // 18:00 is sent, since equal times pass.
                                tempStartHour = hour;
                                tempStartMinute = minute;
                                if(endHour>hour){
                                    sendData2BLE(intervalTime,hour,minute,endHour,endMinute);
                                }else if(endHour ==hour){
                                    if(endMinute>=minute){
                                        sendData2BLE(intervalTime,hour,minute,endHour,endMinute);
                                    }else {
                                        tempStartMinute = startMinute;
                                        tempStartHour = startHour;
                                        showToast(getString(com.common.lib.R.string.TimeHint));
                                    }
                                }else {
                                    tempStartMinute = startMinute;
                                    tempStartHour = startHour;
                                    showToast(getString(com.common.lib.R.string.TimeHint));
                                }
                            }
                        });
                    }
                    startDialog.show();
                }else {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                }
            }
        });
        dataBinding.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppCommon.isBindSuccess){
                    if(endDialog ==null){
                        endDialog = new NotDisturbDialog(E03SedentaryActivity.this, getString(com.common.lib.R.string.EndTime));
                        endDialog.setBirthdayTimeListener(new NotDisturbDialog.BirthdayTimeListener() {
                            @Override
                            public void birthdayTime(int h, int minute) {
                                // Mirror of the start check: the end may not be before the
                                // confirmed start, and an equal time is accepted.
                                tempEndHour = h;
                                tempEndMinute = minute;
                                if(h>startHour){
                                    sendData2BLE(intervalTime,startHour,startMinute,h,minute);
                                }else if(h ==startHour){
                                    if(minute>=startMinute){
                                        sendData2BLE(intervalTime,startHour,startMinute,h,minute);
                                    }else {
                                        tempEndMinute = endMinute;
                                        tempEndHour = endHour;
                                        showToast(getString(com.common.lib.R.string.TimeHint));
                                    }
                                }else {
                                    tempEndMinute = endMinute;
                                    tempEndHour = endHour;
                                    showToast(getString(com.common.lib.R.string.TimeHint));
                                }
                            }
                        });
                    }
                    endDialog.show();
                }else {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                }
            }
        });

        dataBinding.monitorFreq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppCommon.isBindSuccess){
                    if(sedentaryIntervalDialog ==null){
                        sedentaryIntervalDialog = new SedentaryIntervalDialog(E03SedentaryActivity.this);
                        sedentaryIntervalDialog.setTimeListener(new SedentaryIntervalDialog.TimeListener() {
                            @Override
                            public void listenerTime(int time) {
                                // The new interval is sent with the confirmed times; sendData2BLE
                                // takes the on/off status from the switch.
                                tempTime = time;
                                sendData2BLE(time,startHour,startMinute,endHour,endMinute);
                            }
                        });
                    }
                    sedentaryIntervalDialog.show();
                }else {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                }
            }
        });
    }
    private void initData(){
        // Without a binding the switch is only disabled: no cached values are loaded and no switch
        // listener is attached.
        if(!AppCommon.isBindSuccess){
            dataBinding.sitSwitch.setEnabled(false);
        }else {
            dataBinding.sitSwitch.setEnabled(true);
            int status = SharedUtils.getInteger("e03_sedentary_switch");
            dataBinding.sitSwitch.setChecked(status==1);
            int startH = SharedUtils.getInteger("e03_sedentary_start_hour");
            int startM = SharedUtils.getInteger("e03_sedentary_start_minute");
            int endH = SharedUtils.getInteger("e03_sedentary_end_hour");
            int endM = SharedUtils.getInteger("e03_sedentary_end_minute");

            // A cached 0 is treated as unset: the start hour falls back to 8 and the end hour to
            // 18, so a stored hour of 0 shows as the default; minutes stay 0 either way.
            startHour = (startH ==0)?8:startH;
            startMinute = (startM == 0)?0:startM;
            endHour = (endH== 0)?18:endH;
            endMinute = (endM ==0)?0:endM;
            // The cached interval is shown as stored; the switch listener below substitutes 60
            // when it is 0.
            intervalTime = SharedUtils.getInteger("e03_sedentary_interval_time");
            dataBinding.monitorFreq.setText(intervalTime+getString(com.common.lib.R.string.min));
            if(status==1){
                switchState = true;
            }else{
                switchState = false;
            }
            // Only the on state sizes the row open here; when off the row keeps the height its
            // layout gives it.
            if (switchState) {
                dataBinding.intervalLayout.setLayoutParams(
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) SizeTransform.dp2px(36, E03SedentaryActivity.this)));
            }
            // The pending fields start equal to the confirmed ones so a rollback or a later
            // partial edit sends consistent values.
            tempTime = intervalTime;
            tempEndHour = endHour;
            tempEndMinute = endMinute;
            tempStartHour = startHour;
            tempStartMinute = startMinute;
            dataBinding.startTime.setText((startHour<10?"0"+startHour:startHour+"")+":"+(startMinute<10?"0"+startMinute:startMinute+""));
            dataBinding.endTime.setText((endHour<10?"0"+endHour:endHour+"")+":"+(endMinute<10?"0"+endMinute:endMinute+""));
            // The listener is attached after setChecked above, so restoring the cached position
            // sends nothing to the watch.
            sitSwitchListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!AppCommon.isBindSuccess){
                        return;
                    }
                    // Switching off sends interval 0; switching on sends the confirmed interval,
                    // or 60 if that is 0.
                    if(!isChecked){
                        tempTime = 0;
                    }else {
                        tempTime = (intervalTime ==0)?60:intervalTime;
                    }
                    sendData2BLE(tempTime,startHour,startMinute,endHour,endMinute);
                }
            };
            dataBinding.sitSwitch.setOnCheckedChangeListener(sitSwitchListener);
        }
    }
    // 发送久坐提醒设置到手表
    private void sendData2BLE(int duration, int startHour, int startMinute , int endHour, int endMinute){
        E03Remind remind = new E03Remind();
        remind.setEndHour(endHour);
        remind.setEndMinute(endMinute);
        remind.setStartHour(startHour);
        remind.setStartMinute(startMinute);
        remind.setIntervalTime(duration);
        remind.setStatus(dataBinding.sitSwitch.isChecked()?1:0);
        remind.setLunchBreak(false);
        setE03Sedentary.sendEABleData(remind);
    }


    @Override
    protected void onDestroy() {
        if (mHandler!=null){
            // Drops queued collapse and expand messages so none runs against a destroyed view.
            mHandler.removeCallbacksAndMessages(null);
            mHandler =null;
        }
        if (valueAnimator!=null){
            valueAnimator.cancel();
            valueAnimator =null;
        }
        if (startDialog!=null){
            startDialog.destroyDialog();
            startDialog =null;
        }
        if (endDialog!=null){
            endDialog.destroyDialog();
            endDialog =null;
        }
        if (sedentaryIntervalDialog!=null){
            sedentaryIntervalDialog.destroyDialog();
            sedentaryIntervalDialog =null;
        }
        // Pairs with the registration in initData(Bundle).
        if (null != bluetoothStateRecv) {
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        setE03Sedentary =null;
        if (pressBack != null) {
            // Detaches the callback from the back dispatcher.
            pressBack.remove();
            pressBack = null;
        }
        super.onDestroy();
    }

    @Override
    protected void setTitle() {
        dataBinding.titleLayoutE3.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.titleLayoutE3.titleTxt.setText(getString(com.common.lib.R.string.SedentaryAutomaticMonitor));
        setSupportActionBar(dataBinding.titleLayoutE3.tooBar);
        getSupportActionBar().setTitle(null);
        // Toolbar navigation and the system back key both return result 242 with isChange, so the
        // caller can tell whether any change was saved.
        dataBinding.titleLayoutE3.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.putExtra("is_change", isChange);
                setResult(242, mIntent);
                finish();
            }
        });
    }

    //返回键监听
    class PressBack extends OnBackPressedCallback {

        public PressBack(boolean enabled) {
            super(enabled);
        }

        /**
         * Same result as the toolbar's navigation click.
         */
        @Override
        public void handleOnBackPressed() {
            // 在这里执行自定义的返回键处理逻辑
            Intent mIntent = new Intent();
            mIntent.putExtra("is_change", isChange);
            setResult(242, mIntent);
            finish();
        }
    }

    /**
     * 监听连接断开广播
     */
    class BluetoothStateRecv extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Null or empty actions are skipped and the action is matched case-insensitively; a
            // disconnect only shows a toast and leaves the switch and pickers as they are.
            if (!TextUtils.isEmpty(intent.getAction())) {
                if (intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                }

            }

        }
    }
}
