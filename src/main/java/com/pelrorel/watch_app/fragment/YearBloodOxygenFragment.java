/*
 * Shows one year of blood-oxygen readings as twelve monthly columns plus the yearly lowest,
 * highest and middle values. initView reads the start time from the arguments, sets up the chart,
 * and registers a column click listener and an observer on the view model's year data. It then
 * calls getYearData, which asks the model for readings between the first and last millisecond of
 * that year. When the data arrives, the observer closes the waiting dialog and passes the data to
 * setYearData, which groups readings by month into bloodColumnList and fills the chart and
 * summary. The click listener reads that same list, so it depends on setYearData having filled it
 * first.
 */
package com.pelrorel.watch_app.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 年血氧
 */
public class YearBloodOxygenFragment extends BaseFragment<FragmentBloodOxygenBinding> {
    /**
     * Any moment inside the year to show; only its year is used. It stays 0 when no arguments were
     * given, so getYearData then uses the year of epoch millisecond 0 in the device time zone.
     */
    private long stamp_time;//时间戳
    BloodFragmentModel bloodFragmentModel;
    /**
     * Holds one entry per month that has readings and is rebuilt on each non-empty delivery. It is
     * null before the first such delivery and again after onDestroy.
     */
    private List<BloodColumn> bloodColumnList;//柱状图数据

    @Override
    public int layoutId() {
        return R.layout.fragment_blood_oxygen;
    }

    @Override
    public void initView() {
        bloodFragmentModel = new ViewModelProvider(this).get(BloodFragmentModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            stamp_time = bundle.getLong("stampTime");
        }
        layoutDataBinding.columnIcon.setSideLab(new String[]{"0%", "25%", "50%", "75%", "100%"});
        layoutDataBinding.columnIcon.setType(BloodColumnView.Type.center);
        layoutDataBinding.columnIcon.setLab(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"});
        // Twelve columns match the twelve month labels, so column index k stands for month k+1.
        layoutDataBinding.columnIcon.setColumnNum(12);
        layoutDataBinding.columnIcon.setColumnClickListener(new BloodColumnView.ColumnClickListener() {
            @Override
            public void clickListener(int position) {
                // The clicked position is used directly as an index into bloodColumnList, so the
                // list must have an entry at that index.
                layoutDataBinding.columnIcon.setSelectTime(position);
                //展示选中柱状图数据
                BloodColumn selectColumn = bloodColumnList.get(position);
                layoutDataBinding.selectLayout.setVisibility(View.VISIBLE);
                // timeFlag is midnight on the first day of the column's month, so only the year
                // and month are read from it. MONTH is zero-based, hence the +1.
                long click_stamp = selectColumn.getTimeFlag();
                Calendar selectCalendar = Calendar.getInstance();
                selectCalendar.setTimeInMillis(click_stamp);
                int year = selectCalendar.get(Calendar.YEAR);
                int month = selectCalendar.get(Calendar.MONTH) + 1;//月
                // Month is zero-padded to two digits; Chinese shows YYYY-MM and other languages
                // show MM-YYYY.
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.showTime.setText(year + "-" + ((month < 10) ? ("0" + month) : month));
                } else {
                    layoutDataBinding.showTime.setText(((month < 10) ? ("0" + month) : month) + "-" + year);
                }
                int maxBlood = selectColumn.getMaxBlood();
                int minBlood = selectColumn.getMinBlood();
                // Worked example: min 88 and max 99 give "88%-99%". The first "%" sits at index 2
                // and "-" at index 3, so the first size span covers just that "%". The last "%" is
                // at index 6 of 7, so the second span covers only the trailing "%".
                String blood = minBlood + "%-" + maxBlood+"%";
                SpannableString spannableString = new SpannableString(blood);
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), blood.indexOf("%"), blood.indexOf("-"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), blood.lastIndexOf("%"), blood.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Colour bands are below 70, 70 to 89, and 90 or more. The min colour covers index
                // 0 up to "-", and the max colour covers everything after "-".
                if (minBlood < 70) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.submit_button_color)), 0, blood.indexOf("-"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (minBlood >= 70 && minBlood < 90) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), 0, blood.indexOf("-"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color)), 0, blood.indexOf("-"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (maxBlood < 70) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.submit_button_color)), blood.indexOf("-") + 1, blood.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (maxBlood >= 70 && maxBlood < 90) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)), blood.indexOf("-") + 1, blood.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color)), blood.indexOf("-") + 1, blood.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                layoutDataBinding.stepTime.setText(spannableString);
            }
        });

        bloodFragmentModel.yearBloodMutable.observe(this, new Observer<List<BloodOxygenCache>>() {
            @Override
            public void onChanged(List<BloodOxygenCache> bloodOxygenCaches) {
                // LiveData can deliver after the view is gone or while the fragment is leaving, so
                // binding access is skipped in that case.
                if (getView() == null || isRemoving() || isDetached()) {
                    return;
                }
                // The dialog is dismissed before setYearData so it also closes when setYearData
                // returns early on empty data.
                waitingDialog.dismiss();
                setYearData(bloodOxygenCaches);
            }
        });

        getYearData(stamp_time);
    }

    /**
     * 获取年血氧
     */
    public void getYearData(long timeStamp) {
        // Shown here and closed only by the observer in initView, so each call expects a later
        // delivery on yearBloodMutable.
        waitingDialog.show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        // Clearing the time fields and setting DAY_OF_YEAR to 1 moves the calendar to midnight on
        // 1 January of the timestamp's year.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        long beginTime = calendar.getTimeInMillis();//开始时间

        int currentYear = calendar.get(Calendar.YEAR);
        // Advancing YEAR keeps day 1 at midnight, so subtracting 1 ms gives the last millisecond
        // of the same year. For year Y the range runs from the start of Y up to just before the
        // start of Y+1.
        calendar.set(Calendar.YEAR, currentYear + 1);
        long endTime = calendar.getTimeInMillis() - 1;//结束时间
        bloodFragmentModel.getYearBloodInfo(UIDataProvider.getUserId(), beginTime, endTime);
    }

    /**
     * 展示年的血氧
     */
    public void setYearData(List<BloodOxygenCache> bloodOxygenCaches) {
        // On null or empty input a toast is shown, and the chart, summary and bloodColumnList keep
        // their previous contents.
        if (bloodOxygenCaches == null || bloodOxygenCaches.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        if (bloodColumnList == null) {
            bloodColumnList = new ArrayList<>();
        }
        // The list is cleared and reused, and the detail panel is hidden because a previous
        // selection may no longer match the new columns.
        bloodColumnList.clear();
        layoutDataBinding.selectLayout.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        // The year label comes from the first cache only, which assumes every cache falls in the
        // requested year.
        calendar.setTimeInMillis(bloodOxygenCaches.get(0).getTime_stamp());
        int currentYear = calendar.get(Calendar.YEAR);
        layoutDataBinding.timeFlag.setText(currentYear + "");

        /**月->血氧数据*/
        Map<Integer, BloodColumn> bloodColumnMap = new HashMap<>();
        // A value of 0 means no reading seen yet; the same rule applies to each column's min and
        // max.
        int minBlood = 0;//最低血氧
        int maxBlood = 0;//最高血氧
        for (int i = 0; i < bloodOxygenCaches.size(); i++) {
            BloodOxygenCache bloodOxygenCache = bloodOxygenCaches.get(i);
            List<BloodData> bloodDataList = bloodOxygenCache.getBloodDataList();
            // Days without readings are skipped, so a month with no readings gets no column.
            if (bloodDataList == null || bloodDataList.isEmpty()) {
                continue;
            }
            // Each reading is moved to midnight on the first of its month, and that becomes the
            // column's timeFlag that the click listener later formats.
            Calendar dayCalendar = Calendar.getInstance();
            dayCalendar.setTimeInMillis(bloodOxygenCache.getTime_stamp());
            dayCalendar.set(Calendar.DAY_OF_MONTH,1);
            dayCalendar.set(Calendar.HOUR_OF_DAY, 0);
            dayCalendar.set(Calendar.MINUTE, 0);
            dayCalendar.set(Calendar.SECOND, 0);
            dayCalendar.set(Calendar.MILLISECOND, 0);
            int month = dayCalendar.get(Calendar.MONTH)+1;

            // The first day found in a month creates that month's column; later days in the same
            // month update the same column.
            BloodColumn bloodColumn = bloodColumnMap.get(month);
            if (bloodColumn == null) {
                bloodColumn = new BloodColumn();
                bloodColumn.setTimeFlag(dayCalendar.getTimeInMillis());
                bloodColumnMap.put(month, bloodColumn);
            }
            // Sorting uses BloodData's natural order and reorders the list in place. The min and
            // max below do not depend on this order.
            Collections.sort(bloodDataList);
            // Each reading widens the month's range and the year's range. For example, readings
            // 95, 92 and 97 give a min of 92 and a max of 97 for both.
            for (int k = 0; k < bloodDataList.size(); k++) {
                //每月最高血氧
                if (bloodColumn.getMaxBlood() == 0) {
                    bloodColumn.setMaxBlood(bloodDataList.get(k).getBlood_oxygen_value());
                } else if (bloodColumn.getMaxBlood() < bloodDataList.get(k).getBlood_oxygen_value()) {
                    bloodColumn.setMaxBlood(bloodDataList.get(k).getBlood_oxygen_value());
                }
                //每月最低血氧
                if (bloodColumn.getMinBlood() == 0) {
                    bloodColumn.setMinBlood(bloodDataList.get(k).getBlood_oxygen_value());
                } else if (bloodColumn.getMinBlood() > bloodDataList.get(k).getBlood_oxygen_value()) {
                    bloodColumn.setMinBlood(bloodDataList.get(k).getBlood_oxygen_value());
                }

                //年最低血氧
                if (minBlood == 0) {
                    minBlood = bloodDataList.get(k).getBlood_oxygen_value();
                } else if (minBlood > bloodDataList.get(k).getBlood_oxygen_value()) {
                    minBlood = bloodDataList.get(k).getBlood_oxygen_value();
                }
                //年最高血氧
                if (maxBlood == 0) {
                    maxBlood = bloodDataList.get(k).getBlood_oxygen_value();
                } else if (maxBlood < bloodDataList.get(k).getBlood_oxygen_value()) {
                    maxBlood = bloodDataList.get(k).getBlood_oxygen_value();
                }

            }

        }

        // Each column gets interval month-1 as its zero-based slot on the chart. Entries are added
        // to bloodColumnList in the HashMap's iteration order.
        if (!bloodColumnMap.isEmpty()) {
            for (int month : bloodColumnMap.keySet()) {
                BloodColumn bloodColumn = bloodColumnMap.get(month);
                bloodColumn.setInterval(month - 1);
                bloodColumnList.add(bloodColumn);
            }
        }
        layoutDataBinding.columnIcon.setBloodColumnList(bloodColumnList);

        // This uses the same "min%-max%" layout and size spans as the click text, e.g. "88%-99%",
        // but without colours.
        String blood = minBlood + "%-" + maxBlood+"%";
        SpannableString spannableString = new SpannableString(blood);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), blood.indexOf("%"), blood.indexOf("-"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), blood.lastIndexOf("%"), blood.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.stepNum.setText(spannableString);

        layoutDataBinding.bloodMin.setText(minBlood + "%");
        layoutDataBinding.bloodMax.setText(maxBlood + "%");
        // The sum is halved in floating point before Math.round. For example, 88+99=187 gives
        // 93.5, rounded to 94.
        int bloodAverage = Math.round((minBlood + maxBlood)/2f);
        layoutDataBinding.bloodAverage.setText(bloodAverage + "%");

        // The same three bands as the click text apply to min, max and average: below 70, 70 to
        // 89, and 90 or more.
        if (minBlood < 70) {
            layoutDataBinding.bloodMin.setTextColor(getResources().getColor(com.common.lib.R.color.submit_button_color));
        } else if (minBlood >= 70 && minBlood < 90) {
            layoutDataBinding.bloodMin.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
        } else {
            layoutDataBinding.bloodMin.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color));
        }

        if (maxBlood < 70) {
            layoutDataBinding.bloodMax.setTextColor(getResources().getColor(com.common.lib.R.color.submit_button_color));
        } else if (maxBlood >= 70 && maxBlood < 90) {
            layoutDataBinding.bloodMax.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
        } else {
            layoutDataBinding.bloodMax.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color));
        }

        if (bloodAverage < 70) {
            layoutDataBinding.bloodAverage.setTextColor(getResources().getColor(com.common.lib.R.color.submit_button_color));
        } else if (bloodAverage >= 70 && bloodAverage < 90) {
            layoutDataBinding.bloodAverage.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
        } else {
            layoutDataBinding.bloodAverage.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color));
        }

    }

    @Override
    public void onDestroy() {
        bloodColumnList = null;
        // Observers were registered with the fragment as owner, and removing them here stops
        // deliveries into a destroyed fragment.
        bloodFragmentModel.yearBloodMutable.removeObservers(this);
        super.onDestroy();
    }
}
