/*
 * Shows one week of sleep for the current user as a stacked bar chart, a date-range header, daily
 * averages and a stage breakdown view. initView sets up the chart and two observers on
 * SleepFragmentModel, then asks the model for the person. When the person arrives, getWeekData
 * turns the argument timestamp into an 18:00-to-18:00 week window and asks the model for that
 * week's caches. setWeekData turns the week's caches into per-weekday columns and averages, and
 * selecting a bar shows that day's date and total sleep. entryList is shared between setWeekData
 * and setData and is cleared and refilled on each load that has data.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.SleepCake;
import com.pelrorel.watch_app.been.SleepColumn;
import com.pelrorel.watch_app.databinding.FragmentSleepBinding;
import com.pelrorel.watch_app.model_view.SleepFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SleepFragment extends BaseFragment<FragmentSleepBinding> {

    /**
     * ViewModel scoped to this fragment; it publishes the person and the week's caches through
     * personMutable and weekSleepMutable.
     */
    SleepFragmentModel sleepFragmentModel;

    /**
     * Chart entries, one per weekday column. Kept as a field so setWeekData can clear and refill
     * it and setData can wrap it; null after onDestroy until setWeekData creates it again.
     */
    private List<BarEntry> entryList;

    /**
     * Reference time from the "stampTime" argument; stays 0 when there are no arguments.
     * getWeekData receives it plus one day.
     */
    private long stamp_time;

    /**
     * Device code from the latest non-null person; stays null otherwise and is passed as is to the
     * week query.
     */
    String uDeviceCode;



    @Override
    public int layoutId() {
        return R.layout.fragment_sleep;
    }

    /**
     * The observers are registered and stamp_time is read before queryPerson is called at the end,
     * because the person callback builds the query window from stamp_time.
     */
    @Override
    public void initView() {
        sleepFragmentModel = new ViewModelProvider(this).get(SleepFragmentModel.class);
        // The device code is captured before getWeekData, which passes it to the query; a null
        // person still triggers the load with the previous code.
        sleepFragmentModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {

                if (person != null){
                    uDeviceCode = person.uDeviceCode;
                }

                // The extra day matches the one-day forward shift that setWeekData and the tap
                // handler apply to cache timestamps. Example: a Saturday stamp becomes Sunday, so
                // the queried week begins that Sunday and its window starts at 18:00 on the
                // original Saturday.
                getWeekData(stamp_time + 86400000L);

            }
        });
        Bundle bundle = getArguments();
        if (bundle != null){
            stamp_time = bundle.getLong("stampTime");

        }

        layoutDataBinding.sleep.setText(getString(com.common.lib.R.string.Average_daily_sleep));
        layoutDataBinding.monthAverageDeep.setText(getString(com.common.lib.R.string.Daily_deep_sleep));
        layoutDataBinding.monthAverageLight.setText(getString(com.common.lib.R.string.Average_daily_light_sleep));
        layoutDataBinding.monthAverageBlink.setText(getString(com.common.lib.R.string.Average_daily_rapid_eye_movement));
        layoutDataBinding.monthAverageSober.setText(getString(com.common.lib.R.string.Average_daily_wakefulness));


        Log.e(TAG, "当前默认时间:" + stamp_time);

        // White background, no description or legend, drag and pinch zoom on, double-tap zoom off,
        // and a selection highlights the whole stacked bar.
        layoutDataBinding.sleepColumn.setBackgroundColor(Color.WHITE);
        layoutDataBinding.sleepColumn.getDescription().setEnabled(false);
        layoutDataBinding.sleepColumn.setDragEnabled(true);
        layoutDataBinding.sleepColumn.setDoubleTapToZoomEnabled(false);
        layoutDataBinding.sleepColumn.setPinchZoom(true);
        layoutDataBinding.sleepColumn.getLegend().setEnabled(false);
        layoutDataBinding.sleepColumn.setDrawGridBackground(false);
        layoutDataBinding.sleepColumn.setDrawBarShadow(false);
        layoutDataBinding.sleepColumn.setDrawValueAboveBar(false);
        layoutDataBinding.sleepColumn.setHighlightFullBarEnabled(true);
        layoutDataBinding.sleepColumn.setNoDataText(null);

        XAxis xAxis = layoutDataBinding.sleepColumn.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setYOffset(-10f);
        // Bar x values are weekday indexes 0 (Sunday) to 6 (Saturday) set by setWeekData; any
        // other value falls back to the default number format.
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
                return super.getFormattedValue(value);
            }
        });

        YAxis yAxis = layoutDataBinding.sleepColumn.getAxisLeft();
        YAxis yAxisRight = layoutDataBinding.sleepColumn.getAxisRight();


        // Only the left axis is drawn, with labels inside the plot and dashed horizontal grid
        // lines; its values are hours, since setWeekData converts milliseconds to hours.
        yAxisRight.setEnabled(false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);

        yAxis.setTextSize(10f);
        yAxis.setYOffset(-5f);
        yAxis.setXOffset(-5f);
        yAxis.enableGridDashedLine(10f, 10f, 0f);

        // Tapping a bar fills the right-hand hint with that column's date and total sleep;
        // setWeekData hides the hint again on each reload.
        layoutDataBinding.sleepColumn.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                BarEntry barEntry = (BarEntry) e;

                if (barEntry != null) {
                    // The four stack values are deep, light, REM and awake hours in the order
                    // setWeekData builds them, and the entry's data is the column's timeFlag.
                    float[] yVal = barEntry.getYVals();
                    Long time = (Long) e.getData();


                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(time);
                    // One day is added, matching the shift used for the weekday columns; Calendar
                    // is lenient, so January 31 becomes February 1.
                    calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
                    int day = calendar.get(Calendar.DATE);
                    int month = calendar.get(Calendar.MONTH) + 1;

                    layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                    // Chinese locale shows month-day, others day-month, each part zero-padded to
                    // two digits.
                    if (LanguageUtils.isChinese()) {
                        layoutDataBinding.rightUp.setText((month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
                    }else{
                        layoutDataBinding.rightUp.setText((day < 10 ? "0" + day : day) + "-" + (month < 10 ? "0" + month : month));
                    }
                    // The total includes all four stages, awake time too. Hours are the integer
                    // part and minutes come from the fraction: 7.75 h gives 7 h and 0.75 × 60 = 45
                    // min.
                    float sleepTime = yVal[0] + yVal[1] + yVal[2] + yVal[3];
                    int sleepTimeH = (int) sleepTime;
                    float sleepTimeM = sleepTime - (int) sleepTime;
                    float ln = sleepTimeM * 60;

                    // If rounding gives 60 (for example 59.996 min), it carries into the hour.
                    int sleepTimeMin = Integer.parseInt(roundedNumber(ln));
                    if (sleepTimeMin >= 60) {
                        sleepTimeH++;
                        sleepTimeMin -= 60;
                    }
                    // A zero total, as in the filler columns added for weekdays without data,
                    // shows a placeholder instead of a duration.
                    if (sleepTime != 0) {
                        String hName = getString(com.common.lib.R.string.Hour);
                        String minName = getString(com.common.lib.R.string.min);
                        String text = sleepTimeH + hName + sleepTimeMin + minName;
                        // Only the numbers get the 16dp size: the first span covers the hour
                        // digits before the hour unit, the second the minute digits between the
                        // two units.
                        SpannableString spanString = new SpannableString(text);
                        AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
                        spanString.setSpan(span, 0, text.indexOf(hName), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        AbsoluteSizeSpan spanM = new AbsoluteSizeSpan(16, true);
                        spanString.setSpan(spanM, text.indexOf(hName) + hName.length(), text.indexOf(minName), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        layoutDataBinding.rightDown.setText(spanString);
                    } else {
                        layoutDataBinding.rightDown.setText("— —");
                    }
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });


        sleepFragmentModel.weekSleepMutable.observe(this, new Observer<List<SleepDataCache>>() {
            @Override
            public void onChanged(List<SleepDataCache> sleepDataCacheList) {

                // Results that arrive once the view is gone are dropped, since setWeekData writes
                // into layoutDataBinding views; otherwise the waiting dialog shown by getWeekData
                // is closed, even for empty results.
                if (getView() == null || isDetached() || isRemoving()) {
                    return;
                }

                waitingDialog.dismiss();

                setWeekData(sleepDataCacheList);

            }
        });

        // Starts the chain: person result, then getWeekData, then the week result, then
        // setWeekData.
        sleepFragmentModel.queryPerson();

    }


    /**
     * 四舍五入后格式化为不带小数的字符串
     */
    public String roundedNumber(double s) {
        // Rounds twice, half up each time: first to two decimals, then to a whole number. Example:
        // 12.5 becomes 12.50 then "13"; 59.994 becomes 59.99 then "60", which the tap handler
        // carries into the hour.
        BigDecimal data = new BigDecimal(s);
        data = data.setScale(2, BigDecimal.ROUND_HALF_UP);
        DecimalFormat df = new DecimalFormat("0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(data.doubleValue()).toString();
    }


    /**
     * Shows the waiting dialog that the week observer later dismisses, then builds a seven-day
     * evening-to-evening window for the Sunday-first week containing stamp_time. Example:
     * Wednesday the 10th gives Sunday the 7th, so the window runs from Saturday the 6th at 18:00
     * to Saturday the 13th at 17:59:59.999.
     */
    public void getWeekData(long stamp_time) {
        waitingDialog.show();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stamp_time);

        //计算某天所在周的第一天，查询起点为周日前一天晚上18点
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);


        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Going back one day starts the window on the Saturday evening before that Sunday, so the
        // night into Sunday belongs to this week.
        long ts_start = calendar.getTimeInMillis() - 86400000L;


        // The calendar stays in the same Sunday-first week, so this lands on its Saturday;
        // subtracting 1 ms keeps the next week's first 18:00 out of the window.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);

        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long ts_end = calendar.getTimeInMillis() - 1;


        // setWeekData is not called here; it runs from the weekSleepMutable observer in initView.
        sleepFragmentModel.getWeekSleepInfo(UIDataProvider.getUserId(), ts_start, ts_end, uDeviceCode);


    }


    /**
     * 设置表格
     */
    public void setWeekData(List<SleepDataCache> data) {


        // Null or empty input only shows a toast; the chart, header and averages keep their
        // previous content.
        if (data == null || data.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }

        // Clears the selected-bar details left from the previous week.
        layoutDataBinding.rightHint.setVisibility(View.GONE);

        Calendar calendar = Calendar.getInstance();
        // The header uses the first cache's timestamp shifted forward one day, as the query did,
        // then the Sunday and Saturday of its Sunday-first week. Chinese locale prints
        // year-month-day, others day-month-year, each padded.
        calendar.setTimeInMillis(data.get(0).getTime_stamp() + 86400000L);


        //每一周数据
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        int year = calendar.get(Calendar.YEAR);
        int month1 = (calendar.get(Calendar.MONTH) + 1);
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = (calendar.get(Calendar.MONTH) + 1);
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);


        if (LanguageUtils.isChinese()) {
            layoutDataBinding.leftHint.setText(year + "-" + (month1 < 10 ? "0" + month1 : month1) + "-" + (day < 10 ? "0" + day : day) + "~"
                    + year2 + "-" + (month2 < 10 ? "0" + month2 : month2) + "-" + (day2 < 10 ? "0" + day2 : day2));
        } else {
            layoutDataBinding.leftHint.setText((day < 10 ? "0" + day : day) + "-" + (month1 < 10 ? "0" + month1 : month1) + "-" + year + "~"
                    +(day2 < 10 ? "0" + day2 : day2) + "-" + (month2 < 10 ? "0" + month2 : month2) + "-" + year2);
        }

        // One column per cache that has records, later topped up to all seven weekdays.
        List<SleepColumn> weekDataList = new ArrayList<>();

        if (entryList == null) {
            entryList = new ArrayList<>();
        }

        // The list is cleared rather than replaced, so the same list object is reused across
        // reloads.
        entryList.clear();


        // Week totals in milliseconds over all caches; the averages and the breakdown view use
        // these, while each SleepColumn holds its own day's share.
        long deep = 0;
        long light = 0;
        long rem = 0;
        long sober = 0;


        for (int i = 0; i < data.size(); i++) {


            SleepDataCache sleepDataCache = data.get(i);
            //查询到一天数据
            List<SleepData> dailySleepDataList = sleepDataCache.getDataList();
            if (dailySleepDataList != null && !dailySleepDataList.isEmpty()) {
                // Each segment's length is the gap from its record's currentTime to the next
                // record's, so the order after this sort decides those gaps.
                Collections.sort(dailySleepDataList);
                SleepColumn sleepColumn = new SleepColumn();

                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(sleepDataCache.getTime_stamp());

                calendar1.setFirstDayOfWeek(Calendar.MONDAY);
                // Only the resulting weekday is read. Stepping forward one weekday maps a cache
                // stamped Saturday to Sunday (column 0), Sunday to Monday (1), and so on to Friday
                // as Saturday (6); lenient Calendar accepts 8 for Saturday plus one.
                calendar1.set(Calendar.DAY_OF_WEEK, calendar1.get(Calendar.DAY_OF_WEEK) + 1);


                //星期映射为0-6
                if (calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    sleepColumn.setInterval(1);
                } else if (calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
                    sleepColumn.setInterval(2);
                } else if (calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
                    sleepColumn.setInterval(3);
                } else if (calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
                    sleepColumn.setInterval(4);
                } else if (calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                    sleepColumn.setInterval(5);
                } else if (calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    sleepColumn.setInterval(6);
                } else {
                    sleepColumn.setInterval(0);
                }

                // timeFlag keeps the unshifted cache timestamp; the tap handler adds the day when
                // it shows the date.
                sleepColumn.setTimeFlag(sleepDataCache.getTime_stamp());

                //计算这一天的数据
                for (int j = 0; j < dailySleepDataList.size(); j++) {
                    // Example: records at 23:00 type 1, 23:30 type 5 and 01:00 type 6 give 30 min
                    // light and 90 min deep; the type 6 record only ends the previous segment.
                    int type = dailySleepDataList.get(j).getSleepType();


                    // A type 6 record starts no segment, and the last record has no successor, so
                    // neither adds time.
                    if (type == 6) {
                        continue;
                    }


                    if (j + 1 >= dailySleepDataList.size()) {
                        break;
                    }
                    // Types 1 and 4 both count as light, 2 as awake, 3 as REM (blink time) and 5
                    // as deep; type 0 and any other value add nothing.
                    if (type == 0) {

                    } else if (type == 1) {
                        light += dailySleepDataList.get(j + 1).getCurrentTime() - dailySleepDataList.get(j).getCurrentTime();
                        sleepColumn.setLightTime(sleepColumn.getLightTime() + dailySleepDataList.get(j + 1).getCurrentTime() - dailySleepDataList.get(j).getCurrentTime());
                    } else if (type == 2) {
                        sober += dailySleepDataList.get(j + 1).getCurrentTime() - dailySleepDataList.get(j).getCurrentTime();
                        sleepColumn.setSoberTime(sleepColumn.getSoberTime() + dailySleepDataList.get(j + 1).getCurrentTime() - dailySleepDataList.get(j).getCurrentTime());
                    } else if (type == 3) {
                        rem += dailySleepDataList.get(j + 1).getCurrentTime() - dailySleepDataList.get(j).getCurrentTime();
                        sleepColumn.setBlinkTime(sleepColumn.getBlinkTime() + dailySleepDataList.get(j + 1).getCurrentTime() - dailySleepDataList.get(j).getCurrentTime());
                    } else if (type == 4) {
                        light += dailySleepDataList.get(j + 1).getCurrentTime() - dailySleepDataList.get(j).getCurrentTime();
                        sleepColumn.setLightTime(sleepColumn.getLightTime() + dailySleepDataList.get(j + 1).getCurrentTime() - dailySleepDataList.get(j).getCurrentTime());
                    } else if (type == 5) {
                        deep += dailySleepDataList.get(j + 1).getCurrentTime() - dailySleepDataList.get(j).getCurrentTime();
                        sleepColumn.setDeepTime(sleepColumn.getDeepTime() + dailySleepDataList.get(j + 1).getCurrentTime() - dailySleepDataList.get(j).getCurrentTime());
                    }
                }

                weekDataList.add(sleepColumn);
            }
        }


        //默认值处理
        if (!weekDataList.isEmpty()) {
            //排序前拿到第一个数据的日期
            long weekDefaultTime = weekDataList.get(0).getTimeFlag();
            //此数据对应的星期几
            int weekInterval = weekDataList.get(0).getInterval();


            // For each weekday 0–6 without a column, a zero column is added, so a week with any
            // data shows all seven weekdays.
            for (int i = 0; i < 7; i++) {
                boolean findResult = false;
                for (int j = 0; j < weekDataList.size(); j++) {
                    if (weekDataList.get(j).getInterval() == i) {
                        findResult = true;
                        break;
                    }
                }

                if (!findResult) {

                    //寻找不到以那个天数的
                    SleepColumn sleepColumn = new SleepColumn();
                    sleepColumn.setBlinkTime(0);
                    sleepColumn.setInterval(i);
                    sleepColumn.setDeepTime(0);
                    sleepColumn.setLightTime(0);
                    sleepColumn.setSoberTime(0);
                    // Filler timeFlags are whole days away from the first column. Example: first
                    // column interval 3 with timeFlag T gives weekday 0 T minus 3 days and weekday
                    // 5 T plus 2 days. The int product is at most 6 × 86400000 = 518,400,000,
                    // below Integer.MAX_VALUE.
                    if (i < weekInterval) {
                        sleepColumn.setTimeFlag(weekDefaultTime - (weekInterval - i) * 86400000);
                    } else {
                        sleepColumn.setTimeFlag(weekDefaultTime + (i - weekInterval) * 86400000);
                    }

                    weekDataList.add(sleepColumn);
                }
            }

        }


        // The order comes from SleepColumn's own comparison; entries are added in that order.
        Collections.sort(weekDataList);


        for (int i = 0; i < weekDataList.size(); i++) {
            SleepColumn sleepColumn = weekDataList.get(i);
            float interval = sleepColumn.getInterval();
            // Stack values are in hours, ordered deep, light, REM, awake, matching the four colors
            // in setData and the sum in the tap handler. Example: 5,400,000 ms of deep sleep gives
            // 1.5.
            float[] yVal = {sleepColumn.getDeepTime() / 1000f / 3600f, sleepColumn.getLightTime() / 1000f / 3600f, sleepColumn.getBlinkTime() / 1000f / 3600f, sleepColumn.getSoberTime() / 1000f / 3600f};
            Long time = sleepColumn.getTimeFlag();
            //BarEntry(float x, float[] vals, Object data)
            BarEntry barEntry = new BarEntry(interval, yVal, time);
            entryList.add(barEntry);
        }


        // If no cache had records, entryList stays empty and the chart gets no new data.
        if (entryList != null && !entryList.isEmpty()) {
            setData();
        }

        int averageTime = 0;
        // Averages divide by every cache received, including those without records, and truncate.
        // Example: 189,000,000 ms over 7 caches gives 27,000,000, which is 7 h with 1,800,000 ms
        // left, or 30 min. The int cast holds for daily averages below about 24 days.
        averageTime = (int) ((deep + light + rem + sober) / data.size());
        int hour = 0;
        int minute = 0;
        hour = averageTime / 1000 / 3600;
        int i = averageTime - (hour * 3600 * 1000);
        minute = i / 1000 / 60;
        String hourString = hour + getString(com.common.lib.R.string.Hour);
        // Only the overall average pads minutes to two digits; the stage averages below print them
        // unpadded.
        String minStr = minute < 10 ? "0" + minute : minute + "";
        layoutDataBinding.sleepTime.setText(hourString + minStr + getString(com.common.lib.R.string.min));


        //深睡
        averageTime = (int) (deep / data.size());
        hour = averageTime / 1000 / 3600;
        i = averageTime - (hour * 3600 * 1000);
        minute = i / 1000 / 60;
        hourString = hour + getString(com.common.lib.R.string.Hour);
        minStr = minute + "";
        layoutDataBinding.deepTime.setText(hourString + minStr + getString(com.common.lib.R.string.min));


        //浅睡
        averageTime = (int) (light / data.size());
        hour = averageTime / 1000 / 3600;
        i = averageTime - (hour * 3600 * 1000);
        minute = i / 1000 / 60;
        hourString = hour + getString(com.common.lib.R.string.Hour);
        minStr = minute + "";
        layoutDataBinding.lightTime.setText(hourString + minStr + getString(com.common.lib.R.string.min));


        //快速眼动
        averageTime = (int) (rem / data.size());
        hour = averageTime / 1000 / 3600;
        i = averageTime - (hour * 3600 * 1000);
        minute = i / 1000 / 60;
        hourString = hour + getString(com.common.lib.R.string.Hour);
        minStr = minute + "";
        layoutDataBinding.blinkTime.setText(hourString + minStr + getString(com.common.lib.R.string.min));


        //清醒
        averageTime = (int) (sober / data.size());
        hour = averageTime / 1000 / 3600;
        i = averageTime - (hour * 3600 * 1000);
        minute = i / 1000 / 60;
        hourString = hour + getString(com.common.lib.R.string.Hour);
        minStr = minute + "";
        layoutDataBinding.soberTime.setText(hourString + minStr + getString(com.common.lib.R.string.min));


        // The breakdown view gets week totals in milliseconds, not averages, and is hidden when no
        // time was counted.
        if ((deep + light + rem + sober) > 0) {
            layoutDataBinding.sleepCake.setTotalSleepTime((deep + light + rem + sober));
            layoutDataBinding.sleepCake.setVisibility(View.VISIBLE);

            SleepCake sleepCake = new SleepCake();
            sleepCake.setBlinkTime(rem);
            sleepCake.setDeepTime(deep);
            sleepCake.setLightTime(light);
            sleepCake.setSoberTime(sober);

            layoutDataBinding.sleepCake.setSleepCake(sleepCake);

        } else {
            layoutDataBinding.sleepCake.setVisibility(View.GONE);
        }


    }

    /**
     * Drops the entry list; setWeekData creates a new one if it runs again.
     */
    @Override
    public void onDestroy() {
        this.entryList = null;
        super.onDestroy();
    }

    /**
     * Wraps entryList in a single stacked data set whose four colors apply per stack index: deep,
     * light, REM, awake. Values are not drawn on the bars, and a highlighted bar gets a
     * half-transparent black overlay. The bars are fitted to the x range and animated over 500 ms.
     */
    private void setData() {

        BarDataSet set1;
        set1 = new BarDataSet(entryList, "");
        set1.setDrawIcons(false);
        set1.setColors(getResources().getColor(com.common.lib.R.color.color_2936A6), getResources().getColor(com.common.lib.R.color.color_246CBA), getResources().getColor(com.common.lib.R.color.color_41C6FF), getResources().getColor(com.common.lib.R.color.color_FB7659));

        set1.setDrawValues(false);
        set1.setHighlightEnabled(true);
        set1.setHighLightColor(Color.parseColor("#80000000"));


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        layoutDataBinding.sleepColumn.setData(data);
        layoutDataBinding.sleepColumn.setFitBars(true);
        layoutDataBinding.sleepColumn.animateX(500);

    }


}
