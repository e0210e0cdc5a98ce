/*
 * Shows a user's weight history across day, week, month and year tabs, each tab backed by its own
 * fragment inside one frame layout. Each time the screen resumes it asks WeightModel for the
 * latest weight record and shows a waiting dialog until the LiveData observer answers. The answer
 * sets currentTime and decides whether the tabs and the date menu are visible. initFragment swaps
 * fragments by show and hide whenever the checked tab changes. The title menu opens a date picker
 * that matches selectId, turns the picked text into epoch milliseconds and asks the matching
 * fragment to load that period.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import com.pelrorel.watch_app.fragment.DayWeightFragment;
import com.pelrorel.watch_app.fragment.MonthWeightFragment;
import com.pelrorel.watch_app.fragment.WeightFragment;
import com.pelrorel.watch_app.fragment.YearWeightFragment;
import com.pelrorel.watch_app.model_view.WeightModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WeightActivity extends BaseActivity<ActivityStepBinding> {
    private FragmentManager fragmentManager;
    /**
     * Created in initData and set to null in onDestroy, so the observer and getData only work
     * between those two calls.
     */
    WeightModel weightModel;
    /**
     * Radio button id of the checked tab, refreshed by every initFragment call; the title menu
     * reads it to choose which picker to open.
     */
    private int selectId;
    private DayWeightFragment dayFragment;
    /**
     * Week tab fragment, held as the WeightFragment type.
     */
    private WeightFragment weekFragment;
    private MonthWeightFragment monthFragment;
    private YearWeightFragment yearFragment;
    private YearMonthDayDialog dayDialog;
    private YearMonthDayDialog weekDialog;
    private SelectYearMonthDialog monthDialog;
    private SelectYear yearDialog;
    /**
     * Fragment now shown in frame_layout; the next tab switch hides it. It is null until the first
     * initFragment call.
     */
    private Fragment currentFragment;

    /**
     * Epoch milliseconds of the latest record's day, or the current time when there is no record.
     * It is 0 until the first observer callback, and it is copied into a fragment's "stampTime"
     * argument only when that fragment is first created.
     */
    private long currentTime;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_step;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //init viewModel
        weightModel = new ViewModelProvider(this).get(WeightModel.class);
        //switch fragment on tab change
        dataBinding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                initFragment();
            }
        });
        //observe lately weight data
        weightModel.mutableLiveData.observe(this, new Observer<WeightDataCache>() {
            @Override
            public void onChanged(WeightDataCache weightDataCache) {
                // Closes the dialog that getData opened, whether a record came back or not.
                waitingDialog.dismiss();
                if (weightDataCache != null) {
                    //there is data display data page
                    currentTime = weightDataCache.getDayStampTime();
                    dataBinding.appTitle.titleMenu.setEnabled(true);
                    dataBinding.appTitle.titleMenu.setVisibility(View.VISIBLE);
                    dataBinding.tabGroup.setVisibility(View.VISIBLE);
                    dataBinding.dataLayout.setVisibility(View.VISIBLE);
                    // dayFragment may still be null if another tab has been open since the
                    // activity started, because fragments are created only when their tab is first
                    // chosen.
                    if (dayFragment != null) {
                        dayFragment.setDayData(weightDataCache);
                    }
                } else {

                    //no data: default to the current time and hide the tabs and menu
                    currentTime = Calendar.getInstance().getTimeInMillis();

                    dataBinding.tabGroup.setVisibility(View.GONE);
                    dataBinding.appTitle.titleMenu.setEnabled(false);
                    dataBinding.appTitle.titleMenu.setVisibility(View.GONE);
                    if (dayFragment != null) {
                        dayFragment.setDayData(null);
                    }
                }
            }
        });

        // Adds the fragment for the tab checked at start. With the default currentTime of 0, any
        // non-day fragment created here gets a stampTime of 0.
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so data edited on another screen is reloaded.
        getData();
    }


    /**
     * Shows the waiting dialog and starts the query for the current user; the result comes back
     * through mutableLiveData.
     */
    private void getData() {
        waitingDialog.show();
        weightModel.getLastlyWeight(UIDataProvider.getUserId());
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.Weight));
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clears the action bar's own title so that only titleTxt shows the screen name.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.titleHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so that only one HintTxtActivity opens.
                if (ButtonUtils.isFastDoubleClick())
                    return;
                Intent intent = new Intent(WeightActivity.this, HintTxtActivity.class);
                intent.putExtra("flag", "weightFlag");
                startActivity(intent);
            }
        });

        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //time select dialog
        dataBinding.appTitle.titleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker is built on first use and then reused, so its listener is attached
                // only once. The day, week and month pickers open only when the dialog class's
                // static isCanShow allows it; the year picker has no such check.
                if (selectId == R.id.day) {
                    if (dayDialog == null) {
                        dayDialog = new YearMonthDayDialog(WeightActivity.this);
                        dayDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String birthData) {
                                // An empty string means no date was chosen, so nothing is loaded.
                                if (!TextUtils.isEmpty(birthData)) {
                                    // The pattern has no time part, so parsing gives local
                                    // midnight of the chosen day.
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        Date date = format.parse(birthData);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long dayTime = calendar.getTimeInMillis();
                                        //handle start time and end time
                                        calendar.clear();
                                        calendar.setTimeInMillis(dayTime);
                                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                                        calendar.set(Calendar.MINUTE, 0);
                                        calendar.set(Calendar.SECOND, 0);
                                        calendar.set(Calendar.MILLISECOND, 0);
                                        long startTime = calendar.getTimeInMillis();
                                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                                        calendar.set(Calendar.MINUTE, 59);
                                        calendar.set(Calendar.SECOND, 59);
                                        calendar.set(Calendar.MILLISECOND, 999);
                                        long endTime = calendar.getTimeInMillis();
                                        // dayFragment is already set here because the day picker
                                        // can only open while the day tab is checked, and
                                        // initFragment creates the fragment for that tab.
                                        dayFragment.getWeightDay(startTime, endTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                    if (YearMonthDayDialog.isCanShow()) {
                        dayDialog.show();
                    }
                } else if (selectId == R.id.week) {
                    if (weekDialog == null) {
                        weekDialog = new YearMonthDayDialog(WeightActivity.this);
                        weekDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String birthData) {
                                if (!TextUtils.isEmpty(birthData)) {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        Date date = format.parse(birthData);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        // This local variable hides the currentTime field, so
                                        // picking a week leaves the activity's currentTime
                                        // unchanged. The value passed on is midnight of the picked
                                        // day.
                                        long currentTime = calendar.getTimeInMillis();
                                        weekFragment.getWeekData(currentTime);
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
                        monthDialog = new SelectYearMonthDialog(WeightActivity.this);
                        monthDialog.setTimeListener(new SelectYearMonthDialog.TimeListener() {
                            @Override
                            public void listenerTime(String birthData) {
                                if (!TextUtils.isEmpty(birthData)) {
                                    // A "yyyy-MM" string parses to midnight on the first day of
                                    // that month in local time, and that value is what reaches
                                    // getMonthData.
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                                    try {
                                        Date date = format.parse(birthData);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long timeStamp = calendar.getTimeInMillis();
                                        monthFragment.getMonthData(timeStamp);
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
                        yearDialog = new SelectYear(WeightActivity.this);
                        yearDialog.setTimeListener(new SelectYear.TimeListener() {
                            @Override
                            public void listenerTime(int year) {
                                // Only the year is replaced; the month, day and time of day are
                                // taken from now. Picking a year therefore gives the same calendar
                                // date and time in that year.
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                long thisYear = calendar.getTimeInMillis();
                                yearFragment.getYearData(thisYear);
                            }
                        });
                    }
                    yearDialog.show();
                }
            }
        });
    }

    /**
     * fragment switch
     */
    private void initFragment() {

        // The manager is fetched once and then kept. onDestroy sets it to null, so it is fetched
        // again only if this method runs after that.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
            restoreFragments();
        }
        selectId = dataBinding.tabGroup.getCheckedRadioButtonId();
        // Any id other than day, week or month falls through to the year branch, including -1 when
        // no radio button is checked.
        if (selectId == R.id.day) {
            if (dayFragment == null) {
                dayFragment = new DayWeightFragment();
            }
            if (!dayFragment.isAdded()) {
                // Fragments are added once and then only shown or hidden, so each tab keeps its
                // loaded data when the user switches away. commitAllowingStateLoss lets the commit
                // go ahead even after the activity has saved its state; the change is not restored
                // if the activity is recreated.
                fragmentManager.beginTransaction().add(R.id.frame_layout, dayFragment, "dayWeightFragment").commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(dayFragment).commitAllowingStateLoss();
            }
            currentFragment = dayFragment;
        } else if (selectId == R.id.week) {
            if (weekFragment == null) {
                // The arguments are set only at creation, so a fragment keeps the currentTime it
                // was given the first time its tab was chosen.
                weekFragment = new WeightFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime", currentTime);
                weekFragment.setArguments(bundle);
            }
            if (!weekFragment.isAdded()) {
                // The new fragment is added and the previous one hidden in a single transaction,
                // so both are never visible together.
                fragmentManager.beginTransaction().add(R.id.frame_layout, weekFragment, "weekWeightFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(weekFragment).commitAllowingStateLoss();
            }
            currentFragment = weekFragment;
        } else if (selectId == R.id.month) {
            if (monthFragment == null) {
                monthFragment = new MonthWeightFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime", currentTime);
                monthFragment.setArguments(bundle);
            }
            if (!monthFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, monthFragment, "monthWeightFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(monthFragment).commitAllowingStateLoss();
            }
            currentFragment = monthFragment;
        } else {
            if (yearFragment == null) {
                yearFragment = new YearWeightFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime", currentTime);
                yearFragment.setArguments(bundle);
            }
            if (!yearFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.frame_layout, yearFragment, "yearWeightFragment").hide(currentFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(yearFragment).commitAllowingStateLoss();
            }
            currentFragment = yearFragment;
        }
    }

    private void restoreFragments() {
        dayFragment = (DayWeightFragment) fragmentManager.findFragmentByTag("dayWeightFragment");
        weekFragment = (WeightFragment) fragmentManager.findFragmentByTag("weekWeightFragment");
        monthFragment = (MonthWeightFragment) fragmentManager.findFragmentByTag("monthWeightFragment");
        yearFragment = (YearWeightFragment) fragmentManager.findFragmentByTag("yearWeightFragment");
        currentFragment = hideRestored(fragmentManager, dayFragment, weekFragment, monthFragment, yearFragment);
    }

    /**
     * Inner receiver that closes the waiting dialog for good when the data-complete action
     * arrives.
     */
    class DataCompleteBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // TextUtils.isEmpty also covers a null action, which returns before equalsIgnoreCase
            // could throw.
            if (TextUtils.isEmpty(action))
                return;
            // The comparison ignores case, so the action only has to match this text letter for
            // letter, not by case.
            if (action.equalsIgnoreCase("Com.east.apex.get.data.complete")) {
                waitingDialog.destroyDialog();
            }
        }
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onDestroy() {
        // Removes the tab listener first so that clearing the fields below cannot start another
        // fragment switch.
        dataBinding.tabGroup.setOnCheckedChangeListener(null);
        fragmentManager = null;
        dayFragment = null;
        weekFragment = null;
        monthFragment = null;
        yearFragment = null;
        currentFragment = null;
        // Each picker is destroyed only if it was ever built, because they are created lazily on
        // the first menu tap.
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
        // The ViewModel itself is kept by the ViewModelProvider; setting it to null only drops
        // this activity's reference before super.onDestroy runs.
        weightModel = null;
        super.onDestroy();
    }
}
