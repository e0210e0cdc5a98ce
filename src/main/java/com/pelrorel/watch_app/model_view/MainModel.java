/*
 * Gathers data for the main screen off the main thread and hands results to observers through the
 * public LiveData fields. Most public methods start a new thread that reads from UIDataProvider
 * and ends with postValue, so results arrive on the main thread later instead of being returned.
 * updateWeather posts nothing: it waits for a location callback and broadcasts the coordinates to
 * the application. syncWeightFromService only triggers a sync. Only the refresh-failure check
 * keeps its thread in a field, and onCleared interrupts it.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.common.lib.base.been.AppToken;
import com.common.lib.green_db.shared_info.SharedToken;
import com.common.lib.green_db.user.Person;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.watch_app.api.LocationResultListener;
import com.pelrorel.watch_app.been.LocationResult;
import com.pelrorel.watch_app.been.MainDeviceConnectStatus;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.LocationUtils;
import com.google.gson.Gson;
import com.net.request_api.UploadWatchInfoRequest;

/**
 * MainModel
 */
public class MainModel extends AndroidViewModel {

    final String TAG = this.getClass().getSimpleName();
    /**
     * Receives 0 to 3 from getSupportSport: 1 for the app-sport flag, 2 for the
     * launch-screen-sport flag, 3 for both.
     */
    public MutableLiveData<Integer> sportMutable = new MutableLiveData<>();
    /**
     * Receives the connection state paired with the type passed to getConnectStatus.
     */
    public MutableLiveData<MainDeviceConnectStatus> connectMutable = new MutableLiveData<>();
    /**
     * Receives true when the stored failNum has reached 3, false in every other case.
     */
    public MutableLiveData<Boolean> stravaFailLive = new MutableLiveData<>();
    /**
     * Receives the built upload request, or null when there is no user or no device address.
     */
    public MutableLiveData<UploadWatchInfoRequest> requestMutable = new MutableLiveData<>();
    /**
     * Holds only the newest thread from sharedInfoTimeOutRefreshFail; each call interrupts and
     * replaces the previous one.
     */
    Thread sThread;

    public MainModel(Application application) {
        super(application);
    }

    /**
     * 更新天气
     */
    public void updateWeather() {
        // Both location outcomes end in the same broadcast, with longitude, latitude and altitude
        // as extras; if the first and the default location both fail, only an error is logged and
        // nothing is sent.
        try {
            LocationUtils locationUtils = new LocationUtils();
            locationUtils.startLocation(new LocationResultListener() {
                @Override
                public void locationResult(LocationResult locationResult) {
                    // Exceptions inside this callback are swallowed by the empty catch below, so
                    // they are neither logged nor passed to the outer catch.
                    try {
                        // A null result or any nonzero error code counts as failure and switches
                        // to the default location source.
                        if (locationResult == null || locationResult.getErrorCode() != 0) {
                            Log.e(TAG, "google定位失败,开始默认定位");
                            LocationUtils l = new LocationUtils();
                            l.startDefaultLocation(new LocationResultListener() {
                                @Override
                                public void locationResult(LocationResult locationResult) {
                                    if (locationResult != null && locationResult.getErrorCode() == 0) {
                                        Intent intent = new Intent("com.east.apex.back.update.weather.agps");
                                        intent.putExtra("longitude", locationResult.getLongitude());
                                        intent.putExtra("latitude", locationResult.getLatitude());
                                        intent.putExtra("altitude", locationResult.getAltitude());
                                        getApplication().sendBroadcast(intent);
                                    } else {
                                        Log.e(TAG, "默认定位失败");
                                    }
                                }
                            });
                            // Return here so the failed result, which may be null, is never read
                            // by the code below.
                            return;
                        }
                        Intent intent = new Intent("com.east.apex.back.update.weather.agps");
                        intent.putExtra("longitude", locationResult.getLongitude());
                        intent.putExtra("latitude", locationResult.getLatitude());
                        intent.putExtra("altitude", locationResult.getAltitude());
                        getApplication().sendBroadcast(intent);
                    } catch (Exception e) {
                    }
                }
            }, getApplication());
        } catch (Exception e) {
            // Covers only the call that starts the location request, not errors raised later
            // inside the callbacks.
            e.printStackTrace();
        }
    }

    /**
     * 获取运动列表
     */
    public void getSupportSport() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Stays 0 when there is no user, the feature JSON is empty, parsing throws, or
                // neither flag is 1.
                int index = 0;
                Person person = UIDataProvider.getUserInfo();
                if (person != null) {
                    String featureInfo = person.getFeature_info();
                    if (!TextUtils.isEmpty(featureInfo)) {
                        try {
                            EABleFeatures features = new Gson().fromJson(featureInfo, EABleFeatures.class);
                            if (features != null) {
                                // Example: launch-screen flag 1 and support flag 0 gives 2, both
                                // flags 1 give 3, and only the support flag 1 gives 1.
                                if (features.getApp_launch_screen_sport() == 1 && features.getSupport_app_sport() == 1)
                                    index = 3;
                                else if (features.getApp_launch_screen_sport() == 1) index = 2;
                                else if (features.getSupport_app_sport() == 1) index = 1;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                if (sportMutable != null) {
                    // postValue is required because this runs on a worker thread; if several posts
                    // arrive before the main thread runs, observers see only the last one.
                    sportMutable.postValue(index);
                }
            }
        }.start();
    }

    /**
     * 从服务器同步体重
     */
    public void syncWeightFromService() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Empty ids and ids containing tourist_id are skipped, so no weight sync is
                // requested for them.
                String userId = UIDataProvider.getUserId();
                if (!TextUtils.isEmpty(userId) && !userId.contains("tourist_id"))
                    UIDataProvider.syncWeightFromService();
            }
        }.start();
    }

    /**
     * 获取连接状态
     */
    public void getConnectStatus(int type) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The state is read on this thread; type is copied into the status so an observer
                // can tell which request it answers.
                boolean b = UIDataProvider.getConnectState();
                MainDeviceConnectStatus status1 = new MainDeviceConnectStatus();
                status1.status = b;
                status1.type = type;
                if (connectMutable != null) connectMutable.postValue(status1);
            }
        }.start();
    }

    /**
     * 生成手表信息上传请求
     */
    public void uploadWatch() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                UploadWatchInfoRequest info = null;
                // With no user or an empty uDeviceAddress, info stays null and null is still
                // posted, so observers must handle null.
                if (person != null && !TextUtils.isEmpty(person.uDeviceAddress)) {
                    info = new UploadWatchInfoRequest();
                    info.setAppType(0);
                    info.setDeviceNo(person.uDeviceCode);
                    info.setSnNo(person.uSnNo);
                    info.setModelCustomerId(person.uDeviceId);
                }
                if (requestMutable != null) {
                    requestMutable.postValue(info);
                }

            }
        }.start();
    }

    /**
     * 判断Strava刷新失败次数是否达到上限
     */
    public void sharedInfoTimeOutRefreshFail(String userId) {
        // The earlier thread is interrupted and dropped so sThread always refers to the newest
        // check.
        if (sThread != null) {
            sThread.interrupt();
            sThread = null;
        }
        sThread = new Thread() {
            @Override
            public void run() {
                super.run();
                SharedToken token = UIDataProvider.getSharedInfo(userId);
                if (token != null) {
                    AppToken info = token.getStravaInfo();
                    // Threshold is 3: failNum 3 posts true and returns, failNum 2 falls through
                    // and posts false.
                    if (info != null && info.failNum >= 3) {
                        if (stravaFailLive != null) stravaFailLive.postValue(true);
                        return;
                    }
                }
                // Reached when there is no token, no stored info, or fewer than 3 failures.
                if (stravaFailLive != null) stravaFailLive.postValue(false);
            }
        };
        sThread.start();
    }

    @Override
    protected void onCleared() {
        // Interrupts the pending failure check when the model is discarded.
        if (sThread != null) {
            sThread.interrupt();
            sThread = null;
        }
        super.onCleared();
    }
}
