/*
 * Shows one month of blood-oxygen readings as a bar chart with one column per day that has
 * readings, plus the month's lowest, highest and midpoint values. initView reads the month from
 * the arguments, sets up the chart's 0–100% side labels and its click handler, starts observing
 * the ViewModel's monthBloodMutable, and then calls getMonthData. getMonthData shows the waiting
 * dialog and asks the model for the whole month. When data arrives, the observer dismisses the
 * dialog and setMonthData rebuilds bloodColumnList, which the click handler later reads by
 * position to show a single day's range. Throughout, values below 70 use submit_button_color, 70
 * to 89 use the warning color, and 90 or above use the normal color.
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

public class MonthBloodOxygenFragment extends BaseFragment<FragmentBloodOxygenBinding> {
    /**
     * Any instant inside the month to show. It stays 0 when the fragment has no arguments.
     */
    private long stamp_time;
    /**
     * Rebuilt by setMonthData and read by index in the column click handler. It is null until the
     * first non-empty data arrives and again after onDestroy.
     */
    private List<BloodColumn> bloodColumnList;
    BloodFragmentModel bloodFragmentModel;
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
        String[] lab = new String[]{"0%","25%","50%","75%","100%"};
        layoutDataBinding.columnIcon.setSideLab(lab);
        layoutDataBinding.columnIcon.setType(BloodColumnView.Type.startAndEnd);
        layoutDataBinding.columnIcon.setColumnClickListener(new BloodColumnView.ColumnClickListener() {
            @Override
            public void clickListener(int position) {
                // The same position is used both to mark the selection in the chart and as the
                // index into bloodColumnList.
                layoutDataBinding.columnIcon.setSelectTime(position);
                BloodColumn bloodColumn = bloodColumnList.get(position);
                layoutDataBinding.selectLayout.setVisibility(View.VISIBLE);
                long time_flag = bloodColumn.getTimeFlag();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time_flag);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Chinese shows month-day and other languages show day-month, each zero-padded:
                // month 3, day 5 gives "03-05" or "05-03".
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.showTime.setText(new StringBuilder().append((month < 10 ? "0" + month : month)).append("-").append((day < 10 ? "0" + day : day)).toString());
                } else {
                    layoutDataBinding.showTime.setText(new StringBuilder().append((day < 10 ? "0" + day : day)).append("-").append((month < 10 ? "0" + month : month)).toString());
                }
                //动态字符串
                int maxBlood = bloodColumn.getMaxBlood();
                int minBlood = bloodColumn.getMinBlood();
                String blood = minBlood + "%" + "-" + maxBlood + "%";
                SpannableString spannableString = new SpannableString(blood);
                // For "95%-99%", indexOf("%") is 2 and indexOf("-") is 3, so only the first %
                // shrinks to 12sp. Then lastIndexOf("%") is 6 up to length 7, which shrinks the
                // second %. The digits keep the size set by the layout.
                spannableString.setSpan(new AbsoluteSizeSpan(12, true),blood.indexOf("%"),blood.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(12, true),blood.lastIndexOf("%"),blood.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //具体数值显示颜色
                if (minBlood < 70){
                    // The color for the minimum covers from 0 up to the dash, and the color for
                    // the maximum covers from after the dash to the end.
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.submit_button_color)),0,blood.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if ((minBlood >= 70)&&(minBlood < 90)){
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)),0,blood.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color)),0,blood.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (maxBlood < 70){
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.submit_button_color)),blood.indexOf("-") + 1,blood.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if ((maxBlood >= 70)&&(maxBlood < 90)){
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)),blood.indexOf("-") + 1,blood.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color)),blood.indexOf("-") + 1,blood.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                layoutDataBinding.stepTime.setText(spannableString);
            }
        });
        bloodFragmentModel.monthBloodMutable.observe(this, new Observer<List<BloodOxygenCache>>() {
            @Override
            public void onChanged(List<BloodOxygenCache> bloodInfos) {
                // The observer is bound to the fragment's lifecycle rather than the view's, so
                // data can arrive after the view is gone. This guard skips UI updates in that
                // case.
                if (getView() == null || isDetached() || isRemoving()) {
                    return;
                }
                waitingDialog.dismiss();
                setMonthData(bloodInfos);
            }
        });
        getMonthData(stamp_time);
    }

    public void setMonthData(List<BloodOxygenCache> bloodInfos) {
        // Null or empty input only shows the NoData toast, and the previously drawn chart stays as
        // it was.
        if (bloodInfos != null && (!bloodInfos.isEmpty())){
            if (bloodColumnList == null) {
                bloodColumnList = new ArrayList<>();
            }
            bloodColumnList.clear();
            layoutDataBinding.selectLayout.setVisibility(View.GONE);
            Calendar calendar = Calendar.getInstance();
            // The header label and the column count come from the first entry's timestamp alone.
            calendar.setTimeInMillis(bloodInfos.get(0).getTime_stamp());
            // totalDay is the length of the month: a 30-day month gives 30 columns and a last axis
            // label of "30".
            int totalDay = calendar.getActualMaximum(Calendar.DATE);
            int month = calendar.get(Calendar.MONTH) + 1;
            if (LanguageUtils.isChinese()) {
                layoutDataBinding.timeFlag.setText(new StringBuilder().append(calendar.get(Calendar.YEAR)).append("-").append((month < 10 ? "0" + month : month)).toString());
            } else {
                layoutDataBinding.timeFlag.setText(new StringBuilder().append((month < 10 ? "0" + month : month)).append("-").append(calendar.get(Calendar.YEAR)).toString());
            }
            String[] lab = new String[]{"01","08","15","22",totalDay+""};
            layoutDataBinding.columnIcon.setLab(lab);
            layoutDataBinding.columnIcon.setColumnNum(totalDay);
            // Month-wide totals use 0 to mean unset, so the first day with readings seeds both of
            // them.
            int maxBlood = 0;
            int minBlood = 0;
            for (int i = 0;i < bloodInfos.size();i++){
                BloodOxygenCache bloodInfo = bloodInfos.get(i);
                List<BloodData> bloodOxygenDataList = bloodInfo.getBloodDataList();
                // Days without readings are skipped, so they get no column and no entry in
                // bloodColumnList.
                if (bloodOxygenDataList == null || bloodOxygenDataList.isEmpty()){
                    continue;
                }
                Collections.sort(bloodOxygenDataList);
                BloodColumn bloodColumn = new BloodColumn();
                bloodColumn.setTimeFlag(bloodInfo.getTime_stamp());
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(bloodInfo.getTime_stamp());
                // The column slot is the day of month minus 1, so day 1 maps to slot 0 and day 31
                // to slot 30.
                bloodColumn.setInterval(calendar1.get(Calendar.DAY_OF_MONTH) - 1);
                int maxMinHeartRate;
                int minMaxHeartRate = 0;
                int maxMaxHeartRate = 0;
                for (int j = 0; j < bloodOxygenDataList.size(); j++) {
                    // Despite their names, minMaxHeartRate ends up holding the largest reading and
                    // maxMaxHeartRate the smallest, with 0 meaning unset. For example, readings
                    // 96, 93 and 98 end with 98 and 93.
                    if (minMaxHeartRate == 0){
                        minMaxHeartRate = bloodOxygenDataList.get(j).getBlood_oxygen_value();
                    }else {
                        if (minMaxHeartRate < bloodOxygenDataList.get(j).getBlood_oxygen_value()){
                            minMaxHeartRate = bloodOxygenDataList.get(j).getBlood_oxygen_value();
                        }
                    }
                    if (maxMaxHeartRate == 0){
                        maxMaxHeartRate = bloodOxygenDataList.get(j).getBlood_oxygen_value();
                    }else {
                        if (maxMaxHeartRate > bloodOxygenDataList.get(j).getBlood_oxygen_value()){
                            maxMaxHeartRate = bloodOxygenDataList.get(j).getBlood_oxygen_value();
                        }
                    }
                }
                maxMinHeartRate = minMaxHeartRate;
                // The column's max gets the day's largest reading and its min gets the day's
                // smallest.
                bloodColumn.setMaxBlood(maxMinHeartRate);
                bloodColumn.setMinBlood(maxMaxHeartRate);

                // Across days, the month minimum only moves down and the month maximum only moves
                // up.
                if (minBlood == 0){
                    minBlood = maxMaxHeartRate;
                }else {
                    if (minBlood > maxMaxHeartRate){
                        minBlood = maxMaxHeartRate;
                    }
                }
                if (maxBlood == 0){
                    maxBlood = maxMinHeartRate;
                }else {
                    if (maxBlood < maxMinHeartRate){
                        maxBlood = maxMinHeartRate;
                    }
                }
                bloodColumnList.add(bloodColumn);
            }
            layoutDataBinding.columnIcon.setBloodColumnList(bloodColumnList);
            // The % signs are shrunk with the same index arithmetic as in the column click
            // handler.
            String time = minBlood + "%" + "-" + maxBlood + "%";
            SpannableString spannableString = new SpannableString(time);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true),time.indexOf("%"),time.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true),time.lastIndexOf("%"),time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            layoutDataBinding.stepNum.setText(spannableString);

            layoutDataBinding.bloodMin.setText(minBlood + "%");
            layoutDataBinding.bloodMax.setText(maxBlood + "%");
            // The sum is halved in floating point before rounding, so 92 and 99 give 95.5, which
            // rounds to 96.
            int bloodAverage = (int) Math.round((maxBlood + minBlood) / 2.0);
            layoutDataBinding.bloodAverage.setText(bloodAverage + "%");
            //具体数值显示颜色
            if (minBlood < 70){
                layoutDataBinding.bloodMin.setTextColor(getResources().getColor(com.common.lib.R.color.submit_button_color));
            }else if ((minBlood >= 70)&&(minBlood < 90)){
                layoutDataBinding.bloodMin.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
            }else {
                layoutDataBinding.bloodMin.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color));
            }
            if (maxBlood < 70){
                layoutDataBinding.bloodMax.setTextColor(getResources().getColor(com.common.lib.R.color.submit_button_color));
            }else if ((maxBlood >= 70)&&(maxBlood < 90)){
                layoutDataBinding.bloodMax.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
            }else {
                layoutDataBinding.bloodMax.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color));
            }

            if (bloodAverage < 70){
                layoutDataBinding.bloodAverage.setTextColor(getResources().getColor(com.common.lib.R.color.submit_button_color));
            }else if ((bloodAverage >= 70)&&(bloodAverage < 90)){
                layoutDataBinding.bloodAverage.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
            }else {
                layoutDataBinding.bloodAverage.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color));
            }
        }else {
            showToast(getString(com.common.lib.R.string.NoData));
        }
    }

    /**
     * Builds an inclusive time range covering the whole calendar month that contains stampTime.
     */
    public void getMonthData(long stampTime) {
        waitingDialog.show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stampTime);
        // totalDay is read here, while the calendar still points at stampTime, and is used below
        // as the last day.
        int totalDay = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0000);
        long startTime = calendar.getTimeInMillis();
        // The end of the range is the last day at 23:59:59.999, so a 30-day month ends just before
        // midnight on day 30.
        calendar.set(Calendar.DAY_OF_MONTH,totalDay);
        calendar.set(Calendar.HOUR_OF_DAY,23);
        calendar.set(Calendar.MINUTE,59);
        calendar.set(Calendar.SECOND,59);
        calendar.set(Calendar.MILLISECOND,999);
        long endTime = calendar.getTimeInMillis();
        // The result comes back asynchronously through the monthBloodMutable observer registered
        // in initView.
        bloodFragmentModel.getMonthBloodInfo(UIDataProvider.getUserId(),startTime,endTime);
    }

    @Override
    public void onDestroy() {
        bloodColumnList = null;
        super.onDestroy();
    }
}
