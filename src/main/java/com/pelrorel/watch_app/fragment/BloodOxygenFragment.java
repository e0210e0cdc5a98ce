/*
 * Shows one week of blood-oxygen readings as a seven-column chart with daily and weekly ranges.
 * initView reads the week's timestamp from the arguments, sets up the chart and calls getWeekData.
 * getWeekData shows the waiting dialog and asks BloodFragmentModel for the Sunday-to-Saturday
 * span. The model's weekBloodMutable then hands the cached days to setWeekData, which rebuilds
 * bloodColumnList; the column click handler later indexes that list to show one day's date and
 * range. Values are coloured in three bands: below 70, 70 to 89, and 90 or above.
 */
package com.pelrorel.watch_app.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.oxygen.BloodData;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.BloodColumn;
import com.pelrorel.watch_app.custom_view.BloodColumnView;
import com.pelrorel.watch_app.databinding.FragmentBloodOxygenBinding;
import com.pelrorel.watch_app.model_view.BloodFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class BloodOxygenFragment extends BaseFragment<FragmentBloodOxygenBinding> {

    BloodFragmentModel bloodFragmentModel;

    /**
     * Any instant inside the week to show. It stays 0 when there are no arguments, so the week
     * around time 0 is requested.
     */
    private long stamp_time;//选择的这一周

    /**
     * One entry per day that has readings, in the order the model returned them; rebuilt by each
     * setWeekData and read by the click handler.
     */
    private List<BloodColumn> bloodColumnList;

    private String flag;


    @Override
    public int layoutId() {
        return R.layout.fragment_blood_oxygen;
    }

    @Override
    public void initView() {
        bloodFragmentModel = new ViewModelProvider(this).get(BloodFragmentModel.class);
        Bundle bundle = getArguments();
        if (bundle != null){
            stamp_time = bundle.getLong("stampTime");
        }
        // Five y-axis labels from 0% to 100% in steps of 25.
        layoutDataBinding.columnIcon.setSideLab(new String[]{
                0 + "%",
                25 + "%",
                50 + "%",
                75 + "%",
                100 + "%"
        });
        layoutDataBinding.columnIcon.setType(BloodColumnView.Type.center);
        layoutDataBinding.columnIcon.setLab(getResources().getStringArray(com.common.lib.R.array.Week_array));
        // Seven columns, one per weekday, matching the intervals 0 to 6 set in setWeekData.
        layoutDataBinding.columnIcon.setColumnNum(7);
        layoutDataBinding.columnIcon.setColumnClickListener(new BloodColumnView.ColumnClickListener() {
            @Override
            public void clickListener(int position) {
                layoutDataBinding.columnIcon.setSelectTime(position);
                // The clicked position is used directly as an index into bloodColumnList, so it
                // must stay below the number of days that had data.
                BloodColumn bloodColumn = bloodColumnList.get(position);
                // setWeekData hides the detail row, and it is shown again only once a column is
                // picked.
                layoutDataBinding.selectLayout.setVisibility(View.VISIBLE);
                long selectTime = bloodColumn.getTimeFlag();
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(selectTime);

                int month = cal.get(Calendar.MONTH)+1;//获得月份
                int day = cal.get(Calendar.DATE);//获得日期

                // A Chinese locale shows month-day and others show day-month, both zero-padded: 5
                // March gives 03-05 or 05-03.
                if(LanguageUtils.isChinese()){
                    layoutDataBinding.showTime.setText((month < 10 ? "0"+month : month)+"-"+(day < 10 ? "0"+day : day));
                }else{
                    layoutDataBinding.showTime.setText((day < 10 ? "0"+day : day)+"-"+(month < 10 ? "0"+month : month));
                }
                int maxBlood = bloodColumn.getMaxBlood();
                int minBlood = bloodColumn.getMinBlood();

                // For min 92 and max 98 the text is 92%-98%; the first span covers index 2 to 3
                // and the second 6 to 7, so only the two percent signs are drawn at 12dp.
                String showContaint = minBlood+"%-"+maxBlood+"%";
                SpannableString string = new SpannableString(showContaint);
                string.setSpan(new AbsoluteSizeSpan(12, true),
                        showContaint.indexOf("%"),
                        showContaint.indexOf("-"),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                string.setSpan(new AbsoluteSizeSpan(12, true),
                        showContaint.lastIndexOf("%"),
                        showContaint.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The part up to the dash is coloured by minBlood and the part after it by
                // maxBlood: below 70 uses submit_button_color, 70 to 89 the warning colour, 90 and
                // above the normal colour.
                if (minBlood < 70){
                    string.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.submit_button_color)),
                            0,
                            showContaint.indexOf("-"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if (minBlood >= 70 && minBlood < 90) {
                    string.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)),
                            0,
                            showContaint.indexOf("-"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    string.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color)),
                            0,
                            showContaint.indexOf("-"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (maxBlood < 70){
                    string.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.submit_button_color)),
                            showContaint.indexOf("-") + 1,
                            showContaint.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if (maxBlood >= 70 && maxBlood < 90) {
                    string.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)),
                            showContaint.indexOf("-") + 1,
                            showContaint.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    string.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color)),
                            showContaint.indexOf("-") + 1,
                            showContaint.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                layoutDataBinding.stepTime.setText(string);
            }
        });
        // Dismisses the dialog that getWeekData showed once the model answers; if the view is
        // already gone it returns early and leaves the dialog to BaseFragment.onDestroy.
        bloodFragmentModel.weekBloodMutable.observe(this, new Observer<List<BloodOxygenCache>>() {
            @Override
            public void onChanged(List<BloodOxygenCache> bloodOxygenCacheList) {
                if (getView() == null || isDetached() || isRemoving()){
                    return;
                }
                waitingDialog.dismiss();
                setWeekData(bloodOxygenCacheList);
            }
        });
        getWeekData(stamp_time);

    }


    /**
     * Requests the span from Sunday 00:00:00.000 to Saturday 23:59:59.999 of the week containing
     * timeInMillis. Example: a Wednesday the 10th gives Sunday the 7th to Saturday the 13th.
     */
    public void getWeekData(long timeInMillis){
        waitingDialog.show();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND,0);
        cal.set(Calendar.MILLISECOND, 0);
        // Setting the first day before moving to Sunday keeps the week Sunday-based whatever the
        // device locale; in a Monday-first locale, Sunday would otherwise resolve to the end of
        // the week.
        cal.setFirstDayOfWeek(Calendar.SUNDAY);//以周日为第一天
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        long startTime = cal.getTimeInMillis();

        // The calendar still points at that Sunday, so setting Saturday with the end-of-day time
        // lands on the last millisecond of the same week.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND,59);
        cal.set(Calendar.MILLISECOND, 999);
        cal.set(Calendar.DAY_OF_WEEK ,Calendar.SATURDAY);
        long endTime = cal.getTimeInMillis();
        bloodFragmentModel.getWeekBloodInfo(UIDataProvider.getUserId(),startTime,endTime);

    }

    /**
     * Null or empty input only shows a NoData toast and leaves the previous chart and texts in
     * place.
     */
    public void setWeekData(List<BloodOxygenCache> bloodOxygenCacheList){
        if (bloodOxygenCacheList != null && !bloodOxygenCacheList.isEmpty()) {
            if (bloodColumnList == null) {
                bloodColumnList = new ArrayList<>();
            }
            bloodColumnList.clear();
            layoutDataBinding.selectLayout.setVisibility(View.GONE);
            Calendar cal = Calendar.getInstance();
            // The header range comes from the week of the first cached day, using the same
            // Sunday-first rule as getWeekData. It reads YYYY-MM-DD~YYYY-MM-DD in Chinese and
            // DD-MM-YYYY~DD-MM-YYYY otherwise, and the two years differ when the week crosses a
            // new year.
            cal.setTimeInMillis(bloodOxygenCacheList.get(0).getTime_stamp());
            cal.setFirstDayOfWeek(Calendar.SUNDAY);//以周日为第一天
            cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);//周日
            int startYear = cal.get(Calendar.YEAR);
            int startMonth = cal.get(Calendar.MONTH) + 1;
            int startDay = cal.get(Calendar.DATE);
            cal.set(Calendar.DAY_OF_WEEK ,Calendar.SATURDAY);//周六
            int endYear = cal.get(Calendar.YEAR);
            int endMonth = cal.get(Calendar.MONTH) + 1;
            int endDay = cal.get(Calendar.DATE);
            if(LanguageUtils.isChinese()){
                layoutDataBinding.timeFlag.setText(startYear + "-"
                        + (startMonth < 10 ? "0" + startMonth : startMonth) + "-"
                        + (startDay < 10 ? "0" + startDay : startDay)
                        + "~" + endYear + "-"
                        + (endMonth < 10 ? "0" + endMonth : endMonth)+ "-"
                        + (endDay < 10 ? "0" + endDay : endDay));
            }else{
                layoutDataBinding.timeFlag.setText(
                        (startDay < 10 ? "0" + startDay : startDay) + "-"
                                + (startMonth < 10 ? "0" + startMonth : startMonth) + "-"
                                + startYear + "~"
                                + (endDay < 10 ? "0" + endDay : endDay) + "-"
                                + (endMonth < 10 ? "0" + endMonth : endMonth) + "-"
                                + endYear);
            }

            int maxAllBlood = 0;
            int minAllBlood = 0;
            for (int i = 0; i < bloodOxygenCacheList.size(); i++) {
                BloodOxygenCache bloodOxygenCache = bloodOxygenCacheList.get(i);
                List<BloodData> bloodDataList = bloodOxygenCache.getBloodDataList();
                // Days with no readings get no column, so bloodColumnList can hold fewer than
                // seven entries.
                if (bloodDataList != null && !bloodDataList.isEmpty()) {
                    // Sorts the cached list in place by BloodData's own ordering; the min/max scan
                    // below visits every entry, so its result does not depend on that order.
                    Collections.sort(bloodDataList);

                    BloodColumn bloodColumn = new BloodColumn();
                    bloodColumn.setTimeFlag(bloodOxygenCache.getTime_stamp());
                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTimeInMillis(bloodOxygenCache.getTime_stamp());
                    cal2.setFirstDayOfWeek(Calendar.SUNDAY);//以周日为第一天
                    int dayOfWeek = cal2.get(Calendar.DAY_OF_WEEK);
                    // The interval is the column index, counting Sunday as 0 through Saturday as
                    // 6.
                    if (dayOfWeek == Calendar.MONDAY) {
                        bloodColumn.setInterval(1);
                    } else if (dayOfWeek == Calendar.TUESDAY) {
                        bloodColumn.setInterval(2);
                    } else if (dayOfWeek == Calendar.WEDNESDAY) {
                        bloodColumn.setInterval(3);
                    } else if (dayOfWeek == Calendar.THURSDAY) {
                        bloodColumn.setInterval(4);
                    } else if (dayOfWeek == Calendar.FRIDAY) {
                        bloodColumn.setInterval(5);
                    } else if (dayOfWeek == Calendar.SATURDAY) {
                        bloodColumn.setInterval(6);
                    } else {
                        bloodColumn.setInterval(0);
                    }
                    // Zero marks a value as not yet set, so a stored reading of 0 is never kept as
                    // the minimum: readings 0, 95, 97 give min 95 and max 97.
                    int maxBlood = 0;
                    int minBlood = 0;
                    for (int j = 0; j < bloodDataList.size(); j++) {
                        if (maxBlood == 0) {
                            maxBlood = bloodDataList.get(j).getBlood_oxygen_value();
                        } else if (maxBlood < bloodDataList.get(j).getBlood_oxygen_value()) {
                            maxBlood = bloodDataList.get(j).getBlood_oxygen_value();
                        }
                        if (minBlood == 0) {
                            minBlood = bloodDataList.get(j).getBlood_oxygen_value();
                        } else if (minBlood > bloodDataList.get(j).getBlood_oxygen_value()) {
                            minBlood = bloodDataList.get(j).getBlood_oxygen_value();
                        }
                    }
                    bloodColumn.setMaxBlood(maxBlood);
                    bloodColumn.setMinBlood(minBlood);
                    // Weekly extremes across all days, with the same zero-as-unset rule.
                    if (minAllBlood == 0 || minAllBlood > minBlood) {
                        minAllBlood = minBlood;
                    }
                    if (maxAllBlood == 0 || maxAllBlood < maxBlood) {
                        maxAllBlood = maxBlood;
                    }
                    bloodColumnList.add(bloodColumn);
                }
            }
            layoutDataBinding.columnIcon.setBloodColumnList(bloodColumnList);

            // Uses the same span layout as the click handler: only the two percent signs shrink to
            // 12dp, and no colour is applied.
            String minAndMax = minAllBlood + "%-" + maxAllBlood + "%";
            SpannableString string = new SpannableString(minAndMax);
            string.setSpan(new AbsoluteSizeSpan(12, true),
                    minAndMax.indexOf("%"),
                    minAndMax.indexOf("-"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new AbsoluteSizeSpan(12, true),
                    minAndMax.lastIndexOf("%"),
                    minAndMax.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            layoutDataBinding.stepNum.setText(string);

            layoutDataBinding.bloodMin.setText(minAllBlood + "%");
            layoutDataBinding.bloodMax.setText(maxAllBlood + "%");
            // Example: min 88 and max 99 give 187 / 2 = 93.5, rounded to 94, so the shown average
            // is the midpoint of the weekly extremes, not a mean of all readings.
            int average = Math.round((minAllBlood+maxAllBlood)/2f);
            layoutDataBinding.bloodAverage.setText(average + "%");

            // Each of the three summary values is coloured on its own, with the same 70 and 90
            // thresholds as the chart detail.
            if (minAllBlood < 70) {
                layoutDataBinding.bloodMin.setTextColor(getResources().getColor(com.common.lib.R.color.submit_button_color));
            } else if (minAllBlood >= 70 && minAllBlood < 90){
                layoutDataBinding.bloodMin.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
            } else{
                layoutDataBinding.bloodMin.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color));
            }
            if (maxAllBlood < 70) {
                layoutDataBinding.bloodMax.setTextColor(getResources().getColor(com.common.lib.R.color.submit_button_color));
            } else if (maxAllBlood >= 70 && maxAllBlood < 90){
                layoutDataBinding.bloodMax.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
            } else{
                layoutDataBinding.bloodMax.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color));
            }
            if (average < 70) {
                layoutDataBinding.bloodAverage.setTextColor(getResources().getColor(com.common.lib.R.color.submit_button_color));
            } else if (average >= 70 && average < 90){
                layoutDataBinding.bloodAverage.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
            } else{
                layoutDataBinding.bloodAverage.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color));
            }

        } else {
            showToast(getString(com.common.lib.R.string.NoData));
        }

    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so the list is released along with the binding and the
        // dialog.
        bloodColumnList = null;
        super.onDestroy();
    }

}
