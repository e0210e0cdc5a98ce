/*
 * Shows BMI data in four tabs (day, week, month and year), swapping one fragment per tab in a
 * shared container as the radio group selection changes. initData creates the view model, wires
 * the tab listener, shows the first tab, observes the latest weight record and then requests it.
 * The observer switches between the data layout and the empty layout, and passes the record to the
 * day fragment. The title menu opens a picker that matches the selected tab, turns its result into
 * a millisecond timestamp and asks that tab's fragment to load data for it. The week, month and
 * year fragments get currentTime as their "stampTime" argument only when they are first created,
 * so it holds 0 if the record has not yet arrived.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.weight.WeightDataCache;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.SelectYear;
import com.pelrorel.watch_app.dailog.SelectYearMonthDialog;
import com.pelrorel.watch_app.dailog.YearMonthDayDialog;
import com.pelrorel.watch_app.databinding.ActivityStepBinding;
import com.pelrorel.watch_app.fragment.BMIDayFragment;
import com.pelrorel.watch_app.fragment.BMIFragment;
import com.pelrorel.watch_app.fragment.MonthBMIFragment;
import com.pelrorel.watch_app.fragment.YearBMIFragment;
import com.pelrorel.watch_app.model_view.WeightModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BMIActivity extends BaseActivity<ActivityStepBinding>{
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private BMIDayFragment dayFragment;
    private BMIFragment weekFragment;
    private MonthBMIFragment monthFragment;
    private YearBMIFragment yearFragment;
    /**
     * Holds the checked radio button id, copied in initFragment; the title menu uses it to choose
     * which picker to open.
     */
    private int selectId;
    WeightModel weightModel;
    private YearMonthDayDialog dayDialog,weekDialog;
    private SelectYearMonthDialog monthDialog;
    private SelectYear yearDialog;
    /**
     * Stays 0 until the observer receives a non-null record.
     */
    private long currentTime;//当前最新数据时间戳
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_step;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Scoped to this activity, so the same model instance is returned across configuration
        // changes.
        weightModel = new ViewModelProvider(this).get(WeightModel.class);
        dataBinding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // initFragment reads the checked id from the group itself, so checkedId is not
                // needed here.
                initFragment();
            }
        });
        // The listener only fires on later changes, so the initially checked tab's fragment is
        // shown here.
        initFragment();
        weightModel.mutableLiveData.observe(this, new Observer<WeightDataCache>() {
            @Override
            public void onChanged(WeightDataCache weightDataCache) {
                // Closes the waiting dialog opened in getData, whether or not a record came back.
                waitingDialog.dismiss();
                if (weightDataCache!=null){
                    currentTime = weightDataCache.getDayStampTime();
                    // The date menu is enabled only when a record exists, so no picker opens with
                    // nothing to page through.
                    dataBinding.appTitle.titleMenu.setEnabled(true);
                    dataBinding.noData.setVisibility(View.GONE);
                    dataBinding.dataLayout.setVisibility(View.VISIBLE);
                    // dayFragment stays null until the day tab has been shown at least once.
                    if (dayFragment!=null){
                        dayFragment.setDayData(weightDataCache);
                    }
                }else {
                    dataBinding.appTitle.titleMenu.setEnabled(false);
                    dataBinding.noData.setVisibility(View.VISIBLE);
                    dataBinding.dataLayout.setVisibility(View.GONE);
                }
            }
        });
        // Runs after the observer is registered; that observer is what dismisses the waiting
        // dialog shown here.
        getData();
    }

    /**
     * Shows the waiting dialog and requests the latest weight for the current user; the result
     * comes back through mutableLiveData.
     */
    private void getData() {
        waitingDialog.show();
        weightModel.getLastlyWeight(UIDataProvider.getUserId());
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.BMI));
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);//  去掉默认的标题栏title
        dataBinding.appTitle.titleHint.setOnClickListener(view -> {
            // Ignores repeated taps that come too close together, so the hint screen is not opened
            // twice.
            if(ButtonUtils.isFastDoubleClick()) return;
            Intent intent = new Intent(BMIActivity.this,HintTxtActivity.class);
            intent.putExtra("flag","BMIFlag");
            startActivity(intent);
        });
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(view -> finish());

        dataBinding.appTitle.titleMenu.setOnClickListener(v -> {
            // Each picker is built on first use and then reused, so its listener is attached only
            // once.
            if (selectId==R.id.day){
                if (dayDialog==null){
                    dayDialog = new YearMonthDayDialog(BMIActivity.this);
                    dayDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                        @Override
                        public void listenerTime(String time) {
                            if (!TextUtils.isEmpty(time)){
                                // A "yyyy-MM-dd" string parses to local midnight of that day; the
                                // Calendar round trip keeps those same milliseconds.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Date parse;
                                try {
                                    parse = sdf.parse(time);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(parse);
                                    long selectTime = calendar.getTimeInMillis();
                                    // dayFragment is non-null here because selectId equals the day
                                    // id only after initFragment has created it.
                                    dayFragment.getDayData(selectTime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
                // The picker opens only when the static isCanShow check returns true.
                if (YearMonthDayDialog.isCanShow()){
                    dayDialog.show();
                }

            }else if (selectId==R.id.week){
                if (weekDialog==null){
                    // The week tab uses its own day picker instance; the chosen day is passed on,
                    // and getWeekData works out the week from it.
                    weekDialog = new YearMonthDayDialog(BMIActivity.this);
                    weekDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                        @Override
                        public void listenerTime(String time) {
                            if (!TextUtils.isEmpty(time)){
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Date parse;
                                try {
                                    parse = sdf.parse(time);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(parse);
                                    long selectTime = calendar.getTimeInMillis();
                                    weekFragment.getWeekData(selectTime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
                if (YearMonthDayDialog.isCanShow()){
                    weekDialog.show();
                }
            }else if (selectId == R.id.month){
                if (monthDialog==null){
                    monthDialog = new SelectYearMonthDialog(BMIActivity.this);
                    monthDialog.setTimeListener(new SelectYearMonthDialog.TimeListener() {
                        @Override
                        public void listenerTime(String time) {
                            if (!TextUtils.isEmpty(time)){
                                // With "yyyy-MM", the result is local midnight on the first day of
                                // the chosen month.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                Date parse;
                                try {
                                    parse = sdf.parse(time);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(parse);
                                    long selectTime = calendar.getTimeInMillis();
                                    monthFragment.getMonthData(selectTime);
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
                    yearDialog = new SelectYear(BMIActivity.this);
                    yearDialog.setTimeListener(new SelectYear.TimeListener() {
                        @Override
                        public void listenerTime(int year) {
                            // Only the year is replaced, so selectTime keeps today's month, day
                            // and clock time; for example, choosing an earlier year gives this
                            // same moment in that year, not its first day.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            long selectTime = calendar.getTimeInMillis();
                            yearFragment.getYearData(selectTime);
                        }
                    });
                }
                yearDialog.show();
            }
        });
    }

    /**
     * Makes the checked tab's fragment the visible one: it is created on first need, added with a
     * tag the first time, or else shown while the previous one is hidden.
     */
    private void initFragment() {
        // On the first call, fragments that the manager restored after recreation are picked up by
        // tag, so they are not added a second time.
        if (fragmentManager == null) {
            fragmentManager = this.getSupportFragmentManager();
            restoreFragments();
        }
        int checkedRadioButtonId = dataBinding.tabGroup.getCheckedRadioButtonId();
        selectId = checkedRadioButtonId;
        if (checkedRadioButtonId == R.id.day) {
            if (dayFragment == null) {
                dayFragment = new BMIDayFragment();
            }
            // This add does not hide currentFragment, which is still null on the very first call
            // in a fresh start.
            if (!dayFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, dayFragment,"dayBMIFragment").commitAllowingStateLoss();
            } else {
                // If day is already current, hiding it and then showing it in the same transaction
                // leaves it visible.
                fragmentManager.beginTransaction().hide(currentFragment).show(dayFragment).commitAllowingStateLoss();
            }
            currentFragment =  dayFragment;
        } else if (checkedRadioButtonId == R.id.week) {
            if (weekFragment == null) {
                weekFragment = new BMIFragment();
                Bundle bundle = new Bundle();
                // Arguments are set only when the fragment is created, so a later currentTime does
                // not reach an existing fragment.
                bundle.putLong("stampTime",currentTime);
                weekFragment.setArguments(bundle);
            }
            if (!weekFragment.isAdded()) {
                // Hiding needs currentFragment to be non-null, meaning some tab was shown before
                // this one.
                fragmentManager.beginTransaction().add(R.id.frame_layout, weekFragment,"weekBMIFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(weekFragment).commitAllowingStateLoss();
            }
            currentFragment = weekFragment;

        } else if (checkedRadioButtonId == R.id.month) {
            if (monthFragment == null) {
                monthFragment = new MonthBMIFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime",currentTime);
                monthFragment.setArguments(bundle);
            }
            if (!monthFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, monthFragment,"monthBMIFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(monthFragment).commitAllowingStateLoss();
            }
            currentFragment = monthFragment;

        } else{
            if (yearFragment == null) {
                yearFragment = new YearBMIFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime",currentTime);
                yearFragment.setArguments(bundle);
            }
            if (!yearFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, yearFragment,"yearBMIFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(yearFragment).commitAllowingStateLoss();
            }
            currentFragment = yearFragment;
        }
    }

    /**
     * The tags must match the ones used in the add calls above; every restored fragment is hidden,
     * and the last one found becomes currentFragment so the next show path hides it again.
     */
    private void restoreFragments() {
        dayFragment = (BMIDayFragment) fragmentManager.findFragmentByTag("dayBMIFragment");
        weekFragment = (BMIFragment) fragmentManager.findFragmentByTag("weekBMIFragment");
        monthFragment = (MonthBMIFragment) fragmentManager.findFragmentByTag("monthBMIFragment");
        yearFragment = (YearBMIFragment) fragmentManager.findFragmentByTag("yearBMIFragment");
        currentFragment = hideRestored(fragmentManager, dayFragment, weekFragment, monthFragment, yearFragment);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, which unbinds and clears dataBinding, so no tab switch
        // can run during teardown.
        dataBinding.tabGroup.setOnCheckedChangeListener(null);
        fragmentManager = null;
        dayFragment = null;
        weekFragment=null;
        monthFragment=null;
        yearFragment = null;
        currentFragment = null;
        // Each picker releases itself through destroyDialog before its reference is dropped.
        if (dayDialog!=null){
            dayDialog.destroyDialog();
            dayDialog = null;
        }if (weekDialog!=null){
            weekDialog.destroyDialog();
            weekDialog = null;
        }
        if (monthDialog!=null){
            monthDialog.destroyDialog();
            monthDialog = null;
        }
        if (yearDialog!=null){
            yearDialog.destroyDialog();
            yearDialog = null;
        }
        weightModel = null;
        super.onDestroy();
    }

}
