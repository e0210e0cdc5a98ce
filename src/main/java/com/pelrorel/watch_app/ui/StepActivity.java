/*
 * Shows a user's step data in day, week, month or year views, picked from a radio tab group, with
 * each view a fragment placed in one frame layout. initData creates the StepModel, wires the tab
 * listener, shows the checked tab's fragment, then observes the model's LiveData and asks for data
 * through getData. A non-null SportDataCache reveals the data layout and the title menu, while a
 * null one shows the empty-data view. The title menu opens a date picker that matches the selected
 * tab and hands the picked time in milliseconds to that tab's fragment. Fragments and dialogs are
 * created on first use and released in onDestroy.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.sport.SportDataCache;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.SelectYear;
import com.pelrorel.watch_app.dailog.SelectYearMonthDialog;
import com.pelrorel.watch_app.dailog.YearMonthDayDialog;
import com.pelrorel.watch_app.databinding.ActivityStepBinding;
import com.pelrorel.watch_app.fragment.MonthStepFragment;
import com.pelrorel.watch_app.fragment.StepFragment;
import com.pelrorel.watch_app.fragment.WeekStepFragment;
import com.pelrorel.watch_app.fragment.YearStepFragment;
import com.pelrorel.watch_app.model_view.StepModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StepActivity extends BaseActivity<ActivityStepBinding> {
    /**
     * Cleared in onDestroy, where its pending callbacks and messages are removed before the
     * reference is set to null.
     */
    private Handler mHandler = new Handler();
     /**
      * Obtained from ViewModelProvider in initData, so it is scoped to this activity; its
      * mutableLiveData drives the data and no-data views.
      */
     StepModel stepModel;
    /**
     * Set on the first initFragment call, which also recovers tagged fragments through
     * restoreFragments.
     */
    private FragmentManager fragmentManager;
    private StepFragment dayFragment;
    private WeekStepFragment weekFragment;
    private MonthStepFragment monthFragment;
    private YearStepFragment yearFragment;
    /**
     * The fragment shown last; the next tab switch hides it in the same transaction that shows or
     * adds the new tab's fragment.
     */
    private Fragment currentFragment;
    /**
     * Checked radio button id, refreshed on each initFragment call and read by the title menu to
     * choose which dialog to open.
     */
    private int selectId;
    private YearMonthDayDialog dayDialog;
    private YearMonthDayDialog weekDialog;
    private SelectYearMonthDialog monthDialog;
    private SelectYear yearDialog;
    /**
     * Time stamp of the latest non-null SportDataCache, 0 until data arrives; it becomes a
     * fragment's stampTime argument only when that fragment is first created.
     */
    private long currentTime;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_step;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The ViewModel must exist before the observer is registered below and before getData
        // calls into it.
        stepModel = new ViewModelProvider(this).get(StepModel.class);
        dataBinding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                initFragment();
            }
        });
        // Shows the initially checked tab before any data has loaded, so a fragment created here
        // gets a stampTime of 0.
        initFragment();

        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed;
        // the waiting dialog opened by getData is dismissed on every result, null or not.
        stepModel.mutableLiveData.observe(this,new Observer<SportDataCache>(){
            @Override
            public void onChanged(final SportDataCache sportDataCache) {
                waitingDialog.dismiss();
                if (sportDataCache!=null){
                    currentTime = sportDataCache.getTime_stamp();
                    Log.e(TAG, "当前获取到的时间戳:"+currentTime );
                    // With data the date-picker menu becomes usable; with null data it is disabled
                    // and hidden, so no dialog can be opened for an empty result.
                    dataBinding.appTitle.titleMenu.setEnabled(true);
                    dataBinding.appTitle.titleMenu.setVisibility(View.VISIBLE);
                    dataBinding.noData.setVisibility(View.GONE);
                    dataBinding.dataLayout.setVisibility(View.VISIBLE);
                    // Only the day fragment receives the cache directly; the other fragments
                    // receive times only through the title-menu dialogs.
                    if (dayFragment!=null){
                        dayFragment.setDailyData(sportDataCache);
                    }
                }else {
                    dataBinding.appTitle.titleMenu.setEnabled(false);
                    dataBinding.appTitle.titleMenu.setVisibility(View.GONE);
                    dataBinding.noData.setVisibility(View.VISIBLE);
                    dataBinding.dataLayout.setVisibility(View.GONE);
                }
            }
        });
        getData();

    }

    /**
     * Shows the waiting dialog and asks the model for the current user's step info; the result
     * comes back through the mutableLiveData observer, which dismisses the dialog.
     */
    private void getData(){
        waitingDialog.show();
        stepModel.getStepInfo(UIDataProvider.getUserId());
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.Step));
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clears the action bar title so only the custom titleTxt text is shown.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.titleHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ButtonUtils reports as a fast double click is ignored.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(StepActivity.this, HintTxtActivity.class);
                intent.putExtra("flag", "stepFlag");
                startActivity(intent);
            }
        });
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Day and week share YearMonthDayDialog with a yyyy-MM-dd result, month uses
        // SelectYearMonthDialog with yyyy-MM, and year uses SelectYear returning an int; each
        // dialog is built once and reused, so its listener is attached only on creation.
        dataBinding.appTitle.titleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectId == R.id.day){
                    if (dayDialog == null) {
                        dayDialog = new YearMonthDayDialog(StepActivity.this);
                        dayDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String startTime) {
                                // Empty strings are ignored, and a string that fails to parse is
                                // only printed, so the fragment is not called.
                                if (!TextUtils.isEmpty(startTime)) {
                                    // Parsed in the device's default time zone, so a picked day
                                    // becomes the local midnight at the start of that day in
                                    // milliseconds.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        Date parse = simpleDateFormat.parse(startTime);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(parse);
                                        long timeInMillis = calendar.getTimeInMillis();
                                        dayFragment.getDayData(timeInMillis);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        });

                    }
                    // isCanShow is called on the dialog class itself, so whether this dialog opens
                    // depends on class-wide state rather than on this instance.
                    if (YearMonthDayDialog.isCanShow()) {
                        dayDialog.show();
                    }
                }else if (selectId == R.id.week){
                    if (weekDialog==null){
                        weekDialog = new YearMonthDayDialog(StepActivity.this);
                        weekDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String startTime) {
                                if (!TextUtils.isEmpty(startTime)) {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        Date parse = simpleDateFormat.parse(startTime);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(parse);
                                        long timeInMillis = calendar.getTimeInMillis();
                                        // The picked day's midnight is passed unchanged; the week
                                        // fragment receives a day, not a week boundary.
                                        weekFragment.getWeekData(timeInMillis);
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
                }else if (selectId == R.id.month){
                    if (monthDialog==null){
                        monthDialog = new SelectYearMonthDialog(StepActivity.this);
                        monthDialog.setTimeListener(new SelectYearMonthDialog.TimeListener() {
                            @Override
                            public void listenerTime(String startTime) {
                                if (!TextUtils.isEmpty(startTime)) {
                                    // With only year and month in the pattern, the parsed time is
                                    // the first day of that month at local midnight.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                                    try {
                                        Date parse = simpleDateFormat.parse(startTime);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(parse);
                                        long timeInMillis = calendar.getTimeInMillis();
                                        monthFragment.getMonthData(timeInMillis);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        });

                    }
                    if (SelectYearMonthDialog.isCanShow()){
                        monthDialog.show();
                    }
                }else if (selectId == R.id.year){
                    if (yearDialog==null){
                        yearDialog = new SelectYear(StepActivity.this);
                        yearDialog.setTimeListener(new SelectYear.TimeListener() {
                            @Override
                            public void listenerTime(int year) {
                                // Only the year field is replaced, so today's month, day and clock
                                // time carry over into the chosen year.
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR,year);
                                long timeInMillis = calendar.getTimeInMillis();
                                yearFragment.getYearData(timeInMillis);
                            }
                        });
                    }
                    // Unlike the other three dialogs, this one is shown without an isCanShow
                    // check.
                    yearDialog.show();
                }
            }
        });
    }

    /**
     * 切换天、周、月、年 显示的Fragment
     */
    private void initFragment() {
        // On the first call only, the manager is cached and fragments already held in it under
        // their tags, as after the activity is recreated, are picked up and reused rather than
        // added again.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
            restoreFragments();
        }
        // The checked id is read here rather than taken from the listener, so the first call and
        // tab changes share one path; any id other than day, week or month takes the year branch.
        selectId = dataBinding.tabGroup.getCheckedRadioButtonId();
        if (selectId == R.id.day) {
            if (dayFragment == null) {
                dayFragment = new StepFragment();
                Bundle bundle = new Bundle();
                // stampTime is set only at creation, so later changes to currentTime do not reach
                // an existing fragment's arguments.
                bundle.putLong("stampTime",currentTime);
                dayFragment.setArguments(bundle);
            }
            if (!dayFragment.isAdded()) {
                // commitAllowingStateLoss lets the switch proceed even after state has been saved,
                // at the cost of the change not being kept in that saved state.
                fragmentManager.beginTransaction().add(R.id.frame_layout, dayFragment,"dayStepFragment").commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(dayFragment).commitAllowingStateLoss();
            }
            currentFragment = dayFragment;
        } else if (selectId == R.id.week) {
            if (weekFragment == null) {
                weekFragment = new WeekStepFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime",currentTime);
                weekFragment.setArguments(bundle);
            }
            if (!weekFragment.isAdded()) {
                // The new fragment is added and the previous one hidden in one transaction, so the
                // switch happens as a single step.
                fragmentManager.beginTransaction().add(R.id.frame_layout, weekFragment,"weekStepFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(weekFragment).commitAllowingStateLoss();
            }
            currentFragment = weekFragment;
        } else if (selectId == R.id.month) {
            if (monthFragment == null) {
                monthFragment = new MonthStepFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime",currentTime);
                monthFragment.setArguments(bundle);
            }
            if (!monthFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, monthFragment,"monthStepFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(monthFragment).commitAllowingStateLoss();
            }
            currentFragment = monthFragment;
        } else {
            if (yearFragment == null) {
                yearFragment = new YearStepFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime",currentTime);
                yearFragment.setArguments(bundle);
            }
            if (!yearFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, yearFragment,"yearStepFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(yearFragment).commitAllowingStateLoss();
            }
            currentFragment = yearFragment;
        }
    }

    /**
     * Looks fragments up by the same tags initFragment adds them with; any not found stays null
     * and is created later. The casts assume each tag holds its matching fragment class, and the
     * result of the inherited hideRestored becomes currentFragment.
     */
    private void restoreFragments() {
        dayFragment = (StepFragment) fragmentManager.findFragmentByTag("dayStepFragment");
        weekFragment = (WeekStepFragment) fragmentManager.findFragmentByTag("weekStepFragment");
        monthFragment = (MonthStepFragment) fragmentManager.findFragmentByTag("monthStepFragment");
        yearFragment = (YearStepFragment) fragmentManager.findFragmentByTag("yearStepFragment");
        currentFragment = hideRestored(fragmentManager, dayFragment, weekFragment, monthFragment, yearFragment);
    }

    /**
     * Removes the tab listener and drops the fragment, dialog and model references before
     * super.onDestroy; a dialog goes through destroyDialog only if it was ever created.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // A null token removes every pending callback and message on this handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        dataBinding.tabGroup.setOnCheckedChangeListener(null);
        fragmentManager=null;
        dayFragment=null;
        weekFragment=null;
        monthFragment=null;
        yearFragment=null;
        currentFragment=null;
        if (dayDialog!=null){
            dayDialog.destroyDialog();
            dayDialog=null;
        }
        if (weekDialog!=null){
            weekDialog.destroyDialog();
            weekDialog=null;
        }
        if (monthDialog!=null){
            monthDialog.destroyDialog();
            monthDialog=null;
        }
        if (yearDialog!=null){
            yearDialog.destroyDialog();
            yearDialog=null;
        }
        stepModel = null;
        super.onDestroy();
    }


    /**
     * Closes the waiting dialog on receiving the action "Com.east.apex.get.data.complete",
     * compared ignoring case; a missing or empty action is ignored.
     */
    class DataCompleteBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)){
                if (action.equalsIgnoreCase("Com.east.apex.get.data.complete")){
                    waitingDialog.destroyDialog();
                }
            }
        }
    }
}
