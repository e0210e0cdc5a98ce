/*
 * Drives the start screen: it refreshes the cached watch list from the server, loads the stored
 * user on a worker thread while working out the watch's sport-support level and copying the bound
 * watch's details onto that user, restores cached weather, and then routes to login, profile
 * setup, add-watch or the main screen. Results reach the activity through two LiveData fields
 * posted from background threads, so the activity observes them and then calls skipJump with the
 * loaded person. The HTTP request and both threads belong to this ViewModel and are torn down in
 * onCleared.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.WatchApplication;
import com.common.lib.base.been.BlueInfo;
import com.common.lib.common.AppCommon;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.AddWatchActivity;
import com.pelrorel.watch_app.ui.LoginActivity;
import com.pelrorel.watch_app.ui.MainActivity;
import com.pelrorel.watch_app.ui.PersonalSettingActivity;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.WatchIdInfo;
import com.net.request_api.GetWatchIdRequest;

import java.util.Calendar;
import java.util.List;

public class StartPageModel extends ViewModel {
    /**
     * Serves both as the log tag and as the EasyHttp request tag, which lets onCleared cancel the
     * request by the same string.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Receives the stored user, or null when there is none, once getPersonInfo's worker finishes;
     * postValue hands it to observers on the main thread.
     */
    public MutableLiveData<Person> personMutableLiveData = new MutableLiveData<>();
    /**
     * Only ever posted true, as the signal that the weather step is done and the screen may move
     * on.
     */
    public MutableLiveData<Boolean> saveLiveData = new MutableLiveData<>();
    /**
     * Each holds the latest worker for its method; starting a new one interrupts the previous one
     * first.
     */
    Thread personThread, saveThread;

    /**
     * 每次启动app,更新手表信息数据
     * @param lifecycleOwner 当前的activity
     */
    public void getWatchInfoFromService(LifecycleOwner lifecycleOwner) {
        // Requests the watch list under this ViewModel's tag; an empty body, a parse exception or
        // a non-zero parsed status leaves the cached list untouched.
        EasyHttp.get(lifecycleOwner).tag(TAG).api(new GetWatchIdRequest()).request(new OnHttpListener<String>() {
            @Override
            public void onSucceed(String result) {
                LogUtils.d(TAG, result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        Gson gson = new Gson();
                        WatchIdInfo watchIdInfo = gson.fromJson(result, new TypeToken<WatchIdInfo>(){}.getType());
                        // A parsed status of 0 is the only case treated as success.
                        if (watchIdInfo != null && new HttpStatusParse().parseHttpStatus(watchIdInfo.getStatus()) == 0) {
                            List<WatchIdInfo.WatchInfo> data = watchIdInfo.getData();
                            // The list is serialized again and stored as JSON under "device_info",
                            // replacing any earlier copy.
                            SharedUtils.cacheString("device_info", new Gson().toJson(data));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "请求服务器的手表信息失败:"+e.getMessage());
                    }
                }
            }

            // Network failures are ignored, so the previously cached list stays in use.
            @Override
            public void onFail(Exception e) {

            }
        });
    }

    public void getPersonInfo() {
        if (personThread != null) {
            personThread.interrupt();
            personThread = null;
        }
        personThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                if (person == null) {
                    // With no stored user the sport-support level resets to 0.
                    AppCommon.watchSupportSportType = 0;
                } else {
                    //解析手表是否支持sport
                    String jsonStr = person.getFeature_info();
                    if (!TextUtils.isEmpty(jsonStr)) {
                        try {
                            Gson gson = new Gson();
                            EABleFeatures eaBleFeatures = gson.fromJson(jsonStr, new TypeToken<EABleFeatures>(){}.getType());
                            // A null parse result or a parse exception leaves
                            // AppCommon.watchSupportSportType as it was.
                            if (eaBleFeatures != null) {
                                //如果手表开机动画支持开机进入运动模式和app进入运动模式功能
                                if (eaBleFeatures.getApp_launch_screen_sport() == 1 && eaBleFeatures.getSupport_app_sport() == 1) {
                                    // The two feature flags map to one level: both 1 gives 3, only
                                    // the launch-screen flag gives 2, only the app-sport flag
                                    // gives 1, anything else gives 0; for example launch-screen 1
                                    // and app-sport 0 yields 2.
                                    AppCommon.watchSupportSportType = 3;
                                } else if (eaBleFeatures.getApp_launch_screen_sport() == 1) {
                                    AppCommon.watchSupportSportType = 2;
                                } else if (eaBleFeatures.getSupport_app_sport() == 1) {
                                    AppCommon.watchSupportSportType = 1;
                                } else {
                                    AppCommon.watchSupportSportType = 0;
                                }
                            }
                        } catch (Exception ignored){}
                    } else {
                        // An empty feature string also resets the level to 0.
                        AppCommon.watchSupportSportType = 0;
                    }
                    //每次获取用户信息，更新本地缓存的手表信息（sn、mac、icon）
                    BlueInfo blueInfo = new BlueToothInfoUtils().getBlueAccountInfo();
                    // Copies the bound watch's sn, name, address, code, id, dial size limit and
                    // image onto the person and persists it, so the person posted below already
                    // carries the latest pairing details; without Bluetooth info the stored fields
                    // are kept.
                    if (blueInfo != null) {
                        person.uSnNo = blueInfo.deviceSn;
                        person.uDeviceName = blueInfo.deviceName;
                        person.uDeviceAddress = blueInfo.deviceAddress;
                        person.uDeviceCode = blueInfo.deviceCode;
                        person.uDeviceId = blueInfo.deviceId;
                        person.uDialLimitSize = blueInfo.dialLimitSize;
                        person.uDeviceIcon = blueInfo.dialImage;
                        //更新手表信息
                        UIDataProvider.saveUserInfo(person);
                    }
                    // Runs after the copy above so the cached "watch_name" matches the refreshed
                    // device name; an empty name leaves the cached value alone.
                    if (!TextUtils.isEmpty(person.uDeviceName)) {
                        SharedUtils.cacheString("watch_name", person.uDeviceName);
                    }
                    Log.e(TAG, "获取到的用户信息:"+new Gson().toJson(person));
                }
                if (personMutableLiveData != null) {
                    // Posts even when person is null, which skipJump turns into a route to login.
                    personMutableLiveData.postValue(person);
                }
            }
        };
        personThread.start();
    }
    public void saveUserIdAndTokenAndWeather() {
        if (saveThread != null) {
            saveThread.interrupt();
            saveThread = null;
        }
        saveThread = new Thread() {
            @Override
            public void run() {
                super.run();
                //更新天气缓存数据
                if (TextUtils.isEmpty(UIDataProvider.getWeather())) {
                    // Falls back to the "weather_info" preference only when the provider holds no
                    // weather, so a value already in memory is not overwritten.
                    String weatherStr = SharedUtils.getString("weather_info");
                    if (!TextUtils.isEmpty(weatherStr) && !"".equalsIgnoreCase(weatherStr)) {
                        UIDataProvider.setWeather(weatherStr);
                    }
                }
                //通知activity可以自主跳转
                if (saveLiveData != null) {
                    // Posted after the weather step so the activity's jump happens with weather
                    // already in place.
                    saveLiveData.postValue(true);
                }
            }
        };
        saveThread.start();
    }

    /**
     * Picks the next screen from the loaded person; each target is started from the application
     * context, which requires FLAG_ACTIVITY_NEW_TASK, and FLAG_ACTIVITY_CLEAR_TASK drops the
     * existing task so back does not return to the start page.
     */
    public void skipJump(Activity activity, Person person) {
        boolean addWatch = SharedUtils.getBoolean("add_device");
        // A missing person or user id leads to login before any other check.
        if (person == null || TextUtils.isEmpty(person.uId)) {
            Log.e(TAG, "person不存在或者person.uId不存在");
            Intent intent = new Intent(WatchApplication.getmContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            WatchApplication.getmContext().startActivity(intent);
            activity.finish();
            return;
        }
        // Restores the in-memory and cached user id from the person when the provider has none.
        if (TextUtils.isEmpty(UIDataProvider.getUserId())) {
            UIDataProvider.setUserId(person.uId);
            SharedUtils.cacheString("user_id", person.uId);
        }
        // Ids containing "tourist_id" skip the token and login-age checks: an empty nickname goes
        // to profile setup, otherwise no device name with a true "add_device" flag goes to adding
        // a watch, and everything else goes to the main screen.
        if (person.uId.contains("tourist_id")) {
            if (TextUtils.isEmpty(person.uNick)) {
                Intent intent = new Intent(WatchApplication.getmContext(), PersonalSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                WatchApplication.getmContext().startActivity(intent);
                activity.finish();
            } else {
                if (TextUtils.isEmpty(person.uDeviceName) && addWatch) {
                    Intent intent = new Intent(WatchApplication.getmContext(), AddWatchActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    WatchApplication.getmContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(WatchApplication.getmContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    WatchApplication.getmContext().startActivity(intent);
                }
                activity.finish();
            }
            return;
        }

        SharedUtils.getString("user_name");
        Log.e(TAG, "开始获取token");
        // uId is already known non-empty here, so this branch is taken when no token is stored; it
        // wipes id and token from memory and preferences before sending the user to login.
        if (TextUtils.isEmpty(UIDataProvider.getToken()) || TextUtils.isEmpty(person.uId)) {
            UIDataProvider.setUserId(null);
            UIDataProvider.setToken(null);
            SharedUtils.cacheString("token", null);
            SharedUtils.cacheString("user_id", null);
            if (TextUtils.isEmpty(person.uId)) {
                Log.e(TAG, "用户ID不存在");
            }
            Log.e(TAG, "token不存在或者person.uId不存在");
            Intent intent = new Intent(WatchApplication.getmContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            WatchApplication.getmContext().startActivity(intent);
            return;
        }
        // Current wall-clock time, compared below with the stored login timestamp.
        long cTimes = Calendar.getInstance().getTimeInMillis();
        long loginTime = SharedUtils.getLong("login_time");
        // 登录超过7天需重新登录
        if (Math.abs(cTimes - loginTime) >= 604800000L) {
            Log.e(TAG, "登录已超时");
            UIDataProvider.setUserId(null);
            UIDataProvider.setToken(null);
            SharedUtils.cacheString("token", null);
            SharedUtils.cacheString("user_id", null);
            Intent intent = new Intent(WatchApplication.getmContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            WatchApplication.getmContext().startActivity(intent);
            return;
        }
        // A logged-in user with no nickname is sent to profile setup before any watch check.
        if (TextUtils.isEmpty(person.uNick)) {
            Intent intent = new Intent(WatchApplication.getmContext(), PersonalSettingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            WatchApplication.getmContext().startActivity(intent);
            return;
        }
        // No device name plus a true "add_device" flag sends the user to add a watch; otherwise
        // control falls through to the main screen.
        if (TextUtils.isEmpty(person.uDeviceName) && addWatch) {
            Intent intent = new Intent(WatchApplication.getmContext(), AddWatchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            WatchApplication.getmContext().startActivity(intent);
            return;
        }
        Intent intent = new Intent(WatchApplication.getmContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        WatchApplication.getmContext().startActivity(intent);

        activity.finish();
    }

    @Override
    protected void onCleared() {
        // Cancels the pending watch-list request by tag and interrupts both workers.
        EasyHttp.cancel(TAG);
        if (saveThread != null) {
            saveThread.interrupt();
            saveThread = null;
        }
        if (personThread != null) {
            personThread.interrupt();
            personThread = null;
        }
        super.onCleared();
    }
}
