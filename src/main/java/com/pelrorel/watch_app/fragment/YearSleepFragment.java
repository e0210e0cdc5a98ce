/*
 * Shows one year of sleep as a stacked bar chart with one bar per month, plus monthly averages and
 * a ring view of the yearly split between sleep states. In initView, the person observer stores
 * the device code and calls getYearData, which shows the waiting dialog and asks
 * SleepFragmentModel for a one-year window. The yearSleepMutable observer then dismisses the
 * dialog and passes the result to setYearData. That method groups the records by month, pads the
 * year to twelve columns, fills the shared entryList and draws it with setData. Tapping a bar
 * shows that month and its total sleep in the right-hand hint.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import java.util.Map;
import java.util.Set;

/**
 * The chart, the labels and the ring view all write into the shared FragmentSleepBinding. Each
 * call to setYearData overwrites what the previous call showed.
 */
public class YearSleepFragment extends BaseFragment<FragmentSleepBinding> {

    /**
     * ViewModel scoped to this fragment. It supplies both the person LiveData and the year-data
     * LiveData that drive every refresh.
     */
    SleepFragmentModel sleepFragmentModel;
    /**
     * Copied from the observed person and passed to getYearSleepInfo. If the person is null, it
     * keeps its earlier value, which starts as null.
     */
    String uDeviceCode;
    /**
     * 表示时间戳
     */
    private long stamp_time;


    @Override
    public int layoutId() {
        return R.layout.fragment_sleep;
    }


    @Override
    public void initView() {
        sleepFragmentModel = new ViewModelProvider(this).get(SleepFragmentModel.class);
        sleepFragmentModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person!=null){ uDeviceCode = person.uDeviceCode;}
                // One day is added before the year is chosen, so a reference time on the last day
                // of year Y selects year Y+1. The same query still runs when person is null.
                getYearData(stamp_time + 24 * 3600 * 1000);
            }
        });

        if (getArguments() != null) {
            stamp_time = getArguments().getLong("stampTime");
        }
        layoutDataBinding.sleep.setText(getString(com.common.lib.R.string.Average_monthly_sleep));
        layoutDataBinding.monthAverageDeep.setText(getString(com.common.lib.R.string.Monthly_deep_sleep));
        layoutDataBinding.monthAverageLight.setText(getString(com.common.lib.R.string.Monthly_light_sleep));
        layoutDataBinding.monthAverageBlink.setText(getString(com.common.lib.R.string.Monthly_average_rapid_eye_movement));
        layoutDataBinding.monthAverageSober.setText(getString(com.common.lib.R.string.Monthly_awake));

        // 背景设为白色
        layoutDataBinding.sleepColumn.setBackgroundColor(Color.WHITE);
        // 不显示图表的说明
        layoutDataBinding.sleepColumn.getDescription().setEnabled(false);
        // 是否可以拖动, 拖拽
        layoutDataBinding.sleepColumn.setDragEnabled(true);
        // 不可双击放大
        layoutDataBinding.sleepColumn.setDoubleTapToZoomEnabled(false);
        // 能否同时在x轴和y轴上进行缩放
        layoutDataBinding.sleepColumn.setPinchZoom(true);

        /* 不显示图例 */
        layoutDataBinding.sleepColumn.getLegend().setEnabled(false);
        // 不绘制网格背景
        layoutDataBinding.sleepColumn.setDrawGridBackground(false);
        // 不绘制柱形阴影
        layoutDataBinding.sleepColumn.setDrawBarShadow(false);

        // 数值不绘制在柱形上方
        layoutDataBinding.sleepColumn.setDrawValueAboveBar(false);
        // With full-bar highlighting, a tap on any segment selects the whole stacked entry, so the
        // listener always gets all four stack values.
        layoutDataBinding.sleepColumn.setHighlightFullBarEnabled(true);
        layoutDataBinding.sleepColumn.setNoDataText(null);

        XAxis xAxis = layoutDataBinding.sleepColumn.getXAxis();
        //x轴不画线
        xAxis.setDrawAxisLine(false);
        //x网格线
        xAxis.setDrawGridLines(false);
        //x轴底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //文字大小
        xAxis.setTextSize(10);
        //文字偏移
        xAxis.setYOffset(-10f);
        // x值为月份下标(0-11)，显示为1-12
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // x values are month indexes from setYearData. For example, 0 shows "1" and 11
                // shows "12", and rounding first keeps a float such as 10.9999 on the right label.
                return Math.round(value)+1 + "";

            }

        });

        YAxis leftAxis = layoutDataBinding.sleepColumn.getAxisLeft();
        YAxis rightAxis = layoutDataBinding.sleepColumn.getAxisRight();
        // Only the left axis is drawn, with its labels inside the chart area.
        rightAxis.setEnabled(false);

        //设置Y轴数值显示在内部
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        //y轴不画线
        leftAxis.setDrawAxisLine(false);
        //y网格线
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextSize(10);
        leftAxis.setYOffset(-5f);
        leftAxis.setXOffset(-5f);

        // Dashed horizontal grid lines with 10-pixel dashes, 10-pixel gaps and no phase offset.
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        layoutDataBinding.sleepColumn.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Every entry in this chart is a BarEntry built in setYearData, so the cast cannot
                // fail for data from this fragment.
                BarEntry barEntry = (BarEntry) e;
                if (barEntry != null) {
                    // The stack order is deep, light, REM, awake, in hours, matching the array
                    // built in setYearData.
                    float[] yVals = barEntry.getYVals();
                    // The entry data is the month's timeFlag, stored as a Long, so unboxing it
                    // gives the month's start time.
                    long timeStamp = (long) barEntry.getData();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(timeStamp);
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    layoutDataBinding.rightHint.setVisibility(View.VISIBLE);
                    if (LanguageUtils.isChinese()) {
                        // Chinese locale shows year then month, other locales show month then
                        // year. Month index 2 becomes "03" either way.
                        layoutDataBinding.rightUp.setText( year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)));
                    } else {
                        layoutDataBinding.rightUp.setText( ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) +"-"+year);
                    }
                    float allSleep = yVals[0] + yVals[1] + yVals[2] + yVals[3];
                    int hours = (int) (allSleep);
                    // The fractional hours become minutes. For example, 7.5 hours gives hours 7
                    // and 0.5 × 60 = 30, so the label reads 7, Hour, 30, min.
                    int min = Integer.parseInt(roundedNumber((allSleep - hours) * 60));
                    if (min >= 60) { hours++; min -= 60; }
                    if (allSleep != 0) {
                        String yearHourMin = hours + getString(com.common.lib.R.string.Hour) + min + getString(com.common.lib.R.string.min);
                        SpannableString sp = new SpannableString(yearHourMin);
                        // Two 16-dip spans enlarge only the numbers. The first covers the hour
                        // digits up to the Hour unit; the second covers the minute digits, between
                        // the end of the Hour unit and the start of the min unit.
                        sp.setSpan(new AbsoluteSizeSpan(16, true), 0, yearHourMin.indexOf(getString(com.common.lib.R.string.Hour)),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new AbsoluteSizeSpan(16, true), (yearHourMin.indexOf(getString(com.common.lib.R.string.Hour))+getString(com.common.lib.R.string.Hour).length()), yearHourMin.indexOf(getString(com.common.lib.R.string.min)),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        layoutDataBinding.rightDown.setText(sp);
                    } else {
                        // Padded months with no data have all four stack values at 0 and show a
                        // dash instead of a time.
                        layoutDataBinding.rightDown.setText("— —");
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        sleepFragmentModel.yearSleepMutable.observe(this, new Observer<List<SleepDataCache>>() {
            @Override
            public void onChanged(List<SleepDataCache> sleepDataCacheList) {
                // Results can arrive after the view is gone, so the dialog and the binding are
                // touched only while the fragment still has a live view.
                if (getView() != null && !isRemoving() && !isDetached()) {
                    waitingDialog.dismiss();
                    setYearData(sleepDataCacheList);
                }
            }
        });
        // Called last, after both observers are registered, so the person result and the year
        // result that follows both have a listener.
        sleepFragmentModel.queryPerson();
    }
    /**
     * 四舍五入取整
     *
     * @param d double类型有效数字
     * @return 四舍五入之后的有效数字
     */
    public String roundedNumber(double d) {
        // Rounding happens in two steps: BigDecimal first rounds half-up to two decimals, then
        // DecimalFormat("0") rounds half-up to an integer. So 30.5 gives "31" and 31.5 gives "32".
        BigDecimal bigDecimal = new BigDecimal(d);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        double result = bigDecimal.doubleValue();
        DecimalFormat format = new DecimalFormat("0");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(result);
    }
    /**
     * 查询一整年的睡眠数据，以1月1日18点为界
     */
    public void getYearData(long time_stamp) {
        // Dismissed only by the yearSleepMutable observer, and only while the view exists.
        waitingDialog.show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time_stamp);
        // Moves to 1 January at 18:00:00.000 of the year that time_stamp falls in. The end bound
        // one year later keeps the same time of day.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        calendar.set(Calendar.YEAR,calendar.get(Calendar.YEAR)+1);
        long endTime = calendar.getTimeInMillis();
        //起止时间各前移一天
        sleepFragmentModel.getYearSleepInfo(UIDataProvider.getUserId(), startTime - 24 * 3600 * 1000, endTime - 24 * 3600 * 1000-1, uDeviceCode);
    }

    /**
     * One BarEntry per month, rebuilt in place on every setYearData call and handed to the
     * BarDataSet in setData. onDestroy sets it to null, and setYearData creates it again when
     * needed.
     */
    private List<BarEntry> entryList;

    /**
     * 按月汇总一年的睡眠数据并显示
     * @param sleepDataCacheList
     */
    public void setYearData(List<SleepDataCache> sleepDataCacheList) {
        // On empty input the chart, labels and ring view keep whatever they showed before.
        if (sleepDataCacheList == null || sleepDataCacheList.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        // Hides the previous bar selection, since the bars are about to be rebuilt.
        layoutDataBinding.rightHint.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sleepDataCacheList.get(0).getTime_stamp());
        // Adding one day undoes the one-day shift used in getYearData. A record stamped 31
        // December of the previous year therefore labels the new year.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        int year = calendar.get(Calendar.YEAR);
        layoutDataBinding.leftHint.setText(year + "");

        List<SleepColumn> barEntryList = new ArrayList<>();
        if (entryList == null) entryList = new ArrayList<>();
        entryList.clear();

        // Keyed by local midnight on the 1st of each month, so all records in one month add into a
        // single SleepColumn.
        Map<Long, SleepColumn> columnMap = new HashMap<>();

        for (int i = 0; i < sleepDataCacheList.size(); i++) {
            SleepDataCache cache = sleepDataCacheList.get(i);
            List<SleepData> dataList = cache.getDataList();
            if (dataList == null || dataList.isEmpty()) continue;
            // Each duration below is the next sample's getCurrentTime minus this sample's, so the
            // list must be in time order after this sort.
            Collections.sort(dataList);

            Calendar ca = Calendar.getInstance();
            ca.setTimeInMillis(cache.getTime_stamp());
            ca.set(Calendar.DATE, ca.get(Calendar.DATE) + 1);
            int month = ca.get(Calendar.MONTH);
            ca.set(Calendar.DAY_OF_MONTH, 1);
            ca.set(Calendar.HOUR_OF_DAY, 0);
            ca.set(Calendar.MINUTE, 0);
            ca.set(Calendar.SECOND, 0);
            ca.set(Calendar.MILLISECOND, 0);
            long monthTime = ca.getTimeInMillis();
            // Month index 0 to 11 after the one-day shift. It becomes the bar's x position and is
            // used to detect missing months.
            int interval = ca.get(Calendar.MONTH);
            SleepColumn column = columnMap.get(monthTime);
            if (column == null) {
                column = new SleepColumn();
                column.setTimeFlag(monthTime);
                column.setInterval(interval);
                columnMap.put(monthTime, column);
            }

            for (int j = 0; j < dataList.size(); j++) {
                SleepData sleepData = dataList.get(j);
                int sleepingState = sleepData.getSleepType();
                // Type 6 samples add nothing. A sample of any other type needs a successor, so the
                // last sample ends the loop. A type 6 sample still acts as the end point of the
                // sample before it.
                if (sleepingState != 6) {
                    if (j + 1 >= dataList.size()) {
                        break;
                    }
                } else {
                    continue;
                }

                // Time runs from this sample to the next and is credited by this sample's type: 1
                // or 4 is light, 2 is awake, 3 is REM, 5 is deep, and 0 is ignored. For example,
                // samples at 0 (type 5), 1,800,000 (type 1) and 3,600,000 (type 2) add 30 minutes
                // deep and 30 minutes light.
                switch (sleepingState) {
                    case 0:
                        break;
                    case 4:
                    case 1:
                        column.setLightTime(column.getLightTime() + (dataList.get(j + 1).getCurrentTime() - dataList.get(j).getCurrentTime()));
                        break;
                    case 2:
                        column.setSoberTime(column.getSoberTime() + (dataList.get(j + 1).getCurrentTime() - dataList.get(j).getCurrentTime()));// 清醒时长
                        break;
                    case 3:
                        column.setBlinkTime(column.getBlinkTime() + (dataList.get(j + 1).getCurrentTime() - dataList.get(j).getCurrentTime()));// 快速眼动时长
                        break;
                    case 5:
                        column.setDeepTime(column.getDeepTime() + (dataList.get(j + 1).getCurrentTime() - dataList.get(j).getCurrentTime()));
                        break;
                }
            }
        }
        long longestTime =0;
        // Counts the months that had at least one non-empty record list. It becomes the divisor
        // for every average, so months without data do not lower the averages.
        int totalCount = 0;
        if (!columnMap.isEmpty()){
            Set<Long> timeSet = columnMap.keySet();
            totalCount = 0;
            for (Long time:timeSet){
                totalCount++;
                SleepColumn sleepColumn = columnMap.get(time);
                long totalTime = sleepColumn.getBlinkTime() + sleepColumn.getLightTime() + sleepColumn.getDeepTime() + sleepColumn.getSoberTime();
                if (longestTime==0||longestTime<totalTime)longestTime = totalTime;
                barEntryList.add(columnMap.get(time));
            }
        }
        if (!barEntryList.isEmpty()){
            // Any existing column can be the anchor, because each missing month is reached by
            // shifting months from the anchor's own month. For example, with a March anchor
            // (interval 2), i = 0 moves back two months to 1 January 00:00.
            long timeFlag = barEntryList.get(0).getTimeFlag();
            int startInterval = barEntryList.get(0).getInterval();
            Calendar calendar1 = Calendar.getInstance();
            // 补齐没有数据的月份
            for (int i = 0;i<12;i++){
                boolean needAdd = true;
                for (int j = 0;j<barEntryList.size();j++){
                    if (barEntryList.get(j).getInterval()==i){
                        needAdd = false;
                        break;
                    }
                }
                if (needAdd) {
                    SleepColumn column = new SleepColumn();
                    column.setSoberTime(0);
                    column.setDeepTime(0);
                    column.setLightTime(0);
                    column.setBlinkTime(0);
                    column.setInterval(i);
                    calendar1.clear();
                    calendar1.setTimeInMillis(timeFlag);
                    calendar1.add(Calendar.MONTH,(i-startInterval));
                    column.setTimeFlag(calendar1.getTimeInMillis());
                    barEntryList.add(column);
                }
            }
            // Sorted with SleepColumn's own ordering before the chart entries are built from it.
            Collections.sort(barEntryList);
            for (int k = 0; k < barEntryList.size(); k++) {
                SleepColumn sleepColumn = barEntryList.get(k);
                float interval = sleepColumn.getInterval();
                // Milliseconds become hours; for example, 27,000,000 ms gives 7.5. The four-value
                // order must match the colors in setData and the yVals indexes in the selection
                // listener.
                float[] valsMth = new float[]{
                        sleepColumn.getDeepTime() / 1000f / 3600f,
                        sleepColumn.getLightTime() / 1000f / 3600f,
                        sleepColumn.getBlinkTime() / 1000f / 3600f,
                        sleepColumn.getSoberTime()  / 1000f / 3600f,
                };
                Long timeFlag1 = sleepColumn.getTimeFlag();
                // x is the month index and the data is the month's start time, which the selection
                // listener reads back.
                BarEntry barEntry = new BarEntry(interval, valsMth, timeFlag1);
                entryList.add(barEntry);
            }
        }


        if (entryList != null && !entryList.isEmpty()) {
            setData();
        }
        if (barEntryList == null || barEntryList.isEmpty()) return;
        long deepTime = 0, lightTime = 0, blinkTime = 0, soberTime = 0;
        for (int i = 0; i < barEntryList.size(); i++) {
            deepTime += barEntryList.get(i).getDeepTime();
            lightTime += barEntryList.get(i).getLightTime();
            blinkTime += barEntryList.get(i).getBlinkTime();
            soberTime += barEntryList.get(i).getSoberTime();
        }
        if (totalCount <= 0) return;
        long allSleep = deepTime + lightTime;
        // The average is the all-state total divided by the months with data. For example,
        // 90,000,000 ms over 2 months gives 45,000,000 ms, which is 12 hours with 1,800,000 ms
        // left, so the label reads 12, Hour, 30, min.
        long averageSleep = (allSleep+blinkTime + soberTime)/totalCount;
        int sleepH = (int) (averageSleep / 1000 / 3600);
        // The 1000L literal keeps the product in long arithmetic before it is subtracted from the
        // long average.
        int sleepM = (int) ((averageSleep-(sleepH*3600*1000L))/1000/60);
        layoutDataBinding.sleepTime.setText(sleepH + getString(com.common.lib.R.string.Hour) + sleepM + getString(com.common.lib.R.string.min));

        // Each state is averaged over the same totalCount months, then split into hours and
        // remaining whole minutes in the same way.
        long averageDeep = deepTime /totalCount;
        int deepH = (int) (averageDeep / 1000 / 3600);
        int deepM =(int)((averageDeep-(deepH*3600*1000L))/1000/60);
        layoutDataBinding.deepTime.setText(deepH + getString(com.common.lib.R.string.Hour) + deepM + getString(com.common.lib.R.string.min));

        long averageLight = lightTime /totalCount;
        int lightH = (int) (averageLight / 1000 / 3600);
        int lightM = (int)((averageLight-(lightH*3600*1000L))/1000/60);
        layoutDataBinding.lightTime.setText(lightH + getString(com.common.lib.R.string.Hour) + lightM + getString(com.common.lib.R.string.min));

        long averageBlink =blinkTime /totalCount;
        int blinkH = (int) (averageBlink / 1000 / 3600);
        int blinkM = (int)((averageBlink-(blinkH*3600*1000L))/1000/60);
        layoutDataBinding.blinkTime.setText(blinkH + getString(com.common.lib.R.string.Hour) + blinkM + getString(com.common.lib.R.string.min));

        long averageSober = soberTime /totalCount;
        int soberH = (int) (averageSober/ 1000 / 3600);
        int soberM = (int)((averageSober-(soberH*3600*1000L))/1000/60);
        layoutDataBinding.soberTime.setText(soberH + getString(com.common.lib.R.string.Hour) + soberM + getString(com.common.lib.R.string.min));

        if (lightTime + deepTime+soberTime+blinkTime > 0) {
            layoutDataBinding.sleepCake.setVisibility(View.VISIBLE);
            // The ring view receives yearly sums, not monthly averages. Its total is the sum of
            // all four states, and it is hidden in the other branch.
            layoutDataBinding.sleepCake.setTotalSleepTime(allSleep+soberTime+blinkTime);
            SleepCake sleepCake = new SleepCake();
            sleepCake.setSoberTime(soberTime);
            sleepCake.setLightTime(lightTime);
            sleepCake.setDeepTime(deepTime);
            sleepCake.setBlinkTime(blinkTime);
            layoutDataBinding.sleepCake.setSleepCake(sleepCake);
        } else {
            layoutDataBinding.sleepCake.setVisibility(View.GONE);
        }
    }



    @Override
    public void onDestroy() {
        // Releases the entries. A later setYearData call would create the list again.
        entryList = null;
        super.onDestroy();
    }


    /**
     * Builds a new data set from entryList on every call. The four colors are applied in stack
     * order: deep, light, REM, awake.
     */
    private void setData() {
        BarDataSet set1;
        set1 = new BarDataSet(entryList, "");
        set1.setDrawIcons(false);
        set1.setColors(getResources().getColor(com.common.lib.R.color.color_2936A6), getResources().getColor(com.common.lib.R.color.color_246CBA), getResources().getColor(com.common.lib.R.color.color_41C6FF), getResources().getColor(com.common.lib.R.color.color_FB7659));
        set1.setDrawValues(false);
        set1.setHighlightEnabled(true);
        // Half-transparent black marks the selected stacked bar.
        set1.setHighLightColor(Color.parseColor("#80000000"));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        layoutDataBinding.sleepColumn.setData(data);
        // Bars are sized to fill their x slots, then drawn with a 500 ms animation along x.
        layoutDataBinding.sleepColumn.setFitBars(true);
        layoutDataBinding.sleepColumn.animateX(500);
    }

}
