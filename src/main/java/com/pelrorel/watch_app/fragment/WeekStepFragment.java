/*
 * Shows one Sunday-to-Saturday week of step data as a bar chart, with daily averages and weekly
 * totals for steps, calories and distance. initView sets up the chart and registers two observers
 * on StepFragmentModel, then calls getUserInfo to start the chain. Each user update sets the
 * distance unit and calls getWeekData, which computes the week's bounds and asks the model for
 * that range. The week result reaches setWeekData, which fills the shared seven-entry list,
 * updates the text fields and hands the list to setData for drawing.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.pelrorel.watch_app.databinding.FragmentStepWeekBinding;
import com.pelrorel.watch_app.model_view.StepFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.pelrorel.watch_app.utils.StringData;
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
import java.util.List;

public class WeekStepFragment extends BaseFragment<FragmentStepWeekBinding> {
    /**
     * Supplies userMutable and weekSportMutable, whose observers drive every data refresh in this
     * fragment.
     */
    StepFragmentModel stepFragmentModel;

    /**
     * Seven bars, index 0 for Sunday through 6 for Saturday, matching the x-axis labels; each
     * entry's data holds that day's timestamp, which the selection listener reads back.
     */
    private List<BarEntry> values = new ArrayList<>();
    /**
     * Zero or below means kilometres, above zero means miles; it keeps its previous value when the
     * observed person is null.
     */
    int mUnit;
    /**
     * Millis of any moment inside the week to show, read from the "stampTime" argument; stays 0
     * when no arguments are given.
     */
    private long stamp_time;

    @Override
    public int layoutId() {
        return R.layout.fragment_step_week;
    }

    @Override
    public void initView() {
        stepFragmentModel = new ViewModelProvider(this).get(StepFragmentModel.class);
        // Each user update re-queries the week, so a unit change also re-renders the distance
        // figures in the matching unit.
        stepFragmentModel.userMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person != null) {
                    mUnit = person.uUnit;
                }
                if (mUnit <= 0) {
                    layoutDataBinding.distanceDescription.setText(getString(com.common.lib.R.string.AverageDaily) + " " + getString(com.common.lib.R.string.Kilometer));
                } else {
                    layoutDataBinding.distanceDescription.setText(getString(com.common.lib.R.string.AverageDaily) + " " + getString(com.common.lib.R.string.Mile));
                }
                getWeekData(stamp_time);
            }
        });
        // Read here, before getUserInfo at the end of initView starts the query that uses it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            stamp_time = bundle.getLong("stampTime");
        }

        // setCompoundDrawables draws with the drawable's own bounds, which is why getFitDrawable
        // sets them first.
        layoutDataBinding.cTotal.setCompoundDrawables(null, getFitDrawable(com.common.lib.R.mipmap.home_walk_calorie, 29, 29), null, null);
        layoutDataBinding.distanceTotal.setCompoundDrawables(null, getFitDrawable(com.common.lib.R.mipmap.day_distance_icon, 22, 29), null, null);
        layoutDataBinding.stepTotal.setCompoundDrawables(null, getFitDrawable(com.common.lib.R.mipmap.today_step_icon, 29, 29), null, null);
        layoutDataBinding.stepTotal.setText("0");
        layoutDataBinding.distanceTotal.setText("0");
        layoutDataBinding.cTotal.setText("0");
        layoutDataBinding.calorieDescription.setText(getString(com.common.lib.R.string.AverageDaily) + " " + getString(com.common.lib.R.string.Calories));
        layoutDataBinding.stepDescription.setText(getString(com.common.lib.R.string.AverageDaily) + " " + getString(com.common.lib.R.string.Step));
        layoutDataBinding.sDescription.setText(getString(com.common.lib.R.string.total_step));
        layoutDataBinding.cDescription.setText(getString(com.common.lib.R.string.total_energy));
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
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Exact float comparison works because bars only sit at whole x values 0 to 6; any
                // other axis value, such as an in-between tick after zooming, gets an empty label.
                if (value == 0.0) {
                    return getString(com.common.lib.R.string.Sun);
                } else if (value == 1.0) {
                    return getString(com.common.lib.R.string.Mon);
                } else if (value == 2.0) {
                    return getString(com.common.lib.R.string.Tue);
                } else if (value == 3.0) {
                    return getString(com.common.lib.R.string.Wed);
                } else if (value == 4.0) {
                    return getString(com.common.lib.R.string.Thur);
                } else if (value == 5.0) {
                    return getString(com.common.lib.R.string.Fri);
                } else if (value == 6.0) {
                    return getString(com.common.lib.R.string.Sat);
                } else {
                    return "";
                }
            }
        });

        YAxis leftAxis = layoutDataBinding.columnIcon.getAxisLeft();
        YAxis axisRight = layoutDataBinding.columnIcon.getAxisRight();
        axisRight.setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        layoutDataBinding.columnIcon.getLegend().setEnabled(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextSize(10f);
        leftAxis.setLabelCount(5);
        leftAxis.setTextSize(10f);
        leftAxis.setYOffset(-10f);
        leftAxis.setXOffset(-5f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates axis values toward zero, so 1250.7 is shown as 1250.
                int value1 = (int) value;
                return value1 + "";
            }
        });

        layoutDataBinding.columnIcon.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The text is the step count followed by the unit string; the count part is
                // recoloured and the unit part shrunk to 12dp, with both spans split at the unit's
                // position.
                String s = (int) e.getY() + getString(com.common.lib.R.string.home_step_unit);
                SpannableString spannableString = new SpannableString(s);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.column_select_color)), 0, s.indexOf(getString(com.common.lib.R.string.home_step_unit)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), s.indexOf(getString(com.common.lib.R.string.home_step_unit)), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.stepTime.setText(spannableString);
                layoutDataBinding.selectLayout.setVisibility(View.VISIBLE);
                // Every entry receives a Long timestamp when setWeekData creates it, so the cast
                // has a value even for days without data.
                long aLong = (long) e.getData();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(aLong);
                int month = instance.get(Calendar.MONTH);
                // Calendar.MONTH is zero-based, so one is added before display.
                month++;
                int day = instance.get(Calendar.DATE);
                // Chinese order is month-day, otherwise day-month, each zero-padded: the 5th of
                // March shows "03-05" or "05-03".
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.showTime.setText((month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));

                } else {
                    layoutDataBinding.showTime.setText((day < 10 ? "0" + day : day) + "-" + (month < 10 ? "0" + month : month));

                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        stepFragmentModel.weekSportMutable.observe(this, new Observer<List<SportDataCache>>() {
            @Override
            public void onChanged(List<SportDataCache> list) {
                // Skips results that arrive after the view is gone, so the binding is not touched
                // then; the dialog shown by getWeekData is dismissed here.
                if (getView() != null && !isDetached() && !isRemoving()) {
                    waitingDialog.dismiss();
                    setWeekData(list);
                }
            }
        });
        stepFragmentModel.getUserInfo();
    }

    /**
     * Turns timeStamp into the millisecond range of its Sunday-first week in the default time
     * zone: a Wednesday afternoon gives the preceding Sunday 00:00:00.000 as start and the
     * following Saturday 23:59:59.999 as end. It shows the waiting dialog, which stays up until
     * the weekSportMutable observer dismisses it.
     */
    public synchronized void getWeekData(long timeStamp) {
        waitingDialog.show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        // forces the calendar fields to be recomputed before the day of week is changed
        calendar.get(Calendar.DAY_OF_WEEK);
        // With Sunday as first day of the week, setting Sunday moves backward to the week's start
        // rather than forward.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        long startTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // The week still starts on Sunday, so Saturday lands six days after startTime, and the
        // end-of-day time set above is kept.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        long endTime = calendar.getTimeInMillis();
        stepFragmentModel.getWeekStepInfo(UIDataProvider.getUserId(), startTime, endTime);
    }

    /**
     * A null or empty list shows a toast and returns early, leaving the previous chart and totals
     * on screen.
     */
    public void setWeekData(List<SportDataCache> stepList) {
        if (stepList == null || stepList.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        values.clear();
        layoutDataBinding.columnIcon.clear();
        layoutDataBinding.selectLayout.setVisibility(View.GONE);
        Calendar c = Calendar.getInstance();
        // The week is anchored on the first entry's timestamp; it fixes the range label and the
        // default dates of all seven bars.
        c.setTimeInMillis(stepList.get(0).getTime_stamp());
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Calendar dayCalendar = (Calendar) c.clone();
        // Seven zero bars are created first, so days absent from the list still appear and still
        // carry a date for the selection text.
        for (int i = 0; i < 7; i++) {
            values.add(new BarEntry((float) i, 0f, dayCalendar.getTimeInMillis()));
            dayCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        int year1 = c.get(Calendar.YEAR);
        int month1 = c.get(Calendar.MONTH) + 1;
        int day1 = c.get(Calendar.DATE);

        // c is still at that Sunday, so setting Saturday gives the last day of the same week for
        // the label.
        c.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        int year2 = c.get(Calendar.YEAR);
        int month2 = c.get(Calendar.MONTH) + 1;
        int day2 = c.get(Calendar.DATE);

        // Chinese shows year-month-day, otherwise day-month-year, each range joined by "~".
        if (LanguageUtils.isChinese()) {
            layoutDataBinding.timeFlag.setText(year1 + "-" + (month1 < 10 ? "0" + month1 : month1)
                    + "-" + (day1 < 10 ? "0" + day1 : day1)
                    + "~" + year2 + "-" + (month2 < 10 ? "0" + month2 : month2)
                    + "-" + (day2 < 10 ? "0" + day2 : day2));
        } else {
            layoutDataBinding.timeFlag.setText((day1 < 10 ? "0" + day1 : day1)
                    + "-" + (month1 < 10 ? "0" + month1 : month1) + "-" + year1
                    + "~" + (day2 < 10 ? "0" + day2 : day2)
                    + "-" + (month2 < 10 ? "0" + month2 : month2) + "-" + year2);
        }

        int maxStep = 0;
        int stepTotal = 0;
        int i = 0;
        int calorieTotal = 0;
        float distanceTotal = 0;
        // number of days that have sport data
        int k = 0;
        // Each entry is one day: its records' steps give that bar's height, while steps, calories
        // and distance also accumulate into weekly totals. maxStep tracks the highest daily sum
        // for the axis, and k counts only days with records.
        for (i = 0; i < stepList.size(); i++) {
            SportDataCache stepDataBeanCache = stepList.get(i);
            List<SportData> stepDataBeans = stepDataBeanCache.getDataList();
            int totalStepPerDay;
            if (stepDataBeans == null || stepDataBeans.isEmpty()) {
                totalStepPerDay = 0;
                distanceTotal = distanceTotal + 0;
            } else {
                k = k + 1;
                int totalStep = 0;
                for (int j = 0; j < stepDataBeans.size(); j++) {
                    totalStep = totalStep + stepDataBeans.get(j).getSteps();
                    calorieTotal = calorieTotal + stepDataBeans.get(j).getCalorie();
                    distanceTotal = distanceTotal + (float) stepDataBeans.get(j).getDistance();
                    stepTotal = stepTotal + stepDataBeans.get(j).getSteps();
                }
                totalStepPerDay = totalStep;
                if (maxStep == 0) {
                    maxStep = totalStepPerDay;
                }
                if (maxStep < totalStepPerDay) {
                    maxStep = totalStepPerDay;
                }
            }
            // Bars are placed by weekday alone; if two entries share a weekday the later one
            // overwrites the bar, though both still add to the totals.
            Calendar cal = Calendar.getInstance();
            cal.setFirstDayOfWeek(Calendar.SUNDAY);
            cal.setTimeInMillis(stepDataBeanCache.getTime_stamp());
            int dayOfW = cal.get(Calendar.DAY_OF_WEEK);
            if (dayOfW == Calendar.MONDAY) {
                values.get(1).setY(totalStepPerDay);
                values.get(1).setData(stepDataBeanCache.getTime_stamp());
            } else if (dayOfW == Calendar.TUESDAY) {
                values.get(2).setY(totalStepPerDay);
                values.get(2).setData(stepDataBeanCache.getTime_stamp());
            } else if (dayOfW == Calendar.WEDNESDAY) {
                values.get(3).setY(totalStepPerDay);
                values.get(3).setData(stepDataBeanCache.getTime_stamp());
            } else if (dayOfW == Calendar.THURSDAY) {
                values.get(4).setY(totalStepPerDay);
                values.get(4).setData(stepDataBeanCache.getTime_stamp());
            } else if (dayOfW == Calendar.FRIDAY) {
                values.get(5).setY(totalStepPerDay);
                values.get(5).setData(stepDataBeanCache.getTime_stamp());
            } else if (dayOfW == Calendar.SATURDAY) {
                values.get(6).setY(totalStepPerDay);
                values.get(6).setData(stepDataBeanCache.getTime_stamp());
            } else {
                values.get(0).setY(totalStepPerDay);
                values.get(0).setData(stepDataBeanCache.getTime_stamp());
            }
        }
        // no day has data: avoid dividing by zero, all totals are 0 anyway
        if (k == 0) {
            k = 1;
        }
        // The axis never tops out below 200, so small counts don't fill the chart: a maximum of
        // 150 gives 0 to 200, and 8000 gives 0 to 8000.
        if (maxStep < 200) {
            layoutDataBinding.columnIcon.getAxisLeft().setAxisMaximum(200f);
        } else {
            layoutDataBinding.columnIcon.getAxisLeft().setAxisMaximum(maxStep);
        }
        layoutDataBinding.columnIcon.getAxisLeft().setAxisMinimum(0f);
        setData();
        // Integer division, averaged over days with data rather than seven: calorieTotal 25000
        // over k 3 gives 8333, then 8 as the average, while the total shows 25.
        int everyDayTotalCalorie = calorieTotal / k / 1000;
        layoutDataBinding.cTotalEnergy.setText(calorieTotal / 1000 + "");

        layoutDataBinding.cTotal.setText(everyDayTotalCalorie + "");

        // Also averaged over k days, so 9000 steps over 2 recorded days gives 4500.
        int everyDayTotalStep = stepTotal / k;
        layoutDataBinding.stepTotal.setText(everyDayTotalStep + "");
        layoutDataBinding.sTotal.setText(stepTotal + "");

        if (mUnit <= 0) {
            float distance = distanceTotal / 1000;
            float d5 = distance / k;
            // BigDecimal.toPlainString avoids the exponent form Float.toString gives small values,
            // so a fraction part always exists; the fraction is cut to two digits without
            // rounding. 1.236 gives "1.23", 0.5 gives "0.50", and 1.0E-4 gives "0.00".
            String d10singleDate = new BigDecimal(Float.toString(d5 / 100f)).toPlainString();
            String[] split = d10singleDate.split("\\.");
            if (split[1].length() >= 2) {
                layoutDataBinding.distanceTotal.setText(split[0] + "." + split[1].substring(0, 2));
            } else {
                layoutDataBinding.distanceTotal.setText(split[0] + "." + split[1] + "0");
            }
            // The weekly total uses distance without the per-day division and is formatted by
            // StringData.getPointData with 2.
            String d6 = distance / 100 + "";
            layoutDataBinding.dTotal.setText(StringData.getPointData(d6, 2));
            layoutDataBinding.dDescription.setText(getString(com.common.lib.R.string.total_km));

        } else {
            // Same steps as the kilometre branch, after scaling by 0.621 to convert kilometres to
            // miles.
            float distance = distanceTotal / 1000 * 0.621f;
            float d11 = distance / k;
            String d12singleDate = new BigDecimal(Float.toString(d11 / 100f)).toPlainString();
            String[] split = d12singleDate.split("\\.");
            if (split[1].length() >= 2) {
                layoutDataBinding.distanceTotal.setText(split[0] + "." + split[1].substring(0, 2));
            } else {
                layoutDataBinding.distanceTotal.setText(split[0] + "." + split[1] + "0");
            }
            String d13 = distance / 100 + "";
            layoutDataBinding.dTotal.setText(StringData.getPointData(d13, 2));
            layoutDataBinding.dDescription.setText(getString(com.common.lib.R.string.total_mile));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the entry list once the fragment is destroyed.
        values = null;
    }

    /**
     * Converts the given dp sizes to pixels with SizeTransform.dp2px and sets them as the
     * drawable's bounds, so it is drawn at that size.
     */
    private Drawable getFitDrawable(int res, int width, int height) {
        Drawable drawable = getActivity().getDrawable(res);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(width, getContext()), (int) SizeTransform.dp2px(height, getContext()));
        return drawable;
    }

    /**
     * Builds a new data set around the shared values list on each call; bars take 0.2 of each x
     * unit, values are not printed above them, and the bars rise over 500 ms.
     */
    private void setData() {
        BarDataSet set1;
        set1 = new BarDataSet(values, "");
        set1.setColor(Color.parseColor("#6ABBFF"));
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setHighLightColor(Color.parseColor("#0072FF"));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.2f);
        layoutDataBinding.columnIcon.setData(data);
        layoutDataBinding.columnIcon.animateY(500);
    }
}
