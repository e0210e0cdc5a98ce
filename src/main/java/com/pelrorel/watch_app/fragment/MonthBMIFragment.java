/*
 * Shows one month of BMI readings as a line chart plus a four-segment scale with a slider for the
 * month's average. initView registers two observers on BMIFragmentModel and ends by calling
 * queryPerson. The person observer sets mUnit, which picks the category thresholds, labels the
 * scale and then calls getMonthData. That method shows the waiting dialog and asks the model for
 * the month's records. The weight observer dismisses the dialog and passes the records to
 * setMonthData, which turns them into chart entries and positions the slider. setData then draws
 * the entries, and tapping a point fills the right-hand hint through setRightData.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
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

public class MonthBMIFragment extends BaseFragment<FragmentBmiBinding> {


    /**
     * Any instant inside the month to show, read from the "stampTime" argument; it stays 0 when
     * the fragment has no arguments.
     */
    private long currentTimeFlag;
    /**
     * Pixel width of layLevel, 0 until the first layout pass has run.
     */
    private int width;
    BMIFragmentModel bmiFragmentModel;
    /**
     * Chart points, reused across loads: x is day of month minus one, y is BMI, and data is the
     * record's day stamp as a Long.
     */
    private List<Entry> values = new ArrayList<>();
    /**
     * Chooses the threshold set: 0 or below uses 18.5/24/28, anything higher uses 18.5/25/30. It
     * keeps its last value when a null person arrives.
     */
    int mUnit;
    /**
     * Width of one of the four scale segments, truncated to whole pixels; it is 0 until the layout
     * listener has run, so any positioning done earlier collapses toward the left edge.
     */
    private float partWidth;

    @Override
    public int layoutId() {
        return R.layout.fragment_bmi;
    }

    @Override
    public void initView() {
        // Scoped to this fragment, so the same model instance survives configuration changes of
        // the fragment's owner.
        bmiFragmentModel = new ViewModelProvider(this).get(BMIFragmentModel.class);
        // Observed with the fragment, not its view, as lifecycle owner, so a delivery can arrive
        // while the view is gone; the guard below skips it then.
        bmiFragmentModel.monthWeightMutable.observe(this, new Observer<List<WeightDataCache>>() {
            @Override
            public void onChanged(List<WeightDataCache> weightDataCaches) {
                if (getView() == null||isRemoving()||isDetached()) {
                    return;
                }
                // Closes the dialog that getMonthData opened before the request.
                waitingDialog.dismiss();
                setMonthData(weightDataCaches);
            }
        });

        bmiFragmentModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person personInfo) {
                if (personInfo != null) {
                    mUnit = personInfo.uUnit;
                }
                // Each boundary label is centred on the 1dp gap after segment k: gap centre is
                // k*partWidth + (k-1)dp + 0.5dp, minus half the text width. For example, with
                // partWidth 247 and 1dp = 3px, "18.5" at 30px wide sits at 247 + 1.5 - 15 = 233.5.
                if (mUnit <= 0) {
                    layoutDataBinding.low.setText("18.5");
                    layoutDataBinding.middle.setText("24.0");
                    layoutDataBinding.high.setText("28.0");
                    layoutDataBinding.low.setTranslationX(partWidth + SizeTransform.dp2px(1, getActivity()) / 2f - layoutDataBinding.low.getPaint().measureText("18.5") / 2f);
                    layoutDataBinding.middle.setTranslationX(partWidth * 2 + SizeTransform.dp2px(1, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2f - layoutDataBinding.middle.getPaint().measureText("24.0") / 2f);
                    layoutDataBinding.high.setTranslationX(partWidth * 3 + SizeTransform.dp2px(2, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2f - layoutDataBinding.high.getPaint().measureText("28.0") / 2f);
                } else {
                    layoutDataBinding.low.setText("18.5");
                    layoutDataBinding.middle.setText("25.0");
                    layoutDataBinding.high.setText("30.0");
                    layoutDataBinding.low.setTranslationX(partWidth + SizeTransform.dp2px(1, getActivity()) / 2f - layoutDataBinding.low.getPaint().measureText("18.5") / 2f);
                    layoutDataBinding.middle.setTranslationX(partWidth * 2 + SizeTransform.dp2px(1, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2f - layoutDataBinding.middle.getPaint().measureText("25.0") / 2f);
                    layoutDataBinding.high.setTranslationX(partWidth * 3 + SizeTransform.dp2px(2, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2f - layoutDataBinding.high.getPaint().measureText("30.0") / 2f);
                }
                // Records are requested only once the unit is known, so setMonthData categorises
                // with the right thresholds.
                getMonthData(currentTimeFlag);
            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentTimeFlag = bundle.getLong("stampTime");
        }
        // Hidden until setMonthData has an average to place; an empty result keeps them hidden.
        layoutDataBinding.slider.setVisibility(View.GONE);
        layoutDataBinding.BMIDescription.setVisibility(View.GONE);

        // The width is only known after layout; the listener removes itself first so the
        // measurement runs once.
        layoutDataBinding.layLevel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutDataBinding.layLevel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                width = layoutDataBinding.layLevel.getWidth();
                // Four segments share the width minus three 1dp gaps, e.g. width 1000px at 3px per
                // dp gives (1000 - 9) / 4 = 247.75, stored as 247.
                partWidth = (int) ((width - SizeTransform.dp2px(3, getActivity())) / 4F);

                // Same gap centres as in the person observer, minus half of each label's current
                // text width, so the labels stay centred whichever of the two runs last.
                layoutDataBinding.low.setTranslationX(partWidth + SizeTransform.dp2px(1, getActivity()) / 2f - layoutDataBinding.low.getPaint().measureText(layoutDataBinding.low.getText().toString()) / 2f);
                layoutDataBinding.middle.setTranslationX(partWidth * 2 + SizeTransform.dp2px(1, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2f - layoutDataBinding.middle.getPaint().measureText(layoutDataBinding.middle.getText().toString()) / 2f);
                layoutDataBinding.high.setTranslationX(partWidth * 3 + SizeTransform.dp2px(2, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2f - layoutDataBinding.high.getPaint().measureText(layoutDataBinding.high.getText().toString()) / 2f);
            }
        });

        // Chart styling: no description, legend, grid background or right axis. Drag and scale are
        // enabled without pinch zoom, and double-tap zoom is disabled.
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
        xAxis.setTextSize(10);
        // One x unit is one day, so the axis never generates labels between days.
        xAxis.setGranularity(1f);
        // Labels only every fifth index, shown as the zero-padded day of month (index + 1): index
        // 0 gives "01", 30 gives "31"; every other index gets an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) {
                    return "01";
                }if (value == 5) {
                    return "06";
                } if (value == 10) {
                    return "11";
                } if (value == 15) {
                    return "16";
                } if (value == 20) {
                    return "21";
                } if (value == 25) {
                    return "26";
                } if (value == 30) {
                    return "31";
                }
                return "";
            }
        });
        YAxis axisLeft = layoutDataBinding.weightLine.getAxisLeft();

        layoutDataBinding.weightLine.getAxisRight().setEnabled(false);
        axisLeft. setDrawAxisLine(false);
        axisLeft. setDrawAxisLine(false);
        layoutDataBinding.weightLine.getLegend().setEnabled(false);
        // Y labels are drawn inside the plot area and nudged by the offsets so they sit over the
        // dashed grid lines.
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setTextSize(10);
        axisLeft.setLabelCount(5);
        axisLeft.setTextSize(10);
        axisLeft.setYOffset(-10f);
        axisLeft.setXOffset(-5f);
        axisLeft.enableGridDashedLine(10, 10, 0);

        // Tapping a point shows its date and BMI on the right; the Long cast relies on every entry
        // carrying its day stamp, as setMonthData creates them.
        layoutDataBinding.weightLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                long dayStamp = (Long) e.getData();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(dayStamp);
                int month = instance.get(Calendar.MONTH) + 1;
                int day = instance.get(Calendar.DAY_OF_MONTH);
                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                // Chinese locale shows month-day, others day-month, both zero-padded (e.g. 03-07
                // versus 07-03).
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.rightUp.setText((month < 10 ? "0" + month : month + "") + "-" + (day < 10 ? "0" + day : day + ""));
                } else {
                    layoutDataBinding.rightUp.setText((day < 10 ? "0" + day : day + "") + "-" + (month < 10 ? "0" + month : month + ""));
                }
                setRightData(e.getY());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Starts the chain: person, then thresholds and labels, then the month request.
        bmiFragmentModel.queryPerson();

    }

    /**
     * Writes the BMI with one decimal, truncated rather than rounded, followed by its category
     * label. The number part is drawn at 16dp in the category colour. For example, 23.46f becomes
     * "23.46", split into "23" and "46", then "23.4" plus Standard when mUnit is 0 or below. The
     * span ends at the label's first index, so only the digits are styled.
     */
    private void setRightData(float y) {
        String bmi = y + "";
        String[] value = bmi.split("\\.");
        // Bands are below 18.5, 18.5 to below 24, 24 to below 28, and 28 or above, each with its
        // own label and colour.
        if (mUnit <= 0) {
            if (y < 18.5) {
                String result = value[0] + "." + value[1].substring(0, 1) + getString(com.common.lib.R.string.Thin);
                SpannableString spannableString = new SpannableString(result);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, result.indexOf(getString(com.common.lib.R.string.Thin)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.step_total_color)), 0, result.indexOf(getString(com.common.lib.R.string.Thin)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            } else if (y >= 18.5 && y < 24) {
                String result = value[0] + "." + value[1].substring(0, 1) + getString(com.common.lib.R.string.Standard);
                SpannableString spannableString = new SpannableString(result);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, result.indexOf(getString(com.common.lib.R.string.Standard)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.step_distance_color)), 0, result.indexOf(getString(com.common.lib.R.string.Standard)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            } else if (y >= 24f && y < 28f) {
                String result = value[0] + "." + value[1].substring(0, 1) + getString(com.common.lib.R.string.OverWeight);
                SpannableString spannableString = new SpannableString(result);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, result.indexOf(getString(com.common.lib.R.string.OverWeight)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), 0, result.indexOf(getString(com.common.lib.R.string.OverWeight)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            } else {
                String result = value[0] + "." + value[1].substring(0, 1) + getString(com.common.lib.R.string.Obesity);
                SpannableString spannableString = new SpannableString(result);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, result.indexOf(getString(com.common.lib.R.string.Obesity)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), 0, result.indexOf(getString(com.common.lib.R.string.Obesity)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            }
        } else {
            // Same structure with the upper bounds moved to 25 and 30.
            if (y < 18.5) {
                String result = value[0] + "." + value[1].substring(0, 1) + getString(com.common.lib.R.string.Thin);
                SpannableString spannableString = new SpannableString(result);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, result.indexOf(getString(com.common.lib.R.string.Thin)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.step_total_color)), 0, result.indexOf(getString(com.common.lib.R.string.Thin)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            } else if (y >= 18.5 && y < 25) {
                String result = value[0] + "." + value[1].substring(0, 1) + getString(com.common.lib.R.string.Standard);
                SpannableString spannableString = new SpannableString(result);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, result.indexOf(getString(com.common.lib.R.string.Standard)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.step_distance_color)), 0, result.indexOf(getString(com.common.lib.R.string.Standard)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            } else if (y >= 25f && y < 30f) {
                String result = value[0] + "." + value[1].substring(0, 1) + getString(com.common.lib.R.string.OverWeight);
                SpannableString spannableString = new SpannableString(result);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, result.indexOf(getString(com.common.lib.R.string.OverWeight)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), 0, result.indexOf(getString(com.common.lib.R.string.OverWeight)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            } else {
                String result = value[0] + "." + value[1].substring(0, 1) + getString(com.common.lib.R.string.Obesity);
                SpannableString spannableString = new SpannableString(result);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, result.indexOf(getString(com.common.lib.R.string.Obesity)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.address_submit_button)), 0, result.indexOf(getString(com.common.lib.R.string.Obesity)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            }
        }
    }

    /**
     * Computes the first and last millisecond of the month containing the timestamp, in the
     * default time zone. For a 30-day month that runs from day 1 00:00:00.000 to day 30
     * 23:59:59.999. It then asks the model for that user's records in the range.
     */
    public void getMonthData(long currentTimeFlag) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(currentTimeFlag);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long month_begin = c.getTimeInMillis();
        int month_day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.get(Calendar.MONTH);

        // getActualMaximum is read while the calendar still points at day 1, so it reflects the
        // month's real length (28 to 31).
        c.set(Calendar.DAY_OF_MONTH, month_day);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        long month_end = c.getTimeInMillis();

        // Shown before the request and dismissed in the weight observer when the result arrives.
        waitingDialog.show();
        bmiFragmentModel.getMonthWeightInfo(UIDataProvider.getUserId(), month_begin, month_end);

    }

    /**
     * Rebuilds the chart and slider from a month of records. An empty or null list only shows a
     * toast and leaves the previous chart and slider as they were.
     */
    public void setMonthData(List<WeightDataCache> weightDataBeans) {
        if (weightDataBeans == null || weightDataBeans.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
        } else {
            values.clear();
            layoutDataBinding.weightLine.clear();
            // Sorting uses WeightDataCache's own ordering; the first element afterwards decides
            // which month the axis and left hint describe.
            Collections.sort(weightDataBeans);

            // Any earlier tapped-point hint is hidden because the entries it described are gone.
            layoutDataBinding.rightHint.setVisibility(View.GONE);

            long dayStampTime = weightDataBeans.get(0).getDayStampTime();

            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(dayStampTime);
            int totalDay = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
            int month = instance.get(Calendar.MONTH) + 1;

            // The x range is 0 to days-1, so day d sits at index d-1 and the formatter's 0..30
            // labels cover up to a 31-day month.
            layoutDataBinding.weightLine.getXAxis().setAxisMaximum(totalDay - 1);
            layoutDataBinding.weightLine.getXAxis().setAxisMinimum(0);
            layoutDataBinding.weightLine.getXAxis().setLabelCount(totalDay);
            // Chinese locale shows year-month, others month-year, with the month zero-padded.
            if (LanguageUtils.isChinese()) {
                layoutDataBinding.leftHint.setText(instance.get(Calendar.YEAR) + "" + "-" + (month < 10 ? "0" + month : month + ""));
            } else {
                layoutDataBinding.leftHint.setText((month < 10 ? "0" + month : month + "") + "-" + instance.get(Calendar.YEAR));
            }

            // Despite its name, totalWeight accumulates BMI values; it is divided by the record
            // count for the month average.
            float totalWeight = 0;
            float maxY = 0;
            for (int i = 0; i < weightDataBeans.size(); i++) {
                WeightDataCache userWeight = weightDataBeans.get(i);
                long stampTime = userWeight.getDayStampTime();
                float bmi = getBMI(userWeight.getWeight(), userWeight.getHeight());
                totalWeight += bmi;
                // Seeds maxY with the first BMI and then keeps the largest.
                if (maxY == 0) {
                    maxY = bmi;
                }
                if (maxY < bmi) {
                    maxY = bmi;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(stampTime);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // Records on the same day yield several entries with the same x.
                values.add(new Entry(day - 1, bmi, stampTime));
            }

            layoutDataBinding.weightLine.getAxisLeft().setAxisMinimum(0);
            // The y axis spans 0 to the rounded maximum plus one, e.g. a maximum of 23.6 gives
            // 0..25.
            layoutDataBinding.weightLine.getAxisLeft().setAxisMaximum(Math.round(maxY) + 1);

            setData();
            //设置本月平均值，滑块值
            float v = totalWeight / weightDataBeans.size();
            layoutDataBinding.slider.setVisibility(View.VISIBLE);
            layoutDataBinding.BMIDescription.setVisibility(View.VISIBLE);

            // The slider moves linearly inside its segment. Segment starts are 0, partWidth+1dp,
            // 2*partWidth+2dp and 3*partWidth+3dp, covering 0–18.5, 18.5–24, 24–28 and 28–32. For
            // example, with partWidth 247, 1dp = 3px and v = 21.25: 247 + 3 + (2.75 / 5.5) * 247 =
            // 373.5.
            if (mUnit <= 0) {
                if (v < 18.5) {
                    // The thin band has no BMIDescription text, so the description is hidden.
                    layoutDataBinding.slider.setTranslationX((float) (v / 18.5 * partWidth));
                    layoutDataBinding.BMIDescription.setVisibility(View.GONE);
                    layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Thin));
                    layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_total_color));

                    // Slider background: white fill, 6dp corners and a 1dp border in the category
                    // colour.
                    GradientDrawable gd = new GradientDrawable();//创建drawable
                    gd.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                    gd.setColor(Color.WHITE);
                    gd.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_total_color));
                    layoutDataBinding.slider.setBackgroundDrawable(gd);
                } else if (v >= 18.5 && v < 24) {
                    layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Standard));
                    layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_distance_color));
                    layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.StandardBmi_24));
                    layoutDataBinding.slider.setTranslationX((float) (partWidth + SizeTransform.dp2px(1, getActivity()) + (v - 18.5) / 5.5 * partWidth));
                    GradientDrawable gd = new GradientDrawable();//创建drawable
                    gd.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                    gd.setColor(Color.WHITE);
                    gd.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_distance_color));
                    layoutDataBinding.slider.setBackgroundDrawable(gd);
                } else if (v >= 24 && v < 28) {
                    layoutDataBinding.hint.setText(getString(com.common.lib.R.string.OverWeight));
                    layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                    layoutDataBinding.slider.setTranslationX(partWidth * 2 + SizeTransform.dp2px(2, getActivity()) + (v - 24) / 4f * partWidth);
                    layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_24));
                    GradientDrawable gd = new GradientDrawable();//创建drawable
                    gd.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                    gd.setColor(Color.WHITE);
                    gd.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                    layoutDataBinding.slider.setBackgroundDrawable(gd);
                } else if (v >= 28 && v < 32) {
                    layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                    layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                    // Clamped so the slider stays at least 12dp from the right edge of layLevel.
                    float translationX = partWidth * 3 + SizeTransform.dp2px(3, getActivity()) + (v - 28) / 4f * partWidth;
                    if (translationX > width - SizeTransform.dp2px(12, getActivity())){
                        translationX = width - SizeTransform.dp2px(12, getActivity());
                    }
                    layoutDataBinding.slider.setTranslationX(translationX);
                    layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_24));

                    GradientDrawable gd = new GradientDrawable();//创建drawable
                    gd.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                    gd.setColor(Color.WHITE);
                    gd.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                    layoutDataBinding.slider.setBackgroundDrawable(gd);
                } else {
                    layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                    layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                    layoutDataBinding.slider.setTranslationX(width - SizeTransform.dp2px(12, getActivity()));
                    layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_24));

                    GradientDrawable gd = new GradientDrawable();//创建drawable
                    gd.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                    gd.setColor(Color.WHITE);
                    gd.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                    layoutDataBinding.slider.setBackgroundDrawable(gd);
                }
            } else {
                // Same placement with segment spans 18.5, 6.5 (18.5–25), 5 (25–30) and 5 (30–35),
                // and the descriptions that match this threshold set.
                if (v < 18.5) {
                    layoutDataBinding.slider.setTranslationX((float) (v / 18.5 * partWidth));
                    layoutDataBinding.BMIDescription.setVisibility(View.GONE);
                    layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Thin));
                    layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_total_color));

                    GradientDrawable gd = new GradientDrawable();//创建drawable
                    gd.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                    gd.setColor(Color.WHITE);
                    gd.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_total_color));
                    layoutDataBinding.slider.setBackgroundDrawable(gd);
                } else if (v >= 18.5 && v < 25) {
                    layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Standard));
                    layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_distance_color));
                    layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.StandardBmi_25));
                    layoutDataBinding.slider.setTranslationX((float) (partWidth + SizeTransform.dp2px(1, getActivity()) + (v - 18.5) / 6.5 * partWidth));
                    GradientDrawable gd = new GradientDrawable();//创建drawable
                    gd.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                    gd.setColor(Color.WHITE);
                    gd.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_distance_color));
                    layoutDataBinding.slider.setBackgroundDrawable(gd);
                } else if (v >= 25 && v < 30) {
                    layoutDataBinding.hint.setText(getString(com.common.lib.R.string.OverWeight));
                    layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                    layoutDataBinding.slider.setTranslationX(partWidth * 2 + SizeTransform.dp2px(2, getActivity()) + (v - 25) / 5f * partWidth);
                    layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_25));
                    GradientDrawable gd = new GradientDrawable();//创建drawable
                    gd.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                    gd.setColor(Color.WHITE);
                    gd.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                    layoutDataBinding.slider.setBackgroundDrawable(gd);
                } else if (v >= 30 && v < 35) {
                    layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                    layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                    float translationX = partWidth * 3 + SizeTransform.dp2px(3, getActivity()) + (v - 30) / 5f * partWidth;
                    if (translationX > width - SizeTransform.dp2px(12, getActivity())){
                        translationX = width - SizeTransform.dp2px(12, getActivity());
                    }
                    layoutDataBinding.slider.setTranslationX(translationX);
                    layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_25));

                    GradientDrawable gd = new GradientDrawable();//创建drawable
                    gd.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                    gd.setColor(Color.WHITE);
                    gd.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                    layoutDataBinding.slider.setBackgroundDrawable(gd);
                } else {
                    // Averages at or above 35 pin the slider at the right edge, 12dp in.
                    layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                    layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                    layoutDataBinding.slider.setTranslationX(width - SizeTransform.dp2px(12, getActivity()));
                    layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_25));

                    GradientDrawable gd = new GradientDrawable();//创建drawable
                    gd.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                    gd.setColor(Color.WHITE);
                    gd.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                    layoutDataBinding.slider.setBackgroundDrawable(gd);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the entry list once the fragment is destroyed; LiveData removes observers owned by
        // a destroyed lifecycle, so setMonthData is not called afterwards.
        values = null;
        super.onDestroy();
    }

    /**
     * Wraps values in one unlabeled data set and hands it to the chart with a 500 ms x animation.
     * Two or more points draw a filled curve without markers. A single point draws a circle, since
     * one point alone makes no line.
     */
    private void setData() {
        LineDataSet set1;
        set1 = new LineDataSet(this.values, null);
        set1.setDrawIcons(false);
        set1.setColor(Color.parseColor("#29D5BE"));
        set1.setLineWidth(1.2f);

        if (values.size() > 1) {
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setHighLightColor(Color.parseColor("#29D5BE"));
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawFilled(true);
            // The fill reaches down to the left axis minimum, which setMonthData fixes at 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return layoutDataBinding.weightLine.getAxisLeft().getAxisMinimum();
                }
            });

            // A drawable fill is used from API 18 upward; older versions get a flat black fill.
            if (Utils.getSDKInt() >= 18) {
                set1.setFillDrawable(ContextCompat.getDrawable(getActivity(), com.common.lib.R.drawable.weight_background));
            } else {
                set1.setFillColor(Color.BLACK);
            }

        } else if (values.size() == 1) {
            set1.setDrawCircles(true);
            set1.setCircleColor(Color.parseColor("#29D5BE"));
            set1.setHighLightColor(Color.parseColor("#29D5BE"));
            set1.setDrawHorizontalHighlightIndicator(false);
        }
        // Horizontal bezier smooths the curve between points.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        // Per-point value labels are off; values appear only through the tap listener.
        data.setDrawValues(false);
        layoutDataBinding.weightLine.setData(data);
        layoutDataBinding.weightLine.animateX(500);
    }


    /**
     * Divides weight by 1000 and height by 100, then applies mass over height squared. For
     * example, weight 70000 and height 175 give 70 / 1.75 / 1.75 ≈ 22.86; a height of 0 gives 0.
     */
    private float getBMI(float weight, float height) {
        if (height == 0) {
            return 0;
        }
        float heightM = height / 100;
        return weight / 1000 / heightM / heightM;
    }
}
