/*
 * Lets the user record today's body weight as a whole number in kilograms or pounds. On start the
 * view model loads the profile, whose unit decides how the value is shown, and then the last
 * stored weight, which prefills the field. A picker dialog changes the value. Submitting converts
 * it to grams (×1000 for kg, ×454 for lb). For registered users, transData2Net runs first and its
 * result in dataMutable triggers the local save and a profile update; tourist users skip that
 * network step, and the screen closes once saveMutable reports the local save.
 */
package com.pelrorel.watch_app.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.WatchApplication;
import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.report_been.WeightDataReport;
import com.common.lib.utils.SizeTransform;
import com.common.lib.utils.UserExitAccount;
import com.pelrorel.watch_app.dailog.UnitDialog;
import com.pelrorel.watch_app.dailog.UserSettingDialog;
import com.pelrorel.watch_app.databinding.ActivityWeightInputBinding;
import com.pelrorel.watch_app.model_view.WeightInputModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.UserInfoEdit;
import com.net.request_api.UserInfoRequest;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class WeightInputActivity extends BaseActivity<ActivityWeightInputBinding> {
    WeightInputModel weightInputModel;
    /**
     * Chosen weight as a whole number in the display unit; it stays 0 until the profile or last
     * record fills it, and a submit is ignored while it is <= 0.
     */
    private int weight;
    /**
     * Copied from person.uUnit; a value <= 0 means the weight is shown and converted as kilograms,
     * anything above that as pounds.
     */
    private int unit;
    /**
     * Profile height rounded to the nearest whole number, e.g. 170.6 becomes 171; it is written
     * into every record.
     */
    private int high;
    Person person;
    private UnitDialog unitDialog;
    /**
     * Record built by the last submit; the dataMutable observer reads this field, so it must be
     * assigned before transData2Net's reply arrives.
     */
    private WeightDataCache weightDataCache;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_weight_input;
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Today's local midnight in seconds, passed to transData2Net as the day the record belongs to.
     */
    private long stamp;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        dataBinding.inputWeight.setCompoundDrawablesRelative(null, null, getFitDrawable(com.common.lib.R.mipmap.right_arrow, 9, 14), null);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        //将calendar对象转为0时间戳的值，永远获取的都是当天0：00：0：0时的时间
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        // Milliseconds divided by 1000 gives whole seconds since the epoch for midnight.
        stamp = calendar.getTimeInMillis() / 1000L;

        // MONTH is zero-based, hence the +1 above; single digits are zero-padded, so month 3 and
        // day 7 render as "-03-07".
        dataBinding.inputDate.setText(year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));

        // AndroidViewModelFactory is used so the model is built with the Application.
        weightInputModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(this.getApplication())).get(WeightInputModel.class);
        // The profile arrives after queryPerson at the end of initData; the unit is stored before
        // queryLastWeight so the last-weight observer converts with the right divisor.
        weightInputModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person != null) {
                    WeightInputActivity.this.person = person;
                    unit = WeightInputActivity.this.person.uUnit;
                    if (unit <= 0) {
                        dataBinding.inputWeight.setText(weight + getString(com.common.lib.R.string.Kg));
                    } else {
                        dataBinding.inputWeight.setText(weight + getString(com.common.lib.R.string.Pound));
                    }

                    high = Math.round(WeightInputActivity.this.person.uHigh);
                    weightInputModel.queryLastWeight(UIDataProvider.getUserId());
                }
            }
        });
        // Stored weights are in grams. Example: 65400 / 1000 = 65.4, round(654) / 10 = 65.4, and
        // the int cast leaves 65 kg; for pounds 65400 / 454 ≈ 144.05, which gives 144.
        weightInputModel.liveData.observe(this, new Observer<WeightDataCache>() {
            @Override
            public void onChanged(WeightDataCache weightDataCache) {
                if (weightDataCache != null) {
                    if (unit <= 0) {
                        float data = weightDataCache.getWeight() / 1000.0f;
                        weight = (int) (Math.round(data * 10.0f) / 10.0f);
                        dataBinding.inputWeight.setText(weight + getString(com.common.lib.R.string.Kg));
                    } else {
                        float data = weightDataCache.getWeight() / 454.0f;
                        weight = (int) (Math.round(data * 10.0f) / 10.0f);
                        dataBinding.inputWeight.setText(weight + getString(com.common.lib.R.string.Pound));
                    }
                }
            }
        });

        // Both outcomes dismiss the waiting dialog and close the screen, so a failed local save is
        // only logged.
        weightInputModel.saveMutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    Log.e(TAG,"体重保存本地成功");
                }else {
                    Log.e(TAG,"保存本地失败");
                }
                waitingDialog.dismiss();
                finish();
            }
        });

        // 0 means the upload succeeded; any other value is a string resource id used directly as
        // the toast text.
        weightInputModel.dataMutable.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 0) {
                    // On success the record is saved locally with isSync false, and then the
                    // profile weight is pushed by syncWeight.
                    weightDataCache.setIsSync(false);
                    Log.e(TAG, "保存本地的体重数据:" +new Gson().toJson(weightDataCache));
                    weightInputModel.saveWeight(weightDataCache);
                    syncWeight(weightDataCache);
                } else {
                    weightDataCache.setIsSync(true);
                    waitingDialog.dismiss();
                    showToast(getString(integer));
                    // For the 403 message the logout runs 3 seconds later on a Timer thread,
                    // leaving the toast visible before LoginActivity opens.
                    if (integer == com.net.lib.R.string.http_code_403) {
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
        });

        // The picker opens at the current weight; its result is cast to int, so only whole units
        // are kept, and any exception while handling it shows the realWeightTips toast.
        dataBinding.inputWeight.setOnClickListener(view -> {
            UserSettingDialog userSettingDialog = new UserSettingDialog(this, weight, "weight", getResources().getString(com.common.lib.R.string.Weight), 1);
            userSettingDialog.setSelectListener(weight_ -> {
                try {
                    weight = (int) (Math.round(weight_ * 10) / 10.0f);
                    if (unit <= 0) {
                        dataBinding.inputWeight.setText(weight + getString(com.common.lib.R.string.Kg));
                    } else {
                        dataBinding.inputWeight.setText(weight + getString(com.common.lib.R.string.Pound));
                    }
                } catch (Exception e) {
                    showToast(getString(com.common.lib.R.string.realWeightTips));
                }
            });
            userSettingDialog.show();
        });

        dataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weight <= 0) {
                    return;
                }
                // Gram value sent to the server, e.g. 150 lb gives 150 × 454 = 68100.
                float data = 0.0f;
                if (unit <= 0) {
                    data = weight * 1000;
                } else {
                    float real = weight;
                    data = real * 454;
                }
                weightDataCache = new WeightDataCache();
                WeightDataReport weightDataReport = new WeightDataReport();
                if (unit <= 0) {
                    weightDataCache.setWeight(weight * 1000);
                    weightDataReport.setWeight(weight * 1000);
                } else {
                    weightDataCache.setWeight((float) (weight * 454));
                    weightDataReport.setWeight((float) (weight * 454));
                }
                // The unit is always 0 because the stored value is converted to grams whatever
                // unit the user sees.
                weightDataReport.setUnit(0);
                weightDataCache.setUnit(0);
                weightDataCache.setHeight(high);
                weightDataCache.setUserId(UIDataProvider.getUserId());
                Calendar calendar = Calendar.getInstance();
                // This local stamp shadows the field: it is the current time in milliseconds for
                // time_stamp, dayStampTime below gets midnight in milliseconds, and the field's
                // midnight in seconds is what goes to transData2Net.
                long stamp = calendar.getTimeInMillis();
                Log.e(TAG, "当前修改时间:" + stamp);

                weightDataCache.setTime_stamp(stamp);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                weightDataCache.setDayStampTime(calendar.getTimeInMillis());
                waitingDialog.show();
                // User ids containing "tourist_id" skip transData2Net; the record is saved locally
                // and the cached profile weight is updated directly.
                if(UIDataProvider.getUserId().contains("tourist_id")){//游客登录
                    weightDataCache.setIsSync(false);
                    weightInputModel.saveWeight(weightDataCache);
                    syncWeight(weightDataCache);
                }else {
                    Log.e(TAG,"开始设置的体重");
                    // The outcome comes back through the dataMutable observer registered above.
                    weightInputModel.transData2Net(high, data, UIDataProvider.getToken(), WeightInputActivity.this.stamp);
                }
            }
        });

        weightInputModel.queryPerson();
    }

    /**
     * Copies the new weight into the user's profile. Registered users get a profile-edit request,
     * and the cached person is updated only when the parsed status maps to 0. Tourists get only
     * the local update. Exceptions are swallowed, so a sync problem never blocks the finish that
     * saveMutable triggers.
     */
    private void syncWeight(WeightDataCache weightDataCache){
        try {
            if(!UIDataProvider.getUserId().contains("tourist_id")){
                //发一个修改个人信息的请求
                UserInfoRequest userInfoRequest = new UserInfoRequest();
                userInfoRequest.setWeight(weightDataCache.getWeight());
                userInfoRequest.setSATOKEN(UIDataProvider.getToken());
                // The profile fields are copied so the edit request carries the whole profile; if
                // the person has not loaded yet, only the weight and token are sent.
                if (person != null){
                    userInfoRequest.setCountryCode(person.uCountryCode);
                    userInfoRequest.setAvatar(person.uImage);
                    userInfoRequest.setNickName(person.uNick);
                    userInfoRequest.setGender(person.uSex);
                    userInfoRequest.setHeight(person.uHigh);
                    userInfoRequest.setUnit(person.uUnit);
                    userInfoRequest.setBirthday(person.uBirthday);
                }
                // The request is bound to the application lifecycle and tagged with this screen's
                // log tag, so it keeps running after the screen finishes.
                EasyHttp.post(ApplicationLifecycle.getInstance())
                        .tag(TAG)
                        .api(userInfoRequest)
                        .request(new OnHttpListener<String>() {
                            @Override
                            public void onSucceed(String result) {
                                try {
                                    if(!TextUtils.isEmpty(result)){
                                        // An empty body is ignored, and parse errors fall into the
                                        // empty catch below.
                                        UserInfoEdit userInfoEdit = new Gson().fromJson(result, new TypeToken<UserInfoEdit>() {}.getType());;
                                        if (userInfoEdit != null) {
                                            HttpStatusParse httpStatusParse = new HttpStatusParse();
                                            // parseHttpStatus returns 0 for a successful status;
                                            // any other value leaves the cached profile unchanged.
                                            int tip = httpStatusParse.parseHttpStatus(userInfoEdit.getStatus());
                                            if (tip == 0) {
                                                //修改体重成功
                                                if(person != null){
                                                    person.uWeight = weightDataCache.getWeight();
                                                    UIDataProvider.saveUserInfo(person);
                                                }
                                            }
                                        }
                                    }
                                }catch (Exception e){
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                // A failed request dismisses the waiting dialog, unless the
                                // screen is already gone, and shows a message derived from the
                                // exception.
                                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                                    waitingDialog.dismiss();
                                }
                                HttpStatusParse httpStatusParse = new HttpStatusParse();
                                showToast(getString(httpStatusParse.parseHttpException(e, WatchApplication.getInstance())));
                            }
                        });
            }else {
                //游客登录后设置了体重，一定要更新个人信息的体重
                if(person != null){
                    // A tourist has no server profile, so the new weight is written straight into
                    // the locally saved user info.
                    person.uWeight = weightDataCache.getWeight();
                    UIDataProvider.saveUserInfo(person);
                }
            }
        }catch (Exception e){
        }
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.AddWeight));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // The action-bar title is cleared so only the custom titleTxt text shows.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Loads the resource and sets its bounds from dp converted to pixels for this context, e.g. 9
     * × 14 dp.
     */
    private Drawable getFitDrawable(int resId, int DrawableWidth, int DrawableHeiht){
        Drawable drawable = getResources().getDrawable(resId, null);
        drawable.setBounds(0, 0, (int )SizeTransform.dp2px(DrawableWidth, this), (int )SizeTransform.dp2px(DrawableHeiht, this));
        return drawable;
    }


    @Override
    protected void onDestroy() {
        // Releases the dialog if one exists, drops the model reference and cancels requests tagged
        // "WeightInputModel" before the normal teardown.
        if (unitDialog != null) {
            unitDialog.destroyDialog();
            unitDialog = null;
        }
        weightInputModel = null;
        EasyHttp.cancel("WeightInputModel");
        super.onDestroy();
    }
}
