/*
 * Shows one day of heart-rate readings as a line chart with one slot per minute, plus the day's
 * highest, lowest and averaged values, and lets the user open the resting-rate screen. A caller
 * passes any moment of a day to getDialyData, which asks RateFragmentModel for that day's cache
 * and shows the waiting dialog. The heartMutable observer set up in initView dismisses the dialog
 * and hands the first cache to setDailyData. setDailyData groups readings into per-minute chart
 * points in lineList, which the chart's tap listener later reads by index. getDialyData depends on
 * initView having created the model first.
 */
package com.pelrorel.watch_app.fragment;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.RateBrokenLine;
import com.pelrorel.watch_app.custom_view.RateLineView;
import com.pelrorel.watch_app.databinding.FragmentDayRateBinding;
import com.pelrorel.watch_app.model_view.RateFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.RestingHeartRateActivity;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DayRateFragment extends BaseFragment<FragmentDayRateBinding> {
    RateFragmentModel rateFragmentModel;
    /**
     * Chart points sorted by time; the chart's tap position is an index into this same list, so it
     * must match the list last passed to setPointList.
     */
    private List<RateBrokenLine> lineList;
    /**
     * Day stamp sent to the resting-rate screen: first the requested moment from getDialyData,
     * then the cache's own time_stamp once data arrives.
     */
    private long restingRateStamp;

    @Override
    public int layoutId() {
        return R.layout.fragment_day_rate;
    }

    @Override
    public void initView() {
        rateFragmentModel = new ViewModelProvider(this).get(RateFragmentModel.class);
        layoutDataBinding.leftHint.setText(getString(com.common.lib.R.string.Last_measurement));
        // Y-axis labels spanning 0 to 200, five evenly spaced steps.
        layoutDataBinding.rateLine.setSideRate(new String[]{"0", "50", "100", "150", "200"});
        layoutDataBinding.rateLine.setLab(new String[]{"00:00", "06:00", "12:00", "18:00", "23:59"});
        // 1440 slots, one per minute of the day, matching the minutes-since-midnight interval
        // computed in setDailyData.
        layoutDataBinding.rateLine.setRateNum(24 * 60);
        layoutDataBinding.rateLine.setGradientColor(new int[]{getResources().getColor(com.common.lib.R.color.white_color), getResources().getColor(com.common.lib.R.color.heart__rate_line_end_color)});
        layoutDataBinding.rateLine.setColumnClickListener(new RateLineView.ColumnClickListener() {
            @Override
            public void clickListener(int position) {
                // Highlights the tapped point, then fills the right-hand hint with that point's
                // minute and rate.
                layoutDataBinding.rateLine.setSelectPoint(position);
                RateBrokenLine rate = lineList.get(position);
                long currentTime = rate.getTime_stamp();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(currentTime);
                int year = instance.get(Calendar.YEAR);
                int month = instance.get(Calendar.MONTH) + 1;
                int dayNum = instance.get(Calendar.DAY_OF_MONTH);
                int hour = instance.get(Calendar.HOUR_OF_DAY);
                int minute = instance.get(Calendar.MINUTE);
                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                // Chinese locale gets year-month-day; others get day-month-year, with every field
                // padded to two digits (for example 5 becomes "05").
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.rightUp.setText(year
                            + "-" + (month < 10 ? "0" + month : month)
                            + "-" + (dayNum < 10 ? "0" + dayNum : dayNum)
                            + " " + (hour < 10 ? "0" + hour : hour)
                            + ":" + (minute < 10 ? "0" + minute : minute));
                } else {
                    layoutDataBinding.rightUp.setText((dayNum < 10 ? "0" + dayNum : dayNum)
                            + "-" + (month < 10 ? "0" + month : month)
                            + "-" + year
                            + " " + (hour < 10 ? "0" + hour : hour)
                            + ":" + (minute < 10 ? "0" + minute : minute));
                }
                String text = rate.getCurrentRate() + getString(com.common.lib.R.string.HeartRateUnit);
                SpannableString spannableString = new SpannableString(text);
                // The span runs from 0 to where the unit text starts, so only the number is
                // enlarged and coloured; for a rate of 72 it covers just the two digits.
                spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                        0,
                        text.indexOf(getString(com.common.lib.R.string.HeartRateUnit)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.max_rate_txt_color)),
                        0,
                        text.indexOf(getString(com.common.lib.R.string.HeartRateUnit)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.rightDown.setText(spannableString);
            }
        });
        layoutDataBinding.restingHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so the activity is not started twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), RestingHeartRateActivity.class);
                intent.putExtra("rate_stamp", restingRateStamp);
                startActivity(intent);
            }
        });
        // The five description strings pair by index with the five colours below, from the lowest
        // band to the highest.
        String[] stringArray = getResources().getStringArray(com.common.lib.R.array.heart_rate_description);
        layoutDataBinding.rateDescription.setDescription(new int[]{getActivity().getResources().getColor(com.common.lib.R.color.min_rate_txt_color),
                getActivity().getResources().getColor(com.common.lib.R.color.step_calorie_color),
                getActivity().getResources().getColor(com.common.lib.R.color.submit_shadow_color),
                getActivity().getResources().getColor(com.common.lib.R.color.address_submit_button),
                getActivity().getResources().getColor(com.common.lib.R.color.max_rate_txt_color)
        });
        layoutDataBinding.firstLab.setTextColor(getActivity().getResources().getColor(com.common.lib.R.color.min_rate_txt_color));
        layoutDataBinding.firstLab.setText(stringArray[0]);
        layoutDataBinding.secondLab.setText(stringArray[1]);
        layoutDataBinding.secondLab.setTextColor(getActivity().getResources().getColor(com.common.lib.R.color.step_calorie_color));
        layoutDataBinding.thirdLab.setTextColor(getActivity().getResources().getColor(com.common.lib.R.color.submit_shadow_color));
        layoutDataBinding.thirdLab.setText(stringArray[2]);
        layoutDataBinding.fourLab.setText(stringArray[3]);
        layoutDataBinding.fourLab.setTextColor(getActivity().getResources().getColor(com.common.lib.R.color.address_submit_button));
        layoutDataBinding.fiveLab.setTextColor(getActivity().getResources().getColor(com.common.lib.R.color.max_rate_txt_color));
        layoutDataBinding.fiveLab.setText(stringArray[4]);
        // Bound to the fragment's lifecycle, so results are delivered only while it is started and
        // the observer is removed on destroy.
        rateFragmentModel.heartMutable.observe(this, new Observer<List<HeartDataCache>>() {
            @Override
            public void onChanged(List<HeartDataCache> heartDataCaches) {
                // Results that arrive after the view is gone or the fragment is leaving are
                // ignored, which keeps the binding from being touched.
                if (getView() == null || isDetached() || isRemoving()) {
                    return;
                }
                waitingDialog.dismiss();
                // Only the first cache in the list is shown; an empty or null list goes through
                // the no-data path in setDailyData.
                if (heartDataCaches != null && !heartDataCaches.isEmpty())
                    setDailyData(heartDataCaches.get(0));
                else setDailyData(null);
            }
        });
    }

    /**
     * Expands any moment into that local day's bounds, for example 14:30 on a day becomes
     * 00:00:00.000 to 23:59:59.999 of the same day, then starts the query whose result reaches the
     * heartMutable observer.
     */
    public void getDialyData(long startStamp) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(startStamp);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        long start = instance.getTimeInMillis();
        this.restingRateStamp = startStamp;
        instance.set(Calendar.HOUR_OF_DAY, 23);
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 59);
        instance.set(Calendar.MILLISECOND, 999);
        long end = instance.getTimeInMillis();
        // Shown here and dismissed only by the observer, so every call must be answered through
        // heartMutable.
        waitingDialog.show();
        rateFragmentModel.getLastHeartInfo(UIDataProvider.getUserId(), start, end);
    }

    public void setDailyData(HeartDataCache rate) {
        // With no cache or no readings the toast is shown and the chart, hint and statistics keep
        // whatever they showed before.
        if (rate == null || rate.getDataList() == null || rate.getDataList().isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        if (lineList == null) {
            lineList = new ArrayList<>();
        }
        // Reused across calls, so it is cleared before the new day's points are added.
        lineList.clear();
        restingRateStamp = rate.getTime_stamp();
        // Hides the tap detail from the previous selection, since the points it referred to are
        // being replaced.
        layoutDataBinding.rightHint.setVisibility(View.INVISIBLE);
        List<HeartData> dataList = rate.getDataList();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(rate.getTime_stamp());
        int month = instance.get(Calendar.MONTH) + 1;
        int dayNum = instance.get(Calendar.DAY_OF_MONTH);
        if (LanguageUtils.isChinese()) {
            layoutDataBinding.leftHint.setText(instance.get(Calendar.YEAR)
                    + "-" + (month < 10 ? "0" + month : month)
                    + "-" + (dayNum < 10 ? "0" + dayNum : dayNum));
        } else {
            layoutDataBinding.leftHint.setText((dayNum < 10 ? "0" + dayNum : dayNum)
                    + "-" + (month < 10 ? "0" + month : month)
                    + "-" + instance.get(Calendar.YEAR)
            );
        }
        // Sorts the cache's own list in place using HeartData's ordering, so when two readings
        // fall in the same minute the later one in this order wins.
        Collections.sort(dataList);
        Calendar instance1 = Calendar.getInstance();
        instance1.setTimeInMillis(rate.getTime_stamp());
        instance1.set(Calendar.HOUR_OF_DAY, 0);
        instance1.set(Calendar.MINUTE, 0);
        instance1.set(Calendar.SECOND, 0);
        instance1.set(Calendar.MILLISECOND, 0);
        long todayStart = instance1.getTimeInMillis();
        // Zero means "not set yet" for both extremes, so the first nonzero reading seeds them and
        // a 0 reading never lowers the minimum.
        int maxRate = 0;
        int minRate = 0;
        for (int i = 0; i < dataList.size(); i++) {
            HeartData heartData = dataList.get(i);
            if (maxRate == 0) {
                maxRate = heartData.hr_value;
            } else {
                if (maxRate < heartData.hr_value) maxRate = heartData.hr_value;
            }
            if (minRate == 0) {
                minRate = heartData.hr_value;
            } else {
                if (heartData.hr_value != 0 && minRate > heartData.hr_value) minRate = heartData.hr_value;
            }
            // Truncates each reading to its minute, so 06:30:45 and 06:30:10 map to the same
            // 06:30:00 point.
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(heartData.currentTime);
            instance2.set(Calendar.SECOND, 0);
            instance2.set(Calendar.MILLISECOND, 0);
            long current = instance2.getTimeInMillis();
            RateBrokenLine breakLine = null;
            // Linear search for an existing point in the same minute; a match just takes the newer
            // rate instead of adding a second point.
            for (int j = 0; j < lineList.size(); j++) {
                RateBrokenLine rateBrokenLine = lineList.get(j);
                if (rateBrokenLine.getTime_stamp() == current) {
                    breakLine = rateBrokenLine;
                    break;
                }
            }
            if (breakLine == null) {
                // Minutes since local midnight, for example 06:30:00 gives 390, placing the point
                // on the 1440-slot chart.
                int interval = (int) (((current - todayStart) / 1000) / 60);
                breakLine = new RateBrokenLine();
                breakLine.setCurrentRate(heartData.hr_value);
                breakLine.setTime_stamp(current);
                breakLine.setInterval(interval);
                lineList.add(breakLine);
            } else {
                breakLine.setCurrentRate(heartData.hr_value);
            }
        }
        if (lineList != null && !lineList.isEmpty()) {
            // Sorted with RateBrokenLine's ordering before handing to the chart, so tap positions
            // index the same order the chart draws.
            Collections.sort(lineList);
            layoutDataBinding.rateLine.setPointList(lineList);
        }
        // The displayed average is the midpoint of the highest and lowest readings using integer
        // division, for example 60 and 101 give 80.
        String avg = (maxRate + minRate) / 2 + getString(com.common.lib.R.string.HeartRateUnit);
        SpannableString spannableString = new SpannableString(avg);
        // Here the span starts at the unit text and runs to the end, so only the unit is shrunk to
        // 12dp while the number keeps the view's size.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), avg.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), avg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.averageRate.setText(spannableString);
        String max = maxRate + getString(com.common.lib.R.string.HeartRateUnit);
        SpannableString spannableString1 = new SpannableString(max);
        spannableString1.setSpan(new AbsoluteSizeSpan(12, true), max.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), max.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.maxRate.setText(spannableString1);
        String min = minRate + getString(com.common.lib.R.string.HeartRateUnit);
        SpannableString spannableString2 = new SpannableString(min);
        spannableString2.setSpan(new AbsoluteSizeSpan(12, true), min.indexOf(getString(com.common.lib.R.string.HeartRateUnit)), min.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.minRate.setText(spannableString2);

    }

    @Override
    public void onDestroy() {
        // Released on destroy; setDailyData re-creates it if called again.
        lineList = null;
        super.onDestroy();
    }
}
