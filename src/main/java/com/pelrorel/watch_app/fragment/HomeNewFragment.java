/*
 * Drives the watch app's home screen, which shows today's step, distance and calorie totals, the
 * latest temperature, and a reorderable list of health cards, one per HomeData type.
 * HomeFragmentModel is the data source: the fragment asks it for connection status, device syncs
 * and per-metric queries, and each LiveData observer writes its result into the matching card in
 * homeDataList, re-sorts the list and redraws the adapter. A Person record decides units, goals
 * and which cards appear, and card order comes from a JSON string saved under home_list_order. A
 * main-thread Handler with negative message codes ends the pull-to-refresh spinner and, once a
 * sync completes, starts a full reload through refresh2Ui.
 */
package com.pelrorel.watch_app.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.WatchApplication;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.body.TemperatureData;
import com.common.lib.green_db.hr.HeartRate;
import com.common.lib.green_db.user.Person;
import com.common.lib.model.StressWeightData;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABleMaxMinHr;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.HomeNewAdapter;
import com.pelrorel.watch_app.adapter.HomeNewTouchHelp;
import com.pelrorel.watch_app.been.HomeData;
import com.pelrorel.watch_app.been.PeriodInfo;
import com.pelrorel.watch_app.databinding.FragmentNewHomeBinding;
import com.pelrorel.watch_app.model_view.HomeFragmentModel;
import com.pelrorel.watch_app.ui.BloodOxygenActivity;
import com.pelrorel.watch_app.ui.MultiSportActivity;
import com.pelrorel.watch_app.ui.PeriodActivity;
import com.pelrorel.watch_app.ui.PeriodSetActivity;
import com.pelrorel.watch_app.ui.PressureActivity;
import com.pelrorel.watch_app.ui.RateActivity;
import com.pelrorel.watch_app.ui.SleepActivity;
import com.pelrorel.watch_app.ui.StepActivity;
import com.pelrorel.watch_app.ui.WeightActivity;
import com.pelrorel.watch_app.ui.view.MyHeader;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.DataUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class HomeNewFragment extends BaseFragment<FragmentNewHomeBinding> {
    /**
     * Set from the Person by both initMutable and personMutable and passed to the adapter; the
     * daily distance text uses it to choose kilometres or miles.
     */
    int mUnit;
    /**
     * These three goals are the divisors for the semicircle progress; refresh2Ui zeroes them, and
     * personMutable refills each one only with a positive value from the Person.
     */
    private float stepGoal;
    private float distanceGoal;
    private float calorieGoal;
    private HomeNewAdapter homeNewAdapter;
    /**
     * Holds one card per type: 1 multi-sport, 2 heart rate, 3 sleep, 4 stress and weight, 5 blood
     * oxygen, 6 period. The adapter receives this same list, so every add, remove or sort here
     * changes what it shows once notifyDataSetChanged runs.
     */
    private List<HomeData> homeDataList;
    private RxPermissions rxPermissions;
    /**
     * Set true in onDestroyView and false in initView and onStart; the Handler and the public
     * entry points check it before touching layoutDataBinding.
     */
    private boolean isDestroyView;
    private HomeFragmentModel homeFragmentModel;
    boolean isSupportStressAndOxygen = true;//是否支持压力 血氧功能
    boolean isSupportMaxMinHr = false;//是否支持心率 最大最小值
    /**
     * wName is read from shared preferences in initData and drives every isE03Watch check and the
     * toast choice; uPeriod is the period JSON kept from the last Person, which the period card
     * click reads.
     */
    String wName, uPeriod;
    /**
     * Created with no explicit Looper, so it binds to the thread that builds the fragment, the
     * main thread; the codes are -2 sync accepted, -3 sync failed or timed out, -4 finish refresh,
     * -5 sync done.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == -2) {
                // Dropping earlier messages before arming the timeout keeps only one pending -3,
                // so repeated successes never stack timers.
                mHandler.removeCallbacksAndMessages(null);
                // 10 * 1000 ms = 10 seconds; if nothing clears the queue first, the -3 branch
                // below ends the spinner.
                mHandler.sendEmptyMessageDelayed(-3, 10 * 1000);
            } else if (msg.what == -4) {
                layoutDataBinding.refreshLayout.finishRefresh();
            } else if (msg.what == -3) {
                // The delayed -3 can fire after the view is gone, so the binding is touched only
                // while isDestroyView is false.
                if (!isDestroyView) {
                    mHandler.removeCallbacksAndMessages(null);
                    layoutDataBinding.refreshLayout.finishRefresh();
                }
            } else if (msg.what == -5) {//同步数据完成
                if (!isDestroyView) {
                    layoutDataBinding.refreshLayout.finishRefresh();
                    refresh2Ui();
                }
            }
        }
    };

    @Override
    public int layoutId() {
        return R.layout.fragment_new_home;
    }

    /**
     * Builds the screen in three steps: initItemSort creates homeDataList and asks for the person,
     * initData registers observers that index that list, and initRefresh wires pull-to-refresh.
     * initItemSort has to come first, or the observers would find homeDataList null.
     */
    @Override
    public void initView() {
        isDestroyView = false;
        // The null check means the ViewModel and its connection observer are set up once per
        // fragment instance; the observer uses the fragment's lifecycle rather than the view's, so
        // a recreated view neither loses it nor registers it twice.
        if (homeFragmentModel == null) {
            homeFragmentModel = new ViewModelProvider(this).get(HomeFragmentModel.class);
            homeFragmentModel.connectMutable.observe(this, status -> {
                if (status != null) {
                    // status.status lights the connection indicator whatever the type;
                    // getConnectStatus is called with 0 from initData, 1 from readDataComplete and
                    // onHiddenChanged, and 2 from the pull-to-refresh listener.
                    layoutDataBinding.connectState.setEnabled(status.status);
                    layoutDataBinding.connectState.setEnabled(status.status);
                    if (status.type == 0) {//连接成功的状态
                        autoSyncTime();
                    } else if (status.type == 1) {
                        if (status.status) {
                            setRefreshText(getString(com.common.lib.R.string.Data_synchronization_in_progress));
                        } else {
                            setRefreshText(getString(com.common.lib.R.string.refreshing));
                        }
                        layoutDataBinding.refreshLayout.finishRefresh();
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(-5);
                        }
                    } else if (status.type == 2) {//表示当前需要去同步数据
                        // Type 2 follows a pull-down: a true status starts a device sync, and a
                        // false status explains why no sync can run.
                        if (status.status) {
                            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                            // Watches that isE03Watch recognises sync through syncE03Data with the
                            // stored user id; all others get a sport sync plus a time sync that
                            // carries the phone's 24-hour setting.
                            if (!blueToothInfoUtils.isE03Watch(wName)) {
                                homeFragmentModel.syncSportData();
                                homeFragmentModel.syncTime(DateFormat.is24HourFormat(getActivity() == null ?
                                        WatchApplication.getmContext() : getActivity()));
                            } else {
                                Log.e(TAG, "同步E03数据");
                                String userId = SharedUtils.getString("user_id");//获取用户id
                                homeFragmentModel.syncE03Data(userId);
                            }
                        } else {
                            UiSendDeviceOrder.startStravaDataSync();//启动strava 运动数据 的同步
                            setRefreshText(getString(com.common.lib.R.string.refreshing));
                            // An empty stored watch name means no watch is bound, so the user is
                            // asked to bind one; otherwise the watch is bound but disconnected.
                            if (TextUtils.isEmpty(wName)) {
                                showToast(getString(com.common.lib.R.string.bind_watch));
                            } else {
                                showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                            }
                            layoutDataBinding.refreshLayout.finishRefresh();
                        }
                    }
                }
            });
        }
        initItemSort();
        initData();
        initRefresh();
    }

    //重新显示时重置视图销毁标志
    @Override
    public void onStart() {
        // A fragment that returns without its view being rebuilt would still carry the flag from
        // onDestroyView, which would block the Handler and refresh2Ui.
        super.onStart();
        isDestroyView = false;
    }

    /**
     * Called only from the initMutable observer, so the adapter exists only after the first Person
     * result. The adapter shares homeDataList and is told the current unit.
     */
    private void initAdapter() {
        homeNewAdapter = new HomeNewAdapter(homeDataList, getContext());
        homeNewAdapter.setmUnit(mUnit);
        layoutDataBinding.recyclerView.setAdapter(homeNewAdapter);
        // Lets the user drag cards to reorder them through ItemTouchHelper.
        HomeNewTouchHelp touchHelp = new HomeNewTouchHelp(homeNewAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelp);
        itemTouchHelper.attachToRecyclerView(layoutDataBinding.recyclerView);
        homeNewAdapter.setHomeItemClickListener(new HomeNewAdapter.HomeItemClickListener() {
            @Override
            public void itemClickListener(int position) {
                // The position is looked up in homeDataList, which the adapter shares, so it is
                // the card the user tapped. Types 1 and 4 fall to default here; type 4 taps arrive
                // through itemStressWeightClickListener.
                int type = homeDataList.get(position).getType();
                Intent intent;
                switch (type) {
                    case 2://跳转到心率 页面
                        // Each branch returns early on a fast double tap, so one gesture cannot
                        // open the same screen twice.
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), RateActivity.class);
                        startActivity(intent);
                        break;
                    case 3://跳转到睡眠页面
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), SleepActivity.class);
                        startActivity(intent);
                        break;
                    case 5://跳转到血氧
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), BloodOxygenActivity.class);
                        startActivity(intent);
                        break;
                    case 6://跳转到生理期页面
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        // The stored settings count as valid only when cycle, duration and start
                        // stamp are all positive and the cycle is longer than the period. For
                        // example, cycle 28 with duration 5 opens PeriodActivity, while cycle 5
                        // with duration 5 opens PeriodSetActivity.
                        String uPeriod1 = uPeriod;
                        if (TextUtils.isEmpty(uPeriod1)) {
                            intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), PeriodSetActivity.class);
                        } else {
                            PeriodInfo periodInfo = JSONObject.parseObject(uPeriod1, PeriodInfo.class);
                            if (periodInfo != null && periodInfo.getPeriodCycle() > 0 && periodInfo.getPeriodKeepTime() > 0
                                    && periodInfo.getStampTime() > 0 && periodInfo.getPeriodCycle() > periodInfo.getPeriodKeepTime()) {
                                intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), PeriodActivity.class);
                            } else {
                                intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), PeriodSetActivity.class);
                            }
                        }
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void itemStressWeightClickListener(int position) {
                Intent intent;
                if (position == 0) {//压力
                    if (ButtonUtils.isFastDoubleClick()) {
                        return;
                    }
                    intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), PressureActivity.class);
                    startActivity(intent);
                } else if (position == 1) {//体重
                    if (ButtonUtils.isFastDoubleClick()) {
                        return;
                    }
                    intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), WeightActivity.class);
                    startActivity(intent);
                } else if (position == 2) {//多运动
                    if (ButtonUtils.isFastDoubleClick()) {
                        return;
                    }
                    intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), MultiSportActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        // The name is read once per view creation, so a watch bound later is seen only after the
        // view is rebuilt.
        wName = SharedUtils.getString("watch_name");
        if (homeFragmentModel != null) {
            // Argument 0 asks for the initial status; the type 0 branch above answers by syncing
            // the watch clock.
            homeFragmentModel.getConnectStatus(0);//初始化时获取连接状态
        }
        rxPermissions = new RxPermissions(this);
        layoutDataBinding.dayInfo.setOnClickListener(new View.OnClickListener() {//每日数据点击事件
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), StepActivity.class);
                startActivity(intent);
            }
        });
        // Sync command result: resultCode 0 posts -2, which arms the 10-second timeout, and any
        // other result or a null body posts -3, which ends the spinner at once.
        LiveEventBus.get("sync_data", UiOrderInfo.class).observe(getViewLifecycleOwner(), new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                Log.e(TAG, "同步数据命令成功");
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(-2);
                    }
                } else {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(-3);
                    }
                }
            }
        });
        LiveEventBus.get("sync_time", UiOrderInfo.class).observe(getViewLifecycleOwner(), new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {

            }
        });
        //刷新 心率的最大最小值
        LiveEventBus.get("get_home_max_min_show_hr", UiOrderInfo.class).observe(getViewLifecycleOwner(), maxHrBody -> {
            // Carries a JSON EABleMaxMinHr in mess, requested by the heart-rate observer below;
            // the card is updated only when the reading belongs to today.
            if (maxHrBody != null && maxHrBody.resultCode == 0) {
                if (!TextUtils.isEmpty(maxHrBody.mess)) {
                    Gson gson = new Gson();
                    EABleMaxMinHr maxMinHrBody = gson.fromJson(maxHrBody.mess, new TypeToken<EABleMaxMinHr>() {
                    }.getType());
                    if (maxMinHrBody != null) {
                        if (getView() != null && !isDetached() && !isRemoving()) {
                            // The timestamp is multiplied by 1000 to turn seconds into
                            // milliseconds before the day check.
                            boolean isSameDay = DataUtils.descriptiveData(maxMinHrBody.getTimeStamp() * 1000L) == 0;
                            if (isSameDay) {//此时表示数据是今天的数据
                                boolean hasChanged = false;
                                // Only the first type 2 card is examined, and a card with no
                                // HeartRate yet is left unchanged.
                                for (int i = 0; i < homeDataList.size(); i++) {
                                    if (homeDataList.get(i).getType() == 2) {
                                        HeartRate heartRate = (HeartRate) homeDataList.get(i).getData();
                                        if (heartRate != null) {
                                            // Values only widen the range: a card at max 120 and
                                            // min 60 given max 135 and min 0 becomes max 135, min
                                            // 60, because a zero minimum is ignored.
                                            if (heartRate.getMaxRate() < maxMinHrBody.getMaxHr()) {
                                                heartRate.setMaxRate(maxMinHrBody.getMaxHr());
                                                hasChanged = true;
                                            }
                                            if (heartRate.getMinRate() > maxMinHrBody.getMinHr() && maxMinHrBody.getMinHr() != 0) {
                                                heartRate.setMinRate(maxMinHrBody.getMinHr());
                                                hasChanged = true;
                                            }
                                        }
                                        break;
                                    }
                                }
                                // The list is re-sorted and redrawn only when a value actually
                                // changed.
                                if (hasChanged) {
                                    Collections.sort(homeDataList);
                                    homeNewAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        });
        // Fills the header totals rather than a card; each value is drawn only while the view is
        // still attached.
        homeFragmentModel.dailyMutable.observe(getViewLifecycleOwner(), dailyInfo -> {
            if (getView() != null && !isRemoving() && !isDetached()) {
                // Calorie and step progress are percentages, for example 5000 steps against a
                // 10000 goal gives 50, while distance is passed as a plain ratio without the
                // factor of 100.
                layoutDataBinding.semicircleView.setProgress((float) dailyInfo.calorie / calorieGoal * 100f, (float) dailyInfo.steps / stepGoal * 100,
                        dailyInfo.distance / distanceGoal);
                layoutDataBinding.dayStep.setText(dailyInfo.steps + "");
                layoutDataBinding.tvStep.setText(getString(com.common.lib.R.string.Step));
                if (mUnit == 0) {//公制单位
                    // The raw distance is divided by 100000 and cut, not rounded, to two decimals:
                    // 123456 gives 1.23456 and shows 1.23, while 150000 gives 1.5 and is padded to
                    // 1.50.
                    String provinceDistance = new BigDecimal(Float.toString(dailyInfo.distance / 1000.0f / 100.0f)).toPlainString();
                    String[] strList = provinceDistance.split("\\.");
                    if (strList[1].length() >= 2) {
                        layoutDataBinding.dayDistance.setText(strList[0] + "." + strList[1].substring(0, 2));
                    } else {
                        layoutDataBinding.dayDistance.setText(strList[0] + "." + strList[1] + "0");
                    }
                    layoutDataBinding.distanceUnit.setText(getString(com.common.lib.R.string.Kilometer));
                } else {
                    // Same cut to two decimals after multiplying by 0.621 to show miles.
                    String provinceDistance = new BigDecimal(Float.toString(dailyInfo.distance / 1000.0f / 100.0f * 0.621f)).toPlainString();
                    String[] strList = provinceDistance.split("\\.");
                    if (strList[1].length() >= 2) {
                        layoutDataBinding.dayDistance.setText(strList[0] + "." + strList[1].substring(0, 2));
                    } else {
                        layoutDataBinding.dayDistance.setText(strList[0] + "." + strList[1] + "0");
                    }
                    layoutDataBinding.distanceUnit.setText(getString(com.common.lib.R.string.Mile));
                }
                // Calories are shown as the raw value divided by 1000.
                layoutDataBinding.dayCalorie.setText(dailyInfo.calorie / 1000 + "");
                layoutDataBinding.tvKcal.setText(getString(com.common.lib.R.string.Calories));
            }
        });

        // Each card observer below follows the same pattern: set the data of the first card with
        // the matching type, re-sort, then redraw. A type missing from the list is skipped, but
        // the list is still sorted.
        homeFragmentModel.multiMutable.observe(getViewLifecycleOwner(), multiSportDataList -> {
            if (!isDetached() && !isRemoving() && getView() != null) {
                for (int i = 0; i < homeDataList.size(); i++) {
                    if (homeDataList.get(i).getType() == 1) {
                        homeDataList.get(i).setData(multiSportDataList);
                        break;
                    }
                }
                Collections.sort(homeDataList);
                homeNewAdapter.notifyDataSetChanged();
            }
        });

        // Stores the latest heart-rate record in the type 2 card; a null record clears the card.
        homeFragmentModel.hrMutable.observe(getViewLifecycleOwner(), bpmData -> {
            if (getView() != null && !isDetached() && !isRemoving()) {
                for (int i = 0; i < homeDataList.size(); i++) {
                    if (homeDataList.get(i).getType() == 2) {
                        homeDataList.get(i).setData(bpmData);
                        if (bpmData != null) {
                            //判断时间戳是否有效 判断是否需要获取最大最小值
                            boolean isSameDay = DataUtils.descriptiveData(bpmData.getTime()) == 0;
                            // When today's record exists and the device reports max/min support,
                            // the extra range is requested, and its answer arrives through the
                            // get_home_max_min_show_hr event.
                            if (isSameDay && isSupportMaxMinHr) {//支持心率 最大 最小值 参数
                                homeFragmentModel.getShowMaxMinHr();
                            }
                        }
                        break;
                    }
                }
                Collections.sort(homeDataList);
                homeNewAdapter.notifyDataSetChanged();
            }
        });

        homeFragmentModel.sleepMutable.observe(getViewLifecycleOwner(), sleepData -> {
            if (getView() != null && !isRemoving() && !isDetached()) {
                Log.e(TAG, "数据传到睡眠页面");
                for (int i = 0; i < homeDataList.size(); i++) {
                    if (homeDataList.get(i).getType() == 3) {
                        homeDataList.get(i).setData(sleepData);
                        break;
                    }
                }
                Collections.sort(homeDataList);
                homeNewAdapter.notifyDataSetChanged();
            }
        });

        // Stress and weight share the type 4 card as one StressWeightData; only the weight cache
        // is merged in, so stress values already there survive. An empty card takes the incoming
        // object whole.
        homeFragmentModel.weightMutable.observe(getViewLifecycleOwner(), weightMutable -> {
            if (!isDetached() && !isRemoving() && getView() != null) {
                for (int i = 0; i < homeDataList.size(); i++) {
                    if (homeDataList.get(i).getType() == 4) {
                        StressWeightData weightData = (StressWeightData) homeDataList.get(i).getData();
                        if (weightData != null) {
                            //更新体重数据
                            if (weightMutable != null && weightMutable.getWeightDataCache() != null) {
                                weightData.setWeightDataCache(weightMutable.getWeightDataCache());
                            }
                            homeDataList.get(i).setData(weightData);
                        } else {
                            homeDataList.get(i).setData(weightMutable);
                        }
                        break;
                    }
                }
                Collections.sort(homeDataList);
                homeNewAdapter.notifyDataSetChanged();
            }
        });

        // The mirror of the weight observer: only the pressure data is copied into the shared
        // object, leaving the weight cache in place.
        homeFragmentModel.stressMutable.observe(getViewLifecycleOwner(), stressMutable -> {
            if (getView() != null && !isRemoving() && !isDetached()) {
                for (int i = 0; i < homeDataList.size(); i++) {
                    if (homeDataList.get(i).getType() == 4) {
                        StressWeightData stressWeightData = (StressWeightData) homeDataList.get(i).getData();
                        if (stressWeightData != null) {
                            //更新压力数据
                            if (stressMutable != null && stressMutable.getPressData() != null) {
                                stressWeightData.setPressData(stressMutable.getPressData());
                            }
                            homeDataList.get(i).setData(stressWeightData);
                        } else {
                            homeDataList.get(i).setData(stressMutable);
                        }
                        break;
                    }
                }
                Collections.sort(homeDataList);
                homeNewAdapter.notifyDataSetChanged();
            }
        });

        homeFragmentModel.oxygenMutable.observe(getViewLifecycleOwner(), bloodData -> {
            if (getView() != null && !isRemoving() && !isDetached()) {
                for (int i = 0; i < homeDataList.size(); i++) {
                    if (homeDataList.get(i).getType() == 5) {
                        homeDataList.get(i).setData(bloodData);
                        break;
                    }
                }
                Collections.sort(homeDataList);
                homeNewAdapter.notifyDataSetChanged();
            }
        });

        // Unlike the card observers, this one has no view-state guard and writes straight to the
        // header temperature fields; a null record shows dashes and hides the time.
        homeFragmentModel.tempMutable.observe(getViewLifecycleOwner(), new Observer<TemperatureData>() {
            @Override
            public void onChanged(TemperatureData temperatureData) {
                if (temperatureData == null) {
                    layoutDataBinding.bodyTemp.setText("--");
                    layoutDataBinding.envTemp.setText("--");
                    layoutDataBinding.tvTime.setVisibility(View.GONE);
                } else {
                    layoutDataBinding.bodyTemp.setText(temperatureData.getBodyTemperature() + "\u2103");
                    layoutDataBinding.envTemp.setText(temperatureData.getEnvironmentTemperature() + "\u2103");
                    layoutDataBinding.tvTime.setVisibility(View.VISIBLE);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(temperatureData.getTime_stamp());
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int min = calendar.get(Calendar.MINUTE);
                    // Hour and minute are zero-padded to two digits, so 9:05 in the local time
                    // zone shows as 09:05.
                    layoutDataBinding.tvTime.setText((hour < 10 ? "0" + hour : hour + "") + ":" + (min < 10 ? "0" + min : min + ""));
                }
            }
        });

        //生理期
        homeFragmentModel.periodMutable.observe(getViewLifecycleOwner(), integer -> {
            if (getView() != null && !isRemoving() && !isDetached()) {
                for (int i = 0; i < homeDataList.size(); i++) {
                    if (homeDataList.get(i).getType() == 6) {
                        Log.e(TAG, "生理期传过来的数据:" + integer);
                        // The period value is stored on the card as it arrives.
                        homeDataList.get(i).setData(integer);
                        break;
                    }
                }
                Collections.sort(homeDataList);
                homeNewAdapter.notifyDataSetChanged();
            }
        });

        // Runs for every Person delivery after initialisation. It refreshes unit, device flags and
        // goals, asks the model for each metric, and adds or removes the blood oxygen and period
        // cards to match the device and the user.
        homeFragmentModel.personMutable.observe(getViewLifecycleOwner(), new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person != null) {
                    mUnit = person.uUnit;
                    //判断当前手表 是否支持 血氧 和 压力 功能
                    if (!TextUtils.isEmpty(person.uDeviceName)) {
                        // One fixed device name, matched case-insensitively, turns off the stress
                        // and oxygen features; any other name, or none, turns them on.
                        if (person.uDeviceName.equalsIgnoreCase("PARSONVER G01C")) {
                            isSupportStressAndOxygen = false;
                        } else {
                            //支持血氧 和 压力功能
                            isSupportStressAndOxygen = true;
                        }
                    } else {
                        //支持血氧 和 压力功能
                        isSupportStressAndOxygen = true;
                    }
                    if (homeNewAdapter != null) {
                        homeNewAdapter.setmUnit(mUnit);
                        homeNewAdapter.setSupportStress(isSupportStressAndOxygen);
                    }
                    // Zero or negative goals are ignored, so a goal zeroed by refresh2Ui stays
                    // zero when the Person has none set.
                    if (person.uGoalCalories > 0) {
                        calorieGoal = person.uGoalCalories;
                    }
                    if (person.uGoalSteps > 0) {
                        stepGoal = person.uGoalSteps;
                    }
                    if (person.uGoalDistance > 0.00f) {
                        distanceGoal = person.uGoalDistance;
                    }
                    // Posts true when the person has a stored device address and false otherwise.
                    LiveEventBus.get("agree_start_service_permission").post(!TextUtils.isEmpty(person.uDeviceAddress));
                    // Each request answers through its own LiveData observer above, which fills
                    // the matching card.
                    homeFragmentModel.getTodayData(person.uId);
                    homeFragmentModel.getRateData(person.uId);
                    homeFragmentModel.getSleepData(person.uId, person.uSnNo);
                    homeFragmentModel.getBloodData(person.uId);
                    homeFragmentModel.getWeightData(person.uId);
                    BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                    if (!blueToothInfoUtils.isE03Watch(wName)) {
                        int bloodIndex = -1;
                        for (int i = 0; i < homeDataList.size(); i++) {
                            if (homeDataList.get(i).getType() == 5) {
                                bloodIndex = i;
                                break;
                            }
                        }
                        if (bloodIndex < 0) {
                            HomeData homeData = new HomeData();
                            homeData.setType(5);
                            // A card added here gets an order equal to the current list size,
                            // placing it after the existing cards until a saved order overrides
                            // it.
                            homeData.setOrder(homeDataList.size());
                            homeDataList.add(homeData);
                        }
                        homeFragmentModel.getBloodPressure(person.uId);//获取血压
                    } else { //如果是E03手表,则移除该内容
                        int bloodIndex = -1;
                        for (int i = 0; i < homeDataList.size(); i++) {
                            if (homeDataList.get(i).getType() == 5) {
                                bloodIndex = i;
                                break;
                            }
                        }
                        if (bloodIndex > -1) {
                            homeDataList.remove(bloodIndex);
                        }
                    }
                    boolean isSupportPeriod = true;
                    // feature_info is parsed as EABleFeatures. Without it the period card stays
                    // allowed and the heart-rate max/min request is turned off.
                    EABleFeatures eaBleFeatures = JSONObject.parseObject(person.feature_info, EABleFeatures.class);
                    if (eaBleFeatures != null) {//不为null
                        isSupportPeriod = eaBleFeatures.getMenstrual_setting() == 1;//当前设备是否支持生理期功能
                        isSupportMaxMinHr = eaBleFeatures.getHr_max_min_show_support() == 1;//是否支持获取心率 最大值 最小值
                    } else {
                        isSupportMaxMinHr = false;
                    }
                    // uSex 0 or a device without period support removes the period card; otherwise
                    // the card is added if missing and its data is requested from the stored
                    // period JSON.
                    if (person.uSex == 0 || !isSupportPeriod) {//为男性 移除生理期功能
                        int periodIndex = -1;
                        for (int i = 0; i < homeDataList.size(); i++) {
                            if (homeDataList.get(i).getType() == 6) {
                                periodIndex = i;
                                break;
                            }
                        }
                        if (periodIndex > -1) {
                            homeDataList.remove(periodIndex);
                        }
                    } else {
                        int periodIndex = -1;
                        for (int i = 0; i < homeDataList.size(); i++) {
                            if (homeDataList.get(i).getType() == 6) {
                                periodIndex = i;
                                break;
                            }
                        }
                        if (periodIndex < 0) {
                            HomeData homeData = new HomeData();
                            homeData.setType(6);
                            homeData.setOrder(homeDataList.size());
                            homeDataList.add(homeData);
                        }
                        uPeriod = person.uPeriod;
                        //获取生理期数据
                        homeFragmentModel.getMensesData(person.uPeriod);
                    }
                    // Runs after the E03 step above and can add or remove the same type 5 card
                    // again. It is added back only when this flag is set and the watch is not E03.
                    if (isSupportStressAndOxygen && !blueToothInfoUtils.isE03Watch(wName)) {
                        int oxygenIndex = -1;
                        for (int i = 0; i < homeDataList.size(); i++) {
                            if (homeDataList.get(i).getType() == 5) {
                                oxygenIndex = i;
                                break;
                            }
                        }
                        if (oxygenIndex < 0) {
                            HomeData homeData = new HomeData();
                            homeData.setType(5);
                            homeData.setOrder(homeDataList.size());
                            homeDataList.add(homeData);
                        }
                    } else {//不显示血氧 和 压力
                        int oxygenIndex = -1;
                        for (int i = 0; i < homeDataList.size(); i++) {
                            if (homeDataList.get(i).getType() == 5) {
                                oxygenIndex = i;
                                break;
                            }
                        }
                        if (oxygenIndex > -1) {
                            homeDataList.remove(oxygenIndex);
                        }
                    }
                    // Multi-sport and temperature are requested after the card set is final, so
                    // their observers find the cards as adjusted above.
                    homeFragmentModel.getMultiSportData2(person.uId);
                    //体温
                    homeFragmentModel.getTemplateData(person.uId);
                }
            }
        });

        // Delivers the Person looked up by initPerson. LiveData hands its latest value to a newly
        // registered observer, so the initPerson call made before this registration is not lost.
        // The cards are pruned first and the adapter is built after.
        homeFragmentModel.initMutable.observe(getViewLifecycleOwner(), new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person != null) {
                    mUnit = person.uUnit;//单位:0 公制,其他 英制
                    setPeriodAndStress(person);
                }
                // The adapter is built even when no person exists, in which case all six default
                // cards remain.
                initAdapter();
            }
        });
    }

    private void initItemSort() {
        // Starts with all six card types, with orders 1 to 6 matching their types; saved order and
        // person data are applied afterwards.
        homeDataList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            HomeData homeData = new HomeData();
            homeData.setType((i + 1));
            homeData.setOrder((i + 1));
            homeDataList.add(homeData);
        }
        dataListSort();
        // The answer comes back through initMutable, whose observer builds the adapter.
        homeFragmentModel.initPerson();//数据库查询个人信息
    }

    //根据个人信息判断生理期、压力和血氧内容是否显示
    private void setPeriodAndStress(Person person) {
        if (person == null) {
            return;
        }
        // Unlike the personMutable observer, this method only removes cards and never adds them
        // back, and it sets the stress and oxygen flag to false but never to true.
        EABleFeatures eaBleFeatures = JSONObject.parseObject(person.feature_info, EABleFeatures.class);
        boolean isSupportPeriod = true;
        if (eaBleFeatures != null) {//不为null
            isSupportPeriod = eaBleFeatures.getMenstrual_setting() == 1;//当前设备是否支持生理期功能
            isSupportMaxMinHr = eaBleFeatures.getHr_max_min_show_support() == 1;//是否支持获取心率 最大值 最小值
        } else {
            isSupportMaxMinHr = false;
        }
        if (!TextUtils.isEmpty(person.uDeviceName)) {
            if (person.uDeviceName.equalsIgnoreCase("PARSONVER G01C")) {
                isSupportStressAndOxygen = false;
            }
        }
        if (person.uSex == 0 || !isSupportPeriod) {
            int index = -1;
            for (int i = 0; i < homeDataList.size(); i++) {
                if (homeDataList.get(i).getType() == 6) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                homeDataList.remove(index);
            }
        } else {
            Log.e(TAG, "为女性");
        }
        if (homeNewAdapter != null) {
            homeNewAdapter.setSupportStress(isSupportStressAndOxygen);
        }
        if (!isSupportStressAndOxygen) {//如果不支持 压力 血氧,需要将其移除,其余正常显示
            int index = -1;
            for (int i = 0; i < homeDataList.size(); i++) {
                if (homeDataList.get(i).getType() == 5) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                homeDataList.remove(index);
            }
        }
        BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
        // isE03Watch uses wName, which initData sets; initMutable can fire only after initData has
        // registered its observer, so the name is already read.
        if (blueToothInfoUtils.isE03Watch(wName)) {
            int bloodIndex = -1;
            for (int i = 0; i < homeDataList.size(); i++) {
                if (homeDataList.get(i).getType() == 5) {
                    bloodIndex = i;
                    break;
                }
            }
            if (bloodIndex > -1) {
                homeDataList.remove(bloodIndex);
            }
        }
    }

    //刷新首页数据,重新查询用户信息
    public void refresh2Ui() {
        // Used after a completed sync; nothing is drawn while the fragment is leaving, detached or
        // hidden, and each skip is also written to the log file.
        Log.e(TAG, "刷新首页数据");
        if (isDetached() || isRemoving() || getView() == null) {
            Log.e(TAG, "当前home fragment正在销毁,不在渲染数据到页面");
            EABleFileUtils.getEaBleFileUtils().saveLog("当前home fragment正在销毁,不在渲染数据到页面");
            return;
        }
        if (isHidden()) {
            Log.e(TAG, "当前home fragment 处于非显示状态");
            EABleFileUtils.getEaBleFileUtils().saveLog("当前home fragment 处于非显示状态");
            return;
        }
        // The saved order is reapplied before the isDestroyView check, so the list is sorted even
        // when the rest is skipped.
        dataListSort();
        if (isDestroyView) {
            return;
        }
        // Zeroing the goals lets the personMutable observer, which writes only positive goals,
        // decide them afresh from the queried Person.
        stepGoal = 0;
        calorieGoal = 0;
        distanceGoal = 0;
        homeFragmentModel.queryPerson();
    }

    /**
     * Maps saved order keys to card types, then sorts with HomeData's natural ordering. With
     * nothing saved, the list is sorted by the orders already set.
     */
    private void dataListSort() {
        JSONObject object = getListOrder();
        if (object != null) {
            Log.e(TAG, "排序字符串:" + object.toJSONString());
            String multiSportOrder = object.getString("workout_records");
            String hrOrder = object.getString("heart_rate_order");
            String sleepOrder = object.getString("sleep_order");
            String weightOrder = object.getString("weight_stress_order");
            String bloodOrder = object.getString("blood_oxygen_order");
            String periodOrder = object.getString("period_order");
            try {//排序字段可能缺失或不是数字
                String orderStr = "";
                for (HomeData homeData : homeDataList) {
                    switch (homeData.getType()) {
                        case 1:
                            orderStr = multiSportOrder;
                            break;
                        case 2:
                            orderStr = hrOrder;
                            break;
                        case 3:
                            orderStr = sleepOrder;
                            break;
                        case 4:
                            orderStr = weightOrder;
                            break;
                        case 5:
                            orderStr = bloodOrder;
                            break;
                        case 6:
                            orderStr = periodOrder;
                            break;
                        default:
                            break;
                    }
                    // A missing key yields an empty value and leaves the card's order as it was;
                    // for example {"heart_rate_order":"1","workout_records":"2"} moves heart rate
                    // before multi-sport.
                    if (!TextUtils.isEmpty(orderStr)) {
                        homeData.setOrder(Integer.parseInt(orderStr));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        Collections.sort(homeDataList);
    }

    //更新连接状态
    public void updateConnectState(boolean connect) {
        // Public entry point; it does nothing once the view is destroyed, because the binding
        // would be stale.
        if (isDestroyView) {
            return;
        }
        layoutDataBinding.refreshLayout.finishRefresh();
        // Whatever the state, the spinner is stopped and the pull-down header text is changed to
        // match the connection.
        if (connect) {
            layoutDataBinding.refreshLayout.finishRefresh();
            layoutDataBinding.connectState.setEnabled(true);
            setRefreshText(getString(com.common.lib.R.string.Data_synchronization_in_progress));
        } else {
            layoutDataBinding.refreshLayout.finishRefresh();
            layoutDataBinding.connectState.setEnabled(false);
            setRefreshText(getString(com.common.lib.R.string.refreshing));
        }
    }

    //设备蓝牙状态连接,并且读取数据完成
    public void readDataComplete() {
        Log.e(TAG, "显示首页");
        // Hidden or dying fragments skip the work; otherwise the status request with type 1 leads
        // to the -5 message and a full reload.
        if (isDetached() || getView() == null || isRemoving() || isHidden()) {
            Log.e(TAG, "home fragment 被销毁,或者处于非显示状态");
            EABleFileUtils.getEaBleFileUtils().saveLog("home fragment 被销毁,或者处于非显示状态");
            return;
        }
        if (homeFragmentModel != null) {
            homeFragmentModel.getConnectStatus(1);
        }
    }

    private JSONObject getListOrder() {
        // Returns the saved order as JSON, or null when nothing is stored, so dataListSort keeps
        // the default orders.
        String order = SharedUtils.getString("home_list_order");
        if (!TextUtils.isEmpty(order)) {
            return JSONObject.parseObject(order);
        }
        return null;
    }

    //当前设备已删除
    public void deleteDevice() {
        // Greys the indicator and resets the pull-down header text to the plain refreshing label.
        layoutDataBinding.connectState.setEnabled(false);
        setRefreshText(getString(com.common.lib.R.string.refreshing));
    }

    //服务已停止
    public void stopService() {
        // Only the indicator changes; the header text is left as it was.
        layoutDataBinding.connectState.setEnabled(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again with a live view, it asks for status type 1 to
        // reload data it may have missed while hidden.
        if (!hidden) {
            if (!isDetached() && getView() != null && !isRemoving()) {
                if (homeFragmentModel != null) {
                    homeFragmentModel.getConnectStatus(1);
                }
            }
        }
    }

    private void setRefreshText(String text) {
        if (layoutDataBinding != null) {
            RefreshHeader refreshHeader = layoutDataBinding.refreshLayout.getRefreshHeader();
            if (refreshHeader != null) {
                // The cast requires the refresh layout's header to be a MyHeader; any other header
                // type throws a ClassCastException.
                MyHeader header = (MyHeader) refreshHeader;
                header.setRefreshTxt(text);
            }
        }
    }

    private void initRefresh() {

        // Only pull-down is enabled, and each pull asks for status type 2, whose branch in
        // initView either syncs the watch or explains why it cannot.
        layoutDataBinding.refreshLayout.setEnableAutoLoadMore(false);
        layoutDataBinding.refreshLayout.setEnableLoadMore(false);
        layoutDataBinding.refreshLayout.setEnableRefresh(true);
        layoutDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (homeFragmentModel != null) {
                homeFragmentModel.getConnectStatus(2);//下拉刷新后,请求去设备同步数据
            }
        });
    }

    private void autoSyncTime() {
        BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
        // Watches that isE03Watch recognises get no time sync here; the application context stands
        // in when the fragment is not attached to an activity.
        if (!blueToothInfoUtils.isE03Watch(wName)) {
            homeFragmentModel.syncTime(DateFormat.is24HourFormat(getActivity() == null ? WatchApplication.getmContext() : getActivity()));
        }
    }

    @Override
    public void onDestroyView() {
        // The flag is set and the queue cleared before super, so a pending -3 timeout cannot reach
        // the binding of a view that is going away.
        isDestroyView = true;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
        Log.e(TAG, "销毁广播");
    }

    @Override
    public void onDestroy() {
        // The RecyclerView is detached from its adapter and layout manager before the adapter is
        // released.
        layoutDataBinding.recyclerView.setLayoutManager(null);
        layoutDataBinding.recyclerView.setAdapter(null);
        if (homeNewAdapter != null) {
            homeNewAdapter.destroyAdapter();
            homeNewAdapter = null;
        }
        homeDataList = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // After this the Handler is null, which is why every observer checks mHandler for null
            // before posting to it.
            mHandler = null;
        }
        rxPermissions = null;
        super.onDestroy();
    }
}
