/*
 * Feeds a home-screen dashboard RecyclerView in which each HomeData entry's type picks a card: 1
 * workouts, 2 heart rate, 3 sleep, 4 stress and weight, 5 blood oxygen, and 6 women's health. The
 * women's-health layout is also inflated for any other type. onCreateViewHolder inflates one
 * data-binding layout per type, and onBindViewHolder casts the entry's getData() payload to that
 * type's model, showing "--" or no-data placeholders when the payload is missing. Type 6 ignores
 * the payload and queries MenstrualPeriodUtils instead. Drag moves arrive through
 * TouchHelpInterface, swap entries in the caller's own list and save each card type's index as
 * JSON under "home_list_order" via SharedUtils. setmUnit and setSupportStress are only read during
 * binding, so they should be set before the list is shown or rebound.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.green_db.hr.HeartRate;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.oxygen.BloodData;
import com.common.lib.green_db.pressure.PressData;
import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.model.StressWeightData;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABlePeriodData;
import com.pelrorel.taihe_bluetooth.model.enumeration.PeriodType;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.HomeData;
import com.pelrorel.watch_app.been.HomeSleepData;
import com.pelrorel.watch_app.databinding.ItemHomeHeartRateBinding;
import com.pelrorel.watch_app.databinding.ItemHomeSleepBinding;
import com.pelrorel.watch_app.databinding.ItemHomeSpO2Binding;
import com.pelrorel.watch_app.databinding.ItemHomeStressWeightBinding;
import com.pelrorel.watch_app.databinding.ItemHomeWomenHealthBinding;
import com.pelrorel.watch_app.databinding.ItemHomeWorkoutRecordsBinding;
import com.pelrorel.watch_app.ui.MultiSportDetails1Activity;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.DataUtils;
import com.pelrorel.watch_app.utils.DensityUtil;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.pelrorel.watch_app.utils.MenstrualPeriodUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.view.semicircleview.SplitCircleView;
import com.view.semicircleview.been.SleepItem;
import com.view.semicircleview.been.SplitData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HomeNewAdapter extends RecyclerView.Adapter<HomeNewAdapter.HomeNewViewHolder> implements TouchHelpInterface {

    /**
     * Besides logging, TAG is passed as the payload of the whole-list notifyItemRangeChanged in
     * onItemClear.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Holds the caller's list object itself, not a copy, so the swaps in onItemMove and the clear
     * in destroyAdapter also change the list the caller owns.
     */
    private List<HomeData> homeDataList;
    private HomeItemClickListener homeItemClickListener;
    private Context mContext;
    /**
     * Weight unit read by setWeight: 0 shows kilograms and any other value shows pounds. The value
     * is also handed to each new HomeWalkAdapter at bind time.
     */
    int mUnit;
    /**
     * Starts as true, so the stress half of the type-4 card shows unless setSupportStress(false)
     * is called before binding.
     */
    boolean isSupportStress=true;

    /**
     * day and year are used when LanguageUtils.isChinese() is true; overseasDay and overseasYear
     * put the day first for other languages. sdfTime is used by formattingTime when
     * DataUtils.descriptiveData returns 0.
     */
    private SimpleDateFormat day = new SimpleDateFormat("MM/dd");
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat year = new SimpleDateFormat("yyyy/MM/dd");

    private SimpleDateFormat overseasDay = new SimpleDateFormat("dd/MM");
    private SimpleDateFormat overseasYear = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * A null list becomes a new empty list, so getItemCount and the bind guard can read
     * homeDataList without a null check until destroyAdapter runs.
     */
    public HomeNewAdapter(List<HomeData> homeDataList, Context mContext) {
        if (homeDataList != null) {
            this.homeDataList = homeDataList;
        } else {
            this.homeDataList = new ArrayList<>();
        }

        this.mContext = mContext;
    }

    //单位
    public void setmUnit(int mUnit) {
        this.mUnit = mUnit;
    }

    /**
     * May stay null; every click path checks for null before forwarding.
     */
    public void setHomeItemClickListener(HomeItemClickListener homeItemClickListener) {
        this.homeItemClickListener = homeItemClickListener;
    }

    public void setSupportStress(boolean supportStress) {
        isSupportStress = supportStress;
    }

    @Override
    public HomeNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        ViewDataBinding viewDataBinding = null;
        switch (viewType) {
            case 1:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_home_workout_records, parent, false);
                break;
            case 2:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_home_heart_rate, parent, false);
                break;
            case 3:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_home_sleep, parent, false);
                break;
            case 4:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_home_stress_weight, parent, false);
                break;
            case 5:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_home_sp_o2, parent, false);
                break;
            default:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_home_women_health, parent, false);
                break;
        }
        // The holder keeps the generic binding; onBindViewHolder casts it to the concrete binding
        // class for the row's type.
        return new HomeNewViewHolder(viewDataBinding.getRoot(), viewDataBinding);
    }

    @Override
    public void onBindViewHolder(HomeNewViewHolder holder, int position) {
        // Only non-null entries are bound; a null entry keeps whatever the recycled view showed
        // before.
        if (homeDataList != null && !homeDataList.isEmpty() && homeDataList.get(position) != null) {
            // The lambda captures position at bind time. After a drag, onItemClear rebinds every
            // row, so these listeners report the current index.
            holder.itemView.setOnClickListener(v -> {
                if (homeItemClickListener != null) {
                    homeItemClickListener.itemClickListener(position);
                }
            });
            int type = getItemViewType(position);
            switch (type) {
                case 1://多运动
                    // Unchecked cast: a type-1 entry must carry a List of MultiDataCache, or a
                    // ClassCastException follows when elements are read.
                    List<MultiDataCache> multiDataCache = (List<MultiDataCache>) homeDataList.get(position).getData();
                    if (multiDataCache != null && multiDataCache.size() != 0) {
                        ((ItemHomeWorkoutRecordsBinding) holder.viewDataBinding).llData.setVisibility(View.VISIBLE);
                        ((ItemHomeWorkoutRecordsBinding) holder.viewDataBinding).llNoData.setVisibility(View.GONE);
                        // A new nested adapter is built on every bind, with the current mUnit
                        // value.
                        HomeWalkAdapter homeWalkAdapter = new HomeWalkAdapter(multiDataCache, mContext, mUnit);
                        ((ItemHomeWorkoutRecordsBinding) holder.viewDataBinding).recyclerWalk.setAdapter(homeWalkAdapter);
                        ((ItemHomeWorkoutRecordsBinding) holder.viewDataBinding).tvMore.setOnClickListener(v -> {
                            if (homeItemClickListener != null) {
                                homeItemClickListener.itemStressWeightClickListener(2);
                            }
                        });
                        // position1 indexes the same multiDataCache list that was given to
                        // HomeWalkAdapter. The start, end, type and GPS flag of that record are
                        // passed as extras to the detail screen.
                        homeWalkAdapter.setOnItemClick(position1 -> {
                            // ButtonUtils.isFastDoubleClick drops a rapid second tap, so the
                            // detail activity is not started twice.
                            if (ButtonUtils.isFastDoubleClick()) {
                                return;
                            }
                            Intent intent = new Intent(mContext, MultiSportDetails1Activity.class);
                            intent.putExtra("Sport_type", multiDataCache.get(position1).getE_type());
                            intent.putExtra("Sport_start", multiDataCache.get(position1).getBegin_time_stamp());
                            intent.putExtra("Sport_end", multiDataCache.get(position1).getEnd_time_stamp());
                            intent.putExtra("supportGps", multiDataCache.get(position1).getSupport_gps());
                            mContext.startActivity(intent);
                        });
                    } else {
                        ((ItemHomeWorkoutRecordsBinding) holder.viewDataBinding).llData.setVisibility(View.GONE);
                        ((ItemHomeWorkoutRecordsBinding) holder.viewDataBinding).llNoData.setVisibility(View.VISIBLE);
                        ((ItemHomeWorkoutRecordsBinding) holder.viewDataBinding).llNoData.setOnClickListener(v -> {
                            if (ButtonUtils.isFastDoubleClick()) {
                                return;
                            }
                            Intent intent = new Intent(mContext, MultiSportDetails1Activity.class);
                            mContext.startActivity(intent);
                        });
                    }
                    break;
                case 2://心率
                    HeartRate heartRate = (HeartRate) homeDataList.get(position).getData();
                    if (heartRate != null) {
                        // A time of 0 clears tvTime.
                        if (heartRate.getTime() != 0) {
                            // formattingTime shows HH:mm or a date, depending on what
                            // DataUtils.descriptiveData reports for the timestamp.
                            formattingTime(heartRate.getTime(), ((ItemHomeHeartRateBinding) holder.viewDataBinding).tvTime);
                        } else {
                            ((ItemHomeHeartRateBinding) holder.viewDataBinding).tvTime.setText("");
                        }
                        ((ItemHomeHeartRateBinding) holder.viewDataBinding).tvAverage.setText(String.valueOf(heartRate.getAverageRate())); //平均心率
                        ((ItemHomeHeartRateBinding) holder.viewDataBinding).tvMaximum.setText(String.valueOf(heartRate.getMaxRate())); //最大心率
                        ((ItemHomeHeartRateBinding) holder.viewDataBinding).tvMinimum.setText(String.valueOf(heartRate.getMinRate() == 0 ? "--" : heartRate.getMinRate())); //最小心率
                        ((ItemHomeHeartRateBinding) holder.viewDataBinding).arctView.setTxt(String.valueOf(heartRate.getPresentRate() == 0 ? "--" : heartRate.getPresentRate())); //当前心率
                        ((ItemHomeHeartRateBinding) holder.viewDataBinding).arctView.setProgress((float) heartRate.getPresentRate()); //当前心率 设置进度条
                    } else {
                        ((ItemHomeHeartRateBinding) holder.viewDataBinding).tvAverage.setText("--"); //平均心率
                        ((ItemHomeHeartRateBinding) holder.viewDataBinding).tvMaximum.setText("--"); //最大心率
                        ((ItemHomeHeartRateBinding) holder.viewDataBinding).tvMinimum.setText("--"); //最小心率
                        ((ItemHomeHeartRateBinding) holder.viewDataBinding).arctView.setTxt("--"); //当前心率
                        ((ItemHomeHeartRateBinding) holder.viewDataBinding).arctView.setProgress(0f); //当前心率 设置进度条
                        ((ItemHomeHeartRateBinding) holder.viewDataBinding).tvTime.setText("");
                    }
                    break;
                case 3://睡眠
                    // Unchecked cast: a type-3 entry must carry a HomeSleepData. The card shows
                    // data only when its list is non-empty and the summed duration is positive.
                    HomeSleepData sleepData = (HomeSleepData) homeDataList.get(position).getData();
                    if (sleepData != null && sleepData.dataList != null && !sleepData.dataList.isEmpty()) {
                        // Sorting uses SleepData's own ordering. Both getSleepTotal and the bar
                        // chart assume consecutive elements, with each element's time running
                        // until the next one begins.
                        Collections.sort(sleepData.dataList);
                        // count is in milliseconds. A list that sums to 0, such as a single
                        // element, falls through to the no-data branch below.
                        int count = getSleepTotal(sleepData.dataList);
                        if (count > 0) {
                            ((ItemHomeSleepBinding) holder.viewDataBinding).tvNoData.setVisibility(View.GONE);
                            ((ItemHomeSleepBinding) holder.viewDataBinding).sleepColumnView.setVisibility(View.VISIBLE);

                            // The date label is taken from the last element of the sorted list.
                            long time = sleepData.dataList.get(sleepData.dataList.size() - 1).getCurrentTime();
                            if (LanguageUtils.isChinese()) {
                                // A descriptiveData result of 4 selects the full date with year;
                                // any other result shows only day and month.
                                if (DataUtils.descriptiveData(time) == 4) {
                                    ((ItemHomeSleepBinding) holder.viewDataBinding).tvTime.setText(year.format(new Date(time)));
                                } else {
                                    ((ItemHomeSleepBinding) holder.viewDataBinding).tvTime.setText(day.format(new Date(time)));
                                }
                            } else {
                                if (DataUtils.descriptiveData(time) == 4) {

                                    ((ItemHomeSleepBinding) holder.viewDataBinding).tvTime.setText(overseasYear.format(new Date(time)));
                                } else {
                                    ((ItemHomeSleepBinding) holder.viewDataBinding).tvTime.setText(overseasDay.format(new Date(time)));
                                }
                            }

                            // Example: count 27,900,000 ms gives 27,900,000/1000/3600 = 7 hours.
                            // The remainder after 7 × 3,600,000 is 2,700,000 ms, giving
                            // 2,700,000/1000/60 = 45 minutes.
                            int sleepHour = count / 1000 / 3600;
                            int sleepMinute = (count % (3600 * 1000)) / 1000 / 60;
                            Log.e(TAG, "睡眠时间:" + sleepHour + "h" + sleepMinute + "分");
                            ((ItemHomeSleepBinding) holder.viewDataBinding).tvTimeHour.setText(String.valueOf(sleepHour));
                            ((ItemHomeSleepBinding) holder.viewDataBinding).tvTimeMinutes.setText(String.valueOf(sleepMinute));

                            Collections.sort(sleepData.dataList);

                            // Each bar gets its element's type and start time, plus a duration
                            // equal to the gap to the next element. For example, times 1,000,000
                            // and 1,600,000 give the first bar 600,000 ms.
                            List<SleepItem> sleepItemList = new ArrayList<>();
                            for (int i = 0; i < sleepData.dataList.size(); i++) {
                                SleepItem sleepItem = new SleepItem();
                                sleepItem.setSleepType(sleepData.dataList.get(i).getSleepType());
                                sleepItem.setCurrentTime(sleepData.dataList.get(i).getCurrentTime());

                                // The last element has no successor, so its SleepItem is added
                                // without a duration being set.
                                if (i < sleepData.dataList.size() - 1) {
                                    long sTime = sleepData.dataList.get(i + 1).getCurrentTime() - sleepData.dataList.get(i).getCurrentTime();
                                    sleepItem.setSleepTime(sTime);
                                }
                                sleepItemList.add(sleepItem);
                            }
                            if (!sleepItemList.isEmpty()) {
                                ((ItemHomeSleepBinding) holder.viewDataBinding).sleepColumnView.setItemList(sleepItemList);
                            }
                            // A score of 0 or less hides the score block instead of showing 0.
                            if (sleepData.score > 0) {
                                ((ItemHomeSleepBinding) holder.viewDataBinding).tvScore.setText("" + sleepData.score);
                                ((ItemHomeSleepBinding) holder.viewDataBinding).scoreLayout.setVisibility(View.VISIBLE);
                            } else {
                                ((ItemHomeSleepBinding) holder.viewDataBinding).scoreLayout.setVisibility(View.GONE);
                            }
                        } else {
                            ((ItemHomeSleepBinding) holder.viewDataBinding).tvTimeHour.setText("--");
                            ((ItemHomeSleepBinding) holder.viewDataBinding).tvTimeMinutes.setText("--");
                            ((ItemHomeSleepBinding) holder.viewDataBinding).tvTime.setText("");

                            ((ItemHomeSleepBinding) holder.viewDataBinding).tvNoData.setVisibility(View.VISIBLE);
                            ((ItemHomeSleepBinding) holder.viewDataBinding).sleepColumnView.setVisibility(View.GONE);
                            ((ItemHomeSleepBinding) holder.viewDataBinding).scoreLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ((ItemHomeSleepBinding) holder.viewDataBinding).tvTimeHour.setText("--");
                        ((ItemHomeSleepBinding) holder.viewDataBinding).tvTimeMinutes.setText("--");
                        ((ItemHomeSleepBinding) holder.viewDataBinding).tvTime.setText("");

                        ((ItemHomeSleepBinding) holder.viewDataBinding).tvNoData.setVisibility(View.VISIBLE);
                        ((ItemHomeSleepBinding) holder.viewDataBinding).sleepColumnView.setVisibility(View.GONE);
                        ((ItemHomeSleepBinding) holder.viewDataBinding).scoreLayout.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    // With stress hidden, the weight half drops its 10dp left margin so it starts
                    // at the card edge. The LayoutParams object is edited in place rather than
                    // replaced.
                    if(isSupportStress){
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).llStress.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ((ItemHomeStressWeightBinding) holder.viewDataBinding).llWeight.getLayoutParams();
                        layoutParams.leftMargin= DensityUtil.dip2px(mContext,10f);
                    }else {
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).llStress.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ((ItemHomeStressWeightBinding) holder.viewDataBinding).llWeight.getLayoutParams();
                        layoutParams.leftMargin= DensityUtil.dip2px(mContext,0f);
                    }
                    //压力 体重
                    StressWeightData stressWeightData = (StressWeightData) homeDataList.get(position).getData();

                    // The stress gauge is split into four coloured bands, 0–30, 31–60, 61–80 and
                    // 81–99, given as (upper, lower, colour). The bands are rebuilt on every bind,
                    // whether or not data exists.
                    List<SplitData> dataList_stress = new ArrayList<>();
                    dataList_stress.add(new SplitData(30, 0, (mContext.getResources().getColor(com.common.lib.R.color.color_10E5F2))));
                    dataList_stress.add(new SplitData(60, 31, (mContext.getResources().getColor(com.common.lib.R.color.color_3870FF))));
                    dataList_stress.add(new SplitData(80, 61, (mContext.getResources().getColor(com.common.lib.R.color.color_FF7A1A))));
                    dataList_stress.add(new SplitData(99, 81, (mContext.getResources().getColor(com.common.lib.R.color.color_EF2045))));
                    ((ItemHomeStressWeightBinding) holder.viewDataBinding).splitStress.setDataList(dataList_stress);
                    // Stress values are shown only when the payload and its PressData are both
                    // present; otherwise the gauge resets to 0 and "--".
                    if (stressWeightData != null && stressWeightData.getPressData() != null) {
                        PressData pressData = stressWeightData.getPressData();
                        formattingTime(pressData.getCurrentTime(), ((ItemHomeStressWeightBinding) holder.viewDataBinding).tvStressTime);
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).splitStress.setProgress(pressData.getPress_value());
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).splitStress.setTxt(String.valueOf(pressData.getPress_value()));
                        String txt_description = "";
                        // Starts at the first band's colour and is then replaced by whichever
                        // branch below matches.
                        int color_description = mContext.getColor(com.common.lib.R.color.color_10E5F2);
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).splitStress.setDescriptionColor(mContext.getColor(com.common.lib.R.color.color_10E5F2));
                        // The text bands match the gauge bands. For example, 45 fails "<= 30" and
                        // passes "<= 60", giving the normal string and the second band's colour.
                        // Anything above 80 is high.
                        if (pressData.getPress_value() <= 30) {
                            txt_description = mContext.getResources().getString(com.common.lib.R.string.easy);
                            color_description = mContext.getColor(com.common.lib.R.color.color_10E5F2);
                        } else if (pressData.getPress_value() <= 60) {
                            txt_description = mContext.getResources().getString(com.common.lib.R.string.normal);
                            color_description = mContext.getColor(com.common.lib.R.color.color_3870FF);
                        } else if (pressData.getPress_value() <= 80) {
                            txt_description = mContext.getResources().getString(com.common.lib.R.string.middle);
                            color_description = mContext.getColor(com.common.lib.R.color.color_FF7A1A);
                        } else {
                            txt_description = mContext.getResources().getString(com.common.lib.R.string.high);
                            color_description = mContext.getColor(com.common.lib.R.color.color_EF2045);
                        }
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).splitStress.setDescriptionColor(color_description);
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).splitStress.setTxtDescription(txt_description);
                    } else {
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).splitStress.setProgress(0);
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).splitStress.setTxt("--");
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).splitStress.setDescriptionColor(mContext.getColor(com.common.lib.R.color.color_333333));
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).splitStress.setTxtDescription(mContext.getResources().getString(com.common.lib.R.string.NoData));
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).tvStressTime.setText("");
                    }

                    // The BMI gauge bands are 0–18.5, 18.6–25, 25.1–30, 30.1–35 and 35.1–40. The
                    // progress set in setWeight is the BMI, not the weight.
                    List<SplitData> dataList_weight = new ArrayList<>();
                    dataList_weight.add(new SplitData(18.5f, 0, (mContext.getResources().getColor(com.common.lib.R.color.color_1BADEB))));
                    dataList_weight.add(new SplitData(25f, 18.6f, (mContext.getResources().getColor(com.common.lib.R.color.color_2EE577))));
                    dataList_weight.add(new SplitData(30f, 25.1f, (mContext.getResources().getColor(com.common.lib.R.color.color_FFBC10))));
                    dataList_weight.add(new SplitData(35f, 30.1f, (mContext.getResources().getColor(com.common.lib.R.color.color_FF7A19))));
                    dataList_weight.add(new SplitData(40f, 35.1f, (mContext.getResources().getColor(com.common.lib.R.color.color_EF2045))));
                    ((ItemHomeStressWeightBinding) holder.viewDataBinding).splitWeight.setDataList(dataList_weight);
                    if (stressWeightData != null && stressWeightData.getWeightDataCache() != null) {
                        WeightDataCache weightData = stressWeightData.getWeightDataCache();
                        formattingTime(weightData.getTime_stamp(), ((ItemHomeStressWeightBinding) holder.viewDataBinding).tvWeightTime);

                        // Example: weight 70000 and height 175 give 70 / 1.75 / 1.75 ≈ 22.857.
                        float bmi = getBMI(weightData.getWeight(), weightData.getHeight());


                        // Keeps one decimal by rounding tenths. For example, 22.857 × 10 = 228.57
                        // rounds to 229, and 229 / 10 prints as "22.9".
                        float onePlace = Math.round(bmi * 10);

                        //设置体重
                        setWeight(weightData.getWeight(), bmi, ((ItemHomeStressWeightBinding) holder.viewDataBinding).splitWeight
                                , ((ItemHomeStressWeightBinding) holder.viewDataBinding).tvKg);
                        String str_bmi = "" + onePlace / 10;
                        // Float-to-String output here contains a decimal point, so the split
                        // yields an integer part and a fraction part. For example, "23.0" becomes
                        // "23" and "0", and the first fraction digit is appended back to give
                        // "23.0".
                        String[] str_bmi_split = str_bmi.split("\\.");
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).tvDescription.setText(String.format(mContext.getResources().getString(com.common.lib.R.string.parenthesis_bmi), str_bmi_split[0] + "." + str_bmi_split[1].substring(0, 1)));
                        //判断身体状态
                        int description_color = 0;
                        // Bands for the description colour: below 18.5, 18.5–25, 25–30, 30–35 and
                        // 35–40. Values of 40 or more reuse the colour of the last band.
                        if (bmi < 18.5) { //过轻
                            description_color = mContext.getColor(com.common.lib.R.color.color_1BADEB);
                        } else if (bmi < 25 && bmi >= 18.5) {//健康
                            description_color = mContext.getColor(com.common.lib.R.color.color_2EE577);
                        } else if (bmi < 30 && bmi >= 25) {//超重
                            description_color = mContext.getColor(com.common.lib.R.color.color_FFBC10);
                        } else if (bmi >= 30 && bmi < 35) {//肥胖
                            description_color = mContext.getColor(com.common.lib.R.color.color_FF7A19);
                        } else if (bmi >= 35 && bmi < 40) {//严重肥胖
                            description_color = mContext.getColor(com.common.lib.R.color.color_EF2045);
                        } else {
                            description_color = mContext.getColor(com.common.lib.R.color.color_EF2045);
                        }
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).tvDescription.setTextColor(description_color);
                    } else {
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).splitWeight.setProgress(0);
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).tvDescription.setText(mContext.getResources().getString(com.common.lib.R.string.NoData));
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).tvDescription.setTextColor(mContext.getColor(com.common.lib.R.color.color_333333));
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).tvKg.setText("--");
                        ((ItemHomeStressWeightBinding) holder.viewDataBinding).tvWeightTime.setText("");
                    }

                    ((ItemHomeStressWeightBinding) holder.viewDataBinding).llStress.setOnClickListener(v -> {
                        // The stress half reports 0 and the weight half reports 1, so the listener
                        // can tell which half was tapped.
                        if (homeItemClickListener != null) {
                            homeItemClickListener.itemStressWeightClickListener(0);
                        }
                    });

                    ((ItemHomeStressWeightBinding) holder.viewDataBinding).llWeight.setOnClickListener(v -> {
                        if (homeItemClickListener != null) {
                            homeItemClickListener.itemStressWeightClickListener(1);
                        }
                    });
                    break;
                case 5://血氧
                    // Unchecked cast: a type-5 entry must carry a BloodData. When it is null, the
                    // card shows no-data text and an empty time.
                    BloodData data = (BloodData) homeDataList.get(position).getData();
                    if (data != null) {
                        formattingTime(data.getCurrentTime(), ((ItemHomeSpO2Binding) holder.viewDataBinding).tvTime);
                        ((ItemHomeSpO2Binding) holder.viewDataBinding).tvO2.setText(String.valueOf(data.getBlood_oxygen_value()));
                        ((ItemHomeSpO2Binding) holder.viewDataBinding).seekBar.setProgress(data.getBlood_oxygen_value());
                        // A reading of 0 or below removes the seek-bar thumb, so no marker is
                        // drawn for an empty reading.
                        if (data.getBlood_oxygen_value() <= 0) {
                            ((ItemHomeSpO2Binding) holder.viewDataBinding).seekBar.setThumb(null);
                        } else {
                            ((ItemHomeSpO2Binding) holder.viewDataBinding).seekBar.setThumb(mContext.getDrawable(com.common.lib.R.drawable.seek_bar_thumb2));
                        }
                        int blood_oxygen_value = data.getBlood_oxygen_value();
                        // Example: 95 shows the normal label, 85 shows the low label in the second
                        // colour, and 70 shows the same low label in the third colour.
                        if (blood_oxygen_value >= 90) {
                            ((ItemHomeSpO2Binding) holder.viewDataBinding).tvNormal.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.color_69E75E));
                            ((ItemHomeSpO2Binding) holder.viewDataBinding).tvNormal.setText(mContext.getResources().getString(com.common.lib.R.string.normal));
                        } else if (blood_oxygen_value >= 80) {
                            ((ItemHomeSpO2Binding) holder.viewDataBinding).tvNormal.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.color_F9E21A));
                            ((ItemHomeSpO2Binding) holder.viewDataBinding).tvNormal.setText(mContext.getString(com.common.lib.R.string.low));
                        } else {
                            ((ItemHomeSpO2Binding) holder.viewDataBinding).tvNormal.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.color_F91A42));
                            ((ItemHomeSpO2Binding) holder.viewDataBinding).tvNormal.setText(mContext.getString(com.common.lib.R.string.low));
                        }
                    } else {
                        ((ItemHomeSpO2Binding) holder.viewDataBinding).tvNormal.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.color_333333));
                        ((ItemHomeSpO2Binding) holder.viewDataBinding).tvNormal.setText(mContext.getResources().getString(com.common.lib.R.string.NoData));
                        ((ItemHomeSpO2Binding) holder.viewDataBinding).tvTime.setText("");
                        ((ItemHomeSpO2Binding) holder.viewDataBinding).seekBar.setThumb(null);
                        ((ItemHomeSpO2Binding) holder.viewDataBinding).tvO2.setText("--");
                    }
                    break;
                case 6://经期
                    //查询最新的五条经期数据 并显示
                    MenstrualPeriodUtils menstrualPeriodUtils = new MenstrualPeriodUtils(mContext);

                    // getPeriod(false) gives the main list of periods. If it returns fewer than
                    // five, entries from getPeriod(true) fill the gap so the strip has up to five
                    // cells.
                    List<EABlePeriodData> periodDataList = menstrualPeriodUtils.getPeriod(false);
                    if (periodDataList != null) {
                        int monthNum = 5;
                        int length = periodDataList.size();
                        if (length < monthNum) { //如果长度小于5 那么补齐
                            List<EABlePeriodData> tempList = menstrualPeriodUtils.getPeriod(true);
                            // Example: 3 entries need 2 more. If tempList holds only 1, all of it
                            // is added, giving 4 cells; otherwise its first 2 are added, giving 5.
                            if (tempList.size() < (monthNum - length)) {
                                periodDataList.addAll(tempList);
                            } else {
                                for (int i = 0; i < monthNum - length; i++) {
                                    periodDataList.add(tempList.get(i));
                                }
                            }
                        } else if (length > monthNum) { //只取5条
                            // More than five entries are cut to the first five, in list order.
                            List<EABlePeriodData> tempList = new ArrayList<>();
                            for (int i = 0; i < monthNum; i++) {
                                tempList.add(periodDataList.get(i));
                            }
                            periodDataList = tempList;
                        }
                        // Only the first entry sets the title and day text. Period types other
                        // than menstrual, the two safety periods or ovulation leave both fields as
                        // they were.
                        if (periodDataList.size() != 0) { //获取第一条数据 显示
                            EABlePeriodData periodData = periodDataList.get(0);
                            if (periodData.getPeriodType() == PeriodType.menstrual) { //经期

                                ((ItemHomeWomenHealthBinding) holder.viewDataBinding).tvTitle.setText(mContext.getString(com.common.lib.R.string.menstrual_period));
                                ((ItemHomeWomenHealthBinding) holder.viewDataBinding).tvDay.setText(String.format(mContext.getResources().getString(com.common.lib.R.string.day), "" + periodData.getDays()));
                            } else if (periodData.getPeriodType() == PeriodType.safety_period_1 ||
                                    periodData.getPeriodType() == PeriodType.safety_period_2) {//安全期

                                ((ItemHomeWomenHealthBinding) holder.viewDataBinding).tvTitle.setText(mContext.getString(com.common.lib.R.string.SafePeriod));
                                ((ItemHomeWomenHealthBinding) holder.viewDataBinding).tvDay.setText(mContext.getString(com.common.lib.R.string.pregnancy_are_lower));
                            } else if (periodData.getPeriodType() == PeriodType.ovulation) {//易孕期

                                ((ItemHomeWomenHealthBinding) holder.viewDataBinding).tvTitle.setText(mContext.getString(com.common.lib.R.string.fertile_period));
                                ((ItemHomeWomenHealthBinding) holder.viewDataBinding).tvDay.setText(mContext.getString(com.common.lib.R.string.chances_of_pregnancy));
                            }
                        } else {
                            ((ItemHomeWomenHealthBinding) holder.viewDataBinding).tvTitle.setText(mContext.getString(com.common.lib.R.string.NoData));
                            ((ItemHomeWomenHealthBinding) holder.viewDataBinding).tvDay.setText(mContext.getString(com.common.lib.R.string.cycle_setting));
                        }
                    } else {
                        ((ItemHomeWomenHealthBinding) holder.viewDataBinding).tvTitle.setText(mContext.getString(com.common.lib.R.string.NoData));
                        ((ItemHomeWomenHealthBinding) holder.viewDataBinding).tvDay.setText(mContext.getString(com.common.lib.R.string.cycle_setting));
                        // With no period data, five default EABlePeriodData objects still fill the
                        // horizontal strip, so it shows five cells alongside the no-data title.
                        periodDataList = new ArrayList<>();
                        periodDataList.add(new EABlePeriodData());
                        periodDataList.add(new EABlePeriodData());
                        periodDataList.add(new EABlePeriodData());
                        periodDataList.add(new EABlePeriodData());
                        periodDataList.add(new EABlePeriodData());
                    }

                    // A new horizontal WomenAdapter is created on every bind, over whichever list
                    // the branches above produced.
                    WomenAdapter womenAdapter = new WomenAdapter(mContext, periodDataList);
                    ((ItemHomeWomenHealthBinding) holder.viewDataBinding).womenRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    ((ItemHomeWomenHealthBinding) holder.viewDataBinding).womenRecycler.setAdapter(womenAdapter);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A descriptiveData result of 0 shows the time of day. Otherwise a date is shown, with the
     * year only when the result is 4, and day-first ordering for non-Chinese languages.
     */
    private void formattingTime(long time, TextView textView) {
        if (DataUtils.descriptiveData(time) == 0) {
            textView.setText(sdfTime.format(new Date(time)));
        } else {
            if (LanguageUtils.isChinese()) {
                if (DataUtils.descriptiveData(time) != 4) {
                    textView.setText(day.format(new Date(time)));
                } else {
                    textView.setText(year.format(new Date(time)));
                }
            } else {
                if (DataUtils.descriptiveData(time) != 4) {
                    textView.setText(overseasDay.format(new Date(time)));
                } else {
                    textView.setText(overseasYear.format(new Date(time)));
                }
            }
        }
    }

    /**
     * Pads each of the three numbers to two digits and joins them with colons. For example, (5, 7,
     * 30) gives "05:07:30". Values of 100 or more are printed in full.
     */
    private String getTimeTxt(int time, int time1, int time2) {
        String timeTxt = "";
        String hour = "";
        String minute = "";
        String second = "";
        if (time < 10) {
            hour = "0" + time;
        } else {
            hour = time + "";
        }
        if (time1 < 10) {
            minute = "0" + time1;
        } else {
            minute = time1 + "";
        }
        if (time2 < 10) {
            second = "0" + time2;
        } else {
            second = time2 + "";
        }
        timeTxt = hour + ":" + minute + ":" + second;
        return timeTxt;
    }

    @Override
    public int getItemCount() {
        // Reads homeDataList directly, so after destroyAdapter sets it to null this must not be
        // called again.
        return homeDataList.size();
    }

    /**
     * Called during a drag. Only the two rows are swapped, the new order is saved, and every row
     * is then rebound.
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // getAdapterPosition can return NO_POSITION while layout changes are pending, which is why
        // the range check below follows.
        int fromPosition = srcHolder.getAdapterPosition();
        int toPosition = targetHolder.getAdapterPosition();
        // Positions can be NO_POSITION (-1) during animations, so both bounds are checked here.
        if (fromPosition >= 0 && toPosition >= 0
                && fromPosition < homeDataList.size() && toPosition < homeDataList.size()) {
            // Collections.swap exchanges only the two entries. For example, order [A,B,C] with a
            // move from 0 to 2 becomes [C,B,A], not [B,C,A].
            Collections.swap(homeDataList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            String cacheStr = SharedUtils.getString("home_list_order");

            JsonObject jsonObject = null;
            // The existing JSON is parsed and updated rather than rebuilt, so keys this loop never
            // writes are kept from the earlier cache.
            if (!TextUtils.isEmpty(cacheStr)) {
                JsonParser jsonParser = new JsonParser();
                jsonObject = jsonParser.parse(cacheStr).getAsJsonObject();
            } else {
                jsonObject = new JsonObject();
            }

            // Each card's index is stored as a string keyed by its type. If two entries share a
            // type, the later index overwrites the earlier one.
            for (int i = 0; i < homeDataList.size(); i++) {
                int type = homeDataList.get(i).getType();
                if (type == 1) { //多运动
                    jsonObject.addProperty("multi_sport_order", "" + i);
                } else if (type == 2) {//心率
                    jsonObject.addProperty("heart_rate_order", "" + i);
                } else if (type == 3) {//睡眠
                    jsonObject.addProperty("sleep_order", "" + i);
                } else if (type == 4) { //体重 与 压力
                    // The combined stress and weight card writes the same index under both the
                    // weight key and the stress key.
                    jsonObject.addProperty("weight_order", "" + i);
                    jsonObject.addProperty("stress_order", "" + i);
                } else if (type == 5) { //血氧
                    jsonObject.addProperty("blood_oxygen_order", "" + i);
                } else { //经期
                    jsonObject.addProperty("period_order", "" + i);
                }
            }
            SharedUtils.cacheString("home_list_order", jsonObject.toString());
        }
        // Runs even when the range check failed, so every row is rebound either way.
        onItemClear(srcHolder);
    }

    /**
     * Swipe dismissal is left empty here; no entry is removed from the list.
     */
    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder srcHolder) {
    }

    /**
     * A row's view type is its HomeData type. onCreateViewHolder and onBindViewHolder both switch
     * on this value.
     */
    @Override
    public int getItemViewType(int position) {
        return homeDataList.get(position).getType();
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Rebinds every row with TAG as the payload. This refreshes the positions captured by the
     * click lambdas after a swap.
     */
    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
        notifyItemRangeChanged(0, homeDataList.size(), TAG);
    }

    /**
     * Clears the caller's list, since the adapter holds that same object, and then drops both
     * references. The adapter must not be bound or counted after this.
     */
    public void destroyAdapter() {
        mContext = null;
        if (homeDataList != null) {
            homeDataList.clear();
            homeDataList = null;
        }
    }

    /**
     * Holds the generic ViewDataBinding; onBindViewHolder casts it per view type.
     */
    class HomeNewViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding viewDataBinding;

        public HomeNewViewHolder(View itemView, ViewDataBinding viewDataBinding) {
            super(itemView);
            this.viewDataBinding = viewDataBinding;
        }
    }

    /**
     * Sums the gaps between consecutive sorted elements in milliseconds. The last element adds
     * nothing, because its end is unknown.
     */
    private int getSleepTotal(List<SleepData> dataList) {
        int totalTime = 0;
        for (int i = 0; i < dataList.size(); i++) {
            SleepData sleepData = dataList.get(i);
            int sleepType = sleepData.getSleepType();
            long currentTime = sleepData.getCurrentTime();

            if (i + 1 < dataList.size()) {
                long countTime = dataList.get(i + 1).getCurrentTime() - currentTime;
                // A gap that starts on sleep type 6 counts only if it lasts under one hour. For
                // example, 1,800,000 ms gives 0 whole hours and is added, while 5,400,000 ms gives
                // 1 and is skipped.
                if (dataList.get(i).getSleepType() == 6) {
                    if (countTime / 3600 / 1000 < 1) {
                        totalTime += countTime;
                    }
                } else {
                    totalTime += countTime;
                }
            }
        }
        return totalTime;
    }

    /**
     * The gauge progress is set to the BMI, and the label shows the weight rounded to a whole
     * unit.
     */
    private void setWeight(float weight, float bmi, SplitCircleView splitCircleView, TextView txt) {
        splitCircleView.setProgress(bmi);
        String unit = "";
        String finalWeight = "";
        // Weight is treated as grams. Example: 70000 gives 70 in kilograms, or 70000 / 454 ≈
        // 154.2, rounded to 154 pounds.
        if (mUnit == 0) {
            unit = mContext.getString(com.common.lib.R.string.Kg);
            finalWeight = (int) Math.round(weight * 1.0 / 1000) + unit;
        } else {
            unit = mContext.getString(com.common.lib.R.string.Pound);
            finalWeight = (int) Math.round((weight * 1.0 / 454)) + unit;
        }

        // The colour and 14dip size spans cover the text from the first occurrence of the unit
        // string to the end. Because the number comes first, only the unit suffix is styled.
        SpannableString stringSpan = new SpannableString(finalWeight);
        stringSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.common.lib.R.color.color_333333)),
                finalWeight.indexOf(unit), finalWeight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringSpan.setSpan(new AbsoluteSizeSpan(14, true),
                finalWeight.indexOf(unit), finalWeight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt.setText(stringSpan);
    }

    /**
     * Divides weight by 1000 and height by 100, then divides the first result by the second twice.
     * For example, 60000 and 160 give 60 / 1.6 / 1.6 ≈ 23.44.
     */
    private float getBMI(float weight, float height) {
        float bmi = (weight / 1000 / (height / 100) / (height / 100));
        return bmi;
    }

    /**
     * itemClickListener receives the adapter position of a tapped card.
     * itemStressWeightClickListener receives 0 for stress, 1 for weight, or 2 for the workout
     * card's "more" link.
     */
    public interface HomeItemClickListener {
        void itemClickListener(int position);

        void itemStressWeightClickListener(int type);
    }
}
