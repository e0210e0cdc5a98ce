/*
 * Shows one year of a user's weight as a chart of monthly averages, with the weight change and BMI
 * change over that year. initView sets up the chart and two LiveData observers, then asks the
 * model for the person. The person observer picks the unit (kilograms or pounds) and calls
 * getYearData, which shows the waiting dialog and requests the records for the calendar year
 * holding timeStamp. The weight observer dismisses the dialog and passes the records to
 * setYearData, which groups them by month and fills the shared values list. setData then turns
 * that list into the chart.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.WeightBrokeLine;
import com.pelrorel.watch_app.databinding.FragmentWeightBinding;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YearWeightFragment extends BaseFragment<FragmentWeightBinding> {

    /**
     * Chart points, one per month that has records; rebuilt by setYearData on every result and
     * read by setData, so it must be filled before setData runs.
     */
    private List<Entry> values = new ArrayList<>();

    BMIFragmentModel bmiFragmentModel;

    /**
     * Weight unit taken from the person: zero or less means kilograms, anything greater means
     * pounds. It stays at its default 0 (kilograms) when the person is null.
     */
    private int unit;

    /**
     * Any instant inside the year to show, read from the "stampTime" argument; left at 0 when
     * there are no arguments.
     */
    private long timeStamp;

    @Override
    public int layoutId() {
        return R.layout.fragment_weight;
    }

    @Override
    public void initView() {
        bmiFragmentModel = new ViewModelProvider(this).get(BMIFragmentModel.class);
        // Every person update rewrites the weight label for the current unit and reloads the year,
        // so the chart and totals are rebuilt in the new unit.
        bmiFragmentModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person != null)
                    unit = person.uUnit;
                if (unit <= 0) {
                    layoutDataBinding.weightDifference.setText(getString(com.common.lib.R.string.Weight) + " - " + getString(com.common.lib.R.string.Kg));
                } else {
                    layoutDataBinding.weightDifference.setText(getString(com.common.lib.R.string.Weight) + " - " + getString(com.common.lib.R.string.Pound));
                }
                // timeStamp is read from the arguments further down, but queryPerson is only
                // called at the end of initView, so the argument value is in place when this
                // reload runs.
                getYearData(timeStamp);
            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            timeStamp = bundle.getLong("stampTime");
        }
        layoutDataBinding.weightDifference.setCompoundDrawablesRelative(getFitDrawable(com.common.lib.R.mipmap.weight_icon, 37, 24), null, null, null);
        layoutDataBinding.BMICoefficient.setCompoundDrawablesRelative(getFitDrawable(com.common.lib.R.mipmap.bmi_icon, 37, 19), null, null, null);
        layoutDataBinding.BMICoefficient.setText(getString(com.common.lib.R.string.BMI) + " - " + getString(com.common.lib.R.string.Coefficient));
        layoutDataBinding.weightLine.setBackgroundColor(Color.WHITE);
        layoutDataBinding.weightLine.getDescription().setEnabled(false);
        layoutDataBinding.weightLine.setGridBackgroundColor(android.R.color.transparent);
        layoutDataBinding.weightLine.setTouchEnabled(true);
        layoutDataBinding.weightLine.setDrawGridBackground(false);
        layoutDataBinding.weightLine.setDoubleTapToZoomEnabled(false);
        layoutDataBinding.weightLine.setNoDataText(null);
        layoutDataBinding.weightLine.setDragEnabled(true);
        layoutDataBinding.weightLine.setScaleEnabled(true);
        layoutDataBinding.weightLine.setPinchZoom(false);
        layoutDataBinding.weightLine.getLegend().setEnabled(false);
        XAxis xAxis = layoutDataBinding.weightLine.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // The x axis holds one slot per month, from 0 (January) to 11 (December), with granularity
        // 1 so only whole months get labels.
        xAxis.setAxisMaximum(11);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(12);
        xAxis.setTextSize(10f);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps slot 0..10 to "01".."11"; every other value, including 11, falls through to
                // "12".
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
                    return "12";
                }
            }
        });


        YAxis yAxis = layoutDataBinding.weightLine.getAxisLeft();
        layoutDataBinding.weightLine.getAxisRight().setEnabled(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawAxisLine(false);
        layoutDataBinding.weightLine.getLegend().setEnabled(false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yAxis.setTextSize(10f);
        yAxis.setLabelCount(5);
        yAxis.setTextSize(10f);
        yAxis.setYOffset(-10f);
        yAxis.setXOffset(-5f);
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Drops the fraction by casting, so 187.9 is shown as "187".
                return (int) value + "";
            }
        });
        layoutDataBinding.weightLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's data is the timestamp that setYearData stored for that month's first
                // record. Only its year and month are shown.
                long stamp = (long) e.getData();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(stamp);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                // Chinese puts the year first ("year-MM"); other languages use "MM-year". Months
                // below 10 get a leading zero.
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.rightUp.setText(year + "-" + (month < 10 ? "0" + month : month) + " " + getString(com.common.lib.R.string.AverageDaily));
                } else {
                    layoutDataBinding.rightUp.setText((month < 10 ? "0" + month : month) + "-" + year + " " + getString(com.common.lib.R.string.AverageDaily));
                }
                if (unit <= 0) {
                    // String.format uses the default locale, which may write a decimal comma
                    // (71,5); the replace turns it into a dot so the text always reads 71.5.
                    layoutDataBinding.rightDown.setText(String.format("%.1f", e.getY()).replaceAll(",", ".") + getString(com.common.lib.R.string.Kg));
                } else {
                    layoutDataBinding.rightDown.setText(String.format("%.1f", e.getY()).replaceAll(",", ".") + getString(com.common.lib.R.string.Pound));
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        bmiFragmentModel.yearWeightMutable.observe(this, new Observer<List<WeightDataCache>>() {
            @Override
            public void onChanged(List<WeightDataCache> weightDataCaches) {
                // A result can arrive after the fragment has lost its view. Touching the binding
                // then would fail, so stale results are ignored.
                if (getView() != null && !isDetached() && !isRemoving()) {
                    waitingDialog.dismiss();
                    setYearData(weightDataCaches);
                }
            }
        });
        bmiFragmentModel.queryPerson();
    }

    /**
     * Expects the records in time order: the year label, the start of the weight change and the
     * start BMI come from the first record, and the ends come from the last. An empty or null list
     * only shows a toast and leaves the chart as it was.
     */
    public void setYearData(List<WeightDataCache> weightDataCaches) {
        if (weightDataCaches == null || weightDataCaches.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
        } else {
            layoutDataBinding.rightHint.setVisibility(View.GONE);
            values.clear();
            layoutDataBinding.weightLine.clear();
            // The year label comes from the first record; getYearData asks only for one calendar
            // year, so every record should share that year.
            long oldeststamp = weightDataCaches.get(0).getDayStampTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(oldeststamp);
            int year = calendar.get(Calendar.YEAR);
            layoutDataBinding.leftHint.setText(year + "");
            // Both maps are keyed by month number 1..12. map holds the running weight sum for each
            // month, and numbers holds how many records went into it.
            Map<Integer, WeightBrokeLine> map = new HashMap<Integer, WeightBrokeLine>();
            Map<Integer, Integer> numbers = new HashMap<Integer, Integer>();
            for (int i = 0; i < weightDataCaches.size(); i++) {
                WeightDataCache weankline = weightDataCaches.get(i);
                Calendar calendarTemp = Calendar.getInstance();
                calendarTemp.setTimeInMillis(weankline.getDayStampTime());
                // Calendar.MONTH counts from 0, so interval is the chart slot (0..11) and interval
                // + 1 is the calendar month.
                int interval = calendarTemp.get(Calendar.MONTH);
                if (numbers.containsKey(interval + 1)) {
                    numbers.put(interval + 1, numbers.get(interval + 1) + 1);
                } else {
                    numbers.put(interval + 1, 1);
                }
                WeightBrokeLine weightKline = map.get(interval + 1);

                // The first record seen in a month sets that month's timestamp, which later
                // becomes the entry's data shown on selection.
                if (weightKline == null) {
                    weightKline = new WeightBrokeLine();
                    weightKline.setTime_stamp(weankline.getDayStampTime());
                    weightKline.setUnit(unit <= 0 ? 0 : 1);//设置单位
                    weightKline.setInterval(interval);
                    map.put(interval + 1, weightKline);
                }
                if (unit <= 0) {
                    // Stored weight is divided by 1000 for kilograms or by 454 for pounds, so it
                    // is treated as grams. Example: records of 70000 and 72000 in March add up to
                    // 70 + 72 = 142 kg in key 3.
                    weightKline.setWeight(weightKline.getWeight() + weankline.getWeight() / 1000f);
                } else {
                    weightKline.setWeight(weightKline.getWeight() + weankline.getWeight() / 454f);
                }
            }
            float max = 0;
            for (int val : map.keySet()) {
                // The average is the sum divided by the count, placed at slot key - 1. Example:
                // 142 / 2 = 71 kg at x = 2. The map's weight is then overwritten with the average
                // so that the max below compares averages, not sums.
                values.add(new Entry(val - 1, map.get(val).getWeight() / numbers.get(val), map.get(val).getTime_stamp()));
                map.get(val).setWeight(map.get(val).getWeight() / numbers.get(val));
                if (max == 0) {
                    max = map.get(val).getWeight();
                } else if (max < map.get(val).getWeight()) {
                    max = map.get(val).getWeight();
                }
            }
            // The y axis keeps a floor of 200 kg or 400 lb so small changes don't fill the chart.
            // Above that it ends just past the highest average: a max of 210.4 gives Math.round
            // 210 + 1 = 211.
            if (unit <= 0) {
                if (max < 200) {
                    layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(200);
                } else {
                    layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(Math.round(max) + 1f);
                }
            } else {
                if (max < 400) {
                    layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(400);
                } else {
                    layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(Math.round(max) + 1f);
                }
            }
            layoutDataBinding.weightLine.getAxisLeft().setAxisMinimum(0);
            // Must run after values and the axis range are set, because setData builds its dataset
            // from values and its fill reads the axis minimum.
            setData();
            // The change is taken from the first and last single records, not from the monthly
            // averages, and still in the stored grams.
            float startWeight = weightDataCaches.get(0).getWeight();
            float startHeight = weightDataCaches.get(0).getHeight();
            float endWeight = weightDataCaches.get(weightDataCaches.size() - 1).getWeight();
            float endHeight = weightDataCaches.get(weightDataCaches.size() - 1).getHeight();
            if (endWeight >= startWeight) {
                if (unit <= 0) {
                    // The gram difference is converted and rounded to a whole unit. Example: 70000
                    // to 72600 gives 2600 / 1000 = 2.6, which rounds to 3, shown as "+3" plus the
                    // Kg text.
                    String bmi = getString(com.common.lib.R.string.Weight) + "+" + Math.round((endWeight - startWeight) / 1000) + getString(com.common.lib.R.string.Kg);
                    SpannableString stringBuilder = new SpannableString(bmi);
                    // Both spans cover the sign and the number: from the sign's index up to where
                    // the unit text starts. A gain uses one colour and a loss uses
                    // average_rate_txt_color.
                    stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), bmi.indexOf("+"), bmi.indexOf(getString(com.common.lib.R.string.Kg)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), bmi.indexOf("+"), bmi.indexOf(getString(com.common.lib.R.string.Kg)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    layoutDataBinding.weightDifference.setText(stringBuilder);
                } else {
                    String bmi = getString(com.common.lib.R.string.Weight) + "+" + Math.round((endWeight - startWeight) / 454) + getString(com.common.lib.R.string.Pound);
                    SpannableString stringBuilder = new SpannableString(bmi);
                    stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), bmi.indexOf("+"), bmi.indexOf(getString(com.common.lib.R.string.Pound)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), bmi.indexOf("+"), bmi.indexOf(getString(com.common.lib.R.string.Pound)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    layoutDataBinding.weightDifference.setText(stringBuilder);
                }
            } else {
                if (unit <= 0) {
                    String bmi = getString(com.common.lib.R.string.Weight) + "-" + Math.round((startWeight - endWeight) / 1000) + getString(com.common.lib.R.string.Kg);
                    SpannableString stringBuilder = new SpannableString(bmi);
                    stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), bmi.indexOf("-"), bmi.indexOf(getString(com.common.lib.R.string.Kg)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), bmi.indexOf("-"), bmi.indexOf(getString(com.common.lib.R.string.Kg)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    layoutDataBinding.weightDifference.setText(stringBuilder);
                } else {
                    String bmi = getString(com.common.lib.R.string.Weight) + "-" + Math.round((startWeight - endWeight) / 454) + getString(com.common.lib.R.string.Pound);
                    SpannableString stringBuilder = new SpannableString(bmi);
                    stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), bmi.indexOf("-"), bmi.indexOf(getString(com.common.lib.R.string.Pound)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), bmi.indexOf("-"), bmi.indexOf(getString(com.common.lib.R.string.Pound)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    layoutDataBinding.weightDifference.setText(stringBuilder);
                }
            }
            // BMI uses the same first and last records as the weight change, each with its own
            // stored height.
            float startBmi = getBMI(startWeight, startHeight);
            float endBmi = getBMI(endWeight, endHeight);
            if (endBmi >= startBmi) {
                // The float difference is made into a string and cut to one digit after the point,
                // so it is truncated, not rounded. Example: 0.4567 becomes "0.4567", split to "0"
                // and "4567", shown as "+0.4".
                String bmi = new BigDecimal(Float.toString(endBmi - startBmi)).toPlainString();
                String[] strings = bmi.split("\\.");
                String result = getString(com.common.lib.R.string.BMI) + "+" + strings[0] + "." + strings[1].substring(0, 1) + getString(com.common.lib.R.string.Coefficient);
                SpannableString stringBuilder = new SpannableString(result);
                stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), result.indexOf("+"), result.indexOf(getString(com.common.lib.R.string.Coefficient)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), result.indexOf("+"), result.indexOf(getString(com.common.lib.R.string.Coefficient)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.BMICoefficient.setText(stringBuilder);
            } else {
                String bmi = new BigDecimal(Float.toString(startBmi - endBmi)).toPlainString();
                String[] strings = bmi.split("\\.");
                String result = getString(com.common.lib.R.string.BMI) + "-" + strings[0] + "." + strings[1].substring(0, 1) + getString(com.common.lib.R.string.Coefficient);
                SpannableString stringBuilder = new SpannableString(result);
                stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), result.indexOf("-"), result.indexOf(getString(com.common.lib.R.string.Coefficient)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), result.indexOf("-"), result.indexOf(getString(com.common.lib.R.string.Coefficient)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.BMICoefficient.setText(stringBuilder);
            }
        }
    }

    /**
     * Builds the bounds of the calendar year that holds stamp. The time is cleared to midnight and
     * the day set to the first day of the year, giving start = 00:00:00.000 on 1 January. end is
     * one millisecond before the same instant a year later, so the range is inclusive and does not
     * overlap the next year.
     */
    public void getYearData(long stamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        long start = calendar.getTimeInMillis();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
        long end = calendar.getTimeInMillis() - 1;
        // The dialog stays up until the yearWeightMutable observer dismisses it when the result
        // arrives.
        waitingDialog.show();
        bmiFragmentModel.getYearWeightInfo(UIDataProvider.getUserId(), start, end);
    }

    /**
     * Loads a drawable and sizes its bounds from dp to pixels for the current screen density, so
     * icons keep the same physical size on every screen.
     */
    private Drawable getFitDrawable(int res, int width, int height) {
        Drawable drawable = getResources().getDrawable(res, null);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(width, getActivity()), (int) SizeTransform.dp2px(height, getActivity()));
        return drawable;
    }

    @Override
    public void onDestroy() {
        // Releases the list of points when the fragment is destroyed.
        values = null;
        super.onDestroy();
    }

    /**
     * Builds a single smoothed dataset from values. The line's look depends on how many months
     * have data, and setYearData never calls this with an empty list.
     */
    private void setData() {

        LineDataSet set1;
        // create a dataset and give it a type
        set1 = new LineDataSet(values, null);
        set1.setDrawIcons(false);
        set1.setColor(Color.parseColor("#29D5BE"));
        set1.setLineWidth(1.2f);
        // With two or more points the line is drawn without dots and filled down to the axis
        // minimum, which setYearData sets to 0.
        if (values.size() > 1) {
            set1.setHighLightColor(Color.parseColor("#29D5BE"));
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawCircles(false);
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return layoutDataBinding.weightLine.getAxisLeft().getAxisMinimum();
                }
            });
            // set color of filled area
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
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        // create a data object with the data sets
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        // Point values are hidden; a month's value is shown only by selecting it, through the
        // listener in initView.
        data.setDrawValues(false);
        // set data
        layoutDataBinding.weightLine.setData(data);
        layoutDataBinding.weightLine.animateX(500);
    }

    /**
     * * @param weight 体重
     * * @param height 身高
     */
    private float getBMI(float weight, float height) {
        // Weight is taken in grams and height in centimetres, converted to kg and metres, then
        // divided by height squared. Example: 70000 g and 175 cm give 70 / 1.75 / 1.75 ≈ 22.86. A
        // height of 0 gives 0.
        if (height == 0) {
            return 0;
        }
        return (weight / (float) 1000) / (height / (float) 100) / (height / (float) 100);
    }
}
