/*
 * Launch screen that reconnects the watch, starts a background service and, three seconds after
 * each resume, asks its view model to save user id, token and weather. The model's save result
 * triggers a profile fetch, and the fetched profile is handed back to the model to choose the next
 * screen. Alongside this, a watch id list is requested from the server and, on a success status,
 * cached as JSON under "device_info". A helper can also rebuild the user profile from cached
 * settings and Bluetooth account data and persist it through UIDataProvider.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.WatchApplication;
import com.common.lib.base.been.BlueInfo;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.LanguageShared;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityStartPageBinding;
import com.pelrorel.watch_app.model_view.StartPageModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.service.BackService;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.mob.MobSDK;
import com.net.HttpStatusParse;
import com.net.been.WatchIdInfo;
import com.net.request_api.GetWatchIdRequest;

import java.util.List;
import java.util.Locale;

public class StartPageActivity extends BaseActivity<ActivityStartPageBinding> {
    /**
     * Assigned in initData; the callbacks null-check it before use.
     */
    StartPageModel startPageModel;
    /**
     * Created lazily in onResume and released in onDestroy, which also drops any pending delayed
     * save.
     */
    Handler mHandler;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so each return to the foreground requests a fresh connection.
        WatchApplication.getInstance().RestartConnect();
        // On API 33 and up the service is started only when notification permission is already
        // granted; if not, nothing is started here. On API 26 to 32 it always starts as a
        // foreground service, and below 26 startService is used because startForegroundService
        // does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, BackService.class);
                startForegroundService(intent);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(this, BackService.class);
            startForegroundService(intent);
        } else {
            Intent intent = new Intent(this, BackService.class);
            startService(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is reused, but every onResume posts a new runnable, so two quick resumes
        // queue two saves.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        if (mHandler != null) {
            // The save waits 3000 ms after resume; removing callbacks in onDestroy stops it if the
            // activity closes first.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "开始保存信息");
                    if (startPageModel != null) {
                        // Its completion is delivered through saveLiveData, observed in initData.
                        startPageModel.saveUserIdAndTokenAndWeather();
                    }
                }
            }, 3000);
        }
    }

    /**
     * Returns the stored profile if one exists, refreshing its device fields. Otherwise it builds
     * one only when "user_id" is cached. If that key is empty and UIDataProvider.getUserId
     * returns, say, "42", the branch still falls through with person null, so the result is null.
     * With no stored profile, null comes back whenever the cached id is empty.
     */
    private Person initUserInfo() {
        Person person = UIDataProvider.getUserInfo();
        if (person == null) {
            Log.e(TAG, "初始化person");
            String userId = SharedUtils.getString("user_id");
            if (TextUtils.isEmpty(userId)) {
                userId = UIDataProvider.getUserId();
                if (TextUtils.isEmpty(userId)) {
                    return null;
                }
            } else {
                person = new Person();
                person.uId = SharedUtils.getString("user_id");
                person.uNick = SharedUtils.getString("tourist_nick");
                //目标热量开关
                String goal_calorie_switch = SharedUtils.getString("goal_calorie_switch");
                // Only the exact value "0" (case ignored) turns a goal switch off; a missing,
                // empty or other value leaves it on. The same rule is applied to each of the five
                // switches below.
                if (!TextUtils.isEmpty(goal_calorie_switch) && goal_calorie_switch.equalsIgnoreCase("0")) {
                    person.calorie_reach_switch = 0;
                } else {
                    person.calorie_reach_switch = 1;//默认开启
                }
                //目标运动时间开关
                String goal_sport_time_switch = SharedUtils.getString("goal_sport_time_switch");
                if (!TextUtils.isEmpty(goal_sport_time_switch) && goal_sport_time_switch.equalsIgnoreCase("0")) {
                    person.sport_time_reach_switch = 0;
                } else {
                    person.sport_time_reach_switch = 1;//默认开启
                }
                //目标睡眠时间开关
                String goal_sleep_time_switch = SharedUtils.getString("goal_sleep_time_switch");
                if (!TextUtils.isEmpty(goal_sleep_time_switch) && goal_sleep_time_switch.equalsIgnoreCase("0")) {
                    person.sleep_time_reach_switch = 0;
                } else {
                    person.sleep_time_reach_switch = 1;//默认开启
                }
                //目标距离开关
                String goal_distance_switch = SharedUtils.getString("goal_distance_switch");
                if (!TextUtils.isEmpty(goal_distance_switch) && goal_distance_switch.equalsIgnoreCase("0")) {
                    person.distance_reach_switch = 0;
                } else {
                    person.distance_reach_switch = 1;//默认开启
                }
                //目标步骤开关
                String goal_steps_switch = SharedUtils.getString("goal_steps_switch");
                if (!TextUtils.isEmpty(goal_steps_switch) && goal_steps_switch.equalsIgnoreCase("0")) {
                    person.step_reach_switch = 0;
                } else {
                    person.step_reach_switch = 1;//默认开启
                }
                // Device identity and dial fields are copied only when Bluetooth account info
                // exists; otherwise they keep the new Person's defaults.
                BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                BlueInfo blueInfo = blueToothInfoUtils.getBlueAccountInfo();
                if (blueInfo != null) {
                    person.uSnNo = blueInfo.deviceSn;
                    person.uDeviceName = blueInfo.deviceName;
                    person.uDeviceAddress = blueInfo.deviceAddress;
                    person.uDeviceCode = blueInfo.deviceCode;
                    person.uDeviceId = blueInfo.deviceId;
                    person.uDialLimitSize = blueInfo.dialLimitSize;
                    person.uDeviceIcon = blueInfo.dialImage;
                }
                // These fields are copied straight from cached settings with no defaulting.
                person.uHigh = SharedUtils.getInteger("high");
                person.uBirthday = SharedUtils.getString("tourist_birthday");
                person.uCountryCode = SharedUtils.getString("full_country");//国家码
                person.uImage = SharedUtils.getString("tourist_icon");
                person.uSex = SharedUtils.getInteger("sex");
                person.uPeriod = SharedUtils.getString("period_info");
                person.uUnit = SharedUtils.getInteger("unit");
                person.uTEMPERATURE = SharedUtils.getInteger("temperature_unit");
                // uWeight and uGoalWeight both come from the "goal_weight" key.
                person.uWeight = SharedUtils.getInteger("goal_weight");
                person.wearMode = SharedUtils.getInteger("wear_mode");
                int goal_weight = SharedUtils.getInteger("goal_weight");
                // Each goal below replaces a stored value of zero or less with a fixed default.
                // For example, a cached goal_steps of 0 gives uGoalSteps 7000, while 9000 is kept
                // as is.
                if (goal_weight <= 0) {
                    person.uGoalWeight = 60000;
                } else {
                    person.uGoalWeight = goal_weight;
                }
                int goal_steps = SharedUtils.getInteger("goal_steps");
                if (goal_steps <= 0) {
                    person.uGoalSteps = 7000;
                } else {
                    person.uGoalSteps = goal_steps;
                }
                int goal_calorie = SharedUtils.getInteger("goal_calorie");
                if (goal_calorie <= 0) {
                    person.uGoalCalories = 500000;
                } else {
                    person.uGoalCalories = goal_calorie;
                }
                int goal_distance = SharedUtils.getInteger("goal_distance");
                if (goal_distance <= 0) {
                    person.uGoalDistance = 5000;
                } else {
                    person.uGoalDistance = goal_distance;
                }
                int goal_sleep_time = SharedUtils.getInteger("goal_sleep_time");
                if (goal_sleep_time <= 0) {
                    person.uGoalSleepTime = 28800;
                } else {
                    person.uGoalSleepTime = goal_sleep_time;
                }
                int goal_sport_time = SharedUtils.getInteger("goal_sport_time");
                if (goal_sport_time <= 0) {
                    person.uGoalSportTime = 1800;
                } else {
                    person.uGoalSportTime = goal_sport_time;
                }
                person.watch_info = SharedUtils.getString("watch_info");
                person.feature_info = SharedUtils.getString("feature_info");
                // Persisting the built profile means the next call finds it through getUserInfo
                // and takes the refresh branch instead.
                UIDataProvider.saveUserInfo(person);
            }
        } else {
            // For an existing profile only the device fields are refreshed, and the save happens
            // only when Bluetooth info is present, so other cached settings are not reapplied.
            BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
            BlueInfo blueInfo = blueToothInfoUtils.getBlueAccountInfo();
            if (blueInfo != null) {
                person.uSnNo = blueInfo.deviceSn;
                person.uDeviceName = blueInfo.deviceName;
                person.uDeviceAddress = blueInfo.deviceAddress;
                person.uDeviceCode = blueInfo.deviceCode;
                person.uDeviceId = blueInfo.deviceId;
                person.uDialLimitSize = blueInfo.dialLimitSize;
                person.uDeviceIcon = blueInfo.dialImage;
                UIDataProvider.saveUserInfo(person);
            }
            // Logs the whole profile serialized as JSON.
            Log.e(TAG, "获取到的用户信息:" + new Gson().toJson(person));
        }
        return person;
    }

    @Override
    protected void onDestroy() {
        // Clearing all callbacks removes the pending delayed save so it cannot fire after destroy.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Cancels the watch id request, which was tagged with TAG in initData.
        EasyHttp.cancel(TAG);
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_start_page;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Makes the status and navigation bars transparent for the launch layout.
        ImmersionBar.with(this).transparentBar().init();
        // Reports a granted privacy policy result to the Mob SDK on every launch.
        MobSDK.submitPolicyGrantResult(true, null);
        // Caches the system language code, such as "en", under "language" each time this screen
        // starts.
        String system_lang = Locale.getDefault().getLanguage();
        LanguageShared.cacheString("language", system_lang);
        // The two observers form a chain: the save result triggers getPersonInfo, and the
        // resulting Person is passed to skipJump for navigation.
        startPageModel = new ViewModelProvider(this).get(StartPageModel.class);
        startPageModel.personMutableLiveData.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                Log.e(TAG, "获取到个人信息回调");
                if (startPageModel != null) {
                    // Receives the profile from getPersonInfo, which may be null; skipJump handles
                    // that case.
                    startPageModel.skipJump(StartPageActivity.this, person);
                }
            }
        });
        // Fires when the delayed save posted from onResume reports back; the Boolean value itself
        // is not inspected.
        startPageModel.saveLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.e(TAG, "获取到保存信息回调");
                if (startPageModel != null) {
                    startPageModel.getPersonInfo();
                }
            }
        });
        // Runs once per creation, separately from the save and navigation chain, and is bound to
        // this activity.
        EasyHttp.get(this)
                .tag(TAG)
                .api(new GetWatchIdRequest())
                .request(new OnHttpListener<String>() {

                    @Override
                    public void onSucceed(String result) {
                        LogUtils.d(TAG, result);

                        try {
                            // json解析
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    // Parsed with a TypeToken into WatchIdInfo; malformed JSON
                                    // throws and is logged by the inner catch.
                                    WatchIdInfo watchIdInfo =
                                            new Gson().fromJson(result,
                                                    new com.google.common.reflect.TypeToken<WatchIdInfo>() {
                                                    }.getType());
                                    if (watchIdInfo != null) {
                                        // The raw status is mapped by HttpStatusParse, and only a
                                        // result of 0 counts as success here.
                                        int status =
                                                new HttpStatusParse().
                                                        parseHttpStatus(watchIdInfo.getStatus());
                                        if (status == 0) {
                                            List<WatchIdInfo.WatchInfo> watchIdList = watchIdInfo.getData();
                                            // The data list is re-serialized and overwrites the
                                            // whole cached "device_info" value rather than merging
                                            // with it.
                                            String watch_list = new Gson().toJson(watchIdList);
                                            SharedUtils.cacheString("device_info", watch_list);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Parse and cache failures are only logged; the outer catch
                                    // swallows anything else silently.
                                    Log.e(TAG, "请求服务器的手表信息失败:" + e.getMessage());
                                }


                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }


    /**
     * No extra observers are needed; all LiveData wiring happens in initData.
     */
    @Override
    protected void initViewObservable() {

    }
}
