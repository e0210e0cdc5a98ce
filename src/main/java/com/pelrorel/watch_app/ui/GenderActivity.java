/*
 * Collects the user's sex and birth date during setup. It then either passes them to the next
 * screen or, on skip, saves a profile with fixed defaults. GenderModel delivers year, month and
 * day arrays through LiveData, and each wheel selection requests the next level, so the year
 * drives the months and the month drives the days, with the chosen positions kept in index fields.
 * Skipping loads the stored Person: tourist accounts are filled and saved locally, while
 * registered accounts post a user-info request, then a config request with default goals, then a
 * local daily save. Every finished path opens MainActivity or AddWatchActivity depending on
 * whether a device name is stored, and broadcasts the close action that ClosePageReceiver listens
 * for.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.WatchApplication;
import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityGenderBinding;
import com.pelrorel.watch_app.model_view.GenderModel;
import com.pelrorel.watch_app.model_view.WeightInputModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.net.HttpStatusParse;
import com.net.been.SetConfigInfo;
import com.net.been.UserInfoEdit;
import com.net.request_api.SetConfigRequest;
import com.net.request_api.UserInfoRequest;

import java.util.Calendar;

public class GenderActivity extends BaseActivity<ActivityGenderBinding> {

    /**
     * Arrays delivered by GenderModel. The adapters read these fields on every call and keep no
     * copy, so replacing a field and setting a new adapter changes what the wheel shows.
     */
    int[] yearData, monthData, dayData;
    /**
     * Starts at 0, so a year list that does not contain 1996 still selects the first entry.
     */
    int yearIndex = 0;
    /**
     * -1 marks a wheel that has not been set up yet. The first delivery searches for the default
     * value and styles the wheel; later deliveries keep the current index, clamped to the new
     * length.
     */
    int monthIndex = -1, dayIndex = -1;
    GenderModel genderModel;
    private String imageUri;
    /**
     * Created by syncWeight and later updated by the weightInputModel observer, which therefore
     * relies on syncWeight having run first.
     */
    private WeightDataCache mWeightDataCache;
    private String nickName;
    private WeightInputModel weightInputModel;
    private String userId;
    /**
     * Registered once in initData and released in onDestroy.
     */
    ClosePageReceiver closePageReceiver;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gender;
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The user id, nickname and image uri from the previous screen are forwarded unchanged to
        // UnitActivity by the next button.
        userId = getIntent().getStringExtra("userId");
        // WeightInputModel is built with an application-aware factory, while GenderModel uses the
        // default provider; both are scoped to this activity.
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
        weightInputModel = new ViewModelProvider(this, factory).get(WeightInputModel.class);

        nickName = getIntent().getStringExtra("nick");
        imageUri = getIntent().getStringExtra("imageUri");

        genderModel = new ViewModelProvider(this).get(GenderModel.class);
        // Tourist save finished. There is no direct finish here; this page closes when its own
        // receiver gets the broadcast sent below.
        genderModel.saveTouristMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person info) {
                // A non-empty device name means a watch is already linked, so the main screen
                // opens; otherwise the user goes on to add one.
                if (!TextUtils.isEmpty(info.uDeviceName))
                    startActivity(new Intent(GenderActivity.this, MainActivity.class));
                else
                    startActivity(new Intent(GenderActivity.this, AddWatchActivity.class));
                sendBroadcast(new Intent("com.east.apex.shut.default.set.page"));
            }
        });
        // After the registered profile is stored, the default goals are sent to the server before
        // they are written locally.
        genderModel.saveRegisterMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person info) {
                SetConfigRequest request = new SetConfigRequest();
                // These are the same default goals that saveData writes for tourist accounts and
                // that are copied into the Person below; keep all three sets in step.
                request.setTargetWeight(60000F);
                request.setTargetSleepDuration(8 * 3600);
                request.setTargetDistance(5000);
                request.setTargetStep(7000);
                request.setTargetCalorie(500000);
                request.setTargetSportDuration(30 * 60);
                request.setSATOKEN(UIDataProvider.getToken());
                // Tagged with this activity, so the EasyHttp.cancel call in onDestroy drops the
                // request if the page goes away.
                PostRequest postRequest = EasyHttp.post(GenderActivity.this).tag(GenderActivity.this).api(request);
                postRequest.request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String s) {
                        // The reply can arrive after the page is destroyed, so the dialog shown in
                        // saveData is dismissed only while the activity is still alive.
                        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED)
                            waitingDialog.dismiss();
                        // Stays false for an empty body, an unparsable body, a null parse result
                        // or a non-zero status. All of these fall back to navigation without
                        // storing the goals.
                        boolean isSuccess = false;
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                Gson gson = new Gson();
                                SetConfigInfo setConfigInfo = gson.fromJson(s
                                        , new TypeToken<SetConfigInfo>() {
                                        }.getType());
                                if (setConfigInfo != null) {
                                    HttpStatusParse httpStatusParse = new HttpStatusParse();
                                    int status = httpStatusParse.parseHttpStatus(setConfigInfo.getStatus());
                                    // A zero status means the server accepted the goals. They are
                                    // copied into the Person and saved, and navigation then
                                    // happens in the saveDailyMutable observer, not here.
                                    if (status == 0) {
                                        info.uGoalSportTime = 30 * 60;
                                        info.uGoalSleepTime = 8 * 3600;
                                        info.uGoalDistance = 5000;
                                        info.uGoalCalories = 500000;
                                        info.uGoalWeight = 60000F;
                                        info.uGoalSteps = 7000;
                                        info.distance_reach_switch = 1;
                                        info.step_reach_switch = 1;
                                        info.sport_time_reach_switch = 1;
                                        info.calorie_reach_switch = 1;
                                        info.sleep_time_reach_switch = 1;
                                        genderModel.saveDaily(info);
                                        isSuccess = true;
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                        // Fallback that still moves the user on, even though the goals were not
                        // stored locally.
                        if (!isSuccess) {
                            if (!TextUtils.isEmpty(info.uDeviceName))
                                startActivity(new Intent(GenderActivity.this, MainActivity.class));
                            else
                                startActivity(new Intent(GenderActivity.this, AddWatchActivity.class));
                            sendBroadcast(new Intent("com.east.apex.shut.default.set.page"));
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A network failure leads to the same navigation as a rejected reply, with
                        // no message shown.
                        waitingDialog.dismiss();
                        if (!TextUtils.isEmpty(info.uDeviceName))
                            startActivity(new Intent(GenderActivity.this, MainActivity.class));
                        else
                            startActivity(new Intent(GenderActivity.this, AddWatchActivity.class));
                        sendBroadcast(new Intent("com.east.apex.shut.default.set.page"));
                        finish();
                    }
                });
            }
        });
        // Final step of the registered path, reached once saveDaily completes.
        genderModel.saveDailyMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person info) {
                if (!TextUtils.isEmpty(info.uDeviceName))
                    startActivity(new Intent(GenderActivity.this, MainActivity.class));
                else
                    startActivity(new Intent(GenderActivity.this, AddWatchActivity.class));
                sendBroadcast(new Intent("com.east.apex.shut.default.set.page"));
                finish();
            }
        });
        // First link of the date chain, started by getYearData in initData and again after a state
        // restore.
        genderModel.yearMutable.observe(this, new Observer<int[]>() {
            @Override
            public void onChanged(int[] year) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    yearData = year;
                    for (int i = 0; i < yearData.length; i++) {
                        // 1996 is the preselected year; if it is absent, yearIndex keeps its
                        // previous value.
                        if (1996 == yearData[i]) {
                            yearIndex = i;
                            break;
                        }
                    }
                    // initWheel sets the current item before the adapter is attached, and the
                    // adapter then supplies the values.
                    initWheel(dataBinding.selectYear, yearIndex);
                    dataBinding.selectYear.setAdapter(new YearAdapter());
                    // Requesting months for the selected year fires monthMutable, which in turn
                    // requests the days.
                    genderModel.getMonthData(yearData[yearIndex]);
                }
            }
        });
        genderModel.monthMutable.observe(this, new Observer<int[]>() {
            @Override
            public void onChanged(int[] month) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    monthData = month;
                    // Only the first delivery looks for month 8 and styles the wheel. Later
                    // deliveries, after a year change, keep the user's month.
                    if (monthIndex == -1) {
                        for (int i = 0; i < monthData.length; i++) {
                            if (8 == monthData[i]) {
                                monthIndex = i;
                                break;
                            }
                        }
                        initWheel(dataBinding.selectMonth, monthIndex);
                    }
                    dataBinding.selectMonth.setAdapter(new MonthAdapter());
                    // Keeps the index valid when the new list is shorter. For example, index 11
                    // with an eight-entry list becomes 7.
                    if (monthIndex >= monthData.length) {
                        monthIndex = monthData.length - 1;
                    }
                    dataBinding.selectMonth.setCurrentItem(monthIndex);
                    // Days are requested for the selected year and month pair, which fires
                    // dayMutable.
                    genderModel.getDayData(yearData[yearIndex], monthData[monthIndex]);
                }
            }
        });
        genderModel.dayMutable.observe(this, new Observer<int[]>() {
            @Override
            public void onChanged(int[] day) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    dayData = day;
                    // Same first-delivery pattern as the month wheel, with 27 as the preselected
                    // day.
                    if (dayIndex == -1) {
                        for (int i = 0; i < dayData.length; i++) {
                            if (27 == dayData[i]) {
                                dayIndex = i;
                                break;
                            }
                        }
                        initWheel(dataBinding.selectDay, dayIndex);
                    }
                    dataBinding.selectDay.setAdapter(new DayAdapter());
                    // When the list gets shorter, for example index 30 with a 30-entry list, the
                    // index is clamped to 29 so the birthday string never reads past the end.
                    if (dayIndex >= dayData.length) {
                        dayIndex = dayData.length - 1;
                    }
                    dataBinding.selectDay.setCurrentItem(dayIndex);
                }
            }
        });
        // Receives the Person loaded after the skip button. saveData accepts a null value here.
        genderModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person info) {
                saveData(info);
            }
        });
        //注册关闭界面的广播
        IntentFilter intentFilter = new IntentFilter("com.east.apex.shut.default.set.page");
        // The null check keeps the receiver from being registered twice.
        if (closePageReceiver == null) {
            closePageReceiver = new ClosePageReceiver();
            // The registerReceiver overload that takes flags exists from API 26; older versions
            // use the two-argument form.
            if (Build.VERSION.SDK_INT >= 26) {
                registerReceiver(closePageReceiver, intentFilter, RECEIVER_EXPORTED);
            } else {
                registerReceiver(closePageReceiver, intentFilter);
            }
        }
        Log.e(TAG, "昵称:" + nickName + ",图像地址:" + imageUri);
        // Starts the year, month and day chain.
        genderModel.getYearData();
        dataBinding.selectYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    // A year change reloads the months, which reloads the days and re-clamps the
                    // day index.
                    yearIndex = index;
                    genderModel.getMonthData(yearData[yearIndex]);
                }
            }
        });
        dataBinding.selectMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    // A month change reloads the days for the current year.
                    monthIndex = index;
                    genderModel.getDayData(yearData[yearIndex], monthData[monthIndex]);
                }
            }
        });
        dataBinding.selectDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A day change loads nothing more; the index is only read when saving or moving
                // on.
                dayIndex = index;
            }
        });
        dataBinding.nextButton.setOnClickListener((v) -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // Sex code is 0 when the man button is checked and 1 otherwise.
            int sex = dataBinding.sexLayout.getCheckedRadioButtonId() == R.id.man ? 0 : 1;
            Intent intent = new Intent(GenderActivity.this, UnitActivity.class);
            intent.putExtra("sex", sex);
            // Month and day are zero-padded to two digits, so year 1996, month 8, day 7 gives
            // "1996-08-07".
            intent.putExtra("birthday", yearData[yearIndex] + "-" + (monthData[monthIndex] < 10 ? ("0" + monthData[monthIndex]) : monthData[monthIndex]) + "-" + (dayData[dayIndex] < 10 ? "0" + dayData[dayIndex] : dayData[dayIndex]));
            intent.putExtra("nick", nickName);
            intent.putExtra("imageUri", imageUri);
            intent.putExtra("userId", userId);
            // This page stays open after starting UnitActivity; it closes later when the close
            // broadcast arrives.
            startActivity(intent);
        });
        dataBinding.skipButton.setOnClickListener((v) -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // Skip does not move to the next screen. It loads the stored user so that saveData can
            // fill in defaults through the personMutable observer.
            genderModel.getUserInfo();
        });
        // Outcome of a weight save. 0 marks the cached record unsynced and saves it; any other
        // value only marks the in-memory record as synced.
        weightInputModel.dataMutable.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                if (i == 0) {
                    mWeightDataCache.setIsSync(false);
                    Log.e(TAG, "保存本地的体重数据:" + new Gson().toJson(mWeightDataCache));
                    weightInputModel.saveWeight(mWeightDataCache);
                } else {
                    mWeightDataCache.setIsSync(true);
                }

            }
        });

    }

    /**
     * Builds the profile from the selected sex and date plus a fixed height, unit and weight.
     * Tourist ids are saved locally only; other accounts post the profile to the server first.
     */
    private void saveData(Person info) {
        // Tourist accounts are recognised by the stored user id containing the marker text.
        if (UIDataProvider.getUserId().contains("tourist_id")) {
            // A tourist with no stored record gets a fresh Person.
            if (null == info)
                info = new Person();
            info.uSex = dataBinding.sexLayout.getCheckedRadioButtonId() == R.id.man ? 0 : 1;
            info.uHigh = 170f;
            info.uUnit = 0;
            info.uImage = imageUri;
            info.uBirthday = yearData[yearIndex] + "-" + (monthData[monthIndex] < 10 ? "0" + monthData[monthIndex] : monthData[monthIndex]) + "-" + (dayData[dayIndex] < 10 ? "0" + dayData[dayIndex] : dayData[dayIndex]);
            info.uNick = nickName;
            info.uWeight = 60000f;

            info.sleep_time_reach_switch = 1;
            info.step_reach_switch = 1;
            info.calorie_reach_switch = 1;
            info.distance_reach_switch = 1;
            info.sport_time_reach_switch = 1;
            info.uGoalSteps = 7000;
            info.uGoalWeight = 60000F;
            info.uGoalCalories = 500000;
            info.uGoalDistance = 5000;
            info.uGoalSleepTime = 8 * 3600;
            info.uGoalSportTime = 30 * 60;

            // Records the default weight before the tourist profile is saved. The tourist branch
            // of syncWeight saves locally and makes no network call.
            syncWeight(info);
            genderModel.saveTouristInfo(info);
        } else {
            // For registered users the stored fields are copied into a new Person. The values from
            // this page are written into it only after the server accepts the profile.
            Person nPerson = new Person();
            if (null != info) {
                nPerson.setUCountryCode(info.uCountryCode);
                nPerson.setUId(info.uId);
                nPerson.setSportSetting(info.sportSetting);
                nPerson.setFeature_info(info.feature_info);
                nPerson.setCalorie_reach_switch(info.calorie_reach_switch);
                nPerson.setDistance_reach_switch(info.distance_reach_switch);
                nPerson.setSleep_time_reach_switch(info.sleep_time_reach_switch);
                nPerson.setSport_time_reach_switch(info.sport_time_reach_switch);
                nPerson.setStep_reach_switch(info.step_reach_switch);

                nPerson.setUBirthday(info.uBirthday);
                nPerson.setUDeviceAddress(info.uDeviceAddress);
                nPerson.setUDeviceCode(info.uDeviceCode);
                nPerson.setUDeviceIcon(info.uDeviceIcon);
                nPerson.setUDeviceId(info.uDeviceId);
                nPerson.setUDeviceName(info.uDeviceName);
                nPerson.setUDialLimitSize(info.uDialLimitSize);
                nPerson.setUGoalCalories(info.uGoalCalories);
                nPerson.setUGoalDistance(info.uGoalDistance);
                nPerson.setUGoalSleepTime(info.uGoalSleepTime);
                nPerson.setUGoalSportTime(info.uGoalSportTime);
                nPerson.setUGoalSteps(info.uGoalSteps);
                nPerson.setUGoalWeight(info.uGoalWeight);
                nPerson.setUHigh(info.uHigh);
                nPerson.setUImage(info.uImage);
                nPerson.setUNick(info.uNick);
                nPerson.setUPeriod(info.uPeriod);
                nPerson.setUSex(info.uSex);
                nPerson.setUSnNo(info.uSnNo);
                nPerson.setUTEMPERATURE(info.uTEMPERATURE);
                nPerson.setUUnit(info.uUnit);
                nPerson.setUWeight(info.uWeight);
                nPerson.setWatch_info(info.watch_info);
                nPerson.setWearMode(info.wearMode);
            }
            UserInfoRequest request = new UserInfoRequest();
            request.setGender(dataBinding.sexLayout.getCheckedRadioButtonId() == R.id.man ? 0 : 1);
            // Same zero-padded year-month-day format as the next button uses.
            request.setBirthday(yearData[yearIndex] + "-" + (monthData[monthIndex] < 10 ? ("0" + monthData[monthIndex]) : monthData[monthIndex]) + "-" + (dayData[dayIndex] < 10 ? ("0" + dayData[dayIndex]) : dayData[dayIndex]));
            request.setHeight(170f);
            request.setNickName(nickName);
            request.setUnit(0);
            request.setWeight(60000f);
            // The country code is sent only when a non-empty one is stored.
            if (null != info && !TextUtils.isEmpty(info.uCountryCode)) {
                request.setCountryCode(info.uCountryCode);
            }
            request.setSATOKEN(UIDataProvider.getToken());
            // The avatar is sent only when a uri was passed in.
            if (!TextUtils.isEmpty(imageUri))
                request.setAvatar(imageUri);
            // On success this dialog stays open through the config request and is dismissed in
            // that request's callbacks; error branches here dismiss it directly.
            waitingDialog.show();
            PostRequest postRequest = EasyHttp.post(GenderActivity.this).tag(GenderActivity.this).api(request);
            postRequest.request(new OnHttpListener<String>() {
                @Override
                public void onSucceed(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            Gson gson = new Gson();
                            UserInfoEdit userInfo = gson.fromJson(s
                                    , new TypeToken<UserInfoEdit>() {
                                    }.getType());
                            if (null != userInfo) {
                                HttpStatusParse httpStatusParse = new HttpStatusParse();
                                int code = httpStatusParse.parseHttpStatus(userInfo.getStatus());
                                // A zero status means accepted. The page values are copied into
                                // the new Person, a weight record is written, and saveRegisterInfo
                                // leads on to the saveRegisterMutable observer.
                                if (code == 0) {
                                    nPerson.uNick = nickName;
                                    nPerson.uSex = dataBinding.sexLayout.getCheckedRadioButtonId() == R.id.man ? 0 : 1;
                                    nPerson.uBirthday = yearData[yearIndex] + "-" + (monthData[monthIndex] < 10 ? "0" + monthData[monthIndex] : monthData[monthIndex]) + "-" + (dayData[dayIndex] < 10 ? "0" + dayData[dayIndex] : dayData[dayIndex]);
                                    nPerson.uImage = imageUri;
                                    nPerson.uUnit = 0;
                                    nPerson.uHigh = 170;
                                    nPerson.uWeight = 60000f;
                                    syncWeight(nPerson);
                                    genderModel.saveRegisterInfo(nPerson);
                                } else {
                                    waitingDialog.dismiss();
                                    // A non-zero parsed status is used directly as a string
                                    // resource id for the message.
                                    showToast(getString(code));
                                }
                            } else {
                                waitingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            // A parse failure is turned by HttpStatusParse into a string resource
                            // id for the message.
                            waitingDialog.dismiss();
                            HttpStatusParse httpStatusParse = new HttpStatusParse();
                            showToast(getString(httpStatusParse.parseHttpException(e, WatchApplication.getInstance())));
                        }
                    } else {
                        waitingDialog.dismiss();
                    }
                }

                @Override
                public void onFail(Exception e) {
                    waitingDialog.dismiss();
                    // The exception is mapped to a string resource id, the same way as in the
                    // parse-failure branch.
                    HttpStatusParse httpStatusParse = new HttpStatusParse();
                    showToast(getString(httpStatusParse.parseHttpException(e, WatchApplication.getInstance())));
                    Log.e(TAG, "添加用户信息时出现错误:" + e.getMessage());
                }
            });
        }
    }

    /**
     * Builds a weight record for today from the Person's weight and height. time_stamp holds the
     * current time in milliseconds, and dayStampTime holds local midnight of the same day.
     */
    private void syncWeight(Person info) {
        mWeightDataCache = new WeightDataCache();
        mWeightDataCache.setWeight(info.uWeight);
        mWeightDataCache.setUnit(0);
        mWeightDataCache.setHeight(info.uHigh);
        mWeightDataCache.setUserId(UIDataProvider.getUserId());
        Calendar calendar = Calendar.getInstance();
        long timeStamp = calendar.getTimeInMillis();
        Log.e(TAG, "当前修改时间:" + timeStamp);
        mWeightDataCache.setTime_stamp(timeStamp);
        // Clearing hour, minute, second and millisecond turns a time such as 14:35:12.250 into
        // 00:00:00.000 on the same day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mWeightDataCache.setDayStampTime(calendar.getTimeInMillis());
        // Tourist records are stored locally and marked unsynced.
        if (UIDataProvider.getUserId().contains("tourist_id")) {
            mWeightDataCache.setIsSync(false);
            weightInputModel.saveWeight(mWeightDataCache);
        } else {
            Log.e(TAG, "开始设置的体重");
            // The server gets local midnight in seconds. Dividing the millisecond value by 1000
            // turns, for example, 86400000 into 86400.
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.MILLISECOND, 0);
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.set(Calendar.HOUR_OF_DAY, 0);
            long timeStamp1 = calendar1.getTimeInMillis();
            long timeStamp2 = timeStamp1 / 1000;
            // Height is rounded to an int, so 170.4 becomes 170.
            weightInputModel.transData2Net(Math.round(info.uHigh), info.uWeight, UIDataProvider.getToken(), timeStamp2);
        }
    }

    /**
     * Shared wheel styling: non-cyclic, five visible rows, centred text, transparent dividers and
     * doubled line spacing, starting at the given index.
     */
    private void initWheel(WheelView wheelView, int index) {
        wheelView.setCyclic(false);
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setDividerColor(Color.TRANSPARENT);
        wheelView.setItemsVisibleCount(5);
        wheelView.setCurrentItem(index);
        wheelView.setTextColorOut(getResources().getColor(com.common.lib.R.color.dialog_birthday_outSide_color));
        wheelView.setTextSize(17f);
        wheelView.setTextColorCenter(getResources().getColor(com.common.lib.R.color.submit_button_color));
        wheelView.setLineSpacingMultiplier(2f);
    }

    @Override
    protected void setTitle() {
        // 设置 Toolbar 的图标
        dataBinding.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        // setSupportActionBar must run before getSupportActionBar, which then returns the
        // toolbar-backed bar whose title is cleared.
        setSupportActionBar(dataBinding.tooBar);
        // 去除默认Title显示
        getSupportActionBar().setTitle(null);
        dataBinding.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon closes only this page.
                finish();
            }
        });
    }

    /**
     * Shows the current yearData; it reads the field on each call rather than holding a copy.
     */
    class YearAdapter implements WheelAdapter {
        @Override
        public int getItemsCount() {
            return yearData.length;
        }

        @Override
        public Object getItem(int index) {
            // The int is boxed to an Integer for display.
            return yearData[index];
        }

        @Override
        public int indexOf(Object o) {
            for (int i = 0; i < yearData.length; i++) {
                if (Integer.valueOf(yearData[i]).equals(o)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Shows the current monthData, read from the field on each call.
     */
    class MonthAdapter implements WheelAdapter {
        @Override
        public int getItemsCount() {
            return monthData.length;
        }

        @Override
        public Object getItem(int index) {
            return monthData[index];
        }

        @Override
        public int indexOf(Object o) {
            for (int i = 0; i < monthData.length; i++) {
                if (Integer.valueOf(monthData[i]).equals(o)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Shows the current dayData, read from the field on each call.
     */
    class DayAdapter implements WheelAdapter {
        @Override
        public int getItemsCount() {
            return dayData.length;
        }

        @Override
        public Object getItem(int index) {
            return dayData[index];
        }

        @Override
        public int indexOf(Object o) {
            for (int i = 0; i < dayData.length; i++) {
                if (Integer.valueOf(dayData[i]).equals(o)) {
                    return i;
                }
            }
            return -1;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initData and nulls the field, so it is not
        // unregistered twice.
        if (null != closePageReceiver) {
            unregisterReceiver(closePageReceiver);
            closePageReceiver = null;
        }
        // Cancels pending EasyHttp requests tagged with this activity before the destroy finishes.
        EasyHttp.cancel(GenderActivity.this);
        super.onDestroy();
    }

    /**
     * Closes this page when the close broadcast arrives. Every completion path sends this
     * broadcast, including the tourist observer, which never calls finish itself.
     */
    class ClosePageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is compared case-insensitively, and an empty action is ignored.
            if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("com.east.apex.shut.default.set.page")) {
                finish();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Requests the year list again, so the year, month and day chain rebuilds the wheels after
        // the state is restored.
        genderModel.getYearData();
    }
}
