/*
 * Shows one calendar year of heart-rate readings as a twelve-column candle chart of monthly
 * min–max ranges, with yearly average, maximum and minimum labels. initView configures the chart
 * and registers two observers before calling getYearData: one on the view model's yearHeartMutable
 * and one on the "get_year_max_min_show_hr" event channel. getYearData turns the argument
 * timestamp into that year's millisecond bounds and asks the view model for data. setYearData runs
 * when a list arrives; it rebuilds the shared values list and the maxRate/minRate fields, redraws
 * through setData and may request the watch's own extremes. The channel observer reads
 * maxRate/minRate to merge that reply into the max and min labels.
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
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.pelrorel.taihe_bluetooth.model.EABleMaxMinHr;
import com.pelrorel.watch_app.been.RateColumnData;
import com.pelrorel.watch_app.databinding.FragmentRateBinding;
import com.pelrorel.watch_app.model_view.RateFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.DataUtils;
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
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YearRateFragment extends BaseFragment<FragmentRateBinding> {
    /**
     * Any instant inside the year to show, read from the "stampTime" argument; it stays 0 without
     * arguments, which selects the local year containing the epoch.
     */
    private long stamp_time;
    /**
     * Twelve entries, x 0..11 for the months, each carrying its month-start millis as data;
     * cleared and refilled on every setYearData.
     */
    private List<CandleEntry> values = new ArrayList<>();
    /**
     * Yearly extremes from the last setYearData, where 0 means no reading; the event-bus observer
     * compares watch values against them.
     */
    int maxRate = 0, minRate = 0;

    RateFragmentModel rateFragmentModel;

    @Override
    public int layoutId() {
        return com.pelrorel.watch_app.R.layout.fragment_rate;
    }

    @Override
    public void initView() {
        // Scoped to this fragment, so the same model instance survives configuration changes and
        // feeds yearHeartMutable.
        rateFragmentModel = new ViewModelProvider(this).get(RateFragmentModel.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            stamp_time = bundle.getLong("stampTime");
        }

        layoutDataBinding.rateColumn.setBackgroundColor(Color.WHITE);
        layoutDataBinding.rateColumn.getDescription().setEnabled(false);

        layoutDataBinding.rateColumn.setPinchZoom(false);

        layoutDataBinding.rateColumn.setDrawGridBackground(false);
        layoutDataBinding.rateColumn.setDoubleTapToZoomEnabled(false);

        layoutDataBinding.rateColumn.getLegend().setEnabled(false);

        layoutDataBinding.rateColumn.setNoDataText(null);

        XAxis xAxis = layoutDataBinding.rateColumn.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(10f);
        // Maps x indexes 0..10 to "01".."11" and 11 to "12"; positions that are not a whole
        // month index from 0 to 11 get no label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0 || value > 11 || value != (int) value)
                    return "";
                if (value == 0f) {
                    return "01";
                } else if (value == 1f) {
                    return "02";
                } else if (value == 2f) {
                    return "03";
                } else if (value == 3f) {
                    return "04";
                } else if (value == 4f) {
                    return "05";
                } else if (value == 5f) {
                    return "06";
                } else if (value == 6f) {
                    return "07";
                } else if (value == 7f) {
                    return "08";
                } else if (value == 8f) {
                    return "09";
                } else if (value == 9f){
                    return "10";
                } else if (value == 10f) {
                    return "11";
                } else {
                    return "12";
                }
            }
        });

        YAxis leftAxis = layoutDataBinding.rateColumn.getAxisLeft();
        YAxis rightAxis = layoutDataBinding.rateColumn.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);

        layoutDataBinding.rateColumn.getLegend().setEnabled(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextSize(10f);
        leftAxis.setLabelCount(5);

        leftAxis.setTextSize(10f);
        leftAxis.setYOffset(-10f);
        leftAxis.setXOffset(-5f);

        leftAxis.enableGridDashedLine(10, 10, 0);
        // Truncates labels toward zero, so 72.6 prints as "72".
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });

        layoutDataBinding.rateColumn.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Data is the month-start Long stored by setYearData, so the cast relies on every
                // entry having been built there.
                long stamp = (long) e.getData();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(stamp);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                if (LanguageUtils.isChinese()) {
                    // Chinese locales show year first ("YYYY-MM"), others month first ("MM-YYYY"),
                    // with the month zero-padded.
                    layoutDataBinding.rightUp.setText(year + "-" +  (month < 10 ? "0" + month : month));
                } else {
                    layoutDataBinding.rightUp.setText((month < 10 ? "0" + month : month) + "-" + year);
                }
                CandleEntry candleEntry = (CandleEntry) e;
                // Empty months keep their -10 placeholders, which round to -10 and fail the
                // positive check, so they show "--".
                if (Math.round(candleEntry.getLow()) <= 0 && Math.round(candleEntry.getHigh()) <= 0) {
                    layoutDataBinding.rightDown.setTextColor(getResources().getColor(com.common.lib.R.color.max_rate_txt_color));
                    layoutDataBinding.rightDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    layoutDataBinding.rightDown.setText("--");
                } else {
                    // The range string is split at the first index of the unit text, e.g. "58-120"
                    // plus unit: digits 16sp in the max-rate color, unit 12sp in the fixed color.
                    String textData = Math.round(candleEntry.getLow()) + "-" + Math.round(candleEntry.getHigh()) + getString(com.common.lib.R.string.HeartRateUnit);
                    SpannableString spannableString = new SpannableString(textData);
                    spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, textData.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(12, true), textData.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), textData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.max_rate_txt_color)), 0, textData.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.fixed_text_color)), textData.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), textData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    layoutDataBinding.rightDown.setText(spannableString);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // The array needs at least five entries; index 0..4 pairs with the five colors below in
        // the same order.
        String[] descriptions = getResources().getStringArray(com.common.lib.R.array.heart_rate_description);
        layoutDataBinding.rateDescription.setDescription(new int[]{
                getActivity().getResources().getColor(com.common.lib.R.color.color_FEDD65),
                getActivity().getResources().getColor(com.common.lib.R.color.color_F5C065),
                getActivity().getResources().getColor(com.common.lib.R.color.color_EF8E43),
                getActivity().getResources().getColor(com.common.lib.R.color.color_E7663C),
                getActivity().getResources().getColor(com.common.lib.R.color.color_EC3D2F)
        });
        layoutDataBinding.firstLab.setTextColor(getActivity().getResources().getColor(com.common.lib.R.color.color_FEDD65));
        layoutDataBinding.firstLab.setText(descriptions[0]);
        layoutDataBinding.secondLab.setText(descriptions[1]);
        layoutDataBinding.secondLab.setTextColor(getActivity().getResources().getColor(com.common.lib.R.color.color_F5C065));
        layoutDataBinding.thirdLab.setTextColor(getActivity().getResources().getColor(com.common.lib.R.color.color_EF8E43));
        layoutDataBinding.thirdLab.setText(descriptions[2]);
        layoutDataBinding.fourLab.setText(descriptions[3]);
        layoutDataBinding.fourLab.setTextColor(getActivity().getResources().getColor(com.common.lib.R.color.color_E7663C));
        layoutDataBinding.fiveLab.setTextColor(getActivity().getResources().getColor(com.common.lib.R.color.color_EC3D2F));
        layoutDataBinding.fiveLab.setText(descriptions[4]);

        rateFragmentModel.yearHeartMutable.observe(this, new Observer<List<HeartDataCache>>() {
            @Override
            public void onChanged(List<HeartDataCache> heartDataCaches) {
                // The observer is tied to the fragment's lifecycle rather than the view's, so a
                // late delivery is dropped once the view is gone.
                if (getView() == null || isDetached() || isRemoving()) {
                    return;
                }
                // Dismissed before setYearData so the dialog shown by getYearData closes even when
                // the list is empty.
                waitingDialog.dismiss();
                setYearData(heartDataCaches);
            }
        });

        LiveEventBus.get("get_year_max_min_show_hr", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo orderInfo) {
                // Only resultCode 0 with a non-empty mess is used; mess is parsed as JSON into
                // EABleMaxMinHr.
                if (orderInfo != null && orderInfo.resultCode == 0x00) {
                    if (!TextUtils.isEmpty(orderInfo.mess)) {
                        EABleMaxMinHr maxHr = new Gson().fromJson(orderInfo.mess, new TypeToken<EABleMaxMinHr>() {
                        }.getType());
                        if (maxHr != null) {
                            // The watch timestamp is in seconds, hence the multiply to millis; the
                            // merge happens only when DataUtils.descriptiveData classifies it as
                            // 0.
                            if (DataUtils.descriptiveData(maxHr.getTimeStamp() * 1000L) == 0) {
                                // Shows the larger of the watch maximum and the stored yearly
                                // maximum, e.g. stored 150 and watch 162 gives 162.
                                String maxHrTxt = (maxRate < maxHr.getMaxHr() ? maxHr.getMaxHr() : maxRate) + getString(com.common.lib.R.string.HeartRateUnit);
                                SpannableString maxHrSpanTxt = new SpannableString(maxHrTxt);
                                maxHrSpanTxt.setSpan(new AbsoluteSizeSpan(12, true), maxHrTxt.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), maxHrTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                layoutDataBinding.maxRate.setText(maxHrSpanTxt);

                                // The watch minimum wins only if positive and below the stored
                                // minimum, e.g. 55 vs 48 gives 48; with no stored data minRate is
                                // 0, so it never wins and "--" is shown.
                                int _minRate = minRate > maxHr.getMinHr() && maxHr.getMinHr() > 0 ? maxHr.getMinHr() : minRate;
                                String minHrTxt = (_minRate == 0 ? "--" : _minRate) + getString(com.common.lib.R.string.HeartRateUnit);
                                SpannableString minHrSpan = new SpannableString(minHrTxt);
                                minHrSpan.setSpan(new AbsoluteSizeSpan(12, true), minHrTxt.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), minHrTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                layoutDataBinding.minRate.setText(minHrSpan);
                            }
                        }
                    }
                }
            }
        });

        // Called after both observers are registered so the loaded list reaches setYearData.
        getYearData(stamp_time);
    }

    /**
     * Builds the inclusive range from local midnight of the year's first day to one millisecond
     * before the next year starts.
     */
    public synchronized void getYearData(long stampTime) {
        waitingDialog.show();
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTimeInMillis(stampTime);
        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);
        // Applied after the time fields are zeroed, so the start is 00:00:00.000 on the first day
        // of the year.
        calendarStart.set(Calendar.DAY_OF_YEAR, 1);
        calendarStart.get(Calendar.MONTH);

        long startTime = calendarStart.getTimeInMillis();

        // One year after that first day is the next year's first day; subtracting 1 ms makes the
        // end inclusive, i.e. 23:59:59.999 on the last day.
        calendarStart.set(Calendar.YEAR, calendarStart.get(Calendar.YEAR) + 1);
        long endTime = calendarStart.getTimeInMillis() - 1;

        // No result is returned here; setYearData runs when yearHeartMutable delivers the list.
        rateFragmentModel.getYearHeartInfo(UIDataProvider.getUserId(), startTime, endTime);
    }

    public void setYearData(List<HeartDataCache> reseultData) {
        // On null or empty input the previous chart and labels stay as they were; only a toast is
        // shown.
        if (reseultData == null || reseultData.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        layoutDataBinding.rightHint.setVisibility(View.GONE);

        Calendar today = Calendar.getInstance();
        long systemTimeStamp = today.getTimeInMillis();
        Calendar calendar = Calendar.getInstance();
        // The year comes from the first record; this calendar is then reused to stamp each month
        // start of that year.
        calendar.setTimeInMillis(reseultData.get(0).getTime_stamp());
        int year = calendar.get(Calendar.YEAR);
        layoutDataBinding.leftHint.setText(year + "");
        values.clear();
        layoutDataBinding.rateColumn.clear();
        // Each month gets a placeholder with all four prices at -10, below the axis minimum of 0
        // set later, marking it empty for the chart and the selection listener.
        for (int i = 0; i < 12; i++) {
            // All fields are set before getTimeInMillis recomputes, so a current day such as 31
            // cannot roll month i into the next month.
            calendar.set(Calendar.MONTH, i);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            values.add(new CandleEntry(i, -10, -10, -10, -10, calendar.getTimeInMillis()));
        }

        // Reset per load so extremes from a previous year don't leak into this one.
        maxRate = 0;
        minRate = 0;
        Map<Integer, RateColumnData> monthMap = new HashMap<>();
        int totalHr = 0;
        int totalSize = 0;
        for (int i = 0; i < reseultData.size(); i++) {
            HeartDataCache mHeartData = reseultData.get(i);
            List<HeartData> hrList = mHeartData.getDataList();
            if (hrList != null && !hrList.isEmpty()) {
                // Sorts the cached list in place by HeartData's natural order; the sums and
                // extremes below don't depend on the order.
                Collections.sort(hrList);
                long timeStamp = mHeartData.getTime_stamp();
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(timeStamp);
                // Day 1 makes timeFlag a first-of-month instant; the map key is the month 1..12,
                // so records from the same month share one RateColumnData.
                c.set(Calendar.DAY_OF_MONTH, 1);

                int month = c.get(Calendar.MONTH) + 1;
                RateColumnData rateColumnData = monthMap.get(month);
                if (rateColumnData == null) {
                    rateColumnData = new RateColumnData();
                    rateColumnData.setTimeFlag(c.getTimeInMillis());
                    monthMap.put(month, rateColumnData);
                }

                // 0 doubles as "unset" for all four extremes, so a 0 reading never lowers a
                // minimum; it still counts toward the average sum and size.
                for (int b = 0; b < hrList.size(); b++) {
                    totalHr = totalHr + hrList.get(b).hr_value;
                    totalSize++;
                    if (rateColumnData.getMaxRate() == 0) {
                        rateColumnData.setMaxRate(hrList.get(b).hr_value);
                    }
                    else if (rateColumnData.getMaxRate() < hrList.get(b).hr_value) {
                        rateColumnData.setMaxRate(hrList.get(b).hr_value);
                    }

                    if (rateColumnData.getMinRate() == 0) {
                        rateColumnData.setMinRate(hrList.get(b).hr_value);
                    }
                    else if (hrList.get(b).hr_value != 0 && rateColumnData.getMinRate() > hrList.get(b).hr_value) {
                        rateColumnData.setMinRate(hrList.get(b).hr_value);
                    }

                    if (maxRate == 0) {
                        maxRate = hrList.get(b).hr_value;
                    } else if (maxRate < hrList.get(b).hr_value) {
                        maxRate = hrList.get(b).hr_value;
                    }
                    if (minRate == 0) {
                        minRate = hrList.get(b).hr_value;
                    } else if (hrList.get(b).hr_value != 0 && minRate > hrList.get(b).hr_value) {
                        minRate = hrList.get(b).hr_value;
                    }
                }
            }
        }
        // Key k fills the entry at x k-1, e.g. March (3) goes to x 2; open=low=min and
        // close=high=max, so close is never below open and the increasing style applies.
        if (!monthMap.isEmpty()) {
            Set<Integer> keySet = monthMap.keySet();
            for (int key : keySet) {
                for (int n = 0; n < values.size(); n++) {
                    if (values.get(n).getX() == key - 1) {
                        values.get(n).setHigh(monthMap.get(key).getMaxRate());
                        values.get(n).setLow(monthMap.get(key).getMinRate());
                        values.get(n).setOpen(monthMap.get(key).getMinRate());
                        values.get(n).setClose(monthMap.get(key).getMaxRate());
                        break;
                    }
                }
            }
        }
        // The axis top is at least 200; above that it is maxRate+1, e.g. 215 gives 216.
        if (maxRate < 200) {
            layoutDataBinding.rateColumn.getAxisLeft().setAxisMaximum(200);
        } else {
            layoutDataBinding.rateColumn.getAxisLeft().setAxisMaximum(maxRate + 1);
        }
        layoutDataBinding.rateColumn.getAxisLeft().setAxisMinimum(0);
        setData();

        // Integer average, e.g. 7321 over 100 readings shows 73; "--" appears only when every list
        // was empty.
        String averageRate = (totalSize == 0 ? "--" : totalHr / totalSize) + getString(com.common.lib.R.string.HeartRateUnit);
        SpannableString spannableString = new SpannableString(averageRate);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), averageRate.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), averageRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.averageRate.setText(spannableString);

        // Unlike the minimum, a maxRate of 0 prints as "0" with the unit rather than "--".
        String maxRateTxt = maxRate + getString(com.common.lib.R.string.HeartRateUnit);
        SpannableString maxRateSpanTxt = new SpannableString(maxRateTxt);
        maxRateSpanTxt.setSpan(new AbsoluteSizeSpan(12, true), maxRateTxt.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), maxRateTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.maxRate.setText(maxRateSpanTxt);

        String minRateTxt = (minRate == 0 ? "--" : minRate) + getString(com.common.lib.R.string.HeartRateUnit);
        SpannableString minRateSpan = new SpannableString(minRateTxt);
        minRateSpan.setSpan(new AbsoluteSizeSpan(12, true), minRateTxt.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), minRateTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.minRate.setText(minRateSpan);

        // The watch's extremes are requested only when DataUtils.descriptiveData gives something
        // other than 4 for both the record time and now; replies posted to the event channel are
        // merged by the observer in initView.
        if (DataUtils.descriptiveData(reseultData.get(0).getTime_stamp()) != 4 && DataUtils.descriptiveData(systemTimeStamp) != 4) {
            if (rateFragmentModel != null) {
                rateFragmentModel.getYearWatchShowMaxMinHr();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the entry list with the fragment.
        values = null;
    }

    /**
     * Wraps the shared values in a new data set each time, so the chart always reflects the latest
     * setYearData.
     */
    private void setData() {
        CandleDataSet set1 = new CandleDataSet(values, null);
        set1.setDrawIcons(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawValues(false);
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setIncreasingColor(Color.parseColor("#FF5959"));
        set1.setIncreasingPaintStyle(Paint.Style.FILL);
        // The neutral color covers months where open equals close, e.g. a month whose min and max
        // are both 72.
        set1.setNeutralColor(Color.parseColor("#FF5959"));
        set1.setHighLightColor( Color.parseColor("#FF1D1D"));
        // Each candle body spans x-0.5+0.3 to x+0.5-0.3, i.e. 0.4 of a month slot wide.
        set1.setBarSpace(0.3f);
        CandleData data = new CandleData(set1);
        layoutDataBinding.rateColumn.setData(data);

        // Replays a 500 ms horizontal animation on every reload.
        layoutDataBinding.rateColumn.animateX(500);
    }
}
