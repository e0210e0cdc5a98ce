/*
 * Shows one day of pressure readings as a line chart, with the highest, lowest and average values
 * colour-coded beside it. getDayData works out the bounds of the chosen day and asks
 * PressureFragmentModel to load them, showing the waiting dialog while it does. The observer set
 * up in initView receives the result and passes its first cache to setDayData. setDayData turns
 * each reading into a chart entry at its minute past midnight, then fills in the labels and draws
 * the chart through setData. Tapping a point shows that reading's time and band in the right-hand
 * hint.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.pressure.PressData;
import com.common.lib.green_db.pressure.PressDataCache;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.FragmentDayPressureNewBinding;
import com.pelrorel.watch_app.model_view.PressureFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DayPressureNewFragment extends BaseFragment<FragmentDayPressureNewBinding> {

    PressureFragmentModel pressureFragmentModel;
    /**
     * Chart entries for the day being shown. setDayData fills this list and setData wraps it in
     * the data set, so setDayData has to fill it before calling setData.
     */
    private List<Entry> values = new ArrayList<>();
    int width;
    int partWidth;

    @Override
    public int layoutId() {
        return R.layout.fragment_day_pressure_new;
    }

    @Override
    public void initView() {
        // The ViewModel is scoped to this fragment, so getDayData and the pressMutable observer
        // use the same instance.
        pressureFragmentModel = new ViewModelProvider(this).get(PressureFragmentModel.class);
        layoutDataBinding.pressureLine.setBackgroundColor(Color.WHITE);
        layoutDataBinding.pressureLine.getDescription().setEnabled(false);
        layoutDataBinding.pressureLine.setGridBackgroundColor(android.R.color.transparent);
        layoutDataBinding.pressureLine.getLegend().setEnabled(false);
        layoutDataBinding.pressureLine.setTouchEnabled(true);
        layoutDataBinding.pressureLine.setDrawGridBackground(false);
        layoutDataBinding.pressureLine.setDoubleTapToZoomEnabled(false);

        layoutDataBinding.pressureLine.setNoDataText(null);

        layoutDataBinding.pressureLine.setDragEnabled(true);
        layoutDataBinding.pressureLine.setScaleEnabled(true);
        layoutDataBinding.pressureLine.setPinchZoom(false);

        XAxis xAxis = layoutDataBinding.pressureLine.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X values are minutes since midnight, from 0 to 1440. With a granularity of 360, labels
        // fall on six-hour steps, which the formatter below maps to clock times.
        xAxis.setGranularity(360f);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(24 * 60);

        xAxis.setLabelCount(5);
        xAxis.setTextSize(10);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only exact six-hour multiples get text; any other value gives an empty label.
                // 1440 is shown as 23:59 so the last label stays within the day.
                if (value == 0)
                    return "00:00";
                else if (value == 360)
                    return "06:00";
                else if (value == 720)
                    return "12:00";
                else if (value == 1080)
                    return "18:00";
                else if (value == 1440)
                    return "23:59";
                else
                    return "";
            }
        });

        YAxis axisLeft = layoutDataBinding.pressureLine.getAxisLeft();
        YAxis axisRight = layoutDataBinding.pressureLine.getAxisRight();
        axisRight.setEnabled(false);

        // The Y labels are drawn inside the plot area, and the negative offsets move them slightly
        // up and left over the dashed grid lines.
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setLabelCount(4);
        axisLeft.setYOffset(-5);
        axisLeft.setTextSize(10);
        axisLeft.setXOffset(-5);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);

        layoutDataBinding.pressureLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's data is the reading's original currentTime, boxed as a Long in
                // setDayData. This cast depends on every entry carrying that timestamp.
                long timeStamp = (long)e.getData();

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeStamp);

                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);

                // Chinese locales show month-day and other locales show day-month. Each field is
                // zero-padded to two digits, for example 03-07 08:05.
                if(LanguageUtils.isChinese()) {
                    layoutDataBinding.rightUp.setText((month<10?"0"+ month:month) + "-" + (day < 10 ? "0" + day : day) + " " +
                            (hour < 10 ? "0" + hour : hour) + ":" + (minute<10? "0" + minute : minute));
                }else {
                    layoutDataBinding.rightUp.setText((day<10?"0"+ day:day) + "-" + (month < 10 ? "0" + month : month) + " " +
                            (hour < 10 ? "0" + hour : hour) + ":" + (minute<10? "0" + minute : minute));
                }

                float press = e.getY();

                // There are four bands: below 30, 30 to 59, 60 to 79, and 80 or more. Each band
                // has its own label string and colour, and these cut points match the colouring of
                // the max, min and average labels in setDayData.
                if(press < 30) {
                    String content = press + getString(com.common.lib.R.string.Relax);
                    SpannableString string = new SpannableString(content);
                    // The float is printed first, for example 45.0, followed by the label. indexOf
                    // of the label marks where the number ends, so only the number gets the 16dp
                    // size and the band colour.
                    string.setSpan(new AbsoluteSizeSpan(16, true), 0,content.indexOf(getString(com.common.lib.R.string.Relax)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    string.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.pressure_line_color)), 0, content.indexOf(getString(com.common.lib.R.string.Relax)),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    layoutDataBinding.rightDown.setText(string);
                }else if(press >= 30 && press < 60) {
                    String content = press + getString(com.common.lib.R.string.Normal);
                    SpannableString string = new SpannableString(content);
                    string.setSpan(new AbsoluteSizeSpan(16, true), 0,content.indexOf(getString(com.common.lib.R.string.Normal)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    string.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), 0, content.indexOf(getString(com.common.lib.R.string.Normal)),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    layoutDataBinding.rightDown.setText(string);
                }else if(press >= 60 && press < 80) {
                    String content = press + getString(com.common.lib.R.string.Secondary);
                    SpannableString string = new SpannableString(content);
                    string.setSpan(new AbsoluteSizeSpan(16, true), 0,content.indexOf(getString(com.common.lib.R.string.Secondary)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    string.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.min_rate_txt_color)), 0, content.indexOf(getString(com.common.lib.R.string.Secondary)),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    layoutDataBinding.rightDown.setText(string);
                }else {
                    String content = press + getString(com.common.lib.R.string.Uptilted);
                    SpannableString string = new SpannableString(content);
                    string.setSpan(new AbsoluteSizeSpan(16, true), 0,content.indexOf(getString(com.common.lib.R.string.Uptilted)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    string.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), 0, content.indexOf(getString(com.common.lib.R.string.Uptilted)),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    layoutDataBinding.rightDown.setText(string);
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // The observer is tied to this fragment's lifecycle and receives whatever getLastPressInfo
        // posts.
        pressureFragmentModel.pressMutable.observe(this, new Observer<List<PressDataCache>>() {
            @Override
            public void onChanged(List<PressDataCache> pressDataCaches) {
                // Returns early when the fragment is being removed, is detached or has no view, so
                // the binding is not touched after the view is gone.
                if(isRemoving() || isDetached() || getView() == null) return;
                // The dialog is dismissed before the branch, so it closes whether data arrived or
                // not.
                waitingDialog.dismiss();
                if(pressDataCaches != null && !pressDataCaches.isEmpty()) {
                    // Only the first cache in the list is drawn. An empty or null list goes to
                    // setDayData as null, which leads to the no-data toast.
                    setDayData(pressDataCaches.get(0));
                }else {
                    setDayData(null);
                }
            }
        });
    }

    /**
     * Loads readings for the calendar day that contains dayTime, using the device's default time
     * zone. The result arrives later through the pressMutable observer, not from this call.
     */
    public void getDayData(long dayTime) {
        waitingDialog.show();
        Calendar currentTZ = Calendar.getInstance();
        currentTZ.setTimeInMillis(dayTime);
        currentTZ.set(Calendar.HOUR_OF_DAY, 0);
        currentTZ.set(Calendar.MINUTE, 0);
        currentTZ.set(Calendar.SECOND, 0);
        currentTZ.set(Calendar.MILLISECOND, 0);
        // This value is midnight at the start of the day, even though the variable is named max.
        long max = currentTZ.getTimeInMillis();

        currentTZ.set(Calendar.HOUR_OF_DAY, 23);
        currentTZ.set(Calendar.MINUTE, 59);
        currentTZ.set(Calendar.SECOND, 59);
        currentTZ.set(Calendar.MILLISECOND, 999);
        // Reuses the same Calendar to reach 23:59:59.999 of the same day, so this value is the
        // last millisecond of the day.
        long min = currentTZ.getTimeInMillis();
        // The start of the day goes as the first bound and the end of the day as the second.
        pressureFragmentModel.getLastPressInfo(UIDataProvider.getUserId(), max, min);
    }

    /**
     * Rebuilds the entries, chart and summary labels from one day's cache.
     */
    public void setDayData(PressDataCache pressDataCache) {
        // With no cache or no readings, it shows a toast and returns before anything is cleared,
        // so the chart and labels keep what they showed before.
        if(pressDataCache == null || pressDataCache.getDataList() == null || pressDataCache.getDataList().isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        // Both the entry list and the chart are cleared, so points from an earlier day never mix
        // with this one.
        values.clear();
        layoutDataBinding.pressureLine.clear();

        Calendar calendarNow = Calendar.getInstance();
        int yearNow = calendarNow.get(Calendar.YEAR);
        int monthNow = calendarNow.get(Calendar.MONTH) + 1;
        int dayNow = calendarNow.get(Calendar.DAY_OF_MONTH);

        calendarNow.setTimeInMillis(pressDataCache.getTime_stamp());
        int year = calendarNow.get(Calendar.YEAR);
        int month = calendarNow.get(Calendar.MONTH) + 1;
        int day = calendarNow.get(Calendar.DAY_OF_MONTH);
        layoutDataBinding.rightHint.setVisibility(View.GONE);

        // The cache's date is compared with the current date field by field. A match shows the
        // Today string; otherwise the date is written year-first for Chinese and day-first for
        // other locales.
        if(year == yearNow  && month == monthNow && day == dayNow) {
            layoutDataBinding.leftHint.setText(getString(com.common.lib.R.string.Today));
        }else {
            if(LanguageUtils.isChinese()) {
                layoutDataBinding.leftHint.setText(year + "-" + (month<10?"0" + month:month) + "-" + (day<10?"0" + day : day));
            }else {
                layoutDataBinding.leftHint.setText((day<10?"0" + day : day) + "-" + (month<10?"0" + month:month) + "-" + year);
            }
        }

        List<PressData> pressDatas = pressDataCache.getDataList();
        // Sorts the cache's own list in place using PressData's natural ordering. MPAndroidChart
        // expects the entries of a line data set to be in x order.
        Collections.sort(pressDatas);

        calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(pressDataCache.getTime_stamp());
        calendarNow.set(Calendar.HOUR_OF_DAY, 0);
        calendarNow.set(Calendar.MINUTE, 0);
        calendarNow.set(Calendar.SECOND, 0);
        calendarNow.set(Calendar.MILLISECOND, 0);
        // Midnight of the cache's day is the zero point for every entry's x value.
        long min = calendarNow.getTimeInMillis();

        int maxPress = 0;
        int minPress = 0;
        int all = 0;
        for(int i = 0; i < pressDatas.size(); i++) {
            Log.e(TAG,"压力数据:" + pressDatas.get(i).toString());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(pressDatas.get(i).getCurrentTime());
            // Dropping seconds and milliseconds makes the x value a whole number of minutes.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // For example, a reading at 08:30:45 becomes 08:30:00. That is 30,600,000 ms after
            // midnight, which is 510 minutes, so the entry sits at x = 510.
            long minute = (calendar.getTimeInMillis() - min) / 1000 / 60;
            // The raw timestamp, with its seconds still in it, is kept as the entry's data for the
            // tap handler.
            values.add(new Entry((int)minute, pressDatas.get(i).getPress_value(),Long.valueOf(pressDatas.get(i).getCurrentTime())));

            all = all + pressDatas.get(i).getPress_value();
            // Zero marks max as not yet set, and the first reading fills both. A reading of 0 is
            // kept as the minimum.
            if(maxPress == 0) {
                maxPress = pressDatas.get(i).getPress_value();
            }else if(maxPress < pressDatas.get(i).getPress_value()) {
                maxPress = pressDatas.get(i).getPress_value();
            }

            if(i == 0) {
                minPress = pressDatas.get(i).getPress_value();
            }else if(minPress > pressDatas.get(i).getPress_value()) {
                minPress = pressDatas.get(i).getPress_value();
            }
        }

        // The Y axis is fixed at 0 to 100 whatever the readings are, and it must be set before
        // setData because the fill formatter reads the axis minimum.
        layoutDataBinding.pressureLine.getAxisLeft().setAxisMaximum(100);
        layoutDataBinding.pressureLine.getAxisLeft().setAxisMinimum(0);
        setData();

        // Uses integer division, for example (25 + 40 + 61) / 3 = 42. The size is never zero here
        // because of the early return.
        int allPress = all / pressDatas.size();
        layoutDataBinding.maxPressure.setText(""+ maxPress);
        layoutDataBinding.minPressure.setText(""+ minPress);
        layoutDataBinding.averagePressure.setText(""+ allPress);

        // The same four bands as the tap handler: below 30, 30 to 59, 60 to 79, and 80 or more,
        // each with its own colour resource.
        if(maxPress < 30) {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.pressure_line_color));
        }else if(maxPress >= 30  && maxPress < 60) {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.average_rate_txt_color));
        }else if(maxPress >= 60  && maxPress < 80)  {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.min_rate_txt_color));
        }else {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
        }

        if(minPress < 30) {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.pressure_line_color));
        }else if(minPress >= 30  && minPress < 60) {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.average_rate_txt_color));
        }else if(minPress >= 60  && minPress < 80)  {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.min_rate_txt_color));
        }else {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
        }

        if(allPress < 30) {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.pressure_line_color));
        }else if(allPress >= 30  && allPress < 60) {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.average_rate_txt_color));
        }else if(allPress >= 60  && allPress < 80)  {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.min_rate_txt_color));
        }else {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
        }
    }

    @Override
    public void onDestroy() {
        // Drops the entry list when the fragment is destroyed.
        values = null;
        super.onDestroy();
    }


    /**
     * Wraps values in a single styled data set and hands it to the chart. The style depends on how
     * many entries there are.
     */
    private void setData() {
        LineDataSet dataSet = new LineDataSet(values, null);
        dataSet.setDrawIcons(false);
        dataSet.setColor(Color.parseColor("#1DD0EF"));
        dataSet.setLineWidth(1.2f);
        // With two or more points, the line is drawn without dots and filled down to the axis.
        if(values.size() > 1) {
            dataSet.setDrawCircles(false);
            dataSet.setDrawCircleHole(false);
            dataSet.setHighLightColor(Color.parseColor("#1DD0EF"));
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setDrawFilled(true);
            dataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill reaches down to the left axis minimum, which setDayData sets to 0,
                    // so the shaded area runs from the curve to the bottom of the chart.
                    return layoutDataBinding.pressureLine.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // On API 18 and above, the fill uses a drawable. Below that it falls back to a
                // solid colour.
                Drawable drawable = ContextCompat.getDrawable(getActivity(), com.common.lib.R.drawable.stress_background);
                dataSet.setFillDrawable(drawable);
            } else {
                dataSet.setFillColor(Color.BLACK);
            }
        }else if(values.size() == 1) {
            // A single entry cannot form a line, so a circle is drawn to keep the reading visible
            // and selectable.
            dataSet.setDrawCircles(true);
            dataSet.setCircleColor(Color.parseColor("#1DD0EF"));
            dataSet.setHighLightColor(Color.parseColor("#1DD0EF"));
            dataSet.setDrawHorizontalHighlightIndicator(false);
        }

        // Horizontal Bezier smooths the line between points while keeping the curve monotonic
        // along x.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        ArrayList<ILineDataSet> datas = new ArrayList<>();
        datas.add(dataSet);

        LineData data = new LineData(datas);
        data.setDrawValues(false);

        layoutDataBinding.pressureLine.setData(data);
        // Each new day's data animates in from left to right over 500 ms.
        layoutDataBinding.pressureLine.animateX(500);
    }
}
