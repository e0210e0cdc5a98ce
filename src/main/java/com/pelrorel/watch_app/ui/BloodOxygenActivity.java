/*
 * Shows the user's blood oxygen history in day, week, month and year tabs and lets a connected
 * watch start an on-demand oxygen measurement. The ViewModel loads the latest stored record and
 * the user's profile, and its observers switch between the data and empty layouts and decide
 * whether the measure button appears. The tab group swaps fragments inside one container, and the
 * title menu opens a date picker for the checked tab and forwards the chosen time to that tab's
 * fragment. Event-bus messages and Bluetooth broadcasts reach the measuring dialog only while one
 * is open.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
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
import com.pelrorel.watch_app.fragment.BloodOxygenFragment;
import com.pelrorel.watch_app.fragment.DayBloodOxygenFragment;
import com.pelrorel.watch_app.fragment.MonthBloodOxygenFragment;
import com.pelrorel.watch_app.fragment.YearBloodOxygenFragment;
import com.pelrorel.watch_app.model_view.BloodOxygenModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BloodOxygenActivity extends BaseActivity<ActivityStepBinding>{
    /**
     * Obtained from ViewModelProvider in initData, so it survives configuration changes and owns
     * both the latest-record and user-profile LiveData observed here.
     */
    BloodOxygenModel bloodOxygenModel;
    private FragmentManager fragmentManager;
    private DayBloodOxygenFragment dayFragment;
    private Fragment currentFragment;
    private MonthBloodOxygenFragment monthFragment;
    private YearBloodOxygenFragment yearFragment;
    private BloodOxygenFragment weekFragment;
    private SelectYearMonthDialog monthDialog;
    private YearMonthDayDialog dayDialog;
    private YearMonthDayDialog weekDialog;
    private SelectYear yearDialog;
    /**
     * Timestamp of the latest stored record, set when it arrives; week, month and year fragments
     * read it as their "stampTime" argument only when first created, so one built before any
     * record arrives gets 0.
     */
    private long currentTime;
    private ReceiveInitBroadcast receiveInitBroadcast;
    /**
     * The measuring dialog while it is open, null otherwise; the bus observers and the disconnect
     * receiver forward events only when it is non-null.
     */
    private PressureDialog mDialog;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_step;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The null check keeps a repeated initData call on the same instance from registering a
        // second receiver, which onDestroy would then leave registered.
        if(receiveInitBroadcast==null){
            receiveInitBroadcast = new ReceiveInitBroadcast();
            IntentFilter intentFilter = new IntentFilter("com.east.apex.bluetooth.home.init.complete");
            intentFilter.addAction("com.east.apex.bluetooth.state.disconnect");
            intentFilter.addAction("com.east.apex.bluetooth.refuse.pair");
            // Apps targeting API 34 must pass an export flag when registering for non-system
            // actions or registration fails; exported lets these actions arrive from outside the
            // app's own process.
            if (android.os.Build.VERSION.SDK_INT >= 34){
                this.registerReceiver(receiveInitBroadcast,intentFilter,Context.RECEIVER_EXPORTED);
            }else {
                this.registerReceiver(receiveInitBroadcast,intentFilter);
            }
        }
        // The tab listener is set before the first initFragment so every later tab change swaps
        // the visible fragment.
        bloodOxygenModel = new ViewModelProvider(this).get(BloodOxygenModel.class);
        dataBinding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                initFragment();
            }
        });
        initFragment();
        // Registered before getData so the loaded record cannot be missed; every result, record or
        // null, closes the waiting dialog that getData opened.
        bloodOxygenModel.mutableLiveData.observe(this, new Observer<BloodOxygenCache>() {
            @Override
            public void onChanged(BloodOxygenCache bloodOxygenCache) {
                waitingDialog.dismiss();
                if(bloodOxygenCache!=null){
                    // Kept so that tabs opened later start at the date of the latest record rather
                    // than the current date.
                    currentTime = bloodOxygenCache.getTime_stamp();
                    dataBinding.appTitle.titleMenu.setEnabled(true);
                    dataBinding.appTitle.titleMenu.setVisibility(View.VISIBLE);
                    dataBinding.noData.setVisibility(View.GONE);
                    dataBinding.dataLayout.setVisibility(View.VISIBLE);
                    if(dayFragment!=null){
                        // Only the day fragment is fed directly; the other tabs load their own
                        // data from the timestamp passed at creation or picked in the title menu.
                        dayFragment.setDayData(bloodOxygenCache);
                    }
                }else {
                    // With no stored record the date picker menu is disabled and hidden, since
                    // there is nothing to browse, and only the empty-state view shows.
                    dataBinding.appTitle.titleMenu.setEnabled(false);
                    dataBinding.appTitle.titleMenu.setVisibility(View.GONE);
                    dataBinding.noData.setVisibility(View.VISIBLE);
                    dataBinding.dataLayout.setVisibility(View.GONE);
                }
            }
        });
        getData();
        // Live readings arrive as JSON in the message text; empty or null messages are dropped,
        // and parsed data is forwarded only while a measuring dialog is open.
        LiveEventBus.get("monitor_data", UiOrderInfo.class).observe(this,
                uiOrderInfo -> {
                    if(uiOrderInfo!=null){
                        if(!TextUtils.isEmpty(uiOrderInfo.mess)){
                            EABleReportMonitorData eaBleReportMonitorData = new Gson().fromJson(
                                    uiOrderInfo.mess, new TypeToken<EABleReportMonitorData>() {
                                    }.getType());
                            LogUtils.i(TAG,new Gson().toJson(eaBleReportMonitorData));
                            if (null != mDialog) {
                                mDialog.onReportMonitorData(eaBleReportMonitorData);
                            }
                        }
                    }
                });
        // Measurement start and status events are logged and handed to the open measuring dialog;
        // with no dialog they are only logged.
        LiveEventBus.get("start_check", UiOrderInfo.class).observe(this,
                result -> {
                    LogUtils.i(TAG,new Gson().toJson(result));
                    if (null != mDialog) {
                        mDialog.onUiOrderInfo(result);
                    }
                });
        // The measure button shows only when the user's stored feature JSON reports
        // support_app_detection_sqO2 equal to 1; a null person, empty feature text or unparsable
        // result all hide it.
        bloodOxygenModel.userMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if(person!=null){
                    if(!TextUtils.isEmpty(person.feature_info)){
                        EABleFeatures eaBleFeatures = new Gson().fromJson(person.feature_info,
                                new TypeToken<EABleFeatures>() {
                                }.getType());
                        if(eaBleFeatures!=null){
                            if(eaBleFeatures.getSupport_app_detection_sqO2()==1){
                                dataBinding.startMeasuring.setVisibility(View.VISIBLE);
                            }else {
                                dataBinding.startMeasuring.setVisibility(View.GONE);
                            }
                        }else {
                            dataBinding.startMeasuring.setVisibility(View.GONE);
                        }
                    }else {
                        dataBinding.startMeasuring.setVisibility(View.GONE);
                    }

                }else {
                    dataBinding.startMeasuring.setVisibility(View.GONE);
                }
            }
        });
        // A new dialog is built for each measurement; when disconnected only a toast is shown and
        // no dialog opens.
        dataBinding.startMeasuring.setOnClickListener((View v)->{
            if(UIDataProvider.getConnectState()){
                mDialog = new PressureDialog(BloodOxygenActivity.this,
                        CheckType.blood_oxygen);
                // Clearing mDialog on dismiss stops bus events and broadcasts from reaching a
                // closed dialog, and getData reloads the latest record so a fresh measurement
                // appears on screen.
                mDialog.setOnDismissListener(dialog -> {
                    mDialog=null;
                    getData();
                });
                mDialog.show();
            }else {
                ToastUtils.showToast(getString(com.common.lib.R.string.DisconnectedAgain));
            }
        });
        // Called last so the user observer above is already registered when the profile is
        // delivered.
        bloodOxygenModel.getUserInfo();
    }

    /**
     * Shows the waiting dialog if one exists and asks the ViewModel for the current user's latest
     * record; the mutableLiveData observer closes the dialog when the result arrives.
     */
    private void getData() {
        if(waitingDialog!=null){
            waitingDialog.show();
        }
        bloodOxygenModel.getLastlyBlood(UIDataProvider.getUserId());
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        // The navigation icon finishes the activity, the hint opens an explanation screen and the
        // menu opens a date picker matching the checked tab.
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.Oxygen));
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle(null);
        dataBinding.appTitle.titleHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so the hint screen is not opened twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(BloodOxygenActivity.this, HintTxtActivity.class);
                // The "bloodFlag" extra tells the shared hint screen which explanation to show.
                intent.putExtra("flag", "bloodFlag");
                startActivity(intent);
            }
        });
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataBinding.appTitle.titleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectId is refreshed in initFragment on every tab change, so the picker always
                // targets the fragment currently shown.
                if (selectId == R.id.day) {
                    // Each picker is built once and reused, keeping its listener; onDestroy
                    // releases it.
                    if(dayDialog==null){
                        dayDialog = new YearMonthDayDialog(BloodOxygenActivity.this);
                        dayDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String time) {
                                if (!TextUtils.isEmpty(time)) {
                                    // The picked "yyyy-MM-dd" text parses to midnight of that day
                                    // in the default time zone, and its milliseconds are passed to
                                    // the day fragment; unparsable text is only logged and nothing
                                    // is reloaded.
                                    SimpleDateFormat simpleDataFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date = null;
                                    try {
                                        date = simpleDataFormat.parse(time);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long stampTime = calendar.getTimeInMillis();
                                        dayFragment.getDayData(stampTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                    // The static isCanShow check on the dialog class decides whether the picker
                    // may open at this moment.
                    if(YearMonthDayDialog.isCanShow()){
                        dayDialog.show();
                    }
                } else if (selectId == R.id.week) {
                    if (weekDialog == null) {
                        weekDialog = new YearMonthDayDialog(BloodOxygenActivity.this);
                        weekDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String time) {
                                if (!TextUtils.isEmpty(time)) {
                                    // The week tab uses the same day picker; the parsed day's
                                    // midnight timestamp goes to the week fragment, which works
                                    // out its week from it.
                                    SimpleDateFormat simpleDataFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date = null;
                                    try {
                                        date = simpleDataFormat.parse(time);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long stampTime = calendar.getTimeInMillis();
                                        weekFragment.getWeekData(stampTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                    if (YearMonthDayDialog.isCanShow()) {
                        weekDialog.show();
                    }
                } else if (selectId == R.id.month) {
                    if (monthDialog == null) {
                        monthDialog = new SelectYearMonthDialog(BloodOxygenActivity.this);
                        monthDialog.setTimeListener(new SelectYearMonthDialog.TimeListener() {
                            @Override
                            public void listenerTime(String time) {
                                if (!TextUtils.isEmpty(time)) {
                                    // "yyyy-MM" text parses to midnight of the first day of that
                                    // month, so the month fragment receives the month's start.
                                    SimpleDateFormat simpleDataFormat = new SimpleDateFormat("yyyy-MM");
                                    Date date = null;
                                    try {
                                        date = simpleDataFormat.parse(time);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long stampTime = calendar.getTimeInMillis();
                                        monthFragment.getMonthData(stampTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                    }
                    if(SelectYearMonthDialog.isCanShow()){
                        monthDialog.show();
                    }
                } else if (selectId == R.id.year) {
                    if(yearDialog==null){
                        yearDialog = new SelectYear(BloodOxygenActivity.this);
                        yearDialog.setTimeListener(new SelectYear.TimeListener() {
                            @Override
                            public void listenerTime(int time) {
                                // Only the year field changes, so the timestamp keeps today's
                                // month, day and clock time in the picked year.
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, time);
                                long stamp = calendar.getTimeInMillis();
                                yearFragment.getYearData(stamp);
                            }
                        });
                    }
                    yearDialog.show();
                }
            }
        });
    }

    /**
     * Id of the checked tab radio button, written by initFragment and read by the title menu
     * handler.
     */
    private int selectId ;

    private void initFragment() {
        // The manager is fetched and restoreFragments run only on the first call for this activity
        // instance, so after recreation the fragments the system kept are reused instead of new
        // copies being added over them.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
            restoreFragments();
        }
        // A checked id that matches none of day, week or month, including -1 when no button is
        // checked, falls to the year branch.
        selectId = dataBinding.tabGroup.getCheckedRadioButtonId();
        if (selectId == R.id.day) {
            // Each tab's fragment is created once and then shown or hidden, so its loaded state
            // survives switching between tabs.
            if (dayFragment == null) {
                dayFragment = new DayBloodOxygenFragment();
            }
            if (!dayFragment.isAdded()) {
                // The tag must match the one looked up in restoreFragments.
                fragmentManager.beginTransaction().add(R.id.frame_layout, dayFragment, "dayBloodFragment").commitAllowingStateLoss();
            } else {
                // Once added, switching back hides whichever fragment was shown and shows this one
                // without rebuilding it.
                fragmentManager.beginTransaction().hide(currentFragment).show(dayFragment).commitAllowingStateLoss();
            }
            currentFragment = dayFragment;
        } else if (selectId == R.id.week) {
            if (weekFragment == null) {
                weekFragment = new BloodOxygenFragment();
                // The creation-time timestamp is fixed in the arguments; later changes to
                // currentTime do not reach an existing fragment.
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime", currentTime);
                weekFragment.setArguments(bundle);
            }
            if (!weekFragment.isAdded()) {
                // Adding and hiding the previous fragment in one transaction keeps only the new
                // tab visible.
                fragmentManager.beginTransaction().add(R.id.frame_layout, weekFragment, "weekBloodFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(weekFragment).commitAllowingStateLoss();
            }
            currentFragment = weekFragment;
        } else if (selectId == R.id.month) {
            if (monthFragment == null) {
                monthFragment = new MonthBloodOxygenFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime", currentTime);
                monthFragment.setArguments(bundle);
            }
            if (!monthFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, monthFragment, "monthBloodFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(monthFragment).commitAllowingStateLoss();
            }
            currentFragment = monthFragment;
        } else {
            if (yearFragment == null) {
                yearFragment = new YearBloodOxygenFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime", currentTime);
                yearFragment.setArguments(bundle);
            }
            if (!yearFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, yearFragment, "yearBloodFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(yearFragment).commitAllowingStateLoss();
            }
            currentFragment = yearFragment;
        }
    }

    /**
     * Looks up fragments the manager kept under the tags used in initFragment; any not found stay
     * null and are created on demand.
     */
    private void restoreFragments() {
        dayFragment = (DayBloodOxygenFragment) fragmentManager.findFragmentByTag("dayBloodFragment");
        weekFragment = (BloodOxygenFragment) fragmentManager.findFragmentByTag("weekBloodFragment");
        monthFragment = (MonthBloodOxygenFragment) fragmentManager.findFragmentByTag("monthBloodFragment");
        yearFragment = (YearBloodOxygenFragment) fragmentManager.findFragmentByTag("yearBloodFragment");
        // Whatever hideRestored returns becomes the fragment that the next tab switch hides.
        currentFragment = hideRestored(fragmentManager, dayFragment, weekFragment, monthFragment, yearFragment);
    }



    @Override
    protected void onDestroy() {
        // The listener is removed first so clearing the tab group cannot call initFragment after
        // the fragment references are dropped.
        dataBinding.tabGroup.setOnCheckedChangeListener(null);
        fragmentManager = null;
        dayFragment = null;
        weekFragment = null;
        monthFragment = null;
        yearFragment = null;
        currentFragment = null;
        // Each dialog is released through its destroyDialog method and its reference cleared.
        if(mDialog!=null){
            mDialog.destroyDialog();
            mDialog = null;
        }
        if(dayDialog!=null){
            dayDialog.destroyDialog();
            dayDialog = null;
        }
        if (weekDialog != null) {
            weekDialog.destroyDialog();
            weekDialog = null;
        }
        if (monthDialog != null) {
            monthDialog.destroyDialog();
            monthDialog = null;
        }
        if(yearDialog!=null){
            yearDialog.destroyDialog();
            yearDialog = null;
        }
        if(receiveInitBroadcast!=null){
            // Unregistered before super.onDestroy while the activity context is still valid.
            unregisterReceiver(receiveInitBroadcast);
        }
        super.onDestroy();
    }

    /**
     * Reacts only to the disconnect and pairing-refused actions; the init-complete action is also
     * registered but passes through here with no effect.
     */
    class ReceiveInitBroadcast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(!TextUtils.isEmpty(action)){
                // Actions are compared without regard to case.
                if(action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")||
                        action.equalsIgnoreCase("com.east.apex.bluetooth.refuse.pair")){
                    ToastUtils.showToast(getResources().getString(com.common.lib.R.string.DisconnectedAgain));
                    // An open measurement cannot go on without a connection, so the dialog is
                    // closed after the warning toast.
                    if(mDialog!=null){
                        mDialog.dismiss();
                    }
                }
            }
        }
    }


    /**
     * Destroys the waiting dialog when the data-complete action arrives, with the action compared
     * without regard to case.
     */
    class DataCompleteBroadcast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(!TextUtils.isEmpty(action)){
                if(action.equalsIgnoreCase("Com.east.apex.get.data.complete")){
                    waitingDialog.destroyDialog();
                }
            }
        }
    }
}
