/*
 * Shows one Sunday-to-Saturday week of pressure readings as a candle chart with one bar per
 * weekday, plus the week's highest, lowest and middle values. initView sets up the chart and a
 * five-mark scale under it, starts observing the view model's weekly list, then calls getWeekData
 * to request the week that contains the "stampTime" argument. When the list arrives, setWeekData
 * rebuilds the seven shared entries in values, fills in the summary text and calls setData to
 * redraw the chart. Tapping a bar shows that day's date and its low-high range, with each number
 * coloured by the same 30/60/80 bands used for the summary.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.pressure.PressData;
import com.common.lib.green_db.pressure.PressDataCache;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.FragmentPressureBinding;
import com.pelrorel.watch_app.model_view.PressureFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class PressureFragment extends BaseFragment<FragmentPressureBinding> {

    /**
     * Holds seven entries in weekday order, index 0 for Sunday through 6 for Saturday; setWeekData
     * refills it and setData wraps it in a new data set, so both depend on its size being exactly
     * seven.
     */
    private List<CandleEntry> values = new ArrayList<>();
    PressureFragmentModel pressureFragmentModel;
    /**
     * Any instant inside the week to show; it stays 0 when the fragment has no arguments, which
     * selects the week around the epoch in local time.
     */
    private long stamp_time;
    /**
     * Set once, after the scale row's first layout: width is that row's pixel width and partWidth
     * is a quarter of it, the distance between scale marks.
     */
    int width, partWidth;

    @Override
    public int layoutId() {
        return R.layout.fragment_pressure;
    }

    @Override
    public void initView() {
        pressureFragmentModel = new ViewModelProvider(this).get(PressureFragmentModel.class);
        Bundle bundle = getArguments();
        if (null != bundle) {
            stamp_time = bundle.getLong("stampTime");
        }
        // The row has no width until it is laid out, so the scale marks are placed in a
        // global-layout callback instead of directly in initView.
        layoutDataBinding.partLevel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the placement run only once; later layout
                // passes would otherwise shift the labels again.
                layoutDataBinding.partLevel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                width = layoutDataBinding.partLevel.getWidth();
                partWidth = width / 4;

                layoutDataBinding.first.setText("1");
                layoutDataBinding.second.setText("30");
                layoutDataBinding.third.setText("60");
                layoutDataBinding.four.setText("80");
                layoutDataBinding.five.setText("99");

                // Centres each middle label on its quarter mark by subtracting half its measured
                // text width; for example, a 400 px row gives partWidth 100, and a "30" measuring
                // 20 px is shifted by 90.
                layoutDataBinding.second.setTranslationX(partWidth - layoutDataBinding.second.getPaint().measureText(layoutDataBinding.second.getText().toString()) / 2f);
                layoutDataBinding.third.setTranslationX(partWidth * 2 - layoutDataBinding.third.getPaint().measureText(layoutDataBinding.third.getText().toString()) / 2f);
                layoutDataBinding.four.setTranslationX(partWidth * 3 - layoutDataBinding.four.getPaint().measureText(layoutDataBinding.four.getText().toString()) / 2f);
                // The last label subtracts its full width, not half, so "99" ends at the row's
                // right edge instead of running past it.
                layoutDataBinding.five.setTranslationX(partWidth * 4 - layoutDataBinding.five.getPaint().measureText(layoutDataBinding.five.getText().toString()));

            }
        });
        layoutDataBinding.pressureColumn.setBackgroundColor(Color.WHITE);
        layoutDataBinding.pressureColumn.getDescription().setEnabled(false);
        layoutDataBinding.pressureColumn.setPinchZoom(false);
        layoutDataBinding.pressureColumn.setDrawGridBackground(false);
        XAxis xAxis = layoutDataBinding.pressureColumn.getXAxis();
        layoutDataBinding.pressureColumn.setDoubleTapToZoomEnabled(false);
        layoutDataBinding.pressureColumn.setNoDataText(null);
        layoutDataBinding.pressureColumn.getLegend().setEnabled(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(7);
        // X values are entry indexes 0 to 6, matching the layout of values, so each index is
        // mapped to a localized weekday name.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                if (value == 0f) {
                    return getString(com.common.lib.R.string.Sun);
                } else if (value == 1f) {
                    return getString(com.common.lib.R.string.Mon);
                } else if (value == 2f) {
                    return getString(com.common.lib.R.string.Tue);
                } else if (value == 3f) {
                    return getString(com.common.lib.R.string.Wed);
                } else if (value == 4f) {
                    return getString(com.common.lib.R.string.Thur);
                } else if (value == 5f) {
                    return getString(com.common.lib.R.string.Fri);
                } else if (value == 6f) {
                    return getString(com.common.lib.R.string.Sat);
                }
                // Any other x position, such as a fractional tick, gets an empty label.
                return "";
            }
        });

        YAxis axisLeft = layoutDataBinding.pressureColumn.getAxisLeft();
        YAxis axisRight = layoutDataBinding.pressureColumn.getAxisRight();
        axisRight.setEnabled(false);
        // Labels sit inside the chart, and the negative offsets move them slightly up and left so
        // they sit on the dashed grid lines.
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setLabelCount(4);
        axisLeft.setYOffset((-5f));
        axisLeft.setTextSize(10f);
        axisLeft.setXOffset((-5f));
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        // Drops the decimal part so the fixed 0 to 100 scale shows whole numbers.
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + ((int) value);
            }
        });

        // Each entry's data is a millisecond timestamp, set either by the placeholder loop or from
        // the day's cache in setWeekData, so every bar, even an empty one, can show a date.
        layoutDataBinding.pressureColumn.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                long time_stamp = (long) e.getData();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time_stamp);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from zero, so one is added; for example, March is 2 and is
                // shown as 03.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                if (LanguageUtils.isChinese()) {
                    // Chinese locales get year-month-day, while others get day-month-year;
                    // single-digit parts are zero-padded in both.
                    layoutDataBinding.rightUp.setText(year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day));
                } else {
                    layoutDataBinding.rightUp.setText((day < 10 ? ("0" + day) : day) + "-" + (month < 10 ? ("0" + month) : month) + "-" + year);
                }

                CandleEntry candleEntry = (CandleEntry) e;
                int high = Math.round(candleEntry.getHigh());
                int low = Math.round(candleEntry.getLow());
                // Placeholder days keep the -10 values from setWeekData, so both ends being at or
                // below zero marks a day without readings, and dashes are shown instead of
                // numbers.
                if (high <= 0 && low <= 0) {
                    layoutDataBinding.rightDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                    layoutDataBinding.rightDown.setTextColor(getResources().getColor(com.common.lib.R.color.pressure_line_color));
                    layoutDataBinding.rightDown.setText("— —");
                    return;
                }
                // Builds text such as "25-70" and sizes it by the position of the first dash: both
                // numbers at 16 dp and the dash at 12 dp, because the true flag makes the sizes
                // density-independent pixels.
                String content = (low + "-" + high);
                SpannableString spannableString = new SpannableString(content);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, content.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), content.indexOf("-") + "-".length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), content.indexOf("-"), content.indexOf("-") + "-".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Bands are below 30, 30 to 59, 60 to 79, and 80 or more, matching the marks
                // 1/30/60/80/99 on the scale; with "25-70", 25 takes the first colour and 70 the
                // third.
                if (low < 30) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.pressure_line_color)), 0, content.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (low >= 30 && low < 60) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), 0, content.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (low >= 60 && low < 80) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.min_rate_txt_color)), 0, content.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), 0, content.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (high < 30) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.pressure_line_color)), content.indexOf("-") + "-".length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (high >= 30 && high < 60) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), content.indexOf("-") + "-".length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (high >= 60 && high < 80) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.min_rate_txt_color)), content.indexOf("-") + "-".length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), content.indexOf("-") + "-".length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                layoutDataBinding.rightDown.setText(spannableString);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Observing with the fragment as owner stops delivery after it is destroyed; every
        // delivery redraws the whole week.
        pressureFragmentModel.weekPressMutable.observe(this, new Observer<List<PressDataCache>>() {
            @Override
            public void onChanged(List<PressDataCache> pressDataCaches) {
                // Results can arrive after the view is gone or while the fragment is leaving, and
                // setWeekData touches binding views, so such deliveries are dropped.
                if (getView() == null || isRemoving() || isDetached()) {
                    return;
                }
                // Closes the dialog that getWeekData opened, before the list is checked, so an
                // empty result also ends the waiting state.
                waitingDialog.dismiss();
                setWeekData(pressDataCaches);
            }
        });
        getWeekData(stamp_time);
    }


    /**
     * 请求本周数据（从本周日到本周六）
     */
    public void getWeekData(long stamp_time) {
        // The dialog stays open until the observer receives the result.
        waitingDialog.show();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(stamp_time);
        // With Sunday as the first day, setting DAY_OF_WEEK moves within the Sunday-based week
        // that holds stamp_time; for example, a Wednesday goes back to the Sunday before it and
        // then forward to the next Saturday.
        instance.setFirstDayOfWeek(Calendar.SUNDAY);
        instance.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        long start = instance.getTimeInMillis();

        // Reuses the same calendar, so the Saturday is in the same week as start, and end falls on
        // its last millisecond, giving an inclusive range.
        instance.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        instance.set(Calendar.HOUR_OF_DAY, 23);
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 59);
        instance.set(Calendar.MILLISECOND, 999);
        long end = instance.getTimeInMillis();
        pressureFragmentModel.getWeekPressInfo(UIDataProvider.getUserId(), start, end);
    }

    /**
     * Refills values, sets the date range and summary text, then redraws; it needs the list in
     * values to be alive, so it must not run after onDestroy.
     */
    public void setWeekData(List<PressDataCache> pressDataCacheMapList) {
        int max = 0, min = 0;
        // With no data it shows a toast and returns before anything is cleared, so the previous
        // chart, date range and summary stay on screen.
        if (null == pressDataCacheMapList || pressDataCacheMapList.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        } else {
            layoutDataBinding.rightHint.setVisibility(View.GONE);
            // Clears old entries and the chart so a new week never mixes with the old one.
            values.clear();
            layoutDataBinding.pressureColumn.clear();

            // The week is taken from the first cache after sorting, not from stamp_time, so the
            // range label and bars follow the data that arrived.
            Collections.sort(pressDataCacheMapList);
            long time_stamp = pressDataCacheMapList.get(0).getTime_stamp();

            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(time_stamp);

            instance.setFirstDayOfWeek(Calendar.SUNDAY);
            instance.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            long start = instance.getTimeInMillis();

            Calendar dayCalendar = (Calendar) instance.clone();
            for (int i = 0; i < 7; i++) {
                // Every day starts as a placeholder at -10, below the axis minimum of 0 set later,
                // so it is not visible; its data is that day's midnight timestamp, stepped by
                // calendar days so days of 23 or 25 hours keep the right date.
                values.add(new CandleEntry(i, -10, -10, -10, -10, dayCalendar.getTimeInMillis()));
                dayCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            int year = instance.get(Calendar.YEAR);
            int month = instance.get(Calendar.MONTH) + 1;
            int day = instance.get(Calendar.DAY_OF_MONTH);
            // Moves the same calendar to the week's Saturday to build the end of the range label.
            instance.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
            int year_end = instance.get(Calendar.YEAR);
            int month_end = instance.get(Calendar.MONTH) + 1;
            int day_end = instance.get(Calendar.DAY_OF_MONTH);
            // Produces a label such as 2024-03-03~2024-03-09 in Chinese locales, or
            // 03-03-2024~09-03-2024 otherwise.
            if (LanguageUtils.isChinese()) {
                layoutDataBinding.leftHint.setText(year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day) + "~" + year_end + "-" + (month_end < 10 ? ("0" + month_end) : month_end) + "-" + (day_end < 10 ? ("0" + day_end) : day_end));
            } else {
                layoutDataBinding.leftHint.setText((day < 10 ? ("0" + day) : day) + "-" + (month < 10 ? ("0" + month) : month) + "-" + year + "~" + (day_end < 10 ? ("0" + day_end) : day_end) + "-" + (month_end < 10 ? ("0" + month_end) : month_end) + "-" + year_end);
            }

            // Caches with a null or empty reading list are skipped, so their day stays a
            // placeholder.
            for (int p = 0; p < pressDataCacheMapList.size(); p++) {
                PressDataCache pressDataCache = pressDataCacheMapList.get(p);

                List<PressData> pressDataList = pressDataCache.getDataList();
                if (null != pressDataList && !pressDataList.isEmpty()) {
                    Collections.sort(pressDataList);

                    //遍历每天的数据找到最大值和最小值
                    int dayMax = 0, dayMin = 0;
                    // Zero means no value yet for all four trackers, so the first reading replaces
                    // it; week-wide max and min carry across days, while dayMax and dayMin start
                    // again for each cache.
                    for (int s = 0; s < pressDataList.size(); s++) {
                        //获取本周最大值
                        if (max == 0) {
                            max = pressDataList.get(s).getPress_value();
                        } else {
                            if (max < pressDataList.get(s).getPress_value()) {
                                max = pressDataList.get(s).getPress_value();
                            }
                        }

                        //获取本周最小值
                        if (min == 0) {
                            min = pressDataList.get(s).getPress_value();
                        } else {
                            if (min > pressDataList.get(s).getPress_value()) {
                                min = pressDataList.get(s).getPress_value();
                            }
                        }

                        //获取每天的最大值
                        if (dayMax == 0) {
                            dayMax = pressDataList.get(s).getPress_value();
                        } else {
                            if (dayMax < pressDataList.get(s).getPress_value()) {
                                dayMax = pressDataList.get(s).getPress_value();
                            }
                        }

                        //获取每天的最小值
                        if (dayMin == 0) {
                            dayMin = pressDataList.get(s).getPress_value();
                        } else {
                            if (dayMin > pressDataList.get(s).getPress_value()) {
                                dayMin = pressDataList.get(s).getPress_value();
                            }
                        }
                    }

                    Calendar instance_pressure = Calendar.getInstance();
                    instance_pressure.setTimeInMillis(pressDataCache.getTime_stamp());
                    instance_pressure.setFirstDayOfWeek(Calendar.SUNDAY);
                    // Calendar numbers days from SUNDAY as 1 to SATURDAY as 7, so each branch
                    // writes entry index day minus one; a second cache for the same weekday
                    // overwrites the first.
                    int day_of_week = instance_pressure.get(Calendar.DAY_OF_WEEK);
                    if (day_of_week == Calendar.MONDAY) {
                        values.get(1).setHigh(dayMax);
                        values.get(1).setLow(dayMin);
                        // Open is set to the minimum and close to the maximum, so close is never
                        // below open and each bar is drawn with the increasing style from low to
                        // high.
                        values.get(1).setOpen(dayMin);
                        values.get(1).setClose(dayMax);
                        values.get(1).setData(pressDataCache.getTime_stamp());
                    } else if (day_of_week == Calendar.TUESDAY) {
                        values.get(2).setHigh(dayMax);
                        values.get(2).setLow(dayMin);
                        values.get(2).setOpen(dayMin);
                        values.get(2).setClose(dayMax);
                        values.get(2).setData(pressDataCache.getTime_stamp());
                    } else if (day_of_week == Calendar.WEDNESDAY) {
                        values.get(3).setHigh(dayMax);
                        values.get(3).setLow(dayMin);
                        values.get(3).setOpen(dayMin);
                        values.get(3).setClose(dayMax);
                        values.get(3).setData(pressDataCache.getTime_stamp());
                    } else if (day_of_week == Calendar.THURSDAY) {
                        values.get(4).setHigh(dayMax);
                        values.get(4).setLow(dayMin);
                        values.get(4).setOpen(dayMin);
                        values.get(4).setClose(dayMax);
                        values.get(4).setData(pressDataCache.getTime_stamp());
                    } else if (day_of_week == Calendar.FRIDAY) {
                        values.get(5).setHigh(dayMax);
                        values.get(5).setLow(dayMin);
                        values.get(5).setOpen(dayMin);
                        values.get(5).setClose(dayMax);
                        values.get(5).setData(pressDataCache.getTime_stamp());
                    } else if (day_of_week == Calendar.SATURDAY) {
                        values.get(6).setHigh(dayMax);
                        values.get(6).setLow(dayMin);
                        values.get(6).setOpen(dayMin);
                        values.get(6).setClose(dayMax);
                        values.get(6).setData(pressDataCache.getTime_stamp());
                    } else {
                        values.get(0).setHigh(dayMax);
                        values.get(0).setLow(dayMin);
                        values.get(0).setOpen(dayMin);
                        values.get(0).setClose(dayMax);
                        values.get(0).setData(pressDataCache.getTime_stamp());
                    }
                    Log.e(TAG, "填充数据完毕");
                }
            }
        }

        // The axis is fixed at 0 to 100 so weeks can be compared and the -10 placeholders stay off
        // the chart.
        layoutDataBinding.pressureColumn.getAxisLeft().setAxisMaximum(100f);
        layoutDataBinding.pressureColumn.getAxisLeft().setAxisMinimum(0);
        setData();
        // Uses integer division on the week's extremes, not the mean of all readings; for example,
        // max 85 and min 20 give 52.
        int normal = (max + min) / 2;
        layoutDataBinding.maxPressure.setText(max + "");
        layoutDataBinding.minPressure.setText(min + "");
        layoutDataBinding.averagePressure.setText(normal + "");

        // Uses the same 30/60/80 bands as the tap handler, so a summary number and a bar of the
        // same value get matching colour groups.
        if (max < 30) {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_10E5F2));
        } else if (max < 60) {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_3870FF));
        } else if (max < 80) {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_FF7A1A));
        } else {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_EF2045));
        }

        if (min < 30) {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_10E5F2));
        } else if (min < 60) {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_3870FF));
        } else if (min < 80) {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_FF7A1A));
        } else {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_EF2045));
        }

        if (normal < 30) {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_10E5F2));
        } else if (normal < 60) {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_3870FF));
        } else if (normal < 80) {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_FF7A1A));
        } else {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_EF2045));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the entry list; after this, setWeekData and setData must not be called.
        values = null;
    }

    private void setData() {
        // Builds a new data set over the shared list on each call, so every refill of values is
        // reflected on the next redraw.
        CandleDataSet set1 = new CandleDataSet(values, null);
        set1.setDrawIcons(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        set1.setDrawValues(false);

        set1.setDrawHorizontalHighlightIndicator(false);
        // Increasing and neutral styles share one half-transparent colour, so a day where min
        // equals max looks the same as any other day.
        set1.setIncreasingColor(Color.parseColor("#7F1DD0EF"));
        set1.setIncreasingPaintStyle(Paint.Style.FILL);
        set1.setNeutralColor(Color.parseColor("#7F1DD0EF"));
        set1.setHighLightColor(Color.parseColor("#1DD0EF"));
        // Leaves 40% of each slot empty around the bar body.
        set1.setBarSpace(0.4f);

        CandleData candleData = new CandleData(set1);

        layoutDataBinding.pressureColumn.setData(candleData);
        // The chart redraws with a 500 ms horizontal animation each time a week is loaded.
        layoutDataBinding.pressureColumn.animateX(500);
    }
}
