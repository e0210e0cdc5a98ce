/*
 * Shows one weight record (when it was taken, current and goal weight in kilograms or pounds, a
 * progress bar with goal and weight markers, a BMI category and the gap to the goal) and lets the
 * user record a new reading or set a new goal weight. Two observers on BMIFragmentModel feed
 * shared fields: personMutable supplies unit and goalWeight, and weightMutable passes a record to
 * setDayData, which fills weight and height. updateUi reads all four fields and redraws
 * everything, so any change to them is followed by an updateUi call. initView must run before
 * getWeightDay, since that method uses the model it creates.
 */
package com.pelrorel.watch_app.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.WatchApplication;
import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SizeTransform;
import com.common.lib.utils.ToastUtils;
import com.common.lib.utils.UserExitAccount;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.UserSettingDialog;
import com.pelrorel.watch_app.databinding.FragmentDayWeightBinding;
import com.pelrorel.watch_app.model_view.BMIFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.LoginActivity;
import com.pelrorel.watch_app.ui.WeightInputActivity;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.SetConfigInfo;
import com.net.request_api.SetConfigRequest;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DayWeightFragment extends BaseFragment<FragmentDayWeightBinding>{

    /**
     * Current reading set by setDayData. updateUi divides weight by 1000 or 454 and height by 100,
     * so weight is held in grams and height in centimetres.
     */
    private float weight,height;
    /**
     * Display unit taken from the person: zero or below selects kilograms, anything above selects
     * pounds.
     */
    private int unit;
    private long startTime;
    private long endTime;

    /**
     * Latest person from the model. It stays null until the personMutable observer fires, and the
     * goal dialog then only updates the screen.
     */
    Person mPerson;

    BMIFragmentModel bmiFragmentModel;

    /**
     * Goal weight in whole grams, taken from the person or from the goal dialog.
     */
    private int goalWeight;

    /**
     * Pixel width of the progress bar. It reads 0 until the bar has been laid out, and updateUi
     * then defers marker placement.
     */
    int progressWidth;

    @Override
    public int layoutId() {
        return R.layout.fragment_day_weight;
    }

    @Override
    public void initView() {
        // ViewModelProvider(this) scopes the model to this fragment, and both observers below are
        // tied to the fragment's lifecycle.
        bmiFragmentModel = new ViewModelProvider(this).get(BMIFragmentModel.class);
        bmiFragmentModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                // Each person update refreshes unit and goal. Nothing is redrawn here; the next
                // updateUi call picks the new values up.
                mPerson = person;
                if (mPerson != null) {
                    unit = mPerson.uUnit;
                    goalWeight = Math.round(mPerson.uGoalWeight);
                }

            }
        });

        // getFitDrawable sets the drawable bounds, which setCompoundDrawablesRelative needs before
        // it draws an icon; this icon is 20 by 21 dp at the start of the text.
        layoutDataBinding.manualInput.setCompoundDrawablesRelative(
                getFitDrawable(com.common.lib.R.mipmap.weight_input, 20, 21), null, null, null
        );

        layoutDataBinding.makeGoal.setCompoundDrawablesRelative(
                null, null, getFitDrawable(com.common.lib.R.mipmap.weight_set, 22, 22), null
        );

        layoutDataBinding.manualInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are ignored, so one tap burst opens the input screen once.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Input and save the weight
                Intent intent = new Intent(getActivity(), WeightInputActivity.class);
                startActivity(intent);

            }
        });
        layoutDataBinding.makeGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set the goal weight
                UserSettingDialog userSettingDialog = new UserSettingDialog(getContext(), -1,
                        "goalWeight", getResources().getString(com.common.lib.R.string.WeightGoal), 1
                );
                userSettingDialog.setSelectListener(new UserSettingDialog.SelectListener() {
                    @Override
                    public void selectData(int selectedFloat) {
                        try {
                            // The chosen value is turned into grams. For example, 65 in kilograms
                            // gives 65000, and 143 in pounds gives 143 * 454 = 64922.
                            if (unit <= 0) {
                                // kg
                                goalWeight = Math.round(selectedFloat * 1000);
                            } else {
                                // lb
                                goalWeight = Math.round(selectedFloat * 454);
                            }
                            // Guest ids containing "tourist_id", or a missing person, skip the
                            // server: the goal is saved locally when a person exists, and the
                            // screen is redrawn either way.
                            if (UIDataProvider.getUserId().contains("tourist_id") || mPerson == null) {
                                if (mPerson != null) {
                                    mPerson.uGoalWeight = goalWeight;
                                    UIDataProvider.saveUserInfo(mPerson);
                                }
                                updateUi();
                                return;
                            }
                            // 如果是登入的用户才走该分支
                            waitingDialog.show();

                            // The request copies every other goal unchanged from mPerson and adds
                            // the new weight target and the session token, so only the weight
                            // target changes on the server.
                            SetConfigRequest setConfigRequest = new SetConfigRequest();
                            setConfigRequest.setTargetSportDuration(mPerson.uGoalSportTime);
                            setConfigRequest.setTargetCalorie(mPerson.uGoalCalories);
                            setConfigRequest.setTargetStep(mPerson.uGoalSteps);
                            setConfigRequest.setTargetDistance(mPerson.uGoalDistance);
                            setConfigRequest.setTargetSleepDuration(mPerson.uGoalSleepTime);
                            setConfigRequest.setTargetWeight(goalWeight);
                            setConfigRequest.setSATOKEN(UIDataProvider.getToken());
                            // Tagging the request with this fragment lets EasyHttp.cancel in
                            // onDestroy drop it together with its callbacks.
                            EasyHttp.post(DayWeightFragment.this)
                                    .tag(DayWeightFragment.this)
                                    .api(setConfigRequest)
                                    .request(new OnHttpListener<String>() {
                                        @Override
                                        public void onSucceed(String result) {
                                            waitingDialog.dismiss();
                                            try {
                                                // An empty body only closes the waiting dialog; the
                                                // goal and the screen stay as they were.
                                                if (!TextUtils.isEmpty(result)) {
                                                    SetConfigInfo setConfigInfo = JSONObject.parseObject(result,
                                                            SetConfigInfo.class
                                                    );
                                                    if (setConfigInfo != null) {
                                                        // parseHttpStatus returns 0 for success; any other
                                                        // value is used directly as a string resource id for
                                                        // the toast below.
                                                        int status = new HttpStatusParse().parseHttpStatus(
                                                                setConfigInfo.getStatus());

                                                        if (status == 0) {
                                                            // The goal is saved locally only after the server
                                                            // accepts it, so the local copy matches the server.
                                                            if (mPerson != null) {
                                                                mPerson.uGoalWeight = goalWeight;
                                                                UIDataProvider.saveUserInfo(mPerson);
                                                            }
                                                            Log.e(TAG, "开始更新数据");
                                                            updateUi();
                                                        } else {
                                                            waitingDialog.dismiss();
                                                            showToast(getString(status));
                                                            // For the 403 message, the toast shows first. After
                                                            // 3000 ms a Timer thread clears the account and
                                                            // UserExitAccount opens the login screen.
                                                            if (status == com.net.lib.R.string.http_code_403) {
                                                                new Timer().schedule(new TimerTask() {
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
                                                // Failures while parsing or handling the response
                                                // are mapped by parseHttpException to a message
                                                // resource and shown as a toast.
                                                waitingDialog.dismiss();
                                                showToast(getString(
                                                        new HttpStatusParse().parseHttpException(e,
                                                                WatchApplication.getInstance()
                                                        )));
                                            }

                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            // On a network failure the dialog closes and a mapped
                                            // error is shown. The locally stored goal is left
                                            // unchanged.
                                            waitingDialog.dismiss();
                                            showToast(getString(
                                                    new HttpStatusParse().parseHttpException(e,
                                                            WatchApplication.getInstance()
                                                    )));
                                        }
                                    });


                        } catch (Exception ex) {

                        }
                    }
                });
                // Nothing changes until the user picks a value; cancelling the dialog leaves the
                // goal as it was.
                userSettingDialog.show();
            }
        });

        // Receives the results of getWeightDay, so this is where the waiting dialog shown there
        // gets closed.
        bmiFragmentModel.weightMutable.observe(this, new Observer<List<WeightDataCache>>() {
            @Override
            public void onChanged(List<WeightDataCache> weightDataCaches) {
                // Data can arrive after the view is gone or while the fragment is leaving;
                // touching the binding or the dialog then is skipped.
                if (getView() != null && !isDetached() && !isRemoving()) {
                    waitingDialog.dismiss();
                    // Only the first entry is displayed. A null or empty list keeps the previous
                    // display and shows a "no data" toast.
                    if (weightDataCaches != null && !weightDataCaches.isEmpty()) {
                        setDayData(weightDataCaches.get(0));
                    } else {
                        ToastUtils.showToast(getContext().getResources().getString(com.common.lib.R.string.NoData));
                    }
                }
            }
        });

        // Loads the person so unit and goalWeight are set; the result comes back through the
        // personMutable observer above.
        bmiFragmentModel.queryPerson();
    }

    @Override
    public void onDestroy() {
        // Requests tagged with this fragment are cancelled before teardown, so their callbacks
        // cannot touch a destroyed fragment.
        EasyHttp.cancel(this);
        super.onDestroy();
    }

    /**
     * Get the zoomed image
     *
     * @param imgId  The image resource ID that needs to be zoomed
     * @param width  dp
     * @param height dp
     * @return Drawable
     */
    private Drawable getFitDrawable(int imgId, int width, int height) {
        Drawable drawable = getResources().getDrawable(imgId, null);
        // Sizes are converted from dp to pixels for the current screen; for example, 20 dp at
        // density 3 becomes 60 px.
        drawable.setBounds(0, 0, (int) (SizeTransform.dp2px(width, getActivity())),
                (int) (SizeTransform.dp2px(height, getActivity()))
        );
        return drawable;
    }

    /**
     * Display daily weight information
     *
     * @param weightDataCache
     */
    public void setDayData(WeightDataCache weightDataCache) {

        // A null record hides the data area and shows the empty-state view instead.
        if (weightDataCache == null) {
            LogUtils.i("DayWeightFragment", "weightDataReports == null");
            layoutDataBinding.dataLayout.setVisibility(View.GONE);
            layoutDataBinding.noData.setVisibility(View.VISIBLE);
            return;
        }

        layoutDataBinding.dataLayout.setVisibility(View.VISIBLE);
        layoutDataBinding.noData.setVisibility(View.GONE);
        LogUtils.i("DayWeightFragment", new Gson().toJson(weightDataCache));

        // Today's year, month and day in the default time zone, compared below with the record's
        // date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The same Calendar is cleared and reused to read the record's timestamp in milliseconds.
        calendar.clear();
        calendar.setTimeInMillis(weightDataCache.getTime_stamp());

        int reportYear = calendar.get(Calendar.YEAR);
        int reportMonth = calendar.get(Calendar.MONTH) + 1;
        int reportDay = calendar.get(Calendar.DAY_OF_MONTH);

        // A record from today shows the Today label; otherwise a zero-padded date is shown. Month
        // 3, day 5 becomes the year then "-03-05" in Chinese, or "05-03-" then the year in other
        // languages.
        if (reportYear == year && reportMonth == month && reportDay == day) {
            layoutDataBinding.dayFlag.setText(getString(com.common.lib.R.string.Today));
        } else {
            if (LanguageUtils.isChinese()) {
                layoutDataBinding.dayFlag.setText(
                        reportYear + "-"
                                + (reportMonth < 10 ? "0" + reportMonth : reportMonth) + "-"
                                + (reportDay < 10 ? "0" + reportDay : reportDay));
            } else {
                layoutDataBinding.dayFlag.setText(
                        (reportDay < 10 ? "0" + reportDay : reportDay) + "-"
                                + (reportMonth < 10 ? "0" + reportMonth : reportMonth) + "-"
                                + reportYear);
            }
        }

        // The Calendar is reset to the record's timestamp again to read its hour and minute.
        calendar.clear();
        calendar.setTimeInMillis(weightDataCache.getTime_stamp());
        int reportHour = calendar.get(Calendar.HOUR_OF_DAY);
        int reportMinute = calendar.get(Calendar.MINUTE);
        // Builds a 12-hour label. Hour 14 at minute 7 gives Afternoon + "02:07". Hour 12 stays
        // under Morning as "12:07", and hour 0 shows as "00:07".
        if (reportHour > 12) {
            layoutDataBinding.hourFlag.setText(getString(com.common.lib.R.string.Afternoon) + (reportHour - 12 >= 10 ? reportHour - 12 : "0" + (reportHour - 12)) + ":" + (reportMinute >= 10 ? reportMinute : "0" + reportMinute));
        } else {
            layoutDataBinding.hourFlag.setText(getString(com.common.lib.R.string.Morning) + (reportHour >= 10 ? reportHour : "0" + reportHour) + ":" + (reportMinute >= 10 ? reportMinute : "0" + reportMinute));
        }

        // Both values are stored before updateUi, which reads them from the fields.
        weight = weightDataCache.getWeight();
        Log.e(TAG, "获取到的体重:" + weight);
        height = weightDataCache.getHeight();
        updateUi();
    }

    /**
     * Asks the model for the latest record between startTime and endTime for the current user. The
     * result arrives through the weightMutable observer, which also dismisses the dialog shown
     * here.
     */
    public void getWeightDay(long startTime, long endTime) {
        waitingDialog.show();
        bmiFragmentModel.getLastWeightInfo(UIDataProvider.getUserId(), startTime, endTime);
    }

    /**
     * Marker widths in pixels, set to 12 dp the first time updateUi runs and reused after that.
     */
    int goalWidth;
    int weightWidth;

    /**
     * Redraws every weight-related view from weight, height, unit and goalWeight. The goal dialog
     * can call it before any record is loaded, when weight and height are still 0.
     */
    private void updateUi() {
        int hundredWeight;
        // Scale maximum: 1.5 times the larger of current and goal weight
        hundredWeight = weight >= goalWeight ? Math.round(weight / 2 * 3) : Math.round(goalWeight / 2 * 3);
        float currentTextWidth;
        float goalTextWidth;
        // Kilogram labels, rounded to whole kilograms; for example, 70000 g shows as 70.
        if (unit <= 0) {
            // Conversion to kg
            layoutDataBinding.goalWeight.setText(
                    getString(com.common.lib.R.string.WeightGoal) + ":" + Math.round(goalWeight / 1000f) + getString(com.common.lib.R.string.Kg));
            layoutDataBinding.weight.setText(
                    Math.round(weight / 1000) + getString(com.common.lib.R.string.Kg));
            layoutDataBinding.currentWeight.setText(
                    getString(com.common.lib.R.string.CurrentWeight) + ":" + Math.round(weight / 1000f) + getString(com.common.lib.R.string.Kg));

            // Measures the pixel width of the same label text, so the label can be kept inside the
            // bar when it is moved below.
            currentTextWidth = layoutDataBinding.currentWeight.getPaint().measureText(
                    getString(com.common.lib.R.string.CurrentWeight) + ":" + Math.round(weight / 1000f) + getString(com.common.lib.R.string.Kg)
            );
            goalTextWidth = layoutDataBinding.goalWeight.getPaint().measureText(
                    getString(com.common.lib.R.string.WeightGoal) + ":" + Math.round(goalWeight / 1000f) + getString(com.common.lib.R.string.Kg)
            );
            // The scale-end label: 105000 g shows as "105".
            layoutDataBinding.hundred.setText("" + Math.round(hundredWeight / 1000f));
        } else {
            // Conversion to lb
            layoutDataBinding.goalWeight.setText(
                    getString(com.common.lib.R.string.WeightGoal) + ":" + Math.round(goalWeight / 454f) + getString(com.common.lib.R.string.Pound));
            // Pound labels use 454 grams per pound; for example, 70000 g gives round(154.19) =
            // 154.
            layoutDataBinding.weight.setText(
                    Math.round(weight / 454) + getString(com.common.lib.R.string.Pound));
            layoutDataBinding.currentWeight.setText(
                    getString(com.common.lib.R.string.CurrentWeight) + ":" + Math.round(weight / 454f) + getString(com.common.lib.R.string.Pound));

            currentTextWidth = layoutDataBinding.currentWeight.getPaint().measureText(
                    getString(com.common.lib.R.string.CurrentWeight) + ":" + Math.round(weight / 454f) + getString(com.common.lib.R.string.Pound)
            );
            goalTextWidth = layoutDataBinding.goalWeight.getPaint().measureText(
                    getString(com.common.lib.R.string.WeightGoal) + ":" + Math.round(goalWeight / 454f) + getString(com.common.lib.R.string.Pound)
            );
            // The scale-end label in pounds: 105000 / 454 = 231.28, which shows as "231".
            layoutDataBinding.hundred.setText("" + Math.round(hundredWeight / 454f));
        }
        // Computed once and kept for later calls, since both markers use a fixed 12 dp width.
        if (goalWidth == 0) {
            goalWidth = (int) SizeTransform.dp2px(12, getActivity());
            Log.i(TAG, "计算出来的goal宽:" + goalWidth + ",API获取的宽:" + layoutDataBinding.goal.getWidth());
        }
        if (weightWidth == 0) {
            weightWidth = (int) SizeTransform.dp2px(12, getActivity());
        }
        // Bar progress as a percentage of the scale end, truncated by the cast: 70000 * 100 /
        // 105000 = 66.67 becomes 66.
        layoutDataBinding.weightProgress.setProgress((int) (weight * 100f / hundredWeight));

        // The width is 0 before the first layout pass. Marker placement then waits for a global
        // layout callback instead of using a zero width.
        progressWidth = layoutDataBinding.weightProgress.getWidth();
        Log.i(TAG, "进度条宽:" + progressWidth);
        if (progressWidth == 0) {
            // The anonymous listener needs effectively final locals, so these are copied. weight
            // and goalWeight are still read from the fields when the listener runs.
            float finalGoalTextWidth = goalTextWidth;
            float finalCurrentTextWidth = currentTextWidth;
            int finalHundredWeight = hundredWeight;
            layoutDataBinding.weightProgress.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself first, so it runs once; later layout
                            // passes do not move the markers again.
                            layoutDataBinding.weightProgress.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            progressWidth = layoutDataBinding.weightProgress.getWidth();
                            // 体重图标的移动距离
                            float moveW = progressWidth * weight / finalHundredWeight;
                            // 目标移动的距离
                            float moveG = goalWeight * progressWidth * 1f / finalHundredWeight;
                            // 是否是右到左排序
                            int layoutValue = getResources().getConfiguration().getLayoutDirection();
                            // In right-to-left layouts the bar starts at the right edge, so every
                            // offset is negated and each marker or label is clamped at both ends
                            // in the same way as the left-to-right case.
                            if (layoutValue == View.LAYOUT_DIRECTION_RTL) {
                                // 目标图标的移动距离计算
                                layoutDataBinding.goal.setTranslationX(
                                        moveG > progressWidth - goalWidth ? -progressWidth + goalWidth / 2 : moveG < goalWidth / 2 ? goalWidth / 2 : -moveG + goalWidth / 3 * 2);


                                // The goal label is pinned so its end sits at the bar's far end
                                // when it would overrun. Within half its width of the start it
                                // stays at 0. Otherwise it is centred on the goal position.
                                layoutDataBinding.goalWeight.setTranslationX(
                                        moveG > progressWidth - finalGoalTextWidth ? -progressWidth + finalGoalTextWidth : moveG < finalGoalTextWidth / 2 ? 0 : -moveG + finalGoalTextWidth / 2);
                                // 体重图标的移动距离计算
                                layoutDataBinding.weightPoint.setTranslationX(
                                        moveW > progressWidth - weightWidth ? -progressWidth + weightWidth / 2 : moveW < weightWidth / 2 ? weightWidth / 2 : -moveW + weightWidth / 3 * 2);
                                // 体重文字的移动距离计算
                                layoutDataBinding.currentWeight.setTranslationX(
                                        moveW > progressWidth - finalCurrentTextWidth ? -progressWidth + finalCurrentTextWidth : moveW < finalCurrentTextWidth / 2 ? 0 : -moveW + finalCurrentTextWidth / 2);
                            } else {
                                // 目标图标的移动距离计算
                                layoutDataBinding.goal.setTranslationX(
                                        moveG > progressWidth - goalWidth ? progressWidth - goalWidth / 2 : moveG < goalWidth / 2 ? -goalWidth / 2 : moveG - goalWidth / 3 * 2);
                                // 目标文字的移动距离计算
                                layoutDataBinding.goalWeight.setTranslationX(
                                        moveG > progressWidth - finalGoalTextWidth ? progressWidth - finalGoalTextWidth : moveG < finalGoalTextWidth / 2 ? 0 : moveG - finalGoalTextWidth / 2);
                                // 体重图标的移动距离计算
                                layoutDataBinding.weightPoint.setTranslationX(
                                        moveW > progressWidth - weightWidth ? progressWidth - weightWidth / 2 : moveW < weightWidth / 2 ? -weightWidth / 2 : moveW - weightWidth / 3 * 2);
                                // 体重文字的移动距离计算
                                layoutDataBinding.currentWeight.setTranslationX(
                                        moveW > progressWidth - finalCurrentTextWidth ? progressWidth - finalCurrentTextWidth : moveW < finalCurrentTextWidth / 2 ? 0 : moveW - finalCurrentTextWidth / 2);
                            }
                        }
                    });
        } else {
            // 体重图标的移动距离
            float moveW = progressWidth * weight / hundredWeight;
            // 目标移动的距离
            float moveG = goalWeight * progressWidth / hundredWeight;
            // The goal offset is computed in integer arithmetic: 65000 * 600 / 105000 = 371 on a
            // 600 px bar. With weight 70000, moveW is 400; a 36 px marker gives 400 - 36 / 3 * 2 =
            // 376 left to right, or -376 right to left. Near either end the marker is clamped
            // instead, to progressWidth - width / 2 or to -width / 2.
            Log.i(TAG, "目标移动的距离:" + moveG);
            // 是否是右到左排序
            int layoutValue = getResources().getConfiguration().getLayoutDirection();
            if (layoutValue == View.LAYOUT_DIRECTION_RTL) {
                // 目标图标的移动距离计算
                layoutDataBinding.goal.setTranslationX(
                        moveG > progressWidth - goalWidth ? -progressWidth + goalWidth / 2 : moveG < goalWidth / 2 ? goalWidth / 2 : -moveG + goalWidth / 3 * 2);
                // 目标文字的移动距离计算
                layoutDataBinding.goalWeight.setTranslationX(
                        moveG > progressWidth - goalTextWidth ? -progressWidth + goalTextWidth : moveG < goalTextWidth / 2 ? 0 : -moveG + goalTextWidth / 2);
                // 体重图标的移动距离计算
                layoutDataBinding.weightPoint.setTranslationX(
                        moveW > progressWidth - weightWidth ? -progressWidth + weightWidth / 2 : moveW < weightWidth / 2 ? weightWidth / 2 : -moveW + weightWidth / 3 * 2);
                // 体重文字的移动距离计算
                layoutDataBinding.currentWeight.setTranslationX(
                        moveW > progressWidth - currentTextWidth ? -progressWidth + currentTextWidth : moveW < currentTextWidth / 2 ? 0 : -moveW + currentTextWidth / 2);
            } else {
                // 目标图标的移动距离计算
                layoutDataBinding.goal.setTranslationX(
                        moveG > progressWidth - goalWidth ? progressWidth - goalWidth / 2 : moveG < goalWidth / 2 ? -goalWidth / 2 : moveG - goalWidth / 3 * 2);
                // 目标文字的移动距离计算
                layoutDataBinding.goalWeight.setTranslationX(
                        moveG > progressWidth - goalTextWidth ? progressWidth - goalTextWidth : moveG < goalTextWidth / 2 ? 0 : moveG - goalTextWidth / 2);
                // 体重图标的移动距离计算
                layoutDataBinding.weightPoint.setTranslationX(
                        moveW > progressWidth - weightWidth ? progressWidth - weightWidth / 2 : moveW < weightWidth / 2 ? -weightWidth / 2 : moveW - weightWidth / 3 * 2);
                // 体重文字的移动距离计算
                layoutDataBinding.currentWeight.setTranslationX(
                        moveW > progressWidth - currentTextWidth ? progressWidth - currentTextWidth : moveW < currentTextWidth / 2 ? 0 : moveW - currentTextWidth / 2);
            }
        }

        // BMI is kilograms divided by metres squared. For example, 70000 g and 175 cm give 70 /
        // 1.75 / 1.75 = 22.857.
        float BMI = ((weight / 1000f) / (height / 100f)) / (height / 100f);
        // Rounds to one decimal: 22.857 becomes 229 / 10f = 22.9.
        String str = "" + (Math.round(BMI * 10)) / 10f;
        // Splits the float's text at its decimal point. "22.9" gives "22" and "9", so the label
        // reads BMI 22.9, and a whole value such as 22.0 still shows ".0".
        String[] strings = str.split("\\.");
        layoutDataBinding.BMI.setText(
                getString(com.common.lib.R.string.BMI) + " " + strings[0] + "." + strings[1].substring(0, 1));
        // Both unit branches use the same cut-offs (18.5, 25, 30 and 35) on the same
        // kilogram-based BMI; for example, 22.9 falls under Normal.
        if (unit <= 0) {
            if (BMI < 18.5) {
                layoutDataBinding.weightHint.setText(getString(com.common.lib.R.string.Thin));
            } else if (BMI < 25) {
                layoutDataBinding.weightHint.setText(getString(com.common.lib.R.string.Normal));
            } else if (BMI < 30) {
                layoutDataBinding.weightHint.setText(getString(com.common.lib.R.string.OverWeight));
            } else if (BMI < 35) {
                layoutDataBinding.weightHint.setText(getString(com.common.lib.R.string.Obesity));
            } else {
                layoutDataBinding.weightHint.setText(getString(com.common.lib.R.string.SevereObesity));
            }
        } else {
            if (BMI < 18.5) {
                layoutDataBinding.weightHint.setText(getString(com.common.lib.R.string.Thin));
            } else if (BMI < 25 && BMI >= 18.5) {
                layoutDataBinding.weightHint.setText(getString(com.common.lib.R.string.Normal));
            } else if (BMI < 30 && BMI >= 25) {
                layoutDataBinding.weightHint.setText(getString(com.common.lib.R.string.OverWeight));
            } else if (BMI >= 30 && BMI < 35) {
                layoutDataBinding.weightHint.setText(getString(com.common.lib.R.string.Obesity));
            } else {
                layoutDataBinding.weightHint.setText(getString(com.common.lib.R.string.SevereObesity));
            }
        }
        // Conversion to kg
        if (unit <= 0) {
            // The gap to the goal in whole kilograms. Weight 70000 with goal 65000 gives "5" and
            // the lose-weight hint. A difference below 500 g rounds to "0" and shows the
            // congratulation text.
            String txtWeight = "" + Math.round(Math.abs(goalWeight - weight) / 1000f);
            if (txtWeight.equalsIgnoreCase("0")) {
                // Good weight
                layoutDataBinding.gapWeight.setText(getString(com.common.lib.R.string.Congratulations));
                // The colour here applies to the whole congratulation text; the other branches
                // colour only the number through a span.
                layoutDataBinding.gapWeight.setTextColor(
                        getResources().getColor(com.common.lib.R.color.average_rate_txt_color));
            } else if (weight > goalWeight) {
                // Need to lose weight
                String contentString = getString(com.common.lib.R.string.SuggestToLoseWeight) + txtWeight + getString(com.common.lib.R.string.Kg);
                SpannableString spannableString = new SpannableString(contentString);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                        getResources().getColor(com.common.lib.R.color.average_rate_txt_color));
                // The span runs from the end of the prefix text to the start of the unit label,
                // covering just the number: a prefix of length P with "5" colours the range from P
                // to P + 1.
                spannableString.setSpan(colorSpan, getString(com.common.lib.R.string.SuggestToLoseWeight).length(),
                        contentString.indexOf(getString(com.common.lib.R.string.Kg)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                layoutDataBinding.gapWeight.setText(spannableString);
            } else {
                // Need to gain weight
                String contentString = getString(com.common.lib.R.string.SuggestToGainWeight) + txtWeight + getString(com.common.lib.R.string.Kg);
                SpannableString spannableString = new SpannableString(contentString);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                        getResources().getColor(com.common.lib.R.color.average_rate_txt_color));
                spannableString.setSpan(colorSpan, getString(com.common.lib.R.string.SuggestToGainWeight).length(),
                        contentString.indexOf(getString(com.common.lib.R.string.Kg)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                layoutDataBinding.gapWeight.setText(spannableString);
            }
        } else {
            // The gap in whole pounds: a 5000 g difference gives 5000 / 454 = 11.01, which shows
            // as "11". A difference below 227 g rounds to "0".
            String txtWeight = "" + Math.round(Math.abs(goalWeight - weight) / 454f);
            if (txtWeight.equalsIgnoreCase("0")) {
                // Good weight
                layoutDataBinding.gapWeight.setText(getString(com.common.lib.R.string.Congratulations));
                layoutDataBinding.gapWeight.setTextColor(
                        getResources().getColor(com.common.lib.R.color.average_rate_txt_color));
            } else if (weight > goalWeight) {
                // Need to lose weight
                String contentString = getString(com.common.lib.R.string.SuggestToLoseWeight)
                        + txtWeight + getString(com.common.lib.R.string.Pound);
                // Same span layout as the kilogram branch, ending where the pound label begins.
                SpannableString spannableString = new SpannableString(contentString);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                        getResources().getColor(com.common.lib.R.color.average_rate_txt_color));
                spannableString.setSpan(colorSpan, getString(com.common.lib.R.string.SuggestToLoseWeight).length(),
                        contentString.indexOf(getString(com.common.lib.R.string.Pound)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                layoutDataBinding.gapWeight.setText(spannableString);
            } else {
                // Need to gain weight
                String contentString = getString(com.common.lib.R.string.SuggestToGainWeight)
                        + txtWeight + getString(com.common.lib.R.string.Pound);
                SpannableString spannableString = new SpannableString(contentString);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                        getResources().getColor(com.common.lib.R.color.average_rate_txt_color));
                // The gain-weight hint colours the number between its prefix and the pound label,
                // matching the lose-weight branch above.
                spannableString.setSpan(
                        colorSpan, getString(com.common.lib.R.string.SuggestToGainWeight).length(),
                        contentString.indexOf(getString(com.common.lib.R.string.Pound)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                layoutDataBinding.gapWeight.setText(spannableString);
            }
        }
    }
}
