/*
 * Shows the user's six daily goals (sport time, calories, steps, distance, sleep and weight) and
 * lets each one be changed through a picker dialog. SetGoalModel loads the Person record, and its
 * observer converts the stored goal values into display units and builds an EABleDailyGoal mirror
 * of five of them. When a picker returns a value, the handler keeps it in a temp field and shows
 * the waiting dialog. Signed-in users post the full goal set to the server first, while tourist
 * ids skip that step. The new value is then saved into Person and, if a watch is connected, sent
 * over Bluetooth. Results from an E03 watch come back through SetGoalModel LiveData; results from
 * other watches come back through LiveEventBus keys guarded by a ten-second Handler timeout.
 */
package com.pelrorel.watch_app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.os.HandlerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.WatchApplication;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.common.lib.utils.UserExitAccount;
import com.pelrorel.taihe_bluetooth.model.EABleDaily;
import com.pelrorel.taihe_bluetooth.model.EABleDailyGoal;
import com.pelrorel.watch_app.dailog.NickDialog;
import com.pelrorel.watch_app.dailog.SleepTimeDialog;
import com.pelrorel.watch_app.dailog.SportTimeDialog;
import com.pelrorel.watch_app.dailog.StepDialog;
import com.pelrorel.watch_app.dailog.UseCalorieDialog;
import com.pelrorel.watch_app.dailog.UserSettingDialog;
import com.pelrorel.watch_app.databinding.ActivitySetGoalBinding;
import com.pelrorel.watch_app.model_view.SetGoalModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.e03.bluetooth.model.E03DailyGoal;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.net.HttpStatusParse;
import com.net.been.SetConfigInfo;
import com.net.request_api.SetConfigRequest;

/**
 * Goal editor screen. The label update for a changed goal is deferred until the server or the
 * watch confirms the change; until then the pending value lives only in the temp fields below.
 */
public class SetGoalActivity extends BaseActivity<ActivitySetGoalBinding> {

    /**
     * mSleep, mStep and mCalorie hold the last value shown, and are passed to the dialogs'
     * setIndex when those dialogs are reopened. Each temp field holds the value picked in a dialog
     * while the request or watch write is in flight. unit is 0 or below for kilometres and
     * kilograms, and above 0 for miles and pounds; it is only changed when a Person arrives.
     */
    private int mSleep, mStep, mCalorie, tempSport, tempSteps, tempCalorie, unit = 0;
    /**
     * tempSleep is in hours, and tempDistance and tempWeight are in the unit currently shown, not
     * in the stored scale.
     */
    private float tempSleep, tempDistance, tempWeight;
    /**
     * These dialogs are created on the first click, then reused, and are released in onDestroy.
     */
    private SleepTimeDialog sleepTimeDialog;
    private StepDialog stepDialog;
    private UseCalorieDialog useCalorieDialog;
    SetGoalModel setGoalModel;

    /**
     * Latest Person delivered by queryPersonMutable; it stays null until that first delivery. Each
     * successful edit writes into this object and saves it, so the later requests copy the
     * already-updated values.
     */
    Person person;
    /**
     * Bluetooth mirror of five goals for non-E03 watches, created in the Person observer. Each
     * send changes one entry and passes the whole object, so the other four entries go out
     * unchanged.
     */
    EABleDailyGoal eaBleDailyGoal;
    private NickDialog nickDialog;
    private SportTimeDialog sportTimeDialog;
    /**
     * Watch name read from SharedUtils; it is checked on every send to choose between the E03 path
     * and the EA path.
     */
    String wName;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_set_goal;
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Registers all the observers and click listeners first, and calls queryPerson last. The
     * Person observer must be attached before the query, or the first result would have nothing to
     * receive it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The view model is scoped to this activity, so the LiveData fields observed below belong
        // to this screen.
        setGoalModel = new ViewModelProvider(this).get(SetGoalModel.class);
        wName = SharedUtils.getString("watch_name");
        // One arrow drawable is shared by all six rows. setCompoundDrawablesRelative draws using
        // the drawable's existing bounds, so setBounds must be called first; here it is 10 by 14
        // dp converted to pixels.
        Drawable drawables = getDrawable(com.common.lib.R.mipmap.right_arrow);
        drawables.setBounds(0, 0, (int) SizeTransform.dp2px(10, this), (int) SizeTransform.dp2px(14, this));
        dataBinding.sportGoal.setCompoundDrawablesRelative(null, null, drawables, null);
        dataBinding.calorieGoal.setCompoundDrawablesRelative(null, null, drawables, null);
        dataBinding.stepGoal.setCompoundDrawablesRelative(null, null, drawables, null);
        dataBinding.distanceGoal.setCompoundDrawablesRelative(null, null, drawables, null);
        dataBinding.sleepGoal.setCompoundDrawablesRelative(null, null, drawables, null);
        dataBinding.weightGoal.setCompoundDrawablesRelative(null, null, drawables, null);

        //判断当前接入的手表是否为E03，如果是的，屏蔽“睡眠目标”选项。
        if (!new BlueToothInfoUtils().isE03Watch(wName)) {
            // Hiding the row keeps E03 users away from the sleep picker, whose connected-watch
            // branch sends nothing to an E03 watch.
            dataBinding.sleepLayout.setVisibility(View.VISIBLE);
        } else {
            dataBinding.sleepLayout.setVisibility(View.GONE);
        }

        //获取个人信息
        setGoalModel.queryPersonMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {

                // Defaults used when no Person exists. In display terms they are 7000 steps, 500
                // kcal, 5 km, 8 hours of sleep, 30 minutes of sport and 60 kg.
                int goalSteps = 7000;
                int goalCalories = 500000;
                float goalDistance = 5000;
                int goalSleepTime = 28800;
                int goalSportTime = 1800;
                float goalWeight = 60000;

                // A non-null Person replaces every default and also sets unit, which every later
                // conversion in this class depends on.
                if (person != null) {
                    Log.i(TAG, "Person:" + new Gson().toJson(person));
                    SetGoalActivity.this.person = person;
                    unit = SetGoalActivity.this.person.uUnit;
                    goalSteps = SetGoalActivity.this.person.uGoalSteps;
                    goalCalories = SetGoalActivity.this.person.uGoalCalories;
                    goalDistance = SetGoalActivity.this.person.uGoalDistance;
                    goalSleepTime = SetGoalActivity.this.person.uGoalSleepTime;
                    goalSportTime = SetGoalActivity.this.person.uGoalSportTime;
                    goalWeight = SetGoalActivity.this.person.uGoalWeight;
                }

                // Integer division, so 500500 shows as 500, and any remainder below 1000 is
                // dropped from the label.
                setCalorieData(goalCalories / 1000);
                // The stored distance is turned into kilometres, or into miles by multiplying by
                // 0.621. For example, 5000 becomes 5 km, or 3.105 miles, which the label shows as
                // 3.
                if (unit <= 0) {
                    setDistanceData(goalDistance / 1000);
                } else {
                    setDistanceData(goalDistance / 1000 * 0.621f);
                }
                // Both divisions are on ints, so 28800 gives 8, and 30600 (8.5 hours) also gives
                // 8.
                setSleepData(goalSleepTime / 60 / 60);
                // Seconds to minutes: 1800 becomes 30.
                setSportData(goalSportTime / 60);
                // Stored weight is divided by 1000 for kilograms, or by 454 for pounds. For
                // example, 60000 gives 60 kg, or about 132.2, which the label rounds to 132 lb.
                if (unit <= 0) {
                    setWeightData(goalWeight / 1000);
                } else {
                    setWeightData(goalWeight / 454);
                }
                setStepData(goalSteps);

                // The mirror is created only once. Later Person deliveries overwrite its five
                // entries, and any entry replaced here loses edits made to the old entry object.
                if (eaBleDailyGoal == null) eaBleDailyGoal = new EABleDailyGoal();

                // Each entry carries the goal in stored units, plus the matching reach switch from
                // Person, or 0 when Person is null. Weight has no entry because it is never sent
                // to the watch.
                EABleDaily bleDaily = new EABleDaily();
                bleDaily.setGoal(goalSportTime);
                bleDaily.setSw(SetGoalActivity.this.person != null ? SetGoalActivity.this.person.sport_time_reach_switch : 0);
                eaBleDailyGoal.setS_duration(bleDaily);

                bleDaily = new EABleDaily();
                bleDaily.setGoal(goalSleepTime);
                bleDaily.setSw(SetGoalActivity.this.person != null ? SetGoalActivity.this.person.sleep_time_reach_switch : 0);
                eaBleDailyGoal.setS_sleep(bleDaily);

                bleDaily = new EABleDaily();
                // The cast truncates the float distance, so 5000.7 is sent as 5000.
                bleDaily.setGoal((int) goalDistance);
                bleDaily.setSw(SetGoalActivity.this.person != null ? SetGoalActivity.this.person.distance_reach_switch : 0);
                eaBleDailyGoal.setS_distance(bleDaily);

                bleDaily = new EABleDaily();
                bleDaily.setGoal(goalCalories);
                bleDaily.setSw(SetGoalActivity.this.person != null ? SetGoalActivity.this.person.calorie_reach_switch : 0);
                eaBleDailyGoal.setS_calorie(bleDaily);

                bleDaily = new EABleDaily();
                bleDaily.setGoal(goalSteps);
                bleDaily.setSw(SetGoalActivity.this.person != null ? SetGoalActivity.this.person.step_reach_switch : 0);
                eaBleDailyGoal.setS_step(bleDaily);
            }
        });
        // Result of an EA-path sleep write, delivered under a fixed key. Removing the callbacks
        // tagged HANDLER_GOAL_TAG first stops the pending ten-second timeout from also showing a
        // failure toast. A resultCode of 0 is the only outcome that updates the label.
        LiveEventBus.get("set_sleep_goal", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (mHandler != null) mHandler.removeCallbacksAndMessages(HANDLER_GOAL_TAG);
                waitingDialog.dismiss();
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    // Person was already saved before the write, so only the label is updated
                    // here.
                    setSleepData(tempSleep);
                } else {
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });
        // Same result handling as the sleep key, for the calorie entry. tempCalorie is in kcal, so
        // it goes to the label without scaling.
        LiveEventBus.get("set_calorie_goal", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (mHandler != null) mHandler.removeCallbacksAndMessages(HANDLER_GOAL_TAG);
                waitingDialog.dismiss();
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    setCalorieData(tempCalorie);
                } else {
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });
        // Step write result; on success the label and mStep take tempSteps.
        LiveEventBus.get("set_step_goal", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (mHandler != null) mHandler.removeCallbacksAndMessages(HANDLER_GOAL_TAG);
                waitingDialog.dismiss();
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    setStepData(tempSteps);
                } else {
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });
        // Sport write result; tempSport is in minutes, matching the label's unit.
        LiveEventBus.get("set_sport_goal", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (mHandler != null) mHandler.removeCallbacksAndMessages(HANDLER_GOAL_TAG);
                waitingDialog.dismiss();
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    setSportData(tempSport);
                } else {
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });
        // Distance write result. tempDistance is already in the displayed unit, so no kilometre or
        // mile conversion is applied before showing it.
        LiveEventBus.get("set_distance_goal", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (mHandler != null) mHandler.removeCallbacksAndMessages(HANDLER_GOAL_TAG);
                waitingDialog.dismiss();
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    setDistanceData(tempDistance * 100 / 100);
                } else {
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });

        // E03 results arrive as a Boolean from the view model, not through LiveEventBus, and no
        // Handler timeout is armed for them. The waiting dialog therefore stays up until this
        // observer fires.
        setGoalModel.e03CalorieMutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean setSuccess) {
                waitingDialog.dismiss();
                if (setSuccess) {
                    setCalorieData(tempCalorie);
                    // The cache stores the stored-unit scale, the same as Person, so 500 kcal is
                    // cached as 500000.
                    SharedUtils.cacheInteger("goal_calorie", tempCalorie * 1000);
                    Log.e(TAG, "设置成功");
                } else {
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });
        // Steps need no scaling for display or for the cache.
        setGoalModel.e03StepMutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean setSuccess) {
                waitingDialog.dismiss();
                if (setSuccess) {
                    setStepData(tempSteps);
                    SharedUtils.cacheInteger("goal_steps", tempSteps);
                    Log.e(TAG, "设置成功");
                } else {
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });
        // Minutes are cached as seconds, so 30 becomes 1800, matching uGoalSportTime.
        setGoalModel.e03SportTimeMutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean setSuccess) {
                waitingDialog.dismiss();
                if (setSuccess) {
                    setSportData(tempSport);
                    SharedUtils.cacheInteger("goal_sport_time", tempSport * 60);
                    Log.e(TAG, "设置成功");
                } else {
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });
        // E03 distance result. The cached value is converted back from the displayed unit to the
        // stored scale, using the same factors as setDistance2E03.
        setGoalModel.e03DistanceMutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean setSuccess) {
                waitingDialog.dismiss();
                if (setSuccess) {
                    // Rounds to two decimals before display: 3.456 becomes 3.46. setDistanceData
                    // then truncates any value of 1 or more, so the label shows 3.
                    setDistanceData(Math.round(tempDistance * 100) / 100f);
                    if (unit <= 0) {
                        // Metric case: 5 km is cached as 5000.
                        SharedUtils.cacheInteger("goal_distance", Math.round(tempDistance * 1000));
                    } else {
                        // The cached value here is tempDistance / 0.621 x 1000, for example 3
                        // becomes about 4831.
                        SharedUtils.cacheInteger("goal_distance", Math.round(tempDistance / 0.621f * 1000));
                    }
                    Log.e(TAG, "设置成功");
                } else {
                    waitingDialog.dismiss();
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });


        //睡眠目标
        dataBinding.sleepGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached only when the dialog is built. It reads the person,
                // unit and temp fields at selection time, so later Person updates are still picked
                // up.
                if (sleepTimeDialog == null) {
                    sleepTimeDialog = new SleepTimeDialog(SetGoalActivity.this);
                    sleepTimeDialog.setSelectListener(new SleepTimeDialog.SelectListener() {
                        @Override
                        public void selectData(float sleepTime) {
                            // Every branch below must dismiss this dialog, either directly,
                            // through a result observer, or through the timeout runnable.
                            waitingDialog.show();
                            tempSleep = sleepTime;
                            // User ids containing "tourist_id" skip the server call and go
                            // straight to the local save and the watch write.
                            if (!UIDataProvider.getUserId().contains("tourist_id")) {
                                // The request carries every goal, not just the changed one. Values
                                // other than sleep are copied from Person so they are resent
                                // unchanged; if Person is null, only the sleep target is set.
                                SetConfigRequest setConfigRequest = new SetConfigRequest();
                                setConfigRequest.setSATOKEN(UIDataProvider.getToken());
                                // Hours to seconds: 7.5 becomes 27000.
                                setConfigRequest.setTargetSleepDuration((int) (sleepTime * 3600));
                                if (person != null) {
                                    setConfigRequest.setTargetDistance(person.uGoalDistance);
                                    setConfigRequest.setTargetWeight(person.uGoalWeight);
                                    setConfigRequest.setTargetSportDuration(person.uGoalSportTime);
                                    setConfigRequest.setTargetStep(person.uGoalSteps);
                                    setConfigRequest.setTargetCalorie(person.uGoalCalories);
                                }
                                // The request is tagged with the activity, so
                                // EasyHttp.cancel(this) in onDestroy drops it if the screen closes
                                // first.
                                EasyHttp.post(SetGoalActivity.this).tag(SetGoalActivity.this).api(setConfigRequest).request(new OnHttpListener<String>() {
                                    @Override
                                    public void onSucceed(String result) {
                                        // An empty body is ignored apart from closing the
                                        // waiting dialog.
                                        if (!TextUtils.isEmpty(result)) {
                                            try {
                                                // parseHttpStatus returns 0 for success; any other
                                                // value is a string resource id, used directly as
                                                // the toast text.
                                                SetConfigInfo setConfig = new Gson().fromJson(result, new TypeToken<SetConfigInfo>() {
                                                }.getType());
                                                if (setConfig != null) {
                                                    String status = setConfig.getStatus();
                                                    HttpStatusParse parse = new HttpStatusParse();
                                                    int parseStatus = parse.parseHttpStatus(status);
                                                    if (parseStatus == 0) {
                                                        if (person != null) {
                                                            // Person is only changed after the server accepts,
                                                            // so a rejected request leaves the saved sleep goal
                                                            // as it was.
                                                            person.uGoalSleepTime = (int) (tempSleep * 3600);
                                                            setGoalModel.saveUserInfo(person);
                                                        }
                                                        // The watch write only happens while a watch is
                                                        // connected. When disconnected, the label is updated
                                                        // at once, because there is no result to wait for.
                                                        if (UIDataProvider.getConnectState()) {
                                                            if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                                                                if (eaBleDailyGoal != null) {
                                                                    // The existing sleep entry is reused so its reach
                                                                    // switch is kept; a new entry is created only if the
                                                                    // mirror lacks one.
                                                                    EABleDaily bleDaily = eaBleDailyGoal.getS_sleep();
                                                                    if (bleDaily == null) {
                                                                        bleDaily = new EABleDaily();
                                                                        eaBleDailyGoal.setS_sleep(bleDaily);
                                                                    }
                                                                    bleDaily.setGoal((int) (tempSleep * 60 * 60));
                                                                    if (mHandler != null) {
                                                                        // The timeout is armed before the write so that a
                                                                        // fast result on the set_sleep_goal key can cancel
                                                                        // it. If nothing arrives within 10 s, mRunnable
                                                                        // dismisses the dialog and shows a failure toast.
                                                                        HandlerCompat.postDelayed(mHandler, mRunnable, HANDLER_GOAL_TAG, 10 * 1000);
                                                                    }
                                                                    setGoalModel.setSleepGoal(eaBleDailyGoal);
                                                                } else {
                                                                    waitingDialog.dismiss();
                                                                    showToast(getString(com.common.lib.R.string.ChangeFail));
                                                                }
                                                            }
                                                        } else {
                                                            waitingDialog.dismiss();
                                                            setSleepData(tempSleep);
                                                        }
                                                    } else {
                                                        // A non-zero status ends the attempt with its
                                                        // message. For the 403 status resource, the account
                                                        // is cleared and the login screen opened 3 s later,
                                                        // unless onDestroy has already removed the callback.
                                                        waitingDialog.dismiss();
                                                        showToast(getString(parseStatus));
                                                        if (parseStatus == com.net.lib.R.string.http_code_403) {
                                                            if (mHandler != null) {
                                                                mHandler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        UIDataProvider.exitAccount();
                                                                        new UserExitAccount().uiExitAccount(LoginActivity.class);
                                                                    }
                                                                }, 3000);
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                // A Gson parse failure, or any other exception in
                                                // this block, is turned into a message by
                                                // parseHttpException and nothing is saved.
                                                waitingDialog.dismiss();
                                                HttpStatusParse parse = new HttpStatusParse();
                                                showToast(getString(parse.parseHttpException(e, WatchApplication.getInstance())));
                                            }
                                        } else {
                                            waitingDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        waitingDialog.dismiss();
                                        HttpStatusParse parse = new HttpStatusParse();
                                        showToast(getString(parse.parseHttpException(e, WatchApplication.getInstance())));
                                    }
                                });
                            } else {
                                // The tourist path saves locally first, using the dialog value
                                // itself; tempSleep holds the same number.
                                if (person != null) {
                                    person.uGoalSleepTime = (int) (sleepTime * 3600);
                                    setGoalModel.saveUserInfo(person);
                                }
                                if (UIDataProvider.getConnectState()) {
                                    if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                                        if (eaBleDailyGoal != null) {
                                            EABleDaily bleDaily = eaBleDailyGoal.getS_sleep();
                                            if (bleDaily == null) {
                                                bleDaily = new EABleDaily();
                                                eaBleDailyGoal.setS_sleep(bleDaily);
                                            }
                                            bleDaily.setGoal((int) (sleepTime * 60 * 60));
                                            if (mHandler != null) {
                                                HandlerCompat.postDelayed(mHandler, mRunnable, HANDLER_GOAL_TAG, 10 * 1000);
                                            }
                                            setGoalModel.setSleepGoal(eaBleDailyGoal);
                                        } else {
                                            waitingDialog.dismiss();
                                            showToast(getString(com.common.lib.R.string.ChangeFail));
                                        }
                                    }
                                } else {
                                    waitingDialog.dismiss();
                                    setSleepData(tempSleep);
                                }
                            }
                        }
                    });
                }
                sleepTimeDialog.setIndex(mSleep);
                sleepTimeDialog.show();
            }
        });
        //卡路里目标
        dataBinding.calorieGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calorie picker. Its value is in kcal, the label's unit; Person, the server and
                // the EA watch use that value times 1000.
                if (useCalorieDialog == null) {
                    useCalorieDialog = new UseCalorieDialog(SetGoalActivity.this);
                    useCalorieDialog.setSelectListener(new UseCalorieDialog.SelectListener() {
                        @Override
                        public void selectData(int useCalorieTime) {
                            waitingDialog.show();
                            tempCalorie = useCalorieTime;
                            if (!UIDataProvider.getUserId().contains("tourist_id")) {
                                SetConfigRequest setConfigRequest = new SetConfigRequest();
                                setConfigRequest.setSATOKEN(UIDataProvider.getToken());
                                // 500 kcal is sent as 500000, the scale of uGoalCalories.
                                setConfigRequest.setTargetCalorie(useCalorieTime * 1000);
                                if (person != null) {
                                    setConfigRequest.setTargetDistance(person.uGoalDistance);
                                    setConfigRequest.setTargetWeight(person.uGoalWeight);
                                    setConfigRequest.setTargetSleepDuration(person.uGoalSleepTime);
                                    setConfigRequest.setTargetStep(person.uGoalSteps);
                                    setConfigRequest.setTargetSportDuration(person.uGoalSportTime);
                                }
                                EasyHttp.post(SetGoalActivity.this).tag(SetGoalActivity.this).api(setConfigRequest).request(new OnHttpListener<String>() {
                                    @Override
                                    public void onSucceed(String result) {
                                        if (!TextUtils.isEmpty(result)) {
                                            try {
                                                SetConfigInfo setConfig = new Gson().fromJson(result, new TypeToken<SetConfigInfo>() {
                                                }.getType());
                                                if (setConfig != null) {
                                                    String status = setConfig.getStatus();
                                                    HttpStatusParse parse = new HttpStatusParse();
                                                    int parseStatus = parse.parseHttpStatus(status);
                                                    if (parseStatus == 0) {
                                                        if (person != null) {
                                                            // Scaled the same way as the request, so the saved
                                                            // Person matches what the server accepted.
                                                            person.uGoalCalories = tempCalorie * 1000;
                                                            setGoalModel.saveUserInfo(person);
                                                        }
                                                        // Non-E03 watches take the EA mirror, guarded by the
                                                        // timeout. E03 watches take a type 3 goal in plain
                                                        // kcal, with the result reported by
                                                        // e03CalorieMutable.
                                                        if (UIDataProvider.getConnectState()) {
                                                            if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                                                                setCalorie2Watch();
                                                            } else {
                                                                setCalorie2E03();
                                                            }
                                                        } else {
                                                            // No watch is connected, so the server save alone
                                                            // counts as success and the label changes at once.
                                                            waitingDialog.dismiss();
                                                            setCalorieData(tempCalorie);
                                                            Log.e(TAG, "蓝牙已断开连接");
                                                        }
                                                    } else {
                                                        waitingDialog.dismiss();
                                                        showToast(getString(parseStatus));
                                                        if (parseStatus == com.net.lib.R.string.http_code_403) {
                                                            if (mHandler != null) {
                                                                mHandler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        UIDataProvider.exitAccount();
                                                                        new UserExitAccount().uiExitAccount(LoginActivity.class);
                                                                    }
                                                                }, 3000);
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                waitingDialog.dismiss();
                                                HttpStatusParse parse = new HttpStatusParse();
                                                showToast(getString(parse.parseHttpException(e, WatchApplication.getInstance())));
                                            }
                                        } else {
                                            waitingDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        waitingDialog.dismiss();
                                        HttpStatusParse parse = new HttpStatusParse();
                                        showToast(getString(parse.parseHttpException(e, WatchApplication.getInstance())));
                                    }
                                });
                            } else {
                                if (person != null) {
                                    // Tourist path: the same scaling as the server path, applied
                                    // without any request.
                                    person.uGoalCalories = useCalorieTime * 1000;
                                    setGoalModel.saveUserInfo(person);
                                }
                                if (UIDataProvider.getConnectState()) {
                                    if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                                        setCalorie2Watch();
                                    } else {
                                        setCalorie2E03();
                                    }
                                } else {
                                    waitingDialog.dismiss();
                                    setCalorieData(tempCalorie);
                                    Log.e(TAG, "蓝牙已断开连接");
                                }
                            }
                        }
                    });
                }
                useCalorieDialog.setIndex(mCalorie);
                useCalorieDialog.show();
            }
        });
        //步数目标
        dataBinding.stepGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step picker; its step count is used unscaled everywhere.
                if (stepDialog == null) {
                    stepDialog = new StepDialog(SetGoalActivity.this);
                    stepDialog.setSelectListener(new StepDialog.SelectListener() {
                        @Override
                        public void selectData(int numberStep) {
                            waitingDialog.show();
                            tempSteps = numberStep;
                            if (!UIDataProvider.getUserId().contains("tourist_id")) {
                                SetConfigRequest setConfigRequest = new SetConfigRequest();
                                setConfigRequest.setSATOKEN(UIDataProvider.getToken());
                                // Only the step target comes from the dialog; the other five
                                // targets are resent from Person.
                                setConfigRequest.setTargetStep(numberStep);
                                if (person != null) {
                                    setConfigRequest.setTargetDistance(person.uGoalDistance);
                                    setConfigRequest.setTargetWeight(person.uGoalWeight);
                                    setConfigRequest.setTargetSleepDuration(person.uGoalSleepTime);
                                    setConfigRequest.setTargetSportDuration(person.uGoalSportTime);
                                    setConfigRequest.setTargetCalorie(person.uGoalCalories);
                                }
                                EasyHttp.post(SetGoalActivity.this).tag(SetGoalActivity.this).api(setConfigRequest).request(new OnHttpListener<String>() {
                                    @Override
                                    public void onSucceed(String result) {
                                        if (!TextUtils.isEmpty(result)) {
                                            try {
                                                SetConfigInfo setConfig = new Gson().fromJson(result, new TypeToken<SetConfigInfo>() {
                                                }.getType());
                                                if (setConfig != null) {
                                                    String status = setConfig.getStatus();
                                                    HttpStatusParse parse = new HttpStatusParse();
                                                    int parseStatus = parse.parseHttpStatus(status);
                                                    if (parseStatus == 0) {
                                                        if (person != null) {
                                                            // Steps are saved as picked, with no unit
                                                            // conversion.
                                                            person.uGoalSteps = tempSteps;
                                                            setGoalModel.saveUserInfo(person);
                                                        }
                                                        // The connection state is read after the server
                                                        // reply, not when the picker closed, so a disconnect
                                                        // during the request leads to the label-only branch.
                                                        if (UIDataProvider.getConnectState()) {
                                                            if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                                                                setSteps2Watch();
                                                            } else {
                                                                setSteps2E03();
                                                            }
                                                        } else {
                                                            waitingDialog.dismiss();
                                                            setStepData(tempSteps);
                                                            Log.e(TAG, "蓝牙已断开连接");
                                                        }
                                                    } else {
                                                        waitingDialog.dismiss();
                                                        showToast(getString(parseStatus));
                                                        if (parseStatus == com.net.lib.R.string.http_code_403) {
                                                            if (mHandler != null) {
                                                                mHandler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        UIDataProvider.exitAccount();
                                                                        new UserExitAccount().uiExitAccount(LoginActivity.class);
                                                                    }
                                                                }, 3000);
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                waitingDialog.dismiss();
                                                HttpStatusParse parse = new HttpStatusParse();
                                                showToast(getString(parse.parseHttpException(e, WatchApplication.getInstance())));
                                            }
                                        } else {
                                            waitingDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        waitingDialog.dismiss();
                                        HttpStatusParse parse = new HttpStatusParse();
                                        showToast(getString(parse.parseHttpException(e, WatchApplication.getInstance())));
                                    }
                                });
                            } else {
                                if (person != null) {
                                    // Tourist path: saves the count, then tries the watch exactly
                                    // as the signed-in path does.
                                    person.uGoalSteps = numberStep;
                                    setGoalModel.saveUserInfo(person);
                                }
                                if (UIDataProvider.getConnectState()) {
                                    if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                                        setSteps2Watch();
                                    } else {
                                        setSteps2E03();
                                    }
                                } else {
                                    waitingDialog.dismiss();
                                    setStepData(tempSteps);
                                    Log.e(TAG, "蓝牙已断开连接");
                                }
                            }
                        }
                    });
                }
                stepDialog.setIndex(mStep);
                stepDialog.show();
            }
        });
        //运动时长目标
        dataBinding.sportGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sport time picker; birthdayTime delivers a minute count, which is stored as
                // seconds.
                if (sportTimeDialog == null) {
                    sportTimeDialog = new SportTimeDialog(SetGoalActivity.this);
                    sportTimeDialog.setBirthdayTimeListener(new SportTimeDialog.BirthdayTimeListener() {
                        @Override
                        public void birthdayTime(int time) {
                            waitingDialog.show();
                            // tempSport stays in minutes; setSportTime2Watch multiplies it by 60,
                            // while setSportTime2E03 sends it unscaled.
                            tempSport = time;
                            if (!UIDataProvider.getUserId().contains("tourist_id")) {
                                SetConfigRequest setConfigRequest = new SetConfigRequest();
                                setConfigRequest.setSATOKEN(UIDataProvider.getToken());
                                // 30 minutes is sent as 1800.
                                setConfigRequest.setTargetSportDuration(time * 60);
                                if (person != null) {
                                    setConfigRequest.setTargetDistance(person.uGoalDistance);
                                    setConfigRequest.setTargetWeight(person.uGoalWeight);
                                    setConfigRequest.setTargetSleepDuration(person.uGoalSleepTime);
                                    setConfigRequest.setTargetStep(person.uGoalSteps);
                                    setConfigRequest.setTargetCalorie(person.uGoalCalories);
                                }
                                EasyHttp.post(SetGoalActivity.this).tag(SetGoalActivity.this).api(setConfigRequest).request(new OnHttpListener<String>() {
                                    @Override
                                    public void onSucceed(String result) {
                                        if (!TextUtils.isEmpty(result)) {
                                            try {
                                                SetConfigInfo setConfig = new Gson().fromJson(result, new TypeToken<SetConfigInfo>() {
                                                }.getType());
                                                if (setConfig != null) {
                                                    String status = setConfig.getStatus();
                                                    HttpStatusParse parse = new HttpStatusParse();
                                                    int parseStatus = parse.parseHttpStatus(status);
                                                    if (parseStatus == 0) {
                                                        if (person != null) {
                                                            // The same seconds value as the request, so the
                                                            // saved Person agrees with the server.
                                                            person.uGoalSportTime = tempSport * 60;
                                                            setGoalModel.saveUserInfo(person);
                                                        }
                                                        if (UIDataProvider.getConnectState()) {
                                                            if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                                                                setSportTime2Watch();
                                                            } else {
                                                                setSportTime2E03();
                                                            }
                                                        } else {
                                                            waitingDialog.dismiss();
                                                            setSportData(tempSport);
                                                            Log.e(TAG, "蓝牙已断开连接");
                                                        }
                                                    } else {
                                                        waitingDialog.dismiss();
                                                        showToast(getString(parseStatus));
                                                        if (parseStatus == com.net.lib.R.string.http_code_403) {
                                                            if (mHandler != null) {
                                                                mHandler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        UIDataProvider.exitAccount();
                                                                        new UserExitAccount().uiExitAccount(LoginActivity.class);
                                                                    }
                                                                }, 3000);
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                waitingDialog.dismiss();
                                                HttpStatusParse parse = new HttpStatusParse();
                                                showToast(getString(parse.parseHttpException(e, WatchApplication.getInstance())));
                                            }
                                        } else {
                                            waitingDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        waitingDialog.dismiss();
                                        HttpStatusParse parse = new HttpStatusParse();
                                        showToast(getString(parse.parseHttpException(e, WatchApplication.getInstance())));
                                    }
                                });
                            } else {
                                if (person != null) {
                                    // Tourist path, with the same minutes-to-seconds conversion.
                                    person.uGoalSportTime = time * 60;
                                    setGoalModel.saveUserInfo(person);
                                }
                                if (UIDataProvider.getConnectState()) {
                                    if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                                        setSportTime2Watch();
                                    } else {
                                        setSportTime2E03();
                                    }
                                } else {
                                    waitingDialog.dismiss();
                                    setSportData(tempSport);
                                    Log.e(TAG, "蓝牙已断开连接");
                                }
                            }
                        }
                    });
                }
                sportTimeDialog.show();
            }
        });
        //体重目标
        dataBinding.weightGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new weight dialog is built on every click, so no earlier selection state is
                // carried over.
                UserSettingDialog userSettingDialog = new UserSettingDialog(SetGoalActivity.this, -1, "goalWeight", getResources().getString(com.common.lib.R.string.WeightGoal), 1);
                userSettingDialog.setSelectListener(new UserSettingDialog.SelectListener() {
                    @Override
                    public void selectData(int val) {
                        try {
                            // val * 10 / 10 in float arithmetic gives back val, so 65 becomes
                            // 65.0; the value stays in the displayed unit.
                            tempWeight = (float) (val * 10) / 10;
                            waitingDialog.show();
                            if (!UIDataProvider.getUserId().contains("tourist_id")) {
                                SetConfigRequest setConfigRequest = new SetConfigRequest();
                                setConfigRequest.setSATOKEN(UIDataProvider.getToken());
                                if (person != null) {
                                    setConfigRequest.setTargetStep(person.uGoalSteps);
                                    setConfigRequest.setTargetDistance(person.uGoalDistance);
                                    setConfigRequest.setTargetCalorie(person.uGoalCalories);
                                    setConfigRequest.setTargetSportDuration(person.uGoalSportTime);
                                    setConfigRequest.setTargetSleepDuration(person.uGoalSleepTime);
                                }
                                // The displayed value is scaled to the stored weight: metric 65
                                // becomes 65000, and imperial 150 becomes 68100 through
                                // Math.round.
                                if (unit <= 0) {
                                    setConfigRequest.setTargetWeight(Math.round(tempWeight * 1000));
                                } else {
                                    setConfigRequest.setTargetWeight(Math.round(tempWeight * 454));
                                }
                                EasyHttp.post(SetGoalActivity.this).tag(SetGoalActivity.this).api(setConfigRequest).request(new OnHttpListener<String>() {
                                    @Override
                                    public void onSucceed(String result) {
                                        // The dialog is closed as soon as any reply body arrives.
                                        // Weight has no watch step, so nothing else is left to
                                        // wait for.
                                        waitingDialog.dismiss();
                                        if (!TextUtils.isEmpty(result)) {
                                            try {
                                                SetConfigInfo setConfig = new Gson().fromJson(result, new TypeToken<SetConfigInfo>() {
                                                }.getType());
                                                if (setConfig != null) {
                                                    String status = setConfig.getStatus();
                                                    HttpStatusParse parse = new HttpStatusParse();
                                                    int parseStatus = parse.parseHttpStatus(status);
                                                    if (parseStatus == 0) {
                                                        // The label updates on server success alone, because
                                                        // weight is never written to the watch.
                                                        setWeightData(tempWeight);
                                                        if (person != null) {
                                                            if (unit <= 0) {
                                                                // Same factors as the request, so the saved Person
                                                                // matches what the server stored.
                                                                person.uGoalWeight = tempWeight * 1000;
                                                            } else {
                                                                person.uGoalWeight = tempWeight * 454;
                                                            }
                                                            setGoalModel.saveUserInfo(person);
                                                        }
                                                    } else {
                                                        showToast(getString(parseStatus));
                                                        if (parseStatus == com.net.lib.R.string.http_code_403) {
                                                            if (mHandler != null) {
                                                                mHandler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        UIDataProvider.exitAccount();
                                                                        new UserExitAccount().uiExitAccount(LoginActivity.class);
                                                                    }
                                                                }, 3000);
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                HttpStatusParse parse = new HttpStatusParse();
                                                showToast(getString(parse.parseHttpException(e, WatchApplication.getInstance())));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        waitingDialog.dismiss();
                                        HttpStatusParse parse = new HttpStatusParse();
                                        showToast(getString(parse.parseHttpException(e, WatchApplication.getInstance())));
                                    }
                                });
                            } else {
                                // Tourist path: there is no server and no watch, so the label and
                                // Person are updated at once.
                                waitingDialog.dismiss();
                                setWeightData(tempWeight);
                                if (person != null) {
                                    if (unit <= 0) {
                                        person.uGoalWeight = tempWeight * 1000;
                                    } else {
                                        person.uGoalWeight = tempWeight * 454;
                                    }
                                    setGoalModel.saveUserInfo(person);
                                }
                            }
                        } catch (Exception e) {
                            waitingDialog.dismiss();
                            showToast(getString(com.common.lib.R.string.ChangeFail));
                            Log.e(TAG, e.getMessage());
                        }
                    }
                });
                userSettingDialog.show();
            }
        });
        //距离目标
        dataBinding.distanceGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Distance dialog, rebuilt on each click like the weight dialog; it returns a
                // whole number in the displayed unit.
                UserSettingDialog userSettingDialog = new UserSettingDialog(SetGoalActivity.this, -1, "distance", getResources().getString(com.common.lib.R.string.DistanceGoal), 1);
                userSettingDialog.setSelectListener(new UserSettingDialog.SelectListener() {
                    @Override
                    public void selectData(int val) {
                        try {
                            float numberStep = val;
                            // tempDistance keeps the displayed value; every send converts it to
                            // the stored scale on its own.
                            tempDistance = numberStep;
                            waitingDialog.show();
                            if (!UIDataProvider.getUserId().contains("tourist_id")) {
                                SetConfigRequest setConfigRequest = new SetConfigRequest();
                                setConfigRequest.setSATOKEN(UIDataProvider.getToken());
                                if (person != null) {
                                    setConfigRequest.setTargetWeight(person.uGoalWeight);
                                    setConfigRequest.setTargetCalorie(person.uGoalCalories);
                                    setConfigRequest.setTargetSleepDuration(person.uGoalSleepTime);
                                    setConfigRequest.setTargetSportDuration(person.uGoalSportTime);
                                    setConfigRequest.setTargetStep(person.uGoalSteps);
                                }
                                if (unit <= 0) {
                                    // Metric: 5 km is sent as 5000. Imperial: 3 miles becomes 3 /
                                    // 0.621 * 1000, about 4830.9, which is sent as a float without
                                    // rounding.
                                    setConfigRequest.setTargetDistance(val * 1000);
                                } else {
                                    setConfigRequest.setTargetDistance(numberStep / 0.621f * 1000);
                                }
                                EasyHttp.post(SetGoalActivity.this).tag(SetGoalActivity.this).api(setConfigRequest).request(new OnHttpListener<String>() {
                                    @Override
                                    public void onSucceed(String result) {
                                        if (!TextUtils.isEmpty(result)) {
                                            try {
                                                SetConfigInfo setConfig = new Gson().fromJson(result, new TypeToken<SetConfigInfo>() {
                                                }.getType());
                                                if (setConfig != null) {
                                                    String status = setConfig.getStatus();
                                                    HttpStatusParse parse = new HttpStatusParse();
                                                    int parseStatus = parse.parseHttpStatus(status);
                                                    if (parseStatus == 0) {
                                                        if (person != null) {
                                                            if (unit <= 0) {
                                                                // The saved Person uses the same unrounded
                                                                // conversion as the request.
                                                                person.uGoalDistance = tempDistance * 1000;
                                                            } else {
                                                                person.uGoalDistance = tempDistance / 0.621f * 1000;
                                                            }
                                                            setGoalModel.saveUserInfo(person);
                                                        }
                                                        // Both watch paths round the converted value to an
                                                        // int before sending, so 4830.9 goes to the watch as
                                                        // 4831.
                                                        if (UIDataProvider.getConnectState()) {
                                                            if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                                                                setDistance2Watch();
                                                            } else {
                                                                setDistance2E03();
                                                            }
                                                        } else {
                                                            waitingDialog.dismiss();
                                                            // Multiplying by 1000 and dividing by 1000 leaves
                                                            // the displayed value unchanged.
                                                            setDistanceData(tempDistance * 1000 / 1000);
                                                            Log.e(TAG, "蓝牙已断开连接");
                                                        }
                                                    } else {
                                                        waitingDialog.dismiss();
                                                        showToast(getString(parseStatus));
                                                        if (parseStatus == com.net.lib.R.string.http_code_403) {
                                                            if (mHandler != null) {
                                                                mHandler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        UIDataProvider.exitAccount();
                                                                        new UserExitAccount().uiExitAccount(LoginActivity.class);
                                                                    }
                                                                }, 3000);
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                waitingDialog.dismiss();
                                                HttpStatusParse parse = new HttpStatusParse();
                                                showToast(getString(parse.parseHttpException(e, WatchApplication.getInstance())));
                                            }
                                        } else {
                                            waitingDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        waitingDialog.dismiss();
                                        HttpStatusParse parse = new HttpStatusParse();
                                        showToast(getString(parse.parseHttpException(e, WatchApplication.getInstance())));
                                    }
                                });
                            } else {
                                // Tourist path, with the same conversion as the server path.
                                if (person != null) {
                                    if (unit <= 0) {
                                        person.uGoalDistance = tempDistance * 1000;
                                    } else {
                                        person.uGoalDistance = tempDistance / 0.621f * 1000;
                                    }
                                    setGoalModel.saveUserInfo(person);
                                }
                                if (UIDataProvider.getConnectState()) {
                                    if (!new BlueToothInfoUtils().isE03Watch(wName)) {
                                        setDistance2Watch();
                                    } else {
                                        setDistance2E03();
                                    }
                                } else {
                                    waitingDialog.dismiss();
                                    setDistanceData(tempDistance * 1000 / 1000);
                                    Log.e(TAG, "蓝牙已断开连接");
                                }
                            }
                        } catch (Exception e) {
                            waitingDialog.dismiss();
                            showToast(getString(com.common.lib.R.string.ChangeFail));
                            Log.e(TAG, e.getMessage());
                        }
                    }
                });
                userSettingDialog.show();
            }
        });
        // Starts loading the Person; its result reaches the observer registered above, which fills
        // every label.
        setGoalModel.queryPerson();
    }

    /**
     * 睡眠时长目标
     */
    private void setSleepData(float sleepVal) {
        mSleep = (int) sleepVal;
        dataBinding.sleepGoal.setText(mSleep + " " + getString(com.common.lib.R.string.Hour));
    }

    /**
     * 运动时长目标
     */
    private void setSportData(int sportVal) {
        dataBinding.sportGoal.setText(sportVal + " " + getString(com.common.lib.R.string.Minute));
    }

    /**
     * 距离单位
     *
     * @param distance float
     */
    private void setDistanceData(float distance) {
        LogUtils.d(TAG, String.valueOf(distance));
        if (unit <= 0) {
            if (distance < 1) {
                dataBinding.distanceGoal.setText(Math.round(distance) + " " + getString(com.common.lib.R.string.Kilometer));
            } else {
                dataBinding.distanceGoal.setText((int) distance + " " + getString(com.common.lib.R.string.Kilometer));
            }
        } else {
            if (distance < 1) {
                dataBinding.distanceGoal.setText(Math.round(distance) + " " + getString(com.common.lib.R.string.Mile));
            } else {
                dataBinding.distanceGoal.setText((int) distance + " " + getString(com.common.lib.R.string.Mile));
            }
        }
    }

    /**
     * 步数目标
     */
    private void setStepData(int val) {
        mStep = val;
        dataBinding.stepGoal.setText(mStep + " " + getString(com.common.lib.R.string.Steps));
    }

    /**
     * 卡路里目标
     */
    private void setCalorieData(int val) {
        mCalorie = val;
        dataBinding.calorieGoal.setText(mCalorie + " " + getString(com.common.lib.R.string.Kilocalorie));
    }

    /**
     * @param weightVal float
     */
    private void setWeightData(float weightVal) {
        if (unit <= 0) {
            dataBinding.weightGoal.setText(Math.round(weightVal) + " " + getString(com.common.lib.R.string.Kg));
        } else {
            dataBinding.weightGoal.setText(Math.round(weightVal) + " " + getString(com.common.lib.R.string.Pound));
        }
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.MakeGoal));
        setSupportActionBar(dataBinding.appTitle.tooBar);
//noinspection ConstantConditions
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mRunnable = null;
        if (sleepTimeDialog != null) {
            sleepTimeDialog.destroyDialog();
            sleepTimeDialog = null;
        }

        if (stepDialog != null) {
            stepDialog.destroyDialog();
            stepDialog = null;
        }

        if (sportTimeDialog != null) {
            sportTimeDialog.destroyDialog();
            sportTimeDialog = null;
        }

        if (useCalorieDialog != null) {
            useCalorieDialog.destroyDialog();
            useCalorieDialog = null;
        }

        if (nickDialog != null) {
            nickDialog.destroyDialog();
            nickDialog = null;
        }
        setGoalModel = null;
        EasyHttp.cancel(this);
        super.onDestroy();
    }

    /**
     * Token attached to every ten-second timeout, so result observers can remove exactly those
     * posts and leave the 403 logout runnables untouched.
     */
    private final String HANDLER_GOAL_TAG = "handler_goal_tag";
    /**
     * Created when the activity is constructed, on that thread's looper, so posted runnables run
     * on the same thread as the UI callbacks.
     */
    private Handler mHandler = new Handler();
    /**
     * Runs only when no watch result arrived within 10 s of a send. It closes the waiting dialog
     * and reports failure. Removing the tagged posts also drops any later timeout still queued, so
     * a single failure toast is shown.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != waitingDialog) {
                waitingDialog.dismiss();
            }
            showToast(getString(com.common.lib.R.string.ChangeFail));
            if (mHandler != null) mHandler.removeCallbacksAndMessages(HANDLER_GOAL_TAG);
        }
    };

    /**
     * EA-path calorie write. The entry goal is the stored scale, so 500 kcal becomes 500000. The
     * whole mirror is sent, and the outcome comes back on set_calorie_goal or through the timeout.
     * When the mirror is null, no Person has been delivered yet and the attempt fails at once.
     */
    private void setCalorie2Watch() {
        if (eaBleDailyGoal != null) {
            EABleDaily bleDaily = eaBleDailyGoal.getS_calorie();
            if (bleDaily == null) {
                bleDaily = new EABleDaily();
                eaBleDailyGoal.setS_calorie(bleDaily);
            }
            bleDaily.setGoal(tempCalorie * 1000);
            if (mHandler != null) {
                HandlerCompat.postDelayed(mHandler, mRunnable, HANDLER_GOAL_TAG, 10 * 1000);
            }
            setGoalModel.setCalorieGoal(eaBleDailyGoal);
        } else {
            waitingDialog.dismiss();
            showToast(getString(com.common.lib.R.string.ChangeFail));
        }
    }

    /**
     * E03 calorie write with goal type 3, in plain kcal rather than times 1000. The switch status
     * is read from the shared "e03_goal_switch" value; the result arrives on e03CalorieMutable,
     * with no timeout.
     */
    private void setCalorie2E03() {
        E03DailyGoal bleDaily = new E03DailyGoal();
        bleDaily.setGoalType(3);
        bleDaily.setGoalValue(tempCalorie);
        bleDaily.setSwitchStatus(SharedUtils.getInteger("e03_goal_switch"));
        setGoalModel.setE03Calorie(bleDaily);
    }

    /**
     * EA-path step write. It reuses the step entry so its switch is kept, arms the timeout, then
     * sends the whole mirror.
     */
    private void setSteps2Watch() {
        if (eaBleDailyGoal != null) {
            EABleDaily bleDaily = eaBleDailyGoal.getS_step();
            if (bleDaily == null) {
                bleDaily = new EABleDaily();
                eaBleDailyGoal.setS_step(bleDaily);
            }
            bleDaily.setGoal(tempSteps);
            if (mHandler != null) {
                HandlerCompat.postDelayed(mHandler, mRunnable, HANDLER_GOAL_TAG, 10 * 1000);
            }
            setGoalModel.setStepGoal(eaBleDailyGoal);
        } else {
            waitingDialog.dismiss();
            showToast(getString(com.common.lib.R.string.ChangeFail));
        }
    }

    /**
     * E03 step write with goal type 4, using the same shared switch status; the result arrives on
     * e03StepMutable.
     */
    private void setSteps2E03() {
        E03DailyGoal bleDaily = new E03DailyGoal();
        bleDaily.setGoalType(4);
        bleDaily.setGoalValue(tempSteps);
        bleDaily.setSwitchStatus(SharedUtils.getInteger("e03_goal_switch"));
        setGoalModel.setE03Step(bleDaily);
    }

    /**
     * EA-path sport write. Minutes become seconds, so 30 goes out as 1800; an entry is created and
     * logged if the mirror has none.
     */
    private void setSportTime2Watch() {
        if (eaBleDailyGoal != null) {
            EABleDaily bleDaily = eaBleDailyGoal.getS_duration();
            if (bleDaily == null) {
                bleDaily = new EABleDaily();
                eaBleDailyGoal.setS_duration(bleDaily);
                Log.e(TAG, "时间对象不存在");
            }
            bleDaily.setGoal(tempSport * 60);
            if (mHandler != null) {
                HandlerCompat.postDelayed(mHandler, mRunnable, HANDLER_GOAL_TAG, 10 * 1000);
            }
            setGoalModel.setSportTimeGoal(eaBleDailyGoal);
        } else {
            waitingDialog.dismiss();
            showToast(getString(com.common.lib.R.string.ChangeFail));
        }
    }

    /**
     * E03 sport write with goal type 2. The value stays in minutes, unlike the EA path; the result
     * arrives on e03SportTimeMutable.
     */
    private void setSportTime2E03() {
        E03DailyGoal bleDaily = new E03DailyGoal();
        bleDaily.setGoalType(2);
        bleDaily.setGoalValue(tempSport);
        bleDaily.setSwitchStatus(SharedUtils.getInteger("e03_goal_switch"));
        setGoalModel.setE03SportTime(bleDaily);
    }

    /**
     * EA-path distance write, rounded to an int in the stored scale: metric 5 gives 5000, and
     * imperial 3 gives 4831.
     */
    private void setDistance2Watch() {
        if (eaBleDailyGoal != null) {
            EABleDaily bleDaily = eaBleDailyGoal.getS_distance();
            if (bleDaily == null) {
                bleDaily = new EABleDaily();
                eaBleDailyGoal.setS_distance(bleDaily);
            }
            if (unit <= 0) {
                bleDaily.setGoal(Math.round(tempDistance * 1000));
            } else {
                bleDaily.setGoal(Math.round(tempDistance / 0.621f * 1000));
            }
            if (mHandler != null) {
                HandlerCompat.postDelayed(mHandler, mRunnable, HANDLER_GOAL_TAG, 10 * 1000);
            }
            setGoalModel.setDistanceGoal(eaBleDailyGoal);
        } else {
            waitingDialog.dismiss();
            showToast(getString(com.common.lib.R.string.ChangeFail));
        }
    }

    /**
     * E03 distance write with goal type 5, in the same rounded stored scale as the EA path; the
     * result arrives on e03DistanceMutable.
     */
    private void setDistance2E03() {
        E03DailyGoal bleDaily = new E03DailyGoal();
        bleDaily.setGoalType(5);
        if (unit <= 0) {
            bleDaily.setGoalValue(Math.round(tempDistance * 1000));
        } else {
            bleDaily.setGoalValue(Math.round(tempDistance / 0.621f * 1000));
        }
        bleDaily.setSwitchStatus(SharedUtils.getInteger("e03_goal_switch"));
        setGoalModel.setE03Distance(bleDaily);
    }
}
