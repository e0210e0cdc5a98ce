/*
 * Shows a year of weight records as a chart of monthly average BMI, plus a level bar with a slider
 * placed by the year's overall average BMI. initView sets up the ViewModel observers and the chart
 * styling, then calls queryPerson; the person update sets mUnit and calls getYearData, which asks
 * the model for the year's records. The yearWeightMutable observer passes those records to
 * setYearData, which averages them per month, fills values, and draws them through setData. mUnit
 * selects between two sets of BMI cut points, used by the bar labels, the slider and the
 * tapped-point text.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.pelrorel.watch_app.been.WeightBrokeLine;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment - 查看year数据
 */
public class YearBMIFragment extends BaseFragment<FragmentBmiBinding> {


    // 等级条宽度
    private int width;
    /**
     * Width in pixels of one of the four level-bar segments. It is truncated to a whole number and
     * stays 0 until the first layout pass of layLevel has run.
     */
    private float partWidth;
    /**
     * Chart points for the shown year, one per month that has records: x is month minus one, y is
     * that month's average BMI, and the data is a Long time stamp. setData reads this list.
     */
    private List<Entry> values = new ArrayList<Entry>();

    /**
     * Time stamp taken from the "stampTime" argument. Only its year matters, because getYearData
     * widens it to the whole year. Without arguments it stays 0.
     */
    private long currentTimeFlag;
    /**
     * Set from Person.uUnit. A value of 0 selects the cut points 18.5/24/28; any other value
     * selects 18.5/25/30.
     */
    int mUnit;
    /**
     * Supplies the person and the year's weight records as LiveData. It is scoped to this fragment
     * by the ViewModelProvider(this) call.
     */
    BMIFragmentModel bmiFragmentModel;

    @Override
    public int layoutId() {
        return R.layout.fragment_bmi;
    }

    /**
     * Wires everything in order: the observers are registered before queryPerson runs, so the
     * person result leads to getYearData and the weight result leads to setYearData. The level-bar
     * geometry is measured once after layout.
     */
    @Override
    public void initView() {

        bmiFragmentModel = new ViewModelProvider(this).get(BMIFragmentModel.class);

        // getYearData runs on every person update, even a null one. In that case mUnit keeps its
        // previous value, which starts at 0.
        bmiFragmentModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if(person != null){
                    mUnit = person.uUnit;
                }
                getYearData(currentTimeFlag);
            }
        });

        // currentTimeFlag is read here, so it is set before queryPerson is called at the end of
        // this method.
        Bundle bundle = getArguments();
        if (null != bundle) {
            currentTimeFlag = bundle.getLong("stampTime");
        }

        // Slider and description stay hidden until setYearData has an average to place them by.
        layoutDataBinding.slider.setVisibility(View.GONE);
        layoutDataBinding.BMIDescription.setVisibility(View.GONE);

        // Widths are 0 before layout, so the bar geometry is computed in a global layout callback
        // instead of directly here.
        layoutDataBinding.layLevel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the measurement run only once. Later layout
                // passes do not move the labels again.
                layoutDataBinding.layLevel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                width = layoutDataBinding.layLevel.getWidth();
                // The bar is four equal parts with 1dp gaps between them, three gaps in total. For
                // example, width 400 with dp2px(3) returning 8 gives (int)(392 / 4) = 98.
                partWidth = (int) ((width - SizeTransform.dp2px(3, getActivity())) / ((float) 4));
                // Each boundary label is moved to the middle of its gap. Boundary n lies at n *
                // partWidth plus (n - 1) gaps plus half a gap. These first values are replaced
                // below once the text is known.
                layoutDataBinding.low.setTranslationX(partWidth + SizeTransform.dp2px(1, getActivity()) / (float) 2);
                layoutDataBinding.middle.setTranslationX(partWidth * 2 + SizeTransform.dp2px(1, getActivity()) + SizeTransform.dp2px(1, getActivity()) / (float) 2);
                layoutDataBinding.high.setTranslationX(partWidth * 3 + SizeTransform.dp2px(2, getActivity()) + SizeTransform.dp2px(1, getActivity()) / (float) 2);

                // The labels use whatever mUnit holds when layout first completes. Nothing in this
                // class rewrites them after a later person update.
                if (mUnit == 0) {
                    layoutDataBinding.low.setText("18.5");
                    layoutDataBinding.middle.setText("24.0");
                    layoutDataBinding.high.setText("28.0");

                    // Half the measured text width is subtracted so that the label text is centred
                    // on the boundary instead of starting at it.
                    layoutDataBinding.low.setTranslationX(partWidth + SizeTransform.dp2px(1, getActivity()) / (float) 2 - layoutDataBinding.low.getPaint().measureText("18.5") / 2);
                    layoutDataBinding.middle.setTranslationX(partWidth * 2 + SizeTransform.dp2px(1, getActivity()) + SizeTransform.dp2px(1, getActivity()) / (float) 2 - layoutDataBinding.middle.getPaint().measureText("24.0") / 2);
                    layoutDataBinding.high.setTranslationX(partWidth * 3 + SizeTransform.dp2px(2, getActivity()) + SizeTransform.dp2px(1, getActivity()) / (float) 2 - layoutDataBinding.high.getPaint().measureText("28.0") / 2);

                } else {
                    layoutDataBinding.low.setText("18.5");
                    layoutDataBinding.middle.setText("25.0");
                    layoutDataBinding.high.setText("30.0");

                    layoutDataBinding.low.setTranslationX(partWidth + SizeTransform.dp2px(1, getActivity()) / (float) 2 - layoutDataBinding.low.getPaint().measureText("18.5") / 2);
                    layoutDataBinding.middle.setTranslationX(partWidth * 2 + SizeTransform.dp2px(1, getActivity()) + SizeTransform.dp2px(1, getActivity()) / (float) 2 - layoutDataBinding.middle.getPaint().measureText("25.0") / 2);
                    layoutDataBinding.high.setTranslationX(partWidth * 3 + SizeTransform.dp2px(2, getActivity()) + SizeTransform.dp2px(1, getActivity()) / (float) 2 - layoutDataBinding.high.getPaint().measureText("30.0") / 2);

                }

            }
        });

        // Chart styling happens once here. setYearData and setData only replace the data and the
        // y-axis range later.
        layoutDataBinding.weightLine.setBackgroundColor(Color.WHITE);

        // 关闭描述
        layoutDataBinding.weightLine.getDescription().setEnabled(false);
        layoutDataBinding.weightLine.setGridBackgroundColor(android.R.color.transparent);
        // 打开点击触摸
        layoutDataBinding.weightLine.setTouchEnabled(true);
        // 设置背景网格 关闭
        layoutDataBinding.weightLine.setDrawGridBackground(false);
        // 禁止双击缩放事件
        layoutDataBinding.weightLine.setDoubleTapToZoomEnabled(false);
        layoutDataBinding.weightLine.setNoDataText(null);
        // 拖拽事件
        layoutDataBinding.weightLine.setDragEnabled(true);
        layoutDataBinding.weightLine.setScaleEnabled(true);
        // 关闭双指同时缩放
        layoutDataBinding.weightLine.setPinchZoom(false);
        // 不显示图例
        layoutDataBinding.weightLine.getLegend().setEnabled(false);

        XAxis xAxis = layoutDataBinding.weightLine.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        // The x range 0..11 matches the x values setYearData gives the entries (month minus one),
        // so all twelve months always have a slot.
        xAxis.setAxisMaximum(12 - 1);
        xAxis.setAxisMinimum(0);


        // Twelve labels with a granularity of 1 give one integer label per month slot, which the
        // formatter below turns into a two-digit month.
        xAxis.setLabelCount(12);
        xAxis.setTextSize(10f);
        xAxis.setGranularity(1f);
        // Maps a slot index to a two-digit month text. Index 0 gives "01" and index 10 gives "11".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) {
                    return "01";
                } else if (value == 1) {
                    return "02";
                } else if (value == 2) {
                    return "03";
                } else if (value == 3) {
                    return "04";
                } else if (value == 4) {
                    return "05";
                } else if (value == 5) {
                    return "06";
                } else if (value == 6) {
                    return "07";
                } else if (value == 7) {
                    return "08";
                } else if (value == 8) {
                    return "09";
                } else if (value == 9) {
                    return "10";
                } else if (value == 10) {
                    return "11";
                } else {
                    // Every value not matched above, including 11 and any non-integer value, gives
                    // "12".
                    return "12";
                }
            }
        });

        YAxis axisLeft = layoutDataBinding.weightLine.getAxisLeft();
        YAxis axisRight = layoutDataBinding.weightLine.getAxisRight();
        // Only the left axis is used, for BMI. The right axis is turned off so no second scale is
        // drawn.
        axisRight.setEnabled(false);


        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawAxisLine(false);


        layoutDataBinding.weightLine.getLegend().setEnabled(false);
        // Left-axis labels are drawn inside the plot area and nudged by the x and y offsets, so
        // they sit over the dashed grid lines.
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setTextSize(10f);
        axisLeft.setLabelCount(5);
        axisLeft.setTextSize(10f);
        axisLeft.setYOffset(-10f);
        axisLeft.setXOffset(-5F);

        // Dashed horizontal grid lines, 10 long with 10-wide gaps and no phase, mark the BMI
        // levels.
        axisLeft.enableGridDashedLine(10f, 10f, 0f);

        // Tapping a point shows that month's heading and its average BMI in the right-hand hint
        // area.
        layoutDataBinding.weightLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // The cast relies on every entry carrying a Long. setYearData always builds its
                // entries with the time stamp of the month's first record as data.
                long stamp = (Long) e.getData();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(stamp);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so 1 is added. Months below 10 get a leading zero,
                // so 3 shows as "03".
                int month = calendar.get(Calendar.MONTH) + 1;

                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);

                // Chinese puts the year first, as year-month; other languages get month-year. Both
                // add the AverageDaily string.
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.rightUp.setText(year + "-" + (month < 10 ? "0" + month : month) + " " + getString(com.common.lib.R.string.AverageDaily));
                } else {
                    layoutDataBinding.rightUp.setText((month < 10 ? "0" + month : month) + "-" + year + " " + getString(com.common.lib.R.string.AverageDaily));
                }
                // The entry's y value is the monthly average BMI computed in setYearData.
                setRightData(e.getY());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Records for the requested year arrive here. This is the only place that dismisses the
        // waiting dialog opened in getYearData.
        bmiFragmentModel.yearWeightMutable.observe(this, new Observer<List<WeightDataCache>>() {
            @Override
            public void onChanged(List<WeightDataCache> weightDataCaches) {
                // Updates are ignored once the view is gone or the fragment is leaving. In that
                // case the dialog is also left as it is.
                if (null != getView() && !isRemoving() && !isDetached()) {
                    waitingDialog.dismiss();
                    setYearData(weightDataCaches);
                }
            }
        });
        // Starts the chain: the person result, then getYearData, then the year's records, then
        // setYearData.
        bmiFragmentModel.queryPerson();
    }

    /**
     * Writes the tapped BMI as a one-decimal number followed by a category word. Only the number
     * is enlarged and coloured in the category colour.
     */
    private void setRightData(float bmi) {

        // 设置右边信息的栏目
        if (mUnit == 0) {
            // The boundaries are half-open: 18.5 exactly counts as Standard and 24.0 exactly
            // counts as OverWeight. A NaN fails every comparison and falls to the last branch.
            if (bmi < 18.5) {

                // Commas are replaced with dots so that locales with a decimal comma still show
                // "22.3". For example, 22.34 gives "22.3" followed by the Thin word.
                String bmiString = String.format("%.1f", bmi).replaceAll(",", ".") + getString(com.common.lib.R.string.Thin);

                SpannableString spannableString = new SpannableString(bmiString);
                // The span runs from 0 to the start of the category word, which is the numeric
                // prefix. For "22.3" that is 4 characters, set at 16dip through the true flag.
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, bmiString.indexOf(getString(com.common.lib.R.string.Thin)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.step_total_color)), 0, bmiString.indexOf(getString(com.common.lib.R.string.Thin)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                layoutDataBinding.rightDown.setText(spannableString);
            } else if (bmi >= 18.5 && bmi < 24.0) {
                String bmiString = String.format("%.1f", bmi).replaceAll(",", ".") + getString(com.common.lib.R.string.Standard);

                SpannableString spannableString = new SpannableString(bmiString);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, bmiString.indexOf(getString(com.common.lib.R.string.Standard)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.step_distance_color)), 0, bmiString.indexOf(getString(com.common.lib.R.string.Standard)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                layoutDataBinding.rightDown.setText(spannableString);
            } else if (bmi >= 24 && bmi < 28) {
                String bmiString = String.format("%.1f", bmi).replaceAll(",", ".") + getString(com.common.lib.R.string.OverWeight);

                SpannableString spannableString = new SpannableString(bmiString);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, bmiString.indexOf(getString(com.common.lib.R.string.OverWeight)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), 0, bmiString.indexOf(getString(com.common.lib.R.string.OverWeight)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                layoutDataBinding.rightDown.setText(spannableString);
            } else {
                String bmiString = String.format("%.1f", bmi).replaceAll(",", ".") + getString(com.common.lib.R.string.Obesity);

                SpannableString spannableString = new SpannableString(bmiString);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, bmiString.indexOf(getString(com.common.lib.R.string.Obesity)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), 0, bmiString.indexOf(getString(com.common.lib.R.string.Obesity)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                layoutDataBinding.rightDown.setText(spannableString);
            }

        } else {
            // Same layout as the branch above, with the cut points moved to 25 and 30.
            if (bmi < 18.5) {
                String bmiString = String.format("%.1f", bmi).replaceAll(",", ".") + getString(com.common.lib.R.string.Thin);

                SpannableString spannableString = new SpannableString(bmiString);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, bmiString.indexOf(getString(com.common.lib.R.string.Thin)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.step_total_color)), 0, bmiString.indexOf(getString(com.common.lib.R.string.Thin)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                layoutDataBinding.rightDown.setText(spannableString);
            } else if (bmi >= 18.5 && bmi < 25.0) {
                String bmiString = String.format("%.1f", bmi).replaceAll(",", ".") + getString(com.common.lib.R.string.Standard);

                SpannableString spannableString = new SpannableString(bmiString);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, bmiString.indexOf(getString(com.common.lib.R.string.Standard)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.step_distance_color)), 0, bmiString.indexOf(getString(com.common.lib.R.string.Standard)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                layoutDataBinding.rightDown.setText(spannableString);
            } else if (bmi >= 25 && bmi < 30) {
                String bmiString = String.format("%.1f", bmi).replaceAll(",", ".") + getString(com.common.lib.R.string.OverWeight);

                SpannableString spannableString = new SpannableString(bmiString);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, bmiString.indexOf(getString(com.common.lib.R.string.OverWeight)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), 0, bmiString.indexOf(getString(com.common.lib.R.string.OverWeight)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                layoutDataBinding.rightDown.setText(spannableString);
            } else {
                String bmiString = String.format("%.1f", bmi).replaceAll(",", ".") + getString(com.common.lib.R.string.Obesity);

                SpannableString spannableString = new SpannableString(bmiString);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, bmiString.indexOf(getString(com.common.lib.R.string.Obesity)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), 0, bmiString.indexOf(getString(com.common.lib.R.string.Obesity)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                layoutDataBinding.rightDown.setText(spannableString);
            }

        }
    }

    /**
     * 请求所在年份的体重数据
     *
     * @param timeFlag
     */
    public void getYearData(long timeFlag) {
        // Time of day is zeroed before DAY_OF_YEAR is set to 1, so startTime is local midnight at
        // the start of the year that contains timeFlag.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeFlag);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        long startTime = calendar.getTimeInMillis();
        // One year is added, and one millisecond is subtracted from the start of the next year.
        // This makes endTime the last millisecond of the same year, so the range is inclusive at
        // both ends.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
        long endTime = calendar.getTimeInMillis() - 1;

        // The dialog opened here is closed by the yearWeightMutable observer once the model
        // delivers results.
        waitingDialog.show();
        bmiFragmentModel.getYearWeightInfo(UIDataProvider.getUserId(), startTime, endTime);
    }

    /**
     * Averages BMI per calendar month for the chart and over all records for the slider. It then
     * picks the category, colours and bar position from mUnit's cut points.
     */
    public void setYearData(final List<WeightDataCache> weightDataCacheList) {
        // A null or empty result only shows a toast. The chart, hint and slider keep whatever they
        // showed before.
        if (null == weightDataCacheList || weightDataCacheList.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }

        // Any earlier tap hint is hidden, and the old points and chart data are cleared, before
        // the new year is drawn.
        layoutDataBinding.rightHint.setVisibility(View.GONE);
        // 清空数据
        values.clear();
        layoutDataBinding.weightLine.clear();

        // The year label comes from the first record alone. It assumes every record lies in the
        // requested year, which is the range getYearData asks for.
        long stampTime = weightDataCacheList.get(0).getDayStampTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stampTime);
        int year = calendar.get(Calendar.YEAR);
        // 设置年
        layoutDataBinding.leftHint.setText(year + "");

        // 得出每个月的平均BMI
        Map<Integer, WeightBrokeLine> weightBrokeLineMap = new HashMap<Integer, WeightBrokeLine>();

        // 用于保存每个月 总共记录的次数
        Map<Integer, Integer> monthRecordNum = new HashMap<Integer, Integer>();

        Calendar calendar1;

        // 所有BMI的总和，求平均
        float allBmi = 0;
        // First pass: for each month, counts the records and sums their BMI in a WeightBrokeLine.
        // The line's weight field holds the BMI sum, not a weight.
        for (int i = 0; i < weightDataCacheList.size(); i++) {
            WeightDataCache weightDataCache = weightDataCacheList.get(i);
            long time_stamp = weightDataCache.getDayStampTime();
            weightDataCache.getUnit();

            calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(time_stamp);
            // Months are keyed 1 to 12 here, and each map is keyed the same way.
            int month = calendar1.get(Calendar.MONTH) + 1;
            // 记录每个月的记录的数量
            if (monthRecordNum.containsKey(month)) {
                monthRecordNum.put(month, monthRecordNum.get(month) + 1);
            } else {
                monthRecordNum.put(month, 1);
            }

            WeightBrokeLine weightBrokeLine;
            // 如果存在这个Key
            if (weightBrokeLineMap.keySet().contains(month)) {
                weightBrokeLine = weightBrokeLineMap.get(month);
                // 异常判断
                if (null == weightBrokeLine) {
                    weightBrokeLine = new WeightBrokeLine();
                    weightBrokeLine.setTime_stamp(time_stamp);
                }

            } else {
                weightBrokeLine = new WeightBrokeLine();
                weightBrokeLine.setTime_stamp(time_stamp);
            }

            // Uses the record's own height, so each record's BMI reflects the height stored with
            // it.
            float bmi = getBMI(weightDataCache.getWeight(), weightDataCache.getHeight());

            allBmi = allBmi + bmi;

            weightBrokeLine.setWeight(weightBrokeLine.getWeight() + bmi);
            weightBrokeLineMap.put(month, weightBrokeLine);
        }

        // 获取BMI最大的值
        float maxWeightValue = 0;
        // Second pass: turns each sum into an average by dividing by the month's count, and builds
        // one chart entry per month.
        for (int month : weightBrokeLineMap.keySet()) {
            WeightBrokeLine weightBrokeLine = weightBrokeLineMap.get(month);
            weightBrokeLine.setInterval(month - 1);
            // For example, two January records with BMI 20 and 22 give a sum of 42 and a count of
            // 2, so the average is 21.
            weightBrokeLine.setWeight(weightBrokeLine.getWeight() / monthRecordNum.get(month));

            // The first average becomes the starting maximum. Averages are positive for positive
            // inputs, so 0 works as an "unset" marker.
            if (maxWeightValue == 0) {
                maxWeightValue = weightBrokeLine.getWeight();
            } else {
                if (maxWeightValue < weightBrokeLine.getWeight()) {
                    maxWeightValue = weightBrokeLine.getWeight();
                }
            }

            // 此时已是该月的平均值
            values.add(new Entry(month - 1, weightBrokeLineMap.get(month).getWeight(), weightBrokeLineMap.get(month).getTime_stamp()));
        }

        // The y axis runs from 0 to the rounded maximum plus 1. A top monthly average of 23.6
        // gives round(23.6) + 1 = 25.
        layoutDataBinding.weightLine.getAxisLeft().setAxisMinimum(0);
        layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(Math.round(maxWeightValue) + 1);

        // setData draws values, which by this point holds the monthly averages.
        setData();

        // This is the mean over all records, not over months. January's 20 and 22 with February's
        // 26 give 68 / 3 ≈ 22.67, while the monthly means 21 and 26 would give 23.5.
        allBmi = allBmi / weightDataCacheList.size();

        // 滑块进行移动
        // 设置translateX
        layoutDataBinding.slider.setVisibility(View.VISIBLE);
        layoutDataBinding.BMIDescription.setVisibility(View.VISIBLE);

        // Each band places the slider at its segment start plus the fraction of the band that
        // allBmi covers. The segment starts are 0, partWidth+1dp, 2·partWidth+2dp and
        // 3·partWidth+3dp.
        if (mUnit == 0) {
            if (allBmi < 18.5) {
                // The thin band maps 0–18.5 onto the first segment, so 9.25 sits at half of
                // partWidth. This band has no BMIDescription text, so the description is hidden.
                layoutDataBinding.slider.setTranslationX((float) (allBmi / 18.5 * partWidth));
                layoutDataBinding.BMIDescription.setVisibility(View.GONE);
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Thin));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_total_color));

                // The slider gets a white rounded background with a 1dp border in the same colour
                // as the category text.
                GradientDrawable gradientDrawable = new GradientDrawable();
                // 设置圆角大小
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                //设置边框宽度为1，颜色
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_total_color));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);

            } else if (allBmi >= 18.5 && allBmi < 24.0) {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Standard));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_distance_color));

                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.StandardBmi_24));
                // The standard band is 5.5 units wide. With partWidth 98 and dp2px(1) returning 2,
                // allBmi 21.25 gives 98 + 2 + 0.5·98 = 149.
                layoutDataBinding.slider.setTranslationX((float) (partWidth + SizeTransform.dp2px(1, getActivity()) + (allBmi - 18.5) / 5.5 * partWidth));

                GradientDrawable gradientDrawable = new GradientDrawable();
                // 设置圆角大小
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                //设置边框宽度为1，颜色
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_distance_color));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            } else if (allBmi >= 24 && allBmi < 28) {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.OverWeight));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                // The overweight band spans 24 to 28, so each BMI unit moves the slider a quarter
                // of partWidth.
                layoutDataBinding.slider.setTranslationX(partWidth * 2 + SizeTransform.dp2px(2, getActivity()) + (allBmi - 24) / 4.0F * partWidth);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_24));

                GradientDrawable gradientDrawable = new GradientDrawable();
                // 设置圆角大小
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                //设置边框宽度为1，颜色
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            } else if (allBmi >= 28 && allBmi < 32) {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                // The obese band spans 28 to 32. The position is capped at width minus 12dp, which
                // keeps the slider inside the bar near its right end.
                float tranX = partWidth * 3 + SizeTransform.dp2px(3, getActivity()) + (allBmi - 28) / 4.0F * partWidth;
                tranX = tranX > width - SizeTransform.dp2px(12, getActivity()) ? width - SizeTransform.dp2px(12, getActivity()) : tranX;
                layoutDataBinding.slider.setTranslationX(tranX);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_24));
                GradientDrawable gradientDrawable = new GradientDrawable();
                // 设置圆角大小
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                //设置边框宽度为1，颜色
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            } else {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                // At 32 or more, or for NaN, the slider is pinned at the same right-hand cap.
                layoutDataBinding.slider.setTranslationX(width - SizeTransform.dp2px(12, getActivity()));
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_24));
                GradientDrawable gradientDrawable = new GradientDrawable();
                // 设置圆角大小
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                //设置边框宽度为1，颜色
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            }
        } else {
            // Same placement for the other cut points: the bands are 18.5–25, 25–30 and 30–35,
            // with the cap beyond 35.
            if (allBmi < 18.5) {
                layoutDataBinding.slider.setTranslationX((float) (allBmi / 18.5 * partWidth));
                layoutDataBinding.BMIDescription.setVisibility(View.GONE);
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Thin));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_total_color));

                GradientDrawable gradientDrawable = new GradientDrawable();
                // 设置圆角大小
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                //设置边框宽度为1，颜色
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_total_color));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);

            } else if (allBmi >= 18.5 && allBmi < 25.0) {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Standard));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_distance_color));

                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.StandardBmi_25));
                // The standard band here is 6.5 units wide, so allBmi 21.75 lands halfway through
                // the second segment.
                layoutDataBinding.slider.setTranslationX((float) (partWidth + SizeTransform.dp2px(1, getActivity()) + (allBmi - 18.5) / 6.5 * partWidth));

                GradientDrawable gradientDrawable = new GradientDrawable();
                // 设置圆角大小
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                //设置边框宽度为1，颜色
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_distance_color));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            } else if (allBmi >= 25 && allBmi < 30) {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.OverWeight));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                // The overweight band spans 25 to 30, which is 5 units per segment.
                layoutDataBinding.slider.setTranslationX(partWidth * 2 + SizeTransform.dp2px(2, getActivity()) + (allBmi - 25) / 5.0F * partWidth);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_25));

                GradientDrawable gradientDrawable = new GradientDrawable();
                // 设置圆角大小
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                //设置边框宽度为1，颜色
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            } else if (allBmi >= 30 && allBmi < 35) {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                // Obese from 30 to 35, capped at width minus 12dp the same way as in the other
                // unit branch.
                float tranX = partWidth * 3 + SizeTransform.dp2px(3, getActivity()) + (allBmi - 30) / 5.0F * partWidth;
                tranX = tranX > width - SizeTransform.dp2px(12, getActivity()) ? width - SizeTransform.dp2px(12, getActivity()) : tranX;
                layoutDataBinding.slider.setTranslationX(tranX);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_25));
                GradientDrawable gradientDrawable = new GradientDrawable();
                // 设置圆角大小
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                //设置边框宽度为1，颜色
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            } else {
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                // At 35 or more, or for NaN, the slider is pinned at the right-hand cap.
                layoutDataBinding.slider.setTranslationX(width - SizeTransform.dp2px(12, getActivity()));
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_25));
                GradientDrawable gradientDrawable = new GradientDrawable();
                // 设置圆角大小
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                //设置边框宽度为1，颜色
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            }
        }

    }

    @Override
    public void onDestroy() {
        // The point list is dropped before the base class tears down the fragment.
        values = null;
        super.onDestroy();
    }

    /**
     * Builds one line data set from values and hands it to the chart. setYearData returns early on
     * empty input, so values has at least one point whenever it calls here.
     */
    private void setData() {
        LineDataSet set1;

        // The null label is harmless because the legend is turned off in initView.
        set1 = new LineDataSet(values, null);

        set1.setDrawIcons(false);

        /*
        所在折点的圆设置以及折点
         */
        set1.setColor(Color.parseColor("#29D5BE"));
        // mode("LINEAR",线性)   .mode("CUBIC_BEZIER", 3次方贝塞尔曲线)   .mode("HORIZONTAL_BEZIER",水平贝塞尔曲线 )
        set1.setLineWidth(1.2f);
        // With two or more points, only the curve is drawn, without point markers, and the area
        // under it is filled.
        if (values.size() > 1) {
            // 是否绘制小圆点
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);

            // 设置我现在选中的 小圆点的颜色
            set1.setHighLightColor(Color.parseColor("#29D5BE"));
            // 不显示水平的指标线
            set1.setDrawHorizontalHighlightIndicator(false);
            // 绘制背景
            // 填充背景色
            set1.setDrawFilled(true);

            // The fill reaches down to the left axis minimum, which setYearData sets to 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return layoutDataBinding.weightLine.getAxisLeft().getAxisMinimum();
                }
            });

            // On SDK 18 or later the area is filled with the weight_background drawable; on older
            // versions a flat black fill is used.
            if (Utils.getSDKInt() >= 18) {
                // Drawable对象
                Drawable drawable = ContextCompat.getDrawable(getActivity(), com.common.lib.R.drawable.weight_background);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
        } else if (values.size() == 1) {
            // 只有一个点时画单圆点
            set1.setDrawCircles(true);
            // A single point has no line segment to draw, so a circle marks it instead.
            set1.setCircleColor(Color.parseColor("#29D5BE"));
            // 设置我现在选中的 小圆点的颜色
            set1.setHighLightColor(Color.parseColor("#29D5BE"));
            // 不显示水平的指标线
            set1.setDrawHorizontalHighlightIndicator(false);


        }

        // Horizontal bezier curves smooth the line between monthly points.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);


        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(dataSets);

        // Value labels on points are turned off; values are shown only through the tap listener's
        // right-hand hint.
        data.setDrawValues(false);

        // set data
        layoutDataBinding.weightLine.setData(data);
        // Each new data set is revealed left to right over 500 ms.
        layoutDataBinding.weightLine.animateX(500);
    }

    /**
     * Divides weight by 1000 and height by 100, then applies weight over height squared. A weight
     * of 70000 with height 175 gives 70 / 1.75 / 1.75 ≈ 22.9.
     */
    private float getBMI(float weight, float height) {
        return (weight / 1000) / (height / 100f) / (height / 100f);
    }
}
