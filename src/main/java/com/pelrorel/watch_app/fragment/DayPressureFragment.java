/*
 * Shows one day's stress readings as a line chart over the minutes of that day, together with the
 * maximum, minimum and average, and a detail readout for any point the user taps. getDayData works
 * out the bounds of the chosen day, shows the waiting dialog and queries the view model. The
 * pressMutable observer set up in initView dismisses the dialog and passes the first returned
 * cache to setDayData. setDayData sorts the readings, turns them into entries in the shared values
 * list, fills in the statistics and then calls setData to draw the curve. initView must run before
 * getDayData, because that is where pressureFragmentModel is created.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.pressure.PressData;
import com.common.lib.green_db.pressure.PressDataCache;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.FragmentDayPressureBinding;
import com.pelrorel.watch_app.model_view.PressureFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DayPressureFragment extends BaseFragment<FragmentDayPressureBinding>{

    /**
     * Chart points for the day now shown: x is minutes since midnight, y is the stress value, and
     * the entry data is the reading's epoch millis. setDayData rebuilds it and setData draws it;
     * it is set to null in onDestroy, so it must not be used after that.
     */
    private List<Entry> values = new ArrayList<>();
    // 定义五个数字的宽度
    int width;
    /**
     * Measured width of the partLevel bar and a quarter of it, which is the gap between its five
     * labels (four gaps). For example, a width of 400 gives a partWidth of 100.
     */
    int partWidth;

    /**
     * Created in initView; getDayData depends on it.
     */
    PressureFragmentModel pressureFragmentModel;

    @Override
    public int layoutId() {
        return R.layout.fragment_day_pressure;
    }

    @Override
    public void initView() {

        pressureFragmentModel = new ViewModelProvider(this).get(PressureFragmentModel.class);

        // The bar's width is 0 until it has been laid out, so the labels are positioned in the
        // first global layout callback.
        layoutDataBinding.partLevel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes this run only once, instead of after every layout
                // pass.
                layoutDataBinding.partLevel.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                width = layoutDataBinding.partLevel.getWidth();
                partWidth = width / 4;

                layoutDataBinding.first.setText("1");
                layoutDataBinding.second.setText("30");
                layoutDataBinding.third.setText("60");
                layoutDataBinding.four.setText("80");
                layoutDataBinding.five.setText("99");
                // Puts the centre of the label at one quarter of the bar: with partWidth 100 and a
                // text width of 20, the translation is 100 - 10 = 90.
                layoutDataBinding.second.setTranslationX(partWidth - layoutDataBinding.second.getPaint().measureText(layoutDataBinding.second.getText().toString()) / 2);
                layoutDataBinding.third.setTranslationX((partWidth * 2) - layoutDataBinding.third.getPaint().measureText(layoutDataBinding.third.getText().toString()) / 2);
                layoutDataBinding.four.setTranslationX((partWidth * 3) - layoutDataBinding.four.getPaint().measureText(layoutDataBinding.four.getText().toString()) / 2);
                // The last label moves by its full text width rather than half, so it ends at the
                // bar's right edge instead of running past it.
                layoutDataBinding.five.setTranslationX((partWidth * 4) - layoutDataBinding.five.getPaint().measureText(layoutDataBinding.five.getText().toString()));
            }
        });

        layoutDataBinding.pressureLine.setBackgroundColor(Color.WHITE);

        // no description text
        layoutDataBinding.pressureLine.getDescription().setEnabled(false);
        layoutDataBinding.pressureLine.setGridBackgroundColor(android.R.color.transparent);
        layoutDataBinding.pressureLine.getLegend().setEnabled(false);
        // 允许触摸
        layoutDataBinding.pressureLine.setTouchEnabled(true);

        layoutDataBinding.pressureLine.setDrawGridBackground(false);

        layoutDataBinding.pressureLine.setDoubleTapToZoomEnabled(false);

        layoutDataBinding.pressureLine.setNoDataText(null);

        // X,Y轴可以拖拽
        layoutDataBinding.pressureLine.setDragEnabled(true);

        // X,Y轴可以缩放
        layoutDataBinding.pressureLine.setScaleEnabled(true);

        layoutDataBinding.pressureLine.setPinchZoom(false);

        XAxis xAxis = layoutDataBinding.pressureLine.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The X axis is in minutes of the day, from 0 to 1440; with a granularity of 360 the axis
        // ticks fall every six hours.
        xAxis.setGranularity(360f);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(1440f);
        xAxis.setLabelCount(5);
        xAxis.setTextSize(10f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only the five multiples of 360 get text, and 1440 is shown as 23:59. Any other
                // value gets an empty label.
                double val = value;
                if (val == 0) {
                    return "00:00";
                } else if (val == 360) {
                    return "06:00";
                } else if (val == 720) {
                    return "12:00";
                } else if (val == 1080) {
                    return "18:00";
                } else if (val == 1440) {
                    return "23:59";
                } else {
                    return "";
                }
            }
        });

        YAxis yAxis = layoutDataBinding.pressureLine.getAxisLeft();
        // 隐藏右侧Y轴
        layoutDataBinding.pressureLine.getAxisRight().setEnabled(false);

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
                // Casting to int drops the fractional part, so grid labels show as whole numbers.
                return "" + (int) value;
            }
        });

        layoutDataBinding.pressureLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry data was stored by setDayData as the reading's millisecond timestamp,
                // which is why this cast to Long holds.
                Long timestamp = (Long) e.getData();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                if (LanguageUtils.isChinese()) {
                    // Chinese locales get MM-DD HH:mm and all others get DD-MM HH:mm. For example,
                    // 7 March at 9:05 shows as "03-07 09:05" or "07-03 09:05".
                    layoutDataBinding.rightUp.setText((month < 10 ? "0" + month : month) + "-"
                            + (day < 10 ? "0" + day : day) + " "
                            + (hour < 10 ? "0" + hour : hour) + ":"
                            + (minute < 10 ? "0" + minute : minute));
                } else {
                    layoutDataBinding.rightUp.setText((day < 10 ? "0" + day : day) + "-"
                            + (month < 10 ? "0" + month : month) + " "
                            + (hour < 10 ? "0" + hour : hour) + ":"
                            + (minute < 10 ? "0" + minute : minute));
                }

                int distance = (int) e.getY();
                // Colour bands: below 30, 30 to 59, 60 to 79, and 80 or more. These match the bar
                // labels 30, 60 and 80 and the statistic colours in setDayData; for example, 65
                // gets color_FF7A1A.
                if (distance < 30) {
                    layoutDataBinding.rightDown.setTextColor(getResources().getColor(com.common.lib.R.color.color_10E5F2));
                } else if (distance < 60) {
                    layoutDataBinding.rightDown.setTextColor(getResources().getColor(com.common.lib.R.color.color_3870FF));
                } else if (distance < 80) {
                    layoutDataBinding.rightDown.setTextColor(getResources().getColor(com.common.lib.R.color.color_FF7A1A));
                } else {
                    layoutDataBinding.rightDown.setTextColor(getResources().getColor(com.common.lib.R.color.color_EF2045));
                }

                layoutDataBinding.rightDown.setText(String.valueOf(distance));

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // The observer is tied to the fragment's own lifecycle. The guard below skips updates when
        // there is no view to update or the fragment is leaving.
        pressureFragmentModel.pressMutable.observe(this, new Observer<List<PressDataCache>>() {
            @Override
            public void onChanged(List<PressDataCache> pressDataCaches) {
                if (getView() == null || isDetached() || isRemoving()) {
                    return;
                }
                // Pairs with the show call in getDayData. It is dismissed even when the list is
                // empty.
                waitingDialog.dismiss();
                if (pressDataCaches != null && !pressDataCaches.isEmpty()) {
                    // Only the first cache in the list is drawn; a null or empty list goes to
                    // setDayData as null, which shows the no-data toast.
                    PressDataCache pressDataCache = pressDataCaches.get(0);
                    setDayData(pressDataCache);
                } else {
                    setDayData(null);
                }

            }
        });

    }

    /**
     * 获取点击那天0点到23:59的压力数据
     */
    public void getDayData(long timeStamp) {
        // This dialog stays visible until the pressMutable observer dismisses it.
        waitingDialog.show();
        // 获取点击那天的开始时间和结束时间的时间戳
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(timeStamp);
        // Both bounds use the device's default time zone. A timestamp at 14:35 on a given day
        // yields 00:00:00.000 and 23:59:59.999 of that same day.
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        startTime.set(Calendar.MILLISECOND, 0);
        long startStamp = startTime.getTimeInMillis();

        startTime.set(Calendar.HOUR_OF_DAY, 23);
        startTime.set(Calendar.MINUTE, 59);
        startTime.set(Calendar.SECOND, 59);
        startTime.set(Calendar.MILLISECOND, 999);
        long endStamp = startTime.getTimeInMillis();

        // The result is handled by the observer of pressMutable set up in initView.
        pressureFragmentModel.getLastPressInfo(UIDataProvider.getUserId(), startStamp, endStamp);
    }

    /**
     * 绘制曲线
     */
    public void setDayData(PressDataCache pressDataCache) {
        // With no readings, only a toast is shown and the method returns before anything is
        // cleared, so the previous curve and statistics stay on screen.
        if (pressDataCache == null || pressDataCache.getDataList() == null || pressDataCache.getDataList().isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }

        // Both the entry list and the chart are reset before rebuilding, so the points from two
        // days never mix.
        values.clear();
        layoutDataBinding.pressureLine.clear();

        Calendar dayTime = Calendar.getInstance();
        dayTime.setTimeInMillis(pressDataCache.getTime_stamp());
        int year = dayTime.get(Calendar.YEAR);
        int month = dayTime.get(Calendar.MONTH) + 1;
        int day = dayTime.get(Calendar.DAY_OF_MONTH);

        layoutDataBinding.rightHint.setVisibility(View.GONE);
        // Codes 0 and 1 show the Today and Yesterday strings, and code 3 shows month and day.
        // Every other code, 2 included, falls to default and shows the full date with the year.
        switch (DataUtils.descriptiveData(pressDataCache.getTime_stamp())) {
            case 0:
                layoutDataBinding.leftHint.setText(getString(com.common.lib.R.string.Today));
                break;
            case 1:
                layoutDataBinding.leftHint.setText(getString(com.common.lib.R.string.yesterday));
                break;
            case 3:
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.leftHint.setText((month < 10 ? "0" + month : month) + "-"
                            + (day < 10 ? "0" + day : day));
                } else {
                    layoutDataBinding.leftHint.setText((day < 10 ? "0" + day : day) + "-"
                            + (month < 10 ? "0" + month : month));
                }
                break;
            default:
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.leftHint.setText(year + "-"
                            + (month < 10 ? "0" + month : month) + "-"
                            + (day < 10 ? "0" + day : day));
                } else {
                    layoutDataBinding.leftHint.setText((day < 10 ? "0" + day : day) + "-"
                            + (month < 10 ? "0" + month : month) + "-"
                            + year);
                }
                break;
        }

        List<PressData> dayList = pressDataCache.getDataList();
        // Sorts the cache's own list in place, using PressData's natural ordering. The chart
        // library expects its entries in ascending x order.
        Collections.sort(dayList);

        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(pressDataCache.getTime_stamp());
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        startTime.set(Calendar.MILLISECOND, 0);
        // Midnight of the cache's day is the origin for every point's x value.
        long startStamp = startTime.getTimeInMillis();

        int total = 0;
        int max = 0;
        int min = 0;

        for (int i = 0; i < dayList.size(); i++) {

            int index = i;

            Log.e(TAG, "压力数据:" + dayList.get(index).toString());

            Calendar currentTime = Calendar.getInstance();
            currentTime.setTimeInMillis(dayList.get(i).getCurrentTime());
            // Seconds and milliseconds are cleared so that x is a whole number of minutes.
            currentTime.set(Calendar.SECOND, 0);
            currentTime.set(Calendar.MILLISECOND, 0);

            // For example, a reading at 14:35:42 gives (14*60 + 35) = 875. A reading from another
            // day would fall outside 0 to 1440.
            int currentDiff = (int) ((currentTime.getTimeInMillis() - startStamp) / 1000 / 60);

            // The raw timestamp is kept as the entry's data so that onValueSelected can show the
            // reading's date and time.
            values.add(new Entry(currentDiff, dayList.get(i).getPress_value(), dayList.get(i).getCurrentTime()));

            total += dayList.get(i).getPress_value();

            // For the maximum, zero also means "not yet set". The minimum starts from the first
            // reading, so a reading of 0 is kept as the minimum.
            if (0 == max) {
                max = dayList.get(i).getPress_value();
            } else if (max < dayList.get(i).getPress_value()) {
                max = dayList.get(i).getPress_value();
            }

            if (0 == i) {
                min = dayList.get(i).getPress_value();
            } else if (min > dayList.get(i).getPress_value()) {
                min = dayList.get(i).getPress_value();
            }

        }

        // The Y range is fixed at 0 to 100 whatever the data holds, so the grid stays the same
        // from day to day.
        layoutDataBinding.pressureLine.getAxisLeft().setAxisMaximum(100f);
        layoutDataBinding.pressureLine.getAxisLeft().setAxisMinimum(0f);

        setData();
        // The guard at the top ensures dayList is not empty, so the division is safe; it is
        // integer division. For example, 25 + 40 + 58 = 123, and 123 / 3 = 41.
        int averageStress = total / dayList.size();

        layoutDataBinding.maxPressure.setText(max + "");
        layoutDataBinding.minPressure.setText(min + "");
        layoutDataBinding.averagePressure.setText(averageStress + "");
        // 最大值显示色条
        if (max < 30) {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_10E5F2));
        } else if (max < 60) {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_3870FF));
        } else if (max < 80) {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_FF7A1A));
        } else {
            layoutDataBinding.maxPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_EF2045));
        }

        // 最小值显示色条
        if (min < 30) {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_10E5F2));
        } else if (min < 60) {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_3870FF));
        } else if (min < 80) {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_FF7A1A));
        } else {
            layoutDataBinding.minPressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_EF2045));
        }

        // 平均值显示色条
        if (averageStress < 30) {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_10E5F2));
        } else if (averageStress < 60) {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_3870FF));
        } else if (averageStress < 80) {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_FF7A1A));
        } else {
            layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_EF2045));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the entry list before the base class finishes destroying the fragment.
        values = null;
        super.onDestroy();
    }

    private void setData() {
        LineDataSet set1;
        // The label is null because the legend is disabled in initView.
        set1 = new LineDataSet(values, null);

        set1.setDrawIcons(false);

        set1.setColor(Color.parseColor("#1DD0EF"));

        // line thickness
        set1.setLineWidth(1.2f);
        // With two or more points, the curve is drawn with a gradient fill and no circles. A
        // single point has no line segment, so it is drawn as a circle instead.
        if (values.size() > 1) {
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setHighLightColor(Color.parseColor("#1DD0EF"));
            set1.setDrawHorizontalHighlightIndicator(false);

            set1.setDrawFilled(true);

            // 填充到左侧Y轴的最小值
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Fills down to the left axis minimum, which setDayData sets to 0.
                    return layoutDataBinding.pressureLine.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(getActivity(), com.common.lib.R.drawable.stress_background);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
        } else if (values.size() == 1) {
            set1.setDrawCircles(true);
            set1.setCircleColor(Color.parseColor("#1DD0EF"));
            set1.setHighLightColor(Color.parseColor("#1DD0EF"));
            set1.setDrawHorizontalHighlightIndicator(false);
        }

        // Horizontal Bezier smoothing curves the line between readings; it changes only how the
        // line is drawn, not the points.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        // set data
        data.setDrawValues(false);
        layoutDataBinding.pressureLine.setData(data);
        // Replays a 500 ms left-to-right reveal every time a day is drawn.
        layoutDataBinding.pressureLine.animateX(500);
    }

}
