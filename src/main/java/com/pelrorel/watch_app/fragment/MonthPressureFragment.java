/*
 * Displays one month of pressure readings as a candle chart with one candle per day, plus that
 * month's highest, lowest and midpoint values. initView sets up a 1–99 scale strip and the chart,
 * registers a LiveData observer and calls getMonthData with the "stampTime" argument. getMonthData
 * computes the month's first and last millisecond and asks PressureFragmentModel for the data. The
 * observer then dismisses the waiting dialog and hands the list to setMonthData, which rebuilds
 * the shared values list and calls setData to draw it. Tapping a candle shows that day's date and
 * its min-max range in the right-hand hint.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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

public class MonthPressureFragment extends BaseFragment<FragmentPressureBinding> {
    /**
     * Width of the partLevel strip in pixels, read once after its first layout pass.
     */
    int width;
    /**
     * A quarter of width: the distance between neighbouring scale labels on the strip.
     */
    int partWidth;

    PressureFragmentModel pressureFragmentModel;
    /**
     * One CandleEntry per day of the displayed month; setMonthData fills it and setData wraps it
     * in the chart's data set.
     */
    private List<CandleEntry> values = new ArrayList<>();
    /**
     * Any moment inside the month to show, taken from the "stampTime" argument; it stays 0 when no
     * arguments were passed.
     */
    private long stamp_time;

    @Override
    public int layoutId() {
        return R.layout.fragment_pressure;
    }

    @Override
    public void initView() {

        pressureFragmentModel = new ViewModelProvider(this).get(PressureFragmentModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            stamp_time = bundle.getLong("stampTime");
        }

        // Widths are 0 until the view has been laid out, so the scale labels are placed in a
        // global-layout callback.
        layoutDataBinding.partLevel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregistering first makes the placement run only once, even though later layouts
                // would fire the callback again.
                layoutDataBinding.partLevel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                width = layoutDataBinding.partLevel.getWidth();
                partWidth = width / 4;
                layoutDataBinding.first.setText("1");
                layoutDataBinding.second.setText("30");
                layoutDataBinding.third.setText("60");
                layoutDataBinding.four.setText("80");
                layoutDataBinding.five.setText("99");
                float txtWidth2 = layoutDataBinding.second.getPaint().measureText(layoutDataBinding.second.getText().toString());
                // The label is shifted left by half its measured text width so it is centred on
                // the first quarter mark. For example, width 400 gives partWidth 100, and "30"
                // measuring 14 px is translated to 93.
                layoutDataBinding.second.setTranslationX(partWidth - txtWidth2 / 2);

                float txtWidth3 = layoutDataBinding.third.getPaint().measureText(layoutDataBinding.third.getText().toString());
                layoutDataBinding.third.setTranslationX(partWidth * 2 - txtWidth3 / 2);

                float txtWidth4 = layoutDataBinding.four.getPaint().measureText(layoutDataBinding.four.getText().toString());
                layoutDataBinding.four.setTranslationX(partWidth * 3 - txtWidth4 / 2);

                float txtWidth5 = layoutDataBinding.five.getPaint().measureText(layoutDataBinding.five.getText().toString());
                // "99" sits at the right edge, so it is shifted by its full text width to keep it
                // inside the strip.
                layoutDataBinding.five.setTranslationX(partWidth * 4 - txtWidth5);
            }
        });


        layoutDataBinding.pressureColumn.setBackgroundColor(Color.WHITE);
        layoutDataBinding.pressureColumn.getDescription().setEnabled(false);
        layoutDataBinding.pressureColumn.setPinchZoom(false);
        layoutDataBinding.pressureColumn.setDrawGridBackground(false);
        // Passing null leaves no placeholder text in the chart while it has no data.
        layoutDataBinding.pressureColumn.setNoDataText(null);
        layoutDataBinding.pressureColumn.setDoubleTapToZoomEnabled(false);
        layoutDataBinding.pressureColumn.getLegend().setEnabled(false);
        XAxis xAxis = layoutDataBinding.pressureColumn.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//X轴不绘制格网
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(10f);

        // X values are zero-based day indexes, so index 0 is labelled "01" and index 5 is labelled
        // "06". Every other index gets an empty string, which means only every fifth day shows a
        // label.
        xAxis.setValueFormatter(new ValueFormatter() {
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
        YAxis leftAxis = layoutDataBinding.pressureColumn.getAxisLeft();
        YAxis rightAxis = layoutDataBinding.pressureColumn.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        layoutDataBinding.pressureColumn.getLegend().setEnabled(false);

        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextSize(10f);
        leftAxis.setLabelCount(5);
        leftAxis.setTextSize(10f);
        // The negative offsets pull the labels up and to the left, which is possible because the
        // labels are drawn inside the chart area.
        leftAxis.setYOffset(-10f);
        leftAxis.setXOffset(-5f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);//设置虚线
        // Cuts off the fraction, so an axis value of 20.0 is shown as "20".
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "";
            }
        });
        layoutDataBinding.pressureColumn.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                CandleEntry entry = (CandleEntry) e;
                // The entry's data holds the millisecond timestamp of that day's midnight, set
                // when setMonthData builds the placeholder entries.
                long dataTime = (long) e.getData();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(dataTime);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);

                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                // The date order depends on the language: year-month-day for Chinese,
                // day-month-year otherwise. Month and day are zero-padded to two digits.
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.rightUp.setText(year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
                } else {
                    layoutDataBinding.rightUp.setText((day < 10 ? "0" + day : day) + "-" + (month < 10 ? "0" + month : month) + "-" + year);
                }
                int max=Math.round(entry.getHigh());
                int min=Math.round(entry.getLow());
                // Days with no readings keep their placeholder value of -10, which rounds to -10,
                // so they show a dash pair instead of numbers.
                if (max <= 0 && min <= 0) {
                    layoutDataBinding.rightDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    layoutDataBinding.rightDown.setTextColor(getResources().getColor(com.common.lib.R.color.pressure_line_color));
                    layoutDataBinding.rightDown.setText("— —");
                } else {
                    // For example, low 25 and high 72 give "25-72". Both numbers are drawn at 16
                    // sp, and the single hyphen between them at 12 sp.
                    String total = min + "-" + max;
                    SpannableString spannableString = new SpannableString(total);
                    AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(16, true);
                    AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(16, true);
                    AbsoluteSizeSpan absoluteSizeSpan3 = new AbsoluteSizeSpan(12, true);
                    spannableString.setSpan(absoluteSizeSpan1, 0, total.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(absoluteSizeSpan2, total.indexOf("-") + 1, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(absoluteSizeSpan3, total.indexOf("-"), total.indexOf("-") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The low value is coloured by band: below 30, 30–59, 60–79, and 80 or more.
                    // With low 25, the pressure_line_color band applies.
                    if (min < 30) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.pressure_line_color)), 0, total.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (min >= 30 && min < 60) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), 0, total.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (min >= 60 && min < 80) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.min_rate_txt_color)), 0, total.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), 0, total.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The same bands are applied to the high value, so high 72 falls in the 60–79
                    // band and gets min_rate_txt_color.
                    if (max < 30) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.pressure_line_color)), total.indexOf("-") + 1, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (max >= 30 && max < 60) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), total.indexOf("-") + 1, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (max >= 60 && max < 80) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.min_rate_txt_color)), total.indexOf("-") + 1, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), total.indexOf("-") + 1, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    layoutDataBinding.rightDown.setText(spannableString);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Results arrive asynchronously and may arrive after the view is gone, so views are only
        // touched while the fragment still has a view and is neither detached nor being removed.
        pressureFragmentModel.monthPressMutable.observe(this, new Observer<List<PressDataCache>>() {
            @Override
            public void onChanged(List<PressDataCache> list) {
                if (getView()!=null && !isDetached() && !isRemoving()) {
                    waitingDialog.dismiss();
                    setMonthData(list);
                }
            }
        });
        // Must run after the observer is registered, because the view model reports its result
        // through monthPressMutable.
        getMonthData(stamp_time);
    }

    /**
     * Computes the whole month around the given time as a millisecond range and shows the waiting
     * dialog; the observer in initView dismisses it.
     */
    public void getMonthData(long time) {

        waitingDialog.show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The day count is read before the calendar is moved to day 1. A 30-day month gives 30, so
        // the range runs from day 1 at 00:00:00.000 to day 30 at 23:59:59.999 in the device time
        // zone.
        int dateCount = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startDate = calendar.getTimeInMillis();

        calendar.set(Calendar.DATE, dateCount);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long endDate = calendar.getTimeInMillis();
        pressureFragmentModel.getMonthPressInfo(UIDataProvider.getUserId(), startDate, endDate);
    }

    /**
     * Rebuilds the chart from scratch. It fills a placeholder entry for every day, writes each
     * cache's low and high into the entry for its day, then updates the monthly max/min/average
     * texts. A null or empty list leaves the chart as it was and shows a no-data toast.
     */
    public void setMonthData(List<PressDataCache> dataCaches) {
        if (dataCaches != null && !dataCaches.isEmpty()) {
            layoutDataBinding.rightHint.setVisibility(View.GONE);
            values.clear();
            layoutDataBinding.pressureColumn.clear();
            // PressDataCache is sorted by its own ordering. The first element after sorting
            // decides which month is labelled and how many day entries are made.
            Collections.sort(dataCaches);
            long initTime = dataCaches.get(0).getTime_stamp();
            Calendar firstCalendar = Calendar.getInstance();
            firstCalendar.setTimeInMillis(initTime);
            int month_days = firstCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int month = firstCalendar.get(Calendar.MONTH) + 1;
            if (LanguageUtils.isChinese()) {
                layoutDataBinding.leftHint.setText(firstCalendar.get(Calendar.YEAR) + "-" + (month < 10 ? "0" + month : month));
            } else {
                layoutDataBinding.leftHint.setText((month < 10 ? "0" + month : month) + "-" + firstCalendar.get(Calendar.YEAR));
            }

            // Moves the calendar to day 1 at midnight so each placeholder carries the midnight
            // timestamp of its own day.
            firstCalendar.set(Calendar.DAY_OF_MONTH, 1);
            firstCalendar.set(Calendar.HOUR_OF_DAY, 0);
            firstCalendar.set(Calendar.MINUTE, 0);
            firstCalendar.set(Calendar.SECOND, 0);
            firstCalendar.set(Calendar.MILLISECOND, 0);
            firstCalendar.getTimeInMillis();

            for (int i = 0; i < month_days; i++) {
                // Each placeholder uses x = day index and -10 for all four prices. That value is
                // below the axis minimum of 0 set later, so days without readings draw nothing.
                values.add(new CandleEntry(i, -10, -10, -10, -10, firstCalendar.getTimeInMillis()));
                // Stops advancing after the last day, so the calendar never rolls into the next
                // month.
                if (i + 1 < month_days)
                    firstCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Zero means "no value yet": the first reading seeds the monthly max and min, and
            // later readings only widen them.
            int max = 0;
            int min = 0;
            for (int i = 0; i < dataCaches.size(); i++) {
                PressDataCache dataCache = dataCaches.get(i);
                List<PressData> dataList = dataCache.getDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    Collections.sort(dataList);
                    // hourMin and hourMax are reset for every cache, so they hold that one cache's
                    // lowest and highest reading. For readings 40, 25 and 70, hourMin is 25 and
                    // hourMax is 70.
                    int hourMin = 0;
                    int hourMax = 0;
                    for (int j = 0; j < dataList.size(); j++) {
                        if (max == 0) {
                            max = dataList.get(j).getPress_value();
                        } else {
                            if (max < dataList.get(j).getPress_value()) {
                                max = dataList.get(j).getPress_value();
                            }
                        }
                        if (min == 0) {
                            min = dataList.get(j).getPress_value();
                        } else {
                            if (min > dataList.get(j).getPress_value()) {
                                min = dataList.get(j).getPress_value();
                            }
                        }

                        if (hourMax == 0) {
                            hourMax = dataList.get(j).getPress_value();
                        } else {
                            if (hourMax < dataList.get(j).getPress_value()) {
                                hourMax = dataList.get(j).getPress_value();
                            }
                        }

                        if (hourMin == 0) {
                            hourMin = dataList.get(j).getPress_value();
                        } else {
                            if (hourMin > dataList.get(j).getPress_value()) {
                                hourMin = dataList.get(j).getPress_value();
                            }
                        }
                    }
                    int month_day = 1;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(dataCache.getTime_stamp());
                    month_day = calendar.get(Calendar.DAY_OF_MONTH);

                    // Finds the entry whose x equals the cache's day of month minus one, so a
                    // cache stamped on day 12 updates index 11.
                    for (int k = 0; k < values.size(); k++) {
                        if (values.get(k).getX() == month_day - 1) {
                            values.get(k).setHigh(hourMax);
                            values.get(k).setLow(hourMin);
                            // Open is set to the low and close to the high, so the candle body
                            // spans the whole range. When both are equal the candle counts as
                            // neutral and uses the neutral colour.
                            values.get(k).setOpen(hourMin);
                            values.get(k).setClose(hourMax);
                            break;
                        }
                    }
                }
            }
            // Fixing the axis to 0–100 keeps the -10 placeholders off-screen and keeps the scale
            // the same from month to month.
            layoutDataBinding.pressureColumn.getAxisLeft().setAxisMaximum(100);
            layoutDataBinding.pressureColumn.getAxisLeft().setAxisMinimum(0);
            setData();
            // Integer midpoint of the monthly extremes, not the mean of all readings. For example,
            // min 25 and max 70 give 47.
            int average = (max + min) / 2;
            layoutDataBinding.maxPressure.setText(max + "");
            layoutDataBinding.minPressure.setText(min + "");
            layoutDataBinding.averagePressure.setText(average + "");
            // The same four bands as the selection text (below 30, below 60, below 80, otherwise)
            // choose the colour of each summary number.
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

            if (average < 30) {
                layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_10E5F2));
            } else if (average < 60) {
                layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_3870FF));
            } else if (average < 80) {
                layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_FF7A1A));
            } else {
                layoutDataBinding.averagePressure.setTextColor(getResources().getColor(com.common.lib.R.color.color_EF2045));
            }

        } else {
            showToast(getString(com.common.lib.R.string.NoData));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the entry list once the fragment is destroyed.
        values = null;
    }

    /**
     * Wraps the current values list in an unlabelled candle data set bound to the left axis, then
     * hands it to the chart and animates it in along X for 500 ms.
     */
    private void setData() {

        CandleDataSet set1 = new CandleDataSet(values, null);


        set1.setDrawIcons(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        set1.setDrawValues(false);
        // Only the vertical highlight line is drawn when a candle is tapped.
        set1.setDrawHorizontalHighlightIndicator(false);

        set1.setIncreasingColor(Color.parseColor("#7F1DD0EF"));//设置涨时的线颜色
        // Open is never above close here, so non-neutral candles always use the increasing colour,
        // drawn as filled bodies.
        set1.setIncreasingPaintStyle(Paint.Style.FILL);

        set1.setNeutralColor(Color.parseColor("#7F1DD0EF"));

        set1.setHighLightColor(Color.parseColor("#1DD0EF"));//设置点击时K线框线颜色

        //创建K线对象，并且将其数据集（ICandleDataSet）添加到其中
        CandleData data = new CandleData(set1);
        layoutDataBinding.pressureColumn.setData(data);
        layoutDataBinding.pressureColumn.animateX(500);

    }

}
