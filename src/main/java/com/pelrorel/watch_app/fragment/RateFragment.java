/*
 * Shows one Sunday-to-Saturday week of heart-rate readings as a candle chart, with one bar per day
 * spanning that day's lowest to highest reading, plus the week's average, maximum and minimum.
 * initView sets up the chart and the observers. getWeekData then turns the stampTime argument into
 * the week's start and end and asks RateFragmentModel for the data. The result arrives on
 * weekHeartMutable and reaches setWeekData, which rebuilds the shared values list and the
 * maxRate/minRate fields, then hands the list to setData for drawing. When the shown week contains
 * the current time, setWeekData also asks for the watch's own max/min; the
 * get_week_max_min_show_hr event delivers it and merges it with maxRate/minRate, so that merge
 * depends on setWeekData having run first.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.pelrorel.taihe_bluetooth.model.EABleMaxMinHr;
import com.pelrorel.watch_app.databinding.FragmentRateBinding;
import com.pelrorel.watch_app.model_view.RateFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.DataUtils;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class RateFragment extends BaseFragment<FragmentRateBinding> {

    /**
     * After each setWeekData run this holds exactly seven candles, index 0 for Sunday through 6
     * for Saturday, matching the x-axis labels; days without readings keep the -10 placeholder
     * values.
     */
    private List<CandleEntry> values = new ArrayList<CandleEntry>();  //Y轴的数值
    /**
     * Week-wide highest and lowest reading from the last setWeekData run. 0 means no reading yet,
     * both for the running comparisons there and for the "--" shown as the minimum; the event-bus
     * observer reads both to merge with the watch's values.
     */
    int maxRate = 0;
    int minRate = 0;
    /**
     * 时间戳,从这个时间获取 这一周的时间
     */
    private long stamp_time;
    /**
     * Obtained in initView and scoped to this fragment; it supplies the week's cached heart data
     * and sends the watch max/min request.
     */
    RateFragmentModel rateFragmentModel;

    @Override
    public int layoutId() {
        return com.pelrorel.watch_app.R.layout.fragment_rate;
    }

    /**
     * The model lookup must come before getWeekData, which is called last and uses
     * rateFragmentModel.
     */
    @Override
    public void initView() {
        /**
         * 初始化数据
         */

        rateFragmentModel = new ViewModelProvider(this).get(RateFragmentModel.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave stamp_time at 0, so the first request covers the week
            // containing timestamp 0.
            stamp_time = bundle.getLong("stampTime");
        }

        layoutDataBinding.rateColumn.setBackgroundColor(Color.WHITE);
        //不显示图表的说明 不显示描述
        layoutDataBinding.rateColumn.getDescription().setEnabled(false);
        //整体的缩放
        layoutDataBinding.rateColumn.setPinchZoom(false);
        //背景阴影
         layoutDataBinding.rateColumn.setDrawGridBackground(false);
        //x轴设置显示的位置
        XAxis xAxis = layoutDataBinding.rateColumn.getXAxis();

        //不可缩放
        layoutDataBinding.rateColumn.setDoubleTapToZoomEnabled(false);
        layoutDataBinding.rateColumn.setNoDataText(null);
        Legend legend = layoutDataBinding.rateColumn.getLegend();
        //不显示标签文字 也不显示颜色
        legend.setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(7);
        // Maps x positions 0 to 6 onto Sunday to Saturday, the same indexes setWeekData uses for
        // values; any other position, including fractional ones, gets an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if(value == 0f){
                    return getString(R.string.Sun);
                }else if(value == 1f){
                    return getString(R.string.Mon);
                }else if(value == 2f){
                    return getString(R.string.Tue);
                }else if(value == 3f){
                    return getString(R.string.Wed);
                }else if(value == 4f){
                    return getString(R.string.Thur);
                }else if(value == 5f){
                    return getString(R.string.Fri);
                }else if(value == 6f){
                    return getString(R.string.Sat);
                }else{
                    return  "";
                }

            }
        });
        //Y轴左边实现
        YAxis axisLeft = layoutDataBinding.rateColumn.getAxisLeft();
        //禁用右边Y轴
        YAxis rightAxis = layoutDataBinding.rateColumn.getAxisRight();
        rightAxis.setEnabled(false);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        //设置显示标签数量
        axisLeft.setLabelCount(4);
        //设置Y轴上坐标偏移
        axisLeft.setYOffset(-5f);
        axisLeft.setTextSize(10f);
        axisLeft.setXOffset(-5f);
        //lineLength, spaceLength, phase
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        // The cast truncates rather than rounds, so a label at 66.7 shows 66.
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                //将y轴的值转化为int类型
                return "" + (int) value;
            }
        });
        // Shows the tapped candle's date and heart-rate range in the right hint. Every entry in
        // values carries a long timestamp as its data, whether placeholder or filled, and the cast
        // below relies on that.
        layoutDataBinding.rateColumn.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //获取到当前对应的
                long data = (long) e.getData();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(data);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                if (LanguageUtils.isChinese()) {
                    // A Chinese locale shows year-month-day, others day-month-year; month and day
                    // are padded to two digits, so month 3 and day 7 give 03 and 07.
                    layoutDataBinding.rightUp.setText(year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
                }else{
                    layoutDataBinding.rightUp.setText((day < 10 ? "0" + day : day) + "-" + (month < 10 ? "0" + month : month) + "-" + year);
                }
                CandleEntry candleEntry = (CandleEntry) e;
                // Placeholder days have low and high of -10, which round to -10, so they end in
                // the "--" branch.
                if (Math.round(candleEntry.getLow()) <= 0) {
                    if(Math.round(candleEntry.getHigh()) <=0 ){
                        layoutDataBinding.rightDown.setTextColor(getResources().getColor(R.color.max_rate_txt_color));
                        layoutDataBinding.rightDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                        layoutDataBinding.rightDown.setText("--");
                    }else{
                        // Text is low-high followed by the unit; for example, low 62.4 and high
                        // 118.6 give "62-119" plus the unit. indexOf of the unit splits the string
                        // so the numbers get 16sp and the rate color, and the unit gets 12sp and
                        // the fixed text color.
                        String all_Txt = Math.round((candleEntry.getLow())) + "-" + Math.round(candleEntry.getHigh())+ getString(R.string.HeartRateUnit);
                        SpannableString ss = new SpannableString(all_Txt);
                        ss.setSpan(new AbsoluteSizeSpan(16, true), 0,  all_Txt.indexOf(getString(R.string.HeartRateUnit)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new AbsoluteSizeSpan(12, true), all_Txt.indexOf(getString(R.string.HeartRateUnit)), all_Txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.max_rate_txt_color)), 0,  all_Txt.indexOf(getString(R.string.HeartRateUnit)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fixed_text_color)),  all_Txt.indexOf(getString(R.string.HeartRateUnit)), all_Txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        layoutDataBinding.rightDown.setText(ss);
                    }
                } else {
                    // Same formatting as above, used for days whose rounded low is positive.
                    String all_Txt = Math.round((candleEntry.getLow())) + "-" + Math.round(candleEntry.getHigh())+ getString(R.string.HeartRateUnit);
                    SpannableString ss = new SpannableString(all_Txt);
                    ss.setSpan(new AbsoluteSizeSpan(16, true), 0,  all_Txt.indexOf(getString(R.string.HeartRateUnit)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new AbsoluteSizeSpan(12, true), all_Txt.indexOf(getString(R.string.HeartRateUnit)), all_Txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.max_rate_txt_color)), 0,  all_Txt.indexOf(getString(R.string.HeartRateUnit)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fixed_text_color)),  all_Txt.indexOf(getString(R.string.HeartRateUnit)), all_Txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    layoutDataBinding.rightDown.setText(ss);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The five labels take the first five entries of heart_rate_description, paired in order
        // with the five colors given to the description bar, so the array needs at least five
        // items.
        String[] heart_rate_description = getResources().getStringArray(R.array.heart_rate_description);

        layoutDataBinding.rateDescription.setDescription(new int[]{getActivity().getResources().getColor(R.color.color_FEDD65),
                getActivity().getResources().getColor(R.color.color_F5C065),
                getActivity().getResources().getColor(R.color.color_EF8E43),
                getActivity().getResources().getColor(R.color.color_E7663C),
                getActivity().getResources().getColor(R.color.color_EC3D2F),});
        layoutDataBinding.firstLab.setTextColor(getActivity().getResources().getColor(R.color.color_FEDD65));
        layoutDataBinding.firstLab.setText(heart_rate_description[0]);
        layoutDataBinding.secondLab.setText(heart_rate_description[1]);
        layoutDataBinding.secondLab.setTextColor(getActivity().getResources().getColor(R.color.color_F5C065));
        layoutDataBinding.thirdLab.setTextColor(getActivity().getResources().getColor(R.color.color_EF8E43));
        layoutDataBinding.thirdLab.setText(heart_rate_description[2]);
        layoutDataBinding.fourLab.setText(heart_rate_description[3]);
        layoutDataBinding.fourLab.setTextColor(getActivity().getResources().getColor(R.color.color_E7663C));
        layoutDataBinding.fiveLab.setTextColor(getActivity().getResources().getColor(R.color.color_EC3D2F));
        layoutDataBinding.fiveLab.setText(heart_rate_description[4]);

        // Each new week list from the model closes the waiting dialog opened by getWeekData and
        // redraws the chart.
        rateFragmentModel.weekHeartMutable.observe(this, new Observer<List<HeartDataCache>>() {
            @Override
            public void onChanged(List<HeartDataCache> heartData) {
                // Returns before touching the binding once the view is gone or the fragment is
                // leaving; in that case the dialog is left as it is.
                if (getView() == null || isDetached() || isRemoving()) {
                    return;
                }
                waitingDialog.dismiss();
                setWeekData(heartData);
            }
        });
        // Receives the watch's own week max/min as JSON after setWeekData calls
        // getWeekWatchShowMaxMinHr. Only a zero resultCode with a non-empty message is parsed.
        LiveEventBus.get("get_week_max_min_show_hr", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {

                    Gson gson = new Gson();
                    EABleMaxMinHr eaBleMaxMinHr = gson.fromJson(uiOrderInfo.mess, new TypeToken<EABleMaxMinHr>() {
                    }.getType());
                    if (eaBleMaxMinHr != null) {

                        // getTimeStamp is scaled by 1000 to milliseconds before it goes to
                        // DataUtils.descriptiveData, and the values are merged only when that
                        // returns 0.
                        if (DataUtils.descriptiveData(eaBleMaxMinHr.getTimeStamp() * 1000L) == 0) {

                            //更本地比较显示
                            int less_MaxRate = (maxRate < eaBleMaxMinHr.getMaxHr()) ? eaBleMaxMinHr.getMaxHr() : maxRate;
                            String maxHr = less_MaxRate + getString(R.string.HeartRateUnit);
                            SpannableString maxSSRate = new SpannableString(maxHr);
                            maxSSRate.setSpan(new AbsoluteSizeSpan(12, true), maxHr.indexOf(getString(R.string.HeartRateUnit)), maxHr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            layoutDataBinding.maxRate.setText(maxSSRate);

                            // The watch minimum replaces the local one only when it is positive
                            // and lower: local 58 and watch 52 give 52. A local 0 stays 0 because
                            // 0 > 52 is false, so the label shows "--".
                            int less_MinRate = (minRate > eaBleMaxMinHr.getMinHr() && eaBleMaxMinHr.getMinHr() > 0) ? eaBleMaxMinHr.getMinHr() : minRate;
                            String minHr = (less_MinRate == 0 ? "--" : less_MinRate) + getString(R.string.HeartRateUnit);
                            SpannableString minSSRate = new SpannableString(minHr);
                            minSSRate.setSpan(new AbsoluteSizeSpan(12, true), minHr.indexOf(getString(R.string.HeartRateUnit)), minHr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            layoutDataBinding.minRate.setText(minSSRate);
                        }
                    }
                }
            }
        });
        // Starts the first load for the week of stamp_time.
        getWeekData(stamp_time);
    }

    /**
     * 获取第一天和最后一天的时间
     */
    public synchronized void getWeekData(long current_stamp) {
        waitingDialog.show();
        //首先获取当前的周为周第一天是哪个一天,星期天是第一天,星期1是第二天 .....星期六,是第7天
        Calendar calendar = Calendar.getInstance();
        //当前时间戳
        calendar.setTimeInMillis(current_stamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The first day of the week is set before DAY_OF_WEEK so that Sunday resolves to the start
        // of the same week; a Wednesday stamp moves back three days. With a Monday-first week,
        // setting Sunday on a Wednesday would land on the following Sunday instead.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        long firstTime = calendar.getTimeInMillis();
        // The time fields are moved to the day's last millisecond before switching to Saturday, so
        // lastTime is Saturday 23:59:59.999 of the same week.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        long lastTime = calendar.getTimeInMillis();
        rateFragmentModel.getWeekHeartInfo(UIDataProvider.getUserId(), firstTime, lastTime);

    }

    /**
     * Rebuilds the chart and the summary labels from the list, placing each cache on its weekday.
     * The week is taken from the first cache's timestamp, not from stamp_time. A null or empty
     * list only shows a no-data toast and leaves the previous chart and labels in place.
     */
    public void setWeekData(List<HeartDataCache> heartDataCaches) {
        if (heartDataCaches == null || heartDataCaches.isEmpty()) {
            showToast(getString(R.string.NoData));
            return;
        }
        // Clearing values and the chart first drops the previous week's candles, and hiding
        // rightHint removes the old selection text.
        values.clear();
        layoutDataBinding.rateColumn.clear();
        layoutDataBinding.rightHint.setVisibility(View.GONE);

        Calendar now_calendar = Calendar.getInstance();
        //当前时间错
        long now_stamp1_days = now_calendar.getTimeInMillis();

        Calendar calendar = Calendar.getInstance();
        //从这个时间开始计算
        calendar.setTimeInMillis(heartDataCaches.get(0).getTime_stamp());
        //去除时分秒 小时
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        //获取该时间对应
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        //本周星期天 周的第一天
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        long first_day = calendar.getTimeInMillis();
        // Seeds seven placeholder candles at -10, below the axis minimum of 0 set later, each
        // carrying its day's midnight as data, stepped by calendar days so days of 23 or 25
        // hours keep the right date.
        Calendar dayCalendar = (Calendar) calendar.clone();
        for (int j = 0; j < 7; j++) {
            //CandleEntry(x,high,low,open,close)
            values.add(new CandleEntry(j, -10f, -10f, -10f, -10f, dayCalendar.getTimeInMillis()));
            dayCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        //与当前的数据时间做比较，如果大于当前的数据
        long now_stamp_copy = calendar.getTimeInMillis();
        //这一周星期天的时间和
        int first_year = calendar.get(Calendar.YEAR);
        int first_month = calendar.get(Calendar.MONTH) + 1;
        int first_day_of_month = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        long end_day = calendar.getTimeInMillis();
        //这一周星期六的时间和
        int end_year = calendar.get(Calendar.YEAR);
        int end_month = calendar.get(Calendar.MONTH) + 1;
        int end_day_of_month = calendar.get(Calendar.DAY_OF_MONTH);
        // Week range label: year-month-day~year-month-day in Chinese, otherwise
        // day-month-year~day-month-year, with two-digit month and day.
        if (LanguageUtils.isChinese()) {
            layoutDataBinding.leftHint.setText(first_year + "-" + (first_month < 10 ? "0" + first_month : first_month) + "-" + ((first_day_of_month < 10 ? "0" + first_day_of_month : first_day_of_month)) + "~" + end_year + "-" + (end_month < 10 ? "0" + end_month : end_month) + "-" + (end_day_of_month < 10 ? "0" + end_day_of_month : end_day_of_month));
        }else{
            layoutDataBinding.leftHint.setText((first_day_of_month < 10 ? "0" + first_day_of_month : first_day_of_month) + "-" + (first_month < 10 ? "0" + first_month : first_month) + "-" + first_year + "~" + (end_day_of_month < 10 ? "0" + end_day_of_month : end_day_of_month) + "-" + (end_month < 10 ? "0" + end_month : end_month) + "-" + end_year);
        }
        // Reset on every run so extremes from a previously shown week never carry over.
        maxRate = 0;
        minRate = 0;
        int avgRate = 0;
        int total_count = 0;
        //求最大值 最小值,心率
        for (int j = 0; j < heartDataCaches.size(); j++) {
            HeartDataCache heartDataCache = heartDataCaches.get(j);
            List<HeartData> dataList = heartDataCache.getDataList();
            if (dataList == null || dataList.isEmpty()) {
                continue;
            }
            // Per-day extremes use 0 as "not set yet", so a reading of 0 is taken over by the next
            // reading instead of counting as a minimum.
            int max_value = 0;
            int min_value = 0;
            // Sorts in HeartData's natural order; the extremes and the sum below come out the same
            // in any order.
            Collections.sort(dataList);
            for (int k = 0; k < dataList.size(); k++) {
                // Sum and count feed the weekly average, which uses integer division: readings of
                // 70, 71 and 72 give 213 / 3 = 71, and 70 and 71 give 70.
                avgRate = avgRate + dataList.get(k).hr_value;
                total_count++;
                if (max_value == 0) {
                    max_value = dataList.get(k).hr_value;
                } else {
                    if (max_value < dataList.get(k).hr_value) {
                        max_value = dataList.get(k).hr_value;
                    }
                }
                if (min_value == 0) {
                    min_value = dataList.get(k).hr_value;
                } else {
                    if (dataList.get(k).hr_value != 0 && min_value > dataList.get(k).hr_value) {
                        min_value = dataList.get(k).hr_value;
                    }
                }
                // The same 0-as-unset rule applies to the week-wide extremes kept in the fields.
                if (maxRate == 0) {
                    maxRate = dataList.get(k).hr_value;
                } else {
                    if (maxRate < dataList.get(k).hr_value) {
                        maxRate = dataList.get(k).hr_value;
                    }
                }
                if (minRate == 0) {
                    minRate = dataList.get(k).hr_value;
                } else {
                    if (dataList.get(k).hr_value != 0 && minRate > dataList.get(k).hr_value) {
                        minRate = dataList.get(k).hr_value;
                    }
                }
            }
            //判断获得的是周几
            //判断获得的是那一天
            Calendar value_calendar = Calendar.getInstance();
            //设置周日是第一天
            value_calendar.setFirstDayOfWeek(Calendar.SUNDAY);
            value_calendar.setTimeInMillis(heartDataCache.getTime_stamp());
            // DAY_OF_WEEK is always one of the seven weekday values, so the final else receives
            // Sunday, index 0.
            int dayOfWeek = value_calendar.get(Calendar.DAY_OF_WEEK);
            // Open is the minimum and close the maximum, so a day whose readings differ draws as
            // an increasing candle, and a day with a single value draws as neutral. A later cache
            // on the same weekday overwrites the earlier one.
            if (dayOfWeek == Calendar.MONDAY) {
                //值是从下到上的
                values.get(1).setHigh(max_value);
                values.get(1).setLow(min_value);
                values.get(1).setOpen((float) min_value);
                values.get(1).setClose((float) max_value);
                values.get(1).setData(heartDataCache.getTime_stamp());
            } else if (dayOfWeek == Calendar.TUESDAY) {
                values.get(2).setHigh(max_value);
                values.get(2).setLow(min_value);
                values.get(2).setOpen((float) min_value);
                values.get(2).setClose((float) max_value);
                values.get(2).setData(heartDataCache.getTime_stamp());
            } else if (dayOfWeek == Calendar.WEDNESDAY) {
                values.get(3).setHigh(max_value);
                values.get(3).setLow(min_value);
                values.get(3).setOpen((float) min_value);
                values.get(3).setClose((float) max_value);
                values.get(3).setData(heartDataCache.getTime_stamp());
            } else if (dayOfWeek == Calendar.THURSDAY) {
                values.get(4).setHigh(max_value);
                values.get(4).setLow(min_value);
                values.get(4).setOpen((float) min_value);
                values.get(4).setClose((float) max_value);
                values.get(4).setData(heartDataCache.getTime_stamp());
            } else if (dayOfWeek == Calendar.FRIDAY) {
                values.get(5).setHigh(max_value);
                values.get(5).setLow(min_value);
                values.get(5).setOpen((float) min_value);
                values.get(5).setClose((float) max_value);
                values.get(5).setData(heartDataCache.getTime_stamp());
            } else if (dayOfWeek == Calendar.SATURDAY) {
                values.get(6).setHigh(max_value);
                values.get(6).setLow(min_value);
                values.get(6).setOpen((float) min_value);
                values.get(6).setClose((float) max_value);
                values.get(6).setData(heartDataCache.getTime_stamp());
            } else {
                values.get(0).setHigh(max_value);
                values.get(0).setLow(min_value);
                values.get(0).setOpen((float) min_value);
                values.get(0).setClose((float) max_value);
                values.get(0).setData(heartDataCache.getTime_stamp());
            }
        }
        // The Y axis always spans at least 0 to 200; a week maximum of 215 raises the top to 216
        // so the tallest candle stays inside.
        if (maxRate < 200) {
            //设置Y轴最大值,方便坐标显示
            layoutDataBinding.rateColumn.getAxisLeft().setAxisMaximum(200f);
        } else {
            layoutDataBinding.rateColumn.getAxisLeft().setAxisMaximum(maxRate + 1);
        }
        layoutDataBinding.rateColumn.getAxisLeft().setAxisMinimum(0f);
        setData();
        // indexOf finds the unit so only that part shrinks to 12sp and the number keeps the view's
        // own size; the max and min labels below work the same way.
        String avg_r = (total_count == 0 ? "--" : avgRate / total_count) + getString(R.string.HeartRateUnit);
        SpannableString ssAverage = new SpannableString(avg_r);
        ssAverage.setSpan(new AbsoluteSizeSpan(12, true), avg_r.indexOf(getString(R.string.HeartRateUnit)), avg_r.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.averageRate.setText(ssAverage);

        String max_r = maxRate + getString(R.string.HeartRateUnit);
        SpannableString ssMax = new SpannableString(max_r);
        ssMax.setSpan(new AbsoluteSizeSpan(12, true), max_r.indexOf(getString(R.string.HeartRateUnit)), max_r.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.maxRate.setText(ssMax);

        // A minimum of 0 means there was no reading, so it is shown as "--".
        String min_r = ((minRate == 0) ? "--" : minRate) + getString(R.string.HeartRateUnit);
        SpannableString ssMin = new SpannableString(min_r);
        ssMin.setSpan(new AbsoluteSizeSpan(12, true), min_r.indexOf(getString(R.string.HeartRateUnit)), min_r.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.minRate.setText(ssMin);

        // The window runs from this week's Sunday midnight to seven days later, which is the
        // Sunday 00:00 after the shown Saturday. Only when now falls inside it is the watch asked
        // for its max/min, and the event-bus observer merges the reply.
        now_calendar.clear();
        now_calendar.setTimeInMillis(now_stamp_copy);
        now_calendar.add(Calendar.DATE, 7);
        if (now_stamp1_days >= now_stamp_copy && now_stamp1_days < now_calendar.getTimeInMillis()) {
            if (rateFragmentModel != null) {
                rateFragmentModel.getWeekWatchShowMaxMinHr();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        values = null;
    }

    /**
     * Wraps the shared values list in a new data set on each call, so entries changed by
     * setWeekData show on the next draw; the set is tied to the left axis, whose range setWeekData
     * has just set.
     */
    private void setData() {
        CandleDataSet set1;
        set1 = new CandleDataSet(values, null);
        set1.setDrawIcons(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        //是否绘制柱状图上的值
        set1.setDrawValues(false);
        set1.setDrawHorizontalHighlightIndicator(false);
        //上升颜色
        set1.setIncreasingColor(Color.parseColor("#FF5959"));
        set1.setIncreasingPaintStyle(Paint.Style.FILL);
        //无变化颜色
        set1.setNeutralColor(Color.parseColor("#FF5959"));
        //点击颜色
        set1.setHighLightColor(Color.parseColor("#FF1D1D"));
        //设置柱形的间距
        set1.setBarSpace(0.4f);
        //使要被组成数据组的条目
        CandleData data = new CandleData(set1);
        layoutDataBinding.rateColumn.setData(data);
        // Candles animate in along x over 500 ms on every redraw.
        layoutDataBinding.rateColumn.animateX(500);
    }
}
