/*
 * Shows one calendar month of weight records as a line chart, along with the change in weight and
 * in BMI from the first record to the last. initView sets up the chart and reads the "stampTime"
 * argument into timeStamp, then calls queryPerson last. Each person update sets unit and calls
 * getMonthData, which turns timeStamp into the month's first and last millisecond and asks
 * BMIFragmentModel for records. The monthWeightMutable observer closes the waiting dialog and
 * passes the list to setMonthData. setMonthData fills the shared values list, sets the axes and
 * difference texts, and calls setData to draw the chart.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.github.mikephil.charting.components.Legend;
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
import java.util.List;

public class MonthWeightFragment extends BaseFragment<FragmentWeightBinding> {

    /**
     * Chart points for the current month: x is day-of-month minus one, y is the converted weight,
     * and data is the record's timestamp. setMonthData clears and refills it, and setData reads
     * it.
     */
    private List<Entry> values = new ArrayList<>();
    BMIFragmentModel bmiFragmentModel;
    /**
     * A value of zero or less means kilograms and anything above means pounds. It stays 0, which
     * means kilograms, until a non-null Person arrives.
     */
    private int unit;

    @Override
    public int layoutId() {
        return R.layout.fragment_weight;
    }

    @Override
    public void initView() {
        bmiFragmentModel = new ViewModelProvider(this).get(BMIFragmentModel.class);
        // Fires after queryPerson, and again on every later person update, so each change of
        // person reloads the month in that person's unit.
        bmiFragmentModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                // A null person keeps the previous unit rather than resetting it.
                if (person != null) {
                    unit = person.uUnit;
                }
                // Header shown until data loads; setMonthData replaces it with the signed
                // difference text.
                if (unit <= 0)
                    layoutDataBinding.weightDifference.setText(getString(com.common.lib.R.string.Weight) + " - " + getString(com.common.lib.R.string.Kg));
                else
                    layoutDataBinding.weightDifference.setText(getString(com.common.lib.R.string.Weight) + " - " + getString(com.common.lib.R.string.Pound));
                getMonthData(timeStamp);
            }
        });

        // Without arguments timeStamp stays 0, so getMonthData queries the month that contains
        // epoch millisecond 0 in the device's time zone.
        Bundle bundle = getArguments();
        if (bundle != null) {
            timeStamp = bundle.getLong("stampTime");
        }
        // Icon sizes are given in dp and converted to pixels by getFitDrawable.
        layoutDataBinding.weightDifference.setCompoundDrawablesRelative(getFitDrawable(com.common.lib.R.mipmap.weight_icon, 37,
                24), null, null, null);
        layoutDataBinding.BMICoefficient.setCompoundDrawablesRelative(getFitDrawable(com.common.lib.R.mipmap.bmi_icon, 37,
                19), null, null, null);
        layoutDataBinding.BMICoefficient.setText(getString(com.common.lib.R.string.BMI) + " - " + getString(com.common.lib.R.string.Coefficient));
        layoutDataBinding.weightLine.setBackgroundColor(Color.WHITE);
        layoutDataBinding.weightLine.getDescription().setEnabled(false);
        layoutDataBinding.weightLine.setGridBackgroundColor(android.R.color.transparent);
        layoutDataBinding.weightLine.setTouchEnabled(true);

        // enable scaling and dragging
        layoutDataBinding.weightLine.setDrawGridBackground(false);
        layoutDataBinding.weightLine.setDoubleTapToZoomEnabled(false);
        // Passing null leaves no placeholder text on an empty chart.
        layoutDataBinding.weightLine.setNoDataText(null);
        layoutDataBinding.weightLine.setDragEnabled(true);
        layoutDataBinding.weightLine.setScaleEnabled(true);

        layoutDataBinding.weightLine.setPinchZoom(false);

        Legend l = layoutDataBinding.weightLine.getLegend();
        l.setEnabled(false);
        XAxis xAxis = layoutDataBinding.weightLine.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(10f);
        // Granularity 1 keeps axis steps on whole day indices, which the formatter below relies on
        // to match exact values.
        xAxis.setGranularity(1);
        // X values are day-of-month minus one, so only every fifth day gets a label and all other
        // positions show nothing. For example 0 gives "01", 25 gives "26", and 9 gives "".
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

        YAxis leftAxis = layoutDataBinding.weightLine.getAxisLeft();
        YAxis rightYAxis = layoutDataBinding.weightLine.getAxisRight();
        // Only the left axis carries labels, so the right one is hidden.
        rightYAxis.setEnabled(false);

        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);

        l = layoutDataBinding.weightLine.getLegend();
        l.setEnabled(false);

        // Labels are drawn inside the plot area; the negative offsets shift them up and left of
        // their grid lines.
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextSize(10f);
        leftAxis.setLabelCount(5);
        leftAxis.setTextSize(10f);
        leftAxis.setYOffset(-10f);
        leftAxis.setXOffset(-5f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        // The cast truncates toward zero, so 72.9 is shown as "72".
        leftAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                return (int) value + "";
            }
        });

        // Tapping a point fills rightHint with that point's date and weight. setMonthData hides it
        // again whenever new data is loaded.
        layoutDataBinding.weightLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The data object is the timestamp that setMonthData attached to each Entry,
                // unboxed back to a long.
                long time = (long) e.getData();
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(time);
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                // Chinese locales show month-day and others show day-month; for the 7th of March
                // that is "03-07" versus "07-03".
                if (LanguageUtils.isChinese())
                    layoutDataBinding.rightUp.setText((month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
                else
                    layoutDataBinding.rightUp.setText((day < 10 ? "0" + day : day) + "-" + (month < 10 ? "0" + month : month));
                // The float's decimal string is split at the dot and only one fractional digit is
                // kept, so the value is truncated, not rounded. For example 72.46 becomes "72.4".
                String weightStr = "" + e.getY();
                String[] strings = weightStr.split("\\.");
                if (unit <= 0)
                    layoutDataBinding.rightDown.setText(strings[0] + "." + strings[1].substring(0, 1) + getString(com.common.lib.R.string.Kg));
                else
                    layoutDataBinding.rightDown.setText(strings[0] + "." + strings[1].substring(0, 1) + getString(com.common.lib.R.string.Pound));
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Skips results that arrive after the view is gone or while the fragment is being removed.
        // Otherwise it closes the dialog opened by getMonthData and renders the list.
        bmiFragmentModel.monthWeightMutable.observe(this, new Observer<List<WeightDataCache>>() {
            @Override
            public void onChanged(List<WeightDataCache> weightLines) {
                if (getView() == null || isRemoving() || isDetached())
                    return;
                waitingDialog.dismiss();
                setMonthData(weightLines);
            }
        });
        // Called last so that timeStamp has already been read from the arguments when the person
        // observer triggers getMonthData.
        bmiFragmentModel.queryPerson();
    }

    /**
     * Loads a drawable and sets its bounds to width by height in dp, converted to pixels for the
     * current activity.
     */
    private Drawable getFitDrawable(int res, int width, int height) {
        Drawable drawable = getResources().getDrawable(res, null);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(width, getActivity()),
                (int) SizeTransform.dp2px(height, getActivity())); //设置边界
        return drawable;
    }

    /**
     * Any instant inside the month to display; only its year and month matter to getMonthData.
     */
    private long timeStamp;

    /**
     * Clamps timeStamp to the whole calendar month in the default time zone and requests that
     * range for the current user id. For a leap-year February, max is 29, so the range runs from
     * the 1st at 00:00:00.000 to the 29th at 23:59:59.999.
     */
    public void getMonthData(long timeStamp) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long firstDay = calendar.getTimeInMillis();

        int max = calendar.getActualMaximum(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH);
        // getActualMaximum is read while the calendar is on day 1, so it gives the real length of
        // this month (28 to 31).
        calendar.set(Calendar.DAY_OF_MONTH, max);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        long lastDay = calendar.getTimeInMillis();

        // Closed by the monthWeightMutable observer once the model posts a result.
        waitingDialog.show();
        bmiFragmentModel.getMonthWeightInfo(UIDataProvider.getUserId(), firstDay, lastDay);
    }

    public void setMonthData(List<WeightDataCache> weightDataCaches) {
        // On null or empty input only a toast appears; the previous chart, entries and texts are
        // left unchanged.
        if (weightDataCaches == null || weightDataCaches.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        values.clear();
        layoutDataBinding.weightLine.clear();
        layoutDataBinding.rightHint.setVisibility(View.GONE);
        // The first record decides which month the axis covers, so the list is expected to hold a
        // single month.
        long firstStamp = weightDataCaches.get(0).getDayStampTime();
        Calendar firstCanlendar = Calendar.getInstance();
        firstCanlendar.setTimeInMillis(firstStamp);

        int max = firstCanlendar.getActualMaximum(Calendar.DATE);
        int month = firstCanlendar.get(Calendar.MONTH) + 1;
        // The x range is 0 to max minus 1, one slot per day. A 30-day month ends at index 29,
        // whose label is blank because 29 is not a multiple of 5.
        layoutDataBinding.weightLine.getXAxis().setAxisMaximum(max - 1);
        layoutDataBinding.weightLine.getXAxis().setAxisMinimum(0);
        layoutDataBinding.weightLine.getXAxis().setLabelCount(max);
        // leftHint shows year-month for Chinese locales and month-year otherwise, with the month
        // zero-padded to two digits.
        if (LanguageUtils.isChinese())
            layoutDataBinding.leftHint.setText(firstCanlendar.get(Calendar.YEAR) + "-" + (month < 10 ? "0" + month : month));
        else
            layoutDataBinding.leftHint.setText((month < 10 ? "0" + month : month) + "-" + firstCanlendar.get(Calendar.YEAR));
        // Tracks the largest converted weight in the list; the zero check seeds it with the first
        // record.
        float maxWeight = 0;
        for (int i = 0; i < weightDataCaches.size(); i++) {
            WeightDataCache weightDataCache = weightDataCaches.get(i);
            WeightBrokeLine weightBrokeLine = new WeightBrokeLine();
            weightBrokeLine.setTime_stamp(weightDataCache.getDayStampTime());
            weightBrokeLine.setUnit(unit <= 0 ? 0 : 1);
            // Raw weight is divided by 1000 for kilograms or by 454 for pounds. For example, 72400
            // gives 72.4 kg or about 159.5 lb.
            if (unit <= 0)
                weightBrokeLine.setWeight(weightDataCache.getWeight() / 1000f);
            else
                weightBrokeLine.setWeight(weightDataCache.getWeight() / 454.00f);
            if (maxWeight == 0)
                maxWeight = weightBrokeLine.getWeight();
            else if (maxWeight < weightBrokeLine.getWeight())
                maxWeight = weightBrokeLine.getWeight();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(weightDataCache.getDayStampTime());
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // x is day minus one, so the 1st lands on 0 to match the axis labels. The timestamp is
            // kept as entry data for the selection listener.
            values.add(new Entry(day - 1, weightBrokeLine.getWeight(), weightDataCache.getDayStampTime()));
        }

        // The y axis always starts at 0 and tops out at 200 kg or 400 lb unless a weight exceeds
        // that. In that case the top is the rounded maximum plus 1, so 215.4 kg gives 216.
        if (unit <= 0) {
            if (maxWeight < 200) {
                layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(200);
            } else {
                layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(Math.round(maxWeight) + 1);
            }
        } else {
            if (maxWeight < 400)
                layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(400);
            else
                layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(Math.round(maxWeight) + 1);
        }
        layoutDataBinding.weightLine.getAxisLeft().setAxisMinimum(0);

        // Must run after values is rebuilt and the axes are set, because setData reads both.
        setData();

        // Differences are taken between the first and last list elements, so list order decides
        // which reading counts as the start.
        float firstWeight = weightDataCaches.get(0).getWeight();
        float firstHeight = weightDataCaches.get(0).getHeight();

        float lastWeight = weightDataCaches.get(weightDataCaches.size() - 1).getWeight();
        float lastHeight = weightDataCaches.get(weightDataCaches.size() - 1).getHeight();

        // A gain is shown with "+" in address_submit_button color and a loss with "-" in
        // average_rate_txt_color. Both are rounded to whole units; for example 72400 falling to
        // 70800 gives 1.6, shown as "-2" kg.
        if (lastWeight >= firstWeight) {
            if (unit <= 0) {
                String differenceString = getString(com.common.lib.R.string.Weight) + "+" + Math.round((lastWeight - firstWeight) / 1000) + getString(com.common.lib.R.string.Kg);
                SpannableString spannableString = new SpannableString(differenceString);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
                // The 12 dp size and the color cover the text from the sign up to where the unit
                // string begins.
                spannableString.setSpan(absoluteSizeSpan, differenceString.indexOf("+"), differenceString.indexOf(getString(com.common.lib.R.string.Kg)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), differenceString.indexOf("+"),
                        differenceString.indexOf(getString(com.common.lib.R.string.Kg)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.weightDifference.setText(spannableString);
            } else {
                String differenceString = getString(com.common.lib.R.string.Weight) + "+" + Math.round((lastWeight - firstWeight) / 454.00f) + getString(com.common.lib.R.string.Pound);
                SpannableString spannableString = new SpannableString(differenceString);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
                spannableString.setSpan(absoluteSizeSpan, differenceString.indexOf("+"), differenceString.indexOf(getString(com.common.lib.R.string.Pound)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), differenceString.indexOf("+"),
                        differenceString.indexOf(getString(com.common.lib.R.string.Pound)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.weightDifference.setText(spannableString);
            }
        } else {
            if (unit <= 0) {
                // The subtraction is reversed so the rounded amount is never negative, which
                // leaves the "-" literal as the only sign in the text.
                String differenceString = getString(com.common.lib.R.string.Weight) + "-" + Math.round((firstWeight - lastWeight) / 1000) + getString(com.common.lib.R.string.Kg);
                SpannableString spannableString = new SpannableString(differenceString);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
                spannableString.setSpan(absoluteSizeSpan, differenceString.indexOf("-"), differenceString.indexOf(getString(com.common.lib.R.string.Kg)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), differenceString.indexOf("-"),
                        differenceString.indexOf(getString(com.common.lib.R.string.Kg)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.weightDifference.setText(spannableString);
            } else {
                String differenceString = getString(com.common.lib.R.string.Weight) + "-" + Math.round((firstWeight - lastWeight) / 454.00f) + getString(com.common.lib.R.string.Pound);
                SpannableString spannableString = new SpannableString(differenceString);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
                spannableString.setSpan(absoluteSizeSpan, differenceString.indexOf("-"), differenceString.indexOf(getString(com.common.lib.R.string.Pound)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), differenceString.indexOf("-"),
                        differenceString.indexOf(getString(com.common.lib.R.string.Pound)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.weightDifference.setText(spannableString);
            }
        }
        // BMI for each end uses that record's own height, so a change in height also moves the BMI
        // difference.
        float firstBMI = getBMI(firstWeight, firstHeight);
        float lastBMI = getBMI(lastWeight, lastHeight);
        if (lastBMI >= firstBMI) {
            // The BMI difference keeps one decimal by cutting the string at the dot, so 0.47 shows
            // as "0.4".
            String differenceString = new BigDecimal(Float.toString(lastBMI - firstBMI)).toPlainString();
            String[] strings = differenceString.split("\\.");
            differenceString = getString(com.common.lib.R.string.BMI) + "+" + strings[0] + "." + strings[1].substring(0, 1) + getString(com.common.lib.R.string.Coefficient);
            SpannableString spannableString = new SpannableString(differenceString);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
            spannableString.setSpan(absoluteSizeSpan, differenceString.indexOf("+"), differenceString.indexOf(getString(com.common.lib.R.string.Coefficient)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), differenceString.indexOf("+"),
                    differenceString.indexOf(getString(com.common.lib.R.string.Coefficient)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            layoutDataBinding.BMICoefficient.setText(spannableString);
        } else {
            // Again ordered so the amount is non-negative and the sign comes only from the
            // literal.
            String differenceString = new BigDecimal(Float.toString(firstBMI - lastBMI)).toPlainString();
            String[] strings = differenceString.split("\\.");
            differenceString = getString(com.common.lib.R.string.BMI) + "-" + strings[0] + "." + strings[1].substring(0, 1) + getString(com.common.lib.R.string.Coefficient);
            SpannableString spannableString = new SpannableString(differenceString);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
            spannableString.setSpan(absoluteSizeSpan, differenceString.indexOf("-"), differenceString.indexOf(getString(com.common.lib.R.string.Coefficient)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), differenceString.indexOf("-"),
                    differenceString.indexOf(getString(com.common.lib.R.string.Coefficient)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            layoutDataBinding.BMICoefficient.setText(spannableString);
        }
    }

    @Override
    public void onDestroy() {
        // The list is dropped on destroy; setMonthData and setData must not run after this point.
        values = null;
        super.onDestroy();
    }

    /**
     * Wraps values in one dataset styled by point count and hands it to weightLine, which replaces
     * whatever it drew before.
     */
    private void setData() {

        LineDataSet set1;

        set1 = new LineDataSet(values, null);

        set1.setDrawIcons(false);
        set1.setColor(Color.parseColor("#29D5BE"));
        set1.setLineWidth(1.2f);

        // With two or more points, the line is drawn without circles and filled down to the axis.
        if (values.size() > 1) {
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setHighLightColor(Color.parseColor("#29D5BE"));
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill stops at the left axis minimum, which setMonthData sets to 0.
                    return layoutDataBinding.weightLine.getAxisLeft().getAxisMinimum();
                }
            });

            // A drawable fill is used on SDK 18 and above; older versions get a solid black fill
            // instead.
            if (Utils.getSDKInt() >= 18) {
                // 填充背景只支持18以上
                Drawable drawable = ContextCompat.getDrawable(getActivity(), com.common.lib.R.drawable.weight_background);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
        } else if (values.size() == 1) {
            set1.setDrawCircles(true);
            set1.setCircleColor(Color.parseColor("#29D5BE"));
            // 选中点的颜色
            set1.setHighLightColor(Color.parseColor("#29D5BE"));
            set1.setDrawHorizontalHighlightIndicator(false);
        }
        // Horizontal bezier smooths the curve between daily points.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets

        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        // Per-point value labels are turned off; the tapped value appears in rightHint instead.
        data.setDrawValues(false);

        // set data
        layoutDataBinding.weightLine.setData(data);
        layoutDataBinding.weightLine.animateX(500);
    }

    /**
     * BMI is kilograms divided by metres squared, with raw weight divided by 1000 and height
     * divided by 100. For example, 70000 and 175 give 70 / 1.75 / 1.75 ≈ 22.86, and a height of 0
     * gives 0.
     */
    private float getBMI(float weight, float height) {
        if (height == 0) {
            return 0;
        }
        float s = height / 100;
        float b = (weight / 1000f) / s / s;
        return b;
    }

}
