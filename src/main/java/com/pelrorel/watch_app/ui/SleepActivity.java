/*
 * Hosts the sleep statistics screen. A tab group switches between day, week, month and year
 * fragments, and the title menu lets the user pick a date for the visible period. Loading runs
 * through SleepModel: queryPerson publishes the person, whose device code is kept and passed with
 * the user id to getSleepInfo. The resulting SleepDataCache decides between the data and no-data
 * layouts and feeds the day fragment. Fragments are created lazily, kept in the FragmentManager
 * under fixed tags, and shown or hidden rather than replaced, so each one keeps its state across
 * tab switches. selectId ties the title menu to the checked tab.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.SelectYear;
import com.pelrorel.watch_app.dailog.SelectYearMonthDialog;
import com.pelrorel.watch_app.dailog.YearMonthDayDialog;
import com.pelrorel.watch_app.databinding.ActivityStepBinding;
import com.pelrorel.watch_app.fragment.DaySleepFragment;
import com.pelrorel.watch_app.fragment.MonthSleepFragment;
import com.pelrorel.watch_app.fragment.SleepFragment;
import com.pelrorel.watch_app.fragment.YearSleepFragment;
import com.pelrorel.watch_app.model_view.SleepModel;
import com.pelrorel.watch_app.provider.UIDataProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class SleepActivity extends BaseActivity<ActivityStepBinding> {
    SleepModel sleepModel;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private SleepFragment weekFragment;
    private DaySleepFragment dayFragment;
    private MonthSleepFragment monthFragment;
    private YearSleepFragment yearFragment;
    /**
     * Timestamp of the last non-null SleepDataCache. It stays 0 until data arrives, and it is
     * copied into the week, month and year fragments' arguments only when each of them is first
     * created.
     */
    private long currentTime;
    private SelectYearMonthDialog monthDialog;
    private YearMonthDayDialog weekDialog, dayDialog;
    private SelectYear yearDialog;
    /**
     * Id of the checked tab, refreshed on each initFragment call. It is -1 when no tab is checked,
     * which initFragment treats as year.
     */
    private int selectId;
    /**
     * Device code of the last non-null person. It stays null if every queried person so far was
     * null, and is then passed to getSleepInfo as null.
     */
    String uDeviceCode;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_step;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The view model is scoped to this activity, so it survives recreation while the plain
        // fields here do not.
        sleepModel = new ViewModelProvider(this).get(SleepModel.class);
        dataBinding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                initFragment();
            }
        });
        // The listener fires only on changes, so this direct call shows the fragment for the tab
        // that starts out checked.
        initFragment();
        sleepModel.sleepMutable.observe(this, new Observer<SleepDataCache>() {
            @Override
            public void onChanged(SleepDataCache sleepDataCache) {
                // Closes the waiting dialog opened by getData, for both a data result and a null
                // result.
                waitingDialog.dismiss();
                if (sleepDataCache != null) {
                    // Collections.sort uses SleepData's natural ordering and reorders the list
                    // returned by getDataList in place.
                    List<SleepData> data = sleepDataCache.getDataList();
                    // 对数据进行排序处理
                    Collections.sort(data);
                    Log.e(TAG, "日时间戳:" + sleepDataCache.getTime_stamp());
                    for (int i = 0; i < data.size(); i++) {
                        String dayData = "查询到的睡眠数据:" + data.get(i).toString();
                        Log.e(TAG, dayData);
                    }
                    // Only non-null results update currentTime, so a null result keeps the
                    // previous timestamp for fragments created later.
                    currentTime = sleepDataCache.getTime_stamp();
                    dataBinding.appTitle.titleMenu.setEnabled(true);
                    dataBinding.appTitle.titleMenu.setVisibility(View.VISIBLE);
                    dataBinding.noData.setVisibility(View.GONE);
                    dataBinding.dataLayout.setVisibility(View.VISIBLE);
                    // Only the day fragment receives this cache. The other periods are refreshed
                    // only through getWeekData, getMonthData or getYearData from the title menu
                    // pickers.
                    if (dayFragment != null) {
                        dayFragment.setDayData(sleepDataCache);
                    }
                } else {
                    // With no data the menu is disabled and hidden, so no picker can be opened
                    // over the empty screen.
                    dataBinding.appTitle.titleMenu.setEnabled(false);
                    dataBinding.noData.setVisibility(View.VISIBLE);
                    dataBinding.appTitle.titleMenu.setVisibility(View.GONE);
                    dataBinding.dataLayout.setVisibility(View.GONE);
                }
            }
        });
        sleepModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                Log.e(TAG, "开始查询数据");
                // A null person keeps the previous uDeviceCode, but a fetch is still started.
                if (person != null) {
                    uDeviceCode = person.uDeviceCode;
                }
                getData(person);
            }
        });
        // Starts the loading chain: queryPerson publishes to personMutable, whose observer calls
        // getData, and the result comes back through sleepMutable.
        sleepModel.queryPerson();
    }

    private void getData(Person p) {
        // The waiting dialog is shown before the request, and the sleepMutable observer dismisses
        // it when the result arrives.
        waitingDialog.show();
        sleepModel.getSleepInfo(UIDataProvider.getUserId(), uDeviceCode);
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.Sleep));
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(null);

        dataBinding.appTitle.titleHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SleepActivity.this, HintTxtActivity.class);
                intent.putExtra("flag", "sleepFlag");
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
                // Chooses the picker from the tab recorded in selectId. Each dialog is built once
                // on first use and then reused, and its listener is attached only at creation.
                if (selectId == R.id.day) {
                    if (dayDialog == null) {
                        dayDialog = new YearMonthDayDialog(SleepActivity.this);
                        dayDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String time) {
                                if (!TextUtils.isEmpty(time)) {
                                    // A yyyy-MM-dd string parses to local midnight of that day,
                                    // and that epoch millisecond value goes to the day fragment.
                                    // Empty strings are skipped, and an unparsable string is only
                                    // logged.
                                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        Date date = sf.parse(time);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long mill = calendar.getTimeInMillis();
                                        dayFragment.getDayData(mill);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                    // The dialog is shown only when the static YearMonthDayDialog.isCanShow()
                    // check allows it.
                    if (YearMonthDayDialog.isCanShow()) {
                        dayDialog.show();
                    }
                } else if (selectId == R.id.week) {
                    if (weekDialog == null) {
                        weekDialog = new YearMonthDayDialog(SleepActivity.this);
                        weekDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String time) {
                                if (!TextUtils.isEmpty(time)) {
                                    // Uses the same parsing as the day picker, so the week
                                    // fragment gets local midnight of the picked day in
                                    // milliseconds.
                                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        Date date = sf.parse(time);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long mill = calendar.getTimeInMillis();
                                        weekFragment.getWeekData(mill);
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
                        monthDialog = new SelectYearMonthDialog(SleepActivity.this);
                        monthDialog.setTimeListener(new SelectYearMonthDialog.TimeListener() {
                            @Override
                            public void listenerTime(String time) {
                                if (!TextUtils.isEmpty(time)) {
                                    // Only year and month are parsed, so the value is local
                                    // midnight on the first day of the picked month.
                                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
                                    try {
                                        Date date = sf.parse(time);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long mill = calendar.getTimeInMillis();
                                        monthFragment.getMonthData(mill);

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
                        yearDialog = new SelectYear(SleepActivity.this);
                        yearDialog.setTimeListener(new SelectYear.TimeListener() {
                            @Override
                            public void listenerTime(int year) {
                                // Only the year field is replaced, so the value keeps today's
                                // month, day and clock time in the chosen year. If today's day
                                // does not exist in that year, the lenient Calendar rolls it
                                // forward into the next month.
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                long mill = calendar.getTimeInMillis();
                                yearFragment.getYearData(mill);
                            }
                        });
                    }
                    // Unlike the other pickers, the year dialog is shown without an isCanShow
                    // check.
                    yearDialog.show();
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    private void initFragment() {
        // The manager is fetched and restoreFragments runs only on the first call. This way,
        // fragments the system restored after recreation are reused instead of being added again
        // under the same tags.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
            restoreFragments();
        }
        selectId = dataBinding.tabGroup.getCheckedRadioButtonId();
        if (selectId == R.id.day) {
            if (dayFragment == null) {
                dayFragment = new DaySleepFragment();
            }
            // isAdded separates first display, which adds the fragment under its tag, from later
            // returns, which only toggle visibility so the fragment keeps its views and data.
            if (!dayFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, dayFragment,
                        "daySleepFragment").commitAllowingStateLoss();
            } else {
                // commitAllowingStateLoss commits even after the activity state has been saved,
                // instead of throwing IllegalStateException, at the cost that the change may not
                // survive a restore.
                fragmentManager.beginTransaction().hide(currentFragment).show(dayFragment)
                        .commitAllowingStateLoss();
            }
            currentFragment = dayFragment;
        } else if (selectId == R.id.week) {
            if (weekFragment == null) {
                weekFragment = new SleepFragment();
                Bundle bundle = new Bundle();
                // The fragment's starting timestamp is currentTime at its first creation. Later
                // data does not update these arguments.
                bundle.putLong("stampTime", currentTime);
                weekFragment.setArguments(bundle);
            }
            if (!weekFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, weekFragment,
                        "weekSleepFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(weekFragment)
                        .commitAllowingStateLoss();
            }

            currentFragment = weekFragment;
        } else if (selectId == R.id.month) {
            if (monthFragment == null) {
                monthFragment = new MonthSleepFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime", currentTime);
                monthFragment.setArguments(bundle);
            }
            if (!monthFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, monthFragment,
                        "monthSleepFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(monthFragment)
                        .commitAllowingStateLoss();
            }
            currentFragment = monthFragment;
        } else {
            if (yearFragment == null) {
                yearFragment = new YearSleepFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime", currentTime);
                yearFragment.setArguments(bundle);
            }
            if (!yearFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, yearFragment,
                        "yearSleepFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(yearFragment)
                        .commitAllowingStateLoss();
            }
            currentFragment = yearFragment;
        }
    }

    private void restoreFragments() {
        // These tags must match the ones used when adding in initFragment. A tag that is not found
        // gives null, so that fragment is created fresh on its first selection.
        dayFragment = (DaySleepFragment) fragmentManager.findFragmentByTag("daySleepFragment");
        weekFragment = (SleepFragment) fragmentManager.findFragmentByTag("weekSleepFragment");
        monthFragment = (MonthSleepFragment) fragmentManager.findFragmentByTag("monthSleepFragment");
        yearFragment = (YearSleepFragment) fragmentManager.findFragmentByTag("yearSleepFragment");
        // hideRestored receives all four restored references, and its result becomes
        // currentFragment, which is the fragment hidden on the next switch.
        currentFragment = hideRestored(fragmentManager, dayFragment, weekFragment, monthFragment, yearFragment);
    }

    @Override
    protected void onDestroy() {
        // The tab listener is removed first so that no fragment transaction starts while the
        // activity is being torn down.
        dataBinding.tabGroup.setOnCheckedChangeListener(null);
        fragmentManager = null;
        dayFragment = null;
        weekFragment = null;
        monthFragment = null;
        yearFragment = null;
        currentFragment = null;
        // Each lazily created dialog is released with destroyDialog before its reference is
        // cleared. A dialog that was never opened is still null and is skipped.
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
        sleepModel = null;
        super.onDestroy();
    }
}
