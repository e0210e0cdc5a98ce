/*
 * Shows the user's stress history in day, week, month and year tabs and lets the user start a live
 * stress measurement on the watch. initData sets everything up: it registers a Bluetooth-state
 * receiver, shows the checked tab's fragment, and observes StressModel for the latest cached
 * record and the user's device features. It also forwards LiveEventBus monitor events to the open
 * measurement dialog. The title-bar menu opens a date picker that matches the selected tab and
 * passes the chosen timestamp to that tab's fragment. Closing a measurement dialog reloads the
 * data, and onDestroy releases the dialogs and the receiver.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.pressure.PressDataCache;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABleReportMonitorData;
import com.pelrorel.taihe_bluetooth.model.enumeration.CheckType;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.PressureDialog;
import com.pelrorel.watch_app.dailog.SelectYear;
import com.pelrorel.watch_app.dailog.SelectYearMonthDialog;
import com.pelrorel.watch_app.dailog.YearMonthDayDialog;
import com.pelrorel.watch_app.databinding.ActivityStepBinding;
import com.pelrorel.watch_app.fragment.DayPressureFragment;
import com.pelrorel.watch_app.fragment.MonthPressureFragment;
import com.pelrorel.watch_app.fragment.PressureFragment;
import com.pelrorel.watch_app.fragment.YearPressureFragment;
import com.pelrorel.watch_app.model_view.StressModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * dataBinding, waitingDialog and TAG are not declared here, so they come from BaseActivity; the
 * layout is the shared activity_step one.
 */
public class PressureActivity extends BaseActivity<ActivityStepBinding> {
    /**
     * Fragment now visible in frame_layout; the next tab switch hides it. It is null until the
     * first initFragment call.
     */
    private Fragment currentFragment;
    StressModel stressModel;
    private FragmentManager fragmentManager;
    /**
     * Id of the checked tab button, refreshed by every initFragment call; the title menu uses it
     * to pick which date dialog to open.
     */
    private int selectId;

    /**
     * Each tab fragment is created lazily on its first selection and then kept, so later switches
     * only show or hide it.
     */
    private PressureFragment weekFragment;
    private MonthPressureFragment monthFragment;
    private YearPressureFragment yearFragment;
    private DayPressureFragment dayFragment;
    private SelectYear yearDialog; // 选择年的对话框
    private YearMonthDayDialog dayDialog; //选择天的对话框
    private SelectYearMonthDialog monthDialog; // 选择月的对话框
    /**
     * Time stamp of the latest cached record, set by the stressMutable observer. Week, month and
     * year fragments copy it as "stampTime" only when they are created, so one created before any
     * data arrives gets 0.
     */
    private long currentTime;
    /**
     * The week tab gets its own YearMonthDayDialog instance, separate from dayDialog, because each
     * instance holds a listener bound to a different fragment.
     */
    private YearMonthDayDialog weekDialog;
    /**
     * Measurement dialog; it is non-null only while open, because the dismiss listener and
     * onDestroy clear it. Bus events and the disconnect receiver read it.
     */
    private PressureDialog mDialog;
    private ReceiveInitBroadcast receiveInitBroadcast;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_step;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The null check keeps the receiver from being registered twice if initData runs again;
        // onDestroy unregisters this same instance.
        if(receiveInitBroadcast==null){
            receiveInitBroadcast=new ReceiveInitBroadcast();
            IntentFilter intentFilter=new IntentFilter("com.east.apex.bluetooth.home.init.complete");
            intentFilter.addAction("com.east.apex.bluetooth.state.disconnect");
            intentFilter.addAction("com.east.apex.bluetooth.refuse.pair");
            // From API 34 (Android 14), a dynamically registered receiver for non-system actions
            // must declare an export flag, and registerReceiver throws without one; older releases
            // take the two-argument form.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                registerReceiver(receiveInitBroadcast,intentFilter,Context.RECEIVER_EXPORTED);
            }else {
                registerReceiver(receiveInitBroadcast,intentFilter);
            }
        }
        // The ViewModel is scoped to this activity, so it outlives configuration changes.
        stressModel = new ViewModelProvider(this).get(StressModel.class);
        // Any tab change goes through initFragment, which reads the newly checked id itself and
        // ignores the callback's argument.
        dataBinding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                initFragment();
            }
        });
        // Shows the tab checked in the layout before the user touches the group.
        initFragment();
        // A null record means nothing is stored: the empty view shows and the date menu is
        // disabled and hidden. A non-null record enables the menu, saves its time stamp, and is
        // handed straight to the day fragment only.
        stressModel.stressMutable.observe(this, new Observer<PressDataCache>() {
            @Override
            public void onChanged(PressDataCache pressDataCache) {
                // This closes the waiting dialog that getData opened, whether or not a record came
                // back.
                waitingDialog.dismiss();
                if (pressDataCache != null) {
                    currentTime = pressDataCache.getTime_stamp();
                    dataBinding.appTitle.titleMenu.setEnabled(true);
                    dataBinding.appTitle.titleMenu.setVisibility(View.VISIBLE);
                    dataBinding.noData.setVisibility(View.GONE);
                    dataBinding.dataLayout.setVisibility(View.VISIBLE);
                    if (dayFragment != null) {
                        dayFragment.setDayData(pressDataCache);
                    }
                } else {
                    dataBinding.appTitle.titleMenu.setEnabled(false);
                    dataBinding.appTitle.titleMenu.setVisibility(View.GONE);
                    dataBinding.noData.setVisibility(View.VISIBLE);
                    dataBinding.dataLayout.setVisibility(View.GONE);
                }
            }
        });
        // Runs after the observer is attached, so the model's answer updates the views above.
        getData();

        // Each event's mess field carries the monitor data as JSON. It is parsed into
        // EABleReportMonitorData and passed to the open measurement dialog. Events with an empty
        // mess, or that arrive while no dialog is open, are only logged or dropped.
        LiveEventBus.get("monitor_data", UiOrderInfo.class).observe(this, uiOrderInfo -> {
            if (uiOrderInfo != null && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                Gson gson = new Gson();
                EABleReportMonitorData bean = gson.fromJson(uiOrderInfo.mess, new TypeToken<EABleReportMonitorData>() {
                }.getType());
                LogUtils.i(TAG, gson.toJson(bean));
                if (mDialog != null) {
                    mDialog.onReportMonitorData(bean);
                }
            }
            });
        // Measurement-start events go to the dialog unparsed, as the whole UiOrderInfo.
        LiveEventBus.get("start_check", UiOrderInfo.class).observe(this, uiOrderInfo -> {
            Gson gson = new Gson();
            LogUtils.i(TAG,gson.toJson(uiOrderInfo));
            if(mDialog!=null){
                mDialog.onUiOrderInfo(uiOrderInfo);
            }
        });
        // A measurement starts only while the watch is connected; otherwise a toast asks the user
        // to reconnect. Each tap builds a new dialog.
        dataBinding.startMeasuring.setOnClickListener(view->{
            if(UIDataProvider.getConnectState()){
                mDialog=new PressureDialog(PressureActivity.this, CheckType.stress);
                // On dismiss the reference is cleared, so later events are ignored, and the data
                // is reloaded so a finished measurement can appear.
                mDialog.setOnDismissListener(dialog -> {
                    mDialog=null;
                    getData();
                });
                mDialog.show();
            }else {
                ToastUtils.showToast(getString(com.common.lib.R.string.DisconnectedAgain));
            }
        });
        // The measure button shows only when the user's feature_info JSON parses and
        // support_app_detection_stress equals 1. A missing person, empty JSON, a null parse result
        // or any other value hides it.
        stressModel.userMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if(person!=null&&!TextUtils.isEmpty(person.feature_info)){
                    Gson gson=new Gson();
                    EABleFeatures eaBleFeatures=gson.fromJson(person.feature_info,new TypeToken<EABleFeatures>(){}.getType());
                    if(eaBleFeatures!=null){
                       if(eaBleFeatures.getSupport_app_detection_stress()==1){
                        dataBinding.startMeasuring.setVisibility(View.VISIBLE);
                       }else {
                        dataBinding.startMeasuring.setVisibility(View.GONE);
                       }
                        // The return skips the fallback hide below once the features have been
                        // read.
                        return;
                    }
                }
                    dataBinding.startMeasuring.setVisibility(View.GONE);
            }
        });
        // Asks the model to load the user; the result reaches the userMutable observer above.
        stressModel.getUserInfo();
    }

    /**
     * Shows the waiting dialog and asks the model for the current user's latest stress record. The
     * answer comes back through stressMutable, whose observer closes the dialog.
     */
    private void getData() {
        if(waitingDialog!=null){
            waitingDialog.show();
        }
        if (stressModel != null) {
            stressModel.getStressInfo(UIDataProvider.getUserId());
        }
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.Stress));
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        // The hint button opens HintTxtActivity with the "flag" extra set to "pressFlag".
        dataBinding.appTitle.titleHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that come too fast are ignored, so one burst of taps opens only one hint
                // screen.
                if(ButtonUtils.isFastDoubleClick()){
                    return;
                }
                Intent intent = new Intent(PressureActivity.this, HintTxtActivity.class);
                intent.putExtra("flag", "pressFlag");
                startActivity(intent);
            }
        });
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The menu is reachable only after a record exists, since the stressMutable observer
        // enables it. It branches on selectId, and each branch builds its dialog once, with a
        // listener bound to that tab's fragment.
        dataBinding.appTitle.titleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectId == R.id.day) {
                    if (dayDialog == null) {
                        dayDialog = new YearMonthDayDialog(PressureActivity.this);
                        dayDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String time) {
                                if (!TextUtils.isEmpty(time)) {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        // A "yyyy-MM-dd" string parses to midnight local time of
                                        // that day, so the timeInMillis captured just below is the
                                        // start of the chosen day; that value is what getDayData
                                        // receives.
                                        Date date = dateFormat.parse(time);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long timeInMillis = calendar.getTimeInMillis();
                                        calendar.clear();
                                        calendar.setTimeInMillis(timeInMillis);
                                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                                        calendar.set(Calendar.MINUTE, 0);
                                        calendar.set(Calendar.SECOND, 0);
                                        calendar.set(Calendar.MILLISECOND, 0);
                                        calendar.getTimeInMillis();
                                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                                        calendar.set(Calendar.MINUTE, 59);
                                        calendar.set(Calendar.SECOND, 59);
                                        calendar.set(Calendar.MILLISECOND, 999);
                                        calendar.getTimeInMillis();
                                        // dayFragment is non-null here because the day tab had to
                                        // be selected, and so built by initFragment, to reach this
                                        // branch.
                                        dayFragment.getDayData(timeInMillis);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                    // The dialog is shown only when its class-level isCanShow check allows it.
                    if(YearMonthDayDialog.isCanShow()){
                        dayDialog.show();
                    }
                } else if (selectId == R.id.week) {
                    if (weekDialog == null) {
                        weekDialog = new YearMonthDayDialog(PressureActivity.this);
                        weekDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String time) {
                                if (!TextUtils.isEmpty(time)) {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        // The chosen day's local midnight is passed to the week
                                        // fragment.
                                        Date date = dateFormat.parse(time);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long timeInMillis= calendar.getTimeInMillis();
                                        weekFragment.getWeekData(timeInMillis);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                    if(YearMonthDayDialog.isCanShow()) {
                        weekDialog.show();
                    }
                } else if (selectId == R.id.month) {
                    if (monthDialog == null) {
                        monthDialog = new SelectYearMonthDialog(PressureActivity.this);
                        monthDialog.setTimeListener(new SelectYearMonthDialog.TimeListener() {
                            @Override
                            public void listenerTime(String time) {
                                if (!TextUtils.isEmpty(time)) {
                                    // A "yyyy-MM" string parses to midnight on the first day of
                                    // that month, and that value goes to the month fragment.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
                                    try {
                                        Date date = dateFormat.parse(time);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long timeInMillis = calendar.getTimeInMillis();
                                        monthFragment.getMonthData(timeInMillis);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                    if(SelectYearMonthDialog.isCanShow()) {
                        monthDialog.show();
                    }
                } else if (selectId == R.id.year) {
                    if (yearDialog == null) {
                        yearDialog = new SelectYear(PressureActivity.this);
                        yearDialog.setTimeListener(new SelectYear.TimeListener() {
                            @Override
                            public void listenerTime(int year) {
                                // The calendar starts at the current moment and only YEAR is
                                // replaced, so the timestamp keeps today's month, day and time of
                                // day in the chosen year.
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                long timeInMillis = calendar.getTimeInMillis();
                                yearFragment.getYearData(timeInMillis);
                            }
                        });
                    }
                    yearDialog.show();
                }
            }
        });
    }

    /**
     * Shows the fragment for the checked tab. It creates the fragment on first use and adds it to
     * frame_layout under a fixed tag, or shows it if already added, and hides the previous one.
     * commitAllowingStateLoss lets a switch made after state saving go through instead of
     * throwing.
     */
    private void initFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
            restoreFragments();
        }
        selectId=dataBinding.tabGroup.getCheckedRadioButtonId();
       // The day fragment takes no arguments; its data comes through setDayData from the
       // stressMutable observer and the day picker.
       if (selectId==R.id.day){
            if(dayFragment==null){
                dayFragment=new DayPressureFragment();
            }
            if(!dayFragment.isAdded()){
                fragmentManager.beginTransaction().add(R.id.frame_layout,dayFragment,"dayPressureFragment").commitAllowingStateLoss();
            }else {
                fragmentManager.beginTransaction().hide(currentFragment).show(dayFragment).commitAllowingStateLoss();
            }
            currentFragment=dayFragment;
        }else if (selectId == R.id.week) {
            if (weekFragment == null) {
                weekFragment = new PressureFragment();
                // The stamp is copied only at creation; a later change to currentTime does not
                // reach this fragment.
                Bundle bundle=new Bundle();
                bundle.putLong("stampTime",currentTime);
                weekFragment.setArguments(bundle);
            }
            if (!weekFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, weekFragment,"weekPressureFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(weekFragment).commitAllowingStateLoss();
            }
            currentFragment = weekFragment;
        } else if (selectId == R.id.month) {
            if (monthFragment == null) {
                monthFragment = new MonthPressureFragment();
                Bundle bundle=new Bundle();
                bundle.putLong("stampTime",currentTime);
                monthFragment.setArguments(bundle);
            }
            if (!monthFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, monthFragment,"monthPressureFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(monthFragment).commitAllowingStateLoss();
            }
            currentFragment = monthFragment;
        } else {
            if (yearFragment == null) {
                yearFragment = new YearPressureFragment();
                Bundle bundle=new Bundle();
                bundle.putLong("stampTime",currentTime);
                yearFragment.setArguments(bundle);
            }
            if (!yearFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, yearFragment,"yearPressureFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(yearFragment).commitAllowingStateLoss();
            }
            currentFragment = yearFragment;
        }
    }

    private void restoreFragments() {
        dayFragment = (DayPressureFragment) fragmentManager.findFragmentByTag("dayPressureFragment");
        weekFragment = (PressureFragment) fragmentManager.findFragmentByTag("weekPressureFragment");
        monthFragment = (MonthPressureFragment) fragmentManager.findFragmentByTag("monthPressureFragment");
        yearFragment = (YearPressureFragment) fragmentManager.findFragmentByTag("yearPressureFragment");
        currentFragment = hideRestored(fragmentManager, dayFragment, weekFragment, monthFragment, yearFragment);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed first, so a late tab callback cannot run initFragment against
        // the fields nulled below.
        dataBinding.tabGroup.setOnCheckedChangeListener(null);
        fragmentManager=null;
        dayFragment=null;
        weekFragment=null;
        monthFragment=null;
        yearFragment=null;
        currentFragment=null;
        // Each open or cached dialog gets destroyDialog before its reference is dropped, so none
        // outlives the activity.
        if(mDialog!=null){
            mDialog.destroyDialog();
            mDialog=null;
        }
        if(dayDialog!=null){
            dayDialog.destroyDialog();
            dayDialog=null;
        }
        if(weekDialog!=null){
            weekDialog.destroyDialog();
            weekDialog=null;
        }
        if(monthDialog!=null){
            monthDialog.destroyDialog();
            monthDialog=null;
        }
        if(yearDialog!=null){
            yearDialog.destroyDialog();
            yearDialog=null;
        }
        // Unregisters the receiver that initData registered; the null check covers the case where
        // it was never created.
        if(receiveInitBroadcast!=null){
            unregisterReceiver(receiveInitBroadcast);
        }
        super.onDestroy();
    }

    /**
     * Reacts to the Bluetooth disconnect and refused-pair broadcasts. The init-complete action is
     * also in the filter, but it matches no branch here, so it has no effect.
     */
    class ReceiveInitBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if(!TextUtils.isEmpty(action)){
                // Action names are matched without regard to case. Dismissing the measurement
                // dialog fires its dismiss listener, which clears mDialog and reloads the data.
                if(action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")||action.equalsIgnoreCase("com.east.apex.bluetooth.refuse.pair")){
                    ToastUtils.showToast(getResources().getString(com.common.lib.R.string.DisconnectedAgain));
                    if(mDialog!=null){
                        mDialog.dismiss();
                    }
                }
            }
        }
    }
}
