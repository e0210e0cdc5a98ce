/*
 * Edits one existing watch alarm. The alarm's current values arrive as intent extras and are shown
 * in editable rows; dialogs change the time, weekday cycle, snooze delay and on/off state by
 * writing straight back into the fields. On submit the handler checks the Bluetooth connection and
 * branches on watch type. Non-E03 watches get an EABleReminder edit through AddAlarmModel, with
 * the outcome arriving later on the "single_modify_alarm" event bus. E03 watches get an E03Alarm
 * whose outcome arrives on the model's e03Mutable and, on success, is also saved to GreenDao. The
 * fields are the only state shared by display code, dialog callbacks and both result observers.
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
import android.widget.CompoundButton;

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
import java.util.List;

/**
 * Reuses the add-alarm layout and binding, but only edits an alarm that already exists, so every
 * value starts from the intent extras and not from defaults.
 */
public class ChangeAlarmActivity extends BaseActivity<ActivityAddAlarmBinding> {
    /**
     * Both default to -1 when the extra is absent; the time row stays blank until both are zero or
     * more.
     */
    private int hour, minute;//闹钟的小时,分钟
    /**
     * Weekday bitmask: bit0 is Sunday through bit6 Saturday, so 127 (all seven bits) means every
     * day and 0 means a single, non-repeating alarm.
     */
    private int circleTime;//闹钟的周期
    /**
     * Main on/off state: any value of 1 or more checks the switch, and the switch listener then
     * stores only 1 or 0.
     */
    private int firstSwitch;
    /**
     * Never changed here; passed back unchanged as sec_sw so the edit keeps the device's existing
     * value.
     */
    private int secondSwitch;
    //提醒方式
    int method;//0:不提醒   1:单次强震动  2:单次软震动   3:强震动2次   4:软震动2次   5:持续强震动   6:持续软震动
    String wName;
    private  String customContent;
    AddAlarmModel addAlarmModel;
    /**
     * Passed back to the device unchanged; no control on this screen edits them.
     */
    private int year,month,day;
    /**
     * Sent as both reminder id and index id for non-E03 watches, and used as the GreenDao row id
     * when saving an E03 alarm locally.
     */
    private  int id;//闹钟的编号
    private BluetoothStateRecv bluetoothStateRecv;
    /**
     * Held in seconds and shown in minutes: 600 is shown as 10 plus the minute label, and a dialog
     * choice of 5 minutes is stored as 300.
     */
    private int lazyTime;//稍后再次提醒时间
    private int alarmName;//闹钟的名称(ID),只有E03要传

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_add_alarm;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The stored watch name decides, through isE03Watch, which protocol the submit handler
        // uses and whether the snooze row is shown.
        wName = SharedUtils.getString("watch_name");
        addAlarmModel= new ViewModelProvider(this).get(AddAlarmModel.class);

        // Only this disconnect action is delivered, so the receiver only has to warn the user
        // while the screen is open.
        IntentFilter intentFilter=new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv=new BluetoothStateRecv();
        // Apps running on API 34 or higher must say whether a runtime-registered receiver is
        // exported, so the flag variant is needed there; older versions take the two-argument
        // call.
        if(Build.VERSION.SDK_INT>=34) {
            registerReceiver(bluetoothStateRecv, intentFilter, Context.RECEIVER_EXPORTED);
        }
        else {
            registerReceiver(bluetoothStateRecv, intentFilter);
        }

        // Each extra falls back to -1, which the display code below reads as "not set" (blank
        // time, blank snooze, switch off).
        id= getIntent().getIntExtra("alarmId",-1);
        method=getIntent().getIntExtra("alarmMothed",-1);
        circleTime=getIntent().getIntExtra("cycleTime",-1);
        customContent=getIntent().getStringExtra("customContent");
        year=getIntent().getIntExtra("year",-1);
        month=getIntent().getIntExtra("month",-1);
        day=getIntent().getIntExtra("day",-1);
        hour=getIntent().getIntExtra("hour",-1);
        minute=getIntent().getIntExtra("minute",-1);
        firstSwitch=getIntent().getIntExtra("alarmSwitch",-1);
        secondSwitch=getIntent().getIntExtra("secondSwitch",-1);
        lazyTime=getIntent().getIntExtra("lazyTime",-1);
        alarmName=getIntent().getIntExtra("alarmName",-1);
        // Each hint label gets a leading icon. getFitDrawable has already set the icon's bounds
        // from the dp sizes given.
        dataBinding.alarmHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.clock_icon,17,18),null,null,null);
        dataBinding.cycleHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.cycle_icon,16,17),null,null,null);
        dataBinding.timeHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.boll_icon,17,18),null,null,null);
        dataBinding.sleepHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.sleep_icon,16,16),null,null,null);
        dataBinding.methodHint.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.menu_icon,16,16),null,null,null);

        // The four clickable rows get a trailing arrow to mark them as tappable.
        dataBinding.cycleTime.setCompoundDrawablesRelative(null,null,getFitDrawable(R.mipmap.right_arrow,8,14),null);
        dataBinding.alarmTime.setCompoundDrawablesRelative(null,null,getFitDrawable(R.mipmap.right_arrow,8,14),null);
        dataBinding.sleepTime.setCompoundDrawablesRelative(null,null,getFitDrawable(R.mipmap.right_arrow,8,14),null);
        dataBinding.reminderMethod.setCompoundDrawablesRelative(null,null,getFitDrawable(R.mipmap.right_arrow,8,14),null);
        dataBinding.alarmSwitch.setChecked(firstSwitch>=1);
        // The reminder-method row is hidden, so its click listener and the requestCode 145 branch
        // below change `method` only if the row is shown again.
        dataBinding.methodLayout.setVisibility(View.GONE);

        String text="";
        //闹钟的提醒周期
        byte b= (byte) (circleTime&0xff);
        if(b==127){
            text=getString(R.string.Everyday)+",";
        }
        else if(b==0){
            text=getString(R.string.OnlyOnce)+",";
        }
        else {
            // toBinaryString drops leading zeros, so the loop pads to eight characters; then
            // substring(7) is always bit0 and each earlier index is one bit higher.
            String binary=Integer.toBinaryString(b & 0xff);
            //高位补零
            if(binary.length()<8) {
                for (int i = 0, length = 8-binary.length(); i < length; i++) {
                    binary = "0" + binary;
                }
            }
            String bit0=binary.substring(7,binary.length());
            String bit1=binary.substring(6,7);
            String bit2=binary.substring(5,6);
            String bit3=binary.substring(4,5);
            String bit4=binary.substring(3,4);
            String bit5=binary.substring(2,3);
            String bit6=binary.substring(1,2);
            // Sunday is written first with plain assignment; every later day appends, so the label
            // always runs from Sunday to Saturday.
            if(bit0.equalsIgnoreCase("1")){//bit0代表周日
                text=getString(R.string.Sun)+",";
            }
            if(bit1.equalsIgnoreCase("1")){
                text=text+getString(R.string.Mon)+",";
            }
            if(bit2.equalsIgnoreCase("1")){
                text=text+getString(R.string.Tue)+",";
            }
            if(bit3.equalsIgnoreCase("1")){
                text=text+getString(R.string.Wed)+",";
            }
            if(bit4.equalsIgnoreCase("1")){
                text=text+getString(R.string.Thur)+",";
            }
            if(bit5.equalsIgnoreCase("1")){
                text=text+getString(R.string.Fri)+",";
            }
            if(bit6.equalsIgnoreCase("1")){
                text=text+getString(R.string.Sat)+",";
            }
        }
        // Every branch ends its label with a comma, so the last character is cut off; the empty
        // check keeps substring from failing if no bit produced text.
        if(!TextUtils.isEmpty(text)){//去除最后一个 逗号
            text=text.substring(0,text.length()-1);
        }
        dataBinding.cycleTime.setText(text);
        //闹钟时间
        if(hour>=0&&minute>=0){
            // Pads single digits by hand: hour 7, minute 5 is shown as "07:05".
            dataBinding.alarmTime.setText((hour < 10 ? ("0" + hour) : hour) + ":" + (minute < 10 ? ("0" + minute) : minute));

        }
        else {
            dataBinding.alarmTime.setText("");
        }
        //延迟响应 显示单位： 分钟
        if(lazyTime<=0){
            dataBinding.sleepTime.setText("");
        }
        else {
            // Integer division drops leftover seconds, so 90 seconds is shown as 1 minute.
            dataBinding.sleepTime.setText(lazyTime/60+ getString(R.string.Minute));
        }

        // The switch changes only the field; nothing reaches the watch until submit is pressed.
        dataBinding.alarmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    firstSwitch=1;
                }
                else {
                    firstSwitch=0;
                }
            }
        });
        //提醒周期
        dataBinding.cycleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current mask so it can preselect days. Its callback returns
                // both a ready label and the new mask, and a negative mask leaves the old value
                // and text unchanged.
                CircleDialog circleDialog=new CircleDialog(ChangeAlarmActivity.this,circleTime);
                circleDialog.setCircleListener((circleTime1, circle) -> {
                    if(circle>=0) {
                        circleTime = circle;
                        // Every day is labelled with the localized "Everyday" string instead of
                        // the dialog's day list, the same way as in onActivityResult.
                        if(circleTime==127) {
                            dataBinding.cycleTime.setText(getString(R.string.Everyday));
                        }
                        else {
                            dataBinding.cycleTime.setText(circleTime1);
                        }
                    }
                });
                circleDialog.show();
            }
        });
        //闹钟时间
        dataBinding.alarmTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlarmDialog alarmDialog=new AlarmDialog(ChangeAlarmActivity.this);
                alarmDialog.setBirthdayTimeListener(new AlarmDialog.BirthdayTimeListener() {
                    @Override
                    public void birthdayTime(int minHour, int minMinute) {
                        hour=minHour;
                        minute=minMinute;
                        dataBinding.alarmTime.setText((hour < 10 ? ("0" + hour) : hour) + ":" + (minute < 10 ? ("0" + minute) : minute));
                    }
                });
                // Preselects the current time; the callback overwrites both fields and redraws the
                // label with the same zero padding as the initial display.
                alarmDialog.setIndex(hour,minute);
                alarmDialog.showDialog();
            }
        });
        //稍后再次提醒的时间
        dataBinding.sleepTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaterRemindDialog laterRemindDialog=new LaterRemindDialog(ChangeAlarmActivity.this);
                laterRemindDialog.setSelectListener(new LaterRemindDialog.SelectListener() {
                    @Override
                    public void selectData(int minute) {
                        // The dialog works in minutes while the field and the device command use
                        // seconds, hence the factor of 60.
                        lazyTime=minute*60;
                        dataBinding.sleepTime.setText(minute+ getString(R.string.Minute));
                    }
                });
                // Converts back to minutes for preselection; with the -1 default, Java integer
                // division gives 0.
                laterRemindDialog.setIndex(lazyTime/60);
                laterRemindDialog.show();
            }
        });
        //提醒形式
       dataBinding.reminderMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RemindModeDialog remindModeDialog=new RemindModeDialog(ChangeAlarmActivity.this);
                    // Maps codes 0 to 6 onto the labels listed at the `method` field. Any other
                    // code updates the field but leaves the old label in place.
                    remindModeDialog.setRemindModeListener(method_ -> {
                        method=method_;
                        if(method==0){
                            dataBinding.reminderMethod.setText(getString(R.string.None));
                        }
                        else if(method==1){
                            dataBinding.reminderMethod.setText(getString(R.string.SingleStrongVibration));
                        }
                        else if(method==2){
                            dataBinding.reminderMethod.setText(getString(R.string.SingleSoftVibration));
                        }
                        else if(method==3){
                            dataBinding.reminderMethod.setText(getString(R.string.StrongVibrationTwice));
                        }
                        else if(method==4){
                            dataBinding.reminderMethod.setText(getString(R.string.SoftVibrationTwice));
                        }
                        else if(method==5){
                            dataBinding.reminderMethod.setText(getString(R.string.KeepStrongVibration));
                        }
                        else if(method==6){
                            dataBinding.reminderMethod.setText(getString(R.string.KeepSoftVibration));
                        }
                    });
                    remindModeDialog.show();
                }
            });
        dataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Drops a repeated tap that comes too quickly, so one press cannot send two edit
               // commands or open two waiting dialogs.
               if(ButtonUtils.isFastDoubleClick()){
                   return;
               }
               // Stops before building any command while the watch is disconnected, so neither
               // result observer is triggered and the waiting dialog is not shown.
               if(!UIDataProvider.getConnectState()){
                   showToast(getString(R.string.DisconnectedAgain));
                   return;
               }
               if(!new BlueToothInfoUtils().isE03Watch(wName)){
                   // A non-E03 edit is one reminder carrying a single index entry with the full
                   // new state. The ReminderOps.edit operation and the original id tell the device
                   // which alarm to replace.
                   EABleReminder eaBleReminder=new EABleReminder();
                   //闹钟提醒(alarm)
                   eaBleReminder.setId(id);
                   eaBleReminder.setE_ops(ReminderOps.edit);


                   EABleReminderIndex eaBleReminderIndex=new EABleReminderIndex();
                   eaBleReminderIndex.setSw(firstSwitch);
                   eaBleReminderIndex.setYear(year);
                   eaBleReminderIndex.setMonth(month);
                   eaBleReminderIndex.setId(id);
                   eaBleReminderIndex.setDay(day);
                   eaBleReminderIndex.setWeek_cycle_bit(circleTime);
                   eaBleReminderIndex.setE_type(ReminderType.alarm);
                   eaBleReminderIndex.setSec_sw(secondSwitch);

                   eaBleReminderIndex.setE_action(CommonAction.long_short_vibration);
                   eaBleReminderIndex.setHour(hour);
                   eaBleReminderIndex.setMinute(minute);
                   eaBleReminderIndex.setSleep_duration(lazyTime);

                   List<EABleReminderIndex> indexArrayList=new ArrayList<>();
                   indexArrayList.add(eaBleReminderIndex);
                   eaBleReminder.setS_index(indexArrayList);
                   // Shown before the request and dismissed only in the "single_modify_alarm"
                   // observer, which is therefore the one path that closes it.
                   waitingDialog.show();
                   addAlarmModel.modifyAlarm(eaBleReminder);
               }
               else {
                   // E03 alarms are addressed by alarmName (whichClock), not by id. The cycle is
                   // cast to a byte, which keeps the seven weekday bits unchanged.
                   E03Alarm e03Alarm=new E03Alarm();
                   e03Alarm.setWhichClock(alarmName);
                   e03Alarm.setHour(hour);
                   e03Alarm.setAlarmCycle((byte) circleTime);
                   e03Alarm.setOpen(firstSwitch==1);
                   e03Alarm.setMinute(minute);
                   addAlarmModel.addE03Alarm(e03Alarm);
               }
            }
        });

        // E03 alarms carry no snooze delay, so that row is hidden for them.
        if(!new BlueToothInfoUtils().isE03Watch(wName)){
            dataBinding.lazyLayout.setVisibility(View.VISIBLE);
        }
        else {//E03不显示稍后再次提醒
            dataBinding.lazyLayout.setVisibility(View.GONE);
        }
        // Result channel for the non-E03 edit. Tied to this activity's lifecycle, so results
        // arriving after destruction are not handled here.
        LiveEventBus.get("single_modify_alarm", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                waitingDialog.dismiss();
                if(uiOrderInfo!=null){
                    // Only resultCode 0 with a JSON mess goes on to be parsed. A non-zero code,
                    // empty text, a parse exception, or an AlarmResult code other than 0 or 3 all
                    // fall through to the generic failure toast.
                    if(uiOrderInfo.resultCode==0){
                        if(!TextUtils.isEmpty(uiOrderInfo.mess)){
                            try{
                                AlarmResult alarmResult = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<AlarmResult>() {}.getType());
                                if(alarmResult!=null){
                                    // 0 means the device accepted the edit, so the screen closes;
                                    // 3 means the edited alarm would copy an existing one, and the
                                    // screen stays open so the user can change it.
                                    if(alarmResult.result==0){
                                        finish();
                                        return;
                                    }
                                    //修改之后变成已经有这个闹钟了
                                    else if(alarmResult.result==3){
                                        showToast(getString(R.string.TimeRepeat));
                                        return;
                                    }
                                }
                            }catch (Exception e){

                            }
                        }
                    }
                }
                showToast(getString(R.string.ChangeFail));
            }
        });

        // Result channel for the E03 path. The local GreenDao copy is updated only after the watch
        // reports success, so the database never holds changes the watch rejected.
        addAlarmModel.e03Mutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if(isSuccess){
                    // Rebuilt from the current fields instead of reusing the sent object, so it
                    // can carry the row id needed for modifyE03Alarm.
                    E03Alarm e03Alarm=new E03Alarm();
                    e03Alarm.setAlarmCycle(circleTime);
                    e03Alarm.setWhichClock(alarmName);
                    e03Alarm.setHour(hour);
                    e03Alarm.setMinute(minute);
                    e03Alarm.setOpen(firstSwitch==1);
                    e03Alarm.setId((long) id);
                    GreenDaoManager.getInstance().modifyE03Alarm(e03Alarm);
                    finish();
                    return;
                }
                showToast(getString(R.string.ChangeFail));
            }
        });
    }

    /**
     * Loads the drawable and sets its bounds to the given size in dp converted to pixels for this
     * screen, e.g. a 17 by 18 dp icon.
     */
    private Drawable getFitDrawable(int drawableId,int width,int height){
        Drawable drawable=getDrawable(drawableId);
        drawable.setBounds(0,0,(int)SizeTransform.dp2px(width,ChangeAlarmActivity.this),(int)SizeTransform.dp2px(height,ChangeAlarmActivity.this));
        return drawable;
    }
    /**
     * Accepts cycle and reminder-mode results from launched screens as well as from the dialogs.
     * It applies the same rules as the dialog callbacks: a negative value is ignored and 127 is
     * labelled "Everyday".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so a cancelled screen leaves all fields and labels as
        // they were.
        if(resultCode==0){
            return;
        }
        if(requestCode==AppCommon.REQUEST_REMIND_CIRCLE){//提醒周期
            if(data!=null){
                int circle= data.getIntExtra("circle",-1);
                if(circle>=0) {
                    circleTime = circle;
                    if(circleTime==127) {
                        dataBinding.cycleTime.setText(getString(R.string.Everyday));
                    }
                    else {
                        // The calling screen sends the label itself; this code only builds the
                        // label for the every-day mask.
                        dataBinding.cycleTime.setText(data.getStringExtra("circleTime"));
                    }
                }
            }
        }
        else  if(requestCode==AppCommon.REQUEST_REMIND_METHOD){//提醒模式
            if(data!=null){
                int method_= data.getIntExtra("remindMethod",-1);
                if(method_>=0) {
                    method=method_;
                    if(method==0){
                        dataBinding.reminderMethod.setText(getString(R.string.None));
                    }
                    else if(method==1){
                        dataBinding.reminderMethod.setText(getString(R.string.SingleStrongVibration));
                    }
                    else if(method==2){
                        dataBinding.reminderMethod.setText(getString(R.string.SingleSoftVibration));
                    }
                    else if(method==3){
                        dataBinding.reminderMethod.setText(getString(R.string.StrongVibrationTwice));
                    }
                    else if(method==4){
                        dataBinding.reminderMethod.setText(getString(R.string.SoftVibrationTwice));
                    }
                    else if(method==5){
                        dataBinding.reminderMethod.setText(getString(R.string.KeepStrongVibration));
                    }
                    else if(method==6){
                        dataBinding.reminderMethod.setText(getString(R.string.KeepSoftVibration));
                    }
                }
            }
        }
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        // Uses the layout's own title text and clears the action bar title so the two do not both
        // show.
        dataBinding.appTitle.titleTxt.setText(getString(R.string.ChangeAlarmClock));
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        // The navigation icon closes the screen without sending anything, discarding unsent edits.
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered once and then set to null, so a second onDestroy pass cannot unregister the
        // same receiver twice and throw.
        if(bluetoothStateRecv!=null){
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv=null;
        }
        addAlarmModel=null;
        super.onDestroy();
    }

    /**
     * Inner class so it can use the activity's showToast and string resources; it only warns the
     * user and does not end a pending request or close the waiting dialog.
     */
    class BluetoothStateRecv extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again without case, and guards against an action-less intent
            // before calling equalsIgnoreCase.
            if (!TextUtils.isEmpty(intent.getAction())
                    && intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                showToast(getString(R.string.DisconnectedAgain));
            }

        }

    }

}
