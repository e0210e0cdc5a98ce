/*
 * Stress history screen: a day/week/month/year radio group swaps four fragments in one container,
 * and the title menu opens a date picker that matches the selected tab. initData gets the
 * StressModel, routes every tab change to initFragment, shows the initial fragment and requests
 * stress data for the current user. The stressMutable observer dismisses the waiting dialog,
 * stores the record's timestamp in currentTime, toggles the data and no-data layouts, and hands
 * the record to the day fragment. A date picked in a dialog is converted to epoch milliseconds and
 * passed to the fetch method of the matching fragment. onDestroy drops the fragment references and
 * destroys every dialog that was created.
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

import com.common.lib.green_db.pressure.PressDataCache;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.SelectYear;
import com.pelrorel.watch_app.dailog.SelectYearMonthDialog;
import com.pelrorel.watch_app.dailog.YearMonthDayDialog;
import com.pelrorel.watch_app.databinding.ActivityPressureNewBinding;
import com.pelrorel.watch_app.fragment.DayPressureNewFragment;
import com.pelrorel.watch_app.fragment.MonthPressureFragment;
import com.pelrorel.watch_app.fragment.PressureFragment;
import com.pelrorel.watch_app.fragment.YearPressureFragment;
import com.pelrorel.watch_app.model_view.StressModel;
import com.pelrorel.watch_app.provider.UIDataProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 描述 新版压力检测
 */
public class PressureNewActivity extends BaseActivity<ActivityPressureNewBinding> {
    private DayPressureNewFragment dayFragment;
    private PressureFragment weekFragment;
    private MonthPressureFragment monthFragment;
    private YearPressureFragment yearFragment;
    /**
     * The fragment currently shown; the next tab switch hides it.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Timestamp of the last record from stressMutable; 0 until the first data arrives.
     */
    private long currentTime;
    /**
     * Checked radio id, refreshed by initFragment and read by the title-menu handler to choose
     * which dialog to open.
     */
    private int selectId;
    /**
     * Dialogs are created on the first menu tap for their tab and reused afterwards.
     */
    private YearMonthDayDialog dayDialog;
    private YearMonthDayDialog weekDialog;
    private SelectYearMonthDialog monthDialog;
    private SelectYear yearDialog;
    StressModel stressModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pressure_new;
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        stressModel = new ViewModelProvider(this).get(StressModel.class);
        // Every tab change re-runs initFragment, which reads the new checked id itself, so
        // checkedId is unused here.
        dataBinding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                initFragment();
            }
        });
        // Runs before the data request, so any fragment created now receives stampTime 0.
        initFragment();
        stressModel.stressMutable.observe(this, new Observer<PressDataCache>() {
            @Override
            public void onChanged(PressDataCache data) {
                // Pairs with the show() in getData; every emission, with or without data, ends the
                // wait.
                waitingDialog.dismiss();
                if (null != data) {
                    // Later-created week, month and year fragments receive this value as
                    // "stampTime".
                    currentTime = data.getTime_stamp();
                    // The date picker stays disabled while there is no data to browse.
                    dataBinding.appTitle.titleMenu.setEnabled(true);
                    dataBinding.noData.setVisibility(View.GONE);
                    dataBinding.dataLayout.setVisibility(View.VISIBLE);
                    if (null != dayFragment) {
                        dayFragment.setDayData(data);
                    }
                } else {
                    // A null record means no stress data; only the no-data view is shown.
                    dataBinding.appTitle.titleMenu.setEnabled(false);
                    dataBinding.noData.setVisibility(View.VISIBLE);
                    dataBinding.dataLayout.setVisibility(View.GONE);
                }
            }
        });
        getData();
    }

    /**
     * The result arrives asynchronously through stressMutable, which dismisses the dialog shown
     * here.
     */
    private void getData() {
        waitingDialog.show();
        stressModel.getStressInfo(UIDataProvider.getUserId());
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.Stress));
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.titleHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PressureNewActivity.this, HintTxtActivity.class);
                // The "pressFlag" extra tells HintTxtActivity which hint content to show.
                intent.putExtra("flag", "pressFlag");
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
                // Each tab has its own dialog type; the day and week tabs both use
                // YearMonthDayDialog.
                if (selectId == R.id.day) {
                    if (dayDialog == null) {
                        dayDialog = new YearMonthDayDialog(PressureNewActivity.this);
                        dayDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String timer) {
                                // An empty selection is ignored.
                                if (!TextUtils.isEmpty(timer)) {
                                    //从0点到24点
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        // The parsed date has zero time fields, so startTime is
                                        // local midnight at the start of the picked day.
                                        Date startDate = sdf.parse(timer);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(startDate);
                                        long startTime = calendar.getTimeInMillis();
                                        //首先确定当天的时间范围
                                        calendar.clear();
                                        calendar.setTimeInMillis(startTime);
                                        //开始时间
                                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                                        calendar.set(Calendar.MINUTE, 0);
                                        calendar.set(Calendar.SECOND, 0);
                                        calendar.set(Calendar.MILLISECOND, 0);
                                        calendar.getTimeInMillis();
                                        //结束时间
                                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                                        calendar.set(Calendar.MINUTE, 59);
                                        calendar.set(Calendar.SECOND, 59);
                                        calendar.set(Calendar.MILLISECOND, 999);
                                        calendar.getTimeInMillis();
                                        // The day fragment receives only the start-of-day value.
                                        dayFragment.getDayData(startTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                    // The dialog is shown only when the static isCanShow check passes.
                    if (YearMonthDayDialog.isCanShow()) {
                        dayDialog.show();
                    }
                } else if (selectId == R.id.week) {
                    if (weekDialog == null) {
                        weekDialog = new YearMonthDayDialog(PressureNewActivity.this);
                        weekDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String timer) {
                                if (!TextUtils.isEmpty(timer)) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        Date startDate = sdf.parse(timer);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(startDate);
                                        long startTime = calendar.getTimeInMillis();
                                        // The picked day itself, at local midnight, is passed as
                                        // the week reference.
                                        weekFragment.getWeekData(startTime);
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
                        monthDialog = new SelectYearMonthDialog(PressureNewActivity.this);
                        monthDialog.setTimeListener(new SelectYearMonthDialog.TimeListener() {
                            @Override
                            public void listenerTime(String timer) {
                                if (!TextUtils.isEmpty(timer)) {
                                    // Parsing with "yyyy-MM" yields local midnight on the first
                                    // day of the picked month.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                    try {
                                        Date startDate = sdf.parse(timer);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(startDate);
                                        long startTime = calendar.getTimeInMillis();
                                        monthFragment.getMonthData(startTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                    if (SelectYearMonthDialog.isCanShow()) {
                        monthDialog.show();
                    }
                } else if (selectId == R.id.year) {
                    if (yearDialog == null) {
                        yearDialog = new SelectYear(PressureNewActivity.this);
                        yearDialog.setTimeListener(new SelectYear.TimeListener() {
                            @Override
                            public void listenerTime(int timer) {
                                // Only YEAR is replaced on the current time, so startTime keeps
                                // today's month, day and time of day inside the chosen year.
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, timer);
                                long startTime = calendar.getTimeInMillis();
                                yearFragment.getYearData(startTime);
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
     * Shows the fragment for the checked tab and hides the previous one. Each fragment is created
     * on first use and added once; later visits only show and hide it.
     */
    private void initFragment() {
        if (null == fragmentManager) {
            // Obtained once and reused; onDestroy sets it to null.
            fragmentManager = getSupportFragmentManager();
            restoreFragments();
        }
        // Any id other than day, week or month falls through to the year branch.
        selectId = dataBinding.tabGroup.getCheckedRadioButtonId();
        if (selectId == R.id.day) {
            if (null == dayFragment) {
                dayFragment = new DayPressureNewFragment();
            }
            // First visit adds the fragment; later visits show it and hide the one currently
            // visible.
            if (!dayFragment.isAdded()) {
                // The add here does not hide currentFragment; on the very first call nothing has
                // been shown yet.
                fragmentManager.beginTransaction()
                        .add(R.id.frame_layout, dayFragment, "dayPressureFragment")
                        .commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction()
                        .hide(currentFragment)
                        .show(dayFragment)
                        .commitAllowingStateLoss();
            }
            currentFragment = dayFragment;
        } else if (selectId == R.id.week) {
            // Both branches below run the same add/show logic; only the first visit also attaches
            // arguments.
            if (null == weekFragment) {
                weekFragment = new PressureFragment();
                Bundle bundle = new Bundle();
                // currentTime is copied only when the fragment is created, so later data does not
                // update this argument.
                bundle.putLong("stampTime", currentTime);
                weekFragment.setArguments(bundle);
                if (!weekFragment.isAdded()) {
                    fragmentManager.beginTransaction()
                            .add(R.id.frame_layout, weekFragment, "weekPressureFragment")
                            .hide(currentFragment)
                            .commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction()
                            .hide(currentFragment)
                            .show(weekFragment)
                            .commitAllowingStateLoss();
                }
                currentFragment = weekFragment;
            } else {
                if (!weekFragment.isAdded()) {
                    fragmentManager.beginTransaction()
                            .add(R.id.frame_layout, weekFragment, "weekPressureFragment")
                            .hide(currentFragment)
                            .commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction()
                            .hide(currentFragment)
                            .show(weekFragment)
                            .commitAllowingStateLoss();
                }
                currentFragment = weekFragment;
            }
        } else if (selectId == R.id.month) {
            if (null == monthFragment) {
                monthFragment = new MonthPressureFragment();
                Bundle bundle = new Bundle();
                // A month tab opened before any data gets 0 as its stampTime.
                bundle.putLong("stampTime", currentTime);
                monthFragment.setArguments(bundle);
            }
            if (!monthFragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .add(R.id.frame_layout, monthFragment, "monthPressureFragment")
                        .hide(currentFragment)
                        .commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction()
                        .hide(currentFragment)
                        .show(monthFragment)
                        .commitAllowingStateLoss();
            }
            currentFragment = monthFragment;
        } else {
            if (null == yearFragment) {
                yearFragment = new YearPressureFragment();
                Bundle bundle = new Bundle();
                // Same rule as week and month: arguments are set once, at creation.
                bundle.putLong("stampTime", currentTime);
                yearFragment.setArguments(bundle);
            }
            if (!yearFragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .add(R.id.frame_layout, yearFragment, "yearPressureFragment")
                        .hide(currentFragment)
                        .commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction()
                        .hide(currentFragment)
                        .show(yearFragment)
                        .commitAllowingStateLoss();
            }
            currentFragment = yearFragment;
        }
    }

    private void restoreFragments() {
        dayFragment = (DayPressureNewFragment) fragmentManager.findFragmentByTag("dayPressureFragment");
        weekFragment = (PressureFragment) fragmentManager.findFragmentByTag("weekPressureFragment");
        monthFragment = (MonthPressureFragment) fragmentManager.findFragmentByTag("monthPressureFragment");
        yearFragment = (YearPressureFragment) fragmentManager.findFragmentByTag("yearPressureFragment");
        currentFragment = hideRestored(fragmentManager, dayFragment, weekFragment, monthFragment, yearFragment);
    }


    @Override
    protected void onDestroy() {
        // Detached first so a late check change cannot call initFragment after the references
        // below are cleared.
        dataBinding.tabGroup.setOnCheckedChangeListener(null);
        fragmentManager = null;
        dayFragment = null;
        weekFragment = null;
        monthFragment = null;
        yearFragment = null;
        currentFragment = null;
        // Each dialog exists only if its tab's menu was opened; destroyDialog runs before the
        // reference is dropped.
        if (dayDialog != null) {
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
        if (yearDialog != null) {
            yearDialog.destroyDialog();
            yearDialog = null;
        }
        // The parent teardown runs last, after this class's own references are released.
        super.onDestroy();
    }
}
