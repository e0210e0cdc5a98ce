/*
 * Shows and edits the sport reminder part of a SportSetting object that is cached as JSON under
 * the "SportSetting" key: whether the reminder is on, its time and its weekly cycle. When the
 * model's Person LiveData emits, the cached JSON is parsed, the switch, time and cycle label are
 * filled in, and only then is the switch listener attached. The time row opens a
 * SportGoalSetDialog, the cycle row starts SportReminderCycle for result with request code 120,
 * and the switch turns the reminder on or off. Every edit is written into mSportSetting, then
 * saveUserInfo sends it to the device and re-caches it, so the device and the cache stay in step.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.been.SportSetting;
import com.pelrorel.watch_app.dailog.SportGoalSetDialog;
import com.pelrorel.watch_app.databinding.ActivitySportReminderBinding;
import com.pelrorel.watch_app.model_view.SportReminderModel;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SportReminderActivity extends BaseActivity<ActivitySportReminderBinding> {
    /**
     * The cycle list shared with SportReminderCycle; each item has a name of 1 to 7 for Monday to
     * Sunday or 8 for ringing only once, plus a selected flag.
     */
    private List<SportSetting.ReminderCycle> mReminderCycleList;//提醒周期
    private SportSetting.SportReminder mSportReminder;
    private SportSetting mSportSetting;
    SportReminderModel sportReminderModel;
    /**
     * Unit taken from the Person and passed to the time dialog; it stays 0 until a non-null Person
     * arrives.
     */
    int unit;

    //保存数据
    private void saveUserInfo() {
        // Without a setting parsed from the cache nothing is sent or stored, because edits only
        // ever land inside mSportSetting.
        if (mSportSetting != null) {
            //判断数据是否设置好，然后用于设置
            UiSendDeviceOrder.saveSportSet(new Gson().toJson(mSportSetting));
            //各页面之间保持数据同步
            SharedUtils.cacheString("SportSetting", new Gson().toJson(mSportSetting));
        }
    }

    //初始化显示周期
    private void initCycleView() {
        //1-7：周一至周日，8：只响一次
        if (mReminderCycleList!=null&&mReminderCycleList.size()>0){
            // Starts true and is cleared by any unselected weekday or by a selected only-once
            // entry, so "every day" means all seven weekdays on and entry 8 off.
            boolean isAllSelect = true;//是否全选中（每天）
            // Built from localized day names, each followed by a space; e.g. Mon and Wed selected
            // gives the Mon and Wed strings joined by one space once the last space is cut below.
            String contentRes="";
            for (int i=0;i<mReminderCycleList.size();i++){
                SportSetting.ReminderCycle cycle = mReminderCycleList.get(i);
                if (cycle.isSelect()){
                    //计算选中的值
                    switch (cycle.getName()){
                        case 1:
                            contentRes+= getString(R.string.Mon)+" ";
                            break;
                        case 2:
                            contentRes+= getString(R.string.Tue)+" ";
                            break;
                        case 3:
                            contentRes+= getString(R.string.Wed)+" ";
                            break;
                        case 4:
                            contentRes+= getString(R.string.Thur)+" ";
                            break;
                        case 5:
                            contentRes+= getString(R.string.Fri)+" ";
                            break;
                        case 6:
                            contentRes+= getString(R.string.Sat)+" ";
                            break;
                        case 7:
                            contentRes+= getString(R.string.Sun)+" ";
                            break;
                        // Replaces everything collected so far; with the usual order 1 to 8 this
                        // entry is last, so the label ends up as the only-once text alone.
                        case 8:
                            //只显示一次, 此时应该清空前面所有的显示
                            contentRes = getString(R.string.OnlyOnce)+" ";
                            isAllSelect = false;
                            break;
                    }
                }else{
                    //如果有一项未选中
                    if (cycle.getName()==8){
                        //判断只显示一次时，直接跳过
                    }else{
                        isAllSelect = false;
                    }
                }
            }
            if (isAllSelect) {
                dataBinding.tvReminderCycle.setText(getString(R.string.Everyday));
            }else{
                // The check keeps substring off an empty string, which happens when nothing is
                // selected; the label is then left blank.
                if (!TextUtils.isEmpty(contentRes)){
                    contentRes = contentRes.substring(0, contentRes.length() - 1);
                }
                dataBinding.tvReminderCycle.setText(contentRes);
            }
        }else{
            // A missing or empty cycle list is shown as only once, matching the default built when
            // the cycle row is tapped.
            dataBinding.tvReminderCycle.setText(getString(R.string.OnlyOnce));
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_sport_reminder;
    }

    @Override
    protected void initData(Bundle bundle) {
        sportReminderModel = new ViewModelProvider(this).get(SportReminderModel.class);
        // Each emitted Person rereads the cached JSON; the Person itself only supplies the unit.
        sportReminderModel.personMutableLiveData.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person != null) {
                    unit = person.uUnit;
                }
                String string = SharedUtils.getString("SportSetting");
                if (!TextUtils.isEmpty(string)) {
                    mSportSetting = new Gson().fromJson(string, SportSetting.class);
                    if (mSportSetting != null) {
                        mSportReminder = mSportSetting.getSportReminder();
                        if (mSportReminder != null) {
                            // On the first load the switch is set before addViewChangeListener
                            // runs, so this change does not cause a save; on later emissions the
                            // earlier listener is still attached and fires if the value differs.
                            dataBinding.swReminder.setChecked(mSportReminder.isTurnOnReminder());
                            if (mSportReminder.isTurnOnReminder()) {
                                dataBinding.remindSetting.setVisibility(View.VISIBLE);
                            } else {
                                dataBinding.remindSetting.setVisibility(View.GONE);
                            }
                            dataBinding.tvReminderTime.setText(mSportReminder.getReminderTime());
                            mReminderCycleList = mSportReminder.getReminderCycle();
                            Log.e(TAG, "开始渲染周期");
                            initCycleView();
                        }
                        // The listener is attached only once a setting was parsed, and each
                        // emission replaces the previous one.
                        Log.e(TAG, "开始添加改变监听");
                        //初始化监听事件
                        addViewChangeListener();

                    }
                }
            }
        });
        // Starts the load; the observer above does the rest once the model posts a Person.
        sportReminderModel.getUserInfo();
        dataBinding.llReminderTime.setOnClickListener(view -> {
            SportGoalSetDialog dialog = new SportGoalSetDialog(this, 1, -1, unit);
            dialog.setSelectListener((leftS, rightS) -> {
                int left = Integer.parseInt(leftS);
                // Both parts are padded to two digits, e.g. hour 7 and minute 5 give "07:05".
                dataBinding.tvReminderTime.setText((left >= 10 ? left : ("0" + left)) + ":" + (rightS >= 10 ? rightS : ("0" + rightS)));
                if (mSportReminder != null) {
                    mSportReminder.setReminderTime(dataBinding.tvReminderTime.getText().toString());
                    //设置数据
                    Calendar calendar = Calendar.getInstance();
                    // currentDay is set to the start of today in local time whenever the time is
                    // changed.
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    mSportReminder.setCurrentDay(calendar.getTimeInMillis());
                }
                if (mSportSetting != null && mSportReminder != null) {
                    mSportSetting.setSportReminder(mSportReminder);
                }
                saveUserInfo();
            });
            // Preselects the dialog at the stored time, e.g. "21:30" sets indexes 21 and 30; a
            // stored value without a colon falls back to the current hour and minute, and with no
            // reminder loaded the dialog keeps its own defaults.
            if (mSportReminder != null) {
                String s = mSportReminder.getReminderTime();
                if (!TextUtils.isEmpty(s) && s.contains(":")) {
                    String[] split = s.split(":");
                    if (split.length >= 2) {
                        String hourStr = split[0];
                        String minStr = split[1];
                        dialog.setLeftIndex(Integer.parseInt(hourStr));
                        dialog.setRightIndex(Integer.parseInt(minStr));
                    }
                }else{
                    Calendar instance = Calendar.getInstance();
                    dialog.setLeftIndex(instance.get(Calendar.HOUR_OF_DAY));
                    dialog.setRightIndex(instance.get(Calendar.MINUTE));
                }
            }
            dialog.show();
        });

        dataBinding.llReminderCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtils.isFastDoubleClick())
                    return;
                // With no list yet, a default of seven weekdays off and the only-once entry on is
                // built, so the cycle screen always gets eight entries.
                if (mReminderCycleList == null || mReminderCycleList.isEmpty()) {
                    mReminderCycleList = new ArrayList<>();
                    //周一至周日加只响一次，共8项
                    for (int i = 1; i < 9; i++) {
                        if (i == 8) {
                            //只响一次
                            mReminderCycleList.add(new SportSetting.ReminderCycle(true, i));
                        } else {
                            mReminderCycleList.add(new SportSetting.ReminderCycle(false, i));
                        }
                    }
                }
                //跳转到周期设置页面
                Intent intent = new Intent(SportReminderActivity.this, SportReminderCycle.class);
                intent.putExtra("data", (Serializable) mReminderCycleList);
                // Request code 120 is what onActivityResult checks to pick up the edited list.
                startActivityForResult(intent, 120);
            }
        });
    }

    /**
     * 添加改变监听
     */
    void addViewChangeListener() {
        dataBinding.swReminder.setOnCheckedChangeListener((compoundButton, b) -> {
            if (mSportSetting!=null) {
                // Works on the reminder inside mSportSetting; if there is none, one is created
                // from the time currently shown and the current cycle list.
                SportSetting.SportReminder sportReminder = mSportSetting.getSportReminder();
                if (sportReminder==null){
                    sportReminder = new SportSetting.SportReminder();
                    mSportSetting.setSportReminder(sportReminder);
                    sportReminder.setReminderTime(dataBinding.tvReminderTime.getText().toString());
                    sportReminder.setReminderCycle(mReminderCycleList);
                }
                mSportReminder = sportReminder;
                sportReminder.setTurnOnReminder(b);
                if (!b){
                    dataBinding.remindSetting.setVisibility(View.GONE);
                }else{
                    //显示时请要修改状态开关时间
                    dataBinding.remindSetting.setVisibility(View.VISIBLE);
                    // Turning the reminder on resets currentDay to local midnight today; turning
                    // it off leaves that value as it is.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    if(null != sportReminder) {
                        sportReminder.setCurrentDay(calendar.getTimeInMillis());
                    }
                }
                mSportSetting.setSportReminder(sportReminder);
                saveUserInfo();
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //设置显示内容
        if (requestCode == 120) {
            //开始处理数据
            if (data != null) {
                // Any result carrying a non-empty list under "data" is taken, whatever the result
                // code.
                List<SportSetting.ReminderCycle> data1 = (List<SportSetting.ReminderCycle>) data.getSerializableExtra("data");
                if (data1 != null && !data1.isEmpty()) {
                    mReminderCycleList = data1;
                    //处理周期数据
                    initCycleView();
                    //开始根据新的设置更新本地数据
                    if (mSportReminder != null) {
                        mSportReminder.setReminderCycle(mReminderCycleList);
                        // A currentDay of 0 means it was never set, so it gets local midnight
                        // today; an existing value is kept.
                        if (mSportReminder.getCurrentDay() == 0) {
                            //设置数据
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            mSportReminder.setCurrentDay(calendar.getTimeInMillis());
                        }
                        //在存储数据
                        saveUserInfo();
                    } else {
                        // With no reminder loaded, a new one is built from the switch state, the
                        // shown time and the returned list; with no setting at all the list is
                        // only displayed.
                        if (null != mSportSetting) {
                            SportSetting.SportReminder sportReminder = new SportSetting.SportReminder();
                            sportReminder.setReminderCycle(mReminderCycleList);
                            sportReminder.setTurnOnReminder(dataBinding.swReminder.isChecked());
                            sportReminder.setReminderTime(dataBinding.tvReminderTime.getText().toString());
                            mSportReminder = sportReminder;
                            mSportSetting.setSportReminder(sportReminder);
                            saveUserInfo();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void setTitle() {
        // The back arrow just finishes, since every edit on this screen is saved at the moment it
        // is made.
        TextView mtitle = findViewById(com.pelrorel.watch_app.R.id.title_txt);
        mtitle.setText(getString(com.common.lib.R.string.sport_reminder));
        Toolbar mToolbar = findViewById(com.pelrorel.watch_app.R.id.tooBar);
        mToolbar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(null);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
