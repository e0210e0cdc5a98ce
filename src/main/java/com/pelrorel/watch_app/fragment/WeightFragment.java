/*
 * Shows one Sunday-to-Saturday week of weight records as a line chart, along with the week's
 * weight and BMI change from its first record to its last. initView sets up the chart and
 * registers two LiveData observers on BMIFragmentModel. The person result sets the display unit
 * and calls getWeekData, which works out the week's millisecond bounds around timeStamp, shows the
 * waiting dialog and asks the model for that range. The week result then reaches setWeekData,
 * which refills the shared values list, writes the date-range text, sets the Y-axis ceiling, draws
 * through setData and fills in the two coloured difference labels. The unit and values fields are
 * the state shared by these steps and by the chart's tap listener.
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
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeightFragment extends BaseFragment<FragmentWeightBinding> {
    /**
     * Chart points for the current week. x is the weekday slot from 0 (Sunday) to 6 (Saturday), y
     * is the weight in the display unit, and the data object is the record's day timestamp.
     * setWeekData clears and refills the list, and setData reads it.
     */
    private List<Entry> values = new ArrayList<>();
    /**
     * Any instant inside the week to show, taken from the "stampTime" argument. It stays 0 when
     * the fragment has no arguments.
     */
    private long timeStamp;
    /**
     * Scoped to this fragment by ViewModelProvider(this). It delivers the person and the week's
     * records through its LiveData fields.
     */
    BMIFragmentModel bmiFragmentModel;
    /**
     * With 0, stored weights are divided by 1000 and shown with the Kg label. Any other value
     * divides them by 454 and uses the Pound label. The field only changes when a non-null Person
     * arrives, so a null result keeps the previous value.
     */
    private int unit;//默认是公制

    @Override
    public int layoutId() {
        return R.layout.fragment_weight;
    }

    /**
     * Registers the observers, reads the arguments and styles the chart, then calls queryPerson
     * last, so the load chain it starts finds the listeners and timeStamp already in place.
     */
    @Override
    public void initView() {
        bmiFragmentModel = new ViewModelProvider(this).get(BMIFragmentModel.class);
        // Each person result resets the header to the plain unit text and reloads the week, so a
        // unit change redraws the chart in the new unit.
        bmiFragmentModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person!=null){
                    unit = person.uUnit;
                }
                if (unit == 0){
                    layoutDataBinding.weightDifference.setText(getString(com.common.lib.R.string.Weight) + " - "+getString(com.common.lib.R.string.Kg));
                }else {
                    layoutDataBinding.weightDifference.setText(getString(com.common.lib.R.string.Weight) + " - "+getString(com.common.lib.R.string.Pound));
                }
                getWeekData(timeStamp);
            }
        });
        // Read after the observers are registered but before queryPerson, so the getWeekData call
        // made from the person observer uses the requested week.
        Bundle bundle = getArguments();
        if (bundle != null) {
            timeStamp = bundle.getLong("stampTime", 0);
        }
        // Both icons are sized in dp through getFitDrawable.
        layoutDataBinding.weightDifference.setCompoundDrawablesRelative(getFitDrawable(com.common.lib.R.mipmap.weight_icon, 37, 24), null, null, null);
        layoutDataBinding.BMICoefficient.setCompoundDrawablesRelative(getFitDrawable(com.common.lib.R.mipmap.bmi_icon, 37, 19), null, null, null);
        layoutDataBinding.BMICoefficient.setText(getString(com.common.lib.R.string.BMI) + " - "+getString(com.common.lib.R.string.Coefficient));
        layoutDataBinding.weightLine.setBackgroundColor(Color.WHITE);
        layoutDataBinding.weightLine.getDescription().setEnabled(false);
        layoutDataBinding.weightLine.setGridBackgroundColor(android.R.color.transparent);
        layoutDataBinding.weightLine.setTouchEnabled(true);
        layoutDataBinding.weightLine.setDrawGridBackground(false); //是否绘制网格背景.
        layoutDataBinding.weightLine.setDoubleTapToZoomEnabled(false);
        layoutDataBinding.weightLine.setNoDataText(null);//没有数据时显示的文字，如果没有设置数据MPAndroidChart将显示"No chart data available."
        layoutDataBinding.weightLine.setDragEnabled(true);//是否可以拖拽
        layoutDataBinding.weightLine.setScaleEnabled(true);// 是否可以缩放 x和y轴, 默认是true
        layoutDataBinding.weightLine.setPinchZoom(false);

        /* 取消曲线的标识*/
        layoutDataBinding.weightLine.getLegend().setEnabled(false);
        XAxis xAxis = layoutDataBinding.weightLine.getXAxis();
        xAxis.setDrawGridLines(false);//是否绘制网格线
        xAxis.setDrawAxisLine(false);//是否绘制坐标轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 修改x坐标位置
        // The fixed range of 0 to 6 with 7 labels and granularity 1 keeps every weekday slot
        // labelled, even on days with no record.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(6f);
        xAxis.setLabelCount(7);
        xAxis.setTextSize(10);
        xAxis.setGranularity(1f); // 设置间隔
        // Maps the integer slot back to a weekday name. Any value outside 0 to 6 gets an empty
        // label.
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
                }
                return "";
            }
        });
        YAxis leftAxis = layoutDataBinding.weightLine.getAxisLeft();
        YAxis rightAxis = layoutDataBinding.weightLine.getAxisRight();
        // Only the left axis carries labels. setWeekData sets its range for each week.
        rightAxis.setEnabled(false);

        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        layoutDataBinding.weightLine.getLegend().setEnabled(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextSize(10f);
        leftAxis.setLabelCount(5);
        leftAxis.setTextSize(10);
        leftAxis.setYOffset(-10);
        leftAxis.setXOffset(-5);
        leftAxis.enableGridDashedLine(10, 10, 0);//设置虚线
        // The int cast cuts labels to whole numbers, so 57.9 shows as 57.
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        //如果被选中 hint一直显示
        layoutDataBinding.weightLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's data object is the record's day timestamp, placed there in
                // setWeekData, and it is unboxed to long here.
                long timeStamp = (long) e.getData();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeStamp);

                // Calendar.MONTH is zero-based, hence the +1.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Made visible on every selection. setWeekData hides it again when a new week is
                // drawn.
                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);


                // The Chinese locale shows month-day and other locales show day-month, both
                // zero-padded. For example, 5 March gives 03-05 or 05-03.
                if (LanguageUtils.isChinese()){
                    layoutDataBinding.rightUp.setText(""+(month < 10 ? "0" + month : month) + "-" +
                            (day < 10 ? "0" + day : day));
                }else {
                    layoutDataBinding.rightUp.setText( "" +(day < 10 ? "0" + day : day)  + '-' +
                            (month < 10 ? "0" + month : month));
                }

                // String.format uses the default locale, which may use a comma as the decimal
                // separator. Replacing commas keeps a dot, so 72,4 becomes 72.4.
                if (unit == 0){
                    layoutDataBinding.rightDown.setText((String.format("%.1f", e.getY()).replaceAll(",", ".") + getString(com.common.lib.R.string.Kg)));
                }else {
                    layoutDataBinding.rightDown.setText((String.format("%.1f", e.getY()).replaceAll(",", ".") + getString(com.common.lib.R.string.Pound)));
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        bmiFragmentModel.weekWeightMutable.observe(this, new Observer<List<WeightDataCache>>() {
            @Override
            public void onChanged(List<WeightDataCache> data) {
                // The result can arrive after the view is gone, and touching the binding then
                // would fail, so in that case the result is dropped.
                if (getView()==null||isDetached()||isRemoving())return;
                // Closes the dialog opened in getWeekData before drawing.
                waitingDialog.dismiss();
                setWeekData(data);
            }
        });
        bmiFragmentModel.queryPerson();
    }

    /**
     * Loads a drawable and sets its bounds to the given dp width and height, converted to pixels
     * for the current activity by SizeTransform.dp2px.
     */
    private Drawable getFitDrawable(int drawableRes, int dpWidth, int dpHeight) {

        Drawable drawable = getResources().getDrawable(drawableRes, null);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(dpWidth, getActivity()), (int) SizeTransform.dp2px(dpHeight, getActivity()));
        return drawable;
    }

    /**
     * Redraws the chart and both difference labels from one week of records, taken in list order.
     * The first record fixes the week shown in the range text and the start of both differences,
     * and the last record fixes their end. A null or empty list only shows a toast, leaving the
     * previous chart and labels unchanged.
     */
    public void setWeekData(List<WeightDataCache> data) {
        if (data == null || data.isEmpty()) {
            //没有数据
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        //隐藏hint
        layoutDataBinding.rightHint.setVisibility(View.GONE);
        // Both the list and the chart are cleared so points from an earlier week never mix with
        // the new ones.
        values.clear();//清除原来绘制的折线
        layoutDataBinding.weightLine.clear();
        //提取时间
        long timeStamp = data.get(0).getDayStampTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The Chinese locale prints year-month-day and other locales print day-month-year. The two
        // ends are joined by ~, with each month and day padded to two digits.
        if (LanguageUtils.isChinese()){
            layoutDataBinding.leftHint.setText(startYear + "-" + (startMonth < 10 ? "0" + startMonth : startMonth)
                    + "-" + (startDay < 10 ? "0" + startDay : startDay) + "~" + endYear + "-" +
                    (endMonth < 10 ? "0" + endMonth : endMonth) + "-" + (endDay < 10 ? "0" + endDay : endDay));
        }else {
            layoutDataBinding.leftHint.setText((startDay < 10 ? "0" + startDay : startDay) + "-" +
                    (startMonth < 10 ? "0" + startMonth : startMonth) + "-" + startYear + "~"
                    + (endDay < 10 ? "0" + endDay : endDay) + "-" + (endMonth < 10 ? "0" + endMonth : endMonth) + "-" + endYear);
        }

        // Tracks the largest converted weight to size the Y axis. The zero check just takes the
        // first value, so for positive weights this equals a plain maximum.
        float max = 0;
        for (int i = 0; i < data.size(); i++) {
            WeightDataCache weightDataCache = data.get(i);
            WeightBrokeLine weightBrokeLine = new WeightBrokeLine();
            weightBrokeLine.setTime_stamp(weightDataCache.getDayStampTime());
            weightBrokeLine.setUnit(unit);
            // For example, a stored value of 72500 becomes 72.5 in Kg mode and about 159.7 in
            // Pound mode.
            if (unit == 0){
                weightBrokeLine.setWeight(weightDataCache.getWeight() / 1000f);
            }else {
                weightBrokeLine.setWeight(weightDataCache.getWeight() / (454f));
            }


            if (max == 0) {
                max = weightBrokeLine.getWeight();
            } else {
                if (max < weightBrokeLine.getWeight())
                    max = weightBrokeLine.getWeight();
            }
            //绘制示意图数据
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(weightDataCache.getDayStampTime());
            calendar1.setFirstDayOfWeek(Calendar.SUNDAY);

            // Calendar numbers Sunday as 1 through Saturday as 7, so the x slot is dayOfWeek - 1
            // and the final else catches Sunday as slot 0. Two records on the same weekday produce
            // two entries at the same x.
            int dayOfWeek = calendar1.get(Calendar.DAY_OF_WEEK);

            if (dayOfWeek == 2) {
                values.add(new Entry(1, weightBrokeLine.getWeight(),weightDataCache.getDayStampTime()));//周一
            } else if (dayOfWeek == 3) {
                values.add(new Entry(2, weightBrokeLine.getWeight(),weightDataCache.getDayStampTime()));//周二
            } else if (dayOfWeek == 4) {
                values.add(new Entry(3, weightBrokeLine.getWeight(),weightDataCache.getDayStampTime() ));//周三
            } else if (dayOfWeek == 5) {
                values.add(new Entry(4, weightBrokeLine.getWeight(),weightDataCache.getDayStampTime() ));//周四
            } else if (dayOfWeek == 6) {
                values.add(new Entry(5, weightBrokeLine.getWeight(),weightDataCache.getDayStampTime() ));//周五
            } else if (dayOfWeek == 7) {
                values.add(new Entry(6, weightBrokeLine.getWeight(),weightDataCache.getDayStampTime() ));//周六
            } else {
                values.add(new Entry(0, weightBrokeLine.getWeight(),weightDataCache.getDayStampTime() ));//周日
            }
        }
        // The ceiling is at least 200 in Kg mode and at least 400 in Pound mode. Heavier weeks use
        // the rounded maximum plus one, so a maximum of 215.4 gives 216 and 215.6 gives 217.
        if (unit ==0){
            if (max < 200) {
                layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(200);//设置y坐标最大值
            } else {
                layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(Math.round(max) + 1);//设置y坐标最大值
            }
        } else {
            if (max < 400) {
                layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(400);//设置y坐标最大值
            } else {
                layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(Math.round(max) + 1);//设置y坐标最大值
            }
        }

        // The floor is fixed at 0, and setData's fill formatter reads it back as the baseline for
        // the fill.
        layoutDataBinding.weightLine.getAxisLeft().setAxisMinimum(0);//设置y坐标最小值
        //绘图
        setData();

        // Differences are computed on the raw stored values and only converted and rounded to
        // whole units when printed.
        float startWeight = data.get(0).getWeight();
        float startHeight = data.get(0).getHeight();

        float endWeight = data.get(data.size() - 1).getWeight();
        float endHeight = data.get(data.size() - 1).getHeight();

        String weightDifferenceTxt;
        if (endWeight >= startWeight) {
            if (unit == 0){
                // For example, a start of 70500 and an end of 72400 differ by 1900, and 1900 /
                // 1000 = 1.9 rounds to 2, so the text shows +2 followed by the Kg string.
                weightDifferenceTxt = getString(com.common.lib.R.string.Weight) + '+' + Math.round((endWeight - startWeight) / 1000f) + getString(com.common.lib.R.string.Kg);
                SpannableString spannableString = new SpannableString(weightDifferenceTxt);
                // Both spans cover the sign and the number, stopping where the unit text begins.
                // The true flag makes 12 a dp size.
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), weightDifferenceTxt.indexOf("+"), weightDifferenceTxt.indexOf(getString(com.common.lib.R.string.Kg)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), weightDifferenceTxt.indexOf("+"), weightDifferenceTxt.indexOf(getString(com.common.lib.R.string.Kg)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.weightDifference.setText(spannableString);
            }else {
                weightDifferenceTxt = getString(com.common.lib.R.string.Weight)  + '+' + Math.round((endWeight - startWeight) / 454f) + getString(com.common.lib.R.string.Pound);
                SpannableString spannableString = new SpannableString(weightDifferenceTxt);
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), weightDifferenceTxt.indexOf("+"), weightDifferenceTxt.indexOf(getString(com.common.lib.R.string.Pound)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), weightDifferenceTxt.indexOf("+"), weightDifferenceTxt.indexOf(getString(com.common.lib.R.string.Pound)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.weightDifference.setText(spannableString);
            }
        } else {
            // A drop prints a minus sign and uses the second colour resource for the sign and
            // number.
            if (unit ==0){
                weightDifferenceTxt = getString(com.common.lib.R.string.Weight) + "-" + Math.round((startWeight - endWeight) / 1000f) + getString(com.common.lib.R.string.Kg);
                SpannableString spannableString = new SpannableString(weightDifferenceTxt);
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), weightDifferenceTxt.indexOf("-"), weightDifferenceTxt.indexOf(getString(com.common.lib.R.string.Kg)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), weightDifferenceTxt.indexOf("-"), weightDifferenceTxt.indexOf(getString(com.common.lib.R.string.Kg)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.weightDifference.setText(spannableString);
            }else {
                weightDifferenceTxt = getString(com.common.lib.R.string.Weight) + '-' + Math.round((startWeight - endWeight) / 454f) + getString(com.common.lib.R.string.Pound);
                SpannableString spannableString = new SpannableString(weightDifferenceTxt);
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), weightDifferenceTxt.indexOf("-"), weightDifferenceTxt.indexOf(getString(com.common.lib.R.string.Pound)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), weightDifferenceTxt.indexOf("-"), weightDifferenceTxt.indexOf(getString(com.common.lib.R.string.Pound)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.weightDifference.setText(spannableString);
            }
        }
        // Each end's BMI uses that record's own weight and height, so a change in height also
        // moves the difference.
        float startBMI = getBMI(startWeight, startHeight);
        float endBMI = getBMI(endWeight, endHeight);
        String bmiDifferenceTxt;
        if (endBMI >= startBMI) {
            // The difference is cut, not rounded, to two decimals by splitting its string form at
            // the dot. 0.4567 becomes 0.45, and 0.5 becomes 0.50.
            String bmi = cutBMI(endBMI - startBMI);
            String[] bmi2s = bmi.split("\\.");
            if (bmi2s[1].length() >= 2) {
                bmiDifferenceTxt = getString(com.common.lib.R.string.BMI) + '+' + bmi2s[0] + "." + bmi2s[1].substring(0, 2) + getString(com.common.lib.R.string.Coefficient);
            } else {
                bmiDifferenceTxt = getString(com.common.lib.R.string.BMI) + '+' + bmi2s[0] + "." + bmi2s[1] + "0" + getString(com.common.lib.R.string.Coefficient);
            }
            SpannableString spannableString = new SpannableString(bmiDifferenceTxt);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), bmiDifferenceTxt.indexOf("+"), bmiDifferenceTxt.indexOf(getString(com.common.lib.R.string.Coefficient)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), bmiDifferenceTxt.indexOf("+"), bmiDifferenceTxt.indexOf(getString(com.common.lib.R.string.Coefficient)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            layoutDataBinding.BMICoefficient.setText(spannableString);
        } else {
            // Same formatting as the rise branch, applied to start minus end.
            String bmi = cutBMI(startBMI - endBMI);
            String[] bmi2s = bmi.split("\\.");
            if (bmi2s[1].length() >= 2) {
                bmiDifferenceTxt = getString(com.common.lib.R.string.BMI) + "-" + bmi2s[0] + "." + bmi2s[1].substring(0, 2) + getString(com.common.lib.R.string.Coefficient);
            } else {
                bmiDifferenceTxt = getString(com.common.lib.R.string.BMI) + "-" + bmi2s[0] + "." + bmi2s[1] + "0" + getString(com.common.lib.R.string.Coefficient);
            }
            SpannableString spannableString = new SpannableString(bmiDifferenceTxt);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), bmiDifferenceTxt.indexOf("-"), bmiDifferenceTxt.indexOf(getString(com.common.lib.R.string.Coefficient)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.average_rate_txt_color)), bmiDifferenceTxt.indexOf("-"), bmiDifferenceTxt.indexOf(getString(com.common.lib.R.string.Coefficient)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            layoutDataBinding.BMICoefficient.setText(spannableString);
        }
    }

    // Plain decimal text cut to two places; a non-finite difference shows as 0.00.
    private String cutBMI(float diff) {
        if (Float.isNaN(diff) || Float.isInfinite(diff)) diff = 0f;
        return new BigDecimal(Float.toString(diff)).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    // weight in grams, height in centimetres
    private float getBMI(float weight, float height) {
        // For example, 70000 g at 175 cm gives 70 / 1.75 / 1.75, about 22.86.
        return (weight / 1000f) / (height / 100f) / (height / 100f);
    }

    /**
     * Wraps values in a single unlabelled data set and hands it to the chart. Styling depends on
     * the point count because a line needs at least two points; setWeekData never calls this with
     * an empty list.
     */
    private void setData() {
        LineDataSet set1;
        set1 = new LineDataSet(values, null);
        set1.setDrawIcons(false);
        set1.setColor(Color.parseColor("#29D5BE"));
        //line thickness
        set1.setLineWidth(1.2f);

        // With several points, the line is drawn without markers and the area below it is filled.
        if (values.size() > 1) {
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setHighLightColor(Color.parseColor("#29D5BE"));
            //set 十字线
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Returns the left-axis minimum, which setWeekData sets to 0, so the fill
                    // always reaches the bottom of the chart.
                    return layoutDataBinding.weightLine.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                // set the fade drawable to fill the area
                Drawable drawable = ContextCompat.getDrawable(getActivity(), com.common.lib.R.drawable.weight_background);
                set1.setFillDrawable(drawable);
            } else {
                // set a color to fill the area
                set1.setFillColor(Color.BLACK);
            }
        } else if (values.size() == 1) {
            // A single point cannot form a line, so its circle is drawn to keep it visible.
            set1.setDrawCircles(true);
            set1.setCircleColor(Color.parseColor("#29D5BE"));
            //设置高亮线颜色
            set1.setHighLightColor(Color.parseColor("#29D5BE"));
            //set 十字线
            set1.setDrawHorizontalHighlightIndicator(false);
        }
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        // Point values are not printed on the chart; the tap hint shows them instead.
        data.setDrawValues(false);
        // set data
        layoutDataBinding.weightLine.setData(data);
        //设置动画
        layoutDataBinding.weightLine.animateX(500);
    }

    /**
     * Requests the records from Sunday 00:00:00.000 to Saturday 23:59:59.999 of the week that
     * contains stamp, in the device time zone. The result arrives through the weekWeightMutable
     * observer. setFirstDayOfWeek must run before the DAY_OF_WEEK changes, or a Monday-first
     * locale would place Sunday at the end of the week.
     */
    public void getWeekData(long stamp) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(stamp);
        current.setFirstDayOfWeek(Calendar.SUNDAY);

        current.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MILLISECOND, 0);

        long startT = current.getTimeInMillis();
        // The end-of-day time is set before moving to Saturday. Calendar keeps those fields when
        // the day changes, so a stamp on Wednesday the 10th gives the 7th at midnight and the 13th
        // at the last millisecond.
        current.set(Calendar.HOUR_OF_DAY, 23);
        current.set(Calendar.MINUTE, 59);
        current.set(Calendar.SECOND, 59);
        current.set(Calendar.MILLISECOND, 999);
        current.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);

        long endT = current.getTimeInMillis();
        // The weekWeightMutable observer dismisses this dialog once the records arrive.
        waitingDialog.show();
        bmiFragmentModel.getWeekWeightInfo(UIDataProvider.getUserId(), startT, endT);
    }

    @Override
    public void onDestroy() {
        // After this, values is null, so setWeekData and setData must not run again for this
        // instance.
        values = null;
        super.onDestroy();
    }
}
