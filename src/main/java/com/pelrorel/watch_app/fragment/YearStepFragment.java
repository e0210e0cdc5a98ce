/*
 * Shows one calendar year of step, calorie and distance totals as a twelve-bar monthly chart with
 * daily averages. initView wires the chart and two LiveData observers, then calls getUserInfo.
 * When the user arrives, the unit is stored and getYearData asks the view model for the year
 * around stamp_time. The year result then reaches setYearData, which fills the shared values list
 * and redraws the chart through setData. The selection listener reads back the month-start
 * timestamp stored in each bar entry.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.sport.SportData;
import com.common.lib.green_db.sport.SportDataCache;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.ColumnData;
import com.pelrorel.watch_app.databinding.FragmentStepWeekBinding;
import com.pelrorel.watch_app.model_view.StepFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.pelrorel.watch_app.utils.StringData;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the shared state between the observers: mUnit picks kilometres or miles, values holds the
 * twelve bars, and mMaxDay counts days with data per month.
 */
public class YearStepFragment extends BaseFragment<FragmentStepWeekBinding> {
    StepFragmentModel stepFragmentModel;
    /**
     * Zero or below means kilometres and anything above means miles; it stays 0 (kilometres) until
     * a non-null Person arrives.
     */
    int mUnit;
    /**
     * Always rebuilt to exactly twelve entries, x 0 to 11, each carrying its month's start time as
     * entry data; it is set to null in onDestroy.
     */
    private List<BarEntry> values = new ArrayList<>();
    /**
     * Any time inside the year to show, read from the "stampTime" argument; it stays 0 if no
     * arguments were given.
     */
    private long stamp_time;
    /**
     * Maps a 1-based month to the number of day records with data in that month; it is recreated
     * on every call to setYearData.
     */
    private Map<Integer, Integer> mMaxDay;

    @Override
    public int layoutId() {
        return R.layout.fragment_step_week;
    }

    @Override
    public void initView() {
        stepFragmentModel = new ViewModelProvider(this).get(StepFragmentModel.class);
        // Loading is driven from here: each user update refreshes the unit label and reloads the
        // year, so a unit change also recomputes the distances.
        stepFragmentModel.userMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person != null)
                    mUnit = person.uUnit;
                if (mUnit <= 0) {
                    layoutDataBinding.distanceDescription.setText(getString(com.common.lib.R.string.AverageDaily) + " " + getString(com.common.lib.R.string.Kilometer));
                } else {
                    layoutDataBinding.distanceDescription.setText(getString(com.common.lib.R.string.AverageDaily) + " " + getString(com.common.lib.R.string.Mile));
                }
                // stamp_time is read further down in initView, but this callback runs only after
                // getUserInfo at the end, so the argument is already loaded.
                getYearData(stamp_time);
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null)
            stamp_time = bundle.getLong("stampTime");


        // getFitDrawable sets the bounds, which setCompoundDrawables needs in order to draw the
        // icon.
        layoutDataBinding.cTotal.setCompoundDrawables(null, getFitDrawable(com.common.lib.R.mipmap.home_walk_calorie, 29, 29), null, null);
        layoutDataBinding.distanceTotal.setCompoundDrawables(null, getFitDrawable(com.common.lib.R.mipmap.day_distance_icon, 22, 29), null, null);
        layoutDataBinding.stepTotal.setCompoundDrawables(null, getFitDrawable(com.common.lib.R.mipmap.today_step_icon, 29, 29), null, null);


        // Placeholders shown until setYearData runs; they remain if no data comes back.
        layoutDataBinding.stepTotal.setText("0");
        layoutDataBinding.distanceTotal.setText("0");
        layoutDataBinding.cTotal.setText("0");

        layoutDataBinding.sDescription.setText(getString(com.common.lib.R.string.total_step));
        layoutDataBinding.cDescription.setText(getString(com.common.lib.R.string.total_energy));

        layoutDataBinding.calorieDescription.setText(getString(com.common.lib.R.string.AverageDaily) + " " + getString(com.common.lib.R.string.Calories));
        layoutDataBinding.stepDescription.setText(getString(com.common.lib.R.string.AverageDaily) + " " + getString(com.common.lib.R.string.Step));
        layoutDataBinding.stepNum.setVisibility(View.GONE);


        layoutDataBinding.columnIcon.setPinchZoom(false);
        layoutDataBinding.columnIcon.setDrawBarShadow(false);
        layoutDataBinding.columnIcon.setDrawBorders(false);
        layoutDataBinding.columnIcon.setDrawGridBackground(false);
        layoutDataBinding.columnIcon.setBackgroundColor(Color.WHITE);
        layoutDataBinding.columnIcon.setDragEnabled(true);
        layoutDataBinding.columnIcon.setScaleEnabled(true);
        layoutDataBinding.columnIcon.getDescription().setEnabled(false);
        layoutDataBinding.columnIcon.setNoDataText(null);
        layoutDataBinding.columnIcon.setDoubleTapToZoomEnabled(false);


        XAxis xAxis = layoutDataBinding.columnIcon.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(10f);
        // Bar x values are month indexes 0 to 11, so index 0 shows "01" and index 11 shows "12";
        // positions that are not a whole month index from 0 to 11 get no label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0 || value > 11 || value != (int) value)
                    return "";
                if (value == 0)
                    return "01";
                if (value == 1)
                    return "02";
                if (value == 2)
                    return "03";
                if (value == 3)
                    return "04";
                if (value == 4)
                    return "05";
                if (value == 5)
                    return "06";
                if (value == 6)
                    return "07";
                if (value == 7)
                    return "08";
                if (value == 8)
                    return "09";
                if (value == 9)
                    return "10";
                if (value == 10)
                    return "11";
                return "12";
            }
        });


        YAxis leftAxis = layoutDataBinding.columnIcon.getAxisLeft();
        YAxis rightAxis = layoutDataBinding.columnIcon.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        Legend l = layoutDataBinding.columnIcon.getLegend();
        l.setEnabled(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextSize(10f);
        leftAxis.setLabelCount(5);
        leftAxis.setTextSize(10f);
        leftAxis.setYOffset(-10f);
        leftAxis.setXOffset(-5f);


        // The axis maximum is a step count, so labels drop the fraction, for example 1250.0 shows
        // as 1250.
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "";
            }
        });


        layoutDataBinding.columnIcon.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                layoutDataBinding.selectLayout.setVisibility(View.VISIBLE);
                Calendar nowDate = Calendar.getInstance();
                // The entry data is the Long month-start time set when the bars are built in
                // setYearData, so the cast holds for this chart's entries.
                nowDate.setTimeInMillis((long) e.getData());

                int year = nowDate.get(Calendar.YEAR);
                int month = nowDate.get(Calendar.MONTH) + 1;
                // Builds a label such as "5200" followed by the step unit. The number part is
                // coloured and the unit part is set to 12dp, with the unit's first index as the
                // split point.
                String selectSteps = Math.round(e.getY()) + getString(com.common.lib.R.string.home_step_unit);
                SpannableString ssb = new SpannableString(selectSteps);
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.column_select_color)), 0, selectSteps.indexOf(getString(com.common.lib.R.string.home_step_unit)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(12, true), selectSteps.indexOf(getString(com.common.lib.R.string.home_step_unit)), selectSteps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.stepTime.setText(ssb);
                // Chinese locales show year-month, for example 2024-03; others show month-year,
                // 03-2024, with a zero-padded month.
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.showTime.setText(year + "-" + (month < 10 ? "0" + month : month));
                } else {
                    layoutDataBinding.showTime.setText((month < 10 ? "0" + month : month) + "-" + year);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        stepFragmentModel.yearSportMutable.observe(this, new Observer<List<SportDataCache>>() {

            @Override
            public void onChanged(List<SportDataCache> sportDataCaches) {
                // Skips late results once the view is gone, since setYearData writes to the
                // binding; in that case the waiting dialog is left as it is.
                if (getView() == null || isRemoving() || isDetached())
                    return;
                waitingDialog.dismiss();
                setYearData(sportDataCaches);
            }
        });

        // Starts the whole chain: user info, then the unit, then getYearData, then year data, then
        // setYearData.
        stepFragmentModel.getUserInfo();
    }

    /**
     * Synchronized on the fragment, so overlapping calls run one at a time. Each call shows the
     * waiting dialog, which the yearSportMutable observer dismisses.
     */
    public synchronized void getYearData(long timeStamp) {

        waitingDialog.show();

        // Moves the given time to midnight on the first day of its year; that instant is the query
        // start.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_YEAR, 1);

        calendar.get(Calendar.MONTH);
        long startTime = calendar.getTimeInMillis();

        // The end is the next year's first midnight minus 1 ms, so a time in March of year Y
        // queries from Y's first instant through its last millisecond.
        int year = calendar.get(Calendar.YEAR) + 1;
        calendar.set(Calendar.YEAR, year);
        long endTime = calendar.getTimeInMillis() - 1;

        stepFragmentModel.getYearStepInfo(UIDataProvider.getUserId(), startTime, endTime);

    }

    public void setYearData(List<SportDataCache> sportDataCaches) {
        // With no records the toast is the only effect: the chart, the visible selection and the
        // totals keep whatever they showed before.
        if (sportDataCaches == null || sportDataCaches.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }

        // The year of the first record picks the year for the bar timestamps and the timeFlag
        // label; all records are expected to share that year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sportDataCaches.get(0).getTime_stamp());

        // Hides the old selection and clears the chart before rebuilding, so a stale month label
        // never stays next to new bars.
        layoutDataBinding.selectLayout.setVisibility(View.GONE);
        values.clear();
        mMaxDay = new HashMap<>();
        layoutDataBinding.columnIcon.clear();

        int timeFlag = calendar.get(Calendar.YEAR);


        // Pre-creates a zero bar for every month so that months without data still appear.
        // DAY_OF_MONTH is reset to 1 along with the month before the time is read.
        for (int i = 0; i < 12; i++) {
            calendar.set(Calendar.MONTH, i);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            values.add(new BarEntry(i, 0, calendar.getTimeInMillis()));
        }

        layoutDataBinding.timeFlag.setText(timeFlag + "");

        // Key is the 1-based month. Each ColumnData sums that month's steps and keeps the time
        // stamp of the first record seen for the month.
        Map<Integer, ColumnData> columnDataMap = new HashMap<>();
        // Year totals across all records, later split into per-day averages.
        int currentSportCalorie = 0;
        float currentDistance = 0;
        int currentSport = 0;

        for (int i = 0; i < sportDataCaches.size(); i++) {
            SportDataCache sportDataCache = sportDataCaches.get(i);
            List<SportData> sportDataList = sportDataCache.getDataList();
            // Records with no samples add nothing: they get no ColumnData entry and are not
            // counted as days in mMaxDay.
            if (sportDataList == null || sportDataList.isEmpty())
                continue;

            Calendar nowDate = Calendar.getInstance();
            nowDate.setTimeInMillis(sportDataCache.getTime_stamp());

            int month = nowDate.get(Calendar.MONTH) + 1;
            ColumnData columnData = columnDataMap.get(month);
            if (columnData == null) {
                columnData = new ColumnData();
                columnData.setTimeStamp(sportDataCache.getTime_stamp());
                columnDataMap.put(month, columnData);
            }

            if (mMaxDay.get(month) == null) {
                mMaxDay.put(month, 1);
            } else {
                mMaxDay.put(month, mMaxDay.get(month) + 1);
            }


            // One record may hold several samples; all of them add to the month's steps and to the
            // year's calories, distance and steps.
            for (int j = 0; j < sportDataList.size(); j++) {
                columnData.setData(columnData.getData() + sportDataList.get(j).getSteps());
                currentSportCalorie = currentSportCalorie + sportDataList.get(j).getCalorie();
                currentDistance = currentDistance + (float) sportDataList.get(j).getDistance();
                currentSport = currentSport + sportDataList.get(j).getSteps();
            }
        }

        // Ends as the largest monthly step total, which sets the chart's top. A month at 0 is
        // replaced by any later, larger total.
        int countSport = 0;
        if (!columnDataMap.isEmpty()) {
            Set<Integer> keys = columnDataMap.keySet();
            for (Integer key : keys) {
                if (countSport == 0) {
                    countSport = columnDataMap.get(key).getData();
                } else {
                    if (countSport < columnDataMap.get(key).getData())
                        countSport = columnDataMap.get(key).getData();
                }

                for (int i = 0; i < values.size(); i++) {
                    // Month key 3 maps to the bar at x 2, since bars are 0-based.
                    if (values.get(i).getX() == key - 1) {
                        values.get(i).setY(columnDataMap.get(key).getData());
                        break;
                    }
                }
            }
        }

        // A floor of 200 keeps a quiet year from being drawn with a tiny axis; for example, a best
        // month of 150 steps still gets an axis of 0 to 200.
        layoutDataBinding.columnIcon.getAxisLeft().setAxisMaximum(Math.max(countSport, 200));
        layoutDataBinding.columnIcon.getAxisLeft().setAxisMinimum(0);
        // Hands the refilled values list to the chart; this has to run after the month totals are
        // written into the entries.
        setData();


        // Counts the days with data across the year, kept at least 1 so the averages never divide
        // by zero. Starting from 1, months with 10 and 5 days give 16, and the decrement brings it
        // to 15. With no such days it stays 1.
        int sportFlag = 1;
        Set<Integer> keys = mMaxDay.keySet();
        for (Integer key : keys) {
            sportFlag = sportFlag + mMaxDay.get(key);
        }

        if (sportFlag != 1) {
            sportFlag--;
        }


        // Integer division, so averages round down; 100000 steps over 15 days gives 6666.
        int averageSport = currentSport / sportFlag;
        layoutDataBinding.stepTotal.setText(averageSport + "");

        layoutDataBinding.sTotal.setText(currentSport + "");

        // Divides by days and then by 1000 using integer division; 250000 over 10 days gives 25.
        int averageCalorie = currentSportCalorie / sportFlag / 1000;

        layoutDataBinding.cTotal.setText(averageCalorie + "");

        layoutDataBinding.cTotalEnergy.setText(currentSportCalorie / 1000 + "");


        // Distance is scaled by 1000, and then 100 more for display. For a sum of 1234567 over 15
        // days: 1234.567 / 15 / 100 is 0.823045, shown as "0.82".
        if (mUnit <= 0) {
            currentDistance = currentDistance / 1000;

            String showDistance = new BigDecimal(Float.toString(currentDistance / sportFlag / 100)).toPlainString();

            // The float's text is cut to two decimals without rounding, or padded when it has only
            // one; for example "0.5" becomes "0.50".
            String[] split = showDistance.split("\\.");
            if (split[1].length() >= 2) {
                layoutDataBinding.distanceTotal.setText(split[0] + "." + split[1].substring(0, 2));
            } else {
                layoutDataBinding.distanceTotal.setText(split[0] + "." + split[1] + "0");
            }
            // The yearly total uses the same /100 scale as the average but is not divided by days,
            // and is formatted to 2 places by getPointData.
            layoutDataBinding.dTotal.setText(StringData.getPointData(currentDistance / 100 + "", 2));
            layoutDataBinding.dDescription.setText(getString(com.common.lib.R.string.total_km));
        } else {
            // Same steps as the kilometre branch, with the distance first multiplied by 0.621.
            currentDistance = currentDistance / 1000 * 0.621f;

            String showDistance = new BigDecimal(Float.toString(currentDistance / sportFlag / 100)).toPlainString();
            String[] split = showDistance.split("\\.");
            if (split[1].length() >= 2) {
                layoutDataBinding.distanceTotal.setText(split[0] + "." + split[1].substring(0, 2));
            } else {
                layoutDataBinding.distanceTotal.setText(split[0] + "." + split[1] + "0");
            }
            layoutDataBinding.dTotal.setText(StringData.getPointData(currentDistance / 100 + "", 2));
            layoutDataBinding.dDescription.setText(getString(com.common.lib.R.string.total_mile));
        }
    }


    @Override
    public void onDestroy() {
        // Drops the list before the base class tears down.
        values = null;
        super.onDestroy();
    }

    private Drawable getFitDrawable(int resId, int dW, int dH) {
        Drawable drawable = getActivity().getDrawable(resId);
        // The requested sizes are in dp and are turned into pixels for the bounds, so the icons
        // keep their size across screen densities.
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(dW, getContext()), (int) SizeTransform.dp2px(dH, getContext()));
        return drawable;
    }


    private void setData() {
        BarDataSet set1;
        // The data set wraps the shared values list; values are hidden and only the bars show.
        set1 = new BarDataSet(values, "");
        set1.setColor(Color.parseColor("#6ABBFF"));
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setHighLightColor(Color.parseColor("#0072FF"));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        // Each bar takes 0.4 of the one-unit gap between months, leaving room between bars.
        data.setBarWidth(0.4f);
        layoutDataBinding.columnIcon.setData(data);
        layoutDataBinding.columnIcon.animateY(500);
    }
}
