/*
 * Shows one month of a menstrual-cycle calendar for the time passed in the arguments. onCreate
 * reads that time, and initView computes the month's bounds, registers two observers, then reads
 * the user's stored period settings and asks the view model for the month's day cells. When the
 * cells arrive it builds a seven-column grid and describes today in the current month, or
 * otherwise the first real day. Period days need per-day counts from a second LiveData, and cDay
 * carries the chosen day across that asynchronous request. Missing or invalid settings open
 * PeriodSetActivity and finish the host activity.
 */
package com.pelrorel.watch_app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.PeriodAdapter;
import com.pelrorel.watch_app.api.AdapterItemClickListener;
import com.pelrorel.watch_app.been.MonthDay;
import com.pelrorel.watch_app.been.PeriodCount;
import com.pelrorel.watch_app.been.PeriodInfo;
import com.pelrorel.watch_app.databinding.FragmentPeriodBinding;
import com.pelrorel.watch_app.model_view.PeriodFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.PeriodSetActivity;

import java.util.Calendar;
import java.util.List;

public class PeriodFragment extends BaseFragment<FragmentPeriodBinding> {

    PeriodFragmentModel fragmentModel;

    /**
     * Day cells from the view model, including placeholder cells that have no date.
     */
    private List<MonthDay> dayList;

    /**
     * Null until countMutable delivers; showPeriodDescription searches it by day number.
     */
    List<List<PeriodCount>> periodCounts;

    private PeriodInfo periodInfo;
    private Calendar   calendar;

    /**
     * Stays -1 unless the shown month is the current one; then it holds today's day of month for
     * the adapter.
     */
    private int mCurrentDay = -1;
    private int    maxDay;
    /**
     * Unpadded day-of-month string of the chosen cell, read again when the period counts arrive.
     */
    String cDay;
    private int    currentYear;
    private int    currentMonth;
    /**
     * Calendar.DAY_OF_WEEK of the first of the month, from SUNDAY=1 to SATURDAY=7.
     */
    private int    startWeek;
    private long   currentTime;//当前日期
    private long   startPeriodTime;// 设置来月经日期
    private long   monthInitTime;//月开始时间
    private long   monthEndTime;  //月结束时间
    private PeriodAdapter periodAdapter;


    @Override
    public int layoutId() {
        return R.layout.fragment_period;
    }

    @Override
    public void initView() {
        // getMonthInfo must run before getPeriodInfo, because getDayInfo reads the month fields it
        // fills.
        fragmentModel = new ViewModelProvider(this).get(PeriodFragmentModel.class);
        getMonthInfo();

        fragmentModel.mutableLiveData.observe(this, new Observer<List<MonthDay>>() {
            @Override
            public void onChanged(List<MonthDay> monthDays) {
                // Skips updates once the host activity is gone or destroyed.
                if (getActivity() == null || getActivity().getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {

                    return;
                }
                dayList = monthDays;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                layoutDataBinding.dateList.setLayoutManager(gridLayoutManager);
                layoutDataBinding.dateList.setNestedScrollingEnabled(false);
                layoutDataBinding.dateList.setHasFixedSize(true);

                // A new adapter is built on every emission, taking today's day for highlighting.
                periodAdapter = new PeriodAdapter(getActivity(), dayList, mCurrentDay);
                periodAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
                    @Override
                    public void itemClick(int position, Object object) {
                        periodAdapter.setSelectPosition(position);
                        periodAdapter.notifyDataSetChanged();
                        MonthDay day = dayList.get(position);
                        // Produces year-month-day with zero padding, so month 3 and day "7" give
                        // "-03-07".
                        layoutDataBinding.currentDay.setText(new StringBuilder().append(currentYear).append("-").append(currentMonth < 10 ? "0" + currentMonth : currentMonth).append("-").append(day.getCurrentDay().length() < 2 ? "0" + day.getCurrentDay() : day.getCurrentDay()));
                        // Type 0 is the safe period, 1 is a period day, 2 is the easy-pregnancy
                        // window, and any other value is the ovulation date.
                        int type = day.getType();
                        if (type == 0) {
                            layoutDataBinding.currentLevel.setText(getString(com.common.lib.R.string.SafePeriod));
                            layoutDataBinding.tabooDescription.setText(getString(com.common.lib.R.string.SafePeriodTips));
                        } else if (type == 1) { //经期
                            // When counts are not loaded yet, cDay is saved and counts are
                            // requested, and the countMutable observer labels that day later.
                            if (periodCounts == null || periodCounts.isEmpty()) {
                                cDay = day.getCurrentDay();
                                fragmentModel.showPeriodCount(dayList, periodInfo.getPeriodKeepTime(), periodInfo.getPeriodCycle(), currentYear, currentMonth);
                            } else {
                                showPeriodDescription(day.getCurrentDay());
                            }
                            layoutDataBinding.tabooDescription.setText(getString(com.common.lib.R.string.PeriodTips));
                        } else if (type == 2) { //准备排卵期
                            layoutDataBinding.currentLevel.setText(getString(com.common.lib.R.string.EasyPregnancy));
                            layoutDataBinding.tabooDescription.setText(getString(com.common.lib.R.string.EasyPregnancyTips));
                        } else { //排卵期
                            layoutDataBinding.currentLevel.setText(getString(com.common.lib.R.string.OvulationDate));
                            layoutDataBinding.tabooDescription.setText(getString(com.common.lib.R.string.EasyPregnancyTips));
                        }
                    }
                });
                layoutDataBinding.dateList.setAdapter(periodAdapter);

                // Today is compared with the shown month to pick the initial day.
                Calendar calendar = Calendar.getInstance();
                int cYear = calendar.get(Calendar.YEAR);
                int cMonth = calendar.get(Calendar.MONTH) + 1;
                if (cYear == currentYear && cMonth == currentMonth) {
                    // Unpadded, such as "5", to match getCurrentDay in the comparison below; no
                    // selection is set because the adapter already got mCurrentDay.
                    cDay = "" + calendar.get(Calendar.DAY_OF_MONTH);
                    for (int i = 0; i < dayList.size(); i++) {
                        if (dayList.get(i).isPlaceHolder())
                            continue;
                        if (cDay.equals(dayList.get(i).getCurrentDay())) {
                            layoutDataBinding.currentDay.setText(new StringBuilder().append(currentYear).append("-").append(currentMonth < 10 ? "0" + currentMonth : currentMonth).append("-").append(cDay.length() < 2 ? "0" + cDay : cDay));
                            int type = dayList.get(i).getType();
                            if (type == 0) {
                                layoutDataBinding.currentLevel.setText(getString(com.common.lib.R.string.SafePeriod));
                                layoutDataBinding.tabooDescription.setText(getString(com.common.lib.R.string.SafePeriodTips));

                            } else if (type == 1) {
                                layoutDataBinding.tabooDescription.setText(getString(com.common.lib.R.string.PeriodTips));
                                // cDay already holds today here, so a count request ends up
                                // describing today.
                                if (periodCounts == null || periodCounts.isEmpty()) {
                                    fragmentModel.showPeriodCount(dayList, periodInfo.getPeriodKeepTime(), periodInfo.getPeriodCycle(), currentYear, currentMonth);
                                } else {
                                    showPeriodDescription(dayList.get(i).getCurrentDay());
                                }

                            } else if (type == 2) {
                                layoutDataBinding.currentLevel.setText(getString(com.common.lib.R.string.EasyPregnancy));
                                layoutDataBinding.tabooDescription.setText(getString(com.common.lib.R.string.EasyPregnancyTips));
                            } else {
                                layoutDataBinding.currentLevel.setText(getString(com.common.lib.R.string.OvulationDate));
                                layoutDataBinding.tabooDescription.setText(getString(com.common.lib.R.string.EasyPregnancyTips));
                            }
                            break;
                        }
                    }
                } else {
                    // For any other month, the first non-placeholder cell, which is day 1, is
                    // selected and described.
                    for (int i = 0; i < dayList.size(); i++) {
                        if (dayList.get(i).isPlaceHolder())
                            continue;
                        periodAdapter.setSelectPosition(i);
                        cDay = dayList.get(i).getCurrentDay();
                        periodAdapter.notifyDataSetChanged();
                        layoutDataBinding.currentDay.setText(new StringBuilder().append(currentYear).append("-").append(currentMonth < 10 ? "0" + currentMonth : currentMonth).append("-").append(dayList.get(i).getCurrentDay().length() < 2 ? "0" + dayList.get(i).getCurrentDay() : dayList.get(i).getCurrentDay()));
                        int type = dayList.get(i).getType();
                        if (type == 0) {
                            layoutDataBinding.currentLevel.setText(getString(com.common.lib.R.string.SafePeriod));
                            layoutDataBinding.tabooDescription.setText(getString(com.common.lib.R.string.SafePeriodTips));
                        } else if (type == 1) { //经期
                            if (periodCounts == null || periodCounts.isEmpty()) {
                                fragmentModel.showPeriodCount(dayList, periodInfo.getPeriodKeepTime(), periodInfo.getPeriodCycle(), currentYear, currentMonth);
                            } else {
                                showPeriodDescription(dayList.get(i).getCurrentDay());
                            }
                            layoutDataBinding.tabooDescription.setText(getString(com.common.lib.R.string.PeriodTips));
                        } else if (type == 2) { //准备排卵期
                            layoutDataBinding.currentLevel.setText(getString(com.common.lib.R.string.EasyPregnancy));
                            layoutDataBinding.tabooDescription.setText(getString(com.common.lib.R.string.EasyPregnancyTips));
                        } else { //排卵期
                            layoutDataBinding.currentLevel.setText(getString(com.common.lib.R.string.OvulationDate));
                            layoutDataBinding.tabooDescription.setText(getString(com.common.lib.R.string.EasyPregnancyTips));
                        }
                        break;
                    }
                }
            }
        });
        fragmentModel.countMutable.observe(this, new Observer<List<List<PeriodCount>>>() {
            @Override
            public void onChanged(List<List<PeriodCount>> listList) {
                if (getActivity() == null || getActivity().getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {

                    return;
                }
                // The counts are stored first, so later taps can look them up at once, and then
                // the saved day is labelled.
                periodCounts = listList;
                showPeriodDescription(cDay);
            }
        });
        // Runs last so both observers are in place before the view model is asked for data.
        getPeriodInfo();
    }

    private void getPeriodInfo() {
        // The settings are a JSON string kept on the user record.
        String uPeriod = UIDataProvider.getUserInfo().uPeriod;
        if (TextUtils.isEmpty(uPeriod)) {
            startActivity(new Intent(getActivity(), PeriodSetActivity.class));
            // Leaves by finishing the whole host activity after opening the settings screen.
            getActivity().finish();
            return;
        }
        periodInfo = JSONObject.parseObject(uPeriod, PeriodInfo.class);
        if (periodInfo == null) {
            startActivity(new Intent(getActivity(), PeriodSetActivity.class));
            getActivity().finish();
            return;
        }
        // The cycle and duration must be positive and the start stamp non-negative.
        if (periodInfo.getPeriodCycle() <= 0 || periodInfo.getPeriodKeepTime() <= 0 || periodInfo.getStampTime() < 0) {
            startActivity(new Intent(getActivity(), PeriodSetActivity.class));
            getActivity().finish();
            return;
        }
        // Passes the month range and layout data computed by getMonthInfo.
        fragmentModel.getDayInfo(periodInfo.getStampTime(), currentTime, periodInfo.getPeriodCycle(), periodInfo.getPeriodKeepTime(), monthInitTime, monthEndTime, maxDay, startWeek);
    }

    public static PeriodFragment newInstance(long time) {
        PeriodFragment periodFragment = new PeriodFragment();
        Bundle bundle = new Bundle();
        // onCreate reads this value back under the same "cTime" key.
        bundle.putLong("cTime", time);
        periodFragment.setArguments(bundle);
        return periodFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments currentTime stays 0, so the month containing the epoch in the
            // local time zone is shown.
            currentTime = getArguments().getLong("cTime");
        }
    }

    private void getMonthInfo() {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // Number of days in the shown month, from 28 to 31.
        maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;

        calendar.set(Calendar.DAY_OF_MONTH, 1); // M月1日
        calendar.set(Calendar.HOUR_OF_DAY, 0);// H
        calendar.set(Calendar.MINUTE, 0);// m
        calendar.set(Calendar.SECOND, 0);// s
        calendar.set(Calendar.MILLISECOND, 0);// ms
        // Midnight at the start of the first day of the month in local time.
        monthInitTime = calendar.getTimeInMillis();

        // This does not change the DAY_OF_WEEK value, so a month starting on Monday still gives 2.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        startWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // In a lenient Calendar, December rolls over to January of the next year, so monthEndTime
        // is the first instant of the next month.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        monthEndTime = calendar.getTimeInMillis();

        // A fresh calendar at the current time decides whether today falls in the shown month.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (currentYear == calendar.get(Calendar.YEAR) && currentMonth == (calendar.get(Calendar.MONTH) + 1)) {
            mCurrentDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the adapter first, then drops the other references after super.onDestroy.
        if (periodAdapter != null) {
            periodAdapter.onDestroy();
            periodAdapter = null;
        }
        super.onDestroy();
        dayList = null;
        periodInfo = null;
        calendar = null;
        periodCounts = null;
    }

    /**
     * Finds the PeriodCount whose day matches the given day string and shows which day of the
     * period it is. If the counts are empty or no entry matches, it shows the plain period label.
     * For example, "5" matching an entry with day 5 and cDay 2 shows the label followed by the
     * formatted day 2.
     */
    private void showPeriodDescription(String dayDescription) {
        if (periodCounts == null || periodCounts.isEmpty()) {
            layoutDataBinding.currentLevel.setText(getString(com.common.lib.R.string.menstrual_period));
            return;
        }
        for (int i = 0; i < periodCounts.size(); i++) {
            List<PeriodCount> periodCounts1 = periodCounts.get(i);
            if (periodCounts1 == null || periodCounts1.isEmpty())
                continue;
            int size = periodCounts1.size();
            for (int j = 0; j < size; j++) {
                // String.valueOf gives an unpadded number, so the argument must also be unpadded,
                // like cDay or getCurrentDay.
                if (String.valueOf(periodCounts1.get(j).day).equalsIgnoreCase(dayDescription)) {
                    layoutDataBinding.currentLevel.setText(getString(com.common.lib.R.string.menstrual_period) + "     " + String.format(getString(com.common.lib.R.string.day), "" + periodCounts1.get(j).cDay));
                    return;
                }
            }
        }

        layoutDataBinding.currentLevel.setText(getString(com.common.lib.R.string.menstrual_period));
    }
}
