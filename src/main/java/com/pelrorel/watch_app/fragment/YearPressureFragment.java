/*
 * Loads one calendar year of pressure readings and shows them as a candlestick chart with one
 * candle per month, plus the year's maximum, minimum and average coloured by range. initView sets
 * up the level ruler and the chart, reads "stampTime" from the arguments and observes the view
 * model's yearPressMutable. It then calls getYearData, which works out the year's bounds and asks
 * PressureFragmentModel to load them. When the LiveData delivers, setYearData rebuilds the twelve
 * monthly entries in the shared values list and setData hands them to the chart. Tapping a candle
 * shows that month and its low-high range in the right-hand hint.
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
import com.pelrorel.watch_app.been.RateColumnData;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YearPressureFragment extends BaseFragment<FragmentPressureBinding> {

    /**
     * Filled once by the global layout listener: width is partLevel's measured width and partWidth
     * a quarter of it, one quarter per ruler segment.
     */
    int width,partWidth;
    PressureFragmentModel pressureFragmentModel;
    /**
     * Start point for the year to load; stays 0 when there are no arguments, so the year
     * containing epoch 0 in the local time zone is then requested.
     */
    private long stamp_time;
    /**
     * Twelve entries at x 0 to 11, one per month, reused across loads: setYearData clears and
     * refills the list and setData wraps it.
     */
    private List<CandleEntry> values = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.fragment_pressure;
    }

    @Override
    public void initView() {
        // The view model is scoped to this fragment, so its LiveData outlives a view rebuild but
        // not the fragment.
        pressureFragmentModel = new ViewModelProvider(this).get(PressureFragmentModel.class);

        Bundle arguments = getArguments();
        if (arguments != null) {
            stamp_time = arguments.getLong("stampTime");
        }

        // The view's width is 0 until layout has run, so the ruler labels are placed only once the
        // first layout pass reports a real width.
        layoutDataBinding.partLevel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the labels are placed a single time and not on every later
                // layout pass.
                layoutDataBinding.partLevel.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                width = layoutDataBinding.partLevel.getWidth();
                partWidth = width / 4;

                layoutDataBinding.first.setText("1");
                layoutDataBinding.second.setText("30");
                layoutDataBinding.third.setText("60");
                layoutDataBinding.four.setText("80");
                layoutDataBinding.five.setText("99");

                // Centres each middle label on its segment boundary: with partWidth 100 and a text
                // 14px wide, "30" shifts to 100 - 7 = 93. The last label instead subtracts its
                // full width, so it ends flush with the right edge.
                layoutDataBinding.second.setTranslationX(partWidth - layoutDataBinding.second.getPaint().measureText(layoutDataBinding.second.getText().toString()) / 2F);
                layoutDataBinding.third.setTranslationX(partWidth * 2 - layoutDataBinding.third.getPaint().measureText(layoutDataBinding.third.getText().toString()) / 2F);
                layoutDataBinding.four.setTranslationX(partWidth * 3 - layoutDataBinding.four.getPaint().measureText(layoutDataBinding.four.getText().toString()) / 2F);
                layoutDataBinding.five.setTranslationX(partWidth * 4 - layoutDataBinding.five.getPaint().measureText(layoutDataBinding.five.getText().toString()));

            }
        });

        // The chart keeps only a bottom x axis and the left y axis; the right axis is turned off
        // below, and the left axis gets its fixed 0–100 range in setYearData.
        layoutDataBinding.pressureColumn.setBackgroundColor(Color.WHITE);
        layoutDataBinding.pressureColumn.getDescription().setEnabled(false);
        layoutDataBinding.pressureColumn.setPinchZoom(false);
        layoutDataBinding.pressureColumn.setDrawGridBackground(false);
        layoutDataBinding.pressureColumn.setDoubleTapToZoomEnabled(false);
        layoutDataBinding.pressureColumn.getLegend().setEnabled(false);
        layoutDataBinding.pressureColumn.setNoDataText(null);
        XAxis xAxis = layoutDataBinding.pressureColumn.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(10);
        //设置自定义格式
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps the x index of a month entry to a two-digit month label: 0 gives "01" and 3
                // gives "04". 11 falls through to "12"; positions that are not a whole month
                // index from 0 to 11 get no label.
                if (value < 0 || value > 11 || value != (int) value)
                    return "";
                if(value==0){
                    return "01";
                }else if(value==1){
                    return "02";
                }else if(value==2){
                    return "03";
                }else if(value==3){
                    return "04";
                }else if(value==4){
                    return "05";
                }else if(value==5){
                    return "06";
                }else if(value==6){
                    return "07";
                }else if(value==7){
                    return "08";
                }else if(value==8){
                    return "09";
                }else if(value==9){
                    return "10";
                }else if(value==10){
                    return "11";
                }else {
                    return "12";
                }
            }
        });

        YAxis axisLeft = layoutDataBinding.pressureColumn.getAxisLeft();
        YAxis axisRight = layoutDataBinding.pressureColumn.getAxisRight();
        axisRight.setEnabled(false);

        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawAxisLine(false);
        layoutDataBinding.pressureColumn.getLegend().setEnabled(false);
        // Labels are drawn inside the plot area, and the negative offsets pull them up and to the
        // left of their grid lines.
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setTextSize(10);
        axisLeft.setLabelCount(5);
        axisLeft.setTextSize(10);
        axisLeft.setYOffset(-10F);
        axisLeft.setXOffset(-5F);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates toward zero, so 59.9 is shown as 59.
                return ""+(int)value;
            }
        });

        //滑动回调
        layoutDataBinding.pressureColumn.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // The entry's data is the first-of-month time in millis attached in setYearData,
                // so the cast expects a long.
                long time = (long) e.getData();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so 1 is added to get the printed month number.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                if (LanguageUtils.isChinese()) {
                    // Months below 10 get a leading zero. Chinese shows year then month and other
                    // languages month then year, so month 3 of year Y gives "Y-03" or "03-Y".
                    layoutDataBinding.rightUp.setText(year+"-"+(month<10?"0"+month:month));
                } else {
                    layoutDataBinding.rightUp.setText((month<10?"0"+month:month)+"-"+year);
                }
                CandleEntry entry = (CandleEntry) e;
                int high = Math.round(entry.getHigh());
                int low = Math.round(entry.getLow());

                // Months without readings keep the -10 placeholder prices, which round to -10, so
                // a dash pair is shown for them instead of a range.
                if (high<=0&&low<=0) {
                    layoutDataBinding.rightDown.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    layoutDataBinding.rightDown.setTextColor(getResources().getColor(com.common.lib.R.color.pressure_line_color));
                    layoutDataBinding.rightDown.setText("— —");
                } else {
                    // Builds "low-high", e.g. low 25 and high 70 give "25-70". The dash at index 2
                    // splits it into the spans 0–2 and 3–5.
                    String allData=low+"-"+high;

                    SpannableString spannableString = new SpannableString(allData);

                    // Both numbers are set at 16dip and the dash between them at 12dip; every span
                    // is located through the first dash in the text.
                    spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, allData.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(16, true), allData.indexOf("-") + 1, allData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(12, true), allData.indexOf("-"), allData.indexOf("-")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Low and high are coloured independently by the same bands: below 30, 30 to
                    // 59, 60 to 79, and 80 or more. For "25-70", 25 takes the first colour and 70
                    // the third.
                    if (low<30) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.pressure_line_color)), 0, allData.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (low>=30&&low<60) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), 0, allData.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (low>=60&&low<80) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.min_rate_txt_color)), 0, allData.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), 0, allData.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (high<30) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.pressure_line_color)), allData.indexOf("-") + 1, allData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (high>=30&&high<60) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), allData.indexOf("-") + 1, allData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (high>=60&&high<80) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.min_rate_txt_color)), allData.indexOf("-") + 1, allData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), allData.indexOf("-") + 1, allData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    layoutDataBinding.rightDown.setText(spannableString);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // The fragment itself is the lifecycle owner, so updates are delivered only while the
        // fragment is at least started.
        pressureFragmentModel.yearPressMutable.observe(this, new Observer<List<PressDataCache>>() {
            @Override
            public void onChanged(List<PressDataCache> pressDataCaches) {
                // Drops results that arrive after the view is gone or while the fragment is
                // leaving, because setYearData writes to the binding and reads resources.
                if (YearPressureFragment.this.getView()==null||YearPressureFragment.this.isDetached()||YearPressureFragment.this.isRemoving()) {
                    return;
                }
                // Closes the dialog opened by getYearData before the data is drawn, including when
                // the list turns out to be empty.
                waitingDialog.dismiss();
                setYearData(pressDataCaches);
            }
        });

        getYearData(stamp_time);
    }

    /**
     * 获取年度数据
     * @param stamp_time 时间戳
     */
    public void getYearData(long stamp_time) {
        Log.e(TAG, "当前时间戳:"+stamp_time);
        // The dialog shown here is closed only by the yearPressMutable observer, so it stays up
        // until the model posts a result.
        waitingDialog.show();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stamp_time);
        // Moves to local midnight on the first day of the stamp's year; the time of day and the
        // day within the year are both reset.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTimeStamp = calendar.getTimeInMillis();

        int year = calendar.get(Calendar.YEAR);
        // Stepping the year forward and subtracting 1 ms makes the end the last millisecond of the
        // same year, so the range passed to the model is inclusive at both ends.
        calendar.set(Calendar.YEAR, year + 1);

        long endTimeStamp = calendar.getTimeInMillis()-1;
        pressureFragmentModel.getYearPressInfo(UIDataProvider.getUserId(), startTimeStamp, endTimeStamp);
    }
    /**
     * 设置年度压力值数据
     */
    public void setYearData(List<PressDataCache> yearPressList) {
        // On no data, only a toast is shown, and the chart, the hints and the summary texts keep
        // whatever they showed before.
        if (yearPressList==null||yearPressList.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        layoutDataBinding.rightHint.setVisibility(View.GONE);
        values.clear();
        layoutDataBinding.pressureColumn.clear();

        // Sorted by PressDataCache's own ordering; the year in the left hint and in the month
        // slots comes from the first element after sorting.
        Collections.sort(yearPressList);

        long timeStamp = yearPressList.get(0).getTime_stamp();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        int year = calendar.get(Calendar.YEAR);
        layoutDataBinding.leftHint.setText(""+year);

        // Reuses the calendar, which still holds the first cache's year, to create a slot per
        // month. All four prices are -10, below the axis minimum of 0, so empty months draw
        // nothing, and each slot carries that month's first-day millis for the tap handler.
        for (int i=0;i<12;i++) {
            calendar.set(Calendar.MONTH,i);
            calendar.set(Calendar.DAY_OF_MONTH,1);
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.MILLISECOND,0);

            values.add(new CandleEntry(i, -10, -10, -10, -10, calendar.getTimeInMillis()));
        }

        // Keyed by month number 1 to 12 (zero-based month plus 1); each value gathers the minimum
        // and maximum of every reading whose cache falls in that month.
        Map<Integer, RateColumnData> rateColumnDataMap = new HashMap<>();

        // For the year totals, and also for each month's record below, a value of 0 means not yet
        // set, so the first reading seen seeds both the maximum and the minimum.
        int maxRate = 0;
        int minRate = 0;

        for (int k=0;k<yearPressList.size();k++) {
            PressDataCache pressDataCache = yearPressList.get(k);
            List<PressData> pressDataList = pressDataCache.getDataList();
            if (pressDataList == null||pressDataList.isEmpty()) {
                continue;
            }
            Collections.sort(pressDataList);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(pressDataCache.getTime_stamp());
            // Only the day is reset, so timeFlag is the first of the month at the cache's time of
            // day; the month used for grouping comes from the cache's own timestamp.
            calendar1.set(Calendar.DAY_OF_MONTH,1);
            int month = calendar1.get(Calendar.MONTH);

            RateColumnData rateColumnData = rateColumnDataMap.get(month + 1);
            if (rateColumnData==null) {
                rateColumnData = new RateColumnData();
                rateColumnData.setInterval(month);
                rateColumnData.setTimeFlag(calendar1.getTimeInMillis());
                rateColumnDataMap.put(month + 1, rateColumnData);
            }
            // Updates the year totals and the month's record from every reading: readings 40, 25
            // and 70 leave the maximum at 70 and the minimum at 25.
            for (int i=0;i<pressDataList.size();i++) {
                if (maxRate==0) {
                    maxRate=pressDataList.get(i).getPress_value();
                } else {
                    if (maxRate<pressDataList.get(i).getPress_value()) {
                        maxRate=pressDataList.get(i).getPress_value();
                    }
                }

                if (minRate==0) {
                    minRate=pressDataList.get(i).getPress_value();
                } else {
                    if (minRate>pressDataList.get(i).getPress_value()) {
                        minRate=pressDataList.get(i).getPress_value();
                    }
                }

                if (rateColumnData.getMaxRate()==0) {
                    rateColumnData.setMaxRate(pressDataList.get(i).getPress_value());
                } else {
                    if (rateColumnData.getMaxRate()<pressDataList.get(i).getPress_value()) {
                        rateColumnData.setMaxRate(pressDataList.get(i).getPress_value());
                    }
                }
                if (rateColumnData.getMinRate()==0) {
                    rateColumnData.setMinRate(pressDataList.get(i).getPress_value());
                } else {
                    if (rateColumnData.getMinRate()>pressDataList.get(i).getPress_value()) {
                        rateColumnData.setMinRate(pressDataList.get(i).getPress_value());
                    }
                }
            }
        }
        // For each month key, the slot at x = key - 1 (key 3 gives x 2) is filled with low and
        // open set to the month's minimum and high and close set to its maximum. Close is
        // therefore never below open, so the candle is drawn with the increasing or neutral
        // colour.
        if (!rateColumnDataMap.isEmpty()) {
            for (Integer interval : rateColumnDataMap.keySet()) {
                for (int i=0;i<values.size();i++) {
                    if (values.get(i).getX()==interval-1) {
                        values.get(i).setHigh(rateColumnDataMap.get(interval).getMaxRate());
                        values.get(i).setLow(rateColumnDataMap.get(interval).getMinRate());
                        values.get(i).setOpen(rateColumnDataMap.get(interval).getMinRate());
                        values.get(i).setClose(rateColumnDataMap.get(interval).getMaxRate());
                        break;
                    }
                }
            }
        }

        // A fixed 0–100 range keeps the -10 placeholders out of view and the scale the same from
        // year to year.
        layoutDataBinding.pressureColumn.getAxisLeft().setAxisMaximum(100);
        layoutDataBinding.pressureColumn.getAxisLeft().setAxisMinimum(0);
        setData();
        // The average is the midpoint of the year's extremes, not the mean of the readings, and
        // integer division drops the half: 70 and 25 give 47.
        int averageRate = (maxRate+minRate)/2;
        layoutDataBinding.maxPressure.setText(""+maxRate);
        layoutDataBinding.minPressure.setText(""+minRate);
        layoutDataBinding.averagePressure.setText(""+averageRate);
        // Same bands as the tap hint (below 30, below 60, below 80, otherwise), each mapped to one
        // of four colour resources.
        if (maxRate<30) {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_10E5F2));
        } else if (maxRate<60) {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_3870FF));
        } else if (maxRate<80) {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_FF7A1A));
        } else {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_EF2045));
        }

        if (minRate<30) {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_10E5F2));
        } else if (minRate<60) {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_3870FF));
        } else if (minRate<80) {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_FF7A1A));
        } else {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_EF2045));
        }

        if (averageRate<30) {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_10E5F2));
        } else if (averageRate<60) {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_3870FF));
        } else if (averageRate<80) {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_FF7A1A));
        } else {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_EF2045));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With values null, setYearData and setData must not run after this point.
        values = null;
    }

    private void setData() {
        // A fresh data set wraps the shared values list on every load; the label is null because
        // the legend is disabled.
        CandleDataSet set1 = new CandleDataSet(values, null);
        set1.setDrawIcons(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawValues(false);//是否显示蜡烛柱的值 false不显示
        set1.setDrawHorizontalHighlightIndicator(false);//不显示水平高亮线
        // Filled months have close at or above open, so only the increasing and neutral colours
        // apply, both the same half-transparent colour; the highlight uses the same colour at full
        // opacity.
        set1.setIncreasingColor(Color.parseColor("#7F1DD0EF"));
        set1.setIncreasingPaintStyle(Paint.Style.FILL);
        set1.setNeutralColor(Color.parseColor("#7F1DD0EF"));
        set1.setHighLightColor(Color.parseColor("#1DD0EF"));
        // Leaves 0.3 of each x slot empty, split between the two sides of the candle body.
        set1.setBarSpace(0.3f);

        CandleData cd1 = new CandleData(set1);
        layoutDataBinding.pressureColumn.setData(cd1);
        // Animates the candles in along the x axis over 500 ms after every new data set.
        layoutDataBinding.pressureColumn.animateX(500);
    }
}
