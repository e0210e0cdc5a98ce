/*
 * Draws one day's heart-rate readings on a line chart whose x axis counts minutes from 0 to 1440,
 * and shows the day's average, maximum and minimum. getDialyData works out the local day bounds,
 * shows the waiting dialog and asks RateFragmentModel for data. The heartMutable observer closes
 * the dialog and passes the first cache to setDailyData, which rebuilds values, maxRate and
 * minRate, sets the y range and calls setData to build the chart data set. For today's data it
 * also asks the watch for its max/min; the "get_max_min_hr" event then merges those into the max
 * and min labels, and setDailyData leaves those labels alone while today's watch values are held.
 */
package com.pelrorel.watch_app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.pelrorel.taihe_bluetooth.model.EABleMaxMinHr;
import com.pelrorel.watch_app.databinding.FragmentTestDayRateBinding;
import com.pelrorel.watch_app.model_view.RateFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.RestingHeartRateActivity;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.DataUtils;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 测量日心率
 */
public class TestDayRate extends BaseFragment<FragmentTestDayRateBinding> {

    /**
     * Chart points: x is the minute of the day, y is the heart rate, and data holds the reading's
     * time in ms cut down to the whole minute. setDailyData fills it, setData reads it, and the
     * selection listener casts the data back to long.
     */
    ArrayList<Entry> values = new ArrayList<>();
    RateFragmentModel rateFragmentModel;

    /**
     * Last max/min parsed from the event bus. setDailyData checks whether it belongs to today
     * before it writes its own max/min labels.
     */
    EABleMaxMinHr eaBleMaxMinHr;
    /**
     * A value of 0 means "not set yet". Both rates are worked out from the readings in
     * setDailyData and compared with the watch values in the bus observer.
     */
    int maxRate = 0;
    int minRate = 0;

    /**
     * Sent as the "rate_stamp" extra. getDialyData sets it to the requested time, and setDailyData
     * replaces it with the cache's time stamp once data arrives.
     */
    private long restingRateStamp;

    @Override
    public int layoutId() {
        return com.pelrorel.watch_app.R.layout.fragment_test_day_rate;
    }

    @Override
    public void initView() {
        // Scoped to this fragment. It must exist before the heartMutable observer at the end of
        // this method is registered.
        rateFragmentModel = new ViewModelProvider(this).get(RateFragmentModel.class);
        layoutDataBinding.leftHint.setText(getString(R.string.Last_measurement));
        layoutDataBinding.rateLine.setBackgroundColor(Color.WHITE);
        layoutDataBinding.rateLine.getDescription().setEnabled(false);
        layoutDataBinding.rateLine.setGridBackgroundColor(android.R.color.transparent);
        layoutDataBinding.rateLine.setTouchEnabled(true);
        layoutDataBinding.rateLine.setDrawGridBackground(false);
        layoutDataBinding.rateLine.setDoubleTapToZoomEnabled(false);
        layoutDataBinding.rateLine.setNoDataText(null);
        layoutDataBinding.rateLine.setDragEnabled(true);
        layoutDataBinding.rateLine.setScaleEnabled(true);
        layoutDataBinding.rateLine.setPinchZoom(false);
        XAxis xAxis = layoutDataBinding.rateLine.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X values are minutes: 360 is six hours and 1440 is 24 × 60. With setLabelCount(5, true)
        // the labels fall at 0, 360, 720, 1080 and 1440, which the formatter below turns into
        // clock times.
        xAxis.setGranularity(360);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(1440);
        xAxis.setLabelCount(5, true);
        xAxis.setTextSize(10f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only those five exact values get text; any other value is labelled with an empty
                // string.
                if (value == 0) {
                    return "00:00";
                } else if (value == 360) {
                    return "06:00";
                } else if (value == 720) {
                    return "12:00";
                } else if (value == 1080) {
                    return "18:00";
                } else if (value == 1440) {
                    // The end of the day is shown as 23:59 instead of 24:00.
                    return "23:59";
                } else {
                    return "";
                }
            }
        });
        YAxis yAxis = layoutDataBinding.rateLine.getAxisLeft();
        YAxis rightAxis = layoutDataBinding.rateLine.getAxisRight();
        rightAxis.setEnabled(false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setLabelCount(4);
        yAxis.setYOffset(-5f);
        yAxis.setTextSize(10f);
        yAxis.setXOffset(-5f);
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast cuts off the fraction, so 47.8 is shown as "47".
                return String.valueOf((int)value);
            }
        });
        LiveEventBus.get("get_max_min_hr", UiOrderInfo.class)
                .observe(this, new Observer<UiOrderInfo>() {
                    @Override
                    public void onChanged(UiOrderInfo uiOrderInfo) {
                        // Ignores null events, results with a nonzero resultCode and empty
                        // payloads.
                        if(uiOrderInfo == null || uiOrderInfo.resultCode != 0 || TextUtils.isEmpty(uiOrderInfo.mess)) return;
                        eaBleMaxMinHr = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<EABleMaxMinHr>(){}.getType());
                        // The watch time stamp is multiplied by 1000 to turn it into ms. The
                        // values are used only when descriptiveData returns 0, the same code
                        // setDailyData labels as Today.
                        if(eaBleMaxMinHr != null &&  DataUtils.descriptiveData(eaBleMaxMinHr.getTimeStamp()* 1000L) == 0){
                            // Shows the larger of the chart maximum and the watch maximum. For
                            // example, chart 120 and watch 130 shows 130.
                            int data = maxRate < eaBleMaxMinHr.getMaxHr() ? eaBleMaxMinHr.getMaxHr() : maxRate;
                            String str = data +getString(R.string.HeartRateUnit);
                            SpannableString ss = new SpannableString(str);
                            // Shrinks only the unit suffix to 12dp. indexOf finds where the unit
                            // starts, so for "130" plus the unit the span starts at 3.
                            ss.setSpan(new AbsoluteSizeSpan(12, true),str.indexOf(getString(R.string.HeartRateUnit)) , str.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            layoutDataBinding.maxRate.setText(ss);

                            // The watch minimum is used only when it is positive and lower than
                            // minRate. When minRate is still 0 the first test fails, so 0 is kept
                            // and "--" is shown.
                            int data2 = minRate > eaBleMaxMinHr.getMinHr()
                                    && eaBleMaxMinHr.getMinHr() > 0
                                    ? eaBleMaxMinHr.getMinHr() : minRate;
                            String str2 = (data2 == 0 ? "--" : data2)+getString(R.string.HeartRateUnit);
                            SpannableString ss2 = new SpannableString(str2);
                            ss2.setSpan(new AbsoluteSizeSpan(12, true),str2.indexOf(getString(R.string.HeartRateUnit)) , str2.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            layoutDataBinding.minRate.setText(ss2);
                        }
                    }
                });
        // 折线点触发事件
        layoutDataBinding.rateLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry data is the ms time stamp stored by setDailyData. It is split into
                // date and time fields for the label.
                long times = (long) e.getData();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(times);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                // Chinese uses year-month-day and other languages use day-month-year. Values below
                // 10 get a leading zero, so 3 becomes "03".
                if(LanguageUtils.isChinese()) {
                    layoutDataBinding.rightUp.setText(year + "-" + (month < 10 ? "0"+month : month) + "-" +
                            (dayOfMonth < 10 ? "0"+dayOfMonth : dayOfMonth) + " " + (hourOfDay < 10 ? "0"+hourOfDay : hourOfDay)
                            + ":" + (minute < 10 ? "0"+minute : minute));
                }else {
                    layoutDataBinding.rightUp.setText((dayOfMonth < 10 ? "0"+dayOfMonth : dayOfMonth) + "-" +
                            (month < 10 ? "0"+month : month) + "-" + year + " " + (hourOfDay < 10 ? "0"+hourOfDay : hourOfDay)
                            + ":" + (minute < 10 ? "0"+minute : minute));
                }

                // A y value of 0 is shown as "--", and other values are rounded. Both spans cover
                // only the number, from 0 up to where the unit starts, making it 16dp and
                // coloured.
                String str = (e.getY() == 0F? "--":Math.round(e.getY()))+ getString(R.string.HeartRateUnit);
                SpannableString ss = new SpannableString(str);
                ss.setSpan(new AbsoluteSizeSpan(16, true),0 , str.indexOf(getString(R.string.HeartRateUnit)),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.max_rate_txt_color)), 0, str.indexOf(getString(R.string.HeartRateUnit)),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(ss);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        layoutDataBinding.rateLine.getLegend().setEnabled(false);
        layoutDataBinding.restingHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that comes too soon after the last one.
                if(ButtonUtils.isFastDoubleClick())return;
                Intent intent = new Intent(getActivity(), RestingHeartRateActivity.class);
                intent.putExtra("rate_stamp", restingRateStamp);
                startActivity(intent);
            }
        });

        // Indexes 0 to 4 are read below, so this array needs at least five items. Each item is
        // paired with the colour at the same position in the array passed to setDescription.
        String[] strings = getResources().getStringArray(R.array.heart_rate_description);
        layoutDataBinding.rateDescription.setDescription(new int[]{
                getActivity().getResources().getColor(R.color.color_FEDD65),
                getActivity().getResources().getColor(R.color.color_F5C065),
                getActivity().getResources().getColor(R.color.color_EF8E43),
                getActivity().getResources().getColor(R.color.color_E7663C),
                getActivity().getResources().getColor(R.color.color_EC3D2F)}
                );
        layoutDataBinding.firstLab.setTextColor(getActivity().getResources().getColor(R.color.color_FEDD65));
        layoutDataBinding.firstLab.setText(strings[0]);
        layoutDataBinding.secondLab.setText(strings[1]);
        layoutDataBinding.secondLab.setTextColor(getActivity().getResources().getColor(R.color.color_F5C065));
        layoutDataBinding.thirdLab.setTextColor(getActivity().getResources().getColor(R.color.color_EF8E43));
        layoutDataBinding.thirdLab.setText(strings[2]);
        layoutDataBinding.fourLab.setText(strings[3]);
        layoutDataBinding.fourLab.setTextColor(getActivity().getResources().getColor(R.color.color_E7663C));
        layoutDataBinding.fiveLab.setTextColor(getActivity().getResources().getColor(R.color.color_EC3D2F));
        layoutDataBinding.fiveLab.setText(strings[4]);

        rateFragmentModel.heartMutable.observe(this, new Observer<List<HeartDataCache>>() {
            @Override
            public void onChanged(List<HeartDataCache> heartDataCaches) {
                // Drops results that arrive after the view has gone or the fragment is being
                // removed or detached.
                if(getView() == null || isRemoving() || isDetached()) return;
                waitingDialog.dismiss();
                if (heartDataCaches != null && !heartDataCaches.isEmpty()) {
                    // Only the first cache in the list is shown. An empty list or null goes to
                    // setDailyData(null), which shows the no-data toast.
                    setDailyData(heartDataCaches.get(0));
                } else {
                    setDailyData(null);
                }
            }
        });
    }

    //获取心率数据（通过时间获取）
    public void getDialyData(long times) {
        // Turns any time in the wanted day into that local day's start and end, from 00:00:00.000
        // to 23:59:59.999.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(times);

        //当天开始时间
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long currentStartOfDay = calendar.getTimeInMillis();
        // Set to the requested time at once, so the resting-rate screen gets a time for the day
        // even before any data arrives.
        restingRateStamp = times;

        //当天结束时间
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long currentEndOfDay = calendar.getTimeInMillis();
        // The dialog is closed in the heartMutable observer when the model posts a result.
        waitingDialog.show();
        rateFragmentModel.getLastHeartInfo(UIDataProvider.getUserId(), currentStartOfDay, currentEndOfDay);
    }

    //显示数据
    public void setDailyData(HeartDataCache heartDataCache) {
        // With no readings it only shows a toast and returns, so the chart and labels from the
        // last shown day stay on screen.
        if(heartDataCache == null || heartDataCache.getDataList() == null || heartDataCache.getDataList().isEmpty()){
            showToast(getString(R.string.NoData));
            return;
        }

        // Reset here because 0 is the "unset" marker used in the loop below.
        maxRate = 0;
        minRate = 0;
        values.clear();
        layoutDataBinding.rateLine.clear();

        restingRateStamp = heartDataCache.getTime_stamp();

        layoutDataBinding.rightHint.setVisibility(View.GONE);

        List<HeartData> list = heartDataCache.getDataList();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(heartDataCache.getTime_stamp());
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Code 0 is labelled Today, 1 yesterday, 3 month-day without the year, and anything else
        // the full date.
        switch (DataUtils.descriptiveData(heartDataCache.getTime_stamp())) {
            case 0:
                layoutDataBinding.leftHint.setText(getString(R.string.Today));
                // Watch max/min is requested only for today. The reply comes back through the
                // "get_max_min_hr" observer in initView.
                rateFragmentModel.getWatchShowMaxMinHr();
                break;
            case 1:
                layoutDataBinding.leftHint.setText(getString(R.string.yesterday));
                break;
            case 3:
                if(LanguageUtils.isChinese()) {
                    layoutDataBinding.leftHint.setText((month < 10 ? "0"+month : month) + "-" + (day < 10 ? "0"+day : day));
                }else {
                    layoutDataBinding.leftHint.setText((day < 10 ? "0"+day : day) + "-" + (month < 10 ? "0"+month : month));
                }
                break;
            default:
                if(LanguageUtils.isChinese()) {
                    layoutDataBinding.leftHint.setText(calendar.get(Calendar.YEAR) + "-" + (month < 10 ? "0"+month : month) + "-" + (day < 10 ? "0"+day : day));
                }else {
                    layoutDataBinding.leftHint.setText((day < 10 ? "0"+day : day) + "-" + (month < 10 ? "0"+month : month) + "-" + calendar.get(Calendar.YEAR));
                }
                break;
        }
        // Sorts using HeartData's own ordering before the points are built.
        Collections.sort(list);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(heartDataCache.getTime_stamp());
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);
        // Midnight of the cache's day. Each point's x value counts the minutes since this time.
        long currentStartDayTime = calendar2.getTimeInMillis();


        int sumHr = 0;
        for (int i = 0; i < list.size(); i++) {
            HeartData heartData = list.get(i);
            sumHr = sumHr + heartData.hr_value;
            if (maxRate == 0) {//最大心率
                maxRate = heartData.hr_value;
            } else {
                maxRate = maxRate < heartData.hr_value ? heartData.hr_value : maxRate;
            }
            if (minRate == 0) {//最小心率
                minRate = heartData.hr_value;
            } else {
                minRate = heartData.hr_value != 0 && minRate > heartData.hr_value ? heartData.hr_value : minRate;
            }
            Calendar data = Calendar.getInstance();
            data.setTimeInMillis(heartData.currentTime);
            // Cuts the time down to the whole minute so that readings in the same minute share one
            // entry.
            data.set(Calendar.SECOND, 0);
            data.set(Calendar.MILLISECOND, 0);
            long hrTime = data.getTimeInMillis();

            Entry currentEntry = null;
            // Linear search for an entry with the same minute. If one is found, the later reading
            // in sorted order replaces its y value.
            for (int i1 = 0; i1 < values.size(); i1++) {
                if ((long) values.get(i1).getData() == hrTime) {
                    currentEntry = values.get(i1);
                    break;
                }
            }

            if (currentEntry == null) {
                // Minutes since midnight. For example, 08:30 gives (8 × 60 + 30) = 510.
                int position = (int) ((hrTime - currentStartDayTime) / 1000 / 60);
                Entry entry = new Entry(position, heartData.hr_value, hrTime);
                values.add(entry);
            } else {
                currentEntry.setY(heartData.hr_value);
            }
        }
        // The y axis top is at least 200. If the maximum is 200 or more the top is maxRate + 1, so
        // a maximum of 215 gives 216.
        if (maxRate < 200) {
            layoutDataBinding.rateLine.getAxisLeft().setAxisMaximum(200);
        } else {
            layoutDataBinding.rateLine.getAxisLeft().setAxisMaximum(maxRate + 1);
        }
        layoutDataBinding.rateLine.getAxisLeft().setAxisMinimum(0);
        setData();

        // Integer average of all readings, including those merged into the same minute. The list
        // is known to be non-empty here. For example, 70, 80 and 91 sum to 241, and 241 / 3 = 80.
        String str = (sumHr / list.size()) + getString(R.string.HeartRateUnit);
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new AbsoluteSizeSpan(12, true), str.indexOf(getString(R.string.HeartRateUnit)), str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.averageRate.setText(ss);
        String value = maxRate + getString(R.string.HeartRateUnit);
        SpannableString ssValue = new SpannableString(value);
        ssValue.setSpan(new AbsoluteSizeSpan(12, true), value.indexOf(getString(R.string.HeartRateUnit)), value.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A minimum of 0 is shown as "--".
        String minValue = (minRate == 0 ? "--" : minRate) + getString(R.string.HeartRateUnit);
        SpannableString minStringValue = new SpannableString(minValue);
        minStringValue.setSpan(new AbsoluteSizeSpan(12, true), minValue.indexOf(getString(R.string.HeartRateUnit)) , minValue.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A past day drops the watch values held for today, so its own max and min are written
        // below and today's are merged again from the reply to the next request.
        if (DataUtils.descriptiveData(heartDataCache.getTime_stamp()) != 0) {
            eaBleMaxMinHr = null;
        }
        // Writes the max and min labels only when no watch values for today are held. Otherwise
        // the values merged by the bus observer stay on screen.
        if(eaBleMaxMinHr == null || DataUtils.descriptiveData(eaBleMaxMinHr.getTimeStamp()* 1000L) != 0){
            layoutDataBinding.maxRate.setText(ssValue);
            layoutDataBinding.minRate.setText(minStringValue);
        }
    }

    /**
     * Builds the single data set from values. Its style depends on how many points there are.
     */
    private void setData() {
        LineDataSet set1 = new LineDataSet(values, null);
        set1.setDrawIcons(false);
        set1.setColor(Color.parseColor("#FF1D1D"));
        set1.setLineWidth(1.2f);
        // With two or more points it draws a line with no circles, filled down to the y axis
        // minimum, which is set to 0.
        if (values.size() > 1) {
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                    return layoutDataBinding.rateLine.getAxisLeft().getAxisMinimum();
                }
            });
            // A drawable fill is used on API 18 and above; older versions get a plain black fill.
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.test_rate_background);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
        } else if (values.size() == 1) {
            set1.setDrawCircles(true);
            set1.setCircleColor(Color.parseColor("#FF1D1D"));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawHorizontalHighlightIndicator(false);
        }
        // The line is smoothed, value text on the points is turned off, and the x axis animates
        // over 500 ms.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        layoutDataBinding.rateLine.setData(data);
        layoutDataBinding.rateLine.animateX(500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        values = null;
    }
}
