/*
 * Shows one month of sleep as a stacked bar chart with a bar per day, plus daily averages and a
 * ring of stage totals. initView sets up the chart and the two observers, then calls queryPerson.
 * When the person arrives, its device code is stored and getMonthData turns the time from the
 * arguments into a month window and asks the ViewModel for records. The records come back through
 * monthSleepMutable to setMonthData, which builds the day columns, fills in missing days, hands
 * the entries to setData and writes the averages. Tapping a bar shows that day's date and total
 * sleep.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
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
import java.util.HashMap;
import java.util.List;

/**
 * 月睡眠
 */
public class MonthSleepFragment extends BaseFragment<FragmentSleepBinding> {

    /**
     * Created in initView; its two LiveData fields feed this fragment and its query methods start
     * the loads.
     */
    SleepFragmentModel sleepFragmentModel;

    /**
     * Bar entries for the chart, kept between loads and cleared at the start of each setMonthData;
     * onDestroy sets it to null and setMonthData creates it again.
     */
    private List<BarEntry> entryList;

    /**
     * Time from the "stampTime" argument; stays 0 when the fragment has no arguments.
     */
    private long stamp_time;

    /**
     * Set from the loaded person and passed with each month query; it stays null if no person is
     * found.
     */
    String uDeviceCode;

    @Override
    public int layoutId() {
        return R.layout.fragment_sleep;
    }

    @Override
    public void initView() {


        sleepFragmentModel=new ViewModelProvider(MonthSleepFragment.this).get(SleepFragmentModel.class);


        Bundle bundle=getArguments();

        if (bundle!=null){
            stamp_time=bundle.getLong("stampTime");
        }

        sleepFragmentModel.monthSleepMutable.observe(this, new Observer<List<SleepDataCache>>() {
            @Override
            public void onChanged(List<SleepDataCache> sleepDataCaches) {
                // Once the view is gone or the fragment is leaving, the result is dropped before
                // any binding is touched.
                if (getView()==null||isDetached()||isRemoving())
                    return ;

                waitingDialog.dismiss();

                MonthSleepFragment.this.setMonthData(sleepDataCaches);
            }
        });


        layoutDataBinding.sleep.setText(getString(com.common.lib.R.string.Average_daily_sleep));
        layoutDataBinding.monthAverageDeep.setText(getString(com.common.lib.R.string.Daily_deep_sleep));
        layoutDataBinding.monthAverageLight.setText(getString(com.common.lib.R.string.Average_daily_light_sleep));
        layoutDataBinding.monthAverageBlink.setText(getString(com.common.lib.R.string.Average_daily_rapid_eye_movement));
        layoutDataBinding.monthAverageSober.setText(getString(com.common.lib.R.string.Average_daily_wakefulness));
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
        // X values are day indexes starting at 0 (see setMonthData), so adding 1 makes index 0
        // show as day "1".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (Math.round(value) + 1);
            }
        });

        YAxis yAxis = layoutDataBinding.sleepColumn.getAxisLeft();
        layoutDataBinding.sleepColumn.getAxisRight().setEnabled(false);

        yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setTextSize(10f);
        yAxis.setYOffset(-5f);
        yAxis.setXOffset(-5f);

        yAxis.enableGridDashedLine(10f, 10f, 0f);

        layoutDataBinding.sleepColumn.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's data is the raw time stamp of the day's record and its stacked
                // values are hours in the order deep, light, REM and awake, as built in
                // setMonthData.
                BarEntry barEntry = (BarEntry) e;

                if (barEntry != null) {

                    float[] allTime = barEntry.getYVals();
                    long timeStamp = (long) e.getData();

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(timeStamp);
                    // Moves the stamp forward one day, the same shift setMonthData uses to choose
                    // the bar's day, so the date shown matches the bar's label.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                    if (LanguageUtils.isChinese()) {
                        // Chinese shows month-day and other languages show day-month, each padded
                        // to two digits, such as "03-07" or "07-03".
                        layoutDataBinding.rightUp.setText((month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
                    } else {
                        layoutDataBinding.rightUp.setText((day < 10 ? "0" + day : day) + "-" + (month < 10 ? "0" + month : month));
                    }

                    // Sums all four stacked values, awake time included, so the figure shown is
                    // total time in hours.
                    float allHours = allTime[0] + allTime[1] + allTime[2] + allTime[3];
                    float sleepTime=allHours;

                    int hour = (int) sleepTime;
                    float minFloat = sleepTime-hour;
                    // Rounds the fractional hour to whole minutes. For example, 7.5 hours gives
                    // hour 7 and min 30. A fraction near 1 that rounds up to 60 carries into the hour.
                    int min = Integer.parseInt(roundedNumber(minFloat * 60));
                    if (min >= 60) {
                        hour++;
                        min -= 60;
                    }

                    if (sleepTime != 0) {
                        String timeString = hour + getString(com.common.lib.R.string.Hour) + min + getString(com.common.lib.R.string.min);
                        SpannableString sp = new SpannableString(timeString);

                        // Sets the hour digits (from the start up to the hour unit) and the minute
                        // digits (between the hour unit and the minute unit) to 16 dp; the unit
                        // words keep the view's own size.
                        sp.setSpan(new AbsoluteSizeSpan(16, true), 0,
                                timeString.indexOf(getString(com.common.lib.R.string.Hour)), 33);
                        sp.setSpan(new AbsoluteSizeSpan(16, true),
                                timeString.indexOf(getString(com.common.lib.R.string.Hour))
                                        + getString(com.common.lib.R.string.Hour).length(),
                                timeString.indexOf(getString(com.common.lib.R.string.min)), 33);

                        layoutDataBinding.rightDown.setText(sp);
                    } else {
                        // A bar with no recorded time shows two dashes in place of a duration.
                        layoutDataBinding.rightDown.setText("\u2014 \u2014");
                    }


                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        sleepFragmentModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person!=null){
                    uDeviceCode=person.uDeviceCode;

                }

                // Runs on each person update, even when the person is null. One day is added to
                // the stored time before the month is chosen, the same day shift used for the
                // bars.
                getMonthData(stamp_time+24*3600*1000);
            }
        });

        sleepFragmentModel.queryPerson();
    }

    // 返回四舍五入后的整数字符串
    public String roundedNumber(double d){
        // 通过bigdecimal.setscale实现四舍五入。
        BigDecimal bigDecimal = new BigDecimal(d);
        // 保留两位小数
        double newVal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // 格式化为整数
        DecimalFormat df=new DecimalFormat("0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String result = df.format(newVal);
        return result;
    }

    // 获取一个月时间的数据
    public void getMonthData(long time) {

        waitingDialog.show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Subtracts one day in milliseconds (86,400,000) from 18:00 on the 1st.
        long startTimeStamp = calendar.getTimeInMillis() - 24 * 3600 * 1000;
        // The calendar is still on the 1st here, so this moves it to the last day of the same
        // month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long endTimeStamp = calendar.getTimeInMillis() - 1;

        sleepFragmentModel.getMonthSleepInfo(UIDataProvider.getUserId(), startTimeStamp, endTimeStamp,uDeviceCode);
    }

    /**
     * @param data 设置底部柱状图
     */
    public void setMonthData(List<SleepDataCache> data) {

        if (data==null || data.isEmpty()){
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        layoutDataBinding.rightHint.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(data.get(0).getTime_stamp());
        // Records are stamped on the evening before the day they belong to, so the header uses the
        // stamp plus one day. A first stamp on 28 February evening gives March, and days becomes
        // 31.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (LanguageUtils.isChinese()) {
            layoutDataBinding.leftHint.setText(year + "-" + (month < 10 ? ("0" + month) : month));
        } else {
            layoutDataBinding.leftHint.setText((month < 10 ? ("0" + month) : month) + "-" + year);
        }

        List<SleepColumn> sleepColumns = new ArrayList<>();

        // After onDestroy the field is null, so it is created again here.
        if (entryList == null)
            entryList = new ArrayList<>();
        entryList.clear();

        HashMap<Long, SleepColumn> sleepColumnHashMap = new HashMap<>();

        long deepTime = 0;
        long lightTime = 0;
        long blinkTime = 0;
        long soberTime = 0;
        for (int i = 0; i < data.size(); i++) {
            SleepDataCache sleepDataCache = data.get(i);
            List<SleepData> sleepDataList = sleepDataCache.getDataList();
            // A record with no entries adds no bar but still counts in data.size(), which divides
            // the averages below.
            if (sleepDataList == null || sleepDataList.isEmpty())
                continue;
            // Uses SleepData's natural ordering so that each entry's next neighbour marks when its
            // stage ends.
            Collections.sort(sleepDataList);
            SleepColumn sleepColumn = new SleepColumn();

            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(sleepDataCache.getTime_stamp());
            calendar1.set(Calendar.DAY_OF_MONTH, calendar1.get(Calendar.DAY_OF_MONTH) + 1);
            // Bar index is the shifted day of the month minus 1, so it runs from 0 to days - 1,
            // while the time flag keeps the raw stamp.
            sleepColumn.setInterval(calendar1.get(Calendar.DAY_OF_MONTH) - 1);
            sleepColumn.setTimeFlag(sleepDataCache.getTime_stamp());

            // Each entry's stage lasts until the next entry's time. Type 6 entries are skipped,
            // and the last entry has no end, so it adds nothing. For example light at 23:00, deep
            // at 01:00 and awake at 03:00 give 2 h light and 2 h deep. The time is added to both
            // the month totals and this day's column.
            for (int h = 0; h < sleepDataList.size(); h++) {
                int sleepType = sleepDataList.get(h).getSleepType();
                if (sleepType == 6)
                    continue;
                if (h + 1 >= sleepDataList.size())
                    break;
                switch (sleepType) {
                    // The sleep-start marker adds no time to any stage.
                    case 0://入睡
                        break;
                    case 1://浅睡眠
                        lightTime = lightTime + sleepDataList.get(h + 1).getCurrentTime() - sleepDataList.get(h).getCurrentTime();
                        sleepColumn.setLightTime(sleepColumn.getLightTime() + (sleepDataList.get(h + 1).getCurrentTime() - sleepDataList.get(h).getCurrentTime()));
                        break;
                    case 2://清醒
                        soberTime = soberTime + sleepDataList.get(h + 1).getCurrentTime() - sleepDataList.get(h).getCurrentTime();
                        sleepColumn.setSoberTime(sleepColumn.getSoberTime() + (sleepDataList.get(h + 1).getCurrentTime() - sleepDataList.get(h).getCurrentTime()));
                        break;
                    case 3://眼动睡眠
                        blinkTime = blinkTime + sleepDataList.get(h + 1).getCurrentTime() - sleepDataList.get(h).getCurrentTime();
                        sleepColumn.setBlinkTime(sleepColumn.getBlinkTime() + (sleepDataList.get(h + 1).getCurrentTime() - sleepDataList.get(h).getCurrentTime()));
                        break;
                    // Type 4 is counted as light sleep, the same as type 1.
                    case 4://浅睡眠
                        lightTime = lightTime + sleepDataList.get(h + 1).getCurrentTime() - sleepDataList.get(h).getCurrentTime();
                        sleepColumn.setLightTime(sleepColumn.getLightTime() + (sleepDataList.get(h + 1).getCurrentTime() - sleepDataList.get(h).getCurrentTime()));
                        break;
                    case 5://深睡眠
                        deepTime = deepTime + sleepDataList.get(h + 1).getCurrentTime() - sleepDataList.get(h).getCurrentTime();
                        sleepColumn.setDeepTime(sleepColumn.getDeepTime() + (sleepDataList.get(h + 1).getCurrentTime() - sleepDataList.get(h).getCurrentTime()));
                        break;
                    default:
                        break;
                }

            }


            sleepColumns.add(sleepColumn);
        }

        //补全数据
        if (!sleepColumns.isEmpty()) {
            long timeFlag = sleepColumns.get(0).getTimeFlag();
            int delta = sleepColumns.get(0).getInterval();

            Calendar weekTime = Calendar.getInstance();

            for (int i = 0; i < days; i++) {
                boolean isExist = false;
                for (int k = 0; k < sleepColumns.size(); k++) {
                    if (sleepColumns.get(k).getInterval()==i){
                        isExist=true;
                        break;
                    }
                }
                if (isExist)
                    continue;
                SleepColumn sleepColumn = new SleepColumn();
                sleepColumn.setInterval(i);
                sleepColumn.setDeepTime(0);
                sleepColumn.setLightTime(0);
                sleepColumn.setBlinkTime(0);
                sleepColumn.setSoberTime(0);
                weekTime.clear();
                weekTime.setTimeInMillis(timeFlag);
                // Derives the missing day's stamp from the first column: its flag moved by the gap
                // in day indexes. If the first column is index 4, index 0 gets a flag four days
                // earlier.
                weekTime.add(Calendar.DAY_OF_MONTH, i - delta);
                sleepColumn.setTimeFlag(weekTime.getTimeInMillis());
                sleepColumns.add(sleepColumn);
            }

            //对sleepColumns数据进行排序
            Collections.sort(sleepColumns);
            for (int i = 0; i < sleepColumns.size(); i++) {
                SleepColumn sleepColumnResult = sleepColumns.get(i);
                float x = sleepColumnResult.getInterval();
                // Converts milliseconds to hours. The stack order deep, light, REM, awake must
                // match the colour order in setData and the order the tap handler reads.
                float y1 = (float) sleepColumnResult.getDeepTime() / 1000f / 3600f;
                float y2 = (float) sleepColumnResult.getLightTime() / 1000f / 3600f;
                float y3 = (float) sleepColumnResult.getBlinkTime() / 1000f / 3600f;
                float y4 = (float) sleepColumnResult.getSoberTime() / 1000f / 3600f;
                float ySplit[] = new float[]{y1, y2, y3, y4};
                Long timeStamp = sleepColumnResult.getTimeFlag();
                // The raw time flag is stored as the entry's data for the tap handler to read
                // back.
                entryList.add(new BarEntry(x, ySplit, timeStamp));
            }


        }

        if (entryList != null && !entryList.isEmpty())
            setData();

        long allTime = deepTime + lightTime + blinkTime + soberTime;

        // Averages are month totals divided by the number of records loaded. For example
        // 27,000,000 ms gives 7 hours and a remainder of 1,800,000 ms, which is 30 minutes. The
        // cast to int holds for averages under about 596 hours.
        int averageTime = (int) (allTime / data.size());
        int averageHour = averageTime / 1000 / 3600;
        int averageMin = (averageTime - (averageHour * 3600 * 1000)) / 1000 / 60;

        // Only this total pads minutes to two digits; the per-stage lines below do not.
        layoutDataBinding.sleepTime.setText(averageHour + getString(com.common.lib.R.string.Hour) + (averageMin < 10 ? ("0" + averageMin) : averageMin)
                + getString(com.common.lib.R.string.min));

        int averageDeepTime = (int) (deepTime / data.size());
        int averageDeepHour = averageDeepTime / 1000 / 3600;
        int averageDeepMin = (averageDeepTime - (averageDeepHour * 3600 * 1000)) / 1000 / 60;

        layoutDataBinding.deepTime.setText(averageDeepHour + getString(com.common.lib.R.string.Hour) + averageDeepMin + getString(com.common.lib.R.string.min));

        int averageLightTime = (int) (lightTime / data.size());
        int averageLightHour = averageLightTime / 1000 / 3600;
        int averageLightMin = (averageLightTime - (averageLightHour * 3600 * 1000)) / 1000 / 60;

        layoutDataBinding.lightTime.setText(averageLightHour + getString(com.common.lib.R.string.Hour) + averageLightMin + getString(com.common.lib.R.string.min));

        int averageBlinkTime = (int) (blinkTime / data.size());
        int averageBlinkHour = averageBlinkTime / 1000 / 3600;
        int averageBlinkMin = (averageBlinkTime - (averageBlinkHour * 3600 * 1000)) / 1000 / 60;

        layoutDataBinding.blinkTime.setText(averageBlinkHour + getString(com.common.lib.R.string.Hour) + averageBlinkMin + getString(com.common.lib.R.string.min));

        int averageSoberTime = (int) (soberTime / data.size());
        int averageSoberHour = averageSoberTime / 1000 / 3600;
        int averageSoberMin = (averageSoberTime - (averageSoberHour * 3600 * 1000)) / 1000 / 60;

        layoutDataBinding.soberTime.setText(averageSoberHour + getString(com.common.lib.R.string.Hour) + averageSoberMin + getString(com.common.lib.R.string.min));

        // The ring gets the month totals, not the averages, and is hidden when nothing was
        // recorded.
        if (allTime>0) {
            layoutDataBinding.sleepCake.setVisibility(View.VISIBLE);
            layoutDataBinding.sleepCake.setTotalSleepTime(allTime);
            SleepCake sleepCake = new SleepCake();
            sleepCake.setBlinkTime(blinkTime);
            sleepCake.setDeepTime(deepTime);
            sleepCake.setLightTime(lightTime);
            sleepCake.setSoberTime(soberTime);
            layoutDataBinding.sleepCake.setSleepCake(sleepCake);
        }else{
            layoutDataBinding.sleepCake.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the entry list; the chart's data set was built on this same list.
        entryList = null;
        super.onDestroy();
    }


    /**
     * Puts all entries into one stacked data set; the four colours apply in stack order to deep,
     * light, REM and awake.
     */
    private void setData() {
        BarDataSet set;

        set = new BarDataSet(entryList, "");//设置空的标签名，标签显示可以在图表中进行设置


        set.setDrawIcons(false);
        set.setColors(getResources().getColor(com.common.lib.R.color.color_2936A6), getResources().getColor(com.common.lib.R.color.color_246CBA), getResources().getColor(com.common.lib.R.color.color_41C6FF), getResources().getColor(com.common.lib.R.color.color_FB7659));


        set.setDrawValues(false);
        set.setHighlightEnabled(true);
        // Highlights a tapped bar with half-transparent black, and value labels stay hidden.
        set.setHighLightColor(Color.parseColor("#80000000"));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        BarData data = new BarData(dataSets);
        layoutDataBinding.sleepColumn.setData(data);
        // Fits the bars to the x range and animates them in along x over 500 ms.
        layoutDataBinding.sleepColumn.setFitBars(true);
        layoutDataBinding.sleepColumn.animateX(500);


    }


}
