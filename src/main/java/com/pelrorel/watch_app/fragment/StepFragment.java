/*
 * Shows one day of activity as three goal rings (steps, distance, calories), running totals and a
 * 24-bar hourly step chart. initView creates the StepFragmentModel, observes the user profile to
 * set goals and the distance unit, styles the chart, and observes the sport-data list, passing its
 * first item to setDailyData. getDayData works out the start and end of the chosen day, shows the
 * waiting dialog and asks the model to load that range; the sport observer later dismisses the
 * dialog. setDailyData refills the shared values list hour by hour and setData binds it to the
 * chart, so initView must run before getDayData because it creates the model and registers both
 * observers.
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
import com.pelrorel.watch_app.databinding.FragmentStepBinding;
import com.pelrorel.watch_app.model_view.StepFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.DataUtils;
import com.pelrorel.watch_app.utils.LanguageUtils;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment bound to FragmentStepBinding; every UI write goes through layoutDataBinding, so these
 * methods only work while the view binding exists.
 */
public class StepFragment extends BaseFragment<FragmentStepBinding> {
    /**
     * One BarEntry per hour, x from 0 to 23. setDailyData refills it on every load and setData
     * wraps this same list in a fresh data set.
     */
    private List<BarEntry> values = new ArrayList<>();
    StepFragmentModel stepFragmentModel;
    /**
     * Read from the "stampTime" argument in initView; it stays 0 when the fragment has no
     * arguments.
     */
    private long stamp_time;
    /**
     * Goal defaults stay in force until a non-null Person arrives; they are the denominators of
     * the percentages in setDailyData.
     */
    int uGoalSteps = 7000;
    int uGoalCalories = 500_000;
    float uGoalDistance = 5000;
    /**
     * Distance unit flag: zero or negative selects kilometres, anything above zero selects miles.
     * It is 0 until a Person supplies uUnit.
     */
    int mUnit;

    @Override
    public int layoutId() {
        return R.layout.fragment_step;
    }

    /**
     * Wires up the screen in one pass. It gets the view model, observes the user to fill the goal
     * texts, sets static labels and icons, styles the chart and its axes, attaches the
     * bar-selection listener and observes sport data. It finishes by requesting the user info, so
     * the user observer is registered before any result can be posted.
     */
    @Override

    public void initView() {
        // Scoped to this fragment, so the model and its LiveData survive configuration changes but
        // are not shared with the host activity.
        stepFragmentModel = new ViewModelProvider(this).get(StepFragmentModel.class);

        stepFragmentModel.userMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                // A null Person keeps the previous or default goals, but the texts below are still
                // refreshed with them.
                if (person != null) {
                    uGoalCalories = person.uGoalCalories;
                    uGoalDistance = person.uGoalDistance;
                    uGoalSteps = person.uGoalSteps;
                    mUnit = person.uUnit;
                }

                // Sets each ring's goal and shows the raw goal as its centre text. setDailyData
                // later replaces that text with a percentage.
                layoutDataBinding.stepIcon.setGoalStep(uGoalSteps);
                layoutDataBinding.stepIcon.setTxt(uGoalSteps + "");
                layoutDataBinding.stepAchieve.setText(uGoalSteps + getString(com.common.lib.R.string.home_step_unit));

                layoutDataBinding.distanceIcon.setGoalStep(uGoalDistance);
                // Formats the goal to two decimals by splitting the float's string form at the
                // dot. Digits past the second are cut off rather than rounded: 5238 gives 5.238,
                // shown as "5.23", while 5000 gives "5.0", whose single decimal is padded to
                // "5.00".
                if (mUnit <= 0) {
                    String[] distance = (uGoalDistance / 1000f + "").split("\\.");
                    if (distance[1].length() >= 2) {
                        layoutDataBinding.distanceAchieve.setText(distance[0] + "." + distance[1].substring(0, 2) + getString(com.common.lib.R.string.Kilometer));
                        layoutDataBinding.distanceIcon.setTxt(distance[0] + "." + distance[1].substring(0, 2));
                    } else {
                        layoutDataBinding.distanceAchieve.setText(distance[0] + "." + distance[1] + "0" + getString(com.common.lib.R.string.Kilometer));
                        layoutDataBinding.distanceIcon.setTxt(distance[0] + "." + distance[1] + "0");
                    }
                    layoutDataBinding.distanceIcon.setUnitTxt("");
                    layoutDataBinding.distanceDescription.setText(getString(com.common.lib.R.string.Today) + " " + getString(com.common.lib.R.string.Kilometer));
                } else {

                    // Same two-decimal cut, after multiplying kilometres by 0.621 to get miles; a
                    // 5000 goal gives about 3.105, shown as "3.10".
                    String[] distance = (uGoalDistance / 1000f * 0.621f + "").split("\\.");
                    if (distance[1].length() >= 2) {
                        layoutDataBinding.distanceAchieve.setText(distance[0] + "." + distance[1].substring(0, 2) + getString(com.common.lib.R.string.Mile));
                        layoutDataBinding.distanceIcon.setTxt(distance[0] + "." + distance[1].substring(0, 2));
                    } else {
                        layoutDataBinding.distanceIcon.setTxt(distance[0] + "." + distance[1] + "0");
                        layoutDataBinding.distanceAchieve.setText(distance[0] + "." + distance[1] + "0" + getString(com.common.lib.R.string.Mile));
                    }
                    layoutDataBinding.distanceIcon.setUnitTxt("");
                    layoutDataBinding.distanceDescription.setText(getString(com.common.lib.R.string.Today) + " " + getString(com.common.lib.R.string.Mile));
                }

                // The calorie goal is shown divided by 1000 and rounded, so the default 500_000
                // reads as 500 with the kilocalorie label.
                layoutDataBinding.calorieAchieve.setText(Math.round(uGoalCalories / 1000f) + getString(com.common.lib.R.string.Kilocalorie));
                layoutDataBinding.calorieIcon.setGoalStep(uGoalCalories);
                layoutDataBinding.calorieIcon.setTxt(Math.round(uGoalCalories / 1000f) + "");
            }
        });

        // Only the timestamp is taken from the arguments here; loading the day is left to
        // getDayData.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            stamp_time = bundle.getLong("stampTime");
        }
        // setCompoundDrawables uses each drawable's bounds as given, so getFitDrawable sizes them
        // in dp first; the distance icon is 22x29 and the others are 29x29.
        layoutDataBinding.cTotal.setCompoundDrawables(null, getFitDrawable(com.common.lib.R.mipmap.home_walk_calorie, 29, 29), null, null);
        layoutDataBinding.distanceTotal.setCompoundDrawables(null, getFitDrawable(com.common.lib.R.mipmap.day_distance_icon, 22, 29), null, null);
        layoutDataBinding.stepTotal.setCompoundDrawables(null, getFitDrawable(com.common.lib.R.mipmap.today_step_icon, 29, 29), null, null);
        layoutDataBinding.stepTotal.setText("0");
        layoutDataBinding.distanceTotal.setText("0");
        layoutDataBinding.cTotal.setText("0");

        String words = "0步";
        SpannableString spannableString = new SpannableString(words);

        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(absoluteSizeSpan, words.indexOf("步"), words.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        layoutDataBinding.stepDescription.setText(getString(com.common.lib.R.string.Today) + " " + getString(com.common.lib.R.string.Step));
        layoutDataBinding.stepIcon.setUnitTxt("");
        layoutDataBinding.calorieDescription.setText(getString(com.common.lib.R.string.Today) + " " + getString(com.common.lib.R.string.Calories));
        layoutDataBinding.calorieIcon.setUnitTxt("");


        // Chart behaviour: dragging and scaling are on, while pinch zoom and double-tap zoom are
        // off. The right axis, legend and description are hidden, and an empty chart shows no
        // placeholder text.
        layoutDataBinding.columnIcon.setPinchZoom(false);
        layoutDataBinding.columnIcon.setNoDataText(null);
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
        xAxis.setTextSize(10);
        // Asks for 24 labels so every hour gets a slot, but the formatter returns text only for
        // hours 0, 6, 12, 18 and 23.
        xAxis.setLabelCount(24);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Exact float comparison works because bar x values are whole hours set from an
                // int loop index.
                if (value == 0.0) {
                    return "00:00";
                } else if (value == 6.0) {
                    return "06:00";
                } else if (value == 12.0) {
                    return "12:00";
                } else if (value == 18.0) {
                    return "18:00";
                } else if (value == 23.0) {
                    return "23:59";
                }


                return "";
            }
        });
        YAxis axisLeft = layoutDataBinding.columnIcon.getAxisLeft();
        YAxis axisRight = layoutDataBinding.columnIcon.getAxisRight();
        axisRight.setEnabled(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawAxisLine(false);
        layoutDataBinding.columnIcon.getLegend().setEnabled(false);
        // The negative offsets pull the left-axis labels inside the plot, onto the dashed grid
        // lines.
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setTextSize(10);
        axisLeft.setLabelCount(5);

        axisLeft.setTextSize(10);
        axisLeft.setYOffset(-10);
        axisLeft.setXOffset(-5);
        //虚线样式
        axisLeft.enableGridDashedLine(10, 10, 0);
        // Casting to int truncates, so 150.7 is shown as "150".
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "";
            }
        });
        // Tapping a bar shows its hour range and step count in selectLayout; setDailyData hides
        // that layout again on each new load.
        layoutDataBinding.columnIcon.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The bar's x value is its hour. An hour of 9 gives "09:00-10:00", and the last
                // bar, 23, gives "23:00-24:00".
                int hour = (int) e.getX();
                layoutDataBinding.showTime.setText((hour < 10 ? "0" + hour : hour) + ":00-" + ((hour + 1) < 10 ? "0" + (hour + 1) : (hour + 1)) + ":00");
                String stepNum = (int) e.getY() + getString(com.common.lib.R.string.home_step_unit);
                SpannableString msp1 = new SpannableString(stepNum);
                // The number part, up to where the unit text starts, is coloured, and the unit
                // suffix is set to 12dp. This relies on indexOf finding the unit string after the
                // digits.
                msp1.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.column_select_color)), 0, stepNum.indexOf(getString(com.common.lib.R.string.home_step_unit)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan s2 = new AbsoluteSizeSpan(12, true);
                msp1.setSpan(s2, stepNum.indexOf(getString(com.common.lib.R.string.home_step_unit)), stepNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.stepTime.setText(msp1);
                layoutDataBinding.selectLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Gets the result of getLastStepInfo. Only the first cache in the list is shown, and an
        // empty or null list is passed on as null so setDailyData shows the no-data toast.
        stepFragmentModel.sportMutable.observe(this, new Observer<List<SportDataCache>>() {
            @Override
            public void onChanged(List<SportDataCache> sportDataCaches) {

                // A result can arrive after the view is gone; returning here stops setDailyData
                // from touching a released binding. In that case the dialog is left as it is.
                if (getView() == null || isRemoving() || isDetached())
                    return;

                // Closes the dialog that getDayData opened, whether or not data came back.
                waitingDialog.dismiss();
                if (sportDataCaches != null && !sportDataCaches.isEmpty()) {
                    setDailyData(sportDataCaches.get(0));
                } else {
                    setDailyData(null);
                }
            }
        });

        // Starts the user load whose result fills the goal fields through the observer above.
        stepFragmentModel.getUserInfo();
    }

    /**
     * Loads a drawable and gives it bounds of width by height dp, converted to pixels. It calls
     * getActivity(), so the fragment must be attached.
     */
    private Drawable getFitDrawable(int resId, int width, int height) {
        Drawable drawable = getActivity().getDrawable(resId);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(width, getContext()), (int) SizeTransform.dp2px(height, getContext()));
        return drawable;
    }

    /**
     * Turns any moment of a day into that day's local range, from 00:00:00.000 to 23:59:59.999,
     * and asks the model for the current user's step data in it. The waiting dialog opened here is
     * closed by the sport observer.
     */
    public synchronized void getDayData(long stamp_time) {
        waitingDialog.show();
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTimeInMillis(stamp_time);
        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);
        long time_start = calendarStart.getTimeInMillis();
        // The same Calendar is reused: the start has already been read, so setting it to the end
        // of the same day is enough.
        calendarStart.set(Calendar.HOUR_OF_DAY, 23);
        calendarStart.set(Calendar.MINUTE, 59);
        calendarStart.set(Calendar.SECOND, 59);
        calendarStart.set(Calendar.MILLISECOND, 999);
        long time_end = calendarStart.getTimeInMillis();
        stepFragmentModel.getLastStepInfo(UIDataProvider.getUserId(), time_start, time_end);
    }

    /**
     * The list is released here, and setDailyData clears it, so setDailyData must not run after
     * this.
     */
    @Override
    public void onDestroy() {
        values = null;
        super.onDestroy();
    }

    /**
     * Renders one day's cache: sets the day label, sums distance, calories and steps, buckets
     * steps by hour into the 24 bars, scales the y axis, and updates the rings, percentages and
     * totals. A null cache or an empty list only shows a "no data" toast and leaves the last
     * display in place.
     */
    public void setDailyData(SportDataCache sportDataCache) {
        if (sportDataCache == null || sportDataCache.getDataList() == null || sportDataCache.getDataList().isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        // Resets all 24 hours to zero, so hours with no samples draw as empty bars rather than
        // keeping the previous day's values.
        values.clear();
        for (int i = 0; i < 24; i++) {
            BarEntry barEntry = new BarEntry(i, 0);
            values.add(barEntry);
        }
        layoutDataBinding.columnIcon.clear();
        // Both the current day and the cache day are reduced to local midnight, so they are equal
        // only when they fall on the same calendar day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayTime = calendar.getTimeInMillis();
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sportDataCache.getTime_stamp());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long time = calendar.getTimeInMillis();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (todayTime == time) {
            layoutDataBinding.timeFlag.setText(getString(com.common.lib.R.string.Today));
            layoutDataBinding.stepDescription.setText(getString(com.common.lib.R.string.Today) + " " + getString(com.common.lib.R.string.Step));
            layoutDataBinding.calorieDescription.setText(getString(com.common.lib.R.string.Today) + " " + getString(com.common.lib.R.string.Calories));
        } else {
            layoutDataBinding.stepDescription.setText(getString(com.common.lib.R.string.Step));
            layoutDataBinding.calorieDescription.setText(getString(com.common.lib.R.string.Calories));
            // Any day other than today is labelled by DataUtils.descriptiveData: code 1 shows the
            // "yesterday" string, code 3 shows the date without a year, and any other code shows
            // the full date.
            if (DataUtils.descriptiveData(time) == 1) {
                layoutDataBinding.timeFlag.setText(getString(com.common.lib.R.string.yesterday));
            } else if (DataUtils.descriptiveData(time) == 3) {
                // Chinese puts month before day and other languages put day first, so month 3, day
                // 7 reads "03-07" or "07-03".
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.timeFlag.setText((month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
                } else {
                    layoutDataBinding.timeFlag.setText((day < 10 ? "0" + day : day) + "-" + (month < 10 ? "0" + month : month));
                }
            } else {
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.timeFlag.setText(year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
                } else {
                    layoutDataBinding.timeFlag.setText((day < 10 ? "0" + day : day) + "-" + (month < 10 ? "0" + month : month) + "-" + year);
                }
            }
        }
        layoutDataBinding.selectLayout.setVisibility(View.GONE);
        List<SportData> stepDatas = sportDataCache.getDataList();
        Collections.sort(stepDatas);
        // Maps each sample's timestamp, cut down to the start of its hour, to the steps summed
        // within that hour.
        Map<Long, Integer> stepMap = new HashMap<>();
        float allDistance = 0;
        int allCalorie = 0;
        float allStep = 0;
        for (int y = 0; y < stepDatas.size(); y++) {
            SportData sportData = stepDatas.get(y);
            allDistance += (float) sportData.getDistance();
            allCalorie += sportData.getCalorie();
            allStep += (float) sportData.getSteps();

            // Samples at 09:05 with 120 steps and at 09:40 with 80 steps both map to the 09:00
            // key, giving 200 for that hour.
            long timeStamp = sportData.getCurrentTime();
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(timeStamp);
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.MILLISECOND, 0);
            long t = calendar1.getTimeInMillis();
            if (stepMap.keySet().contains(t)) {
                int step = stepMap.get(t);
                step += sportData.getSteps();
                stepMap.put(t, step);
            } else {
                stepMap.put(t, sportData.getSteps());
            }
        }
        int stepMax = 0;
        // Writes each hourly sum into the bar whose x equals that hour, and keeps the largest
        // hourly sum in stepMax.
        for (Long key : stepMap.keySet()) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(key);
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.MILLISECOND, 0);
            for (int z = 0; z < values.size(); z++) {
                BarEntry barEntry = values.get(z);
                if (barEntry.getX() == calendar1.get(Calendar.HOUR_OF_DAY)) {
                    barEntry.setY(stepMap.get(key));
                }
            }
            if (stepMax == 0) {
                stepMax = stepMap.get(key);
            } else {
                if (stepMax < stepMap.get(key)) {
                    stepMax = stepMap.get(key);
                }
            }
        }
        // A floor of 200 keeps quiet days from stretching tiny bars to full height; a peak of 150
        // still gives an axis of 0 to 200.
        stepMax = Math.max(stepMax, 200);
        layoutDataBinding.columnIcon.getAxisLeft().setAxisMaximum(stepMax);
        layoutDataBinding.columnIcon.getAxisLeft().setAxisMinimum(0);
        // Called only after the bars are filled, because setData copies the current values into a
        // new data set.
        setData();
        // The distance ring gets the summed distance divided by 100, to be measured against the
        // uGoalDistance passed to setGoalStep.
        layoutDataBinding.distanceIcon.setCurrentStep(allDistance / 100f);

        layoutDataBinding.calorieIcon.setCurrentStep(allCalorie);
        layoutDataBinding.stepIcon.setCurrentStep(allStep);
        // Percentages are rounded and capped at 100. For example, 3500 steps against 7000 gives
        // 50, and 9000 steps gives 129, which is shown as "100%".
        long s = Math.round((100 * allStep / uGoalSteps));
        layoutDataBinding.stepIcon.setTxt((s > 100 ? 100 : s) + "%");
        // Computed as distance over goal with no factor of 100; a summed distance of 250000
        // against 5000 gives 50.
        long s_distance = Math.round((allDistance / uGoalDistance));
        layoutDataBinding.distanceIcon.setTxt((s_distance > 100 ? 100 : s_distance) + "%");
        // Integer division truncates the calories to whole thousands before both the percentage
        // and the displayed total. For example, 123456 becomes 123, so 123000 * 100 / 500000 =
        // 24.6, shown as "25%".
        allCalorie /= 1000;
        long s2 = Math.round(allCalorie * 1000 * 100.0 / uGoalCalories);
        layoutDataBinding.calorieIcon.setTxt((s2 > 100 ? 100 : s2) + "%");
        if (mUnit <= 0) {
            if (todayTime == time) {
                layoutDataBinding.distanceDescription.setText(getString(com.common.lib.R.string.Today) + " " + getString(com.common.lib.R.string.Kilometer));
            } else {
                layoutDataBinding.distanceDescription.setText(getString(com.common.lib.R.string.Kilometer));
            }
            // The summed distance is divided by 100000 and then cut to two decimals with the same
            // string split used for the goal text.
            String[] distance = new BigDecimal(Float.toString(allDistance / 1000f / 100f)).toPlainString().split("\\.");
            if (distance[1].length() >= 2) {
                layoutDataBinding.distanceTotal.setText(distance[0] + "." + distance[1].substring(0, 2));
            } else {
                layoutDataBinding.distanceTotal.setText(distance[0] + "." + distance[1] + "0");
            }
        } else {
            if (todayTime == time) {
                layoutDataBinding.distanceDescription.setText(getString(com.common.lib.R.string.Today) + " " + getString(com.common.lib.R.string.Mile));
            } else {
                layoutDataBinding.distanceDescription.setText(getString(com.common.lib.R.string.Mile));
            }
            // Same conversion followed by the 0.621 mile factor, so the total matches the unit
            // chosen by mUnit.
            String[] distance = new BigDecimal(Float.toString(allDistance / 1000f / 100f * 0.621f)).toPlainString().split("\\.");
            if (distance[1].length() >= 2) {
                layoutDataBinding.distanceTotal.setText(distance[0] + "." + distance[1].substring(0, 2));
            } else {
                layoutDataBinding.distanceTotal.setText(distance[0] + "." + distance[1] + "0");
            }
        }
        layoutDataBinding.cTotal.setText(allCalorie + "");
        layoutDataBinding.stepTotal.setText(Math.round(allStep) + "");
        // The step total gets a 12dp span from the start of the unit suffix to the end of the
        // text.
        String stepNum = Math.round(allStep) + getString(com.common.lib.R.string.home_step_unit);
        SpannableString msp = new SpannableString(stepNum);
        AbsoluteSizeSpan s1 = new AbsoluteSizeSpan(12, true);
        msp.setSpan(s1, stepNum.indexOf(getString(com.common.lib.R.string.home_step_unit)), stepNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.stepNum.setText(msp);
    }

    /**
     * Wraps the shared values list in a new unlabelled bar data set with fixed colours and no
     * value text, then replaces the chart's data and animates the bars in.
     */
    private void setData() {

        BarDataSet set1;

        set1 = new BarDataSet(values, "");

        set1.setColor(Color.parseColor("#6ABBFF"));
        set1.setDrawIcons(false);
        //是否显示文字
        set1.setDrawValues(false);
        set1.setHighLightColor(Color.parseColor("#0072FF"));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);

        layoutDataBinding.columnIcon.setData(data);
        // With fitBars false the chart does not add half-bar padding at the x-axis edges.
        layoutDataBinding.columnIcon.setFitBars(false);
        // Grows the bars along y over 500 ms on each load, which also redraws the chart after
        // setData.
        layoutDataBinding.columnIcon.animateY(500);
    }
}
