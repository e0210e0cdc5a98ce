/*
 * Shows one day of blood-oxygen readings as a scatter chart whose x axis runs from 0 to 1440
 * minutes after the day's start. getDayData computes the local day's start and end, shows the
 * waiting dialog and asks BloodFragmentModel for data; the model's bloodMutable observer then
 * passes the first cache to setDayData. setDayData splits readings into three bands (below 70, 70
 * to 89, 90 and up), fills the three entry lists shared with setData, and shows the date label and
 * the min/max range. Tapping a point shows its clock time and value, colored with the same band
 * thresholds.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Color;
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
import com.pelrorel.watch_app.databinding.FragmentDayBloodOxygenBinding;
import com.pelrorel.watch_app.model_view.BloodFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.DataUtils;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DayBloodOxygenFragment extends BaseFragment<FragmentDayBloodOxygenBinding> {

    /**
     * Readings below 70; the chart's first data set. Each entry's data is the reading's time in
     * milliseconds, which the selection listener reads back.
     */
    private List<Entry> values1 = new ArrayList<>();
    /**
     * Readings from 70 to 89; the second data set.
     */
    private List<Entry> values2 = new ArrayList<>();
    /**
     * Readings of 90 and above; the third data set.
     */
    private List<Entry> values3 = new ArrayList<>();


    @Override
    public int layoutId() {
        return R.layout.fragment_day_blood_oxygen;
    }


    /**
     * Created in initView, so getDayData must not run before initView.
     */
    BloodFragmentModel bloodFragmentModel;


    @Override
    public void initView() {
        bloodFragmentModel = new ViewModelProvider(this).get(BloodFragmentModel.class);

        // Passes null as the no-data text, so no placeholder message is configured for the empty
        // chart.
        layoutDataBinding.bloodLine.setNoDataText(null);
        layoutDataBinding.bloodLine.setDrawBorders(false);
        layoutDataBinding.bloodLine.setDrawGridBackground(false);
        layoutDataBinding.bloodLine.setBackgroundColor(Color.WHITE);
        layoutDataBinding.bloodLine.setDragEnabled(true);
        layoutDataBinding.bloodLine.setScaleEnabled(true);
        layoutDataBinding.bloodLine.getDescription().setEnabled(false);
        layoutDataBinding.bloodLine.setNoDataText(null);
        layoutDataBinding.bloodLine.setDoubleTapToZoomEnabled(false);
        layoutDataBinding.bloodLine.setPinchZoom(true);



        // X values are minutes since the day's start, so the axis spans 0 to 1440.
        XAxis xAxis = layoutDataBinding.bloodLine.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Granularity 360 with a forced count of 5 labels puts labels at exactly 0, 360, 720, 1080
        // and 1440. The formatter below matches only those values and returns an empty string for
        // anything else, such as positions produced while zoomed.
        xAxis.setGranularity(360f);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(1440f);
        xAxis.setTextSize(10);
        xAxis.setLabelCount(5, true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) {
                    return "00:00";
                } else if (value == 360) {
                    return "06:00";
                } else if (value == 720) {
                    return "12:00";
                } else if (value == 1080) {
                    return "18:00";
                } else if (value == 1440) {
                    // The last label reads 23:59 rather than 24:00, so it stays within the day.
                    return "23:59";
                } else {
                    return "";
                }
            }
        });

        YAxis axisLeft = layoutDataBinding.bloodLine.getAxisLeft();
        layoutDataBinding.bloodLine.getAxisRight().setEnabled(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawAxisLine(false);
        layoutDataBinding.bloodLine.getLegend().setEnabled(false);
        // Y labels are drawn inside the plot area and nudged by the offsets below so they sit
        // above the dashed grid lines.
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setTextSize(10);
        axisLeft.setLabelCount(5);
        axisLeft.setTextSize(10);
        axisLeft.setYOffset(-10);
        axisLeft.setXOffset(-5);
        axisLeft.enableGridDashedLine(10, 10, 0f);

        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates to an integer before appending the percent sign, so 87.6 shows as 87%.
                int value1 = (int) value;
                return value1 + "%";
            }
        });
        layoutDataBinding.bloodLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's data is the Long millisecond time set in setDayData. The cast
                // assumes every entry on this chart was built there.
                Long currentTime = (Long) e.getData();
                // Rounds the value before it is banded, so 69.6 becomes 70 and falls in the 70 to
                // 89 band.
                int integer1 = Math.round(e.getY());
                Calendar selectDate = Calendar.getInstance();
                selectDate.setTimeInMillis(currentTime);
                int hour = selectDate.get(Calendar.HOUR_OF_DAY);
                int minute = selectDate.get(Calendar.MINUTE);
                layoutDataBinding.selectLayout.setVisibility(View.VISIBLE);
                // Zero-pads hour and minute, so 7:05 shows as 07:05.
                layoutDataBinding.showTime.setText(new StringBuilder().append(hour < 10 ? "0" + hour : hour).append(":").append(minute < 10 ? "0" + minute : minute).toString());
                String s = integer1 + "%";
                SpannableString spannableString = new SpannableString(s);
                if (integer1 < 70) {
                    // Only the digits before the percent sign get the band color; the sign itself
                    // is resized below instead. These thresholds are the same as the band split in
                    // setDayData.
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.submit_button_color)),0, s.indexOf("%"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (integer1 >=70 && integer1 < 90){
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color)),0, s.indexOf("%"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color)),0, s.indexOf("%"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // For "95%", indexOf("%") is 2 and the length is 3, so only the percent sign is
                // drawn at 12dp.
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), s.indexOf("%"), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 应用新设置的字符串
                layoutDataBinding.stepTime.setText(spannableString);

            }

            @Override
            public void onNothingSelected() {

            }
        });

        bloodFragmentModel.bloodMutable.observe(this, new Observer<List<BloodOxygenCache>>() {
            @Override
            public void onChanged(List<BloodOxygenCache> bloodOxygenCaches) {
                // Skips updates that arrive after the view is gone or the fragment is leaving,
                // because the bindings and dialog must not be touched then.
                if (getView() !=null && !isRemoving() && !isDetached()) {
                    // Closes the dialog opened in getDayData, whether or not data came back.
                    waitingDialog.dismiss();
                    if (bloodOxygenCaches != null && !bloodOxygenCaches.isEmpty()) {
                        // Only the first cache in the result is shown; any further entries are
                        // ignored.
                        setDayData(bloodOxygenCaches.get(0));
                    } else {
                        setDayData(null);
                    }
                }
            }
        });


    }


    /**
     * Builds the local calendar day that contains date. For example, 15:30 on some day gives a
     * start of 00:00:00.000 and an end of 23:59:59.999 on that same day. The result does not come
     * back here; it arrives later through the bloodMutable observer.
     */
    public void getDayData(long date) {
        waitingDialog.show();
        Calendar selectTime = Calendar.getInstance();
        selectTime.setTimeInMillis(date);
        selectTime.set(Calendar.HOUR_OF_DAY, 0);
        selectTime.set(Calendar.MINUTE, 0);
        selectTime.set(Calendar.SECOND, 0);
        selectTime.set(Calendar.MILLISECOND, 0);
        long startTime = selectTime.getTimeInMillis();
        selectTime.set(Calendar.HOUR_OF_DAY, 23);
        selectTime.set(Calendar.MINUTE, 59);
        selectTime.set(Calendar.SECOND, 59);
        selectTime.set(Calendar.MILLISECOND, 999);
        long endTime = selectTime.getTimeInMillis();

        bloodFragmentModel.getLastBloodInfo(UIDataProvider.getUserId(), startTime, endTime);

    }

    /**
     * With a null cache or no readings, it shows a toast and returns before anything is cleared,
     * so the chart and labels keep what they showed before. It must not be called after onDestroy,
     * which sets the entry lists to null.
     */
    public void setDayData(BloodOxygenCache bloodData) {
        if (bloodData == null || bloodData.getBloodDataList() == null || bloodData.getBloodDataList().isEmpty()) {
            showToast(getString(com.common.lib.R.string.NoData));
            return;
        }
        values1.clear();
        values2.clear();
        values3.clear();
        // Clears both the entry lists and the chart so readings from a previously shown day do not
        // carry over.
        layoutDataBinding.bloodLine.clear();
        // Zero means not set yet: the first reading seeds min and max, and later readings widen
        // the range.
        int min = 0;
        int max = 0;
        Calendar dataTime = Calendar.getInstance();
        dataTime.setTimeInMillis(bloodData.getTime_stamp());
        int year = dataTime.get(Calendar.YEAR);
        int month = dataTime.get(Calendar.MONTH) + 1;
        int day = dataTime.get(Calendar.DAY_OF_MONTH);
        // Case 0 shows the Today string and case 1 the yesterday string. Case 3 shows month and
        // day, and every other value, including 2, falls to the default and shows a full date. The
        // field order follows LanguageUtils.isChinese: month first for Chinese, day first
        // otherwise.
        int i = DataUtils.descriptiveData(bloodData.getTime_stamp());
        switch (i) {
            case 0:
                layoutDataBinding.timeFlag.setText(getString(com.common.lib.R.string.Today));
                break;
            case 1:
                layoutDataBinding.timeFlag.setText(getString(com.common.lib.R.string.yesterday));
                break;
            case 3:
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.timeFlag.setText(new StringBuilder().append(month < 10 ? "0" + month : month).append("-").append(day < 10 ? "0" + day : day).toString());
                } else {
                    layoutDataBinding.timeFlag.setText(new StringBuilder().append(day < 10 ? "0" + day : day).append("-").append(month < 10 ? "0" + month : month).toString());
                }

                break;
            default:
                if (LanguageUtils.isChinese()) {
                    layoutDataBinding.timeFlag.setText(new StringBuilder().append(year).append("-").append(month < 10 ? "0" + month : month).append("-").append(day < 10 ? "0" + day : day).toString());
                } else {
                    layoutDataBinding.timeFlag.setText(new StringBuilder().append(day < 10 ? "0" + day : day).append("-").append(month < 10 ? "0" + month : month).append("-").append(year).toString());
                }

                break;
        }
        // Hides any selection details left from the previous day, since that point is no longer
        // plotted.
        layoutDataBinding.selectLayout.setVisibility(View.GONE);
        List<BloodData> bloodDataList = bloodData.getBloodDataList();
        // Sorted in BloodData's natural order before plotting, so each band's entries are added in
        // that order.
        Collections.sort(bloodDataList);
        for (int j = 0; j < bloodDataList.size(); j++) {
            if (bloodDataList.get(j).getBlood_oxygen_value() < 70) {
                // The x value is whole minutes from the cache's time stamp, using long division.
                // For example, a reading 90,000 ms after the stamp becomes 1.
                values1.add(new Entry(Math.round((bloodDataList.get(j).getCurrentTime() - bloodData.getTime_stamp()) / 1000 / 60), bloodDataList.get(j).getBlood_oxygen_value(), bloodDataList.get(j).getCurrentTime()));
            } else if (bloodDataList.get(j).getBlood_oxygen_value() < 90) {
                values2.add(new Entry(Math.round((bloodDataList.get(j).getCurrentTime() - bloodData.getTime_stamp()) / 1000 / 60), bloodDataList.get(j).getBlood_oxygen_value(), bloodDataList.get(j).getCurrentTime()));
            } else {
                values3.add(new Entry(Math.round((bloodDataList.get(j).getCurrentTime() - bloodData.getTime_stamp()) / 1000 / 60), bloodDataList.get(j).getBlood_oxygen_value(), bloodDataList.get(j).getCurrentTime()));
            }
            if (min == 0) {
                min = bloodDataList.get(j).getBlood_oxygen_value();
            } else {
                if (min > bloodDataList.get(j).getBlood_oxygen_value()) {
                    min = bloodDataList.get(j).getBlood_oxygen_value();
                }
            }
            if (max == 0) {
                max = bloodDataList.get(j).getBlood_oxygen_value();
            } else {
                if (max < bloodDataList.get(j).getBlood_oxygen_value()) {
                    max = bloodDataList.get(j).getBlood_oxygen_value();
                }
            }
        }
        // The y range is fixed at 0 to 100 percent instead of fitting the data, so days with
        // different readings are drawn on the same scale.
        layoutDataBinding.bloodLine.getAxisLeft().setAxisMaximum(100);
        layoutDataBinding.bloodLine.getAxisLeft().setAxisMinimum(0);

        // Must run after the loop, because setData builds its data sets from the lists filled
        // above.
        setData();
        String s = min + "%" + "-" + max + "%";
        SpannableString spannableString = new SpannableString(s);
        // For "85%-98%", this span covers indexes 2 to 3 and the next covers 6 to 7. Only the two
        // percent signs are drawn at 12dp; the numbers keep the view's own text size.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), s.indexOf("%"), s.indexOf("-"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), s.lastIndexOf("%"), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.stepNum.setText(spannableString);
        layoutDataBinding.bloodMin.setText(min + "%");
        layoutDataBinding.bloodMax.setText(max + "%");
        // Colors min and max with the same three thresholds used for the point bands.
        if (min < 70) {
            layoutDataBinding.bloodMin.setTextColor(getResources().getColor(com.common.lib.R.color.submit_button_color));
        } else if (min >= 70 && min < 90){
            layoutDataBinding.bloodMin.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
        } else {
            layoutDataBinding.bloodMin.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color));
        }
        if (max < 70) {
            layoutDataBinding.bloodMax.setTextColor(getResources().getColor(com.common.lib.R.color.submit_button_color));
        } else if (max >= 70 && max < 90){
            layoutDataBinding.bloodMax.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_warning_color));
        } else {
            layoutDataBinding.bloodMax.setTextColor(getResources().getColor(com.common.lib.R.color.blood_oxygen_select_normal_color));
        }

    }




    @Override
    public void onDestroy() {
        // Drops the entry lists when the fragment is destroyed. Any later setDayData or setData
        // call would find them null.
        values1 = null;
        values2 = null;
        values3 = null;
        super.onDestroy();
    }

    /**
     * 设置数据
     */
    private void setData() {
        // A null label leaves the set unnamed; the legend is disabled in initView anyway.
        ScatterDataSet scatterDataSet = new ScatterDataSet(values1, null);
        scatterDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        scatterDataSet.setColor(Color.parseColor("#FF3F3F"));
        scatterDataSet.setScatterShapeHoleColor(Color.parseColor("#FF3F3F"));
        scatterDataSet.setScatterShapeHoleRadius(3f);
        scatterDataSet.setDrawHorizontalHighlightIndicator(false);
        scatterDataSet.setHighLightColor(Color.parseColor("#7FFF3F3F"));
        scatterDataSet.setDrawValues(false);

        ScatterDataSet scatterDataSet1 = new ScatterDataSet(values2, null);
        scatterDataSet1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        scatterDataSet1.setColor(Color.parseColor("#FFDD95"));
        scatterDataSet1.setScatterShapeHoleRadius(3f);
        scatterDataSet1.setDrawHorizontalHighlightIndicator(false);
        scatterDataSet1.setScatterShapeHoleColor(Color.parseColor("#FFDD95"));
        scatterDataSet1.setHighLightColor(Color.parseColor("#FFBC2C"));
        scatterDataSet1.setDrawValues(false);

        ScatterDataSet scatterDataSet2 = new ScatterDataSet(values3, null);
        scatterDataSet2.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        scatterDataSet2.setColor(Color.parseColor("#9FEABB"));
        scatterDataSet2.setScatterShapeHoleColor(Color.parseColor("#9FEABB"));
        scatterDataSet2.setHighLightColor(Color.parseColor("#40D678"));
        scatterDataSet2.setDrawHorizontalHighlightIndicator(false);
        scatterDataSet2.setScatterShapeHoleRadius(3f);
        scatterDataSet2.setDrawValues(false);


        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(scatterDataSet);
        dataSets.add(scatterDataSet1);
        dataSets.add(scatterDataSet2);

        ScatterData data = new ScatterData(dataSets);
        // Setting new data replaces whatever the chart held, so setDayData's earlier clear only
        // matters when this is reached.
        layoutDataBinding.bloodLine.setData(data);
        layoutDataBinding.bloodLine.animateX(500);
    }

}
