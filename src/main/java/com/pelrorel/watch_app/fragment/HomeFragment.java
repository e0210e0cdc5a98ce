/*
 * Drives a home dashboard screen: a ring and text summary of today's activity, plus a reorderable
 * list of health cards that open detail screens when tapped. initView registers LiveData observers
 * on HomeFragmentModel, builds the card list and wires the refresh, bind-device and card click
 * handlers. refresh2Ui asks the model to load each metric, and each observer writes its value into
 * the card of matching type, then re-sorts the list and redraws. The mHandler message codes and
 * the volatile isDestroyView flag coordinate the pull-to-refresh spinner with asynchronous sync
 * results, so late callbacks do not touch a destroyed view.
 */
package com.pelrorel.watch_app.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.WatchApplication;
import com.common.lib.common.AppCommon;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.HomeAdapter;
import com.pelrorel.watch_app.adapter.HomeTouchHelp;
import com.pelrorel.watch_app.been.HomeData;
import com.pelrorel.watch_app.databinding.FragmentHomeBinding;
import com.pelrorel.watch_app.model_view.HomeFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.BloodOxygenActivity;
import com.pelrorel.watch_app.ui.MultiSportActivity;
import com.pelrorel.watch_app.ui.PeriodActivity;
import com.pelrorel.watch_app.ui.PressureActivity;
import com.pelrorel.watch_app.ui.RateActivity;
import com.pelrorel.watch_app.ui.ScanDeviceActivity;
import com.pelrorel.watch_app.ui.SleepActivity;
import com.pelrorel.watch_app.ui.StepActivity;
import com.pelrorel.watch_app.ui.WeightActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    /**
     * Created once per view in initView and cleared in onDestroyView, so the next initView call
     * builds a fresh model and re-registers every observer against the new view lifecycle owner.
     */
    HomeFragmentModel homeFragmentModel;
    //适配器
    private HomeAdapter homeAdapter;
    /**
     * Cards shown by the adapter; each card's type (1 to 7) picks which observer fills it and
     * which activity its click opens, and the list is re-sorted after every update.
     */
    private List<HomeData> homeDataList;
    /**
     * Volatile because the autoRefresh background thread reads it while the main thread sets it in
     * initView, onStart and onDestroyView.
     */
    private volatile boolean isDestroyView;
    //记录数据
    private HomeData bloodOxygenHome;
    private HomeData sleepHome;
    private HomeData sportHome;
    private HomeData weightHome;
    private HomeData stressHome;
    private HomeData heartRateHome;
    //权限请求
    RxPermissions rxPermissions;
    private HomeData periodHome;
    //主线程显示
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Code -2 marks a sync as started: it clears every pending message, including a queued
            // -5 reload, and arms a 10 second timeout that posts -3 to stop the spinner if no
            // result arrives.
            if (msg.what == -2) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessageDelayed(-3, 10 * 1000);
            } else if (msg.what == -4) {
                layoutDataBinding.refreshLayout.finishRefresh();
            } else if (msg.what == -3) {
                if (!isDestroyView) {
                    mHandler.removeCallbacksAndMessages(null);
                    layoutDataBinding.refreshLayout.finishRefresh();
                }
            } else if (msg.what == -5) {
                if (!isDestroyView) {
                    layoutDataBinding.refreshLayout.finishRefresh();
                    refresh2Ui();
                }
            }
        }
    };

    @Override
    public int layoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Observers are registered only when the model is null, so calling initView again for the
        // same view does not attach duplicate observers.
        if (null == homeFragmentModel) {
            homeFragmentModel = new ViewModelProvider(this).get(HomeFragmentModel.class);
            // True posts -2 to arm the 10 second timeout, while false posts -3 to stop the spinner
            // at once.
            homeFragmentModel.bigMutable.observe(getViewLifecycleOwner(), isSuccess -> {
                if (isSuccess) {
                    if (null != mHandler) {
                        mHandler.sendEmptyMessage(-2);
                    }
                } else {
                    if (null != mHandler) {
                        mHandler.sendEmptyMessage(-3);
                    }
                }
            });

            // The time sync result is observed but does nothing on screen.
            homeFragmentModel.timeMutable.observe(getViewLifecycleOwner(), success -> {
            });

            homeFragmentModel.dailyMutable.observe(getViewLifecycleOwner(), dailyInfo -> {
                layoutDataBinding.ringView.setStepNum(dailyInfo.steps);
                // The ring receives the distance divided by 100, while the text below divides by a
                // further 1000 to get kilometres or miles.
                layoutDataBinding.ringView.setDistanceNum(dailyInfo.distance / 100f);
                layoutDataBinding.ringView.setCalorieNum(dailyInfo.calorie);
                layoutDataBinding.ringView.setTimeNum(dailyInfo.time);

                layoutDataBinding.dayStep.setText(dailyInfo.steps + " " + getString(com.common.lib.R.string.home_step_unit));
                // A unit setting above zero selects miles, scaling kilometres by 0.621. The
                // decimal part is truncated to two digits, not rounded, and padded when only one
                // digit exists. For example, distance 123456 gives about 1.23456 and shows "1.23",
                // and 150000 gives 1.5 and shows "1.50".
                if (SharedUtils.getInteger("unit") > 0) {
                    String distance = new BigDecimal(Float.toString(0.621f * (dailyInfo.distance / 1000f / 100f))).toPlainString();
                    String[] split = distance.split("\\.");
                    if (split[1].length() >= 2) {
                        layoutDataBinding.dayDistance.setText(split[0] + "." + split[1].substring(0, 2) + " " + getString(com.common.lib.R.string.Mile));
                    } else {
                        layoutDataBinding.dayDistance.setText(split[0] + "." + split[1] + "0 " + getString(com.common.lib.R.string.Mile));
                    }
                } else {
                    String distance = new BigDecimal(Float.toString(dailyInfo.distance / 1000f / 100f)).toPlainString();
                    String[] split = distance.split("\\.");
                    if (split[1].length() >= 2) {
                        layoutDataBinding.dayDistance.setText(split[0] + "." + split[1].substring(0, 2) + " " + getString(com.common.lib.R.string.Kilometer));
                    } else {
                        layoutDataBinding.dayDistance.setText(split[0] + "." + split[1] + "0 " + getString(com.common.lib.R.string.Kilometer));
                    }
                }
//转化千卡还是大卡
                layoutDataBinding.dayCalorie.setText(dailyInfo.calorie / 1000 + " " + getString(com.common.lib.R.string.Kilocalorie));
                // Seconds are split into whole hours and leftover minutes, so 3725 shows 1 hour 2
                // minutes, and the remaining seconds are dropped.
                layoutDataBinding.dayTime.setText(dailyInfo.time / 3600 + " " + getString(com.common.lib.R.string.hour) + (dailyInfo.time % 3600) / 60 + " " + getString(com.common.lib.R.string.Minute));
            });
//显示心率
            homeFragmentModel.hrMutable.observe(getViewLifecycleOwner(), heartRate -> {
                // Only the first card of type 1 is updated. Sorting uses HomeData's own ordering,
                // and notifyDataSetChanged redraws the whole list because positions may move.
                for (int i = 0; i < homeDataList.size(); i++) {
                    if (homeDataList.get(i).getType() == 1) {
                        homeDataList.get(i).setData(heartRate);
                        break;
                    }
                }
                Collections.sort(homeDataList);
                homeAdapter.notifyDataSetChanged();
            });
            //显示睡眠
            homeFragmentModel.sleepMutable.observe(getViewLifecycleOwner(), homeSleepData -> {
                int total_deep = 0;
                int total_low = 0;
                // A null result, or one with no record list, leaves the sleep card and list order
                // unchanged and skips the redraw.
                if (homeSleepData != null && homeSleepData.dataList != null) {
                    for (int i = 0; i < homeDataList.size(); i++) {
                        if (homeDataList.get(i).getType() == 2) {
                            // Each record's span runs until the next record's time. Type 3 spans
                            // add to the deep total and every other type adds to the light total,
                            // while type 6 records and the last record add nothing. For example,
                            // records at 1000 (type 3), 1600 (type 1) and 2000 (type 6) give 600
                            // deep plus 400 light, a total of 1000.
                            for (int j = 0; j < homeSleepData.dataList.size(); j++) {
                                SleepData sleepData = homeSleepData.dataList.get(j);
                                int sleep_type = sleepData.getSleepType();
                                long startSleep = sleepData.getCurrentTime();
                                //结束点
                                if (sleep_type != 6) {
                                    if (j + 1 < homeSleepData.dataList.size()) {
                                        SleepData sleepData1 = homeSleepData.dataList.get(j + 1);
                                        long endSleep = sleepData1.getCurrentTime();
                                        switch (sleep_type) {
                                            case 3:
                                                total_deep += endSleep - startSleep;
                                                break;
                                            default:
                                                total_low += endSleep - startSleep;
                                                break;
                                        }
                                    }
                                }
                            }
                            homeDataList.get(i).setData(total_deep + total_low);
                            break;
                        }
                    }
                    Collections.sort(homeDataList);
                    homeAdapter.notifyDataSetChanged();
                }
            });
            //显示血氧
            homeFragmentModel.oxygenMutable.observe(getViewLifecycleOwner(), bloodData -> {
                for (int i = 0; i < homeDataList.size(); i++) {
                    if (homeDataList.get(i).getType() == 3) {
                        // With no stored reading the card is set to 0 rather than left with the
                        // previous value.
                        if (null == bloodData) {
//没有血氧
                            homeDataList.get(i).setData(0);
                        } else {
                            homeDataList.get(i).setData(bloodData.getBlood_oxygen_value());
                        }

                        break;
                    }
                }
                Collections.sort(homeDataList);
                homeAdapter.notifyDataSetChanged();
            });
            //显示体重
            homeFragmentModel.weightMutable.observe(getViewLifecycleOwner(), stressWeightData -> {
                for (int i = 0; i < homeDataList.size(); i++) {
                    if (homeDataList.get(i).getType() == 4) {
                        // Either a null result or a result without a weight entry resets the card
                        // to 0.
                        if (null == stressWeightData || null == stressWeightData.getWeightDataCache()) {
                            homeDataList.get(i).setData(0);
                        } else {
                            homeDataList.get(i).setData(stressWeightData.getWeightDataCache().getWeight());
                        }
                        break;
                    }
                }
                Collections.sort(homeDataList);
                homeAdapter.notifyDataSetChanged();
            });
            //显示压力
            homeFragmentModel.stressMutable.observe(getViewLifecycleOwner(), stressWeightData -> {
                for (int i = 0; i < homeDataList.size(); i++) {
                    if (homeDataList.get(i).getType() == 5) {
                        // Either a null result or a result without a stress entry resets the card
                        // to 0. When the stress card has been removed for an E03 watch, the loop
                        // finds nothing.
                        if (null == stressWeightData || null == stressWeightData.getPressData()) {
                            homeDataList.get(i).setData(0);
                        } else {
                            homeDataList.get(i).setData(stressWeightData.getPressData().getPress_value());
                        }
                        break;
                    }
                }
                Collections.sort(homeDataList);
                homeAdapter.notifyDataSetChanged();
            });
            homeFragmentModel.periodMutable.observe(getViewLifecycleOwner(), integer -> {
                for (int i = 0; i < homeDataList.size(); i++) {
                    if (homeDataList.get(i).getType() == 6) {
                        // The period card exists only when the sex setting is not 1, so for that
                        // setting this loop matches nothing and only re-sorts.
                        homeDataList.get(i).setData(integer);
                        break;
                    }
                }
                Collections.sort(homeDataList);
                homeAdapter.notifyDataSetChanged();
            });
            //显示运动
            homeFragmentModel.multiMutable.observe(getViewLifecycleOwner(), multiDataCaches -> {
                // Only the first sport record is shown. The sport card is not created in
                // initItemSort; it is added here on the first non-empty result with order 0, then
                // moved to any saved "multi_sport_order". A non-numeric saved value keeps the
                // current order.
                if (multiDataCaches != null && multiDataCaches.size() != 0) {
                    MultiDataCache multiDataCache = multiDataCaches.get(0);
                    HomeData sportData = null;
                    for (int i = 0; i < homeDataList.size(); i++) {
                        if (homeDataList.get(i).getType() == 7) {
                            sportData = homeDataList.get(i);
                            break;
                        }
                    }
                    if (null == sportData) {
                        sportData = new HomeData();
                        sportData.setType(7);
                        sportData.setOrder(0);
                        homeDataList.add(sportData);
                    }
                    JSONObject listOrder = getListOrder();
                    if (listOrder != null) {
                        String sportOrder = listOrder.getString("multi_sport_order");
                        if (!TextUtils.isEmpty(sportOrder)) {
                            try {
                                sportData.setOrder(Integer.parseInt(sportOrder));
                            } catch (Exception e) {
                            }
                        }
                    }
                    sportData.setData(multiDataCache);
                }
                Collections.sort(homeDataList);
                homeAdapter.notifyDataSetChanged();
            });
            homeFragmentModel.e03Mutable.observe(getViewLifecycleOwner(), complete -> {
                // For E03 watches, false posts -2 after 500 ms so the 10 second timeout covers the
                // sync, and true posts -3 to stop the spinner.
                if (!complete) {
                    if (null != mHandler) {
                        //连接中
                        mHandler.sendEmptyMessageDelayed(-2, 500);
                    }
                } else {
                    if (null != mHandler) {
                        mHandler.sendEmptyMessageDelayed(-3, 500);
                    }
                }
            });
        }
        // Reset here because a previous onDestroyView set it to true for the same fragment
        // instance.
        isDestroyView = false;
        layoutDataBinding.ringView.setCalorieIcon(com.common.lib.R.mipmap.calories_icon);
        layoutDataBinding.ringView.setDistanceIcon(com.common.lib.R.mipmap.space_icon);
        layoutDataBinding.ringView.setStepIcon(com.common.lib.R.mipmap.foot_icon);
        layoutDataBinding.ringView.setTimeIcon(com.common.lib.R.mipmap.duration_icon);
        layoutDataBinding.ringView.setMiddleIcon(com.common.lib.R.mipmap.trophy_icon);

        // getFitDrawable sets explicit bounds, which setCompoundDrawables needs in order to draw
        // the icon at all.
        layoutDataBinding.distance.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.day_distance_icon, 12, 18), null, null, null);
        layoutDataBinding.calorie.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.home_walk_calorie, 13, 17), null, null, null);
        layoutDataBinding.time.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.day_clock_icon, 14, 16), null, null, null);
        layoutDataBinding.step.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.today_step_icon, 16, 16), null, null, null);
        layoutDataBinding.dataList.setFocusable(false);
//整理出排序序列
        initItemSort();
        rxPermissions = new RxPermissions(this);
        homeAdapter = new HomeAdapter(homeDataList, getActivity() == null ? WatchApplication.getmContext() : getActivity());
//适配器添加点击事件
        homeAdapter.setHomeItemClickListener(position -> {
            // The position indexes the sorted list, so the card's type, not its position, picks
            // the screen. Types 1 to 6 each map to one activity, and any other type, such as 7,
            // opens the sport screen.
            int type = homeDataList.get(position).getType();
            if (type == 1) {
                Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), RateActivity.class);
                startActivity(intent);
            } else if (type == 2) {
                Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), SleepActivity.class);
                startActivity(intent);
            } else if (type == 3) {
                Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), BloodOxygenActivity.class);
                startActivity(intent);
            } else if (type == 4) {
                Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), WeightActivity.class);
                startActivity(intent);
            } else if (type == 5) {
                Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), PressureActivity.class);
                startActivity(intent);
            } else if (type == 6) {
                Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), PeriodActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), MultiSportActivity.class);
                startActivity(intent);
            }

        });
        layoutDataBinding.dayInfo.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), StepActivity.class);
            startActivity(intent);
        });
        // The list turns off its own vertical scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity() == null ? WatchApplication.getmContext() : getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutDataBinding.dataList.setLayoutManager(layoutManager);
        layoutDataBinding.dataList.setAdapter(homeAdapter);
        // The touch callback is built on the adapter, so card moves act on the same list the
        // observers update.
        HomeTouchHelp homeTouchHelp = new HomeTouchHelp(homeAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(homeTouchHelp);
        itemTouchHelper.attachToRecyclerView(layoutDataBinding.dataList);
        //是否连接连接
        if (!AppCommon.isBindSuccess) {
            layoutDataBinding.connectState.setEnabled(false);
        } else {
            layoutDataBinding.connectState.setEnabled(true);
        }
        // The bind-device bar is shown only when no watch name is stored and the user has not
        // dismissed it.
        setBottomDeviceLayout();
        /**
         * 点击事件
         */
        layoutDataBinding.delectLayout.setOnClickListener(view -> {
            layoutDataBinding.bindDevice.setVisibility(View.GONE);
            // Persisting the flag keeps the bar hidden in later calls to setBottomDeviceLayout,
            // updateConnectState and deleteDevice.
            SharedUtils.cacheBoolean("hidden_home_device_layout", true);
        });
        layoutDataBinding.bindDevice.setOnClickListener(view -> {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // When the device has no Bluetooth adapter, the check is skipped and the flow goes
            // straight to permissions.
            if (null != adapter) {
                if (!adapter.isEnabled()) {
                    showToast(getString(com.common.lib.R.string.BluetoothNotOn));
                    return;
                }
            }
            // requestEachCombined emits a single Permission that is granted only if all three
            // permissions are granted.
            rxPermissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA).
                    subscribe(new Consumer<Permission>() {
                        @SuppressLint("InlinedApi")
                        @Override
                        public void accept(Permission permission) throws Throwable {
                            if (permission.granted) {
                                //再检查一次定为是否打开
                                LocationManager locationManager = (LocationManager) ((getActivity() == null ? WatchApplication.getmContext() : getActivity()).getSystemService(Context.LOCATION_SERVICE));
                                // If the location service is unavailable, nothing happens and no
                                // message is shown.
                                if (null != locationManager) {
                                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                        Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), ScanDeviceActivity.class);
                                        startActivity(intent);
                                    } else {
                                        showToast(getString(com.common.lib.R.string.Turn_position));
                                    }
                                }
                            } else {
                                showToast(getString(com.common.lib.R.string.Please_turn_on_location_permission));
                            }
                        }
                    });
        });
        layoutDataBinding.refreshLayout.setEnableAutoLoadMore(false);
        layoutDataBinding.refreshLayout.setEnableLoadMore(false);
        layoutDataBinding.refreshLayout.setEnableRefresh(true);
        layoutDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) { //刷新时,去查询硬件数据
                if (AppCommon.isBindSuccess) {
                    // E03 watches use their own sync call. Other watches sync sport data and push
                    // the phone's 12 or 24 hour setting to the watch.
                    if (!new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name"))) {
                        homeFragmentModel.syncSportData();
                        boolean is24HourFormat = DateFormat.is24HourFormat(getActivity() == null ? WatchApplication.getmContext() : getActivity());
                        homeFragmentModel.syncTime(is24HourFormat);
                    } else {
                        Log.e(TAG, "同步E03数据");
                        homeFragmentModel.syncE03Data(UIDataProvider.getUserId());
                    }
                } else {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                    layoutDataBinding.refreshLayout.finishRefresh();
                }


            }
        });
        // Loads stored data into the cards right away, before any device sync.
        refresh2Ui();
        autoRefresh();
    }

    /**
     * Waits for the refresh layout to be measured before starting an automatic pull-to-refresh,
     * which only happens while a device is bound.
     */
    public void autoRefresh() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Polls every 200 ms on a worker thread until the layout has a height or the view
                // is torn down. This is why isDestroyView is volatile.
                while (!isDestroyView && layoutDataBinding.refreshLayout.getHeight() <= 0) {
                    SystemClock.sleep(200);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // Runs on the main thread. The flag and bind state are checked again because
                // either may have changed while waiting.
                if (!isDestroyView && AppCommon.isBindSuccess) {
                    layoutDataBinding.refreshLayout.autoRefresh();
                }
            }
        }.execute();
    }


    /**
     * 界面排序
     */
    private void initItemSort() {
        // Builds cards of types 1 to 6 with default orders 1 to 6, then applies any orders saved
        // under "home_list_order". Missing or non-numeric entries keep the default.
        homeDataList = new ArrayList<>();
        //共7种 1 2 3 4 5 6 7 分别是心率，睡眠，血氧，体重，压力，生理期，多运动
        for (int i = 0; i < 6; i++) {
            HomeData homeData = new HomeData();
            homeData.setType(i + 1);
            homeData.setOrder(1 + i);
            homeDataList.add(homeData);
        }
        //获取保存的排序数据
        JSONObject listOrder = getListOrder();
        if (null != listOrder) {
            Log.e(TAG, "排序字符串:" + listOrder.toJSONString());
        }
        if (null != listOrder) {
            String single_hr_order = listOrder.getString("heart_rate_order");
            String sleep_order = listOrder.getString("sleep_order");
            String bo_order = listOrder.getString("blood_oxygen_order");
            String weight_order = listOrder.getString("weight_order");
            String stress_order = listOrder.getString("stress_order");
            String period_order = listOrder.getString("period_order");
            for (int i = 0; i < homeDataList.size(); i++) {
                HomeData homeData = homeDataList.get(i);
                int homeType = homeData.getType();
                if (homeType == 1) {
                    if (!TextUtils.isEmpty(single_hr_order)) {
                        try {
                            homeData.setOrder(Integer.parseInt(single_hr_order));
                        } catch (Exception e) {
                        }
                    }
                } else if (homeType == 2) {
                    if (!TextUtils.isEmpty(sleep_order)) {
                        try {
                            homeData.setOrder(Integer.parseInt(sleep_order));
                        } catch (Exception e) {
                        }
                    }
                } else if (homeType == 3) {
                    if (!TextUtils.isEmpty(bo_order)) {
                        try {
                            homeData.setOrder(Integer.parseInt(bo_order));
                        } catch (Exception e) {
                        }
                    }
                } else if (homeType == 4) {
                    if (!TextUtils.isEmpty(weight_order)) {
                        try {
                            homeData.setOrder(Integer.parseInt(weight_order));
                        } catch (Exception e) {
                        }
                    }

                } else if (homeType == 5) {
                    if (!TextUtils.isEmpty(stress_order)) {
                        try {
                            homeData.setOrder(Integer.parseInt(stress_order));
                        } catch (Exception e) {
                        }
                    }
                } else if (homeType == 6) {
                    if (!TextUtils.isEmpty(period_order)) {
                        try {
                            homeData.setOrder(Integer.parseInt(period_order));
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // Sorted before the removals, so dropping a card leaves the others in their sorted
        // positions.
        Collections.sort(homeDataList);
        //生理期需要区分性别
        if (SharedUtils.getInteger("sex") == 1) {
            int period_pos = -1;
            for (int i = 0; i < homeDataList.size(); i++) {
                if (homeDataList.get(i).getType() == 6) {
                    period_pos = i;
                    break;
                }
            }
            if (period_pos > -1) {
                homeDataList.remove(period_pos);
            }
        } else {
            Log.e(TAG, "为女性");
        }
        //E03
        if (new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name"))) {
            //去掉压力
            int stress_pos = -1;
            // An E03 watch removes the stress card, matching refresh2Ui, which also adds the card
            // back for other watches.
            for (int i = 0; i < homeDataList.size(); i++) {
                if (homeDataList.get(i).getType() == 5) {
                    stress_pos = i;
                    break;
                }
            }
            if (stress_pos > -1) {
                homeDataList.remove(stress_pos);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        isDestroyView = false;


    }

    @Override
    public void onResume() {
        Log.e(TAG, "onResume");
        super.onResume();
    }

    /**
     * Converts the dp width and height to pixels and sets them as bounds. For example, 12 by 18 dp
     * becomes a 12x18 dp box in pixels at the device density.
     */
    private Drawable getFitDrawable(int id, int width, int height) {
        Drawable drawable = (getActivity() == null ? WatchApplication.getmContext() : getActivity()).getDrawable(id);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(width, getActivity() == null ? WatchApplication.getmContext() : getActivity()), (int) SizeTransform.dp2px(height, getActivity() == null ? WatchApplication.getmContext() : getActivity()));
        return drawable;
    }

    /**
     * Looks up the system "status_bar_height" dimension by name and returns 0 when the resource is
     * not found.
     */
    private int getStatusHigh() {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns null when no order has been saved, and callers then keep the default card orders.
     */
    private JSONObject getListOrder() {

        String cacheJson = SharedUtils.getString("home_list_order");
        if (!TextUtils.isEmpty(cacheJson)) {
            return JSONObject.parseObject(cacheJson);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter and layout manager before the adapter is released, so the list does
        // not keep using it.
        layoutDataBinding.dataList.setLayoutManager(null);
        layoutDataBinding.dataList.setAdapter(null);
        if (null != homeAdapter) {
            homeAdapter.destroyAdapter();
            homeAdapter = null;
        }
        homeDataList = null;
        // Setting the handler to null makes every later "null != mHandler" check skip posting
        // after destruction.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        rxPermissions = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        homeFragmentModel = null;
        // Set before pending messages are removed, so any callback that still runs sees the view
        // as gone and returns early.
        isDestroyView = true;
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
        Log.e(TAG, "销毁广播");

    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // When shown again, readDataComplete stops the spinner and posts -5 to reload every card.
        // The connection state is then set once more from the bind flag.
        if (!isHidden) {
            Log.e(TAG, "显示首页");
            readDataComplete();
            if (AppCommon.isBindSuccess) {
                layoutDataBinding.connectState.setEnabled(true);
                layoutDataBinding.bindDevice.setVisibility(View.GONE);
            } else {
                layoutDataBinding.connectState.setEnabled(false);
                //设置底部绑定条
                setBottomDeviceLayout();
            }
        }
    }


    private void setBottomDeviceLayout() {
        String watch_name = SharedUtils.getString("watch_name");
        if (TextUtils.isEmpty(watch_name)) {
            if (!SharedUtils.getBoolean("hidden_home_device_layout")) {
                layoutDataBinding.bindDevice.setVisibility(View.VISIBLE);
            } else {
                layoutDataBinding.bindDevice.setVisibility(View.GONE);
            }
        } else {
            layoutDataBinding.bindDevice.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the stored goals, asks the model for each metric, and adds or removes the stress and
     * period cards to match the watch type and sex setting. Results arrive later through the
     * observers registered in initView.
     */
    public void refresh2Ui() {
        Log.e(TAG, "刷新首页数据");
        if (isDestroyView) {
            return;
        }
        // The dialog is dismissed at the end of this same method, so it covers only the time spent
        // issuing requests, not the wait for their results.
        waitingDialog.show();
        //设置目标
        if (SharedUtils.getInteger("goal_calorie") > 0) {
            layoutDataBinding.ringView.setGoalCalorie(SharedUtils.getInteger("goal_calorie"));
        }
        if (SharedUtils.getInteger("goal_steps") > 0) {
            layoutDataBinding.ringView.setGoalStep(SharedUtils.getInteger("goal_steps"));
        }
        if (SharedUtils.getInteger("goal_distance") > 0) {
            layoutDataBinding.ringView.setGoalDistance(SharedUtils.getInteger("goal_distance"));
        }
        if (SharedUtils.getInteger("goal_sport_time") > 0) {
            layoutDataBinding.ringView.setGoalTime(SharedUtils.getInteger("goal_sport_time"));
        }
        //加载数据，分别加载心率，睡眠，血氧，体重，血压，生理期，运动，没数据等待数据
        homeFragmentModel.getTodayData(UIDataProvider.getUserId());
        homeFragmentModel.getRateData(UIDataProvider.getUserId());
        homeFragmentModel.getSleepData(UIDataProvider.getUserId(), null);
        homeFragmentModel.getBloodData(UIDataProvider.getUserId());
        homeFragmentModel.getWeightData(UIDataProvider.getUserId());
        boolean isE03Watch = new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name"));
        if (!isE03Watch) {
            int stress_pos = -1;
            for (int i = 0; i < homeDataList.size(); i++) {
                if (homeDataList.get(i).getType() == 5) {
                    stress_pos = i;
                    break;
                }
            }
            // A card added here takes the current list size as its order and is placed when the
            // next observer re-sorts the list.
            if (stress_pos < 0) {
                HomeData stressData = new HomeData();
                stressData.setType(5);
                stressData.setOrder(homeDataList.size());
                homeDataList.add(stressData);
            }
            homeFragmentModel.getBloodPressure(UIDataProvider.getUserId());
        } else {//E03 删除压力
            int stress_pos = -1;
            for (int i = 0; i < homeDataList.size(); i++) {
                if (homeDataList.get(i).getType() == 5) {
                    stress_pos = i;
                    break;
                }
            }
            if (stress_pos > -1) {
                homeDataList.remove(stress_pos);
            }
        }
        //加载之前判段性别和数据，男性没有生理期，所以如果是男的就不加了，女性的加载空数据或者默认数据
        if (SharedUtils.getInteger("sex") == 1) {
            int period_pos = -1;
            for (int i = 0; i < homeDataList.size(); i++) {
                if (homeDataList.get(i).getType() == 6) {
                    period_pos = i;
                    break;
                }
            }
            if (period_pos > -1) {
                homeDataList.remove(period_pos);
            }
        } else {
            int period_pos = -1;
            for (int i = 0; i < homeDataList.size(); i++) {
                if (homeDataList.get(i).getType() == 6) {
                    period_pos = i;
                    break;
                }
            }
            if (period_pos < 0) {
                HomeData periodData = new HomeData();
                periodData.setType(6);
                periodData.setOrder(homeDataList.size());
                homeDataList.add(periodData);
            }
            // Period data is requested only for this branch, using the stored user info's period
            // value.
            homeFragmentModel.getMensesData(UIDataProvider.getUserInfo().uPeriod);
        }
        homeFragmentModel.getMultiSportData(UIDataProvider.getUserId());
        waitingDialog.dismiss();
    }

    //更新连接状态
    public void updateConnectState(boolean isSuccess) {
        if (isDestroyView) {
            return;
        }
        // The spinner is stopped on every call, whether or not the connection succeeded.
        layoutDataBinding.refreshLayout.finishRefresh();
        if (isSuccess) {//连接成功设置文字
            layoutDataBinding.refreshLayout.finishRefresh();
            layoutDataBinding.connectState.setEnabled(true);
            if (layoutDataBinding.bindDevice.getVisibility() == View.VISIBLE) {
                layoutDataBinding.bindDevice.setVisibility(View.GONE);
            }
        } else {//连接失败
            layoutDataBinding.refreshLayout.finishRefresh();
            layoutDataBinding.connectState.setEnabled(false);
            String watch_name = SharedUtils.getString("watch_name");
            // When the connection fails, the bind bar follows the same rule as
            // setBottomDeviceLayout: visible only when no watch name is stored and the bar has not
            // been dismissed.
            if (TextUtils.isEmpty(watch_name)) {
                //只在存储的手表名为空时显示
                if (!SharedUtils.getBoolean("hidden_home_device_layout")) {
                    layoutDataBinding.bindDevice.setVisibility(View.VISIBLE);
                } else {
                    layoutDataBinding.bindDevice.setVisibility(View.GONE);
                }
            } else {
                layoutDataBinding.bindDevice.setVisibility(View.GONE);
            }
        }
    }

    public void deleteDevice() {
        layoutDataBinding.connectState.setEnabled(false);
        // Unlike setBottomDeviceLayout, the stored watch name is not checked here; only the
        // dismissed flag can keep the bar hidden.
        if (!SharedUtils.getBoolean("hidden_home_device_layout")) {
            layoutDataBinding.bindDevice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when a device read finishes. It syncs the connection indicator, stops the spinner,
     * and posts -5 so the handler reloads the cards from stored data.
     */
    public void readDataComplete() {
        if (isDestroyView) {
            return;
        }
        //更新连接状态
        if (AppCommon.isBindSuccess) {
            layoutDataBinding.connectState.setEnabled(true);
            layoutDataBinding.bindDevice.setVisibility(View.GONE);
        } else {
            layoutDataBinding.connectState.setEnabled(false);
            //设置底部绑定条
            setBottomDeviceLayout();
        }
        layoutDataBinding.refreshLayout.finishRefresh();
        if (null != mHandler) {
            mHandler.sendEmptyMessage(-5);
        }
    }

    public void stopService() {
        // Only greys out the connection indicator.
        layoutDataBinding.connectState.setEnabled(false);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

}
