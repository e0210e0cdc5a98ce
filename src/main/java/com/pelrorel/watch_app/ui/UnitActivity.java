/*
 * Collects height and weight for a profile whose other fields arrive as intent extras, saves it,
 * then opens either the main screen or the add-watch screen. Two ruler views feed the fields high
 * (always centimetres) and weight (ruler value times 1000 in metric mode, times 454 in imperial
 * mode). The unit radio group switches the ruler ranges and labels between metric and imperial.
 * Next or skip calls unitModel.queryPerson, and the person returned decides the path: tourist ids
 * are saved locally, while other users are posted to the server, re-read, saved, and then given
 * default goal settings remotely. Each step reports back through a LiveData observer registered in
 * initData, so all of them are in place before any button can be pressed.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.WatchApplication;
import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.utils.LogUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityUnitBinding;
import com.pelrorel.watch_app.model_view.UnitModel;
import com.pelrorel.watch_app.model_view.WeightInputModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.view.RulerView;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.SetConfigInfo;
import com.net.been.UserInfoEdit;
import com.net.request_api.SetConfigRequest;
import com.net.request_api.UserInfoRequest;

import java.util.Calendar;

public class UnitActivity extends BaseActivity<ActivityUnitBinding> {

    /**
     * Ruler bounds in centimetres; the imperial bounds are these times 0.3937, rounded, which
     * gives 26 to 98 inches.
     */
    private final int oriMaxHigh = 250;
    private final int oriMinHigh = 66;
    /**
     * Ruler bounds in kilograms; the imperial bounds are these times 2.20462, rounded, which gives
     * 22 to 485 pounds.
     */
    private final int oriMinWeight = 10;
    private final int oriMaxWeight = 220;
    UnitModel unitModel;
    private WeightInputModel weightInputModel;
    private String userId;
    /**
     * Height is kept in centimetres in both modes, so a unit switch can always redraw from it.
     */
    private float high;
    /**
     * The default 60000 shows as 60 kg; in imperial mode a reading of 132 lb is stored as 132 ×
     * 454 = 59928.
     */
    private float weight;
    private String imageUri;
    private String nickName;
    private String birthday;
    private int sex;
    /**
     * Record built by syncWeight and read later by the dataMutable observer, so it is null until
     * syncWeight has run.
     */
    private WeightDataCache mWeightDataCache;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_unit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Uses the Android view-model factory so this model can be handed the Application; it
        // uploads or stores the record built by syncWeight.
        weightInputModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(WeightInputModel.class);
        // Profile fields from the previous screen. They are copied into the Person or the server
        // request only when saving, and sex is 0 when the extra is absent.
        userId = getIntent().getStringExtra("userId");
        imageUri = getIntent().getStringExtra("imageUri");
        sex = getIntent().getIntExtra("sex", 0);
        birthday = getIntent().getStringExtra("birthday");
        nickName = getIntent().getStringExtra("nick");
        Log.e(TAG , "昵称:" + nickName + ",图像:" + imageUri + ",生日:" + birthday + ",性别:" + sex);
        unitModel = new ViewModelProvider(this).get(UnitModel.class);
        // Last step of the tourist path after saveTouristInfo: a bound device name leads to the
        // main screen, otherwise to pairing a watch, and this screen closes in both cases.
        unitModel.saveTouristMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (!TextUtils.isEmpty(person.uDeviceName)) {
                    startActivity(new Intent(UnitActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(UnitActivity.this, AddWatchActivity.class));
                }
                finish();
            }
        });

        // Registered-user step after saveRegisterInfo: posts default goal targets, with the target
        // weight taken from the weight field, before moving on.
        unitModel.saveRegisterMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                SetConfigRequest setConfigRequest = new SetConfigRequest();
                setConfigRequest.setTargetWeight(Math.round(weight));
                setConfigRequest.setTargetSleepDuration(28800); // 8小时
                setConfigRequest.setTargetDistance(5000);
                setConfigRequest.setTargetStep(7000);
                setConfigRequest.setTargetCalorie(500000);
                setConfigRequest.setTargetSportDuration(1800);
                setConfigRequest.setSATOKEN(UIDataProvider.getToken());

                EasyHttp.post(UnitActivity.this)
                        .tag(UnitActivity.this).api(setConfigRequest).request(
                        new OnHttpListener<String>() {
                            @Override
                            public void onSucceed(String result) {
                                // The reply can arrive after the screen is destroyed, and
                                // dismissing the dialog is skipped then.
                                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                                    waitingDialog.dismiss();
                                }
                                // Only a parsed reply with status 0 stores the matching goals
                                // locally through saveDaily, whose observer does the navigation;
                                // an empty reply or a non-zero status falls through to navigate
                                // directly.
                                if (!TextUtils.isEmpty(result)) {
                                    try {
                                        SetConfigInfo setConfigInfo = new Gson().fromJson(result, new TypeToken<SetConfigInfo>() {}.getType());
                                        if (setConfigInfo != null) {
                                            int status = new HttpStatusParse().parseHttpStatus(setConfigInfo.getStatus());
                                            if (status == 0) {
                                                person.sport_time_reach_switch = 1;
                                                person.sleep_time_reach_switch = 1;
                                                person.calorie_reach_switch = 1;
                                                person.step_reach_switch = 1;
                                                person.distance_reach_switch = 1;
                                                person.uGoalSteps = 7000;
                                                person.uGoalWeight = Math.round(weight);
                                                person.uGoalCalories = 500000;
                                                person.uGoalDistance = 5000;
                                                person.uGoalSleepTime = 28800;
                                                person.uGoalSportTime = 1800;
                                                unitModel.saveDaily(person);
                                                return;
                                            }
                                        }
                                    } catch (Exception e) {
                                        // A parse failure shows a toast and returns, so the user
                                        // stays here and can press next again.
                                        showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                        return;
                                    }
                                }
                                if (!TextUtils.isEmpty(person.uDeviceName)) {
                                    startActivity(new Intent(UnitActivity.this, MainActivity.class));
                                } else {
                                    startActivity(new Intent(UnitActivity.this, AddWatchActivity.class));
                                }
                                finish();
                            }

                            @Override
                            public void onFail(Exception e) {
                                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                                    waitingDialog.dismiss();
                                }
                                // A failed request still leaves the screen, but the goals were not
                                // stored locally in this case.
                                if (!TextUtils.isEmpty(person.uDeviceName)) {
                                    startActivity(new Intent(UnitActivity.this, MainActivity.class));
                                } else {
                                    startActivity(new Intent(UnitActivity.this, AddWatchActivity.class));
                                }
                                finish();
                            }
                        });

            }
        });
        // Reached only after saveDaily, which happens only when the server accepted the goal
        // settings.
        unitModel.saveDailyMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (!TextUtils.isEmpty(person.uDeviceName)) {
                    startActivity(new Intent(UnitActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(UnitActivity.this, AddWatchActivity.class));
                }
                finish();
            }
        });

        dataBinding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignoring a fast second tap keeps one press from starting two save chains with
                // duplicate requests.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                saveData();
            }
        });

        //设置初始值
        high = 170;
        // Start values of 170 cm and 60000, shown as 60 kg; the rulers get metric ranges here.
        weight = 60000;

        dataBinding.highRulerView.setValue(Math.round(high), oriMinHigh, oriMaxHigh, 1);
        // The ruler steps in whole kilograms, so the stored value is divided by 1000 and rounded.
        dataBinding.weightRulerView.setValue(Math.round(weight / 1000), oriMinWeight, oriMaxWeight, 1);

        setHighText(high, getString(com.common.lib.R.string.Cm));
        setWeightText(weight / 1000, getString(com.common.lib.R.string.Kg));


        dataBinding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                saveData();

            }
        });

        // Converts the ruler reading back to centimetres according to the selected unit.
        dataBinding.highRulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    if (dataBinding.unitLayout.getCheckedRadioButtonId() == R.id.internation) {
                        high = value;
                        setHighText(high, getString(com.common.lib.R.string.Cm));
                    } else {
                        //英制时
                        if (value == Math.round(oriMaxHigh * 0.3937f)) {
                            //最大值
                            high = 250;
                        } else if (value == Math.round(oriMinHigh * 0.3937f)) {
                            //最小值
                            high = 66;
                        } else {
                            //其他值
                            high = value / 0.39370078f;
                        }
                        // The branches above pin the ends of the imperial range to exactly 250 and
                        // 66 cm, because 98 inches divided by 0.39370078 would give about 248.9
                        // cm. The label converts the centimetre value back to inches.
                        setHighText(high * 0.39370078f, getString(com.common.lib.R.string.Inch));
                    }
                }
            }
        });

        // Examples: 60 on the metric ruler stores 60000, and 132 on the pound ruler stores 59928.
        dataBinding.weightRulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    LogUtils.d(TAG, "" + value);
                    if (dataBinding.unitLayout.getCheckedRadioButtonId() == R.id.internation) {
                        //公制
                        weight = value * 1000;
                        setWeightText(weight / 1000, getString(com.common.lib.R.string.Kg));
                    } else {
                        //英制

                        weight = value * 454;
                        setWeightText(weight / 454, getString(com.common.lib.R.string.Pound));
                    }
                }
            }
        });

        // Rescales both rulers and labels from the stored centimetres and weight, so toggling
        // units repeatedly does not pile up rounding from ruler values.
        dataBinding.unitLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    if (checkedId == R.id.internation) {
                        setHighText(Math.round(high), getString(com.common.lib.R.string.Cm));
                        setWeightText(Math.round(weight / 1000), getString(com.common.lib.R.string.Kg));

                        dataBinding.highRulerView.setValue(Math.round(high), oriMinHigh, oriMaxHigh, 1);
                        dataBinding.weightRulerView.setValue(Math.round(weight / 1000), oriMinWeight, oriMaxWeight, 1);
                    } else {
                        LogUtils.d(TAG, "身高最大值 最小值 " + Math.round(oriMaxHigh * 0.3937f) + "  " + Math.round(oriMinHigh * 0.3937f));

                        setHighText(Math.round(high * 0.39370078f), getString(com.common.lib.R.string.Inch));
                        setWeightText(Math.round(weight / 454), getString(com.common.lib.R.string.Pound));
                        LogUtils.d(TAG, "体重最大值 最小值 " + Math.round(oriMaxWeight * 2.20462f) + "  " + Math.round(oriMinWeight * 2.20462f));
                        // Example: 170 cm × 0.39370078 = 66.9, shown as 67 on a 26 to 98 ruler;
                        // 60000 / 454 = 132.2, shown as 132 on a 22 to 485 ruler.
                        dataBinding.highRulerView.setValue(Math.round(high * 0.39370078f), Math.round(oriMinHigh * 0.3937f), Math.round(oriMaxHigh * 0.3937f), 1);
                        dataBinding.weightRulerView.setValue(Math.round(weight / 454), Math.round(oriMinWeight * 2.20462f), Math.round(oriMaxWeight * 2.20462f), 1);
                    }
                }
            }
        });

        // Result of the upload started in syncWeight. Code 0 means it failed, so the record is
        // flagged unsynced and stored locally for a later sync; any other code flags it synced.
        weightInputModel.dataMutable.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                if (code == 0) {
                    //同步失败，保存到本地
                    mWeightDataCache.setIsSync(false);
                    Log.e(TAG , "保存本地的体重数据:" + new Gson().toJson(mWeightDataCache));
                    weightInputModel.saveWeight(mWeightDataCache);
                } else {
                    mWeightDataCache.setIsSync(true);
                }
            }
        });

        // Answer to queryPerson from saveData. A missing person becomes a new Person, and a
        // missing id is taken from the userId extra. An id containing tourist_id means a
        // local-only save; any other id, even an empty one, sends the profile to the server.
        unitModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person p) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    if (p == null){
                        p = new Person();
                    }
                    if (TextUtils.isEmpty(p.uId)){
                        p.uId = userId;
                    }
                    Log.e(TAG, "用户ID:" + p.uId);
                    if (TextUtils.isEmpty(p.uId) || !p.uId.contains("tourist_id")) {
                        //正式用户  注册成功的用户获取

                        UserInfoRequest userInfoRequest = new UserInfoRequest();
                        userInfoRequest.setSATOKEN(UIDataProvider.getToken());
                        if (!TextUtils.isEmpty(imageUri))
                            userInfoRequest.setAvatar(imageUri);
                        // Unit is sent as 0 for metric and 1 for imperial, the same coding stored
                        // in uUnit on the tourist path.
                        userInfoRequest.setUnit(dataBinding.unitLayout.getCheckedRadioButtonId() == R.id.internation ? 0 : 1);
                        userInfoRequest.setNickName(nickName);
                        userInfoRequest.setGender(sex);
                        userInfoRequest.setHeight(high);
                        userInfoRequest.setBirthday(birthday);
                        userInfoRequest.setWeight(weight);
                        // The country code is forwarded only when the stored person has one.
                        if (p != null && !TextUtils.isEmpty(p.uCountryCode))
                            userInfoRequest.setCountryCode(p.uCountryCode);
                        // The dialog stays up for the whole request, and both callbacks dismiss
                        // it.
                        waitingDialog.show();
                        EasyHttp.post(UnitActivity.this)
                                .tag(UnitActivity.this)
                                .api(userInfoRequest)
                                .request(new OnHttpListener<String>() {
                                    @Override
                                    public void onSucceed(String data) {
                                        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                                            waitingDialog.dismiss();
                                            if (!TextUtils.isEmpty(data)) {
                                                try {
                                                    UserInfoEdit userInfoEdit = new Gson().fromJson(data, new TypeToken<UserInfoEdit>() {
                                                    }.getType());
                                                    if (userInfoEdit != null) {
                                                        // Status 0 re-reads the registered person and
                                                        // continues at registerPersonMutable. Any other
                                                        // status is used as a string resource id for the
                                                        // toast, and the user stays here.
                                                        int status = new HttpStatusParse().parseHttpStatus(userInfoEdit.getStatus());
                                                        if (status == 0) {
                                                            //信息修改成功
                                                            unitModel.queryRegisterPerson();
                                                        } else {
                                                            waitingDialog.dismiss();
                                                            showToast(getString(status));
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                                            waitingDialog.dismiss();
                                            // On failure the user stays on this screen with an
                                            // error toast and can retry.
                                            showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                                        }
                                    }
                                });

                    } else {
                        //游客登录时，更新本地
                        p.sleep_time_reach_switch = 1;
                        p.calorie_reach_switch = 1;
                        p.sport_time_reach_switch = 1;
                        p.step_reach_switch = 1;
                        p.distance_reach_switch = 1;
                        // These are the goal values the registered path sends to the server,
                        // except the weight goal, which stays at the 60 kg default here.
                        p.uGoalSteps = 7000;
                        p.uGoalWeight = 60000;
                        p.uGoalCalories = 500000;
                        p.uGoalDistance = 5000;
                        p.uGoalSleepTime = 28800;
                        p.uGoalSportTime = 1800;
                        p.uUnit = dataBinding.unitLayout.getCheckedRadioButtonId() == R.id.internation ? 0 : 1;
                        p.uHigh = Math.round(high);
                        // Height and weight are rounded to whole numbers; weight keeps its stored
                        // scale, for example 59928 after choosing 132 lb.
                        p.uWeight = Math.round(weight);
                        p.uImage = imageUri;
                        p.uBirthday = birthday;
                        p.uSex = sex;
                        p.uNick = nickName;
                        //将游客数据同步至体重库
                        syncWeight(p);
                        // Must come after syncWeight, which reads the uWeight and uHigh set above.
                        // When this save completes, saveTouristMutable fires.
                        unitModel.saveTouristInfo(p);
                    }

                }
            }
        });
        // Answer to queryRegisterPerson once the server accepted the profile. The local copy is
        // overwritten with this screen's values, synced to the weight store and saved, which fires
        // saveRegisterMutable.
        unitModel.registerPersonMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person p) {
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    if (p == null){
                        p = new Person();
                    }
                    p.uSex = sex;
                    p.uNick = nickName;
                    p.uUnit = dataBinding.unitLayout.getCheckedRadioButtonId() == R.id.internation ? 0 : 1;
                    p.uBirthday = birthday;
                    p.uImage = imageUri;
                    p.uWeight = Math.round(weight);
                    p.uHigh = Math.round(high);
                    //更新体重库
                    syncWeight(p);
                    unitModel.saveRegisterInfo(p);
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    private void saveData() {
        // Starts the whole save chain; its result arrives in the personMutable observer.
        unitModel.queryPerson();
    }

    //同步体重到体重库
    private void syncWeight(Person person) {
        //设置体重
        mWeightDataCache = new WeightDataCache();
        // Builds a new weight record from the person and replaces mWeightDataCache. The unit is
        // always 0, and the user id comes from UIDataProvider, not from the person.
        mWeightDataCache.setWeight(person.uWeight);
        mWeightDataCache.setUnit(0);
        mWeightDataCache.setHeight(person.uHigh);
        mWeightDataCache.setUserId(UIDataProvider.getUserId());
        Calendar newCal = Calendar.getInstance();
        long l = newCal.getTimeInMillis();
        Log.e(TAG, "当前修改时间:" + l);
        // time_stamp keeps the exact moment. The calendar is then cut to local midnight for the
        // day stamp, so all records from one day share it.
        mWeightDataCache.setTime_stamp(l);
        newCal.set(Calendar.HOUR_OF_DAY, 0);
        newCal.set(Calendar.MINUTE, 0);
        newCal.set(Calendar.SECOND, 0);
        newCal.set(Calendar.MILLISECOND, 0);
        mWeightDataCache.setDayStampTime(newCal.getTimeInMillis());
        // Tourist records are stored unsynced at once. Other users upload first, and the record is
        // stored locally only if the dataMutable observer sees code 0.
        if (person != null && !TextUtils.isEmpty(person.uId) && person.uId.contains("tourist_id")) {
            //游客：保存本地，等待同步
            mWeightDataCache.setIsSync(false);
            weightInputModel.saveWeight(mWeightDataCache);
        } else {
            Log.e(TAG, "开始设置的体重");
            //上传到服务器
            Calendar c = Calendar.getInstance();
            c.set(Calendar.MILLISECOND, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.HOUR_OF_DAY, 0);
            // The upload uses the same local midnight, but in seconds instead of milliseconds.
            long timeCurrentPeriodInCalendar1 = c.getTimeInMillis() / 1000;
            weightInputModel.transData2Net(Math.round(person.uHigh), person.uWeight, UIDataProvider.getToken(), timeCurrentPeriodInCalendar1);
        }
    }

    private void setHighText(float weight, String str) {
        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            // Rounds to a whole number and appends the unit label, for example 66.9 becomes 67
            // followed by the label. The label part gets a 12 dp size span.
            String result = Math.round(weight) + str;
            SpannableString highSpannableString = new SpannableString(result);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
            // The number part holds only digits or a minus sign, so indexOf finds the label right
            // after it.
            int start = result.indexOf(str);
            int end = result.length();
            highSpannableString.setSpan(ass, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataBinding.high.setText(highSpannableString);
        }
    }

    private void setWeightText(float weight, String str) {
        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            // Same layout as setHighText, written into the weight label instead.
            String result = Math.round(weight) + str;
            SpannableString highSpannableString = new SpannableString(result);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
            int start = result.indexOf(str);
            int end = result.length();
            highSpannableString.setSpan(ass, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataBinding.weight.setText(highSpannableString);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity, so no reply handler runs for a screen
        // that is going away.
        EasyHttp.cancel(this);
        super.onDestroy();
    }

    @Override
    protected void setTitle(){
        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            dataBinding.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
            setSupportActionBar(dataBinding.tooBar);
            getSupportActionBar().setTitle(null);

            //退出按钮监听
            dataBinding.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The navigation icon closes this screen without saving anything.
                    finish();
                }
            });
        }
    }
}
