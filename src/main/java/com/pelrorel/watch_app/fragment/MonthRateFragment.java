/*
 * Shows one calendar month of heart-rate readings as a candle chart with one candle per day, plus
 * average, highest and lowest readouts. initView sets up the chart, subscribes to the view model's
 * month LiveData and to an event-bus channel, then calls getMonthData with the timestamp passed in
 * the arguments. getMonthData works out the month's bounds and asks the view model to load; the
 * loaded list arrives through monthHeartMutable, which closes the waiting dialog and hands it to
 * setMonthData. setMonthData rebuilds every day's candle and the summary texts, and when the month
 * shown contains the current time it asks the model for the watch's own max/min. The reply,
 * arriving on the bus, may widen the max/min texts using the maxRate and minRate fields that
 * setMonthData left behind.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.github.mikephil.charting.components.Description;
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

public class MonthRateFragment extends BaseFragment<FragmentRateBinding> {
    /**
     * One candle per day of the displayed month, with x equal to day-of-month minus one. It is
     * rebuilt by setMonthData, wrapped into chart data by setData, and set to null in onDestroy.
     */
    private List<CandleEntry> values = new ArrayList<>();
    /**
     * Month-wide highest reading from the last setMonthData run, where 0 means no reading was
     * seen. The bus observer compares the watch-reported maximum against it.
     */
    int maxRate = 0;
    int minRate = 0;
    /**
     * Any instant inside the month to show, read from the "stampTime" argument. Without arguments
     * it stays 0, so the month containing epoch 0 in the device time zone is requested.
     */
    private long stamp_time;
    RateFragmentModel rateFragmentModel;

    @Override
    public int layoutId() {
        return com.pelrorel.watch_app.R.layout.fragment_rate;
    }


    @Override
    public void initView() {
        // The view model is scoped to this fragment, so the LiveData observed below belongs to
        // this fragment only.
        rateFragmentModel = new ViewModelProvider(this).get(RateFragmentModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            stamp_time = arguments.getLong("stampTime");
        }
        layoutDataBinding.rateColumn.setBackgroundColor(Color.WHITE);
        Description desc = layoutDataBinding.rateColumn.getDescription();
        desc.setEnabled(false);
        layoutDataBinding.rateColumn.setPinchZoom(false);
        layoutDataBinding.rateColumn.setDrawGridBackground(false);
        layoutDataBinding.rateColumn.setNoDataText(null);
        layoutDataBinding.rateColumn.setDoubleTapToZoomEnabled(false);
        Legend legend = layoutDataBinding.rateColumn.getLegend();
        legend.setEnabled(false);
        XAxis xl = layoutDataBinding.rateColumn.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);
        xl.setDrawAxisLine(false);
        xl.setTextSize(10f);

        // Labels only every fifth slot. Because x is the day minus one, x 0 reads "01", x 5 reads
        // "06" and so on up to x 30, which reads "31". Any other axis value gets an empty label.
        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0f) {
                    return "01";
                } else if (value == 5f) {
                    return "06";
                } else if (value == 10f) {
                    return "11";
                } else if (value == 15f) {
                    return "16";
                } else if (value == 20f) {
                    return "21";
                } else if (value == 25f) {
                    return "26";
                } else if (value == 30f) {
                    return "31";
                } else {
                    return "";
                }
            }
        });

        YAxis leftAxis = layoutDataBinding.rateColumn.getAxisLeft();
        YAxis rightAxis = layoutDataBinding.rateColumn.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        Legend l = layoutDataBinding.rateColumn.getLegend();
        l.setEnabled(false);

        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextSize(10f);

        // The left axis draws labels inside the plot area, shifted by the offsets below so they
        // sit clear of the dashed grid lines.
        leftAxis.setLabelCount(5);
        leftAxis.setTextSize(10f);
        leftAxis.setYOffset(-10f);  // 相对于y轴的间隔
        leftAxis.setXOffset(5f - 10f);// 相对于y轴的间隔
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // Casting to int truncates the value, so 87.6 is shown as "87".
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        // Tapping a candle fills the rightHint area with that day's date and heart-rate range.
        layoutDataBinding.rateColumn.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's data holds the midnight timestamp that setMonthData stored for that
                // day.
                long time_stamp = (long) e.getData();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time_stamp);
                Log.e(TAG, "当前时间戳:" + time_stamp);
                int y = calendar.get(Calendar.YEAR);
                int m = calendar.get(Calendar.MONTH) + 1;
                int d = calendar.get(Calendar.DAY_OF_MONTH);
                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                if (LanguageUtils.isChinese()) {
                    // Month and day below 10 are zero-padded. For month 3 and day 5, Chinese
                    // locales show year-03-05 and other locales show 05-03-year.
                    layoutDataBinding.rightUp.setText(y + "-" + (m < 10 ? "0" + m : m) + "-" + (d < 10 ? "0" + d : d));
                } else {
                    layoutDataBinding.rightUp.setText((d < 10 ? "0" + d : d) + "-" + (m < 10 ? "0" + m : m) + "-" + y);
                }
                CandleEntry candleEntry = (CandleEntry) e;
                // Days without data keep the -10 placeholders, which round to -10, so they fall
                // through to the "--" branch.
                if (Math.round(candleEntry.getLow()) > 0 || Math.round(candleEntry.getHigh()) > 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(Math.round(candleEntry.getLow())).append("-").append(Math.round(candleEntry.getHigh())).append(getString(R.string.HeartRateUnit));
                    String rate = builder.toString();
                    SpannableString rateSpannableString = new SpannableString(rate);
                    // The text is split at the first occurrence of the unit string. The numeric
                    // part, for example "62-118", gets 16sp and the max-rate colour; the unit that
                    // follows gets 12sp and the fixed text colour.
                    rateSpannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, rate.indexOf(getString(R.string.HeartRateUnit)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rateSpannableString.setSpan(new AbsoluteSizeSpan(12, true), rate.indexOf(getString(R.string.HeartRateUnit)), rate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rateSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.max_rate_txt_color)), 0, rate.indexOf(getString(R.string.HeartRateUnit)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rateSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fixed_text_color)), rate.indexOf(getString(R.string.HeartRateUnit)), rate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    layoutDataBinding.rightDown.setText(rateSpannableString);
                } else {
                    // This branch styles the whole view, not a span, so the same TextView can
                    // alternate between spanned and plain text.
                    layoutDataBinding.rightDown.setTextColor(getResources().getColor(R.color.max_rate_txt_color));
                    layoutDataBinding.rightDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    layoutDataBinding.rightDown.setText("--");
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // Five labels are paired index by index with the five colours used for the description
        // bar, so the string array must hold at least five entries or the indexing below throws.
        String[] rate_description_array = getResources().getStringArray(R.array.heart_rate_description);
        layoutDataBinding.rateDescription.setDescription(new int[]{
                getActivity().getResources().getColor(R.color.color_FEDD65),
                getActivity().getResources().getColor(R.color.color_F5C065),
                getActivity().getResources().getColor(R.color.color_EF8E43),
                getActivity().getResources().getColor(R.color.color_E7663C),
                getActivity().getResources().getColor(R.color.color_EC3D2F)});
        layoutDataBinding.firstLab.setTextColor(getActivity().getResources().getColor(R.color.color_FEDD65));
        layoutDataBinding.firstLab.setText(rate_description_array[0]);
        layoutDataBinding.secondLab.setText(rate_description_array[1]);
        layoutDataBinding.secondLab.setTextColor(getActivity().getResources().getColor(R.color.color_F5C065));
        layoutDataBinding.thirdLab.setTextColor(getActivity().getResources().getColor(R.color.color_EF8E43));
        layoutDataBinding.thirdLab.setText(rate_description_array[2]);
        layoutDataBinding.fourLab.setText(rate_description_array[3]);
        layoutDataBinding.fourLab.setTextColor(getActivity().getResources().getColor(R.color.color_E7663C));
        layoutDataBinding.fiveLab.setTextColor(getActivity().getResources().getColor(R.color.color_EC3D2F));
        layoutDataBinding.fiveLab.setText(rate_description_array[4]);
        // The observer acts only while the view exists and the fragment is neither being removed
        // nor detached. It dismisses the dialog that getMonthData showed before the load.
        rateFragmentModel.monthHeartMutable.observe(this, new Observer<List<HeartDataCache>>() {
            @Override
            public void onChanged(List<HeartDataCache> heartDataCaches) {
                if (getView() != null && !isRemoving() && !isDetached()) {
                    waitingDialog.dismiss();
                    setMonthData(heartDataCaches);
                }
            }
        });
        // Takes a JSON max/min heart-rate record from the bus. It is used only when resultCode is
        // 0 and mess is non-empty.
        LiveEventBus.get("get_month_max_min_show_hr", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                    EABleMaxMinHr eaBleMaxMinHr = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<EABleMaxMinHr>() {
                    }.getType());
                    if (eaBleMaxMinHr != null) {
                        // The record's timestamp is in seconds, so it is scaled to milliseconds
                        // first. The texts are updated only when DataUtils.descriptiveData returns
                        // 0.
                        int timestamp = DataUtils.descriptiveData(eaBleMaxMinHr.getTimeStamp() * 1000L);
                        if (timestamp == 0) {
                            // The shown maximum is the larger of the month's maxRate and the watch
                            // value. For example, 130 and 142 give 142. Only the text changes;
                            // maxRate keeps its value.
                            String str_max_rate = (maxRate < eaBleMaxMinHr.getMaxHr() ? eaBleMaxMinHr.getMaxHr() : maxRate) + getString(R.string.HeartRateUnit);
                            SpannableString ss1 = new SpannableString(str_max_rate);
                            ss1.setSpan(new AbsoluteSizeSpan(12, true), str_max_rate.indexOf(getString(R.string.HeartRateUnit)), str_max_rate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            layoutDataBinding.maxRate.setText(ss1);

                            // The watch minimum wins only when it is positive and below minRate.
                            // With minRate 55, a watch value of 52 gives 52 and a watch value of 0
                            // keeps 55. When minRate is 0 the comparison always fails, so the text
                            // shows "--".
                            int mindHr = minRate > eaBleMaxMinHr.getMinHr() && eaBleMaxMinHr.getMinHr() > 0 ? eaBleMaxMinHr.getMinHr() : minRate;
                            StringBuilder str_min_rate_builder = new StringBuilder();
                            str_min_rate_builder.append(mindHr == 0 ? "--" : mindHr).append(getString(R.string.HeartRateUnit));
                            String str_min_rate = str_min_rate_builder.toString();
                            SpannableString ss3 = new SpannableString(str_min_rate);
                            ss3.setSpan(new AbsoluteSizeSpan(12, true), str_min_rate.indexOf(getString(R.string.HeartRateUnit)), str_min_rate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            layoutDataBinding.minRate.setText(ss3);
                        }
                    }
                }
            }
        });
        // The load starts only after both observers are registered, so its result cannot be
        // missed.
        getMonthData(stamp_time);
    }

    /**
     * Rebuilds the month's candles and summary texts from the loaded per-day caches. A null or
     * empty list only shows a toast and leaves the chart, the texts, values, maxRate and minRate
     * as they were.
     */
    public void setMonthData(List<HeartDataCache> heartDataCaches) {
        if (heartDataCaches == null || heartDataCaches.isEmpty()) {
            showToast(getString(R.string.NoData));
            return;
        }
        values.clear();
        layoutDataBinding.rateColumn.clear();
        layoutDataBinding.rightHint.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        long today_time = calendar.getTimeInMillis();
        // The month is taken from the first cache's timestamp; caches from another month have no
        // matching slot and are dropped below.
        calendar.setTimeInMillis(heartDataCaches.get(0).getTime_stamp());
        int last_time = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long first_day_time = calendar.getTimeInMillis();
        // Adds a placeholder candle at -10 for every day. Placeholders lie below the axis minimum
        // of 0, so they stay invisible but still reserve an x slot and a timestamp. The calendar
        // is not advanced after the last day, so it ends at the last day's midnight. A 30-day
        // month yields x 0 to 29.
        for (int i = 0; i < last_time; i++) {
            values.add(new CandleEntry(i, -10f, -10f, -10f, -10f, calendar.getTimeInMillis()));
            if (i + 1 < last_time) calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        if (LanguageUtils.isChinese()) {
            layoutDataBinding.leftHint.setText(calendar.get(Calendar.YEAR) + "-" + (m < 10 ? "0" + m : m));
        } else {
            layoutDataBinding.leftHint.setText((m < 10 ? "0" + m : m) + "-" + calendar.get(Calendar.YEAR));
        }
        // The month totals are reset on every call, so readings from a previously shown month
        // never leak into the new one.
        maxRate = 0;
        minRate = 0;
        int count = 0;
        int total_rate = 0;
        for (int i = 0; i < heartDataCaches.size(); i++) {
            HeartDataCache heartDataCache = heartDataCaches.get(i);
            List<HeartData> list = heartDataCache.getDataList();
            // Per-day extremes use 0 as "unset". Each reading adds to the running total and count,
            // which feed the month average.
            int max_rate = 0;
            int min_rate = 0;
            if (list == null || list.isEmpty()) continue;
            Collections.sort(list);
            for (int j = 0; j < list.size(); j++) {
                total_rate += list.get(j).hr_value;
                count++;
                if (max_rate == 0) {
                    max_rate = list.get(j).hr_value;
                } else if (max_rate < list.get(j).hr_value) {
                    max_rate = list.get(j).hr_value;
                }
                if (min_rate == 0) {
                    min_rate = list.get(j).hr_value;
                } else if (list.get(j).hr_value != 0 && min_rate > list.get(j).hr_value) {
                    min_rate = list.get(j).hr_value;
                }

                if (maxRate == 0) {
                    maxRate = list.get(j).hr_value;
                } else if (maxRate < list.get(j).hr_value) {
                    maxRate = list.get(j).hr_value;
                }
                if (minRate == 0) {
                    minRate = list.get(j).hr_value;
                } else if (list.get(j).hr_value != 0 && minRate > list.get(j).hr_value) {
                    minRate = list.get(j).hr_value;
                }

            }
            // The cache's day of month selects the slot, so day 17 updates x 16. A later cache for
            // the same day overwrites the earlier one.
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(heartDataCache.getTime_stamp());
            int data_time_day = calendar1.get(Calendar.DAY_OF_MONTH);
            for (int j = 0; j < values.size(); j++) {
                if (values.get(j).getX() == data_time_day - 1) {
                    // Open is set to the low and close to the high, so every filled candle is
                    // "increasing" and is drawn with the filled increasing colour from setData.
                    values.get(j).setHigh(max_rate);
                    values.get(j).setLow(min_rate);
                    values.get(j).setOpen(min_rate);
                    values.get(j).setClose(max_rate);
                    break;
                }
            }
        }
        // The axis top is at least 200. For example, a maximum of 185 gives 200, and a maximum of
        // 212 gives 213.
        if (maxRate < 200) {
            layoutDataBinding.rateColumn.getAxisLeft().setAxisMaximum(200f);
        } else {
            layoutDataBinding.rateColumn.getAxisLeft().setAxisMaximum(maxRate + 1);
        }
        layoutDataBinding.rateColumn.getAxisLeft().setAxisMinimum(0f);
        setData();
        // Integer average over every reading in the month, truncated. For example, 7300 over 100
        // readings gives 73; with no readings it is 0.
        int avg_rate = count == 0 ? 0 : total_rate / count;
        String avg = avg_rate + getString(R.string.HeartRateUnit);
        SpannableString ss = new SpannableString(avg);
        ss.setSpan(new AbsoluteSizeSpan(12, true), avg.indexOf(getString(R.string.HeartRateUnit)), avg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.averageRate.setText(ss);
        String str_max_rate = maxRate + getString(R.string.HeartRateUnit);
        SpannableString ss1 = new SpannableString(str_max_rate);
        ss1.setSpan(new AbsoluteSizeSpan(12, true), str_max_rate.indexOf(getString(R.string.HeartRateUnit)), str_max_rate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.maxRate.setText(ss1);
        StringBuilder str_min_rate_builder = new StringBuilder();
        // A minRate of 0 means no reading was found, so "--" is shown instead of a number.
        str_min_rate_builder.append(minRate == 0 ? "--" : minRate).append(getString(R.string.HeartRateUnit));
        String str_min_rate = str_min_rate_builder.toString();
        SpannableString ss3 = new SpannableString(str_min_rate);
        ss3.setSpan(new AbsoluteSizeSpan(12, true), str_min_rate.indexOf(getString(R.string.HeartRateUnit)), str_min_rate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.minRate.setText(ss3);
        ///手环展示的最大最小心率
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long to_day_time = calendar.getTimeInMillis();
        if (today_time >= first_day_time && today_time < to_day_time) {
            if (rateFragmentModel != null) {
                rateFragmentModel.getMonthWatchShowMaxMinHr();
            }
        }

    }

    /**
     * Requests readings from the first day at 00:00:00.000 to the last day at 23:59:59.999 in
     * local time. It shows the waiting dialog that the monthHeartMutable observer later dismisses.
     */
    public synchronized void getMonthData(final long stamp_time) {
        waitingDialog.show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stamp_time);
        int last_time = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start_time = calendar.getTimeInMillis();
        calendar.set(Calendar.DAY_OF_MONTH, last_time);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long end_time = calendar.getTimeInMillis();
        rateFragmentModel.getMonthHeartInfo(UIDataProvider.getUserId(), start_time, end_time);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the entry list along with the fragment.
        this.values = null;
    }

    /**
     * Wraps the current values in a new single data set each time, replacing any earlier chart
     * data, and starts a 500 ms horizontal animation.
     */
    private void setData() {
        CandleDataSet set1;
        // No label is needed because the legend is disabled in initView.
        set1 = new CandleDataSet(values, null);
        set1.setDrawIcons(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawValues(false);
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setIncreasingColor(Color.parseColor("#FF5959"));
        set1.setIncreasingPaintStyle(Paint.Style.FILL);
        set1.setNeutralColor(Color.parseColor("#FF5959"));
        set1.setHighLightColor(Color.parseColor("#FF1D1D"));
        CandleData data = new CandleData(set1);
        layoutDataBinding.rateColumn.setData(data);
        layoutDataBinding.rateColumn.animateX(500);
    }

}
