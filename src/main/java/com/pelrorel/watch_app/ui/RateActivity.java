/*
 * Heart-rate screen: a radio tab group switches among day, week, month and year chart fragments
 * kept in one frame. The title menu opens a date or year picker for the current tab and passes the
 * chosen time to that tab's fragment. RateModel supplies the latest heart cache, which switches
 * between the data and no-data layouts and feeds the day fragment, and the user's feature list,
 * which decides whether the measure button shows. Measuring runs in a PressureDialog that gets
 * device events from LiveEventBus while it is open; dismissing it reloads the heart data.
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

import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.LogUtils;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABleReportMonitorData;
import com.pelrorel.taihe_bluetooth.model.enumeration.CheckType;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.PressureDialog;
import com.pelrorel.watch_app.dailog.SelectYear;
import com.pelrorel.watch_app.dailog.SelectYearMonthDialog;
import com.pelrorel.watch_app.dailog.YearMonthDayDialog;
import com.pelrorel.watch_app.databinding.ActivityRateBinding;
import com.pelrorel.watch_app.fragment.MonthRateFragment;
import com.pelrorel.watch_app.fragment.RateFragment;
import com.pelrorel.watch_app.fragment.TestDayRate;
import com.pelrorel.watch_app.fragment.YearRateFragment;
import com.pelrorel.watch_app.model_view.RateModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RateActivity extends BaseActivity<ActivityRateBinding> {

    /**
     * The open measuring dialog, or null. It is set by the measure button and cleared on dismiss,
     * and bus events are dropped while it is null.
     */
    private PressureDialog mDialog;

    RateModel rateModel;

    private Fragment currentFragment;
    private FragmentManager fragmentManager;

    private TestDayRate dayFragment;
    private RateFragment weekFragment;
    private MonthRateFragment monthFragment;
    private YearRateFragment yearFragment;

    /**
     * View id of the checked tab, refreshed by each initFragment call; the title menu uses it to
     * choose which picker to open.
     */
    private int currentFlag;

    /**
     * Timestamp of the latest heart cache. Week, month and year fragments receive it as their
     * stampTime argument only when first created, so later updates do not reach fragments that
     * already exist.
     */
    private long currentTime;

    /**
     * Each picker is created on the first menu tap for its tab and reused after that; onDestroy
     * tears all of them down.
     */
    private YearMonthDayDialog dayDialog;
    private YearMonthDayDialog weekDialog;
    private SelectYearMonthDialog monthDialog;
    private SelectYear yearDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rate;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        rateModel = new ViewModelProvider(this).get(RateModel.class);

        // Each tab change calls initFragment, which creates a fragment at most once and afterwards
        // only hides and shows.
        dataBinding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                initFragment();
            }
        });

        // Called once directly so that the tab checked in the layout gets its fragment before any
        // change happens.
        initFragment();

        rateModel.cacheMutable.observe(RateActivity.this, new Observer<HeartDataCache>() {
            @Override
            public void onChanged(HeartDataCache cache) {
                // Closes the spinner opened by getData. A non-null cache enables the date menu and
                // the data layout and is passed to the day fragment; a null cache hides the menu
                // and shows the no-data view.
                waitingDialog.dismiss();
                if (cache != null) {
                    currentTime = cache.getTime_stamp();
                    Log.e(TAG, "当前时间戳:" + currentTime);
                    dataBinding.appTitle.titleMenu.setEnabled(true);
                    dataBinding.appTitle.titleMenu.setVisibility(View.VISIBLE);

                    dataBinding.noData.setVisibility(View.GONE);
                    dataBinding.dataLayout.setVisibility(View.VISIBLE);

                    // dayFragment is still null if another tab was opened first, and in that case
                    // it receives no cache here.
                    if (dayFragment != null) {
                        dayFragment.setDailyData(cache);
                    }
                } else {
                    dataBinding.appTitle.titleMenu.setEnabled(false);
                    dataBinding.appTitle.titleMenu.setVisibility(View.GONE);
                    dataBinding.noData.setVisibility(View.VISIBLE);
                    dataBinding.dataLayout.setVisibility(View.GONE);
                }
            }
        });
        getData();

        // Measurement events carry JSON in mess. Null or empty ones are skipped, and the rest are
        // parsed and forwarded only while a dialog is open.
        LiveEventBus.get("monitor_data", UiOrderInfo.class).observe(this, uiOrderInfo -> {
            if (uiOrderInfo != null) {
                if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                    EABleReportMonitorData data = new Gson().fromJson(uiOrderInfo.mess,
                            new TypeToken<EABleReportMonitorData>() {
                            }.getType());
                    LogUtils.i(TAG, new Gson().toJson(data));
                    if (mDialog != null) {
                        mDialog.onReportMonitorData(data);
                    }
                }
            }
        });

        /*-------------检测的监听----------------*/
        LiveEventBus.get("start_check", UiOrderInfo.class).observe(this, uiOrderInfo -> {
            // Unlike monitor_data, nothing is filtered: the event goes straight to the open
            // dialog, if there is one.
            LogUtils.i(TAG, new Gson().toJson(uiOrderInfo));
            if (mDialog != null) {
                mDialog.onUiOrderInfo(uiOrderInfo);
            }
        });


        rateModel.userMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                // feature_info holds the device feature list as JSON, and the measure button shows
                // only when its app heart-rate detection flag equals 1. A null person, empty info
                // or null parse result leaves the button as it was.
                if (person != null) {
                    String info = person.feature_info;
                    if (!TextUtils.isEmpty(info)) {
                        EABleFeatures featuresBean = new Gson().fromJson(info, new TypeToken<EABleFeatures>() {
                        }.getType());
                        if (featuresBean != null) {
                            Log.e(TAG, "功能列表:" + new Gson().toJson(featuresBean));
                            if (featuresBean.getSupport_app_detection_hr() == 1) {
                                dataBinding.startMeasuring.setVisibility(View.VISIBLE);
                            } else {
                                dataBinding.startMeasuring.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });

        // Each tap builds a fresh heart-rate dialog. On dismiss the field is cleared, so bus
        // events stop reaching it, and the heart data is requested again.
        dataBinding.startMeasuring.setOnClickListener(view -> {
            mDialog = new PressureDialog(RateActivity.this, CheckType.hr);
            mDialog.setOnDismissListener(dialog -> {
                mDialog = null;
                getData();
            });
            mDialog.show();
        });
        // The result arrives through userMutable, whose observer is registered above.
        rateModel.getUserInfo();
    }


    /**
     * Shows the waiting dialog, which the cacheMutable observer dismisses when the result comes
     * in.
     */
    private void getData() {
        waitingDialog.show();
        if (rateModel != null) {
            rateModel.getHeartInfo(UIDataProvider.getUserId());
        }
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.HeartRate));

        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dataBinding.appTitle.titleHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are dropped, so only one hint screen opens.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(RateActivity.this, HintTxtActivity.class);
                intent.putExtra("flag", "heartRateFlag");
                startActivity(intent);
            }
        });

        dataBinding.appTitle.titleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Day and week both use the date picker, and the yyyy-MM-dd text parses to local
                // midnight of the chosen day; those millis go as they are to that tab's fragment.
                if (currentFlag == R.id.day) {
                    if (dayDialog == null) {
                        dayDialog = new YearMonthDayDialog(RateActivity.this);
                        dayDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String time) {
                                if (!TextUtils.isEmpty(time)) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date;
                                    try {
                                        // A string that cannot be parsed ends in the catch below,
                                        // which only prints the error, so no data is requested.
                                        date = sdf.parse(time);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long timestamp = calendar.getTimeInMillis();
                                        dayFragment.getDialyData(timestamp);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                    // The picker opens only when its class's isCanShow check passes; the year
                    // picker further down has no such check.
                    if (YearMonthDayDialog.isCanShow()) {
                        dayDialog.show();
                    }
                } else if (currentFlag == R.id.week) {
                    if (weekDialog == null) {
                        weekDialog = new YearMonthDayDialog(RateActivity.this);
                        weekDialog.setTimeListener(new YearMonthDayDialog.TimeListener() {
                            @Override
                            public void listenerTime(String time) {
                                if (!TextUtils.isEmpty(time)) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date;
                                    try {
                                        date = sdf.parse(time);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long timestamp = calendar.getTimeInMillis();
                                        weekFragment.getWeekData(timestamp);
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
                } else if (currentFlag == R.id.month) {
                    if (monthDialog == null) {
                        monthDialog = new SelectYearMonthDialog(RateActivity.this);
                        monthDialog.setTimeListener(new SelectYearMonthDialog.TimeListener() {
                            @Override
                            public void listenerTime(String time) {
                                if (!TextUtils.isEmpty(time)) {
                                    // Month text parses to local midnight on the first day of that
                                    // month, so the month's start time is what the month fragment
                                    // receives.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                    Date date;
                                    try {
                                        date = sdf.parse(time);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        long timestamp = calendar.getTimeInMillis();
                                        monthFragment.getMonthData(timestamp);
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
                } else if (currentFlag == R.id.year) {
                    if (yearDialog == null) {
                        yearDialog = new SelectYear(RateActivity.this);
                        yearDialog.setTimeListener(new SelectYear.TimeListener() {
                            @Override
                            public void listenerTime(int year) {
                                // Only the year is replaced, so the timestamp keeps the current
                                // month, day and time of day, moved into the chosen year.
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                long timestamp = calendar.getTimeInMillis();
                                yearFragment.getYearData(timestamp);
                            }
                        });
                    }
                    yearDialog.show();
                }
            }
        });
    }

    /**
     * Shows the fragment for the checked tab in layout_frame and creates it at most once. A
     * fragment not yet in the manager is added under a fixed tag; otherwise the previous fragment
     * is hidden and this one is shown. currentFragment ends as the fragment just handled in every
     * branch.
     */
    private void initFragment() {
        // On the first call only, take the manager and recover any fragments it kept across
        // recreation before new ones are made.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
            restoreFragments();
        }

        // Any id other than day, week or month, including none checked, falls to the year branch.
        currentFlag = dataBinding.tabGroup.getCheckedRadioButtonId();

        if (currentFlag == R.id.day) {
            if (dayFragment == null) {
                dayFragment = new TestDayRate();
            }
            if (!dayFragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .add(R.id.layout_frame, dayFragment, "dayHeartRateFragment")
                        .commitAllowingStateLoss();
            } else {
                // Showing the day fragment again hides the one that was active before. If day is
                // selected again, show runs after hide, so it stays shown.
                fragmentManager.beginTransaction()
                        .hide(currentFragment)
                        .show(dayFragment)
                        .commitAllowingStateLoss();
            }

            currentFragment = dayFragment;
        } else if (currentFlag == R.id.week) {
            if (weekFragment == null) {
                weekFragment = new RateFragment();
                // Arguments are set only on creation, so a restored fragment keeps the ones it
                // already had.
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime", currentTime);
                weekFragment.setArguments(bundle);
            }

            if (!weekFragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .add(R.id.layout_frame, weekFragment, "weekHeartRateFragment")
                        .hide(currentFragment)
                        .commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction()
                        .hide(currentFragment)
                        .show(weekFragment)
                        .commitAllowingStateLoss();
            }

            currentFragment = weekFragment;
        } else if (currentFlag == R.id.month) {
            if (monthFragment == null) {
                monthFragment = new MonthRateFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime", currentTime);
                monthFragment.setArguments(bundle);
            }

            if (!monthFragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .add(R.id.layout_frame, monthFragment, "monthHeartRateFragment")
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
            if (yearFragment == null) {
                yearFragment = new YearRateFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("stampTime", currentTime);
                yearFragment.setArguments(bundle);
            }

            if (!yearFragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .add(R.id.layout_frame, yearFragment, "yearHeartRateFragment")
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

    /**
     * These tags must match the ones used when adding in initFragment; a tag not found gives null,
     * and that fragment is created fresh later. The result of hideRestored becomes currentFragment
     * for the next hide.
     */
    private void restoreFragments() {
        dayFragment = (TestDayRate) fragmentManager.findFragmentByTag("dayHeartRateFragment");
        weekFragment = (RateFragment) fragmentManager.findFragmentByTag("weekHeartRateFragment");
        monthFragment = (MonthRateFragment) fragmentManager.findFragmentByTag("monthHeartRateFragment");
        yearFragment = (YearRateFragment) fragmentManager.findFragmentByTag("yearHeartRateFragment");
        currentFragment = hideRestored(fragmentManager, dayFragment, weekFragment, monthFragment, yearFragment);
    }

    @Override
    protected void onDestroy() {
        // Fragment references are dropped, and every open or cached dialog is torn down before
        // super.onDestroy.
        fragmentManager = null;
        dayFragment = null;
        weekFragment = null;
        monthFragment = null;
        yearFragment = null;
        currentFragment = null;
        if (mDialog != null) {
            mDialog.destroyDialog();
            mDialog = null;
        }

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
        super.onDestroy();
    }
}
