/*
 * Shows one night of sleep from a watch: getDayData turns a chosen instant into a 24-hour window
 * that starts at 18:00 and asks SleepFragmentModel for it, and the sleepMutable observer hands the
 * first returned cache to setDayData. setDayData sorts the raw records, turns each pair of
 * neighbouring records into a stage segment, adds up time per stage, and fills the date labels,
 * the timeline chart, the proportion view and the per-stage texts. Tapping a chart column looks up
 * the same segment list to show that segment's clock range and length. initView must run before
 * getDayData, because it creates sleepFragmentModel, and the person and detailsList fields are
 * shared between the callbacks.
 */
package com.pelrorel.watch_app.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.SleepDetails;
import com.pelrorel.watch_app.custom_view.SleepDetailsView;
import com.pelrorel.watch_app.databinding.FragmentDaySleepBinding;
import com.pelrorel.watch_app.model_view.SleepFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.DataUtils;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.pelrorel.watch_app.utils.StringData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DaySleepFragment extends BaseFragment<FragmentDaySleepBinding> {
    /**
     * Created in initView; getDayData calls it and its LiveData drives both observers, so it is
     * null until initView has run.
     */
    SleepFragmentModel sleepFragmentModel;
    /**
     * Set only by the personMutable observer; it stays null until queryPerson's result arrives,
     * and getDayData then sends a null device code.
     */
    Person person;
    @Override
    public int layoutId() {
        return R.layout.fragment_day_sleep;
    }

    /**
     * One entry per drawn chart segment, in the order the records were walked, so a column index
     * from the chart maps straight to an entry here. setDayData refills it on each load and
     * onDestroy sets it to null.
     */
    private List<SleepDetails> detailsList;
    @Override
    public void initView() {
        // ViewModelProvider(this) ties the model to this fragment, so it lives as long as the
        // fragment and not the host activity.
        sleepFragmentModel = new ViewModelProvider(this).get(SleepFragmentModel.class);
        sleepFragmentModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                DaySleepFragment.this.person = person;
            }
        });
        // Starts the lookup whose result reaches the observer above; any getDayData call made
        // before that result arrives sends no device code.
        sleepFragmentModel.queryPerson();
        // Column taps use the poi index straight into detailsList, so the chart's columns must
        // come from the same list that setDayData passed to setColumnList.
        layoutDataBinding.sleepDetails.setColumnClickListener(new SleepDetailsView.ColumnClickListener() {
            @Override
            public void clickListener(int poi) {
                layoutDataBinding.sleepDetails.setSelectTime(poi);
                // setDayData hides this hint on each new load, so it shows again only after a
                // column is picked.
                layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                SleepDetails sleepDetails = detailsList.get(poi);
                long startTime = sleepDetails.getStartTime();
                long endTime = sleepDetails.getEndTime();
                // Both ends are read in the device's default time zone and zero-padded to two
                // digits below, e.g. 7:05 to 23:40 shows as 07:05-23:40.
                Calendar  calendar = Calendar.getInstance();
                calendar.setTimeInMillis(startTime);
                int startHour = calendar.get(Calendar.HOUR_OF_DAY);
                int startMinutes = calendar.get(Calendar.MINUTE);
                calendar.setTimeInMillis(endTime);
                int endHour = calendar.get(Calendar.HOUR_OF_DAY);
                int endMinutes = calendar.get(Calendar.MINUTE);
                layoutDataBinding.rightUp.
                    setText(new StringBuilder().
                            append(startHour < 10?"0"+startHour:startHour).
                            append(":").
                            append(startMinutes < 10?"0"+startMinutes:startMinutes).
                            append("-").
                            append(endHour < 10?"0"+endHour:endHour).
                            append(":").
                            append(endMinutes < 10?"0"+endMinutes:endMinutes).toString());

                // These are the segment types setDayData writes (2, 3, 4 or 5), not the raw record
                // types; 4 and anything unknown fall to the last branch.
                int type = sleepDetails.getSleepType();
                String value1 = null;
                if (type == 3){
                    value1 = getString(com.common.lib.R.string.REM);
                }else if (type == 2){
                    value1 = getString(com.common.lib.R.string.Sober);
                }else if(type == 5){
                    value1 = getString(com.common.lib.R.string.Deep_sleep);
                }else {
                    value1 = getString(com.common.lib.R.string.Light_sleep);
                }
                // Label, whole minutes, then the minute unit; the length is rounded to the nearest
                // minute, e.g. 1,499,999 ms is 24.99998 minutes and shows as 25.
                String totalT = value1 +  Math.round((endTime - startTime) / 1000.0 / 60.0) +
                        getString(com.common.lib.R.string.min);
                SpannableString spannableString = new SpannableString(totalT);
                // The number starts right after the label and ends where the minute unit begins,
                // so only the digits get the larger size and the stage color.
                int startIndex = totalT.indexOf(value1) + value1.length();
                int endIndex = totalT.indexOf(getString(com.common.lib.R.string.min));
                // Skips styling when the range would be empty or reversed, so setSpan is never
                // called with an end before its start.
                if(startIndex < endIndex){
                    spannableString.setSpan(new AbsoluteSizeSpan(16,true), startIndex, endIndex
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if(type == 3){
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.color_41C6FF)),
                                startIndex, endIndex
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else if(type == 2){
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.color_FB7659)),
                                startIndex, endIndex
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else if(type == 5){
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.color_2936A6)),
                                startIndex, endIndex
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else{
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.color_246CBA)),
                                startIndex, endIndex
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                layoutDataBinding.rightDown.setText(spannableString);

            }
        });
        sleepFragmentModel.sleepMutable.observe(this, new Observer<List<SleepDataCache>>() {
            @Override
            public void onChanged(List<SleepDataCache> sleepDataCaches) {
                // The query answers asynchronously and may come back after the view is gone;
                // returning here keeps the dialog and binding from being touched then.
                if(isDetached() || isRemoving() || getView() == null) return;
                // Closes the dialog that getDayData opened, whether or not data came back.
                waitingDialog.dismiss();
                // An empty result still goes through setDayData so the no-data toast is shown
                // there.
                if(sleepDataCaches == null || sleepDataCaches.isEmpty()){
                    setDayData(null);
                    return;
                }
                Log.e(TAG,"获取到的睡眠数据:" + sleepDataCaches.get(0).toString());
                // Only the first cache in the list is shown; any others are ignored.
                setDayData(sleepDataCaches.get(0));
            }
        });
    }


    /**
     * Shows the waiting dialog, which the sleepMutable observer closes when the answer arrives,
     * and asks the model for the 24-hour window that holds time.
     */
    public void getDayData(long time){
        waitingDialog.show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The cut point is 18:00 on the same calendar day as time, in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayZero = calendar.getTimeInMillis();
        long start, end;
        // Before 18:00 the window is the previous 18:00 up to one millisecond before today's
        // 18:00; e.g. 14:00 on the 10th gives 18:00 on the 9th to 17:59:59.999 on the 10th, while
        // 20:00 on the 10th gives 18:00 on the 10th to 17:59:59.999 on the 11th.
        if(time < todayZero){
            // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int before it is widened for the
            // long subtraction.
            start = todayZero - 24 * 60 * 60 * 1000;
            end = todayZero - 1;
        }else {
            start = todayZero;
            end = todayZero + 24 * 60 * 60 * 1000 - 1;
        }
        // The device code comes from the person field, so it is null when the person lookup has
        // not answered yet.
        sleepFragmentModel.getLastSleepInfo(UIDataProvider.getUserId(),
                start, end, person == null?null:person.uDeviceCode);
    }

    /**
     * Builds every number and label on the page from one cache. A null cache, or one with a null
     * or empty record list, only shows the no-data toast and leaves the previous contents in
     * place.
     */
    public void setDayData(SleepDataCache sleepDataCache){
        if(sleepDataCache == null || sleepDataCache.getDataList() == null
                || sleepDataCache.getDataList().isEmpty()){
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        // Hides the column hint, since the old selection no longer matches the new segments.
        layoutDataBinding.rightHint.setVisibility(View.GONE);
        // The list is reused and cleared between loads; it is created again here after onDestroy
        // has set it to null.
        if(detailsList == null){
            detailsList = new ArrayList<>();
        }else {
            detailsList.clear();
        }
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(sleepDataCache.getTime_stamp());
        // Moves the cache's time stamp one calendar day ahead; Calendar rolls past month and year
        // ends, e.g. the 31st of December becomes the 1st of January of the next year, and
        // year1/month1/day1 read that date.
        cl.set(Calendar.DAY_OF_MONTH, cl.get(Calendar.DAY_OF_MONTH) + 1);
        int year1 = cl.get(Calendar.YEAR);
        int month1 = cl.get(Calendar.MONTH) + 1;
        int day1 = cl.get(Calendar.DAY_OF_MONTH);
        List<SleepData> data = sleepDataCache.getDataList();
        // Sorts the cache's own list in place using SleepData's natural order; everything below
        // reads record i with record i+1 as one segment and uses the last record as the wake time,
        // so it depends on this order.
        Collections.sort(data);
        // Saved before the time of day is cleared, so it keeps the shifted date with the time
        // stamp's original clock time.
        long firstDayTime = cl.getTimeInMillis();
        cl.set(Calendar.HOUR_OF_DAY, 0);
        cl.set(Calendar.MINUTE, 0);
        cl.set(Calendar.SECOND, 0);
        cl.set(Calendar.MILLISECOND, 0);
        // Gives descriptiveData the last record's time if it is before midnight at the start of
        // the shifted day, otherwise the saved shifted instant; res 0 and 1 pick today and
        // yesterday, 3 shows month and day, and any other value shows the full date.
        int res = DataUtils.descriptiveData(data.get(data.size() - 1).getCurrentTime() < cl.getTimeInMillis() ?
                data.get(data.size() - 1).getCurrentTime() : firstDayTime);
        switch (res){
            default:
                // Chinese order is year-month-day; the others show day-month-year, both padded to
                // two digits, e.g. 2024-03-07 or 07-03-2024.
                if(LanguageUtils.isChinese()){
                    layoutDataBinding.leftHint.setText(new StringBuilder().
                            append(year1).
                            append("-").
                            append(month1 < 10?"0"+month1:month1).
                            append("-").
                            append(day1 < 10?"0"+day1: day1).toString());
                }else {
                    layoutDataBinding.leftHint.setText(new StringBuilder().
                            append(day1 < 10?"0"+day1: day1).
                            append("-").
                            append(month1 < 10?"0"+month1:month1).
                            append("-").
                            append(year1).toString());

                }

                break;
            case 3:
                // Same ordering rule as the default branch, without the year.
                if(LanguageUtils.isChinese()){
                    layoutDataBinding.leftHint.setText(new StringBuilder().
                            append(month1 < 10?"0"+month1:month1).
                            append("-").
                            append(day1 < 10?"0"+day1: day1).toString());
                }else {
                    layoutDataBinding.leftHint.setText(new StringBuilder().
                            append(day1 < 10?"0"+day1: day1).
                            append("-").
                            append(month1 < 10?"0"+month1:month1).toString());
                }

                break;
            case 1:
                layoutDataBinding.leftHint.setText(getString(com.common.lib.R.string.yesterday));
                break;
            case 0:
                layoutDataBinding.leftHint.setText(getString(com.common.lib.R.string.Today));
                break;
        }
        // Stage totals are in milliseconds, kept as floats because they are later divided into
        // proportions.
        float lightSleepTime = 0;
        float DeepSleepTime = 0;
        float blinkTime = 0;
        float soberTime = 0;
        int soberCount = 0;
        // Stays 0 until the first record of type 1 or 4; segments met before that get a day time
        // of 0.
        long sleepEnterTime = 0;
        // Each record i stands for the span from its own time to record i+1's time, so the last
        // record only marks an end and adds no time.
        for (int i = 0; i < data.size(); i++) {
            int sleep = data.get(i).getSleepType();
            // Type 6 counts as sober only when the gap to the next record is under one whole hour;
            // the integer hour count is 0 for 59 minutes (3,540,000 ms) and 1 for 60 minutes, so a
            // 60-minute gap is left out.
            if(sleep == 6){
                if(i == data.size() - 1) {
                    long soberStartTime = data.get(i).getCurrentTime();
                }else {
                    if((int) ((data.get(i+1).getCurrentTime() - data.get(i).getCurrentTime()) / 1000/ 3600) < 1){
                        soberTime += (data.get(i+1).getCurrentTime() - data.get(i).getCurrentTime());
                        soberCount++;
                        SleepDetails details = new SleepDetails();
                        details.setDayTime(sleepEnterTime);
                        details.setStartTime(data.get(i).getCurrentTime());
                        details.setSleepType(2);
                        details.setEndTime(data.get(i+1).getCurrentTime());
                        detailsList.add(details);
                    }
                }
            }
            // Stops before the i+1 reads below when record i is the last; the type 6 check runs
            // first, so it does not need this guard.
            if(i+1 >= data.size()){
                break;
            }
            // Raw types 1 and 4 both add to light sleep and become segment type 4, and the first
            // of them sets the sleep entry time.
            if(sleep == 1){
                if(sleepEnterTime == 0){
                    sleepEnterTime = data.get(i).getCurrentTime();
                }
                lightSleepTime += (data.get(i+1).getCurrentTime() - data.get(i).getCurrentTime());
                SleepDetails details = new SleepDetails();
                details.setDayTime(sleepEnterTime);
                details.setStartTime(data.get(i).getCurrentTime());
                details.setSleepType(4);
                details.setEndTime(data.get(i+1).getCurrentTime());
                detailsList.add(details);
            }else if (sleep == 0){
                if(i != data.size() - 1) {
                    soberCount++;
                    soberTime += (data.get(i+1).getCurrentTime() - data.get(i).getCurrentTime());
                    SleepDetails details = new SleepDetails();
                    details.setDayTime(sleepEnterTime);
                    details.setStartTime(data.get(i).getCurrentTime());
                    details.setSleepType(2);
                    details.setEndTime(data.get(i+1).getCurrentTime());
                    detailsList.add(details);
                }
            }else if (sleep == 2){
                soberCount++;
                soberTime += (data.get(i+1).getCurrentTime() - data.get(i).getCurrentTime());
                SleepDetails details = new SleepDetails();
                details.setDayTime(sleepEnterTime);
                details.setStartTime(data.get(i).getCurrentTime());
                details.setSleepType(2);
                details.setEndTime(data.get(i+1).getCurrentTime());
                detailsList.add(details);
            }else if (sleep == 3){
                blinkTime += (data.get(i+1).getCurrentTime() - data.get(i).getCurrentTime());
                SleepDetails details = new SleepDetails();
                details.setDayTime(sleepEnterTime);
                details.setStartTime(data.get(i).getCurrentTime());
                details.setSleepType(3);
                details.setEndTime(data.get(i+1).getCurrentTime());
                detailsList.add(details);
            }else if (sleep == 4){
                if(sleepEnterTime == 0){
                    sleepEnterTime = data.get(i).getCurrentTime();
                }
                lightSleepTime += (data.get(i+1).getCurrentTime() - data.get(i).getCurrentTime());
                SleepDetails details = new SleepDetails();
                details.setDayTime(sleepEnterTime);
                details.setStartTime(data.get(i).getCurrentTime());
                details.setSleepType(4);
                details.setEndTime(data.get(i+1).getCurrentTime());
                detailsList.add(details);
            }else if (sleep == 5){
                DeepSleepTime += (data.get(i+1).getCurrentTime() - data.get(i).getCurrentTime());
                SleepDetails details = new SleepDetails();
                details.setDayTime(sleepEnterTime);
                details.setStartTime(data.get(i).getCurrentTime());
                details.setSleepType(5);
                details.setEndTime(data.get(i+1).getCurrentTime());
                detailsList.add(details);
            }
        }
        // Truncates to whole hours and minutes; e.g. 27,900,000 ms is 7.75 hours, so 7 hours and a
        // 2,700,000 ms remainder give 45 minutes.
        float totalTime = DeepSleepTime + lightSleepTime + blinkTime + soberTime;
        int totalHours1 = (int) (totalTime / 1000 / 3600);
        int totalMin1 = (int) ((totalTime - totalHours1 * 1000 * 3600 )/ 1000 / 60);
        layoutDataBinding.totalSleepTime.setText(totalHours1 + getString(com.common.lib.R.string.Hour)
                + totalMin1 + getString(com.common.lib.R.string.min));

        // Today's date is read before the calendar is moved to the entry time, so the labels below
        // compare the entry day with now.
        Calendar calendar1 = Calendar.getInstance();
        int currentDay = calendar1.get(Calendar.DATE);
        int currentMonth = calendar1.get(Calendar.MONTH) + 1;
        int currentYear = calendar1.get(Calendar.YEAR);
        calendar1.setTimeInMillis(sleepEnterTime);
        int hours = calendar1.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar1.get(Calendar.MINUTE);
        int month = calendar1.get(Calendar.MONTH) + 1;
        int day = calendar1.get(Calendar.DAY_OF_MONTH);
        int year = calendar1.get(Calendar.YEAR);
        // The same day as now shows Today, and one day number less in the same month and year
        // shows Yesterday. Anything else shows month-day without padding, with the year in front
        // when the year differs, so the last day of the previous month shows as a date.
        if(currentYear == year){
            if(currentMonth == month){
                if(currentDay == day){
                    layoutDataBinding.sleepEnter.setText(getString(com.common.lib.R.string.Today));
                }else if(currentDay == day + 1){
                    layoutDataBinding.sleepEnter.setText(getString(com.common.lib.R.string.Yesterday));
                }else {
                    layoutDataBinding.sleepEnter.setText(month + "-" + day);
                }
            }else {
                layoutDataBinding.sleepEnter.setText(month + "-" + day);
            }
        }else {
            layoutDataBinding.sleepEnter.setText(year + "-" + month + "-" + day);
        }
        layoutDataBinding.sleepEnterTime.setText(new StringBuilder().
                append(hours < 10?"0"+hours:hours).
                append(":").
                append(minutes < 10?"0"+minutes:minutes).toString());

        // The wake time is the last sorted record's time; clear() resets every field before the
        // new instant is set.
        cl.clear();
        cl.setTimeInMillis(data.get(data.size() - 1).getCurrentTime());
        int leaveHour = cl.get(Calendar.HOUR_OF_DAY);
        int leaveMin = cl.get(Calendar.MINUTE);
        int month2 = cl.get(Calendar.MONTH) + 1;
        int year2 = cl.get(Calendar.YEAR);
        int day2 = cl.get(Calendar.DAY_OF_MONTH);



        // The chart's two bottom labels are the entry time and the wake time, both as padded
        // HH:mm.
        layoutDataBinding.sleepDetails.setBottomLab(new String[]{
                new StringBuilder().
                        append(hours < 10?"0"+hours:hours).
                        append(":").
                        append(minutes < 10?"0"+minutes:minutes).toString(),
                new StringBuilder().
                        append(leaveHour < 10?"0"+leaveHour:leaveHour).
                        append(":").
                        append(leaveMin < 10?"0"+leaveMin:leaveMin).toString()
        });
        // One chart column per minute from entry to wake; e.g. 23:10 to 06:40 the next day gives
        // 450 columns.
        int columnNum = (int) ((data.get(data.size() - 1).getCurrentTime()
                - sleepEnterTime) / 1000 / 60);
        layoutDataBinding.sleepDetails.setColumnNum(columnNum);
        layoutDataBinding.sleepDetails.setSideLab(new String[]{
                getString(com.common.lib.R.string.D_sleep),
                getString(com.common.lib.R.string.L_sleep),
                getString(com.common.lib.R.string.REM),
                getString(com.common.lib.R.string.Sober)
        });

        // The chart gets a new segment list only when at least one segment was built; otherwise it
        // is not handed a new list.
        if(detailsList != null && !detailsList.isEmpty()){
            layoutDataBinding.sleepDetails.setColumnList(detailsList);
        }
        // Same Today, Yesterday or date rules as the entry label, applied to the wake date.
        if(currentYear == year2){
            if(currentMonth == month2){
                if(currentDay == day2){
                    layoutDataBinding.sleepLeave.setText(getString(com.common.lib.R.string.Today));
                }else if(currentDay == day2 + 1){
                    layoutDataBinding.sleepLeave.setText(getString(com.common.lib.R.string.Yesterday));
                }else {
                    layoutDataBinding.sleepLeave.setText(month2 + "-" + day2);
                }
            }else {
                layoutDataBinding.sleepLeave.setText(month2 + "-" + day2);
            }
        }else {
            layoutDataBinding.sleepLeave.setText(year2 + "-" + month2 + "-" + day2);
        }
        layoutDataBinding.sleepLeaveTime.setText(new StringBuilder().
                append(leaveHour < 10?"0"+leaveHour:leaveHour).
                append(":").
                append(leaveMin < 10?"0"+leaveMin:leaveMin).toString());

        // With every stage at zero, the proportions below would be 0 divided by 0 and give NaN, so
        // the page stops after the times and labels.
        if(blinkTime == 0 && DeepSleepTime == 0 && lightSleepTime == 0 && soberTime == 0)
            return;
        layoutDataBinding.sleepProportion.setBlinkTime(blinkTime);
        layoutDataBinding.sleepProportion.setDeepSleepTime(DeepSleepTime);
        layoutDataBinding.sleepProportion.setLightSleepTime(lightSleepTime);
        layoutDataBinding.sleepProportion.setSoberTime(soberTime);
        layoutDataBinding.sleepProportion.setStandSleepTime(blinkTime + DeepSleepTime
                + lightSleepTime + soberTime);
        float total = (blinkTime + DeepSleepTime + lightSleepTime + soberTime);

        // Shares of the summed stage time, each between 0 and 1; they drive both the percentages
        // and the high or low labels.
        float blPro = blinkTime / total;
        float soPro = soberTime / total;
        float deepPro = DeepSleepTime / total;
        float lightPro = lightSleepTime / total;

        // Deep, light and blink durations are truncated to whole minutes, the same as the total
        // above.
        int totalHours = (int) (DeepSleepTime / 1000 / 3600);
        int min = (int) ((DeepSleepTime - totalHours * 1000 * 3600 )/ 1000 / 60);
        layoutDataBinding.deepSleepTime.setText(totalHours + getString(com.common.lib.R.string.Hour)
                + min + getString(com.common.lib.R.string.min));

        int totalHours2 = (int) (lightSleepTime / 1000 / 3600);
        int min2 = (int) ((lightSleepTime - totalHours2 * 1000 * 3600 )/ 1000 / 60);
        layoutDataBinding.lightSleepTime.setText(totalHours2 + getString(com.common.lib.R.string.Hour)
                + min2 + getString(com.common.lib.R.string.min));

        int totalHours3 = (int) (blinkTime / 1000 / 3600);
        int min3 = (int) ((blinkTime - totalHours3 * 1000 * 3600 )/ 1000 / 60);
        layoutDataBinding.blinkTime.setText(totalHours3 + getString(com.common.lib.R.string.Hour)
                + min3 + getString(com.common.lib.R.string.min));

        int totalHours4 = (int) (soberTime / 1000 / 3600);
        // Sober minutes are rounded instead of truncated, so 60 can come out and is carried into
        // the hour; e.g. 3,599,700 ms rounds to 60 minutes and shows as 1 hour 0 minutes.
        int min4 = (int) Math.round((soberTime - totalHours4 * 1000 * 3600 )/ 1000.0 / 60.0);
        if(min4 == 60){
            totalHours4++;
            min4 = 0;
        };
        layoutDataBinding.soberTime.setText(totalHours4 + getString(com.common.lib.R.string.Hour)
                + min4 + getString(com.common.lib.R.string.min));

        // soberCount is the number of sober segments, not a time.
        layoutDataBinding.soberFrequency.setText(soberCount + getString(com.common.lib.R.string.Order));

        // (x * 1000) / 10 is the share times 100, passed as text to StringData.getPointData with
        // 1.
        String deePre = StringData.getPointData("" + ((deepPro * 1000) / 10), 1);
        layoutDataBinding.deepPercentage.setText(deePre + "%");
        String ligPre = StringData.getPointData("" + ((lightPro * 1000) / 10), 1);
        layoutDataBinding.lightPercentage.setText(ligPre + "%");
        String soPre = StringData.getPointData("" + ((soPro * 1000) / 10), 1);
        layoutDataBinding.soberPercentage.setText(soPre + "%");
        try {
            // Blink is shown as what remains from 100 after the three shown percentages, so the
            // four displayed values add up to 100; e.g. 25.3, 48.1 and 10.2 leave 16.4.
            double bloPre = 100 - Double.parseDouble(deePre) - Double.parseDouble(ligPre)
                    - Double.parseDouble(soPre);
            layoutDataBinding.blinkPercentage.setText(StringData.getPointData("" + bloPre, 2) + "%");
        }catch (Exception e){
            layoutDataBinding.blinkPercentage.setText(StringData.
                    getPointData("" + (double) (100 - (deepPro * 100) - (lightPro * 100) - (soPro * 100)), 2) + "%");
        }
        // More than two sober segments is marked high in the highlight color; two or fewer is
        // marked normal.
        if(soberCount > 2){
            layoutDataBinding.soberPercentage.setTextColor(getResources().
                    getColor(com.common.lib.R.color.submit_button_color));
            layoutDataBinding.soberDescription.setTextColor(getResources().
                    getColor(com.common.lib.R.color.submit_button_color));
            layoutDataBinding.soberDescription.setText(getString(com.common.lib.R.string.Uptilted));
        }else {
            layoutDataBinding.soberPercentage.setTextColor(getResources().
                    getColor(com.common.lib.R.color.recommend_address_color));
            layoutDataBinding.soberDescription.setTextColor(getResources().
                    getColor(com.common.lib.R.color.recommend_address_color));
            layoutDataBinding.soberDescription.setText(getString(com.common.lib.R.string.Normal));
        }
        // A blink share above 30 percent is marked high and below 10 percent low, both in the
        // highlight color; 10 to 30 inclusive is normal.
        if((blPro * 100) > 30){
            layoutDataBinding.blinkPercentage.setTextColor(getResources().
                    getColor(com.common.lib.R.color.submit_button_color));
            layoutDataBinding.blinkDescription.setTextColor(getResources().
                    getColor(com.common.lib.R.color.submit_button_color));
            layoutDataBinding.blinkDescription.setText(getString(com.common.lib.R.string.Uptilted));
        }else if((blPro * 100) < 10){
            layoutDataBinding.blinkPercentage.setTextColor(getResources().
                    getColor(com.common.lib.R.color.submit_button_color));
            layoutDataBinding.blinkDescription.setTextColor(getResources().
                    getColor(com.common.lib.R.color.submit_button_color));
            layoutDataBinding.blinkDescription.setText(getString(com.common.lib.R.string.Low));
        }else {
            layoutDataBinding.blinkPercentage.setTextColor(getResources().
                    getColor(com.common.lib.R.color.recommend_address_color));
            layoutDataBinding.blinkDescription.setTextColor(getResources().
                    getColor(com.common.lib.R.color.recommend_address_color));
            layoutDataBinding.blinkDescription.setText(getString(com.common.lib.R.string.Normal));
        }
        // A light share of 50 percent or more is marked high; there is no low case for light
        // sleep.
        if((lightPro * 100) >= 50){
            layoutDataBinding.lightPercentage.setTextColor(getResources().
                    getColor(com.common.lib.R.color.submit_button_color));
            layoutDataBinding.lightDescription.setTextColor(getResources().
                    getColor(com.common.lib.R.color.submit_button_color));
            layoutDataBinding.lightDescription.setText(getString(com.common.lib.R.string.Uptilted));
        }else {
            layoutDataBinding.lightPercentage.setTextColor(getResources().
                    getColor(com.common.lib.R.color.recommend_address_color));
            layoutDataBinding.lightDescription.setTextColor(getResources().
                    getColor(com.common.lib.R.color.recommend_address_color));
            layoutDataBinding.lightDescription.setText(getString(com.common.lib.R.string.Normal));
        }
        // A deep share above 60 percent is marked high and below 20 percent low; 20 to 60
        // inclusive is normal.
        if((deepPro * 100) > 60){
            layoutDataBinding.deepPercentage.setTextColor(getResources().
                    getColor(com.common.lib.R.color.submit_button_color));
            layoutDataBinding.deepDescription.setTextColor(getResources().
                    getColor(com.common.lib.R.color.submit_button_color));
            layoutDataBinding.deepDescription.setText(getString(com.common.lib.R.string.Uptilted));
        }else  if((deepPro * 100) < 20){
            layoutDataBinding.deepPercentage.setTextColor(getResources().
                    getColor(com.common.lib.R.color.submit_button_color));
            layoutDataBinding.deepDescription.setTextColor(getResources().
                    getColor(com.common.lib.R.color.submit_button_color));
            layoutDataBinding.deepDescription.setText(getString(com.common.lib.R.string.Low));
        } else {
            layoutDataBinding.deepPercentage.setTextColor(getResources().
                    getColor(com.common.lib.R.color.recommend_address_color));
            layoutDataBinding.deepDescription.setTextColor(getResources().
                    getColor(com.common.lib.R.color.recommend_address_color));
            layoutDataBinding.deepDescription.setText(getString(com.common.lib.R.string.Normal));
        }
    }


    @Override
    public void onDestroy() {
        // Drops the segment list before the superclass teardown; setDayData builds a new one if it
        // runs again.
        detailsList = null;
        super.onDestroy();
    }
}
