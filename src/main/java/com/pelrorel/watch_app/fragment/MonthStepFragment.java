/*
 * Shows one month of step data as a daily bar chart, with month totals and per-day averages for
 * steps, energy and distance. initView sets up the chart and registers two LiveData observers,
 * then calls getUserInfo. The userMutable observer stores the distance unit and calls
 * getMonthData, which works out the month's time range and asks StepFragmentModel for it. The
 * monthSportMutable observer then passes the result to setMonthData, which rebuilds one bar per
 * day and fills the summary texts. State shared across these steps is the bar list values, the
 * requested instant stamp_time and the unit flag mUnit.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.green_db.sport.SportData;
import com.common.lib.green_db.sport.SportDataCache;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.FragmentStepWeekBinding;
import com.pelrorel.watch_app.model_view.StepFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.pelrorel.watch_app.utils.StringData;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthStepFragment extends BaseFragment<FragmentStepWeekBinding> {
    /**
     * One entry per day of the shown month: x is the day index from 0, y the day's steps, and data
     * a Long timestamp read back when a bar is selected.
     */
    private List<BarEntry> values = new ArrayList<>();
    /**
     * Any instant inside the month to show, taken from the "stampTime" argument; it stays 0 when
     * there are no arguments.
     */
    private long stamp_time;
    StepFragmentModel stepFragmentModel;
    /**
     * 0 or less means kilometre labels and values, a positive value means miles; it keeps its last
     * value when the user is null.
     */
    int mUnit;

    @Override
    public int layoutId() {
        return R.layout.fragment_step_week;
    }

    @Override
    public void initView() {
        stepFragmentModel = new ViewModelProvider(this).get(StepFragmentModel.class);
        // Fires for each user update, so the unit label is reset and the month is fetched again;
        // the month load is chained behind the user info request made at the end of initView.
        stepFragmentModel.userMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person != null)
                    mUnit = person.uUnit;
                if (mUnit <= 0){
                    layoutDataBinding.distanceDescription.setText(getString(com.common.lib.R.string.AverageDaily)+" "+getString(com.common.lib.R.string.Kilometer));
                }else {
                    layoutDataBinding.distanceDescription.setText(getString(com.common.lib.R.string.AverageDaily)+" "+getString(com.common.lib.R.string.Mile));
                }
                getMonthData(stamp_time);
            }
        });
        // Read before getUserInfo is called at the end of this method.
        Bundle bundle = getArguments();
        if (bundle != null) {
            stamp_time = bundle.getLong("stampTime");
        }
        // setCompoundDrawables draws nothing without bounds, which getFitDrawable sets from the dp
        // sizes given here.
        layoutDataBinding.cTotal.setCompoundDrawables(null, getFitDrawable(com.common.lib.R.mipmap.home_walk_calorie, 29, 29), null, null);
        layoutDataBinding.distanceTotal.setCompoundDrawables(null, getFitDrawable(com.common.lib.R.mipmap.day_distance_icon, 22, 29), null, null);
        layoutDataBinding.stepTotal.setCompoundDrawables(null, getFitDrawable(com.common.lib.R.mipmap.today_step_icon, 29, 29), null, null);
        layoutDataBinding.stepTotal.setText("0");
        layoutDataBinding.distanceTotal.setText("0");
        layoutDataBinding.cTotal.setText("0");
        layoutDataBinding.sDescription.setText(getString(com.common.lib.R.string.total_step));
        layoutDataBinding.cDescription.setText(getString(com.common.lib.R.string.total_energy));
        layoutDataBinding.calorieDescription.setText(getString(com.common.lib.R.string.AverageDaily) + " " + getString(com.common.lib.R.string.Calories));

        layoutDataBinding.stepDescription.setText(getString(com.common.lib.R.string.AverageDaily) + " " + getString(com.common.lib.R.string.Step));
        layoutDataBinding.stepNum.setVisibility(View.GONE);

        layoutDataBinding.columnIcon.setPinchZoom(false);
        layoutDataBinding.columnIcon.setDrawBarShadow(false);
        layoutDataBinding.columnIcon.setDrawBorders(false);
        layoutDataBinding.columnIcon.setDrawGridBackground(false);
        layoutDataBinding.columnIcon.setBackgroundColor(Color.WHITE);
        layoutDataBinding.columnIcon.setNoDataText(null);
        layoutDataBinding.columnIcon.setDragEnabled(true);
        layoutDataBinding.columnIcon.setScaleEnabled(true);
        layoutDataBinding.columnIcon.getDescription().setEnabled(false);
        layoutDataBinding.columnIcon.setDoubleTapToZoomEnabled(false);
        XAxis xAxis = layoutDataBinding.columnIcon.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(10);
        // Labels only every fifth index, as a two-digit day number from 1: x=5 gives "06", x=30
        // gives "31", and any other x gives an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) {
                    return "01";
                } else if (value == 5) {
                    return "06";
                } else if (value == 10) {
                    return "11";
                } else if (value == 15) {
                    return "16";
                } else if (value == 20) {
                    return "21";
                } else if (value == 25) {
                    return "26";
                } else if (value == 30) {
                    return "31";
                }
                return "";
            }
        });

        YAxis mLeftAxis = layoutDataBinding.columnIcon.getAxisLeft();
        YAxis rightYAxis = layoutDataBinding.columnIcon.getAxisRight();
        rightYAxis.setEnabled(false);
        mLeftAxis.setDrawAxisLine(false);
        mLeftAxis.setDrawAxisLine(false);
        layoutDataBinding.columnIcon.getLegend().setEnabled(false);
        mLeftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        mLeftAxis.setTextSize(10);
        mLeftAxis.setLabelCount(5);
        mLeftAxis.setTextSize(10);
        mLeftAxis.setYOffset(-10f);
        mLeftAxis.setXOffset(-5f);
        // Drops the fraction from y labels, so 1234.7 is shown as "1234".
        mLeftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int i = (int) (value);
                return i + "";
            }
        });
        //设置柱状图点击
        layoutDataBinding.columnIcon.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Shows the bar's step count with the unit string appended; the digits get the
                // highlight colour and the unit text gets 12dp, split at the unit's first index,
                // e.g. 3500 puts the boundary at 4.
                int i = (int) (e.getY());
                String text=i + getString(com.common.lib.R.string.home_step_unit);
                SpannableString spannableString=new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.column_select_color)), 0, text.indexOf(getString(com.common.lib.R.string.home_step_unit)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), text.indexOf(getString(com.common.lib.R.string.home_step_unit)), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutDataBinding.stepTime.setText(spannableString);
                layoutDataBinding.selectLayout.setVisibility(View.VISIBLE);
                // Every entry gets a Long timestamp in setMonthData, so this cast works for bars
                // with and without data; the date is shown as MM-dd for Chinese and dd-MM
                // otherwise, zero-padded.
                long time = (long) e.getData();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.showTime.setText((month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
                } else {
                    layoutDataBinding.showTime.setText((day < 10 ? "0" + day : day) + "-" + (month < 10 ? "0" + month : month));
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        stepFragmentModel.monthSportMutable.observe(this, new Observer<List<SportDataCache>>() {
            @Override
            public void onChanged(List<SportDataCache> sportDataCaches) {
                // Results can arrive after the view is gone, so views are not touched then.
                if (getView() == null || isDetached() || isRemoving()) {
                    return;
                }
                // Closes the dialog opened by getMonthData before the data is applied.
                waitingDialog.dismiss();
                setMonthData(sportDataCaches);
            }
        });
        stepFragmentModel.getUserInfo();
    }

    public void setMonthData(List<SportDataCache> sportDataCacheList) {
        // On an empty result the chart and totals from the previous load are left as they are.
        if (sportDataCacheList == null || sportDataCacheList.isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        values.clear();
        layoutDataBinding.columnIcon.clear();
        // The month drawn comes from the first cache's timestamp, not from stamp_time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sportDataCacheList.get(0).getTime_stamp());
        // Number of days in that month, e.g. 30 for April, which gives entries x=0..29.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int current = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long time = calendar.getTimeInMillis();
        // Placeholder bars at zero steps, each holding its day's local midnight; the last step is
        // skipped so calendar stays on the last day of the month and the year read below is the
        // shown month's year, even for December.
        for (int i = 0; i < max; i++) {
            values.add(new BarEntry(i, 0, calendar.getTimeInMillis()));
            if (i + 1 < max) {
                calendar.add(Calendar.DATE, 1);
            }
        }
        if (LanguageUtils.isChinese()) {
            layoutDataBinding.timeFlag.setText(calendar.get(Calendar.YEAR) + "-" + (month < 10 ? "0" + month : month));
        } else {
            layoutDataBinding.timeFlag.setText((month < 10 ? "0" + month : month) + "-" + calendar.get(Calendar.YEAR));
        }
        layoutDataBinding.selectLayout.setVisibility(View.GONE);
        int cTotal = 0;
        int sTotal = 0;
        int maxStep = 0;
        int dTotal = 0;
        float distance = 0;
        // dTotal counts only caches whose data list is non-empty, so averages are per day with
        // data; step is that cache's own sum.
        for (int i = 0; i < sportDataCacheList.size(); i++) {
            SportDataCache sportDataCache = sportDataCacheList.get(i);
            List<SportData> dataList = sportDataCache.getDataList();
            int step = 0;
            if (dataList != null && !dataList.isEmpty()) {
                dTotal++;
                for (int j = 0; j < dataList.size(); j++) {
                    step += (dataList.get(j).getSteps());
                    cTotal += (dataList.get(j).getCalorie());
                    distance += (float) dataList.get(j).getDistance();
                    sTotal += (dataList.get(j).getSteps());
                }
                // maxStep ends as the largest single-cache step sum, used for the y-axis ceiling.
                if (maxStep == 0 || maxStep < step) {
                    maxStep = step;
                }
            }
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(sportDataCache.getTime_stamp());
            int cDay = calendar1.get(Calendar.DAY_OF_MONTH);
            // Places the cache by day of month, e.g. the 15th updates x=14; when several caches
            // fall on one day the last one processed wins.
            for (int k = 0; k < values.size(); k++) {
                if (cDay - 1 == values.get(k).getX()) {
                    values.get(k).setY(step);
                    values.get(k).setData(sportDataCache.getTime_stamp());
                    break;
                }
            }
        }
        // The y-axis is at least 200 tall so small counts do not fill the chart, e.g. maxStep 150
        // still gives a 200 ceiling.
        if (maxStep < 200) {
            layoutDataBinding.columnIcon.getAxisLeft().setAxisMaximum(200);
        } else {
            layoutDataBinding.columnIcon.getAxisLeft().setAxisMaximum(maxStep);
        }
        layoutDataBinding.columnIcon.getAxisLeft().setAxisMinimum(0);
        setData();
        if (dTotal == 0) {
            dTotal = 1;
        }
        // Integer averages truncate, e.g. 10000 steps over 3 days shows 3333; stepTotal shows the
        // average while sTotal shows the month sum.
        int steps_per = sTotal / dTotal;
        layoutDataBinding.stepTotal.setText(steps_per + "");
        layoutDataBinding.sTotal.setText(sTotal + "");

        // The calorie sum is divided by 1000 before averaging, both by integer division, e.g.
        // 25999 gives 25 in total.
        int cTotalConsume = (cTotal / 1000);
        cTotal = cTotalConsume / dTotal;
        layoutDataBinding.cTotal.setText(cTotal + "");
        layoutDataBinding.cTotalEnergy.setText(cTotalConsume + "");

        // The daily average is cut, not rounded, to two decimals by splitting the float's text at
        // the dot: "1.2345" becomes "1.23" and "1.5" becomes "1.50"; the total goes through
        // StringData.getPointData instead.
        if (mUnit <= 0) {
            distance = distance / 1000f;
            String dis_per = new BigDecimal(Float.toString(distance / dTotal / 100f)).toPlainString();
            String[] split = dis_per.split("\\.");
            if (split[1].length() >= 2)
                layoutDataBinding.distanceTotal.setText(split[0] + "." + (split[1].substring(0, 2)));
            else
                layoutDataBinding.distanceTotal.setText(split[0] + "." + (split[1] + "0"));
            String dis = distance / 100f + "";
            layoutDataBinding.dTotal.setText(StringData.getPointData(dis, 2));
            layoutDataBinding.dDescription.setText(getString(com.common.lib.R.string.total_km));
        } else {
            distance = distance / 1000f;
            // Multiplies by 0.621 to turn kilometres into miles, then formats the same way as the
            // kilometre branch.
            distance = distance * 0.621f;
            String dis_per = new BigDecimal(Float.toString(distance / dTotal / 100f)).toPlainString();
            String[] split = dis_per.split("\\.");
            if (split[1].length() >= 2)
                layoutDataBinding.distanceTotal.setText(split[0] + "." + (split[1].substring(0, 2)));
            else
                layoutDataBinding.distanceTotal.setText(split[0] + "." + (split[1] + "0"));
            String dis = distance / 100f + "";
            layoutDataBinding.dTotal.setText(StringData.getPointData(dis, 2));
            layoutDataBinding.dDescription.setText(getString(com.common.lib.R.string.total_mile));
        }
    }

    /**
     * Builds the range from the first day 00:00:00.000 to the last day 23:59:59.999 of the month
     * holding timestamp, in the default time zone; any April instant gives April 1 to April 30.
     * The dialog shown here is closed by the monthSportMutable observer.
     */
    public synchronized void getMonthData(long timestamp) {
        waitingDialog.show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int totalDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long begin = calendar.getTimeInMillis();
        // totalDay was found before the day was moved to 1, which is still right because the
        // month has not changed.
        calendar.set(Calendar.DAY_OF_MONTH, totalDay);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long end = calendar.getTimeInMillis();
        stepFragmentModel.getMonthStepInfo(UIDataProvider.getUserId(),begin,end);
    }

    @Override
    public void onDestroy() {
        values = null;
        super.onDestroy();
    }

    /**
     * Loads the resource through the hosting activity and sets bounds in pixels converted from the
     * given dp, so it needs an attached activity.
     */
    private Drawable getFitDrawable(int id, int width, int height) {
        Drawable drawable = getActivity().getDrawable(id);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(width, getContext()), (int) SizeTransform.dp2px(height, getContext()));
        return drawable;
    }

    /**
     * Wraps the current values in one data set with value labels hidden and replaces the chart's
     * data; it is called after the axis limits are set, and the bars animate upward over 500 ms.
     */
    private void setData() {
        BarDataSet set1 = new BarDataSet(values, "");

        set1.setColor(Color.parseColor("#6ABBFF"));
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setHighLightColor(Color.parseColor("#0072FF"));

        ArrayList<IBarDataSet> mDataSets = new ArrayList<>();
        mDataSets.add(set1);

        BarData data = new BarData(mDataSets);
        layoutDataBinding.columnIcon.setData(data);
        layoutDataBinding.columnIcon.setFitBars(false);
        layoutDataBinding.columnIcon.animateY(500);
    }
}
