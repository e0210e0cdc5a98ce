/*
 * Shows one day's weight record as a BMI reading: the date and time it was taken, the value with a
 * category label, and a slider placed on a four-band scale. initView sets up the scale and
 * observes the view model. getDayData shows a waiting dialog and asks BMIFragmentModel for that
 * day's weight records. The weightMutable observer dismisses the dialog and passes the first
 * record to setDayData, which computes the BMI with getBMI and picks a band. The band thresholds
 * and label positions depend on the stored "unit" integer, and slider positions use the partWidth
 * and width measured after layout.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.FragmentDayBmiBinding;
import com.pelrorel.watch_app.model_view.BMIFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.LanguageUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Relies on layoutDataBinding, waitingDialog and showToast, which it uses but does not declare, so
 * they come from BaseFragment.
 */
public class BMIDayFragment extends BaseFragment<FragmentDayBmiBinding> {

    private long endTime;
    private long startTime;

    /**
     * Width in pixels of one of the four scale bands: (layLevel width − 3dp) / 4, leaving three
     * 1dp gaps between bands. Stays 0 until the first global layout pass.
     */
    private int partWidth;
    /**
     * Measured width of layLevel in pixels, used to pin the slider near the right end for the top
     * bands. Stays 0 until layout.
     */
    private int width;
    private float bmi;
    BMIFragmentModel bmiFragmentModel;

    @Override
    public int layoutId() {
        return R.layout.fragment_day_bmi;
    }

    @Override
    public void initView() {
        // Scoped to this fragment, so the model and its weightMutable live as long as the
        // fragment.
        bmiFragmentModel = new ViewModelProvider(this).get(BMIFragmentModel.class);
        // The slider and description stay hidden until setDayData gets a non-null record. A null
        // record only shows a toast and never reveals them.
        layoutDataBinding.slider.setVisibility(View.GONE);
        layoutDataBinding.BMIDescription.setVisibility(View.GONE);
        //获取总宽
        layoutDataBinding.layLevel.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // layLevel has no width until it is laid out, so measuring happens in the
                    // first global layout callback. The listener removes itself so the labels are
                    // not placed again on every later layout pass. If setDayData runs before this
                    // callback, partWidth and width are still 0 and the slider is drawn at or near
                    // the left edge.
                    @Override
                    public void onGlobalLayout() {
                        //只监听一次
                        layoutDataBinding.layLevel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // 获取layLevel的宽
                        width = layoutDataBinding.layLevel.getWidth();
                        //设置坐标尺的位置
                        partWidth = (int) ((width - SizeTransform.dp2px(3, getActivity())) / 4f);
                        // A stored "unit" of zero or less selects the 18.5 / 24 / 28 threshold
                        // labels. Any positive value selects 18.5 / 25 / 30. setDayData applies
                        // the same check, so the labels and the band logic stay in step.
                        if (SharedUtils.getInteger("unit") <= 0) {
                            layoutDataBinding.low.setText("18.5");
                            layoutDataBinding.middle.setText("24.0");
                            layoutDataBinding.high.setText("28.0");
                            // Each label is centred on a 1dp gap between bands: gap start plus
                            // half a dp, minus half the measured text width. Assuming 1dp = 1px
                            // and a width of 403, partWidth is 100. The low label centres at
                            // 100.5, the middle at 2·100 + 1 + 0.5 = 201.5, and the high at 3·100
                            // + 2 + 0.5 = 302.5.
                            layoutDataBinding.low.setTranslationX(
                                    partWidth + SizeTransform.dp2px(1, getActivity()) / 2f -
                                            layoutDataBinding.low.getPaint().measureText("18.5") / 2f);
                            // The extra 1dp accounts for the first gap lying to the left of the
                            // second boundary.
                            layoutDataBinding.middle.setTranslationX(
                                    partWidth * 2 + SizeTransform.dp2px(1, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2f
                                            - layoutDataBinding.middle.getPaint().measureText("24.0") / 2f);
                            // The extra 2dp accounts for the two gaps lying to the left of the
                            // third boundary.
                            layoutDataBinding.high.setTranslationX(
                                    partWidth * 3 + SizeTransform.dp2px(2, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2f
                                            - layoutDataBinding.high.getPaint().measureText("28.0") / 2f);
                        } else {
                            // Same geometry as the other branch. Only the threshold texts differ,
                            // so measureText is called on the matching string to keep the centring
                            // right.
                            layoutDataBinding.low.setText("18.5");
                            layoutDataBinding.middle.setText("25.0");
                            layoutDataBinding.high.setText("30.0");
                            layoutDataBinding.low.setTranslationX(
                                    partWidth + SizeTransform.dp2px(1, getActivity()) / 2f -
                                            layoutDataBinding.low.getPaint().measureText("18.5") / 2f);
                            layoutDataBinding.middle.setTranslationX(
                                    partWidth * 2 + SizeTransform.dp2px(1, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2f
                                            - layoutDataBinding.middle.getPaint().measureText("25.0") / 2f);
                            layoutDataBinding.high.setTranslationX(
                                    partWidth * 3 + SizeTransform.dp2px(2, getActivity()) + SizeTransform.dp2px(1, getActivity()) / 2f
                                            - layoutDataBinding.high.getPaint().measureText("30.0") / 2f);
                        }

                    }
                });

        // Tied to the fragment's lifecycle rather than the view's, so a delivery can arrive after
        // the view is gone. The guard below covers that.
        bmiFragmentModel.weightMutable.observe(this, new Observer<List<WeightDataCache>>() {
            @Override
            public void onChanged(List<WeightDataCache> weightDataCaches) {
                // Returns before touching layoutDataBinding when there is no view, or when the
                // fragment is detached or being removed. In that case the waiting dialog is also
                // left as it is.
                if (getView() == null || isDetached() || isRemoving()) {
                    return;
                }
                // This pairs with waitingDialog.show() in getDayData. In the code shown, this
                // observer is the only place the dialog is dismissed.
                waitingDialog.dismiss();
                // Only element 0 is displayed. A null list and an empty list are treated alike and
                // both lead to the no-data toast.
                if (weightDataCaches != null && !weightDataCaches.isEmpty()) {
                    setDayData(weightDataCaches.get(0));
                } else {
                    setDayData(null);
                }
            }
        });
    }



    /**
     * Fills the date and time line, the BMI text, the category hint, the description and the
     * slider for one record. The record must have a day timestamp, a weight and a height.
     * Thresholds follow the same "unit" check used in initView.
     */
    public void setDayData(WeightDataCache weightDataCache) {
        // A null record shows a toast and returns. The date, time and slider keep whatever an
        // earlier call set.
        if (weightDataCache == null) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }


        // One Calendar is reused: it is read for today's date first, then moved to the record's
        // timestamp. Both use the default time zone.
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        int currentDay = now.get(Calendar.DAY_OF_MONTH);

        // MONTH is zero-based, hence the +1 below. This keeps the comparison and the padded output
        // in the 1–12 range.
        now.setTimeInMillis(weightDataCache.getDayStampTime());
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        // Only an exact year, month and day match with the current date shows the "Today" string.
        // Any other day, past or future, shows a formatted date.
        if (year == currentYear && month == currentMonth && day == currentDay) {
            layoutDataBinding.timeFlag.setText(getString(com.common.lib.R.string.Today));
        } else {
            //日期格式中英不同
            if (LanguageUtils.isChinese()) {
                // Single digits get a leading zero. For example, 5 March 2024 becomes "2024-03-05"
                // here and "05-03-2024" in the other branch.
                layoutDataBinding.timeFlag.setText(year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
            } else {
                layoutDataBinding.timeFlag.setText((day < 10 ? "0" + day : day) + "-" + (month < 10 ? "0" + month : month) + "-" + year);
            }
        }
        // Hours 13–23 become Afternoon plus hour − 12. For example, 14:05 shows the Afternoon
        // string followed by "2:05". Hours 0–12 keep their value with the Morning string, so 12:30
        // shows Morning 12:30 and 00:07 shows Morning 0:07.
        if (hour > 12) {
            //14:00PM 表示为：下午两点 PM2:00  按照中文习惯表示为：下午两点
            layoutDataBinding.detailedTime.setText(getString(com.common.lib.R.string.Afternoon) + (hour - 12) + ":" + (minute < 10 ? "0" + minute : minute));
        } else {
            layoutDataBinding.detailedTime.setText(getString(com.common.lib.R.string.Morning) + hour + ":" + (minute < 10 ? "0" + minute : minute));
        }
        //BMI = 体重(kg)/〔身高(m)×身高(m)〕。公式中的体重为公斤(kg)；身高为米(m)。
        float weightValue = weightDataCache.getWeight();
        //身高cm
        float heightValue = weightDataCache.getHeight();
        //获取bmi
        float bmiValue = getBMI(weightValue, heightValue);

        // From here on the record is valid, so the slider becomes visible for every band. The
        // description is shown here and hidden again by the thin band, which has no text for it.
        layoutDataBinding.slider.setVisibility(View.VISIBLE);
        layoutDataBinding.BMIDescription.setVisibility(View.VISIBLE);

        // Zero or less gives the 18.5 / 24 / 28 / 32 band edges. A positive value gives 18.5 / 25
        // / 30 / 35. BMI values at or above the top edge, or NaN, fall through to the final else
        // in each branch.
        if (SharedUtils.getInteger("unit") <= 0) {
            //分级阈值 18.5 / 24 / 28
            if (bmiValue < 18.5) {
                //偏瘦  第一格
                String str = String.format("%.1f", bmiValue).replaceAll(",", ".") + getString(com.common.lib.R.string.Thin);
                // The text is the value to one decimal followed directly by the label.
                // String.format uses the default locale, so a comma separator is swapped for a
                // dot: 22.86 gives "22,9" in some locales and then "22.9".
                SpannableString spannableString = new SpannableString(str);
                // The label part, from where the label string starts to the end, is drawn at 16dp
                // because the size flag is in dp. The number part keeps the view's own text size.
                spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                        str.indexOf(getString(com.common.lib.R.string.Thin)),
                        str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The number part, from index 0 up to the label, gets the fixed text colour. The
                // label part keeps the view's colour.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.fixed_text_color)),
                        0,
                        str.indexOf(getString(com.common.lib.R.string.Thin)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.BMIHint.setText(spannableString);
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Thin));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_total_color));
                // The band runs from 0 at BMI 0 to partWidth at 18.5. For example, BMI 16 gives 16
                // / 18.5 ≈ 0.865, so about 86 px when partWidth is 100.
                layoutDataBinding.BMIDescription.setVisibility(View.GONE);
                double marginStart = (bmiValue / 18.5);
                layoutDataBinding.slider.setTranslationX((float) (marginStart * partWidth));

                // The slider is a white rounded box. Its 1dp stroke uses the same colour as the
                // hint text, so the marker matches the band's colour.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_total_color));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            } else if (bmiValue >= 18.5 && bmiValue < 24) {
                //标准  第二格
                String str = String.format("%.1f", bmiValue).replaceAll(",", ".") + getString(com.common.lib.R.string.Standard);
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                        str.indexOf(getString(com.common.lib.R.string.Standard)),
                        str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.fixed_text_color)),
                        0,
                        str.indexOf(getString(com.common.lib.R.string.Standard)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                layoutDataBinding.BMIHint.setText(spannableString);
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_distance_color));
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Standard));
                // Band two starts after one band and one 1dp gap and spans 18.5–24, which is 5.5
                // units. With partWidth 100 and 1dp = 1px, BMI 22 gives 100 + 1 + 3.5 / 5.5 · 100
                // ≈ 164.6.
                double marginStart = (partWidth + SizeTransform.dp2px(1, getActivity()) + (bmiValue - 18.5) / 5.5 * (partWidth));
                layoutDataBinding.slider.setTranslationX((float) marginStart);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.StandardBmi_24));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_distance_color));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            } else if (bmiValue >= 24 && bmiValue < 28) {
                //超标 第三格
                String str = String.format("%.1f", bmiValue).replaceAll(",", ".") + getString(com.common.lib.R.string.OverWeight);
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                        str.indexOf(getString(com.common.lib.R.string.OverWeight)),
                        str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.fixed_text_color)),
                        0,
                        str.indexOf(getString(com.common.lib.R.string.OverWeight)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.BMIHint.setText(spannableString);
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.OverWeight));
                // Band three starts after two bands and two gaps and spans 24–28, which is 4
                // units. For example, BMI 26 gives 200 + 2 + 2 / 4 · 100 = 252.
                double marginStart = (partWidth * 2 + SizeTransform.dp2px(2, getActivity()) + (bmiValue - 24) / 4.0f * (partWidth));
                layoutDataBinding.slider.setTranslationX((float) marginStart);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_24));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);

            } else if (bmiValue >= 28 && bmiValue < 32) {
                //肥胖 第四格
                String str = String.format("%.1f", bmiValue).replaceAll(",", ".") + getString(com.common.lib.R.string.Obesity);
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                        str.indexOf(getString(com.common.lib.R.string.Obesity)),
                        str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.fixed_text_color)),
                        0,
                        str.indexOf(getString(com.common.lib.R.string.Obesity)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                layoutDataBinding.BMIHint.setText(spannableString);
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                // Band four starts after three bands and three gaps and spans 28–32. The division
                // is in float because bmiValue is a float. For example, BMI 30 gives 300 + 3 + 50
                // = 353.
                float sliderX = (partWidth * 3 + SizeTransform.dp2px(3, getActivity()) + (bmiValue - 28) / 4 * (partWidth));
                // Keeps the slider 12dp inside the right end. With width 403, BMI 31.9 would give
                // 400.5 and is clamped to 391.
                if (sliderX > (width - SizeTransform.dp2px(12, getActivity()))) {
                    sliderX = width - SizeTransform.dp2px(12, getActivity());
                }
                layoutDataBinding.slider.setTranslationX(sliderX);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_24));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);

            } else {
                //严重肥胖 第四格
                String str = String.format("%.1f", bmiValue).replaceAll(",", ".") + getString(com.common.lib.R.string.SevereObesity);
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                        str.indexOf(getString(com.common.lib.R.string.SevereObesity)),
                        str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.fixed_text_color)),
                        0,
                        str.indexOf(getString(com.common.lib.R.string.SevereObesity)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.BMIHint.setText(spannableString);
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.SevereObesity));
                // At or above the top edge, the slider is pinned to the same right-end limit used
                // as the clamp in band four. No interpolation is done.
                float sliderX = (width - SizeTransform.dp2px(12, getActivity()));
                layoutDataBinding.slider.setTranslationX(sliderX);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_24));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            }
        } else {
            //分级阈值 18.5 / 25 / 30
            if (bmiValue < 18.5) {
                //偏瘦  第一格
                String str = String.format("%.1f", bmiValue).replaceAll(",", ".") + getString(com.common.lib.R.string.Thin);
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                        str.indexOf(getString(com.common.lib.R.string.Thin)),
                        str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.fixed_text_color)),
                        0,
                        str.indexOf(getString(com.common.lib.R.string.Thin)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.BMIHint.setText(spannableString);
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Thin));
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_total_color));
                // Same mapping as the other scale, because both share 18.5 as the first edge.
                layoutDataBinding.BMIDescription.setVisibility(View.GONE);
                double marginStart = (bmiValue / 18.5);
                layoutDataBinding.slider.setTranslationX((float) (marginStart * partWidth));

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_total_color));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            } else if (bmiValue >= 18.5 && bmiValue < 25) {
                //标准  第二格
                String str = String.format("%.1f", bmiValue).replaceAll(",", ".") + getString(com.common.lib.R.string.Standard);
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                        str.indexOf(getString(com.common.lib.R.string.Standard)),
                        str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.fixed_text_color)),
                        0,
                        str.indexOf(getString(com.common.lib.R.string.Standard)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                layoutDataBinding.BMIHint.setText(spannableString);
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.step_distance_color));
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Standard));
                // The standard band spans 18.5–25, which is 6.5 units. For example, BMI 22 gives
                // 100 + 1 + 3.5 / 6.5 · 100 ≈ 154.8.
                double marginStart = (partWidth + SizeTransform.dp2px(1, getActivity()) + (bmiValue - 18.5) / 6.5 * (partWidth));
                layoutDataBinding.slider.setTranslationX((float) marginStart);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.StandardBmi_25));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.step_distance_color));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            } else if (bmiValue >= 25 && bmiValue < 30) {
                //超标 第三格
                String str = String.format("%.1f", bmiValue).replaceAll(",", ".") + getString(com.common.lib.R.string.OverWeight);
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                        str.indexOf(getString(com.common.lib.R.string.OverWeight)),
                        str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.fixed_text_color)),
                        0,
                        str.indexOf(getString(com.common.lib.R.string.OverWeight)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.BMIHint.setText(spannableString);
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.OverWeight));
                // The band spans 25–30, which is 5 units. For example, BMI 27 gives 200 + 2 + 2 /
                // 5 · 100 = 242.
                double marginStart = (partWidth * 2 + SizeTransform.dp2px(2, getActivity()) + (bmiValue - 25) / 5.0f * (partWidth));
                layoutDataBinding.slider.setTranslationX((float) marginStart);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_25));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);

            } else if (bmiValue >= 30 && bmiValue < 35) {
                //肥胖 第四格
                String str = String.format("%.1f", bmiValue).replaceAll(",", ".") + getString(com.common.lib.R.string.Obesity);
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                        str.indexOf(getString(com.common.lib.R.string.Obesity)),
                        str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.fixed_text_color)),
                        0,
                        str.indexOf(getString(com.common.lib.R.string.Obesity)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                layoutDataBinding.BMIHint.setText(spannableString);
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.Obesity));
                // The band spans 30–35 and is clamped at width − 12dp. For example, BMI 34.9 gives
                // 300 + 3 + 98 = 401, which becomes 391 when width is 403.
                float sliderX = (partWidth * 3 + SizeTransform.dp2px(3, getActivity()) + (bmiValue - 30) / 5 * (partWidth));
                if (sliderX > (width - SizeTransform.dp2px(12, getActivity()))) {
                    sliderX = width - SizeTransform.dp2px(12, getActivity());
                }
                layoutDataBinding.slider.setTranslationX(sliderX);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_25));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);

            } else {
                //严重肥胖 第四格
                String str = String.format("%.1f", bmiValue).replaceAll(",", ".") + getString(com.common.lib.R.string.SevereObesity);
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                        str.indexOf(getString(com.common.lib.R.string.SevereObesity)),
                        str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.fixed_text_color)),
                        0,
                        str.indexOf(getString(com.common.lib.R.string.SevereObesity)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.BMIHint.setText(spannableString);
                layoutDataBinding.hint.setTextColor(getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.hint.setText(getString(com.common.lib.R.string.SevereObesity));
                // Pinned to the right-end limit for BMI 35 and above, or when the value is not a
                // number.
                float sliderX = (width - SizeTransform.dp2px(12, getActivity()));
                layoutDataBinding.slider.setTranslationX(sliderX);
                layoutDataBinding.BMIDescription.setText(getString(com.common.lib.R.string.OverBmi_25));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(6, getActivity()));
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) SizeTransform.dp2px(1, getActivity()), getResources().getColor(com.common.lib.R.color.address_submit_button));
                layoutDataBinding.slider.setBackgroundDrawable(gradientDrawable);
            }
        }
    }

    /**
     * Requests the weight records for the calendar day that contains clickTime. bmiFragmentModel
     * is assigned in initView, so initView must have run before this is called.
     */
    public void getDayData(long clickTime) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(clickTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Midnight at the start of the day in the default time zone, for example 00:00:00.000.
        long dayStart = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // The last millisecond of the same day, so the range [dayStart, dayEnd] covers the whole
        // day inclusively.
        long dayEnd = calendar.getTimeInMillis();

        // Shown before the request. In the code shown, only the weightMutable observer in initView
        // dismisses it.
        waitingDialog.show();
        // The results are not returned here. They are displayed only through the weightMutable
        // observer registered in initView.
        bmiFragmentModel.getLastWeightInfo(UIDataProvider.getUserId(), dayStart, dayEnd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * BMI = 体重(kg)/〔身高(m)×身高(m)〕。
     * 公式中的体重为公斤(kg)；身高为米(m)
     */
    private float getBMI(float weight, float height) {
        //先把身高转为M，再求BMI
        float heightM = height / 100f;
        // Weight is divided by 1000 and height by 100 before applying the formula.
        float weightMg = weight / 1000f;
        // For example, weight 70000 and height 175 give 70 / 1.75 / 1.75 ≈ 22.86. A height of 0
        // gives Infinity, or NaN if the weight is also 0, and setDayData then takes its top band.
        return weightMg / heightM / heightM;
    }
}
