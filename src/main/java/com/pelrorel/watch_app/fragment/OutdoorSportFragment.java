/*
 * Drives one sport-type card in the app: it shows today's distance or calorie total for that
 * sport, keeps an optional map with the phone's position for outdoor sports, and starts a workout
 * on the phone or the paired watch. The activity-scoped OutdoorSportFragmentModel supplies the
 * unit and whether the sport is outdoor, and the fragment-scoped MultiSportModel supplies session
 * records that are filtered to today and this sport. Starting a workout runs requestPermission,
 * then goSport, then either startSportOutdoor directly or a watch command whose reply comes back
 * on the "check_sport_status" or "start_sport" bus events. mSportType must be set before any of
 * this runs, and bus replies are acted on only while the fragment is resumed and marked visible.
 */
package com.pelrorel.watch_app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.WatchApplication;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.common.AppCommon;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.taihe_bluetooth.model.AppLaunchSport;
import com.pelrorel.taihe_bluetooth.model.EABleMotionData;
import com.pelrorel.watch_app.PermissionUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.api.LocationResultListener;
import com.pelrorel.watch_app.been.LocationEvent;
import com.pelrorel.watch_app.been.LocationResult;
import com.pelrorel.watch_app.been.OutdoorSportFragmentUI;
import com.pelrorel.watch_app.been.ShowSportData;
import com.pelrorel.watch_app.been.SportGoal;
import com.pelrorel.watch_app.databinding.FragmentOutdoorSportBinding;
import com.pelrorel.watch_app.model_view.MultiSportModel;
import com.pelrorel.watch_app.model_view.OutdoorSportFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.SportGoalSettingsActivity;
import com.pelrorel.watch_app.ui.SportIndoorActivity;
import com.pelrorel.watch_app.ui.SportOutdoorActivity;
import com.pelrorel.watch_app.ui.SportSettingActivity;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.GpsUtils;
import com.pelrorel.watch_app.utils.SportUtils;
import com.pelrorel.watch_app.utils.UIGoogleLocation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Each instance serves one sport type. Several instances can observe the same bus keys, so
 * handlers check mSportType, mIsOnResume and mIsVisible to decide whether an event is theirs.
 */
public class OutdoorSportFragment extends BaseFragment<FragmentOutdoorSportBinding> {
    /**
     * Starts as true so the outdoor layout and map logic apply until the first
     * OutdoorSportFragmentUI arrives and sets the real value from isOutSport.
     */
    private boolean isOutdoor = true;
    /**
     * 运动类型
     */
    private int mSportType;
    /**
     * fragment显示状态
     */
    private boolean mIsVisible = true;
    /**
     * 单位
     */
    int unit;
    /**
     * 运动目标
     */
    private SportGoal mSportGoal;
    /**
     * 运动多运动
     */
    private MultiSportModel multiSportModel;
    String sportSetting;
    /**
     * 户外运动fragment的ModelView
     */
    private OutdoorSportFragmentModel outdoorSportFragmentModel;
    /**
     * Set in onResume and cleared in onPause. The bus observers test it so that events arriving
     * while another screen is in front do nothing.
     */
    private boolean mIsOnResume;

    /**
     * Bus keys for location-permission results. Events carry an outdoor type that equals
     * mSportType on the "location" key and mSportType + 2000 on the "backGroundLocation" key.
     */
    public static final String location = "location";
    public static final String backGroundLocation = "backGroundLocation";
    int function;
    /**
     * 谷歌地图
     */
    private GoogleMap mGoogleMap;
    /**
     * 地图定位图标
     */
    private Marker marker;
    /**
     * 是否第一次定位
     */
    boolean isFirstLocation = true;
    /**
     * 是否支持地图
     */
    int showMap;

    /**
     * Created lazily by addMapUi once location permission is present, and released in onDestroy.
     * Being non-null stops a second location request from starting.
     */
    UIGoogleLocation uiGoogleLocation;

    /**
     * Every observer, request code and launch intent reads this value, so call it before the
     * fragment's view is initialised.
     */
    public void setmSportType(int mSportType) {
        this.mSportType = mSportType;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_outdoor_sport;
    }

    @Override
    public void initView() {
        LogUtils.e(TAG, "运动类型：" + mSportType);
        // Scoped to the host activity, so every sport fragment in that activity shares one
        // OutdoorSportFragmentModel and receives the same uiMutable updates.
        outdoorSportFragmentModel = new ViewModelProvider(getActivity(),
                new ViewModelProvider.AndroidViewModelFactory(WatchApplication.getInstance())). // 根据实际需要使用application还是activity
                get(OutdoorSportFragmentModel.class);
        initSportModel();


        //进入和(上次室内运动没结束)
        LiveEventBus.get("sport_data", UiOrderInfo.class)
                .observe(this, info -> {
                    // Only an indoor card that is in front reacts, and only when the payload is
                    // non-empty. The check against the shared static SCREEN_SPORT_TYPE picks the
                    // single card whose sport the watch is already running.
                    if (mIsOnResume && !isOutdoor && info != null && !TextUtils.isEmpty(info.mess)) {
                        // SCREEN_SPORT_TYPE is static and shared by all cards. It is reset to 0
                        // right after a match, so later "sport_data" events do not open the indoor
                        // screen again.
                        if (mSportType == SportFragment.SCREEN_SPORT_TYPE) {
                            EABleMotionData data = new Gson().fromJson(info.mess, EABleMotionData.class);
                            if (data != null) {
                                //清除状态
                                SportFragment.SCREEN_SPORT_TYPE = 0;
                                // Opens the indoor screen with action_sport 2 and keep_moving to
                                // resume a running session. Request code mSportType + 2000 makes
                                // onActivityResult refresh today's totals when the session ends.
                                startActivityForResult(new Intent(getContext(), SportIndoorActivity.class)
                                        .putExtra("title", title)
                                        .putExtra("SportGoal", new Gson().toJson(mSportGoal))
                                        .putExtra("keep_moving", true)
                                        .putExtra("SportType", mSportType)
                                        .putExtra("action_sport", 2), mSportType + 2000);
                            }
                            LogUtils.i(TAG, new Gson().toJson(data));
                        }
                    }

                });
        //运动初始化数据
        outdoorSportFragmentModel.uiMutable.observe(this, new Observer<OutdoorSportFragmentUI>() {
            @Override
            public void onChanged(OutdoorSportFragmentUI ui) {
                LogUtils.e(TAG, "---------收到数据-----");
                // The goal and start buttons become clickable only once the model has delivered
                // unit and sport data, so taps before that cannot launch with defaults.
                layoutDataBinding.ivGoal.setClickable(true);
                layoutDataBinding.ivGo.setClickable(true);
                if (ui != null) {
                    unit = ui.unit;
                    function = ui.supportSportType;
                    // isOutSport takes a zero-based index, hence mSportType - 1. For example,
                    // sport type 3 is looked up at index 2.
                    isOutdoor = outdoorSportFragmentModel.isOutSport(mSportType - 1);
                    //判断是否是户外运动
                    if (isOutdoor) {
                        layoutDataBinding.rlOutdoorSport.setVisibility(View.VISIBLE);
                        layoutDataBinding.rlIndoorSport.setVisibility(View.GONE);
                        //判断设备是否有权限
                        if (ActivityCompat.checkSelfPermission(WatchApplication.getmContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(WatchApplication.getmContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            // With neither coarse nor fine location granted, the card shows a
                            // tappable permission hint over a static background image instead of
                            // the map. Tapping the hint runs requestPermission.
                            layoutDataBinding.locationDescribe.setVisibility(View.VISIBLE);
                            layoutDataBinding.locationDescribe.setText(Html.fromHtml(getString(com.common.lib.R.string.black_red,
                                    getString(com.common.lib.R.string.sport_location_permission_describe_1),
                                    getString(com.common.lib.R.string.sport_location_permission_describe_2))));

                            layoutDataBinding.rlOutdoorSport.setBackgroundResource(com.common.lib.R.mipmap.sport_bg_map);

                        } else {
                            // At least one location permission is granted, so addMapUi starts
                            // positioning and shows the live map.
                            addMapUi();
                        }

                    } else {
                        layoutDataBinding.rlOutdoorSport.setVisibility(View.GONE);
                        layoutDataBinding.rlIndoorSport.setVisibility(View.VISIBLE);
                    }

                    initUI();
                    // The model's totals are cast to int. supportGps is passed as 1 for outdoor
                    // and 0 for indoor, which selects the display rules in getShowSportData.
                    setDistanceCalorie((int) ui.totalDistance, (int) ui.totalCalorie, isOutdoor ? 1 : 0);
                }
            }
        });

        // The MapView is created here, once per view. Its lifecycle is then forwarded from onStart
        // to onDestroy.
        initGoogleMap();
        //检测手表状态（发起指定运动）
        LiveEventBus.get("check_sport_status", UiOrderInfo.class)
                .observe(this, info -> {
                    // Only the card that sent the status query should act on the reply, so both
                    // resumed and visible are required.
                    if (mIsOnResume && mIsVisible) {
                        // Result 0 means the watch is free. The app then sends the real start
                        // command with checkSport 0, and the "start_sport" reply turns that into
                        // startSportOutdoor(1).
                        if (info.resultCode == 0) {
                            //查询成功 0:手表未操作可开启运动,1:启动活動失敗,2: 運動中,3: 指令超時,4: 勿擾模式,5: 低電
                            //开始指定运动
                            AppLaunchSport appLaunchSport = new AppLaunchSport();
                            appLaunchSport.setCheckSport(0);
                            appLaunchSport.setStatus(1);
                            appLaunchSport.setInterval(1);
                            appLaunchSport.setE_sport_type(mSportType);
                            // Sending this does not launch any screen. The screen opens only when
                            // the "start_sport" reply arrives with result 0.
                            UiSendDeviceOrder.startSport(new Gson().toJson(appLaunchSport));
                        } else if (info.resultCode == 3) {
                            Log.e(TAG, "检测运动状态命令超时,程序会提示断连");
                        } else if (info.resultCode == 1) {
                            ToastUtils.showToast(getString(com.common.lib.R.string.failure_start_campaign));
                        } else if (info.resultCode == 2) {
                            ToastUtils.showToast(getString(com.common.lib.R.string.device_is_in_motion));
                        } else if (info.resultCode == 4) {
                            ToastUtils.showToast(getString(com.common.lib.R.string.device_not_disturb_mode));
                        } else if (info.resultCode == 5) {
                            ToastUtils.showToast(getString(com.common.lib.R.string.equipment_low_power));
                        } else if (info.resultCode == 6) {
                            ToastUtils.showToast(getString(com.common.lib.R.string.device_is_charging));
                        }

                    }
                });
        //开启运动的结果回调(开启运动命令)
        LiveEventBus.get("start_sport", UiOrderInfo.class)
                .observe(this, info -> {
                    if (mIsOnResume && mIsVisible) {
                        LogUtils.e(TAG, "发起运动回调：" + info.resultCode + " mSportType： " + mSportType);
                        // Result codes match the status query above, with the same toasts for 1, 2
                        // and 4–6. Code 3 (timeout) is only logged.
                        if (info.resultCode == 0) {
                            //启动成功 0:启动成功,1:启动活動失敗,2: 運動中,3: 指令超時,4: 勿擾模式,5: 低電
                            if (!TextUtils.isEmpty(info.mess)) {
                                // The watch echoes the AppLaunchSport it received. checkSport 0
                                // came from the status-query path and leads to action_sport 1. Any
                                // other value, such as the -1 sent for screen sports, leads to
                                // action_sport 2.
                                AppLaunchSport appLaunchSport = new Gson().fromJson(info.mess, AppLaunchSport.class);
                                if (appLaunchSport != null) {
                                    //户外运动
                                    if (appLaunchSport.getCheckSport() == 0) {
                                        startSportOutdoor(1);
                                    } else {
                                        //户内运动
                                        startSportOutdoor(2);
                                    }
                                }
                            }
                        } else if (info.resultCode == 3) {
                            Log.e(TAG, "开启运动命令超时,程序会提示断连");
                        } else if (info.resultCode == 1) {
                            ToastUtils.showToast(getString(com.common.lib.R.string.failure_start_campaign));
                        } else if (info.resultCode == 2) {
                            ToastUtils.showToast(getString(com.common.lib.R.string.device_is_in_motion));
                        } else if (info.resultCode == 4) {
                            ToastUtils.showToast(getString(com.common.lib.R.string.device_not_disturb_mode));
                        } else if (info.resultCode == 5) {
                            ToastUtils.showToast(getString(com.common.lib.R.string.equipment_low_power));
                        } else if (info.resultCode == 6) {
                            ToastUtils.showToast(getString(com.common.lib.R.string.device_is_charging));
                        }
                    }
                });
        //手机定位权限更改；
        LiveEventBus.get(location, LocationEvent.class).observe(this, locationEvent -> {
            // Any card with an outdoor sport refreshes its map on a grant, but only the card whose
            // sport type matches the event continues into goSport.
            LogUtils.d(TAG, new Gson().toJson(locationEvent));
            if (locationEvent.isLocation()) {
                //地图支持
                if (!TextUtils.isEmpty(sportSetting) && isOutdoor) {
                    addMapUi();
                }
                // The outdoor type is compared with mSportType so that a grant for one card does
                // not start another card's workout.
                if (locationEvent.getOutDoorType() == mSportType) {
                    goSport();
                }
            } else {
                if (!locationEvent.isLocation()) {
                    //定位权限更改
                    if (locationEvent.getOutDoorType() == mSportType) {
                        ToastUtils.showToast(getString(com.common.lib.R.string.Location_permission));
                    }

                }
            }

        });
        //后台定位
        LiveEventBus.get(backGroundLocation, LocationEvent.class).observe(this, locationEvent -> {
            LogUtils.d(TAG, new Gson().toJson(locationEvent));
            if (locationEvent.isLocation()) {
                //后台定位权限同意
                if (locationEvent.getOutDoorType() == mSportType + 2000) {
                    goSport();
                }
            } else {
                if (!locationEvent.isLocation()) {
                    //定位权限更改
                    if (locationEvent.getOutDoorType() == mSportType + 2000) {
                        Log.e(TAG, "权限未开");
                        ToastUtils.showToast(getString(com.common.lib.R.string.Location_permission));
                    }
                }
            }

        });
        // Runs only on outdoor cards, because addMapUi would otherwise hide the map area. The
        // event's resultCode is kept in showMap before the map UI is refreshed.
        LiveEventBus.get("sport_set_change", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                Log.e(TAG, "收到运动设置更改");
                if (uiOrderInfo != null && isOutdoor) {
                    showMap = uiOrderInfo.resultCode;
                    addMapUi();
                }
            }
        });

        // Recenters only when the map is ready, its my-location layer is enabled, and a fix is
        // available. Otherwise the tap does nothing.
        layoutDataBinding.currentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoogleMap != null) {
                    if (mGoogleMap.isMyLocationEnabled()) {
                        Location location = mGoogleMap.getMyLocation();
                        if (location != null) {
                            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(
                                    new LatLng(location.getLatitude(), location.getLongitude())));
                        }

                    }
                }
            }
        });
        //前往权限设置
        layoutDataBinding.locationDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });

        layoutDataBinding.ivGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ButtonUtils.isFastDoubleClick filters repeated taps, so one tap opens one goal
                // screen.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Log.e(TAG, "当前单位:" + unit);
                // Passes the current unit and the outdoor flag so the goal screen can offer
                // matching goal kinds and units.
                Intent intent = new Intent(WatchApplication.getmContext(), SportGoalSettingsActivity.class);
                intent.putExtra("SportType", mSportType);
                intent.putExtra("unit", unit);
                intent.putExtra("isOut", isOutdoor);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        //开始运动
        layoutDataBinding.ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Log.e(TAG, "是否为户外运动:" + isOutdoor);
                Log.e(TAG, "开始处理权限问题");
                // Starting always goes through the permission check first. With location and
                // activity permissions already granted, requestPermission calls goSport at once.
                requestPermission();
            }
        });
        //地图设置
        layoutDataBinding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // isGps is true for sport types below 7, matching the 1–6 range that goSport
                // treats as phone-trackable.
                startActivity(new Intent(WatchApplication.getmContext(), SportSettingActivity.class)
                        .putExtra("title", title)
                        .putExtra("isGps", mSportType < 7)
                        .putExtra("mapSelect", true)
                );

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "获取结果回调");
        // Only the indoor screen is opened for a result, with code mSportType + 2000. An outdoor
        // session ending does not trigger this refresh.
        if (requestCode == mSportType + 2000) {
            String userId = UIDataProvider.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                // Waits 2000 ms before querying. The reply reaches queryMutable, then packageData,
                // then setDistanceCalorie. It is skipped when no user id is available.
                new Handler().postDelayed(() -> {
                    LogUtils.e(TAG, "运动结束，刷新数据 " + mSportType);
                    //刷新运动数据
                    multiSportModel.queryMultiSport(userId);
                }, 2000);
            }
        }

    }

    /**
     * 开启运动（status:运动状态）
     */
    private void startSportOutdoor(int status) {
        // status is passed as action_sport: 0 when the phone starts without a watch command, 1
        // after a successful watch status check, and 2 after a start reply that did not come from
        // that check. Outdoor sports open SportOutdoorActivity without a result. Indoor sports
        // refuse status 0 when watchSupportSportType is 2 or 1, showing a different toast for
        // each.
        Intent intent;
        if (isOutdoor) {
            //户外运动
            intent = new Intent(WatchApplication.getmContext(), SportOutdoorActivity.class);
            intent
                    .putExtra("title", title)
                    .putExtra("SportGoal", new Gson().toJson(mSportGoal))
                    .putExtra("SportType", mSportType)
                    .putExtra("action_sport", status);
            startActivity(intent);
        } else {
            //户内运动
            if (AppCommon.watchSupportSportType == 2 && status == 0) {
                ToastUtils.showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                return;
            }
            if (AppCommon.watchSupportSportType == 1 && status == 0) {
                ToastUtils.showToast(getString(com.common.lib.R.string.unsupport_sport));
                return;
            }
            intent = new Intent(getContext(), SportIndoorActivity.class);
            intent
                    .putExtra("title", title)
                    .putExtra("SportGoal", new Gson().toJson(mSportGoal))
                    .putExtra("SportType", mSportType)
                    .putExtra("action_sport", status);
            // The request code mSportType + 2000 is the one onActivityResult matches to refresh
            // today's totals.
            startActivityForResult(intent, mSportType + 2000);

        }
        // The goal has already been serialised into the intent, so it is cleared after each
        // launch.
        mSportGoal = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // MapView needs every host lifecycle call forwarded to it. Each forward is null-checked
        // because the binding view can be absent from the layout.
        if (layoutDataBinding.gMap != null) {
            layoutDataBinding.gMap.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the bus observers act, since they check this flag before doing anything.
        mIsOnResume = true;
        if (layoutDataBinding.gMap != null) {
            layoutDataBinding.gMap.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the map pauses, so bus replies that arrive while another screen is in
        // front are ignored.
        mIsOnResume = false;
        if (layoutDataBinding.gMap != null) {
            layoutDataBinding.gMap.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (layoutDataBinding.gMap != null) {
            layoutDataBinding.gMap.onStop();
        }
    }

    /**
     * 设置fragment显示状态
     *
     * @param isVisible
     */
    public void setVisible(boolean isVisible) {
        this.mIsVisible = isVisible;
    }

    /**
     * 权限请求
     */
    private List<String> mPermissionList;

    /**
     * Rebuilds the permission list on each call, then either asks for it or starts the sport. The
     * request code mSportType + 1000 identifies this card. The grant is acted on by the "location"
     * observer, which calls goSport when the event's type matches this card.
     */
    private void requestPermission() {
        addLocationList();
        // All listed permissions are checked together: coarse and fine location plus activity
        // recognition or body sensors.
        if (!PermissionUtils.hasPermissions(getActivity(), mPermissionList.toArray(new String[0]))) {
            Log.e(TAG, "权限不存在:" + Arrays.toString(mPermissionList.toArray(new String[0])));
            PermissionUtils.requestPermissions(getActivity(), mPermissionList.toArray(new String[0]), mSportType + 1000);
        } else {
            //有权限
            goSport();
        }
    }

    /**
     * The GPS provider must be on for every sport type, indoor ones included, before anything else
     * is tried. When connected, types 1–6 either query the watch first (watchSupportSportType 3)
     * or start on the phone with status 0. Other types send a screen-sport start command when the
     * type is 2 or 3. When disconnected, only types 1–6 can start, and only on the phone.
     */
    private void goSport() {
        //检测gps是否打开
        if (!initGPS()) {
            Log.e(TAG, "GPS未打开");
            ToastUtils.showToast(getString(com.common.lib.R.string.Location_permission));
            return;
        }
        // The connection state picks between commanding the watch and acting on the phone alone.
        if (UIDataProvider.getConnectState()) {
            Log.e(TAG, "开始检测运动状态");
            if (mSportType == 1 || mSportType == 2 || mSportType == 3
                    || mSportType == 4 || mSportType == 5 || mSportType == 6) {
                // Only watchSupportSportType 3 checks the watch's status first. Its reply arrives
                // through the "check_sport_status" observer.
                if (AppCommon.watchSupportSportType == 3) {
                    //先查询手表运动状态
                    AppLaunchSport appLaunchSport = new AppLaunchSport();
                    // checkSport 1 marks this as a status query and not a start, so no screen
                    // opens until the replies come back.
                    appLaunchSport.setCheckSport(1);
                    UiSendDeviceOrder.checkSportStatus(new Gson().toJson(appLaunchSport));
                } else {
                    startSportOutdoor(0);
                }
            } else {
                if (AppCommon.watchSupportSportType == 2 || AppCommon.watchSupportSportType == 3) {
                    //发起投屏运动
                    Log.e(TAG, "开始投屏运动");
                    AppLaunchSport appLaunchSport = new AppLaunchSport();
                    // checkSport -1 skips the status query. The "start_sport" reply then maps this
                    // non-zero value to startSportOutdoor(2).
                    appLaunchSport.setCheckSport(-1);
                    appLaunchSport.setStatus(1);
                    appLaunchSport.setInterval(1);
                    appLaunchSport.setE_sport_type(mSportType);
                    UiSendDeviceOrder.startSport(new Gson().toJson(appLaunchSport));
                } else {
                    ToastUtils.showToast(getString(com.common.lib.R.string.unsupport_sport));
                }
            }
        } else {
            // Without a watch connection, types 1–6 can still be tracked by the phone alone. Other
            // types need the watch, so the user only gets a toast.
            if (mSportType == 1 || mSportType == 2 || mSportType == 3
                    || mSportType == 4 || mSportType == 5 || mSportType == 6) {
                startSportOutdoor(0);
            } else {
                if (AppCommon.watchSupportSportType == 2 || AppCommon.watchSupportSportType == 3) {
                    ToastUtils.showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                } else {
                    ToastUtils.showToast(getString(com.common.lib.R.string.unsupport_sport));
                }
            }
        }
    }

    /**
     * Checks only the GPS provider. A device with only network location enabled counts as off, and
     * goSport stops with a toast.
     */
    private boolean initGPS() {
        //获取定位服务
        //判断定位是否开启
        LocationManager locationManager =
                (LocationManager) WatchApplication.getmContext().getSystemService(
                        Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    /**
     * 定位权限组
     */
    private void addLocationList() {
        // The shared list is cleared on reuse so that repeated calls do not build up duplicate
        // permissions.
        if (mPermissionList == null) {
            mPermissionList = new ArrayList<>();
        } else {
            mPermissionList.clear();
        }
        mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);

        // ACTIVITY_RECOGNITION is a runtime permission from Android Q on. Earlier versions ask for
        // BODY_SENSORS in its place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mPermissionList.add(Manifest.permission.ACTIVITY_RECOGNITION);
        } else {
            mPermissionList.add(Manifest.permission.BODY_SENSORS);
        }
    }

    /**
     * Reuses the same list as addLocationList, so calling it replaces the location set. On Android
     * Q and above the list holds only ACTIVITY_RECOGNITION; below Q it stays empty.
     */
    private void addBackGroundLocationList() {
        if (mPermissionList == null) {
            mPermissionList = new ArrayList<>();
        } else {
            mPermissionList.clear();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mPermissionList.add(Manifest.permission.ACTIVITY_RECOGNITION);

        }
    }

    /**
     * 初始化多运动模型
     */
    private void initSportModel() {
        // Scoped to this fragment, unlike the activity-scoped OutdoorSportFragmentModel, so each
        // card keeps its own query results.
        multiSportModel = new ViewModelProvider(this).get(MultiSportModel.class);
        multiSportModel.queryMutable.observe(this, list -> {
            LogUtils.e(TAG, "刷新数据 " + mSportType);
            // An empty or null query result is ignored, so the totals set from the model stay on
            // screen instead of being zeroed.
            if (list == null || list.isEmpty()) {
                return;
            }
            packageData(list);
        });
    }

    /**
     * 封装当天的运动数据
     */
    private void packageData(List<MultiDataCache> list) {
        // Builds local midnight of the current day. Sessions count only if they began at or after
        // it and ended by now, so a session crossing midnight is left out.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int totalDistance = 0;
        int totalCalorie = 0;
        int supportGps = 0;
        for (MultiDataCache data : list) {
            // Records store a device type code, which SportUtils maps to the app sport type before
            // it is compared with mSportType.
            int sportType = SportUtils.getInstance().getSportType(data.getE_type());
            //数据为当前运动
            //数据为当天的
            if (sportType == mSportType && data.getBegin_time_stamp() >= calendar.getTimeInMillis()
                    && data.getEnd_time_stamp() <= System.currentTimeMillis()) {
                // Overwritten on each match, so the last matching record decides which display
                // rules apply.
                supportGps = data.getSupport_gps();
                // Divides by 1000 and multiplies back. When getDistance returns an integer this
                // drops each session's remainder, so 12345 adds 12000 and 999 adds 0.
                totalDistance += data.getDistance() / 1000 * 1000;
                totalCalorie += data.getCalorie();


            }
        }
        // Unlike the model path, supportGps here comes from the records. It is 0 when nothing
        // matched, in which case both totals are 0 as well.
        setDistanceCalorie(totalDistance, totalCalorie, supportGps);

    }

    /**
     * 设置距离、卡路里
     */
    private void setDistanceCalorie(int distance, int calorie, int supportGps) {
        // Returns a per-sport rule list. Entry mSportType - 1 says whether this sport shows
        // distance or calories.
        List<ShowSportData> showSportData = SportUtils.getInstance().getShowSportData(WatchApplication.getmContext(), mSportType, supportGps);
        // Sport types from 2000 to 5000 inclusive skip this block, so their text views are never
        // written here.
        if ((mSportType < 2000 || mSportType > 5000)) {
            //屏蔽投屏运动的判断,投屏运动的UI显示比较特殊
            if (showSportData == null) {
                return;
            }
            // Bounds check for the index below. With 6 entries, sport type 7 returns without
            // changing the text.
            if (mSportType > showSportData.size()) {
                return;
            }
            // Distance wins when both flags are set. The outdoor layout writes into tvDistance and
            // the indoor layout into tvIndoorCalorie, whichever value is shown.
            if (showSportData.get(mSportType - 1).isDistance()) {
                //设置距离
                if (isOutdoor) {
                    setDistance(distance, layoutDataBinding.tvDistance);
                } else {
                    setDistance(distance, layoutDataBinding.tvIndoorCalorie);
                }
            } else if (showSportData.get(mSportType - 1).isCalorie()) {
                //设置卡路里
                if (isOutdoor) {
                    setCalorie(calorie, layoutDataBinding.tvDistance);
                } else {
                    setCalorie(calorie, layoutDataBinding.tvIndoorCalorie);
                }

            }
        }
    }

    /**
     * 设置距离
     */
    private void setDistance(float distance, TextView tv) {
        Log.e(TAG, "获取到的距离:" + distance);
        String text;
        String s;
        String s4;
        // unit 0 is metric. Any other value uses miles.
        if (unit == 0) {
            //公制
            text = getString(com.common.lib.R.string.Kilometer);
            // The raw value is divided by 100000 to get kilometres. The fraction is then cut, not
            // rounded, to two digits: 123456 becomes "1.23456", then "1.23 km"; 0 becomes "0.0",
            // then "0.00".
            String s3 = BigDecimal.valueOf(distance / 100.0 / 1000.0).toPlainString();
            String[] s1 = s3.split("\\.");
            // A single fraction digit, as in "1.5", is padded with one zero to "1.50".
            if (s1[1].length() >= 2) {
                s4 = s1[0] + "." + s1[1].substring(0, 2);
            } else {
                s4 = s1[0] + "." + s1[1] + "0";
            }
            s = s4 + text;
        } else {
            //英制
            text = getString(com.common.lib.R.string.Mile);
            // Same scale as above, times 0.621 for miles, and cut to two digits: 123456 gives
            // about 0.7667, shown as "0.76".
            String s3 = BigDecimal.valueOf(distance / 100.0 / 1000.0 * 0.621f).toPlainString();
            String[] s1 = s3.split("\\.");
            if (s1[1].length() >= 2) {
                s4 = s1[0] + "." + s1[1].substring(0, 2);
            } else {
                s4 = s1[0] + "." + s1[1] + "0";
            }

            s = s4 + text;
        }
        // The colour span and the 16 dp size span run from the unit label's first position to the
        // end, so only the unit text is restyled and the number keeps the view's own style.
        SpannableString spanText = new SpannableString(s);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.color_333333)),
                s.indexOf(text), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(16, true), s.indexOf(text), s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanText);
    }

    /**
     * 设置卡路里
     */
    private void setCalorie(int calorie, TextView tv) {
        String text = getString(com.common.lib.R.string.Kilocalorie);
        // Integer division by 1000 drops the remainder, so 12500 shows as 12 followed by the
        // kilocalorie label.
        String s = (calorie / 1000) + text;
        SpannableString spanText = new SpannableString(s);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(com.common.lib.R.color.color_333333)),
                s.indexOf(text), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(16, true), s.indexOf(text), s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanText);

    }

    /**
     * Set by initUI from the sport type. Every launch intent sends it, so it stays null until the
     * model's first update has arrived.
     */
    private String title;

    /**
     * 初始化UI数据
     */
    private void initUI() {
        //获取运动名称
        title = SportUtils.getInstance().getSportName(WatchApplication.getmContext(), mSportType);
        // The "Today" caption goes to the outdoor or the indoor layout, whichever isOutdoor
        // currently shows.
        layoutDataBinding.tvTitle.setText(title);
        if (isOutdoor) {
            layoutDataBinding.tvToday.setText(getString(com.common.lib.R.string.Today) + " " + title);
        } else {
            layoutDataBinding.tvIndoorToday.setText(getString(com.common.lib.R.string.Today) + " " + title);
        }
    }


    @Override
    public void onDestroy() {
        // Stops location updates and drops the reference so the UIGoogleLocation callback no
        // longer reaches this fragment once it is gone.
        if (layoutDataBinding.gMap != null) {
            layoutDataBinding.gMap.onDestroy();
        }
        if (uiGoogleLocation != null) {
            uiGoogleLocation.stopGoogleLocation();
            uiGoogleLocation = null;
        }
        outdoorSportFragmentModel = null;
        super.onDestroy();
    }

    /**
     * MapView.onCreate must run before getMapAsync, and MapsInitializer must run before map
     * factories such as CameraUpdateFactory are used. Any failure is logged, and mGoogleMap stays
     * null. Code that uses the map checks for that.
     */
    void initGoogleMap() {
        //初始化地图
        try {
            // Gets a fresh Bundle, so no saved map camera state is restored.
            layoutDataBinding.gMap.onCreate(new Bundle());
            MapsInitializer.initialize(WatchApplication.getmContext());
            layoutDataBinding.gMap.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(@NonNull GoogleMap googleMap) {
                    Log.e(TAG, "googleMap Ready");
                    mGoogleMap = googleMap;
                    mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
                    // Scroll and zoom gestures and the built-in controls are off, making the map a
                    // fixed preview. The custom currentLocation button is the only way to move it.
                    mGoogleMap.getUiSettings().setScrollGesturesEnabled(false);
                    mGoogleMap.getUiSettings().setZoomGesturesEnabled(false);
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    mGoogleMap.getUiSettings().setMapToolbarEnabled(false);

                    // Zooms to five levels below the map's maximum until the first position fix in
                    // addMapUi moves the camera to zoom 16.
                    mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(mGoogleMap.getMaxZoomLevel() - 5.0f));
                    mGoogleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                        @Override
                        public void onMapLoaded() {
                            Log.e(TAG, "地图加载完成");
                        }

                    });
                    Log.e(TAG, "google初始化完成");
                    mGoogleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                        @Override
                        public void onMyLocationChange(Location location) {
                        }
                    });

                }
            });
        } catch (Exception e) {
            Log.e(TAG, "初始化错误:" + e.getMessage());
        }
    }

    void setMapView() {
        // Guards the binding calls, because this can run after the fragment has left its activity.
        if (!isAdded() || getView() == null || isDetached() || isRemoving()) {
            return;
        }
        // Without Google Play services the map cannot draw. The card then shows the static image,
        // hides the recenter button, and posts "sport_fragment_no_google_play" for other
        // listeners.
        int isGoogleMapReady = GooglePlayServicesUtil.isGooglePlayServicesAvailable(WatchApplication.getmContext());
        if (isGoogleMapReady != ConnectionResult.SUCCESS) {
            //google地图需要google服务的安装
            if (LiveEventBus.get("sport_fragment_no_google_play") != null) {
                LiveEventBus.get("sport_fragment_no_google_play").post(new UiOrderInfo());
            }
            layoutDataBinding.currentLocation.setVisibility(View.GONE);
            layoutDataBinding.rlOutdoorSport.setBackgroundResource(com.common.lib.R.mipmap.sport_bg_map);


        } else {
            // When the map becomes visible again, isFirstLocation is reset so the next fix
            // recenters the camera.
            if (layoutDataBinding.gMap.getVisibility() != View.VISIBLE) {
                layoutDataBinding.gMap.setVisibility(View.VISIBLE);
                isFirstLocation = true;
            }
            layoutDataBinding.currentLocation.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Indoor cards hide the whole map area. Outdoor cards without coarse or fine permission show
     * the hint and turn off the my-location layer. With either permission, one location request
     * starts and setMapView decides whether the map can be shown.
     */
    void addMapUi() {
        if (isOutdoor) {
            if (ActivityCompat.checkSelfPermission(WatchApplication.getmContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(WatchApplication.getmContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                layoutDataBinding.locationDescribe.setVisibility(View.VISIBLE);
                layoutDataBinding.rlOutdoorSport.setBackgroundResource(com.common.lib.R.mipmap.sport_bg_map);
                layoutDataBinding.currentLocation.setVisibility(View.GONE);
                layoutDataBinding.gMap.setVisibility(View.GONE);
                // Cleared so that a marker added later does not move the camera. setMapView sets
                // the flag again when the map becomes visible.
                isFirstLocation = false;
                if (mGoogleMap != null) {
                    if (mGoogleMap.isMyLocationEnabled()) {
                        mGoogleMap.setMyLocationEnabled(false);
                    }

                }
            } else {
                layoutDataBinding.locationDescribe.setVisibility(View.GONE);
                layoutDataBinding.rlOutdoorSport.setBackgroundResource(com.common.lib.R.drawable.shape_ffff_radius_24);
                // Only one UIGoogleLocation is created per fragment, so later permission or
                // setting events reuse it instead of starting another request.
                if (uiGoogleLocation == null) {
                    uiGoogleLocation = new UIGoogleLocation();
                    uiGoogleLocation.startGoogleLocation(new LocationResultListener() {
                        @Override
                        public void locationResult(LocationResult locationResult) {
                            if (locationResult != null && locationResult.getErrorCode() == 0) {
                                LatLng latLng = new LatLng(locationResult.getLatitude(), locationResult.getLongitude());
                                // GpsUtils converts the WGS-84 fix to GCJ coordinates before the
                                // marker is placed.
                                LatLng transform = GpsUtils.transformFromWGSToGCJ(latLng);
                                if (marker != null) {
                                    //已有定位图标时只更新位置，继续定位
                                    marker.setIcon(BitmapDescriptorFactory.fromResource(com.common.lib.R.mipmap.map_point));
                                    marker.setPosition(transform);
                                    return;
                                } else {
                                    MarkerOptions markerOptions = new MarkerOptions()
                                            .position(transform)
                                            .icon(BitmapDescriptorFactory.fromResource(com.common.lib.R.mipmap.map_point));
                                    // If the map is not ready yet, no marker is added, and
                                    // location updates continue until a later fix can add one.
                                    if (mGoogleMap != null) {
                                        marker = mGoogleMap.addMarker(markerOptions);
                                        // Only the first marker moves the camera, to zoom 16.
                                        if (isFirstLocation) {
                                            //第一次定位后  刷新地图位置
                                            isFirstLocation = false;
                                            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(transform, 16f));
                                        }
                                        // Reached after the first marker is created. Location
                                        // updates stop here.
                                        uiGoogleLocation.stopGoogleLocation();
                                    }

                                }
                            }
                        }
                    }, WatchApplication.getmContext());
                }
                // Runs on every call, even when a location request already exists, so map
                // visibility follows Play services availability.
                setMapView();
            }

        } else {
            // Indoor sports hide the map, the hint and the recenter button, and use the plain
            // rounded background.
            layoutDataBinding.locationDescribe.setVisibility(View.GONE);
            layoutDataBinding.rlOutdoorSport.setBackgroundResource(com.common.lib.R.drawable.shape_ffff_radius_24);
            layoutDataBinding.currentLocation.setVisibility(View.GONE);
            layoutDataBinding.gMap.setVisibility(View.GONE);

        }
    }
}
