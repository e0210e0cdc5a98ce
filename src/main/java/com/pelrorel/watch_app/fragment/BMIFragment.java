/*
 * Shows a week of BMI readings for the current user: a line chart with one point per record placed
 * on a Sunday-to-Saturday axis, a date-range label, and a four-segment bar with a slider at the
 * week's average BMI. initView wires everything up and calls getWeekData, which asks the view
 * model for records between the week's first and last millisecond. The result arrives through
 * weekWeightMutable and goes to setWeekData, which fills the shared values list and then calls
 * setData to draw it. Tapping a point calls setRightData for that day. The category thresholds
 * depend on the Person delivered by personMutable: 18.5/25/30 when its uUnit is positive,
 * otherwise 18.5/24/28.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.FragmentBmiBinding;
import com.pelrorel.watch_app.model_view.BMIFragmentModel;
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

/**
 * BMI
 */
public class BMIFragment extends BaseFragment<FragmentBmiBinding> {
    /**
     * View model scoped to this fragment. It supplies the Person and the week's weight records
     * through LiveData.
     */
    BMIFragmentModel bmiFragmentModel;
    /**
     * Timestamp taken from the "stampTime" argument; any instant inside the week to load. It stays
     * 0 when no arguments are given, so the week around time 0 is requested.
     */
    private long currentTimeFlag;
    /**
     * Pixel width of one of the four bar segments, set once by the layout listener. Until that
     * listener runs it is 0, and every slider position computed from it collapses toward the left
     * edge.
     */
    private float partWidth;
    /**
     * Latest Person from personMutable, or null until the query delivers one. Both threshold
     * choices test it, so results that arrive before it default to the 18.5/24/28 scale.
     */
    Person person;
    /**
     * Measured width of layLevel in pixels. It is used to pin the slider at the right end of the
     * bar.
     */
    private int width;
    /**
     * Chart entries rebuilt by setWeekData and read by setData. Each entry has x = weekday index
     * 0..6, y = BMI, and the record's day timestamp as its data.
     */
    private List<Entry> values = new ArrayList<>();

    /**
     * Inflated layout for BaseFragment's data binding.
     */
    @Override
    public int layoutId() {
        return R.layout.fragment_bmi;
    }

    /**
     * Registers the person observer before querying, so the result reaches the field. It hides the
     * slider and description until data exists and measures the bar after layout. It configures
     * the chart, then observes weekly data before the first load is triggered.
     */
    @Override
    public void initView() {
        bmiFragmentModel = new ViewModelProvider(this).get(BMIFragmentModel.class);
        // Observed with the fragment itself as the lifecycle owner, so updates stop when the
        // fragment is destroyed.
        bmiFragmentModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person1) {
                person = person1;
            }
        });
        bmiFragmentModel.queryPerson();
        Bundle arguments = getArguments();
        if (arguments != null)
            currentTimeFlag = arguments.getLong("stampTime");
        // Hidden until setWeekData has an average to place; an empty week leaves them hidden.
        layoutDataBinding.slider.setVisibility(View.GONE);
        layoutDataBinding.BMIDescription.setVisibility(View.GONE);
        // Widths are zero before the first layout pass, so positioning waits for a global layout
        // callback.
        layoutDataBinding.layLevel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so the measurements and label positions run only once,
                        // not on every later layout.
                        layoutDataBinding.layLevel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        width = layoutDataBinding.layLevel.getWidth();
                        // The bar holds four equal segments separated by three 1dp gaps. For
                        // example, with width 303px at density 1: (303 - 3) / 4 = 75px per
                        // segment. The int cast drops the fractional pixel.
                        partWidth = (int) ((width - SizeTransform.dp2px(3, getActivity())) / 4f);
                        layoutDataBinding.low.setTranslationX(partWidth + SizeTransform.dp2px(1, getActivity()) / 2);
                        layoutDataBinding.middle.setTranslationX(partWidth * 2 + SizeTransform.dp2px(1, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2);
                        layoutDataBinding.high.setTranslationX(partWidth * 3 + SizeTransform.dp2px(2, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2);
                        // Boundary labels follow the same threshold scale that setRightData and
                        // setWeekData use. Whichever person value is present at layout time fixes
                        // them; a later change does not move them.
                        if(person != null && person.uUnit > 0){
                            layoutDataBinding.low.setText("18.5");
                            layoutDataBinding.middle.setText("25.0");
                            layoutDataBinding.high.setText("30.0");
                            // Centres the text on the first gap: segment end plus half a 1dp gap,
                            // minus half the measured text width. With partWidth 75 and text 24px
                            // wide: 75 + 0.5 - 12 = 63.5.
                            float x1 = partWidth + SizeTransform.dp2px(1, getActivity()) / 2 - layoutDataBinding.low.getPaint().measureText("18.5") / 2;
                            layoutDataBinding.low.setTranslationX(x1);
                            // Second gap centre: two segments plus one full gap plus half a gap,
                            // then shifted left by half the label width.
                            float x2 = partWidth * 2 + SizeTransform.dp2px(1, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2 - layoutDataBinding.middle.getPaint().measureText("25.0") / 2;
                            layoutDataBinding.middle.setTranslationX(x2);
                            // Third gap centre: three segments plus two gaps plus half a gap,
                            // minus half the label width.
                            float x3 = partWidth * 3 + SizeTransform.dp2px(2, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2 - layoutDataBinding.high.getPaint().measureText("30.0") / 2;
                            layoutDataBinding.high.setTranslationX(x3);
                        }else{
                            layoutDataBinding.low.setText("18.5");
                            layoutDataBinding.middle.setText("24.0");
                            layoutDataBinding.high.setText("28.0");
                            float x1 = partWidth + SizeTransform.dp2px(1, getActivity()) / 2 - layoutDataBinding.low.getPaint().measureText("18.5") / 2;
                            layoutDataBinding.low.setTranslationX(x1);
                            float x2 = partWidth * 2 + SizeTransform.dp2px(1, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2 - layoutDataBinding.middle.getPaint().measureText("24.0") / 2;
                            layoutDataBinding.middle.setTranslationX(x2);
                            float x3 = partWidth * 3 + SizeTransform.dp2px(2, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2 - layoutDataBinding.high.getPaint().measureText("28.0") / 2;
                            layoutDataBinding.high.setTranslationX(x3);
                        }


                    }
                }
        );
        layoutDataBinding.weightLine.setBackgroundColor(Color.WHITE);
        layoutDataBinding.weightLine.getDescription().setEnabled(false);
        layoutDataBinding.weightLine.setGridBackgroundColor(android.R.color.transparent);
        layoutDataBinding.weightLine.setTouchEnabled(true);
        layoutDataBinding.weightLine.setDrawGridBackground(false);
        layoutDataBinding.weightLine.setDoubleTapToZoomEnabled(false);
        // 無數據時的顯示文字
        layoutDataBinding.weightLine.setNoDataText(null);
        layoutDataBinding.weightLine.setDragEnabled(true);
        layoutDataBinding.weightLine.setScaleEnabled(true);
        // With pinch zoom off, x and y scale independently while dragging and scaling stay
        // enabled.
        layoutDataBinding.weightLine.setPinchZoom(false);
        layoutDataBinding.weightLine.getLegend().setEnabled(false);

        XAxis xAxis = layoutDataBinding.weightLine.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Seven fixed slots from 0 to 6 match the weekday index that setWeekData gives each entry:
        // 0 is Sunday and 6 is Saturday.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(6);
        xAxis.setLabelCount(7);
        xAxis.setTextSize(10f);
        // Granularity 1 keeps labels on whole numbers, so the formatter below gets exact 0..6
        // values.
        xAxis.setGranularity(1f);
        // Turns a slot index into a localized short day name. It uses exact float comparison, so
        // any non-integer or out-of-range value gets an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) {
                    return getString(com.common.lib.R.string.Sun);
                } else if (value == 1) {
                    return getString(com.common.lib.R.string.Mon);
                } else if (value == 2) {
                    return getString(com.common.lib.R.string.Tue);
                } else if (value == 3) {
                    return getString(com.common.lib.R.string.Wed);
                } else if (value == 4) {
                    return getString(com.common.lib.R.string.Thur);
                } else if (value == 5) {
                    return getString(com.common.lib.R.string.Fri);
                } else if (value == 6) {
                    return getString(com.common.lib.R.string.Sat);
                } else
                    return "";
            }
        });
        YAxis axisLeft = layoutDataBinding.weightLine.getAxisLeft();
        layoutDataBinding.weightLine.getAxisRight().setEnabled(false);
        // Y labels are drawn inside the plot area. The negative offsets pull them toward the grid
        // lines.
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setLabelCount(4);
        axisLeft.setYOffset(-5);//設置Y軸刻度偏移量
        axisLeft.setTextSize(10f);
        axisLeft.setXOffset(-5f);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        // A tap on a point shows that day's date and BMI in the right-hand hint area.
        layoutDataBinding.weightLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Every entry is created in setWeekData with the record's day timestamp as its
                // data, so the unboxing cast gets the day in milliseconds.
                long timeMillis = (long) e.getData();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeMillis);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                if (LanguageUtils.isChinese()) {
                    // Month-day for Chinese, day-month otherwise, each zero-padded. For 7 March
                    // this gives "03-07" or "07-03".
                    layoutDataBinding.rightUp.setText((month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
                } else {
                    layoutDataBinding.rightUp.setText((day < 10 ? "0" + day : day) + "-" + (month < 10 ? "0" + month : month));
                }
                // The entry's y value is the BMI computed in setWeekData.
                setRightData(e.getY());
            }

            @Override
            public void onNothingSelected() {
            }
        });
        bmiFragmentModel.weekWeightMutable.observe(this, new Observer<List<WeightDataCache>>() {
            @Override
            public void onChanged(List<WeightDataCache> weightDataCaches) {
                // The observer is bound to the fragment rather than its view. A late result after
                // the view is gone would touch a dead binding, so it is dropped.
                if (isRemoving() || isDetached() || getView() == null) {
                    return;
                }
                // Closes the dialog that getWeekData opened before the request.
                waitingDialog.dismiss();
                setWeekData(weightDataCaches);
            }
        });
        // First load uses the week containing the argument timestamp.
        getWeekData(currentTimeFlag);
    }

    /**
     * Writes the selected BMI to one decimal, followed by its category label, into rightDown. Only
     * the number part gets a 16dp size and the category colour. Lower bounds are inclusive: on the
     * positive-uUnit scale, 25.0 is OverWeight; on the default scale, 24.0 is. A NaN BMI fails
     * every comparison and falls through to the Obesity branch.
     */
    private void setRightData(float bmi) {
        if(person != null && person.uUnit > 0){
            if (bmi < 18.5) {
                // Locales that format decimals with a comma are turned back to a dot. For example,
                // 17.26 becomes "17.3" followed by the Thin label. The spans then cover indices 0
                // to 4, where the label begins.
                String text = String.format("%.1f", bmi).replaceAll(",",".") +getString(com.common.lib.R.string.Thin);
                SpannableString spannableString = new SpannableString(text);
                // The span ends where the label text starts, so the label keeps the view's default
                // size and colour.
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, text.indexOf(getString(com.common.lib.R.string.Thin)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.step_total_color)), 0, text.indexOf(getString(com.common.lib.R.string.Thin)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            } else if (bmi >= 18.5 && bmi < 25) {
                // The Standard range on this scale is [18.5, 25). The number is coloured with the
                // same colour that setWeekData uses for this category's hint and slider border.
                String text = String.format("%.1f", bmi).replaceAll(",",".") +getString(com.common.lib.R.string.Standard);
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, text.indexOf(getString(com.common.lib.R.string.Standard)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.step_distance_color)), 0, text.indexOf(getString(com.common.lib.R.string.Standard)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            } else if (bmi >= 25 && bmi < 30) {
                // The OverWeight range on this scale is [25, 30).
                String text = String.format("%.1f", bmi).replaceAll(",",".") +getString(com.common.lib.R.string.OverWeight);
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, text.indexOf(getString(com.common.lib.R.string.OverWeight)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), 0, text.indexOf(getString(com.common.lib.R.string.OverWeight)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            } else {
                // Obesity covers everything from 30 up, plus NaN.
                String text = String.format("%.1f", bmi).replaceAll(",",".") +getString(com.common.lib.R.string.Obesity);
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, text.indexOf(getString(com.common.lib.R.string.Obesity)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), 0, text.indexOf(getString(com.common.lib.R.string.Obesity)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            }
        }else{
            // Default scale used when person is null or its uUnit is not positive: Thin below
            // 18.5, Standard to 24, OverWeight to 28, Obesity above.
            if (bmi < 18.5) {
                String text = String.format("%.1f", bmi).replaceAll(",",".") +getString(com.common.lib.R.string.Thin);
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, text.indexOf(getString(com.common.lib.R.string.Thin)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.step_total_color)), 0, text.indexOf(getString(com.common.lib.R.string.Thin)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            } else if (bmi >= 18.5 && bmi < 24) {
                String text = String.format("%.1f", bmi).replaceAll(",",".") +getString(com.common.lib.R.string.Standard);
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, text.indexOf(getString(com.common.lib.R.string.Standard)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.step_distance_color)), 0, text.indexOf(getString(com.common.lib.R.string.Standard)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            } else if (bmi >= 24 && bmi < 28) {
                String text = String.format("%.1f", bmi).replaceAll(",",".") +getString(com.common.lib.R.string.OverWeight);
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, text.indexOf(getString(com.common.lib.R.string.OverWeight)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), 0, text.indexOf(getString(com.common.lib.R.string.OverWeight)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            } else {
                String text = String.format("%.1f", bmi).replaceAll(",",".") +getString(com.common.lib.R.string.Obesity);
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, text.indexOf(getString(com.common.lib.R.string.Obesity)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), 0, text.indexOf(getString(com.common.lib.R.string.Obesity)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            }
        }
    }

    /**
     * stampTime 加載某一周的數據
     */
    public void getWeekData(long stampTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stampTime);
        // 1 星期日 2 星期一 ...
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Reading the time here resolves the calendar to Sunday 00:00:00.000. The later sets then
        // move from that Sunday.
        long startTimeStamp = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // Moving to Saturday after setting the end-of-day time gives the last millisecond of the
        // week, so the range includes both ends.
        calendar.set(Calendar.DAY_OF_WEEK, 7);
        long lastTimeStamp = calendar.getTimeInMillis();
        // The observer in initView dismisses this when the result arrives.
        waitingDialog.show();
        bmiFragmentModel.getWeekWeightInfo(UIDataProvider.getUserId(),startTimeStamp, lastTimeStamp);
    }

    /**
     * Rebuilds the chart, date-range label and BMI bar from one week of records. A null or empty
     * list only shows a toast and returns before anything is cleared, so the previous week's chart
     * and bar stay on screen.
     */
    public void setWeekData(List<WeightDataCache> data) {
        if (data == null || data.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        // A new data set invalidates any earlier selection, so the tapped-point hint is hidden.
        layoutDataBinding.rightHint.setVisibility(View.GONE);
        values.clear();
        layoutDataBinding.weightLine.clear();
        // Orders the records by WeightDataCache's own compareTo; the list is sorted in place.
        Collections.sort(data);
        // getWeekData requests one Sunday-to-Saturday span, so the week of the first record fixes
        // the range shown in the label.
        long dayStampTime = data.get(0).getDayStampTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayStampTime);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, 1);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Moving from the resolved Sunday to day 7 gives that week's Saturday, even when the week
        // crosses a month or year boundary.
        calendar.set(Calendar.DAY_OF_WEEK, 7);
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);
        // 简体中文
        if (LanguageUtils.isChinese()) {
            // Chinese: year-month-day on both ends, for example "2023-12-31~2024-01-06". Other
            // languages show day-month-year on both ends.
            layoutDataBinding.leftHint.setText(startYear + "-" +
                    (startMonth < 10 ? "0" + startMonth : startMonth) + "-" +
                    (startDay < 10 ? "0" + startDay : startDay) + "~" +
                    endYear + "-" +
                    (endMonth < 10 ? "0" + endMonth : endMonth) + "-" +
                    (endDay < 10 ? "0" + endDay : endDay));
        } else {
            layoutDataBinding.leftHint.setText(
                    (startDay < 10 ? "0" + startDay : startDay) + "-" +
                            (startMonth < 10 ? "0" + startMonth : startMonth) + "-" +
                            startYear + "~" +
                            (endDay < 10 ? "0" + endDay : endDay) + "-" +
                            (endMonth < 10 ? "0" + endMonth : endMonth) + "-" +
                            endYear);
        }
        // max tracks the largest BMI for the y-axis range and total adds up BMIs for the average.
        // Both start at 0.
        float max = 0;
        float total = 0;
        float avg = 0;
        for (int i = 0; i < data.size(); i++) {
            WeightDataCache weightDataCache = data.get(i);
            float height = weightDataCache.getHeight();
            // Each record carries its own height, so a height change within the week is reflected
            // per day.
            float bmi = getBMI(weightDataCache.getWeight(), height);
            total = total + bmi;
            // The max == 0 test lets the first record seed the maximum.
            if (max == 0 || (max < bmi)) {
                max = bmi;
            }
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(weightDataCache.getDayStampTime());
            instance.setFirstDayOfWeek(Calendar.SUNDAY);
            // DAY_OF_WEEK does not depend on the first day of the week: Sunday is 1 and Saturday
            // is 7.
            int day = instance.get(Calendar.DAY_OF_WEEK);
            // Monday..Saturday map to slots 1..6. The final else maps Sunday to slot 0, which
            // matches the x-axis labels. Two records on the same day produce two entries with the
            // same x.
            if (day == Calendar.MONDAY) {
                values.add(new Entry(1, bmi, weightDataCache.getDayStampTime()));
            } else if (day == Calendar.TUESDAY) {
                values.add(new Entry(2, bmi, weightDataCache.getDayStampTime()));
            } else if (day == Calendar.WEDNESDAY) {
                values.add(new Entry(3, bmi, weightDataCache.getDayStampTime()));
            } else if (day == Calendar.THURSDAY) {
                values.add(new Entry(4, bmi, weightDataCache.getDayStampTime()));
            } else if (day == Calendar.FRIDAY) {
                values.add(new Entry(5, bmi, weightDataCache.getDayStampTime()));
            } else if (day == Calendar.SATURDAY) {
                values.add(new Entry(6, bmi, weightDataCache.getDayStampTime()));
            } else {
                values.add(new Entry(0, bmi, weightDataCache.getDayStampTime()));
            }
        }

        layoutDataBinding.weightLine.getAxisLeft().setAxisMinimum(0f);
        // Adds headroom above the highest point. For a max of 22.86, Math.round gives 23, so the
        // axis runs from 0 to 24.
        layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(Math.round(max) + 1);
        setData();

        // The early return guarantees size is at least 1, so this never divides by zero. For daily
        // BMIs 22 and 24, the average is 23.
        avg = total / data.size();
        layoutDataBinding.slider.setVisibility(View.VISIBLE);
        layoutDataBinding.BMIDescription.setVisibility(View.VISIBLE);
        // Positions the slider linearly inside the segment that matches the average's category.
        // Each segment starts after the gaps that come before it. It uses the same thresholds,
        // colours and labels as setRightData.
        if(person != null && person.uUnit > 0){
            if (avg < 18.5) {
                // First segment maps 0..18.5 onto 0..partWidth. With partWidth 75, an average of
                // 16 gives 16 / 18.5 * 75 ≈ 64.9px.
                layoutDataBinding.slider.setTranslationX((float) (avg / 18.5 * partWidth));
                layoutDataBinding.BMIDescription.setVisibility(View.GONE);
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Thin));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_total_color));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                drawable.setColor(Color.WHITE);
                drawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_total_color));
                layoutDataBinding.slider.setBackgroundDrawable(drawable);
            } else if (avg >= 18.5 && avg < 25) {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Standard));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_distance_color));
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.StandardBmi_25));
                // Standard spans 6.5 BMI units on this scale. With partWidth 75 at density 1, an
                // average of 22 gives 75 + 1 + 3.5 / 6.5 * 75 ≈ 116.4px.
                layoutDataBinding.slider.setTranslationX((float) (partWidth + SizeTransform.dp2px(1, getActivity()) + (avg - 18.5) / (6.5) * partWidth));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                drawable.setColor(Color.WHITE);
                drawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_distance_color));
                layoutDataBinding.slider.setBackgroundDrawable(drawable);
            } else if (avg >= 25 && avg < 30) {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.OverWeight));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                // OverWeight starts after two segments and two gaps and spans 5 units.
                layoutDataBinding.slider.setTranslationX(partWidth * 2 + SizeTransform.dp2px(2, getActivity()) + (avg - 25) / (5) * partWidth);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_25));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                drawable.setColor(Color.WHITE);
                drawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                layoutDataBinding.slider.setBackgroundDrawable(drawable);
            } else if (avg >= 30 && avg < 35) {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                // Obesity starts after three segments and three gaps and spans 30..35.
                float v = partWidth * 3 + SizeTransform.dp2px(3, getActivity()) + (avg - 30) / (5) * partWidth;
                float left;
                // Keeps the slider at least 12dp from the right end so it does not run past the
                // bar.
                if (v > (width - SizeTransform.dp2px(12, getActivity()))) {
                    left = width - SizeTransform.dp2px(12, getActivity());
                } else
                    left = v;
                layoutDataBinding.slider.setTranslationX(left);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_25));

                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                drawable.setColor(Color.WHITE);
                drawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.slider.setBackgroundDrawable(drawable);
            } else {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                // At 35 and above, and for a NaN average, the slider is pinned at the right-end
                // limit instead of being extrapolated.
                layoutDataBinding.slider.setTranslationX(width - SizeTransform.dp2px(12, getActivity()));
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_25));

                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                drawable.setColor(Color.WHITE);
                drawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.slider.setBackgroundDrawable(drawable);
            }
        }else{
            // Default scale: Standard spans 5.5 units, and OverWeight and Obesity span 4 units
            // each. The placement is otherwise identical.
            if (avg < 18.5) {
                layoutDataBinding.slider.setTranslationX((float) (avg / 18.5 * partWidth));
                layoutDataBinding.BMIDescription.setVisibility(View.GONE);
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Thin));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_total_color));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                drawable.setColor(Color.WHITE);
                drawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_total_color));
                layoutDataBinding.slider.setBackgroundDrawable(drawable);
            } else if (avg >= 18.5 && avg < 24) {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Standard));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_distance_color));
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.StandardBmi_24));
                // With partWidth 75 at density 1, an average of 22 gives 75 + 1 + 3.5 / 5.5 * 75 ≈
                // 123.7px.
                layoutDataBinding.slider.setTranslationX((float) (partWidth + SizeTransform.dp2px(1, getActivity()) + (avg - 18.5) / (5.5) * partWidth));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                drawable.setColor(Color.WHITE);
                drawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_distance_color));
                layoutDataBinding.slider.setBackgroundDrawable(drawable);
            } else if (avg >= 24 && avg < 28) {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.OverWeight));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                layoutDataBinding.slider.setTranslationX(partWidth * 2 + SizeTransform.dp2px(2, getActivity()) + (avg - 24) / (4) * partWidth);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_24));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                drawable.setColor(Color.WHITE);
                drawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                layoutDataBinding.slider.setBackgroundDrawable(drawable);
            } else if (avg >= 28 && avg < 32) {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                // Obesity on this scale maps 28..32 across the last segment and is then clamped to
                // the same right-end limit.
                float v = partWidth * 3 + SizeTransform.dp2px(3, getActivity()) + (avg - 28) / (4) * partWidth;
                float left;
                if (v > (width - SizeTransform.dp2px(12, getActivity()))) {
                    left = width - SizeTransform.dp2px(12, getActivity());
                } else
                    left = v;
                layoutDataBinding.slider.setTranslationX(left);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_24));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                drawable.setColor(Color.WHITE);
                drawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.slider.setBackgroundDrawable(drawable);
            } else {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                // At 32 and above, and for NaN, the slider is pinned at the right-end limit.
                layoutDataBinding.slider.setTranslationX(width - SizeTransform.dp2px(12, getActivity()));
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_24));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                drawable.setColor(Color.WHITE);
                drawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.slider.setBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the entry list before teardown. LiveData observers bound to this fragment are
        // removed when it is destroyed, so setWeekData is not reached afterwards through them.
        values = null;
        super.onDestroy();
    }

    /**
     * 設置數據
     */
    private void setData() {
        LineDataSet set1;

        // create a dataset
        set1 = new LineDataSet(values, null);
        set1.setDrawIcons(false);
        set1.setColor(Color.parseColor("#29D5BE"));
        set1.setLineWidth(1.2F);
        // With two or more points, the chart shows a smoothed line and a fill instead of dots.
        if (values.size() > 1) {
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setHighLightColor(Color.parseColor("#29D5BE"));
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawFilled(true);
            // The fill reaches down to the left axis minimum, which setWeekData set to 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return layoutDataBinding.weightLine.getAxisLeft().getAxisMinimum();
                }
            });
            // The drawable fill is used only on API 18 and above; older versions get a plain
            // colour fill.
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(getActivity(), com.common.lib.R.drawable.weight_background);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
        } else if (values.size() == 1) {
            set1.setDrawCircles(true);
            set1.setCircleColor(Color.parseColor("#29D5BE"));
            set1.setHighLightColor(Color.parseColor("#29D5BE"));
            set1.setDrawHorizontalHighlightIndicator(false);
        }
        // Horizontal Bezier smoothing bends only between neighbouring points in x order, so the
        // curve can show rounded shapes that do not match the data exactly.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        // create a data object with the data sets
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        // Numeric labels on points are hidden; values appear only through the tap hint in
        // onValueSelected.
        data.setDrawValues(false);
        layoutDataBinding.weightLine.setData(data);
        layoutDataBinding.weightLine.animateX(500);
    }

    /**
     * 根據體重/身高計算BMI指數
     */
    private float getBMI(float weight, float height) {
        float srcHeight = height / 100;
        float scaleWeight = weight / 1000;
        return scaleWeight / srcHeight / srcHeight;
    }
}
