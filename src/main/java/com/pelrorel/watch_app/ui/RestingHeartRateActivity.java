/*
 * Shows one month of stored resting heart rate readings as a scatter chart, with one point per
 * reading placed on its day of the month. initData turns the incoming "rate_stamp" timestamp into
 * the first and last millisecond of that month and sets up the chart. It then registers an
 * observer on the view model's restingMutable, shows a waiting dialog and starts the query. When
 * the list arrives, the observer rebuilds values and sets the Y range, and setData hands values to
 * the chart. Tapping a point shows its date and rounded rate in the right-hand hint.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.resting.RestingRateCache;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityRestingHeartRateBinding;
import com.pelrorel.watch_app.model_view.RestingHeartModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RestingHeartRateActivity extends BaseActivity<ActivityRestingHeartRateBinding> {

    /**
     * Chart points: x is the day of the month minus one, y is the heart rate, and each entry's
     * data holds the reading's timestamp, which the selection listener reads back as a long.
     */
    List<Entry> values = new ArrayList<>();

    RestingHeartModel restingHeartModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_resting_heart_rate;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        restingHeartModel = new ViewModelProvider(this).get(RestingHeartModel.class);

        // A missing extra gives 0, so the query then covers the month that contains time 0 in the
        // default time zone.
        long timeStamp = getIntent().getLongExtra("rate_stamp", 0);
        Log.e(TAG, "传过来的时间戳:" + timeStamp);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeStamp);
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added for display. dayNum is read while the
        // calendar still points at the passed day, which is fine because it depends only on year
        // and month.
        int month = instance.get(Calendar.MONTH) + 1;
        int dayNum = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
        //查询区间里面的
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        // For a 30-day month, startTime is day 1 at 00:00:00.000. endTime, after moving to day
        // dayNum, is day 30 at 23:59:59.999, so the range includes the whole last day.
        long startTime = instance.getTimeInMillis();
        instance.set(Calendar.DAY_OF_MONTH, dayNum);
        instance.set(Calendar.HOUR_OF_DAY, 23);
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 59);
        instance.set(Calendar.MILLISECOND, 999);
        long endTime = instance.getTimeInMillis();

        // Months below 10 get a leading zero, so month 3 is shown as 03.
        dataBinding.leftHint.setText(year + "-" + (month < 10 ? ("0" + month) : month));

//        ------------------------点的状态-------------------

        dataBinding.ratePoint.setNoDataText(null);
        dataBinding.ratePoint.setDrawBorders(false);
        dataBinding.ratePoint.setDrawGridBackground(false);
        dataBinding.ratePoint.setBackgroundColor(Color.WHITE);
        dataBinding.ratePoint.setDragEnabled(true);
        dataBinding.ratePoint.setScaleEnabled(true);
        Description description = dataBinding.ratePoint.getDescription();
        description.setEnabled(false);
        dataBinding.ratePoint.setNoDataText(null);
        dataBinding.ratePoint.setDoubleTapToZoomEnabled(false);
        dataBinding.ratePoint.setPinchZoom(true);

        XAxis xAxis = dataBinding.ratePoint.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        xAxis.setTextSize(10);
        xAxis.setAxisMinimum(0);
        // The X range runs from 0 to dayNum minus 1 to match entries placed at day minus one; in a
        // 31-day month that is 0 to 30.
        xAxis.setAxisMaximum(dayNum - 1);
        xAxis.setLabelCount(dayNum);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only every fifth slot gets a label, shown as the day number (slot plus one), so
                // slot 25 reads 26 and the slots between, such as 7, stay blank.
                if (value == 0) {
                    return "01";
                } else if (value == 5) {
                    return "06";
                } else if (value == 10) {
                    return "11";
                } else if (value == 15) {
                    return "16";
                } else if (value == 20) {
                    return "21";
                } else if (value == 25) {
                    return "26";
                } else if (value == 30) {
                    return "31";
                }
                return "";
            }
        });

        YAxis axisLeft = dataBinding.ratePoint.getAxisLeft();
        YAxis axisRight = dataBinding.ratePoint.getAxisRight();
        axisRight.setEnabled(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawAxisLine(false);

        Legend legend = dataBinding.ratePoint.getLegend();
        legend.setEnabled(false);

        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setTextSize(10);
        axisLeft.setLabelCount(5);
        axisLeft.setTextSize(10);
        axisLeft.setYOffset(-10);
        axisLeft.setXOffset(-5);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        dataBinding.ratePoint.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The data object is the timestamp passed to the Entry constructor in the
                // observer. Year and month come from the queried month rather than from the point;
                // only the day is taken from the point.
                long data = (long) e.getData();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(data);
                int day = instance.get(Calendar.DAY_OF_MONTH);
                dataBinding.rightHint.setVisibility(View.VISIBLE);
                dataBinding.rightUp.setText(year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day));
                String valueRate = Math.round(e.getY()) + getString(com.common.lib.R.string.HeartRateUnit);
                SpannableString spannableString = new SpannableString(valueRate);
                // Both spans cover the number before the unit text. For a y of 62.6 the string
                // starts with 63, so indices 0 to 2 are drawn at 16 dp in the max-rate colour.
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, valueRate.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.max_rate_txt_color)), 0, valueRate.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                dataBinding.rightDown.setText(spannableString);
            }

            @Override
            public void onNothingSelected() {
            }
        });

        restingHeartModel.restingMutable.observe(this, new Observer<List<RestingRateCache>>() {
            @Override
            public void onChanged(List<RestingRateCache> restingRateCaches) {
                // The dialog shown before the query is dismissed for every result, including an
                // empty one.
                waitingDialog.dismiss();
                if (restingRateCaches != null && !restingRateCaches.isEmpty()) {
                    int max = 0;
                    // Old points and chart content are cleared before rebuilding so that a
                    // repeated emission does not stack on top of the previous set.
                    values.clear();
                    dataBinding.ratePoint.clear();
                    for (int i = 0; i < restingRateCaches.size(); i++) {
                        long time_stamp = restingRateCaches.get(i).getTime_stamp();
                        Calendar tInstance = Calendar.getInstance();
                        tInstance.setTimeInMillis(time_stamp);
                        int tDay = tInstance.get(Calendar.DAY_OF_MONTH);
                        // max starts at 0, is seeded by the first reading and is then raised by
                        // any larger one, ending at the highest rate in the list.
                        if (max == 0) {
                            max = restingRateCaches.get(i).getHeartRate();
                        } else if (max < restingRateCaches.get(i).getHeartRate()) {
                            max = restingRateCaches.get(i).getHeartRate();
                        }
                        values.add(new Entry(tDay - 1, restingRateCaches.get(i).getHeartRate(), time_stamp));
                    }
                    dataBinding.ratePoint.getAxisLeft().setAxisMinimum(0);
                    // The Y axis always starts at 0 and reaches at least 200: readings peaking at
                    // 72 give a range of 0 to 200, while a peak of 215 gives 0 to 215.
                    if (max < 200) {
                        dataBinding.ratePoint.getAxisLeft().setAxisMaximum(200);
                    } else {
                        dataBinding.ratePoint.getAxisLeft().setAxisMaximum(max);
                    }

                    setData();
                } else {
                    // With no readings only a toast appears; the chart and values keep whatever
                    // they held before.
                    showToast(getString(com.common.lib.R.string.NoData));
                }
            }
        });

        // The observer is already registered, so the result of this query is delivered to it. The
        // dialog is shown first so that onChanged has one to dismiss.
        waitingDialog.show();
        restingHeartModel.queryRestingHeart(UIDataProvider.getUserId(), startTime, endTime);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {

        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.Resting_heart_rate));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        // The title menu is hidden, and tapping the hint text opens HintTxtActivity with the flag
        // heartRateFlag.
        dataBinding.appTitle.titleMenu.setVisibility(View.GONE);

        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dataBinding.appTitle.titleHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RestingHeartRateActivity.this, HintTxtActivity.class).putExtra("flag", "heartRateFlag"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        values = null;
        restingHeartModel = null;
        super.onDestroy();
    }

    //---------------------数据源-------------------

    private void setData() {
        // Each call builds one unlabeled scatter set from values and replaces the chart data.
        // Horizontal highlight lines and value labels are off, so a tap shows only a vertical
        // line. The points animate in along X over 500 ms.
        ScatterDataSet set1;
        set1 = new ScatterDataSet(values, null);
        set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set1.setColor(Color.parseColor("#80F02D2D"));
        set1.setScatterShapeHoleColor(Color.parseColor("#80F02D2D"));
        set1.setScatterShapeHoleRadius(3f);
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setHighLightColor(Color.parseColor("#FF1D1D"));
        set1.setDrawValues(false);
        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        // create a data object with the data sets
        ScatterData data = new ScatterData(dataSets);
        // set data
        dataBinding.ratePoint.setData(data);
        dataBinding.ratePoint.animateX(500);
    }
}
