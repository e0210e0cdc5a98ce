/*
 * Screen for viewing and changing a watch's heart-rate monitoring interval and its high/low
 * heart-rate alarm limits. Setup in initData first shows the last values cached in SharedUtils.
 * When the watch is connected it then queries the device through SetHeartModel. Replies arrive on
 * LiveEventBus keys: the interval reply triggers the alarm query, and the set replies commit or
 * reject edits. Switches and picker dialogs send changes through the model, while freq, mEABleHr
 * and the two threshold fields carry state between these callbacks.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABleHr;
import com.pelrorel.watch_app.been.HeartMonitorInterval;
import com.pelrorel.watch_app.dailog.HeartFreqDialog;
import com.pelrorel.watch_app.dailog.HeartLimitDialog;
import com.pelrorel.watch_app.databinding.ActivityHeartRateBinding;
import com.pelrorel.watch_app.model_view.SetHeartModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Type;

/**
 * 心率相关设置页面
 */
public class HeartRateActivity extends BaseActivity<ActivityHeartRateBinding> {

    /**
     * Current upper and lower alarm limits, used as the starting position of HeartLimitDialog;
     * they come from a device reply, a confirmed alarm change, a dialog pick, or the 160/50
     * defaults when nothing is cached.
     */
    private int mHeightValue, mLowValue;

    /**
     * Alarm settings last read from the device or about to be sent; sendRateLimit2BLE edits it in
     * place and a successful set_heart_alarm reply writes it to the cache.
     */
    private EABleHr mEABleHr;
    /**
     * Created on the first tap of the interval value and reused afterwards; released in onDestroy.
     */
    private HeartFreqDialog heartFreqDialog;

    /**
     * Monitoring interval in minutes, as shown next to R.string.min; it keeps its last positive
     * value while monitoring is off so switching back on restores it.
     */
    private int freq;

    private boolean isChange;
    /**
     * Registered once in initData and unregistered in onDestroy; the null check there keeps it
     * from being unregistered twice.
     */
    private BluetoothStateRecv bluetoothStateRecv;



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_heart_rate;
    }

    /**
     * Left empty; all observers are set up in initData.
     */
    @Override
    protected void initViewObservable() {

    }

    /**
     * Sends commands to the watch; results come back on LiveEventBus keys, not as return values.
     */
    SetHeartModel setHeartModel;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setHeartModel = new ViewModelProvider(this).get(SetHeartModel.class);
        // Decides whether the alarm rows show: only hr_warning == 1 in the feature_info JSON shows
        // them, while a null person, empty info, parse failure or any other value hides all four.
        setHeartModel.userMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (null == person || TextUtils.isEmpty(person.feature_info)) {
                    dataBinding.alertOn.setVisibility(View.GONE);
                    dataBinding.alertTitle.setVisibility(View.GONE);
                    dataBinding.alertMax.setVisibility(View.GONE);
                    dataBinding.alertMin.setVisibility(View.GONE);
                    return;
                }
                try {
                    Gson gson = new Gson();
                    String featureInfo = person.feature_info;
                    // Guava's TypeToken supplies the Type that Gson.fromJson expects.
                    Type t = new TypeToken<EABleFeatures>() {
                    }.getType();
                    EABleFeatures eaBleFeatures = gson.fromJson(featureInfo, t);
                    // A null parse result throws here and falls into the catch, which hides the
                    // rows.
                    if (eaBleFeatures.getHr_warning() == 1) {
                        dataBinding.alertOn.setVisibility(View.VISIBLE);
                        dataBinding.alertTitle.setVisibility(View.VISIBLE);
                        dataBinding.alertMax.setVisibility(View.VISIBLE);
                        dataBinding.alertMin.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.alertOn.setVisibility(View.GONE);
                        dataBinding.alertTitle.setVisibility(View.GONE);
                        dataBinding.alertMax.setVisibility(View.GONE);
                        dataBinding.alertMin.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    dataBinding.alertOn.setVisibility(View.GONE);
                    dataBinding.alertTitle.setVisibility(View.GONE);
                    dataBinding.alertMax.setVisibility(View.GONE);
                    dataBinding.alertMin.setVisibility(View.GONE);
                }
            }
        });

        // This action string must match the one checked in BluetoothStateRecv.onReceive.
        IntentFilter intentFilter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // From Android 14, a receiver registered at runtime for a non-system broadcast must
        // declare an export flag; EXPORTED lets this action reach it from outside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(bluetoothStateRecv, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateRecv, intentFilter);
        }

        // setCompoundDrawablesRelative draws with the drawable's own bounds, so setBounds is
        // needed here; without it the icon has zero size.
        Drawable heartRate = getDrawable(com.common.lib.R.mipmap.heart_rate_icon);
        int w1 = (int) SizeTransform.dp2px(18f, this);
        int h1 = (int) SizeTransform.dp2px(14f, this);
        heartRate.setBounds(0, 0, w1, h1);
        dataBinding.rateSet.setCompoundDrawablesRelative(heartRate, null, null, null);

        Drawable alert = getDrawable(com.common.lib.R.mipmap.heart_rate_monitor);
        int w2 = (int) SizeTransform.dp2px(17f, this);
        int h2 = (int) SizeTransform.dp2px(14f, this);
        alert.setBounds(0, 0, w2, h2);
        dataBinding.alertSet.setCompoundDrawablesRelative(alert, null, null, null);

        // Reuses the same heart icon instance, with the bounds already set, for the interval row.
        dataBinding.freqSet.setCompoundDrawablesRelative(heartRate, null, null, null);
        Drawable high = getDrawable(com.common.lib.R.mipmap.heart_rate_high);
        int w3 = (int) SizeTransform.dp2px(17f, this);
        int h3 = (int) SizeTransform.dp2px(14f, this);
        high.setBounds(0, 0, w3, h3);
        // One arrow instance is shared as the end icon of all three value views.
        Drawable arrow = getDrawable(com.common.lib.R.mipmap.right_arrow);
        int w5 = (int) SizeTransform.dp2px(8f, this);
        int h5 = (int) SizeTransform.dp2px(14f, this);
        arrow.setBounds(0, 0, w5, h5);
        dataBinding.highSet.setCompoundDrawablesRelative(high, null, null, null);
        dataBinding.rateValue.setCompoundDrawablesRelative(null, null, arrow, null);
        dataBinding.lowValue.setCompoundDrawablesRelative(null, null, arrow, null);
        dataBinding.freqValue.setCompoundDrawablesRelative(null, null, arrow, null);

        Drawable low = getDrawable(com.common.lib.R.mipmap.heart_rate_low);
        int w4 = (int) SizeTransform.dp2px(17f, this);
        int h4 = (int) SizeTransform.dp2px(14f, this);
        low.setBounds(0, 0, w4, h4);
        dataBinding.lowSet.setCompoundDrawablesRelative(low, null, null, null);

        // Reply to queryHeartCheckFreq; mess is the interval as a decimal string and 0 means
        // monitoring is off. For example "30" sets freq to 30, turns the switch on and caches
        // {switchStatus:true, intervalTime:30}, while "0" turns it off but keeps the previous freq
        // in the cache.
        LiveEventBus.get("query_heart_check", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo result) {
                if (null == result || result.resultCode != 0 || TextUtils.isEmpty(result.mess)) {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                    return;
                }
                try {
                    int heartFreq = Integer.parseInt(result.mess);
                    HeartMonitorInterval interval = new HeartMonitorInterval();
                    interval.switchStatus = heartFreq > 0;
                    if (heartFreq > 0) {
                        freq = heartFreq;
                    }
                    interval.intervalTime = freq;
                    SharedUtils.cacheString("heart_monitor_interval", new Gson().toJson(interval));
                    dataBinding.rateSwitch.setChecked(heartFreq > 0);
                    dataBinding.heartFreq.setVisibility(dataBinding.rateSwitch.isChecked() ? View.VISIBLE : View.GONE);
                    // Shows the raw reply, so a reply of 0 displays "0 min" even though freq keeps
                    // its earlier value.
                    dataBinding.freqValue.setText(heartFreq + " " + getString(com.common.lib.R.string.min));
                    // The listener is attached only after setChecked above, so the programmatic
                    // change sends nothing; before the first reply, toggling the switch sends no
                    // command.
                    dataBinding.rateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // When disconnected the switch still flips on screen but no command is
                            // sent.
                            if (!UIDataProvider.getConnectState()) {
                                return;
                            }
                            if (!isChecked) {
                                setHeartModel.setDefaultFreqMutable(0);
                            } else {
                                // Turning monitoring on enforces a 10-minute minimum, so a cached
                                // 5 becomes 10 before it is sent.
                                if (freq < 10) {
                                    freq = 10;
                                }
                                setHeartModel.setDefaultFreqMutable(freq);
                            }
                        }
                    });
                    // The alarm-limit query runs only after the interval reply parses; a
                    // non-numeric mess lands in the catch below and skips it.
                    setHeartModel.queryAlertHeart();
                } catch (Exception e) {

                }
            }
        });

        // Reply to the alarm query; mess is EABleHr JSON. A parsed object becomes mEABleHr, is
        // cached under alert_heart and fills the limit texts, and the switch listener is attached
        // after setChecked.
        LiveEventBus.get("query_alarm_heart", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo result) {
                if (null == result || result.resultCode != 0 || TextUtils.isEmpty(result.mess)) {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                    return;
                }
                try {
                    String json = result.mess;
                    Type t = new TypeToken<EABleHr>() {
                    }.getType();
                    Gson gson = new Gson();
                    EABleHr eaBleHr = gson.fromJson(json, t);
                    if (null != eaBleHr) {
                        mEABleHr = eaBleHr;
                        SharedUtils.cacheString("alert_heart", new Gson().toJson(mEABleHr));
                        mHeightValue = mEABleHr.getMax_hr();
                        mLowValue = mEABleHr.getMin_hr();
                        dataBinding.alertSwitch.setChecked(eaBleHr.getSw() > 0);
                        dataBinding.rateValue.setText(eaBleHr.getMax_hr() + "");
                        dataBinding.lowValue.setText(eaBleHr.getMin_hr() + "");
                        dataBinding.alertSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (!UIDataProvider.getConnectState()) {
                                    return;
                                }
                                // Passing -1 for both limits leaves max and min unchanged in
                                // mEABleHr, so only the on/off flag changes.
                                sendRateLimit2BLE(isChecked ? 1 : 0, -1, -1);
                            }
                        });
                        // Returning here skips the failure toast; a null parse result falls
                        // through to it, while a parse exception returns silently.
                        return;
                    }
                } catch (Exception ignored) {
                    return;
                }
                showToast(getString(com.common.lib.R.string.DisconnectedAgain));
            }
        });

        // Reply to an interval change. On success it caches the state matching the switch and
        // slides the interval row in or out over 200 ms; on failure it only shows a toast, leaving
        // the switch where the user put it.
        LiveEventBus.get("set_heart_check_freq", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo result) {
                if (null != result && result.resultCode == 0) {
                    isChange = true;
                    // Cancels any slide still running so quick toggles don't stack animations.
                    dataBinding.heartFreq.clearAnimation();
                    if (dataBinding.rateSwitch.isChecked()) {
                        HeartMonitorInterval interval = new HeartMonitorInterval();
                        interval.switchStatus = true;
                        interval.intervalTime = freq;
                        SharedUtils.cacheString("heart_monitor_interval", new Gson().toJson(interval));
                        dataBinding.freqValue.setText(freq + " " + getString(com.common.lib.R.string.min));
                        // Slides down from half the row's height above into place; integer
                        // division means a height of 101 starts at -50. The row is made visible at
                        // animation start so it appears as it moves.
                        Animation translateAnimation = new TranslateAnimation(0f, 0f, -dataBinding.heartFreq.getHeight() / 2, 0f);
                        translateAnimation.setDuration(200);
                        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                dataBinding.heartFreq.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        dataBinding.heartFreq.startAnimation(translateAnimation);
                    } else {
                        HeartMonitorInterval interval = new HeartMonitorInterval();
                        interval.intervalTime = freq;
                        interval.switchStatus = false;
                        SharedUtils.cacheString("heart_monitor_interval", new Gson().toJson(interval));
                        // Slides up by half the height; the row is hidden only when the animation
                        // ends, so the motion stays visible.
                        Animation translateAnimation = new TranslateAnimation(0f, 0f, 0f, -dataBinding.heartFreq.getHeight() / 2);
                        translateAnimation.setDuration(200);
                        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                dataBinding.freqValue.setText(freq + " " + getString(com.common.lib.R.string.min));
                                dataBinding.heartFreq.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        dataBinding.heartFreq.startAnimation(translateAnimation);
                    }
                } else {
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });

        // Only failures are handled here. freq already holds the value picked in HeartFreqDialog,
        // so that value is cached with switchStatus true before the failure toast.
        LiveEventBus.get("set_heart_freq", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo result) {
                if (null != result && result.resultCode != 0) {
                    HeartMonitorInterval interval = new HeartMonitorInterval();
                    interval.intervalTime = freq;
                    interval.switchStatus = true;
                    SharedUtils.cacheString("heart_monitor_interval", new Gson().toJson(interval));
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });
        // On success, mEABleHr, already edited by sendRateLimit2BLE, becomes the committed state
        // in the cache, the threshold fields and the texts.
        LiveEventBus.get("set_heart_alarm", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo result) {
                if (null == result || result.resultCode != 0) {
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                } else {
                    showToast(getString(com.common.lib.R.string.ChangeSucc));
                    // On failure mEABleHr keeps the rejected values; only this success branch
                    // writes them to the cache.
                    SharedUtils.cacheString("alert_heart", new Gson().toJson(mEABleHr));
                    mHeightValue = mEABleHr.getMax_hr();
                    mLowValue = mEABleHr.getMin_hr();
                    dataBinding.rateValue.setText(mEABleHr.getMax_hr() + "");
                    dataBinding.lowValue.setText(mEABleHr.getMin_hr() + "");
                }
            }
        });

        // Shows the cached interval before any device reply. No listener is on rateSwitch yet, so
        // setChecked sends nothing. A missing key gives freq 10, while a cache that fails to parse
        // leaves freq at 0.
        String heartFreq = SharedUtils.getString("heart_monitor_interval");
        if (!TextUtils.isEmpty(heartFreq)) {
            try {
                Gson gson = new Gson();
                Type t = new TypeToken<HeartMonitorInterval>() {
                }.getType();
                HeartMonitorInterval interval = gson.fromJson(heartFreq, t);
                if (null != interval) {
                    dataBinding.rateSwitch.setChecked(interval.switchStatus);
                    dataBinding.freqValue.setText(interval.intervalTime + " " + getString(com.common.lib.R.string.min));
                    freq = interval.intervalTime;
                }
            } catch (Exception e) {
            }
        } else {
            freq = 10;
        }
        // With a cache present, only the alarm switch and the texts are filled here; mHeightValue
        // and mLowValue keep their values until a device reply or dialog pick. Without a cache,
        // both fields and texts take 160/50.
        String alertHeart = SharedUtils.getString("alert_heart");
        //心率限制阈值
        if (!TextUtils.isEmpty(alertHeart)) {
            try {
                Gson gson = new Gson();
                Type t = new TypeToken<EABleHr>() {
                }.getType();
                EABleHr eaBleHr = gson.fromJson(alertHeart, t);
                if (null != eaBleHr) {
                    dataBinding.alertSwitch.setChecked(eaBleHr.getSw() > 0);
                    dataBinding.rateValue.setText(eaBleHr.getMax_hr() + "");
                    dataBinding.lowValue.setText(eaBleHr.getMin_hr() + "");
                }
            } catch (Exception e) {

            }
        } else {
            mHeightValue = 160;
            mLowValue = 50;
            dataBinding.rateValue.setText("160");
            dataBinding.lowValue.setText("50");
        }

        // Enables the switches and starts the device query chain only when connected.
        initData();

        // The low-limit pick must be strictly below the displayed max. For example, with max "160"
        // a pick of 160 shows the hint and sends nothing, while 55 sets the text and sends (sw,
        // 160, 55).
        dataBinding.lowValue.setOnClickListener(v -> {
            if (!UIDataProvider.getConnectState()) {
                showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                return;
            }
            HeartLimitDialog dialog = new HeartLimitDialog(HeartRateActivity.this, getString(com.common.lib.R.string.MinimumHeartRate));
            dialog.setSelectListener(new HeartLimitDialog.SelectListener() {
                @Override
                public void selectData(int index) {
                    String maxValue = dataBinding.rateValue.getText().toString();
                    // With no max text, only the min is sent (-1 keeps max), and the low-limit
                    // text is not updated here.
                    if (TextUtils.isEmpty(maxValue)) {
                        mLowValue = index;
                        sendRateLimit2BLE(dataBinding.alertSwitch.isChecked() ? 1 : 0, -1, index);
                    } else {
                        try {
                            int value = Integer.parseInt(maxValue);
                            if (value <= index) {
                                showToast(getString(com.common.lib.R.string.HeartRateLimitHint));
                                return;
                            }
                            mLowValue = index;
                            dataBinding.lowValue.setText(index + "");
                            sendRateLimit2BLE(dataBinding.alertSwitch.isChecked() ? 1 : 0, value, index);
                        } catch (Exception e) {

                        }
                    }
                }
            });
            // Opens the picker at the current low limit.
            dialog.setIndex(mLowValue);
            dialog.show();
        });
        // Mirrors the low-limit picker: the pick must be strictly above the displayed min, so with
        // min "50" a pick of 50 is rejected and 120 is sent as (sw, 120, 50).
        dataBinding.rateValue.setOnClickListener(v -> {
            if (!UIDataProvider.getConnectState()) {
                showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                return;
            }
            HeartLimitDialog dialog = new HeartLimitDialog(HeartRateActivity.this, getString(com.common.lib.R.string.MaximumHeartRate));
            dialog.setSelectListener(new HeartLimitDialog.SelectListener() {
                @Override
                public void selectData(int index) {

                    String minValue = dataBinding.lowValue.getText().toString();
                    if (TextUtils.isEmpty(minValue)) {
                        mHeightValue = index;
                        sendRateLimit2BLE(dataBinding.alertSwitch.isChecked() ? 1 : 0, index, -1);
                    } else {
                        try {
                            int value = Integer.parseInt(minValue);
                            if (value >= index) {
                                showToast(getString(com.common.lib.R.string.HeartRateLimitHint));
                                return;
                            }
                            mHeightValue = index;
                            dataBinding.rateValue.setText(index + "");
                            sendRateLimit2BLE(dataBinding.alertSwitch.isChecked() ? 1 : 0, index, value);
                        } catch (Exception e) {

                        }
                    }
                }
            });
            dialog.setIndex(mHeightValue);
            dialog.show();
        });
        // Each tap rechecks the connection. The pick updates freq and the text before the device
        // confirms; a rejection comes back on set_heart_freq.
        dataBinding.freqValue.setOnClickListener(v -> {
            if (!UIDataProvider.getConnectState()) {
                showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                return;
            }
            // The dialog and its listener are built once; the listener writes the freq field, so
            // reusing it stays consistent.
            if (null == heartFreqDialog) {
                heartFreqDialog = new HeartFreqDialog(HeartRateActivity.this);
                heartFreqDialog.setTimeListener(new HeartFreqDialog.TimeListener() {
                    @Override
                    public void listenerTime(int time) {
                        freq = time;
                        dataBinding.freqValue.setText(time + " " + getString(com.common.lib.R.string.min));
                        setHeartFreq(time);
                    }
                });
            }
            // Opens the picker at the current interval.
            heartFreqDialog.setIndex(freq);
            heartFreqDialog.show();
        });
        // Loads the user so the userMutable observer can decide whether the alarm rows show.
        setHeartModel.getUserInfo();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    /**
     * Forwards the picked interval to the model; the device answer arrives on a LiveEventBus key.
     */
    private void setHeartFreq(int freq) {
        setHeartModel.setHeartCheckFreq(freq);
    }


    /**
     * The connection is checked once, at setup. When disconnected the switches are disabled and no
     * queries run, while the click handlers check the connection again on every tap.
     */
    private void initData() {
        if (!UIDataProvider.getConnectState()) {
            dataBinding.rateSwitch.setEnabled(false);
            dataBinding.alertSwitch.setEnabled(false);
        } else {
            dataBinding.rateSwitch.setEnabled(true);
            dataBinding.alertSwitch.setEnabled(true);
            setHeartModel.queryHeartCheckFreq();
        }
    }

    /**
     * Builds the alarm command on the shared mEABleHr, creating it if no reply has set it yet. A
     * negative limit keeps the stored value, so (1, -1, 55) on max 160 gives sw 1, max 160, min
     * 55.
     */
    private void sendRateLimit2BLE(int sw, int hr_max, int hr_min) {
        if (null == mEABleHr) {
            mEABleHr = new EABleHr();
        }
        mEABleHr.setSw(sw);
        if (hr_max >= 0) {
            mEABleHr.setMax_hr(hr_max);
        }
        if (hr_min >= 0) {
            mEABleHr.setMin_hr(hr_min);
        }
        setHeartModel.setAlertHeart(mEABleHr);
    }

    /**
     * setTitle(null) hides the action bar's own title so only titleTxt shows; the toolbar's
     * navigation icon closes the screen.
     */
    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.HeartRateMonitor));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Releases the dialog and unregisters the receiver before the superclass teardown; the null
     * checks make repeated cleanup harmless.
     */
    @Override
    protected void onDestroy() {
        mEABleHr = null;
        if (null != heartFreqDialog) {
            heartFreqDialog.destroyDialog();
            heartFreqDialog = null;
        }
        if (null != bluetoothStateRecv) {
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        setHeartModel = null;
        super.onDestroy();
    }

    /**
     * A non-static inner class so it can call the activity's showToast. The action is compared
     * case-insensitively, and the isEmpty check skips intents with no action.
     */
    class BluetoothStateRecv extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                showToast(getString(com.common.lib.R.string.DisconnectedAgain));
            }
        }
    }
}
