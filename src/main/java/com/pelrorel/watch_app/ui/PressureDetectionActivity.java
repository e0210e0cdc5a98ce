/*
 * Lets the user turn the watch's automatic stress monitoring on or off and pick its interval,
 * using one of two command formats depending on device feature flags. initData parses a
 * Combination from the intent extra and gets the view model. It then wires the switch and the
 * interval picker and subscribes to the "auto_stress_monitor" and "get_pressure" bus events that
 * carry device replies. When the view model's person data arrives, feature_info becomes
 * eaBleFeatures; only when stress_monitor_setting is 1 is the cached "stress_info" restored and
 * the device queried. Until eaBleFeatures is set, the switch takes the Combination branch.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleAutoStressDetection;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.Combination;
import com.pelrorel.watch_app.been.DeviceFunction;
import com.pelrorel.watch_app.dailog.UserSettingDialog;
import com.pelrorel.watch_app.databinding.ActivityPressureDetectionBinding;
import com.pelrorel.watch_app.model_view.DeviceFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 描述 压力检测
 */
public class PressureDetectionActivity extends BaseActivity<ActivityPressureDetectionBinding> {
    /**
     * Mirrors the switch state last set by the user or by setValue; the interval dialog reads it
     * when it builds a new command.
     */
    private boolean mChecked;
    /**
     * Interval in minutes; 0 means not yet known and is shown or sent as 60.
     */
    private int mTime;
    DeviceFragmentModel deviceFragmentModel;
    EABleFeatures eaBleFeatures;
    /**
     * Last command built on the feature path; after a successful reply it is cached under
     * "stress_info".
     */
    EABleAutoStressDetection detection;
    /**
     * Stays null when the "BleCombination" extra is empty or cannot be parsed.
     */
    Combination mCombination;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pressure_detection;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String combination = getIntent().getStringExtra("BleCombination");
        if (!TextUtils.isEmpty(combination)) {
            try {
                // A parse failure is swallowed, leaving mCombination null.
                mCombination = new Gson().fromJson(combination, new TypeToken<Combination>() {
                }.getType());
            } catch (Exception e) {
            }
        }
        if (null == deviceFragmentModel) {
            deviceFragmentModel = new ViewModelProvider(this).get(DeviceFragmentModel.class);
        }
        dataBinding.titleTxt.setText(com.common.lib.R.string.pressureMonitoring);
        dataBinding.tooBar.setNavigationOnClickListener(v -> finish());
        dataBinding.pressSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ignores programmatic setChecked calls from setValue, the initial restore and the
            // rollback on a failed reply, so only real taps send commands to the device.
            if (!buttonView.isPressed()) return;
            mChecked = isChecked;
            // Feature path when the device reports stress_monitor_setting 1; otherwise the
            // Combination object is sent.
            if (null != eaBleFeatures && eaBleFeatures.getStress_monitor_setting() == 1) {
                detection = new EABleAutoStressDetection();
                detection.setSw(isChecked ? 1 : 0);
                if (eaBleFeatures.getStress_monitor_interval() == 1) {
                    // Before any reply or choice mTime is 0, so the first toggle sends an interval
                    // of 60.
                    detection.setIntervalTime(mTime == 0 ? 60 : mTime);
                    dataBinding.tvMinutes.setEnabled(true);
                    dataBinding.llTime.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvMinutes.setEnabled(false);
                    dataBinding.llTime.setVisibility(View.GONE);
                }
                // The trailing 1 here and 0 in the other branch are the only differences in the
                // call besides the payload format.
                UiSendDeviceOrder.setStressSwitch(new Gson().toJson(detection), 1);
            } else if (null != mCombination) {
                // Combination path: vibrate intensity is forced to 1, and both stress_sw and
                // auto_pressure_sw follow the switch.
                mCombination.setSet_vibrate_intensity(1);
                mCombination.setStress_sw(isChecked ? 1 : 0);
                mCombination.setAuto_pressure_sw(isChecked ? 1 : 0);
                UiSendDeviceOrder.setStressSwitch(new Gson().toJson(mCombination), 0);
            }
        });
        dataBinding.tvMinutes.setOnClickListener(v -> {
            UserSettingDialog dailog = new UserSettingDialog(this, mTime == 0 ? -1 : mTime,
                    "time_setting", getString(com.common.lib.R.string.detection_frequency), 30);
            dailog.setSelectListener(value -> {
                // When disconnected, the chosen value is dropped and mTime keeps its old value.
                if (UIDataProvider.getConnectState()) {
                    mTime = value;
                    detection = new EABleAutoStressDetection();
                    detection.setSw(mChecked ? 1 : 0);
                    detection.setIntervalTime(mTime == 0 ? 60 : mTime);
                    UiSendDeviceOrder.setStressSwitch(new Gson().toJson(detection), 1);
                }
            });
            dailog.show();
        });
        // Reply to a set command. Success refreshes the interval label and row; failure flips the
        // switch back.
        LiveEventBus.get("auto_stress_monitor", UiOrderInfo.class).observe(this, uiOrderInfo -> {
            LogUtils.e(TAG, "设置压力检测:" + uiOrderInfo.toString());
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
            if (uiOrderInfo.resultCode == 0) {
                // With mTime still 0 the label reads 60 minutes, matching what was sent.
                dataBinding.tvMinutes.setText((mTime == 0 ? 60 : mTime) + getString(com.common.lib.R.string.Minute));
                if (dataBinding.pressSwitch.isChecked()) {
                    if (null != eaBleFeatures) {
                        if (eaBleFeatures.getStress_monitor_interval() == 1) {
                            dataBinding.tvMinutes.setEnabled(true);
                            dataBinding.llTime.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.llTime.setVisibility(View.GONE);
                        }
                    }
                } else {
                    dataBinding.llTime.setVisibility(View.GONE);
                }
                // Only the feature-path command object is cached; after a Combination send,
                // detection keeps whatever it held before.
                if (null != detection) {
                    SharedUtils.cacheString("stress_info", new Gson().toJson(detection));
                }
            } else {
                // This setChecked is programmatic, so the isPressed guard keeps it from sending a
                // new command.
                dataBinding.pressSwitch.setChecked(!dataBinding.pressSwitch.isChecked());
                mChecked = dataBinding.pressSwitch.isChecked();
            }
        });
        // Reply to getPressure: the device state is parsed, cached as "stress_info" and applied
        // through setValue.
        LiveEventBus.get("get_pressure", UiOrderInfo.class).observe(this, uiOrderInfo -> {
            LogUtils.e(TAG, "获取压力检测:" + uiOrderInfo.toString());
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
            if (uiOrderInfo.resultCode == 0) {
                if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                    try {
                        EABleAutoStressDetection userInfo = new Gson().fromJson(uiOrderInfo.mess, new TypeToken<EABleAutoStressDetection>() {
                        }.getType());
                        if (null != userInfo) {
                            SharedUtils.cacheString("stress_info", new Gson().toJson(userInfo));
                            setValue(userInfo);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Initial switch state comes from the Combination before any device features are known.
        if (null != mCombination) {
            dataBinding.pressSwitch.setChecked(mCombination.getAuto_pressure_sw() == 1);
        }
        // Defaults until device data arrives: interval fixed at 60, not editable, row hidden.
        dataBinding.tvMinutes.setEnabled(false);
        dataBinding.tvMinutes.setText("60" + getString(com.common.lib.R.string.Minute));
        dataBinding.llTime.setVisibility(View.GONE);
        deviceFragmentModel.personMutable.observe(this, new Observer<DeviceFunction>() {
            @Override
            public void onChanged(DeviceFunction data) {
                if (null != data && null != data.person && !TextUtils.isEmpty(data.person.feature_info)) {
                    Log.e(TAG, "功能列表:" + data.person.feature_info);
                    try {
                        eaBleFeatures = new Gson().fromJson(data.person.feature_info, new TypeToken<EABleFeatures>() {
                        }.getType());
                        if (null != eaBleFeatures && eaBleFeatures.getStress_monitor_setting() == 1) {
                            // The cached state is shown at once, then replaced when the
                            // getPressure reply arrives.
                            String mess = SharedUtils.getString("stress_info");
                            if (!TextUtils.isEmpty(mess)) {
                                try {
                                    EABleAutoStressDetection userInfo = new Gson().fromJson(mess, new TypeToken<EABleAutoStressDetection>() {
                                    }.getType());
                                    setValue(userInfo);
                                } catch (Exception e) {
                                }
                            }
                            getPressure();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Triggers personMutable, which runs the observer above.
        deviceFragmentModel.queryPerson();
    }

    /**
     * Applies a device stress state to the UI. The interval row is visible only when monitoring is
     * on and the device supports stress_monitor_interval; every other case hides it.
     */
    void setValue(EABleAutoStressDetection userInfo) {
        if (null != userInfo) {
            mChecked = userInfo.getSw() == 1;
            dataBinding.pressSwitch.setChecked(mChecked);
            mTime = userInfo.getIntervalTime();
            dataBinding.tvMinutes.setText(userInfo.getIntervalTime() + getString(com.common.lib.R.string.Minute));
            if (mChecked) {
                if (null != eaBleFeatures && eaBleFeatures.getStress_monitor_interval() == 1) {
                    dataBinding.tvMinutes.setEnabled(true);
                    dataBinding.llTime.setVisibility(View.VISIBLE);
                    // Returns early so the row is not hidden again below.
                    return;
                }
            }
            dataBinding.llTime.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the query only while connected; the answer comes back through the "get_pressure"
     * event.
     */
    private void getPressure() {
        if (UIDataProvider.getConnectState()) {
            UiSendDeviceOrder.getDevicePressure();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
