/*
 * Runs one indoor workout screen: a countdown, then a live session fed either by motion samples
 * from a connected watch or, with no watch, by the phone's step counter. initData wires the views
 * and the LiveEventBus channels, then calls getUserInfo; the Person observer loads the profile and
 * settings, builds the detail rows and, on its first run only, subscribes to "sport_data",
 * computes the base calorie estimate and starts mCountDownTimer. Watch samples go through
 * setSportData into updateData and refreshAdapter, which share the counters, goal flags and
 * mSportDetails rows. Status changes go through setSportStatus or the device events, and a stop
 * ends in closeSport and saveMotionData, which finishes the activity with a result code.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.freq.StepFreqData;
import com.common.lib.green_db.motion_hr.MotionHrData;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.taihe_bluetooth.model.AppLaunchSport;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABleMotionData;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleSportStatus;
import com.pelrorel.watch_app.adapter.SportAdapter;
import com.pelrorel.watch_app.been.ShowSportData;
import com.pelrorel.watch_app.been.SportDetails;
import com.pelrorel.watch_app.been.SportGoal;
import com.pelrorel.watch_app.been.SportSetting;
import com.pelrorel.watch_app.dailog.SportTipsDialog;
import com.pelrorel.watch_app.databinding.ActivitySportIndoorBinding;
import com.pelrorel.watch_app.fragment.SportFragment;
import com.pelrorel.watch_app.model_view.SportIndoorModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.service.location_service.ForegroundLocationService;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.DataUtils;
import com.pelrorel.watch_app.utils.SportUtils;
import com.pelrorel.watch_app.utils.StringData;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melritix.TTSCheckActivity;
import com.obmevik.lib.ObmeVik;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 室内跑
 */
public class SportIndoorActivity extends BaseActivity<ActivitySportIndoorBinding> {
    /**
     * Created in initData under the key TAG. Its getUserInfo call is what feeds
     * personMutableLiveData, so the Person observer in initData runs once at start-up and again
     * after each return from the settings screen with result 103.
     */
    SportIndoorModel sportIndoorModel;

    /**
     * 运动设置
     */
    private SportSetting mSportSetting;
    /**
     * 是否开启语音播报
     */
    private boolean mVoiceBroadcast = true;
    /**
     * 是否保持常亮
     */
    private boolean mScreenAlwaysOn;

    /**
     * 显示项配置
     */
    private List<ShowSportData> mShowSportData;
    /**
     * 状态：停止
     */
    private final int STATUS_STOP = 0;
    /**
     * 状态：开始
     */
    private final int STATUS_START = 1;
    /**
     * 状态：暂停
     */
    private final int STATUS_PAUSE = 2;
    /**
     * Request code for SportSettingActivity. onActivityResult reloads the user info only when this
     * code comes back with result 103, which makes the Person observer re-apply the voice and
     * screen settings.
     */
    private final int DATA_VOICE_CODE = 102;
    /**
     * 当前状态
     */
    private int mMotionStatus;
    /**
     * Holds mMotionStatus as it was when a device-loss tip was shown. The "sport_data" observer
     * reads it to restore the start state. 1 or -2 switches to START at once and becomes -1. 2
     * first becomes -2, so a session that was paused at the disconnect goes back to START only on
     * the second sample after data resumes.
     */
    private int APP_TEMP_STATUS;
    /**
     * 步频数据
     */
    private List<StepFreqData> mFreqDataList;
    /**
     * 跑步数据
     */
    private List<SportDetails> mSportDetails;
    /**
     * 心率列表
     */
    private List<MotionHrData> mHeartList;
    /**
     * 跑步数据适配器
     */
    private SportAdapter mSportAdapter;


    /**
     * 数据缓存
     */
    private MultiDataCache mMultiDataCache;
    /**
     * 震动器
     */
    private Vibrator mVibrator;
    /**
     * 计算卡路里
     */
    private int baseCalories;
    /**
     * Whole-day energy estimate in thousandths of a kilocalorie, computed once in the first Person
     * observer run and only when no watch is connected. updateData scales it by elapsed seconds
     * over 86400 into baseCalories, which is then added to mCalorie for display and speech.
     */
    private int baseAllCalories;
    /**
     * 持续时长
     */
    private int mDuration;
    /**
     * 步数
     */
    private int mSteps;
    /**
     * 当前步频
     */
    private int mStrideFrequency;
    /**
     * 总里程
     */
    private int mTotalDistance;
    /**
     * 热量
     */
    private int mCalorie;
    /**
     * 心率
     */
    private int mHeartRate;
    /**
     * 配速
     */
    private int mPace;
    /**
     * 运动类型
     */
    private int mSportType;
    private float mMets;
    /**
     * 运动目标
     */
    private SportGoal mSportGoal;
    /**
     * Set once in the first Person observer run. It gates the per-kilometre or per-mile
     * announcements in updateData, and it stays false even after a reached goal sets mSportGoal to
     * null.
     */
    private boolean isNoGoal;
    /**
     * This flag and the five below make each 50% and 90% announcement fire at most once per goal
     * type. updateData sets each flag on the pass that first crosses its threshold.
     */
    private boolean distance50;
    private boolean distance90;
    private boolean duration50;
    private boolean duration90;
    private boolean calorie50;
    private boolean calorie90;

    /**
     * Counts mCountDownTimer ticks. Values 1 to 4 pick the 3, 2, 1 and go images and speech, and
     * nothing resets it between countdown runs.
     */
    private int guideSportIndex;

    /**
     * Wall-clock time of the previous step-sensor callback. It is the denominator of the step
     * frequency, and it is written at the end of every callback.
     */
    private long lastStepTime;
    /**
     * Step-counter reading minus the steps already counted. Subtracting it from later cumulative
     * readings gives mSteps for this session only.
     */
    private int historyStep;
    private long mStartTime;

    /**
     * 记录每公里数
     */
    private int kilometre = 1;
    /**
     * 计时器是否工作
     */
    private boolean isTimeRunning = false;
    /**
     * 是否是初始化
     */
    boolean isInit = true;
    /**
     * True until the first sensor callback after registration, which only records the baseline.
     * stopStepService resets it, so each resume takes a fresh baseline.
     */
    private boolean isOneStep = true;
    private boolean gpsWeak = false;
    /**
     * 是否是保持运动
     */
    private boolean mKeepMoving;
    /**
     * Reused as the timestamp source for the heart-rate and step-frequency lists, with
     * milliseconds cleared so that samples are keyed to whole seconds.
     */
    private Calendar mCalendar;
    private PowerManager mPowerManager;
    /**
     * 启动唤醒锁
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * Non-null only while the step listener is registered. stopStepService nulls it, which makes
     * repeated stop calls harmless.
     */
    private SensorManager mSensorManager;
    /**
     * Registered once by initDeviceStatus and unregistered in onDestroy.
     */
    private ReceiveInitBroadcast receiveInitBroadcast;
    private ForegroundLocationService mForegroundLocationService;
    /**
     * Created on the first showDeviceTips call and reused afterwards. Its listener is attached
     * only at creation.
     */
    private SportTipsDialog mTipsDialog;
    /**
     * 计数
     */
    private int endCount;
    /**
     * 是否支持通知手表运动状态
     */
    boolean isSupportSendSportData;
    private boolean isActivityResult = true;


    /**
     * type 0 comes from the device-loss broadcasts and type 1 from a stop attempt with too little
     * data. Both force a local pause without telling the watch and stop the step listener. The
     * dialog's finish button leads to setSportStatus(STOP, true) and its resume button to status
     * 3. Type 0 also speaks a disconnect message when voice is on.
     */
    private void showDeviceTips(int type) {
        if (type == 0) {
            if (mVoiceBroadcast) {
                ObmeVik.getInstance().speakTxt(getString(R.string.tts_device_disconnected));
            }
        }
        if (type == 0) {
            // Saved before the status is forced to PAUSE, so that the "sport_data" observer can
            // tell what the user was doing and restore START when device data comes back.
            APP_TEMP_STATUS = mMotionStatus;
        }
        startVibrator();
        mMotionStatus = STATUS_PAUSE;
        // When the lock overlay is shown the panels are left alone. Unlocking later picks the
        // panel that matches mMotionStatus.
        if (dataBinding.rlLock.getVisibility() == View.GONE) {
            dataBinding.rlStart.setVisibility(View.GONE);
            dataBinding.rlPause.setVisibility(View.VISIBLE);
        }

        stopTimer();
        if (mTipsDialog == null) {
            mTipsDialog = new SportTipsDialog(this);
            mTipsDialog.setTipsListener(new SportTipsDialog.TipsListener() {
                @Override
                public void finish() {
                    setSportStatus(STATUS_STOP, true);
                    if (type == 0) {
                        SportFragment.SCREEN_SPORT_TYPE = mSportType;
                    }
                }

                @Override
                public void resume() {
                    // 3 is the resume code in setSportStatus. It runs startSport and sends the
                    // status to the watch when that is supported.
                    setSportStatus(3, true);
                }
            });
        }
        mTipsDialog.setType(type);
        if (!mTipsDialog.isShowing()) {
            // The device-loss variant passes false to setButtonVisible and makes the dialog
            // non-cancelable, so it can only be closed through its listener or by
            // dismissTipsDialog when a reconnect broadcast arrives. The not-enough-data variant
            // can be cancelled.
            if (type == 0) {
                mTipsDialog.setContext(getString(R.string.app_disconnected_device));
                mTipsDialog.setButtonVisible(false);
                mTipsDialog.setCancelable(false);
            } else {
                mTipsDialog.setContext(getString(R.string.not_enough_data));
                mTipsDialog.setButtonVisible(true);
                mTipsDialog.setCancelable(true);
            }
            mTipsDialog.show();
        }
    }

    /**
     * 关闭pop
     */
    private void dismissTipsDialog() {
        if (mTipsDialog != null && mTipsDialog.isShowing()) {
            mTipsDialog.dismiss();
        }
    }


    /**
     * 初始化显示数据
     */
    private void initShowData() {
        // The Person observer can run more than once, so rows are built only the first time. Later
        // runs leave mSportDetails and the adapter unchanged.
        if (mSportDetails != null) {
            return;
        }
        mSportDetails = new ArrayList<>();
        // The configuration list is indexed by mSportType % 1000 - 1 inside the is* helpers, so it
        // must be loaded before any of them is called.
        mShowSportData = SportUtils.getInstance().getShowSportData(this, mSportType, 0);
        // Row type codes are 1 duration, 2 pace, 3 calories, 4 heart rate, 5 steps and 6 step
        // frequency. refreshAdapter and updateData match rows by these same numbers.
        if (isDuration()) {
            mSportDetails.add(new SportDetails(1, 0));
        }
        if (isAvgStepPace()) {
            mSportDetails.add(new SportDetails(2, 0));
        }
        // The calorie row is added only when both the calorie and distance flags are set. When
        // distance is off, calories appear only in the tvDistance headline.
        if (isCalorie()) {
            if (isDistance()) {
                mSportDetails.add(new SportDetails(3, 0));
            }
        }
        if (isAvgHr()) {
            mSportDetails.add(new SportDetails(4, 0));
        }
        if (isStep()) {
            mSportDetails.add(new SportDetails(5, 0));
        }

        if (isAvgStepFreq()) {
            mSportDetails.add(new SportDetails(6, 0));
        }
        // The adapter gets this same list instance. refreshAdapter changes the row values in place
        // and then calls notifyDataSetChanged.
        mSportAdapter.setSportData(mSportDetails, uUnit);
        refreshAdapter(mHeartRate);
    }

    /**
     * Distance sports need 100 m and others need 60 s before a stop is accepted. For example, a
     * distance sport stopped at 80 m returns true, and the stop button shows the type 1 tips
     * dialog instead of ending the session.
     */
    private boolean isNoData() {
        if (isDistance()) {
            return mTotalDistance >= 100 ? false : true;
        } else {
            return mDuration >= 60 ? false : true;
        }
    }

    /**
     * 开启获取步数数据
     */
    private void startStepService() {
        // The phone step counter is used only when no watch is connected. With a watch, steps come
        // from setSportData.
        if (!UIDataProvider.getConnectState()) {
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            Sensor stepCounterSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            mSensorManager.registerListener(mSensorEventListener, stepCounterSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    /**
     * 停止获取步数数据
     */
    private void stopStepService() {
        // onDestroy reaches this twice, directly and through stopTimer, and the null check turns
        // the second call into a no-op.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
            mSensorManager = null;
            isOneStep = true;
        }
    }

    private void initDeviceStatus() {
        // The guard keeps one receiver per activity. The filter includes a home init-complete
        // action for which ReceiveInitBroadcast has no branch, so that action is ignored.
        if (receiveInitBroadcast == null) {
            IntentFilter filter = new IntentFilter("com.east.apex.bluetooth.home.init.complete");
            filter.addAction("com.east.apex.bluetooth.state.disconnect");
            filter.addAction("com.east.apex.bluetooth.refuse.pair");
            filter.addAction("com.east.apex.bluetooth.init.complete");
            filter.addAction("com.east.apex.bluetooth.state.no.device");
            filter.addAction("com.east.apex.bluetooth.state.unopened");
            filter.addAction("com.east.apex.bluetooth.bind.success");
            filter.addAction("com.east.apex.bind.end");
            receiveInitBroadcast = new ReceiveInitBroadcast();
            // From Android 14 a receiver registered at runtime for non-system broadcasts must
            // declare whether it is exported. Older releases use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(receiveInitBroadcast, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(receiveInitBroadcast, filter);
            }
        }

    }


    /**
     * 设置运动数据
     */
    private void setSportData(EABleMotionData motionData) {
        // The watch timestamp is taken as elapsed seconds only while started. updateData runs
        // before the fields below are replaced, so its goal checks and announcements see the
        // previous sample's distance and calories.
        if (mMotionStatus == STATUS_START) {
            mDuration = (int) motionData.getTimestamp();
            updateData();
        }


        mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.MILLISECOND, 0);
        mCalorie = motionData.getCalorie();
        mTotalDistance = motionData.getDistance();
        mPace = motionData.getPace();
        mSteps = motionData.getSteps();
        mStrideFrequency = motionData.getStride_frequency();

        // Step frequency is stored once any steps exist, with a timestamp cut to the whole second.
        // It is kept in a list alongside the heart-rate list.
        if (mSteps > 0) {
            mFreqDataList.add(new StepFreqData(mCalendar.getTimeInMillis(), motionData.getStride_frequency()));
        }

        // The raw heart rate is passed before validation. refreshAdapter shows 0 in the heart-rate
        // row for an out-of-range value, while mHeartRate keeps its last valid reading.
        refreshAdapter(motionData.getHr());

        // Only 1 to 253 counts as a valid reading. Anything else returns before the zone counters,
        // so the zones count valid samples only.
        if (motionData.getHr() > 0 && motionData.getHr() < 254) {
            mHeartRate = motionData.getHr();
            mHeartList.add(new MotionHrData(mCalendar.getTimeInMillis(), mHeartRate));
        } else {
            return;
        }


        // The maximum is 205 when uSex <= 0 and 220 - age otherwise, and the zone edges at 50, 60,
        // 70, 80 and 90% use integer division. For example, with age 30 and uSex 1 the maximum is
        // 190, the edges are 95, 114, 133, 152 and 171, and 140 bpm counts as aerobic.
        int maxHr = uSex <= 0 ? 205 : 220 - mAge;
        if (mHeartRate < (maxHr * 5 / 10)) {
            heartNormal = heartNormal + 1;
        } else if (mHeartRate >= (maxHr * 5 / 10) && mHeartRate < (maxHr * 6 / 10)) {
            heartWarmUp = heartWarmUp + 1;
        } else if (mHeartRate >= (maxHr * 6 / 10) && mHeartRate < (maxHr * 7 / 10)) {
            heartFat = heartFat + 1;
        } else if (mHeartRate >= (maxHr * 7 / 10) && mHeartRate < (maxHr * 8 / 10)) {
            heartAerobic = heartAerobic + 1;
        } else if (mHeartRate >= (maxHr * 8 / 10) && mHeartRate < (maxHr * 9 / 10)) {
            heartAnaerobic = heartAnaerobic + 1;
        } else {
            heartLimit = heartLimit + 1;
        }

    }

    /**
     * Fills the headline with distance when the sport shows distance, otherwise with calories when
     * it shows calories. Then it copies the current counters into each row by type code. hr is the
     * heart rate to show, and the disconnect handler passes 0 to blank it.
     */
    private void refreshAdapter(int hr) {
        if (isDistance()) {
            if (uUnit <= 0) {
                // Metres are truncated, not rounded, to two decimals before formatting. For
                // example, 12345 m gives 12.345, then 1234.5, then int 1234, then 12.34. Commas
                // are replaced so that a decimal comma from the locale shows as a dot.
                String distance = StringData.getPointData((String.valueOf((int) (mTotalDistance / 1000d * 100) / 100d)), 2);
                String kilometer = getString(R.string.Kilometer);
                String strContext = distance.replaceAll(",", ".") + getString(R.string.Kilometer);
                SpannableString ss = new SpannableString(strContext);
                // The unit suffix is found with indexOf and styled as a gray 14 sp span, so the
                // number keeps the text view's own style.
                ss.setSpan(new ForegroundColorSpan(getColor(R.color.color_333333)), strContext.indexOf(kilometer), strContext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(14, true), strContext.indexOf(kilometer), strContext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                dataBinding.tvDistance.setText(ss);
            } else {
                // 0.621 converts kilometres to miles with the same truncation. For example, 5000 m
                // gives 3.105, then 310, then 3.1.
                String distance = StringData.getPointData((String.valueOf((int) (mTotalDistance / 1000d * 0.621f * 100) / 100d)), 2);
                String kilometer = getString(R.string.Mile);
                String strContext = distance.replaceAll(",", ".") + getString(R.string.Mile);
                SpannableString ss = new SpannableString(strContext);
                ss.setSpan(new ForegroundColorSpan(getColor(R.color.color_333333)), strContext.indexOf(kilometer), strContext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(14, true), strContext.indexOf(kilometer), strContext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                dataBinding.tvDistance.setText(ss);
            }

        } else if (isCalorie()) {
            String strContext;
            // With a watch connected the watch's calorie total is used alone. Without one, the
            // duration-scaled base estimate is added. Values are in thousandths, so /1000 gives
            // whole kilocalories.
            if (UIDataProvider.getConnectState()) {
                strContext = (mCalorie / 1000) + getString(R.string.Kilocalorie);
            } else {
                strContext = ((mCalorie + baseCalories) / 1000) + getString(R.string.Kilocalorie);
            }
            String kilocalorie = getString(R.string.Kilocalorie);
            SpannableString ss = new SpannableString(strContext);
            ss.setSpan(new ForegroundColorSpan(getColor(R.color.color_333333)), strContext.indexOf(kilocalorie), strContext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(14, true), strContext.indexOf(kilocalorie), strContext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataBinding.tvDistance.setText(ss);
        }
        // Returns before the rows exist, which happens when initShowData has not run yet.
        if (mSportDetails == null || mSportDetails.size() == 0) {
            return;
        }
        for (SportDetails sportDetails : mSportDetails) {
            if (sportDetails.getType() == 1) {
                Log.e(TAG, "刷新时间");
                sportDetails.setNum(mDuration);
            }
            if (sportDetails.getType() == 2) {
                sportDetails.setNum(mPace);
            }
            if (sportDetails.getType() == 3) {
                if (!UIDataProvider.getConnectState()) {
                    sportDetails.setNum(mCalorie + baseCalories);
                } else {
                    sportDetails.setNum(mCalorie);
                }
            }
            if (sportDetails.getType() == 4) {
                if (hr > 0 && hr < 254) {
                    sportDetails.setNum(hr);
                } else {
                    sportDetails.setNum(0);
                }
            }
            if (sportDetails.getType() == 5) {
                sportDetails.setNum(mSteps);
            }
            if (sportDetails.getType() == 6) {
                sportDetails.setNum(mStrideFrequency);
            }
        }
        mSportAdapter.notifyDataSetChanged();
    }

    /**
     * 保存运动数据
     */
    private void saveMotionData() {
        // Shows the waiting dialog and, when a watch is connected, asks it to sync. After 1500 ms
        // it finishes with the result code mSportType + 2000, for example 2001 for type 1. The
        // caller distinguishes sport types by that offset.
        if (waitingDialog != null) {
            waitingDialog.show();
        }
        if (UIDataProvider.getConnectState()) {
            UiSendDeviceOrder.syncData();
        }
        new Handler().postDelayed(() -> {

            setResult(mSportType + 2000);
            Log.e(TAG, "退出页面");
            finish();
        }, 1500);
    }

    /**
     * 停止运动
     */
    private void closeSport() {
        // The STOP guard makes a second call a no-op. Callers that have already set STOP switch to
        // PAUSE first so that the close still runs.
        if (mMotionStatus == STATUS_STOP) {
            return;
        }
        mMotionStatus = STATUS_STOP;
        stopTimer();
        if (mVoiceBroadcast) {
            LogUtils.e(TAG, "运动已结束");
            ObmeVik.getInstance().speakTxt(getString(R.string.tts_sport_is_finish));
        }
        saveMotionData();
    }


    /**
     * intervalTime is not read. The method sets isTimeRunning and starts the phone step listener,
     * which registers only when no watch is connected.
     */
    private void startTimer(int intervalTime) {
        isTimeRunning = true;
        startStepService();
    }

    /**
     * 停止获取步数数据
     */
    private void stopTimer() {
        isTimeRunning = false;
        stopStepService();
    }

    /**
     * Resumes location listening when the service is present and marks the session started. The
     * start panel replaces the pause panel only when both the lock overlay and the start panel are
     * hidden.
     */
    private void startSport() {
        if (mForegroundLocationService != null) {
            mForegroundLocationService.startLocationListener();
        }
        mMotionStatus = STATUS_START;
        if (dataBinding.rlLock.getVisibility() == View.GONE && dataBinding.rlStart.getVisibility() == View.GONE) {
            dataBinding.rlStart.setVisibility(View.VISIBLE);
            dataBinding.rlPause.setVisibility(View.GONE);
        }
        startTimer(0);
    }

    /**
     * Marks the pause locally, stops the step listener and location updates, and speaks the pause
     * message. Nothing is sent to the watch here; setSportStatus handles that.
     */
    private void pauseSport() {
        mMotionStatus = STATUS_PAUSE;
        if (dataBinding.rlLock.getVisibility() == View.GONE) {
            dataBinding.rlStart.setVisibility(View.GONE);
            dataBinding.rlPause.setVisibility(View.VISIBLE);
        }

        stopTimer();
        if (mVoiceBroadcast) {
            ObmeVik.getInstance().speakTxt(getString(R.string.tts_motion_suspended));
        }
        if (mForegroundLocationService != null) {
            mForegroundLocationService.stopLocationListener();
        }
    }

    /**
     * 设置状态
     *
     * @param status 状态
     */
    private synchronized void setSportStatus(int status, boolean isSend) {
        // Sends an AppLaunchSport JSON only when a watch is connected, isSend is true and the
        // watch feature flag allows it, then waits for the "start_sport" event to dismiss the
        // dialog. Status 2 pauses, 0 stops and 3 resumes. It is synchronized on the activity, so
        // button and event paths cannot interleave.
        if (UIDataProvider.getConnectState() && isSend && isSupportSendSportData) {
            AppLaunchSport sport = new AppLaunchSport();
            sport.setCheckSport(-1);
            sport.setStatus(status);
            sport.setInterval(1);
            sport.setE_sport_type(mSportType);
            UiSendDeviceOrder.startSport(new Gson().toJson(sport));
            EABleFileUtils.getEaBleFileUtils().saveLog(TAG + ",通知手表改变状态");
            if (waitingDialog != null) {
                waitingDialog.show();
            }
        }
        if (status == STATUS_PAUSE) {
            pauseSport();
            EABleFileUtils.getEaBleFileUtils().saveLog(TAG + ",暂停");
        } else if (status == STATUS_STOP) {
            // endCount lets a stop run once even when the stop button, the tips dialog and the
            // watch's reply all request one.
            if (endCount > 0) {
                return;
            }
            endCount++;
            closeSport();
            EABleFileUtils.getEaBleFileUtils().saveLog(TAG + ",停止");
        } else if (status == 3) {
            startSport();
            EABleFileUtils.getEaBleFileUtils().saveLog(TAG + ",继续");
        }
    }

    /**
     * 更新数据
     */
    private void updateData() {
        // Scales the daily base estimate to elapsed time. For example, 1696000 over 1800 s gives
        // 1696000 × 1800 / 86400 = 35333, which shows as 35 kcal.
        if (!UIDataProvider.getConnectState()) {
            baseCalories = (int) (baseAllCalories * (mDuration / 86400d));
            LogUtils.d(TAG, "卡路里：" + baseCalories + " " + mCalorie);
        }

        for (SportDetails detail : mSportDetails) {
            if (detail.getType() == 1) {
                detail.setNum(mDuration);
            }
        }
        refreshAdapter(mHeartRate);
        // Goal progress and announcements are checked only on even seconds, which halves how often
        // speech can be triggered.
        if (mDuration % 2 == 0) {
            if (mSportGoal == null || mSportGoal.isNoGoal()) {

                if (isNoGoal) {
                    if (uUnit <= 0) {
                        // Announces once for each whole unit crossed. kilometre starts at 1 and
                        // speakPerKm moves it past the current whole unit.
                        if (mTotalDistance / 1000d >= kilometre) {
                            speakPerKm();
                        }
                    } else {
                        if (mTotalDistance / 1000d * 0.621f >= kilometre) {
                            speakPerKm();
                        }
                    }
                }
            } else {
                // When several goals are set, status and voiceText end up holding the last goal
                // checked, in the order distance, duration, calories. Within one goal the 100%
                // text is written first and the 50% and 90% texts overwrite it, so a first pass at
                // 95% sets both flags but speaks only the 90% message.
                int status = 0;
                String voiceText = "";
                if (mSportGoal.getDistanceGoal() != 0) {
                    double distance;
                    if (uUnit <= 0) {
                        // Fraction of the distance goal. The goal is in whole km for both units,
                        // so a 3 km goal is 3000 m.
                        distance = (mTotalDistance) / ((mSportGoal.getDistanceGoal()) * 1000d);
                    } else {
                        distance = (mTotalDistance) / ((mSportGoal.getDistanceGoal()) * 1000d);
                    }
                    // Truncated to a whole percent. For example, 1500 m against a 3 km goal gives
                    // 0.5, so status is 50.
                    status = (int) (distance * 100);
                    if (status >= 100) {
                        voiceText = String.format(getString(R.string.tts_goal_distance),
                                getDistanceText(mSportGoal.getDistanceGoal() * 1000),
                                DataUtils.getHour(mDuration) + "",
                                DataUtils.getMinutes(mDuration) + "",
                                DataUtils.getSeconds(mDuration) + "",
                                ((mCalorie + baseCalories) / 1000) + "");
                    }
                    if (status >= 50 && !distance50) {
                        distance50 = true;
                        voiceText = String.format(getString(R.string.tts_goal_distance_50),
                                getDistanceText(mTotalDistance),
                                DataUtils.getSecondsForMinutes(mDuration) + "",
                                (mCalorie / 1000) + ""
                        );
                    }
                    if (status >= 90 && !distance90) {
                        distance90 = true;
                        voiceText = String.format(getString(R.string.tts_goal_distance_90),
                                getDistanceText(mTotalDistance),
                                DataUtils.getSecondsForMinutes(mDuration) + "",
                                ((mCalorie + baseCalories) / 1000) + ""
                        );
                    }
                }

                if (mSportGoal.getDurationGoal() != 0) {
                    // The duration goal is in the same seconds as mDuration. For example, 600 s
                    // against a 1200 goal gives 50.
                    status = (int) ((mDuration / (double) (mSportGoal.getDurationGoal())) * 100);
                    if (status >= 100) {
                        if (isDistance()) {
                            voiceText = String.format(getString(R.string.tts_goal_duration),
                                    DataUtils.getHour(mDuration) + "",
                                    DataUtils.getMinutes(mDuration) + "",
                                    DataUtils.getSeconds(mDuration) + "",
                                    getDistanceText(mTotalDistance)
                            );
                        } else {
                            voiceText = String.format(getString(R.string.tts_goal_duration2),
                                    DataUtils.getHour(mDuration) + "",
                                    DataUtils.getMinutes(mDuration) + "",
                                    DataUtils.getSeconds(mDuration) + ""
                            );
                        }
                    }
                    if (status >= 50 && !duration50) {
                        duration50 = true;
                        if (isDistance()) {
                            voiceText = String.format(getString(R.string.tts_goal_duration_50),
                                    getDistanceText(mTotalDistance),
                                    DataUtils.getSecondsForMinutes(mDuration) + ""
                            );
                        } else {
                            voiceText = String.format(getString(R.string.tts_goal_duration_50_2),
                                    DataUtils.getSecondsForMinutes(mDuration) + ""
                            );
                        }

                    }
                    if (status >= 90 && !duration90) {
                        duration90 = true;
                        if (isDistance()) {
                            voiceText = String.format(getString(R.string.tts_goal_duration_90),
                                    getDistanceText(mTotalDistance),
                                    DataUtils.getSecondsForMinutes(mDuration) + ""
                            );
                        } else {
                            voiceText = String.format(getString(R.string.tts_goal_duration_90_2),
                                    DataUtils.getSecondsForMinutes(mDuration) + ""
                            );
                        }

                    }
                }
                if (mSportGoal.getCalorieGoal() != 0) {
                    // The calorie goal is in whole kilocalories, so it is scaled by 1000 to match
                    // the thousandths in mCalorie and baseCalories.
                    status = (int) (((mCalorie + baseCalories) / (mSportGoal.getCalorieGoal() * 1000d)) * 100);
                    if (status >= 100) {
                        if (isDistance()) {
                            voiceText = String.format(getString(R.string.tts_goal_calorie),
                                    ((mCalorie + baseCalories) / 1000) + "",
                                    getDistanceText(mTotalDistance)
                            );
                        } else {
                            voiceText = String.format(getString(R.string.tts_goal_calorie2),
                                    ((mCalorie + baseCalories) / 1000) + ""
                            );
                        }

                    }
                    if (status >= 50 && !calorie50) {
                        calorie50 = true;
                        if (isDistance()) {
                            voiceText = String.format(getString(R.string.tts_goal_calorie_50),
                                    getDistanceText(mTotalDistance),
                                    ((mCalorie + baseCalories) / 1000) + ""
                            );
                        } else {
                            voiceText = String.format(getString(R.string.tts_goal_calorie_50_2),
                                    ((mCalorie + baseCalories) / 1000) + ""
                            );
                        }

                    }
                    if (status >= 90 && !calorie90) {
                        calorie90 = true;

                        if (isDistance()) {
                            voiceText = String.format(getString(R.string.tts_goal_calorie_90),
                                    getDistanceText(mTotalDistance),
                                    ((mCalorie + baseCalories) / 1000) + ""
                            );
                        } else {
                            voiceText = String.format(getString(R.string.tts_goal_calorie_90_2),
                                    ((mCalorie + baseCalories) / 1000) + ""
                            );
                        }
                    }
                }
                // The clamp keeps the progress bar in 0 to 100. The equality check below therefore
                // fires for any pass that reaches or exceeds the goal.
                if (status > 100) {
                    status = 100;
                } else if (status < 0) {
                    status = 0;
                }

                dataBinding.tvGoalPercent.setText(status + "%");
                dataBinding.goalProgressBar.setProgress(status);
                if (!TextUtils.isEmpty(voiceText)) {
                    // Intermediate messages are spoken only below 100%. The 100% message is
                    // handled below together with a vibration.
                    if (status < 100 && mVoiceBroadcast) {
                        ObmeVik.getInstance().speakTxt(voiceText);
                    }
                }


                if (status == 100) {
                    if (!TextUtils.isEmpty(voiceText)) {
                        if (mVoiceBroadcast) {
                            ObmeVik.getInstance().speakTxt(voiceText);
                        }
                    }
                    startVibrator();
                    // Clearing the goal sends later calls into the no-goal branch. Because
                    // isNoGoal stays false, that branch does nothing, so the completion message is
                    // not repeated and per-unit announcements stay off.
                    mSportGoal = null;
                }

            }
        }
        // Every updateData call leaves the session in START and shows the start panel unless
        // locked. The countdown finish relies on this to begin the session.
        if (dataBinding.rlLock.getVisibility() == View.GONE && dataBinding.rlStart.getVisibility() == View.GONE) {
            dataBinding.rlStart.setVisibility(View.VISIBLE);
            dataBinding.rlPause.setVisibility(View.GONE);
        }
        mMotionStatus = STATUS_START;
    }


    /**
     * 每公里播报数据
     */
    private void speakPerKm() {
        // Moves the next announcement threshold to the whole units covered plus one. For example,
        // at 2.3 km kilometre becomes 3, so the next message comes at 3 km even if several units
        // were skipped.
        kilometre = (uUnit <= 0 ? (int) (mTotalDistance / 1000d) : (int) (mTotalDistance / 1000d * 0.621f)) + 1;
        if (mVoiceBroadcast) {
            String distance;
            if (uUnit <= 0) {
                distance = ((int) (mTotalDistance / 1000d)) + " " + getString(R.string.Kilometer);
            } else {
                distance = ((int) (mTotalDistance / 1000d * 0.621f)) + " " + getString(R.string.Mile);
            }


            String voiceText = "" +
                    String.format(getString(R.string.tts_distance_1km),
                            distance,
                            DataUtils.getHour(mDuration) + "",
                            DataUtils.getMinutes(mDuration) + "",
                            DataUtils.getSeconds(mDuration) + "",
                            (mCalorie + baseCalories) / 1000
                    );
            ObmeVik.getInstance().speakTxt(voiceText);
        }
    }

    /**
     * Formats to two decimals in the default locale, swaps a comma decimal for a dot and parses
     * back to Float, so trailing zeros drop. For example, 1500 m gives 1.50, which appears as 1.5
     * followed by the kilometre text.
     */
    private String getDistanceText(float distance) {
        if (uUnit <= 0) {
            return Float.valueOf(String.format("%.2f", (distance / 1000d)).replaceAll(",", ".")) + " " + getString(R.string.Kilometer);
        } else {
            return Float.valueOf(String.format("%.2f", (distance / 1000d * 0.621f)).replaceAll(",", ".")) + " " + getString(R.string.Mile);
        }
    }

    /**
     * Builds an hours-and-minutes label from mDuration. For example, 3725 s gives 1 hour 2
     * minutes, and anything under 60 s gives an empty string.
     */
    private String getGoalTime() {
        String record_duration;
        if (mDuration >= 3600) {
            int hour = mDuration / 3600;
            int minu = mDuration % 3600 / 60;
            record_duration = hour + getString(R.string.hour) + (minu > 0 ? minu + getString(R.string.Minute) : "");
        } else {
            int minu = mDuration / 60;
            record_duration = minu > 0 ? minu + getString(R.string.Minute) : "";
        }
        return record_duration;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * The wake lock exists only when the keep-screen-on setting was applied. It is held while the
     * activity is resumed and released in onPause. Without either location permission the screen
     * closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
        //获取程序所拥有的定位权限，并对权限进行判断
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(getString(R.string.Location_permission));
            finish();
            return;
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Result 103 from the settings screen re-runs getUserInfo. The observer's guards then skip the
     * row building and first-run setup, so only the voice, unit and screen settings change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DATA_VOICE_CODE && resultCode == 103) {
            sportIndoorModel.getUserInfo();
        }


    }


    /**
     * The pattern {100, 200} with repeat -1 waits 100 ms, then vibrates once for 200 ms. cancel
     * stops any earlier pattern first so that calls do not overlap.
     */
    private void startVibrator() {
        if (mVibrator == null) {
            mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        mVibrator.cancel();
        mVibrator.vibrate(new long[]{100, 200}, -1);
    }

    /**
     * 是否现实时间
     *
     * @return true 显示
     */
    private boolean isDuration() {
        // Only types 1 to 1999 or above 5000 are looked up. The index is mSportType % 1000 - 1, so
        // 1002 reads entry 1, and types 2000 to 5000 show no rows. Every is* helper below uses
        // this same lookup and differs only in the flag it reads.
        if (mSportType < 2000 && mSportType > 0 || mSportType > 5000) {
            int type = mSportType % 1000;
            if (mShowSportData != null && type <= mShowSportData.size()) {
                return mShowSportData.get(type - 1).isDuration();
            }
        }
        return false;
    }

    /**
     * 平均配速
     *
     * @return true 显示
     */
    private boolean isAvgStepPace() {
        if (mSportType < 2000 && mSportType > 0 || mSportType > 5000) {
            int type = mSportType % 1000;
            if (mShowSportData != null && type <= mShowSportData.size()) {
                return mShowSportData.get(type - 1).isAvgStepPace();
            }
        }
        return false;
    }

    /**
     * 卡路里
     *
     * @return true 显示
     */
    private boolean isCalorie() {
        if (mSportType < 2000 && mSportType > 0 || mSportType > 5000) {
            int type = mSportType % 1000;
            if (mShowSportData != null && type <= mShowSportData.size()) {
                return mShowSportData.get(type - 1).isCalorie();
            }
        }
        return false;
    }

    /**
     * 平均心率
     *
     * @return true 显示
     */
    private boolean isAvgHr() {
        if (mSportType < 2000 && mSportType > 0 || mSportType > 5000) {
            int type = mSportType % 1000;
            if (mShowSportData != null && type <= mShowSportData.size()) {
                return mShowSportData.get(type - 1).isAvgHr();
            }
        }
        return false;
    }

    /**
     * 总步数
     *
     * @return true 显示
     */
    private boolean isStep() {
        if (mSportType < 2000 && mSportType > 0 || mSportType > 5000) {
            int type = mSportType % 1000;
            if (mShowSportData != null && type <= mShowSportData.size()) {
                return mShowSportData.get(type - 1).isStep();
            }
        }
        return false;
    }

    /**
     * 总里程
     *
     * @return true 显示
     */
    private boolean isDistance() {
        // This flag chooses the headline in refreshAdapter, the announcement templates in
        // updateData and the threshold used by isNoData.
        if (mSportType < 2000 && mSportType > 0 || mSportType > 5000) {
            int type = mSportType % 1000;
            if (mShowSportData != null && type <= mShowSportData.size()) {
                return mShowSportData.get(type - 1).isDistance();
            }
        }
        return false;
    }

    /**
     * 平均步频显示
     *
     * @return true 显示
     */
    private boolean isAvgStepFreq() {
        if (mSportType < 2000 && mSportType > 0 || mSportType > 5000) {
            int type = mSportType % 1000;
            if (mShowSportData != null && type <= mShowSportData.size()) {
                return mShowSportData.get(type - 1).isAvgStepFreq();
            }
        }
        return false;
    }

    /**
     * Tears down the step listener, receiver, countdown, keep-screen flag, vibrator and wake lock
     * before the superclass, and releases the lock only when it is held.
     */
    @Override
    protected void onDestroy() {
        LogUtils.d(TAG, "SportIndoorActivity  onDestroy");
        stopStepService();
        stopTimer();
        if (receiveInitBroadcast != null) {
            unregisterReceiver(receiveInitBroadcast);
            receiveInitBroadcast = null;
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
            mWakeLock = null;
        }
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_sport_indoor;
    }


    /**
     * Sets up state, views and bus observers, and ends with getUserInfo. The Person observer it
     * triggers completes the setup that needs the user profile.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().init();
        // Cleared at entry. The tips dialog's finish handler sets it to mSportType when a session
        // ends after a device loss.
        SportFragment.SCREEN_SPORT_TYPE = 0;
        if (mHeartList == null) {
            mHeartList = new ArrayList<>();
        }
        if (mFreqDataList == null) {
            mFreqDataList = new ArrayList<>();
        }
        sportIndoorModel = new ViewModelProvider(this).get(TAG, SportIndoorModel.class);
        if (getIntent() != null) {
            String json = getIntent().getStringExtra("SportGoal");
            String title = getIntent().getStringExtra("title");
            // Defaults to type 1 when the extra is absent.
            mSportType = getIntent().getIntExtra("SportType", 1);
            if (mMultiDataCache == null) {
                mMultiDataCache = new MultiDataCache();
            }
            if (mSportType == 1) {
                mMets = 3.5f;
            } else if (mSportType == 2) {
                mMets = 8;
            }
            if (!TextUtils.isEmpty(title)) {
                dataBinding.tvTitle.setText(title);
            }
            // Gson returns null for a missing goal extra, and a null goal is treated as no goal
            // throughout.
            mSportGoal = new Gson().fromJson(json, SportGoal.class);
        }


        // Live voice toggles from elsewhere override the saved setting until the Person observer
        // runs again.
        LiveEventBus.get("voice_broadcast", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mVoiceBroadcast = aBoolean;
            }
        });
        sportIndoorModel.personMutableLiveData.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {

                if (person != null) {
                    uWeight = person.uWeight;
                    uSex = person.uSex;
                    uUnit = person.uUnit;
                    uHigh = person.uHigh;
                    String json = SharedUtils.getString("SportSetting");
                    if (!TextUtils.isEmpty(json)) {
                        mSportSetting = new Gson().fromJson(json, SportSetting.class);
                    }
                    // Expects the year and month as the first two dash-separated parts.
                    String[] str = person.uBirthday.split("-");
                    if (str.length >= 2) {
                        int birthYear = Integer.parseInt(str[0]);
                        int birthMonth = Integer.parseInt(str[1]);
                        Calendar first = Calendar.getInstance();
                        int firstYear = first.get(Calendar.YEAR);
                        int firstMonth = first.get(Calendar.MONTH) + 1;
                        // Age is the year difference, minus one when the current month is before the
                        // birth month. Born 1990-03 and now 2024-05 gives 34. A birthday
                        // without a '-' leaves mAge unchanged.
                        mAge = firstYear - birthYear;
                        if (firstMonth >= birthMonth) {
                            mAge += 0;
                        } else {
                            mAge -= 1;
                        }
                    }

                    if (mSportSetting != null) {
                        mVoiceBroadcast = mSportSetting.isVoiceBroadcast();
                        LogUtils.d(TAG, "" + mVoiceBroadcast);
                        mScreenAlwaysOn = mSportSetting.isScreenAlwaysOn();
                    }
                    // Enables sending status changes to the watch only when the stored feature
                    // info reports the app-launch sport capability as 1.
                    String info = person.getFeature_info();
                    if (!TextUtils.isEmpty(info)) {
                        EABleFeatures mOldEaBleFeatures = new Gson().fromJson(info, new TypeToken<EABleFeatures>() {
                        }.getType());
                        if (mOldEaBleFeatures != null) {
                            if (mOldEaBleFeatures.getApp_launch_screen_sport() == 1) {
                                isSupportSendSportData = true;
                            } else {
                                isSupportSendSportData = false;
                            }
                        }
                    }
                }

                // Keeping the screen on uses both a full wake lock, acquired in onResume, and the
                // window flag. Turning the setting off releases and drops the lock.
                if (mScreenAlwaysOn) {
                    if (mWakeLock == null) {
                        if (mPowerManager == null) {
                            mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                        }
                        if (mPowerManager != null) {
                            mWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock");
                        }

                    }
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    if (mWakeLock != null) {
                        if (mWakeLock.isHeld()) {
                            mWakeLock.release();
                        }
                        mWakeLock = null;
                    }
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                // Runs after uUnit is read, because the adapter receives the unit along with the
                // rows.
                initShowData();
                // Everything in this branch runs only on the first Person emission: the motion
                // subscription, the base calories, the goal header and the countdown start.
                if (isInit) {
                    isInit = false;
                    LiveEventBus.get("sport_data", UiOrderInfo.class).observe(SportIndoorActivity.this, orderInfo -> {
                        Log.e(TAG, "接收到了时间");
                        if (orderInfo != null) {
                            if (!TextUtils.isEmpty(orderInfo.mess)) {
                                EABleMotionData sport = new Gson().fromJson(orderInfo.mess, EABleMotionData.class);
                                if (sport != null) {
                                    if (dataBinding.rlLock.getVisibility() == View.GONE && dataBinding.rlStart.getVisibility() == View.GONE) {
                                        if (mMotionStatus == STATUS_START) {
                                            dataBinding.rlStart.setVisibility(View.VISIBLE);
                                            dataBinding.rlPause.setVisibility(View.GONE);
                                        }
                                    }
                                    // See APP_TEMP_STATUS. This block turns a device-loss pause
                                    // back into START when samples arrive again, before
                                    // setSportData checks the status.
                                    if (APP_TEMP_STATUS == 1 || APP_TEMP_STATUS == -2) {
                                        mMotionStatus = STATUS_START;
                                        APP_TEMP_STATUS = -1;
                                    }
                                    if (APP_TEMP_STATUS == 2) {
                                        APP_TEMP_STATUS = -2;
                                    }
                                    setSportData(sport);
                                }
                                LogUtils.i(TAG, new Gson().toJson(sport));
                            }
                        }
                    });
                    if (!UIDataProvider.getConnectState()) {
                        if (uSex <= 0) {
                            // Daily estimate used only when no watch is connected. Weight is
                            // divided by 1000 and the coefficients are scaled by 1000, so the
                            // result is in the same thousandths-of-a-kilocalorie unit as mCalorie.
                            // For example, 70000 weight, 175 height and age 30 with uSex <= 0
                            // gives 66000 + 959000 + 875000 - 204000 = 1696000 (integer-truncated).
                            baseAllCalories = (int) (66000 + (13700d * (uWeight / 1000f)) + (5000f * uHigh) - (6800 * mAge));
                        } else {
                            // Used for uSex > 0 with its own coefficients. For example, 70000
                            // weight, 165 height and age 30 give 655000 + 672000 + 297000 - 141000
                            // = 1483000.
                            baseAllCalories = (int) (655000 + (9600d * (uWeight / 1000f)) + (1800 * uHigh) - (4700 * mAge));
                        }
                    }

                    // 进度条目标
                    if (mSportGoal == null || mSportGoal.isNoGoal()) {
                        isNoGoal = true;
                        dataBinding.llGoal.setVisibility(View.INVISIBLE);
                    } else {
                        isNoGoal = false;
                        dataBinding.llGoal.setVisibility(View.VISIBLE);
                        dataBinding.goalProgressBar.setMax(100);//设置进度条最大为100
                        dataBinding.goalProgressBar.setProgress(0);//设置初始进度
                        dataBinding.tvGoalPercent.setText("0%");
                        // The label shows calories first, then distance, then duration, while the
                        // progress percent ends on the last goal checked in updateData. A miles
                        // label rounds the km goal × 0.621, so 5 km shows as 3.
                        if (mSportGoal.getCalorieGoal() != 0) {
                            dataBinding.tvGoalName.setText(getString(R.string.Calorie) + ": " + mSportGoal.getCalorieGoal());
                        } else if (mSportGoal.getDistanceGoal() != 0) {
                            if (uUnit <= 0) {
                                dataBinding.tvGoalName.setText(getString(R.string.Distance) + ": " + mSportGoal.getDistanceGoal() + getString(R.string.Kilometer));
                            } else {
                                dataBinding.tvGoalName.setText(getString(R.string.Distance) + ": " + Math.round(mSportGoal.getDistanceGoal() * 0.621f) + getString(R.string.Mile));
                            }
                        } else if (mSportGoal.getDurationGoal() != 0) {
                            dataBinding.tvGoalName.setText(getString(R.string.Time) + ": " + DataUtils.timeConversion(mSportGoal.getDurationGoal()));
                        } else {
                            dataBinding.llGoal.setVisibility(View.INVISIBLE);
                        }

                    }
                    // A continued session skips the countdown by calling onFinish directly.
                    // mKeepMoving is read from the intent further down in initData, before the
                    // final getUserInfo call.
                    if (mKeepMoving) { // 这个和倒计时有关
                        mCountDownTimer.onFinish();
                    } else {
                        if (mVoiceBroadcast) {
                            int speakStatus = ObmeVik.getInstance().getInitTTs();
                            // getInitTTs returning 0 or 4 opens TTSCheckActivity before the
                            // countdown speaks.
                            if (speakStatus == 0 || speakStatus == 4) {
                                startActivity(new Intent(SportIndoorActivity.this, TTSCheckActivity.class));
                            }
                        }
                        // cancel then start restarts the 4.1 s countdown from the beginning even
                        // if it was already running.
                        mCountDownTimer.cancel();
                        mCountDownTimer.start();
                    }


                } else {
                    if (mVoiceBroadcast) {
                        int speakStatus = ObmeVik.getInstance().getInitTTs();
                        if (speakStatus == 0 || speakStatus == 4) {
                            startActivity(new Intent(SportIndoorActivity.this, TTSCheckActivity.class));
                        }
                    }
                }


            }
        });
        dataBinding.ivIndoorSetting.setVisibility(View.VISIBLE);
        mSportAdapter = new SportAdapter(this);
        dataBinding.sportRecyclerView.setAdapter(mSportAdapter);
        initDeviceStatus();
        if (mHeartList == null) {
            mHeartList = new ArrayList<>();
        }

        dataBinding.llGuide.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            mKeepMoving = getIntent().getBooleanExtra("keep_moving", false);
            if (mKeepMoving) {
                dataBinding.llGuide.setVisibility(View.GONE);
            }
        }

        dataBinding.stopProgressBar.setMaxStepNum(1500);
        dataBinding.lockProgressBar.setMaxStepNum(1500);
        dataBinding.ivGuide.setImageResource(R.mipmap.guide_sport_3);
        // ACTION_DOWN starts the 1500-step bar animation and ACTION_UP calls finish on it.
        // Consuming both events keeps the touch on this view. The bar's listener set below
        // performs the unlock.
        dataBinding.ivSportLock.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dataBinding.lockProgressBar.update(1500, 1500, true);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                dataBinding.lockProgressBar.finish();
                return true;
            }
            return false;
        });

        // Unlocking shows the panel for the current status and vibrates. In STOP neither branch
        // runs, so the lock panel stays visible.
        dataBinding.lockProgressBar.setListener(() -> {
            if (mMotionStatus == STATUS_START) {
                dataBinding.rlStart.setVisibility(View.VISIBLE);
                dataBinding.rlPause.setVisibility(View.GONE);
                dataBinding.rlLock.setVisibility(View.GONE);
            } else if (mMotionStatus == STATUS_PAUSE) {
                dataBinding.rlStart.setVisibility(View.GONE);
                dataBinding.rlPause.setVisibility(View.VISIBLE);
                dataBinding.rlLock.setVisibility(View.GONE);
            }
            startVibrator();
        });


        dataBinding.ivSportStop.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dataBinding.stopProgressBar.update(1500, 1500, true);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                dataBinding.stopProgressBar.finish();
                return true;
            }
            return false;
        });

        // The debounce stops a double trigger. Too little data shows the type 1 dialog instead of
        // stopping, and an already stopped session is not stopped again.
        dataBinding.stopProgressBar.setListener(() -> {
            if (!ButtonUtils.isFastDoubleAddWatchClick()) {
                if (isNoData()) {
                    showDeviceTips(1);
                    return;
                }
                LogUtils.d(TAG, "结束按钮回调");
                if (mMotionStatus != STATUS_STOP) {
                    LogUtils.d(TAG, "发起结束命令");
                    setSportStatus(STATUS_STOP, true);
                }
            }
        });




        // Reply to a status sent by setSportStatus. It always dismisses the waiting dialog. A
        // reply with status 0 closes the session unless a stop already ran. A failed reply closes
        // only when the status is STOP and no stop has run, and it switches to PAUSE so closeSport
        // passes its guard.
        LiveEventBus.get("start_sport", UiOrderInfo.class).observe(this, orderInfo -> {
            Log.e(TAG, "当前执行结果:" + new Gson().toJson(orderInfo));
            EABleFileUtils.getEaBleFileUtils().saveLog(TAG + ",当前执行结果:" + new Gson().toJson(orderInfo));
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            if (orderInfo.resultCode == 0) {
                if (!TextUtils.isEmpty(orderInfo.mess)) {
                    AppLaunchSport sport = new Gson().fromJson(orderInfo.mess, AppLaunchSport.class);
                    if (sport != null) {
                        if (sport.getStatus() == 0) {
                            if (endCount > 0) {
                                return;
                            }
                            endCount++;

                            if (mMotionStatus == STATUS_STOP) {
                                mMotionStatus = STATUS_PAUSE;
                            }
                            closeSport();
                        }
                    }
                }
            } else {
                if (mMotionStatus == STATUS_STOP) {
                    if (endCount > 0) {
                        return;
                    }
                    endCount++;
                    mMotionStatus = STATUS_PAUSE;
                    closeSport();
                }
            }
        });

        // Acknowledges periodic data sent to the watch. A successful reply only restores the start
        // panel when the session is started and unlocked.
        LiveEventBus.get("set_motion", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(@Nullable UiOrderInfo order) {
                LogUtils.d(TAG, "APP每秒发送数据回调  " + order.resultCode);
                if (order.resultCode == 0) {
                    if (dataBinding.rlLock.getVisibility() == View.GONE && dataBinding.rlStart.getVisibility() == View.GONE) {
                        if (mMotionStatus == STATUS_START) {
                            dataBinding.rlStart.setVisibility(View.VISIBLE);
                            dataBinding.rlPause.setVisibility(View.GONE);
                        }

                    }
                }
            }
        });

        // Status changes that start on the watch. 0 stops through setSportStatus with isSend
        // false, so nothing is echoed back. 1 and 3 start, and 2 pauses, by calling startSport and
        // pauseSport directly, which also sends nothing.
        LiveEventBus.get("app_sport_status", UiOrderInfo.class).observe(this, info -> {
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            if (info != null) {
                if (!TextUtils.isEmpty(info.mess)) {
                    EABleSportStatus mSportStatus = new Gson().fromJson(info.mess, EABleSportStatus.class);
                    if (mSportStatus != null) {
                        LogUtils.i(TAG, new Gson().toJson(mSportStatus));
                        if (mSportStatus.getValue() == 0) { // 立即停止
                            setSportStatus(STATUS_STOP, false);
                        } else if (mSportStatus.getValue() == 1 || mSportStatus.getValue() == 3) { // 立即开始  继续
                            startSport();
                        } else if (mSportStatus.getValue() == 2) { // 立即暂停
                            pauseSport();
                        }
                    }
                }
            }
        });

        // Settings are blocked while locked. The title and flags are passed along, and the result
        // returns through DATA_VOICE_CODE.
        dataBinding.ivIndoorSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBinding.rlLock.getVisibility() != View.GONE) {
                    return;
                }
                Intent intent = new Intent(SportIndoorActivity.this, SportSettingActivity.class);
                intent.putExtra("title", dataBinding.tvTitle.getText().toString());
                intent.putExtra("isGps", false);
                intent.putExtra("mapSelect", false);
                startActivityForResult(intent, DATA_VOICE_CODE);
            }

        });
        dataBinding.ivSportPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSportStatus(STATUS_PAUSE, true);
            }
        });

        // Locking hides both control panels. Only the long press on ivSportLock brings them back.
        dataBinding.ivWhiteLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBinding.rlStart.setVisibility(View.GONE);
                dataBinding.rlPause.setVisibility(View.GONE);
                dataBinding.rlLock.setVisibility(View.VISIBLE);
            }
        });
        dataBinding.ivSportStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSportStatus(3, true);
            }
        });

        // 屏蔽返回键
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
        sportIndoorModel.getUserInfo();
    }


    private void setTotalDistance() {
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * With 4100 ms and a 1000 ms interval, onTick runs at the start and then about once a second,
     * giving four ticks (3, 2, 1, go) before onFinish starts the session.
     */
    private final CountDownTimer mCountDownTimer = new CountDownTimer(4100, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (dataBinding.ivGuide == null) {
                return;
            }
            guideSportIndex++;
            if (guideSportIndex == 1) {
                dataBinding.ivGuide.setImageResource(R.mipmap.guide_sport_3);
                if (mVoiceBroadcast) {
                    LogUtils.e(TAG, "speak 3");
                    ObmeVik.getInstance().speakTxt(getString(R.string.tts_3));
                }
            } else if (guideSportIndex == 2) {
                dataBinding.ivGuide.setImageResource(R.mipmap.guide_sport_2);
                if (mVoiceBroadcast) {
                    LogUtils.e(TAG, "speak 2");
                    ObmeVik.getInstance().speakTxt(getString(R.string.tts_2));
                }
            } else if (guideSportIndex == 3) {
                dataBinding.ivGuide.setImageResource(R.mipmap.guide_sport_1);
                if (mVoiceBroadcast) {
                    LogUtils.e(TAG, "speak 1");
                    ObmeVik.getInstance().speakTxt(getString(R.string.tts_1));
                }
            } else if (guideSportIndex == 4) {
                dataBinding.ivGuide.setImageResource(R.mipmap.guide_sport_go);
                // Created lazily here if initData did not already create it.
                if (mMultiDataCache == null) {
                    mMultiDataCache = new MultiDataCache();
                }
                if (mVoiceBroadcast) {
                    ObmeVik.getInstance().speakTxt(getString(R.string.tts_go));
                }
            }
        }

        // Hides the guide, records the start time cut to whole seconds, starts the phone step
        // listener when no watch is connected, and calls updateData, which sets START and shows
        // the start panel.
        @Override
        public void onFinish() {
            if (dataBinding.llGuide != null) {
                dataBinding.llGuide.setVisibility(View.GONE);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MILLISECOND, 0);
            mStartTime = calendar.getTimeInMillis();
            startTimer(1000);

            updateData();
        }
    };


    /**
     * Watch link loss, refused pairing, no device and Bluetooth off all blank the heart rate and,
     * while the session is live, show the type 0 tips dialog, unless one is already showing. Init
     * complete, bind success and bind end only dismiss the waiting and tips dialogs.
     */
    class ReceiveInitBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    Log.e(TAG, "手表断开连接");
                    if (waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    if (mTipsDialog == null || (mTipsDialog != null && !mTipsDialog.isShowing())) {
                        refreshAdapter(0);
                        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && mMotionStatus != STATUS_STOP) {
                            showDeviceTips(0);
                        }
                    }

                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.refuse.pair")) {
                    if (waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    if (mTipsDialog == null || (mTipsDialog != null && !mTipsDialog.isShowing())) {
                        refreshAdapter(0);
                        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && mMotionStatus != STATUS_STOP) {
                            showDeviceTips(0);
                        }
                    }
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.init.complete")) {
                    Log.e(TAG, "手表已全部启动完成");
                    if (waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    dismissTipsDialog();
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.no.device")) {
                    if (waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    if (mTipsDialog == null || (mTipsDialog != null && !mTipsDialog.isShowing())) {
                        refreshAdapter(0);
                        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && mMotionStatus != STATUS_STOP) {
                            showDeviceTips(0);
                        }
                    }
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.unopened")) {
                    if (waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    Log.e(TAG, "蓝牙未打开");
                    if (mTipsDialog == null || (mTipsDialog != null && !mTipsDialog.isShowing())) {
                        refreshAdapter(0);
                        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && mMotionStatus != STATUS_STOP) {
                            showDeviceTips(0);
                        }
                    }
                } else if (action.equalsIgnoreCase("com.east.apex.bluetooth.bind.success")) {
                    Log.e(TAG, "获取到绑定成功广播");
                    if (waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    dismissTipsDialog();
                } else if (action.equalsIgnoreCase("com.east.apex.bind.end")) {
                    if (waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }

                    dismissTipsDialog();
                }
            }
        }
    }

    /**
     * Profile values copied from Person in the observer. uWeight is divided by 1000 in the calorie
     * formula, and uUnit <= 0 selects kilometres while any other value selects miles.
     */
    int uSex;
    float uHigh;
    private int mAge;
    float uWeight;
    int uUnit;
    /**
     * Counts valid heart-rate samples per zone, incremented in setSportData using the 50 to 90%
     * edges of the maximum heart rate.
     */
    private int heartNormal;
    private int heartWarmUp;
    private int heartFat;
    private int heartAerobic;
    private int heartAnaerobic;
    private int heartLimit;

    /**
     * Used by the step listener to add the steps row at most once. It reads mSportDetails, so the
     * rows must already be built.
     */
    private boolean hasStepRow() {
        for (SportDetails detail : mSportDetails) {
            if (detail.getType() == 5) {
                return true;
            }
        }
        return false;
    }


    /**
     * TYPE_STEP_COUNTER reports cumulative steps since boot. The first callback sets historyStep
     * so that earlier session steps are kept. For example, counter 5000 with mSteps 120 gives a
     * baseline of 4880, and a later 5010 gives 130. Frequency is new steps per minute of wall
     * time: 10 steps over 6000 ms gives 100.
     */
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onSensorChanged(SensorEvent event) {
            int step;
            // 首次回调记录计步器累计值作为基准
            if (isOneStep) {
                isOneStep = false;
                historyStep = (int) event.values[0] - mSteps;
            } else {
                step = mSteps;
                mSteps = (int) event.values[0] - historyStep;

                long nowTime = System.currentTimeMillis();
                long timeSpace = nowTime - lastStepTime;
                if (timeSpace != 0) { // 步频
                    int strideFrequency = (int) ((mSteps - step) / (timeSpace / 1000d / 60d));
                    // A zero frequency does not replace the displayed value but is still stored in
                    // mFreqDataList.
                    if (strideFrequency != 0) {
                        mStrideFrequency = strideFrequency;
                    }
                    mCalendar = Calendar.getInstance();
                    mCalendar.set(Calendar.MILLISECOND, 0);
                    mFreqDataList.add(new StepFreqData(mCalendar.getTimeInMillis(), strideFrequency));
                    LogUtils.d(TAG, " 当前步频（步/分钟：" + strideFrequency);
                }
            }
            // This runs on every sensor callback; a type-5 row is appended only when the list
            // shown by the adapter has none.
            if (isStep() && !hasStepRow()) {
                mSportDetails.add(new SportDetails(5, 0));
            }

            refreshAdapter(mHeartRate);
            lastStepTime = System.currentTimeMillis();
            LogUtils.d(TAG, "历史步数：" + historyStep + " 当前运动步数：" + mSteps);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

}
